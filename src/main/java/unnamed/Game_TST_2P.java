/*
 * MIDlet whose state lives in static fields of Class_az. The constructor registers the MIDlet and
 * keeps the screen that Class_az.a_ret_au returns. startApp reshows that screen and calls
 * Class_az.sub_18f9 when it is the shown one. run dispatches on Class_az.var_f35 and counts active
 * runs in var_f95.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Game_TST_2P extends MIDlet implements Runnable {
  private static Class_au auScreen;
  private static Displayable displayable;

  public Game_TST_2P() {
    Class_az.a_Game_TST_2P = this;
    displayable = auScreen = Class_az.a_ret_au();
  }

  public void destroyApp(boolean unconditional) {
  }

  public void pauseApp() {
    Class_az.sub_18a3(true);
  }

  public void startApp() {
    Displayable current;
    if((current = displayable) != null) {
      displayable = current;
      // setCurrent is called only when the display is not already showing this screen.
      if(Class_az.a_disp.getCurrent() != current) {
        Class_az.a_disp.setCurrent(current);
      }
    }

    if(displayable == auScreen) {
      Class_az.sub_18f9();
    }

  }

  public void run() {
    // The counter rises before the work and falls after it, even when the work throws.
    ++Class_az.var_f95;

    try {
      switch(Class_az.var_f35) {
      case 0:
        Class_as.sub_3399();
        break;
      case 1:
      // Value 1 and any unlisted value do nothing.
      default:
        break;
      case 2:
        this.platformRequest((String)null);
        Class_ax.sub_2b2(100L);
        this.notifyDestroyed();
        break;
      case 3:
        this.notifyDestroyed();
        break;
      case 4:
        Class_s.sub_7db();
      }
    } catch (Exception e) {
      // Exceptions are swallowed so the decrement and slot clearing below always run.
      ;
    }

    --Class_az.var_f95;
    // The slot is cleared using the var_f35 value read at this point.
    Class_az.var_f2d[Class_az.var_f35] = null;
  }

  public final String getAppPropertyOrDefault(String key, String defaultValue) {
    String value = this.getAppProperty(key);
    // A missing property gives the default unchanged, and a present one is trimmed.
    return value == null ? defaultValue : value.trim();
  }
}
