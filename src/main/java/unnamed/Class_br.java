package unnamed;

/**
 * Class_br helpers.
 */
final class Class_br {
    // Result/temporary vectors
    private static Class_ap tmpVector = new Class_ap();

    /**
     * Copies the previous position into a vector.
     *
     * @param model source model
     * @param vec   destination vector
     */
    public static void sub_22c(Class_bv model, Class_ap vec) {
        vec.var_b7 = model.var_1fe;
        vec.var_bf = model.var_206;
    }

    /**
     * Copies the current position into a vector.
     *
     * @param model source model
     * @param vec   destination vector
     */
    public static void sub_257(Class_bv model, Class_ap vec) {
        vec.var_b7 = model.var_1ee;
        vec.var_bf = model.var_1f6;
    }

    /**
     * Set new position, zero the difference between old and new positions.
     *
     * @param model model to move
     * @param x     Starting position in world units.
     * @param y     Starting position in world units.
     */
    public static void sub_282(Class_al model, int x, int y) {
        model.var_76 = x;
        model.var_7e = y;
        model.var_86 = x;
        model.var_8e = y;
    }

    /**
     * Set new position, zero the difference between old and new position.
     *
     * @param model model to move
     * @param x     Starting position in world units.
     * @param y     Starting position in world units.
     */
    public static void sub_2b1(Class_bv model, int x, int y) {
        model.var_1ee = x;
        model.var_1f6 = y;
        model.var_1fe = x;
        model.var_206 = y;
    }

    /**
     * @param model model to update
     * @param angle heading angle
     * @param speed speed
     */
    public static void sub_2e0(Class_al model, int angle, int speed) {
        model.var_96 = speed;
        model.var_9e = angle;
    }

    /**
     * @param model model to update
     * @param angle heading angle
     * @param speed speed
     */
    public static void sub_2e0(Class_bv model, int angle, int speed) {
        model.var_20e = speed;
        model.var_216 = angle;
    }

    /**
     * Linear advance from the previous position along the current heading
     * and speed.
     *
     * @param model model to move
     * @param dt    time delta.
     */
    public static void sub_32a(Class_al model, int dt) {
        tmpVector.sub_129(model.var_9e);
        tmpVector.var_b7 =
            Class_bl.sub_671(tmpVector.var_b7, model.var_96);
        tmpVector.var_bf =
            Class_bl.sub_671(tmpVector.var_bf, model.var_96);
        model.var_76 = model.var_86 +
            Class_bl.sub_671(tmpVector.var_b7, dt);
        model.var_7e = model.var_8e +
            Class_bl.sub_671(tmpVector.var_bf, dt);
    }

    /**
     * Linear advance from the previous position along the current heading
     * and speed.
     *
     * @param model model to move
     * @param dt    time delta.
     */
    public static void sub_32a(Class_bv model, int dt) {
        tmpVector.sub_129(model.var_216);
        tmpVector.var_b7 =
            Class_bl.sub_671(tmpVector.var_b7, model.var_20e);
        tmpVector.var_bf =
            Class_bl.sub_671(tmpVector.var_bf, model.var_20e);
        model.var_1ee = model.var_1fe +
            Class_bl.sub_671(tmpVector.var_b7, dt);
        model.var_1f6 = model.var_206 +
            Class_bl.sub_671(tmpVector.var_bf, dt);
    }

    /**
     * Commits the current position as the previous one.
     *
     * @param model model to update
     */
    public static void sub_40c(Class_al model) {
        model.var_86 = model.var_76;
        model.var_8e = model.var_7e;
    }

    /**
     * Commits the current position as the previous one.
     *
     * @param model model to update
     */
    public static void sub_40c(Class_bv model) {
        model.var_1fe = model.var_1ee;
        model.var_206 = model.var_1f6;
    }

    /**
     * Detects if a position is outside the arena.
     *
     * @param model model to test
     * @return True if outside.
     */
    public static boolean sub_462(Class_al model) {
        final int x = model.var_76 >> 10;
        final int y = model.var_7e >> 10;

        if ((x >= 0) && (x <= Class_az.var_f5d) && (y >= 0) &&
            (y <= Class_az.var_f55)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Detects if a position is outside the arena.
     *
     * @param model model to test
     * @return True if outside.
     */
    public static boolean sub_462(Class_bv model) {
        final int x = model.var_1ee >> 10;
        final int y = model.var_1f6 >> 10;

        if ((x >= 0) && (x <= Class_az.var_f5d) && (y >= 0) &&
            (y <= Class_az.var_f55)) {
            return false;
        } else {
            return true;
        }
    }
}
