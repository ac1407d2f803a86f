/*
 * Loads a packed sprite set from a byte array and draws its pieces. The pieces are rectangular
 * modules of palette-indexed pixels, frames that place modules at offsets, and animations that
 * step through frames with their own offsets and flip bits. sub_9ea must run first because it
 * fills every table. The frame and animation methods then resolve down to sub_1e8a, which turns
 * pixels into Images per palette on first use and caches them in var_966. Text drawing maps each
 * character through var_95e to a module and advances by that module's width, using the shared line
 * height var_98e.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ac_c
{
  /**
   * Line height used by sub_2fc1. It is static, so the last sub_9ea call that reads a non-empty
   * character map sets it for every instance.
   */
  static int var_98e;
  /**
   * Read position into the array handed to sub_9ea; each sub_9a1 call advances it by two.
   */
  private int var_91e;
  /**
   * Palette that sub_1e8a draws in and builds missing images for.
   */
  public int var_926;
  private short[] var_92e;
  private short[] var_936;
  private byte[][] var_93e;
  private short[][] var_946;
  private short[][] var_94e;
  private short[][] var_956;
  private String var_95e;
  public Image[][] var_966;
  public int[][] palettes;

  public ac_c() {}

  // Little-endian 16-bit number at the read position
  private int sub_9a1(byte[] data)
  {
    // The result is sign-extended, so callers mask with 0xffff where they need an unsigned half.
    return (short)((data[this.var_91e++] & 0xff) | (data[this.var_91e++] << 8));
  }

  private short[] sub_9c2(byte[] data, int size)
  {
    // A 16-bit count is read first and multiplied by size, the number of shorts per record: a
    // count of 3 with size 4 reads 12 more values.
    short[] list = new short[sub_9a1(data) * size];
    for (int i = 0; i < list.length; i++) {
      list[i] = (short)sub_9a1(data);
    }
    return list;
  }

  final void sub_9ea(byte[] data, int off)
  {
    // Reads in this order: modules (width, height, then width*height index bytes), frames (module
    // placements of 4 shorts, then rectangles of 4 shorts), animations (5 shorts per step),
    // palettes, the character map and the line height.
    this.var_91e = off;
    int n = sub_9a1(data);
    this.var_92e = new short[n];
    this.var_936 = new short[n];
    this.var_93e = new byte[n][];
    for (int i = 0; i < n; i++)
    {
      this.var_92e[i] = (short)sub_9a1(data);
      this.var_936[i] = (short)sub_9a1(data);
      System.arraycopy(data, this.var_91e, this.var_93e[i] = new byte[this.var_92e[i] * this.var_936[i]], 0, this.var_93e[i].length);
      this.var_91e += this.var_93e[i].length;
    }
    this.var_946 = new short[n = sub_9a1(data)][];
    this.var_94e = new short[n][];
    for (int i = 0; i < n; i++)
    {
      this.var_946[i] = sub_9c2(data, 4);
      this.var_94e[i] = sub_9c2(data, 4);
    }
    this.var_956 = new short[n = sub_9a1(data)][];
    for (int i = 0; i < n; i++) {
      this.var_956[i] = sub_9c2(data, 5);
    }
    // The palette count is read before the colour count because Java evaluates array dimensions
    // left to right; every palette gets the same length.
    this.palettes = new int[n = sub_9a1(data)][sub_9a1(data)];
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < this.palettes[i].length; j++) {
        // Each colour is two halves, low then high. The mask is needed because sub_9a1
        // sign-extends, so a low half of 0x8000 would otherwise set all of the top 16 bits.
        this.palettes[i][j] = (sub_9a1(data) & 0xffff) | (sub_9a1(data) << 16);
      }
    }
    // One row of images per palette, filled lazily.
    this.var_966 = new Image[n][];
    char[] chars = new char[sub_9a1(data)];
    for (int i = 0; i < chars.length; i++) {
      chars[i] = (char)sub_9a1(data);
    }
    // With no characters, the map and line height stay unset and sub_2fc1 cannot be used.
    if (chars.length > 0)
    {
      this.var_95e = new String(chars);
      var_98e = sub_9a1(data);
    }
  }

  // Builds the images of modules m1..m2 (m2 = -1: to the last) in palette pal
  final void sub_1241(int pal, int m1, int m2, int palCopy)
  {
    // Each pixel byte indexes the palette as unsigned, and createRGBImage keeps alpha. sub_1e8a
    // calls this for single missing modules, so after sub_11f9 clears the pixel data, every image
    // still to be drawn must already be built.
    if (m2 == -1) {
      m2 = this.var_92e.length - 1;
    }
    if (this.var_966[pal] == null) {
      this.var_966[pal] = new Image[this.var_92e.length];
    }
    int[] colors = this.palettes[pal];
    for (int m = m1; m <= m2; m++)
    {
      byte[] pixels = this.var_93e[m];
      int[] argb = new int[pixels.length];
      for (int i = 0; i < pixels.length; i++) {
        argb[i] = colors[pixels[i] & 0xff];
      }
      this.var_966[pal][m] = Image.createRGBImage(argb, this.var_92e[m], this.var_936[m], true);
    }
  }

  // Drops the pixel data once the images are built
  final void sub_11f9()
  {
    this.var_93e = null;
  }

  final int sub_1505(int anim, int aframe)
  {
    // Second of the five shorts in that animation step; the step index is multiplied by 5 to reach
    // the record.
    return this.var_956[anim][aframe * 5 + 1];
  }

  final int sub_1535(int anim)
  {
    return this.var_956[anim].length / 5;
  }

  /**
   * Rectangle of an animation step. Flip bits combine by XOR, so a flipped step inside a flipped
   * call comes out unflipped, and the step offset is folded into the hotspot. With offset 3 and
   * hotspot 0 the hotspot becomes -3, moving the rectangle right by 3; with bit 0 set it becomes
   * 3, mirroring that shift.
   */
  final void sub_165c(int[] rc, int anim, int aframe, int rect, int flags, int hx, int hy)
  {
    short[] af = this.var_956[anim];
    aframe *= 5;
    sub_1763(rc, af[aframe], rect, flags ^ af[aframe + 4], (flags & 1) != 0 ? hx + af[aframe + 2] : hx - af[aframe + 2], (flags & 2) != 0 ? hy + af[aframe + 3] : hy - af[aframe + 3]);
  }

  // Rectangle rect of the frame (-1: the box around its modules), as {x1, y1, x2, y2}
  final void sub_1763(int[] rc, int frame, int rect, int flags, int hx, int hy)
  {
    // All four stay 0 when the frame has no modules or rect is past the last rectangle.
    int x1 = 0;int y1 = 0;int x2 = 0;int y2 = 0;
    short[] fm = this.var_946[frame];
    if (rect < 0) {
      for (int i = 0; i < fm.length; i += 4)
      {
        int m = fm[i];
        // i == 0 seeds the box with the first module, so frames lying wholly at negative or wholly
        // at positive offsets are not stretched to include 0.
        if ((i == 0) || (fm[i + 1] < x1)) {
          x1 = fm[i + 1];
        }
        if ((i == 0) || (fm[i + 2] < y1)) {
          y1 = fm[i + 2];
        }
        if ((i == 0) || (fm[i + 1] + this.var_92e[m] > x2)) {
          x2 = fm[i + 1] + this.var_92e[m];
        }
        if ((i == 0) || (fm[i + 2] + this.var_936[m] > y2)) {
          y2 = fm[i + 2] + this.var_936[m];
        }
      }
    } else if (rect * 4 < this.var_94e[frame].length) {
      fm = this.var_94e[frame];
      x1 = fm[rect * 4];
      y1 = fm[rect * 4 + 1];
      x2 = fm[rect * 4 + 2];
      y2 = fm[rect * 4 + 3];
    }
    // Mirroring about the origin swaps the ends: 2..10 becomes -10..-2.
    if ((flags & 1) != 0)
    {
      int t = x1;
      x1 = -x2;
      x2 = -t;
    }
    if ((flags & 2) != 0)
    {
      int t = y1;
      y1 = -y2;
      y2 = -t;
    }
    // The hotspot is subtracted last, after mirroring.
    rc[0] = x1 - hx;
    rc[1] = y1 - hy;
    rc[2] = x2 - hx;
    rc[3] = y2 - hy;
  }

  final void sub_1b24(int[] rc, int module, int flags)
  {
    rc[0] = 0;
    rc[1] = 0;
    rc[2] = this.var_92e[module];
    rc[3] = this.var_936[module];
  }

  final void sub_1b61(Graphics g, int anim, int aframe, int x, int y, int flags, int hx, int hy)
  {
    short[] af = this.var_956[anim];
    aframe *= 5;
    sub_1c74(g, af[aframe], x, y, flags ^ af[aframe + 4], (flags & 1) != 0 ? hx + af[aframe + 2] : hx - af[aframe + 2], (flags & 2) != 0 ? hy + af[aframe + 3] : hy - af[aframe + 3]);
  }

  /**
   * Draws each module of the frame relative to (x - hx, y - hy). Under a flip the module's far
   * edge is mirrored: at x = 100 with offset 4 and width 8, it covers 104..112 unflipped and
   * 88..96 flipped.
   */
  final void sub_1c74(Graphics g, int frame, int x, int y, int flags, int hx, int hy)
  {
    short[] fm = this.var_946[frame];
    x -= hx;
    y -= hy;
    for (int i = 0; i < fm.length; i += 4)
    {
      int m = fm[i];
      sub_1e8a(g, m, (flags & 1) != 0 ? x - fm[i + 1] - this.var_92e[m] : x + fm[i + 1], (flags & 2) != 0 ? y - fm[i + 2] - this.var_936[m] : y + fm[i + 2], flags ^ fm[i + 3]);
    }
  }

  // Bit 0 of the flags mirrors left-right, bit 1 top-bottom; the other bits are ignored
  final void sub_1e8a(Graphics g, int module, int x, int y, int flags)
  {
    int w = this.var_92e[module];
    int h = this.var_936[module];
    // Modules wholly outside the clip are skipped before any image is built, so modules drawn
    // off-screen allocate nothing.
    if ((x >= g.getClipX() + g.getClipWidth()) || (y >= g.getClipY() + g.getClipHeight()) || (x + w <= g.getClipX()) || (y + h <= g.getClipY())) {
      return;
    }
    if ((this.var_966[this.var_926] == null) || (this.var_966[this.var_926][module] == null)) {
      sub_1241(this.var_926, module, module, -1);
    }
    // The flip bits turn into Sprite transforms: 1 becomes 2 (TRANS_MIRROR), 2 becomes 1
    // (TRANS_MIRROR_ROT180) and 3 stays 3 (TRANS_ROT180). Anchor 20 is TOP | LEFT.
    g.drawRegion(this.var_966[this.var_926][module], 0, 0, w, h, (flags & 1) << 1 | (flags & 2) >> 1, x, y, 20);
  }

  final void sub_2c7a(Graphics g, String s, int x, int y, int anchor)
  {
    // The y returned by sub_2fc1 is dropped.
    sub_2fc1(g, s, x, y, anchor);
  }

  // Draws each line of s ('\n' breaks lines) aligned by the anchor; returns the y below the last line
  final int sub_2fc1(Graphics g, String s, int x, int y, int anchor)
  {
    // Lines are counted first so that anchor 32 (BOTTOM) lifts the block by its full height and 2
    // (VCENTER) by half: three lines of height 10 start 30 or 15 above y.
    int lines = 1;
    for (int i = s.indexOf('\n'); i >= 0; i = s.indexOf('\n', i + 1)) {
      lines++;
    }
    if ((anchor & 32) != 0) {
      y -= lines * var_98e;
    } else if ((anchor & 2) != 0) {
      y -= lines * var_98e >> 1;
    }
    // The loop runs while i <= length, so a string ending in '\n' still gets a last, empty line.
    // After the final line i becomes length + 1 and the loop ends.
    for (int i = 0; i <= s.length(); y += var_98e)
    {
      int end = s.indexOf('\n', i);
      if (end < 0) {
        end = s.length();
      }
      int w = 0;
      // Characters missing from the map add no width and draw nothing. indexOf needs var_95e,
      // which exists only when sub_9ea read characters.
      for (int j = i; j < end; j++)
      {
        int m = this.var_95e.indexOf(s.charAt(j));
        if (m >= 0) {
          w += this.var_92e[m];
        }
      }
      // 8 is RIGHT and 1 is HCENTER; for centring the width is halved.
      int tx = (anchor & 8) != 0 ? x - w : (anchor & 1) != 0 ? x - (w >> 1) : x;
      for (; i < end; i++)
      {
        int m = this.var_95e.indexOf(s.charAt(i));
        if (m >= 0)
        {
          sub_1e8a(g, m, tx, y, 0);
          tx += this.var_92e[m];
        }
      }
      i = end + 1;
    }
    return y;
  }
}
