/*
 * Lifecycle entry point that builds one game canvas on first start, runs it on its own thread and
 * reuses it on later starts, forwarding pause and destroy to it.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GLoftASCR extends MIDlet {
    static GLoftASCR instance;
    static ac_d gameCanvas = null;
    static Display display = null;

    public GLoftASCR() {
        // The static field lets the running MIDlet be reached without a reference.
        instance = this;
    }

    public final void startApp() {
        if (display == null) {
            display = Display.getDisplay(this);
        }

        // The null check means the canvas and its thread are created only once; later starts just
        // reshow it and call sub_3972.
        if (gameCanvas == null) {
            gameCanvas = new ac_d();
            display.setCurrent(gameCanvas);
            (new Thread(gameCanvas)).start();
        } else {
            display.setCurrent(gameCanvas);
            gameCanvas.sub_3972();
        }

    }

    public final void pauseApp() {
        notifyPaused();
        gameCanvas.sub_39ad();
    }

    public final void destroyApp(boolean unconditional) {
        if(gameCanvas != null) {
            // The canvas is checked, but the static sub_cde0 is what runs before notifyDestroyed.
            ac_d.sub_cde0(true);
        }

        notifyDestroyed();
    }
}
