/*
 * Keeps a circular list headed by sentinel var_11b; sub_1a1 reads each next link before calling
 * sub_13b on the node's var_78, then resets the sentinel and clears var_13b.var_ae.
 */
package unnamed;

final class Class_bk {

	int var_113;
	Class_ad var_11b = new Class_ad();
	int var_123;
	int var_12b;
	int var_133;
	public Class_al var_13b;

	public Class_bk() {
		Class_be.sub_35a(var_11b);
		var_123 = 0;
		var_12b = 0;
		var_13b = new Class_al();
	}

	public final void sub_1a1() {
		Class_ad node = var_11b.var_68;
		Class_bk table = this;
		while (node != null && node != table.var_11b) {
			Class_ad next = node.var_68;
			node.var_78.sub_13b();
			node = next;
		}
		Class_be.sub_35a(table.var_11b);
		table.var_13b.var_ae = false;
	}
}
