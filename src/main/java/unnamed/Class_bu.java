/*
 * Manages fixed pools of level structures: five Class_x units, ten Segment objects and sixteen
 * Class_ak bullets. sub_5de must run before a load, because it allocates the pools on first use
 * and zeroes the three counters. sub_71d then fills the pools from a byte record in record order,
 * and each counter serves as the next free slot for its pool. sub_9af walks the five units,
 * computes where each pawn's last point lands on screen, and groups pawns whose circles overlap so
 * that one shared leader and marker animation serve each group.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

final class Class_bu {
    /**
     * Unit pool of five entries, filled by records of type 30 or 31 and created lazily by sub_5de.
     */
    public static Class_x[] var_56f;

    public static Segment[] var_577;
    public static Class_ak[] var_57f;
    /**
     * Number of units loaded so far, which is also the index the next unit record writes into.
     */
    private static int unitCount;
    private static int segmentCount;
    private static int bulletCount;
    /**
     * Shared point reused for every bullet record, so its contents only hold until the next record
     * is read.
     */
    private static Class_ap scratch = new Class_ap();

    /**
     * The pools are allocated only on the first call, while var_56f is still null; every call then
     * resets each entry and the counters, so repeated calls reuse the same objects.
     */
    public static void sub_5de() {
        if (Class_bu.var_56f == null) {
            Class_bu.var_56f = new Class_x[5];
            Class_bu.var_577 = new Segment[10];
            Class_bu.var_57f = new Class_ak[16];
            for (int i = 0; i < Class_bu.var_56f.length; ++i) {
                Class_bu.var_56f[i] = new Class_x();
            }
            for (int i = 0; i < Class_bu.var_577.length; ++i) {
                Class_bu.var_577[i] = new Segment();
            }
            for (int i = 0; i < Class_bu.var_57f.length; ++i) {
                Class_bu.var_57f[i] = new Class_ak();
            }
        }
        // Zeroing the counters makes the next sub_71d fill each pool from index 0 again.
        Class_bu.bulletCount = 0;
        Class_bu.segmentCount = 0;
        Class_bu.unitCount = 0;
        for (int i = 0; i < Class_bu.var_56f.length; ++i) {
            Class_ce.clear(Class_bu.var_56f[i]);
        }
        for (int i = 0; i < Class_bu.var_577.length; ++i) {
            Class_bu.var_577[i].active = false;
        }
        for (int i = 0; i < Class_bu.var_57f.length; ++i) {
            Class_bu.var_57f[i].sub_86d();
        }
        Class_ar.sub_36b(0);
    }

    /**
     * Each structure starts with four ints (type, an unread value, gridX, gridY); type 20 adds
     * four more ints, and types 30 and 31 let Class_ce.load read their own payload from the same
     * stream.
     */
    public static void sub_71d(final int recordId) {
        ByteArrayInputStream bis = null;
        DataInputStream in = null;
        try {
            final byte[] data = Class_y.sub_a59(recordId);
            bis = new ByteArrayInputStream(data);
            in = new DataInputStream(bis);
            // Header: two unused ints, the three structure counts, two more unused ints
            in.readInt();
            in.readInt();
            final int nUnits = in.readInt();
            final int nSegs = in.readInt();
            final int nBullets = in.readInt();
            in.readInt();
            in.readInt();
            // The non-short-circuit | evaluates all three checks, so the loop runs until every
            // count is met; a header of 1 unit, 2 segments and 0 bullets consumes records until
            // three of those kinds have been read.
            while ((nBullets > Class_bu.bulletCount) | (nSegs > Class_bu.segmentCount) | (nUnits > Class_bu.unitCount)) {
                final int typeId = in.readInt();
                // The second int of every structure is read only to keep the stream aligned.
                in.readInt();
                final int gridX = in.readInt();
                final int gridY = in.readInt();
                switch (typeId) {
                    case 10:
                    case 12: {
                        // Grid coordinates go through the shared scratch point into the next free
                        // bullet, along with its type 10 or 12.
                        Class_bu.scratch.sub_154(gridX, gridY);
                        Class_bu.var_57f[Class_bu.bulletCount].sub_824(typeId, Class_bu.scratch);
                        ++Class_bu.bulletCount;
                        continue;
                    }
                    case 20: {
                        final int sx = in.readInt();
                        final int sy = in.readInt();
                        final int ex = in.readInt();
                        final int ey = in.readInt();
                        Class_bu.var_577[Class_bu.segmentCount].set(sx, sy, ex, ey);
                        ++Class_bu.segmentCount;
                        continue;
                    }
                    case 30:
                    case 31: {
                        Class_ce.load(typeId, gridX, in, Class_bu.var_56f[Class_bu.unitCount]);
                        ++Class_bu.unitCount;
                        continue;
                    }
                    default: {
                        // An unknown type stops the load; structures read before it stay in the
                        // pools and the counters still count them.
                        throw new IOException(new StringBuffer().append("invalid structure id: ").append(typeId).toString());
                    }
                }
            }
        }
        catch (IOException e) {
            // The failure is only printed, so callers carry on with whatever was loaded.
            System.out.println(e);
        }
        finally {
            // Both streams are passed for closing even when reading failed, in which case they may
            // still be null.
            Class_bm.sub_43a(in);
            Class_bm.sub_43a(bis);
        }
    }

    /**
     * Only units with var_254 set and a var_21c other than 31 take part, in two passes: the first
     * resets every group leader (var_204), so the second pass starts with no unit assigned to a
     * group.
     */
    public static void sub_9af() {
        for (int i = 0; i < 5; ++i) {
            if (Class_bu.var_56f[i].var_254 && Class_bu.var_56f[i].var_21c != 31) {
                final Class_w p = Class_bu.var_56f[i].var_1fc;
                if (p.sub_16b()) {
                    p.sub_1a1();
                }
                Class_bu.var_56f[i].var_204 = null;
            }
        }
        // Group overlapping pawns; the first pawn of each group gets the marker animation
        for (int i = 0; i < 5; ++i) {
            if (Class_bu.var_56f[i].var_254 && Class_bu.var_56f[i].var_21c != 31) {
                final Class_x u = Class_bu.var_56f[i];
                final Class_w p = u.var_1fc;
                // Class_ce.lastPoint writes the unit's last point into p.var_ff, which is then
                // converted through Class_bl.sub_6b4 into var_ef and var_f7.
                Class_ce.lastPoint(p.var_ff, u);
                p.var_ef = Class_bl.sub_6b4(p.var_ff.var_b7);
                p.var_f7 = Class_bl.sub_6b4(p.var_ff.var_bf);
                // Any marker from the previous call is released (var_195 false) before grouping
                // decides whether this pawn leads a group again.
                if (p.var_d7 != null) {
                    p.var_d7.var_195 = false;
                    p.var_d7 = null;
                }
                if (u.var_254 && u.var_21c != 31 && u.var_204 == null) {
                    boolean found = false;
                    final Class_x[] candidates = Class_bu.var_56f;
                    for (int j = 0; j < 5; ++j) {
                        if (candidates[j].var_254 && candidates[j].var_21c != 31) {
                            final Class_w candidate = candidates[j].var_1fc;
                            if (candidate != p) {
                                // Both circles use the same radius: half of groupD[0].sub_395(),
                                // passed through Class_bl.sub_695.
                                final int r = Class_bl.sub_695(Class_l.groupD[0].sub_395() >> 1);
                                Class_ce.lastPoint(p.var_107, candidates[j]);
                                // If an overlapping pawn already has a leader, u joins that leader
                                // and the scan stops; otherwise the overlapping pawn is given p as
                                // its leader and the scan continues.
                                if (Class_am.sub_759(p.var_ff.var_b7, p.var_ff.var_bf, r, p.var_107.var_b7, p.var_107.var_bf, r)) {
                                    if (candidates[j].var_204 != null) {
                                        u.var_204 = candidates[j].var_204;
                                        found = true;
                                        break;
                                    }
                                    candidates[j].var_204 = p;
                                }
                            }
                        }
                    }
                    // When no existing leader was found, u leads its own group, takes a free
                    // marker if Class_bh.sub_1758 returns an index other than -1, and starts it
                    // with groupD at 200.
                    if (!found) {
                        u.var_204 = p;
                        if (p.var_d7 == null) {
                            int idx;
                            if ((idx = Class_bh.sub_1758()) != -1) {
                                p.var_d7 = Class_bh.sub_1738(idx);
                            }
                        }
                        if (p.var_d7 != null) {
                            p.var_d7.sub_1ec(Class_l.groupD, 200, true);
                        }
                    }
                }
                // var_df is reset for every pawn that took part, whether or not it leads a group.
                p.var_df = 0;
            }
        }
    }
}
