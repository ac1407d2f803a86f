/*
 * Plain holder of three package-visible int fields, with no behaviour.
 */
package unnamed;

public final class Class_q
{
	int var_61;
	int var_69;
	int var_71;
}
