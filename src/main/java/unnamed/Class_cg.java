/*
 * Runs five countdown timers, indexed 0 to 4, each one-shot or repeating; any index outside 0 to 4
 * throws.
 */
package unnamed;

public final class Class_cg
{
    private static boolean[] active = new boolean[5];
    private static int[] remaining = new int[5];
    private static int[] reload = new int[5];

    public static boolean sub_107()
    {
        return active[0];
    }

    public static void sub_127(int index, int time)
    {
        reload[index] = 0;
        remaining[index] = time;
        active[index] = true;
    }

    public static void sub_154()
    {
        // Slot 1 becomes a repeating timer that fires every 250 units.
        sub_127(1, 250);
        reload[1] = 250;
    }

    /**
     * Returns true only on the tick a timer reaches zero. A repeating timer adds its reload so
     * overshoot carries over: remaining 30, delta 50 and reload 250 leave 230.
     */
    public static boolean sub_17e(int index, int delta)
    {
        boolean expired = false;

        if (active[index])
        {
            remaining[index] -= delta;
            if (remaining[index] <= 0)
            {
                if (reload[index] > 0)
                    remaining[index] += reload[index];
                else
                    active[index] = false;
                expired = true;
            }
        }
        return expired;
    }

}
