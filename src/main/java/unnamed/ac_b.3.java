package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ac_b {
    public int var_1627;
    public int var_162f;
    public int var_1637;
    public int var_164f = -1;
    public int var_1657;
    public int[] var_166f;
    public int[] var_1677;
    public int[] var_167f;
    public Sprite var_168f;
    public ac_b var_169f;
    public ac_b var_16a7;
    public int var_16af;
    public int var_16b7;
    public int var_16cf;
    public int var_16d7;
    public int var_1707 = 1;
    public boolean var_170f;
    public int var_1717;
    public int var_171f;
    public int var_1727;
    public int var_172f;
    public int var_1737;
    public int var_1747;
    public int var_1757;
    public int var_1767;
    public int var_176f;
    public int var_1777;
    public int var_177f;
    public int var_1787;
    public int var_178f;
    private int var_1797;
    private int var_179f;
    public static boolean var_17af;
    public static int var_17b7;
    public static int[] var_17cf;
    public static boolean var_187f;
    public static final int[] var_18af = {0, 1, 2, 3, 4, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 10, 16, 17, 21, 22,
            23, 10, 24, 25, 26, 27, 28, 29, 26, 26, 22, 6, 31, 32, 20, -1, -1, -1};
    public static Graphics var_18b7;
    private int var_18bf = 0;
    public static boolean var_18c7 = false;
    public static int var_194f;
    public static int var_1957;
    public static int var_195f;
    public static int var_1967;
    public static int var_196f;
    public static int var_1977;
    public static int var_198f = 90;
    public static final int[] var_19d7 = {300, 400, 500};
    public static final int[] var_19df = {150, 200, 250};
    public static final int[] var_19e7 = {100, 140, 200};
    private int var_1a5f = 10;

    public ac_b(short[] action) {
        var_1717 = action[1];
        var_16cf = action[2];
        var_16d7 = action[3];
        // positions kept in 8-bit fixed point
        var_1627 = var_16cf << 8;
        var_162f = var_16d7 << 8;
        var_171f = action[0];
        var_170f = (action[6] & 1) != 0;
        var_1637 = action[6];
        if (var_18af[var_171f] != -1) {
            var_168f = GameState.loadSprite(var_18af[var_171f]);
        }
        if (var_171f == 11) {
            if (action[5] >= 71) {
                var_171f = 23;
            } else if (action[5] >= 58) {
                var_171f = 17;
            }
        }
        if (var_171f == 21 && action[5] >= 39) {
            var_171f = 32;
        }
        if (var_171f == 26) {
            if (action[5] >= 13) {
                var_171f = 31;
            } else if (action[5] >= 5) {
                var_171f = 30;
            }
        }
        if (var_171f == 33 && action[5] >= 20) {
            var_171f = 7;
        }
        switch (var_171f) {
            case 0:
                var_172f = 101;
                var_17cf = new int[2];
                var_17cf[1] = GameState.pathSeed;
                var_1737 = 2;
                var_1747 = 3;
                break;
            case 1:
                var_172f = 101;
                var_1767 = var_16cf - action[7];
                var_176f = var_16cf + action[8];
                var_177f = action[9];
                var_1787 = action[10];
                var_1777 = action[11];
                if (var_1777 < 0) {
                    var_1777 = 0;
                }
                if (var_1777 > 2) {
                    var_1777 = 2;
                }
                var_1757 = 0;
                break;
            case 2:
                var_172f = 300;
                var_1637 |= 0x80;
                break;
            case 3:
                if (action[5] == 26) {
                    var_172f = 102;
                } else {
                    var_172f = 1;
                }
                if (action[5] == 17) {
                    var_1767 = var_16cf - action[7];
                    var_176f = var_16cf + action[8];
                } else {
                    var_1767 = action[7];
                    var_1777 = action[8];
                }
                if (action[5] == 0 || action[5] == 15 || action[5] == 33) {
                    var_172f = 2;
                }
                var_1707 = 2;
                var_177f = action[9];
                var_1797 = action[10];
                break;
            case 4:
                var_172f = 0;
                if (action[5] == 23 || action[5] == 43) {
                    var_172f = 20;
                }
                if (action[5] == 50) {
                    var_1637 |= 0x10;
                }
                var_1767 = action[4];
                var_1777 = action[5];
                var_177f = action[7];
                var_1787 = action[8];
                var_176f = action[9];
                var_179f = action[10];
                var_1707 = 2;
                break;
            case 5:
                var_172f = 300;
                var_1777 = action[4];
                var_177f = action[7];
                var_1787 = action[8];
                var_178f = action[9];
                var_1767 = action[10];
                var_176f = action[11];
                var_1637 |= 0x80;
                break;
            case 6:
                var_172f = 100;
                break;
            case 7:
                GameState.mainActor = this;
                var_1767 = action[7];
                var_176f = action[8];
                var_177f = action[9];
                var_172f = 100;
                break;
            case 9:
                var_172f = 99;
                var_1797 = action[7];
                break;
            case 10:
                var_172f = 0;
                var_177f = action[11];
                var_1797 = action[12];
                var_179f = action[13];
                var_178f = action[14];
                var_1727 = action[15];
                break;
            case 11:
                var_172f = 100;
                var_177f = action[2];
                var_178f = 1;
                if (action[4] == 1) {
                    var_178f = 0;
                }
                var_1747 = var_19d7[GameState.difficulty];
                var_1767 = action[7];
                var_176f = action[8];
                var_1797 = action[9];
                var_179f = action[10];
                var_1787 = action[11];
                if (action[5] == 33) {
                    var_1637 |= 0x10;
                }
                break;
            case 12:
                var_172f = 0;
                if (action[5] == 1) {
                    var_1637 |= 0x10;
                }
                var_177f = action[7];
                var_1777 = action[8];
                break;
            case 13:
                var_172f = 99;
                var_178f = 0;
                if (action[4] == 1) {
                    var_178f = 1;
                } else if (action[4] == 2) {
                    var_178f = 2;
                }
                var_1a5f = action[7];
                break;
            case 14:
                var_172f = 302;
                var_1767 = action[7];
                var_1777 = action[8];
                break;
            case 15:
                var_172f = 301;
                break;
            case 16:
                var_172f = 200;
                if (action[5] == 1) {
                    var_1637 |= 0x90;
                    GameState.pendingActor = this;
                }
                break;
            case 17:
                var_178f = action[4];
                var_172f = 100;
                var_1747 = var_19d7[GameState.difficulty];
                break;
            case 18:
                var_172f = -1;
                break;
            case 19:
                if ((action[6] & 0x20) != 0) {
                    var_1637 |= 0xa0;
                }
                if (action[5] == 5) {
                    var_16af = 2048;
                }
                var_172f = 200;
                break;
            case 20:
                var_172f = 300;
                break;
            case 21:
                var_172f = 102;
                var_1747 = 900;
                var_1777 = action[7];
                var_177f = action[8];
                var_1787 = var_1747;
                break;
            case 22:
                var_1767 = action[7];
                var_176f = action[8];
                var_177f = action[9];
                var_172f = 1;
                if (action[5] != 28 && action[5] != 4 && action[5] != 18) {
                    break;
                }
                if (action[5] == 28) {
                    var_172f = 2;
                }
                var_1637 |= 0x10;
                break;
            case 23:
                var_172f = 100;
                var_1747 = var_19e7[GameState.difficulty];
                if (action[5] == 81) {
                    var_172f = -1;
                }
                break;
            case 24:
                var_172f = 99;
                break;
            case 25:
                var_172f = 101;
                var_17cf = new int[2];
                var_17cf[1] = 90;
                var_1737 = 2;
                var_1747 = 3;
                var_16b7 = -2560;
                action[0] = 24;
                var_16a7 = new ac_b(action);
                break;
            case 26:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 100;
                var_1767 = action[10];
                var_176f = action[11];
                var_179f = action[12];
                var_1787 = action[13];
                var_1797 = action[14];
                break;
            case 27:
                var_1757 = 0;
                var_172f = 0;
                var_1777 = var_16d7 + action[4] * 24;
                var_1767 = var_16d7;
                var_176f = action[7];
                var_177f = action[8];
                if (action[5] != 0 && action[5] != 3) {
                    break;
                }
                var_1637 |= 0x20;
                break;
            case 28:
                var_172f = 100;
                var_1727 = action[4];
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                break;
            case 29:
                var_172f = 300;
                var_1727 = action[4];
                var_178f = action[7];
                break;
            case 30:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 100;
                var_1767 = action[10];
                var_176f = action[11];
                break;
            case 31:
                var_172f = 100;
                var_1727 = action[4];
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_178f = action[7];
                var_1777 = action[8];
                var_177f = action[9];
                var_1747 = 400;
                var_1767 = action[10];
                var_176f = action[11];
                var_179f = action[12];
                var_1787 = action[13];
                var_1797 = action[14];
                break;
            case 32:
                var_172f = 100;
                var_1747 = var_19df[GameState.difficulty];
                break;
            case 33:
                var_172f = 102;
                var_1747 = 900;
                var_177f = var_1747;
                var_1787 = 0;
                break;
            case 34:
                var_1727 = action[4];
                var_172f = 100;
                var_1747 = 400;
                action[0] = 24;
                var_16a7 = new ac_b(action);
                var_1797 = action[7];
                var_178f = action[8];
                if (GameState.mainActor == null) {
                    GameState.mainActor = this;
                }
                break;
            case 36:
                var_172f = 300;
                var_1797 = action[7];
                var_1637 |= 0x80;
                break;
            case 37:
                var_177f = action[13];
                var_1787 = action[14];
                var_1637 |= 0x10;
                break;
            default:
                break;
        }
        if (var_171f == 24) {
            sub_1b95(0);
        } else if (var_171f != 37) {
            if (var_171f == 27 && (var_1637 & 0x40) != 0) {
                sub_1b95(action[5]);
                var_1637 |= 0x40;
            } else {
                sub_1b95(action[5]);
            }
        }
        if (var_171f != 0 && var_171f != 1) {
            if (var_171f != 14 && var_171f != 37 && var_171f != 10) {
                if (var_171f == 5) {
                    var_166f = new int[4];
                    var_1677 = new int[4];
                    var_167f = new int[4];
                    var_166f[0] = var_16cf;
                    var_166f[1] = var_16d7;
                    var_166f[2] = var_166f[0] + action[12];
                    var_166f[3] = var_166f[1] + action[13];
                    return;
                }
                sub_1f77();
            } else {
                var_166f = new int[4];
                var_1677 = new int[4];
                var_167f = new int[4];
                var_166f[0] = action[7] + var_16cf;
                var_166f[1] = action[8] + var_16d7;
                var_166f[2] = var_166f[0] + action[9];
                var_166f[3] = var_166f[1] + action[10];
                if (var_171f == 37) {
                    var_1677[0] = var_16cf;
                    var_1677[1] = var_16d7;
                    var_1677[2] = var_1677[0] + action[11];
                    var_1677[3] = var_1677[1] + action[12];
                    return;
                }
            }
            return;
        }
        sub_5998();
    }

    // Steps down one 24-pixel row at a time until var_187f is set.
    private void sub_5998() {
        while (true) {
            var_16b7 = 1;
            sub_3197(true);
            var_16b7 = 0;
            if (var_187f) {
                return;
            }
            var_16d7 += 24;
        }
    }

    public final void sub_59f0(short[] action) {
        if (var_171f == 1) {
            if (var_16d7 < action[3]) {
                var_172f = 200;
            }
            var_16d7 = action[3];
            return;
        }
        if (var_171f == 27 && var_164f != 1 && var_164f != 2 && var_164f != 4 && (var_1637 & 0x40) == 0) {
            if (var_16b7 == 0) {
                if (var_1777 < var_16d7) {
                    var_166f[1] = var_1777;
                    var_166f[3] = var_16d7;
                    sub_1f9e8(var_166f, true);
                } else {
                    sub_1f9e8(var_166f, false);
                }
            }
            var_16b7 = 1792;
            if (var_1777 < var_16d7) {
                var_16b7 = -var_16b7;
                return;
            }
            return;
        }
        if (var_171f == 4 && (var_164f == 59 || var_164f == 60 || var_164f == 61)) {
            sub_1f9e8(var_1677, false);
            return;
        }
        if (var_171f == 3 && var_164f == 30) {
            sub_1f9e8(var_166f, false);
        }
    }

    final void sub_5b5d(int opcode, int value) {
        switch (opcode) {
            case 0:
                if (value != 0) {
                    var_172f += value;
                    return;
                }
                return;
            case 1:
                if (value == 1) {
                    var_1637 &= ~0x20;
                    return;
                }
                if (value == 0) {
                    var_1637 |= 0x20;
                    return;
                } else {
                    if (value == 2) {
                        var_1637 |= 0x10;
                        return;
                    }
                    return;
                }
            case 2:
                GameState.addActor(this);
                return;
            default:
                return;
        }
    }

    public final void sub_5c23(int ticks) {
        if (this.var_18bf >= 0) {
            this.var_18bf = ticks;
        }
    }

    public final void sub_5c5c() {
        var_18bf = 0;
    }

    public final boolean sub_5c7c() {
        if ((var_1637 & 0x10) == 0 || sub_23ae()) {
            if (var_171f == 13) {
                sub_1f1a8(var_18b7);
            } else {
                if (GameState.stageModes[GameState.stageIndex] == 3 && var_171f == 25) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (GameState.stageModes[GameState.stageIndex] == 3 && var_171f == 26) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (GameState.stageModes[GameState.stageIndex] == 3 && var_171f == 34) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (GameState.stageModes[GameState.stageIndex] == 3 && var_171f == 24) {
                    if (this == GameState.leadActor.var_16a7) {
                        var_168f.frame = 0;
                    } else {
                        var_168f.frame = 1;
                    }
                }
                if (var_171f == 1) {
                    var_168f.frame = var_1777;
                }
                if (var_171f == 11) {
                    if (var_18c7) {
                        var_168f.frame = var_179f + 3;
                    } else {
                        var_168f.frame = var_179f;
                    }
                }
                if (var_171f == 23) {
                    if (var_18c7) {
                        var_168f.frame = 5;
                    } else {
                        var_168f.frame = 2;
                    }
                }
                if (var_171f == 8) {
                    if (this == GameState.leadActor.var_1697 && var_164f == 14) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (var_171f == 21) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (var_171f == 33) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (var_171f == 7) {
                    if (var_18c7) {
                        var_168f.frame = 3;
                    } else {
                        var_168f.frame = 2;
                    }
                }
                if (var_171f == 19) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (var_171f == 4) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if (var_171f == 39) {
                    if (var_18c7) {
                        var_168f.frame = 1;
                    } else {
                        var_168f.frame = 0;
                    }
                }
                if ((var_1637 & 0x80) == 0) {
                    if (var_171f == 39 && var_164f == 0) {
                        GameState.drawOverlay(0, 64, 240, 80);
                    }
                    if (var_171f == 0 && var_164f == 118) {
                        sub_bdea(var_18b7);
                    } else {
                        sub_1deb(GameState.cameraX, GameState.cameraY);
                    }
                }
            }
            if (var_171f == 0 && var_164f == 108 && GameState.lastEffect != 16) {
                sub_1ff21(var_18b7, GameState.sprites[15], 2, var_195f, var_1967, var_196f, var_1977);
                GameState.sprites[15]
                        .drawFrame(var_18b7, 2, GameState.tickCount % 4 >> 1, (var_196f >> 8) - GameState.cameraX,
                        (var_1977 >> 8) - GameState.cameraY, 0, 0, 0);
            } else if (var_171f == 0 && (var_194f != 0 || var_1957 != 0)
                    && (var_164f == 114 || var_164f == 115 || var_164f == 116 || var_164f == 117 || var_164f == 118)) {
                sub_1f77();
                sub_1ff21(var_18b7, GameState.sprites[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_194f, var_1957);
            } else if (var_171f == 21 && (var_164f == 19 || var_164f == 20 || var_164f == 22)) {
                sub_1f77();
                GameState.leadActor.sub_1f77();
                sub_1ff21(var_18b7, GameState.sprites[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, GameState.leadActor.var_1677[0] + GameState.leadActor.var_1677[2] << 7,
                        GameState.leadActor.var_1677[1] + GameState.leadActor.var_1677[3] << 7);
            } else if (var_171f == 0 && var_169f != null && (var_164f == 122 || var_164f == 152)) {
                sub_1f77();
                sub_1ff21(var_18b7, GameState.sprites[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_169f.var_166f[0] + var_169f.var_166f[2] << 7,
                        var_169f.var_166f[1] + var_169f.var_166f[3] << 7);
            } else if (var_171f == 16 && var_164f == 7) {
                int i = var_198f <= 90 ? -var_198f : 180 - var_198f;
                if (GameState.leadActor.var_170f) {
                    i = -i;
                }
                sub_1ff21(var_18b7, GameState.sprites[12], (i + 90 + 11) / 22 + 11, var_195f, var_1967, var_16cf << 8,
                        var_16d7 << 8);
            } else if (var_171f == 21 && (var_164f == 5 || var_164f == 6 || var_164f == 7 || var_164f == 9)) {
                sub_1f77();
                sub_1ff21(var_18b7, GameState.sprites[15], 15, var_1677[0] + var_1677[2] << 7,
                        var_1677[1] + var_1677[3] << 7, var_169f.var_166f[0] + var_169f.var_166f[2] << 7,
                        var_169f.var_166f[1] + var_169f.var_166f[3] << 7);
            }
        }
        if (var_171f == 0 && var_164f == 108) {
            var_1657 = (var_198f - 30 + 10) / 20;
            return true;
        }
        if (var_17af && GameState.tickCount % var_17b7 != 0) {
            return true;
        }
        if (!GameState.paused || var_168f == GameState.sprites[18]) {
            if (var_18bf > 0) {
                var_18bf--;
                if (var_18bf == 0) {
                    var_18bf--;
                    return true;
                }
                return true;
            }
            sub_1eaf();
            return true;
        }
        return true;
    }
}
