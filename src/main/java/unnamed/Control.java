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

public final class Control {
   public static Class_au canvas;
   public static Menu game;
   private static int idleThreshold = 0;
   public static Thread[] threads = new Thread[5];
   public static int threadIndex;
   public static boolean repaintPending = true;
   private static boolean paused = true;
   public static Display display;
   public static int bufferHeight;
   public static int bufferWidth;
   private static boolean useDoubleBuffer;
   private static Image buffer = null;
   public static String platformUrl = null;
   private static long lastTime;
   private static long lastDelta;
   private static long totalTime;
   public static int fixedStep = 0;
   private static Thread gameThread;
   private static Thread runningThread;
   public static String demoUrl;
   public static String altText;
   public static int demoDuration;
   public static int spareCount;
   public static int demoMode;
   public static int demoLevels;
   public static String spareText = null;
   public static String defaultSettings;
   public static String upSell;
   public static String upSellUrl;
   public static boolean noVibration = false;
   public static boolean noSettings = false;
   public static boolean ignoreNotify = true;
   private static int varianceHeight;
   public static String version;
   public static boolean needsInit = true;

   public static Class_au createCanvas() {
      canvas = new Class_au();
      display = Display.getDisplay(game);
      varianceHeight = Integer.parseInt(game.sub_5cb("Glu-Canvas-Variance", "0"));
      setCanvasSize(((Displayable)canvas).getWidth(), ((Displayable)canvas).getHeight());
      return canvas;
   }

   public static void readAppProperties() {
      version = game.sub_5cb("MIDlet-Version", "0.0.0");
      Class_bj.var_598 = Integer.parseInt(game.sub_5cb("Glu-Left-Key-Code", String.valueOf(-6)));
      Class_bj.var_5a0 = Integer.parseInt(game.sub_5cb("Glu-Right-Key-Code", String.valueOf(-7)));
      Class_bj.var_5a8 = Integer.parseInt(game.sub_5cb("Glu-Back-Key-Code", String.valueOf(-9999)));
      Class_bj.sub_67f(Class_ah.sub_4af(game.sub_5cb("Glu-Softkey-Reverse", (String)null)));
      String var0;
      if ((var0 = game.sub_5cb("ms-demoMode", (String)null)) == null) {
         demoMode = 0;
      } else {
         demoMode = Integer.parseInt(var0);
         // demo mode 2 needs a URL, otherwise fall back to mode 1
         if (demoMode == 2 && (demoUrl = game.sub_5cb("ms-demoUrl", (String)null)) == null) {
            demoMode = 1;
         }

         if ((var0 = game.sub_5cb("ms-demoLevels", (String)null)) == null) {
            var0 = "5";
         }

         demoLevels = Integer.parseInt(var0);
         if ((var0 = game.sub_5cb("ms-demoDuration", (String)null)) == null) {
            var0 = "0";
         }

         demoDuration = Integer.parseInt(var0);
      }

      ignoreNotify = Class_ah.sub_4af(game.sub_5cb("Glu-Ignore-Notify", (String)null));
      upSell = game.sub_5cb("ms-upSell", "0");
      upSellUrl = game.sub_5cb("ms-upSellUrl", (String)null);
      if (upSell.equals("2") && upSellUrl == null) {
         upSell = "0";
      }

      noVibration = Class_ah.sub_4af(game.sub_5cb("Glu-No-Vibration", (String)null));
      noSettings = Class_ah.sub_4af(game.sub_5cb("Glu-No-Settings", (String)null));
      useDoubleBuffer = Class_ah.sub_4af(game.sub_5cb("Glu-Use-Double-Buffer", (String)null));
      Class_ah.sub_4af(game.sub_5cb("Glu-Cheats-Enable", (String)null));
      Class_y.var_834 = Class_ah.sub_4af(game.sub_5cb("Glu-Test-Localisation", (String)null));
      idleThreshold = Integer.parseInt(game.sub_5cb("Glu-Idle-Threshold", "0"));
      String var1;
      if ((var1 = game.sub_5cb("ms-multiLang", (String)null)) == null) {
         var1 = "en";
      } else if (var1.equals("1")) {
         var1 = "multi";
      }

      Class_y.sub_9d3(var1);
      if (Class_y.var_8b4 >= 0) {
         Class_bg.sub_aed();
      }

   }

