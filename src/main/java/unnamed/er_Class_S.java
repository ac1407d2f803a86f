/*
 * Runs the MIDlet lifecycle around the er_d object, which is kept with the Display in static
 * fields. The constructor gets the Display for Menu.mMenuPtr, creates er_d and starts its
 * var_390c. startApp dereferences var_2ca without a null check, so the constructor must run first.
 * startApp makes er_d current and clears er_d.var_38f4. pauseApp calls hideNotify and sets that
 * flag. destroyApp calls er_d.sub_7499 and drops both references.
 */
package unnamed;

import javax.microedition.lcdui.Display;

public final class er_Class_S {
    public static er_d var_2c2;
    public static Display var_2ca;

    public final void startApp() {
        if (er_Class_S.var_2ca.getCurrent() != er_Class_S.var_2c2) {
            er_Class_S.var_2ca.setCurrent(er_Class_S.var_2c2);
        }
        er_d.var_38f4 = false;
    }

    public final void pauseApp() {
        if (er_Class_S.var_2c2 != null) {
            er_Class_S.var_2c2.hideNotify();
        }

        er_d.var_38f4 = true;
    }

    public final void destroyApp(boolean force) {
        if (er_Class_S.var_2c2 != null) {
            er_d.sub_7499();
        }

        er_Class_S.var_2c2 = null;
        
        if (er_Class_S.var_2ca != null) {
            er_Class_S.var_2ca.setCurrent(null);
        }
        
        er_Class_S.var_2ca = null;
    }

    public final void sub_3ab() {
        Menu.endGame();
        Menu.mMenuPtr.notifyDestroyed();
    }

    public er_Class_S() {
        er_Class_S.var_2ca = Display.getDisplay(Menu.mMenuPtr);

        try {
            er_Class_S.var_2c2 = new er_d(this);
            er_d.var_390c.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
