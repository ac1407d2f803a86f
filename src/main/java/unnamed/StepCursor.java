package unnamed;

final class StepCursor
{
    private int index;
    int elapsed;

    public StepCursor()
    {
        reset(-1);
    }

    public final void reset(int index)
    {
        this.index = index;
        elapsed = 0;
    }

    public final int getDuration()
    {
        return Resources.steps[index].duration;
    }

    public final int getImage()
    {
        return Resources.steps[index].image;
    }

    public final int getRepeat()
    {
        return Resources.steps[index].repeat;
    }

    public final void advance(int delta)
    {
        elapsed += delta;
    }

    public final int next()
    {
        Step step;
        if ((step = Resources.steps[++index]).jump != -1)
            index = step.jump;
        elapsed = 0;
        return Resources.steps[index].duration;
    }
}
