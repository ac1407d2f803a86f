/*
 * Runs the per-frame game step and screen loading: sub_55e caps elapsed time, fills the shared
 * timing object, drives Class_m.update and forwards its pendingEvent to Class_bi. sub_78b requests
 * a screen and sets var_49f, while sub_733 draws the animated splash; sub_7db loads the screen and
 * clears var_49f, after which case 100 of sub_55e returns param.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_s
{
	private static Class_ba timing = new Class_ba();
	public static int var_45f;
	public static int var_467;
	public static boolean busy;
	public static String var_477;
	public static String var_47f;
	public static Class_p var_487;
	public static int frameTimer;
	private static int frameIndex;
	public static boolean var_49f = false;
	private static int screen = 10;
	public static int param;

	public static void sub_4ee(int command)
	{
		busy = false;
		switch (command)
		{
		case 100:
			Class_ay.var_e35 = false;
			Class_bj.sub_b4a(0);
			sub_78b(13, 101);
			return;
		case 101:
			Class_ay.var_e35 = false;
			Class_bj.sub_b4a(2);
		}
	}

	public static int sub_55e(int elapsed)
	{
		// Elapsed time is capped at 200, so a 500 step counts as 200.
		int minTime = Math.min(200, elapsed);
		boolean suspend = Class_bj.sub_a80(2097152);
		Class_ba t = null;
		int phase = 0;
		// Returns 0 to stay put, param under 100 once loading is done, 32 when suspended or busy,
		// and 57 while var_477 holds a message.
		switch (Class_as.var_10e7)
		{
		case 100:
			if (!var_49f)
				phase = param;
			break;
		case 101:
			if ((suspend) || (busy))
			{
				Class_as.sub_314e();
				phase = 32;
			}
			else if ((!suspend) && (var_477 == null))
			{
				timing.var_68 = minTime;
				timing.var_70 = Class_bl.sub_64d(Class_bl.sub_695(minTime), Class_bl.sub_695(1000));
				timing.var_78 = 0;
				timing.var_80 = null;
				t = timing;
				// Cleared before update so only an event set during this tick is forwarded below.
				Class_m.pendingEvent = -1;
				if ((Class_m.state != 0) && (Class_m.state != 1) && (Class_m.state != 2) && (Class_m.state != 4)) {
					boolean play = Class_m.state == 5 || Class_m.state == 7; // the goal reached, the balls left are still shot at
					// The second argument is -12 when sub_a80(64) is true, 12 when sub_a80(32) is,
					// otherwise 0, and always 0 outside states 5 and 7.
					Class_bh.shoot(play && Class_bj.sub_a80(16), !play ? 0 : Class_bj.sub_a80(64) ? -12 : Class_bj.sub_a80(32) ? 12 : 0);
					Class_bh.sub_31f6(t);
				}
				Class_m.update(t);
				Class_a.var_5d = 0;
				if (Class_m.pendingEvent != -1) {
					Class_bi.sub_443(Class_m.pendingEvent);
				}
				Class_az.var_1025 = true;
			}
			else
			{
				phase = 57;
			}
			break;
		}
		return phase;
	}

	public static void drawSplash(Graphics g)
	{
		// frameIndex steps 0 to 3 and wraps each time frameTimer passes 500, so the end passed to
		// sub_d3b runs from length - 3 to length.
		if (Class_s.frameTimer > 500) {
			Class_s.frameTimer = 0; Class_s.frameIndex = (++Class_s.frameIndex % 4);
		}
		g.setColor(0);
		g.fillRect(0, 0, Class_az.var_f5d, Class_az.var_f55);
		Class_cc.sub_808(Class_l.var_639[6], 15906560);
		Class_cc.sub_d3b(g, Class_bg.var_7e6, 0, Class_bg.var_7e6.length - 3 + Class_s.frameIndex, (Class_az.var_f5d - Class_cc.sub_c6a(Class_bg.var_7e6)) / 2, Class_az.var_f55 / 2, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), 68);
	}

	public static void sub_733(Graphics g)
	{
		if ((Class_as.var_10e7 == 100) && (var_49f))
		{
			drawSplash(g);
		}
		else if (Class_as.var_10e7 == 101)
		{
			Class_n.var_5b = null;
			Class_bh.sub_45f2(g);
		}
	}

	public static void sub_78b(int state, int param)
	{
		Class_s.param = param;
		// Screen 13 reloads even when already current; other screens only when they change.
		if ((state != screen) || (state == 13))
		{
			screen = state;
			var_49f = true;
			Class_az.sub_1951(4);
		}
	}

	public static void sub_7db()
	{
		Class_l.sub_a0c();
		Class_l.sub_d2b();
		Class_l.sub_12b4();
		System.gc();
		switch (screen)
		{
		case 11:
			Class_l.sub_994();
			break;
		case 12:
			Class_l.sub_a3e(var_467);
			break;
		case 13:
			Class_l.sub_d9e();
			Class_bh.sub_18ee();
			break;
		}
		var_49f = false;
	}
}
