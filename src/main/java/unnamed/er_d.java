package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import java.io.IOException;
import javax.microedition.media.Manager;
import javax.microedition.media.control.ToneControl;
import javax.microedition.rms.RecordStore;

public final class er_d extends GameCanvas implements Runnable {

    public static int[] var_3654;
    public static int var_365c;
    public static int var_3664;
    public static int var_366c;
    public static boolean var_3674;
    public static final byte[] var_367c = "IHDR".getBytes();
    public static final byte[] var_3684 = "PLTE".getBytes();
    public static final byte[] var_368c = "tRNS".getBytes();
    public static final byte[] var_3694 = "IEND".getBytes();
    public static final byte[] var_369c = "IDAT".getBytes();
    public static short[][] var_36a4;
    public static boolean var_36ac = false;
    public static byte[] var_36b4 = new byte[4096];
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
        public final void playerUpdate(Player player, String event, Object data) {
        }
    };
    public static Player var_374c;
    public static boolean var_3754 = false;
    public static Font var_375c = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static Font var_3764 = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static Font var_376c = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static Font var_3774 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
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
    public static ByteArrayOutputStream var_38bc;
    public static DataOutputStream var_38c4;
    public static ByteArrayInputStream var_38cc;
    public static DataInputStream var_38d4;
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
    public static String var_39e4;
    public static short[] var_39ec = new short[720];
    public static short[] var_39f4 = new short[120];
    public static short[] var_39fc = new short[80];
    public static short[] var_3a04 = new short[120];
    public static int var_3a0c;
    public static int var_3a14;
    public static int var_3a1c;
    public static int var_3a24;
    public static int var_3a2c;
    public static int var_3a34;
    public static int var_3a3c;
    public static int var_3a44;
    public static int var_3a4c;
    public static int var_3a54;
    public static int var_3a5c;
    public static int var_3a64;
    public static int var_3a6c;
    public static int var_3a74;
    public static int var_3a7c;
    public static int var_3a84;
    public static String var_3a8c;
    public static boolean var_3a94;
    public static int var_3a9c;
    public static int var_3aa4;
    public static int var_3aac;
    public static int var_3ab4;
    public static int var_3abc;
    public static int var_3ac4;
    public static int var_3acc;
    public static int var_3ad4;
    public static int var_3adc;
    public static boolean var_3ae4;
    public static String var_3aec;
    public static boolean var_3af4;
    public static int var_3afc;
    public static int var_3b04;
    public static int var_3b0c;
    public static int var_3b14;
    public static byte[] var_3b1c;
    public static byte[] var_3b24;
    public static boolean var_3b2c;
    public static short[][] var_3b34;
    public static int[] var_3b3c = new int[12];
    public static int var_3b44;
    public static short[] var_3b4c;
    public static short[] var_3b54;
    public static Random var_3b5c;
    public static int var_3b64;
    public static int var_3b6c;
    public static String[] var_3b74;
    public static int[] var_3b7c;
    public static int[] var_3b84;
    public static int[] var_3b8c;
    public static int[] var_3b94;
    public static int[] var_3b9c;
    public static int var_3ba4;
    public static int[] var_3bac;
    public static int[] var_3bb4;
    public static int[] var_3bbc;
    public static int[] var_3bc4;
    public static int var_3bcc;
    public static int var_3bd4;
    public static int var_3bdc;
    public static boolean var_3be4;
    public static boolean var_3bec;
    public static int var_3bf4;
    public static byte[] var_3bfc;
    public static int var_3c04;
    public static int[] var_3c0c;
    public static byte[] var_3c14;
    public static byte var_3c1c;
    public static int var_3c24;
    public static int[] var_3c2c;
    public static byte[] var_3c34;
    public static int var_3c3c;
    public static int var_3c44;
    public static int var_3c4c;
    public static boolean var_3c54;
    public static boolean var_3c5c;
    public static int var_3c64;
    public static int var_3c6c;
    public static boolean var_3c74;
    public static boolean var_3c7c;
    public static int var_3c84;
    public static int var_3c8c;
    public static boolean var_3c94;
    public static int var_3c9c;
    public static int var_3ca4;
    public static int[] var_3cac;
    public static int[] var_3cb4;
    public static int[] var_3cbc;
    public static int var_3cc4;
    public static int var_3ccc;
    public static int var_3cd4;
    public static int var_3cdc;
    public static boolean var_3ce4;
    public static int var_3cec;
    public static boolean var_3cf4;
    public static boolean var_3cfc;
    public static int var_3d04;
    public static int var_3d0c;
    public static boolean var_3d14;
    public static boolean var_3d1c;
    public static int var_3d24;
    public static int var_3d2c;
    public static int var_3d34;
    public static int var_3d3c;
    public static short[] var_3d44;
    public static er_d$6[] var_3d4c;
    public static boolean var_3d54;
    public static int var_3d5c;
    public static short[] var_3d64;
    public static short[] var_3d6c;
    public static int var_3d74;
    public static int var_3d7c;
    public static int var_3d84;
    public static int var_3d8c;
    public static int var_3d94;
    public static boolean var_3d9c;
    public static boolean var_3da4;
    public static int[] var_3dac;
    public static String[] var_3db4;
    public static boolean var_3dbc;
    public static int var_3dc4;
    public static int var_3dcc;
    public static int var_3dd4;
    public static int var_3ddc;
    public static int var_3de4;
    public static int var_3dec;
    public static int var_3df4;
    public static int var_3dfc;
    public static boolean var_3e04;
    public static String var_3e0c;
    public static String var_3e14;
    public static int var_3e1c;
    public static int var_3e24;
    public static int var_3e2c;
    public static int var_3e34;
    public static int var_3e3c;
    public static boolean var_3e44;
    public static int var_3e4c;
    public static int var_3e54;
    public static int var_3e5c;
    public static int var_3e64;
    public static int var_3e6c;
    public static int[] var_3e74;
    public static int var_3e7c;
    public static boolean var_3e84;
    public static boolean var_3e8c;
    public static int[] var_3e94;
    public static int var_3e9c;
    public static int var_3ea4;
    public static er_d$5[] var_3eac;
    public static er_d$3 var_3eb4;
    public static er_d$4[] var_3ebc;
    public static er_d$3[] var_3ec4;
    public static int[] var_3ecc;
    public static int[] var_3ed4;
    public static int[] var_3edc;
    public static int[] var_3ee4;
    public static int[] var_3eec;
    public static int[] var_3ef4;
    public static int[] var_3efc;
    public static int[] var_3f04;
    public static int[] var_3f0c;
    public static int[] var_3f14;
    public static int[] var_3f1c;
    public static int var_3f24;
    public static int var_3f2c;
    public static int var_3f34;
    public static int var_3f3c;
    public static int var_3f44;
    public static int var_3f4c;
    public static int var_3f54;
    public static int var_3f5c;
    public static boolean var_3f64;
    public static int var_3f6c;
    public static int var_3f74;
    public static int var_3f7c;
    public static int var_3f84;
    public static int var_3f8c;
    public static int var_3f94;
    public static short[] var_3f9c;
    public static int var_3fa4;
    public static int var_3fac;
    public static int var_3fb4;
    public static int var_3fbc;
    public static int var_3fc4;
    public static int var_3fcc;
    public static int var_3fd4;
    public static int var_3fdc;
    public static int[] var_3fe4;
    public static int var_3fec;
    public static short[] var_3ff4;
    public static int var_3ffc;
    public static int var_4004;
    public static int var_400c;
    public static int var_4014;
    public static int var_401c;
    public static int var_4024;
    public static int[] var_402c;
    public static int var_4034;
    public static er_d$2[] var_403c;
    public static int var_4044;
    public static int var_404c;
    public static int var_4054;
    public static int var_405c;
    public static int var_4064;
    public static int var_406c;
    public static short[] var_4074;
    public static boolean var_407c;
    public static int var_4084;

    // CRC-32 lookup table for PNG chunks
    private static void sub_40a4() {
        var_3654 = new int[256];
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                if ((c & 1) != 0) c = 0xedb88320 ^ (c >>> 1);
                else c >>>= 1;
            }
            var_3654[n] = c;
        }
    }

    private static void sub_413d(byte[] buf, int len) {
        if (var_3654 == null) sub_40a4();
        for (int k = 0; k < len; k++) var_365c = var_3654[(var_365c ^ buf[k]) & 0xff] ^ (var_365c >>> 8);
    }

    // Big-endian int into the chunk data buffer
    private static void sub_41af(int offset, int n) {
        var_36b4[offset] = (byte) (n >>> 24);
        var_36b4[offset + 1] = (byte) ((n >>> 16) & 0xff);
        var_36b4[offset + 2] = (byte) ((n >>> 8) & 0xff);
        var_36b4[offset + 3] = (byte) (n & 0xff);
    }

    private static void sub_4201(byte[] buf, int len) {
        for (int i = 0; i < len; i++) var_36bc[var_3664++] = buf[i];
    }

    private static void sub_4257(int i) {
        var_36bc[var_3664++] = (byte) (i >>> 24);
        var_36bc[var_3664++] = (byte) (i >>> 16);
        var_36bc[var_3664++] = (byte) (i >>> 8);
        var_36bc[var_3664++] = (byte) i;
    }

    // Appends a PNG chunk of the given type whose data is the start of var_36b4
    private static void sub_42b7(byte[] type, int size) {
        var_365c = 0xffffffff;

        sub_4257(size);
        sub_4201(type, 4);
        sub_4201(var_36b4, size);
        sub_413d(type, 4);
        sub_413d(var_36b4, size);
        sub_4257(~var_365c);
    }

    // Encodes the raw pixels found at the given offset of var_36bc as an uncompressed PNG
    // written from the start of var_36bc; returns the offset after the consumed pixels
    private static int sub_42fa(int from) throws Exception {

        var_3664 = 0;

        int dataLength;
        int dataLength0;

        // PNG signature
        sub_4201(new byte[]{-119, 80, 78, 71, 13, 10, 26, 10}, 8);

        int width = (var_36cc ? var_36dc : var_36d4);
        int height = (var_36cc ? var_36d4 : var_36dc);

        int paletteId = var_36c4;
        sub_41af(0, width);
        sub_41af(4, height);
        var_36b4[8] = 8;
        var_3674 = (paletteId == 0xff);
        if (var_3674)
            var_36b4[9] = 6;
        else
            var_36b4[9] = 3;

        var_36b4[10] = 0;
        var_36b4[11] = 0;
        var_36b4[12] = 0;
        sub_42b7(var_367c, 13);

        if (paletteId != 255) {
            // RGB565 palette entries expanded to 8 bits per channel
            for (int k = 1; k < var_36a4[paletteId].length; k++) {
                int color = var_36a4[paletteId][k];
                int r = (color >> 11) & 0x1f;
                var_36b4[k * 3] = (byte) ((r << 3) + (r >> 2));
                int g = (color >> 5) & 0x3f;
                var_36b4[1 + k * 3] = (byte) ((g << 2) + (g >> 4));
                int b = (color) & 0x1f;
                var_36b4[2 + k * 3] = (byte) ((b << 3) + (b >> 2));
            }
            sub_42b7(var_3684, var_36a4[paletteId].length * 3 + 3);

            sub_42b7(var_368c, 1);
        }

        var_3704 = from - var_36ec;
        // zlib header
        var_36b4[0] = (byte) 0x78;
        var_36b4[1] = (byte) 0xda;
        sub_42b7(var_369c, 2);

        // Adler-32 sums
        int s1 = 1, s2 = 0;

        int l0 = (width + 1) * height;
        dataLength0 = 0;
        do {
            dataLength = l0;
            if (paletteId == 255 && dataLength > 1015) dataLength = 1015;
            else if (dataLength > 4087) dataLength = 4087;
            l0 -= dataLength;
            if (paletteId == 255) {
                int q = 0;
                for (int p = 0; p < dataLength; p++) {
                    int a3 = 0;
                    // each row starts with a filter byte of 0; stored pixels are BGRA, written as RGBA
                    if (dataLength0 % (width + 1) != 0) {
                        int b0 = var_36bc[from++];
                        int g0 = var_36bc[from++];
                        int r0 = var_36bc[from++];
                        a3 = var_36bc[from++];
                        if (a3 < 0) {
                            a3 += 256;
                        }
                        if (r0 < 0) {
                            r0 += 256;
                        }
                        if (g0 < 0) {
                            g0 += 256;
                        }
                        if (b0 < 0) {
                            b0 += 256;
                        }
                        var_36b4[q + 5] = (byte) r0;
                        s1 += r0;
                        s2 += s1;
                        s1 %= 65521;
                        s2 %= 65521;
                        q++;
                        var_36b4[q + 5] = (byte) g0;
                        s1 += g0;
                        s2 += s1;
                        s1 %= 65521;
                        s2 %= 65521;
                        q++;
                        var_36b4[q + 5] = (byte) b0;
                        s1 += b0;
                        s2 += s1;
                        s1 %= 65521;
                        s2 %= 65521;
                        q++;
                    }
                    dataLength0++;
                    var_36b4[5 + q] = (byte) a3;
                    if (a3 < 0) {
                        a3 += 256;
                    }
                    s1 += a3;
                    s2 += s1;
                    s1 %= 65521;
                    s2 %= 65521;
                    q++;
                }
                dataLength = q;
            } else {
                for (int p = 0; p < dataLength; p++) {
                    int a0 = 0;
                    if (dataLength0 % (width + 1) != 0) a0 = var_36bc[from++];
                    dataLength0++;
                    var_36b4[5 + p] = (byte) a0;
                    if (a0 < 0) {
                        a0 += 256;
                    }
                    s1 += a0;
                    s2 += s1;
                    s1 %= 65521;
                    s2 %= 65521;
                }
            }
            // stored deflate block header
            if (l0 == 0) var_36b4[0] = 1;
            else var_36b4[0] = 0;
            var_36b4[1] = (byte) (dataLength & 0xff);
            var_36b4[2] = (byte) ((dataLength >>> 8) & 0xff);
            var_36b4[3] = (byte) (~dataLength & 0xff);
            var_36b4[4] = (byte) ((~dataLength >>> 8) & 0xff);

            sub_42b7(var_369c, 5 + dataLength);
        } while (l0 > 0);

        sub_41af(0, (s2 << 16) + s1);
        sub_42b7(var_369c, 4);
        sub_42b7(var_3694, 0);

        var_366c = var_3664;
        return from;
    }

    private static void sub_48f4() {
        if (var_36ac) return;
        try {
            sub_685d("p", 0L);
            int length = var_385c.readByte();
            if (length < 0) length += 256;
            var_36a4 = new short[length][];
            for (int total = 0; total < var_36a4.length; total++) {
                length = var_385c.readByte();
                if (length < 0) length += 256;
                var_36a4[total] = new short[length];
                for (int p1 = 1; p1 < var_36a4[total].length; p1++) var_36a4[total][p1] = var_385c.readShort();
            }
            var_36ac = true;
        } catch (Exception e) {
            // palettes stay unloaded
        }
    }

    private static Image sub_49ce(byte[] data, int offset, int length) {
        return Image.createImage(data, offset, length);
    }

    private static void sub_49f1(int from, int length) {
        var_36ec = from;

        for (int i = 0; i < length; i++) var_36e4[i] = var_36bc[i + from];
    }

    // Copies the saved pixels back, mirrored horizontally and/or vertically
    private static void sub_4a43(boolean hFlip, boolean vFlip) {
        var_36cc = false;

        int d = var_3704;

        int dx = 1;
        int lineJ = var_36ec + var_3704;
        int dy = 0;
        if (hFlip) {
            dx = -1;
            lineJ += var_3674 ? (var_36d4 - 1) * 4 : var_36d4 - 1;
            if (!vFlip) dy = var_36d4 * 2;
        }
        if (vFlip) {
            lineJ += var_3674 ? var_36d4 * (var_36dc - 1) * 4 : var_36d4 * (var_36dc - 1);
            if (!hFlip) dy = -var_36d4 * 2;
        }

        for (int i = 0; i < var_36dc; i++) {
            for (int j = 0; j < var_36d4; j++) {
                var_36bc[lineJ] = var_36e4[d];
                if (var_3674) {
                    var_36bc[lineJ + 1] = var_36e4[d + 1];
                    var_36bc[lineJ + 2] = var_36e4[d + 2];
                    var_36bc[lineJ + 3] = var_36e4[d + 3];
                    lineJ += dx * 4;
                    d += 4;
                } else {
                    lineJ += dx;
                    d++;
                }
            }
            lineJ += (var_3674 ? dy * 4 : dy);
        }

    }

    // Copies the saved pixels back rotated by a quarter turn, optionally mirrored
    private static void sub_4c23(boolean hFlip, boolean vFlip) {
        var_36cc = true;
        // swap the stored width and height
        var_36bc[var_36ec] = var_36e4[2];
        var_36bc[var_36ec + 1] = var_36e4[3];
        var_36bc[var_36ec + 2] = var_36e4[0];
        var_36bc[var_36ec + 3] = var_36e4[1];

        int dy = var_36dc;
        int dx = -var_36d4 * var_36dc + 1;

        int lineJ = var_36ec + var_3704;
        int d = var_3704;
        if (hFlip && vFlip) {
            dy = -var_36dc;
            dx = var_36dc * var_36d4 - 1;
            lineJ += var_3674 ? (var_36d4 * var_36dc - 1) * 4 : var_36d4 * var_36dc - 1;
        } else if (hFlip) {
            dx = -var_36dc * var_36d4 - 1;
            lineJ += var_3674 ? (var_36dc - 1) * 4 : var_36dc - 1;
        } else if (vFlip) {
            dx = var_36dc * var_36d4 + 1;
            dy = -var_36dc;
            lineJ += var_3674 ? var_36dc * (var_36d4 - 1) * 4 : var_36dc * (var_36d4 - 1);
        }
        for (int i = 0; i < var_36dc; i++) {
            for (int j = 0; j < var_36d4; j++) {
                var_36bc[lineJ] = var_36e4[d];
                if (var_3674) {
                    var_36bc[lineJ + 1] = var_36e4[d + 1];
                    var_36bc[lineJ + 2] = var_36e4[d + 2];
                    var_36bc[lineJ + 3] = var_36e4[d + 3];
                    lineJ += dy * 4;
                    d += 4;
                } else {
                    lineJ += dy;
                    d++;
                }
            }
            lineJ += (var_3674 ? dx * 4 : dx);
        }
    }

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

    private static void sub_80b2() {
        sub_5c4b(0, 0, 240, 320);
        if (var_3944) {
            sub_15448();
            int textHeight = var_3a5c * sub_5bb8(1024);
            int top = 24 + sub_5bb8(1);
            int areaEnd = 319 - sub_5bb8(0);
            if (textHeight < areaEnd - top) {
                top += (areaEnd - top >> 1) - (textHeight >> 1);
            }
            var_3894.setColor(16777215);
            sub_9fd5(1024, 7, top, var_39dc * var_3a54);
            boolean hasPrev = var_39dc > 0;
            boolean hasNext = var_39dc < var_3a64 - 1;
            sub_7f20(hasPrev, hasNext);
            sub_8027(2, 3);
        } else if (var_393c) {
            sub_12ccc();
            sub_8027(137, -1);
        } else {
            var_392c = true;
            sub_15448();
            int y = 24 + sub_5bb8(1);
            int keyLeft = -1;

            int keyRight = var_3984 > 0 ? 6 : (var_38dc ? 9 : 8);

            switch (var_399c) {
                case 0: {
                    int totalH = var_3994 * sub_5bb8(1024);
                    int listEnd = 319 - sub_5bb8(0);
                    if (totalH < listEnd - y) {
                        y += (listEnd - y >> 1) - (totalH >> 1);
                    }
                    for (int row = var_39ac; row < var_3994 && row - var_39ac < var_39cc; row++) {
                        int base = var_397c[row] * 4;
                        short kind = var_3834[476 + base];
                        short arg = var_3834[476 + base + 1];
                        short flag = var_3834[476 + base + 2];
                        short strIdx = var_3834[476 + base + 3];
                        String label = var_3864[strIdx];
                        if (kind == 4) {
                            label = label + " : ";
                            label = var_3824[arg] == 1 ? label + var_3864[10] : label + var_3864[11];
                        }
                        int textColor = 16777215;
                        if (flag == 1) {
                            textColor = 9510656;
                        } else if (row == var_398c) {
                            textColor = 16728334;
                            if (kind == 4) keyLeft = 7;
                            else if (kind == 5) keyLeft = (var_3824[arg] != 0 ? 1 : 0) + 10;
                            else keyLeft = 5;
                        }
                        var_377c = 0;
                        var_3894.setColor(textColor);
                        sub_5a0f(1024, label, 120, y, 17);
                        y += sub_5bb8(1024);
                    }
                    boolean hasPrev = var_39ac > 0;
                    boolean hasNext = var_39ac < var_3994 - var_39cc;
                    sub_7f20(hasPrev, hasNext);
                    sub_8027(keyLeft, keyRight);
                    return;
                }

                case 1:
                    var_3894.setColor(16777215);
                    sub_9fd5(1024, 7, 24 + sub_5bb8(1), var_39c4);
                    sub_7f20(var_39c4 > 0, var_39c4 < var_3a6c);
                    sub_8027(-1, keyRight);
                    return;

                case 2:
                    sub_13a1f(var_396c[var_3984]);
                    break;

                default:
                    break;
            }
        }
    }

    private static void sub_850c(int fontId, String text, int widthHint, int heightHint, boolean track) {
        sub_85cd(-1, fontId, text, widthHint - 2, heightHint, track, true);
        var_3a54 = heightHint / sub_5bb8(fontId);
        if (var_3a54 < 1) var_3a54 = 1;
        var_3a5c = var_3a2c;
        var_3a64 = 1;
        // Count the pages the wrapped lines fill
        for (int line = 1; line < var_3a2c; line++) {
            if ((int) var_39f4[line] - (int) var_39f4[var_3adc] >= var_3a34) {
                var_3adc = line - 1;
                var_3a64++;
            }
        }
        var_3a6c = var_3a1c - 1;
    }

    private static void sub_85cd(int mode, int fontId, String text, int maxWidth, int maxHeight, boolean track,
            boolean justify) {
        var_3adc = 0;
        var_3a2c = 0;
        int lastPoll = (int) System.currentTimeMillis();
        var_3ae4 = false;
        if (track) {
            var_3a4c = mode;
            var_3a74 = fontId;
            var_3a7c = maxWidth;
            var_3a84 = maxHeight;
            var_3a8c = text;
            var_3a94 = justify;
        }
        var_3a44 = mode;
        var_39e4 = null;
        var_39e4 = text;
        var_3a34 = maxHeight;
        var_3a0c = 0;
        var_3a1c = 0;
        var_3acc = 0;
        int segCount = 0;
        int pos = 0;
        int itemX = 0;
        int lineY = 0;
        int fontHeight = sub_5bb8(fontId);
        int spaceWidth = sub_5aaa(fontId, " ");
        int lineHeight = 0;
        int align = justify ? 2 : 0;
        var_39f4[0] = 0;
        int lineIndex = 1;
        int cursorX = 0;
        int lineRight = maxWidth;
        int blockCount = 0;
        int leftMargin = 0;
        int rightMargin = lineRight;
        int floatBottom = -1;
        int vAlignBlock = 0;
        int hAlignBlock = 0;
        int wordWidth = 0;
        int vAlignSeg = 0;
        int alignChanged = 0;
        int hAlignSeg = 0;
        int runStart = 0;
        int runEnd = 0;
        int nextAlign = align;
        int length = text.length();
        var_3a24 = 0;
        int markOpen = 0;
        short markLine = 0;
        short markY = 0;

        while (pos < length) {
            // Keep servicing the device while a long text is laid out
            if ((!var_38dc || !var_38e4 && var_38dc) && (int) (System.currentTimeMillis() - lastPoll) > 250) {
                sub_64cf();
                lastPoll = (int) System.currentTimeMillis();
            }
            char c = text.charAt(pos);
            pos++;
            int endLine = 0;
            int hardBreak = 0;
            switch (c) {
                case '\n':
                    if (lineY < floatBottom - lineHeight) {
                        lineY = floatBottom - lineHeight;
                    }
                    floatBottom = -1;
                    endLine = 1;
                    hardBreak = 1;
                    break;
                case '\u0013':
                case '\u0019':
                case '\u001b':
                case '\u001c': {
                    // Tag with a numeric argument terminated by ':'
                    int tagStart = pos - 1;
                    int tagValue = 0;
                    for (; text.charAt(pos) != ':'; pos++) {
                        tagValue = tagValue * 10 + (text.charAt(pos) - '0');
                    }
                    pos++;
                    if (c != '\u0019' && c != '\u001c') {
                        // Negative entries switch colour (offset by 16383) or font
                        if (c == '\u001b') {
                            var_39ec[segCount++] = (short) -(tagValue + 1 + 16383);
                            break;
                        }
                        var_39ec[segCount++] = (short) -(tagValue + 1);
                        fontId = sub_1fb32(tagValue);
                        spaceWidth = sub_5aaa(fontId, " ");
                        fontHeight = sub_5bb8(fontId);
                        if (cursorX == runStart) {
                            lineHeight = fontHeight;
                        }
                        break;
                    }
                    int size = sub_1fb89(tagValue);
                    int imageW = size >> 16 & 0xFFFF;
                    int imageH = size & 0xFFFF;
                    if (c == '\u0019') {
                        // Inline image
                        itemX = cursorX;
                        cursorX += imageW;
                        if (cursorX > lineRight && maxWidth >= imageW) {
                            pos = tagStart;
                            endLine = 1;
                            break;
                        }
                        var_39fc[blockCount++] = (short) tagValue;
                        var_39fc[blockCount++] = (short) itemX;
                        var_39fc[blockCount++] = (short) lineY;
                        var_39fc[blockCount++] = (short) imageH;
                        if (lineHeight < imageH) {
                            lineHeight = imageH;
                        }
                        runEnd = cursorX;
                        if (pos == length) {
                            endLine = 1;
                        }
                        break;
                    }
                    if (cursorX == 0) {
                        // Floating image at the start of a line
                        switch (align) {
                            case 0:
                                itemX = 0;
                                leftMargin = imageW;
                                cursorX = imageW;
                                break;
                            case 1: {
                                int right = maxWidth - imageW;
                                itemX = right;
                                rightMargin = right;
                                lineRight = right;
                                break;
                            }
                            case 2:
                                itemX = (maxWidth - imageW) / 2;
                                lineHeight = imageH;
                                endLine = 1;
                                hardBreak = 1;
                                for (int dy = fontHeight; dy < imageH; dy += fontHeight) {
                                    var_39f4[lineIndex] = (short) (lineY + dy);
                                    lineIndex++;
                                }
                                break;
                            default:
                                break;
                        }
                        runStart = cursorX;
                        floatBottom = lineY + imageH + 2;
                        var_39fc[blockCount++] = (short) tagValue;
                        var_39fc[blockCount++] = (short) itemX;
                        var_39fc[blockCount++] = (short) lineY;
                        var_39fc[blockCount++] = (short) imageH;
                        vAlignBlock = blockCount;
                        hAlignBlock = blockCount;
                        break;
                    }
                    endLine = 1;
                    hardBreak = 1;
                    pos = tagStart;
                    break;
                }
                case '\u0014':
                case '\u0015':
                case '\u0016':
                    // Alignment change: 0 left, 1 right, 2 centre
                    alignChanged = 1;
                    nextAlign = c - 20;
                    if (justify && align == 1 && nextAlign == 0 && cursorX > runStart) {
                        endLine = 1;
                    }
                    if (align == 2 && nextAlign != 2 && cursorX > runStart) {
                        endLine = 1;
                    }
                    break;
                case '\u0018':
                    // Opens or closes a marked region
                    if (markOpen != 0) {
                        var_3a04[var_3a24++] = markLine;
                        var_3a04[var_3a24++] = markY;
                        var_3a04[var_3a24++] = (short) (lineY - markY + lineHeight + 2);
                        markOpen = 0;
                        break;
                    }
                    markLine = (short) (lineIndex - 1);
                    markY = (short) lineY;
                    markOpen = 1;
                    break;
                case ' ':
                    if (cursorX > runStart) {
                        cursorX += spaceWidth;
                    }
                    for (; pos < length && text.charAt(pos) == ' '; pos++) {}
                    break;
                default: {
                    pos--;
                    int wordStart = pos;
                    int lastBreak = -1;
                    int room = lineRight - cursorX;
                    int breakAfter = 0;
                    int fullRoom = rightMargin - leftMargin;
                    for (; pos <= length; pos++) {
                        int next = pos == length ? -1 : (int) text.charAt(pos);
                        if (next == 32 || next == 10 || next == 9 || next >= 19 && next <= 28 || next == -1) {
                            int w = sub_5aaa(fontId, text.substring(wordStart, pos));
                            if (w > room) {
                                if (lastBreak >= 0) {
                                    pos = lastBreak;
                                    if (next == 32 && w - wordWidth < fullRoom) {
                                        breakAfter = 1;
                                    }
                                    break;
                                }
                                if (room < fullRoom && w < fullRoom) {
                                    pos = wordStart;
                                    endLine = 1;
                                    break;
                                }
                                // Word wider than the line: cut it where it still fits
                                pos = wordStart + 1;
                                int fitW;
                                int prevW = fitW = sub_5aaa(fontId, text.substring(wordStart, pos));
                                for (; fitW < room; fitW = sub_5aaa(fontId, text.substring(wordStart, pos))) {
                                    pos++;
                                    prevW = fitW;
                                }
                                wordWidth = prevW;
                                if (wordStart == --pos) {
                                    if (fitW < fullRoom) {
                                        endLine = 1;
                                        break;
                                    }
                                    pos++;
                                    wordWidth = sub_5aaa(fontId, text.substring(wordStart, pos));
                                }
                                break;
                            }
                            lastBreak = pos;
                            wordWidth = w;
                            if (next != 32) {
                                for (; text.charAt(pos - 1) == ' '; pos--) {}
                                int trimmed = 0;
                                if (pos > wordStart) {
                                    trimmed = sub_5aaa(fontId, text.substring(wordStart, pos));
                                }
                                wordWidth = trimmed;
                                break;
                            }
                        }
                    }
                    if (endLine == 0) {
                        itemX = cursorX;
                        cursorX += wordWidth;
                        runEnd = cursorX;
                        var_39ec[segCount++] = (short) wordStart;
                        var_39ec[segCount++] = (short) (pos - wordStart);
                        var_39ec[segCount++] = (short) itemX;
                        var_39ec[segCount++] = (short) lineY;
                        var_39ec[segCount++] = (short) wordWidth;
                        var_39ec[segCount++] = (short) fontHeight;
                        if (breakAfter != 0) {
                            endLine = 1;
                        }
                        if (lineHeight < fontHeight) {
                            lineHeight = fontHeight;
                        }
                    }
                    break;
                }
            }
            if (pos == length) {
                endLine = 1;
            }
            if (alignChanged != 0 || endLine != 0) {
                if (var_3acc < cursorX) {
                    var_3acc = cursorX;
                }
                if (align != 0) {
                    // Shift the finished run right or to the centre
                    int shift = lineRight - runEnd;
                    if (align == 2) {
                        shift = (shift + 1) / 2;
                    }
                    while (hAlignSeg < segCount) {
                        if (var_39ec[hAlignSeg] >= 0) {
                            var_39ec[hAlignSeg + 2] += shift;
                            hAlignSeg += 6;
                            continue;
                        }
                        hAlignSeg++;
                    }
                    for (; hAlignBlock < blockCount; hAlignBlock += 4) {
                        var_39fc[hAlignBlock + 1] += shift;
                    }
                    if (align == 1) {
                        var_3acc = lineRight;
                        cursorX = runStart;
                        lineRight = runStart + shift;
                    } else if (nextAlign == 1) {
                        cursorX = runEnd;
                    } else {
                        cursorX = runStart;
                        lineRight -= runEnd;
                    }
                } else {
                    hAlignSeg = segCount;
                    hAlignBlock = blockCount;
                }
                runStart = cursorX;
                alignChanged = 0;
                align = nextAlign;
            }
            if (endLine != 0) {
                // Centre the line's items vertically within the line height
                while (vAlignSeg < segCount) {
                    if (var_39ec[vAlignSeg] >= 0) {
                        var_39ec[vAlignSeg + 3] += (lineHeight - var_39ec[vAlignSeg + 5]) / 2;
                        vAlignSeg += 6;
                        continue;
                    }
                    vAlignSeg++;
                }
                for (; vAlignBlock < blockCount; vAlignBlock += 4) {
                    var_39fc[vAlignBlock + 2] += (lineHeight - var_39fc[vAlignBlock + 3]) / 2;
                }
                lineY += lineHeight;
                if (hardBreak != 0) {
                    lineY += 0;
                }
                lineHeight = fontHeight;
                if (lineY > floatBottom) {
                    cursorX = 0;
                    lineRight = maxWidth;
                    leftMargin = 0;
                    rightMargin = maxWidth;
                } else {
                    cursorX = leftMargin;
                    lineRight = rightMargin;
                }
                runStart = cursorX;
                runEnd = cursorX;
                var_39f4[lineIndex] = (short) lineY;
                lineIndex++;
            }
        }
        while (lineY <= floatBottom) {
            lineY += fontHeight;
            var_39f4[lineIndex] = (short) lineY;
            lineIndex++;
        }
        var_3a3c = lineY;
        var_3a0c = segCount;
        var_3a14 = blockCount;
        var_3a2c = lineIndex;
        // First line from which the rest of the text fits in one page
        while (lineIndex > 1) {
            lineIndex--;
            if (var_39f4[var_3a2c - 1] - var_39f4[lineIndex - 1] > maxHeight) {
                lineIndex++;
                break;
            }
        }
        var_3a1c = lineIndex;
        var_3ae4 = true;
        var_384c = false;
    }

    private static void sub_9fd5(int fontId, int xPos, int yPos, int firstLine) {
        if (!var_3ae4) return;
        int savedColor = var_3894.getColor();
        int baseFont = fontId;
        int k = 0;
        short lineOff = var_39f4[firstLine];
        int rowY;

        while (k < var_3a0c) {
            if (var_39ec[k] < 0) {
                rowY = -var_39ec[k] - 1;
                if (rowY < 16383) fontId = rowY == 0 ? baseFont : sub_1fb32(rowY);
                else { rowY -= 16383; var_3894.setColor(rowY == 0 ? savedColor : sub_1fa15(rowY)); }
                k++; continue;
            }
            if ((rowY = var_39ec[k + 3] - lineOff) >= 0 && rowY <= var_3a34 - var_39ec[k + 5]) {
                rowY += yPos;
                int xDraw = xPos + var_39ec[k + 2];
                short start = var_39ec[k];
                sub_5a0f(fontId, var_39e4.substring(start, start + var_39ec[k + 1]), xDraw, rowY, 0x14);
            } else if (rowY >= 0) break;
            k += 6;
        }

        for (int j = 0; j < var_3a14; j += 4) {
            if ((rowY = var_39fc[j + 2] - lineOff) >= -var_39fc[j + 3] && rowY < var_3a34) {
                int xDraw = xPos + var_39fc[j + 1];
                sub_1fc4b(var_39fc[j], xDraw, rowY + yPos);
            } else if (rowY >= 0) break;
        }
        var_3894.setColor(savedColor);
    }

    private static void sub_a24e(int fontId, String text, int x, int y,
                                 int width, int height, int padL, int padT, int align, boolean track) {
        int textH;

        sub_850c(fontId, text, width - (padL << 1), height - (padT << 1), track);
        var_3a9c = x + padL;
        var_3aa4 = y + padT;
        var_3aac = width - (padL << 1);
        var_3ab4 = height - (padT << 1);
        var_3abc = var_3a9c;
        var_3ac4 = var_3aa4;

        if ((textH = var_3a3c) < var_3ab4) var_3ac4 = var_3ac4 + (var_3ab4 >> 1) - (textH >> 1);

        if (align != 0) {
            if (var_3a64 == 1) {
                int vDiff = (height - (padT << 1)) - textH;
                if ((align & 4) != 0 && (align & 8) != 0) { var_3aa4 += vDiff >> 1; var_3ab4 -= vDiff; }
                else if ((align & 4) != 0) { var_3ac4 = var_3aa4 + var_3ab4 - textH; var_3aa4 = var_3ac4; var_3ab4 = textH; }
                else if ((align & 8) != 0) { var_3ac4 = var_3aa4; var_3ab4 = textH; }
            }
            int hDiff = (width - (padL << 1)) - var_3acc;
            if ((align & 1) != 0 && (align & 2) != 0) { var_3a9c += hDiff >> 1; var_3aac -= hDiff; }
            else if ((align & 1) != 0) { var_3a9c += hDiff >> 1; var_3aac -= hDiff >> 1; }
            else if ((align & 2) != 0) { var_3aac -= hDiff >> 1; }
        }

        var_3a9c -= padL; var_3aa4 -= padT; var_3aac += (padL << 1); var_3ab4 += (padT << 1);
        var_3ad4 = fontId;
        var_3adc = 0;
    }

    private static boolean sub_a461(int direction) {
        if (direction == 2 && ++var_3adc > var_3a6c) {
            var_3adc = var_3a6c;
            return false;
        }
        if (direction == 4 && --var_3adc < 0) {
            var_3adc = 0;
            return false;
        }
        return true;
    }

    private static boolean sub_a4c6(int direction) {
        int i;

        if (direction == 1) {
            for (i = var_3adc + 1; i < var_3a2c; i++) {
                if ((int) var_39f4[i] - (int) var_39f4[var_3adc] > var_3a34) {
                    if (var_3adc != --i) var_3adc = i; else var_3adc++;
                    return true;
                }
            }
        }

        if (direction == 3) {
            if (var_3adc == 0) return false;
            int origin = var_3adc;
            while (var_3adc > 0) {
                var_3adc--;
                if ((int) var_39f4[origin] - (int) var_39f4[var_3adc] > var_3a34) {
                    var_3adc++;
                    if (origin == var_3adc) var_3adc--;
                    return true;
                }
            }
            var_3adc = 0;
            return true;
        }
        return false;
    }

    /** Runs a modal multi-tap text entry and returns the entered text. */
    private static String inputText(String prompt, String entryText, int mode, int cap) {
        var_3b24 = sub_699b(0, 0x0000, 0x0033, null);
        var_3b1c = sub_699b(0, 0x0033, 0x000B, null);
        var_3afc = cap;
        var_3aec = (entryText == null) ? "" : entryText;
        var_3b14 = 0;
        var_3af4 = true;
        var_3b2c = false;
        var_3b04 = -1;
        var_3b0c = var_37c4;
        boolean savedPaused = var_38e4;
        var_38e4 = false;
        sub_6d2d();
        var_38fc = true;

        while (!var_3b2c && var_390c != null) {
            while (var_38f4) {
                try { Thread.sleep(100L); } catch (Exception e) {}
                if (var_390c == null) break;
            }

            sub_6076();
            sub_6eeb();
            if (var_390c == null) break;
            var_3914.sub_705f();

            do {
                var_388c = false;
                try { Thread.sleep(10L); } catch (Exception e) {}
            } while (!var_38a4 || var_388c);

            var_38fc = false;
        }

        var_3b24 = null;
        var_3b1c = null;
        var_3af4 = false;
        var_38e4 = savedPaused;
        return var_3aec;
    }

    private static void sub_a7a6(int keyCode) {
        if (sub_6f9a(keyCode, 46)) {
            var_3b04 = -1;          
            return;
        }

        int digit = sub_701a(keyCode);
        if (digit != -1) {
            if (var_3b04 == digit && (var_37c4 - var_3b0c) < 1000) {
                // Same key pressed again quickly: cycle the last letter.
                if (++var_3b14 == var_3b1c[digit + 1] - var_3b1c[digit]) {
                    var_3b14 = 0;
                }
                if (var_3aec.length() > 0) var_3aec = var_3aec.substring(0, var_3aec.length() - 1);
                var_3aec = var_3aec + (char)var_3b24[var_3b1c[digit] + var_3b14];
            } else {
                var_3b14 = 0;
                if (var_3aec.length() == var_3afc) {
                    var_3aec = var_3aec.substring(0, var_3aec.length() - 1);
                }
                var_3aec = var_3aec + (char)var_3b24[var_3b1c[digit] + var_3b14];
            }
            var_3b0c = var_37c4;
            var_3b04 = digit;
        } else if (sub_6f9a(keyCode, 196625)) {  
            var_3b2c = true;
        } else if (sub_6f9a(keyCode, 43)) {  
            // Delete the last letter.
            if (var_3aec.length() > 0) {
                var_3aec = var_3aec.substring(0, var_3aec.length() - 1);
                var_3b14 = 0;
                var_37dc = true;
            }
            var_3b0c = var_37c4;
            var_3b04 = -1;
        }
    }

    // Sprite data

    /** Loads sprite bank "k" + bank once, reading count shorts. */
    private static void sub_a955(int bank, int count) {
        try {
            if (var_3b34 == null) {
                var_3b34 = new short[14][];
            }
            if (var_3b34[bank] != null) {
                return;
            }
            var_3b34[bank] = new short[1 + count];
            sub_685d("k" + bank, 0L);
            for (int k = 0; k < count; k++) {
                var_3b34[bank][k] = var_385c.readShort();
            }
            sub_6809();
        } catch (Exception e) {
        }
    }

    private static short sub_aa0a(int id) {
        int bank = id >>> 11;
        return var_3b34[bank][3 + var_3b34[bank][1 + (id & 0x7FF)]];
    }

    private static short sub_aa41(int id) {
        int bank = id >>> 11;
        return var_3b34[bank][4 + var_3b34[bank][1 + (id & 0x7FF)]];
    }

    /**
     * Position of argument idCount for frame counter of the instruction at
     * idxRaw, with the bank in the top byte.
     */
    private static int sub_aa78(int idx, int counter, int idxRaw, int idCount) {
        short[] data = var_3b34[idx >>> 11];
        int j = idxRaw;
        int animCount = data[data[1 + (idx & 0x7FF)]];
        j++;
        int mask = 0;
        if (animCount > 1) mask = data[j++];
        for (int k = 0; k < idCount; k++, mask >>= 1) {
            j += ((mask & 1) != 0) ? animCount : 1;
        }
        return idx >>> 11 << 24 | j + counter;
    }

    /**
     * Sorts a scene's drawing instructions into 120x160 cells so that
     * drawing only visits the instructions near the screen.
     */
    private static void sub_ab39(int idx) {
        short[] data = var_3b34[idx >>> 11];
        short[] counts = null;

        // First pass counts instances per 120x160 grid cell; second arranges indices.
        var_3b54 = new short[2000];
        int instPos;
        for (int pass = 0; pass < 2; pass++) {
            instPos = data[1 + (idx & 0x7FF)];
            int animCount = data[instPos++];
            instPos += 2;
            int cellsX = (data[instPos++] + 120 - 1) / 120;
            int cellsY = (data[instPos++] + 160 - 1) / 160;

            if (pass != 0) {
                // Prefix sums turn cell counts into heap ranges.
                int sum = cellsX * cellsY + 1;
                for (int i = 0; i < cellsX * cellsY; i++) {
                    short tmp = counts[i];
                    counts[i] = (short) sum;
                    sum += tmp;
                }
                short[] dest = new short[sum];
                dest[0] = counts[0];
                for (int i = 0; i < cellsX * cellsY; i++) dest[i + 1] = counts[i];
                counts = dest;
            } else {
                counts = new short[cellsX * cellsY];
            }

            for (;;) {
                int imp = instPos;
                instPos++;
                int opcode = data[imp] & 0x3FFF;
                if (opcode == 0) break;

                for (int a = 0; a < animCount; a++) {
                    instPos = imp + 1;
                    int mask = 0;
                    if (animCount > 1) {
                        mask = data[instPos++];
                    }
                    for (int i = 0, bits = mask; i < (opcode & 0xFF); i++, bits >>= 1) {
                        if ((bits & 1) == 0) {
                            var_3b3c[i] = data[instPos];
                            instPos++;
                        } else {
                            var_3b3c[i] = data[instPos + a];
                            instPos += animCount;
                        }
                    }
                    int ax = var_3b3c[0];
                    int ay = var_3b3c[1];
                    int aw;
                    int ah;

                    switch (opcode >> 8) {
                        case 0: 
                        case 3:
                            aw = var_3b3c[3];
                            ah = var_3b3c[4];
                            break;
                        case 1: 
                            if (var_3b3c[2] == -1) continue;
                            aw = sub_503d(var_3b3c[2] >> 3);
                            ah = sub_5014(var_3b3c[2] >> 3);
                            if ((1 << (var_3b3c[2] & 7) & 0xCA) != 0) {
                                int t = aw; aw = ah; ah = t;
                            }
                            ax -= aw >> 1;
                            ay -= ah >> 1;
                            break;
                        case 2: 
                            aw = sub_aa0a(var_3b3c[2]);
                            ah = sub_aa41(var_3b3c[2]);
                            break;
                        default: 
                            ax = 0; ay = 0;
                            aw = cellsX * 120;
                            ah = cellsY * 160;
                            break;
                    }

                    int ax2 = ax + aw;
                    int ay2 = ay + ah;
                    if (ax >= 0 && ay >= 0
                            && ax2 <= data[data[1 + (idx & 0x7FF)] + 3]
                            && ay2 <= data[data[1 + (idx & 0x7FF)] + 4]) {
                        int c0x = ax / 120;
                        int c0y = ay / 160;
                        int c1x = (ax2 + 120 - 1) / 120;
                        int c1y = (ay2 + 160 - 1) / 160;
                        // Mark every third cell and the last one on each axis; drawing scans three cells per axis.
                        for (int yCtr = c0y; yCtr < c1y; yCtr++) {
                            if ((yCtr - c0y) % 3 == 0 || yCtr == c1y - 1) {
                                for (int xCtr = c0x; xCtr < c1x; xCtr++) {
                                    if ((xCtr - c0x) % 3 == 0 || xCtr == c1x - 1) {
                                        if (pass == 0) {
                                            counts[yCtr * cellsX + xCtr]++;
                                        } else {
                                            counts[counts[yCtr * cellsX + xCtr + 1]++] = (short) imp;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        var_3b44 = idx + 1;
        var_3b4c = counts;
    }

    private static void sub_b1a2(int id, int frame, int x, int y, int scale, int mode) {
        sub_b1cc(id, 0, frame, 0x10000, x, y, scale, mode);
    }

    /** Draws a scene, blending between two frames by blend / 65536. */
    private static void sub_b1cc(int id, int frameA, int frameB, int blend, int x, int y, int scale, int mode) {
        int animRef = frameA;
        int animRef2 = frameB;
        int animBlend = blend;

        if (animBlend > 0x7FFF) {
            int t = animRef;
            animRef = animRef2;
            animRef2 = t;
            animBlend = 0x10000 - animBlend;
        }

        short[] data = var_3b34[id >>> 11];
        int j = data[1 + (id & 0x7FF)];
        int animCount = data[j++];

        int baseX;
        int baseY;
        if (scale != 1024) {
            baseX = x - sub_5981(scale, sub_aa0a(id));
            baseY = y - sub_59c8(scale, sub_aa41(id));
        } else {
            baseX = x - ((mode != 4) ? data[j] : (data[j + 2] - data[j]));
            baseY = y - data[j + 1];
        }

        // Skip scenes that lie entirely off screen.
        if (baseX >= 240 || baseY >= 320) return;
        if (baseX + data[j + 2] <= 0) return;
        if (baseY + data[j + 3] <= 0) return;

        short[] counts = null;
        int heapSize = 0;

        if (id + 1 == var_3b44) {
            counts = var_3b4c;

            int cellsX = (data[j + 2] + 120 - 1) / 120;
            int cellsY = (data[j + 3] + 160 - 1) / 160;

            for (int yCtr = (-baseY / 160); yCtr < (-baseY / 160) + 3; yCtr++) {
                for (int xCtr = (-baseX / 120); xCtr < (-baseX / 120) + 3; xCtr++) {
                    if (xCtr < 0 || yCtr < 0 || xCtr >= cellsX || yCtr >= cellsY) continue;
                    int cellwise = yCtr * cellsX + xCtr;
                    // Insert the entries from the list to the heap.
                    for (int i = counts[cellwise]; i < counts[cellwise + 1]; i++) {
                        int child = heapSize++;
                        short imp2 = counts[i];
                        while (child > 0) {
                            int parent = (child - 1) >> 1;
                            short pImp = var_3b54[parent];
                            if (pImp <= imp2) break;
                            var_3b54[child] = pImp;
                            child = parent;
                        }
                        var_3b54[child] = imp2;
                    }
                }
            }
            var_3b54[heapSize] = 32767; // sentinel.
        }

        j += 4;

        for (;;) {
            if (counts != null) {
                j = var_3b54[0];
                if (j == 32767) break;

                // Pop the smallest position, dropping duplicates of it.
                do {
                    int parent;
                    int child;
                    for (parent = 0; (child = parent * 2 + 1) < heapSize; parent = child) {
                        short c1 = var_3b54[child];
                        short c2 = var_3b54[child + 1];
                        if (c1 > c2) {
                            child++;
                            c1 = c2;
                        }
                        var_3b54[parent] = c1;
                    }
                    var_3b54[parent] = 32767;
                } while (var_3b54[0] == j);
            }

            int opController = data[j++];

            // Exit when a zero operation code is reached.
            if (opController == 0) break;

            int mask = 0;
            if (animCount > 1) {
                mask = data[j++];
            }
            for (int i = 0, bits = mask; i < (opController & 0xFF); i++, bits >>= 1) {
                if ((bits & 1) == 0) {
                    var_3b3c[i] = var_3b3c[6 + i] = data[j++];
                } else {
                    var_3b3c[  i] = data[j + animRef];
                    var_3b3c[6+i] = data[j + animRef2];
                    j += animCount;
                }
            }

            // Blend the two RGB565 colours and expand to RGB888.
            int color1 = var_3b3c[2];
            int color2 = var_3b3c[8];
            int rr = ((color1 & 0xF800) * (65536 - animBlend) + (color2 & 0xF800) * animBlend) >>> 13;
            int gg = ((color1 & 0x07E0) * (65536 - animBlend) + (color2 & 0x07E0) * animBlend) >>> 17;
            int bb = (color1 & 0x001F) * (65536 - animBlend) + (color2 & 0x001F) * animBlend;
            var_3894.setColor(rr * 33 & 0xFF0000 | gg * 65 & 0xFF00 | bb * 33 >>> 18 & 0xFF);

            if ((opController & 0x4000) == 0x4000) continue;

            int animation = 0;
            if ((opController & 0x8000) == 0x8000) animation = 1;

            int opcode2 = opController & 0x3FFF;

            // Blend the anchor entry towards the target entry.
            for (int i = 0; i < 6; i++) {
                int delta = var_3b3c[6 + i] - var_3b3c[i];
                var_3b3c[6 + i] = var_3b3c[i];
                var_3b3c[i] += (animBlend * delta + 32768) >> 16;
            }

            if (animation == 1) {
                if (var_3b6c != var_3b64 && var_3c94) {
                    var_3b3c[8] = ((var_3b3c[8] >> 3) >= 13 && (var_3b3c[8] >> 3) <= 16) ? -1 : 640;
                } else {
                    sub_12739(opcode2, var_3b3c);
                }
            }

            int px = var_3b3c[0];
            int py = var_3b3c[1];

            // Mirror horizontally.
            if (mode == 4) {
                switch (opcode2 >> 8) {
                    case 0:
                        px = -px - var_3b3c[3];
                        break;
                    case 1:
                        if (var_3b3c[8] == -1) continue;
                        int aw = sub_503d(var_3b3c[8] >> 3);
                        if ((1 << (var_3b3c[8] & 7) & 0xCA) != 0)
                            aw = sub_5014(var_3b3c[8] >> 3);
                        px = -px - (aw & 1);
                        var_3b3c[8] ^= ((var_3b3c[8] - 1) & 2) == 0 ? 7 : 4;
                        break;
                    case 2:
                        px = -px - sub_aa0a(var_3b3c[2]);
                        break;
                }
                px += sub_aa0a(id);
            }

            px += baseX;
            py += baseY;

            switch (opcode2 >> 8) { 
                case 0: 
                    var_3894.fillRect(px, py, var_3b3c[3], var_3b3c[4]);
                    break;
                case 1: 
                    if (var_3b3c[8] == -1) continue;
                    sub_5340(var_3b3c[8] >> 3, px, py, 3, var_3b3c[8] & 7);
                    break;
                case 2: 
                    sub_b1a2(var_3b3c[2], 0, px, py, 20, 0);
                    break;
                case 3: 
                    // Tile a frame over the rectangle.
                    int pw = sub_503d(var_3b3c[2] >> 3);
                    int ph = sub_5014(var_3b3c[2] >> 3);
                    if ((1 << (var_3b3c[2] & 7) & 0xCA) != 0) {
                        int t = pw; pw = ph; ph = t;
                    }
                    sub_5ca6(px, py, var_3b3c[3], var_3b3c[4]);
                    int px2 = px + var_3b3c[3];
                    int py2 = py + var_3b3c[4];
                    if (px < 0) px -= px / pw * pw;
                    if (py < 0) py -= py / ph * ph;
                    if (px2 > 240) px2 = 240;
                    if (py2 > 320) py2 = 320;
                    for (int yCtr = py; yCtr < py2; yCtr += ph) {
                        for (int xCtr = px; xCtr < px2; xCtr += pw) {
                            sub_5340(var_3b3c[2] >> 3, xCtr, yCtr, 0, var_3b3c[2] & 7);
                        }
                    }
                    sub_5c79();
                    break;
            }
        }
    }

    // Utility functions

    private static int sub_bf07(int x) {
        return (x < 0) ? -x : x;
    }

    /** Non-negative random int. */
    private static int sub_bf39() {
        if (var_3b5c == null) var_3b5c = new Random();
        return sub_bf07(var_3b5c.nextInt());
    }

    /**
     * Builds a 512-entry sine table scaled to 2^frac, or a cosine table
     * when flag is set.
     */
    private static short[] sub_bf7b(int frac, boolean flag) {
        short[] table = new short[512];
        int cosFlag = flag ? 128 : 0;
        long v1 = 1073741824L;
        long v2 = 1073660973L;
        table[cosFlag] = (short)(v1 >> (30 - frac));
        table[cosFlag + 1] = (short)(v2 >> (30 - frac));
        for (int i = 2; i < 128; i++) {
            long v3 = ((v2 * 2147321946L) >> 30) - v1;
            table[(cosFlag + i) & 0x1FF] = (short)(v3 >> (30 - frac));
            v1 = v2;
            v2 = v3;
        }
        for (int i = 127; i >= 0; i--) {
            table[(cosFlag + 256 - i) & 0x1FF] = (short)(-(table[(cosFlag + i) & 0x1FF]));
        }
        for (int i = 255; i > 0; i--) {
            table[(cosFlag + 256 + i) & 0x1FF] = (short)(-(table[(cosFlag + i) & 0x1FF]));
        }
        return table;
    }

    /** Integer noise hash, non-negative. */
    private static int sub_c0cf(int v) {
        v ^= (v << 13);
        return (v * (v * v * 15731 + 789221) + 1376312589) & 0x7FFFFFFF;
    }

    /** Population count. */
    private static int sub_c106(int n) {
        n = n - ((n >> 1) & 0x55555555);
        n = (n & 0x33333333) + ((n >> 2) & 0x33333333);
        return (((n + (n >> 4) & 0xF0F0F0F) * 0x1010101) >> 24);
    }

    /** Approximate square root of n << 8 by Newton iteration. */
    private static int fixedSqrt(int n) {
        int x = n;
        int y = 0;
        while (true) {
            if (x == 0) {
                x = 1;
            }
            y = x;
            x = (x + ((n << 8) / x)) >> 1;
            if (y - x < 256) {
                if (x - y < 256) {
                    return x;
                }
            }
        }
    }

// ============================================================================
// TEXT RENDERING
// ============================================================================

    /** Blends two RGB colours; frac runs from 0 to 256. */
    private static int sub_c1bc(int c1, int c2, int frac) {
        int ret = 0;
        ret |= (((((c1 & 0xFF00FF) * (256 - frac) + (c2 & 0xFF00FF) * frac) & 0xFF00FF00) |
                 (((c1 & 0x00FF00) * (256 - frac) + (c2 & 0x00FF00) * frac) & 0x00FF0000))) >> 8;
        return ret;
    }

    /** Width of a string in sprite-font pixels. */
    private static int measureText(String str) {
        int len = 0;
        int spaceWidth = 4;

        for (int i = 0; i < str.length(); i++) {
            int width = 0;
            char character = str.charAt(i);
            boolean isSpace = character == ' ';
            
            if (character >= '0' && character <= '9') {
                width = sub_503d(194 + (character - '0'));
            } else if (character == '.') {
                width = 12;
            } else if (character == ':') {
                width = 12;
            } else if (character == '-') {
                width = 16;
            } else if (character == '/') {
                width = 18;
            } else if (character == '*') {
                width = 18;
            } else if (isSpace) {
                width = spaceWidth;
            }
            len += width;

            if (!isSpace && i < str.length() - 1) len -= 2;
        }
        return len;
    }

    /**
     * Draws a string with the sprite font. Flag 8 right-aligns and 1
     * centres; flags 0x20 and 2 move the text up.
     */
    private static void sub_c34e(String str, int x, int y, int flags) {
        int spaceWidth = 4;
        y += 20;
        int width = measureText(str);

        if ((flags & 8) != 0) {
            x -= width;
        } else if ((flags & 1) != 0) {
            x -= width >> 1;
        }
        if ((flags & 32) != 0) {
            y -= 20;
        } else if ((flags & 2) != 0) {
            y -= 10;
        }

        for (int i = 0; i < str.length(); i++) {
            int sprite = -1;
            char character;
            if ((character = str.charAt(i)) >= '0' && character <= '9') {
                width = sub_503d(sprite = 194 + (character - '0'));
            } else if (character == ' ') {
                x += spaceWidth;
            } else if (character == '.') {
                sprite = 211;
                width = 12;
            } else if (character == ':') {
                sprite = 204;
                width = 12;
            } else if (character == '*') {
                sprite = 210;
                width = 18;
            } else if (character == '-') {
                sprite = 205;
                width = 16;
            } else if (character == '/') {
                sprite = 209;
                width = 18;
            }
            if (sprite != -1) {
                sub_5340(sprite, x, y, 36, 0);
                x += width - 2;
            }
        }
    }

    // Fills a vertical gradient from topColor to bottomColor, split into totalHeight bands (8.8 fixed point).
    private static void sub_c545(int x, int y, int width, int height, int topColor, int bottomColor, int totalHeight) {
        if (x >= 240 || (x + width) < 0) return;
        if (y >= 320 || (y + height) < 0) return;
        if (width < 0 || height < 0) return;

        int heightStep32 = (height << 8) / totalHeight;
        int ceilHeightWhole = (heightStep32 >> 8) + 1;

        int topR = (topColor >> 16) & 0xFF;
        int topG = (topColor >> 8) & 0xFF;
        int topB = topColor & 0xFF;
        int bottomR = (bottomColor >> 16) & 0xFF;
        int bottomG = (bottomColor >> 8) & 0xFF;
        int bottomB = bottomColor & 0xFF;

        int deltaR = ((bottomR - topR) << 8) / totalHeight;
        int deltaG = ((bottomG - topG) << 8) / totalHeight;
        int deltaB = ((bottomB - topB) << 8) / totalHeight;

        int currentR = topR << 8;
        int currentG = topG << 8;
        int currentB = topB << 8;

        int currentY32 = y << 8;
        int endY32 = (y + height) << 8;

        while (currentY32 < endY32) {
            if ((currentY32 >> 8) >= 320) return;

            int blendedR = (currentR << 8) & 0x00FF0000;
            int blendedG = (currentG) & 0x0000FF00;
            int blendedB = (currentB >> 8) & 0x000000FF;

            int rgb = blendedR | blendedG | blendedB;
            var_3894.setColor(rgb);

            var_3894.fillRect(x, (currentY32 >> 8), width, ceilHeightWhole);

            currentR += deltaR;
            currentG += deltaG;
            currentB += deltaB;
            currentY32 += heightStep32;
        }
    }

    // Evaluates condition number conditionType for the current object; unknown numbers give false.
    private static boolean sub_c6cf(int conditionType) {
        boolean result;
        result = false;

        switch (conditionType) {
        case 14: {
            result = (sub_1d49a(sub_1cc76(0), 1) && sub_1d49a(sub_1cc76(32), 3));
            break;
        }
        case 22: {
            result = ((sub_1cc76(32) == 5 || sub_1cc76(32) == 6 || sub_1cc76(32) == 23 || sub_1cc76(32) == 13
                    || sub_1cc76(32) == 14)
                    && ((var_3ebc[var_3b64].var_14f + var_3ebc[var_3b64].var_16f) % 1024 < 2
                    || (var_3ebc[var_3b64].var_14f + var_3ebc[var_3b64].var_16f) % 1024 > 1022));
            break;
        }
        case 32: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3,
                    ((var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)));
            break;
        }
        case 66: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93)
                    && (var_3ec4[(3 * var_3b64 + 2)].var_f3 == 9 - ((var_3ebc[var_3b64].var_1cf) ? 1 : 0)
                    || ((var_3ec4[(3 * var_3b64 + 2)].var_f3 == 21))) && sub_1d49a(sub_1cc76(128), 98305)
                    && sub_1d49a(sub_1cc76(129), 98305));
            break;
        }
        case 68: {
            result = (((sub_1d0fc(var_3ebc[var_3b64], var_3ebc[var_3b64].var_19f * 400 / 1024, 400))
                    && (sub_1d504(var_3eb4.var_f3, 6912)) && sub_1d49a(sub_1cc76(192),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)) || (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3,
                    ((var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)) && (sub_1d49a(sub_1cc76(128),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608) || sub_1d49a(sub_1cc76(129),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608))));
            break;
        }
        case 0: {
            result = true;
            break;
        }
        case 2: {
            result = (var_3ec4[(3 * var_3b64 + 2)].var_93 && sub_1a2fc(var_3ebc[var_3b64]));
            break;
        }
        case 3: {
            result = (var_3ec4[(3 * var_3b64)].var_93 && (var_3ec4[(3 * var_3b64)].var_db == 1
                    || var_3ec4[(3 * var_3b64)].var_db == 21));
            break;
        }
        case 4: {
            result = var_3ec4[(3 * var_3b64)].var_93;
            break;
        }
        case 5: {
            result = !var_3ec4[(3 * var_3b64 + 2)].var_93;
            break;
        }
        case 6: {
            result = ((var_3f24 & 32) != 0);
            break;
        }
        case 7: {
            result = ((var_3f24 & 16) != 0);
            break;
        }
        case 8: {
            result = ((var_3f24 & 1) != 0);
            break;
        }
        case 9: {
            result = ((var_3f24 & 2) != 0);
            break;
        }
        case 10: {
            result = sub_1d197(32);
            break;
        }
        case 11: {
            result = sub_1d197(16);
            break;
        }
        case 12: {
            result = sub_1d197(1);
            break;
        }
        case 13: {
            result = sub_1d197(2);
            break;
        }
        case 15: {
            result = sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 128 : 64);
            break;
        }
        case 16: {
            result = !sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 128 : 64);
            break;
        }
        case 17: {
            result = sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 64 : 128);
            break;
        }
        case 18: {
            result = !sub_1d49a(sub_1cc76(0), (var_3ebc[var_3b64].var_1cf) ? 64 : 128);
            break;
        }
        case 19: {
            result = sub_1d49a(sub_1cc76(0), 252);
            break;
        }
        case 20: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64 + 2)].var_f3, 1))
                    || var_3ec4[(3 * var_3b64)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64)].var_f3, 1));
            break;
        }
        case 21: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64 + 2)].var_f3, 98305))
                    || var_3ec4[(3 * var_3b64)].var_93 && !sub_1d504(var_3ec4[(3 * var_3b64)].var_f3, 98305));
            break;
        }
        case 23: {
            result = !sub_1d49a(sub_1cc76(160), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608);
            break;
        }
        case 24: {
            result = (sub_1cc76(160) == 17 || sub_1cc76(160) == 18 || !sub_1d49a(sub_1cc76(160),
                    (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 25: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12
                    && (var_3ec4[(3 * var_3b64)].var_db == 6 || var_3ec4[(3 * var_3b64)].var_db == 23))
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && (var_3ec4[(3 * var_3b64)].var_db == 5
                    || var_3ec4[(3 * var_3b64)].var_db == 23))));
            break;
        }
        case 26: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12 && var_3ec4[(3 * var_3b64)].var_db == 14)
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && var_3ec4[(3 * var_3b64)].var_db == 13)));
            break;
        }
        case 27: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((!var_3ebc[var_3b64].var_1cf
                    && var_3ec4[(3 * var_3b64)].var_f3 == 12 && var_3ec4[(3 * var_3b64)].var_db == 13)
                    || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && var_3ec4[(3 * var_3b64)].var_db == 14)));
            break;
        }
        case 28: {
            {
                boolean innerCond = ((var_3ec4[(3 * var_3b64)].var_93)
                        && ((!var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 12 && (var_3ec4[(3 * var_3b64)].var_db == 6
                        || var_3ec4[(3 * var_3b64)].var_db == 23))
                        || (var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_f3 == 11 && (var_3ec4[(3 * var_3b64)].var_db == 5
                        || var_3ec4[(3 * var_3b64)].var_db == 23))));
                result = !innerCond;
            }
            break;
        }
        case 29: {
            result = ((var_3ec4[(3 * var_3b64 + 2)].var_93)
                    && ((var_3ebc[var_3b64].var_1cf)
                    ? (var_3ec4[(3 * var_3b64 + 2)].var_db == 17
                    && (sub_1cc76(32) == 17 || sub_1cc76(32) == 5))
                    : (var_3ec4[(3 * var_3b64 + 2)].var_db == 18
                    && (sub_1cc76(32) == 18 || sub_1cc76(32) == 6))));
            break;
        }
        case 30: {
            result = sub_1cc76(33) == 18 - ((var_3ebc[var_3b64].var_1cf) ? 1 : 0);
            break;
        }
        case 31: {
            result = ((var_3ec4[(3 * var_3b64)].var_93)
                    && ((var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_db == 17)
                    || (!var_3ebc[var_3b64].var_1cf && var_3ec4[(3 * var_3b64)].var_db == 18)));
            break;
        }
        case 33: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && sub_1d504(var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3, 6912));
            break;
        }
        case 34: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 1)
                    && (sub_1cc76(0) == 15 || sub_1cc76(0) == 16));
            break;
        }
        case 35: {
            result = ((!var_3ebc[var_3b64].var_1cf && sub_1cc76(0) == 5)
                    || (var_3ebc[var_3b64].var_1cf && sub_1cc76(0) == 6));
            break;
        }
        case 36: {
            result = var_3ec4[(3 * var_3b64 + 2)].var_93;
            break;
        }
        case 37: {
            result = ((var_3ec4[(3 * var_3b64)].var_93) && ((var_3ec4[(3 * var_3b64)].var_f3 == 1)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 2) || (var_3ec4[(3 * var_3b64)].var_f3 == 3)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 4) || (var_3ec4[(3 * var_3b64)].var_f3 == 5)
                    || (var_3ec4[(3 * var_3b64)].var_f3 == 6) || (var_3ec4[(3 * var_3b64)].var_f3 == 7)));
            break;
        }
        case 38: {
            result = (!var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_9b && sub_1a2fc(var_3ebc[var_3b64]));
            break;
        }
        case 39: {

            {
                boolean condition;
                if (var_3ebc[var_3b64].var_1cf) {
                    condition = ((var_3ebc[var_3b64].var_167 & 1023) > 174 && (var_3ebc[var_3b64].var_167 & 1023) < 1023);
                } else {
                    condition = ((var_3ebc[var_3b64].var_167 & 1023) < 850 && (var_3ebc[var_3b64].var_167 & 1023) > 0);
                }
                result = condition;
            }
            break;
        }
        case 40: {
            result = (sub_1cc76(16) != 17 && sub_1cc76(16) != 18);
            break;
        }
        case 41: {
            result = (sub_1cc76(16) == 17 || sub_1cc76(16) == 18);
            break;
        }
        case 42: {
            result = (sub_1cc76(32) == 17 || sub_1cc76(32) == 18);
            break;
        }
        case 43: {
            result = (sub_1cc76(0) != 17 && sub_1cc76(0) != 5 && sub_1cc76(0) != 18 && sub_1cc76(0) != 6);
            break;
        }
        case 44: {
            result = (sub_1cc76(0) != 5 && sub_1cc76(0) != 6 && sub_1cc76(0) != 17 && sub_1cc76(0) != 18
                    && (sub_1cc76(9) == 5 || sub_1cc76(9) == 6));
            break;
        }
        case 45: {
            result = sub_1d0fc(var_3ebc[var_3b64], 2000, 400);
            break;
        }
        case 46: {
            result = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93;
            break;
        }
        case 47: {
            result = (var_3ec4[(3 * var_3b64 + 2)].var_93 && var_3ec4[(3 * var_3b64 + 2)].var_db == 20);
            break;
        }
        case 48: {
            result = sub_1cc76(0) == 20;
            break;
        }
        case 49: {
            result = (!var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_9b && sub_1a2fc(var_3ebc[var_3b64])
                    && sub_1cc76(0) != 20);
            break;
        }
        case 50: {
            result = (var_3ec4[(3 * var_3b64)].var_93 && var_3ec4[(3 * var_3b64)].var_db == 19);
            break;
        }
        case 51: {
            result = sub_1cc76(32) != 19;
            break;
        }
        case 52: {
            result = sub_bf07(var_3ebc[var_3b64].var_1b7) > 2560;
            break;
        }
        case 53: {
            result = var_3f1c[var_3b64] < 300;
            break;
        }
        case 54: {
            result = (var_3f1c[var_3b64] > 325 && var_3f14[var_3b64] == 56);
            break;
        }
        case 1: {
            result = sub_1a2fc(var_3ebc[var_3b64]);
            break;
        }
        case 55: {
            result = sub_1cc76(290) == 1;
            break;
        }
        case 56: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 6750);
            break;
        }
        case 57: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 10200);
            break;
        }
        case 58: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 9500);
            break;
        }
        case 59: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 15000);
            break;
        }
        case 60: {
            result = (sub_bf07(var_3ebc[var_3b64].var_1bf) > 6400);
            break;
        }
        case 61: {
            result = (sub_1cc76(0) != 22 && sub_1cc76(1) != 22);
            break;
        }
        case 62: {
            result = (sub_1cc76(1) == 22 || (sub_1cc76(0) == 22
                    && ((var_3ebc[var_3b64].var_1cf)
                    ? (var_3ebc[var_3b64].var_167 & 1023) <= 512
                    : (var_3ebc[var_3b64].var_167 & 1023) > 512)));
            break;
        }
        case 63: {
            result = (var_3ec4[(3 * var_3b64)].var_93
                    && (var_3ec4[(3 * var_3b64)].var_f3 == 15 || var_3ec4[(3 * var_3b64)].var_f3 == 16));
            break;
        }
        case 64: {
            result = (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_db == 13
                    || var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_db == 14);
            break;
        }
        case 65: {

            {
                boolean condition = (sub_1d49a(sub_1cc76(1), 2) || sub_1d49a(sub_1cc76(5), 2));
                result = !condition;
            }
            break;
        }
        case 67: {
            result = (sub_1cc76(0) == 13 || sub_1cc76(0) == 14 || sub_1cc76(0) == 25 || sub_1cc76(0) == 26);
            break;
        }
        case 69: {
            result = ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93)
                    && (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 8
                    || (var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 == 9))
                    && !sub_1d49a(sub_1cc76(129), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    && !sub_1d49a(sub_1cc76(128), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 70: {
            result = var_3ebc[var_3b64].var_19f > 1250;
            break;
        }
        case 71: {
            result = sub_bf07(var_3ebc[var_3b64].var_197) > 1750;
            break;
        }
        case 72: {
            result = (sub_1d49a(sub_1cc76(528), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    && !sub_1d49a(sub_1cc76(528), 6144));
            break;
        }
        case 73: {
            result = sub_1d49a(sub_1cc76(544), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608);
            break;
        }
        case 74: {
            result = (sub_1d49a(sub_1cc76(129), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608)
                    || sub_1d49a(sub_1cc76(2049), (var_3ebc[var_3b64].var_1cf) ? 2304 : 4608));
            break;
        }
        case 75: {
            result = (sub_1d49a(sub_1cc76(1), 1) && sub_1d49a(sub_1cc76(129), 1));
            break;
        }
        case 76: {
            result = sub_1d49a(sub_1cc76(288), 1);
            break;
        }
        case 77: {
            {
                int nextCell = var_3ebc[var_3b64].var_167 + var_3ebc[var_3b64].var_147 + var_3ebc[var_3b64].var_197 >> 10;
                int currentCell = var_3ebc[var_3b64].var_167 + var_3ebc[var_3b64].var_147 >> 10;
                result = (nextCell != currentCell);
            }
            break;
        }
        case 78: {
            result = false;
            break;
        }
        case 79: {
            result = var_3ebc[var_3b64].var_19f > 0;
            break;
        }
        case 80: {
            result = var_3ebc[var_3b64].var_197 != 0;
            break;
        }
        }
        return result;
    }

    private static void sub_dd36() {
        var_3b74 = null;
    }

    // =========================================================================
    // Texts
    // =========================================================================

    private static void loadLabels() {
        byte[] data;

        if (var_3b74 != null) {
            return;
        }

        var_3b74 = new String[9];

        data = sub_65aa("str");

        if (data == null) {
            var_3b74[0] = var_3864[32];

            for (int i = 0; i < 8; i++) {
                var_3b74[1 + i] = sub_6cb7(var_3864[33], new StringBuffer().append(i + 1).toString(), 1);
            }
            return;
        }

        try {
            var_38cc = new ByteArrayInputStream(data);
            var_38d4 = new DataInputStream(var_38cc);

            for (int i = 0; i < 9; i++) {
                var_3b74[i] = var_38d4.readUTF();
            }

            var_38d4 = null;
            var_38cc = null;

        } catch (Exception e) {
        }
    }

    private static String getLabel(int i) {
        return var_3b74[i];
    }

    private static void setLabel(int i, String s) {
        var_3b74[i] = s;

        try {
            var_38bc = new ByteArrayOutputStream();
            var_38c4 = new DataOutputStream(var_38bc);

            for (int i2 = 0; i2 < 9; i2++) {
                var_38c4.writeUTF(var_3b74[i2]);
            }

            byte[] data = var_38bc.toByteArray();

            var_38c4 = null;
            var_38bc = null;

            sub_664d("str", data);

        } catch (Exception e) {
        }
    }

    // =========================================================================
    // Reset / restore defaults
    // =========================================================================

    private static void sub_df2f() {
        sub_dd36();
        sub_1fed4();
        sub_6757("str");

        loadLabels();

        for (int i = 0; i < 12; i++) {
            var_3824[7 + i] = 0;
        }

        sub_6258();
        sub_1ff37();

        var_3834[586] = 2;
        var_3834[590] = 0;
        var_3d1c = false;

        sub_134ab(true);
    }

    // =========================================================================
    // Effects
    // =========================================================================

    /**
     * Allocate the 40-slot effect pool and mark every slot free.
     */
    private static void sub_dfa3() {
        var_3ba4 = 0;
        var_3b7c = new int[40];
        var_3b84 = new int[40];
        var_3b8c = new int[40];
        var_3b94 = new int[40];
        var_3b9c = new int[40];
        sub_dfe8();
    }

    /**
     * Mark all effect slots free.
     */
    private static void sub_dfe8() {
        for (int i = 0; i < 40; i++) {
            var_3b7c[i] = 0;
        }
    }

    /**
     * Put a new effect into the circular buffer, overwriting the oldest slot.
     *
     * Initial timer by kind (bits 0-7):
     * <ul>
     *   <li>1 – timer=400</li>
     *   <li>2 – timer=0 (counts up)</li>
     *   <li>3 – timer=1800</li>
     *   <li>4 – timer=1400</li>
     *   <li>5 – timer=1800</li>
     * </ul>
     *
     * Bit 0x10000 means the position is already in screen coordinates;
     * bit 0x20000 selects the layer passed to {@link #drawEffects(int)}.
     *
     * @param type kind plus optional flags
     * @param x    initial X position
     * @param y    initial Y position
     * @param mode initial mode
     */
    private static void sub_e02d(int type, int x, int y, int velocity) {
        int i = var_3ba4++;

        var_3b7c[i] = type;

        if (var_3ba4 >= 40) {
            var_3ba4 = 0;
        }

        var_3b84[i] = x;
        var_3b8c[i] = y;
        var_3b9c[i] = velocity;

        switch (type & 0xff) {
            case 1:
                var_3b94[i] = 400;
                return;
            case 2:
                var_3b94[i] = 0;
                return;
            case 3:
                var_3b94[i] = 1800;
                return;
            case 4:
                var_3b94[i] = 1400;
                return;
            case 5:
                var_3b94[i] = 1800;
                break;
        }
    }

    /**
     * Advance all live effects by {@code dt}.
     *
     * <ul>
     *   <li>Kind 2 in mode 0 (outside stage 11) switches to mode 1 once the tracked
     *       object comes closer than 2000; in mode 1 it drifts sideways and rises.
     *       It is freed when it leaves the level bounds.</li>
     *   <li>All other live kinds count their timer down and are freed below 0.</li>
     * </ul>
     *
     * @param dt elapsed time
     */
    private static void sub_e128(int dt) {
        for (int i = 0; i < 40; i++) {
            if (var_3b7c[i] == 2) {

                var_3b94[i] += dt;

                if (var_3b9c[i] == 0 && var_3c8c != 11) {

                    int dx = var_3ebc[var_3b6c].var_167 - var_3b84[i];
                    int dy = var_3ebc[var_3b6c].var_16f - var_3b8c[i];
                    int dist = approxDistance(dx, dy);

                    if (dist < 2000) {
                        var_3b9c[i] = 1;
                        var_3b94[i] = 0;
                    }
                } else if (var_3b9c[i] == 1) {
                    // Drift sideways (direction by slot parity) and rise with a sine wobble

                    var_3b84[i] += ((i & 1) * 2 - 1) * (dt * 300 >> 8);
                    var_3b8c[i] -= (dt * 300 >> 8)
                            + (var_4074[var_3b94[i] >> 3 & 511] * dt / 30 * 300 >> 14);
                }

                // Deactivate if outside the level bounds

                int px = (int) var_3b84[i];
                int py = (int) var_3b8c[i];

                if (px < 0 || (px > var_3fa4 << 10)) {
                    var_3b7c[i] = 0;
                }

                if (var_3c8c != 11 && (py < 0 || (py > var_3fac << 10))) {
                    var_3b7c[i] = 0;
                }

            } else if (var_3b7c[i] != 0) {
                // All other live effects count down; free when below 0

                var_3b94[i] -= dt;

                if (var_3b94[i] < 0) {
                    var_3b7c[i] = 0;
                }
            }
        }
    }

    /**
     * Draw all effects whose 0x20000 bit equals {@code flag}.
     *
     * <ul>
     *   <li>1: 4 fragment sprites.</li>
     *   <li>2: sprite 296 in mode 0, else blinking sprite 297/298.</li>
     *   <li>3: 15 particle sprites.</li>
     *   <li>4: a shrinking number of 2x2 black pixels.</li>
     *   <li>5: 25 particle sprites.</li>
     * </ul>
     *
     * @param flag layer to draw (0 or 0x20000)
     */
    private static void sub_e2bd(int flag) {
        for (int i = 0; i < 40; i++) {
            int type = var_3b7c[i];

            if ((type & 0x20000) != flag) {
                continue;
            }

            int sx = var_3b84[i];
            int sy = var_3b8c[i];
            int timer = var_3b94[i];

            if ((type & 0x10000) == 0) {
                sx = (sx - var_3f34) * 32 >> 10;
                sy = (sy - var_3f3c) * 32 >> 10;
            }

            switch (type & 0xff) {

                case 1: {
                    // Fragment shower (4 pieces)

                    int p = 400 - timer;

                    for (int j = 0; j < 4; j++) {
                        int a = lerp(0, p, p, 48);
                        int b = sub_c0cf(j * 533 + i * 2342 + 5332) % 48 - 24;
                        int c = -(sub_c0cf(j * 745 + i * 2341 + 3453) % 48);

                        int fx = sx + lerp(0, b, p, 400);
                        int fy = sy + lerp(0, c * 200 + a, p, 400 + sub_c0cf(j * 232 + 422) % 200 - 100) / 200;

                        sub_5340(178 - p * 2 / 400, fx, fy, 3, 0);
                    }

                    break;
                }

                case 2:
                    if (var_3b9c[i] == 0) {
                        sub_5340(296, sx, sy, 33, 0);
                    } else {
                        sub_5340(297 + (var_404c >> 7 & 1), sx, sy, 33, (i & 1) == 1 ? 0 : 4);
                    }
                    break;

                case 3: {
                    // 15 particles

                    int p = 1800 - timer;

                    for (int j = 0; j < 15; j++) {
                        int ox = (sub_c0cf(j * 2342 + 241) & 0x1fff) - 4095;
                        int oy = (sub_c0cf(j * 6543 + 645) & 0x1fff) - 4095;
                        int vx = (sub_c0cf(j * 7653 + 4654) & 0x1fff) - 4095;
                        int vy = (sub_c0cf(j * 2343 + 8753) & 0x1fff) - 4095;

                        ox += vx * var_4074[(p >> 4) + 127 & 511] >> 12;
                        oy += vy * var_4074[(p >> 4) + 127 & 511] >> 12;

                        int tx = sx + ((ox * p >> 15) * 42 >> 8);
                        int ty = sy + (((oy * p + (-614 * p * p >> 8)) >> 15) * 42 >> 8);
                        int frame = (p - (sub_c0cf(j) & 1023)) * 5 / 1800;

                        if (frame > 2) {
                            frame = 4 - frame;
                        }
                        if (frame < 0) {
                            frame = 0;
                        }

                        sub_5340(179 + frame, tx, ty, 3, 0);
                    }

                    break;
                }

                case 4: {
                    // Pixel burst; the count shrinks as time passes

                    int p = 1400 - timer;
                    int count = 15 - p * 15 / 1400;

                    for (int j = 0; j < count; j++) {
                        int jitter = sub_c0cf(j * 523 + 234) % 62 - 31;
                        int vx = (sub_c0cf(j * 7653 + 4654) & 0x7ff) - 1023;
                        int vz = (sub_c0cf(j * 2343 + 8753) & 0x7ff) - 1023;

                        vx = vx * var_4074[(p >> 4) + 127 & 511] >> 11;
                        vz = vz * var_4074[(p >> 4) + 127 & 511] >> 11;

                        int px = sx + (vx * p >> 15) + jitter;
                        int py = sy + ((vz * p + (300 * p * p >> 8)) >> 15);

                        var_3894.setColor(0);
                        var_3894.fillRect(px, py, 2, 2);
                    }

                    break;
                }

                case 5: {
                    // 25 particles

                    int p = 3400 - timer;

                    for (int j = 0; j < 25; j++) {
                        if (p <= 2550 + (sub_c0cf(j * 3787 + 671) >> 1) % 850) {
                            int ox = (sub_c0cf(j * 2342 + 241) & 0x1fff) - 4095;
                            int oy = -4000 + (sub_c0cf(j * 6543 + 645) & 0x1fff) - 4095;
                            int vx = (sub_c0cf(j * 7653 + 4654) & 0x1fff) - 4095;
                            int vy = (sub_c0cf(j * 2343 + 8753) & 0x1fff) - 4095;

                            ox += vx * var_4074[(p >> 4) + 127 & 511] >> 12;
                            oy += vy * var_4074[(p >> 4) + 127 & 511] >> 12;

                            int tx = sx + ((ox * p >> 15) * 42 >> 8);
                            int ty = sy + (((oy * p + (293 * p >> 8) * p) >> 15) * 42 >> 8);
                            int frame = (p - (sub_c0cf(j) & 1023)) * 5 / 3400;

                            if (frame > 2) {
                                frame = 4 - frame;
                            }
                            if (frame < 0) {
                                frame = 0;
                            }

                            sub_5340(179 + (2 - frame), tx, ty, 3, 0);
                        }
                    }

                    break;
                }
            }
        }
    }

    // =========================================================================
    // Bursts
    // =========================================================================

    /**
     * Allocate 8 burst slots and mark them free.
     */
    private static void sub_e8e1() {
        var_3bac = new int[8];
        var_3bb4 = new int[8];
        var_3bbc = new int[8];
        var_3bc4 = new int[8];

        for (int i = 0; i < 8; i++) {
            var_3bbc[i] = -1;
        }
    }

    /**
     * Start a new burst in the first free slot, if any.
     */
    private static void sub_e942() {
        for (int i = 0; i < 8; i++) {

            if (var_3bbc[i] == -1) {

                var_3bac[i] = ((sub_bf39() % 64) - 32);
                var_3bb4[i] = ((sub_bf39() % 19) - 9);
                var_3bbc[i] = var_37cc;
                var_3bc4[i] = var_37cc + 3500 + sub_bf39() % 1000;
                return;
            }
        }
    }

    /**
     * Move and draw all active bursts. When a burst's time is up it spawns a
     * kind-5 effect in screen coordinates and picks a new flash color.
     */
    private static void sub_e9ca() {
        for (int i = 0; i < 8; i++) {
            int elapsed;

            if (var_3bbc[i] == -1) {
                continue;
            }

            elapsed = var_37cc - var_3bbc[i];
            elapsed = elapsed * (16 + (sub_c0cf(var_3bc4[i]) >> 1 & 7)) >> 4;
            elapsed = 4000 - ((4000 - elapsed) * (4000 - elapsed) / 4000);

            int screenX = 120 + (var_3bac[i] + 32 * var_3bb4[i] * (elapsed * elapsed / 1000) / 100000);
            int screenY = 320 - (elapsed * 32 / 620) + (sub_bf07(var_3bb4[i]) + 7) * elapsed * elapsed / 4000000;

            if (var_37cc >= var_3bc4[i]) {
                // Spawn the particle effect, free this slot, pick a flash color

                sub_e02d(0x10005, screenX, screenY, 0);
                var_3bbc[i] = -1;
                var_3d34 = var_37cc;

                switch (sub_bf39() % 3) {
                    case 0:
                        var_3d2c = 10027134;
                        break;
                    case 1:
                        var_3d2c = 37544;
                        break;
                    case 2:
                        var_3d2c = 1216769;
                        break;
                }

            } else {
                sub_5340(0xb3, screenX, screenY, 3, 0);
            }
        }
    }

    /**
     * Release all burst arrays.
     */
    private static void sub_eb22() {
        var_3bac = null;
        var_3bb4 = null;
        var_3bbc = null;
        var_3bc4 = null;
    }

    // =========================================================================
    // Pending menu option
    // =========================================================================

    /** Set the pending option to none. */
    private static void sub_eb4d() {
        var_3bcc = -1;
    }

    /**
     * Choose the pending option from the game mode (modes 4 and 5 → 2, else → 3 + levelIndex)
     * and activate it.
     */
    private static void sub_eb6c() {
        if (var_3c9c != 4 && var_3c9c != 5) {
            var_3bcc = 3 + var_3dfc;
        } else {
            var_3bcc = 2;
        }

        sub_5436(var_3bcc);
    }

    /**
     * Show the menu for the current level. Outside modes 4 and 5 the level's
     * stored choice (0-2) can be advanced first and selects one of three menus.
     *
     * @param advance true = advance the stored choice before showing
     */
    private static void sub_ebc4(boolean advance) {
        if (var_3c9c == 4 || var_3c9c == 5) {
            sub_590c();
            sub_576f(3, 200, 0);
        } else {
            int slot = 3 + var_3dfc;

            if (advance) {
                var_3824[slot] = (byte) ((var_3824[slot] + 1) % 3);
            }

            int menuId = 4 + var_3dfc * 3 + (var_3824[slot] + 2) % 3;

            sub_590c();
            sub_576f(menuId, 200, 0);
        }
    }

    /**
     * Deactivate the pending option and clear it.
     */
    private static void sub_ec4d() {
        sub_5587(var_3bcc);
        var_3bcc = -1;
    }

    // =========================================================================
    // Formatting helpers
    // =========================================================================

    /**
     * Format a time as "m:ss.hh", optionally prefixed with its sign.
     */
    private static String sub_ec72(int time, boolean signed) {
        int ms = sub_bf07(time);
        int seconds = ms / 1000;
        int minutes = seconds / 60;

        String hundredths = new StringBuffer().append(ms / 10 % 100).toString();
        if (hundredths.length() == 1) {
            hundredths = new StringBuffer("0").append(hundredths).toString();
        }

        String secs = new StringBuffer().append(seconds % 60).toString();
        if (secs.length() == 1) {
            secs = new StringBuffer("0").append(secs).toString();
        }

        String mins = new StringBuffer().append(minutes).toString();
        return new StringBuffer().append(signed ? time < 0 ? "-" : "+" : "").append(mins).append(':').append(secs)
                .append('.').append(hundredths).toString();
    }

    /**
     * Build the info string for {@code infoKind}:
     * <ul>
     *   <li>0 – texts[193] with the time</li>
     *   <li>1 – texts[194] with the value</li>
     *   <li>2 – texts[192] with the time</li>
     * </ul>
     * @return formatted string, empty for other kinds
     */
    private static String sub_edd6() {
        String s = "";
        switch (var_3ccc) {
            case 0:
                s = sub_6cb7(var_3864[193], sub_ec72(var_3cd4, false), 1);
                break;
            case 1:
                s = sub_6cb7(var_3864[194], new StringBuffer().append(var_3cd4).toString(), 1);
                break;
            case 2:
                s = sub_6cb7(var_3864[192], sub_ec72(var_3cd4, false), 1);
                break;
        }
        return s;
    }

    // =========================================================================
    // Geometry helpers
    // =========================================================================

    /**
     * X coordinate where segment (x1,y1)-(x2,y2) crosses horizontal line y.
     * Returns 0 when segment does not straddle the line.
     */
    private static int sub_ee86(int y, int x1, int y1, int x2, int y2) {
        if (y1 < y && y2 < y || y1 >= y && y2 >= y) {
            return 0;
        }
        return x1 + (y - y1) * (x2 - x1) / (y2 - y1);
    }

    /**
     * Y coordinate where segment (x1,y1)-(x2,y2) crosses vertical line x.
     * Returns 0 when segment does not straddle the line.
     */
    private static int sub_eef0(int x, int x1, int y1, int x2, int y2) {
        if (x1 < x && x2 < x || x1 >= x && x2 >= x) {
            return 0;
        }
        return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
    }

    /**
     * Returns 0 when {@code time} is 0, 10 for rank 0, otherwise 7 - rank.
     */
    private static int sub_ef58(int rank, int time) {
        if (time == 0) {
            return 0;
        }
        if (rank == 0) {
            return 10;
        }
        return 7 - rank;
    }

    // =========================================================================
    // Drawing helpers
    // =========================================================================

    /**
     * Draw a full-width title bar at the top with an outline and centered text.
     *
     * @param label  text to display
     * @return height of the banner (text height + 2 padding + 1 border)
     */
    private static int sub_ef9c(String label) {
        int h = sub_5bb8(0) + 2;

        var_3894.setColor(2758677);
        var_3894.drawRect(-1, -1, 241, h + 1);

        var_3894.setColor(16728334);
        var_3894.fillRect(0, 0, 240, h);

        var_3894.setColor(9510656);
        sub_5a0f(0, label, 120, 1, 17);

        return h + 1;
    }

    /**
     * Return the height a title bar would occupy (for layout without drawing).
     */
    private static int sub_f000() {
        return sub_5bb8(0) + 2 + 1;
    }

    /**
     * Draw < > flanking arrow markers for keyboard navigation on selected items.
     */
    private static void sub_f023(int y, int x, int width) {
        width += 0;
        if (var_37dc) {
            if (var_3be4) {
                sub_5340(162, x - width + 6, y, 6, 4);
            }
            if (var_3bec) {
                sub_5340(162, x + width - 6, y, 10, 0);
            }
        }
    }

    private static void sub_f08d(boolean left, boolean right) {
        var_3be4 = left;
        var_3bec = right;
    }

    /**
     * Draw a full-width menu row (at least 16 pixels high).
     * With {@code centered} the markers are drawn and the text slides in
     * from the side given by the timer offset.
     *
     * @param y        top y coordinate
     * @param label    text to display (may be null for empty rows)
     * @param selected draw with the highlight colors
     * @param disabled alternate background when not selected
     * @param centered draw markers and slide the text in
     * @return row height plus 1
     */
    private static int sub_f0b0(int y, String label, boolean selected, boolean disabled, boolean centered) {
        int h = sub_5bb8(0) + 2;

        if (h < 16) {
            h = 16;
        }

        if (!selected) {
            var_3894.setColor(16777215);
        } else {
            var_3894.setColor(2758677);
        }

        var_3894.drawRect(-1, y - 1, 241, h + 1);

        if (!selected) {
            if (disabled) {
                var_3894.setColor(2758677);
            } else {
                var_3894.setColor(7430492);
            }
        } else {
            var_3894.setColor(16728334);
        }

        var_3894.fillRect(0, y, 240, h);

        if (centered) {
            sub_f023(y + (h >> 1), 120, 120);
        }

        if (label != null) {
            int clip = 0;

            if (centered) {
                int elapsed = sub_f2de();
                int progress = (elapsed * 240 >> 8) < 240 ? elapsed * 240 >> 8 : 240;

                if (progress < 0) {
                    progress = 0;
                }

                clip = 240 - progress;
            }

            var_3894.setColor(16777215);
            sub_5a0f(0, label, sub_f31b() < 0 ? 120 - clip : 120 + clip, y + 1, 17);
        }

        return h + 1;
    }

    // =========================================================================
    // Timer helpers
    // =========================================================================

    private static void sub_f2a0(int base) {
        var_3bd4 = base;
    }

    private static void setTimerOffset(int offset) {
        var_3bdc = offset;
    }

    private static int sub_f2de() {
        int elapsed = 0;
        if (var_37c4 - var_3bd4 >= 0) {
            elapsed = var_37c4 - var_3bd4;
        }
        return elapsed;
    }

    private static int sub_f31b() {
        return var_3bdc;
    }

    // =========================================================================
    // Frame index helpers
    // =========================================================================

    /**
     * Height a menu row occupies (at least 16, plus 1).
     */
    private static int sub_f339() {
        int h = sub_5bb8(0) + 2;
        if (h < 16) {
            h = 16;
        }
        return h + 1;
    }

    /**
     * Sprite frame index for an entry; depends on the index, the level,
     * the entry's type in levelData and the active state.
     *
     * @param index  entry index (0 is special)
     * @param level  level value
     * @param active whether to use the active frame
     * @return frame index
     */
    private static int sub_f376(int index, int level, boolean active) {
        if (index == 0) {
            if (level < 2) {
                if (active) {
                    return 0x8e;
                }
                return 0x8d;
            }
            if (active) {
                return 0x92 + (level - 2) * 2;
            }
            return 0x91 + (level - 2) * 2;
        }

        if (var_3e94[index * 28 + 2] == 4) {
            if (active) {
                return 0x90 + level * 2;
            }
            return 0x8f + level * 2;
        }

        if (active) {
            return 0x92 + level * 2;
        }
        return 0x91 + level * 2;
    }

    // =========================================================================
    // Small math utilities
    // =========================================================================

    private static int clamp(int val, int min, int max) {
        if (val < min) {
            return min;
        }
        if (val > max) {
            return max;
        }
        return val;
    }

    private static int sub_f47e(int a, int b) {
        if (b < a) {
            return b;
        }
        return a;
    }

    /**
     * Linear interpolation: ((total - progress) * a + progress * b) / total.
     *
     * @param a         start value
     * @param b         end value
     * @param progress  current
     * @param total     total steps
     * @return interpolated value
     */
    private static int lerp(int a, int b, int progress, int total) {
        return ((total - progress) * a + progress * b) / total;
    }

    // =========================================================================
    // Byte buffer
    // =========================================================================

    private static void sub_f4d7() {
        var_3bfc = new byte[2048];
        var_3c04 = 0;

        for (int i = 0; i < 2048; i++) {
            var_3bfc[i] = -1;
        }

        var_3c0c = new int[20];
        var_3c14 = null;
        var_3c1c = 0;
        var_3c24 = 0;
        var_3c2c = new int[20];
        var_3c34 = new byte[10];
    }

    private static void sub_f54a() {
        var_3bfc = null;
        var_3c0c = null;
        var_3c14 = null;
        var_3c2c = null;
        var_3c34 = null;
    }

    private static void sub_f579() {
        var_3c04 = 0;

        for (int i = 0; i < 2048; i++) {
            var_3bfc[i] = -1;
        }

        var_3c14 = null;
        var_3c1c = 0;
        var_3c24 = 0;
    }

    private static void ensureMemory(int needed) {
        if (var_3c04 + needed <= var_3bfc.length) {
            return;
        }

        byte[] old = new byte[var_3bfc.length];
        for (int i1 = 0; i1 < var_3bfc.length; i1++) {
            old[i1] = var_3bfc[i1];
        }

        var_3bfc = null;
        var_3bfc = new byte[old.length + 2048];

        for (int i1 = 0; i1 < var_3bfc.length; i1++) {
            if (i1 < old.length) {
                var_3bfc[i1] = old[i1];
            } else {
                var_3bfc[i1] = -1;
            }
        }
    }

    private static void writeInt(int val) {
        var_3bfc[var_3c04++] = (byte) (val >> 24 & 255);
        var_3bfc[var_3c04++] = (byte) (val >> 16 & 255);
        var_3bfc[var_3c04++] = (byte) (val >> 8 & 255);
        var_3bfc[var_3c04++] = (byte) (val & 255);
    }

    private static int readInt() {
        int v = (var_3bfc[var_3c04] & 255) << 24
                | (var_3bfc[var_3c04 + 1] & 255) << 16
                | (var_3bfc[var_3c04 + 2] & 255) << 8
                | var_3bfc[var_3c04 + 3] & 255;
        var_3c04 += 4;
        return v;
    }
    
    private static void packState() {
        for (int i = 0; i < var_3bfc.length; i ++) {
            var_3bfc[i] = -1;
        }
        var_3c04 = 0;

        writeInt(var_4044);
        writeInt(var_3ebc[var_3b64].var_117);
        writeInt(var_3f14[var_3b64]);
        writeInt(var_3f1c[var_3b64]);
        writeInt(var_3ebc[var_3b64].var_167);
        writeInt(var_3ebc[var_3b64].var_16f);
        writeInt(var_3ebc[var_3b64].var_197);
        writeInt(var_3ebc[var_3b64].var_19f);
        writeInt(var_3ebc[var_3b64].var_1a7);
        writeInt(var_3ebc[var_3b64].var_1af);
        writeInt(var_3ebc[var_3b64].var_1b7);
        writeInt(var_3ebc[var_3b64].var_1bf);
        writeInt(var_3ebc[var_3b64].var_27f);
        writeInt(var_3ebc[var_3b64].var_1f7);
        writeInt(var_3ebc[var_3b64].var_1ff);
        writeInt(var_3ebc[var_3b64].var_207);
        writeInt(var_3ebc[var_3b64].var_20f);
        writeInt(var_3ebc[var_3b64].var_217);
        writeInt(var_3ebc[var_3b64].var_21f);
        writeInt(var_3ebc[var_3b64].var_227);
        writeInt(var_3ebc[var_3b64].var_22f);
        writeInt(var_3ebc[var_3b64].var_237);
        writeInt(var_3ebc[var_3b64].var_23f);
        writeInt(var_3ebc[var_3b64].var_247);
        writeInt(var_3ebc[var_3b64].var_24f);
        writeInt(var_3ebc[var_3b64].var_257);
        writeInt(var_3ebc[var_3b64].var_25f);
        writeInt(var_3ebc[var_3b64].var_267);

        var_3bfc[var_3c04 ++] = (byte) (var_3ebc[var_3b64].var_1cf ? 1 : 0);
        var_3bfc[var_3c04 ++] = (byte) (var_3ebc[var_3b64].var_1d7 ? 1 : 0);

        writeInt(0);
        var_3c1c = 0;
        var_3c24 = 0;
    }

    private static void unpackState() {
        var_3c04 = 0;

        var_4044 = readInt();
        var_3ebc[var_3b64].var_117 = readInt();
        var_3f14[var_3b64] = readInt();
        var_3f1c[var_3b64] = readInt();
        var_3ebc[var_3b64].var_167 = readInt();
        var_3ebc[var_3b64].var_16f = readInt();
        var_3ebc[var_3b64].var_187 = var_3ebc[var_3b64].var_167;
        var_3ebc[var_3b64].var_18f = var_3ebc[var_3b64].var_16f;
        var_3ebc[var_3b64].var_197 = readInt();
        var_3ebc[var_3b64].var_19f = readInt();
        var_3ebc[var_3b64].var_1a7 = readInt();
        var_3ebc[var_3b64].var_1af = readInt();
        var_3ebc[var_3b64].var_1b7 = readInt();
        var_3ebc[var_3b64].var_1bf = readInt();
        var_3ebc[var_3b64].var_27f = readInt();
        var_3ebc[var_3b64].var_1f7 = readInt();
        var_3ebc[var_3b64].var_1ff = readInt();
        var_3ebc[var_3b64].var_207 = readInt();
        var_3ebc[var_3b64].var_20f = readInt();
        var_3ebc[var_3b64].var_217 = readInt();
        var_3ebc[var_3b64].var_21f = readInt();
        var_3ebc[var_3b64].var_227 = readInt();
        var_3ebc[var_3b64].var_22f = readInt();
        var_3ebc[var_3b64].var_237 = readInt();
        var_3ebc[var_3b64].var_23f = readInt();
        var_3ebc[var_3b64].var_247 = readInt();
        var_3ebc[var_3b64].var_24f = readInt();
        var_3ebc[var_3b64].var_257 = readInt();
        var_3ebc[var_3b64].var_25f = readInt();
        var_3ebc[var_3b64].var_267 = readInt();

        var_3ebc[var_3b64].var_1cf = var_3bfc[var_3c04 ++] == 1;
        var_3ebc[var_3b64].var_1d7 = var_3bfc[var_3c04 ++] == 1;

        readInt();
        var_3c2c[var_3b64 * 2] = 0;
        var_3c2c[var_3b64 * 2 + 1] = 0;
        var_3c34[var_3b64] = 0;
        var_3c1c = 0;
        var_3c24 = 0;
    }

    private static void packAll() {
        for (int i = 0; i < var_3b6c; i++) {
            var_3b64 = i;

            for (int j = 0; j < var_3c0c[i * 2]; j ++) {
                var_3bfc[j] = var_3c14[blockOffset(i) + j];
            }
            unpackState();
            var_3c0c[i * 2 + 1] = blockOffset(i) + var_3c04;
        }
    }

    private static void sub_fc07() {
        int i;
        if ((i = var_3e94[var_405c * 28 + 6]) != -1) {
            var_3bfc = null;
            
            var_3bfc = sub_699b(var_383c[52 + (i * 3)], var_383c[(52 + (i * 3 + 1))],
                    var_383c[(52 + (i * 3 + 2))], null);

            var_3c3c = var_3e94[var_405c * 28 + 7];

            var_3cd4 = ((var_3bfc[114] & 0xFF) << 24) | ((var_3bfc[115] & 0xFF) << 16)
                    | ((var_3bfc[116] & 0xFF) << 8) | (var_3bfc[117] & 0xFF);
            var_3cd4 += var_3c3c;
            var_3c04 = var_3bfc.length;
            sub_fe7b(0);

            var_3b6c ++;
            packAll();
            sub_1177e(0);
        }
    }

    // Run-length encoding: a changed code writes out the finished run first
    private static void sub_fcdc(byte code) {
        if (code != var_3c1c) {
            ensureMemory(5);
            writeInt(var_3c24);
            var_3bfc[var_3c04 ++] = var_3c1c;
            var_3c24 = 1;
            var_3c1c = code;
        } else {
            var_3c24 ++;
        }
    }

    // Returns the next recorded code of entry i, reading a new run when the current one is used up
    private static byte sub_fd38(int i) {
        int next = i * 2 + 1;

        if (var_3c2c[i * 2] == var_3c2c[i * 2 + 1]) {
            if (var_3c0c[next] >= var_3c0c[next - 1] + blockOffset(i)) {
                var_3c34[i] = -1;
            } else {
                var_3c34[i] = var_3c14[var_3c0c[next] + 4];
                int len = ((var_3c14[var_3c0c[next]] & 0xFF) << 24)
                        | ((var_3c14[var_3c0c[next] + 1] & 0xFF) << 16)
                        | ((var_3c14[var_3c0c[next] + 2] & 0xFF) << 8)
                        | ((var_3c14[var_3c0c[next] + 3] & 0xFF) & 0xFF);
                var_3c0c[next] += 5;
                var_3c2c[i * 2 + 1] += len;

                if (len == 0) {
                    var_3c34[i] = -1;
                }
            }
        }
        var_3c2c[i * 2] ++;

        return var_3c34[i];
    }

    private static int blockOffset(int i) {
        int sum = 0;
        for (int k = 0; k < i; k++) {
            sum += var_3c0c[k * 2];
        }
        return sum;
    }

    private static void sub_fe7b(int i) {
        sub_fcdc((byte) -1);
        ensureMemory(5);
        writeInt(var_3c24);
        var_3bfc[var_3c04 ++] = var_3c1c;
        int len = var_3c04;
        var_3c04 = 114;
        writeInt(var_404c);

        if (var_3c14 != null) {
           byte[] copy = new byte[var_3c14.length];
           for (int k = 0; k < copy.length; k ++) {
               copy[k] = var_3c14[k];
           }
            var_3c14 = null;
            var_3c14 = new byte[copy.length + len];

            for (int k = 0; k < copy.length; k ++) {
                var_3c14[k] = copy[k];
            }
        } else {
            var_3c14 = new byte[len];
        }
        int k = 0;
        for (int start = var_3c14.length - len; start < var_3c14.length; start ++) {
            var_3c14[start] = var_3bfc[k ++];
        }
        var_3c0c[i * 2] = len;
        var_3c0c[i * 2 + 1] = blockOffset(i);
    }

    private static void sub_ffa7(int header, String text, int offset, boolean markerOn, boolean cancelable) {
        int y = 4;
        if (header != -1) {
            var_3c84 = header;
            y = 4 + (var_375c.getHeight() + 8);
        }

        sub_a24e(0, text, 4, y, 232, 240, 4, 4, 8, true);
        
        var_3c44 = var_37cc + offset;
        er_d.var_3c5c = cancelable;
        var_3c54 = markerOn;
        var_3c6c = 0;
        var_3c64 = 0;
        var_3c74 = false;
        var_3c7c = false;
        updateMarker();
        var_3c4c = 0;
        sub_576f(1, 0, 1);
    }

    private static void sub_10033(int header, String text, int offset, boolean markerOn, boolean cancelable,
            boolean flag) {
        sub_ffa7(header, text, offset, markerOn, cancelable);
        var_3c74 = true;
    }

    private static String sub_1005b() {
        sub_ffa7(196 + var_3cec - 1, var_3864[195], 0, false, false);
        var_3c64 = 2;
        var_3c7c = true;

        String s = inputText(var_3864[31], getLabel(0), 26, 8);
        setLabel(0, s);
        var_3c7c = false;
        var_3c44 = -1;
        return s;
    }

    private static void updateMarker() {
        if (var_3c54 && var_3fd4 != -1) {
            setTargetPosition(var_3fd4 - (16 * 32), (var_3fdc - (40 * 256)) + 1536);
            if (var_3ebc[var_3b6c].var_167 < (var_3fd4 >> 1)) {
                var_3ebc[var_3b6c].var_1cf = true;
            } else {
                var_3ebc[var_3b6c].var_1cf = false;
            }
            sub_1177e(var_3b6c);
        }
    }

    private static boolean sub_1013c(int key) {
        if (var_3c74 && sub_6f9a(key, 43)) {
            sub_11162();
            return true;
        }
        if (sub_6f9a(key, 196616)) {
            if (var_3adc >= var_3a1c - 1) {
                sub_576f(2, 0, 1);
                var_3c44 = -1;
                return true;
            }
            sub_a4c6(1);
            var_3c6c ++;
        } else if (sub_6f9a(key, 131074) && var_3adc < var_3a1c - 1) {
            sub_a4c6(1);
            var_3c6c ++;
        } else if (sub_6f9a(key, 131072) && var_3adc > 0) {
            sub_a4c6(3);
            var_3c6c --;
        } else {
            sub_20841(key);
        }
        return false;
    }

    private static void sub_10218() {
        int lineH = var_375c.getHeight() + 8;

        int boxX = er_d.var_3a9c;
        int boxY = er_d.var_3aa4;
        int boxW = er_d.var_3aac;
        int boxH = er_d.var_3ab4;

        if (var_3c64 == 0) {
            lineH = 0;
        }
        var_3894.setColor(14472400);
        var_3894.fillRect(boxX, boxY - lineH, boxW, boxH + lineH);
        var_3894.setColor(0);
        var_3894.drawRect(boxX, boxY - lineH, boxW, boxH + lineH);

        if (var_3c64 > 0 && var_3c6c == 0) {
            int y1 = boxY + 1;
            int h1 = lineH;

            if (var_3c64 == 1) {
                var_3894.setColor(9510656);
            } else
                var_3894.setColor(16728334);
            var_3894.fillRect(boxX + 1, y1 - lineH, boxW - 1, h1);

            var_3894.setColor(9510656);

            var_3894.fillRect(boxX + 1, y1 + h1 - lineH, boxW - 1, 1);

            var_3894.setColor(16777215);
            sub_5a0f(0, var_3864[var_3c84], 120, y1 - lineH + 4, 17);

            var_3894.setColor(9510656);
        }

        if (var_3c54) {
            sub_5340(183, boxX + (boxW >> 3), boxY + boxH, 20, 0);
        }

        sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);

        boolean canLeft = false;
        if (var_3adc > 0) {
            canLeft = true;
        }

        boolean canRight = false;
        if (var_3adc < var_3a1c - 1) {
            canRight = true;
        }

        sub_7f20(canLeft, canRight);

        int left = 26;
        int right = -1;
        if (var_3c7c) {
            right = 29;
        }
        if (var_3adc < var_3a1c - 1) {
            left = 25;
        }
        if (var_3c74) {
            right = 24;
        }

        sub_8027(left, right);
        var_3c4c += var_37d4;
    }

    private static boolean sub_1040b() {
        switch (var_3ccc) {
            case 0:
            case 2:
                if (var_3cd4 < var_3cac[6 * var_3b64 + 5])
                    return false;
                break;
            case 1:
                if (var_3cd4 > var_3eac[var_3b6c].var_98)
                    return false;
                break;
            default:
                break;
        }
        return true;
    }

    private static void sub_1048c(int mode0, int arg) {
        if (var_3cac == null)
            var_3cac = new int[48];
        if (var_3cb4 == null)
            var_3cb4 = new int[8];
        if (var_3cbc == null)
            var_3cbc = new int[8];

        for (int k = 0; k < 2; k++) {
            var_3cac[k] = 0;
        }
        boolean isMulti = false;
        if (arg > 1)
            isMulti = true;

        var_3c94 = isMulti;
        var_3b64 = 0;
        var_3b6c = 0;
        var_3c9c = mode0;
        var_3cc4 = 0;
        var_3cdc = 5;
        var_406c = arg;
        var_3ce4 = false;
        var_3c8c = -1;
        sub_108a8(0);
    }

    private static int maxChoices() {
        if (var_3c8c < 5) {
            switch (var_3c9c) {
                case 4:
                    return 2;
                case 5:
                    return 2;
                default:
                    break;
            }
        } else if (var_3c9c == 5) {
            return 2;
        }
        return 1;
    }

    private static boolean sub_105be(int key) {
        switch (var_3c8c) {
            case 1: 
                if (sub_6f9a(key, 196616)) {
                    if (var_3d3c < maxChoices()) {
                        var_3d3c ++;
                        sub_10735();
                    } else {
                        sub_11162();
                    }
                }
                break;
            case 5: 
                if (var_3c44 == -1 || var_37cc < var_3c44) {
                    if (sub_6f9a(key, 131072))
                        var_3f24 |= 1;
                    if (sub_6f9a(key, 131074))
                        var_3f24 |= 2;
                    if (sub_6f9a(key, 131078))
                        var_3f24 |= 4 + (var_3ebc[var_3b6c].var_1cf ? 16 : 32);
                    if (sub_6f9a(key, 131076))
                        var_3f24 |= 8 + (var_3ebc[var_3b6c].var_1cf ? 32 : 16);
                }
                break;
            default: 
                if (sub_6f9a(key, 196616)) {
                    sub_11162();
                    return false;
                }
                break;
        }
        return true;
    }

    private static void sub_10735() {
        int index;
        switch (var_3c8c) {
            case 1: 
                index = var_3c9c == 4 ? 168 : 172;
                sub_ffa7(-1, var_3864[index + var_3d3c], var_3d3c == 1 ? 2000 : 0, true, true);
                if (var_3d3c == 1) {
                    sub_ebc4(false);
                }
                break;
            case 6: 
                index = var_3c9c == 4 ? 171 : 175 + var_3d3c;
                sub_1e7c0(var_405c, var_4064);
                sub_ffa7(-1, var_3864[index], 0, true, true);
                break;
        }
    }

    private static void sub_10839() {
        for (int idx = 0; idx <= var_3b6c; idx ++) {
            var_3b64 = idx;
            sub_16b43();
            if (idx == var_3b6c) {
                sub_16248();
            }
            sub_1d567();
        }

        packAll();

        var_3f8c = -1;
        var_3f84 = -1;
        var_3b64 = var_3b6c;
        packState();
    }

	private static final int MAX_SLOTS = 10;
	private static final int LEVEL_COUNT = 12;
	private static final int FRAME_MARKER = -10000;

	// Enters the given state and runs its setup.
	private static void sub_108a8(int target) {
		int count = 0;
		var_3c8c = target;
		var_3d3c = 0;
		switch (target) {
		case 0:
			sub_11162();
			return;

		case 1:
			sub_10735();
			return;

		case 2:
			String str = "";
			if (var_3c9c == 0)
				str = var_3864[181];
			else if (var_3c9c == 1) {
				str = var_3864[182];
			} else if (var_3c9c == 2) {
				str = sub_6cb7(var_3864[183], (new StringBuffer()).append(var_3cd4).toString(), 1);
			} else if (var_3c9c == 3) {
				if (var_405c == 2) {
					str = var_3864[184];
				}
				if (var_405c == 3) {
					str = var_3864[185];
				}
				if (var_405c == 5) {
					str = var_3864[186];
				}
				if (var_405c == 6) {
					str = var_3864[187];
				}
				if (var_405c == 8) {
					str = var_3864[188];
				}
				if (var_405c == 10) {
					str = var_3864[189];
				}
				if (var_405c == 11) {
					str = var_3864[190];
				}
			}
			sub_ffa7(-1, str, 0, var_3c9c == 0, true);
			if (var_3c9c == 0)
				sub_1177e(1);
			sub_1177e(var_3b6c);
			return;

		case 3:
			sub_10839();
			str = sub_6cb7(var_3864[163], var_3db4[var_3b6c], 1);
			if (var_3c9c == 0) {
				int currentWeigth = var_3e94[var_405c * 28 + 5];
				str = sub_6cb7(str, sub_6cb7(var_3864[193], sub_ec72(currentWeigth, false), 1), 2);
			} else {
				str = sub_6cb7(str, "", 2);
			}
			var_400c = 0;
			var_4014 = 1;
			sub_ffa7(-1, str, 0, false, true);
			sub_1177e(var_3b6c);
			sub_10839();
			return;

		case 4:
			sub_1ddac();
			return;

		case 5:
			sub_10839();
			sub_ebc4(true);
			sub_11bff();
			var_4044 = 0;
			var_404c = 0;
			var_3cc4 = 0;
			if (var_3c9c == 3) {
				switch (var_405c) {
				case 2:
				case 3:
				case 5:
				case 6:
					var_3cdc = 1;
					break;

				default:
					var_3cdc = 0;
					break;
				}
			} else {
				var_3cdc = 5;
			}
			return;

		case 6:
			sub_20456(var_405c, var_4064);
			if (var_3c9c == 4) {
				sub_ffa7(-1, var_3864[171], 0, true, true);
			} else if (var_3c9c == 5) {
				sub_ffa7(-1, var_3864[175 + var_3d3c], 0, true, true);
			}
			return;

		case 7:
			str = var_3864[191];
			count = -1;
			var_3ca4 = -1;
			if (!var_3ce4) {
				var_3cec = sub_1ffe1(var_3eac[var_3b6c].var_98, var_3cac[6 * var_3b64 + 5]);
			}
			boolean blocked = false;
			int nextMode = 1;
			if (var_3c9c == 3) {
				switch (var_405c) {
				case 2:
				case 3:
				case 5:
				case 6:
					if ((var_3cd4 - var_404c) <= 0 && var_3cd4 > 0) {
						count = 180;
					} else if (var_405c == 3 && (var_3f2c & 2) == 0) {
						nextMode = 0;
						str = var_3864[199];
					} else if (var_405c == 5
							&& ((var_3f2c & 4) == 0 || (var_3f2c & 8) == 0 || (var_3f2c & 16) == 0)) {
						nextMode = 0;
						str = var_3864[200];
					} else if (var_405c == 6 && ((var_3f2c & 32) == 0 || (var_3f2c & 64) == 0)) {
						nextMode = 0;
						str = var_3864[201];
					} else {
						sub_20456(var_405c, var_4064);
						blocked = true;
						count = 178;
						nextMode = 2;
					}
					break;

				case 8:
				case 10:
				case 11:
					int lavel = 2000;
					if (var_405c == 10)
						lavel = 3200;
					if (var_405c == 11)
						lavel = 5000;
					if (var_3eac[var_3b6c].var_98 < lavel) {
						nextMode = 0;
						str = var_3864[202];
					} else {
						sub_20456(var_405c, var_4064);
						blocked = true;
						str = sub_6cb7(str, var_3864[178], 1);
						nextMode = 0;
					}
					break;

				default:
					break;
				}
			} else if (var_3ce4) {
				count = 180;
			} else if (var_3cec > 0 && sub_1040b()) {
				sub_20456(var_405c, var_4064);
				blocked = true;
				count = 179;
				nextMode = 2;
			} else if (sub_1040b()) {
				sub_20456(var_405c, var_4064);
				blocked = true;
				count = 178;
				nextMode = 2;
			} else {
				count = 177;
			}
			var_3cf4 = blocked;
			if (!blocked)
				var_3cec = 0;
			if (!var_3d1c) {
				boolean allDone = true;
				for (int i = 0; i < LEVEL_COUNT; i++) {
					if (sub_20503(i))
						continue;
					allDone = false;
					break;
				}

				if (allDone) {
					var_3d1c = true;
					var_3834[586] = 0;
					var_3834[590] = 2;
					var_3cfc = true;
				}
			}
			str = sub_6cb7(str, sub_edd6(), 1);
			str = sub_6cb7(str, sub_ec72(var_3cac[6 * var_3b64 + 5], false), 2);
			str = sub_6cb7(str, (new StringBuffer()).append(var_3eac[var_3b6c].var_98).toString(), 3);
			if (var_3cec == 0)
				sub_10033(count, str, 0, false, false, false);
			else
				sub_ffa7(count, str, 0, false, false);
			var_3c64 = nextMode;
			return;

		case 8:
			str = sub_1005b();
			sub_20070(var_3eac[var_3b6c].var_98, var_3cac[6 * var_3b64 + 5], str, 1 - var_3e7c);
			var_3cec = 0;
			sub_11162();
			return;

		case 9:
			str = sub_6cb7(var_3864[162], var_3864[95 + var_3ca4], 1);
			var_3ca4 = -1;
			sub_10033(161, str, 0, false, false, false);
			var_3c64 = 2;
			return;

		case 10:
			str = var_3864[164];
			if (var_3cac[6 * var_3b6c + 5] == 0) {
				str = var_3864[165];
			} else {
				str = sub_6cb7(str, (new StringBuffer()).append(var_3eac[var_3b6c].var_98).toString(), 2);
				str = sub_6cb7(str, sub_ec72(var_3cac[6 * var_3b6c + 5], false), 3);
			}
			str = sub_6cb7(str, var_3db4[var_3b6c], 1);
			sub_ffa7(-1, str, 0, false, false);
			return;

		case 11:
			var_3d04 = var_37cc;
			var_3d0c = 0;
			var_3d34 = FRAME_MARKER;
			var_3fb4 = 53;
			var_3fbc = 4;
			var_3fd4 = 52224;
			var_3fdc = 4096;
			sub_16b43();
			sub_1177e(var_3b6c);
			sub_1dc2a(49408, -2048);
			sub_a24e(1024, var_3864[159], 12, 44, 216, 319 - sub_5bb8(1024) - 28 - 32, 12, 16, 8, true);
			var_3c44 = -1;
			var_3834[558] = 2;
			var_3834[522] = 0;
			var_3834[546] = 2;
			var_3cfc = false;
			sub_590c();
			sub_576f(0, 128, 1);
			return;

		case 12:
			return;

		case 13:
			sub_20811();
			break;

		default:
			break;
		}
	}

	// Moves on from the current state to the one that follows it.
	private static void sub_11162() {
		switch (var_3c8c) {
		default:
			break;

		case 0:
			if (var_3d14)
				sub_108a8(11);
			else if (var_3c9c == 4 || var_3c9c == 5)
				sub_108a8(1);
			else if (var_3c94)
				sub_108a8(3);
			else
				sub_108a8(2);
			break;

		case 1:
		case 2:
		case 3:
			if (var_3c9c == 0)
				sub_108a8(4);
			else
				sub_108a8(5);
			break;

		case 4:
			sub_108a8(5);
			break;

		case 5:
			if (var_3c9c == 4 || var_3c9c == 5)
				sub_108a8(6);
			else if (var_3c94)
				sub_108a8(10);
			else
				sub_108a8(7);
			break;

		case 6:
			sub_108a8(13);
			break;

		case 7:
			if (var_3cec > 0)
				sub_108a8(8);
			else if (var_3ca4 != -1)
				sub_108a8(9);
			else if (var_3cfc)
				sub_108a8(11);
			else
				sub_108a8(13);
			break;

		case 8:
			if (var_3ca4 != -1)
				sub_108a8(9);
			else if (var_3cfc)
				sub_108a8(11);
			else
				sub_108a8(13);
			break;

		case 9:
			sub_108a8(13);
			break;

		case 10:
			sub_fe7b(var_3b6c);
			var_3b6c++;
			if (var_3b6c == var_406c) {
				sub_753f(12);
				sub_108a8(13);
			} else {
				var_3f8c = -1;
				var_3f84 = -1;
				sub_15e02();
				sub_1daf1(var_3ebc[var_3b6c]);
				sub_108a8(3);
			}
			break;

		case 12:
			sub_108a8(0);
			break;
		}
	}

	private static void sub_1139c() {
		for (int i = 0; i < 8; i++) {
			var_3cbc[i] = i;
			var_3cb4[i] = i;
		}

		for (int i = var_406c - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				if ((var_3cac[6 * var_3cb4[j] + 5] > var_3cac[6 * var_3cb4[j + 1] + 5]
						&& var_3cac[6 * var_3cb4[j + 1] + 5] > 0) || var_3cac[6 * var_3cb4[j] + 5] == 0) {
					int i1 = var_3cb4[j];
					var_3cb4[j] = var_3cb4[j + 1];
					var_3cb4[j + 1] = i1;
				}
				if ((var_3eac[var_3cbc[j]].var_98 < var_3eac[var_3cbc[j + 1]].var_98
						&& var_3cac[6 * var_3cbc[j + 1] + 5] > 0) || var_3cac[6 * var_3cbc[j] + 5] == 0) {
					int i2 = var_3cbc[j];
					var_3cbc[j] = var_3cbc[j + 1];
					var_3cbc[j + 1] = i2;
				}
			}

		}

	}

	private static int[] sub_1150c() {
		int order[] = new int[var_406c];
		for (int i = 0; i < var_406c; i++) {
			order[i] = i;
		}

		for (int i = var_406c - 1; i > 0; i--) {
			for (int j = 0; j < i; j++) {
				int cost1 = sub_ef58(sub_11626(order[j], true), var_3cac[6 * order[j] + 5])
						+ sub_ef58(sub_11626(order[j], false), var_3cac[6 * order[j] + 5]);
				int cost2 = sub_ef58(sub_11626(order[j + 1], true), var_3cac[6 * order[j + 1] + 5])
						+ sub_ef58(sub_11626(order[j + 1], false), var_3cac[6 * order[j + 1] + 5]);
				if (cost1 < cost2) {
					int temp = order[j];
					order[j] = order[j + 1];
					order[j + 1] = temp;
				}
			}

		}

		return order;
	}

	private static int sub_11626(int slot, boolean byCost) {
		for (int i = 0; i < var_406c; i++) {
			int candidate = (byCost) ? var_3cb4[i] : var_3cbc[i];

			if (slot == candidate) {
				return i;
			}
		}

		return -1;
	}

	private static void sub_11696() {
		var_3d44 = sub_6aed(1, 9464, 1210, null);
		var_3d4c = new er_d$6[MAX_SLOTS];
		for (int i = 0; i < MAX_SLOTS; i++) {
			var_3d4c[i] = new er_d$6();
			var_3d4c[i].var_9f = 1;
			var_3d4c[i].var_a7 = 0;
			var_3d4c[i].var_af = 0;
			var_3d4c[i].var_107 = 0;
			var_3d4c[i].var_bf = 1;
			var_3d4c[i].var_c7 = -1;
			var_3d4c[i].var_cf = 0;
			var_3d4c[i].var_d7 = false;
			var_3d4c[i].var_df = 0;
			var_3d4c[i].var_e7 = 0;
			var_3d4c[i].var_f7 = false;
			var_3d4c[i].var_ff = false;
			var_3d4c[i].var_ef = 0;
			var_3d4c[i].var_117 = 0;
			var_3d4c[i].var_11f = 0;
		}

	}

	private static void sub_1177e(int slot) {
		int prev = var_3b64;
		var_3b64 = slot;
		sub_117ce(228, 0, 3);
		var_3d4c[var_3b64].var_c7 = -1;
		var_3d4c[var_3b64].var_f7 = var_3d4c[var_3b64].var_ff = false;
		var_3b64 = prev;
	}

	private static void sub_117ce(int dataOffset, int panic, int action) {
		var_3d4c[var_3b64].var_b7 = action;
		var_3d4c[var_3b64].var_10f = panic;
		var_3d4c[var_3b64].var_9f = var_3d44[dataOffset];
		var_3d4c[var_3b64].var_af = dataOffset + 1;
		if ((var_3d4c[var_3b64].var_b7 != 0 && var_3d4c[var_3b64].var_b7 != 5 && var_3d4c[var_3b64].var_b7 != 6)) {
			var_3d4c[var_3b64].var_a7 = 0;
			var_3d4c[var_3b64].var_107 = 0;
			var_3d4c[var_3b64].var_d7 = !var_3ebc[var_3b64].var_1cf;
		}
		if (var_3d4c[var_3b64].var_b7 == 1 || var_3d4c[var_3b64].var_b7 == 2 || var_3d4c[var_3b64].var_b7 == 9) {
			if (var_3d4c[var_3b64].var_b7 != 9 && var_3d4c[var_3b64].var_b7 != 10)
				var_3d4c[var_3b64].var_ef = 0;
			if (var_3d4c[var_3b64].var_ff == var_3ebc[var_3b64].var_1d7) {
				var_3d4c[var_3b64].var_df = var_3ebc[var_3b64].var_187
						+ ((var_3d4c[var_3b64].var_ff) ? var_3ebc[var_3b64].var_177 : 0);
				var_3d4c[var_3b64].var_e7 = var_3ebc[var_3b64].var_18f
						+ ((var_3d4c[var_3b64].var_ff) ? var_3ebc[var_3b64].var_17f : 0);
			}
		}
		if (var_3d4c[var_3b64].var_b7 == 2 || var_3d4c[var_3b64].var_b7 == 10) {
			var_3d4c[var_3b64].var_a7 = (var_3d4c[var_3b64].var_9f << 10) - 1;
		}
		var_3d4c[var_3b64].var_ff = (var_3f0c[14 * var_3f14[var_3b64] + 8] & 1) != 0;
		if ((var_3f0c[14 * var_3f14[var_3b64] + 8] & 0x2000) != 0)
			var_3d4c[var_3b64].var_c7 = -1;
		if ((var_3f0c[14 * var_3f14[var_3b64] + 8] & 0x4000) != 0) {
			if (var_3d4c[var_3b64].var_ff != var_3d4c[var_3b64].var_f7)
				var_3d4c[var_3b64].var_c7 = -1;
		}
	}

	private static void sub_11a67(int code, int duration, boolean overwrite) {
		if (overwrite || var_404c > var_3d4c[var_3b64].var_11f) {
			var_3d4c[var_3b64].var_117 = code;
			var_3d4c[var_3b64].var_11f = var_404c + duration;
		}
	}

	private static void sub_11aca() {
		if ((sub_bf39() & 0x3f) == 0)
			sub_11a67(76, 250, false);
		if ((sub_bf39() & 0x3f) == 0)
			sub_11a67(77, 250, false);
		int dx = sub_bf07((var_3ebc[var_3b64]).var_187 - (var_3ebc[var_3b64]).var_167);
		int dy = sub_bf07((var_3ebc[var_3b64]).var_18f - (var_3ebc[var_3b64]).var_16f);
		if (dx > 5000 || dy > 5000)
			sub_11a67(78, 400, true);
	}

	private static void sub_11b76() {
		int offset = sub_aa78(0, var_3d44[var_3d4c[var_3b64].var_cf
				+ (var_3d4c[var_3b64].var_c7 % var_3d4c[var_3b64].var_bf)], 18090, 2);
		int cell;
		if ((cell = var_3b34[offset >> 24][offset & 0xffffff] >> 3) >= 76 && cell <= 79) {
			var_3b34[offset >> 24][offset & 0xffffff] = 200;
		}
	}

	private static void sub_11bff() {
		for (int i = 0; i < MAX_SLOTS; i++)
			var_3d4c[i].var_11f = 0;

	}

	// Animation and action state of one slot.
	static final class er_d$6 {
		public int var_9f;
		public int var_a7;
		public int var_af;
		public int var_b7;
		public int var_bf;
		public int var_c7;
		public int var_cf;
		public boolean var_d7;
		public int var_df;
		public int var_e7;
		public int var_ef;
		public boolean var_f7;
		public boolean var_ff;
		public int var_107;
		public int var_10f;
		public int var_117;
		public int var_11f;
	}

