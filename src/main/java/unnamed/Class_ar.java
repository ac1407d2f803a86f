package unnamed;

final class Class_ar {
	static int var_185;

	// the rear ball of a chain speeds up or slows down towards the speed of the route's current mode
	static void sub_267(Class_bv bv, Class_ba ctx) {
		if (var_185 != 0 && !bv.var_1ae) {
			Class_x route = ctx.var_80;
			int target = Class_i.getPower(route);
			int step = Class_bl.sub_671(Math.abs(Class_i.getDefense(route)), ctx.var_70);
			bv.var_20e = bv.var_20e < target ? Math.min(target, bv.var_20e + step) : Math.max(target, bv.var_20e - step);
		}
	}

	static void sub_36b(int state) {
		var_185 = state;
	}
}
