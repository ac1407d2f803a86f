/*
 * Keeps the score, goal, elapsed time and bonus countdown in static fields, and draws the top
 * status strip. sub_92e adds points; once the goal is met in Class_m state 5, it starts the bar
 * blinking and switches to state 7. Each frame, sub_c89 advances the timers and steps popups that
 * have started, while sub_be2 counts down their start delay and lifetime. sub_9de and sub_b4c fill
 * free popup slots taken from Class_r.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_ae {
	/**
	 * Copy of score taken by sub_d5e and restored by sub_d9d.
	 */
	private static int savedScore;
	private static int score;
	private static int goal;
	private static int elapsed;
	private static char[] timeText;
	private static int bonus;
	private static boolean useBonus;
	/**
	 * Counts up by dt.var_68 until it reaches 2000. Below 2000 the progress bar blinks; at 2000 or
	 * more it is drawn steadily.
	 */
	private static int flashTimer;
	private static char[] scoreText;
	private static char[] multText;
	private static char[] bonusText;
	
	static {
		// Scratch buffers reused on every call to format numbers for drawing.
		timeText = new char[10];
		scoreText = new char[6];
		multText = new char[3];
		bonusText = new char[12];
	}

	public Class_ae() {
		// Blank constructor
	}

	public static void sub_663() {
		elapsed = 0;
	}

	/**
	 * Full reset for a new game: goal becomes 1000, and flashTimer is set to 2001 so the bar
	 * starts steady rather than blinking.
	 */
	public static void sub_682() {
		score = savedScore = 0;
		goal = 1000;
		elapsed = 0;
		useBonus = false;
		bonus = 0;
		flashTimer = 2001;
	}

	public static void sub_6bd(Graphics g) {
		// Tiles timerFont across the header in steps of timerWidth, starting one tile left of
		// var_6b1.
		for (int i = Class_l.var_6b1 - Class_l.timerWidth; i < Class_az.var_f5d - Class_l.var_6b9 + Class_l.timerWidth; i += Class_l.timerWidth) {
			Class_l.timerFont.sub_5a9(g, i, 0, 20);
		}

		// Vertical offset that centres the text within the height of scoreFont.
		int y = (Class_l.scoreFont.sub_3b8() - Class_cc.sub_aed()) / 2 - 1;
		Class_cc.sub_808(Class_l.var_639[6], 15906560);
		int b = Class_l.var_6b1 + Class_l.var_6c9;
		int or = 4;

		// Shows a number instead of the bar when Class_s.var_467 is 3 or the bonus is on. While
		// the bonus is on, its countdown is shown in place of the elapsed time.
		if (Class_s.var_467 == 3 || useBonus) {
			int tt = useBonus ? bonus : elapsed;
			int len = Class_bm.sub_484(timeText, tt);
			Class_cc.sub_d3b(
				g,
				timeText,
				0,
				len,
				Class_az.var_f5d - Class_l.var_6b9,
				y,
				g.getClipX(),
				g.getClipY(),
				g.getClipWidth(),
				g.getClipHeight(),
				8);
		} else {
			// progress bar towards the goal
			int minX = Class_l.var_6b1;
			int maxX = Class_az.var_f5d - Class_l.var_6b9;
			int barRange = maxX - minX;
			// Example: score 250 with goal 1000 gives 25 percent, so the bar is a quarter of
			// barRange. Division truncates, a score above the goal pushes the bar past the right
			// end, and goal must not be zero.
			int scorePercent = score * 100 / goal;
			int barWidth = barRange * scorePercent / 100;
			maxX = minX + barWidth;
			or = 1;
			b = Class_az.var_f5d / 2;
			// Widens the bar by one var_6c9 step on the left once it has started, and on the right
			// once it is full.
			if (scorePercent > 0) {
				minX -= Class_l.var_6c9;
			}
			if (scorePercent >= 100) {
				maxX += Class_l.var_6c9;
			}
			// While blinking, the bar shows for 250 units and hides for the next 250. For example,
			// a flashTimer of 300 gives 300 / 250 = 1, which is odd, so the bar is hidden.
			if ((flashTimer < 2000 && (flashTimer / 250) % 2 == 0) || flashTimer >= 2000) {
				for (int i = minX; i < maxX; i += Class_l.var_6c9) {
					Class_l.timerFontAlt.sub_5a9(
						g,
						i,
						Class_l.scoreFont.sub_3b8() / 2 - 1,
						6);
				}
			}
		}

		Class_l.scoreFont.sub_5a9(g, 0, 0, 20);
		Class_l.scoreFontAlt.sub_5a9(g, Class_az.var_f5d, 0, 24);
		// Nothing is drawn at zero. Otherwise b and or place the score after the time text, or at
		// half of Class_az.var_f5d while the bar is shown.
		if (score > 0) {
			int len = Class_bm.sub_557(scoreText, score);
			Class_cc.sub_d3b(g, scoreText, 0, len, b, y, g.getClipX(), g.getClipY(), g.getClipWidth(),
					g.getClipHeight(), 16 | or);
		}
	}

	public static int sub_8f1() {
		return score;
	}

	public static void sub_90f() {
		score = 0;
	}

	public static void sub_92e(int points) {
		score += points;
		// Each message is set at most once, because its Class_bs flag stays set after it first
		// fires.
		if (!Class_bs.flag1 && Class_cb.sub_477(0) && score >= 500) {
			Class_bs.flag1 = true;
			Class_s.var_477 = Class_bg.text_9de;
			Class_s.var_47f = Class_bg.text_956;
			Class_s.var_487 = Class_l.var_711;
		}

		if (!Class_bs.flag15 && Class_ay.var_f05 == 8 && score >= 500) {
			Class_bs.flag15 = true;
			Class_s.var_477 = Class_bg.text_a26;
			Class_s.var_47f = Class_bg.var_996;
			Class_s.var_487 = null;
		}

		// Reaching the goal in Class_m state 5 restarts flashTimer at 0, which blinks the full
		// bar, and moves Class_m to state 7.
		if (score >= goal && Class_m.sub_620() == 5) {
			flashTimer = 0;
			Class_m.setState(7);
		}
	}

	/**
	 * Fills a free popup slot. Line one is text, followed by " x<count>" when count is above 1;
	 * line two is "+<pointValue>". If Class_r.sub_151 returns -1 there is no free slot and nothing
	 * happens. popup.var_10c must have room for the text plus that suffix.
	 */
	public static void sub_9de(int baseX, int y, int velocity, int mode, char[] text, int count, int pointValue,
			int delay) {
		int idx;
		if ((idx = Class_r.sub_151()) != -1) {
			Class_v popup = Class_r.var_b3[idx];
			if (text != null) {
				System.arraycopy(text, 0, popup.var_10c, 0, text.length);
				popup.var_11c = (short) text.length;
				if (count > 1) {
					int multLen = Class_bm.sub_557(multText, count);
					popup.var_10c[text.length] = ' ';
					popup.var_10c[text.length + 1] = 'x';
					popup.var_11c += 2;
					System.arraycopy(multText, 0, popup.var_10c, text.length + 2, multLen);
					popup.var_11c += multLen;
				}
			}

			int len = Class_bm.sub_557(bonusText, pointValue);
			popup.var_114[0] = '+';
			System.arraycopy(bonusText, 0, popup.var_114, 1, len);
			popup.var_124 = (short) (len + 1);

			popup.var_ec = 0;
			// keep the wider of both text lines inside the screen (fixed-point x)
			int halfWidth = Math.max(Class_cc.charsWidth(popup.var_10c, 0, popup.var_11c) / 2 << 10,
					Class_cc.charsWidth(popup.var_114, 0, popup.var_124) / 2 << 10) + 1024;
			int x = Math.min(Math.max(baseX, halfWidth), (Class_az.var_f5d << 10) - halfWidth);
			popup.var_fc = mode;
			// A negative var_f4 acts as a start delay: sub_be2 counts it up, and the popup does
			// nothing until it reaches 0.
			popup.var_f4 = -delay;
			Class_br.sub_282(popup.var_12c, x, y);
			Class_br.sub_2e0(popup.var_12c, 276480, velocity);
		}
	}
	
	/**
	 * Same slot handling as sub_9de, but shows a Class_p object and adds no extra margin to its
	 * half width.
	 */
	public static void sub_b4c(int baseX, int y, int velocity, Class_p textObject, int delay) {
		int idx;
		if ((idx = Class_r.sub_151()) != -1) {
			Class_v popup = Class_r.var_b3[idx];
			popup.var_ec = 1;
			popup.var_104 = textObject;
			int halfWidth = popup.var_104.sub_395() / 2 << 10;
			int x = Math.min(Math.max(baseX, halfWidth), (Class_az.var_f5d << 10) - halfWidth);
			popup.var_f4 = -delay;
			Class_br.sub_282(popup.var_12c, x, y);
			Class_br.sub_2e0(popup.var_12c, 276480, velocity);
		}
	}

	/**
	 * Advances the clock of each live popup by dt.var_68. Once the delay has passed, the popup
	 * moves through Class_br.sub_32a until its clock passes 1500, after which sub_18a frees it.
	 */
	public static void sub_be2(Class_ba dt) {
		for (int i = 0; i < Class_r.var_b3.length; i++) {
			if (Class_r.var_b3[i].var_12c.var_ae) {
				Class_v popup = Class_r.var_b3[i];
				popup.var_f4 += dt.var_68;
				if (popup.var_f4 >= 0) {
					if (popup.var_f4 > 1500) {
						popup.sub_18a();
					} else {
						Class_br.sub_32a(popup.var_12c, dt.var_70);
					}
				}
			}
		}
	}

	/**
	 * Per-frame timers. flashTimer stops advancing at 2000, elapsed pauses in Class_m states 12
	 * and 8, and bonus counts down by dt.var_70 without going below 0.
	 */
	public static void sub_c89(Class_ba dt) {
		if (flashTimer < 2000) {
			flashTimer += dt.var_68;
		}
		
		if (12 != Class_m.sub_620() && 8 != Class_m.sub_620()) {
			elapsed += dt.var_70;
		}
		
		bonus = Math.max(bonus - dt.var_70, 0);
		
		for (int i = 0; i < Class_r.var_b3.length; i++) {
			if (Class_r.var_b3[i].var_12c.var_ae) {
				Class_v popup = Class_r.var_b3[i];
				if (popup.var_f4 >= 0) {
					// Popups still in their delay are skipped. A started popup is freed when
					// Class_br.sub_462 reports true and is stepped otherwise.
					if (Class_br.sub_462(popup.var_12c)) {
						popup.sub_18a();
					} else {
						Class_br.sub_40c(popup.var_12c);
					}
				}
			}
		}
	}
	
	public static void sub_d5e() {
		savedScore = score;
	}
	
	public static int sub_d7f() {
		return savedScore;
	}
	
	/**
	 * Reverts score to the value saved by sub_d5e, which is 0 after sub_682.
	 */
	public static void sub_d9d() {
		score = savedScore;
	}
	
	public static void sub_dbe(int newGoal) {
		goal = newGoal;
	}
	
	public static int sub_ddd() {
		return bonus;
	}
	
	public static void sub_dfb(int newBonus) {
		bonus = newBonus;
	}
	
	public static void sub_e1a(boolean newUseBonus) {
		useBonus = newUseBonus;
	}
}
