/*
 * Holds the program's images as static Class_p fields and loads or releases them in sets. sub_838
 * must run first to allocate the arrays the loaders fill, and sub_8f7 loads a set no release
 * method clears. sub_994 and sub_a0c, sub_a3e and sub_d2b, and sub_d9e and sub_12b4 are load and
 * release pairs. Each image comes either from Class_ag.sub_138 with one id, or from
 * Class_ag.sub_fe with two byte blocks fetched through Class_y.sub_a59. Several size fields are
 * derived from the loaded images.
 */
package unnamed;

import javax.microedition.lcdui.Image;

final class Class_l {
    public static int baseSize;
    public static int scaledSize;
    public static int altSize;
    public static int itemSize;
    public static int itemHeight;
    public static int var_609;
    public static int var_611;
    public static int var_619;
    public static Image var_621;
    public static Class_p var_629;
    public static Class_p logo;
    public static Class_p[] var_639;
    public static Class_p[] optionButtons;
    public static Class_p var_649;
    public static Class_p var_651;
    public static Class_p var_659;
    public static Class_p var_661;
    public static Class_p overlay;
    public static Class_p var_671;
    public static Class_p[][] tiles;
    public static Class_p cursor;
    public static Class_p cursorAlt;
    public static Class_p scoreFont;
    public static Class_p scoreFontAlt;
    public static Class_p timerFont;
    public static Class_p timerFontAlt;
    public static int var_6b1;
    public static int var_6b9;
    public static int timerWidth;
    public static int var_6c9;
    public static Class_p infoA;
    public static Class_p infoB;
    public static Class_p infoC;
    public static Class_p infoD;
    public static Class_p infoE;
    public static Class_p infoF;
    public static int infoWidth;
    public static int infoHeight;
    public static Class_p var_711;
    public static Class_p barLeft;
    public static Class_p barRight;
    public static Class_p barFill;
    public static Class_p[] sprites;
    public static Class_p labelA;
    public static Class_p labelB;
    public static Class_p labelC;
    public static Class_p[] optionButtons2;
    public static Class_p[] labels;
    public static Class_p cellA;
    public static Class_p cellB;
    public static Class_p[] frames;
    public static Class_p[] slots;
    public static Class_p[][] cells;
    public static Class_p[] groupA;
    private static Class_p[] groupB;
    private static Class_p[] groupC;
    /**
     * This initializer runs at class load, before sub_838 allocates groupA to groupC, so groups
     * starts out holding three nulls until sub_d9e stores the real arrays.
     */
    public static Class_p[][] groups = new Class_p[][]{Class_l.groupA, Class_l.groupB, Class_l.groupC};
    public static Class_p[] groupD;
    private static Class_p[] subGroupA;
    private static Class_p[] subGroupB;
    private static Class_p[] subGroupC;
    /**
     * Like groups, these entries stay null until sub_d9e stores subGroupA to subGroupC.
     */
    public static Class_p[][] subGroups = new Class_p[][]{Class_l.subGroupA, Class_l.subGroupB, Class_l.subGroupC};
    public static Class_p[] var_7d1;
    public static Class_p[] iconB;
    public static Class_p[] altA;
    public static Class_p[] altB;
    public static Class_p[] extras;
    public static Class_p[] extrasB;

    /**
     * Allocates every fixed-size array the loaders write into; any loader called earlier fails on
     * a null array. A repeat call replaces the arrays and drops what they held.
     */
    public static void sub_838() {
        var_639 = new Class_p[8];
        optionButtons = new Class_p[3];
        frames = new Class_p[6];
        sprites = new Class_p[7];
        optionButtons2 = new Class_p[3];
        labels = new Class_p[3];
        var_7d1 = new Class_p[7];
        slots = new Class_p[6];
        cells = new Class_p[6][4];
        groupA = new Class_p[5];
        groupB = new Class_p[3];
        groupC = new Class_p[3];
        groupD = new Class_p[3];
        subGroupA = new Class_p[3];
        subGroupB = new Class_p[3];
        subGroupC = new Class_p[3];
        iconB = new Class_p[1];
        altA = new Class_p[3];
        altB = new Class_p[3];
        extras = new Class_p[4];
        extrasB = new Class_p[3];
        tiles = new Class_p[3][4];
    }

