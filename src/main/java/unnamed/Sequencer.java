package unnamed;

public final class Sequencer
{
    static Node list;
    static int countA;
    static int countB;

    public static void reset()
    {
        if (list == null)
        {
            Lists.init(list = new Node());
            countA = 0;
            countB = 0;
        }

        Node node;
        Node next;
        for (node = list.next; node != null && node != list; node = next)
        {
            Attachment attachment;
            if ((attachment = node.handle.attachment) != null)
            {
                attachment.active = false;
                node.handle.attachment = null;
            }
            next = node.next;
            Lists.unlink(node);
            Resources.release(node);
        }
        Lists.init(list);
    }

    public static void spawnFront(int level)
    {
        int slot = Resources.findFreeSlot();
        if (slot != -1)
        {
            int random = Util.randomRange(0, 6);
            Job job;
            Animator.assign(job = Resources.getJob(slot), random, level);
            Lists.pushFront(list, job.slot);
        }
    }

    public static void spawnBack(int level)
    {
        int slot = Resources.findFreeSlot();
        if (slot != -1)
        {
            int random = Util.randomRange(0, 6);
            Job job;
            Animator.assign(job = Resources.getJob(slot), random, level);
            Lists.pushBack(list, job.slot);
        }
    }
}
