/*
 * Keeps level progress in static fields and moves it to and from record slot 1 through Class_ac.
 * The record holds highestLevel, the six var_636 booleans, eighteen flags and three ints per
 * entry, in that order, followed by zero padding, so sub_71d must read in exactly the order
 * sub_c04 writes. entries covers four worlds: three of 30 entries from index 0 and a fourth of 24
 * entries from index 90. levelMap links low level indexes to unlocks in the fourth world.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Save game manager: level progress and var_636.
 */
final class Class_bs {
    public static int highestLevel;
    public static boolean[] var_636 = new boolean[6];
    public static boolean flag0;
    public static boolean flag1;
    public static boolean flag2;
    public static boolean flag3;
    public static boolean flag4;
    public static boolean flag5;
    public static boolean flag6;
    public static boolean flag7;
    public static boolean flag8;
    public static boolean flag9;
    public static boolean flag10;
    public static boolean flag11;
    public static boolean flag12;
    public static boolean flag13;
    public static boolean flag14;
    public static boolean flag15;
    public static boolean flag16;
    public static boolean flag17;
    public static Class_ao[] entries;
    /**
     * Indexed by level + 1 and added to 90 to name a fourth-world entry, where -1 means nothing
     * unlocks. Level 4 reads 4 and unlocks entry 94, while level 3 reads -1 and unlocks nothing.
     */
    private static final byte[] levelMap = {0, 1, 2, 3, -1, 4,
        5, 6, 7, -1,
        8, 9, 10, 11, -1,
        12, 13, 14, 15, -1,
        16, 17, 18, 19, -1,
        20, 21, 22, -1,
        23};
    public static String var_6de;

    /**
     * Loads the saved game, or resets to defaults when none exists.
     */
    public static void sub_71d() {
        // Runs only once: later calls return at once because entries is already set.
        if (entries == null) {
            entries = new Class_ao[114];

            for (int i = 0; i < entries.length;
                 i++) {
                entries[i] = new Class_ao();
            }
            if (Class_ac.sub_43d(1)) {
                if (!Class_ac.sub_43d(1)) {
                    return;
                }
                try {
                    DataInputStream dis;
                    dis = new DataInputStream(new ByteArrayInputStream(
                        Class_ac.sub_4ad(1, 1)));
                    // The reading order must match sub_c04's writing order field for field.
                    highestLevel = dis.readInt();

                    for (int i = 0; i < var_636.length; i++) {
                        var_636[i] = dis.readBoolean();
                    }
                    flag0 = dis.readBoolean();
                    flag1 = dis.readBoolean();
                    flag2 = dis.readBoolean();
                    flag3 = dis.readBoolean();
                    flag4 = dis.readBoolean();
                    flag5 = dis.readBoolean();
                    flag6 = dis.readBoolean();
                    flag7 = dis.readBoolean();
                    flag8 = dis.readBoolean();
                    flag9 = dis.readBoolean();
                    flag10 = dis.readBoolean();
                    flag11 = dis.readBoolean();
                    flag12 = dis.readBoolean();
                    flag13 = dis.readBoolean();
                    flag14 = dis.readBoolean();
                    flag15 = dis.readBoolean();
                    flag16 = dis.readBoolean();
                    flag17 = dis.readBoolean();

                    for (int i = 0; i < entries.length; i++) {
                        entries[i].var_62 = dis.readInt();
                        entries[i].var_6a = dis.readInt();
                        entries[i].var_72 = dis.readInt();
                    }
                } catch (final IOException e) {
                    System.out.println(e);
                    // A record that cannot be read is passed to Class_ac.sub_3ff before a
                    // RuntimeException ends the load.
                    Class_ac.sub_3ff(1);
                    throw new RuntimeException(
                        "SaveGameMgr:  Could not load game");
                }
            } else {
                reset();
            }
        }
    }

    /**
     * Resets to defaults.
     */
    public static void reset() {
        // entries must already exist, so sub_71d has to run first; otherwise this loop throws
        // NullPointerException.
        highestLevel = 0;
        for (int i = 0; i < entries.length; i++) {
            entries[i].var_62 = 0;
            entries[i].var_6a = 0;
            entries[i].var_72 = 0;
        }
        // Marks the first entry of world 0 (index 0) and of the fourth world (index 90) as 1, the
        // state that sub_a45 tests.
        entries[0].var_62 = 1;
        entries[90].var_62 = 1;

        for (int i = 0; i < var_636.length; i++) {
            var_636[i] = false;
        }
        flag0 = false;
        flag1 = false;
        flag2 = false;
        flag3 = false;
        flag4 = false;
        flag5 = false;
        flag6 = false;
        flag7 = false;
        flag8 = false;
        flag9 = false;
        flag10 = false;
        flag11 = false;
        flag12 = false;
        flag13 = false;
        flag14 = false;
        flag15 = false;
        flag16 = false;
        flag17 = false;
    }

