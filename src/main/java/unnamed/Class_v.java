/*
 * Allocates two 16-char buffers and a Class_al; sub_18a resets var_f4, var_fc, var_104, both
 * shorts and var_12c.var_ae, leaving var_ec and the buffers.
 */
package unnamed;

final class Class_v {

	int var_ec;
	int var_f4;
	int var_fc;
	Class_p var_104;
	public char[] var_10c;
	public char[] var_114;
	public short var_11c;
	public short var_124;
	public Class_al var_12c;
	
	public Class_v()
	{
		var_12c = new Class_al();
		var_10c = new char[16];
		var_114 = new char[16];
		sub_18a();
	}
	
	final void sub_18a()
	{
		var_f4 = 0;
		var_fc = 0;
		var_104 = null;
		var_11c = 0;
		var_124 = 0;
		var_12c.var_ae = false;
	}
}
