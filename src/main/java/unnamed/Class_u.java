/*
 * Plays a sequence of Class_p frames. sub_1ec loads the frames, the ticks per frame and the
 * looping mode; sub_225 counts elapsed time down and advances at most one frame per call; sub_2b9
 * draws the current frame while var_195 is set and the sequence is unfinished.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Class_u {

    private Class_p[] var_16d;
    private int var_175;
    private int var_17d;
    public int var_185;
    private boolean var_18d;
    boolean var_195;
    public boolean var_19d;
    boolean var_1a5;
    public int var_1ad;

    public final void sub_1ec(Class_p[] newFrames, int newFrameTicks, boolean newLoop) {
        var_16d = newFrames;
        var_175 = newFrameTicks;
        var_18d = newLoop;
        var_185 = 0;
        var_19d = false;
        var_1a5 = false;
    }

    public final void sub_225(int elapsed) {
        if (var_195 & !var_19d) {
            var_17d -= elapsed;
            if (var_17d <= 0) {
                // With 4 frames and no looping, index 3 wrapping to 0 sets var_1a5, after which
                // nothing is drawn.
                var_185 = (var_185 + 1) % var_16d.length;
                var_17d = var_175;
                if (!var_18d && var_185 == 0) {
                    var_1a5 = true;
                }
            }
        }
    }

    public final void sub_2b9(Graphics graphics, int x, int y) {
        if (!var_195 || var_1a5) {
            return;
        }
        var_16d[var_185].sub_5a9(graphics, x, y, 3);
    }
}
