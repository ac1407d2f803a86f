/*
 * Paints the var_f5d by var_f55 screen area black, and resets the clip to that area.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_o
{
	public static void sub_153(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, Class_az.var_f5d, Class_az.var_f55);
	}

	public static void sub_17f(Graphics g)
	{
		g.setClip(0, 0, Class_az.var_f5d, Class_az.var_f55);
	}
}
