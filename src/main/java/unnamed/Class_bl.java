/*
 * Fixed-point vector and angle math with 10 fractional bits, so 1024 is 1.0. Vectors are Class_ap
 * pairs (var_b7, var_bf), and angles are degrees shifted left by 10, so a full turn is 368640 and
 * a quarter turn 92160. sub_671 and sub_64d are the multiply and divide that the other helpers
 * build on.
 */
package unnamed;

/**
 * Fixed-point math helpers. Class_bc are scaled by 1024 (10 fractional bits).
 */
final class Class_bl {
    static {
        new Class_ap();
    }

    // Dot product
    public static int sub_189(Class_ap a, Class_ap b) {
        return sub_671(a.var_b7, b.var_b7) + sub_671(a.var_bf,
                b.var_bf);
    }

    /**
     * Snaps to an axis unit vector once a component reaches ±1034; the checks run in order, so
     * (1100, 1100) becomes (1024, 0) and the later y checks then see 0.
     */
    public static void sub_1bb(Class_ap v) {
        if (v.var_b7 >= 1034) {
            v.var_b7 = 1024;
            v.var_bf = 0;
        }

        if (v.var_b7 <= -1034) {
            v.var_b7 = -1024;
            v.var_bf = 0;
        }

        if (v.var_bf >= 1034) {
            v.var_bf = 1024;
            v.var_b7 = 0;
        }

        if (v.var_bf <= -1034) {
            v.var_bf = -1024;
            v.var_b7 = 0;
        }

    }

    /**
     * Diagonals are caught before the quadrant tests, so a zero vector falls into the first branch
     * and returns 46080, 45 degrees; in the other octants Class_j.sub_448's result is shifted into
     * the angle scale.
     */
    public static int vectorAngle(Class_ap v) {
        int angle = 0;
        final int UNIT_SIZE = 45; // 360 / 8
        final int QUARTHER_TURN = 92160;
        final int HALF_TURN = 184320;


        if (v.var_b7 == v.var_bf) {

            if (v.var_b7 < 0) {
                // -Y, -X
                angle = HALF_TURN + (UNIT_SIZE << 10);
            } else {
                // 1/8 unit circle
                angle = UNIT_SIZE << 10;
            }

        } else if (v.var_b7 == -v.var_bf) {

            if (v.var_b7 < 0) {
                angle = QUARTHER_TURN + (UNIT_SIZE << 10);
            } else {
                angle = QUARTHER_TURN * 3 + (UNIT_SIZE << 10);
            }

        } else if (v.var_b7 > 0) { /* First and fourth quadrant */

            /* First quadrant */
            if (v.var_bf > 0) {
                if (v.var_b7 < v.var_bf) {
                    angle = QUARTHER_TURN -
                        (Class_j.sub_448(v.var_b7) << 10);
                } else {
                    angle = Class_j.sub_448(v.var_bf) << 10;
                }
            } else if (v.var_bf < 0) {
                /* Fourth quadrant */
                if (v.var_b7 < -v.var_bf) {
                    angle = QUARTHER_TURN * 3 +
                        (Class_j.sub_448(v.var_b7) << 10);
                } else {
                    angle = HALF_TURN * 2 - (Class_j.sub_448(-v.var_bf) << 10);
                }
            } else if (v.var_bf == 0) {
                angle = 0;
            }

        } else if (v.var_b7 < 0) { // X < 0

            if (v.var_bf > 0) {
                // Second quadrant
                if (-v.var_b7 < v.var_bf) {
                    angle = QUARTHER_TURN + (Class_j.sub_448(-v.var_b7) << 10);
                } else {
                    angle = (HALF_TURN) - (Class_j.sub_448(v.var_bf) << 10);
                }
            } else if (v.var_bf < 0) {
                if (v.var_b7 > v.var_bf) {
                    angle = QUARTHER_TURN * 3 -
                        (Class_j.sub_448(-v.var_b7) << 10);
                } else {
                    angle = HALF_TURN + (Class_j.sub_448(-v.var_bf) << 10);
                }
            } else if (v.var_bf == 0) {
                // exactly -X
                angle = HALF_TURN;
            }
        } else if (v.var_b7 == 0) { // X = 0

          /* positive Y */
            if (v.var_bf > 0) {
                angle = QUARTHER_TURN;
            } else if (v.var_bf < 0) {
                // negative Y
                angle = QUARTHER_TURN * 3;
            }
        }
        return angle;
    }

