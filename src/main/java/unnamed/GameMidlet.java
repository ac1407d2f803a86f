package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMidlet extends MIDlet {
    public static er_d game;
    public static Display display;

    public final void startApp() {
        GameMidlet.display.setCurrent(GameMidlet.game);
        er_d.var_38f4 = false;
    }

    public final void pauseApp() {
        if (GameMidlet.game != null) {
            GameMidlet.game.hideNotify();
        }

        this.notifyPaused();
        er_d.var_38f4 = true;
    }

    public final void destroyApp(boolean force) {
        if (GameMidlet.game != null) {
            er_d.sub_7499();
        }

        GameMidlet.game = null;
        
        if (GameMidlet.display != null) {
            GameMidlet.display.setCurrent(null);
        }
        
        GameMidlet.display = null;
        this.notifyDestroyed();
    }

    public final void quit() {
        this.destroyApp(false);
    }

    public GameMidlet() {
        GameMidlet.display = Display.getDisplay(Menu.mMenuPtr);

        try {
            GameMidlet.game = new er_d(this);
            er_d.var_390c.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
