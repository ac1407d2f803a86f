/*
 * Loads resource bytes by id, building composite resources from a base plus an overlay.
 */
package unnamed;

public final class Class_ag {

	/**
	 * A null overlay returns the base unchanged.
	 */
	public static byte[] sub_fe(byte[] a, byte[] b) {
		if (b == null)
			return a;
		return Class_an.sub_fc(a, b);
	}

	public static byte[] sub_138(int resId) {
		// Ids with 0x06000000 in these bits and zero in bits 16-23 are composites. For example,
		// 0x06000005 loads indexTable[5] recursively as the base and uses indexTable[7] as the
		// overlay.
		if ((resId & 0x1F000000) == 0x06000000) {
			int index = resId & 0x7FFF;

			if ((resId & 0xFF0000) == 0) {
				// composite resource: a base entry plus an overlay entry
				int mainId = Class_y.indexTable[index];
				int overlayId = Class_y.indexTable[index + 2];
				byte[] main = sub_138(mainId);
				byte[] overlay = Class_y.sub_a59(overlayId);
				return sub_fe(main, overlay);
			}
		}
		return Class_y.sub_a59(resId);
	}
}
