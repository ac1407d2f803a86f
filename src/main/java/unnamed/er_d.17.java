package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The main game canvas: rendering and input handling.
 */
public final class er_d extends GameCanvas implements Runnable {

    private static void sub_1f6a3() {
        int bgY = 260 - ((var_3f3c / var_3fac) >> 4);
        if (var_4034 == 3) bgY -= 32;
        if (var_3c8c == 11) bgY -= ((var_3f3c / var_3fac) >> 2);

        sub_c545(0, bgY - 100, 240, 100,
                var_3c8c != 11 ? var_402c[var_4034 * 5 + 2] : var_3d24,
                var_402c[var_4034 * 5 + 1], 12);

        var_3894.setColor(var_402c[var_4034 * 5]);
        var_3894.fillRect(0, bgY, 240, 320 - bgY);

        if (bgY - 100 > 0) {
            var_3894.setColor(var_3c8c != 11 ? var_402c[var_4034 * 5 + 2] : var_3d24);
            var_3894.fillRect(0, 0, 240, bgY - 100);
        }

        if (var_402c[var_4034 * 5 + 4] != -1) {
            int baseX = -((var_3f34 * 240) >> 17);
            for (int i = 0; i < 3; i++) {
                int cloudX = (baseX + i * 5423 + (var_37c4 >> 9)) % 480 - 240;
                sub_5340(var_402c[var_4034 * 5 + 4], cloudX, bgY - 100 - i * 28, 36, 0);
            }
        }

        for (int px = -((var_3f34 * 240) >> 16) % 200; px < 240; px += 200) {
            sub_5340(var_402c[var_4034 * 5 + 3], px, bgY, 36, 0);
        }

        if (var_3c8c == 11) sub_e9ca();

        int mountainY = 310 - ((var_3f3c / var_3fac) >> 4) - ((var_3f3c / var_3fac) >> 5);
        if (var_4034 == 3) mountainY -= 32;
        if (var_3c8c == 11) mountainY -= ((var_3f3c / var_3fac) >> 2);

        for (int px = -((var_3f34 * 240) >> 15) % 200; px < 240; px += 200) {
            sub_5340(var_402c[var_4034 * 5 + 3] + 1, px, mountainY, 36, 0);
        }

        if (var_4034 == 3 && mountainY < 320) {
            for (int px = -((var_3f34 * 240) >> 15) % 200; px < 240; px += 200) {
                for (int j = 0; j < 51; j++) {
                    if (mountainY + j >= 320) break;
                    int waveScale = (51 - j << 16) / (j + 1);
                    int waveX = var_4074[j + waveScale + (var_37c4 >> 2) & 511] >> 8;
                    int alpha = 51 - j + waveX;
                    if (alpha < 0) alpha = 0;
                    else if (alpha > 50) alpha = 50;
                    int angle = var_4074[j + (waveScale >> 4) + (var_37c4 >> 2) & 511] / (51 - j + 1) >> 8;
                    sub_52c7(222, px + angle, mountainY + j, 20, 200, 1, 0, alpha);
                }
            }
        }
    }

    private static int sub_1fa15(int i) {
        switch (i) {
            case 3:
            case 7:
            case 8:
                return 0xFFFFFF;
            case 2:
                return 0x4A3835;
            case 21:
                return 0xFF410E;
            case 4:
                return 0xFFFFFF;
            case 5:
                return 0x000000;
            case 6:
                return 0x911F00;
            case 30:
                return 0xFF410E;
            case 20:
                return 0xFFFFFF;
            case 22:
                return 0x911F00;
            case 23:
                return 0x911F00;
            case 24:
                return 0x71615C;
            default:
                return 0x4A3835;
        }
    }

    private static int sub_1fb32(int i) {
        switch (i) {
            case 1:
                return 1024;
            case 2:
                return 0;
            default:
                return 0;
        }
    }

    private static int sub_1fb89(int i) {
        if (i == 13) return 0x210019;
        if (i == 14) return (sub_503d(0) << 16) | sub_5014(0);
        if (i == 15) return (sub_503d(0) << 16) | sub_5014(0);
        if (i == 16) return ((sub_503d(137) - 24) << 16) | (sub_5014(137) - 24);
        if (i == 1) return ((var_3d84 - var_3d74) << 16) | (var_3d8c - var_3d7c);
        if (i >= 2 && i < 12) return 0x150015;
        return 0;
    }

