package unnamed;
import javax.microedition.lcdui.Graphics;

public final class fc_ap {
	public static int maxIconWidth;
	public static int maxIconHeight;
	public static int cellHeight;
	public static int cursorY;
	public static int markerHeight;
	public static int leftHintX;
	public static int leftHintY;
	public static int rightHintX;
	public static int rightHintRight;
	public static int rightHintY;
	public static int rowMarkerX;
	public static int footerRowY;
	public static int gridStartX;
	public static int gridEndX;
	public static int headerItemWidth;
	public static int appliedMargin;
	public static int panelX;
	public static int panelY;
	public static int markerX;
	public static int markerWidth;
	public static int tileHeight;
	public static int gridTop;
	public static int cellWidth;
	public static int markerY;
	public static int contentLeft;
	public static int frameHeight;
	public static int contentWidth;
	public static int markerBaseX;
	public static int labelRowY;
	public static int textX;
	public static int textY;
	public static int textWidth;
	public static int textHeight;
	public static int bodyTop;
	public static int bodyBottom;
	public static int pictureX;
	public static int pictureY;
	public static int textOffset;
	public static int headerHeight;
	public static int headerTop;
	public static int picturePart0Y;
	public static int headerPart1X;
	public static int picturePart1Y;
	public static int headerPart2X;
	public static int headerPart1Y;
	public static int leftArrowX;
	public static int headerPart3Y;
	public static int rightArrowY;
	public static int picturePart3Y;
	public static int picturePart1X;
	public static int picturePart4X;
	public static int bodyX;
	public static int bodyY;
	public static int bodyWidth;
	public static int selectionX;
	public static int contentBottom;
	public static int rightArrowX;
	public static int headerPart4X;
	public static int footerMarkerY;
	public static int gridBottom;
	public static int gridInnerTop;
	public static int footerMarkerX;
	public static int edgeWidth;
	public static int leftArrowY;
	public static int picturePart3X;
	public static int cellGap;
	public static int gridLeft;
	public static int frameBaseX;
	public static int headerPart4Y;
	public static int headerPart3X;
	public static int screenHeight;
	public static int frameWidth;
	public static int gridBlockHeight;
	public static int gridHeight;
	public static int frameY;
	public static int edgeHeight;
	public static int picturePart0X;
	public static int tileWidth;
	public static int picturePart4Y;
	public static int picturePart2X;
	public static int frameBaseY;
	public static int bottomMargin;
	public static int headerPart2Y;
	public static int headerPart0Y;
	public static int screenWidth;
	public static int headerPart0X;
	public static int frameX;
	public static int bodyHeight;
	public static int picturePart2Y;
	public static int labelTopY;

	private String subtitle;
	private int[] icons;
	private int scrollOffset;
	private fc_aa smallFont;
	private fc_aa largeFont;
	private int selection;
	private int[] headerLayout;
	private int[] pictureLayout;

	public String title;
	public fc_aa font;
	public char[][] lines;
	public int mode;

