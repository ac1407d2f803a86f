/*
 * Mutable integer 2D vector, set from two values, copied from another vector, or set to Class_j's
 * fixed-point cosine and sine of an angle.
 */
package unnamed;

final class Class_ap {
	int var_b7;
	int var_bf;

	final void sub_129(int angle) {
		this.var_b7 = Class_j.cosFixed(angle);
		this.var_bf = Class_j.sinFixed(angle);
	}

	final void sub_154(int x, int y) {
		this.var_b7 = x;
		this.var_bf = y;
	}

	final void sub_179(Class_ap v) {
		this.var_b7 = v.var_b7;
		this.var_bf = v.var_bf;
	}
}
