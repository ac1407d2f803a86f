/*
 * Holds an optional Class_u with two points and counters. sub_16b reports whether one is attached;
 * sub_1a1 clears its var_195, which stops Class_u advancing and drawing, before detaching it.
 */
package unnamed;

final class Class_w {
    
    Class_u var_d7;
    int var_df;
    int var_e7;
    public int var_ef;
    public int var_f7;
    Class_ap var_ff;
    Class_ap var_107;
    
    public Class_w()
    {
        var_ff = new Class_ap();
        var_107 = new Class_ap();
        var_d7 = null;
        var_df = 0;
        var_e7 = 0;
    }
    
    final boolean sub_16b()
    {
        if (var_d7 != null) return true;
        return false;
    }
    
    public final void sub_1a1()
    {
        if (var_d7 != null)
        {
            this.var_d7.var_195 = false;
            var_d7 = null;
        }
    }
}
