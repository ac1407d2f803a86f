package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

final class ac_d extends Canvas implements Runnable {
    static ac_c var_2986;
    public static ac_c[] var_29a6;
    private static Image var_29ae;
    private static Image var_29b6;
    private static Graphics var_29c6;
    public static int var_29de;
    public static int var_29ee;
    private static boolean var_2b16;
    static final int[] var_2b3e = {0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};
    public static int var_2b4e;
    public static int var_2b56;
    public static int[] var_2b6e = new int[5];
    private static final int[] var_2b76 = {200, 300, 500};
    private static final int[] var_2b7e = {50, 100, 150};
    private static final int[] var_2b86 = {150, 200, 300};
    private static final int[] var_2b8e = {100, 150, 200};
    private static final int[] var_2b96 = {50, 100, 150};
    static final int[] var_2b9e = {0, 0, 2, 0, 0, 0, 0, 4, 1, 0, 0, 0, 0, 0, 0};
    private static ac_b[] var_2ba6 = new ac_b[2];
    public static int var_2bae = 0;
    private static int var_2bb6 = 0;
    public static int var_2bbe;
    // Menu entries per menu screen
    private static int[][] var_2bc6 = {{1, 3, 45, 23, 5, 6, 7, 8}, {11, 12, 23, 6, 0, 8}, {10},
            {1, 2, 3, 45, 23, 5, 6, 7, 8}, {47, 48, 49}};
    // Saved menu states (see sub_6e76 / sub_6ebb)
    private static int[] var_2bce = new int[8];
    private static int[] var_2bd6 = new int[8];
    private static int[] var_2bde = new int[8];
    private static int var_2be6 = -1;
    static int var_2bee;
    static int var_2bf6;
    static boolean var_2bfe;
    public static int var_2c06;
    public static int var_2c0e;
    public static byte var_2c1e = 60;
    public static byte var_2c26 = 60;
    public static byte var_2c2e = 60;
    public static byte var_2c36 = 60;
    public static int var_2c66;
    public static int var_2c6e;
    private static Image var_2cc6;
    // Save data buffer
    static byte[] var_2eae = new byte[512];
    public static int var_2eb6;
    public static int var_2ebe;
    // First stage index of each world
    public static final int[] var_2f4e = {0, 4, 8, 13};
    public static int var_2f56;
    private static int var_2f5e;
    public static boolean var_2f6e = true;
    private static int var_2f76;

    public static final void sub_6347() {
        for (int k = 0; k < 5; k++) {
            var_2b6e[k] = 0;
        }
    }