// Advances the animation of the current actor by the given time step
private static void sub_11c47( int deltaTime )
{
    int oldFrame = var_3d4c[ var_3b64 ].var_a7;

    if ( var_3d4c[ var_3b64 ].var_b7 != 0 && var_3d4c[ var_3b64 ].var_b7 != 1 &&
         var_3d4c[ var_3b64 ].var_b7 != 9 && var_3d4c[ var_3b64 ].var_b7 != 2 &&
         var_3d4c[ var_3b64 ].var_b7 != 10 )
    {
        if ( var_3d4c[ var_3b64 ].var_b7 == 6 )
            var_3d4c[ var_3b64 ].var_107 -= deltaTime;
        else if ( var_3d4c[ var_3b64 ].var_b7 == 8 && var_3ebc != null )
            var_3d4c[ var_3b64 ].var_107 += ( 1700 + sub_bf07( 500 * var_3ebc[ var_3b64 ].var_197 >> 10 ) ) * deltaTime / 3400;
        else
            var_3d4c[ var_3b64 ].var_107 += deltaTime;
    }
    if ( var_3d4c[ var_3b64 ].var_b7 == 4 || var_3d4c[ var_3b64 ].var_b7 == 7 )
    {
        var_3d4c[ var_3b64 ].var_a7 = ( var_3d4c[ var_3b64 ].var_107 * var_3d4c[ var_3b64 ].var_9f ) / var_3d4c[ var_3b64 ].var_10f >> 10;
        if ( var_3d4c[ var_3b64 ].var_b7 == 7 )
            var_3d4c[ var_3b64 ].var_a7 = var_3d4c[ var_3b64 ].var_9f - var_3d4c[ var_3b64 ].var_a7 - 1;
        var_3d4c[ var_3b64 ].var_ef = ( ( var_3d4c[ var_3b64 ].var_107 * var_3d4c[ var_3b64 ].var_9f ) / var_3d4c[ var_3b64 ].var_10f >> 2 ) & 0xff;
    } 
    else
    {
        if ( var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 5 || var_3d4c[ var_3b64 ].var_b7 == 6 || var_3d4c[ var_3b64 ].var_b7 == 8 )
        {
            int animLength = 13;
            if ( var_3d4c[ var_3b64 ].var_af == 229 )
                animLength = 4;
            else if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x200 ) != 0 )
                animLength = 15;
            else if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x400 ) != 0 )
                animLength = 10;
            var_3d4c[ var_3b64 ].var_a7 = ( ( ( var_3d4c[ var_3b64 ].var_107 * animLength ) / 1000 ) >> 10 );
            var_3d4c[ var_3b64 ].var_ef = ( ( ( var_3d4c[ var_3b64 ].var_107 * animLength ) / 1000 ) >> 2 ) & 0xff;
            if ( var_3d4c[ var_3b64 ].var_b7 == 6 )
                var_3d4c[ var_3b64 ].var_ef = 255 - var_3d4c[ var_3b64 ].var_ef;
        } 
        else if ( var_3d4c[ var_3b64 ].var_b7 == 1 || var_3d4c[ var_3b64 ].var_b7 == 2 || var_3d4c[ var_3b64 ].var_b7 == 9 || var_3d4c[ var_3b64 ].var_b7 == 0 || var_3d4c[ var_3b64 ].var_b7 == 10 )
        {
            var_3d4c[ var_3b64 ].var_ef += deltaTime >> 10;
            if ( var_3d4c[ var_3b64 ].var_ef > 255 )
                var_3d4c[ var_3b64 ].var_c7 = -1;
        }
    }
    if ( var_3d4c[ var_3b64 ].var_b7 == 4 && var_3d4c[ var_3b64 ].var_a7 >= var_3d4c[ var_3b64 ].var_9f )
    {
        var_3d4c[ var_3b64 ].var_a7 = var_3d4c[ var_3b64 ].var_9f - 1;
        var_3d4c[ var_3b64 ].var_c7 = var_3d4c[ var_3b64 ].var_a7;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 8 )
    {
        if ( var_3d4c[ var_3b64 ].var_9f > 0 )
            var_3d4c[ var_3b64 ].var_a7 %= var_3d4c[ var_3b64 ].var_9f;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 5 || var_3d4c[ var_3b64 ].var_b7 == 6 )
    {
        for ( ; var_3d4c[ var_3b64 ].var_a7 < 0; var_3d4c[ var_3b64 ].var_a7 += var_3d4c[ var_3b64 ].var_9f );
        if ( var_3d4c[ var_3b64 ].var_9f > 0 )
            var_3d4c[ var_3b64 ].var_a7 %= var_3d4c[ var_3b64 ].var_9f;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 7 && var_3d4c[ var_3b64 ].var_a7 < 0 )
    {
        var_3d4c[ var_3b64 ].var_a7 = 0;
        var_3d4c[ var_3b64 ].var_c7 = 0;
    }
    sub_11aca();
    
    if ( var_3d4c[ var_3b64 ].var_a7 != oldFrame )
    {
        sub_11b76();
        var_3d4c[ var_3b64 ].var_c7 = oldFrame;
        var_3d4c[ var_3b64 ].var_cf = var_3d4c[ var_3b64 ].var_af;
        var_3d4c[ var_3b64 ].var_bf = var_3d4c[ var_3b64 ].var_9f;

        if ( var_3d4c[ var_3b64 ].var_b7 == 4 || var_3d4c[ var_3b64 ].var_b7 == 7 || var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 8 )
        {
            var_3d4c[ var_3b64 ].var_df = var_3ebc[ var_3b64 ].var_187 + ( var_3d4c[ var_3b64 ].var_ff ? var_3ebc[ var_3b64 ].var_177 : 0 );
            var_3d4c[ var_3b64 ].var_e7 = var_3ebc[ var_3b64 ].var_18f + ( var_3d4c[ var_3b64 ].var_ff ? var_3ebc[ var_3b64 ].var_17f : 0 );
        }
        
        var_3d4c[ var_3b64 ].var_f7 = var_3d4c[ var_3b64 ].var_ff;
        var_3d4c[ var_3b64 ].var_ff = var_3ebc[ var_3b64 ].var_1d7;
    }

    // Facing changed: switch to the turn animation of the current set
    if ( var_3ebc[ var_3b64 ].var_1cf == var_3d4c[ var_3b64 ].var_d7 )
    {
    	if ( var_3d4c[ var_3b64 ].var_cf == 459 )
    		var_3d4c[ var_3b64 ].var_cf = 470;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 472 )
    		var_3d4c[ var_3b64 ].var_cf = 482;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 287)
        	var_3d4c[ var_3b64 ].var_cf = 296;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 539 )
    		var_3d4c[ var_3b64 ].var_cf = 550;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 144 )
        	var_3d4c[ var_3b64 ].var_cf = 158;
    	else if( var_3d4c[ var_3b64 ].var_cf == 331 )
    		var_3d4c[ var_3b64 ].var_cf = 331;
    	else if( var_3d4c[ var_3b64 ].var_cf == 103 )
    		var_3d4c[ var_3b64 ].var_cf = 482;
        
        if ( var_3d4c[ var_3b64 ].var_cf != 310 )
        {
            var_3d4c[ var_3b64 ].var_c7 = 0;
            var_3d4c[ var_3b64 ].var_bf = 1;
            var_3d4c[ var_3b64 ].var_d7 = !var_3ebc[ var_3b64 ].var_1cf;
        }
    }
    if ( var_3d4c[ var_3b64 ].var_107 < 0 )
        var_3d4c[ var_3b64 ].var_107 = 0;
}

