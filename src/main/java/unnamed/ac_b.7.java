package unnamed;

public final class ac_b {

	public int var_1637;
	public int var_164f = -1;
	public int var_1657;
	public int var_165f;
	public int[] var_166f;
	public int[] var_1677;
	public boolean var_1687;
	public ac_b var_1697;
	public ac_b var_169f;
	public int var_16af;
	public int var_16b7;
	public int var_16bf;
	public int var_16c7;
	public int var_16cf;
	public int var_16d7;
	public boolean var_170f;
	public int var_171f;
	public int var_172f;
	public int var_1737;
	public int var_1757;
	public int var_176f;
	public int var_1777;
	public int var_177f;
	public int var_1787;
	private int var_179f;
	public static ac_b var_17d7;
	private static int var_183f;
	private static int var_184f;
	private static int var_1857;
	public static boolean var_187f;
	private int var_19af;
	public static int var_19b7;

	private void sub_e104() {
		boolean interactPressed = (ac_d.var_2d1e.var_1737 & 0x80) != 0;
		switch (var_164f) {
		case 0:
		case 3:
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.var_2d1e.var_1737 == 2) {
					if (ac_d.sub_d2cf(16388)) {
						if (var_177f != -1) {
							ac_b target;
							if (var_176f == 0) {
								if ((target = ac_d.sub_9aab(var_177f)) != null) {
									ac_d.var_2d1e.sub_1b2a(target);
								}
							} else {
								ac_d.var_2c06 = 148;
							}
							if (ac_d.var_2d1e.var_164f != 5) {
								ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = (ac_d.var_2d1e.var_16b7 = 0)));
								ac_d.var_2d1e.var_16cf = var_16cf;
								ac_d.var_2d1e.sub_1b95(5);
							}
						}
						ac_d.sub_d3e5();
					}
					if (var_177f != -1 && var_176f == 1 && ac_d.var_2d1e.var_164f == 5) {
						if (ac_d.var_2d1e.sub_1d74()) {
							ac_d.var_2d1e.var_1637 |= 0x40;
						}
						ac_b target;
						if ((target = ac_d.sub_9aab(var_177f)) != null) {
							ac_d.var_2d1e.sub_1b2a(target);
						}
					}
				}
			}
			if (var_1787 != -1 && var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
				sub_1b95(42);
			}
			break;
		case 1:
		case 2:
			if (var_177f != -1 && ac_d.sub_d304(16388) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				ac_d.sub_d3e5();
			}
			if (var_169f == null && var_1787 != -1) {
				sub_1b2a(ac_d.sub_9aab(var_1787));
			}
			if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
				sub_1b95(4);
			}
			break;
		case 4:
			if (sub_1d74()) {
				sub_1b95(3);
			}
			break;
		case 5:
			if (ac_d.sub_d2cf(16388) && sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_16d7 - ac_d.var_2d1e.var_16d7 < 6) {
				ac_d.var_2ace = this;
				ac_d.var_2d1e.sub_6433(19, var_164f, 0, this);
				ac_d.sub_d3e5();
			}
			break;
		case 10:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_164f == 104) {
				sub_1b95(11);
			}
			break;
		case 11:
			if (sub_1d74()) {
				sub_1b95(19);
			}
			break;
		case 12:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				sub_1b95(18);
				sub_1f77();
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.sub_1b95(103);
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_d.var_2d1e.var_16b7 = 0;
				var_16af = (ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_170f ? -3072 : 3072);
				var_1757 = 0;
			}
			break;
		case 14:
			if (sub_2230(ac_d.var_2d1e.var_1677, var_166f) && sub_750f()) {
				ac_d.var_2d1e.sub_5c5c();
				ac_d.var_2d1e.sub_5c23(2);
				ac_d.sub_daef(11);
				sub_1b95(15);
			}
			sub_2904();
			break;
		case 15:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 16:
			sub_1f77();
			if (ac_d.var_2d1e.var_16b7 > 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					sub_1b95(17);
					ac_d.var_2d1e.sub_1b95(25);
					ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_170f ? -2304 : 2304);
					ac_d.var_2d1e.var_16b7 = -5120;
				}
			}
			break;
		case 17:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 18:
			if (++var_1757 > var_176f / 12) {
				var_16af = 0;
				ac_d.var_2d1e.sub_1b95(51);
				sub_1b95(25);
			}
			if (ac_d.var_2d1e.var_164f == 25) {
				var_16af = 0;
				sub_1b95(25);
			}
			break;
		case 19:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 22:
		case 24:
			if (sub_1d74()) {
				var_1637 |= 0x40;
			}
			break;
		case 31:
			if (var_1657 == 0 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, false);
			}
			if (ac_d.sub_a7db(var_16cf / 24, var_166f[1] / 24) > 12) {
				var_166f[1] -= 24;
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				sub_1b95(32);
				var_1757 = var_176f;
			}
			break;
		case 32:
			var_1757--;
			if (var_1757 < 0) {
				if (sub_1d74()) {
					sub_1b95(33);
				}
			}
			break;
		case 33:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 34:
			sub_3197(true);
			if ((ac_d.var_2d1e.var_177f == 0) ? ((!var_170f && var_1857 == 20) || (var_170f && var_184f == 20))
					: ((!var_170f && (var_1857 == 2 || var_1857 == 20)) || (var_170f && (var_184f == 2 || var_184f == 20)))) {
				if (interactPressed) {
					ac_d.var_2d1e.var_1737 &= 0xFFFFFF7F;
					if (ac_d.var_2d1e.var_177f != 0) {
						ac_d.var_2d1e.var_177f = 0;
						ac_d.var_2d1e.sub_1b95(124);
					}
					ac_d.var_2d1e.sub_1b2a((ac_b) null);
					ac_d.sub_daef(11);
					sub_1b95(37);
					var_16af = 0;
					var_16b7 = 0;
				}
			}
			break;
		case 35:
			sub_3197(true);
			if (var_183f == 20) {
				var_16af += (var_170f ? -var_16b7 : var_16b7);
				var_16b7 = 0;
				if (interactPressed) {
					sub_1b95(34);
				}
				ac_d.var_2d1e.sub_1b95(89);
			} else if (interactPressed) {
				if (var_170f) {
					if (var_16af < -2560) {
						var_16bf = 0;
					} else {
						var_16bf = -512;
					}
				} else if (var_16af > 2560) {
					var_16bf = 0;
				} else {
					var_16bf = 512;
				}
				if (var_16b7 > 2560) {
					var_16c7 = 0;
				} else {
					var_16c7 = 256;
				}
			}
			break;
		case 36:
			var_16af = 0;
			var_16b7 = 0;
			if (interactPressed && (!sub_3591() || var_16af == 0)) {
				sub_1b95(35);
				var_16af = (var_170f ? -512 : 512);
				var_16b7 = 256;
				ac_d.var_2d1e.sub_1b95(33);
			} else if ((sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 7) && sub_2230(var_166f, ac_d.var_2d1e.var_166f) && var_169f == null) {
				interactPressed = true;
				ac_d.var_2d1e.var_1737 |= 0x80;
				ac_d.var_2d1e.sub_1b2a(this);
			}
			break;
		case 37:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 38:
			if (ac_d.var_2d1e.var_164f == 58) {
				ac_d.var_2d1e.sub_1b2a(null);
				ac_d.var_2d1e.sub_707f();
				break;
			}
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
				if (((var_170f || !ac_d.var_2d1e.var_170f) && (!var_170f || ac_d.var_2d1e.var_170f)) || ac_d.var_2d1e.var_16cf - var_16cf <= 0) {
					if (ac_d.sub_d304(16388) && ac_d.var_2d1e.var_16cf - var_16cf <= 0 || sub_75bf(ac_d.var_2d1e.var_164f)) {
						ac_d.var_2d1e.var_16cf = var_166f[0];
						ac_d.var_2d1e.var_170f = false;
						ac_d.var_2d1e.sub_1b95(135);
					}
				} else {
					ac_d.var_2d1e.sub_1b95(133);
				}
				ac_d.var_2d1e.var_16af = (ac_d.var_2d1e.var_16b7 = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = 0)));
			}
			if (ac_d.var_2d1e.var_164f == 133) {
				ac_d.var_2d1e.var_16cf = (var_170f ? var_166f[0] : var_166f[2]);
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_d.var_2d1e.sub_107cf(8, var_170f, var_16cf, var_16d7);
			} else {
				ac_d.var_2d1e.sub_707f();
			}
			if (sub_10696(65568)) {
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_1b95(134);
				sub_1b95(39);
			}
			sub_2904();
			break;
		case 39:
			var_16af = (var_170f ? 3840 : -3840);
			if (sub_13200()) {
				var_16af = (var_16b7 = 0);
				sub_1b95(40);
				ac_d.sub_daef(11);
			}
			break;
		case 40:
			if (sub_1d74()) {
				ac_d.var_2ac6 = true;
				ac_d.var_2ace = ac_d.var_2d1e;
				ac_d.var_2d1e.var_169f = null;
				sub_1b95(41);
			}
			break;
		case 42:
			if (sub_1d74()) {
				sub_1b95(2);
			}
			break;
		case 43:
			sub_1f77();
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.sub_d2cf(65568)) {
					if (var_1697 != null) {
						sub_707f();
					}
					sub_1b95(44);
					ac_d.var_2d1e.sub_1b95(136);
					ac_d.var_2d1e.var_16b7 = (ac_d.var_2d1e.var_16bf = (ac_d.var_2d1e.var_16c7 = (ac_d.var_2d1e.var_16af = 0)));
					ac_d.var_2d1e.var_16cf = var_16cf;
				} else {
					if (var_1697 == null) {
						sub_6fb7(14, 13, 4, 302);
					}
					var_1697.var_1637 &= 0xFFFFFF7F;
					var_1697.var_16d7 = var_166f[1] - 40;
					var_1697.var_16cf = var_16cf;
					var_1697.var_170f = false;
				}
			} else if (var_1697 != null) {
				var_1697.var_1637 |= 0x80;
			}
			break;
		case 44:
			if (sub_1d74()) {
				var_19b7 = 8;
				sub_1b95(45);
				ac_d.var_2d1e.sub_1b95(137);
				ac_d.var_2d1e.sub_16b35(17, 45);
			}
			break;
		case 45:
			if (sub_1053d(65568)) {
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_1b95(138);
				sub_1b95(46);
			} else if (var_19b7 <= 0) {
				ac_d.var_2d1e.sub_707f();
				ac_d.var_2d1e.sub_d11c();
				sub_1b95(47);
			}
			break;
		case 46:
			if (sub_1d74()) {
				ac_b item;
				if (var_177f != -1 && (item = ac_d.sub_9aab(var_177f)) != null) {
					if (ac_d.sub_ceeb(1)) {
						ac_d.sub_cf20(1);
						ac_d.sub_daef(9);
					}
					item.sub_1b95(4);
					item.var_1637 |= 0x10;
				}
				var_1757 = var_176f;
				sub_1b95(48);
				var_1637 |= 0x10;
			}
			break;
		case 47:
			if (sub_1d74()) {
				sub_1b95(43);
			}
			break;
		case 48:
			var_1757--;
			if (ac_d.var_2d1e.var_164f == 6) {
				var_1757 = 0;
			}
			if (var_1757 <= 0) {
				sub_1b95(49);
			}
			break;
		case 49:
			if (sub_1d74()) {
				ac_b target;
				if (var_177f != -1 && (target = ac_d.sub_9aab(var_177f)) != null) {
					target.sub_1b95(42);
				}
				sub_1b95(43);
				var_1757 = 0;
			}
			break;
		case 50:
			if (var_187f && ac_d.var_2d1e.var_164f != 15 && ac_d.var_2d1e.var_164f != 16) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					ac_d.var_2d1e.var_16af = ac_d.var_2d1e.var_16af * 60 / 100;
				}
			}
			break;
		case 54:
			if (sub_1d74()) {
				sub_1db5b();
				sub_1b95(55);
			}
			break;
		case 55:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 56:
			if (var_1657 == 0 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, false);
			}
			if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
				ac_d.var_2d1e.sub_1b95(10);
			}
			break;
		case 57:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 59:
		case 60:
		case 61:
			if (ac_d.var_2d1e.var_164f != 51 && (sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 41 || ac_d.var_2d1e.var_164f == 69 || ac_d.var_2d1e.var_164f == 70)) {
				if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
					ac_d.var_2d1e.sub_2764(2560);
				}
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_164f != 59) {
				ac_d.var_2d1e.sub_6433(4, 0, 0, this);
			}
			break;
		case 62:
			if (var_1657 == 1 && var_165f == 0) {
				sub_1f77();
				sub_1f9e8(var_166f, true);
			}
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 64:
			if (sub_1d74()) {
				sub_1b95(65);
			}
			break;
		case 65:
		case 66:
			sub_1f77();
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 11 && sub_2230(var_1677, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(57);
				}
			}
			if (sub_2230(var_1677, ac_d.var_2d1e.var_166f)) {
				ac_d.var_2d1e.sub_6433(4, 0, 0, this);
			}
			if (var_1777 != 66) {
				if (sub_1d74()) {
					sub_1b95(67);
				}
			}
			break;
		case 67:
			if (sub_1d74()) {
				sub_1b95(64);
			}
			break;
		case 68:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 71:
			if (sub_1d74()) {
				sub_1b95(69);
			}
			break;
		case 72:
			if (var_169f == null && var_177f != -1) {
				sub_1b2a(ac_d.sub_9aab(var_177f));
			}
			if (sub_750f() && sub_2230(var_166f, ac_d.var_2d1e.var_1677)) {
				ac_d.var_2d1e.sub_5c23(2);
				var_19b7 = 0;
				var_19b7 += 15;
				ac_d.sub_daef(13);
				sub_1b95(73);
				if (var_169f != null) {
					var_169f.sub_1b95(70);
				}
			}
			break;
		case 73:
			if (sub_1072c()) {
				if (ac_d.sub_ceeb(4)) {
					ac_d.sub_cf20(4);
					ac_d.sub_daef(9);
				}
				var_19b7 = 0;
				sub_1b95(74);
				if (var_169f != null) {
					var_169f.sub_1b95(71);
				}
			} else if (var_19b7 <= 0) {
				sub_1b95(72);
				if (var_169f != null) {
					var_169f.sub_1b95(69);
				}
			}
			break;
		case 74:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 4 && ac_d.var_2d56[j].var_164f == 87 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(85);
					break;
				}
			}
			if (sub_1d74()) {
				var_19af = var_176f;
				sub_1b95(75);
			}
			break;
		case 75:
			if (var_176f-- <= 0) {
				var_176f = var_19af;
				sub_1b95(76);
			}
			break;
		case 76:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && ac_d.var_2d56[j].var_164f == 0 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(77);
					break;
				}
			}
			if (sub_1d74()) {
				sub_1b95(72);
			}
			break;
		case 77:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && ac_d.var_2d56[j].var_164f == 0) {
					if (!sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
						sub_1b95(78);
					}
				}
			}
			break;
		case 78:
			if (sub_1d74()) {
				sub_1b95(72);
			}
			break;
		case 80:
			var_1637 |= 0x10;
			if (var_169f == null && var_177f != -1) {
				sub_1b2a(ac_d.sub_9aab(var_177f));
			}
			if (var_179f == 1) {
				if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
					sub_1b95(81);
				}
			} else if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
				sub_1b95(81);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			break;
		case 81:
			if (sub_1d74()) {
				sub_1b95(82);
			}
			break;
		case 82:
			var_1637 |= 0x10;
			if (var_179f == 1) {
				if (var_169f == null && var_177f != -1) {
					sub_1b2a(ac_d.sub_9aab(var_177f));
				}
				if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 75) {
					sub_1b95(84);
				}
			} else if (var_169f != null && var_169f.var_171f == 4 && var_169f.var_164f == 72) {
				sub_1b95(83);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			break;
		case 83:
			if (sub_1d74()) {
				sub_1b95(84);
			}
			break;
		case 84:
			if (sub_1d74()) {
				sub_1b95(80);
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 7 && ac_d.var_2d56[j].var_164f != 23 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(22);
					return;
				}
			}
			break;
		case 85:
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 4 && ac_d.var_2d56[j].var_164f == 88 && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(86);
				}
			}
			break;
		case 86:
			if (sub_1d74()) {
				var_19af = var_176f;
				sub_1b95(75);
			}
			break;
		case 88:
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		case 89:
			var_16b7 = 0;
		case 90:
			ac_b carrier;
			if (var_169f == null && var_177f != -1) {
				if ((carrier = ac_d.sub_9aab(var_177f)) != null) {
					sub_1b2a(carrier);
					var_177f = -1;
					var_16cf = var_169f.var_16cf;
					var_16c7 = (var_16bf = (var_16b7 = (var_16af = 0)));
					if (var_164f == 90) {
						var_16b7 = var_176f << 8;
						var_16b7 *= var_179f;
						if (var_16b7 == 0) {
							sub_1b95(89);
						}
					}
				}
			}
			{
				boolean reverseVel;
				// Bounce back at the carrier's vertical limits
				if ((reverseVel = var_164f == 90 && var_169f != null && ((var_16d7 + (var_16b7 >> 8) > var_169f.var_166f[3] && var_16b7 > 0) || (var_16d7 + (var_16b7 >> 8) < var_169f.var_166f[1] && var_16b7 < 0)))) {
					var_16b7 = -var_16b7;
				}
				sub_1f77();
				if (var_17d7 == null) {
					if (ac_d.var_2d1e.var_16b7 >= 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
						if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
							var_17d7 = this;
							if (var_176f * var_179f != 0 && var_164f == 89) {
								var_16b7 = var_176f << 8;
								var_16b7 *= var_179f;
								sub_1b95(90);
							}
							ac_d.var_2d1e.sub_1b95(7);
							ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_d.var_2d1e.var_16b7 = var_16b7;
							ac_d.var_2d1e.var_16bf = var_16bf;
							ac_d.var_2d1e.var_16c7 = var_16c7;
							if (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388) || (ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(2) || ac_d.sub_d304(2)))
									|| (!ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(8) || ac_d.sub_d304(8)))) {
								ac_d.var_2d1e.sub_1b95(25);
							}
						}
					}
				} else if (var_17d7 == this) {
					if (!sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
						var_17d7 = null;
						break;
					}
					ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
					ac_d.var_2d1e.var_16b7 = var_16b7;
					ac_d.var_2d1e.var_16c7 = var_16c7;
				}
				break;
			}
		case 94:
			var_172f = 102;
			if (var_169f != null && var_169f.var_171f == 3 && var_169f.var_164f == 24) {
				sub_1b95(95);
			}
			if (var_169f == null) {
				if (sub_1d74()) {
					sub_1b95(95);
				}
			}
			break;
		case 95:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			} else if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)) {
				if (sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(98);
			}
			break;
		case 96:
			boolean playerFree = true;
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f)) {
				ac_d.var_2d1e.sub_1b95(58);
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 23 || ac_d.var_2d1e.var_169f.var_164f == 0)) {
				if (sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
					if (ac_d.var_2d1e.var_164f != 39 && ac_d.var_2d1e.var_164f != 86) {
						ac_d.var_2d1e.sub_707f();
					} else {
						if (ac_d.var_2d1e.var_1697 == null) {
							ac_d.var_2d1e.sub_6fb7(8, 7, 16, var_172f - 1);
						}
						ac_d.var_2d1e.var_1697.var_16cf = ac_d.var_2d1e.var_169f.var_16cf;
						ac_d.var_2d1e.var_1697.var_16d7 = ac_d.var_2d1e.var_169f.var_16d7;
					}
					playerFree = false;
				} else {
					ac_d.var_2d1e.sub_707f();
				}
			} else {
				ac_d.var_2d1e.sub_707f();
			}
			for (int k = 0; k < ac_d.var_2d5e; k++) {
				if (ac_d.var_2d56[k].var_171f == 3 && (ac_d.var_2d56[k].var_164f == 23 || ac_d.var_2d56[k].var_164f == 0)) {
					if (sub_2230(var_166f, ac_d.var_2d56[k].var_166f)) {
						ac_d.var_2d56[k].var_1637 |= 0x10;
						if (ac_d.var_2d56[k].var_164f == 23) {
							if (ac_d.var_2d56[k].var_1697 == null) {
								ac_d.var_2d56[k].sub_6fb7(8, 7, 16, var_172f - 1);
							}
							ac_d.var_2d56[k].var_1697.var_16cf = ac_d.var_2d56[k].var_16cf;
							ac_d.var_2d56[k].var_1697.var_16d7 = ac_d.var_2d56[k].var_16d7;
						} else {
							ac_d.var_2d56[k].var_1697 = null;
						}
						playerFree = false;
					} else {
						ac_d.var_2d56[k].var_1637 &= 0xFFFFFFEF;
					}
					ac_d.var_2d56[k].var_1697 = null;
				}
			}
			if (playerFree) {
				sub_1b95(97);
			}
			break;
		case 97:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)
					&& sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
				sub_1b95(96);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(99);
			}
			break;
		case 98:
			sub_1f77();
			if (var_1787 != -1 && var_169f == null) {
				sub_1b2a(ac_d.sub_9aab(var_1787));
			}
			if (var_169f != null && var_169f.var_171f == 3 && var_169f.var_164f == 25) {
				sub_1b95(99);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					ac_d.var_2d56[j].sub_1b95(0);
					ac_d.var_2d1e.var_16af = (ac_d.var_2d56[j].var_16af = 0);
					// Push the overlapping object out to the nearer side
					if (ac_d.var_2d56[j].var_16cf <= var_16cf) {
						ac_d.var_2d56[j].var_16cf += var_166f[0] - ac_d.var_2d56[j].var_166f[2] - 1;
						return;
					}
					if (ac_d.var_2d56[j].var_16cf > var_16cf) {
						ac_d.var_2d56[j].var_16cf += var_166f[2] - ac_d.var_2d56[j].var_166f[0] + 1;
					}
					return;
				}
			}
			if (var_169f == null) {
				if (sub_1d74()) {
					sub_1b95(99);
				}
			}
			break;
		case 99:
			sub_1f77();
			if (sub_2230(ac_d.var_2d1e.var_166f, var_1677)) {
				var_16c7 = 0;
				var_16b7 = 0;
				ac_d.var_2d1e.sub_1b95(58);
				return;
			}
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23)
					&& sub_2230(var_166f, ac_d.var_2d1e.var_169f.var_166f)) {
				sub_1b95(96);
				return;
			}
			for (int j = 0; j < ac_d.var_2d5e; j++) {
				if (ac_d.var_2d56[j].var_171f == 3 && (ac_d.var_2d56[j].var_164f == 0 || ac_d.var_2d56[j].var_164f == 23) && sub_2230(var_166f, ac_d.var_2d56[j].var_166f)) {
					sub_1b95(96);
					return;
				}
			}
			if (sub_1d74()) {
				sub_1b95(94);
			}
			break;
		case 102:
			sub_1f77();
			sub_1f9e8(var_166f, true);
			if (sub_1d74()) {
				ac_d.sub_9a0a(this);
			}
			break;
		}
		if (interactPressed && (var_164f >= 34 && var_164f <= 37)) {
			sub_1cadf();
			ac_d.var_2d1e.var_1687 = true;
		}
	}

}
