/*
 * Times a single bonus pickup: after a random countdown of 10000 to 19999 it appears at a random
 * spot, stays for 5000, and is drawn only while that display time is positive.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Class_aq {
	private static Class_ap var_62 = new Class_ap();
	private static int var_6a;
	private static int var_72;

	// position of the bonus
	static void sub_645(Class_ap v) {
		v.sub_179(var_62);
	}

	static void sub_66e() {
		var_72 = 0;
	}

	static void sub_72e() {
		var_6a = Class_ax.sub_1d7(10000, 20000);
	}

	/**
	 * The countdown only runs while no bonus shows; x is drawn from [20, width-20) and y from [40,
	 * height-40) before Class_bl.sub_695 converts them.
	 */
	static void sub_7c7(Class_ba ctx) {
		if (var_72 <= 0 && (var_6a -= ctx.var_68) <= 0) {
			var_62.sub_154(Class_bl.sub_695(Class_ax.sub_1d7(20, Class_az.var_f5d - 20)), Class_bl.sub_695(Class_ax.sub_1d7(40, Class_az.var_f55 - 40)));
			var_72 = 5000;
			sub_72e();
		}
	}

	static void sub_a1c(Class_ba ctx) {
		if (var_72 > 0) {
			var_72 -= ctx.var_68;
		}
	}

	static void sub_a42(Graphics g) {
		if (var_72 > 0) {
			Class_l.var_7d1[0].sub_5a9(g, Class_bl.sub_6b4(var_62.var_b7), Class_bl.sub_6b4(var_62.var_bf), 3);
		}
	}
}
