/*
 * Tracks a position in Class_bh.boRecords plus a counter, var_e3. The getters read the current
 * record, so sub_127 must set a valid index first, because the constructor leaves it at -1.
 */
package unnamed;

final class Class_h
{
    private int index;
    int var_e3;

    public Class_h()
    {
        sub_127(-1);
    }

    public final void sub_127(int index)
    {
        this.index = index;
        var_e3 = 0;
    }

    public final int sub_14c()
    {
        return Class_bh.boRecords[index].var_66;
    }

    public final int sub_172()
    {
        return Class_bh.boRecords[index].var_6e;
    }

    public final int sub_198()
    {
        return Class_bh.boRecords[index].var_7e;
    }

    public final void sub_1be(int delta)
    {
        var_e3 += delta;
    }

    /**
     * Steps to the next record and follows its var_76 jump when that is not -1. From index 4, with
     * record 5 holding 2, the index lands on 2.
     */
    public final int sub_1e3()
    {
        Class_bo step;
        if ((step = Class_bh.boRecords[++index]).var_76 != -1)
            index = step.var_76;
        var_e3 = 0;
        return Class_bh.boRecords[index].var_66;
    }
}
