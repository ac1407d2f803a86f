/*
 * Plain holder of three int fields with no behaviour.
 */
package unnamed;

final class Class_ab {
	int var_62;
	int var_6a;
	int var_72;
}
