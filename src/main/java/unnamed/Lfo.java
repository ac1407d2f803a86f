package unnamed;

final class Lfo
{
    private static final int maxSize;
    private int value;
    private int depth;
    private int period;
    private int length;
    private int elapsed;
    public Output output;

    static
    {
        maxSize = Display.dimA > Display.dimB ? Display.dimA : Display.dimB;
    }

    public Lfo()
    {
        output = new Output();
    }

    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    public final void setDepth(int depth)
    {
        this.depth = depth;
    }

    public final int getDepth()
    {
        return depth;
    }

    public final void reset(int period, int length)
    {
        value = -1;
        output.value = 0;
        elapsed = 0;
        this.period = period;
        this.length = length;
    }

    public final void update(Timer timer)
    {
        if (elapsed < length)
        {
            elapsed += timer.delta;
            int t = Fixed.clamp(0, length, elapsed);
            int x = Fixed.mul(t, 512);
            int xSquared;
            int xCubed = Fixed.mul(xSquared = Fixed.mul(x, x), x);
            int smooth = Fixed.mul(-Fixed.mul(Fixed.toFixed(2), xCubed) + Fixed.mul(Fixed.toFixed(3), xSquared), Fixed.toFixed(2));
            if (period == -1)
            {
                int doubledSize = maxSize << 1;
                output.value = Fixed.lerp(0, Fixed.toFixed(doubledSize), smooth);
            }
            else
                output.value = Fixed.lerp(0, period, smooth);

        }
        else
        {
            output.enabled = false;
            output.value = 0;
        }
    }
}
