package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

final class GameCanvas extends Canvas implements Runnable {
    // ── Static fields ────────────────────────────────────────────────────────

    static ac_c fontRenderer;         // Main game font
    public static ac_c[] spriteBanks;       // Sprite/graphic banks loaded from resource
    private static Graphics gfx;              // Graphics used for drawing
    public static int screenId;                     // Current game screen ID
    public static int frameTick;                    // Animation frame counter
    public static int scrollX;                      // Camera horizontal scroll position
    public static int scrollY;                      // Camera vertical scroll position
    public static int gameMode;
    public static int unlockedLevels;               // Number of unlocked levels (progress)
    private static int menuPhase = 0;
    public static int menuSelection;                // Highlighted menu row
    public static int gridOffset;                   // Offset set by script action 2
    public static ac_b world;               // World that spawns the objects of type-3 script blocks
    private static int mapWidth;                    // Cached map pixel width
    private static int mapHeight;                   // Cached map pixel height
    public static byte[][][] scriptBlocks;            // [scriptIndex][blockIndex] = script bytecode
    public static short[] scriptPriorities;         // One entry per script; its length is the script count
    public static short[] scriptTimers;             // Frame counter per script (negative = not running)
    public static int[][] scriptCursors;            // Bytecode execution cursor per block
    public static boolean scriptsHalted;            // When true, all timed scripts are paused
    public static boolean scriptsFlagged;           // Set when key mask 0x20000 is pressed while scripts run

    /**
     * Argument byte counts of script ops 100–104 (index = opcode - 100).
     */
    static final int[] scriptArgCounts = {
        6,      // op 100
        2,      // op 101
        2,      // op 102
        0,      // op 103
        2,      // op 104
    };

    /**
     * 512-byte save record, kept in the "/AC_Res/assassin.sav" record store.
     */
    static byte[] saveBuffer = new byte[512];

    /**
     * Progress bitmask; only the low 8 bits are ever set.
     */
    public static int progressFlags;

    /**
     * Unlock bitmask, parallel to {@code progressFlags}; only the low 8 bits are ever set.
     */
    public static int unlockFlags;

    // ── Key state ─────────────────────────────────────────────────────────────

    /** Keys that went down this frame. */
    static int pressedKeys;

    /** Accumulator for presses seen within the current frame. */
    static int pressedThisFrame;

    /**
     * Snapshot of the held-key bitmask used for isHeld() checks.
     * Taken from heldKeys by updateKeyState() each frame; keyPressed() also adds new presses.
     */
    static int heldKeysLast;

    /**
     * Live accumulator — current press/release state of all keys.
     * keyPressed() sets bits; keyReleased() clears them.
     */
    static int heldKeys;

    /** Frames the current held-key state has lasted. */
    static int holdFrames;

    /** Keys that went up this frame. */
    static int releasedKeys;

    /** Accumulator for releases seen within the current frame. */
    static int releasedThisFrame;

    /** Most recent non-zero "pressedKeys" bitmask, used for quick-press detection. */
    static int lastPressedKeys;

    /**
     * Frame counter since the last frame with a key press.
     * Reset to 0 when a press is seen, incremented every frame.
     */
    static int pressFrames;

    // ── Key combo state ───────────────────────────────────────────────────────

    /** Position reached in comboSequence. */
    static int comboStep = 0;

    /** Key masks of the secret key sequence, in order. */
    static final int[] comboSequence = {2, 1, 1, 32};

    // ── Starfield state ───────────────────────────────────────────────────────

    static int[] starX = new int[30];
    static int[] starY = new int[30];
    static byte[] starSpeedX = new byte[30];
    static byte[] starSpeedY = new byte[30];
    static boolean starsReady = false;
    static int starCount = 20;

    // ── Methods ──────────────────────────────────────────────────────────────

    public static final boolean hasActiveScripts() {
        if (scriptsHalted) return false;
        if (scriptTimers != null) {
            for (int i = 0; i < scriptTimers.length; i++) {
                if (scriptTimers[i] >= 0) return true;
            }
        }
        return false;
    }

