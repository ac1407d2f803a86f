package unnamed;

public final class Class_q
{
	int x;
	int y;
	int z;
}
