/*
 * Drives the launcher MIDlet in an emulator through key presses and checks its state by reading
 * and setting fields through reflection. Each test begins with a fresh emulator from toList, which
 * waits for the splash and then the game list. toTrial builds on toList by opening a game's
 * details and then its trial screen. launch starts the game from the trial screen and waits until
 * the game owns the display. Launch counts are checked again after a new start, so a count must
 * survive a restart to pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Array;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** The launcher's jobs, through Menu as MicroEmulator starts it from the JAD. */
public class LauncherIT {
    /**
     * Names of the launcher's own screens; launch counts any current screen outside this set as
     * the game's.
     */
    static final String[] LAUNCHER = {"unnamed.SplashScreen", "unnamed.Main", "unnamed.GameDetails", "unnamed.PlayGame",
        "unnamed.PlayGame$LoadGame", "unnamed.Menu$Picture"};

    /** Started, the launcher shows the splash, then the list of games. */
    static Emulator toList() throws Exception {
        Emulator e = Emulator.start();
        e.waitScreen("unnamed.SplashScreen", 5000);
        e.waitScreen("unnamed.Main", 10000);
        return e;
    }

    /** From the list, FIRE on game i, then FIRE on its details: the trial screen. */
    static Emulator toTrial(int game) throws Exception {
        Emulator e = toList();
        for (int i = 0; i < game; i++) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.GameDetails", 3000);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.PlayGame", 3000);
        return e;
    }

    static Object game(Emulator e, int i) throws Exception {
        // The element type of games is not fixed here, so Array.get reads element i reflectively.
        return Array.get(e.get("unnamed.Main", "games"), i);
    }

    /** DOWN then FIRE on the trial screen: the loading screen, then the game gets the screen. */
    static void launch(final Emulator e) throws Exception {
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.PlayGame$LoadGame", 3000);
        // Read only once the loading screen is current, since the path starts from the current
        // screen through playGame and tm.
        final Object tasks = e.get(e.get(e.get(e.current(), "playGame"), "tm"), "tasks");
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                synchronized (tasks) {
                    tasks.notifyAll(); // MicroEmulator's timer can miss the wake-up of a task scheduled as its thread starts
                }
                String s = e.screen();
                // Both conditions must hold: a non-launcher screen alone could come before the
                // MIDlet's isGameRunning flag is set.
                return s != null && !java.util.Arrays.asList(LAUNCHER).contains(s)
                    && Boolean.TRUE.equals(e.get(e.midlet, "isGameRunning"));
            }
        }, 30000);
    }

    @Test
    public void listMovesUpAndDownAndWraps() throws Exception {
        Emulator e = toList();
        e.key(Emulator.DOWN);
        assertEquals(1, e.get("unnamed.Main", "selectedGame"));
        e.key(Emulator.UP);
        e.key(Emulator.UP);
        // With five games, DOWN from 0 gives 1, then UP gives 0 and a second UP wraps to 4.
        assertEquals(4, e.get("unnamed.Main", "selectedGame"));
    }

    @Test
    public void detailsMoveBetweenGames() throws Exception {
        Emulator e = toList();
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.GameDetails", 3000);
        e.key(Emulator.RIGHT);
        // Each read or next key waits 600 ms for the move to take effect; two LEFTs from 1 give 0
        // and then wrap to 4.
        Thread.sleep(600);
        assertEquals(1, e.get("unnamed.Main", "selectedGame"));
        e.key(Emulator.LEFT);
        Thread.sleep(600);
        e.key(Emulator.LEFT);
        Thread.sleep(600);
        assertEquals(4, e.get("unnamed.Main", "selectedGame"));
    }

    @Test
    public void sideMenuResumesReturnsToTheListAndExits() throws Exception {
        Emulator e = toTrial(0);
        Object trial = e.current();
        e.key(Emulator.LEFT_SOFT);
        // The trial screen is captured before the menu opens, so the same object's DrawMenu flag
        // is read both times.
        assertEquals(true, e.get(trial, "DrawMenu"));
        e.key(Emulator.FIRE); // resume
        assertEquals(false, e.get(trial, "DrawMenu"));
        e.key(Emulator.LEFT_SOFT);
        // In the side menu, the second row returns to the list; in the list's side menu, the
        // second row exits.
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE); // main menu
        e.waitScreen("unnamed.Main", 3000);
        e.key(Emulator.LEFT_SOFT);
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE); // exit
        e.waitDestroyed(3000);
    }

    @Test
    public void trialScreenBuysTheGame() throws Exception {
        final Emulator e = toTrial(1);
        assertEquals(Integer.valueOf(5), e.get("unnamed.Menu", "UsageLimit"));
        e.key(Emulator.FIRE); // the first row: buy
        e.waitDestroyed(3000);
    }

    @Test
    public void eachGameGetsTheScreenAndItsLaunchIsCounted() throws Exception {
        for (int i = 0; i < 5; i++) {
            Emulator e = toTrial(i);
            // The count is read before launching and compared after a fresh start, which shows it
            // is stored rather than only held in memory.
            int before = ((Integer) e.get(game(e, i), "Usage")).intValue();
            launch(e);
            assertEquals(Integer.valueOf(i), e.get("unnamed.Menu", "mSelectedGame"));
            // Only game 3 is ended explicitly before the next start.
            if (i == 3) {
                AssassinsCreedIT.end(e);
            }
            Emulator f = toList();
            assertEquals("launches of game " + i + " read back", Integer.valueOf(before + 1), f.get(game(f, i), "Usage"));
            // Ends this MIDlet before the next loop pass starts another one.
            f.midlet.notifyDestroyed();
        }
    }

    @Test
    public void noStartGameOnceTheLaunchesReachTheLimit() throws Exception {
        Emulator e = toList();
        // A count of 5 equals the UsageLimit asserted elsewhere, so the trial screen marks the
        // usage as over and DOWN leaves the first row selected.
        e.set(game(e, 2), "Usage", Integer.valueOf(5));
        e.key(Emulator.DOWN);
        e.key(Emulator.DOWN);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.GameDetails", 3000);
        e.key(Emulator.FIRE);
        e.waitScreen("unnamed.PlayGame", 3000);
        assertEquals(true, e.get(e.current(), "UsageOver"));
        e.key(Emulator.DOWN);
        assertEquals("the start row cannot be chosen", true, e.get(e.current(), "selectFirstRow"));
    }

    @Test
    public void buyPictureCoversTheGameWhenTheTimeIsUp() throws Exception {
        Emulator e = toTrial(4);
        assertEquals(Integer.valueOf(20), e.get("unnamed.Menu", "TimeLimit"));
        // The limit drops from 20 to 2 so the buy picture can appear within the 5000 ms wait.
        e.set("unnamed.Menu", "TimeLimit", Integer.valueOf(2));
        launch(e);
        e.waitScreen("unnamed.Menu$Picture", 5000);
        assertNotNull(e.get(e.current(), "demoImage"));
    }

    @Test
    public void pauseResumeAndDestroyReachTheRunningGame() throws Exception {
        Emulator e = toTrial(3);
        launch(e);
        MIDletBridge.getMIDletAccess(e.midlet).pauseApp();
        assertEquals("the game is told it is paused", true, e.get("unnamed.ac_d", "var_2a06"));
        MIDletBridge.getMIDletAccess(e.midlet).startApp();
        // Leaves the game time to clear its paused flag before the flag is read.
        Thread.sleep(500);
        assertEquals("resumed, it runs again", false, e.get("unnamed.ac_d", "var_2a06"));
        AssassinsCreedIT.end(e); // hidden, its loop would starve the next launch
        e = toTrial(0);
        launch(e);
        Object game = e.get("unnamed.Menu", "cardGame");
        // Calling startApp while the card game is running must keep the same instance instead of
        // creating a new one.
        MIDletBridge.getMIDletAccess(e.midlet).startApp();
        assertSame("resumed, the same card game goes on", game, e.get("unnamed.Menu", "cardGame"));
        assertSame(e.get("unnamed.Menu", "cardGame"), e.current());
        e = toTrial(1);
        launch(e);
        assertEquals(true, e.get("unnamed.bb_g", "var_39d3"));
        // The flag read just before this call shows the loop was running, so the next read shows
        // destroyApp stopped it.
        MIDletBridge.getMIDletAccess(e.midlet).destroyApp(true);
        assertEquals("the game loop stops", false, e.get("unnamed.bb_g", "var_39d3"));
    }
}
