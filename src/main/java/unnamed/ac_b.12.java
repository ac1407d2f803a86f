package unnamed;

public final class ac_b {
    public int var_1627;
    public int var_162f;
    public int var_1637;
    public int var_164f = -1;
    public int var_1657;
    public int[] var_166f;
    public int[] var_1677;
    public ac_b var_1697;
    public ac_b var_169f;
    public int var_16af;
    public int var_16b7;
    public int var_16bf;
    public int var_16c7;
    public int var_16cf;
    public int var_16d7;
    public int var_16df = 0;
    public int var_16e7 = 0;
    public boolean var_16ef = false;
    public int var_16f7;
    public boolean var_170f;
    public int var_172f;
    public int var_1737;
    public int var_173f;
    public int var_1747;
    private boolean var_174f = false;
    public int var_1757;
    private int var_175f;
    public int var_177f;
    public int var_178f;
    private int var_1797;
    private int var_179f;
    public static boolean var_17bf = false;
    public static ac_b var_17e7;
    private int var_18bf = 0;
    public static int var_195f;
    public static int var_1967;
    public static int var_196f;
    public static int var_1977;
    public static int var_19b7;
    private boolean var_1a0f = false;
    public static int var_1a1f = 0;
    public static int var_1a3f = 0;
    public static boolean var_1a47 = false;

