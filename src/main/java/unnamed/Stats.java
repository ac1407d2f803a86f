package unnamed;

final class Stats
{
    static int[][] table;

    public static int getPower(Entity entity)
    {
        int i = 0;
        if (3 == Game.mode && entity.kind != 1 && entity.kind != 2)
            i = Session.extra;
        return Fixed.mul(table[entity.kind][1], Session.getScale()) + i;
    }

    public static int getDefense(Entity entity)
    {
        return table[entity.kind][2];
    }

    public static int getSpeed(Entity entity)
    {
        return table[entity.kind][3];
    }

    public static int getRange(Entity entity)
    {
        return table[entity.kind][5];
    }


    public static int getCost(Entity entity)
    {
        return table[entity.kind][6];
    }

}
