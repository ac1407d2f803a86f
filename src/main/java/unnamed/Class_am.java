package unnamed;

final class Class_am {
	private static long sub_1f0(Class_ap o, Class_ap a, Class_ap b) {
		return (long) (a.var_b7 - o.var_b7) * (b.var_bf - o.var_bf) - (long) (a.var_bf - o.var_bf) * (b.var_b7 - o.var_b7);
	}

	private static boolean sub_24a(Class_ap a, Class_ap b, Class_ap c, Class_ap d) {
		long d1 = sub_1f0(c, d, a), d2 = sub_1f0(c, d, b), d3 = sub_1f0(a, b, c), d4 = sub_1f0(a, b, d);
		return (d1 > 0) != (d2 > 0) && (d3 > 0) != (d4 > 0);
	}

	// does the move p0->p1 cross the line a-b; the crossing point goes to out
	static boolean sub_325(Class_ap out, Class_ap a, Class_ap b, Class_ap p0, Class_ap p1) {
		if (!sub_24a(p0, p1, a, b)) {
			return false;
		}
		long d1 = Math.abs(sub_1f0(a, b, p0)), d2 = Math.abs(sub_1f0(a, b, p1));
		int t = d1 + d2 == 0 ? 0 : (int) ((d1 << 10) / (d1 + d2));
		out.sub_154(p0.var_b7 + Class_bl.sub_671(p1.var_b7 - p0.var_b7, t), p0.var_bf + Class_bl.sub_671(p1.var_bf - p0.var_bf, t));
		return true;
	}

	// does the move p0->p1 cross one of the n wall segments; gives the crossing point and the wall's normal
	static boolean sub_523(Class_ap out, Class_ap normal, Class_ap[] wall, int n, Class_ap p0, Class_ap p1) {
		for (int i = 0; i < n; i++) {
			if (sub_325(out, wall[i], wall[i + 1], p0, p1)) {
				normal.sub_154(wall[i].var_bf - wall[i + 1].var_bf, wall[i + 1].var_b7 - wall[i].var_b7);
				return true;
			}
		}
		return false;
	}

	static boolean sub_759(int x1, int y1, int r1, int x2, int y2, int r2) {
		long dx = x1 - x2, dy = y1 - y2, r = r1 + r2;
		return dx * dx + dy * dy < r * r;
	}
}
