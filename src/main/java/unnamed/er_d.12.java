package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable
{
    private static void sub_16026()
    {
        if(var_3eac == null)
        {
            var_3eac = new er_d$5[8];
            for(int i = 0; i < 8; i++)
            {
                var_3eac[i] = new er_d$5();
                var_3eac[i].var_90 = new int[8];
                if(var_3eac[i].var_e0 == null)
                {
                    var_3eac[i].var_e0 = new int[16];
                    for(int j = 0; j < 16; j++)
                        var_3eac[i].var_e0[j] = 0;

                }
                var_3eac[i].var_e8 = 0;
            }

        }
        sub_160e4();
    }

    private static void sub_160e4()
    {
        for(int i = 0; i < 8; i++)
        {
            for(int j = 0; j < var_3eac[i].var_90.length; j++)
                var_3eac[i].var_90[j] = 0;

            var_3eac[i].var_98 = 0;
            var_3eac[i].var_a0 = 1;
            var_3eac[i].var_a8 = 0;
            var_3eac[i].var_b0 = 0;
            var_3eac[i].var_c0 = -1;
            var_3eac[i].var_d0 = 1;
            var_3eac[i].var_c8 = 0;
            var_3eac[i].var_d8 = 0;
            if(var_3eac[i].var_e0 != null)
            {
                for(int j = 0; j < 16; j++)
                    var_3eac[i].var_e0[j] = 0;

            }
        }

    }

    // Stores a popup in a ring of 8 (expiry time, value) pairs.
    private static void sub_161d7(int i)
    {
        if(i == 0)
        {
            return;
        } else
        {
            int j = var_3eac[var_3b6c].var_e8 % 8 << 1;
            var_3eac[var_3b6c].var_e0[j] = var_404c + 3000;
            var_3eac[var_3b6c].var_e0[j + 1] = i;
            var_3eac[var_3b6c].var_e8++;
            return;
        }
    }

    private static void sub_16248()
    {
        var_3eac[var_3b6c].var_98 = 0;
        var_3eac[var_3b6c].var_a0 = 1;
        var_3eac[var_3b6c].var_a8 = 0;
        var_3eac[var_3b6c].var_b0 = 0;
        var_3eac[var_3b6c].var_c0 = -1;
        var_3eac[var_3b6c].var_d0 = 1;
        var_3eac[var_3b6c].var_d8 = 0;
    }

    private static void sub_162b0()
    {
        var_3eac[var_3b6c].var_d0 = 1;
    }

    private static void sub_162d6(int value, boolean advance)
    {
        if(var_3eac[var_3b6c].var_b0 != 0)
            sub_161d7(var_3eac[var_3b6c].var_90[var_3eac[var_3b6c].var_a8]);
        else
        if(var_3eac[var_3b6c].var_a8 > 0)
            sub_161d7(var_3eac[var_3b6c].var_90[var_3eac[var_3b6c].var_a8 - 1]);
        if(var_3eac[var_3b6c].var_b0 != 0)
            sub_164b2();
        var_3eac[var_3b6c].var_c0 = var_404c;
        var_3eac[var_3b6c].var_90[var_3eac[var_3b6c].var_a8++] = value * var_3eac[var_3b6c].var_d0;
        if(var_3eac[var_3b6c].var_a8 == 8)
        {
            var_3eac[var_3b6c].var_a8 = 1;
            var_3eac[var_3b6c].var_90[0] = var_3eac[var_3b6c].var_90[7];
            for(int i = 1; i < 8; i++)
                var_3eac[var_3b6c].var_90[i] = 0;

        }
        if(advance)
            var_3eac[var_3b6c].var_d0++;
        var_3eac[var_3b6c].var_d8 += value;
    }

    private static void sub_16439(int pending, int value)
    {
        if(var_3eac[var_3b6c].var_a8 > 0 && var_3eac[var_3b6c].var_b0 == 0 && pending > 0)
            sub_161d7(var_3eac[var_3b6c].var_90[var_3eac[var_3b6c].var_a8 - 1]);
        var_3eac[var_3b6c].var_b0 = pending;
        var_3eac[var_3b6c].var_b8 = value;
    }

    private static void sub_164b2()
    {
        var_3eac[var_3b6c].var_c0 = var_404c;
        var_3eac[var_3b6c].var_a8++;
        var_3eac[var_3b6c].var_b0 = 0;
        if(var_3eac[var_3b6c].var_a8 == 8)
        {
            var_3eac[var_3b6c].var_a8 = 1;
            var_3eac[var_3b6c].var_90[0] = var_3eac[var_3b6c].var_90[7];
            for(int i = 1; i < 8; i++)
                var_3eac[var_3b6c].var_90[i] = 0;

            return;
        }
    }

    private static void sub_1655f()
    {
        var_3eac[var_3b6c].var_a0 = (var_3e9c >> 10) + 1;
        if(var_3eac[var_3b6c].var_a0 > 2)
            var_3eac[var_3b6c].var_a0 = var_3eac[var_3b6c].var_a0 - 1 << 1;
    }

    private static void sub_165c0()
    {
        sub_164b2();
        var_3eac[var_3b6c].var_c8 = 0;
        for(int i = 0; i < var_3eac[var_3b6c].var_a8; i++)
           var_3eac[var_3b6c].var_90[i] = 0;

        var_3eac[var_3b6c].var_98 += var_3eac[var_3b6c].var_c8;
        var_3eac[var_3b6c].var_a8 = 0;
        var_3eac[var_3b6c].var_b0 = 0;
        var_3eac[var_3b6c].var_c0 = -1;
        var_3eac[var_3b6c].var_d8 = 0;
        sub_162b0();
    }

    private static void sub_1666a()
    {
        var_3eac[var_3b6c].var_c8 = 0;
        for(int i = 0; i < var_3eac[var_3b6c].var_a8; i++)
        {
            var_3eac[var_3b6c].var_c8 -= var_3eac[var_3b6c].var_90[i] * var_3eac[var_3b6c].var_a0;
            var_3eac[var_3b6c].var_90[i] = 0;
        }

        var_3eac[var_3b6c].var_a8 = 0;
        var_3eac[var_3b6c].var_b0 = 0;
        var_3eac[var_3b6c].var_c0 = -1;
        var_3eac[var_3b6c].var_d8 = 0;
        sub_162b0();
        sub_15d97();
    }

    private static void sub_16721()
    {
        if(var_3eac[var_3b6c].var_b0 > 0)
        {
            if(var_3f14[var_3b64] != var_3eac[var_3b6c].var_b8)
                sub_164b2();
            else
            if(var_3f0c[var_3f14[var_3b64] * 14 + 12] != 5 || var_3ebc[var_3b64].var_19f < 0)
            {
                var_3eac[var_3b6c].var_90[var_3eac[var_3b6c].var_a8] += var_3eac[var_3b6c].var_b0;
                var_3eac[var_3b6c].var_98 += var_3eac[var_3b6c].var_b0 * var_3eac[var_3b6c].var_a0;
                if(var_3eac[var_3b6c].var_c0 == -1)
                    var_3eac[var_3b6c].var_c0 = var_404c;
            }
        } else
        if(var_3eac[var_3b6c].var_d8 > 0)
        {
            sub_15d29((var_3eac[var_3b6c].var_d8 * 2048) >> 10);
            var_3eac[var_3b6c].var_98 += var_3eac[var_3b6c].var_d8 * var_3eac[var_3b6c].var_a0;
            var_3eac[var_3b6c].var_d8 = 0;
        }
        // Settle after 2000 time units without a new value.
        if(var_3eac[var_3b6c].var_c0 != -1)
        {
            if(var_404c - var_3eac[var_3b6c].var_c0 >= 2000 && var_3eac[var_3b6c].var_b0 == 0)
                sub_165c0();
        }
    }

    private static void sub_16897(int i)
    {
        sub_c34e(new StringBuffer().append(var_3eac[i].var_98).toString(), 235, 5, 24);
        for(int j = 0; j < 8; j++)
        {
            int k;
            if((k = var_3eac[i].var_e0[j << 1] - var_404c) > 0)
            {
                int y;
                if((y = 80 - ((3000 - k) * 320 * 3 >> 13)) > 25)
                    sub_c34e(new StringBuffer().append(var_3eac[i].var_e0[(j << 1) + 1]).toString(), 120, y, 17);
            }
        }

        if(var_3eac[i].var_c0 != -1 && (var_3eac[i].var_a8 > 0 || var_3eac[i].var_b0 > 0))
        {
            int value = var_3eac[i].var_90[var_3eac[i].var_a8];
            if(var_3eac[i].var_b0 == 0)
                value = var_3eac[i].var_90[var_3eac[i].var_a8 - 1];
            int y;
            if((y = 100 - ((var_404c - var_3eac[i].var_c0) * 320 >> 10)) < 80)
                y = 80;
            sub_c34e(new StringBuffer().append(value).toString(), 120, y, 17);
        }
    }

    private static void sub_169f9()
    {
        var_3ef4 = sub_6a2b(1, 10674, 48, null);
        var_3ecc = sub_6a2b(1, 10722, 256, null);
        var_3ed4 = sub_6a2b(1, 10978, 968, null);
        var_3efc = sub_6a2b(1, 11946, 72, null);
        var_3edc = sub_6a2b(1, 12018, 72, null);
        var_3ee4 = sub_6a2b(1, 12090, 16, null);
        var_3eec = sub_6a2b(1, 12106, 32, null);
        var_3f04 = sub_6a2b(1, 12138, 108, null);
        var_3ebc = new er_d$4[10];
        var_3ec4 = new er_d$3[30];
        for(int i = 0; i < 10; i++)
        {
            var_3ebc[i] = new er_d$4();
            var_3ec4[i * 3] = new er_d$3();
            var_3ec4[i * 3 + 1] = new er_d$3();
            var_3ec4[i * 3 + 2] = new er_d$3();
            var_3b64 = i;
            sub_16b43();
        }

        var_3eb4 = new er_d$3();
    }

    private static void sub_16afd()
    {
        for(int i = 0; i < 10; i++)
        {
            var_3b64 = i;
            sub_16b43();
        }

    }

    private static void sub_16b43()
    {
        var_3ebc[var_3b64].var_117 = 0;
        var_3ec4[3 * var_3b64 + 2].var_93 = false;
        var_3ec4[3 * var_3b64 + 2].var_9b = false;
        var_3ec4[3 * var_3b64 + 2].var_f3 = 0;
        var_3ec4[3 * var_3b64 + 1].var_93 = false;
        var_3ec4[3 * var_3b64 + 1].var_9b = false;
        var_3ec4[3 * var_3b64 + 1].var_f3 = 0;
        var_3ec4[3 * var_3b64].var_93 = false;
        var_3ec4[3 * var_3b64].var_9b = true;
        var_3ec4[3 * var_3b64].var_f3 = 0;
        var_3ebc[var_3b64].var_10f = 0;
        var_3ebc[var_3b64].var_11f = 0;
        var_3ebc[var_3b64].var_127 = 8800;
        var_3ebc[var_3b64].var_12f = false;
        var_3ebc[var_3b64].var_137 = 0;
        var_3ebc[var_3b64].var_13f = 0;
        var_3ebc[var_3b64].var_147 = 0;
        var_3ebc[var_3b64].var_14f = -1536;
        var_3ebc[var_3b64].var_167 = var_3fb4 * 1024;
        var_3ebc[var_3b64].var_16f = var_3fbc * 1024 + 1024;
        var_3ebc[var_3b64].var_187 = var_3ebc[var_3b64].var_167;
        var_3ebc[var_3b64].var_18f = var_3ebc[var_3b64].var_16f;
        var_3ebc[var_3b64].var_177 = var_3ebc[var_3b64].var_147;
        var_3ebc[var_3b64].var_17f = var_3ebc[var_3b64].var_14f;
        var_3ebc[var_3b64].var_157 = 0;
        var_3ebc[var_3b64].var_15f = 0;
        var_3ebc[var_3b64].var_197 = 0;
        var_3ebc[var_3b64].var_19f = 0;
        var_3ebc[var_3b64].var_1a7 = 0;
        var_3ebc[var_3b64].var_1af = 0;
        var_3ebc[var_3b64].var_1b7 = 0;
        var_3ebc[var_3b64].var_1bf = 0;
        if(var_3ebc[var_3b64].var_167 >= var_3fa4 << 9 && (var_405c != 2 || var_3c9c != 3))
            var_3ebc[var_3b64].var_1cf = false;
        else
            var_3ebc[var_3b64].var_1cf = true;
        var_3ebc[var_3b64].var_1d7 = false;
        var_3ebc[var_3b64].var_1df = 0;
        var_3ebc[var_3b64].var_1f7 = 0;
        var_3ebc[var_3b64].var_207 = 0;
        var_3ebc[var_3b64].var_20f = 0;
        var_3ebc[var_3b64].var_217 = 0;
        var_3ebc[var_3b64].var_21f = 0;
        var_3ebc[var_3b64].var_227 = 0;
        var_3ebc[var_3b64].var_22f = 0;
        var_3ebc[var_3b64].var_237 = 0;
        var_3ebc[var_3b64].var_23f = 0;
        var_3ebc[var_3b64].var_247 = 0;
        var_3ebc[var_3b64].var_24f = 0;
        var_3ebc[var_3b64].var_257 = 0;
        var_3ebc[var_3b64].var_25f = 0;
        var_3ebc[var_3b64].var_267 = 0;
        var_3ebc[var_3b64].var_26f = 65536;
        var_3ebc[var_3b64].var_277 = 65536;
        var_3ebc[var_3b64].var_1ef = false;
        var_3ebc[var_3b64].var_27f = 0;
        var_3ebc[var_3b64].var_1ff = 0;
        var_3ebc[var_3b64].var_1e7 = 0;
        var_3ebc[var_3b64].var_1c7 = 0;
    }

    private static void sub_16e69()
    {
        for(int i = 0; i < 10; i++)
            var_3ebc[i] = null;

        var_3ebc = null;
        for(int j = 0; j < 10; j++)
            var_3ec4[j] = null;

        var_3ec4 = null;
        var_3eb4 = null;
        var_3ef4 = null;
        var_3ecc = null;
        var_3ed4 = null;
        var_3efc = null;
        var_3edc = null;
        var_3ee4 = null;
        var_3eec = null;
        var_3f04 = null;
    }

    public static final class er_d$5
    {
        public int var_90[];
        public int var_98;
        public int var_a0;
        public int var_a8;
        public int var_b0;
        public int var_b8;
        public int var_c0;
        public int var_c8;
        public int var_d0;
        public int var_d8;
        public int var_e0[];
        public int var_e8;
    }

    public static final class er_d$4
    {
        public int var_10f;
        public int var_117;
        public int var_11f;
        public int var_127;
        public boolean var_12f;
        public int var_137;
        public int var_13f;
        public int var_147;
        public int var_14f;
        public int var_157;
        public int var_15f;
        public int var_167;
        public int var_16f;
        public int var_177;
        public int var_17f;
        public int var_187;
        public int var_18f;
        public int var_197;
        public int var_19f;
        public int var_1a7;
        public int var_1af;
        public int var_1b7;
        public int var_1bf;
        public int var_1c7;
        public boolean var_1cf;
        public boolean var_1d7;
        public int var_1df;
        public int var_1e7;
        public boolean var_1ef;
        public int var_1f7;
        public int var_1ff;
        public int var_207;
        public int var_20f;
        public int var_217;
        public int var_21f;
        public int var_227;
        public int var_22f;
        public int var_237;
        public int var_23f;
        public int var_247;
        public int var_24f;
        public int var_257;
        public int var_25f;
        public int var_267;
        public int var_26f;
        public int var_277;
        public int var_27f;
    }

    public static final class er_d$3
    {
        public boolean var_93;
        public boolean var_9b;
        public int var_a3;
        public int var_ab;
        public int var_b3;
        public int var_bb;
        public int var_c3;
        public int var_cb;
        public int var_d3;
        public int var_db;
        public int var_e3;
        public int var_eb;
        public int var_f3;
    }

    public static int var_3b64;
    public static int var_3b6c;
    public static int var_3c9c;
    public static int var_3e9c;
    public static er_d$5 var_3eac[];
    public static er_d$3 var_3eb4;
    public static er_d$4 var_3ebc[];
    public static er_d$3 var_3ec4[];
    public static int var_3ecc[];
    public static int var_3ed4[];
    public static int var_3edc[];
    public static int var_3ee4[];
    public static int var_3eec[];
    public static int var_3ef4[];
    public static int var_3efc[];
    public static int var_3f04[];
    public static int var_3f0c[];
    public static int var_3f14[];
    public static int var_3fa4;
    public static int var_3fb4;
    public static int var_3fbc;
    public static int var_404c;
    public static int var_405c;
}
