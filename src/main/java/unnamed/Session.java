package unnamed;

public final class Session
{
    private static Settings defaultSettings;
    private static Timing defaultTiming;
    private static Limits defaultLimits;
    private static Table defaultTable;

    private static StageInfo stage;
    private static Group group;
    static Settings settings;
    static Timing timing;
    static Limits limits;
    static Table table;
    static int spawnDelay;
    static int ticks;
    static int kills;
    private static int points;
    static int combo;
    static int lives;
    static int bonus;
    static int penalty;
    static int shots;
    static int hitCount;
    static int extra;

    public static boolean isQuotaMet(int type)
    {
        Unit[] units = World.units;
        int left = 0;

        for (int i = 0; i < units.length; i++) {
            if (!units[i].isActive() || units[i].team != type) continue;
            if (type == 2)
                return true;
            if (type == 0 && ++left >= 2)
                return true;
        }
        return false;
    }

    public static void loadStage(int index)
    {
        stage = Resources.stages[index];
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

            defaultTiming = new Timing();
            defaultTiming.startDelay = 5000;
            defaultTiming.maxDelay = 15000;
            defaultTiming.step = 512;

            defaultLimits = new Limits();
            defaultLimits.base = 10;
            defaultLimits.min = 40;
            defaultLimits.low = 163;
            defaultLimits.mid = 327;
            defaultLimits.high = 655;
            defaultLimits.max = 1024;

            defaultTable = new Table();
            defaultTable.values[0] = 512;
            defaultTable.values[1] = 0;
            defaultTable.values[2] = 716;
            defaultTable.values[3] = 512;
            defaultTable.values[4] = 819;
            defaultTable.values[5] = 716;
            defaultTable.values[6] = 921;
            defaultTable.values[7] = 1024;
            defaultTable.values[8] = 0;
            defaultTable.values[9] = 0;
            defaultTable.values[10] = 0;
            defaultTable.values[11] = 0;
            defaultTable.values[12] = 0;
            defaultTable.values[13] = 0;
            defaultTable.values[14] = 0;
            defaultTable.values[15] = 0;
        }
        if (stage != null)
        {
            group = Resources.groups[stage.groupIndex];
            if (stage.settingsIndex == -1)
                settings = defaultSettings;
            else
                settings = Resources.settingsList[stage.settingsIndex];

            if (stage.timingIndex == -1)
                timing = defaultTiming;
            else
                timing = Resources.timingList[stage.timingIndex];

            if (stage.limitsIndex == -1)
                limits = defaultLimits;
            else
                limits = Resources.limitsList[stage.limitsIndex];

            if (stage.tableIndex == -1)
                table = defaultTable;
            else
                table = Resources.tableList[stage.tableIndex];
        }
        else
        {
            group = null;
            settings = defaultSettings;
            timing = defaultTiming;
            limits = defaultLimits;
            table = defaultTable;
        }
        spawnDelay = pickSpawnDelay();
        resetCounters();
    }

    private static void resetCounters()
    {
        kills = 0;
        points = 0;
        combo = 0;
        lives = 0;
        bonus = 0;
        penalty = 0;
        shots = 0;
        hitCount = 0;
        extra = 0;
        ticks = 0;
    }        

    public static void spawnGroup()
    {
        resetCounters();
        if (group != null && group.firstCoord >= 0)
        {
            int entityIndex = 0;
            Coord coord;
            Entity entity;
            for (int i = 0; i < group.coordCount; ++i)
            {
                coord = Resources.coords[group.firstCoord + i];
                for (entity = World.entities[entityIndex]; entity.state == 31; entity = World.entities[entityIndex])
                {
                    if (++entityIndex >= 5)
                        return;
                }
                Painter.paint(coord, entity);
                if (++entityIndex >= 5)
                    break;
            }
        }
    }

    static int getScale()
    {
        if (stage != null)
            return stage.scale;
        else
            return 1024;
    }

    static int getSpeed()
    {
        if (stage != null)
            return stage.speed;
        else
            return 1000;
    }

    public static int getParam()
    {
        if (stage != null)
            return stage.defaultParam;
        else
            return Defaults.defaultValue;
    }

    public static void addPoints(int amount)
    {
        points += amount;
    }

    static int pickSpawnDelay()
    {
        int delay = 0;
        if (timing != null)
            delay = Util.randomRange(timing.startDelay, timing.maxDelay);
        return delay;
    }

    static void countTick()
    {
        ticks++;
    }
}
