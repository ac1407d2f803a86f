/*
 * Describes one game entry as plain fields: resource paths, name, URL, fixed layout offsets and a
 * usage count. Other code fills the image slots and text buffer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class Game {
	public String Name;
	public String Version = "1.1";
	public String Pic;
	public String DetPic;
	public String DetText;
	public String Banner;
	public String FullURL;
	
	public int PicX;
	public int PicY;
	public int TextX;
	public int Usage = 0;
	public Image imgIcon;
	public Image imgMain;
	public Image imgBanner;
	public Image imgDetails;
	public byte[] DescTextArr;
	public Game(String pic, String name, String detpic, String dettext, String ban, String URL){
		// Every entry starts with the same layout: picture at (5, 0) and text at x 30.
		PicX = 5; PicY = 0; TextX = 30;
		Pic = pic;
		Name = name;
		DetPic = detpic;
		DetText = dettext;
		Banner = ban;
		FullURL = URL;		
	}
	/**
	 * Reads a resource whose first two bytes give the length, low byte first (bytes 16, 1 give 16
	 * + 256 = 272), then reads exactly that many bytes. On IOException the exception is printed
	 * and null is returned.
	 */
	private byte[] LoadText(String DetText){
		InputStream is = null; byte ret[] = null;
		try{
			
			is = this.getClass().getResourceAsStream(DetText);
			int s = is.read() + (is.read()) * 256;
			ret = new  byte [s];
			new DataInputStream(is).readFully(ret);
			is.close();
		}catch(IOException ex){
			ex.printStackTrace();
		}
		return ret;
	}
}
