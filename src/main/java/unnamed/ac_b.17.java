package unnamed;

// game object
public final class ac_b {
    public int var_1627;        // X position (24.8 fixed point)
    public int var_162f;        // Y position (24.8 fixed point)
    public int var_1637;        // flag bits
    public int var_164f = -1;   // current state
    public int var_1657;
    public int var_165f;
    public int[] var_166f;      // bounding box {x1, y1, x2, y2}
    public int[] var_1677;      // second bounding box
    public ac_b var_169f;       // linked object
    public int var_16af;        // X velocity
    public int var_16b7;        // Y velocity
    public int var_16bf;        // X acceleration
    public int var_16c7;        // Y acceleration
    public int var_16cf;        // X position in pixels
    public int var_16d7;        // Y position in pixels
    public boolean var_170f;    // facing flag
    public int var_171f;        // object kind
    public int var_1737;
    public int var_1747;        // health
    public int var_177f;        // id of the linked object

    public static ac_b var_17d7;
    public static ac_b var_17e7;            // object created by the last sub_7007 call
    public static ac_b var_17ef;
    public static boolean var_187f;
    public static int var_195f;             // start point X
    public static int var_1967;             // start point Y
    public static int var_196f;             // end point X
    public static int var_1977;             // end point Y
    public static ac_b var_197f = null;     // selected target
    // tables indexed by ac_d.var_2bae
    public static final int[] var_19ef = {50, 40, 30};
    public static final int[] var_19f7 = {80, 60, 40};
    public static final int[] var_1a77 = {15, 10, 5};
    public static final int[] var_1a7f = {15, 10, 5};
    public static int var_1a8f;
    public static int var_1a97;

    // per-frame state update
    private void sub_2004d() {
        if (var_164f == 1 || var_164f == 7 || var_164f == 12) {
            if ((var_1637 & 0x80) != 0)
                return;
            if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) == 20) {
                var_1637 |= 0x80;
            }
            if (sub_142fe(ac_d.var_2d1e) && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                var_1637 |= 0x80;
            }
            var_1657 = ac_d.sub_aa80(var_196f - var_195f, var_1977 - var_1967);
            int magnitude;
            if ((magnitude = ac_d.sub_aa02(var_196f - var_195f, var_1977 - var_1967)) == 0) {
                ac_d.var_2d1e.sub_1fd37(0);
                if (ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 49 || ac_d.var_2d1e.var_164f == 50 || ac_d.var_2d1e.var_164f == 48) {
                    ac_d.var_2d1e.sub_1b95(47);
                } else {
                    ac_d.var_2d1e.sub_d11c();
                }
                ac_d.var_2d36.sub_1b95(1);
                ac_d.var_2d36.var_1637 |= 0x80;
                return;
            }

            int newX = (var_196f - var_195f) * 5120 / magnitude + var_1627;
            int newY = (var_1977 - var_1967) * 5120 / magnitude + var_162f;

