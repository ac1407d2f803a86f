package unnamed;

/**
 * Holder for an array of 16 ints.
 */
public final class Class_bf {

	int[] var_65 = new int[16];

} // end class Class_bf