	public final void setMode(int newMode) {
		mode = newMode;
		if (mode == 3) {
			int[] frameRect = fc_ai.var_3985.sub_36c4(0, null);
			int[] pictureRect = fc_ai.var_3975.sub_36c4(21, null);
			int[] titleRect = fc_ai.var_395d.sub_36c4(5, null);
			int[] lineRect = fc_ai.var_395d.sub_36c4(7, null);
			int[] headerPart0 = fc_ai.var_3985.sub_374f(3, 0, null);
			int[] headerPart1 = fc_ai.var_3985.sub_374f(4, 0, null);
			int[] headerPart2 = fc_ai.var_3985.sub_374f(5, 0, null);
			int[] headerPart3 = fc_ai.var_3985.sub_374f(6, 0, null);
			int[] headerPart4 = fc_ai.var_3985.sub_374f(7, 0, null);
			int[] picturePart0 = fc_ai.var_3975.sub_374f(0, 16, null);
			int[] picturePart1 = fc_ai.var_3975.sub_374f(0, 17, null);
			int[] picturePart2 = fc_ai.var_3975.sub_374f(0, 18, null);
			int[] picturePart3 = fc_ai.var_3975.sub_374f(0, 19, null);
			int[] picturePart4 = fc_ai.var_3975.sub_374f(0, 20, null);
			headerTop = titleRect[3] + fc_ai.sub_12738(4);
			headerHeight = frameRect[3] + 2 * fc_ai.sub_12738(4);
			int x;
			if (screenWidth > frameRect[2]) {
				x = (screenWidth - frameRect[2]) / 2;
			} else {
				x = 0;
			}
			panelX = x;
			panelY = headerTop - frameRect[1] + fc_ai.sub_12738(4);
			headerPart0X = rectX(headerPart0) + panelX;
			headerPart0Y = rectY(headerPart0) + panelY;
			headerPart1X = rectX(headerPart1) + panelX;
			headerPart1Y = rectY(headerPart1) + panelY;
			headerPart2X = rectX(headerPart2) + panelX;
			headerPart2Y = rectY(headerPart2) + panelY;
			headerPart3X = rectX(headerPart3) + panelX;
			headerPart3Y = rectY(headerPart3) + panelY;
			headerPart4X = rectX(headerPart4) + panelX;
			headerPart4Y = rectY(headerPart4) + panelY;
			bodyX = fc_ai.sub_12762(4);
			bodyWidth = screenWidth - 2 * bodyX;
			bodyY = headerTop + headerHeight + fc_ai.sub_12738(4);
			bodyHeight = contentBottom - bodyY - fc_ai.sub_12738(4);
			pictureX = bodyX + bodyWidth - pictureRect[2] / 2;
			pictureY = bodyY + bodyHeight / 2;
			picturePart0X = pictureX + rectX(picturePart0);
			picturePart0Y = pictureY + rectY(picturePart0);
			picturePart1X = pictureX + rectX(picturePart1);
			picturePart1Y = pictureY + rectY(picturePart1);
			picturePart2X = pictureX + rectX(picturePart2);
			picturePart2Y = pictureY + rectY(picturePart2);
			picturePart3X = pictureX + rectX(picturePart3);
			picturePart3Y = pictureY + rectY(picturePart3);
			picturePart4X = pictureX + rectX(picturePart4);
			picturePart4Y = pictureY + rectY(picturePart4);
			textX = (bodyX + bodyWidth - pictureRect[2] + -bodyX) / 2;
			textWidth = bodyWidth - 2 * fc_ai.sub_12762(3) - pictureRect[2];
			textY = bodyY + lineRect[3] + 2;
			textHeight = bodyHeight - 2 * (lineRect[3] + 2);
			bodyTop = bodyY + 1;
			bodyBottom = bodyY + bodyHeight - 1;
			textOffset = fc_ai.sub_1278c(3);
			headerLayout = new int[] { headerPart0X, headerPart0Y, 4, 4, headerPart1X, headerPart1Y, 8, 6, headerPart2X,
					headerPart2Y, 8, 8, headerPart3X, headerPart3Y, 6, 10, headerPart4X, headerPart4Y, 0, 12 };
			pictureLayout = new int[] { picturePart0X, picturePart0Y, picturePart1X, picturePart1Y, picturePart2X,
					picturePart2Y, picturePart3X, picturePart3Y, picturePart4X, picturePart4Y };
			int level = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
			int textId = 251;
			smallFont = new fc_aa(fc_ai.var_3975, 1, true);
			smallFont.sub_3cee(1, 1, 0, true);
			largeFont = new fc_aa(fc_ai.var_397d, 2, true);
			if (level >= 1) {
				textId = 253 + level - 1;
			}
			lines = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, getText(textId), textWidth, (char[][]) null);
			selection = 0;
			scrollOffset = 0;
			fc_ai.var_39b5.var_3d4d = null;
			fc_ai.var_39b5.var_3d55 = null;
		}
		if (mode == 4) {
			fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
			fc_ai.var_39b5.var_3d55 = null;
			lines = fc_ai.var_39b5.sub_4cf9(fc_ai.var_3995, getText(252), screenWidth, (char[][]) null);
		}
	}

	public static void layoutMetrics() {
		// recompute only while flag 0x10 is set
		if ((fc_ai.var_3a2d & 0x10) != 0) {
			int totalHeight = 0;
			fc_ai.var_3a2d &= ~0x10;
			initFont(fc_ai.var_393d);
			fc_aa sprites = fc_ai.var_3945;
			fc_aa tiles = fc_ai.var_394d;
			int[] cell = tiles.sub_36c4(1, null);
			fc_aa tileSet = tiles;
			int[] leftArrow = sprites.sub_36c4(48, null);
			int[] rightArrow = sprites.sub_36c4(49, null);
			int[] rightHint = sprites.sub_36c4(54, null);
			int[] leftHint = sprites.sub_36c4(53, null);
			int[] label = sprites.sub_36c4(43, null);
			int[] marker = sprites.sub_36c4(55, null);
			int[] arrow = sprites.sub_36c4(49, null);
			int[] labelBox = sprites.sub_36c4(41, null);
			int[] frame = sprites.sub_36c4(51, null);
			int[] rowTile = tileSet.sub_36c4(2, null);
			int[] rowMarker = tileSet.sub_36c4(2, null);
			int[] footerMarker = sprites.sub_36c4(52, null);
			sprites.sub_36c4(63, null);
			int[] labelTop = sprites.sub_36c4(64, null);
			sprites.sub_36c4(42, null);
			int[] edge = tileSet.sub_36c4(16, null);
			int[] edgeCorner = tileSet.sub_36c4(18, null);
			int[] header = sprites.sub_36c4(45, null);
			int[] cursor = tileSet.sub_36c4(0, null);
			int[] tile = tileSet.sub_36c4(11, null);
			int[] extraA = sprites.sub_36c4(-1, null);
			int[] extraB = sprites.sub_36c4(-1, null);
			int cellW = cell[2];
			int cellH = cell[3];
			int[] altMarker = sprites.sub_36c4(44, null);
			rowMarker[3] = Math.max(rowMarker[3], altMarker[3]);
			rowMarker[2] = Math.max(rowMarker[2], altMarker[2]);
			int[] headerMarker = sprites.sub_36c4(45, null);
			rowMarker[3] = Math.max(rowMarker[3], headerMarker[3]);
			int border = Math.min(3, edge[3]);
			int reservedMargin = fc_ap.bottomMargin;
			int margin = fc_ap.bottomMargin;
			int arrowHeight = Math.max(Math.max(arrow[3], leftArrow[3]), rightArrow[3]);
			int labelColumnWidth = Math.max(Math.max(label[2], labelBox[2]), rowTile[2]);
			int gap = 1;
			int gridWidth = 0;
			int totalWidth = 0;
			int retry = 1;
			// widen the cell gap while space allows; drop the bottom margin when too tall
			for (int pass = 0; pass <= 2; pass++) {
				gridWidth = cellW * 5 + gap * 4;
				totalWidth = gridWidth + labelColumnWidth + border * 2 + 3 + 3;
				totalHeight = cellH * 5 + gap * 4 + header[3] + arrowHeight + border * 2 + margin + 3 + 3;
				int spareWidth = Math.max(screenWidth - totalWidth, 0);
				if (retry == 0) {
					break;
				}
				retry = 0;
				int grow = 1;
				if (margin == 0 && gap > 1 && rowMarker[2] + gridWidth + 3 + border + extraA[2] + extraB[2] > screenWidth) {
					grow = 0;
					gap--;
				}
				if (totalHeight > screenHeight + 0) {
					retry = 1;
					totalHeight -= margin;
					margin = 0;
					reservedMargin = 0;
				}
				if (grow != 0) {
					int spareHeight = Math.max(screenHeight - totalHeight, 0);
					gap = Math.min(gap + Math.min(spareWidth / 4, spareHeight / 4), 6);
				}
			}
			int left = (screenWidth - totalWidth) / 2;
			int right = screenWidth - totalWidth - left;
			int top = (screenHeight - totalHeight) / 2 + arrowHeight;
			headerItemWidth = header[2];
			markerBaseX = left + border;
			frameBaseX = left + border;
			gridLeft = left + labelColumnWidth + 3 + border;
			rowMarkerX = gridLeft - rowMarker[2];
			gridStartX = rowMarkerX + rowMarker[2];
			gridEndX = gridStartX + gridWidth + 3 + border;
			footerMarkerX = rowMarkerX + footerMarker[0] + footerMarker[2] / 2;
			tileWidth = tile[2];
			tileHeight = tile[3];
			cellWidth = cell[2];
			cellHeight = cell[3];
			gridInnerTop = top + border + 3;
			frameBaseY = top + border;
			labelRowY = frameBaseY + cellH * 5 + gap * 4 + 3 + 3 - label[3];
			labelTopY = labelRowY - labelTop[3];
			leftArrowX = left;
			rightArrowX = screenWidth - right - rightArrow[2];
			leftArrowY = (top - leftArrow[3]) / 2;
			rightArrowY = (top - rightArrow[3]) / 2;
			if (leftArrowX + leftArrow[2] > rightArrowX + 1) {
				int inset = leftArrowX = (screenWidth - (rightArrow[2] + leftArrow[2])) / 3;
				rightArrowX = screenWidth - inset - rightArrow[2];
			}
			gridTop = top;
			int cellsHeight = cellH * 5 + gap * 4;
			gridBlockHeight = Math.max(cellsHeight + border * 2 + 3 + 3, labelRowY + label[3] - gridTop + border);
			int gridCellsHeight = cellsHeight;
			footerRowY = (screenHeight - reservedMargin - top - gridBlockHeight - rowMarker[3]) / 2 + (gridTop + gridBlockHeight);
			footerMarkerY = footerRowY + footerMarker[1] + footerMarker[3] / 2;
			gridHeight = gridCellsHeight;
			gridBottom = gridHeight + gridInnerTop;
			contentLeft = left;
			contentWidth = screenWidth - right - contentLeft;
			cellGap = gap;
			appliedMargin = margin;
			frameX = frameBaseX + frame[0];
			frameWidth = frame[2];
			frameY = frameBaseY + frame[1];
			frameHeight = frame[3] - (labelBox[3] - (labelRowY - frameBaseY));
			selectionX = gridLeft;
			cursorY = footerMarkerY - cursor[3] / 2 - cursor[1];
			markerX = markerBaseX + marker[0];
			markerY = labelRowY + marker[1];
			markerWidth = marker[2];
			markerHeight = marker[3];
			leftHintX = leftArrowX + leftHint[0] + leftHint[2] - fc_ai.sub_12762(1);
			leftHintY = leftArrowY + leftHint[1] + leftHint[3] / 2;
			edgeWidth = edge[2];
			edgeHeight = edgeCorner[3];
			rightHintX = rightArrowX + rightHint[0];
			rightHintY = rightArrowY + rightHint[1] + rightHint[3] / 2;
			int index = 0;
			int widest = 0;
			rightHintRight = rightHintX + rightHint[2];
			int[] iconIds = new int[4];
			iconIds[0] = 66;
			iconIds[1] = 67;
			iconIds[2] = 68;
			iconIds[3] = 69;
			int tallest = 0;
			for (; index < iconIds.length; index++) {
				int[] iconRect = fc_ai.var_393d.sub_36c4(iconIds[index], null);
				widest = Math.max(widest, iconRect[2]);
				tallest = Math.max(tallest, iconRect[3]);
			}
			maxIconWidth = widest;
			maxIconHeight = tallest;
			return;
		}
	}

	public static int drawLines(Graphics g, fc_aa font, char[][] lines, int x, int y, int anchor, int offset, int maxY) {
		if (maxY < 0)
			maxY = screenHeight;
		int h = (lines.length - offset) * font.sub_31ab() + (lines.length - offset - 1) * 0;
		if ((anchor & 2) != 0) {
			h /= 2;
			y -= h;
		} else if ((anchor & 0x20) != 0) {
			y -= h;
		}
		for (int k = offset; k < lines.length; k++)
			if (lines[k] != null && y + font.sub_31ab() <= maxY) {
				font.sub_3263(g, lines[k], x, y, anchor);
				y += font.sub_31ab() + 0;
			}
		return y;
	}

	public final void drawTitle(Graphics g, int x, int y, int anchor, int width) {
		String s = title;
		if (width < 0)
			s = s + subtitle;
		int titleWidth = font.sub_33ed(s.toCharArray());
		int iconStep = icons != null ? 1 + maxIconWidth : 0;
		if ((anchor & 1) != 0) {
			x -= titleWidth >> 1;
			if (icons != null)
				x -= (iconStep >> 1) * icons.length;
		}
		int dy = 0;
		if ((anchor & 2) != 0)
			dy = -maxIconHeight / 2;
		if ((anchor & 0x20) != 0)
			dy = -maxIconHeight;
		int cx = x + (titleWidth + 1);
		font.sub_3263(g, s.toCharArray(), x, y, 4 | anchor & 0xfffffff2);
		if (icons == null) {
			if (width >= 0) {
				// spread the space-separated words of the subtitle over the remaining width
				int slots = subtitle.length() / 2;
				int step = (width - cx) / slots;
				int first = (width - cx - (slots - 1) * step) / 2;
				int length = subtitle.length();
				int end;
				for (int start = 1; start < length; start = end + 1) {
					end = subtitle.indexOf(' ', start);
					if (end < 0)
						end = length;
					cx += start != 1 ? step : first;
					font.sub_3238(g, subtitle.toCharArray(), start, end - start, cx, y, 1 | anchor & 0xfffffff2);
				}
			}
		} else if (width >= 0) {
			int count = icons.length;
			int step = (width - cx - maxIconWidth * count) / (count + 1);
			int first = (width - cx - maxIconWidth * count - step * (count - 1)) / 2;
			for (int k = 0; k < count; k++) {
				int gap = k != 0 ? step : first;
				int ix = cx + gap;
				fc_ai.var_393d.sub_5091(g, icons[k], -1, ix, y + dy);
				cx = ix + maxIconWidth;
			}
		} else {
			int ix = cx + font.sub_33ed(" ".toCharArray());
			for (int k = 0; k < icons.length; k++) {
				fc_ai.var_393d.sub_5091(g, icons[k], -1, ix, y + dy);
				ix += iconStep;
			}
		}
	}
}
