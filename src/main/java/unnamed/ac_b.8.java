package unnamed;

public final class ac_b {

    public int var_1627;
    public int var_162f;
    public int var_1637;
    public int var_163f = -1;
    public int var_164f = -1;
    public int var_1657;
    public int var_165f;
    public int[] var_166f;
    public ac_b var_1697;
    public ac_b var_169f;
    public int var_16af;
    public int var_16b7;
    public int var_16bf;
    public int var_16c7;
    public int var_16cf;
    public int var_16d7;
    public boolean var_170f;
    public int var_172f;
    public int var_1747;
    public int var_1757;
    public int var_1767;
    public int var_177f;
    public int var_1787;
    public int var_178f;

    public static ac_b var_17e7;
    public static ac_b var_17ef;
    public static int var_19b7;
    private static boolean var_19bf = true;
    private static int var_1aa7 = 0;

    // Builds up the shared streak while the key is held in one of the grabbed states; true once it reaches 40.
    private boolean sub_1053d(int key) {
        if (GameWorld.player.var_164f != 137 && GameWorld.player.var_164f != 114 && GameWorld.player.var_164f != 152) {
            var_19b7 = 0;
            return false;
        }
        if (GameWorld.isHeld(key)) {
            var_19b7 += (GameWorld.player.var_164f == 152 && GameWorld.player.var_169f == null) ? 5 : 8;
        } else {
            var_19b7--;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private boolean sub_1061b(int key) {
        if (GameWorld.isHeld(key)) {
            var_19b7 += 8;
        } else {
            var_19b7--;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private boolean sub_10696(int key) {
        if (GameWorld.player.var_164f != 133) {
            var_19b7 = 0;
            return false;
        }
        if (GameWorld.isPressed(key)) {
            var_19b7 += 3;
        } else {
            var_19b7 -= 2;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    // Each new overlap with the player adds to the streak once; it re-arms when the overlap ends.
    private boolean sub_1072c() {
        if (sub_2230(var_166f, GameWorld.player.var_1677) && var_19bf) {
            GameWorld.playSound(13);
            var_19b7 += 15;
            var_19bf = false;
        } else {
            var_19b7--;
            if (!sub_2230(var_166f, GameWorld.player.var_1677)) var_19bf = true;
        }
        if (var_19b7 < 0) var_19b7 = 0;
        if (var_19b7 >= 40) return true;
        return false;
    }

    private void sub_107cf(int parentType, boolean left, int px, int py) {
        if (var_1697 == null) sub_6fb7(8, 7, parentType, var_172f - 1);
        var_1697.var_170f = left;
        var_1697.var_16cf = px;
        var_1697.var_16d7 = py;
    }

    private void sub_1082e(int parentType, boolean left, int px, int py) {
        if (var_1697 == null) sub_6fb7(12, 11, parentType, var_172f - 1);
        var_1697.var_170f = left;
        var_1697.var_16cf = px;
        var_1697.var_16d7 = py;
    }

    private void sub_1088d() {
        if (var_169f == null) {
            if (var_177f == -1) {
                return;
            }
            sub_1b2a(GameWorld.findActor(var_177f));
            var_1767 = var_169f.var_16cf;
        }

        sub_1f77();
        var_17ef = this;

        switch (var_164f) {
            case 1:
                if (!sub_142fe(GameWorld.player)) var_170f = !var_170f;
                sub_3c5e();
                if (var_1757-- > 0 || var_1747 == 900) break;
                var_170f = var_1767 < var_16cf;
                sub_1b95(4);
                break;
            case 2:
                var_1787 = var_1747;
                if (sub_1d74()) {
                    if (var_1747 < 90) {
                        if (!sub_142fe(GameWorld.player)) var_170f = !var_170f;
                        GameWorld.player.var_170f = !var_170f;
                        sub_1b95(18);
                    } else {
                        var_170f = var_1767 < var_16cf;
                        sub_1b95(4);
                    }
                }
                break;
            case 3:
                if (sub_1d74()) {
                    var_1757 = 25;
                    sub_1b95(1);
                }
                break;
            case 4:
                var_16af = var_170f ? -2048 : 2048;
                if (Math.abs(var_16cf + (var_16af >> 8) - var_1767) > Math.abs(var_16cf - var_1767)) {
                    var_16cf = var_1767;
                    var_16cf += var_170f ? 0 : 0;
                    var_16d7 -= 120;
                    sub_1b95(5);
                }
                break;
            case 5:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (!sub_1d74()) break;
                var_16cf += var_170f ? -90 : 90;
                var_16d7 += 0;
                var_1757 = 15;
                var_178f = GameWorld.randomInt(1, 3);
                sub_1b95(var_1747 < 450 ? 7 : 6);
                if (var_164f == 7) sub_107cf(2, var_170f, var_16cf, var_16d7);
                break;
            case 6:
            case 7:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (var_170f) {
                    if (GameWorld.tileAt(var_166f[0] / 24, var_16d7 / 24) < 12) var_16cf -= 12;
                } else if (GameWorld.tileAt(var_166f[2] / 24, var_16d7 / 24) < 12) {
                    var_16cf += 12;
                }
                if (var_1757-- <= 0) {
                    var_1697 = null;
                    if (--var_178f == 0) {
                        var_170f = !var_170f;
                        sub_1b95(8);
                    } else {
                        var_16cf += var_170f ? 90 : -90;
                        var_16d7 += 0;
                        var_1757 = 15;
                        sub_1b95(9);
                    }
                }
                break;
            case 8:
                var_16c7 = 1536;
                if (var_1657 == 1 && var_165f == 0) {
                    var_16af = var_170f ? -3328 : 3328;
                    var_16b7 = -4352;
                }
                {
                    int targetPlayerX = var_163f == 7 ? var_169f.var_16cf : GameWorld.player.var_16cf;
                    if (Math.abs(var_16cf + (var_16af >> 8) - targetPlayerX) > Math.abs(var_16cf - targetPlayerX)) {
                        var_16af = 0;
                    }
                }
                if (!sub_1d74()) break;
                sub_1b95(var_1747 < 450 ? 11 : 10);
                if (var_164f == 11) sub_107cf(3, var_170f, var_16cf, var_16d7);
                break;
            case 9:
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (!sub_1d74()) break;
                var_170f = !var_170f;
                var_16cf += var_170f ? -90 : 90;
                var_16d7 += 0;
                sub_1b95(var_1747 < 450 ? 7 : 6);
                if (var_164f == 7) sub_107cf(2, var_170f, var_16cf, var_16d7);
                break;
            case 11:
                sub_107cf(3, var_170f, var_16cf, var_16d7);
            case 10:
                var_16c7 = 1536;
                {
                    int targetPlayerX = var_164f == 11 ? var_169f.var_16cf : GameWorld.player.var_16cf;
                    if (Math.abs(var_16cf + (var_16af >> 8) - targetPlayerX) > Math.abs(var_16cf - targetPlayerX)) {
                        var_16af = 0;
                    }
                }
                if (sub_2230(GameWorld.player.var_166f, var_166f)) GameWorld.player.sub_6433(4, 0, 0, this);
                if (var_17e7 != null) {
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                }
                // Keep falling until solid ground lies within the next three tiles.
                if (GameWorld.tileAt(var_16cf / 24, var_16d7 / 24) < 18 && GameWorld.tileAt(var_16cf / 24, var_16d7 / 24 + 1) < 18 && GameWorld.tileAt(var_16cf / 24, var_16d7 / 24 + 2) < 18) break;
                if (GameWorld.tileAt(var_16cf / 24, var_16d7 / 24) < 18) {
                    if (GameWorld.tileAt(var_16cf / 24, var_16d7 / 24 + 1) >= 18) {
                        var_16d7 += 24;
                    } else if (GameWorld.tileAt(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
                        var_16d7 += 48;
                    }
                }
                var_16d7 = var_16d7 / 24 * 24 + 1;
                var_16c7 = 0;
                var_16bf = 0;
                var_16b7 = 0;
                var_16af = 0;
                if (var_164f == 11) {
                    var_1697 = null;
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = false;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    ac_b tmp = var_17e7;
                    ac_b tmp2 = var_17e7;
                    ac_b tmp3 = var_17e7;
                    var_17e7.var_16c7 = 0;
                    tmp3.var_16bf = 0;
                    tmp2.var_16b7 = 0;
                    tmp.var_16af = 0;
                    var_17e7.sub_1f77();
                    GameWorld.addActor(var_17e7);
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = true;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    ac_b tmp4 = var_17e7;
                    ac_b tmp5 = var_17e7;
                    ac_b tmp6 = var_17e7;
                    var_17e7.var_16c7 = 0;
                    tmp6.var_16bf = 0;
                    tmp5.var_16b7 = 0;
                    tmp4.var_16af = 0;
                    var_17e7.sub_1f77();
                    GameWorld.addActor(var_17e7);
                }
                sub_1b95(14);
                break;
            case 14:
                sub_3c5e();
                if (sub_1d74()) {
                    var_170f = var_1767 < var_16cf;
                    sub_1b95(4);
                }
                break;
            case 16:
                var_1747 = 0;
                if (sub_1d74()) {
                    sub_1b95(17);
                    sub_141cb();
                    var_1aa7 = 2;
                }
                break;
            case 17:
                if ((var_1637 & 32) != 0) break;
                var_17ef = null;
                var_1637 |= 64;
                var_1637 |= 32;
                sub_7007(16, 15, 11, 201);
                var_17e7.var_170f = false;
                var_17e7.var_16cf = var_16cf + (var_16cf - GameWorld.player.var_16cf);
                var_17e7.var_16d7 = var_16d7 - 40;
                ac_b tmp7 = var_17e7;
                ac_b tmp8 = var_17e7;
                ac_b tmp9 = var_17e7;
                var_17e7.var_16c7 = 0;
                tmp9.var_16bf = 0;
                tmp8.var_16b7 = 0;
                tmp7.var_16af = 0;
                var_17e7.sub_1f77();
                GameWorld.addActor(var_17e7);
                break;
            case 18:
                if (!sub_1d74()) break;
                sub_1b95(19);
                if (!GameWorld.player.sub_142fe(this)) {
                    GameWorld.player.var_170f = !GameWorld.player.var_170f;
                }
                GameWorld.player.sub_1b95(152);
                ac_b tmp10 = GameWorld.player;
                ac_b tmp11 = GameWorld.player;
                ac_b tmp12 = GameWorld.player;
                GameWorld.player.var_16bf = 0;
                tmp12.var_16bf = 0;
                tmp11.var_16b7 = 0;
                tmp10.var_16af = 0;
                sub_16b35(17, 35);
                var_19b7 = 20;
                break;
            case 19:
                if (var_19b7 == 0) {
                    if (var_1697 != null) sub_707f();
                    GameWorld.player.var_16af = var_16cf > GameWorld.player.var_16cf ? 4096 : -4096;
                    if (sub_2230(var_166f, GameWorld.player.var_166f)) {
                        sub_1b95(21);
                        GameWorld.player.sub_6433(4, 0, 0, this);
                        ac_b tmp13 = GameWorld.player;
                        ac_b tmp14 = GameWorld.player;
                        ac_b tmp15 = GameWorld.player;
                        GameWorld.player.var_16bf = 0;
                        tmp15.var_16bf = 0;
                        tmp14.var_16b7 = 0;
                        tmp13.var_16af = 0;
                    }
                } else if (sub_1053d(65568)) {
                    sub_1b95(20);
                    sub_141a3(4);
                }
                break;
            case 20:
                if (var_1697 != null) sub_707f();
                var_16af = var_16cf > GameWorld.player.var_16cf ? -4096 : 4096;
                if (sub_2230(var_166f, GameWorld.player.var_166f)) {
                    sub_21dd5(1);
                    var_16af = 0;
                    sub_1b95(16);
                    GameWorld.player.sub_1b95(57);
                }
                break;
            case 21:
                if (sub_1d74()) {
                    var_170f = var_1767 < var_16cf;
                    sub_1b95(4);
                }
                break;
            case 23:
                if (sub_1d74()) {
                    sub_1b95(1);
                }
                break;
        }
    }
}
