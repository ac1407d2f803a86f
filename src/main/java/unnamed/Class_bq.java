package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Debug logging helpers.
 */
public final class Class_bq {
    private static String[] debugLines = null;
    private static int debugIndex;

    /**
     * Debug logging to stdout and to the on-screen line buffer.
     *
     * @param text  text to log
     * @param print unused
     */
    public static void sub_3e1(String text, boolean print) {
        if (text == null) {
            text = "(null)";
        }
        System.out.println("DEBUG> " + text);

        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);

        if (debugLines == null) {
            debugLines = new String[Class_az.var_f55 / (font.getHeight() +
                2)];
        }

        int end = 0;

        while (text.length() > 0) {
            // Find span that fits on screen
            for (end = 0;
                 ((end < text.length()) &&
                     (font.stringWidth(text.substring(0, end + 1)) <
                         (Class_az.var_f5d - 4)));
                 end++) {
                // Empty loop...
            }

            debugLines[debugIndex] = text.substring(0, end);
            debugIndex = (debugIndex + 1) % debugLines.length;
            text = text.substring(end);
        }
        Class_az.repaintPending = true;
        ((Canvas) (Class_az.canvas)).repaint();
        ((Canvas) (Class_az.canvas)).serviceRepaints();
    }

    // End of File
}
