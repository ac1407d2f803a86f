package unnamed;

public final class Class_x {

    public Class_d entries[];
    public int entryCount = 0;
    public Class_ap scratchA;
    public Class_ap scratchB;
    public Class_ap scratchC;
    public Class_w spriteA;
    public Class_w spriteB;
    public Class_bb view;
    public Class_h hud;
    public int phase;
    public Class_b menu;
    public Class_f panel;
    public Class_bv selected;
    public int volume;
    public int turn;
    public int frame;
    public boolean paused;
    public boolean ready;
    public boolean locked;
    public int valueA;
    public int valueB;

    public Class_x() {
        entries = new Class_d[150];
        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = new Class_d();
        }
        hud = new Class_h();
        view  = new Class_bb();
        menu = new Class_b();
        scratchA = new Class_ap();
        scratchB = new Class_ap();
        scratchC = new Class_ap();
        spriteA = new Class_w();
        Class_be.sub_16c(menu);
        paused = false;
        ready = true;
        locked = false;
        volume = Class_bl.sub_695(100);
        turn = 0;
        selected = null;
        panel = null;
        frame = 0;
    }
}
