/*
 * Application lifecycle for the game menu. The first startApp shows a splash for five seconds and
 * then Main's list. A Prog thread started in the constructor polls until RunApp or Exit. On RunApp
 * it saves the per-game usage bytes, takes the chosen index and its URL, and starts that game by
 * index. It then counts seconds up to TimeLimit and shows the Picture screen, whose soft keys open
 * the saved URL or exit. Once isGameRunning is set, startApp, pauseApp and destroyApp forward to
 * the running game by index. The separate run() dispatches on Class_az.threadIndex.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Menu extends MIDlet implements Runnable{

    public static final Font regFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static final Font medFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font largeFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final Font smallBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font medBoldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);


    /**
     * Assigned in the constructor only after Main has been built, so Main must not read it while
     * it is being constructed.
     */
    public static Menu mMenuPtr = null;

    public static final int OrangeColor = 0xFF6600;

    
    public static final boolean Debug = true;

    private SplashScreen splash = new SplashScreen();

    

    private Main mainMenu;
    private ProgressTimerTask progressTask;
    TextHandler txtHandler;
    /**
     * Set when the selected game should be launched
     */
    public static boolean RunApp = false;
    /**
     * This timer runs the splash screen
     */
    private Timer timer;

    private static final String DBName = "333";
    /**
     * Seconds counted by the Prog thread since the game started; it keeps counting while the
     * application is paused.
     */
    private static int currTimeCounter = 0;
    public static int UsageLimit = 5;
    public static int TimeLimit = 20; //Time limit in seconds
    /**
     * Copied from Main.selectedGame when the game starts, because Main.games is then released.
     */
    private static int mSelectedGame = 0;

		public Menu() {
			mainMenu = new Main();
			mMenuPtr = this;
			gameMenu = mMenuPtr;
			timer = new Timer();
			progressTask = new ProgressTimerTask(splash);
			new Thread(new Prog()).start();
		}
	
		public static Menu m() {
			return mMenuPtr;
	    }
		
		/**
		 * A missing property gives -1, and with that TimeLimit the wait loop in Prog never runs
		 * and the Picture screen appears at once. A non-numeric value makes parseInt throw, and
		 * the exception goes to the caller.
		 */
		private void LoadLimits()
		{
			String value = null;
			if((value = getAppProperty("CELLULUP_USAGE_LIMIT")) != null)
			{
				UsageLimit = Integer.parseInt(value);
			}else
				UsageLimit = -1;
			if((value = getAppProperty("CELLULUP_TIME_LIMIT")) != null)
			{
				TimeLimit  = Integer.parseInt(value);
			}else
				TimeLimit = -1;
		}
		
		private void InitFirstRun()
		{			
			LoadLimits();
			// Copying happens only when the stored record had at least one byte.
			if(readDB())
			{
				SetGamesUsageCounter(usage);
			}
		}
		
		/**
		 * Stays false until Prog has started a game; until then startApp takes the splash path
		 * below.
		 */
		private boolean isGameRunning = false;
		
		public void startApp() {
			if(isGameRunning)
			{
				// Once the time limit is reached, resuming does not restart the game.
				if(currTimeCounter >= TimeLimit)
					return;
				switch(mSelectedGame)
				{
					case 0:
						Display.getDisplay(Menu.mMenuPtr).setCurrent(cardGame);
						cardGame.sub_112c6();
						break;
					case 1:
						blockGame.sub_9693();
						break;
					case 2:
						gameTwo.startApp();
						break;
					case 3:
						if(display == null)
							display  = Display.getDisplay(this);					
						if ( screenAc == null )
						{							
							screenAc = new ac_d();
							display.setCurrent( screenAc );
							new Thread( screenAc ).start();
						}else{
							if(display.getCurrent() != screenAc)
								display.setCurrent(screenAc);
							screenAc.sub_3972();
						}
						break;
					case 4:
							   		    	
							   if ( currentDisplayable != null )
							   {
								   if ( Class_az.a_disp.getCurrent() != currentDisplayable )
								   {							   
									  Class_az.a_disp.setCurrent(currentDisplayable);
								   }
							   }

							   if ( currentDisplayable == auScreen  )
								  Class_az.sub_18f9();
									   				   

							   if ( Class_s.var_49f )
								   System.out.println( "###############" + Class_s.var_49f );
						break;
					}
					return;
				}
				
				
				
				
				
			try {				
				// The timer is set to null after the first splash, so a later startApp before a
				// game is running does nothing.
				if(timer == null)
					return;
				InitFirstRun();
				Display.getDisplay(this).setCurrent(splash);
				// The progress task runs every 50 ms on the splash while this thread sleeps for 5
				// s, about 100 ticks, which blocks startApp for that time.
				timer.schedule(progressTask, 0, 50);
				Thread.sleep(5000);
				txtHandler = new TextHandler();
				txtHandler.loadFonts();
				// The splash objects are released before Main is shown; the guard above depends on
				// timer being null from here on.
				timer.cancel();
				progressTask.cancel();
				timer = null;
				progressTask = null;
				splash = null;
				System.gc();
				System.gc();
				Display.getDisplay(this).setCurrent(mainMenu);
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			
		}

		public void pauseApp() {
			if(isGameRunning)
			{
					switch(mSelectedGame)
					{
						case 0:
							cardGame.sub_11371();
							break;
						case 1:
							blockGame.sub_96b8();
							break;
						case 2:
							gameTwo.pauseApp();
							break;
						case 3:
							this.notifyPaused();
							screenAc.sub_39ad();
							break;
						case 4:
							Class_az.sub_18a3(true);
							break;
					}
			}

		}

		/**
		 * Only indexes 0, 1 and 3 get teardown; every path ends in notifyDestroyed.
		 */
		public void destroyApp(boolean x) {
			if(isGameRunning)
			{
				switch(mSelectedGame)
				{
					case 0:
						cardGame.sub_1110b();
						break;
					case 1:
						bb_g.sub_9823();
						break;
					case 3:
						if(screenAc != null )
						{
							ac_d.sub_cde0(true);
						}
						break;
				}
			}
			notifyDestroyed();
		}
	
		private static fc_ai cardGame;
		private static Class_au auScreen;
		static Menu gameMenu = null;
		static bb_g   blockGame;
		private static Displayable currentDisplayable;
		static Menu activeMenu = null;
		static ac_d screenAc = null;
		static Display display = null;
		private static String mGameURL = null; 
		
		public static boolean Exit = false;
		public static fc_ai m_b()
		{
			return cardGame;
		}
		
		public static Menu m_a(){
			return mMenuPtr;
		}
		
		
		private static er_Class_S gameTwo = null;
		
		private class Prog implements Runnable {
			public void run() {					
					// Polls every 500 ms; Main sets RunApp and this thread launches the game.
					while(!RunApp && !Exit)
					{
						try{Thread.sleep(500);}catch(InterruptedException ex){ex.printStackTrace();}
					}
					// Exiting from the menu ends the application without writing usage data.
					if(Exit)
					{
						notifyDestroyed();
						return;
					}
						// Must run before Main.games is set to null, because writeDB reads each
						// entry's Usage.
						writeDB();
						mSelectedGame = Main.selectedGame;
						// The URL is taken now because the game list is released on the next line.
						mGameURL  = Main.games[mSelectedGame].FullURL; 
						Main.games = null;
						mainMenu = null;
						splash = null;
						System.gc();
						System.gc();

						// The end screen is built, with its image loaded, before the game starts,
						// so it is ready when the time runs out.
						picField = new Picture(Menu.this);
						switch(mSelectedGame) {
							case 0:
								cardGame = new fc_ai();
								Display.getDisplay(Menu.mMenuPtr).setCurrent(cardGame);
								cardGame.sub_112c6();
								break;
							case 1://bb_g
								gameMenu = mMenuPtr;
								blockGame  = new bb_g();
								new bb_e();
								blockGame.sub_9693();
								break;
							case 2:
								gameTwo = new er_Class_S();
			            		gameTwo.startApp();
								break;
							case 3:
								activeMenu = mMenuPtr;
								if(display == null)
									display  = Display.getDisplay(mMenuPtr);					
								if ( screenAc == null )
								{							
									screenAc = new ac_d();
									display.setCurrent( screenAc );
									new Thread( screenAc ).start();
								}else{
									display.setCurrent(screenAc);
									screenAc.sub_3972();
								}
								break;
							case 4:
								//Set the Game Menu and set the Game instance
								Class_az.game = mMenuPtr;
								auScreen = Class_az.a_ret_au();
								currentDisplayable = auScreen;
								   		    	
								   if ( currentDisplayable != null )
								   {
									   if ( Class_az.a_disp.getCurrent() != currentDisplayable )
									   {							   
										  Class_az.a_disp.setCurrent(currentDisplayable);
									   }
								   }

								   if ( currentDisplayable == auScreen  )
									  Class_az.sub_18f9();
										   				   

								   if ( Class_s.var_49f )
									   System.out.println( "###############" + Class_s.var_49f );
								break;
						}
						
						
						// From here on the lifecycle methods forward to the game instead of
						// showing the splash.
						isGameRunning = true;
						// With TimeLimit 20, the loop ends about 20 seconds after launch and then
						// the end screen replaces the game.
						while(currTimeCounter < TimeLimit)
						{
							try {
								Thread.sleep(1000);
								currTimeCounter++;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						}
					
						
						Display.getDisplay(mMenuPtr).setCurrent(picField);
						
			}
			
		}

		private static Picture picField = null;
		
		private static class Picture extends Canvas 
		{
			private final Menu wrapperPtr;
			private Image demoImage;			

			public Picture(Menu wDemoMe) {
			  wrapperPtr = wDemoMe;				
			  setFullScreenMode(true);
			  if(demoImage == null)
			  {
				  try {	
					  System.gc();
					  String sizeName = "128x128";
					  demoImage = Image.createImage( "/" + sizeName + ".png" );					 
					  System.gc();
				  }catch( Exception error ) {
					  System.out.println("Error: create image end " + error.toString() + " " + error.getMessage());
					  error.printStackTrace();
				  }
			  }
			}

			  public final void keyPressed(int keyCode) {
					// The URL is opened through platformRequest and its boolean result is printed;
					// exceptions only print a message.
					if ( keyCode == -6 || keyCode == -21 ){//left soft key
						try {
							//go launch the buy page
							if(mGameURL != null)
								System.out.println(wrapperPtr.platformRequest(mGameURL));
							wrapperPtr.destroyApp(true);
							wrapperPtr.notifyDestroyed();  
						}catch( Exception e ) {
							System.out.println("Error: Buy game");
						}
					} else if ( keyCode == -7 || keyCode == -22 ){
						 wrapperPtr.destroyApp(true);
				         wrapperPtr.notifyDestroyed();
					}
			  }

			  
			private Image rescaleImage(Image originalImage, int scaledWidth, int scaledHeight) 
			{
			  int width = originalImage.getWidth();
			  int height = originalImage.getHeight();
			 
			  Image newImage = Image.createImage(scaledWidth, scaledHeight);
			  Graphics g = newImage.getGraphics();
			  
			  for (int y = 0; y < scaledHeight; y++) 
			  {
			    for (int x = 0; x < scaledWidth; x++) 
			    {
			    	g.setClip(x, y, 1, 1);
			    	int dx = x * width / scaledWidth;
			    	int dy = y * height / scaledHeight;
			    	g.drawImage(originalImage, x - dx, y - dy, Graphics.TOP | Graphics.LEFT);
			    }
			  }
			  Image immutableImage =  Image.createImage(newImage);
			  return immutableImage;
			}
			  
			/**
			 * If the image failed to load, drawImage throws and only a message is printed, leaving
			 * the white fill.
			 */
			public final void paint(Graphics g) {
			  		try {
				  		g.setColor(255, 255, 255);
				  		int height = getHeight();
				  		int width  = getWidth();				  		
				  		g.fillRect(0, 0, width - 1, height - 1);	  
				  		g.drawImage(demoImage,width/2,height/2,Graphics.HCENTER | Graphics.VCENTER);
				  		 
			  		}catch(Exception ex) {	
			  			System.out.println("Error During Paint. " + ex.getMessage());
			  		}	  				
			  }
			  		 
		} 				
	
	
	
	/*=========================================================================================================
	 * 
	 * RMS Operations
	 * A single record holds one byte of usage for each game.
	 * The record store name = DBName (333) 
	 * =========================================================================================================
	 */
	
	
	byte[] usage;
		/**
		 * Opens the store, creating it if missing, and reads record 1 into usage. It returns false
		 * when the store is empty, the record has no bytes or any exception occurs.
		 */
		private boolean readDB()
		{
			ByteArrayInputStream baos = null;
			DataInputStream dis = null;
			RecordStore rs = null;
			int bytes = 0 ;
			try {
				rs = RecordStore.openRecordStore(DBName, true);
				if( rs.getNumRecords() > 0 )
				{
					byte[] b = rs.getRecord(1);					
					baos = new ByteArrayInputStream(b);
					dis = new DataInputStream(baos);					
					usage = new byte[b.length];
					bytes = dis.read(usage);
				}else{
					System.out.println("validate(): no records");
				}
				if(baos != null)
					baos.close();
				
				if(dis != null)
					dis.close();
				
				rs.closeRecordStore();
			} catch (Exception ex) {
				System.out.println("Error: Exception during validate(): " + ex.toString());
				return false;
			}
			if( bytes < 1 )
				return false;
			else
				return true;
		}
	
		  /**
		   * Byte i goes to game i, so the array must not be longer than Main.games.
		   */
		  private void SetGamesUsageCounter(byte[] bArray)
		  {
			  for(int i=0;i<bArray.length;i++)
			  {
				  Main.games[i].Usage = bArray[i];
			  }
		  }
		
		/**
		 * Only index 2 has its own teardown here. setCurrent(null) then asks the platform to move
		 * the application to the background.
		 */
		public static void endGame()
		{			
			switch(mSelectedGame)
			{				
			case 2:
				gameTwo.destroyApp(false);
				er_Class_S.var_2c2=null;
				er_Class_S.var_2ca=null;
				gameTwo = null;					
				break;
			}			
			
			System.gc();
			System.gc();	
			Display.getDisplay(mMenuPtr).setCurrent(null);			
		}
		

		  /**
		   * Writes one byte per game in menu order as record 1, adding it on the first write. The
		   * store is opened without creating it, so it relies on readDB having created it at
		   * startup. Any failure only prints a message.
		   */
		  private void writeDB()
		  {
			  ByteArrayOutputStream baos;
		      DataOutputStream daos = null;

		      RecordStore rs = null;
		      try {
		        baos = new ByteArrayOutputStream();
		        rs = RecordStore.openRecordStore(DBName, false);
		        
		        byte[] usgArray = new byte[Main.games.length]; 
		        for( int i=0; i< usgArray.length; i++ )
		        {
		        	usgArray[i]= (byte)Main.games[i].Usage;
		        }		        
		        
		        daos = new DataOutputStream(baos);
		        daos.write(usgArray);
		        byte[] b = baos.toByteArray();

		        if (rs.getNumRecords()==0) {
		          rs.addRecord(b, 0, b.length);
		        } else {
		          rs.setRecord(1, b, 0, b.length);
		        }
		        

		        rs.closeRecordStore();
		        baos.close();
		        daos.close();
     
		      } catch(Exception ex) {
		    	  System.out.println("Error: destroyApp");
		      }
		  }

		/**
		 * Returns the trimmed application property, or defaultValue when the property is absent.
		 */
		public final String sub_5cb(String key, String defaultValue)
		{
			String value = getAppProperty(key);
			if(value == null)
				return defaultValue;
			return value.trim();
		}

		//Runs the action selected by Class_az.var_f35
		public void run()
		{
			// The counter is raised before the action and lowered after it; since exceptions are
			// caught, the decrement and the clearing of the slot always run.
			Class_az.var_f95++;
			try {
				// Indexes without a case do nothing, but their slot is still cleared.
				switch(Class_az.threadIndex)
				{
					case 0:
						Class_as.sub_3399();
						break;
					case 2:
						platformRequest(null);
						Class_ax.sub_2b2(100L);
						notifyDestroyed();
						break;
					case 3:
						notifyDestroyed();
						break;
					case 4:
						Class_s.sub_7db();
						break;
				}
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			Class_az.var_f95--;
			Class_az.threads[Class_az.threadIndex] = null;
		}
	
	
}
