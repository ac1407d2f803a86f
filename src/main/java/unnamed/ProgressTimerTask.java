/*
 * Timer task that repaints a SplashScreen on each tick and cancels itself once the splash reports
 * progress of exactly 100.
 */
package unnamed;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    
    SplashScreen mCanvas = null;
    
    public ProgressTimerTask(SplashScreen can)
    {
        mCanvas = can;
    }
    
    public void run()
    {

        if(mCanvas.GetProgress() == 100)
        {
            cancel();
            return;
        }
       
        mCanvas.repaint();
    }
  
}
