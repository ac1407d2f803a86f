package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ac_b {
    public int var_1637;
    public int var_164f = -1;
    public int var_1657;
    public int[] var_166f;
    public ac_b var_1697;
    public int var_16af;
    public int var_16b7;
    public int var_16c7;
    public int var_16cf;
    public int var_16d7;
    public boolean var_170f;
    public int var_1717;
    public int var_171f;
    public int var_172f;
    public int var_1757;
    public int var_1767;
    public int var_176f;
    public int var_1777;
    public int var_177f;
    public static ac_b var_17d7;
    public static ac_b var_197f = null;
    public static int var_198f = 90;
    public static int var_1a87;
    public static int var_1a8f;
    public static int var_1a9f;

    private void sub_1f41f() {
        if ((var_1637 & 64) != 0) return;
        sub_1f77();
        boolean overlapping = false;
        switch (var_164f) {
            case 3:
            case 0: {
                overlapping = var_166f[0] < Stage.player.var_166f[0] && var_166f[2] > Stage.player.var_166f[2] && sub_2230(var_166f, Stage.player.var_166f);
                if (overlapping) var_17d7 = this;
                if (var_16d7 != var_1777) {
                    var_1757++;
                    if (var_1757 > var_176f && var_177f != -1) {
                        ac_b plate = Stage.findActor(var_177f);
                        if (plate != null && plate.var_171f == 27 && (plate.var_164f == 0 || plate.var_164f == 3)) {
                            plate.var_1637 &= ~32;
                        }
                        var_177f = -1;
                    }
                }
                if (var_16b7 != 0) {
                    if (var_16b7 > 0) {
                        if (var_16d7 - var_1767 <= var_16b7 >> 8) {
                            var_166f[1] = var_1767;
                            var_166f[3] = var_16d7 + 24;
                            sub_1f9e8(var_166f, true);
                        }
                        if ((var_16d7 - var_1767) / 24 > 0) var_1767 = var_16d7;
                    } else if ((var_1767 - var_16d7) / 24 > 0) {
                        var_166f[1] = var_16d7;
                        var_166f[3] = var_1767;
                        sub_1f9e8(var_166f, false);
                        var_1767 = var_16d7;
                    }
                    if (var_166f[0] > Stage.player.var_166f[2] || var_166f[2] < Stage.player.var_166f[0]) var_17d7 = null;
                    int nextY = var_16d7 + (var_16b7 >> 8);
                    int nextDist = Math.abs(nextY - var_1777);
                    int currDist = Math.abs(var_16d7 - var_1777);
                    // Moving further would overshoot the target: stop there.
                    if (nextDist > currDist) {
                        if (var_177f != -1) {
                            ac_b plate = Stage.findActor(var_177f);
                            if (plate != null && plate.var_171f == 27 && (plate.var_164f == 0 || plate.var_164f == 3)) {
                                plate.var_1637 &= ~32;
                            }
                            var_177f = -1;
                        }
                        if (var_17d7 == this) {
                            Stage.player.var_16c7 = 0;
                            Stage.player.var_16b7 = 0;
                            Stage.player.var_16d7 = var_16d7;
                            var_17d7 = null;
                        }
                        var_1637 |= 64;
                        var_16b7 = 0;
                        var_16d7 = var_1777;
                        sub_1f9e8(var_166f, false);
                    }
                    if (var_17d7 != this && !overlapping) {
                        if (sub_2230(var_166f, Stage.player.var_166f)) {
                            switch (Stage.player.var_164f) {
                                case 41:
                                case 71:
                                case 69:
                                case 70:
                                    Stage.player.var_16b7 = var_16b7;
                                    Stage.player.var_16d7 = var_16d7;
                                    break;
                                case 51:
                                    break;
                                default:
                                    if (sub_75bf(Stage.player.var_164f)) {
                                        Stage.player.sub_2764(0);
                                        break;
                                    }
                            }
                        }
                    } else {
                        Stage.player.sub_d11c();
                        if (var_16b7 != 0) {
                            Stage.player.var_16b7 = var_16b7;
                            Stage.player.var_16d7 = var_16d7;
                        }
                    }
                } else if (var_17d7 == this && !overlapping) {
                    if (var_16b7 != 0) {
                        Stage.player.var_16b7 = var_16b7;
                        Stage.player.var_16d7 = var_16d7;
                    }
                    var_17d7 = null;
                }
                break;
            }
            case 1: {
                var_1637 |= 16;
                boolean chase = Math.abs(Stage.player.var_16cf - var_16cf) < 120 && (var_170f ? Stage.player.var_16af <= 0 : Stage.player.var_16af >= 0) && Stage.player.var_164f != 0 && Stage.player.var_164f != 58;
                Stage.cameraTarget = chase ? this : Stage.player;
                var_16af = var_170f ? 1536 : -1536;
                if (Stage.player.var_16cf - var_16cf > 200) {
                    var_16af = Math.abs(Stage.player.var_16af) > 2560 ? Stage.player.var_16af : (var_170f ? 2560 : -2560);
                }
                if (sub_2230(var_166f, Stage.player.var_166f)) {
                    var_16af = 0;
                    Stage.cameraTarget = Stage.player;
                    Stage.player.sub_1b95(58);
                }
                break;
            }
            case 2: {
                var_1637 |= 16;
                Stage.cameraTarget = Stage.player;
                var_172f = 302;
                var_16cf = Stage.camX + 150;
                var_16b7 = -256;
                if (Stage.player.var_16d7 - var_16d7 > 200) var_16b7 = Stage.player.var_16b7;
                if (sub_2230(var_166f, Stage.player.var_166f)) Stage.player.sub_1b95(58);
                break;
            }
        }
    }

    // Marks the 24-pixel grid cells covered by the given bounds.
    private void sub_1f9e8(int[] coords, boolean clear) {
        int left = (coords[0] + 12) / 24;
        int right = (coords[2] - 12) / 24;
        int top = (coords[1] + 12) / 24;
        int bottom = (coords[3] - 12) / 24;
        for (int x = left; x <= right; x++) {
            for (int y = top; y <= bottom; y++) {
                if (clear) {
                    Stage.markCell(x, y, 0);
                } else if (var_171f == 3 && var_164f == 30) {
                    Stage.markCell(x, y, 2);
                } else {
                    Stage.markCell(x, y, 20);
                }
            }
        }
    }

    private void sub_1fb0e() {
        if (Stage.phases[Stage.phaseIndex] == 3) {
            if (Stage.pauseTimer != 0 || var_16d7 < Stage.player.var_16d7) return;
        } else if (!sub_2230(var_166f, Stage.player.var_166f)) return;
        if (Stage.getRecord(Stage.recordTable, 14) < Stage.phaseIndex) {
            Stage.setRecord(Stage.recordTable, 14, Stage.phaseIndex);
        }
        Stage.setRecordShort(Stage.recordTable, 15, (short)var_1717);
        Stage.setRecordShort(Stage.recordTable, 16, (short)var_16cf);
        Stage.setRecordShort(Stage.recordTable, 18, (short)var_16d7);
        Stage.setRecordShort(Stage.recordTable, 20, (short)(Stage.player.var_170f ? 1 : 0));
        Stage.setRecordShort(Stage.recordTable, 22, (short)var_1a9f);
        Stage.setRecordShort(Stage.recordTable, 24, (short)var_1a87);
        Stage.setRecordShort(Stage.recordTable, 32, (short)Stage.stats[0]);
        Stage.setRecordShort(Stage.recordTable, 34, (short)Stage.stats[3]);
        Stage.setRecordShort(Stage.recordTable, 36, (short)(Stage.stats[2] / 1000));
        Stage.setRecordShort(Stage.recordTable, 38, (short)Stage.stats[4]);
        Stage.setRecordShort(Stage.recordTable, 26, (short)Stage.counterA);
        Stage.setRecordShort(Stage.recordTable, 28, (short)Stage.counterB);
        Stage.setRecordShort(Stage.recordTable, 30, (short)Stage.counterC);
        Stage.registerActor(this);
        for (int i = 0; i < Stage.actorCount; i++) {
            if (Stage.actors[i] != null && Stage.actors[i].var_16f7 != -98) {
                Stage.updateActor(Stage.actors[i], Stage.actors[i].var_16f7);
            }
        }
        for (int i = 0; i < Stage.slotCount; i++) {
            if (Stage.slotFlags[i] == -99) {
                Stage.slotData[i * 14] = -99;
            }
        }
    }

    public static final void sub_1fd14(int mask) {
        var_1a9f |= mask;
    }

    public final boolean sub_1fd37(int action) {
        if (action != 0 && (var_1a9f & action) == 0) return false;
        var_1a87 = action;
        if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && (var_197f.var_1697.var_164f == 2 || var_197f.var_1697.var_164f == 8)) {
            var_197f.sub_707f();
        }
        switch (action) {
            case 1:
            case 8:
                if (var_1a8f > 0 || action == 8) {
                    if (var_164f == 46 || var_164f == 49) {
                        sub_1b95(49);
                    } else {
                        sub_1b95(108);
                    }
                    Stage.resetStage();
                    var_198f = 90;
                    var_1657 = (var_198f - 30 + 10) / 20;
                    sub_1f77();
                    sub_c644();
                    break;
                } else {
                    sub_1fd37(0);
                    if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && var_197f.var_1697.var_164f == 2) {
                        var_197f.sub_707f();
                    }
                    return false;
                }
            case 0:
                break;
            default:
                if (var_164f == 46 || var_164f == 49) {
                    var_1a87 = 0;
                    if (var_197f != null && var_197f.var_1697 != null && var_197f.var_1697.var_171f == 16 && var_197f.var_1697.var_164f == 2) {
                        var_197f.sub_707f();
                    }
                    return false;
                }
                break;
        }
        return true;
    }

    public static final void sub_1ff21(Graphics canvas, Renderer sprite, int animId, int x1, int y1, int x2, int y2) {
        x1 -= Stage.camX << 8;
        x2 -= Stage.camX << 8;
        y1 -= Stage.camY << 8;
        y2 -= Stage.camY << 8;
        int len = Stage.distance(x1 - x2, y1 - y2);
        int steps = animId == 75 ? len / 1280 : len / 2560;
        if (steps == 0) {
            sprite.sub_1c74(canvas, animId, x2, y2, 0, 0, 0);
            return;
        }
        int stepX = (x2 - x1) / steps;
        int stepY = (y2 - y1) / steps;
        for (int i = 0; i < steps; i++) {
            sprite.sub_1c74(canvas, animId, x1 + i * stepX >> 8, y1 + i * stepY >> 8, 0, 0, 0);
        }
    }
}
