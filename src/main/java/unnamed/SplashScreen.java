/*
 * Splash canvas showing a logo image with a "Loading" label and a progress bar. The bar's fill is
 * the number of paints so far, as a percentage of the logo width. Each paint increments count,
 * which ProgressTimerTask polls through GetProgress to stop repainting at 100.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {

    private Image menuImg;
    
    public SplashScreen() {
        setFullScreenMode(true);
        
        try {
            if (menuImg == null) {
                menuImg = Image.createImage("/res/Orange_logo.png");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private int count = 0;
    Image stringImage;
    Graphics imageGraphics;

    public int GetProgress() {
        return count;
    }
    String str = "Loading";

    /**
     * Paints the logo and the loading progress bar on a black background.
     */
    public void paint(Graphics g) {
        try {
            g.setColor(0,0,0);
            int height = getHeight(), width = getWidth();
            g.fillRect(0, 0, width, height);

            //paints the image on canvas
            g.drawImage(menuImg, width/2, height/2 - 10, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(255, 255, 255);
            g.drawString(str, TextHandler.CenterX(str, g.getFont()), getHeight() - 45, Graphics.TOP | Graphics.LEFT);
            // The bar is as wide as the logo; with a 200-pixel logo and count 25 the orange fill
            // is 50 pixels.
            g.fillRect(width/2 - menuImg.getWidth()/2, getHeight() - 20, menuImg.getWidth(), 5);
            g.setColor(0xFF6600);
            g.fillRect(width/2 - menuImg.getWidth()/2, getHeight() - 20, (menuImg.getWidth() * count) / 100, 5);
            
            count++;


        } catch (Exception ex) {
            System.out.println("Error During Paint. " + ex.getMessage());
        }

    }
}
