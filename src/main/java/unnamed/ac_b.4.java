package unnamed;

public final class ac_b {
    public int var_1627;
    public int var_162f;
    public int var_1637;
    public int var_164f = -1;
    public int[] var_166f;
    public boolean var_1687;
    public ac_c var_168f;
    public ac_b var_1697;
    public int var_16af;
    public int var_16b7;
    public int var_16bf;
    public int var_16c7;
    public int var_16cf;
    public int var_16d7;
    public int var_16ff = 10;
    public boolean var_170f;
    public int var_1717;
    public int var_171f;
    public int var_172f;
    public int var_1737;
    public int var_1747;
    public int var_1777;

    public static boolean var_17af;
    public static int var_17b7;
    public static int[] var_17cf;
    public static ac_b var_17df;
    public static ac_b var_17e7;
    private static int var_18d7;
    public static int var_19b7;
    public static int var_1a87;

    public final void sub_6433(int eventId, int param1, int param2, ac_b source) {
        if (eventId == 4 && ac_b.sub_75bf(ac_d.var_2d1e.var_164f)) {
            eventId = 18;
            this.var_16af = 0;
        }
        switch (eventId) {
            case 4: {
                int polarity;
                if (ac_d.var_2d1e.var_164f == 5 || ac_d.var_2d1e.var_164f == 6 || ac_d.var_2d1e.var_164f == 58 || ac_d.var_2d1e.var_164f == 133) {
                    return;
                }
                if (ac_d.var_2d1e.var_164f == 45 || ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 47) {
                    ac_b.var_17cf[1] -= 2;
                }
                if (this.var_164f != 11) {
                    if (sub_279e()) {
                        ac_b.var_17df = null;
                        ac_d.var_2d1e.var_1747 = 3;
                        if (ac_d.var_2d1e.var_164f == 52 || ac_d.var_2d1e.var_164f == 53 || ac_d.var_2d1e.var_164f == 54 || ac_d.var_2d1e.var_164f == 55 || ac_d.var_2d1e.var_164f == 56 || ac_d.var_2d1e.var_164f == 80 || ac_d.var_2d1e.var_164f == 81) {
                            this.sub_1b95(82);
                        } else {
                            int speed = 3072;
                            if (ac_d.var_2d1e.var_164f == 45 || ac_d.var_2d1e.var_164f == 46 || ac_d.var_2d1e.var_164f == 47) {
                                this.sub_1b95(48);
                                this.var_170f = source.var_16cf < this.var_16cf;
                                if (this.var_170f) {
                                    speed = 3072;
                                } else {
                                    speed = -speed;
                                }
                                this.var_16af = speed;
                                if (this.sub_3591()) {
                                    this.var_16af = 0;
                                }
                            } else {
                                this.sub_1b95(11);
                                this.sub_107cf(14, this.var_170f, this.var_16cf, this.var_16d7);
                                if (source.var_171f == 11 || source.var_171f == 17 || source.var_171f == 23 || source.var_171f == 32 || source.var_171f == 7 || source.var_171f == 21 || source.var_171f == 33) {
                                    polarity = source.var_16cf < this.var_16cf ? 1 : 0;
                                    this.var_170f = polarity != 0;
                                }
                                this.var_16af = this.var_170f ? 3072 : -3072;
                                if (this.sub_3591()) {
                                    this.var_16af = 0;
                                }
                            }
                        }
                    }
                }
                if (sub_279e() && source.var_171f == 33) {
                    ++ac_b.var_17cf[1];
                }
                ac_d.sub_daef(12);
                break;
            }
            case 6: {
                this.sub_1b95(param1);
                this.var_16cf = param2;
                if (param1 != 111) {
                    this.var_16d7 = source.var_16d7;
                }
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                break;
            }
            case 8:
            case 24: {
                this.sub_1b95(param1);
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                this.var_16cf = source.var_166f[0];
                this.var_16d7 = source.var_166f[1];
                break;
            }
            case 9:
            case 25: {
                if (this.var_164f != param1) break;
                this.var_16af = source.var_166f[0] - this.var_16cf << 8;
                this.var_16b7 = source.var_166f[1] - this.var_16d7 << 8;
                this.var_16cf = source.var_166f[0];
                this.var_16d7 = source.var_166f[1];
                this.var_16c7 = 1536;
                this.sub_2516(51, 32);
                break;
            }
            case 10: {
                if (this.var_171f != 1) break;
                this.sub_1394b(param1, param2);
                break;
            }
            case 11: {
                if (param1 == 0) {
                    this.sub_1b95(27);
                } else {
                    this.sub_1b95(25);
                }
                this.var_16d7 = source.var_166f[1];
                this.var_16b7 = param2 << 8;
                if (param1 != 0) {
                    this.var_170f = param1 < 0;
                }
                this.var_16af = param1 << 8;
                break;
            }
            case 18: {
                sub_279e();
                this.sub_1b95(51);
                break;
            }
            case 19: {
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                if (param1 == 5) {
                    this.var_16cf = source.var_16cf;
                    this.var_16af = 0;
                    this.sub_1b95(4);
                }
                this.var_172f = 99;
                break;
            }
            case 20:
            case 28: {
                ac_b.var_17df = null;
                this.sub_1b95(51);
                if (sub_279e() && source.var_171f == 33) {
                    ++ac_b.var_17cf[1];
                }
                ac_d.var_2d1e.var_1747 = 3;
                break;
            }
            case 21: {
                int loss = (this.var_16d7 - var_18d7) / 24 - 8;
                ac_b.var_17cf[1] -= loss;
                if (ac_b.var_17cf[1] >= 0) break;
                ac_b.var_17cf[1] = 0;
                break;
            }
            case 26: {
                this.var_170f = source.var_170f;
                this.var_16af = this.var_170f ? 4096 : -4096;
                this.var_16b7 = -4096;
                this.var_16c7 = 1536;
                this.sub_2516(51, 32);
                break;
            }
            case 29: {
                this.var_170f = !source.var_170f;
                this.sub_1b95(12);
                this.var_16af = this.var_170f ? 3072 : -3072;
                break;
            }
            case 30: {
                this.sub_1b95(param1);
                this.var_16af = this.var_16af > 0 ? 1792 : -1792;
                break;
            }
            case 31: {
                if (this.var_1737 > 1) {
                    this.var_1737 |= 8;
                }
                break;
            }
            case 32: {
                if (this.var_1737 > 1) {
                    this.var_1737 |= 4;
                    break;
                }
                int dx = this.var_16cf - source.var_16cf;
                if (dx > -150 && dx < 150) {
                    this.var_1737 = 0;
                    break;
                }
                break;
            }
            case 34: {
                if (source.var_171f == 33) {
                    this.var_16cf += this.var_170f ? 1 : -1;
                    this.sub_107cf(18, this.var_170f, this.var_16cf, this.var_16d7);
                }
                this.var_16b7 = 0;
                this.var_16c7 = 0;
                this.var_16af = 0;
                this.sub_1b95(8);
                ac_d.sub_daef(13);
                break;
            }
            case 36: {
                this.var_16cf = param2;
                this.sub_1b95(119);
                break;
            }
            case 37: {
                this.var_16cf = param1;
                this.var_16d7 = param2;
                this.sub_1b95(151);
                break;
            }
            default: {
                break;
            }
            case 38: {
                if (this.var_164f != 1 && sub_279e() && this.var_164f != 9) {
                    ac_b.var_17df = source;
                    this.var_1747 = 3;
                    this.sub_1b95(1);
                    this.var_170f = source.var_16cf < this.var_16cf;
                    if (this.var_170f) {
                        this.var_16af = 512;
                        break;
                    }
                    this.var_16af = -512;
                }
                break;
            }
            case 39: {
                if (param1 == 0) {
                    source.sub_18ad1(8, this.var_16cf, this.var_16d7 - 85);
                    source.var_1697.var_16b7 = ac_d.var_2a8e;
                    this.sub_1b95(9);
                    ac_b.var_19b7 = 20;
                    break;
                }
                source.sub_707f();
                this.sub_1b95(10);
                break;
            }
            case 40: {
                if (this.var_164f != 1 && sub_279e() && this.var_164f != 14) {
                    ac_b.var_17df = source;
                    this.var_1747 = 3;
                    this.sub_1b95(1);
                    this.var_170f = source.var_16cf < this.var_16cf;
                    if (this.var_170f) {
                        this.var_16af = 512;
                        break;
                    }
                    this.var_16af = -512;
                }
                break;
            }
            case 41: {
                source.sub_18ad1(8, this.var_16cf, this.var_16d7 - 85);
                source.var_1697.var_16b7 = ac_d.var_2a8e;
                this.var_16d7 = source.var_16d7;
                this.sub_1b95(11);
                ac_b.var_19b7 = 20;
            }
        }
        if (this.var_1687) {
            this.sub_1f77();
        }
    }

