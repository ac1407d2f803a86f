/*
 * Reads entity stats from the var_f3 row chosen by var_274, one column per getter. var_f3 must be
 * filled before any call.
 */
package unnamed;

final class Class_i
{
    static int[][] var_f3;

    public static int getPower(Class_x entity)
    {
        int i = 0;
        // The Class_cb.extra bonus applies only while Class_s.var_467 is 3 and var_274 is neither
        // 1 nor 2.
        if (3 == Class_s.var_467 && entity.var_274 != 1 && entity.var_274 != 2)
            i = Class_cb.extra;
        return Class_bl.sub_671(var_f3[entity.var_274][1], Class_cb.getScale()) + i;
    }

    public static int getDefense(Class_x entity)
    {
        return var_f3[entity.var_274][2];
    }

    public static int sub_1b3(Class_x entity)
    {
        return var_f3[entity.var_274][3];
    }

    public static int sub_1d8(Class_x entity)
    {
        return var_f3[entity.var_274][5];
    }


    public static int getCost(Class_x entity)
    {
        return var_f3[entity.var_274][6];
    }

}
