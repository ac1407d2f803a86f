package unnamed;

import javax.microedition.lcdui.Graphics;

final class Segment
{
    public boolean active;
    public Vec2 start;
    public Vec2 end;

    public Segment() {
        this.active = false;
        this.start = new Vec2();
        this.end = new Vec2();
    }

    final void set(final int sx, final int sy, final int ex, final int ey) {
        this.start.x = sx;
        this.start.y = sy;
        this.end.x = ex;
        this.end.y = ey;
        this.active = true;
    }

    public final void draw(final Graphics g) {
        int x0 = Fixed.toPixels(this.start.x);
        int y0 = Fixed.toPixels(this.start.y);
        int x1 = Fixed.toPixels(this.end.x);
        int y1 = Fixed.toPixels(this.end.y);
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
            Assets.horizontalStart.drawTile(g, x0, y0, 6);
            Assets.horizontalMid.drawTile(g, x0, y0, 6);
            while (x0 < x1 - Assets.horizontalStep) {
                x0 = Math.min(x0 + Assets.horizontalStep, x1 - Assets.horizontalStep);
                Assets.horizontalMid.drawTile(g, x0, y0, 6);
            }
            Assets.horizontalEnd.drawTile(g, x1, y1, 10);
        }
        else {
            Assets.verticalStart.drawTile(g, x0, y0, 17);
            Assets.verticalMid.drawTile(g, x0, y0, 17);
            while (y0 < y1 - Assets.verticalStep) {
                y0 = Math.min(y0 + Assets.verticalStep, y1 - Assets.verticalStep);
                Assets.verticalMid.drawTile(g, x0, y0, 17);
            }
            Assets.verticalEnd.drawTile(g, x1, y1, 33);
        }
    }
}
