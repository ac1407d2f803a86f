/*
 * Wraps an MIDP Image and packs its width in bits 0 to 11, height in bits 12 to 23 and frame flags
 * from bit 24 upward into one int. Images are decoded from bytes or copied as a strip of another
 * Class_p, then drawn whole, transformed or as a horizontal region.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Class_p
{
	private Image image;
	private int packed;

	public final int sub_395()
	{
		return this.packed & 0xFFF;
	}

	public final int sub_3b8()
	{
		return (this.packed & 0xFFF000) >>> 12;
	}

	private void setSize(int width, int height)
	{
		// Overwrites any frame bits, so it must run before setFrameBit; a size above 4095 would
		// spill into the next field.
		this.packed = (width | height << 12);
	}

	private void setFrameBit(int bit)
	{
		this.packed |= 1 << bit + 24;
	}

	protected Class_p()
	{
	}

	protected Class_p(byte[] data)
	{
		loadImage(data, 0);
	}

	protected Class_p(byte[] data, int frames)
	{
		// Only the highest set bit decodes data; e.g. frames 5 loads at bit 2, then marks bits 26
		// and 24.
		for (int i = 3; i >= 0; i--) {
			if ((frames & 1 << i) != 0) {
				loadImage(data, i);
			}
		}
	}

	protected Class_p(Class_p source, int srcX, int width, int height)
	{
		setSize(width, height);
		setFrameBit(0);
		int[] argb = new int[width * height];
		// Scan length is the new image's width, as setSize already ran; pixels come from row 0
		// starting at srcX.
		source.image.getRGB(argb, 0, sub_395(), srcX, 0, width, height);
		this.image = Image.createRGBImage(argb, width, height, true);
	}

	private void loadImage(byte[] data, int frame)
	{
		if (this.image == null)
		{
			this.image = Image.createImage(data, 0, data.length);
			setSize(this.image.getWidth(), this.image.getHeight());
		}
		setFrameBit(frame);
	}

	public final void sub_584(Graphics g, int dx, int dy)
	{
		drawTransformed(g, dx, dy, 20, 0);
	}

	public final void sub_5a9(Graphics g, int dx, int dy, int anchor)
	{
		drawTransformed(g, dx, dy, anchor, 0);
	}

	public final void drawTransformed(Graphics g, int dx, int dy, int anchor, int transform)
	{
		if (transform != 0) {
			g.drawRegion(this.image, 0, 0, sub_395(), sub_3b8(), transform, dx, dy, anchor);
		} else {
			g.drawImage(this.image, dx, dy, anchor);
		}
	}

	public final void sub_62b(Graphics g, int srcX, int srcWidth, int srcHeight, int dx, int dy)
	{
		g.drawRegion(this.image, srcX, 0, srcWidth, srcHeight, 0, dx, dy, 20);
	}
}
