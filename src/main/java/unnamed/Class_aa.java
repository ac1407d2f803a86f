/*
 * Sets up per-round values from a Class_k. sub_186 clears the counters and then acts on
 * var_10f.var_6a: 170 leaves var_137 at zero, 171 sums var_8a into var_137, and 172 calls sub_266.
 * sub_266 fills and shuffles var_117, then does the same sum.
 */
package unnamed;

final class Class_aa {
	Class_k var_10f;
	byte[] var_117 = new byte[8];
	byte var_11f;
	int var_127;
	int var_12f;
	int var_137;
	int var_13f;
	
	public final void sub_186(Class_k var_10f, int var_13f) {
		this.var_10f = var_10f;
		this.var_11f = 0;
		this.var_127 = 0;
		this.var_12f = 0;
		this.var_137 = 0;
		this.var_13f = var_13f;
		
		// Any var_6a other than 171 or 172 keeps var_137 at zero.
		switch (this.var_10f.var_6a) {
		case 170:
			break;
		case 171:
			for (int i = 0; i < this.var_10f.var_8a.length; i++) {
				var_137 += this.var_10f.var_8a[i];
			}
			break;
		case 172:
			sub_266(var_13f);
			break;
		}
	}
	
	final void sub_266(int size) {
		var_127 = 0;
		var_12f = 0;
		var_137 = 0;
		
		// first `size` slots hold 1..size, the rest are empty
		for (int i = 0; i < var_117.length; i++) {
			var_117[i] = i < size ? (byte) (i + 1) : -1;
		}
		
		// Ten swaps of index pairs drawn from Class_ax.sub_1d7(0, size) shuffle the values written
		// above. var_117 holds 8 entries, so a size of 8 or more leaves no -1 slots.
		for (int i = 0; i < 10; i++) {
			int first = Class_ax.sub_1d7(0, size);
			int second = Class_ax.sub_1d7(0, size);
			byte swap = var_117[first];
			var_117[first] = var_117[second];
			var_117[second] = swap;
		}
		
		for (int i = 0; i < var_10f.var_8a.length; i++) {
			var_137 += var_10f.var_8a[i];
		}
	}
}
