/*
 * Decides whether two circles touch while each moves in a straight line, using integer math with
 * 10 fractional bits. overlaps first rejects pairs whose swept bounding boxes miss, then accepts
 * if the end positions are within the summed radius, and otherwise finds the step of closest
 * approach and tests the distance there. The step found is left in the static depth field for the
 * caller to read after the call. The static scratch arrays are shared, so calls must not overlap,
 * for example across threads.
 */
package unnamed;

public final class Collision
{
    public static int depth;
    private static int[][] minCorners;
    private static int[][] maxCorners;
    private static int[] tmp;

    private static final int distSq(final int[] a, final int[] b) {
        // Each delta is shifted right by 5 before squaring, so the result is scaled down by 1024
        // and stays in int range for larger coordinates; a dx of 64 gives 2, squared 4, matching
        // 4096/1024.
        final int dx = b[0] - a[0] >> 5;
        final int dy = b[1] - a[1] >> 5;
        return dx * dx + dy * dy;
    }

    // Swept circle test: bodies move from old to new positions over maxDepth steps
    public static boolean overlaps(final int[] oldA, final int[] newA, final int[] oldB, final int[] newB, final int radiusA, final int radiusB, final int maxDepth) {
        // On each axis the lower and upper of the old and new positions, widened by the radius,
        // bound the area the body sweeps.
        if (oldA[0] < newA[0]) {
            Collision.minCorners[0][0] = oldA[0] - radiusA;
            Collision.maxCorners[0][0] = newA[0] + radiusA;
        }
        else {
            Collision.maxCorners[0][0] = oldA[0] + radiusA;
            Collision.minCorners[0][0] = newA[0] - radiusA;
        }
        if (oldA[1] < newA[1]) {
            Collision.minCorners[0][1] = oldA[1] - radiusA;
            Collision.maxCorners[0][1] = newA[1] + radiusA;
        }
        else {
            Collision.maxCorners[0][1] = oldA[1] + radiusA;
            Collision.minCorners[0][1] = newA[1] - radiusA;
        }
        if (oldB[0] < newB[0]) {
            Collision.minCorners[1][0] = oldB[0] - radiusB;
            Collision.maxCorners[1][0] = newB[0] + radiusB;
        }
        else {
            Collision.maxCorners[1][0] = oldB[0] + radiusB;
            Collision.minCorners[1][0] = newB[0] - radiusB;
        }
        if (oldB[1] < newB[1]) {
            Collision.minCorners[1][1] = oldB[1] - radiusB;
            Collision.maxCorners[1][1] = newB[1] + radiusB;
        }
        else {
            Collision.maxCorners[1][1] = oldB[1] + radiusB;
            Collision.minCorners[1][1] = newB[1] - radiusB;
        }
        final int[] minA = Collision.minCorners[0];
        final int[] maxA = Collision.maxCorners[0];
        final int[] minB = Collision.minCorners[1];
        final int[] maxB = Collision.maxCorners[1];
        final boolean aabbOverlap;
        if (!(aabbOverlap = (minA[0] < maxB[0] && minA[1] < maxB[1] && maxA[0] > minB[0] && maxA[1] > minB[1]))) {
            return false;
        }
        final int totalRadius = radiusA + radiusB;
        // Squared radius shifted by 10 to match the scale of distSq; radii summing to 64 give 4096
        // >> 10 = 4.
        final int radiusSq = totalRadius * totalRadius >> 10;
        final int maxDepthFix = maxDepth << 10;
        final int endDistSq;
        // An end distance of exactly zero is not accepted here and falls through to the sweep
        // test.
        if ((endDistSq = distSq(newA, newB)) > 0 && endDistSq <= radiusSq) {
            Collision.depth = maxDepth;
            return true;
        }
        // This also keeps maxDepthFix from being zero in the divisions below.
        if (maxDepth < 1) {
            return false;
        }
        // Per-step velocity of each body
        Class_j.subtractVectors(Collision.tmp, newA, oldA);
        // (d << 10) / (maxDepth << 10) is d / maxDepth, the movement per step; minCorners is
        // reused to hold these velocities.
        Collision.minCorners[0][0] = (Collision.tmp[0] << 10) / maxDepthFix;
        Collision.minCorners[0][1] = (Collision.tmp[1] << 10) / maxDepthFix;
        Class_j.subtractVectors(Collision.tmp, newB, oldB);
        Collision.minCorners[1][0] = (Collision.tmp[0] << 10) / maxDepthFix;
        Collision.minCorners[1][1] = (Collision.tmp[1] << 10) / maxDepthFix;
        // maxCorners is reused for the relative velocity and relative start position of A with
        // respect to B.
        final int[] relVel = Collision.maxCorners[0];
        final int[] relPos = Collision.maxCorners[1];
        Class_j.subtractVectors(relVel, Collision.minCorners[0], Collision.minCorners[1]);
        Class_j.subtractVectors(relPos, oldA, oldB);
        final int relVelSq;
        // With relative motion too small to register after the shift, the gap never changes, so
        // the start distance decides and depth is 0.
        if ((relVelSq = distSq(Collision.minCorners[1], Collision.minCorners[0])) < 1) {
            depth = 0;
            return distSq(oldB, oldA) <= radiusSq;
        }
        final int dot = (relVel[0] >> 5) * (relPos[0] >> 5) + (relVel[1] >> 5) * (relPos[1] >> 5) << 1;
        // Step of closest approach
        int t = -((dot << 10) / (relVelSq << 1));
        // Closest approach at or before the start means the bodies are separating, so only the
        // start distance can count.
        if (t <= 0) {
            depth = 0;
            return distSq(oldB, oldA) <= radiusSq;
        }
        // Closest approach past the last step means the end distance, already computed, decides.
        if (t >= maxDepthFix) {
            depth = maxDepth;
            return endDistSq <= radiusSq;
        }
        Class_j.scaleVector(Collision.minCorners[0], Collision.minCorners[0], t);
        Class_j.addVectors(Collision.minCorners[0], Collision.minCorners[0], oldA);
        Class_j.scaleVector(Collision.minCorners[1], Collision.minCorners[1], t);
        Class_j.addVectors(Collision.minCorners[1], Collision.minCorners[1], oldB);
        final int interpDistSq = distSq(Collision.minCorners[0], Collision.minCorners[1]);
        // depth keeps the whole step count, dropping the 10 fractional bits of t.
        Collision.depth = t >> 10;
        return interpDistSq <= radiusSq;
    }

    static {
        Collision.minCorners = new int[2][2];
        Collision.maxCorners = new int[2][2];
        Collision.tmp = new int[2];
    }
}
