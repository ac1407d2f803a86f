package unnamed;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

// This file is an excerpt of a larger class. It covers queue and entry handling, drawing
// helpers, cell flags, hand evaluation, pending-value bookkeeping and level and game resets.
// The members below are declared in other parts and are used here:
//   public final int sub_3dd2()
//   public final void sub_3f42(int)
//   public final int sub_3fcc(int)
//   public final int sub_3ff1(int)
//   public static void sub_437d()
//   public static int sub_45cf(int)
//   public final void sub_49b9(int)
//   public final void sub_700e(fc_aa)
//   public final int sub_70b1(int)
//   public final void sub_711d(int, int, boolean, boolean)
//   private final void sub_740f(int)
//   public final void sub_80b0(int)
//   public static void sub_8589()
//   public final void sub_923c(char[], int, int)
public final class fc_ap {
    private static int var_2b87;

    public static int var_2c1f;

    public static int var_2c27;

    public static int var_2c2f;

    public static int var_2cef;

    public static int var_2d4f;

    public static int var_2d97;

    public static int var_2eaf;

    public static int var_2f17;

    public static int var_2fc7;

    public static int var_30b7;

    public static int var_310f;

    public static int var_3177;

    public static int var_319f;

    public static int var_31b7;

    private int[] var_3207;

    private boolean var_3227;

    private fc_aa[] var_322f;

    private int[] var_323f;

    private char[][] var_3257;

    private char[][] var_3267;

    private int[] var_327f;

    private String var_328f;

    private boolean var_32af;

    private boolean var_32bf;

    private int var_32c7;

    private boolean var_32cf;

    private boolean var_32df;

    private int var_32e7;

    private int var_32ff;

    private int var_3307;

    private int var_330f;

    private int var_3317;

    private fc_aa var_3367;

    private fc_aa var_336f;

    public int[] var_3397;

    public int[] var_339f;

    public boolean var_33a7;

    public int[] var_33af;

    public String var_33c7;

    public boolean var_33df;

    public fc_aa[][] var_33e7;

    public fc_aa var_33ef;

    public boolean var_33f7;

    public int var_3427;

    public int var_342f;

    public char[][] var_3437;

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

    public char[][][] var_34e7;

    public int var_3507;

    public Vector var_352f;

    public int var_3537;

    public boolean var_3547;

    public fc_ap var_354f;

    public int var_355f;

    public final void sub_5786(int x, int y, int tag) {
        int index = sub_5b46(tag);
        if (index != -1) {
            sub_58c4(x, y, index);
        }
    }

    public final void sub_57c7(int x, int y, int tag, char[] text) {
        fc_aa item = fc_aa.sub_2cb2(7);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_2a3b(tag);
        item.sub_3103(text);
        sub_700e(item);
    }

    private void sub_5800(int x, int y, char[] text) {
        fc_aa item = fc_aa.sub_2cb2(8);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_3103(text);
        sub_700e(item);
    }

    public final boolean sub_5692() {
        return this.var_3507 != 0;
    }

    public final boolean sub_56c8() {
        return this.var_3497.size() > 0;
    }

    public final void sub_5701() {
        while (this.var_3497.size() > 0) {
            sub_740f(0);
        }
    }

    public final void sub_5748() {
        if (sub_70b1(10) == -1) {
            sub_700e(fc_aa.sub_2cb2(5));
        }
    }

    private final void sub_5833(int code, int x, int y, int tag) {
        fc_aa item = fc_aa.sub_2cb2(code);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_2a3b(tag);
        sub_700e(item);
    }

    public final void sub_5866(int cell, int value, char[] text) {
        int index = sub_3dd2();
        sub_923c(text, 0, index);
        ((int[]) this.var_3497.elementAt(index * 3))[2] = value;
        sub_595c(true, index);
        sub_58c4(sub_3ff1(cell % 5), sub_3fcc(cell / 5), index);
        sub_58f6(index);
    }

    public final void sub_58c4(int x, int y, int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[0] = x;
        entry[1] = y;
    }

    public final void sub_58f6(int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[4] = fc_ai.var_39b5.sub_134d5();
        entry[3] = 0;
    }

    public final void sub_592d(int group, int index) {
        ((int[]) this.var_3497.elementAt(index * 3))[6] = group;
    }

    public final void sub_595c(boolean flag, int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[10] = flag ? 1 : 0;
    }

    public final void sub_59bc(boolean first, boolean second) {
        fc_aa item = fc_aa.sub_2cb2(11);
        item.sub_2919(first ? 1 : 0);
        item.sub_29e7(second ? 1 : 0);
        sub_700e(item);
    }

