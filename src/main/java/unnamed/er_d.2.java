package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.ToneControl;
import javax.microedition.rms.RecordStore;

public final class er_d extends GameCanvas
		implements Runnable
{

	public static int var_366c;
	// scratch buffer the images are unpacked into
	public static byte[] var_36bc = new byte[21430];
	public static int var_36c4;
	public static boolean var_36cc;
	public static int var_36d4;
	public static int var_36dc;
	public static byte[] var_36e4 = new byte[21430];
	public static int var_36ec;
	public static Image[] var_36f4 = new Image[1080];
	public static int[] var_36fc = new int[1080];
	public static int var_3704;
	public static int var_370c = 0;
	public static int var_3714 = 0;
	public static int var_371c = 0;
	public static int var_3724 = 1;
	public static boolean[] var_372c;
	public static int var_3734;
	public static byte[][] var_373c;
	public static PlayerListener var_3744 = new PlayerListener() {
		public final void playerUpdate(Player player, String s, Object o) { }
	};
	public static Player var_374c;
	public static boolean var_3754 = false;
	public static Font var_375c = Font.getFont(64, 0, 0);
	public static Font var_3764 = Font.getFont(64, 0, 16);
	public static Font var_376c = Font.getFont(64, 1, 16);
	public static Font var_3774 = Font.getFont(0, 0, 8);
	public static int var_377c;
	public static int var_3784 = -1;
	public static int var_378c = -1;
	public static Graphics var_3794 = null;
	public static int var_379c;
	public static int var_37a4;
	public static int var_37ac;
	public static int var_37b4;
	public static int var_37bc;
	public static int var_37c4;
	public static int var_37cc;
	public static int var_37d4;
	public static boolean var_37dc;
	public static int var_37e4;
	public static boolean var_37ec;
	public static int var_37f4;
	public static int var_37fc;
	public static int var_3804;
	public static int var_380c;
	public static int var_3814;
	public static int[] var_381c = new int[4];
	public static byte[] var_3824;
	public static byte[] var_382c;
	public static short[] var_3834;
	public static int[] var_383c;
	public static boolean var_3844;
	public static boolean var_384c;
	public static int var_3854;
	public static DataInputStream var_385c;
	public static String[] var_3864 = new String[203];
	public static Graphics var_3894;
	public static int var_38b4 = 0;
	public static boolean var_38e4;
	public static boolean var_38ec;
	public static boolean var_38f4;
	public static boolean var_38fc;
	public static er_d var_3914;
	public static boolean var_393c;
	public static boolean var_3944;
	public static boolean var_3af4;

	private static void sub_4ead(int i) throws Exception
	{
		int j = 0;
		for(; j < var_3704; j++)
			var_36bc[j + var_36ec] = var_36e4[j];

		switch(i)
		{
		case 1: // '\001'
			sub_4c23(true, false);
			break;

		case 3: // '\003'
			sub_4c23(false, true);
			break;

		case 5: // '\005'
			sub_4a43(false, true);
			break;

		case 4: // '\004'
			sub_4a43(true, false);
			break;

		case 6: // '\006'
			sub_4c23(false, false);
			break;

		case 2: // '\002'
			sub_4a43(true, true);
			break;

		case 7: // '\007'
			sub_4c23(true, true);
			break;
		}
		sub_42fa(var_36ec);
	}

	private static int sub_4fae(int i, int j)
	{
		int k = var_3834[45 + i];
		if(j != 0)
		{
			int l;
			do
			{
				if((l = var_36fc[k]) == 15)
					return k;
				k++;
			} while(l != j);
		}
		return k;
	}

	private static int sub_5014(int i)
	{
		return var_36f4[sub_4fae(i, 0)].getHeight();
	}

	private static int sub_503d(int i)
	{
		return var_36f4[sub_4fae(i, 0)].getWidth();
	}

	private static void sub_5066(int i)
	{
		int j = var_3834[35 + i];
		sub_48f4();
		if(var_36f4[j] != null)
			return;
		try
		{
			sub_685d(new StringBuffer("g").append(i).toString(), 0L);
			for(; j < var_3834[35 + (i + 1)]; j = sub_5154(j))
				sub_6497(2, j);

			sub_6809();
		}
		catch(Exception exception) { }
	}

	private static void sub_50fe(int i)
	{
		for(int j = var_3834[35 + i]; j < var_3834[35 + (i + 1)]; j++)
			var_36f4[j] = null;

	}

	private static int sub_5154(int i)
	{
		try
		{
			var_36d4 = var_385c.readUnsignedShort();
			var_36dc = var_385c.readUnsignedShort();
			var_36c4 = var_385c.readUnsignedByte();
			int j = var_36c4 != 255 ? var_36d4 * var_36dc : var_36d4 * var_36dc * 4;
			int offset;
			sub_68f1(offset = 21430 - j - 1, j, var_36bc);
			var_36cc = false;
			sub_49f1(offset, j);
			sub_42fa(offset);
			var_36f4[i] = sub_49ce(var_36bc, 0, var_366c);
			byte flags;
			int k;
			// the low nibble holds the number of transformed variants that follow
			if((k = (flags = var_385c.readByte()) & 0xf) > 0)
			{
				int patches[] = new int[k];
				for(int l = 0; l < k; l++)
					patches[l] = var_385c.readByte();

				for(int i1 = 0; i1 < k; i1++)
				{
					sub_4ead(patches[i1]);
					var_36f4[i + 1] = sub_49ce(var_36bc, 0, var_366c);
					var_36fc[i] = patches[i1];
					i++;
				}

				var_36fc[i] = 15;
			}
		}
		catch(Exception exception) { }
		return i + 1;
	}

	private static void sub_52c7(int i, int j, int k, int l, int i1, int j1, int k1, int l1)
	{
		int i2 = j - sub_5981(l, i1);
		int j2 = k - sub_59c8(l, j1);
		if(i2 >= 240 || j2 >= 320 || i2 + i1 < 0 || j2 + j1 < 0)
		{
			return;
		} else
		{
			sub_5ca6(i2, j2, i1, j1);
			sub_5340(i, i2 - k1, j2 - l1, 0, 0);
			sub_5c79();
			return;
		}
	}

	private static void sub_5340(int i, int j, int k, int l, int i1)
	{
		int j1 = sub_503d(i);
		int k1 = sub_5014(i);
		if(i1 == 1 || i1 == 3 || i1 == 6 || i1 == 7)
		{
			int l1 = j1;
			j1 = k1;
			k1 = l1;
		}
		int i2 = j - sub_5981(l, j1);
		int j2 = k - sub_59c8(l, k1);
		int k2 = sub_4fae(i, i1);
		var_3894.drawImage(var_36f4[k2], i2, j2, 0);
	}

	private static void sub_53d6()
	{
		var_374c = null;
		var_3734 = -1;
		var_372c = new boolean[7];
		var_373c = new byte[16][];
		for(int i = 0; i < 7; i++)
			var_372c[i] = false;

		var_3754 = true;
	}

	private static void sub_5436(int i)
	{
		if(!var_3754)
			sub_53d6();
		if(var_372c[i])
			return;
		short first = var_3834[366 + i];
		short count = var_3834[359 + i];
		int j = var_383c[4 + first];
		try
		{
			sub_685d("s", j);
			for(int k = first; k < first + count; k++)
			{
				sub_6497(3, k);
				byte type = var_382c[k];
				int l = var_383c[36 + k];
				switch(type)
				{
				default:
					sub_694d(l);
					break;
				case 3: // '\003'
				case 9: // '\t'
				case 1: // '\001'
				case 11: // '\013'
					short slot = var_3834[373 + k];
					var_373c[slot] = new byte[l];
					sub_68f1(0, l, var_373c[slot]);
					break;
				}
			}

			var_372c[i] = true;
		}
		catch(Exception exception) { }
	}

	private static void sub_5587(int i)
	{
		if(!var_3754)
			return;
		sub_58b3(i);
		if(var_372c[i])
		{
			short first = var_3834[366 + i];
			short count = var_3834[359 + i];
			for(int j1 = first; j1 < first + count; j1++)
			{
				byte type = var_382c[j1];
				switch(type)
				{
				default:
					break;
				case 3: // '\003'
				case 9: // '\t'
				case 1: // '\001'
					short slot = var_3834[373 + j1];
					var_373c[slot] = null;
					break;
				}
			}

			var_372c[i] = false;
		}
	}

	private static void sub_566c(int i, String s, int j)
	{
		sub_590c();
		try
		{
			var_374c = Manager.createPlayer(new ByteArrayInputStream(var_373c[i]), s);
			var_374c.prefetch();
			var_374c.addPlayerListener(var_3744);
			if(j != 1)
			{
				if(j == 0)
					j = -1;
				var_374c.setLoopCount(j);
			}
			var_374c.start();
		}
		catch(Exception exception) { }
	}

	private static void sub_5702(int i)
	{
		sub_590c();
		try
		{
			var_374c = Manager.createPlayer("device://tone");
			var_374c.realize();
			ToneControl tonecontrol;
			(tonecontrol = (ToneControl)var_374c.getControl("ToneControl")).setSequence(var_373c[i]);
			var_374c.start();
		}
		catch(Exception exception) { }
	}

	private static void sub_576f(int i, int j, int k)
	{
		byte type = var_382c[i];
		if(var_3824[0] == 0 || type == 0)
			return;
		// a lower priority sound does not interrupt one that is still playing
		if(j < var_3714 && (var_3724 <= 0 || var_37c4 < var_370c + var_3724 * var_371c))
			return;
		sub_590c();
		int l = var_3834[373 + i];
		switch(type)
		{
		case 3: // '\003'
			sub_566c(l, "audio/x-wav", k);
			break;

		case 9: // '\t'
			sub_566c(l, "audio/mpeg", k);
			break;

		case 1: // '\001'
			sub_566c(l, "audio/midi", k);
			break;

		case 11: // '\013'
			sub_5702(l);
			break;
		}
		var_3734 = i;
		var_370c = var_37c4;
		var_3714 = j;
		var_371c = var_383c[20 + i];
		var_3724 = k;
	}

	private static void sub_58b3(int i)
	{
		if(var_372c[i])
		{
			short first = var_3834[366 + i];
			short count = var_3834[359 + i];
			if(first <= var_3734 && first + count > var_3734)
				sub_590c();
		}
	}

	private static void sub_590c()
	{
		var_370c = 0;
		var_3714 = 0;
		var_371c = 0;
		if(var_3734 != -1 && var_3754)
		{
			try
			{
				var_374c.stop();
				var_374c.close();
			}
			catch(Exception exception) { }
			var_374c = null;
			var_3734 = -1;
		}
	}

	private static int sub_5981(int i, int j)
	{
		if((i & 1) != 0)
			return j >> 1;
		return (i & 8) == 0 ? 0 : j;
	}

	private static int sub_59c8(int i, int j)
	{
		if((i & 2) != 0)
			return j >> 1;
		return (i & 0x20) == 0 ? 0 : j;
	}

	private static void sub_5a0f(int i, String s, int j, int k, int l)
	{
		sub_5b56(var_3894, i & 0x7f);
		int i1 = var_3894.getColor();
		var_3894.setColor(var_377c);
		if((i & 0x400) != 0)
		{
			var_3894.drawString(s, j - 1, k, l);
			var_3894.drawString(s, j, k - 1, l);
			var_3894.drawString(s, j + 1, k, l);
			var_3894.drawString(s, j, k + 1, l);
		}
		var_3894.setColor(i1);
		var_3894.drawString(s, j, k, l);
	}

	private static int sub_5aaa(int i, String s)
	{
		Font font = sub_5acf(i);
		return font.stringWidth(s);
	}

	private static Font sub_5acf(int i)
	{
		switch(i & 0x7f)
		{
		case 0: // '\0'
			return var_375c;

		case 1: // '\001'
			return var_3764;

		case 2: // '\002'
			return var_376c;

		case 16: // '\020'
			return var_3774;
		}
		return null;
	}

	private static void sub_5b56(Graphics g, int i)
	{
		i &= 0x7f;
		if(var_3794 == g && var_378c == var_37bc && var_3784 == i)
		{
			return;
		} else
		{
			var_3794 = g;
			var_378c = var_37bc;
			var_3784 = i;
			g.setFont(sub_5acf(i));
			return;
		}
	}

	private static int sub_5bb8(int i)
	{
		switch(i & 0x7f)
		{
		case 0: // '\0'
			return var_375c.getHeight();

		case 1: // '\001'
			return var_3764.getHeight();

		case 2: // '\002'
			return var_376c.getHeight();

		case 16: // '\020'
			return var_3774.getHeight();
		}
		return -1;
	}

	private static void sub_5c4b(int i, int j, int k, int l)
	{
		var_379c = i;
		var_37a4 = j;
		var_37ac = k;
		var_37b4 = l;
		sub_5c79();
	}

	private static void sub_5c79()
	{
		var_3894.setClip(var_379c, var_37a4, var_37ac, var_37b4);
	}

	private static void sub_5ca6(int i, int j, int k, int l)
	{
		int i1 = i + k;
		int j1 = j + l;
		if(i < var_379c)
			i = var_379c;
		if(j < var_37a4)
			j = var_37a4;
		if(i1 > var_37ac + var_379c)
			i1 = var_37ac + var_379c;
		if(j1 > var_37b4 + var_37a4)
			j1 = var_37b4 + var_37a4;
		var_3894.setClip(i, j, i1 - i, j1 - j);
	}

	private static void sub_5d53(int i, int j, int k)
	{
		if(k < i)
		{
			int l = i;
			i = k;
			k = l;
		}
		var_3894.fillRect(i, j, k - i, 1);
	}

	private static void sub_5d96(int i, int j, int k, int l, int i1, int j1)
	{
		// sort the three corners by y
		if(l < j)
		{
			int k1 = l;
			l = j;
			j = k1;
			int i2 = k;
			k = i;
			i = i2;
		}
		if(j1 < l)
		{
			int l1 = j1;
			j1 = l;
			l = l1;
			int j2 = i1;
			i1 = k;
			k = j2;
		}
		if(l < j)
		{
			int i2 = l;
			l = j;
			j = i2;
			int k2 = k;
			k = i;
			i = k2;
		}
		if(j1 < 0 || j > 320)
			return;
		int l2 = l - j;
		int j3 = j1 - j;
		int i4 = j1 - l;
		int k3 = 0;
		int l3 = 0;
		int i3 = 0;
		// edge slopes in 24.8 fixed point
		if(l2 != 0)
			k3 = (k - i << 8) / l2;
		if(j3 != 0)
			l3 = (i1 - i << 8) / j3;
		if(i4 != 0)
			i3 = (i1 - k << 8) / i4;
		int j4 = 0;
		int k4 = 0;
		for(int l4 = j; l4 < l; l4++)
		{
			sub_5d53(i + (j4 >> 8), l4, i + (k4 >> 8));
			j4 += k3;
			k4 += l3;
		}

		j4 = 0;
		for(int i5 = l; i5 < j1; i5++)
		{
			sub_5d53(k + (j4 >> 8), i5, i + (k4 >> 8));
			j4 += i3;
			k4 += l3;
		}

	}

	private static void sub_5f9d(int i, int j, int k, int l, int i1, int j1)
	{
		var_3894.drawLine(i, j, k, l);
		var_3894.drawLine(k, l, i1, j1);
		var_3894.drawLine(i1, j1, i, j);
	}

	private static void sub_5fda()
	{
		var_3814 = (int)System.currentTimeMillis();
		var_37c4 = 0;
		var_37f4 = 0;
		var_37fc = 0;
		sub_600b();
	}

	private static void sub_600b()
	{
		var_37bc = 0;
		var_3804 = 0;
		var_37d4 = 0;
		var_37cc = 0;
		var_37ec = false;
		var_37c4 = (int)System.currentTimeMillis() - var_3814;
		for(int i = 0; i < 4; i++)
			var_381c[i] = 0;

		var_37dc = true;
		var_37e4 = 0;
	}

	private static void sub_6076()
	{
		var_37bc++;
		var_37fc = var_37c4;
		var_37f4 = (int)System.currentTimeMillis() - var_3814;
		int i = var_37f4 - var_37fc;
		for(int j = 0; j < 3; j++)
			var_381c[j] = var_381c[j + 1];

		var_381c[3] = var_37f4;
		if(var_3804 < 4)
			var_3804++;
		// average frame time over the last samples
		if(var_3804 > 1)
			var_380c = (var_37f4 - var_381c[4 - var_3804]) / (var_3804 - 1);
		else
			var_380c = 0;
		var_37d4 = var_37c4;
		var_37c4 += var_380c;
		var_37c4 += var_37f4 - var_37c4 >> 2;
		var_37d4 = var_37c4 - var_37d4;
		if(i < -1000 || i > 1000)
			var_37d4 = 10;
		if(var_37d4 < 0)
			var_37d4 = 0;
		if(var_38e4 && !var_37ec)
			var_37cc += var_37d4;
		if(var_37c4 - var_37e4 > 300)
		{
			var_37dc = !var_37dc;
			var_37e4 = var_37c4;
		}
	}

	private static void sub_61d6()
	{
		var_3824 = sub_65aa("ropt");
		if(var_3824 == null || var_3824.length != 19)
		{
			var_3824 = new byte[19];
			for(int i = 0; i < 19; i++)
				var_3824[i] = 0;

			var_3824[0] = 1;
			var_3824[1] = 1;
		}
		var_3824[0] = 0;
	}

	private static void sub_6258()
	{
		sub_664d("ropt", var_3824);
	}

	private static void sub_627d()
	{
		try
		{
			sub_685d("i", 0L);
			var_382c = new byte[16];
			sub_68f1(0, 16, var_382c);
			var_3834 = new short[592];
			for(int i = 0; i < 592; i++)
				var_3834[i] = var_385c.readShort();

			var_383c = new int[172];
			for(int j = 0; j < 172; j++)
				var_383c[j] = var_385c.readInt();

			sub_6809();
		}
		catch(IOException ioexception) { }
	}

	private static void sub_632d()
	{
		if(var_38ec)
		{
			if(var_384c)
			{
				String s = var_3864[19];
				for(int i = 0; i < 1 + var_3854 % 3; i++)
					s = new StringBuffer().append(s).append('.').toString();

				var_3854++;
				int j;
				int k = (j = sub_5aaa(0, new StringBuffer().append(var_3864[19]).append("...").toString())) + (j >> 2);
				int l = var_375c.getHeight();
				int i1 = 160 - (l >> 1) - l;
				var_3894.setColor(0);
				var_3894.fillRect(120 - (k >> 1) - 1, i1 + 2, k, l << 1);
				var_3894.setColor(7829367);
				var_3894.fillRect(120 - (k >> 1), i1, k, l << 1);
				var_3894.setColor(0xffffff);
				var_3894.drawRect(120 - (k >> 1), i1, k, l << 1);
				sub_5a0f(0, s, 120 - (sub_5aaa(0, new StringBuffer().append(var_3864[19]).append("...").toString()) >> 1), 160, 36);
				var_384c = false;
				return;
			}
			sub_1f57c();
		} else
		if(var_3af4)
			sub_1f04b();
		else
		if(!var_38e4)
			sub_80b2();
		else
			sub_20e08();
	}

	private static void sub_6497(int i, int j)
	{
		if(!var_3844)
		{
			return;
		} else
		{
			sub_6076();
			sub_1f51d();
			return;
		}
	}

	private static void sub_64cf()
	{
		var_384c = true;
		sub_7107();
	}

	public final void hideNotify()
	{
		var_38b4 = (int)System.currentTimeMillis();
		if(var_393c && !var_3944)
			var_3914.keyPressed(var_3834[17] - 50);
		sub_590c();
		if(var_38e4)
			sub_74df();
		var_38f4 = true;
	}

	public final void showNotify()
	{
		sub_6d2d();
		var_38fc = true;
		if(var_393c && !var_3944)
			var_3914.keyPressed(var_3834[17] - 50);
		var_38f4 = false;
	}

	private static byte[] sub_65aa(String s)
	{
		RecordStore recordstore = null;
		byte data[] = null;
		try
		{
			recordstore = RecordStore.openRecordStore(s, false);
			data = recordstore.getRecord(1);
		}
		catch(Exception exception) { }
		try
		{
			if(recordstore != null)
				recordstore.closeRecordStore();
		}
		catch(Exception exception1) { }
		return data;
	}

	private static boolean sub_664d(String s, byte data[])
	{
		RecordStore recordstore = null;
		boolean flag = true;
		try
		{
			recordstore = RecordStore.openRecordStore(s, true);
			ByteArrayOutputStream stream;
			(stream = new ByteArrayOutputStream()).write(data, 0, data.length);
			data = stream.toByteArray();
			if(recordstore.getNumRecords() == 0)
				recordstore.addRecord(data, 0, data.length);
			else
				recordstore.setRecord(1, data, 0, data.length);
		}
		catch(Exception exception)
		{
			flag = false;
		}
		try
		{
			if(recordstore != null)
				recordstore.closeRecordStore();
		}
		catch(Exception exception1) { }
		return flag;
	}

	private static void sub_6757(String s)
	{
		try
		{
			RecordStore.deleteRecordStore(s);
		}
		catch(Exception exception) { }
	}

	private static void sub_6794()
	{
		String names[] = RecordStore.listRecordStores();
		for(int i = 0; i < names.length; i++)
			try
			{
				RecordStore.deleteRecordStore(names[i]);
			}
			catch(Exception exception) { }

		sub_74be();
	}

}
