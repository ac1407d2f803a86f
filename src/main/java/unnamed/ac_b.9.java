package unnamed;

/**
 * Game actor shared by the player, enemies and spawned objects.
 */
public final class ac_b {

    // ===================== Data =====================
    public int        var_1627;              // 8.8 fixed-point X position
    public int        var_162f;              // 8.8 fixed-point Y position
    public int        var_1637;              // flag bits
    public int        var_164f = -1;         // current state machine state (-1 = unset)
    public int        var_1657;              // shot-release flag
    public int[]      var_166f;              // collision bounds (left,top,right,bottom)
    public int[]      var_1677;              // {x, y} spawn point for projectiles
    public ac_b       var_1697;              // attached companion actor
    public int        var_16af;              // X velocity
    public int        var_16b7;              // Y velocity
    public int        var_16bf;              // X acceleration
    public int        var_16c7;              // Y acceleration
    public int        var_16cf;              // rounded pixel X position
    public int        var_16d7;              // rounded pixel Y position
    public boolean    var_170f;              // sprite flipped?
    public int        var_171f;              // actor type
    public int        var_172f;              // life
    public int        var_1747;              // fight progress
    public int        var_1757;              // per-action counter
    public int        var_1767;              // phase
    public int        var_176f;              // saved Y position
    public int        var_177f;              // target actor ID (-1 = none)
    public int        var_1787;              // last recorded progress
    public int        var_178f;              // AI mode
    private int       var_179f;              // shots fired in the current pattern
    public static ac_b    var_17e7;          // last spawned actor
    public static ac_b    var_17ef;          // actor currently being updated
    public static boolean var_187f;
    private int     var_1a67 = 0;   // retry counter for pattern phases
    private int     var_1a6f = 0;   // fight-ground reference level
    private static int var_1aa7 = 0;

    /**
     * CPU-controlled AI update: boss/enemy state machine.
     */
    private void sub_114f0() {
        if (sub_23ae())
		{
            var_1637 |= 16;
        }
        sub_1f77();
        var_17ef = this;
        if(var_1697 != null && var_1697.sub_1d74())
            sub_707f();
        if(var_16b7 > 5120) //max fall speed
            var_16b7 = 5120;
        if(var_1a6f == 0 && var_187f)
            var_1a6f = Game.player.var_16d7;
        boolean closestToLeftEnemy = false;
        for(int j = 0; j < Game.count; j++)
            if(Game.objects[j].var_171f == 4 && sub_2230(Game.objects[j].var_166f, var_166f))
                if(Game.objects[j].var_164f == 71 && var_164f != 37)
                {
                    var_176f = var_16d7;
                    sub_1b95(37);
                    var_16b7 = 2560;
                    var_16c7 = 1536;
                    var_16bf = 0;
                    var_16af = 0;
                } else
				if(Game.objects[j].var_164f != 71 && (var_170f && var_166f[2] < Game.objects[j].var_166f[2] || !var_170f && var_166f[0] > Game.objects[j].var_166f[0]))
                    closestToLeftEnemy = true;
        switch(var_164f)
        {
        case 37: // '%'
            if(Game.tileAt(var_166f[2] / 24, var_166f[3] / 24) == 20 && var_166f[3] > Game.player.var_166f[1] && var_166f[3] > Game.groundY + 222)
            {
                sub_1b95(38);
                var_16b7 = 0;
                var_16c7 = 0;
                var_16d7 = var_1a6f;
                var_1767 = 1;
            }
            return;

        case 38: // '&'
            if(sub_1d74())
            {
                var_1757 = 9;
                sub_1b95(24);
            }
            return;

        case 26: // '\032'
            if(sub_1d74())
            {
                sub_1b95(24);
                var_1757 -= var_1757 % 10;
            }
            return;

        case 30: // '\036'
        case 32: // ' '
            if(sub_1d74())
            {
                sub_1b95(24);
                var_1757 -= var_1757 % 10;
                sub_7007(16, 15, 21, 201);
                var_17e7.var_170f = var_170f;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16b7 = 0;
                var_17e7.var_16af = var_17e7.var_170f ? -3072 : 3072;
                var_17e7.sub_1f77();
                Game.addObject(var_17e7);
            }
            return;

        default:
            return;

        case 24: // '\030'
            if(var_1767 == 0)
            {
                sub_1b95(33);
                return;
            }
            if(!sub_142fe(Game.player))
                var_170f = !var_170f;
            sub_3c5e();
            var_1757++;
            if(var_1757 % 10 == 0)
            {
                if(var_1757 / 10 % 2 == 1)
                    sub_1b95(29);
                else
                    sub_1b95(31);
                var_1757 += 5;
            }
            return;

        case 27: // '\033'
            if(var_1657 == 1)
            {
                sub_21dd5(1);
                var_1aa7 = 2;
                if(var_177f != -1)
                {
                    ac_b target = Game.findById(var_177f);
                    if(target != null)
                    {
                        target.sub_1b95(0);
                        target.var_172f = 200;
                        target.var_170f = false;
                        if(Game.player.var_16cf - Game.scrollX > 120)
                            target.var_16cf = Game.player.var_16cf - 50;
                        else
                            target.var_16cf = Game.player.var_16cf + 50;
                        target.var_16d7 = var_16d7 - 40;
                        target.var_16c7 = 0;
                        target.var_16b7 = 0;
                        target.var_16bf = 0;
                        target.var_16af = 0;
                    }
                }
                sub_7007(14, 13, 28, 201);
                var_17e7.var_170f = true;
                var_17e7.var_1627 = Game.player.var_16cf << 8;
                var_17e7.var_162f = (Game.player.var_16d7 - 80) << 8;
                var_17e7.var_16cf = Game.player.var_16cf;
                var_17e7.var_16d7 = Game.player.var_16d7 - 80;
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16b7 = 0;
                var_17e7.var_16af = 0;
                Game.addObject(var_17e7);
            }
            if(sub_1d74())
            {
                var_17ef = null;
                var_1637 |= 64;
                var_1637 &= -17;
            }
            return;

        case 29: // '\035'
        case 31: // '\037'
            sub_3c5e();
            if(var_1697 == null)
                sub_6fb7(8, 7, var_164f != 29 ? 13 : 12, var_172f - 1);
            var_1697.var_170f = var_170f;
            var_1697.var_16cf = var_16cf;
            var_1697.var_16d7 = var_16d7;
            var_1757--;
            if(var_1757 % 10 == 0 && (var_164f == 29 || var_164f == 31))
                sub_1b95(var_164f + 1);
            return;

        case 33: // '!'
            var_16af = var_170f ? -2304 : 2304;
            if(var_170f && Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 1) == 20 || !var_170f && Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 1) == 20)
            {
                sub_1b95(36);
                var_16af = 0;
            }
            if(Game.frame % 6 == 0)
            {
                sub_7007(16, 15, 20, 201);
                var_17e7.var_170f = false;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16af = 0;
                var_17e7.var_16b7 = 3584;
                var_17e7.sub_1f77();
                Game.addObject(var_17e7);
            }
            return;

