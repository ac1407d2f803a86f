/*
 * Keeps a five-entry table of names and scores, highest first. read and write use one layout, an
 * int version then five pairs of UTF name and int score. reset fills default entries and insert
 * places a new score in order, dropping the lowest.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class HighScores {
    public static int[] scores;
    public static String[] names;

    private static int version;

    public static void read(final DataInputStream in) throws IOException {
        HighScores.version = in.readInt();
        for (int i = 0; i < 5; ++i) {
            HighScores.names[i] = in.readUTF();
            HighScores.scores[i] = in.readInt();
        }
    }

    public static void write(final DataOutputStream out) throws IOException {
        out.writeInt(HighScores.version);
        for (int i = 0; i < 5; ++i) {
            out.writeUTF(HighScores.names[i]);
            out.writeInt(HighScores.scores[i]);
        }
    }

    public static void reset(final String defaultName) {
        for (int i = 0; i < 5; ++i) {
            // Defaults run 50, 40, 30, 20, 10, with names numbered 1 to 5 after defaultName.
            HighScores.scores[i] = (5 - i) * 10;
            HighScores.names[i] = new StringBuffer().append(defaultName).append(" ").append(i + 1).toString();
        }
    }

    public static void insert(final int score, final String name) {
        // A score equal to the last entry does not get in.
        if (score <= HighScores.scores[4]) {
            return;
        }
        // slot stays 0 when the score beats scores[0]; ties go below equal scores. With 50, 40,
        // 30, 20, 10, a score of 35 fits first at i = 2.
        int slot = 0;
        for (int i = 4; i > 0; --i) {
            if (score > HighScores.scores[i] && score <= HighScores.scores[i - 1]) {
                slot = i;
                break;
            }
        }
        // Entries from slot down are shifted one place, discarding the old last entry.
        for (int i = 4; i > slot; --i) {
            HighScores.scores[i] = HighScores.scores[i - 1];
            HighScores.names[i] = HighScores.names[i - 1];
        }
        HighScores.scores[slot] = score;
        HighScores.names[slot] = name;
    }

    static {
        HighScores.scores = new int[5];
        HighScores.names = new String[5];
        HighScores.version = 0;
    }
}