    private static void sub_1fc4b(int i, int cx, int cy) {
        if (i == 13) {
            if (!var_3cf4) return;
            // blinks while var_3c4c is below 2000
            boolean lit = true;
            if (var_3c4c < 2000) {
                lit = (var_37c4 >> 8 & 1) == 0;
            }
            int frame = sub_f376(var_3dec, var_3df4, lit);
            sub_5340(frame, cx + 2, cy + 2, 20, 0);
            return;
        }
        if (i == 16) {
            if (sub_204c5(var_3dec, var_3df4))
                sub_5340(137 + (var_37c4 >> 7) % 3, cx + 2, cy + 2, 20, 0);
            else
                sub_5340(140, cx + 2, cy + 2, 20, 0);
        }
        if (i == 1) {
            int base = 3 * var_3d5c;
            int first = var_3d64[base] + 1;
            int count = var_3d64[base + 1];
            int step = var_37c4 >> 7;
            int bob = 0;
            if (var_3d5c == 17) bob = var_4074[(var_37c4 << 1) & 511] * 48 >> 15;
            int blend = (var_37c4 << 16) >> 7;
            int x = (sub_aa0a(0) >> 1) + (cx - var_3d74);
            sub_b1cc(0, var_3d44[first + step % count], var_3d44[first + (step + 1) % count], blend & 65535, x, bob + cy - var_3d7c + (sub_aa41(0) >> 1), 3, 0);
            return;
        }
        if (i >= 2 && i < 12) {
            sub_5340(sub_15605(i - 2), cx, cy, 20, 0);
        }
    }

    /** One saved record: a name and two values. */
    static final class er_d$2 {
        public String var_84;
        public int var_8c;
        public int var_94;
    }

    private static void sub_1fddb() {
        var_403c = new er_d$2[120];
        for (int i = 0; i < 120; i++) {
            var_403c[i] = new er_d$2();
        }

        byte[] accession = sub_65aa("accession");
        if (accession == null) {
            sub_1fed4();
            return;
        }
        try {
            var_38cc = new ByteArrayInputStream(accession);
            var_38d4 = new DataInputStream(var_38cc);
            for (int i = 0; i < 120; i++) {
                var_403c[i] = new er_d$2();
                var_403c[i].var_84 = var_38d4.readUTF();
                var_403c[i].var_94 = var_38d4.readInt();
                var_403c[i].var_8c = var_38d4.readInt();
            }
            var_38cc = null;
            var_38d4 = null;
        } catch (Exception e) {
        }
    }

    private static void sub_1fed4() {
        for (int i = 0; i < 120; i++) {
            var_403c[i].var_84 = sub_2032e(i);
            var_403c[i].var_94 = sub_20304(i);
            var_403c[i].var_8c = sub_203e5(i);
        }
    }

    private static void sub_1ff37() {
        try {
            var_38bc = new ByteArrayOutputStream();
            var_38c4 = new DataOutputStream(var_38bc);
            for (int i = 0; i < 120; i++) {
                var_38c4.writeUTF(var_403c[i].var_84);
                var_38c4.writeInt(var_403c[i].var_94);
                var_38c4.writeInt(var_403c[i].var_8c);
            }
            byte[] data = var_38bc.toByteArray();
            var_38bc = null;
            var_38c4 = null;
            sub_664d("accession", data);
        } catch (Exception e) {
        }
    }

    private static int sub_1ffe1(int newValue, int arrivalOffset) {
        int base = var_405c * 5 + var_4064;
        int result = 0;
        if (var_403c[2 * base].var_8c < newValue) result = 1;
        int arrivalRank = 0;
        if (var_403c[2 * base + 1].var_8c < -arrivalOffset) arrivalRank = 1;
        if (arrivalRank != 0) result += 2;
        return result;
    }

    private static void sub_20070(int newValue, int newArrival, String playerName, int playerId) {
        int base = var_405c * 5 + var_4064;
        if (var_403c[2 * base].var_8c < newValue) {
            var_403c[2 * base].var_84 = playerName;
            var_403c[2 * base].var_8c = newValue;
            var_403c[2 * base].var_94 = playerId;
        }
        if (var_403c[2 * base + 1].var_8c < -newArrival) {
            var_403c[2 * base + 1].var_84 = playerName;
            var_403c[2 * base + 1].var_8c = -newArrival;
            var_403c[2 * base + 1].var_94 = playerId;
        }
        sub_1ff37();
    }

