package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ac_d extends Canvas implements Runnable {

    static ac_c var_2986;
    public static ac_c[] var_29a6;
    private static Graphics var_29c6;
    public static int var_29ee;
    static final int[] var_2b3e = new int[]{0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};
    public static int var_2b4e;
    static int var_2bee, var_2bf6;
    static boolean var_2bfe;
    public static int[] var_2b6e = new int[5];
    public static int var_2a0e, var_2a16, var_2c0e, var_2c06;
    public static ac_b var_2c16;
    public static byte var_2c1e = '<', var_2c26 = '<';
    public static int var_2c3e;
    public static String var_2c46;
    public static int var_2c4e;
    public static ac_b var_2c56;
    public static ac_b var_2c5e;
    public static int var_2c66;
    private static Image var_2cc6;
    public static ac_b var_2d1e;

    public static final void sub_7673() {
        ac_b.var_18b7 = var_29c6 = var_2cc6.getGraphics();
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 42), 120, 148, 3);
        var_2bee = 256;
        var_2bf6 = 320;
        var_2bfe = false;
    }

    private static void sub_76e4(int tick) {
        if (var_2c06 != var_2c0e) {
            int diff;
            if ((diff = var_2c06 - var_2c0e) > -20 && diff < 20) {
                var_2c0e = var_2c06;
            } else {
                var_2c0e += diff > 0 ? 20 : -20;
            }
        }
        var_29c6.setClip(0, 0, 240, 297);
        if (var_2c0e > 0) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, var_2c0e + 1);
            var_29c6.fillRect(0, 297 - var_2c0e, 240, var_2c0e);
        }
    }

    private static void sub_77a7() {
        var_2c16 = null;
        var_2c16 = new ac_b();
        var_2c16.var_168f = var_29a6[18];
        if (var_2c1e == 60) {
            var_2c16.sub_1b95(12);
        } else if (var_2c1e == 80) {
            var_2c16.sub_1b95(13);
        } else {
            var_2c16.sub_1b95(14);
        }
        var_2c16.var_16cf = 0;
        var_2c16.var_16d7 = 0;
        var_2c3e = 0;
        ac_b.var_199f = -1;
        ac_b.var_19a7 = false;
        sub_7b86();
        sub_7f04();
    }

    private static void sub_7844() {
        if (var_2c46 != null && var_2c4e != 0) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 257, 240, 40);
            var_2986.sub_2fc1(var_29c6, var_2c46, 120, 259, 17);
            if (var_2c4e > 0) {
                var_2c4e--;
            }
            if (var_2c4e == 0) {
                var_2c46 = null;
            }
        }
    }

    private static void sub_78c1() {
        var_29c6.setClip(0, 0, 240, 40);
        var_29c6.setColor(5100522);
        if (var_2c1e == 0) {
            var_2c1e = '<';
        }
        if (var_2c16.var_164f == 27 || var_2c16.var_164f == 28) {
            if (var_2c16.var_1657 == 1 && var_2c16.var_165f == 0) {
                sub_daef(10);
            }
            if (var_2c16.sub_1d74()) {
                var_2c1e += 20;
                if (var_2c1e > 100) {
                    var_2c1e = 100;
                } else {
                    var_2c26 += 20;
                }
                ac_b.var_17cf[1] = var_2c1e;
                if (var_2c16.var_164f == 27) {
                    var_2c16.sub_1b95(13);
                } else {
                    var_2c16.sub_1b95(14);
                }
            }
        }
        if (ac_b.var_17cf[1] > var_2c1e) {
            ac_b.var_17cf[1] = var_2c1e;
        }
        var_29c6.setClip(35, 10, ac_b.var_17cf[1] * var_2c26 / var_2c1e, 5);
        for (int i = 0; i < 5; i++) {
            var_29c6.fillRect(35 + i * 21, 10, 18, 5);
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_2c16.sub_1deb(0, 0);
        var_2c16.sub_1eaf();
        if (sub_d5c5()) {
            sub_8a31();
        }
        if (var_2b3e[var_2b4e] == 3) {
            var_29a6[28].sub_1b61(var_29c6, 8, var_29ee % var_29a6[28].sub_1535(8), 190, 20, 0, 0, 0);
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append(var_2b6e[4]).append("/AC_Res/30").toString(), 202, 10, 20);
        }
        sub_7ab5();
        sub_7844();
        var_29a6[18].sub_1c74(var_29c6, 95, 20, 297, 0, 0, 0);
    }

    private static void sub_7ab5() {
        var_29c6.setClip(0, 0, 240, 297);
        int bits = 0;
        int temp = ac_b.var_1a87;
        // position of the highest set bit, counted from one
        while (temp > 0) {
            temp /= 2;
            bits++;
        }
        var_29a6[18].sub_1c74(var_29c6, bits, 15, 40, 0, 0, 0);
        if (ac_b.var_1a87 == 4) {
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append("").append(ac_b.var_1a97).toString(), 40, 40, 17);
        }
        if (ac_b.var_1a87 == 1) {
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append("").append(ac_b.var_1a8f).toString(), 39, 40, 17);
        }
    }

    private static void sub_7b86() {
        var_2c56 = new ac_b();
        var_2c56.var_171f = 38;
        var_2c56.var_168f = sub_ac5c(18);
    }

    private static void sub_7bbe() {
        var_2c56.var_16cf = 120 + var_2a0e - 0;
        var_2c56.var_16d7 = 148 + var_2a16 - 0;
        var_2c56.sub_5c7c();
        if (var_2c56.var_164f == 2) {
            if (var_2c56.sub_1d74()) {
                var_2c56.sub_1b95(1);
            }
        } else if (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 11) {
            var_29a6[18].sub_1c74(var_29c6, 0, 120, 178, 0, 0, 0);
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 84), 120, 228, 17);
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 33), 120, 203, 17);
            if ((ac_b.var_1a9f & 1) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 1, 150, 148, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 35), 150, 118, 20);
            }
            if ((ac_b.var_1a9f & 2) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 2, 90, 148, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 36), 90, 118, 24);
            }
            if ((ac_b.var_1a9f & 4) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 3, 120, 118, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 34), 120, 83, 17);
            }

            if (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7) {
                if (sub_d304(16388) && (ac_b.var_1a9f & 4) != 0) {
                    var_2c56.sub_1b95(4);
                } else if (sub_d304(4112) && (ac_b.var_1a9f & 2) != 0) {
                    var_2c56.sub_1b95(5);
                } else if (sub_d304(33024)) {
                    var_2c56.sub_1b95(6);
                } else if (sub_d304(8256) && (ac_b.var_1a9f & 1) != 0) {
                    var_2c56.sub_1b95(7);
                }
            }
            if (var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7 && sub_d304(65568)) {
                if (var_2c56.var_164f == 4) {
                    var_2d1e.sub_1fd37(4);
                } else if (var_2c56.var_164f == 5) {
                    var_2d1e.sub_1fd37(2);
                } else if (var_2c56.var_164f == 6) {
                    var_2d1e.sub_1fd37(0);
                } else if (var_2c56.var_164f == 7) {
                    var_2d1e.sub_1fd37(1);
                }
                var_2c56.sub_1b95(var_2c56.var_164f + 4);
            }
            if (var_2c56.var_164f >= 8 && var_2c56.var_164f <= 11 && var_2c56.sub_1d74() || (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7) && sub_d304(1)) {
                var_2c56.sub_1b95(3);
                return;
            }
        } else if (var_2c56.var_164f == 3 && var_2c56.sub_1d74()) {
            var_2d1e.var_16bf = 0;
            var_2d1e.var_16af = 0;
            sub_3525(8);
        }
    }

    private static void sub_7f04() {
        var_2c5e = new ac_b();
        var_2c5e.var_168f = sub_ac5c(18);
    }

    private static void sub_7f34() {
        var_2c5e.var_16cf = 120 + var_2a0e;
        var_2c5e.var_16d7 = 148 + var_2a16;
        var_2c5e.sub_5c7c();
        switch (var_2c5e.var_164f) {
            case 21:
                if (var_2c5e.sub_1d74()) {
                    var_2c5e.sub_1b95(23 + var_2c66);
                    var_2c66++;
                    return;
                }
                break;
            case 22:
                if (var_2c5e.sub_1d74()) {
                    sub_3525(8);
                }
                break;
            case 23:
            case 24:
            case 25:
            case 26:
                if (var_2c5e.sub_1d74()) {
                    var_2c5e.sub_1b95(22);
                    if (var_2c66 == 4) {
                        if (sub_ce8f(8)) {
                            sub_cec4(8);
                            if (sub_db76(0, 0, 59, -1)) {
                                sub_3525(21);
                            }
                        }
                        if (var_2c1e == 60) {
                            var_2c16.sub_1b95(27);
                        } else if (var_2c1e == 80) {
                            var_2c16.sub_1b95(28);
                        }
                        var_2c66 = 0;
                        return;
                    }
                    if (sub_ce8f(4)) {
                        sub_cec4(4);
                        if (sub_db76(0, 0, 58, -1)) {
                            sub_3525(21);
                            return;
                        }
                    }
                }
                break;
        }
    }

}
