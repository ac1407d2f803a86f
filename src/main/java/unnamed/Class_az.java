/*
 * Central controller of the MIDlet. It builds the full-screen canvas, copies application
 * properties into static settings, loads and saves a 512-byte settings record, and drives the game
 * loop. The canvas forwards run and paint here: run advances Class_as by each frame's elapsed
 * milliseconds and requests a repaint, and paint draws Class_as and Class_bj to the screen or to
 * an offscreen image. Both take the lock on game, so an update and a draw never interleave. Hiding
 * the canvas calls sub_18a3(true), which stops the loop; showing it calls sub_18f9, which starts a
 * new loop thread.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class Class_az {
   public static Class_au canvas;
   public static Menu game;
   /**
    * Zero disables idle detection; a positive value is the frame gap in ms above which run calls
    * sub_18a3(false).
    */
   private static int idleThreshold = 0;
   public static Thread[] threads = new Thread[5];
   public static int threadIndex;
   /**
    * Set by run before each repaint and cleared by paint after a successful draw; paint draws
    * nothing while it is false.
    */
   public static boolean repaintPending = true;
   /**
    * Starts true, so the first sub_18f9 call starts the loop.
    */
   private static boolean paused = true;
   public static Display a_disp;
   public static int var_f55;
   public static int var_f5d;
   private static boolean useDoubleBuffer;
   private static Image buffer = null;
   public static String platformUrl = null;
   private static long lastTime;
   private static long lastDelta;
   private static long totalTime;
   public static int var_f95 = 0;
   private static Thread gameThread;
   private static Thread runningThread;
   public static String var_fad;
   public static String var_fb5;
   public static int var_fbd;
   public static int var_fc5;
   public static int var_fcd;
   public static int var_fd5;
   public static String var_fdd = null;
   public static String defaultSettings;
   public static String upSell;
   public static String upSellUrl;
   public static boolean noVibration = false;
   public static boolean var_1005 = false;
   /**
    * Stays true until sub_10b4 reads it from the properties; while it is true the canvas ignores
    * hide and show notifications.
    */
   public static boolean var_100d = true;
   private static int varianceHeight;
   public static String version;
   /**
    * When set, the next paint first calls Class_o.sub_17f and sub_153. It starts true and sub_18a3
    * sets it again.
    */
   public static boolean var_1025 = true;

   /**
    * Needs game set beforehand, because the display and the variance property come from it. The
    * first sub_13e7 call stores the size with that variance added.
    */
   public static Class_au a_ret_au() {
      canvas = new Class_au();
      a_disp = Display.getDisplay(game);
      varianceHeight = Integer.parseInt(game.sub_5cb("Glu-Canvas-Variance", "0"));
      sub_13e7(((Displayable)canvas).getWidth(), ((Displayable)canvas).getHeight());
      return canvas;
   }

   /**
    * Copies application properties into statics, each with a default when absent. Numeric
    * properties go through Integer.parseInt, so a non-numeric value throws NumberFormatException.
    */
   public static void sub_10b4() {
      version = game.sub_5cb("MIDlet-Version", "0.0.0");
      Class_bj.leftKey = Integer.parseInt(game.sub_5cb("Glu-Left-Key-Code", String.valueOf(-6)));
      Class_bj.rightKey = Integer.parseInt(game.sub_5cb("Glu-Right-Key-Code", String.valueOf(-7)));
      Class_bj.selectKey = Integer.parseInt(game.sub_5cb("Glu-Back-Key-Code", String.valueOf(-9999)));
      Class_bj.sub_67f(Class_ah.sub_4af(game.sub_5cb("Glu-Softkey-Reverse", (String)null)));
      String var0;
      if ((var0 = game.sub_5cb("ms-demoMode", (String)null)) == null) {
         var_fcd = 0;
      } else {
         var_fcd = Integer.parseInt(var0);
         // demo mode 2 needs a URL, otherwise fall back to mode 1
         if (var_fcd == 2 && (var_fad = game.sub_5cb("ms-demoUrl", (String)null)) == null) {
            var_fcd = 1;
         }

         if ((var0 = game.sub_5cb("ms-demoLevels", (String)null)) == null) {
            var0 = "5";
         }

         var_fd5 = Integer.parseInt(var0);
         if ((var0 = game.sub_5cb("ms-demoDuration", (String)null)) == null) {
            var0 = "0";
         }

         var_fbd = Integer.parseInt(var0);
      }

      var_100d = Class_ah.sub_4af(game.sub_5cb("Glu-Ignore-Notify", (String)null));
      upSell = game.sub_5cb("ms-upSell", "0");
      upSellUrl = game.sub_5cb("ms-upSellUrl", (String)null);
      if (upSell.equals("2") && upSellUrl == null) {
         upSell = "0";
      }

      noVibration = Class_ah.sub_4af(game.sub_5cb("Glu-No-Vibration", (String)null));
      var_1005 = Class_ah.sub_4af(game.sub_5cb("Glu-No-Settings", (String)null));
      useDoubleBuffer = Class_ah.sub_4af(game.sub_5cb("Glu-Use-Double-Buffer", (String)null));
      Class_ah.sub_4af(game.sub_5cb("Glu-Cheats-Enable", (String)null));
      Class_y.rawIds = Class_ah.sub_4af(game.sub_5cb("Glu-Test-Localisation", (String)null));
      idleThreshold = Integer.parseInt(game.sub_5cb("Glu-Idle-Threshold", "0"));
      String var1;
      // For the language, an absent value gives "en", "1" gives "multi", and any other value is
      // passed on as is.
      if ((var1 = game.sub_5cb("ms-multiLang", (String)null)) == null) {
         var1 = "en";
      } else if (var1.equals("1")) {
         var1 = "multi";
      }

      Class_y.sub_9d3(var1);
      if (Class_y.currentName >= 0) {
         Class_bg.sub_aed();
      }

   }

   /**
    * Reads record 1 of store 0 when the store exists: first the flag that gates vibration in
    * Class_bi, then the high scores, in the same order sub_1339 writes them. A read failure calls
    * Class_ac.sub_3ff(0) and aborts with a RuntimeException.
    */
   public static void sub_12a7() {
      boolean var0 = false;
      if (Class_ac.sub_43d(0)) {
         try {
            byte[] var1 = Class_ac.sub_4ad(0, 1);
            DataInputStream var2 = new DataInputStream(new ByteArrayInputStream(var1));
            Class_bi.var_361 = var2.readBoolean();
            HighScores.read(var2);
            var0 = true;
         } catch (IOException var4) {
            var4.printStackTrace();
            Class_ac.sub_3ff(0);
            throw new RuntimeException("Control:  Could not load settings");
         }
      }

      // Without a stored record, vibration is off and the high scores are rebuilt from a localized
      // default string.
      if (!var0) {
         Class_bi.var_361 = false;
         defaultSettings = Class_y.sub_1076(570360439);
         HighScores.reset(defaultSettings);
      }

   }

   public static void sub_1339() {
      try {
         ByteArrayOutputStream var0 = new ByteArrayOutputStream(512);
         DataOutputStream var1 = new DataOutputStream(var0);
         var1.writeBoolean(Class_bi.var_361);
         // In demo mode (var_fcd nonzero) only the flag is written, and the rest of the record is
         // padding.
         if (var_fcd == 0) {
            HighScores.write(var1);
         }

         // pad the record to a fixed 512 bytes
         int var2 = 512 - var0.size();

         // If the data already exceeds 512 bytes, var2 is negative and nothing is added, so the
         // record comes out longer.
         while(var2-- > 0) {
            var0.write(0);
         }

         var0.close();
         Class_ac.sub_50f(0, 1, var0.toByteArray());
      } catch (IOException var3) {
         var3.printStackTrace();
         throw new RuntimeException("Control:  Could not save settings");
      }
   }

   /**
    * Adds varianceHeight to the height before storing it. With double buffering, the offscreen
    * image is recreated only when the new size exceeds the stored one in either dimension, so
    * shrinking keeps the larger image. The check needs the old var_f55 and var_f5d, which is why
    * they are updated last.
    */
   public static void sub_13e7(int var0, int var1) {
      var1 += varianceHeight;
      if (useDoubleBuffer && (var1 > var_f55 || var0 > var_f5d)) {
         // Dropping the reference first lets the old image be collected before the new one is
         // allocated.
         buffer = null;
         buffer = Image.createImage(var0, var1);
      }

      var_f5d = var0;
      var_f55 = var1;
   }

   public static void run() {
      Thread var0 = Thread.currentThread();
      // Under the canvas lock, the first thread to find runningThread free becomes the runner. Any
      // thread other than gameThread returns at once, and gameThread polls every 50 ms until the
      // previous runner ends and clears runningThread.
      synchronized(canvas) {
         while(true) {
            if (runningThread == null) {
               runningThread = var0;
               break;
            }

            if (gameThread != var0) {
               return;
            }

            Class_ax.sub_2b2(50L);
         }
      }

      // Runs until gameThread changes: sub_18a3(true), the exit state or a caught failure sets it
      // to null, and sub_18f9 replaces it.
      while(gameThread == runningThread) {
         try {
            long var1;
            long var5;
            // busy-wait until at least 10 ms have passed since the last frame
            while((var5 = (var1 = System.currentTimeMillis()) - lastTime) < 10L) {
            }

            lastTime = var1;
            // Without an idle threshold, a gap over one second is replaced by the previous delta.
            // For example, deltas of 30 then 4000 both advance the game by 30.
            if (idleThreshold == 0 && var5 > 1000L) {
               var5 = lastDelta;
            }

            lastDelta = var5;
            // For example, with a threshold of 500 an 800 ms gap calls sub_18a3(false), which
            // flags the pause state but keeps this loop running.
            if (idleThreshold > 0 && var5 > (long)idleThreshold) {
               sub_18a3(false);
            }

            if (paused) {
               Class_ax.sub_2b2(50L);
            } else {
               synchronized(game) {
                  // Key presses collected since the last frame move into var_580, and var_588
                  // starts empty for the next frame.
                  Class_bj.var_580 = Class_bj.var_588;
                  Class_bj.var_588 = 0;
                  Class_as.sub_20d3((int)var5);
               }

               // State 39 ends the application. The loop exits after this frame, and platformUrl,
               // when set, is requested before the MIDlet is destroyed.
               if (Class_as.var_10e7 == 39) {
                  gameThread = null;
                  if (platformUrl != null) {
                     try {
                        ((MIDlet)game).platformRequest(platformUrl);
                        ((MIDlet)game).notifyDestroyed();
                     } catch (Exception var9) {
                     }
                  } else {
                     ((MIDlet)game).notifyDestroyed();
                  }
               }
            }

            if (!paused) {
               // repaintPending lets paint draw, and serviceRepaints waits until that paint has
               // run.
               repaintPending = true;
               ((Canvas)canvas).repaint();
               ((Canvas)canvas).serviceRepaints();
            }

            // var5 is at least 10 after the busy-wait, so 0 - var5 is negative and the sleep is 0
            // when var_f95 is 0; any other var_f95 sleeps 100 ms per frame.
            long var3 = 100L;
            if (var_f95 == 0) {
               var3 = Math.max(0L - var5, 0L);
            }

            totalTime += var5;
            if (var3 > 0L) {
               Class_ax.sub_2b2(var3);
            }
         } catch (Exception var7) {
            // Any failure is logged through Class_bq.sub_3e1 and ends the loop by clearing
            // gameThread; an Error also waits five seconds first.
            var7.printStackTrace();
            Class_bq.sub_3e1("Ex in Control.run() (trace=\"" + (String)null + "\"): " + var7.toString(), true);
            gameThread = null;
         } catch (Error var8) {
            var8.printStackTrace();
            Class_bq.sub_3e1("ERROR in Control.run() (trace=\"" + (String)null + "\"): " + var8.toString(), true);
            gameThread = null;
            Class_ax.sub_2b2(5000L);
         }
      }

      // Freeing runningThread lets a gameThread started by sub_18f9 take over.
      runningThread = null;
   }

   /**
    * Draws only when run asked for it. It targets the offscreen image when double buffering has
    * one, otherwise the screen, then copies the image to the screen.
    */
   public static void paint(Graphics var0) {
      if (repaintPending) {
         Graphics var3;
         try {
            if (useDoubleBuffer && buffer != null) {
               var3 = buffer.getGraphics();
            } else {
               var3 = var0;
            }

            if (var_1025) {
               Class_o.sub_17f(var3);
               Class_o.sub_153(var3);
               var_1025 = false;
            }

            synchronized(game) {
               Class_as.sub_2f0d(var3);
               Class_bj.sub_c78(var3);
            }

            if (useDoubleBuffer && buffer != null) {
               var0.drawImage(buffer, 0, 0, 0);
            }

            // Stays true if drawing throws, though the catch also stops the loop.
            repaintPending = false;
         } catch (Exception var7) {
            var7.printStackTrace();
            Class_bq.sub_3e1("Ex in Control.paint() (trace=\"" + (String)null + "\"): " + var7.toString(), true);
            gameThread = null;
         } catch (Error var8) {
            var8.printStackTrace();
            Class_bq.sub_3e1("ERROR in Control.paint() (trace=\"" + (String)null + "\"): " + var8.toString(), true);
            gameThread = null;
            Class_ax.sub_2b2(5000L);
         }

      }
   }

   /**
    * Does nothing when already paused. With true it stops the loop thread and marks the game
    * paused. With either value it sets Class_s.busy, calls Class_bj.sub_ad9, and sets var_1025 and
    * Class_ay.var_e6d.
    */
   protected static void sub_18a3(boolean var0) {
      if (!paused) {
         if (var0) {
            gameThread = null;
            paused = true;
            Class_y.var_84c = true;
         }

         Class_s.busy = true;
         Class_bj.sub_ad9();
         var_1025 = true;
         Class_ay.var_e6d = true;
      }

   }

   /**
    * Acts only when paused. The clock restarts from now, 1000 becomes the delta that a first gap
    * over one second is replaced with, and a fresh thread runs canvas.run, which waits for the old
    * runner to exit.
    */
   protected static void sub_18f9() {
      Class_ay.var_e6d = true;
      if (paused) {
         paused = false;
         Class_y.var_84c = false;
         lastTime = System.currentTimeMillis();
         lastDelta = 1000L;
         gameThread = new Thread(canvas);
         gameThread.start();
      }

   }

   /**
    * var0 must be 0 to 4, the size of threads, and an occupied slot is overwritten; the new thread
    * runs game as its Runnable.
    */
   public static void sub_1951(int var0) {
      threadIndex = var0;
      threads[threadIndex] = new Thread(game);
      threads[threadIndex].start();
   }
}
