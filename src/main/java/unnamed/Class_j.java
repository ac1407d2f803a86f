/*
 * Integer trigonometry and vector helpers in which 1024 stands for 1. sinFixed and cosFixed take
 * degrees shifted left by 10. sub_448 maps a ratio to whole degrees through a table, sub_608 gives
 * an integer square root, and the vector methods work on two-element arrays. Both tables are built
 * on first use.
 */
package unnamed;

public final class Class_j {
    private static byte[] sinTable;
    private static int[] angleTable;

    // Fixed-point (1024-based) sine approximation
    public static final int sinFixed(int angle) {
        // Dropping the low 10 bits leaves whole degrees, so finer angle steps have no effect.
        int a100 = angle >> 10;
        boolean negative = false;
        boolean flip = false;

        if (a100 < 0) {
            a100 = -a100;
            negative = true;
        }

        while (a100 >= 360) {
            a100 -= 360;
        }

        // Folds the angle into 0 to 90. Past 180 it mirrors with a sign flip, and past 90 it
        // mirrors about 180. 270 degrees becomes 90 with a flip, giving -256 and then -1024.
        if (a100 > 180) {
            a100 = 360 - a100;
            flip = true;
        }

        if (a100 > 90 && a100 <= 180) {
            a100 = 180 - a100;
        }

        int index;
        int value;
        if ((index = a100 * 90 / 90) < 90) {
            if (sinTable == null) {
                sinTable = new byte[]{
                    0, 4, 8, 13, 17, 22, 26, 31, 35, 40,
                    44, 48, 53, 57, 61, 66, 70, 74, 79, 83,
                    87, 91, 95, 100, 104, 108, 112, 116, 120, 124,
                    -128, -125, -121, -117, -113, -110, -106, -102, -99, -95,
                    -92, -89, -85, -82, -79, -75, -72, -69, -66, -63,
                    -60, -58, -55, -52, -49, -47, -44, -42, -39, -37,
                    -35, -33, -30, -28, -26, -24, -23, -21, -19, -18,
                    -16, -14, -13, -12, -10, -9, -8, -7, -6, -5,
                    -4, -4, -3, -2, -2, -1, -1, -1, -1, -1,
                    -1
                };
            }

            // The table holds signed bytes, so negative entries are moved back into 0 to 255.
            // Exactly 90 degrees skips the table and uses 256.
            if ((value = sinTable[index]) < 0) {
                value += 256;
            }
        } else {
            value = 256;
        }

        if (flip) {
            value = -value;
        }

        if (negative) {
            value = -value;
        }

        // The shift rescales the 256 range to 1024.
        return value << 2;
    }

    // cos(x) = sin(x + 90 degrees)
    public static final int cosFixed(int a) {
        // 92160 is 90 << 10.
        return sinFixed(a + 92160);
    }

    // Angle in degrees for a 1024-scaled input, clamped to [-1024, 1024]
    public static final int sub_448(int input) {
        boolean negative = false;
        if (input < -1024) {
            input = -1024;
        } else if (input > 1024) {
            input = 1024;
        }

        int output = input;
        if (input < 0) {
            output = -output;
            negative = true;
        }

        if (angleTable == null) {
            angleTable = new int[]{0, 1, 2, 3, 4, 5, 6, 8, 9, 10,
                11, 12, 13, 15, 16, 17, 18, 19, 21, 22,
                23, 24, 26, 27, 28, 30, 31, 32, 34, 35, 36,
                38, 39, 41, 42, 44, 46, 47, 49, 51, 53, 55, 57, 59,
                61, 64, 66, 70, 73, 78, 90};
        }

        // Scales 0 to 1024 onto the 51 entries: 512 gives index 25, and 1024 gives the last one.
        int idx = output * (angleTable.length - 1) >> 10;
        output = angleTable[idx];
        if (negative) {
            output = -output;
        }

        return output;
    }

    /**
     * Applies Newton iteration to four times the value and halves the result. Negative input
     * returns 65535. For 9: n is 36, the guesses run 36, 18, 10, 6, 6, and the result is 3. Values
     * from 2^29 up wrap in the shift.
     */
    public static final int sub_608(int value) {
        if (value < 0) {
            return 65535;
        }
        if (value == 0) {
            return 0;
        }

        int n = value << 2;
        int q = 0;
        int r = n;

        do {
            q = (r + n / r) / 2;
            if (r <= q) {
                break;
            }
            r = q;
        } while (true);

        return q >>> 1;
    }

    public static final void addVectors(int[] out, int[] in0, int[] in1) {
        out[0] = in0[0] + in1[0];
        out[1] = in0[1] + in1[1];
    }

    public static final void subtractVectors(int[] out, int[] in0, int[] in1) {
        out[0] = in0[0] - in1[0];
        out[1] = in0[1] - in1[1];
    }

    /**
     * n is 1024-scaled, so {2048, -512} with n 512 gives {1024, -256}.
     */
    public static final void scaleVector(int[] out, int[] in, int n) {
        out[0] = in[0] * n >> 10;
        out[1] = in[1] * n >> 10;
    }
}
