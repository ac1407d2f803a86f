package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Game actor (entity). Holds movement state for the player sprite,
 * enemies, projectiles and other moving objects, and implements the
 * player's swinging, targeting and shooting logic.
 */
public final class Actor {
    // Current position (fixed-point, 8 fractional bits)
    public int x, y;

    // Sprite rendering flags
    public int flags;

    // Previous state/animation id
    public int prevState = -1;

    // Current state/animation id
    public int state = -1;

    // Animation timer
    public int timer;

    // Collision box (left, top, right, bottom)
    public int[] box;

    // Rectangle for rendering/collision (left, top, right, bottom)
    public int[] rect;

    // Sprite graphics used for rendering
    public Sprite sprite;

    // Attached actor
    public Actor rider;

    // Parent actor
    public Actor parent;

    // Velocity (fixed-point)
    public int speedX, speedY;

    // Acceleration (fixed-point)
    public int accelX, accelY;

    // Position in whole pixels
    public int tileX, tileY;

    // Direction the actor is facing
    public boolean facingLeft;

    // Actor type/kind
    public int kind;

    // Hit counter
    public int hits;

    // Stun duration timer
    public int stunTimer;

    // Behaviour mode
    public int mode;

    // Suppresses the effect emitted after a long fall
    public static boolean noSpawn;

    // Currently highlighted target
    public static Actor target;

    private static int levelType;
    private static int prevLevelType;
    private static int groundLevel;

    // 0 while the anchor moves toward its target, otherwise swing direction
    public static int dir;

    // Anchor point (fixed-point)
    public static int cameraX;
    public static int cameraY;

    // Start of the aiming probe (fixed-point)
    public static int probeX;
    public static int probeY;

    // Current point of the aiming probe (fixed-point)
    public static int probeCurX;
    public static int probeCurY;

    public static Actor lockTarget = null;
    static Actor[] nearby = new Actor[32];

    // Aiming angle in degrees
    public static int angle = 90;

    public static int lives;

    // Rope length factor
    private int zoom = 1;

    // Angular velocity of the swing
    private int spinAccel = 0;

    // Swing angle (fixed-point)
    private int spin = 0;

    public static int stage;
    public static int ammo;

    /**
     * Sets the initial facing, state and velocity based on the level type.
     */
    private void reset() {
        facingLeft = levelType == 26 || levelType == 27
                || levelType == 13 || levelType == 16 || levelType == 17;
        setState(33);
        rider = null;
        speedX = facingLeft ? -3072 : 3072;
        speedY = (levelType <= 13) ? 1536 : 768;
        accelY = 0;
    }

    /**
     * Moves the anchor point toward the lock target (or ahead of the actor),
     * reacts when it reaches the target, and pulls it back otherwise.
     */
    private void updateCamera() {
        int playerX = rect[0] + rect[2] << 7;
        int playerY = rect[1] + rect[3] << 7;
        if (cameraX == 0 && cameraY == 0) {
            dir = 0;
            cameraX = playerX;
            cameraY = playerY;
        }
        int targetX, targetY;
        if (lockTarget == null) {
            targetX = facingLeft ? playerX - 35840 : playerX + 35840;
            targetY = playerY;
        } else {
            targetX = lockTarget.box[0] + lockTarget.box[2] << 7;
            targetY = lockTarget.box[1] + lockTarget.box[3] << 7;
        }
        if (dir == 0) {
            int dist = World.distance(targetX - cameraX, targetY - cameraY);
            if (dist == 0) {
                cameraX = targetX;
                cameraY = targetY;
            } else {
                cameraX += 17920 * (targetX - cameraX) / dist;
                cameraY += 17920 * (targetY - cameraY) / dist;
            }
            if (dist < 17920) {
                if (lockTarget == null) {
                    dir = 1;
                    return;
                }
                if (lockTarget.kind == 3 && lockTarget.state == 8) {
                    setState(118);
                    cameraX = targetX;
                    cameraY = targetY;
                    if (lockTarget.rider != null) {
                        lockTarget.release();
                    }
                    lockTarget = null;
                    spin = facingLeft ? 3840 : -3840;
                    spinAccel = -spin / 5;
                    zoom = World.distance(targetX - playerX, targetY - playerY) / 2560 + 4;
                    return;
                }
                if (lockTarget.kind == 22 && (parent == null || parent.state != 7)) {
                    if (checkKey(65568) || state == 116) {
                        setState(155);
                        lockTarget.setState(7);
                        attachTo(lockTarget);
                        lockTarget.rider = null;
                        lockTarget = null;
                        rider = null;
                        cameraY = 0;
                        cameraX = 0;
                        return;
                    }
                    if (lives <= 0) {
                        setState(153);
                        lockTarget.setState(5);
                        rider = null;
                        lockTarget = null;
                        cameraY = 0;
                        cameraX = 0;
                        return;
                    }
                    setState(152);
                    lockTarget.setState(6);
                    attachTo(lockTarget);
                    spawn(8, tileX + 40, box[1]);
                    return;
                }
                if (lockTarget.kind == 11) {
                    if (checkKey(65568) || state == 116) {
                        if (World.hasFlag(16)) {
                            playSfx(4);
                            World.clearFlag(16);
                        }
                        setState(122);
                        lockTarget.setState(26);
                        attachTo(lockTarget);
                        lockTarget = null;
                        cameraY = 0;
                        cameraX = 0;
                        return;
                    }
                    if (lives <= 0) {
                        setState(153);
                        lockTarget.setState(2);
                        rider = null;
                        lockTarget = null;
                        cameraY = 0;
                        cameraX = 0;
                        return;
                    }
                    setState(152);
                    lockTarget.setState(29);
                    attachTo(lockTarget);
                    spawn(8, tileX, box[1] - 40);
                    return;
                }
            }
        } else {
            int dist = World.distance(cameraX - playerX, cameraY - playerY);
            if (dist == 0) {
                cameraX = playerX;
                cameraY = playerY;
            } else {
                cameraX -= 17920 * (cameraX - playerX) / dist;
                cameraY -= 17920 * (cameraY - playerY) / dist;
            }
            if (dist < 17920) {
                cameraX = 0;
                cameraY = 0;
                lockTarget = null;
                handleLanding();
            }
        }
    }