    /**
     * Loads var_639[6], logo, var_629, the three optionButtons and var_649, none of which any
     * release method clears. sub_d9e reuses logo as frames[2], so this must run before it.
     */
    public static void sub_8f7() {
        var_639[6] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555013), Class_y.sub_a59(67109551)));
        logo = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555112), Class_y.sub_a59(67109249)));
        var_629 = new Class_p(Class_ag.sub_138(33555082));
        optionButtons[0] = new Class_p(Class_ag.sub_138(33555014));
        optionButtons[1] = new Class_p(Class_ag.sub_138(33555094));
        optionButtons[2] = new Class_p(Class_ag.sub_138(33555048));
        var_649 = new Class_p(Class_ag.sub_138(33554983));
    }

    public static void sub_994() {
        overlay = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555080), Class_y.sub_a59(67109546)));
        var_619 = (var_671 = new Class_p(Class_ag.sub_138(33555115))).sub_3b8();
        // Each Thread.yield between loads lets other threads run during a long load.
        Thread.yield();
        var_639[7] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555013), Class_y.sub_a59(67109248)));
        Thread.yield();
        // Adds half of what remains of var_f55 to var_619: with 240 and 40 this gives 40 + (200 >>
        // 1) = 140.
        var_611 = var_619 + (Class_az.var_f55 - var_619 >> 1);
    }

    public static void sub_a0c() {
        overlay = null;
        var_671 = null;
        var_639[7] = null;
        // Without these images the value falls back to half of var_f55, for example 120 for 240.
        var_611 = Class_az.var_f55 >> 1;
    }

    /**
     * Variants 0 and 3 load plain tiles. Any other variant pairs each tile with a second block
     * whose id is the row's base plus variant - 1. Variant 2 uses 67109254, 67109256 and 67109258
     * for rows 0 to 2. Tile ids run 33554827 + row * 4 + col.
     */
    public static void sub_a3e(int variant) {
        if (variant != 0 && variant != 3) {
            tiles[0][0] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554827), Class_y.sub_a59(67109253 + (variant - 1))));
            tiles[0][1] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554828), Class_y.sub_a59(67109253 + (variant - 1))));
            tiles[0][2] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554829), Class_y.sub_a59(67109253 + (variant - 1))));
            tiles[0][3] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554830), Class_y.sub_a59(67109253 + (variant - 1))));
            Thread.yield();
            tiles[1][0] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554831), Class_y.sub_a59(67109255 + (variant - 1))));
            tiles[1][1] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554832), Class_y.sub_a59(67109255 + (variant - 1))));
            tiles[1][2] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554833), Class_y.sub_a59(67109255 + (variant - 1))));
            tiles[1][3] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554834), Class_y.sub_a59(67109255 + (variant - 1))));
            Thread.yield();
            tiles[2][0] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554835), Class_y.sub_a59(67109257 + (variant - 1))));
            tiles[2][1] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554836), Class_y.sub_a59(67109257 + (variant - 1))));
            tiles[2][2] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554837), Class_y.sub_a59(67109257 + (variant - 1))));
            tiles[2][3] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33554838), Class_y.sub_a59(67109257 + (variant - 1))));
            Thread.yield();
        } else {
            tiles[0][0] = new Class_p(Class_ag.sub_138(33554827));
            tiles[0][1] = new Class_p(Class_ag.sub_138(33554828));
            tiles[0][2] = new Class_p(Class_ag.sub_138(33554829));
            tiles[0][3] = new Class_p(Class_ag.sub_138(33554830));
            Thread.yield();
            tiles[1][0] = new Class_p(Class_ag.sub_138(33554831));
            tiles[1][1] = new Class_p(Class_ag.sub_138(33554832));
            tiles[1][2] = new Class_p(Class_ag.sub_138(33554833));
            tiles[1][3] = new Class_p(Class_ag.sub_138(33554834));
            Thread.yield();
            tiles[2][0] = new Class_p(Class_ag.sub_138(33554835));
            tiles[2][1] = new Class_p(Class_ag.sub_138(33554836));
            tiles[2][2] = new Class_p(Class_ag.sub_138(33554837));
            tiles[2][3] = new Class_p(Class_ag.sub_138(33554838));
            Thread.yield();
        }

        var_651 = new Class_p(Class_ag.sub_138(33555105));
        var_659 = new Class_p(Class_ag.sub_138(33555109));
        cursor = new Class_p(Class_ag.sub_138(33554839));
        cursorAlt = new Class_p(Class_ag.sub_138(33554840));
        Thread.yield();
    }

    /**
     * Releases what sub_a3e loaded but keeps the arrays for the next call.
     */
    public static void sub_d2b() {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 4; ++col) {
                tiles[row][col] = null;
            }
        }

        var_651 = null;
        var_659 = null;
        cursor = null;
        cursorAlt = null;
    }

    /**
     * Loads the main set. It needs sub_838's arrays and sub_8f7's logo. Six variants share one
     * second block per index i, id 67109247 + i, across sprites, var_639, cells, slots and frames.
     */
    public static void sub_d9e() {
        infoA = new Class_p(Class_ag.sub_138(33555090));
        infoB = new Class_p(Class_ag.sub_138(33555089));
        infoC = new Class_p(Class_ag.sub_138(33555091));
        infoD = new Class_p(Class_ag.sub_138(33555032));
        infoE = new Class_p(Class_ag.sub_138(33555033));
        infoF = new Class_p(Class_ag.sub_138(33555030));
        // infoWidth and infoHeight are measured from two different images.
        infoWidth = infoB.sub_395();
        infoHeight = infoE.sub_3b8();
        Thread.yield();
        scoreFont = new Class_p(Class_ag.sub_138(33555031));
        scoreFontAlt = new Class_p(Class_ag.sub_138(33554988));
        timerFont = new Class_p(Class_ag.sub_138(33555074));
        timerFontAlt = new Class_p(Class_ag.sub_138(33555041));
        var_6b1 = scoreFont.sub_395();
        var_6b9 = scoreFontAlt.sub_395();
        timerWidth = timerFont.sub_395();
        var_6c9 = timerFontAlt.sub_395();
        var_711 = new Class_p(Class_ag.sub_138(33555069));
        // These three use the Class_p constructor that takes raw bytes from Class_y.sub_a59 and an
        // int, 105 or 255, instead of a Class_ag result.
        barLeft = new Class_p(Class_y.sub_a59(33555027), 105);
        barRight = new Class_p(Class_y.sub_a59(33555085), 105);
        barFill = new Class_p(Class_y.sub_a59(33554989), 255);
        Thread.yield();
        labelA = new Class_p(Class_ag.sub_138(33554964));
        labelB = new Class_p(Class_ag.sub_138(33555092));
        labelC = new Class_p(Class_ag.sub_138(33554996));
        Thread.yield();
        cellA = new Class_p(Class_ag.sub_138(33554977));
        cellB = new Class_p(Class_ag.sub_138(33555067));
        // Index 6 holds the plain image; indices 0 to 5 pair the same block with each variant.
        sprites[6] = new Class_p(Class_ag.sub_138(33555097));

        int i;
        for (i = 0; i < 6; ++i) {
            sprites[i] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555097), Class_y.sub_a59(i + 67109247)));
        }

        Thread.yield();

        for (i = 0; i < 6; ++i) {
            var_639[i] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555013), Class_y.sub_a59(i + 67109247)));
        }

        Thread.yield();

        for (i = 0; i < 6; ++i) {
            for (int j = 0; j < 4; ++j) {
                // The first id is 33554850 + j, so each of the six variants gets four cells.
                cells[i][j] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(j + 33554850), Class_y.sub_a59(i + 67109247)));
            }
        }

        Thread.yield();

        for (i = 0; i < 6; ++i) {
            slots[i] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555052), Class_y.sub_a59(i + 67109247)));
            // frames[2] is the same object as logo rather than a new load, so releasing frames
            // still leaves the logo field holding it.
            if (i == 2) {
                frames[i] = logo;
            } else {
                frames[i] = new Class_p(Class_ag.sub_fe(Class_y.sub_a59(33555112), Class_y.sub_a59(i + 67109247)));
            }
        }

        Thread.yield();

        for (i = 0; i < 7; ++i) {
            var_7d1[i] = new Class_p(Class_ag.sub_138(i + 33554872));
        }

        for (i = 0; i < 3; ++i) {
            optionButtons2[i] = new Class_p(Class_ag.sub_138(i + 33554844));
        }

        Thread.yield();

        for (i = 0; i < 4; ++i) {
            extras[i] = new Class_p(Class_ag.sub_138(i + 33554886));
        }

        for (i = 0; i < 3; ++i) {
            groupA[i] = new Class_p(Class_ag.sub_138(i + 33554854));
        }

        // Entries 3 and 4 reuse 1 and 0, giving the order 0, 1, 2, 1, 0 from three images.
        groupA[3] = groupA[1];
        groupA[4] = groupA[0];
        Thread.yield();

        for (i = 0; i < 3; ++i) {
            groupB[i] = new Class_p(Class_ag.sub_138(i + 33554857));
            groupC[i] = new Class_p(Class_ag.sub_138(i + 33554860));
            groupD[i] = new Class_p(Class_ag.sub_138(i + 33554847));
            subGroupA[i] = new Class_p(Class_ag.sub_138(i + 33554863));
            subGroupB[i] = new Class_p(Class_ag.sub_138(i + 33554866));
            subGroupC[i] = new Class_p(Class_ag.sub_138(i + 33554869));
            altA[i] = new Class_p(Class_ag.sub_138(i + 33554880));
            altB[i] = new Class_p(Class_ag.sub_138(i + 33554883));
            extrasB[i] = new Class_p(Class_ag.sub_138(i + 33554890));
            labels[i] = new Class_p(Class_ag.sub_138(i + 33554841));
        }

        Thread.yield();
        // groups and subGroups were built holding nulls, so their entries are set here once the
        // arrays exist; sub_12b4 clears them again.
        subGroups[0] = subGroupA;
        subGroups[1] = subGroupB;
        subGroups[2] = subGroupC;
        groups[0] = groupA;
        groups[1] = groupB;
        groups[2] = groupC;
        iconB[0] = new Class_p(Class_ag.sub_138(33554879));
        // baseSize comes from the sub_395 value of frames[0], combined through Class_bl with the
        // constant 2.
        baseSize = Class_bl.sub_64d(Class_bl.sub_695(frames[0].sub_395()), Class_bl.sub_695(2));
        // The inner assignment is overwritten. scaledSize and altSize both end as three fifths of
        // the value baseSize is computed from, so 100 becomes 60.
        altSize = scaledSize = (scaledSize = Class_bl.sub_64d(Class_bl.sub_695(frames[0].sub_395()), Class_bl.sub_695(2))) * 3 / 5;
        itemSize = frames[0].sub_395();
        itemHeight = slots[0].sub_395();
    }

    /**
     * Releases what sub_d9e loaded. logo survives because only its frames[2] alias is cleared, and
     * var_639[6] and var_639[7] are left to sub_8f7's set and to sub_a0c.
     */
    public static void sub_12b4() {
        scoreFont = null;
        scoreFontAlt = null;
        timerFont = null;
        timerFontAlt = null;
        infoA = null;
        infoB = null;
        infoC = null;
        infoD = null;
        infoE = null;
        infoF = null;
        var_711 = null;
        barLeft = null;
        barRight = null;
        barFill = null;
        labelA = null;
        labelB = null;
        labelC = null;
        cellA = null;
        cellB = null;
        sprites[6] = null;

        int i;
        for (i = 0; i < 6; ++i) {
            sprites[i] = null;
            frames[i] = null;
            slots[i] = null;
            var_639[i] = null;

            for (int j = 0; j < 4; ++j) {
                cells[i][j] = null;
            }
        }

        for (i = 0; i < 7; ++i) {
            var_7d1[i] = null;
        }

        for (i = 0; i < 3; ++i) {
            optionButtons2[i] = null;
            groupB[i] = null;
            groupC[i] = null;
            groupA[i] = null;
            groupD[i] = null;
            subGroupA[i] = null;
            subGroupB[i] = null;
            subGroupC[i] = null;
            altA[i] = null;
            altB[i] = null;
            extrasB[i] = null;
            extras[i] = null;
            labels[i] = null;
        }

        // These entries lie outside the shared loops: extras has four, and groupA's aliases sit at
        // 3 and 4.
        extras[3] = null;
        groupA[3] = null;
        groupA[4] = null;
        subGroups[0] = null;
        subGroups[1] = null;
        subGroups[2] = null;
        groups[0] = null;
        groups[1] = null;
        groups[2] = null;
        iconB[0] = null;
    }
}
