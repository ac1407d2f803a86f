/*
 * Runs a whole MIDP game on one full-screen Canvas. The loop in run repaints about every 66 ms and
 * waits for paint, which dispatches on the screen number var_29de to one draw-and-input method per
 * screen. sub_3525 is where screens change, the per-screen frame counter var_29ee restarts and
 * music is chosen. Keys arrive as bitmasks gathered by keyPressed and keyReleased and frozen once
 * per frame by sub_d1b4, so every screen tests the same snapshot. Levels load one step per frame
 * from LZMA-packed resource archives read through sub_af1c and sub_b0aa, then are drawn from tile
 * layers through a wrapping off-screen buffer under a camera that follows var_2d1e. Actors live in
 * fixed static arrays, cutscene scripts are byte blocks run by sub_c0c0, and progress sits in the
 * 512-byte var_2eae, which sub_cde0 writes to or reads from a record store.
 */
package unnamed;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Almost every field and method is static, so the instance only supplies the platform callbacks
 * (paint, key events, show and hide) and the run loop. All screens, the map, the actors and the
 * input share one set of globals.
 */
final class ac_d extends Canvas implements Runnable {
    /**
     * Text drawer loaded from entry 0 of /AC_Res/1 by sub_9f49. Every string on screen goes
     * through its sub_2c7a or sub_2fc1, and callers set its var_926 to 0, 1 or 2 just before
     * drawing to pick a variant.
     */
    static ac_c var_2986;
    /**
     * Bottom-layer tile set of the current level, loaded by sub_8b7a from /AC_Res/17 at index
     * var_2c96[level * 2]. sub_9711 draws 24 x 24 images from its var_966[var_926].
     */
    private static ac_c var_298e;
    /**
     * Second tile resource of the level, at index var_2c96[level * 2 + 1]. sub_8b7a keeps only one
     * image from it, in var_2c8e, and then drops this reference.
     */
    private static ac_c var_2996;
    /**
     * Entry 8 of /AC_Res/17, loaded only for map type 2. Its first palette holds the tint colours
     * that sub_8d84 blends into var_2ca6.
     */
    private static ac_c var_299e;
    /**
     * Resource slots 0..35, indexed by archive entry number. sub_a099 fills the slots a level
     * needs; sub_a2a4 clears all but 17, 18 and 32..35 (plus 19 on level 12), which stay loaded
     * between levels.
     */
    public static ac_c[] var_29a6;
    /**
     * Full-screen picture and overlay from sub_505b for the title and menu screens. They are set
     * to null before a level loads, so that memory can be collected.
     */
    private static Image var_29ae;
    private static Image var_29b6;
    private static Random var_29be;
    /**
     * Graphics of the paint call in progress, cleared again after the dispatch, so helpers that
     * draw through it must be reached from paint. sub_74e0 and sub_7673 point it at the off-screen
     * var_2cc6 instead.
     */
    private static Graphics var_29c6;
    /**
     * Time of the previous paint. paint treats a gap of 2000 ms or more as if the canvas had been
     * hidden and shown again.
     */
    public static long var_29ce;
    /**
     * Set at the end of every paint, even one whose screen threw. run clears it before repaint and
     * sleeps in 10 ms steps until it is set again, so game logic never runs ahead of drawing.
     */
    public static boolean var_29d6;
    /**
     * Current screen number. paint dispatches on it, and the value 11 ends the loop in run and
     * destroys the app.
     */
    public static int var_29de;
    /**
     * Screen that was current before the last sub_3525 call; sub_5681 goes back to it.
     */
    public static int var_29e6;
    /**
     * Frames drawn since the current screen was entered, counted from 1 in the first paint.
     * Loaders, timed texts and blinking prompts schedule their steps on it.
     */
    public static int var_29ee;
    /**
     * Start time of the current loop pass; var_29fe holds the time spent in that pass so far.
     */
    public static long var_29f6;
    public static long var_29fe;
    /**
     * True while the canvas is hidden or paused. run then skips repaint but keeps its 66 ms
     * pacing.
     */
    public static boolean var_2a06;
    /**
     * Camera left and top in map pixels. sub_3ad2 or sub_480d move them toward the targets
     * var_2a1e and var_2a26 and keep them inside the map.
     */
    public static int var_2a0e;
    public static int var_2a16;
    /**
     * Camera target left and top, worked out again each frame from the followed object.
     */
    public static int var_2a1e;
    public static int var_2a26;
    /**
     * Camera step taken this frame in x and in y: half the remaining distance, capped by sub_4942.
     */
    public static int var_2a2e;
    public static int var_2a36;
    /**
     * One-shot target overrides for x and y. A non-zero value replaces the computed target for one
     * frame and is then cleared.
     */
    public static int var_2a3e;
    public static int var_2a46;
    /**
     * In looping scroll maps, the distance from the camera top to var_2d1e; sub_480d keeps it
     * between var_2ade and var_2ae6.
     */
    public static int var_2a4e;
    /**
     * Extra camera limits: left, right edge, top, bottom edge. A value of 0 disables each one, and
     * a snap through sub_3ad2 with var_2ab6 resets all four.
     */
    public static int var_2a56;
    public static int var_2a5e;
    public static int var_2a66;
    public static int var_2a6e;
    /**
     * Scroll speed copied, together with var_2a86, from a type 28 object whose var_178f is 5 (see
     * sub_5c30).
     */
    public static int var_2a76;
    /**
     * Pending scroll speed; sub_480d moves it into var_2a86 once and then clears it.
     */
    public static int var_2a7e;
    /**
     * In looping scroll maps, the vertical camera movement per frame in pixels, where negative
     * scrolls up. Elsewhere it is the cap on the horizontal camera step: it grows by 1 per frame
     * up to 28 while var_2ace.var_1627 keeps changing, and drops to 14 once it stays the same.
     */
    public static int var_2a86;
    /**
     * var_2a86 shifted left by 8. sub_480d compares it with var_2ace.var_16b7 when var_2d1e
     * reaches the top or bottom of its allowed band.
     */
    public static int var_2a8e;
    /**
     * var_1627 of the followed object as seen last frame, used to tell whether it changed.
     */
    public static int var_2a96;
    /**
     * True while a script started by sub_bf61 runs. sub_3ad2 then skips all target work, so the
     * script moves the camera itself.
     */
    public static boolean var_2a9e;
    /**
     * Visible rectangle in map pixels as left, top, right, bottom, refreshed after every camera
     * update.
     */
    public static int[] var_2aa6 = new int[4];
    /**
     * Flag bits for sub_3ad2. var_2aae is the normal per-frame update; var_2ab6 snaps straight to
     * the target and resets camera state; var_2abe lets the camera follow horizontally even when
     * the object stands still.
     */
    public static int var_2aae = 1;
    public static int var_2ab6 = 2;
    public static int var_2abe = 4;
    /**
     * While set, the horizontal camera step cap stays at its maximum of 28.
     */
    public static boolean var_2ac6 = false;
    /**
     * Object the camera follows: var_2d1e, or var_2d1e.var_169f when that one has var_171f 4 and
     * var_164f 38..41.
     */
    public static ac_b var_2ace;
    /**
     * Horizontal centre, in pixels, of the open run of tiles found by sub_473c.
     */
    public static int var_2ad6;
    /**
     * Smallest and largest distance (77 and 287 px) allowed between the camera top and var_2d1e in
     * looping scroll maps.
     */
    public static int var_2ade = 77;
    public static int var_2ae6 = 287;
    /**
     * Camera region object set by sub_498d. Its var_1787 picks how it limits the camera: 0 fixed
     * offset, 1 rectangle, 2 optional offsets.
     */
    public static ac_b var_2aee;
    /**
     * Undo stack for collision-grid writes. sub_4ad5 pushes the old byte and then the address, and
     * sub_4b3a pops the pairs back. 500 ints hold 250 writes. var_2afe is the index of the last
     * pushed value and is -1 when the stack is empty.
     */
    static int[] var_2af6 = new int[500];
    static int var_2afe = -1;
    /**
     * Shake frames left; var_2b0e records the sign of the value given to sub_4b93.
     */
    static int var_2b06;
    static boolean var_2b0e;
    /**
     * True while a confirmation box is shown over a menu; sub_6efc then reads only its two soft
     * keys.
     */
    private static boolean var_2b16;
    /**
     * Image held by the logo and notice screens and released once they finish.
     */
    private static Image var_2b1e;
    private static ac_c var_2b26;
    private static ac_b var_2b2e;
    /**
     * Page 0..2 of the score table shown by sub_53bc.
     */
    private static int var_2b36 = 0;
    /**
     * Map type of each of the 13 levels. Type 3 turns on the looping vertical scroll in sub_39f1,
     * sub_5c30 and the tile code. Type 2 makes sub_a69e and sub_8b7a read the extra layer and the
     * tint palette.
     */
    static final int[] var_2b3e = {0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2};
    /**
     * Four text indexes per level for sub_db76: start and end of the opening lines at level * 4
     * and level * 4 + 1, and of the closing lines at level * 4 + 2 and + 3. A start of -1 makes
     * sub_db76 return false, so no dialog opens.
     */
    static final int[] var_2b46 = {0, 3, 4, 5, 6, 8, 9, 14, -1, -1, -1, -1, 15, 20, -1, -1, 21, 22, 23, 26, 27, 28, 29, 32, -1, -1, 35, 37, -1, -1, -1, -1, 38, 43, -1, -1, 44, 46, 47, 47, 48, 48, 49, 52, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Current level 0..12. The result screen moves it past 12 after the last level and then back
     * to 0.
     */
    public static int var_2b4e;
    /**
     * Number of levels the level list offers: 13 when ac_b.var_17a7 is set, otherwise the stored
     * highest level plus 1.
     */
    public static int var_2b56;
    /**
     * Release group being activated in looping scroll maps. Objects whose var_1727 equals it are
     * placed and switched on in sub_5c30.
     */
    public static int var_2b5e;
    /**
     * Set by sub_3525 for screens 12, 13, 16, 17, 21 and 28 and cleared for all others. sub_f397
     * clears it around one sub_5c7c call.
     */
    public static boolean var_2b66;
    /**
     * Level statistics. Entries 0, 1 and 3 are counters raised through sub_6323. Entry 2 is
     * milliseconds spent on screen 8 outside scripts. Entry 4 is the count shown as n/30. sub_6347
     * clears them.
     */
    public static int[] var_2b6e = new int[5];
    /**
     * Score tables, each indexed by var_2bae: base score, points per counted item, and time
     * bonuses for under 180, 300 and 600 seconds.
     */
    private static final int[] var_2b76 = {100 * 2, 100 * 3, 100 * 5};
    private static final int[] var_2b7e = {50, 50 * 2, 50 * 3};
    private static final int[] var_2b86 = {75 * 2, 50 * 4, 50 * 6};
    private static final int[] var_2b8e = {50 * 2, 50 * 3, 50 * 4};
    private static final int[] var_2b96 = {50, 50 * 2, 50 * 3};
    /**
     * Value each level adds through ac_b.sub_1fd14; sub_6c27 applies the values of every level
     * before the one being started.
     */
    static final int[] var_2b9e = {0, 0, 2, 0, 0, 0, 0, 4, 1, 0, 0, 0, 0, 0, 0};
    /**
     * Two cursor objects for the menus. Slot 0 animates on the highlighted row; slot 1 supplies
     * the graphic drawn on both sides of it.
     */
    private static ac_b[] var_2ba6 = new ac_b[2];
    /**
     * Index 0..2 into the three-entry score tables, chosen in menu 4 and written to byte 8 of
     * var_2eae by the result screen.
     */
    public static int var_2bae = 0;
    /**
     * Current menu, a row of var_2bc6; menu 2 is drawn as the level list instead of from its row.
     */
    private static int var_2bb6 = 0;
    /**
     * Highlighted row of the current menu; several screens also use it as a page or world index.
     */
    public static int var_2bbe;
    /**
     * Items of menus 0..4 as string indexes into table 0. sub_6efc treats the same numbers as
     * action codes.
     */
    private static int[][] var_2bc6 = {{1, 3, 45, 23, 5, 6, 7, 8}, {11, 12, 23, 6, 0, 8}, {10}, {1, 2, 3, 45, 23, 5, 6, 7, 8}, {47, 48, 49}};
    /**
     * Menu stack of depth 8 holding screen, menu and row; var_2be6 is its top and starts at -1.
     */
    private static int[] var_2bce = new int[8];
    private static int[] var_2bd6 = new int[8];
    private static int[] var_2bde = new int[8];
    private static int var_2be6 = -1;
    /**
     * Wave effect state: amplitude 0..256 in steps of 8, a phase moving 10 per frame, and whether
     * the wave grows (true) or fades (false).
     */
    static int var_2bee;
    static int var_2bf6;
    static boolean var_2bfe;
    /**
     * Letterbox bar height. var_2c06 is the target and var_2c0e the drawn height. At 148, the top
     * bar (which is one row taller) and the bottom bar together black out all 297 rows.
     */
    public static int var_2c06;
    public static int var_2c0e;
    /**
     * HUD object. Its animation is 12, 13 or 14 depending on whether var_2c1e is 60, 80 or
     * something else.
     */
    public static ac_b var_2c16;
    /**
     * var_2c1e caps ac_b.var_17cf[1] and divides it when the HUD bar is drawn, and var_2c26 sets
     * the bar's full length. var_2c2e and var_2c36 are their values at level start. All four
     * default to 60.
     */
    public static byte var_2c1e = 60;
    public static byte var_2c26 = 60;
    public static byte var_2c2e = 60;
    public static byte var_2c36 = 60;
    public static int var_2c3e;
    /**
     * Message drawn in the bottom strip, and the frames it has left. Only a positive count goes
     * down, so a negative count keeps the message until it is replaced.
     */
    public static String var_2c46;
    public static int var_2c4e;
    /**
     * Object driving the item choice on screen 16.
     */
    public static ac_b var_2c56;
    /**
     * Object driving the animation on screen 17.
     */
    public static ac_b var_2c5e;
    /**
     * Counter that screen 17 raises once per animation and resets to 0 when it reaches 4; var_2c6e
     * is its value at level start.
     */
    public static int var_2c66;
    public static int var_2c6e;
    /**
     * Gauge object at the right edge on levels 4..6, created on first use by sub_8a31.
     */
    public static ac_b var_2c76;
    /**
     * Gauge scale: var_2c7e is the full height in pixels and var_2c86 the value that fills it;
     * ac_b.var_1937 is the value shown.
     */
    static int var_2c7e;
    static int var_2c86 = 280;
    /**
     * Top-layer tile sheet; sub_963e cuts 24 x 24 tiles from it row by row.
     */
    private static Image var_2c8e;
    /**
     * Two archive entries per level in /AC_Res/17: the bottom tile set, then the set that var_2c8e
     * is taken from.
     */
    static byte[] var_2c96 = {0, 4, 0, 4, 0, 4, 3, 7, 1, 5, 1, 5, 1, 5, 3, 7, 2, 6, 2, 6, 2, 6, 3, 7, 2, 6};
    /**
     * Image-set index used for each of those two entries by sub_8b7a.
     */
    static byte[] var_2c9e = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
    /**
     * One blended copy of the palette per tint colour, built by sub_8d84 for map type 2.
     */
    static int[][] var_2ca6;
    /**
     * Wrapping 264 x 336 off-screen buffer (11 x 14 tiles of 24 px) that holds the top layer;
     * var_2cb6 draws into it.
     */
    private static Image var_2cae;
    private static Graphics var_2cb6;
    /**
     * For map type 3, the map index of the tile held in each buffer cell, so sub_9377 and sub_a7db
     * can reach looping rows through the buffer.
     */
    private static int[][] var_2cbe;
    /**
     * Off-screen frame that the wave effect distorts.
     */
    private static Image var_2cc6;
    /**
     * Makes sub_8f2b redraw the whole visible tile range on its next call.
     */
    private static boolean var_2cce;
    /**
     * Tile range (left, top, right, bottom) already drawn into the buffer by sub_8f2b.
     */
    private static int var_2cd6;
    private static int var_2cde;
    private static int var_2ce6;
    private static int var_2cee;
    /**
     * Looping map state. var_2cf6 is a target block set when a release group starts; var_2cfe is
     * the block at the top edge; var_2d06 is the block before it; var_2d0e is the screen tile row
     * where the current block starts. A var_2cfe of -1 turns looping off.
     */
    public static int var_2cf6 = -1;
    public static int var_2cfe = -1;
    public static int var_2d06 = -1;
    public static int var_2d0e = -1;
    /**
     * Blocks skipped back to var_2cf6; sub_46e1 turns each one into a 480 px shift.
     */
    public static int var_2d16;
    /**
     * Main object: the first object of type 0 or 25 found in the level data. The camera, the HUD
     * and the item menu work on it.
     */
    public static ac_b var_2d1e;
    public static ac_b var_2d26;
    public static ac_b var_2d2e;
    public static ac_b var_2d36;
    /**
     * Capacity of the object tables.
     */
    public static int var_2d3e = 300;
    /**
     * Object slots. var_2d4e is the high-water mark; freed slots become null and are reused
     * through var_2d66.
     */
    public static ac_b[] var_2d46 = new ac_b[var_2d3e];
    public static int var_2d4e;
    /**
     * Draw queue rebuilt each frame by sub_59c7 and sorted by var_172f; var_2d5e is its length.
     */
    public static ac_b[] var_2d56 = new ac_b[var_2d3e];
    public static int var_2d5e;
    /**
     * Stack of freed slot indexes, var_2d6e entries deep.
     */
    public static int[] var_2d66 = new int[var_2d3e];
    public static int var_2d6e = 0;
    /**
     * Objects spawned by type 3 script blocks, at most 10; var_2d86 counts them.
     */
    public static int var_2d76 = 10;
    public static ac_b[] var_2d7e = new ac_b[var_2d76];
    public static int var_2d86;
    /**
     * Saved state of each level object in 14 bytes: var_164f, var_1657, x and y as shorts, then
     * var_1737 and var_1637 as ints, all little-endian.
     */
    public static byte[] var_2d8e = new byte[var_2d3e * 14];
    /**
     * Per-object mark; sub_9a0a stores -99 at a removed object's save index.
     */
    public static byte[] var_2d96 = new byte[var_2d3e];
    /**
     * Object records of the current level: a count byte, then that many little-endian shorts.
     */
    private static byte[] var_2d9e;
    /**
     * Archive of each of the 13 levels; var_2e16 names the archive holding that level's top layer.
     */
    private static String[] var_2da6 = {"/AC_Res/3", "/AC_Res/4", "/AC_Res/5", "/AC_Res/6", "/AC_Res/7", "/AC_Res/8", "/AC_Res/9", "/AC_Res/10", "/AC_Res/11", "/AC_Res/12", "/AC_Res/13", "/AC_Res/14", "/AC_Res/15"};
    /**
     * 1 for each resource slot that some object of the level needs, filled by sub_9fc1.
     */
    private static int[] var_2dae = new int[36];
    /**
     * Width and height in tiles of the layer last read by sub_a635.
     */
    private static int var_2db6;
    private static int var_2dbe;
    /**
     * Map width and height in pixels, used to clamp the camera.
     */
    private static int var_2dc6;
    private static int var_2dce;
    /**
     * Bottom-layer tile ids (255 means empty) and their flip bits, two bits per tile.
     */
    private static byte[] var_2dd6;
    private static byte[] var_2dde;
    /**
     * Extra layer of map type 2; sub_9813 sets or clears bit 0x80 of its cells.
     */
    private static byte[] var_2de6;
    /**
     * Collision grid read by sub_a7db and patched through sub_4ad5; cells holding -1 become 0 on
     * load.
     */
    private static byte[] var_2dee;
    /**
     * Top-layer tile ids (255 means empty) and flip bits; var_2e06 and var_2e0e are this layer's
     * width and height.
     */
    private static byte[] var_2df6;
    private static byte[] var_2dfe;
    private static int var_2e06;
    private static int var_2e0e;
    private static final String[] var_2e16 = {"/AC_Res/3", "/AC_Res/3", "/AC_Res/3", "/AC_Res/6", "/AC_Res/7", "/AC_Res/7", "/AC_Res/7", "/AC_Res/10", "/AC_Res/11", "/AC_Res/11", "/AC_Res/11", "/AC_Res/14", "/AC_Res/11"};
    /**
     * 256 sine values covering a full turn, read by sub_a8d8.
     */
    static int[] var_2e1e;
    /**
     * String tables. Tables 0 and 1 stay loaded; table 2 + level holds the texts of that level.
     */
    private static String[][] var_2e26 = new String[15][];
    /**
     * Archive reader state: open path, stream, bytes read since it opened, total entries, offsets
     * of the current file, file count, first entry of each file, current file index, and a
     * 256-byte skip buffer.
     */
    private static String var_2e2e;
    private static InputStream var_2e36;
    private static int var_2e3e;
    private static short var_2e46;
    private static int[] var_2e4e;
    private static short var_2e56;
    private static short[] var_2e5e;
    private static int var_2e66;
    private static byte[] var_2e6e;
    /**
     * Scripts of the level: blocks per script, script ids, a frame counter per script (-1 not
     * started, -2 finished, 0 and up running), and each block's read position.
     */
    public static byte[][][] var_2e76;
    public static short[] var_2e7e;
    public static short[] var_2e86;
    public static int[][] var_2e8e;
    /**
     * var_2e96 suspends all scripts; var_2e9e asks sub_61ae to run the active scripts to their end
     * within one frame.
     */
    public static boolean var_2e96;
    public static boolean var_2e9e;
    /**
     * Argument bytes of ops 100..104, indexed by op - 100.
     */
    static final int[] var_2ea6 = {6, 2, 2, 0, 2};
    /**
     * Save data written whole to the record store. Byte 8 holds var_2bae, 10 the progress flags,
     * 14 the highest level reached, 15..38 mid-level state, 40..44 the values at level start, and
     * from 46 the best scores (26 bytes per var_2bae).
     */
    static byte[] var_2eae = new byte[512];
    /**
     * Progress flags, which are saved, and unlock flags, which are reset at level start; sub_ce8f
     * and sub_ceeb test them.
     */
    public static int var_2eb6;
    public static int var_2ebe;
    /**
     * Key state. var_2ec6 holds keys pressed this frame and var_2ece those pressed since the last
     * snapshot. var_2ed6 holds keys held this frame and var_2ede those held live. var_2eee holds
     * keys released this frame and var_2ef6 those released since the snapshot. var_2efe is the
     * last non-zero press and var_2f06 the frames since it.
     */
    static int var_2ec6;
    static int var_2ece;
    static int var_2ed6;
    static int var_2ede;
    static int var_2ee6;
    static int var_2eee;
    static int var_2ef6;
    static int var_2efe;
    static int var_2f06;
    /**
     * Position in the key combo. The masks 2, 1, 1, 32 are NUM1, NUM0, NUM0, NUM5 as keyToMask
     * maps them.
     */
    static int var_2f0e = 0;
    static final int[] var_2f16 = {2, 1, 1, 32};
    /**
     * Falling particles: positions, then vertical and horizontal speed per particle. Only the
     * first var_2f46 of the 30 are drawn.
     */
    static int[] var_2f1e = new int[30];
    static int[] var_2f26 = new int[30];
    static byte[] var_2f2e = new byte[30];
    static byte[] var_2f36 = new byte[30];
    /**
     * Set once the particles have their random start values.
     */
    static boolean var_2f3e = false;
    static int var_2f46 = 20;
    /**
     * First level of each world: 0..3, 4..7 and 8..12, with 13 closing the last range.
     */
    public static final int[] var_2f4e = {0, 4, 8, 13};
    /**
     * World chosen in the level select.
     */
    public static int var_2f56;
    /**
     * Top y of the scrolling text on screens 6 and 20; it restarts at 297.
     */
    private static int var_2f5e;
    /**
     * Music: the player, the sound switch, the track playing (-1 for none), a track to restart
     * after a pause (-1 for none), a frame countdown to that restart, and the 16 tracks held in
     * memory.
     */
    private static Player var_2f66;
    public static boolean var_2f6e = true;
    private static int var_2f76;
    private static int var_2f7e = -1;
    private static int var_2f86;
    private static InputStream[] var_2f8e = new InputStream[16];
    /**
     * Dialog state: speaker portrait, dialog type, line shown, line count, line texts, speaker
     * code per line, and a script to start when the dialog ends (-1 for none).
     */
    private static ac_b var_2f96;
    public static int var_2f9e;
    public static int var_2fa6;
    public static int var_2fae;
    public static String[] var_2fb6 = new String[15];
    public static int[] var_2fbe = new int[15];
    public static int var_2fc6;
    /**
     * 240 x 10 band of translucent pixels that sub_dcf9 stamps block by block.
     */
    private static int[] var_2fce = new int[2400];
    /**
     * Per-frame y positions of the four light layers. A negative entry hides that layer for the
     * frame, and sub_e1ff moves the first entry of layer 3 itself.
     */
    private static short[][] var_2fd6 = {
            {184, 185, -1, 187, 188, 189, -1, 191, -1, 191, 190, 189, -1, 187, 186, -1},
            {202, 199, 196, 193, 190, 187, 184, 181, 178, 181, 184, 187, 190, 193, 196, 199, 202, 205, 208, 205},
            {250, 249, 248, 247, 246, 245, 244, 243, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251},
            {210, 214, 218, 222, 226, 230, 226, 222, 222, 214, 210, 206, 202, 198, 194, 190, 186, 182, 178, 182, 186, 190, 194, 198, 202, 206}
    };
    /**
     * Light-layer images built by sub_e296.
     */
    static Image[] var_2fde;
    /**
     * Decoder state: input bytes and length, range, code, output buffer, input position and
     * probability table.
     */
    static byte[] var_2fe6;
    static int var_2fee;
    static long var_2ff6;
    static long var_2ffe;
    static byte[] var_3006;
    static int var_300e;
    private static short[] var_3016;
    /**
     * Animation shown by screen 28 (-1 for none). var_3026 records that a key ended it early, and
     * var_302e is the object that plays it.
     */
    public static int var_301e;
    public static boolean var_3026;
    private static ac_b var_302e;

    static {
        byte[][] pairs = {{44, 107, 68, 107, 26}, {34, 93, 52, 93, 26}};
        var_301e = -1;
    }

    /**
     * Starts on screen 0 with no previous screen (-1) and seeds the random source from the clock.
     */
    ac_d() {
        setFullScreenMode(true);
        var_2a06 = false;
        var_29be = new Random(System.currentTimeMillis());
        var_29de = 0;
        var_29e6 = -1;
        var_29ee = 0;
    }

    /**
     * Remembers the playing track so it can resume later (400 is Player.STARTED), stops it and
     * pauses the loop. Only a track index of 0 or more is remembered.
     */
    protected final void hideNotify() {
        if (var_2f76 >= 0 && var_2f66 != null && var_2f66.getState() == 400) {
            var_2f7e = var_2f76;
            sub_db0f();
        }
        var_2a06 = true;
    }

    /**
     * Resuming after a hide. var_29ee restarts except on screens 1, 9, 15 and 26, whose stepped
     * work is keyed to it. Screens 8 and 17 fall into the pause screen 14. A remembered track
     * restarts three loop passes later unless the screen is 14 or 17. Pending keys are cleared.
     */
    protected final void showNotify() {
        var_2a06 = false;

        if (var_29de != 1 && var_29de != 9 && var_29de != 15 && var_29de != 26) {
            var_29ee = 0;
        }

        if (var_29de == 8 || var_29de == 17) {
            var_2bbe = 0;
            sub_3525(14);
        }

        // On the pause screen without its confirm box, the selection returns to the first row.
        if (var_29de == 14 && !var_2b16) {
            var_2bbe = 0;
        }
        if (var_2f7e >= 0 && var_29de != 14 && var_29de != 17) {
            var_2f86 = 3;
        }
        sub_d3e5();
    }

    public final void paint(Graphics g) {
        // A long gap between frames is treated as a hide/show cycle
        if (var_29ce != 0L && var_29de != 1 && System.currentTimeMillis() - var_29ce >= 2000L) {
            hideNotify();
            showNotify();
        }
        // Stamp for the gap test on the next paint.
        var_29ce = System.currentTimeMillis();
        try {
            // This class and ac_b draw through the same Graphics during the frame.
            var_29c6 = g;
            ac_b.var_18b7 = g;
            // sub_3525 sets the counter to 0, so the first paint of a screen sees 1.
            var_29ee++;
            switch (var_29de) {
                case 0:
                    sub_734c();
                    break;
                case 1:
                    sub_4d3a();
                    break;
                case 2:
                    sub_6d32();
                    break;
                case 4:
                    sub_53bc();
                    break;
                case 5:
                    sub_5681();
                    break;
                case 6:
                case 20:
                    sub_d7bd();
                    break;
                case 7:
                    sub_5822();
                    break;
                case 8:
                    sub_61ae();
                    break;
                case 9:
                    sub_6b2c();
                    break;
                case 12:
                case 13:
                    sub_52e1();
                    break;
                case 14:
                    sub_591a();
                    break;
                case 15:
                    sub_638b();
                    break;
                case 16:
                    sub_6274();
                    sub_7bbe();
                    break;
                case 17:
                    sub_6274();
                    sub_7f34();
                    break;
                case 18:
                    sub_50ea();
                    break;
                case 19:
                    sub_d60d();
                    break;
                case 21:
                    sub_de13();
                    break;
                case 23:
                    sub_518a();
                    break;
                case 24:
                    sub_7496();
                    break;
                case 25:
                    sub_73d7();
                    break;
                case 26:
                    sub_4f59();
                    break;
                case 27:
                    sub_5776();
                    break;
                case 28:
                    sub_f397();
                    break;
                case 30:
                    sub_5229();
                    break;
                default:
                    break;
            }
            var_29c6 = null;
            // The snapshot is taken after the screen ran, so keys pressed during this frame are
            // seen by the next one.
            sub_d1b4();
        } catch (Exception exception) {
        }
        // Set outside the try, so run stops waiting even when a screen throws.
        var_29d6 = true;
    }

    /**
     * Plays the level's music. Levels 0..2 play track 1, levels 4..6 track 2 and levels 8..10
     * track 3, each once. Levels 3, 7 and 11 loop track 5 without end. Level 12 starts nothing.
     */
    public static final void sub_3493() {
        if (var_2b4e < 3) {
            sub_daef(1);
        } else if (var_2b4e > 3 && var_2b4e < 7) {
            sub_daef(2);
        } else if (var_2b4e > 7 && var_2b4e < 11) {
            sub_daef(3);
        } else if (var_2b4e == 3 || var_2b4e == 7 || var_2b4e == 11) {
            sub_da3d(5, -1);
        }
    }

    /**
     * Single place where the screen changes: it stops or starts music for the target, adjusts some
     * targets, resets per-screen state, records the previous screen and clears keys. When the
     * screen before the current one was 17, a switch to 8 goes to 17 instead.
     */
    public static final void sub_3525(int screen) {
        if (screen == 9) {
            sub_db0f();
        } else if (screen == 12 || screen == 13) {
            sub_db0f();
            sub_daef(7);
        } else if (screen == 15) {
            sub_db0f();
            sub_daef(6);
        } else if ((screen == 8 || screen == 21) && var_29de == 9) {
            sub_3493();
        } else if (screen == 8 && var_29e6 == 17) {
            screen = 17;
        }
        // Text screens start their scroll just below the bottom edge.
        if (screen == 6 || screen == 20) {
            var_2f5e = 297;
        }
        if (screen == 6) {
            // Put the MIDlet version in place of the "X.X.X" marker
            String text = sub_adaf(0, 27);
            String version = Menu.activeMenu.getAppProperty("MIDlet-Version");
            int i = text.indexOf("X.X.X");
            if (i != -1) {
                var_2e26[0][27] = new StringBuffer()
                        .append(text.substring(0, i))
                        .append(" ")
                        .append(version)
                        .append(text.substring(i + 5))
                        .toString();
            }
        }
        // The menu shows menu 3 when a level has been stored (byte 14 non-zero), else menu 0.
        // Music restarts with track 0 only when coming from a screen outside the menu group.
        if (screen == 2) {
            if (sub_ae81(var_2eae, 14) == 0) {
                var_2bb6 = 0;
            } else {
                var_2bb6 = 3;
            }
            var_2bbe = 0;
            switch (var_29de) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 18:
                case 19:
                case 20:
                case 30:
                    break;
                default:
                    sub_db0f();
                    sub_daef(0);
                    break;
            }
        }
        // Pause and online screens remember tracks 1..4 if they are playing, so play can restart
        // them later.
        if (screen == 14 || screen == 7) {
            if ((var_2f76 == 1 || var_2f76 == 2 || var_2f76 == 3 || var_2f76 == 4) && var_2f66 != null && var_2f66.getState() == 400) {
                var_2f7e = var_2f76;
            }
            sub_db0f();
        }
        if (screen == 9) {
            sub_6347();
            var_29b6 = null;
            var_29ae = null;
        }
        var_2b66 = false;
        if (screen == 21 || screen == 13 || screen == 12 || screen == 17 || screen == 16 || screen == 28) {
            var_2b66 = true;
        }
        // Returning from pause to play restarts the remembered track.
        if (screen == 8 && var_2f7e >= 0 && var_29de == 14) {
            sub_daef(var_2f7e);
        }
        // Order matters: var_29e6 must take the old screen before var_29de changes.
        var_29ee = 0;
        var_29e6 = var_29de;
        var_29de = screen;
        sub_d3e5();
    }

