package unnamed;
import java.util.Vector;

public final class fc_ap
{
    public final short[] var_2b6f =
    {
        20, 10, 20, 20, 20, 8192,
        16384, 12288, 20480
    };
    public static int[] var_2b97;
    public static int[] var_2ba7;
    public static int[] var_2baf;
    public static int[] var_2c4f;
    public static short[] var_2c57;
    public static int var_2eef;
    public static int var_2fd7;
    public static int var_31b7;
    private boolean var_31f7;
    private fc_aa var_31ff;
    private int[] var_3207;
    private fc_aa var_320f;
    private int var_3217;
    private boolean var_3227;
    private fc_aa var_3237;
    private int var_3247;
    private int var_324f;
    private int[] var_325f;
    private int[] var_3277;
    private int var_3287;
    private int var_32a7;
    private boolean var_32af;
    private int var_32c7;
    public int[] var_339f;
    public int[] var_33af;
    public fc_aa[][] var_33e7;
    public int var_3477;
    public boolean var_347f;
    public int var_3487;
    public int var_348f;
    public Vector var_3497;
    public int[] var_349f;
    public int var_34a7;
    public int var_34af;
    public boolean var_34b7;
    public boolean var_34bf;
    public fc_aa[] var_34c7;
    public fc_aa var_34cf;
    public boolean var_34d7;
    public boolean var_34df;
    public int var_350f;
    public int var_3537;
    public fc_ap var_354f;

    public final void sub_923c(char[] text,
      int style, int row)
    {
        int width = fc_ap.var_31b7;
        fc_aa font;
        if (style != 0)
        {
            width = 110;
            font = var_3237;
        } else
            font = var_320f;
        char[][] lines =
        fc_ai.var_39b5.sub_4cf9(font,
          text, width,
          (char[][]) null);
        int maxWidth = 0;
        for (int index = 0;
          index < lines.length;
          index++)
        {
            int lineWidth = font.sub_33ed(lines[index]);
            if (maxWidth < lineWidth)
                maxWidth = lineWidth;
        }

        ((int[]) var_3497.elementAt(row *
                        3))[8] =
        maxWidth;
        var_3497.setElementAt(
          lines,
          row * 3 + 1);
    }

    public final boolean sub_9338(
      int value)
    {
        int level =
        var_354f.var_34a7 - 1;
        if (level < var_2baf.length)
        {
            int start =
            level * 5;
            for (int index =
                  start;
              index < start +
              5; index++)
            {
                int[] pattern =
                fc_ap.var_2ba7;
                if (var_32c7 == 0 || var_32c7 == 1)
                    pattern =
                    var_2b97;

                if (pattern[index] ==
                    value)
                    return true;
            }

        }
        return false;
    }

    public final boolean sub_93e9()
    {
        boolean matches = true;
        boolean allHigh = true;
        if (this.var_354f.var_34a7 - 1 < var_2baf.length)
        {
            int[] pattern =
            fc_ap.var_2ba7;
            if (var_32c7 == 0)
                pattern =
                var_2b97;

            for (int index = 0;
              index < 5; index++)
            {
                if (var_33af[index] <
                    25)
                    allHigh =
                    false;

                int patternIndex =
                (this.var_354f.var_34a7 - 1) *
                5 + index;
                // 63 stands for an empty slot in the pattern
                if (pattern[patternIndex] !=
                    63 &&
                    pattern[patternIndex] !=
                    var_33af[index] ||
                    pattern[patternIndex] ==
                    63 &&
                    var_33af[index] !=
                    63)
                    matches =
                    false;

            }

            if (this.var_354f.var_34a7 - 1 == 0)
            {
                if (matches &&
                  var_32c7 == 0)
                {
                    var_32c7 = 1;
                    fc_ap owner =
                    this.var_354f;
                    char[] message =
                    sub_38f0(292);
                    int slot =
                    owner.sub_5b46(5);
                    if (slot != -1)
                        owner.sub_923c(message,
                          ((int[]) owner.var_3497.elementAt(slot *
                                  3))[5],
                          slot);

                    matches =
                    false;
                } else if (allHigh &&
                  var_32c7 == 1)
                {
                    var_32c7 = 2;
                    this.var_354f.sub_4286(5);
                    sub_37d3();
                }
            }
            if (!matches ||
                var_32c7 != 2)
                return false;

        }
        return true;
    }

