/*
 * Holds a sprite set read from a stream: palettes of ARGB colours, frames of palette-indexed
 * pixels with their own origin, and animations made of frame and value pairs. Frames become Images
 * per palette on first draw and are cached in var_a71. Used as a bitmap font, each byte maps to
 * frame (byte - 32). sub_288f wraps a byte string into line bounds, which sub_1c0c then draws, and
 * the widest line is left in the static var_9b1.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// 精灵集与点阵字体: 帧、动画、色板、文字
public final class bb_b {

    public static Graphics var_9a1;                                 // sub_1d99 的目标
    public static int var_9b1;                                      // 最后测量的文字宽度
    public static byte var_9c9;                                     // 字符间距

    public byte[] var_a11, var_a19, var_a21, var_a29;               // 帧宽、帧高、原点 x、原点 y
    public byte[][] var_a31;                                        // 帧像素（颜色索引）
    public int[][] var_a39;                                         // 色板 ARGB
    public int var_a61;                                             // 当前色板
    public byte[][] var_a69;                                        // 动画表: {帧, 刻数, 帧, 刻数, ...}
    public Image[][] var_a71;                                       // 图像缓存 [色板][帧]

    public bb_b(DataInputStream in) throws java.io.IOException {
        // Colours per palette come first, then the palette count.
        int n = in.readUnsignedByte();
        var_a39 = new int[in.readUnsignedByte()][n];
        for (int i = 0; i < var_a39.length; i++) {
            for (int j = 0; j < n; j++) {
                var_a39[i][j] = in.readInt();
            }
        }
        n = in.readUnsignedByte();
        var_a11 = new byte[n];
        var_a19 = new byte[n];
        var_a21 = new byte[n];
        var_a29 = new byte[n];
        var_a31 = new byte[n][];
        for (int i = 0; i < n; i++) {
            var_a11[i] = in.readByte();
            var_a19[i] = in.readByte();
            var_a21[i] = in.readByte();
            var_a29[i] = in.readByte();
            // Width and height are read as unsigned, so a frame holds at most 255 x 255 index
            // bytes.
            var_a31[i] = new byte[sub_1abc(i) * sub_1af0(i)];
            in.readFully(var_a31[i]);
        }
        var_a71 = new Image[var_a39.length][n];
        var_a69 = new byte[in.readUnsignedByte()][];
        for (int i = 0; i < var_a69.length; i++) {
            // Each step is two bytes, so the stored count is doubled.
            var_a69[i] = new byte[in.readUnsignedByte() * 2];
            in.readFully(var_a69[i]);
        }
        // The constructor closes the stream itself.
        in.close();
    }

    public final int sub_19fc(int a, int f) {
        return var_a69[a][f * 2 + 1] & 0xff;
    }

    public final int sub_1a28(int a) {
        return var_a69[a].length / 2;
    }

    public final int sub_1abc(int f) {
        return var_a11[f] & 0xff;
    }

    public final int sub_1af0(int f) {
        return var_a19[f] & 0xff;
    }

    // 描绘分行的文字
    public final void sub_1c0c(Graphics g, byte[] s, short[] l, int x, int y, int first, int cnt, int anchor) {
        if (cnt < 0) {
            // A negative count draws every line from first to the end of the table.
            cnt = l[0] - first;
        }
        // Line height is the height of frame 0, which is the glyph for byte 32.
        int h = sub_1af0(0);
        if ((anchor & 32) != 0) {
            y -= cnt * h;
        } else if ((anchor & 2) != 0) {
            y -= cnt * h / 2;
        }
        for (int i = first; i < first + cnt; i++) {
            int a = l[1 + i * 2], b = l[2 + i * 2];
            // The width includes var_9c9 after every glyph, the last one as well.
            int w = sub_2f4d(s, a, b), xx = x;
            if ((anchor & 1) != 0) {
                xx -= w / 2;
            } else if ((anchor & 8) != 0) {
                xx -= w;
            }
            for (int j = a; j < b; j++) {
                int f = sub_2f1a(s[j]);
                sub_1c66(g, f, xx, y, 0);
                xx += sub_1abc(f) + var_9c9;
            }
            y += h;
        }
    }

    public final void sub_1c3b(Graphics g, int a, int f, int x, int y, int fl) {
        sub_1c66(g, var_a69[a][f * 2], x, y, fl);
    }

    // 描绘帧: 1 = 水平翻转, 2 = 垂直翻转
    public final void sub_1c66(Graphics g, int f, int x, int y, int fl) {
        int w = sub_1abc(f), h = sub_1af0(f);
        // Empty frames draw nothing and never build an Image.
        if (w == 0 || h == 0) {
            return;
        }
        Image img = var_a71[var_a61][f];
        // Images are cached per palette, so switching palettes with sub_37e8 builds a second copy
        // rather than recolouring the first.
        if (img == null) {
            int[] c = new int[w * h];
            for (int i = 0; i < c.length; i++) {
                c[i] = var_a39[var_a61][var_a31[f][i] & 0xff];
            }
            img = var_a71[var_a61][f] = Image.createRGBImage(c, w, h, true);
        }
        // The origin stays on the same pixel under mirroring. For width 10 and origin 3, the left
        // edge goes to x - 3, or to x - 7 when bit 0 is set.
        x -= ((fl & 1) != 0) ? w - var_a21[f] : var_a21[f];
        y -= ((fl & 2) != 0) ? h - var_a29[f] : var_a29[f];
        // The table maps bit 0 to TRANS_MIRROR (2), bit 1 to TRANS_MIRROR_ROT180 (1) and both bits
        // to TRANS_ROT180 (3).
        g.drawRegion(img, 0, 0, w, h, (new int[]{0, 2, 1, 3})[fl & 3], x, y, 20);
    }

    public final void sub_1c8f(Graphics g, int a, int x, int y, int fl) {
        sub_1c3b(g, a, 0, x, y, fl);
    }

    public final void sub_1d99(int f, int x, int y, int fl) {
        // var_9a1 holds the Graphics last stored by bb_g.paint.
        sub_1c66(var_9a1, f, x, y, fl);
    }

    public final void sub_283e() {
        // sub_288f only ever raises var_9b1, so this reset is needed before measuring a new text.
        var_9b1 = 0;
    }

    // 按宽度分行: {行数, 起点, 终点, ...}，var_9b1 = 最宽行
    public final short[] sub_288f(byte[] s, int max) {
        // Room for one more line than there are bytes, plus the slot for the count.
        short[] l = new short[s.length * 2 + 3];
        int a = 0, sp = -1, n = 0;
        for (int i = 0; i <= s.length; i++) {
            // The end of the text, '\n' and '|' each force a break.
            if (i < s.length && s[i] != '\n' && s[i] != '|') {
                if (s[i] == ' ') {
                    sp = i;
                }
                // Keeps going while the line fits, or while no space lies past the line start, so
                // a single over-long word stays whole. Otherwise the break moves back to the last
                // space. With 8-unit glyphs and max 30, "AB CD" overflows on adding 'C' (32 > 30)
                // and splits into 0..2 and 3..5, dropping the space.
                if (sub_2f4d(s, a, i + 1) <= max || sp <= a) {
                    continue;
                }
                i = sp;
            }
            l[1 + n * 2] = (short) a;
            l[2 + n * 2] = (short) i;
            var_9b1 = Math.max(var_9b1, sub_2f4d(s, a, i));
            n++;
            a = i + 1;
        }
        l[0] = (short) n;
        return l;
    }

    private int sub_2f1a(byte c) {
        int f = (c & 0xff) - 32;
        // Bytes below 32 or past the last frame fall back to frame 0.
        return (f < 0 || f >= var_a11.length) ? 0 : f;
    }

    private int sub_2f4d(byte[] s, int a, int b) {
        int w = 0;
        for (int i = a; i < b; i++) {
            w += sub_1abc(sub_2f1a(s[i])) + var_9c9;
        }
        return w;
    }

    public final void sub_2fb8(byte[] s) {
        var_9b1 = sub_2f4d(s, 0, s.length);
    }

    public final void sub_37e8(int p) {
        // Indexes at or past the palette count fall back to palette 0.
        var_a61 = (p < var_a39.length) ? p : 0;
    }
}
