/*
 * Manages one ring of Class_b nodes headed by the list sentinel. sub_1ee empties the ring and
 * creates the sentinel on its first call; sub_294 and spawnBack each fill a free Class_bh slot
 * with a job of random kind and the given level, then pass its var_1de node and the ring to
 * Class_be.sub_1d0 or sub_236. Both need sub_1ee to have run first, since only it creates list.
 */
package unnamed;

public final class Class_cd
{
    static Class_b list;
    static int countA;
    static int countB;

    public static void sub_1ee()
    {
        if (list == null)
        {
            Class_be.sub_16c(list = new Class_b());
            // The counters are reset only when the sentinel is first created, not on later clears.
            countA = 0;
            countB = 0;
        }

        Class_b node;
        Class_b next;
        // The walk stops at null or on returning to the sentinel. Each successor is read before
        // its node is handed on.
        for (node = list.var_62; node != null && node != list; node = next)
        {
            Class_u attachment;
            if ((attachment = node.var_72.var_1b6) != null)
            {
                attachment.var_195 = false;
                node.var_72.var_1b6 = null;
            }
            next = node.var_62;
            Class_be.sub_29c(node);
            Class_bh.addLive(node);
        }
        Class_be.sub_16c(list);
    }

    public static void sub_294(int level)
    {
        int slot = Class_bh.sub_224d();
        if (slot != -1)
        {
            int random = Class_ax.sub_1d7(0, 6);
            Class_bv job;
            Class_t.setKind(job = Class_bh.sub_182f(slot), random, level);
            Class_be.sub_1d0(list, job.var_1de);
        }
    }

    public static void spawnBack(int level)
    {
        int slot = Class_bh.sub_224d();
        if (slot != -1)
        {
            int random = Class_ax.sub_1d7(0, 6);
            Class_bv job;
            Class_t.setKind(job = Class_bh.sub_182f(slot), random, level);
            Class_be.sub_236(list, job.var_1de);
        }
    }
}
