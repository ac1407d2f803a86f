package unnamed;
import java.util.Vector;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public final class fc_ap
{
    public static final char[] var_2b5f;
    private short[] var_2b67;
    public static int var_2c1f;
    public static int var_2c27;
    public static int var_2c2f;
    public static int var_2c5f;
    public static int[] var_2c67;
    public static int var_2ce7;
    public static int var_2cef;
    public static int var_2cf7;
    public static int var_2cff;
    public static int var_2d97;
    public static int var_2eaf;
    public static int var_2f17;
    public static int var_2faf;
    public static int var_2fc7;
    public static int var_30b7;
    public static int var_31b7;
    private fc_aa var_320f;
    private int var_3217;
    private boolean var_3227;
    private fc_aa var_3237;
    private int var_3247;
    private int var_324f;
    private int[] var_325f;
    private Object var_326f;
    private int[] var_3277;
    private int[] var_327f;
    private int var_3287;
    private String var_328f;
    private Object var_3297;
    private int[] var_329f;
    private int var_32a7;
    private boolean var_32af;
    private int var_32b7;
    private boolean var_32bf;
    private int var_32c7;
    private int var_32ef;
    private fc_ai var_3357;
    public int[] var_3397;
    public int[] var_339f;
    public boolean var_33a7;
    public int var_33bf;
    public String var_33c7;
    public boolean var_33f7;
    public int var_340f;
    public int var_3417;
    public int var_341f;
    public char[][] var_3437;
    public int var_343f;
    public boolean var_3447;
    public Image var_344f;
    public boolean var_345f;
    public boolean var_3467;
    public boolean var_346f;
    public int var_3477;
    public boolean var_347f;
    public int var_3487;
    public int var_348f;
    public Vector var_3497;
    public int[] var_349f;
    public int var_34a7;
    public int var_34af;
    public boolean var_34bf;
    public boolean var_34d7;
    public boolean var_34df;
    public boolean var_34ff;
    public int var_3507;
    public int var_350f;
    public boolean var_3527;
    public Vector var_352f;
    public int var_3537;
    public fc_aa var_353f;
    public boolean var_3547;
    public fc_ap var_354f;
    public int var_355f;

    public final void sub_42c3(boolean flag, int i)
    {
        int j = sub_5b46(i);
        if(j != -1)
            sub_595c(flag, j);
    }

    public static void sub_4302(fc_aa src)
    {
        if(src != null)
        {
            int[] as = src.sub_36c4(2, null);
            int[] as1 = src.sub_374f(1, 0, null);
            int[] as2 = src.sub_374f(2, 0, null);
            var_2eaf = as[0];
            var_2fc7 = as[1];
            var_30b7 = as[2];
            var_2d97 = as[3];
            var_2c1f = as1[0] + as1[2];
            var_2c27 = as1[1];
            var_2f17 = as2[0];
            var_2c2f = as2[1];
        }
    }

    public static void sub_437d()
    {
        if((fc_ai.var_3a2d & 0x20) != 0)
        {
            fc_ai.var_3a2d &= 0xffffffdf;
            int ai[] = fc_ai.var_396d.sub_36c4(1, null);
            var_2ce7 = var_31b7;
            fc_ai.sub_12738(70);
            var_2cff = fc_ai.sub_12738(6);
            var_2cef = fc_ai.sub_12738(12);
            var_2cf7 = fc_ai.sub_12762(5);
            var_2faf = ai[2];
            String as[] = {
                "/joker1.png", "/joker2.png", "/joker3.png", "/joker4.png", "/joker5.png"
            };
        }
    }

    public fc_ap(boolean flag)
    {
        this(false, false, false);
        var_2b67 = new short[] {
            5, 4, 3, 3, 2, 2, 1, 0, 0, 0
        };
        var_2c5f = 1000 / var_2b67.length;
        var_3497 = new Vector();
    }

    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7)
    {
    }

    public static final int sub_451f(int i)
    {
        switch(i)
        {
            case 2:
                return 5;
            case 4:
                return 3;
            case 8:
                return 6;
            case 16:
                return 2;
            case 32:
                return 7;
            case 64:
                return 1;
            case 128:
                return 4;
            default:
                return 0;
        }
    }

    // Returns the 1-based position of the single set bit among the low 13 bits, or 0.
    public static int sub_45cf(int i)
    {
        switch(i & 0x1fff)
        {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 3;
            case 8:
                return 4;
            case 16:
                return 5;
            case 32:
                return 6;
            case 64:
                return 7;
            case 128:
                return 8;
            case 256:
                return 9;
            case 512:
                return 10;
            case 1024:
                return 11;
            case 2048:
                return 12;
            case 4096:
                return 13;
            default:
                return 0;
        }
    }

    public static int sub_46ef(int i)
    {
        return i / 5;
    }

    public static int sub_470d(int i)
    {
        return i % 5;
    }

    public final void sub_472b()
    {
        var_3507 = 0;
    }

    public final void sub_474b()
    {
        var_3247 = 0;
    }

    public final void sub_476b()
    {
        var_32bf = true;
    }

    public final void sub_478b()
    {
        var_33bf = fc_ai.var_39b5.sub_134d5();
    }

    public final void sub_47b0()
    {
        var_326f = fc_ai.var_39b5.var_3d4d;
        var_3297 = fc_ai.var_39b5.var_3d55;
    }

    public final void sub_47df()
    {
        fc_ai.var_39b5.var_3d4d = var_326f;
        fc_ai.var_39b5.var_3d55 = var_3297;
    }

    public fc_ap()
    {
        this(false);
        var_3277 = new int[12];
    }

    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6)
    {
        this(false, false, false, false, false, false, false, false);
        var_327f = new int[72];
        var_3547 = true;
        var_354f = this;
        sub_6bfb();
        var_353f = fc_ai.var_399d;
    }

    public final void sub_487d(int i, int j)
    {
        var_34ff = true;
        var_3437 = null;
        sub_47b0();
        fc_ai.var_39b5.var_3d4d = null;
        fc_ai.var_39b5.var_3d55 = null;
        var_340f = i;
        var_3417 = j;
        var_3507 = 19;
        var_341f = 0;
        sub_3e94(3);
    }

    public fc_ap(fc_ai gameState)
    {
        this();
        var_3447 = true;
        var_3357 = gameState;
        var_343f = -1;
        var_344f = Image.createImage(((Displayable) fc_ai.var_39b5).getWidth(), ((Displayable) fc_ai.var_39b5).getHeight());
    }

    public fc_ap(boolean flag, boolean flag1, boolean flag2)
    {
        this(false, false);
    }

    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5)
    {
        this(false, false, false, false, false, false, false);
        var_352f = new Vector();
    }

    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4)
    {
        this(false, false, false, false, false, false, false, false, false);
        var_350f = 0;
    }

    public final void sub_4991(int i)
    {
        var_339f[i] |= 0x400;
    }

    public final void sub_49b9(int i) {
        var_349f[i] |= 0x400;
    }

    public final void sub_49e1(int dir) {
        if (!var_33a7) return;
        switch (dir) {
            case 0:
                if (var_32ef > 0) {
                    var_32ef--;
                } else if (var_32ef == 0) {
                    var_32ef = 5;
                }
                break;
            case 1:
                if (var_32ef < 5) {
                    var_32ef++;
                } else if (var_32ef == 5) {
                    var_32ef = 0;
                }
                break;
            case 2:
                if (var_32b7 > 0) {
                    var_32b7--;
                } else if (var_32b7 == 0) {
                    var_32b7 = 4;
                }
                break;
            case 3:
                if (var_32b7 < 4) {
                    var_32b7++;
                } else if (var_32b7 == 4) {
                    var_32b7 = 0;
                }
                break;
        }

        if (fc_ai.var_39b5.var_3d9d == 26) {
            if (var_33f7) {
                int slot = var_354f.sub_5b46(2);
                if (slot != -1) {
                    var_354f.sub_592d(1000, slot);
                    var_354f.sub_58f6(slot);
                }
                var_33f7 = false;
            }

            if (var_354f.sub_5b46(2) != -1) {
                var_354f.sub_5786(sub_3ff1(var_32b7), sub_3fcc(var_32ef), 2);
            }

            if (var_354f.sub_5b46(2) == -1) {
                int top = sub_3dac();
                if (sub_9338(top) && sub_3bf1(top) && var_32c7 != 1) {
                    var_354f.sub_5786(sub_3ff1(var_32b7), sub_3fcc(var_32ef), 3);
                    var_354f.sub_42c3(true, 3);
                } else {
                    var_354f.sub_42c3(false, 3);
                }
            }
        }
    }

    public final boolean sub_4c44() {
        if (var_349f == null) sub_6b50();
        if (!var_34bf) {
            if (fc_ai.var_39b5.var_3be5) {
                if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.sub_1252d() > 0 && var_34a7 == 6 && !var_3227) {
                    int status = (sub_3d4a() >= fc_ai.var_39b5.sub_1252d()) ? 8 : 10;
                    sub_3809(status);
                    var_3227 = true;
                    return false;
                }

                if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.sub_1249f() > 0 && var_34a7 == 5 && !var_32af) {
                    int status = (sub_3d4a() >= fc_ai.var_39b5.sub_1249f()) ? 7 : 9;
                    sub_3809(status);
                    var_32af = true;
                    return false;
                }

                if (var_34a7 >= var_34af) return false;
            } else {
                if (var_34a7 == var_34af - 1 && !var_32af) {
                    int status = (sub_3d4a() >= 500) ? 7 : 9;
                    sub_3809(status);
                    var_32af = true;
                    return false;
                }

                if (var_34a7 >= var_34af) return false;

                if (var_32af) {
                    sub_68a7(sub_3d4a() - 500);
                }
            }
        }

        var_34d7 = true;
        for (int i = 0; i < 5; i++) {
            if (fc_ai.var_39b5.var_3d9d == 26) {
                if (!var_34bf) {
                    var_3397[var_2c67[var_34a7 * 5 + i]] |= 0x20000;
                }
                var_349f[i] = var_2c67[var_34a7 * 5 + i];
                sub_49b9(i);
                continue;
            }

            // 0x20000 marks a card that has already been dealt
            int value;
            do {
                value = sub_40c0(0, 52);
            } while ((var_3397[value] & 0x20000) != 0);

            if (!var_34bf) {
                var_3397[value] |= 0x20000;
            }
            var_349f[i] = value & 63;
            sub_49b9(i);
        }

        var_34a7++;
        var_34df = true;
        return true;
    }

    public final void sub_4ed2() {
        sub_6bfb();
        var_355f = fc_ai.var_39b5.var_3c8d;
        sub_6d9e();
        sub_6b50();

        for (int i = 0; i < 12; i++) {
            var_3277[i] = 992;
        }

        var_3477 = 0;
        var_324f = 0;
        var_3217 = 0;
        var_3287 = 0;
        var_3247 = 0;
        var_3487 = 0;

        if (fc_ai.var_39b5.var_3be5) {
            int kind = fc_ai.var_39b5.sub_12695();

            if (kind != 31) {
                int count = fc_ai.var_39b5.sub_126bd();

                if (fc_ai.var_39b5.var_3d9d == 27) {
                    if (sub_40c0(0, 2) == 0) {
                        count = 3;
                        kind = 3;
                    } else {
                        count = 2;
                        kind = 4;
                    }
                    var_32a7 = kind;
                }

                var_325f = new int[count];
                char[] temp = sub_38f0(266);

                if (kind == 3) {
                    int used = 0;
                    for (int i = 0; i < var_325f.length; i++) {
                        int flag = 1 << sub_40c0(0, 13);
                        if ((flag & used) == 0) {
                            used |= flag;
                            var_325f[i] = flag;
                        } else {
                            i--;
                        }
                    }
                }

                if (kind == 4) {
                    int r = sub_40c0(0, 4);
                    if (var_325f.length == 2)
                        if (r < 2) {
                            var_325f[0] = 8192;
                            var_325f[1] = 16384;
                        } else {
                            var_325f[0] = 32768;
                            var_325f[1] = 65536;
                        }
                    else {
                        var_325f[0] = 1 << 13 + r;
                    }
                }

                int[] array = var_325f;
                var_33c7 = new String(temp);
                var_329f = null;

                if ((array[0] & 8191) == 0) {
                    var_329f = new int[array.length];
                }

                for (int j = 0; j < array.length; j++) {
                    if ((array[0] & 8191) != 0) {
                        String str = var_328f + ' ';
                        int k = sub_45cf(array[j]);
                        int labelIndex = k - 11 + 1;

                        if (k != 0) {
                            if (k != 1) {
                                if (k < 11) {
                                    str += Integer.toString(k);
                                } else {
                                    if (k >= 11) {
                                        if (fc_ai.var_39b5.sub_12b30() == 1) {
                                            labelIndex = 4 + k - 11;
                                        } else if (fc_ai.var_39b5.sub_12b30() == 3) {
                                            if (k == 11) {
                                                labelIndex = 7;
                                            } else if (k == 12) {
                                                labelIndex = 4 + k - 11;
                                            }
                                        }
                                    }
                                    str += (var_2b5f[labelIndex]);
                                }
                            } else {
                                str += var_2b5f[0];
                            }
                        } else {
                            str += "";
                        }
                        var_328f = str;
                    } else {
                        int code;
                        switch (array[j] & 122880) {
                            case 8192:
                                code = 66;
                                break;
                            case 16384:
                                code = 67;
                                break;
                            case 32768:
                                code = 68;
                                break;
                            case 65536:
                                code = 69;
                                break;
                            default:
                                code = -1;
                                break;
                        }
                        var_329f[j] = code;
                    }
                }
            }

            int chanceA = fc_ai.var_39b5.sub_12645();
            int chanceB = fc_ai.var_39b5.sub_1266d();

            if (chanceA > 0 || chanceB > 0) {
                int roll = sub_40c0(0, 100);
                int pick = sub_40c0(0, 65535);

                int brakeType;
                int slot;
                if (roll < chanceA) {
                    int rankA = fc_ai.var_39b5.sub_125f3();
                    brakeType = (rankA == 5) ? 0x40 : 0x100;

                    if (fc_ai.var_39b5.sub_11eb7()) {
                        var_3277[pick % 2] = (rankA << 5) & 0x3e0;
                        sub_711d(pick % 2, brakeType, true, true);
                        var_3277[5 - pick % 2 - 1] = var_3277[pick % 2];
                        slot = 5 - pick % 2 - 1;
                    } else {
                        var_3277[pick % 5] = (rankA << 5) & 0x3e0;
                        slot = pick % 5;
                    }

                    sub_711d(slot, brakeType, true, true);
                } else if (roll >= chanceA && roll < chanceA + chanceB) {
                    int rankB = fc_ai.var_39b5.sub_1261c();
                    brakeType = (rankB == 7) ? 0x80 : 0x200;

                    if (fc_ai.var_39b5.sub_11eb7()) {
                        var_3277[10] = (rankB << 5) & 0x3e0;
                        sub_711d(10, brakeType, true, true);
                        var_3277[11] = var_3277[10];
                        slot = 11;
                    } else {
                        var_3277[10 + pick % 2] = (rankB << 5) & 0x3e0;
                        slot = 10 + pick % 2;
                    }

                    sub_711d(slot, brakeType, true, true);
                }
            }
        }

        var_350f = 0;
        var_348f = 0;
        sub_3e69();
        var_3527 = false;
        var_3497.removeAllElements();
        var_320f = fc_ai.var_39ad;
        var_3237 = fc_ai.var_3995;

        if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.var_3d9d != 26 && fc_ai.var_39b5.var_3d9d != 27) {
            fc_ai.var_39b5.sub_10aa6();
            var_347f = (var_3537 >= fc_ai.var_39b5.sub_12442()) ? true : false;
        }

        if (fc_ai.var_39b5.var_3d9d <= 1) {
            var_345f = false;
            var_3467 = false;
            var_346f = false;
        }
    }

}
