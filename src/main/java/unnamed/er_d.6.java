package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {

    public static int gameTick;
    public static int currentTime;
    public static boolean showMarkers;

    // Текстовые строки и данные сохранения
    public static String[] texts = new String[203];
    public static byte[] saveData;
    public static short[] flags;

    public static Graphics graphics;

    // Streams used to (de)serialize records
    public static ByteArrayOutputStream bufOut;
    public static DataOutputStream dataOut;
    public static ByteArrayInputStream bufIn;
    public static DataInputStream dataIn;

    // Index of the tracked object in objects[]
    public static int selectedSlot;
    // Nine stored labels (record "str")
    public static String[] labels;

    // -------------------------------------------------------------------------
    // Pooled visual effects (circular buffer of 40 slots)
    // -------------------------------------------------------------------------
    public static int[] effectType;   // bits 0-7 = kind, 0x10000 = screen coordinates, 0x20000 = draw layer
    public static int[] effectX;
    public static int[] effectY;
    public static int[] effectTimer;
    public static int[] effectMode;
    /** Next slot to be written in the effect pool. */
    public static int effectCount;

    // -------------------------------------------------------------------------
    // Bursts (8 slots)
    // -------------------------------------------------------------------------
    public static int[] burstOffsetX;
    public static int[] burstOffsetY;
    public static int[] burstStart;
    public static int[] burstEnd;

    // Pending menu option
    public static int pendingOption;

    // -------------------------------------------------------------------------
    // Timer used for row text sliding
    // -------------------------------------------------------------------------
    public static int timerBase;
    public static int timerOffset;

    // Flanking arrow markers (< > on menu items)
    public static boolean leftMarker;
    public static boolean rightMarker;

    // -------------------------------------------------------------------------
    // Byte buffer
    // -------------------------------------------------------------------------
    public static byte[] memBuf;
    public static int memPos;
    public static int[] memHandles;
    public static byte[] memTemp;
    public static byte memFlag;
    public static int memCount;
    public static int[] memSizes;
    public static byte[] memTypes;

    // -------------------------------------------------------------------------
    // Game state
    // -------------------------------------------------------------------------
    public static int stage;
    public static int mode;
    public static int infoKind;
    public static int infoValue;
    public static boolean isDirty;

    // -------------------------------------------------------------------------
    // Burst flash
    // -------------------------------------------------------------------------
    public static int flashColor;
    public static int lastBurstTime;

    // -------------------------------------------------------------------------
    // Level
    // -------------------------------------------------------------------------
    public static int levelIndex;
    public static int[] levelData;
    public static er_d$a[] objects;

    // -------------------------------------------------------------------------
    // Camera
    // -------------------------------------------------------------------------
    public static int originX;
    public static int originY;
    public static int maxX;
    public static int maxY;

    // -------------------------------------------------------------------------
    // Blinking
    // -------------------------------------------------------------------------
    public static int blinkTick;

    // -------------------------------------------------------------------------
    // Tables
    // -------------------------------------------------------------------------
    public static short[] sinTable;

    // =========================================================================
    // Texts
    // =========================================================================

    private static void loadLabels() {
        byte[] data;

        if (labels != null) {
            return;
        }

        labels = new String[9];

        data = readRecord("str");

        if (data == null) {
            labels[0] = texts[32];

            for (int i = 0; i < 8; i++) {
                labels[1 + i] = formatString(texts[33], new StringBuffer().append(i + 1).toString(), 1);
            }
            return;
        }

        try {
            bufIn = new ByteArrayInputStream(data);
            dataIn = new DataInputStream(bufIn);

            for (int i = 0; i < 9; i++) {
                labels[i] = dataIn.readUTF();
            }

            dataIn = null;
            bufIn = null;

        } catch (Exception e) {
        }
    }

    private static void clearLabels() {
        labels = null;
    }

    private static String getLabel(int i) {
        return labels[i];
    }

    private static void setLabel(int i, String s) {
        labels[i] = s;

        try {
            bufOut = new ByteArrayOutputStream();
            dataOut = new DataOutputStream(bufOut);

            for (int i2 = 0; i2 < 9; i2++) {
                dataOut.writeUTF(labels[i2]);
            }

            byte[] data = bufOut.toByteArray();

            dataOut = null;
            bufOut = null;

            writeRecord("str", data);

        } catch (Exception e) {
        }
    }

    // =========================================================================
    // Reset / restore defaults
    // =========================================================================

    private static void resetState() {
        clearLabels();
        resetSaveState();
        deleteRecord("str");

        loadLabels();

        for (int i = 0; i < 12; i++) {
            saveData[7 + i] = 0;
        }

        initFlags();
        initTimers();

        flags[586] = 2;
        flags[590] = 0;
        isDirty = false;

        initSettings();
    }

    // =========================================================================
    // Effects
    // =========================================================================

    /**
     * Allocate the 40-slot effect pool and mark every slot free.
     */
    private static void initEffects() {
        effectCount = 0;
        effectType = new int[40];
        effectX = new int[40];
        effectY = new int[40];
        effectTimer = new int[40];
        effectMode = new int[40];
        clearEffectTypes();
    }

    /**
     * Mark all effect slots free.
     */
    private static void clearEffectTypes() {
        for (int i = 0; i < 40; i++) {
            effectType[i] = 0;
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
    private static void addEffect(int type, int x, int y, int velocity) {
        int i = effectCount++;

        effectType[i] = type;

        if (effectCount >= 40) {
            effectCount = 0;
        }

        effectX[i] = x;
        effectY[i] = y;
        effectMode[i] = velocity;

        switch (type & 0xff) {
            case 1:
                effectTimer[i] = 400;
                return;
            case 2:
                effectTimer[i] = 0;
                return;
            case 3:
                effectTimer[i] = 1800;
                return;
            case 4:
                effectTimer[i] = 1400;
                return;
            case 5:
                effectTimer[i] = 1800;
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
    private static void updateEffects(int dt) {
        for (int i = 0; i < 40; i++) {
            if (effectType[i] == 2) {

                effectTimer[i] += dt;

                if (effectMode[i] == 0 && stage != 11) {

                    int dx = objects[selectedSlot].spriteX - effectX[i];
                    int dy = objects[selectedSlot].spriteY - effectY[i];
                    int dist = distance(dx, dy);

                    if (dist < 2000) {
                        effectMode[i] = 1;
                        effectTimer[i] = 0;
                    }
                } else if (effectMode[i] == 1) {
                    // Drift sideways (direction by slot parity) and rise with a sine wobble

                    effectX[i] += ((i & 1) * 2 - 1) * (dt * 300 >> 8);
                    effectY[i] -= (dt * 300 >> 8)
                            + (sinTable[effectTimer[i] >> 3 & 511] * dt / 30 * 300 >> 14);
                }

                // Deactivate if outside the level bounds

                int px = (int) effectX[i];
                int py = (int) effectY[i];

                if (px < 0 || (px > maxX << 10)) {
                    effectType[i] = 0;
                }

                if (stage != 11 && (py < 0 || (py > maxY << 10))) {
                    effectType[i] = 0;
                }

            } else if (effectType[i] != 0) {
                // All other live effects count down; free when below 0

                effectTimer[i] -= dt;

                if (effectTimer[i] < 0) {
                    effectType[i] = 0;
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
    private static void drawEffects(int flag) {
        for (int i = 0; i < 40; i++) {
            int type = effectType[i];

            if ((type & 0x20000) != flag) {
                continue;
            }

            int sx = effectX[i];
            int sy = effectY[i];
            int timer = effectTimer[i];

            if ((type & 0x10000) == 0) {
                sx = (sx - originX) * 32 >> 10;
                sy = (sy - originY) * 32 >> 10;
            }

            switch (type & 0xff) {

                case 1: {
                    // Fragment shower (4 pieces)

                    int p = 400 - timer;

                    for (int j = 0; j < 4; j++) {
                        int a = lerp(0, p, p, 48);
                        int b = hash(j * 533 + i * 2342 + 5332) % 48 - 24;
                        int c = -(hash(j * 745 + i * 2341 + 3453) % 48);

                        int fx = sx + lerp(0, b, p, 400);
                        int fy = sy + lerp(0, c * 200 + a, p, 400 + hash(j * 232 + 422) % 200 - 100) / 200;

                        drawSprite(178 - p * 2 / 400, fx, fy, 3, 0);
                    }

                    break;
                }

                case 2:
                    if (effectMode[i] == 0) {
                        drawSprite(296, sx, sy, 33, 0);
                    } else {
                        drawSprite(297 + (blinkTick >> 7 & 1), sx, sy, 33, (i & 1) == 1 ? 0 : 4);
                    }
                    break;

                case 3: {
                    // 15 particles

                    int p = 1800 - timer;

                    for (int j = 0; j < 15; j++) {
                        int ox = (hash(j * 2342 + 241) & 0x1fff) - 4095;
                        int oy = (hash(j * 6543 + 645) & 0x1fff) - 4095;
                        int vx = (hash(j * 7653 + 4654) & 0x1fff) - 4095;
                        int vy = (hash(j * 2343 + 8753) & 0x1fff) - 4095;

                        ox += vx * sinTable[(p >> 4) + 127 & 511] >> 12;
                        oy += vy * sinTable[(p >> 4) + 127 & 511] >> 12;

                        int tx = sx + ((ox * p >> 15) * 42 >> 8);
                        int ty = sy + (((oy * p + (-614 * p * p >> 8)) >> 15) * 42 >> 8);
                        int frame = (p - (hash(j) & 1023)) * 5 / 1800;

                        if (frame > 2) {
                            frame = 4 - frame;
                        }
                        if (frame < 0) {
                            frame = 0;
                        }

                        drawSprite(179 + frame, tx, ty, 3, 0);
                    }

                    break;
                }

                case 4: {
                    // Pixel burst; the count shrinks as time passes

                    int p = 1400 - timer;
                    int count = 15 - p * 15 / 1400;

                    for (int j = 0; j < count; j++) {
                        int jitter = hash(j * 523 + 234) % 62 - 31;
                        int vx = (hash(j * 7653 + 4654) & 0x7ff) - 1023;
                        int vz = (hash(j * 2343 + 8753) & 0x7ff) - 1023;

                        vx = vx * sinTable[(p >> 4) + 127 & 511] >> 11;
                        vz = vz * sinTable[(p >> 4) + 127 & 511] >> 11;

                        int px = sx + (vx * p >> 15) + jitter;
                        int py = sy + ((vz * p + (300 * p * p >> 8)) >> 15);

                        graphics.setColor(0);
                        graphics.fillRect(px, py, 2, 2);
                    }

                    break;
                }

                case 5: {
                    // 25 particles

                    int p = 3400 - timer;

                    for (int j = 0; j < 25; j++) {
                        if (p <= 2550 + (hash(j * 3787 + 671) >> 1) % 850) {
                            int ox = (hash(j * 2342 + 241) & 0x1fff) - 4095;
                            int oy = -4000 + (hash(j * 6543 + 645) & 0x1fff) - 4095;
                            int vx = (hash(j * 7653 + 4654) & 0x1fff) - 4095;
                            int vy = (hash(j * 2343 + 8753) & 0x1fff) - 4095;

                            ox += vx * sinTable[(p >> 4) + 127 & 511] >> 12;
                            oy += vy * sinTable[(p >> 4) + 127 & 511] >> 12;

                            int tx = sx + ((ox * p >> 15) * 42 >> 8);
                            int ty = sy + (((oy * p + (293 * p >> 8) * p) >> 15) * 42 >> 8);
                            int frame = (p - (hash(j) & 1023)) * 5 / 3400;

                            if (frame > 2) {
                                frame = 4 - frame;
                            }
                            if (frame < 0) {
                                frame = 0;
                            }

                            drawSprite(179 + (2 - frame), tx, ty, 3, 0);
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
    private static void initBursts() {
        burstOffsetX = new int[8];
        burstOffsetY = new int[8];
        burstStart = new int[8];
        burstEnd = new int[8];

        for (int i = 0; i < 8; i++) {
            burstStart[i] = -1;
        }
    }

    /**
     * Start a new burst in the first free slot, if any.
     */
    private static void spawnBurst() {
        for (int i = 0; i < 8; i++) {

            if (burstStart[i] == -1) {

                burstOffsetX[i] = ((nextRandom() % 64) - 32);
                burstOffsetY[i] = ((nextRandom() % 19) - 9);
                burstStart[i] = currentTime;
                burstEnd[i] = currentTime + 3500 + nextRandom() % 1000;
                return;
            }
        }
    }

    /**
     * Move and draw all active bursts. When a burst's time is up it spawns a
     * kind-5 effect in screen coordinates and picks a new flash color.
     */
    private static void updateBursts() {
        for (int i = 0; i < 8; i++) {
            int elapsed;

            if (burstStart[i] == -1) {
                continue;
            }

            elapsed = currentTime - burstStart[i];
            elapsed = elapsed * (16 + (hash(burstEnd[i]) >> 1 & 7)) >> 4;
            elapsed = 4000 - ((4000 - elapsed) * (4000 - elapsed) / 4000);

            int screenX = 120 + (burstOffsetX[i] + 32 * burstOffsetY[i] * (elapsed * elapsed / 1000) / 100000);
            int screenY = 320 - (elapsed * 32 / 620) + (getTimeValue(burstOffsetY[i]) + 7) * elapsed * elapsed / 4000000;

            if (currentTime >= burstEnd[i]) {
                // Spawn the particle effect, free this slot, pick a flash color

                addEffect(0x10005, screenX, screenY, 0);
                burstStart[i] = -1;
                lastBurstTime = currentTime;

                switch (nextRandom() % 3) {
                    case 0:
                        flashColor = 10027134;
                        break;
                    case 1:
                        flashColor = 37544;
                        break;
                    case 2:
                        flashColor = 1216769;
                        break;
                }

            } else {
                drawSprite(0xb3, screenX, screenY, 3, 0);
            }
        }
    }

    /**
     * Release all burst arrays.
     */
    private static void releaseBursts() {
        burstOffsetX = null;
        burstOffsetY = null;
        burstStart = null;
        burstEnd = null;
    }

    // =========================================================================
    // Pending menu option
    // =========================================================================

    /** Set the pending option to none. */
    private static void clearPendingOption() {
        pendingOption = -1;
    }

    /**
     * Choose the pending option from the game mode (modes 4 and 5 → 2, else → 3 + levelIndex)
     * and activate it.
     */
    private static void setPendingOptionFromLevel() {
        if (mode != 4 && mode != 5) {
            pendingOption = 3 + levelIndex;
        } else {
            pendingOption = 2;
        }

        setOption(pendingOption);
    }

    /**
     * Show the menu for the current level. Outside modes 4 and 5 the level's
     * stored choice (0-2) can be advanced first and selects one of three menus.
     *
     * @param advance true = advance the stored choice before showing
     */
    private static void selectOption(boolean advance) {
        if (mode == 4 || mode == 5) {
            clearMenu();
            showMenu(3, 200, 0);
        } else {
            int slot = 3 + levelIndex;

            if (advance) {
                saveData[slot] = (byte) ((saveData[slot] + 1) % 3);
            }

            int menuId = 4 + levelIndex * 3 + (saveData[slot] + 2) % 3;

            clearMenu();
            showMenu(menuId, 200, 0);
        }
    }

    /**
     * Deactivate the pending option and clear it.
     */
    private static void confirmPendingOption() {
        hideOption(pendingOption);
        pendingOption = -1;
    }

    // =========================================================================
    // Formatting helpers
    // =========================================================================

    /**
     * Format a time as "m:ss.hh", optionally prefixed with its sign.
     */
    private static String formatTime(int time, boolean signed) {
        int ms = getTimeValue(time);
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
    private static String buildInfoText() {
        String s = "";
        switch (infoKind) {
            case 0:
                s = formatString(texts[193], formatTime(infoValue, false), 1);
                break;
            case 1:
                s = formatString(texts[194], new StringBuffer().append(infoValue).toString(), 1);
                break;
            case 2:
                s = formatString(texts[192], formatTime(infoValue, false), 1);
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
    private static int crossX(int y, int x1, int y1, int x2, int y2) {
        if (y1 < y && y2 < y || y1 >= y && y2 >= y) {
            return 0;
        }
        return x1 + (y - y1) * (x2 - x1) / (y2 - y1);
    }

    /**
     * Y coordinate where segment (x1,y1)-(x2,y2) crosses vertical line x.
     * Returns 0 when segment does not straddle the line.
     */
    private static int crossY(int x, int x1, int y1, int x2, int y2) {
        if (x1 < x && x2 < x || x1 >= x && x2 >= x) {
            return 0;
        }
        return y1 + (x - x1) * (y2 - y1) / (x2 - x1);
    }

    /**
     * Returns 0 when {@code time} is 0, 10 for rank 0, otherwise 7 - rank.
     */
    private static int computeRank(int rank, int time) {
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
    private static int drawBanner(String label) {
        int h = textHeight(0) + 2;

        graphics.setColor(2758677);
        graphics.drawRect(-1, -1, 241, h + 1);

        graphics.setColor(16728334);
        graphics.fillRect(0, 0, 240, h);

        graphics.setColor(9510656);
        drawText(0, label, 120, 1, 17);

        return h + 1;
    }

    /**
     * Return the height a title bar would occupy (for layout without drawing).
     */
    private static int getBannerHeight() {
        return textHeight(0) + 2 + 1;
    }

    /**
     * Draw < > flanking arrow markers for keyboard navigation on selected items.
     */
    private static void drawMarkers(int y, int x, int width) {
        width += 0;
        if (showMarkers) {
            if (leftMarker) {
                drawSprite(162, x - width + 6, y, 6, 4);
            }
            if (rightMarker) {
                drawSprite(162, x + width - 6, y, 10, 0);
            }
        }
    }

    private static void setMarkers(boolean left, boolean right) {
        leftMarker = left;
        rightMarker = right;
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
    private static int drawRow(int y, String label, boolean selected, boolean disabled, boolean centered) {
        int h = textHeight(0) + 2;

        if (h < 16) {
            h = 16;
        }

        if (!selected) {
            graphics.setColor(16777215);
        } else {
            graphics.setColor(2758677);
        }

        graphics.drawRect(-1, y - 1, 241, h + 1);

        if (!selected) {
            if (disabled) {
                graphics.setColor(2758677);
            } else {
                graphics.setColor(7430492);
            }
        } else {
            graphics.setColor(16728334);
        }

        graphics.fillRect(0, y, 240, h);

        if (centered) {
            drawMarkers(y + (h >> 1), 120, 120);
        }

        if (label != null) {
            int clip = 0;

            if (centered) {
                int elapsed = getElapsed();
                int progress = (elapsed * 240 >> 8) < 240 ? elapsed * 240 >> 8 : 240;

                if (progress < 0) {
                    progress = 0;
                }

                clip = 240 - progress;
            }

            graphics.setColor(16777215);
            drawText(0, label, getTimerOffset() < 0 ? 120 - clip : 120 + clip, y + 1, 17);
        }

        return h + 1;
    }

    // =========================================================================
    // Timer helpers
    // =========================================================================

    private static void setTimerBase(int base) {
        timerBase = base;
    }

    private static void setTimerOffset(int offset) {
        timerOffset = offset;
    }

    private static int getElapsed() {
        int elapsed = 0;
        if (gameTick - timerBase >= 0) {
            elapsed = gameTick - timerBase;
        }
        return elapsed;
    }

    private static int getTimerOffset() {
        return timerOffset;
    }

    // =========================================================================
    // Frame index helpers
    // =========================================================================

    /**
     * Height a menu row occupies (at least 16, plus 1).
     */
    private static int getRowHeight() {
        int h = textHeight(0) + 2;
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
    private static int getFrameIndex(int index, int level, boolean active) {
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

        if (levelData[index * 28 + 2] == 4) {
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

    private static int min(int a, int b) {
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

    private static void initMemory() {
        memBuf = new byte[2048];
        memPos = 0;

        for (int i = 0; i < 2048; i++) {
            memBuf[i] = -1;
        }

        memHandles = new int[20];
        memTemp = null;
        memFlag = 0;
        memCount = 0;
        memSizes = new int[20];
        memTypes = new byte[10];
    }

    private static void releaseMemory() {
        memBuf = null;
        memHandles = null;
        memTemp = null;
        memSizes = null;
        memTypes = null;
    }

    private static void resetMemory() {
        memPos = 0;

        for (int i = 0; i < 2048; i++) {
            memBuf[i] = -1;
        }

        memTemp = null;
        memFlag = 0;
        memCount = 0;
    }

    private static void ensureMemory(int needed) {
        if (memPos + needed <= memBuf.length) {
            return;
        }

        byte[] old = new byte[memBuf.length];
        for (int i1 = 0; i1 < memBuf.length; i1++) {
            old[i1] = memBuf[i1];
        }

        memBuf = null;
        memBuf = new byte[old.length + 2048];

        for (int i1 = 0; i1 < memBuf.length; i1++) {
            if (i1 < old.length) {
                memBuf[i1] = old[i1];
            } else {
                memBuf[i1] = -1;
            }
        }
    }

    private static void writeInt(int val) {
        memBuf[memPos++] = (byte) (val >> 24 & 255);
        memBuf[memPos++] = (byte) (val >> 16 & 255);
        memBuf[memPos++] = (byte) (val >> 8 & 255);
        memBuf[memPos++] = (byte) (val & 255);
    }

    private static int readInt() {
        int v = (memBuf[memPos] & 255) << 24
                | (memBuf[memPos + 1] & 255) << 16
                | (memBuf[memPos + 2] & 255) << 8
                | memBuf[memPos + 3] & 255;
        memPos += 4;
        return v;
    }
}
