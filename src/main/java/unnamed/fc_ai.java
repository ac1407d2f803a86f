/*
 * Runs a full-screen MIDP canvas that owns the main loop, the menus, scrolling text screens, save
 * data and online notices, and delegates play to an fc_ap instance. sub_112c6 loads fonts, images,
 * text and tables once, reads the save record, then starts one loop thread. Each frame, run()
 * latches the keys gathered by keyPressed and advances the clock. sub_13c9e then dispatches on
 * var_3e55: 0 is the menu, 1 is the game with an optional pause overlay, and 2 is a scrollable
 * text screen. Progress is kept in var_3e25 and related ints and is written to record 1 of the
 * "fc_save" store in a fixed field order shared by sub_fb20 and sub_bf08. RequestThread callbacks
 * only set var_3ee5, a notice that the loop clears after 3 s.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class fc_ai extends Canvas implements Runnable, CommandListener {
    /**
     * Singleton set by the constructor; the static helpers sub_13709, sub_136dc and sub_13761
     * reach the canvas through it, so a canvas must exist before they are called.
     */
    public static fc_ai var_39b5;
    /**
     * The thirteen banks are null until sub_112c6 fills them, following the order of its names
     * array, with the four font banks last.
     */
    public static fc_aa var_393d;
    public static fc_aa var_3945;
    public static fc_aa var_394d;
    public static fc_aa var_395d;
    public static fc_aa var_396d;
    public static fc_aa var_3975;
    public static fc_aa var_397d;
    public static fc_aa var_3985;
    public static fc_aa var_398d;
    public static fc_aa var_3995;
    public static fc_aa var_399d;
    public static fc_aa var_39a5;
    public static fc_aa var_39ad;
    public static int var_3a2d;
    /**
     * Strings from /text1.bin, indexed by id through sub_13b49; stays null if that file could not
     * be read.
     */
    private static char[][] var_3e05;
    /**
     * Main menu; each entry is both a text id for sub_13b49 and a case in sub_13d8b.
     */
    private static final int[] var_3e0d = {61, 62, 63, 64, 65, 66, 68, 69};
    /**
     * Pause menu entries, installed by sub_13709.
     */
    private static final int[] var_3e15 = {70, 65, 66, 71};
    /**
     * Nine pairs of shorts saved with the record; sub_135f2 sets only the first short of a pair.
     */
    public short[][] var_3915 = new short[9][2];
    public Object var_3bcd;
    public boolean var_3be5;
    public int var_3bed = -1;
    public Object var_3c1d;
    public int var_3c8d;
    public Object var_3d4d;
    public Object var_3d55;
    /**
     * Toggled by menu item 66 and saved as the first field; while false, the menu shows text 67 in
     * place of 66, and switching it off closes the current Player.
     */
    public boolean var_3d8d = true;
    /**
     * Current room index; rooms 0..24 form the ordinary range, while 26 and 27 are entered only
     * from menu items 64 and 63.
     */
    public int var_3d9d;
    public int var_3da5;
    public fc_aa var_3db5;
    public int var_3dbd;
    public boolean var_3dcd;
    public int var_3dd5;
    public int current;
    public int target;
    public boolean scoreShown;
    public boolean useLargeFont;
    /**
     * Per-room rows of 13 ints from tables.bin, read by sub_13c8b.
     */
    private int[] var_3e1d;
    /**
     * Three ints for each of 28 rooms: [0] is a counter raised by sub_10984, [1] holds flag bits,
     * and [2] holds the best score kept by adjust.
     */
    private int[] var_3e25 = new int[28 * 3];
    /**
     * Highest room reached; sub_12324 raises it only for rooms below 25, and menu item 61 starts
     * there, capped at 24.
     */
    private int var_3e2d;
    /**
     * Milliseconds accumulated from the capped frame deltas, not wall time, so long stalls count
     * at most 200 ms each.
     */
    private int var_3e35;
    private int var_3e3d;
    private Object[] var_3e45 = new Object[9];
    /**
     * Volatile because the UI thread clears it in sub_11371 and sub_1110b while the loop thread
     * polls it.
     */
    private volatile boolean var_3e4d;
    /**
     * Screen mode: 0 is the menu, 1 is the game, 2 is scrolling text.
     */
    private int var_3e55;
    /**
     * Keys visible for the current frame; var_3e6d collects presses from the event thread until
     * run() moves them here.
     */
    private int var_3e65;
    private volatile int var_3e6d;
    private int var_3e75;
    private int[] var_3e7d = var_3e0d;
    private int var_3e85;
    /**
     * True while the pause overlay is open over a running game.
     */
    private boolean var_3e8d;
    private int var_3e95;
    private char[][] var_3e9d;
    /**
     * Scroll offset and its maximum for the mode 2 text, kept by sub_91bd and sub_8f63.
     */
    private int var_3ea5;
    private int var_3eb5;
    private Player var_3ebd;
    private MIDlet var_3ec5;
    private RequestThread var_3ecd;
    private String var_3ed5;
    private fc_aa var_3edd;
    /**
     * Notice shown in a strip near the bottom; sub_13c9e clears it 3 s after the reference last
     * changed.
     */
    private char[] var_3ee5;
    /**
     * Request queued by sub_12324 and acted on once by the next frame: 10 restarts the room and 4
     * returns to the menu.
     */
    private int var_3eed;
    private char[] var_3ef5;
    private int var_3efd;

    /**
     * Full-screen mode is set before getWidth and getHeight are read, so fc_ap gets the
     * full-screen size.
     */
    public fc_ai() {
        var_39b5 = this;
        setFullScreenMode(true);
        fc_ap.var_31b7 = getWidth();
        fc_ap.var_310f = getHeight();
        fc_ap.var_2bef = getHeight() / 2;
        var_3a2d |= 0x30;
    }

    /**
     * Reads an unsigned-short count and then that many UTF strings; any failure yields null.
     */
    private static char[][] sub_13c4a(String name) {
        try {
            DataInputStream in = fc_ap.sub_414b(name);
            char[][] t = new char[in.readUnsignedShort()][];
            for (int i = 0; i < t.length; i++) t[i] = in.readUTF().toCharArray();
            in.close();
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * var_3ec5 doubles as the loaded marker: it is set only after banks and tables are ready, and
     * paint draws nothing until then. Later calls just restart the loop thread if it is stopped.
     */
    public final void sub_112c6() {
        if (var_3ec5 == null) {
            String[] names = {"cards", "hud", "board", "arrows", "help", "mappic", "marker", "map", "popup"};
            fc_aa[] banks = new fc_aa[13];
            for (int i = 0; i < 9; i++) {
                banks[i] = fc_aa.load("/" + names[i] + ".bin", "/" + names[i] + ".png", null, null, false, false, -1);
            }
            for (int i = 0; i < 4; i++) {
                fc_aa.cacheImage(new int[] {i}, "/font" + i + ".bin", "/font" + i + ".png");
                banks[9 + i] = new fc_aa(i, true);
            }
            var_393d = banks[0];
            var_3945 = banks[1];
            var_394d = banks[2];
            var_395d = banks[3];
            var_396d = banks[4];
            var_3975 = banks[5];
            var_397d = banks[6];
            var_3985 = banks[7];
            var_398d = banks[8];
            var_3995 = banks[9];
            var_399d = banks[10];
            var_39a5 = banks[11];
            var_39ad = banks[12];
            var_3db5 = var_399d;
            // Example: a 320 px screen with a 12 px font gives a content bottom of 304.
            fc_ap.contentBottom = getHeight() - var_3db5.sub_31ab() - 4;
            useLargeFont = getWidth() > 176;
            var_3e05 = sub_13c4a("/text1.bin");
            // rooms (13 values each), then the tables fc_ap reads
            try {
                // Seven arrays, each an unsigned-short length followed by ints; the third is
                // narrowed to shorts. On failure the stack trace is printed and the fields keep
                // their earlier values.
                DataInputStream in = fc_ap.sub_414b("/tables.bin");
                int[][] t = new int[7][];
                for (int i = 0; i < 7; i++) {
                    t[i] = new int[in.readUnsignedShort()];
                    for (int j = 0; j < t[i].length; j++) t[i][j] = in.readInt();
                }
                in.close();
                var_3e1d = t[0];
                fc_ap.var_2c4f = t[1];
                fc_ap.var_2c57 = new short[t[2].length];
                for (int j = 0; j < t[2].length; j++) fc_ap.var_2c57[j] = (short) t[2][j];
                fc_ap.var_2d37 = t[3];
                fc_ap.var_2c67 = t[4];
                fc_ap.var_2b97 = t[5];
                fc_ap.var_2ba7 = t[6];
            } catch (Exception e) {
                e.printStackTrace();
            }
            var_3ec5 = Menu.mMenuPtr != null ? (MIDlet) Menu.mMenuPtr : BaseMidlet.getInstance();
            fc_ap.configure(var_3ec5, "");
            // The save is read after configure, and the online client is created only when the app
            // property is present, so var_3ecd stays null offline.
            sub_bf08();
            if (var_3ec5.getAppProperty("UNITYENTRYPOINT") != null) {
                var_3ecd = new RequestThread();
                var_3ecd.requestNickname(this);
            }
        }
        if (!var_3e4d) {
            var_3e4d = true;
            new Thread(this).start();
        }
    }

    /**
     * Stops the loop at its next check and, if a game exists, opens the pause menu so a restart
     * resumes paused.
     */
    public final void sub_11371() {
        var_3e4d = false;
        sub_12d7b();
        if (var_3c1d != null) sub_13709();
    }

    /**
     * Also writes the save record, then stops the online client if there is one.
     */
    public final void sub_1110b() {
        var_3e4d = false;
        sub_12d7b();
        sub_fb20(-1);
        if (var_3ecd != null) var_3ecd.stop();
    }

    /**
     * The frame delta is capped at 200 ms, so a 1 s stall advances timers by only 200. The sleep
     * aims at 50 ms frames with a 5 ms floor: 30 ms of work sleeps 20, and 60 ms of work sleeps 5.
     */
    public final void run() {
        long last = System.currentTimeMillis();
        while (var_3e4d) {
            long now = System.currentTimeMillis();
            var_3e3d = (int) Math.min(now - last, 200L);
            last = now;
            var_3e35 += var_3e3d;
            var_3dbd++;
            // The pending keys are copied and then cleared, so each press is seen during exactly
            // one frame.
            var_3e65 = var_3e6d;
            var_3e6d = 0;
            try {
                sub_13c9e();
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(Math.max(5L, 50L - (System.currentTimeMillis() - now)));
            } catch (InterruptedException e) {
            }
        }
    }

    private void sub_13c9e() {
        // Compares references, so reassigning the same text id reuses the same array and does not
        // restart the 3 s timer.
        if (var_3ee5 != var_3ef5) {
            var_3ef5 = var_3ee5;
            var_3efd = var_3e35;
        } else if (var_3ee5 != null && var_3e35 - var_3efd > 3000) {
            var_3ee5 = null; // an online notice shows for 3 s, where the player is
        }
        // While paused, the overlay consumes the keys and the game is stepped with a delta of 0,
        // so it redraws without advancing.
        if (var_3e55 == 1 && var_3c1d != null) {
            if (var_3e8d) {
                sub_13d1a();
                var_3e65 = 0;
            }
            if (var_3c1d != null) ((fc_ap) var_3c1d).sub_d01b(var_3e8d ? 0 : var_3e3d);
            // Requests queued through sub_12324 during the game step are handled here, after the
            // step, and then cleared.
            if (var_3eed == 10) sub_13e5c(var_3d9d);
            if (var_3eed == 4) sub_1359b(4);
            var_3eed = 0;
        } else if (var_3e55 == 2) {
            sub_8f63();
            // Keys 21, 22 or 14 leave the text screen, returning to the game if one exists and
            // otherwise to the menu.
            if (sub_100c1(21) || sub_100c1(22) || sub_100c1(14)) var_3e55 = var_3c1d != null ? 1 : 0;
        } else {
            sub_13d1a();
        }
    }

    /**
     * Up and down wrap around: with 8 items, up from index 0 gives (0+8-1)%8 = 7. Key 22 only
     * closes the pause overlay; on the main menu it does nothing.
     */
    private void sub_13d1a() {
        int n = var_3e7d.length;
        if (sub_100c1(15)) var_3e75 = (var_3e75 + n - 1) % n;
        if (sub_100c1(16)) var_3e75 = (var_3e75 + 1) % n;
        if (sub_100c1(14) || sub_100c1(21)) {
            sub_13d8b(var_3e7d[var_3e75]);
        } else if (sub_100c1(22) && var_3e8d) {
            var_3e8d = false;
        }
    }

    /**
     * Item 61 resumes at the highest room reached, capped at 24; item 62 starts room 0 with
     * var_3be5 false, which makes isReversed true; items 63 and 64 start rooms 27 and 26.
     */
    private void sub_13d8b(int item) {
        switch (item) {
            case 61:
                var_3be5 = true;
                sub_13e5c(Math.min(var_3e2d, 24));
                break;
            case 62:
                var_3be5 = false;
                sub_13e5c(0);
                break;
            case 63:
                var_3be5 = true;
                sub_13e5c(27);
                break;
            case 64:
                var_3be5 = true;
                sub_13e5c(26);
                break;
            case 65:
                sub_13ef1(var_39ad, sub_13b49(72));
                break;
            case 66:
                var_3d8d = !var_3d8d;
                if (!var_3d8d) sub_12d7b();
                // Saved at once, so the toggle persists without waiting for exit.
                sub_fb20(-1);
                break;
            case 68:
                // Clears any earlier server table, so the list first shows local scores and
                // sub_12e78 rebuilds it when the fetch answers.
                var_3edd = null;
                sub_13f3b();
                if (var_3ecd != null) {
                    var_3ee5 = sub_13b49(76);
                    var_3ecd.requestFetch("", 27, this);
                }
                break;
            case 69:
                sub_1110b();
                var_3ec5.notifyDestroyed();
                break;
            case 70:
                var_3e8d = false;
                break;
            case 71:
                sub_1359b(4);
                break;
        }
    }

    /**
     * The old game is shut down first, and var_3d9d is set before the new fc_ap is built, because
     * the room accessors read it.
     */
    private void sub_13e5c(int room) {
        if (var_3c1d != null) ((fc_ap) var_3c1d).sub_6cf0();
        var_3d9d = room;
        fc_ap.seedRandom(System.currentTimeMillis());
        fc_ap game = new fc_ap(this);
        var_3c1d = game;
        var_3e55 = 1;
        var_3e8d = false;
        game.sub_6c6c();
    }

    /**
     * Text is wrapped to the screen width minus 8 and scrolled within the height minus 60.
     */
    private void sub_13ef1(fc_aa font, char[] text) {
        var_3e9d = sub_4cf9(font, text, fc_ap.var_31b7 - 8, null);
        var_3e55 = 2;
        sub_91bd(fc_ap.var_310f - 60, var_3e9d.length, font.sub_31ab(), 0, false);
    }

    /**
     * Width 999 keeps each formatted line unwrapped, and [0] takes that single line. Rooms with a
     * best score are listed 1-based; for example, room index 3 with best 120 passes "4" and "120".
     * The server table follows header text 75.
     */
    private void sub_13f3b() {
        Vector v = new Vector();
        v.addElement(sub_4cf9(var_39ad, sub_13b49(73), 999, new char[][] {String.valueOf(var_3c8d).toCharArray()})[0]);
        for (int r = 0; r < 25; r++) {
            if (var_3e25[r * 3 + 2] > 0) {
                v.addElement(sub_4cf9(var_39ad, sub_13b49(74), 999, new char[][] {String.valueOf(r + 1).toCharArray(), String.valueOf(var_3e25[r * 3 + 2]).toCharArray()})[0]);
            }
        }
        if (var_3edd != null) {
            v.addElement(sub_13b49(75));
            for (int i = 0; i < var_3edd.size; i++) v.addElement((var_3edd.names[i] + " " + var_3edd.values[i]).toCharArray());
        }
        char[][] lines = new char[v.size()][];
        v.copyInto(lines);
        var_3e9d = lines;
        var_3e55 = 2;
        sub_91bd(fc_ap.var_310f - 60, lines.length, var_39ad.sub_31ab(), 0, false);
    }

    /**
     * Anchor 17 is HCENTER|TOP. The notice strip is drawn last, over any screen, and it is read
     * into a local because the loop thread may clear the field mid-paint.
     */
    protected final void paint(Graphics g) {
        int w = fc_ap.var_31b7;
        int h = fc_ap.var_310f;
        if (var_3ec5 == null) return;
        if (var_3e55 == 1 && var_3c1d != null) {
            ((fc_ap) var_3c1d).sub_a9e6(g);
            if (var_3e8d) sub_13fbd(g);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, w, h);
            var_3995.sub_3263(g, sub_13b49(60), w / 2, 8, 17);
            if (var_3e55 == 2) {
                fc_ap.sub_8d96(g, var_39ad, var_3e9d, w / 2, 30, 1, var_3ea5, h - 30);
                sub_1197e(g, null, sub_13b49(79));
            } else {
                sub_13fbd(g);
            }
        }
        char[] notice = var_3ee5;
        if (notice != null) {
            g.setColor(0);
            g.fillRect(0, h - 32, w, var_39ad.sub_31ab() + 4);
            var_39ad.sub_3263(g, notice, w / 2, h - 30, 17);
        }
    }

    /**
     * Items are centered vertically: a 320 px height, 8 items and a 16 px line give y =
     * (320-128)/2 = 96.
     */
    private void sub_13fbd(Graphics g) {
        int w = fc_ap.var_31b7;
        int n = var_3e7d.length;
        int lh = var_3995.sub_31ab() + 4;
        int y = (fc_ap.var_310f - n * lh) / 2;
        g.setColor(0x203060);
        g.fillRect(10, y - 4, w - 20, n * lh + 8);
        for (int i = 0; i < n; i++) {
            int item = var_3e7d[i];
            if (i == var_3e75) {
                g.setColor(0xC08000);
                g.fillRect(12, y + i * lh, w - 24, lh);
            }
            var_3995.sub_3263(g, sub_13b49(item == 66 && !var_3d8d ? 67 : item), w / 2, y + i * lh + 2, 17);
        }
        sub_1197e(g, sub_13b49(80), var_3e8d ? sub_13b49(70) : null);
    }

    /**
     * Digits map to bits 0..9 and game actions to bits 14..18, so a key such as '2' can set both a
     * digit bit and UP. Codes -6 and -7 map only to bits 21 and 22. Bits are OR-ed so that several
     * presses within one frame all register.
     */
    protected final void keyPressed(int code) {
        int bits = 0;
        if (code == -6) {
            bits = 1 << 21;
        } else if (code == -7) {
            bits = 1 << 22;
        } else {
            if (code >= 48 && code <= 57) bits = 1 << (code - 48);
            switch (getGameAction(code)) {
                case UP: bits |= 1 << 15; break;
                case DOWN: bits |= 1 << 16; break;
                case LEFT: bits |= 1 << 17; break;
                case RIGHT: bits |= 1 << 18; break;
                case FIRE: bits |= 1 << 14; break;
            }
        }
        var_3e6d |= bits;
    }

    public final boolean sub_100c1(int key) {
        return (var_3e65 & (1 << key)) != 0;
    }

    public final int sub_134d5() {
        return var_3e35;
    }

    public final int sub_13b03() {
        return var_3e3d;
    }

    /**
     * Scales from a 320 px reference height: with a 160 px screen, 20 becomes 10. The next method
     * does the same for a 240 px width, and sub_1278c takes the smaller of the two.
     */
    public static int sub_12738(int v) {
        return v * fc_ap.var_310f / 320;
    }

    public static int sub_12762(int v) {
        return v * fc_ap.var_31b7 / 240;
    }

    public static int sub_1278c(int v) {
        return Math.min(sub_12738(v), sub_12762(v));
    }

    /**
     * Returns the shared array from the table, so writing into it changes the text for every later
     * caller.
     */
    public static char[] sub_13b49(int id) {
        return var_3e05[id];
    }

    /**
     * When no table is given, the pack is loaded and cached in var_3bcd; a negative id gives null.
     */
    public final char[] sub_118f5(int id, Object table, int pack) {
        if (table == null) var_3bcd = table = sub_13c4a("/text" + pack + ".bin");
        return id < 0 ? null : ((char[][]) table)[id];
    }

    // %0..%9 take the args; lines break at '\n' and between words wider than width
    public final char[][] sub_4cf9(fc_aa font, char[] text, int width, char[][] args) {
        if (text == null) return null;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < text.length; i++) {
            // A '%' followed by a digit at or beyond args.length stays literal; for example, "%2"
            // with two args is left as it is.
            if (text[i] == '%' && args != null && i + 1 < text.length && text[i + 1] - '0' >= 0 && text[i + 1] - '0' < args.length) {
                buf.append(args[text[++i] - '0']);
            } else {
                buf.append(text[i]);
            }
        }
        char[] c = buf.toString().toCharArray();
        Vector v = new Vector();
        int start = 0;
        int last = -1;
        for (int i = 0; i <= c.length; i++) {
            boolean end = i == c.length || c[i] == '\n';
            if (end || c[i] == ' ') {
                // At each space or line end, if the text since start is wider than width, the line
                // breaks at the previous space. A single word wider than width therefore stays
                // whole on its own line.
                if (last > start && font.measureText(c, start, i - start) > width) {
                    v.addElement(new String(c, start, last - start).toCharArray());
                    start = last + 1;
                }
                if (end) {
                    v.addElement(new String(c, start, i - start).toCharArray());
                    start = i + 1;
                }
                last = i;
            }
        }
        char[][] lines = new char[v.size()][];
        v.copyInto(lines);
        return lines;
    }

    /**
     * Anchors 36 and 40 are BOTTOM|LEFT and BOTTOM|RIGHT, placing the soft-key labels in the lower
     * corners.
     */
    public final void sub_1197e(Graphics g, char[] left, char[] right) {
        if (left != null) var_3db5.sub_3263(g, left, 2, fc_ap.var_310f - 2, 36);
        if (right != null) var_3db5.sub_3263(g, right, fc_ap.var_31b7 - 2, fc_ap.var_310f - 2, 40);
    }

    /**
     * Colors come from fc_ap palette slots 5..8; drawRect uses w-1 and h-1 so the border stays
     * inside the filled box.
     */
    public final void sub_8c9d(Graphics g, int x, int y, int w, int h, int headY, int headH, boolean keep) {
        if (!keep) {
            g.setColor(fc_ap.sub_3919(5));
            g.fillRect(0, 0, fc_ap.var_31b7, fc_ap.var_310f);
        }
        g.setColor(fc_ap.sub_3919(6));
        g.fillRect(0, headY, fc_ap.var_31b7, headH);
        g.setColor(fc_ap.sub_3919(8));
        g.fillRect(x, y, w, h);
        g.setColor(fc_ap.sub_3919(7));
        g.drawRect(x, y, w - 1, h - 1);
    }

    /**
     * The maximum offset is the line count minus the visible lines: a 260 px height with 13 px
     * lines shows 20 lines, so 35 lines give a maximum of 15.
     */
    public final void sub_91bd(int height, int count, int lineHeight, int start, boolean atEnd) {
        var_3eb5 = Math.max(0, count - height / lineHeight);
        var_3ea5 = atEnd ? var_3eb5 : start;
    }

    /**
     * Moves one line per press, since keys last a single frame.
     */
    public final void sub_8f63() {
        if (sub_100c1(15) && var_3ea5 > 0) var_3ea5--;
        if (sub_100c1(16) && var_3ea5 < var_3eb5) var_3ea5++;
    }

    public final int sub_1270e() {
        return var_3ea5;
    }

    public final boolean sub_11ef6() {
        return var_3ea5 == 0;
    }

    public final boolean sub_11f3e() {
        return var_3ea5 >= var_3eb5;
    }

    public final boolean sub_11dff() {
        return var_3e55 == 1;
    }

    public final boolean sub_120de() {
        return var_3e8d;
    }

    /**
     * Icons are loaded on first use and cached; sub_12a48 can replace a cache slot.
     */
    public final Image sub_13a7a(int id) {
        if (var_3e45[id] == null) var_3e45[id] = fc_ap.sub_3cec("/icon" + id + ".png");
        return (Image) var_3e45[id];
    }

    public final void sub_12a48(int id, Object o) {
        var_3e45[id] = o;
    }

    public final void sub_12d7b() {
        if (var_3ebd != null) var_3ebd.close();
        var_3ebd = null;
    }

    /**
     * A load or start failure leaves no player; a loops value of -1 repeats without end under the
     * media API.
     */
    public final void sub_fdfc(int sound, int loops) {
        try {
            var_3ebd = Manager.createPlayer(getClass().getResourceAsStream("/snd" + sound + ".mid"), "audio/midi");
            var_3ebd.setLoopCount(loops);
            var_3ebd.start();
        } catch (Exception e) {
            var_3ebd = null;
        }
    }

    /**
     * Room 25 and above never raise the highest room. A state of -1 forces the game mode right
     * away, and other states are handled on the next frame.
     */
    public final void sub_12324(int state) {
        if (var_3d9d < 25 && var_3d9d > var_3e2d) var_3e2d = var_3d9d;
        if (state == -1) var_3e55 = 1;
        var_3eed = state;
    }

    /**
     * Shuts the game down and restores the main menu with the first item selected.
     */
    public final void sub_1359b(int menu) {
        if (var_3c1d != null) ((fc_ap) var_3c1d).sub_6cf0();
        var_3c1d = null;
        var_3e55 = 0;
        var_3e8d = false;
        var_3e7d = var_3e0d;
        var_3e75 = 0;
    }

    public static void sub_13709() {
        var_39b5.var_3e8d = true;
        var_39b5.var_3e7d = var_3e15;
        var_39b5.var_3e75 = 0;
    }

    /**
     * Room 27 compares against var_3c8d, while other rooms compare against their best score.
     * var_3da5 wraps the room group over var_2d37 in blocks of ten; for example, room 12 is group
     * 2, and 30 entries give 3 blocks, so the result is 2.
     */
    public static void sub_136dc() {
        System.gc();
        fc_ai ai = var_39b5;
        ai.target = ai.var_3d9d;
        ai.current = ai.var_3d9d == 27 ? ai.var_3c8d : ai.var_3e25[ai.var_3d9d * 3 + 2];
        ai.scoreShown = false;
        ai.var_3da5 = ai.sub_11b75(ai.var_3d9d) % (fc_ap.var_2d37.length / 10);
    }

    public static void sub_13761() {
        var_39b5.sub_12d7b();
        System.gc();
    }

    public final void sub_1342a() {
        sub_12d7b();
        var_3ea5 = 0;
        var_3eb5 = 0;
    }

    /**
     * Writes 393 bytes: a boolean, five ints, 84 room ints and 18 shorts. The first save adds
     * record 1 and later saves overwrite it. Errors are ignored, and the order must match
     * sub_bf08.
     */
    public final void sub_fb20(int room) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeBoolean(var_3d8d);
            out.writeInt(var_3c8d);
            out.writeInt(var_3dd5);
            out.writeInt(var_3e2d);
            out.writeInt(var_3e85);
            out.writeInt(var_3e95);
            for (int i = 0; i < var_3e25.length; i++) out.writeInt(var_3e25[i]);
            for (int i = 0; i < 9; i++) {
                out.writeShort(var_3915[i][0]);
                out.writeShort(var_3915[i][1]);
            }
            byte[] data = bytes.toByteArray();
            RecordStore rs = RecordStore.openRecordStore("fc_save", true);
            if (rs.getNumRecords() == 0) rs.addRecord(data, 0, data.length);
            else rs.setRecord(1, data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    /**
     * A read failure midway leaves the fields read so far updated and the rest unchanged, and the
     * store stays open.
     */
    public final void sub_bf08() {
        try {
            RecordStore rs = RecordStore.openRecordStore("fc_save", true);
            if (rs.getNumRecords() > 0) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                var_3d8d = in.readBoolean();
                var_3c8d = in.readInt();
                var_3dd5 = in.readInt();
                var_3e2d = in.readInt();
                var_3e85 = in.readInt();
                var_3e95 = in.readInt();
                for (int i = 0; i < var_3e25.length; i++) var_3e25[i] = in.readInt();
                for (int i = 0; i < 9; i++) {
                    var_3915[i][0] = in.readShort();
                    var_3915[i][1] = in.readShort();
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public final void sub_10aa6() {
        var_3dd5 = var_3d9d;
    }

    public final void sub_10984() {
        var_3e25[var_3d9d * 3]++;
    }

    /**
     * True unless the game started through item 61, 63 or 64, and also true for rooms 26 and 27.
     */
    public final boolean isReversed() {
        return !var_3be5 || var_3d9d >= 26;
    }

    public final void adjust(int room, int score) {
        if (score > var_3e25[room * 3 + 2]) var_3e25[room * 3 + 2] = score;
    }

    public final int getMaxSelectable() {
        return var_3e2d;
    }

    public final int currentCount() {
        return ((fc_ap) var_3c1d).var_350f;
    }

    /**
     * Tests the bit against the union of the flag words of all 28 rooms.
     */
    public final boolean isUnlocked(int bit) {
        int all = 0;
        for (int r = 0; r < 28; r++) all |= var_3e25[r * 3 + 1];
        return (all & bit) != 0;
    }

    public final boolean isScoreTracked() {
        return var_3ecd != null && var_3ed5 != null;
    }

    /**
     * var_3ecd must be non-null, which isScoreTracked checks.
     */
    public final void showNotice(int id) {
        scoreShown = true;
        var_3ee5 = sub_13b49(id);
        var_3ecd.requestQueryText(var_3c8d, var_3ed5, this);
    }

    public final void sub_135f2(int kind, int count) {
        var_3915[kind][0] = (short) count;
    }

    /**
     * Groups rooms in fives: 7 gives 1, 24 gives 4, and 25 and above give 5.
     */
    public final int sub_11b75(int room) {
        return room > 25 ? 5 : room / 5;
    }

    public final int countAt(int room) {
        return var_3e25[room * 3];
    }

    public final boolean sub_11cc6(int bit, int room) {
        return (var_3e25[room * 3 + 1] & bit) != 0;
    }

    public final void sub_9669(int bit, int room) {
        var_3e25[room * 3 + 1] |= bit;
    }

    public final boolean sub_11d05(int bit) {
        return (var_3e95 & bit) != 0;
    }

    public final void sub_96bb(int bit) {
        var_3e95 |= bit;
    }

    public final boolean sub_11d41(int bit) {
        return (var_3e85 & bit) != 0;
    }

    public final void sub_9692(int bit) {
        var_3e85 |= bit;
    }

    public final boolean sub_11d7d(int room) {
        return room < var_3e2d;
    }

    /**
     * Tests the progress bit for the group of the next room; for example, from room 9 the next
     * room 10 is group 2, so the bit is 1<<1.
     */
    public final boolean sub_11dc1() {
        return sub_11d05(1 << (sub_11b75(var_3d9d + 1) - 1));
    }

    /**
     * Sums the counters of rooms 0..24 only.
     */
    public final int sub_125a1() {
        int n = 0;
        for (int i = 0; i < 25; i++) n += var_3e25[i * 3];
        return n;
    }

    /**
     * Rows of 13 ints: for room 2, field 5 is at index 31.
     */
    private int sub_13c8b(int k) {
        return var_3e1d[var_3d9d * 13 + k];
    }

    public final int sub_12442() { return sub_13c8b(0); }

    public final int sub_1249f() { return sub_13c8b(1); }

    public final int sub_1252d() { return sub_13c8b(2); }

    public final int sub_124e6() { return sub_13c8b(3); }

    public final int sub_12574() { return sub_13c8b(4); }

    public final int sub_125ca() { return sub_13c8b(5); }

    public final boolean sub_11eb7() { return sub_13c8b(5) > 0; }

    public final int sub_125f3() { return sub_13c8b(6); }

    public final int sub_1261c() { return sub_13c8b(7); }

    public final int sub_12645() { return sub_13c8b(8); }

    public final int sub_1266d() { return sub_13c8b(9); }

    public final int sub_12695() { return sub_13c8b(10); }

    public final int sub_126bd() { return sub_13c8b(11); }

    public final int sub_12b30() { return sub_13c8b(12); }

    // RequestThread answers
    public final void sub_12ea0(String nickname) {
        var_3ed5 = nickname;
        fc_ap.configure(var_3ec5, nickname);
    }

    // the server was not reached (status 0), or it knows no nickname for the player: the player is asked for one,
    // and it is registered
    public final void sub_1236d(int status) {
        if (status == 0) {
            var_3ee5 = sub_13b49(77);
            return;
        }
        // Input is limited to 16 characters; OK and Back commands report to commandAction on this
        // canvas.
        TextBox box = new TextBox(new String(sub_13b49(81)), "", 16, TextField.ANY);
        box.addCommand(new Command(new String(sub_13b49(13)), Command.OK, 1));
        box.addCommand(new Command(new String(sub_13b49(79)), Command.BACK, 2));
        box.setCommandListener(this);
        Display.getDisplay(var_3ec5).setCurrent(box);
    }

    /**
     * An empty name on OK shows an error alert for 2 s and returns to the box. Otherwise the
     * display goes back to the canvas, and only OK sends the search.
     */
    public final void commandAction(Command c, Displayable d) {
        String nickname = ((TextBox) d).getString().trim();
        if (c.getCommandType() == Command.OK && nickname.length() == 0) {
            Alert alert = new Alert(null, new String(sub_13b49(82)), null, AlertType.ERROR);
            alert.setTimeout(2000);
            Display.getDisplay(var_3ec5).setCurrent(alert, d);
            return;
        }
        if (c.getCommandType() == Command.OK) var_3ecd.requestSearch(nickname, null, this);
        Display.getDisplay(var_3ec5).setCurrent(this);
    }

    public final void sub_12ed5(String nickname) {
        sub_12ea0(nickname);
    }

    /**
     * An empty reply falls back to text 77.
     */
    public final void sub_12f17(String text, int status) {
        var_3ee5 = text.length() > 0 ? text.toCharArray() : sub_13b49(77);
    }

    /**
     * Whenever mode 2 is active, the list is rebuilt so it includes the fetched table.
     */
    public final void sub_12e78(fc_aa table) {
        var_3edd = table;
        var_3ee5 = null;
        if (var_3e55 == 2) sub_13f3b();
    }

    public final void sub_12fb6() {
        var_3ee5 = sub_13b49(77);
    }

    public final void sub_1305b() {
        var_3ee5 = sub_13b49(78);
    }

    public final void sub_10dc4(String text) {
        var_3ee5 = text.toCharArray();
    }

    public final void sub_13019() {
        var_3ee5 = sub_13b49(77);
    }

    public final void sub_12ff8() {
        var_3ee5 = sub_13b49(78);
    }

    public final void sub_1303a() {
        var_3ee5 = sub_13b49(77);
    }

    public final void sub_12fd7() {
        var_3ee5 = sub_13b49(77);
    }

    /**
     * Shows the Vector's toString text as the notice.
     */
    public final void sub_12835(Vector games) {
        var_3ee5 = games.toString().toCharArray();
    }
}
