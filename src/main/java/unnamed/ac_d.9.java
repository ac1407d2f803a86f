package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

final class ac_d extends Canvas implements Runnable {

    static Sprite var_2986;
    public static Sprite[] var_29a6;

    private static Graphics var_29c6;

    public static int var_29ee;
    public static int var_2b4e;
    public static boolean var_2b66;
    public static int var_2c06;

    public static MenuPanel var_2d1e;

    private static Player var_2f66;
    private static MenuPanel var_2f96;

    public static int var_2f9e;
    public static int var_2fa6;
    public static int var_2fae;
    public static String[] var_2fb6 = new String[15];
    public static int[] var_2fbe = new int[15];
    public static int var_2fc6;

    private static int[] var_2fce = new int[2400];

    static Image[] var_2fde;
    
    static byte[] var_2fe6;
    static int var_2fee;

    // Range coder
    static long var_2ff6;
    static long var_2ffe;
    static byte[] var_3006;
    static int var_300e;
    private static short[] var_3016;

    public static int var_301e;
    public static boolean var_3026;
    private static MenuPanel var_302e;

    public static final void sub_daef(int type) {
        sub_da3d(type, 1);
    }

    public static final void sub_db0f() {
        try {
            if (var_2f66 == null) {
                return;
            }
            if (var_2f66.getState() == Player.STARTED) {
                var_2f66.stop();
            }
        } catch (Exception ex) {
        }
    }

    public static final boolean sub_db76(int type, int resId, int start, int end) {
        if (start == -1) {
            return false;
        }

        var_2f9e = type;

        if (type == 0 || type == 4 || type == 5 || type == 7) {
            var_2fb6[0] = sub_adaf(resId, start);
        } else {
            if (end < start) {
                end = start;
            }
            var_2fae = end - start + 1;

            for (int index = 0; index < var_2fae; index++) {
                String text = sub_adaf(resId, start + index);
                if (type == 6) {
                    var_2fb6[index] = text.substring(0, text.length());
                } else {
                    var_2fbe[index] = text.charAt(0) - 48;
                    var_2fb6[index] = text.substring(1, text.length());
                }
            }
            var_2fa6 = 0;
        }

        return true;
    }

    public static final void sub_dc92() {
        var_2f96 = new MenuPanel();
        var_2f96.sprite = var_29a6[18];
        var_2f96.x = 20;

        for (int index = 0; index < var_2fce.length; index++) {
            var_2fce[index] = -1073741824;
        }
    }

    public static final void sub_dcf9(int x, int y, int width, int height) {
        for (int offset = 0; offset < height; offset += 10) {
            var_29c6.drawRGB(var_2fce, 0, width, x, y + offset, width, 10, true);
        }

        var_29c6.setColor(5100522);
        var_29c6.drawLine(x, y - 2, x + width, y - 2);
        var_29c6.drawLine(x, y + height + 1, x + width, y + height + 1);
        if (width < 240) {
            var_29c6.drawLine(x - 2, y, x - 2, y + height);
            var_29c6.drawLine(x + width + 1, y, x + width + 1, y + height);
        }

        var_29c6.setColor(3306690);
        var_29c6.drawLine(x, y - 1, x + width, y - 1);
        var_29c6.drawLine(x, y + height, x + width, y + height);
        if (width < 240) {
            var_29c6.drawLine(x - 1, y, x - 1, y + height);
            var_29c6.drawLine(x + width, y, x + width, y + height);
        }
    }

