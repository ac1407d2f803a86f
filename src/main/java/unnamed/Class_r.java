package unnamed;

public final class Class_r
{
	static Class_v[] slots;

	public static int countBusy()
	{
		int count = 0;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].var_12c.var_ae)
				count++;
		}
		return count;
	}

	public static int acquire()
	{
		int index = -1;
		for (int i = 0; i < slots.length; i++) {
			if (!slots[i].var_12c.var_ae) {
				slots[i].var_12c.var_ae = true;
				index = i;
				break;
			}
		}
		return index;
	}

	public static void releaseAll()
	{
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].var_12c.var_ae)
				slots[i].sub_18a();
		}
	}
}
