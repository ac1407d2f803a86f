package unnamed;

import javax.microedition.lcdui.Graphics;

final class Class_u {

    private Class_p[] frames;
    private int frameTicks;
    private int ticksLeft;
    public int frameIndex;
    private boolean loop;
    boolean playing;
    public boolean paused;
    boolean finished;
    public int spare;

    public final void setFrames(Class_p[] newFrames, int newFrameTicks, boolean newLoop) {
        frames = newFrames;
        frameTicks = newFrameTicks;
        loop = newLoop;
        frameIndex = 0;
        paused = false;
        finished = false;
    }

    public final void update(int elapsed) {
        if (playing & !paused) {
            ticksLeft -= elapsed;
            if (ticksLeft <= 0) {
                frameIndex = (frameIndex + 1) % frames.length;
                ticksLeft = frameTicks;
                if (!loop && frameIndex == 0) {
                    finished = true;
                }
            }
        }
    }

    public final void draw(Graphics graphics, int x, int y) {
        if (!playing || finished) {
            return;
        }
        frames[frameIndex].sub_5a9(graphics, x, y, 3);
    }
}
