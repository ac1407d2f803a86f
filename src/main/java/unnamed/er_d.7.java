package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {

    public static Font font = Font.getFont(64, 0, 0);

    public static int time;
    public static int timeStep;
    public static int[] intData;
    public static String[] strings = new String[203];
    public static Graphics graphics;

    public static int optionCount;

    public static int boxX;

    public static int boxY;

    public static int boxW;

    public static int boxH;

    public static int panelX;

    public static int panelY;

    public static int panelType;

    public static int selected;

    public static int current;

    public static int count;

    public static byte[] buffer;

    public static int pos;

    public static int[] blockSizes;

    public static byte[] blockData;

    public static byte lastCode;

    public static int runLength;

    public static int[] readPos;

    public static byte[] nextCodes;

    public static int offset;

    public static int waitUntil;

    public static int elapsed;

    public static boolean markerVisible;

    public static boolean cancelable;

    public static int messageState;

    public static int messageCursor;

    public static boolean hasPrompt;

    public static boolean promptActive;

    public static int headerIndex;

    public static int state;

    public static boolean multi;

    public static int mode;

    public static int[] stats;

    public static int[] slotA;

    public static int[] slotB;

    public static int subState;

    public static int conditionType;

    public static int value;

    public static int limit;

    public static boolean hasPending;

    public static int extra;

    public static int choice;

    public static int[] entryAttrs;

    public static er_d$5[] entries5;

    public static er_d$4[] entries4;

    public static int[] aux1;

    public static int[] aux2;

    public static int inputMask;

    public static int markA;

    public static int markB;

    public static int targetX;

    public static int targetY;

    public static int rootKey;

    public static int tailKey;

    public static int entryIndex;

    public static int argB;

    public static int modeArg;
    
    private static void packState() {
        for (int i = 0; i < buffer.length; i ++) {
            buffer[i] = -1;
        }
        pos = 0;

        writeInt(rootKey);
        writeInt(entries4[current].spriteId);
        writeInt(aux1[current]);
        writeInt(aux2[current]);
        writeInt(entries4[current].x);
        writeInt(entries4[current].y);
        writeInt(entries4[current].attr197);
        writeInt(entries4[current].attr19f);
        writeInt(entries4[current].attr1a7);
        writeInt(entries4[current].attr1af);
        writeInt(entries4[current].attr1b7);
        writeInt(entries4[current].attr1bf);
        writeInt(entries4[current].attr27f);
        writeInt(entries4[current].attr1f7);
        writeInt(entries4[current].attr1ff);
        writeInt(entries4[current].attr207);
        writeInt(entries4[current].attr20f);
        writeInt(entries4[current].attr217);
        writeInt(entries4[current].attr21f);
        writeInt(entries4[current].attr227);
        writeInt(entries4[current].attr22f);
        writeInt(entries4[current].attr237);
        writeInt(entries4[current].attr23f);
        writeInt(entries4[current].attr247);
        writeInt(entries4[current].attr24f);
        writeInt(entries4[current].attr257);
        writeInt(entries4[current].attr25f);
        writeInt(entries4[current].attr267);

        buffer[pos ++] = (byte) (entries4[current].flipped ? 1 : 0);
        buffer[pos ++] = (byte) (entries4[current].active ? 1 : 0);

        writeInt(0);
        lastCode = 0;
        runLength = 0;
    }

    private static void unpackState() {
        pos = 0;

        rootKey = readInt();
        entries4[current].spriteId = readInt();
        aux1[current] = readInt();
        aux2[current] = readInt();
        entries4[current].x = readInt();
        entries4[current].y = readInt();
        entries4[current].prevX = entries4[current].x;
        entries4[current].prevY = entries4[current].y;
        entries4[current].attr197 = readInt();
        entries4[current].attr19f = readInt();
        entries4[current].attr1a7 = readInt();
        entries4[current].attr1af = readInt();
        entries4[current].attr1b7 = readInt();
        entries4[current].attr1bf = readInt();
        entries4[current].attr27f = readInt();
        entries4[current].attr1f7 = readInt();
        entries4[current].attr1ff = readInt();
        entries4[current].attr207 = readInt();
        entries4[current].attr20f = readInt();
        entries4[current].attr217 = readInt();
        entries4[current].attr21f = readInt();
        entries4[current].attr227 = readInt();
        entries4[current].attr22f = readInt();
        entries4[current].attr237 = readInt();
        entries4[current].attr23f = readInt();
        entries4[current].attr247 = readInt();
        entries4[current].attr24f = readInt();
        entries4[current].attr257 = readInt();
        entries4[current].attr25f = readInt();
        entries4[current].attr267 = readInt();

        entries4[current].flipped = buffer[pos ++] == 1;
        entries4[current].active = buffer[pos ++] == 1;

        readInt();
        readPos[current * 2] = 0;
        readPos[current * 2 + 1] = 0;
        nextCodes[current] = 0;
        lastCode = 0;
        runLength = 0;
    }

    private static void packAll() {
        for (int i = 0; i < count; i++) {
            current = i;

            for (int j = 0; j < blockSizes[i * 2]; j ++) {
                buffer[j] = blockData[blockOffset(i) + j];
            }
            unpackState();
            blockSizes[i * 2 + 1] = blockOffset(i) + pos;
        }
    }

    private static void loadEntry() {
        int i;
        if ((i = entryAttrs[entryIndex * 28 + 6]) != -1) {
            buffer = null;
            
            buffer = readBlock(intData[52 + (i * 3)], intData[(52 + (i * 3 + 1))],
                    intData[(52 + (i * 3 + 2))], null);

            offset = entryAttrs[entryIndex * 28 + 7];

            value = ((buffer[114] & 0xFF) << 24) | ((buffer[115] & 0xFF) << 16)
                    | ((buffer[116] & 0xFF) << 8) | (buffer[117] & 0xFF);
            value += offset;
            pos = buffer.length;
            flushBlock(0);

            count ++;
            packAll();
            saveEntry(0);
        }
    }

    // Run-length encoding: a changed code writes out the finished run first
    private static void emitCode(byte code) {
        if (code != lastCode) {
            emitOp(5);
            writeInt(runLength);
            buffer[pos ++] = lastCode;
            runLength = 1;
            lastCode = code;
        } else {
            runLength ++;
        }
    }

    // Returns the next recorded code of entry i, reading a new run when the current one is used up
    private static byte readNextCode(int i) {
        int next = i * 2 + 1;

        if (readPos[i * 2] == readPos[i * 2 + 1]) {
            if (blockSizes[next] >= blockSizes[next - 1] + blockOffset(i)) {
                nextCodes[i] = -1;
            } else {
                nextCodes[i] = blockData[blockSizes[next] + 4];
                int len = ((blockData[blockSizes[next]] & 0xFF) << 24)
                        | ((blockData[blockSizes[next] + 1] & 0xFF) << 16)
                        | ((blockData[blockSizes[next] + 2] & 0xFF) << 8)
                        | ((blockData[blockSizes[next] + 3] & 0xFF) & 0xFF);
                blockSizes[next] += 5;
                readPos[i * 2 + 1] += len;

                if (len == 0) {
                    nextCodes[i] = -1;
                }
            }
        }
        readPos[i * 2] ++;

        return nextCodes[i];
    }

    private static int blockOffset(int i) {
        int sum = 0;
        for (int k = 0; k < i; k++) {
            sum += blockSizes[k * 2];
        }
        return sum;
    }

    private static void flushBlock(int i) {
        emitOp(5);
        writeInt(runLength);
        buffer[pos ++] = lastCode;
        emitCode((byte) -1);
        int len = pos;
        pos = 114;
        writeInt(tailKey);

        if (blockData != null) {
           byte[] copy = new byte[blockData.length];
           for (int k = 0; k < copy.length; k ++) {
               copy[k] = blockData[k];
           }
            blockData = null;
            blockData = new byte[copy.length + len];

            for (int k = 0; k < copy.length; k ++) {
                blockData[k] = copy[k];
            }
        } else {
            blockData = new byte[len];
        }
        int k = 0;
        for (int start = blockData.length - len; start < blockData.length; start ++) {
            blockData[start] = buffer[k ++];
        }
        blockSizes[i * 2] = len;
        blockSizes[i * 2 + 1] = blockOffset(i);
    }

    private static void showMessage(int header, String text, int offset, boolean markerOn, boolean cancelable) {
        int y = 4;
        if (header != -1) {
            headerIndex = header;
            y = 4 + (font.getHeight() + 8);
        }

        drawBox(0, text, 4, y, 232, 240, 4, 4, 8, true);
        
        waitUntil = time + offset;
        er_d.cancelable = cancelable;
        markerVisible = markerOn;
        messageCursor = 0;
        messageState = 0;
        hasPrompt = false;
        promptActive = false;
        updateMarker();
        elapsed = 0;
        setMode(1, 0, 1);
    }

    private static void showMessageWait(int header, String text, int offset, boolean markerOn, boolean cancelable,
            boolean flag) {
        showMessage(header, text, offset, markerOn, cancelable);
        hasPrompt = true;
    }

    private static String promptName() {
        showMessage(196 + extra - 1, strings[195], 0, false, false);
        messageState = 2;
        promptActive = true;

        String s = buildString(strings[31], getString(0), 26, 8);
        setString(0, s);
        promptActive = false;
        waitUntil = -1;
        return s;
    }

    private static void updateMarker() {
        if (markerVisible && targetX != -1) {
            setTarget(targetX - (16 * 32), (targetY - (40 * 256)) + 1536);
            if (entries4[count].x < (targetX >> 1)) {
                entries4[count].flipped = true;
            } else {
                entries4[count].flipped = false;
            }
            saveEntry(count);
        }
    }

    private static boolean handleInput(int key) {
        if (hasPrompt && keyPressed(key, 43)) {
            closeMessage();
            return true;
        }
        if (keyPressed(key, 196616)) {
            if (selected >= optionCount - 1) {
                setMode(2, 0, 1);
                waitUntil = -1;
                return true;
            }
            moveCursor(1);
            messageCursor ++;
        } else if (keyPressed(key, 131074) && selected < optionCount - 1) {
            moveCursor(1);
            messageCursor ++;
        } else if (keyPressed(key, 131072) && selected > 0) {
            moveCursor(3);
            messageCursor --;
        } else {
            handleOther(key);
        }
        return false;
    }

    private static void drawMenu() {
        int lineH = font.getHeight() + 8;

        int boxX = er_d.boxX;
        int boxY = er_d.boxY;
        int boxW = er_d.boxW;
        int boxH = er_d.boxH;

        if (messageState == 0) {
            lineH = 0;
        }
        graphics.setColor(14472400);
        graphics.fillRect(boxX, boxY - lineH, boxW, boxH + lineH);
        graphics.setColor(0);
        graphics.drawRect(boxX, boxY - lineH, boxW, boxH + lineH);

        if (messageState > 0 && messageCursor == 0) {
            int y1 = boxY + 1;
            int h1 = lineH;

            if (messageState == 1) {
                graphics.setColor(9510656);
            } else
                graphics.setColor(16728334);
            graphics.fillRect(boxX + 1, y1 - lineH, boxW - 1, h1);

            graphics.setColor(9510656);

            graphics.fillRect(boxX + 1, y1 + h1 - lineH, boxW - 1, 1);

            graphics.setColor(16777215);
            drawText(0, strings[headerIndex], 120, y1 - lineH + 4, 17);

            graphics.setColor(9510656);
        }

        if (markerVisible) {
            drawMarker(183, boxX + (boxW >> 3), boxY + boxH, 20, 0);
        }

        drawPanel(panelType, panelX, panelY, selected);

        boolean canLeft = false;
        if (selected > 0) {
            canLeft = true;
        }

        boolean canRight = false;
        if (selected < optionCount - 1) {
            canRight = true;
        }

        drawArrows(canLeft, canRight);

        int left = 26;
        int right = -1;
        if (promptActive) {
            right = 29;
        }
        if (selected < optionCount - 1) {
            left = 25;
        }
        if (hasPrompt) {
            right = 24;
        }

        drawSoftKeys(left, right);
        elapsed += timeStep;
    }

    private static boolean checkCondition() {
        switch (conditionType) {
            case 0:
            case 2:
                if (value < stats[6 * current + 5])
                    return false;
                break;
            case 1:
                if (value > entries5[count].threshold)
                    return false;
                break;
            default:
                break;
        }
        return true;
    }

    private static void startMode(int mode0, int arg) {
        if (stats == null)
            stats = new int[48];
        if (slotA == null)
            slotA = new int[8];
        if (slotB == null)
            slotB = new int[8];

        for (int k = 0; k < 2; k++) {
            stats[k] = 0;
        }
        boolean isMulti = false;
        if (arg > 1)
            isMulti = true;

        multi = isMulti;
        current = 0;
        count = 0;
        mode = mode0;
        subState = 0;
        limit = 5;
        modeArg = arg;
        hasPending = false;
        state = -1;
        setState(0);
    }

    private static int maxChoices() {
        if (state < 5) {
            switch (mode) {
                case 4:
                    return 2;
                case 5:
                    return 2;
                default:
                    break;
            }
        } else if (mode == 5) {
            return 2;
        }
        return 1;
    }

    private static boolean handleState(int key) {
        switch (state) {
            case 1: 
                if (keyPressed(key, 196616)) {
                    if (choice < maxChoices()) {
                        choice ++;
                        onChoice();
                    } else {
                        goBack();
                    }
                }
                break;
            case 5: 
                if (waitUntil == -1 || time < waitUntil) {
                    if (keyPressed(key, 131072))
                        inputMask |= 1;
                    if (keyPressed(key, 131074))
                        inputMask |= 2;
                    if (keyPressed(key, 131078))
                        inputMask |= 4 + (entries4[count].flipped ? 16 : 32);
                    if (keyPressed(key, 131076))
                        inputMask |= 8 + (entries4[count].flipped ? 32 : 16);
                }
                break;
            default: 
                if (keyPressed(key, 196616)) {
                    goBack();
                    return false;
                }
                break;
        }
        return true;
    }

    private static void onChoice() {
        int index;
        switch (state) {
            case 1: 
                index = mode == 4 ? 168 : 172;
                showMessage(-1, strings[index + choice], choice == 1 ? 2000 : 0, true, true);
                if (choice == 1) {
                    selectOption(0);
                }
                break;
            case 6: 
                index = mode == 4 ? 171 : 175 + choice;
                setCurrentEntry(entryIndex, argB);
                showMessage(-1, strings[index], 0, true, true);
                break;
        }
    }

    private static void finish() {
        for (int idx = 0; idx <= count; idx ++) {
            current = idx;
            loadEntryState();
            if (idx == count) {
                finishLast();
            }
            finishEntry();
        }

        packAll();

        markB = -1;
        markA = -1;
        current = count;
        packState();
    }   
}