    /**
     * Calculates the completed sub levels per world.
     *
     * @param worldIdx world to count.
     * @return Number of sub levels conpleted.
     */
    public static int sub_9b5(int worldIdx) {
        // Returns the count of leading entries with a nonzero var_62, minus one. For world 1 with
        // entries 30 to 32 nonzero and 33 zero, counter stops at 33, drops to 32, and 32 − 30 = 2
        // is returned. A zero first entry returns -1, and a fully set world returns 29, or 23 for
        // the fourth.
        int i = worldIdx * 30;
        int counter = i;
        final int maxLevel = i +
            (worldIdx == 3 ? 24 : 30) -
            1;

        for (; i <= maxLevel; i++) {
            counter = i;
            if (entries[i].var_62 == 0) {
                counter--;
                break;
            }
        }
        return counter - (worldIdx * 30);
    }

    /**
     * Tests whether the first level of a world is unlocked.
     *
     * @param worldIdx world to test.
     * @return True if completed or unlocked.
     */
    public static boolean sub_a45(int worldIdx) {
        if (entries[worldIdx * 30].
            var_62 != 0) {
            return true;
        }
        return false;
    }

    /**
     * Updates the best value for a level asuming higher is better.
     *
     * @param level Level to score.
     * @param best  New highest score;
     */
    public static void sub_a82(int level,
                                  int best) {
        entries[level].var_6a =
            Math.max(entries[level].var_6a, best);
    }

    /**
     * Updates the stored score for a level; lower is better except in
     * mode 3, where higher is better.
     *
     * @param level Level to score.
     * @param score New score;
     */
    public static void sub_ab1(int level,
                                   int score) {
        // A stored 0 counts as no score, so the first score is kept as it is; after that the lower
        // score wins, unless Class_s.var_467 is 3, where the higher wins.
        if (entries[level].var_72 == 0) {
            entries[level].var_72 = score;
        } else if (Class_s.var_467 != 3) {
            entries[level].var_72 = Math.min(entries[level].var_72, score);
        } else {
            entries[level].var_72 = Math.max(entries[level].var_72, score);
        }
    }

    /**
     * Sets the status of a level and unlocks the following ones.
     *
     * @param level Level index.
     * @param val   New status.
     */
    public static void sub_b29(int level,
                                int val) {
        // Status 2 is never overwritten here.
        if (entries[level].var_62 !=
            2) {
            entries[level].var_62 = val;
        }

        var_6de = null;

        // Only levels below 30 advance highestLevel, to level + 1, and each advance sets var_6de
        // from Class_bg.text_a6e, "**" and the new number through Class_ah.sub_409; otherwise
        // var_6de stays null.
        if ((level >= highestLevel) && (level < 30)) {
            final int tmp = highestLevel;
            highestLevel = level + 1;

            if (tmp < highestLevel) {
                var_6de = Class_ah.sub_409(Class_bg.text_a6e, "**",
                    Integer.toString(highestLevel));
            }
        }

        // The next entry is unlocked only for levels below 89, so level 89, the last one before
        // index 90, unlocks nothing here, and status 2 is kept.
        if ((level < (entries.length - 24 - 1))) {
            if (entries[level + 1].var_62 !=
                2) {
                entries[level + 1].var_62 =
                    1;
            }
        }
        // Only levels below 29 consult levelMap, which is read at level + 1.
        if (level < (levelMap.length - 1)) {
            final int idx = levelMap[level + 1];

            // Make sure a level exists at the index
            if (idx != -1) {
                entries[idx + (entries.length - 24)].var_62 =
                    1;
            }
        }
    }

    public static boolean sub_c04() {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int i = 0;

        try {
            final DataOutputStream dos;
            dos = new DataOutputStream(bos);
            dos.writeInt(highestLevel);
            for (i = 0; i < var_636.length; i++) {
                dos.writeBoolean(var_636[i]);
            }

            dos.writeBoolean(flag0);
            dos.writeBoolean(flag1);
            dos.writeBoolean(flag2);
            dos.writeBoolean(flag3);
            dos.writeBoolean(flag4);
            dos.writeBoolean(flag5);
            dos.writeBoolean(flag6);
            dos.writeBoolean(flag7);
            dos.writeBoolean(flag8);
            dos.writeBoolean(flag9);
            dos.writeBoolean(flag10);
            dos.writeBoolean(flag11);
            dos.writeBoolean(flag12);
            dos.writeBoolean(flag13);
            dos.writeBoolean(flag14);
            dos.writeBoolean(flag15);
            dos.writeBoolean(flag16);
            dos.writeBoolean(flag17);

            for (i = 0; i < entries.length; i++) {
                dos.writeInt(entries[i].var_62);
                dos.writeInt(entries[i].var_6a);
                dos.writeInt(entries[i].var_72);
            }
            // pad the buffer so the records are aligned
            i = 512 - (bos.size() % 512); //block size
            while (i-- > 0) {
                bos.write(0);
            }
            bos.close();
        } catch (final IOException e) {
            System.out.println(e);
            throw new RuntimeException("SaveGameMgr:  Could not save game");
        }
        // Returns whatever Class_ac.sub_50f reports for the write.
        return Class_ac.sub_50f(1, 1,
            bos.toByteArray());
    }
}
// End of File
