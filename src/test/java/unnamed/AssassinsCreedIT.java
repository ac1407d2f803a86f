package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** Assassin's Creed (ac_d) as the launcher starts it: menus, a level, the save, and the pack reader under them. */
public class AssassinsCreedIT {
    static final String AC = "unnamed.ac_d";
    static Emulator last;

    /** The game of a finished test leaves its loop (hidden, it spins, and would starve the next test's host). */
    @After
    public void stopGameLoop() throws Exception {
        if (last != null) {
            end(last);
        }
    }

    /** The game's own exit (state 11), which ends the MIDlet; set again while a screen change of the game's overwrites it. */
    static void end(final Emulator e) throws Exception {
        // Polls for at most 5 s and writes 11 on every poll until the MIDlet is gone, because the
        // game may overwrite var_29de with a screen change of its own between polls.
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                if (!e.destroyed()) {
                    e.set(AC, "var_29de", Integer.valueOf(11));
                }
                return e.destroyed();
            }
        }, 5000);
    }

    /** Launcher list, game 3, its trial screen, launch: ac_d gets the screen (launch count reset, play time lengthened). */
    static Emulator start() throws Exception {
        // Each call starts a new load of the suite, so last always points at the newest game.
        Emulator e = last = LauncherIT.toList();
        // The launch count is reset because the record stores, and the launches earlier tests
        // counted in them, outlive each start.
        e.set(LauncherIT.game(e, 3), "Usage", Integer.valueOf(0));
        // Game 3 is the fourth row, three DOWN presses from the first.
        for (int i = 0; i < 3; i++) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.GameDetails", 3000);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.PlayGame", 3000);
        e.set("unnamed.Menu", "TimeLimit", Integer.valueOf(600));
        LauncherIT.launch(e);
        assertEquals(AC, e.screen());
        return e;
    }

    static int screen(Emulator e) throws Exception {
        // The game's screen state, as the waits here use it: 2 is the main menu, 9 the level
        // intro, 21 a dialog, 8 play and 15 the results.
        return ((Integer) e.get(AC, "var_29de")).intValue();
    }

    /**
     * Polls every 50 ms until the state equals screen, and fails with an AssertionError after
     * millis.
     */
    static void waitGame(final Emulator e, final int screen, long millis) throws Exception {
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return screen(e) == screen;
            }
        }, millis);
    }

    /** Loading, the splash, the sound question (no), the title (FIRE): the main menu. */
    static Emulator toMenu() throws Exception {
        Emulator e = start();
        // 25 s covers the game's loading. At 23, the sound question, RIGHT_SOFT answers no; 18 is
        // the title.
        waitGame(e, 23, 25000);
        e.key(Emulator.RIGHT_SOFT);
        waitGame(e, 18, 2000);
        e.key(Emulator.FIRE);
        waitGame(e, 2, 2000);
        return e;
    }

    /** Moves down to row r of the main menu (a save adds "continue" as its second row) and chooses it. */
    static void choose(Emulator e, int r) throws Exception {
        // A var_2bb6 of 3 means a save exists and "continue" sits at row 1, so any row past 0 is
        // one further down. For example, r = 2 with a save takes 3 DOWN presses; row 0 never
        // moves.
        int rows = r > 0 && ((Integer) e.get(AC, "var_2bb6")).intValue() == 3 ? r + 1 : r;
        for (int j = 0; j < rows; j++) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
    }

    static void hold(Emulator e, int code, long millis) throws Exception {
        // Raw press and release with millis between them, so the game sees a held key rather than
        // one tap. The 100 ms after lets it act on the release.
        e.display().keyPressed(code);
        Thread.sleep(millis);
        e.display().keyReleased(code);
        Thread.sleep(100);
    }

    static int player(Emulator e, String field) throws Exception {
        // A field of the object var_2d1e holds, read afresh on each call, so a replaced object is
        // followed.
        return ((Integer) e.get(e.get(AC, "var_2d1e"), field)).intValue();
    }

    /** From the level intro: loading, FIRE, the level's opening dialog skipped: the level is played. */
    static void play(Emulator e) throws Exception {
        waitGame(e, 9, 3000);
        Thread.sleep(4000);
        e.key(Emulator.FIRE);
        // 21 is the level's opening dialog; RIGHT_SOFT skips it to 8.
        waitGame(e, 21, 2000);
        e.key(Emulator.RIGHT_SOFT);
        waitGame(e, 8, 2000);
    }

    /** The code 1-0-0-5, the level select, the world of level n (from 1), its row: the level's intro. */
    static Emulator toLevel(int n) throws Exception {
        Emulator e = toMenu();
        e.key('1');
        e.key('0');
        e.key('0');
        e.key('5');
        // With a save, choose() lands one row further down, as on the main menu.
        choose(e, 1);
        waitGame(e, 19, 2000);
        // Four levels to a world: n = 5 gives world 1 and row 0, and n = 13 gives world 2 and row
        // 4 (13 - 1 - 8).
        int world = n > 8 ? 2 : n > 4 ? 1 : 0;
        select(e, Emulator.RIGHT, world);
        e.key(Emulator.FIRE);
        waitGame(e, 2, 2000);
        select(e, Emulator.DOWN, n - 1 - 4 * world);
        e.key(Emulator.FIRE);
        return e;
    }

    static void select(Emulator e, int key, int row) throws Exception {
        // Presses key until var_2bbe equals row, with no time limit, so row must be reachable with
        // that key.
        while (((Integer) e.get(AC, "var_2bbe")).intValue() != row) {
            e.key(key);
        }
    }

    @Test
    public void menuScreensOpenAndCloseAndExitEndsTheMidlet() throws Exception {
        final Emulator e = toMenu();
        // Rows are counted as without a save; choose() shifts them when one exists.
        int[] rows = {4, 5, 6, 2};          // scores, help, about, more games (dataIGP)
        int[] screens = {4, 5, 6, 7};
        for (int i = 0; i < rows.length; i++) {
            choose(e, rows[i]);
            waitGame(e, screens[i], 2000);
            Thread.sleep(1500);
            e.key(Emulator.RIGHT_SOFT);
            waitGame(e, 2, 2000);
        }
        assertEquals("the promotion read its pages", Boolean.TRUE, e.get("unnamed.ac_a", "var_12f4"));
        e.key(Emulator.UP);                 // exit, confirmed
        e.key(Emulator.FIRE);
        e.key(Emulator.LEFT_SOFT);
        e.waitDestroyed(3000);
    }

    @Test
    public void levelIsPlayedToItsEndSavedAndContinuedOnTheNextStart() throws Exception {
        Emulator e = toMenu();
        e.key(Emulator.FIRE);               // new game (over a save: confirmed), the difficulty
        // Screen 30 appears only over a save; LEFT_SOFT confirms overwriting it.
        if (screen(e) == 30) {
            e.key(Emulator.LEFT_SOFT);
        }
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);               // normal
        waitGame(e, 20, 2000);
        e.key(Emulator.LEFT_SOFT);
        play(e);
        // The game's array itself, so the later reads see its updated values.
        int[] health = (int[]) e.get("unnamed.ac_b", "var_17cf");
        assertEquals("on the ledge", 71, player(e, "var_16d7"));
        hold(e, Emulator.RIGHT, 1500);      // off the ledge: a fall of 12 rows costs 12 - 8
        Thread.sleep(1500);
        // Health starts at 60; a 12-row fall costs 12 - 8 = 4, leaving 56.
        assertEquals(60 - 4, health[1]);
        Object guard = ((Object[]) e.get(AC, "var_2d46"))[0];
        e.key(Emulator.FIRE);               // landed behind the guard: the assassination
        Thread.sleep(1500);
        assertEquals("the guard is down", 0, ((Integer) e.get(guard, "var_164f")).intValue());
        assertEquals("a kill", 1, ((int[]) e.get(AC, "var_2b6e"))[0]);
        // Final copies for the anonymous Callable; a smaller y means the player is higher.
        final int y = player(e, "var_16d7");
        final Emulator g = e;
        e.key(Emulator.UP);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return player(g, "var_16d7") < y;          // jumps
            }
        }, 1500);
        Thread.sleep(1500);
        e.key(Emulator.LEFT_SOFT);          // pause
        waitGame(e, 14, 2000);
        int x = player(e, "var_16cf");
        hold(e, Emulator.RIGHT, 500);
        // x must stay the same through 500 ms of held RIGHT while screen 14 is up.
        assertEquals("paused", x, player(e, "var_16cf"));
        e.key(Emulator.FIRE);               // resume
        waitGame(e, 8, 2000);
        hold(e, Emulator.RIGHT, 3500);      // past the checkpoint to the exit
        // Read before the level ends and checked at the results, which relies on the game writing
        // into this same array.
        byte[] save = (byte[]) e.get(AC, "var_2eae");
        assertEquals("checkpoint id", 2, save[15]);
        waitGame(e, 21, 2000);
        e.key(Emulator.RIGHT_SOFT);         // closing dialog skipped: the results
        waitGame(e, 15, 2000);
        Thread.sleep(4000);
        e.key(Emulator.FIRE);
        waitGame(e, 9, 2000);
        assertEquals("level reached", 1, save[14]);
        // Level 1's best score on normal sits in bytes 72 and 73 (46 + 26, 47 + 26); either one
        // being nonzero passes.
        assertTrue("best score of level 1 (normal)", save[46 + 26] != 0 || save[47 + 26] != 0);

        // Ends this MIDlet without the game's exit. The record stores stay in memory, so the next
        // start reads the save.
        e.midlet.notifyDestroyed();
        e = toMenu();                       // the next start reads the save back
        assertEquals("menu with continue", 3, ((Integer) e.get(AC, "var_2bb6")).intValue());
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);
        waitGame(e, 9, 2000);
        // var_2b4e counts levels from 0, so 1 is level 2.
        assertEquals("continues at level 2", 1, ((Integer) e.get(AC, "var_2b4e")).intValue());
    }

    @Test
    public void codeOpensEveryLevelToTheLevelSelectAndSparesFalls() throws Exception {
        Emulator e = toMenu();
        e.key('1');                          // the code 1-0-0-5
        e.key('0');
        e.key('0');
        e.key('5');
        choose(e, 1);                        // level select: the first world, its levels
        waitGame(e, 19, 2000);
        e.key(Emulator.FIRE);
        Thread.sleep(300);
        assertEquals("all of the first world", 13, ((Integer) e.get(AC, "var_2b56")).intValue());
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);                // level 2
        play(e);
        assertEquals(1, ((Integer) e.get(AC, "var_2b4e")).intValue());
        hold(e, Emulator.RIGHT, 1500);      // off its ledge: no loss while the code is on
        Thread.sleep(1500);
        // The fall lands at 359 with health still at the 60 it started with.
        assertEquals(359, player(e, "var_16d7"));
        assertEquals(60, ((int[]) e.get("unnamed.ac_b", "var_17cf"))[1]);
    }

    @Test
    public void climbingLevelCountsItsPickUpsToThirty() throws Exception {
        final Emulator e = toMenu();
        e.key('1');                          // the code opens level 4, a climb the screen carries up
        e.key('0');
        e.key('0');
        e.key('5');
        choose(e, 1);
        waitGame(e, 19, 2000);
        e.key(Emulator.FIRE);
        Thread.sleep(300);
        for (int i = 0; i < 3; i++) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
        play(e);
        assertEquals(3, ((Integer) e.get(AC, "var_2b4e")).intValue());
        final int[] stats = (int[]) e.get(AC, "var_2b6e");
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // No throws clause is needed, since stats is the game's live array and is read
                // without reflection.
                return stats[4] != 0;
            }
        }, 3000);
        assertEquals("the first pick-up: 1/30", 1, stats[4]);
        // Up to 8 s for the climb to reach the results, by which time stats[4] has counted to 30.
        waitGame(e, 15, 8000);               // over the top: the results
        assertEquals("all of them: 30/30", 30, stats[4]);
    }

    static Object call(Emulator e, String name, Class<?>[] types, Object... args) throws Exception {
        // Exact parameter types and a null target, so only static methods of ac_d can be called.
        Method m = e.type(AC).getDeclaredMethod(name, types);
        m.setAccessible(true);
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException x) {
            // The game's own exception is rethrown, so the catches below see its real type.
            throw (Exception) x.getCause();
        }
    }

    @Test
    public void packReaderAndDecoderAndTheirErrorPaths() throws Exception {
        Emulator e = toMenu();               // at the menu the game reads no pack
        Class<?>[] str = {String.class}, num = {int.class};
        // Slot 0 of var_2f8e stays null when no music pack loaded.
        assertNull("no music pack: the game runs silent", ((Object[]) e.get(AC, "var_2f8e"))[0]);
        assertNull("missing pack", call(e, "sub_f2ed", str, "/AC_Res/none"));
        try {
            // On a missing pack sub_af1c throws NullPointerException, where sub_f2ed returns null.
            call(e, "sub_af1c", str, "/AC_Res/none");
            throw new AssertionError("opened a missing pack");
        } catch (NullPointerException expected) {
            // the callers catch it
        }
        call(e, "sub_af1c", str, "/AC_Res/16");
        byte[] menu = (byte[]) call(e, "sub_b1ff", num, 0);
        byte[] dialogs = (byte[]) call(e, "sub_b1ff", num, 1);
        // Reading entry 1 must not spoil a later read of entry 0: the same bytes come back.
        assertArrayEquals("an earlier entry after a later one", menu, (byte[]) call(e, "sub_b1ff", num, 0));
        assertNotNull(dialogs);
        call(e, "sub_b060", new Class<?>[0]);
        // Values are scaled so that 1.0 is 256: sub_a940 of 90 gives 256, and sub_a98f of 180
        // gives -256.
        assertEquals("sine table", 256, call(e, "sub_a940", num, 90));
        assertEquals(-256, call(e, "sub_a98f", num, 180));
        // 20 bytes: the properties byte 93 at 0, the dictionary size at 1..4, and the 8-byte
        // little-endian size at 5..12, where all ones reads as -1.
        byte[] lzma = new byte[20];          // LZMA header, size "unknown" as standard tools write it
        for (int i = 5; i < 13; i++) {
            lzma[i] = (byte) 0xff;
        }
        lzma[0] = 93;
        try {
            // For that size the decoder must fail with NegativeArraySizeException.
            call(e, "sub_f140", new Class<?>[] {byte[].class}, lzma);
            throw new AssertionError("decoded an unknown size");
        } catch (NegativeArraySizeException expected) {
            // sub_f2ed turns it into a missing pack
        }
        byte[] text = {0, 0, 0, 0, 0, 0, 0, 3, 0, 2, 'O', 'K'};
        // Slot 14 of var_2e26 gets a table with more entries than the bytes hold; what was read
        // stays and the rest remain null.
        call(e, "sub_acd3", new Class<?>[] {int.class, byte[].class}, 14, text);
        Object[] table = (Object[]) ((Object[]) e.get(AC, "var_2e26"))[14];
        assertEquals("a cut table keeps what it read", "OK", table[0]);
        assertNull(table[1]);
    }
}