    public static final void runScripts() {
        if (scriptsHalted) return;

        ac_b obj = null;

        if (isPressed(0x20000))
            scriptsFlagged = true;

        for (int s = 0; s < scriptPriorities.length; s++) {
            if (scriptTimers[s] < 0) continue;

            boolean allDone = true;
            int timer = scriptTimers[s]++;
            byte[][] scripts = scriptBlocks[s];

            for (int b = 0; b < scripts.length; b++) {
                obj = null;
                ac_b seekObj = null;
                int seekEndX = 0, seekEndY = 0, seekDur = -1;

                byte[] data = scripts[b];
                if (scriptCursors[s][b] >= data.length - 2) continue;

                byte type = data[0];
                int objId = 0;

                switch (type) {
                    case 2:
                        objId = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
                        obj = getObject(objId);
                        break;
                    case 3:
                        objId = (data[2] & 0xFF) + ((data[3] & 0xFF) << 8);
                        objId <<= 16;
                        objId += (s << 8) + b;
                        obj = findObject(objId);
                        if (obj == null) {
                            // Spawn the object if it doesn't exist yet
                            world.fillTiles(0, (short) ((data[2] & 0xFF) + ((data[3] & 0xFF) << 8)), 0, 200);
                            obj = ac_b.spareObject;
                            ac_b.spareObject = null;
                            obj.objectId = objId;
                            obj.active = false;
                            addObject(obj);
                        }
                        break;
                }

                int cursor = scriptCursors[s][b];
                int op = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                cursor += 2;
                int numOps = data[cursor++];

                for (int i = 0; i < numOps; i++) {
                    byte oper = data[cursor++];

                    if (oper >= 100) {
                        cursor += runScriptOp(oper, data, cursor, timer, op);
                    } else {
                        switch (oper) {
                            case 11:
                            case 12:
                            case 21:
                            case 31:
                            case 41: {
                                // Target position (op1, op2), to be reached by frame op.
                                int op1 = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                                cursor += 2;
                                int op2 = (short) ((data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8));
                                cursor += 2;

                                if (timer <= op) {
                                    seekEndX = op1;
                                    seekEndY = op2;

                                    // op 12: the target is the centre of the screen
                                    if (oper == 12) {
                                        seekEndX -= 240 / 2;
                                        seekEndY -= 297 / 2;
                                    }

                                    // op 11 / op 12: keep the scroll target inside the map
                                    if (oper == 11 || oper == 12) {
                                        if (seekEndX < 0) seekEndX = 0;
                                        else if (seekEndX > mapWidth - 240) seekEndX = mapWidth - 240;
                                        if (seekEndY < 0) seekEndY = 0;
                                        else if (seekEndY > mapHeight - 297) seekEndY = mapHeight - 297;
                                    }

                                    seekDur = op;
                                }

                                // A key frame at 0 places a type-3 object directly at frame 0
                                if (type == 3 && timer == 0 && op == 0) {
                                    obj.posX = op1;
                                    obj.posY = op2;
                                }
                                continue;
                            }

                            case 22:
                            case 32:
                            case 42:
                                // Set animation frame.
                                if (op <= timer)
                                    obj.setFrame(data[cursor] & 0xFF);
                                cursor++;
                                continue;

                            case 23:
                            case 43: {
                                // Set object flag bits
                                if (op <= timer) {
                                    int flags = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8) + (data[cursor + 2] & 0xFF) << 16 + ((data[cursor + 3] & 0xFF) << 24);
                                    flags >>= 16;
                                    obj.flags |= flags;
                                    obj.active = (obj.flags & 1) != 0;
                                }
                                cursor += 4;
                                continue;
                            }

                            case 24:
                            case 44: {
                                // Clear object flag bits
                                if (op <= timer) {
                                    int flags = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8) + (data[cursor + 2] & 0xFF) << 16 + ((data[cursor + 3] & 0xFF) << 24);
                                    flags >>= 16;
                                    obj.flags &= ~flags;
                                }
                                cursor += 4;
                                continue;
                            }
                            case 34:
                            case 35:
                            case 36: {
                                // Ops 34–36 first name an object; when it exists, the action is skipped.
                                int objectId = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                                cursor += 2;
                                seekObj = getObject(objectId);
                                break;
                            }
                            case 37:
                            case 38:
                            case 39:
                                break;
                            default:
                                continue;
                        }

                        // Ops 34..39 carry one to three arguments
                        int numArgs = (oper - 34) % 3 + 1;
                        int arg3 = -1, arg2 = -1, arg1 = -1;
                        if (numArgs >= 1) {
                            arg1 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }
                        if (numArgs >= 2) {
                            arg2 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }
                        if (numArgs >= 3) {
                            arg3 = (data[cursor] & 0xFF) + ((data[cursor + 1] & 0xFF) << 8);
                            cursor += 2;
                        }

                        if (seekObj != null)
                        {
                            seekObj = null;
                            continue;
                        }

                        if (op == timer)  // Fire only at the op's frame
                            applyScriptAction(arg1, arg2, arg3, numArgs);
                    }
                }

                // Commit cursor position based on op/timer relationship
                if (op == timer) scriptCursors[s][b] = cursor;
                else if (op < timer) scriptCursors[s][b] = cursor;

                // A block still running keeps the script alive; a finished type-3 block releases its object
                if (scriptCursors[s][b] < (data.length - 2)) allDone = false;
                else if (type == 3) finishObject(obj);

                // Apply position seek (linear ease-out toward seekEndX / seekEndY)
                if (seekDur >= 0) {
                    if (type == 1) {
                        scrollX += (seekEndX - scrollX) / (seekDur - timer + 1);
                        scrollY += (seekEndY - scrollY) / (seekDur - timer + 1);
                    } else {
                        obj.posX += (seekEndX - obj.posX) / (seekDur - timer + 1);
                        obj.posY += (seekEndY - obj.posY) / (seekDur - timer + 1);
                        obj.updateBounds();
                    }
                }
            }