    /**
     * Game loop with one pass per frame; it ends only when the screen becomes 11.
     */
    public final void run() {
        while (var_29de != 11) {
            var_29f6 = System.currentTimeMillis();
            if (!var_2a06) {
                // Countdown set by showNotify. Each pass lowers it by one; on the pass where it
                // reaches 0 the remembered track is started once, and the value is left at -1.
                if (var_2f86 > 0) {
                    while (--var_2f86 == 0) {
                        sub_daef(var_2f7e);
                    }
                }
                // Handshake with paint: request a frame, then wait for paint to set the flag.
                var_29d6 = false;
                repaint();
                while (!var_29d6) {
                    try {
                        Thread.sleep(10L);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Hold each frame to at least 66 ms
            var_29fe = System.currentTimeMillis() - var_29f6;
            while (var_29fe > 0L && var_29fe < 66L) {
                Thread.yield();
                var_29fe = System.currentTimeMillis() - var_29f6;
            }
            // Play time in var_2b6e[2] grows by the whole pass time, pacing included, and only on
            // screen 8 outside scripts.
            if (var_29de == 8 && !sub_c059() && System.currentTimeMillis() > var_29f6) {
                var_2b6e[2] += System.currentTimeMillis() - var_29f6;
            }
            // A URL left in ac_a.var_12ec is cleared first and then opened from this thread, so it
            // is requested once.
            if (ac_a.var_12ec != null) {
                try {
                    String url = ac_a.var_12ec;
                    ac_a.var_12ec = null;
                    Menu.activeMenu.platformRequest(url);
                    Thread.sleep(200L);
                } catch (Exception ignored) {
                }
            }
        }
        Menu.activeMenu.destroyApp(true);
    }

    /**
     * Leaves the paused state and restores full-screen mode; does nothing when not paused.
     */
    public final void sub_3972() {
        if (var_2a06) {
            var_2a06 = false;
            setFullScreenMode(true);
        }
    }

    /**
     * Pauses the loop until sub_3972 or showNotify clears the flag.
     */
    public final void sub_39ad() {
        var_2a06 = true;
    }

    private static void sub_39cc(int x, int y, int width, int height) {
        var_29c6.setClip(x, y, width, height);
    }

    /**
     * Resets camera state for a new level. For looping maps (type 3) it picks the 20-row block
     * holding var_2d1e. With 100 map rows and var_2d1e at y 1000: var_2cfe = 100/20 - 1 - 1000/480
     * = 2, and var_2d0e = 100 - 20 - 40 = 40. It then places the camera on the object and sets the
     * scroll to -10 px per frame. Other maps snap the camera through sub_3ad2.
     */
    private static void sub_39f1() {
        var_2a16 = 0;
        var_2a0e = 0;
        var_2a26 = 0;
        var_2a1e = 0;
        var_2a36 = 0;
        var_2a2e = 0;
        var_2a4e = 0;
        var_2a9e = false;
        if (var_2b3e[var_2b4e] == 3) {
            var_2d16 = 0;
            var_2cf6 = -1;
            var_2b5e = 0;
            var_2cfe = var_2e0e / 20 - 1 - var_2d1e.var_16d7 / 480;
            var_2d06 = var_2cfe - 1;
            var_2d0e = var_2e0e - 20 - 20 * var_2cfe;
            var_2a4e = var_2ae6;
            sub_480d();
            var_2a0e = var_2a1e = var_2d1e.var_16cf - 120;
            var_2a16 = var_2a26 = var_2d1e.var_16d7 - var_2ae6;
            var_2a7e = 0;
            var_2a86 = -10;
            var_2a76 = -10;
            var_2a8e = var_2a86 << 8;
        } else {
            var_2cfe = -1;
            var_2b5e = 0;
            var_2a86 = 0;
            sub_3ad2(var_2ab6);
        }
    }


	/**
	 * Follow camera for normal maps. With var_2ab6 it snaps to the target. Otherwise it picks a
	 * target from the followed object, the region and special states, then moves half the way
	 * there, capped per axis. Map bounds, extra limits and shake are applied last, then var_2aa6
	 * is refreshed.
	 */
	public static final void sub_3ad2(int flags){
        if((flags&var_2ab6)!=0){
            var_2d1e.sub_1f77();
            var_2ace=var_2d1e;
            ac_b.var_17ef=null;
            var_2aee=null;
            var_2a46=0;
            var_2a3e=0;
        }
        if(var_2ace==var_2d1e&&var_2d1e.var_169f!=null&&var_2d1e.var_169f.var_171f==4&&(var_2d1e.var_169f.var_164f==38||var_2d1e.var_169f.var_164f==39||var_2d1e.var_169f.var_164f==40||var_2d1e.var_169f.var_164f==41))
            var_2ace=var_2d1e.var_169f;
        // While a script runs the target work is skipped; only the clamps and the shake below
        // still apply.
        if(!var_2a9e){
            boolean flag=false;
            // For object type 27, states 1 and 2 fix the x target relative to var_16cf according
            // to var_170f; state 2 also fixes y.
            if(var_2ace.var_171f==27)
                switch(var_2ace.var_164f){
                    case 1: // '\001'
                        var_2a1e=var_2ace.var_170f?var_2ace.var_16cf-10:var_2ace.var_16cf-230;
                        flag=true;
                        break;

                    case 2: // '\002'
                        var_2a1e=var_2ace.var_170f?var_2ace.var_16cf-80:var_2ace.var_16cf-160;
                        var_2a26=var_2ace.var_16d7-257;
                        flag=true;
                        break;
                }
            else
            if(var_2ace.var_171f==4&&var_2ace.var_164f==5){
                var_2a1e=var_2ace.var_16cf-120;
                flag=true;
            }else{
                boolean flag3=false;
                boolean flag5=false;
                // The flag lists states in which the camera keeps following horizontally even when
                // the object's var_16af is 0.
                flag=var_2ace==var_2d1e&&(var_2ace.var_164f==95||var_2ace.var_164f==92||var_2ace.var_164f==94||var_2ace.var_164f==54||var_2ace.var_164f==55||var_2ace.var_164f==80||var_2ace.var_164f==96||var_2ace.var_164f==99||var_2ace.var_164f==100||var_2ace.var_164f==118||var_2ace.var_164f==117||var_2ace.var_164f==69||var_2ace.var_164f==70||var_2ace.var_164f==71||var_2ace.var_164f==83||var_2ace.var_164f==4||(var_2ace.var_164f==46||var_2ace.var_164f==47||var_2ace.var_164f==49)&&var_2ace.var_169f!=null&&var_2ace.var_169f.var_171f==22);
                // A region of kind 2 gives an offset per axis: 1 keeps the current target, more
                // than 1 sets target = position - offset. Kind 0 always sets both axes and the
                // flags.
                if(var_2aee!=null&&var_2aee.var_1677!=null)
                    switch(var_2aee.var_1787){
                        case 2: // '\002'
                            int i=var_2aee.var_1677[2]-var_2aee.var_16cf;
                            int j=var_2aee.var_1677[3]-var_2aee.var_16d7;
                            if(i==1)
                                flag3=true;
                            else
                            if(i>1){
                                var_2a1e=var_2ace.var_16cf-i;
                                flag3=true;
                            }
                            if(j==1)
                                flag5=true;
                            else
                            if(j>1){
                                var_2a26=var_2ace.var_16d7-j;
                                flag5=true;
                            }
                            break;
                        case 0: // '\0'
                            var_2a1e=var_2ace.var_16cf-(var_2aee.var_1677[2]-var_2aee.var_16cf);
                            var_2a26=var_2ace.var_16d7-(var_2aee.var_1677[3]-var_2aee.var_16d7);
                            flag=true;
                            flag5=true;
                            flag3=true;
                            break;
                    }
                // An x override wins over everything else. Otherwise, when the region did not set
                // x, the target comes from the cases below.
                if(var_2a3e!=0){
                    var_2a1e=var_2a3e;
                    var_2a3e=0;
                }else
                if(flag3==false){
                    // When ac_b.var_17ef is within 120 px (240 px when it is ac_b.var_17df), the
                    // view centres between the two objects. Otherwise most states lead by facing.
                    // Example: x 500 with var_170f true gives 320, so the object sits 180 px from
                    // the left; false gives 440, 60 px from the left.
                    if(ac_b.var_17ef!=null&&(Math.abs(ac_b.var_17ef.var_16cf-var_2ace.var_16cf)<120||ac_b.var_17ef==ac_b.var_17df&&Math.abs(ac_b.var_17ef.var_16cf-var_2ace.var_16cf)<240))
                        var_2a1e=(ac_b.var_17ef.var_16cf+var_2ace.var_16cf)/2-120;
                    else
                    if(var_2ace.var_164f==95||var_2ace.var_164f==92||var_2ace.var_164f==94)
                        var_2a1e=(var_2ace.var_16cf-120)-(var_2ace.var_170f?-40:40);
                    else
                    if(var_2ace==var_2d1e&&(var_2ace.var_164f==54||var_2ace.var_164f==55||var_2ace.var_164f==80||var_2ace.var_164f==118||var_2ace.var_164f==117||var_2ace.var_164f==96||var_2ace.var_164f==99||var_2ace.var_164f==100||var_2ace.var_164f==69||var_2ace.var_164f==70||var_2ace.var_164f==71||var_2ace.var_164f==39||var_2ace.var_164f==83||var_2ace.var_164f==4||(var_2ace.var_164f==46||var_2ace.var_164f==47||var_2ace.var_164f==49)&&var_2ace.var_169f!=null&&var_2ace.var_169f.var_171f==22))
                        var_2a1e=var_2ace.var_16cf-120;
                    else
                        var_2a1e=var_2ace.var_170f?var_2ace.var_16cf-180:var_2ace.var_16cf-60;
                }
                if(var_2a46!=0){
                    var_2a26=var_2a46;
                    var_2a46=0;
                }else
                if(flag5==false){
                    // The vertical target usually keeps its value. Listed states place it 148 or
                    // 198 px above the object, and a snap or ac_b.var_19a7 places it 207 px above.
                    // After that, the object's bounds var_166f must stay 48 px inside the top and
                    // bottom edges.
                    if(!ac_b.var_19a7&&(flags&var_2ab6)==0){
                        if(var_2ace.var_164f==36||var_2ace.var_164f==37)
                            var_2a26=var_2ace.var_16d7-148;
                        else
                        if(var_2ace.var_164f==60||var_2ace.var_164f==96||var_2ace.var_164f==99||var_2ace.var_164f==100||var_2ace.var_164f==52||var_2ace.var_164f==53||var_2ace.var_164f==54||var_2ace.var_164f==55||var_2ace.var_164f==56||var_2ace.var_164f==80||var_2ace.var_164f==81||((var_2ace.var_164f==46)&&var_2ace.var_169f!=null&&var_2ace.var_169f.var_171f==22)||(ac_b.var_17d7!=null&&ac_b.var_17d7.var_171f==4&&ac_b.var_17d7.var_164f==90))
                            var_2a26=var_2ace.var_16d7-148;
                        else
                        if(var_2ace.var_164f==59)
                            var_2a26=var_2ace.var_16d7-198;
                    }else
                    {
                        var_2a26=var_2ace.var_16d7-207;
                    }
                    if(var_2ace.var_166f[1]<var_2a26+48)
                        var_2a26=var_2ace.var_166f[1]-48;
                    else
                    if(var_2ace.var_166f[3]>(var_2a26+297)-48)
                        var_2a26=(var_2ace.var_166f[3]+48)-297;
                }
                // A kind-1 region holds the 240 x 297 view inside its rectangle.
                if(var_2aee!=null&&var_2aee.var_166f!=null&&var_2aee.var_1787==1){
                    int k=var_2aee.var_166f[0];
                    int l=var_2aee.var_166f[1];
                    int i1=var_2aee.var_166f[2];
                    int j1=var_2aee.var_166f[3];
                    if(var_2a1e<k)
                        var_2a1e=k;
                    else
                    if(var_2a1e+240>i1)
                        var_2a1e=i1-240;
                    if(var_2a26<l)
                        var_2a26=l;
                    else
                    if(var_2a26+297>j1)
                        var_2a26=j1-297;
                }
                if(var_2ac6&&var_2a96!=var_2ace.var_1627&&var_2ace.var_1627<var_2a0e&&var_2ace.var_1627>var_2a0e+240){
                    var_2ac6=false;
                }
                // Step cap: fixed at 28 under var_2ac6; otherwise it ramps up by 1 per frame while
                // var_1627 changes and falls to 14 as soon as it repeats.
                if(var_2ac6)
                	var_2a86=(28);
                else
                if(var_2a96!=var_2ace.var_1627){
                    if(var_2a86<28)
                        var_2a86++;
                }else{
                    var_2a86=(14);
                }
                var_2a96=(var_2ace.var_1627);
            }
            // A snap jumps to the target and clears the steps and the extra limits.
            if((flags&var_2ab6)!=0){
            	var_2a0e=(var_2a1e);
            	var_2a16=(var_2a26);
            	var_2a2e=(0);
            	var_2a36=(0);
            	var_2a6e=0;
            	var_2a5e=0;
            	var_2a66=0;
            	var_2a56=0;
            }else{
                // A still object (var_16af 0) with no var_2abe, no ac_b.var_17ef, no follow state
                // and no var_2ac6 leaves the camera x alone this frame.
                if(var_2ace.var_16af==0&&(flags&var_2abe)==0&&ac_b.var_17ef==null&&!flag&&!var_2ac6)
                    var_2a2e=0;
                else
                    var_2a2e=sub_4942(var_2a1e-var_2a0e,var_2a86);
                var_2a36=sub_4942(var_2a26-var_2a16,28);
                var_2a0e+=var_2a2e;
                var_2a16+=var_2a36;
            }
        }
        // When both ac_b.var_19c7 and ac_b.var_19cf are set, the camera places the object 120 px
        // in and 148 px down, overriding all of the above.
        if(ac_b.var_19c7&&ac_b.var_19cf){
        	var_2a0e=(var_2ace.var_16cf-120);
        	var_2a16=(var_2ace.var_16d7-148);
        }
        // Keep the view inside the map: x in 0..width-240 and y in 0..height-297.
        if(var_2a0e<0)
            var_2a0e=0;
        else
        if(var_2a0e>var_2dc6-240)
            var_2a0e=(var_2dc6-240);
        if(var_2a16<0)
            var_2a16=0;
        else
        if(var_2a16>var_2dce-297)
            var_2a16=(var_2dce-297);
        if(var_2a56>0&&var_2a0e<var_2a56)
            var_2a0e=var_2a56;
        else
        if(var_2a5e>0&&var_2a0e>var_2a5e-240)
            var_2a0e=var_2a5e-240;
        if(var_2a66>0&&var_2a16<var_2a66)
            var_2a16=var_2a66;
        else
        if(var_2a6e>0&&var_2a16>var_2a6e-297)
            var_2a16 = (var_2a6e-297);
        // Example: a shake of 5 adds -5, then +4, -3, +2, -1 over five frames.
        if (var_2b06>0) {
        	// alternate the offset sign each frame while the shake decays
        	int shake = var_2b06;
			if ((var_2b06 & 1) != 0) shake = -shake;
			if (var_2b0e) {
				var_2a16 += shake;
			} else var_2a16 += shake;
			var_2b06--;
		}
        // Rectangle other code tests against the view.
        var_2aa6[0]=(var_2a0e);
        var_2aa6[1]=(var_2a16);
        var_2aa6[2]=(var_2a0e+240);
        var_2aa6[3]=(var_2a16+297);
	}

	/**
	 * Camera step: half the distance, rounded toward zero and capped at plus or minus the limit.
	 * Delta 100 with limit 28 gives 28; delta -7 gives -3; delta 1 gives 0, so the camera settles
	 * one pixel short of the target.
	 */
	private static int sub_4942(int delta, int limit){
    	int step=delta/2;
    	if(step>limit)
    		step=limit;
    	else
    	if(step<-limit)
    		step=-limit;
    	return step;
    }

	/**
	 * Finds the run of open tiles (collision value under 10) in the row 67 px above the object,
	 * inside the view, and stores its centre. hx counts half-tiles: 2 for each solid tile before
	 * the run and 1 for each open tile. Example: view from tile 10, tiles 10..11 solid, 12..15
	 * open, 16 solid gives hx = 20 + 4 + 4 = 28, so the centre is 336 px, the middle of tiles
	 * 12..15.
	 */
	public static final void sub_473c(ac_b focus){
        int wsx=var_2a0e/24,
        wex=(var_2a0e+240)/24,
        wy=(focus.var_16d7-67)/24;

        int hx=wsx<<1;
        boolean center=false;
        for(int x=wsx;x<=wex;x++){
            if(sub_a7db(x,wy)<10){
                center=true;
                hx++;
            }else
            if(center==true)break;
            else
                hx+=2;
        }
        var_2ad6=(hx*24/2);
    }

/**
 * Camera for looping scroll maps. The top moves by var_2a86 each frame. The followed object stays
 * in the band var_2ade..var_2ae6 below the top because its var_16b7 is limited. x eases by at most
 * 4 px per frame toward the open row found by sub_473c.
 */
public final static void sub_480d(){
	var_2ace=var_2d1e;
	if(var_2a7e!=0){
		var_2a86=(var_2a7e);
		var_2a7e=0;
	}
	var_2a8e=(var_2a86<<8);
	sub_473c(var_2ace);
	var_2a1e=(var_2ad6-120);
	var_2a26+=var_2a86;
	// Object's distance below the camera top after this frame's scroll.
	var_2a4e=(var_2ace.var_16d7-var_2a26);
	// Too near the top: clamp the distance and raise var_16b7 to at least the scroll speed. Too
	// far down: lower it to at most that speed.
	if(var_2a4e<=var_2ade){
		var_2a4e=(var_2ade);
		if(var_2ace.var_16b7<var_2a8e)
			var_2ace.var_16b7=(var_2a8e);
	}else
	if(var_2a4e>=var_2ae6){
		var_2a4e=(var_2ae6);
		if(var_2ace.var_16b7>var_2a8e)
			var_2ace.var_16b7=(var_2a8e);
	}
	var_2a0e+=sub_4942(var_2a1e-var_2a0e,4);
	// y follows var_2a26 directly, with no easing.
	var_2a16=(var_2a26);
	if(var_2a0e<0)
		var_2a0e=0;
	else
	if(var_2a0e>var_2dc6-240)
		var_2a0e=(var_2dc6-240);
	var_2aa6[0]=(var_2a0e);
	var_2aa6[1]=(var_2a16);
	var_2aa6[2]=(var_2a0e+240);
	var_2aa6[3]=(var_2a16+297);
}
/**
 * After the tile code skipped var_2d16 blocks, shifts the camera and var_2d1e down by 480 px (20
 * rows of 24) per block, and var_2d0e by 20 rows per block. Two blocks mean 960 px and 40 rows.
 * Then the skip state is cleared.
 */
public final static void sub_46e1(){
	int dy=var_2d16*24*20;
	var_2a16=var_2a26+=dy;
	var_2d1e.var_16d7+=dy;
	var_2d1e.sub_3197(true);
	var_2d0e+=var_2d16*20;
	var_2d16=0;
	var_2cf6=-1;
	var_2b5e=0;
}
	/**
	 * Enters a camera region. Kind 1 converts its pixel rectangle to tiles and writes the solid
	 * value 20 into two-tile walls: columns rx1-1..rx1 and rx2..rx2+1, rows ry1-1..ry1 and
	 * ry2..ry2+1. Every write goes through sub_4ad5, so sub_4a9b can undo it. The vertical walls
	 * are skipped when rx1 or rx2 is 0, the horizontal ones when ry1 or ry2 is 0.
	 */
	public final static void sub_498d(ac_b r){
        var_2aee=r;
        int rx1,ry1,rx2,ry2;
        if(var_2aee.var_1787==1){
        	rx1=var_2aee.var_166f[0]/24;
        	ry1=var_2aee.var_166f[1]/24;
        	rx2=var_2aee.var_166f[2]/24;
        	ry2=var_2aee.var_166f[3]/24;
            // wall off the region borders with solid tiles
            if(rx1!=0&&rx2!=0)
                for(int y=ry1;y<ry2;y++){
                    sub_4ad5(rx1,y,20);
                    sub_4ad5(rx1-1,y,20);
                    sub_4ad5(rx2,y,20);
                    sub_4ad5(rx2+1,y,20);
                }
            if(ry1!=0&&ry2!=0)
                for(int x=rx1;x<rx2;x++){
                    sub_4ad5(x,ry1,20);
                    sub_4ad5(x,ry1-1,20);
                    sub_4ad5(x,ry2,20);
                    sub_4ad5(x,ry2+1,20);
                }
        }
    }
    /**
     * Leaves the current region; for kind 1 the recorded wall writes are undone.
     */
    public final static void sub_4a9b(){
        if(var_2aee.var_1787==1)
            sub_4b3a();
        var_2aee=null;
    }
    /**
     * Writes one collision cell after recording the old value and its address; addresses past the
     * end of the grid are ignored.
     */
    static final void sub_4ad5(int x,int y,int val){
        int a=x+y*var_2db6;

        if(a>=var_2dee.length)return;

        var_2af6[(++var_2afe)]=(var_2dee[a]);
        var_2af6[(++var_2afe)]=(a);

        var_2dee[a]=(byte)val;
    }
    /**
     * Restores the recorded cells newest first, so a cell written twice ends with its original
     * value.
     */
    static final void sub_4b3a(){
        while(var_2afe>0){
            int addr=var_2af6[var_2afe--];
            var_2dee[addr]=(byte)var_2af6[var_2afe--];
        }
    }

	/**
	 * Starts a shake lasting |shake| frames and keeps the sign in var_2b0e; -6 gives 6 frames with
	 * var_2b0e false.
	 */
	static final void sub_4b93(int shake){
        if(shake>0){
            var_2b06=shake;
            var_2b0e=true;
        }else{
            var_2b06=-shake;
            var_2b0e=false;
        }
    }
	/**
	 * Soft-key labels in the bottom 18 px strip. Each side gets a white 55 px box, frame 44 of
	 * var_29a6[18] and its label centred at x 29 (left) or 211 (right). Callers pass "" for a side
	 * that should stay empty.
	 */
	private static void sub_4bd3(String rightLabel, String leftLabel){
			var_29c6.setClip(0,279,240,18);
			var_29c6.setColor(16777215);
			var_2986.var_926 = 0;
			if (leftLabel != null && leftLabel != "")
			{
				var_29c6.fillRect(0,279,55,18);
				var_29a6[18].sub_1b61(var_29c6,44,0,55,279,1,0,0);
				var_2986.sub_2c7a(var_29c6,leftLabel,29,282,17);
			}
			if (rightLabel != null && rightLabel != "")
			{
				var_29c6.fillRect(185,279,55,18);
				var_29a6[18].sub_1b61(var_29c6,44,0,185,279,0,0,0);
				var_2986.sub_2c7a(var_29c6,rightLabel,211,282,17);
			}
	}
	/**
	 * Confirmation box across the middle (60 px high at y 118) with string 13 and soft keys 14 and
	 * 15.
	 */
	private static void sub_4cbf(){
		var_29c6.setClip(0,118,240,60);
		var_29c6.setColor(0);
		var_29c6.fillRect(0,118,240-1,60-1);
		var_29c6.setColor(16777215);
		var_29c6.drawRect(0,118,240-1,60-1);
		String text = sub_adaf(0,13);
		var_2986.sub_2c7a(var_29c6,text,120,148,3);

		sub_4bd3(sub_adaf(0,15),sub_adaf(0,14));
	}
	/**
	 * Boot loader that does one step on selected frames from 1 to 50 with a progress bar, so the
	 * screen updates between slow loads. Frame 1 reads the save, restores var_2bae and the
	 * progress flags from bytes 8 and 10, and loads the sine table and string tables 1 and 0.
	 * Later frames load shared resources, the menu cursors (41), the dialog band (43) and the
	 * light images (45). Frame 50 moves on to screen 26.
	 */
	private static void sub_4d3a() throws Exception {
		var_29c6.setClip(0,0,240,297);
		var_29c6.setColor(0);
		var_29c6.fillRect(0,0,240,297);
		try {
			if (var_2b1e == null) var_2b1e = Image.createImage("/AC_Res/logo.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		var_29c6.setColor(0);
		var_29c6.fillRect(0,0,240,297);
		var_29c6.drawImage(var_2b1e,120,148,3);
		// The bar shows var_29ee out of 50.
		sub_68cb(var_29ee,50);
		if (var_29ee == 1)
		{
			sub_cde0(false);
			var_2bae = sub_ae81(var_2eae,8);
			var_2eb6 = sub_ae81(var_2eae,10);
			sub_a8d8();
			sub_ac7c(1);
			sub_ac7c(0);
		}
		else if (var_29ee == 16)
		{
			// /AC_Res/2 is opened here and stays open for the following sub_ac23 calls until
			// sub_b060 at frame 38.
			sub_af1c("/AC_Res/2");
		}

			else if (var_29ee == 31) var_29a6[18] = sub_ac23(18);
			else if (var_29ee == 33) var_29a6[17] = sub_ac23(17);

			else if (var_29ee == 35) var_29a6[33] = sub_ac23(33);

			else if (var_29ee == 36) var_29a6[34] = sub_ac23(34);

			else if (var_29ee == 37) var_29a6[35] = sub_ac23(35);

			else if (var_29ee == 38)
			{
				var_29a6[32] = sub_ac23(32);
				sub_b060();
			}

			else if (var_29ee == 41)
				{
					sub_6cad();
				}
			else if (var_29ee == 43) sub_dc92();

			else if (var_29ee == 45)
			{
				long ms = System.currentTimeMillis();
				sub_e296();
				System.out.println("shine....."+(System.currentTimeMillis()-ms));
			}

			/* finish loading */
			else if (var_29ee >= 50) {
				var_2b1e = null;
				sub_3525(26);
			}

		System.gc();
	}

    /**
     * Three notice pages of 50 frames each (image with string 70, then strings 75 and 77), then
     * screen 23. No key is read, so the pages cannot be skipped.
     */
    private static void sub_4f59() {
        var_29c6.setClip(0, 0, 240, 297);
        try {
            if (var_2b1e == null) {
                var_2b1e = Image.createImage("/AC_Res/u.png");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        if (var_29ee < 50) {
            var_29c6.drawImage(var_2b1e, 120, 148, 3);
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 70), 120, 222, 3);
        } else if (var_29ee < 100) {
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 75), 120, 148, 3);
        } else if (var_29ee < 150) {
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 77), 120, 148, 3);
        } else {
            sub_3525(23);
            var_2b1e = null;
        }
    }

    /**
     * Loads the title art: image index of entry 1 into var_29ae and the first image of entry 2
     * into var_29b6. The entry's own reference is cleared, so only var_29b6 keeps that image.
     */
    private static void sub_505b(int index) {
        try {
            sub_af1c("/AC_Res/1");
            var_2b26 = sub_ac23(1);
            var_2b26.sub_1241(index, 0, -1, -1);
            var_29ae = var_2b26.var_966[index][0];
            var_2b26 = sub_ac23(2);
            var_2b26.sub_1241(0, 0, -1, -1);
            var_29b6 = var_2b26.var_966[0][0];
            var_2b26.var_966[0][0] = null;
            var_2b26 = null;
            sub_b060();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Title screen (18). The prompt shows on 4 frames out of every 10. Key -5 or NUM5 (mask 65568)
     * opens the menu and switches to background picture 1.
     */
    private static void sub_50ea() {
        var_29c6.setClip(0, 0, 240, 297);
        if (var_29ae == null) {
            sub_505b(0);
        }

        var_29c6.drawImage(var_29ae, 0, 0, 0);
        var_29c6.drawImage(var_29b6, 120, 115, Graphics.HCENTER | Graphics.TOP);
        var_2986.var_926 = 0;
        if (var_29ee % 10 > 5) {
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 9), 120, 277, Graphics.HCENTER | Graphics.TOP);
        }

        if (sub_d304(65568)) {
            sub_3525(2);
            sub_505b(1);
        }

    }

    /**
     * Sound question (23). Key -7 (131072) starts silent; -6, -5 or NUM5 (327712) turns sound on
     * and plays track 0. Both go to the title screen 18.
     */
    private static void sub_518a() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 20), 120, 148, Graphics.HCENTER | Graphics.VCENTER);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            var_2f6e = false;
            sub_3525(18);
        } else if (sub_d304(327712)) {
            var_2f6e = true;
            sub_3525(18);
            sub_daef(0);
        }

    }

    /**
     * New-game confirm (30), reached when a level is already stored. -7 returns to the menu. -6
     * resets the stored level to 0, saves, restores the default start values and opens menu 4.
     */
    private static void sub_5229() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 85), 120, 148, 3);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            sub_3525(2);
        } else if (sub_d304(262144)) {
            sub_3525(2);
            var_2b4e = 0;
            sub_add1(var_2eae, 14, var_2b4e);
            sub_cde0(true);
            var_2c2e = 60;
            var_2c36 = 60;
            var_2c6e = 0;
            var_2bb6 = 4;
        }

    }

    /**
     * Resume question (12 or 13). -7 frees the level and returns to the menu; -6 restarts it from
     * the saved state through sub_a410(true).
     */
    private static void sub_52e1() {
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        if (var_29de == 12) {
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 71), 120, 148, 3);
        } else {
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 67 + var_2bbe), 120, 148, 3);
        }

        var_2986.var_926 = 0;
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 26), 120, 222, 3);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            sub_a2a4();
            sub_3525(2);
        } else if (sub_d304(262144)) {
            sub_a410(true);
        }

    }

    /**
     * Score table (4). It shows 8 of the 13 levels from row var_2bbe on page var_2b36; best scores
     * are shorts at 46 + page * 26 + level * 2. The total adds levels 0..11. Keys -1/NUM2 and
     * -2/NUM8 scroll rows 0..4, -4/NUM6 and -3/NUM4 cycle pages, and -7 returns.
     */
    private static void sub_53bc() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 5), 120, 40, Graphics.HCENTER | Graphics.TOP);
        var_2986.var_926 = 0;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 47 + var_2b36), 120, 74, 3);
        var_29a6[18].sub_1b61(var_29c6, 38, var_29ee % 2, 80, 74, 0, 0, 0);
        var_29a6[18].sub_1b61(var_29c6, 38, var_29ee % 2, 160, 74, 1, 0, 0);
        int total = 0;

        int row;
        for (row = 0; row < 8; ++row) {
            var_2986.sub_2c7a(var_29c6, (new StringBuffer()).append(sub_b4b2(2, 0)).append(" ").append(var_2bbe + row + 1).toString(), 30, 115 + row * 17, Graphics.LEFT | Graphics.TOP);
            var_2986.sub_2c7a(var_29c6, (new StringBuffer()).append("").append(sub_ae9f(var_2eae, 46 + var_2b36 * 26 + (var_2bbe + row) * 2)).toString(), 210, 115 + row * 17, Graphics.RIGHT | Graphics.TOP);
        }

        for (row = 0; row < 12; ++row) {
            total += sub_ae9f(var_2eae, 46 + var_2b36 * 26 + row * 2);
        }

        if (var_2bbe > 0) {
            var_29a6[18].sub_1b61(var_29c6, 42, var_29ee % var_29a6[18].sub_1535(42), 120, 111, 0, 0, 0);
        }

        if (var_2bbe < 4) {
            var_29a6[18].sub_1b61(var_29c6, 43, var_29ee % var_29a6[18].sub_1535(43), 120, 251, 0, 0, 0);
        }

        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 24), 30, 268, Graphics.LEFT | Graphics.TOP);
        var_2986.sub_2c7a(var_29c6, (new StringBuffer()).append("").append(total).toString(), 210, 268, Graphics.RIGHT | Graphics.TOP);
        sub_4bd3(sub_adaf(0, 17), "");
        if (sub_d304(16388)) {
            if (var_2bbe > 0) {
                --var_2bbe;
            }
        } else if (sub_d304(33024)) {
            if (var_2bbe < 4) {
                ++var_2bbe;
            }
        } else if (sub_d304(8256)) {
            ++var_2b36;
            var_2b36 %= 3;
        } else if (sub_d304(4112)) {
            --var_2b36;
            if (var_2b36 < 0) {
                var_2b36 = 2;
            }
        } else if (sub_d304(131072)) {
            sub_3525(2);
        }

    }

    /**
     * Help pages (5). -6, -5 or NUM5 cycles the three pages; -7 returns to the previous screen
     * with the row reset.
     */
    private static void sub_5681() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 6), 120, 30, Graphics.HCENTER | Graphics.TOP);
        var_2986.var_926 = 0;
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 60 + var_2bbe), 120, 148, 3);
        var_2986.sub_2fc1(var_29c6, (new StringBuffer()).append(var_2bbe + 1).append(" / ").append(3).toString(), 120, 282, Graphics.HCENTER | Graphics.TOP);
        sub_4bd3(sub_adaf(0, 17), sub_adaf(0, 16));
        if (sub_d304(327712)) {
            var_2bbe = ++var_2bbe % 3;
        }

        if (sub_d304(131072)) {
            sub_3525(var_29e6);
            var_2bbe = 0;
        }

    }

    /**
     * Online notice (27). When ac_a.var_12f4 is set, the confirm key opens screen 7 and starts
     * ac_a with string 25 plus "..."; otherwise it returns to the menu.
     */
    public static final void sub_5776() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 81), 120, 148, 3);
        sub_4bd3("", sub_adaf(0, 16));
        if (sub_d304(327712)) {
            if (ac_a.var_12f4) {
                sub_3525(7);
                ac_a.sub_2a0f((new StringBuffer()).append(sub_adaf(0, 25)).append("...").toString(), 0);
            } else {
                sub_3525(2);
            }
        }

    }

    /**
     * Screen 7 hands drawing to ac_a and turns this frame's key into an action code. The direction
     * pairs give 21, 32, 23, 24; -7 gives 26; -6, -5 or NUM5 give 25; pound gives 11; the
     * remaining digits give 1 + the digit, so NUM3 gives 4. When ac_a.update returns true the menu
     * reopens.
     */
    private static void sub_5822() {
        ac_a.paint(var_29c6);
        int action = 0;
        if (sub_d304(16388)) {
            action = 21;
        } else if (sub_d304(33024)) {
            action = 32;
        } else if (sub_d304(4112)) {
            action = 23;
        } else if (sub_d304(8256)) {
            action = 24;
        } else if (sub_d304(131072)) {
            action = 26;
        } else if (sub_d304(327712)) {
            action = 25;
        } else if (sub_d304(1024)) {
            action = 11;
        } else if (sub_d304(1023)) {
            action = 1 + (sub_ab58(var_2ec6) - sub_ab58(1));
        }

        boolean handled;
        if (handled = ac_a.update(action)) {
            sub_3525(2);
        }

    }

    /**
     * Pause screen (14). It draws only on frame 1, which comes back after each key press because
     * var_29ee is reset to 0. The combo toggles ac_b.var_1a47.
     */
    private static void sub_591a() {
        if (sub_d14d()) {
            ac_b.var_1a47 = !ac_b.var_1a47;
        }

        if (var_29ee == 1) {
            var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
            var_2986.var_926 = 0;
            sub_b4d8(1, 120, 88);
            if (var_2b16) {
                sub_4cbf();
            }
        }

        if (sub_d3b3()) {
            var_29ee = 0;
        }

        if (!var_2b16) {
            sub_b9c3(var_2bc6[1].length);
        }

        sub_6efc(1);
    }

    /**
     * Builds the draw queue, then draws it. An object whose sub_23ae is false and that has neither
     * flag 16 nor 256 is skipped, and if it is ac_b.var_197f that reference is released. In
     * looping maps only released objects (var_1727 of -1) are queued. Script objects follow during
     * scripts, and var_2d1e comes last unless it has flag 128. Each queued object draws after its
     * var_169f and before its var_16a7, followed by its gauge from sub_8078.
     */
    private static void sub_59c7() {
        sub_39cc(0, 0, 240, 297);
        var_2d5e = 0;

        for (int i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null) {
                ac_b actor;
                if (!(actor = var_2d46[i]).sub_23ae() && (actor.var_1637 & 16) == 0 && (actor.var_1637 & 256) == 0) {
                    if (actor == ac_b.var_197f) {
                        ac_b.var_197f.sub_707f();
                        ac_b.var_197f = null;
                        ac_b.var_194f = 0;
                        ac_b.var_1957 = 0;
                    }
                } else if (var_2b3e[var_2b4e] != 3 || var_2d46[i].var_1727 == -1) {
                    sub_5b9c(actor);
                }
            }
        }

        if (sub_c059()) {
            for (int i = 0; i < var_2d86; ++i) {
                if (var_2d7e[i] != null) {
                    ac_b foe;
                    if ((foe = var_2d7e[i]).sub_23ae() && (foe.var_1637 & 128) == 0) {
                        sub_5b9c(foe);
                    }
                }
            }
        }

        if ((var_2d1e.var_1637 & 128) == 0) {
            sub_5b9c(var_2d1e);
        }

        for (int i = 0; i < var_2d5e; ++i) {
            ac_b actor;
            if ((actor = var_2d56[i]).var_169f != null) {
                actor.var_169f.sub_5c7c();
            }

            actor.sub_5c7c();
            if (actor.var_16a7 != null && actor.var_16a7.sub_23ae() && (actor.var_16a7.var_1637 & 128) == 0) {
                actor.var_16a7.sub_5c7c();
            }

            sub_8078(actor);
        }

    }

    // Inserts the actor into the draw queue, kept sorted by draw order.
    private static void sub_5b9c(ac_b actor) {
        // Finds the first entry whose var_172f is not smaller, then shifts the rest right, so a
        // new object goes before equal keys. Keys 1, 3, 3, 5 and a new 3 give position 1.
        int pos;
        for (pos = 0; pos < var_2d5e && var_2d56[pos].var_172f < actor.var_172f; ++pos) {
        }

        for (int j = var_2d5e; j > pos; --j) {
            var_2d56[j] = var_2d56[j - 1];
        }

        var_2d56[pos] = actor;
        ++var_2d5e;
    }

    /**
     * Updates var_2d1e and its attachments, then every object that is active (var_16ff under 2
     * without flag 32) or flagged 16, skipping those with flag 256. Looping maps also release
     * objects group by group and end the level when the last block is reached.
     */
    private static void sub_5c30() {
        var_2d1e.sub_70be();
        if (var_2d1e.var_1697 != null) {
            var_2d1e.var_1697.sub_70be();
        }

        if (var_2d1e.var_16a7 != null) {
            var_2d1e.var_16a7.sub_70be();
        }

        if (var_2b3e[var_2b4e] == 3) {
            int moved = 0;

            int i;
            for (i = 0; i < var_2d4e; ++i) {
                if (var_2d46[i] != null && (var_2d46[i].var_1637 & 256) == 0 && (var_2d46[i].var_16ff < 2
                        && (var_2d46[i].var_1637 & 32) == 0 || (var_2d46[i].var_1637 & 16) != 0)) {
                    // With no group active, an object of a group whose var_164f is below 1 starts
                    // that group.
                    if (var_2b5e == 0 && var_2d46[i].var_164f < 1 && var_2d46[i].var_1727 > 0) {
                        sub_5f63(var_2d46[i].var_1727);
                    }

                    if (var_2d46[i].var_1727 == var_2b5e) {
                        if (var_2d46[i].var_171f == 28) {
                            if (var_2d46[i].var_178f == 5 && var_2d46[i].var_1777 != 0) {
                                var_2a76 = var_2a86 = var_2d46[i].var_1777;
                            }
                        } else if ((var_2d46[i].var_171f == 26 || var_2d46[i].var_171f == 31 || var_2d46[i].var_171f == 30) && var_2d46[i].var_1727 == 0) {
                            sub_6137(var_2d46[i]);
                        }

                        var_2d46[i].var_1727 = -1;
                    }

                    if (var_2d46[i].var_1727 == -1) {
                        // Counts the released objects updated this frame.
                        ++moved;
                        var_2d46[i].sub_70be();
                        if (var_2d46[i] != null && var_2d46[i].var_1697 != null && var_2d46[i].var_1697.var_171f != 10) {
                            var_2d46[i].var_1697.sub_70be();
                        }

                        if (var_2d46[i] != null && var_2d46[i].var_16a7 != null) {
                            var_2d46[i].var_16a7.sub_70be();
                        }
                    }
                }
            }

            // Skipped blocks are applied only in a frame where no released object was updated.
            if (moved == 0 && var_2d16 != 0) {
                sub_46e1();
            }

            // Reaching the last block ends the level: the closing dialog if one exists, else the
            // result screen.
            if (var_2cfe == var_2e0e / 20) {
                if (sub_db76(3, 1, var_2b46[var_2b4e * 4 + 2], var_2b46[var_2b4e * 4 + 3])) {
                    sub_3525(21);
                } else {
                    sub_3525(15);
                }

                return;
            }
        } else {
            // Objects are checked for null again after each update, because an update may remove
            // them.
            for (int i = 0; i < var_2d4e; ++i) {
                if (var_2d46[i] != null && (var_2d46[i].var_1637 & 256) == 0 && (var_2d46[i].var_16ff < 2
                        && (var_2d46[i].var_1637 & 32) == 0 || (var_2d46[i].var_1637 & 16) != 0)) {
                    var_2d46[i].sub_70be();
                    if (var_2d46[i] != null && var_2d46[i].var_1697 != null) {
                        var_2d46[i].var_1697.sub_70be();
                    }

                    if (var_2d46[i] != null && var_2d46[i].var_16a7 != null) {
                        var_2d46[i].var_16a7.sub_70be();
                    }
                }
            }
        }

    }

    /**
     * Sets the release group and lines up its members. Type 26/30/31 objects with var_178f 2 shift
     * so the smallest var_16cf lands at var_2a16 + 364, and those with -2 so the largest lands at
     * var_2a16. var_2cf6 takes the var_177f of the last member visited.
     */
    private static void sub_5f63(int lane) {
        var_2b5e = lane;
        int maxLeft = 0;
        int minRight = Integer.MAX_VALUE;

        int i;
        for (i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null && var_2d46[i].var_1727 == var_2b5e) {
                if ((var_2d46[i].var_171f == 26 || var_2d46[i].var_171f == 30 || var_2d46[i].var_171f == 31) && var_2d46[i].var_178f == 2) {
                    if (minRight > var_2d46[i].var_16cf) {
                        minRight = var_2d46[i].var_16cf;
                    }
                } else if (var_2d46[i].var_178f == -2 && maxLeft < var_2d46[i].var_16cf) {
                    maxLeft = var_2d46[i].var_16cf;
                }
            }
        }

        for (i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null && var_2d46[i].var_1727 == var_2b5e) {
                var_2cf6 = var_2d46[i].var_177f;
                if (var_2d46[i].var_171f == 26 || var_2d46[i].var_171f == 30 || var_2d46[i].var_171f == 31) {
                    if (var_2d46[i].var_178f == 2) {
                        var_2d46[i].var_16cf += var_2a16 - minRight + 297 + 67;
                    } else if (var_2d46[i].var_178f == -2) {
                        var_2d46[i].var_16cf += var_2a16 - maxLeft;
                    }
                }

                var_2d46[i].sub_23ae();
            }
        }

    }

    /**
     * Same placement for a single object: var_178f 2 puts var_16cf at var_2a16 + 307, and -2 puts
     * it at var_2a16.
     */
    private static void sub_6137(ac_b actor) {
        if (actor.var_178f == 2) {
            actor.var_16cf += var_2a16 - actor.var_16cf + 240 + 67;
        } else if (actor.var_178f == -2) {
            actor.var_16cf += var_2a16 - actor.var_16cf;
        }

        actor.sub_23ae();
    }

    /**
     * Play screen (8). Star toggles ac_b.var_1aaf. Either the running script advances one frame or
     * the objects update, and a skip request finishes the scripts. The world is drawn before the
     * camera moves, so each frame is drawn with the camera from the frame before. -6 opens pause.
     */
    private static void sub_61ae() {
        if (sub_d304(2048)) {
            ac_b.var_1aaf = !ac_b.var_1aaf;
        }

        if (sub_c059()) {
            sub_c0c0();
        } else {
            sub_5c30();
        }

        if (var_2e9e) {
            while (sub_c059()) {
                sub_c0c0();
            }

            var_2e9e = false;
        }

        sub_6274();
        if (sub_d304(262144)) {
            var_2bbe = 0;
            sub_3525(14);
        }

        if (var_2b3e[var_2b4e] == 3) {
            sub_480d();
        } else {
            sub_3ad2(var_2aae);
        }

    }

    /**
     * Draws a game frame in order: top layer through the buffer with parallax, bottom-layer tiles,
     * queued objects, particles (levels 4..6), light layers (levels 0..2), the HUD outside
     * scripts, letterbox bars, and the -7 label during scripts. Parallax scales x by (top width -
     * 11) / (map width - 11): camera x 480, top 31 wide, map 61 wide gives 480 * 20 / 50 = 192.
     */
    private static void sub_6274() {
        sub_8f2b(var_2a0e * (var_2e06 - 11) / (var_2db6 - 11), var_2a16 * (var_2e0e - 14) / (var_2dbe - 14));
        sub_9377(var_2a0e, var_2a16);
        sub_59c7();
        sub_d418();
        if (var_2b4e < 3) {
            sub_e1ff();
        }

        if (!sub_c059()) {
            sub_78c1();
        }

        sub_76e4(var_29ee < 45 ? 0 + var_2b4e : -1);
        if (sub_c059()) {
            sub_4bd3(sub_adaf(0, 19), "");
        }

    }

    public static final void sub_6323(int i) {
        ++var_2b6e[i];
    }

    public static final void sub_6347() {
        for (int k = 0; k < 5; k++) {
            var_2b6e[k] = 0;
        }
    }

    // Stage result screen: shows the score lines one after another and stores the result
    private static void sub_638b() {
        if (var_29ee == 1) {
            // The level's resources are freed on the first frame; only the counters are still
            // needed.
            sub_a2a4();
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 72), 120, 35, 17);
        var_2986.var_926 = 0;
        // Each label row appears 10 frames after the one before.
        for (int row = 0; row < 5; row++) {
            if (var_29ee > 10 * row) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 51 + row), 30, 100 + 20 * row, 6);
            }
        }
        // The total starts at the base score; rows 1 and 3 and the bonus are shown but do not add
        // to it.
        int total = var_2b76[var_2bae];
        int count = var_2b6e[0];
        if (var_29ee > 0) {
            var_2986.sub_2c7a(var_29c6, "" + count, 210, 100, 10);
            total += count * var_2b7e[var_2bae];
        }
        if (var_29ee > 10) {
            int value = var_2b6e[1];
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 120, 10);
        }
        if (var_29ee > 20) {
            // The counter wraps at 4, so a start of 3 and an end of 1 gives 1 - 3 + 4 = 2.
            int value = var_2c66 - var_2c6e;
            if (value < 0) {
                value += 4;
            }
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 140, 10);
            total += value * var_2b7e[var_2bae];
        }
        if (var_29ee > 30) {
            int value = var_2b6e[3];
            var_2986.sub_2c7a(var_29c6, "" + value, 210, 160, 10);
        }
        if (var_29ee > 40) {
            // Example: 125 s shows as 2'05" and, with var_2bae 1, earns the 300-second bonus of
            // 150.
            int seconds = var_2b6e[2] / 1000;
            int timeBonus = 0;
            if (seconds < 180) {
                timeBonus = var_2b86[var_2bae];
            } else if (seconds < 300) {
                timeBonus = var_2b8e[var_2bae];
            } else if (seconds < 600) {
                timeBonus = var_2b96[var_2bae];
            }
            String text = seconds / 60 + "'";
            int rest = seconds % 60;
            if (rest < 0) {
                rest = -rest;
            }
            if (rest < 10) {
                text = text + "0";
            }
            var_2986.sub_2c7a(var_29c6, text + rest + "\"", 211, 180, 10);
            total += timeBonus;
        }
        int line = 5;
        // Levels 2, 8, 11 and 12 add one more row worth the base score again.
        if (var_2b4e == 2 || var_2b4e == 8 || var_2b4e == 11 || var_2b4e == 12) {
            if (var_29ee > 50) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 73), 30, 200, 6);
                var_2986.sub_2c7a(var_29c6, "1", 210, 200, 10);
                total += var_2b76[var_2bae];
            }
            line++;
        }
        if (var_2b3e[var_2b4e] == 3) {
            if (var_29ee > 10 * line) {
                var_2986.sub_2c7a(var_29c6, "BONUS", 30, 100 + 20 * line, 6);
                var_2986.sub_2c7a(var_29c6, "" + var_2b6e[4], 210, 100 + 20 * line, 10);
            }
            line++;
        }
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 56), 30, 100 + 20 * (line + 1), 6);
        var_2986.sub_2c7a(var_29c6, "" + total, 210, 100 + 20 * (line + 1), 10);
        sub_4bd3(sub_adaf(0, 74), sub_adaf(0, 16));
        // Any of -6, -7, -5 or NUM5 stores the result. Example with var_2bae 1: 300 base + 4 items
        // * 100 + counter 2 * 100 + 150 time bonus = 1050.
        if (sub_d304(458784)) {
            // Keep the best score of this stage
            if (total > sub_ae9f(var_2eae, 46 + var_2bae * 26 + var_2b4e * 2)) {
                sub_adf5(var_2eae, 46 + var_2bae * 26 + var_2b4e * 2, (short) total);
            }
            // The level advances before the continue or back choice, so both keep the progress.
            var_2b4e++;
            if (var_2b4e < 13) {
                // The current values become the start values of the next level and are written to
                // bytes 40..44. Byte 32 is cleared and the buffer is flushed.
                var_2c2e = var_2c1e;
                var_2c36 = var_2c26;
                var_2c6e = var_2c66;
                sub_add1(var_2eae, 8, var_2bae);
                sub_add1(var_2eae, 10, var_2eb6);
                if (sub_ae81(var_2eae, 14) < var_2b4e) {
                    sub_add1(var_2eae, 14, var_2b4e);
                }
                sub_adf5(var_2eae, 40, (short) var_2c1e);
                sub_adf5(var_2eae, 42, (short) var_2c26);
                sub_adf5(var_2eae, 44, (short) var_2c66);
                sub_adf5(var_2eae, 32, (short) 0);
                sub_cde0(true);
            }
            if (sub_d304(327712)) {
                if (var_2b4e < 13) {
                    sub_3525(9);
                    return;
                }
                // After the last level, the ending wave screen 24 follows.
                var_2b4e = 0;
                var_2bbe = 0;
                sub_3525(24);
                return;
            }
            if (sub_d304(131072)) {
                sub_3525(2);
            }
        }
    }

    // Progress bar with percentage
    static final void sub_68cb(int i, int i1) {
        // Red bar of up to 120 px with a percentage under it: 25 of 50 gives 60 px and 50%.
        var_29c6.setClip(60, 245, 120, 22);
        var_29c6.setColor(4737096);
        var_29c6.fillRect(60, 245, 120, 2);
        if (i > 0) {
            var_29c6.setColor(16711680);
            var_29c6.fillRect(60, 245, i * 120 / i1, 2);
        }
        var_2986.sub_2c7a(var_29c6, "" + i * 100 / i1 + "%", 120, 255, 17);
    }

    // Stage intro screen
    private static void sub_696a() {
        // Level intro. During the first 51 frames a loading animation and bar track sub_a099;
        // after that a prompt blinks. The world comes from var_2f4e (level 6 is world 1) and its
        // picture loads on demand. The level text is entry 0 of table 2 + level.
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        if (var_29ee <= 51) {
            var_29a6[18].sub_1b61(var_29c6, 39, var_29ee % var_29a6[18].sub_1535(39), 120, 230, 0, 0, 0);
            sub_68cb(var_29ee, 51);
        } else {
            if (var_29ee % 10 < 5) {
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 9), 120, 245, 17);
            }
            var_29a6[18].sub_1b61(var_29c6, 40, 0, 120, 230, 0, 0, 0);
        }
        if (var_29ee > 1) {
            var_29c6.setClip(0, 0, 240, 297);
            int world = 0;
            for (int k = 0; k < var_2f4e.length - 1; k++) {
                if (var_2b4e >= var_2f4e[k] && var_2b4e < var_2f4e[k + 1]) {
                    world = k;
                    break;
                }
            }
            var_29c6.setClip(0, 0, 240, 297);
            if (var_29a6[33 + world] == null) {
                try {
                    sub_af1c("/AC_Res/2");
                    var_29a6[33 + world] = sub_ac23(33 + world);
                    sub_b060();
                } catch (Exception e) {}
            }
            var_29a6[33 + world].sub_1c74(var_29c6, 0, 120, 74, 0, 0, 0);
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 63 + world), 120, 32, 17);
            var_2986.sub_2fc1(var_29c6, sub_adaf(2 + var_2b4e, 0), 40, 165, 6);
            return;
        }
    }

    private static void sub_6b2c() {
        sub_696a();
        // sub_a099 runs first, so a loading step happens every frame; the key is read only once it
        // returns true, from frame 51 on.
        if (sub_a099(var_29ee) && sub_d304(65568)) {
            // Clears the mid-level save marker, so a later resume starts the level fresh.
            sub_adf5(var_2eae, 15, (short) 0);
            var_2c1e = var_2c2e;
            var_2c26 = var_2c36;
            var_2c66 = var_2c6e;
            // The value in ac_b.var_17cf[1] starts full at the level's maximum.
            ac_b.var_17cf[1] = var_2c1e;
            sub_39f1();
            sub_77a7();
            // The bars start fully closed (148) and open toward 0.
            var_2c0e = 148;
            var_2c06 = 0;
            var_2ebe = 0;
            if (sub_db76(1, 1, var_2b46[var_2b4e * 4], var_2b46[var_2b4e * 4 + 1])) {
                sub_3525(21);
            } else {
                sub_3525(8);
            }
            sub_6c27(var_2b4e);
            if (var_2b4e == 12) {
                ac_b.var_1a97 = 3;
                ac_b.var_1a8f = 3;
            } else {
                ac_b.var_1a97 = ac_b.var_1a7f[var_2bae];
                ac_b.var_1a8f = ac_b.var_1a77[var_2bae];
            }
        }
        System.gc();
    }

    // Grants the items of all stages before the given one
    private static void sub_6c27(int i) {
        // Gives the abilities of earlier levels. Every level after 0 calls ac_b.sub_21f73(1); each
        // earlier level adds its var_2b9e value, levels after 2 add 16 and levels after 8 add 32.
        // Level 5 adds values 0, 0, 2, 0, 0 and 16.
        ac_b.var_1ab7 = 0;
        if (i > 0) {
            ac_b.sub_21f73(1);
        }
        ac_b.var_1a87 = 0;
        ac_b.var_1a9f = 0;
        while (i-- > 0) {
            ac_b.sub_1fd14(var_2b9e[i]);
        }
        if (var_2b4e > 2) {
            ac_b.sub_1fd14(16);
        }
        if (var_2b4e > 8) {
            ac_b.sub_1fd14(32);
        }
    }

    /**
     * Menu cursors; both use var_29a6[18], and slot 1 starts animation 41.
     */
    private static void sub_6cad() {
        try {
            for (int k = 0; k < 2; k++) {
                var_2ba6[k] = new ac_b();
                var_2ba6[k].var_168f = var_29a6[18];
                if (k == 1) {
                    var_2ba6[k].sub_1b95(41);
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // Menu screen
    private static void sub_6d32() {
        // Menu (2). The combo toggles ac_b.var_17a7, which opens all levels in the list. Menus 0
        // and 3 are drawn over the title art, the others over var_29a6[32].
        if (sub_d14d()) {
            ac_b.var_17a7 = !ac_b.var_17a7;
        }
        var_29c6.setClip(0, 0, 240, 297);
        if (var_2bb6 != 0 && var_2bb6 != 3) {
            var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        } else {
            if (var_29ae == null) {
                sub_505b(1);
            }
            var_29c6.drawImage(var_29ae, 0, 0, 0);
            var_29c6.drawImage(var_29b6, 120, 3, 17);
        }
        var_2986.var_926 = 0;
        sub_b4d8(var_2bb6, 120, 115);
        var_2986.var_926 = 0;
        if (var_2b16) {
            sub_4cbf();
        } else {
            // Level list length: in world 1 (levels 4..7) with var_2b56 6, min(6, 8) - 4 gives 2
            // rows; with var_2b56 13 it gives 8 - 4 = 4.
            int last = var_2b56 - 1 < var_2f4e[var_2f56 + 1] ? var_2b56 : var_2f4e[var_2f56 + 1];
            sub_b9c3(var_2bb6 == 2 ? last - var_2f4e[var_2f56] : var_2bc6[var_2bb6].length);
        }
        sub_6efc(var_2bb6);
    }

    // Pushes the current menu state
    public static final void sub_6e76() {
        // Pushes screen, menu and row and starts the new menu at row 0; each push needs a matching
        // sub_6ebb.
        var_2be6++;
        var_2bce[var_2be6] = var_29de;
        var_2bd6[var_2be6] = var_2bb6;
        var_2bde[var_2be6] = var_2bbe;
        var_2bbe = 0;
    }

    // Pops the last pushed menu state
    public static final void sub_6ebb() {
        // Restores the screen field directly instead of through sub_3525, so music and var_29ee
        // are left alone.
        var_29de = var_2bce[var_2be6];
        var_2bb6 = var_2bd6[var_2be6];
        var_2bbe = var_2bde[var_2be6];
        var_2be6--;
    }

    // Menu key handling
    private static void sub_6efc(int i) {
        // Key handling for menu i. With the confirm box up, -7 closes it and -6 acts on the
        // highlighted item: 8 ends the app, 12 restarts the level without saved state, 0 frees the
        // level and returns to the menu.
        if (var_2b16) {
            if (sub_d304(131072)) {
                var_2b16 = false;
                var_29ee = 0;
                return;
            }
            if (sub_d304(262144)) {
                var_2b16 = false;
                if (var_2bc6[i][var_2bbe] == 8) {
                    var_29de = 11;
                    return;
                }
                if (var_2bc6[i][var_2bbe] == 12) {
                    sub_a410(false);
                    return;
                }
                if (var_2bc6[i][var_2bbe] == 0) {
                    sub_a2a4();
                    sub_3525(2);
                    return;
                }
            }
        } else if (sub_d304(131072)) {
            // Back key: the level list pops back, menu 4 returns to the menu, and pause returns to
            // play, looping track 5 in looping maps.
            if (i == 2) {
                sub_6ebb();
                return;
            }
            if (i == 4) {
                sub_3525(2);
                return;
            }
            if (i == 1) {
                sub_3525(8);
                if (var_2b3e[var_2b4e] == 3) {
                    sub_da3d(5, -1);
                    return;
                }
            }
        } else if (sub_d304(327712)) {
            // Confirm in the level list: the level is the row plus the world's first level, the
            // save marker is cleared, and the intro screen opens.
            if (i == 2) {
                var_29b6 = null;
                var_29ae = null;
                System.gc();
                var_2b4e = var_2bbe + var_2f4e[var_2f56];
                sub_adf5(var_2eae, 15, (short) 0);
                sub_6ebb();
                sub_3525(9);
                return;
            }
            // Confirm in menu 4: the row becomes var_2bae and the intro text screen 20 follows.
            if (i == 4) {
                var_29b6 = null;
                var_29ae = null;
                var_2bae = var_2bbe;
                sub_add1(var_2eae, 15, (byte) var_2bae);
                sub_adf5(var_2eae, 15, (short) 0);
                sub_3525(20);
                var_2f5e = 297;
                return;
            }
            switch (var_2bc6[i][var_2bbe]) {
                case 0:
                    var_2b16 = true;
                    return;
                case 1:
                    {
                        // New game asks first when a level is already stored; otherwise it resets
                        // the start values and opens menu 4.
                        if (sub_ae81(var_2eae, 14) > 0) {
                            sub_3525(30);
                            return;
                        }
                        var_2b4e = 0;
                        sub_add1(var_2eae, 14, var_2b4e);
                        sub_cde0(true);
                        var_2c2e = 60;
                        var_2c36 = 60;
                        var_2c6e = 0;
                        var_2bb6 = 4;
                        return;
                    }
                case 2:
                    var_29b6 = null;
                    var_29ae = null;
                    // Continue loads the stored level and start values from the save; a stored 0
                    // reads as 60.
                    var_2b4e = sub_ae81(var_2eae, 14);
                    var_2c2e = (byte) sub_ae9f(var_2eae, 40);
                    if (var_2c2e == 0) {
                        var_2c2e = 60;
                    }
                    var_2c36 = (byte) sub_ae9f(var_2eae, 42);
                    if (var_2c36 == 0) {
                        var_2c36 = 60;
                    }
                    var_2c6e = sub_ae9f(var_2eae, 44);
                    var_2bae = sub_ae81(var_2eae, 8);
                    var_2eb6 = sub_ae81(var_2eae, 10);
                    sub_3525(9);
                    return;
                case 3:
                    sub_6e76();
                    var_2bbe = 0;
                    // The level list offers all 13 levels when ac_b.var_17a7 is set, otherwise
                    // those reached so far.
                    if (ac_b.var_17a7) {
                        var_2b56 = 13;
                    } else {
                        var_2b56 = sub_ae81(var_2eae, 14) + 1;
                    }
                    sub_3525(19);
                    return;
                case 5:
                    sub_3525(4);
                    var_2bbe = 0;
                    return;
                case 6:
                    var_2bbe = 0;
                    sub_3525(5);
                    return;
                case 7:
                    sub_3525(6);
                    return;
                case 8:
                    var_2b16 = true;
                    return;
                case 11:
                    sub_3525(8);
                    if (var_2b3e[var_2b4e] == 3) {
                        sub_da3d(5, -1);
                        return;
                    }
                    break;
                case 12:
                    var_2b16 = true;
                    return;
                case 23:
                    // Toggles the music
                    var_2f6e = !var_2f6e;
                    var_29ee = 0;
                    if (!var_2f6e) {
                        sub_db0f();
                        var_2f76 = -1;
                        return;
                    }
                    if (var_2f6e) {
                        if (i == 1) {
                            sub_daef(8);
                            return;
                        }
                        sub_daef(0);
                        return;
                    }
                    break;
                case 45:
                    // The online item sets progress flag 16, which stops the blinking marker in
                    // sub_b4d8, and saves before opening screen 7.
                    if (ac_a.var_12f4) {
                        sub_cec4(16);
                        sub_add1(var_2eae, 10, (byte) var_2eb6);
                        sub_cde0(true);
                        sub_3525(7);
                        int i1 = 0;
                        ac_a.sub_2a0f(sub_adaf(0, 25) + "...", 0);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First screen (0): loads the text drawer and the music, sets up ac_a, reads the GL-Censored
     * app property, then opens the loader.
     */
    private static void sub_734c() throws Exception {
        var_29a6 = new ac_c[36];
        sub_9f49();
        sub_d97b();
        ac_a.sub_20b3(Menu.activeMenu);
        String appProperty = Menu.activeMenu.getAppProperty("GL-Censored");
        if (appProperty != null) {
            // The property counts only when it equals "true" after trimming and lower-casing.
            ac_b.var_18c7 = appProperty.trim().toLowerCase().compareTo("true") == 0;
        }
        sub_3525(1);
    }

    public static final void sub_73d7() {
        if (var_29ee < 60) {
            sub_7537(var_29c6);
            return;
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 42), 120, 148, 3);
        sub_4bd3("", sub_adaf(0, 16));
        if (sub_d304(327712)) {
            var_2cc6 = null;
            if (sub_db76(6, 0, 43, 44)) {
                sub_3525(21);
                return;
            }
            if (ac_a.var_12f4) {
                sub_3525(27);
                return;
            }
            sub_3525(2);
        }
    }

    /**
     * Screen 24. The wave over the last game frame grows for 60 frames; then the level is freed
     * and screen 25 starts with the text painted into the buffer.
     */
    private static void sub_7496() {
        sub_7537(var_29c6);
        if (var_29ee >= 60) {
            sub_a2a4();
            var_2b4e = 0;
            var_2bbe = 0;
            sub_3525(25);
            sub_7673();
        }
    }

    // Draws the next frame into an off-screen image used by the wave effect
    private static void sub_74e0() {
        // var_29c6 and ac_b.var_18b7 stay pointed at the buffer until the next paint sets them
        // again.
        if (var_2cc6 == null) {
            var_2cc6 = Image.createImage(240, 297);
        }
        ac_b.var_18b7 = var_29c6 = var_2cc6.getGraphics();
        sub_6274();
        var_2bee = 0;
        var_2bf6 = 0;
        var_2bfe = true;
    }

    // Wave effect: each line of the off-screen image is shifted sideways by a sine offset
    private static void sub_7537(Graphics graphics) {
        // Each of the 297 rows is drawn with its own clip, shifted by cos(y * 8 + phase) *
        // amplitude * 30 >> 16. The part pushed off one side is drawn again on the other side, so
        // every row wraps around.
        if (var_2bfe) {
            var_2bf6 += 10;
        } else {
            var_2bf6 -= 10;
        }
        if (var_2bfe && var_2bee < 256) {
            var_2bee += 8;
        } else if (!var_2bfe && var_2bee > 0) {
            var_2bee -= 8;
        }
        Image image = var_2cc6;
        for (int y = 0; y < 297; y++) {
            int offset = sub_a98f(y * 8 + var_2bf6) * var_2bee * 30 >> 16;
            graphics.setClip(0, y, 240, 1);
            graphics.drawImage(image, offset, 0, 20);
            if (offset > 0) {
                graphics.setClip(0, y, offset, 1);
                graphics.drawImage(image, offset - 240, 0, 20);
            } else {
                graphics.setClip(offset + 240, y, -offset, 1);
                graphics.drawImage(image, offset + 240, 0, 20);
            }
        }
    }

    /**
     * Paints the ending text into the buffer and starts the wave at full amplitude, fading out.
     */
    public static final void sub_7673() {
        ac_b.var_18b7 = var_29c6 = var_2cc6.getGraphics();
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.sub_2fc1(var_29c6, sub_adaf(0, 42), 120, 148, 3);
        var_2bee = 256;
        var_2bf6 = 320;
        var_2bfe = false;
    }

    /**
     * Moves the bars by at most 20 px per frame and snaps when closer. From 148 toward 35: 128,
     * 108, 88, 68, 48, then 35.
     */
    private static void sub_76e4(int tick) {
        if (var_2c06 != var_2c0e) {
            int diff;
            if ((diff = var_2c06 - var_2c0e) > -20 && diff < 20) {
                var_2c0e = var_2c06;
            } else {
                var_2c0e += diff > 0 ? 20 : -20;
            }
        }
        var_29c6.setClip(0, 0, 240, 297);
        if (var_2c0e > 0) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, var_2c0e + 1);
            var_29c6.fillRect(0, 297 - var_2c0e, 240, var_2c0e);
        }
    }

    /**
     * New HUD object whose animation follows var_2c1e. It also clears the ac_b.var_199f and
     * var_19a7 state and creates the objects for screens 16 and 17.
     */
    private static void sub_77a7() {
        var_2c16 = null;
        var_2c16 = new ac_b();
        var_2c16.var_168f = var_29a6[18];
        if (var_2c1e == 60) {
            var_2c16.sub_1b95(12);
        } else if (var_2c1e == 80) {
            var_2c16.sub_1b95(13);
        } else {
            var_2c16.sub_1b95(14);
        }
        var_2c16.var_16cf = 0;
        var_2c16.var_16d7 = 0;
        var_2c3e = 0;
        ac_b.var_199f = -1;
        ac_b.var_19a7 = false;
        sub_7b86();
        sub_7f04();
    }

    /**
     * Message strip over the bottom 40 px; a count of 0 hides it.
     */
    private static void sub_7844() {
        if (var_2c46 != null && var_2c4e != 0) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 257, 240, 40);
            var_2986.sub_2fc1(var_29c6, var_2c46, 120, 259, 17);
            if (var_2c4e > 0) {
                var_2c4e--;
            }
            if (var_2c4e == 0) {
                var_2c46 = null;
            }
        }
    }

    /**
     * HUD. The bar is five 18 px segments clipped to var_17cf[1] * var_2c26 / var_2c1e pixels. 30
     * of 60 with var_2c26 60 gives 30 px: the first segment full and 9 px of the second. When
     * animation 27 or 28 finishes, the maximum grows by 20 up to 100, and var_2c26 grows only
     * while under that cap.
     */
    private static void sub_78c1() {
        var_29c6.setClip(0, 0, 240, 40);
        var_29c6.setColor(5100522);
        if (var_2c1e == 0) {
            // A maximum of 0 would divide by zero below, so it falls back to 60.
            var_2c1e = '<';
        }
        if (var_2c16.var_164f == 27 || var_2c16.var_164f == 28) {
            if (var_2c16.var_1657 == 1 && var_2c16.var_165f == 0) {
                sub_daef(10);
            }
            if (var_2c16.sub_1d74()) {
                var_2c1e += 20;
                if (var_2c1e > 100) {
                    var_2c1e = 100;
                } else {
                    var_2c26 += 20;
                }
                ac_b.var_17cf[1] = var_2c1e;
                if (var_2c16.var_164f == 27) {
                    var_2c16.sub_1b95(13);
                } else {
                    var_2c16.sub_1b95(14);
                }
            }
        }
        if (ac_b.var_17cf[1] > var_2c1e) {
            ac_b.var_17cf[1] = var_2c1e;
        }
        var_29c6.setClip(35, 10, ac_b.var_17cf[1] * var_2c26 / var_2c1e, 5);
        for (int i = 0; i < 5; i++) {
            var_29c6.fillRect(35 + i * 21, 10, 18, 5);
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_2c16.sub_1deb(0, 0);
        var_2c16.sub_1eaf();
        if (sub_d5c5()) {
            sub_8a31();
        }
        if (var_2b3e[var_2b4e] == 3) {
            var_29a6[28].sub_1b61(var_29c6, 8, var_29ee % var_29a6[28].sub_1535(8), 190, 20, 0, 0, 0);
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append(var_2b6e[4]).append("/30").toString(), 202, 10, 20);
        }
        sub_7ab5();
        sub_7844();
        var_29a6[18].sub_1c74(var_29c6, 95, 20, 297, 0, 0, 0);
    }

    /**
     * Item icon by the position of the highest set bit of ac_b.var_1a87: 4 gives icon 3 with the
     * count ac_b.var_1a97 beside it, and 1 gives icon 1 with ac_b.var_1a8f.
     */
    private static void sub_7ab5() {
        var_29c6.setClip(0, 0, 240, 297);
        int bits = 0;
        int temp = ac_b.var_1a87;
        // position of the highest set bit, counted from one
        while (temp > 0) {
            temp /= 2;
            bits++;
        }
        var_29a6[18].sub_1c74(var_29c6, bits, 15, 40, 0, 0, 0);
        if (ac_b.var_1a87 == 4) {
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append("").append(ac_b.var_1a97).toString(), 40, 40, 17);
        }
        if (ac_b.var_1a87 == 1) {
            var_2986.sub_2c7a(var_29c6, new StringBuffer().append("").append(ac_b.var_1a8f).toString(), 39, 40, 17);
        }
    }

    /**
     * Object for the item choice on screen 16.
     */
    private static void sub_7b86() {
        var_2c56 = new ac_b();
        var_2c56.var_171f = 38;
        var_2c56.var_168f = sub_ac5c(18);
    }

    /**
     * Item choice (16). State 2 is the opening animation; 1 and 4..7 wait for a choice; 8..11 play
     * the confirm animation; 3 closes. -1/NUM2 picks 4 if bit 4 is owned, -3/NUM4 picks 5 if bit 2
     * is owned, -2/NUM8 picks 6 always, and -4/NUM6 picks 7 if bit 1 is owned. Confirming passes
     * 4, 2, 0 or 1 to var_2d1e.sub_1fd37. NUM0 closes.
     */
    private static void sub_7bbe() {
        var_2c56.var_16cf = 120 + var_2a0e - 0;
        var_2c56.var_16d7 = 148 + var_2a16 - 0;
        var_2c56.sub_5c7c();
        if (var_2c56.var_164f == 2) {
            if (var_2c56.sub_1d74()) {
                var_2c56.sub_1b95(1);
            }
        } else if (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 11) {
            var_29a6[18].sub_1c74(var_29c6, 0, 120, 178, 0, 0, 0);
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 84), 120, 228, 17);
            var_2986.sub_2c7a(var_29c6, sub_adaf(0, 33), 120, 203, 17);
            if ((ac_b.var_1a9f & 1) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 1, 150, 148, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 35), 150, 118, 20);
            }
            if ((ac_b.var_1a9f & 2) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 2, 90, 148, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 36), 90, 118, 24);
            }
            if ((ac_b.var_1a9f & 4) != 0) {
                var_29a6[18].sub_1c74(var_29c6, 3, 120, 118, 0, 0, 0);
                var_2986.sub_2c7a(var_29c6, sub_adaf(0, 34), 120, 83, 17);
            }

            if (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7) {
                if (sub_d304(16388) && (ac_b.var_1a9f & 4) != 0) {
                    var_2c56.sub_1b95(4);
                } else if (sub_d304(4112) && (ac_b.var_1a9f & 2) != 0) {
                    var_2c56.sub_1b95(5);
                } else if (sub_d304(33024)) {
                    var_2c56.sub_1b95(6);
                } else if (sub_d304(8256) && (ac_b.var_1a9f & 1) != 0) {
                    var_2c56.sub_1b95(7);
                }
            }
            if (var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7 && sub_d304(65568)) {
                if (var_2c56.var_164f == 4) {
                    var_2d1e.sub_1fd37(4);
                } else if (var_2c56.var_164f == 5) {
                    var_2d1e.sub_1fd37(2);
                } else if (var_2c56.var_164f == 6) {
                    var_2d1e.sub_1fd37(0);
                } else if (var_2c56.var_164f == 7) {
                    var_2d1e.sub_1fd37(1);
                }
                var_2c56.sub_1b95(var_2c56.var_164f + 4);
            }
            if (var_2c56.var_164f >= 8 && var_2c56.var_164f <= 11 && var_2c56.sub_1d74() || (var_2c56.var_164f == 1 || var_2c56.var_164f >= 4 && var_2c56.var_164f <= 7) && sub_d304(1)) {
                var_2c56.sub_1b95(3);
                return;
            }
        } else if (var_2c56.var_164f == 3 && var_2c56.sub_1d74()) {
            // Closing clears var_2d1e's movement before play resumes.
            var_2d1e.var_16bf = 0;
            var_2d1e.var_16af = 0;
            sub_3525(8);
        }
    }

    /**
     * Object for the animation on screen 17.
     */
    private static void sub_7f04() {
        var_2c5e = new ac_b();
        var_2c5e.var_168f = sub_ac5c(18);
    }

    /**
     * Screen 17: state 21 moves to animation 23 + var_2c66 and counts up; 23..26 then fall back to
     * 22. When the count reaches 4 it resets, grows the HUD maximum, and on the first time sets
     * progress flag 8 and shows text 59. Other counts set flag 4 once with text 58.
     */
    private static void sub_7f34() {
        var_2c5e.var_16cf = 120 + var_2a0e;
        var_2c5e.var_16d7 = 148 + var_2a16;
        var_2c5e.sub_5c7c();
        switch (var_2c5e.var_164f) {
            case 21:
                if (var_2c5e.sub_1d74()) {
                    var_2c5e.sub_1b95(23 + var_2c66);
                    var_2c66++;
                    return;
                }
                break;
            case 22:
                if (var_2c5e.sub_1d74()) {
                    sub_3525(8);
                }
                break;
            case 23:
            case 24:
            case 25:
            case 26:
                if (var_2c5e.sub_1d74()) {
                    var_2c5e.sub_1b95(22);
                    if (var_2c66 == 4) {
                        if (sub_ce8f(8)) {
                            sub_cec4(8);
                            if (sub_db76(0, 0, 59, -1)) {
                                sub_3525(21);
                            }
                        }
                        if (var_2c1e == 60) {
                            var_2c16.sub_1b95(27);
                        } else if (var_2c1e == 80) {
                            var_2c16.sub_1b95(28);
                        }
                        var_2c66 = 0;
                        return;
                    }
                    if (sub_ce8f(4)) {
                        sub_cec4(4);
                        if (sub_db76(0, 0, 58, -1)) {
                            sub_3525(21);
                            return;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Gauges drawn after an object. The main bar for types 33 and 21 is 157 px when full at 900
     * (450 gives 78 px). It blinks red and white under 90, is yellow under 450, and green above
     * that. Type 34 uses 400 as full, with limits 40 and 200.
     */
    private static void sub_8078(ac_b ac_b) {
        if (ac_b.var_171f == 33) {
            if (ac_b.var_164f != 17 && ac_b.var_164f != 0 && !sub_c059() && var_29de == 8) {
                var_29a6[18].sub_1c74(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.var_1747 < 90) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                } else if (ac_b.var_1747 < 450) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                }
                var_29a6[18].sub_1c74(var_29c6, 93, 22, 267, 0, 0, 0);
            }
        } else if (ac_b.var_171f == 21) {
            if ((ac_b.var_1777 == 0 && ac_b.var_164f != 17
                 || ac_b.var_1777 == 1 && ac_b.var_164f != 27)
                && !sub_c059()) {
                var_29a6[18].sub_1c74(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.var_1747 < 90) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                } else if (ac_b.var_1747 < 450) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 900,
                               4);
                }
                var_29a6[18].sub_1c74(var_29c6, 92, 22, 267, 0, 0, 0);
            }
            if (ac_b.var_1777 == 0 && ac_b.var_164f == 19) {
                // Bar centred between this object and var_2d1e, 80 px above the object; var_19b7
                // of 20 fills 50 px. It grows from the side that var_2d1e is on.
                int centerX = (ac_b.var_16cf + var_2d1e.var_16cf) / 2 - var_2a0e + 0;
                int barY = ac_b.var_16d7 - 80 - var_2a16 + 0;
                int barWidth = ac_b.var_19b7 * 100 / 40;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(centerX - 50, barY, 102, 5);
                if (var_2d1e.var_16cf > ac_b.var_16cf) {
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(centerX - 50 + 1, barY + 1, barWidth, 4);
                } else {
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(centerX + 50 - barWidth + 1, barY + 1,
                               barWidth, 4);
                }
            }
        } else if (ac_b.var_171f == 34) {
            if (ac_b.var_1777 == 2) {
                var_29a6[18].sub_1c74(var_29c6, 92, 22, 267, 0, 0, 0);
                var_29a6[18].sub_1c74(var_29c6, 4, 130, 275, 0, 0, 0);
                if (ac_b.var_1747 < 40) {
                    if (var_29ee % 2 == 0) {
                        var_29c6.setColor(16711680);
                    } else {
                        var_29c6.setColor(16777215);
                    }
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 400,
                               4);
                } else if (ac_b.var_1747 < 200) {
                    var_29c6.setColor(16776960);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 400,
                               4);
                } else {
                    var_29c6.setColor(65280);
                    var_29c6.fillRect(53, 271, ac_b.var_1747 * 157 / 400,
                               4);
                }
            }
        } else if (ac_b.var_171f == 0) {
            // Small bars above an object's bounds: var_19b7 * 40 / 40 is simply var_19b7 pixels.
            if (ac_b.var_164f == 137
                || ac_b.var_164f == 152 && ac_b.var_169f != null) {
                int[] is = ac_b.var_166f;
                var_29c6.setColor(16777215);
                if (ac_b.var_164f == 152) {
                    var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 + 8, 42, 5);
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 + 9,
                               ac_b.var_19b7 * 40 / 40, 4);
                } else {
                    var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                    var_29c6.setColor(16711680);
                    var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                               ac_b.var_19b7 * 40 / 40, 4);
                }
            }
        } else if (ac_b.var_171f == 4) {
            if (ac_b.var_164f == 48) {
                var_29c6.setColor(8355711);
                var_29c6.fillRect(80, 80, 80, 4);
                var_29c6.setColor(16777215);
                var_29c6.drawRect(79, 79, 81, 5);
                var_29c6.setColor(55296);
                var_29c6.fillRect(80, 80, ac_b.var_1757 * 80 / ac_b.var_176f,
                           4);
                ac_b.var_168f.sub_1c74(var_29c6, 0, 80, 60, 0, 0, 0);
            } else if (ac_b.var_164f == 38 || ac_b.var_164f == 73) {
                int[] is = ac_b.var_166f;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                var_29c6.setColor(16711680);
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                           ac_b.var_19b7 * 40 / 40, 4);
            }
        } else if (ac_b.var_171f == 25) {
            if (ac_b.var_164f == 9 || ac_b.var_164f == 11) {
                int[] is = ac_b.var_166f;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 20, 42, 5);
                var_29c6.setColor(16711680);
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 19,
                           ac_b.var_19b7 * 40 / 40, 4);
            }
        } else if (ac_b.var_171f == 11) {
            // Type 11 and 32 bars turn green above half of their per-var_2bae maximum and blink
            // below it.
            if (ac_b.var_178f == 1 && ac_b.var_164f != 24 && ac_b.var_164f != 21
                && ac_b.var_164f != 0) {
                int[] is = ac_b.var_166f;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(ac_b.var_16cf - 20 - var_2a0e, is[1] - var_2a16 - 10 + 0, 41, 5);
                if (ac_b.var_1747 > ac_b.var_19d7[var_2bae] >> 1)
                    var_29c6.setColor(65280);
                else if (var_29ee % 2 == 0) {
                    var_29c6.setColor(16711680);
                } else {
                    var_29c6.setColor(16777215);
                }
                var_29c6.fillRect(ac_b.var_16cf - 20 - var_2a0e + 1, is[1] - var_2a16 - 9 + 0,
                           ac_b.var_1747 * 40 / ac_b.var_19d7[var_2bae],
                           4);
            }
        } else if (ac_b.var_171f == 32) {
            if (ac_b.var_178f == 1) {
                int[] is = ac_b.var_166f;
                var_29c6.setColor(16777215);
                var_29c6.drawRect(is[0] - var_2a0e, is[1] - var_2a16 - 10 + 0, 41, 5);
                if (ac_b.var_1747 > ac_b.var_19df[var_2bae] >> 1)
                    var_29c6.setColor(65280);
                else if (var_29ee % 2 == 0) {
                    var_29c6.setColor(16711680);
                } else {
                    var_29c6.setColor(16777215);
                }
                var_29c6.fillRect(is[0] - var_2a0e + 1, is[1] - var_2a16 - 9 + 0,
                           ac_b.var_1747 * 40 / ac_b.var_19df[var_2bae],
                           4);
            }
        } else if (ac_b.var_171f == 22) {
            if (ac_b.var_164f == 1 && ac_b.var_1757 > 0) {
                var_29c6.setColor(8355711);
                var_29c6.fillRect(80, 100, 80, 4);
                var_29c6.setColor(16777215);
                var_29c6.drawRect(79, 99, 81, 5);
                var_29c6.setColor(55296);
                var_29c6.fillRect(80, 100, ac_b.var_1757 * 80 / 60, 4);
                var_29a6[18].sub_1c74(var_29c6, 22, 80, 100, 0, 0, 0);
            }
        } else if (ac_b.var_171f == 39) {
            // A one-frame white flash; the flag clears itself.
            if (ac_b.var_16ef) {
                var_29c6.setColor(16777215);
                var_29c6.fillRect(0, 0, 240, 297);
                ac_b.var_16ef = false;
            }
        } else if (ac_b.var_171f == 27) {
            if (ac_b.var_164f == 2) {
                var_29c6.setColor(16777215);
                var_29c6.fillRect(0, ac_b.var_16d7 - var_2a16, 240, 297);
            }
        } else if (ac_b.var_171f == 14 && ac_b.var_164f == 32
                   && ac_b.var_1a3f >= 0) {
            var_29c6.setColor(16777215);
            var_29c6.drawRect(var_2d1e.var_166f[0] - var_2a0e, var_2d1e.var_166f[1] - var_2a16 - 20,
                       42, 5);
            if (ac_b.var_1a3f < ac_b.var_1a1f) {
                var_29c6.setColor(3172607);
                var_29c6.fillRect(var_2d1e.var_166f[0] - var_2a0e + 1, var_2d1e.var_166f[1] - var_2a16 - 19,
                           ac_b.var_1a3f * 40 / ac_b.var_1a1f, 4);
            } else {
                var_29c6.setColor(16776960);
                var_29c6.fillRect(var_2d1e.var_166f[0] - var_2a0e + 1, var_2d1e.var_166f[1] - var_2a16 - 19,
                           41, 4);
            }
        }
    }

    /**
     * Right-edge gauge. While its animation is 19, each frame adds 25/frames to the height and
     * 70/frames to both the maximum and the value; when the animation ends they are fixed at 125
     * and 350. The drawn height is value * height / maximum: 280 of 280 with height 100 gives 100
     * px, green above two thirds, yellow above one third, red below.
     */
    private static void sub_8a31() {
        if (var_2c76 == null) {
            var_2c76 = new ac_b();
            var_2c76.var_168f = sub_ac5c(18);
            var_2c76.sub_1b95(18);
            var_2c76.var_16cf = 220;
            var_2c76.var_16d7 = 200;
            var_2c7e = 100;
            var_2c86 = 280;
        }
        var_29c6.setClip(0, 0, 240, 297);
        var_2c76.sub_1deb(0, 0);
        var_2c76.sub_1eaf();
        if (var_2c76.var_164f == 19) {
            int frameCount = var_2c76.var_168f.sub_1535(19);
            var_2c7e += 25 / frameCount;
            var_2c86 += 70 / frameCount;
            ac_b.var_1937 += 70 / frameCount;
            if (var_2c76.sub_1d74()) {
                var_2c76.sub_1b95(20);
                var_2c7e = 125;
                ac_b.var_1937 = 350;
                var_2c86 = 350;
            }
        }
        int i = ac_b.var_1937 * var_2c7e / var_2c86;
        if (i > var_2c7e * 2 / 3) {
            var_29c6.setColor(65280);
        } else if (i > var_2c7e / 3) {
            var_29c6.setColor(16776960);
        } else {
            var_29c6.setColor(16711680);
        }
        var_29c6.fillRect(223, 195 - i, 3, i);
    }

    /**
     * Tile loading in steps 0..3 (sub_a099 steps 4..7). Map type 2 does everything at step 0,
     * builds the tint palettes, and skips the later steps. Other types load each set, pick its
     * image set, and keep one image of the second set in var_2c8e.
     */
    private static void sub_8b7a(int i) throws Exception {
        if (var_2b3e[var_2b4e] == 2) {
            if (i == 0) {
                sub_af1c("/AC_Res/17");
                var_298e = sub_ac23(var_2c96[var_2b4e * 2]);
                var_2996 = sub_ac23(var_2c96[var_2b4e * 2 + 1]);
                var_299e = sub_ac23(8);
                var_2cce = true;
                sub_b060();
                byte frame = var_2c9e[var_2b4e * 2];
                var_298e.var_926 = frame;
                var_298e.sub_1241(frame, 0, -1, -1);
                sub_8d84();
                frame = var_2c9e[var_2b4e * 2 + 1];
                var_2996.var_926 = frame;
                var_2996.sub_1241(frame, 0, -1, -1);
                var_2996.sub_11f9();
                var_2c8e = var_2996.var_966[frame][0];
                var_2996 = null;
            }
        } else if (i == 0) {
            sub_af1c("/AC_Res/17");
            var_298e = sub_ac23(var_2c96[var_2b4e * 2]);
        } else if (i == 1) {
            var_2996 = sub_ac23(var_2c96[var_2b4e * 2 + 1]);
            var_2cce = true;
            sub_b060();
        } else if (i == 2) {
            byte frame = var_2c9e[var_2b4e * 2];
            var_298e.var_926 = frame;
            var_298e.sub_1241(frame, 0, -1, -1);
            var_298e.sub_11f9();
        } else if (i == 3) {
            byte frame = var_2c9e[var_2b4e * 2 + 1];
            var_2996.var_926 = frame;
            var_2996.sub_1241(frame, 0, -1, -1);
            var_2996.sub_11f9();
            var_2c8e = var_2996.var_966[frame][0];
            var_2996 = null;
        }
        System.gc();
    }

    /**
     * Releases the top-layer sheet.
     */
    private static void sub_8d0c() {
        var_2c8e = null;
        System.gc();
    }

    // Colour-dodge blend of one 8-bit channel, clamped to 255.
    private static int sub_8d2e(int num, int tint) {
        // Example: channel 100 with tint 128 gives 25600 / 127 = 201.
        if (tint == 255)
            return 255;
        int num2 = (num << 8) / (255 - tint);
        if (num2 > 255)
            num2 = 255;
        return num2;
    }

    // Builds one blended copy of the current palette for every colour of the tint palette.
    private static void sub_8d84() {
        // The source keeps each pixel's alpha; each red, green and blue channel goes through
        // sub_8d2e against the tint colour of that row.
        int[] srcPixels = var_298e.palettes[var_298e.var_926];
        int[] tintPixels = var_299e.palettes[0];
        int length1 = srcPixels.length;
        int length2 = tintPixels.length;
        var_2ca6 = new int[length2][];
        for (int i = 0; i < length2; i++) {
            var_2ca6[i] = new int[length1];
        }
        for (int i = 0; i < length2; i++) {
            for (int j = 0; j < length1; j++) {
                int result = srcPixels[j] & 0xFF000000;
                int r = sub_8d2e((srcPixels[j] & 0xFF0000) >> 16, (tintPixels[i] & 0xFF0000) >> 16) << 16;
                int g = sub_8d2e((srcPixels[j] & 0xFF00) >> 8, (tintPixels[i] & 0xFF00) >> 8) << 8;
                int b = sub_8d2e(srcPixels[j] & 0xFF, tintPixels[i] & 0xFF);
                var_2ca6[i][j] = result | r | g | b;
            }
        }
    }

    /**
     * Creates the buffer once and marks it for a full redraw.
     */
    private static void sub_8ecc() {
        if (var_2cae == null) {
            var_2cae = Image.createImage(264, 336);
            var_2cbe = new int[11][14];
        }
        if (var_2cb6 == null) {
            var_2cb6 = var_2cae.getGraphics();
        }
        var_2cce = true;
    }

    // Redraws into the tile buffer only the tiles that came into view since the last call.
    private static void sub_8f2b(int x, int y) {
        // Redraws into the buffer only tiles that came into view. x and y are the parallax-scaled
        // camera. A range that still overlaps the old one gets the new columns, then the new rows
        // limited to the old span; a jump with no overlap, or var_2cce, redraws all. The stored
        // range is then drawn through sub_94d7.
        if (y < 0)
            y -= 24;
        int tileX1 = x / 24;
        int spanX1 = tileX1;
        int tileX2 = (x + 240 - 1) / 24;
        int spanX2 = tileX2;
        int tileY1 = y / 24;
        int tileY2 = (y + 297 - 1) / 24;
        if (y < 0)
            y += 24;
        if (tileX1 < 0) {
            tileX1 = 0;
            spanX1 = 0;
        } else if (tileX1 > var_2e06 - 1)
            tileX1 = var_2e06 - 1;
        if (tileY1 < 0 && var_2b3e[var_2b4e] != 3)
            tileY1 = 0;
        else if (tileY1 > var_2e0e - 1)
            tileY1 = var_2e0e - 1;
        if (!var_2cce && (tileX1 != var_2cd6 || tileX2 != var_2ce6)) {
            if (tileX2 >= var_2cd6 && tileX1 <= var_2ce6) {
                if (tileX1 < var_2cd6) {
                    spanX1 = var_2cd6;
                    sub_918c(tileX1, tileY1, var_2cd6 - 1, tileY2);
                } else if (tileX2 > var_2ce6) {
                    spanX2 = var_2ce6;
                    sub_918c(var_2ce6 + 1, tileY1, tileX2, tileY2);
                }
            } else
                var_2cce = true;
        }
        if (!var_2cce && (tileY1 != var_2cde || tileY2 != var_2cee)) {
            if (tileY2 >= var_2cde && tileY1 <= var_2cee) {
                if (tileY1 < var_2cde)
                    sub_918c(spanX1, tileY1, spanX2, var_2cde - 1);
                else if (tileY2 > var_2cee)
                    sub_918c(spanX1, var_2cee + 1, spanX2, tileY2);
            } else
                var_2cce = true;
        }
        if (var_2cce) {
            var_2cce = false;
            sub_918c(tileX1, tileY1, tileX2, tileY2);
        }
        var_2cd6 = tileX1;
        var_2cde = tileY1;
        var_2ce6 = tileX2;
        var_2cee = tileY2;
        sub_94d7(x, y);
    }

    /**
     * Draws tiles into the ring buffer at (tile % 11, tile % 14). In looping maps, screen rows are
     * mapped to map rows in 20-row blocks counted from the map's last block, and crossing var_2d0e
     * moves to the next block or jumps back to var_2cf6.
     */
    private static void sub_918c(int tStartX, int tStartY, int tEndX, int tEndY) {
        for (int realTileY = tStartY; realTileY <= tEndY; realTileY++) {
            int y = realTileY % 14;
            int mapTileY;
            if (var_2cfe >= 0) {
                // Looping map: advance to the next 20-row block when scrolling past the current one.
                if (realTileY < var_2d0e) {
                    var_2d06 = var_2cfe;
                    if (var_2cf6 >= 0 && var_2cf6 <= var_2cfe) {
                        var_2d16 += var_2cfe - var_2cf6 + 1;
                        var_2cfe = var_2cf6;
                    } else
                        var_2cfe++;
                    var_2d0e -= 20;
                }
                if (realTileY >= var_2d0e && realTileY < var_2d0e + 20)
                    mapTileY
                        = realTileY % 20 + (var_2e0e / 20 - 1 - var_2cfe) * 20;
                else
                    mapTileY
                        = realTileY % 20 + (var_2e0e / 20 - 1 - var_2d06) * 20;
                // Rows before the map start wrap into the first block: -5 gives 15.
                if (mapTileY < 0) {
                    mapTileY %= 20;
                    if (mapTileY < 0)
                        mapTileY += 20;
                }
            } else
                mapTileY = realTileY;
            for (int realTileX = tStartX; realTileX <= tEndX; realTileX++) {
                int x = realTileX % 11;
                if (var_2b3e[var_2b4e] == 3) {
                    if (y < 0)
                        y += 14;
                    var_2cbe[x][y]
                        = realTileX + mapTileY * var_2e06;
                }
                sub_963e(var_2cb6, x * 24, y * 24,
                               realTileX + mapTileY * var_2e06);
            }
        }
    }

    /**
     * Draws the bottom layer straight to the screen each frame, column by column; in type 3 maps
     * the tile index comes from the buffer's cache so the looping rows match.
     */
    private static void sub_9377(int x, int y) {
        if (y < 0)
            y -= 24;
        int tileX1 = x / 24;
        int tileY1 = y / 24;
        int tileX2 = (x + 240 - 1) / 24;
        int tileY2 = (y + 297 - 1) / 24;
        sub_39cc(0, 0, 240, 297);
        if (y < 0)
            y += 24;
        int screenX = tileX1 * 24 - x;
        for (int realTileX = tileX1; realTileX <= tileX2; realTileX++) {
            int screenY = tileY1 * 24 - y + 0;
            for (int realTileY = tileY1; realTileY <= tileY2; realTileY++) {
                int cacheY;
                if (var_2b3e[var_2b4e] == 3) {
                    if ((cacheY = realTileY % 14) < 0)
                        cacheY += 14;
                    sub_9711(var_29c6, screenX, screenY,
                             var_2cbe[realTileX % 11][cacheY]);
                } else
                    sub_9711(var_29c6, screenX, screenY,
                             realTileX + realTileY * var_2db6);
                screenY += 24;
            }
            screenX += 24;
        }
    }

	// Draws the wrapped background image, split into up to four parts
	private static void sub_94d7(int scrollX, int scrollY) {
		// Example: scrollX 250 gives srcX 250 and endX (250 + 240) % 264 = 226, so the width
		// splits into 14 px from 250 and 226 px from 0.
		if (scrollY < 0) {
			scrollY = scrollY % 336 + 336;
		}
		int srcX = scrollX % 264;
		int srcY = scrollY % 336;
		int endX = (scrollX + 240) % 264;
		int endY = (scrollY + 297) % 336;

		if (endX > srcX) {
			if (endY > srcY) {
				sub_9608(srcX, srcY, 240, 297, 0, 0);
				return;
			}
			sub_9608(srcX, srcY, 240, 297 - endY, 0, 0);
			sub_9608(srcX, 0, 240, endY, 0, 297 - endY);
			return;
		}
		if (endY > srcY) {
			sub_9608(srcX, srcY, 240 - endX, 297, 0, 0);
			sub_9608(0, srcY, endX, 297, 240 - endX, 0);
			return;
		}
		sub_9608(srcX, srcY, 240 - endX, 297 - endY, 0, 0);
		sub_9608(srcX, 0, 240 - endX, endY, 0, 297 - endY);
		sub_9608(0, srcY, endX, 297 - endY, 240 - endX, 0);
		sub_9608(0, 0, endX, endY, 240 - endX, 297 - endY);
	}

	/**
	 * Clips to the screen part and offsets the buffer so that source (sx, sy) lands at (dx, dy).
	 */
	private static void sub_9608(int sx, int sy, int w, int h, int dx,
			int dy) {
		sub_39cc(dx, dy, w, h);
		var_29c6.drawImage(var_2cae, dx - sx, dy - sy, 0);
	}

	// Draws one tile of the top layer; 255 marks an empty tile
	private static void sub_963e(Graphics graphics, int x, int y, int index) {
		// Flag bit 1 gives transform 2 and bit 2 adds 1; these are the MIDP Sprite mirror and
		// 180-degree-rotate-with-mirror codes, so both together give 3, a 180-degree turn. Index 6
		// reads byte 1 shifted by 2.
		if ((var_2df6[index] & 0xff) != 255) {
			int transform = 0;
			int tileId = var_2df6[index] & 0xff;
			// Two flip bits per tile, four tiles per byte
			int flags = (var_2dfe[index >> 2] & 0xff) >> (3 - (index & 3) << 1) & 3;
			if (flags != 0) {
				if ((flags & 1) != 0) {
					transform = 2;
				}
				if ((flags & 2) != 0) {
					transform |= 1;
				}
			}
			// Example: a 240 px wide sheet puts tile 13 at x 72, y 24.
			int srcX = tileId * 24 % var_2c8e.getWidth();
			int srcY = tileId * 24 / var_2c8e.getWidth() * 24;
			graphics.drawRegion(var_2c8e, srcX, srcY, 24, 24, transform, x, y, 20);
		}
	}

	// Draws one tile of the bottom layer; 255 marks an empty tile
	private static void sub_9711(Graphics graphics, int x, int y, int index) {
		if (index < 0 || index >= var_2dd6.length) {
			System.out.println(new StringBuffer().append("invalid bottom map index : ").append(index).toString());
			var_29de = 11;
		}
		// The bottom layer takes each tile from the tile set's own image array instead of a sheet.
		if ((var_2dd6[index] & 0xff) != 255) {
			int transform = 0;
			int tileId = var_2dd6[index] & 0xff;
			int flags = (var_2dde[index >> 2] & 0xff) >> (3 - (index & 3) << 1) & 3;
			if (flags != 0) {
				if ((flags & 1) != 0) {
					transform = 2;
				}
				if ((flags & 2) != 0) {
					transform |= 1;
				}
			}
			graphics.drawRegion(var_298e.var_966[var_298e.var_926][tileId], 0, 0, 24, 24, transform, x, y, 20);
		}
	}

	// Sets or clears the collision bit of the tiles covered by the bounds
	public static final void sub_9813(int[] bounds, boolean set) {
		// Marks map cells from one column left of bounds[0] to the column holding bounds[2], and
		// the same for rows. Bounds x 50..100 cover columns 1..4.
		if (var_2de6 == null) {
			return;
		}

		for (int col = bounds[0] / 24 - 1; col < bounds[2] / 24 + 1; col++) {
			for (int row = bounds[1] / 24 - 1; row < bounds[3] / 24 + 1; row++) {
				int mapIndex = col + row * var_2db6;
				// Skip invalid indices and empty tiles
				if (mapIndex >= 0 && mapIndex < var_2de6.length && var_2de6[mapIndex] != -1) {
					if (set) {
						var_2de6[mapIndex] |= 0x80;
					} else {
						var_2de6[mapIndex] &= ~0x80;
					}
				}
			}
		}
	}

	/**
	 * Passes source's position to every other type 1 object whose var_16ff is 0 or 1, through
	 * sub_6433 with code 10; it always returns 0.
	 */
	public static final int sub_9911(ac_b source) {
		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null && var_2d46[i] != source && var_2d46[i].var_171f == 1
					&& var_2d46[i].var_16ff <= 1) {
				var_2d46[i].sub_6433(10, source.var_16cf, source.var_16d7, source);
			}
		}
		return 0;
	}

	/**
	 * Adds an object, reusing the most recently freed slot first. A full table drops the object.
	 * -98 means the object has no save index.
	 */
	public static final void sub_999e(ac_b obj) {
		obj.var_16f7 = -98;
		if (var_2d6e > 0) {
			// Reuse a freed slot
			var_2d46[var_2d66[--var_2d6e]] = obj;
			return;
		}
		if (var_2d4e >= var_2d3e) {
			return;
		}
		var_2d46[var_2d4e++] = obj;
	}

	/**
	 * Removes an object: marks its save index with -99, calls its sub_1ad7 and frees the slot for
	 * reuse.
	 */
	public static final void sub_9a0a(ac_b obj) {
		if (obj == null) {
			return;
		}

		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] == obj) {
				if (obj.var_16f7 != -98) {
					var_2d96[obj.var_16f7] = -99;
				}
				var_2d46[i].sub_1ad7();
				var_2d46[i] = null;
				var_2d66[var_2d6e++] = i;
				return;
			}
		}
	}

	/**
	 * Looks up by var_1717, trying var_2d1e first.
	 */
	public static final ac_b sub_9aab(int id) {
		if (var_2d1e != null && var_2d1e.var_1717 == id) {
			return var_2d1e;
		}

		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null && var_2d46[i].var_1717 == id) {
				return var_2d46[i];
			}
		}

		return null;
	}

	/**
	 * Adds a script object; once 10 exist, more are dropped.
	 */
	public static final void sub_9b2b(ac_b obj) {
		if (var_2d86 >= var_2d76) {
			return;
		}

		var_2d7e[var_2d86++] = obj;
	}

	/**
	 * Clears the script objects.
	 */
	public static final void sub_9b6f() {
		for (int i = 0; i < var_2d86; i++) {
			var_2d7e[i] = null;
		}

		var_2d86 = 0;
	}

	public static final ac_b sub_9bb9(int id) {
		for (int i = 0; i < var_2d86; i++) {
			if (var_2d7e[i] != null && var_2d7e[i].var_1717 == id) {
				return var_2d7e[i];
			}
		}

		return null;
	}

	/**
	 * Saves object n at bytes n * 14 .. n * 14 + 13; n = 3 uses bytes 42..55.
	 */
	public static final void sub_9c1e(ac_b obj, int n) {
		var_2d8e[n * 14] = (byte) obj.var_164f;
		var_2d8e[n * 14 + 1] = (byte) obj.var_1657;
		sub_adf5(var_2d8e, n * 14 + 2, (short) obj.var_16cf);
		sub_adf5(var_2d8e, n * 14 + 4, (short) obj.var_16d7);
		sub_ae2c(var_2d8e, n * 14 + 6, obj.var_1737);
		sub_ae2c(var_2d8e, n * 14 + 10, obj.var_1637);
	}

	/**
	 * Reads back what sub_9c1e saved; the shorts come back sign-extended.
	 */
	public static final void sub_9c9d(ac_b obj, int n) {
		obj.var_164f = var_2d8e[n * 14];
		obj.var_1657 = var_2d8e[n * 14 + 1];
		obj.var_16cf = sub_ae9f(var_2d8e, n * 14 + 2);
		obj.var_16d7 = sub_ae9f(var_2d8e, n * 14 + 4);
		obj.var_1737 = sub_aed0(var_2d8e, n * 14 + 6);
		obj.var_1637 = sub_aed0(var_2d8e, n * 14 + 10);
	}

	// Creates the level objects, either saving or restoring their state
	private static void sub_9d14(boolean applyState) {
		// Creates the level objects. Each record is a count byte and that many shorts whose high
		// byte keeps its sign. Types 0 and 25 are not listed; the first of them becomes var_2d1e.
		// Every other object gets the next save index. A fresh start saves its state; a restore
		// loads it and skips records whose saved first byte is -99.
		short[] array = new short[20];
		int i = 0;

		ac_b.sub_4b43();

		if (!applyState) {
			for (int j = 0; j < var_2d3e; j++) {
				var_2d96[j] = 0;
			}
		}

		int n = 0;
		while (i < var_2d9e.length) {
			// Read one object
			byte count = var_2d9e[i++];
			for (int j = 0; j < count; j++) {
				array[j] = (short) ((var_2d9e[i++] & 0xff) + (var_2d9e[i++] << 8));
			}

			ac_b object = new ac_b(array);

			if (object.var_171f != 0 && object.var_171f != 25) {
				object.var_16f7 = n++;

				if (!applyState) {
					sub_9c1e(object, n - 1);
				} else {
					if (var_2d8e[(n - 1) * 14] == -99) {
						continue;
					}

					sub_9c9d(object, n - 1);
				}
			}

			object.sub_59f0(array);

			if (object.var_171f != 0 && object.var_171f != 25) {
				sub_999e(object);
				var_2d46[var_2d4e - 1].var_16f7 = n - 1;
				continue;
			}

			if (var_2d1e == null) {
				var_2d1e = object;
			}
		}

		ac_b.var_1937 = var_2c86;
	}

	/**
	 * Empties the object table and undoes the recorded tile writes.
	 */
	public static final void sub_9ed1() {
		for (int i = 0; i < var_2d4e; i++) {
			if (var_2d46[i] != null) {
				var_2d46[i].sub_1ad7();
				var_2d46[i] = null;
			}
		}

		var_2d4e = 0;
		var_2d6e = 0;
		var_2d1e = null;
		var_2d2e = null;
		var_2aee = null;
		var_2c46 = null;
		sub_4b3a();
	}

	// === Resource management ===

	private static void sub_9f49() throws Exception {
		// Loads the text drawer from /AC_Res/1.
		sub_af1c("/AC_Res/1");
		var_2986 = sub_ac23(0);
		sub_b060();
	}

	/**
	 * Reads the level's object records (entry 0) and scripts (entry 7) from its archive, then
	 * parses the scripts.
	 */
	private static void sub_9f7e(int level) throws Exception {
		sub_af1c(var_2da6[level]);
		byte[] objectData = sub_b1ff(0);
		byte[] extraData = sub_b1ff(7);
		sub_b060();
		var_2d9e = objectData;
		sub_baab(extraData);
	}

	/**
	 * Marks the resource slot that each object type needs, using ac_b.var_18af; types outside the
	 * table or mapped to -1 mark nothing.
	 */
	private static void sub_9fc1() {
		// Flag each resource used in the level
		for (int i = 0; i < 36; i++) {
			var_2dae[i] = 0;
		}

		short[] array = new short[20];
		int i = 0;

		while (i < var_2d9e.length) {
			byte count = var_2d9e[i++];

			for (int k = 0; k < count; k++) {
				array[k] = (short) ((var_2d9e[i++] & 0xff) + (var_2d9e[i++] << 8));
			}

			if (array[0] < ac_b.var_18af.length && ac_b.var_18af[array[0]] != -1) {
				var_2dae[ac_b.var_18af[array[0]]] = 1;
			}
		}
	}

	// Runs one loading step; returns true once all steps are done
	private static boolean sub_a099(int step) {
		// Step map: 1 level texts, 2 buffer, 3 map layers, 4..7 tiles, 8 level data, 9 resource
		// flags, 10..45 resources 0..35 when flagged, 46 fixed resources, 47 and 48 image
		// preparation, 50 objects; from 51 on it returns true. A step that throws still returns
		// false, and the caller moves on to the next step anyway.
		try {
			if (step == 1) {
				sub_ac7c(2 + var_2b4e);
				return false;
			}
			if (step == 2) {
				sub_8ecc();
				return false;
			}
			if (step == 3) {
				// Load map tiles
				sub_a69e(var_2b4e);
				return false;
			}
			if (step < 8) {
				sub_8b7a(step - 4);
				return false;
			}
			if (step == 8) {
				// Load level data
				sub_9f7e(var_2b4e);
				return false;
			}
			if (step == 9) {
				// Get used resources from level data
				sub_af1c("/AC_Res/2");
				sub_9fc1();
				return false;
			}
			if (step < 46) {
				// Load level objects
				int index = step - 10;
				if (var_2dae[index] == 1) {
					var_29a6[index] = sub_ac23(index);
				}
				return false;
			}
			if (step == 46) {
				if (var_29a6[18] == null) {
					var_29a6[18] = sub_ac23(18);
				}
				var_29a6[21] = sub_ac23(21);
				var_29a6[7] = sub_ac23(7);
				var_29a6[15] = sub_ac23(15);

				if (var_2b3e[var_2b4e] == 3) {
					var_29a6[24] = sub_ac23(24);
				}

				if (var_2b4e == 12) {
					var_29a6[19] = sub_ac23(19);
				}

				sub_b060();
				return false;
			}
			if (step == 47) {
				if (var_29a6[3] != null) {
					var_29a6[3].sub_1241(0, 0, -1, -1);
					var_29a6[3].sub_11f9();
				}
				return false;
			}
			if (step == 48) {
				if (var_29a6[23] != null) {
					var_29a6[23].sub_1241(0, 0, -1, -1);
					var_29a6[23].sub_11f9();
				}
				System.gc();
				return false;
			}
			if (step == 49) {
				return false;
			}
			if (step == 50) {
				// Load objects from the current level data
				sub_9d14(false);
				return false;
			}
			if (step <= 50) {
				return false;
			}
			return true;

		} catch (Exception e) {
			return false;
		}
	}

	// Frees the resources of the current level
	private static void sub_a2a4() {
		// Frees everything of the current level: objects, scripts, tiles, map and level texts. The
		// shared resource slots and, on level 12, slot 19 are kept.
		sub_9ed1();
		var_2d9e = null;
		var_2ca6 = null;
		var_2c76 = null;
		ac_b.sub_4b43();
		sub_bf30();
		sub_8d0c();
		sub_a7a8();
		var_298e = null;
		var_2996 = null;

		if (var_2b2e != null) {
			var_2b2e.var_168f = null;
			var_2b2e = null;
		}
		if (var_2c16 != null) {
			var_2c16.var_168f = null;
			var_2c16 = null;
		}

		// Keep the shared resources in memory
		for (int i = 0; i < 36; i++) {
			if (var_29a6[i] != null && i != 18 && i != 17 && i != 32
					&& i != 33 && i != 34 && i != 35) {
				if (var_2b4e == 12) {
					if (i != 19) {
						var_29a6[i] = null;
					}
				} else {
					var_29a6[i] = null;
				}
			}
		}

		for (int i = 0; i < var_2d3e; i++) {
			if (var_2d56[i] != null) {
				var_2d56[i].var_168f = null;
				var_2d56[i] = null;
			}
		}

		for (int i = 2; i < 15; i++) {
			sub_acb4(i);
		}

		if (var_2ace != null) {
			var_2ace.var_168f = null;
		}
		var_2ace = null;

		var_2c56 = null;
		var_2c5e = null;
		ac_b.var_1a2f = null;
		System.gc();
	}

	// Starts the level, optionally restoring the saved state
	private static void sub_a410(boolean applyState) {
		// Starts the current level. It rebuilds the objects and, when restoring, applies the
		// mid-level save (position, abilities, counters, HUD values) if its marker is non-zero.
		// Otherwise the stored start values and abilities are used and the marker is cleared.
		// Camera, HUD and scripts are reset, and play and music start.
		sub_db0f();
		sub_9ed1();
		sub_9d14(applyState);

		if (!applyState) {
			sub_a7a8();
			System.gc();

			try {
				sub_a69e(var_2b4e);
			} catch (Exception e) {}
		}

		if (applyState) {
			sub_6323(1);

			short saved;
			if ((saved = sub_ae9f(var_2eae, 15)) != 0) {
				var_2d1e.var_16cf = sub_ae9f(var_2eae, 16);
				var_2d1e.var_16d7 = sub_ae9f(var_2eae, 18);
				var_2d1e.var_170f = sub_ae9f(var_2eae, 20) == 1;

				ac_b.var_1a9f = sub_ae9f(var_2eae, 22);
				ac_b.var_1a87 = sub_ae9f(var_2eae, 24);

				var_2b6e[0] = sub_ae9f(var_2eae, 32);
				var_2b6e[3] = sub_ae9f(var_2eae, 34);
				// Play time is saved in whole seconds.
				var_2b6e[2] = sub_ae9f(var_2eae, 36) * 1000;
				var_2b6e[4] = sub_ae9f(var_2eae, 38);

				var_2c1e = (byte) sub_ae9f(var_2eae, 26);
				var_2c26 = (byte) sub_ae9f(var_2eae, 28);
				var_2c66 = (byte) sub_ae9f(var_2eae, 30);

				if (var_2c76 != null) {
					if (var_2c76.var_164f == 20) {
						var_2c7e = 125;
						ac_b.var_1937 = 350;
						var_2c86 = 350;
					} else {
						var_2c7e = 100;
						ac_b.var_1937 = 280;
						var_2c86 = 280;
					}
				}
			} else {
				sub_6347();
				sub_6c27(var_2b4e);
				var_2c1e = var_2c2e;
				var_2c26 = var_2c36;
				var_2c66 = var_2c6e;
				var_2c76 = null;
			}
		} else {
			sub_6347();
			sub_6c27(var_2b4e);

			// Reset save data
			sub_adf5(var_2eae, 15, (short) 0);
			var_2c1e = var_2c2e;
			var_2c26 = var_2c36;
			var_2c66 = var_2c6e;
			var_2c76 = null;
		}

		ac_b.var_17cf[1] = var_2c1e;

		sub_be7a();
		sub_39f1();
		sub_77a7();
		var_2ebe = 0;

		if (var_2b4e == 12) {
			ac_b.var_1a97 = 3;
			ac_b.var_1a8f = 3;
		} else {
			ac_b.var_1a97 = ac_b.var_1a7f[var_2bae];
			ac_b.var_1a8f = ac_b.var_1a77[var_2bae];
		}

		sub_3525(8);
		sub_3493();
	}

	// Reads a map layer and its width and height
	private static byte[] sub_a635(int entry) throws Exception {
		// Reads a layer entry and, from the next entry, its width and height in tiles.
		byte[] data = sub_b1ff(entry);
		sub_b0aa(entry + 1);
		var_2db6 = sub_b3b4();
		var_2dbe = sub_b3b4();
		return data;
	}

	private static byte[] sub_a673(int entry) throws Exception {
		return sub_b1ff(entry);
	}

	/**
	 * Reads the top layer from the tile archive and keeps its size before the level archive's
	 * layers replace var_2db6 and var_2dbe. Then it reads collision (1), bottom (4), flip bits (6)
	 * and, for type 2, the extra layer (8). Pixel size comes from the last layer read.
	 */
	private static void sub_a69e(int level) throws Exception {
		sub_af1c(var_2e16[level]);
		if (var_2b3e[level] == 2) {
			var_2df6 = sub_a635(11);
			var_2dfe = sub_a673(13);
		} else {
			var_2df6 = sub_a635(8);
			var_2dfe = sub_a673(10);
		}
		var_2e06 = var_2db6;
		var_2e0e = var_2dbe;
		sub_b060();

		sub_af1c(var_2da6[level]);
		var_2dee = sub_a635(1);
		var_2dd6 = sub_a635(4);
		var_2dde = sub_a673(6);
		if (var_2b3e[level] == 2) {
			var_2de6 = sub_a635(8);
			sub_a673(10);
		}
		var_2dc6 = var_2db6 * 24;
		var_2dce = var_2dbe * 24;
		sub_b060();

		for (int i = 0; i < var_2dee.length; i++) {
			if (var_2dee[i] == -1) {
				var_2dee[i] = 0;
			}
		}

		// A new collision grid invalidates any recorded undo pairs.
		var_2afe = -1;
	}

	private static void sub_a7a8() {
		var_2dd6 = null;
		var_2dde = null;
		var_2dee = null;
		var_2df6 = null;
		var_2dfe = null;
		var_2de6 = null;
	}

    /**
     * Collision value at a tile. Outside the map it is the solid 20. In type 3 maps, rows above
     * the top read as 0 and cells are looked up through the 11 x 14 buffer cache.
     */
    public static final int sub_a7db(int x, int y) {
        if ((x < 0) || (x >= var_2db6) || (y >= var_2dbe)) {
            return 20;
        }
        if (var_2b3e[var_2b4e] == 3) {
            if (y < 0) {
                return 0;
            }
        } else if (y < 0) {
            return 20;
        }
        if (var_2b3e[var_2b4e] == 3) {
            // this map type repeats an 11 x 14 block of cells
            x %= 11;
            y %= 14;
            return var_2dee[var_2cbe[x][y]];
        }
        return var_2dee[x + (y * var_2db6)];
    }

    /**
     * Writes a collision cell directly, without undo; outside the map nothing happens.
     */
    public static final void sub_a87f(int x, int y, int value) {
        if ((x < 0) || (y < 0) || (x >= var_2db6) || (y >= var_2dbe)) {
            return;
        }
        var_2dee[x + (y * var_2db6)] = (byte) value;
    }

    /**
     * Reads the 256 sine entries as little-endian ints from entry 0 of /AC_Res/18.
     */
    private static void sub_a8d8() throws Exception {
        sub_af1c("/AC_Res/18");
        sub_b0aa(0);
        var_2e1e = new int[256];
        for (int i = 0; i < var_2e1e.length; i++) {
            var_2e1e[i] = sub_b3eb();
        }
        sub_b060();
    }

    // sine from a table of 256 entries covering 360 degrees
    public static final int sub_a940(int angle) {
        // Example: -30 becomes 330, which reads entry 330 * 256 / 360 = 234.
        for (; angle < 0; angle += 360) {
        }
        return var_2e1e[(angle % 360) * 256 / 360];
    }

    /**
     * Cosine, as sine of 90 minus the angle.
     */
    public static final int sub_a98f(int angle) {
        return sub_a940(90 - angle);
    }

    /**
     * Random value from min up to but not including max; equal bounds return max. Example (0, 8)
     * gives 0..7.
     */
    public static final int sub_a9b1(int min, int max) {
        if (min != max) {
            int random;
            if ((random = var_29be.nextInt()) < 0) {
                random *= -1;
            }
            return min + random % (max - min);
        }
        return max;
    }

    // approximate length of the vector (x, y)
    public static final int sub_aa02(int x, int y) {
        // Example (3, 4): min 3 gives 7 - 1 - 0 + 0 = 6; (100, 100) gives 200 - 50 - 25 + 12 =
        // 137.
        int min;

        if ((x == 0) && (y == 0)) {
            return 0;
        }

        if (x < 0) {
            x = -x;
        }

        if (y < 0) {
            y = -y;
        }

        min = (x > y ? y : x);

        return (x + y) -
                (min >> 1) -
                (min >> 2) +
                (min >> 3);
    }

    // maps the vector (x, y) to a direction index from 0 to 6
    public static final int sub_aa80(int x, int y) {
        // The slope y * 256 / |x| is compared with 90, 215 and 443. Horizontal is 3; downward
        // slopes (y > 0) give 4, 5, 6, upward ones 2, 1, 0. (10, 5) has slope 128 and gives 4.
        if (x < 0) {
            x = -x;
        }

        if (x == 0) {
            if (y > 0) {
                return 6;
            }
            return 0;
        }

        if (y == 0) {
            return 3;
        }
        int slope = ((y << 8) / x);
        if (slope < 0) {
            slope = -slope;
        }
        if (slope <= 90) {
            return 3;
        }
        if (slope <= 215) {
            if (y > 0) {
                return 4;
            }
            return 2;
        }
        if (slope <= 443) {
            if (y > 0) {
                return 5;
            }
            return 1;
        }
        if (y > 0) {
            return 6;
        }
        return 0;
    }

    // integer base-2 logarithm
    public static final int sub_ab58(int value) {
        // Halves the search range each test, so 32 gives 5 and 1 gives 0; values under 1 give 0.
        int r = 0;
        int pow = 256;
        if (value >= 65536) {
            r += 16;
            pow = 16777216;
        }
        if (value >= pow) {
            r += 8;
            pow <<= 4;
        } else {
            pow >>= 4;
        }
        if (value >= pow) {
            r += 4;
            pow <<= 2;
        } else {
            pow >>= 2;
        }
        if (value >= pow) {
            r += 2;
            pow <<= 1;
        } else {
            pow >>= 1;
        }
        if (value >= pow) {
            r++;
        }
        return r;
    }

    /**
     * Parses an archive entry of the open archive as an ac_c.
     */
    private static ac_c sub_ac23(int index) throws Exception {
        ac_c f = new ac_c();

        f.sub_9ea(sub_b1ff(index), 0);

        return f;
    }

    /**
     * Returns the slot without loading it; it may be null.
     */
    public static final ac_c sub_ac5c(int index) {
        return var_29a6[index];
    }

    /**
     * Loads string table index from entry index of /AC_Res/16.
     */
    private static void sub_ac7c(int index) throws Exception {
        sub_af1c("/AC_Res/16");
        byte[] data = sub_b1ff(index);
        sub_b060();
        sub_acd3(index, data);
    }

    private static void sub_acb4(int index) {
        sub_ad8e(index);
    }

    /**
     * The entry skips 6 bytes, then holds a big-endian count and that many UTF strings. An error
     * leaves the table partly filled.
     */
    static final void sub_acd3(int index, byte[] data) {
        if (data == null) {
            return;
        }
        try {
            InputStream is = new ByteArrayInputStream(data);
            DataInputStream input = new DataInputStream(is);
            input.skip(6L);
            short count = input.readShort();
            var_2e26[index] = new String[count];
            for (int j = 0; j < count; j++) {
                var_2e26[index][j] = input.readUTF();
            }
            input.close();
            is.close();
        } catch (Exception e) {
        }
    }

    static final void sub_ad8e(int index) {
        var_2e26[index] = null;
    }

    static final String sub_adaf(int table, int index) {
        return var_2e26[table][index];
    }

    /**
     * Writers for the little-endian save and state buffers; each returns the offset after the
     * data. 0x1234 is written as 34 12.
     */
    static final int sub_add1(byte[] data, int offset, int value) {
        data[offset++] = (byte) value;
        return offset;
    }

    static final int sub_adf5(byte[] data, int offset, short value) {
        data[offset++] = (byte) (value & 0xff);
        data[offset++] = (byte) ((value >>> 8) & 0xff);
        return offset;
    }

    static final int sub_ae2c(byte[] data, int offset, int value) {
        data[offset++] = (byte) (value & 0xff);
        data[offset++] = (byte) ((value >>> 8) & 0xff);
        data[offset++] = (byte) ((value >>> 16) & 0xff);
        data[offset++] = (byte) (value >>> 24 & 0xff);
        return offset;
    }

    static final byte sub_ae81(byte[] src, int offset) {
        return src[offset];
    }

    /**
     * Little-endian readers; the short is signed, so bytes FF FF read as -1.
     */
    static final short sub_ae9f(byte[] src, int offset) {
        return (short) ((src[offset++] & 0xff) | ((src[offset] & 0xff) << 8));
    }

    static final int sub_aed0(byte[] src, int offset) {
        return (src[offset++] & 0xff) | ((src[offset++] & 0xff) << 8) |
                ((src[offset++] & 0xff) << 16) | ((src[offset] & 0xff) << 24);
    }

    /**
     * Opens a packed archive; the same path as the open one is not reopened. The base file starts
     * with two little-endian shorts (total entries and file count) and the first entry index of
     * each file, then the offset table of its own entries.
     */
    static final void sub_af1c(String path) throws Exception {
        if (var_2e2e != null && path.compareTo(var_2e2e) == 0) {
            return;
        }
        if (var_2e36 != null) {
            sub_b060();
        }

        var_2e2e = path;
        var_2e36 = sub_f2ed(var_2e2e);

        var_2e46 = (short) sub_b3b4();
        var_2e56 = (short) sub_b3b4();
        var_2e5e = new short[var_2e56];

        for (int i = 0; i < var_2e56; i++) {
            var_2e5e[i] = (short) sub_b3b4();
        }

        var_2e66 = 0;
        sub_afcb();
    }

    /**
     * Reads the offset table of the current file: one int per entry plus one end offset. The entry
     * count is the next file's first entry minus this file's, or the total minus it for the last
     * file.
     */
    private static void sub_afcb() throws Exception {
        int size;

        if (var_2e66 == (var_2e56 - 1)) {
            size = var_2e46 - var_2e5e[var_2e66];
        } else {
            size = var_2e5e[var_2e66 + 1] - var_2e5e[var_2e66];
        }

        var_2e4e = new int[size + 1];
        for (int i = 0; i < size + 1; i++) {
            var_2e4e[i] = sub_b3eb();
        }
    }

    /**
     * Closes the stream; the next read reopens it.
     */
    static final void sub_b060() throws Exception {
        if (var_2e36 != null) {
            var_2e36.close();
            var_2e36 = null;
        }
        var_2e3e = 0;
        System.gc();
    }

    /**
     * Finds the file holding the entry (the last whose first index is not above it) and opens it:
     * the base path for file 0, skipping its header, else path.n. It then seeks to the entry,
     * consumes one prefix byte, and returns the data size. Offsets 0, 11, 30 give entry 1 a size
     * of 30 - 11 - 1 = 18.
     */
    static final int sub_b0aa(int entry) throws Exception {
        int index;
        for (index = var_2e56 - 1; (index >= 0) && (var_2e5e[index] > entry); index--) {
        }

        if (var_2e66 != index) {
            var_2e66 = index;
            sub_b060();
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
                // skip the header of the first file
                sub_b3b4();
                sub_b3b4();
                for (int j = 0; j < var_2e56; j++) {
                    sub_b3b4();
                }
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
            sub_afcb();
        } else if (var_2e36 == null) {
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
        }

        int local = entry - var_2e5e[var_2e66];
        int skip = var_2e4e[local];
        int size = var_2e4e[local + 1] - var_2e4e[local] - 1;

        sub_b24c(skip);

        sub_b36c();

        return size;
    }

    /**
     * Reads a whole entry into a new array.
     */
    static final byte[] sub_b1ff(int entry) throws Exception {
        int len;

        if ((len = sub_b0aa(entry)) < 0) {
            return null;
        }

        byte[] result;
        sub_b438(result = new byte[len], 0, result.length);

        return result;
    }

    /**
     * Moves forward by skipping; moving back reopens the file and skips from 0. At 40, going to
     * 100 skips 60 bytes.
     */
    static final void sub_b24c(int position) throws Exception {
        if (var_2e3e == position) {
            return;
        }
        if (var_2e3e > position) {
            sub_b060();
            if (var_2e66 == 0) {
                var_2e36 = sub_f2ed(var_2e2e);
            } else {
                var_2e36 = sub_f2ed(new StringBuffer().append(var_2e2e).append(".").append(var_2e66).toString());
            }
        } else {
            position -= var_2e3e;
        }

        sub_b2e8(position);
    }

    /**
     * Skips by reading into a 256-byte scratch buffer, one chunk at a time.
     */
    static final void sub_b2e8(int count) throws Exception {
        if (count == 0) {
            return;
        }
        if (var_2e6e == null) {
            var_2e6e = new byte[256];
        }
        for (; count > 256; count -= 256) {
            sub_b438(var_2e6e, 0, 256);
        }
        if (count > 0) {
            sub_b438(var_2e6e, 0, count);
        }
    }

    /**
     * Counts only bytes actually read, so var_2e3e stays the stream position.
     */
    static final int sub_b36c() throws Exception {
        int n;
        if ((n = var_2e36.read()) >= 0) {
            var_2e3e++;
        }
        return n;
    }

    static final int sub_b3b4() throws Exception {
        int ch1 = sub_b36c();
        int ch2 = sub_b36c();
        return (ch1 & 0xff) | ((ch2 & 0xff) << 8);
    }

    static final int sub_b3eb() throws Exception {
        return (sub_b36c() & 0xff) |
                ((sub_b36c() & 0xff) << 8) |
                ((sub_b36c() & 0xff) << 16) |
                ((sub_b36c() & 0xff) << 24);
    }

    static final int sub_b438(byte[] bs, int from, int len) throws Exception {
        int pos = from;
        int left = len;

        while (left > 0) {
            int read = var_2e36.read(bs, pos, left);
            left -= read;
            pos += read;
        }
        var_2e3e += len;
        return len;
    }

    /**
     * Text of a menu item from string table 0.
     */
    private static String sub_b4b2(int menuType, int item) {
        return sub_adaf(0, var_2bc6[menuType][item]);
    }

    /**
     * Draws a menu at 17 px per row. The level list shows one row per reachable level of the world
     * with the cursor on the selected one. In menus 0 and 3, item 45 shows only when ac_a.var_12f4
     * is set, with its own colour variant and a blinking marker until progress flag 16 is set.
     * Item 23 adds the sound state.
     */
    private static void sub_b4d8(int menuType, int x, int y) {
        if (menuType == 2) {
            int count = (var_2b56 - 1 < var_2f4e[var_2f56 + 1] ? var_2b56 : var_2f4e[var_2f56 + 1]);

            for (int row = 0; row < count - var_2f4e[var_2f56]; row++) {
                if (var_2bbe == row) {
                    var_2ba6[0].var_16cf = 120;
                    var_2ba6[0].var_16d7 = y + 17 * row;
                    var_2ba6[0].sub_1b95(29 + row % 3);
                    var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * row, 0, 0, 0);
                    var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * row, 1, 0, 0);
                    var_29c6.setColor(9766421);
                    var_29c6.fillRect(40, y + 17 * row - 9, 160, 18);
                    var_2ba6[0].sub_1deb(0, 0);
                }

                String str = new StringBuffer().append(sub_b4b2(2, 0)).append(" ").append(row + var_2f4e[var_2f56] + 1)
                        .toString();
                var_2986.var_926 = 0;
                var_2986.sub_2c7a(var_29c6, str, 120, y + 17 * row, 3);
            }
        } else {
            int line = 0;

            for (int item = 0; item < var_2bc6[menuType].length; item++) {
                // entry 45 of menus 0 and 3 is listed only when ac_a.var_12f4 is set
                if (menuType != 0 && menuType != 3 || ac_a.var_12f4 || var_2bc6[menuType][item] != 45) {
                    if (menuType != 0 && menuType != 3 && var_2bbe == item) {
                        var_2ba6[0].var_16cf = 120;
                        var_2ba6[0].var_16d7 = y + 17 * line;
                        var_2ba6[0].sub_1b95(29 + line % 3);
                        var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * item, 0, 0, 0);
                        var_2ba6[1].var_168f.sub_1b61(var_29c6, 41, 0, 120, y + 17 * item, 1, 0, 0);
                        var_29c6.setColor(9766421);
                        var_29c6.fillRect(40, y + 17 * item - 9, 160, 18);
                        var_2ba6[0].sub_1deb(0, 0);
                    }

                    String menuText = sub_b4b2(menuType, item);
                    if (menuType != 0 && menuType != 3 || !ac_a.var_12f4 || var_2bc6[menuType][item] != 45) {
                        if (menuType != 0 && menuType != 3) {
                            var_2986.var_926 = 0;
                        } else {
                            var_2986.var_926 = var_2bbe == item ? 2 : 0;
                        }
                    } else {
                        var_2986.var_926 = var_2bbe == item ? 2 : 1;
                        if (sub_ce8f(16) && var_29ee % 10 < 5) {
                            var_29a6[18].sub_1c74(var_29c6, 100, 200, 17 * line + y - ac_c.var_98e / 2, 0, 0, 0);
                        }
                    }

                    if (var_2bc6[menuType][item] == 23) {
                        var_2986.sub_2c7a(var_29c6,
                                new StringBuffer().append(menuText).append(": ")
                                .append(var_2f6e ? sub_adaf(0, 21) : sub_adaf(0, 22)).toString(),
                                x, 17 * line + y, 3);
                    } else {
                        var_2986.sub_2c7a(var_29c6, menuText, x, 17 * line + y, 3);
                    }
                    line++;
                }
            }
        }
        sub_4bd3(
                ((menuType == 1) || (menuType == 2) || (menuType == 4))
                ? sub_adaf(0, 17)
                : "",
                ((menuType == 2) || (menuType == 4))
                ? sub_adaf(0, 16)
                : sub_adaf(0, 14));
    }

    /**
     * Moves the selection up or down with wrap-around: 5 items from row 0 going up gives 4. In
     * menus 0 and 3 a hidden item 45 is stepped over once more.
     */
    private static void sub_b9c3(int size) {
        if (size <= 0) {
            return;
        }

        if (sub_d304(16388)) {
            var_2bbe = (var_2bbe + (size - 1)) % size;
            if (((var_2bb6 == 0) || (var_2bb6 == 3))
                    && !ac_a.var_12f4 && (var_2bc6[var_2bb6][var_2bbe] == 45)) {
                var_2bbe = (var_2bbe + (size - 1)) % size;
            }

            return;
        }

        if (sub_d304(33024)) {
            var_2bbe = (var_2bbe + 1) % size;
            if (!(((var_2bb6 == 0) || (var_2bb6 == 3)) && !ac_a.var_12f4
                    && (var_2bc6[var_2bb6][var_2bbe] == 45))) {
                return;
            }

            var_2bbe = (var_2bbe + 1) % size;
        }
    }

    /**
     * Parses the scripts. There is a count byte; per script a short id, a block count and two
     * skipped bytes; per block a type byte, one more byte and, for types 2 and 3, an object id;
     * then key frames (short frame, op count, ops whose sizes depend on the op). Each block is
     * copied with two extra bytes holding the offset of its first key frame.
     */
    public static final void sub_baab(byte[] clds) {
        int offset = 0;
        short frames = (short) clds[offset++];
        var_2e76 = new byte[frames][][];
        var_2e7e = new short[frames];
        var_2e8e = new int[frames][];

        for (int frame = 0; frame < frames; frame++) {
            var_2e7e[frame] = (short) ((clds[offset] & 0xff) + ((clds[offset + 1] & 0xff) << 8));
            offset += 2;
            byte totalParts = clds[offset++];
            offset += 2;
            var_2e76[frame] = new byte[totalParts][];
            var_2e8e[frame] = new int[totalParts];

            for (int part = 0; part < totalParts; part++) {
                int partStart = offset;

                byte type = clds[offset++];
                offset++;

                switch (type) {
                    case 2:
                        offset += 2;
                        break;
                    case 3:
                        offset += 2;
                        break;
                    default:
                        break;
                }

                short parts = (short) ((clds[offset] & 0xff) + ((clds[offset + 1] & 0xff) << 8));
                offset += 2;

                int bodyStart = offset;

                for (int q = 0; q < parts; q++) {
                    offset += 2;
                    byte totalCommands = clds[offset++];
                    for (int j = 0; j < totalCommands; j++) {
                        byte frameType;
                        if ((frameType = clds[offset++]) >= 100) {
                            offset += sub_cc96(frameType);
                        } else {
                            switch (frameType) {
                                case 11:
                                case 12:
                                case 21:
                                case 31:
                                case 41:
                                    offset += 2;
                                    offset += 2;
                                    break;
                                case 22:
                                case 32:
                                case 42:
                                    offset++;
                                    break;
                                case 23:
                                case 24:
                                case 43:
                                case 44:
                                    offset += 4;
                                    break;
                                case 34:
                                case 35:
                                case 36:
                                    // Ops 34..36 take 1..3 two-byte arguments plus a two-byte
                                    // object id; 34 takes 4 bytes.
                                    offset += (((frameType - 34) % 3 + 1) << 1) + 2;
                                    break;
                                case 37:
                                case 38:
                                case 39:
                                    offset += ((frameType - 34) % 3 + 1) << 1;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                int frSize = offset - partStart;

                // the copy gets two more bytes holding the offset of its body
                var_2e76[frame][part] = new byte[frSize + 2];
                var_2e8e[frame][part] = (bodyStart - partStart);

                System.arraycopy(clds, partStart, var_2e76[frame][part], 0, frSize);

                var_2e76[frame][part][frSize] = (byte) (var_2e8e[frame][part] & 0xff);
                var_2e76[frame][part][frSize + 1] = (byte) ((var_2e8e[frame][part] >> 8) & 0xff);
            }
        }

        var_2e86 = new short[frames];
        sub_be7a();
    }

    /**
     * Marks every script as not started and rewinds each block to its first key frame.
     */
    public static final void sub_be7a() {
        var_2e96 = false;
        for (int v = 0; v < var_2e86.length; v++) {
            var_2e86[v] = -1;
        }

        for (int frame = 0; frame < var_2e7e.length; frame++) {
            byte[][] dataF = var_2e76[frame];
            for (int part = 0; part < dataF.length; part++) {
                byte[] dataD = dataF[part];
                var_2e8e[frame][part] = (dataD[dataD.length - 2] & 0xff) + (dataD[dataD.length - 1] << 8 & 0xff);
            }
        }
    }

    public static final void sub_bf30() {
        var_2e76 = (byte[][][]) null;
        var_2e7e = null;
        var_2e86 = null;
        var_2e8e = (int[][]) null;
    }

    /**
     * Starts a script: its frame counter goes to 0, the bars close to 35 px and pending keys are
     * cleared.
     */
    public static final void sub_bf61(int index) {
        var_2a9e = true;
        var_2e86[index] = 0;
        var_2c06 = 35;

        sub_d3e5();
    }

    /**
     * Ends a script for good (-2, which sub_c059 never counts), opens the bars and removes the
     * script objects. var_2d1e in state 15 gets a speed of 2560 in its facing direction.
     */
    public static final void sub_bf8e(int index) {
        var_2a9e = false;
        var_2e86[index] = -2;
        var_2c06 = 0;
        sub_9b6f();

        if (var_2d1e.var_164f == 15) {
            var_2d1e.var_16af = var_2d1e.var_170f ? -2560 : 2560;
        }
    }

    /**
     * Position of the script with this id, or -1.
     */
    public static final int sub_c002(int id) {
        for (int index = 0; index < var_2e7e.length; index++) {
            if (var_2e7e[index] == id) {
                return index;
            }
        }
        return -1;
    }

    // ── Methods ──────────────────────────────────────────────────────────────

    public static final boolean sub_c059() {
        // Only counters of 0 or more count as running.
        if (var_2e96) return false;
        if (var_2e86 != null) {
            for (int i = 0; i < var_2e86.length; i++) {
                if (var_2e86[i] >= 0) return true;
            }
        }
        return false;
    }

    /**
     * Advances every running script by one frame. Each block reads its current key frame: while
     * the timer is below the key frame's frame, its ops are only read again; at that frame they
     * act; then the cursor moves to the next key frame. Moves ease so the target is reached
     * exactly at the key frame's frame. When all blocks of a script are done, it ends.
     */
    public static final void sub_c0c0() {
        if (var_2e96) return;

        ac_b obj = null;

        // -7 during a script asks sub_61ae to finish it at once.
        if (sub_d304(0x20000))
            var_2e9e = true;

        for (int s = 0; s < var_2e7e.length; s++) {
            if (var_2e86[s] < 0) continue;

            boolean allDone = true;
            int timer = var_2e86[s]++;
            byte[][] scripts = var_2e76[s];

            for (int b = 0; b < scripts.length; b++) {
                obj = null;
                ac_b seekObj = null;
                int seekEndX = 0, seekEndY = 0, seekDur = -1;

                byte[] data = scripts[b];
                if (var_2e8e[s][b] >= data.length - 2) continue;

                byte type = data[0];
                int objId = 0;

                switch (type) {
                    case 2:
                        objId = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
                        obj = sub_9aab(objId);
                        break;
                    case 3:
                        // Spawned objects get a unique id: id << 16 plus script << 8 plus block.
                        // Id 5 in script 2, block 1 gives 327680 + 512 + 1 = 328193.
                        objId = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
                        objId <<= 16;
                        objId += (s << 8) + b;
                        obj = sub_9bb9(objId);
                        if (obj == null) {
                            // Spawn the object if it doesn't exist yet
                            var_2c16.sub_7007(0, (short) ((data[2] & 0xFF) + ((data[3] & 0xFF) << 8)), 0, 200);
                            obj = ac_b.var_17e7;
                            ac_b.var_17e7 = null;
                            obj.var_1717 = objId;
                            obj.var_170f = false;
                            sub_9b2b(obj);
                        }
                        break;
                }

                // At the cursor: a short frame number, then the op count of that key frame.
                int cursor = var_2e8e[s][b];
                int op = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                cursor += 2;
                int numOps = data[cursor++];

                for (int i = 0; i < numOps; i++) {
                    byte oper = data[cursor++];

                    if (oper >= 100) {
                        cursor += runScriptOp(oper, data, cursor, timer, op);
                    } else {
                        switch (oper) {
                            case 11:
                            case 12:
                            case 21:
                            case 31:
                            case 41: {
                                // Target position (op1, op2), to be reached by frame op.
                                int op1 = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                                cursor += 2;
                                int op2 = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                                cursor += 2;

                                if (timer <= op) {
                                    seekEndX = op1;
                                    seekEndY = op2;

                                    // op 12: the target is the centre of the screen
                                    if (oper == 12) {
                                        seekEndX -= 240 / 2;
                                        seekEndY -= 297 / 2;
                                    }

                                    // op 11 / op 12: keep the scroll target inside the map
                                    if (oper == 11 || oper == 12) {
                                        if (seekEndX < 0) seekEndX = 0;
                                        else if (seekEndX > var_2dc6 - 240) seekEndX = var_2dc6 - 240;
                                        if (seekEndY < 0) seekEndY = 0;
                                        else if (seekEndY > var_2dce - 297) seekEndY = var_2dce - 297;
                                    }

                                    seekDur = op;
                                }

                                // A key frame at 0 places a type-3 object directly at frame 0
                                if (type == 3 && timer == 0 && op == 0) {
                                    obj.var_16cf = op1;
                                    obj.var_16d7 = op2;
                                }
                                continue;
                            }

                            case 22:
                            case 32:
                            case 42:
                                // Set animation frame.
                                if (op <= timer)
                                    obj.sub_1b95(data[cursor] & 0xFF);
                                cursor++;
                                continue;

                            case 23:
                            case 43: {
                                // Set object flag bits
                                if (op <= timer) {
                                    // The four bytes are read little-endian and only the upper two
                                    // bytes are kept as flags; bit 1 also sets the facing.
                                    int flags = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8) + ((data[cursor + 2] & 0xFF) << 16) + ((data[cursor + 3] & 0xFF) << 24);
                                    flags >>= 16;
                                    obj.var_1637 |= flags;
                                    obj.var_170f = (obj.var_1637 & 1) != 0;
                                }
                                cursor += 4;
                                continue;
                            }

                            case 24:
                            case 44: {
                                // Clear object flag bits
                                if (op <= timer) {
                                    int flags = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8) + ((data[cursor + 2] & 0xFF) << 16) + ((data[cursor + 3] & 0xFF) << 24);
                                    flags >>= 16;
                                    obj.var_1637 &= ~flags;
                                }
                                cursor += 4;
                                continue;
                            }
                            case 34:
                            case 35:
                            case 36: {
                                // Ops 34–36 first name an object; when it exists, the action is skipped.
                                int objectId = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                                cursor += 2;
                                seekObj = sub_9aab(objectId);
                                break;
                            }
                            case 37:
                            case 38:
                            case 39:
                                break;
                            default:
                                continue;
                        }

                        // Ops 34..39 carry one to three arguments
                        int numArgs = (oper - 34) % 3 + 1;
                        int arg3 = -1, arg2 = -1, arg1 = -1;
                        if (numArgs >= 1) {
                            arg1 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }
                        if (numArgs >= 2) {
                            arg2 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }
                        if (numArgs >= 3) {
                            arg3 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }

                        if (seekObj != null)
                        {
                            seekObj = null;
                            continue;
                        }

                        // The action of ops 34..39 fires only on the exact frame, not on later
                        // passes.
                        if (op == timer)  // Fire only at the op's frame
                            applyScriptAction(arg1, arg2, arg3, numArgs);
                    }
                }

                // Commit cursor position based on op/timer relationship
                if (op == timer) var_2e8e[s][b] = cursor;
                else if (op < timer) var_2e8e[s][b] = cursor;

                // A block still running keeps the script alive; a finished type-3 block releases its object
                if (var_2e8e[s][b] < (data.length - 2)) allDone = false;
                else if (type == 3) sub_999e(obj);

                // Apply position seek (linear ease-out toward seekEndX / seekEndY)
                if (seekDur >= 0) {
                    // Linear move: each frame covers 1/(frames left + 1) of the distance. Distance
                    // 100 with 4 frames left moves 20, then 20 of the remaining 80, and so on.
                    if (type == 1) {
                        var_2a0e += (seekEndX - var_2a0e) / (seekDur - timer + 1);
                        var_2a16 += (seekEndY - var_2a16) / (seekDur - timer + 1);
                    } else {
                        obj.var_16cf += (seekEndX - obj.var_16cf) / (seekDur - timer + 1);
                        obj.var_16d7 += (seekEndY - obj.var_16d7) / (seekDur - timer + 1);
                        obj.sub_1f77();
                    }
                }
            }

            if (allDone) sub_bf8e(s);
        }
    }

    /**
     * Runs the action of a script op 34–39.
     * Only actions with two arguments (useScreen == 2) do anything: arg1 0–2 sets
     * gridOffset, arg1 3 changes the screen.
     *
     * @param arg1   first argument
     * @param arg2     second argument
     * @param arg3 third argument
     */
    static final void applyScriptAction(int arg1, int arg2, int arg3, int useScreen) {
        // Bar values: 148 closes the screen fully, 35 is the letterbox and 0 is open; the value is
        // set on the drawn height directly, and sub_76e4 then moves it toward var_2c06.
        switch (useScreen) {
            case 2:
                switch (arg1) {
                    case 0:
                        var_2c0e = 148;
                        break;
                    case 1:
                        var_2c0e = 35;
                        break;
                    case 2:
                        var_2c0e = 0;
                        break;
                    case 3:
                        // Screen 21 when the condition for this game mode holds, else screen 15.
                        if (sub_db76(3, 1, var_2b46[var_2b4e * 4 + 2], var_2b46[var_2b4e * 4 + 3]))
                            sub_3525(21);
                        else
                            sub_3525(15);
                        break;
                }
                break;


        }
    }

    /**
     * Returns the number of argument bytes for script op {@code oper} (100–104).
     */
    static final int sub_cc96(int oper) {
        // Looks the size up in var_2ea6; the op must be 100..104.
        return var_2ea6[oper - 100];
    }

    /**
     * Executes a single script op (opcodes 100–104) at {@code dataOffset} in {@code data}.
     * Does nothing unless {@code scriptFrameIdx == startFrame}.
     *
     * <p>Op behaviour:</p>
     * <ul>
     *   <li>100 {@code (objId, x, y)} — moves the object to (x, y).</li>
     *   <li>104 {@code (eventId)} — {@code handleEvent(eventId)}.</li>
     *   <li>Other ops have no effect here.</li>
     * </ul>
     *
     * @param dataOffset byte offset of the first argument in {@code data}
     * @param scriptFrameIdx current frame index of the script
     * @param startFrame frame at which the op fires
     * @return number of argument bytes consumed
     */
    static final int runScriptOp(int oper, byte[] data, int dataOffset, int scriptFrameIdx, int startFrame) {
        int argCount = sub_cc96(oper);
        if (scriptFrameIdx != startFrame) {
            return argCount;
        }
        switch (oper) {
            case 100: {
                short objId = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                dataOffset += 2;
                short destX = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                dataOffset += 2;
                short destY = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                ac_b obj = sub_9aab(objId);
                obj.sub_5b5d(destX, destY);
                break;
            }
            case 104: {
                short eventId = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                // The value goes to sub_4b93, so its size and sign start a screen shake.
                sub_4b93(eventId);
                break;
            }
        }
        return argCount;
    }

    // ── Persistence ────────────────────────────────────────────────────────

    /**
     * Writes saveBuffer to the record store when {@code flush} is true, otherwise reads it back.
     */
    public static final void sub_cde0(boolean flush) {
        // The record store name is fixed and record 1 holds the data. A read from an empty store
        // leaves var_2eae as it is; a write creates the record. Errors are ignored.
        try {
            RecordStore rms = RecordStore.openRecordStore("/assassin.sav", true);
            if (rms.getNumRecords() <= 0) {
                if (!flush) {
                    rms.closeRecordStore();
                    return;
                }
                rms.addRecord(var_2eae, 0, 512);
            } else if (flush) {
                rms.setRecord(1, var_2eae, 0, 512);
            } else {
                rms.getRecord(1, var_2eae, 0);
            }
            rms.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // ── Progress / unlock query helpers ───────────────────────────────────

    /**
     * Returns true if none of the bits in the mask is set in {@code progressFlags}.
     */
    public static final boolean sub_ce8f(int levelIndex) {
        // Progress flags are saved as one byte at offset 10, so only the low 8 bits persist.
        return (var_2eb6 & levelIndex) == 0;
    }

    /** Sets the given progress bits (low 8 bits only). */
    public static final void sub_cec4(int bit) {
        var_2eb6 |= bit & 0xFF;
    }

    /**
     * Returns true if none of the bits in the mask is set in {@code unlockFlags}.
     */
    public static final boolean sub_ceeb(int bit) {
        return (var_2ebe & bit) == 0;
    }

    /** Sets the given unlock bits (low 8 bits only). */
    public static final void sub_cf20(int bit) {
        var_2ebe |= bit & 0xFF;
    }

    // ── Key state ──────────────────────────────────────────────────────────

    /** Maps a key code to its input bit; unknown keys give 0. */
    private static int keyToMask(int keyCode) {
        // Canvas key constants map to their own bits. The negative codes are device-specific soft
        // and direction keys, taken as they are. Masks elsewhere combine these: 16388 is -1 or
        // NUM2, 65568 is -5 or NUM5, 327712 is -6, -5 or NUM5.
        switch (keyCode) {
            case KEY_NUM0: return 1;
            case KEY_NUM1: return 2;
            case KEY_NUM2: return 4;
            case KEY_NUM3: return 8;
            case KEY_NUM4: return 16;
            case KEY_NUM5: return 32;
            case KEY_NUM6: return 64;
            case KEY_NUM7: return 128;
            case KEY_NUM8: return 256;
            case KEY_NUM9: return 512;
            case KEY_POUND: return 1024;
            case KEY_STAR: return 2048;
            case -1:  return 16384;
            case -2:  return 32768;
            case -3:  return 4096;
            case -4:  return 8192;
            case -5:  return 65536;
            case -6:  return 262144;
            case -7:  return 131072;
        }
        return 0;
    }

    /**
     * Follows the key sequence in {@code comboSequence}.  A matching press advances
     * {@code comboStep}; any other press resets it.  When the whole sequence has been entered,
     * calls {@code triggerAction(8)}, clears the input and returns true.
     */
    private static boolean sub_d14d() {
        // A match advances the combo; any other press resets it. The finished combo plays track 8
        // and clears the keys.
        if (sub_d304(var_2f16[var_2f0e])) {
            var_2f0e++;
            if (var_2f0e == var_2f16.length) {
                var_2f0e = 0;
                sub_daef(8);
                sub_d3e5();
                return true;
            }
        } else if (sub_d3b3()) {
            var_2f0e = 0;
        }
        return false;
    }

    /**
     * Called once per frame.
     * Moves the keys gathered since the last call into the per-frame snapshot
     * and resets the accumulators.
     */
    public static final void sub_d1b4() {
        // Save the last non-zero press snapshot for quick-press detection
        if (var_2ec6 != 0) {
            // The previous frame's press is kept for sub_d36e, with a frame count since it.
            var_2efe = var_2ec6;
            var_2f06 = 0;
        }
        var_2f06++;

        // If held-key state changed, reset the hold counter
        if (var_2ed6 != var_2ede) {
            // The hold counter restarts when the held set changes and counts frames while any key
            // is held.
            var_2ee6 = -1;
        }
        if (var_2ed6 != 0) var_2ee6++;

        // Snap the raw held bitmask from the accumulator (persists across frames).
        var_2ed6 = var_2ede;

        var_2ec6 = var_2ece;
        var_2eee = var_2ef6;
        var_2ece = 0;
        var_2ef6 = 0;
    }

    /**
     * Called on key press. Accumulates into this-frame bitmask.
     */
    protected final void keyPressed(int keyCode) {
        // Presses gather until the next snapshot.
        int mask = keyToMask(keyCode);
        var_2ece |= mask;

        // While scripts run on screen 8, any press other than the 0x20000 key
        // clears the whole input state.
        if (sub_c059() && (var_2ece != 0x20000) && var_29de == 8) {
            sub_d3e5();
            return;
        }

        // Also update live held-state (accumulator, survives frame boundaries).
        var_2ed6 |= var_2ece;
        // The held state updates at once, so a hold is seen in the same frame.
        var_2ede |= var_2ece;
    }

    /** Called on key release. Accumulates into this-frame bitmask. */
    protected final void keyReleased(int keyCode) {
        // Released keys stop counting as held live; var_2ed6 follows at the next snapshot.
        var_2ef6 |= keyToMask(keyCode);
        // Also reflect in the live held accumulator so the key is no longer
        // considered held from the NEXT frame onward.
        var_2ede &= ~var_2ef6;
    }

    /**
     * Returns true if any key in the mask is currently held.
     */
    public static final boolean sub_d2cf(int mask) {
        return (var_2ed6 & mask) != 0;
    }

    /**
     * Returns true if any key in the mask was just pressed this frame.
     */
    public static final boolean sub_d304(int mask) {
        return (var_2ec6 & mask) != 0;
    }

    /** Returns true if any key in the mask was just released this frame. */
    public static final boolean sub_d339(int mask) {
        return (var_2eee & mask) != 0;
    }

    /**
     * Returns true if a key in the mask is pressed this frame, the press equals
     * the last recorded press and fewer than 5 frames have passed since it.
     */
    public static final boolean sub_d36e(int mask) {
        // True when this frame's press equals the previous non-zero press and fewer than 5 frames
        // passed, so the same key pressed twice quickly.
        return (var_2ec6 & mask) != 0
                && var_2ec6 == var_2efe
                && var_2f06 < 5;
    }

    /** Returns true if any key was pressed this frame. */
    public static final boolean sub_d3b3() {
        return var_2ec6 != 0;
    }

    /** Clears all key state — call when screens transition to avoid carryover. */
    public static final void sub_d3e5() {
        // Clears every key state, so nothing carries over to the next screen.
        var_2ec6 = 0;
        var_2ed6 = 0;
        var_2ede = 0;
        var_2eee = 0;
        var_2ece = 0;
        var_2ef6 = 0;

    }

    // ── Screen drawing helpers ─────────────────────────────────────────────

    public static final void sub_d418() {
        // Falling particles on levels 4..6. The first call spreads them over the width at random
        // heights with downward speeds 10..17 and leftward speeds 7..12. Positions wrap around the
        // screen edges.
        if (!sub_d5c5()) return;

        if (!var_2f3e) {
            for (int i = 0; i < 30; i++) {
                var_2f1e[i] = i * 240 / 30;
                var_2f26[i] = sub_a9b1(0, 100) * 297 / 100;
                var_2f2e[i] = (byte) (10 + sub_a9b1(0, 8));      // vertical speed
                var_2f36[i] = (byte) (7 + sub_a9b1(0, 6));       // horizontal speed
            }
            var_2f3e = true;
        }

        var_29c6.setColor(0xDBDBDB);
        for (int i = 0; i < var_2f46; i++) {
            var_2f26[i] = var_2f26[i] + var_2f2e[i];
            var_2f1e[i] = var_2f1e[i] - var_2f36[i];
            while (var_2f26[i] < 0) var_2f26[i] = var_2f26[i] + 297;
            while (var_2f26[i] > 297) var_2f26[i] = var_2f26[i] - 297;
            while (var_2f1e[i] > 240) var_2f1e[i] = var_2f1e[i] - 240;
            while (var_2f1e[i] < 0) var_2f1e[i] = var_2f1e[i] + 240;
            if (sub_d5c5()) {
                var_29a6[23].sub_1c74(var_29c6, var_2f26[i] & 1, var_2f1e[i], var_2f26[i], 0, 0, 0);
            } else {
                var_29c6.drawLine(var_2f1e[i], var_2f26[i], var_2f1e[i] - 7, var_2f26[i] + 13);
            }
        }
    }

    /**
     * Levels 4, 5 and 6 use the particles and the right-edge gauge.
     */
    public static final boolean sub_d5c5() {
        return var_2b4e == 4 || var_2b4e == 5 || var_2b4e == 6;
    }

    // ── Level select ──

    private static void sub_d60d() {
        // World select (19). The confirm key opens a world whose first level is below var_2b56;
        // left and right stay within reachable worlds; -7 returns to the menu.
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.var_926 = 1;
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 82), 120, 40, 17);
        var_2986.var_926 = 0;

        if (var_29ee % 10 < 5)
            var_2986.sub_2fc1(var_29c6, sub_adaf(0, 83), 120, 222, 17);

        var_29a6[33 + var_2bbe].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.sub_2c7a(var_29c6, sub_adaf(0, 63 + var_2bbe), 120, 106, 17);

        if (var_2bbe != 0)
            var_29a6[18].sub_1b61(var_29c6, 38, var_29ee % 2, 120 - 80, 148, 0, 0, 0);
        if (var_2bbe != 2)
            if (var_2b56 > var_2f4e[var_2bbe + 1])
                var_29a6[18].sub_1b61(var_29c6, 38, var_29ee % 2, 120 + 80, 148, 1, 0, 0);
        sub_4bd3(sub_adaf(0, 17), sub_adaf(0, 16));

        if (sub_d304(0x50020)) {
            if (var_2f4e[var_2bbe] < var_2b56) {
                var_2f56 = var_2bbe;
                var_2bbe = 0;
                sub_3525(2);
                var_2bb6 = 2;
                return;
            }
        } else if (sub_d304(0x20000)) {
            sub_3525(2);
            return;
        } else if (sub_d304(0x1010) && var_2bbe > 0)
            var_2bbe--;
        else if (sub_d304(0x2040))
            if (var_2bbe < 2) {
                if (var_2b56 > var_2f4e[var_2bbe + 1])
                    var_2bbe++;
            }
    }

    /**
     * Scrolling text for screens 6 (version text 27) and 20 (text 32). The text moves up 1 px per
     * frame, 4 more while -5 or NUM5 is held, and restarts at 297 when the drawer returns a
     * negative value. On 20, -6 opens the intro.
     */
    private static void sub_d7bd() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].sub_1c74(var_29c6, 0, 120, 148, 0, 0, 0);
        var_29c6.setClip(0, 0, 240, 279);

        String txt = sub_adaf(0, 32);

        if (var_29de == 6)
            txt = sub_adaf(0, 27);
        else if (var_29de == 24)
            txt = sub_adaf(0, 66);

        if (var_29de == 24)
            var_2986.sub_2fc1(var_29c6, txt, 120, 148, 3);
        else if (var_2986.sub_2fc1(var_29c6, txt, 120,var_2f5e, 17)  < 0 )
            var_2f5e = 297;
        else
            var_2f5e--;

        sub_4bd3((var_29de == 24) ? "" : sub_adaf(0, 17), (var_29de == 6) ? "" : sub_adaf(0, 16));

        if (sub_d304(0x40000) && var_29de == 20)
            sub_3525(9);
        else if (sub_d304(0x50020) && var_29de == 24)
            sub_3525(25);
        else if (sub_d2cf(0x10020))
            var_2f5e -= 4;
        else if (sub_d304(0x20000) && var_29de != 24)
            sub_3525(2);
    }

    /**
     * Loads the 16 tracks of /AC_Res/19 into memory streams, so playing needs no file reads.
     */
    private static void sub_d97b() {
        try {
            sub_af1c("/AC_Res/19");
            for (int i = 0; i < 16; i++) {
                byte[] musbuf = sub_b1ff(i);
                var_2f8e[i] = new ByteArrayInputStream(musbuf);
            }
            sub_b060();
        } catch (Exception e) { }
    }

    private static void playMidiStream(int slot) {
        // Rewinds the stored track to its start and builds a realized MIDI player from it.
        try {
            InputStream is = var_2f8e[slot];
            is.reset();
            var_2f66 = Manager.createPlayer(is, "audio/midi");
            var_2f66.realize();
            is.close();
        } catch (Exception e) {
        }
    }

    /**
     * Plays a MIDI track, unless sound is off or a track is already playing.
     *
     * @param id          track index, or -1 to skip silently
     * @param loopCount   number of loops (-1 = infinite)
     */
    public static final void sub_da3d(int id, int loopCount) {
        // A stopped player is closed and rebuilt; a playing one is left alone, so callers stop it
        // first, as sub_3525 does.
        if (id == -1) return;
        if (!var_2f6e) return;

        if (var_2f66 != null && var_2f66.getState() == Player.STARTED) return;

        if (var_2f66 != null) {
            sub_db0f();
            var_2f66.close();
            var_2f66 = null;
            var_2f76 = -1;
            System.gc();
        }

        var_2f76 = id;
        playMidiStream(id);
        try {
            var_2f66.setLoopCount(loopCount);
            var_2f66.start();
            var_2f7e = -1;
        } catch (Exception x) {}
    }

    /**
     * Plays a track once.
     */
    public static final void sub_daef(int type) {
        sub_da3d(type, 1);
    }

    /**
     * Stops the player only when it is running; errors are ignored.
     */
    public static final void sub_db0f() {
        try {
            if (var_2f66 == null) {
                return;
            }
            if (var_2f66.getState() == Player.STARTED) {
                var_2f66.stop();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sets up a dialog. Types 0, 4, 5 and 7 show one line. The other types show the lines from
     * start to end; for every type but 6 each line's first character is the speaker digit and the
     * rest is the text ('1' gives speaker 1). Start 10 with end 12 gives 3 lines.
     */
    public static final boolean sub_db76(int type, int resId, int start, int end) {
        if (start == -1) {
            return false;
        }

        var_2f9e = type;

        if (type == 0 || type == 4 || type == 5 || type == 7) {
            var_2fb6[0] = sub_adaf(resId, start);
        } else {
            if (end < start) {
                end = start;
            }
            var_2fae = end - start + 1;

            for (int index = 0; index < var_2fae; index++) {
                String text = sub_adaf(resId, start + index);
                if (type == 6) {
                    var_2fb6[index] = text.substring(0, text.length());
                } else {
                    var_2fbe[index] = text.charAt(0) - 48;
                    var_2fb6[index] = text.substring(1, text.length());
                }
            }
            var_2fa6 = 0;
        }

        return true;
    }

    /**
     * Creates the speaker portrait and fills the band with 0xC0000000: black with alpha 0xC0.
     */
    public static final void sub_dc92() {
        var_2f96 = new ac_b();
        var_2f96.var_168f = var_29a6[18];
        var_2f96.var_16cf = 20;

        for (int index = 0; index < var_2fce.length; index++) {
            var_2fce[index] = -1073741824;
        }
    }

    /**
     * Dark band stamped in 10-row blocks, framed by two lines on each edge; the side lines are
     * drawn only when the band is narrower than the screen.
     */
    public static final void sub_dcf9(int x, int y, int width, int height) {
        for (int offset = 0; offset < height; offset += 10) {
            var_29c6.drawRGB(var_2fce, 0, width, x, y + offset, width, 10, true);
        }

        var_29c6.setColor(5100522);
        var_29c6.drawLine(x, y - 2, x + width, y - 2);
        var_29c6.drawLine(x, y + height + 1, x + width, y + height + 1);
        if (width < 240) {
            var_29c6.drawLine(x - 2, y, x - 2, y + height);
            var_29c6.drawLine(x + width + 1, y, x + width + 1, y + height);
        }

        var_29c6.setColor(3306690);
        var_29c6.drawLine(x, y - 1, x + width, y - 1);
        var_29c6.drawLine(x, y + height, x + width, y + height);
        if (width < 240) {
            var_29c6.drawLine(x - 1, y, x - 1, y + height);
            var_29c6.drawLine(x + width, y, x + width, y + height);
        }
    }

    /**
     * Dialog screen (21) over black, a picture or the game frame. Single-line types confirm to 27
     * (type 7), 15 (type 5) or play. Multi-line types place the box by speaker (1 bottom, 2 and 3
     * top) with a portrait animation; confirm steps a line and -7 jumps to the end. The end goes
     * to 27, play, the ending, the result screen, or starts a script.
     */
    private static void sub_de13() {
        var_29c6.setClip(0, 0, 240, 297);

        if (var_2f9e == 7) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, 297);
        } else if (var_2f9e == 6) {
            var_29c6.setColor(0);
            var_29c6.fillRect(0, 0, 240, 297);
            var_29a6[19].sub_1c74(var_29c6, 0, 0, 80, 0, 0, 0);
        } else {
            sub_6274();
        }

        int boxY = 0;
        switch (var_2f9e) {
            case 0:
            case 4:
            case 5:
            case 7:
                if (var_2f9e == 4 || var_2f9e == 5) {
                    boxY = 60;
                } else {
                    boxY = 240;
                }

                if (var_2f9e == 4 || var_2f9e == 5) {
                    sub_dcf9(0, boxY, 240, 240);
                } else {
                    sub_dcf9(0, boxY, 240, 60);
                }

                if (var_2f9e == 4 || var_2f9e == 5) {
                    var_2986.sub_2c7a(var_29c6, var_2fb6[0], 120, boxY + 120, 3);
                } else {
                    var_2986.sub_2c7a(var_29c6, var_2fb6[0], 120, boxY + 30, 3);
                }

                if (sub_d304(327712)) {
                    if (var_2f9e == 7) {
                        sub_3525(27);
                        return;
                    }

                    if (var_2f9e == 5) {
                        sub_3525(15);
                        return;
                    }

                    sub_3525(8);
                    return;
                }
                break;
            case 6:
            case 1:
            case 2:
            case 3:
                if (var_2f9e == 6) {
                    boxY = 197;
                } else if (var_2fbe[var_2fa6] == 1) {
                    boxY = 197;
                    var_2f96.sub_1b95(34);
                } else if (var_2fbe[var_2fa6] == 2) {
                    boxY = 10;
                    var_2f96.sub_1b95(32);
                } else if (var_2fbe[var_2fa6] == 3) {
                    boxY = 10;
                    var_2f96.sub_1b95(33);
                }

                sub_dcf9(0, boxY, 240, 80);

                if (var_2f9e != 6) {
                    var_2f96.var_16d7 = boxY + 20;
                }

                if (var_2f9e != 6) {
                    var_2f96.sub_1deb(0, 0);
                }

                if (var_2f9e == 6) {
                    var_2986.sub_2c7a(var_29c6, var_2fb6[var_2fa6], 120, boxY + 40, 3);
                } else {
                    var_2986.sub_2c7a(var_29c6, var_2fb6[var_2fa6], 45, boxY + 4, 20);
                }

                sub_4bd3(sub_adaf(0, 19), sub_adaf(0, 16));

                if (sub_d304(327712)) {
                    if (var_2fa6 < var_2fae) {
                        var_2fa6++;
                    }
                } else if (sub_d304(131072)) {
                    var_2fa6 = var_2fae;
                }

                if (var_2fa6 == var_2fae) {
                    if (var_2f9e == 6) {
                        var_29a6[19] = null;
                        sub_3525(27);
                    } else if (var_2f9e == 1) {
                        if (var_2b4e == 13) {
                            var_2b4e = 0;
                            sub_a2a4();
                            sub_3525(2);
                        } else {
                            sub_3525(8);
                        }
                    } else if (var_2f9e == 3) {
                        if (var_2b4e == 12) {
                            sub_74e0();
                            sub_3525(24);
                        } else {
                            sub_3525(15);
                        }
                    } else {
                        if (var_2fc6 > -1) {
                            sub_bf61(var_2fc6);
                        } else if (ac_b.var_17ef != null
                                && ac_b.var_17ef.var_171f == 33
                                && ac_b.var_17ef.var_164f == 0) {
                            ac_b.var_17ef.sub_1b95(1);
                        }
                        sub_3525(8);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Draws each light layer at its y for this frame, cycling through its list; layer 3's first
     * entry climbs 1 px per frame from -50 to 90 and then wraps.
     */
    static final void sub_e1ff() {
        for (int i = 0; i < var_2fd6.length; i++) {
            int frame = var_29ee % var_2fd6[i].length;
            short y = var_2fd6[i][frame];
            if (y >= 0) {
                var_29c6.drawImage(var_2fde[i], 0, y, 0);
            }
        }
        var_2fd6[3][0] = (short) (var_2fd6[3][0] + 1);
        if (var_2fd6[3][0] > 90) {
            var_2fd6[3][0] = -50;
        }
    }

    /**
     * Builds the light images with sub_e37d; image 3 reuses image 1.
     */
    static final void sub_e296() {
        var_2fde = new Image[6];

        int[] buf;
        buf = new int[44 * 34];
        sub_e37d(0, 0, 44, 24, 180, 0, 10, buf, 44);
        var_2fde[0] = Image.createRGBImage(buf, 44, 34, true);
        buf = new int[107 * 93];
        sub_e37d(0, 0, 107, 53, 85, 0, 40, buf, 107);
        var_2fde[1] = Image.createRGBImage(buf, 107, 93, true);
        buf = new int[68 * 52];
        sub_e37d(0, 0, 68, 32, 120, 0, 20, buf, 68);
        var_2fde[2] = Image.createRGBImage(buf, 68, 52, true);
        var_2fde[3] = var_2fde[1];
        buf = new int[26 * 26];
        sub_e37d(0, 0, 26, 26, 0, 250, 1, buf, 26);
        var_2fde[4] = Image.createRGBImage(buf, 26, 26, true);
        buf = new int[24 * 72];
        sub_e37d(0, 0, 0, 71, 0, 250, 24, buf, 24);
        var_2fde[5] = Image.createRGBImage(buf, 24, 72, true);
    }

    /**
     * Two modes. With x1 = x2, rows of width depth get alpha from c1 to c2 over dy rows, with the
     * 4 px at each side fading. Otherwise a band depth pixels tall follows a line of slope dy/dx,
     * stepped as in Bresenham, with alpha from c1 to c2 along x. Colours carry 8 fraction bits.
     */
    static final void sub_e37d(int x1, int y1, int x2, int y2, int c1, int c2, int depth, int [] a, int w) {
        int dx = x2 - x1,
        dy = y2 - y1;
        if (dx == 0) {
            // Gradient mode 1 - Y
            int yPos = y1 * w + x1,
            color = c1 << 8,
            cIMax = c2 << 8,
            cI = (cIMax - color) / dy;

            for (int y = 0; y < dy; y++) {
                int x;
                int end = yPos;
                for (x = 0; x < 4; ++x) {
                    a[end] = (color / 5 * (x + 1) & 0xff00) << 16 | 0xfffc4c;
                    ++end;
                }
                int col = (color & 0xff00) << 16 | 0xfffc4c;
                for (; x < depth - 4; ++x) {
                    a[end] = col;
                    ++end;
                }
                for (; x < depth; ++x) {
                    a[end] = (color / 5 * (depth - x) & 0xff00) << 16 | 0xfffc4c;
                    ++end;
                }
                color += cI;
                yPos += w;
            }
        } else {
            // Gradient mode 2 - X
            int xi = dx > 0 ? 1:  -1,
            err = dx > 0? -dx: dx,
            xPos = 0,
            yPos = y1 * w + x1,
            color = c1 << 8,
            cIMax = c2 << 8,
            cI = (cIMax - color) / dx;

            for (; xPos < dx; xPos++) {
                int i = yPos,
                col = color << 16 | 0xdbdab2;
                for (int j = 0; j < depth; j++) {
                    a[i] = col;
                    i += w;
                }
                color += cI;
                yPos += xi;
                err += dy << 1;
                if (err >= 0) {
                    yPos += w;
                    err -= dx << 1;
                }
            }
        }
    }

    /**
     * Next input byte; past the end it returns 255.
     */
    static final int sub_e698() {
        if (var_300e == var_2fee) {
            return 255;
        }
        return var_2fe6[var_300e++] & 255;
    }

    /**
     * Starts the range decoder: full range and a code built from the first 5 bytes.
     */
    static final void sub_e6df(byte[] source, int srcLen) {
        var_2fe6 = source;
        var_2fee = srcLen;
        var_300e = 0;
        var_2ffe = 0;
        var_2ff6 = 4294967295L;
        for (int i = 0; i < 5; i++) {
            var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
        }
    }

    /**
     * Decodes one bit with 11-bit probability pi. A 0 shrinks the range to the bound and raises
     * the probability by 1/32 of its distance to 2048; a 1 takes the rest and lowers it. Below
     * 2^24 the range shifts in one more byte.
     */
    static final int sub_e749(int pi) {
        long bound = (var_2ff6 >> 11) * var_3016[pi];
        if ((var_2ffe < bound)) {
            var_2ff6 = bound;
            var_3016[pi] += (('\u0800' - var_3016[pi]) >> 5);
            if ((var_2ff6 < 16777216L)) {
                var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
                var_2ff6 <<= 8;
            }
            return 0;
        } else {
            var_2ff6 -= bound;
            var_2ffe -= bound;
            var_3016[pi] -= (var_3016[pi] >> 5);
            if ((var_2ff6 < 16777216L)) {
                var_2ffe = (var_2ffe << 8) | ((long) (sub_e698()));
                var_2ff6 <<= 8;
            }
            return 1;
        }
    }

    /**
     * Literal decoded against the byte at distance rep0 until the first bit that differs, then as
     * a plain literal; the result is 256..511 and callers keep the low byte.
     */
    static final int sub_e81a(int base, byte matchByte) {
        int dir = 1;

        do {
            int matchBit = matchByte >> 7 & 1;
            matchByte <<= 1;
            int bit = sub_e749(base + (1 + matchBit << 8) + dir);

            dir = dir << 1 | bit;
            if (matchBit != bit) {
                while (dir < 256) {
                    dir = dir << 1 | sub_e749(base + dir);
                }
                break;
            }
        } while (dir < 256);

        return dir;
    }

    /**
     * Plain 8-bit literal from a bit tree; returns 256..511.
     */
    static final int sub_e8ae(int base) {
        int decoded = 1;

        while ((decoded = decoded << 1 | sub_e749(base + decoded)) < 256) {
        }

        return decoded;
    }

    /**
     * Bit tree of numBits bits, most significant first; the leaf offset is removed.
     */
    static final int sub_e8ee(int base, int numBits) {
        int node = 1;

        for (int remaining = numBits; remaining > 0; --remaining) {
            node = (node << 1) + sub_e749(base + node);
        }

        return node - (1 << numBits);
    }

    /**
     * Length: choice bits pick 0..7, 8..15 or 16..271.
     */
    static final int sub_e943(int base, int posState) {
        int posSlot;
        if ((sub_e749(base) == 0)) {
            posSlot = sub_e8ee(base + 2 + (posState << 3), 3);
        } else if ((sub_e749(base + 1) == 0)) {
            posSlot = 8 + sub_e8ee(base + 130 + (posState << 3), 3);
        } else {
            posSlot = 16 + sub_e8ee(base + 258, 8);
        }

        return posSlot;
    }

    /**
     * Bit tree read least significant bit first.
     */
    static final int sub_e9b2(int base, int numBits) {
        int node = 1;
        int result = 0;

        for (int bitIndex = 0; bitIndex < numBits; ++bitIndex) {
            int bit = sub_e749(base + node);
            node = (node << 1) + bit;
            result |= bit << bitIndex;
        }

        return result;
    }

    /**
     * Bits with fixed probability one half, straight from the range.
     */
    static final int sub_ea17(int numBits) {
        long range = ac_d.var_2ff6;
        long code = ac_d.var_2ffe;
        int result = 0;

        for (int remaining = numBits; remaining > 0; --remaining) {
            range >>= 1;
            result <<= 1;
            if (code >= range) {
                code -= range;
                result |= 1;
            }

            if (range < 16777216L) {
                range <<= 8;
                code = code << 8 | (long) sub_e698();
            }
        }

        ac_d.var_2ff6 = range;
        ac_d.var_2ffe = code;
        return result;
    }

    /**
     * LZMA decoding loop. Each position decodes either a literal or a match: a new distance, or
     * one of four recent distances. The state tracks the recent kinds and picks probability groups
     * at fixed offsets. Matches copy length + 2 bytes from the output, stopping at outSize.
     */
    static final void sub_eaba(int probsSize, int lc, int lp, int pb, byte[] src, int outSize) {
        int srcLen = src.length;
        int numProbs = 1846 + (768 << lc + lp);
        short[] probs = ac_d.var_3016;
        int state = 0;
        int prevMatch = 0;
        int prevByte = 0;
        int rep0 = 1;
        int rep1 = 1;
        int rep2 = 1;
        int rep3 = 1;
        int pos = 0;
        int posMask = (1 << pb) - 1;
        int litPosMask = (1 << lp) - 1;
        int isMatchBase = 0;

        // The table must hold numProbs shorts.
        if (probsSize < numProbs * 2) {
            return;
        }

        for (int i = 0; i < numProbs; ++i) {
            probs[i] = 1024;
        }

        sub_e6df(src, srcLen);

        while (pos < outSize) {
            int posState = pos & posMask;
            if ((sub_e749(isMatchBase + (state << 4) + posState) == 0)) {
                int litBase = 1846 + 768 * (((pos & litPosMask) << lc) + ((prevByte & 255) >> 8 - lc));
                if ((state < 4)) {
                    state = 0;
                } else if (state < 10) {
                    state -= 3;
                } else {
                    state -= 6;
                }

                if (prevMatch != 0) {
                    prevByte = sub_e81a(litBase, var_3006[pos - rep0]);
                    prevByte &= 255;
                    prevMatch = 0;
                } else {
                    prevByte = sub_e8ae(litBase);
                    prevByte &= 255;
                }
                // 写出还原后的字节至输出缓冲
                var_3006[pos++] = (byte) prevByte;
            } else {
                prevMatch = 1;
                int length;
                if ((sub_e749(192 + state) == 1)) {
                    if ((sub_e749(204 + state) == 0)) {
                        if ((sub_e749(240 + (state << 4) + posState) == 0)) {
                            state = state < 7 ? 9 : 11;
                            prevByte = var_3006[pos - rep0];
                            prevByte &= 255;
                            var_3006[pos++] = (byte) prevByte;
                            continue;
                        }
                    } else {
                        int dist;
                        if ((sub_e749(216 + state) == 0)) {
                            dist = rep1;
                        } else {
                            if ((sub_e749(228 + state) == 0)) {
                                dist = rep2;
                            } else {
                                dist = rep3;
                                rep3 = rep2;
                            }

                            rep2 = rep1;
                        }

                        rep1 = rep0;
                        rep0 = dist;
                    }

                    length = sub_e943(1332, posState);
                    state = state < 7 ? 8 : 11;
                } else {
                    rep3 = rep2;
                    rep2 = rep1;
                    rep1 = rep0;
                    state = state < 7 ? 7 : 10;
                    length = sub_e943(818, posState);
                    int posSlot;
                    if (((posSlot = sub_e8ee(432 + ((length < 4 ? length : 3) << 6), 6)) >= 4)) {
                        int numDirectBits = (posSlot >> 1) - 1;
                        rep0 = (2 | posSlot & 1) << numDirectBits;
                        if ((posSlot < 14)) {
                            rep0 += sub_e9b2(rep0 + 688 + -posSlot - 1, numDirectBits);
                        } else {
                            rep0 += (sub_ea17(numDirectBits - 4) << 4);
                            rep0 += sub_e9b2(802, 4);
                        }
                    } else {
                        rep0 = posSlot;
                    }
                    ++rep0;
                }
                // 输出匹配长度字节
                length += 2;
                do {
                    prevByte = var_3006[pos - rep0] & 255;
                    var_3006[pos++] = (byte) prevByte;
                } while (--length > 0 && pos < outSize);
            }
        }
    }

    /**
     * Splits off the 13-byte LZMA header: byte 0 holds the properties, bytes 5..8 the
     * little-endian output size. The properties byte 93 gives pb 2, lp 0, lc 3 and a table of 1846
     * + (768 << 3) = 7990 entries.
     */
    public static final void sub_f140(byte[] data) throws Exception {
        byte[] props = new byte[13];
        byte[] data1 = new byte[data.length - 13];
        System.arraycopy(data, 0, props, 0, 13);
        System.arraycopy(data, 13, data1, 0, data1.length);
        int[] header = new int[5];

        for (int i = 0; i < 5; i++) {
            header[i] = props[i] & 255;
        }

        int len = 0;

        for (int i = 0; i < 4; ++i) {
            len += (props[i + 5] & 255) << (i << 3);
        }

        int value = header[0];

        int pb = 0;
        while (value >= 45) {
            ++pb;
            value -= 45;
        }

        int lp = 0;
        while (value >= 9) {
            ++lp;
            value -= 9;
        }

        int lc = value;
        int numProbs = 1846 + (768 << lc + lp);

        var_3006 = new byte[len];
        var_3016 = new short[numProbs];

        sub_eaba(numProbs * 2, lc, lp, pb, data1, len);

        var_3016 = null;
        var_2fe6 = null;

        // 请求系统进行垃圾回收
        System.gc();
    }

    /**
     * Each resource file holds a big-endian byte count, then LZMA data; the whole output comes
     * back as a memory stream, or null when anything fails.
     */
    public static final InputStream sub_f2ed(String fileName) {
        try {
            DataInputStream stream = new DataInputStream(fileName.getClass().getResourceAsStream(fileName));
            int size = stream.readInt();
            byte[] rawData = new byte[size];
            stream.readFully(rawData);
            stream.close();
            sub_f140(rawData);
            ByteArrayInputStream buf = new ByteArrayInputStream(var_3006);
            var_3006 = null;
            return buf;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Object for the animation of screen 28, using resource slot 13.
     */
    private static void sub_f35f() {
        var_302e = new ac_b();
        var_302e.var_171f = 14;
        var_302e.var_168f = sub_ac5c(13);
    }

    /**
     * Screen 28 plays animation var_301e above var_2d1e for 29 frames with the bars partly closed.
     * For animations 1 and 7, holding -1 or NUM2 ends it early and records var_3026. Otherwise, or
     * when nothing is set, it clears its state and returns to play.
     */
    public static final void sub_f397() {
        if (var_302e == null) {
            sub_f35f();
        }

        if (var_301e != -1 && var_29a6[13] != null && var_29ee < 30) {
            var_2c06 = 35;
            sub_6274();
            var_302e.var_16cf = var_2d1e.var_16cf;
            var_302e.var_16d7 = var_2d1e.var_16d7 - 66;
            var_302e.sub_1b95(var_301e);
            var_2b66 = false;
            var_302e.sub_5c7c();
            var_2b66 = true;
            if (var_301e == 1 || var_301e == 7) {
                if (sub_d2cf(16388)) {
                    var_3026 = true;
                    sub_3525(8);
                    var_2c06 = 0;
                    return;
                }
            }
        } else {
            var_2c06 = 0;
            var_301e = -1;
            var_3026 = false;
            sub_d3e5();
            sub_3525(8);
        }
    }
}
