/*
 * Runs a self-contained promotion screen on a 240x297 canvas. readProperties builds the available
 * pages and their URLs from application properties. update then walks a loading state that decodes
 * strings, a bitmap font and images from the packed resource /AC_Res/dataIGP, one step per call.
 * After loading, update handles keys that change page, move a list cursor or store a URL in
 * var_12ec, and paint draws whichever state is current. All state is static and shared: sub_20b3
 * must run before sub_2a0f, and both before update and paint; update returns true once the screen
 * may be left.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class ac_a {
  /* 资源包索引 */
  static String            respath;
  static int               count;                    /* 包内条目数量 */
  static int[]             offs;                     /* 每个条目的起始偏移 */
  static byte[][]          entry;                    /* 预先读入内存的条目 */
  static int               pos;                      /* 读取字节数组时的当前位置 */
  /* 字体信息 */
  private static byte[][]  rects;                    /* 字符渲染坐标及宽高 */
  private static int       font_height;              /* 字库的固定字高 */
  private static Image[]   fonts;
  static int               font_index;               /* 当前使用的字体 */
  static int[]             lines;                    /* 每行宽度 */
  static int               text_height;
  static int               text_width;               /* 文本渲染的最终宽与高 */
  /**
   * Extra horizontal gap after each glyph and vertical gap between lines, in pixels; both start at
   * zero.
   */
  static int               hspace = 0;
  static int               vspace = 0;
  static boolean           measure_only;             /* 只测量文本尺寸，不绘制 */
  static final String[]    url_keys = {"URL-WN", "URL-BS", "URL"};
  /**
   * Set only when the URL-TEMPLATE-GAME property exists; all URLs are then built from templates
   * instead of plain URL- properties.
   */
  static String            game_template;            /* URL-TEMPLATE-GAME */
  static boolean           use_template;
  static byte[]            data;                     /* 所有字符串资源 */
  static short[]           res;                      /* 字符串结束偏移 */
  static int               arrow_timer;              /* 翻页箭头高亮的帧数 */
  static boolean           switchl;                  /* 刚向左翻页 */
  static boolean           switchr;                  /* 刚向右翻页 */
  /**
   * Fill colour of the action button, set by turn.
   */
  static int               button_color;
  static MIDlet            mid;
  static String            var_12ec;               /* 选中的跳转地址 */
  static boolean           var_12f4;                   /* 是否有可显示的页面 */
  static int               state;                    /* 0 = 加载，1 = 浏览，3 = 退出 */
  static int               page;                     /* 当前页面类型 */
  static int               page_index;               /* 当前页面在 order 中的位置 */
  /**
   * Last loading step run; -1 before the first update, and load_steps (12) is the highest step.
   */
  static int               load_step;
  static int               load_steps;
  static int               exist;                    /* 有效页面数量 */
  static int[]             order;                    /* 有效页面的类型 */
  /**
   * Eight shared images: 0 to 3 are the side arrows, 4 and 5 the soft keys, 6 the default header
   * and 7 the last item of lists 0 and 1.
   */
  static Image[]           icons;
  static Image[]           headers;
  /**
   * Preview image per list item, indexed by list and then by key index, not by packed link slot.
   */
  static Image[][]         previews;
  static String[][]        links;                    /* 每个列表的有效链接 */
  static int[][]           link_items;               /* 每个有效链接对应的列表项 */
  static int[][]           text_ids;                 /* 每个列表项的文本 ID */
  static int[]             number;                   /* 每个列表的有效链接数量 */
  /**
   * List shown on the current page: 0, 1 or 2 for page types 4, 5 and 6.
   */
  static int               list_type;
  static int               list_count;
  static int               show;                     /* 实际显示的行数 */
  static int               scroll;                   /* 显示的第一行 */
  static int               cursor;                   /* 选中项 */
  static String[]          urls;                     /* 每个页面的地址 */
  static int               text_id;                  /* 页面标题文本 */
  static boolean           bar_show;                 /* 是否显示按钮 */
  /**
   * Bit 1 shows the left soft key icon, bit 2 the right one.
   */
  static byte              soft_keys;
  static boolean           is_list;
  static boolean           centered;                 /* 推广页居中显示 */
  static int               func_text_id;             /* 按钮文本 */
  /**
   * Button size and top-left corner, computed by layout from the measured label.
   */
  static int               func_w;
  static int               func_h;
  static int               func_x;
  static int               func_y;
  static Image             promote_image;            /* 推广的图像 */
  static String            promo_text;               /* URL-PT */
  static String            title;                    /* 加载时显示的文本 */
  static String            operator_url;             /* URL-OPERATOR */

  /**
   * Paints one horizontal line per row, blending from c0 at row 0 to c1 at row 148 and back toward
   * c0 below it; the blend uses the absolute row i, not the offset from y. With rows 0 to 296, row
   * 74 gets c0 plus half the difference, row 148 exactly c1, row 222 c1 minus half.
   */
  static final void fillGradientRect(Graphics g, int x,
                                     int y, int w, int h, int c0, int c1)
  {
    // Transform color from ints to explicit components
    int c0_r = c0 >> 16;
    int c0_g = (c0 >> 8) & 0xff;
    int c0_b = c0 & 0xff;
    int c1_r = c1 >> 16;
    int c1_g = (c1 >> 8) & 0xff;
    int c1_b = c1 & 0xff;
    // Adjust parameters to ensure they do not need clipping
    if(y + h > 297) h = 297 - y;
    if(x + w > 240) w = 240 - x;
    // Draw gradient
    int dr = c1_r - c0_r;
    int dg = c1_g - c0_g;
    int db = c1_b - c0_b;
    int r = c0_r, gr = c0_g, b = c0_b;
    for(int i = y; i < y + h; i++) {
      int k;
      // Determine the position relative to the middle (index-wise)
      if(i < 148) {
        k = i;
      } else if(i == 148) {
        r = c1_r;
        gr = c1_g;
        b = c1_b;
        k = 0;
      } else {
        k = 148 - i;
      }
      g.setColor(r + dr * k / 148,
                 gr + dg * k / 148,
                 b + db * k / 148);
      g.drawLine(x, i, x + w, i);
    }
  }

  /* 画一个进度条 */
  static final void drawProgressBar(Graphics g, int y, int w, int prog, int max)
  {
    if(prog > max) {
      prog = max;
    }
    // Centres the outline on the 240-pixel width, with the red fill inset 2 pixels. Example: w
    // 180, prog 6 of max 12 gives x 30 and fill width 176*6/12+1 = 89.
    int x = (240 - w) / 2;
    g.setColor(0xFFFFFF);
    g.drawRect(x, y, w, 6);
    int width = (w - 2 - 2) * prog / max + 1;
    g.setColor(0xFF0000);
    g.fillRect(x + 1 + 1, y + 1 + 1, width, 3);
  }

  /* 读取资源包的索引；load 为真时把所有条目读入内存 */
  static final boolean loadResourceIndex(String path, boolean load) {
    clearResourceIndex();
    respath = path;
    try
    {
      System.gc();
      InputStream is = "a".getClass().getResourceAsStream(respath);
      System.gc();
      // The pack starts with a little-endian 16-bit entry count, then one little-endian 32-bit
      // offset per entry; entry i spans offs[i] to offs[i+1], so the last offset only marks an end
      // and count-1 entries are readable.
      count = is.read() & 0xFF;
      count += (is.read() & 0xFF) << 8;
      offs = new int[count];
      for(int i = 0; i < count; i++) {
        offs[i] = is.read() & 0xFF;
        offs[i] += (is.read() & 0xFF) << 8;
        offs[i] += (is.read() & 0xFF) << 16;
        offs[i] += (is.read() & 0xFF) << 24;
      }
      if(load) {
        entry = new byte[count][];
        // Entries are read in sequence from the stream position after the offset table, with no
        // seeking, so this relies on entry data being stored contiguously from offset 0; zero-size
        // entries stay null.
        for(int i = 0; i < count - 1; i++) {
          int size = offs[i + 1] - offs[i];
          if(size > 0) {
            entry[i] = new byte[size];
            new DataInputStream(is).readFully(entry[i]);
          }
        }
      }
      is.close();
      System.gc();
      return true;
    }
    catch(Exception e) {
      return false;
    }
  }

  /**
   * After this, count is zero, so readEntry returns null for every index.
   */
  static final void clearResourceIndex() {
    respath = null;
    offs = null;
    entry = null;
    count = 0;
    System.gc();
  }

  /**
   * Returns null for an out-of-range index or an empty entry. With cached entries, clone false
   * hands out the cached array itself, so edits to it persist; without a cache, each call reopens
   * the resource and skips the 2-byte count, the 4-byte offsets and the entry's offset.
   */
  static final byte[] readEntry(int index, boolean clone) {
    if(index < 0 || index >= count - 1) {
      return null;
    }
    int size = offs[index + 1] - offs[index];
    if(size == 0) {
      return null;
    }
    if(entry != null) {
      if(clone) {
        byte[] buf = new byte[size];
        System.arraycopy(entry[index], 0, buf, 0, size);
        return buf;
      } else {
        return entry[index];
      }
    } else {
      byte[] buf = null;
      try {
        InputStream is = "a".getClass().getResourceAsStream(respath);
        is.skip(2 + 4 * count + offs[index]);
        buf = new byte[size];
        new DataInputStream(is).readFully(buf);
        is.close();
      } catch(Exception ex){}
      System.gc();
      return buf;
    }
  }

  /* 组合并读取一个两字节短 */
  static final int readShort(byte[] arr) {
    int ret;
    // Little-endian and unsigned; advances the shared cursor pos by two, so callers reset pos
    // before parsing a new buffer.
    ret = arr[pos++] & 0xFF;
    ret += (arr[pos++] & 0xFF) << 8;
    return ret;
  }

  static final byte readByte(byte[] arr)  {
    byte ret;
    ret = (byte) (arr[pos++] & 0xFF);
    return ret;
  }

  /**
   * Reads a 16-bit length, decodes that many bytes at pos as an image and leaves pos just past
   * them.
   */
  static final Image readImage(byte[] arr) {
    Image img = null;
    int size = readShort(arr);
    img = Image.createImage(arr, pos, size);
    pos += size;
    return img;
  }

  /* 替换 PNG 调色板中的一个颜色，重算 PLTE 块的 CRC，返回新图片 */
  private static Image recolorImage(byte[] buf, int off, int size,
                                    int index, int color)
  {
    /* 找到 PLTE 块的位置 */
    int plte = 0;
    // Scans for the four chunk-type bytes; the big-endian 32-bit chunk length sits in the four
    // bytes before them, and palette entry index starts 4 + 3*index bytes after the type, as R, G,
    // B.
    for(int i = off; plte == 0 && i < off + size; i++) {
      if((buf[i] & 0xFF) == 'P' && (buf[i+1] & 0xFF) == 'L' &&
         (buf[i+2] & 0xFF) == 'T' && (buf[i+3] & 0xFF) == 'E') {
        plte = i;
      }
    }
    int len = (buf[plte - 4] << 24 & 0xFF000000) + (buf[plte - 3] << 16 & 0xFF0000)
      + (buf[plte - 2] << 8 & 0xFF00) + (buf[plte - 1] << 0 & 0xFF);
    buf[plte + 4 + 3 * index] = (byte)((color & 0xFF0000) >> 16);
    buf[plte + 4 + 3 * index + 1] = (byte)((color & 0xFF00) >> 8);
    buf[plte + 4 + 3 * index + 2] = (byte)(color & 0xFF);
    /* 块类型加数据参与 CRC 计算 */
    byte[] chunk = new byte[len + 4];
    System.arraycopy(buf, plte, chunk, 0, len + 4);
    // Builds the CRC-32 table that PNG uses for chunk checksums, runs it over the chunk type and
    // data, and stores the result big-endian right after the data so the decoder accepts the
    // edited palette.
    long[] table = new long[256];
    for(int n = 0; n < 256; n++) {
      long c = n;
      for(int k = 0; k < 8; k++) {
        if((c & 1L) == 1L) {
          c = 0xEDB88320L ^ c >> 1;
        } else {
          c >>= 1;
        }
      }
      table[n] = c;
    }
    long crc = 0xFFFFFFFFL;
    for(int i = 0; i < chunk.length; i++) {
      crc = table[(int)(crc ^ chunk[i]) & 0xFF] ^ crc >> 8;
    }
    long result = crc ^ 0xFFFFFFFFL;
    buf[plte + 4 + len] = (byte)(int)((result & 0xFF000000L) >> 24);
    buf[plte + 4 + len + 1] = (byte)(int)((result & 0xFF0000L) >> 16);
    buf[plte + 4 + len + 2] = (byte)(int)((result & 0xFF00L) >> 8);
    buf[plte + 4 + len + 3] = (byte)(int)((result & 0xFFL) >> 0);
    System.gc();
    // buf is edited in place before decoding, so a caller that passed a shared array sees the new
    // colour and CRC in it.
    return Image.createImage(buf, off, size);
  }

  /* 绘制字符串资源 */
  static final void drawString(int id, Graphics g, int x_0, int y_0, int anchor) {
    // res holds the end offset of each string in data; string id starts where the previous one
    // ends, and its last byte is left out. Example: res[0] = 5, res[1] = 12 gives id 1 a begin of
    // 5 and 6 bytes.
    int begin = (id == 0 ? 0 : res[id - 1] & 0xFFFF);
    int num_0 = (res[id] & 0xFFFF) - begin - 1;
    if(num_0 == 0) return;
    drawTextBytes(data, begin, num_0, g, x_0, y_0, anchor);
  }

  static final void drawLiteralText(String text, Graphics g, int x_0, int y_0, int anchor) {
    drawTextBytes(text.getBytes(), 0, text.length(), g, x_0, y_0, anchor);
  }

  /* 字节 0 之后的一个字节切换字体 */
  static final void drawTextBytes(byte[] bytes, int begin, int num_0, Graphics g, int x_0, int y_0, int anchor) {
    // First pass only measures: each line's width sums glyph widths plus hspace, minus one
    // trailing hspace. At most 10 lines are split, after which a newline counts as a glyph. Bytes
    // 0 and 1 add no width, which also skips the font number 0 or 1 that follows each 0 byte.
    lines[0] = 0;
    text_width = 0;
    int linei = 0;
    for(int bytei = begin; bytei < begin + num_0; bytei++) {
      int ch = bytes[bytei] & 0xFF;
      if(ch == '\n' && linei < 9) {
        lines[linei] -= hspace;
        if(lines[linei] > text_width) {
          text_width = lines[linei];
        }
        linei++;
        lines[linei] = 0;
      } else if(ch != 0 && ch != 1) {
        lines[linei] += rects[ch][2] + hspace;
      }
    }
    lines[linei] -= hspace;
    if(lines[linei] > text_width) {
      text_width = lines[linei];
    }
    // Example: three lines with font_height 12 and vspace 2 give 3*12 + 2*2 = 40.
    text_height = (linei + 1) * font_height + linei * vspace;
    // measure_only is one-shot and cleared here, so callers set it right before each measuring
    // call and then read text_width and text_height.
    if(measure_only) {
      measure_only = false;
      return;
    }
    int y = y_0 + vspace * linei / 2;
    int line = 0;
    // Anchor bits follow Graphics: 32 (BOTTOM) and 2 (VCENTER) move the block up by all or half
    // its height; 8 (RIGHT) and 1 (HCENTER) move each line left by all or half of its own width.
    // Anchor 3 centres the text on the point.
    if((anchor & 32) != 0) {
      y -= text_height;
    } else if((anchor & 2) != 0) {
      y -= (text_height >> 1);
    }
    int x = x_0;
    boolean newline = true;
    for(int bytei = begin; bytei < begin + num_0; bytei++) {
      int ch = bytes[bytei] & 0xFF;
      if(newline) {
        x = x_0;
        if((anchor & 8) != 0) {
          x -= lines[line];
        } else if((anchor & 1) != 0) {
          x -= (lines[line] >> 1);
        }
        newline = false;
      }
      if(ch == '\n' && line < 9) {
        y += font_height + vspace;
        line++;
        newline = true;
      } else if(ch == 0) {
        bytei++;
        font_index = bytes[bytei] & 0xFF;
      } else {
        // Each glyph is cut from the current font sheet by clipping to its width and height and
        // drawing the sheet region at the glyph's stored x and y.
        g.setClip(x, y,
                  rects[ch][2],
                  rects[ch][3]);
        g.drawRegion(fonts[font_index], rects[ch][0], rects[ch][1],
                     rects[ch][2], rects[ch][3], 0, x, y,
                     Graphics.TOP | Graphics.LEFT);
        x += rects[ch][2] + hspace;
      }
    }
    // Restores the full-screen clip and font 0, so a font switch inside one string never carries
    // into the next call.
    g.setClip(0, 0, 240, 297);
    font_index = 0;
  }

  /**
   * Stores the MIDlet for property lookups and builds pages and links. Fixing load_steps at 12
   * makes steps 0 through 12 run before browsing.
   */
  public static final void sub_20b3(MIDlet midlet) {
    mid = midlet;
    readProperties();
    load_steps = 12;
  }

  /* 标志：1 = 空串无效，2 = "DEL" 无效，4 = "NO"/"0" 无效；
     null 仅在不要求非空时有效 */
  static final boolean isValid(String s, int flags) {
    if(s == null) {
      if((flags & 1) == 0) {
        return true;
      }
      return false;
    }
    // Checks apply to the trimmed, upper-cased text. Example: " no " fails with flag 4, null
    // passes with flags 2 and fails with 7.
    String t = s.trim();
    if((flags & 1) != 0 && t.length() == 0 || (flags & 2) != 0 && t.toUpperCase().compareTo("DEL") == 0
       || (flags & 4) != 0 && (t.toUpperCase().compareTo("NO") == 0 || t.toUpperCase().compareTo("0") == 0)) {
      return false;
    }
    return true;
  }

  /* 从 "KEY=值;..." 中取出 key 的值，并代入模板中的 XXXX */
  private static String buildUrl(String list, String key, String template) {
    // Example: with list "PPTT=12;RF07=DEL" and template "a?g=XXXX", key PPTT gives "a?g=12" and
    // RF07 gives "DEL" unchanged. A value of 0, NO or empty gives "", as do a missing key or a
    // blank template.
    String value = "";
    try {
      if(template != null && list != null && key != null) {
        int start = list.indexOf(new StringBuffer().append(key).append("=").toString());
        String tpl = template.trim();
        if(start >= 0 && tpl.length() > 0) {
          int begin = start + (key.length() + 1);
          int end = list.indexOf(";", begin);
          if(end < 0) {
            end = list.length();
          }
          value = list.substring(begin, end).trim();
          if(value.length() != 0 && value.compareTo("0") != 0
             && value.toUpperCase().compareTo("NO") != 0) {
            if(value.toUpperCase().compareTo("DEL") != 0) {
              int mark = tpl.indexOf("XXXX");
              value = new StringBuffer().append(tpl.substring(0, mark)).append(value)
                .append(tpl.substring(mark + "XXXX".length())).toString();
            }
          } else {
            value = "";
          }
        }
      }
    } catch(Exception e) {
      value = "";
    }
    return value;
  }

  /**
   * Fills urls[type] from the given property through buildUrl when templates are on, or else from
   * URL-<key>. The page type is appended to order when the URL passes isValid with the given
   * flags.
   */
  private static void addPage(int type, String key, int flags, String property, String template) {
    try {
      if(use_template) {
        urls[type] = buildUrl(mid.getAppProperty(property), key, template);
      } else {
        urls[type] = mid.getAppProperty(new StringBuffer().append("URL-").append(key).toString());
      }
      // With flags 2 a null URL passes, so the page is appended before the following check throws
      // and is caught; turn hides the button for a null or empty URL. NO and 0 keep the page but
      // become an empty URL.
      if(isValid(urls[type], flags)) {
        order[exist++] = type;
        if(urls[type].toUpperCase().compareTo("NO") == 0 || urls[type].toUpperCase().compareTo("0") == 0) {
          urls[type] = "";
        }
      }
    } catch(Exception e) {}
  }

  /* 读取一个列表页面的所有链接 */
  private static void addList(int list, String[] keys, int type, int size, int first_text, String property) {
    // Arrays are sized by key count. Valid links are packed to the front of links[list],
    // link_items maps each slot back to its key index, and text_ids stays indexed by key. Example:
    // list 0 with only GANG and DRIV valid gives link_items {0, 2}, text ids 9 and 11, and number
    // 2.
    links[list] = new String[size];
    link_items[list] = new int[size];
    text_ids[list] = new int[size];
    int n = 0;
    String template = "";
    if(use_template) {
      try {
        property = mid.getAppProperty(property);
        // Lists 0 and 1 use the game template; list 2 builds category URLs from operator_url
        // followed by &ctg=XXXX.
        if(list != 2) {
          template = game_template;
        } else if(operator_url.length() > 0) {
          template = new StringBuffer().append(operator_url).append("&ctg=XXXX").toString();
        }
      } catch(Exception e) {}
    }
    for(int i = 0; i < keys.length; i++) {
      try {
        String url = "";
        // The last key of lists 0 and 1 comes from URL-WN or URL-BS, or, with templates, from
        // IGP-CATEGORIES through the operator template.
        if(list != 2 && i == size - 1) {
          /* 末项：更多游戏 */
          if(!use_template) {
            url = mid.getAppProperty(url_keys[list]);
          } else if(operator_url.length() > 0) {
            url = buildUrl(mid.getAppProperty("IGP-CATEGORIES"), keys[i],
                           new StringBuffer().append(operator_url).append("&ctg=XXXX").toString());
          }
        } else if(use_template) {
          if(keys[i].compareTo("OPERATOR") == 0) {
            url = operator_url;
          } else {
            url = buildUrl(property, keys[i], template);
          }
        } else {
          url = mid.getAppProperty(new StringBuffer().append(url_keys[list]).append("-").append(keys[i])
                                   .toString());
        }
        if(isValid(url, 7)) {
          links[list][n] = url;
          link_items[list][n++] = i;
          text_ids[list][i] = first_text + i;
        }
      } catch(Exception e) {}
    }
    // The list page is offered only when at least one link survives.
    if(n > 0) {
      order[exist++] = type;
      number[list] = n;
    }
  }

  /**
   * Page types 0 to 2 are single games, 3 is the operator promotion, and 4 to 6 are the three link
   * lists. order receives each type found in that sequence, and exist counts them.
   */
  private static void readProperties() {
    String[] games = {"PPTT", "RF07", "ASP3"};
    exist = 0;
    order = new int[7];
    urls = new String[7];
    String[][] keys = {{"GANG", "RIOE", "DRIV", "BRBO", "WN"}, {"BBRK", "KIKO", "BUBA", "PSOL", "BS"},
                       {"GOTW", "ACTION", "OPERATOR"}};
    links = new String[3][];
    link_items = new int[3][];
    text_ids = new int[3][];
    number = new int[3];
    try {
      // getAppProperty returns null for a missing key, so trim throws and use_template stays
      // false.
      game_template = mid.getAppProperty("URL-TEMPLATE-GAME").trim();
      use_template = true;
    } catch(Exception e) {}
    for(int i = 0; i < 3; i++) {
      addPage(i, games[i], 2, "IGP-PROMOS", game_template);
    }
    try {
      String operator = mid.getAppProperty("URL-OPERATOR");
      if(isValid(operator, 7)) {
        operator_url = operator;
      }
      String text = mid.getAppProperty("URL-PT");
      // Literal backslash-n pairs become line breaks for drawTextBytes, and the text is
      // upper-cased; an empty, DEL, NO or 0 result leaves no promo text.
      if(text != null) {
        promo_text = "";
        int length = text.length();
        for(int i = 0; i < length; i++) {
          char ch = text.charAt(i);
          /* 把字面的 \n 换成换行 */
          if(i < length - 1 && ch == '\\'
             && (text.charAt(i + 1) == 'n' || text.charAt(i + 1) == 'N')) {
            promo_text = new StringBuffer().append(promo_text).append('\n').toString();
            i++;
          } else {
            promo_text = new StringBuffer().append(promo_text).append(ch).toString();
          }
        }
        promo_text = promo_text.toUpperCase();
        if(!isValid(promo_text, 7)) {
          promo_text = null;
        }
      }
    } catch(Exception e) {}
    if(isValid(operator_url, 7)) {
      addPage(3, "PROMO", 7, "IGP-CATEGORIES",
              new StringBuffer().append(operator_url).append("&ctg=XXXX").toString());
    }
    addList(0, keys[0], 4, 5, 9, "IGP-WN");
    addList(1, keys[1], 5, 5, 14, "IGP-BS");
    addList(2, keys[2], 6, 3, 19, "IGP-CATEGORIES");
    // var_12f4 gates update and paint: with no pages, update returns true at once and paint draws
    // nothing.
    var_12f4 = exist > 0;
  }

  /**
   * Resets to the loading state; load_step -1 makes the first update run step 0. order[0] becomes
   * the first page, and lines gets room for the 10 lines drawTextBytes can split.
   */
  public static final void sub_2a0f(String text, int mode) {
    title = text;
    ac_d.var_2986.var_926 = 0;
    load_step = -1;
    state = 0;
    page_index = 0;
    page = order[0];
    scroll = 0;
    cursor = 0;
    font_index = 0;
    lines = new int[10];
  }

  static final boolean hasPage(int type) {
    boolean found = false;
    for(int i = 0; i < exist; i++) {
      if(order[i] == type) {
        found = true;
        break;
      }
    }
    return found;
  }

  /* 分步加载资源，每次调用一步 */
  private static void loadStep(int step) {
    pos = 0;
    int i = 0;
    // Steps 5 to 11 handle the header of page type step-5. For types 1 to 6 the whole step is
    // skipped when that page is absent. A present page first gets icons[6] as its header, which
    // steps 8 to 11 keep; type 0 at step 5 always loads.
    int header = step - 5;
    int list = 0;
    int entry_id = 0;
    int n = 0;
    if(header > 0 && step < 12) {
      if(!hasPage(header)) {
        return;
      }
      headers[header] = icons[6];
    }
    switch(step) {
      case 0:
        icons = new Image[8];
        headers = new Image[7];
        previews = new Image[3][];
        previews[0] = new Image[5];
        previews[1] = new Image[5];
        previews[2] = new Image[3];
        return;
      case 1:
        {
          loadResourceIndex("/AC_Res/dataIGP", true);
          return;
        }
      case 2:
        {
          /* 字符串资源 */
          byte[] buf = readEntry(0, false);
          readShort(buf);
          int size = readShort(buf);
          data = new byte[size];
          System.arraycopy(buf, pos, data, 0, size);
          pos += size;
          readShort(buf);
          int total = buf[pos++] & 0xFF | (buf[pos++] & 0xFF) << 8;
          res = new short[total];
          for(int j = 0; j < total - 1; j++) {
            res[j] = (short)((buf[pos++] & 0xFF) + ((buf[pos++] & 0xFF) << 8));
          }
          res[total - 1] = (short) size;
          return;
        }
      case 3:
        {
          /* 字库资源 */
          fonts = new Image[2];
          rects = new byte[256][4];
          byte[] buf = readEntry(1, false);
          // Entry 1 holds a length-prefixed PNG font sheet, then a byte count of 5-byte glyph
          // records (code, x, y, width, height). Font 0 is decoded as stored; recolorImage then
          // turns palette entry 1 red in the same bytes for font 1.
          int size = readShort(buf);
          pos = 0;
          fonts[0] = readImage(buf);
          fonts[1] = recolorImage(buf, 2, size, 1, 0xFF0000);
          int chars = readShort(buf) / 5;
          for(int j = 0; j < chars; j++) {
            int ch = readByte(buf) & 0xFF;
            rects[ch][0] = readByte(buf); /* 字库 X */
            rects[ch][1] = readByte(buf); /* 字库 Y */
            rects[ch][2] = readByte(buf); /* 字库宽 */
            rects[ch][3] = readByte(buf); /* 字库高 */
            // The space glyph's height becomes the line height for all text layout.
            if(ch == ' ') {
              font_height = rects[ch][3];
            }
          }
          break;
        }
      case 4:
        {
          byte[] buf = readEntry(2, false);
          // Entry 2 holds eight length-prefixed images in a row.
          for(int j = 0; j < 8; j++) {
            icons[j] = readImage(buf);
          }
          break;
        }
      case 8:
        {
          promote_image = readImage(readEntry(6, false));
          return;
        }
      // Steps 9, 10 and 11 fall through to shared code, each setting its list, image count and
      // entry. Lists 0 and 1 read four previews and use icons[7] for the fifth item; list 2 reads
      // three.
      case 9:
        n = 4;
        entry_id = 7;
      case 10:
        if(step == 10) {
          list = 1;
          n = 4;
          entry_id = 8;
        }
      case 11:
        {
          if(step == 11) {
            list = 2;
            n = 3;
            entry_id = 9;
          }
          byte[] buf = readEntry(entry_id, false);
          for(; i < n; i++) {
            previews[list][i] = readImage(buf);
          }
          /* 前两个列表的末项使用公共图标 */
          if(step != 11) {
            previews[list][i] = icons[7];
            return;
          }
          break;
        }
      // The pack index and cached entries are released once everything needed is decoded.
      case 12:
        clearResourceIndex();
        break;
      // Reached for steps 5, 6 and 7: header images for page types 0 to 2 come from entries 3 to
      // 5.
      default:
        headers[header] = readImage(readEntry(3 + header, false));
        return;
    }
  }

  /**
   * all false clears only header and preview images; all true also drops fonts, icons, string
   * data, the promotion image, the pack index and the arrays themselves.
   */
  static final void unload(boolean all) {
    if(all) {
      clearResourceIndex();
      rects = null;
      fonts = null;
      for(int i = 0; i < 8; i++) {
        icons[i] = null;
      }
      icons = null;
    }
    for(int i = 0; i < 7; i++) {
      headers[i] = null;
    }
    if(all) {
      headers = null;
      promote_image = null;
    }
    for(int i = 0; i < previews.length; i++) {
      if(previews[i] != null) {
        for(int j = 0; j < previews[i].length; j++) {
          previews[i][j] = null;
        }
      }
    }
    if(all) {
      previews = null;
    }
    if(all) {
      res = null;
      data = null;
      lines = null;
      title = null;
    }
    System.gc();
  }

  /* 按键响应；返回真表示可以退出 */
  public static final boolean update(int key) {
    if(!var_12f4) {
      return true;
    }
    outer:
    switch(state) {
      // Each call runs one loading step. The comparison uses the old value, so steps 0 through
      // load_steps run on successive calls, and the next call shows the first page and enters
      // browsing.
      case 0:
        if(load_step++ >= load_steps) {
          turn();
          state = 1;
          break;
        }
        loadStep(load_step);
        break;
      // Keys 3/21 and 9/32 move the list cursor, 5/23 and 7/24 change page, and 6/25 stores the
      // page or selected link URL in var_12ec. Key 26 makes the next call exit.
      case 1:
        switch(key) {
          case 3:
          case 21:
            if(is_list && cursor > 0) {
              cursor--;
              // Scrolling keeps the cursor inside the window of show rows; show is set by paint,
              // so it reflects the last frame drawn.
              if(cursor - scroll < 0) {
                scroll--;
              }
            }
            break outer;
          case 5:
          case 23:
            if(exist <= 1) {
              break outer;
            }
            // Page changes wrap: with exist 3, left from index 0 gives 2 and right from 2 gives 0.
            // switchl lights the left arrow and stops the shared code below from also stepping
            // right.
            if(page_index-- == 0) {
              page_index = exist - 1;
            }
            switchl = true;
            break;
          case 6:
          case 25:
            {
              String url = urls[page];
              if(is_list) {
                url = links[list_type][cursor];
              }
              if(url != null && url.length() > 0) {
                var_12ec = url;
              }
              break outer;
            }
          case 7:
          case 24:
            break;
          case 9:
          case 32:
            if(is_list && cursor < list_count - 1) {
              cursor++;
              if(cursor - scroll >= show) {
                scroll++;
              }
            }
            break outer;
          case 26:
            state = 3;
            break outer;
          default:
            break outer;
        }
        /* 换页 */
        if(exist <= 1) {
          break;
        }
        if(!switchl) {
          if(page_index++ == exist - 1) {
            page_index = 0;
          }
          switchr = true;
        }
        scroll = 0;
        cursor = 0;
        turn();
        break;
      // Frees everything and tells the caller it may leave.
      case 3:
        unload(true);
        return true;
      default:
        break;
    }
    return false;
  }

  /* 切换到 page_index 所指的页面 */
  static final void turn() {
    // The page type doubles as the title string id. Types 4, 5 and 6 are lists 0, 1 and 2, and
    // list 2 always shows the button.
    page = order[page_index];
    soft_keys = 0;
    text_id = page;
    cursor = 0;
    list_count = 0;
    scroll = 0;
    is_list = false;
    bar_show = urls[page] != null && urls[page].length() > 0
      && urls[page].compareTo("DEL") != 0;
    button_color = 0xFF0000;
    if(page == 4) {
      list_type = 0;
      is_list = true;
    }
    if(page == 5) {
      list_type = 1;
      is_list = true;
    }
    if(page == 6) {
      list_type = 2;
      is_list = true;
      bar_show = true;
    }
    if(is_list) {
      list_count = number[list_type];
    }
    // The left icon appears only when there is something to select; the right icon always appears.
    if(bar_show || is_list) {
      soft_keys |= 1;
    }
    soft_keys |= 2;
    // Game pages (types 0 to 2) are centred and use label 8; other pages use label 7.
    func_text_id = 7;
    centered = page < 3;
    if(centered) {
      func_text_id = 8;
    }
    layout();
  }

  /* 计算按钮的位置与大小 */
  public static final void layout() {
    // Measures the label without drawing. Example: a 40x12 label gives a 44x12 button at x 98,
    // with y 142 on centred pages, or y 275, 10 pixels above the bottom, otherwise.
    measure_only = true;
    drawString(func_text_id, null, 0, 0, 3);
    func_w = text_width + 4;
    func_h = text_height + 0;
    func_x = 120 - func_w / 2;
    func_y = 148 - func_h / 2;
    if(!centered) {
      func_y = 297 - func_h - 10;
    }
  }

  public static final void paint(Graphics g) {
    g.setClip(0, 0, 240, 297);
    if(!var_12f4) {
      return;
    }
    switch(state) {
      // Draws a black screen, then a progress bar once the first step has run, then the title; a
      // blank title is not drawn.
      case 0:
        g.setColor(0);
        g.fillRect(0, 0, 240, 297);
        if(load_step >= 0) {
          drawProgressBar(g, 148, 180, load_step, load_steps);
        }
        if(title != null) {
          if(title.trim().equals("")) {
            return;
          }
          g.setColor(0xFFFFFF);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
          ac_d.var_2986.sub_2c7a(g, title, 120, 143, 33);
          return;
        }
        break;
      case 1:
        {
          g.setClip(0, 0, 240, 297);
          int top_color = 0x03141C;
          int bottom_color = 0x0088D7;
          if(page == 3) {
            top_color = 0xFFB006;
            bottom_color = 0xF4F201;
          }
          int frame_color = 0xFFFFFF;
          fillGradientRect(g, 0, 0, 240, 297, top_color, bottom_color);
          drawSoftKeys(g);
          int header_y = 10;
          int text_y = 39;
          int text_anchor = 17;
          boolean has_header = headers[page] != null;
          // Centred pages put the title below the middle by half of 15 plus the header height, so
          // headers[page] must be loaded.
          if(centered) {
            header_y = 15;
            text_y = 148 + (15 + headers[page].getHeight()) / 2;
            text_anchor = 3;
          } else if(!is_list) {
            text_anchor = 3;
            text_y = 148;
          }
          // With promo text, the promotion image moves up to y 120 to leave room for the text
          // centred at y 220.
          if(page == 3) {
            if(promo_text != null && promo_text.length() > 0) {
              text_y = 120;
              drawLiteralText(promo_text, g, 120, 220, 3);
            }
            g.drawImage(promote_image, 120, text_y, 3);
          }
          if(is_list) {
            // Row height is the taller of two text lines and the first listed preview, plus
            // padding. The list starts below the measured title and ends above the button for list
            // 2, or else above the screen bottom.
            int row = Math.max(2 * font_height, previews[list_type][link_items[list_type][0]].getHeight());
            measure_only = true;
            drawString(text_id, null, 0, 0, 0);
            int list_y = text_y + text_height;
            int space;
            if(list_type == 2) {
              row += 4;
              space = func_y - list_y - 10;
            } else {
              row += 8;
              space = 297 - list_y - 10;
            }
            show = list_count;
            /* 放不下时留出上下箭头的位置 */
            if(space / row < list_count) {
              show = (space - 28) / row;
            }
            int top_y = list_y + ((space - show * row) / 2 + 5);
            if(show < list_count) {
              if(cursor > 0) {
                drawArrow(g, 120, top_y - 14, 16, 0x00FFFF, true, false);
              }
              if(cursor < list_count - 1) {
                drawArrow(g, 120, top_y + show * row + 14, 16, 0x00FFFF, true, true);
              }
            }
            int y = top_y + row / 2;
            // Each row maps its packed link back to the item for preview and text; anchor 6
            // centres them vertically on the row middle.
            for(int j = scroll; j < scroll + show; j++) {
              int item = link_items[list_type][j];
              g.drawImage(previews[list_type][item], 27, y, 6);
              drawString(text_ids[list_type][item], g, 27 + previews[list_type][item].getWidth() + 2,
                         y + 0, 6);
              y += row;
            }
            int selected = cursor - scroll;
            g.setColor(frame_color);
            g.drawRect(24, top_y + row * selected, 192, row);
          }
          if(has_header) {
            g.drawImage(headers[page], 120, header_y, 17);
          }
          drawString(text_id, g, 120, text_y, text_anchor);
          /* 按钮闪烁 */
          if(System.currentTimeMillis() % 1000L > 500L) {
            drawButton(g);
          }
          if(exist <= 1) {
            return;
          }
          // shift sweeps from -3 to 4 and back every 700 ms, so the side arrows bob. Icons 0 and 2
          // replace 1 and 3 for five frames after a page change.
          int shift = Math.abs(Math.abs((int) System.currentTimeMillis()) / 50 % 14 - 7) - 3;
          int left = 1;
          int right = 3;
          if(switchl) {
            left = 0;
            arrow_timer++;
          }
          g.drawImage(icons[left], 2 + shift, 148, 6);
          if(switchr) {
            right = 2;
            arrow_timer++;
          }
          g.drawImage(icons[right], 238 - shift, 148, 10);
          if(arrow_timer > 4) {
            switchl = false;
            switchr = false;
            arrow_timer = 0;
          }
          break;
        }
      default:
        break;
    }
  }

  /* 绘制带白边的三角箭头 */
  public static final void drawArrow(Graphics g,
                                     int x, int y, int h, int color,
                                     boolean vertical, boolean inv)
  {
    // h is made odd so the triangle has a centre pixel. Vertical arrows point up unless inv;
    // horizontal ones point right unless inv. Example: h 16 gives half 7, so an up arrow has its
    // tip at y and its base at y+7.
    int mul = inv ? -1 : 1;
    if(h % 2 == 0) {
      h--;
    }
    g.setColor(0xFFFFFF);
    if(vertical) {
      g.fillTriangle(x, y, x - (h >> 1), y + mul * (h >> 1), x + (h >> 1), y + mul * (h >> 1));
    } else {
      g.fillTriangle(x, y, x - mul * (h >> 1), y - (h >> 1), x - mul * (h >> 1), y + (h >> 1));
    }
    // The coloured triangle is inset one pixel at the tip and two at the base ends, leaving a
    // white border.
    g.setColor(color);
    if(vertical) {
      g.fillTriangle(x, y + mul, x - (h >> 1) + 2, y + mul * (h >> 1) - mul, x + (h >> 1) - 2,
                     y + mul * (h >> 1) - mul);
      return;
    }
    g.fillTriangle(x - mul, y, x - mul * (h >> 1) + mul, y - (h >> 1) + 2, x - mul * (h >> 1) + mul,
                   y + (h >> 1) - 2);
  }

  /* 画按钮 */
  public static final void drawButton(Graphics g) {
    // The label is centred on x 120, the button's centre, one pixel above its middle.
    if(bar_show) {
      g.setColor(button_color);
      g.fillRect(func_x, func_y, func_w, func_h);
      drawString(func_text_id, g, 120, func_y + (func_h >> 1) - 1, 3);
    }
  }

  /* 在底部画左右软键图标 */
  public static final void drawSoftKeys(Graphics g) {
    // Icons 5 and 4 sit 2 pixels in from the bottom corners.
    if((soft_keys & 1) != 0) {
      g.drawImage(icons[5], 2, 295, Graphics.BOTTOM | Graphics.LEFT);
    }
    if((soft_keys & 2) != 0) {
      g.drawImage(icons[4], 238, 295, Graphics.BOTTOM | Graphics.RIGHT);
    }
  }
}
