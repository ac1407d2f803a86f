/*
 * Operations on circular doubly linked rings of two node types: Class_b with links var_62 and
 * var_6a, and Class_ad with var_68 and var_70. A head linked to itself on both sides is an empty
 * ring, and unlinking clears both links of the removed node. The null checks let inserts and
 * unlinks run on nodes whose neighbour links are null.
 */
package unnamed;

public final class Class_be {

	public static void clear(Class_b node) {
		node.var_62 = null;
		node.var_6a = null;
	}

	public static void sub_16c(Class_b head) {
		head.var_62 = head;
		head.var_6a = head;
	}

	public static boolean sub_191(Class_b node) {
		if (node.var_62 == node && node.var_6a == node) {
			return true;
		}
		return false;
	}

	/**
	 * Inserts node between anchor and anchor.var_62. For example, on an empty head H, H and node
	 * end up linked to each other both ways, forming a two-node ring.
	 */
	public static void sub_1d0(Class_b anchor, Class_b node) {
		node.var_6a = anchor;
		node.var_62 = anchor.var_62;
		if (node.var_6a != null) {
			node.var_6a.var_62 = node;
		}
		if (node.var_62 != null) {
			node.var_62.var_6a = node;
		}
	}

	/**
	 * Mirror of sub_1d0: inserts node between anchor and anchor.var_6a.
	 */
	public static void sub_236(Class_b anchor, Class_b node) {
		node.var_62 = anchor;
		node.var_6a = anchor.var_6a;
		if (node.var_62 != null) {
			node.var_62.var_6a = node;
		}
		if (node.var_6a != null) {
			node.var_6a.var_62 = node;
		}
	}

	public static void sub_29c(Class_b node) {
		if (node.var_62 != null) {
			node.var_62.var_6a = node.var_6a;
		}
		if (node.var_6a != null) {
			node.var_6a.var_62 = node.var_62;
		}
		Class_be.clear(node);
	}

	/**
	 * Returns the payload of the var_62 neighbour; on an empty head that is the head's own
	 * payload.
	 */
	public static Class_bv sub_2f9(Class_b node) {
		if (node.var_62 != null) {
			return node.var_62.var_72;
		}
		return null;
	}

	public static void clear(Class_ad node) {
		node.var_68 = null;
		node.var_70 = null;
	}

	public static void sub_35a(Class_ad head) {
		head.var_68 = head;
		head.var_70 = head;
	}

	public static void sub_37f(Class_ad anchor, Class_ad node) {
		node.var_70 = anchor;
		node.var_68 = anchor.var_68;
		if (node.var_70 != null) {
			node.var_70.var_68 = node;
		}
		if (node.var_68 != null) {
			node.var_68.var_70 = node;
		}
	}

	public static void sub_3e5(Class_ad node) {
		if (node.var_68 != null) {
			node.var_68.var_70 = node.var_70;
		}
		if (node.var_70 != null) {
			node.var_70.var_68 = node.var_68;
		}
		Class_be.clear(node);
	}
}
