/*
 * Tests a brick-breaking game by starting it from the launcher through Emulator, then reading and
 * writing its static fields and calling its static methods by reflection. Each test builds its
 * levels with above, calls play to reach screen state 14 with the ball on the paddle, presses
 * keys, and waits with until for a field to reach a value. The asserts show var_421b as the screen
 * state: 0 the game's menu, 14 playing, 15 paused, 19 the end of the game. The field e is set by
 * play and read by every helper and by stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** BlockBreaker Deluxe's jobs, through bb_g as the launcher starts it, on levels laid out per test. */
public class BlockBreakerIT {
    /**
     * Resolved through Emulator.type, so it names the game class in the MIDlet's own class loader;
     * passing this string as owner makes get and set work on static fields.
     */
    static final String G = "unnamed.bb_g";
    Emulator e;

    /** A level of 21 rows of 11 cells: a brick of the type at column 5 of row 20, where the served ball goes, one of type
     *  other at the top right, out of its way (0 none, 4 unbreakable, 5 two hits, 6 drops an item). */
    static byte[] above(int type, int other) {
        // Cells run row by row, cell index = row * 11 + column; Java zero-fills the array, so
        // every other cell is 0, no brick.
        byte[] b = new byte[21 * 11];
        // Index 10 is row 0, column 10: the top-right cell.
        b[10] = (byte) other;
        // 20 * 11 + 5 = 225: row 20, column 5.
        b[20 * 11 + 5] = (byte) type;
        return b;
    }

    /** From the launcher into the game's menu, with these levels, then PLAY: the ball waits on the paddle. */
    void play(byte[]... levels) throws Exception {
        e = LauncherIT.toTrial(1);
        e.set("unnamed.Menu", "TimeLimit", Integer.valueOf(600));
        e.set(e.current(), "UsageOver", Boolean.FALSE); // the launches counted by the other tests in this JVM
        LauncherIT.launch(e);
        e.waitScreen(G, 3000);
        assertEquals("the game's menu", 0, i("var_421b"));
        // The levels are swapped in while the menu is showing and before FIRE picks PLAY, so the
        // first level loaded is levels[0].
        e.set(G, "var_3a93", levels);
        e.key(Emulator.FIRE);
        assertEquals(14, i("var_421b"));
    }

    @After
    public void stop() throws Exception {
        // e stays null when play fails before toTrial returns, and then no game call is made.
        if (e != null) {
            call("sub_9823");
        }
    }

    int i(String field) throws Exception {
        // Number covers fields held as Byte, Short or Integer alike.
        return ((Number) e.get(G, field)).intValue();
    }

    Object paddle() throws Exception {
        // Array.get takes an array of any element type, since the game's element classes come from
        // the MIDlet's loader and cannot be named here.
        return Array.get(e.get(G, "var_3ab3"), 0);
    }

    Object ball(int n) throws Exception {
        return Array.get(e.get(G, "var_3ae3"), n);
    }

