/*
 * Holds the per-unit state that other classes read and change directly through public fields; the
 * constructor only sets starting values, with typeIndex and every frame slot marked unset by -1.
 */
package unnamed;

public final class Actor
{
    public boolean selected;
    public Sprite sprite;
    public int mass;
    public int radius;
    public int width;
    public int height;
    public int state;
    public int moveTimer;
    public int itemIndex;
    public int waypoint;
    public int targetX;
    public int targetY;
    public Owner owner;
    public boolean paused;
    boolean dead;
    public int typeIndex;
    public int health;
    public int score;
    public int cooldown;
    public int ammo;
    public int stunTimer;
    public byte facing;
    public byte animFrame;
    public byte animSpeed;
    public byte layer;
    public short[] frames;
    public int speed;
    public int delay = 0;

    public Actor() {
        this.frames = new short[4];
        this.typeIndex = -1;
        this.cooldown = -5;
        this.score = 0;
        this.ammo = 0;
        this.stunTimer = 0;
        this.facing = 0;
        this.animFrame = 0;
        this.animSpeed = 0;
        this.layer = 0;
        this.paused = false;
        this.dead = false;
        // state copies Assets.defaultState at construction time, so later changes to that default
        // do not reach actors already built.
        this.state = Assets.defaultState;
        // All four frame slots start at -1, the same unset marker used for typeIndex.
        for (int i = 0; i < 4; ++i) {
            this.frames[i] = -1;
        }
    }
}
