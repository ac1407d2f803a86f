/*
 * Plain holder of three integer fields, with no behaviour of its own.
 */
package unnamed;

final class Class_ao {
	int var_62;
	int var_6a;
	int var_72;
}