    public final void sub_6fb7(int type, int param2, int param3, int param4) {
        if (this.var_1697 != null) {
            this.var_1697 = null;
        }
        this.sub_7007(type, param2, param3, param4);
        this.var_1697 = ac_b.var_17e7;
        ac_b.var_17e7 = null;
    }

    public final void sub_7007(int type, int param2, int param3, int param4) {
        ac_b.var_17e7 = new ac_b();
        ac_b.var_17e7.var_1717 = -1;
        ac_b.var_17e7.var_16ff = 0;
        ac_b.var_17e7.var_171f = type;
        ac_b.var_17e7.var_168f = ac_d.sub_ac5c(param2);
        ac_b.var_17e7.sub_1b95(param3);
        ac_b.var_17e7.var_172f = param4;
        ac_b.var_17e7.var_16cf = this.var_16cf;
        ac_b.var_17e7.var_16d7 = this.var_16d7;
        ac_b.var_17e7.var_170f = this.var_170f;
        ac_b.var_17e7.sub_1f77();
    }

    public final void sub_707f() {
        if (this.var_1697 != null) {
            this.var_1697.sub_1ad7();
            this.var_1697 = null;
        }
    }

    public final void sub_70be() {
        // positions are kept in 8.8 fixed point
        if (ac_b.var_17af) {
            this.var_1627 += this.var_16cf - (this.var_1627 >> 8) << 8;
            this.var_162f += this.var_16d7 - (this.var_162f >> 8) << 8;
            this.var_1627 += this.var_16af / ac_b.var_17b7;
            this.var_162f += this.var_16b7 / ac_b.var_17b7;
            this.var_16af += this.var_16bf / ac_b.var_17b7;
            this.var_16b7 += this.var_16c7 / ac_b.var_17b7;
            this.var_16bf = 0;
            this.var_16c7 = 0;
            this.var_16cf = this.var_1627 >> 8;
            this.var_16d7 = this.var_162f >> 8;
        } else {
            this.var_1627 += this.var_16cf - (this.var_1627 >> 8) << 8;
            this.var_162f += this.var_16d7 - (this.var_162f >> 8) << 8;
            this.var_1627 += this.var_16af;
            this.var_162f += this.var_16b7;
            this.var_16af += this.var_16bf;
            this.var_16b7 += this.var_16c7;
            this.var_16bf = 0;
            this.var_16c7 = 0;
            this.var_16cf = this.var_1627 >> 8;
            this.var_16d7 = this.var_162f >> 8;
        }
        switch (this.var_171f) {
            case 0: {
                this.sub_76ff();
                break;
            }
            case 1: {
                this.sub_13a05();
                break;
            }
            case 2: {
                this.sub_1fb0e();
                break;
            }
            case 3: {
                this.sub_1a235();
                break;
            }
            case 4: {
                this.sub_e104();
                break;
            }
            case 5: {
                this.sub_13fe0();
                break;
            }
            case 6: {
                this.sub_13477();
                break;
            }
            case 7: {
                this.sub_1351f();
                break;
            }
            case 8: {
                this.sub_141ee();
                break;
            }
            case 9: {
                this.sub_1cbaa();
                break;
            }
            case 10: {
                this.sub_1d21d();
                break;
            }
            case 11:
            case 17:
            case 23:
            case 32: {
                this.sub_14267();
                break;
            }
            case 12: {
                this.sub_1e054();
                break;
            }
            case 13: {
                this.sub_1e6ca();
                break;
            }
            case 14: {
                this.sub_1f330();
                break;
            }
            case 16: {
                this.sub_2004d();
                break;
            }
            case 19: {
                this.sub_1c0e9();
                break;
            }
            case 21: {
                if (this.var_1777 == 0) {
                    this.sub_1088d();
                    break;
                }
                this.sub_114f0();
                break;
            }
            case 22: {
                this.sub_1b882();
                break;
            }
            case 25: {
                this.sub_d948();
                break;
            }
            case 26: {
                this.sub_14504();
                break;
            }
            case 27: {
                this.sub_1f41f();
                break;
            }
            case 28: {
                this.sub_1c644();
                break;
            }
            case 29: {
                this.sub_1ca95();
                break;
            }
            case 30: {
                this.sub_151f8();
                break;
            }
            case 31: {
                this.sub_14993();
                break;
            }
            case 33: {
                this.sub_12036();
                break;
            }
            case 34: {
                this.sub_15640();
                break;
            }
            case 36: {
                this.sub_21b91();
                break;
            }
            case 37: {
                this.sub_12d59();
                break;
            }
            case 15: 
            case 18: 
            case 20: 
            case 24: 
            case 35: 
            case 38: {
                break;
            }
            case 39: {
                this.sub_21e5f();
            }
        }
        if (this.var_1687) {
            this.sub_1f77();
        }
        if (this.var_170f) {
            this.var_1637 |= 1;
        } else {
            this.var_1637 &= -2;
        }
    }

    private static boolean sub_750f() {
        if (ac_b.var_1a87 != 0) {
            return false;
        }
        switch (ac_d.var_2d1e.var_164f) {
            case 47:
            case 77:
            case 78:
            case 79:
            case 91:
            case 101:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private static boolean sub_75bf(int action) {
        switch (action) {
            case 17:
            case 18:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 30:
            case 43:
            case 44:
            case 51:
            case 123:
            case 124: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private static boolean sub_766f(int action) {
        switch (action) {
            case 0:
            case 1:
            case 3:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            case 31:
            case 89: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