    public final void sub_5a42(fc_ap other, int value) {
        int i = 0;
        while (i < this.var_352f.size()) {
            fc_aa item = (fc_aa) this.var_352f.elementAt(i);
            if (item.sub_15fb(other, value)) {
                this.var_352f.removeElement(item);
            } else {
                if (item.sub_2c33())
                    break;
                i++;
            }
        }
    }

    public final void sub_5ad1(int tag) {
        for (int i = 0; i < this.var_3497.size(); i += 3) {
            if (((int[]) this.var_3497.elementAt(i))[5] == tag) {
                sub_740f(i / 3);
                i -= 3;
            }
        }
    }

    public final int sub_5b46(int tag) {
        for (int i = 0; i < this.var_3497.size(); i += 3) {
            if (((int[]) this.var_3497.elementAt(i))[7] == tag)
                return i / 3;
        }
        return -1;
    }

    private final void sub_5bb7() {
        this.var_342f = var_2cef << 1;
        if (this.var_3437 != null)
            this.var_342f += this.var_3437.length * (fc_ai.var_39ad.sub_31ab() + 0);
        for (int i = 0; i < this.var_34e7.length; i++) {
            if (this.var_34e7[i] != null) {
                this.var_342f += this.var_323f[i];
                for (int j = 0; j < this.var_34e7[i].length; j++) {
                    if (this.var_34e7[i][j] != null)
                        this.var_342f += this.var_322f[i].sub_31ab() + 0;
                }
            }
        }
        this.var_3427 = var_310f - this.var_342f - var_319f + 1;
    }

    public static void sub_5cab(Graphics graphics, int x0, int y0, int x1, int y1) {
        graphics.setClip(x0, y0, x1 - x0, y1 - y0);
        for (; x0 < x1; x0 += var_3177) {
            for (int y = y0; y < y1; y += var_2d4f)
                fc_ai.var_394d.sub_5091(graphics, 11, -1, x0, y);
        }
        graphics.setClip(0, 0, var_31b7, var_310f);
    }

    public static void sub_5d4e(Graphics graphics, int card, int bg, int x, int y, boolean drawFrame, boolean alternate) {
        int suitIcon, rankIcon, base;
        if (!alternate) {
            suitIcon = 29 + card / 13;
        } else {
            suitIcon = 33 + card / 13;
        }
        int rank = card % 13;
        if ((29 + card / 13 == 29) || (29 + card / 13 == 30)) {
            if (!alternate) {
                rankIcon = 16;
                base = 74;
            } else {
                rankIcon = 50;
                base = 82;
            }
        } else {
            if (alternate) {
                rankIcon = 37;
                base = 78;
            } else {
                rankIcon = 3;
                base = 70;
            }
        }
        rankIcon += rank;
        // Face cards use different frames depending on the active mode
        if (rank >= 10) {
            if (fc_ai.var_39b5.sub_12b30() == 1) {
                switch (rank) {
                    case 10:
                        rankIcon = base + 77 - 74;
                        break;
                    case 11:
                        rankIcon = base + 76 - 74;
                        break;
                    case 12:
                        rankIcon = base;
                        break;
                }
            } else {
                if (fc_ai.var_39b5.sub_12b30() == 3) {
                    switch (rank) {
                        case 10:
                            rankIcon = base + 75 - 74;
                            break;
                        case 11:
                            rankIcon = base + 76 - 74;
                            break;
                    }
                }
            }
        }
        if (bg == -1) {
            if (drawFrame) {
                fc_ai.var_393d.sub_5091(graphics, alternate ? 1 : 2, -1, x, y);
            }
        } else {
            int color = graphics.getColor();
            graphics.setColor(bg);
            graphics.fillRect(x + var_2eaf, y + var_2fc7, var_30b7, var_2d97);
            graphics.setColor(color);
        }
        fc_ai.var_393d.sub_5091(graphics, suitIcon, -1, x + var_2f17, y + var_2c2f);
        fc_ai.var_393d.sub_5091(graphics, rankIcon, -1, x + var_2c1f, y + var_2c27);
    }

    public final void sub_6021(int cell, int flag, boolean set, boolean direct) {
        if (direct) {
            if (set) {
                this.var_339f[cell] |= flag;
            } else {
                this.var_339f[cell] &= (flag ^ 0xffffffff);
            }
            if (flag == 2048 || flag == 4096) {
                this.var_339f[cell] |= 1024;
            }
            return;
        }
        // The low six bits of a cell hold the card index; 63 marks an empty cell
        int n = this.var_339f[cell] & 63;
        if (n == 63) {
            return;
        }
        if (set) {
            this.var_3397[n] |= flag;
        } else {
            this.var_3397[n] &= (flag ^ 0xffffffff);
        }
    }

