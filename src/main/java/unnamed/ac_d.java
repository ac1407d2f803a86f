package unnamed;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

final class ac_d extends Canvas implements Runnable {
    static ac_c var_2986;
    private static ac_c var_298e;
    private static ac_c var_2996;
    private static ac_c var_299e;
    public static ac_c[] var_29a6;
    private static Image var_29ae;
    private static Image var_29b6;
    private static Random var_29be;
    private static Graphics var_29c6;
    public static long var_29ce;
    public static boolean var_29d6;
    public static int var_29de;
    public static int var_29e6;
    public static int var_29ee;
    public static long var_29f6;
    public static long var_29fe;
    public static boolean var_2a06;
    public static int var_2a0e;
    public static int var_2a16;
    public static int var_2a1e;
    public static int var_2a26;
    public static int var_2a2e;
    public static int var_2a36;
    public static int var_2a3e;
    public static int var_2a46;
    public static int var_2a4e;
    public static int var_2a56;
    public static int var_2a5e;
    public static int var_2a66;
    public static int var_2a6e;
    public static int var_2a76;
    public static int var_2a7e;
    public static int var_2a86;
    public static int var_2a8e;
    public static int var_2a96;
    public static boolean var_2a9e;
    public static int[] var_2aa6 = new int[4];
    public static int var_2aae = 1;
    public static int var_2ab6 = 2;
    public static int var_2abe = 4;
    public static boolean var_2ac6 = false;
    public static ac_b var_2ace;
    public static int var_2ad6;
    public static int var_2ade = 77;
    public static int var_2ae6 = 287;
    public static ac_b var_2aee;
    static int[] var_2af6 = new int[500];
    static int var_2afe = -1;
    static int var_2b06;
    static boolean var_2b0e;
    private static boolean var_2b16;
    private static Image var_2b1e;
    private static ac_c var_2b26;
    private static ac_b var_2b2e;
    private static int var_2b36 = 0;
    static final int[] var_2b3e = {0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};
    static final int[] var_2b46 = {0, 3, 4, 5, 6, 8, 9, 14, -1, -1, -1, -1, 15, 20, -1, -1, 21, 22, 23, 26, 27, 28, 29, 32, -1, -1, 35, 37, -1, -1, -1, -1, 38, 43, -1, -1, 44, 46, 47, 47, 48, 48, 49, 52, -1, -1, -1, -1, -1, -1, -1, -1};
    public static int var_2b4e;
    public static int var_2b56;
    public static int var_2b5e;
    public static boolean var_2b66;
    public static int[] var_2b6e = new int[5];
    private static final int[] var_2b76 = {100 * 2, 100 * 3, 100 * 5};
    private static final int[] var_2b7e = {50, 50 * 2, 50 * 3};
    private static final int[] var_2b86 = {75 * 2, 50 * 4, 50 * 6};
    private static final int[] var_2b8e = {50 * 2, 50 * 3, 50 * 4};
    private static final int[] var_2b96 = {50, 50 * 2, 50 * 3};
    static final int[] var_2b9e = {0, 0, 2, 0, 0, 0, 0, 4, 1, 0, 0, 0, 0, 0, 0};
    private static ac_b[] var_2ba6 = new ac_b[2];
    public static int var_2bae = 0;
    private static int var_2bb6 = 0;
    public static int var_2bbe;
    private static int[][] var_2bc6 = {{1, 3, 45, 23, 5, 6, 7, 8}, {11, 12, 23, 6, 0, 8}, {10}, {1, 2, 3, 45, 23, 5, 6, 7, 8}, {47, 48, 49}};
    private static int[] var_2bce = new int[8];
    private static int[] var_2bd6 = new int[8];
    private static int[] var_2bde = new int[8];
    private static int var_2be6 = -1;
    static int var_2bee;
    static int var_2bf6;
    static boolean var_2bfe;
    public static int var_2c06;
    public static int var_2c0e;
    public static ac_b var_2c16;
    public static byte var_2c1e = 60;
    public static byte var_2c26 = 60;
    public static byte var_2c2e = 60;
    public static byte var_2c36 = 60;
    public static int var_2c3e;
    public static String var_2c46;
    public static int var_2c4e;
    public static ac_b var_2c56;
    public static ac_b var_2c5e;
    public static int var_2c66;
    public static int var_2c6e;
    public static ac_b var_2c76;
    static int var_2c7e;
    static int var_2c86 = 280;
    private static Image var_2c8e;
    static byte[] var_2c96 = {0, 4, 0, 4, 0, 4, 3, 7, 1, 5, 1, 5, 1, 5, 3, 7, 2, 6, 2, 6, 2, 6, 3, 7, 2, 6};
    static byte[] var_2c9e = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
    static int[][] var_2ca6;
    private static Image var_2cae;
    private static Graphics var_2cb6;
    private static int[][] var_2cbe;
    private static Image var_2cc6;
    private static boolean var_2cce;
    private static int var_2cd6;
    private static int var_2cde;
    private static int var_2ce6;
    private static int var_2cee;
    public static int var_2cf6 = -1;
    public static int var_2cfe = -1;
    public static int var_2d06 = -1;
    public static int var_2d0e = -1;
    public static int var_2d16;
    public static ac_b var_2d1e;
    public static ac_b var_2d26;
    public static ac_b var_2d2e;
    public static ac_b var_2d36;
    public static int var_2d3e = 300;
    public static ac_b[] var_2d46 = new ac_b[var_2d3e];
    public static int var_2d4e;
    public static ac_b[] var_2d56 = new ac_b[var_2d3e];
    public static int var_2d5e;
    public static int[] var_2d66 = new int[var_2d3e];
    public static int var_2d6e = 0;
    public static int var_2d76 = 10;
    public static ac_b[] var_2d7e = new ac_b[var_2d76];
    public static int var_2d86;
    public static byte[] var_2d8e = new byte[var_2d3e * 14];
    public static byte[] var_2d96 = new byte[var_2d3e];
    private static byte[] var_2d9e;
    private static String[] var_2da6 = {"/AC_Res/3", "/AC_Res/4", "/AC_Res/5", "/AC_Res/6", "/AC_Res/7", "/AC_Res/8", "/AC_Res/9", "/AC_Res/10", "/AC_Res/11", "/AC_Res/12", "/AC_Res/13", "/AC_Res/14", "/AC_Res/15"};
    private static int[] var_2dae = new int[36];
    private static int var_2db6;
    private static int var_2dbe;
    private static int var_2dc6;
    private static int var_2dce;
    private static byte[] var_2dd6;
    private static byte[] var_2dde;
    private static byte[] var_2de6;
    private static byte[] var_2dee;
    private static byte[] var_2df6;
    private static byte[] var_2dfe;
    private static int var_2e06;
    private static int var_2e0e;
    private static final String[] var_2e16 = {"/AC_Res/3", "/AC_Res/3", "/AC_Res/3", "/AC_Res/6", "/AC_Res/7", "/AC_Res/7", "/AC_Res/7", "/AC_Res/10", "/AC_Res/11", "/AC_Res/11", "/AC_Res/11", "/AC_Res/14", "/AC_Res/11"};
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
    public static boolean var_2e9e;
    static final int[] var_2ea6 = {6, 2, 2, 0, 2};
    static byte[] var_2eae = new byte[512];
    public static int var_2eb6;
    public static int var_2ebe;
    static int var_2ec6;
    static int var_2ece;
    static int var_2ed6;
    static int var_2ede;
    static int var_2ee6;
    static int var_2eee;
    static int var_2ef6;
    static int var_2efe;
    static int var_2f06;
    static int var_2f0e = 0;
    static final int[] var_2f16 = {2, 1, 1, 32};
    static int[] var_2f1e = new int[30];
    static int[] var_2f26 = new int[30];
    static byte[] var_2f2e = new byte[30];
    static byte[] var_2f36 = new byte[30];
    static boolean var_2f3e = false;
    static int var_2f46 = 20;
    public static final int[] var_2f4e = {0, 4, 8, 13};
    public static int var_2f56;
    private static int var_2f5e;
    private static Player var_2f66;
    public static boolean var_2f6e = true;
    private static int var_2f76;
    private static int var_2f7e = -1;
    private static int var_2f86;
    private static InputStream[] var_2f8e = new InputStream[16];
    private static ac_b var_2f96;
    public static int var_2f9e;
    public static int var_2fa6;
    public static int var_2fae;
    public static String[] var_2fb6 = new String[15];
    public static int[] var_2fbe = new int[15];
    public static int var_2fc6;
    private static int[] var_2fce = new int[2400];
    private static short[][] var_2fd6 = {
            {184, 185, -1, 187, 188, 189, -1, 191, -1, 191, 190, 189, -1, 187, 186, -1},
            {202, 199, 196, 193, 190, 187, 184, 181, 178, 181, 184, 187, 190, 193, 196, 199, 202, 205, 208, 205},
            {250, 249, 248, 247, 246, 245, 244, 243, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251},
            {210, 214, 218, 222, 226, 230, 226, 222, 222, 214, 210, 206, 202, 198, 194, 190, 186, 182, 178, 182, 186, 190, 194, 198, 202, 206}
    };
    static Image[] var_2fde;
    static byte[] var_2fe6;
    static int var_2fee;
    static long var_2ff6;
    static long var_2ffe;
    static byte[] var_3006;
    static int var_300e;
    private static short[] var_3016;
    public static int var_301e;
    public static boolean var_3026;
    private static ac_b var_302e;