            if (Math.abs(newX - var_1627) + Math.abs(newY - var_162f)  // the step would pass the end point
                    > Math.abs(var_196f - var_1627) + Math.abs(var_1977 - var_162f)) {

                if (var_164f == 1 || var_164f == 12) {
                    if (var_197f != null) {
                        if (var_197f.var_171f == 11 && var_197f.var_164f != 0 && var_197f.var_164f != 43 && var_197f.var_164f != 54 && var_197f.var_164f != 55
                                && var_197f.var_164f != 30 && var_197f.var_164f != 57) {
                            var_197f.sub_1f77();
                            newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                            newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                            var_17ef = null;
                            if (ac_d.var_2d1e.var_1737 <= 1)
                                ac_d.var_2c3e = 0;
                            if (var_197f.var_164f == 33 || var_197f.var_164f == 32 || var_197f.var_164f == 34) {
                                var_197f.sub_1b95(25);
                                var_197f.sub_1b2a(null);
                            } else if (var_197f.var_164f < 38) {
                                if (var_197f.sub_142fe(ac_d.var_2d1e)) {
                                    var_197f.sub_1b95(6);
                                    var_197f.var_1747 -= var_19ef[ac_d.var_2bae];
                                } else {
                                    var_197f.var_1747 = 0;
                                }
                                if (var_197f.var_1747 <= 0) {
                                    var_197f.sub_1b95(21);
                                }
                            } else {
                                if (var_197f.sub_142fe(ac_d.var_2d1e))
                                    var_197f.sub_1b95(53);
                                else
                                    var_197f.var_1747 = 0;
                                if (var_197f.var_1747 <= 0) {
                                    var_197f.sub_1b95(21);
                                }
                            }
                        } else if ((var_197f.var_171f != 7 || (var_197f.var_164f == 23 || var_197f.var_164f == 29))
                                && (var_197f.var_171f != 33 || var_197f.var_164f == 17)
                                && (var_197f.var_171f != 32 || var_197f.var_164f == 44)
                                && (var_197f.var_171f != 17 || var_197f.var_164f == 61 || var_197f.var_164f == 65)) {
                            if (var_197f.var_171f == 4 && var_197f.var_164f == 87) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(88);
                            } else if (var_197f.var_171f == 4 && (var_197f.var_164f == 72 || var_197f.var_164f == 73)) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                if (var_197f.var_164f == 72) {
                                    ac_d.sub_daef(9);
                                    var_197f.sub_1b95(74);
                                    if (var_197f.var_169f != null)
                                        var_197f.var_169f.sub_1b95(71);
                                }
                            } else if (var_197f.var_171f == 4 && var_197f.var_164f == 23) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(24);
                                ac_b parent;
                                if ((parent = ac_d.sub_9aab(var_197f.var_177f)) != null && parent.var_171f == 3) {
                                    parent.sub_1b95(10);
                                    ac_b gp;
                                    gp = ac_d.sub_9aab(parent.var_177f);
                                    parent.var_177f = -1;
                                    if (gp != null && gp.var_171f == 4) {
                                        gp.sub_1b95(22);
                                        ac_b child;
                                        if ((child = ac_d.sub_9aab(gp.var_177f)) != null && child.var_171f == 4) {
                                            ac_d.sub_daef(9);
                                            child.sub_1b95(4);
                                        }
                                    }
                                }
                            } else if (var_197f.var_171f == 12 && var_197f.var_164f == 4) {
                                var_197f.sub_1f77();
                                ac_d.sub_9813(var_197f.var_1677, true);
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(5);
                                var_197f.var_16b7 = 2560;
                                var_197f.var_16c7 = 512;
                            } else if (var_197f.var_171f == 19 && var_197f.var_164f == 2) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(3);
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 18) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(19);
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 33) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                var_197f.sub_1b95(34);
                                var_197f.var_16b7 = 2560;
                                var_197f.var_16c7 = 512;
                            } else if (var_197f.var_171f == 3 && var_197f.var_164f == 30) {
                                var_197f.sub_1f77();
                                newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                                newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                                if (var_164f == 12) {
                                    var_197f.sub_1f9e8(var_197f.var_166f, true);
                                    var_197f.sub_1b95(37);
                                }
                            }
                        } else {
                            var_197f.sub_1f77();
                            newX = (var_197f.var_166f[0] + var_197f.var_166f[2] << 7);
                            newY = (var_197f.var_166f[1] + var_197f.var_166f[3] << 7);
                            if (var_197f.var_171f == 7) {
                                var_197f.sub_1b95(22);
                            } else if (var_197f.var_171f == 33) {
                                var_197f.var_1747 -= var_19ef[ac_d.var_2bae];
                                if (var_197f.var_1747 < 0)
                                    var_197f.sub_1b95(17);
                                else
                                    var_197f.sub_1b95(10);
                            } else if (var_197f.var_171f == 32) {
                                var_197f.var_1747 -= var_19f7[ac_d.var_2bae];
                                if (var_197f.var_164f < 45 || var_197f.var_164f > 51)
                                    var_197f.sub_1b95(42);
                                else
                                    var_197f.sub_1b95(55);
                            } else if (var_197f.var_171f == 17)
                                var_197f.sub_1b95(60);
                        }
                        var_197f = null;
                    } else {
                        newX = var_196f;
                        newY = var_1977;
                    }
                }

                ac_d.var_2d36.sub_1b95(1);
                ac_d.var_2d36.var_1637 |= 0x80;
            }

            var_16cf = newX >> 8;
            var_16d7 = newY >> 8;
            var_16b7 = 0;
            var_16af = 0;
        } else if (var_164f == 26 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 28, -1))
                ac_d.sub_3525(21);
            var_1a97 = var_1a7f[ac_d.var_2bae];
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 25 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 29, -1))
                ac_d.sub_3525(21);
            var_1a8f = var_1a77[ac_d.var_2bae];
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 13 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 28, -1))
                ac_d.sub_3525(21);
            sub_1fd14(4);
            var_1a97 = var_1a7f[ac_d.var_2bae];
            ac_d.var_2d1e.sub_1fd37(4);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 0 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 29, -1))
                ac_d.sub_3525(21);
            sub_1fd14(1);
            var_1a8f = var_1a77[ac_d.var_2bae];
            ac_d.var_2d1e.sub_1fd37(1);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else if (var_164f == 11 && sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
            if (ac_d.sub_db76(0, 0, 30, -1))
                ac_d.sub_3525(21);
            sub_1fd14(2);
            ac_d.var_2d1e.sub_1fd37(2);
            ac_d.sub_daef(8);
            ac_d.var_2d1e.sub_1b95(112);
            ac_d.sub_d3e5();
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16c7 = ac_d.var_2d1e.var_16bf = ac_d.var_2d1e.var_16b7 = 0;
            ac_d.sub_9a0a(this);
        } else
            switch (var_164f) {
            case 14:
                if (sub_1d74()) {
                    sub_1f77();
                    sub_212bf();
                    sub_1b95(15);
                    return;
                }
                break;
            case 15:
                if (var_1657 == 1 && var_165f == 0)
                    ac_d.sub_daef(15);
                sub_1f77();
                sub_212bf();
                if (sub_2230(var_1677, ac_d.var_2d1e.var_166f))
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                if (sub_1d74())
                    ac_d.sub_9a0a(this);

                break;
            case 16:
                var_16bf = var_170f ? 85 : -85;
                var_16c7 = 512;
                if (sub_212bf()) {
                    var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                    sub_1b95(15);
                }

                if (var_170f) {
                    if (var_16af > 0)
                        var_16af = 0;
                } else if (var_16af < 0)
                    var_16af = 0;

                if (var_16af != 0 && sub_13290()) {
                    if (var_170f) {
                        var_16cf = (var_16cf / 24) * 24;
                    } else {
                        var_16cf = (var_16cf / 24 + 1) * 24;
                    }
                    var_170f = !var_170f;
                    var_16af = -var_16af / 2;
                }

                if (var_16b7 >= 0 && ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 12) {
                    if (var_16b7 > 2048) {
                        var_16b7 = -var_16b7 / 2;
                    } else if (ac_d.sub_aa02(var_16af, var_16b7) < 1024) {
                        var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                        sub_1b95(15);
                    } else {
                        var_16b7 = 0;
                    }
                }
                break;
            case 17:
                if (sub_212bf()) {
                    ac_d.sub_9a0a(this);
                    return;
                }

                if (sub_2230(var_166f, ac_d.var_2d1e.var_166f) && ac_d.var_2d1e.sub_142fe(this) && (var_187f || var_17d7 != null) && ac_d.sub_d2cf(0x10020))
                    ac_d.var_2d1e.sub_1b95(156);
                if (sub_2230(var_1677, ac_d.var_2d1e.var_1677)) {
                    if (ac_d.var_2d1e.var_164f == 156) {
                        if (var_16af * (var_16cf - ac_d.var_2d1e.var_16cf) <= 0) {
                            sub_7007(8, 7, 15, 201);
                            var_17e7.var_170f = ac_d.var_2d1e.var_170f;
                            var_17e7.var_1627 = ac_d.var_2d1e.var_16cf << 8;
                            var_17e7.var_162f = ac_d.var_2d1e.var_16d7 << 8;
                            var_17e7.var_16cf = ac_d.var_2d1e.var_16cf;
                            var_17e7.var_16d7 = ac_d.var_2d1e.var_16d7;
                            var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                            var_17e7.sub_1f77();
                            ac_d.sub_999e(var_17e7);
                            var_16cf = (ac_d.var_2d1e.var_1677[0] + ac_d.var_2d1e.var_1677[2]) / 2;
                            var_16d7 = (ac_d.var_2d1e.var_1677[1] + ac_d.var_2d1e.var_1677[3]) / 2;
                            var_16af = ac_d.var_2d1e.var_170f ? -3840 : 3840;
                            var_16b7 = -1280;
                        }
                    } else {
                        var_16af = 0;
                        sub_1b95(18);
                    }
                } else if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                }
                var_16b7 = var_16b7 + 256;

                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) >= 20) {
                    var_16b7 = var_16af = 0;
                    var_16d7 = var_16d7 / 24 * 24;
                    sub_1b95(19);
                    return;
                }
                break;
            case 18:
                var_16b7 = var_16b7 + 1280;
                var_16af = 0;
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            case 19:
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            case 20:
            case 21:
                if (var_166f == null) {
                    ac_d.sub_9a0a(this);
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                    ac_d.sub_9a0a(this);
                    return;
                }

                if (var_164f == 20 && ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > ac_d.var_2d1e.var_166f[1]) {
                    sub_1b95(23);
                    var_16b7 = var_16af = var_16c7 = var_16bf = 0;
                } else if (var_164f == 21 && !sub_23ae())
                    ac_d.sub_9a0a(this);
                break;
            case 22:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f))
                    ac_d.var_2d1e.sub_6433(4, 0, 0, this);
                if (ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > ac_d.var_2d1e.var_166f[1]) {
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = false;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                    sub_7007(8, 7, 4, 201);
                    var_17e7.var_170f = true;
                    var_17e7.var_1627 = var_16cf << 8;
                    var_17e7.var_162f = var_16d7 << 8;
                    var_17e7.var_16cf = var_16cf;
                    var_17e7.var_16d7 = var_16d7;
                    var_17e7.var_16af = var_17e7.var_16b7 = var_17e7.var_16bf = var_17e7.var_16c7 = 0;
                    var_17e7.sub_1f77();
                    ac_d.sub_999e(var_17e7);
                    ac_d.sub_9a0a(this);
                }
                break;
            case 23:
                if (sub_1d74())
                    ac_d.sub_9a0a(this);
                break;
            }
    }
}