    private static int sub_613f(int[] line, int kind, int mask) {
        if (mask != 0) {
            int matches = 0;
            for (int i = 0; i < 5; i++) {
                if ((line[i] & mask & 8191) != 0)
                    matches++;
            }
            if ((kind == 1) || (kind == 2) || (kind == 3) || (kind == 7))
                if (matches <= 1)
                    return 0;
            return matches;
        }
        return 0;
    }

    // Ranks a line of five cards; bits 0-12 hold the rank, bits 13-16 the suit, 0 is an empty slot
    private int sub_61f0(int[] line) {
        int empty = 0;
        int[] rankCounts = new int[13];
        int card0, card1, card2, card3, card4;
        int ranks0, ranks1, ranks2, ranks3, ranks4;
        if (line[0] == 0) {
            ranks0 = 0;
            card0 = -1;
        } else {
            card0 = line[0];
            ranks0 = card0 & 8191;
        }
        if (line[1] != 0) {
            card1 = line[1];
            ranks1 = card1 & 8191;
        } else {
            ranks1 = 0;
            card1 = -1;
        }
        if (line[2] == 0) {
            ranks2 = 0;
            card2 = -1;
        } else {
            card2 = line[2];
            ranks2 = card2 & 8191;
        }
        if (line[3] != 0) {
            card3 = line[3];
            ranks3 = card3 & 8191;
        } else {
            ranks3 = 0;
            card3 = -1;
        }
        if (line[4] == 0) {
            card4 = -1;
            ranks4 = 0;
        } else {
            card4 = line[4];
            ranks4 = card4 & 8191;
        }
        int suits = card0 & 122880 | card1 & 122880 | card2 & 122880 | card3 & 122880 | card4 & 122880;
        boolean flush = (suits & (suits - 1)) == 0;
        int seen1 = ranks0 | ranks1;
        int seen2 = seen1 | ranks2;
        int seen3 = seen2 | ranks3;
        int seen4 = seen3 | ranks4;
        // An empty slot counts as every rank, so only full lines of distinct ranks get here
        if ((card1 & 8191 & (card0 & 8191) | card2 & 8191 & seen1 | card3 & 8191 & seen2 | card4 & 8191 & seen3) == 0) {
            switch (seen4) {
                case 31:
                case 62:
                case 124:
                case 248:
                case 496:
                case 992:
                case 1984:
                case 3968:
                case 7936:
                    if (flush)
                        return 8;
                    break;
                case 7681:
                    if (flush)
                        return 9;
                    break;
                default:
                    if (flush)
                        return 5;
                    return 0;
            }
            return 4;
        }
        int most = 0;
        int distinct = 0;
        for (int i = 0; i < 5; i++) {
            if (line[i] != 0) {
                int rank = sub_45cf(line[i]) - 1;
                rankCounts[rank]++;
                if (rankCounts[rank] > most)
                    most = rankCounts[rank];
            } else {
                empty++;
            }
        }
        for (int i = 0; i < 13; i++) {
            if (rankCounts[i] > 0)
                distinct++;
        }
        switch (most) {
            case 2:
                if (((distinct == 3) && (empty == 0)) || ((distinct == 2) && (empty == 1)))
                    return 2;
                return 1;
            case 3:
                if ((distinct == 2) && (empty == 0))
                    return 6;
                return 3;
            case 4:
                return 7;
        }
        return 0;
    }

    private final void sub_6782(boolean set) {
        if (this.var_32e7 < 9) {
            int col = this.var_32e7 % 5;
            int start = this.var_32e7 - 5;
            if (this.var_32e7 >= 4)
                col = 4;
            int row = (start >= 0) ? start + 1 : 0;
            for (; col > -1 && row < 5; row++, col--)
                sub_6021((row * 5) + col, 2048, set, true);
        } else {
            sub_711d(5 - this.var_32e7 + 9 - 1, 2048, set, true);
        }
    }

    public final void sub_6840(int delta) {
        this.var_327f[this.var_330f++] = delta;
        this.var_3537 -= delta;
        if (!this.var_32df) {
            this.var_32df = true;
            this.var_3307 = 0;
        }
        this.var_3547 = true;
        this.var_354f.var_32cf = true;
    }

