package unnamed;

public final class ac_b {
    public int var_1637;
    public int var_164f = -1;
    public int var_1657;
    public int[] var_166f;
    public int[] var_1677;
    public boolean var_1687;
    public ac_b var_1697;
    public ac_b var_16a7;
    public int var_16af;
    public int var_16b7;
    public int var_16bf;
    public int var_16c7;
    public int var_16cf;
    public int var_16d7;
    public boolean var_170f;
    public int var_171f;
    public int var_1727;
    public int var_172f;
    public int var_1747;
    public int var_1757;
    public int var_1767;
    public int var_176f;
    public int var_1777;
    public int var_177f;
    public int var_1787;
    public int var_178f;
    private int var_179f;
    public static boolean var_17af;
    public static int var_17b7;
    public static int[] var_17cf;
    public static ac_b var_17d7;
    public static boolean var_187f;
    public static ac_b var_197f = null;
    public static boolean var_19c7 = false;
    private boolean var_1a0f = false;
    private int var_1a17 = 10;

    private void sub_1394b(int x, int y) {
        if (var_164f == 0 || var_164f == 3 || var_164f == 1 || var_164f == 4 || var_164f == 2 || var_164f == 5) {
            ac_b probe;
            (probe = new ac_b()).var_16cf = x;
            probe.var_16d7 = y;
            probe.sub_1f77();
            if (sub_4a67(probe, 0, -32, 140, 32) || sub_4a67(probe, -80, -32, 80, 32)) {
                sub_1b95(18 + var_164f % 3);
            }
        }
    }

