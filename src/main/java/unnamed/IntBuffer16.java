package unnamed;

/**
 * Holder for an array of 16 ints.
 */
public final class IntBuffer16 {

	int[] buffer = new int[16];

} // end class IntBuffer16