// Draws the current actor, blending between the previous and the current frame
private static void sub_1240a() {
	int x = var_3ebc[ var_3b64 ].var_187;
	int y = var_3ebc[ var_3b64 ].var_18f;
	
	if ( var_3ebc[ var_3b64 ].var_1d7 )
	{
	    x += var_3ebc[ var_3b64 ].var_177;
	    y += var_3ebc[ var_3b64 ].var_17f;
	}
	
	boolean flipped = var_3ebc[ var_3b64 ].var_1cf;
	
	if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x1000 ) != 0 && var_3ebc[ var_3b64 ].var_1cf != var_3d4c[ var_3b64 ].var_d7 )
	    flipped = !flipped;
	
	boolean transitioning = false;
	
	if ( var_3d4c[ var_3b64 ].var_c7 != -1 )
	{
	    if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x20 ) != 0 )
	        transitioning = false;
	    else
	        transitioning = true;
	}
	short oldFrameOffset = var_3d44[ ( var_3d4c[ var_3b64 ].var_c7 % var_3d4c[ var_3b64 ].var_bf ) + var_3d4c[ var_3b64 ].var_cf ];
	short newFrameOffset = var_3d44[ ( var_3d4c[ var_3b64 ].var_a7 % var_3d4c[ var_3b64 ].var_9f ) + var_3d4c[ var_3b64 ].var_af ];
	
	if ( transitioning && var_3d4c[ var_3b64 ].var_ff != var_3d4c[ var_3b64 ].var_f7 )
	{
	    x = ( x * var_3d4c[ var_3b64 ].var_ef + var_3d4c[ var_3b64 ].var_df * ( 256 - var_3d4c[ var_3b64 ].var_ef ) ) >> 8;
	    y = ( y * var_3d4c[ var_3b64 ].var_ef + var_3d4c[ var_3b64 ].var_e7 * ( 256 - var_3d4c[ var_3b64 ].var_ef ) ) >> 8;
	}
	sub_b1cc( 0, oldFrameOffset, newFrameOffset, transitioning ? var_3d4c[ var_3b64 ].var_ef << 8 : 0xffff, ( x - var_3f34 << 5 ) >> 10, ( y - var_3f3c << 5 ) >> 10, 1024, flipped ? 0 : 4 );
}

