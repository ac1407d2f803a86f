/*
 * Runs one game on a 5×5 board of playing cards. sub_4c44 deals five-card hands; when cards land,
 * sub_9824, sub_61f0 and sub_a2bf score every row, column and diagonal as a poker-style hand;
 * sub_d01b advances timers, animations, input and dialogs once per frame; and sub_a9e6 paints an
 * off-screen buffer and draws overlays on top of it. State lives in per-card bit words (var_3397),
 * per-cell words (var_339f), the hand (var_349f), four timer records (rangeData) and two queues:
 * var_3497 holds on-screen overlays as triples and var_352f holds fc_aa events kept sorted by
 * getMode. Static layout fields are computed by sub_8589 and sub_80b0 before drawing, and most
 * methods read or write the shared engine fc_ai.var_39b5. Separate static helpers read packed
 * resources and send commands to a score server over HTTP POST, each behind a fixed header written
 * by sub_7b9f.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class fc_ap {
    public static boolean sub_357f() {
        return true;
    }

    /**
     * Packs a rectangle as {x, y, width, height}, the same layout that rectX and rectY read
     * through indices 0 to 3.
     */
    public static final int[] sub_359b(
            int x,
            int y,
            int width,
            int height) {
        return new int[]{x, y, width, height};
    }

    /**
     * Returns a zeroed four-element rectangle in that layout.
     */
    public static final int[] sub_35c9() {
        return new int[4];
    }

    /**
     * Returns the shared engine instance that most of this class reads for mode, time, text and
     * input.
     */
    public static final fc_ai sub_35e7() {
        return fc_ai.var_39b5;
    }

    /**
     * Opens the body of a finished request and leaves the stream positioned at the payload. Only
     * HTTP 200 gives a stream. Any other code, including 0 when getResponseCode throws, returns
     * null, and that makes each caller's next readInt throw into the caller's own catch block.
     */
    public static DataInputStream sub_3605(HttpConnection connection) {
        try {
            int responseCode = 0;
            try {
                responseCode = connection.getResponseCode();
            } catch (IOException ignored) {
            }
            if (responseCode == 200) {
                DataInputStream in = ((InputConnection) connection).openDataInputStream();
                // skip the header fields in front of the payload
                in.readLong();
                in.readInt();
                in.readUTF();
                in.readInt();
                // The stream is returned open; callers release it together with the connection
                // through closeAll.
                return in;
            }
            return null;
        } catch (Throwable thrown) {
            // rethrow$ lets a checked exception leave without a throws clause, and the throw
            // keyword marks this statement as the end of the method.
            throw rethrow$(thrown);
        }
    }

    /**
     * Stores the MIDlet whose application properties sub_36a3 and sub_7b9f read, and the
     * entry-point string that sub_7b9f writes into every request header. midlet starts out null,
     * so this must run before any network helper.
     */
    public static void configure(MIDlet midlet, String entryPoint) {
        fc_ap.midlet = midlet;
        fc_ap.entryPoint = entryPoint;
    }

    /**
     * Opens the HTTP connection whose address comes from an application property, trimmed. A
     * missing property makes trim throw a NullPointerException, which propagates; an IOException
     * from Connector.open is rethrown unchecked.
     */
    public static HttpConnection sub_36a3() {
        try {
            return (HttpConnection) Connector.open(midlet.getAppProperty("UNITYENTRYPOINT").trim());
        } catch (IOException e) {
            throw rethrow$(e);
        }
    }

    /**
     * Returns the word of card index 0–51: the rank and suit bits built in sub_6d9e plus any state
     * flags set on that card since.
     */
    public final int sub_36cf(int index) {
        return var_3397[index];
    }

    /**
     * Reads one of the five var_33af entries that sub_93e9 compares with the tutorial pattern; 63
     * means empty.
     */
    public final int sub_36f0(int index) {
        return var_33af[index];
    }

    /**
     * Thin wrapper over Image.createImage for a slice of a byte array.
     */
    public static Image sub_3711(byte[] data, int offset, int length) {
        return Image.createImage(data, offset, length);
    }

    /**
     * Latch that makes the deal sound play once per deal. It is cleared when slot 0's delay runs
     * out and set when slot 0's sprite reports sub_3124.
     */
    private boolean var_31f7;

    /**
     * Font used to draw the round counter next to the board.
     */
    private fc_aa var_31ff;

    /**
     * Countdown per hand slot before its card appears. sub_6b50 and sub_6af5 stagger the slots at
     * 0, 250, 500, 750 and 1000, sub_d01b subtracts sub_13b03() each frame, and a negative value
     * means the slot's animation has started.
     */
    private int[] var_3207;

    /**
     * Character table for the labels of rank masks in positions 1 and 11–13. Index 0 serves
     * position 1, and indexes 1–7 serve the higher positions, chosen through sub_12b30.
     */
    public static final char[] var_2b5f = new char[]{
            65, 74, 81, 75, 86, 68, 82, 66
    };

    /**
     * Upward movement per frame for rising score overlays (kind 0), one entry per step. Its ten
     * entries set how many steps a rise lasts and, through var_2c5f, how long each step takes.
     */
    private short[] var_2b67;

    /**
     * Percent and fixed-point weights. Entry 0 (20) is the percentage for the time bonus and the
     * streak bonus, and entry 2 the percentage for the full-board bonus. Entries indexed by the
     * bonus group (3 and 4 in mode 27) are group percentages. Entries reached through the weight
     * index in bits 5–9 of var_3277 act as 12-bit fixed-point multipliers: 8192 is 2.0, 12288 is
     * 3.0, 16384 is 4.0 and 20480 is 5.0.
     */
    public final short[] var_2b6f = {20, 10, 20, 20, 20, 8192, 16384, 12288, 20480};

    /**
     * Background colours for the highlight pulse, indexed by var_33b7. Entry 0 is -1, which
     * sub_5d4e treats as no fill.
     */
    private static int[] var_2b7f;

    /**
     * Font for score popups and for overlay text wrapped in style 0.
     */
    private fc_aa var_320f;

    /**
     * Streak counter. It grows each time a placement sets a new best line level, falls back to 1
     * otherwise once any level exists, and pays a bonus from 3 upward.
     */
    private int var_3217;

    /**
     * Flag per dialog layer that makes the layer flip between two fonts every 100 time units.
     */
    private boolean[] var_321f;

    /**
     * Latch so the later checkpoint dialog (8 or 10) opens only once per hand sequence; sub_6b50
     * resets it.
     */
    private boolean var_3227;

    /**
     * Font for each dialog layer in var_34e7, with the same index.
     */
    private fc_aa[] var_322f;

    /**
     * Font for overlay text of a non-zero style and for the text in popup boxes.
     */
    private fc_aa var_3237;

    /**
     * Extra gap above each dialog layer, counted by sub_5bb7 and applied by the dialog draw loop.
     */
    private int[] var_323f;

    /**
     * Sum of base scores of the lines completed since sub_474b last cleared it; the time bonus and
     * the streak bonus are percentages of this sum.
     */
    private int var_3247;

    /**
     * Best line level reached so far, compared with each placement's best to drive the streak.
     */
    private int var_324f;

    /**
     * Wrapped HUD lines for the top-right panel. sub_a9e6 alternates them every 3000 time units
     * with the bonus title or var_3267.
     */
    private char[][] var_3257;

    /**
     * Bonus masks for this game, built in sub_4ed2 and matched against scored lines in sub_a2bf.
     * Each mask is either a single rank bit (bits 0–12) or a suit bit (8192 to 65536).
     */
    private int[] var_325f;

    /**
     * Second HUD text, shown in the alternate phase while sub_11eb7() is true.
     */
    private char[][] var_3267;

    /**
     * Copy of the engine's first soft-key label; sub_47b0 saves it and sub_47df puts it back
     * around dialogs.
     */
    private Object var_326f;

    /**
     * One word per line: indexes 0–4 are rows, 5–9 are columns, 10 is the main diagonal and 11 the
     * other diagonal. Bits 0–3 hold the best level the line has paid for, and bits 5–9 hold a
     * bonus weight index, where 31 (992 in place) means no weight.
     */
    private int[] var_3277;

    /**
     * Queue of score deltas waiting to be counted into var_32ff. var_3317 is the read index and
     * var_330f the write index.
     */
    private int[] var_327f;

    /**
     * One bit per row 0–4 that has scored in this game; when all five are set (31) feature 2 is
     * checked.
     */
    private int var_3287;

    /**
     * Subtitle of rank labels, each preceded by a space, drawn after var_33c7.
     */
    private String var_328f;

    /**
     * Copy of the engine's second soft-key label, saved and restored together with var_326f.
     */
    private Object var_3297;

    /**
     * Sprite ids (66–69) for suit masks, or null when the masks are rank bits.
     */
    private int[] var_329f;

    /**
     * Bonus group chosen at random in mode 27 (3 or 4); in that mode it replaces sub_12695().
     */
    private int var_32a7;

    /**
     * Latch so the earlier checkpoint dialog (7 or 9) opens only once.
     */
    private boolean var_32af;

    /**
     * Cursor column, 0–4.
     */
    private int var_32b7;

    /**
     * Set when the HUD lines must be rebuilt; sub_d01b rebuilds them and clears the flag.
     */
    private boolean var_32bf;

    /**
     * Tutorial stage 0, 1 or 2, advanced by sub_93e9. It selects var_2b97 or var_2ba7 as the
     * pattern.
     */
    private int var_32c7;

    /**
     * Set when the HUD panel must be repainted into the buffer.
     */
    private boolean var_32cf;

    /**
     * Last alternation phase of the HUD panel (-1 or 1); a change of phase forces a repaint.
     */
    private int var_32d7;

    /**
     * True while queued deltas are being moved into var_32ff.
     */
    private boolean var_32df;

    /**
     * Step of the highlight sweep, 0–13, or -1 while idle; sub_6782 shows what each step covers.
     */
    private int var_32e7;

    /**
     * Cursor row, 0–5; row 5 is the hand strip below the board.
     */
    private int var_32ef;

    /**
     * Top y of the three-entry feature list drawn on result dialogs.
     */
    private int var_32f7;

    /**
     * Score shown on screen; queued deltas flow into it a little each frame.
     */
    private int var_32ff;

    /**
     * Frame counter of the current transfer, reset whenever a transfer starts or stops.
     */
    private int var_3307;

    /**
     * Number of deltas queued in var_327f.
     */
    private int var_330f;

    /**
     * Index of the delta currently being transferred.
     */
    private int var_3317;

    /**
     * Map marker's y step per tick, in 12-bit fixed point.
     */
    private int var_331f;

    /**
     * Hand slot selected in screen mode 1; it wraps over 0–4.
     */
    private static int var_2b87;

    public static int var_2b77;

    /**
     * Map marker's x position in 12-bit fixed point.
     */
    private int var_3327;

    /**
     * Tutorial placement pattern used in stages 0 and 1, five entries per round; 63 marks a slot
     * that must stay empty.
     */
    public static int[] var_2b97;

    public static int cellCount;

    /**
     * Map marker's y position in 12-bit fixed point.
     */
    private int var_332f;

    /**
     * Body text id for each tutorial round. Its length, 3, bounds the rounds for which patterns
     * apply.
     */
    public static int[] var_2baf;

    /**
     * Tutorial pattern used from stage 2 on.
     */
    public static int[] var_2ba7;

    public static int rowCount;

    public static int columnCount;

    /**
     * Map marker's target x, in fixed point.
     */
    private int var_3337;

    /**
     * Map marker's target y, in fixed point.
     */
    private int var_333f;

    /**
     * Title text id for each tutorial round, paired with var_2baf by sub_37d3.
     */
    public static int[] rowIndexes;

    /**
     * Time of the marker's last step; a step happens every 100 time units.
     */
    private int var_3347;

    /**
     * Map marker phase: 0 not started, 1 start animation, 2 moving, 3 arrival animation, -1
     * finished.
     */
    private int var_334f;

    /**
     * Engine used as the input source; sub_100c1(id) is polled for each key id.
     */
    private fc_ai var_3357;

    /**
     * Time of the previous update, used to compute deltaTime.
     */
    private int var_335f;

    /**
     * Picture sprite on the map screen.
     */
    private fc_aa var_3367;

    /**
     * Marker sprite on the map screen.
     */
    private fc_aa var_336f;

    /**
     * Non-zero once the map text scroller has been set up.
     */
    private int var_3377;

    /**
     * Map node table, four ints per node: x, y, number of dots to the next node, and base frame of
     * the node sprite.
     */
    private int[] var_337f;

    /**
     * Picture-part centres, two ints per node; the marker moves from a node in var_337f to the
     * matching point here.
     */
    private int[] var_3387;

    /**
     * Map marker's x step per tick, in 12-bit fixed point.
     */
    private int var_338f;

    /**
     * Duration of each pulse colour: 700 divided by the three colours after the blank entry, which
     * is 233.
     */
    public static int var_2bcf;

    public static int fontHeight;

    public static int fontWidth;

    public static int leftMargin;

    public static int var_2bef;

    public static int rightMargin;

    public static int var_2bff;

    public static int var_2c07;

    public static int var_2c0f;

    public static int panelWidth;

    public static int var_2c1f;

    public static int var_2c27;

    public static int var_2c2f;

    /**
     * Cell height of the board, taken from the cell tile.
     */
    public static int var_2c37;

    /**
     * MIDlet whose application properties configure the network helpers; null until configure
     * runs.
     */
    public static MIDlet midlet;

    /**
     * Entry-point string written into every request header; empty until configure runs.
     */
    public static String entryPoint = "";

    /**
     * Base score for each line level, indexed by the level that sub_61f0 returns.
     */
    public static int[] var_2c4f;

    /**
     * Thresholds for the rank progress of each level, six per level.
     */
    public static short[] var_2c57;

    /**
     * Time each rise step lasts: 1000 divided by the ten entries of var_2b67, which is 100.
     */
    public static int var_2c5f;

    /**
     * Scripted card sequence for mode 26, five cards per round.
     */
    public static int[] var_2c67;

    /**
     * Y of the hand strip; sub_403e also returns it for row 5.
     */
    public static int var_2c6f;

    public static int buttonX;

    public static int buttonY;

    public static int var_2c87;

    public static int var_2c8f;

    public static int var_2c97;

    public static int var_2c9f;

    public static int var_2ca7;

    public static int var_2caf;

    public static int var_2cb7;

    public static int var_2cbf;

    public static int var_2cc7;

    public static int var_2ccf;

    public static int var_2cd7;

    public static int var_2cdf;

    public static int var_2ce7;

    public static int var_2cef;

    public static int var_2cf7;

    public static int var_2cff;

    public static int var_2d07;

    public static int var_2d0f;

    public static int var_2d17;

    public static int boardY;

    public static int var_2d27;

    public static int boardHeight;

    public static int[] var_2d37;

    public static int tileX;

    public static int tileY;

    public static int var_2d4f;

    /**
     * Top y of the board block, below the arrow row.
     */
    public static int var_2d57;

    /**
     * Cell width of the board.
     */
    public static int var_2d5f;

    public static int var_2d67;

    public static int var_2d6f;

    public static int var_2d77;

    public static int var_2d7f;

    public static int var_2d87;

    public static int var_2d8f;

    public static int var_2d97;

    public static int value8;

    public static int value9;

    public static int var_2daf;

    public static int var_2db7;

    public static int value12;

    public static int var_2dc7;

    public static int var_2dcf;

    public static int var_2dd7;

    public static int var_2ddf;

    public static int var_2de7;

    public static int var_2def;

    public static int value19;

    public static int value20;

    public static int value21;

    public static int value22;

    public static int value23;

    public static int value24;

    public static int value25;

    public static int value26;

    public static int value27;

    public static int value28;

    public static int value29;

    public static int value30;

    public static int value31;

    public static int value32;

    public static int value33;

    public static int value34;

    public static int var_2e77;

    public static int value36;

    public static int value37;

    public static int var_2e8f;

    public static int value39;

    public static int value40;

    public static int value41;

    public static int var_2eaf;

    public static int value43;

    public static int value44;

    public static int value45;

    public static int value46;

    public static int value47;

    public static int var_2edf;

    public static int value49;

    public static int var_2eef;

    public static int value51;

    public static int value52;

    public static int value53;

    public static int value54;

    public static int var_2f17;

    public static int var_2f1f;

    public static int var_2f27;

    public static int var_2f2f;

    public static int var_2f37;

    public static int value60;

    public static int value61;

    public static int value62;

    public static int value63;

    public static int value64;

    public static int value65;

    public static int value66;

    public static int value67;

    public static int value68;

    public static int value69;

    public static int value70;

    public static int value71;

    public static int value72;

    public static int value73;

    public static int var_2faf;

    public static int value75;

    public static int value76;

    public static int var_2fc7;

    public static int value78;

    public static int var_2fd7;

    public static int value80;

    public static int value81;

    public static int value82;

    public static int value83;

    public static int value84;

    public static int value85;

    public static int value86;

    public static int var_3017;

    public static int value88;

    public static int value89;

    public static int value90;

    public static int var_3037;

    public static int value92;

    public static int value93;

    public static int value94;

    public static int value95;

    public static int value96;

    public static int value97;

    public static int value98;

    /**
     * Top y of row 0.
     */
    public static int var_3077;

    public static int value100;

    public static int value101;

    public static int var_308f;

    public static int value103;

    public static int value104;

    public static int value105;

    public static int var_30af;

    public static int var_30b7;

    public static int value108;

    public static int var_30c7;

    public static int value110;

    public static int value111;

    /**
     * Gap between board cells, chosen by sub_8589 between 1 and 6.
     */
    public static int var_30df;

    /**
     * Left x of column 0.
     */
    public static int var_30e7;

    public static int value114;

    public static int var_30f7;

    public static int value116;

    public static int value117;

    /**
     * Full drawing height; every clip is reset to var_31b7 × var_310f.
     */
    public static int var_310f;

    public static int value119;

    public static int var_311f;

    public static int value121;

    public static int var_312f;

    public static int var_3137;

    public static int value124;

    public static int var_3147;

    public static int value126;

    public static int value127;

    public static int var_315f;

    public static int value129;

    public static int value130;

    public static int var_3177;

    public static int value132;

    public static int value133;

    public static int value134;

    public static int var_3197;

    public static int var_319f;

    public static int value137;

    public static int value138;

    /**
     * Full drawing width; sub_5cab and the draw code restore the clip to this width.
     */
    public static int var_31b7;

    public static int value140;

    public static int value141;

    public static int var_31cf;

    public static int value143;

    public static int var_31df;

    public static int value145;

    public static int var_31ef;

    /**
     * Card index in the cell at row and column, with cells in row-major order, five per row; 63
     * means empty.
     */
    public final int sub_3732(int row, int column) {
        return this.var_339f[row * 5 + column] & 0x3F;
    }

    /**
     * Replaces the card index in a cell and keeps its flag bits, since -64 clears only the low six
     * bits. Values above 63 are masked, so 70 stores 6.
     */
    public final void sub_375a(int index, int value) {
        this.var_339f[index] &= -64;
        this.var_339f[index] |= value & 0x3F;
    }

    public final void sub_378f(int value, int index) {
        this.var_33af[index] = value;
    }

    /**
     * Drops every queued event in var_352f.
     */
    public final void clearPending() {
        this.var_352f.removeAllElements();
    }

    /**
     * Opens the help dialog of the current tutorial round. Round r (var_34a7 of var_354f, counted
     * from 1) uses title rowIndexes[r − 1] and body var_2baf[r − 1]; round 1 uses 59 and 68.
     */
    public final void sub_37d3() {
        int i = this.var_354f.var_34a7 - 1;
        this.sub_e4f3(16, rowIndexes[i], var_2baf[i], null);
    }

    /**
     * Queues an event of code 7 carrying id, -1 and -1; sub_4c44 passes the checkpoint dialog ids
     * 7–10 this way.
     */
    public final void sub_3809(int id) {
        this.sub_57c7(id, -1, -1, null);
    }

    /**
     * Shows a kind-2 overlay with text 288, centred on the row-marker sprite's width and placed
     * one text line above the bottom edge. The arguments pass through in swapped order: width
     * becomes the overlay's lifetime (meta[6]) and height its tag (meta[7]).
     */
    public final void sub_382c(int height, int width) {
        int[] rect = fc_ai.var_3945.sub_36c4(44, null);
        int textHeight = fc_ai.var_39b5.var_3db5.sub_31ab();
        int top = var_310f - textHeight - 2;
        this.sub_389e(2, var_2cb7 + rect[2] / 2, top, width, height, sub_38f0(288));
    }

    /**
     * The parameters reach sub_5d4e as card, background colour (-1 for none), x and y. The card is
     * always drawn with its frame and with the normal icon set.
     */
    private static void sub_3878(Graphics graphics, int x, int y, int width, int height) {
        sub_5d4e(graphics, x, y, width, height, true, false);
    }

    /**
     * Creates an overlay that flashes no line (rowType -1). The fourth and fifth values become the
     * lifetime and the tag in sub_74cc.
     */
    public final void sub_389e(int kind, int x, int y, int width, int height, char[] text) {
        this.sub_74cc(kind, x, y, width, height, text, -1);
    }

    /**
     * Linear interpolation: it maps d from the range c..e onto a..b. For example, (0, 10, 0, 20,
     * 40) gives 5. e must differ from c.
     */
    public static final int sub_38c7(int a, int b, int c, int d, int e) {
        return a + (b - a) * (d - c) / (e - c);
    }

    /**
     * Looks up text entry index in the engine's table var_3bcd.
     */
    public static final char[] sub_38f0(int index) {
        return fc_ai.var_39b5.sub_118f5(index, fc_ai.var_39b5.var_3bcd, 2);
    }

    /**
     * Reads palette entry index of the current theme var_3da5, ten entries per theme; theme 2,
     * index 5 reads var_2d37[25].
     */
    public static int sub_3919(int index) {
        return var_2d37[fc_ai.var_39b5.var_3da5 * 10 + index];
    }

    /**
     * Vertical centre of a rectangle: y plus half its height.
     */
    public static final int rectY(int[] rect) {
        return rect[1] + (rect[3] >> 1);
    }

    /**
     * Horizontal centre of a rectangle: x plus half its width.
     */
    public static final int rectX(int[] rect) {
        return rect[0] + (rect[2] >> 1);
    }

    // fixed-point values with 12 fractional bits
    public static int sub_398b(int a, int b) {
        // Multiplies two 12-bit fixed-point values through a long so the product cannot overflow.
        // For example, 8192 (2.0) times 6144 (1.5) gives 12288 (3.0).
        return (int) ((long) a * (long) b >> 12);
    }

    /**
     * Divides a by b in 12-bit fixed point: shifting by 24 and then back by 12 keeps 12 fractional
     * bits. For example, 8192 (2.0) divided by 4096 (1.0) gives 8192.
     */
    public static int sub_39af(int a, int b) {
        return (int) (((long) a << 24) / (long) b >> 12);
    }

    /**
     * Clears bit 0x40000 of a card word; -262145 is ~0x40000.
     */
    public final void sub_39d6(int index) {
        this.var_3397[index] &= -262145;
    }

    /**
     * Sets bit 0x40000 of a card word, which sub_424a reads.
     */
    public final void sub_39fd(int index) {
        this.var_3397[index] |= 0x40000;
    }

    /**
     * Chain step that runs after the five-argument step. It builds the deck words, the board
     * cells, one sprite per cell and the tutorial tables, then resets the board through sub_6d9e.
     * var_3397 must exist before sub_6d9e fills it.
     */
    public fc_ap(boolean first, boolean second, boolean third, boolean fourth) {
        this(false, false, false, false, false);

        this.var_3397 = new int[52];
        var_2b7f = new int[]{-1, 15853479, 16777215, 15853479};
        var_2baf = new int[]{68, 69, 70};
        rowIndexes = new int[]{59, 60, 61};
        // 700 / 3 = 233, so each of the three colours after the blank entry lasts 233 of the
        // pulse's 700 time units.
        var_2bcf = 700 / (var_2b7f.length - 1);
        this.var_339f = new int[5 * 5];
        this.var_33af = new int[5];
        this.var_32bf = true;
        this.var_33df = true;
        this.var_32cf = true;
        this.var_33cf = fc_ai.var_3995;
        this.var_33d7 = fc_ai.var_39ad;
        // One idle sprite per cell, indexed [column][row] by sub_95c7 and sub_a9e6.
        this.var_33e7 = new fc_aa[5][5];
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 5; ++j) {
                this.var_33e7[i][j] = new fc_aa(fc_ai.var_394d, 0, true);
            }
        }
        // Only mode 26 needs the hint sprite drawn over tutorial targets.
        if (fc_ai.var_39b5.var_3d9d == 26) {
            this.var_33ef = new fc_aa(fc_ai.var_398d, 1, true);
            this.var_33ef.sub_3cee(1, 1, 0, true);
        }
        this.sub_6d9e();
    }

    /**
     * True while timer index is running (field 2 of its five-int record).
     */
    public final boolean sub_3b77(int index) {
        if (rangeData[index * 5 + 2] == 0) {
            return false;
        }
        return true;
    }

    /**
     * Reads field 4 of a timer record, set through sub_723f.
     */
    public final boolean sub_3bb4(int index) {
        if (rangeData[index * 5 + 4] == 0) {
            return false;
        }
        return true;
    }

    /**
     * True when the cell holds no card, that is when its low six bits are 63.
     */
    public final boolean sub_3bf1(int index) {
        if ((var_339f[index] & 0x3F) != 63) {
            return false;
        }
        return true;
    }

    /**
     * True while any board cell is empty; false means the board is full.
     */
    public final boolean sub_3c2f() {
        for (int i = 0; i < 25; ++i) {
            if ((var_339f[i] & 0x3F) == 63) {
                return true;
            }
        }
        return false;
    }

    /**
     * True once all five hand-slot sprites report sub_3124.
     */
    public final boolean sub_3c8f() {
        for (int i = 0; i < 5; ++i) {
            if (!this.var_34c7[i].sub_3124()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads an image. A name starting with '?' is a packed-resource code, decoded by
     * indexOfResource and read from a .pak file; any other name goes to fc_aa.sub_3369. Any
     * failure while reading or decoding the packed bytes returns null.
     */
    public static Image sub_3cec(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_3369(name);
        }
        try {
            byte[] buffer = resourceBytes(index);
            return Image.createImage(buffer, 0, buffer.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Total score: var_32ff plus every queued delta. It also rewinds var_3317 to 0. Entries
     * already transferred are zero, so the sum is unchanged and the transfer in sub_d01b steps
     * over them again. Example: var_32ff 120 with queued entries 0 and 30 returns 150.
     */
    public final int sub_3d4a() {
        this.var_3317 = 0;
        int total = 0;
        int i = this.var_3317;
        while (i < this.var_330f) {
            total += this.var_327f[i];
            ++i;
        }
        return this.var_32ff + total;
    }

    /**
     * Index of the cursor cell, row × 5 + column; row 5 gives 25–29 for the hand strip.
     */
    public final int sub_3dac() {
        return this.var_32ef * 5 + this.var_32b7;
    }

    /**
     * Appends an empty overlay triple: an 11-int metadata array, an empty line array and a
     * one-slot holder for a sprite. The index is the new last element's position divided by 3: on
     * an empty Vector 2 / 3 = 0, and with six elements already present 8 / 3 = 2. Metadata starts
     * at zero, so a new overlay is kind 0, tag 0 and hidden (meta[10] 0).
     */
    public final int sub_3dd2() {
        int[] records = new int[11];
        this.var_3497.addElement(records);
        char[][] symbols = new char[0][0];
        this.var_3497.addElement(symbols);
        Object[] objects = new Object[1];
        this.var_3497.addElement(objects);
        return this.var_3497.indexOf(this.var_3497.lastElement()) / 3;
    }

    /**
     * Y centre of the centre cell's row (12 / 5 = 2).
     */
    public final int sub_3e23() {
        return this.sub_3fcc(12 / 5);
    }

    /**
     * X centre of the centre cell's column (12 % 5 = 2).
     */
    public final int sub_3e46() {
        return this.sub_3ff1(12 % 5);
    }

    /**
     * Puts the cursor on centre cell 12, row 2 and column 2.
     */
    public final void sub_3e69() {
        this.var_32b7 = 12 % 5;
        this.var_32ef = 12 / 5;
    }

    /**
     * Starts timer index without reloading its remaining value.
     */
    public final void sub_3e94(int index) {
        rangeData[index * 5 + 2] = 1;
    }

    /**
     * Stops timer index; its remaining value stays.
     */
    public final void sub_3eba(int index) {
        rangeData[index * 5 + 2] = 0;
    }

    /**
     * Sets the remaining value of timer index.
     */
    public final void sub_3ee0(int index, int value) {
        rangeData[index * 5 + 0] = value;
    }

    /**
     * Loads a timer with value as both its remaining and its full value and clears field 3; the
     * timer is not started.
     */
    public final void setCounter(int index, int value) {
        rangeData[index * 5 + 1] = value;
        rangeData[index * 5 + 0] = value;
        rangeData[index * 5 + 3] = 0;
    }

    /**
     * Reloads the timer to its full value and starts it.
     */
    public final void sub_3f42(int index) {
        this.sub_3ee0(index, rangeData[index * 5 + 1]);
        rangeData[index * 5 + 2] = 1;
    }

    /**
     * Elapsed time of a timer: full value minus remaining. For example, a full value of 12000 with
     * 9000 left gives 3000.
     */
    public final int sub_3f77(int index) {
        return rangeData[index * 5 + 1] - rangeData[index * 5 + 0];
    }

    /**
     * Remaining value of timer index.
     */
    public final int sub_3fa7(int index) {
        return rangeData[index * 5 + 0];
    }

    /**
     * Y centre of a row: sub_403e's top plus half the cell height. The argument is a row even
     * though it is named x.
     */
    public final int sub_3fcc(int x) {
        return sub_403e(x) + (var_2c37 >> 1);
    }

    /**
     * X centre of a column: sub_4016's left edge plus half the cell width.
     */
    public final int sub_3ff1(int y) {
        return sub_4016(y) + (var_2d5f >> 1);
    }

    /**
     * Left x of column x: board left plus (cell width + gap) per column. For example, var_30e7 20,
     * width 30, gap 2 and column 3 give 116.
     */
    public static int sub_4016(int x) {
        return var_30e7 + (var_2d5f + var_30df) * x;
    }

    /**
     * Top y of row y, computed like the columns. Any row from 5 up is the hand strip at var_2c6f.
     */
    public static int sub_403e(int y) {
        if (y < 5) {
            return var_3077 + (var_2c37 + var_30df) * y;
        }
        return var_2c6f;
    }

    /**
     * Shared generator, created on first use with seed 0, so its results repeat until seedRandom
     * is called.
     */
    private static Random random;

    public static final void seedRandom(long seed) {
        if (random == null) {
            random = new Random(0L);
        }
        random.setSeed(seed);
    }

    /**
     * Returns a value in [min, max). Masking nextInt to its low 24 bits keeps it non-negative, so
     * the remainder cannot go negative. For example, sub_40c0(0, 52) gives a card 0–51. max must
     * exceed min, or the modulus divides by zero.
     */
    public static int sub_40c0(int min, int max) {
        if (random == null) {
            random = new Random(0L);
        }
        return (random.nextInt() & 16777215) % (max - min) + min;
    }

    /**
     * Reads the raw bytes of a resource, packed or not, on the same naming rule as sub_3cec.
     */
    public static byte[] sub_410b(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_5ee6(name);
        }
        return resourceBytes(index);
    }

    /**
     * Opens a resource as a data stream; packed resources are read fully into memory first.
     */
    public static final DataInputStream sub_414b(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_320d(name);
        }
        byte[] data = resourceBytes(index);
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    /**
     * Puts card owner into hand slot index. The old card loses its dealt bit 0x20000 (-131073
     * clears it), the new card gains it, and the slot is marked for redraw. Does nothing before
     * sub_6b50 creates var_349f.
     */
    public final void sub_419b(int index, int owner) {
        if (this.var_349f != null) {
            this.var_3397[this.var_349f[index] & 0x3F] = this.var_3397[this.var_349f[index] & 0x3F] & -131073;
            this.var_3397[owner] = this.var_3397[owner] | 0x20000;
            this.var_349f[index] = owner & 0x3F;
            this.sub_49b9(index);
        }
    }

    /**
     * Card in a hand slot, or 63 when no hand exists yet.
     */
    public final int sub_420a(int index) {
        if (this.var_349f != null) {
            return this.var_349f[index] & 0x3F;
        }
        return 63;
    }

    /**
     * True when the card word has bit 0x40000.
     */
    public final boolean sub_424a(int index) {
        if ((this.var_3397[index] & 0x40000) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Removes the first overlay tagged index, with the side effects of sub_740f.
     */
    public final void sub_4286(int index) {
        int i = this.sub_5b46(index);
        if (i != -1) {
            this.sub_740f(i);
        }
    }

    /**
     * Card words, index 0–51: bits 0–12 hold one rank bit (i % 13) and bits 13–16 one suit bit (i
     * / 13). 0x20000 marks a dealt card, 0x40000 is set by sub_39fd and cleared by sub_39d6, and
     * 0x80000 makes the highlight pulse colour the card's background.
     */
    public int[] var_3397;

    /**
     * Board cells 0–24 in row-major order. Bits 0–5 hold the card index (63 for empty); 0x40,
     * 0x80, 0x100 and 0x200 mark bonus lines; 0x400 asks for a redraw; 0x800 is the sweep
     * highlight; 0x1000 is the flashing outline.
     */
    public int[] var_339f;

    /**
     * Enables cursor movement and drawing of the cursor.
     */
    public boolean var_33a7;

    /**
     * Five entries compared with the tutorial pattern by sub_93e9.
     */
    public int[] var_33af;

    /**
     * Current index into var_2b7f for the highlight pulse.
     */
    public int var_33b7;

    /**
     * Start time of the highlight pulse; 0 while idle.
     */
    public int var_33bf;

    /**
     * Bonus title text; null when the game has no bonus masks.
     */
    public String var_33c7;

    public fc_aa var_33cf;

    public fc_aa var_33d7;

    /**
     * Asks for a repaint of the static background and board frame.
     */
    public boolean var_33df;

    public fc_aa[][] var_33e7;

    /**
     * Hint sprite of mode 26, drawn over tutorial targets.
     */
    public fc_aa var_33ef;

    /**
     * Set to restart the tag-2 overlay with a 1000 lifetime on the next cursor move.
     */
    public boolean var_33f7;

    /**
     * Half the height of the kind-19 band; it grows by 16 per frame.
     */
    public int var_33ff;

    /**
     * Set when the band is fully open and its three lines can be drawn.
     */
    public boolean var_3407;

    /**
     * Offset into text ids from 216 for the band's first line.
     */
    public int var_340f;

    /**
     * Offset into text ids from 103 for the band's last line.
     */
    public int var_3417;

    /**
     * Which input closed the last dialog: 1 for the confirm ids, 2 for id 22, 0 while a dialog is
     * open.
     */
    public int var_341f;

    /**
     * Top y of the dialog panel, set by sub_5bb7.
     */
    public int var_3427;

    /**
     * Height of the dialog panel, set by sub_5bb7.
     */
    public int var_342f;

    /**
     * Wrapped title lines of the dialog or screen text.
     */
    public char[][] var_3437;

    /**
     * Screen mode: 0 board, 1 hand edit, 2 message, 3 map, 4 text screen; -1 until sub_80b0 first
     * sets it.
     */
    public int var_343f;

    /**
     * Allows the event on timer-0 expiry only once.
     */
    public boolean var_3447;

    /**
     * Off-screen buffer the board is painted into.
     */
    public Image var_344f;

    public boolean var_3457;

    public boolean var_345f;

    public boolean var_3467;

    public boolean var_346f;

    /**
     * Sum of line scores and bonuses in this game; var_3487 mirrors it after each placement.
     */
    public int var_3477;

    public boolean var_347f;

    public int var_3487;

    public int var_348f;

    /**
     * Overlay list in triples: an int[11] of metadata, the wrapped text lines and a sprite holder.
     * Metadata fields: 0–1 position, 2 value, 3 rise step, 4 start time, 5 kind, 6 lifetime (0 for
     * none), 7 tag, 8 widest line width, 9 flashed line, 10 visible.
     */
    public Vector var_3497;

    /**
     * Hand slots: the low six bits hold the card index, and 0x400 asks for a redraw.
     */
    public int[] var_349f;

    /**
     * Number of hands dealt so far.
     */
    public int var_34a7;

    /**
     * Number of hands allowed: 7 in var_3be5 games, 6 otherwise.
     */
    public int var_34af;

    /**
     * Set once the board-full end check has run.
     */
    public boolean var_34b7;

    /**
     * When true, dealing skips the checkpoints and does not mark cards as dealt.
     */
    public boolean var_34bf;

    /**
     * Sprite per hand slot, started when the slot's delay runs out.
     */
    public fc_aa[] var_34c7;

    public fc_aa var_34cf;

    public boolean var_34d7;

    public boolean var_34df;

    /**
     * Dialog layers: up to ten arrays of wrapped lines.
     */
    public char[][][] var_34e7;

    /**
     * Draws the lower border lines of the dialog panel.
     */
    public boolean var_34ef;

    /**
     * Icon placement for the panel: 1 beside its bottom line, 2 above its top.
     */
    public int var_34f7;

    /**
     * Dims the screen behind the dialog panel with a checkerboard.
     */
    public boolean var_34ff;

    public int var_3507;

    public int var_350f;

    /**
     * Cached icon for the current mode's level, loaded on first use.
     */
    public Image var_3517;

    /**
     * Four timers, five ints each: 0 remaining, 1 full value, 2 running, 3 set to 1 at creation
     * and cleared by setCounter, 4 the flag set by sub_723f.
     */
    public int[] rangeData;

    public boolean var_3527;

    /**
     * Event queue sorted by ascending getMode; sub_700e inserts and sub_5a42 consumes.
     */
    public Vector var_352f;

    /**
     * Counter lowered by each delta queued through sub_6840 and shown in the HUD while it is
     * positive. It starts at sub_12442(), or at 0 when sub_11eb7() is true.
     */
    public int var_3537;

    public fc_aa var_353f;

    public boolean var_3547;

    /**
     * Instance whose overlays and round counter are used; the constructor chain sets it to this.
     */
    public fc_ap var_354f;

    /**
     * Forces sub_6e55 to store the score even when it is not higher.
     */
    public boolean var_3557;

    /**
     * Best score saved at the start of a game, shown on dialog 20.
     */
    public int var_355f;

    /**
     * Shows or hides the first overlay tagged i through its visible field.
     */
    public final void sub_42c3(boolean flag, int i)
    {
        int j = sub_5b46(i);
        if(j != -1)
            sub_595c(flag, j);
    }

    /**
     * Reads card-layout offsets from sprite set src. Frame 2's rectangle becomes the fill box
     * behind a card, part 1 of frame 0 places the rank icon at that part's right edge, and part 2
     * places the suit icon. A null src leaves the previous values.
     */
    public static void sub_4302(fc_aa src)
    {
        if(src != null)
        {
            int[] as = src.sub_36c4(2, null);
            int[] as1 = src.sub_374f(1, 0, null);
            int[] as2 = src.sub_374f(2, 0, null);
            var_2eaf = as[0];
            var_2fc7 = as[1];
            var_30b7 = as[2];
            var_2d97 = as[3];
            var_2c1f = as1[0] + as1[2];
            var_2c27 = as1[1];
            var_2f17 = as2[0];
            var_2c2f = as2[1];
        }
    }

    /**
     * Recomputes dialog metrics once after flag 0x20 of fc_ai.var_3a2d is set, clearing the flag
     * first. The panel width var_2ce7 becomes the full width, paddings come from fc_ai.sub_12738
     * and sub_12762, and var_2faf is the width of frame 1 of var_396d.
     */
    public static void sub_437d()
    {
        if((fc_ai.var_3a2d & 0x20) != 0)
        {
            fc_ai.var_3a2d &= 0xffffffdf;
            int ai[] = fc_ai.var_396d.sub_36c4(1, null);
            var_2ce7 = var_31b7;
            fc_ai.sub_12738(70);
            var_2cff = fc_ai.sub_12738(6);
            var_2cef = fc_ai.sub_12738(12);
            var_2cf7 = fc_ai.sub_12762(5);
            var_2faf = ai[2];
            String as[] = {
                "/joker1.png", "/joker2.png", "/joker3.png", "/joker4.png", "/joker5.png"
            };
        }
    }

    /**
     * Chain step that adds the rise table and creates the overlay Vector; it runs after the
     * three-argument step.
     */
    public fc_ap(boolean flag)
    {
        this(false, false, false);
        var_2b67 = new short[] {
            5, 4, 3, 3, 2, 2, 1, 0, 0, 0
        };
        // 1000 / 10 = 100 time units per rise step.
        var_2c5f = 1000 / var_2b67.length;
        var_3497 = new Vector();
    }

    /**
     * Innermost step of the constructor chain. Every other constructor reaches it first, so the
     * statements of the outer steps run afterwards.
     */
    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7)
    {
    }

    /**
     * Maps single bits 2–128 to 5, 3, 6, 2, 7, 1 and 4; any other value, including 1 or several
     * bits, gives 0.
     */
    public static final int sub_451f(int i)
    {
        switch(i)
        {
            case 2:
                return 5;
            case 4:
                return 3;
            case 8:
                return 6;
            case 16:
                return 2;
            case 32:
                return 7;
            case 64:
                return 1;
            case 128:
                return 4;
            default:
                return 0;
        }
    }

    // Returns the 1-based position of the single set bit among the low 13 bits, or 0.
    public static int sub_45cf(int i)
    {
        switch(i & 0x1fff)
        {
            case 1:
                return 1;
            case 2:
                return 2;
            case 4:
                return 3;
            case 8:
                return 4;
            case 16:
                return 5;
            case 32:
                return 6;
            case 64:
                return 7;
            case 128:
                return 8;
            case 256:
                return 9;
            case 512:
                return 10;
            case 1024:
                return 11;
            case 2048:
                return 12;
            case 4096:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Row of a cell index.
     */
    public static int sub_46ef(int i)
    {
        return i / 5;
    }

    /**
     * Column of a cell index.
     */
    public static int sub_470d(int i)
    {
        return i % 5;
    }

    /**
     * Marks no dialog as open, without the cleanup done when a key closes one.
     */
    public final void sub_472b()
    {
        var_3507 = 0;
    }

    /**
     * Clears the sum of base scores used by the time and streak bonuses.
     */
    public final void sub_474b()
    {
        var_3247 = 0;
    }

    /**
     * Asks for the HUD lines to be rebuilt.
     */
    public final void sub_476b()
    {
        var_32bf = true;
    }

    /**
     * Starts the highlight pulse at the current time.
     */
    public final void sub_478b()
    {
        var_33bf = fc_ai.var_39b5.sub_134d5();
    }

    /**
     * Saves the engine's two soft-key labels so a dialog can replace them.
     */
    public final void sub_47b0()
    {
        var_326f = fc_ai.var_39b5.var_3d4d;
        var_3297 = fc_ai.var_39b5.var_3d55;
    }

    /**
     * Puts back the soft-key labels saved by sub_47b0.
     */
    public final void sub_47df()
    {
        fc_ai.var_39b5.var_3d4d = var_326f;
        fc_ai.var_39b5.var_3d55 = var_3297;
    }

    /**
     * Chain step that adds the line table var_3277; sub_4ed2 fills it at the start of each game.
     */
    public fc_ap()
    {
        this(false);
        var_3277 = new int[12];
    }

    /**
     * Chain step that sets up score state and points var_354f at this instance. sub_6bfb reads
     * fc_ai.var_39b5, which must already exist.
     */
    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6)
    {
        this(false, false, false, false, false, false, false, false);
        var_327f = new int[72];
        var_3547 = true;
        var_354f = this;
        sub_6bfb();
        var_353f = fc_ai.var_399d;
    }

    /**
     * Opens the kind-19 band. It saves and blanks the soft keys, remembers the two text offsets
     * and starts timer 3; sub_d01b closes the band when that timer expires.
     */
    public final void sub_487d(int i, int j)
    {
        var_34ff = true;
        var_3437 = null;
        sub_47b0();
        fc_ai.var_39b5.var_3d4d = null;
        fc_ai.var_39b5.var_3d55 = null;
        var_340f = i;
        var_3417 = j;
        var_3507 = 19;
        var_341f = 0;
        sub_3e94(3);
    }

    /**
     * Entry constructor. Through this(), the chain runs innermost first: the 8-, 7-, 6-, 9-, 5-,
     * 4-, 2-, 3-, 1- and 0-argument steps. Timers, queues and score state therefore exist before
     * the board reset in the 4-argument step and the hand reset in the 2-argument step. This step
     * then takes the input source and allocates a buffer the size of the engine's Displayable.
     */
    public fc_ap(fc_ai gameState)
    {
        this();
        var_3447 = true;
        var_3357 = gameState;
        var_343f = -1;
        var_344f = Image.createImage(((Displayable) fc_ai.var_39b5).getWidth(), ((Displayable) fc_ai.var_39b5).getHeight());
    }

    /**
     * Pass-through step of the chain.
     */
    public fc_ap(boolean flag, boolean flag1, boolean flag2)
    {
        this(false, false);
    }

    /**
     * Chain step that creates the event queue var_352f.
     */
    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5)
    {
        this(false, false, false, false, false, false, false);
        var_352f = new Vector();
    }

    /**
     * Chain step that clears the count of scored lines.
     */
    public fc_ap(boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4)
    {
        this(false, false, false, false, false, false, false, false, false);
        var_350f = 0;
    }

    /**
     * Marks board cell i for redraw.
     */
    public final void sub_4991(int i)
    {
        var_339f[i] |= 0x400;
    }

    /**
     * Marks hand slot i for redraw.
     */
    public final void sub_49b9(int i) {
        var_349f[i] |= 0x400;
    }

    /**
     * Moves the cursor while var_33a7 is set. dir 0 and 1 change the row over 0–5 and dir 2 and 3
     * the column over 0–4, wrapping at both ends: row 0 moving up goes to 5, and column 4 moving
     * right goes to 0.
     */
    public final void sub_49e1(int dir) {
        if (!var_33a7) return;
        switch (dir) {
            case 0:
                if (var_32ef > 0) {
                    var_32ef--;
                } else if (var_32ef == 0) {
                    var_32ef = 5;
                }
                break;
            case 1:
                if (var_32ef < 5) {
                    var_32ef++;
                } else if (var_32ef == 5) {
                    var_32ef = 0;
                }
                break;
            case 2:
                if (var_32b7 > 0) {
                    var_32b7--;
                } else if (var_32b7 == 0) {
                    var_32b7 = 4;
                }
                break;
            case 3:
                if (var_32b7 < 4) {
                    var_32b7++;
                } else if (var_32b7 == 4) {
                    var_32b7 = 0;
                }
                break;
        }

        // In mode 26 the tag-2 overlay follows the cursor. The tag-3 overlay appears only when no
        // tag-2 overlay exists, the cursor cell is a pattern target that is still empty, and the
        // stage is not 1.
        if (fc_ai.var_39b5.var_3d9d == 26) {
            if (var_33f7) {
                int slot = var_354f.sub_5b46(2);
                if (slot != -1) {
                    var_354f.sub_592d(1000, slot);
                    var_354f.sub_58f6(slot);
                }
                var_33f7 = false;
            }

            if (var_354f.sub_5b46(2) != -1) {
                var_354f.sub_5786(sub_3ff1(var_32b7), sub_3fcc(var_32ef), 2);
            }

            if (var_354f.sub_5b46(2) == -1) {
                int top = sub_3dac();
                if (sub_9338(top) && sub_3bf1(top) && var_32c7 != 1) {
                    var_354f.sub_5786(sub_3ff1(var_32b7), sub_3fcc(var_32ef), 3);
                    var_354f.sub_42c3(true, 3);
                } else {
                    var_354f.sub_42c3(false, 3);
                }
            }
        }
    }

    /**
     * Deals the next hand into the five slots and returns true. It returns false when no hand may
     * be dealt or when a checkpoint dialog opens instead, in which case the next call deals.
     */
    public final boolean sub_4c44() {
        if (var_349f == null) sub_6b50();
        if (!var_34bf) {
            // In var_3be5 games two checkpoints compare the total with a target once each, after
            // five and after six hands. Reaching the target opens dialog 7 or 8, missing it 9 or
            // 10. Example: sub_1249f() 1000 and a total of 1200 after five hands open dialog 7.
            if (fc_ai.var_39b5.var_3be5) {
                if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.sub_1252d() > 0 && var_34a7 == 6 && !var_3227) {
                    int status = (sub_3d4a() >= fc_ai.var_39b5.sub_1252d()) ? 8 : 10;
                    sub_3809(status);
                    var_3227 = true;
                    return false;
                }

                if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.sub_1249f() > 0 && var_34a7 == 5 && !var_32af) {
                    int status = (sub_3d4a() >= fc_ai.var_39b5.sub_1249f()) ? 7 : 9;
                    sub_3809(status);
                    var_32af = true;
                    return false;
                }

                if (var_34a7 >= var_34af) return false;
            } else {
                // Otherwise the last allowed hand first checks the total against 500 once. On the
                // call after that, 500 is taken off the total through sub_68a7.
                if (var_34a7 == var_34af - 1 && !var_32af) {
                    int status = (sub_3d4a() >= 500) ? 7 : 9;
                    sub_3809(status);
                    var_32af = true;
                    return false;
                }

                if (var_34a7 >= var_34af) return false;

                if (var_32af) {
                    sub_68a7(sub_3d4a() - 500);
                }
            }
        }

        var_34d7 = true;
        for (int i = 0; i < 5; i++) {
            // Mode 26 deals a fixed sequence from var_2c67, five cards per hand.
            if (fc_ai.var_39b5.var_3d9d == 26) {
                if (!var_34bf) {
                    var_3397[var_2c67[var_34a7 * 5 + i]] |= 0x20000;
                }
                var_349f[i] = var_2c67[var_34a7 * 5 + i];
                sub_49b9(i);
                continue;
            }

            // 0x20000 marks a card that has already been dealt
            int value;
            // The retry loop needs at least one card without the dealt bit. Unless var_34bf is
            // set, each dealt card is marked, so no card is dealt twice in a game.
            do {
                value = sub_40c0(0, 52);
            } while ((var_3397[value] & 0x20000) != 0);

            if (!var_34bf) {
                var_3397[value] |= 0x20000;
            }
            var_349f[i] = value & 63;
            sub_49b9(i);
        }

        // The count rises after dealing, so hand r reads var_2c67 from index r × 5, counting hands
        // from 0.
        var_34a7++;
        var_34df = true;
        return true;
    }

    /**
     * Starts a new game. It resets score, board, deck and hand and sets every line word to 992,
     * which means no level and weight 31 (none). In var_3be5 games it then builds the bonus masks
     * and may mark bonus rows or diagonals.
     */
    public final void sub_4ed2() {
        sub_6bfb();
        var_355f = fc_ai.var_39b5.var_3c8d;
        sub_6d9e();
        sub_6b50();

        for (int i = 0; i < 12; i++) {
            var_3277[i] = 992;
        }

        var_3477 = 0;
        var_324f = 0;
        var_3217 = 0;
        var_3287 = 0;
        var_3247 = 0;
        var_3487 = 0;

        if (fc_ai.var_39b5.var_3be5) {
            int kind = fc_ai.var_39b5.sub_12695();

            // Kind 31 means the game has no bonus masks.
            if (kind != 31) {
                int count = fc_ai.var_39b5.sub_126bd();

                // Mode 27 picks the kind itself, with even odds: three rank masks or two suit
                // masks.
                if (fc_ai.var_39b5.var_3d9d == 27) {
                    if (sub_40c0(0, 2) == 0) {
                        count = 3;
                        kind = 3;
                    } else {
                        count = 2;
                        kind = 4;
                    }
                    var_32a7 = kind;
                }

                var_325f = new int[count];
                char[] temp = sub_38f0(266);

                // Kind 3 draws distinct rank bits; a repeated bit rolls again by stepping i back.
                if (kind == 3) {
                    int used = 0;
                    for (int i = 0; i < var_325f.length; i++) {
                        int flag = 1 << sub_40c0(0, 13);
                        if ((flag & used) == 0) {
                            used |= flag;
                            var_325f[i] = flag;
                        } else {
                            i--;
                        }
                    }
                }

                // Kind 4 uses suit bits. Two masks pair 8192 with 16384 or 32768 with 65536; a
                // single mask gets 1 << (13 + r), so r = 2 gives 32768.
                if (kind == 4) {
                    int r = sub_40c0(0, 4);
                    if (var_325f.length == 2)
                        if (r < 2) {
                            var_325f[0] = 8192;
                            var_325f[1] = 16384;
                        } else {
                            var_325f[0] = 32768;
                            var_325f[1] = 65536;
                        }
                    else {
                        var_325f[0] = 1 << 13 + r;
                    }
                }

                int[] array = var_325f;
                var_33c7 = new String(temp);
                var_329f = null;

                // Suit masks have no rank bits, so they get sprite ids instead of a text subtitle.
                if ((array[0] & 8191) == 0) {
                    var_329f = new int[array.length];
                }

                for (int j = 0; j < array.length; j++) {
                    if ((array[0] & 8191) != 0) {
                        // Each rank mask adds a space and a label to var_328f. Position 1 uses
                        // var_2b5f[0], positions 2–10 their number, and 11–13 a character of
                        // var_2b5f whose index depends on sub_12b30(): 1–3 by default, 4–6 for
                        // value 1, and for value 3 position 11 uses 7 and 12 uses 5. Example:
                        // masks at positions 1 and 7 give a space, that character, a space and 7.
                        String str = var_328f + ' ';
                        int k = sub_45cf(array[j]);
                        int labelIndex = k - 11 + 1;

                        if (k != 0) {
                            if (k != 1) {
                                if (k < 11) {
                                    str += Integer.toString(k);
                                } else {
                                    if (k >= 11) {
                                        if (fc_ai.var_39b5.sub_12b30() == 1) {
                                            labelIndex = 4 + k - 11;
                                        } else if (fc_ai.var_39b5.sub_12b30() == 3) {
                                            if (k == 11) {
                                                labelIndex = 7;
                                            } else if (k == 12) {
                                                labelIndex = 4 + k - 11;
                                            }
                                        }
                                    }
                                    str += (var_2b5f[labelIndex]);
                                }
                            } else {
                                str += var_2b5f[0];
                            }
                        } else {
                            str += "";
                        }
                        var_328f = str;
                    } else {
                        int code;
                        // Maps a suit bit to its sprite: 8192 to 66, 16384 to 67, 32768 to 68 and
                        // 65536 to 69.
                        switch (array[j] & 122880) {
                            case 8192:
                                code = 66;
                                break;
                            case 16384:
                                code = 67;
                                break;
                            case 32768:
                                code = 68;
                                break;
                            case 65536:
                                code = 69;
                                break;
                            default:
                                code = -1;
                                break;
                        }
                        var_329f[j] = code;
                    }
                }
            }

            // Line-bonus roll. A roll in [0, 100) below chanceA marks a row, a roll in [chanceA,
            // chanceA + chanceB) marks a diagonal, and anything else marks nothing. Example:
            // chanceA 30, chanceB 20 and roll 40 mark a diagonal.
            int chanceA = fc_ai.var_39b5.sub_12645();
            int chanceB = fc_ai.var_39b5.sub_1266d();

            if (chanceA > 0 || chanceB > 0) {
                int roll = sub_40c0(0, 100);
                int pick = sub_40c0(0, 65535);

                int brakeType;
                int slot;
                if (roll < chanceA) {
                    int rankA = fc_ai.var_39b5.sub_125f3();
                    // The weight index goes into bits 5–9 of the line word; weight 5 marks the
                    // cells with 0x40 and any other weight with 0x100.
                    brakeType = (rankA == 5) ? 0x40 : 0x100;

                    // When sub_11eb7() is true a mirrored pair is marked: rows r and 4 − r, with r
                    // = pick % 2, so pick 7 marks rows 1 and 3.
                    if (fc_ai.var_39b5.sub_11eb7()) {
                        var_3277[pick % 2] = (rankA << 5) & 0x3e0;
                        sub_711d(pick % 2, brakeType, true, true);
                        var_3277[5 - pick % 2 - 1] = var_3277[pick % 2];
                        slot = 5 - pick % 2 - 1;
                    } else {
                        var_3277[pick % 5] = (rankA << 5) & 0x3e0;
                        slot = pick % 5;
                    }

                    sub_711d(slot, brakeType, true, true);
                } else if (roll >= chanceA && roll < chanceA + chanceB) {
                    int rankB = fc_ai.var_39b5.sub_1261c();
                    // Diagonals are marked with 0x80 for weight 7 and 0x200 otherwise; in the
                    // mirrored case both diagonals, 10 and 11, are marked.
                    brakeType = (rankB == 7) ? 0x80 : 0x200;

                    if (fc_ai.var_39b5.sub_11eb7()) {
                        var_3277[10] = (rankB << 5) & 0x3e0;
                        sub_711d(10, brakeType, true, true);
                        var_3277[11] = var_3277[10];
                        slot = 11;
                    } else {
                        var_3277[10 + pick % 2] = (rankB << 5) & 0x3e0;
                        slot = 10 + pick % 2;
                    }

                    sub_711d(slot, brakeType, true, true);
                }
            }
        }

        // Reset common to every game: line counters, hands with lines, cursor on the centre,
        // overlays cleared and default fonts.
        var_350f = 0;
        var_348f = 0;
        sub_3e69();
        var_3527 = false;
        var_3497.removeAllElements();
        var_320f = fc_ai.var_39ad;
        var_3237 = fc_ai.var_3995;

        // var_347f records whether the starting counter var_3537 already meets sub_12442().
        if (fc_ai.var_39b5.var_3be5 && fc_ai.var_39b5.var_3d9d != 26 && fc_ai.var_39b5.var_3d9d != 27) {
            fc_ai.var_39b5.sub_10aa6();
            var_347f = (var_3537 >= fc_ai.var_39b5.sub_12442()) ? true : false;
        }

        if (fc_ai.var_39b5.var_3d9d <= 1) {
            var_345f = false;
            var_3467 = false;
            var_346f = false;
        }
    }

    /**
     * Moves the first overlay tagged tag to (x, y).
     */
    public final void sub_5786(int x, int y, int tag) {
        int index = sub_5b46(tag);
        if (index != -1) {
            sub_58c4(x, y, index);
        }
    }

    /**
     * Queues an event of code 7 carrying x, y, tag and text.
     */
    public final void sub_57c7(int x, int y, int tag, char[] text) {
        fc_aa item = fc_aa.sub_2cb2(7);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_2a3b(tag);
        item.sub_3103(text);
        sub_700e(item);
    }

    /**
     * Queues an event of code 8 carrying x, y and text; callers pass a popup anchor as x and a
     * score value as y.
     */
    private void sub_5800(int x, int y, char[] text) {
        fc_aa item = fc_aa.sub_2cb2(8);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_3103(text);
        sub_700e(item);
    }

    /**
     * True while any dialog is open.
     */
    public final boolean sub_5692() {
        return this.var_3507 != 0;
    }

    /**
     * True while any overlay exists.
     */
    public final boolean sub_56c8() {
        return this.var_3497.size() > 0;
    }

    /**
     * Removes overlays one at a time from the front, so each removal's side effects in sub_740f
     * run.
     */
    public final void sub_5701() {
        while (this.var_3497.size() > 0) {
            sub_740f(0);
        }
    }

    /**
     * Queues event 5 unless an event of type 10 is already queued.
     */
    public final void sub_5748() {
        if (sub_70b1(10) == -1) {
            sub_700e(fc_aa.sub_2cb2(5));
        }
    }

    /**
     * Queues an event with code, x, y and tag and no text.
     */
    private final void sub_5833(int code, int x, int y, int tag) {
        fc_aa item = fc_aa.sub_2cb2(code);
        item.sub_2919(x);
        item.sub_29e7(y);
        item.sub_2a3b(tag);
        sub_700e(item);
    }

    /**
     * Adds a rising score overlay over a board cell. The text is wrapped in style 0, the value is
     * drawn after text 230, the overlay is centred on the cell and its start time is fresh. Cell
     * 13 centres it on row 2, column 3.
     */
    public final void sub_5866(int cell, int value, char[] text) {
        int index = sub_3dd2();
        sub_923c(text, 0, index);
        ((int[]) this.var_3497.elementAt(index * 3))[2] = value;
        sub_595c(true, index);
        sub_58c4(sub_3ff1(cell % 5), sub_3fcc(cell / 5), index);
        sub_58f6(index);
    }

    /**
     * Sets the anchor position of overlay index.
     */
    public final void sub_58c4(int x, int y, int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[0] = x;
        entry[1] = y;
    }

    /**
     * Restarts overlay index at the current time and at rise step 0.
     */
    public final void sub_58f6(int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[4] = fc_ai.var_39b5.sub_134d5();
        entry[3] = 0;
    }

    /**
     * Sets the lifetime of overlay index (meta[6]); 0 keeps it until it is removed.
     */
    public final void sub_592d(int group, int index) {
        ((int[]) this.var_3497.elementAt(index * 3))[6] = group;
    }

    /**
     * Shows or hides overlay index.
     */
    public final void sub_595c(boolean flag, int index) {
        int[] entry = (int[]) this.var_3497.elementAt(index * 3);
        entry[10] = flag ? 1 : 0;
    }

    /**
     * Queues event 11 carrying the two flags as 1 or 0.
     */
    public final void sub_59bc(boolean first, boolean second) {
        fc_aa item = fc_aa.sub_2cb2(11);
        item.sub_2919(first ? 1 : 0);
        item.sub_29e7(second ? 1 : 0);
        sub_700e(item);
    }

    /**
     * Offers each queued event, in queue order, to sub_15fb with other and value. An event that
     * returns true is removed and the same index is checked again. Otherwise an event whose
     * sub_2c33 is true ends the pass, so the events after it wait.
     */
    public final void sub_5a42(fc_ap other, int value) {
        int i = 0;
        while (i < this.var_352f.size()) {
            fc_aa item = (fc_aa) this.var_352f.elementAt(i);
            if (item.sub_15fb(other, value)) {
                this.var_352f.removeElement(item);
            } else {
                if (item.sub_2c33())
                    break;
                i++;
            }
        }
    }

    public final void sub_5ad1(int tag) {
        for (int i = 0; i < this.var_3497.size(); i += 3) {
            if (((int[]) this.var_3497.elementAt(i))[5] == tag) {
                sub_740f(i / 3);
                // Removal moves the next triple into this place, so stepping back makes the loop
                // look at it.
                i -= 3;
            }
        }
    }

    /**
     * First overlay whose tag (meta[7]) equals tag, as a triple index, or -1.
     */
    public final int sub_5b46(int tag) {
        for (int i = 0; i < this.var_3497.size(); i += 3) {
            if (((int[]) this.var_3497.elementAt(i))[7] == tag)
                return i / 3;
        }
        return -1;
    }

    /**
     * Sizes the dialog panel: padding var_2cef at the top and bottom, the title lines, and then
     * for each layer its gap plus one font height per non-null line.
     */
    private final void sub_5bb7() {
        this.var_342f = var_2cef << 1;
        if (this.var_3437 != null)
            this.var_342f += this.var_3437.length * (fc_ai.var_39ad.sub_31ab() + 0);
        for (int i = 0; i < this.var_34e7.length; i++) {
            if (this.var_34e7[i] != null) {
                this.var_342f += this.var_323f[i];
                for (int j = 0; j < this.var_34e7[i].length; j++) {
                    if (this.var_34e7[i][j] != null)
                        this.var_342f += this.var_322f[i].sub_31ab() + 0;
                }
            }
        }
        // The top edge is chosen so the panel ends var_319f − 1 above the bottom. Example: height
        // 208, var_319f 10 and a panel of 80 give a top of 119.
        this.var_3427 = var_310f - this.var_342f - var_319f + 1;
    }

    /**
     * Tiles frame 11 over the rectangle from (x0, y0) to (x1, y1), stepping by the tile size from
     * sub_8589 and clipped to that rectangle; the clip is then reset to the full screen.
     */
    public static void sub_5cab(Graphics graphics, int x0, int y0, int x1, int y1) {
        graphics.setClip(x0, y0, x1 - x0, y1 - y0);
        for (; x0 < x1; x0 += var_3177) {
            for (int y = y0; y < y1; y += var_2d4f)
                fc_ai.var_394d.sub_5091(graphics, 11, -1, x0, y);
        }
        graphics.setClip(0, 0, var_31b7, var_310f);
    }

    /**
     * Draws card as two icons, suit and rank, at the offsets read by sub_4302; alternate selects a
     * second icon set. Example: card 27 (suit 2, rank 1) in the normal set uses suit icon 31 and
     * rank icon 4.
     */
    public static void sub_5d4e(Graphics graphics, int card, int bg, int x, int y, boolean drawFrame, boolean alternate) {
        int suitIcon, rankIcon, base;
        if (!alternate) {
            suitIcon = 29 + card / 13;
        } else {
            suitIcon = 33 + card / 13;
        }
        int rank = card % 13;
        // The suit test always uses the normal-set number, so suits 0 and 1 take one rank row and
        // suits 2 and 3 the other in both sets.
        if ((29 + card / 13 == 29) || (29 + card / 13 == 30)) {
            if (!alternate) {
                rankIcon = 16;
                base = 74;
            } else {
                rankIcon = 50;
                base = 82;
            }
        } else {
            if (alternate) {
                rankIcon = 37;
                base = 78;
            } else {
                rankIcon = 3;
                base = 70;
            }
        }
        rankIcon += rank;
        // Face cards use different frames depending on the active mode
        if (rank >= 10) {
            // When sub_12b30() is 1, ranks 10–12 use the set's base frame plus 3, plus 2 and plus
            // 0. When it is 3, ranks 10 and 11 use base plus 1 and plus 2, and rank 12 keeps its
            // regular frame.
            if (fc_ai.var_39b5.sub_12b30() == 1) {
                switch (rank) {
                    case 10:
                        rankIcon = base + 77 - 74;
                        break;
                    case 11:
                        rankIcon = base + 76 - 74;
                        break;
                    case 12:
                        rankIcon = base;
                        break;
                }
            } else {
                if (fc_ai.var_39b5.sub_12b30() == 3) {
                    switch (rank) {
                        case 10:
                            rankIcon = base + 75 - 74;
                            break;
                        case 11:
                            rankIcon = base + 76 - 74;
                            break;
                    }
                }
            }
        }
        // A bg of -1 draws the card frame sprite if drawFrame asks for it. Any other bg fills the
        // card's box with that colour and then restores the previous colour.
        if (bg == -1) {
            if (drawFrame) {
                fc_ai.var_393d.sub_5091(graphics, alternate ? 1 : 2, -1, x, y);
            }
        } else {
            int color = graphics.getColor();
            graphics.setColor(bg);
            graphics.fillRect(x + var_2eaf, y + var_2fc7, var_30b7, var_2d97);
            graphics.setColor(color);
        }
        fc_ai.var_393d.sub_5091(graphics, suitIcon, -1, x + var_2f17, y + var_2c2f);
        fc_ai.var_393d.sub_5091(graphics, rankIcon, -1, x + var_2c1f, y + var_2c27);
    }

    /**
     * With direct set, flag goes on the board cell itself, and 2048 or 4096 also mark the cell
     * dirty so the change gets painted. Otherwise flag goes on the word of the card lying in that
     * cell.
     */
    public final void sub_6021(int cell, int flag, boolean set, boolean direct) {
        if (direct) {
            if (set) {
                this.var_339f[cell] |= flag;
            } else {
                this.var_339f[cell] &= (flag ^ 0xffffffff);
            }
            if (flag == 2048 || flag == 4096) {
                this.var_339f[cell] |= 1024;
            }
            return;
        }
        // The low six bits of a cell hold the card index; 63 marks an empty cell
        int n = this.var_339f[cell] & 63;
        if (n == 63) {
            return;
        }
        if (set) {
            this.var_3397[n] |= flag;
        } else {
            this.var_3397[n] &= (flag ^ 0xffffffff);
        }
    }

    /**
     * Counts the line cards whose rank bits overlap mask. Pair-type levels (1, 2, 3 and 7) ignore
     * a lone match and return 0. Example: with a mask for one rank, two such cards at level 1 give
     * 2 and one card gives 0. A zero mask returns 0.
     */
    private static int sub_613f(int[] line, int kind, int mask) {
        if (mask != 0) {
            int matches = 0;
            for (int i = 0; i < 5; i++) {
                if ((line[i] & mask & 8191) != 0)
                    matches++;
            }
            if ((kind == 1) || (kind == 2) || (kind == 3) || (kind == 7))
                if (matches <= 1)
                    return 0;
            return matches;
        }
        return 0;
    }

    // Ranks a line of five cards; bits 0-12 hold the rank, bits 13-16 the suit, 0 is an empty slot
    private int sub_61f0(int[] line) {
        int empty = 0;
        int[] rankCounts = new int[13];
        int card0, card1, card2, card3, card4;
        int ranks0, ranks1, ranks2, ranks3, ranks4;
        if (line[0] == 0) {
            ranks0 = 0;
            card0 = -1;
        } else {
            card0 = line[0];
            ranks0 = card0 & 8191;
        }
        if (line[1] != 0) {
            card1 = line[1];
            ranks1 = card1 & 8191;
        } else {
            ranks1 = 0;
            card1 = -1;
        }
        if (line[2] == 0) {
            ranks2 = 0;
            card2 = -1;
        } else {
            card2 = line[2];
            ranks2 = card2 & 8191;
        }
        if (line[3] != 0) {
            card3 = line[3];
            ranks3 = card3 & 8191;
        } else {
            ranks3 = 0;
            card3 = -1;
        }
        if (line[4] == 0) {
            card4 = -1;
            ranks4 = 0;
        } else {
            card4 = line[4];
            ranks4 = card4 & 8191;
        }
        // An empty slot holds -1, which sets every suit bit, so a line with a gap never counts as
        // a flush. A single suit leaves one bit, and then (suits & (suits − 1)) is zero.
        int suits = card0 & 122880 | card1 & 122880 | card2 & 122880 | card3 & 122880 | card4 & 122880;
        boolean flush = (suits & (suits - 1)) == 0;
        int seen1 = ranks0 | ranks1;
        int seen2 = seen1 | ranks2;
        int seen3 = seen2 | ranks3;
        int seen4 = seen3 | ranks4;
        // An empty slot counts as every rank, so only full lines of distinct ranks get here
        if ((card1 & 8191 & (card0 & 8191) | card2 & 8191 & seen1 | card3 & 8191 & seen2 | card4 & 8191 & seen3) == 0) {
            // seen4 holds the five rank bits. The nine runs of five adjacent bits are straights: 8
            // with one suit, 4 otherwise. 7681 is bits 0 and 9–12 and gives 9 with one suit, 4
            // otherwise. Any other set gives 5 with one suit and 0 otherwise. Example: 62 is bits
            // 1–5.
            switch (seen4) {
                case 31:
                case 62:
                case 124:
                case 248:
                case 496:
                case 992:
                case 1984:
                case 3968:
                case 7936:
                    if (flush)
                        return 8;
                    break;
                case 7681:
                    if (flush)
                        return 9;
                    break;
                default:
                    if (flush)
                        return 5;
                    return 0;
            }
            return 4;
        }
        // Otherwise the ranks are counted: most is the largest group and distinct the number of
        // ranks. A largest group of two gives 2 for x x y y z (distinct 3) or x x y y with one
        // gap, and 1 otherwise. A group of three gives 6 with exactly one other rank and no gap,
        // and 3 otherwise. A group of four gives 7.
        int most = 0;
        int distinct = 0;
        for (int i = 0; i < 5; i++) {
            if (line[i] != 0) {
                int rank = sub_45cf(line[i]) - 1;
                rankCounts[rank]++;
                if (rankCounts[rank] > most)
                    most = rankCounts[rank];
            } else {
                empty++;
            }
        }
        for (int i = 0; i < 13; i++) {
            if (rankCounts[i] > 0)
                distinct++;
        }
        switch (most) {
            case 2:
                if (((distinct == 3) && (empty == 0)) || ((distinct == 2) && (empty == 1)))
                    return 2;
                return 1;
            case 3:
                if ((distinct == 2) && (empty == 0))
                    return 6;
                return 3;
            case 4:
                return 7;
        }
        return 0;
    }

    /**
     * Sets or clears the 0x800 highlight on the cells of sweep step var_32e7. Steps 0–8 are the
     * anti-diagonals where row + column equals the step, so step 2 covers cells 2, 6 and 10. Steps
     * 9–13 are whole rows, row 13 − step, so row 4 comes first and row 0 last.
     */
    private final void sub_6782(boolean set) {
        if (this.var_32e7 < 9) {
            int col = this.var_32e7 % 5;
            int start = this.var_32e7 - 5;
            if (this.var_32e7 >= 4)
                col = 4;
            int row = (start >= 0) ? start + 1 : 0;
            for (; col > -1 && row < 5; row++, col--)
                sub_6021((row * 5) + col, 2048, set, true);
        } else {
            sub_711d(5 - this.var_32e7 + 9 - 1, 2048, set, true);
        }
    }

    /**
     * Queues delta for counting into the shown score and lowers var_3537 by it; the first delta
     * queued starts the transfer. Up to 72 deltas may wait, the size of var_327f.
     */
    public final void sub_6840(int delta) {
        this.var_327f[this.var_330f++] = delta;
        this.var_3537 -= delta;
        if (!this.var_32df) {
            this.var_32df = true;
            this.var_3307 = 0;
        }
        this.var_3547 = true;
        this.var_354f.var_32cf = true;
    }

    /**
     * Counts all queued deltas in at once, sets the shown score to newTotal and gives the
     * difference back to var_3537. Example: a shown score of 700 with 100 queued and newTotal 300
     * adds 500 to var_3537.
     */
    public final void sub_68a7(int newTotal) {
        for (int i = 0; i < this.var_330f; i++) {
            this.var_32ff += this.var_327f[i];
            this.var_327f[i] = 0;
        }
        this.var_3537 += this.var_32ff - newTotal;
        this.var_32ff = newTotal;
        this.var_3547 = true;
        this.var_354f.var_32cf = true;
        this.var_330f = this.var_3317 = this.var_3307 = 0;
        this.var_32df = false;
    }

    /**
     * Counts the remaining deltas in at once. The indexes stay, and the zeroed entries are stepped
     * over on the next transfer.
     */
    public final void sub_693b() {
        for (int pendingIdx = this.var_3317; pendingIdx < this.var_330f; pendingIdx++) {
            this.var_32ff += this.var_327f[pendingIdx];
            this.var_327f[pendingIdx] = 0;
        }
        this.var_3547 = true;
        this.var_32df = false;
        this.var_3307 = 0;
    }

    /**
     * Marks every hand slot and cell dirty and sets every repaint flag, so the next frame redraws
     * everything.
     */
    public final void sub_69aa() {
        for (int i = 0; i < this.var_349f.length; i++)
            this.var_349f[i] |= 1024;

        for (int i = 0; i < this.var_339f.length; i++)
            this.var_339f[i] |= 1024;

        this.var_32bf = true;
        this.var_34d7 = true;
        this.var_32cf = true;
        this.var_3547 = true;
        this.var_33df = true;
        this.var_34df = true;
    }

    /**
     * Empties the board: every cell becomes 63 and dirty, and all its flags are dropped.
     */
    public final void sub_6a4f() {
        for (int i = 0; i < 25; i++) {
            this.var_339f[i] = 63;
            this.var_339f[i] |= 1024;
        }
    }

    /**
     * Empties all five tutorial entries (63).
     */
    public final void sub_6aa9() {
        for (int i = 0; i < 5; i++)
            this.var_33af[i] = 63;
    }

    /**
     * Restarts the slot delays 250 apart and calls var_34cf.sub_3cee with 8.
     */
    public final void sub_6af5() {
        for (int i = 0; i < 5; i++)
            this.var_3207[i] = i * 250;
        this.var_34cf.sub_3cee(8, 0, 0, true);
    }

    /**
     * Creates an empty hand and resets round state: no hands dealt, a limit of 7 or 6, checkpoint
     * latches cleared. var_3207 must already exist because each slot's delay is reset here.
     */
    public final void sub_6b50() {
        this.var_349f = new int[5];
        for (int i = 0; i < 5; i++) {
            this.var_349f[i] = 63;
            this.var_3207[i] = 250 * i;
            sub_49b9(i);
        }
        var_2b87 = 0;
        this.var_34a7 = 0;
        this.var_34b7 = false;
        this.var_34af = (fc_ai.var_39b5.var_3be5) ? 7 : 6;
        this.var_32af = false;
        this.var_3227 = false;
        this.var_34bf = false;
    }

    /**
     * Resets score state: shown score 0, a fresh delta queue, and var_3537 set to sub_12442(), or
     * 0 when sub_11eb7() is true.
     */
    public final void sub_6bfb() {
        this.var_355f = 0;
        this.var_32ff = 0;
        this.var_32df = false;
        this.var_3307 = 0;
        this.var_327f = new int[72];
        this.var_3537 = (fc_ai.var_39b5.sub_11eb7()) ? 0 : fc_ai.var_39b5.sub_12442();
        this.var_3547 = true;
    }

    /**
     * Enters the board screen and queues the start event: code 12 in modes 26 and 27, code 0
     * otherwise. Mode 0 of a var_3be5 game switches to the map screen right after.
     */
    public final void sub_6c6c() {
        System.gc();
        sub_80b0(0);
        if (fc_ai.var_39b5.var_3be5) {
            if (fc_ai.var_39b5.var_3d9d == 0) {
                sub_80b0(3);
            }
        }
        int code = 0;
        if ((fc_ai.var_39b5.var_3d9d == 27) || (fc_ai.var_39b5.var_3d9d == 26))
            code = 12;
        sub_700e(fc_aa.sub_2cb2(code));
    }

    /**
     * Releases the sprites, overlays and text of this game and tells the engine to drop resources
     * 3–7.
     */
    public final void sub_6cf0() {
        fc_ai.var_39b5.var_3bcd = null;
        this.var_3497.removeAllElements();
        for (int i = 0; i < this.var_34c7.length; i++)
            this.var_34c7[i] = null;
        this.var_34cf = null;
        this.var_33e7 = null;
        this.var_3367 = null;
        this.var_3367 = null;
        this.var_336f = null;
        this.var_33ef = null;
        fc_ai.sub_13761();
        fc_ai.var_39b5.sub_12a48(3, null);
        fc_ai.var_39b5.sub_12a48(4, null);
        fc_ai.var_39b5.sub_12a48(5, null);
        fc_ai.var_39b5.sub_12a48(6, null);
        fc_ai.var_39b5.sub_12a48(7, null);
    }

    /**
     * Clears the board and rebuilds the card words, so every dealt and state flag is dropped. It
     * also restarts timer 2 for the sweep, puts the sweep to idle and resets the tutorial stage.
     */
    public final void sub_6d9e() {
        sub_8589();
        sub_437d();
        this.var_33c7 = null;
        this.var_328f = "";
        this.var_3257 = new char[1][];
        this.var_3267 = new char[1][];
        this.sub_6a4f();
        // One rank bit (0-12) and one suit bit (13-16) per card
        for (int i = 0; i < 52; i++) {
            // Example: card 27 is 1 << 1 | 1 << 15 = 32770.
            this.var_3397[i] = 1 << (i % 13) | 1 << (13 + i / 13);
        }
        this.sub_6aa9();
        if (fc_ai.var_39b5.var_3be5) {
            this.var_32bf = true;
        }
        this.var_33a7 = false;
        this.var_32e7 = -1;
        this.sub_3f42(2);
        this.var_33f7 = false;
        this.var_32c7 = 0;
    }

    /**
     * Stores the total as the best score when it is higher, or always when var_3557 asks. When
     * isScoreTracked() is true, notice 5 is shown unless scoreShown is already set.
     */
    public final void sub_6e55() {
        int score = this.sub_3d4a();
        if (fc_ai.var_39b5.var_3c8d < score || this.var_3557) {
            if (fc_ai.var_39b5.isScoreTracked()) {
                fc_ai.var_39b5.var_3c8d = score;
                if (!fc_ai.var_39b5.scoreShown) {
                    fc_ai.var_39b5.showNotice(5);
                }
            } else {
                fc_ai.var_39b5.var_3c8d = score;
            }
            this.var_3557 = false;
        }
    }

    /**
     * Chain step that creates the four timer records and loads timers 0, 2 and 3.
     */
    public fc_ap(boolean flag0, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5,
            boolean flag6, boolean flag7, boolean flag8) {
        this(false, false, false, false, false, false);
        this.rangeData = new int[20];
        // Field 3 starts at 1 for all four timers; setCounter clears it for timers 0, 2 and 3.
        for (int i = 0; i < 4; i++) {
            this.rangeData[i * 5 + 3] = 1;
        }
        this.setCounter(0, fc_ai.var_39b5.sub_12574());
        // Timer 3 lasts 3000 for the band of sub_487d, and timer 2 lasts 12000 between highlight
        // sweeps.
        this.setCounter(3, 3000);
        this.setCounter(2, 12000);
    }

    /**
     * Acts when sub_11cc6 reports false for featureId in the current mode. It queues message
     * messageId at anchor 12 and, while isUnlocked is false, an event 7 carrying 16, 270 + n and
     * 267 + n, where n is the bit position (featureId 4 gives n = 2). Returns true when it queued
     * something.
     */
    public final boolean sub_6f71(int featureId, int messageId) {
        int mode = fc_ai.var_39b5.var_3d9d;
        if (!fc_ai.var_39b5.sub_11cc6(featureId, mode)) {
            this.sub_5800(12, 0, fc_ai.sub_13b49(messageId));
            int order = 0;
            // Counts shifts until the value runs out: 4 needs three shifts, so order is 3 before
            // the decrement.
            for (int mask = featureId; mask >>> order != 0; ++order) {
            }
            order -= 1;
            if (!fc_ai.var_39b5.isUnlocked(featureId)) {
                this.sub_57c7(16, 270 + order, 267 + order, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Index of the first queued event whose getType() is id, or -1.
     */
    public final int sub_70b1(int id) {
        for (int i = 0; i < this.var_352f.size(); ++i) {
            fc_aa widget = (fc_aa) this.var_352f.elementAt(i);
            if (widget.getType() != id) continue;
            return i;
        }
        return -1;
    }

    /**
     * Inserts widget before the first event with a larger mode, so modes stay ascending and events
     * of equal mode keep their arrival order.
     */
    public final void sub_700e(fc_aa widget) {
        boolean inserted = false;
        for (int i = 0; i < this.var_352f.size(); ++i) {
            fc_aa other = (fc_aa) this.var_352f.elementAt(i);
            if (widget.getMode() >= other.getMode()) continue;
            inserted = true;
            this.var_352f.insertElementAt(widget, i);
            break;
        }
        if (!inserted) {
            this.var_352f.addElement(widget);
        }
    }

    /**
     * Applies sub_6021 to every cell of a line. rowType 0–4 is a row, 5–9 is column rowType − 5,
     * 10 is the diagonal 0, 6, 12, 18, 24 and 11 the diagonal 4, 8, 12, 16, 20.
     */
    public final void sub_711d(int rowType, int value, boolean flagClear, boolean notify) {
        int i;
        if (rowType < 5) {
            for (i = 0; i < 5; ++i) {
                this.sub_6021(rowType * 5 + i, value, flagClear, notify);
            }
        } else if (rowType >= 10) {
            switch (rowType) {
                case 10: {
                    for (i = 0; i < 5; ++i) {
                        this.sub_6021(i * 5 + i, value, flagClear, notify);
                    }
                    break;
                }
                case 11: {
                    for (i = 0; i < 5; ++i) {
                        this.sub_6021(i * 5 + (5 - i - 1), value, flagClear, notify);
                    }
                }
            }
        } else {
            for (i = 0; i < 5; ++i) {
                this.sub_6021(rowType - 5 + i * 5, value, flagClear, notify);
            }
        }
    }

    /**
     * Sets field 4 of timer slot; setting it also stops the timer.
     */
    public final void sub_723f(int slot, boolean flag) {
        this.rangeData[slot * 5 + 4] = flag ? 1 : 0;
        if (flag) {
            this.sub_3eba(slot);
        }
    }

    // Parses codes of the form "?<type><value>?<offset>" into type | value << 16
    private static int indexOfResource(String str) {
        // A second '?' is needed; without one lastIndexOf returns 0 and substring throws, and an
        // empty name throws at charAt(0). Example: ?312?4 gives type 3 and value 16, so the code
        // is 3 | 16 << 16, and resourceBytes then reads block 16 of /3.pak.
        if (str.charAt(0) == '?') {
            int type = str.charAt(1) - 48;
            int separator = str.lastIndexOf('?');
            int value = Integer.parseInt(str.substring(2, separator));
            if (separator + 1 < str.length()) {
                value += Integer.parseInt(str.substring(separator + 1));
            }
            return type | value << 16;
        }
        return -1;
    }

    /**
     * Runs the end-of-board bonuses. When the board has no empty cell, 20% of var_3477
     * (var_2b6f[2]) is added to var_3487 and shown with text 226; 500 gives 100. Outside modes 26
     * and 27, feature 1 is checked once five or more hands have scored a line. Returns whether any
     * message was queued.
     */
    public final boolean sub_7334() {
        fc_ai engine = fc_ai.var_39b5;
        this.var_3487 = this.var_3477;
        boolean consumed = false;
        if (!this.sub_3c2f()) {
            int decay = this.var_2b6f[2] * this.var_3477 / 100;
            this.var_3487 += decay;
            if (decay > 0) {
                this.sub_5800(12, decay, fc_ap.sub_38f0(226));
                consumed = true;
            }
        }
        if (this.var_348f >= 5 && fc_ai.var_39b5.var_3d9d != 26 && fc_ai.var_39b5.var_3d9d != 27) {
            consumed = this.sub_6f71(1, 92) || consumed;
            fc_ai.var_39b5.sub_9669(1, engine.var_3d9d);
        }
        return consumed;
    }

    /**
     * Removes overlay pos together with its side effects. A kind-7 overlay clears the 0x1000 flash
     * from its line. Removing the tag-2 overlay shows the tag-3 overlay at the cursor when the
     * cursor cell is an empty pattern target.
     */
    private final void sub_740f(int pos) {
        int[] entry = (int[]) this.var_3497.elementAt(pos * 3);
        if (entry[5] == 7) {
            this.sub_711d(entry[9], 4096, false, true);
        }
        if (entry[7] == 2) {
            int slot = this.sub_3dac();
            if (this.sub_9338(slot) && this.sub_3bf1(slot)) {
                this.sub_5786(this.sub_3ff1(slot % 5), this.sub_3fcc(slot / 5), 3);
                this.sub_42c3(true, 3);
            }
        }
        // The three parts go from the last one back, so the earlier positions stay valid while
        // removing.
        this.var_3497.removeElementAt(pos * 3 + 2);
        this.var_3497.removeElementAt(pos * 3 + 1);
        this.var_3497.removeElementAt(pos * 3);
    }

    /**
     * Builds a visible overlay: text wrapped in style type, position, kind, lifetime (flags) and
     * tag (extra). Kinds other than 7 and 8 get a sprite starting at frame kind − 1. Kind 7
     * flashes line rowType through flag 0x1000 and keeps the line in meta[9] so removal can clear
     * it. Kind 8 has neither.
     */
    public final void sub_74cc(int type, int x, int y, int flags, int extra, char[] text, int rowType) {
        int idx = this.sub_3dd2();
        this.sub_923c(text, type, idx);
        this.sub_58c4(x, y, idx);
        fc_aa widget = new fc_aa(fc_ai.var_398d, 0, true);
        ((int[]) this.var_3497.elementAt(idx * 3))[5] = type;
        this.sub_592d(flags, idx);
        ((int[]) this.var_3497.elementAt(idx * 3))[7] = extra;
        this.sub_595c(true, idx);
        if (type != 7 && type != 8) {
            widget.sub_3cee(0 + type - 1, 1, 0, true);
            this.var_3497.setElementAt(widget, idx * 3 + 2);
        } else if (type != 8) {
            this.sub_711d(rowType, 4096, true, true);
            ((int[]) this.var_3497.elementAt(idx * 3))[9] = rowType;
        }
        this.sub_58f6(idx);
    }

    /**
     * Closes the output, then the input, then the connection; each may be null, and an IOException
     * from any of them is ignored so the rest still close.
     */
    public static void closeAll(DataInputStream in, DataOutputStream out, HttpConnection conn) {
        if (out != null) {
            try {
                out.close();
            }
            catch (IOException iOException) {}
        }
        if (in != null) {
            try {
                in.close();
            }
            catch (IOException iOException) {}
        }
        if (conn != null) {
            try {
                conn.close();
            }
            catch (IOException iOException) {}
        }
    }

    /**
     * Sends RATEGAME with the score and, when present, the name, and returns the server's int
     * reply. It returns 0 on any failure, including a non-200 status, where sub_3605 gives null
     * and readInt throws. The streams and connection are closed in every case.
     */
    public static int sub_7693(int score, String playerName) {
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = fc_ap.sub_36a3();
            out = fc_ap.sub_7b9f(conn, 1);
            out.writeUTF("RATEGAME");
            out.writeInt(score);
            if (playerName != null) {
                out.writeUTF(playerName);
            }
            in = fc_ap.sub_3605(conn);
            int n = in.readInt();
            return n;
        }
        catch (Exception e) {
            int n = 0;
            return n;
        }
        finally {
            fc_ap.closeAll(in, out, conn);
        }
    }

    /**
     * Sends LookupUserProp with propName and returns the status, appending the reply string to
     * response. A failure returns the status read so far, 0 if none.
     */
    public static int sub_776c(String propName, StringBuffer response) {
        int status = 0;
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = fc_ap.sub_36a3();
            out = fc_ap.sub_7b9f(conn, 1);
            out.writeUTF("LookupUserProp");
            out.writeUTF(propName);
            in = fc_ap.sub_3605(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            fc_ap.closeAll(in, out, conn);
        }
    }

    /**
     * Sends REGISTERUSER with the name and, when present, propValue. It returns the status and
     * appends the reply string, with 0 as the status when nothing was read.
     */
    public static int sub_7841(String userName, String propValue, StringBuffer response) {
        int status = 0;
        DataOutputStream out = null;
        DataInputStream in = null;
        HttpConnection conn = null;
        try {
            conn = fc_ap.sub_36a3();
            out = fc_ap.sub_7b9f(conn, 1);
            out.writeUTF("REGISTERUSER");
            out.writeUTF(userName);
            if (propValue != null) {
                out.writeUTF(propValue);
            }
            in = fc_ap.sub_3605(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            fc_ap.closeAll(in, out, conn);
        }
    }

    /**
     * Sends addHighScore. A null name or category is sent as an empty string, so the fields stay
     * in the same order; the status is -1 when nothing was read.
     */
    public static int sub_7948(int score, String userName, String category, StringBuffer response) {
        int status = -1;
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = fc_ap.sub_36a3();
            out = fc_ap.sub_7b9f(conn, 1);
            out.writeUTF("addHighScore");
            out.writeInt(score);
            if (userName == null) {
                userName = "";
            }
            out.writeUTF(userName);
            if (category == null) {
                category = "";
            }
            out.writeUTF(category);
            in = fc_ap.sub_3605(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            fc_ap.closeAll(in, out, conn);
        }
    }

    /**
     * Sends getHighScore and returns the reply stream positioned after a non-negative status, for
     * the caller to read and close. A negative status or any failure returns null with the stream
     * closed, and on failure the connection too.
     */
    public static DataInputStream sub_7a84(int mode, int topN, String category) {
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = fc_ap.sub_36a3();
            out = fc_ap.sub_7b9f(conn, 1);
            out.writeUTF("getHighScore");
            out.writeInt(mode);
            out.writeInt(topN);
            if (category == null) {
                category = "";
            }
            out.writeUTF(category);
            in = fc_ap.sub_3605(conn);
            if (in.readInt() < 0) {
                in.close();
                in = null;
            }
            DataInputStream dataInputStream = in;
            return dataInputStream;
        }
        catch (Exception e) {
            fc_ap.closeAll(in, null, conn);
            DataInputStream dataInputStream = null;
            return dataInputStream;
        }
        finally {
            fc_ap.closeAll(null, out, null); // the stream is read after: MicroEmulator closes it with the connection
        }
    }

    public static DataOutputStream sub_7b9f(HttpConnection conn, int commandId) {
        try {
            conn.setRequestMethod("POST");
            String contentType = midlet.getAppProperty("UNITYCONTENTTYPE");
            if (contentType != null) {
                contentType.trim();
                if ("NONE".equals(contentType)) {
                    contentType = null;
                }
            } else {
                contentType = "*/*";
            }
            if (contentType != null) {
                conn.setRequestProperty("content-type", contentType);
            }
            conn.setRequestProperty("accept", "*/*");
            DataOutputStream out = new DataOutputStream(conn.openOutputStream());
            // The user-tag property names which application property carries the user value;
            // without it a built-in property name is used.
            String propName = midlet.getAppProperty("UNITYUSERTAG") != null ? midlet.getAppProperty("UNITYUSERTAG").trim() : "UNITYUSERID";
            int gameId = -1;
            // Header in order: 90001, user value, device id, game id, entry point, 0, command id;
            // each command's own fields follow it.
            out.writeInt(90001);
            out.writeUTF(midlet.getAppProperty(propName).trim());
            // The device id has no fallback: a missing or non-numeric value throws and ends the
            // whole call, while the game id falls back to -1.
            out.writeInt(Integer.parseInt(midlet.getAppProperty("UNITYDEVICEID").trim()));
            try {
                String propGameId = midlet.getAppProperty("UNITYGAMEID");
                if (propGameId != null) {
                    gameId = Integer.parseInt(propGameId.trim());
                }
            }
            catch (Exception e) {
                gameId = -1;
            }
            out.writeInt(gameId);
            out.writeUTF(entryPoint);
            out.writeInt(0);
            out.writeInt(commandId);
            DataOutputStream dataOutputStream = out;
            return dataOutputStream;
        }
        catch (Throwable ex) {
            throw fc_ap.rethrow$(ex);
        }
    }

    // A pak file is a sequence of length-prefixed blocks; returns the block selected by the upper 16 bits
    private static byte[] resourceBytes(int code) {
        // The upper 16 bits of code pick the block and the lower 16 name the file /<id>.pak. Each
        // block is an int length followed by that many bytes.
        byte[] result = null;
        int pakIndex = code >>> 16;
        int resourceId = code & 0xFFFF;
        try {
            DataInputStream in = fc_aa.sub_320d("/" + resourceId + ".pak");
            int remaining = 0;
            int blockIndex = -1;
            try {
                while (true) {
                    if (remaining <= 0) {
                        ++blockIndex;
                        remaining = in.readInt();
                        if (pakIndex != blockIndex) continue;
                        result = new byte[remaining];
                        in.readFully(result);
                        break;
                    }
                    // skip may move fewer bytes than asked, so the loop repeats until the block is
                    // passed. Running off the end throws, which returns null; the stream is closed
                    // either way.
                    remaining = (int) ((long) remaining - in.skip(remaining));
                }
            }
            finally {
                in.close();
            }
        }
        catch (Exception ex) {
            return result;
        }
        return result;
    }

    /**
     * Fills dialog layer 0 with the checkpoint message for type 6 or 7. With points above 0, text
     * 214 or 215 gets the number as its argument; otherwise 212 or 213 gets none. It then sizes
     * the panel and sets the soft keys to titleObj and actionObj.
     */
    private void sub_7e15(int type, int points, Object titleObj, Object actionObj) {
        Image iconImage = fc_ai.var_39b5.sub_13a7a(3 + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
        char[][] args = new char[1][];
        StringBuffer buf = new StringBuffer();
        if (fc_ai.var_39b5.useLargeFont) {
            iconImage.getWidth();
        }
        char[] msg = null;
        if (points > 0) {
            switch (type) {
                case 6: {
                    msg = fc_ap.sub_38f0(214);
                    break;
                }
                case 7: {
                    msg = fc_ap.sub_38f0(215);
                }
            }
        } else {
            switch (type) {
                case 6: {
                    msg = fc_ap.sub_38f0(212);
                    break;
                }
                case 7: {
                    msg = fc_ap.sub_38f0(213);
                }
            }
        }
        buf.append(points);
        int len = buf.length();
        char[] numStr = new char[len];
        buf.getChars(0, len, numStr, 0);
        int maxWidth = var_2ce7 - 2 * var_2cf7;
        if (points > 0) {
            args[0] = numStr;
        } else {
            args = null;
        }
        this.var_322f[0] = fc_ai.var_39ad;
        this.var_34e7[0] = fc_ai.var_39b5.sub_4cf9(this.var_322f[0], msg, maxWidth, args);
        this.var_34f7 = 2;
        this.var_34ff = false;
        this.var_34ef = false;
        this.sub_5bb7();
        fc_ai.var_39b5.var_3d4d = titleObj;
        fc_ai.var_39b5.var_3d55 = actionObj;
    }

    /**
     * Fills the help dialog: with promptTyping it uses a heading and body chosen by the mode's
     * level index, 43 + i and 245 + i, and soft key 13; otherwise heading 42, no body text and
     * soft key 38.
     */
    private final void sub_7fe0(boolean promptTyping) {
        int headingId;
        int bodyId;
        int titleId;
        if (promptTyping) {
            headingId = 43 + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d);
            bodyId = 245 + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d);
            titleId = 13;
        } else {
            bodyId = -1;
            titleId = 38;
            headingId = 42;
        }
        this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, fc_ai.sub_13b49(headingId), var_2ce7 - 1, null);
        this.var_322f[0] = fc_ai.var_3995;
        this.var_323f[0] = var_2cff;
        this.var_34e7[0] = fc_ai.var_39b5.sub_4cf9(this.var_322f[0], fc_ap.sub_38f0(bodyId), var_2ce7 - 2 * var_2cf7, null);
        this.sub_5bb7();
        fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(titleId);
        fc_ai.var_39b5.var_3d55 = null;
    }

	public static int maxIconWidth;
	public static int maxIconHeight;
	public static int textWidth;
	public static int picturePart0Y;
	public static int headerPart1X;
	public static int picturePart1Y;
	public static int headerPart2X;
	public static int headerPart1Y;
	public static int headerPart3Y;
	public static int picturePart3Y;
	public static int picturePart1X;
	public static int picturePart4X;
	public static int contentBottom;
	public static int headerPart4X;
	public static int picturePart3X;
	public static int headerPart4Y;
	public static int headerPart3X;
	public static int picturePart0X;
	public static int picturePart4Y;
	public static int picturePart2X;
	public static int headerPart2Y;
	public static int headerPart0Y;
	public static int headerPart0X;
	public static int picturePart2Y;

	/**
	 * Switches screen mode. Mode 3 lays out the map screen and mode 4 the closing text screen;
	 * other modes only record the value.
	 */
	public final void sub_80b0(int newMode) {
		var_343f = newMode;
		if (var_343f == 3) {
			int[] frameRect = fc_ai.var_3985.sub_36c4(0, null);
			int[] pictureRect = fc_ai.var_3975.sub_36c4(21, null);
			int[] titleRect = fc_ai.var_395d.sub_36c4(5, null);
			int[] lineRect = fc_ai.var_395d.sub_36c4(7, null);
			int[] headerPart0 = fc_ai.var_3985.sub_374f(3, 0, null);
			int[] headerPart1 = fc_ai.var_3985.sub_374f(4, 0, null);
			int[] headerPart2 = fc_ai.var_3985.sub_374f(5, 0, null);
			int[] headerPart3 = fc_ai.var_3985.sub_374f(6, 0, null);
			int[] headerPart4 = fc_ai.var_3985.sub_374f(7, 0, null);
			int[] picturePart0 = fc_ai.var_3975.sub_374f(0, 16, null);
			int[] picturePart1 = fc_ai.var_3975.sub_374f(0, 17, null);
			int[] picturePart2 = fc_ai.var_3975.sub_374f(0, 18, null);
			int[] picturePart3 = fc_ai.var_3975.sub_374f(0, 19, null);
			int[] picturePart4 = fc_ai.var_3975.sub_374f(0, 20, null);
			// The header band's height is the title frame plus padding. The map frame is centred
			// horizontally, or put at 0 on a narrow screen, and placed below the band.
			var_2e8f = titleRect[3] + fc_ai.sub_12738(4);
			var_2e77 = frameRect[3] + 2 * fc_ai.sub_12738(4);
			int x;
			if (var_31b7 > frameRect[2]) {
				x = (var_31b7 - frameRect[2]) / 2;
			} else {
				x = 0;
			}
			var_2d07 = x;
			var_2d0f = var_2e8f - frameRect[1] + fc_ai.sub_12738(4);
			headerPart0X = rectX(headerPart0) + var_2d07;
			headerPart0Y = rectY(headerPart0) + var_2d0f;
			headerPart1X = rectX(headerPart1) + var_2d07;
			headerPart1Y = rectY(headerPart1) + var_2d0f;
			headerPart2X = rectX(headerPart2) + var_2d07;
			headerPart2Y = rectY(headerPart2) + var_2d0f;
			headerPart3X = rectX(headerPart3) + var_2d07;
			headerPart3Y = rectY(headerPart3) + var_2d0f;
			headerPart4X = rectX(headerPart4) + var_2d07;
			headerPart4Y = rectY(headerPart4) + var_2d0f;
			var_2f1f = fc_ai.sub_12762(4);
			// The picture is right-aligned in the content area and vertically centred in it; the
			// text column gets the remaining width less padding.
			var_2f2f = var_31b7 - 2 * var_2f1f;
			var_2f27 = var_2e8f + var_2e77 + fc_ai.sub_12738(4);
			var_31df = contentBottom - var_2f27 - fc_ai.sub_12738(4);
			var_2ddf = var_2f1f + var_2f2f - pictureRect[2] / 2;
			var_2de7 = var_2f27 + var_31df / 2;
			picturePart0X = var_2ddf + rectX(picturePart0);
			picturePart0Y = var_2de7 + rectY(picturePart0);
			picturePart1X = var_2ddf + rectX(picturePart1);
			picturePart1Y = var_2de7 + rectY(picturePart1);
			picturePart2X = var_2ddf + rectX(picturePart2);
			picturePart2Y = var_2de7 + rectY(picturePart2);
			picturePart3X = var_2ddf + rectX(picturePart3);
			picturePart3Y = var_2de7 + rectY(picturePart3);
			picturePart4X = var_2ddf + rectX(picturePart4);
			picturePart4Y = var_2de7 + rectY(picturePart4);
			var_2daf = (var_2f1f + var_2f2f - pictureRect[2] + -var_2f1f) / 2;
			textWidth = var_2f2f - 2 * fc_ai.sub_12762(3) - pictureRect[2];
			var_2db7 = var_2f27 + lineRect[3] + 2;
			var_2dc7 = var_31df - 2 * (lineRect[3] + 2);
			var_2dcf = var_2f27 + 1;
			var_2dd7 = var_2f27 + var_31df - 1;
			var_2def = fc_ai.sub_1278c(3);
			// Four ints per node: x, y, dots to the next node, and base frame of the node sprite;
			// the last node has 0 dots.
			var_337f = new int[] { headerPart0X, headerPart0Y, 4, 4, headerPart1X, headerPart1Y, 8, 6, headerPart2X,
					headerPart2Y, 8, 8, headerPart3X, headerPart3Y, 6, 10, headerPart4X, headerPart4Y, 0, 12 };
			var_3387 = new int[] { picturePart0X, picturePart0Y, picturePart1X, picturePart1Y, picturePart2X,
					picturePart2Y, picturePart3X, picturePart3Y, picturePart4X, picturePart4Y };
			// Text 251 shows before any node is reached; after that text 253 + reached − 1 shows.
			int level = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
			int textId = 251;
			var_3367 = new fc_aa(fc_ai.var_3975, 1, true);
			var_3367.sub_3cee(1, 1, 0, true);
			var_336f = new fc_aa(fc_ai.var_397d, 2, true);
			if (level >= 1) {
				textId = 253 + level - 1;
			}
			var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, sub_38f0(textId), textWidth, (char[][]) null);
			var_3377 = 0;
			var_334f = 0;
			fc_ai.var_39b5.var_3d4d = null;
			fc_ai.var_39b5.var_3d55 = null;
		}
		if (var_343f == 4) {
			fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
			fc_ai.var_39b5.var_3d55 = null;
			var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, sub_38f0(252), var_31b7, (char[][]) null);
		}
	}

	/**
	 * Lays out the board screen from sprite sizes: gap, margins, grid position, HUD corners,
	 * arrows, hand strip and timer bar. sub_a9e6 and sub_d01b call it every frame, but it only
	 * works once the flag has been set.
	 */
	public static void sub_8589() {
		// recompute only while flag 0x10 is set
		if ((fc_ai.var_3a2d & 0x10) != 0) {
			int totalHeight = 0;
			fc_ai.var_3a2d &= ~0x10;
			sub_4302(fc_ai.var_393d);
			fc_aa sprites = fc_ai.var_3945;
			fc_aa tiles = fc_ai.var_394d;
			int[] cell = tiles.sub_36c4(1, null);
			fc_aa tileSet = tiles;
			int[] leftArrow = sprites.sub_36c4(48, null);
			int[] rightArrow = sprites.sub_36c4(49, null);
			int[] rightHint = sprites.sub_36c4(54, null);
			int[] leftHint = sprites.sub_36c4(53, null);
			int[] label = sprites.sub_36c4(43, null);
			int[] marker = sprites.sub_36c4(55, null);
			int[] arrow = sprites.sub_36c4(49, null);
			int[] labelBox = sprites.sub_36c4(41, null);
			int[] frame = sprites.sub_36c4(51, null);
			int[] rowTile = tileSet.sub_36c4(2, null);
			int[] rowMarker = tileSet.sub_36c4(2, null);
			int[] footerMarker = sprites.sub_36c4(52, null);
			sprites.sub_36c4(63, null);
			int[] labelTop = sprites.sub_36c4(64, null);
			sprites.sub_36c4(42, null);
			int[] edge = tileSet.sub_36c4(16, null);
			int[] edgeCorner = tileSet.sub_36c4(18, null);
			int[] header = sprites.sub_36c4(45, null);
			int[] cursor = tileSet.sub_36c4(0, null);
			int[] tile = tileSet.sub_36c4(11, null);
			int[] extraA = sprites.sub_36c4(-1, null);
			int[] extraB = sprites.sub_36c4(-1, null);
			int cellW = cell[2];
			int cellH = cell[3];
			int[] altMarker = sprites.sub_36c4(44, null);
			rowMarker[3] = Math.max(rowMarker[3], altMarker[3]);
			rowMarker[2] = Math.max(rowMarker[2], altMarker[2]);
			int[] headerMarker = sprites.sub_36c4(45, null);
			rowMarker[3] = Math.max(rowMarker[3], headerMarker[3]);
			int border = Math.min(3, edge[3]);
			int reservedMargin = fc_ap.var_319f;
			int margin = fc_ap.var_319f;
			int arrowHeight = Math.max(Math.max(arrow[3], leftArrow[3]), rightArrow[3]);
			int labelColumnWidth = Math.max(Math.max(label[2], labelBox[2]), rowTile[2]);
			int gap = 1;
			int gridWidth = 0;
			int totalWidth = 0;
			int retry = 1;
			// widen the cell gap while space allows; drop the bottom margin when too tall
			for (int pass = 0; pass <= 2; pass++) {
				// Example: spare width 10 and spare height 20 with gap 1 give gap min(1 + min(2,
				// 5), 6) = 3 for the next pass. A pass that finds the layout too tall drops the
				// margin and forces one more pass.
				gridWidth = cellW * 5 + gap * 4;
				totalWidth = gridWidth + labelColumnWidth + border * 2 + 3 + 3;
				totalHeight = cellH * 5 + gap * 4 + header[3] + arrowHeight + border * 2 + margin + 3 + 3;
				int spareWidth = Math.max(var_31b7 - totalWidth, 0);
				if (retry == 0) {
					break;
				}
				retry = 0;
				int grow = 1;
				// Once the bottom margin is gone, a grid plus side sprites wider than the screen
				// shrinks the gap by one instead of growing it.
				if (margin == 0 && gap > 1 && rowMarker[2] + gridWidth + 3 + border + extraA[2] + extraB[2] > var_31b7) {
					grow = 0;
					gap--;
				}
				if (totalHeight > var_310f + 0) {
					retry = 1;
					totalHeight -= margin;
					margin = 0;
					reservedMargin = 0;
				}
				if (grow != 0) {
					int spareHeight = Math.max(var_310f - totalHeight, 0);
					gap = Math.min(gap + Math.min(spareWidth / 4, spareHeight / 4), 6);
				}
			}
			// Centres the block, with the odd pixel going to the right; the top leaves room for
			// the arrow row above the board.
			int left = (var_31b7 - totalWidth) / 2;
			int right = var_31b7 - totalWidth - left;
			int top = (var_310f - totalHeight) / 2 + arrowHeight;
			var_2cd7 = header[2];
			var_2d87 = left + border;
			var_30f7 = left + border;
			var_30e7 = left + labelColumnWidth + 3 + border;
			var_2cb7 = var_30e7 - rowMarker[2];
			var_2cc7 = var_2cb7 + rowMarker[2];
			var_2ccf = var_2cc7 + gridWidth + 3 + border;
			var_308f = var_2cb7 + footerMarker[0] + footerMarker[2] / 2;
			var_3177 = tile[2];
			var_2d4f = tile[3];
			var_2d5f = cell[2];
			var_2c37 = cell[3];
			var_3077 = top + border + 3;
			var_3197 = top + border;
			var_2d8f = var_3197 + cellH * 5 + gap * 4 + 3 + 3 - label[3];
			var_31ef = var_2d8f - labelTop[3];
			var_2edf = left;
			var_2fd7 = var_31b7 - right - rightArrow[2];
			var_30c7 = (top - leftArrow[3]) / 2;
			var_2eef = (top - rightArrow[3]) / 2;
			// If the two arrows would overlap, they are spread evenly, with equal space at both
			// edges and between them.
			if (var_2edf + leftArrow[2] > var_2fd7 + 1) {
				int inset = var_2edf = (var_31b7 - (rightArrow[2] + leftArrow[2])) / 3;
				var_2fd7 = var_31b7 - inset - rightArrow[2];
			}
			var_2d57 = top;
			int cellsHeight = cellH * 5 + gap * 4;
			var_312f = Math.max(cellsHeight + border * 2 + 3 + 3, var_2d8f + label[3] - var_2d57 + border);
			int gridCellsHeight = cellsHeight;
			// The hand strip is centred in the space left below the grid and above the reserved
			// margin.
			var_2cbf = (var_310f - reservedMargin - top - var_312f - rowMarker[3]) / 2 + (var_2d57 + var_312f);
			var_3017 = var_2cbf + footerMarker[1] + footerMarker[3] / 2;
			var_3137 = gridCellsHeight;
			var_3037 = var_3137 + var_3077;
			var_2d6f = left;
			var_2d7f = var_31b7 - right - var_2d6f;
			var_30df = gap;
			var_2cdf = margin;
			var_31cf = var_30f7 + frame[0];
			var_311f = frame[2];
			var_3147 = var_3197 + frame[1];
			var_2d77 = frame[3] - (labelBox[3] - (var_2d8f - var_3197));
			var_2f37 = var_30e7;
			var_2c6f = var_3017 - cursor[3] / 2 - cursor[1];
			var_2d17 = var_2d87 + marker[0];
			var_2d67 = var_2d8f + marker[1];
			var_2d27 = marker[2];
			var_2c87 = marker[3];
			var_2c8f = var_2edf + leftHint[0] + leftHint[2] - fc_ai.sub_12762(1);
			var_2c97 = var_30c7 + leftHint[1] + leftHint[3] / 2;
			var_30af = edge[2];
			var_315f = edgeCorner[3];
			var_2c9f = var_2fd7 + rightHint[0];
			var_2caf = var_2eef + rightHint[1] + rightHint[3] / 2;
			int index = 0;
			int widest = 0;
			var_2ca7 = var_2c9f + rightHint[2];
			// Widest and tallest of the four suit icons, used by sub_8eb0 to space icons.
			int[] iconIds = new int[4];
			iconIds[0] = 66;
			iconIds[1] = 67;
			iconIds[2] = 68;
			iconIds[3] = 69;
			int tallest = 0;
			for (; index < iconIds.length; index++) {
				int[] iconRect = fc_ai.var_393d.sub_36c4(iconIds[index], null);
				widest = Math.max(widest, iconRect[2]);
				tallest = Math.max(tallest, iconRect[3]);
			}
			maxIconWidth = widest;
			maxIconHeight = tallest;
			return;
		}
	}

	/**
	 * Draws wrapped lines from offset on, one font height apart, and returns the y below the last
	 * line drawn. Anchor bit 2 (VCENTER) centres the block on y and 0x20 (BOTTOM) ends it at y.
	 * Null lines and lines that would pass maxY are skipped; a negative maxY means the full
	 * height. Example: four lines of height 12 centred at y 100 start at 76.
	 */
	public static int sub_8d96(Graphics g, fc_aa font, char[][] lines, int x, int y, int anchor, int offset, int maxY) {
		if (maxY < 0)
			maxY = var_310f;
		int h = (lines.length - offset) * font.sub_31ab() + (lines.length - offset - 1) * 0;
		if ((anchor & 2) != 0) {
			h /= 2;
			y -= h;
		} else if ((anchor & 0x20) != 0) {
			y -= h;
		}
		for (int k = offset; k < lines.length; k++)
			if (lines[k] != null && y + font.sub_31ab() <= maxY) {
				font.sub_3263(g, lines[k], x, y, anchor);
				y += font.sub_31ab() + 0;
			}
		return y;
	}

	/**
	 * Draws the bonus title var_33c7 followed by its rank labels or suit icons. A negative width
	 * draws everything inline from x; otherwise the labels or icons are spread evenly between the
	 * end of the title and width. Anchor bit 1 centres the whole group on x.
	 */
	public final void sub_8eb0(Graphics g, int x, int y, int anchor, int width) {
		String s = var_33c7;
		if (width < 0)
			s = s + var_328f;
		int titleWidth = var_33d7.sub_33ed(s.toCharArray());
		int iconStep = var_329f != null ? 1 + maxIconWidth : 0;
		if ((anchor & 1) != 0) {
			x -= titleWidth >> 1;
			if (var_329f != null)
				x -= (iconStep >> 1) * var_329f.length;
		}
		int dy = 0;
		if ((anchor & 2) != 0)
			dy = -maxIconHeight / 2;
		if ((anchor & 0x20) != 0)
			dy = -maxIconHeight;
		int cx = x + (titleWidth + 1);
		// Anchor bits 1, 4 and 8 are replaced with LEFT, so the title starts exactly at x.
		var_33d7.sub_3263(g, s.toCharArray(), x, y, 4 | anchor & 0xfffffff2);
		if (var_329f == null) {
			if (width >= 0) {
				// spread the space-separated words of the subtitle over the remaining width
				int slots = var_328f.length() / 2;
				// length / 2 estimates the label count, each label being a space and a short text.
				// Example: 100 pixels and 3 labels give a step of 33 and a first gap of 17.
				int step = (width - cx) / slots;
				int first = (width - cx - (slots - 1) * step) / 2;
				int length = var_328f.length();
				int end;
				for (int start = 1; start < length; start = end + 1) {
					end = var_328f.indexOf(' ', start);
					if (end < 0)
						end = length;
					cx += start != 1 ? step : first;
					var_33d7.sub_3238(g, var_328f.toCharArray(), start, end - start, cx, y, 1 | anchor & 0xfffffff2);
				}
			}
		} else if (width >= 0) {
			// Example: 100 pixels, two icons of width 10: step (100 − 20) / 3 = 26 and first gap
			// (100 − 20 − 26) / 2 = 27.
			int count = var_329f.length;
			int step = (width - cx - maxIconWidth * count) / (count + 1);
			int first = (width - cx - maxIconWidth * count - step * (count - 1)) / 2;
			for (int k = 0; k < count; k++) {
				int gap = k != 0 ? step : first;
				int ix = cx + gap;
				fc_ai.var_393d.sub_5091(g, var_329f[k], -1, ix, y + dy);
				cx = ix + maxIconWidth;
			}
		} else {
			int ix = cx + var_33d7.sub_33ed(" ".toCharArray());
			for (int k = 0; k < var_329f.length; k++) {
				fc_ai.var_393d.sub_5091(g, var_329f[k], -1, ix, y + dy);
				ix += iconStep;
			}
		}
	}

    /**
     * Wraps text for overlay row, stores the lines in the triple's second slot and the widest
     * line's width in meta[8], which later sizes and centres the popup. Style 0 uses var_320f
     * across the full width; any other style uses var_3237 across 110 pixels.
     */
    public final void sub_923c(char[] text,
      int style, int row)
    {
        int width = fc_ap.var_31b7;
        fc_aa font;
        if (style != 0)
        {
            width = 110;
            font = var_3237;
        } else
            font = var_320f;
        char[][] lines =
        fc_ai.var_39b5.sub_4cf9(font,
          text, width,
          (char[][]) null);
        int maxWidth = 0;
        for (int index = 0;
          index < lines.length;
          index++)
        {
            int lineWidth = font.sub_33ed(lines[index]);
            if (maxWidth < lineWidth)
                maxWidth = lineWidth;
        }

        ((int[]) var_3497.elementAt(row *
                        3))[8] =
        maxWidth;
        var_3497.setElementAt(
          lines,
          row * 3 + 1);
    }

    /**
     * True when value is one of the five pattern entries of the current tutorial round (var_34a7 −
     * 1 of var_354f). Stages 0 and 1 use var_2b97 and stage 2 uses var_2ba7; after the third round
     * it is always false.
     */
    public final boolean sub_9338(
      int value)
    {
        int level =
        var_354f.var_34a7 - 1;
        if (level < var_2baf.length)
        {
            int start =
            level * 5;
            for (int index =
                  start;
              index < start +
              5; index++)
            {
                int[] pattern =
                fc_ap.var_2ba7;
                if (var_32c7 == 0 || var_32c7 == 1)
                    pattern =
                    var_2b97;

                if (pattern[index] ==
                    value)
                    return true;
            }

        }
        return false;
    }

    /**
     * Checks the tutorial goal of the round: every var_33af entry must equal its pattern entry,
     * and 63 matches only an empty entry. Outside the tutorial rounds it returns true; inside
     * them, only a match in stage 2 returns true.
     */
    public final boolean sub_93e9()
    {
        boolean matches = true;
        boolean allHigh = true;
        if (this.var_354f.var_34a7 - 1 < var_2baf.length)
        {
            int[] pattern =
            fc_ap.var_2ba7;
            if (var_32c7 == 0)
                pattern =
                var_2b97;

            for (int index = 0;
              index < 5; index++)
            {
                if (var_33af[index] <
                    25)
                    allHigh =
                    false;

                int patternIndex =
                (this.var_354f.var_34a7 - 1) *
                5 + index;
                // 63 stands for an empty slot in the pattern
                if (pattern[patternIndex] !=
                    63 &&
                    pattern[patternIndex] !=
                    var_33af[index] ||
                    pattern[patternIndex] ==
                    63 &&
                    var_33af[index] !=
                    63)
                    matches =
                    false;

            }

            // In round 0, a first match moves stage 0 to 1 and shows text 292 on the tag-5
            // overlay. Once every entry is 25 or more, stage 1 moves to 2, that overlay is removed
            // and the round's help dialog opens.
            if (this.var_354f.var_34a7 - 1 == 0)
            {
                if (matches &&
                  var_32c7 == 0)
                {
                    var_32c7 = 1;
                    fc_ap owner =
                    this.var_354f;
                    char[] message =
                    sub_38f0(292);
                    int slot =
                    owner.sub_5b46(5);
                    if (slot != -1)
                        owner.sub_923c(message,
                          ((int[]) owner.var_3497.elementAt(slot *
                                  3))[5],
                          slot);

                    matches =
                    false;
                } else if (allHigh &&
                  var_32c7 == 1)
                {
                    var_32c7 = 2;
                    this.var_354f.sub_4286(5);
                    sub_37d3();
                }
            }
            if (!matches ||
                var_32c7 != 2)
                return false;

        }
        return true;
    }

    /**
     * Gives cell cellIndex a new sprite that matches its bonus flag (0x40, 0x80, 0x100, 0x200 or
     * none), on its highlighted or normal frame, and stores it at [column][row].
     */
    public final void sub_95c7(int cellIndex,
      boolean highlighted)
    {
        fc_aa sprite = null;
        int frame = 0;
        int column =
        cellIndex % 5;
        int row =
        cellIndex / 5;
        if ((var_339f[cellIndex] & 64) !=
            0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 0, true);
            if (highlighted)
                frame =
                1;
        } else if ((var_339f[cellIndex] &
              128) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 3, true);
            if (highlighted)
                frame =
                3;
            else
                frame =
                2;
        } else if ((var_339f[cellIndex] &
              256) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 5, true);
            if (highlighted)
                frame =
                5;
            else
                frame =
                4;
        } else if ((var_339f[cellIndex] &
              512) != 0)
        {
            sprite =
            new fc_aa(fc_ai.var_3945, 7, true);
            if (highlighted)
                frame =
                7;
            else
                frame =
                6;
        } else
        {
            sprite =
            new fc_aa(fc_ai.var_394d, 0, true);
            if (highlighted)
                frame =
                1;
            else
                frame =
                0;
        }
        sprite.sub_3cee(frame, 0,
          0, true);
        var_33e7[column][row] =
        sprite;
    }

    /**
     * Chain step that builds the hand: slot sprites, delays, round counters and an empty hand
     * through sub_6b50. var_3207 is created before that call because sub_6b50 writes it.
     */
    public fc_ap(boolean first,
      boolean second)
    {
        this(false, false, false, false);
        var_34a7 = 0;
        var_34af = 6;
        var_34b7 = false;
        var_32af = false;
        var_3227 = false;
        var_34bf = false;
        var_34c7 = new fc_aa[5];
        var_3207 = new int[5];
        var_31f7 = false;
        var_34df = true;
        var_34cf =
        new fc_aa(fc_ai.var_3945, 8, true);
        var_31ff = fc_ai.var_399d;
        for (int i = 0; i < 5; i++)
            var_34c7[i] =
            new fc_aa(fc_ai.var_393d, 0, true);
        var_34d7 = true;
        if (var_349f == null)
            sub_6b50();
    }

    /**
     * Scores the lines through newly placed cards. hand[column] is the board cell placed in that
     * column, or 63 for none; in preview mode it holds a row in its low byte, turned into cell row
     * × 5 + column. A line pays only when its level beats the level stored for it, so a line that
     * already paid for a pair pays again only for a better hand.
     */
    public final void sub_9824(int[] hand,
      boolean preview)
    {
        int bestLevel = 0;
        fc_ai game =
        fc_ai.var_39b5;
        int[] levelCounts =
        new int[9];
        int newLines = 0;
        // checkedMask bits 0–4 are rows, 5–9 columns, and 10 and 11 the diagonals, so a line
        // crossed by two placed cards is scored once per call.
        int checkedMask = 0;
        for (int column = 0;
          column < 5; column++)
        {
            int cell =
            hand[column];
            if (preview)
                cell =
                (hand[column] &
                    255) *
                5 + column;

            // 63 marks an empty cell
            if (cell != 63)
            {
                if ((checkedMask &
                      (1 << 5 + column)) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          column);
                        int points;
                        if (card == 63)
                            points =
                            0;
                        else
                            points =
                            sub_36cf(card);

                        line[k] =
                        points;
                    }

                    // line[5] receives the level from sub_61f0, 0–9.
                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[5 + column] &
                    15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5],
                          5 + column, preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |=
                    1 << 5 + column;
                }
                int lineIndex =
                cell / 5;
                if ((checkedMask &
                      (1 << lineIndex)) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(lineIndex,
                          k);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[lineIndex] &
                    15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5],
                          lineIndex, preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                        {
                            // Rows that have scored are remembered for feature 2.
                            var_3287 |=
                            1 << lineIndex;
                            newLines++;
                        }
                    }
                    checkedMask |=
                    1 << lineIndex;
                }
                if (column ==
                    lineIndex &&
                    (checkedMask & 1024) ==
                    0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          k);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[10] & 15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5], 10,
                          preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |= 1024;
                }
                if (lineIndex +
                    column == 4 &&
                  (checkedMask & 2048) == 0)
                {
                    int[] line =
                    new int[6];
                    for (int k = 0;
                      k < 5;
                      k++)
                    {
                        int card =
                        sub_3732(k,
                          5 - k -
                          1);
                        int points;
                        if (card != 63)
                            points =
                            sub_36cf(card);
                        else
                            points =
                            0;

                        line[k] =
                        points;
                    }

                    line[5] =
                    sub_61f0(line);
                    int previousLevel =
                    var_3277[11] & 15;
                    if (bestLevel <
                        line[5])
                        bestLevel =
                        line[5];

                    if (line[5] >
                        previousLevel)
                    {
                        levelCounts[line[5] -
                        1]++;
                        sub_a2bf(line,
                          line[5], 11,
                          preview);
                        if (fc_ai.var_39b5.var_3be5 &&
                            !preview)
                            newLines++;

                    }
                    checkedMask |= 2048;
                }
            }

        }

        // Hands that scored at least one new line raise var_348f, and var_350f counts all new
        // lines.
        if (fc_ai.var_39b5.var_3be5 &&
          !preview)
        {
            if (newLines >
                0)
                var_348f++;

            var_350f +=
            newLines;
        }
        if (game.var_3be5)
        {
            boolean bonusShown = false;
            boolean finished = false;
            if (!preview)
            {
                // A placement made before 15000 has elapsed on timer 0 earns 20% of var_3247; 150
                // gives 30.
                if (sub_3f77(0) <
                  15000)
                {
                    int bonus =
                    var_3247 *
                    var_2b6f[0] / 100;
                    if (bonus >
                        0)
                    {
                        bonusShown =
                        true;
                        sub_5800(12,
                          bonus,
                          sub_38f0(228));
                        var_3477 +=
                        bonus;
                    }
                }
                // A placement whose best line beats var_324f extends the streak; otherwise the
                // streak falls back to 1 once any level exists.
                if (var_324f >=
                  bestLevel)
                {
                    if (var_324f >
                        0)
                        var_3217 = 1;

                } else
                {
                    var_324f = bestLevel;
                    var_3217++;
                }
                if (var_3217 >= 3)
                {
                    bonusShown =
                    true;
                    // Example: var_3217 4 and var_3247 100 give 100 × 2 × 20 / 100 = 40.
                    int streakBonus =
                    (var_3247 *
                      (var_3217 - 3 + 1) * 20) /
                    100;
                    var_3477 += streakBonus;
                    sub_5800(12,
                      streakBonus,
                      sub_38f0(227));
                }
            }
            var_3487 = var_3477;
            if (!preview)
            {
                // Once the board is full, or the end has already been handled, the end bonuses run
                // and this placement is marked as finishing the game.
                if (var_34b7 || !sub_3c2f())
                {
                    if (sub_7334() ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    var_34b7 = true;
                    finished =
                    true;
                }
                // All five rows scored, outside modes 26 and 27, checks feature 2.
                if ((var_3287 & 31) == 31 &&
                    fc_ai.var_39b5.var_3d9d !=
                    26 &&
                    fc_ai.var_39b5.var_3d9d !=
                    27)
                {
                    if (sub_6f71(2, 93) ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    fc_ai.var_39b5.sub_9669(2,
                      fc_ai.var_39b5.var_3d9d);
                }
                // Feature 4 is checked after the end. With sub_11eb7() the line goal sub_125ca()
                // must be met or var_3537 used up; otherwise var_3537 must be used up in a game
                // that started with var_347f.
                if (var_34b7 && fc_ai.var_39b5.var_3d9d !=
                  26 &&
                  fc_ai.var_39b5.var_3d9d !=
                  27 && (fc_ai.var_39b5.sub_11eb7() &&
                  (var_350f >=
                  fc_ai.var_39b5.sub_125ca() ||
                  var_3537 <= 0) ||
                  !fc_ai.var_39b5.sub_11eb7() &&
                  var_347f && var_3537 <= 0))
                {
                    if (sub_6f71(4, 94) ||
                      bonusShown)
                        bonusShown =
                        true;
                    else
                        bonusShown =
                        false;

                    fc_ai.var_39b5.sub_9669(4,
                      fc_ai.var_39b5.var_3d9d);
                }
                // Event 11 carries whether a bonus message was shown and whether the game ended.
                sub_59bc(bonusShown,
                  finished);
            }
        }
        // Games without var_3be5 queue event 6 after each placement that is not a preview.
        if (!fc_ai.var_39b5.var_3be5 &&
          !preview)
            sub_700e(fc_aa.sub_2cb2(6));

    }

    /**
     * Awards one line. It records the line's level and queues event 9 and a popup with the level's
     * text (216–224 for levels 1–9) and base score var_2c4f[level]. In var_3be5 games it adds the
     * base, the weighted line bonus and the mask bonus to var_3477. preview skips the record and
     * everything visible but still adds scores.
     */
    private final void sub_a2bf(int[] line,
      int level, int lineIndex,
      boolean preview)
    {
        fc_ai game =
        fc_ai.var_39b5;
        if (!preview)
            sub_5833(9, lineIndex, 0,
              level);

        int baseScore =
        var_2c4f[level];
        if (!preview)
        {
            // low four bits hold the level reached by this line
            var_3277[lineIndex] &=
            -16;
            var_3277[lineIndex] |=
            level & 15;
        }
        // Popup anchor: row r uses r × 5 + 2, its middle cell; a column uses 10 + column index;
        // both diagonals use 12. Row 3 gives 17.
        int anchor = 0;
        if (!preview)
        {
            if (lineIndex >= 5)
            {
                if (lineIndex >= 10)
                    anchor =
                    12;

                else
                    anchor =
                    10 + (lineIndex -
                       5);
            } else
                anchor =
                lineIndex * 5 + 2;

            int textId = 0;
            switch (level)
            {

            case 1:
                textId =
                216;
                break;
            case 2:
                textId =
                217;
                break;
            case 3:
                textId =
                218;
                break;
            case 4:
                textId =
                219;
                break;
            case 5:
                textId =
                220;
                break;
            case 6:
                textId =
                221;
                break;
            case 7:
                textId =
                222;
                break;
            case 8:
                textId =
                223;
                break;
            case 9:
                textId =
                224;
                break;
            default:
                break;

            }
            sub_5800(anchor, baseScore,
              sub_38f0(textId));
        }
        if (game.var_3be5)
        {
            var_3247 += baseScore;
            var_3477 += baseScore;
            int lineBonus;
            // bits 5..9 select the weight of the line bonus; 31 means none
            if ((var_3277[lineIndex] & 992) !=
                992)
            {
                // Example: base 100 with weight entry 8192 (2.0): sub_398b(100 << 12, 8192) is 100
                // × 8192, and >> 12 gives 200.
                int scaled =
                var_2c4f[level] <<
                12;
                int weightIndex =
                (var_3277[lineIndex] & 992) >>>
                5;
                lineBonus =
                sub_398b(scaled,
                  var_2b6f[weightIndex]) >>
                12;
            } else
                lineBonus = 0;

            if (lineBonus > 0)
            {
                if (!preview)
                {
                    int textId = 0;
                    int weightIndex =
                    (var_3277[lineIndex] & 992) >>>
                    5;
                    // Row bonuses use text 309 for weight 5 and 311 otherwise, diagonals 310 for
                    // weight 7 and 312 otherwise; columns get text 0.
                    if (lineIndex < 10)
                    {
                        if (lineIndex < 5)
                        {
                            if (weightIndex ==
                                5)
                                textId =
                                309;
                            else
                                textId =
                                311;
                        }
                    } else
                    {
                        if (weightIndex ==
                            7)
                            textId =
                            310;
                        else
                            textId =
                            312;
                    }

                    sub_5800(anchor,
                      lineBonus,
                      sub_38f0(textId));
                }
                var_3477 +=
                lineBonus;
            }
            // Each bonus mask adds var_2b6f[group] percent of the level score for each matching
            // card. Group 3 counts cards of the mask's rank through sub_613f. Other groups count
            // cards sharing a mask bit in bits 12–16 whose rank, for pair-type levels, appears at
            // least twice. Example: group 3, two matches and level score 100 give 20 × 2 × 100 /
            // 100 = 40.
            int levelScore =
            var_2c4f[level];
            int group =
            fc_ai.var_39b5.sub_12695();
            int groupBonus = 0;
            if (fc_ai.var_39b5.var_3d9d == 27)
                group =
                var_32a7;

            if (group != 31)
                for (int index =
                      0;
                  index < var_325f.length;
                  index++)
                {
                    int matches;
                    if (group != 3)
                    {
                        int mask = var_325f[index];
                        if (mask !=
                            0)
                        {
                            matches =
                            0;
                            for (int k =
                                  0;
                              k <
                              5;
                              k++)
                                if ((line[k] &
                                      mask &
                                      126976) !=
                                    0 &&
                                    sub_613f(line,
                                      level,
                                      line[k]) >
                                    0)
                                    matches++;
                        } else
                            matches = 0;
                    } else
                        matches =
                        sub_613f(line,
                          level,
                          var_325f[index]);

                    groupBonus +=
                    var_2b6f[group] *
                    matches *
                    levelScore / 100;
                }
            else
                groupBonus = 0;

            if (groupBonus > 0)
            {
                if (!preview)
                {
                    // the hint banner is shown only once
                    if (!fc_ai.var_39b5.var_3dcd &&
                      fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) ==
                      0)
                    {
                        int[] frame =
                        fc_ai.var_3945.sub_36c4(49,
                          null);
                        // The banner points at the HUD corner sprite, with lifetime 4000 and tag
                        // 0.
                        sub_389e(1,
                          var_2fd7 +
                          frame[2] /
                          2, var_2eef +
                          frame[3],
                          4000, 0,
                          sub_38f0(286));
                        fc_ai.var_39b5.var_3dcd =
                        true;
                    }
                    sub_5800(anchor,
                      groupBonus,
                      sub_38f0(229));
                }
                var_3477 +=
                groupBonus;
            }
        }
        if (!preview)
        {
            // Event 10 follows every awarded line that is not a preview.
            sub_5833(10, lineIndex, 0, 0);
            // Outside mode 26 the count for this level grows. When the count reaches the next
            // threshold in var_2c57 (six per level, the entry after the current rank), the rank
            // rises, up to 5, and event 7 announces it with 19, the level index and the new rank.
            if (fc_ai.var_39b5.var_3d9d != 26)
            {
                int levelIndex =
                level - 1;
                fc_ai.var_39b5.var_3915[levelIndex][0]++;
                fc_ai.var_39b5.sub_135f2(levelIndex,
                  fc_ai.var_39b5.var_3915[levelIndex][0]);
                short rank =
                fc_ai.var_39b5.var_3915[levelIndex][1];
                if (rank < 5 &&
                  fc_ai.var_39b5.var_3915[levelIndex][0] >=
                  var_2c57[levelIndex *
                      6 + rank + 1])
                {
                    fc_ai.var_39b5.var_3915[levelIndex][1]++;
                    short newRank =
                    fc_ai.var_39b5.var_3915[levelIndex][1];
                    fc_aa effect =
                    fc_aa.sub_2cb2(7);
                    effect.sub_2919(19);
                    effect.sub_29e7(levelIndex);
                    effect.sub_2a3b(newRank);
                    sub_700e(effect);
                }
            }
        }
    }

    /**
     * Paints one frame for the current screen mode. The board mode paints changed parts into
     * var_344f, copies the buffer to the screen, and then draws animating cells, cursor, timer
     * bar, overlays and any open dialog on top. The map, message and text modes draw straight to
     * the screen. Nothing is drawn unless sub_11dff() is true.
     */
    public final void sub_a9e6(Graphics graphics) {
        try {
            if (fc_ai.var_39b5.sub_11dff()) {
                if (var_343f == 3 && var_343f == 3) {
                    // map screen: nodes and the dotted path between reached nodes
                    fc_aa mapSprites = fc_ai.var_3985;
                    fc_ai.var_39b5.sub_8c9d(graphics, var_2f1f, var_2f27, var_2f2f, var_31df, var_2e8f, var_2e77, false);
                    mapSprites.sub_5091(graphics, 1, -1, var_2d07, var_2d0f);
                    // reached counts the nodes passed. Earlier nodes show the lit frame, later
                    // ones the dark frame, and the current one blinks every two ticks of var_3dbd.
                    int reached = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
                    for (int node = 0; node < 5; node++) {
                        int frameOffset;
                        if (node == reached) {
                            if (fc_ai.var_39b5.var_3dbd % 4 >= 2) {
                                frameOffset = 0;
                            } else {
                                frameOffset = 1;
                            }
                        } else if (node > reached) {
                            frameOffset = 0;
                        } else {
                            frameOffset = 1;
                        }
                        int base = 4 * node;
                        int xIndex = base + 0;
                        int yIndex = base + 1;
                        mapSprites.sub_5091(graphics, 2 + frameOffset, -1, var_337f[xIndex], var_337f[yIndex]);
                        mapSprites.sub_5091(graphics, var_337f[base + 3] + frameOffset, -1, var_337f[xIndex],
                                var_337f[yIndex]);
                    }
                    int segment = 0;
                    graphics.setColor(16711680);
                    for (; segment < reached; segment++) {
                        int steps = var_337f[4 * segment + 2];
                        int drawnSteps;
                        // The newest segment grows over 40 ticks: with 8 dots and var_3dbd % 40 at
                        // 20, sub_38c7 gives 4 dots.
                        if (segment == reached - 1) {
                            drawnSteps = sub_38c7(0, steps, 0, fc_ai.var_39b5.var_3dbd % 40, 40);
                        } else {
                            drawnSteps = steps;
                        }
                        int step = 0;
                        int turnStep = 0;
                        while (step < drawnSteps) {
                            int next = 4 * (segment + 1);
                            // Dots are spaced evenly from this node to the next, one per step.
                            int dotX = sub_38c7(var_337f[4 * segment + 0], var_337f[next + 0], 0, step + 1, steps);
                            int dotY;
                            if (segment == 2) {
                                // this segment runs level first and bends for its last quarter
                                if (step < steps * 3 / 4) {
                                    turnStep = step + 1;
                                    dotY = var_337f[4 * segment + 1];
                                } else {
                                    dotY = sub_38c7(var_337f[4 * segment + 1], var_337f[next + 1], 0,
                                            step + 1 - turnStep, steps / 4);
                                }
                            } else {
                                dotY = sub_38c7(var_337f[4 * segment + 1], var_337f[next + 1], 0, step + 1, steps);
                            }
                            step++;
                            graphics.fillRect(dotX, dotY, var_2def, var_2def);
                        }
                    }
                    var_3367.sub_328d(graphics, var_2ddf, var_2de7);
                    // Each picture part whose bit sub_11d05 reports is drawn over the base
                    // picture.
                    for (int bit = 0; bit < 5; bit++) {
                        if (fc_ai.var_39b5.sub_11d05(1 << bit)) {
                            fc_ai.var_3975.sub_5091(graphics, 16 + bit, -1, var_2ddf, var_2de7);
                        }
                    }
                    // The text scrolls in its clip; the up and down arrows bob one pixel on
                    // alternate ticks and show only while sub_11ef6 or sub_11f3e is false.
                    if (!fc_ai.var_39b5.sub_120de()) {
                        graphics.setClip(var_2f1f, var_2db7, var_2f2f, var_2dc7);
                        sub_8d96(graphics, fc_ai.var_3995, var_3437, var_2daf, var_2db7, 1, fc_ai.var_39b5.sub_1270e(),
                                var_2db7 + var_2dc7);
                        graphics.setClip(0, 0, var_31b7, var_310f);
                        if (!fc_ai.var_39b5.sub_11ef6()) {
                            fc_ai.var_395d.sub_5091(graphics, 7, -1, var_2daf, var_2dcf + (fc_ai.var_39b5.var_3dbd & 1));
                        }
                        if (!fc_ai.var_39b5.sub_11f3e()) {
                            fc_ai.var_395d.sub_5091(graphics, 8, -1, var_2daf, var_2dd7 - (fc_ai.var_39b5.var_3dbd & 1));
                        }
                    }
                    if (var_334f != -1 && var_334f != 0) {
                        // marker position is kept in 20.12 fixed point
                        var_336f.sub_328d(graphics, var_3327 >> 12, var_332f >> 12);
                    }
                    fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d, null);
                    return;
                }
                // Mode 2 shows text 2 on a solid fill.
                if (var_343f == 2) {
                    graphics.setColor(12800);
                    graphics.fillRect(0, 0, var_31b7, var_310f);
                    fc_ai.var_39b5.var_3db5.sub_3263(graphics, fc_ai.sub_13b49(2), var_31b7 / 2, var_2bef, 17);
                    return;
                }
                if (var_343f != 4) {
                    sub_8589();
                    sub_437d();
                    Graphics bufferGfx = var_344f.getGraphics();
                    // The background tiles around the board are repainted only on request; the
                    // four calls cover the strips above, below, left of and right of the grid.
                    if (var_33df) {
                        sub_5cab(bufferGfx, 0, 0, var_31b7, var_3077);
                        sub_5cab(bufferGfx, 0, var_3037, var_31b7, var_310f);
                        sub_5cab(bufferGfx, 0, var_3077, var_30e7, var_3017);
                        sub_5cab(bufferGfx, var_30e7 + var_3137, var_3077, var_31b7, var_3017);
                    }

                    // redraw the board cells marked dirty
                    for (int col = 0; col < 5; col++) {
                        int cellX = sub_4016(col);
                        for (int row = 0; row < 5; row++) {
                            int cellIndex = row * 5 + col;
                            // Only dirty cells are repainted, and the flag is cleared first, so a
                            // cell that keeps flashing or pulsing sets it again below.
                            boolean dirty = (var_339f[cellIndex] & 0x400) != 0;
                            if (dirty) {
                                int cellY = sub_403e(row);
                                bufferGfx.setColor(0);
                                bufferGfx.fillRect(cellX, cellY, var_2d5f, var_2c37);
                                var_339f[cellIndex] &= ~0x400;
                                // A cell whose sprite still animates is skipped here and drawn
                                // straight to the screen later.
                                if (var_33e7[col][row].sub_3124()) {
                                    int flags = var_339f[cellIndex];
                                    // The clip grows by up to three pixels of gap on the left and
                                    // top so the cell frame can overhang; the last column uses
                                    // frame 10.
                                    int topClip = Math.min(3, var_30df);
                                    int leftClip = Math.min(3, var_30df);
                                    int bottomClip = Math.min(3, var_30df - topClip);
                                    bufferGfx.setClip(cellX - leftClip, cellY - topClip,
                                            Math.min(3, var_30df - leftClip) + (var_2d5f + leftClip),
                                            var_2c37 + topClip + bottomClip);
                                    if (cellIndex % 5 == 4 && cellIndex > 0) {
                                        fc_ai.var_394d.sub_5091(bufferGfx, 10, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_394d.sub_5091(bufferGfx, 9, -1, cellX, cellY);
                                    }
                                    bufferGfx.setClip(0, 0, var_31b7, var_310f);

                                    // The bonus flag picks the cell background, and 0x800 swaps in
                                    // the sweep frame: 0x40 uses 0 or 56, 0x80 uses 9 or 57, 0x100
                                    // uses 18 or 58, 0x200 uses 27 or 59, and no flag uses tile 1
                                    // or 20.
                                    if ((flags & 0x40) == 0) {
                                        if ((flags & 0x80) == 0) {
                                            if ((flags & 0x100) == 0) {
                                                if ((flags & 0x200) != 0) {
                                                    if ((flags & 0x800) == 0) {
                                                        fc_ai.var_3945.sub_5091(bufferGfx, 27, -1, cellX, cellY);
                                                    } else {
                                                        fc_ai.var_3945.sub_5091(bufferGfx, 59, -1, cellX, cellY);
                                                    }
                                                } else if ((flags & 0x800) == 0) {
                                                    fc_ai.var_394d.sub_5091(bufferGfx, 1, -1, cellX, cellY);
                                                } else {
                                                    fc_ai.var_394d.sub_5091(bufferGfx, 20, -1, cellX, cellY);
                                                }
                                            } else if ((flags & 0x800) == 0) {
                                                fc_ai.var_3945.sub_5091(bufferGfx, 18, -1, cellX, cellY);
                                            } else {
                                                fc_ai.var_3945.sub_5091(bufferGfx, 58, -1, cellX, cellY);
                                            }
                                        } else if ((flags & 0x800) == 0) {
                                            fc_ai.var_3945.sub_5091(bufferGfx, 9, -1, cellX, cellY);
                                        } else {
                                            fc_ai.var_3945.sub_5091(bufferGfx, 57, -1, cellX, cellY);
                                        }
                                    } else if ((flags & 0x800) == 0) {
                                        fc_ai.var_3945.sub_5091(bufferGfx, 0, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_3945.sub_5091(bufferGfx, 56, -1, cellX, cellY);
                                    }

                                    // A flashing cell stays dirty and shows a red double outline
                                    // for 200 of every 400 time units.
                                    if ((flags & 0x1000) != 0) {
                                        sub_4991(cellIndex);
                                        if (fc_ai.var_39b5.sub_134d5() % 400 > 200) {
                                            bufferGfx.setColor(16711680);
                                            bufferGfx.drawRect(cellX, cellY, var_2d5f - 1, var_2c37 - 1);
                                            bufferGfx.drawRect(cellX + 1, cellY + 1, var_2d5f - 2 - 1,
                                                    var_2c37 - 2 - 1);
                                        }
                                    }

                                    // A card whose word has 0x80000 gets the current pulse colour
                                    // as its background and stays dirty while the pulse runs.
                                    if (!sub_3bf1(cellIndex)) {
                                        int cellValue = var_339f[cellIndex] & 0x3f;
                                        boolean highlighted;
                                        if (cellValue != 63) {
                                            highlighted = (var_3397[cellValue] & 0x80000) != 0;
                                        } else {
                                            highlighted = false;
                                        }
                                        if (highlighted) {
                                            sub_3878(bufferGfx, var_339f[cellIndex] & 0x3f, var_2b7f[var_33b7], cellX,
                                                    cellY);
                                            sub_4991(cellIndex);
                                        } else {
                                            sub_3878(bufferGfx, var_339f[cellIndex] & 0x3f, -1, cellX, cellY);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The board frame is tiled along its four edges inside clips that leave room
                    // for the corner pieces drawn after them.
                    int gridBandX = var_2d6f;
                    int gridBandY = var_2d57;
                    int gridBandWidth = var_2d7f;
                    int gridBandHeight = var_312f;
                    if (var_33df) {
                        bufferGfx.setClip(gridBandX + 2, gridBandY, gridBandWidth - 4, gridBandHeight + 2);
                        for (int xPos = 0; xPos < gridBandWidth; xPos += var_30af) {
                            fc_ai.var_394d.sub_5091(bufferGfx, 16, -1, gridBandX + xPos, gridBandY);
                            fc_ai.var_394d.sub_5091(bufferGfx, 17, -1, gridBandX + xPos, gridBandY + gridBandHeight);
                        }
                        bufferGfx.setClip(gridBandX, gridBandY + 2, gridBandWidth + 2, gridBandHeight - 4);
                        for (int yPos = 0; yPos < gridBandHeight; yPos += var_315f) {
                            fc_ai.var_394d.sub_5091(bufferGfx, 18, -1, gridBandX, gridBandY + yPos);
                            fc_ai.var_394d.sub_5091(bufferGfx, 19, -1, gridBandX + gridBandWidth, gridBandY + yPos);
                        }
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        fc_ai.var_394d.sub_5091(bufferGfx, 15, -1, gridBandX, gridBandY);
                        fc_ai.var_394d.sub_5091(bufferGfx, 12, -1, gridBandX + gridBandWidth, gridBandY);
                        fc_ai.var_394d.sub_5091(bufferGfx, 13, -1, gridBandX, gridBandY + gridBandHeight);
                        fc_ai.var_394d.sub_5091(bufferGfx, 14, -1, gridBandX + gridBandWidth, gridBandY + gridBandHeight);
                        fc_ai.var_3945.sub_5091(bufferGfx, 63, -1, var_30f7, var_3197);
                        fc_ai.var_3945.sub_5091(bufferGfx, 64, -1, var_30f7, var_31ef);
                        var_33df = false;
                    }

                    if (fc_ai.var_39b5.var_3be5) {
                        int offset = 0;
                        if (var_3257 != null && var_3257[0] != null
                                && (var_33c7 != null || fc_ai.var_39b5.sub_11eb7() && var_3267 != null)) {
                            // alternate between the two texts every three seconds
                            offset = fc_ai.var_39b5.sub_134d5() % 6000 < 3000 ? -1 : 1;
                            // A change of phase forces a repaint of the panel.
                            var_32cf = var_32cf || var_32d7 != offset;
                            var_32d7 = offset;
                        }

                        if (var_32cf) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 49, -1, var_2fd7, var_2eef);
                            if (var_3257 != null && var_3257[0] != null) {
                                if (offset >= 0) {
                                    for (int i1 = 0; i1 < var_3257.length; i1++) {
                                        var_33cf.sub_3263(bufferGfx, var_3257[i1], var_2c9f, var_2caf, 6);
                                    }
                                }

                                if (offset <= 0) {
                                    if (var_33c7 != null) {
                                        sub_8eb0(bufferGfx, var_2c9f, var_2caf, 6, var_2ca7);
                                    }

                                    if (fc_ai.var_39b5.sub_11eb7() && var_3267 != null) {
                                        var_33cf.sub_3263(bufferGfx, var_3267[0], var_2c9f, var_2caf, 6);
                                    }
                                }
                            }

                            var_32cf = false;
                        }
                    }

                    // The hand strip background is tiled between its two end pieces when var_34d7
                    // asks for it.
                    if (var_34d7) {
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        var_34d7 = false;
                        bufferGfx.setClip(var_2cc7, 0, var_2ccf - var_2cc7 - 1, var_310f);
                        for (int xPos = 0; xPos < var_2ccf - var_2cc7; xPos += var_2cd7) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 45, -1, var_2cc7 + xPos, var_2cbf);
                        }
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                        fc_ai.var_3945.sub_5091(bufferGfx, 44, -1, var_2cb7, var_2cbf);
                        fc_ai.var_3945.sub_5091(bufferGfx, 46, -1, var_2ccf, var_2cbf);
                        bufferGfx.setClip(0, 0, var_31b7, var_310f);
                    }

                    // A slot is painted while its delay still runs or while its card is dirty. Its
                    // card appears only after a deal, once the delay is negative: as a plain card
                    // when the slot sprite is done, otherwise as the sprite.
                    int slot = 0;
                    int slotX = var_2f37;
                    while (slot < 5) {
                        boolean show = var_3207[slot] >= 0 || var_349f != null && (var_349f[slot] & 0x400) != 0;
                        if (show) {
                            fc_ai.var_3945.sub_5091(bufferGfx, 47, -1, slotX, var_2c6f);
                            if (var_34a7 != 0 && var_3207[slot] < 0) {
                                if (var_34c7[slot].sub_3124()) {
                                    int pendingPiece = var_349f[slot] & 0x3f;
                                    int pendingDrawY = var_2c6f + 0;
                                    // The 0x40000 card bit turns on both the frame and the
                                    // alternate icon set.
                                    boolean pendingAvail = sub_424a(var_349f[slot] & 0x3f);
                                    sub_5d4e(bufferGfx, pendingPiece, -1, slotX + 0, pendingDrawY, pendingAvail,
                                            pendingAvail);
                                    var_349f[slot] &= ~0x400;
                                } else {
                                    var_34c7[slot].sub_328d(bufferGfx, slotX, var_2c6f);
                                }
                            }
                        }
                        slot++;
                        slotX += var_2d5f + var_30df;
                    }

                    if (var_34df) {
                        fc_ai.var_3945.sub_5091(bufferGfx, 43, -1, var_2d87, var_2d8f);
                        String countStr = "" + var_34a7;
                        var_31ff.sub_3263(bufferGfx, countStr.toCharArray(), var_2d17 + var_2d27 / 2,
                                var_2d67 + var_2c87 / 2, 3);
                        var_34df = false;
                    }

                    if (var_3547) {
                        fc_ai.var_3945.sub_5091(bufferGfx, 48, -1, var_2edf, var_30c7);
                        var_353f.sub_3263(bufferGfx, ("" + var_32ff).toCharArray(), var_2c8f, var_2c97, 10);
                        var_3547 = false;
                    }

                    // The finished buffer goes to the screen; everything below is drawn over it
                    // each frame.
                    graphics.drawImage(var_344f, 0, 0, 0);
                    if (!fc_ai.var_39b5.sub_120de()) {
                        // cells still animating are drawn straight to the screen
                        for (int col = 0; col < 5; col++) {
                            int cellX = sub_4016(col);
                            for (int row = 0; row < 5; row++) {
                                int cellY = sub_403e(row);
                                int cellIndex = row * 5 + col;
                                if (!var_33e7[col][row].sub_3124()) {
                                    if (cellIndex % 5 == 4 && cellIndex > 0) {
                                        fc_ai.var_394d.sub_5091(graphics, 10, -1, cellX, cellY);
                                    } else {
                                        fc_ai.var_394d.sub_5091(graphics, 9, -1, cellX, cellY);
                                    }
                                    // Marking the cell dirty makes the buffer repaint it once its
                                    // animation ends.
                                    var_339f[cellIndex] |= 0x400;
                                    var_33e7[col][row].sub_328d(graphics, cellX, cellY);
                                }
                            }
                        }

                        // var_34cf is drawn while it animates, and the still frame 36 after that.
                        if (!var_34cf.sub_3124()) {
                            var_34cf.sub_328d(graphics, var_308f, var_3017);
                        } else {
                            fc_ai.var_3945.sub_5091(graphics, 36, -1, var_308f, var_3017);
                        }

                        // The cursor is a 3-pixel frame around the card box of the selected cell.
                        if (var_33a7) {
                            int cellXLeft = sub_4016(var_32b7);
                            int cellYUp = sub_403e(var_32ef);
                            int w = var_30b7 + 6;
                            int h = var_2d97 + 6;
                            int xPos = cellXLeft + var_2eaf - 3;
                            int yPos = cellYUp + var_2fc7 - 3;
                            // Example of the colour pulse: at phase 0 each channel is color2, at
                            // 500 color1, and at 1000 color2 again, because sub_38c7 interpolates
                            // toward 0 before 500 and toward 1000 after.
                            int phaseBase = fc_ai.var_39b5.sub_134d5() % 1000;
                            int color1 = sub_3919(8);
                            int color2 = sub_3919(9);
                            int phaseDelta = phaseBase <= 500 ? 0 : 1000;
                            // cursor colour pulses between the two palette entries
                            graphics.setColor(sub_38c7(color1 >> 16 & 0xff, color2 >> 16 & 0xff, 500, phaseBase, phaseDelta) << 16
                                    | sub_38c7(color1 >> 8 & 0xff, color2 >> 8 & 0xff, 500, phaseBase, phaseDelta) << 8
                                    | sub_38c7(color1 >> 0 & 0xff, color2 >> 0 & 0xff, 500, phaseBase, phaseDelta) << 0);
                            graphics.fillRect(xPos, yPos, 3, h);
                            graphics.fillRect(xPos + w - 3, yPos, 3, h);
                            graphics.fillRect(xPos, yPos + h - 3, w, 3);
                            graphics.fillRect(xPos, yPos, w, 3);
                            // In mode 26, with no tag-2 overlay and a tutorial round still open,
                            // the tag-5 overlay is shown and, unless a dialog is open, the hint
                            // sprite marks each pending target. A pattern slot of 63 points at the
                            // hand slot in column z if its card has bit 0x40000; other targets
                            // point at their cell while it is empty. In stage 1 only hand slots
                            // are marked.
                            if (fc_ai.var_39b5.var_3d9d == 26) {
                                int pendingCount = var_354f.var_34a7 - 1;
                                if (var_354f.sub_5b46(2) == -1 && pendingCount < var_2baf.length) {
                                    var_354f.sub_42c3(true, 5);
                                    if (!sub_5692()) {
                                        for (int z = 0; z < 5; z++) {
                                            int[] hints;
                                            if (var_32c7 == 0) {
                                                hints = var_2b97;
                                            } else {
                                                hints = var_2ba7;
                                            }
                                            int t = hints[z + (var_354f.var_34a7 - 1) * 5];
                                            if (sub_3dac() != t || var_32c7 == 1) {
                                                int hintX;
                                                int hintRow;
                                                if (var_32c7 != 1) {
                                                    if (t == 63) {
                                                        if (!sub_424a(var_354f.sub_420a(z))) {
                                                            continue;
                                                        }
                                                        hintX = sub_3ff1(z);
                                                        hintRow = 5;
                                                    } else {
                                                        if (!sub_3bf1(t)) {
                                                            continue;
                                                        }
                                                        hintX = sub_3ff1(t % 5);
                                                        hintRow = t / 5;
                                                    }
                                                } else {
                                                    if (!sub_424a(var_354f.sub_420a(z))) {
                                                        continue;
                                                    }
                                                    hintRow = 5;
                                                    hintX = sub_3ff1(z);
                                                }
                                                var_33ef.sub_328d(graphics, hintX, sub_3fcc(hintRow));
                                            }
                                        }
                                    }
                                }
                            }

                            // A marker below the board points at the cursor column.
                            int markerX = sub_3ff1(var_32b7);
                            int markerY = sub_403e(5);
                            fc_ai.var_3945.sub_5091(graphics, 50, -1, markerX, markerY);
                        }

                        // The bar fills with elapsed time on timer 0: height = elapsed × full
                        // height / sub_12574(), so 30000 of 60000 over 100 pixels gives 50. Under
                        // 8000 remaining, every other 400 time units the rest of the bar is filled
                        // white.
                        int barX = var_31cf;
                        int barY = var_3147;
                        int barW = var_311f;
                        int barMaxHeight = var_2d77;
                        if (fc_ai.var_39b5.sub_11eb7() || sub_3b77(0)) {
                            int time = fc_ai.var_39b5.sub_134d5();
                            int remaining = sub_3fa7(0);
                            int barHeight = sub_3f77(0) * barMaxHeight / fc_ai.var_39b5.sub_12574();

                            if (remaining < 8000 && time % 800 >= 400) {
                                graphics.setClip(barX, barY, barW, barHeight);
                                fc_ai.var_3945.sub_5091(graphics, 42, -1, var_30f7, var_3197);
                                graphics.setClip(0, 0, var_31b7, var_310f);
                                graphics.setColor(16777215);
                                graphics.fillRect(barX, barY + barHeight, barW, barMaxHeight - barHeight);
                            } else if (barHeight > 0) {
                                graphics.setClip(barX, barY, barW, barHeight);
                                fc_ai.var_3945.sub_5091(graphics, 42, -1, var_30f7, var_3197);
                                graphics.setClip(0, 0, var_31b7, var_310f);
                            }
                        }

                        // Overlays are drawn only while no dialog is open, and hidden ones
                        // (meta[10] 0) are skipped.
                        if (sub_56c8() && !sub_5692()) {
                            // queue entries come in threes: metadata, text lines, sprite
                            for (int entry = 0; entry < var_3497.size() / 3; entry++) {
                                char[][] overlayTextLines = (char[][]) var_3497.elementAt(entry * 3 + 1);
                                int[] overlayMeta = (int[]) var_3497.elementAt(entry * 3);
                                if (overlayMeta[10] == 0) {
                                    continue;
                                }

                                int anchorX = overlayMeta[0];
                                int anchorY = overlayMeta[1];
                                if (overlayMeta[5] != 0) {
                                    fc_aa image = null;
                                    int[] imageBounds = new int[4];
                                    int kind = overlayMeta[5];
                                    if (kind != 7 && kind != 8) {
                                        image = (fc_aa) var_3497.elementAt(entry * 3 + 2);
                                        image.sub_2e99().sub_36c4(image.sub_3145(), imageBounds);
                                    }

                                    int textH = overlayTextLines.length * var_3237.sub_31ab();
                                    int textW = overlayMeta[8];
                                    int popX;
                                    int popY;
                                    // Popup placement by kind: 1 below the sprite, 2, 5 and 6
                                    // above it, 3 to its right, 4 to its left, and 7 and 8 centred
                                    // at the anchor.
                                    switch (kind) {
                                        case 1:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] / 2 - textW / 2;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] + 3;
                                            break;
                                        case 2:
                                        case 5:
                                        case 6:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] / 2 - textW / 2;
                                            popY = anchorY + imageBounds[1] - textH - 6;
                                            break;
                                        case 3:
                                            popX = anchorX + imageBounds[0] + imageBounds[2] + 3;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] / 2 - textH / 2;
                                            break;
                                        case 4:
                                            popX = anchorX + imageBounds[0] - textW - 6;
                                            popY = anchorY + imageBounds[1] + imageBounds[3] / 2 - textH / 2;
                                            break;
                                        case 7:
                                        case 8:
                                            popY = anchorY;
                                            popX = anchorX - textW / 2;
                                            break;
                                        default:
                                            popY = anchorY;
                                            popX = anchorX;
                                            break;
                                    }

                                    // The box is kept at least 3 pixels from both screen edges.
                                    int boxX = popX;
                                    if (boxX < 3) {
                                        boxX = 3;
                                    }
                                    if (boxX > var_31b7 - (textW + 3)) {
                                        boxX = var_31b7 - (textW + 3);
                                    }

                                    fc_aa labelFont = var_3237;
                                    graphics.setColor(0);
                                    graphics.fillRect(boxX - 3, popY - 3, textW + 6, textH + 6);
                                    graphics.setColor(0);
                                    graphics.drawRect(boxX - 3, popY - 3, textW + 6, textH + 6);
                                    graphics.setColor(16777215);
                                    graphics.drawRect(boxX - 3 + 1, popY - 3 + 1, textW + 4, textH + 4);

                                    for (int line = 0; line < overlayTextLines.length; line++) {
                                        labelFont.sub_3263(graphics, overlayTextLines[line], boxX + textW / 2, popY, 1);
                                        popY += labelFont.sub_31ab();
                                    }

                                    if (kind != 7 && kind != 8) {
                                        image.sub_328d(graphics, anchorX, anchorY);
                                    }
                                } else {
                                    // Kind 0 is a score overlay: text 230 and the value go one
                                    // line above the anchor, then the wrapped text follows.
                                    if (overlayMeta[2] != 0) {
                                        char[] scoreLabelBase = sub_38f0(230);
                                        char[] scoreLabel = new StringBuffer().append(new String(scoreLabelBase))
                                                .append(overlayMeta[2]).toString().toCharArray();
                                        int scoreY = anchorY - (var_320f.sub_31ab() + var_320f.sub_31ab() + 2) / 2;
                                        int halfTextWidth = var_320f.sub_33ed(scoreLabel) / 2;

                                        // keep the label inside the screen
                                        int scoreXOffset;
                                        if (anchorX - halfTextWidth >= 0) {
                                            if (anchorX + halfTextWidth >= var_31b7) {
                                                scoreXOffset = Math.max(anchorX + halfTextWidth - var_31b7, 0);
                                            } else {
                                                scoreXOffset = 0;
                                            }
                                        } else {
                                            // Example: anchorX 10 and half width 30 give an offset
                                            // of −20, so the text centres at 30 and starts at 0.
                                            scoreXOffset = Math.min(anchorX - halfTextWidth, 0);
                                        }

                                        var_320f.sub_3263(graphics, scoreLabel, anchorX - scoreXOffset, scoreY, 1);
                                        anchorY = scoreY + (var_320f.sub_31ab() + 2 - 0);
                                    }

                                    int halfW = overlayMeta[8] / 2;
                                    int clipAdjust;
                                    if (anchorX - halfW >= 0) {
                                        if (anchorX + halfW >= var_31b7) {
                                            clipAdjust = Math.max(anchorX + halfW - var_31b7, 0);
                                        } else {
                                            clipAdjust = 0;
                                        }
                                    } else {
                                        clipAdjust = Math.min(anchorX - halfW, 0);
                                    }

                                    int line = 0;
                                    while (line < overlayTextLines.length) {
                                        var_320f.sub_3263(graphics, overlayTextLines[line], anchorX - clipAdjust, anchorY, 1);
                                        line++;
                                        anchorY += var_320f.sub_31ab();
                                    }
                                }
                            }
                        }

                        // Mode 1 outlines the selected hand slot.
                        if (var_343f == 1) {
                            graphics.drawRect(var_2f37 + var_2b87 * (var_2c37 + var_30df), var_2c6f, var_2d5f,
                                    var_2c37);
                        }
                    }

                    int textY = 0;
                    // Every dialog but the band draws a panel from var_3427 to the bottom with
                    // palette entries 5, 6 and 7.
                    if (sub_5692() && !fc_ai.var_39b5.sub_120de()) {
                        if (var_3507 != 19) {
                            boolean showTop = var_34ef;
                            int layoutMode = var_34f7;
                            if (var_34ff) {
                                // checkerboard dimming over the whole screen
                                graphics.setColor(0);
                                for (int y = 0; y <= var_310f; y++) {
                                    for (int x = y % 2; x <= var_31b7; x += 2) {
                                        graphics.drawLine(x, y, x, y);
                                    }
                                }
                            }

                            graphics.setColor(sub_3919(5));
                            graphics.fillRect(0, var_3427 + 2, var_31b7, var_310f - (var_3427 + 2));
                            graphics.setColor(sub_3919(7));
                            graphics.drawLine(0, var_3427, var_31b7, var_3427);
                            graphics.drawLine(0, var_3427 + 2, var_31b7, var_3427 + 2);
                            if (showTop) {
                                graphics.drawLine(0, var_3427 + var_342f, var_31b7, var_3427 + var_342f);
                                graphics.drawLine(0, var_3427 + var_342f - 2, var_31b7, var_3427 + var_342f - 2);
                            }
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, var_3427 + 1, var_31b7, var_3427 + 1);
                            if (showTop) {
                                graphics.drawLine(0, var_3427 + var_342f - 1, var_31b7, var_3427 + var_342f - 1);
                            }

                            if (fc_ai.var_39b5.var_3be5) {
                                if (var_3517 == null) {
                                    var_3517 = fc_ai.var_39b5.sub_13a7a(3
                                            + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
                                }

                                Image iconImg = var_3517;
                                // The mode icon sits beside the bottom line for layout 1, or above
                                // the top line for layout 2 when there is room.
                                if (layoutMode != 1) {
                                    if (layoutMode == 2 && var_3427 + 8 - iconImg.getHeight() > 0) {
                                        graphics.drawImage(iconImg, 1, var_3427 - iconImg.getHeight() + 8, 20);
                                    }
                                } else {
                                    graphics.drawImage(iconImg, 1, var_3427 + var_342f - iconImg.getHeight() + 8, 20);
                                }
                            }

                            textY = var_3427 + var_2cef;
                            if (var_3437 != null) {
                                textY = sub_8d96(graphics, fc_ai.var_39ad, var_3437, var_31b7 / 2, textY, 1, 0, -1);
                            }

                            // Each layer starts its gap below the previous one; a blinking layer
                            // flips fonts every 100 time units.
                            for (int layerIndex = 0; layerIndex < var_34e7.length; layerIndex++) {
                                if (var_322f[layerIndex] != null && var_34e7[layerIndex] != null) {
                                    int layerTop = textY + var_323f[layerIndex];
                                    if (var_321f[layerIndex]) {
                                        var_322f[layerIndex] = fc_ai.var_3995;
                                        if (fc_ai.var_39b5.sub_134d5() % 200 < 100) {
                                            var_322f[layerIndex] = fc_ai.var_39a5;
                                        }
                                    }

                                    if (var_3517 == null) {
                                        var_3517 = fc_ai.var_39b5.sub_13a7a(3
                                                + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
                                    }

                                    Image iconPreview = var_3517;
                                    int previewOffset;
                                    if (fc_ai.var_39b5.var_3be5 && var_34f7 == 1) {
                                        previewOffset = iconPreview.getWidth();
                                    } else {
                                        previewOffset = 0;
                                    }
                                    textY = sub_8d96(graphics, var_322f[layerIndex], var_34e7[layerIndex],
                                            (var_31b7 + previewOffset) / 2, layerTop, 1, 0, -1);
                                }
                            }
                        } else {
                            // The band is centred, 2 × var_33ff tall, and shows its three lines
                            // once fully open.
                            int menuTop = var_310f / 2 - var_33ff;
                            int menuHeight = var_33ff * 2;
                            graphics.setColor(sub_3919(5));
                            graphics.fillRect(0, menuTop, var_31b7, menuHeight);
                            graphics.setColor(sub_3919(7));
                            graphics.drawLine(0, menuTop, var_31b7, menuTop);
                            graphics.drawLine(0, menuTop + 2, var_31b7, menuTop + 2);
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, menuTop + 1, var_31b7, menuTop + 1);
                            graphics.setColor(sub_3919(7));
                            int menuBottom = menuTop + menuHeight;
                            graphics.drawLine(0, menuBottom, var_31b7, menuBottom);
                            graphics.drawLine(0, menuBottom + 2, var_31b7, menuBottom + 2);
                            graphics.setColor(sub_3919(6));
                            graphics.drawLine(0, menuBottom + 1, var_31b7, menuBottom + 1);

                            if (var_3407) {
                                fc_ai.var_39ad.sub_3263(graphics, sub_38f0(216 + var_340f), var_31b7 / 2,
                                        var_310f / 2 - var_33ff / 2, 3);
                                fc_ai.var_39b5.var_3db5.sub_3263(graphics, fc_ai.sub_13b49(109), var_31b7 / 2,
                                        var_310f / 2, 3);
                                fc_ai.var_39ad.sub_3263(graphics, fc_ai.sub_13b49(103 + var_3417), var_31b7 / 2,
                                        var_310f / 2 + var_33ff / 2, 3);
                            }
                        }
                    }

                    if (sub_5692() && !fc_ai.var_39b5.sub_120de()) {
                        // Dialog 12 shows the bonus title under its text.
                        if (var_3507 == 12 && var_354f.var_33c7 != null) {
                            var_354f.sub_8eb0(graphics, var_31b7 / 2, textY + var_354f.var_33d7.sub_31ab() / 2, 3, -1);
                        }

                        // Dialogs 2, 3, 13 and 14 list features 1, 2 and 4 from var_32f7 down,
                        // with icon frame 1–3 when sub_11cc6 reports them for this mode and 0
                        // otherwise.
                        if (var_3507 == 3 || var_3507 == 2 || var_3507 == 13 || var_3507 == 14) {
                            fc_aa titleFont = fc_ai.var_39a5;
                            fc_aa sideFont = fc_ai.var_3995;
                            int yPos3 = var_32f7;
                            titleFont.sub_3263(graphics, fc_ai.sub_13b49(54), var_31b7 / 2, yPos3, 17);
                            yPos3 += (titleFont.sub_31ab() + 0);

                            for (int i = 0; i < 3; i++) {
                                char[] helpLabel = fc_ai.sub_13b49(92 + i);
                                int helpState;
                                if (!fc_ai.var_39b5.sub_11cc6(1 << i, fc_ai.var_39b5.var_3d9d)) {
                                    helpState = 0;
                                } else {
                                    helpState = 1 + i;
                                }

                                int labelWidth = fc_ai.var_3995.sub_33ed(helpLabel);
                                fc_ai.var_396d.sub_5091(graphics, helpState, -1, var_31b7 / 2 - labelWidth / 2 - var_2faf,
                                        yPos3 + titleFont.sub_31ab() / 2);
                                titleFont.sub_3263(graphics, helpLabel, var_31b7 / 2 - labelWidth / 2 + var_2faf, yPos3, 16);
                                yPos3 += titleFont.sub_31ab();
                            }

                            sideFont.sub_31ab();
                        }
                    }

                    // The soft keys are drawn while a margin or a dialog exists.
                    if (var_2cdf != 0 || sub_5692()) {
                        fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d,
                                (char[]) fc_ai.var_39b5.var_3d55);
                        return;
                    }

                    if (var_33ff == 0 && fc_ai.var_39b5.var_3d9d == 26 && var_34a7 - 1 < var_2baf.length) {
                        sub_5b46(4);
                        return;
                    }
                } else {
                    // Mode 4 shows centred text on black.
                    graphics.setColor(0);
                    graphics.fillRect(0, 0, var_31b7, var_310f);
                    sub_8d96(graphics, fc_ai.var_3995, var_3437, var_31b7 / 2, var_310f / 2, 3, 0, -1);
                    fc_ai.var_39b5.sub_1197e(graphics, (char[]) fc_ai.var_39b5.var_3d4d, null);
                }
            }
        } catch (Throwable t) {
            // Any drawing failure is printed and the frame ends.
            t.printStackTrace();
        }
    }

	// Per-frame update: input, timers, HUD text and effects.
	public final void sub_d01b(int frameDelta) {
		// The layout and dialog metrics are refreshed first, so both are ready before the input
		// and timers use them.
		sub_8589();
		sub_437d();

		if (var_335f == 0) {
			var_335f = fc_ai.var_39b5.sub_134d5();
		}
		int deltaTime = fc_ai.var_39b5.sub_134d5() - var_335f;
		var_335f = fc_ai.var_39b5.sub_134d5();

		try {
			// Start moving the piece along its path once it is allowed to.
			if (!fc_ai.var_39b5.sub_120de() && var_336f != null && var_334f == 0 && var_343f == 3) {
				int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
				if (!fc_ai.var_39b5.sub_11dc1() && pathIndex >= 0) {
					int startXVal = var_337f[pathIndex * 4] << 12;
					int startYVal = var_337f[pathIndex * 4 + 1] << 12;
					int endXVal = var_3387[pathIndex * 2] << 12;
					int endYVal = var_3387[pathIndex * 2 + 1] << 12;
					var_3327 = startXVal;
					var_332f = startYVal;
					var_3337 = endXVal;
					var_333f = endYVal;
					int stepIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					int divisor = 10 << 12;
					var_338f = sub_39af(var_3387[stepIndex * 2] - var_337f[stepIndex * 4] << 12, divisor);
					var_331f = sub_39af(var_3387[stepIndex * 2 + 1] - var_337f[stepIndex * 4 + 1] << 12, divisor);
					var_3347 = fc_ai.var_39b5.sub_134d5();
					var_336f.sub_3cee(2, 0, 0, true);
					var_334f = 1;
					if (fc_ai.var_39b5.var_3d8d) {
						fc_ai.var_39b5.sub_12d7b();
						fc_ai.var_39b5.sub_fdfc(9, 1);
					}
				}
			}

			if (var_343f != 3) {
				if (var_343f != 4) {
					int timerVal = sub_3fa7(0);
					if (timerVal == 0 && !var_3527 && var_3447) {
						var_3447 = false;
						sub_5748();
					}
					if (sub_3b77(0) && fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) == 0 && timerVal < 8000
							&& timerVal > 500 && sub_5b46(1) == -1) {
						int[] bufferRef = fc_ai.var_3945.sub_36c4(63, null);
						bufferRef[3] = var_2d8f - var_3197;
						int[] buf = bufferRef;
						sub_389e(2, var_30f7 + buf[2] / 2, var_3197 + buf[3] / 2, 8000, 1, sub_38f0(287));
					}
					sub_5a42(var_354f, deltaTime);

					if (!sub_5692()) {
						if (var_3357.sub_100c1(22)) {
							fc_ai.sub_13709();
						}
						if (var_343f == 1) {
							if (var_3357.sub_100c1(1)) {
								var_2b87 = (--var_2b87 + 5) % 5;
							} else if (var_3357.sub_100c1(3)) {
								var_2b87 = ++var_2b87 % 5;
							} else if (var_3357.sub_100c1(4)) {
								int cardVal = sub_420a(var_2b87);
								// Previous card within the same suit, wrapping around.
								sub_419b(var_2b87, cardVal - cardVal % 13 + (cardVal - 1 + 13) % 13);
							} else if (var_3357.sub_100c1(6)) {
								int cardVal = sub_420a(var_2b87);
								sub_419b(var_2b87, cardVal - cardVal % 13 + (cardVal + 1) % 13);
							} else if (var_3357.sub_100c1(7)) {
								sub_419b(var_2b87, (sub_420a(var_2b87) - 13 + 52) % 52);
							} else if (var_3357.sub_100c1(9)) {
								sub_419b(var_2b87, (sub_420a(var_2b87) + 13) % 52);
							} else if (var_3357.sub_100c1(21)) {
								sub_3e94(0);
								sub_80b0(0);
							}
						} else if (var_343f == 0) {
							if ((var_3357.sub_100c1(21) || (!var_33a7 && var_3357.sub_100c1(14)))
									&& (fc_ai.var_39b5.var_3d9d != 26 || sub_93e9()) && sub_3c8f()
									&& var_33a7) {
								sub_5748();
							}

							if (var_3357.sub_100c1(14)) {
								int selectedIdx = sub_3dac();
								if (var_33a7) {
									int columnVal = selectedIdx % 5;
									if ((selectedIdx >= 25 && sub_36f0(columnVal) != 63)
											|| (selectedIdx < 25 && sub_3bf1(selectedIdx))) {
										fc_aa effectRef = fc_aa.sub_2cb2(4);
										effectRef.sub_2919(selectedIdx);
										effectRef.sub_29e7(columnVal);
										sub_700e(effectRef);
									}
								}
							}

							if (var_3357.sub_100c1(15)) {
								sub_49e1(0);
							}
							if (var_3357.sub_100c1(16)) {
								sub_49e1(1);
							}
							if (var_3357.sub_100c1(17)) {
								sub_49e1(2);
							}
							if (var_3357.sub_100c1(18)) {
								sub_49e1(3);
							}
						}
					} else {
						if (var_3357.sub_100c1(21) || var_3357.sub_100c1(14)) {
							fc_ai gameRef = fc_ai.var_39b5;
							sub_47df();
							var_341f = 1;
							switch (var_3507) {
							case 1:
							case 3:
							case 14:
							case 20: {
								var_3507 = 0;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								effectRef.sub_2919(2);
								effectRef.sub_29e7(fc_ai.var_39b5.var_3d9d);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							}
							case 7:
								var_3507 = 0;
								if (fc_ai.var_39b5.var_3be5) {
									sub_68a7(sub_3d4a() - fc_ai.var_39b5.sub_1249f());
									var_354f.var_3487 = sub_3d4a();
									var_354f.var_3477 = sub_3d4a();
									var_354f.var_32bf = true;
								}
								sub_700e(fc_aa.sub_2cb2(6));
								break;
							case 8:
								var_3507 = 0;
								sub_68a7(sub_3d4a() - fc_ai.var_39b5.sub_1252d());
								var_354f.var_3487 = sub_3d4a();
								var_354f.var_3477 = sub_3d4a();
								var_354f.var_32bf = true;
								sub_700e(fc_aa.sub_2cb2(6));
								break;
							case 11:
							case 12:
							case 15:
							case 16:
								if (fc_ai.var_39b5.var_3d8d) {
									fc_ai.var_39b5.sub_12d7b();
								}
								sub_47df();
								var_3507 = 0;
								break;
							case 2:
							case 13: {
								if (fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) != fc_ai.var_39b5
										.sub_11b75(fc_ai.var_39b5.var_3d9d + 1)) {
									sub_80b0(3);
									fc_ai.var_39b5.sub_12324(-1);
								}
								var_3507 = 0;
								int cursorPosVal = gameRef.var_3d9d;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								int val = 1;
								if (gameRef.var_3be5 && gameRef.sub_11d7d(cursorPosVal)) {
									val = 0;
								}
								effectRef.sub_2919(val);
								effectRef.sub_29e7(cursorPosVal + 1);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							}
							case 9:
							case 10:
								var_3507 = 0;
								break;
							case 6: {
								var_3507 = 0;
								fc_aa effect1 = fc_aa.sub_2cb2(3);
								effect1.sub_2919(2);
								sub_700e(effect1);
								var_354f.sub_6a4f();
								break;
							}
							default:
								break;
							}
						}

						if (var_3357.sub_100c1(22)) {
							var_341f = 2;
							switch (var_3507) {
							case 1:
							case 3:
							case 14:
								sub_47df();
								var_3507 = 0;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								effectRef.sub_2919(-1);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							case 20:
								fc_ai.var_39b5.var_3bed = -1;
								sub_47df();
								var_3507 = 0;
								fc_aa effect1 = fc_aa.sub_2cb2(3);
								effect1.sub_2919(-1);
								sub_700e(effect1);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							case 8:
							case 7:
								sub_47df();
								var_3507 = 0;
								break;
							case 2:
							case 13:
								sub_47df();
								var_3507 = 0;
								fc_aa effect = fc_aa.sub_2cb2(3);
								effect.sub_2919(2);
								effect.sub_29e7(fc_ai.var_39b5.var_3d9d);
								sub_700e(effect);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							default:
								break;
							}
						}
					}

					if (var_3507 == 19) {
						if (var_310f / 8 > var_33ff) {
							var_33ff += 16;
							if (var_33ff == 16) {
								var_354f.sub_69aa();
							}
						} else {
							var_3407 = true;
						}
						fc_ai.var_39b5.var_3d4d = null;
						fc_ai.var_39b5.var_3d55 = null;
						if (sub_3fa7(3) <= 0) {
							sub_3f42(3);
							sub_3eba(3);
							sub_47df();
							var_3507 = 0;
							var_3407 = false;
							var_33ff = 0;
							var_354f.sub_69aa();
						}
					}

					if (var_33bf != 0) {
						int pulseElapsed = fc_ai.var_39b5.sub_134d5() - var_33bf;
						if (pulseElapsed < 700) {
							if (pulseElapsed > var_33b7 * var_2bcf) {
								++var_33b7;
								if (var_33b7 >= var_2b7f.length) {
									var_33b7 = 1;
								}
							}
						} else {
							var_33b7 = 0;
							var_33bf = 0;
						}
					}

					// Rebuild the HUD text when it has been marked dirty.
					if (fc_ai.var_39b5.var_3be5) {
						fc_ai gameRef = fc_ai.var_39b5;
						if (gameRef.sub_11eb7()) {
							if (var_32bf) {
								var_32cf = true;
								int countVal = var_3537;
								int timeVal = fc_ai.var_39b5.sub_125ca() - var_350f;
								char[][] altLines;
								if (countVal > 0 && timeVal > 0) {
									char[][] msgLines = new char[1][];
									msgLines[0] = (new StringBuffer()).append("").append(countVal).toString()
											.toCharArray();
									var_3257 = gameRef.sub_4cf9(var_33cf, sub_38f0(231),
											var_2ca7 - var_2c9f, msgLines);
									msgLines[0] = (new StringBuffer()).append("").append(timeVal)
											.toString().toCharArray();
									altLines = gameRef.sub_4cf9(var_33cf, sub_38f0(275),
											var_2ca7 - var_2c9f, msgLines);
								} else {
									var_3257 = gameRef.sub_4cf9(var_33cf, sub_38f0(233),
											var_2ca7 - var_2c9f, (char[][]) null);
									altLines = (char[][]) null;
								}
								var_3267 = altLines;
								var_32bf = false;
							}
						} else if (var_32bf) {
							var_32cf = true;
							int countVal = var_3537;
							char[][] msgLines;
							char[] label;
							if (fc_ai.var_39b5.var_3d9d == 27) {
								msgLines = new char[1][];
								msgLines[0] = Integer.toString(fc_ai.var_39b5.var_3c8d).toCharArray();
								label = sub_38f0(302);
							} else if (countVal > 0) {
								msgLines = new char[1][];
								msgLines[0] = (new StringBuffer()).append("").append(countVal).toString()
										.toCharArray();
								label = sub_38f0(231);
							} else {
								label = sub_38f0(233);
								msgLines = (char[][]) null;
							}
							var_3257 = gameRef.sub_4cf9(var_33cf, label, var_2ca7 - var_2c9f, msgLines);
							var_32bf = false;
						}
					}

					int moveY = 0;
					while (moveY < 5) {
						int moveX = 0;
						while (true) {
							if (moveX >= 5) {
								++moveY;
								break;
							}

							var_33e7[moveY][moveX].sub_3a7b();
							++moveX;
						}
					}

					if (fc_ai.var_39b5.var_3d9d == 26) {
						var_33ef.sub_3a7b();
					}

					int pulseTime = sub_3f77(2);
					if (var_32e7 != -1) {
						if (pulseTime >= var_32e7 * 150) {
							sub_6782(false);
							if (var_32e7 < 13) {
								++var_32e7;
								sub_6782(true);
							} else {
								var_32e7 = -1;
							}
						}
					} else if (sub_3f77(2) >= 12000) {
						sub_3f42(2);
						var_32e7 = 0;
					}

					// Transfer the stock counts into the collected total in steps.
					if (var_32df) {
						++var_3307;
						if (var_3307 % 1 == 0) {
							int takeVal;
							if (var_327f[var_3317] < 30) {
								takeVal = var_327f[var_3317] < 3 ? var_327f[var_3317] : 3;
							} else {
								takeVal = (var_327f[var_3317] & 1) + (var_327f[var_3317] >> 1);
								if (takeVal > 4000) {
									takeVal = 4000;
								}
							}
							var_32ff += takeVal;
							var_327f[var_3317] -= takeVal;
						}
						var_3547 = true;
					}

					if (var_32df && var_327f[var_3317] == 0) {
						if (var_3317 < var_330f - 1) {
							++var_3317;
						} else {
							var_330f = 0;
							var_3317 = 0;
							var_3307 = 0;
							var_32df = false;
						}
					}

					// Each effect takes three slots: data array, unused slot, sprite.
					if (sub_56c8()) {
						int effectIdx = 0;
						while (effectIdx < var_3497.size() / 3) {
							int[] effectData = (int[]) var_3497.elementAt(effectIdx * 3);
							int startTime = effectData[4];
							int currentTime = fc_ai.var_39b5.sub_134d5();
							int effectType = effectData[5];
							boolean removed = false;
							if (effectType == 0) {
								if (effectData[3] < var_2b67.length) {
									effectData[1] -= var_2b67[effectData[3]];
									int height = var_320f.sub_31ab() + var_320f.sub_31ab() + 2;
									if (effectData[1] - height / 2 < 0) {
										effectData[1] = height / 2 + 1;
									}
									if (currentTime - startTime >= var_2c5f * effectData[3]) {
										++effectData[3];
									}
								} else {
									removed = true;
									sub_740f(effectIdx);
								}
							} else {
								int lifetime = effectData[6];
								if (lifetime != 0 && currentTime - startTime >= lifetime) {
									removed = true;
									sub_740f(effectIdx);
								} else if (effectType != 7 && effectType != 8) {
									((fc_aa) var_3497.elementAt(effectIdx * 3 + 2)).sub_3a7b();
								}
							}
							if (removed) {
								--effectIdx;
							}
							++effectIdx;
						}
					}

					var_34cf.sub_3a7b();
					if (var_34a7 != 0) {
						int shieldIdx = 0;
						while (shieldIdx < 5) {
							if (var_3207[shieldIdx] >= 0) {
								var_3207[shieldIdx] -= fc_ai.var_39b5.sub_13b03();
								if (var_3207[shieldIdx] < 0) {
									if (shieldIdx == 0) {
										var_31f7 = false;
									}
									var_34c7[shieldIdx].sub_3cee(0, 0, 0, true);
								}
							} else {
								var_34c7[shieldIdx].sub_3a7b();
							}
							++shieldIdx;
						}
						if (var_34c7[0].sub_3124() && !var_31f7) {
							var_31f7 = true;
							if (fc_ai.var_39b5.var_3d8d) {
								fc_ai.var_39b5.sub_12d7b();
								fc_ai.var_39b5.sub_fdfc(2, 1);
							}
						}
					}

					for (int timerIdx = 0; timerIdx < 4; ++timerIdx) {
						if (sub_3b77(timerIdx)) {
							if (sub_3fa7(timerIdx) - frameDelta > 0) {
								sub_3ee0(timerIdx, sub_3fa7(timerIdx) - frameDelta);
							} else {
								sub_3ee0(timerIdx, 0);
								sub_3eba(timerIdx);
							}
						}
					}
				} else if (var_3357.sub_100c1(21)) {
					fc_ai.var_39b5.sub_1359b(4);
					fc_ai.var_39b5.var_3c1d = null;
					return;
				}
			} else {
				if (var_3377 == 0) {
					fc_ai.var_39b5.sub_91bd(var_2dc7, var_3437.length, fc_ai.var_3995.sub_31ab(), 0, false);
					var_3377 = fc_ai.var_39b5.sub_134d5() + 1500;
					sub_47b0();
					if (!fc_ai.var_39b5.sub_11f3e()) {
						fc_ai.var_39b5.var_3d4d = null;
					} else {
						fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
					}
					fc_ai.var_39b5.var_3d55 = null;
				}

				int cellVal = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
				fc_ai.var_39b5.sub_8f63();
				var_3367.sub_3a7b();
				if (var_334f != -1 && var_334f != 0) {
					int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					if (var_334f == 1) {
						if (var_336f.sub_3124()) {
							var_334f = 2;
							if (pathIndex < 3) {
								var_336f.sub_3cee(1, 1, 0, true);
							} else {
								var_336f.sub_3cee(0, 1, 0, true);
							}
						}
					} else if (var_334f == 2) {
						int currentTime = fc_ai.var_39b5.sub_134d5();
						if (currentTime - var_3347 >= 100) {
							var_3347 = currentTime;
							var_3327 += var_338f;
							var_332f += var_331f;
							if (Math.abs((var_3327 >> 12) - (var_3337 >> 12)) <= Math.abs(var_338f >> 12)) {
								var_3327 = var_3337;
							}
							if (Math.abs((var_332f >> 12) - (var_333f >> 12)) <= Math.abs(var_331f >> 12)) {
								var_332f = var_333f;
							}
							if (var_3327 == var_3337 && var_332f == var_333f) {
								var_334f = 3;
								var_336f.sub_3cee(3, 0, 0, true);
								fc_ai.var_39b5.sub_96bb(1 << pathIndex);
							}
						}
					} else if (var_334f == 3 && var_336f.sub_3124()) {
						var_334f = -1;
					}
					var_336f.sub_3a7b();
				}

				if ((!var_3357.sub_100c1(21) && !var_3357.sub_100c1(14)) || !fc_ai.var_39b5.sub_11f3e()) {
					if (var_3357.sub_100c1(16) || var_3357.sub_100c1(15) || var_3357.sub_100c1(17)
							|| var_3357.sub_100c1(18) || var_3357.sub_100c1(4) || var_3357.sub_100c1(6)
							|| var_3357.sub_100c1(2) || var_3357.sub_100c1(8)) {
						if (!fc_ai.var_39b5.sub_11f3e()) {
							fc_ai.var_39b5.var_3d4d = null;
						} else {
							fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
						}
						return;
					}
				} else {
					var_337f = null;
					var_3367 = null;
					sub_47df();
					fc_ai.var_39b5.sub_1342a();
					if (cellVal < 5) {
						if (fc_ai.var_39b5.var_3d9d != 0) {
							int handIdx = sub_70b1(7);
							if (handIdx != -1) {
								var_352f.removeElementAt(handIdx);
							}
							sub_80b0(0);
							sub_5a42(var_354f, 0);
						} else {
							fc_ai.var_39b5.sub_12324(-1);
							sub_80b0(0);
						}
					} else {
						sub_80b0(4);
					}

					var_334f = -1;
					int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					if (fc_ai.var_39b5.var_3d9d != 26) {
						if (pathIndex >= 0) {
							fc_ai.var_39b5.sub_96bb(1 << pathIndex);
						}
						fc_ai.var_39b5.sub_fb20(-1);
					}
				}
			}
			return;
		} catch (Throwable ignored) {
			return;
		}
	}

	public final void sub_e4f3(int type, int titleId, int bodyId, char[] label)
	{
		this.var_34ef = true;
		this.var_34f7 = 2;
		this.var_34ff = true;
		this.var_3437 = null;

		this.var_34e7 = new char[10][1][];
		this.var_322f = new fc_aa[10];
		this.var_321f = new boolean[10];
		this.var_323f = new int[10];

		this.sub_47b0();
		char[] text;

		switch (type)
		{
			case 1:
				this.sub_f08b(true, 39, 22);
				break;
			case 2:
				this.sub_f08b(true, 24, 39);
				if (fc_ai.var_39b5.var_3d8d)
				{
					fc_ai.var_39b5.sub_12d7b();
					fc_ai.var_39b5.sub_fdfc(5, 1);
				}
				break;
			case 3:
				this.sub_f08b(false, 39, 22);
				if (fc_ai.var_39b5.var_3d8d)
				{
					fc_ai.var_39b5.sub_12d7b();
					fc_ai.var_39b5.sub_fdfc(6, 1);
				}
				break;
			case 6:
				this.var_322f[0] = fc_ai.var_39ad;
				this.var_34e7[0] = fc_ai.var_39b5.sub_4cf9(this.var_322f[0], sub_38f0(265), var_2ce7 - 2 * var_2cf7, null);
				this.sub_5bb7();
				fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(11);
				fc_ai.var_39b5.var_3d55 = fc_ai.sub_13b49(12);
				break;
			case 8:
				this.sub_7e15(7, fc_ai.var_39b5.sub_1252d(), fc_ai.sub_13b49(35), fc_ai.sub_13b49(36));
				break;
			case 7:
				this.sub_7e15(6, fc_ai.var_39b5.sub_1249f(), fc_ai.sub_13b49(35), fc_ai.sub_13b49(36));
				break;
			case 9:
				this.sub_7e15(6, 0, fc_ai.sub_13b49(13), null);
				break;
			case 10:
				this.sub_7e15(7, 0, fc_ai.sub_13b49(13), null);
				break;
			case 11:
				this.sub_7fe0(false);
				break;
			case 13:
				this.sub_ed49(true);
				if (fc_ai.var_39b5.var_3d8d)
				{
					fc_ai.var_39b5.sub_12d7b();
					fc_ai.var_39b5.sub_fdfc(5, 1);
				}
				break;
			case 12:
			{
				char[][] rows = new char[2][];
				text = null;

				final int index;

				char[][] grid = null;

				if (fc_ai.var_39b5.sub_11eb7())
				{
					text = sub_38f0(277);
					int max = fc_ai.var_39b5.sub_125ca();
					int a = fc_ai.var_39b5.currentCount();
					rows[0] = ("" + a).toCharArray();
					rows[1] = ("" + max).toCharArray();
					index = 41;
				}
				else
				{
					rows = null;
					int count = fc_ai.var_39b5.countAt(fc_ai.var_39b5.var_3d9d);
					grid = new char[1][];
					grid[0] = Integer.toString(count + 1).toCharArray();
					text = sub_38f0(264);
					index = 37;
				}

				char[] string = fc_ai.sub_13b49(43 + fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d));
				this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, string, var_2ce7 - 1, null);

				final int scon = 0;

				this.var_322f[scon] = fc_ai.var_3995;
				this.var_323f[scon] = var_2cff;
				this.var_34e7[scon] = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, fc_ai.sub_13b49(index), var_2ce7 - 1, grid);

				final int scon_a = scon + 1;

				// Display text label:

				this.var_322f[scon_a] = fc_ai.var_3995;
				this.var_323f[scon_a] = var_2cff;
				final char[][] label_lines = fc_ai.var_39b5.sub_11eb7() ? rows : null;
				final int width = (var_2ce7 - 2 * var_2cf7);
				this.var_34e7[scon_a] = fc_ai.var_39b5.sub_4cf9(this.var_322f[scon_a], text, width, label_lines);

				if (!fc_ai.var_39b5.sub_11eb7())
				{
					final String wave_index = Integer.toString(this.var_3537);
					this.var_322f[scon + 2] = fc_ai.var_39ad;
					this.var_34e7[scon + 2][0] = wave_index.toCharArray();
				}

				int offsetAmount = 0;

				if (this.var_354f.var_33c7 != null) { offsetAmount += fc_ai.var_399d.sub_31ab(); }

				this.sub_5bb7();

				this.var_342f += offsetAmount;
				this.var_3427 -= offsetAmount;

				fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(38);
				fc_ai.var_39b5.var_3d55 = null;
				break;
			}
			case 14:
				this.sub_ed49(false);
				if (fc_ai.var_39b5.var_3d8d)
				{
					fc_ai.var_39b5.sub_12d7b();
					fc_ai.var_39b5.sub_fdfc(6, 1);
				}
				break;
			case 15:
				this.sub_7fe0(true);
				break;
			case 16:
				this.var_34ff = false;
				char[][] lines = null;

				if (label != null)
				{
					lines = new char[1][];
					lines[0] = label;
				}

				char[] row_a = null;
				char[] row_b = null;

				// Ids that are not in the local text table are looked up as strings
				if (titleId != -1)
				{
					try
					{
						row_a = sub_38f0(titleId);
					}
					catch (Exception ex)
					{
						row_a = fc_ai.sub_13b49(titleId);
					}
				}

				try
				{
					row_b = sub_38f0(bodyId);
				}
				catch (Exception ex)
				{
					row_b = fc_ai.sub_13b49(bodyId);
				}

				if (titleId != -1)
				{
					this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, row_a, var_2ce7 - 1, null);
					this.var_323f[0] = var_2cff;
				}
				else
				{
					this.var_3437 = null;
				}

				this.var_322f[0] = fc_ai.var_3995;
				this.var_34e7[0] = fc_ai.var_39b5.sub_4cf9(this.var_322f[0], row_b, var_2ce7 - 2 * var_2cf7, lines);
				this.sub_5bb7();

				fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
				fc_ai.var_39b5.var_3d55 = null;
				break;
			case 20:
				this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, sub_38f0(299), var_2ce7 - 1, null);
				this.var_322f[0] = fc_ai.var_399d;
				this.var_323f[0] = var_2cff;

				char[][] lines_a = new char[1][0];
				lines_a[0] = Integer.toString(this.var_355f).toCharArray();
				this.var_34e7[0] = fc_ai.var_39b5.sub_4cf9(this.var_322f[0], sub_38f0(301), var_2ce7 - 2 * var_2cf7, lines_a);
				this.var_322f[1] = fc_ai.var_399d;
				lines_a[0] = Integer.toString(sub_3d4a()).toCharArray();

				this.var_34e7[1] = fc_ai.var_39b5.sub_4cf9(this.var_322f[1], sub_38f0(303), var_2ce7 - 2 * var_2cf7, lines_a);

				this.sub_5bb7();

				fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(39);
				fc_ai.var_39b5.var_3d55 = fc_ai.sub_13b49(22);
				break;
			default:
				break;
		}

		this.var_3507 = type;

		this.var_341f = 0;
	}

	private void sub_ed49(boolean mode)
	{
		char[] hint = sub_38f0(mode ? 238 : 237);
		this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, hint, var_2ce7 - 1, (char[][]) null);

		int ix = 0;
		this.var_322f[ix] = fc_ai.var_3995;
		this.var_323f[ix] = var_2cff;
		this.var_34e7[ix][0] = sub_38f0(273);

		ix++;
		this.var_322f[ix] = fc_ai.var_39ad;
		String s = "" + Math.min(var_350f, fc_ai.var_39b5.sub_125ca()) + " " + new String(sub_38f0(274)) + " " + fc_ai.var_39b5.sub_125ca();
		this.var_34e7[ix][0] = s.toCharArray();

		ix++;
		this.var_323f[ix] = var_2cff;
		this.var_322f[ix] = fc_ai.var_3995;

		int difficultyInfo;

		int count = sub_3d4a();

		if (!fc_ai.var_39b5.isReversed())
		{
			difficultyInfo = (fc_ai.var_39b5.current < count) ? 278 : 242;
			fc_ai.var_39b5.adjust(fc_ai.var_39b5.target, count);
		}
		else
		{
			if (fc_ai.var_39b5.current < count)
				difficultyInfo = 278;
			else
				difficultyInfo = 242;
		}
		if (difficultyInfo == 0)
			difficultyInfo = 242;
		this.var_34e7[ix] = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, sub_38f0(difficultyInfo), var_2ce7 - 2 * var_2cf7, (char[][]) null);

		ix++;
		s = "" + sub_3d4a();
		this.var_322f[ix] = fc_ai.var_39ad;
		this.var_34e7[ix][0] = s.toCharArray();

		// Blank rows as spacing
		for (int i = 0; i < 5; i++)
		{
			ix++;
			this.var_322f[ix] = fc_ai.var_3995;
			this.var_34e7[ix][0] = " ".toCharArray();
		}

		if (fc_ai.var_39b5.var_3d9d < 24 && mode && fc_ai.var_39b5.var_3d9d == fc_ai.var_39b5.getMaxSelectable())
		{
			++ix;
			this.var_322f[ix] = fc_ai.var_3995;
			this.var_321f[ix] = true;
			this.var_323f[ix] = var_2cff;
			this.var_34e7[ix][0] = sub_38f0(239);
		}

		this.sub_5bb7();

		this.var_32f7 = this.var_342f + this.var_3427 - var_2cef - 5 * fc_ai.var_3995.sub_31ab();

		if (mode)
		{
			fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(24);
			fc_ai.var_39b5.var_3d55 = fc_ai.sub_13b49(39);
		}
		else
		{
			fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(39);
			fc_ai.var_39b5.var_3d55 = fc_ai.sub_13b49(22);
		}
	}

	private void sub_f08b(boolean mode, int label_a, int label_b)
	{
		int hintWithExtra = (fc_ai.var_39b5.var_3be5 && mode) ? 238 : 237;
		char[] hint = sub_38f0(hintWithExtra);
		this.var_3437 = fc_ai.var_39b5.sub_4cf9(fc_ai.var_39ad, hint, var_2ce7 - 1, (char[][]) null);

		this.var_322f[0] = fc_ai.var_3995;
		int pos = 0;
		this.var_323f[0] = var_2cff;

		if (fc_ai.var_39b5.var_3be5)
		{
			if (!mode)
			{
				if (!fc_ai.var_39b5.sub_11eb7())
				{
					final int extra = Math.max(0, this.var_3537);
					this.var_34e7[pos][0] = sub_38f0(244);
					this.var_322f[pos + 1] = fc_ai.var_39ad;
					this.var_34e7[pos + 1][0] = (extra + "").toCharArray();
					pos += 2;
				}
			}
			else
			{
				if (fc_ai.var_39b5.var_3d9d < 24 && fc_ai.var_39b5.var_3d9d == fc_ai.var_39b5.getMaxSelectable())
				{
					this.var_321f[pos] = true;
					this.var_34e7[pos][0] = sub_38f0(240);
					pos++;
				}
			}
		}

		final int difficultyInfo = pos;

		this.var_322f[difficultyInfo] = fc_ai.var_3995;
		this.var_323f[difficultyInfo] = var_2cff;

		final int count = sub_3d4a();

		if (!fc_ai.var_39b5.isReversed())
		{
			this.var_34e7[difficultyInfo][0] = sub_38f0(fc_ai.var_39b5.current < count ? 278 : 242);
			fc_ai.var_39b5.adjust(fc_ai.var_39b5.target, count);
		}
		else
		{
			if (fc_ai.var_39b5.current < count)
				this.var_34e7[difficultyInfo][0] = sub_38f0(278);
			else
				this.var_34e7[difficultyInfo][0] = sub_38f0(242);
		}

		this.var_322f[difficultyInfo + 1] = fc_ai.var_39ad;
		this.var_34e7[difficultyInfo + 1][0] = (sub_3d4a() + "").toCharArray();

		int offsetAmount = 0;

		if (fc_ai.var_39b5.var_3be5)
		{ offsetAmount = 4 * fc_ai.var_399d.sub_31ab(); }

		this.sub_5bb7();

		this.var_3427 -= offsetAmount;
		this.var_32f7 = this.var_342f + this.var_3427 - var_2cef;
		this.var_342f += offsetAmount;

		fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(label_a);
		fc_ai.var_39b5.var_3d55 = fc_ai.sub_13b49(label_b);
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
