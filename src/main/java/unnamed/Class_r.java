/*
 * Treats the fixed array var_b3 as a pool flagged by var_12c.var_ae: countBusy counts taken
 * entries, sub_151 claims the first free one or returns -1, and releaseAll calls sub_18a on each
 * taken entry.
 */
package unnamed;

public final class Class_r
{
	static Class_v[] var_b3;

	public static int countBusy()
	{
		int count = 0;
		for (int i = 0; i < var_b3.length; i++) {
			if (var_b3[i].var_12c.var_ae)
				count++;
		}
		return count;
	}

	public static int sub_151()
	{
		int index = -1;
		for (int i = 0; i < var_b3.length; i++) {
			if (!var_b3[i].var_12c.var_ae) {
				var_b3[i].var_12c.var_ae = true;
				index = i;
				break;
			}
		}
		return index;
	}

	public static void releaseAll()
	{
		for (int i = 0; i < var_b3.length; i++) {
			if (var_b3[i].var_12c.var_ae)
				var_b3[i].sub_18a();
		}
	}
}
