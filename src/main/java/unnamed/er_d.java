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

}
