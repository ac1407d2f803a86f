package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class fc_ap {
    private static int[] var_2b7f;
    private static int var_2b87;
    public static int[] var_2b97;
    public static int[] var_2ba7;
    public static int[] var_2baf;
    public static int var_2bef;
    public static int var_2c37;
    public static int var_2c6f;
    public static int var_2c87;
    public static int var_2c8f;
    public static int var_2c97;
    public static int var_2c9f;
    public static int var_2ca7;
    public static int var_2caf;
    public static int var_2cb7;
    public static int var_2cbf;
    public static int var_2cc7;
    public static int var_2ccf;
    public static int var_2cd7;
    public static int var_2cdf;
    public static int var_2cef;
    public static int var_2d07;
    public static int var_2d0f;
    public static int var_2d17;
    public static int var_2d27;
    public static int var_2d57;
    public static int var_2d5f;
    public static int var_2d67;
    public static int var_2d6f;
    public static int var_2d77;
    public static int var_2d7f;
    public static int var_2d87;
    public static int var_2d8f;
    public static int var_2d97;
    public static int var_2daf;
    public static int var_2db7;
    public static int var_2dc7;
    public static int var_2dcf;
    public static int var_2dd7;
    public static int var_2ddf;
    public static int var_2de7;
    public static int var_2def;
    public static int var_2e77;
    public static int var_2e8f;
    public static int var_2eaf;
    public static int var_2edf;
    public static int var_2eef;
    public static int var_2f1f;
    public static int var_2f27;
    public static int var_2f2f;
    public static int var_2f37;
    public static int var_2faf;
    public static int var_2fc7;
    public static int var_2fd7;
    public static int var_3017;
    public static int var_3037;
    public static int var_3077;
    public static int var_308f;
    public static int var_30af;
    public static int var_30b7;
    public static int var_30c7;
    public static int var_30df;
    public static int var_30e7;
    public static int var_30f7;
    public static int var_310f;
    public static int var_311f;
    public static int var_312f;
    public static int var_3137;
    public static int var_3147;
    public static int var_315f;
    public static int var_3197;
    public static int var_31b7;
    public static int var_31cf;
    public static int var_31df;
    public static int var_31ef;
    private fc_aa var_31ff;
    private int[] var_3207;
    private fc_aa var_320f;
    private boolean[] var_321f;
    private fc_aa[] var_322f;
    private fc_aa var_3237;
    private int[] var_323f;
    private char[][] var_3257;
    private char[][] var_3267;
    private int var_32b7;
    private int var_32c7;
    private boolean var_32cf;
    private int var_32d7;
    private int var_32ef;
    private int var_32f7;
    private int var_32ff;
    private int var_3327;
    private int var_332f;
    private int var_334f;
    private fc_aa var_3367;
    private fc_aa var_336f;
    private int[] var_337f;
    public int[] var_3397;
    public int[] var_339f;
    public boolean var_33a7;
    public int var_33b7;
    public String var_33c7;
    public fc_aa var_33cf;
    public fc_aa var_33d7;
    public boolean var_33df;
    public fc_aa[][] var_33e7;
    public fc_aa var_33ef;
    public int var_33ff;
    public boolean var_3407;
    public int var_340f;
    public int var_3417;
    public int var_3427;
    public int var_342f;
    public char[][] var_3437;
    public int var_343f;
    public Image var_344f;
    public Vector var_3497;
    public int[] var_349f;
    public int var_34a7;
    public fc_aa[] var_34c7;
    public fc_aa var_34cf;
    public boolean var_34d7;
    public boolean var_34df;
    public char[][][] var_34e7;
    public boolean var_34ef;
    public int var_34f7;
    public boolean var_34ff;
    public int var_3507;
    public Image var_3517;
    public fc_aa var_353f;
    public boolean var_3547;
    public fc_ap var_354f;

    public final void sub_a9e6(Graphics graphics) {
        try {
            if (fc_ai.var_39b5.sub_11dff()) {
                if (var_343f == 3 && var_343f == 3) {
                    // map screen: nodes and the dotted path between reached nodes
                    fc_aa mapSprites = fc_ai.var_3985;
                    fc_ai.var_39b5.sub_8c9d(graphics, var_2f1f, var_2f27, var_2f2f, var_31df, var_2e8f, var_2e77, false);
                    mapSprites.sub_5091(graphics, 1, -1, var_2d07, var_2d0f);
                    int reached = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
                    for (int node = 0; node < 5; node++) {
                        int frameOffset;
                        if (node == reached) {
                            if (fc_ai.var_39b5.var_3dbd % 4 >= 2) {
                                frameOffset = 0;
                            } else {
                                frameOffset = 1;
                            }
                        } else if (node > reached) {
                            frameOffset = 0;
                        } else {
                            frameOffset = 1;
                        }
                        int base = 4 * node;
                        int xIndex = base + 0;
                        int yIndex = base + 1;
                        mapSprites.sub_5091(graphics, 2 + frameOffset, -1, var_337f[xIndex], var_337f[yIndex]);
                        mapSprites.sub_5091(graphics, var_337f[base + 3] + frameOffset, -1, var_337f[xIndex],
                                var_337f[yIndex]);
                    }
                    int segment = 0;
                    graphics.setColor(16711680);
                    for (; segment < reached; segment++) {
                        int steps = var_337f[4 * segment + 2];
                        int drawnSteps;
                        if (segment == reached - 1) {
                            drawnSteps = sub_38c7(0, steps, 0, fc_ai.var_39b5.var_3dbd % 40, 40);
                        } else {
                            drawnSteps = steps;
                        }
                        int step = 0;
                        int turnStep = 0;
                        while (step < drawnSteps) {
                            int next = 4 * (segment + 1);
                            int dotX = sub_38c7(var_337f[4 * segment + 0], var_337f[next + 0], 0, step + 1, steps);
                            int dotY;
                            if (segment == 2) {
                                // this segment runs level first and bends for its last quarter
                                if (step < steps * 3 / 4) {
                                    turnStep = step + 1;
                                    dotY = var_337f[4 * segment + 1];
                                } else {
                                    dotY = sub_38c7(var_337f[4 * segment + 1], var_337f[next + 1], 0,
                                            step + 1 - turnStep, steps / 4);
                                }
                            } else {
                                dotY = sub_38c7(var_337f[4 * segment + 1], var_337f[next + 1], 0, step + 1, steps);
                            }
                            step++;
                            graphics.fillRect(dotX, dotY, var_2def, var_2def);
                        }
                    }
                    var_3367.sub_328d(graphics, var_2ddf, var_2de7);
                    for (int bit = 0; bit < 5; bit++) {
                        if (fc_ai.var_39b5.sub_11d05(1 << bit)) {
                            fc_ai.var_3975.sub_5091(graphics, 16 + bit, -1, var_2ddf, var_2de7);
                        }
                    }
                    if (!fc_ai.var_39b5.sub_120de()) {
                        graphics.setClip(var_2f1f, var_2db7, var_2f2f, var_2dc7);
                        sub_8d96(graphics, fc_ai.var_3995, var_3437, var_2daf, var_2db7, 1, fc_ai.var_39b5.sub_1270e(),
                                var_2db7 + var_2dc7);
                        graphics.setClip(0, 0, var_31b7, var_310f);
                        if (!fc_ai.var_39b5.sub_11ef6()) {
                            fc_ai.var_395d.sub_5091(graphics, 7, -1, var_2daf, var_2dcf + (fc_ai.var_39b5.var_3dbd & 1));
                        }
                        if (!fc_ai.var_39b5.sub_11f3e()) {
                            fc_ai.var_395d.sub_5091(graphics, 8, -1, var_2daf, var_2dd7 - (fc_ai.var_39b5.var_3dbd & 1));
                        }
                    }
                    if (var_334f != -1 && var_334f != 0) {
                        // marker position is kept in 20.12 fixed point
                        var_336f.sub_328d(graphics, var_3327 >> 12, var_332f >> 12);
                    }
                    fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d, null);
                    return;
                }
                if (var_343f == 2) {
                    graphics.setColor(12800);
                    graphics.fillRect(0, 0, var_31b7, var_310f);
                    fc_ai.var_39b5.var_3db5.sub_3263(graphics, fc_ai.sub_13b49(2), var_31b7 / 2, var_2bef, 17);
                    return;
                }
                if (var_343f != 4) {
                    sub_8589();
                    sub_437d();
                    Graphics bufferGfx = var_344f.getGraphics();
                    if (var_33df) {
                        sub_5cab(bufferGfx, 0, 0, var_31b7, var_3077);
                        sub_5cab(bufferGfx, 0, var_3037, var_31b7, var_310f);
                        sub_5cab(bufferGfx, 0, var_3077, var_30e7, var_3017);
                        sub_5cab(bufferGfx, var_30e7 + var_3137, var_3077, var_31b7, var_3017);
                    }

                    // redraw the board cells marked dirty
                    for (int col = 0; col < 5; col++) {
                        int cellX = sub_4016(col);
                        for (int row = 0; row < 5; row++) {
                            int cellIndex = row * 5 + col;
                            boolean dirty = (var_339f[cellIndex] & 0x400) != 0;
                            if (dirty) {
                                int cellY = sub_403e(row);
                                bufferGfx.setColor(0);
                                bufferGfx.fillRect(cellX, cellY, var_2d5f, var_2c37);
                                var_339f[cellIndex] &= ~0x400;
                                if (var_33e7[col][row].sub_3124()) {
                                    int flags = var_339f[cellIndex];
                                    int topClip = Math.min(3, var_30df);
                                    int leftClip = Math.min(3, var_30df);
                                    int bottomClip = Math.min(3, var_30df - topClip);
                                    bufferGfx.setClip(cellX - leftClip, cellY - topClip,
                                            Math.min(3, var_30df - leftClip) + (var_2d5f + leftClip),
                                            var_2c37 + topClip + bottomClip);
                                    if (cellIndex % 5 == 4 && cellIndex > 0) {
                                        fc_ai.var_394d.sub_5091(bufferGfx, 10, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_394d.sub_5091(bufferGfx, 9, -1, cellX, cellY);
                                    }
                                    bufferGfx.setClip(0, 0, var_31b7, var_310f);

                                    if ((flags & 0x40) == 0) {
                                        if ((flags & 0x80) == 0) {
                                            if ((flags & 0x100) == 0) {
                                                if ((flags & 0x200) != 0) {
                                                    if ((flags & 0x800) == 0) {
                                                        fc_ai.var_3945.sub_5091(bufferGfx, 27, -1, cellX, cellY);
                                                    } else {
                                                        fc_ai.var_3945.sub_5091(bufferGfx, 59, -1, cellX, cellY);
                                                    }
                                                } else if ((flags & 0x800) == 0) {
                                                    fc_ai.var_394d.sub_5091(bufferGfx, 1, -1, cellX, cellY);
                                                } else {
                                                    fc_ai.var_394d.sub_5091(bufferGfx, 20, -1, cellX, cellY);
                                                }
                                            } else if ((flags & 0x800) == 0) {
                                                fc_ai.var_3945.sub_5091(bufferGfx, 18, -1, cellX, cellY);
                                            } else {
                                                fc_ai.var_3945.sub_5091(bufferGfx, 58, -1, cellX, cellY);
                                            }
                                        } else if ((flags & 0x800) == 0) {
                                            fc_ai.var_3945.sub_5091(bufferGfx, 9, -1, cellX, cellY);
                                        } else {
                                            fc_ai.var_3945.sub_5091(bufferGfx, 57, -1, cellX, cellY);
                                        }
                                    } else if ((flags & 0x800) == 0) {
                                        fc_ai.var_3945.sub_5091(bufferGfx, 0, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_3945.sub_5091(bufferGfx, 56, -1, cellX, cellY);
                                    }

                                    if ((flags & 0x1000) != 0) {
                                        sub_4991(cellIndex);
                                        if (fc_ai.var_39b5.sub_134d5() % 400 > 200) {
                                            bufferGfx.setColor(16711680);
                                            bufferGfx.drawRect(cellX, cellY, var_2d5f - 1, var_2c37 - 1);
                                            bufferGfx.drawRect(cellX + 1, cellY + 1, var_2d5f - 2 - 1,
                                                    var_2c37 - 2 - 1);
                                        }
                                    }

                                    if (!sub_3bf1(cellIndex)) {
                                        int cellValue = var_339f[cellIndex] & 0x3f;
                                        boolean highlighted;
                                        if (cellValue != 63) {
                                            highlighted = (var_3397[cellValue] & 0x80000) != 0;
                                        } else {
                                            highlighted = false;
                                        }
                                        if (highlighted) {
                                            sub_3878(bufferGfx, var_339f[cellIndex] & 0x3f, var_2b7f[var_33b7], cellX,
                                                    cellY);
                                            sub_4991(cellIndex);
                                        } else {
                                            sub_3878(bufferGfx, var_339f[cellIndex] & 0x3f, -1, cellX, cellY);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    int gridBandX = var_2d6f;
                    int gridBandY = var_2d57;
                    int gridBandWidth = var_2d7f;
                    int gridBandHeight = var_312f;
                    if (var_33df) {
                        bufferGfx.setClip(gridBandX + 2, gridBandY, gridBandWidth - 4, gridBandHeight + 2);
                        for (int xPos = 0; xPos < gridBandWidth; xPos += var_30af) {
                            fc_ai.var_394d.sub_5091(bufferGfx, 16, -1, gridBandX + xPos, gridBandY);
                            fc_ai.var_394d.sub_5091(bufferGfx, 17, -1, gridBandX + xPos, gridBandY + gridBandHeight);
                        }
                        bufferGfx.setClip(gridBandX, gridBandY + 2, gridBandWidth + 2, gridBandHeight - 4);
                        for (int yPos = 0; yPos < gridBandHeight; yPos += var_315f) {
                            fc_ai.var_394d.sub_5091(bufferGfx, 18, -1, gridBandX, gridBandY + yPos);
                            fc_ai.var_394d.sub_5091(bufferGfx, 19, -1, gridBandX + gridBandWidth, gridBandY + yPos);
                        }
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        fc_ai.var_394d.sub_5091(bufferGfx, 15, -1, gridBandX, gridBandY);
                        fc_ai.var_394d.sub_5091(bufferGfx, 12, -1, gridBandX + gridBandWidth, gridBandY);
                        fc_ai.var_394d.sub_5091(bufferGfx, 13, -1, gridBandX, gridBandY + gridBandHeight);
                        fc_ai.var_394d.sub_5091(bufferGfx, 14, -1, gridBandX + gridBandWidth, gridBandY + gridBandHeight);
                        fc_ai.var_3945.sub_5091(bufferGfx, 63, -1, var_30f7, var_3197);
                        fc_ai.var_3945.sub_5091(bufferGfx, 64, -1, var_30f7, var_31ef);
                        var_33df = false;
                    }

                    if (fc_ai.var_39b5.var_3be5) {
                        int offset = 0;
                        if (var_3257 != null && var_3257[0] != null
                                && (var_33c7 != null || fc_ai.var_39b5.sub_11eb7() && var_3267 != null)) {
                            // alternate between the two texts every three seconds
                            offset = fc_ai.var_39b5.sub_134d5() % 6000 < 3000 ? -1 : 1;
                            var_32cf = var_32cf || var_32d7 != offset;
                            var_32d7 = offset;
                        }

                        if (var_32cf) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 49, -1, var_2fd7, var_2eef);
                            if (var_3257 != null && var_3257[0] != null) {
                                if (offset >= 0) {
                                    for (int i1 = 0; i1 < var_3257.length; i1++) {
                                        var_33cf.sub_3263(bufferGfx, var_3257[i1], var_2c9f, var_2caf, 6);
                                    }
                                }

                                if (offset <= 0) {
                                    if (var_33c7 != null) {
                                        sub_8eb0(bufferGfx, var_2c9f, var_2caf, 6, var_2ca7);
                                    }

                                    if (fc_ai.var_39b5.sub_11eb7() && var_3267 != null) {
                                        var_33cf.sub_3263(bufferGfx, var_3267[0], var_2c9f, var_2caf, 6);
                                    }
                                }
                            }

                            var_32cf = false;
                        }
                    }

                    if (var_34d7) {
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        var_34d7 = false;
                        bufferGfx.setClip(var_2cc7, 0, var_2ccf - var_2cc7 - 1, var_310f);
                        for (int xPos = 0; xPos < var_2ccf - var_2cc7; xPos += var_2cd7) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 45, -1, var_2cc7 + xPos, var_2cbf);
                        }
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        fc_ai.var_3945.sub_5091(bufferGfx, 44, -1, var_2cb7, var_2cbf);
                        fc_ai.var_3945.sub_5091(bufferGfx, 46, -1, var_2ccf, var_2cbf);
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                    }

                    int slot = 0;
                    int slotX = var_2f37;
                    while (slot < 5) {
                        boolean show = var_3207[slot] >= 0 || var_349f != null && (var_349f[slot] & 0x400) != 0;
                        if (show) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 47, -1, slotX, var_2c6f);
                            if (var_34a7 != 0 && var_3207[slot] < 0) {
                                if (var_34c7[slot].sub_3124()) {
                                    int pendingPiece = var_349f[slot] & 0x3f;
                                    int pendingDrawY = var_2c6f + 0;
                                    boolean pendingAvail = sub_424a(var_349f[slot] & 0x3f);
                                    sub_5d4e(bufferGfx, pendingPiece, -1, slotX + 0, pendingDrawY, pendingAvail,
                                            pendingAvail);
                                    var_349f[slot] &= ~0x400;
                                } else {
                                    var_34c7[slot].sub_328d(bufferGfx, slotX, var_2c6f);
                                }
                            }
                        }
                        slot++;
                        slotX += var_2d5f + var_30df;
                    }

                    if (var_34df) {
                        fc_ai.var_3945.sub_5091(bufferGfx, 43, -1, var_2d87, var_2d8f);
                        String countStr = "" + var_34a7;
                        var_31ff.sub_3263(bufferGfx, countStr.toCharArray(), var_2d17 + var_2d27 / 2,
                                var_2d67 + var_2c87 / 2, 3);
                        var_34df = false;
                    }

                    if (var_3547) {
                        fc_ai.var_3945.sub_5091(bufferGfx, 48, -1, var_2edf, var_30c7);
                        var_353f.sub_3263(bufferGfx, ("" + var_32ff).toCharArray(), var_2c8f, var_2c97, 10);
                        var_3547 = false;
                    }

                    graphics.drawImage(var_344f, 0, 0, 0);
                    if (!fc_ai.var_39b5.sub_120de()) {
                        // cells still animating are drawn straight to the screen
                        for (int col = 0; col < 5; col++) {
                            int cellX = sub_4016(col);
                            for (int row = 0; row < 5; row++) {
                                int cellY = sub_403e(row);
                                int cellIndex = row * 5 + col;
                                if (!var_33e7[col][row].sub_3124()) {
                                    if (cellIndex % 5 == 4 && cellIndex > 0) {
                                        fc_ai.var_394d.sub_5091(graphics, 10, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_394d.sub_5091(graphics, 9, -1, cellX, cellY);
                                    }
                                    var_339f[cellIndex] |= 0x400;
                                    var_33e7[col][row].sub_328d(graphics, cellX, cellY);
                                }
                            }
                        }

                        if (!var_34cf.sub_3124()) {
                            var_34cf.sub_328d(graphics, var_308f, var_3017);
                        } else {
                            fc_ai.var_3945.sub_5091(graphics, 36, -1, var_308f, var_3017);
                        }

                        if (var_33a7) {
                            int cellXLeft = sub_4016(var_32b7);
                            int cellYUp = sub_403e(var_32ef);
                            int w = var_30b7 + 6;
                            int h = var_2d97 + 6;
                            int xPos = cellXLeft + var_2eaf - 3;
                            int yPos = cellYUp + var_2fc7 - 3;
                            int phaseBase = fc_ai.var_39b5.sub_134d5() % 1000;
                            int color1 = sub_3919(8);
                            int color2 = sub_3919(9);
                            int phaseDelta = phaseBase <= 500 ? 0 : 1000;
                            // cursor colour pulses between the two palette entries
                            graphics.setColor(sub_38c7(color1 >> 16 & 0xff, color2 >> 16 & 0xff, 500, phaseBase, phaseDelta) << 16
                                    | sub_38c7(color1 >> 8 & 0xff, color2 >> 8 & 0xff, 500, phaseBase, phaseDelta) << 8
                                    | sub_38c7(color1 >> 0 & 0xff, color2 >> 0 & 0xff, 500, phaseBase, phaseDelta) << 0);
                            graphics.fillRect(xPos, yPos, 3, h);
                            graphics.fillRect(xPos + w - 3, yPos, 3, h);
                            graphics.fillRect(xPos, yPos + h - 3, w, 3);
                            graphics.fillRect(xPos, yPos, w, 3);
                            if (fc_ai.var_39b5.var_3d9d == 26) {
                                int pendingCount = var_354f.var_34a7 - 1;
                                if (var_354f.sub_5b46(2) == -1 && pendingCount < var_2baf.length) {
                                    var_354f.sub_42c3(true, 5);
                                    if (!sub_5692()) {
                                        for (int z = 0; z < 5; z++) {
                                            int[] hints;
                                            if (var_32c7 == 0) {
                                                hints = var_2b97;
                                            } else {
                                                hints = var_2ba7;
                                            }
                                            int t = hints[z + (var_354f.var_34a7 - 1) * 5];
                                            if (sub_3dac() != t || var_32c7 == 1) {
                                                int hintX;
                                                int hintRow;
                                                if (var_32c7 != 1) {
                                                    if (t == 63) {
                                                        if (!sub_424a(var_354f.sub_420a(z))) {
                                                            continue;
                                                        }
                                                        hintX = sub_3ff1(z);
                                                        hintRow = 5;
                                                    } else {
                                                        if (!sub_3bf1(t)) {
                                                            continue;
                                                        }
                                                        hintX = sub_3ff1(t % 5);
                                                        hintRow = t / 5;
                                                    }
                                                } else {
                                                    if (!sub_424a(var_354f.sub_420a(z))) {
                                                        continue;
                                                    }
                                                    hintRow = 5;
                                                    hintX = sub_3ff1(z);
                                                }
                                                var_33ef.sub_328d(graphics, hintX, sub_3fcc(hintRow));
                                            }
                                        }
                                    }
                                }
                            }

                            int markerX = sub_3ff1(var_32b7);
                            int markerY = sub_403e(5);
                            fc_ai.var_3945.sub_5091(graphics, 50, -1, markerX, markerY);
                        }

                        int barX = var_31cf;
                        int barY = var_3147;
                        int barW = var_311f;
                        int barMaxHeight = var_2d77;
                        if (fc_ai.var_39b5.sub_11eb7() || sub_3b77(0)) {
                            int time = fc_ai.var_39b5.sub_134d5();
                            int remaining = sub_3fa7(0);
                            int barHeight = sub_3f77(0) * barMaxHeight / fc_ai.var_39b5.sub_12574();

                            if (remaining < 8000 && time % 800 >= 400) {
                                graphics.setClip(barX, barY, barW, barHeight);
                                fc_ai.var_3945.sub_5091(graphics, 42, -1, var_30f7, var_3197);
                                graphics.setClip(0, 0, var_31b7, var_310f);
                                graphics.setColor(16777215);
                                graphics.fillRect(barX, barY + barHeight, barW, barMaxHeight - barHeight);
                            } else if (barHeight > 0) {
                                graphics.setClip(barX, barY, barW, barHeight);
                                fc_ai.var_3945.sub_5091(graphics, 42, -1, var_30f7, var_3197);
                                graphics.setClip(0, 0, var_31b7, var_310f);
                            }
                        }

                        if (sub_56c8() && !sub_5692()) {
                            // queue entries come in threes: metadata, text lines, sprite
                            for (int entry = 0; entry < var_3497.size() / 3; entry++) {
                                char[][] overlayTextLines = (char[][]) var_3497.elementAt(entry * 3 + 1);
                                int[] overlayMeta = (int[]) var_3497.elementAt(entry * 3);
                                if (overlayMeta[10] == 0) {
                                    continue;
                                }

                                int anchorX = overlayMeta[0];
                                int anchorY = overlayMeta[1];
                                if (overlayMeta[5] != 0) {
                                    fc_aa image = null;
                                    int[] imageBounds = new int[4];
                                    int kind = overlayMeta[5];
                                    if (kind != 7 && kind != 8) {
                                        image = (fc_aa) var_3497.elementAt(entry * 3 + 2);
                                        image.sub_2e99().sub_36c4(image.sub_3145(), imageBounds);
                                    }

                                    int textH = overlayTextLines.length * var_3237.sub_31ab();
                                    int textW = overlayMeta[8];
                                    int popX;
                                    int popY;
                                    switch (kind) {
                                        case 1:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] / 2 - textW / 2;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] + 3;
                                            break;
                                        case 2:
                                        case 5:
                                        case 6:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] / 2 - textW / 2;
                                            popY = anchorY + imageBounds[1] - textH - 6;
                                            break;
                                        case 3:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] + 3;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] / 2 - textH / 2;
                                            break;
                                        case 4:
                                            popX = anchorX + imageBounds[0] - textW - 6;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] / 2 - textH / 2;
                                            break;
                                        case 7:
                                        case 8:
                                            popY = anchorY;
                                            popX = anchorX - textW / 2;
                                            break;
                                        default:
                                            popY = anchorY;
                                            popX = anchorX;
                                            break;
                                    }

                                    int boxX = popX;
                                    if (boxX < 3) {
                                        boxX = 3;
                                    }
                                    if (boxX > var_31b7 - (textW + 3)) {
                                        boxX = var_31b7 - (textW + 3);
                                    }

                                    fc_aa labelFont = var_3237;
                                    graphics.setColor(0);
                                    graphics.fillRect(boxX - 3, popY - 3, textW + 6, textH + 6);
                                    graphics.setColor(0);
                                    graphics.drawRect(boxX - 3, popY - 3, textW + 6, textH + 6);
                                    graphics.setColor(16777215);
                                    graphics.drawRect(boxX - 3 + 1, popY - 3 + 1, textW + 4, textH + 4);

                                    for (int line = 0; line < overlayTextLines.length; line++) {
                                        labelFont.sub_3263(graphics, overlayTextLines[line], boxX + textW / 2, popY, 1);
                                        popY += labelFont.sub_31ab();
                                    }

                                    if (kind != 7 && kind != 8) {
                                        image.sub_328d(graphics, anchorX, anchorY);
                                    }
                                } else {
                                    if (overlayMeta[2] != 0) {
                                        char[] scoreLabelBase = sub_38f0(230);
                                        char[] scoreLabel = new StringBuffer().append(new String(scoreLabelBase))
                                                .append(overlayMeta[2]).toString().toCharArray();
                                        int scoreY = anchorY - (var_320f.sub_31ab() + var_320f.sub_31ab() + 2) / 2;
                                        int halfTextWidth = var_320f.sub_33ed(scoreLabel) / 2;

                                        // keep the label inside the screen
                                        int scoreXOffset;
                                        if (anchorX - halfTextWidth >= 0) {
                                            if (anchorX + halfTextWidth >= var_31b7) {
                                                scoreXOffset = Math.max(anchorX + halfTextWidth - var_31b7, 0);
                                            } else {
                                                scoreXOffset = 0;
                                            }
                                        } else {
                                            scoreXOffset = Math.min(anchorX - halfTextWidth, 0);
                                        }

                                        var_320f.sub_3263(graphics, scoreLabel, anchorX - scoreXOffset, scoreY, 1);
                                        anchorY = scoreY + (var_320f.sub_31ab() + 2 - 0);
                                    }

                                    int halfW = overlayMeta[8] / 2;
                                    int clipAdjust;
                                    if (anchorX - halfW >= 0) {
                                        if (anchorX + halfW >= var_31b7) {
                                            clipAdjust = Math.max(anchorX + halfW - var_31b7, 0);
                                        } else {
                                            clipAdjust = 0;
                                        }
                                    } else {
                                        clipAdjust = Math.min(anchorX - halfW, 0);
                                    }

                                    int line = 0;
                                    while (line < overlayTextLines.length) {
                                        var_320f.sub_3263(graphics, overlayTextLines[line], anchorX - clipAdjust, anchorY, 1);
                                        line++;
                                        anchorY += var_320f.sub_31ab();
                                    }
                                }
                            }
                        }

                        if (var_343f == 1) {
                            graphics.drawRect(var_2f37 + var_2b87 * (var_2c37 + var_30df), var_2c6f, var_2d5f,
                                    var_2c37);
                        }
                    }

                    int textY = 0;
                    if (sub_5692() && !fc_ai.var_39b5.sub_120de()) {
                        if (var_3507 != 19) {
                            boolean showTop = var_34ef;
                            int layoutMode = var_34f7;
                            if (var_34ff) {
                                // checkerboard dimming over the whole screen
                                graphics.setColor(0);
                                for (int y = 0; y <= var_310f; y++) {
                                    for (int x = y % 2; x <= var_31b7; x += 2) {
                                        graphics.drawLine(x, y, x, y);
                                    }
                                }
                            }

                            graphics.setColor(sub_3919(5));
                            graphics.fillRect(0, var_3427 + 2, var_31b7, var_310f - (var_3427 + 2));
                            graphics.setColor(sub_3919(7));
                            graphics.drawLine(0, var_3427, var_31b7, var_3427);
                            graphics.drawLine(0, var_3427 + 2, var_31b7, var_3427 + 2);
                            if (showTop) {
                                graphics.drawLine(0, var_3427 + var_342f, var_31b7, var_3427 + var_342f);
                                graphics.drawLine(0, var_3427 + var_342f - 2, var_31b7, var_3427 + var_342f - 2);
                            }
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, var_3427 + 1, var_31b7, var_3427 + 1);
                            if (showTop) {
                                graphics.drawLine(0, var_3427 + var_342f - 1, var_31b7, var_3427 + var_342f - 1);
                            }

                            if (fc_ai.var_39b5.var_3be5) {
                                if (var_3517 == null) {
                                    var_3517 = fc_ai.var_39b5.sub_13a7a(3
                                            + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
                                }

                                Image iconImg = var_3517;
                                if (layoutMode != 1) {
                                    if (layoutMode == 2 && var_3427 + 8 - iconImg.getHeight() > 0) {
                                        graphics.drawImage(iconImg, 1, var_3427 - iconImg.getHeight() + 8, 20);
                                    }
                                } else {
                                    graphics.drawImage(iconImg, 1, var_3427 + var_342f - iconImg.getHeight() + 8, 20);
                                }
                            }

                            textY = var_3427 + var_2cef;
                            if (var_3437 != null) {
                                textY = sub_8d96(graphics, fc_ai.var_39ad, var_3437, var_31b7 / 2, textY, 1, 0, -1);
                            }

                            for (int layerIndex = 0; layerIndex < var_34e7.length; layerIndex++) {
                                if (var_322f[layerIndex] != null && var_34e7[layerIndex] != null) {
                                    int layerTop = textY + var_323f[layerIndex];
                                    if (var_321f[layerIndex]) {
                                        var_322f[layerIndex] = fc_ai.var_3995;
                                        if (fc_ai.var_39b5.sub_134d5() % 200 < 100) {
                                            var_322f[layerIndex] = fc_ai.var_39a5;
                                        }
                                    }

                                    if (var_3517 == null) {
                                        var_3517 = fc_ai.var_39b5.sub_13a7a(3
                                                + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
                                    }

                                    Image iconPreview = var_3517;
                                    int previewOffset;
                                    if (fc_ai.var_39b5.var_3be5 && var_34f7 == 1) {
                                        previewOffset = iconPreview.getWidth();
                                    } else {
                                        previewOffset = 0;
                                    }
                                    textY = sub_8d96(graphics, var_322f[layerIndex], var_34e7[layerIndex],
                                            (var_31b7 + previewOffset) / 2, layerTop, 1, 0, -1);
                                }
                            }
                        } else {
                            int menuTop = var_310f / 2 - var_33ff;
                            int menuHeight = var_33ff * 2;
                            graphics.setColor(sub_3919(5));
                            graphics.fillRect(0, menuTop, var_31b7, menuHeight);
                            graphics.setColor(sub_3919(7));
                            graphics.drawLine(0, menuTop, var_31b7, menuTop);
                            graphics.drawLine(0, menuTop + 2, var_31b7, menuTop + 2);
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, menuTop + 1, var_31b7, menuTop + 1);
                            graphics.setColor(sub_3919(7));
                            int menuBottom = menuTop + menuHeight;
                            graphics.drawLine(0, menuBottom, var_31b7, menuBottom);
                            graphics.drawLine(0, menuBottom + 2, var_31b7, menuBottom + 2);
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, menuBottom + 1, var_31b7, menuBottom + 1);

                            if (var_3407) {
                                fc_ai.var_39ad.sub_3263(graphics, sub_38f0(216 + var_340f), var_31b7 / 2,
                                        var_310f / 2 - var_33ff / 2, 3);
                                fc_ai.var_39b5.var_3db5.sub_3263(graphics, fc_ai.sub_13b49(109), var_31b7 / 2,
                                        var_310f / 2, 3);
                                fc_ai.var_39ad.sub_3263(graphics, fc_ai.sub_13b49(103 + var_3417), var_31b7 / 2,
                                        var_310f / 2 + var_33ff / 2, 3);
                            }
                        }
                    }

                    if (sub_5692() && !fc_ai.var_39b5.sub_120de()) {
                        if (var_3507 == 12 && var_354f.var_33c7 != null) {
                            var_354f.sub_8eb0(graphics, var_31b7 / 2, textY + var_354f.var_33d7.sub_31ab() / 2, 3, -1);
                        }

                        if (var_3507 == 3 || var_3507 == 2 || var_3507 == 13 || var_3507 == 14) {
                            fc_aa titleFont = fc_ai.var_39a5;
                            fc_aa sideFont = fc_ai.var_3995;
                            int yPos3 = var_32f7;
                            titleFont.sub_3263(graphics, fc_ai.sub_13b49(54), var_31b7 / 2, yPos3, 17);
                            yPos3 += (titleFont.sub_31ab() + 0);

                            for (int i = 0; i < 3; i++) {
                                char[] helpLabel = fc_ai.sub_13b49(92 + i);
                                int helpState;
                                if (!fc_ai.var_39b5.sub_11cc6(1 << i, fc_ai.var_39b5.var_3d9d)) {
                                    helpState = 0;
                                } else {
                                    helpState = 1 + i;
                                }

                                int labelWidth = fc_ai.var_3995.sub_33ed(helpLabel);
                                fc_ai.var_396d.sub_5091(graphics, helpState, -1, var_31b7 / 2 - labelWidth / 2 - var_2faf,
                                        yPos3 + titleFont.sub_31ab() / 2);
                                titleFont.sub_3263(graphics, helpLabel, var_31b7 / 2 - labelWidth / 2 + var_2faf, yPos3, 16);
                                yPos3 += titleFont.sub_31ab();
                            }

                            sideFont.sub_31ab();
                        }
                    }

                    if (var_2cdf != 0 || sub_5692()) {
                        fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d,
                                (char[]) fc_ai.var_39b5.var_3d55);
                        return;
                    }

                    if (var_33ff == 0 && fc_ai.var_39b5.var_3d9d == 26 && var_34a7 - 1 < var_2baf.length) {
                        sub_5b46(4);
                        return;
                    }
                } else {
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, var_31b7, var_310f);
                    sub_8d96(graphics, fc_ai.var_3995, var_3437, var_31b7 / 2, var_310f / 2, 3, 0, -1);
                    fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d, null);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
