/*
 * Holds one static constant, PACK_SIZE, which the static initializer sets once from
 * Class_bl.sub_695 called with 120.
 */
package unnamed;

public final class Constants {
    public static final int PACK_SIZE;

    static {
        String[] entityNames = {
            "pusher",
            "popper",
            "pusherpopper",
            "orbitsNext",
            "orbitsPrev",
            "projectile",
            "chuteprojectile",
            "trackNormal",
            "trackSlow",
            "trackStop",
            "trackReverse",
            "trackBomb",
        };
        PACK_SIZE = Class_bl.sub_695(120);
    }
}