    public final void sub_95c7(int cellIndex,
      boolean highlighted)
    {
        fc_aa sprite = null;
        int frame = 0;
        int column =
        cellIndex % 5;
        int row =
        cellIndex / 5;
        if ((var_339f[cellIndex] & 64) !=
            0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 0, true);
            if (highlighted)
                frame =
                1;
        } else if ((var_339f[cellIndex] &
              128) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 3, true);
            if (highlighted)
                frame =
                3;
            else
                frame =
                2;
        } else if ((var_339f[cellIndex] &
              256) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 5, true);
            if (highlighted)
                frame =
                5;
            else
                frame =
                4;
        } else if ((var_339f[cellIndex] &
              512) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 7, true);
            if (highlighted)
                frame =
                7;
            else
                frame =
                6;
        } else
        {
            sprite =
            new fc_aa(fc_ai.var_394d, 0, true);
            if (highlighted)
                frame =
                1;
            else
                frame =
                0;
        }
        sprite.sub_3cee(frame, 0,
          0, true);
        var_33e7[column][row] =
        sprite;
    }

    public fc_ap(boolean first,
      boolean second)
    {
        this(false, false, false, false);
        var_34a7 = 0;
        var_34af = 6;
        var_34b7 = false;
        var_32af = false;
        var_3227 = false;
        var_34bf = false;
        var_34c7 = new fc_aa[5];
        var_3207 = new int[5];
        var_31f7 = false;
        var_34df = true;
        var_34cf =
        new fc_aa(fc_ai.var_3945, 8, true);
        var_31ff = fc_ai.var_399d;
        for (int i = 0; i < 5; i++)
            var_34c7[i] =
            new fc_aa(fc_ai.var_393d, 0, true);
        var_34d7 = true;
        if (var_349f == null)
            sub_6b50();
    }

    public final void sub_9824(int[] hand,
      boolean preview)
    {
        int bestLevel = 0;
        fc_ai game =
        fc_ai.var_39b5;
        int[] levelCounts =
        new int[9];
        int newLines = 0;
        int checkedMask = 0;
        for (int column = 0;
          column < 5; column++)
        {
            int cell =
            hand[column];
            if (preview)
                cell =
                (hand[column] &
                    255) *
                5 + column;

            // 63 marks an empty cell
            if (cell != 63)
            {
                if ((checkedMask &
                      (1 << 5 + column)) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          column);
                        int points;
                        if (card == 63)
                            points =
                            0;
                        else
                            points =
                            sub_36cf(card);

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[5 + column] &
                    15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5],
                          5 + column, preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |=
                    1 << 5 + column;
                }
                int lineIndex =
                cell / 5;
                if ((checkedMask &
                      (1 << lineIndex)) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(lineIndex,
                          k);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[lineIndex] &
                    15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5],
                          lineIndex, preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                        {
                            var_3287 |=
                            1 << lineIndex;
                            newLines++;
                        }
                    }
                    checkedMask |=
                    1 << lineIndex;
                }
                if (column ==
                    lineIndex &&
                    (checkedMask & 1024) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          k);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[10] & 15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5], 10,
                          preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |= 1024;
                }
                if (lineIndex +
                    column == 4 &&
                  (checkedMask & 2048) == 0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          5 - k -
                          1);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[11] & 15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5], 11,
                          preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |= 2048;
                }
            }

        }

        if (fc_ai.var_39b5.var_3be5 &&
          !preview)
        {
            if (newLines >
                0)
                var_348f++;

            var_350f +=
            newLines;
        }
        if (game.var_3be5)
        {
            boolean bonusShown = false;
            boolean finished = false;
            if (!preview)
            {
                if (sub_3f77(0) <
                  15000)
                {
                    int bonus =
                    var_3247 *
                    var_2b6f[0] / 100;
                    if (bonus >
                        0)
                    {
                        bonusShown =
                        true;
                        sub_5800(12,
                          bonus,
                          sub_38f0(228));
                        var_3477 +=
                        bonus;
                    }
                }
                if (var_324f >=
                  bestLevel)
                {
                    if (var_324f >
                        0)
                        var_3217 = 1;

                } else
                {
                    var_324f = bestLevel;
                    var_3217++;
                }
                if (var_3217 >= 3)
                {
                    bonusShown =
                    true;
                    int streakBonus =
                    (var_3247 *
                      (var_3217 - 3 + 1) * 20) /
                    100;
                    var_3477 += streakBonus;
                    sub_5800(12,
                      streakBonus,
                      sub_38f0(227));
                }
            }
            var_3487 = var_3477;
            if (!preview)
            {
                if (var_34b7 || !sub_3c2f())
                {
                    if (sub_7334() ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    var_34b7 = true;
                    finished =
                    true;
                }
                if ((var_3287 & 31) == 31 &&
                    fc_ai.var_39b5.var_3d9d !=
                    26 &&
                    fc_ai.var_39b5.var_3d9d !=
                    27)
                {
                    if (sub_6f71(2, 93) ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    fc_ai.var_39b5.sub_9669(2,
                      fc_ai.var_39b5.var_3d9d);
                }
                if (var_34b7 && fc_ai.var_39b5.var_3d9d !=
                  26 &&
                  fc_ai.var_39b5.var_3d9d !=
                  27 && (fc_ai.var_39b5.sub_11eb7() &&
                  (var_350f >=
                  fc_ai.var_39b5.sub_125ca() ||
                  var_3537 <= 0) ||
                  !fc_ai.var_39b5.sub_11eb7() &&
                  var_347f && var_3537 <= 0))
                {
                    if (sub_6f71(4, 94) ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    fc_ai.var_39b5.sub_9669(4,
                      fc_ai.var_39b5.var_3d9d);
                }
                sub_59bc(bonusShown,
                  finished);
            }
        }
        if (!fc_ai.var_39b5.var_3be5 &&
          !preview)
            sub_700e(fc_aa.sub_2cb2(6));

    }

    private final void sub_a2bf(int[] line,
      int level, int lineIndex,
      boolean preview)
    {
        fc_ai game =
        fc_ai.var_39b5;
        if (!preview)
            sub_5833(9, lineIndex, 0,
              level);

        int baseScore =
        var_2c4f[level];
        if (!preview)
        {
            // low four bits hold the level reached by this line
            var_3277[lineIndex] &=
            -16;
            var_3277[lineIndex] |=
            level & 15;
        }
        int anchor = 0;
        if (!preview)
        {
            if (lineIndex >= 5)
            {
                if (lineIndex >= 10)
                    anchor =
                    12;

                else
                    anchor =
                    10 + (lineIndex -
                       5);
            } else
                anchor =
                lineIndex * 5 + 2;

            int textId = 0;
            switch (level)
            {

            case 1:
                textId =
                216;
                break;
            case 2:
                textId =
                217;
                break;
            case 3:
                textId =
                218;
                break;
            case 4:
                textId =
                219;
                break;
            case 5:
                textId =
                220;
                break;
            case 6:
                textId =
                221;
                break;
            case 7:
                textId =
                222;
                break;
            case 8:
                textId =
                223;
                break;
            case 9:
                textId =
                224;
                break;
            default:
                break;

            }
            sub_5800(anchor, baseScore,
              sub_38f0(textId));
        }
        if (game.var_3be5)
        {
            var_3247 += baseScore;
            var_3477 += baseScore;
            int lineBonus;
            // bits 5..9 select the weight of the line bonus; 31 means none
            if ((var_3277[lineIndex] & 992) !=
                992)
            {
                int scaled =
                var_2c4f[level] <<
                12;
                int weightIndex =
                (var_3277[lineIndex] & 992) >>>
                5;
                lineBonus =
                sub_398b(scaled,
                  var_2b6f[weightIndex]) >>
                12;
            } else
                lineBonus = 0;

            if (lineBonus > 0)
            {
                if (!preview)
                {
                    int textId = 0;
                    int weightIndex =
                    (var_3277[lineIndex] & 992) >>>
                    5;
                    if (lineIndex < 10)
                    {
                        if (lineIndex < 5)
                        {
                            if (weightIndex ==
                                5)
                                textId =
                                309;
                            else
                                textId =
                                311;
                        }
                    } else
                    {
                        if (weightIndex ==
                            7)
                            textId =
                            310;
                        else
                            textId =
                            312;
                    }

                    sub_5800(anchor,
                      lineBonus,
                      sub_38f0(textId));
                }
                var_3477 +=
                lineBonus;
            }
            int levelScore =
            var_2c4f[level];
            int group =
            fc_ai.var_39b5.sub_12695();
            int groupBonus = 0;
            if (fc_ai.var_39b5.var_3d9d == 27)
                group =
                var_32a7;

            if (group != 31)
                for (int index =
                      0;
                  index < var_325f.length;
                  index++)
                {
                    int matches;
                    if (group != 3)
                    {
                        int mask = var_325f[index];
                        if (mask !=
                            0)
                        {
                            matches =
                            0;
                            for (int k =
                                  0;
                              k <
                              5;
                              k++)
                                if ((line[k] &
                                      mask &
                                      126976) !=
                                    0 &&
                                    sub_613f(line,
                                      level,
                                      line[k]) >
                                    0)
                                    matches++;
                        } else
                            matches = 0;
                    } else
                        matches =
                        sub_613f(line,
                          level,
                          var_325f[index]);

                    groupBonus +=
                    var_2b6f[group] *
                    matches *
                    levelScore / 100;
                }
            else
                groupBonus = 0;

            if (groupBonus > 0)
            {
                if (!preview)
                {
                    // the hint banner is shown only once
                    if (!fc_ai.var_39b5.var_3dcd &&
                      fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) ==
                      0)
                    {
                        int[] frame =
                        fc_ai.var_3945.sub_36c4(49,
                          null);
                        sub_389e(1,
                          var_2fd7 +
                          frame[2] /
                          2, var_2eef +
                          frame[3],
                          4000, 0,
                          sub_38f0(286));
                        fc_ai.var_39b5.var_3dcd =
                        true;
                    }
                    sub_5800(anchor,
                      groupBonus,
                      sub_38f0(229));
                }
                var_3477 +=
                groupBonus;
            }
        }
        if (!preview)
        {
            sub_5833(10, lineIndex, 0, 0);
            if (fc_ai.var_39b5.var_3d9d != 26)
            {
                int levelIndex =
                level - 1;
                fc_ai.var_39b5.var_3915[levelIndex][0]++;
                fc_ai.var_39b5.sub_135f2(levelIndex,
                  fc_ai.var_39b5.var_3915[levelIndex][0]);
                short rank =
                fc_ai.var_39b5.var_3915[levelIndex][1];
                if (rank < 5 &&
                  fc_ai.var_39b5.var_3915[levelIndex][0] >=
                  var_2c57[levelIndex *
                      6 + rank + 1])
                {
                    fc_ai.var_39b5.var_3915[levelIndex][1]++;
                    short newRank =
                    fc_ai.var_39b5.var_3915[levelIndex][1];
                    fc_aa effect =
                    fc_aa.sub_2cb2(7);
                    effect.sub_2919(19);
                    effect.sub_29e7(levelIndex);
                    effect.sub_2a3b(newRank);
                    sub_700e(effect);
                }
            }
        }
    }

}
