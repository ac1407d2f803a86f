package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class ac_d extends Canvas implements Runnable {
    static ac_c var_2986;
    public static ac_c[] var_29a6;
    private static Random var_29be;
    private static Graphics var_29c6;
    public static int var_29ee;
    public static boolean var_2a9e;
    static final int[] var_2b3e = {0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};
    public static int var_2b4e;
    public static int var_2b56;
    private static ac_b[] var_2ba6 = new ac_b[2];
    private static int var_2bb6 = 0;
    public static int var_2bbe;
    private static int[][] var_2bc6 = {{1, 3, 45, 23, 5, 6, 7, 8}, {11, 12, 23, 6, 0, 8}, {10},
            {1, 2, 3, 45, 23, 5, 6, 7, 8}, {47, 48, 49}};
    public static int var_2c06;
    private static int[][] var_2cbe;
    public static ac_b var_2d1e;
    private static int var_2db6;
    private static int var_2dbe;
    private static byte[] var_2dee;
    static int[] var_2e1e;
    private static String[][] var_2e26 = new String[15][];
    private static String var_2e2e;
    private static InputStream var_2e36;
    private static int var_2e3e;
    private static short var_2e46;
    private static int[] var_2e4e;
    private static short var_2e56;
    private static short[] var_2e5e;
    private static int var_2e66;
    private static byte[] var_2e6e;
    public static byte[][][] var_2e76;
    public static short[] var_2e7e;
    public static short[] var_2e86;
    public static int[][] var_2e8e;
    public static boolean var_2e96;
    public static final int[] var_2f4e = {0, 4, 8, 13};
    public static int var_2f56;
    public static boolean var_2f6e = true;

    public static final int sub_a7db(int x, int y) {
        if ((x < 0) || (x >= var_2db6) || (y >= var_2dbe)) {
            return 20;
        }
        if (var_2b3e[var_2b4e] == 3) {
            if (y < 0) {
                return 0;
            }
        } else if (y < 0) {
            return 20;
        }
        if (var_2b3e[var_2b4e] == 3) {
            // this map type repeats an 11 x 14 block of cells
            x %= 11;
            y %= 14;
            return var_2dee[var_2cbe[x][y]];
        }
        return var_2dee[x + (y * var_2db6)];
    }

    public static final void sub_a87f(int x, int y, int value) {
        if ((x < 0) || (y < 0) || (x >= var_2db6) || (y >= var_2dbe)) {
            return;
        }
        var_2dee[x + (y * var_2db6)] = (byte) value;
    }

    private static void sub_a8d8() throws Exception {
        sub_af1c("/AC_Res/18");
        sub_b0aa(0);
        var_2e1e = new int[256];
        for (int i = 0; i < var_2e1e.length; i++) {
            var_2e1e[i] = sub_b3eb();
        }
        sub_b060();
    }

    // sine from a table of 256 entries covering 360 degrees
    public static final int sub_a940(int angle) {
        for (; angle < 0; angle += 360) {
        }
        return var_2e1e[(angle % 360) * 256 / 360];
    }

    public static final int sub_a98f(int angle) {
        return sub_a940(90 - angle);
    }

    public static final int sub_a9b1(int min, int max) {
        if (min != max) {
            int random;
            if ((random = var_29be.nextInt()) < 0) {
                random *= -1;
            }
            return min + random % (max - min);
        }
        return max;
    }

    // approximate length of the vector (x, y)
    public static final int sub_aa02(int x, int y) {
        int min;

        if ((x == 0) && (y == 0)) {
            return 0;
        }

        if (x < 0) {
            x = -x;
        }

        if (y < 0) {
            y = -y;
        }

        min = (x > y ? y : x);

        return (x + y) -
                (min >> 1) -
                (min >> 2) +
                (min >> 3);
    }

    // maps the vector (x, y) to a direction index from 0 to 6
    public static final int sub_aa80(int x, int y) {
        if (x < 0) {
            x = -x;
        }

        if (x == 0) {
            if (y > 0) {
                return 6;
            }
            return 0;
        }

        if (y == 0) {
            return 3;
        }
        int slope = ((y << 8) / x);
        if (slope < 0) {
            slope = -slope;
        }
        if (slope <= 90) {
            return 3;
        }
        if (slope <= 215) {
            if (y > 0) {
                return 4;
            }
            return 2;
        }
        if (slope <= 443) {
            if (y > 0) {
                return 5;
            }
            return 1;
        }
        if (y > 0) {
            return 6;
        }
        return 0;
    }

    // integer base-2 logarithm
    public static final int sub_ab58(int value) {
        int r = 0;
        int pow = 256;
        if (value >= 65536) {
            r += 16;
            pow = 16777216;
        }
        if (value >= pow) {
            r += 8;
            pow <<= 4;
        } else {
            pow >>= 4;
        }
        if (value >= pow) {
            r += 4;
            pow <<= 2;
        } else {
            pow >>= 2;
        }
        if (value >= pow) {
            r += 2;
            pow <<= 1;
        } else {
            pow >>= 1;
        }
        if (value >= pow) {
            r++;
        }
        return r;
    }

    private static ac_c sub_ac23(int index) throws Exception {
        ac_c f = new ac_c();

        f.sub_9ea(sub_b1ff(index), 0);

        return f;
    }

    public static final ac_c sub_ac5c(int index) {
        return var_29a6[index];
    }

    private static void sub_ac7c(int index) throws Exception {
        sub_af1c("/AC_Res/16");
        byte[] data = sub_b1ff(index);
        sub_b060();
        sub_acd3(index, data);
    }

    private static void sub_acb4(int index) {
        sub_ad8e(index);
    }

    static final void sub_acd3(int index, byte[] data) {
        if (data == null) {
            return;
        }
        try {
            InputStream is = new ByteArrayInputStream(data);
            DataInputStream input = new DataInputStream(is);
            input.skip(6L);
            short count = input.readShort();
            var_2e26[index] = new String[count];
            for (int j = 0; j < count; j++) {
                var_2e26[index][j] = input.readUTF();
            }
            input.close();
            is.close();
        } catch (Exception e) {
        }
    }

    static final void sub_ad8e(int index) {
        var_2e26[index] = null;
    }

    static final String sub_adaf(int table, int index) {
        return var_2e26[table][index];
    }

    static final int sub_add1(byte[] data, int offset, int value) {
        data[offset++] = (byte) value;
        return offset;
    }

    static final int sub_adf5(byte[] data, int offset, short value) {
        data[offset++] = (byte) (value & 0xff);
        data[offset++] = (byte) ((value >>> 8) & 0xff);
        return offset;
    }

    static final int sub_ae2c(byte[] data, int offset, int value) {
        data[offset++] = (byte) (value & 0xff);
        data[offset++] = (byte) ((value >>> 8) & 0xff);
        data[offset++] = (byte) ((value >>> 16) & 0xff);
        data[offset++] = (byte) (value >>> 24 & 0xff);
        return offset;
    }

    static final byte sub_ae81(byte[] src, int offset) {
        return src[offset];
    }

    static final short sub_ae9f(byte[] src, int offset) {
        return (short) ((src[offset++] & 0xff) | ((src[offset] & 0xff) << 8));
    }

    static final int sub_aed0(byte[] src, int offset) {
        return (src[offset++] & 0xff) | ((src[offset++] & 0xff) << 8) |
                ((src[offset++] & 0xff) << 16) | ((src[offset] & 0xff) << 24);
    }

    static final void sub_af1c(String path) throws Exception {
        if (var_2e2e != null && path.compareTo(var_2e2e) == 0) {
            return;
        }
        if (var_2e36 != null) {
            sub_b060();
        }

        var_2e2e = path;
        var_2e36 = sub_f2ed(var_2e2e);

        var_2e46 = (short) sub_b3b4();
        var_2e56 = (short) sub_b3b4();
        var_2e5e = new short[var_2e56];

        for (int i = 0; i < var_2e56; i++) {
            var_2e5e[i] = (short) sub_b3b4();
        }

        var_2e66 = 0;
        sub_afcb();
    }

    private static void sub_afcb() throws Exception {
        int size;

        if (var_2e66 == (var_2e56 - 1)) {
            size = var_2e46 - var_2e5e[var_2e66];
        } else {
            size = var_2e5e[var_2e66 + 1] - var_2e5e[var_2e66];
        }

        var_2e4e = new int[size + 1];
        for (int i = 0; i < size + 1; i++) {
            var_2e4e[i] = sub_b3eb();
        }
    }

    static final void sub_b060() throws Exception {
        if (var_2e36 != null) {
            var_2e36.close();
            var_2e36 = null;
        }
        var_2e3e = 0;
        System.gc();
    }

    static final int sub_b0aa(int entry) throws Exception {
        int index;
        for (index = var_2e56 - 1; (index >= 0) && (var_2e5e[index] > entry); index--) {
        }

        if (var_2e66 != index) {
            var_2e66 = index;
            sub_b060();
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
                // skip the header of the first file
                sub_b3b4();
                sub_b3b4();
                for (int j = 0; j < var_2e56; j++) {
                    sub_b3b4();
                }
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
            sub_afcb();
        } else if (var_2e36 == null) {
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
        }

        int local = entry - var_2e5e[var_2e66];
        int skip = var_2e4e[local];
        int size = var_2e4e[local + 1] - var_2e4e[local] - 1;

        sub_b24c(skip);

        sub_b36c();

        return size;
    }

    static final byte[] sub_b1ff(int entry) throws Exception {
        int len;

        if ((len = sub_b0aa(entry)) < 0) {
            return null;
        }

        byte[] result;
        sub_b438(result = new byte[len], 0, result.length);

        return result;
    }

    static final void sub_b24c(int position) throws Exception {
        if (var_2e3e == position) {
            return;
        }
        if (var_2e3e > position) {
            sub_b060();
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
        } else {
            position -= var_2e3e;
        }

        sub_b2e8(position);
    }

    static final void sub_b2e8(int count) throws Exception {
        if (count == 0) {
            return;
        }
        if (var_2e6e == null) {
            var_2e6e = new byte[256];
        }
        for (; count > 256; count -= 256) {
            sub_b438(var_2e6e, 0, 256);
        }
        if (count > 0) {
            sub_b438(var_2e6e, 0, count);
        }
    }

    static final int sub_b36c() throws Exception {
        int n;
        if ((n = var_2e36.read()) >= 0) {
            var_2e3e++;
        }
        return n;
    }

    static final int sub_b3b4() throws Exception {
        int ch1 = sub_b36c();
        int ch2 = sub_b36c();
        return (ch1 & 0xff) | ((ch2 & 0xff) << 8);
    }

    static final int sub_b3eb() throws Exception {
        return (sub_b36c() & 0xff) |
                ((sub_b36c() & 0xff) << 8) |
                ((sub_b36c() & 0xff) << 16) |
                ((sub_b36c() & 0xff) << 24);
    }

    static final int sub_b438(byte[] bs, int from, int len) throws Exception {
        int pos = from;
        int left = len;

        while (left > 0) {
            int read = var_2e36.read(bs, pos, left);
            left -= read;
            pos += read;
        }
        var_2e3e += len;
        return len;
    }

    private static String sub_b4b2(int menuType, int item) {
        return sub_adaf(0, var_2bc6[menuType][item]);
    }

    private static void sub_b4d8(int menuType, int x, int y) {
        if (menuType == 2) {
            int count = (var_2b56 - 1 < var_2f4e[var_2f56 + 1] ? var_2b56 : var_2f4e[var_2f56 + 1]);

            for (int row = 0; row < count - var_2f4e[var_2f56]; row++) {
                if (var_2bbe == row) {
                    var_2ba6[0].var_16cf = 120;
                    var_2ba6[0].var_16d7 = y + 17 * row;
                    var_2ba6[0].sub_1b95(29 + row % 3);
                    var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * row, 0, 0, 0);
                    var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * row, 1, 0, 0);
                    var_29c6.setColor(9766421);
                    var_29c6.fillRect(40, y + 17 * row - 9, 160, 18);
                    var_2ba6[0].sub_1deb(0, 0);
                }

                String str = new StringBuffer().append(sub_b4b2(2, 0)).append(" ").append(row + var_2f4e[var_2f56] + 1)
                        .toString();
                var_2986.var_926 = 0;
                var_2986.sub_2c7a(var_29c6, str, 120, y + 17 * row, 3);
            }
        } else {
            int line = 0;

            for (int item = 0; item < var_2bc6[menuType].length; item++) {
                // entry 45 of menus 0 and 3 is listed only when ac_a.var_12f4 is set
                if (menuType != 0 && menuType != 3 || ac_a.var_12f4 || var_2bc6[menuType][item] != 45) {
                    if (menuType != 0 && menuType != 3 && var_2bbe == item) {
                        var_2ba6[0].var_16cf = 120;
                        var_2ba6[0].var_16d7 = y + 17 * line;
                        var_2ba6[0].sub_1b95(29 + line % 3);
                        var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * item, 0, 0, 0);
                        var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * item, 1, 0, 0);
                        var_29c6.setColor(9766421);
                        var_29c6.fillRect(40, y + 17 * item - 9, 160, 18);
                        var_2ba6[0].sub_1deb(0, 0);
                    }

                    String menuText = sub_b4b2(menuType, item);
                    if (menuType != 0 && menuType != 3 || !ac_a.var_12f4 || var_2bc6[menuType][item] != 45) {
                        if (menuType != 0 && menuType != 3) {
                            var_2986.var_926 = 0;
                        } else {
                            var_2986.var_926 = var_2bbe == item ? 2 : 0;
                        }
                    } else {
                        var_2986.var_926 = var_2bbe == item ? 2 : 1;
                        if (sub_ce8f(16) && var_29ee % 10 < 5) {
                            var_29a6[18].sub_1c74(var_29c6, 100, 200, 17 * line + y - ac_c.var_98e / 2, 0, 0, 0);
                        }
                    }

                    if (var_2bc6[menuType][item] == 23) {
                        var_2986.sub_2c7a(var_29c6,
                                new StringBuffer().append(menuText).append(": ")
                                .append(var_2f6e ? sub_adaf(0, 21) : sub_adaf(0, 22)).toString(),
                                x, 17 * line + y, 3);
                    } else {
                        var_2986.sub_2c7a(var_29c6, menuText, x, 17 * line + y, 3);
                    }
                    line++;
                }
            }
        }
        sub_4bd3(
                ((menuType == 1) || (menuType == 2) || (menuType == 4))
                ? sub_adaf(0, 17)
                : "",
                ((menuType == 2) || (menuType == 4))
                ? sub_adaf(0, 16)
                : sub_adaf(0, 14));
    }

    private static void sub_b9c3(int size) {
        if (size <= 0) {
            return;
        }

        if (sub_d304(16388)) {
            var_2bbe = (var_2bbe + (size - 1)) % size;
            if (((var_2bb6 == 0) || (var_2bb6 == 3))
                    && !ac_a.var_12f4 && (var_2bc6[var_2bb6][var_2bbe] == 45)) {
                var_2bbe = (var_2bbe + (size - 1)) % size;
            }

            return;
        }

        if (sub_d304(33024)) {
            var_2bbe = (var_2bbe + 1) % size;
            if (!(((var_2bb6 == 0) || (var_2bb6 == 3)) && !ac_a.var_12f4
                    && (var_2bc6[var_2bb6][var_2bbe] == 45))) {
                return;
            }

            var_2bbe = (var_2bbe + 1) % size;
        }
    }

    public static final void sub_baab(byte[] clds) {
        int offset = 0;
        short frames = (short) clds[offset++];
        var_2e76 = new byte[frames][][];
        var_2e7e = new short[frames];
        var_2e8e = new int[frames][];

        for (int frame = 0; frame < frames; frame++) {
            var_2e7e[frame] = (short) ((clds[offset] & 0xff) + ((clds[offset + 1] & 0xff) << 8));
            offset += 2;
            byte totalParts = clds[offset++];
            offset += 2;
            var_2e76[frame] = new byte[totalParts][];
            var_2e8e[frame] = new int[totalParts];

            for (int part = 0; part < totalParts; part++) {
                int partStart = offset;

                byte type = clds[offset++];
                offset++;

                switch (type) {
                    case 2:
                        offset += 2;
                        break;
                    case 3:
                        offset += 2;
                        break;
                    default:
                        break;
                }

                short parts = (short) ((clds[offset] & 0xff) + ((clds[offset + 1] & 0xff) << 8));
                offset += 2;

                int bodyStart = offset;

                for (int q = 0; q < parts; q++) {
                    offset += 2;
                    byte totalCommands = clds[offset++];
                    for (int j = 0; j < totalCommands; j++) {
                        byte frameType;
                        if ((frameType = clds[offset++]) >= 100) {
                            offset += sub_cc96(frameType);
                        } else {
                            switch (frameType) {
                                case 11:
                                case 12:
                                case 21:
                                case 31:
                                case 41:
                                    offset += 2;
                                    offset += 2;
                                    break;
                                case 22:
                                case 32:
                                case 42:
                                    offset++;
                                    break;
                                case 23:
                                case 24:
                                case 43:
                                case 44:
                                    offset += 4;
                                    break;
                                case 34:
                                case 35:
                                case 36:
                                    offset += (((frameType - 34) % 3 + 1) << 1) + 2;
                                    break;
                                case 37:
                                case 38:
                                case 39:
                                    offset += ((frameType - 34) % 3 + 1) << 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                int frSize = offset - partStart;

                // the copy gets two more bytes holding the offset of its body
                var_2e76[frame][part] = new byte[frSize + 2];
                var_2e8e[frame][part] = (bodyStart - partStart);

                System.arraycopy(clds, partStart, var_2e76[frame][part], 0, frSize);

                var_2e76[frame][part][frSize] = (byte) (var_2e8e[frame][part] & 0xff);
                var_2e76[frame][part][frSize + 1] = (byte) ((var_2e8e[frame][part] >> 8) & 0xff);
            }
        }

        var_2e86 = new short[frames];
        sub_be7a();
    }

    public static final void sub_be7a() {
        var_2e96 = false;
        for (int v = 0; v < var_2e86.length; v++) {
            var_2e86[v] = -1;
        }

        for (int frame = 0; frame < var_2e7e.length; frame++) {
            byte[][] dataF = var_2e76[frame];
            for (int part = 0; part < dataF.length; part++) {
                byte[] dataD = dataF[part];
                var_2e8e[frame][part] = (dataD[dataD.length - 2] & 0xff) + (dataD[dataD.length - 1] << 8 & 0xff);
            }
        }
    }

    public static final void sub_bf30() {
        var_2e76 = (byte[][][]) null;
        var_2e7e = null;
        var_2e86 = null;
        var_2e8e = (int[][]) null;
    }

    public static final void sub_bf61(int index) {
        var_2a9e = true;
        var_2e86[index] = 0;
        var_2c06 = 35;

        sub_d3e5();
    }

    public static final void sub_bf8e(int index) {
        var_2a9e = false;
        var_2e86[index] = -2;
        var_2c06 = 0;
        sub_9b6f();

        if (var_2d1e.var_164f == 15) {
            var_2d1e.var_16af = var_2d1e.var_170f ? -2560 : 2560;
        }
    }

    public static final int sub_c002(int id) {
        for (int index = 0; index < var_2e7e.length; index++) {
            if (var_2e7e[index] == id) {
                return index;
            }
        }
        return -1;
    }

}