    public final void sub_68a7(int newTotal) {
        for (int i = 0; i < this.var_330f; i++) {
            this.var_32ff += this.var_327f[i];
            this.var_327f[i] = 0;
        }
        this.var_3537 += this.var_32ff - newTotal;
        this.var_32ff = newTotal;
        this.var_3547 = true;
        this.var_354f.var_32cf = true;
        this.var_330f = this.var_3317 = this.var_3307 = 0;
        this.var_32df = false;
    }

    public final void sub_693b() {
        for (int pendingIdx = this.var_3317; pendingIdx < this.var_330f; pendingIdx++) {
            this.var_32ff += this.var_327f[pendingIdx];
            this.var_327f[pendingIdx] = 0;
        }
        this.var_3547 = true;
        this.var_32df = false;
        this.var_3307 = 0;
    }

    public final void sub_69aa() {
        for (int i = 0; i < this.var_349f.length; i++)
            this.var_349f[i] |= 1024;

        for (int i = 0; i < this.var_339f.length; i++)
            this.var_339f[i] |= 1024;

        this.var_32bf = true;
        this.var_34d7 = true;
        this.var_32cf = true;
        this.var_3547 = true;
        this.var_33df = true;
        this.var_34df = true;
    }

    public final void sub_6a4f() {
        for (int i = 0; i < 25; i++) {
            this.var_339f[i] = 63;
            this.var_339f[i] |= 1024;
        }
    }

    public final void sub_6aa9() {
        for (int i = 0; i < 5; i++)
            this.var_33af[i] = 63;
    }

    public final void sub_6af5() {
        for (int i = 0; i < 5; i++)
            this.var_3207[i] = i * 250;
        this.var_34cf.sub_3cee(8, 0, 0, true);
    }

    public final void sub_6b50() {
        this.var_349f = new int[5];
        for (int i = 0; i < 5; i++) {
            this.var_349f[i] = 63;
            this.var_3207[i] = 250 * i;
            sub_49b9(i);
        }
        var_2b87 = 0;
        this.var_34a7 = 0;
        this.var_34b7 = false;
        this.var_34af = (fc_ai.var_39b5.var_3be5) ? 7 : 6;
        this.var_32af = false;
        this.var_3227 = false;
        this.var_34bf = false;
    }

    public final void sub_6bfb() {
        this.var_355f = 0;
        this.var_32ff = 0;
        this.var_32df = false;
        this.var_3307 = 0;
        this.var_327f = new int[72];
        this.var_3537 = (fc_ai.var_39b5.sub_11eb7()) ? 0 : fc_ai.var_39b5.sub_12442();
        this.var_3547 = true;
    }

    public final void sub_6c6c() {
        System.gc();
        sub_80b0(0);
        if (fc_ai.var_39b5.var_3be5) {
            if (fc_ai.var_39b5.var_3d9d == 0) {
                sub_80b0(3);
            }
        }
        int code = 0;
        if ((fc_ai.var_39b5.var_3d9d == 27) || (fc_ai.var_39b5.var_3d9d == 26))
            code = 12;
        sub_700e(fc_aa.sub_2cb2(code));
    }

    public final void sub_6cf0() {
        fc_ai.var_39b5.var_3bcd = null;
        this.var_3497.removeAllElements();
        for (int i = 0; i < this.var_34c7.length; i++)
            this.var_34c7[i] = null;
        this.var_34cf = null;
        this.var_33e7 = null;
        this.var_3367 = null;
        this.var_3367 = null;
        this.var_336f = null;
        this.var_33ef = null;
        fc_ai.sub_13761();
        fc_ai.var_39b5.sub_12a48(3, null);
        fc_ai.var_39b5.sub_12a48(4, null);
        fc_ai.var_39b5.sub_12a48(5, null);
        fc_ai.var_39b5.sub_12a48(6, null);
        fc_ai.var_39b5.sub_12a48(7, null);
    }

    public final void sub_6d9e() {
        sub_8589();
        sub_437d();
        this.var_33c7 = null;
        this.var_328f = "";
        this.var_3257 = new char[1][];
        this.var_3267 = new char[1][];
        this.sub_6a4f();
        // One rank bit (0-12) and one suit bit (13-16) per card
        for (int i = 0; i < 52; i++) {
            this.var_3397[i] = 1 << (i % 13) | 1 << (13 + i / 13);
        }
        this.sub_6aa9();
        if (fc_ai.var_39b5.var_3be5) {
            this.var_32bf = true;
        }
        this.var_33a7 = false;
        this.var_32e7 = -1;
        this.sub_3f42(2);
        this.var_33f7 = false;
        this.var_32c7 = 0;
    }
}