    private void sub_13a05() {
        var_1687 = true;
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            if (ac_d.var_2d56[i] != null && ac_d.var_2d56[i].var_171f == 10 && ac_d.var_2d56[i].var_164f == 3
                    && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                var_172f = ac_d.var_2d1e.var_172f + 1;
                return;
            }
        }
        switch (var_164f) {
            case 0:
            case 1:
            case 2:
                var_16af = 0;
                if (var_1757-- < 0) {
                    if (var_1767 == var_176f) {
                        sub_1b95(15 + var_164f % 3);
                        break;
                    }
                    if (var_16cf <= var_1767 || var_16cf >= var_176f) {
                        var_170f = !var_170f;
                    }
                    sub_1b95(3 + var_164f % 3);
                }
                break;
            case 3:
            case 4:
            case 5:
                var_16af = var_170f ? -768 : 768;
                if (var_170f && var_16cf <= var_1767 || !var_170f && var_16cf >= var_176f || sub_13170()) {
                    var_1757 = var_170f ? var_177f : var_1787;
                    sub_1b95(0 + var_164f % 3);
                }
                break;
            case 6:
            case 7:
            case 8:
                var_16af = 768 + var_164f - 6;
                if (var_170f) {
                    var_16af = -var_16af;
                }
                if (--var_1757 == 0) {
                    sub_1b95(0 + var_164f % 3);
                    var_16af = 0;
                }
                return;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                if (--var_1757 < 0) {
                    sub_1b95(0 + var_164f % 3);
                }
                return;
            case 15:
            case 16:
            case 17:
                var_172f = 98;
                break;
            case 18:
            case 19:
            case 20:
                var_16af = 0;
                if (sub_1d74() || (ac_d.var_2d1e.var_1737 & 0x80) != 0) {
                    var_1757 = 30;
                    sub_1b95(6 + var_164f % 3);
                    var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                }
                return;
            case 24:
                var_16af = 0;
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (sub_1d74()) {
                    var_1637 |= 0x40;
                }
                break;
            case 25:
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (Math.abs(var_16af) <= 768) {
                    var_16bf = var_170f ? 5 : -5;
                }
                if (Math.abs(var_16af) <= 192) {
                    sub_1b95(26);
                    var_1757 = 20;
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    ac_d.var_2d1e.var_172f = 98;
                    var_172f = 99;
                } else {
                    ac_d.var_2d1e.var_172f = 101;
                }
                if (var_170f && var_16cf <= var_1767 || !var_170f && var_16cf >= var_176f || sub_13170()) {
                    sub_1b95(24);
                }
                break;
            case 26:
                var_16af = 0;
                var_19c7 = sub_2230(ac_d.var_2d1e.var_166f, var_166f);
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_1757 <= 0) {
                    var_16af = var_170f ? -768 : 768;
                    sub_1b95(25);
                }
                var_1757--;
                break;
            default:
                break;
        }
        if (!var_19c7) {
            sub_138d3();
            return;
        }
        ac_d.var_2d1e.sub_6433(31, 0, 0, null);
    }

    private void sub_13fe0() {
        switch (var_164f) {
            case 3:
                if (var_17af) {
                    if (--var_1757 <= 0) {
                        sub_141cb();
                        var_1637 |= 0x20;
                        ac_d.sub_9a0a(this);
                        return;
                    }
                    break;
                }
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    sub_141a3(var_1787);
                    if (var_17b7 <= 0) {
                        var_17b7 = 1;
                    }
                    var_1757 = var_177f / 66;
                    return;
                }
                break;
            case 4:
                if (ac_d.var_2d1e.var_164f != 58 && var_17cf[1] > 0 && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
                    if (ac_d.sub_db76(3, 1, ac_d.var_2b46[ac_d.var_2b4e * 4 + 2], ac_d.var_2b46[ac_d.var_2b4e * 4 + 3])) {
                        ac_d.sub_3525(21);
                        return;
                    }
                    ac_d.sub_3525(15);
                }
                break;
            case 8:
                if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)
                        && (var_187f || var_17d7 != null || ac_d.var_2d1e.var_164f == 65)) {
                    ac_d.var_2d1e.var_170f = var_170f;
                    if (var_170f) {
                        ac_d.var_2d1e.var_1637 |= 1;
                    } else {
                        ac_d.var_2d1e.var_1637 &= ~1;
                    }
                    ac_d.sub_bf61(ac_d.sub_c002(var_178f));
                    ac_d.sub_9a0a(this);
                    return;
                }
                break;
            case 10:
                ac_d.sub_3525(12);
                return;
            default:
                break;
        }
    }

    private static void sub_141a3(int charge) {
        var_17af = true;
        ac_b.var_17b7 = charge;
        ac_d.var_2c06 = 35;
    }

    private static void sub_141cb() {
        var_17af = false;
        ac_d.var_2c06 = 0;
    }

    private void sub_141ee() {
        if (var_164f == 5) {
            return;
        }
        if (var_164f == 4) {
            sub_1f77();
            if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                ac_d.var_2d1e.sub_6433(4, 0, 0, this);
            }
        }
        if (sub_1d74()) {
            ac_d.sub_9a0a(this);
        }
    }

    private void sub_14267() {
        sub_1f77();
        switch (var_171f) {
            case 11:
                sub_16b81();
                return;
            case 17:
                sub_15eac();
                return;
            case 23:
                sub_18bad();
                return;
            case 32:
                sub_1919b();
                break;
            default:
                break;
        }
    }

    private boolean sub_142fe(ac_b other) {
        if (other.var_16cf < var_16cf == var_170f) {
            return true;
        }
        return false;
    }

    private static boolean sub_14360(ac_b first, ac_b second) {
        if (first.var_170f != second.var_170f && first.var_16cf > second.var_16cf == first.var_170f) {
            return true;
        }
        return false;
    }

    private void sub_143cd() {
        var_170f = ac_d.var_2d1e.var_16cf < var_16cf;
    }

    // Returns true while the object is still entering or its effect timer is running.
    private boolean sub_1441f() {
        if (var_1777 == -3) {
            if (sub_23ae()) {
                var_1777 = -2;
            }
            return true;
        }
        if (var_1747 > 0) {
            var_16b7 = ac_d.var_2a8e;
        }
        var_172f = ac_d.var_2d1e.var_172f;
        if (var_177f-- > 0) {
            var_16b7 = ac_d.var_2a8e;
            var_1637 |= 0x80;
            if (var_16a7 != null) {
                var_16a7.var_1637 |= 0x80;
            }
            return true;
        }
        var_1637 &= ~0x80;
        if (var_16a7 != null) {
            var_16a7.var_1637 &= ~0x80;
        }
        return false;
    }

    private void sub_14504() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }
        if (sub_1441f()) {
            return;
        }
        switch (var_164f) {
            case 0:
                if (var_1a0f) {
                    var_16af = 0;
                    var_16b7 += 2048;
                    break;
                }
                if (var_176f >= 0) {
                    if (Math.abs(var_16d7 - (ac_d.var_2a16 + var_176f)) > 10) {
                        if (var_16d7 < ac_d.var_2a16 + var_176f) {
                            var_16b7 += 2048;
                        } else if (var_16d7 > ac_d.var_2a16 + var_176f) {
                            var_16b7 -= 2048;
                        }
                        if (ac_d.sub_a98f(var_1767) != 0) {
                            var_16af = (ac_d.var_2a8e - var_16b7) * ac_d.sub_a940(var_1767) / ac_d.sub_a98f(var_1767);
                        }
                        break;
                    }
                    var_16af = 0;
                    var_176f = -1;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                    break;
                }
                sub_1b95(3);
                break;
            case 1:
                if (sub_1d74()) {
                    var_1757 = 10;
                    sub_1b95(3);
                }
                break;
            case 2:
                if (sub_14f11()) {
                    return;
                }
                break;
            case 3:
                if (var_1757-- > 0) {
                    var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                    if (sub_3764()) {
                        var_16af = 0;
                        break;
                    }
                    var_16af = var_16cf < ac_d.var_2d1e.var_16cf ? -256 : 256;
                    break;
                }
                var_170f = var_16cf < ac_d.var_2d1e.var_16cf;
                if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                    var_16af = 256;
                } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                    var_16af = -256;
                }
                if (var_166f[1] < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                } else if (var_166f[3] > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                }
                if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) < 60
                        && Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 100) {
                    sub_1b95(4);
                }
                break;
            case 4:
                var_16af = 0;
                if (var_1657 > 5) {
                    var_16af = var_16cf - ac_d.var_2d1e.var_16cf < 0 ? 768 : -768;
                }
                var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                if (sub_1d74()) {
                    var_1a0f = true;
                    sub_1b95(0);
                }
                break;
            default:
                break;
        }
        if (var_1747 > 0 && !sub_14e05()) {
            if (sub_14fa0()) {
                sub_1b95(1);
            }
        } else {
            sub_1b95(2);
        }
        sub_14ffd();
        sub_decb(true);
    }

    private void sub_14993() {
        if (var_1a0f && !sub_23ae()) {
            ac_d.sub_9a0a(this);
            return;
        }
        if (sub_1441f()) {
            return;
        }
        switch (var_164f) {
            case 13:
                if (var_179f >= 2) {
                    if (var_1787-- > 0) {
                        if (var_1a17-- > 0) {
                            var_16b7 = ac_d.var_2a8e - 768;
                            break;
                        }
                        var_16b7 = ac_d.var_2a8e;
                        break;
                    }
                    sub_1b95(15);
                    break;
                }
                if (var_1a0f) {
                    var_16af = 0;
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                    var_16af = 256;
                } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                    var_16af = -256;
                }
                if (var_166f[1] < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                } else if (var_166f[3] > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                }
                if (Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 100) {
                    if (var_166f[2] < ac_d.var_2d1e.var_166f[0]) {
                        var_16af = -256;
                    } else if (var_166f[0] > ac_d.var_2d1e.var_166f[2]) {
                        var_16af = 256;
                    }
                    if (Math.abs(var_16cf - ac_d.var_2d1e.var_16cf) <= 10 && !sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
                        break;
                    }
                    sub_1b95(16);
                }
                break;
            case 14:
                if (var_166f[1] + var_166f[3] >> 1 < ac_d.var_2d1e.var_166f[1]) {
                    var_16b7 += 2048;
                    break;
                }
                if (var_166f[1] + var_166f[3] >> 1 > ac_d.var_2d1e.var_166f[3]) {
                    var_16b7 -= 2048;
                    break;
                }
                sub_1b95(13);
                break;
            case 15:
                if (var_16d7 > ac_d.var_2a16 + var_176f) {
                    var_16b7 -= 2560;
                } else {
                    sub_1b95(14);
                    var_179f = 0;
                }
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                break;
            case 16:
                var_1697 = null;
                var_16af = 0;
                var_170f = var_16cf >= ac_d.var_2d1e.var_16cf;
                if (var_1677[0] != var_1677[2] && sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
                    ac_d.var_2d1e.sub_6433(38, 0, 0, this);
                }
                if (sub_1d74()) {
                    var_1a0f = true;
                    sub_1b95(13);
                }
                break;
            case 17:
                if (sub_1d74()) {
                    sub_1b95(13);
                }
                break;
            case 18:
                if (sub_14f11()) {
                    return;
                }
                break;
            default:
                break;
        }
        if (Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 5 && ac_d.var_2d1e.var_16d7 - var_16d7 > 0 && var_164f != 18) {
            var_197f = this;
        } else {
            var_197f = null;
        }
        if (var_164f != 17 && sub_14fa0() && ac_d.var_2d1e.var_164f != 6) {
            sub_1b95(17);
        }
        sub_14ffd();
        if (var_1747 <= 0 || sub_14e05()) {
            sub_1b95(18);
        }
        var_16a7.sub_1b95(0);
        sub_decb(true);
    }

    private boolean sub_14e05() {
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            if (ac_d.var_2d56[i].var_171f == 28 && (ac_d.var_2d56[i].var_164f == 0 || ac_d.var_2d56[i].var_164f == 7)
                    && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                if (ac_d.var_2d56[i].var_164f == 0) {
                    ac_d.var_2d56[i].sub_1b95(1);
                }
                return true;
            }
            if (ac_d.var_2d56[i].var_171f == 12 && (ac_d.var_2d56[i].var_164f == 11 || ac_d.var_2d56[i].var_164f == 12)
                    && ac_d.var_2d56[i].var_166f != null && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
                return true;
            }
        }
        return false;
    }

    private boolean sub_14f11() {
        var_16b7 = 0;
        var_16af >>= 1;
        var_1a0f = true;
        if (sub_1d74()) {
            var_16bf = 0;
            var_16c7 = 0;
            var_16af = 0;
            var_16b7 = 0;
            var_1637 |= 0x40;
        }
        if (var_1727 == -1 && var_16d7 > ac_d.var_2a16 + 297 + 67) {
            ac_d.sub_9a0a(this);
            return true;
        }
        return false;
    }

    private boolean sub_14fa0() {
        if (ac_d.var_2d1e.var_1677[0] != ac_d.var_2d1e.var_1677[2] && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
            var_1747 -= 100;
            return true;
        }
        return false;
    }

    // Keeps the player from moving through this object.
    private void sub_14ffd() {
        if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
            if (ac_d.var_2d1e.var_16cf <= var_16cf) {
                if (ac_d.var_2d1e.var_164f == 3 && ac_d.var_2d1e.var_170f || ac_d.var_2d1e.var_164f == 0
                        || ac_d.var_2d1e.var_164f == 1 || ac_d.var_2d1e.var_164f == 7 || ac_d.var_2d1e.var_164f == 8) {
                    if (ac_d.var_2d1e.var_16cf > var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                            - (var_166f[2] - var_166f[0]) / 2) {
                        ac_d.var_2d1e.var_16cf = var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                                - (var_166f[2] - var_166f[0]) / 2;
                    }
                    ac_b player = ac_d.var_2d1e;
                    ac_d.var_2d1e.var_16bf = 0;
                    player.var_16af = 0;
                }
            } else if (ac_d.var_2d1e.var_16cf > var_16cf && (ac_d.var_2d1e.var_164f == 3 && !ac_d.var_2d1e.var_170f
                    || ac_d.var_2d1e.var_164f == 0 || ac_d.var_2d1e.var_164f == 1 || ac_d.var_2d1e.var_164f == 7
                    || ac_d.var_2d1e.var_164f == 8)) {
                if (ac_d.var_2d1e.var_16cf < var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                        + (var_166f[2] - var_166f[0]) / 2) {
                    ac_d.var_2d1e.var_16cf = var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2
                            + (var_166f[2] - var_166f[0]) / 2;
                }
                ac_b player = ac_d.var_2d1e;
                ac_d.var_2d1e.var_16bf = 0;
                player.var_16af = 0;
            }
            ac_d.var_2d1e.sub_decb(true);
        }
    }
}
