package unnamed;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameScreen {
    public final short[] costTable = {
        20, 10, 20, 20, 20, 8192, 16384, 12288, 20480
    };
    public static MIDlet midlet;
    public static String playerTag = "";
    public static int screenWidth;
    public static int margin;
    public static int lineHeight;
    private Widget[] widgets;
    private int[] widgetHeights;
    public char[][] titleLines;
    public int baseValue;
    public int currentValue;
    public int streak;
    public Vector queue;
    public char[][][] textLines;
    public boolean hasBorder;
    public int textAnchor;
    public boolean hasBackground;
    public int[] slotData;
    public Vector activeWidgets;
    public boolean scoreDirty;

    public final void updateBestScore() {
        int score = this.computeScore();
        if (GameEngine.engine.bestScore < score || this.scoreDirty) {
            if (GameEngine.engine.isScoreTracked()) {
                GameEngine.engine.bestScore = score;
                if (!GameEngine.engine.scoreShown) {
                    GameEngine.engine.showNotice(5);
                }
            } else {
                GameEngine.engine.bestScore = score;
            }
            this.scoreDirty = false;
        }
    }

    public GameScreen(boolean flag0, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5,
            boolean flag6, boolean flag7, boolean flag8) {
        this(false, false, false, false, false, false);
        this.slotData = new int[20];
        for (int i = 0; i < 4; i++) {
            this.slotData[i * 5 + 3] = 1;
        }
        this.setCounter(0, GameEngine.engine.getStartValue());
        this.setCounter(3, 3000);
        this.setCounter(2, 12000);
    }

    public final boolean tryUse(int featureId, int messageId) {
        int mode = GameEngine.engine.currentMode;
        if (!GameEngine.engine.canUse(featureId, mode)) {
            this.drawLabel(12, 0, GameEngine.getString(messageId));
            int order = 0;
            for (int mask = featureId; mask >>> order != 0; ++order) {
            }
            order -= 1;
            if (!GameEngine.engine.isUnlocked(featureId)) {
                this.drawText(16, 270 + order, 267 + order, null);
            }
            return true;
        }
        return false;
    }

    public final int findWidget(int id) {
        for (int i = 0; i < this.activeWidgets.size(); ++i) {
            Widget widget = (Widget) this.activeWidgets.elementAt(i);
            if (widget.getId() != id) continue;
            return i;
        }
        return -1;
    }

    public final void insertWidget(Widget widget) {
        boolean inserted = false;
        for (int i = 0; i < this.activeWidgets.size(); ++i) {
            Widget other = (Widget) this.activeWidgets.elementAt(i);
            if (widget.getPriority() >= other.getPriority()) continue;
            inserted = true;
            this.activeWidgets.insertElementAt(widget, i);
            break;
        }
        if (!inserted) {
            this.activeWidgets.addElement(widget);
        }
    }

    public final void fillRow(int rowType, int value, boolean flagClear, boolean notify) {
        int i;
        if (rowType < 5) {
            for (i = 0; i < 5; ++i) {
                this.drawSlot(rowType * 5 + i, value, flagClear, notify);
            }
        } else if (rowType >= 10) {
            switch (rowType) {
                case 10: {
                    for (i = 0; i < 5; ++i) {
                        this.drawSlot(i * 5 + i, value, flagClear, notify);
                    }
                    break;
                }
                case 11: {
                    for (i = 0; i < 5; ++i) {
                        this.drawSlot(i * 5 + (5 - i - 1), value, flagClear, notify);
                    }
                }
            }
        } else {
            for (i = 0; i < 5; ++i) {
                this.drawSlot(rowType - 5 + i * 5, value, flagClear, notify);
            }
        }
    }

    public final void setSlotFlag(int slot, boolean flag) {
        this.slotData[slot * 5 + 4] = flag ? 1 : 0;
        if (flag) {
            this.notifySlot(slot);
        }
    }

    // Parses codes of the form "?<type><value>?<offset>" into type | value << 16
    private static int parseCode(String str) {
        if (str.charAt(0) == '?') {
            int type = str.charAt(1) - 48;
            int separator = str.lastIndexOf('?');
            int value = Integer.parseInt(str.substring(2, separator));
            if (separator + 1 < str.length()) {
                value += Integer.parseInt(str.substring(separator + 1));
            }
            return type | value << 16;
        }
        return -1;
    }

    public final boolean applyDecay() {
        GameEngine engine = GameEngine.engine;
        this.currentValue = this.baseValue;
        boolean consumed = false;
        if (!this.isPaused()) {
            int decay = this.costTable[2] * this.baseValue / 100;
            this.currentValue += decay;
            if (decay > 0) {
                this.drawLabel(12, decay, GameScreen.getText(226));
                consumed = true;
            }
        }
        if (this.streak >= 5 && GameEngine.engine.currentMode != 26 && GameEngine.engine.currentMode != 27) {
            consumed = this.tryUse(1, 92) || consumed;
            GameEngine.engine.applyEffect(1, engine.currentMode);
        }
        return consumed;
    }

    private final void removeQueued(int pos) {
        int[] entry = (int[]) this.queue.elementAt(pos * 3);
        if (entry[5] == 7) {
            this.fillRow(entry[9], 4096, false, true);
        }
        if (entry[7] == 2) {
            int slot = this.getSelectedSlot();
            if (this.isValidCell(slot) && this.isCellFree(slot)) {
                this.drawCell(this.getColumn(slot % 5), this.getRow(slot / 5), 3);
                this.setFlag(true, 3);
            }
        }
        this.queue.removeElementAt(pos * 3 + 2);
        this.queue.removeElementAt(pos * 3 + 1);
        this.queue.removeElementAt(pos * 3);
    }

    public final void addSlot(int type, int x, int y, int flags, int extra, char[] text, int rowType) {
        int idx = this.allocateSlot();
        this.copyChars(text, type, idx);
        this.setSlotPosition(x, y, idx);
        Widget widget = new Widget(GameEngine.defaultFont, 0, true);
        ((int[]) this.queue.elementAt(idx * 3))[5] = type;
        this.setSlotType(flags, idx);
        ((int[]) this.queue.elementAt(idx * 3))[7] = extra;
        this.setSlotActive(true, idx);
        if (type != 7 && type != 8) {
            widget.configure(0 + type - 1, 1, 0, true);
            this.queue.setElementAt(widget, idx * 3 + 2);
        } else if (type != 8) {
            this.fillRow(rowType, 4096, true, true);
            ((int[]) this.queue.elementAt(idx * 3))[9] = rowType;
        }
        this.finishSlot(idx);
    }

    public static void closeAll(DataInputStream in, DataOutputStream out, HttpConnection conn) {
        if (out != null) {
            try {
                out.close();
            }
            catch (IOException iOException) {}
        }
        if (in != null) {
            try {
                in.close();
            }
            catch (IOException iOException) {}
        }
        if (conn != null) {
            try {
                conn.close();
            }
            catch (IOException iOException) {}
        }
    }

    public static int rateGame(int score, String playerName) {
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = GameScreen.openConnection();
            out = GameScreen.openPost(conn, 1);
            out.writeUTF("RATEGAME");
            out.writeInt(score);
            if (playerName != null) {
                out.writeUTF(playerName);
            }
            in = GameScreen.openDataInput(conn);
            int n = in.readInt();
            return n;
        }
        catch (Exception e) {
            int n = 0;
            return n;
        }
        finally {
            GameScreen.closeAll(in, out, conn);
        }
    }

    public static int lookupUserProp(String propName, StringBuffer response) {
        int status = 0;
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = GameScreen.openConnection();
            out = GameScreen.openPost(conn, 1);
            out.writeUTF("LookupUserProp");
            out.writeUTF(propName);
            in = GameScreen.openDataInput(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            GameScreen.closeAll(in, out, conn);
        }
    }

    public static int registerUser(String userName, String propValue, StringBuffer response) {
        int status = 0;
        DataOutputStream out = null;
        DataInputStream in = null;
        HttpConnection conn = null;
        try {
            conn = GameScreen.openConnection();
            out = GameScreen.openPost(conn, 1);
            out.writeUTF("REGISTERUSER");
            out.writeUTF(userName);
            if (propValue != null) {
                out.writeUTF(propValue);
            }
            in = GameScreen.openDataInput(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            GameScreen.closeAll(in, out, conn);
        }
    }

    public static int addHighScore(int score, String userName, String category, StringBuffer response) {
        int status = -1;
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = GameScreen.openConnection();
            out = GameScreen.openPost(conn, 1);
            out.writeUTF("addHighScore");
            out.writeInt(score);
            if (userName == null) {
                userName = "";
            }
            out.writeUTF(userName);
            if (category == null) {
                category = "";
            }
            out.writeUTF(category);
            in = GameScreen.openDataInput(conn);
            int n = in.readInt();
            status = n;
            response.append(in.readUTF());
            int n2 = status;
            return n2;
        }
        catch (Exception e) {
            int n = status;
            return n;
        }
        finally {
            GameScreen.closeAll(in, out, conn);
        }
    }

    public static DataInputStream getHighScore(int mode, int topN, String category) {
        HttpConnection conn = null;
        DataInputStream in = null;
        DataOutputStream out = null;
        try {
            conn = GameScreen.openConnection();
            out = GameScreen.openPost(conn, 1);
            out.writeUTF("getHighScore");
            out.writeInt(mode);
            out.writeInt(topN);
            if (category == null) {
                category = "";
            }
            out.writeUTF(category);
            in = GameScreen.openDataInput(conn);
            if (in.readInt() < 0) {
                in.close();
                in = null;
            }
            DataInputStream dataInputStream = in;
            return dataInputStream;
        }
        catch (Exception e) {
            GameScreen.closeAll(in, null, null);
            DataInputStream dataInputStream = null;
            return dataInputStream;
        }
        finally {
            GameScreen.closeAll(null, out, conn);
        }
    }

    public static DataOutputStream openPost(HttpConnection conn, int commandId) {
        try {
            conn.setRequestMethod("POST");
            String contentType = midlet.getAppProperty("UNITYCONTENTTYPE");
            if (contentType != null) {
                contentType.trim();
                if ("NONE".equals(contentType)) {
                    contentType = null;
                }
            } else {
                contentType = "*/*";
            }
            if (contentType != null) {
                conn.setRequestProperty("content-type", contentType);
            }
            conn.setRequestProperty("accept", "*/*");
            DataOutputStream out = new DataOutputStream(conn.openOutputStream());
            String propName = midlet.getAppProperty("UNITYUSERTAG") != null ? midlet.getAppProperty("UNITYUSERTAG").trim() : "UNITYUSERID";
            int gameId = -1;
            out.writeInt(90001);
            out.writeUTF(midlet.getAppProperty(propName).trim());
            out.writeInt(Integer.parseInt(midlet.getAppProperty("UNITYDEVICEID").trim()));
            try {
                String propGameId = midlet.getAppProperty("UNITYGAMEID");
                if (propGameId != null) {
                    gameId = Integer.parseInt(propGameId.trim());
                }
            }
            catch (Exception e) {
                gameId = -1;
            }
            out.writeInt(gameId);
            out.writeUTF(playerTag);
            out.writeInt(0);
            out.writeInt(commandId);
            DataOutputStream dataOutputStream = out;
            return dataOutputStream;
        }
        catch (Throwable ex) {
            throw GameScreen.rethrow(ex);
        }
    }

    // A pak file is a sequence of length-prefixed blocks; returns the block selected by the upper 16 bits
    private static byte[] loadPak(int code) {
        byte[] result = null;
        int pakIndex = code >>> 16;
        int resourceId = code & 0xFFFF;
        try {
            DataInputStream in = Widget.openResource("/" + resourceId + ".pak");
            int remaining = 0;
            int blockIndex = -1;
            try {
                while (true) {
                    if (remaining <= 0) {
                        ++blockIndex;
                        remaining = in.readInt();
                        if (pakIndex != blockIndex) continue;
                        result = new byte[remaining];
                        in.readFully(result);
                        break;
                    }
                    remaining = (int) ((long) remaining - in.skip(remaining));
                }
            }
            finally {
                in.close();
            }
        }
        catch (Exception ex) {
            return result;
        }
        return result;
    }

    private void showMessage(int type, int points, Object titleObj, Object actionObj) {
        Image iconImage = GameEngine.engine.getImage(3 + GameEngine.engine.getOffset(GameEngine.engine.currentMode));
        char[][] args = new char[1][];
        StringBuffer buf = new StringBuffer();
        if (GameEngine.engine.useLargeFont) {
            iconImage.getWidth();
        }
        char[] msg = null;
        if (points > 0) {
            switch (type) {
                case 6: {
                    msg = GameScreen.getText(214);
                    break;
                }
                case 7: {
                    msg = GameScreen.getText(215);
                }
            }
        } else {
            switch (type) {
                case 6: {
                    msg = GameScreen.getText(212);
                    break;
                }
                case 7: {
                    msg = GameScreen.getText(213);
                }
            }
        }
        buf.append(points);
        int len = buf.length();
        char[] numStr = new char[len];
        buf.getChars(0, len, numStr, 0);
        int maxWidth = screenWidth - 2 * margin;
        if (points > 0) {
            args[0] = numStr;
        } else {
            args = null;
        }
        this.widgets[0] = GameEngine.smallFont;
        this.textLines[0] = GameEngine.engine.buildText(this.widgets[0], msg, maxWidth, args);
        this.textAnchor = 2;
        this.hasBackground = false;
        this.hasBorder = false;
        this.refreshPanel();
        GameEngine.engine.nextTitle = titleObj;
        GameEngine.engine.nextAction = actionObj;
    }

    private final void showPrompt(boolean promptTyping) {
        int headingId;
        int bodyId;
        int titleId;
        if (promptTyping) {
            headingId = 43 + GameEngine.engine.getOffset(GameEngine.engine.currentMode);
            bodyId = 245 + GameEngine.engine.getOffset(GameEngine.engine.currentMode);
            titleId = 13;
        } else {
            bodyId = -1;
            titleId = 38;
            headingId = 42;
        }
        this.titleLines = GameEngine.engine.buildText(GameEngine.smallFont, GameEngine.getString(headingId), screenWidth - 1, null);
        this.widgets[0] = GameEngine.largeFont;
        this.widgetHeights[0] = lineHeight;
        this.textLines[0] = GameEngine.engine.buildText(this.widgets[0], GameScreen.getText(bodyId), screenWidth - 2 * margin, null);
        this.refreshPanel();
        GameEngine.engine.nextTitle = GameEngine.getString(titleId);
        GameEngine.engine.nextAction = null;
    }
}