    static {
        byte[][] pairs = {{44, 107, 68, 107, 26}, {34, 93, 52, 93, 26}};
        var_301e = -1;
    }

    ac_d() {
        var_2a06 = false;
        var_29be = new Random(System.currentTimeMillis());
        var_29de = 0;
        var_29e6 = -1;
        var_29ee = 0;
    }

    protected final void hideNotify() {
        if (var_2f76 >= 0 && var_2f66 != null && var_2f66.getState() == 400) {
            var_2f7e = var_2f76;
            sub_db0f();
        }
        var_2a06 = true;
    }

    protected final void showNotify() {
        var_2a06 = false;

        if (var_29de != 1 && var_29de != 9 && var_29de != 15 && var_29de != 26) {
            var_29ee = 0;
        }

        if (var_29de == 8 || var_29de == 17) {
            var_2bbe = 0;
            sub_3525(14);
        }

        if (var_29de == 14 && !var_2b16) {
            var_2bbe = 0;
        }
        if (var_2f7e >= 0 && var_29de != 14 && var_29de != 17) {
            var_2f86 = 3;
        }
        sub_d3e5();
    }

    public final void paint(Graphics g) {
        // A long gap between frames is treated as a hide/show cycle
        if (var_29ce != 0L && var_29de != 1 && System.currentTimeMillis() - var_29ce >= 2000L) {
            hideNotify();
            showNotify();
        }
        var_29ce = System.currentTimeMillis();
        try {
            var_29c6 = g;
            ac_b.var_18b7 = g;
            var_29ee++;
            switch (var_29de) {
                case 0:
                    sub_734c();
                    break;
                case 1:
                    sub_4d3a();
                    break;
                case 2:
                    sub_6d32();
                    break;
                case 4:
                    sub_53bc();
                    break;
                case 5:
                    sub_5681();
                    break;
                case 6:
                case 20:
                    sub_d7bd();
                    break;
                case 7:
                    sub_5822();
                    break;
                case 8:
                    sub_61ae();
                    break;
                case 9:
                    sub_6b2c();
                    break;
                case 12:
                case 13:
                    sub_52e1();
                    break;
                case 14:
                    sub_591a();
                    break;
                case 15:
                    sub_638b();
                    break;
                case 16:
                    sub_6274();
                    sub_7bbe();
                    break;
                case 17:
                    sub_6274();
                    sub_7f34();
                    break;
                case 18:
                    sub_50ea();
                    break;
                case 19:
                    sub_d60d();
                    break;
                case 21:
                    sub_de13();
                    break;
                case 23:
                    sub_518a();
                    break;
                case 24:
                    sub_7496();
                    break;
                case 25:
                    sub_73d7();
                    break;
                case 26:
                    sub_4f59();
                    break;
                case 27:
                    sub_5776();
                    break;
                case 28:
                    sub_f397();
                    break;
                case 30:
                    sub_5229();
                    break;
                default:
                    break;
            }
            var_29c6 = null;
            sub_d1b4();
        } catch (Exception exception) {
        }
        var_29d6 = true;
    }

