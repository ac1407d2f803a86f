/*
 * Shows a pre-game screen with the game's banner, name and remaining trial count, plus two rows
 * the user toggles with UP/DOWN: buy the full version or start the game. A background thread runs
 * a 50 ms loop that repaints only while a direction key is held, using the DirectionChanged flag
 * set in keyPressed and cleared in keyReleased. FIRE on the first row opens game.FullURL and ends
 * the app. FIRE on the second row shows a LoadGame canvas, which a Timer-driven ProgressTimerTask
 * repaints until its count reaches 100, and counts one use. The soft keys open a ScreenMenu
 * overlay that then takes UP, DOWN and FIRE.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class PlayGame extends Canvas implements Runnable {

    /**
     * When true, paint draws the ScreenMenu overlay last and keyPressed sends UP, DOWN and FIRE to
     * it instead of to the two rows.
     */
    public boolean DrawMenu = false;
    private ScreenMenu scrMenu;
    private Main MainMenuPtr = null;
    private Game game = null;
    private Image img;
    private Timer tm;
    private ProgressTimerTask tt;
    /**
     * Keeps run's frame loop going while true.
     */
    private boolean isPresented = true;

    /**
     * Reads a length-prefixed text resource into the glyph-index bytes that txtHandler draws; for
     * example, length bytes 0x2A, 0x01 give 42 + 1*256 = 298 bytes to read. An IOException is
     * printed; if it comes from readFully, the array already allocated is returned with its unread
     * tail left zero.
     */
    private byte[] LoadText(String DetText) {
        byte[] ret = null;
        try {
            InputStream is = this.getClass().getResourceAsStream(DetText);
            // first two bytes hold the text length, low byte first
            int s = is.read() + is.read() * 256;
            ret = new byte[s];
            new DataInputStream(is).readFully(ret);
            is.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Loading screen whose progress is the number of times it has been painted: each paint draws
     * the bar at count percent and then increments count. Its own thread waits for count to reach
     * 100 before setting Menu.RunApp. With ProgressTimerTask repainting every 50 ms, that is about
     * 100 paints, roughly five seconds.
     */
    static class LoadGame extends Canvas implements Runnable {

        private int count;
        byte[] txtGameLoading;
        byte[] txtLoadingWait;
        byte[] txtPlayAnother1;
        byte[] txtPlayAnother2;
        int height;
        int width;
        int currY;
        String str;
        int smallHebFontSize;
        int largeHebFontSize;
        int strSize;
        private final PlayGame playGame;


        /**
         * Loads the four texts and the font heights before starting the polling thread; txtHandler
         * must already hold loaded fonts, otherwise font_heights reads 0 and only the fixed gaps
         * separate the lines.
         */
        public LoadGame(final PlayGame game) {
            setFullScreenMode(true);
            playGame = game;
            count = 0;
            txtGameLoading = playGame.LoadText("/res/text_game_loading");
            txtLoadingWait = playGame.LoadText("/res/text_game_loading_wait");
            txtPlayAnother1 = playGame.LoadText("/res/text_game_loading_play_another_1");
            txtPlayAnother2 = playGame.LoadText("/res/text_game_loading_play_another_2");

            smallHebFontSize = playGame.txtHandler.font_heights[0];
            largeHebFontSize = playGame.txtHandler.font_heights[1];

            new Thread(this).start();
        }

        public int GetProgress() {
            return count;
        }

        public void paint(Graphics g) {
            try {                
                Font font = g.getFont();

                g.setColor(0x000000);
                height = getHeight();
                width = getWidth();
                currY = 20;
                g.fillRect(0, 0, width, height);

                // paintText draws right to left from x, so passing the centre plus half the text
                // width centres the text: on a 240-pixel screen a 100-pixel text spans 70 to 170.
                playGame.txtHandler.paintText(g, 0, txtGameLoading, width / 2 + (playGame.txtHandler.getTextWidth(0, txtGameLoading) / 2), currY, width, height);

                currY += smallHebFontSize + 10;

                // strSize is kept because the progress bar below uses the same width as this line.
                strSize = playGame.txtHandler.getTextWidth(0, txtLoadingWait);
                playGame.txtHandler.paintText(g, 0, txtLoadingWait, width / 2 + (strSize / 2), currY, width, height);

                currY += smallHebFontSize + 20;

                g.setColor(255, 255, 255);
                // White track first, then an orange fill of strSize*count/100 pixels drawn over
                // it; with strSize 120 and count 50 the fill is 60 pixels.
                g.fillRect(width / 2 - (strSize / 2), currY, strSize, 5);

                g.setColor(0xFF6600);
                g.fillRect(width / 2 - (strSize / 2), currY, (strSize * count) / 100, 5);

                currY += 35;

                playGame.txtHandler.paintText(g, 0, txtPlayAnother1, width / 2 + (playGame.txtHandler.getTextWidth(0, txtPlayAnother1) / 2), currY, width, height);
                currY += smallHebFontSize + 10;

                playGame.txtHandler.paintText(g, 0, txtPlayAnother2, width / 2 + (playGame.txtHandler.getTextWidth(0, txtPlayAnother2) / 2), currY, width, height);
                currY += smallHebFontSize + 10;

                // Advancing here ties progress to repaints: count only moves when the canvas is
                // actually painted.
                count++;

            } catch (Exception ex) {
                System.out.println("Error During Paint. " + ex.getMessage());
            }

        }

        /**
         * Polls every 10 ms and exits once paint has pushed count to 100 or beyond.
         */
        public void run() {
            while (count < 100) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

            Menu.RunApp = true;
        }

    }

    /**
     * Timer task for LoadGame: each tick requests a repaint of the loader and services PlayGame's
     * pending repaints, and it cancels itself once the loader reports exactly 100.
     */
    static class ProgressTimerTask extends TimerTask {

        LoadGame mCanvas = null;
        private final PlayGame playGame;

        public ProgressTimerTask(final PlayGame game, LoadGame can) {
            playGame = game;
            mCanvas = can;
        }

        public void run() {

            if (mCanvas.GetProgress() == 100) {
                cancel();
                return;
            }

            mCanvas.repaint();
            playGame.serviceRepaints();
        }
    }

    /**
     * Runs after the field initializers, so the texts and txtHandler are already loaded from
     * Menu.mMenuPtr, which must be set beforehand. A banner that fails to load is printed and
     * leaves img null.
     */
    public PlayGame(Main inMainPtr, Game ptr) {
        setFullScreenMode(true);
        this.MainMenuPtr = inMainPtr;
        this.game = ptr;

        try {
            img = Image.createImage(game.Banner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No trials remain once the difference reaches zero: with UsageLimit 3 and Usage 3 it is
        // 0. UsageOver then hides the start row and stops row toggling.
        if (Menu.UsageLimit - game.Usage <= 0) {
            UsageOver = true;
        }

        new Thread(this).start();
    }

    /**
     * Fixed 50 ms frame: if MoveMenuBar took 12 ms the thread sleeps 38 ms, and a slower pass
     * skips the sleep.
     */
    public void run() {
        while (isPresented) {
            int loopDelay = 50;
            long loopStartTime = System.currentTimeMillis();
            MoveMenuBar();
            long loopEndTime = System.currentTimeMillis();
            int loopTime = (int) (loopEndTime - loopStartTime);
            if (loopTime < loopDelay) {
                try {
                    Thread.sleep(loopDelay - loopTime);
                } catch (Exception e) {
                }
            }
        }
    }
    /**
     * These initializers run before the constructor body, in declaration order with the other
     * field initializers.
     */
    byte[] txtEnjoy = LoadText("/res/text_enjoy_game");
    byte[] txtTrials = LoadText("/res/text_trials");
    byte[] txtBtnBuyFull = LoadText("/res/text_buy_full");
    byte[] txtBtnStartGame = LoadText("/res/text_start_game");
    private boolean UsageOver = false;
    int height;
    int width;
    String str;
    Font font;

    /**
     * Layout uses fixed y positions. The font field is set here before DrawSelectableTexts, which
     * needs it for the row height. The overlay is drawn last so it covers the rest.
     */
    protected void paint(Graphics g) {
        height = getHeight();
        width = getWidth();
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);

        g.drawImage(img, width / 2, 50, Graphics.HCENTER | Graphics.TOP);

        g.setFont(font = Menu.medBoldFont);
        txtHandler.paintText(g, 0, txtEnjoy, width / 2 + (txtHandler.getTextWidth(0, txtEnjoy) / 2), 130, width, height);
        g.setColor(0xFF6600);
        // CenterX centres against TextHandler's fixed 240-pixel width, not the canvas width.
        g.drawString(game.Name, TextHandler.CenterX(game.Name, font), 150, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 255, 255);
        txtHandler.paintText(g, 0, txtTrials, width / 2 + (txtHandler.getTextWidth(0, txtTrials) / 2) + 10, 180, width, height);
        g.setFont(Menu.regFont);
        // The remaining trial count is drawn just left of the trials text; with UsageLimit 5 and
        // Usage 2 it shows "3 :".
        g.drawString("" + (Menu.UsageLimit - game.Usage) + " :", width / 2 - (txtHandler.getTextWidth(0, txtTrials) / 2) - 7, 177, Graphics.TOP | Graphics.LEFT);

        DrawSelectableTexts(g);

        g.setColor(0xFF6600);
        g.fillTriangle(5, height - 1, 1, height - 6, 10, height - 6);

        if (DrawMenu) {
            scrMenu.DrawMenu(g, width, height);
        }
    }
    /**
     * True selects the buy row and false the start row; it stays true while UsageOver because
     * keyPressed does not toggle it then.
     */
    private boolean selectFirstRow = true;
    int fontHeight;
    /**
     * Shared with the main menu's handler and read during construction, so Menu.mMenuPtr must
     * already exist.
     */
    TextHandler txtHandler = Menu.mMenuPtr.txtHandler;

    /**
     * The selected row gets an orange band one font height tall and the other row a black one, so
     * each repaint erases the old highlight. Bands start at y 245 and 265, and the texts at 250
     * and 270, 5 pixels lower.
     */
    private void DrawSelectableTexts(Graphics g) {

        int selectedY;
        int Y;
        if (selectFirstRow) {
            selectedY = 245;
            Y = 265;
        } else {
            selectedY = 265;
            Y = 245;
        }

        fontHeight = font.getHeight();
        g.setColor(0xFF6600);
        g.fillRect(0, selectedY, width, fontHeight);
        g.setColor(0);
        g.fillRect(0, Y, width, fontHeight);
        txtHandler.paintText(g, 0, txtBtnBuyFull, width / 2 + (txtHandler.getTextWidth(0, txtBtnBuyFull) / 2), 250, width, height);
        // With no trials left the start row stays a blank black band.
        if (!UsageOver) {
            txtHandler.paintText(g, 0, txtBtnStartGame, width / 2 + (txtHandler.getTextWidth(0, txtBtnStartGame) / 2), 270, width, height);
        }



    }

    /**
     * Repaints only while a direction key is held; without the flag the thread's loop does
     * nothing.
     */
    private void MoveMenuBar() {
        if (DirectionChanged) {
            repaint();
            this.serviceRepaints();
        }
    }
    private boolean DirectionChanged = false;

    /**
     * The game action is switched on first; the raw key code is then checked for the soft keys
     * regardless of the game action.
     */
    protected void keyPressed(int keyCode) {
        int gameAction = getGameAction(keyCode);
        switch (gameAction) {
            // With the overlay closed, UP falls through into the DOWN case, so both keys toggle
            // between the two rows.
            case Canvas.UP:
                if (DrawMenu) {
                    scrMenu.SelectPrevItem();
                    DirectionChanged = true;
                    break;
                }
            case Canvas.DOWN:
                if (DrawMenu) {
                    scrMenu.SelectNextItem();
                } else {
                    if (!UsageOver) {
                        selectFirstRow = !selectFirstRow;
                    }
                }

                DirectionChanged = true;
                break;
            case Canvas.FIRE:


                if (DrawMenu) {
                    // FireCurrentItem returns true only for Resume, which drops the overlay; the
                    // other items set flags and leave it open.
                    if (scrMenu.FireCurrentItem()) {
                        scrMenu = null;
                        DrawMenu = false;
                        System.gc();
                        System.gc();
                    }
                    DirectionChanged = true;
                } else {
                    if (selectFirstRow) {
                        try {
                            // Opens the purchase link through the platform and then ends the app;
                            // if the request throws, notifyDestroyed is skipped and the app keeps
                            // running.
                            Menu.mMenuPtr.platformRequest(game.FullURL);
                            Menu.mMenuPtr.notifyDestroyed();
                        } catch (ConnectionNotFoundException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        try {

                            // The loader canvas is made current and the task is scheduled at once
                            // with a 50 ms period; the use is counted only if none of these steps
                            // throws.
                            loaderCanvas = new LoadGame(this);
                            tm = new Timer();
                            tt = new ProgressTimerTask(this, loaderCanvas);
                            Display.getDisplay(Menu.mMenuPtr).setCurrent(loaderCanvas);
                            tm.schedule(tt, 0, 50);

                            game.Usage++;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                break;

        }

        // Raw key codes -6 and -21 open the overlay, reusing an existing ScreenMenu, and force an
        // immediate repaint.
        if (keyCode == -6 || keyCode == -21) {
            if (scrMenu == null) {
                scrMenu = new ScreenMenu(MainMenuPtr, false);
            }
            DrawMenu = true;
            this.repaint();
            this.serviceRepaints();
        }
    }
    private LoadGame loaderCanvas;

    /**
     * Clearing the flag on release stops the run loop's repaints.
     */
    protected void keyReleased(int keyCode) {
        DirectionChanged = false;
    }
}
