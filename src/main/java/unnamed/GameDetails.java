/*
 * Full-screen carousel that shows the selected game's picture and details image, with a blinking
 * box and pulsing arrows. Left and right keys change mainRef.selectedGame, and a background thread
 * notices the change and plays a short slide between the old and new pictures. FIRE opens PlayGame
 * and stops the thread. Key codes -6 and -21 open a ScreenMenu overlay that takes over the arrow
 * and FIRE keys. The key handler, the thread and paint share the flags, Direction, X and oldX.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameDetails extends Canvas implements Runnable {
	public boolean DrawMenu = false;
	private ScreenMenu scrMenu;
	private PlayGame scrPlayGame;
	Image img1;
	Image img2;
	Image box;
	int X;
	int Y;
	int Direction;
	
	Main mainRef= null;
	private int oldIdx ;
	private boolean isPresented = true;
	
	/**
	 * Images are loaded before the thread starts. oldIdx is set to the current selection so the
	 * first tick does not slide.
	 */
	public GameDetails(Main mainPtr)
	{
		this.setFullScreenMode(true);
		mainRef = mainPtr;		
		oldIdx = Main.selectedGame;		
		loadImages();
		X = getWidth()/2;
		Y = getHeight()/2-10;
		Thread t = new Thread(this);
		t.start();
		
	}
	/**
	 * Loads every game's main and details image up front. Any failure stops the loop and is only
	 * printed, so later entries keep their earlier images.
	 */
	public void loadImages(){
		try{

			for(int i = 0; i < mainRef.games.length; i++){
				mainRef.games[i].imgMain = Image.createImage(mainRef.games[i].DetPic);
				mainRef.games[i].imgDetails = Image.createImage(mainRef.games[i].DetText);				  
			}
			img2 = mainRef.games[mainRef.selectedGame].imgMain;
			box = Image.createImage("/res/game_box.png");
		}catch(Exception e){
			e.printStackTrace(); 
		}
	}
	boolean moveArrows = false;
	/**
	 * The loop ticks every 50 ms. totTime adds 50 per tick whatever time passed, so the box
	 * toggles every 600 and the arrows every 400 counted ms, and at 1200 both toggle.
	 */
	public void run(){
		final int QUANTUM = 50;
		int totTime = 0;

		// FIRE clears isPresented, which ends this thread after the current tick.
		while (isPresented){
			int loopDelay = QUANTUM;
			long loopStartTime = System.currentTimeMillis();

			DoThreadActions();
			if(!DrawMenu){
				if(totTime % 600 == 0){
					showBox = !showBox;
					repaint();
					serviceRepaints();
				}			
	
				if(totTime % 400 == 0){ 
					moveArrows = !moveArrows;
					repaint();
					serviceRepaints();
				}
			}
			
			// adjust the tick delay based on the actual time consumed by work
 
			long loopEndTime = System.currentTimeMillis();
			int loopTime = (int)(loopEndTime - loopStartTime);
			// The loop sleeps only for what is left of the 50 ms. A slow tick, such as one with a
			// slide and its 400 ms of sleeps, skips the sleep.
			if (loopTime < loopDelay)
			{
				try {
					Thread.sleep(loopDelay - loopTime);
				} catch (Exception e) {
				}
			}
			totTime += loopDelay;
		}
	}
	private boolean showBox = false;
	
	private boolean AnimateImage = false;
	private boolean showDetText = true;
	int height, width;	

	String currStr;
	byte t_about_header [];
	byte unformated[];
	byte text[];
	int start;
	int y;
	int oldX;

	/**
	 * When the selection changes, the text is hidden and the loop pauses 200 ms. The old and new
	 * pictures are then drawn, shifted 30 px, and the new one is centred. With width 240 and
	 * Direction 2, oldX goes 240 then 270 and X goes 30, 60, then 120.
	 */
	public void DoThreadActions(){
		
		if (mainRef.selectedGame != oldIdx){
			try{
				showDetText = false;
				repaint();
				serviceRepaints();
				Thread.sleep(200);
				AnimateImage = true;
				img1 = img2; 
				img2 = mainRef.games[mainRef.selectedGame].imgMain;
				if(Direction == 2){
					oldX  = width * 7 / 8 + 30;
					X = width / 8;
				}else{
					oldX = width / 8;
					X = width * 7 / 8 + 30;
				}
				repaint();
				serviceRepaints();
				Thread.sleep(100);
				if(Direction == 2){
					oldX = oldX + 30;
					X = X + 30;
				}else{
					oldX =  oldX - 30;
					X = X - 30;
					
				}
				repaint();
				serviceRepaints();
				Thread.sleep(100);
				X = width / 2;		
				AnimateImage = false;
				showDetText = true;
			}catch(Exception ex){
				ex.printStackTrace();
			}		
			// oldIdx is updated even if the slide threw, so a failed slide is not retried.
			oldIdx = mainRef.selectedGame;
		}
		// Direction is never reset here, so after the first arrow key every tick also repaints.
		if(Direction != 0){
			repaint();
			serviceRepaints();
		}
	}

	private void LoadTexts(){
		try{
			InputStream is = this.getClass().getResourceAsStream("/res/t_about_header");
			int s = is.read() + (is.read()) * 256;
			t_about_header = new  byte [s];
			new DataInputStream(is).readFully(t_about_header);			
			is.close();

		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * This initializer runs before the constructor body, so Menu.mMenuPtr must already be set.
	 */
	TextHandler txtHandler = Menu.mMenuPtr.txtHandler;
	int leftArrowX;
	int rightArrowX;
	
	boolean colLeftArrow = false;
	boolean colRightArrow = false;

	protected void paint(Graphics g)
	{
		// These are also the sizes DoThreadActions uses for slide positions. They stay 0 until the
		// first paint.
		height = this.getHeight();
		width = this.getWidth();	
		g.setColor(0x000000);
		g.fillRect( 0, 0,  width, height);

		if(AnimateImage)
		{
			g.drawImage(img1, oldX, Y, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(img2, X, Y, Graphics.HCENTER | Graphics.VCENTER);
			// During a slide only the two pictures are drawn. Arrows, details and the menu overlay
			// are skipped.
			return;
		}else
		{
			g.drawImage(img2, X, Y, Graphics.HCENTER | Graphics.VCENTER);

			// Arrows sit 1 or 5 px from the edges, so they move 4 px at each arrow toggle.
			if(moveArrows){
				rightArrowX = width-1;
				leftArrowX=1;
			}else{
				rightArrowX = width-5;
				leftArrowX=5;
			}
			g.setColor(255, 100, 0);
			g.fillTriangle(leftArrowX, height/2, leftArrowX+13, height/2+13, 
				leftArrowX+13, height/2-13);
			// The highlight flag is cleared once it has been used, so a pressed arrow shows yellow
			// for a single paint.
			if(colLeftArrow){
				g.setColor(0xffff00);
				colLeftArrow = false;
			}
			else
				g.setColor(0x000000);
			g.setFont(Menu.smallBoldFont);
			g.drawString("4", leftArrowX+4, height/2-8, 0);
			g.setColor(255, 100, 0);

			g.fillTriangle(rightArrowX, height/2, rightArrowX-13, height/2+13, 
				rightArrowX-13, height/2-13);
			if(colRightArrow)
			{
				g.setColor(0xffff00);
				colRightArrow = false;
			}
			else
				g.setColor(0x000000);
				g.drawString("6", rightArrowX-12, height/2-8, 0); 			
				if(showBox){
					g.drawImage(box, width/2, height/2, Graphics.HCENTER | Graphics.VCENTER);
				}

			//------~~~~~ Description Begin ~~~~~----------
			g.setColor(0xFF6600);	

			g.setFont(Menu.medBoldFont);

			//------~~~~~ Description End ~~~~~----------
			unformated = mainRef.games[mainRef.selectedGame].DescTextArr;
			start = 0;

			y = 240;
			if(showDetText){
				// The details image is drawn at a fixed y of 240, and entry 3 is shifted 5 px
				// right.
				if(mainRef.selectedGame == 3){
					g.drawImage(mainRef.games[mainRef.selectedGame].imgDetails,5,y, 0);
				}else{

					g.drawImage(mainRef.games[mainRef.selectedGame].imgDetails,0,y, 0);	
				}	
			}
			g.fillTriangle(5, height - 1, 1, height - 6, 10, height - 6);
		}
		// The menu overlay is painted last so it covers the carousel.
		if(DrawMenu){
			scrMenu.DrawMenu(g, width, height );
		}		
	}
	protected void keyPressed(int keyCode)
	{				
		int gameAction = getGameAction(keyCode);	
		switch (gameAction)
		{
			case Canvas.FIRE:
				if(!DrawMenu)
				{
					// PlayGame replaces this canvas on the display, and the carousel thread is
					// told to stop.
					scrPlayGame = new PlayGame(mainRef, mainRef.games[mainRef.selectedGame]);
					Display.getDisplay(Menu.mMenuPtr).setCurrent(scrPlayGame);
					isPresented = false;
				}else{
					// The overlay is discarded only when FireCurrentItem returns true.
					if(scrMenu.FireCurrentItem()){						
						scrMenu = null;
						DrawMenu = false;	
						System.gc(); System.gc();
					}
				}
				break;		
			case Canvas.LEFT:				
				if (DrawMenu)
					break;
				// Wraps below zero: with 3 games, 0 becomes -1 and then 2. RIGHT wraps 2 back to 0
				// by modulo.
				mainRef.selectedGame--;
				if (mainRef.selectedGame < 0)
					mainRef.selectedGame += mainRef.games.length;
				colLeftArrow = true;
				Direction = 2;
				break;
			case Canvas.RIGHT:				
				if (DrawMenu)
					break;
				mainRef.selectedGame = (mainRef.selectedGame+1) % mainRef.games.length; 
				colRightArrow = true;
				Direction = 5;
				break;
			case Canvas.UP:
				if(!DrawMenu){
				}else{
					scrMenu.SelectPrevItem();
				}
				// UP and DOWN set Direction even without the menu, which also turns on the
				// per-tick repaint.
				Direction = 1;
				break;
			case Canvas.DOWN:				
				if(!DrawMenu){
				}else{
					scrMenu.SelectNextItem();
				}
				Direction = 6;
				break;
			default:
				break;
		}
		// The raw key code is checked apart from the game action. The overlay is built once and
		// reused until FIRE closes it.
		if (keyCode == -6 || keyCode == -21)				
		{
			if(scrMenu == null){				
				scrMenu = new ScreenMenu(mainRef, false);				
			}
			DrawMenu = true;
			repaint();
			serviceRepaints();				
		}		
	} 
	
	protected void keyReleased(int keyCode){}

}
