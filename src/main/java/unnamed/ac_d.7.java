package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ac_d extends Canvas implements Runnable {

	// === Resources ===

	static ac_c var_2986;

	private static ac_c var_298e;

	private static ac_c var_2996;

	public static ac_c[] var_29a6;

	private static Graphics var_29c6;

	// === State ===

	public static int var_29de;

	public static ac_b var_2ace;

	public static ac_b var_2aee;

	static int var_2afe = -1;

	private static ac_b var_2b2e;

	// Map layout kind for each level
	static final int[] var_2b3e = {0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};

	public static int var_2b4e;

	public static int[] var_2b6e = new int[5];

	public static int var_2bae = 0;

	public static ac_b var_2c16;

	public static byte var_2c1e = 60;

	public static byte var_2c26 = 60;

	// Default values used when starting or restarting a level
	public static byte var_2c2e = 60;

	public static byte var_2c36 = 60;

	public static String var_2c46;

	public static ac_b var_2c56;

	public static ac_b var_2c5e;

	public static int var_2c66;

	public static int var_2c6e;

	public static ac_b var_2c76;

	static int var_2c7e;

	static int var_2c86 = 280;

	// === Cached images ===

	private static Image var_2c8e;

	static int[][] var_2ca6;

	private static Image var_2cae;

	// === Objects ===

	public static ac_b var_2d1e;

	public static ac_b var_2d2e;

	// Maximum number of active objects
	public static int var_2d3e = 300;

	public static ac_b[] var_2d46 = new ac_b[ac_d.var_2d3e];

	public static int var_2d4e;

	public static ac_b[] var_2d56 = new ac_b[ac_d.var_2d3e];

	// Free slots in the object table
	public static int[] var_2d66 = new int[ac_d.var_2d3e];

	public static int var_2d6e = 0;

	public static int var_2d76 = 10;

	public static ac_b[] var_2d7e = new ac_b[ac_d.var_2d76];

	public static int var_2d86;

	// Saved state of each object, 14 bytes per object
	public static byte[] var_2d8e = new byte[ac_d.var_2d3e * 14];

	public static byte[] var_2d96 = new byte[ac_d.var_2d3e];

	// Level object data
	private static byte[] var_2d9e;

	private static String[] var_2da6 = {
			"/AC_Res/3",
			"/AC_Res/4",
			"/AC_Res/5",
			"/AC_Res/6",
			"/AC_Res/7",
			"/AC_Res/8",
			"/AC_Res/9",
			"/AC_Res/10",
			"/AC_Res/11",
			"/AC_Res/12",
			"/AC_Res/13",
			"/AC_Res/14",
			"/AC_Res/15"};

	// Flags for each resource used in the level
	private static int[] var_2dae = new int[36];

	// === Map ===

	private static int var_2db6;

	private static int var_2dbe;

	private static int var_2dc6;

	private static int var_2dce;

	private static byte[] var_2dd6;

	private static byte[] var_2dde;

	private static byte[] var_2de6;

	private static byte[] var_2dee;

	private static byte[] var_2df6;

	private static byte[] var_2dfe;

	private static int var_2e06;

	private static int var_2e0e;

	// Save buffer
	static byte[] var_2eae = new byte[512];

	public static int var_2ebe;

	// Draws the wrapped background image, split into up to four parts
	private static void sub_94d7(int scrollX, int scrollY) {
		if (scrollY < 0) {
			scrollY = scrollY % 336 + 336;
		}
		int srcX = scrollX % 264;
		int srcY = scrollY % 336;
		int endX = (scrollX + 240) % 264;
		int endY = (scrollY + 297) % 336;

		if (endX > srcX) {
			if (endY > srcY) {
				sub_9608(srcX, srcY, 240, 297, 0, 0);
				return;
			}
			sub_9608(srcX, srcY, 240, 297 - endY, 0, 0);
			sub_9608(srcX, 0, 240, endY, 0, 297 - endY);
			return;
		}
		if (endY > srcY) {
			sub_9608(srcX, srcY, 240 - endX, 297, 0, 0);
			sub_9608(0, srcY, endX, 297, 240 - endX, 0);
			return;
		}
		sub_9608(srcX, srcY, 240 - endX, 297 - endY, 0, 0);
		sub_9608(srcX, 0, 240 - endX, endY, 0, 297 - endY);
		sub_9608(0, srcY, endX, 297 - endY, 240 - endX, 0);
		sub_9608(0, 0, endX, endY, 240 - endX, 297 - endY);
	}

	private static void sub_9608(int sx, int sy, int w, int h, int dx,
			int dy) {
		sub_39cc(dx, dy, w, h);
		var_29c6.drawImage(var_2cae, dx - sx, dy - sy, 0);
	}

	// Draws one tile of the top layer; 255 marks an empty tile
	private static void sub_963e(Graphics graphics, int x, int y, int index) {
		if ((var_2df6[index] & 0xff) != 255) {
			int transform = 0;
			int tileId = var_2df6[index] & 0xff;
			// Two flip bits per tile, four tiles per byte
			int flags = (var_2dfe[index >> 2] & 0xff) >> (3 - (index & 3) << 1) & 3;
			if (flags != 0) {
				if ((flags & 1) != 0) {
					transform = 2;
				}
				if ((flags & 2) != 0) {
					transform |= 1;
				}
			}
			int srcX = tileId * 24 % var_2c8e.getWidth();
			int srcY = tileId * 24 / var_2c8e.getWidth() * 24;
			graphics.drawRegion(var_2c8e, srcX, srcY, 24, 24, transform, x, y, 20);
		}
	}

	// Draws one tile of the bottom layer; 255 marks an empty tile
	private static void sub_9711(Graphics graphics, int x, int y, int index) {
		if (index < 0 || index >= var_2dd6.length) {
			System.out.println(new StringBuffer().append("invalid bottom map index : ").append(index).toString());
			var_29de = 11;
		}
		if ((var_2dd6[index] & 0xff) != 255) {
			int transform = 0;
			int tileId = var_2dd6[index] & 0xff;
			int flags = (var_2dde[index >> 2] & 0xff) >> (3 - (index & 3) << 1) & 3;
			if (flags != 0) {
				if ((flags & 1) != 0) {
					transform = 2;
				}
				if ((flags & 2) != 0) {
					transform |= 1;
				}
			}
			graphics.drawRegion(var_298e.var_966[var_298e.var_926][tileId], 0, 0, 24, 24, transform, x, y, 20);
		}
	}

	// Sets or clears the collision bit of the tiles covered by the bounds
	public static final void sub_9813(int[] bounds, boolean set) {
		if (var_2de6 == null) {
			return;
		}

		for (int col = bounds[0] / 24 - 1; col < bounds[2] / 24 + 1; col++) {
			for (int row = bounds[1] / 24 - 1; row < bounds[3] / 24 + 1; row++) {
				int mapIndex = col + row * var_2db6;
				// Skip invalid indices and empty tiles
				if (mapIndex >= 0 && mapIndex < var_2de6.length && var_2de6[mapIndex] != -1) {
					if (set) {
						var_2de6[mapIndex] |= 0x80;
					} else {
						var_2de6[mapIndex] &= ~0x80;
					}
				}
			}
		}
	}

	public static final int sub_9911(ac_b source) {
		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null && var_2d46[i] != source && var_2d46[i].var_171f == 1
					&& var_2d46[i].var_16ff <= 1) {
				var_2d46[i].sub_6433(10, source.var_16cf, source.var_16d7, source);
			}
		}
		return 0;
	}

	public static final void sub_999e(ac_b obj) {
		obj.var_16f7 = -98;
		if (var_2d6e > 0) {
			// Reuse a freed slot
			var_2d46[var_2d66[--var_2d6e]] = obj;
			return;
		}
		if (var_2d4e >= var_2d3e) {
			return;
		}
		var_2d46[var_2d4e++] = obj;
	}

	public static final void sub_9a0a(ac_b obj) {
		if (obj == null) {
			return;
		}

		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] == obj) {
				if (obj.var_16f7 != -98) {
					var_2d96[obj.var_16f7] = -99;
				}
				var_2d46[i].sub_1ad7();
				var_2d46[i] = null;
				var_2d66[var_2d6e++] = i;
				return;
			}
		}
	}

	public static final ac_b sub_9aab(int id) {
		if (var_2d1e != null && var_2d1e.var_1717 == id) {
			return var_2d1e;
		}

		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null && var_2d46[i].var_1717 == id) {
				return var_2d46[i];
			}
		}

		return null;
	}

	public static final void sub_9b2b(ac_b obj) {
		if (var_2d86 >= var_2d76) {
			return;
		}

		var_2d7e[var_2d86++] = obj;
	}

	public static final void sub_9b6f() {
		for (int i = 0; i < var_2d86; i++) {
			var_2d7e[i] = null;
		}

		var_2d86 = 0;
	}

	public static final ac_b sub_9bb9(int id) {
		for (int i = 0; i < var_2d86; i++) {
			if (var_2d7e[i] != null && var_2d7e[i].var_1717 == id) {
				return var_2d7e[i];
			}
		}

		return null;
	}

	public static final void sub_9c1e(ac_b obj, int n) {
		var_2d8e[n * 14] = (byte) obj.var_164f;
		var_2d8e[n * 14 + 1] = (byte) obj.var_1657;
		sub_adf5(var_2d8e, n * 14 + 2, (short) obj.var_16cf);
		sub_adf5(var_2d8e, n * 14 + 4, (short) obj.var_16d7);
		sub_ae2c(var_2d8e, n * 14 + 6, obj.var_1737);
		sub_ae2c(var_2d8e, n * 14 + 10, obj.var_1637);
	}

	public static final void sub_9c9d(ac_b obj, int n) {
		obj.var_164f = var_2d8e[n * 14];
		obj.var_1657 = var_2d8e[n * 14 + 1];
		obj.var_16cf = sub_ae9f(var_2d8e, n * 14 + 2);
		obj.var_16d7 = sub_ae9f(var_2d8e, n * 14 + 4);
		obj.var_1737 = sub_aed0(var_2d8e, n * 14 + 6);
		obj.var_1637 = sub_aed0(var_2d8e, n * 14 + 10);
	}

	// Creates the level objects, either saving or restoring their state
	private static void sub_9d14(boolean applyState) {
		short[] array = new short[20];
		int i = 0;

		ac_b.sub_4b43();

		if (!applyState) {
			for (int j = 0; j < var_2d3e; j++) {
				var_2d96[j] = 0;
			}
		}

		int n = 0;
		while (i < var_2d9e.length) {
			// Read one object
			byte count = var_2d9e[i++];
			for (int j = 0; j < count; j++) {
				array[j] = (short) ((var_2d9e[i++] & 0xff) + (var_2d9e[i++] << 8));
			}

			ac_b object = new ac_b(array);

			if (object.var_171f != 0 && object.var_171f != 25) {
				object.var_16f7 = n++;

				if (!applyState) {
					sub_9c1e(object, n - 1);
				} else {
					if (var_2d8e[(n - 1) * 14] == -99) {
						continue;
					}

					sub_9c9d(object, n - 1);
				}
			}

			object.sub_59f0(array);

			if (object.var_171f != 0 && object.var_171f != 25) {
				sub_999e(object);
				var_2d46[var_2d4e - 1].var_16f7 = n - 1;
				continue;
			}

			if (var_2d1e == null) {
				var_2d1e = object;
			}
		}

		ac_b.var_1937 = var_2c86;
	}

	public static final void sub_9ed1() {
		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null) {
				var_2d46[i].sub_1ad7();
				var_2d46[i] = null;
			}
		}

		var_2d4e = 0;
		var_2d6e = 0;
		var_2d1e = null;
		var_2d2e = null;
		var_2aee = null;
		var_2c46 = null;
		sub_4b3a();
	}

	// === Resource management ===

	private static void sub_9f49() throws Exception {
		sub_af1c("/AC_Res/1");
		var_2986 = sub_ac23(0);
		sub_b060();
	}

	private static void sub_9f7e(int level) throws Exception {
		sub_af1c(var_2da6[level]);
		byte[] objectData = sub_b1ff(0);
		byte[] extraData = sub_b1ff(7);
		sub_b060();
		var_2d9e = objectData;
		sub_baab(extraData);
	}

	private static void sub_9fc1() {
		// Flag each resource used in the level
		for (int i = 0; i < 36; i++) {
			var_2dae[i] = 0;
		}

		short[] array = new short[20];
		int i = 0;

		while (i < var_2d9e.length) {
			byte count = var_2d9e[i++];

			for (int k = 0; k < count; k++) {
				array[k] = (short) ((var_2d9e[i++] & 0xff) + (var_2d9e[i++] << 8));
			}

			if (array[0] < ac_b.var_18af.length && ac_b.var_18af[array[0]] != -1) {
				var_2dae[ac_b.var_18af[array[0]]] = 1;
			}
		}
	}

	// Runs one loading step; returns true once all steps are done
	private static boolean sub_a099(int step) {
		try {
			if (step == 1) {
				sub_ac7c(2 + var_2b4e);
				return false;
			}
			if (step == 2) {
				sub_8ecc();
				return false;
			}
			if (step == 3) {
				// Load map tiles
				sub_a69e(var_2b4e);
				return false;
			}
			if (step < 8) {
				sub_8b7a(step - 4);
				return false;
			}
			if (step == 8) {
				// Load level data
				sub_9f7e(var_2b4e);
				return false;
			}
			if (step == 9) {
				// Get used resources from level data
				sub_af1c("/AC_Res/2");
				sub_9fc1();
				return false;
			}
			if (step < 46) {
				// Load level objects
				int index = step - 10;
				if (var_2dae[index] == 1) {
					var_29a6[index] = sub_ac23(index);
				}
				return false;
			}
			if (step == 46) {
				if (var_29a6[18] == null) {
					var_29a6[18] = sub_ac23(18);
				}
				var_29a6[21] = sub_ac23(21);
				var_29a6[7] = sub_ac23(7);
				var_29a6[15] = sub_ac23(15);

				if (var_2b3e[var_2b4e] == 3) {
					var_29a6[24] = sub_ac23(24);
				}

				if (var_2b4e == 12) {
					var_29a6[19] = sub_ac23(19);
				}

				sub_b060();
				return false;
			}
			if (step == 47) {
				if (var_29a6[3] != null) {
					var_29a6[3].sub_1241(0, 0, -1, -1);
					var_29a6[3].sub_11f9();
				}
				return false;
			}
			if (step == 48) {
				if (var_29a6[23] != null) {
					var_29a6[23].sub_1241(0, 0, -1, -1);
					var_29a6[23].sub_11f9();
				}
				System.gc();
				return false;
			}
			if (step == 49) {
				return false;
			}
			if (step == 50) {
				// Load objects from the current level data
				sub_9d14(false);
				return false;
			}
			if (step <= 50) {
				return false;
			}
			return true;

		} catch (Exception e) {
			return false;
		}
	}

	// Frees the resources of the current level
	private static void sub_a2a4() {
		sub_9ed1();
		var_2d9e = null;
		var_2ca6 = null;
		var_2c76 = null;
		ac_b.sub_4b43();
		sub_bf30();
		sub_8d0c();
		sub_a7a8();
		var_298e = null;
		var_2996 = null;

		if (var_2b2e != null) {
			var_2b2e.var_168f = null;
			var_2b2e = null;
		}
		if (var_2c16 != null) {
			var_2c16.var_168f = null;
			var_2c16 = null;
		}

		// Keep the shared resources in memory
		for (int i = 0; i < 36; i++) {
			if (var_29a6[i] != null && i != 18 && i != 17 && i != 32
					&& i != 33 && i != 34 && i != 35) {
				if (var_2b4e == 12) {
					if (i != 19) {
						var_29a6[i] = null;
					}
				} else {
					var_29a6[i] = null;
				}
			}
		}

		for (int i = 0; i < var_2d3e; i++) {
			if (var_2d56[i] != null) {
				var_2d56[i].var_168f = null;
				var_2d56[i] = null;
			}
		}

		for (int i = 2; i < 15; i++) {
			sub_acb4(i);
		}

		if (var_2ace != null) {
			var_2ace.var_168f = null;
		}
		var_2ace = null;

		var_2c56 = null;
		var_2c5e = null;
		ac_b.var_1a2f = null;
		System.gc();
	}

	// Starts the level, optionally restoring the saved state
	private static void sub_a410(boolean applyState) {
		sub_db0f();
		sub_9ed1();
		sub_9d14(applyState);

		if (!applyState) {
			sub_a7a8();
			System.gc();

			try {
				sub_a69e(var_2b4e);
			} catch (Exception e) {}
		}

		if (applyState) {
			sub_6323(1);

			short saved;
			if ((saved = sub_ae9f(var_2eae, 15)) != 0) {
				var_2d1e.var_16cf = sub_ae9f(var_2eae, 16);
				var_2d1e.var_16d7 = sub_ae9f(var_2eae, 18);
				var_2d1e.var_170f = sub_ae9f(var_2eae, 20) == 1;

				ac_b.var_1a9f = sub_ae9f(var_2eae, 22);
				ac_b.var_1a87 = sub_ae9f(var_2eae, 24);

				var_2b6e[0] = sub_ae9f(var_2eae, 32);
				var_2b6e[3] = sub_ae9f(var_2eae, 34);
				var_2b6e[2] = sub_ae9f(var_2eae, 36) * 1000;
				var_2b6e[4] = sub_ae9f(var_2eae, 38);

				var_2c1e = (byte) sub_ae9f(var_2eae, 26);
				var_2c26 = (byte) sub_ae9f(var_2eae, 28);
				var_2c66 = (byte) sub_ae9f(var_2eae, 30);

				if (var_2c76 != null) {
					if (var_2c76.var_164f == 20) {
						var_2c7e = 125;
						ac_b.var_1937 = 350;
						var_2c86 = 350;
					} else {
						var_2c7e = 100;
						ac_b.var_1937 = 280;
						var_2c86 = 280;
					}
				}
			} else {
				sub_6347();
				sub_6c27(var_2b4e);
				var_2c1e = var_2c2e;
				var_2c26 = var_2c36;
				var_2c66 = var_2c6e;
				var_2c76 = null;
			}
		} else {
			sub_6347();
			sub_6c27(var_2b4e);

			// Reset save data
			sub_adf5(var_2eae, 15, (short) 0);
			var_2c1e = var_2c2e;
			var_2c26 = var_2c36;
			var_2c66 = var_2c6e;
			var_2c76 = null;
		}

		ac_b.var_17cf[1] = var_2c1e;

		sub_be7a();
		sub_39f1();
		sub_77a7();
		var_2ebe = 0;

		if (var_2b4e == 12) {
			ac_b.var_1a97 = 3;
			ac_b.var_1a8f = 3;
		} else {
			ac_b.var_1a97 = ac_b.var_1a7f[var_2bae];
			ac_b.var_1a8f = ac_b.var_1a77[var_2bae];
		}

		sub_3525(8);
		sub_3493();
	}

	// Reads a map layer and its width and height
	private static byte[] sub_a635(int entry) throws Exception {
		byte[] data = sub_b1ff(entry);
		sub_b0aa(entry + 1);
		var_2db6 = sub_b3b4();
		var_2dbe = sub_b3b4();
		return data;
	}

	private static byte[] sub_a673(int entry) throws Exception {
		return sub_b1ff(entry);
	}

	private static void sub_a69e(int level) throws Exception {
		sub_af1c(var_2e16[level]);
		if (var_2b3e[level] == 2) {
			var_2df6 = sub_a635(11);
			var_2dfe = sub_a673(13);
		} else {
			var_2df6 = sub_a635(8);
			var_2dfe = sub_a673(10);
		}
		var_2e06 = var_2db6;
		var_2e0e = var_2dbe;
		sub_b060();

		sub_af1c(var_2da6[level]);
		var_2dee = sub_a635(1);
		var_2dd6 = sub_a635(4);
		var_2dde = sub_a673(6);
		if (var_2b3e[level] == 2) {
			var_2de6 = sub_a635(8);
			sub_a673(10);
		}
		var_2dc6 = var_2db6 * 24;
		var_2dce = var_2dbe * 24;
		sub_b060();

		for (int i = 0; i < var_2dee.length; i++) {
			if (var_2dee[i] == -1) {
				var_2dee[i] = 0;
			}
		}

		var_2afe = -1;
	}

	private static void sub_a7a8() {
		var_2dd6 = null;
		var_2dde = null;
		var_2dee = null;
		var_2df6 = null;
		var_2dfe = null;
		var_2de6 = null;
	}
}