    private static void sub_de13() {
        var_29c6.setClip(0, 0, 240, 297);

        if (var_2f9e == 7) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, 297);
        } else if (var_2f9e == 6) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, 297);
            var_29a6[19].draw(var_29c6, 0, 0, 80, 0, 0, 0);
        } else {
            sub_6274();
        }

        int boxY = 0;
        switch (var_2f9e) {
            case 0:
            case 4:
            case 5:
            case 7:
                if (var_2f9e == 4 || var_2f9e == 5) {
                    boxY = 60;
                } else {
                    boxY = 240;
                }

                if (var_2f9e == 4 || var_2f9e == 5) {
                    sub_dcf9(0, boxY, 240, 240);
                } else {
                    sub_dcf9(0, boxY, 240, 60);
                }

                if (var_2f9e == 4 || var_2f9e == 5) {
                    var_2986.drawText(var_29c6, var_2fb6[0], 120, boxY + 120, 3);
                } else {
                    var_2986.drawText(var_29c6, var_2fb6[0], 120, boxY + 30, 3);
                }

                if (sub_d304(327712)) {
                    if (var_2f9e == 7) {
                        sub_3525(27);
                        return;
                    }

                    if (var_2f9e == 5) {
                        sub_3525(15);
                        return;
                    }

                    sub_3525(8);
                    return;
                }
                break;
            case 6:
            case 1:
            case 2:
            case 3:
                if (var_2f9e == 6) {
                    boxY = 197;
                } else if (var_2fbe[var_2fa6] == 1) {
                    boxY = 197;
                    var_2f96.setAnimation(34);
                } else if (var_2fbe[var_2fa6] == 2) {
                    boxY = 10;
                    var_2f96.setAnimation(32);
                } else if (var_2fbe[var_2fa6] == 3) {
                    boxY = 10;
                    var_2f96.setAnimation(33);
                }

                sub_dcf9(0, boxY, 240, 80);

                if (var_2f9e != 6) {
                    var_2f96.y = boxY + 20;
                }

                if (var_2f9e != 6) {
                    var_2f96.setOrigin(0, 0);
                }

                if (var_2f9e == 6) {
                    var_2986.drawText(var_29c6, var_2fb6[var_2fa6], 120, boxY + 40, 3);
                } else {
                    var_2986.drawText(var_29c6, var_2fb6[var_2fa6], 45, boxY + 4, 20);
                }

                sub_4bd3(sub_adaf(0, 19), sub_adaf(0, 16));

                if (sub_d304(327712)) {
                    if (var_2fa6 < var_2fae) {
                        var_2fa6++;
                    }
                } else if (sub_d304(131072)) {
                    var_2fa6 = var_2fae;
                }

                if (var_2fa6 == var_2fae) {
                    if (var_2f9e == 6) {
                        var_29a6[19] = null;
                        sub_3525(27);
                    } else if (var_2f9e == 1) {
                        if (var_2b4e == 13) {
                            var_2b4e = 0;
                            sub_a2a4();
                            sub_3525(2);
                        } else {
                            sub_3525(8);
                        }
                    } else if (var_2f9e == 3) {
                        if (var_2b4e == 12) {
                            sub_74e0();
                            sub_3525(24);
                        } else {
                            sub_3525(15);
                        }
                    } else {
                        if (var_2fc6 > -1) {
                            sub_bf61(var_2fc6);
                        } else if (MenuPanel.activePanel != null
                                && MenuPanel.activePanel.kind == 33
                                && MenuPanel.activePanel.state == 0) {
                            MenuPanel.activePanel.setAnimation(1);
                        }
                        sub_3525(8);
                    }
                }
                break;
            default:
        }
    }

    static final void sub_e1ff() {
        for (int i = 0; i < var_2fd6.length; i++) {
            int frame = var_29ee % var_2fd6[i].length;
            short y = var_2fd6[i][frame];
            if (y >= 0) {
                var_29c6.drawImage(var_2fde[i], 0, y, 0);
            }
        }
        var_2fd6[3][0] = (short) (var_2fd6[3][0] + 1);
        if (var_2fd6[3][0] > 90) {
            var_2fd6[3][0] = -50;
        }
    }

    static final void sub_e296() {
        var_2fde = new Image[6];

        int[] buf;
        buf = new int[44 * 34];
        sub_e37d(0, 0, 44, 24, 180, 0, 10, buf, 44);
        var_2fde[0] = Image.createRGBImage(buf, 44, 34, true);
        buf = new int[107 * 93];
        sub_e37d(0, 0, 107, 53, 85, 0, 40, buf, 107);
        var_2fde[1] = Image.createRGBImage(buf, 107, 93, true);
        buf = new int[68 * 52];
        sub_e37d(0, 0, 68, 32, 120, 0, 20, buf, 68);
        var_2fde[2] = Image.createRGBImage(buf, 68, 52, true);
        var_2fde[3] = var_2fde[1];
        buf = new int[26 * 26];
        sub_e37d(0, 0, 26, 26, 0, 250, 1, buf, 26);
        var_2fde[4] = Image.createRGBImage(buf, 26, 26, true);
        buf = new int[24 * 72];
        sub_e37d(0, 0, 0, 71, 0, 250, 24, buf, 24);
        var_2fde[5] = Image.createRGBImage(buf, 24, 72, true);
    }

    static final void sub_e37d(int x1, int y1, int x2, int y2, int c1, int c2, int depth, int [] a, int w) {
        int dx = x2 - x1,
        dy = y2 - y1;
        if (dx == 0) {
            // Gradient mode 1 - Y
            int yPos = y1 * w + x1,
            color = c1 << 8,
            cIMax = c2 << 8,
            cI = (cIMax - color) / dy;

            for (int y = 0; y < dy; y++) {
                int x;
                int end = yPos;
                for (x = 0; x < 4; ++x) {
                    a[end] = (color / 5 * (x + 1) & 0xff00) << 16 | 0xfffc4c;
                    ++end;
                }
                int col = (color & 0xff00) << 16 | 0xfffc4c;
                for (; x < depth - 4; ++x) {
                    a[end] = col;
                    ++end;
                }
                for (; x < depth; ++x) {
                    a[end] = (color / 5 * (depth - x) & 0xff00) << 16 | 0xfffc4c;
                    ++end;
                }
                color += cI;
                yPos += w;
            }
        } else {
            // Gradient mode 2 - X
            int xi = dx > 0 ? 1:  -1,
            err = dx > 0? -dx: dx,
            xPos = 0,
            yPos = y1 * w + x1,
            color = c1 << 8,
            cIMax = c2 << 8,
            cI = (cIMax - color) / dx;

            for (; xPos < dx; xPos++) {
                int i = yPos,
                col = color << 16 | 0xdbdab2;
                for (int j = 0; j < depth; j++) {
                    a[i] = col;
                    i += w;
                }
                color += cI;
                yPos += xi;
                err += dy << 1;
                if (err >= 0) {
                    yPos += w;
                    err -= dx << 1;
                }
            }
        }
    }

    static final int sub_e698() {
        if (var_300e == var_2fee) {
            return 255;
        }
        return var_2fe6[var_300e++] & 255;
    }

    static final void sub_e6df(byte[] source, int srcLen) {
        var_2fe6 = source;
        var_2fee = srcLen;
        var_300e = 0;
        var_2ffe = 0;
        var_2ff6 = 4294967295L;
        for (int i = 0; i < 5; i++) {
            var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
        }
    }

    static final int sub_e749(int pi) {
        long bound = (var_2ff6 >> 11) * var_3016[pi];
        if ((var_2ffe < bound)) {
            var_2ff6 = bound;
            var_3016[pi] += (('\u0800' - var_3016[pi]) >> 5);
            if ((var_2ff6 < 16777216L)) {
                var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
                var_2ff6 <<= 8;
            }
            return 0;
        } else {
            var_2ff6 -= bound;
            var_2ffe -= bound;
            var_3016[pi] -= (var_3016[pi] >> 5);
            if ((var_2ff6 < 16777216L)) {
                var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
                var_2ff6 <<= 8;
            }
            return 1;
        }
    }

    static final int sub_e81a(int base, byte matchByte) {
        int dir = 1;

        do {
            int matchBit = matchByte >> 7 & 1;
            matchByte <<= 1;
            int bit = sub_e749(base + (1 + matchBit << 8) + dir);

            dir = dir << 1 | bit;
            if (matchBit != bit) {
                while (dir < 256) {
                    dir = dir << 1 | sub_e749(base + dir);
                }
                break;
            }
        } while (dir < 256);

        return dir;
    }

    static final int sub_e8ae(int base) {
        int decoded = 1;

        while ((decoded = decoded << 1 | sub_e749(base + decoded)) < 256) {
        }

        return decoded;
    }

    static final int sub_e8ee(int base, int numBits) {
        int node = 1;

        for (int remaining = numBits; remaining > 0; --remaining) {
            node = (node << 1) + sub_e749(base + node);
        }

        return node - (1 << numBits);
    }

    static final int sub_e943(int base, int posState) {
        int posSlot;
        if ((sub_e749(base) == 0)) {
            posSlot = sub_e8ee(base + 2 + (posState << 3), 3);
        } else if ((sub_e749(base + 1) == 0)) {
            posSlot = 8 + sub_e8ee(base + 130 + (posState << 3), 3);
        } else {
            posSlot = 16 + sub_e8ee(base + 258, 8);
        }

        return posSlot;
    }

    static final int sub_e9b2(int base, int numBits) {
        int node = 1;
        int result = 0;

        for (int bitIndex = 0; bitIndex < numBits; ++bitIndex) {
            int bit = sub_e749(base + node);
            node = (node << 1) + bit;
            result |= bit << bitIndex;
        }

        return result;
    }

    static final int sub_ea17(int numBits) {
        long range = ac_d.var_2ff6;
        long code = ac_d.var_2ffe;
        int result = 0;

        for (int remaining = numBits; remaining > 0; --remaining) {
            range >>= 1;
            result <<= 1;
            if (code >= range) {
                code -= range;
                result |= 1;
            }

            if (range < 16777216L) {
                range <<= 8;
                code = code << 8 | (long) sub_e698();
            }
        }

        ac_d.var_2ff6 = range;
        ac_d.var_2ffe = code;
        return result;
    }

    static final void sub_eaba(int probsSize, int lc, int lp, int pb, byte[] src, int outSize) {
        int srcLen = src.length;
        int numProbs = 1846 + (768 << lc + lp);
        short[] probs = ac_d.var_3016;
        int state = 0;
        int prevMatch = 0;
        int prevByte = 0;
        int rep0 = 1;
        int rep1 = 1;
        int rep2 = 1;
        int rep3 = 1;
        int pos = 0;
        int posMask = (1 << pb) - 1;
        int litPosMask = (1 << lp) - 1;
        int isMatchBase = 0;

        if (probsSize < numProbs * 2) {
            return;
        }

        for (int i = 0; i < numProbs; ++i) {
            probs[i] = 1024;
        }

        sub_e6df(src, srcLen);

        while (pos < outSize) {
            int posState = pos & posMask;
            if ((sub_e749(isMatchBase + (state << 4) + posState) == 0)) {
                int litBase = 1846 + 768 * (((pos & litPosMask) << lc) + ((prevByte & 255) >> 8 - lc));
                if ((state < 4)) {
                    state = 0;
                } else if (state < 10) {
                    state -= 3;
                } else {
                    state -= 6;
                }

                if (prevMatch != 0) {
                    prevByte = sub_e81a(litBase, var_3006[pos - rep0]);
                    prevByte &= 255;
                    prevMatch = 0;
                } else {
                    prevByte = sub_e8ae(litBase);
                    prevByte &= 255;
                }
                // 写出还原后的字节至输出缓冲
                var_3006[pos++] = (byte) prevByte;
            } else {
                prevMatch = 1;
                int length;
                if ((sub_e749(192 + state) == 1)) {
                    if ((sub_e749(204 + state) == 0)) {
                        if ((sub_e749(240 + (state << 4) + posState) == 0)) {
                            state = state < 7 ? 9 : 11;
                            prevByte = var_3006[pos - rep0];
                            prevByte &= 255;
                            var_3006[pos++] = (byte) prevByte;
                            continue;
                        }
                    } else {
                        int dist;
                        if ((sub_e749(216 + state) == 0)) {
                            dist = rep1;
                        } else {
                            if ((sub_e749(228 + state) == 0)) {
                                dist = rep2;
                            } else {
                                dist = rep3;
                                rep3 = rep2;
                            }

                            rep2 = rep1;
                        }

                        rep1 = rep0;
                        rep0 = dist;
                    }

                    length = sub_e943(1332, posState);
                    state = state < 7 ? 8 : 11;
                } else {
                    rep3 = rep2;
                    rep2 = rep1;
                    rep1 = rep0;
                    state = state < 7 ? 7 : 10;
                    length = sub_e943(818, posState);
                    int posSlot;
                    if (((posSlot = sub_e8ee(432 + ((length < 4 ? length : 3) << 6), 6)) >= 4)) {
                        int numDirectBits = (posSlot >> 1) - 1;
                        rep0 = (2 | posSlot & 1) << numDirectBits;
                        if ((posSlot < 14)) {
                            rep0 += sub_e9b2(rep0 + 688 + -posSlot - 1, numDirectBits);
                        } else {
                            rep0 += (sub_ea17(numDirectBits - 4) << 4);
                            rep0 += sub_e9b2(802, 4);
                        }
                    } else {
                        rep0 = posSlot;
                    }
                    ++rep0;
                }
                // 输出匹配长度字节
                length += 2;
                do {
                    prevByte = var_3006[pos - rep0] & 255;
                    var_3006[pos++] = (byte) prevByte;
                } while (--length > 0 && pos < outSize);
            }
        }
    }

    public static final void sub_f140(byte[] data) throws Exception {
        byte[] props = new byte[13];
        byte[] data1 = new byte[data.length - 13];
        System.arraycopy(data, 0, props, 0, 13);
        System.arraycopy(data, 13, data1, 0, data1.length);
        int[] header = new int[5];

        for (int i = 0; i < 5; i++) {
            header[i] = props[i] & 255;
        }

        int len = 0;

        for (int i = 0; i < 4; ++i) {
            len += (props[i + 5] & 255) << (i << 3);
        }

        int value = header[0];

        int pb = 0;
        while (value >= 45) {
            ++pb;
            value -= 45;
        }

        int lp = 0;
        while (value >= 9) {
            ++lp;
            value -= 9;
        }

        int lc = value;
        int numProbs = 1846 + (768 << lc + lp);

        var_3006 = new byte[len];
        var_3016 = new short[numProbs];

        sub_eaba(numProbs * 2, lc, lp, pb, data1, len);

        var_3016 = null;
        var_2fe6 = null;

        // 请求系统进行垃圾回收
        System.gc();
    }

    public static final InputStream sub_f2ed(String fileName) {
        try {
            DataInputStream stream = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));
            int size = stream.readInt();
            byte[] rawData = new byte[size];
            stream.readFully(rawData);
            stream.close();
            sub_f140(rawData);
            ByteArrayInputStream buf = new ByteArrayInputStream(var_3006);
            var_3006 = null;
            return buf;
        } catch (Exception e) {
            return null;
        }
    }

    private static void sub_f35f() {
        var_302e = new MenuPanel();
        var_302e.kind = 14;
        var_302e.sprite = sub_ac5c(13);
    }

    public static final void sub_f397() {
        if (var_302e == null) {
            sub_f35f();
        }

        if (var_301e != -1 && var_29a6[13] != null && var_29ee < 30) {
            var_2c06 = 35;
            sub_6274();
            var_302e.x = var_2d1e.x;
            var_302e.y = var_2d1e.y - 66;
            var_302e.setAnimation(var_301e);
            var_2b66 = false;
            var_302e.draw();
            var_2b66 = true;
            if (var_301e == 1 || var_301e == 7) {
                if (sub_d2cf(16388)) {
                    var_3026 = true;
                    sub_3525(8);
                    var_2c06 = 0;
                    return;
                }
            }
        } else {
            var_2c06 = 0;
            var_301e = -1;
            var_3026 = false;
            sub_d3e5();
            sub_3525(8);
        }
    }

}
