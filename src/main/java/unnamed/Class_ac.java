/*
 * Keeps one byte record per index in a MIDP record store named "template.1p_" followed by the
 * index. sub_50f writes the record, sub_4ad reads it back, sub_43d tests for it and sub_3ff
 * deletes the whole store. Each method swallows exceptions and closes any store it opened.
 */
package unnamed;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

public final class Class_ac {

    private static String storeName(int idx) {
        return "template.1p" + '_' + String.valueOf(idx);
    }

    public static void sub_3ff(int idx) {
        try {
            RecordStore.deleteRecordStore(storeName(idx));
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false when the store cannot be opened, which includes when it does not exist,
     * because it is opened without creation.
     */
    public static boolean sub_43d(int idx) {
        RecordStore db = null;
        int records = 0;
        try {
            db = RecordStore.openRecordStore(storeName(idx), false);
            records = db.getNumRecords();
        } catch (Exception e) {
        }
        close(db);
        return records != 0;
    }

    /**
     * Returns record 1, or null when the store or the record is missing.
     */
    public static byte[] sub_4ad(int idx, int maxLen) {
        RecordStore db = null;
        byte[] buff = null;
        try {
            db = RecordStore.openRecordStore(storeName(idx), false);
            buff = db.getRecord(1);
        } catch (Exception ignored) {
        }
        close(db);
        return buff;
    }

    public static boolean sub_50f(int idx, int maxLen, byte[] buff) {
        boolean ok = false;
        RecordStore db = null;
        String rmsName = storeName(idx);
        try {
            // Opens without creating first; only if that fails is the store reopened with creation
            // enabled.
            try {
                db = RecordStore.openRecordStore(rmsName, false);
            } catch (Exception e) {
                close(null);
                db = RecordStore.openRecordStore(rmsName, true);
            }

            db.setRecord(1, buff, 0, buff.length);
            ok = true;
        } catch (InvalidRecordIDException e) {
            // the store has no first record yet
            try {
                // A fresh store has no record 1, so setRecord fails and the buffer is added
                // instead. In MIDP the first record added gets ID 1, which is the record that
                // sub_4ad reads.
                db.addRecord(buff, 0, buff.length);
                ok = true;
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
        close(db);
        return ok;
    }

    private static void close(RecordStore db) {
        if (db != null) {
            try {
                db.closeRecordStore();
            } catch (Exception ignored) {
            }
        }
    }
}
