package unnamed;

final public class ac_b {

    public int var_164f = -1;
    public int[] var_166f;
    public ac_b var_1697;
    public int var_16af;
    public int var_16cf;
    public int var_16d7;
    public boolean var_16ef = false;
    public boolean var_170f;
    public int var_171f;
    public int var_1737;
    public int var_173f;
    public int var_1747;
    public int var_1777;
    public int var_1787;
    public static boolean var_17af;
    public static int var_17b7;
    public static boolean var_17bf = false;
    private static int[] var_17c7 = new int[4];
    public static int[] var_17cf;
    public static ac_b var_17d7;
    public static ac_b var_17df;
    public static ac_b var_17e7;
    public static ac_b var_17ef;
    private static int var_1817;
    private static int var_181f;
    private static int var_1827;
    private static int var_183f;
    private static int var_184f;
    private static int var_1857;
    private static int var_185f;
    private static int var_1867;
    private static int var_186f;
    private static int var_1877;
    public static boolean var_187f;
    private static boolean var_1887;
    private static boolean var_188f;
    private static boolean var_1897;
    private static boolean var_189f;
    private static boolean var_18a7;
    public static int var_18cf;
    public static int var_194f;
    public static int var_1957;
    public static ac_b var_197f = null;
    static ac_b[] var_1987 = new ac_b[32];
    public static int var_19b7;
    public static boolean var_19c7 = false;
    public static boolean var_19cf = false;
    public static final int[] var_19d7 = new int[]{300, 400, 500};
    public static final int[] var_19ef = new int[]{50, 40, 30};
    public static final int[] var_19f7 = new int[]{80, 60, 40};
    public static final int[] var_19ff = new int[]{20, 30, 30};
    public static final int[] var_1a07 = new int[]{10, 20, 30};
    public static int var_1a1f = 0;
    private static int var_1aa7 = 0;

    public final void sub_3197(boolean world) {
        var_189f = true;
        int offset = sub_2e70();
        int left = var_166f[0] - 1;
        int right = var_166f[2] + 1;
        int top = var_166f[1];
        int bottom = var_166f[3] - 12;
        if (var_164f == 14 || var_164f == 9 || var_164f == 38 || var_164f == 40) {
            bottom -= 12;
        }
        var_188f = false;
        var_1897 = false;
        var_1887 = false;
        var_184f = 0;
        var_1857 = 0;
        if (world) {
            if (var_18a7) {
                if (var_183f >= 10) {
                    var_16d7 -= offset;
                } else if (var_1827 >= 12 && var_1827 != 23) {
                    var_1887 = true;
                    var_16d7 += 24 - (top % 24) + 1;
                }
            }
            sub_1f77();
            left = var_166f[0] - 1;
            right = var_166f[2] + 1;
            top = var_166f[1];
            bottom = var_166f[3] - 12;
        }
        int baseA = Board.tileLevel(left / 24, top / 24 - 1);
        int baseB = Board.tileLevel(right / 24, top / 24 - 1);
        for (int row = top / 24; row <= bottom / 24; row++) {
            int t;
            if ((t = Board.tileLevel(left / 24, row)) > var_184f) {
                var_184f = t;
                if (var_184f >= 18) {
                    if (baseA >= 18) {
                        var_186f = bottom / 24 - (top / 24 - 1) + 1;
                    } else {
                        var_186f = bottom / 24 - row + 1;
                    }
                    var_188f = true;
                }
            }
            if ((t = Board.tileLevel(right / 24, row)) > var_1857) {
                var_1857 = t;
                if (var_1857 >= 18) {
                    if (baseB >= 18) {
                        var_1877 = bottom / 24 - (top / 24 - 1) + 1;
                    } else {
                        var_1877 = bottom / 24 - row + 1;
                    }
                    var_1897 = true;
                }
            }
            if (var_188f || var_1897) {
                break;
            }
        }
        if (world && var_189f) {
            if (var_188f == var_1897) {
                var_1897 = false;
                var_188f = false;
            } else if (var_16af <= 0) {
                if (var_188f) {
                    var_16cf += (24 - ((left + 24) % 24)) - 1;
                    sub_2e70();
                } else {
                    var_16cf -= right % 24;
                    sub_2e70();
                }
            } else if (var_1897) {
                var_16cf -= right % 24;
                sub_2e70();
            } else {
                var_16cf += (24 - ((left + 24) % 24)) - 1;
                sub_2e70();
            }
        }
        sub_1f77();
        var_1817 = (var_166f[0] + var_166f[2]) >> 1;
        var_181f = (var_166f[1] + var_166f[3]) >> 1;
    }

