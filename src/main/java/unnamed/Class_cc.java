package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Class_cc
{
    private static Font font;
    private static int color;
    public static boolean loaded = false;
    private static Class_p sprites;
    private static int lineHeight;
    private static int spacing;
    private static int totalCount;
    private static int[] codes;
    private static int[] indexes;
    private static short[] offsetX;
    private static short[] offsetY;
    private static byte[] glyphSrcX;
    private static byte[] glyphSrcY;
    private static byte[] glyphOffX;
    private static byte[] glyphOffY;
    private static byte[] glyphAdvance;
    private static byte[] extraLeft;
    private static byte[] extraAdvance;

    public static void sub_808(Class_p sprites, int color)
    {
        Class_cc.sprites = sprites;
        Class_cc.color = color;
    }

    public static void sub_82b(Font font, int color)
    {
        Class_cc.font = font;
        Class_cc.color = color;
        lineHeight = font.getHeight();
        font.getBaselinePosition();
    }

    public static void sub_85a(int spriteId, int dataId)
    {
        try
        {
            font = null;
            sprites = new Class_p(Class_y.sub_a59(spriteId));

            DataInputStream dis;
            (dis = new DataInputStream(Class_y.openStream(dataId))).readUnsignedByte();
            dis.readUnsignedByte();
            dis.readUnsignedByte();
            dis.readUnsignedByte();
            dis.readUnsignedByte();
            lineHeight = dis.readUnsignedByte();
            spacing = dis.readByte();
            dis.readByte();

            int glyphs = dis.readUnsignedShort();
            int extras = dis.readUnsignedShort();
            codes = new int[totalCount = glyphs + extras];
            indexes = new int[totalCount];
            offsetX = new short[glyphs];
            offsetY = new short[glyphs];
            glyphSrcX = new byte[glyphs];
            glyphSrcY = new byte[glyphs];
            glyphOffX = new byte[glyphs];
            glyphOffY = new byte[glyphs];
            glyphAdvance = new byte[glyphs];
            extraLeft = new byte[extras];
            extraAdvance = new byte[extras];

            char[] chars = dis.readUTF().toCharArray();
            int g, ei, index, li, ri;
            for (g = 0; g < glyphs; ++g)
            {
                offsetX[g] = dis.readShort();
                offsetY[g] = dis.readShort();
                glyphSrcX[g] = dis.readByte();
                glyphSrcY[g] = dis.readByte();
                glyphOffX[g] = dis.readByte();
                glyphOffY[g] = dis.readByte();
                glyphAdvance[g] = dis.readByte();
                dis.readByte();
            }

            char[] extraChars = dis.readUTF().toCharArray();
            for (ei = 0; ei < extras; ++ei)
            {
                extraLeft[ei] = dis.readByte();
                extraAdvance[ei] = dis.readByte();
            }

            // merge both sorted character tables into one lookup table
            index = li = ri = 0;
            while (li < totalCount)
            {
                if (ri == extras || (index < glyphs && chars[index] < extraChars[ri]))
                {
                    indexes[li] = index + 1;
                    codes[li++] = chars[index++];
                }
                else
                {
                    indexes[li] = -ri - 1;
                    codes[li++] = extraChars[ri++];
                }
            }
            loaded = true;
        }
        catch (Exception e)
        {
        }
    }

    private static int indexOf(char c)
    {
        int pos;
        if ((pos = Class_ax.binarySearch(codes, c, -1, totalCount - 1)) >= 0)
            return indexes[pos];
        else
            return 0;
    }

    public static int sub_aed()
    {
        return lineHeight;
    }

    public static int sub_b0b(String s)
    {
        int length = s.length();
        int i = 0;
        String text = s;
        if (font != null)
            return font.substringWidth(text, 0, length);

        int width = 0;
        if (text != null)
        {
            for (int j = 0; j < length; ++j)
                width += charWidth(text.charAt(j));
        }
        return width;
    }

    public static int charWidth(char c)
    {
        if (font != null)
            return font.charWidth(c);
        if (c == 1)
            return 0;
        if (c == 2)
            return 1;

        int width = 0;
        int index;
        if ((index = indexOf(c)) > 0)
            width = glyphAdvance[index - 1] + spacing;
        else if (index < 0)
            width = extraAdvance[-1 - index];

        return width;
    }

    public static int charsWidth(char[] cs, int offset, int len)
    {
        int width = 0;
        int end = offset + len;

        for (; offset < end; ++offset)
            width += charWidth(cs[offset]);

        return width;
    }

    public static int sub_c6a(char[] cs)
    {
        return charsWidth(cs, 0, cs.length);
    }

    public static void sub_c8c(Graphics g, String s, int x, int y)
    {
        sub_d3b(g, s.toCharArray(), 0, s.length(), x, y, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), 20);
    }

    public static void sub_cc8(Graphics g, String s, int x, int y)
    {
        sub_d3b(g, s.toCharArray(), 0, s.length(), x, y, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), 65);
    }

    public static void sub_d04(Graphics g, char[] cs, int x, int y, int anchor)
    {
        sub_d3b(g, cs, 0, cs.length, x, y, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), anchor);
    }

    public static void sub_d3b(Graphics g, char[] cs, int offset, int len, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor)
    {
        try
        {
            if (font != null)
            {
                g.setFont(font);
                g.setColor(color);
                g.drawChars(cs, offset, len, x, y, anchor);
                return;
            }
            if ((anchor & 1) != 0)
                x -= charsWidth(cs, offset, len) / 2;
            if ((anchor & 8) != 0)
                x -= charsWidth(cs, offset, len);
            if ((anchor & 32) != 0)
                y -= lineHeight;

            int end = offset + len;
            int glyph;
            byte srcX;
            byte srcY;
            byte offX;
            byte offY;
            byte advance;
            int gx;
            int gy;
            int left;
            int top;
            int w;
            int h;

            for (; offset < end; offset++)
            {
                if (cs[offset] != 1)
                {
                    if (cs[offset] == 2)
                        x++;
                    else if ((glyph = indexOf(cs[offset])) > 0)
                    {
                        --glyph;
                        srcX = glyphSrcX[glyph];
                        srcY = glyphSrcY[glyph];
                        offX = glyphOffX[glyph];
                        offY = glyphOffY[glyph];
                        advance = glyphAdvance[glyph];
                        gx = x + offX;
                        gy = y + offY;
                        left = Math.max(gx, clipX);
                        top = Math.max(gy, clipY);
                        w = (clipW < 0 ? gx + srcX : Math.min(gx + srcX, clipX + clipW)) - left;
                        h = (clipH < 0 ? gy + srcY : Math.min(gy + srcY, clipY + clipH)) - top;
                        if (w > 0 && h > 0)
                        {
                            g.setClip(left, top, w, h);
                            sprites.sub_584(g, x + offX - offsetX[glyph], y + offY - offsetY[glyph]);
                        }
                        x += advance + spacing;
                    }
                    else if (glyph < 0)
                        x += extraAdvance[-1 - glyph];
                }
            }

            g.setClip(clipX, clipY, clipW, clipH);
        }
        catch (Exception e)
        {
        }
    }

    public static char[][] sub_104b(String s, int maxWidth)
    {
        int pos = 0;
        int lineWidth = 0;
        int lineStart = 0;
        int lastBreak = 0;
        int length = s.length();
        StringBuffer starts = new StringBuffer(200);
        StringBuffer lengths = new StringBuffer(200);
        StringBuffer widths = new StringBuffer(200);

        char[] cs = s.toCharArray();
        char c;
        int widthBefore;

        while (pos < length)
        {
            switch (c = cs[pos])
            {
            case '\n':
                starts.append((char) lineStart);
                lengths.append((char) (pos - lineStart));
                widths.append((char) lineWidth);
                lineWidth = 0;
                pos++;
                lastBreak = pos;
                lineStart = pos;
                continue;

            case '\u000B':
            case '\u000C':
                if (lineWidth == 0)
                {
                    pos++;
                    continue;
                }

            case ' ':
                lastBreak = pos;
                break;
            }

            widthBefore = lineWidth;
            if ((lineWidth += charWidth(c)) >= maxWidth)
            {
                starts.append((char) lineStart);
                widths.append((char) (lineStart == lastBreak ? widthBefore : charsWidth(cs, lineStart, lastBreak - lineStart)));

                if (lineStart == lastBreak)
                {
                    lengths.append((char) (pos - lineStart));
                    lastBreak = pos;
                    lineWidth = charWidth(c);
                }
                else
                {
                    lengths.append((char) (lastBreak - lineStart));
                    if (cs[lastBreak] == ' ')
                        lastBreak++;
                    lineWidth = charsWidth(cs, lastBreak, pos + 1 - lastBreak);
                }
                lineStart = lastBreak;
            }
            pos++;
        }
        if (length - lineStart > 0)
        {
            starts.append((char) lineStart);
            lengths.append((char) (length - lineStart));
            widths.append((char) charsWidth(cs, lineStart, length - lineStart));
        }
        return new char[][] { cs, starts.toString().toCharArray(), lengths.toString().toCharArray(), widths.toString().toCharArray() };
    }
}
