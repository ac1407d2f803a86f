package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class fc_ap {
    public static boolean isEnabled() {
        return true;
    }

    public static final int[] rectOf(
            int x,
            int y,
            int width,
            int height) {
        return new int[]{x, y, width, height};
    }

    public static final int[] newRect() {
        return new int[4];
    }

    public static final fc_ai getCore() {
        return fc_ai.var_39b5;
    }

    public static DataInputStream readHeader(HttpConnection connection) {
        try {
            int responseCode = 0;
            try {
                responseCode = connection.getResponseCode();
            } catch (IOException ignored) {
            }
            if (responseCode == 200) {
                DataInputStream in = ((InputConnection) connection).openDataInputStream();
                // skip the header fields in front of the payload
                in.readLong();
                in.readInt();
                in.readUTF();
                in.readInt();
                return in;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public static void configure(MIDlet midlet, String entryPoint) {
        fc_ap.midlet = midlet;
        fc_ap.entryPoint = entryPoint;
    }

    public static HttpConnection openConnection() {
        try {
            return (HttpConnection) Connector.open(midlet.getAppProperty("UNITYENTRYPOINT").trim());
        } catch (IOException e) {
            throw rethrow$(e);
        }
    }

    public final int getFlag(int index) {
        return flags[index];
    }

    public final int getSlot(int index) {
        return slots[index];
    }

    public static Image createImage(byte[] data, int offset, int length) {
        return Image.createImage(data, offset, length);
    }

    private boolean flag147;

    private fc_aa ref148;

    private int[] items149;

    public static final char[] SYMBOLS = new char[]{
            65, 74, 81, 75, 86, 68, 82, 66
    };

    private short[] shorts;

    public final short[] defaults = {20, 10, 20, 20, 20, 8192, 16384, 12288, 20480};

    private static int[] colors;

    private fc_aa ref150;

    private int value151;

    private boolean[] items152;

    private boolean flag153;

    private fc_aa[] items154;

    private fc_aa ref155;

    private int[] items156;

    private int value157;

    private int value158;

    private char[][] items159;

    private int[] items160;

    private char[][] items161;

    private Object ref162;

    private int[] items163;

    private int[] sizes;

    private int value164;

    private String ref165;

    private Object ref166;

    private int[] items167;

    private int value168;

    private boolean flag169;

    private int column;

    private boolean flag170;

    private int value171;

    private boolean flag172;

    private int value173;

    private boolean flag174;

    private int value175;

    private int row;

    private int value176;

    private int baseOffset;

    private int value177;

    private int count;

    private int currentIndex;

    private int value178;

    private static int baseY;

    public static int screenWidth;

    private int value179;

    public static int[] cellX;

    public static int cellCount;

    private int value180;

    public static int[] labelIds;

    public static int[] rowIds;

    public static int rowCount;

    public static int columnCount;

    private int value181;

    private int value182;

    public static int[] rowIndexes;

    private int value183;

    private int value184;

    private fc_ai ref185;

    private int value186;

    private fc_aa ref187;

    private fc_aa ref188;

    private int value189;

    private int[] items190;

    private int[] items191;

    private int value192;

    public static int barStep;

    public static int fontHeight;

    public static int fontWidth;

    public static int leftMargin;

    public static int topMargin;

    public static int rightMargin;

    public static int bottomMargin;

    public static int panelX;

    public static int panelY;

    public static int panelWidth;

    public static int panelHeight;

    public static int titleY;

    public static int titleHeight;

    public static int cellWidth;

    public static MIDlet midlet;

    public static String entryPoint = "";

    public static int[] iconIds;

    public static short[] shortValues;

    public static int lineCount;

    public static int[] lineHeights;

    public static int lastCellX;

    public static int buttonX;

    public static int buttonY;

    public static int buttonWidth;

    public static int buttonHeight;

    public static int scrollX;

    public static int scrollY;

    public static int scrollWidth;

    public static int scrollHeight;

    public static int centerX;

    public static int centerY;

    public static int cursorX;

    public static int cursorY;

    public static int hintX;

    public static int hintY;

    public static int hintWidth;

    public static int hintHeight;

    public static int iconX;

    public static int iconY;

    public static int iconWidth;

    public static int iconHeight;

    public static int boardX;

    public static int boardY;

    public static int boardWidth;

    public static int boardHeight;

    public static int[] levelValues;

    public static int tileX;

    public static int tileY;

    public static int tileWidth;

    public static int tileHeight;

    public static int cellHeight;

    public static int value1;

    public static int value2;

    public static int value3;

    public static int value4;

    public static int value5;

    public static int value6;

    public static int value7;

    public static int value8;

    public static int value9;

    public static int value10;

    public static int value11;

    public static int value12;

    public static int value13;

    public static int value14;

    public static int value15;

    public static int value16;

    public static int value17;

    public static int value18;

    public static int value19;

    public static int value20;

    public static int value21;

    public static int value22;

    public static int value23;

    public static int value24;

    public static int value25;

    public static int value26;

    public static int value27;

    public static int value28;

    public static int value29;

    public static int value30;

    public static int value31;

    public static int value32;

    public static int value33;

    public static int value34;

    public static int value35;

    public static int value36;

    public static int value37;

    public static int value38;

    public static int value39;

    public static int value40;

    public static int value41;

    public static int value42;

    public static int value43;

    public static int value44;

    public static int value45;

    public static int value46;

    public static int value47;

    public static int value48;

    public static int value49;

    public static int value50;

    public static int value51;

    public static int value52;

    public static int value53;

    public static int value54;

    public static int value55;

    public static int value56;

    public static int value57;

    public static int value58;

    public static int value59;

    public static int value60;

    public static int value61;

    public static int value62;

    public static int value63;

    public static int value64;

    public static int value65;

    public static int value66;

    public static int value67;

    public static int value68;

    public static int value69;

    public static int value70;

    public static int value71;

    public static int value72;

    public static int value73;

    public static int value74;

    public static int value75;

    public static int value76;

    public static int value77;

    public static int value78;

    public static int value79;

    public static int value80;

    public static int value81;

    public static int value82;

    public static int value83;

    public static int value84;

    public static int value85;

    public static int value86;

    public static int value87;

    public static int value88;

    public static int value89;

    public static int value90;

    public static int value91;

    public static int value92;

    public static int value93;

    public static int value94;

    public static int value95;

    public static int value96;

    public static int value97;

    public static int value98;

    public static int value99;

    public static int value100;

    public static int value101;

    public static int value102;

    public static int value103;

    public static int value104;

    public static int value105;

    public static int value106;

    public static int value107;

    public static int value108;

    public static int value109;

    public static int value110;

    public static int value111;

    public static int value112;

    public static int value113;

    public static int value114;

    public static int value115;

    public static int value116;

    public static int value117;

    public static int value118;

    public static int value119;

    public static int value120;

    public static int value121;

    public static int value122;

    public static int value123;

    public static int value124;

    public static int value125;

    public static int value126;

    public static int value127;

    public static int value128;

    public static int value129;

    public static int value130;

    public static int value131;

    public static int value132;

    public static int value133;

    public static int value134;

    public static int value135;

    public static int value136;

    public static int value137;

    public static int value138;

    public static int value139;

    public static int value140;

    public static int value141;

    public static int value142;

    public static int value143;

    public static int value144;

    public static int value145;

    public static int value146;

    public final int getCellValue(int row, int column) {
        return this.cells[row * 5 + column] & 0x3F;
    }

    public final void setCellValue(int index, int value) {
        this.cells[index] &= -64;
        this.cells[index] |= value & 0x3F;
    }

    public final void setSlot(int value, int index) {
        this.slots[index] = value;
    }

    public final void clearPending() {
        this.pending.removeAllElements();
    }

    public final void refreshLast() {
        int i = this.parent.count2 - 1;
        this.showText(16, rowIndexes[i], labelIds[i], null);
    }

    public final void showMessage(int id) {
        this.showText(id, -1, -1, null);
    }

    public final void drawCaption(int height, int width) {
        int[] rect = fc_ai.var_3945.sub_36c4(44, null);
        int textHeight = fc_ai.var_39b5.var_3db5.sub_31ab();
        int top = value118 - textHeight - 2;
        this.drawText(2, centerX + rect[2] / 2, top, width, height, getText(288));
    }

    private static void drawFrame(Graphics graphics, int x, int y, int width, int height) {
        drawBox(graphics, x, y, width, height, true, false);
    }

    public final void drawText(int kind, int x, int y, int width, int height, char[] text) {
        this.drawMarkup(kind, x, y, width, height, text, -1);
    }

    public static final int interpolate(int a, int b, int c, int d, int e) {
        return a + (b - a) * (d - c) / (e - c);
    }

    public static final char[] getText(int index) {
        return fc_ai.var_39b5.sub_118f5(index, fc_ai.var_39b5.var_3bcd, 2);
    }

    public static int getLevelValue(int index) {
        return levelValues[fc_ai.var_39b5.var_3da5 * 10 + index];
    }

    public static final int centerY(int[] rect) {
        return rect[1] + (rect[3] >> 1);
    }

    public static final int centerX(int[] rect) {
        return rect[0] + (rect[2] >> 1);
    }

    // fixed-point values with 12 fractional bits
    public static int mulFixed(int a, int b) {
        return (int) ((long) a * (long) b >> 12);
    }

    public static int divFixed(int a, int b) {
        return (int) (((long) a << 24) / (long) b >> 12);
    }

    public final void clearHighlight(int index) {
        this.flags[index] &= -262145;
    }

    public final void setHighlight(int index) {
        this.flags[index] |= 0x40000;
    }

    public fc_ap(boolean first, boolean second, boolean third, boolean fourth) {
        this(false, false, false, false, false);

        this.flags = new int[52];
        colors = new int[]{-1, 15853479, 16777215, 15853479};
        labelIds = new int[]{68, 69, 70};
        rowIndexes = new int[]{59, 60, 61};
        barStep = 700 / (colors.length - 1);
        this.cells = new int[5 * 5];
        this.slots = new int[5];
        this.flag170 = true;
        this.flag199 = true;
        this.flag172 = true;
        this.ref197 = fc_ai.var_3995;
        this.ref198 = fc_ai.var_39ad;
        this.buttons = new fc_aa[5][5];
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 5; ++j) {
                this.buttons[i][j] = new fc_aa(fc_ai.var_394d, 0, true);
            }
        }
        if (fc_ai.var_39b5.var_3d9d == 26) {
            this.ref200 = new fc_aa(fc_ai.var_398d, 1, true);
            this.ref200.sub_3cee(1, 1, 0, true);
        }
        this.init();
    }

    public final boolean isActive(int index) {
        if (rangeData[index * 5 + 2] == 0) {
            return false;
        }
        return true;
    }

    public final boolean isSelected(int index) {
        if (rangeData[index * 5 + 4] == 0) {
            return false;
        }
        return true;
    }

    public final boolean isEmptyCell(int index) {
        if ((cells[index] & 0x3F) != 63) {
            return false;
        }
        return true;
    }

    public final boolean hasEmptyCell() {
        for (int i = 0; i < 25; ++i) {
            if ((cells[i] & 0x3F) == 63) {
                return true;
            }
        }
        return false;
    }

    public final boolean allReady() {
        for (int i = 0; i < 5; ++i) {
            if (!this.items224[i].sub_3124()) {
                return false;
            }
        }
        return true;
    }

    public static Image loadImage(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_3369(name);
        }
        try {
            byte[] buffer = resourceBytes(index);
            return Image.createImage(buffer, 0, buffer.length);
        } catch (Exception e) {
            return null;
        }
    }

    public final int computeOffset() {
        this.currentIndex = 0;
        int total = 0;
        int i = this.currentIndex;
        while (i < this.count) {
            total += this.sizes[i];
            ++i;
        }
        return this.baseOffset + total;
    }

    public final int getIndex() {
        return this.row * 5 + this.column;
    }

    public final int addEntry() {
        int[] records = new int[11];
        this.entries.addElement(records);
        char[][] symbols = new char[0][0];
        this.entries.addElement(symbols);
        Object[] objects = new Object[1];
        this.entries.addElement(objects);
        return this.entries.indexOf(this.entries.lastElement()) / 3;
    }

    public final int getSlotCenterX() {
        return this.getCellCenterX(12 / 5);
    }

    public final int getSlotCenterY() {
        return this.getCellCenterY(12 % 5);
    }

    public final void resetCursor() {
        this.column = 12 % 5;
        this.row = 12 / 5;
    }

    public final void setActive(int index) {
        rangeData[index * 5 + 2] = 1;
    }

    public final void clearActive(int index) {
        rangeData[index * 5 + 2] = 0;
    }

    public final void setMinValue(int index, int value) {
        rangeData[index * 5 + 0] = value;
    }

    public final void setRange(int index, int value) {
        rangeData[index * 5 + 1] = value;
        rangeData[index * 5 + 0] = value;
        rangeData[index * 5 + 3] = 0;
    }

    public final void resetValue(int index) {
        this.setMinValue(index, rangeData[index * 5 + 1]);
        rangeData[index * 5 + 2] = 1;
    }

    public final int getRange(int index) {
        return rangeData[index * 5 + 1] - rangeData[index * 5 + 0];
    }

    public final int getMinValue(int index) {
        return rangeData[index * 5 + 0];
    }

    public final int getCellCenterX(int x) {
        return getColumnX(x) + (cellWidth >> 1);
    }

    public final int getCellCenterY(int y) {
        return getCellX(y) + (cellHeight >> 1);
    }

    public static int getCellX(int x) {
        return value113 + (cellHeight + value112) * x;
    }

    public static int getColumnX(int y) {
        if (y < 5) {
            return value99 + (cellWidth + value112) * y;
        }
        return lastCellX;
    }

    private static Random random;

    public static final void seedRandom(long seed) {
        if (random == null) {
            random = new Random(0L);
        }
        random.setSeed(seed);
    }

    public static int randomRange(int min, int max) {
        if (random == null) {
            random = new Random(0L);
        }
        return (random.nextInt() & 16777215) % (max - min) + min;
    }

    public static byte[] readBytes(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_5ee6(name);
        }
        return resourceBytes(index);
    }

    public static final DataInputStream openStream(String name) {
        int index = indexOfResource(name);
        if (index == -1) {
            return fc_aa.sub_320d(name);
        }
        byte[] data = resourceBytes(index);
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    public final void setOwner(int index, int owner) {
        if (this.owners != null) {
            this.flags[this.owners[index] & 0x3F] = this.flags[this.owners[index] & 0x3F] & -131073;
            this.flags[owner] = this.flags[owner] | 0x20000;
            this.owners[index] = owner & 0x3F;
            this.refreshCell(index);
        }
    }

    public final int getOwner(int index) {
        if (this.owners != null) {
            return this.owners[index] & 0x3F;
        }
        return 63;
    }

    public final boolean isHighlighted(int index) {
        if ((this.flags[index] & 0x40000) != 0) {
            return true;
        }
        return false;
    }

    public final void dismiss(int index) {
        int i = this.findIndex(index);
        if (i != -1) {
            this.removeAtIndex(i);
        }
    }

    public int[] flags;

    public int[] cells;

    public boolean flag193;

    public int[] slots;

    public int value194;

    public int value195;

    public String ref196;

    public fc_aa ref197;

    public fc_aa ref198;

    public boolean flag199;

    public fc_aa[][] buttons;

    public fc_aa ref200;

    public boolean flag201;

    public int value202;

    public boolean flag203;

    public int value204;

    public int value205;

    public int value206;

    public int value207;

    public int value208;

    public char[][] items209;

    public int value210;

    public boolean flag211;

    public Image ref212;

    public boolean flag213;

    public boolean flag214;

    public boolean flag215;

    public boolean flag216;

    public int value217;

    public boolean flag218;

    public int value219;

    public int value220;

    public Vector entries;

    public int[] owners;

    public int count2;

    public int value221;

    public boolean flag222;

    public boolean flag223;

    public fc_aa[] items224;

    public fc_aa ref225;

    public boolean flag226;

    public boolean flag227;

    public char[][][] items228;

    public boolean flag229;

    public int value230;

    public boolean flag231;

    public int value232;

    public int value233;

    public Image ref234;

    public int[] rangeData;

    public boolean flag235;

    public Vector pending;

    public int value236;

    public fc_aa ref237;

    public boolean flag238;

    public fc_ap parent;

    public boolean flag239;

    public int value240;

}
