/*
 * Helpers for printing a circular list's length, closing a stream while ignoring IOException, and
 * writing a timer as characters. sub_484 formats through sub_557 into two static two-character
 * buffers shared across calls, then copies them into dest around a colon.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Text formatting and misc. helpers.
 */
public final class Class_bm {
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9'};
    private static char[] hoursBuf = new char[2];
    private static char[] minutesBuf = new char[2];

    private static char[] zeroBuf = new char[] {'0', '0'};

    /**
     * Prints a message and the number of items in a circular list.
     *
     * @param msg  message to print
     * @param list list head
     */
    public static void sub_379(String msg, Class_ad list) {
        System.out.println(msg);
        if (list.var_68 == list && list.var_70 == list) {
            System.out.println("list is empty");
            return;
        }
        int i = 0;

        // Counts nodes along var_68 until the walk returns to the head.
        for (Class_ad item = list.var_68; item != list;
             item = item.var_68) {
            i++;
        }
        System.out.println("list contains " + i + " items");
    }

    /**
     * Closes a stream, ignoring errors.
     *
     * @param is stream to close, may be null
     */
    public static void sub_43a(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (final IOException e) {
            }
        }
    }

    /**
     * t is fixed-point seconds: 125 << 10 gives minutes 2 and seconds 5, written as 2:05 with 4
     * returned, while 0 gives 00:00 and 5 is returned. dest needs room for five characters.
     */
    public static int sub_484(char[] dest, int t) {
        final int timeSec = Class_bl.sub_6b4(t);
        System.arraycopy(zeroBuf, 0, hoursBuf, 0, hoursBuf.length);
        System.arraycopy(zeroBuf, 0, minutesBuf, 0, minutesBuf.length);
        int destOffset = hoursBuf.length;
        int i = minutesBuf.length;

        if (timeSec > 0) {
            final int minutes = (timeSec / 60);
            final int seconds = (timeSec % 60);

            if (minutes > 0) {
                // Minutes above 99 need three digits and overrun the two-character buffer.
                destOffset = sub_557(hoursBuf, minutes);
            }

            if (seconds > 0) {
                i = sub_557(minutesBuf, (timeSec % 60));

                if (seconds < 10) {
                    minutesBuf[1] = minutesBuf[0];
                    minutesBuf[0] = '0';
                    i++;
                }
            }
        }
        System.arraycopy(hoursBuf, 0, dest, 0, destOffset);
        System.arraycopy(minutesBuf, 0, dest, destOffset + 1, i);
        dest[destOffset] = ':';
        return destOffset + i + 1;
    }

    /**
     * For 305 the loop emits 5, 0 and 3, and the reversal then gives 305 with 3 returned; num 0
     * instead writes the NUL character and returns 1.
     */
    public static int sub_557(char[] dest, int num) {
        if (num == 0) {
            dest[0] = '\0';

            return 1;
        }
        int p = 0;

        // Digits are produced least significant first, then reversed
        for (int j = 10; num > 0; j *= 10) {
            final int rounded = (num / j) * j;
            final int digit = ((num - rounded) / (j / 10));
            dest[p++] = DIGITS[digit];
            num -= (num - rounded);
        }

        for (int i = 0; i <= ((p / 2) - 1); i++) {
            final char tmp = dest[i];
            dest[i] = dest[p - 1 - i];
            dest[p - 1 - i] = tmp;
        }

        return p;
    }

    // End of File
}
