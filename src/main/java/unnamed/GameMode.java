/*
 * Runs per-mode rules from a six-row table: mode picks the row, and setMode resets Screen and
 * Session and sets counters for the new mode. Modes 3 and 5 spawn a wave and drop straight to mode
 * 0; mode 4 returns to 0 after six spawn calls counted through autoSpawn; mode 1 counts timeLeft
 * down in onTick and returns to 0 when it runs out. In mode 2 autoMove and autoSpawn do nothing.
 */
package unnamed;

public final class GameMode {
    private static int timeLeft;
    private static int spawned;
    public static int mode;
    private static int[][] table;

    // Per mode: unit type, time limit, speed, min delay, max delay
    static {
        (GameMode.table = new int[6][5])[0][0] = -1;
        GameMode.table[0][1] = -1;
        GameMode.table[0][2] = Fixed.toFixed(225);
        GameMode.table[0][3] = 125;
        GameMode.table[0][4] = 200;
        GameMode.table[1][0] = -1;
        GameMode.table[1][1] = 15000;
        GameMode.table[1][2] = Fixed.toFixed(325);
        GameMode.table[1][3] = 125;
        GameMode.table[1][4] = 200;
        GameMode.table[3][0] = 0;
        GameMode.table[3][1] = -1;
        GameMode.table[3][2] = Fixed.toFixed(225);
        GameMode.table[3][3] = 125;
        GameMode.table[3][4] = 200;
        GameMode.table[4][0] = 2;
        GameMode.table[4][1] = 15000;
        GameMode.table[4][2] = Fixed.toFixed(225);
        GameMode.table[4][3] = 125;
        GameMode.table[4][4] = 200;
        GameMode.table[5][0] = 1;
        GameMode.table[5][1] = -1;
        GameMode.table[5][2] = Fixed.toFixed(225);
        GameMode.table[5][3] = 125;
        GameMode.table[5][4] = 200;
        GameMode.table[2][0] = -1;
        GameMode.table[2][1] = -1;
        GameMode.table[2][2] = Fixed.toFixed(225);
        GameMode.table[2][3] = 125;
        GameMode.table[2][4] = 200;
    }

    private static int getUnitType() {
        return GameMode.table[GameMode.mode][0];
    }

    private static int getTimeLimit() {
        return GameMode.table[GameMode.mode][1];
    }

    public static int getMinDelay() {
        return GameMode.table[GameMode.mode][3];
    }

    public static int getMaxDelay() {
        return GameMode.table[GameMode.mode][4];
    }

    public static void setMode(final int newMode) {
        // mode is set before the switch because the getters below read the row of the new mode.
        GameMode.mode = newMode;
        switch (newMode) {
            case 1: {
                Screen.reset();
                GameMode.timeLeft = getTimeLimit();
                return;
            }
            case 2: {
                Session.reset();
                GameMode.spawned = 0;
                GameMode.timeLeft = 0;
                break;
            }
            case 4: {
                Screen.reset();
                Session.reset();
                // The first batch is spawned here, so spawned starts at 1 and autoSpawn ends the
                // mode after five more.
                Session.spawnUnits(getUnitType());
                GameMode.spawned = 1;
                Session.spawnDelay = getMaxDelay();
                GameMode.timeLeft = getTimeLimit();
                return;
            }
            case 3:
            case 5: {
                Screen.reset();
                Session.spawnWave(getUnitType());
                // Calling with 0 reaches the default branch, so this only changes the mode.
                setMode(0);
                return;
            }
            default: {
                break;
            }
        }
    }

    public static void autoMove() {
        if (GameMode.mode != 2) {
            final Owner owner = Session.currentOwner;
            // The target is released and given the row's speed only when the current owner is
            // unlocked and the target's actor is not stunned; spawnDelay then restarts at the max
            // delay.
            if (!Control.isLocked(owner)) {
                final Owner candidate = owner.target;
                if (candidate.actor.stunTimer <= 0) {
                    Control.release(candidate);
                    Motion.setSpeed(candidate.actor, GameMode.table[GameMode.mode][2]);
                    Session.spawnDelay = getMaxDelay();
                }
            }
        }
    }

    public static void autoSpawn() {
        if (GameMode.mode != 2) {
            // A batch is spawned when sprites are queued or none are live; spawned counts only
            // these batches.
            if (Sprites.queuedCount() > 0 || Sprites.liveCount() == 0) {
                Session.spawnUnits(getUnitType());
                ++GameMode.spawned;
            }
            if (GameMode.mode == 4 && GameMode.spawned >= 6) {
                setMode(0);
            }
        }
    }

    public static void onTick(final Frame frame) {
        if (GameMode.mode == 1) {
            // The check comes before the subtraction, so the mode ends on the tick after timeLeft
            // reaches zero or below.
            if (GameMode.timeLeft <= 0) {
                setMode(0);
            }
            else {
                GameMode.timeLeft -= frame.elapsed;
            }
        }
    }
}
