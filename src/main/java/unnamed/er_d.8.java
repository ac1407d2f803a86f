package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
	private static final int MAX_SLOTS = 10;
	private static final int LEVEL_COUNT = 12;
	private static final int FRAME_MARKER = -10000;

	public static int var_37cc;
	public static short[] var_3834;
	public static String[] var_3864 = new String[203];
	public static short[][] var_3b34;
	public static int var_3b64;
	public static int var_3b6c;
	public static int var_3c44;
	public static int var_3c64;
	public static int var_3c8c;
	public static boolean var_3c94;
	public static int var_3c9c;
	public static int var_3ca4;
	public static int[] var_3cac;
	public static int[] var_3cb4;
	public static int[] var_3cbc;
	public static int var_3cc4;
	public static int var_3cd4;
	public static int var_3cdc;
	public static boolean var_3ce4;
	public static int var_3cec;
	public static boolean var_3cf4;
	public static boolean var_3cfc;
	public static int var_3d04;
	public static int var_3d0c;
	public static boolean var_3d14;
	public static boolean var_3d1c;
	public static int var_3d34;
	public static int var_3d3c;
	public static short[] var_3d44;
	public static er_d$6[] var_3d4c;
	public static String[] var_3db4;
	public static int var_3e7c;
	public static int[] var_3e94;
	public static er_d$5[] var_3eac;
	public static er_d$4[] var_3ebc;
	public static int[] var_3f0c;
	public static int[] var_3f14;
	public static int var_3f2c;
	public static int var_3f84;
	public static int var_3f8c;
	public static int var_3fb4;
	public static int var_3fbc;
	public static int var_3fd4;
	public static int var_3fdc;
	public static int var_400c;
	public static int var_4014;
	public static int var_4044;
	public static int var_404c;
	public static int var_405c;
	public static int var_4064;
	public static int var_406c;

	// Enters the given state and runs its setup.
	private static void sub_108a8(int target) {
		int count = 0;
		var_3c8c = target;
		var_3d3c = 0;
		switch (target) {
		case 0:
			sub_11162();
			return;

		case 1:
			sub_10735();
			return;

		case 2:
			String str = "";
			if (var_3c9c == 0)
				str = var_3864[181];
			else if (var_3c9c == 1) {
				str = var_3864[182];
			} else if (var_3c9c == 2) {
				str = sub_6cb7(var_3864[183], (new StringBuffer()).append(var_3cd4).toString(), 1);
			} else if (var_3c9c == 3) {
				if (var_405c == 2) {
					str = var_3864[184];
				}
				if (var_405c == 3) {
					str = var_3864[185];
				}
				if (var_405c == 5) {
					str = var_3864[186];
				}
				if (var_405c == 6) {
					str = var_3864[187];
				}
				if (var_405c == 8) {
					str = var_3864[188];
				}
				if (var_405c == 10) {
					str = var_3864[189];
				}
				if (var_405c == 11) {
					str = var_3864[190];
				}
			}
			sub_ffa7(-1, str, 0, var_3c9c == 0, true);
			if (var_3c9c == 0)
				sub_1177e(1);
			sub_1177e(var_3b6c);
			return;

		case 3:
			sub_10839();
			str = sub_6cb7(var_3864[163], var_3db4[var_3b6c], 1);
			if (var_3c9c == 0) {
				int currentWeigth = var_3e94[var_405c * 28 + 5];
				str = sub_6cb7(str, sub_6cb7(var_3864[193], sub_ec72(currentWeigth, false), 1), 2);
			} else {
				str = sub_6cb7(str, "", 2);
			}
			var_400c = 0;
			var_4014 = 1;
			sub_ffa7(-1, str, 0, false, true);
			sub_1177e(var_3b6c);
			sub_10839();
			return;

		case 4:
			sub_1ddac();
			return;

		case 5:
			sub_10839();
			sub_ebc4(true);
			sub_11bff();
			var_4044 = 0;
			var_404c = 0;
			var_3cc4 = 0;
			if (var_3c9c == 3) {
				switch (var_405c) {
				case 2:
				case 3:
				case 5:
				case 6:
					var_3cdc = 1;
					break;

				default:
					var_3cdc = 0;
					break;
				}
			} else {
				var_3cdc = 5;
			}
			return;

		case 6:
			sub_20456(var_405c, var_4064);
			if (var_3c9c == 4) {
				sub_ffa7(-1, var_3864[171], 0, true, true);
			} else if (var_3c9c == 5) {
				sub_ffa7(-1, var_3864[175 + var_3d3c], 0, true, true);
			}
			return;

		case 7:
			str = var_3864[191];
			count = -1;
			var_3ca4 = -1;
			if (!var_3ce4) {
				var_3cec = sub_1ffe1(var_3eac[var_3b6c].score, var_3cac[6 * var_3b64 + 5]);
			}
			boolean blocked = false;
			int nextMode = 1;
			if (var_3c9c == 3) {
				switch (var_405c) {
				case 2:
				case 3:
				case 5:
				case 6:
					if ((var_3cd4 - var_404c) <= 0 && var_3cd4 > 0) {
						count = 180;
					} else if (var_405c == 3 && (var_3f2c & 2) == 0) {
						nextMode = 0;
						str = var_3864[199];
					} else if (var_405c == 5
							&& ((var_3f2c & 4) == 0 || (var_3f2c & 8) == 0 || (var_3f2c & 16) == 0)) {
						nextMode = 0;
						str = var_3864[200];
					} else if (var_405c == 6 && ((var_3f2c & 32) == 0 || (var_3f2c & 64) == 0)) {
						nextMode = 0;
						str = var_3864[201];
					} else {
						sub_20456(var_405c, var_4064);
						blocked = true;
						count = 178;
						nextMode = 2;
					}
					break;

				case 8:
				case 10:
				case 11:
					int lavel = 2000;
					if (var_405c == 10)
						lavel = 3200;
					if (var_405c == 11)
						lavel = 5000;
					if (var_3eac[var_3b6c].score < lavel) {
						nextMode = 0;
						str = var_3864[202];
					} else {
						sub_20456(var_405c, var_4064);
						blocked = true;
						str = sub_6cb7(str, var_3864[178], 1);
						nextMode = 0;
					}
					break;

				default:
					break;
				}
			} else if (var_3ce4) {
				count = 180;
			} else if (var_3cec > 0 && sub_1040b()) {
				sub_20456(var_405c, var_4064);
				blocked = true;
				count = 179;
				nextMode = 2;
			} else if (sub_1040b()) {
				sub_20456(var_405c, var_4064);
				blocked = true;
				count = 178;
				nextMode = 2;
			} else {
				count = 177;
			}
			var_3cf4 = blocked;
			if (!blocked)
				var_3cec = 0;
			if (!var_3d1c) {
				boolean allDone = true;
				for (int i = 0; i < LEVEL_COUNT; i++) {
					if (sub_20503(i))
						continue;
					allDone = false;
					break;
				}

				if (allDone) {
					var_3d1c = true;
					var_3834[586] = 0;
					var_3834[590] = 2;
					var_3cfc = true;
				}
			}
			str = sub_6cb7(str, sub_edd6(), 1);
			str = sub_6cb7(str, sub_ec72(var_3cac[6 * var_3b64 + 5], false), 2);
			str = sub_6cb7(str, (new StringBuffer()).append(var_3eac[var_3b6c].score).toString(), 3);
			if (var_3cec == 0)
				sub_10033(count, str, 0, false, false, false);
			else
				sub_ffa7(count, str, 0, false, false);
			var_3c64 = nextMode;
			return;

		case 8:
			str = sub_1005b();
			sub_20070(var_3eac[var_3b6c].score, var_3cac[6 * var_3b64 + 5], str, 1 - var_3e7c);
			var_3cec = 0;
			sub_11162();
			return;

		case 9:
			str = sub_6cb7(var_3864[162], var_3864[95 + var_3ca4], 1);
			var_3ca4 = -1;
			sub_10033(161, str, 0, false, false, false);
			var_3c64 = 2;
			return;

		case 10:
			str = var_3864[164];
			if (var_3cac[6 * var_3b6c + 5] == 0) {
				str = var_3864[165];
			} else {
				str = sub_6cb7(str, (new StringBuffer()).append(var_3eac[var_3b6c].score).toString(), 2);
				str = sub_6cb7(str, sub_ec72(var_3cac[6 * var_3b6c + 5], false), 3);
			}
			str = sub_6cb7(str, var_3db4[var_3b6c], 1);
			sub_ffa7(-1, str, 0, false, false);
			return;

		case 11:
			var_3d04 = var_37cc;
			var_3d0c = 0;
			var_3d34 = FRAME_MARKER;
			var_3fb4 = 53;
			var_3fbc = 4;
			var_3fd4 = 52224;
			var_3fdc = 4096;
			sub_16b43();
			sub_1177e(var_3b6c);
			sub_1dc2a(49408, -2048);
			sub_a24e(1024, var_3864[159], 12, 44, 216, 319 - sub_5bb8(1024) - 28 - 32, 12, 16, 8, true);
			var_3c44 = -1;
			var_3834[558] = 2;
			var_3834[522] = 0;
			var_3834[546] = 2;
			var_3cfc = false;
			sub_590c();
			sub_576f(0, 128, 1);
			return;

		case 12:
			return;

		case 13:
			sub_20811();
			break;

		default:
			break;
		}
	}

	// Moves on from the current state to the one that follows it.
	private static void sub_11162() {
		switch (var_3c8c) {
		default:
			break;

		case 0:
			if (var_3d14)
				sub_108a8(11);
			else if (var_3c9c == 4 || var_3c9c == 5)
				sub_108a8(1);
			else if (var_3c94)
				sub_108a8(3);
			else
				sub_108a8(2);
			break;

		case 1:
		case 2:
		case 3:
			if (var_3c9c == 0)
				sub_108a8(4);
			else
				sub_108a8(5);
			break;

		case 4:
			sub_108a8(5);
			break;

		case 5:
			if (var_3c9c == 4 || var_3c9c == 5)
				sub_108a8(6);
			else if (var_3c94)
				sub_108a8(10);
			else
				sub_108a8(7);
			break;

		case 6:
			sub_108a8(13);
			break;

		case 7:
			if (var_3cec > 0)
				sub_108a8(8);
			else if (var_3ca4 != -1)
				sub_108a8(9);
			else if (var_3cfc)
				sub_108a8(11);
			else
				sub_108a8(13);
			break;

		case 8:
			if (var_3ca4 != -1)
				sub_108a8(9);
			else if (var_3cfc)
				sub_108a8(11);
			else
				sub_108a8(13);
			break;

		case 9:
			sub_108a8(13);
			break;

		case 10:
			sub_fe7b(var_3b6c);
			var_3b6c++;
			if (var_3b6c == var_406c) {
				sub_753f(12);
				sub_108a8(13);
			} else {
				var_3f8c = -1;
				var_3f84 = -1;
				sub_1daf1(var_3ebc[var_3b6c]);
				sub_108a8(3);
			}
			break;

		case 12:
			sub_108a8(0);
			break;
		}
	}

	private static void sub_1139c() {
		for (int i = 0; i < 8; i++) {
			var_3cbc[i] = i;
			var_3cb4[i] = i;
		}

		for (int i = var_406c - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				if ((var_3cac[6 * var_3cb4[j] + 5] > var_3cac[6 * var_3cb4[j + 1] + 5]
						&& var_3cac[6 * var_3cb4[j + 1] + 5] > 0) || var_3cac[6 * var_3cb4[j] + 5] == 0) {
					int i1 = var_3cb4[j];
					var_3cb4[j] = var_3cb4[j + 1];
					var_3cb4[j + 1] = i1;
				}
				if ((var_3eac[var_3cbc[j]].score < var_3eac[var_3cbc[j + 1]].score
						&& var_3cac[6 * var_3cbc[j + 1] + 5] > 0) || var_3cac[6 * var_3cbc[j] + 5] == 0) {
					int i2 = var_3cbc[j];
					var_3cbc[j] = var_3cbc[j + 1];
					var_3cbc[j + 1] = i2;
				}
			}

		}

	}

	private static int[] sub_1150c() {
		int order[] = new int[var_406c];
		for (int i = 0; i < var_406c; i++) {
			order[i] = i;
		}

		for (int i = var_406c - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				int cost1 = sub_ef58(sub_11626(order[j], true), var_3cac[6 * order[j] + 5])
						+ sub_ef58(sub_11626(order[j], false), var_3cac[6 * order[j] + 5]);
				int cost2 = sub_ef58(sub_11626(order[j + 1], true), var_3cac[6 * order[j + 1] + 5])
						+ sub_ef58(sub_11626(order[j + 1], false), var_3cac[6 * order[j + 1] + 5]);
				if (cost1 < cost2) {
					int temp = order[j];
					order[j] = order[j + 1];
					order[j + 1] = temp;
				}
			}

		}

		return order;
	}

	private static int sub_11626(int slot, boolean byCost) {
		for (int i = 0; i < var_406c; i++) {
			int candidate = (byCost) ? var_3cb4[i] : var_3cbc[i];

			if (slot == candidate) {
				return i;
			}
		}

		return -1;
	}

	private static void sub_11696() {
		var_3d44 = sub_6aed(1, 9464, 1210, null);
		var_3d4c = new er_d$6[MAX_SLOTS];
		for (int i = 0; i < MAX_SLOTS; i++) {
			var_3d4c[i] = new er_d$6();
			var_3d4c[i].speed = 1;
			var_3d4c[i].moveAccum = 0;
			var_3d4c[i].animIndex = 0;
			var_3d4c[i].subFrame = 0;
			var_3d4c[i].frameCount = 1;
			var_3d4c[i].frameCounter = -1;
			var_3d4c[i].frameBase = 0;
			var_3d4c[i].looping = false;
			var_3d4c[i].delay = 0;
			var_3d4c[i].step = 0;
			var_3d4c[i].wasFlipped = false;
			var_3d4c[i].flipped = false;
			var_3d4c[i].waitTicks = 0;
			var_3d4c[i].actionCode = 0;
			var_3d4c[i].actionUntil = 0;
		}

	}

	private static void sub_1177e(int slot) {
		int prev = var_3b64;
		var_3b64 = slot;
		sub_117ce(228, 0, 3);
		var_3d4c[var_3b64].frameCounter = -1;
		var_3d4c[var_3b64].wasFlipped = var_3d4c[var_3b64].flipped = false;
		var_3b64 = prev;
	}

	private static void sub_117ce(int dataOffset, int panic, int action) {
		var_3d4c[var_3b64].action = action;
		var_3d4c[var_3b64].extra = panic;
		var_3d4c[var_3b64].speed = var_3d44[dataOffset];
		var_3d4c[var_3b64].animIndex = dataOffset + 1;
		if ((var_3d4c[var_3b64].action != 0 && var_3d4c[var_3b64].action != 5 && var_3d4c[var_3b64].action != 6)) {
			var_3d4c[var_3b64].moveAccum = 0;
			var_3d4c[var_3b64].subFrame = 0;
			var_3d4c[var_3b64].looping = !var_3ebc[var_3b64].oneShot;
		}
		if (var_3d4c[var_3b64].action == 1 || var_3d4c[var_3b64].action == 2 || var_3d4c[var_3b64].action == 9) {
			if (var_3d4c[var_3b64].action != 9 && var_3d4c[var_3b64].action != 10)
				var_3d4c[var_3b64].waitTicks = 0;
			if (var_3d4c[var_3b64].flipped == var_3ebc[var_3b64].altFlag) {
				var_3d4c[var_3b64].delay = var_3ebc[var_3b64].baseDelay
						+ ((var_3d4c[var_3b64].flipped) ? var_3ebc[var_3b64].altDelay : 0);
				var_3d4c[var_3b64].step = var_3ebc[var_3b64].baseStep
						+ ((var_3d4c[var_3b64].flipped) ? var_3ebc[var_3b64].altStep : 0);
			}
		}
		if (var_3d4c[var_3b64].action == 2 || var_3d4c[var_3b64].action == 10) {
			var_3d4c[var_3b64].moveAccum = (var_3d4c[var_3b64].speed << 10) - 1;
		}
		var_3d4c[var_3b64].flipped = (var_3f0c[14 * var_3f14[var_3b64] + 8] & 1) != 0;
		if ((var_3f0c[14 * var_3f14[var_3b64] + 8] & 0x2000) != 0)
			var_3d4c[var_3b64].frameCounter = -1;
		if ((var_3f0c[14 * var_3f14[var_3b64] + 8] & 0x4000) != 0) {
			if (var_3d4c[var_3b64].flipped != var_3d4c[var_3b64].wasFlipped)
				var_3d4c[var_3b64].frameCounter = -1;
		}
	}

	private static void sub_11a67(int code, int duration, boolean overwrite) {
		if (overwrite || var_404c > var_3d4c[var_3b64].actionUntil) {
			var_3d4c[var_3b64].actionCode = code;
			var_3d4c[var_3b64].actionUntil = var_404c + duration;
		}
	}

	private static void sub_11aca() {
		if ((sub_bf39() & 0x3f) == 0)
			sub_11a67(76, 250, false);
		if ((sub_bf39() & 0x3f) == 0)
			sub_11a67(77, 250, false);
		int dx = sub_bf07((var_3ebc[var_3b64]).endX - (var_3ebc[var_3b64]).startX);
		int dy = sub_bf07((var_3ebc[var_3b64]).endY - (var_3ebc[var_3b64]).startY);
		if (dx > 5000 || dy > 5000)
			sub_11a67(78, 400, true);
	}

	private static void sub_11b76() {
		int offset = sub_aa78(0, var_3d44[var_3d4c[var_3b64].frameBase
				+ (var_3d4c[var_3b64].frameCounter % var_3d4c[var_3b64].frameCount)], 18090, 2);
		int cell;
		if ((cell = var_3b34[offset >> 24][offset & 0xffffff] >> 3) >= 76 && cell <= 79) {
			var_3b34[offset >> 24][offset & 0xffffff] = 200;
		}
	}

	private static void sub_11bff() {
		for (int i = 0; i < MAX_SLOTS; i++)
			var_3d4c[i].actionUntil = 0;

	}

	// Animation and action state of one slot.
	static final class er_d$6 {
		public int speed;
		public int moveAccum;
		public int animIndex;
		public int action;
		public int frameCount;
		public int frameCounter;
		public int frameBase;
		public boolean looping;
		public int delay;
		public int step;
		public int waitTicks;
		public boolean wasFlipped;
		public boolean flipped;
		public int subFrame;
		public int extra;
		public int actionCode;
		public int actionUntil;
	}
}