    private boolean sub_3591() {
        if (var_16af < 0) {
            return var_188f;
        } else if (var_16af > 0) {
            return var_1897;
        } else {
            if (var_170f) {
                return var_188f;
            } else {
                return var_1897;
            }
        }
    }

    private boolean sub_35f3() {
        int probeX = var_16af < 0 ? var_166f[0] / 24 - 1 : var_166f[2] / 24 + 1;
        int top = var_166f[1] / 24;
        int bottom = var_166f[3] / 24;
        for (int row = top; row <= bottom; row++) {
            if (Board.tileLevel(probeX, row) < 19) {
                return false;
            }
        }
        return true;
    }

    private boolean sub_36a2() {
        if (var_187f) {
            return false;
        }
        int x1 = var_166f[0] / 24;
        int x2 = var_166f[2] / 24;
        int y1 = var_166f[1] / 24;
        int y2 = var_166f[3] / 24;
        for (int row = y1; row <= y2; row++) {
            if (Board.tileLevel(x1 - 1, row) != 20 || Board.tileLevel(x2 + 1, row) != 20) {
                return false;
            }
        }
        return true;
    }

    private boolean sub_3764() {
        int x1 = var_166f[0];
        int x2 = var_166f[2];
        int y1 = var_166f[1] % 336 + 336;
        int y2 = var_166f[3] % 336 + 336;
        var_184f = Board.tileLevel(x1 / 24, y1 / 24);
        var_1857 = Board.tileLevel(x2 / 24, y1 / 24);
        var_185f = Board.tileLevel(x1 / 24, y2 / 24);
        var_1867 = Board.tileLevel(x2 / 24, y2 / 24);
        var_1897 = false;
        var_188f = false;
        if (var_184f < 10 && var_185f < 10 && var_1857 < 10 && var_1867 < 10) {
            sub_1f77();
            return false;
        } else {
            if (Board.limit < var_16cf) {
                var_1897 = true;
                var_16cf -= x2 % 24 + 1;
            } else {
                var_188f = true;
                var_16cf += 24 - ((x1 + 24) % 24);
            }
            sub_1f77();
            return true;
        }
    }

    private int sub_388e() {
        int dx = Board.player.var_16cf - var_16cf;
        int dy = Board.player.var_16d7 - var_16d7;
        if (sub_2230(Board.player.var_166f, var_166f)) {
            return 6;
        }
        if (dy <= -30 && dy >= -60) {
            int lo = var_170f ? -20 : 0;
            int hi = var_170f ? 0 : 20;
            if (dx >= lo && dx <= hi) {
                return 7;
            }
        }
        if (Board.player.var_164f == 4 || Board.player.var_164f == 146 || Board.player.var_164f == 5) {
            return 0;
        }
        if (var_173f != 0 && sub_4875(Board.player)) {
            return 0;
        }
        if (dy >= -50 && dy <= 144) {
            if (var_170f == dx <= 0) {
                if (dx < 0) {
                    dx = -dx;
                }
                if (dy < 0) {
                    dy = -dy;
                }
                if (dy <= 15) {
                    if (dx <= 70) {
                        return 5;
                    }
                    if (var_1737 == 3) {
                        return 4;
                    }
                }
                if (dx <= 120) {
                    return 2;
                }
                if (dx <= 180) {
                    return 1;
                }
            }
        }
        return 0;
    }

