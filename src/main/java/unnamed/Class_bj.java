/*
 * Turns key events and soft-button commands into bit flags and draws the two softkey labels.
 * sub_67f must run first, since it sets the command priorities and creates the commands and
 * renderers that the rest of the class reads. sub_711 ORs press flags into var_588 and held bits
 * into latched. sub_b4a picks labels and slots from a flag word, and sub_c78 draws them,
 * exchanging sides while swapped is set.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Softkey handling
 * Tracks var_580/latched state of the left, right, and select softkeys,
 * plus virtual keys mapped from soft-button commands.
 *
 */
public final class Class_bj {

	public static int var_580;
	public static int var_588;
	/**
	 * Bits of keys pressed since the last release; a release or sub_ad9 zeroes them all at once.
	 */
	public static int latched;
	public static int leftKey;
	public static int rightKey;
	public static int selectKey;
	private static boolean swapped;
	private static Command leftCommand;
	private static Command rightCommand;
	private static char[] leftLabel;
	private static char[] rightLabel;
	public static char[] labelLeftDefault;
	public static char[] labelLeftOther;
	public static char[] labelRightOther;
	public static char[] labelRightDefault;
	public static char[] labelOk;
	public static char[] labelLeftMode;
	public static char[] labelRightMode;
	public static Class_p textRenderer;
	private static int leftSlot;
	private static int rightSlot;
	private static int leftPriority;
	private static int rightPriority;
	/**
	 * Labels are tested against this array by reference, so only this exact instance marks a
	 * hidden side.
	 */
	private static final char[] EMPTY = "".toCharArray();
	/**
	 * sub_c78 draws nothing until sub_b4a has made this positive.
	 */
	public static int labelHeight = 0;

	/**
	 * swap gives the left side priority 2 and the right side 1, which applyCommand later compares
	 * against.
	 */
	public static void sub_67f(boolean swap) {
		Class_bj.swapped = swap;
		if (swap) {
			leftPriority = 2;
			rightPriority = 1;
		} else {
			leftPriority = 1;
			rightPriority = 2;
		}
		textRenderer = new Class_p(Class_y.sub_a59(33554997));
		Class_l.var_661 = new Class_p(Class_ag.sub_138(33555110));
		Class_bj.labelOk = "OK".toCharArray();
		Class_bj.leftCommand = new Command("+", Command.SCREEN, leftPriority);
		Class_bj.rightCommand = new Command("-", Command.SCREEN, rightPriority);
	}

	/**
	 * On a press, a softkey matched by its code or negated code runs its side's command, select
	 * adds 10485760, and other keys add their keyMask bits; a release only clears latched and
	 * leaves var_588 as it is.
	 */
	public static void sub_711(int key, boolean pressedNow) {
		int mask = keyMask(key);
		if (pressedNow) {
			int side = key;
			int dir2 = 1;
			int dir3 = -1;
			// When swapped, the left key ends with dir2 = -1 and so drives the right command, and
			// the right key drives the left one.
			if (swapped) {
				dir2 = -1;
				dir3 = 1;
			}
			boolean handled;
			if (side == leftKey || side == -leftKey) {
				handled = true;
			} else if (side == rightKey || side == -rightKey) {
				dir2 = dir3;
				handled = true;
			} else {
				handled = false;
			}
			if (handled) {
				Command cmd = leftCommand;
				char[] labelCheck = leftLabel;
				if (dir2 == -1) {
					cmd = rightCommand;
					labelCheck = rightLabel;
				}
				// A side showing EMPTY has no action, so its key press is dropped.
				if (labelCheck != EMPTY) {
					applyCommand(cmd);
				}
			} else {
				if (key == selectKey) {
					addFlags(10485760);
					return;
				}
				int flag = mask;
				// Masks 4194304 and 2097152 reach var_588 only; every other mask is also latched,
				// and an unmapped key's mask 0 changes nothing.
				if (mask == 4194304 || flag == 2097152) {
					flag = mask;
				} else {
					latched |= mask;
				}
				addFlags(flag);
			}
			return;
		} else {
			latched = 0;
		}
	}

	/**
	 * Key codes are checked first, and only an unmatched code is turned into a game action; a
	 * throwing getGameAction leaves action 0, which maps to 0. Some digit masks carry a direction
	 * bit: KEY_NUM2 gives 262400 = 262144 | 256, the UP value.
	 */
	private static int keyMask(int key) {
		int result;
		switch (key) {
		case Canvas.KEY_NUM0: result = 1048576; break;
		case Canvas.KEY_NUM1: result = 524288; break;
		case Canvas.KEY_NUM2: result = 262400; break;
		case Canvas.KEY_NUM3: result = 131072; break;
		case Canvas.KEY_NUM4: result = 65600; break;
		case Canvas.KEY_NUM5: result = 32784; break;
		case Canvas.KEY_NUM6: result = 16416; break;
		case Canvas.KEY_NUM7: result = 8192; break;
		case Canvas.KEY_NUM8: result = 4224; break;
		case Canvas.KEY_NUM9: result = 2048; break;
		case Canvas.KEY_STAR: result = 512; break;
		case Canvas.KEY_POUND: result = 1024; break;
		default: result = 0;
		}
		if (result == 0) {
			int action = 0;
			try {
				action = ((Canvas) Class_az.canvas).getGameAction(key);
			} catch (Exception e) {}
			switch (action) {
			case Canvas.UP: result = 256; break;
			case Canvas.DOWN: result = 128; break;
			case Canvas.LEFT: result = 64; break;
			case Canvas.RIGHT: result = 32; break;
			case Canvas.FIRE: result = 16777232; break;
			case Canvas.GAME_A: result = 8; break;
			case Canvas.GAME_B: result = 4; break;
			case Canvas.GAME_C: result = 2; break;
			case Canvas.GAME_D: result = 1; break;
			default: result = 0;
			}
		}
		return result;
	}