    /**
     * 状态机，负责移动、攻击等行为
     */
    private void sub_151f8() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }

        if (sub_1441f()) {
            return;
        }

        // 只有 case 5 和 case 8 的追赶分支会执行块末尾的纵向对齐
        alignRow:
        {
            switch (var_164f) {
                case 5:
                    break;

                case 6:
                    if (sub_1d74()) {
                        var_1757 = 10;
                        sub_1b95(8);
                    }
                    break alignRow;

                case 7:
                case 11:
                    if (sub_14f11()) return;
                    break alignRow;

                case 8:
                    if (var_1757-- > 0) {
                        var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                        if (sub_3764()) {
                            var_16af = 0;
                            break alignRow;
                        }
                        var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? -(1 << 8) : (1 << 8);
                        break alignRow;
                    }
                    var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                    if (var_16cf < ac_d.var_2d1e.var_16cf - 50) {
                        var_16af = 1 << 8;
                        break;
                    }
                    if (var_16cf > ac_d.var_2d1e.var_16cf + 50) {
                        var_16af = -(1 << 8);
                    }
                    break;

                case 9:
                    var_16af = 0;
                    var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;

                    if (sub_1d74()) {
                        var_16af = (ac_d.var_2d1e.var_16cf - var_16cf << 8) / 4;
                        var_16b7 = (ac_d.var_2d1e.var_16d7 - var_16d7 << 8) / 4 + ac_d.var_2d1e.var_16b7;
                        sub_1b95(10);
                        var_1a0f = true;
                    }
                    break alignRow;

                case 10:
                    if (sub_1d74()) {
                        if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                            var_16af = 0;
                            var_16b7 = ac_d.var_2d1e.var_16b7;
                            var_16cf = ac_d.var_2d1e.var_16cf;
                            var_16d7 = ac_d.var_2d1e.var_16d7 - 8;
                            sub_1b95(12);
                            ac_d.var_2d1e.sub_6433(39, 0, 0, this);
                            var_172f = 101;
                        } else {
                            var_16af = 0;
                            sub_1b95(11);
                        }
                    }
                    break alignRow;

                case 12:
                    var_16f7 = -98;
                    var_16cf = var_1697.var_16cf = ac_d.var_2d1e.var_16cf;
                    var_16d7 = ac_d.var_2d1e.var_16d7 - 8;
                    var_1697.var_16d7 = ac_d.var_2d1e.var_16d7 - 85;

                    if (sub_1061b(65568)) {
                        ac_d.var_2d1e.sub_6433(39, 1, 0, this);
                        sub_1b95(11);
                    } else if (var_19b7 <= 0) {
                        ac_d.var_2d1e.sub_1b95(2);
                        sub_1b95(11);
                    }
                    break alignRow;

                default:
                    break alignRow;
            }

            if (var_16d7 < ac_d.var_2d1e.var_16d7 - 30) {
                var_16b7 += 2048;
                sub_1b95(5);
            } else if (var_16d7 > ac_d.var_2d1e.var_16d7 + 30) {
                var_16b7 -= 2048;
                sub_1b95(5);
            } else if (var_164f == 8) {
                sub_1b95(9);
            } else {
                sub_1b95(8);
            }
        }

        if (sub_14fa0()) {
            if (var_164f == 10) {
                sub_1b95(11);
            } else {
                sub_1b95(6);
            }
        }

        if (var_1747 <= 0) {
            sub_1b95(7);
        }

        if (!var_1a0f) {
            sub_14ffd();
            if (sub_14e05()) {
                sub_1b95(7);
            }
        }

        sub_decb(!var_1a0f);
    }

    /**
     * 状态机
     */
    private void sub_15640() {
        if (var_1a47 && !sub_23ae()) {
            var_1a47 = false;
            ac_d.sub_9a0a(this);
            ac_d.var_2d26 = null;
            return;
        }

        if (sub_1441f()) {
            return;
        }

        switch (var_164f) {
            case 0:
                if (var_1a47) {
                    var_16b7 -= 2048;
                    break;
                }

                if (var_16d7 < ac_d.var_2a16 + 80) {
                    var_16b7 += 2048;
                }

                if (sub_3764()) {
                    var_16af = 0;
                } else if (var_1757-- > 0) {
                    var_16af = var_16af == 0 ? (1 << 8) : var_16af;
                } else {
                    var_16af = -var_16af;
                    var_1757 = 30;
                }
                break;

            case 1:
                if (sub_1d74()) sub_1b95(0);
                break;

            case 2:
                if (sub_1d74()) sub_1b95(0);
                break;

            case 3:
                if (var_1a47) {
                    var_16b7 = 0;
                    var_16af = 0;
                    break;
                }

                if (ac_d.var_2d26 != this) {
                    var_1a1f = 1;
                    ac_d.var_2d26 = this;
                }

                if (var_1797 != -1 && var_169f == null) {
                    var_169f = ac_d.sub_9aab(var_1797);
                }

                if (var_169f != null) {
                    if (var_1a3f > 0) {
                        var_16cf = var_169f.var_166f[0];
                        var_16d7 = var_169f.var_166f[1];
                    } else {
                        var_16af = var_169f.var_16cf - var_16cf > 0 ? var_169f.var_177f : -var_169f.var_177f;
                        if (var_169f.var_16cf - var_16cf != 0) {
                            var_16b7 += Math.abs(var_16af) * (var_169f.var_16d7 - var_16d7) / Math.abs(var_169f.var_16cf - var_16cf);
                        }
                    }
                }

                if (var_169f != null && var_166f != null && var_169f.var_166f != null &&
                        sub_2230(var_169f.var_166f, var_166f)) {
                    var_169f = var_169f.var_169f;
                }
                break;

            case 4:
                if (sub_1d74()) sub_1b95(3);
                break;

            case 5:
                if (sub_1d74()) sub_1b95(3);
                break;

            case 6:
                if (ac_d.var_2d26 == null || var_1a1f != 2) {
                    var_16d7 = ac_d.var_2a16 + 297;

                    var_1a1f = 2;
                    ac_d.var_2d26 = this;
                }

                var_16b7 -= 2048;
                if (var_16d7 <= ac_d.var_2a16 + 148) {
                    sub_1b95(7);
                }
                break;

            case 7:
                if (sub_1d74()) {
                    var_1747 = 400;
                    sub_1b95(8);
                }
                break;

            case 8:
                if (var_1797 != -1 && var_169f == null) {
                    var_169f = ac_d.sub_9aab(var_1797);
                }

                if (var_169f != null) {
                    var_16af = var_169f.var_16cf - var_16cf > 0 ? var_169f.var_177f : -var_169f.var_177f;
                    if (var_169f.var_16cf - var_16cf != 0) {
                        var_16b7 += Math.abs(var_16af) * (var_169f.var_16d7 - var_16d7) / Math.abs(var_169f.var_16cf - var_16cf);
                    }
                }

                if (var_169f != null && sub_2230(var_169f.var_166f, var_166f)
                        && var_169f.var_179f != 1) {
                    var_169f = var_169f.var_169f;
                }

                if (var_1677[0] != var_1677[2] &&
                        sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {

                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                break;

            case 9:
                var_16b7 = 0;
                var_16af = 0;
                if (sub_1d74()) sub_1b95(8);
                break;

            case 10:
                var_17bf = true;
                var_16b7 = var_16b7 * 3 / 4;
                var_16af >>= 1;
                var_1a0f = true;

                if (sub_1d74()) {
                    //关闭物理状态
                    var_16bf = 0;
                    var_16c7 = 0;
                    var_16af = 0;
                    var_16b7 = 0;
                    var_1637 |= 0x40;
                }

                //移除场景
                if (var_16d7 > ac_d.var_2a16 + 297 + 67) {
                    ac_d.var_2d26 = null;
                    ac_d.sub_9a0a(this);
                }
                return;

            case 11:
                var_16af = 0;
                var_170f = var_16cf - ac_d.var_2d1e.var_16cf < 0;

                if (var_1677[0] != var_1677[2]) {
                    sub_7007(12, 11, 16, 200);
                    var_17e7.var_1727 = -1;
                    var_17e7.var_170f = var_170f;
                    var_17e7.var_16cf = var_1677[0] + var_1677[2] >> 1;
                    var_17e7.var_16d7 = var_1677[1] + var_1677[3] >> 1;
                    var_17e7.var_16af = var_170f ? 1280 : -1280;
                    var_17e7.var_16b7 = var_16b7;
                    var_17e7.sub_1f77();
                    var_17e7.var_1637 |= 0x10;
                    ac_d.sub_999e(var_17e7);
                }
                if (sub_1d74()) {
                    var_170f = false;
                    sub_1b95(8);
                }
                break;

            case 12:
                var_16af = 0;
                var_170f = var_16cf - ac_d.var_2d1e.var_16cf < 0;

                if (var_1697 == null) {
                    sub_6fb7(14, 13, 8, 302);
                }

                if (var_1697 != null) {
                    var_1697.var_170f = false;
                    var_1697.var_16cf = var_16cf;
                    var_1697.var_16d7 = var_16d7 - 100;
                }

                if (sub_1d74()) {
                    var_1697 = null;
                    sub_1b95(11);
                }
                break;

            case 13:
                if (sub_1061b(65568)) {
                    ac_d.var_2d1e.sub_1b95(12);
                    var_1747 -= 100;
                    sub_1b95(9);
                    sub_707f();
                } else if (var_19b7 <= 0) {
                    ac_d.var_2d1e.sub_1b95(0);
                    sub_1b95(11);
                }
                break;

            default:
                break;
        }

        if (var_1747 <= 0) {
            sub_7007(28, 28, 15, 201);
            var_17e7.var_1727 = -1;
            var_17e7.var_16cf = var_1677[0] + var_1677[2] >> 1;
            var_17e7.var_16d7 = var_1677[1] + var_1677[3] >> 1;
            var_17e7.var_16af = 0;
            var_17e7.var_16b7 = var_16b7;
            var_17e7.sub_1f77();
            var_17e7.var_1637 |= 0x10;
            ac_d.sub_999e(var_17e7);
            sub_1b95(10);
            return;
        }

        if (var_1a1f == 2 && sub_2230(ac_d.var_2d1e.var_1677, var_166f)
                && var_164f == 12) {
            sub_1b95(13);
            ac_d.var_2d1e.sub_6433(41, 0, 0, this);
        } else if (var_1a1f == 0 && sub_2230(ac_d.var_2d1e.var_1677, var_166f) && var_164f != 1) {
            ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16cf < var_16cf ? -(15 << 8) : (15 << 8);
            ac_d.var_2d1e.sub_1b95(13);
            sub_1b95(1);
        }

        sub_14ffd();
        sub_decb(true);
    }

    /**
     * 状态机
     */
    private void sub_15eac() {
        var_1737 = 1;

        switch (var_164f) {
            case 58:
                var_1697 = null;
            case 69:
                var_1737 = 0;
                var_1757 = 15;
                var_16af = 0;
                if (sub_4731()) {
                    if (var_164f == 69) {
                        sub_107cf(10, var_170f, var_16cf, var_16d7);
                        sub_1b95(68);
                    } else {
                        sub_107cf(9, var_170f, var_16cf, var_16d7);
                        sub_1b95(64);
                    }
                }
                break;

            case 59:
                var_1697 = null;
                var_16af = 0;
                var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;

                if (ac_d.sub_a7db(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12 &&
                        ac_d.sub_a7db(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
                    var_16af = var_170f ? (3 << 8) : -(3 << 8);
                }

                if (sub_1d74()) {
                    sub_1b95(62);
                }
                break;

            case 60:
            case 65:
                var_16af = 0;
                if (sub_1d74()) {
                    ac_d.var_2d1e.sub_707f();
                    sub_1b95(61);

                    if (var_178f == 1) {
                        sub_7007(16, 15, 0, 201);
                        var_17e7.var_170f = false;
                        var_17e7.var_1627 = var_16cf - 70 << 8;
                        var_17e7.var_162f = var_16d7 - 30 << 8;
                        var_17e7.var_16cf = var_16cf - 70;
                        var_17e7.var_16d7 = var_16d7 - 30;
                        var_17e7.var_16af = 0;
                        var_17e7.var_16b7 = 0;
                        var_17e7.var_16bf = 0;
                        var_17e7.var_16c7 = 0;
                        var_17e7.sub_1f77();
                        ac_d.sub_999e(var_17e7);
                    }
                }
                return;

            case 61:
                sub_707f();
                var_16b7 = 0;
                var_16af = 0;
                var_1637 |= 0x40;
                return;

            case 62:
                sub_3197(true);

                var_170f = ac_d.var_2d1e.var_16cf - var_16cf > 0;
                var_16af = var_170f ? -2048 : 2048;
                if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) >= 144 || sub_13170() || !sub_133a3()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;
                    var_16af = 0;
                    sub_1b95(58);
                }
                break;

            case 63:
            case 67:
                if (sub_1d74()) {
                    var_1737 = 0;
                    var_1757 = 15;
                    if (var_164f == 67) {
                        sub_1b95(69);
                    } else {
                        sub_1b95(58);
                    }
                    ac_d.var_2d1e.sub_707f();
                }
                break;

            case 64:
            case 68:
                if (!sub_4731()) {
                    var_1737 = 0;
                    if (var_164f == 68) {
                        sub_1b95(69);
                    } else {
                        sub_1b95(58);
                    }
                    ac_d.var_2d1e.sub_707f();
                } else if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 48 && !sub_13200() && sub_1340d()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf < 0;
                    sub_1b95(66);
                }

                var_1757--;

                if (sub_1d74()) {
                    var_1637 |= 0x40;
                }

                if (var_1757 <= 0 && (ac_d.var_2d36.var_1637 & 0x80) != 0) {
                    if (var_164f == 68) {
                        sub_1b95(67);
                    } else {
                        sub_1b95(63);
                    }

                    var_1637 &= -65;
                    var_195f = var_1677[0] + var_1677[2] << 7;
                    var_1967 = var_1677[1] + var_1677[3] << 7;
                    var_196f = ac_d.var_2d1e.var_16cf - var_16cf < 0 ? ac_d.var_2a0e << 8 : ac_d.var_2a0e + 240 << 8;
                    var_1977 = var_1677[1] + var_1677[3] << 7;
                    ac_d.var_2d36.var_170f = var_170f;
                    ac_d.var_2d36.var_1627 = var_195f;
                    ac_d.var_2d36.var_162f = var_1967;
                    ac_d.var_2d36.var_16cf = var_195f >> 8;
                    ac_d.var_2d36.var_16d7 = var_1967 >> 8;
                    ac_d.var_2d36.var_1637 &= -129;
                    ac_d.var_2d36.var_1657 = (ac_d.sub_aa80(var_196f - var_195f, var_1977 - var_1967) - 30 + 10) / 20;
                    ac_d.var_2d36.sub_1f77();
                }
                break;

            case 66:
                var_1697 = null;
                sub_3197(true);
                var_16af = var_170f ? (2 << 8) : -(2 << 8);
                ac_d.var_2d1e.sub_707f();
                if (sub_1d74()) {
                    var_170f = ac_d.var_2d1e.var_16cf - var_16cf > 0;
                    sub_1b95(62);
                }
                break;

            case 70:
                var_1697 = null;
                if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24 + 1) == 20) {
                    sub_1b95(61);
                    var_16c7 = 0;
                    var_16b7 = 0;
                }
                break;

            default:
                break;
        }


        if (ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24) < 12 && var_164f != 70) {
            sub_1b95(70);
            var_16af = 0;
            var_16c7 = 1536;
            var_16b7 = 5120;
        }

        if (sub_3c5e()) {
            ac_d.var_2d1e.var_1747 = 3;
            return;
        }

        if (ac_d.var_2d26 == null) var_1637 |= 16;

        sub_2904();
        sub_18b2b(65);
    }

    private void sub_1657d() {
        if ((var_164f == 45 || var_164f == 10 || var_164f == 15) &&
                var_18bf == 0 && var_1677[0] != var_1677[2] &&
                sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {

            if (var_164f == 7 && var_18bf == 0) {
                sub_5c23(3);
            }

            if (ac_d.var_2d1e.var_164f == 51 || ac_d.var_2d1e.var_164f == 25) {
                ac_d.var_2d1e.sub_6433(20, var_175f, 0, this);
            } else {
                ac_d.var_2d1e.sub_6433(4, var_175f, 0, this);
            }
        }
    }

    private void sub_16655() {
        var_1637 |= 0x10;
        ac_d.var_2c3e = 60;

        sub_143cd();

        int dx, dy;
        if (var_16df != 0) {
            dx = Math.abs(var_16df - var_16cf);
            dy = Math.abs(var_16e7 - var_16d7);
            var_170f = var_16df < var_16cf;
            if (dx < 12) {
                var_16e7 = 0;
                var_16df = 0;
                ac_d.var_2c3e = 0;
                var_1737 = 0;
                sub_1b95(2);
            }
        } else {
            dx = Math.abs(ac_d.var_2d1e.var_16cf - var_16cf);
            dy = Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7);
        }

        if (var_173f != 0 || (dx <= 360 && dy <= 50)) {
            if (var_173f == 6) {
                if (var_164f >= 38) {
                    sub_1b95(42);
                    if (var_1757-- < 0) {
                        sub_1b95(45);
                    }
                } else {
                    sub_1b95(23);
                    if (var_1757-- <= 0) {
                        sub_16a6f(14, 9, var_179f);
                    }
                }
                return;
            } else if (var_173f == 5) {
                if (var_175f++ <= 0) var_175f = 1;

                if (var_164f >= 38) {
                    if (var_1757-- < 0) {
                        sub_1b95(45);
                    } else {
                        sub_1b95(42);
                    }
                } else {
                    if (var_1757-- < 0) {
                        sub_16a6f(14, 9, var_179f);
                    } else {
                        sub_1b95(23);
                    }
                }
                return;
            }

            if (var_173f == 2) {
                if (var_164f >= 38) {
                    if (var_1757-- <= 0) {
                        sub_1b95(41);
                    }
                } else {
                    if (var_1757-- <= 0) {
                        sub_1b95(22);
                    }
                }
                return;
            } else if (var_173f == 1) {
                if (var_164f >= 38) {
                    sub_1b95(41);
                } else {
                    sub_1b95(4);
                }
                return;
            }
        } else if (var_1757 == 0) {
            var_1757 = 60;
            if (var_164f >= 38) {
                sub_1b95(42);
            } else {
                sub_1b95(23);
            }
        } else {
            var_1757--;
            if (var_1757 <= 0 || !sub_23ae()) {
                var_1637 &= -17;
                ac_d.var_2c3e = 0;
                var_1737 = 0;

                if (var_174f) {
                    sub_1b95(var_164f >= 38 ? 38 : 3);
                } else {
                    sub_1b95(var_164f >= 38 ? 40 : 2);
                }

                var_174f = false;
            }
        }
    }

    private boolean sub_169d3(int leftTiles, int rightTiles) {
        if (!sub_13170() && sub_133a3()) {
            if ((var_16cf - var_177f) / 24 >= -leftTiles || !var_170f) {
                return (var_16cf - var_177f) / 24 > rightTiles && !var_170f;
            }

            return true;
        }
        return true;
    }

    private void sub_16a6f(int altStateA, int altStateB, int variant) {
        var_16af = var_170f ? -2048 : 2048;

        if (var_16ef) {
            sub_1b95(variant == 1 ? altStateA : altStateB);
        } else {
            sub_1b95(variant == 1 ? 15 : 10);
        }
    }

    private void sub_16b35(int bx, int by) {
        sub_6fb7(14, 13, bx, 302);
        var_1697.var_170f = false;
        var_1697.var_16cf = ac_d.var_2a0e + 120;
        var_1697.var_16d7 = ac_d.var_2a16 + 148 - by;
    }

}
