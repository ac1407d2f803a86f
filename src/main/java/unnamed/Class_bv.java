/*
 * Mutable field holder for one ball; Class_ca and Class_bx read and write its fields directly,
 * with no methods.
 */
package unnamed;

final class Class_bv {
	int var_156;
	int var_15e;
	int var_166;
	int var_16e;
	int var_176;
	int var_17e;
	boolean var_1ae;
	Class_u var_1b6;
	int var_1be;
	int var_1c6;
	int var_1ce;
	int var_1d6;
	Class_b var_1de;
	int var_1e6;
	int var_1ee;
	int var_1f6;
	int var_1fe;
	int var_206;
	int var_20e;
	int var_216;
	int var_21e;
	boolean var_226;
}