    /**
     * Swing update: pendulum physics around the anchor, input for jumping
     * off, pushing the swing and changing the rope length, then places the
     * player on the rope.
     */
    private void updatePlayer() {
        if (spinAccel != 0 || spin != 0) {
            spin += spinAccel << 1;
            spinAccel -= World.sin(spin >> 8) << 1;
            int prevDir = dir;
            dir = spin > 0 ? 1 : -1;
            if (prevDir != dir) {
                spinAccel -= spinAccel >> 3;
            }
            World.player.facingLeft = spinAccel < 0;
        }
        if (World.isKeyHeld(4112)) {
            facingLeft = true;
        } else if (World.isKeyHeld(8256)) {
            facingLeft = false;
        } else {
            if (World.keyPressed(2)) {
                facingLeft = true;
                setState(51);
                speedX = facingLeft ? -2304 : 2304;
                speedY = -2560;
                cameraX = 0;
                cameraY = 0;
                lockTarget = null;
                return;
            } else if (World.keyPressed(8)) {
                facingLeft = false;
                setState(51);
                speedX = facingLeft ? -2304 : 2304;
                speedY = -2560;
                cameraX = 0;
                cameraY = 0;
                lockTarget = null;
                return;
            } else if (World.keyPressed(8256)) {
                if (spin <= 0 && spinAccel >= 0) {
                    if (spin <= 0 && spin > -1280) {
                        spin = -1280;
                    } else {
                        spin += 512;
                    }
                    spinAccel += (20480 + spin) / 80;
                }
                setState(118);
            } else if (World.keyPressed(4112)) {
                if (spin >= 0 && spinAccel <= 0) {
                    if (spin >= 0 && spin < 1280) {
                        spin = 1280;
                    } else {
                        spin -= 512;
                    }
                    spinAccel -= (20480 - spin) / 80;
                }
                setState(118);
            } else if (World.keyPressed(16388)) {
                if (zoom > 8) zoom--;
            } else if (World.keyPressed(33024)) {
                if (zoom < 12) zoom++;
            } else if (state != 117 && (isBusy() || timer == 0)) {
                setState(117);
            }
        }
        if (zoom > 16) zoom = 16;
        if (zoom < 4) zoom = 4;
        if (zoom > 12) zoom--;
        if (zoom < 8) zoom++;
        Actor pl = World.player;
        int radius = zoom * 2560;
        int offsetX = radius * World.sin(spin >> 8) >> 8;
        int offsetY = radius * World.cos(spin >> 8) >> 8;
        pl.x = cameraX + offsetX;
        pl.y = cameraY + Math.abs(offsetY);
        pl.tileX = pl.x >> 8;
        pl.tileY = pl.y >> 8;
        pl.accelY = 0;
        pl.accelX = 0;
        pl.speedY = 0;
        pl.speedX = 0;
        if (spin < -15360) {
            spin = -15360;
            spinAccel = 0;
        }
        if (spin > 15360) {
            spin = 15360;
            spinAccel = 0;
        }
        if ((spin & ~0x7f) == 0 && (spinAccel & ~0x7f) == 0) {
            spinAccel = 0;
            spin = 0;
        }
    }

