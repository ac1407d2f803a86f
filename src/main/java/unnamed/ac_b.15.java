package unnamed;

public final class ac_b {
	public int var_1637;
	public int var_164f = -1;
	public int var_1657;
	public int var_165f;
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
	public boolean var_170f;
	public int var_171f;
	public int var_172f;
	public int var_1737;
	public int var_1757;
	public int var_1767;
	public int var_1777;
	public int var_177f;
	public int var_178f;
	private int var_1797;
	public static ac_b var_17d7;
	private static int var_1827;
	public static boolean var_187f;

	// Per-state update, mostly the interaction of this object with the player ac_d.var_2d1e.
	private void sub_1a235() {
		switch (var_164f) {
		case 0:
			var_1697 = null;
		case 23:
			if (ac_d.var_2d1e.var_164f == 58) {
				ac_d.var_2d1e.sub_1b2a(null);
				var_16af = 0;
				break;
			}
			sub_1f77();
			var_16af = 0;
			if (var_17d7 != this && this == ac_d.var_2d1e.var_169f) {
				sub_19da5();
			} else if (var_17d7 != this && Math.abs(ac_d.var_2d1e.var_16cf - var_16cf) < 72 && ac_d.var_2d1e.var_164f != 58) {
				if (Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7) < 48)
					sub_2904();
				if (ac_d.var_2d1e.var_164f == 87) {
					sub_19da5();
				} else if (sub_766f(ac_d.var_2d1e.var_164f) && ac_d.var_2d1e.sub_142fe(this) && ac_d.var_2d1e.var_16d7 > var_166f[1] + var_166f[3] >> 1 && Math.abs(ac_d.var_2d1e.var_16d7 - var_16d7) < 24) {
					if (ac_d.sub_d2cf(65568) && var_164f != 23) {
						ac_d.sub_d3e5();
						ac_d.var_2d1e.sub_1b2a(this);
					}
					if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) || ac_d.var_2d1e.var_169f == this) {
						ac_d.var_2d1e.var_16af = 0;
						ac_d.var_2d1e.var_16b7 = 0;
						if (ac_d.var_2d1e.var_16cf - var_16cf < 0)
							ac_d.var_2d1e.var_16cf = var_16cf - (var_166f[2] - var_166f[0] >> 1) - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_16cf);
						else if (ac_d.var_2d1e.var_16cf - var_16cf > 0)
							ac_d.var_2d1e.var_16cf = var_16cf + (var_166f[2] - var_166f[0] >> 1) + (ac_d.var_2d1e.var_16cf - ac_d.var_2d1e.var_166f[0]);
						sub_19da5();
					}
				} else if (var_17d7 == null && ac_d.var_2d1e.var_16d7 < var_166f[1] + var_166f[3] >> 1 && sub_2230(ac_d.var_2d1e.var_166f, var_166f))
					if (sub_75bf(ac_d.var_2d1e.var_164f) || ac_d.var_2d1e.var_164f == 42) {
						if (ac_d.var_2d1e.var_16b7 > 0 && ac_d.var_2d1e.var_16cf > var_166f[0] && ac_d.var_2d1e.var_16cf < var_166f[2]) {
							var_17d7 = this;
							ac_d.var_2d1e.sub_1b95(7);
							ac_d.var_2d1e.var_16d7 = var_166f[1] + 1;
							ac_d.var_2d1e.var_16af = 0;
							ac_d.var_2d1e.var_16b7 = 0;
							ac_d.var_2d1e.var_16c7 = 0;
							if (ac_d.sub_d2cf(16388) || ac_d.sub_d304(16388) || (ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(2) || ac_d.sub_d304(2))) || (!ac_d.var_2d1e.var_170f && (ac_d.sub_d2cf(8) || ac_d.sub_d304(8))))
								ac_d.var_2d1e.sub_1b95(25);
						} else {
							if (ac_d.var_2d1e.var_16cf <= var_16cf && ac_d.var_2d1e.var_16af > 0) {
								ac_d.var_2d1e.var_16cf = var_16cf - (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 - (var_166f[2] - var_166f[0]) / 2;
								ac_b player = ac_d.var_2d1e;
								ac_d.var_2d1e.var_16bf = 0;
								player.var_16af = 0;
							} else if (ac_d.var_2d1e.var_16cf > var_16cf && ac_d.var_2d1e.var_16af < 0) {
								ac_d.var_2d1e.var_16cf = var_16cf + (ac_d.var_2d1e.var_166f[2] - ac_d.var_2d1e.var_166f[0]) / 2 + (var_166f[2] - var_166f[0]) / 2;
								ac_b player = ac_d.var_2d1e;
								ac_d.var_2d1e.var_16bf = 0;
								player.var_16af = 0;
							}
							ac_d.var_2d1e.sub_2764(2560);
						}
					} else if (ac_d.var_2d1e.var_164f == 71)
						ac_d.var_2d1e.sub_2764(2560);
					else if (ac_d.var_2d1e.var_164f == 72) {
						ac_d.var_2d1e.var_16cf = ac_d.var_2d1e.var_16cf + (ac_d.var_2d1e.var_170f ? -12 : 12);
						ac_d.var_2d1e.var_170f = !ac_d.var_2d1e.var_170f;
						ac_d.var_2d1e.sub_1b95(0);
					}
			} else if (var_17d7 == this && (ac_d.var_2d1e.var_164f < 159 || ac_d.var_2d1e.var_164f > 161) && !sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				var_17d7 = null;
			} else if ((var_187f || var_17d7 != null) && sub_2230(ac_d.var_2d1e.var_1677, var_166f) && Math.abs(var_16d7 - ac_d.var_2d1e.var_16d7) < 48) {
				ac_d.var_2d1e.sub_1b95(10);
			}
			if (var_169f == null && var_1797 != -1)
				var_169f = ac_d.sub_9aab(var_1797);
			if (var_169f != null && var_169f.var_171f == 4 || sub_19d28())
				break;
			sub_1b95(10);
			var_1777 = var_16d7;
			var_16af = 0;
			var_16b7 = 2560;
			if (ac_d.var_2d1e.var_164f == 86 || ac_d.var_2d1e.var_164f == 87 || ac_d.var_2d1e.var_164f == 39 || ac_d.var_2d1e.var_164f == 85) {
				ac_d.var_2d1e.sub_1b2a(null);
				ac_d.var_2d1e.sub_1b95(0);
				ac_d.sub_d3e5();
			}
			break;
		case 1:
			if (var_1657 == 1 && var_165f == 0)
				ac_d.sub_daef(15);
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 2:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f == null && ac_d.var_2d1e.var_1737 == 2 && var_166f[0] < ac_d.var_2d1e.var_16cf && var_166f[2] > ac_d.var_2d1e.var_16cf && Math.abs((var_16cf - ac_d.var_2d1e.var_16cf) / 24) < 1 && Math.abs((var_16d7 - ac_d.var_2d1e.var_16d7) / 24) < 2 && var_170f == ac_d.var_2d1e.var_170f && sub_766f(ac_d.var_2d1e.var_164f)) {
				ac_b player = ac_d.var_2d1e;
				var_16b7 = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_1b95(95);
			}
			if (ac_d.var_2d1e.var_169f == this && ac_d.var_2d1e.var_164f != 58)
				ac_d.var_2d1e.sub_caf7();
			break;
		case 22:
			if (ac_d.var_2d1e.var_164f == 58) {
				var_16af = 0;
				sub_1b95(14);
				ac_d.var_2d1e.sub_1b2a(null);
				break;
			}
			if (sub_1d74()) {
				var_16af = 0;
				sub_1b95(14);
				ac_d.var_2d1e.sub_1b95(61);
			}
			ac_d.var_2d1e.var_16b7 = 0;
			ac_d.var_2d1e.var_16af = var_16af;
			ac_d.var_2d1e.var_16cf = var_16cf;
			break;
		case 3:
		case 21:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f == this && ac_d.var_2d1e.var_164f != 58)
				ac_d.var_2d1e.sub_caf7();
			if (sub_1d74())
				sub_1b95(2);
			break;
		case 4:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_16b7 >= 0) {
				int midY = ac_d.var_2d1e.var_166f[1] + ac_d.var_2d1e.var_166f[3] >> 1;
				if (midY < var_166f[1]) {
					ac_d.var_2d1e.sub_1fd37(2);
					ac_d.var_2d1e.var_170f = !var_170f;
					ac_d.var_2d1e.sub_6433(11, var_1767, var_1777, this);
					sub_1b95(5);
					break;
				}
			}
			break;
		case 5:
			if (sub_1d74())
				sub_1b95(4);
			break;
		case 6:
			var_1757++;
			var_178f = var_1767 != 0 && var_1757 >= var_1777 ? 1 : 0;
			if ((sub_2230(ac_d.var_2d1e.var_166f, var_166f) && ac_d.var_2d1e.var_170f == var_170f) || var_178f != 0) {
				var_1757 = 0;
				if (var_178f == 0)
					ac_d.var_2d1e.sub_6433(24, 83, 0, this);
				sub_1b95(7);
			}
			break;
		case 7:
			sub_1f77();
			if (sub_1d74()) {
				sub_1b95(6);
				ac_d.var_2d1e.sub_1b95(51);
				ac_d.var_2d1e.var_16af = var_170f ? -1280 : 1280;
				ac_d.var_2d1e.var_16d7 += 48;
			} else if (var_178f == 0) {
				if (var_166f[0] != var_166f[2])
					ac_d.var_2d1e.sub_6433(24, 83, 0, this);
				else if (var_166f[0] != var_16cf)
					ac_d.var_2d1e.sub_6433(25, 83, 0, this);
			}
			break;
		case 10:
			if (var_17d7 == this) {
				var_17d7 = null;
				ac_d.var_2d1e.sub_2764(2560);
			}
			if (var_169f != null && var_169f.var_171f == 11 && sub_2230(var_169f.var_166f, var_166f)) {
				var_169f.sub_1b95(20);
				ac_d.sub_daef(14);
			}
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f) && var_16d7 < ac_d.var_2d1e.var_16d7 && ac_d.var_2d1e.var_164f != 86 && ac_d.var_2d1e.var_164f != 87) {
				if (ac_d.var_2d1e.var_164f != 151)
					ac_d.var_2d1e.sub_6433(37, var_16cf, var_16d7, this);
			} else if (ac_d.var_2d1e.var_164f == 151) {
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_16d7;
			}
			if (sub_19d28()) {
				if (ac_d.var_2d1e.var_164f == 151)
					ac_d.var_2d1e.sub_1b95(58);
				if ((var_16d7 - var_1777) / 24 > 4)
					sub_1b95(1);
				else
					sub_1b95(0);
				var_16d7 = var_166f[3] / 24 * 24 + 1;
				var_16b7 = 0;
				var_16c7 = 0;
			} else {
				var_16af = 0;
				var_16c7 = 512;
			}
			break;
		case 14:
			if (ac_d.var_2d1e.var_164f == 58) {
				var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(null);
				break;
			}
			sub_1f77();
			if (ac_d.var_2d1e.var_169f != null || ac_d.var_2c3e > 0) {
				if (ac_d.var_2d1e.var_169f == this)
					if (ac_d.var_2d1e.var_164f == 58)
						ac_d.var_2d1e.sub_1b2a(null);
					else if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
						if (!sub_75bf(ac_d.var_2d1e.var_164f))
							ac_d.var_2d1e.var_16cf = var_16cf;
						if (ac_d.sub_d2cf(16388) && var_1827 != 22) {
							ac_d.var_2d1e.var_16af = 0;
							if (var_1827 >= 12) {
								ac_d.var_2d1e.sub_1b2a(null);
								ac_d.var_2d1e.sub_2516(63, 257);
								ac_d.sub_d3e5();
							} else {
								ac_d.var_2d1e.sub_1b95(59);
								ac_d.var_2d1e.var_16b7 = -2048;
								if (var_166f[1] > ac_d.var_2d1e.var_166f[1]) {
									ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
									ac_d.var_2d1e.var_16b7 = 0;
								}
							}
						} else if (ac_d.sub_d2cf(33024)) {
							ac_d.var_2d1e.var_16af = 0;
							if (var_187f) {
								ac_d.var_2d1e.sub_1b2a(null);
								ac_d.var_2d1e.sub_2516(0, 8201);
								ac_d.sub_d3e5();
							} else {
								ac_d.var_2d1e.sub_1b95(60);
								ac_d.var_2d1e.var_16b7 = 2048;
							}
						} else if (ac_d.sub_d2cf(4112) && sub_1bfe7(true)) {
							var_16af = -1536;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_b player = ac_d.var_2d1e;
							var_170f = true;
							player.var_170f = true;
							sub_1b95(22);
							ac_d.var_2d1e.sub_1b95(62);
						} else if (ac_d.sub_d2cf(8256) && sub_1bfe7(false)) {
							var_16af = 1536;
							ac_d.var_2d1e.var_16af = var_16af;
							ac_b player = ac_d.var_2d1e;
							var_170f = false;
							player.var_170f = false;
							sub_1b95(22);
							ac_d.var_2d1e.sub_1b95(62);
						} else if (ac_d.sub_d2cf(2) && var_1827 != 22 && !sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.var_170f = true;
							ac_d.var_2d1e.sub_1b95(25);
						} else if (ac_d.sub_d2cf(8) && var_1827 != 22 && !sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.var_170f = false;
							ac_d.var_2d1e.sub_1b95(25);
						} else if (!sub_75bf(ac_d.var_2d1e.var_164f)) {
							ac_d.var_2d1e.sub_1b95(61);
							ac_d.var_2d1e.var_16af = 0;
							ac_d.var_2d1e.var_16b7 = 0;
							ac_d.var_2d1e.var_16cf = var_16cf;
						}
					} else
						ac_d.var_2d1e.sub_1b2a(null);
			} else if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (sub_75bf(ac_d.var_2d1e.var_164f) || (ac_d.sub_d2cf(16388) && sub_766f(ac_d.var_2d1e.var_164f))) {
					ac_d.var_2d1e.sub_1b2a(this);
					ac_d.var_2d1e.sub_1b95(61);
					ac_d.var_2d1e.var_16cf = var_16cf;
					if (var_166f[1] > ac_d.var_2d1e.var_166f[1])
						ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
					var_16af = 0;
					var_16b7 = 0;
				}
			} else if (var_16cf > ac_d.var_2d1e.var_166f[0] && var_16cf < ac_d.var_2d1e.var_166f[2] && (var_166f[1] - ac_d.var_2d1e.var_166f[3]) > 0 && (var_166f[1] - ac_d.var_2d1e.var_166f[3]) < 24 && ac_d.sub_d2cf(33024)) {
				ac_d.var_2d1e.sub_1b2a(this);
				ac_d.var_2d1e.sub_1b95(61);
				ac_d.var_2d1e.sub_1f77();
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_166f[1] + ac_d.var_2d1e.var_166f[3] - ac_d.var_2d1e.var_166f[1];
				var_16af = 0;
				var_16b7 = 0;
			}
			break;
		case 15:
			sub_1f77();
			if ((ac_d.var_2d1e.var_1737 & 0x10) != 0 && sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f)) {
				ac_d.var_2d1e.var_169f.var_16af = ac_d.var_2d1e.var_169f.var_170f ? -2560 : 2560;
				if (ac_d.var_2d1e.var_164f == 29)
					ac_d.var_2d1e.sub_1b95(125);
				else if (ac_d.var_2d1e.var_164f == 126)
					ac_d.var_2d1e.sub_1b95(128);
				sub_279e();
				sub_1b95(20);
				ac_d.sub_daef(11);
			}
			break;
		case 16:
			sub_1f77();
			if (ac_d.var_2d1e.var_164f != 105 && ac_d.var_2d1e.var_164f != 106 && sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				ac_d.var_2d1e.var_16cf = var_16cf;
				ac_d.var_2d1e.var_16d7 = var_16d7;
				ac_b player = ac_d.var_2d1e;
				ac_d.var_2d1e.var_16b7 = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b95(105);
			}
			break;
		case 18:
			if (sub_750f() && sub_2230(ac_d.var_2d1e.var_1677, var_166f)) {
				ac_d.var_2d1e.sub_5c5c();
				ac_d.var_2d1e.sub_5c23(2);
				ac_d.sub_daef(11);
				sub_1b95(19);
			}
			break;
		case 19:
			if (var_1657 == 2 && var_177f != -1) {
				ac_b linked = ac_d.sub_9aab(var_177f);
				if (linked != null)
					linked.var_1637 &= ~0x80;
			}
			if (sub_1d74()) {
				if (var_177f != -1) {
					ac_b linked = ac_d.sub_9aab(var_177f);
					if (linked != null)
						linked.var_1637 &= ~0x20;
					var_177f = -1;
				}
				ac_d.sub_9a0a(this);
			}
			break;
		case 20:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 24:
		case 25:
			boolean touching = false;
			if (sub_2230(var_166f, ac_d.var_2d1e.var_166f))
				touching = true;
			if (!touching)
				for (int i = 0; i < ac_d.var_2d5e; i++) {
					if (ac_d.var_2d56[i] != null && ac_d.var_2d56[i].var_171f == 3 && (ac_d.var_2d56[i].var_164f == 0 || ac_d.var_2d56[i].var_164f == 23 || ac_d.var_2d56[i].var_164f == 38 || ac_d.var_2d56[i].var_164f == 39) && sub_2230(var_166f, ac_d.var_2d56[i].var_166f)) {
						if (ac_d.sub_ceeb(2)) {
							ac_d.sub_cf20(2);
							ac_d.sub_daef(9);
						}
						ac_d.var_2d56[i].var_1637 |= 0x10;
						touching = true;
						break;
					}
				}
			if (var_164f == 24) {
				if (touching)
					sub_1b95(25);
			} else {
				if (sub_1d74() && (var_1637 & 0x40) == 0) {
					var_1637 |= 0x40;
					if (var_177f != -1) {
						ac_b linked = ac_d.sub_9aab(var_177f);
						if (linked != null)
							linked.sub_1b95(4);
					}
				}
				if (!touching) {
					sub_1b95(24);
					if (var_177f != -1) {
						ac_b linked = ac_d.sub_9aab(var_177f);
						if (linked != null)
							linked.sub_1b95(42);
					}
				}
			}
			break;
		case 26:
			if (sub_2230(ac_d.var_2d1e.var_166f, var_166f)) {
				if (ac_d.sub_d2cf(33024) && ac_d.var_2d1e.var_169f != this) {
					if (var_1697 != null)
						sub_707f();
					ac_d.var_2d1e.sub_1b95(143);
					ac_d.var_2d1e.sub_1b2a(this);
					ac_d.var_2d1e.var_16cf = var_16cf;
					var_172f = 1;
				} else {
					if (var_1697 == null)
						sub_6fb7(14, 13, 6, 302);
					var_1697.var_1637 &= ~0x80;
					var_1697.var_16d7 = var_166f[3] + 20;
					var_1697.var_16cf = var_16cf;
					var_1697.var_170f = false;
				}
			} else {
				if (ac_d.var_2d1e.var_169f == this)
					ac_d.var_2d1e.sub_1b2a(null);
				if (var_1697 != null)
					var_1697.var_1637 |= 0x80;
			}
			break;
		case 27:
			sub_1f77();
			if (ac_d.var_2d1e.var_169f != null && ac_d.var_2d1e.var_169f.var_171f == 3 && (ac_d.var_2d1e.var_169f.var_164f == 0 || ac_d.var_2d1e.var_169f.var_164f == 23) && (ac_d.var_2d1e.var_169f.var_16af * (var_16cf - ac_d.var_2d1e.var_169f.var_16cf)) > 0 && sub_2230(ac_d.var_2d1e.var_169f.var_166f, var_166f)) {
				ac_d.var_2d1e.var_169f.sub_1b95(0);
				ac_d.var_2d1e.sub_d11c();
				ac_b player = ac_d.var_2d1e;
				ac_d.var_2d1e.var_169f.var_16af = 0;
				player.var_16af = 0;
				ac_d.var_2d1e.sub_1b2a(null);
			} else
				for (int i = 0; i < ac_d.var_2d5e; i++) {
					if (ac_d.var_2d56[i].var_171f == 3 && ((ac_d.var_2d56[i].var_164f == 0) || (ac_d.var_2d56[i].var_164f == 23)) && sub_2230(ac_d.var_2d56[i].var_166f, var_166f) && (ac_d.var_2d56[i].var_16af * (var_16cf - ac_d.var_2d56[i].var_16cf)) > 0) {
						ac_d.var_2d56[i].sub_1b95(0);
						ac_d.var_2d56[i].var_16af = 0;
					}
				}
			break;
		case 31:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 34:
			if (var_177f != -1) {
				ac_b linked = ac_d.sub_9aab(var_177f);
				if (linked != null
					&& linked.var_171f == 3 && linked.var_164f == 36) {
					linked.sub_1b95(8);
				}
				var_177f = -1;
			}
			if (var_16b7 > 5120)
				var_16b7 = 5120;
			int tile = ac_d.sub_a7db(var_16cf / 24, var_16d7 / 24);
			if (tile >= 20 || tile == 2) {
				var_16b7 = 0;
				var_16d7 = var_16d7 / 24 * 24;
				sub_1b95(35);
			}
			break;
		case 35:
			if (sub_1d74())
				var_1637 |= 0x40;
			break;
		case 37:
			if (sub_1d74())
				ac_d.sub_9a0a(this);
			break;
		case 38:
			var_172f = 101;
			if (!sub_19d28())
				sub_1b95(39);
			break;
		case 39:
			var_172f = 101;
			if (sub_19d28()) {
				sub_1b95(38);
				sub_1f77();
				sub_1f9e8(var_166f, false);
				var_16d7 = var_166f[3] / 24 * 24 + 1;
				var_16b7 = 0;
				var_16c7 = 0;
			} else
				var_16c7 = 512;
			break;
		}
	}
}