    // Stage result screen: shows the score lines one after another and stores the result
    private static void sub_638b() {
        if (var_29ee == 1) {
            sub_a2a4();
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 72), 120, 35, 17);
        var_2986.var_926 = 0;
        for (int row = 0; row < 5; row++) {
            if (var_29ee > 10 * row) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 51 + row), 30, 100 + 20 * row, 6);
            }
        }
        int total = var_2b76[var_2bae];
        int count = var_2b6e[0];
        if (var_29ee > 0) {
            var_2986.sub_2c7a(var_29c6, "" + count, 210, 100, 10);
            total += count * var_2b7e[var_2bae];
        }
        if (var_29ee > 10) {
            int value = var_2b6e[1];
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 120, 10);
        }
        if (var_29ee > 20) {
            int value = var_2c66 - var_2c6e;
            if (value < 0) {
                value += 4;
            }
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 140, 10);
            total += value * var_2b7e[var_2bae];
        }
        if (var_29ee > 30) {
            int value = var_2b6e[3];
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 160, 10);
        }
        if (var_29ee > 40) {
            int seconds = var_2b6e[2] / 1000;
            int timeBonus = 0;
            if (seconds < 180) {
                timeBonus = var_2b86[var_2bae];
            } else if (seconds < 300) {
                timeBonus = var_2b8e[var_2bae];
            } else if (seconds < 600) {
                timeBonus = var_2b96[var_2bae];
            }
            String text = seconds / 60 + "'";
            int rest = seconds % 60;
            if (rest < 0) {
                rest = -rest;
            }
            if (rest < 10) {
                text = text + "0";
            }
            var_2986.sub_2c7a(var_29c6, text + rest + "\"", 211, 180, 10);
            total += timeBonus;
        }
        int line = 5;
        if (var_2b4e == 2 || var_2b4e == 8 || var_2b4e == 11 || var_2b4e == 12) {
            if (var_29ee > 50) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 73), 30, 200, 6);
                var_2986.sub_2c7a(var_29c6, "1", 210, 200, 10);
                total += var_2b76[var_2bae];
            }
            line++;
        }
        if (var_2b3e[var_2b4e] == 3) {
            if (var_29ee > 10 * line) {
                var_2986.sub_2c7a(var_29c6, "BONUS", 30, 100 + 20 * line, 6);
                var_2986.sub_2c7a(var_29c6, "" + var_2b6e[4], 210, 100 + 20 * line, 10);
            }
            line++;
        }
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 56), 30, 100 + 20 * (line + 1), 6);
        var_2986.sub_2c7a(var_29c6, "" + total, 210, 100 + 20 * (line + 1), 10);
        sub_4bd3(sub_adaf(0, 74), sub_adaf(0, 16));
        if (sub_d304(458784)) {
            // Keep the best score of this stage
            if (total > sub_ae9f(var_2eae, 46 + var_2bae * 26 + var_2b4e * 2)) {
                sub_adf5(var_2eae, 46 + var_2bae * 26 + var_2b4e * 2, (short) total);
            }
            var_2b4e++;
            if (var_2b4e < 13) {
                var_2c2e = var_2c1e;
                var_2c36 = var_2c26;
                var_2c6e = var_2c66;
                sub_add1(var_2eae, 8, var_2bae);
                sub_add1(var_2eae, 10, var_2eb6);
                if (sub_ae81(var_2eae, 14) < var_2b4e) {
                    sub_add1(var_2eae, 14, var_2b4e);
                }
                sub_adf5(var_2eae, 40, (short) var_2c1e);
                sub_adf5(var_2eae, 42, (short) var_2c26);
                sub_adf5(var_2eae, 44, (short) var_2c66);
                sub_adf5(var_2eae, 32, (short) 0);
                sub_cde0(true);
            }
            if (sub_d304(327712)) {
                if (var_2b4e < 13) {
                    sub_3525(9);
                    return;
                }
                var_2b4e = 0;
                var_2bbe = 0;
                sub_3525(24);
                return;
            }
            if (sub_d304(131072)) {
                sub_3525(2);
            }
        }
    }

    // Progress bar with percentage
    static final void sub_68cb(int i, int i1) {
        var_29c6.setClip(60, 245, 120, 22);
        var_29c6.setColor(4737096);
        var_29c6.fillRect(60, 245, 120, 2);
        if (i > 0) {
            var_29c6.setColor(16711680);
            var_29c6.fillRect(60, 245, i * 120 / i1, 2);
        }
        var_2986.sub_2c7a(var_29c6, "" + i * 100 / i1 + "%", 120, 255, 17);
    }

    // Stage intro screen
    private static void sub_696a() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        if (var_29ee <= 51) {
            var_29a6[18].sub_1b61(var_29c6, 39, var_29ee % var_29a6[18].sub_1535(39), 120, 230, 0, 0, 0);
            sub_68cb(var_29ee, 51);
        } else {
            if (var_29ee % 10 < 5) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 9), 120, 245, 17);
            }
            var_29a6[18].sub_1b61(var_29c6, 40, 0, 120, 230, 0, 0, 0);
        }
        if (var_29ee > 1) {
            var_29c6.setClip(0, 0, 240, 297);
            int world = 0;
            for (int k = 0; k < var_2f4e.length - 1; k++) {
                if (var_2b4e >= var_2f4e[k] && var_2b4e < var_2f4e[k + 1]) {
                    world = k;
                    break;
                }
            }
            var_29c6.setClip(0, 0, 240, 297);
            if (var_29a6[33 + world] == null) {
                try {
                    sub_af1c("/AC_Res/2");
                    var_29a6[33 + world] = sub_ac23(33 + world);
                    sub_b060();
                } catch (Exception e) {}
            }
            var_29a6[33 + world].sub_1c74(var_29c6, 0, 120, 74, 0, 0, 0);
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 63 + world), 120, 32, 17);
            var_2986.sub_2fc1(var_29c6, sub_adaf(2 + var_2b4e, 0), 40, 165, 6);
            return;
        }
    }

    private static void sub_6b2c() {
        sub_696a();
        if (sub_a099(var_29ee) && sub_d304(65568)) {
            sub_adf5(var_2eae, 15, (short) 0);
            var_2c1e = var_2c2e;
            var_2c26 = var_2c36;
            var_2c66 = var_2c6e;
            ac_b.var_17cf[1] = var_2c1e;
            sub_39f1();
            sub_77a7();
            var_2c0e = 148;
            var_2c06 = 0;
            var_2ebe = 0;
            if (sub_db76(1, 1, var_2b46[var_2b4e * 4], var_2b46[var_2b4e * 4 + 1])) {
                sub_3525(21);
            } else {
                sub_3525(8);
            }
            sub_6c27(var_2b4e);
            if (var_2b4e == 12) {
                ac_b.var_1a97 = 3;
                ac_b.var_1a8f = 3;
            } else {
                ac_b.var_1a97 = ac_b.var_1a7f[var_2bae];
                ac_b.var_1a8f = ac_b.var_1a77[var_2bae];
            }
            ac_b.var_1a97 = ac_b.var_1a7f[var_2bae];
            ac_b.var_1a8f = ac_b.var_1a77[var_2bae];
        }
        System.gc();
    }

    // Grants the items of all stages before the given one
    private static void sub_6c27(int i) {
        ac_b.var_1ab7 = 0;
        if (i > 0) {
            ac_b.sub_21f73(1);
        }
        ac_b.var_1a87 = 0;
        ac_b.var_1a9f = 0;
        while (i-- > 0) {
            ac_b.sub_1fd14(var_2b9e[i]);
        }
        if (var_2b4e > 2) {
            ac_b.sub_1fd14(16);
        }
        if (var_2b4e > 8) {
            ac_b.sub_1fd14(32);
        }
    }

    private static void sub_6cad() {
        try {
            for (int k = 0; k < 2; k++) {
                var_2ba6[k] = new ac_b();
                var_2ba6[k].var_168f = var_29a6[18];
                if (k == 1) {
                    var_2ba6[k].sub_1b95(41);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Menu screen
    private static void sub_6d32() {
        if (sub_d14d()) {
            ac_b.var_17a7 = !ac_b.var_17a7;
        }
        var_29c6.setClip(0, 0, 240, 297);
        if (var_2bb6 != 0 && var_2bb6 != 3) {
            var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        } else {
            if (var_29ae == null) {
                sub_505b(1);
            }
            var_29c6.drawImage(var_29ae, 0, 0, 0);
            var_29c6.drawImage(var_29b6, 120, 3, 17);
        }
        var_2986.var_926 = 0;
        sub_b4d8(var_2bb6, 120, 115);
        var_2986.var_926 = 0;
        if (var_2b16) {
            sub_4cbf();
        } else {
            int last = var_2b56 - 1 < var_2f4e[var_2f56 + 1] ? var_2b56 : var_2f4e[var_2f56 + 1];
            sub_b9c3(var_2bb6 == 2 ? last - var_2f4e[var_2f56] : var_2bc6[var_2bb6].length);
        }
        sub_6efc(var_2bb6);
    }

    // Pushes the current menu state
    public static final void sub_6e76() {
        var_2be6++;
        var_2bce[var_2be6] = var_29de;
        var_2bd6[var_2be6] = var_2bb6;
        var_2bde[var_2be6] = var_2bbe;
        var_2bbe = 0;
    }

    // Pops the last pushed menu state
    public static final void sub_6ebb() {
        var_29de = var_2bce[var_2be6];
        var_2bb6 = var_2bd6[var_2be6];
        var_2bbe = var_2bde[var_2be6];
        var_2be6--;
    }

    // Menu key handling
    private static void sub_6efc(int i) {
        if (var_2b16) {
            if (sub_d304(131072)) {
                var_2b16 = false;
                var_29ee = 0;
                return;
            }
            if (sub_d304(262144)) {
                var_2b16 = false;
                if (var_2bc6[i][var_2bbe] == 8) {
                    var_29de = 11;
                    return;
                }
                if (var_2bc6[i][var_2bbe] == 12) {
                    sub_a410(false);
                    return;
                }
                if (var_2bc6[i][var_2bbe] == 0) {
                    sub_a2a4();
                    sub_3525(2);
                    return;
                }
            }
        } else if (sub_d304(131072)) {
            if (i == 2) {
                sub_6ebb();
                return;
            }
            if (i == 4) {
                sub_3525(2);
                return;
            }
            if (i == 1) {
                sub_3525(8);
                if (var_2b3e[var_2b4e] == 3) {
                    sub_da3d(5, -1);
                    return;
                }
            }
        } else if (sub_d304(327712)) {
            if (i == 2) {
                var_29b6 = null;
                var_29ae = null;
                System.gc();
                var_2b4e = var_2bbe + var_2f4e[var_2f56];
                sub_adf5(var_2eae, 15, (short) 0);
                sub_6ebb();
                sub_3525(9);
                return;
            }
            if (i == 4) {
                var_29b6 = null;
                var_29ae = null;
                var_2bae = var_2bbe;
                sub_add1(var_2eae, 15, (byte) var_2bae);
                sub_adf5(var_2eae, 15, (short) 0);
                sub_3525(20);
                var_2f5e = 297;
                return;
            }
            switch (var_2bc6[i][var_2bbe]) {
                case 0:
                    var_2b16 = true;
                    return;
                case 1:
                    {
                        if (sub_ae81(var_2eae, 14) > 0) {
                            sub_3525(30);
                            return;
                        }
                        var_2b4e = 0;
                        sub_add1(var_2eae, 14, var_2b4e);
                        sub_cde0(true);
                        var_2c2e = 60;
                        var_2c36 = 60;
                        var_2c6e = 0;
                        var_2bb6 = 4;
                        return;
                    }
                case 2:
                    var_29b6 = null;
                    var_29ae = null;
                    var_2b4e = sub_ae81(var_2eae, 14);
                    var_2c2e = (byte) sub_ae9f(var_2eae, 40);
                    if (var_2c2e == 0) {
                        var_2c2e = 60;
                    }
                    var_2c36 = (byte) sub_ae9f(var_2eae, 42);
                    if (var_2c36 == 0) {
                        var_2c36 = 60;
                    }
                    var_2c6e = sub_ae9f(var_2eae, 44);
                    var_2bae = sub_ae81(var_2eae, 8);
                    var_2eb6 = sub_ae81(var_2eae, 10);
                    sub_3525(9);
                    return;
                case 3:
                    sub_6e76();
                    var_2bbe = 0;
                    if (ac_b.var_17a7) {
                        var_2b56 = 13;
                    } else {
                        var_2b56 = sub_ae81(var_2eae, 14) + 1;
                    }
                    sub_3525(19);
                    return;
                case 5:
                    sub_3525(4);
                    var_2bbe = 0;
                    return;
                case 6:
                    var_2bbe = 0;
                    sub_3525(5);
                    return;
                case 7:
                    sub_3525(6);
                    return;
                case 8:
                    var_2b16 = true;
                    return;
                case 11:
                    sub_3525(8);
                    if (var_2b3e[var_2b4e] == 3) {
                        sub_da3d(5, -1);
                        return;
                    }
                    break;
                case 12:
                    var_2b16 = true;
                    return;
                case 23:
                    // Toggles the music
                    var_2f6e = !var_2f6e;
                    var_29ee = 0;
                    if (!var_2f6e) {
                        sub_db0f();
                        var_2f76 = -1;
                        return;
                    }
                    if (var_2f6e) {
                        if (i == 1) {
                            sub_daef(8);
                            return;
                        }
                        sub_daef(0);
                        return;
                    }
                    break;
                case 45:
                    if (ac_a.var_12f4) {
                        sub_cec4(16);
                        sub_add1(var_2eae, 10, (byte) var_2eb6);
                        sub_cde0(true);
                        sub_3525(7);
                        int i1 = 0;
                        ac_a.sub_2a0f(sub_adaf(0, 25) + "...", 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void sub_734c() throws Exception {
        var_29a6 = new ac_c[36];
        sub_9f49();
        sub_d97b();
        ac_a.sub_20b3(Menu.var_280);
        String appProperty = ((MIDlet) Menu.var_280).getAppProperty("GL-Censored");
        if (appProperty != null) {
            ac_b.var_18c7 = appProperty.trim().toLowerCase().compareTo("true") == 0;
        }
        sub_3525(1);
    }

    public static final void sub_73d7() {
        if (var_29ee < 60) {
            sub_7537(var_29c6);
            return;
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 42), 120, 148, 3);
        sub_4bd3("", sub_adaf(0, 16));
        if (sub_d304(327712)) {
            var_2cc6 = null;
            if (sub_db76(6, 0, 43, 44)) {
                sub_3525(21);
                return;
            }
            if (ac_a.var_12f4) {
                sub_3525(27);
                return;
            }
            sub_3525(2);
        }
    }

    private static void sub_7496() {
        sub_7537(var_29c6);
        if (var_29ee >= 60) {
            sub_a2a4();
            var_2b4e = 0;
            var_2bbe = 0;
            sub_3525(25);
            sub_7673();
        }
    }

    // Draws the next frame into an off-screen image used by the wave effect
    private static void sub_74e0() {
        if (var_2cc6 == null) {
            var_2cc6 = Image.createImage(240, 297);
        }
        ac_b.var_18b7 = var_29c6 = var_2cc6.getGraphics();
        sub_6274();
        var_2bee = 0;
        var_2bf6 = 0;
        var_2bfe = true;
    }

    // Wave effect: each line of the off-screen image is shifted sideways by a sine offset
    private static void sub_7537(Graphics graphics) {
        if (var_2bfe) {
            var_2bf6 += 10;
        } else {
            var_2bf6 -= 10;
        }
        if (var_2bfe && var_2bee < 256) {
            var_2bee += 8;
        } else if (!var_2bfe && var_2bee > 0) {
            var_2bee -= 8;
        }
        Image image = var_2cc6;
        for (int y = 0; y < 297; y++) {
            int offset = sub_a98f(y * 8 + var_2bf6) * var_2bee * 30 >> 16;
            graphics.setClip(0, y, 240, 1);
            graphics.drawImage(image, offset, 0, 20);
            if (offset > 0) {
                graphics.setClip(0, y, offset, 1);
                graphics.drawImage(image, offset - 240, 0, 20);
            } else {
                graphics.setClip(offset + 240, y, -offset, 1);
                graphics.drawImage(image, offset + 240, 0, 20);
            }
        }
    }
}
