package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
    public static int var_377c;
    public static int var_37c4;
    public static boolean var_37dc;
    public static int[] var_383c;
    public static String[] var_3864 = new String[203];
    public static Graphics var_3894;
    public static int var_3a9c;
    public static int var_3aa4;
    public static int var_3aac;
    public static int var_3ab4;
    public static String var_3aec;
    public static short[][] var_3b34;
    public static short[] var_3b4c;
    public static short[] var_3b54;
    public static int var_3b64;
    public static int var_3b6c;
    public static boolean var_3c7c;
    public static boolean var_3c94;
    public static int var_3c9c;
    public static int[] var_3cac;
    public static int var_3cc4;
    public static int var_3cd4;
    public static int var_3cdc;
    public static boolean var_3ce4;
    public static int var_3e24;
    public static int var_3e2c;
    public static int var_3e34;
    public static int var_3e3c;
    public static int var_3e4c;
    public static int var_3e54;
    public static int[] var_3e94;
    public static er_d$4[] var_3ebc;
    public static int[] var_3f14;
    public static int var_3f34;
    public static int var_3f3c;
    public static int var_3f84;
    public static int var_3f8c;
    public static int var_3f94;
    public static short[] var_3f9c;
    public static int var_3fa4;
    public static int var_3fac;
    public static int var_3fb4;
    public static int var_3fbc;
    public static int var_3fc4;
    public static int var_3fcc;
    public static int var_3fd4;
    public static int var_3fdc;
    public static int[] var_3fe4;
    public static int var_3fec;
    public static short[] var_3ff4;
    public static int var_3ffc;
    public static int var_4004;
    public static int var_400c;
    public static int var_4014;
    public static int var_401c;
    public static int var_4024;
    public static int[] var_402c;
    public static int var_4034;
    public static int var_404c;
    public static int var_4054;
    public static int var_405c;
    public static short[] var_4074;

    // Checks the goal conditions of the current mode; returns true when the run has ended.
    private static boolean sub_1e247() {
        int centerX = var_3ebc[var_3b6c].var_167 + (var_3ebc[var_3b6c].var_147 >> 1) >> 10;
        int centerY = var_3ebc[var_3b6c].var_16f + (var_3ebc[var_3b6c].var_14f >> 1) >> 10;
        int originX = var_3ebc[var_3b6c].var_167 >> 10;
        int originY = var_3ebc[var_3b6c].var_16f >> 10;
        int centerSwitch = sub_1ebbc(centerX, centerY) - 49;
        int originSwitch = sub_1ebbc(originX, originY) - 49;
        int switchIndex = centerSwitch;
        if (originSwitch >= 0) {
            switchIndex = originSwitch;
        }
        switch (var_3c9c) {
            case 0:
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && (var_3f84 & 0x10) == 0) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                // switches have to be hit in order
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0 && (switchIndex == 0 || (var_3f84 & 1 << switchIndex - 1) == 0)) {
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    if (var_3c9c == 0) {
                        var_3cac[6 * var_3b6c + var_3cc4] = var_404c;
                        var_3cc4++;
                    }
                }
                if (var_3c94 && var_404c >= var_3e94[var_405c * 28 + 5]) {
                    var_3cac[6 * var_3b6c + 5] = 0;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 1:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    var_3cdc--;
                    if (var_3cdc == 0) {
                        var_3cac[6 * var_3b6c + 5] = var_404c;
                        sub_1139c();
                        sub_11162();
                        return true;
                    }
                }
                if (var_3c94 && var_404c >= var_3cd4) {
                    var_3cac[6 * var_3b6c + 5] = 0;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 2:
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1)) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                if (var_3e94[var_405c * 28 + 4] - var_404c < 0) {
                    var_3ce4 = true;
                    int[] results = var_3cac;
                    int slot = 6 * var_3b6c + 5;
                    int value = 0;
                    if (!var_3c94) {
                        value = var_3e94[var_405c * 28 + 4];
                    }
                    results[slot] = value;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 3:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    if (var_405c == 2 || var_405c == 3 || var_405c == 6) {
                        var_400c = 2;
                        var_4014 = 3;
                    }
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    var_3cdc--;
                }
                if (var_3cd4 > 0 && var_3cd4 - var_404c <= 0
                        || centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && var_3cdc == 0) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 4:
            case 5:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    var_400c = 2;
                    var_4014 = 3;
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                }
                if (var_3f14[var_3b64] == 40 && (var_3f8c & 2) != 0) {
                    var_3f8c ^= 2;
                    sub_ffa7(-1, var_3864[166], 1000, false, false);
                } else if ((var_3f14[var_3b64] == 86 || var_3f14[var_3b64] == 82) && (var_3f8c & 4) != 0) {
                    var_3f8c ^= 4;
                    sub_ffa7(-1, var_3864[167], 1000, false, false);
                }
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && (var_3f84 & 1) == 0) {
                    er_d$4 actor = var_3ebc[var_3b64];
                    actor.var_17f = -1536;
                    actor.var_14f = -1536;
                    actor.var_16f = actor.var_18f = (var_3fcc + 1 << 10) - 1;
                    actor.var_1d7 = false;
                    sub_11162();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // Unpacks the run-length encoded map and reads the given section's start, exit and switches.
    private static void sub_1e7c0(int level, int section) {
        short[] data;
        var_3fa4 = (data = sub_6aed(var_383c[52 + var_3e94[level * 28 + 1] * 3],
                var_383c[52 + (var_3e94[level * 28 + 1] * 3 + 1)], var_383c[52 + (var_3e94[level * 28 + 1] * 3 + 2)], null))[0];
        var_3fac = data[1];
        var_3fe4 = new int[32];
        var_3f9c = new short[var_3fa4 * var_3fac];
        int pos = 2;
        int cell = 0;
        do {
            int runLength = data[pos++] + 1;
            short tile = data[pos++];
            while (--runLength >= 0) {
                var_3f9c[cell++] = tile;
            }
        } while (cell < var_3fa4 * var_3fac);
        int cursor = pos;
        // sections are separated by -1
        while (section > 0) {
            if (data[cursor++] == -1) {
                section--;
            }
        }
        var_3fb4 = data[cursor++];
        var_3fbc = data[cursor++];
        var_3fc4 = -1;
        var_3fcc = -1;
        if (data[cursor] != -2) {
            var_3fc4 = data[cursor++];
            var_3fcc = data[cursor++];
        } else {
            cursor++;
        }
        var_3fd4 = -1;
        var_3fdc = -1;
        if (data[cursor] != -2) {
            var_3fd4 = data[cursor++] << 10;
            var_3fdc = data[cursor++] << 10;
        } else {
            cursor++;
        }
        int switchCount = 0;
        while (data[cursor] != -1) {
            short x = data[cursor++];
            short y = data[cursor++];
            var_3fe4[switchCount++] = x;
            var_3fe4[switchCount++] = y;
            var_3f9c[y * var_3fa4 + x] = (short) (48 + (switchCount >> 1));
            var_3f9c[(y - 1) * var_3fa4 + x] = (short) (48 + (switchCount >> 1));
        }
        var_3fec = switchCount >> 1;
        var_3f94 = 0;
        // lowest solid row of each column
        var_3ff4 = new short[var_3fa4];
        for (int row = var_3fac - 1; row >= 0; row--) {
            for (int column = 0; column < var_3fa4; column++) {
                short tile;
                switch (tile = var_3f9c[row * var_3fa4 + column]) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        if (row > var_3ff4[column]) {
                            var_3ff4[column] = (short) row;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static void sub_1eaf3() {
        var_3f9c = null;
        var_3fe4 = null;
        var_3fa4 = -1;
        var_3fac = -1;
        var_3ff4 = null;
    }

    // Turns every tile 63 into an object and clears it from the map.
    private static void sub_1eb22() {
        for (int row = 0; row < var_3fac; row++) {
            for (int column = 0; column < var_3fa4; column++) {
                if (var_3f9c[row * var_3fa4 + column] == 63) {
                    sub_e02d(2, (column << 10) + 512, (row << 10) + 1024, 0);
                    var_3f9c[row * var_3fa4 + column] = 0;
                }
            }
        }
    }

    private static int sub_1ebbc(int x, int y) {
        if (x >= 0 && y >= 0 && x < var_3fa4 && y < var_3fac) {
            return var_3f9c[y * var_3fa4 + x];
        }
        return -1;
    }

    private static int sub_1ec12(int x, int y) {
        if (x >= 0 && y >= 0 && x < var_3fa4 && y < var_3fac) {
            short tile = var_3f9c[y * var_3fa4 + x];
            short result = 0;
            if (tile <= 26) {
                result = tile;
            }
            return result;
        }
        return -1;
    }

    // Draws an arrow at the screen edge pointing at the target when it is off screen.
    private static void sub_1ec7c(int target) {
        int playerX = (var_3ebc[var_3b64].var_187 - var_3f34) * 32 >> 10;
        int playerY = (var_3ebc[var_3b64].var_18f - var_3f3c) * 32 >> 10;
        int targetX;
        int targetY;
        if (target < var_3fec) {
            targetX = ((var_3fe4[target * 2] << 10) - var_3f34) * 32 >> 10;
            targetY = ((var_3fe4[target * 2 + 1] << 10) - var_3f3c) * 32 >> 10;
        } else {
            targetX = ((var_3fc4 << 10) - var_3f34) * 32 >> 10;
            targetY = ((var_3fcc << 10) - var_3f3c) * 32 >> 10;
        }
        int direction = 0;
        int offScreen = 0;
        if (targetX > 235) {
            targetY = sub_eef0(235, playerX, playerY, targetX, targetY);
            targetX = 235;
            offScreen = 1;
        }
        if (targetY > 315) {
            targetX = sub_ee86(315, playerX, playerY, targetX, targetY);
            targetY = 315;
            direction = 1;
            offScreen = 1;
        }
        if (targetX < 5) {
            targetY = sub_eef0(5, playerX, playerY, targetX, targetY);
            targetX = 5;
            direction = 4;
            offScreen = 1;
        }
        if (targetY < 5) {
            targetX = sub_ee86(5, playerX, playerY, targetX, targetY);
            targetY = 5;
            direction = 3;
            offScreen = 1;
        }
        if (offScreen != 0) {
            sub_5340(182, targetX, targetY, 3, direction);
        }
    }

    // Draws the switches and the exit.
    private static void sub_1ee13() {
        for (int index = 0; index < var_3fec; index++) {
            int x = ((var_3fe4[index << 1] << 10) - var_3f34) * 32 >> 10;
            int y = ((var_3fe4[(index << 1) + 1] << 10) - var_3f3c) * 32 >> 10;
            int bounce = 0;
            if (var_3f94 >> 8 > 0 && (var_3f94 & 1 << index) != 0) {
                bounce = var_4074[(var_3f94 >> 8) * 128 / 500 + 128 & 0x1ff] * 96 >> 10;
            }
            int frame = (var_37c4 >> 7) * (var_3f94 >> 8 > 0 ? 4 : 1) % 3;
            if (var_3c9c == 0 && ((var_3f84 & 1 << index) != 0 || (var_3f94 & 1 << index) != 0)) {
                int sprite = 140;
                if (index != 0) {
                    int previousActive = 0;
                    if ((var_3f84 & 1 << index - 1) != 0) {
                        previousActive = 1;
                    }
                    int active = 0;
                    if ((var_3f84 & 1 << index) != 0) {
                        active = 1;
                    }
                    if (previousActive != active || (var_3f94 & 1 << index) != 0) {
                        sprite = 137 + frame;
                    }
                } else {
                    sprite = 137 + frame;
                }
                sub_5340(sprite, x + 16, y + 16 - bounce, 3, 0);
            } else if ((var_3f84 & 1 << index) != 0 || (var_3f94 & 1 << index) != 0) {
                sub_5340(137 + frame, x + 16, y + 16 - bounce, 3, 0);
            }
        }
        // the upper bits count down the bounce time, the low byte keeps the switch mask
        var_3f94 = (var_3f94 >> 8) - var_4054 << 8 | var_3f94 & 0xff;
        if (var_3f94 >> 8 <= 0) {
            var_3f94 = 0;
        }
        if (var_3fc4 != -1) {
            sub_5340(191, (((var_3fc4 << 10) - var_3f34) * 32 >> 10) + 16,
                    (((var_3fcc << 10) - var_3f3c) * 32 >> 10) + 16, 3, 0);
        }
    }

    // Draws the text input line with a blinking cursor.
    private static void sub_1f04b() {
        if (var_3c7c) {
            sub_20e08();
            String text = var_3aec;
            if (var_37dc) {
                text = new StringBuffer().append(text).append('_').toString();
            }
            int x = var_3a9c + 1 + 4;
            int y = var_3aa4 + var_3ab4 - sub_5bb8(0) - (sub_5bb8(0) >> 1) - 4;
            int width = var_3aac - 1 - 8;
            int height = sub_5bb8(0) + 4;
            var_3894.setColor(16777215);
            var_3894.fillRect(x - 1, y - 1, width + 2, height + 2);
            var_3894.setColor(2758677);
            var_3894.fillRect(x, y, width, height);
            var_3894.setColor(16777215);
            sub_5a0f(0, text, x + 2, y + 2, 20);
            return;
        }
        sub_15448();
        sub_13a1f(6);
        sub_137ba(var_3e4c, var_3e54, var_3e2c - var_3e3c, var_3e34 - var_3e24 / 2, true, 16777215, 2758677);
        var_3894.setColor(16777215);
        String text = var_3aec;
        if (var_37dc) {
            text = new StringBuffer().append(text).append('_').toString();
        }
        sub_5a0f(0, text, var_3e4c, var_3e54 + 1, 20);
    }

    private static void sub_1f181(int level) {
        sub_a955(1, 1500);
        var_400c = 0;
        var_4014 = 1;
        var_3ffc = var_3e94[level * 28 + 9];
        sub_a955(var_3ffc, var_3e94[level * 28 + 10]);
        var_4004 = var_3e94[level * 28 + 11];
        sub_ab39(var_4004);
    }

    private static void sub_1f1de() {
        var_3b34[1] = null;
        var_3b34[var_3ffc] = null;
        var_3b4c = null;
        var_3b54 = null;
    }

    // Draws the background, with a wave in the animated modes.
    private static void sub_1f20f() {
        if (var_3c9c != 4 && var_3c9c != 5
                && (var_3c9c != 3 || var_405c != 2 && var_405c != 3 && var_405c != 5 && var_405c != 6)) {
            int variant = 0;
            if (var_405c != 0 && var_405c != 2 && var_405c != 3 && var_405c != 6) {
                if (var_405c == 5) {
                    variant = 2;
                }
            } else {
                variant = 4;
            }
            sub_b1a2(var_4004, variant, -(var_3f34 * 32 >> 10), -(var_3f3c * 32 >> 10), 1024, 0);
            return;
        }
        int wave = sub_bf07(var_4074[var_37c4 >> 2 & 0x1ff] << 6);
        sub_b1cc(var_4004, var_400c, var_4014, wave, -(var_3f34 * 32 >> 10), -(var_3f3c * 32 >> 10), 1024, 0);
    }

    // Draws the timer and the switch indicators; the timer blinks during the last ten seconds.
    private static void sub_1f30a() {
        switch (var_3c9c) {
            case 0:
                {
                    int remaining = var_3e94[var_405c * 28 + 5] - var_404c;
                    if (!var_3c94 || remaining > 10000 || remaining % 1000 < 750) {
                        sub_c34e(new StringBuffer().append(sub_ec72(var_404c, false)).toString(), 5, 5, 20);
                    }
                    sub_1ec7c(var_3cc4);
                    break;
                }
            case 1:
                {
                    int remaining;
                    if ((remaining = var_3cd4 - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining <= 10000 && remaining % 1000 >= 750) {
                        break;
                    }
                    sub_c34e(sub_ec72(remaining, false), 5, 5, 20);
                    break;
                }
            case 2:
                {
                    int remaining;
                    if ((remaining = var_3e94[var_405c * 28 + 4] - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining > 10000 || remaining % 1000 < 750) {
                        sub_c34e(new StringBuffer().append(sub_ec72(remaining, false)).toString(), 5, 5, 20);
                    }
                    sub_1ec7c(var_3cc4);
                    break;
                }
            case 3:
                if (var_3cd4 > 0) {
                    int remaining;
                    if ((remaining = var_3cd4 - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining <= 10000 && remaining % 1000 >= 750) {
                        break;
                    }
                    sub_c34e(sub_ec72(remaining, false), 5, 5, 20);
                    break;
                }
                sub_c34e(sub_ec72(var_3cd4, false), 5, 10, 20);
                break;
            default:
                break;
        }
        for (int index = 0; index < var_3fec; index++) {
            int active = 0;
            if ((var_3f84 & 1 << index) != 0) {
                active = 1;
            }
            sub_5340(192 + (1 - active), 5 + index * 11, 30, 20, 0);
        }
        sub_16897(var_3b6c);
        sub_15e21();
    }

    private static void sub_1f51d() {
        if (var_401c > var_37c4) {
            var_401c = var_37c4 - 1000;
        }
        if (var_37c4 - var_401c > 100) {
            sub_7107();
            var_401c = var_37c4;
            var_4024++;
        }
    }

    // Draws the loading screen with a marker moving back and forth under the text.
    private static void sub_1f57c() {
        var_3894.setColor(16728334);
        var_3894.fillRect(0, 0, 240, 320);
        var_377c = 0;
        var_3894.setColor(16777215);
        sub_5a0f(1024, var_3864[19], 120, 160, 33);
        int textWidth = sub_5aaa(1024, var_3864[19]);
        int left = 120 - textWidth / 2;
        int offset;
        if ((offset = var_4024 % (textWidth / 4 + 1) * 8) > textWidth) {
            offset = textWidth * 2 - offset;
        }
        var_3894.setColor(0);
        var_3894.fillRect(left + offset - 1, 165, 8, 8);
        var_3894.setColor(16777215);
        var_3894.fillRect(left + offset, 166, 6, 6);
    }

    private static void sub_1f644() {
        var_4034 = var_405c / 3;
        var_402c = sub_6a2b(1, 12246, 80, null);
        sub_5066(4 + var_4034);
    }

    private static void sub_1f67c() {
        sub_50fe(4 + var_4034);
        var_402c = null;
    }
}
