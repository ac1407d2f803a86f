/*
 * Shows the list of games on a full-screen canvas: each entry is drawn as an icon and a name, with
 * a white rectangle around the selected one and the popup menu on top when it is open. Key presses
 * change the static selectedGame, which Menu's launcher thread reads later, open the popup menu on
 * the soft key, or switch to GameDetails on FIRE. A thread started in the constructor repaints
 * only while this screen is presented and a key has set DirectionChanged. The thread stops once
 * Menu.RunApp turns true. When CloseScreen is set, the same thread brings this canvas back.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Main extends Canvas implements Runnable{
		public boolean DrawMenu=false;
		private ScreenMenu scrMenu;
		private GameDetails scrDetails = null;		
		public boolean CloseScreen = false;		
		private boolean isPresented = true;
		public static  int selectedGame = 0;
		
		public static  Game[] games = null;
		
		public Main()
		{
			setFullScreenMode(true);
			InitGames();
			try{
				menuTitle  = Image.createImage ("/res/Menu_Title.png");
			}catch (IOException ex) {
				ex.printStackTrace();
			}			
			new Thread(this).start();
		}		
		
		/**
		 * Entries keep this order, and selectedGame indexes into it; Menu also stores one usage
		 * byte per entry in the same order.
		 */
		static private void InitGames()
		{
			games = new Game[]{
					new Game("/res/5CardLingo_Icon.png","5 Card Lingo","/res/5Card_Main.png","/res/5Cards_text.png","/res/5CardLingo_Banner.png","http://campaign.example:7010/Wap/server/123/campaign?CPID=1211&APID=38&DeliveryMethod=Download&DiscoveryChannel=Campaign&Locale=iw"),
					new Game("/res/BlockBreaker_Icon.png","BlockBreaker Deluxe","/res/BlockBreakerDeluxe_Main.png","/res/BlockBreaker_text.png","/res/BlockBreaker_Banner.png","http://campaign.example:7010/Wap/server/123/campaign?CPID=1280&APID=46&DeliveryMethod=Download&DiscoveryChannel=Campaign&Locale=iw"),
					new Game("/res/running_icon.png","Extreme Running","/res/running_main.png","/res/Running_text.png","/res/running_banner.png","http://campaign.example:7010/Wap/server/123/campaign?CPID=1227&APID=20&DeliveryMethod=Download&DiscoveryChannel=Campaign&Locale=iw"),
					new Game("/res/AssassinsCreed_icon.png","Assassin's Creed","/res/AssassinsCreed_main.png","/res/AssassinsCreed_text.png","/res/AssassinsCreed_banner.png","http://campaign.example:7010/Wap/server/123/campaign?CPID=1280&APID=121&DeliveryMethod=Download&DiscoveryChannel=Campaign&Locale=iw"),
					new Game("/res/popin_icon.png","Poppin Panda","/res/popin_main.png","/res/popin_text.png","/res/popin_banner.png","http://campaign.example:7010/Wap/server/123/campaign?CPID=1291&APID=111&DeliveryMethod=Download&DiscoveryChannel=Campaign&Locale=iw")
			};
		}
		
		
		protected void paint(Graphics g) {
			try {
						height = getHeight();
						width = getWidth();
						y = 10;
						x = 5;
						g.setColor(0);
						g.fillRect(0,0,width,height);
						// Anchor 17 is HCENTER|TOP, so the title is centred horizontally and its
						// top sits just above the screen edge.
						g.drawImage(menuTitle,width/2,-2,17);
						y = 140;//keeping space for the title;
						g.setColor(Menu.OrangeColor);
						//Draws the games
						for(int i=0;i<games.length;i++)
						{
							// Icons are loaded on the first paint and cached on the Game, so later
							// repaints do no I/O.
							if(games[i].imgIcon == null)
								games[i].imgIcon = Image.createImage(games[i].Pic);
							
							g.drawImage(games[i].imgIcon,x,y,0);
							g.drawString(games[i].Name, x + 25, y - 3, 0);
							// The row's y is kept so the highlight rectangle below can be drawn
							// around whichever entry is selected; with five games the rows fall at
							// 140, 170, 200, 230 and 260.
							games[i].PicY = y;
							y += 30;							
						}
						g.setColor(255, 255, 255);		
						gameX = games[selectedGame].PicX - 2;		
						// The box starts 3 pixels above the row, is 20 pixels high and stretches
						// to 2 pixels before the right edge.
						g.drawRect(gameX,games[selectedGame].PicY - 3, width - gameX - 2,20);														
						if(DrawMenu)
						{
							scrMenu.DrawMenu(g,width,height);
						}
						g.setColor(Menu.OrangeColor);
						// A small triangle in the bottom-left corner, next to the soft key that
						// opens the menu.
						g.fillTriangle(5,height -1,1,height - 6,10,height - 6);
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		protected void keyReleased(int key) {
				// Releasing any key clears the flag, so the thread stops repainting until the next
				// press.
				DirectionChanged = false;
		}
		
		/**
		 * Set by every handled key press and read by the thread in DoThreadActions to decide
		 * whether to repaint.
		 */
		boolean DirectionChanged  = false;
		protected void keyPressed( int keyCode )
		{				
			int gameAction = getGameAction(keyCode);
			 switch ( gameAction )
			 {
			 	case Canvas.UP:
			 		if(DrawMenu)
					{
			 			scrMenu.SelectPrevItem();
					}else{		
						selectedGame--;
						// Wraps around: UP on entry 0 of five gives -1 + 5 = 4.
						if(selectedGame < 0)
							selectedGame += games.length;
					}
			 		DirectionChanged = true;
               		break;
			 	case Canvas.DOWN:
			 		if(DrawMenu)
					{
			 			scrMenu.SelectNextItem();
					}else{		
						// Wraps forward: DOWN on entry 4 of five gives (4 + 1) % 5 = 0.
						selectedGame = (selectedGame + 1) % games.length;
					}
			 		DirectionChanged = true;
               		break;
			 	case Canvas.FIRE:
		            if(DrawMenu)
		            {
		            	// A true result closes the menu, so the reference is dropped and a new
		            	// ScreenMenu is built on the next soft-key press.
		            	if(scrMenu.FireCurrentItem())
		            	{
		            		DrawMenu = false;
		            		scrMenu = null;
		            		System.gc();
							System.gc();	
		            	}
		            	DirectionChanged = true;
		            }else{		            	
		            	// Stops the thread from repainting this hidden canvas while the details
		            	// screen is shown.
		            	isPresented = false;		            	
		            	scrDetails = new GameDetails(this);
		    			Display.getDisplay(Menu.mMenuPtr).setCurrent(scrDetails);		    			
		            }		            	
                	break;
			 	
			 }  				
			//Left soft key was pressed, show menu
			if (  keyCode == -6 || keyCode == -21 )
			{
				// An existing menu is reused, keeping its current item.
				if(scrMenu == null)				
					scrMenu = new ScreenMenu(this,true);
				DrawMenu = true;
				DirectionChanged = true;
			}	
		}	
		
		public void run() {
			// The loop ends once Menu sets RunApp to launch a game.
			while (!Menu.RunApp) {					                    	
                    int loopDelay = 50;
                    long loopStartTime = System.currentTimeMillis();
                    	DoThreadActions();
                    long loopEndTime = System.currentTimeMillis();
                    int loopTime = (int)(loopEndTime - loopStartTime);
                    // Keeps each pass at least 50 ms: if DoThreadActions takes 20 ms, the thread
                    // sleeps 30.
                    if (loopTime < loopDelay) 
                    {
                    	try{Thread.sleep(loopDelay-loopTime);}catch(Exception ex){}
                    }//if can sleep
            }//while
		}
		
		private void DoThreadActions() {
			if(isPresented)
			{
				if(DirectionChanged)
				{
					repaint();
					serviceRepaints();
				}
			}
			// Another screen sets CloseScreen to return; the switch happens on this thread, and
			// presenting again lets repaints resume.
			if(CloseScreen)
			{
				Display.getDisplay(Menu.mMenuPtr).setCurrent(this);					
				isPresented = true;
				CloseScreen= false;
				scrMenu = null;
				System.gc();
				System.gc();
			}
		}
	
		
		Image menuTitle;
		Font  currFont;
		
		int gameX;
		int height;
		int width;
		int x;
		int y;
}