    /**
     * Takes the first declared method whose name matches, whatever its parameters; the null
     * receiver means only static methods can be called this way.
     */
    Object call(String name, Object... args) throws Exception {
        for (Method m : e.type(G).getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Polls every 50 ms through Emulator.waitFor and fails with an AssertionError once millis have
     * passed.
     */
    void until(final String field, final int value, long millis) throws Exception {
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return i(field) == value;
            }
        }, millis);
    }

    @Test
    public void clearedLevelLoadsTheNextAndTheLastEndsTheGame() throws Exception {
        play(above(2, 0), above(3, 0));
        e.key(Emulator.FIRE); // serve
        // var_3a8b going from 0 to 1 marks the move to the second level.
        until("var_3a8b", 1, 5000);
        until("var_421b", 14, 5000);
        // The first level's type-2 brick scored 20; after the second level's type-3 brick the
        // score is 50, so that one is worth 30.
        assertEquals(20, i("var_3b13"));
        assertEquals("the next level's bricks", 1, i("var_3aa3"));
        assertEquals("a new ball on the paddle", true, e.get(ball(0), "followPaddle"));
        e.key(Emulator.FIRE);
        until("var_421b", 19, 5000);
        assertEquals(50, i("var_3b13"));
        // Lives end at -1 on game over, as the next test asserts, so any value of 0 or more means
        // the game was won.
        assertTrue("no life lost: congratulations, not game over", i("var_3b0b") >= 0);
        assertEquals("the last level's number stays", 1, i("var_3a8b"));
        Thread.sleep(1200);
        e.key(Emulator.FIRE);
        assertEquals("back in the game's menu", 0, i("var_421b"));
    }

    @Test
    public void ballFallingPastThePaddleCostsALifeAndTheLastEndsTheGame() throws Exception {
        // No brick under the served ball, so it flies to the top wall and back; the type-1 brick
        // top right keeps the level from counting as cleared.
        play(above(0, 1));
        e.key(Emulator.FIRE);
        e.display().keyPressed(Emulator.LEFT); // the paddle leaves before the ball comes back from the top wall
        until("var_3b0b", 1, 10000);
        e.display().keyReleased(Emulator.LEFT);
        until("var_421b", 14, 3000);
        assertEquals(0, i("var_3b13"));
        assertEquals(1, i("var_3aeb"));
        assertEquals(true, e.get(ball(0), "followPaddle"));
        // Positions are fixed point with 8 fraction bits: 30720 = 120 << 8.
        assertEquals("a new paddle in the middle", 30720, e.get(paddle(), "x"));
        // With lives at 0 the next lost ball ends the game and sets them to -1.
        e.set(G, "var_3b0b", Integer.valueOf(0));
        e.key(Emulator.FIRE);
        e.display().keyPressed(Emulator.RIGHT);
        until("var_421b", 19, 10000);
        e.display().keyReleased(Emulator.RIGHT);
        assertEquals("game over", -1, i("var_3b0b"));
    }

    @Test
    public void caughtItemWidensThePaddle() throws Exception {
        play(above(6, 1));
        // A one-entry drop table makes the item from the type-6 brick certain.
        e.set(G, "var_3f63", new int[] {1}); // the drop table: a larger paddle
        e.key(Emulator.FIRE);
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((Integer) e.get(paddle(), "widthIndex")).intValue() == 3;
            }
        }, 5000);
        boolean label = false;
        Object[] fx = (Object[]) e.get(G, "var_3ac3");
        // Only the first var_3acb entries of the effects array are in use; |= keeps a match once
        // one is found.
        for (int n = 0; n < i("var_3acb"); n++) {
            label |= ((Byte) e.get(fx[n], "kind")).intValue() == 3 && ((int[]) e.get(fx[n], "values"))[0] == 12;
        }
        assertTrue("LARGE PADDLE shown", label);
        // 60 is the brick alone: this item adds nothing to the score.
        assertEquals("the brick's score only", 60, i("var_3b13"));
        Thread.sleep(200);
        // 48 << 8 = 12288, the widened paddle in fixed point.
        assertEquals(48 << 8, e.get(paddle(), "width"));
    }

    @Test
    public void hardBrickScoresItsCrackThenBreaksAndUnbreakableNeverDoes() throws Exception {
        byte[] l = above(5, 1);
        // 19 * 11 + 5 = 214: straight above the hard brick, so the ball bounces between the two.
        l[19 * 11 + 5] = 4;
        play(l);
        e.set(G, "var_3f63", new int[] {3}); // a random drop is an extra life, which leaves the score alone
        e.key(Emulator.FIRE);
        // The first hit scores 5 and turns the cell to 1; the break brings the total to 15, so it
        // is worth 10.
        until("var_3b13", 5, 3000);
        assertEquals("cracked, still there", 1, ((byte[]) e.get(G, "var_3a9b"))[20 * 11 + 5]);
        // Three bricks are laid out but the count is 2: the unbreakable one is not counted.
        assertEquals(2, i("var_3aa3"));
        until("var_3b13", 15, 5000);
        assertEquals(1, i("var_3aa3"));
        Thread.sleep(1500); // the ball hits the unbreakable brick
        assertEquals(15, i("var_3b13"));
        assertEquals(4, ((byte[]) e.get(G, "var_3a9b"))[19 * 11 + 5]);
    }

    @Test
    public void itemsChangeThePaddleTheBallsTheLivesAndTheScore() throws Exception {
        play(above(0, 1));
        // Applies an item by its number directly, with no brick or drop involved.
        call("sub_a1b2", Integer.valueOf(2));
        assertEquals("smaller paddle", 1, e.get(paddle(), "widthIndex"));
        call("sub_a1b2", Integer.valueOf(3));
        assertEquals("extra life", 3, i("var_3b0b"));
        call("sub_a1b2", Integer.valueOf(5));
        assertEquals("sticky paddle", 2, ((Integer) e.get(paddle(), "flags")).intValue() & 2);
        call("sub_a1b2", Integer.valueOf(9));
        assertEquals("big ball", 4096, e.get(ball(0), "diameter"));
        call("sub_a1b2", Integer.valueOf(4));
        // Still one ball: the ball waits on the paddle.
        assertEquals("a ball on the paddle is not split", 1, i("var_3aeb"));
        e.key(Emulator.FIRE);
        // Once served, the same item turns one ball into 3.
        call("sub_a1b2", Integer.valueOf(4));
        assertEquals("multi ball", 3, i("var_3aeb"));
        call("sub_a1b2", Integer.valueOf(16));
        assertEquals("bonus", 1000, i("var_3b13"));
    }

    @Test
    public void ballPulledBackByTheMagnetOntoTheStickyPaddleLeavesAgainWhenServed() throws Exception {
        play(above(0, 1));
        call("sub_a1b2", Integer.valueOf(5));
        call("sub_a1b2", Integer.valueOf(7));
        e.key(Emulator.FIRE); // serve
        Thread.sleep(500);
        e.key(Emulator.FIRE); // the magnet pulls the ball back
        // Waits for var_3b53 to reach 1, set when the magnet has pulled the ball back onto the
        // sticky paddle.
        until("var_3b53", 1, 5000);
        e.key(Emulator.FIRE);
        Thread.sleep(1000);
        assertEquals(false, e.get(ball(0), "followPaddle"));
        // 200 << 8 = 51200 in fixed point.
        assertTrue("the ball is up the field", ((Integer) e.get(ball(0), "y")).intValue() < 200 << 8);
    }

    @Test
    public void pauseFreezesSoundTogglesResumeAndExit() throws Exception {
        play(above(0, 1));
        e.key(Emulator.FIRE);
        e.key(Emulator.LEFT_SOFT);
        assertEquals("paused", 15, i("var_421b"));
        Object y = e.get(ball(0), "y");
        Thread.sleep(300);
        assertEquals("the ball stands still", y, e.get(ball(0), "y"));
        // DOWN moves to the sound row; each FIRE there toggles the sound, so the second FIRE turns
        // it on again.
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);
        assertEquals("sound off", false, e.get(G, "var_3c93"));
        assertNull("the player stopped", e.get(G, "var_3cbb"));
        e.key(Emulator.FIRE);
        assertEquals("sound on", true, e.get(G, "var_3c93"));
        e.key(Emulator.RIGHT_SOFT);
        assertEquals("resumed", 14, i("var_421b"));
        Thread.sleep(300);
        assertTrue("the ball moves", !y.equals(e.get(ball(0), "y")));
        e.key(Emulator.LEFT_SOFT);
        // Two DOWNs from the pause menu's first row reach its exit.
        e.key(Emulator.DOWN);
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);
        assertEquals("the pause menu's exit leads to the game's menu", 0, i("var_421b"));
        assertEquals("on its first row", 0, i("var_3b1b"));
        e.key(Emulator.DOWN);
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE); // its exit ends the MIDlet
        // Passes once the current MIDlet is no longer this one.
        e.waitDestroyed(3000);
    }
}
