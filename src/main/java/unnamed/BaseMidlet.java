/*
 * Base MIDlet that keeps one shared screen object in static fields and passes the platform's
 * start, pause and destroy calls on to it; the constructor must run before any of these calls,
 * because they use the screen it stores.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public abstract class BaseMidlet extends MIDlet {
	private static BaseMidlet instance;
	private static fc_ai screen;

	public void pauseApp() {
		screen.sub_11371();
	}

	public void startApp() {
		screen.sub_112c6();
	}

	public void destroyApp(boolean unconditional) {
		BaseMidlet.screen.sub_1110b();
	}

	public BaseMidlet(fc_ai ai) {
		BaseMidlet.instance = this;
		BaseMidlet.screen = ai;
		Display.getDisplay(this).setCurrent(BaseMidlet.screen);
	}

	public static fc_ai getScreen() {
		return BaseMidlet.screen;
	}

	public static BaseMidlet getInstance() {
		return instance;
	}
}
