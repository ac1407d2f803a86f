package unnamed;

final class Class_v {

	int pos;
	int length;
	int cursor;
	Class_p current;
	public char[] charsA;
	public char[] charsB;
	public short value1;
	public short value2;
	public Class_al flags;
	
	public Class_v()
	{
		flags = new Class_al();
		charsA = new char[16];
		charsB = new char[16];
		reset();
	}
	
	final void reset()
	{
		length = 0;
		cursor = 0;
		current = null;
		value1 = 0;
		value2 = 0;
		flags.var_ae = false;
	}
}