    private static String sub_2011b(int page, int slot) {
        int combined = page * 5 + slot;
        String label = var_3864[134];
        int idx0 = 2 * combined;
        String name0 = var_403c[idx0].var_84;
        int rank0 = var_403c[idx0].var_8c;
        int diff0 = var_403c[idx0].var_94;
        int idx1 = idx0 + 1;
        String name1 = var_403c[idx1].var_84;
        int rank1 = -var_403c[idx1].var_8c;
        int diff1 = var_403c[idx1].var_94;
        label = sub_6cb7(sub_6cb7(label, Integer.toString(rank0), 1), name0, 2);
        if (rank1 != 0) {
            label = sub_6cb7(sub_6cb7(sub_6cb7(
                            sub_6cb7(label, sub_ec72(rank1, false), 3),
                            name1, 4), var_3864[128], 5),
                    "\u0019" + (2 + diff1) + ':', 7);
            if (diff1 < 2) label = sub_6cb7(label, "30:", 9);
            else label = sub_6cb7(label, "3:", 9);
        } else {
            label = sub_6cb7(sub_6cb7(sub_6cb7(
                            sub_6cb7(label, "", 3), "", 4), "", 5), "", 7);
            label = sub_6cb7(label, "", 9);
        }
        if (diff0 < 2) label = sub_6cb7(label, "30:", 8);
        else label = sub_6cb7(label, "3:", 8);
        label = sub_6cb7(label, "\u0019" + (2 + diff0) + ':', 6);
        return label;
    }

    private static int sub_20304(int i) {
        return var_3e94[(i / 2 / 5) * 28 + 12];
    }

    private static String sub_2032e(int i) {
        int group = i / 5;
        if (group <= 3) return var_3864[74];
        if (group <= 5) return var_3864[75];
        if (group <= 9) return var_3864[76];
        if (group <= 11) return var_3864[77];
        if (group <= 15) return var_3864[78];
        if (group <= 17) return var_3864[79];
        if (group <= 21) return var_3864[80];
        return var_3864[81];
    }

    private static int sub_203e5(int i) {
        int even = 0;
        if ((i & 1) == 0) even = 1;
        int half = i / 2;
        if (even != 0)
            return var_3e94[(half / 5) * 28 + 13 + (half % 5) * 3 + 2];
        else
            return -var_3e94[(half / 5) * 28 + 13 + (half % 5) * 3 + 1];
    }

    private static void sub_20456(int slot, int bit) {
        byte before = var_3824[7 + slot];
        byte updated = (byte) (before | 1 << bit);
        var_3824[7 + slot] = updated;
        sub_6258();
        int beforeCount = sub_c106(before);
        int afterCount = sub_c106(updated);
        var_3e84 = false;
        if (beforeCount != afterCount) {
            var_3e84 = true;
            var_3ca4 = sub_205b1(sub_2055f());
        }
    }

    private static boolean sub_204c5(int slot, int bit) {
        return (var_3824[7 + slot] & 1 << bit) != 0;
    }

    private static boolean sub_20503(int group) {
        for (int bit = 0; bit < var_3e94[group * 28 + 2]; bit++) {
            if (!sub_204c5(group, bit)) return false;
        }
        return true;
    }

    private static int sub_2055f() {
        int total = 0;
        for (int slot = 0; slot < 12; slot++) {
            total += sub_c106(var_3824[7 + slot]);
        }
        return total;
    }

    private static int sub_205b1(int count) {
        for (int slot = 0; slot < 12; slot++) {
            if (var_3e94[slot * 28 + 8] == count) return slot;
        }
        return -1;
    }

    private static boolean sub_2060c(int groupIndex) {
        int count = sub_2055f();
        if (count >= var_3e94[groupIndex * 28 + 8]) return true;
        return false;
    }

    private static void sub_2064d() {
        var_3b6c = 0;
        var_3e7c = 0;
        var_3d54 = false;
        var_4074 = sub_bf7b(10, true);
        var_3c44 = -1;
        var_3cb4 = null;
        var_3cbc = null;
        var_3cac = null;
        var_3eac = null;
        sub_dd36();
        sub_eb4d();
        sub_dfa3();
    }

