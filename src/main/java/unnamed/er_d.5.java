package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
    public static Graphics var_3894;
    public static int var_3b64;
    public static String[] var_3b74;
    public static er_d$3 var_3eb4;
    public static er_d$4[] var_3ebc;
    public static er_d$3[] var_3ec4;
    public static int[] var_3f14;
    public static int[] var_3f1c;
    public static int var_3f24;

    // Fills a vertical gradient from topColor to bottomColor, split into totalHeight bands (8.8 fixed point).
    private static void sub_c545(int x, int y, int width, int height, int topColor, int bottomColor, int totalHeight) {
        if (x >= 240 || (x + width) < 0) return;
        if (y >= 320 || (y + height) < 0) return;
        if (width < 0 || height < 0) return;

        int heightStep32 = (height << 8) / totalHeight;
        int ceilHeightWhole = (heightStep32 >> 8) + 1;

        int topR = (topColor >> 16) & 0xFF;
        int topG = (topColor >> 8) & 0xFF;
        int topB = topColor & 0xFF;
        int bottomR = (bottomColor >> 16) & 0xFF;
        int bottomG = (bottomColor >> 8) & 0xFF;
        int bottomB = bottomColor & 0xFF;

        int deltaR = ((bottomR - topR) << 8) / totalHeight;
        int deltaG = ((bottomG - topG) << 8) / totalHeight;
        int deltaB = ((bottomB - topB) << 8) / totalHeight;

        int currentR = topR << 8;
        int currentG = topG << 8;
        int currentB = topB << 8;

        int currentY32 = y << 8;
        int endY32 = (y + height) << 8;

        while (currentY32 < endY32) {
            if ((currentY32 >> 8) >= 320) return;

            int blendedR = (currentR << 8) & 0x00FF0000;
            int blendedG = (currentG) & 0x0000FF00;
            int blendedB = (currentB >> 8) & 0x000000FF;

            int rgb = blendedR | blendedG | blendedB;
            var_3894.setColor(rgb);

            var_3894.fillRect(x, (currentY32 >> 8), width, ceilHeightWhole);

            currentR += deltaR;
            currentG += deltaG;
            currentB += deltaB;
            currentY32 += heightStep32;
        }
    }

    // Evaluates condition number conditionType for the current object; unknown numbers give false.
    private static boolean sub_c6cf(int conditionType) {
        boolean result;
        result = false;

        switch (conditionType) {
        case 14: {
            result = (sub_1d49a(sub_1cc76(0), 1) && sub_1d49a(sub_1cc76(32), 3));
            break;
        }
        case 22: {
            result = ((sub_1cc76(32) == 5 || sub_1cc76(32) == 6 || sub_1cc76(32) == 23 || sub_1cc76(32) == 13
                    || sub_1cc76(32) == 14)
                    && ((var_3ebc[var_3b64].var_14f + var_3ebc[var_3b64].var_16f) % 1024 < 2
                    || (var_3ebc[var_3b64].var_14f + var_3ebc[var_3b64].var_16f) % 1024 > 1022));
            break;
        }
        case 32: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3,
                    ((var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)));
            break;
        }
        case 66: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93)
                    && (var_3ec4[(3 * var_3b64 + 2)].var_f3 == 9 - ((var_3ebc[var_3b64].var_1cf) ? 1 : 0)
                    || ((var_3ec4[(3 * var_3b64 + 2)].var_f3 == 21))) && sub_1d49a(sub_1cc76(128), 98305)
                    && sub_1d49a(sub_1cc76(129), 98305));
            break;
        }
        case 68: {
            result = (((sub_1d0fc(var_3ebc[var_3b64], var_3ebc[var_3b64].var_19f * 400 / 1024, 400))
                    && (sub_1d504(var_3eb4.var_f3, 6912)) && sub_1d49a(sub_1cc76(192),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)) || (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3,
                    ((var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)) && (sub_1d49a(sub_1cc76(128),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608) || sub_1d49a(sub_1cc76(129),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608))));
            break;
        }
        case 0: {
            result = true;
            break;
        }
        case 2: {
            result = (var_3ec4[(3 * var_3b64 + 2)].var_93 && sub_1a2fc(var_3ebc[var_3b64]));
            break;
        }
        case 3: {
            result = (var_3ec4[(3 * var_3b64)].var_93 && (var_3ec4[(3 * var_3b64)].var_db == 1
                    || var_3ec4[(3 * var_3b64)].var_db == 21));
            break;
        }
        case 4: {
            result = var_3ec4[(3 * var_3b64)].var_93;
            break;
        }
        case 5: {
            result = !var_3ec4[(3 * var_3b64 + 2)].var_93;
            break;
        }
        case 6: {
            result = ((var_3f24 & 32) != 0);
            break;
        }
        case 7: {
            result = ((var_3f24 & 16) != 0);
            break;
        }
        case 8: {
            result = ((var_3f24 & 1) != 0);
            break;
        }
        case 9: {
            result = ((var_3f24 & 2) != 0);
            break;
        }
        case 10: {
            result = sub_1d197(32);
            break;
        }
        case 11: {
            result = sub_1d197(16);
            break;
        }
        case 12: {
            result = sub_1d197(1);
            break;
        }
        case 13: {
            result = sub_1d197(2);
            break;
        }
        case 15: {
            result = sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 128 : 64);
            break;
        }
        case 16: {
            result = !sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 128 : 64);
            break;
        }
        case 17: {
            result = sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 64 : 128);
            break;
        }
        case 18: {
            result = !sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 64 : 128);
            break;
        }
        case 19: {
            result = sub_1d49a(sub_1cc76(0), 252);
            break;
        }
        case 20: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64 + 2)].var_f3, 1))
                    || var_3ec4[(3 * var_3b64)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64)].var_f3, 1));
            break;
        }
        case 21: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64 + 2)].var_f3, 98305))
                    || var_3ec4[(3 * var_3b64)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64)].var_f3, 98305));
            break;
        }
        case 23: {
            result = !sub_1d49a(sub_1cc76(160), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608);
            break;
        }
        case 24: {
            result = (sub_1cc76(160) == 17 || sub_1cc76(160) == 18 || !sub_1d49a(sub_1cc76(160),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 25: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12
                    && (var_3ec4[(3 * var_3b64)].var_db == 6 || var_3ec4[(3 * var_3b64)].var_db == 23))
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && (var_3ec4[(3 * var_3b64)].var_db == 5
                    || var_3ec4[(3 * var_3b64)].var_db == 23))));
            break;
        }
        case 26: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12 && var_3ec4[(3 * var_3b64)].var_db == 14)
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && var_3ec4[(3 * var_3b64)].var_db == 13)));
            break;
        }
        case 27: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12 && var_3ec4[(3 * var_3b64)].var_db == 13)
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && var_3ec4[(3 * var_3b64)].var_db == 14)));
            break;
        }
        case 28: {
            {
                boolean innerCond = ((var_3ec4[(3 * var_3b64)].var_93)
                        && ((!var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 12 && (var_3ec4[(3 * var_3b64)].var_db == 6
                        || var_3ec4[(3 * var_3b64)].var_db == 23))
                        || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && (var_3ec4[(3 * var_3b64)].var_db == 5
                        || var_3ec4[(3 * var_3b64)].var_db == 23))));
                result = !innerCond;
            }
            break;
        }
        case 29: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93)
                    && ((var_3ebc[var_3b64].var_1cf)
                    ? (var_3ec4[(3 * var_3b64 + 2)].var_db == 17
                    && (sub_1cc76(32) == 17 || sub_1cc76(32) == 5))
                    : (var_3ec4[(3 * var_3b64 + 2)].var_db == 18
                    && (sub_1cc76(32) == 18 || sub_1cc76(32) == 6))));
            break;
        }
        case 30: {
            result = sub_1cc76(33) == 18 - ((var_3ebc[var_3b64].var_1cf) ? 1 : 0);
            break;
        }
        case 31: {
            result = ((var_3ec4[(3 * var_3b64)].var_93)
                    && ((var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_db == 17)
                    || (!var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_db == 18)));
            break;
        }
        case 33: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3, 6912));
            break;
        }
        case 34: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 1)
                    && (sub_1cc76(0) == 15 || sub_1cc76(0) == 16));
            break;
        }
        case 35: {
            result = ((!var_3ebc[var_3b64].var_1cf && sub_1cc76(0) == 5)
                    || (var_3ebc[var_3b64].var_1cf && sub_1cc76(0) == 6));
            break;
        }
        case 36: {
            result = var_3ec4[(3 * var_3b64 + 2)].var_93;
            break;
        }
        case 37: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((var_3ec4[(3 * var_3b64)].var_f3 == 1)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 2) || (var_3ec4[(3 * var_3b64)].var_f3 == 3)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 4) || (var_3ec4[(3 * var_3b64)].var_f3 == 5)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 6) || (var_3ec4[(3 * var_3b64)].var_f3 == 7)));
            break;
        }
        case 38: {
            result = (!var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_9b && sub_1a2fc(var_3ebc[var_3b64]));
            break;
        }
        case 39: {

            {
                boolean condition;
                if (var_3ebc[var_3b64].var_1cf) {
                    condition = ((var_3ebc[var_3b64].var_167 & 1023) > 174 && (var_3ebc[var_3b64].var_167 & 1023) < 1023);
                } else {
                    condition = ((var_3ebc[var_3b64].var_167 & 1023) < 850 && (var_3ebc[var_3b64].var_167 & 1023) > 0);
                }
                result = condition;
            }
            break;
        }
        case 40: {
            result = (sub_1cc76(16) != 17 && sub_1cc76(16) != 18);
            break;
        }
        case 41: {
            result = (sub_1cc76(16) == 17 || sub_1cc76(16) == 18);
            break;
        }
        case 42: {
            result = (sub_1cc76(32) == 17 || sub_1cc76(32) == 18);
            break;
        }
        case 43: {
            result = (sub_1cc76(0) != 17 && sub_1cc76(0) != 5 && sub_1cc76(0) != 18 && sub_1cc76(0) != 6);
            break;
        }
        case 44: {
            result = (sub_1cc76(0) != 5 && sub_1cc76(0) != 6 && sub_1cc76(0) != 17 && sub_1cc76(0) != 18
                    && (sub_1cc76(9) == 5 || sub_1cc76(9) == 6));
            break;
        }
        case 45: {
            result = sub_1d0fc(var_3ebc[var_3b64], 2000, 400);
            break;
        }
        case 46: {
            result = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93;
            break;
        }
        case 47: {
            result = (var_3ec4[(3 * var_3b64 + 2)].var_93 && var_3ec4[(3 * var_3b64 + 2)].var_db == 20);
            break;
        }
        case 48: {
            result = sub_1cc76(0) == 20;
            break;
        }
        case 49: {
            result = (!var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_9b && sub_1a2fc(var_3ebc[var_3b64])
                    && sub_1cc76(0) != 20);
            break;
        }
        case 50: {
            result = (var_3ec4[(3 * var_3b64)].var_93 && var_3ec4[(3 * var_3b64)].var_db == 19);
            break;
        }
        case 51: {
            result = sub_1cc76(32) != 19;
            break;
        }
        case 52: {
            result = sub_bf07(var_3ebc[var_3b64].var_1b7) > 2560;
            break;
        }
        case 53: {
            result = var_3f1c[var_3b64] < 300;
            break;
        }
        case 54: {
            result = (var_3f1c[var_3b64] > 325 && var_3f14[var_3b64] == 56);
            break;
        }
        case 1: {
            result = sub_1a2fc(var_3ebc[var_3b64]);
            break;
        }
        case 55: {
            result = sub_1cc76(290) == 1;
            break;
        }
        case 56: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 6750);
            break;
        }
        case 57: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 10200);
            break;
        }
        case 58: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 9500);
            break;
        }
        case 59: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 15000);
            break;
        }
        case 60: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 6400);
            break;
        }
        case 61: {
            result = (sub_1cc76(0) != 22 && sub_1cc76(1) != 22);
            break;
        }
        case 62: {
            result = (sub_1cc76(1) == 22 || (sub_1cc76(0) == 22
                    && ((var_3ebc[var_3b64].var_1cf)
                    ? (var_3ebc[var_3b64].var_167 & 1023) <= 512
                    : (var_3ebc[var_3b64].var_167 & 1023) > 512)));
            break;
        }
        case 63: {
            result = (var_3ec4[(3 * var_3b64)].var_93
                    && (var_3ec4[(3 * var_3b64)].var_f3 == 15 || var_3ec4[(3 * var_3b64)].var_f3 == 16));
            break;
        }
        case 64: {
            result = (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_db == 13
                    || var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_db == 14);
            break;
        }
        case 65: {

            {
                boolean condition = (sub_1d49a(sub_1cc76(1), 2) || sub_1d49a(sub_1cc76(5), 2));
                result = !condition;
            }
            break;
        }
        case 67: {
            result = (sub_1cc76(0) == 13 || sub_1cc76(0) == 14 || sub_1cc76(0) == 25 || sub_1cc76(0) == 26);
            break;
        }
        case 69: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 8
                    || (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 9))
                    && !sub_1d49a(sub_1cc76(129), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    && !sub_1d49a(sub_1cc76(128), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 70: {
            result = var_3ebc[var_3b64].var_19f > 1250;
            break;
        }
        case 71: {
            result = sub_bf07(var_3ebc[var_3b64].var_197) > 1750;
            break;
        }
        case 72: {
            result = (sub_1d49a(sub_1cc76(528), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    && !sub_1d49a(sub_1cc76(528), 6144));
            break;
        }
        case 73: {
            result = sub_1d49a(sub_1cc76(544), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608);
            break;
        }
        case 74: {
            result = (sub_1d49a(sub_1cc76(129), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    || sub_1d49a(sub_1cc76(2049), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 75: {
            result = (sub_1d49a(sub_1cc76(1), 1) && sub_1d49a(sub_1cc76(129), 1));
            break;
        }
        case 76: {
            result = sub_1d49a(sub_1cc76(288), 1);
            break;
        }
        case 77: {
            {
                int nextCell = var_3ebc[var_3b64].var_167 + var_3ebc[var_3b64].var_147 + var_3ebc[var_3b64].var_197 >> 10;
                int currentCell = var_3ebc[var_3b64].var_167 + var_3ebc[var_3b64].var_147 >> 10;
                result = (nextCell != currentCell);
            }
            break;
        }
        case 78: {
            result = false;
            break;
        }
        case 79: {
            result = var_3ebc[var_3b64].var_19f > 0;
            break;
        }
        case 80: {
            result = var_3ebc[var_3b64].var_197 != 0;
            break;
        }
        }
        return result;
    }

    private static void sub_dd36() {
        var_3b74 = null;
    }

}
