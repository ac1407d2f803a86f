package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
    public static int var_377c;
    public static byte[] var_3824;
    public static short[] var_3834;
    public static boolean var_384c;
    public static String[] var_3864 = new String[203];
    public static Graphics var_3894;
    public static boolean var_38dc;
    public static boolean var_38e4;
    public static boolean var_392c;
    public static boolean var_393c;
    public static boolean var_3944;
    public static int[] var_396c = new int[5];
    public static int[] var_397c = new int[20];
    public static int var_3984;
    public static int var_398c;
    public static int var_3994;
    public static int var_399c;
    public static int var_39ac;
    public static int var_39c4;
    public static int var_39cc;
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
}
