/*
 * Drives a timed value held in var_1b0.var_a6. sub_278 starts a run with a period and a length.
 * Each sub_2af call then adds the timer's var_68 to the elapsed time and recomputes var_a6 from a
 * curve of elapsed against length. Once length is reached, var_1b0.var_ae is cleared and var_a6
 * returns to 0. value and depth are plain settable fields, and sub_278 sets value to -1.
 */
package unnamed;

final class Class_cf
{
    private static final int maxSize;
    private int value;
    private int depth;
    private int period;
    private int length;
    private int elapsed;
    public Class_al var_1b0;

    static
    {
        // The larger of the two Class_az sizes, fixed once at class load: 240 and 320 give 320.
        maxSize = Class_az.var_f55 > Class_az.var_f5d ? Class_az.var_f55 : Class_az.var_f5d;
    }

    public Class_cf()
    {
        var_1b0 = new Class_al();
    }

    public final int getValue()
    {
        return value;
    }

    public final void sub_219(int value)
    {
        this.value = value;
    }

    public final void sub_239(int depth)
    {
        this.depth = depth;
    }

    public final int getDepth()
    {
        return depth;
    }

    public final void sub_278(int period, int length)
    {
        value = -1;
        var_1b0.var_a6 = 0;
        elapsed = 0;
        this.period = period;
        this.length = length;
    }

    public final void sub_2af(Class_ba timer)
    {
        if (elapsed < length)
        {
            // elapsed can pass length on the last tick, and the next call then takes the else
            // branch.
            elapsed += timer.var_68;
            int t = Class_bl.sub_717(0, length, elapsed);
            int x = Class_bl.sub_671(t, 512);
            int xSquared;
            int xCubed = Class_bl.sub_671(xSquared = Class_bl.sub_671(x, x), x);
            int smooth = Class_bl.sub_671(-Class_bl.sub_671(Class_bl.sub_695(2), xCubed) + Class_bl.sub_671(Class_bl.sub_695(3), xSquared), Class_bl.sub_695(2));
            // A period of -1 uses twice maxSize, passed through sub_695, as the target instead of
            // period itself; with maxSize 320 that is sub_695(640).
            if (period == -1)
            {
                int doubledSize = maxSize << 1;
                var_1b0.var_a6 = Class_bl.sub_6f3(0, Class_bl.sub_695(doubledSize), smooth);
            }
            else
                var_1b0.var_a6 = Class_bl.sub_6f3(0, period, smooth);

        }
        else
        {
            var_1b0.var_ae = false;
            var_1b0.var_a6 = 0;
        }
    }
}
