/*
 * Full-screen MIDP canvas that only forwards events: key presses and releases go to
 * Class_bj.sub_711 with a pressed flag, commands go to Class_bj.applyCommand, and run and paint go
 * to Class_az. The thread running this canvas is therefore the game loop.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class Class_au extends Canvas implements Runnable, CommandListener {
   public Class_au() {
      this.setFullScreenMode(true);
   }

   /**
    * Hiding pauses the game and stops the loop, and showing resumes it; both are skipped while
    * Class_az.var_100d is set.
    */
   public final void hideNotify() {
      if (!Class_az.var_100d) {
         Class_az.sub_18a3(true);
      }
   }

   public final void showNotify() {
      if (!Class_az.var_100d) {
         Class_az.sub_18f9();
      }
   }

   public final void keyPressed(int keyCode) {
      Class_bj.sub_711(keyCode, true);
   }

   public final void keyReleased(int keyCode) {
      Class_bj.sub_711(keyCode, false);
   }

   public final void run() {
      Class_az.run();
   }

   public final void paint(Graphics g) {
      Class_az.paint(g);
   }

   public final void commandAction(Command command, Displayable displayable) {
      Class_bj.applyCommand(command);
   }

   public final void sizeChanged(int width, int height) {
      // Too short: re-request full screen instead of resizing
      if (height < Class_az.var_f55) {
         this.setFullScreenMode(true);
      } else {
         Class_az.sub_13e7(width, height);
      }

   }
}
