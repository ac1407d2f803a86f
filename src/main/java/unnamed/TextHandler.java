/*
 * Renders text from two bitmap fonts, each a single image strip of glyphs plus a resource giving
 * the font height and one width byte per glyph. loadFonts fills the widths and derives each
 * glyph's x offset in the strip, and convert turns a String into glyph indices. paintText and
 * paintTextNormal draw those indices by clipping to one glyph and drawing the whole strip shifted
 * under the clip. Index 101 is the space and 100 the line break, matching char_index, and
 * text_getNextLine uses them to cut a line that fits a width. loadFonts must run before any
 * drawing or measuring, or every width is zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class TextHandler {

    static final int FONT_SPACE_WIDTH = 4;
    /**
     * Fixed screen width used only by CenterX.
     */
    static final int Width = 240;

    /**
     * Returns the left x for str centred in 240 pixels; for a 100-pixel string it is 70, and a
     * string wider than 240 gives a negative x.
     */
    public static final int CenterX(String str, Font font) {
        int strWidth = font.stringWidth(str);    //Get the string width
        return (Width - strWidth) / 2;    //returning the centered X position
    }
    Image[] i_font = new Image[2];
    byte[][] char_widths = new byte[2][255];
    short[][] char_offsets = new short[2][255];
    public short[] font_heights = new short[2];
    /**
     * Start indices of the glyph groups: digits at 0, upper case at 10, lower case at 36, symbols
     * counted from 61.
     */
    public static final int offset_smalleng = 36;
    public static final int offset_special_sym = 61;
    public static final int offset_digit = 10;

    /**
     * Each metrics resource starts with a skipped byte and the height byte, followed by 255 width
     * bytes, one per glyph index 0 to 254.
     */
    public final void loadFonts() {
        String path = "";
        path = "/res/";


        InputStream is;
        try {
            i_font[0] = Image.createImage(path + "800.png");
            i_font[1] = Image.createImage(path + "801.png");


            is = getClass().getResourceAsStream(path + "800");
            is.read();
            font_heights[0] = (short) is.read();


            new DataInputStream(is).readFully(char_widths[0]);    //one width byte per font char

            // Offsets are running sums of the widths: with widths 5 and 6 for glyphs 0 and 1,
            // glyph 2 starts at x 11 in the strip. They are summed before the space width is
            // overwritten, so strip positions follow the file's widths.
            for (int j = 1; j < 0xFF; j++) {
                char_offsets[0][j] = (short) (char_offsets[0][j - 1] + char_widths[0][j - 1]);
            }

            is.close();

            // Space is never drawn, so only its advance matters; getTextWidth and paintText both
            // then use 4 pixels for it.
            char_widths[0][101] = FONT_SPACE_WIDTH;//length of space

            is = getClass().getResourceAsStream(path + "801");
            is.read();
            font_heights[1] = (short) is.read();


            new DataInputStream(is).readFully(char_widths[1]);    //one width byte per font char

            for (int j = 1; j < 0xFF; j++) {
                char_offsets[1][j] = (short) (char_offsets[1][j - 1] + char_widths[1][j - 1]);
            }

            is.close();

            char_widths[1][101] = FONT_SPACE_WIDTH;//length of space
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps a char to a glyph index: digits to 0 to 9, A to Z to 10 to 35, a to z to 36 to 61, and
     * Hebrew letters U+05D0 to U+05EA in reverse from 154 down to 128. Listed punctuation maps to
     * 61 plus a fixed step, newline to 100 and space to 101. Any other char returns its own code,
     * which convert then truncates to a byte.
     */
    private static final int char_index(char sym) {
        if (sym >= '0' && sym <= '9') {
            return ((int) (sym - '0'));
        } else if (sym >= 'A' && sym <= 'Z') {
            return ((int) (sym - 'A') + offset_digit);
        } else if (sym >= 'a' && sym <= 'z') {
            return ((int) (sym - 'a') + offset_smalleng);
        } else if (sym >= (char) 0x5D0 && sym <= (char) 0x5EA) {
            return (154 - (int) (sym - (char) 0x5D0));
        } else {
            switch (sym) {
                case '\n':
                    return (offset_special_sym + 39);
                case (char) 0x19:
                case '\'':
                case (char) 0x2019:
                    return (offset_special_sym + 16);
                case (char) 0x1C:
                case (char) 0x1D:
                case '"':
                    return (offset_special_sym + 6);
                case ' ':
                    return (offset_special_sym + 40);
                case '!':
                    return (offset_special_sym + 7);
                case '&':
                    return (offset_special_sym + 17);
                case '(':
                    return (offset_special_sym + 11);
                case ')':
                    return (offset_special_sym + 12);
                case ',':
                    return (offset_special_sym + 2);
                case '-':
                    return (offset_special_sym + 3);
                case '.':
                    return (offset_special_sym + 1);
                case '/':
                    return (offset_special_sym + 10);
                case ':':
                    return (offset_special_sym + 4);
                case ';':
                    return (offset_special_sym + 5);
                case '?':
                    return (offset_special_sym + 8);
                case '[':
                    return (offset_special_sym + 13);
                case '\\':
                    return (offset_special_sym + 9);
                case ']':
                    return (offset_special_sym + 14);
                case '`':
                case '~':
                    return (offset_special_sym + 15);
                default:
                    return ((int) sym);
            }
        }
    }

    private static boolean isLatin(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * Null gives an empty array. Each maximal run of Latin letters is stored mirrored within
     * itself because paintText draws index 0 at the right: for "ab" the result holds b then a,
     * which paints as "ab". Digits and other chars keep their order.
     */
    public byte[] convert(String s) {
        if (s == null) {
            return new byte[0];
        }
        byte[] res = new byte[s.length()];
        int first = 0, last = -1; // the run of Latin letters that i is in, mirrored within itself

        for (int i = 0; i < s.length(); i++) {
            if (isLatin(s.charAt(i))) {
                if (i > last) {
                    // Extends last to the end of the run only when i first enters it, so each run
                    // is scanned once.
                    for (first = last = i; last + 1 < s.length() && isLatin(s.charAt(last + 1)); last++);
                }
                // first + last - i mirrors i within the run: in a run from 3 to 5, position 3
                // takes the char at 5.
                res[i] = (byte) char_index(s.charAt(first + last - i));
            } else {
                res[i] = (byte) char_index(s.charAt(i));
            }
        }
        return res;
    }

    /**
     * Draws right to left with x as the right edge. For a glyph at strip offset 40 and width 6
     * with next_x 120, the clip is 114 to 120 and the strip is drawn at 74, so strip pixels 40 to
     * 46 land in the clip. Space bytes only move the pen, and the clip is reset to the full width
     * and height afterwards.
     */
    public final void paintText(Graphics g, int font, byte[] text, int x, int y, int width, int height) {
        int next_x,
                sym_width = 0;

        if (text == null) {
            return;
        }
        next_x = x;//from right to left

        for (int i = 0, strLen = text.length; i < strLen; i++) {

            if (text[i] == 101) {
                next_x -= FONT_SPACE_WIDTH;
                continue;
            }

            int c = text[i];

            // Bytes above 127 read as negative; adding 256 restores their indices from 128 up.
            if (c < 0) {
                c += 256;
            }


            sym_width = char_widths[font][c];

            g.setClip(next_x - sym_width, y, sym_width, font_heights[font]);

            g.drawImage(i_font[font], next_x - char_offsets[font][c] - sym_width, y, Graphics.LEFT | Graphics.TOP);

            next_x -= sym_width;
        }

        g.setClip(0, 0, width, height);
    }

    /**
     * Same clip-and-shift drawing, but left to right with x as the left edge.
     */
    public final void paintTextNormal(Graphics g, int font, byte[] text, int x, int y, int width, int height) {
        int next_x,
                sym_width = 0;
        if (text == null) {
            return;
        }
        next_x = x;//from left to right
        for (int i = 0, strLen = text.length; i < strLen; i++) {
            if (text[i] == 101) {
                next_x += FONT_SPACE_WIDTH;
                continue;
            }

            int c = text[i];

            if (c < 0) {
                c += 256;
            }

            sym_width = char_widths[font][c];

            g.setClip(next_x, y, sym_width, font_heights[font]);

            g.drawImage(i_font[font], next_x - char_offsets[font][c], y, Graphics.LEFT | Graphics.TOP);

            next_x += sym_width;
        }

        g.setClip(0, 0, width, height);
    }

    /**
     * Sums the widths of all bytes, spaces included at the width set in loadFonts, so it matches
     * how far paintText moves.
     */
    public final int getTextWidth(int font, byte[] text) {
        int str_width = 0;
        if (text == null) {
            return 0;
        }

        for (int i = 0, strLen = text.length; i < strLen; i++) {
            int c = text[i];
            if (c < 0) {
                c += 256;
            }

            str_width += char_widths[font][c];
        }
        return str_width;
    }

    /**
     * Returns the bytes of the line starting at start that fit within max_width, or null at or
     * past the end. A line-break byte ends the line and is included; otherwise the cut falls after
     * the last space before the width is reached, with that space included. While no space has
     * been seen, last_ptr stays at start, so an early cut keeps just one byte.
     */
    public final byte[] text_getNextLine(int font, byte[] text, int start, int max_width) {
        if (text == null) {
            return null;
        }
        int last_ptr = start;
        if (start >= text.length) {
            return null;
        }
        int i = start;
        while (i < text.length) {
            if (text[i] == 100) {//next line							
                if (text_sub_string_width(font, text, start, i) >= max_width) {
                    return text_sub_string(text, start, last_ptr + 1);
                } else {
                    return text_sub_string(text, start, i + 1);
                }

            }

            if (text[i] == 101) {
                if (text_sub_string_width(font, text, start, i) >= max_width) {
                    return text_sub_string(text, start, last_ptr + 1);
                }

                last_ptr = i;
            }
            i++;

        }
        // The rest either fits or is cut at its last space. A single word that is too wide is cut
        // one byte before the first prefix that reaches max_width. Null comes back when no prefix
        // shorter than the rest reaches it.
        if (text_sub_string_width(font, text, start, i) >= max_width) {
            if (last_ptr == start) {
                for (int k = start; k < i; k++) {
                    if (text_sub_string_width(font, text, start, k) >= max_width) {
                        return text_sub_string(text, start, k - 1);
                    }
                }
                return null;
            }
            return text_sub_string(text, start, last_ptr + 1);
        } else {
            return text_sub_string(text, start, i);
        }

    }

    /**
     * Copies array[start, end); an empty or reversed range gives an empty array.
     */
    public static final byte[] text_sub_string(byte[] array, int start, int end) {
        int count = end - start;
        if (count <= 0) {
            return new byte[0];
        }
        byte[] res = new byte[count];
        System.arraycopy(array, start, res, 0, count);
        return res;
    }

    /**
     * Width of array[start, end) using the loaded glyph widths.
     */
    final int text_sub_string_width(int font, byte[] array, int start, int end) {
        int res = 0;
        for (int i = start; i < end; i++) {
            int c = array[i];

            if (c < 0) {
                c += 256;
            }

            res += char_widths[font][c];
        }

        return res;
    }
}