    /**
     * Render the sprite. Computes the screen position relative to the view
     * and selects the animation frame based on the current swing angle and
     * facing direction.
     */
    private void render(Graphics g) {
        int px = 0 + (x >> 8) - World.cameraX;
        int py = 0 + (y >> 8) - World.cameraY;
        int rotation = spin * (facingLeft ? -1 : 1);
        int index = (rotation + 23040 + 2560) / 5120;
        sprite.draw(g, 412 + index, px, py, flags, 0, 0);
    }

    /**
     * Find the best nearby target for auto-lock. Collects the eligible
     * actors in range and selects the closest one.
     */
    private void findTargets(int cx, int cy) {
        for (int j = 0; j < 32; j++) {
            nearby[j] = null;
        }
        int count = 0;
        Actor player = World.player;
        for (int i = 0; i < World.actorCount; i++) {
            Actor a;
            if ((a = World.actors[i]) != null
                    && ((a.kind == 3 && a.state == 8
                    && World.distance(a.tileX - player.tileX, a.tileY - player.tileY) < 280
                    || a.kind == 22 && (a.state == 5 || a.state == 6))
                    && player.hits <= 2 && player.canSee(a) && tileY > a.tileY
                    || a.kind == 11 && (a.state == 3 || a.state == 2)
                    && Math.abs(a.tileY - player.tileY) / 24 < 2
                    && World.distance(a.tileX - player.tileX, a.tileY - player.tileY) < 280
                    && a.mode == 2)
                    && player.canSee(a) && player.hits <= 2) {
                nearby[count++] = a;
            }
        }
        int bestDist = World.distance(61440, 76032);
        for (int i = 0; i < 32 && nearby[i] != null; i++) {
            nearby[i].updateBox();
            int d;
            if (((d = World.distance((nearby[i].box[0] + nearby[i].box[2] << 7) - cx,
                    (nearby[i].box[1] + nearby[i].box[3] << 7) - cy)) < bestDist
                    || nearby[i].kind != 3 && lockTarget != null && lockTarget.kind == 3)
                    && (nearby[i].kind != 3 || lockTarget == null || lockTarget.kind == 3)) {
                bestDist = d;
                lockTarget = nearby[i];
                target = lockTarget;
            }
        }
        if (lockTarget != null && lockTarget.kind == 22
                && !isSafeState(World.player.state)) {
            lockTarget = null;
            target = null;
        }
    }

    /**
     * Probe a line from the given position along the aiming angle and lock
     * onto the first targetable actor it touches. Stops at solid cells or
     * when leaving the visible area.
     */
    private void probeForTarget(int pX, int pY) {
        int count = 0;
        for (int i = 0; i < 32; i++) {
            nearby[i] = null;
        }
        for (int i = 0; i < World.actorCount; i++) {
            Actor a;
            if ((a = World.actors[i]) != null && World.player.hits <= 2
                    && (stage == 1 && (a.kind == 11 || a.kind == 7 || a.kind == 33
                    || a.kind == 32 || a.kind == 17
                    || a.kind == 4 && a.state == 23 || a.kind == 4 && a.state == 72
                    || a.kind == 4 && a.state == 73 || a.kind == 4 && a.state == 87
                    || a.kind == 12 && a.state == 4 || a.kind == 19 && a.state == 2
                    || a.kind == 3 && a.state == 18 || a.kind == 3 && a.state == 33
                    || a.kind == 3 && a.state == 30)
                    || stage == 8 && a.kind == 3 && a.state == 8)
                    && a.isTargetable()) {
                nearby[count++] = a;
            }
        }
        probeX = pX;
        probeY = pY;
        probeCurX = probeX;
        probeCurY = probeY;
        // Step along the probe direction
        int stepX = 2 * World.cos(90 - angle) * (facingLeft ? -1 : 1);
        int stepY = -2 * World.sin(90 - angle);
        int lastCellX = (probeX >> 8) / 24;
        int lastCellY = (probeY >> 8) / 24;
        while (true) {
            int cellX = (probeCurX >> 8) / 24;
            int cellY = (probeCurY >> 8) / 24;
            if (probeCurX < World.cameraX << 8 || probeCurX > World.cameraX + 240 << 8) {
                return;
            }
            if (probeCurY < World.cameraY << 8 || probeCurY > World.cameraY + 297 << 8) {
                break;
            }
            if (probeX == probeCurX && probeY == probeCurY) {
                if (World.cellAt(cellX, cellY) >= 12) {
                    return;
                }
            } else if (lastCellX != cellX || lastCellY != cellY) {
                if (World.cellAt(cellX, cellY) >= 12) {
                    return;
                }
                lastCellX = cellX;
                lastCellY = cellY;
            }
            for (int b = 0; b < 32 && nearby[b] != null; b++) {
                Actor c;
                (c = nearby[b]).updateBox();
                if (hitsBox(probeCurX >> 8, probeCurY >> 8, c.box)) {
                    target = c;
                    lockTarget = c;
                    return;
                }
            }
            probeCurX += stepX;
            probeCurY += stepY;
        }
    }

