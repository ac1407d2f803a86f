/*
 * Holds one shared Class_x reference, cleared by Class_s.sub_733.
 */
package unnamed;

public final class Class_n
{
	public static Class_x var_5b;
}
