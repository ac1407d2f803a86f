/*
 * MIDlet that keeps Menu.mMenuPtr, registers itself in bb_g.var_39cb, builds bb_g and bb_e, and
 * forwards start, pause and destroy to bb_g.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class GameloftBB extends MIDlet {
	public static Menu menu;
	public static bb_g bbHandler;

	public GameloftBB() {
		menu = Menu.mMenuPtr;
		bb_g.var_39cb = this;
		bbHandler = new bb_g();
		new bb_e();
	}

	public void startApp() {
		bbHandler.sub_9693();
	}

	public void pauseApp() {
		bbHandler.sub_96b8();
	}

	public void destroyApp(boolean unconditional) {
		bb_g.sub_9823();
		notifyDestroyed();
	}
}