    /**
     * Handle aiming and firing the projectile. Updates the angle based on
     * input, locks onto a reachable target if possible, and may consume
     * ammo.
     */
    private void handleFire() {
        timer = (angle - 30 + 10) / 20;
        if ((World.bullet.flags & 0x80) != 0 && (stage != 1 || ammo > 0)) {
            if (state == 49 || state == 46 || state == 45) {
                angle = 90;
            } else {
                if (World.keyPressed(16388)) {
                    angle -= 5;
                } else if (World.keyPressed(33024)) {
                    angle += 5;
                }
                if (facingLeft) {
                    if (World.keyPressed(128)) {
                        angle = 130;
                    } else if (World.keyPressed(2)) {
                        angle = 50;
                    }
                } else if (World.keyPressed(512)) {
                    angle = 130;
                } else if (World.keyPressed(8)) {
                    angle = 50;
                }
                if (angle > 150) angle = 150;
                if (angle < 30) angle = 30;
            }
            if (lockTarget != null && lockTarget.rider != null
                    && lockTarget.rider.kind == 16) {
                lockTarget.release();
            }
            lockTarget = null;
            probeForTarget(rect[0] + rect[2] << 7,
                    rect[1] + rect[3] << 7);
            if (World.consumeKey(65568)) {
                accelY = accelX = speedY = speedX = 0;
                setState((state == 49 || state == 46 || state == 45) ? 50 : 109);
                World.bullet.facingLeft = facingLeft;
                World.bullet.x = probeX;
                World.bullet.y = probeY;
                World.bullet.tileX = probeX >> 8;
                World.bullet.tileY = probeY >> 8;
                World.bullet.flags &= ~0x80;
                World.bullet.timer = (angle - 30 + 10) / 20;
                target = null;
                if (stage == 1) {
                    World.bullet.setState(1);
                    ammo--;
                } else if (stage == 8) {
                    World.bullet.setState(7);
                }
                if (stage != 1 || ammo > 0) {
                    if (state == 108) {
                        timer = (angle - 30 + 10) / 20 * 2;
                    }
                } else {
                    fireWeapon(0);
                    if (state == 49 || state == 50) {
                        setState(46);
                    } else {
                        handleLanding();
                    }
                }
            }
        }
    }

    /**
     * Place the actor onto the ground surface below its box, either after
     * a landing or otherwise, and trigger the matching state transition.
     */
    private void placeOnGround(boolean landing) {
        boolean ok = false;
        tileY = (box[3] + 1) / 24 * 24;
        tileY--;
        if (landing) {
            if (levelType != 3 && prevLevelType == 3) {
                tileY += 24;
            }
        } else if (levelType < 12 && prevLevelType >= 12) {
            tileY += 24;
        }
        speedY = 1;
        if (landing) {
            accelY = accelX = speedY = speedX = 0;
            stunTimer = 18;
            setState(148);
        } else if (state == 18 || prevState == 18) {
            setState(38);
            speedX = 0;
        } else {
            if ((tileY - groundLevel) / 24 >= 6) {
                setState(38);
            } else {
                setState(7);
            }
            speedX = 0;
            ok = true;
        }
        if (state != 18 && prevState != 18 && !landing
                && ok && (tileY - groundLevel) / 24 >= 8
                && !noSpawn) {
            emit(21, 0, 0, this);
        }
    }
}
