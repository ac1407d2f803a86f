package unnamed;
import java.io.DataInputStream;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable {
    public static int tickCount;
    public static boolean needsRedraw;
    public static DataInputStream dataIn;
    public static boolean frameReady;
    public static Graphics graphics;
    public static boolean renderDone;
    public static boolean paused;
    public static boolean suspended;
    public static boolean inputRunning;
    public static Thread gameThread;
    public static GameScreen instance;
    public static String text;
    public static boolean inputOpen;
    public static int maxLength;
    public static int lastKey;
    public static int lastKeyTime;
    public static int cycleIndex;
    public static byte[] keyRanges;
    public static byte[] keyChars;
    public static boolean inputDone;
    public static short[][] spriteData;
    public static int[] args = new int[12];
    /** Scene id plus one that cachedList was built for. */
    public static int cachedId;
    public static short[] cachedList;
    /** Min-heap of instruction positions used while drawing a cached scene. */
    public static short[] heap;
    public static Random random;
    public static int currentStage;
    public static int lastStage;
    public static boolean lowDetail;

    /** Runs a modal multi-tap text entry and returns the entered text. */
    private static String inputText(String prompt, String entryText, int mode, int cap) {
        keyChars = readBytes(0, 0x0000, 0x0033, null);
        keyRanges = readBytes(0, 0x0033, 0x000B, null);
        maxLength = cap;
        text = (entryText == null) ? "" : entryText;
        cycleIndex = 0;
        inputOpen = true;
        inputDone = false;
        lastKey = -1;
        lastKeyTime = tickCount;
        boolean savedPaused = paused;
        paused = false;
        initInput();
        inputRunning = true;

        while (!inputDone && gameThread != null) {
            while (suspended) {
                try { Thread.sleep(100L); } catch (Exception e) {}
                if (gameThread == null) break;
            }

            updateState();
            pollInput();
            if (gameThread == null) break;
            instance.renderFrame();

            do {
                frameReady = false;
                try { Thread.sleep(10L); } catch (Exception e) {}
            } while (!renderDone || frameReady);

            inputRunning = false;
        }

        keyChars = null;
        keyRanges = null;
        inputOpen = false;
        paused = savedPaused;
        return text;
    }

    private static void handleKey(int keyCode) {
        if (keyMatches(keyCode, 46)) {
            lastKey = -1;          
            return;
        }

        int digit = keyToDigit(keyCode);
        if (digit != -1) {
            if (lastKey == digit && (tickCount - lastKeyTime) < 1000) {
                // Same key pressed again quickly: cycle the last letter.
                if (++cycleIndex == keyRanges[digit + 1] - keyRanges[digit]) {
                    cycleIndex = 0;
                }
                if (text.length() > 0) text = text.substring(0, text.length() - 1);
                text = text + (char)keyChars[keyRanges[digit] + cycleIndex];
            } else {
                cycleIndex = 0;
                if (text.length() == maxLength) {
                    text = text.substring(0, text.length() - 1);
                }
                text = text + (char)keyChars[keyRanges[digit] + cycleIndex];
            }
            lastKeyTime = tickCount;
            lastKey = digit;
        } else if (keyMatches(keyCode, 196625)) {  
            inputDone = true;
        } else if (keyMatches(keyCode, 43)) {  
            // Delete the last letter.
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
                cycleIndex = 0;
                needsRedraw = true;
            }
            lastKeyTime = tickCount;
            lastKey = -1;
        }
    }

    // Sprite data

    /** Loads sprite bank "k" + bank once, reading count shorts. */
    private static void loadSpriteBank(int bank, int count) {
        try {
            if (spriteData == null) {
                spriteData = new short[14][];
            }
            if (spriteData[bank] != null) {
                return;
            }
            spriteData[bank] = new short[1 + count];
            openResource("k" + bank, 0L);
            for (int k = 0; k < count; k++) {
                spriteData[bank][k] = dataIn.readShort();
            }
            closeResource();
        } catch (Exception e) {
        }
    }

    private static short sceneWidth(int id) {
        int bank = id >>> 11;
        return spriteData[bank][3 + spriteData[bank][1 + (id & 0x7FF)]];
    }

    private static short sceneHeight(int id) {
        int bank = id >>> 11;
        return spriteData[bank][4 + spriteData[bank][1 + (id & 0x7FF)]];
    }

    /**
     * Position of argument idCount for frame counter of the instruction at
     * idxRaw, with the bank in the top byte.
     */
    private static int advanceIndex(int idx, int counter, int idxRaw, int idCount) {
        short[] data = spriteData[idx >>> 11];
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
    private static void buildSpatialIndex(int idx) {
        short[] data = spriteData[idx >>> 11];
        short[] counts = null;

        // First pass counts instances per 120x160 grid cell; second arranges indices.
        heap = new short[2000];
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
                            args[i] = data[instPos];
                            instPos++;
                        } else {
                            args[i] = data[instPos + a];
                            instPos += animCount;
                        }
                    }
                    int ax = args[0];
                    int ay = args[1];
                    int aw;
                    int ah;

                    switch (opcode >> 8) {
                        case 0: 
                        case 3:
                            aw = args[3];
                            ah = args[4];
                            break;
                        case 1: 
                            if (args[2] == -1) continue;
                            aw = spriteWidth(args[2] >> 3);
                            ah = spriteHeight(args[2] >> 3);
                            if ((1 << (args[2] & 7) & 0xCA) != 0) {
                                int t = aw; aw = ah; ah = t;
                            }
                            ax -= aw >> 1;
                            ay -= ah >> 1;
                            break;
                        case 2: 
                            aw = sceneWidth(args[2]);
                            ah = sceneHeight(args[2]);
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
        cachedId = idx + 1;
        cachedList = counts;
    }

    private static void drawSprite(int id, int frame, int x, int y, int scale, int mode) {
        drawSpriteEx(id, 0, frame, 0x10000, x, y, scale, mode);
    }

    /** Draws a scene, blending between two frames by blend / 65536. */
    private static void drawSpriteEx(int id, int frameA, int frameB, int blend, int x, int y, int scale, int mode) {
        int animRef = frameA;
        int animRef2 = frameB;
        int animBlend = blend;

        if (animBlend > 0x7FFF) {
            int t = animRef;
            animRef = animRef2;
            animRef2 = t;
            animBlend = 0x10000 - animBlend;
        }

        short[] data = spriteData[id >>> 11];
        int j = data[1 + (id & 0x7FF)];
        int animCount = data[j++];

        int baseX;
        int baseY;
        if (scale != 1024) {
            baseX = x - scaleX(scale, sceneWidth(id));
            baseY = y - scaleY(scale, sceneHeight(id));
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

        if (id + 1 == cachedId) {
            counts = cachedList;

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
                            short pImp = heap[parent];
                            if (pImp <= imp2) break;
                            heap[child] = pImp;
                            child = parent;
                        }
                        heap[child] = imp2;
                    }
                }
            }
            heap[heapSize] = 32767; // sentinel.
        }

        j += 4;

        for (;;) {
            if (counts != null) {
                j = heap[0];
                if (j == 32767) break;

                // Pop the smallest position, dropping duplicates of it.
                do {
                    int parent;
                    int child;
                    for (parent = 0; (child = parent * 2 + 1) < heapSize; parent = child) {
                        short c1 = heap[child];
                        short c2 = heap[child + 1];
                        if (c1 > c2) {
                            child++;
                            c1 = c2;
                        }
                        heap[parent] = c1;
                    }
                    heap[parent] = 32767;
                } while (heap[0] == j);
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
                    args[i] = args[6 + i] = data[j++];
                } else {
                    args[  i] = data[j + animRef];
                    args[6+i] = data[j + animRef2];
                    j += animCount;
                }
            }

            // Blend the two RGB565 colours and expand to RGB888.
            int color1 = args[2];
            int color2 = args[8];
            int rr = ((color1 & 0xF800) * (65536 - animBlend) + (color2 & 0xF800) * animBlend) >>> 13;
            int gg = ((color1 & 0x07E0) * (65536 - animBlend) + (color2 & 0x07E0) * animBlend) >>> 17;
            int bb = (color1 & 0x001F) * (65536 - animBlend) + (color2 & 0x001F) * animBlend;
            graphics.setColor(rr * 33 & 0xFF0000 | gg * 65 & 0xFF00 | bb * 33 >>> 18 & 0xFF);

            if ((opController & 0x4000) == 0x4000) continue;

            int animation = 0;
            if ((opController & 0x8000) == 0x8000) animation = 1;

            int opcode2 = opController & 0x3FFF;

            // Blend the anchor entry towards the target entry.
            for (int i = 0; i < 6; i++) {
                int delta = args[6 + i] - args[i];
                args[6 + i] = args[i];
                args[i] += (animBlend * delta + 32768) >> 16;
            }

            if (animation == 1) {
                if (lastStage != currentStage && lowDetail) {
                    args[8] = ((args[8] >> 3) >= 13 && (args[8] >> 3) <= 16) ? -1 : 640;
                } else {
                    applyEffect(opcode2, args);
                }
            }

            int px = args[0];
            int py = args[1];

            // Mirror horizontally.
            if (mode == 4) {
                switch (opcode2 >> 8) {
                    case 0:
                        px = -px - args[3];
                        break;
                    case 1:
                        if (args[8] == -1) continue;
                        int aw = spriteWidth(args[8] >> 3);
                        if ((1 << (args[8] & 7) & 0xCA) != 0)
                            aw = spriteHeight(args[8] >> 3);
                        px = -px - (aw & 1);
                        args[8] ^= ((args[8] - 1) & 2) == 0 ? 7 : 4;
                        break;
                    case 2:
                        px = -px - sceneWidth(args[2]);
                        break;
                }
                px += sceneWidth(id);
            }

            px += baseX;
            py += baseY;

            switch (opcode2 >> 8) { 
                case 0: 
                    graphics.fillRect(px, py, args[3], args[4]);
                    break;
                case 1: 
                    if (args[8] == -1) continue;
                    drawFrame(args[8] >> 3, px, py, 3, args[8] & 7);
                    break;
                case 2: 
                    drawSprite(args[2], 0, px, py, 20, 0);
                    break;
                case 3: 
                    // Tile a frame over the rectangle.
                    int pw = spriteWidth(args[2] >> 3);
                    int ph = spriteHeight(args[2] >> 3);
                    if ((1 << (args[2] & 7) & 0xCA) != 0) {
                        int t = pw; pw = ph; ph = t;
                    }
                    setClip(px, py, args[3], args[4]);
                    int px2 = px + args[3];
                    int py2 = py + args[4];
                    if (px < 0) px -= px / pw * pw;
                    if (py < 0) py -= py / ph * ph;
                    if (px2 > 240) px2 = 240;
                    if (py2 > 320) py2 = 320;
                    for (int yCtr = py; yCtr < py2; yCtr += ph) {
                        for (int xCtr = px; xCtr < px2; xCtr += pw) {
                            drawFrame(args[2] >> 3, xCtr, yCtr, 0, args[2] & 7);
                        }
                    }
                    endTiled();
                    break;
            }
        }
    }

    // Utility functions

    private static int abs(int x) {
        return (x < 0) ? -x : x;
    }

    /** Non-negative random int. */
    private static int nextRandom() {
        if (random == null) random = new Random();
        return abs(random.nextInt());
    }

    /**
     * Builds a 512-entry sine table scaled to 2^frac, or a cosine table
     * when flag is set.
     */
    private static short[] buildSineTable(int frac, boolean flag) {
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
    private static int hash(int v) {
        v ^= (v << 13);
        return (v * (v * v * 15731 + 789221) + 1376312589) & 0x7FFFFFFF;
    }

    /** Population count. */
    private static int bitCount(int n) {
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
    private static int blendColor(int c1, int c2, int frac) {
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
                width = spriteWidth(194 + (character - '0'));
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
    private static void drawText(String str, int x, int y, int flags) {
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
                width = spriteWidth(sprite = 194 + (character - '0'));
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
                drawFrame(sprite, x, y, 36, 0);
                x += width - 2;
            }
        }
    }

}
