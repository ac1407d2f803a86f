/*
 * Runs the breakout game on a 240 x 320 full-screen canvas. The constructor loads sprite sets,
 * level rows, text labels and music from resources. A thread then calls sub_8a10 and repaints
 * about every 50 ms, and paint draws from the same static state. Key events are folded into bit
 * masks that sub_8a10 reads once per frame, and var_421b selects menu, play, pause, ball lost,
 * level cleared or game over handling. Positions use 1/256-pixel units: a brick cell is 4864 by
 * 2560 (19 by 10 pixels) and the field origin is (4096, 8192), which is pixel (16, 32).
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

// 游戏画布、主循环与状态（0 菜单, 14 游戏, 15 暂停, 17 失球, 18 过关, 19 结束）
public final class bb_g extends Canvas implements Runnable {

    public static MIDlet var_39cb;                                  // 启动本游戏的 MIDlet
    static boolean var_39d3;                                        // 主循环运行中
    static Thread var_39db;
    public static int[] var_39c3 = {20, 28, 36, 48, 60};            // 挡板宽度
    public static Random var_3a2b = new Random();
    public static boolean var_3a43;
    public static int var_3a83;
    public static int var_3a8b;                                     // 当前关卡
    static byte[][] var_3a93;                                       // 关卡表（每行 11 格）
    static byte[] var_3a9b;                                         // 当前砖块
    static int var_3aa3;                                            // 剩余可破砖块
    public static Paddle[] var_3ab3 = new Paddle[3];
    public static bb_b[] var_3abb = new bb_b[66];
    static bb_c[] var_3ac3 = new bb_c[64];                          // 效果对象
    /**
     * Number of live effects at the front of var_3ac3.
     */
    static int var_3acb;
    public static Ball[] var_3ae3 = new Ball[8];
    /**
     * Number of live balls at the front of var_3ae3.
     */
    public static int var_3aeb;
    static int var_3b0b, var_3b13, var_3b1b, var_3b23, var_3b33;    // 生命、分数、菜单项、状态计时、激光冷却
    public static int var_3b53;
    public static int var_3bbb;                                     // 按住的键
    static int var_3bc3;                                            // 本帧按下的键
    /**
     * var_3c93 is the sound toggle from the menu; var_3c9b asks the bb_e thread to handle a new
     * sound request.
     */
    public static boolean var_3c93 = true, var_3c9b;
    /**
     * Last requested sound index and its loop count.
     */
    public static int var_3ca3 = -1, var_3cab;
    public static InputStream[] var_3cb3 = new InputStream[10];
    public static Player var_3cbb;
    /**
     * True when a request repeats the previous index, so bb_e rewinds the player instead of
     * rebuilding it.
     */
    public static boolean var_3cc3;
    public static String[] var_3cd3 = {"audio/x-wav", "audio/amr", "audio/midi"};
    public static int var_3e23, var_3e2b, var_3e43;
    public static boolean var_3e7b, var_3ef3, var_3f03;
    /**
     * Pickup ids; a broken brick may drop one chosen uniformly from this list.
     */
    static int[] var_3f63 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 70, 71, 72, 73, 74, 75, 76, 77, 100};
    /**
     * Brick colour by brick type 0..6, used both for bricks and for their particles.
     */
    static int[] var_3f6b = {0, 0xe03030, 0x30c030, 0x3060e0, 0xa0a0a0, 0xe0a020, 0xc040c0};
    /**
     * While this is positive, paint draws the field border white; sub_8a10 counts it down each
     * frame.
     */
    public static int var_4093;
    public static int[] var_40ab = {4};
    public static boolean var_40bb;
    public static boolean[] var_40cb = new boolean[3];
    public static boolean var_4123, var_41a3;
    public static int var_419b;
    /**
     * Frame counter and game state.
     */
    public static int var_4213, var_421b;

    public bb_g() {
        setFullScreenMode(true);
        if (var_39cb == null) {
            var_39cb = Menu.gameMenu;
        }
        try {
            // Sprite sets s0..s65 are optional; a missing one leaves a null slot.
            for (int i = 0; i < var_3abb.length; i++) {
                InputStream in = "".getClass().getResourceAsStream("/res/bb/s" + i);
                if (in != null) {
                    var_3abb[i] = new bb_b(new DataInputStream(in));
                }
            }
            byte[] b = sub_7b10("/res/bb/levels");
            // Level file layout: a count byte, then for each level a row count byte followed by 11
            // bytes per row.
            var_3a93 = new byte[b[0] & 0xff][];
            for (int i = 0, p = 1; i < var_3a93.length; i++) {
                var_3a93[i] = new byte[(b[p++] & 0xff) * 11];
                System.arraycopy(b, p, var_3a93[i], 0, var_3a93[i].length);
                p += var_3a93[i].length;
            }
            String s = new String(sub_7b10("/res/bb/text"));
            Vector v = new Vector();
            int a = 0, i;
            while ((i = s.indexOf('\n', a)) >= 0) {
                // trim removes any '\r' left by CRLF line ends.
                v.addElement(s.substring(a, i).trim());
                a = i + 1;
            }
            v.addElement(s.substring(a).trim());
            bb_c.labels = new String[v.size()];
            v.copyInto(bb_c.labels);
            for (i = 0; i < var_3cb3.length; i++) {
                // m0..m9.mid are kept as in-memory streams so bb_e can reset and replay them.
                if ((b = sub_7b10("/res/bb/m" + i + ".mid")) != null) {
                    var_3cb3[i] = new ByteArrayInputStream(b);
                }
            }
        } catch (Exception e) {
            // A failure stops loading at that point, and any resources after it stay unloaded.
            e.printStackTrace();
        }
    }

    static byte[] sub_7b10(String n) throws java.io.IOException {
        // Reads a whole resource into memory; a missing resource returns null instead of throwing.
        InputStream in = "".getClass().getResourceAsStream(n);
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int c;
        while ((c = in.read(b)) > 0) {
            o.write(b, 0, c);
        }
        in.close();
        return o.toByteArray();
    }

    public final void sub_9693() {
        Display.getDisplay(var_39cb).setCurrent(this);
        // The loop thread is started on the first call only.
        if (var_39db == null) {
            var_39d3 = true;
            var_39db = new Thread(this);
            var_39db.start();
        }
    }

    public final void sub_96b8() {
        // Leaving the screen pauses play (state 14 becomes 15) with the first menu item selected.
        // Music is stopped in every state.
        if (var_421b == 14) {
            var_421b = 15;
            var_3b1b = 0;
        }
        sub_6c12();
    }

    public static void sub_9823() {
        var_39d3 = false;
        bb_e.running = false;
        sub_6c12();
    }

    protected final void hideNotify() {
        sub_96b8();
    }

    public final void run() {
        while (var_39d3) {
            long t = System.currentTimeMillis();
            sub_8a10();
            repaint();
            serviceRepaints();
            // Sleeps out the rest of a 50 ms frame, but at least 5 ms: work taking 38 ms sleeps
            // 12, and work taking 60 ms sleeps 5.
            t = 50 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(t > 5 ? t : 5);
            } catch (Exception e) {
            }
        }
    }

    // 键位: 方向 1/2/4/8, 确定 16, 数字 0..9 = 64..32768, 左右软键 65536/131072
    private int sub_9a5c(int k) {
        if (k >= 48 && k <= 57) {
            // '0' (48) gives 1 << 6 = 64 and '9' gives 1 << 15 = 32768. The masks in sub_8a10
            // combine these values; for example, 257 is UP or '2', and 2064 is FIRE or '5'.
            return 1 << (k - 42);
        }
        if (k == -6 || k == -21) {
            return 65536;
        }
        if (k == -7 || k == -22) {
            return 131072;
        }
        switch (getGameAction(k)) {
            case UP: return 1;
            case DOWN: return 2;
            case LEFT: return 4;
            case RIGHT: return 8;
            case FIRE: return 16;
        }
        return 0;
    }

    protected final void keyPressed(int k) {
        k = sub_9a5c(k);
        var_3bbb |= k;
        // var_3bbb tracks held keys until release, while var_3bc3 collects presses until sub_8a10
        // takes them.
        var_3bc3 |= k;
    }

    protected final void keyReleased(int k) {
        var_3bbb &= ~sub_9a5c(k);
    }

    // 每帧的逻辑
    static void sub_8a10() {
        int k = var_3bc3;
        // Presses are taken and cleared at the start, so a press acts in one frame only.
        var_3bc3 = 0;
        var_4213++;
        if (var_4093 > 0) {
            var_4093--;
        }
        if (var_421b == 0 || var_421b == 15) {
            // UP or '2' moves the selection up with wrap, since (x + 2) % 3 is x - 1 mod 3. 16386
            // is DOWN or '8'.
            if ((k & 257) != 0) {
                var_3b1b = (var_3b1b + 2) % 3;
            }
            if ((k & 16386) != 0) {
                var_3b1b = (var_3b1b + 1) % 3;
            }
            // In pause, the right soft key (131072) resumes. Otherwise nothing happens unless the
            // left soft key, '5' or FIRE (67600) is pressed.
            if (var_421b == 15 && (k & 131072) != 0) {
                var_421b = 14;
            } else if ((k & 67600) == 0) {
                return;
            } else if (var_3b1b == 1) {
                var_3c93 = !var_3c93;
                sub_6c12();
            } else if (var_3b1b == 0) {
                if (var_421b == 0) {
                    sub_7e2a();
                } else {
                    var_421b = 14;
                }
            } else if (var_421b == 15) {
                var_421b = 0;
                var_3b1b = 0;
            } else {
                // Item 2 from the main menu stops both loops and the music, then ends the MIDlet.
                sub_9823();
                var_39cb.notifyDestroyed();
            }
            return;
        }
        if (var_421b == 19) {
            // The game over screen ignores keys for its first 20 frames; after that, either soft
            // key, '5' or FIRE (198672) returns to the menu.
            if (++var_3b23 > 20 && (k & 198672) != 0) {
                var_421b = 0;
                var_3b1b = 0;
            }
            return;
        }
        Paddle p = var_3ab3[0];
        if (var_421b == 14) {
            // Either soft key pauses. 1028 is LEFT or '4' and 4104 is RIGHT or '6'; both are
            // tested on held keys, so the paddle keeps moving while a key is down.
            if ((k & 196608) != 0) {
                var_421b = 15;
                var_3b1b = 0;
                return;
            }
            if ((var_3bbb & 1028) != 0) {
                p.accelerate(false);
            }
            if ((var_3bbb & 4104) != 0) {
                p.accelerate(true);
            }
            p.move();
            // FIRE or '5' releases every ball held on the paddle.
            if ((k & 2064) != 0) {
                p.applyFlags();
                for (int i = 0; i < var_3aeb; i++) {
                    if (var_3ae3[i].followPaddle) {
                        var_3ae3[i].serve();
                        var_3ae3[i].stuckToPaddle = false;
                    }
                }
            }
        } else if (var_421b == 17) {
            // Ball lost: the paddle sinks 3 pixels a frame, and after 25 frames a life is taken.
            // Lives start at 2, so without extra lives the third loss takes them to -1 and ends
            // the game. The return freezes balls and effects in the meantime.
            p.y += 768;
            if (++var_3b23 > 25) {
                if (--var_3b0b < 0) {
                    var_421b = 19;
                    var_3b23 = 0;
                    sub_6b76(6, 1);
                } else {
                    sub_7f00();
                }
            }
            return;
        } else if (++var_3b23 > 40) {
            if (var_3a8b + 1 < var_3a93.length) {
                var_3a8b++;
                sub_7e80();
            } else {
                var_421b = 19;
                var_3b23 = 0;
                sub_6b76(8, 1);
            }
            return;
        }
        if (var_3b33 > 0) {
            var_3b33--;
        }
        for (int i = 0; i < var_3aeb; i++) {
            Ball b = var_3ae3[i];
            if (var_421b == 18) {
                b.speed = b.speed * 7 / 8;
                b.normalizeSpeed();
            }
            // Toggles every 4 frames, driven by the frame counter.
            b.alternate = (var_4213 & 4) != 0;
            b.update();
            if (b.followPaddle) {
                continue;
            }
            sub_7a1c(b);
            // Only a descending ball can hit the paddle; after a hit it is placed on the paddle
            // top.
            if (b.dy > 0 && b.hitsPaddle(p)) {
                b.y = p.y - b.radius;
                if ((p.flags & 2) != 0) {
                    b.followPaddle = b.stuckToPaddle = true;
                    b.dx = b.x - p.x;
                    var_3b53++;
                } else {
                    // The first argument grows with the offset from the paddle centre: a ball half
                    // a paddle width right of centre passes the full speed, and a quarter width
                    // passes half.
                    b.kick(2 * (b.x - p.x) * b.speed / p.width, true);
                }
                b.launched = false;
            }
            if (b.y - b.radius > 72192) {
                // Removal swaps the last ball into slot i and revisits i, so order is not kept and
                // no ball is skipped.
                var_3ae3[i--] = var_3ae3[--var_3aeb];
            }
        }
        for (int i = 0; i < var_3acb; i++) {
            bb_c e = var_3ac3[i];
            switch (e.kind) {
                case 2:
                    e.move();
                    // Pickups count only while playing; in other states they fall past the bottom
                    // (72192, pixel 282) and are removed.
                    if (var_421b == 14 && e.hitTest(p)) {
                        sub_a1b2(e.values[0]);
                        e.kind = 0;
                    } else if (e.y > 72192) {
                        e.kind = 0;
                    }
                    break;
                case 3:
                    e.decrementLife();
                    break;
                case 4:
                    e.checkGround();
                    break;
                case 6:
                    e.moveParticle();
                    break;
            }
            if (e.kind == 0) {
                // Same swap-and-revisit removal as for balls.
                var_3ac3[i--] = var_3ac3[--var_3acb];
            }
        }
        // Losing all balls is checked before clearing the level, so if the last brick and the last
        // ball go in the same frame, the ball loss wins.
        if (var_421b == 14 && var_3aeb == 0) {
            var_421b = 17;
            var_3b23 = 0;
            sub_6b76(4, 1);
        } else if (var_421b == 14 && var_3aa3 <= 0) {
            var_421b = 18;
            var_3b23 = 0;
            sub_6b76(5, 1);
        }
    }

    // 新游戏
    static void sub_7e2a() {
        var_3b0b = 2;
        var_3b13 = 0;
        var_3a8b = 0;
        var_3e23 = var_3e2b = var_3e43 = 0;
        sub_7e80();
    }

    // 载入当前关卡
    static void sub_7e80() {
        // The level is copied because play rewrites bricks. Empty cells and type 4 bricks, which
        // sub_9f59 never breaks, are left out of the count.
        var_3a9b = new byte[var_3a93[var_3a8b].length];
        System.arraycopy(var_3a93[var_3a8b], 0, var_3a9b, 0, var_3a9b.length);
        var_3aa3 = 0;
        for (int i = 0; i < var_3a9b.length; i++) {
            if (var_3a9b[i] > 0 && var_3a9b[i] != 4) {
                var_3aa3++;
            }
        }
        // Effects from the previous level are dropped, and sound 0 is requested before the paddle
        // and ball are reset.
        var_3acb = 0;
        var_3ef3 = true;
        sub_6b76(0, 1);
        sub_7f00();
    }

    // 新挡板，球放在挡板上
    static void sub_7f00() {
        var_3ab3[0] = new Paddle();
        Paddle.lives = 0;
        // The ball starts at pixel y 260 (66560 / 256), held on the paddle until served.
        Ball b = new Ball(var_3ab3[0].x, 66560, 0, 0, (byte) 0);
        b.followPaddle = true;
        var_3ae3[0] = b;
        var_3aeb = 1;
        var_3b53 = 1;
        var_421b = 14;
        sub_a6f0(new bb_c((byte) 3, 30720, 40960, new int[]{11, 0}, (byte) 0));
    }

    static void sub_a6f0(bb_c e) {
        // When all 64 slots are in use, new effects are silently dropped.
        if (var_3acb < var_3ac3.length) {
            var_3ac3[var_3acb++] = e;
        }
    }

    // 球与砖块: 角 1 右下, 2 左下, 4 右上, 8 左上
    static void sub_7a1c(Ball b) {
        // Ball box in field coordinates, with right and bottom edges inclusive.
        int l = b.x - b.radius - 4096, t = b.y - b.radius - 8192, r = l + b.diameter - 1, d = t + b.diameter - 1;
        int[] q = {r, d, l, d, r, t, l, t}, h = new int[4];
        int m = 0;
        boolean s = false;
        for (int i = 0; i < 4; i++) {
            h[i] = -1;
            // Negative corners are skipped because integer division rounds toward zero: x = -100
            // would otherwise give column 0 instead of a point outside the field.
            if (q[i * 2] >= 0 && q[i * 2 + 1] >= 0) {
                int c = q[i * 2] / 4864, w = q[i * 2 + 1] / 2560, y = sub_7ce1(c, w);
                if (y > 0) {
                    m |= 1 << i;
                    h[i] = w * 11 + c;
                    // s records a hit on an unbreakable type 4 brick and is passed on to reflect.
                    s |= y == 4;
                }
            }
        }
        if (m == 0) {
            return;
        }
        b.reflect(m, 4864, 2560, s);
        label:
        for (int i = 0; i < 4; i++) {
            // A brick covered by two corners is hit once: if both bottom corners sit in cell 14,
            // only the first is handled.
            for (int j = 0; j < i; j++) {
                if (h[j] == h[i]) {
                    continue label;
                }
            }
            if (h[i] >= 0) {
                sub_9f59(h[i] % 11, h[i] / 11, sub_7ce1(h[i] % 11, h[i] / 11) != 4, 0, b);
            }
        }
    }

    public static byte sub_7ce1(int c, int r) {
        // Cells outside the 11 columns or the level's rows read as empty, so the field edges never
        // count as bricks here.
        if (c < 0 || c >= 11 || r < 0 || r * 11 >= var_3a9b.length) {
            return 0;
        }
        return var_3a9b[r * 11 + c];
    }

    // 击中砖块: f = 可破, n > 0 或火球 = 直接破
    public static void sub_9f59(int c, int r, boolean f, int n, Ball b) {
        // x and y are the cell centre in field units; column 2, for example, gives 4096 + 9728 +
        // 2432 = 16256.
        int t = sub_7ce1(c, r), x = 4096 + c * 4864 + 2432, y = 8192 + r * 2560 + 1280;
        // Unbreakable hits only play sound 2. A type 5 brick hit by a normal ball with n == 0
        // turns into type 1 for 5 points. A diameter of 4097 (set by pickup 13) or a nonzero n
        // breaks it at once.
        if (!f || (t == 5 && n == 0 && (b == null || b.diameter != 4097))) {
            if (f) {
                var_3a9b[r * 11 + c] = 1;
                var_3b13 += 5;
            }
            sub_6b76(2, 1);
            return;
        }
        var_3a9b[r * 11 + c] = 0;
        var_3aa3--;
        // Breaking scores 10 per type (60 for type 6) and spawns four particles with velocities
        // from -512 to 511. Type 6 always drops a pickup; other types drop one 1 time in 8.
        var_3b13 += 10 * t;
        sub_6b76(1, 1);
        for (int i = 0; i < 4; i++) {
            sub_a6f0(new bb_c((byte) 6, x, y, new int[]{sub_6dc2(1024) - 512, sub_6dc2(1024) - 512, var_3f6b[t], 3}, (byte) 0));
        }
        if (t == 6 || sub_6dc2(8) == 0) {
            sub_a6f0(new bb_c((byte) 2, x, y, new int[]{var_3f63[sub_6dc2(var_3f63.length)]}, (byte) 19));
        }
    }

    // 接住道具
    static void sub_a1b2(int n) {
        Paddle p = var_3ab3[0];
        sub_6b76(3, 1);
        // Label index is n + 11 for ids up to 13, and 25 otherwise.
        sub_a6f0(new bb_c((byte) 3, p.x, p.y - 2560, new int[]{n <= 13 ? n + 11 : 25, 0}, (byte) 0));
        switch (n) {
            case 1: p.increaseWidth(); return;
            case 2: p.decreaseWidth(); return;
            case 3: var_3b0b++; return;
            case 4:
                // Walks down from the last existing ball, so copies appended behind it are not
                // split again. Each free ball adds a mirrored copy and a copy with a third of its
                // dx. The limit test comes before each pair, so 6 balls can grow to the array size
                // of 8.
                for (int i = var_3aeb - 1; i >= 0 && var_3aeb < 7; i--) {
                    Ball b = var_3ae3[i];
                    if (!b.followPaddle) {
                        Ball c = new Ball(b);
                        c.dx = -b.dx;
                        var_3ae3[var_3aeb++] = c;
                        c = new Ball(b);
                        c.dx = b.dx / 3;
                        c.normalizeSpeed();
                        var_3ae3[var_3aeb++] = c;
                    }
                }
                return;
            case 5: p.addFlag(2); return;
            case 6: p.addFlag(4); return;
            case 7: p.addFlag(8); return;
            case 8: p.addFlag(16); return;
            case 9:
            case 13:
                for (int i = 0; i < var_3aeb; i++) {
                    // 4096 is the normal diameter; 4097 marks the ball that sub_9f59 lets break
                    // type 5 bricks at once.
                    var_3ae3[i].diameter = n == 9 ? 4096 : 4097;
                    var_3ae3[i].radius = 2048;
                }
                return;
            case 10:
            case 12:
                for (int i = 0; i < var_3aeb; i++) {
                    // Pickup 10 slows balls to 3/4 speed; pickup 12 adds 384.
                    var_3ae3[i].speed = n == 10 ? var_3ae3[i].speed * 3 / 4 : var_3ae3[i].speed + 384;
                    var_3ae3[i].normalizeSpeed();
                }
                return;
            case 11:
                p.addFlag(64);
                Paddle.lives = 12;
                return;
        }
        // Ids without a case give points instead: 100 gives 50, 16 gives 1000, and others give 100
        // * (n % 4 + 1), so 70 gives 300 and 71 gives 400.
        var_3b13 += n == 100 ? 50 : n == 16 ? 1000 : 100 * (n % 4 + 1);
    }

    // 激光
    public static void sub_c66c() {
        if (var_3b33 > 0) {
            return;
        }
        Paddle p = var_3ab3[0];
        // Six frames of cooldown between shots; the two kind 4 effects start 4 pixels inside each
        // paddle end.
        var_3b33 = 6;
        sub_6b76(7, 1);
        sub_a6f0(new bb_c((byte) 4, p.getLeft() + 1024, p.y, null, (byte) 0));
        sub_a6f0(new bb_c((byte) 4, p.getRight() - 1024, p.y, null, (byte) 0));
    }

    // 炸弹: 每个球周围 3x3 的砖块
    public static void sub_d180() {
        for (int i = 0; i < var_3aeb; i++) {
            Ball b = var_3ae3[i];
            // Starts from the cell under the ball minus one, so j walks the 3 x 3 block around it.
            // Passing n = 1 breaks type 5 bricks outright.
            int c = (b.x - 4096) / 4864 - 1, r = (b.y - 8192) / 2560 - 1;
            for (int j = 0; j < 9; j++) {
                int t = sub_7ce1(c + j % 3, r + j / 3);
                if (t > 0 && t != 4) {
                    sub_9f59(c + j % 3, r + j / 3, true, 1, b);
                }
            }
        }
        // Flag 16 is spent after one use.
        var_3ab3[0].flags &= ~16;
    }

    // 球与矩形（场地坐标）
    public static boolean sub_730f(Ball b, int x, int y, int w, int h, boolean f) {
        int l = b.x - b.radius - 4096, t = b.y - b.radius - 8192, r = l + b.diameter, d = t + b.diameter;
        // Touching edges count as overlap.
        if (r < x || l > x + w || d < y || t > y + h) {
            return false;
        }
        if (f) {
            int m = 0;
            for (int i = 0; i < 4; i++) {
                int cx = (i & 1) == 0 ? r : l, cy = i < 2 ? d : t;
                if (cx >= x && cx <= x + w && cy >= y && cy <= y + h) {
                    m |= 1 << i;
                }
            }
            // When no ball corner lies inside the rectangle (a rectangle smaller than the ball),
            // all four corners are passed as 15.
            b.reflect(m == 0 ? 15 : m, w, h, true);
        }
        return true;
    }

    public static int sub_5e47() {
        // With no balls, the base speed rises with the level: 1280 at level 0 and 1408 at level
        // 35.
        return var_3aeb > 0 ? var_3ae3[0].speed : 1280 + 256 * var_3a8b / 70;
    }

    public static void sub_6b76(int s, int n) {
        // var_3cc3 lets bb_e rewind rather than rebuild when the same sound repeats. The request
        // flag is raised last.
        var_3cc3 = s == var_3ca3;
        var_3ca3 = s;
        var_3cab = n;
        if (s == 0) {
            var_3e7b = true;
        }
        var_3c9b = true;
    }

    public static void sub_6c12() {
        if (var_3cbb != null) {
            try {
                var_3cbb.stop();
            } catch (Exception e) {
            }
            // Exceptions from stop are ignored; close is outside the try.
            var_3cbb.close();
            var_3cbb = null;
        }
    }

    /**
     * Integer square root by the bit-pair method. It returns floor(sqrt(n)), so 10 gives 3, and a
     * negative n gives 0.
     */
    public static int sub_6c60(int n) {
        int r = 0;
        for (int b = 1 << 30; b != 0; b >>= 2) {
            if (n >= r + b) {
                n -= r + b;
                r = (r >> 1) + b;
            } else {
                r >>= 1;
            }
        }
        return r;
    }

    public static int sub_6dc2(int n) {
        // abs of the remainder gives 0..n-1, for example 0..7 for n = 8. n = 0 throws
        // ArithmeticException.
        return Math.abs(var_3a2b.nextInt() % n);
    }

    public static int sub_6e5f(int n) {
        return n > 0 ? 1 : n < 0 ? -1 : 0;
    }

    // 点阵字体 2 的文字
    static void sub_9b20(Graphics g, String s, int x, int y, int a, int p) {
        byte[] t = s.getBytes();
        // The palette stays set on sprite set 2 after this call.
        var_3abb[2].sub_37e8(p);
        // Text wraps at 240 pixels, the screen width, and every line is drawn.
        var_3abb[2].sub_1c0c(g, t, var_3abb[2].sub_288f(t, 240), x, y, 0, -1, a);
    }

    protected final void paint(Graphics g) {
        // Stored so that bb_b.sub_1d99 draws into this paint's Graphics.
        bb_b.var_9a1 = g;
        g.setClip(0, 0, 240, 320);
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        if (var_421b == 0) {
            sub_9b20(g, bb_c.labels[27], 120, 100, 17, 0);
        } else {
            g.setColor(var_4093 > 0 ? 0xffffff : 0x808080);
            // Draws a 6-pixel border around the field at (16, 32). The field is 209 by 250 pixels,
            // which is 11 cells of 19 pixels across.
            g.fillRect(10, 26, 221, 256);
            g.setColor(0);
            g.fillRect(16, 32, 209, 250);
            for (int i = 0; i < var_3a9b.length; i++) {
                if (var_3a9b[i] > 0) {
                    g.setColor(var_3f6b[var_3a9b[i]]);
                    // Cell i sits at column i % 11 and row i / 11. Each 19 by 10 cell is filled 18
                    // by 9, leaving a 1-pixel gap, so cell 13 draws at (54, 42).
                    g.fillRect(16 + i % 11 * 19, 32 + i / 11 * 10, 18, 9);
                }
            }
            g.setClip(16, 32, 209, 250);
            for (int i = 0; i < var_3acb; i++) {
                bb_c e = var_3ac3[i];
                if (e.kind == 2) {
                    e.paintBall(g);
                } else if (e.kind == 4) {
                    e.paintMarker(g);
                } else if (e.kind == 6) {
                    e.paintParticle(g);
                }
            }
            // The paddle and balls are drawn over the item, marker and particle effects; kind 3
            // labels come after them, on top.
            var_3ab3[0].draw(g, false);
            for (int i = 0; i < var_3aeb; i++) {
                var_3ae3[i].draw(g);
            }
            for (int i = 0; i < var_3acb; i++) {
                if (var_3ac3[i].kind == 3) {
                    var_3ac3[i].paintLabel(g);
                }
            }
            if (var_421b == 15) {
                g.setColor(0);
                // Pause hides the field.
                g.fillRect(16, 32, 209, 250);
            }
            g.setClip(0, 0, 240, 320);
            // Anchor 20 is TOP | LEFT, 24 is TOP | RIGHT and 17 is TOP | HCENTER.
            sub_9b20(g, bb_c.labels[9] + " " + var_3b13, 16, 4, 20, 0);
            sub_9b20(g, bb_c.labels[7] + " " + (var_3a8b + 1), 224, 4, 24, 0);
            // Lives are shown as 0 once the game has been lost at -1.
            sub_9b20(g, bb_c.labels[10] + " " + Math.max(var_3b0b, 0), 16, 292, 20, 0);
            if (var_421b == 18) {
                sub_9b20(g, bb_c.labels[8], 120, 150, 17, 0);
            } else if (var_421b == 19) {
                // Shows label 6 when lives ran out, and 26 when the last level was cleared.
                sub_9b20(g, bb_c.labels[var_3b0b < 0 ? 6 : 26], 120, 150, 17, 0);
            } else if (var_421b == 15) {
                sub_9b20(g, bb_c.labels[5], 120, 100, 17, 0);
            }
        }
        if (var_421b == 0 || var_421b == 15) {
            for (int i = 0; i < 3; i++) {
                // The selected item is drawn with palette 1. Item 0 uses label 0 in the menu and
                // label 4 in pause; item 1 shows label 1 or 2 depending on the sound setting.
                sub_9b20(g, bb_c.labels[i == 0 ? (var_421b == 0 ? 0 : 4) : i == 1 ? (var_3c93 ? 1 : 2) : 3], 120, 140 + i * 24, 17, var_3b1b == i ? 1 : 0);
            }
        }
    }
}