   public static void loadSettings() {
      boolean var0 = false;
      if (Class_ac.sub_43d(0)) {
         try {
            byte[] var1 = Class_ac.sub_4ad(0, 1);
            DataInputStream var2 = new DataInputStream(new ByteArrayInputStream(var1));
            Class_bi.var_361 = var2.readBoolean();
            Class_by.sub_2ef(var2);
            var0 = true;
         } catch (IOException var4) {
            var4.printStackTrace();
            Class_ac.sub_3ff(0);
            throw new RuntimeException("Control:  Could not load settings");
         }
      }

      if (!var0) {
         Class_bi.var_361 = false;
         Class_by.sub_3a9(defaultSettings);
      }

   }

   public static void saveSettings() {
      try {
         ByteArrayOutputStream var0 = new ByteArrayOutputStream(512);
         DataOutputStream var1 = new DataOutputStream(var0);
         var1.writeBoolean(Class_bi.var_361);
         if (demoMode == 0) {
            Class_by.sub_34c(var1);
         }

         // pad the record to a fixed 512 bytes
         int var2 = 512 - var0.size();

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

   public static void setCanvasSize(int var0, int var1) {
      var1 += varianceHeight;
      if (useDoubleBuffer && (var1 > bufferHeight || var0 > bufferWidth)) {
         buffer = null;
         buffer = Image.createImage(var0, var1);
      }

      bufferWidth = var0;
      bufferHeight = var1;
   }

   public static void run() {
      Thread var0 = Thread.currentThread();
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

      while(gameThread == runningThread) {
         try {
            long var1;
            long var5;
            // busy-wait until at least 10 ms have passed since the last frame
            while((var5 = (var1 = System.currentTimeMillis()) - lastTime) < 10L) {
            }

            lastTime = var1;
            if (idleThreshold == 0 && var5 > 1000L) {
               var5 = lastDelta;
            }

            lastDelta = var5;
            if (idleThreshold > 0 && var5 > (long)idleThreshold) {
               pauseGame(false);
            }

            if (paused) {
               Class_ax.sub_2b2(50L);
            } else {
               synchronized(game) {
                  Class_bj.var_580 = Class_bj.var_588;
                  Class_bj.var_588 = 0;
                  Class_as.sub_20d3((int)var5);
               }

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
               repaintPending = true;
               ((Canvas)canvas).repaint();
               ((Canvas)canvas).serviceRepaints();
            }

            long var3 = 100L;
            if (fixedStep == 0) {
               var3 = Math.max(0L - var5, 0L);
            }

            totalTime += var5;
            if (var3 > 0L) {
               Class_ax.sub_2b2(var3);
            }
         } catch (Exception var7) {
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

      runningThread = null;
   }

   public static void paint(Graphics var0) {
      if (repaintPending) {
         Graphics var3;
         try {
            if (useDoubleBuffer && buffer != null) {
               var3 = buffer.getGraphics();
            } else {
               var3 = var0;
            }

            if (needsInit) {
               Class_o.sub_17f(var3);
               Class_o.sub_153(var3);
               needsInit = false;
            }

            synchronized(game) {
               Class_as.sub_2f0d(var3);
               Class_bj.sub_c78(var3);
            }

            if (useDoubleBuffer && buffer != null) {
               var0.drawImage(buffer, 0, 0, 0);
            }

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

   protected static void pauseGame(boolean var0) {
      if (!paused) {
         if (var0) {
            gameThread = null;
            paused = true;
            Class_y.var_84c = true;
         }

         Class_s.var_46f = true;
         Class_bj.sub_ad9();
         needsInit = true;
         Class_ay.var_e6d = true;
      }

   }

   protected static void startGame() {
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

   public static void startThread(int var0) {
      threadIndex = var0;
      threads[threadIndex] = new Thread(game);
      threads[threadIndex].start();
   }
}
