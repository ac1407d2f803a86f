package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ac_d extends Canvas implements Runnable {
    private static ac_c var_298e;
    private static ac_c var_2996;
    private static ac_c var_299e;
    public static ac_c[] var_29a6;
    private static Graphics var_29c6;
    public static int var_29de;
    public static int var_29ee;
    public static int var_2a0e;
    public static int var_2a16;
    static final int[] var_2b3e = new int[] { 0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2 };
    public static int var_2b4e;
    public static int var_2bae = 0;
    public static ac_b var_2c76;
    static int var_2c7e;
    static int var_2c86 = 280;
    private static Image var_2c8e;
    static byte[] var_2c96 = { 0, 4, 0, 4, 0, 4, 3, 7, 1, 5, 1, 5, 1, 5, 3, 7, 2, 6, 2, 6, 2, 6, 3, 7, 2, 6 };
    static byte[] var_2c9e = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0 };
    static int[][] var_2ca6;
    private static Image var_2cae;
    private static Graphics var_2cb6;
    private static int[][] var_2cbe;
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
    private static int var_2db6;
    private static int var_2e06;
    private static int var_2e0e;

    private static void sub_8078(ac_b ac_b) {
        if (ac_b.kind == 33) {
            if (ac_b.state != 17 && ac_b.state != 0 && !sub_c059() && var_29de == 8) {
                var_29a6[18].draw(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.timer < 90) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                } else if (ac_b.timer < 450) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                }
                var_29a6[18].draw(var_29c6, 93, 22, 267, 0, 0, 0);
            }
        } else if (ac_b.kind == 21) {
            if ((ac_b.side == 0 && ac_b.state != 17
                 || ac_b.side == 1 && ac_b.state != 27)
                && !sub_c059()) {
                var_29a6[18].draw(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.timer < 90) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                } else if (ac_b.timer < 450) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 900,
                               4);
                }
                var_29a6[18].draw(var_29c6, 92, 22, 267, 0, 0, 0);
            }
            if (ac_b.side == 0 && ac_b.state == 19) {
                int centerX = (ac_b.x + var_2d1e.x) / 2 - var_2a0e + 0;
                int barY = ac_b.y - 80 - var_2a16 + 0;
                int barWidth = ac_b.barUnit * 100 / 40;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(centerX - 50, barY, 102, 5);
                if (var_2d1e.x > ac_b.x) {
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(centerX - 50 + 1, barY + 1, barWidth, 4);
                } else {
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(centerX + 50 - barWidth + 1, barY + 1,
                               barWidth, 4);
                }
            }
        } else if (ac_b.kind == 34) {
            if (ac_b.mode == 2) {
                var_29a6[18].draw(var_29c6, 92, 22, 267, 0, 0, 0);
                var_29a6[18].draw(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.timer < 40) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 400,
                               4);
                } else if (ac_b.timer < 200) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 400,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.timer * 157 / 400,
                               4);
                }
            }
        } else if (ac_b.kind == 0) {
            if (ac_b.state == 137
                || ac_b.state == 152 && ac_b.linked != null) {
                int[] is = ac_b.pos;
                var_29c6.setColor(16777215);
                if (ac_b.state == 152) {
                    var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 + 8, 42, 5);
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 + 9,
                               ac_b.barUnit * 40 / 40, 4);
                } else {
                    var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                               ac_b.barUnit * 40 / 40, 4);
                }
            }
        } else if (ac_b.kind == 4) {
            if (ac_b.state == 48) {
                var_29c6.setColor(8355711);
                var_29c6.fillRect(80, 80, 80, 4);
                var_29c6.setColor(16777215);
                var_29c6.drawRect(79, 79, 81, 5);
                var_29c6.setColor(55296);
                var_29c6.fillRect(80, 80, ac_b.cooldown * 80 / ac_b.cooldownMax,
                           4);
                ac_b.animation.draw(var_29c6, 0, 80, 60, 0, 0, 0);
            } else if (ac_b.state == 38 || ac_b.state == 73) {
                int[] is = ac_b.pos;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                var_29c6.setColor(16711680);
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                           ac_b.barUnit * 40 / 40, 4);
            }
        } else if (ac_b.kind == 25) {
            if (ac_b.state == 9 || ac_b.state == 11) {
                int[] is = ac_b.pos;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                var_29c6.setColor(16711680);
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                           ac_b.barUnit * 40 / 40, 4);
            }
        } else if (ac_b.kind == 11) {
            if (ac_b.flag == 1 && ac_b.state != 24 && ac_b.state != 21
                && ac_b.state != 0) {
                int[] is = ac_b.pos;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(ac_b.x - 20 - var_2a0e, is[1] - var_2a16 - 10 + 0, 41, 5);
                if (ac_b.timer > ac_b.maxTimerA[var_2bae] >> 1)
                    var_29c6.setColor(65280);
                else if (var_29ee % 2 == 0) {
                    var_29c6.setColor(16711680);
                } else {
                    var_29c6.setColor(16777215);
                }
                var_29c6.fillRect(ac_b.x - 20 - var_2a0e + 1, is[1] - var_2a16 - 9 + 0,
                           ac_b.timer * 40 / ac_b.maxTimerA[var_2bae],
                           4);
            }
        } else if (ac_b.kind == 32) {
            if (ac_b.flag == 1) {
                int[] is = ac_b.pos;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 10 + 0, 41, 5);
                if (ac_b.timer > ac_b.maxTimerB[var_2bae] >> 1)
                    var_29c6.setColor(65280);
                else if (var_29ee % 2 == 0) {
                    var_29c6.setColor(16711680);
                } else {
                    var_29c6.setColor(16777215);
                }
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 9 + 0,
                           ac_b.timer * 40 / ac_b.maxTimerB[var_2bae],
                           4);
            }
        } else if (ac_b.kind == 22) {
            if (ac_b.state == 1 && ac_b.cooldown > 0) {
                var_29c6.setColor(8355711);
                var_29c6.fillRect(80, 100, 80, 4);
                var_29c6.setColor(16777215);
                var_29c6.drawRect(79, 99, 81, 5);
                var_29c6.setColor(55296);
                var_29c6.fillRect(80, 100, ac_b.cooldown * 80 / 60, 4);
                var_29a6[18].draw(var_29c6, 22, 80, 100, 0, 0, 0);
            }
        } else if (ac_b.kind == 39) {
            if (ac_b.clearScreen) {
                var_29c6.setColor(16777215);
                var_29c6.fillRect(0, 0, 240, 297);
                ac_b.clearScreen = false;
            }
        } else if (ac_b.kind == 27) {
            if (ac_b.state == 2) {
                var_29c6.setColor(16777215);
                var_29c6.fillRect(0, ac_b.y - var_2a16, 240, 297);
            }
        } else if (ac_b.kind == 14 && ac_b.state == 32
                   && ac_b.chargeValue >= 0) {
            var_29c6.setColor(16777215);
            var_29c6.drawRect(var_2d1e.pos[0] - var_2a0e, var_2d1e.pos[1] - var_2a16 - 20,
                       42, 5);
            if (ac_b.chargeValue < ac_b.chargeMax) {
                var_29c6.setColor(3172607);
                var_29c6.fillRect(var_2d1e.pos[0] - var_2a0e + 1, var_2d1e.pos[1] - var_2a16 - 19,
                           ac_b.chargeValue * 40 / ac_b.chargeMax, 4);
            } else {
                var_29c6.setColor(16776960);
                var_29c6.fillRect(var_2d1e.pos[0] - var_2a0e + 1, var_2d1e.pos[1] - var_2a16 - 19,
                           41, 4);
            }
        }
    }

    private static void sub_8a31() {
        if (var_2c76 == null) {
            var_2c76 = new ac_b();
            var_2c76.animation = sub_ac5c(18);
            var_2c76.setAnimation(18);
            var_2c76.x = 220;
            var_2c76.y = 200;
            var_2c7e = 100;
            var_2c86 = 280;
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_2c76.updatePosition(0, 0);
        var_2c76.step();
        if (var_2c76.state == 19) {
            int frameCount = var_2c76.animation.getFrameCount(19);
            var_2c7e += 25 / frameCount;
            var_2c86 += 70 / frameCount;
            ac_b.gaugeValue += 70 / frameCount;
            if (var_2c76.isFinished()) {
                var_2c76.setAnimation(20);
                var_2c7e = 125;
                ac_b.gaugeValue = 350;
                var_2c86 = 350;
            }
        }
        int i = ac_b.gaugeValue * var_2c7e / var_2c86;
        if (i > var_2c7e * 2 / 3) {
            var_29c6.setColor(65280);
        } else if (i > var_2c7e / 3) {
            var_29c6.setColor(16776960);
        } else {
            var_29c6.setColor(16711680);
        }
        var_29c6.fillRect(223, 195 - i, 3, i);
    }

    private static void sub_8b7a(int i) throws Exception {
        if (var_2b3e[var_2b4e] == 2) {
            if (i == 0) {
                sub_af1c("/AC_Res/17");
                var_298e = sub_ac23(var_2c96[var_2b4e * 2]);
                var_2996 = sub_ac23(var_2c96[var_2b4e * 2 + 1]);
                var_299e = sub_ac23(8);
                var_2cce = true;
                sub_b060();
                byte frame = var_2c9e[var_2b4e * 2];
                var_298e.currentFrame = frame;
                var_298e.setFrame(frame, 0, -1, -1);
                sub_8d84();
                frame = var_2c9e[var_2b4e * 2 + 1];
                var_2996.currentFrame = frame;
                var_2996.setFrame(frame, 0, -1, -1);
                var_2996.buildFrameImages();
                var_2c8e = var_2996.images[frame][0];
                var_2996 = null;
            }
        } else if (i == 0) {
            sub_af1c("/AC_Res/17");
            var_298e = sub_ac23(var_2c96[var_2b4e * 2]);
        } else if (i == 1) {
            var_2996 = sub_ac23(var_2c96[var_2b4e * 2 + 1]);
            var_2cce = true;
            sub_b060();
        } else if (i == 2) {
            byte frame = var_2c9e[var_2b4e * 2];
            var_298e.currentFrame = frame;
            var_298e.setFrame(frame, 0, -1, -1);
            var_298e.buildFrameImages();
        } else if (i == 3) {
            byte frame = var_2c9e[var_2b4e * 2 + 1];
            var_2996.currentFrame = frame;
            var_2996.setFrame(frame, 0, -1, -1);
            var_2996.buildFrameImages();
            var_2c8e = var_2996.images[frame][0];
            var_2996 = null;
        }
        System.gc();
    }

    private static void sub_8d0c() {
        var_2c8e = null;
        System.gc();
    }

    // Colour-dodge blend of one 8-bit channel, clamped to 255.
    private static int sub_8d2e(int num, int tint) {
        if (tint == 255)
            return 255;
        int num2 = (num << 8) / (255 - tint);
        if (num2 > 255)
            num2 = 255;
        return num2;
    }

    // Builds one blended copy of the current palette for every colour of the tint palette.
    private static void sub_8d84() {
        int[] srcPixels = var_298e.palettes[var_298e.currentFrame];
        int[] tintPixels = var_299e.palettes[0];
        int length1 = srcPixels.length;
        int length2 = tintPixels.length;
        var_2ca6 = new int[length2][];
        for (int i = 0; i < length2; i++) {
            var_2ca6[i] = new int[length1];
        }
        for (int i = 0; i < length2; i++) {
            for (int j = 0; j < length1; j++) {
                int result = srcPixels[j] & 0xFF000000;
                int r = sub_8d2e((srcPixels[j] & 0xFF0000) >> 16, (tintPixels[i] & 0xFF0000) >> 16) << 16;
                int g = sub_8d2e((srcPixels[j] & 0xFF00) >> 8, (tintPixels[i] & 0xFF00) >> 8) << 8;
                int b = sub_8d2e(srcPixels[j] & 0xFF, tintPixels[i] & 0xFF);
                var_2ca6[i][j] = result | r | g | b;
            }
        }
    }

    private static void sub_8ecc() {
        if (var_2cae == null) {
            var_2cae = Image.createImage(264, 336);
            var_2cbe = new int[11][14];
        }
        if (var_2cb6 == null) {
            var_2cb6 = var_2cae.getGraphics();
        }
        var_2cce = true;
    }

    // Redraws into the tile buffer only the tiles that came into view since the last call.
    private static void sub_8f2b(int x, int y) {
        if (y < 0)
            y -= 24;
        int tileX1 = x / 24;
        int spanX1 = tileX1;
        int tileX2 = (x + 240 - 1) / 24;
        int spanX2 = tileX2;
        int tileY1 = y / 24;
        int tileY2 = (y + 297 - 1) / 24;
        if (y < 0)
            y += 24;
        if (tileX1 < 0) {
            tileX1 = 0;
            spanX1 = 0;
        } else if (tileX1 > var_2e06 - 1)
            tileX1 = var_2e06 - 1;
        if (tileY1 < 0 && var_2b3e[var_2b4e] != 3)
            tileY1 = 0;
        else if (tileY1 > var_2e0e - 1)
            tileY1 = var_2e0e - 1;
        if (!var_2cce && (tileX1 != var_2cd6 || tileX2 != var_2ce6)) {
            if (tileX2 >= var_2cd6 && tileX1 <= var_2ce6) {
                if (tileX1 < var_2cd6) {
                    spanX1 = var_2cd6;
                    sub_918c(tileX1, tileY1, var_2cd6 - 1, tileY2);
                } else if (tileX2 > var_2ce6) {
                    spanX2 = var_2ce6;
                    sub_918c(var_2ce6 + 1, tileY1, tileX2, tileY2);
                }
            } else
                var_2cce = true;
        }
        if (!var_2cce && (tileY1 != var_2cde || tileY2 != var_2cee)) {
            if (tileY2 >= var_2cde && tileY1 <= var_2cee) {
                if (tileY1 < var_2cde)
                    sub_918c(spanX1, tileY1, spanX2, var_2cde - 1);
                else if (tileY2 > var_2cee)
                    sub_918c(spanX1, var_2cee + 1, spanX2, tileY2);
            } else
                var_2cce = true;
        }
        if (var_2cce) {
            var_2cce = false;
            sub_918c(tileX1, tileY1, tileX2, tileY2);
        }
        var_2cd6 = tileX1;
        var_2cde = tileY1;
        var_2ce6 = tileX2;
        var_2cee = tileY2;
        sub_94d7(x, y);
    }

    private static void sub_918c(int tStartX, int tStartY, int tEndX, int tEndY) {
        for (int realTileY = tStartY; realTileY <= tEndY; realTileY++) {
            int y = realTileY % 14;
            int mapTileY;
            if (var_2cfe >= 0) {
                // Looping map: advance to the next 20-row block when scrolling past the current one.
                if (realTileY < var_2d0e) {
                    var_2d06 = var_2cfe;
                    if (var_2cf6 >= 0 && var_2cf6 <= var_2cfe) {
                        var_2d16 += var_2cfe - var_2cf6 + 1;
                        var_2cfe = var_2cf6;
                    } else
                        var_2cfe++;
                    var_2d0e -= 20;
                }
                if (realTileY >= var_2d0e && realTileY < var_2d0e + 20)
                    mapTileY
                        = realTileY % 20 + (var_2e0e / 20 - 1 - var_2cfe) * 20;
                else
                    mapTileY
                        = realTileY % 20 + (var_2e0e / 20 - 1 - var_2d06) * 20;
                if (mapTileY < 0) {
                    mapTileY %= 20;
                    if (mapTileY < 0)
                        mapTileY += 20;
                }
            } else
                mapTileY = realTileY;
            for (int realTileX = tStartX; realTileX <= tEndX; realTileX++) {
                int x = realTileX % 11;
                if (var_2b3e[var_2b4e] == 3) {
                    if (y < 0)
                        y += 14;
                    var_2cbe[x][y]
                        = realTileX + mapTileY * var_2e06;
                }
                sub_963e(var_2cb6, x * 24, y * 24,
                               realTileX + mapTileY * var_2e06);
            }
        }
    }

    private static void sub_9377(int x, int y) {
        if (y < 0)
            y -= 24;
        int tileX1 = x / 24;
        int tileY1 = y / 24;
        int tileX2 = (x + 240 - 1) / 24;
        int tileY2 = (y + 297 - 1) / 24;
        sub_39cc(0, 0, 240, 297);
        if (y < 0)
            y += 24;
        int screenX = tileX1 * 24 - x;
        for (int realTileX = tileX1; realTileX <= tileX2; realTileX++) {
            int screenY = tileY1 * 24 - y + 0;
            for (int realTileY = tileY1; realTileY <= tileY2; realTileY++) {
                int cacheY;
                if (var_2b3e[var_2b4e] == 3) {
                    if ((cacheY = realTileY % 14) < 0)
                        cacheY += 14;
                    sub_9711(var_29c6, screenX, screenY,
                             var_2cbe[realTileX % 11][cacheY]);
                } else
                    sub_9711(var_29c6, screenX, screenY,
                             realTileX + realTileY * var_2db6);
                screenY += 24;
            }
            screenX += 24;
        }
    }

}
