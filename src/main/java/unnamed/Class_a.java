/*
 * Two shared static values: an int and a Class_bz array.
 */
package unnamed;

public final class Class_a {

	public static int var_5d;
	public static Class_bz[] var_65;

}