        case 25: // '\031'
            var_16af = var_170f ? -2304 : 2304;
            if(var_1767 == 1 && !sub_23ae())
            {
                var_16d7 = var_176f;
                if(var_16cf <= Game.scrollX + 120)
                    var_170f = false;
                else
                    var_170f = true;
                var_1767 = 0;
                var_1787 = var_1747;
                if(var_178f == 1)
                {
                    var_1a67 = 0;
                    return;
                }
            } else
            if(var_1767 == 0 && closestToLeftEnemy && sub_23ae() && var_178f == 0)
            {
                var_170f = !var_170f;
                var_16af = 0;
                sub_1b95(36);
                return;
            }
            if(var_1767 == 0 && var_178f == 1 && var_179f == 0 && var_16cf >= Game.scrollX + 120 - 8 && var_16cf <= Game.scrollX + 120 + 8)
            {
                var_16af = 0;
                sub_1b95(34);
                return;
            }
            if(var_1767 == 0 && var_178f == 1 && var_179f != 0)
                if(var_170f && Game.tileAt(var_166f[0] / 24, var_166f[3] / 24 - 1) == 20 || !var_170f && Game.tileAt(var_166f[2] / 24, var_166f[3] / 24 - 1) == 20)
                {
                    sub_1b95(36);
                    var_16af = 0;
                    var_179f = 0;
                    return;
                }
            break;

        case 34: // '"'
            if(var_1697 == null)
                sub_6fb7(8, 7, 11, var_172f - 1);
            var_1697.var_170f = var_170f;
            var_1697.var_16cf = var_16cf;
            var_1697.var_16d7 = var_16d7;
            if(sub_1d74())
            {
                sub_1b95(35);
                return;
            }
            break;

        case 35: // '#'
            if(sub_1d74())
            {
                sub_7007(16, 15, 22, 201);
                var_17e7.var_170f = false;
                var_17e7.var_1627 = var_1677[0] << 8;
                var_17e7.var_162f = var_1677[1] << 8;
                var_17e7.var_16cf = var_1677[0];
                var_17e7.var_16d7 = var_1677[1];
                var_17e7.var_16bf = 0;
                var_17e7.var_16c7 = 0;
                var_17e7.var_16af = 0;
                var_17e7.var_16b7 = 3584;
                var_17e7.sub_1f77();
                Game.addObject(var_17e7);
                var_179f++;
                if(var_179f < 2 + (var_1747 >= 300 ? 0 : 1))
                {
                    sub_1b95(34);
                    return;
                }
                if(Game.randomInt(0, 100) < 50)
                    var_170f = !var_170f;
                sub_1b95(25);
				return;
            }
            break;

        case 36: // '$'
            if(sub_1d74())
            {
                if(var_1a67 < 2 && var_178f == 1)
                {
                    var_1a67++;
                    return;
                }
                if(var_1747 > 600)
                {
                    sub_1b95(33);
                } else
                {
                    sub_1b95(25);
                    var_178f = 1;
                }
                var_170f = !var_170f;
                var_1a67 = 0;
            }
            return;
        }
    }
}