	public static boolean isLatched(int mask) {
		// Needs every bit of mask, so 262400 needs both 262144 and 256, and mask 0 is always true.
		if ((latched & mask) == mask) {
			return true;
		}
		return false;
	}

	public static boolean sub_a80(int mask) {
		if ((var_580 & mask) == mask) {
			return true;
		}
		return false;
	}

	private static void addFlags(int flags) {
		var_588 |= flags;
	}

	public static void sub_ad9() {
		latched = 0;
	}

	public static void applyCommand(Command command) {
		if (command == null) {
			return;
		}
		int priority = command.getPriority();
		// The flag follows the priority, not the object: the left command adds 20971520 and the
		// right one 10485760 whatever swapped is, and any other priority adds nothing.
		if (priority == leftPriority) {
			addFlags(20971520);
		} else if (priority == rightPriority) {
			addFlags(10485760);
		}
	}

	public static void sub_b4a(int flags) {
		// flags & 77 must equal one single value, so two left bits at once, or none, give EMPTY
		// and slot -1; cases 8 and 64 change the label but keep the previous slot.
		switch (flags & 77) {
			case 1:
				leftLabel = labelOk;
				leftSlot = 0;
				break;
			case 8: leftLabel = labelRightMode; break;
			case 4:
				leftLabel = labelLeftDefault;
				leftSlot = 0;
				break;
			case 64: leftLabel = labelLeftMode; break;
			default:
				leftLabel = EMPTY;
				leftSlot = -1;
		}
		switch (flags & 50) {
			case 2:
				rightLabel = labelLeftOther;
				rightSlot = 1;
				break;
			case 32: rightLabel = labelRightOther; break;
			case 16: rightLabel = labelRightDefault; break;
			default:
				rightLabel = EMPTY;
				rightSlot = -1;
		}
		labelHeight = textRenderer.sub_3b8();
	}

	public static void sub_c78(Graphics graphics) {
		if (labelHeight > 0) {
			Class_o.sub_17f(graphics);
			// In these states labels are white text on black boxes of text width + 2, anchored
			// TOP|LEFT (20) at x 0 and TOP|RIGHT (24) at x var_f5d, with their top at var_f55 -
			// labelHeight.
			if (Class_as.var_10e7 == 34 || Class_as.var_10e7 == 36 || Class_as.var_10e7 == 35 || Class_as.var_10e7 == 63) {
				char[] leftText;
				if (swapped) {
					leftText = rightLabel;
				} else {
					leftText = leftLabel;
				}
				int width = Class_cc.sub_c6a(leftText);
				int size = width + 2;
				if (leftText != EMPTY) {
					graphics.setColor(0);
					graphics.fillRect(0, Class_az.var_f55 - labelHeight, size, labelHeight);
					graphics.setColor(16777215);
					int flag = 20;
					Class_cc.sub_d04(graphics, leftText, 0, Class_az.var_f55 - labelHeight, flag);
				}
				char[] rightText;
				if (swapped) {
					rightText = leftLabel;
				} else {
					rightText = rightLabel;
				}
				width = Class_cc.sub_c6a(rightText);
				size = width + 2;
				if (rightText != EMPTY) {
					graphics.setColor(0);
					graphics.fillRect(Class_az.var_f5d - size, Class_az.var_f55 - labelHeight, Class_az.var_f5d, labelHeight);
					graphics.setColor(16777215);
					int style = 24;
					int centerX = Class_az.var_f5d;
					Class_cc.sub_d04(graphics, rightText, centerX, Class_az.var_f55 - labelHeight, style);
				}
			} else {
				if ((Class_ay.mode == 2 || Class_as.var_10e7 == 57) && Class_as.var_10e7 != 101 && Class_as.var_10e7 != 100 && Class_as.var_10e7 != 60 && Class_as.var_10e7 != 61 && Class_as.var_10e7 != 62) {
					Class_l.var_661.sub_5a9(graphics, Class_az.var_f5d >> 1, Class_az.var_f55, 33);
				}
				int flag = textRenderer.sub_395();
				// Slot times half of sub_395() is the offset passed on: sub_395() 40 gives 0 for
				// slot 0 and 20 for slot 1.
				int i2 = flag / 2;
				int side = 0;
				if (swapped) {
					side = rightSlot;
				} else {
					side = leftSlot;
				}
				if (side != -1) {
					textRenderer.sub_62b(graphics, i2 * side, i2, labelHeight, textRenderer.sub_395(), Class_az.var_f55 - labelHeight - 1);
				}
				side = 0;
				if (swapped) {
					side = leftSlot;
				} else {
					side = rightSlot;
				}
				if (side != -1) {
					// The right cell starts 1.5 × sub_395() left of var_f5d, e.g. 60 in for
					// sub_395() 40.
					textRenderer.sub_62b(graphics, i2 * side, i2, labelHeight, Class_az.var_f5d - (textRenderer.sub_395() * 3 >> 1), Class_az.var_f55 - labelHeight - 1);
				}
			}
		}
	}

} // end class Class_bj
