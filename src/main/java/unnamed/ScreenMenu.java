/*
 * Builds and draws a small overlay menu of resume, main-menu and exit texts loaded from resources,
 * with a wrap-around selection. When built for the main menu the middle entry is left out, leaving
 * two items. FireCurrentItem then maps index 1 to exit by falling through. Only resume returns
 * true to the caller; the other choices set CloseScreen on the given Main or set Menu.Exit.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

class ScreenMenu {

    private final byte[][] FixedMenuItems = new byte[][]{LoadText("/res/text_menu_resume"), LoadText("/res/text_menu_main"), LoadText("/res/text_menu_exit")};
    private byte[][] mMenuItems;
    public boolean ShowAbout = false;
    private int mSelectedItem = 0;
    private Main MainMenuPtr;

    /**
     * Copies FixedMenuItems, skipping index 1 when isMainMenu, so the overlay has three or two
     * items.
     */
    public ScreenMenu(Main ptr, boolean isMainMenu) {
        MainMenuPtr = ptr;
        int size = isMainMenu ? FixedMenuItems.length - 1 : FixedMenuItems.length;
        mMenuItems = new byte[size][];
        int j = 0;
        for (int i = 0; i < FixedMenuItems.length; i++) {
            if (!isMainMenu || i != 1) {
                mMenuItems[j++] = FixedMenuItems[i];
            }
        }
    }

    public void SelectNextItem() {
        // Wraps forward: with three items, index 2 goes to 0.
        mSelectedItem = (mSelectedItem + 1) % mMenuItems.length;
    }

    public void SelectPrevItem() {
        // Wraps back: from 0 with three items it becomes 2.
        mSelectedItem--;
        if (mSelectedItem < 0) {
            mSelectedItem += mMenuItems.length;
        }
    }

    public boolean FireCurrentItem() {
        boolean stop = false;

        switch (mSelectedItem) {

            case 0://Resume
                stop = true;
                break;
            case 1://Main menu
                // Only the three-item menu has a main-menu entry at index 1; in the two-item form
                // index 1 is exit, so control falls into the exit case.
                if (mMenuItems.length > 2) {
                    MainMenuPtr.CloseScreen = true;
                    break;
                }
            case 2://Exit
                Menu.Exit = true;
                break;
        }

        return stop;
    }
    TextHandler txtHandler = Menu.mMenuPtr.txtHandler;
    int smallFontHeight = txtHandler.font_heights[0];

    /**
     * Draws a fixed box at y 160, 80 pixels tall, with rows from y 179 spaced one small-font
     * height plus 5 apart; the highlight covers the middle half of the box width.
     */
    public void DrawMenu(Graphics g, int width, int height) {
        int[] yArr = new int[mMenuItems.length];
        g.setColor(0);
        g.fillRect(10, 160, width - 20, 80);
        g.setColor(255, 255, 255);
        g.drawRect(10, 160, width - 20, 80);
        yArr[0] = 179;
        
        
        for (int i = 1; i < yArr.length; i++) {
            yArr[i] = yArr[i - 1] + smallFontHeight + 5;
        }
        g.setColor(0xFF6600);
        g.fillRect(10 + (width - 20) / 4, yArr[mSelectedItem], (width - 20) / 2 , smallFontHeight);


        for (int i = 0; i < mMenuItems.length; i++) {
            txtHandler.paintText(g, 0, mMenuItems[i], width / 2 + (txtHandler.getTextWidth(0, mMenuItems[i]) / 2), yArr[i], width, height);
        }
    }

    /**
     * Same two-byte length prefix, low byte first, as PlayGame.LoadText.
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
}
