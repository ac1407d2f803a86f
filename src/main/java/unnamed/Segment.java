/*
 * Holds a segment between two points and draws it as a run of tiles. set stores the endpoints and
 * marks the segment active; draw converts each coordinate with Class_bl.sub_6b4, sorts each axis,
 * then lays a start tile, repeated middle tiles and an end tile along the row or column.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Segment
{
    public boolean active;
    public Class_ap start;
    public Class_ap end;

    public Segment() {
        this.active = false;
        this.start = new Class_ap();
        this.end = new Class_ap();
    }

    final void set(final int sx, final int sy, final int ex, final int ey) {
        this.start.var_b7 = sx;
        this.start.var_bf = sy;
        this.end.var_b7 = ex;
        this.end.var_bf = ey;
        this.active = true;
    }

    public final void draw(final Graphics g) {
        int x0 = Class_bl.sub_6b4(this.start.var_b7);
        int y0 = Class_bl.sub_6b4(this.start.var_bf);
        int x1 = Class_bl.sub_6b4(this.end.var_b7);
        int y1 = Class_bl.sub_6b4(this.end.var_bf);
        // Each axis is sorted on its own, so only the two ranges matter to the tiling below.
        if (x0 > x1) {
            final int tmp = x0;
            x0 = x1;
            x1 = tmp;
        }
        if (y0 > y1) {
            final int tmp = y0;
            y0 = y1;
            y1 = tmp;
        }
        // Nearly flat segments are drawn with horizontal tiles, all others with vertical ones
        if (Math.abs(y0 - y1) <= 1) {
            Class_l.infoA.sub_5a9(g, x0, y0, 6);
            Class_l.infoB.sub_5a9(g, x0, y0, 6);
            // Middle tiles step by infoWidth, the last clamped to start infoWidth before x1; x0 =
            // 0, x1 = 50 and width 16 give tiles at 0, 16, 32 and 34, then the end tile at 50.
            while (x0 < x1 - Class_l.infoWidth) {
                x0 = Math.min(x0 + Class_l.infoWidth, x1 - Class_l.infoWidth);
                Class_l.infoB.sub_5a9(g, x0, y0, 6);
            }
            Class_l.infoC.sub_5a9(g, x1, y1, 10);
        }
        else {
            // The vertical case tiles the same way, stepping by infoHeight along y.
            Class_l.infoD.sub_5a9(g, x0, y0, 17);
            Class_l.infoE.sub_5a9(g, x0, y0, 17);
            while (y0 < y1 - Class_l.infoHeight) {
                y0 = Math.min(y0 + Class_l.infoHeight, y1 - Class_l.infoHeight);
                Class_l.infoE.sub_5a9(g, x0, y0, 17);
            }
            Class_l.infoF.sub_5a9(g, x1, y1, 33);
        }
    }
}
