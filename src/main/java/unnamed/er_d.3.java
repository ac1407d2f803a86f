package unnamed;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable
{
    public static int var_377c;
    public static int var_3784 = -1;
    public static int var_37c4;
    public static boolean var_37dc;
    public static int var_37e4;
    public static byte[] var_3824;
    public static short[] var_3834;
    public static int[] var_383c;
    public static boolean var_3844;
    public static boolean var_384c;
    public static DataInputStream var_385c;
    public static String[] var_3864 = new String[203];
    public static int[] var_386c = new int[20];
    public static boolean[] var_3874 = new boolean[110];
    public static boolean[] var_387c = new boolean[20];
    public static int var_3884 = 0;
    public static boolean var_388c;
    public static Graphics var_3894;
    public static boolean var_389c = false;
    public static boolean var_38a4;
    public static int var_38ac = 0;
    public static int var_38b4 = 0;
    public static boolean var_38dc;
    public static boolean var_38e4;
    public static boolean var_38ec;
    public static boolean var_38f4;
    public static boolean var_38fc;
    public static er_Class_S var_3904;
    public static Thread var_390c;
    public static er_d var_3914;
    public static int var_391c;
    public static Object var_3924 = new Object();
    public static boolean var_392c;
    public static boolean var_3934;
    public static boolean var_393c;
    public static boolean var_3944;
    public static boolean var_394c;
    public static boolean var_3954;
    public static int var_395c;
    public static String var_3964;
    public static int[] var_396c = new int[5];
    public static int[] var_3974 = new int[5];
    public static int[] var_397c = new int[20];
    public static int var_3984;
    public static int var_398c;
    public static int var_3994;
    public static int var_399c;
    public static int var_39a4;
    public static int var_39ac;
    public static int var_39b4;
    public static int var_39bc;
    public static int var_39c4;
    public static int var_39cc;
    public static int var_39d4;
    public static int var_39dc;
    public static int var_3a4c;
    public static int var_3a64;
    public static int var_3a6c;
    public static int var_3a74;
    public static int var_3a7c;
    public static int var_3a84;
    public static String var_3a8c;
    public static boolean var_3a94;
    public static int var_3adc;
    public static boolean var_3af4;
    private static void sub_6809()
    {
        if(var_385c != null)
        {
            try
            {
                var_385c.close();
            }
            catch(Exception _ex) { }
            var_385c = null;
        }
    }
    private static void sub_685d(String name, long offset)
    {
        try
        {
            sub_6497(4, (int)offset);
            sub_6809();
            DataInputStream stream = new DataInputStream(((Object)var_3914).getClass().getResourceAsStream("/ER_Res/" + name));
            for(; offset > 0L; offset -= stream.skip(offset));
            var_385c = stream;
        }
        catch(Exception _ex) { }
    }
    private static void sub_68f1(int offset, int length, byte[] buffer) throws IOException
    {
        int read;
        for(; length > 0; length -= read)
        {
            read = var_385c.read(buffer, offset, length);
            offset += read;
        }
    }
    private static void sub_694d(long count) throws IOException
    {
        for(; count > 0L; count -= var_385c.skip(count));
    }
    private static byte[] sub_699b(int file, int offset, int length, byte[] buffer)
    {
        if(buffer == null || buffer.length < length)
            buffer = new byte[length];
        try
        {
            sub_685d("b" + file, offset);
            sub_68f1(0, length, buffer);
            sub_6809();
        }
        catch(IOException _ex) { }
        return buffer;
    }
    private static int[] sub_6a2b(int file, int offset, int length, int[] values)
    {
        if(values == null || values.length < length >> 2)
            values = new int[length >> 2];
        byte[] bytes = sub_699b(file, offset, length, null);
        for(int i = 0; i < length; i += 4)
            values[i >> 2] = ((bytes[i] & 0xff) << 24) + ((bytes[i + 1] & 0xff) << 16) + ((bytes[i + 2] & 0xff) << 8) + (bytes[i + 3] & 0xff);
        return values;
    }
    private static short[] sub_6aed(int file, int offset, int length, short[] values)
    {
        if(values == null || values.length < length >> 1)
            values = new short[length >> 1];
        byte[] bytes = sub_699b(file, offset, length, null);
        for(int i = 0; i < length; i += 2)
            values[i >> 1] = (short)(((bytes[i] & 0xff) << 8) + (bytes[i + 1] & 0xff));
        return values;
    }
    private static void sub_6b92(int duration)
    {
        if(var_3824[1] != 0)
            er_Class_S.var_2ca.vibrate(duration);
    }
    private static void sub_6bcc(int screen)
    {
        for(int i = var_3834[30 + screen]; i < var_3834[30 + (screen + 1)]; i++)
            var_3864[i] = null;
    }
    private static void sub_6c22(int screen)
    {
        if(var_3864[var_3834[30 + screen]] != null)
            return;
        try
        {
            sub_685d("l", var_383c[screen]);
            for(int i = var_3834[30 + screen]; i < var_3834[30 + (screen + 1)]; i++)
                var_3864[i] = var_385c.readUTF();
            sub_6809();
        }
        catch(Exception _ex) { }
    }
    private static String sub_6cb7(String s, String s1, int i)
    {
        int j;
        if((j = s.indexOf("%" + i)) == -1)
            return s;
        String s2;
        return s2 = s.substring(0, j) + s1 + s.substring(j + 2, s.length());
    }
    private static void sub_6d2d()
    {
        var_3884 = 0;
        for(int i = 0; i < 110; i++)
            var_3874[i] = false;
    }
    public final void keyPressed(int keyCode)
    {
        var_391c = (int)System.currentTimeMillis();
        synchronized(var_3924)
        {
            var_3924.notifyAll();
        }
        // key codes are shifted by 50 into the range 0..109
        if(keyCode + 50 >= 110 || keyCode < -50)
            return;
        var_388c = true;
        if(var_3884 >= 19)
            sub_6d2d();
        keyCode += 50;
        var_386c[var_3884] = keyCode;
        var_387c[var_3884] = true;
        var_3884++;
    }
    public final void keyReleased(int keyCode)
    {
        if(keyCode + 50 >= 110 || keyCode < -50)
            return;
        var_388c = true;
        if(var_3884 >= 19)
            sub_6d2d();
        keyCode += 50;
        var_386c[var_3884] = keyCode;
        var_387c[var_3884] = false;
        var_3884++;
    }
    private static void sub_6eeb()
    {
        for(int i = 0; i < var_3884; i++)
        {
            int key = var_386c[i];
            if(var_387c[i])
            {
                var_3874[key] = true;
                if(var_3af4)
                    sub_a7a6(key);
                else
                if(!var_38e4)
                    sub_7970(key);
                else
                    sub_20878(key);
            } else
            if(var_3874[key])
                var_3874[key] = false;
        }
        var_3884 = 0;
    }
    private static boolean sub_6f9a(int key, int code)
    {
        if(code < 0x10000)
            return key == code;
        // the high half holds a count, the low half an offset into var_3834
        for(int i = 0; i < code >> 16; i++)
            if(var_3834[(code & 0xffff) + i] == key)
                return true;
        return false;
    }
    private static int sub_701a(int key)
    {
        int digit;
        if((digit = key - 98) >= 0 && digit <= 9)
            return digit;
        else
            return -1;
    }
    private void sub_705f()
    {
        var_38a4 = false;
        var_389c = true;
        repaint();
        serviceRepaints();
    }
    public final void paint(Graphics g)
    {
        var_38ac = (int)System.currentTimeMillis();
        if(var_38ac - var_38b4 > 2000 && var_38b4 != 0)
        {
            hideNotify();
            showNotify();
        }
        var_38b4 = var_38ac;
        var_3784 = -1;
        if(!var_389c)
            return;
        var_389c = false;
        var_3894 = g;
        sub_632d();
        var_38a4 = true;
    }
    private static void sub_7107()
    {
        if(!var_38a4)
            return;
        var_38fc = false;
        var_38ec = true;
        var_3914.sub_705f();
        do
        {
            try
            {
                Thread.sleep(10L);
            }
            catch(Exception _ex) { }
        } while(!var_38a4);
        var_38ec = false;
    }
    private static void sub_7176()
    {
        if(var_3844)
            return;
        sub_5fda();
        sub_61d6();
        sub_5436(0);
        sub_7504();
        sub_2064d();
        sub_6c22(0);
        var_3844 = true;
        sub_5066(0);
    }
    public final void run()
    {
        var_3844 = false;
        var_38a4 = true;
        sub_627d();
        sub_7176();
        var_38dc = false;
        var_38e4 = false;
        var_38ec = false;
        var_38fc = false;
        var_3af4 = false;
        var_384c = false;
        var_38f4 = false;
        sub_755e();
        sub_6d2d();
        do
        {
            if(var_390c == null)
                return;
            var_392c = false;
            while(var_38f4)
            {
                try
                {
                    Thread.sleep(100L);
                }
                catch(Exception _ex) { }
                if(var_390c == null)
                    return;
            }
            sub_6076();
            sub_6eeb();
            if(var_390c == null)
                return;
            if(var_3af4)
                var_38fc = true;
            else
            if(var_38e4)
            {
                if(!sub_20948())
                {
                    if(var_390c == null)
                        return;
                    sub_207c9();
                    sub_600b();
                    var_38dc = false;
                    var_38e4 = false;
                    var_38fc = false;
                    sub_755e();
                    sub_6d2d();
                }
            } else
            if(!sub_763a())
            {
                if(var_390c == null)
                    return;
                var_38fc = false;
                var_38e4 = true;
                if(!var_38dc)
                {
                    sub_7613();
                    sub_600b();
                    var_38dc = true;
                    sub_2069a();
                } else
                if(var_3a8c != null)
                    sub_85cd(var_3a4c, var_3a74, var_3a8c, var_3a7c, var_3a84, false, var_3a94);
                sub_6d2d();
            }
            if(var_390c == null)
                return;
            if(var_38fc)
            {
                var_3914.sub_705f();
                do
                {
                    var_388c = false;
                    try
                    {
                        Thread.sleep(10L);
                    }
                    catch(Exception _ex) { }
                } while(!var_38a4 || var_388c);
                var_38fc = false;
            } else
            {
                if(var_390c == null)
                    return;
                try
                {
                    Thread.sleep(10L);
                }
                catch(Exception _ex) { }
            }
            if(!var_38e4 & var_392c & var_391c + 10000 < (int)System.currentTimeMillis())
                synchronized(var_3924)
                {
                    try
                    {
                        var_3924.wait(10000L);
                    }
                    catch(Exception _ex)
                    {
                        var_391c = (int)System.currentTimeMillis();
                    }
                }
        } while(true);
    }
    public static void sub_7499()
    {
        var_390c = null;
        sub_590c();
        sub_6258();
    }
    private static void sub_74be()
    {
        var_3904.sub_3ab();
    }
    private static void sub_74df()
    {
        sub_590c();
        var_38e4 = false;
        sub_755e();
    }
    private static void sub_7504()
    {
        var_393c = true;
        var_39b4 = -1;
        var_394c = false;
        var_3954 = false;
        var_39a4 = -1;
        var_39bc = -1;
        var_39d4 = -1;
        var_3944 = false;
    }
    private static void sub_753f(int value)
    {
        var_39b4 = value;
    }
    private static void sub_755e()
    {
        if(var_393c)
        {
            sub_5066(1);
            sub_6c22(1);
            var_3824[0] = 0;
            sub_7769(7);
            return;
        }
        var_3934 = false;
        sub_7c97();
        if(var_38dc)
        {
            if(var_39bc != -1)
            {
                sub_7e9f(var_39bc);
                var_39bc = -1;
            } else
            {
                sub_7e9f(2);
            }
            sub_590c();
            return;
        }
        sub_5066(2);
        sub_6c22(2);
        if(!var_3954)
        {
            sub_15b6e();
            var_3954 = true;
        }
        sub_7e9f(0);
        if(var_39b4 != -1)
        {
            sub_7e9f(var_39b4);
            var_39b4 = -1;
        }
    }
    private static void sub_7613()
    {
        sub_50fe(2);
        sub_6bcc(2);
        var_3964 = null;
    }
    private static boolean sub_763a()
    {
        if(var_393c)
        {
            if(!var_3944)
            {
                if(!var_394c)
                {
                    sub_12c3a();
                    var_394c = true;
                }
                sub_12c69();
            }
            var_38fc = true;
            return true;
        }
        if(var_3934)
            return false;
        for(; var_39ac > var_398c; var_39ac--);
        for(; var_39ac + var_39cc <= var_398c; var_39ac++);
        if(var_399c == 0)
        {
            int i;
            int j = sub_5bb8(1024);
            var_39d4 = 24 + sub_5bb8(1) + (var_398c - var_39ac) * j;
            if((i = var_3994 * j) < 319 - sub_5bb8(0) - (24 + sub_5bb8(1)))
                var_39d4 += 319 - sub_5bb8(0) - (24 + sub_5bb8(1)) - i >> 1;
        } else
        {
            var_39d4 = -1;
        }
        if(var_3944)
            var_39d4 = -1;
        var_38fc = true;
        return true;
    }
    private static boolean sub_7769(int i)
    {
        short word0 = var_3834[476 + (i * 4 + 1)];
        if(!var_3944 && word0 == 1)
        {
            var_3944 = true;
            var_395c = i;
            var_3964 = sub_6cb7(var_3864[4], var_3864[var_3834[476 + (i * 4 + 3)]], 1);
            sub_850c(1024, var_3964, 226, 319 - sub_5bb8(0) - (24 + sub_5bb8(1)), false);
            var_39dc = 0;
            return false;
        } else
        {
            return true;
        }
    }
    private static void sub_77f6(int i, int j)
    {
        short word0 = var_3834[476 + i * 4];
        short word1 = var_3834[476 + (i * 4 + 1)];
        if(word0 == 1 && j == 1)
            sub_7e9f(word1);
        if(word0 == 4 && j == 1)
        {
            var_3824[word1] = (byte)(1 - var_3824[word1]);
            sub_6258();
            if(word1 == 0)
                sub_590c();
            if(word1 == 1 && var_3824[1] != 0)
                sub_6b92(180);
        }
        if(word0 == 2 && j == 1 && sub_7769(i))
            sub_78d1(i);
        if(word0 == 3 && j == 1 && sub_7769(i))
            sub_1339e(i);
    }
    private static void sub_78d1(int i)
    {
        if(i == 10)
            var_3934 = true;
        if(i == 5)
            sub_74be();
        if(i == 12)
            sub_7ef0();
        if(i == 13)
        {
            sub_77f6(var_395c, 1);
            var_3944 = false;
        }
        if(i == 14)
            var_3944 = false;
        if(i == 9)
            sub_6794();
        if(i == 7)
            var_3824[0] = 1;
    }
    private static void sub_7970(int i)
    {
        if(var_3934)
            return;
        if(var_3944)
        {
            if(sub_6f9a(i, 0x30011))
                sub_77f6(13, 1);
            if(sub_6f9a(i, 43))
                sub_77f6(14, 1);
            if(sub_6f9a(i, 0x2000d) && --var_39dc < 0)
                var_39dc = 0;
            if(sub_6f9a(i, 0x2000f))
                if(++var_39dc >= var_3a64 - 1)
                    var_39dc = var_3a64 - 1;
            return;
        }
        if(var_393c)
        {
            if(var_394c && sub_6f9a(i, 0x40016))
            {
                var_393c = false;
                sub_50fe(1);
                sub_6bcc(1);
                sub_755e();
                sub_6d2d();
            }
            return;
        }
        switch(var_399c)
        {
        case 0: // '\0'
            int j = 0;
            if(sub_6f9a(i, 0x2000d))
                j = -1;
            if(sub_6f9a(i, 0x2000f))
                j = 1;
            // skip entries that are not selectable
            while(j != 0) 
            {
                var_37dc = true;
                var_37e4 = var_37c4;
                var_398c += j;
                if(var_398c < 0)
                    var_398c = var_3994 - 1;
                if(var_398c >= var_3994)
                    var_398c = 0;
                if(var_3834[476 + (var_397c[var_398c] * 4 + 2)] == 0)
                    j = 0;
            }
            int k = var_397c[var_398c];
            if(sub_6f9a(i, 0x30011) || sub_6f9a(i, 0x2001a) || sub_6f9a(i, 0x2001c))
            {
                j = 1;
                if(!sub_6f9a(i, 0x30011))
                    if(sub_6f9a(i, 0x2001a))
                        j = 2;
                    else
                    if(sub_6f9a(i, 0x2001c))
                        j = 3;
                sub_77f6(k, j);
            }
            break;

        case 1: // '\001'
            if(sub_6f9a(i, 0x2000f))
            {
                var_3adc = var_39c4;
                sub_a4c6(1);
                var_39c4 = var_3adc;
            }
            if(sub_6f9a(i, 0x2000d))
            {
                var_3adc = var_39c4;
                sub_a4c6(3);
                var_39c4 = var_3adc;
            }
            if(var_39c4 > var_3a6c)
                var_39c4 = var_3a6c;
            if(var_39c4 < 0)
                var_39c4 = 0;
            break;

        case 2: // '\002'
            sub_14c17(i, var_396c[var_3984]);
            if(sub_6f9a(i, 0x2000d) || sub_6f9a(i, 0x2000f))
            {
                var_37dc = true;
                var_37e4 = var_37c4;
            }
            return;

        default:
            break;
        }
        if(sub_6f9a(i, 43))
            if(var_3984 == 0)
            {
                if(var_38dc)
                    sub_77f6(10, 1);
                else
                    sub_77f6(5, 1);
            } else
            {
                sub_77f6(12, 1);
            }
    }
    private static void sub_7c97()
    {
        var_3984 = -1;
    }
    private static void sub_7cb6()
    {
        int i = var_396c[var_3984];
        short word0 = var_3834[460 + i];
        var_399c = var_3834[389 + word0];
        var_39a4 = var_3834[389 + (word0 + 1)];
        var_3994 = 0;
        var_39ac = 0;
        var_39cc = (319 - sub_5bb8(0) - (24 + sub_5bb8(1))) / sub_5bb8(1024);
        if(var_399c == 0)
        {
            int j = -1;
            for(int i1 = 3; i1 < var_3834[389 + (word0 + 2)] + 3; i1++)
            {
                short word1;
                if((word1 = var_3834[389 + (word0 + i1)]) != -1 && var_3834[476 + (word1 * 4 + 2)] != 2)
                {
                    var_397c[var_3994] = word1;
                    if(j == -1 && var_3834[476 + (word1 * 4 + 2)] == 0)
                        j = var_3994;
                    var_3994++;
                }
            }

            if(var_3834[476 + (var_397c[var_398c] * 4 + 2)] != 0 && j > -1)
                var_398c = j;
        } else
        if(var_399c == 1)
        {
            String s = "";
            short word2 = var_3834[389 + (word0 + 2)];
            short word3 = var_3834[389 + (word0 + 3)];
            if(word2 == 1)
            {
                s = var_3864[word3];
                if(i == 3)
                    s += "\n\n" + var_3864[140];
            }
            sub_850c(1024, s, 226, 319 - sub_5bb8(0) - (24 + sub_5bb8(1)), false);
            var_39c4 = 0;
            var_3994++;
        } else
        if(var_399c == 2)
            sub_1353c(i);
        sub_13174(i);
    }
    private static void sub_7e9f(int i)
    {
        if(var_3984 >= 0)
            var_3974[var_3984] = var_398c;
        var_3984++;
        var_396c[var_3984] = i;
        var_398c = 0;
        sub_7cb6();
    }
    private static void sub_7ef0()
    {
        var_3984--;
        var_398c = var_3974[var_3984];
        sub_7cb6();
    }
    private static void sub_7f20(boolean flag, boolean flag1)
    {
        if(var_384c)
            return;
        int j = 320 - (319 - sub_5bb8(1024)) >> 1, k = 320 - j, l = j;
        --k;
        var_3894.setColor(0xffffff);
        if(flag)
            sub_5d96(121 - l, k - 1, 121, (k - j) - 1, 121 + l, k - 1);
        if(flag1)
            sub_5d96(121 - l, k + 1, 121, (k + j) + 1, 121 + l, k + 1);
        var_3894.setColor(0);
        if(flag)
            sub_5f9d(121 - l, k - 1, 121, (k - j) - 1, 121 + l, k - 1);
        if(flag1)
            sub_5f9d(121 - l, k + 1, 121, (k + j) + 1, 121 + l, k + 1);
    }
    private static void sub_8027(int id, int btn)
    {
        if(var_384c)
            return;
        var_377c = 0;
        var_3894.setColor(0xffffff);
        if(id != -1)
            sub_5a0f(1024, var_3864[id], 3, 319 - sub_5bb8(1024), 20);
        if(btn != -1)
            sub_5a0f(1024, var_3864[btn], 237, 319 - sub_5bb8(1024), 24);
    }
}
