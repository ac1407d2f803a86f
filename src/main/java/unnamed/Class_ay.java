package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_ay {
  public static boolean var_e6d = true;
  public static int mode;
  public static int progress;
  public static int selected;
  public static boolean var_e35;

  private static Class_p content;

  private static String[] items;
  private static int[] scores;
  private static int level;

  private static char[] title;
  private static char[] subtitle;
  private static int x;
  private static int y;
  private static int width;
  private static int height;
  private static int anchor;
  private static int[] bounds = new int[2];

  private static char[][] lines;
  private static int visibleLines;
  private static int maxScroll;
  private static int scrollTop;

  private static char[] currentChars;
  private static char[] bestChars;
  private static StringBuffer helpBuffer;

  private static boolean highlight;
  private static boolean drawBackdrop;
  private static Class_p footer;

  private static char[] secondsChars;
  private static char[] line1;
  private static int line1Len;
  private static char[] line2;
  private static int line2Len;
  private static char[] line3;
  private static int line3Len;
  private static char[] selIndexChars;
  private static char[] limitChars;
  private static int slotCount;
  private static int perRow;
  private static int page;
  public static int var_f05;
  private static int blinkTick = 0;

  static {
    currentChars = new char[6];
    bestChars = new char[6];

    helpBuffer = new StringBuffer(1500);
    secondsChars = new char[10];
    line1 = new char[25];
    line2 = new char[25];
    line3 = new char[25];
    selIndexChars = new char[2];
    limitChars = new char[7];
  }

  public static void reset(final int mode) {
    Class_ay.mode = mode;
    var_e35 = false;
    Class_ay.x = 0;
    Class_ay.y = 0;
    Class_ay.width = Class_az.var_f5d;
    Class_ay.height = Class_az.var_f55;
    Class_ay.anchor = 0;
    content = null;
    items = null;
    lines = null;
    setTexts(null, null);
  }

  public static void sub_f98(
    final String[] items,
    final String title,
    final String subtitle
  ) {
    highlight = false;
    drawBackdrop = false;
    reset(1);
    Class_ay.items = items;
    selected = 0;
    setTexts(title, subtitle);
    layout();
  }

  public static void sub_fcf(final String subtitle) {
    Class_s.var_45f = 0x3000127;
    reset(2);
    setTexts(null, subtitle);
    layout();
  }

  private static void setTexts(final String title, final String subtitle) {
    Class_ay.title = null;
    Class_ay.subtitle = null;
    if (title != null) Class_ay.title = title.toCharArray();

    if (subtitle != null) Class_ay.subtitle = subtitle.toCharArray();
  }

  public static void sub_1054(
    final String text,
    final String title,
    final boolean highlight,
    final boolean drawBackdrop,
    final Class_p footer
  ) {
    Class_ay.highlight = highlight;
    Class_ay.drawBackdrop = drawBackdrop;
    Class_ay.footer = footer;
    reset(3);
    items =
      new String[] {
        text,
      };
    setTexts(title, null);
    layout();
  }

  public static void sub_1093(final String title) {
    reset(4);
    level = 0;
    setTexts(title, null);
    layout();
  }

  public static void sub_10be(final Class_p content) {
    reset(5);
    Class_ay.content = content;
    level = 3000;
    layout();
  }

  public static void sub_10ea(final String[] names, final int[] scores) {
    reset(6);
    items = names;
    Class_ay.scores = scores;
    setTexts(null, null);
    layout();
  }

  public static String sub_111a() {
    final int currentLen =
      Class_bm.sub_484(currentChars, Class_cb.var_3f8);
    final int bestLen =
      Class_bm.sub_484(
        bestChars,
        Class_bs.entries[var_f05].var_72
      );
    final int target =
      Class_cb.var_3f8 < Class_cb.sub_90c() ? 1000 : 500;
    String text = "";
    if (Class_bs.var_6de != null && Class_s.var_467 != 3) {
      text = text + Class_bs.var_6de + "\n\n";
    }
    text =
      text +
      Class_bg.text_a76 +
      " " +
      Class_ae.sub_8f1() +
      "\n";
    if (Class_s.var_467 != 3) {
      text =
        text +
        Class_bg.text_a7e +
        " " +
        target +
        "\n\n";
    }
    text =
      text +
      Class_bg.var_a86 +
      " " +
      String.valueOf(currentChars, 0, currentLen) +
      "\n" +
      Class_bg.text_a8e +
      " " +
      String.valueOf(bestChars, 0, bestLen) +
      "\n\n" +
      Class_bg.text_a96 +
      " " +
      Class_cb.bonus +
      "\n" +
      Class_bg.text_a9e +
      " " +
      Class_cb.penalty +
      "\n" +
      Class_bg.text_aa6 +
      " " +
      Class_cb.shots;
    return text;
  }

  public static String sub_128e() {
    final int remaining =
      Class_ae.sub_8f1() -
      Class_ae.sub_d7f();
    final int len =
      Class_bm.sub_484(secondsChars, Class_cb.var_3f8);
    String text = "";
    if (Class_bs.var_6de != null) {
      text = text + Class_bs.var_6de + "\n\n";
    }
    text =
      text +
      Class_bg.text_aae +
      " " +
      remaining +
      "\n" +
      Class_bg.var_a86 +
      " " +
      String.valueOf(secondsChars, 0, len);
    return text;
  }

  public static void sub_1329(final String title, final String text) {
    var_e35 = true;
    sub_1054(text, title, true, false, null);
    sub_2a3b(
      Class_az.var_f5d >> 1,
      Class_az.var_f55 >> 1,
      0,
      ((Class_az.var_f55 -
        Class_cc.sub_aed()) -
        Class_bj.textRenderer.sub_3b8()) *
      9 /
      10,
      304
    );
    Class_bj.sub_b4a(0);
    Class_az.var_1025 = true;
  }

  public static String sub_137d() {
    helpBuffer.delete(0, helpBuffer.length());
    for (int i = 0; i < 30; i++) {
      if (i < Class_bs.highestLevel) {
        helpBuffer.append(
          Class_bg.var_a66[i + 1] + "\n"
        );
      } else {
        helpBuffer.append(
          ((i + 1) + ".  " +
          Class_bg.var_a66[0]) + "\n"
        );
      }
    }
    return helpBuffer.toString();
  }

  private static void layout() {
    String text = null;
    switch (mode) {
      case 1:{
        final StringBuffer buf = new StringBuffer(500);
        for (int i = 0; i < items.length; i++) {
          buf.append('\u000b').append(items[i]).append('\n');
        }
        text = buf.toString();
        break;
      }
      case 2:{
        final StringBuffer buf;
        (
            buf = new StringBuffer(500)
          )
          .append('\u000b')
          .append("level ")
          .append(level)
          .append('\n')
          .append('\u000b')
          .append("score ")
          .append(0);
        text = buf.toString();
        break;
      }
      case 3:
        text = items[0];
        break;
      case 4:
        fitBounds(width, height);
        break;
      case 5:
        fitBounds(content.sub_395(), content.sub_3b8());
        break;
      case 6:
        text = buildScoreText();
        break;
    }

    if (text != null) {
      wrapText(text);
    }

    var_e35 = true;
  }

  private static String buildScoreText() {
    final int spaceWidth =
      Class_cc.charWidth(' ');
    final StringBuffer buf =
      new StringBuffer(500);
    final String[] rankStrings =
      new String[scores.length];

    int rankWidth = 0;
    for (int k = 0; k < scores.length; k++) {
      rankStrings[k] = String.valueOf(k + 1);
      rankWidth =
        Math.max(
          rankWidth,
          Class_cc.sub_b0b(rankStrings[k])
        );
    }
    final int numberWidth =
      rankWidth +
      Class_cc.sub_b0b(". ");

    for (int j = 0; j < scores.length; j++) {
      final String scoreStr = String.valueOf(scores[j]);
      final int pad =
        (((width - 4) - 4) - 1 - numberWidth) -
        Class_cc.sub_b0b(items[j]) -
        Class_cc.sub_b0b(scoreStr);
      int leading = rankWidth - Class_cc.sub_b0b(rankStrings[j]);

      while (--leading >= 0) {
        buf.append('\u0002');
      }

      buf
        .append(rankStrings[j])
        .append(". ")
        .append(items[j]);
      // Pad with whole spaces, then fill the remainder with filler characters
      int gaps = pad / spaceWidth;
      int rest = pad - gaps * spaceWidth;
      while (--gaps >= 0) {
        buf.append(' ');
      }

      while (--rest >= 0) {
        buf.append('\u0002');
      }

      buf.append(scoreStr).append('\n');
    }

    return buf.toString();
  }

  private static void wrapText(final String text) {
    if (text != null) {
      final int length =
        (
            lines =
              Class_cc.sub_104b(
                text,
                (width - 4) - 4
              )
          )[1].length;
      visibleLines =
        Math.min(
          length,
          textAreaHeight() /
          Class_cc.sub_aed()
        );
      maxScroll = (length - visibleLines) + 1;
      scrollTop = 0;

      int h;
      if ((anchor & 0x40) != 0) {
        h = 0;
        for (int k = 0; k < lines[3].length; k++) {
          h = Math.max(lines[3][k], h);
        }
      } else {
        h = width;
      }

      int hh =
        visibleLines *
        Class_cc.sub_aed();
      if (footer != null) {
        hh += footer.sub_3b8();
      }

      fitBounds(((h + 4) + 4), hh + 4);
    }
  }

  public static String sub_1818() {
    String s = null;
    if (mode == 1) {
      s = items[selected];
    }

    return s;
  }

  public static void select(int index) {
    if (mode == 1) {
      if (
        (selected =
            (
              index +
              items.length
            ) %
            items.length) <
        scrollTop
      ) {
        scrollTop = selected;
        return;
      }

      if (selected >= (scrollTop + visibleLines)) {
        scrollTop = selected - visibleLines + 1;
        return;
      }
    } else if (mode == 2) {
      perRow =
        (slotCount =
          Class_s.var_467 ==
            3
            ? 24
            : 30) / 3;
      final int min = Math.min(Math.max(index, 0), slotCount - 1);
      if (
        Class_s.var_467 == 3 ||
        Class_bs.entries[toSlot(min)].var_62 != 0
      ) {
        selected = min;
        page =
          (
            selected /
            perRow
          ) +
          1;
        var_f05 = toSlot(selected);
      }

      char[] prefix;
      System.arraycopy(
        prefix = Class_bg.text_8e6,
        0,
        line1,
        0,
        prefix.length
      );
      line1[prefix.length] = ' ';
      final int digitsLen =
        Class_bm.sub_557(
          selIndexChars,
          selected + 1
        );
      System.arraycopy(
        selIndexChars,
        0,
        line1,
        prefix.length + 1,
        digitsLen
      );
      line1Len =
        ((
              prefix.length +
              1
            ) +
          digitsLen);
      char[] labelChars;
      System.arraycopy(
        labelChars = Class_bg.text_8ee,
        0,
        line2,
        0,
        labelChars.length
      );
      line2[labelChars.length] = ' ';
      int limit;
      if ((limit = Class_bs.entries[var_f05].var_6a) > 0) {
        final int limitLen =
          Class_bm.sub_557(limitChars, limit);
        System.arraycopy(
          limitChars,
          0,
          line2,
          labelChars.length + 1,
          limitLen
        );
        line2Len =
          (
                labelChars.length +
                1
              ) +
          limitLen;
      } else {
        char[] fallbackChars;
        System.arraycopy(
          fallbackChars = Class_bg.var_90e,
          0,
          line2,
          labelChars.length + 1,
          fallbackChars.length
        );
        line2Len =
          ((
                labelChars.length +
                1
              ) +
            fallbackChars.length);
      }

      if (Class_s.var_467 == 3) {
        if (Class_bs.entries[var_f05].var_62 == 0) {
          char[] emptyLine1;
          System.arraycopy(
            emptyLine1 = Class_bg.text_8f6,
            0,
            line2,
            0,
            emptyLine1.length
          );
          line2Len = emptyLine1.length;
          char[] emptyLine2;
          System.arraycopy(
            emptyLine2 = Class_bg.text_8fe,
            0,
            line3,
            0,
            emptyLine2.length
          );
          line3Len = emptyLine2.length;
          Class_bj.sub_b4a(2);
          return;
        }

        final int distance =
          Class_bs.entries[var_f05].var_72;
        char[] selectedPrefix;
        System.arraycopy(
          selectedPrefix = Class_bg.text_906,
          0,
          line3,
          0,
          selectedPrefix.length
        );
        line3[selectedPrefix.length] = ' ';
        Class_bj.sub_b4a(3);
        if (distance > 0) {
          final int len =
            Class_bm.sub_484(currentChars, distance);
          Class_bm.sub_484(currentChars, distance);
          System.arraycopy(
            currentChars,
            0,
            line3,
            selectedPrefix.length + 1,
            len
          );
          line3Len =
            ((
                  selectedPrefix.length +
                  1
                ) +
              len);
          return;
        }

        char[] fallbackChars;
        System.arraycopy(
          fallbackChars = Class_bg.var_90e,
          0,
          line3,
          selectedPrefix.length + 1,
          fallbackChars.length
        );
        line3Len =
          ((
                selectedPrefix.length +
                1
              ) +
            fallbackChars.length);
      }
    }
  }

  private static int toSlot(final int index) {
    int slot = 0;
    for (int k = 0; k < Class_s.var_467; k++) {
      slot += 30;
    }

    return slot + index;
  }

  public static void sub_1b01(final String[] items) {
    Class_ay.items = items;
    layout();
  }

  private static int skipDisabled(final int start, final int step) {
    boolean again = true;
    int idx = start;
    while (again) {
      idx = (idx + step + items.length) % items.length;
      if (
        items[idx] == Class_bg.var_83e &&
        !Class_bs.sub_a45(2)
      ) {
        again = true;
      } else if (
        items[idx] == Class_bg.var_836 &&
        !Class_bs.sub_a45(1)
      ) {
        again = true;
      } else {
        again = false;
      }

      if (idx == start) {
        break;
      }
    }

    return idx;
  }

  public static void sub_1bc4(final int delta) {
    if (!var_e35) {
      return;
    }

    final int pendingInput =
      Class_bj.var_580 !=
          0
        ? 1
        : 0;
    final boolean up =
      Class_bj.sub_a80(256);
    final boolean down =
      Class_bj.sub_a80(128);
    final boolean left =
      Class_bj.sub_a80(64);
    final boolean right =
      Class_bj.sub_a80(32);
    switch (mode) {
      case 1:{
        if (++blinkTick > 75) {
          blinkTick = 0;
        }

        int index = Class_ay.selected;
        if (up) {
          index--;
          if (Class_as.var_10e7 == 42) {
            index = skipDisabled(index + 1, -1);
          }

          if (
            Class_az.var_fcd !=
              0
          ) {
            if (
              Class_as.var_10e7 == 22 &&
              index >= 0 &&
              items[index].equals(Class_bg.var_7f6)
            ) {
              index--;
            }
          }

          select(index);
          return;
        }

        if (down) {
          index++;
          if (Class_as.var_10e7 == 42) {
            index = skipDisabled(index - 1, 1);
          }

          if (
            Class_az.var_fcd !=
              0
          ) {
            if (
              Class_as.var_10e7 == 22 &&
              index < items.length && items[index].equals(Class_bg.var_7f6)
            ) {
              index++;
            }
          }

          select(index);
          return;
        }

        return;
      }
      case 2:
        if (left) {
          select(Class_ay.selected - 1);
        } else if (right) {
          select(Class_ay.selected + 1);
        }
      case 3:
      case 6:
      case 7:
        final int step =
          mode == 7
            ? 3
            : 1;
        if (up) {
          scrollTop = Math.max(0, scrollTop - step);
        } else if (down) {
          scrollTop = Math.min(scrollTop + step, maxScroll - 1);
        }

        return;
      case 5:
        if (!Class_cg.sub_107()) {
          Class_cg.sub_127(0, level);
          return;
        }

        if (
          Class_cg.sub_17e(0, delta) ||
          pendingInput !=
              0
        ) {
          mode = 8;
          return;
        }

        return;
      case 4:
      case 8:
        return;
    }
  }

  public static void sub_1e2e(final Graphics graphics) {
    if (!var_e35) {
      return;
    }

    if (!var_e6d) {
      Class_ax.sub_2b2(85L);
      return;
    }

    final int x = Class_ay.x;
    final int y = Class_ay.y;
    final int width = Class_ay.width;
    int height = Class_ay.height;
    if (
      Class_as.var_10e7 == 57
    ) {
      Class_bh.sub_45f2(graphics);
    }

    int titleY = y;
    int subtitleY = y;
    final int lineH = Class_cc.sub_aed() + 2;
    int maxW = width;
    if (subtitle != null) {
      subtitleY -= lineH;
      maxW = Math.max(maxW, Class_cc.sub_c6a(subtitle));
      height -= lineH;
    }

    if (title != null) {
      titleY = subtitleY - lineH;
      maxW = Math.max(maxW, Class_cc.sub_c6a(title));
      height -= lineH;
    }

    final int extra = maxW - width;
    graphics.setClip(
      x - extra / 2,
      titleY,
      width + extra,
      height + (y - titleY)
    );
    if (
      mode !=
        4
    ) {
      Class_o.sub_153(graphics);
    }

    drawTitles(graphics, titleY, subtitleY);
    switch (mode) {
      default:
        return;
      case 1:{
        paintBackdrop(graphics);
        final int rowOffset = selected - scrollTop;
        final int arrowW =
          Class_cc.sub_b0b(
            items[selected]
          ) /
          2 +
          Class_l.var_629.sub_395();
        final int arrowX1 =
          (Class_az.var_f5d / 2) - arrowW;
        final int arrowY =
          ((y + 2) + (Class_cc.sub_aed() >> 1))
          +
          (rowOffset * Class_cc.sub_aed());
        Class_l.logo.sub_5a9(
          graphics,
          arrowX1,
          arrowY,
          3
        );
        Class_l.var_629.sub_5a9(
          graphics,
          arrowX1,
          arrowY,
          3
        );
        final int arrowX2 =
          (Class_az.var_f5d / 2) + arrowW;
        Class_l.logo.sub_5a9(
          graphics,
          arrowX2,
          arrowY,
          3
        );
        Class_l.var_629.sub_5a9(
          graphics,
          arrowX2,
          arrowY,
          3
        );
        break;
      }
      case 2:
        graphics.setClip(0, 0, Class_az.var_f5d, Class_az.var_f55);
        if (Class_l.var_651 != null) {
          final int row = selected / perRow;
          Class_l.tiles[row][0].sub_5a9(
            graphics,
            0,
            0,
            20
          );
          int x1 =
            0 + Class_l.tiles[row][0].sub_395();
          Class_l.tiles[row][1].sub_5a9(
            graphics,
            x1,
            0,
            20
          );
          int y1 = Class_l.tiles[row][0].sub_3b8();
          Class_l.tiles[row][2].sub_5a9(
            graphics,
            0,
            y1,
            20
          );
          x1 =
            0 + Class_l.tiles[row][2].sub_395();
          Class_l.tiles[row][3].sub_5a9(
            graphics,
            x1,
            y1,
            20
          );
          Class_l.cursor.sub_584(graphics, 0, 0);
          Class_l.cursorAlt.sub_5a9(
            graphics,
            Class_az.var_f5d,
            Class_l.tiles[0][0].sub_3b8() +
            Class_l.tiles[0][2].sub_3b8(),
            40
          );
          y1 = Class_az.var_f55 / 50;
          drawTitles(
            graphics,
            y1,
            y1 + Class_cc.sub_aed() + 2
          );
          final int max =
            Math.max(
              3 *
              Class_cc.sub_aed() +
              Class_l.var_649.sub_3b8(),
              Class_az.var_f55 -
              2 *
              Class_l.tiles[0][0].sub_3b8() -
              Class_l.var_661.sub_3b8()
            );
          final int boxY =
            (Class_az.var_f55 -
              Class_l.var_661.sub_3b8()) -
            max;
          graphics.setColor(47, 1, 1);
          graphics.fillRect(0, boxY, Class_az.var_f5d, max);
          graphics.setColor(234, 152, 12);
          graphics.drawRect(
            0,
            boxY,
            Class_az.var_f5d -
            1,
            max
          );
          graphics.drawLine(
            0,
            (boxY + max) -
            1,
            Class_az.var_f5d -
            1,
            (boxY + max) -
            1
          );
          final int gap =
            ((Class_az.var_f5d -
                1) -
              perRow *
              Class_l.optionButtons[2].sub_395()) /
            perRow;
          int cellX =
            Math.max(
              gap / 2,
              2
            ) +
            Class_l.var_649.sub_395() /
            2;
          int cellY = boxY + 2 + Class_l.var_649.sub_3b8() / 2;
          for (int slot = 0; slot < perRow; slot++) {
            // Slot base skips the fourth group
            int base = 0;
            for (int k = 0; k < Class_s.var_467; k++) {
              if (k != 3) {
                base += 30;
              }
            }

            final int type =
              Class_bs.entries[
                base + (page - 1) * perRow + slot
              ].var_62;
            Class_l.optionButtons[type].sub_5a9(
              graphics,
              cellX,
              cellY,
              3
            );
            if (slot == selected % perRow) {
              Class_l.var_649.sub_5a9(
                graphics,
                cellX,
                cellY,
                3
              );
            }

            cellX +=
              Class_l.optionButtons[type].sub_395() +
              gap;
          }

          final int arrowRowY = (Class_az.var_f55 - Class_l.var_661.sub_3b8()) - (Class_l.var_651.sub_3b8() >> 1);
          if (selected > 0) {
            Class_l.var_651.sub_5a9(
              graphics,
              Class_l.var_651.sub_395(),
              arrowRowY,
              33
            );
          }

          if (
            Class_s.var_467 ==
              3 &&
            selected <
              perRow * 3 -
              1
          ) {
            Class_l.var_659.sub_5a9(
              graphics,
              Class_az.var_f5d -
              Class_l.var_659.sub_395(),
              arrowRowY,
              33
            );
          } else if (
            Class_s.var_467 !=
              3 &&
            selected <
              Class_bs.sub_9b5(
                Class_s.var_467
              )
          ) {
            Class_l.var_659.sub_5a9(
              graphics,
              Class_az.var_f5d -
              Class_l.var_659.sub_395(),
              arrowRowY,
              33
            );
          }

          final int hintY = (Class_az.var_f55 - Class_l.var_661.sub_3b8()) - Class_cc.sub_aed();
          if (
            Class_bs.entries[var_f05].var_62 ==
              2
          ) {
            Class_cc.sub_cc8(
              graphics,
              Class_bg.text_916,
              Class_az.var_f5d / 2,
              hintY
            );
          }

          if (
            Class_s.var_467 ==
              3
          ) {
            Class_cc.sub_d3b(
              graphics,
              line3,
              0,
              line3Len,
              Class_az.var_f5d / 2,
              hintY,
              graphics.getClipX(),
              graphics.getClipY(),
              graphics.getClipWidth(),
              graphics.getClipHeight(),
              65
            );
          }

          final int lineY2 = hintY - Class_cc.sub_aed();
          Class_cc.sub_d3b(
            graphics,
            line2,
            0,
            line2Len,
            Class_az.var_f5d / 2,
            lineY2,
            graphics.getClipX(),
            graphics.getClipY(),
            graphics.getClipWidth(),
            graphics.getClipHeight(),
            65
          );
          int lineY3 = lineY2 - Class_cc.sub_aed();
          Class_cc.sub_d3b(
            graphics,
            line1,
            0,
            line1Len,
            Class_az.var_f5d / 2,
            lineY3,
            graphics.getClipX(),
            graphics.getClipY(),
            graphics.getClipWidth(),
            graphics.getClipHeight(),
            65
          );
        }

        return;
      case 3:
      case 6:
      case 7:
        break;
      case 4:
        graphics.setColor(15906560);
        graphics.drawRect(
          x,
          y,
          width - 1,
          height - 1
        );
        graphics.fillRect(
          x + 2,
          y + 2,
          ((width -
              4) *
            progress) /
          100,
          height -
          4
        );
        var_e6d = true;
        return;
      case 5:{
        content.sub_584(graphics, x, y);
        Class_l.var_671.sub_5a9(
          graphics,
          Class_az.var_f5d >> 1,
          0,
          17
        );
        if (
          Class_az.var_fdd !=
            null
        ) {
          final int w =
            Class_cc.sub_b0b(
              Class_az.var_fdd
            );
          final int textY = (Class_az.var_f55 - (Class_cc.sub_aed() << 1));
          Class_o.sub_17f(graphics);
          Class_cc.sub_c8c(
            graphics,
            Class_az.var_fdd,
            (Class_az.var_f5d -
              w) >>
            1,
            textY
          );
        }

        return;
      }
    }

    int topY = y;
    int maxW2 = width;
    int topH = height;
    int leftX = x;
    if (lines != null) {
      if (drawBackdrop) {
        paintBackdrop(graphics);
      }

      if (
        highlight
      ) {
        graphics.setColor(15906560);
        graphics.drawRect(
          graphics.getClipX(),
          graphics.getClipY(),
          graphics.getClipWidth() -
          1,
          graphics.getClipHeight() -
          1
        );
        graphics.setColor(16777215);
      }

      if (
        Class_as.var_10e7 ==
          57 &&
        footer != null
      ) {
        footer.sub_5a9(
          graphics,
          Class_az.var_f5d >> 1,
          graphics.getClipY() +
          Class_cc.sub_aed() +
          2,
          17
        );
        topY += footer.sub_3b8();
      }

      drawTitles(
        graphics,
        graphics.getClipY(),
        graphics.getClipY() +
        Class_cc.sub_aed() +
        2
      );
      if (maxScroll <= 1) {
        leftX +=
          2;
      } else {
        final int trackH = textAreaHeight();
        final int thumbH = Math.max(10, trackH / maxScroll);
        final int barX =
          (leftX +
          maxW2) -
          2 -
          4 +
          1;
        final int thumbY =
          topY +
          2 +
          (
            (trackH -
                thumbH) *
            100 *
            scrollTop /
            (maxScroll -
                1) /
            100
          );
        graphics.setColor(128, 128, 128);
        graphics.fillRect(
          barX,
          graphics.getClipY() +
          Class_cc.sub_aed() +
          4,
          3,
          trackH
        );
        graphics.setColor(15906560);
        graphics.fillRect(
          barX,
          thumbY,
          3,
          thumbH
        );
      }

      int lineY = topY + 2;
      for (
        int line = scrollTop;
        line <
        (scrollTop + visibleLines);
        line++
      ) {
        int kind = 20;
        int trim = 0;
        int lineX = leftX + 2;
        final char[] chars = lines[0];
        final char[] starts = lines[1];
        final char[] ends = lines[2];
        // A leading vertical tab centres the line, a form feed right-aligns it
        switch (chars[starts[line]]) {
          case '\u000b':
            kind = 17;
            lineX =
              (leftX +
                maxW2 /
                2) -
              2 *
              (maxW2 % 2);
            trim = 1;
            break;
          case '\f':
            kind = 24;
            lineX +=
              (width -
                4) -
              4;
            trim = 1;
            break;
        }

        Class_cc.sub_808(
          Class_l.var_639[6],
          15906560
        );
        final String s =
          String.valueOf(
            chars,
            starts[line] +
            trim,
            ends[line] -
            trim
          );
        if (Class_bg.var_836 != null && Class_bg.var_83e != null) {
          if (s.startsWith(Class_bg.var_836) && !Class_bs.sub_a45(1)) {
            Class_cc.sub_808(Class_l.var_639[7], 8421504);
          } else if (s.startsWith(Class_bg.var_83e) && !Class_bs.sub_a45(2)) {
            Class_cc.sub_808(Class_l.var_639[7], 8421504);
          }
        }

        if (
          Class_az.var_fcd !=
            0
        ) {
          if (Class_bg.var_7f6 != null && s.startsWith(Class_bg.var_7f6)) {
            Class_cc.sub_808(Class_l.var_639[7], 8421504);
          }
        }

        boolean hidden = false;
        if (
          Class_bg.var_816 !=
            null &&
          s.startsWith(Class_bg.var_816)
        ) {
          if (
            blinkTick <
            7
          ) {
            hidden = true;
          }
        }

        if (!hidden) {
          Class_cc.sub_d3b(
            graphics,
            chars,
            starts[line] + trim,
            ends[line] - trim,
            lineX,
            lineY,
            leftX,
            topY,
            maxW2,
            topH,
            kind
          );
        }

        lineY +=
          Class_cc.sub_aed();
      }
    }
  }

  private static void drawTitles(
    final Graphics graphics,
    final int titleY,
    final int subtitleY
  ) {
    Class_cc.sub_808(
      Class_l.var_639[6],
      15906560
    );
    if (title != null) {
      Class_cc.sub_d04(
        graphics,
        title,
        Class_az.var_f5d / 2,
        titleY,
        17
      );
    }

    if (subtitle != null) {
      Class_cc.sub_d04(
        graphics,
        subtitle,
        Class_az.var_f5d / 2,
        subtitleY,
        17
      );
    }
  }

  private static void paintBackdrop(final Graphics graphics) {
    final int clipX = graphics.getClipX();
    final int clipY = graphics.getClipY();
    final int clipWidth = graphics.getClipWidth();
    final int clipHeight = graphics.getClipHeight();
    graphics.setClip(0, 0, Class_az.var_f5d, Class_az.var_f55);
    if (Class_l.overlay != null) {
      Class_l.overlay.sub_5a9(
        graphics,
        Class_az.var_f5d >> 1,
        0,
        17
      );
    }

    if (Class_l.var_671 != null) {
      Class_l.var_671.sub_5a9(
        graphics,
        Class_az.var_f5d >> 1,
        0,
        17
      );
    }

    graphics.setClip(clipX, clipY, clipWidth, clipHeight);
  }

  private static int textAreaHeight() {
    int i = height - 4;
    if (title != null) {
      i -= Class_cc.sub_aed() + 2;
    }

    if (subtitle != null) {
      i -= Class_cc.sub_aed() + 2;
    }

    return i;
  }

  public static void sub_2a3b(
    final int x,
    final int y,
    final int width,
    final int height,
    final int anchor
  ) {
    Class_ay.x = x;
    Class_ay.y = y;
    Class_ay.width = width;
    Class_ay.height = height;
    Class_ay.anchor = anchor;
    placeAxis(
      Class_ay.x,
      Class_ay.width,
      Class_az.var_f5d,
      (Class_ay.anchor &
        0x10) !=
          0,
      (Class_ay.anchor &
        2) !=
          0,
      (Class_ay.anchor &
        256) !=
          0,
      (Class_ay.anchor &
        64) !=
          0
    );
    Class_ay.x = bounds[0];
    Class_ay.width = bounds[1];
    placeAxis(
      Class_ay.y,
      Class_ay.height,
      Class_az.var_f55,
      (Class_ay.anchor &
        0x20) !=
          0,
      (Class_ay.anchor &
        8) !=
          0,
      (Class_ay.anchor &
        512) !=
          0,
      (Class_ay.anchor &
        128) !=
          0
    );
    Class_ay.y = bounds[0];
    Class_ay.height = bounds[1];
    System.out.println("boundsY " + Class_ay.y + " boundsH " + Class_ay.height);
    layout();
  }

  private static void fitBounds(final int w, final int h) {
    int h2 = h;
    if (title != null) {
      h2 += Class_cc.sub_aed() + 2;
    }

    if (subtitle != null) {
      h2 += Class_cc.sub_aed() + 2;
    }

    fitAxis(
      x,
      width,
      w,
      (anchor &
        0x10) !=
          0,
      (anchor &
        2) !=
          0,
      (anchor & 64) !=
          0
    );
    x = bounds[0];
    width = bounds[1];
    fitAxis(
      y,
      height,
      h2,
      (anchor &
        0x20) !=
          0,
      (anchor &
        8) !=
          0,
      (anchor & 128) !=
          0
    );
    y = bounds[0];
    height = bounds[1];
    anchor = 0;
  }

  private static void placeAxis(
    final int pos,
    final int size,
    final int total,
    final boolean center,
    final boolean alignEnd,
    final boolean stretch,
    final boolean fill
  ) {
    int pos2 = pos;
    int size2 = size;
    if (stretch || fill) {
      if (center) {
        size2 = total;
      } else if (alignEnd) {
        size2 = pos;
      } else {
        size2 = total - pos;
      }
    }

    if (center) {
      pos2 -= size2 / 2;
    } else if (alignEnd) {
      pos2 -= size2;
    }

    bounds[0] = pos2;
    bounds[1] = size2;
  }

  private static void fitAxis(
    final int pos,
    final int size,
    final int wanted,
    final boolean center,
    final boolean alignEnd,
    final boolean fit
  ) {
    int pos2 = pos;
    int size2 = size;
    if (fit) {
      if (center) {
        pos2 += (size - wanted) / 2;
      } else if (alignEnd) {
        pos2 = size - wanted;
      }

      size2 = wanted;
    }

    bounds[0] = pos2;
    bounds[1] = size2;
  }
}
