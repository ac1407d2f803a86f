/*
 * Draws a unit either as track sprites stamped along its point path or through Class_ca from its
 * linked item list. Class_n.var_5b holds the unit while sub_4de draws and is reset to null
 * afterwards. Positions are fixed-point with 10 fractional bits and are shifted down before
 * drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Track rendering.
 */
public final class Class_bp {
    private static Class_ap segStart = new Class_ap();
    private static Class_ap segEnd = new Class_ap();

    private static Class_ap segPoint = new Class_ap();

    /**
     * Makes two passes over the same segments, with the sprite for each pass chosen by whether
     * var_21c is 31.
     */
    public static void sub_46f(Class_x unit, Graphics g) {
        Class_p track = Class_l.labelA;
        if (unit.var_21c == 31) {
            track = Class_l.cellA;
        }

        drawSegments(unit, track, g);

        track = Class_l.labelB;
        if (unit.var_21c == 31) {
            track = Class_l.cellB;
        }

        drawSegments(unit, track, g);

    }

    /**
     * Renders a unit.
     *
     * @param g    graphics
     * @param unit unit to render.
     */
    public static void sub_4de(Graphics g, Class_x unit) {
        if (unit.var_21c == 31) {
            Class_n.var_5b = unit;
            Class_ca.sub_2172(unit.var_224, g);
            Class_n.var_5b = null;
            return;
        }
        Class_n.var_5b = unit;

        // When sub_16b() holds, a var_df above 716 draws var_d7 or, without one, the first label
        // centred at (var_ef, var_f7); var_df is then zeroed either way.
        if (unit.var_1fc.sub_16b()) {
            final Class_w w = unit.var_1fc;
            if (w.var_df > 716) {
                if (w.var_d7 != null) {
                    w.var_d7.sub_2b9(g, w.var_ef, w.var_f7);
                } else {
                    Class_l.labels[0].sub_5a9(g, w.var_ef, w.var_f7,
                        Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            w.var_df = 0;
        }

        // Walks back from the last item past every item at or above the Class_ce.sub_89a
        // threshold, then draws the earliest of those, p.var_62, before the items below the
        // threshold.
        Class_b p = unit.var_224.var_6a;

        // Walk back over the trailing items at or above the unit's threshold
        if ((p != null) && (p != unit.var_224) &&
            (p.var_72.var_176 >= Class_ce.sub_89a(unit))) {
            while ((p != null) && (p != unit.var_224) &&
                (p.var_72.var_176 >= Class_ce.sub_89a(unit))) {
                p = p.var_6a;
            }

            if ((p.var_62 != null) &&
                (p.var_62 != unit.var_224)) {
                Class_ca.sub_381e(p.var_62.var_72, g);
            }
        }

        p = unit.var_224.var_62;

        // The forward walk draws items below the threshold, with models 0 and 14 going through
        // sub_2491, model 11 through neither, and all others through sub_2443; the first item at
        // the threshold only gets sub_2443 before the walk stops.
        while ((p != null) && (p != unit.var_224)) {
            final int modelIndex = p.var_72.var_15e;

            if (p.var_72.var_176 >= Class_ce.sub_89a(unit)) {
                Class_bh.sub_2443(p.var_72.var_156);

                break;
            }

            if (modelIndex == 0) {
                Class_bh.sub_2491(p.var_72.var_156);
            } else if (modelIndex == 14) {
                Class_bh.sub_2491(p.var_72.var_156);
            } else if (modelIndex != 11) {
                Class_bh.sub_2443(p.var_72.var_156);
            }
            Class_ca.sub_381e(p.var_72, g);
            p = p.var_62;
        }

        Class_n.var_5b = null;

    }

    private static void drawSegments(Class_x unit,
                                     Class_p track,
                                     Graphics g) {
        // Sprites are spaced by half of sub_395(); with sub_395() below 2 the step is 0, and a
        // segment of positive length never ends.
        final int segmentSize = track.sub_395() / 2;
        // Draw the segments
        for (int i = 0; i < (unit.pointCount - 1); i++) {
            int x = 0;
            final int y = i;
            final int maxX = Class_ce.segmentLength(y, unit);
            Class_ce.sub_1a68(segStart, segEnd, y, unit);

            while (x < maxX) {
                Class_ce.positionAt(segPoint, x, i, unit);
                track.sub_5a9(g,
                    segPoint.var_b7 >> 10,
                    segPoint.var_bf >> 10,
                    Graphics.HCENTER | Graphics.VCENTER);
                x += (segmentSize << 10);
            }
        }
    }

    // End of File
}