            if (allDone) endScript(s);
        }
    }

    /**
     * Runs the action of a script op 34–39.
     * Only actions with two arguments (useScreen == 2) do anything: arg1 0–2 sets
     * gridOffset, arg1 3 changes the screen.
     *
     * @param arg1   first argument
     * @param arg2     second argument
     * @param arg3 third argument
     */
    static final void applyScriptAction(int arg1, int arg2, int arg3, int useScreen) {
        switch (useScreen) {
            case 2:
                switch (arg1) {
                    case 0:
                        gridOffset = 148;
                        break;
                    case 1:
                        gridOffset = 35;
                        break;
                    case 2:
                        gridOffset = 0;
                        break;
                    case 3:
                        // Screen 21 when the condition for this game mode holds, else screen 15.
                        if (checkCondition(3, 1, menuLayout[gameMode * 4 + 2], menuLayout[gameMode * 4 + 3]))
                            setScreen(21);
                        else
                            setScreen(15);
                        break;
                }
                break;


        }
    }

    /**
     * Returns the number of argument bytes for script op {@code oper} (100–104).
     */
    static final int scriptArgCount(int oper) {
        return scriptArgCounts[oper - 100];
    }

    /**
     * Executes a single script op (opcodes 100–104) at {@code dataOffset} in {@code data}.
     * Does nothing unless {@code scriptFrameIdx == startFrame}.
     *
     * <p>Op behaviour:</p>
     * <ul>
     *   <li>100 {@code (objId, x, y)} — moves the object to (x, y).</li>
     *   <li>104 {@code (eventId)} — {@code handleEvent(eventId)}.</li>
     *   <li>Other ops have no effect here.</li>
     * </ul>
     *
     * @param dataOffset byte offset of the first argument in {@code data}
     * @param scriptFrameIdx current frame index of the script
     * @param startFrame frame at which the op fires
     * @return number of argument bytes consumed
     */
    static final int runScriptOp(int oper, byte[] data, int dataOffset, int scriptFrameIdx, int startFrame) {
        int argCount = scriptArgCount(oper);
        if (scriptFrameIdx != startFrame) {
            return argCount;
        }
        switch (oper) {
            case 100: {
                short objId = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                dataOffset += 2;
                short destX = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                dataOffset += 2;
                short destY = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                ac_b obj = getObject(objId);
                obj.moveTo(destX, destY);
                break;
            }
            case 104: {
                short eventId = (short) ((data[dataOffset] & 0xFF) + ((data[dataOffset + 1] & 0xFF) << 8));
                handleEvent(eventId);
                break;
            }
        }
        return argCount;
    }

    // ── Persistence ────────────────────────────────────────────────────────

    /**
     * Writes saveBuffer to the record store when {@code flush} is true, otherwise reads it back.
     */
    public static final void saveProgress(boolean flush) {
        try {
            RecordStore rms = RecordStore.openRecordStore("/AC_Res/assassin.sav", true);
            if (rms.getNumRecords() <= 0) {
                if (!flush) {
                    rms.closeRecordStore();
                    return;
                }
                rms.addRecord(saveBuffer, 0, 512);
            } else if (flush) {
                rms.setRecord(1, saveBuffer, 0, 512);
            } else {
                rms.getRecord(1, saveBuffer, 0);
            }
            rms.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // ── Progress / unlock query helpers ───────────────────────────────────

    /**
     * Returns true if none of the bits in the mask is set in {@code progressFlags}.
     */
    public static final boolean isProgressClear(int levelIndex) {
        return (progressFlags & levelIndex) == 0;
    }

    /** Sets the given progress bits (low 8 bits only). */
    public static final void setProgressFlag(int bit) {
        progressFlags |= bit & 0xFF;
    }

    /**
     * Returns true if none of the bits in the mask is set in {@code unlockFlags}.
     */
    public static final boolean isUnlockClear(int bit) {
        return (unlockFlags & bit) == 0;
    }

    /** Sets the given unlock bits (low 8 bits only). */
    public static final void setUnlockFlag(int bit) {
        unlockFlags |= bit & 0xFF;
    }

    // ── Key state ──────────────────────────────────────────────────────────

    /** Maps a key code to its input bit; unknown keys give 0. */
    private static int keyToMask(int keyCode) {
        switch (keyCode) {
            case KEY_NUM0: return 1;
            case KEY_NUM1: return 2;
            case KEY_NUM2: return 4;
            case KEY_NUM3: return 8;
            case KEY_NUM4: return 16;
            case KEY_NUM5: return 32;
            case KEY_NUM6: return 64;
            case KEY_NUM7: return 128;
            case KEY_NUM8: return 256;
            case KEY_NUM9: return 512;
            case KEY_POUND: return 1024;
            case KEY_STAR: return 2048;
            case -1:  return 16384;
            case -2:  return 32768;
            case -3:  return 4096;
            case -4:  return 8192;
            case -5:  return 65536;
            case -6:  return 262144;
            case -7:  return 131072;
        }
        return 0;
    }

    /**
     * Follows the key sequence in {@code comboSequence}.  A matching press advances
     * {@code comboStep}; any other press resets it.  When the whole sequence has been entered,
     * calls {@code triggerAction(8)}, clears the input and returns true.
     */
    private static boolean advanceCombo() {
        if (isPressed(comboSequence[comboStep])) {
            comboStep++;
            if (comboStep == comboSequence.length) {
                comboStep = 0;
                triggerAction(8);
                clearKeys();
                return true;
            }
        } else if (anyKeyPressed()) {
            comboStep = 0;
        }
        return false;
    }

    /**
     * Called once per frame.
     * Moves the keys gathered since the last call into the per-frame snapshot
     * and resets the accumulators.
     */
    public static final void updateKeyState() {
        // Save the last non-zero press snapshot for quick-press detection
        if (pressedKeys != 0) {
            lastPressedKeys = pressedKeys;
            pressFrames = 0;
        }
        pressFrames++;

        // If held-key state changed, reset the hold counter
        if (heldKeysLast != heldKeys) {
            holdFrames = -1;
        }
        if (heldKeysLast != 0) holdFrames++;

        // Snap the raw held bitmask from the accumulator (persists across frames).
        heldKeysLast = heldKeys;

        pressedKeys = pressedThisFrame;
        releasedKeys = releasedThisFrame;
        pressedThisFrame = 0;
        releasedThisFrame = 0;
    }

    /**
     * Called on key press. Accumulates into this-frame bitmask.
     */
    protected final void keyPressed(int keyCode) {
        int mask = keyToMask(keyCode);
        pressedThisFrame |= mask;

        // While scripts run on screen 8, any press other than the 0x20000 key
        // clears the whole input state.
        if (hasActiveScripts() && (pressedThisFrame != 0x20000) && screenId == 8) {
            clearKeys();
            return;
        }

        // Also update live held-state (accumulator, survives frame boundaries).
        heldKeysLast |= pressedThisFrame;
        heldKeys |= pressedThisFrame;
    }

    /** Called on key release. Accumulates into this-frame bitmask. */
    protected final void keyReleased(int keyCode) {
        releasedThisFrame |= keyToMask(keyCode);
        // Also reflect in the live held accumulator so the key is no longer
        // considered held from the NEXT frame onward.
        heldKeys &= ~releasedThisFrame;
    }

    /**
     * Returns true if any key in the mask is currently held.
     */
    public static final boolean isHeld(int mask) {
        return (heldKeysLast & mask) != 0;
    }

    /**
     * Returns true if any key in the mask was just pressed this frame.
     */
    public static final boolean isPressed(int mask) {
        return (pressedKeys & mask) != 0;
    }

    /** Returns true if any key in the mask was just released this frame. */
    public static final boolean isReleased(int mask) {
        return (releasedKeys & mask) != 0;
    }

    /**
     * Returns true if a key in the mask is pressed this frame, the press equals
     * the last recorded press and fewer than 5 frames have passed since it.
     */
    public static final boolean isQuickPress(int mask) {
        return (pressedKeys & mask) != 0
                && pressedKeys == lastPressedKeys
                && pressFrames < 5;
    }

    /** Returns true if any key was pressed this frame. */
    public static final boolean anyKeyPressed() {
        return pressedKeys != 0;
    }

    /** Clears all key state — call when screens transition to avoid carryover. */
    public static final void clearKeys() {
        pressedKeys = 0;
        heldKeysLast = 0;
        heldKeys = 0;
        releasedKeys = 0;
        pressedThisFrame = 0;
        releasedThisFrame = 0;

    }

    // ── Screen drawing helpers ─────────────────────────────────────────────

    public static final void drawStarfield() {
        if (!isGameScreen()) return;

        if (!starsReady) {
            for (int i = 0; i < 30; i++) {
                starX[i] = i * 240 / 30;
                starY[i] = randomInt(0, 100) * 297 / 100;
                starSpeedX[i] = (byte) (10 + randomInt(0, 8));      // vertical speed
                starSpeedY[i] = (byte) (7 + randomInt(0, 6));       // horizontal speed
            }
            starsReady = true;
        }

        gfx.setColor(0xDBDBDB);
        for (int i = 0; i < starCount; i++) {
            starY[i] = starY[i] + starSpeedX[i];
            starX[i] = starX[i] - starSpeedY[i];
            while (starY[i] < 0) starY[i] = starY[i] + 297;
            while (starY[i] > 297) starY[i] = starY[i] - 297;
            while (starX[i] > 240) starX[i] = starX[i] - 240;
            while (starX[i] < 0) starX[i] = starX[i] + 240;
            if (isGameScreen()) {
                spriteBanks[23].drawSprite(gfx, starY[i] & 1, starX[i], starY[i], 0, 0, 0);
            } else {
                gfx.drawLine(starX[i], starY[i], starX[i] - 7, starY[i] + 13);
            }
        }
    }

    public static final boolean isGameScreen() {
        return gameMode == 4 || gameMode == 5 || gameMode == 6;
    }

    // ── Level Select ──
    // Shows the level picture and name, arrows toward further choosable levels
    // and the softkey labels.

    /**
     * Level-select thresholds — level index i can be chosen when
     * {@code unlockedLevels} is greater than {@code levelThresholds[i]}.
     */
    public static final int[] levelThresholds = {0, 4, 8, 13};

    /** Level chosen in the level-select screen (0..2). */
    public static int selectedLevel;

    // ── Level select ──

    private static void drawLevelSelect() {
        spriteBanks[32].drawSprite(gfx, 0, 120, 148, 0, 0, 0);
        fontRenderer.align = 1;
        fontRenderer.drawText(gfx, getText(0, 82), 120, 40, 17);
        fontRenderer.align = 0;

        if (frameTick % 10 < 5)
            fontRenderer.drawTextWrapped(gfx, getText(0, 83), 120, 222, 17);

        spriteBanks[33 + menuSelection].drawSprite(gfx, 0, 120, 148, 0, 0, 0);
        fontRenderer.drawText(gfx, getText(0, 63 + menuSelection), 120, 106, 17);

        if (menuSelection != 0)
            spriteBanks[18].drawSpriteFlipped(gfx, 38, frameTick % 2, 120 - 80, 148, 0, 0, 0);
        if (menuSelection != 2)
            if (unlockedLevels > levelThresholds[menuSelection + 1])
                spriteBanks[18].drawSpriteFlipped(gfx, 38, frameTick % 2, 120 + 80, 148, 1, 0, 0);
        drawSoftkeys(getText(0, 17), getText(0, 16));

        if (isPressed(0x50020)) {
            if (levelThresholds[menuSelection] < unlockedLevels) {
                selectedLevel = menuSelection;
                menuSelection = 0;
                setScreen(2);
                menuPhase = 2;
                return;
            }
        } else if (isPressed(0x20000)) {
            setScreen(2);
            return;
        } else if (isPressed(0x1010) && menuSelection > 0)
            menuSelection--;
        else if (isPressed(0x2040))
            if (menuSelection < 2) {
                if (unlockedLevels > levelThresholds[menuSelection + 1])
                    menuSelection++;
            }
    }

    // ── Message screens ────────────────────────────────────────────────────

    /** Vertical position of the scrolling message text. */
    private static int scrollOffset;

    private static void drawMessageScreen() {
        gfx.setClip(0, 0, 240, 297);
        spriteBanks[32].drawSprite(gfx, 0, 120, 148, 0, 0, 0);
        gfx.setClip(0, 0, 240, 279);

        String txt = getText(0, 32);

        if (screenId == 6)
            txt = getText(0, 27);
        else if (screenId == 24)
            txt = getText(0, 66);

        if (screenId == 24)
            fontRenderer.drawTextWrapped(gfx, txt, 120, 148, 3);
        else if (fontRenderer.drawTextWrapped(gfx, txt, 120,scrollOffset, 17)  < 0 )
            scrollOffset = 297;
        else
            scrollOffset--;

        drawSoftkeys((screenId == 24) ? "" : getText(0, 17), (screenId == 6) ? "" : getText(0, 16));

        if (isPressed(0x40000) && screenId == 20)
            setScreen(9);
        else if (isPressed(0x50020) && screenId == 24)
            setScreen(25);
        else if (isHeld(0x10020))
            scrollOffset -= 4;
        else if (isPressed(0x20000) && screenId != 24)
            setScreen(2);
    }

    // ── MIDI streams ───────────────────────────────────────────────────────

    private static Player midiPlayer;
    /** Music on/off switch. */
    public static boolean soundEnabled = true;
    private static int currentTrack;
    private static int queuedTrack = -1;
    private static InputStream[] midiStreams = new InputStream[16];

    private static void loadMidiStreams() {
        try {
            loadResource("/AC_Res/19");
            for (int i = 0; i < 16; i++) {
                byte[] musbuf = readResource(i);
                midiStreams[i] = new ByteArrayInputStream(musbuf);
            }
            releaseResources();
        } catch (Exception e) { }
    }

    private static void playMidiStream(int slot) {
        try {
            InputStream is = midiStreams[slot];
            is.reset();
            midiPlayer = Manager.createPlayer(is, "audio/midi");
            midiPlayer.realize();
            is.close();
        } catch (Exception e) {
        }
    }

    /**
     * Plays a MIDI track, unless sound is off or a track is already playing.
     *
     * @param id          track index, or -1 to skip silently
     * @param loopCount   number of loops (-1 = infinite)
     */
    public static final void playTrack(int id, int loopCount) {
        if (id == -1) return;
        if (!soundEnabled) return;

        if (midiPlayer != null && midiPlayer.getState() == Player.STARTED) return;

        if (midiPlayer != null) {
            stopMidi();
            midiPlayer.close();
            midiPlayer = null;
            currentTrack = -1;
            System.gc();
        }

        currentTrack = id;
        playMidiStream(id);
        try {
            midiPlayer.setLoopCount(loopCount);
            midiPlayer.start();
            queuedTrack = -1;
        } catch (Exception x) {}
    }

}
