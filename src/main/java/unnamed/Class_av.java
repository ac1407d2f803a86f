/*
 * Tile map renderer. sub_437 loads a set of 20 tile sprites, sub_505 reads a map of layers, rows
 * and columns of tile bytes, and sub_603 draws it cell by cell from the origin, layer over layer.
 * All state is static, so only one map and one sprite set exist at a time; reset clears both.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class Class_av {
    private static byte cols;
    private static byte rows;
    private static byte layers;
    private static byte[] tiles;
    private static Class_p[] sprites;
    private static final int[] spriteBases = new int[]{33554795, 33554696, 33554938};
    private static final int[] altSpriteBases = new int[]{67109195, 67109148, 67109368};
    private static int cellWidth;
    private static int cellHeight;

    public static void reset() {
        cols = 0;
        rows = 0;
        layers = 0;
        tiles = null;
        sprites = null;
    }

    /**
     * base picks one of the three spriteBases entries (0 to 2). Variant 0 loads each sprite
     * directly; any other value combines it with resource altSpriteBases[base] + variant - 1.
     * Every fifth sprite triggers a GC and a yield, and the cell size comes from sprite 0 alone.
     */
    public static void sub_437(int base, int variant) {
        sprites = new Class_p[20];
        for (int i = 0; i < sprites.length; i++) {
            if (i % 5 == 0) {
                System.gc();
                Thread.yield();
            }
            if (variant == 0) {
                sprites[i] = new Class_p(Class_ag.sub_138(spriteBases[base] + i));
            } else {
                int altId = altSpriteBases[base] + variant - 1;
                sprites[i] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(spriteBases[base] + i), Class_y.sub_a59(altId)));
            }
        }
        cellWidth = sprites[0].sub_395();
        cellHeight = sprites[0].sub_3b8();
    }

    /**
     * Ids of zero or less leave the current map as is. The three dimension bytes are signed, so
     * each must be at most 127. If reading fails part way, the error is printed and the unread
     * tiles stay 0, which draws as empty.
     */
    public static void sub_505(int id) {
        if (id <= 0) {
            return;
        }
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        try {
            byte[] data = Class_y.sub_a59(id);
            bais = new ByteArrayInputStream(data);
            dis = new DataInputStream(bais);
            cols = dis.readByte();
            rows = dis.readByte();
            layers = dis.readByte();
            tiles = new byte[cols * rows * layers];
            for (int i = 0; i < tiles.length; i++) {
                tiles[i] = dis.readByte();
            }
        } catch (IOException e) {
            System.out.println(e);
        } finally {
            Class_bm.sub_43a(dis);
            Class_bm.sub_43a(bais);
        }
    }

    /**
     * Tiles are stored layer, then row, then column, matching the read order. Tile values must lie
     * in 0 to 20, and sub_437 must have run before any non-empty tile is drawn.
     */
    public static void sub_603(Graphics g) {
        int idx = 0;
        for (int layer = 0; layer < layers; layer++) {
            int worldY = 0;
            for (int row = 0; row < rows; row++) {
                int worldX = 0;
                for (int col = 0; col < cols; col++) {
                    // Tile value 0 means empty; others are 1-based sprite indices
                    int spriteIdx = tiles[idx++] - 1;
                    if (spriteIdx >= 0) {
                        sprites[spriteIdx].sub_584(g, worldX, worldY);
                    }
                    worldX += cellWidth;
                }
                worldY += cellHeight;
            }
        }
    }
}