    public static final void sub_3493() {
        if (var_2b4e < 3) {
            sub_daef(1);
        } else if (var_2b4e > 3 && var_2b4e < 7) {
            sub_daef(2);
        } else if (var_2b4e > 7 && var_2b4e < 11) {
            sub_daef(3);
        } else if (var_2b4e == 3 || var_2b4e == 7 || var_2b4e == 11) {
            sub_da3d(5, -1);
        }
    }

    public static final void sub_3525(int screen) {
        if (screen == 9) {
            sub_db0f();
        } else if (screen == 12 || screen == 13) {
            sub_db0f();
            sub_daef(7);
        } else if (screen == 15) {
            sub_db0f();
            sub_daef(6);
        } else if ((screen == 8 || screen == 21) && var_29de == 9) {
            sub_3493();
        } else if (screen == 8 && var_29e6 == 17) {
            screen = 17;
        }
        if (screen == 6 || screen == 20) {
            var_2f5e = 297;
        }
        if (screen == 6) {
            // Put the MIDlet version in place of the "X.X.X" marker
            String text = sub_adaf(0, 27);
            String version = ((MIDlet) Menu.var_280).getAppProperty("MIDlet-Version");
            int i = text.indexOf("X.X.X");
            if (i != -1) {
                var_2e26[0][27] = new StringBuffer()
                        .append(text.substring(0, i))
                        .append(" ")
                        .append(version)
                        .append(text.substring(i + 5))
                        .toString();
            }
        }
        if (screen == 2) {
            if (sub_ae81(var_2eae, 14) == 0) {
                var_2bb6 = 0;
            } else {
                var_2bb6 = 3;
            }
            var_2bbe = 0;
            switch (var_29de) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 18:
                case 19:
                case 20:
                case 30:
                    break;
                default:
                    sub_db0f();
                    sub_daef(0);
                    break;
            }
        }
        if (screen == 14 || screen == 7) {
            if ((var_2f76 == 1 || var_2f76 == 2 || var_2f76 == 3 || var_2f76 == 4) && var_2f66 != null && var_2f66.getState() == 400) {
                var_2f7e = var_2f76;
            }
            sub_db0f();
        }
        if (screen == 9) {
            sub_6347();
            var_29b6 = null;
            var_29ae = null;
        }
        var_2b66 = false;
        if (screen == 21 || screen == 13 || screen == 12 || screen == 17 || screen == 16 || screen == 28) {
            var_2b66 = true;
        }
        if (screen == 8 && var_2f7e >= 0 && var_29de == 14) {
            sub_daef(var_2f7e);
        }
        var_29ee = 0;
        var_29e6 = var_29de;
        var_29de = screen;
        sub_d3e5();
    }

    public final void run() {
        setFullScreenMode(true);
        while (var_29de != 11) {
            var_29f6 = System.currentTimeMillis();
            if (!var_2a06) {
                if (var_2f86 > 0) {
                    while (--var_2f86 == 0) {
                        sub_daef(var_2f7e);
                    }
                }
                var_29d6 = false;
                repaint();
                while (!var_29d6) {
                    try {
                        Thread.sleep(10L);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Hold each frame to at least 66 ms
            var_29fe = System.currentTimeMillis() - var_29f6;
            while (var_29fe > 0L && var_29fe < 66L) {
                Thread.yield();
                var_29fe = System.currentTimeMillis() - var_29f6;
            }
            if (var_29de == 8 && !sub_c059() && System.currentTimeMillis() > var_29f6) {
                var_2b6e[2] += System.currentTimeMillis() - var_29f6;
            }
            if (ac_a.var_12ec != null) {
                try {
                    String url = ac_a.var_12ec;
                    ac_a.var_12ec = null;
                    ((MIDlet) Menu.var_280).platformRequest(url);
                    Thread.sleep(200L);
                } catch (Exception ignored) {
                }
            }
        }
        Menu.var_280.destroyApp(true);
    }

    public final void sub_3972() {
        if (var_2a06) {
            var_2a06 = false;
            setFullScreenMode(true);
        }
    }

    public final void sub_39ad() {
        var_2a06 = true;
    }

    private static void sub_39cc(int x, int y, int width, int height) {
        var_29c6.setClip(x, y, width, height);
    }

    private static void sub_39f1() {
        var_2a16 = 0;
        var_2a0e = 0;
        var_2a26 = 0;
        var_2a1e = 0;
        var_2a36 = 0;
        var_2a2e = 0;
        var_2a4e = 0;
        var_2a9e = false;
        if (var_2b3e[var_2b4e] == 3) {
            var_2d16 = 0;
            var_2cf6 = -1;
            var_2b5e = 0;
            var_2cfe = var_2e0e / 20 - 1 - var_2d1e.var_16d7 / 480;
            var_2d06 = var_2cfe - 1;
            var_2d0e = var_2e0e - 20 - 20 * var_2cfe;
            var_2a4e = var_2ae6;
            sub_480d();
            var_2a0e = var_2a1e = var_2d1e.var_16cf - 120;
            var_2a16 = var_2a26 = var_2d1e.var_16d7 - var_2ae6;
            var_2a7e = 0;
            var_2a86 = -10;
            var_2a76 = -10;
            var_2a8e = var_2a86 << 8;
        } else {
            var_2cfe = -1;
            var_2b5e = 0;
            var_2a86 = 0;
            sub_3ad2(var_2ab6);
        }
    }
}