private static void sub_12639() {
	if ( var_3fd4 == -1 || ( var_3c9c == 0 && var_3c8c != 11 ) )
		return;

	short total = var_3d44[ 483 ];
	int progress = var_37c4 % 5000 << 10;

	if ( var_3c44 == -1 || var_37cc < var_3c44 )
	    progress = 0;
	int frameNum = ( progress * total ) / 5000 >> 10;
	int alpha = ( ( progress * total ) / 5000 >> 2 ) & 0xff;
	short f1 = var_3d44[ 484 + ( frameNum % total ) ];
	short f2 = var_3d44[ 484 + ( ( frameNum + 1 ) % total ) ];
	int drawX = var_3fd4 + 512;
	int drawY = var_3fdc + 1024;
	var_3d54 = true;
	sub_b1cc( 0, f1, f2, alpha << 8, ( ( drawX - var_3f34 ) * 32 ) >> 10, ( ( drawY - var_3f3c ) * 32 ) >> 10, 1024, 0 );
	var_3d54 = false;
}

// Replaces team-specific sprite indices in a tile record
private static void sub_12739( int key, int[] data )
{
	int teamIndex;
    if ( ( key >> 8 ) == 1 )
    {
        int spriteIndex = ( teamIndex = data[ 8 ] ) >> 3;
        
        int aliveFlag = teamIndex & 7;
        
        if ( var_3e74[ var_3b6c ] == 0 && spriteIndex == 25 && var_3d4c[ var_3b64 ].var_11f > var_404c &&
        		( aliveFlag == 0 || aliveFlag == 4 ) )
        {
            data[ 8 ] = ( var_3d4c[ var_3b64 ].var_117 << 3 ) | aliveFlag;
        }
        teamIndex = 1 - var_3e7c;
        
        if ( var_3c8c == 11 )
        {
        	if ( var_3d54 )
        		teamIndex = 0;
        	else
        		teamIndex = 1;
        }
        else if ( var_3c94 )
        {
        	teamIndex = var_3e74[ var_3b6c ];
        } 
        else if ( var_3b64 != var_3b6c || var_3d54 )
        {
        	teamIndex = var_3e94[ var_405c * 28 + 12 ];
        }
        if ( teamIndex > 0 )
        {
        	teamIndex--;
            if ( spriteIndex >= 25 && spriteIndex <= 29 )
            	data[ 8 ] = ( 82 + teamIndex * 5 + ( spriteIndex - 25 ) ) << 3 | aliveFlag;
            
            if ( teamIndex == 0 || teamIndex == 1 || teamIndex == 3 || teamIndex == 6 || teamIndex == 8 )
            {
                if ( spriteIndex >= 34 && spriteIndex <= 38 )
                	data[ 8 ] = ( ( 127 + ( spriteIndex - 34 ) ) << 3 ) | aliveFlag;
                if ( spriteIndex >= 57 && spriteIndex <= 61 )
                	data[ 8 ] = ( ( 132 + ( spriteIndex - 57 ) ) << 3 ) | aliveFlag;
            }
            
            if ( spriteIndex >= 13 && spriteIndex <= 16 )
            	data[ 8 ] = -1;
        }
    }
}

private static void sub_12935() {
	var_3d64 = sub_6aed( 0, 62, 120, null );
	var_3d6c = sub_6aed( 0, 182, 3704, null );
	var_3d5c = 0;
	sub_12971();
}

// Computes the bounds of the current page and lays out its text
private static void sub_12971()
{
    var_3d7c = 715517;
    var_3d74 = 715517;
    var_3d8c = 0;
    var_3d84 = 0;
    
    for ( int i = 1; i <= var_3d64[var_3d5c * 3 + 1]; i++ )
    {
        short n = var_3d44[var_3d64[var_3d5c * 3] + i];
        
        if ( var_3d6c[n * 4] < var_3d74 )
            var_3d74 = var_3d6c[n * 4];
        
        if ( var_3d6c[n * 4 + 1] < var_3d7c )
            var_3d7c = var_3d6c[n * 4 + 1];
        
        if ( var_3d6c[n * 4 + 2] > var_3d84 )
            var_3d84 = var_3d6c[n * 4 + 2];
        
        if ( var_3d6c[n * 4 + 3] > var_3d8c )
            var_3d8c = var_3d6c[n * 4 + 3];
    }
    int top = sub_f000() + sub_f339();
    int number = var_3d5c + 1;
    String text = "\u001B24:\u0015" + number + "/20\n";
    text += var_3864[var_3d64[var_3d5c * 3 + 2]];
    sub_a24e( 0, text, 0, top, 240, 320 - top - sub_5bb8( 1024 ), 4, 4, 8, true );
    sub_f08d( true, true );
}

private static void sub_12ac6( int mask )
{
    if ( sub_6f9a( mask, 43 ) )
    {
        var_3d64 = null;
        var_3d6c = null;
        sub_7ef0();
        return;
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) + 6 ) )
    {
        if ( ++var_3d5c >= 20 )
            var_3d5c = 0;
        sub_12971();
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) + 4 ) )
    {
        if ( --var_3d5c < 0 )
            var_3d5c = 19;
        sub_12971();
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) ) )
        sub_a461( 4 );
    if ( sub_6f9a( mask, ( 1 << 17 ) + 2 ) )
        sub_a461( 2 );
}

private static void sub_12b8a()
{
	var_3894.setColor( 0xb8aaa3 );
    var_3894.fillRect( 0, 0, 240, 320 );
    
    int h1;
    int height;
    h1 = height = sub_ef9c( var_3864[88] );
    height += sub_f0b0( h1, var_3864[34 + var_3d5c], false, false, true );
    sub_5c4b( 0, height, 240, 320 - height );
    
    sub_9fd5( var_3ad4, var_3abc, var_3ac4, var_3adc );
    sub_5c4b( 0, 0, 240, 320 );
    
    boolean up = false;
    if ( var_3adc > 0 )
        up = true;
    
    boolean down = false;
    if ( var_3adc < var_3a1c - 1 )
        down = true;
    
    sub_7f20( up, down );
    
    sub_8027( -1, 6 );
}

private static void sub_12c3a()
{
    sub_5066( 2 );
    var_3d94 = -1;
    sub_576f( 0, 0x80, 1 );
    var_3d9c = false;
}

private static void sub_12c69() {
	if ( var_37c4 - var_3d94 >= 13000 && var_3d9c )
		sub_590c();

	if ( var_3d94 != -1 && var_37c4 - var_3d94 > 7000 && !var_3d9c )
		var_3d9c = true;
}

