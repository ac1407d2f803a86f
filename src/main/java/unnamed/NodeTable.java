package unnamed;

final class NodeTable {

	int count;
	Class_ad sentinel = new Class_ad();
	int pos;
	int mark;
	int limit;
	public Class_al state;

	public NodeTable() {
		ListLinks.init(sentinel);
		pos = 0;
		mark = 0;
		state = new Class_al();
	}

	public final void clear() {
		Class_ad node = sentinel.var_68;
		NodeTable table = this;
		while (node != null && node != table.sentinel) {
			Class_ad next = node.var_68;
			node.var_78.sub_13b();
			node = next;
		}
		ListLinks.init(table.sentinel);
		table.state.var_ae = false;
	}
}
