package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {

	public static int ticks;
	public static int tickStep;

	public static short[] flags;
	public static String[] texts = new String[203];
	public static Graphics graphics;
	public static boolean showHints;
	public static boolean showTop;
	public static boolean dirty;
	public static boolean flashing;
	public static boolean blank;

	public static int[] screenStack = new int[5];
	public static int screenIndex;

	public static int titleIndex;

	public static int listTop;

	public static short[] rowData = new short[120];

	public static int rowCount;
	public static int rowDataLen;
	public static int cursorY;
	public static int cursorW;
	public static int cursorX;
	public static int scrollPos;
	public static boolean highSlots;
	public static boolean lowSlots;
	public static int selectedRow;
	public static int slotLevel;
	public static int[] slotData;
	public static int[] orderA;

	public static int[] orderB;

	public static int targetType;
	public static int targetIndex;
	public static boolean canAct;
	public static boolean hasMore;
	public static boolean allUnlocked;
	public static boolean pendingInput;

	public static int[] posTable;
	public static String[] slotNames;
	public static boolean locked;
	public static int lastTick;
	public static int lastInputTick;

	public static int mode;
	public static int pageIndex;
	public static int prevIndex;
	public static int selIndex;

	public static int subIndex;

	public static int rowIndex;
	public static boolean needsRedraw;
	public static String headerText;
	public static String detailText;
	public static int anchor;
	public static int cursorPos;
	public static int slotTotal;

	public static int renamingSlot;
	public static int[] slotLevels;
	public static int blinkPhase;
	public static boolean newGame;
	// 28 ints per record
	public static int[] recordTable;
	public static int energy;
	public static int energyFlash;
	public static er_d$5[] slotsArr;
	public static int savedSel;
	public static int savedSub;
	public static int entryCount;
	public static short[] waveTable;

	private static void applyAction(int i, boolean flag,
			boolean flag1) {
		lastInputTick = ticks;
		if (flag) {
			if (i == 0) {
				if (canSelect(selIndex)) {
					mode = 1;
					lastTick = ticks;
					subIndex = getMinIndex();
					needsRedraw = true;
				}
			} else if (i == 1) {
				mode = 2;
				subIndex = 0;
				if (slotTotal > 1
						&& (selIndex == 0 || selIndex > 7
								&& recordTable[28 * selIndex + 2] == 4)) {
					int j = 0;
					if (slotTotal > 1) {
						int k = 0;
						if (selIndex == 0) {
							k = 1;
						}
						j += (k + 1);
					}
					subIndex = j;
				}
				setArrows(false, true);
				needsRedraw = true;
				
			} else if (i == 2) {
				savedSel = selIndex;
				savedSub = subIndex;
				slotLevel = recordTable[28 * selIndex + 3] >> (subIndex << 2) & 0xf;
				targetIndex = -1;
				targetType = -1;

				int i1;
				if ((i1 = recordTable[28 * selIndex + 13 + subIndex
						* 3]) == -2) {
					targetType = 2;
				} else if ((i1 & 0x80000000) != 0) {
					targetType = 0;
					targetIndex = i1 & 0x7fffffff;
				} else {
					targetType = 1;
					targetIndex = i1;
				}
				entryCount = slotTotal;
				dirty = true;
			}
			return;
		}
		if (flag1) {
			if (i == 2) {
				mode = 0;
				subIndex = 0;
				boolean flag2;
				flag2 = false;
				if (selIndex > 0) {
					flag2 = true;
				}
				boolean flag3;
				flag3 = false;
				if (selIndex < 11) {
					flag3 = true;
				}
				setArrows(flag2, flag3);
				needsRedraw = true;
			} else if (i != 1 && i == 0) {
				pendingInput = false;
				mode = 0;
				if (locked) {
					locked = false;
					return;
				}
				needsRedraw = true;
				return;
			}
		}
	}

	private static void handleMenuKeys(int i) {
		boolean flag = isKeyPressed(i, 196625);
		boolean flag1 = isKeyPressed(i, 43);
		boolean flag2 = isKeyPressed(i, 0x20000);
		boolean flag3 = isKeyPressed(i, 0x20002);
		boolean flag4 = isKeyPressed(i, 0x20004);
		boolean flag5 = isKeyPressed(i, 0x20006);
		if (flag2) {
			useStep(4);
		}
		if (flag3) {
			useStep(2);
		}
		if (flag4 || flag5) {
			blinkPhase++;
			needsRedraw = true;
		}
		blinkPhase %= 2;
		if (flag) {
			pendingInput = true;
			needsRedraw = true;
			lastInputTick = ticks;
			boolean flag6;
			flag6 = false;
			if (selIndex > 0) {
				flag6 = true;
			}
			boolean flag7;
			flag7 = false;
			if (selIndex < 11) {
				flag7 = true;
			}
			setArrows(flag6, flag7);
		}
		if (flag1) {
			goBack();
		}
	}

	private static void handleScreenKeys(int i, int i1) {
		boolean flag = isKeyPressed(i, 196625);
		boolean flag1 = isKeyPressed(i, 43);
		boolean flag2 = isKeyPressed(i, 0x20000);
		boolean flag3 = isKeyPressed(i, 0x20002);
		boolean flag4 = isKeyPressed(i, 0x20004);
		boolean flag5 = isKeyPressed(i, 0x20006);
		if (i1 == 11) {
			handleSlotKey(i);
			return;
		}
		if (i1 == 5 && !pendingInput) {
			handleMenuKeys(i);
			return;
		}
		if (i1 == 14 && flag) {
			goBack();
			goBack();
			goBack();
			locked = true;
			needsRedraw = true;
			loadSlots(false);
			return;
		}
		if (i1 == 12) {
			if (flag5) {
				setScreen(13);
				return;
			}
			if (flag2 && useStep(4))
				selectedRow--;
			else if (flag3 && useStep(2)) {
				selectedRow++;
			}
			return;
		}
		if (i1 == 13) {
			if (flag5) {
				setScreen(14);
				return;
			}
			if (flag4) {
				goBack();
			} else if (flag2 && useStep(4))
				selectedRow--;
			else if (flag3 && useStep(2)) {
				selectedRow++;
			}
			return;
		}
		if (i1 == 14) {
			if (flag4) {
				goBack();
			} else if (flag2 && useStep(4))
				selectedRow--;
			else if (flag3 && useStep(2)) {
				selectedRow++;
			}
			return;
		}
		if (i1 == 6 && !locked) {
			if (flag2 && cursorPos >= 0) {
				if (cursorPos == 0)
					cursorPos = slotTotal + 1;
				else
					cursorPos--;
			}
			if (flag3 && cursorPos <= slotTotal + 1) {
				if (cursorPos >= slotTotal + 1)
					cursorPos = 0;
				else
					cursorPos++;
			}
			if (flag4 && cursorPos == 1 && slotTotal > 2) {
				slotTotal--;
			}
			if (flag5 && cursorPos == 1 && slotTotal < 8) {
				slotTotal++;
			}
			if (flag4 && cursorPos > 1 && slotLevels[cursorPos - 2] > 0) {
				slotLevels[cursorPos - 2]--;
			}
			if (flag5 && cursorPos > 1 && slotLevels[cursorPos - 2] < 9) {
				slotLevels[cursorPos - 2]++;
			}
			if (cursorPos > slotTotal) {
				cursorPos = slotTotal + 1;
			}
			if (flag && renamingSlot == -1 && cursorPos > 1) {
				renamingSlot = cursorPos - 2;
				if (renamingSlot != -1) {
					slotNames[renamingSlot] = padString("", slotNames[renamingSlot],
							26, 8);
					setSlotName(1 + renamingSlot,
							slotNames[renamingSlot]);
					renamingSlot = -1;
				}
			}
			if (flag && cursorPos == 0) {
				loadSlots(false);
				locked = true;
				lastInputTick = ticks;
			}
			if (flag1) {
				goBack();
			}
			return;
		}
		if (i1 == 5 || locked) {
			handleListKeys(i);
		}
	}

	private static void moveCursor(int delta) {
		lastTick = ticks;
		needsRedraw = true;
		beginSlide(ticks);
		slideBy(delta);
		lastInputTick = ticks;
	}

	private static void handleListKeys(int i) {
		boolean flag = isKeyPressed(i, 196625);
		boolean flag1 = isKeyPressed(i, 43);
		boolean flag2 = isKeyPressed(i, 0x20000);
		boolean flag3 = isKeyPressed(i, 0x20002);
		boolean flag4 = isKeyPressed(i, 0x20004);
		boolean flag5 = isKeyPressed(i, 0x20006);
		if (mode == 0) {
			if (flag5 && pageIndex < 2) {
				pageIndex++;
				moveCursor(1);
			} else if (flag5 && rowIndex < 3) {
				rowIndex++;
				pageIndex = 0;
				moveCursor(1);
			}
			if (flag4 && pageIndex > 0) {
				pageIndex--;
				moveCursor(-1);
			} else if (flag4 && rowIndex > 0) {
				rowIndex--;
				pageIndex = 2;
				moveCursor(-1);
			}
		}
		prevIndex = selIndex;
		selIndex = rowIndex * 3 + pageIndex;
		boolean flag6;
		flag6 = false;
		if (selIndex > 0) {
			flag6 = true;
		}
		boolean flag7;
		flag7 = false;
		if (selIndex < 11) {
			flag7 = true;
		}
		setArrows(flag6, flag7);
		savedSel = selIndex;
		if (mode == 2) {
			if (flag5 && subIndex < recordTable[28 * selIndex + 2] - 1) {
				subIndex++;
				beginSlide(ticks);
				slideBy(1);
				lastInputTick = ticks;
				needsRedraw = true;
			}
			int j = getMinIndex();
			if (flag4 && subIndex > j) {
				subIndex--;
				beginSlide(ticks);
				slideBy(-1);
				lastInputTick = ticks;
				needsRedraw = true;
			}
			boolean flag8;

			flag8 = false;

			if (subIndex > j) {
				flag8 = true;
			}

			boolean flag9;
			flag9 = false;
			if (subIndex < recordTable[28 * selIndex + 2] - 1) {
				flag9 = true;
			}
			setArrows(flag8, flag9);
			savedSub = subIndex;
		}
		if (flag2 && scrollPos > 0) {
			useStep(4);
		}
		if (flag3 && scrollPos < rowCount - 1) {
			useStep(2);
		}
		if (flag || flag1)
			applyAction(mode, flag, flag1);
		headerText = new StringBuffer().append(selIndex + 1).append(". ")
				.append(texts[95 + selIndex]).toString();
		detailText = texts[119 + (recordTable[28 * selIndex + 3] >> (subIndex << 2) & 0xf)];
	}

	private static void drawHint(int i) {
		if (needsRedraw) {
			String s = texts[127];
			String s1;
			if (selIndex == 0 && subIndex == 0)
				s1 = texts[125];
			else if (selIndex == 0 && subIndex == 1)
				s1 = texts[126];
			else
				s1 = joinText(s, getCostText(selIndex, subIndex), 1);
			drawTextBox(
					0,
					s1,
					0,
					i,
					240,
					320 - (i + (lineHeight(1024) + 4) + getPadding() * 2),
					0, 0, 8, true);
			needsRedraw = false;
		}
	}

	private static void drawBackground() {
		if (screenStack[screenIndex] == 11) {
			return;
		}
		if (blank && flashing) {
			graphics.setColor(16728334);
			graphics.fillRect(0, 0, 240, 320);
			return;
		}
		if (screenStack[screenIndex] == 0
				|| screenStack[screenIndex] == 2) {
			graphics.setColor(16728334);
		} else {
			graphics.setColor(12102307);
		}
		graphics.fillRect(0, 0, 240, 320);
		if (showTop || !showHints) {
			if (screenStack[screenIndex] == 0)
				drawSprite(154, 240, 320, 40, 0);
			else if (screenStack[screenIndex] < 12
					&& screenStack[screenIndex] > 14) {
				drawSprite(153, 240, 320, 40, 0);
			}
		}
		if (!blank && screenStack[screenIndex] != 8
				&& screenStack[screenIndex] != 9
				&& screenStack[screenIndex] != 10
				&& screenStack[screenIndex] != 3) {
			graphics.setColor(2758677);
			graphics.fillRect(0, listTop - 1, 240, listTop + lineHeight(1024)
					- listTop + 2);
		}
		if (screenStack[screenIndex] == 0) {
			drawSprite(155, 0, 0, 20, 1);
			drawSprite(156, 0, 128, 20, 1);
			drawSprite(157, 46, 0, 20, 0);
		}
		if (screenStack[screenIndex] != 0)
			drawText(texts[titleIndex]);
	}

	private static int getRowY(int i) {
		switch (i) {
		case 0:
			return 81;

		case 1:
			return 82;

		case 2:
			return 87;

		case 3:
			return 92;

		case 4:
			return 97;

		case 5:
			return 102;

		case 6:
			return 107;

		case 7:
			return 112;

		case 8:
			return 117;

		case 9:
			return 122;
		}
		return 0;
	}

	private static void drawSlotScreen(int i) {
		String s = texts[151 + (i - 12)];
		int k = drawText(texts[150]);
		boolean flag = false;
		if (i > 12) {
			flag = true;
		}
		highSlots = flag;
		boolean flag1 = false;
		if (i < 14) {
			flag1 = true;
		}
		lowSlots = flag1;
		drawPanel(k, s, false, true, true);
		fillPanel(0, getPadding() * 2, 240,
				320 - (getPadding() * 2 + (lineHeight(1024) + 4)));
		int j1 = 0;
		int k1 = rowDataLen / 3;
		for (int i1 = 0; i1 < k1; i1++) {
			graphics.setColor((i1 & 1) == 0 ? 9667196 : 12102307);
			int l = getPadding() * 2 + rowData[i1 * 3 + 1]
					- rowData[selectedRow * 3 + 1];
			graphics.fillRect(j1, l, 240, rowData[i1 * 3 + 2]);
			if (i != 14) {
				if (i1 > 0 && (i1 & 1) == 0) {
					graphics.setColor(0xffffff);
					graphics.fillRect(j1, l, 240, 1);
				}

			}
		}

		setCursorRow(cursorX, cursorY, cursorW, scrollPos);

		fillPanel(0, 0, 240, 320);
		boolean flag2 = false;
		if (scrollPos > 0) {
			flag2 = true;
		}
		boolean flag3 = false;
		if (scrollPos < rowCount - 1) {
			flag3 = true;
		}
		setScrollArrows(flag2, flag3);
		drawSoftKeys(i == 14 ? 26 : -1, -1);
	}

	private static void drawEntries(int i) {
		String s = "";
		if (i < 14) {
			for (int i1 = 0; i1 < entryCount; i1++) {
				int l1 = orderA[i1];
				if (i == 13)
					l1 = orderB[i1];
				String s1 = texts[154];
				String s2 = joinText(s1,
						(new StringBuffer()).append(i1 + 1).toString(), 1);
				s2 = joinText(s2, slotNames[l1], 2);
				s2 = joinText(s2,
						(new StringBuffer())
								.append(
										calcScore(i1, slotData[6 * l1 + 5]))
								.toString(), 3);
				if (slotData[6 * l1 + 5] == 0)
					s2 = joinText(s2, texts[156], 4);
				else if (i == 12)
					s2 = joinText(s2, getRankName(slotData[6 * l1 + 5],
							false), 4);
				else
					s2 = joinText(s2, (new StringBuffer())
							.append(slotsArr[l1].value).toString(), 4);
				s2 = joinText(s2,
						(new StringBuffer()).append(2 + slotLevels[l1])
								.toString(), 5);
				s = (new StringBuffer()).append(s).append(s2).toString();
			}

		} else {
			int ai[] = getOrder();
			int k = 0;
			int l = 1;
			int i1 = 1000;
			for (int j1 = 0; j1 < entryCount; j1++) {
				int i2 = ai[j1];
				int j2 = calcScore(
						getIndexCost(i2, true), slotData[6 * i2 + 5])
						+ calcScore(
								getIndexCost(i2, false),
								slotData[6 * i2 + 5]);
				// equal scores share a rank
				if (j2 < i1) {
					k += l;
					l = 1;
				} else {
					l++;
				}
				String s3 = texts[155];
				String s4 = joinText(s3,
						(new StringBuffer()).append(k).toString(), 1);
				s4 = joinText(s4, slotNames[i2], 2);
				s4 = joinText(s4,
						(new StringBuffer()).append(j2).toString(), 3);
				s4 = joinText(s4, (new StringBuffer())
						.append(2 + slotLevels[i2]).toString(), 4);
				s = (new StringBuffer()).append(s).append(s4).toString();
				i1 = j2;
			}

		}
		selectedRow = 0;
		drawTextBox(0, s, 0, getPadding() * 2, 240,
				320 - (getPadding() * 2 + (lineHeight(1024) + 4)), 1, 1,
				8, true);
	}

	private static void initGame() {
		startLoading(0, 26437);
		resetData();
		resetState();
		setMode(2);
		recordTable = loadTable(2, 16906, 1344, null);
		loadShorts();
		loadAssets();
		loadLevel(3, 0, 0);
		slotTotal = 0;
		newGame = false;
		hasMore = false;
		canAct = false;
		allUnlocked = true;
		for (int i = 0; i < 12; i++) {
			if (isUnlocked(i))
				continue;
			allUnlocked = false;
			break;
		}

		flags[586] = (short) (allUnlocked ? 0 : 2);
		flags[590] = (short) (allUnlocked ? 2 : 0);
		slotLevels = new int[8];
		for (int i = 0; i < 8; i++)
			slotLevels[i] = i;

		slotNames = new String[8];
		for (int i = 0; i < 8; i++)
			slotNames[i] = getSlotName(1 + i);

		posTable = new int[24];
		for (int i = 0; i < 12; i++) {
			posTable[i * 2] = i * 128;
			posTable[i * 2 + 1] = i / 3 % 2
					* 64 + (hash(i * 431) >> 1) % 21;
		}

		anchor = 0;
		loadSlots(true);
	}

	private static void resetFlash() {
		energyFlash = 0;
	}

	private static void addEnergy(int i) {
		if (energy + i >> 10 > energy >> 10) {
			showPopup(196611, 194, 36, 0);
			energyFlash = 400;
		}
		energy += i;
		if (energy > 5120)
			energy = 5120;
		updateBar();
	}

	private static void spendEnergy() {
		if (energy >> 10 > energy - 2048 >> 10) {
			showPopup(196612, 194, 36, 0);
			energyFlash = -400;
		}
		energy -= 2048;
		if (energy < 0)
			energy = 0;
		updateBar();
	}

	private static void resetEnergy() {
		energy = 0;
	}

	private static void drawEnergyBar() {
		int ai[] = {
				16776960, 15975436, 16751617, 16730112, 16451330
		};
		int i = energy >> 10;
		int j = energy & 0x3ff;
		if (i > 5) {
			j = 1023;
			i = 5;
		}
		int k = 25;
		int l = spriteHeight(185 + i);
		int i1 = (235 - l) + (l >> 2);
		int j1 = 0;
		// negative flash shakes the bar, positive one bounces it
		if (energyFlash < 0)
			k = 25 + hash(ticks >> 6) % 11;
		else {
			j1 = (waveTable[(energyFlash * 256) / 400 & 0x1ff] * (5 + l + (l >> 2))) >> 10;
			i1 += j1;
		}
		if (i > 4) {
			j = 1023;
			graphics.setColor(lerpColor(ai[0], ai[4],
					sinAbs(waveTable[ticks >> 2 & 0x1ff]) >> 2));
		} else {
			graphics.setColor(ai[i]);
		}
		int k1 = (j * 38) / 1024;
		graphics.fillRect(-42 + i1 + 2, k + 3, k1, 18);
		graphics.setColor(12369084);
		graphics.fillRect(-42 + i1 + 2 + k1, k + 3, 38 - k1, 18);
		drawSprite(184, i1, k, 24, 0);
		drawSprite(185 + i, j1 + 235, k + (l >> 3), 24, 0);
		if (energyFlash < 0) {
			energyFlash += tickStep;
			if (energyFlash > 0) {
				energyFlash = 0;
				return;
			}
		} else {
			energyFlash -= tickStep;
			if (energyFlash < 0) {
				energyFlash = 0;
				return;
			}
		}
	}
}