private static void sub_12ccc()
{
	
	if ( var_3d94 < 0 )
	    var_3d94 = var_37c4;

	int progress = var_37c4 - var_3d94;
	
	int textColor = 0xFF410E;
	
	if ( progress >= 13000 )
	    var_3914.keyPressed( var_3834[17] - 50 );
	if ( progress >= 7000 && progress < 7512 )
	    textColor = sub_c1bc( 16777215, textColor, ( progress - 7000 ) / 2 );
	
	var_3894.setColor( textColor );
	var_3894.fillRect( 0, 0, 240, 320 );
    
    int logoY = 320;
    if ( progress < 250 )
    {
        logoY = 320 + 115;
    }
    else if ( progress < 750 )
    {
        logoY = 320 + ( 115 * ( 250000 - ( progress - 250 ) * ( progress - 250 ) ) ) / 250000;
    }
    sub_5340( 154, 240, logoY, 40, 0 );
    
    if ( progress >= 1000 && progress < 2500 )
    {
        int pos = 120;
        if ( progress >= 2000 )
        {
            int spring = progress - 2000;
            int offset = 0;
            pos = 120 + ( ( ( 173 * spring / 3 ) * ( -5 * spring + 1000 ) / 500 ) / 500 );
        }
        sub_5340( 152, pos, 160, 3, 0 );
    }
    if ( progress >= 3500 && progress < 5000 )
    {
        int pos = 120;
        if ( progress >= 4500 )
        {
            int spring = progress - 4500;
            pos = 120 + ( ( ( 173 * spring / 3 ) * ( -5 * spring + 1000 ) / 500 ) / 500 );
        }
        sub_5340( 151, pos, 160, 3, 0 );
    }
    if ( progress >= 2500 && progress < 12512 )
    {
        int flakeX5 = 0;
        int flakeY5 = 0;
        int flakeX6 = 0;
        int flakeY6 = 0;
        int flakeX7 = 0;
        int flakeY7 = 0;
        int showFlake5 = 1;
        int showFlake6 = 1;
        int showFlake7 = 1;
        
        // Jitter that calms down as the intro approaches 7 seconds
        if ( progress <= 7000 )
        {
            int chaos = ( 7000 - progress ) / 300;
            flakeX5 = sub_c0cf( ( var_37c4 >> 6 ) + 53 ) % ( 30 * ( chaos + 1 ) ) - 30 * ( chaos + 1 ) / 2;
            flakeY5 = sub_c0cf( ( var_37c4 >> 6 ) + 121 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            flakeX6 = sub_c0cf( ( var_37c4 >> 6 ) + 43 ) % ( 60 * ( chaos + 1 ) ) - 60 * ( chaos + 1 ) / 2;
            flakeY6 = sub_c0cf( ( var_37c4 >> 6 ) + 194 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            flakeX7 = sub_c0cf( ( var_37c4 >> 6 ) + 75 ) % ( 60 * ( chaos + 1 ) ) - 60 * ( chaos + 1 ) / 2;
            flakeY7 = sub_c0cf( ( var_37c4 >> 6 ) + 23 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            showFlake5 = ( sub_c0cf( ( var_37c4 >> 7 ) + 73 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
            showFlake6 = ( sub_c0cf( ( var_37c4 >> 7 ) + 33 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
            showFlake7 = ( sub_c0cf( ( var_37c4 >> 7 ) + 23 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
        }
        
        int finalFlakeOffset = 0;
        // Pieces fly apart during the last half second
        if ( progress >= 12000 )
        {
            int t = progress - 12000;
            int quadLike = ( t * t ) / 512;
            flakeX5 -= ( quadLike * 240 ) / 512;
            flakeX6 += ( quadLike * 240 ) / 512;
            flakeY7 -= ( quadLike * 320 ) / 512;
            finalFlakeOffset = 0 + ( quadLike * 320 ) / 512;
        }
        
        
        if ( showFlake5 != 0 )
        	sub_5340( 157, flakeX5 + 59, flakeY5 + 160 - 23 + 4, 33, 0 );
        if ( showFlake6 != 0 )
        	sub_5340( 155, flakeX6 + 88, flakeY6 + 160, 3, 0 );
        if ( showFlake7 != 0 )
        	sub_5340( 156, flakeX7 + 147, ( flakeY7 + 160 ) + 23 - 7, 17, 0 );
        
        if ( progress >= 7000 )
        	sub_5340( 159, ( 120 + flakeX5 ) - 37 - 24, 248, 33, 0 );
        
        if ( progress >= 7000 )
        	sub_5340( 158, 169, ( 160 + finalFlakeOffset ) + 23 - 2, 33, 0 );
    }
}

	private static void sub_13174(int key) {
		sub_f2a0(0);

		if (key == 0) {
			var_3d14 = false;
		}

		if (var_3e8c && (var_38e4 || !var_38dc)) {
			sub_576f(3, 0, 0);
		}

		if (key == 11) {
			var_3b64 = 0;
			var_3b6c = 0;
			var_404c = 0;
			var_3d54 = false;
			var_3c94 = false;
		}

		if (key == 0 && var_3e44) {
			var_3e44 = false;

			if (var_3c94) {
				sub_7e9f(6);
			} else {
				sub_7e9f(5);
				var_3e04 = true;

				if (var_3e84) {
					int index = var_3dfc * 3 + var_3ddc;
					int max = var_3e94[index * 28 + 2];

					// Advance to the next stage of the current level if it is unlocked
					if (var_3df4 < max - 1 && !sub_204c5(index, var_3df4 + 1)) {

						var_3df4++;
						var_3e1c = var_37c4 + 2000;
						var_3e84 = false;

						var_3e14 = var_3864[119 + (var_3e94[var_3dec * 28 + 3] >> (var_3df4 << 2) & 0xf)];
						boolean a = false;
						if (var_3df4 > 0) {
							a = true;
						}

						boolean b = false;
						if (var_3df4 < var_3e94[var_3dec * 28 + 2] - 1) {
							b = true;
						}

						sub_f08d(a, b);
					}

					if (sub_20503(index)) {
						for (; sub_20503(index) && index < 11; index++) {
						}

						var_3dfc = index / 3;
						var_3ddc = index % 3;
						var_3df4 = 0;

						var_3de4 = var_3dec;
						var_3dec = index;
						var_3e0c = Integer.toString(var_3dec + 1) + ". " + var_3864[95 + var_3dec];
						var_3e14 = var_3864[119 + (var_3e94[var_3dec * 28 + 3] >> (var_3df4 << 2) & 0xf)];
						sub_148e5(0, false, true);
						sub_15089(1);

						var_3da4 = true;
						var_3e8c = false;
						return;
					}
				}

				var_3da4 = true;
			}
		}

		if (key == 0 || key == 5 || key == 6) {
			var_3e8c = false;
		}
	}

	private static void sub_1339e(int eventId) {

		if (eventId == 1) {
			var_3934 = true;
		}

		if (eventId == 11 || var_3e64 == 0 && eventId == 17) {
			if (var_3c8c == 11) {
				sub_590c();
			}

			var_3934 = true;
			sub_20811();
		}

		if (eventId == 17 && var_3e64 > 0) {
			var_3eac[var_3b64].var_98 = 0;
			var_3cac[6 * var_3b6c + 5] = 0;
			sub_108a8(10);
			var_3934 = true;
		}

		if (eventId == 27) {
			var_3d14 = true;
			var_405c = 11;
			var_3c9c = 3;
			var_3934 = true;
		}

		if (eventId == 20) {
			sub_20f10();
			var_3934 = true;
		}

		if (eventId == 25) {
			sub_64cf();
			sub_1fed4();
			sub_1ff37();
		}

		if (eventId == 9) {
			sub_64cf();
			sub_df2f();
		}

		if (eventId == 10) {
			sub_ebc4(false);
			var_3934 = true;
		}
	}

	private static void sub_134ab(boolean flag) {
		if (flag) {
			var_3e7c = 0;
			var_3da4 = false;
		}

		var_3dd4 = 0;
		var_3dfc = 0;
		var_3ddc = 0;
		var_3de4 = 0;
		var_3dec = 0;
		var_3df4 = 0;
		var_3e0c = Integer.toString(var_3dec + 1) + ". " + var_3864[95 + var_3dec];
		var_3e14 = "";
		var_3e04 = true;
		var_3dc4 = 0;
		var_3dcc = 0;
		sub_f08d(false, true);
		var_3dbc = false;
	}

	private static void sub_1353c(int eventId) {
		if (eventId == 11) {
			sub_12935();
		}

		if (eventId == 6) {
			var_3e5c = 0;

			if (var_3e64 == 0) {
				var_3e64 = 2;
			}

			var_3e6c = -1;
			var_3dbc = false;
			var_3e24 = 4;
			int upperWidth = sub_5aaa(0, "WWWWWWWW");
			int lowerWidth = sub_5aaa(0, "wwwwwwww");
			var_3e2c = upperWidth > lowerWidth ? upperWidth : lowerWidth;
			var_3e34 = sub_5bb8(0) + var_3e24;
			var_3e3c = 57;
			var_3e2c += var_3e3c;
			var_3e04 = true;
		} else if (eventId == 5) {
			var_3e64 = 0;
			var_3e04 = true;

			if (!var_3da4) {
				sub_134ab(false);
			}
		}

		if (eventId >= 12 && eventId <= 14) {
			sub_15898(eventId);
		}
	}

	private static int sub_13623() {
		int skip = 0;
		if (var_3e64 > 1 && (var_3dec == 0 || var_3dec > 7 && var_3e94[var_3dec * 28 + 2] == 4)) {
			if (var_3e64 > 1) {
				int extra = 0;
				if (var_3dec == 0) {
					extra = 1;
				}
				skip = extra + 1;
			}
		}
		return skip;
	}

	private static void sub_13696(int levelIndex, int selected, int baseY, int centerX) {
		int skipCount = sub_13623();
		int count = var_3e94[levelIndex * 28 + 2] - skipCount;
		int totalWidth = 30 * count;

		int rowY = baseY;

		for (int i = 0; i < count; i++) {
			boolean locked = sub_204c5(levelIndex, i + skipCount);

			if (i + skipCount == selected - 1 && var_3e1c - var_37c4 > 0 && var_37dc) {
				locked = false;
			}

			int sprite = sub_f376(levelIndex, i + skipCount, locked);

			// The selected stage bounces along the sine table
			if (i + skipCount == selected) {
				rowY -= (var_4074[var_37c4 / 3 * 2 & 0x1ff] * 32 >> 10) / 7;
			} else {
				rowY = baseY;
			}

			sub_5340(sprite, centerX - totalWidth / 2 + i * 30 + 15, rowY, 17, 0);
		}
	}

	private static void sub_137ba(int x, int y, int w, int h, boolean filled, int outlineColor, int fillColor) {
		if (filled) {
			var_3894.setColor(outlineColor);
			var_3894.fillRect(x - 1, y - 1, w + 2, h + 2);
			var_3894.setColor(fillColor);
			var_3894.fillRect(x, y, w, h);
			return;
		}
		var_3894.setColor(outlineColor);
		var_3894.fillRect(x - 1, y - 1, w + 2, h + 2);
		var_3894.setColor(fillColor);
		var_3894.fillRect(x, y, w, h);
	}

	private static void sub_13848() {
		sub_f08d(true, true);

		int x0 = sub_ef9c(var_3864[133]);
		int y = x0 + sub_f0b0(x0, var_3e7c == 0 ? var_3864[129] : var_3864[130], false, true, true);

		y += 45;

		int leftSprite = 161;
		int rightSprite = 160;
		int markOffset = 0;

		if (var_3e7c == 0) {
			leftSprite = 159;
			markOffset = 51;
			sub_5340(67, 76, y + 51, 3, 0);
		}

		sub_5340(leftSprite, 76, y, 3, 0);

		if (var_3e7c == 1) {
			rightSprite = 158;
			markOffset = 54;
			sub_5340(66, 159, y + 54, 3, 0);
		}

		sub_5340(rightSprite, 159, y, 3, 0);

		int y1 = y + markOffset * 5 / 4;

		if (var_3e04) {
			sub_a24e(1024, var_3e7c == 0 ? var_3864[131] : var_3864[132],
					0, y1, 240, 320 - (y1 + (sub_5bb8(1024) + 4)),
					1, 1, 8, true);

			var_3e04 = false;
			boolean upEnabled = false;
			if (var_3adc > 0) {
				upEnabled = true;
			}
			boolean downEnabled = false;
			if (var_3adc < var_3a1c - 1) {
				downEnabled = true;
			}
			sub_7f20(upEnabled, downEnabled);
			return;
		}

		var_3894.setColor(16777215);
		var_377c = 0;
		sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);

		boolean upEnabled = false;
		if (var_3adc > 0) {
			upEnabled = true;
		}

		boolean downEnabled = false;
		if (var_3adc < var_3a1c - 1) {
			downEnabled = true;
		}

		sub_7f20(upEnabled, downEnabled);
	}

	private static void sub_13a1f(int screenId) {
		var_392c = false;

		int leftKey = 5;
		int rightKey = 6;

		if (screenId == 5 && !var_3da4) {
			sub_13848();
			sub_8027(5, 6);
			return;
		}

		if (screenId == 11) {
			sub_12b8a();
			return;
		}

		if (screenId >= 12 && screenId <= 14) {
			sub_156cc(screenId);
		}

		if (screenId == 6 && !var_3dbc) {
			sub_ef9c(var_3864[23]);

			var_3894.setColor(9510656);

			boolean canScrollUp = false;
			boolean canScrollDown = false;
			int visibleRows = (320 - var_3e34 - (sub_5bb8(1024) + 4 + 2
					+ sub_5bb8(0) * 3)) / var_3e34;
			for (int row = 0; row < 10; row++) {
				int x = 120 - var_3e2c / 2;
				int y = 2 + var_3e34 * row + sub_5bb8(0);

				if (var_3e64 > visibleRows && row > 1 && var_3e5c - 2 >= visibleRows) {
					y -= var_3e34 * (var_3e5c - 1 - visibleRows);
				}

				if (var_3e64 > visibleRows && var_3e5c <= var_3e64) {
					canScrollDown = true;
				}

				if (var_3e5c > visibleRows + 1) {
					canScrollUp = true;
				}

				boolean visible = true;
				if (y + var_3e24 / 4 < 2 + sub_5bb8(0) * 3) {
					visible = false;
				}

				if (y > 320 - (sub_5bb8(1024) + 4) - var_3e34) {
					visible = false;
				}

				if (var_3e5c == 1) {
					leftKey = -1;
				} else if (var_3e5c > 0) {
					leftKey = 7;
				}

				if (row == var_3e5c) {
					var_3e4c = x;
					var_3e54 = y;
				}

				if (row == var_3e5c && var_3e6c == -1) {
					if (row > 0) {
						sub_137ba(0, y, 240, var_3e34 - var_3e24 / 2, false, 16777215, 7430492);
					} else {
						sub_137ba(0, y, 240, var_3e34 - var_3e24 / 2, false, 16777215, 2758677);
					}
				}

				if (row - 1 > var_3e64) {
					var_3894.setColor(7430492);
				} else {
					var_3894.setColor(16777215);
					var_377c = 0;
				}

				if (row == 0) {
					sub_5a0f(1024, var_3864[28], 120, y + var_3e24 / 4, 17);
				} else if (row == 1) {
					if (var_3e5c == 1) {
						boolean a = false;
						if (var_3e64 > 2) {
							a = true;
						}
						boolean b = false;
						if (var_3e64 < 8) {
							b = true;
						}
						sub_f08d(a, b);
						sub_f023(y + var_3e34 / 2 - var_3e24 / 4, 120, 120);
					}

					sub_5a0f(1024, sub_6cb7(var_3864[149], Integer.toString(var_3e64), 1),
							120, y + var_3e24 / 4, 17);
				} else if (visible) {
					if (row - 1 > var_3e64) {
						sub_5a0f(0, var_3db4[row - 2], x, y + var_3e24 / 4, 20);
					} else {
						sub_5a0f(1024, var_3db4[row - 2], x, y + var_3e24 / 4, 20);
					}

					int value = var_3e74[row - 2];
					int iconX = x + var_3e2c - var_3e3c / 2;
					int iconY = y + 2;

					if (row - 2 < var_3e64) {
						sub_5340(sub_15605(value), iconX, iconY, 17, 0);
					}

					if (row == var_3e5c && var_3e6c == -1) {
						boolean a = false;
						if (value > 0) {
							a = true;
						}
						boolean b = false;
						if (value < 9) {
							b = true;
						}
						sub_f08d(a, b);
						sub_f023(y + var_3e34 / 2 - var_3e24 / 4, iconX, 39);
					}
				}
			}

			if (var_3e6c != -1) {
				leftKey = 26;
				rightKey = 29;
			}
			sub_8027(leftKey, rightKey);
			sub_7f20(canScrollUp, canScrollDown);
		}

		if (screenId == 5 || screenId == 6 && var_3dbc) {
			int softKey = 5;
			int titleIndex = 0;
			int selectedHeight = 0;

			if (var_3dd4 == 0) {
				titleIndex = 93;
			} else if (var_3dd4 == 1) {
				titleIndex = 93;
			} else if (var_3dd4 == 2) {
				titleIndex = 94;
				softKey = 147;
				boolean canScrollUp = false;
				if (var_3adc > 0) {
					canScrollUp = true;
				}
				boolean canScrollDown = false;
				if (var_3adc < var_3a1c - 1) {
					canScrollDown = true;
				}
				sub_7f20(canScrollUp, canScrollDown);
			}

			int progress = (var_37c4 - var_3dc4) * 256;

			// Level map, scrolled between the previous and the current level
			if (var_3dd4 != 2) {
				if (var_3dd4 == 1) {
					sub_148e5(1, true, false);
				}

				int toX = var_3dac[var_3dec * 2];
				int toY = var_3dac[var_3dec * 2 + 1];
				int fromX = var_3dac[var_3de4 * 2];
				int fromY = var_3dac[var_3de4 * 2 + 1];
				if (progress > 65536) {
					progress = 65536;
				}

				if (progress < 0) {
					progress = 0;
				}
				int camX = toX * progress + fromX * (65536 - progress) >> 16;
				int camY = toY * progress + fromY * (65536 - progress) >> 16;

				int multiStageCount = 0;

				for (int level = 0; level < 12; level++) {
					int levelX = var_3dac[level * 2];
					int levelY = var_3dac[level * 2 + 1];
					int sprite = 164 + level;
					if (!sub_2060c(level)) {
						sprite = 163;
					}
					int w = sub_503d(sprite);
					int h = sub_5014(sprite);
					if (level == var_3dec) {
						selectedHeight = h;
					}
					int cx = levelX + (120 - camX);
					int boxY = levelY - camY + (w + w / 16 + 1) + 25;
					int boxX = cx - w / 2;

					var_3894.setColor(10066329);
					var_3894.fillRect(boxX - w / 16 - 1, boxY - h / 16 - 1, w + w / 8 + 3,
							h + h / 3 + 3);

					var_3894.setColor(16777215);
					var_3894.fillRect(boxX - w / 16, boxY - h / 16, w + w / 8,
							h + h / 3);

					var_3894.setColor(10066329);
					var_3894.fillRect(boxX - 1, boxY - 1, w + 2, h + 2);
					sub_5340(sprite, boxX, boxY, 20, 0);

					if (var_3e94[level * 28 + 2] > 3) {
						sub_5340(66 + multiStageCount + 2, boxX, boxY + h * 3 / 2, 20, 0);
						multiStageCount++;
					}
				}
			}

			int titleY = 0 + sub_ef9c(var_3864[titleIndex]);
			int y;
			if (var_3dd4 == 0) {
				y = titleY + sub_f0b0(titleY, var_3e0c, false, true, true);
			} else {
				y = titleY + sub_f0b0(titleY, var_3e0c, true, false, false);
			}

			if (var_3dd4 == 2) {
				var_3894.setColor(16777215);
				y += sub_f0b0(y, var_3e14, false, true, true);

				if (!sub_2060c(var_3dec)) {
					sub_6cb7(var_3864[135], Integer.toString(var_3e94[var_3dec * 28 + 8] - sub_2055f()), 1);
				}

				var_3894.setColor(16777215);
				sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
				var_3894.setColor(9510656);

				boolean canScrollUp = false;
				if (var_3adc > 0) {
					canScrollUp = true;
				}
				boolean canScrollDown = false;
				if (var_3adc < var_3a1c - 1) {
					canScrollDown = true;
				}

				sub_7f20(canScrollUp, canScrollDown);
			}

			if (var_3dd4 == 0) {
				int slide = sub_f2de() * 240 >> 8;
				int clamped = slide < 240 ? slide : 240;
				int offset = 0;
				if (clamped >= 0) {
					offset = clamped;
				}
				int remaining = 240 - offset;
				y += 6;
				sub_13696(var_3dec, -1, y, sub_f31b() < 0 ? 120 - remaining : 120 + remaining);
				y += 62;
				y += selectedHeight;
			} else if (var_3dd4 == 2) {
				y += 6;
				sub_13696(var_3dec, var_3df4, y, 120);
				y += 62;
				y -= sub_5bb8(0) + 2;
			}

			if (var_3dd4 == 0 && progress >= 65536 || var_3dd4 == 2) {
				var_3894.setColor(16777215);
				String text;
				if (sub_2060c(var_3dec)) {
					text = var_3864[107 + var_3dec];
				} else {
					text = sub_6cb7(var_3864[135],
							Integer.toString(var_3e94[var_3dec * 28 + 8] - sub_2055f()), 1);
				}

				if (var_3dd4 == 0 && var_3e04 && progress >= 65536) {
					int boxHeight = 320 - (y + (sub_5bb8(1024) + 4));

					if (boxHeight < var_375c.getHeight()) {
						y -= var_375c.getHeight() - boxHeight;
						boxHeight = var_375c.getHeight();
					}

					sub_a24e(1024, text, 0, y, 240, boxHeight, 0, 0, 8, true);
					var_3e04 = false;
				} else {
					if (var_3e04) {
						sub_15390(y);
					}

					if (var_3dd4 == 2) {
						int stageCount = var_3e94[var_3dec * 28 + 2];
						if (var_3dec == 0) {
							if (var_3df4 < 2) {
								text = "";
							} else {
								if (var_3df4 == 2) {
									text = var_3864[90];
								}

								if (var_3df4 == 3) {
									text = var_3864[91];
								}

								if (var_3df4 == 4) {
									text = var_3864[92];
								}
							}
						} else if (stageCount == 4) {
							if (var_3df4 == 0) {
								text = var_3864[89];
							}

							if (var_3df4 == 1) {
								text = var_3864[90];
							}

							if (var_3df4 == 2) {
								text = var_3864[91];
							}

							if (var_3df4 == 3) {
								text = var_3864[92];
							}
						} else {
							if (var_3df4 == 0) {
								text = var_3864[90];
							}

							if (var_3df4 == 1) {
								text = var_3864[91];
							}

							if (var_3df4 == 2) {
								text = var_3864[92];
							}
						}
					}
				}

				if (var_3dd4 == 0) {
					var_3894.setColor(16777215);

					sub_5c4b(0, var_3aa4, 240, var_3ab4);
					sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
					sub_5c4b(0, 0, 240, 320);

					var_3894.setColor(9510656);
					boolean canScrollUp = false;
					if (var_3adc > 0) {
						canScrollUp = true;
					}

					boolean canScrollDown = false;
					if (var_3adc < var_3a1c - 1) {
						canScrollDown = true;
					}

					sub_7f20(canScrollUp, canScrollDown);
				} else {
					// Scrolling ticker line
					int textWidth = sub_5aaa(1024, text);
					int tickerY = var_3aa4 + y + (320 - (var_3aa4 + y + (sub_5bb8(1024) + 4))) / 2;
					if (tickerY > 320 - (sub_5bb8(1024) + 4)) {
						tickerY = 320 - (sub_5bb8(1024) + 4);
					}

					var_3894.setColor(4864053);
					sub_5a0f(0, text, 240 - ((var_37c4 - var_3dcc) >> 4) % (textWidth + 240), tickerY, 36);
				}
			}
			sub_8027(softKey, 6);
		}
	}

	private static void sub_148e5(int i, boolean flag,
			boolean flag1) {
		var_3dcc = var_37c4;
		if (flag) {
			if (i == 0) {
				if (sub_2060c(var_3dec)) {
					var_3dd4 = 1;
					var_3dc4 = var_37c4;
					var_3df4 = sub_13623();
					var_3e04 = true;
				}
			} else if (i == 1) {
				var_3dd4 = 2;
				var_3df4 = 0;
				if (var_3e64 > 1
						&& (var_3dec == 0 || var_3dec > 7
								&& var_3e94[28 * var_3dec + 2] == 4)) {
					int j = 0;
					if (var_3e64 > 1) {
						int k = 0;
						if (var_3dec == 0) {
							k = 1;
						}
						j += (k + 1);
					}
					var_3df4 = j;
				}
				sub_f08d(false, true);
				var_3e04 = true;
				
			} else if (i == 2) {
				var_405c = var_3dec;
				var_4064 = var_3df4;
				var_3c9c = var_3e94[28 * var_3dec + 3] >> (var_3df4 << 2) & 0xf;
				var_3cd4 = -1;
				var_3ccc = -1;

				int i1;
				if ((i1 = var_3e94[28 * var_3dec + 13 + var_3df4
						* 3]) == -2) {
					var_3ccc = 2;
				} else if ((i1 & 0x80000000) != 0) {
					var_3ccc = 0;
					var_3cd4 = i1 & 0x7fffffff;
				} else {
					var_3ccc = 1;
					var_3cd4 = i1;
				}
				var_406c = var_3e64;
				var_3934 = true;
			}
			return;
		}
		if (flag1) {
			if (i == 2) {
				var_3dd4 = 0;
				var_3df4 = 0;
				boolean flag2;
				flag2 = false;
				if (var_3dec > 0) {
					flag2 = true;
				}
				boolean flag3;
				flag3 = false;
				if (var_3dec < 11) {
					flag3 = true;
				}
				sub_f08d(flag2, flag3);
				var_3e04 = true;
			} else if (i != 1 && i == 0) {
				var_3da4 = false;
				var_3dd4 = 0;
				if (var_3dbc) {
					var_3dbc = false;
					return;
				}
				var_3e04 = true;
				return;
			}
		}
	}

	private static void handleMenuKeys(int i) {
		boolean flag = sub_6f9a(i, 196625);
		boolean flag1 = sub_6f9a(i, 43);
		boolean flag2 = sub_6f9a(i, 0x20000);
		boolean flag3 = sub_6f9a(i, 0x20002);
		boolean flag4 = sub_6f9a(i, 0x20004);
		boolean flag5 = sub_6f9a(i, 0x20006);
		if (flag2) {
			sub_a461(4);
		}
		if (flag3) {
			sub_a461(2);
		}
		if (flag4 || flag5) {
			var_3e7c++;
			var_3e04 = true;
		}
		var_3e7c %= 2;
		if (flag) {
			var_3da4 = true;
			var_3e04 = true;
			var_3dcc = var_37c4;
			boolean flag6;
			flag6 = false;
			if (var_3dec > 0) {
				flag6 = true;
			}
			boolean flag7;
			flag7 = false;
			if (var_3dec < 11) {
				flag7 = true;
			}
			sub_f08d(flag6, flag7);
		}
		if (flag1) {
			sub_7ef0();
		}
	}

	private static void sub_14c17(int i, int i1) {
		boolean flag = sub_6f9a(i, 196625);
		boolean flag1 = sub_6f9a(i, 43);
		boolean flag2 = sub_6f9a(i, 0x20000);
		boolean flag3 = sub_6f9a(i, 0x20002);
		boolean flag4 = sub_6f9a(i, 0x20004);
		boolean flag5 = sub_6f9a(i, 0x20006);
		if (i1 == 11) {
			sub_12ac6(i);
			return;
		}
		if (i1 == 5 && !var_3da4) {
			handleMenuKeys(i);
			return;
		}
		if (i1 == 14 && flag) {
			sub_7ef0();
			sub_7ef0();
			sub_7ef0();
			var_3dbc = true;
			var_3e04 = true;
			sub_134ab(false);
			return;
		}
		if (i1 == 12) {
			if (flag5) {
				sub_7e9f(13);
				return;
			}
			if (flag2 && sub_a461(4))
				var_3bf4--;
			else if (flag3 && sub_a461(2)) {
				var_3bf4++;
			}
			return;
		}
		if (i1 == 13) {
			if (flag5) {
				sub_7e9f(14);
				return;
			}
			if (flag4) {
				sub_7ef0();
			} else if (flag2 && sub_a461(4))
				var_3bf4--;
			else if (flag3 && sub_a461(2)) {
				var_3bf4++;
			}
			return;
		}
		if (i1 == 14) {
			if (flag4) {
				sub_7ef0();
			} else if (flag2 && sub_a461(4))
				var_3bf4--;
			else if (flag3 && sub_a461(2)) {
				var_3bf4++;
			}
			return;
		}
		if (i1 == 6 && !var_3dbc) {
			if (flag2 && var_3e5c >= 0) {
				if (var_3e5c == 0)
					var_3e5c = var_3e64 + 1;
				else
					var_3e5c--;
			}
			if (flag3 && var_3e5c <= var_3e64 + 1) {
				if (var_3e5c >= var_3e64 + 1)
					var_3e5c = 0;
				else
					var_3e5c++;
			}
			if (flag4 && var_3e5c == 1 && var_3e64 > 2) {
				var_3e64--;
			}
			if (flag5 && var_3e5c == 1 && var_3e64 < 8) {
				var_3e64++;
			}
			if (flag4 && var_3e5c > 1 && var_3e74[var_3e5c - 2] > 0) {
				var_3e74[var_3e5c - 2]--;
			}
			if (flag5 && var_3e5c > 1 && var_3e74[var_3e5c - 2] < 9) {
				var_3e74[var_3e5c - 2]++;
			}
			if (var_3e5c > var_3e64) {
				var_3e5c = var_3e64 + 1;
			}
			if (flag && var_3e6c == -1 && var_3e5c > 1) {
				var_3e6c = var_3e5c - 2;
				if (var_3e6c != -1) {
					var_3db4[var_3e6c] = inputText("", var_3db4[var_3e6c],
							26, 8);
					setLabel(1 + var_3e6c,
							var_3db4[var_3e6c]);
					var_3e6c = -1;
				}
			}
			if (flag && var_3e5c == 0) {
				sub_134ab(false);
				var_3dbc = true;
				var_3dcc = var_37c4;
			}
			if (flag1) {
				sub_7ef0();
			}
			return;
		}
		if (i1 == 5 || var_3dbc) {
			handleListKeys(i);
		}
	}

	private static void sub_15089(int delta) {
		var_3dc4 = var_37c4;
		var_3e04 = true;
		sub_f2a0(var_37c4);
		setTimerOffset(delta);
		var_3dcc = var_37c4;
	}

	private static void handleListKeys(int i) {
		boolean flag = sub_6f9a(i, 196625);
		boolean flag1 = sub_6f9a(i, 43);
		boolean flag2 = sub_6f9a(i, 0x20000);
		boolean flag3 = sub_6f9a(i, 0x20002);
		boolean flag4 = sub_6f9a(i, 0x20004);
		boolean flag5 = sub_6f9a(i, 0x20006);
		if (var_3dd4 == 0) {
			if (flag5 && var_3ddc < 2) {
				var_3ddc++;
				sub_15089(1);
			} else if (flag5 && var_3dfc < 3) {
				var_3dfc++;
				var_3ddc = 0;
				sub_15089(1);
			}
			if (flag4 && var_3ddc > 0) {
				var_3ddc--;
				sub_15089(-1);
			} else if (flag4 && var_3dfc > 0) {
				var_3dfc--;
				var_3ddc = 2;
				sub_15089(-1);
			}
		}
		var_3de4 = var_3dec;
		var_3dec = var_3dfc * 3 + var_3ddc;
		boolean flag6;
		flag6 = false;
		if (var_3dec > 0) {
			flag6 = true;
		}
		boolean flag7;
		flag7 = false;
		if (var_3dec < 11) {
			flag7 = true;
		}
		sub_f08d(flag6, flag7);
		var_405c = var_3dec;
		if (var_3dd4 == 2) {
			if (flag5 && var_3df4 < var_3e94[28 * var_3dec + 2] - 1) {
				var_3df4++;
				sub_f2a0(var_37c4);
				setTimerOffset(1);
				var_3dcc = var_37c4;
				var_3e04 = true;
			}
			int j = sub_13623();
			if (flag4 && var_3df4 > j) {
				var_3df4--;
				sub_f2a0(var_37c4);
				setTimerOffset(-1);
				var_3dcc = var_37c4;
				var_3e04 = true;
			}
			boolean flag8;

			flag8 = false;

			if (var_3df4 > j) {
				flag8 = true;
			}

			boolean flag9;
			flag9 = false;
			if (var_3df4 < var_3e94[28 * var_3dec + 2] - 1) {
				flag9 = true;
			}
			sub_f08d(flag8, flag9);
			var_4064 = var_3df4;
		}
		if (flag2 && var_3adc > 0) {
			sub_a461(4);
		}
		if (flag3 && var_3adc < var_3a1c - 1) {
			sub_a461(2);
		}
		if (flag || flag1)
			sub_148e5(var_3dd4, flag, flag1);
		var_3e0c = new StringBuffer().append(var_3dec + 1).append(". ")
				.append(var_3864[95 + var_3dec]).toString();
		var_3e14 = var_3864[119 + (var_3e94[28 * var_3dec + 3] >> (var_3df4 << 2) & 0xf)];
	}

	private static void sub_15390(int i) {
		if (var_3e04) {
			String s = var_3864[127];
			String s1;
			if (var_3dec == 0 && var_3df4 == 0)
				s1 = var_3864[125];
			else if (var_3dec == 0 && var_3df4 == 1)
				s1 = var_3864[126];
			else
				s1 = sub_6cb7(s, sub_2011b(var_3dec, var_3df4), 1);
			sub_a24e(
					0,
					s1,
					0,
					i,
					240,
					320 - (i + (sub_5bb8(1024) + 4) + sub_f000() * 2),
					0, 0, 8, true);
			var_3e04 = false;
		}
	}

	private static void sub_15448() {
		if (var_396c[var_3984] == 11) {
			return;
		}
		if (var_3944 && var_393c) {
			var_3894.setColor(16728334);
			var_3894.fillRect(0, 0, 240, 320);
			return;
		}
		if (var_396c[var_3984] == 0
				|| var_396c[var_3984] == 2) {
			var_3894.setColor(16728334);
		} else {
			var_3894.setColor(12102307);
		}
		var_3894.fillRect(0, 0, 240, 320);
		if (var_392c || !var_38dc) {
			if (var_396c[var_3984] == 0)
				sub_5340(154, 240, 320, 40, 0);
			else if (var_396c[var_3984] < 12
					&& var_396c[var_3984] > 14) {
				sub_5340(153, 240, 320, 40, 0);
			}
		}
		if (!var_3944 && var_396c[var_3984] != 8
				&& var_396c[var_3984] != 9
				&& var_396c[var_3984] != 10
				&& var_396c[var_3984] != 3) {
			var_3894.setColor(2758677);
			var_3894.fillRect(0, var_39d4 - 1, 240, var_39d4 + sub_5bb8(1024)
					- var_39d4 + 2);
		}
		if (var_396c[var_3984] == 0) {
			sub_5340(155, 0, 0, 20, 1);
			sub_5340(156, 0, 128, 20, 1);
			sub_5340(157, 46, 0, 20, 0);
		}
		if (var_396c[var_3984] != 0)
			sub_ef9c(var_3864[var_39a4]);
	}

	private static int sub_15605(int i) {
		switch (i) {
		case 0:
			return 81;

		case 1:
			return 82;

		case 2:
			return 87;

		case 3:
			return 92;

		case 4:
			return 97;

		case 5:
			return 102;

		case 6:
			return 107;

		case 7:
			return 112;

		case 8:
			return 117;

		case 9:
			return 122;
		}
		return 0;
	}

	private static void sub_156cc(int i) {
		String s = var_3864[151 + (i - 12)];
		int k = sub_ef9c(var_3864[150]);
		boolean flag = false;
		if (i > 12) {
			flag = true;
		}
		var_3be4 = flag;
		boolean flag1 = false;
		if (i < 14) {
			flag1 = true;
		}
		var_3bec = flag1;
		sub_f0b0(k, s, false, true, true);
		sub_5c4b(0, sub_f000() * 2, 240,
				320 - (sub_f000() * 2 + (sub_5bb8(1024) + 4)));
		int j1 = 0;
		int k1 = var_3a24 / 3;
		for (int i1 = 0; i1 < k1; i1++) {
			var_3894.setColor((i1 & 1) == 0 ? 9667196 : 12102307);
			int l = sub_f000() * 2 + var_3a04[i1 * 3 + 1]
					- var_3a04[var_3bf4 * 3 + 1];
			var_3894.fillRect(j1, l, 240, var_3a04[i1 * 3 + 2]);
			if (i != 14) {
				if (i1 > 0 && (i1 & 1) == 0) {
					var_3894.setColor(0xffffff);
					var_3894.fillRect(j1, l, 240, 1);
				}

			}
		}

		sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);

		sub_5c4b(0, 0, 240, 320);
		boolean flag2 = false;
		if (var_3adc > 0) {
			flag2 = true;
		}
		boolean flag3 = false;
		if (var_3adc < var_3a1c - 1) {
			flag3 = true;
		}
		sub_7f20(flag2, flag3);
		sub_8027(i == 14 ? 26 : -1, -1);
	}

	private static void sub_15898(int i) {
		String s = "";
		if (i < 14) {
			for (int i1 = 0; i1 < var_406c; i1++) {
				int l1 = var_3cb4[i1];
				if (i == 13)
					l1 = var_3cbc[i1];
				String s1 = var_3864[154];
				String s2 = sub_6cb7(s1,
						(new StringBuffer()).append(i1 + 1).toString(), 1);
				s2 = sub_6cb7(s2, var_3db4[l1], 2);
				s2 = sub_6cb7(s2,
						(new StringBuffer())
								.append(
										sub_ef58(i1, var_3cac[6 * l1 + 5]))
								.toString(), 3);
				if (var_3cac[6 * l1 + 5] == 0)
					s2 = sub_6cb7(s2, var_3864[156], 4);
				else if (i == 12)
					s2 = sub_6cb7(s2, sub_ec72(var_3cac[6 * l1 + 5],
							false), 4);
				else
					s2 = sub_6cb7(s2, (new StringBuffer())
							.append(var_3eac[l1].var_98).toString(), 4);
				s2 = sub_6cb7(s2,
						(new StringBuffer()).append(2 + var_3e74[l1])
								.toString(), 5);
				s = (new StringBuffer()).append(s).append(s2).toString();
			}

		} else {
			int ai[] = sub_1150c();
			int k = 0;
			int l = 1;
			int i1 = 1000;
			for (int j1 = 0; j1 < var_406c; j1++) {
				int i2 = ai[j1];
				int j2 = sub_ef58(
						sub_11626(i2, true), var_3cac[6 * i2 + 5])
						+ sub_ef58(
								sub_11626(i2, false),
								var_3cac[6 * i2 + 5]);
				// equal scores share a rank
				if (j2 < i1) {
					k += l;
					l = 1;
				} else {
					l++;
				}
				String s3 = var_3864[155];
				String s4 = sub_6cb7(s3,
						(new StringBuffer()).append(k).toString(), 1);
				s4 = sub_6cb7(s4, var_3db4[i2], 2);
				s4 = sub_6cb7(s4,
						(new StringBuffer()).append(j2).toString(), 3);
				s4 = sub_6cb7(s4, (new StringBuffer())
						.append(2 + var_3e74[i2]).toString(), 4);
				s = (new StringBuffer()).append(s).append(s4).toString();
				i1 = j2;
			}

		}
		var_3bf4 = 0;
		sub_a24e(0, s, 0, sub_f000() * 2, 240,
				320 - (sub_f000() * 2 + (sub_5bb8(1024) + 4)), 1, 1,
				8, true);
	}

	private static void sub_15b6e() {
		sub_6497(0, 26437);
		var_3e94 = sub_6a2b(2, 16906, 1344, null);
		sub_1fddb();
		loadLabels();
		sub_5436(2);
		sub_11696();
		sub_16026();
		sub_576f(3, 0, 0);
		var_3e64 = 0;
		var_3e8c = false;
		var_3cfc = false;
		var_3cf4 = false;
		var_3d1c = true;
		for (int i = 0; i < 12; i++) {
			if (sub_20503(i))
				continue;
			var_3d1c = false;
			break;
		}

		var_3834[586] = (short) (var_3d1c ? 0 : 2);
		var_3834[590] = (short) (var_3d1c ? 2 : 0);
		var_3e74 = new int[8];
		for (int i = 0; i < 8; i++)
			var_3e74[i] = i;

		var_3db4 = new String[8];
		for (int i = 0; i < 8; i++)
			var_3db4[i] = getLabel(1 + i);

		var_3dac = new int[24];
		for (int i = 0; i < 12; i++) {
			var_3dac[i * 2] = i * 128;
			var_3dac[i * 2 + 1] = i / 3 % 2
					* 64 + (sub_c0cf(i * 431) >> 1) % 21;
		}

		var_3e1c = 0;
		sub_134ab(true);
	}

	private static void sub_15d0a() {
		var_3ea4 = 0;
	}

	private static void sub_15d29(int i) {
		if (var_3e9c + i >> 10 > var_3e9c >> 10) {
			sub_e02d(196611, 194, 36, 0);
			var_3ea4 = 400;
		}
		var_3e9c += i;
		if (var_3e9c > 5120)
			var_3e9c = 5120;
		sub_1655f();
	}

	private static void sub_15d97() {
		if (var_3e9c >> 10 > var_3e9c - 2048 >> 10) {
			sub_e02d(196612, 194, 36, 0);
			var_3ea4 = -400;
		}
		var_3e9c -= 2048;
		if (var_3e9c < 0)
			var_3e9c = 0;
		sub_1655f();
	}

	private static void sub_15e02() {
		var_3e9c = 0;
	}

	private static void sub_15e21() {
		int ai[] = {
				16776960, 15975436, 16751617, 16730112, 16451330
		};
		int i = var_3e9c >> 10;
		int j = var_3e9c & 0x3ff;
		if (i > 5) {
			j = 1023;
			i = 5;
		}
		int k = 25;
		int l = sub_5014(185 + i);
		int i1 = (235 - l) + (l >> 2);
		int j1 = 0;
		// negative flash shakes the bar, positive one bounces it
		if (var_3ea4 < 0)
			k = 25 + sub_c0cf(var_37c4 >> 6) % 11;
		else {
			j1 = (var_4074[(var_3ea4 * 256) / 400 & 0x1ff] * (5 + l + (l >> 2))) >> 10;
			i1 += j1;
		}
		if (i > 4) {
			j = 1023;
			var_3894.setColor(sub_c1bc(ai[0], ai[4],
					sub_bf07(var_4074[var_37c4 >> 2 & 0x1ff]) >> 2));
		} else {
			var_3894.setColor(ai[i]);
		}
		int k1 = (j * 38) / 1024;
		var_3894.fillRect(-42 + i1 + 2, k + 3, k1, 18);
		var_3894.setColor(12369084);
		var_3894.fillRect(-42 + i1 + 2 + k1, k + 3, 38 - k1, 18);
		sub_5340(184, i1, k, 24, 0);
		sub_5340(185 + i, j1 + 235, k + (l >> 3), 24, 0);
		if (var_3ea4 < 0) {
			var_3ea4 += var_37d4;
			if (var_3ea4 > 0) {
				var_3ea4 = 0;
				return;
			}
		} else {
			var_3ea4 -= var_37d4;
			if (var_3ea4 < 0) {
				var_3ea4 = 0;
				return;
			}
		}
	}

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

	private static final int FP_ONE = 1024;
	private static final int TICK_MS = 30;
	private static final int BASE_MAX_SPEED = 3400;
	private static final int RAIL_BOOST_SPEED = 5250;
	private static final int VERTICAL_SPEED_CAP = 17300;

	// Advances the current board by dt; positions and velocities are fixed point with 1024 as one.
	private static int sub_16efc(int dt) {
		int requested = dt;
		boolean manualGravityAccel = false;
		boolean doPhysicsTick = false;
		boolean finishedTrack = false;
		var_3ebc[var_3b64].var_27f |= var_3f24;
		var_3ebc[var_3b64].var_1b7 = var_3ebc[var_3b64].var_197;
		var_3ebc[var_3b64].var_1bf = var_3ebc[var_3b64].var_19f;
		var_3ebc[var_3b64].var_1af += dt;
		int dt0 = 0 + var_3ebc[var_3b64].var_1af;
		if(var_3ebc[var_3b64].var_1af >= TICK_MS) {
			dt0 = TICK_MS;
			var_3ebc[var_3b64].var_1af -= TICK_MS;
			doPhysicsTick = true;
		}

		sub_1a2a0(var_3ebc[var_3b64], dt0);
		int prevPosX = var_3ebc[var_3b64].var_167;
		int prevPosY = var_3ebc[var_3b64].var_16f;
		if(!var_3ec4[var_3b64 * 3].var_93 && !var_3ec4[var_3b64 * 3 + 1].var_93 && !var_3ec4[var_3b64 * 3 + 2].var_93) {
			if(doPhysicsTick && !var_3ebc[var_3b64].var_12f && sub_1a2fc(var_3ebc[var_3b64])) {
				int slope = var_3efc[var_3ebc[var_3b64].var_1d7 ? var_3ec4[var_3b64 * 3].var_f3 : var_3ec4[var_3b64 * 3 + 2].var_f3];
				int expectedX = var_3ebc[var_3b64].var_1d7 ? var_3ec4[var_3b64 * 3].var_a3 + var_3ec4[var_3b64 * 3].var_b3 - var_3ebc[var_3b64].var_147 - var_3ebc[var_3b64].var_137 : var_3ec4[var_3b64 * 3 + 2].var_a3 + var_3ec4[var_3b64 * 3 + 2].var_b3;
				int expectedY = var_3ebc[var_3b64].var_1d7 ? var_3ec4[var_3b64 * 3].var_ab + var_3ec4[var_3b64 * 3].var_bb - var_3ebc[var_3b64].var_14f - var_3ebc[var_3b64].var_13f : var_3ec4[var_3b64 * 3 + 2].var_ab + var_3ec4[var_3b64 * 3 + 2].var_bb;
				if(var_3ebc[var_3b64].var_1d7 && (var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 == 11 || var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 == 12 || var_3ec4[var_3b64 * 3].var_f3 == 8 || var_3ec4[var_3b64 * 3].var_f3 == 9)) {
					var_3ebc[var_3b64].var_16f += var_3ebc[var_3b64].var_15f + var_3ebc[var_3b64].var_19f * dt0 / FP_ONE;
					var_3ebc[var_3b64].var_167 = expectedX;
				} else {
					var_3ebc[var_3b64].var_167 += var_3ebc[var_3b64].var_157 + var_3ebc[var_3b64].var_197 * dt0 / FP_ONE;
					var_3ebc[var_3b64].var_16f = slope * (var_3ebc[var_3b64].var_167 - expectedX) / FP_ONE + expectedY;
				}

				var_3ebc[var_3b64].var_147 += var_3ebc[var_3b64].var_137;
				var_3ebc[var_3b64].var_14f += var_3ebc[var_3b64].var_13f;
				var_3ebc[var_3b64].var_117 = var_3ebc[var_3b64].var_1d7 ? 0 : 2;
			} else if(doPhysicsTick) {
				manualGravityAccel = true;
			}
		} else {
			boolean canMove = true;
			if(var_3ec4[var_3b64 * 3].var_93 && (!var_3ec4[var_3b64 * 3 + 2].var_93 || var_3ec4[var_3b64 * 3].var_d3 < var_3ec4[var_3b64 * 3 + 2].var_d3 || !var_3ebc[var_3b64].var_1d7 && var_3ec4[var_3b64 * 3].var_d3 == var_3ec4[var_3b64 * 3 + 2].var_d3)) {
				if(var_3ec4[var_3b64 * 3].var_f3 != 0) {
					if(var_3ec4[var_3b64 * 3].var_f3 != 15 && var_3ec4[var_3b64 * 3].var_f3 != 16) {
						var_3ebc[var_3b64].var_117 = 0;
						var_3ebc[var_3b64].var_167 = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_a3 + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_b3 - var_3ebc[var_3b64].var_147;
						var_3ebc[var_3b64].var_16f = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_ab + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_bb - var_3ebc[var_3b64].var_14f;
						var_3ec4[var_3b64 * 3 + 2].var_f3 = 0;
					} else {
						var_3ebc[var_3b64].var_167 = var_3ec4[var_3b64 * 3].var_a3 + var_3ec4[var_3b64 * 3].var_b3 - var_3ebc[var_3b64].var_147;
						var_3ebc[var_3b64].var_16f = var_3ec4[var_3b64 * 3].var_ab + var_3ec4[var_3b64 * 3].var_bb - var_3ebc[var_3b64].var_14f;
						canMove = false;
					}
				} else {
					manualGravityAccel = true;
					canMove = false;
				}
			} else if(var_3ec4[var_3b64 * 3 + 2].var_93 && (sub_1a2fc(var_3ebc[var_3b64]) && (!var_3ec4[var_3b64 * 3 + 1].var_93 || var_3ec4[var_3b64 * 3 + 2].var_d3 < var_3ec4[var_3b64 * 3 + 1].var_d3) || !sub_1a2fc(var_3ebc[var_3b64]))) {
				if(var_3ec4[var_3b64 * 3 + 2].var_f3 != 0) {
					var_3ebc[var_3b64].var_117 = 2;
					var_3ebc[var_3b64].var_167 = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_a3 + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_b3;
					var_3ebc[var_3b64].var_16f = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_ab + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_bb;
					var_3ec4[var_3b64 * 3].var_f3 = 0;
				} else {
					manualGravityAccel = true;
					canMove = false;
				}
			} else {
				var_3ebc[var_3b64].var_117 = 1;
				var_3ebc[var_3b64].var_167 = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_a3 + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_b3 - var_3ebc[var_3b64].var_147 / 2;
				var_3ebc[var_3b64].var_16f = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_ab + var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_bb - var_3ebc[var_3b64].var_14f / 2;
				var_3ec4[var_3b64 * 3 + 2].var_f3 = 0;
				var_3ec4[var_3b64 * 3].var_f3 = 0;
			}

			if(canMove) {
				if(var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 17 && var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 14 && var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 9 && var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 8 && var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 12 && var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3 != 11) {
					var_3ebc[var_3b64].var_197 = (var_3ebc[var_3b64].var_1a7 * -var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_cb + 0) / FP_ONE;
					var_3ebc[var_3b64].var_19f = (0 + var_3ebc[var_3b64].var_1a7 * var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_c3) / FP_ONE;
				} else {
					// Project the velocity onto the slot's slope and reverse the base speed.
					int d = (var_3ebc[var_3b64].var_197 * -var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_cb + var_3ebc[var_3b64].var_19f * var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_c3) / FP_ONE;
					var_3ebc[var_3b64].var_197 = -d * var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_cb / FP_ONE;
					var_3ebc[var_3b64].var_19f = d * var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_c3 / FP_ONE;
					var_3ebc[var_3b64].var_1a7 = -var_3ebc[var_3b64].var_1a7;
				}
			}

			doPhysicsTick = true;
		}

		if(manualGravityAccel) {
			var_3ebc[var_3b64].var_167 += var_3ebc[var_3b64].var_157 + var_3ebc[var_3b64].var_197 * dt0 / FP_ONE;
			var_3ebc[var_3b64].var_16f += var_3ebc[var_3b64].var_15f + var_3ebc[var_3b64].var_19f * dt0 / FP_ONE;
			var_3ebc[var_3b64].var_147 += var_3ebc[var_3b64].var_137;
			var_3ebc[var_3b64].var_14f += var_3ebc[var_3b64].var_13f;
		}

		if(doPhysicsTick) {
			if(var_3ebc[var_3b64].var_12f) {
				var_3ebc[var_3b64].var_147 -= var_3ebc[var_3b64].var_167 - prevPosX;
				var_3ebc[var_3b64].var_14f -= var_3ebc[var_3b64].var_16f - prevPosY;
			}

			var_3ebc[var_3b64].var_157 = 0;
			var_3ebc[var_3b64].var_15f = 0;
			var_3ebc[var_3b64].var_137 = 0;
			var_3ebc[var_3b64].var_13f = 0;
		}

		if(sub_1a2fc(var_3ebc[var_3b64])) {
			var_3ebc[var_3b64].var_277 = 65536;
		}

		int frameFlags = var_3f0c[var_3f14[var_3b64] * 14 + 8];
		int remaining = var_3f1c[var_3b64] > 0 && var_3f1c[var_3b64] < dt ? var_3f1c[var_3b64] : dt;

		do {
			if(stepState(remaining)) {
				frameFlags = var_3f0c[var_3f14[var_3b64] * 14 + 8];
				if(var_3ebc[var_3b64].var_1ef && (frameFlags & 2048) == 0) {
					var_3ebc[var_3b64].var_1cf = !var_3ebc[var_3b64].var_1cf;
				}

				var_3ebc[var_3b64].var_1ef = (var_3f0c[var_3f14[var_3b64] * 14 + 8] & 16) != 0;
				var_3ebc[var_3b64].var_27f = (var_3f0c[var_3f14[var_3b64] * 14 + 8] & 64) != 0 ? var_3ebc[var_3b64].var_27f : 0;
				sub_186b9(var_3ebc[var_3b64], var_3f0c[var_3f14[var_3b64] * 14 + 9]);
				sub_1940a(var_3ebc[var_3b64], var_3f0c[var_3f14[var_3b64] * 14 + 2], var_3f0c[var_3f14[var_3b64] * 14 + 3], var_3f0c[var_3f14[var_3b64] * 14 + 4], var_3f0c[var_3f14[var_3b64] * 14 + 5], sub_1d608(var_3f14[var_3b64]));
				var_3ebc[var_3b64].var_1d7 = (var_3f0c[var_3f14[var_3b64] * 14 + 8] & 1) != 0;
				doPhysicsTick = true;
			}

			var_3ebc[var_3b64].var_26f += 20 * dt;
			if(var_3ebc[var_3b64].var_26f > FP_ONE * 64) {
				var_3ebc[var_3b64].var_26f = FP_ONE * 64;
			}

			var_3ebc[var_3b64].var_277 += 11 * dt;
			if(var_3ebc[var_3b64].var_277 > FP_ONE * 64) {
				var_3ebc[var_3b64].var_277 = FP_ONE * 64;
			}

			if(var_3f1c[var_3b64] == 0 || doPhysicsTick) {
				sub_19252(var_3ebc[var_3b64], var_3ebc[var_3b64].var_1f7, TICK_MS);
				sub_1959a(var_3ebc[var_3b64], var_3ebc[var_3b64].var_1ff, TICK_MS, TICK_MS);
				sub_1a3f3(var_3ebc[var_3b64], TICK_MS);
				if((frameFlags & 2) != 0 || (frameFlags & 4) != 1 && !sub_1a2fc(var_3ebc[var_3b64])) {
					var_3ec4[var_3b64 * 3].var_f3 = 0;
					var_3ec4[var_3b64 * 3 + 2].var_f3 = 0;
					finishedTrack = true;
				}

				int accelX = var_3ebc[var_3b64].var_257 + (finishedTrack ? var_3ebc[var_3b64].var_247 * TICK_MS / FP_ONE : 0);
				int accelY = var_3ebc[var_3b64].var_25f + (finishedTrack ? var_3ebc[var_3b64].var_24f * TICK_MS / FP_ONE : 0);
				if(sub_1a2fc(var_3ebc[var_3b64])) {
					int d = approxDistance(var_3ebc[var_3b64].var_197, var_3ebc[var_3b64].var_19f);
					int speedLimit = BASE_MAX_SPEED * var_3eec[var_3edc[var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3] + (1 - (var_3ebc[var_3b64].var_19f > 0 ? 1 : 0))] / FP_ONE;
					if((var_3ebc[var_3b64].var_197 * var_3ebc[var_3b64].var_257 + var_3ebc[var_3b64].var_19f * var_3ebc[var_3b64].var_25f) / FP_ONE > 0) {
						if(d > speedLimit) {
							int s = var_3ee4[var_3edc[var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_f3] >> 1];
							accelX -= s * var_3ebc[var_3b64].var_197 / d;
							accelY -= s * var_3ebc[var_3b64].var_19f / d;
						} else {
							int deltaIndex = sub_f47e(d / (speedLimit / 12), 11);
							accelX = accelX * var_3ef4[deltaIndex] / FP_ONE;
							accelY = accelY * var_3ef4[deltaIndex] / FP_ONE;
						}
					}
				}

				var_3ebc[var_3b64].var_197 += accelX;
				var_3ebc[var_3b64].var_19f += accelY;
				if(sub_1a2fc(var_3ebc[var_3b64])) {
					int maxSpeed = var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_cb == -FP_ONE ? BASE_MAX_SPEED : sub_bf07(var_3ec4[var_3b64 * 3 + var_3ebc[var_3b64].var_117].var_c3) == FP_ONE ? RAIL_BOOST_SPEED : 4000;
					int velMagSq;
					if((velMagSq = var_3ebc[var_3b64].var_197 * var_3ebc[var_3b64].var_197 + var_3ebc[var_3b64].var_19f * var_3ebc[var_3b64].var_19f) > maxSpeed * maxSpeed) {
						int dist = sub_1d367(velMagSq);
						var_3ebc[var_3b64].var_197 = var_3ebc[var_3b64].var_197 * maxSpeed / dist;
						var_3ebc[var_3b64].var_19f = var_3ebc[var_3b64].var_19f * maxSpeed / dist;
					}
				} else if(var_3ebc[var_3b64].var_19f > VERTICAL_SPEED_CAP) {
					var_3ebc[var_3b64].var_19f = VERTICAL_SPEED_CAP;
				}

				var_3ebc[var_3b64].var_1a7 = var_3ebc[var_3b64].var_197;
				if(!var_3ebc[var_3b64].var_1ef) {
					var_3ebc[var_3b64].var_1cf = var_3ebc[var_3b64].var_12f ? var_3ebc[var_3b64].var_1cf : (var_3ebc[var_3b64].var_197 > 0 ? true : (var_3ebc[var_3b64].var_197 < 0 ? false : var_3ebc[var_3b64].var_1cf));
				}

				if((frameFlags & 2048) != 0 && !var_3ebc[var_3b64].var_1ef) {
					var_3ebc[var_3b64].var_1cf = !var_3ebc[var_3b64].var_1cf;
				}
			}

			if(doPhysicsTick) {
				var_3ebc[var_3b64].var_177 = var_3ebc[var_3b64].var_147;
				var_3ebc[var_3b64].var_17f = var_3ebc[var_3b64].var_14f;
				var_3ebc[var_3b64].var_187 = var_3ebc[var_3b64].var_167;
				var_3ebc[var_3b64].var_18f = var_3ebc[var_3b64].var_16f;
			} else {
				// Interpolate the drawn position within the unfinished tick.
				var_3ebc[var_3b64].var_177 = var_3ebc[var_3b64].var_147 + var_3ebc[var_3b64].var_137 * dt0 / TICK_MS;
				var_3ebc[var_3b64].var_17f = var_3ebc[var_3b64].var_14f + var_3ebc[var_3b64].var_13f * dt0 / TICK_MS;
				var_3ebc[var_3b64].var_187 = var_3ebc[var_3b64].var_167 + var_3ebc[var_3b64].var_157 * dt0 / TICK_MS + var_3ebc[var_3b64].var_197 * dt0 / FP_ONE;
				var_3ebc[var_3b64].var_18f = var_3ebc[var_3b64].var_16f + var_3ebc[var_3b64].var_15f * dt0 / TICK_MS + var_3ebc[var_3b64].var_19f * dt0 / FP_ONE;
			}

			int groundY = var_3ff4[var_3ebc[var_3b64].var_187 >> 10] << 10;
			if(var_3ebc[var_3b64].var_18f + var_3ebc[var_3b64].var_17f > groundY + 2048) {
				var_3ebc[var_3b64].var_16f = groundY - 2048;
				var_3ebc[var_3b64].var_18f = groundY - 2048;
				sub_1d651(11);
			}
		} while(sub_1d608(var_3f14[var_3b64]) == 0 && var_3f0c[var_3f14[var_3b64] * 14 + 1] != -1);

		return requested != 0 ? requested : 1;
	}

  // Positions are fixed point with 10 fractional bits (1024 = one tile).
  private static void sub_186b9(er_d$4 actor, int command)
  {
    actor.var_1f7 = command;
    actor.var_267 = 0;
    actor.var_157 = 0;
    actor.var_15f = 0;
    actor.var_137 = 0;
    actor.var_13f = 0;
    boolean attached = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_93;
    int baseX = actor.var_167 + (attached?actor.var_147:0);
    int baseY = actor.var_16f + (attached?actor.var_14f:0);
    if ((attached?var_3ec4[(3 * var_3b64)].var_f3:var_3ec4[(3 * var_3b64 + 2)].var_f3) != 0) {
      baseX -= (attached?var_3ec4[(3 * var_3b64)].var_b3:var_3ec4[(3 * var_3b64 + 2)].var_b3);
      baseY -= (attached?var_3ec4[(3 * var_3b64)].var_bb:var_3ec4[(3 * var_3b64 + 2)].var_bb);
    }
    if (command == 25) {
      baseX += actor.var_147;
      baseY += actor.var_14f;
    }
    int cellX = sub_1cc3d(baseX, 10, !actor.var_1cf);
    int cellY = baseY >> 10;
    if (command == 2) {
      cellX += (actor.var_1cf?1:-1);
      cellY++;
    } else if (command == 23) {
      cellX += (actor.var_1cf?1:-1);
    } else if (command == 27) {
      cellX += (actor.var_1cf?1:0);
    } else if (command == 25) {
      cellY++;
    }
    int tileX = cellX << 10;
    int tileY = cellY << 10;
    switch (command)
    {
    case 0:
    case 4:
    case 25:
      actor.var_12f = true;
      if (command == 0) {
        actor.var_147 = (actor.var_1cf?tileX - 1 - actor.var_167:tileX + 1024 + 1 - actor.var_167);
        actor.var_14f = (tileY + 1 - actor.var_16f);
      } else {
        actor.var_147 = 0;
        actor.var_14f = -1536;
        actor.var_167 = (actor.var_1cf?tileX - 1:tileX + 1024 + 1);
        actor.var_16f = (tileY + 1536 + 1);
      }
      sub_1d1e7(actor.var_1cf, tileX, tileY);
      return;
    case 1:
      actor.var_16f += 3;
      var_3ec4[(3 * var_3b64 + 2)].var_f3 = 0;
      var_3ec4[(3 * var_3b64)].var_f3 = 0;
      return;
    case 2:
    case 5:
      actor.var_12f = true;
      actor.var_147 = 0;
      actor.var_14f = -1536;
      actor.var_167 = (actor.var_1cf?tileX - 1:tileX + 1024 + 1);
      actor.var_16f = (tileY + 1536 + 1);
      sub_1d1e7(actor.var_1cf, tileX, tileY);
      return;
    case 3:
      actor.var_12f = true;
      return;
    case 6:
      actor.var_167 += actor.var_147;
      actor.var_16f += actor.var_14f;
      actor.var_147 = 0;
      actor.var_14f = -10;
      return;
    case 7:
      actor.var_147 = 0;
      actor.var_14f = -10;
      return;
    case 8:
      actor.var_267 = actor.var_16f;
      actor.var_12f = true;
      return;
    case 9:
      actor.var_12f = true;
      actor.var_147 = 0;
      actor.var_14f = -1536;
      actor.var_167 = (actor.var_1cf?tileX + 768 - 1:tileX + 256 + 1);
      actor.var_16f = (tileY + 1536 + 1);
      return;
    case 10:
    case 16:
    case 17:
      return;
    case 11:
      actor.var_167 += actor.var_147;
      actor.var_16f += actor.var_14f + 1536;
      actor.var_147 = 0;
      actor.var_14f = -1536;
      return;
    case 13:
      actor.var_16f -= 384;
      actor.var_14f += 384;
      return;
    case 14:
      actor.var_157 = (actor.var_1cf?192:-192);
      actor.var_15f = 96;
      actor.var_147 -= (actor.var_1cf?192:-192);
      actor.var_14f -= 96;
      return;
    case 15:
      sub_1d1e7(actor.var_1cf, tileX, tileY);
      return;
    case 18:
      actor.var_12f = true;
      actor.var_147 = 0;
      actor.var_14f = -1536;
      actor.var_167 = (actor.var_1cf?tileX - 1:tileX + 1024 + 1);
      actor.var_16f = (tileY + 1536);
      sub_1d1e7(actor.var_1cf, tileX, tileY);
      return;
    case 19:
      actor.var_16f -= 64;
      return;
    case 20:
    {
      actor.var_12f = true;
      actor.var_147 = 0;
      int fraction;
      // Snap to the nearer half of the tile unless already close to an edge.
      if (((fraction = actor.var_167 & 0x3FF) > 32) && (fraction < 992)) {
        int shift = 768;
        if (fraction >= 512) shift = 256;
        if ((fraction < 512) && (!actor.var_1cf)) shift = -(1024 - shift);
        sub_1d1e7(actor.var_1cf, tileX - shift, tileY);
      } else {
        sub_1d1e7(actor.var_1cf, tileX, tileY);
      }
      return;
    }
    case 21:
    case 22:
    {
      actor.var_12f = true;
      actor.var_147 = 0;
      if (command == 21) {
        actor.var_16f += 512;
      } else if (command == 22) {
        actor.var_16f = (tileY + 1536);
      }
      int direction = actor.var_1cf?1:-1;
      var_3ec4[(3 * var_3b64)].var_a3 = actor.var_167;
      var_3ec4[(3 * var_3b64)].var_ab = actor.var_14f;
      var_3ec4[(3 * var_3b64)].var_b3 = 0;
      var_3ec4[(3 * var_3b64)].var_c3 = 1024 * direction;
      var_3ec4[(3 * var_3b64)].var_cb = 0;
      var_3ec4[(3 * var_3b64)].var_f3 = 9 - (actor.var_1cf?1:0);
      return;
    }
    case 23:
      actor.var_12f = true;
      actor.var_147 = 0;
      actor.var_167 = (actor.var_1cf?tileX - 1:tileX + 1024 + 1);
      sub_1d1e7(actor.var_1cf, tileX, tileY);
      return;
    case 24:
      actor.var_14f = -1536;
      actor.var_16f = (tileY + 1536);
      if ((sub_bf07(actor.var_167 - tileX) >= 1024) || (sub_bf07(actor.var_167 - tileX) == 0)) {
        actor.var_167 += (actor.var_1cf?1:-1);
      }
      sub_1d260(false, tileX, tileY);
      return;
    case 26:
      break;
    case 27:
      actor.var_167 = tileX;
      break;
    case 29:
      actor.var_14f = -1536;
      actor.var_16f += 1536;
      actor.var_167 += (actor.var_1cf?1024:-1024);
      actor.var_12f = false;
      var_3ec4[(3 * var_3b64 + 2)].var_f3 = 0;
      var_3ec4[(3 * var_3b64)].var_f3 = 0;
      return;
    case 30:
      actor.var_167 = (tileX + (actor.var_1cf?1:1023));
      actor.var_12f = false;
      actor.var_16f = (tileY - 2);
      sub_1c16d(var_3ec4[(3 * var_3b64 + 2)], actor.var_167, tileY - 2, 0, 0, 1024, 0, true);
      var_3ec4[(3 * var_3b64)].var_f3 = 0;
      return;
    default:
      actor.var_147 = 0;
      actor.var_14f = -1536;
      actor.var_12f = false;
      return;
    }
    actor.var_12f = false;
    actor.var_16f = tileY;
    sub_1c16d(var_3ec4[(3 * var_3b64 + 2)], tileX, tileY, 0, 0, 1024, 0, true);
    var_3ec4[(3 * var_3b64)].var_f3 = 0;
  }

  private static void sub_19252(er_d$4 actor, int action, int step)
  {
    boolean crossedHalf = false;
    if ((actor.var_227 <= actor.var_21f / 2) && (actor.var_227 + step > actor.var_21f / 2)) crossedHalf = true;
    switch (action)
    {
    case 8:
      if (actor.var_227 == actor.var_21f) actor.var_16f = (actor.var_267 - 1536 - 1);
      return;
    case 12:
      if (crossedHalf) {
        actor.var_15f = -160;
        actor.var_14f += 160;
      }
      break;
    case 16:
    case 17:
      if (actor.var_227 < actor.var_21f) {
        int angle = action == 16?128 * actor.var_227 / actor.var_21f:128 + 128 * actor.var_227 / actor.var_21f;
        actor.var_137 = (-actor.var_147 + (actor.var_1cf?1:-1) * (1536 * var_4074[(angle & 0x1FF)] >> 10));
        actor.var_13f = (-actor.var_14f - (1536 * var_4074[(angle + 128 & 0x1FF)] >> 10));
      }
      return;
    default:
      break;
    }
  }

  private static void sub_1940a(er_d$4 actor, int moveType, int speed, int accel, int phase, int duration)
  {
    actor.var_1ff = moveType;
    actor.var_207 = speed;
    actor.var_20f = accel;
    actor.var_217 = phase;
    actor.var_21f = duration;
    actor.var_227 = 0;
    actor.var_22f = 0;
    switch (moveType)
    {
    case 1:
      actor.var_22f = (actor.var_1cf?100:-100);
      actor.var_237 = ((actor.var_22f - actor.var_197) * 1024 / actor.var_21f);
      actor.var_23f = actor.var_197;
      return;
    case 4:
    case 12:
      actor.var_20f = (actor.var_20f > 0?-actor.var_20f:0);
      return;
    case 5:
      actor.var_237 = 1536;
      return;
    case 13:
      actor.var_237 = actor.var_197;
      actor.var_23f = actor.var_19f;
      break;
    case 19:
      actor.var_21f = 1000;
      return;
    default:
      break;
    }
  }

  private static void sub_1959a(er_d$4 actor, int moveType, int frameStep, int timeStep)
  {
    boolean transformed = false;
    actor.var_247 = 0;
    actor.var_257 = 0;
    actor.var_24f = 0;
    actor.var_25f = 0;
    boolean trigger = false;
    switch (moveType)
    {
    case 4:
    case 9:
    case 10:
    case 20:
    case 21:
      trigger = actor.var_227 == 0;
      break;
    case 11:
    case 12:
    case 13:
      trigger = (actor.var_227 <= actor.var_217) && (actor.var_227 + timeStep > actor.var_217);
      break;
    default:
      break;
    }

    switch (moveType)
    {
    case 0:
    case 15:
      if (actor.var_227 == 0) {
        int speedSquared = moveType == 15?1505536:actor.var_197 * actor.var_197 + actor.var_19f * actor.var_19f;
        int minLaunch = actor.var_207;
        int factor = actor.var_20f;
        int launch;
        if ((launch = sub_1d367(speedSquared) * factor >> 10) < minLaunch) launch = minLaunch;
        int scaled = moveType == 15?launch * actor.var_277 >> 16:launch * actor.var_26f >> 16;
        if (moveType == 15) actor.var_277 -= 9050;
        if ((moveType == 0) && (actor.var_26f < 35000)) actor.var_26f = 35000;
        if (actor.var_217 == 1) {
          actor.var_247 = (265 * scaled >> 10) * (actor.var_1cf?1:-1);
          actor.var_24f = (-(989 * scaled >> 10));
        } else {
          actor.var_247 = (658 * scaled >> 10) * (actor.var_1cf?1:-1);
          actor.var_24f = (-(784 * scaled >> 10));
        }
        if ((moveType == 15) && (actor.var_19f > 0)) {
          actor.var_24f += (actor.var_19f * 500 >> 10);
          actor.var_24f -= 100;
        }
        actor.var_197 = 0;
        actor.var_19f = 0;
      }
      break;
    case 1:
      if (actor.var_227 < actor.var_21f) {
        int current = actor.var_23f + actor.var_237 * actor.var_227;
        actor.var_247 = ((actor.var_23f + actor.var_237 * sub_f47e(actor.var_227 + frameStep, actor.var_21f) - current) / 1024);
        break;
      }
      actor.var_257 = (-actor.var_197);
      actor.var_25f = (-actor.var_19f);
      transformed = true;
      break;
    case 2:
      if (actor.var_227 == 0) {
        actor.var_19f = 0;
        actor.var_197 = 0;
        actor.var_247 = (actor.var_1cf?actor.var_207:-actor.var_207);
      }
      break;
    case 3:
      if (actor.var_227 == 0) {
        actor.var_247 = (actor.var_147 * 1024 / actor.var_21f);
        actor.var_24f = ((actor.var_14f + 1536) * 1024 / actor.var_21f);
        break;
      }
      if (actor.var_227 == actor.var_21f) {
        actor.var_247 = (-actor.var_197);
        actor.var_24f = (-actor.var_19f);
        actor.var_167 += actor.var_147;
        actor.var_16f += 1536 + actor.var_14f;
        actor.var_147 = 0;
        actor.var_14f = -1536;
      }
      break;
    case 12:
      if (actor.var_227 < actor.var_217) actor.var_24f = (-var_3ebc[var_3b64].var_127 * frameStep / 1024);
      // falls through
    case 4:
      if (trigger) {
        int fallSpeed = actor.var_19f;
        int energy = actor.var_19f * actor.var_19f / 1024 + 17600 * actor.var_20f;
        actor.var_247 = (actor.var_1cf?actor.var_207:-actor.var_207);
        actor.var_24f = (-fallSpeed - sub_1d367(fallSpeed * fallSpeed - energy));
      }
      break;
    case 5:
      if (actor.var_227 == 0) {
        actor.var_247 = ((actor.var_1cf?1:-1) * actor.var_207 * 1024 / actor.var_21f);
        actor.var_24f = (-actor.var_237 * 1024 / actor.var_21f);
        break;
      }
      if (actor.var_227 == actor.var_21f) {
        actor.var_247 = (-actor.var_197);
        actor.var_24f = (-actor.var_19f);
      }
      break;
    case 6:
      if (actor.var_227 == 0) {
        actor.var_247 = (-actor.var_197);
        actor.var_24f = (-actor.var_19f);
      }
      break;
    case 7:
      actor.var_247 = (-actor.var_197 + actor.var_197 * actor.var_207 / 1024);
      break;
    case 8:
      actor.var_247 = ((sub_bf07(actor.var_197) - actor.var_207) * (actor.var_1cf?-1:1));
      break;
    case 9:
    case 20:
      if (trigger) {
        if (moveType == 9) actor.var_19f = 0;
        actor.var_247 = (actor.var_1cf?actor.var_207:-actor.var_207);
        actor.var_24f = actor.var_20f;
      }
      break;
    case 10:
    case 11:
      if (trigger) {
        actor.var_247 = ((actor.var_1cf?actor.var_207:-actor.var_207) - actor.var_197);
        actor.var_24f = (actor.var_20f - actor.var_19f);
      }
      break;
    case 13:
      if ((actor.var_227 < actor.var_217) && (!trigger)) {
        actor.var_247 = (-actor.var_197);
        actor.var_24f = (-actor.var_19f - var_3ebc[var_3b64].var_127 * frameStep / 1024);
        break;
      }
      if (trigger) {
        actor.var_247 = (actor.var_1cf?actor.var_207:-actor.var_207);
        actor.var_24f = actor.var_20f;
      }
      break;
    case 14:
      if (actor.var_227 == 0) {
        actor.var_247 = ((sub_bf07(actor.var_197) - (sub_bf07(actor.var_197) + actor.var_207 >> 1)) * (actor.var_1cf?-1:1));
        actor.var_24f = (sub_bf07(actor.var_19f) - (sub_bf07(actor.var_19f) + actor.var_20f >> 1));
      }
      break;
    case 16:
      if (actor.var_227 == 0) {
        actor.var_247 = ((actor.var_1cf?1:-1) * 256);
        actor.var_24f = 0;
      }
      break;
    case 17:
      if (actor.var_227 == 0) actor.var_247 = (-actor.var_197);
      if (actor.var_19f > actor.var_20f) {
        actor.var_24f = (actor.var_20f - actor.var_19f);
        if (actor.var_24f < -actor.var_207) actor.var_24f = (-actor.var_207);
      }
      break;
    case 18:
      if (actor.var_227 == 0) actor.var_247 = (-actor.var_197);
      break;
    case 19:
      if (actor.var_227 > 100) {
        int steps = actor.var_227 / 100;
        actor.var_247 = (steps * (actor.var_1cf?actor.var_207:-actor.var_207));
        actor.var_227 -= 100 * steps;
      }
      break;
    case 21:
      if (trigger) {
        actor.var_247 = (actor.var_1cf?actor.var_207:-actor.var_207);
        actor.var_24f = actor.var_20f;
        // Rotate the target velocity into the frame of the current part.
        int xFromDx = -var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_cb * actor.var_247 / 1024;
        int yFromDx = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_c3 * actor.var_247 / 1024;
        int xFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_c3 * actor.var_24f / 1024;
        int yFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_cb * actor.var_24f / 1024;
        actor.var_257 = (xFromDx + xFromDy - actor.var_197);
        actor.var_25f = (yFromDx + yFromDy - actor.var_19f);
        transformed = true;
      }
      break;
    default:
      break;
    }
    if (!transformed) {
      if ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_f3 != 0) && (moveType >= 19)) {
        int xFromDx = -var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_cb * actor.var_247 / 1024;
        int yFromDx = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_c3 * actor.var_247 / 1024;
        int xFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_c3 * actor.var_24f / 1024;
        int yFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].var_117)].var_cb * actor.var_24f / 1024;
        actor.var_257 = (xFromDx + xFromDy);
        actor.var_25f = (yFromDx + yFromDy);
        return;
      }
      if (moveType < 19) {
        actor.var_257 = actor.var_247;
        actor.var_25f = actor.var_24f;
      }
    }
  }

  private static void sub_1a2a0(er_d$4 actor, int step)
  {
    actor.var_227 = (actor.var_227 + step > actor.var_21f?actor.var_21f:actor.var_227 + step);
  }

  private static boolean sub_1a2fc(er_d$4 actor)
  {
    if (actor.var_1d7) {
      boolean result = false;
      if ((var_3ec4[(3 * var_3b64)].var_f3 == 12) || (var_3ec4[(3 * var_3b64)].var_f3 == 11) || (var_3ec4[(3 * var_3b64)].var_f3 == 9) || (var_3ec4[(3 * var_3b64)].var_f3 == 8) || (var_3ec4[(3 * var_3b64)].var_f3 == 17)) result = true;
      return result;
    }
    boolean result = false;
    if ((var_3ec4[(3 * var_3b64 + 2)].var_f3 != 0) && (var_3ec4[(3 * var_3b64 + 2)].var_f3 != 17) && (var_3ec4[(3 * var_3b64 + 2)].var_f3 != 9) && (var_3ec4[(3 * var_3b64 + 2)].var_f3 != 8)) result = true;
    return result;
  }

	// updates the three sensors of the current object along its predicted movement
	private static void sub_1a3f3(er_d$4 bodyRef, int deltaTime) 
	{
		int futureX = bodyRef.var_167 + bodyRef.var_157 + bodyRef.var_197 * deltaTime / 1024;
		int futureY = bodyRef.var_16f + bodyRef.var_15f + bodyRef.var_19f * deltaTime / 1024;

		if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 8) == 0)
		{
			int hitboxWidth = bodyRef.var_147 + bodyRef.var_137;
			int hitboxHeight = bodyRef.var_14f + bodyRef.var_13f;
			int longEdgeX = hitboxWidth / 2;
			int longEdgeY = hitboxHeight / 2;
			boolean applySideSensors = true;
			if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 0x80) == 0)
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 2], bodyRef.var_167, bodyRef.var_16f, 
							futureX, futureY, 
							!bodyRef.var_1d7, true, 
							false, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3 + 1].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 1], bodyRef.var_167 + bodyRef.var_147 / 2, bodyRef.var_16f + bodyRef.var_14f / 2, 
							futureX + longEdgeX, futureY + longEdgeY, 
							false, false, 
							true, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3].var_93 = !bodyRef.var_12f && 
					sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
							futureX + hitboxWidth, futureY + hitboxHeight, 
							bodyRef.var_1d7, false, 
							false, bodyRef.var_1cf);
			}
			else if(bodyRef.var_1d7)
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = false;
				var_3ec4[var_3b64 * 3 + 1].var_93 = false;
				var_3ec4[var_3b64 * 3].var_93 = !bodyRef.var_12f && 
					sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
							futureX + hitboxWidth, futureY + hitboxHeight, 
							true, false, 
							false, bodyRef.var_1cf);
			}
			else
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 2], bodyRef.var_167, bodyRef.var_16f, 
							futureX, futureY, 
							true, true, 
							false, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3 + 1].var_93 = false;
				var_3ec4[var_3b64 * 3].var_93 = false;
				applySideSensors = false;
			}
			if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 0x100) != 0 && 
					!var_3ec4[var_3b64 * 3].var_93 && !bodyRef.var_12f && applySideSensors)
			{
				// probe a little further ahead in the facing direction
				var_3ec4[var_3b64 * 3].var_93 = 
						sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
						futureX + hitboxWidth + (bodyRef.var_1cf ? 32 : -32), futureY + hitboxHeight, 
						bodyRef.var_1d7, false, 
						false, bodyRef.var_1cf);

				if(var_3ec4[var_3b64 * 3].var_93 && var_3ec4[var_3b64 * 3].var_f3 != 11 &&
						var_3ec4[var_3b64 * 3].var_f3 != 12 || 
						var_3ec4[var_3b64 * 3].var_db == 1)
				{
					var_3ec4[var_3b64 * 3].var_93 = false;
				}
			}
		}
		else  
		{
			var_3ec4[var_3b64 * 3 + 2].var_93 = false;
			var_3ec4[var_3b64 * 3 + 1].var_93 = false;
			var_3ec4[var_3b64 * 3].var_93 = false;
		}

		if(var_3ec4[var_3b64 * 3 + 2].var_93)
		{
			int dx = bodyRef.var_167 - var_3ec4[var_3b64 * 3 + 2].var_a3;
			int dy = bodyRef.var_16f - var_3ec4[var_3b64 * 3 + 2].var_ab;
			var_3ec4[var_3b64 * 3 + 2].var_d3 = dx * dx + dy * dy;
		}
		if(var_3ec4[var_3b64 * 3 + 1].var_93)
		{
			int dx = bodyRef.var_167 + bodyRef.var_147 / 2 - var_3ec4[var_3b64 * 3 + 1].var_a3;
			int dy = bodyRef.var_16f + bodyRef.var_14f / 2 - var_3ec4[var_3b64 * 3 + 1].var_ab;
			var_3ec4[var_3b64 * 3 + 1].var_d3 = dx * dx + dy * dy;
		}
		if(var_3ec4[var_3b64 * 3].var_93)
		{
			int dx = bodyRef.var_167 + bodyRef.var_147 - var_3ec4[var_3b64 * 3].var_a3;
			int dy = bodyRef.var_16f + bodyRef.var_14f - var_3ec4[var_3b64 * 3].var_ab;
			var_3ec4[var_3b64 * 3].var_d3 = dx * dx + dy * dy;
		}
	}

	// walks the line tile by tile and stops at the first collision
	private static boolean sub_1a914(er_d$3 sensorRef, int startX, int startY, int endX, int endY, boolean persevere, boolean persevereRooves, boolean isPushing, boolean facingRight) 
	{
		int currentX = startX, currentY = startY;
		int lastX = currentX, lastY = currentY;
		// next crossing of a horizontal tile boundary
		int nextX = currentX, nextY = currentY;
		// next crossing of a vertical tile boundary
		int hitX = currentX, hitY = currentY;
		int stepX, stepY;
		stepX = endX - startX;
		stepY = endY - startY;
		int stepDirX = stepX >= 0 ? 1024 : -1024;
		int stepDirY = stepY >= 0 ? 1024 : -1024;

		int travelDirX = 0;
		if(stepX > 0) { travelDirX = 1; }
		int lastTileX = sub_1cc3d(currentX, 10, travelDirX > 0);

		if(stepY != 0)
		{
			int travelDirY = 0;
			if(stepY > 0) { travelDirY = 1; }
			nextY = sub_1cbfe(startY, 10, travelDirY > 0);
			nextX = stepX * (nextY - startY) / stepY + startX;
		}

		if(stepX != 0)
		{
			int travelDirX2 = 0;
			if(stepX > 0) { travelDirX2 = 1; }
			hitX = sub_1cbfe(startX, 10, travelDirX2 > 0);
			hitY = stepY * (hitX - startX) / stepX + startY;
		}
		while((currentX != endX || currentY != endY)) 
		{
			boolean ysame = false;
			boolean xsame = false;

			lastX = currentX;
			lastY = currentY;

			if(stepX == 0 || (stepY != 0 && sub_bf07(startX - nextX) <= sub_bf07(startX - hitX) && sub_bf07(startY - nextY) <= sub_bf07(startY - hitY))) 
			{
				currentX = nextX;
				currentY = nextY;
				ysame = true;
			}
			if(stepY == 0 || (stepX != 0 && sub_bf07(startX - nextX) >= sub_bf07(startX - hitX) && sub_bf07(startY - nextY) >= sub_bf07(startY - hitY))) 
			{
				currentX = hitX;
				currentY = hitY;
				xsame = true;
			}

			nextY = ysame ? nextY + stepDirY : nextY;
			nextX = ysame ? (stepX * (nextY - startY) / stepY + startX) : nextX; 
			hitX = xsame ? hitX + stepDirX : hitX;
			hitY = xsame ? (stepY * (hitX - startX) / stepX + startY) : hitY; 

			if(sub_bf07(currentX - startX) > sub_bf07(endX - startX) || sub_bf07(currentY - startY) > sub_bf07(endY - startY)) 
			{
				currentX = endX;
				currentY = endY;
			}

			// on a diagonal corner step, test the previous row first
			int probeY = (ysame && xsame) ? lastY : currentY;
			boolean found = false;
			boolean skipClamp = false;
			int travelDirX3 = 0;
			if(stepX > 0) { travelDirX3 = 1; }
			int tileX = sub_1cc3d(currentX, 10, travelDirX3 > 0);
			int travelDirY2 = 0;
			if(stepY > 0) { travelDirY2 = 1; }
			int tileY = sub_1cc3d(currentY, 10, travelDirY2 > 0);
			int tileWorldX = tileX << 10;
			if(persevere && (persevereRooves && (tileX != lastTileX || sensorRef.var_db == 13 || sensorRef.var_db == 14) || !persevereRooves) &&
					sensorRef.var_f3 != 0) 
			{
				skipClamp = sub_1b242(sensorRef, currentX - tileWorldX, tileX, tileY, stepX, persevereRooves, facingRight);
			}

			if(!skipClamp || sensorRef.var_f3 == 0) 
			{
				while(true) 
				{
					int travelDirX4 = 0;
					if(stepX > 0) { travelDirX4 = 1; }
					tileX = sub_1cc3d(currentX, 10, travelDirX4 > 0);
					int travelDirY3 = 0;
					if(stepY > 0) { travelDirY3 = 1; }
					int probeTileY = sub_1cc3d(probeY, 10, travelDirY3 > 0);

					tileWorldX = tileX << 10;

					int tileWorldY = probeTileY << 10;

					int nextType = sub_1ebbc(tileX, probeTileY);
					if(sub_1b95b(sensorRef, tileWorldX, tileWorldY, lastX - tileWorldX, lastY - tileWorldY, currentX - tileWorldX, probeY - tileWorldY, nextType, persevere, persevereRooves, isPushing)) 
					{
						sensorRef.var_db = nextType;
						sensorRef.var_e3 = tileX;
						sensorRef.var_eb = probeTileY;
						found = true;
					}
					if(found || probeY == currentY) 
					{
						break;
					}

					probeY = currentY;
				}
			}

			if(found || skipClamp) 
			{
				return true;
			}

			lastTileX = tileX;
		}
		return false;
	}

	private static boolean sub_1b242(er_d$3 sensorRef, int clampX, int tileX, int tileY, int speedX, boolean persevere, boolean facingRight) 
	{
		if(persevere) 
		{
			// offset into the tile data for the current sensor state
			int currentStateOffset = 0;

			if(sensorRef.var_f3 != 0 && sensorRef.var_f3 != 17 && sensorRef.var_f3 != 11 &&
					sensorRef.var_f3 != 12 && sensorRef.var_f3 != 13 &&
					sensorRef.var_f3 != 14 && sensorRef.var_f3 != 15 &&
					sensorRef.var_f3 != 16) 
			{
				currentStateOffset = 22 * sensorRef.var_f3;
			}

			int tileType0 = sub_1ebbc(tileX, tileY);
			int tileType1 = sub_1ebbc(tileX, tileY + 1);

			// negative tile types are treated as type 0
			int tType0 = 0;
			if(tileType0 >= 0){tType0 = tileType0;}
			int tType1 = 0;
			if(tileType1 >= 0){tType1 = tileType1;}
			// collision data of the upper and the lower tile
			int oneWay0 = var_3ed4[currentStateOffset + var_3ecc[tType0]];
			int oneWay1 = var_3ed4[currentStateOffset + var_3ecc[tType1]];

			int edge0 = 0;
			if((oneWay0 & (speedX > 0 ? 1 : 4)) != 0) edge0 = var_3ed4[currentStateOffset + var_3ecc[tType0] + 1];
			int edge1 = 0;
			if((oneWay1 & (speedX > 0 ? 2 : 8)) != 0) edge1 = var_3ed4[currentStateOffset + var_3ecc[tType1] + 1];

			int oneWayType, chosenTile;

			// choose between the upper and the lower tile
			if(( speedX > 0 && edge0 == 8 || speedX < 0 && edge0 == 9) || edge1 == 0) 
			{
				oneWayType = edge0;
				chosenTile = tType0;
			}
			else 
			{
				oneWayType = edge1;
				chosenTile = tType1;
				tileY++;
			}
			if((chosenTile == 14 || chosenTile == 26) && 
					clampX > 768 || ((chosenTile == 13 || chosenTile == 26) && clampX < 256))	
			{
				sensorRef.var_a3 = (tileX << 10) + clampX;
				sensorRef.var_ab = (tileY << 10) + 1024;
				sensorRef.var_b3 = 0;
				sensorRef.var_bb = -1;
				sensorRef.var_c3 = 0;
				sensorRef.var_cb = -1024;
				sensorRef.var_f3 = 1;
				sensorRef.var_db = chosenTile;
				sensorRef.var_e3 = tileX;
				sensorRef.var_eb = tileY;
				return true;
			}
			if(sensorRef.var_f3 != oneWayType || oneWay0 != 0 && oneWay1 != 0) 
			{
				// clamp to the tile because we have some sort of collision
				int top = tileY << 10;
				int left = tileX << 10;
				// small nudge in the direction of travel
				int flipMask = speedX > 0 ? 4 : -4;

				switch(oneWayType) 
				{

				case 0:
				{
					sensorRef.var_f3 = 0;
					break;
				}
				case 1:
				{
					sub_1c16d(sensorRef, left, top, clampX, 0, 1024, 0, true);
					break;

				}
				case 6:
				{
					sub_1c36b(sensorRef, left, top, clampX + flipMask, 0, clampX + flipMask, 1024, 1024, false);
					break;
				}
				case 7:
				{
					sub_1c36b(sensorRef, left, top, clampX + flipMask, 0, clampX + flipMask, 1024, 1024, true);
					break;
				}
				case 10:
				{
					sub_1c16d(sensorRef, left, top, clampX, 0, 1024, 512, true);
					break;
				}
				default:
					break;
				}

				if(oneWayType != 8 && oneWayType != 9) 
				{
					sensorRef.var_db = chosenTile;
					sensorRef.var_e3 = tileX;
					sensorRef.var_eb = tileY;
					return true;
				}
			}
		}
		else 
		{
			int fType0 = 0, fType1 = 0;
			if(sensorRef.var_f3 == 8 || sensorRef.var_f3 == 9) 
			{
				fType0 = sub_1ebbc(tileX + (facingRight ? 1 : -1), tileY);
				fType1 = sub_1ebbc(tileX + (facingRight ? 1 : -1), tileY + 1);
			}
			else if(sensorRef.var_f3 == 17) 
			{
				fType0 = sub_1ebbc(tileX, tileY);
			}

			if(!((fType0 == 5 && fType1 == 17 || fType0 == 17) && sensorRef.var_f3 == 8
				  || ((fType0 == 6 && fType1 == 18) || fType0 == 18) && sensorRef.var_f3 == 9 
					|| fType0 == 19 && sensorRef.var_f3 == 17)) 
			{
				sensorRef.var_f3 = 0;
				return true;
			}
		}
		return false;
	}

	// tests the movement inside one tile against that tile's shape
	private static boolean sub_1b95b(er_d$3 sensorRef, int left, int top, int x0, int y0, int x1, int y1, int tileType, boolean persevere, boolean persevereRooves, boolean isPushing) 
	{

		switch(tileType) 
		{
		case 1:
		{
			if(sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					sub_1c16d(sensorRef, left, top, x0, y0, y1, 1024, false) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;

		}
		case 2:
		{
			if((persevere || isPushing) && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 3:
		{
			if((persevere || persevereRooves) && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 4:
		{
			if((persevere || isPushing) && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 5:
		{
			if(persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					!persevereRooves && !isPushing && sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 512, 511, false) ||
					persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 6:
		{
			if(persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					!persevereRooves && !isPushing && sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 512, 511, true) ||
					persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 7:
		{
			if(persevere && sub_1c36b(sensorRef, left, top, x0, y0, x1, y1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 8:
		{
			if(persevere && sub_1c36b(sensorRef, left, top, x0, y0, x1, y1, 1024, true)) 
			{
				return true;
			}
			break;
		}
		case 13:
		{
			if(!persevereRooves && !isPushing && (sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 256, 511, false) ||
					sub_1c936(sensorRef, left, top, x0, y0, x1, y1, 256, 511, 768, true))) 
			{
				return true;
			}
			if(sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 256, false) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 0, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 0, false)) 
			{
				return true;
			}
			break;
		}
		case 14:
		{
			if(!persevereRooves && !isPushing && (sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 256, 511, true) ||
					sub_1c936(sensorRef, left, top, x0, y0, x1, y1, 256, 511, 768, false))) 
			{
				return true;
			}
			if(sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 768, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 768, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 768, false)) 
			{
				return true;
			}
			break;
		}
		case 17:
		{
			if(persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 18:
		{
			if(persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 19:
		{
			if(!persevereRooves && !isPushing && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, false) ||
					!persevereRooves && !isPushing && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 20:
		{
			if(persevere && persevereRooves && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 21:
		{
			if(sub_1c16d(sensorRef, left, top, x0, y0, y1, 256, false) ||
					sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					sub_1c845(sensorRef, left, top, x0, y0, x1, 256, true) ||
					sub_1c845(sensorRef, left, top, x0, y0, x1, 256, false)) 
			{
				return true;
			}
			break;
		}
		case 22:
		{
			if(!persevereRooves && !isPushing && sub_1c67e(sensorRef, left, top, x0, y0, x1, y1)) 
			{
				return true;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}

	// horizontal surface at height floor
	private static boolean sub_1c16d(er_d$3 sensorRef, int left, int top, int cX, int cY, int cV, int floor, boolean solid) 
	{
		int sign = solid ? 1 : - 1;
		if(cY == cV && cV == floor && floor == 0 && solid)
			return false; 
		if(cY != cV && (sign * cY) <= (sign * floor) && (sign * cV) >= (sign * floor)) 
		{
			sensorRef.var_a3 = left + cX;
			sensorRef.var_ab = top + floor;
			sensorRef.var_b3 = 0;
			sensorRef.var_bb = - sign;
			sensorRef.var_c3 = 0;
			sensorRef.var_cb = - sign * 1024;
			sensorRef.var_f3 = solid ? (floor == 0 ? 1 : 10) : 17;
			return true;
		}
		return false;
	}

	// vertical surface at x position wall
	private static boolean sub_1c2b3(er_d$3 sensorRef, int left, int top, int cY, int x0, int cV, int wall, boolean solid) 
	{
		int sign = solid ? 1 : - 1;
		if(cY != cV && (sign * cY) <= (sign * wall)	&& (sign * cV) >= (sign * wall))
		{
			sensorRef.var_a3 = left + wall;
			sensorRef.var_ab = top + x0;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = - sign * 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 9 - (solid ? 1 : 0);
			return true;
		}
		return false;
	}

	// 45 degree slope
	private static boolean sub_1c36b(er_d$3 sensorRef, int left, int top, int topX, int topY, int startX, int startY, int face, boolean solid) 
	{

		int sign = solid ? -1 : 1;
		int b = solid ? 1024 : 0;
		if(topY <= face
				&& (sign * topX) <= (sign * b + (face - topY))
				&& (startY >= face || (sign * startX) >= (sign * b + (face - startY)))) 
		{
			sensorRef.var_a3 = left + (startX + topX) / 2;
			sensorRef.var_ab = top - (startX + topX) / 2 * sign + - (b - face);
			sensorRef.var_b3 = 0;
			sensorRef.var_bb = -2;
			sensorRef.var_c3 = - 102400 * sign / 141;
			sensorRef.var_cb = -726;
			sensorRef.var_f3 = (solid ? 1 : 0) + 6; 
			return true;
		}
		return false;
	}

	private static boolean sub_1c496(er_d$3 sensorRef, int left, int top, int clampYStart, int clampXStart, int clampY, int clampX, int face, int maxY, boolean solid) 
	{

		int sign = solid ? -1 : 1;
		int clampMax = maxY;

		if(clampXStart < clampMax && clampYStart != clampY && (!solid && clampYStart == 0 || solid && clampYStart == 1024)) 
		{
			sensorRef.var_a3 = left + (solid ? 1024 : 0);
			sensorRef.var_ab = top + clampXStart;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = -1;
			sensorRef.var_c3 = - sign * 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = (solid ? 1 : 0) + 11;
			return true;
		}
		if(clampXStart == 0 && clampXStart != clampX && (!solid && clampYStart < face || solid && clampYStart > 1024 - face))
		{
			sensorRef.var_a3 = left + (solid ? 1024 : 0);
			sensorRef.var_ab = top;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = -1;
			sensorRef.var_c3 = 0;
			sensorRef.var_cb = - 1024;
			sensorRef.var_f3 = (solid ? 1 : 0) + 11;
			return true;
		}
		return false;
	}

	// ledge in the middle of the tile
	private static boolean sub_1c67e(er_d$3 sensorRef, int left, int top, int sX, int sY, int eX, int eY) 
	{

		if(sX <= 512 && eX >= 512) 
		{
			sensorRef.var_a3 = left + 512;
			sensorRef.var_ab = top + (sY + eY) / 2;
			sensorRef.var_b3 = 1;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = -1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 15;
			return true;
		}
		else if(sX >= 512 && eX <= 512) 
		{
			sensorRef.var_a3 = left + 512;
			sensorRef.var_ab = top + (sY + eY) / 2;
			sensorRef.var_b3 = -1;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 16;
			return true;
		}
		return false;
	}

    private static void sub_1d651(int state) {
        if (var_3b6c == var_3b64) {
            switch (var_3f0c[var_3f14[var_3b64] * 14 + 12]) {
                case 1:
                case 3:
                    int id = var_3f0c[var_3f14[var_3b64] * 14 + 13];
                    boolean loop = false;
                    if (var_3f0c[var_3f14[var_3b64] * 14 + 12] == 3){
                        loop = true;
                    }
                    sub_162d6(id, loop);
                    break;
            }
        }

        switch (state) {
            case 20:
                var_3f2c |= 1;
                break;
            case 82:
            case 41:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 62:
                var_3f2c |= 8;
                break;
            case 76:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 89:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 29:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 24:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 25:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 67:
                var_3f2c |= 4;
                break;
            case 48:
                var_3f2c |= 2;
                break;
            case 54:
                sub_e02d(1, var_3ebc[var_3b64].var_167, var_3ebc[var_3b64].var_16f, 0);
                break;
            case 69:
                var_3f2c |= 0x10;
                break;
            case 123:
                var_3f2c |= 0x20;
                break;
            case 125:
                var_3f2c |= 0x40;
                break;
        }

        var_3f14[var_3b64] = state;
        var_3f1c[var_3b64] = sub_1d608(state);
        if ((var_3f0c[var_3f14[var_3b64] * 14 + 8] & 0x8000) != 0)
            var_3ebc[var_3b64].var_277 = var_3ebc[var_3b64].var_26f;

        if (var_3f0c[var_3f14[var_3b64] * 14 + 6] != -1) {
            sub_117ce(
                var_3f0c[var_3f14[var_3b64] * 14 + 6], 
                var_3f1c[var_3b64], 
                var_3f0c[var_3f14[var_3b64] * 14 + 7]
            );
        }

        if (var_3b64 != var_3b6c || var_3f0c[var_3f14[var_3b64] * 14 + 12] == -1) return;

        switch (var_3f0c[var_3f14[var_3b64] * 14 + 12]) {
            default:
                break;

            case 0:
                sub_6b92(60);
                sub_1666a();
                break;

            case 2:
            case 5:
                sub_16439(var_3f0c[var_3f14[var_3b64] * 14 + 13], var_3f14[var_3b64]);
                sub_162b0();
                break;

            case 4:
                sub_162b0();
                break;
        }
    }

    private static int sub_1d608(int state) {
        int timer = var_3f0c[state * 14];
        if (timer >= 0)
            return timer;
        else
            return 100 + (var_3ebc[var_3b64].var_277 >> 3);
    }

    private static boolean stepState(int elapsed) {
        int state = var_3f14[var_3b64];
        int next;
        for (; state != -1; state = next) {
            next = var_3f0c[state * 14 + 10];
            int transitions = var_3f0c[state * 14 + 11];
            if (transitions != -1) {
                int count = var_3f0c[transitions];
                for (int t = 0; t < count; t++) {
                    // up to four condition codes, one per byte; every nonzero one must hold
                    int cond0 = var_3f0c[transitions + t * 2 + 1];
                    int cond1 = cond0 >> 8;
                    int cond2 = cond1 >> 8;
                    int cond3 = cond2 >> 8;
                    if (sub_c6cf(cond0 & 0xff) && (cond1 == 0 || sub_c6cf(cond1 & 0xff)
                            && (cond2 == 0
                            || sub_c6cf(cond2 & 0xff) && (cond3 == 0 || sub_c6cf(cond3 & 0xff))))) {
                        sub_1d651(var_3f0c[transitions + t * 2 + 2]);
                        return true;
                    }
                }
            }
        }
        if (var_3f1c[var_3b64] != -1) {
            var_3f1c[var_3b64] = var_3f1c[var_3b64] - elapsed >= 0 ? var_3f1c[var_3b64] - elapsed : -2;
            if (var_3f1c[var_3b64] == -2 && var_3f0c[var_3f14[var_3b64] * 14 + 1] != -1) {
                sub_1d651(var_3f0c[var_3f14[var_3b64] * 14 + 1]);
                return true;
            }
        }
        return false;
    }

    private static void sub_1d53b() {
        var_3f14 = new int[10];
        var_3f1c = new int[10];
        sub_1d567();
    }

    private static void sub_1d567() {
        for (int entityInd = 0; entityInd < 10; entityInd++) {
            var_3f14[entityInd] = 0;
            var_3f1c[entityInd] = 0;
        }

        var_3f24 = 0;
        var_3f2c = 0;
    }

    private static void sub_1d5ba() {
        var_3f14 = null;
        var_3f1c = null;
        var_3f0c = null;
    }

    private static void sub_1d5e1() {
        var_3f0c = sub_6a2b(1, 0, 9464, null);
    }

    private static int sub_1cbfe(int pos, int lowBits, boolean flag) {
        if (flag)
            return ((pos - 1 >> lowBits) + 1) << lowBits;
        else
            return (pos >> lowBits) << lowBits;
    }

    private static int sub_1cc3d(int pos, int shift, boolean flag) {
        if (flag)
            return pos - 1 >> shift;
        else
            return pos >> shift;
    }

    private static int sub_1cc76(int keyMask) {
        int px, py;

        boolean skipOffset = (keyMask & 0x10) != 0,
            forceOffset = (keyMask & 0x20) != 0,
            useProbe = (keyMask & 0x40) != 0,
            flip = var_3ebc[var_3b64].var_1cf;

        px = var_3ebc[var_3b64].var_167;
        if (var_3ebc[var_3b64].var_1d7 && !skipOffset || forceOffset) {
            px += var_3ebc[var_3b64].var_147;
        }

        py = var_3ebc[var_3b64].var_16f;
        if (var_3ebc[var_3b64].var_1d7 && !skipOffset || forceOffset) {
            py += var_3ebc[var_3b64].var_14f;
        }

        if ((keyMask & 0x200) != 0) {
            px += 5 * (flip ? 1 : -1);
        }

        if ((keyMask & 0x400) != 0) {
            px += 512 * (flip ? 1 : -1);
        }

        int yDir,
            xSign = (keyMask & 1) == 0
                ? (keyMask & 2) == 0 ? 0 : -1
                : 1,
            ySign = (keyMask & 4) == 0
                ? (keyMask & 8) == 0 ? 0 : -1
                : 1;

        if (var_3ebc[var_3b64].var_19f > 0) {
            yDir = ySign;
        } else {
            yDir = -ySign;
        }

        if ((keyMask & 0x80) != 0) {
            yDir = -1;
        } else if ((keyMask & 0x100) != 0) {
            yDir = 1;
        } else if ((keyMask & 0x800) != 0) {
            yDir -= 2;
        }

        if (useProbe) {
            return sub_1ebbc(var_3eb4.var_e3 + xSign, var_3eb4.var_eb + yDir);
        } else {
            if ((var_3ebc[var_3b64].var_1d7 ? var_3ec4[3*var_3b64].var_f3 : var_3ec4[3*var_3b64+2].var_f3) != 0) {
                px-=(var_3ebc[var_3b64].var_1d7 ? var_3ec4[3*var_3b64].var_b3 : var_3ec4[3*var_3b64+2].var_b3);
                py-=(var_3ebc[var_3b64].var_1d7 ? var_3ec4[3*var_3b64].var_bb : var_3ec4[3*var_3b64+2].var_bb);
            }
            int x, y;

            x = sub_1cc3d(px, 10, !flip) + (flip ? xSign : -xSign);

            y = sub_1cc3d(py, 10, var_3ebc[var_3b64].var_19f > 0);
            y += yDir;
            if (x < 0 || x > var_3fa4 || y < 0 || y > var_3fac) return -1;
            return sub_1ec12(x, y);
        }
    }

    private static boolean sub_1d0fc(er_d$4 actor, int dy, int vel) {
        var_3eb4.var_f3 = 0;
        int fromX = actor.var_167;
        int fromY = actor.var_16f;
        int toX = fromX + (actor.var_197 * vel) / 1024;
        int toY = fromY + dy;
        if (actor.var_1d7) {
            fromX += actor.var_147;
            fromY += actor.var_14f;
            toX += actor.var_147;
            toY += actor.var_14f;
        }
        return (sub_1a914(var_3eb4, fromX, fromY, toX, toY, true, actor.var_1d7, false, actor.var_1cf));
    }

    private static boolean sub_1d197(int mask) {
        return (var_3ebc[var_3b64].var_27f & mask) != 0 && var_3f24 == 0;
    }

    private static void sub_1d1e7(boolean flip, int x, int y) {
        if (flip) {
            sub_1c16d(var_3ec4[3*var_3b64], x, y, 0, 0, 1024, 0, true);
        } else {
            sub_1c16d(var_3ec4[3*var_3b64], x, y, 1024, 0, 0, 1024, false);
        }

        var_3ec4[3*var_3b64+2].var_f3 = 0;
    }

    private static void sub_1d260(boolean flip, int x, int y) {
        if (flip) {
            sub_1c2b3(var_3ec4[3*var_3b64], x, y, 0, 0, 1024, 0, true);
        } else {
            sub_1c2b3(var_3ec4[3*var_3b64], x, y, 0, 1024, 0, 0, false);
        }

        var_3ec4[3*var_3b64+2].var_f3 = 0;
    }

    // contact with the top or bottom edge of a cell
    private static boolean sub_1c746(er_d$3 contact, int cellX, int cellY, int x, int y0, int y1, int width, int offset, boolean top) {
        int dir = top ? 1 : -1;
        int edge = top ? 0 : 1024;
        if (y0 != y1 && dir * y0 <= dir * edge && dir * y1 >= dir * edge && x >= offset && x <= width + offset) {
            contact.var_a3 = cellX + x;
            contact.var_ab = cellY + edge;
            contact.var_b3 = 0;
            contact.var_bb = -dir;
            contact.var_c3 = 0;
            contact.var_cb = -dir * 1024;
            contact.var_f3 = 14 - (top ? 1 : 0);
            return true;
        } else {
            return false;
        }
    }

    // approximate length of the vector (x, y)
    private static int approxDistance(int x, int y) {
        if (x<0) x=-x;
        if (y<0) y=-y;
        int m,M;
        if (x<y){m=x;M=y;}
        else {m=y;M=x;}
        int res=(441*m+1007*M);
        if (M<(m<<4)) res-=40*M;
        return res>>10;
    }

    // contact with the left or right edge of a cell
    private static boolean sub_1c845(er_d$3 contact, int cellX, int cellY, int x0, int y0, int x1, int y1, boolean left) {
        int dir = left ? 1 : -1;
        int edge = left ? 0 : 1024;
        if (y0 <= y1 && x0 != x1 && dir * x0 <= dir * edge && dir * x1 >= dir * edge) {
            contact.var_a3 = cellX + edge;
            contact.var_ab = cellY + y0;
            contact.var_b3 = -dir;
            contact.var_bb = 0;
            contact.var_c3 = -dir * 1024;
            contact.var_cb = 0;
            contact.var_f3 = 9 - (left ? 1 : 0);
            return true;
        } else {
            return false;
        }
    }

    // integer square root
    private static int sub_1d367(int x) {
        int y=0;
        for (int i=1<<28;i>0;i>>=2){
            int m=y+i;
            y>>=1;
            if (m<=x){x-=m;y+=i;}
        }
        return y;
    }

    private static boolean isMovingDirection(int mode, int dir) {
        switch (dir) {
            case 2: case 17: case 5:
                return mode > 0;
            case 4: case 18: case 6:
                return mode < 0;
            case 14: case 13:
                return mode != 0;
            default:
                return false;
        }
    }

    private static boolean sub_1c936(er_d$3 contact, int cellX, int cellY, int x0, int y0, int x1, int y1, int width, int maxY, int offset, boolean flip) {
        int dir = flip ? -1 : 1;
        if (y0 == 0 && (!flip && x0 >= offset && x0 < width + offset || flip && x0 > 1024 - width - offset && x0 <= 1024 - offset)) {
            contact.var_a3 = cellX + (flip ? 1024 - offset : offset);
            contact.var_ab = cellY + 1;
            contact.var_b3 = -dir;
            contact.var_bb = 0;
            contact.var_c3 = 0;
            contact.var_cb = -1024;
            contact.var_f3 = (flip ? 1 : 0) + 11;
            return true;
        } else if ((!flip && x0 <= offset && x1 >= offset || flip && x0 >= 1024 - offset && x1 <= 1024 - offset) && (x0 == x1 ? y0 : (y1 - y0) / (x1 - x0) * (flip ? 1024 - offset - x0 : offset - x0) + y0) < maxY) {
            contact.var_a3 = cellX + (flip ? 1024 - offset : offset);
            contact.var_ab = cellY + y0 + (y0 < 1024 ? 1 : 0);
            contact.var_b3 = -dir;
            contact.var_bb = 0;
            contact.var_c3 = -dir * 1024;
            contact.var_cb = 0;
            contact.var_f3 = (flip ? 1 : 0) + 11;
            return true;
        } else {
            return false;
        }
    }

    private static boolean sub_1d49a(int index, int bit) {
        int cell = (index >= 0 && index < var_3f04.length)
            ? var_3f04[index]
            : 1;
        return (cell & bit) != 0;
    }

    private static boolean sub_1d504(int bit, int mask) {
        return (mask & (1 << bit)) != 0;
    }

    private static void sub_1daf1(er_d$4 actor) {
        var_3f64 = false;
        int l1 = (actor.var_197 * 3840) / 4143;
        int j2 = (actor.var_19f * 5120) / 4143;
        int k2 = (actor.var_18f * 10240) / (var_3fac << 10);
        k2 = ((k2 - 5120) * 256) >> 10;
        k2 = 5888 + k2;
        l1 = clamp(l1, -3840, 3840);
        j2 = clamp(j2, -k2, k2);
        int i3 = actor.var_197 > 0
            ? 1
            : -1;
        for (int k3 = 0; k3 < 4; k3++) {
            if (isMovingDirection(actor.var_197, sub_1ec12((actor.var_187 >> 10) + k3 * i3, actor.var_18f >> 10))
                    && isMovingDirection(actor.var_197, sub_1ec12((actor.var_187 >> 10) + k3 * i3, (actor.var_18f >> 10) - 1))) {
                l1 = 0;
            }
        }

        setTargetPosition(actor.var_187 - 3840 + l1, actor.var_18f - k2 + j2);
    }

    // CAMERA //

    private static void sub_1dc2a(int x, int y) {
        var_3f64 = false;
        var_3f44 = x;
        var_3f34 = x;
        var_3f4c = y;
        var_3f3c = y;
        var_3f5c = 0;
        var_3f54 = 0;
        var_3f34 = clamp(var_3f34, 0, (var_3fa4 << 10) - 7680);
        var_3f3c = var_3f3c > (var_3fac << 10) - 10240 ? (var_3fac << 10) - 10240 : var_3f3c;
    }

    private static void setTargetPosition(int x, int y) {
        var_3f64 = false;
        var_3f44 = clamp(x, 0, (var_3fa4 << 10) - 7680);
        var_3f4c = y > (var_3fac << 10) - 10240 ? (var_3fac << 10) - 10240 : y;
    }

    private static void setTargetSegment(int segment) {
        var_3f64 = false;
        var_3f44 = clamp((var_3fe4[segment << 1] << 10) - 3840, 0, (var_3fa4 << 10) - 7680);
        var_3f4c = (var_3fe4[(segment << 1) + 1] << 10) - 5120 > (var_3fac << 10) - 10240
            ? (var_3fac << 10) - 10240
            : (var_3fe4[(segment << 1) + 1] << 10) - 5120;
    }

    private static void sub_1ddac() {
        var_3f64 = true;
        var_3f6c = 1;
        setSegment(var_3f6c);
    }

    private static void setSegment(int segment) {
        var_3f6c = segment;
        var_3f74 = 0;
        int x, y;

        if (segment == 0) {
            x = (var_3fb4 << 10) - 3840;
            y = (var_3fbc << 10) - 5120;
        } else if (segment == var_3fec + 1) {
            x = (var_3fc4 << 10) - 3840;
            y = (var_3fcc << 10) - 5120;
        } else {
            x = (var_3fe4[var_3f6c - 1 << 1] << 10) + 512 - 3840;
            y = (var_3fe4[(var_3f6c - 1 << 1) + 1] << 10) + 512 - 5120;
        }

        var_3f44 = var_3f34;
        var_3f4c = var_3f3c;
        x >>= 8;
        y >>= 8;
        x -= var_3f34 >> 8;
        y -= var_3f3c >> 8;
        var_3f7c = (sub_1d367(x * x + y * y) + 1) << 5;
        var_3f7c = (var_3f7c + 20000) >> 1;
    }

    private static int easeAmount(int from, int to, int value, int duration) {
        int t = ((value - from) << 14) / (to - from);
        if (t < 0)
            t = 0;
        if (t > 32768)
            t = 32768;
        int t2 = (24576 - t) * t >> 13;
        int t3 = (t2 * t) >> 14;
        return (t3 * duration) >> 14;
    }

    private static int sub_1df3a(int from, int to, int value, int duration) {
        int eased = easeAmount(0, duration, value, duration);
        return lerp(from, to, eased, duration);
    }

    private static void sub_1df62(int tick, boolean cap) {
        if (var_3f64) {
            var_3f74 += tick >> 6;
            if (var_3f74 > var_3f7c) {
                setSegment((var_3f6c + 1) % (var_3fec + 2));
            }

            int x, y;

            if (var_3f6c == 0) {
                x = (var_3fb4 << 10) - 3840;
                y = (var_3fbc << 10) - 5120;
            } else if (var_3f6c == var_3fec + 1) {
                x = (var_3fc4 << 10) - 3840;
                y = (var_3fcc << 10) - 5120;
            } else {
                x = (var_3fe4[var_3f6c - 1 << 1] << 10) + 512 - 3840;
                y = (var_3fe4[(var_3f6c - 1 << 1) + 1] << 10) + 512 - 5120;
            }

            var_3f34 = sub_1df3a(var_3f44, x, var_3f74 >> 4, var_3f7c >> 4);
            var_3f3c = sub_1df3a(var_3f4c, y, var_3f74 >> 4, var_3f7c >> 4);
            var_3f34 = clamp(var_3f34, 0, (var_3fa4 << 10) - 7680);
            var_3f3c = var_3f3c > (var_3fac << 10) - 10240 ? (var_3fac << 10) - 10240 : var_3f3c;
            return;
        }

        int xDiff = var_3f44 - var_3f34,
            yDiff = var_3f4c - var_3f3c;
        int xMaxSpeed = ((xDiff >> 3) * tick) >> 15,
            yMaxSpeed = ((yDiff >> 3) * tick) >> 15;
        int xSign = xDiff < 0 ? -1 : 1,
            ySign = yDiff < 0 ? -1 : 1;

        var_3f54 += (xDiff * 200) >> 16;
        var_3f54 = clamp(var_3f54, -xMaxSpeed * xSign, xMaxSpeed * xSign);
        var_3f5c += (yDiff * 240) >> 16;
        var_3f5c = clamp(var_3f5c, (-yMaxSpeed * ySign) >> 1, (yMaxSpeed * ySign) >> 1);
        var_3f34 += var_3f54;
        var_3f3c += var_3f5c;
        if (cap) {
            var_3f34 = clamp(
                var_3f34,
                var_3ebc[var_3b6c].var_167 - 3840 - 1920,
                var_3ebc[var_3b6c].var_167 - 3840 + 1920
            );
            var_3f3c = clamp(
                var_3f3c,
                var_3ebc[var_3b6c].var_16f - 5120 - 512 - 2560,
                var_3ebc[var_3b6c].var_16f - 5120 - 512 + 2560
            );
        }

        var_3f34 = clamp(var_3f34, 0, (var_3fa4 << 10) - 7680);
        var_3f3c = var_3f3c > (var_3fac << 10) - 10240 ? (var_3fac << 10) - 10240 : var_3f3c;
    }

    // Checks the goal conditions of the current mode; returns true when the run has ended.
    private static boolean sub_1e247() {
        int centerX = var_3ebc[var_3b6c].var_167 + (var_3ebc[var_3b6c].var_147 >> 1) >> 10;
        int centerY = var_3ebc[var_3b6c].var_16f + (var_3ebc[var_3b6c].var_14f >> 1) >> 10;
        int originX = var_3ebc[var_3b6c].var_167 >> 10;
        int originY = var_3ebc[var_3b6c].var_16f >> 10;
        int centerSwitch = sub_1ebbc(centerX, centerY) - 49;
        int originSwitch = sub_1ebbc(originX, originY) - 49;
        int switchIndex = centerSwitch;
        if (originSwitch >= 0) {
            switchIndex = originSwitch;
        }
        switch (var_3c9c) {
            case 0:
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && (var_3f84 & 0x10) == 0) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                // switches have to be hit in order
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0 && (switchIndex == 0 || (var_3f84 & 1 << switchIndex - 1) == 0)) {
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    if (var_3c9c == 0) {
                        var_3cac[6 * var_3b6c + var_3cc4] = var_404c;
                        var_3cc4++;
                    }
                }
                if (var_3c94 && var_404c >= var_3e94[var_405c * 28 + 5]) {
                    var_3cac[6 * var_3b6c + 5] = 0;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 1:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    var_3cdc--;
                    if (var_3cdc == 0) {
                        var_3cac[6 * var_3b6c + 5] = var_404c;
                        sub_1139c();
                        sub_11162();
                        return true;
                    }
                }
                if (var_3c94 && var_404c >= var_3cd4) {
                    var_3cac[6 * var_3b6c + 5] = 0;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 2:
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1)) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                if (var_3e94[var_405c * 28 + 4] - var_404c < 0) {
                    var_3ce4 = true;
                    int[] results = var_3cac;
                    int slot = 6 * var_3b6c + 5;
                    int value = 0;
                    if (!var_3c94) {
                        value = var_3e94[var_405c * 28 + 4];
                    }
                    results[slot] = value;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 3:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    if (var_405c == 2 || var_405c == 3 || var_405c == 6) {
                        var_400c = 2;
                        var_4014 = 3;
                    }
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                    var_3cdc--;
                }
                if (var_3cd4 > 0 && var_3cd4 - var_404c <= 0
                        || centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && var_3cdc == 0) {
                    var_3cac[6 * var_3b6c + 5] = var_404c;
                    sub_1139c();
                    sub_11162();
                    return true;
                }
                break;
            case 4:
            case 5:
                if (switchIndex >= 0 && (var_3f84 & 1 << switchIndex) != 0) {
                    var_400c = 2;
                    var_4014 = 3;
                    var_3f84 ^= 1 << switchIndex;
                    var_3f94 = 0x1f400 | 1 << switchIndex;
                }
                if (var_3f14[var_3b64] == 40 && (var_3f8c & 2) != 0) {
                    var_3f8c ^= 2;
                    sub_ffa7(-1, var_3864[166], 1000, false, false);
                } else if ((var_3f14[var_3b64] == 86 || var_3f14[var_3b64] == 82) && (var_3f8c & 4) != 0) {
                    var_3f8c ^= 4;
                    sub_ffa7(-1, var_3864[167], 1000, false, false);
                }
                if (centerX == var_3fc4 && (centerY == var_3fcc || centerY == var_3fcc - 1) && (var_3f84 & 1) == 0) {
                    er_d$4 actor = var_3ebc[var_3b64];
                    actor.var_17f = -1536;
                    actor.var_14f = -1536;
                    actor.var_16f = actor.var_18f = (var_3fcc + 1 << 10) - 1;
                    actor.var_1d7 = false;
                    sub_11162();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    // Unpacks the run-length encoded map and reads the given section's start, exit and switches.
    private static void sub_1e7c0(int level, int section) {
        short[] data;
        var_3fa4 = (data = sub_6aed(var_383c[52 + var_3e94[level * 28 + 1] * 3],
                var_383c[52 + (var_3e94[level * 28 + 1] * 3 + 1)], var_383c[52 + (var_3e94[level * 28 + 1] * 3 + 2)], null))[0];
        var_3fac = data[1];
        var_3fe4 = new int[32];
        var_3f9c = new short[var_3fa4 * var_3fac];
        int pos = 2;
        int cell = 0;
        do {
            int runLength = data[pos++] + 1;
            short tile = data[pos++];
            while (--runLength >= 0) {
                var_3f9c[cell++] = tile;
            }
        } while (cell < var_3fa4 * var_3fac);
        int cursor = pos;
        // sections are separated by -1
        while (section > 0) {
            if (data[cursor++] == -1) {
                section--;
            }
        }
        var_3fb4 = data[cursor++];
        var_3fbc = data[cursor++];
        var_3fc4 = -1;
        var_3fcc = -1;
        if (data[cursor] != -2) {
            var_3fc4 = data[cursor++];
            var_3fcc = data[cursor++];
        } else {
            cursor++;
        }
        var_3fd4 = -1;
        var_3fdc = -1;
        if (data[cursor] != -2) {
            var_3fd4 = data[cursor++] << 10;
            var_3fdc = data[cursor++] << 10;
        } else {
            cursor++;
        }
        int switchCount = 0;
        while (data[cursor] != -1) {
            short x = data[cursor++];
            short y = data[cursor++];
            var_3fe4[switchCount++] = x;
            var_3fe4[switchCount++] = y;
            var_3f9c[y * var_3fa4 + x] = (short) (48 + (switchCount >> 1));
            var_3f9c[(y - 1) * var_3fa4 + x] = (short) (48 + (switchCount >> 1));
        }
        var_3fec = switchCount >> 1;
        var_3f94 = 0;
        // lowest solid row of each column
        var_3ff4 = new short[var_3fa4];
        for (int row = var_3fac - 1; row >= 0; row--) {
            for (int column = 0; column < var_3fa4; column++) {
                short tile;
                switch (tile = var_3f9c[row * var_3fa4 + column]) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        if (row > var_3ff4[column]) {
                            var_3ff4[column] = (short) row;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static void sub_1eaf3() {
        var_3f9c = null;
        var_3fe4 = null;
        var_3fa4 = -1;
        var_3fac = -1;
        var_3ff4 = null;
    }

    // Turns every tile 63 into an object and clears it from the map.
    private static void sub_1eb22() {
        for (int row = 0; row < var_3fac; row++) {
            for (int column = 0; column < var_3fa4; column++) {
                if (var_3f9c[row * var_3fa4 + column] == 63) {
                    sub_e02d(2, (column << 10) + 512, (row << 10) + 1024, 0);
                    var_3f9c[row * var_3fa4 + column] = 0;
                }
            }
        }
    }

    private static int sub_1ebbc(int x, int y) {
        if (x >= 0 && y >= 0 && x < var_3fa4 && y < var_3fac) {
            return var_3f9c[y * var_3fa4 + x];
        }
        return -1;
    }

    private static int sub_1ec12(int x, int y) {
        if (x >= 0 && y >= 0 && x < var_3fa4 && y < var_3fac) {
            short tile = var_3f9c[y * var_3fa4 + x];
            short result = 0;
            if (tile <= 26) {
                result = tile;
            }
            return result;
        }
        return -1;
    }

    // Draws an arrow at the screen edge pointing at the target when it is off screen.
    private static void sub_1ec7c(int target) {
        int playerX = (var_3ebc[var_3b64].var_187 - var_3f34) * 32 >> 10;
        int playerY = (var_3ebc[var_3b64].var_18f - var_3f3c) * 32 >> 10;
        int targetX;
        int targetY;
        if (target < var_3fec) {
            targetX = ((var_3fe4[target * 2] << 10) - var_3f34) * 32 >> 10;
            targetY = ((var_3fe4[target * 2 + 1] << 10) - var_3f3c) * 32 >> 10;
        } else {
            targetX = ((var_3fc4 << 10) - var_3f34) * 32 >> 10;
            targetY = ((var_3fcc << 10) - var_3f3c) * 32 >> 10;
        }
        int direction = 0;
        int offScreen = 0;
        if (targetX > 235) {
            targetY = sub_eef0(235, playerX, playerY, targetX, targetY);
            targetX = 235;
            offScreen = 1;
        }
        if (targetY > 315) {
            targetX = sub_ee86(315, playerX, playerY, targetX, targetY);
            targetY = 315;
            direction = 1;
            offScreen = 1;
        }
        if (targetX < 5) {
            targetY = sub_eef0(5, playerX, playerY, targetX, targetY);
            targetX = 5;
            direction = 4;
            offScreen = 1;
        }
        if (targetY < 5) {
            targetX = sub_ee86(5, playerX, playerY, targetX, targetY);
            targetY = 5;
            direction = 3;
            offScreen = 1;
        }
        if (offScreen != 0) {
            sub_5340(182, targetX, targetY, 3, direction);
        }
    }

    // Draws the switches and the exit.
    private static void sub_1ee13() {
        for (int index = 0; index < var_3fec; index++) {
            int x = ((var_3fe4[index << 1] << 10) - var_3f34) * 32 >> 10;
            int y = ((var_3fe4[(index << 1) + 1] << 10) - var_3f3c) * 32 >> 10;
            int bounce = 0;
            if (var_3f94 >> 8 > 0 && (var_3f94 & 1 << index) != 0) {
                bounce = var_4074[(var_3f94 >> 8) * 128 / 500 + 128 & 0x1ff] * 96 >> 10;
            }
            int frame = (var_37c4 >> 7) * (var_3f94 >> 8 > 0 ? 4 : 1) % 3;
            if (var_3c9c == 0 && ((var_3f84 & 1 << index) != 0 || (var_3f94 & 1 << index) != 0)) {
                int sprite = 140;
                if (index != 0) {
                    int previousActive = 0;
                    if ((var_3f84 & 1 << index - 1) != 0) {
                        previousActive = 1;
                    }
                    int active = 0;
                    if ((var_3f84 & 1 << index) != 0) {
                        active = 1;
                    }
                    if (previousActive != active || (var_3f94 & 1 << index) != 0) {
                        sprite = 137 + frame;
                    }
                } else {
                    sprite = 137 + frame;
                }
                sub_5340(sprite, x + 16, y + 16 - bounce, 3, 0);
            } else if ((var_3f84 & 1 << index) != 0 || (var_3f94 & 1 << index) != 0) {
                sub_5340(137 + frame, x + 16, y + 16 - bounce, 3, 0);
            }
        }
        // the upper bits count down the bounce time, the low byte keeps the switch mask
        var_3f94 = (var_3f94 >> 8) - var_4054 << 8 | var_3f94 & 0xff;
        if (var_3f94 >> 8 <= 0) {
            var_3f94 = 0;
        }
        if (var_3fc4 != -1) {
            sub_5340(191, (((var_3fc4 << 10) - var_3f34) * 32 >> 10) + 16,
                    (((var_3fcc << 10) - var_3f3c) * 32 >> 10) + 16, 3, 0);
        }
    }

    // Draws the text input line with a blinking cursor.
    private static void sub_1f04b() {
        if (var_3c7c) {
            sub_20e08();
            String text = var_3aec;
            if (var_37dc) {
                text = new StringBuffer().append(text).append('_').toString();
            }
            int x = var_3a9c + 1 + 4;
            int y = var_3aa4 + var_3ab4 - sub_5bb8(0) - (sub_5bb8(0) >> 1) - 4;
            int width = var_3aac - 1 - 8;
            int height = sub_5bb8(0) + 4;
            var_3894.setColor(16777215);
            var_3894.fillRect(x - 1, y - 1, width + 2, height + 2);
            var_3894.setColor(2758677);
            var_3894.fillRect(x, y, width, height);
            var_3894.setColor(16777215);
            sub_5a0f(0, text, x + 2, y + 2, 20);
            return;
        }
        sub_15448();
        sub_13a1f(6);
        sub_137ba(var_3e4c, var_3e54, var_3e2c - var_3e3c, var_3e34 - var_3e24 / 2, true, 16777215, 2758677);
        var_3894.setColor(16777215);
        String text = var_3aec;
        if (var_37dc) {
            text = new StringBuffer().append(text).append('_').toString();
        }
        sub_5a0f(0, text, var_3e4c, var_3e54 + 1, 20);
    }

    private static void sub_1f181(int level) {
        sub_a955(1, 1500);
        var_400c = 0;
        var_4014 = 1;
        var_3ffc = var_3e94[level * 28 + 9];
        sub_a955(var_3ffc, var_3e94[level * 28 + 10]);
        var_4004 = var_3e94[level * 28 + 11];
        sub_ab39(var_4004);
    }

    private static void sub_1f1de() {
        var_3b34[1] = null;
        var_3b34[var_3ffc] = null;
        var_3b4c = null;
        var_3b54 = null;
    }

    // Draws the background, with a wave in the animated modes.
    private static void sub_1f20f() {
        if (var_3c9c != 4 && var_3c9c != 5
                && (var_3c9c != 3 || var_405c != 2 && var_405c != 3 && var_405c != 5 && var_405c != 6)) {
            int variant = 0;
            if (var_405c != 0 && var_405c != 2 && var_405c != 3 && var_405c != 6) {
                if (var_405c == 5) {
                    variant = 2;
                }
            } else {
                variant = 4;
            }
            sub_b1a2(var_4004, variant, -(var_3f34 * 32 >> 10), -(var_3f3c * 32 >> 10), 1024, 0);
            return;
        }
        int wave = sub_bf07(var_4074[var_37c4 >> 2 & 0x1ff] << 6);
        sub_b1cc(var_4004, var_400c, var_4014, wave, -(var_3f34 * 32 >> 10), -(var_3f3c * 32 >> 10), 1024, 0);
    }

    // Draws the timer and the switch indicators; the timer blinks during the last ten seconds.
    private static void sub_1f30a() {
        switch (var_3c9c) {
            case 0:
                {
                    int remaining = var_3e94[var_405c * 28 + 5] - var_404c;
                    if (!var_3c94 || remaining > 10000 || remaining % 1000 < 750) {
                        sub_c34e(new StringBuffer().append(sub_ec72(var_404c, false)).toString(), 5, 5, 20);
                    }
                    sub_1ec7c(var_3cc4);
                    break;
                }
            case 1:
                {
                    int remaining;
                    if ((remaining = var_3cd4 - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining <= 10000 && remaining % 1000 >= 750) {
                        break;
                    }
                    sub_c34e(sub_ec72(remaining, false), 5, 5, 20);
                    break;
                }
            case 2:
                {
                    int remaining;
                    if ((remaining = var_3e94[var_405c * 28 + 4] - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining > 10000 || remaining % 1000 < 750) {
                        sub_c34e(new StringBuffer().append(sub_ec72(remaining, false)).toString(), 5, 5, 20);
                    }
                    sub_1ec7c(var_3cc4);
                    break;
                }
            case 3:
                if (var_3cd4 > 0) {
                    int remaining;
                    if ((remaining = var_3cd4 - var_404c) < 0) {
                        remaining = 0;
                    }
                    if (remaining <= 10000 && remaining % 1000 >= 750) {
                        break;
                    }
                    sub_c34e(sub_ec72(remaining, false), 5, 5, 20);
                    break;
                }
                sub_c34e(sub_ec72(var_3cd4, false), 5, 10, 20);
                break;
            default:
                break;
        }
        for (int index = 0; index < var_3fec; index++) {
            int active = 0;
            if ((var_3f84 & 1 << index) != 0) {
                active = 1;
            }
            sub_5340(192 + (1 - active), 5 + index * 11, 30, 20, 0);
        }
        sub_16897(var_3b6c);
        sub_15e21();
    }

    private static void sub_1f51d() {
        if (var_401c > var_37c4) {
            var_401c = var_37c4 - 1000;
        }
        if (var_37c4 - var_401c > 100) {
            sub_7107();
            var_401c = var_37c4;
            var_4024++;
        }
    }

    // Draws the loading screen with a marker moving back and forth under the text.
    private static void sub_1f57c() {
        var_3894.setColor(16728334);
        var_3894.fillRect(0, 0, 240, 320);
        var_377c = 0;
        var_3894.setColor(16777215);
        sub_5a0f(1024, var_3864[19], 120, 160, 33);
        int textWidth = sub_5aaa(1024, var_3864[19]);
        int left = 120 - textWidth / 2;
        int offset;
        if ((offset = var_4024 % (textWidth / 4 + 1) * 8) > textWidth) {
            offset = textWidth * 2 - offset;
        }
        var_3894.setColor(0);
        var_3894.fillRect(left + offset - 1, 165, 8, 8);
        var_3894.setColor(16777215);
        var_3894.fillRect(left + offset, 166, 6, 6);
    }

    private static void sub_1f644() {
        var_4034 = var_405c / 3;
        var_402c = sub_6a2b(1, 12246, 80, null);
        sub_5066(4 + var_4034);
    }

    private static void sub_1f67c() {
        sub_50fe(4 + var_4034);
        var_402c = null;
    }


    private static void sub_1f6a3() {
        int bgY = 260 - ((var_3f3c / var_3fac) >> 4);
        if (var_4034 == 3) bgY -= 32;
        if (var_3c8c == 11) bgY -= ((var_3f3c / var_3fac) >> 2);

        sub_c545(0, bgY - 100, 240, 100,
                var_3c8c != 11 ? var_402c[var_4034 * 5 + 2] : var_3d24,
                var_402c[var_4034 * 5 + 1], 12);

        var_3894.setColor(var_402c[var_4034 * 5]);
        var_3894.fillRect(0, bgY, 240, 320 - bgY);

        if (bgY - 100 > 0) {
            var_3894.setColor(var_3c8c != 11 ? var_402c[var_4034 * 5 + 2] : var_3d24);
            var_3894.fillRect(0, 0, 240, bgY - 100);
        }

        if (var_402c[var_4034 * 5 + 4] != -1) {
            int baseX = -((var_3f34 * 240) >> 17);
            for (int i = 0; i < 3; i++) {
                int cloudX = (baseX + i * 5423 + (var_37c4 >> 9)) % 480 - 240;
                sub_5340(var_402c[var_4034 * 5 + 4], cloudX, bgY - 100 - i * 28, 36, 0);
            }
        }

        for (int px = -((var_3f34 * 240) >> 16) % 200; px < 240; px += 200) {
            sub_5340(var_402c[var_4034 * 5 + 3], px, bgY, 36, 0);
        }

        if (var_3c8c == 11) sub_e9ca();

        int mountainY = 310 - ((var_3f3c / var_3fac) >> 4) - ((var_3f3c / var_3fac) >> 5);
        if (var_4034 == 3) mountainY -= 32;
        if (var_3c8c == 11) mountainY -= ((var_3f3c / var_3fac) >> 2);

        for (int px = -((var_3f34 * 240) >> 15) % 200; px < 240; px += 200) {
            sub_5340(var_402c[var_4034 * 5 + 3] + 1, px, mountainY, 36, 0);
        }

        if (var_4034 == 3 && mountainY < 320) {
            for (int px = -((var_3f34 * 240) >> 15) % 200; px < 240; px += 200) {
                for (int j = 0; j < 51; j++) {
                    if (mountainY + j >= 320) break;
                    int waveScale = (51 - j << 16) / (j + 1);
                    int waveX = var_4074[j + waveScale + (var_37c4 >> 2) & 511] >> 8;
                    int alpha = 51 - j + waveX;
                    if (alpha < 0) alpha = 0;
                    else if (alpha > 50) alpha = 50;
                    int angle = var_4074[j + (waveScale >> 4) + (var_37c4 >> 2) & 511] / (51 - j + 1) >> 8;
                    sub_52c7(222, px + angle, mountainY + j, 20, 200, 1, 0, alpha);
                }
            }
        }
    }

    private static int sub_1fa15(int i) {
        switch (i) {
            case 3:
            case 7:
            case 8:
                return 0xFFFFFF;
            case 2:
                return 0x4A3835;
            case 21:
                return 0xFF410E;
            case 4:
                return 0xFFFFFF;
            case 5:
                return 0x000000;
            case 6:
                return 0x911F00;
            case 30:
                return 0xFF410E;
            case 20:
                return 0xFFFFFF;
            case 22:
                return 0x911F00;
            case 23:
                return 0x911F00;
            case 24:
                return 0x71615C;
            default:
                return 0x4A3835;
        }
    }

    private static int sub_1fb32(int i) {
        switch (i) {
            case 1:
                return 1024;
            case 2:
                return 0;
            default:
                return 0;
        }
    }

    private static int sub_1fb89(int i) {
        if (i == 13) return 0x210019;
        if (i == 14) return (sub_503d(0) << 16) | sub_5014(0);
        if (i == 15) return (sub_503d(0) << 16) | sub_5014(0);
        if (i == 16) return ((sub_503d(137) - 24) << 16) | (sub_5014(137) - 24);
        if (i == 1) return ((var_3d84 - var_3d74) << 16) | (var_3d8c - var_3d7c);
        if (i >= 2 && i < 12) return 0x150015;
        return 0;
    }

    private static void sub_1fc4b(int i, int cx, int cy) {
        if (i == 13) {
            if (!var_3cf4) return;
            // blinks while var_3c4c is below 2000
            boolean lit = true;
            if (var_3c4c < 2000) {
                lit = (var_37c4 >> 8 & 1) == 0;
            }
            int frame = sub_f376(var_3dec, var_3df4, lit);
            sub_5340(frame, cx + 2, cy + 2, 20, 0);
            return;
        }
        if (i == 16) {
            if (sub_204c5(var_3dec, var_3df4))
                sub_5340(137 + (var_37c4 >> 7) % 3, cx + 2, cy + 2, 20, 0);
            else
                sub_5340(140, cx + 2, cy + 2, 20, 0);
        }
        if (i == 1) {
            int base = 3 * var_3d5c;
            int first = var_3d64[base] + 1;
            int count = var_3d64[base + 1];
            int step = var_37c4 >> 7;
            int bob = 0;
            if (var_3d5c == 17) bob = var_4074[(var_37c4 << 1) & 511] * 48 >> 15;
            int blend = (var_37c4 << 16) >> 7;
            int x = (sub_aa0a(0) >> 1) + (cx - var_3d74);
            sub_b1cc(0, var_3d44[first + step % count], var_3d44[first + (step + 1) % count], blend & 65535, x, bob + cy - var_3d7c + (sub_aa41(0) >> 1), 3, 0);
            return;
        }
        if (i >= 2 && i < 12) {
            sub_5340(sub_15605(i - 2), cx, cy, 20, 0);
        }
    }

    /** One saved record: a name and two values. */
    static final class er_d$2 {
        public String var_84;
        public int var_8c;
        public int var_94;
    }

    private static void sub_1fddb() {
        var_403c = new er_d$2[120];
        for (int i = 0; i < 120; i++) {
            var_403c[i] = new er_d$2();
        }

        byte[] accession = sub_65aa("accession");
        if (accession == null) {
            sub_1fed4();
            return;
        }
        try {
            var_38cc = new ByteArrayInputStream(accession);
            var_38d4 = new DataInputStream(var_38cc);
            for (int i = 0; i < 120; i++) {
                var_403c[i] = new er_d$2();
                var_403c[i].var_84 = var_38d4.readUTF();
                var_403c[i].var_94 = var_38d4.readInt();
                var_403c[i].var_8c = var_38d4.readInt();
            }
            var_38cc = null;
            var_38d4 = null;
        } catch (Exception e) {
        }
    }

    private static void sub_1fed4() {
        for (int i = 0; i < 120; i++) {
            var_403c[i].var_84 = sub_2032e(i);
            var_403c[i].var_94 = sub_20304(i);
            var_403c[i].var_8c = sub_203e5(i);
        }
    }

    private static void sub_1ff37() {
        try {
            var_38bc = new ByteArrayOutputStream();
            var_38c4 = new DataOutputStream(var_38bc);
            for (int i = 0; i < 120; i++) {
                var_38c4.writeUTF(var_403c[i].var_84);
                var_38c4.writeInt(var_403c[i].var_94);
                var_38c4.writeInt(var_403c[i].var_8c);
            }
            byte[] data = var_38bc.toByteArray();
            var_38bc = null;
            var_38c4 = null;
            sub_664d("accession", data);
        } catch (Exception e) {
        }
    }

    private static int sub_1ffe1(int newValue, int arrivalOffset) {
        int base = var_405c * 5 + var_4064;
        int result = 0;
        if (var_403c[2 * base].var_8c < newValue) result = 1;
        int arrivalRank = 0;
        if (var_403c[2 * base + 1].var_8c < -arrivalOffset) arrivalRank = 1;
        if (arrivalRank != 0) result += 2;
        return result;
    }

    private static void sub_20070(int newValue, int newArrival, String playerName, int playerId) {
        int base = var_405c * 5 + var_4064;
        if (var_403c[2 * base].var_8c < newValue) {
            var_403c[2 * base].var_84 = playerName;
            var_403c[2 * base].var_8c = newValue;
            var_403c[2 * base].var_94 = playerId;
        }
        if (var_403c[2 * base + 1].var_8c < -newArrival) {
            var_403c[2 * base + 1].var_84 = playerName;
            var_403c[2 * base + 1].var_8c = -newArrival;
            var_403c[2 * base + 1].var_94 = playerId;
        }
        sub_1ff37();
    }

    private static String sub_2011b(int page, int slot) {
        int combined = page * 5 + slot;
        String label = var_3864[134];
        int idx0 = 2 * combined;
        String name0 = var_403c[idx0].var_84;
        int rank0 = var_403c[idx0].var_8c;
        int diff0 = var_403c[idx0].var_94;
        int idx1 = idx0 + 1;
        String name1 = var_403c[idx1].var_84;
        int rank1 = -var_403c[idx1].var_8c;
        int diff1 = var_403c[idx1].var_94;
        label = sub_6cb7(sub_6cb7(label, Integer.toString(rank0), 1), name0, 2);
        if (rank1 != 0) {
            label = sub_6cb7(sub_6cb7(sub_6cb7(
                            sub_6cb7(label, sub_ec72(rank1, false), 3),
                            name1, 4), var_3864[128], 5),
                    "\u0019" + (2 + diff1) + ':', 7);
            if (diff1 < 2) label = sub_6cb7(label, "30:", 9);
            else label = sub_6cb7(label, "3:", 9);
        } else {
            label = sub_6cb7(sub_6cb7(sub_6cb7(
                            sub_6cb7(label, "", 3), "", 4), "", 5), "", 7);
            label = sub_6cb7(label, "", 9);
        }
        if (diff0 < 2) label = sub_6cb7(label, "30:", 8);
        else label = sub_6cb7(label, "3:", 8);
        label = sub_6cb7(label, "\u0019" + (2 + diff0) + ':', 6);
        return label;
    }

    private static int sub_20304(int i) {
        return var_3e94[(i / 2 / 5) * 28 + 12];
    }

    private static String sub_2032e(int i) {
        int group = i / 5;
        if (group <= 3) return var_3864[74];
        if (group <= 5) return var_3864[75];
        if (group <= 9) return var_3864[76];
        if (group <= 11) return var_3864[77];
        if (group <= 15) return var_3864[78];
        if (group <= 17) return var_3864[79];
        if (group <= 21) return var_3864[80];
        return var_3864[81];
    }

    private static int sub_203e5(int i) {
        int even = 0;
        if ((i & 1) == 0) even = 1;
        int half = i / 2;
        if (even != 0)
            return var_3e94[(half / 5) * 28 + 13 + (half % 5) * 3 + 2];
        else
            return -var_3e94[(half / 5) * 28 + 13 + (half % 5) * 3 + 1];
    }

    private static void sub_20456(int slot, int bit) {
        byte before = var_3824[7 + slot];
        byte updated = (byte) (before | 1 << bit);
        var_3824[7 + slot] = updated;
        sub_6258();
        int beforeCount = sub_c106(before);
        int afterCount = sub_c106(updated);
        var_3e84 = false;
        if (beforeCount != afterCount) {
            var_3e84 = true;
            var_3ca4 = sub_205b1(sub_2055f());
        }
    }

    private static boolean sub_204c5(int slot, int bit) {
        return (var_3824[7 + slot] & 1 << bit) != 0;
    }

    private static boolean sub_20503(int group) {
        for (int bit = 0; bit < var_3e94[group * 28 + 2]; bit++) {
            if (!sub_204c5(group, bit)) return false;
        }
        return true;
    }

    private static int sub_2055f() {
        int total = 0;
        for (int slot = 0; slot < 12; slot++) {
            total += sub_c106(var_3824[7 + slot]);
        }
        return total;
    }

    private static int sub_205b1(int count) {
        for (int slot = 0; slot < 12; slot++) {
            if (var_3e94[slot * 28 + 8] == count) return slot;
        }
        return -1;
    }

    private static boolean sub_2060c(int groupIndex) {
        int count = sub_2055f();
        if (count >= var_3e94[groupIndex * 28 + 8]) return true;
        return false;
    }

    private static void sub_2064d() {
        var_3b6c = 0;
        var_3e7c = 0;
        var_3d54 = false;
        var_4074 = sub_bf7b(10, true);
        var_3c44 = -1;
        var_3cb4 = null;
        var_3cbc = null;
        var_3cac = null;
        var_3eac = null;
        sub_dd36();
        sub_eb4d();
        sub_dfa3();
    }

    private static void sub_2069a() {
        sub_6c22(3);
        sub_5066(3);
        sub_5436(1);
        sub_5587(2);
        sub_eb6c();
        sub_a955(1, 1500);
        sub_5066(8);
        sub_1e7c0(var_405c, var_3c9c);
        sub_1f644();
        sub_1f181(var_405c);
        sub_1d53b();
        sub_1d5e1();
        sub_169f9();
        sub_16026();
        sub_15d0a();
        var_3f8c = -1;
        var_3f84 = -1;
        sub_15e02();
        sub_1dc2a(var_3ebc[var_3b6c].var_167 - 3840, var_3ebc[var_3b6c].var_16f - 5120);
        if (var_3e64 > 1) var_3834[522] = 0;
        else var_3834[522] = 2;
        if (var_3d14) {
            var_3834[558] = 2;
            var_3834[522] = 0;
            var_3834[546] = 2;
        } else {
            var_3834[558] = 0;
            var_3834[546] = 0;
        }
        sub_f4d7();
        var_4084 = var_404c = var_4044 = 0;
        sub_dfe8();
        sub_1eb22();
        sub_e8e1();
        var_407c = false;
        var_3e8c = true;
        sub_1048c(var_3c9c, var_406c);
        if (var_3c9c == 0 && var_406c <= 1) sub_fc07();
    }

    private static void sub_207c9() {
        sub_6bcc(3);
        sub_50fe(3);
        sub_5587(1);
        sub_ec4d();
        sub_5436(2);
        sub_50fe(8);
        sub_1f67c();
        sub_1eaf3();
        sub_11bff();
        sub_1f1de();
        sub_eb22();
        var_3b34[1] = null;
    }

    private static void sub_20811() {
        sub_f54a();
        sub_16e69();
        sub_1d5ba();
        var_407c = true;
        var_3e44 = !var_3d14;
    }

    private static void sub_20841(int keyCode) {
        if (sub_6f9a(keyCode, 131092)) {
            sub_74df();
        }
    }

    private static void sub_20878(int keys) {
        if (var_3c8c == 11) {
            if (sub_6f9a(keys, 196616)) {
                sub_590c();
                sub_20811();
                return;
            }
            if (var_3d0c >= 6) {
                boolean left = sub_6f9a(keys, 131072);
                boolean right = sub_6f9a(keys, 131074);
                if (left) sub_a461(4);
                if (right) sub_a461(2);
            }
        }
        boolean expired = false;
        if (var_3c44 != -1 && var_37cc >= var_3c44) expired = true;
        if (var_3c44 != -1 && var_37cc >= var_3c44 && !sub_1013c(keys)) return;
        if (sub_105be(keys) && !expired) sub_20841(keys);
    }

    /** Advances the simulation by the elapsed time; returns false while var_407c is set. */
    private static boolean sub_20948() {
        if (var_407c) {
            return false;
        }
        // Fixed-point accumulation: the whole part becomes this tick's step, the rest carries over
        var_4084 += var_37d4 * 900;
        var_4054 = var_4084 >> 10;
        var_4084 -= var_4054 << 10;
        if (var_4054 > 150) {
            var_4054 = 150;
        }
        if (var_3c8c == 5) {
            if (var_3c44 != -1 && var_37cc >= var_3c44) {
                sub_1df62(var_4054 << 10, false);
                if (var_3c5c) {
                    sub_11c47(var_4054 << 10);
                }
            } else {
                var_4044 += var_4054;
            }
            int localBudget = var_4044;
            int localPending = var_3f24;
            // Each unit is advanced in fixed steps of 30 from the same starting budget
            for (int u = 0; u <= var_3b6c; u++) {
                var_4044 = localBudget;
                var_3f24 = localPending;
                var_3b64 = u;
                while (var_4044 >= 30 && (u >= var_3b6c || var_3c9c != 0 || var_406c > 1 || var_404c >= var_3c3c)) {
                    if (u != var_3b6c) {
                        var_3f24 = sub_fd38(u);
                        if (var_3f24 == -1 && var_3f14[var_3b64] != 5) {
                            sub_1d651(5);
                            sub_1940a(var_3ebc[var_3b64],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 2],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 3],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 4],
                                    var_3f0c[var_3f14[var_3b64] * 14 + 5],
                                    sub_1d608(var_3f14[var_3b64]));
                        }
                    } else {
                        sub_fcdc((byte) var_3f24);
                        var_404c += 30;
                    }
                    sub_16efc(30);
                    if (u == var_3b6c && sub_1e247()) {
                        var_4044 = 0;
                        break;
                    }
                    sub_11c47(30720);
                    if (u == var_3b6c) {
                        sub_16721();
                    }
                    sub_e128(30);
                    var_3f24 = 0;
                    if (u == var_3b6c && var_3c8c <= 5) {
                        sub_1daf1(var_3ebc[var_3b6c]);
                        sub_1df62(30720, true);
                    }
                    var_4044 -= 30;
                }
            }
        } else if (var_3c8c == 11) {
            var_404c += var_4054;
            int elapsedInPhase = var_37cc - var_3d04;
            int target = var_402c[var_4034 * 5 + 2];
            if (var_37cc - var_3d34 < 512) {
                var_3d24 = sub_c1bc(var_3d2c, target, var_37cc - var_3d34 >> 1);
            } else {
                var_3d24 = target;
            }
            // Timed sequence; each stage falls through to the next once its time has passed
            switch (var_3d0c) {
                case 0:
                    if (elapsedInPhase < 2000) {
                        break;
                    }
                    var_3d0c = 1;
                    // fall through
                case 1:
                    if (elapsedInPhase < 4000) {
                        break;
                    }
                    var_3d0c = 2;
                    // fall through
                case 2:
                    if (elapsedInPhase < 6000) {
                        for (int j = 0; j < 40; j++) {
                            if (var_3b7c[j] == 2 && var_3b9c[j] == 0
                                    && elapsedInPhase - 4000 > (sub_c0cf(j * j * 8837 + 927) & 0x3ff)) {
                                var_3b9c[j] = 1;
                                var_3b94[j] = 0;
                            }
                        }
                        sub_e128(var_4054);
                        break;
                    }
                    var_3d0c = 3;
                    for (int j = 0; j < 4; j++) {
                        sub_e942();
                    }
                    // fall through
                case 3:
                    if (elapsedInPhase < 9000) {
                        sub_e128(var_4054);
                        sub_1dc2a(49408, sub_1df3a(-2048, -10240, elapsedInPhase - 6000, 3000));
                        break;
                    }
                    var_3d0c = 4;
                    sub_1dc2a(49408, -10240);
                    // fall through
                default:
                    elapsedInPhase -= 9000;
                    if (elapsedInPhase / 5000 > var_3d0c - 4) {
                        var_3d0c++;
                        int count = 4 + sub_bf39() % 4;
                        for (int j = 0; j < count; j++) {
                            sub_e942();
                        }
                    }
                    sub_e128(var_4054);
                    break;
            }
            sub_11c47(var_4054 << 10);
        } else {
            sub_1df62(var_4054 << 10, false);
            if (var_3c5c) {
                sub_11c47(var_4054 << 10);
            }
        }
        var_38fc = true;
        return true;
    }

    /** Draws the current frame. */
    private static void sub_20e08() {
        sub_1f6a3();
        sub_1f20f();
        sub_1ee13();
        sub_e2bd(0);
        sub_12639();
        for (int u = 0; u <= var_3b6c; u++) {
            var_3b64 = u;
            sub_1240a();
        }
        if (var_3c44 != -1 && var_37cc >= var_3c44) {
            sub_10218();
            return;
        }
        if (var_3c8c != 11) {
            sub_1f30a();
            sub_e2bd(131072);
            return;
        }
        var_3894.setColor(16777215);
        var_377c = 0;
        if (var_3d0c >= 5) {
            sub_5a0f(1024, var_3864[160], 120, 30, 33);
        }
        if (var_3d0c >= 6) {
            sub_9fd5(var_3ad4, var_3abc, var_3ac4, var_3adc);
            boolean arrowLeft = var_3adc > 0;
            boolean arrowRight = var_3adc < var_3a1c - 1;
            sub_7f20(arrowLeft, arrowRight);
        }
        sub_8027(26, -1);
    }

    private static void sub_20f10() {
        var_4044 = 0;
        var_404c = 0;
        sub_16afd();
        sub_11bff();
        sub_160e4();
        sub_1d567();
        var_3f8c = -1;
        var_3f84 = -1;
        sub_1dc2a(var_3ebc[var_3b6c].var_167 - 3840, var_3ebc[var_3b6c].var_16f - 5120);
        sub_dfe8();
        sub_1048c(var_3c9c, var_406c);
        var_400c = 0;
        var_4014 = 1;
        sub_f579();
        if (var_3c9c == 0 && var_406c <= 1) {
            sub_fc07();
        }
    }

    public er_d() {
        super(false);
    }

    public er_d(er_Class_S parent) {
        super(false);
        var_3904 = parent;
        var_3914 = this;
        setFullScreenMode(true);
        var_390c = new Thread(this);
    }
}
