/*
 * Holds the active stage's configuration and its per-stage counters. sub_507 selects a stage
 * record from Class_bh.eRecords and builds default records once. It then takes each of four
 * configuration records from the Class_bh tables unless the stage's index for it is -1 or there is
 * no stage, in which case the default is used. Finally it picks a spawn delay and zeroes the
 * counters. sub_7cf writes the stage group's coordinate records into the Class_bu unit pool, and
 * the getters fall back to fixed values while no stage is selected.
 */
package unnamed;

public final class Class_cb
{
    private static Settings defaultSettings;
    private static Class_q defaultTiming;
    private static Class_bc defaultLimits;
    private static Class_bf defaultTable;

    private static Class_e stage;
    private static Class_ab group;
    static Settings settings;
    static Class_q timing;
    static Class_bc limits;
    static Class_bf table;
    static int var_3e8;
    static int ticks;
    static int var_3f8;
    private static int points;
    static int combo;
    static int lives;
    static int bonus;
    static int penalty;
    static int shots;
    static int var_430;
    static int extra;

    /**
     * Counts only active units (sub_601) of the asked type: type 2 needs one, type 0 needs two,
     * and any other type gives false.
     */
    public static boolean sub_477(int type)
    {
        Class_ak[] units = Class_bu.var_57f;
        int left = 0;

        for (int i = 0; i < units.length; i++) {
            if (!units[i].sub_601() || units[i].var_563 != type) continue;
            if (type == 2)
                return true;
            if (type == 0 && ++left >= 2)
                return true;
        }
        return false;
    }

    public static void sub_507(int index)
    {
        stage = Class_bh.eRecords[index];
        // The defaults are built on the first call only, and the same objects are handed out for
        // every stage that uses them.
        if (defaultSettings == null)
        {
            defaultSettings = new Settings();
            defaultSettings.top = 880;
            defaultSettings.upper = 737;
            defaultSettings.upperMid = 491;
            defaultSettings.mid = 368;
            defaultSettings.lowerMid = 245;
            defaultSettings.lower = 122;
            defaultSettings.bottom = 0;

            defaultTiming = new Class_q();
            defaultTiming.var_61 = 5000;
            defaultTiming.var_69 = 15000;
            defaultTiming.var_71 = 512;

            defaultLimits = new Class_bc();
            defaultLimits.var_6e = 10;
            defaultLimits.var_76 = 40;
            defaultLimits.var_7e = 163;
            defaultLimits.var_86 = 327;
            defaultLimits.var_8e = 655;
            defaultLimits.var_96 = 1024;

            defaultTable = new Class_bf();
            defaultTable.var_65[0] = 512;
            defaultTable.var_65[1] = 0;
            defaultTable.var_65[2] = 716;
            defaultTable.var_65[3] = 512;
            defaultTable.var_65[4] = 819;
            defaultTable.var_65[5] = 716;
            defaultTable.var_65[6] = 921;
            defaultTable.var_65[7] = 1024;
            defaultTable.var_65[8] = 0;
            defaultTable.var_65[9] = 0;
            defaultTable.var_65[10] = 0;
            defaultTable.var_65[11] = 0;
            defaultTable.var_65[12] = 0;
            defaultTable.var_65[13] = 0;
            defaultTable.var_65[14] = 0;
            defaultTable.var_65[15] = 0;
        }
        if (stage != null)
        {
            // The stage's var_7d indexes the group table directly, without a -1 check.
            group = Class_bh.abRecords[stage.var_7d];
            if (stage.var_85 == -1)
                settings = defaultSettings;
            else
                settings = Class_bh.gRecords[stage.var_85];

            if (stage.var_8d == -1)
                timing = defaultTiming;
            else
                timing = Class_bh.qRecords[stage.var_8d];

            if (stage.var_95 == -1)
                limits = defaultLimits;
            else
                limits = Class_bh.bcRecords[stage.var_95];

            if (stage.var_9d == -1)
                table = defaultTable;
            else
                table = Class_bh.bfRecords[stage.var_9d];
        }
        else
        {
            group = null;
            settings = defaultSettings;
            timing = defaultTiming;
            limits = defaultLimits;
            table = defaultTable;
        }
        // The delay is taken before the counters are reset, using the timing record just selected.
        var_3e8 = pickSpawnDelay();
        resetCounters();
    }

    /**
     * Only the counters are zeroed; the stage and its configuration selections stay as they are.
     */
    private static void resetCounters()
    {
        var_3f8 = 0;
        points = 0;
        combo = 0;
        lives = 0;
        bonus = 0;
        penalty = 0;
        shots = 0;
        var_430 = 0;
        extra = 0;
        ticks = 0;
    }        

    public static void sub_7cf()
    {
        resetCounters();
        // group.var_6a is the first index into fRecords and var_62 the number of records; a
        // negative start means the group has none.
        if (group != null && group.var_6a >= 0)
        {
            int entityIndex = 0;
            Class_f coord;
            Class_x entity;
            for (int i = 0; i < group.var_62; ++i)
            {
                coord = Class_bh.fRecords[group.var_6a + i];
                // Units of type 31 are skipped, so if unit 0 is of type 31 the first coordinate
                // record goes to unit 1; the method stops once all five units are used.
                for (entity = Class_bu.var_56f[entityIndex]; entity.var_21c == 31; entity = Class_bu.var_56f[entityIndex])
                {
                    if (++entityIndex >= 5)
                        return;
                }
                Class_ce.setStep(coord, entity);
                if (++entityIndex >= 5)
                    break;
            }
        }
    }

    /**
     * Without a stage the scale is 1024, sub_8d3 gives 1000 and sub_90c gives Constants.PACK_SIZE.
     */
    static int getScale()
    {
        if (stage != null)
            return stage.var_b5;
        else
            return 1024;
    }

    static int sub_8d3()
    {
        if (stage != null)
            return stage.var_a5;
        else
            return 1000;
    }

    public static int sub_90c()
    {
        if (stage != null)
            return stage.var_ad;
        else
            return Constants.PACK_SIZE;
    }

    public static void addPoints(int amount)
    {
        points += amount;
    }

    static int pickSpawnDelay()
    {
        int delay = 0;
        // Gives 0 when no timing record has been selected, which is the case before sub_507 has
        // run.
        if (timing != null)
            delay = Class_ax.sub_1d7(timing.var_61, timing.var_69);
        return delay;
    }

    static void countTick()
    {
        ticks++;
    }
}
