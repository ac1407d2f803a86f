package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** Poppin' Panda's jobs, through Control (Class_az) as the launcher starts it. */
public class PoppinPandaIT {
    /**
     * Key code of '#', which is 35 in ASCII and in MIDP's KEY_POUND.
     */
    static final int POUND = 35;

    static Emulator last;

    /** The game loop of a finished test stops (it busy-waits, and would slow the next test's host). */
    @After
    public void stopGameLoop() throws Exception {
        // Only the most recent emulator is stopped here. Tests that start the game again call
        // stopGameLoop themselves before notifyDestroyed.
        if (last != null) {
            last.set("unnamed.Class_az", "gameThread", null);
        }
    }

    /** The launcher starts game 4 (its launch count and time limit set aside); the game asks about sound. */
    static Emulator start() throws Exception {
        Emulator e = last = LauncherIT.toList();
        e.set(LauncherIT.game(e, 4), "Usage", Integer.valueOf(0));
        // Four DOWNs reach index 4, the game patched above, only if the focus starts on the first
        // entry.
        for (int i = 0; i < 4; i++) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.GameDetails", 3000);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.PlayGame", 3000);
        e.set("unnamed.Menu", "TimeLimit", Integer.valueOf(600));
        Thread.sleep(500); // the trial screen settles before its keys
        LauncherIT.launch(e);
        assertEquals("unnamed.Class_au", e.screen());
        // State 33 is not one screen. Here it is the sound question, after Exit it is the quit
        // prompt, and after a lost Classic level it is "Try again?".
        until(e, 33, 0, 15000);
        return e;
    }

    /**
     * The screen state that every until() and waitFor here compares against.
     */
    static int state(Emulator e) throws Exception {
        return ((Integer) e.get("unnamed.Class_as", "var_10e7")).intValue();
    }

    static int num(Emulator e, Object owner, String field) throws Exception {
        return ((Integer) e.get(owner, field)).intValue();
    }

    /** Presses key (0: none) until the screen state is s; a key may be lost between two frames, as on a phone. */
    static void until(final Emulator e, final int s, final int key, long millis) throws Exception {
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Checked before pressing, so a state already reached takes no extra key that
                // would move past it.
                if (state(e) == s) {
                    return true;
                }
                if (key != 0) {
                    e.key(key);
                }
                // Gives the game frames to act on the key. Each try costs at least 250 ms, so a
                // 3000 ms wait allows about 12 presses.
                Thread.sleep(250);
                return state(e) == s;
            }
        }, millis);
    }

    /** No sound, then the splash skipped: the main menu. */
    static Emulator toMenu() throws Exception {
        Emulator e = start();
        // FIRE goes to the focused "No". It is pressed as long as state 33 lasts.
        while (state(e) == 33) {
            e.key(Emulator.FIRE); // "No"
        }
        until(e, 22, POUND, 20000);
        return e;
    }

    /** Main menu, Play, Classic, the first level; its first message read: the chain runs. */
    static Emulator toLevel() throws Exception {
        final Emulator e = toMenu();
        // FIRE below must enter the first item, so the focus has to start there.
        assertEquals(0, num(e, "unnamed.Class_ay", "selected"));
        until(e, 42, Emulator.FIRE, 5000);
        until(e, 48, Emulator.FIRE, 10000);
        until(e, 101, Emulator.FIRE, 15000);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // State 57 is a message that FIRE dismisses. The level runs once Class_m's state
                // is 5, the value asserted again after a missed shot.
                if (state(e) == 57) {
                    e.key(Emulator.FIRE);
                }
                return state(e) == 101 && num(e, "unnamed.Class_m", "state") == 5;
            }
        }, 10000);
        return e;
    }

    static Object route(Emulator e) throws Exception {
        // Only element 0 of var_56f is read. Its var_224 is the head that balls() walks from.
        return e.get(Array.get(e.get("unnamed.Class_bu", "var_56f"), 0), "var_224");
    }

    /** The balls of a list, from the head's next on. */
    static java.util.List<Object> balls(Emulator e, Object head) throws Exception {
        java.util.List<Object> l = new java.util.ArrayList<Object>();
        // The list is circular. The head holds no ball, and the walk ends when var_62 leads back
        // to it. An empty track gives an empty list.
        for (Object n = e.get(head, "var_62"); n != head; n = e.get(n, "var_62")) {
            l.add(e.get(n, "var_72"));
        }
        return l;
    }

    static void colour(Emulator e, java.util.List<Object> balls, int c) throws Exception {
        for (Object b : balls) {
            e.set(b, "var_156", Integer.valueOf(c));
        }
    }

    static Object held(Emulator e) throws Exception {
        // This fails while a shot is in flight, when lockedList is empty.
        java.util.List<Object> l = balls(e, e.get("unnamed.Class_bh", "lockedList"));
        assertEquals("one ball is held at the panda", 1, l.size());
        return l.get(0);
    }

    /** Waits until the chain's top run covers the panda's column (x 120) and goes on past it. */
    static void chainAbovePanda(final Emulator e) throws Exception {
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                boolean over = false, past = false;
                for (Object b : balls(e, route(e))) {
                    // Positions are fixed point with 10 fraction bits. For example, 122880 >> 10 =
                    // 120, the panda's column.
                    int x = num(e, b, "var_1ee") >> 10, y = num(e, b, "var_1f6") >> 10;
                    // Both must hold in one pass. Then a run above y 56 spans 110 to 130 and
                    // reaches past x 170, so a straight shot hits it.
                    over |= y < 56 && x > 110 && x < 130;
                    past |= y < 56 && x > 170;
                }
                return over && past;
            }
        }, 40000);
    }

    static void fireAt(Emulator e, int chainColour, int shotColour) throws Exception {
        chainAbovePanda(e);
        java.util.Arrays.fill((byte[]) e.get(Array.get(e.get("unnamed.Class_bh", "bnRecords"), 0), "var_7f"), (byte) chainColour);
        colour(e, balls(e, route(e)), chainColour); // the chain and the balls still to come, all of one colour
        fire(e, shotColour);
    }

    /** The ball the panda holds, made this colour, is shot. */
    static void fire(Emulator e, int shotColour) throws Exception {
        Object shot = held(e);
        colour(e, java.util.Collections.singletonList(shot), shotColour);
        // A lost key gets up to 5 tries, ending once the shot leaves lockedList. No assert is made
        // here. If every press is lost, the caller's next wait times out.
        for (int i = 0; i < 5 && balls(e, e.get("unnamed.Class_bh", "lockedList")).contains(shot); i++) {
            e.key(Emulator.FIRE);
        }
    }

    static String focused(Emulator e) throws Exception {
        return ((String[]) e.get("unnamed.Class_ay", "items"))[num(e, "unnamed.Class_ay", "selected")];
    }

    /** DOWN until the menu's focus is on the item named, then FIRE until the screen state is s. */
    static void choose(Emulator e, String item, int s) throws Exception {
        // At most 10 DOWNs. After that, the assert names the item that was never reached.
        for (int i = 0; i < 10 && !item.equals(focused(e)); i++) {
            e.key(Emulator.DOWN);
        }
        assertEquals(item, focused(e));
        until(e, s, Emulator.FIRE, 3000);
    }

    @Test
    public void mainMenuScreensAndExit() throws Exception {
        final Emulator e = toMenu();
        choose(e, "High Scores", 24);
        assertTrue(((String) Array.get(e.get("unnamed.HighScores", "names"), 4)).startsWith("Panda"));
        until(e, 22, Emulator.RIGHT_SOFT, 3000);
        choose(e, "Options", 27);
        until(e, 22, Emulator.RIGHT_SOFT, 3000);
        choose(e, "Help", 28);
        // Help opens page 58. RIGHT_SOFT goes back one screen at a time, first to 28 and then to
        // 22.
        until(e, 58, Emulator.FIRE, 3000);
        until(e, 28, Emulator.RIGHT_SOFT, 3000);
        until(e, 22, Emulator.RIGHT_SOFT, 3000);
        choose(e, "About", 29);
        until(e, 22, Emulator.RIGHT_SOFT, 3000);
        choose(e, "Exit", 33);
        // One DOWN moves the focus from the first item to "Yes".
        e.key(Emulator.DOWN);
        assertEquals("Yes", focused(e));
        e.key(Emulator.FIRE);
        e.waitDestroyed(5000);
    }

    @Test
    public void shotOfTheChainsColourPopsItAndWinsTheLevel() throws Exception {
        Emulator e = toLevel();
        // Read before the win, so it can be compared with level + 1 afterwards.
        int level = num(e, "unnamed.Class_ay", "var_f05");
        assertEquals(0, num(e, "unnamed.Class_ae", "score"));
        fireAt(e, 2, 2);
        until(e, 51, 0, 15000); // every ball popped scores 10, the goal (50) is passed: level complete
        assertTrue(num(e, "unnamed.Class_ae", "score") >= 50);
        // Class_m's state is 9 after a win. It is 5 while playing, 7 with the goal reached and
        // balls left, and 3 after a loss.
        assertEquals(9, num(e, "unnamed.Class_m", "state"));
        assertEquals("combos", 1, num(e, "unnamed.Class_cb", "bonus")); // the counts "Level complete" shows
        assertEquals("misses", 0, num(e, "unnamed.Class_cb", "penalty"));
        assertEquals("shots", 1, num(e, "unnamed.Class_cb", "shots"));
        until(e, 48, Emulator.FIRE, 10000); // back to the levels, the next one open
        assertEquals(level + 1, num(e, "unnamed.Class_ay", "var_f05"));
    }

    @Test
    public void wonLevelsScoreEntersHighScoresAndIsReadBack() throws Exception {
        Emulator e = toLevel();
        fireAt(e, 4, 4);
        until(e, 51, 0, 15000);
        int score = num(e, "unnamed.Class_ae", "score");
        until(e, 24, Emulator.FIRE, 5000); // the score makes the table: it is shown
        // Kept as one string from before the restart. Both arrays are compared in one assert.
        String table = java.util.Arrays.toString((int[]) e.get("unnamed.HighScores", "scores"))
                + java.util.Arrays.toString((String[]) e.get("unnamed.HighScores", "names"));
        // The game loop is stopped and the game ended before a new launch, so the table read next
        // is what the game read back.
        stopGameLoop();
        e.midlet.notifyDestroyed();
        e = toMenu();
        choose(e, "High Scores", 24);
        int[] scores = (int[]) e.get("unnamed.HighScores", "scores");
        String[] names = (String[]) e.get("unnamed.HighScores", "names");
        assertEquals("read back", table, java.util.Arrays.toString(scores) + java.util.Arrays.toString(names));
        int i = 0;
        while (scores[i] != score) {
            i++;
        }
        assertEquals("Panda", names[i]);
        // The five entries must be in descending order.
        for (i = 1; i < 5; i++) {
            assertTrue(table, scores[i] <= scores[i - 1]);
        }
    }

    @Test
    public void leftAndRightMoveThePandasBall() throws Exception {
        final Emulator e = toLevel();
        final Object ball = held(e);
        final int x = num(e, ball, "var_1ee");
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                e.key(Emulator.LEFT);
                return num(e, ball, "var_1ee") < x;
            }
        }, 5000);
        final int moved = num(e, ball, "var_1ee");
        // 12 px is 12 << 10 = 12288 in fixed point. Two steps left would be 24576.
        assertEquals("by steps of 12 pixels", 0, (x - moved) % (12 << 10));
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                e.key(Emulator.FIRE);
                // 250 px is 256000. Below it, the ball has left the panda, and its x must still be
                // the moved one.
                return num(e, ball, "var_1f6") < 250 << 10; // the shot leaves from the panda's new place
            }
        }, 5000);
        assertEquals(moved, num(e, ball, "var_1ee"));
    }

    @Test
    public void challengeScoresNoBallDrainedIntoTheHole() throws Exception {
        final Emulator e = toMenu();
        // One DOWN from Play. Challenge reaches 48 directly, without Classic's 42.
        e.key(Emulator.DOWN);
        assertEquals("Challenge", focused(e));
        until(e, 48, Emulator.FIRE, 10000);
        until(e, 101, Emulator.FIRE, 15000);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                if (state(e) == 57) {
                    e.key(Emulator.FIRE); // the challenge's message
                }
                return state(e) == 101 && num(e, "unnamed.Class_m", "state") == 5;
            }
        }, 10000);
        e.set(e.get("unnamed.Class_cb", "stage"), "var_b5", Integer.valueOf(30000)); // the chain runs fast
        // A drained Challenge ends in state 55, where Classic ends in 33.
        until(e, 55, 0, 20000); // the chain drained, no shot: "Try again"
        assertEquals(0, num(e, "unnamed.Class_ae", "score"));
    }

    @Test
    public void shotOfAnotherColourJoinsTheChainAndPopsNothing() throws Exception {
        final Emulator e = toLevel();
        final Object shot = held(e);
        // Chain colour 1 and shot colour 0 differ, so nothing may pop.
        fireAt(e, 1, 0);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The same ball object shows up among the chain's balls.
                return balls(e, route(e)).contains(shot);
            }
        }, 5000);
        assertEquals(0, num(e, "unnamed.Class_ae", "score"));
        assertEquals(5, num(e, "unnamed.Class_m", "state"));
    }

    @Test
    public void chainReachingItsEndLosesTheLevelAndTryAgainRestartsIt() throws Exception {
        Emulator e = toLevel();
        e.set(e.get("unnamed.Class_cb", "stage"), "var_b5", Integer.valueOf(30000)); // the chain runs fast
        until(e, 33, 0, 20000); // "Try again?"
        assertEquals(3, num(e, "unnamed.Class_m", "state"));
        assertEquals("Try again?", new String((char[]) e.get("unnamed.Class_ay", "title")));
        e.key(Emulator.FIRE); // "Yes" has the focus
        until(e, 101, 0, 10000);
        assertEquals(0, num(e, "unnamed.Class_ae", "score"));
    }

    @Test
    public void pauseStopsTheChainAndResumeGoesOn() throws Exception {
        final Emulator e = toLevel();
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The track's list is empty at first, and get(0) below needs a ball.
                return !balls(e, route(e)).isEmpty(); // the chain has come onto the track
            }
        }, 5000);
        until(e, 32, Emulator.RIGHT_SOFT, 3000); // the pause menu
        Object first = balls(e, route(e)).get(0);
        int x = num(e, first, "var_1ee");
        Thread.sleep(1000);
        // Unchanged after 1 s means the chain is paused. After 1.5 s of play it must have moved.
        assertEquals(x, num(e, first, "var_1ee"));
        until(e, 101, Emulator.FIRE, 3000); // "Resume"
        Thread.sleep(1500);
        assertFalse(x == num(e, first, "var_1ee"));
    }

    @Test
    public void settingsAndProgressAreKeptInTheRecordStores() throws Exception {
        Emulator e = toMenu();
        // Must be false before the toggle, so the true read after the restart comes from the save.
        assertEquals(Boolean.FALSE, e.get("unnamed.Class_bi", "var_361"));
        choose(e, "Options", 27);
        e.key(Emulator.DOWN);
        assertEquals("Vibration Off", focused(e));
        // Each FIRE flips the setting. Checking the label before every press keeps a second press
        // from turning it off again.
        for (int i = 0; i < 5 && !"Vibration On".equals(focused(e)); i++) {
            e.key(Emulator.FIRE); // toggles it, the screen stays
        }
        until(e, 22, Emulator.RIGHT_SOFT, 3000); // leaving the options saves them
        stopGameLoop();
        e.midlet.notifyDestroyed();
        e = toLevel();
        assertEquals("vibration read back", Boolean.TRUE, e.get("unnamed.Class_bi", "var_361"));
        int level = num(e, "unnamed.Class_ay", "var_f05");
        fireAt(e, 3, 3);
        until(e, 51, 0, 15000); // won: the game is saved with the next level open
        stopGameLoop();
        e.midlet.notifyDestroyed();
        e = toMenu();
        // The entry after the level that was won.
        Object next = Array.get(e.get("unnamed.Class_bs", "entries"), level + 1);
        assertTrue("the next level open, read back", num(e, next, "var_62") > 0);
    }

    /** A Classic level's goal reached by a pop with balls left behind it; the player goes on and pops them: level complete. */
    @Test
    public void levelWhoseGoalIsReachedWithBallsLeftIsWonOnceTheyArePopped() throws Exception {
        final Emulator e = toLevel();
        chainAbovePanda(e);
        java.util.List<Object> chain = balls(e, route(e));
        java.util.Arrays.fill((byte[]) e.get(Array.get(e.get("unnamed.Class_bh", "bnRecords"), 0), "var_7f"), (byte) 3);
        colour(e, chain, 3); // the rear of the chain and the balls still to come
        // The last 6 in list order. At 10 points each, the 6 colour-2 pops give 60, past the goal
        // of 50, while the colour-3 balls stay. A chain shorter than 6 makes subList throw.
        colour(e, chain.subList(chain.size() - 6, chain.size()), 2); // the front, over the panda and past it
        fire(e, 2);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // State 7 is the goal reached with balls still on the track.
                return num(e, "unnamed.Class_m", "state") == 7;
            }
        }, 5000);
        assertFalse("balls are left on the track", balls(e, route(e)).isEmpty());
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Waits for a remaining ball to pass the panda's column (120 px) so the second
                // shot can hit it.
                for (Object b : balls(e, route(e))) {
                    int x = num(e, b, "var_1ee") >> 10;
                    if (x > 110 && x < 130) {
                        return true;
                    }
                }
                return false;
            }
        }, 30000);
        fire(e, 3);
        until(e, 51, 0, 15000); // "Level complete"
        assertEquals(9, num(e, "unnamed.Class_m", "state"));
        // Both shots are counted, the first pop and the last.
        assertEquals("shots", 2, num(e, "unnamed.Class_cb", "shots"));
    }
}
