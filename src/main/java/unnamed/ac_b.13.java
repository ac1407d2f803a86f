package unnamed;

public final class ac_b {
	public int var_1627; // fixed-point x (var_16cf << 8)
	public int var_162f; // fixed-point y (var_16d7 << 8)
	public int var_1637;
	public int var_163f = -1;
	public int var_164f = -1; // current state
	public int var_1657;
	public int[] var_166f; // bounds: left, top, right, bottom
	public int[] var_1677;
	public ac_b var_1697;
	public ac_b var_169f;
	public int var_16af;
	public int var_16b7;
	public int var_16bf;
	public int var_16c7;
	public int var_16cf; // x
	public int var_16d7; // y
	public int var_16df = 0;
	public boolean var_170f;
	public int var_1737;
	public int var_173f;
	public int var_1747;
	private boolean var_174f = false;
	public int var_1757; // timer
	private int var_175f;
	public int var_1767;
	public int var_176f;
	public int var_177f;
	public int var_178f;
	private int var_1797; // id used to look up var_169f
	private int var_179f;
	public static ac_b var_17df;
	public static ac_b var_17ef;
	public static boolean var_19c7 = false;
	public static boolean var_19cf = false;
	private boolean var_1a37 = false;
	public static int var_1a87;

	// --- Full behavior AI tick, driven by the current state ---
	private void sub_16b81() {
		var_16af = 0;
		boolean skipTargeting = false;
		boolean allowSteer = true;
		boolean allowRetreat = false;
		boolean allowLockEnemy = false;
		boolean checkAttack = false;
		if (!sub_142fe(Game.player)) {
			checkAttack = true;
			allowLockEnemy = true;
		}
		var_173f = sub_388e();
		switch (var_164f) {
			case 0:
			case 43:
			case 55:
				if (var_1697 != null) {
					var_1697 = null;
				}
				var_16af = 0;
				var_16b7 = 0;
				var_1737 = 2;
				return;
			case 1:
			case 26:
			case 51:
				if (var_1737 == 0) {
					var_170f = Game.player.var_16cf - var_16cf > 0;
				}
				if (var_164f == 26) {
					var_16af = var_170f ? 2048 : -2048;
				} else {
					var_16af = var_170f ? 2048 : -2048;
				}
				if (sub_1d74()) {
					if (var_164f >= 38) {
						sub_1b95(52);
						return;
					}
					sub_1b95(25);
				}
				return;
			case 2:
			case 3:
			case 38:
			case 40:
				var_1737 = 0;
				if (var_164f == 3 || var_164f == 38) {
					var_174f = true;
					var_16af = var_170f ? -512 : 512;
					var_1757 = 20;
				}
				if (var_174f && sub_169d3(var_1767, var_176f)) {
					if (var_164f >= 38) {
						sub_1b95(40);
					} else {
						sub_1b95(2);
					}
					if (var_1757 > 0) {
						var_1757--;
					} else {
						var_1757 = 20;
						if (var_164f >= 38) {
							sub_1b95(38);
						} else {
							sub_1b95(3);
						}
						var_170f = !var_170f;
					}
				}
				checkAttack = true;
				// Player landing on top gets carried
				if (var_173f == 6 && (Game.player.var_164f == 27 || Game.player.var_164f == 25
						|| Game.player.var_164f == 51 || Game.player.var_164f == 43)
						&& Game.player.var_166f[3] < var_166f[1] + var_166f[3] >> 1) {
					if (var_178f == 0) {
						Game.player.sub_1b95(110);
						var_16b7 = 0;
						var_16af = 0;
						Game.player.var_16d7 = var_166f[1];
						Game.player.var_16cf = var_166f[0] + var_166f[2] >> 1;
						Game.player.var_162f = Game.player.var_16d7 << 8;
						Game.player.var_1627 = Game.player.var_16cf << 8;
						sub_1b95(24);
					}
					allowSteer = false;
				}
				if (var_164f != 24 && (var_1a37 || !sub_3a5f(Game.player)) && (Game.rival == null
						|| Game.rival.var_164f != 23 && Game.rival.var_164f != 29 || !sub_3a5f(Game.rival))) {
					break;
				}
				var_1737 = 1;
				break;
			case 4:
			case 22:
			case 41:
				sub_3197(true);
				allowLockEnemy = true;
				checkAttack = false;
				allowRetreat = true;
				if (var_164f == 4) {
					var_16af = var_170f ? -2048 : 2048;
				} else {
					var_16af = var_170f ? -512 : 512;
				}
				if (sub_2230(Game.player.var_166f, var_166f)) {
					var_1757 = 3;
					if (var_164f >= 38) {
						sub_1b95(42);
						break;
					}
					sub_1b95(23);
					break;
				}
				sub_16655();
				break;
			case 5:
			case 39:
				var_17ef = this;
				allowLockEnemy = true;
				allowRetreat = true;
				if (sub_1d74()) {
					if (var_16df != 0) {
						sub_1b95(4);
					}
					var_1757 = 0;
					sub_16655();
				}
				break;
			case 6:
				sub_107cf(14, var_170f, var_16cf, var_16d7);
				if (var_19cf) {
					var_19c7 = false;
					Game.playSound(13);
					Game.cameraShake = 0;
				}
				var_1737 = 1;
				if (Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
					var_16af = var_170f ? 768 : -768;
				}
				if (sub_1d74()) {
					var_1697 = null;
					sub_1b95(23);
				}
				break;
			case 7:
			case 10:
			case 15:
			case 45:
				allowSteer = true;
				allowLockEnemy = true;
				checkAttack = false;
				allowRetreat = true;
				var_16af = var_170f ? 0 : 0;
				if (sub_2230(Game.player.var_166f, var_1677) && Game.player.var_164f == 8
						&& Game.player.sub_142fe(this) && Game.hasKey(49412)) {
					Game.player.sub_6433(34, 0, 0, this);
					var_175f = -1;
					var_17df = this;
					if (var_164f == 45) {
						sub_1b95(53);
					} else if (var_164f == 10) {
						sub_1b95(18);
					} else {
						sub_1b95(19);
					}
				}
				if (sub_1d74()) {
					sub_707f();
					if (var_164f >= 38) {
						sub_1b95(42);
					} else {
						sub_1b95(23);
					}
					var_1757 = 20;
				}
				break;
			case 9:
			case 14:
				allowLockEnemy = true;
				if (var_1697 == null && Math.abs(var_16cf - Game.player.var_16cf) < 80 && var_1657 >= 6) {
					if (Game.canUse(1)) {
						Game.consume(1);
						if (Game.checkArea(0, 0, 50, -1)) {
							Game.playSound(21);
						}
					}
					sub_16b35(13, 45);
				}
				if (var_1697 != null && Math.abs(var_16cf - Game.player.var_16cf) < 80 && Game.player.var_164f != 69
						&& Game.player.var_164f != 70 && Game.player.var_164f != 51 && Game.player.var_164f != 133
						&& Game.hasInput(33024) && var_1a87 == 0) {
					if (!Game.player.sub_142fe(this)) {
						Game.player.var_170f = !Game.player.var_170f;
					}
					Game.player.var_16af = Game.player.var_170f ? -2560 : 2560;
					sub_707f();
					sub_16b35(14, 45);
					Game.player.sub_1b95(var_179f == 0 ? 131 : 132);
					sub_1b95(var_179f == 0 ? 12 : 13);
					return;
				}
				if (sub_1d74()) {
					sub_16b35(15, 45);
					if (var_164f == 9) {
						sub_1b95(10);
						break;
					}
					sub_1b95(15);
				}
				break;
			case 12:
			case 13:
				sub_3197(true);
				if (var_1657 >= 6) {
					sub_707f();
					Game.player.var_16cf = var_16cf;
					Game.player.var_16d7 = var_16d7;
				} else {
					Game.player.var_16af = Game.player.var_170f ? -4608 : 4608;
				}
				if (Game.hasInput(65568)) {
					Game.clearInput(14);
					sub_707f();
					sub_16b35(19, 45);
					var_1747 = 0;
					sub_1b95(20);
					Game.player.sub_6433(6, 130, var_16cf, this);
					Game.player.sub_707f();
					return;
				}
				if (sub_1d74()) {
					sub_707f();
					sub_16b35(20, 45);
					sub_16a6f(15, 10, var_179f);
					Game.player.sub_1b95(10);
					Game.player.sub_707f();
					return;
				}
				break;
			case 44:
				var_1737 = 1;
				if (Game.player.var_164f != 10) {
					Game.player.sub_1b95(10);
				}
				if (sub_1d74()) {
					sub_1b95(42);
				}
				// falls through
			case 16:
				if (sub_1d74()) {
					sub_16655();
				}
				break;
			case 17:
				Game.player.sub_1b95(10);
				if (sub_1d74()) {
					sub_1b95(23);
				}
				break;
			case 18:
			case 19:
			case 53:
				sub_3197(true);
				allowLockEnemy = true;
				var_1757 = 20;
				if (!sub_13200()) {
					var_16af = var_170f ? 768 : -768;
				}
				if (sub_1d74()) {
					if (var_164f == 53) {
						sub_1b95(42);
						break;
					}
					sub_1b95(23);
				}
				break;
			case 20:
			case 49:
				checkAttack = true;
				if (sub_1d74()) {
					sub_707f();
					skipTargeting = true;
					if (var_164f == 49) {
						sub_1b95(43);
						break;
					}
					if (Game.tileAt(var_16cf / 24, var_16d7 / 24) == 19) {
						sub_1b95(1);
						break;
					}
					sub_1b95(0);
					break;
				}
				return;
			case 21:
				if (sub_1d74()) {
					skipTargeting = true;
					if (Game.tileAt(var_16cf / 24, var_16d7 / 24) == 19) {
						sub_1b95(1);
						break;
					}
					var_170f = !var_170f;
					sub_1b95(0);
					break;
				}
				return;
			case 23:
			case 42:
				sub_3197(true);
				sub_707f();
				if (Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12
						&& Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 2) < 12
						&& Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 2) < 12) {
					var_16af = var_170f ? 512 : -512;
				}
				allowLockEnemy = true;
				checkAttack = false;
				sub_16655();
				allowRetreat = false;
				break;
			case 24:
				// Keep the carried player centred on top
				checkAttack = true;
				Game.cameraLock = 60;
				Game.player.var_16b7 = 0;
				Game.player.var_16af = 0;
				Game.player.var_16d7 = var_166f[1];
				Game.player.var_16cf = var_166f[0] + var_166f[2] >> 1;
				Game.player.var_162f = Game.player.var_16d7 << 8;
				Game.player.var_1627 = Game.player.var_16cf << 8;
				break;
			case 25:
			case 52:
				var_1697 = null;
				var_16af = 0;
				var_16c7 = 1536;
				var_16b7 = 5120;
				var_17ef = null;
				if (Game.player.var_1737 <= 1) {
					Game.cameraLock = 0;
				}
				if (Game.tileAt(var_16cf / 24, var_16d7 / 24) >= 18
						|| Game.tileAt(var_16cf / 24, var_16d7 / 24 + 1) >= 18
						|| Game.tileAt(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
					if (Game.tileAt(var_16cf / 24, var_16d7 / 24) < 18) {
						if (Game.tileAt(var_16cf / 24, var_16d7 / 24 + 1) >= 18) {
							var_16d7 += 24;
						} else if (Game.tileAt(var_16cf / 24, var_16d7 / 24 + 2) >= 18) {
							var_16d7 += 48;
						}
					}
					var_16d7 = var_16d7 / 24 * 24 + 1;
					var_16c7 = 0;
					var_16bf = 0;
					var_16b7 = 0;
					var_16af = 0;
					if (var_164f >= 38) {
						sub_1b95(43);
					} else {
						sub_1b95(0);
					}
					var_1757 = 10;
				}
				if (sub_133a3() || Game.tileAt(var_16cf / 24, var_16d7 / 24) == 2) {
					var_16b7 = 0;
					var_16c7 = 0;
					if (var_164f >= 38) {
						sub_1b95(43);
					} else {
						sub_1b95(0);
					}
					var_1757 = 10;
				}
				return;
			case 27:
			case 56:
				var_1697 = null;
				if (Game.tileAt(var_166f[0] / 24, var_16d7 / 24) >= 12) {
					var_170f = true;
				} else {
					if (Game.tileAt(var_166f[2] / 24, var_16d7 / 24) < 12) {
						var_170f = !var_170f;
						if (var_164f >= 38) {
							sub_1b95(52);
							return;
						}
						sub_1b95(25);
						return;
					}
					var_170f = false;
				}
				if (Game.player.var_1677[0] != Game.player.var_1677[2] && sub_2230(var_166f, Game.player.var_1677)) {
					if (var_164f >= 38) {
						sub_1b95(51);
						return;
					}
					sub_1b95(1);
					return;
				}
				if (sub_1d74()) {
					if (var_173f == 0) {
						Game.cameraLock = 0;
						var_16af = var_170f ? -512 : 512;
						if (var_164f >= 38) {
							sub_1b95(38);
							break;
						}
						sub_1b95(3);
						break;
					}
					var_16af = var_170f ? -512 : 512;
					if (var_164f >= 38) {
						sub_1b95(41);
						break;
					}
					sub_1b95(22);
				}
				break;
			case 28:
				if (var_169f == null && var_1797 != -1) {
					var_169f = Game.getUnitById(var_1797);
				}
				var_169f.var_16af = var_16af = var_170f ? -1024 : 1024;
				var_169f.sub_1b95(23);
				if (!var_169f.sub_19d28()) {
					var_169f.sub_1b95(10);
					var_169f.var_16b7 = 2560;
					sub_1b2a(null);
					var_170f = !var_170f;
					sub_1b95(3);
				}
				break;
			case 30:
				if (Game.player.var_1737 <= 1) {
					Game.cameraLock = 0;
				}
				sub_3197(true);
				var_16af = var_170f ? -2048 : 2048;
				if (var_177f-- < 0) {
					sub_1b95(57);
				}
				if (sub_2230(Game.player.var_166f, var_1677)) {
					sub_1b95(57);
					Game.player.sub_6433(4, 0, 0, this);
				}
				if (sub_2230(Game.player.var_166f, var_166f) && Game.hasInput(65568)) {
					Game.player.sub_1b95(156);
					sub_1b95(31);
				}
				return;
			case 31:
				var_16af = var_170f ? 2048 : -2048;
				// falls through
			case 57:
				if (sub_2230(var_166f, Game.player.var_166f)) {
					Game.player.sub_6433(4, 0, 0, this);
				}
				// falls through
			case 54:
				if (sub_1d74()) {
					Game.cameraLock = 0;
					sub_1b95(55);
				}
				return;
			case 32:
				var_16d7 = var_166f[1] / 24 * 24 + 12;
				if (Game.tileAt(var_16cf / 24, var_16d7 / 24) == 5) {
					var_16af = var_170f ? -768 : 768;
				} else {
					sub_1b95(33);
				}
				if (Math.abs(var_16cf - Game.player.var_16cf) < 80) {
					sub_1b95(34);
				}
				return;
			case 33:
				sub_2904();
				if (var_169f == null && var_1797 != -1) {
					sub_1b2a(Game.getUnitById(var_1797));
				}
				sub_188db();
				if (!sub_189a1() && !sub_18944()) {
					if (var_1757-- < 0 && sub_4731()) {
						sub_1b95(34);
					}
					return;
				}
				return;
			case 34:
				sub_2904();
				sub_188db();
				if (!sub_189a1() && !sub_18944()) {
					if (sub_1d74()) {
						var_1757 = 15;
						sub_1b95(33);
					}
					if (sub_2230(var_1677, Game.player.var_166f)) {
						Game.player.sub_6433(4, 0, 0, this);
					}
					return;
				}
				return;
			case 35:
				sub_188db();
				if (sub_1d74()) {
					if (var_1747 <= 0) {
						sub_1b95(25);
						sub_1b2a(null);
						return;
					}
					sub_1b95(33);
				}
				return;
			case 36:
				if (sub_1d74()) {
					sub_1b95(25);
				}
				return;
			case 46:
			case 47:
				if (!sub_13200() && sub_1340d()) {
					var_16af = var_170f ? 1792 : -1792;
				}
				if (sub_1d74()) {
					sub_1b95(41);
				}
				break;
			case 48:
				checkAttack = true;
				if (sub_1d74()) {
					sub_1b95(47);
					sub_707f();
				}
				break;
			case 50:
				if (Game.player.var_1677[0] != Game.player.var_1677[2] && sub_2230(var_166f, Game.player.var_1677)) {
					Game.player.sub_5c23(2);
				}
				if (Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 1) < 12
						&& Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 1) < 12) {
					var_16af = var_170f ? 3072 : -3072;
				}
				if (sub_1d74()) {
					sub_1b95(42);
				}
				break;
			default:
				break;
		}
		if (var_163f == 6) {
			var_1697 = null;
		}
		// Hit by a nearby entity of type 4 in state 80
		if (sub_1883e(4, 80) && var_164f != 20 && !skipTargeting) {
			var_1747 = 0;
			skipTargeting = true;
			sub_1b95(20);
		}
		// Nothing solid below: start falling
		if (Game.tileAt(var_16cf / 24, var_16d7 / 24) < 12 && Game.tileAt(var_16cf / 24, var_16d7 / 24 + 1) < 12
				&& var_164f != 37) {
			if (var_164f >= 38) {
				sub_1b95(56);
			} else {
				sub_1b95(27);
			}
		}
		if (skipTargeting) {
			var_17ef = null;
			if (Game.player.var_1737 <= 1) {
				Game.cameraLock = 0;
			}
			return;
		}
		if (allowRetreat && sub_3be5()) {
			return;
		}
		if (checkAttack && sub_43af() || allowLockEnemy && sub_3c5e()) {
			Game.player.var_1747 = 3;
			return;
		}
		if (allowSteer) {
			sub_1657d();
		}
		if (var_1737 == 0) {
			var_1637 &= ~0x10;
			if (Game.player.var_1737 > 2 && sub_4731()) {
				Game.player.sub_6433(32, 0, 0, this);
			}
		} else if (Game.player.var_164f >= 119 && Game.player.var_164f <= 121 || !Game.player.sub_142fe(this)
				|| var_164f < 38 || !sub_2230(Game.player.var_166f, var_166f)) {
			var_1637 |= 0x10;
			if (Game.player.var_1737 <= 1 && Game.player.sub_142fe(this) && var_173f != 0) {
				Game.player.sub_6433(32, 0, 0, this);
			}
		} else {
			sub_18ad1(1, var_16cf, var_166f[1] - 45);
			if (Game.hasInput(16388)) {
				var_1697 = null;
				int centerX = var_166f[0] + var_166f[2] >> 1;
				int tileX = centerX / 24;
				int tileY = var_166f[1] / 24;
				// Only when there is headroom above
				if (Game.tileAt(tileX, tileY) < 12 && Game.tileAt(tileX, tileY - 1) < 12 && Game.tileAt(tileX, tileY - 2) < 12) {
					Game.player.sub_6433(36, 0, centerX, this);
					var_170f = !Game.player.var_170f;
					sub_1b95(48);
					Game.player.var_16cf = var_16cf;
					Game.player.var_16d7 = var_16d7;
					sub_18ad1(8, var_16cf + 47, var_166f[1] - 45);
				}
			}
		}
		if (!var_19c7) {
			sub_2904();
		}
		sub_18b2b(54);
	}

	// True if any entity of the given type and state overlaps this unit
	private boolean sub_1883e(int type, int state) {
		for (int index = 0; index < Game.entityCount; index++) {
			if (Game.entities[index] != null && Game.entities[index].var_171f == type && Game.entities[index].var_164f == state
					&& Game.entities[index].var_1677 != null && var_166f != null
					&& sub_2230(var_166f, Game.entities[index].var_1677)) {
				return true;
			}
		}
		return false;
	}
}
