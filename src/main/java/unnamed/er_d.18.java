package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
    public static int var_377c;
    public static int var_37cc;
    public static int var_37d4;
    public static String[] var_3864 = new String[203];
    public static Graphics var_3894;
    public static boolean var_38fc;
    public static er_Class_S var_3904;
    public static Thread var_390c;
    public static er_d var_3914;
    public static int var_3a1c;
    public static int var_3abc;
    public static int var_3ac4;
    public static int var_3ad4;
    public static int var_3adc;
    public static int var_3b64;
    public static int var_3b6c;
    public static int[] var_3b7c;
    public static int[] var_3b94;
    public static int[] var_3b9c;
    public static int var_3c3c;
    public static int var_3c44;
    public static boolean var_3c5c;
    public static int var_3c8c;
    public static int var_3c9c;
    public static int var_3d04;
    public static int var_3d0c;
    public static int var_3d24;
    public static int var_3d2c;
    public static int var_3d34;
    public static er_d$4[] var_3ebc;
    public static int[] var_3f0c;
    public static int[] var_3f14;
    public static int var_3f24;
    public static int var_3f84;
    public static int var_3f8c;
    public static int var_400c;
    public static int var_4014;
    public static int[] var_402c;
    public static int var_4034;
    public static int var_4044;
    public static int var_404c;
    public static int var_4054;
    public static int var_406c;
    public static boolean var_407c;
    public static int var_4084;

    /** Advances the simulation by the elapsed time; returns false while var_407c is set. */
    private static boolean sub_20948() {
        if (var_407c) {
            return false;
        }
        // Fixed-point accumulation: the whole part becomes this tick's step, the rest carries over
        var_4084 += var_37d4 * 900;
        var_4054 = var_4084 >> 10;
        var_4084 -= var_4054 << 10;
        if (var_4054 > 150) {
            var_4054 = 150;
        }
        if (var_3c8c == 5) {
            if (var_3c44 != -1 && var_37cc >= var_3c44) {
                sub_1df62(var_4054 << 10, false);
                if (var_3c5c) {
                    sub_11c47(var_4054 << 10);
                }
            } else {
                var_4044 += var_4054;
            }
            int localBudget = var_4044;
            int localPending = var_3f24;
            // Each unit is advanced in fixed steps of 30 from the same starting budget
            for (int u = 0; u <= var_3b6c; u++) {
                var_4044 = localBudget;
                var_3f24 = localPending;
                var_3b64 = u;
                while (var_4044 >= 30 && (u >= var_3b6c || var_3c9c != 0 || var_406c > 1 || var_404c >= var_3c3c)) {
                    if (u != var_3b6c) {
                        var_3f24 = sub_fd38(u);
                        if (var_3f24 == -1 && var_3f14[var_3b64] != 5) {
                            sub_1d651(5);
                            sub_1940a(var_3ebc[var_3b64],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 2],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 3],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 4],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 5],
                                    sub_1d608(var_3f14[var_3b64]));
                        }
                    } else {
                        sub_fcdc((byte) var_3f24);
                        var_404c += 30;
                    }
                    sub_16efc(30);
                    if (u == var_3b6c && sub_1e247()) {
                        var_4044 = 0;
                        break;
                    }
                    sub_11c47(30720);
                    if (u == var_3b6c) {
                        sub_16721();
                    }
                    sub_e128(30);
                    var_3f24 = 0;
                    if (u == var_3b6c && var_3c8c <= 5) {
                        sub_1daf1(var_3ebc[var_3b6c]);
                        sub_1df62(30720, true);
                    }
                    var_4044 -= 30;
                }
            }
        } else if (var_3c8c == 11) {
            var_404c += var_4054;
            int elapsedInPhase = var_37cc - var_3d04;
            int target = var_402c[var_4034 * 5 + 2];
            if (var_37cc - var_3d34 < 512) {
                var_3d24 = sub_c1bc(var_3d2c, target, var_37cc - var_3d34 >> 1);
            } else {
                var_3d24 = target;
            }
            // Timed sequence; each stage falls through to the next once its time has passed
            switch (var_3d0c) {
                case 0:
                    if (elapsedInPhase < 2000) {
                        break;
                    }
                    var_3d0c = 1;
                    // fall through
                case 1:
                    if (elapsedInPhase < 4000) {
                        break;
                    }
                    var_3d0c = 2;
                    // fall through
                case 2:
                    if (elapsedInPhase < 6000) {
                        for (int j = 0; j < 40; j++) {
                            if (var_3b7c[j] == 2 && var_3b9c[j] == 0
                                    && elapsedInPhase - 4000 > (sub_c0cf(j * j * 8837 + 927) & 0x3ff)) {
                                var_3b9c[j] = 1;
                                var_3b94[j] = 0;
                            }
                        }
                        sub_e128(var_4054);
                        break;
                    }
                    var_3d0c = 3;
                    for (int j = 0; j < 4; j++) {
                        sub_e942();
                    }
                    // fall through
                case 3:
                    if (elapsedInPhase < 9000) {
                        sub_e128(var_4054);
                        sub_1dc2a(49408, sub_1df3a(-2048, -10240, elapsedInPhase - 6000, 3000));
                        break;
                    }
                    var_3d0c = 4;
                    sub_1dc2a(49408, -10240);
                    // fall through
                default:
                    elapsedInPhase -= 9000;
                    if (elapsedInPhase / 5000 > var_3d0c - 4) {
                        var_3d0c++;
                        int count = 4 + sub_bf39() % 4;
                        for (int j = 0; j < count; j++) {
                            sub_e942();
                        }
                    }
                    sub_e128(var_4054);
                    break;
            }
            sub_11c47(var_4054 << 10);
        } else {
            sub_1df62(var_4054 << 10, false);
            if (var_3c5c) {
                sub_11c47(var_4054 << 10);
            }
        }
        var_38fc = true;
        return true;
    }

    /** Draws the current frame. */
    private static void sub_20e08() {
        sub_1f6a3();
        sub_1f20f();
        sub_1ee13();
        sub_e2bd(0);
        sub_12639();
        for (int u = 0; u <= var_3b6c; u++) {
            var_3b64 = u;
            sub_1240a();
        }
        if (var_3c44 != -1 && var_37cc >= var_3c44) {
            sub_10218();
            return;
        }
        if (var_3c8c != 11) {
            sub_1f30a();
            sub_e2bd(131072);
            return;
        }
        var_3894.setColor(16777215);
        var_377c = 0;
        if (var_3d0c >= 5) {
            sub_5a0f(1024, var_3864[160], 120, 30, 33);
        }
        if (var_3d0c >= 6) {
            sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
            boolean arrowLeft = var_3adc > 0;
            boolean arrowRight = var_3adc < var_3a1c - 1;
            sub_7f20(arrowLeft, arrowRight);
        }
        sub_8027(26, -1);
    }

    private static void sub_20f10() {
        var_4044 = 0;
        var_404c = 0;
        sub_16afd();
        sub_11bff();
        sub_160e4();
        sub_1d567();
        var_3f8c = -1;
        var_3f84 = -1;
        sub_1dc2a(var_3ebc[var_3b6c].var_167 - 3840, var_3ebc[var_3b6c].var_16f - 5120);
        sub_dfe8();
        sub_1048c(var_3c9c, var_406c);
        var_400c = 0;
        var_4014 = 1;
        sub_f579();
        if (var_3c9c == 0 && var_406c <= 1) {
            sub_fc07();
        }
    }

    public er_d() {
        super(false);
    }

    public er_d(er_Class_S parent) {
        super(false);
        var_3904 = parent;
        var_3914 = this;
        setFullScreenMode(true);
        var_390c = new Thread(this);
    }
}
