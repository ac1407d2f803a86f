/*
 * Plain data holder of seven int fields and one boolean.
 */
package unnamed;

final class Class_al {
	public int var_76;
	public int var_7e;
	public int var_86;
	public int var_8e;
	public int var_96;
	public int var_9e;
	public int var_a6;
	public boolean var_ae;
}
