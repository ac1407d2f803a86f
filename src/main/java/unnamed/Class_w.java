package unnamed;

final class Class_w {
    
    Class_u anim;
    int offsetX;
    int offsetY;
    public int posX;
    public int posY;
    Class_ap pointA;
    Class_ap pointB;
    
    public Class_w()
    {
        pointA = new Class_ap();
        pointB = new Class_ap();
        anim = null;
        offsetX = 0;
        offsetY = 0;
    }
    
    final boolean hasAnimation()
    {
        if (anim != null) return true;
        return false;
    }
    
    public final void clearAnimation()
    {
        if (anim != null)
        {
            this.anim.playing = false;
            anim = null;
        }
    }
}
