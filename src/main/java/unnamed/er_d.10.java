package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {

	public static Font var_375c = Font.getFont(64, 0, 0);
	public static int var_377c;
	public static int var_37c4;
	public static boolean var_37dc;

	public static String[] var_3864 = new String[203];
	public static Graphics var_3894;

	public static boolean var_38dc;
	public static boolean var_38e4;

	public static boolean var_392c;
	public static boolean var_3934;

	public static int var_3a1c;
	public static int var_3aa4;
	public static int var_3ab4;
	public static int var_3abc;
	public static int var_3ac4;
	public static int var_3ad4;
	public static int var_3adc;
	public static int var_3b64;
	public static int var_3b6c;
	public static int var_3c8c;
	public static boolean var_3c94;
	public static int var_3c9c;
	public static int[] var_3cac;
	public static boolean var_3d14;
	public static boolean var_3d54;
	public static boolean var_3da4;
	public static int[] var_3dac;
	public static String[] var_3db4;
	public static boolean var_3dbc;
	public static int var_3dc4;
	public static int var_3dcc;
	public static int var_3dd4;
	public static int var_3ddc;
	public static int var_3de4;
	public static int var_3dec;
	public static int var_3df4;
	public static int var_3dfc;
	public static boolean var_3e04;
	public static String var_3e0c;
	public static String var_3e14;
	public static int var_3e1c;
	public static int var_3e24;
	public static int var_3e2c;
	public static int var_3e34;
	public static int var_3e3c;
	public static boolean var_3e44;
	public static int var_3e4c;
	public static int var_3e54;
	public static int var_3e5c;
	public static int var_3e64;
	public static int var_3e6c;
	public static int[] var_3e74;
	public static int var_3e7c;
	public static boolean var_3e84;
	public static boolean var_3e8c;
	public static int[] var_3e94;

	public static er_d$5[] var_3eac;

	public static int var_404c;
	public static int var_405c;
	public static short[] var_4074;

	private static void sub_13174(int key) {
		sub_f2a0(0);

		if (key == 0) {
			var_3d14 = false;
		}

		if (var_3e8c && (var_38e4 || !var_38dc)) {
			sub_576f(3, 0, 0);
		}

		if (key == 11) {
			var_3b64 = 0;
			var_3b6c = 0;
			var_404c = 0;
			var_3d54 = false;
			var_3c94 = false;
		}

		if (key == 0 && var_3e44) {
			var_3e44 = false;

			if (var_3c94) {
				sub_7e9f(6);
			} else {
				sub_7e9f(5);
				var_3e04 = true;

				if (var_3e84) {
					int index = var_3dfc * 3 + var_3ddc;
					int max = var_3e94[index * 28 + 2];

					// Advance to the next stage of the current level if it is unlocked
					if (var_3df4 < max - 1 && !sub_204c5(index, var_3df4 + 1)) {

						var_3df4++;
						var_3e1c = var_37c4 + 2000;
						var_3e84 = false;

						var_3e14 = var_3864[119 + (var_3e94[var_3dec * 28 + 3] >> (var_3df4 << 2) & 0xf)];
						boolean a = false;
						if (var_3df4 > 0) {
							a = true;
						}

						boolean b = false;
						if (var_3df4 < var_3e94[var_3dec * 28 + 2] - 1) {
							b = true;
						}

						sub_f08d(a, b);
					}

					if (sub_20503(index)) {
						for (; sub_20503(index) && index < 11; index++) {
						}

						var_3dfc = index / 3;
						var_3ddc = index % 3;
						var_3df4 = 0;

						var_3de4 = var_3dec;
						var_3dec = index;
						var_3e0c = Integer.toString(var_3dec + 1) + ". " + var_3864[95 + var_3dec];
						var_3e14 = var_3864[119 + (var_3e94[var_3dec * 28 + 3] >> (var_3df4 << 2) & 0xf)];
						sub_148e5(0, false, true);
						sub_15089(1);

						var_3da4 = true;
						var_3e8c = false;
						return;
					}
				}

				var_3da4 = true;
			}
		}

		if (key == 0 || key == 5 || key == 6) {
			var_3e8c = false;
		}
	}

	private static void sub_1339e(int eventId) {

		if (eventId == 1) {
			var_3934 = true;
		}

		if (eventId == 11 || var_3e64 == 0 && eventId == 17) {
			if (var_3c8c == 11) {
				sub_590c();
			}

			var_3934 = true;
			sub_20811();
		}

		if (eventId == 17 && var_3e64 > 0) {
			var_3eac[var_3b64].var_98 = 0;
			var_3cac[6 * var_3b6c + 5] = 0;
			sub_108a8(10);
			var_3934 = true;
		}

		if (eventId == 27) {
			var_3d14 = true;
			var_405c = 11;
			var_3c9c = 3;
			var_3934 = true;
		}

		if (eventId == 20) {
			sub_20f10();
			var_3934 = true;
		}

		if (eventId == 25) {
			sub_64cf();
			sub_1fed4();
		}

		if (eventId == 9) {
			sub_64cf();
			sub_df2f();
		}

		if (eventId == 10) {
			sub_ebc4(false);
			var_3934 = true;
		}
	}

	private static void sub_134ab(boolean flag) {
		if (flag) {
			var_3e7c = 0;
			var_3da4 = false;
		}

		var_3dd4 = 0;
		var_3dfc = 0;
		var_3ddc = 0;
		var_3de4 = 0;
		var_3dec = 0;
		var_3df4 = 0;
		var_3e0c = Integer.toString(var_3dec + 1) + ". " + var_3864[95 + var_3dec];
		var_3e14 = "";
		var_3e04 = true;
		var_3dc4 = 0;
		var_3dcc = 0;
		sub_f08d(false, true);
		var_3dbc = false;
	}

	private static void sub_1353c(int eventId) {
		if (eventId == 11) {
			sub_12935();
		}

		if (eventId == 6) {
			var_3e5c = 0;

			if (var_3e64 == 0) {
				var_3e64 = 2;
			}

			var_3e6c = -1;
			var_3dbc = false;
			var_3e24 = 4;
			int upperWidth = sub_5aaa(0, "WWWWWWWW");
			int lowerWidth = sub_5aaa(0, "wwwwwwww");
			var_3e2c = upperWidth > lowerWidth ? upperWidth : lowerWidth;
			var_3e34 = sub_5bb8(0) + var_3e24;
			var_3e3c = 57;
			var_3e2c += var_3e3c;
			var_3e04 = true;
		} else if (eventId == 5) {
			var_3e64 = 0;
			var_3e04 = true;

			if (!var_3da4) {
				sub_134ab(false);
			}
		}

		if (eventId >= 12 && eventId <= 14) {
			sub_15898(eventId);
		}
	}

	private static int sub_13623() {
		int skip = 0;
		if (var_3e64 > 1 && (var_3dec == 0 || var_3dec > 7 && var_3e94[var_3dec * 28 + 2] == 4)) {
			if (var_3e64 > 1) {
				int extra = 0;
				if (var_3dec == 0) {
					extra = 1;
				}
				skip = extra + 1;
			}
		}
		return skip;
	}

	private static void sub_13696(int levelIndex, int selected, int baseY, int centerX) {
		int skipCount = sub_13623();
		int count = var_3e94[levelIndex * 28 + 2] - skipCount;
		int totalWidth = 30 * count;

		int rowY = baseY;

		for (int i = 0; i < count; i++) {
			boolean locked = sub_204c5(levelIndex, i + skipCount);

			if (i + skipCount == selected - 1 && var_3e1c - var_37c4 > 0 && var_37dc) {
				locked = false;
			}

			int sprite = sub_f376(levelIndex, i + skipCount, locked);

			// The selected stage bounces along the sine table
			if (i + skipCount == selected) {
				rowY -= (var_4074[var_37c4 / 3 * 2 & 0x1ff] * 32 >> 10) / 7;
			} else {
				rowY = baseY;
			}

			sub_5340(sprite, centerX - totalWidth / 2 + i * 30 + 15, rowY, 17, 0);
		}
	}

	private static void sub_137ba(int x, int y, int w, int h, boolean filled, int outlineColor, int fillColor) {
		if (filled) {
			var_3894.setColor(outlineColor);
			var_3894.fillRect(x - 1, y - 1, w + 2, h + 2);
			var_3894.setColor(fillColor);
			var_3894.fillRect(x, y, w, h);
			return;
		}
		var_3894.setColor(outlineColor);
		var_3894.fillRect(x - 1, y - 1, w + 2, h + 2);
		var_3894.setColor(fillColor);
		var_3894.fillRect(x, y, w, h);
	}

	private static void sub_13848() {
		sub_f08d(true, true);

		int x0 = sub_ef9c(var_3864[133]);
		int y = x0 + sub_f0b0(x0, var_3e7c == 0 ? var_3864[129] : var_3864[130], false, true, true);

		y += 45;

		int leftSprite = 161;
		int rightSprite = 160;
		int markOffset = 0;

		if (var_3e7c == 0) {
			leftSprite = 159;
			markOffset = 51;
			sub_5340(67, 76, y + 51, 3, 0);
		}

		sub_5340(leftSprite, 76, y, 3, 0);

		if (var_3e7c == 1) {
			rightSprite = 158;
			markOffset = 54;
			sub_5340(66, 159, y + 54, 3, 0);
		}

		sub_5340(rightSprite, 159, y, 3, 0);

		int y1 = y + markOffset * 5 / 4;

		if (var_3e04) {
			sub_a24e(1024, var_3e7c == 0 ? var_3864[131] : var_3864[132],
					0, y1, 240, 320 - (y1 + (sub_5bb8(1024) + 4)),
					1, 1, 8, true);

			var_3e04 = false;
			boolean upEnabled = false;
			if (var_3adc > 0) {
				upEnabled = true;
			}
			boolean downEnabled = false;
			if (var_3adc < var_3a1c - 1) {
				downEnabled = true;
			}
			sub_7f20(upEnabled, downEnabled);
			return;
		}

		var_3894.setColor(16777215);
		var_377c = 0;
		sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);

		boolean upEnabled = false;
		if (var_3adc > 0) {
			upEnabled = true;
		}

		boolean downEnabled = false;
		if (var_3adc < var_3a1c - 1) {
			downEnabled = true;
		}

		sub_7f20(upEnabled, downEnabled);
	}

	private static void sub_13a1f(int screenId) {
		var_392c = false;

		int leftKey = 5;
		int rightKey = 6;

		if (screenId == 5 && !var_3da4) {
			sub_13848();
			sub_8027(5, 6);
			return;
		}

		if (screenId == 11) {
			sub_12b8a();
			return;
		}

		if (screenId >= 12 && screenId <= 14) {
			sub_156cc(screenId);
		}

		if (screenId == 6 && !var_3dbc) {
			sub_ef9c(var_3864[23]);

			var_3894.setColor(9510656);

			boolean canScrollUp = false;
			boolean canScrollDown = false;
			int visibleRows = (320 - var_3e34 - (sub_5bb8(1024) + 4 + 2
					+ sub_5bb8(0) * 3)) / var_3e34;
			for (int row = 0; row < 10; row++) {
				int x = 120 - var_3e2c / 2;
				int y = 2 + var_3e34 * row + sub_5bb8(0);

				if (var_3e64 > visibleRows && row > 1 && var_3e5c - 2 >= visibleRows) {
					y -= var_3e34 * (var_3e5c - 1 - visibleRows);
				}

				if (var_3e64 > visibleRows && var_3e5c <= var_3e64) {
					canScrollDown = true;
				}

				if (var_3e5c > visibleRows + 1) {
					canScrollUp = true;
				}

				boolean visible = true;
				if (y + var_3e24 / 4 < 2 + sub_5bb8(0) * 3) {
					visible = false;
				}

				if (y > 320 - (sub_5bb8(1024) + 4) - var_3e34) {
					visible = false;
				}

				if (var_3e5c == 1) {
					leftKey = -1;
				} else if (var_3e5c > 0) {
					leftKey = 7;
				}

				if (row == var_3e5c) {
					var_3e4c = x;
					var_3e54 = y;
				}

				if (row == var_3e5c && var_3e6c == -1) {
					if (row > 0) {
						sub_137ba(0, y, 240, var_3e34 - var_3e24 / 2, false, 16777215, 7430492);
					} else {
						sub_137ba(0, y, 240, var_3e34 - var_3e24 / 2, false, 16777215, 2758677);
					}
				}

				if (row - 1 > var_3e64) {
					var_3894.setColor(7430492);
				} else {
					var_3894.setColor(16777215);
					var_377c = 0;
				}

				if (row == 0) {
					sub_5a0f(1024, var_3864[28], 120, y + var_3e24 / 4, 17);
				} else if (row == 1) {
					if (var_3e5c == 1) {
						boolean a = false;
						if (var_3e64 > 2) {
							a = true;
						}
						boolean b = false;
						if (var_3e64 < 8) {
							b = true;
						}
						sub_f08d(a, b);
						sub_f023(y + var_3e34 / 2 - var_3e24 / 4, 120, 120);
					}

					sub_5a0f(1024, sub_6cb7(var_3864[149], Integer.toString(var_3e64), 1),
							120, y + var_3e24 / 4, 17);
				} else if (visible) {
					if (row - 1 > var_3e64) {
						sub_5a0f(0, var_3db4[row - 2], x, y + var_3e24 / 4, 20);
					} else {
						sub_5a0f(1024, var_3db4[row - 2], x, y + var_3e24 / 4, 20);
					}

					int value = var_3e74[row - 2];
					int iconX = x + var_3e2c - var_3e3c / 2;
					int iconY = y + 2;

					if (row - 2 < var_3e64) {
						sub_5340(sub_15605(value), iconX, iconY, 17, 0);
					}

					if (row == var_3e5c && var_3e6c == -1) {
						boolean a = false;
						if (value > 0) {
							a = true;
						}
						boolean b = false;
						if (value < 9) {
							b = true;
						}
						sub_f08d(a, b);
						sub_f023(y + var_3e34 / 2 - var_3e24 / 4, iconX, 39);
					}
				}
			}

			if (var_3e6c != -1) {
				leftKey = 26;
				rightKey = 29;
			}
			sub_8027(leftKey, rightKey);
			sub_7f20(canScrollUp, canScrollDown);
		}

		if (screenId == 5 || screenId == 6 && var_3dbc) {
			int softKey = 5;
			int titleIndex = 0;
			int selectedHeight = 0;

			if (var_3dd4 == 0) {
				titleIndex = 93;
			} else if (var_3dd4 == 1) {
				titleIndex = 93;
			} else if (var_3dd4 == 2) {
				titleIndex = 94;
				softKey = 147;
				boolean canScrollUp = false;
				if (var_3adc > 0) {
					canScrollUp = true;
				}
				boolean canScrollDown = false;
				if (var_3adc < var_3a1c - 1) {
					canScrollDown = true;
				}
				sub_7f20(canScrollUp, canScrollDown);
			}

			int progress = (var_37c4 - var_3dc4) * 256;

			// Level map, scrolled between the previous and the current level
			if (var_3dd4 != 2) {
				if (var_3dd4 == 1) {
					sub_148e5(1, true, false);
				}

				int toX = var_3dac[var_3dec * 2];
				int toY = var_3dac[var_3dec * 2 + 1];
				int fromX = var_3dac[var_3de4 * 2];
				int fromY = var_3dac[var_3de4 * 2 + 1];
				if (progress > 65536) {
					progress = 65536;
				}

				if (progress < 0) {
					progress = 0;
				}
				int camX = toX * progress + fromX * (65536 - progress) >> 16;
				int camY = toY * progress + fromY * (65536 - progress) >> 16;

				int multiStageCount = 0;

				for (int level = 0; level < 12; level++) {
					int levelX = var_3dac[level * 2];
					int levelY = var_3dac[level * 2 + 1];
					int sprite = 164 + level;
					if (!sub_2060c(level)) {
						sprite = 163;
					}
					int w = sub_503d(sprite);
					int h = sub_5014(sprite);
					if (level == var_3dec) {
						selectedHeight = h;
					}
					int cx = levelX + (120 - camX);
					int boxY = levelY - camY + (w + w / 16 + 1) + 25;
					int boxX = cx - w / 2;

					var_3894.setColor(10066329);
					var_3894.fillRect(boxX - w / 16 - 1, boxY - h / 16 - 1, w + w / 8 + 3,
							h + h / 3 + 3);

					var_3894.setColor(16777215);
					var_3894.fillRect(boxX - w / 16, boxY - h / 16, w + w / 8,
							h + h / 3);

					var_3894.setColor(10066329);
					var_3894.fillRect(boxX - 1, boxY - 1, w + 2, h + 2);
					sub_5340(sprite, boxX, boxY, 20, 0);

					if (var_3e94[level * 28 + 2] > 3) {
						sub_5340(66 + multiStageCount + 2, boxX, boxY + h * 3 / 2, 20, 0);
						multiStageCount++;
					}
				}
			}

			int titleY = 0 + sub_ef9c(var_3864[titleIndex]);
			int y;
			if (var_3dd4 == 0) {
				y = titleY + sub_f0b0(titleY, var_3e0c, false, true, true);
			} else {
				y = titleY + sub_f0b0(titleY, var_3e0c, true, false, false);
			}

			if (var_3dd4 == 2) {
				var_3894.setColor(16777215);
				y += sub_f0b0(y, var_3e14, false, true, true);

				if (!sub_2060c(var_3dec)) {
					sub_6cb7(var_3864[135], Integer.toString(var_3e94[var_3dec * 28 + 8] - sub_2055f()), 1);
				}

				var_3894.setColor(16777215);
				sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
				var_3894.setColor(9510656);

				boolean canScrollUp = false;
				if (var_3adc > 0) {
					canScrollUp = true;
				}
				boolean canScrollDown = false;
				if (var_3adc < var_3a1c - 1) {
					canScrollDown = true;
				}

				sub_7f20(canScrollUp, canScrollDown);
			}

			if (var_3dd4 == 0) {
				int slide = sub_f2de() * 240 >> 8;
				int clamped = slide < 240 ? slide : 240;
				int offset = 0;
				if (clamped >= 0) {
					offset = clamped;
				}
				int remaining = 240 - offset;
				y += 6;
				sub_13696(var_3dec, -1, y, sub_f31b() < 0 ? 120 - remaining : 120 + remaining);
				y += 62;
				y += selectedHeight;
			} else if (var_3dd4 == 2) {
				y += 6;
				sub_13696(var_3dec, var_3df4, y, 120);
				y += 62;
				y -= sub_5bb8(0) + 2;
			}

			if (var_3dd4 == 0 && progress >= 65536 || var_3dd4 == 2) {
				var_3894.setColor(16777215);
				String text;
				if (sub_2060c(var_3dec)) {
					text = var_3864[107 + var_3dec];
				} else {
					text = sub_6cb7(var_3864[135],
							Integer.toString(var_3e94[var_3dec * 28 + 8] - sub_2055f()), 1);
				}

				if (var_3dd4 == 0 && var_3e04 && progress >= 65536) {
					int boxHeight = 320 - (y + (sub_5bb8(1024) + 4));

					if (boxHeight < var_375c.getHeight()) {
						y -= var_375c.getHeight() - boxHeight;
						boxHeight = var_375c.getHeight();
					}

					sub_a24e(1024, text, 0, y, 240, boxHeight, 0, 0, 8, true);
					var_3e04 = false;
				} else {
					if (var_3e04) {
						sub_15390(y);
					}

					if (var_3dd4 == 2) {
						int stageCount = var_3e94[var_3dec * 28 + 2];
						if (var_3dec == 0) {
							if (var_3df4 < 2) {
								text = "";
							} else {
								if (var_3df4 == 2) {
									text = var_3864[90];
								}

								if (var_3df4 == 3) {
									text = var_3864[91];
								}

								if (var_3df4 == 4) {
									text = var_3864[92];
								}
							}
						} else if (stageCount == 4) {
							if (var_3df4 == 0) {
								text = var_3864[89];
							}

							if (var_3df4 == 1) {
								text = var_3864[90];
							}

							if (var_3df4 == 2) {
								text = var_3864[91];
							}

							if (var_3df4 == 3) {
								text = var_3864[92];
							}
						} else {
							if (var_3df4 == 0) {
								text = var_3864[90];
							}

							if (var_3df4 == 1) {
								text = var_3864[91];
							}

							if (var_3df4 == 2) {
								text = var_3864[92];
							}
						}
					}
				}

				if (var_3dd4 == 0) {
					var_3894.setColor(16777215);

					sub_5c4b(0, var_3aa4, 240, var_3ab4);
					sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
					sub_5c4b(0, 0, 240, 320);

					var_3894.setColor(9510656);
					boolean canScrollUp = false;
					if (var_3adc > 0) {
						canScrollUp = true;
					}

					boolean canScrollDown = false;
					if (var_3adc < var_3a1c - 1) {
						canScrollDown = true;
					}

					sub_7f20(canScrollUp, canScrollDown);
				} else {
					// Scrolling ticker line
					int textWidth = sub_5aaa(1024, text);
					int tickerY = var_3aa4 + y + (320 - (var_3aa4 + y + (sub_5bb8(1024) + 4))) / 2;
					if (tickerY > 320 - (sub_5bb8(1024) + 4)) {
						tickerY = 320 - (sub_5bb8(1024) + 4);
					}

					var_3894.setColor(4864053);
					sub_5a0f(0, text, 240 - ((var_37c4 - var_3dcc) >> 4) % (textWidth + 240), tickerY, 36);
				}
			}
			sub_8027(softKey, 6);
		}
	}
}