    private static void sub_2069a() {
        sub_6c22(3);
        sub_5066(3);
        sub_5436(1);
        sub_5587(2);
        sub_eb6c();
        sub_a955(1, 1500);
        sub_5066(8);
        sub_1e7c0(var_405c, var_3c9c);
        sub_1f644();
        sub_1f181(var_405c);
        sub_1d53b();
        sub_1d5e1();
        sub_169f9();
        sub_16026();
        sub_15d0a();
        var_3f8c = -1;
        var_3f84 = -1;
        sub_15e02();
        sub_1dc2a(var_3ebc[var_3b6c].var_167 - 3840, var_3ebc[var_3b6c].var_16f - 5120);
        if (var_3e64 > 1) var_3834[522] = 0;
        else var_3834[522] = 2;
        if (var_3d14) {
            var_3834[558] = 2;
            var_3834[522] = 0;
            var_3834[546] = 2;
        } else {
            var_3834[558] = 0;
            var_3834[546] = 0;
        }
        sub_f4d7();
        var_4084 = var_404c = var_4044 = 0;
        sub_dfe8();
        sub_1eb22();
        sub_e8e1();
        var_407c = false;
        var_3e8c = true;
        sub_1048c(var_3c9c, var_406c);
        if (var_3c9c == 0 && var_406c <= 1) sub_fc07();
    }

    private static void sub_207c9() {
        sub_6bcc(3);
        sub_50fe(3);
        sub_5587(1);
        sub_ec4d();
        sub_5436(2);
        sub_50fe(8);
        sub_1f67c();
        sub_1eaf3();
        sub_11bff();
        sub_1f1de();
        sub_eb22();
        var_3b34[1] = null;
    }

    private static void sub_20811() {
        sub_f54a();
        sub_16e69();
        sub_1d5ba();
        var_407c = true;
        var_3e44 = !var_3d14;
    }

    private static void sub_20841(int keyCode) {
        if (sub_6f9a(keyCode, 131092)) {
            sub_74df();
        }
    }

    private static void sub_20878(int keys) {
        if (var_3c8c == 11) {
            if (sub_6f9a(keys, 196616)) {
                sub_590c();
                sub_20811();
                return;
            }
            if (var_3d0c >= 6) {
                boolean left = sub_6f9a(keys, 131072);
                boolean right = sub_6f9a(keys, 131074);
                if (left) sub_a461(4);
                if (right) sub_a461(2);
            }
        }
        boolean expired = false;
        if (var_3c44 != -1 && var_37cc >= var_3c44) expired = true;
        if (var_3c44 != -1 && var_37cc >= var_3c44 && !sub_1013c(keys)) return;
        if (sub_105be(keys) && !expired) sub_20841(keys);
    }

    public static int var_37c4;
    public static int var_37cc;
    public static byte[] var_3824;
    public static short[] var_3834;
    public static String[] var_3864 = new String[203];
    public static Graphics var_3894;
    public static ByteArrayOutputStream var_38bc;
    public static DataOutputStream var_38c4;
    public static ByteArrayInputStream var_38cc;
    public static DataInputStream var_38d4;
    public static short[][] var_3b34;
    public static int var_3b6c;
    public static int var_3c44;
    public static int var_3c4c;
    public static int var_3c8c;
    public static int var_3c9c;
    public static int var_3ca4;
    public static int[] var_3cac;
    public static int[] var_3cb4;
    public static int[] var_3cbc;
    public static boolean var_3cf4;
    public static int var_3d0c;
    public static boolean var_3d14;
    public static int var_3d24;
    public static short[] var_3d44;
    public static boolean var_3d54;
    public static int var_3d5c;
    public static short[] var_3d64;
    public static int var_3d74;
    public static int var_3d7c;
    public static int var_3d84;
    public static int var_3d8c;
    public static int var_3dec;
    public static int var_3df4;
    public static boolean var_3e44;
    public static int var_3e64;
    public static int var_3e7c;
    public static boolean var_3e84;
    public static boolean var_3e8c;
    public static int[] var_3e94;
    public static er_d$5[] var_3eac;
    public static er_d$4[] var_3ebc;
    public static int var_3f34;
    public static int var_3f3c;
    public static int var_3f84;
    public static int var_3f8c;
    public static int var_3fac;
    public static int[] var_402c;
    public static int var_4034;
    public static er_d$2[] var_403c;
    public static int var_4044;
    public static int var_404c;
    public static int var_405c;
    public static int var_4064;
    public static int var_406c;
    public static short[] var_4074;
    public static boolean var_407c;
    public static int var_4084;
}
