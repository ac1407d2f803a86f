package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

final class Stage {
    public static Unit[] units;

    public static Segment[] segments;
    public static Bullet[] bullets;
    private static int unitCount;
    private static int segmentCount;
    private static int bulletCount;
    private static Vec2 scratch = new Vec2();

    public static void reset() {
        if (Stage.units == null) {
            Stage.units = new Unit[5];
            Stage.segments = new Segment[10];
            Stage.bullets = new Bullet[16];
            for (int i = 0; i < Stage.units.length; ++i) {
                Stage.units[i] = new Unit();
            }
            for (int i = 0; i < Stage.segments.length; ++i) {
                Stage.segments[i] = new Segment();
            }
            for (int i = 0; i < Stage.bullets.length; ++i) {
                Stage.bullets[i] = new Bullet();
            }
        }
        Stage.bulletCount = 0;
        Stage.segmentCount = 0;
        Stage.unitCount = 0;
        for (int i = 0; i < Stage.units.length; ++i) {
            Units.reset(Stage.units[i]);
        }
        for (int i = 0; i < Stage.segments.length; ++i) {
            Stage.segments[i].active = false;
        }
        for (int i = 0; i < Stage.bullets.length; ++i) {
            Stage.bullets[i].reset();
        }
        Effects.reset();
    }

    public static void load(final int recordId) {
        ByteArrayInputStream bis = null;
        DataInputStream in = null;
        try {
            final byte[] data = Records.read(recordId);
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
            while ((nBullets > Stage.bulletCount) | (nSegs > Stage.segmentCount) | (nUnits > Stage.unitCount)) {
                final int typeId = in.readInt();
                in.readInt();
                final int gridX = in.readInt();
                final int gridY = in.readInt();
                switch (typeId) {
                    case 10:
                    case 12: {
                        Stage.scratch.set(gridX, gridY);
                        Stage.bullets[Stage.bulletCount].init(typeId, Stage.scratch);
                        ++Stage.bulletCount;
                        continue;
                    }
                    case 20: {
                        final int sx = in.readInt();
                        final int sy = in.readInt();
                        final int ex = in.readInt();
                        final int ey = in.readInt();
                        Stage.segments[Stage.segmentCount].set(sx, sy, ex, ey);
                        ++Stage.segmentCount;
                        continue;
                    }
                    case 30:
                    case 31: {
                        Units.load(typeId, gridX, in, Stage.units[Stage.unitCount]);
                        ++Stage.unitCount;
                        continue;
                    }
                    default: {
                        throw new IOException(new StringBuffer().append("invalid structure id: ").append(typeId).toString());
                    }
                }
            }
        }
        catch (IOException e) {
            System.out.println(e);
        }
        finally {
            Streams.close(in);
            Streams.close(bis);
        }
    }

    public static void update() {
        for (int i = 0; i < 5; ++i) {
            if (Stage.units[i].active && Stage.units[i].kind != 31) {
                final Pawn p = Stage.units[i].pawn;
                if (p.isSelected()) {
                    p.deselect();
                }
                Stage.units[i].blocker = null;
            }
        }
        // Group overlapping pawns; the first pawn of each group gets the marker animation
        for (int i = 0; i < 5; ++i) {
            if (Stage.units[i].active && Stage.units[i].kind != 31) {
                final Unit u = Stage.units[i];
                final Pawn p = u.pawn;
                Units.placeAt(p.position, u);
                p.gridX = Fixed.toPixels(p.position.x);
                p.gridY = Fixed.toPixels(p.position.y);
                if (p.sprite != null) {
                    p.sprite.visible = false;
                    p.sprite = null;
                }
                if (u.active && u.kind != 31 && u.blocker == null) {
                    boolean found = false;
                    final Unit[] candidates = Stage.units;
                    for (int j = 0; j < 5; ++j) {
                        if (candidates[j].active && candidates[j].kind != 31) {
                            final Pawn candidate = candidates[j].pawn;
                            if (candidate != p) {
                                final int r = Fixed.toFixed(Assets.markerFrames[0].getWidth() >> 1);
                                Units.placeAt(p.target, candidates[j]);
                                if (Overlap.circles(p.position.x, p.position.y, r, p.target.x, p.target.y, r)) {
                                    if (candidates[j].blocker != null) {
                                        u.blocker = candidates[j].blocker;
                                        found = true;
                                        break;
                                    }
                                    candidates[j].blocker = p;
                                }
                            }
                        }
                    }
                    if (!found) {
                        u.blocker = p;
                        if (p.sprite == null) {
                            int idx;
                            if ((idx = Sprites.findFreeIndex()) != -1) {
                                p.sprite = Sprites.create(idx);
                            }
                        }
                        if (p.sprite != null) {
                            p.sprite.play(Assets.markerFrames, 200, true);
                        }
                    }
                }
                p.cooldown = 0;
            }
        }
    }
}