    /**
     * Adjusts by at most one turn, so only inputs from -368640 up to 737279 end inside [0,
     * 368640).
     */
    public static int wrapAngle(int angle) {
        if (angle >= 368640) {
            angle -= 368640;
        }

        if (angle < 0) {
            angle += 368640;
        }
        return angle;
    }

    /**
     * Reflects a angle by a given normal
     *
     * @param normal angle normal to the surface
     * @param angle  incident angle
     * @return ReflectionAngle
     */
    public static int reflectAngle(int normal, int angle) {
        // Trace for normal 0 and angle 46080: the flipped normal is 184320, the gap of 138240
        // exceeds a quarter turn so angle becomes 230400, and it is then moved further from the
        // flipped normal by its distance 46080, giving 276480.
        normal = wrapAngle(normal - 184320);
        int a;

        if (angle > normal) {
            a = angle - normal;
        } else {
            a = normal - angle;
        }

        if (a > 0) {
            if (a > 92160) {
                angle = wrapAngle(angle - 184320);
            }
        } else if ((a < 0) && (a < -92160)) {
            angle = wrapAngle(angle + 184320);
        }

        if (angle > normal) {
            angle = angle + (angle - normal);
        } else {
            angle = angle - (normal - angle);
        }

        angle = wrapAngle(angle);
        return angle;
    }

    public static final void sub_57c(Class_ap c, Class_ap a, Class_ap b) {
        c.var_b7 = a.var_b7 + b.var_b7;
        c.var_bf = a.var_bf + b.var_bf;
    }

    public static final void sub_5b1(Class_ap c, Class_ap a, Class_ap b) {
        c.var_b7 = a.var_b7 - b.var_b7;
        c.var_bf = a.var_bf - b.var_bf;
    }

    public static final void sub_5e6(Class_ap c, Class_ap a, int b) {
        // The product is taken in int before the shift, so a component times b must fit in 32
        // bits.
        c.var_b7 = a.var_b7 * b >> 10;
        c.var_bf = a.var_bf * b >> 10;
    }

    public static int sub_61b(Class_ap v) {
        return sub_671(v.var_b7, v.var_b7) +
            sub_671(v.var_bf, v.var_bf);
    }

    public static final int sub_64d(int a, int b) {
        // Widens to long before shifting so a large a keeps its high bits; a b of 0 throws
        // ArithmeticException.
        final int c = (int) ((((long) a) << 10) / b);
        return c;
    }

    public static final int sub_671(int a, int b) {
        // 1536 × 2048 widened to long and shifted right by 10 gives 3072, i.e. 1.5 × 2.0 = 3.0.
        return (int) (((long) a * b) >> 10);
    }

    public static final int sub_695(int x) {
        return (x << 10);
    }

    public static final int sub_6b4(int x) {
        return (x >> 10);
    }

    public static final short sub_6d3(int f) {
        // Drops 6 of the 10 fractional bits, leaving 4 fractional bits in a short.
        return (short) (f >> 6);
    }

    public static final int sub_6f3(int a, int b, int ratio) {
        // ratio 512 gives the midpoint: a 0 and b 2048 return 1024.
        return (a + sub_671(ratio, (b - a)));
    }

    public static int sub_717(int a, int b, int v) {
        // Inverse of sub_6f3: v = a gives 0 and v = b gives 1024, while a equal to b throws
        // ArithmeticException.
        return sub_64d(v - a, b - a);
    }
}
