/*
 * Bundles the state passed to Class_t.act and move: a preallocated pool of 150 Class_d points
 * counted by pointCount, start, end and mid points, and helper objects. The constructor builds
 * var_224 before handing it to Class_be.sub_16c, leaves var_204, var_234 and step null, and starts
 * speed at sub_695(100) with var_25c true.
 */
package unnamed;

public final class Class_x {

    public Class_d points[];
    public int pointCount = 0;
    public Class_ap start;
    public Class_ap end;
    public Class_ap mid;
    public Class_w var_1fc;
    public Class_w var_204;
    public Class_bb mover;
    public Class_h counter;
    public int var_21c;
    public Class_b var_224;
    public Class_f step;
    public Class_bv var_234;
    public int speed;
    public int level;
    public int timer;
    public boolean var_254;
    public boolean var_25c;
    public boolean var_264;
    public int pushed;
    public int var_274;

    public Class_x() {
        points = new Class_d[150];
        for (int i = 0; i < points.length; i++)
        {
            points[i] = new Class_d();
        }
        counter = new Class_h();
        mover  = new Class_bb();
        var_224 = new Class_b();
        start = new Class_ap();
        end = new Class_ap();
        mid = new Class_ap();
        var_1fc = new Class_w();
        Class_be.sub_16c(var_224);
        var_254 = false;
        var_25c = true;
        var_264 = false;
        speed = Class_bl.sub_695(100);
        level = 0;
        var_234 = null;
        step = null;
        timer = 0;
    }
}