    private boolean sub_3a5f(ac_b other) {
        if (!sub_4875(other) && (!var_19c7 || !var_19cf) && Board.player.var_164f != 4 && Board.player.var_164f != 146 && Board.player.var_164f != 5 && sub_23ae()) {
            int ax = Math.abs(var_16cf - other.var_16cf);
            if ((sub_477e(other) && ax < 180 || sub_2230(other.var_166f, var_166f)) && var_1737 == 0) {
                if (!sub_142fe(Board.player)) {
                    var_170f = !var_170f;
                }
                if (var_19cf) {
                    var_19c7 = false;
                    Board.showNotice(13);
                    Board.noticeTimer = 0;
                }
                var_1737 = 1;
                if (var_171f == 11) {
                    if (var_164f >= 38) {
                        sub_1b95(39);
                    } else {
                        sub_1b95(5);
                    }
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private boolean sub_3be5() {
        if (Board.player.var_1677[0] != Board.player.var_1677[2] && sub_2230(var_166f, Board.player.var_1677)) {
            if (sub_750f()) {
                if (var_164f < 38) {
                    Board.player.sub_6433(17, 0, 0, this);
                    if (var_164f != 16) {
                        sub_1b95(16);
                    }
                }
            }
        }
        return false;
    }

    private boolean sub_3c5e() {
        if (!sub_750f()) {
            return false;
        } else if (Board.player.var_1677[0] != Board.player.var_1677[2] && sub_2230(var_166f, Board.player.var_1677)) {
            if (Board.player.var_164f != 79 && Board.player.var_164f != 164 && Board.player.var_164f != 167) {
                if (var_171f == 11 && var_164f >= 38) {
                    var_1747 -= 0;
                } else {
                    var_1747 -= var_19ef[Board.difficulty];
                }
            } else {
                var_1747 -= var_19f7[Board.difficulty];
            }
            if (var_1747 > 0) {
                if (var_171f == 11 && var_164f != 48) {
                    var_1697 = null;
                }
                if (var_171f == 11) {
                    if (var_164f >= 38) {
                        if (Board.player.var_164f != 120 && Board.player.var_164f != 119) {
                            sub_1b95(44);
                        } else {
                            return false;
                        }
                    } else if (var_1747 <= var_19d7[Board.difficulty] >> 1) {
                        var_16ef = true;
                        if (Board.randomInt(0, 100) < var_19ff[Board.difficulty]) {
                            var_1747 += var_19ef[Board.difficulty];
                            sub_1b95(17);
                        } else {
                            sub_1b95(6);
                            Board.playSound(14);
                        }
                    } else if (Board.randomInt(0, 100) < var_1a07[Board.difficulty]) {
                        var_1747 += var_19ef[Board.difficulty];
                        sub_1b95(17);
                    } else {
                        sub_1b95(6);
                        Board.playSound(14);
                    }
                } else if (var_171f == 17) {
                    if (var_164f == 59) {
                        return false;
                    }
                    if (Board.player.var_164f == 79 || Board.player.var_164f == 164 || Board.player.var_164f == 167) {
                        Board.player.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        Board.player.var_16d7 = var_16d7;
                    }
                    sub_1b95(59);
                    Board.playSound(14);
                } else if (var_171f == 32) {
                    if (var_164f == 42) {
                        return false;
                    }
                    if (Board.player.var_164f == 79 || Board.player.var_164f == 164 || Board.player.var_164f == 167) {
                        Board.player.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        Board.player.var_16d7 = var_16d7;
                    }
                    sub_1b95(42);
                    Board.playSound(14);
                    sub_107cf(14, var_170f, var_16cf, var_16d7);
                } else if (var_171f == 23) {
                    if (Board.player.var_164f == 79 || Board.player.var_164f == 164 || Board.player.var_164f == 167) {
                        Board.player.var_16cf = var_16cf + (var_170f ? -45 : 45);
                        Board.player.var_16d7 = var_16d7;
                    }
                    Board.playSound(14);
                    sub_1b95(74);
                } else if (var_171f == 21) {
                    if (var_1777 == 0) {
                        if (var_1787 - var_1747 > var_19ef[Board.difficulty] * 4 || var_1747 < 90) {
                            if (var_1747 < 90) {
                                var_1747 = 89;
                            }
                            Board.player.sub_1b95(10);
                            if (var_164f != 2) {
                                sub_1b95(2);
                            }
                            return true;
                        }
                        Board.playSound(14);
                        sub_1b95(3);
                    } else if (var_1787 - var_1747 > var_19ef[Board.difficulty] * 4) {
                        var_170f = !var_170f;
                        sub_1b95(25);
                    } else {
                        Board.playSound(14);
                        sub_1b95(26);
                    }
                }
            } else if (var_171f == 11) {
                var_1697 = null;
                sub_1b95(21);
                Board.playSound(14);
                Board.player.sub_6433(6, 77, Board.player.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 17) {
                sub_1b95(60);
                Board.playSound(14);
                Board.player.sub_6433(6, 77, Board.player.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 23) {
                sub_1b95(79);
                Board.playSound(14);
            } else if (var_171f == 32) {
                sub_1b95(43);
                Board.playSound(14);
                Board.player.sub_6433(6, 77, Board.player.var_170f ? var_16cf + 20 : var_16cf - 20, this);
            } else if (var_171f == 21) {
                if (var_1777 == 0) {
                    sub_1b95(16);
                    Board.playSound(14);
                    Board.player.sub_6433(6, 77, Board.player.var_170f ? var_16cf + 20 : var_16cf - 20, this);
                    sub_21dd5(1);
                } else {
                    Board.playSound(14);
                    sub_1b95(27);
                }
            }
            Board.player.sub_5c5c();
            if (Board.player.var_164f != 79 && Board.player.var_164f != 164 && Board.player.var_164f != 167) {
                if (Board.player.var_164f != 78 && Board.player.var_164f != 163 && Board.player.var_164f != 166) {
                    Board.player.sub_5c23(2);
                } else {
                    Board.player.sub_5c23(3);
                }
            } else {
                Board.player.sub_5c23(3);
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean sub_43af() {
        int dx = Board.player.var_16cf - var_16cf;
        int dy = Board.player.var_16d7 - var_16d7;
        int distX = dx < 0 ? -dx : dx;
        int distY = dy < 0 ? -dy : dy;
        int mode = -1;
        if (var_19c7 && var_19cf) {
            return false;
        }
        if (Board.player.var_164f != 4 && Board.player.var_164f != 146 && Board.player.var_164f != 5) {
            if (Board.hasFlag(65568) && distX < 50 && distY < 20
                    && (Board.player.var_164f < 119 || Board.player.var_164f > 121)) {
                if (sub_14360(Board.player, this) && var_164f < 38) {
                    var_1697 = null;
                    mode = 21;
                    Board.player.sub_6433(6, 57, dx < 0 ? var_16cf - 20 : var_16cf + 20, this);
                } else if (Board.player.sub_142fe(this) && var_164f < 38) {
                    var_1697 = null;
                    mode = 21;
                    Board.player.sub_6433(6, 57, dx < 0 ? var_16cf - 20 : var_16cf + 20, this);
                }
            } else if (var_164f == 48 && Board.player.var_164f == 119 && Board.hasFlag(327712)) {
                sub_707f();
                var_1747 -= 200;
                Board.player.sub_5c5c();
                if (var_1747 > 0) {
                    mode = 50;
                    Board.player.sub_6433(6, 120, Board.player.var_16cf, this);
                } else {
                    mode = 49;
                    Board.player.sub_6433(6, 120, Board.player.var_16cf, this);
                }
            } else if (var_173f == 6 && Board.player.var_164f == 110 && Board.hasFlag(65568)) {
                var_1737 = 2;
                var_1747 = 0;
                Board.player.sub_707f();
                mode = 20;
                Board.player.sub_6433(6, 111, var_16cf, this);
            }
            if (mode == -1) {
                return false;
            } else {
                var_16af = 0;
                if (var_171f == 7) {
                    if (var_164f >= 25) {
                        sub_1b95(27);
                        Board.playSound(14);
                    } else {
                        sub_1b95(22);
                        Board.playSound(14);
                    }
                } else if (var_171f == 11) {
                    sub_1b95(mode);
                    Board.playSound(14);
                } else if (var_171f == 17) {
                    sub_1b95(59);
                    Board.playSound(14);
                }
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean sub_4731() {
        return sub_477e(Board.player) && !sub_4875(Board.player) && Board.player.var_164f != 4 ? true : false;
    }

    private boolean sub_477e(ac_b other) {
        int up = 0;
        int down = 0;
        int forward = 0;
        int back = 0;
        switch (var_171f) {
            case 1:
                forward = 140;
                up = -32;
                down = 32;
                break;
            case 11:
                if (Math.abs(var_16d7 - other.var_16d7) / 24 > 1) {
                    return false;
                }
                // falls through to the same range as case 32
            case 32:
                forward = 180;
                up = -50;
                down = 144;
                break;
            case 17:
                forward = 180;
                up = -144;
                down = 72;
                break;
        }
        return sub_4a67(other, back, up, forward, down);
    }

    // Walks the tile line between both box centers and reports any wall tile on the way.
    private boolean sub_4875(ac_b other) {
        int ax = (var_166f[2] + var_166f[0]) >> 1;
        int ay = (var_166f[3] + var_166f[1]) >> 1;
        int bx = (other.var_166f[2] + other.var_166f[0]) >> 1;
        int by = (other.var_166f[3] + other.var_166f[1]) >> 1;
        int x0 = ax / 24;
        int x1 = bx / 24;
        int y0 = ay / 24;
        int y1 = by / 24;
        int dx = x1 - x0;
        int dy = y1 - y0;
        int sx, sy;
        if (dx < 0) {
            dx = -dx;
            sx = -1;
        } else {
            sx = 1;
        }
        if (dy < 0) {
            dy = -dy;
            sy = -1;
        } else {
            sy = 1;
        }
        if (dx > dy) {
            int err = dx >> 1;
            while (x0 != x1) {
                if (Board.tileLevel(x0, y0) >= 12) {
                    return true;
                }
                x0 += sx;
                err += dy;
                if (err > dx) {
                    y0 += sy;
                    err -= dx;
                }
            }
        } else {
            int err = dy >> 1;
            while (y0 != y1) {
                if (Board.tileLevel(x0, y0) >= 12) {
                    return true;
                }
                y0 += sy;
                err += dx;
                if (err > dy) {
                    x0 += sx;
                    err -= dy;
                }
            }
        }
        return false;
    }

    // Tests whether the other unit's center lies in a box placed in front of this unit.
    private boolean sub_4a67(ac_b other, int back, int up, int forward, int down) {
        int bx = (other.var_166f[2] + other.var_166f[0]) >> 1;
        int by = (other.var_166f[3] + other.var_166f[1]) >> 1;
        int ax = (var_166f[2] + var_166f[0]) >> 1;
        int ay = (var_166f[3] + var_166f[1]) >> 1;
        int min, max;
        if (!var_170f) {
            min = back;
            max = forward;
        } else {
            min = -forward;
            max = -back;
        }
        var_17c7[0] = ax + min;
        var_17c7[1] = ay + up;
        var_17c7[2] = ax + max;
        var_17c7[3] = ay + down;
        return sub_233a(bx, by, var_17c7);
    }

    public static final void sub_4b43() {
        var_17af = false;
        var_17b7 = 1;
        var_17df = null;
        var_17d7 = null;
        var_17e7 = null;
        var_17cf = null;
        var_17ef = null;
        var_197f = null;
        var_194f = 0;
        var_1957 = 0;
        var_18cf = 0;
        var_19c7 = false;
        var_19cf = false;
        Board.player = null;
        Board.secondary = null;
        Board.tertiary = null;
        Board.quaternary = null;
        var_17bf = false;
        for (int i = 0; i < 32; i++) {
            var_1987[i] = null;
        }
        var_1aa7 = 0;
        var_19b7 = 0;
        var_1a1f = 0;
    }
}
