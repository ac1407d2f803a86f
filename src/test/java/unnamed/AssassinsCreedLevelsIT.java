package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AssassinsCreedIT.AC;
import static unnamed.AssassinsCreedIT.hold;
import static unnamed.AssassinsCreedIT.play;
import static unnamed.AssassinsCreedIT.player;
import static unnamed.AssassinsCreedIT.screen;
import static unnamed.AssassinsCreedIT.toLevel;
import static unnamed.AssassinsCreedIT.waitGame;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** Assassin's Creed's later levels, a fight and a climb, in a JVM of their own (the host slows with each start). */
public class AssassinsCreedLevelsIT {
    @After
    public void stopGameLoop() throws Exception {
        // last is static in AssassinsCreedIT, so a new instance ends the game this class started
        // through toLevel.
        new AssassinsCreedIT().stopGameLoop();
    }

    @Test
    public void rainLevelIsPlayedToItsEnd() throws Exception {
        // Level 5 is the first of world 1; var_2b4e reads 4 because levels count from 0.
        Emulator e = toLevel(5);
        play(e);
        assertEquals(4, ((Integer) e.get(AC, "var_2b4e")).intValue());
        assertNotNull("the rain's drops", ((Object[]) e.get(AC, "var_29a6"))[23]);
        // RIGHT stays pressed until dialog 21 appears, up to 30 s, and is released only after
        // that.
        e.display().keyPressed(Emulator.RIGHT); // down from the ledge, past the guard, to the exit
        waitGame(e, 21, 30000);
        e.display().keyReleased(Emulator.RIGHT);
        e.key(Emulator.RIGHT_SOFT);
        waitGame(e, 15, 2000);
    }

    @Test
    public void awakeGuardIsFoughtAndBeaten() throws Exception {
        Emulator e = toLevel(2);
        play(e);
        Object guard = ((Object[]) e.get(AC, "var_2d46"))[0];
        int[] health = (int[]) e.get("unnamed.ac_b", "var_17cf");
        // With var_1747 at 1, a single hit ends the guard.
        e.set(guard, "var_1747", Integer.valueOf(1));   // one hit from its end: a short fight on a loaded machine
        hold(e, Emulator.RIGHT, 3000);      // off the ledge, on the floor: the guard wakes
        // Read after the guard wakes, so a lower value later shows a sword hit.
        int hp = ((Integer) e.get(guard, "var_1747")).intValue();
        long end = System.currentTimeMillis() + 40000;
        // Ends when var_164f is 0 or after 40 s; the assertions below tell which.
        while (((Integer) e.get(guard, "var_164f")).intValue() != 0 && System.currentTimeMillis() < end) {
            // Refilled on each pass so the fight cannot end with the player down.
            health[1] = 60;                     // the player kept alive through the fight
            if (screen(e) == 21) {
                e.key(Emulator.FIRE);           // the fight's hint, once
            } else if (((Integer) e.get(guard, "var_16cf")).intValue() - player(e, "var_16cf") > 24) {
                hold(e, Emulator.RIGHT, 150);   // up to the guard, then the sword
            } else {
                e.key(Emulator.FIRE);
            }
        }
        assertEquals("the guard is down", 0, ((Integer) e.get(guard, "var_164f")).intValue());
        assertTrue("by the sword", ((Integer) e.get(guard, "var_1747")).intValue() < hp);
        assertEquals("a kill", 1, ((int[]) e.get(AC, "var_2b6e"))[0]);
    }

    static int height(Emulator e) throws Exception {
        return ((Integer) e.get(AC, "var_2a4e")).intValue();        // the climber's place on the screen
    }

    @Test
    public void climbIsSteeredWithTheKeys() throws Exception {
        Emulator e = toLevel(4);
        play(e);
        assertEquals("the climber", 25, player(e, "var_171f"));
        assertEquals("at the screen's foot, carried up", 287, height(e));
        hold(e, Emulator.UP, 700);
        int up = height(e);
        // Smaller is higher: 287 at the foot, and below 250 after 700 ms of UP.
        assertTrue("climbs up the screen", up < 250);
        int x = player(e, "var_16cf");
        hold(e, Emulator.LEFT, 400);
        assertTrue("to the left", player(e, "var_16cf") < x);
        x = player(e, "var_16cf");
        hold(e, Emulator.RIGHT, 400);
        assertTrue("to the right", player(e, "var_16cf") > x);
    }

    @Test
    public void lastLevelsBossBeatenEndsTheGame() throws Exception {
        // Level 13 lies in world 2, at row 4 (13 - 1 - 8).
        Emulator e = toLevel(13);
        waitGame(e, 9, 3000);
        Thread.sleep(4000);
        // Unlike play(), no dialog 21 follows here, so FIRE leads straight to 8.
        e.key(Emulator.FIRE);                   // no opening dialog: the level is played
        waitGame(e, 8, 2000);
        assertEquals("the last level's own count for weapon 4", 3, ((Integer) e.get("unnamed.ac_b", "var_1a97")).intValue());
        assertEquals("and for weapon 1, not the difficulty's", 3, ((Integer) e.get("unnamed.ac_b", "var_1a8f")).intValue());
        Object[] foes = {((Object[]) e.get(AC, "var_2d46"))[0], ((Object[]) e.get(AC, "var_2d46"))[1]};
        assertEquals("the boss", 33, ((Integer) e.get(foes[1], "var_171f")).intValue());
        e.set(foes[0], "var_1747", Integer.valueOf(1));    // the guard and the boss one hit from their end
        e.set(foes[1], "var_1747", Integer.valueOf(1));
        int[] health = (int[]) e.get("unnamed.ac_b", "var_17cf");
        hold(e, Emulator.RIGHT, 3000);          // down to the guard, then on to the boss's platform
        long end = System.currentTimeMillis() + 60000;
        // Screens 24 and 25 end the fight; 60 s at most.
        while (screen(e) != 24 && screen(e) != 25 && System.currentTimeMillis() < end) {
            health[1] = 60;
            // The guard is fought first while its var_164f is nonzero, then the boss.
            Object foe = ((Integer) e.get(foes[0], "var_164f")).intValue() != 0 ? foes[0] : foes[1];
            if (screen(e) == 21) {
                e.key(Emulator.FIRE);           // the hint, the boss's words, then its closing dialog
            } else if (Math.abs(((Integer) e.get(foe, "var_16cf")).intValue() - player(e, "var_16cf")) > 24) {
                hold(e, ((Integer) e.get(foe, "var_16cf")).intValue() > player(e, "var_16cf") ? Emulator.RIGHT : Emulator.LEFT, 150);
            } else {
                e.key(Emulator.FIRE);
            }
        }
        // The boss stops at 17 in var_164f, not at 0 as a guard does.
        assertEquals("the boss beaten", 17, ((Integer) e.get(foes[1], "var_164f")).intValue());
        waitGame(e, 25, 10000);                 // the picture waved away: "The end"
        final Emulator g = e;
        // Presses FIRE on every poll, about 200 ms apart, until dialog 21 shows.
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                g.key(Emulator.FIRE);           // answered once the picture is gone
                return screen(g) == 21;
            }
        }, 15000);
        assertEquals("the epilogue", 6, ((Integer) e.get(AC, "var_2f9e")).intValue());
        e.key(Emulator.FIRE);
        e.key(Emulator.FIRE);
        waitGame(e, 27, 2000);                  // "Get more games?"
        assertEquals("back to the first level", 0, ((Integer) e.get(AC, "var_2b4e")).intValue());
    }
}
