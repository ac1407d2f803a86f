package unnamed;

public final class Unit {
    public int flags;          // per-object flag bits
    public int state = -1;     // current state id
    public int[] bounds;       // collision rectangle
    public boolean targetedThisFrame;
    public Unit child;         // helper object attached to this one
    public Unit target;        // linked object
    public int vx;             // horizontal velocity in fixed-point units
    public int vy;             // vertical velocity in fixed-point units
    public int accelX;
    public int x;
    public int y;
    public boolean facingLeft; // true when the object faces left
    public int status;         // object kind
    public int mode;
    public int timer;
    public int param;
    public int variant;
    private int linkField;     // id of the linked object, -1 when none
    private int param2;
    public static boolean bossDefeated = false;
    private static int dismountY;
    public static int energy;
    public static boolean overheadHudDirty = false;
    public static int bossStage = 0;
    public static Unit currentTarget;
    private boolean triggered = false;
    public static int warpDelay = 0;
    public static boolean fadeOut = false;

    /*
     * Per-frame update: state handling for this object and for the player attached to it.
     */
    private void updateState() {
        // Skip while the player is attached to this object in state 58.
        if (Game.player.target == this && Game.player.state == 58)
            return;
        targetedThisFrame = false;
        getBounds();
        // player's mode bit 0x10, set when the player attaches to this object
        boolean grounded = (Game.player.mode & 16) != 0;
        if (target == null && linkField != -1)
            setTarget(Game.findUnit(linkField));
        if (target != null && (target.state == 23 || target.state == 27))
            setTarget(null);
        if (target != null && target.status == 7)
            currentTarget = this;
        switch (state) {

            case 0:
                vx = 0;
                if (grounded && !isBlocked()) {
                    setState(1);
                    if (state == 1)
                        vx = facingLeft ? -2560 : 2560;
                    Game.player.setState(28);
                    break;
                }
                if (Game.player.state != 58 && overlaps(bounds, Game.player.bounds)
                        && target == null) {
                    Game.player.groundedFrames = 101;
                    grounded = true;
                    Game.player.setTarget(this);
                    Game.player.setState(28);
                    Game.player.mode |= 16;
                }
                break;
            case 1:
                setFacing(true);
                if (isBlocked()) {
                    if (grounded)
                        Game.player.setState(28);
                    break;
                }
                if (currentTarget != null && currentTarget.state == 0) {
                    vx = 0;
                    applySpeed(0, 4);
                    break;
                }
                if (target != null) {
                    flags |= 16;
                    if (target.status == 7) {
                        vx = facingLeft ? -3584 : 3584;
                        if (Math.abs(Game.player.x - x) > 280) {
                            Game.setScript(13);
                            Game.scriptContext = 1;
                        }
                    } else {
                        vx = facingLeft ? -3584 : 3584;
                        if (Game.player.x - x < -100 && grounded) {
                            vx = Math.abs(Game.player.vx) > 2560 ? Game.player.vx : facingLeft ? -2560 : 2560;
                        }
                    }
                }
                if (grounded && Game.player.target == this) {
                    if (Game.player.state == 29
                            && (Game.isKeyDown(16388)
                                    || (facingLeft ? Game.isKeyDown(2) : Game.isKeyDown(8)))) {
                        setState(4);
                        break;
                    }
                    if (Game.player.state == 29
                            && (Game.isKeyDown(33024)
                                    || (facingLeft ? Game.isKeyDown(128) : Game.isKeyDown(512)))) {
                        Game.player.setState(125);
                        break;
                    }
                    if (Math.abs(vx) < 2560) {
                        vx = 0;
                        setState(0);
                        Game.player.setState(28);
                        break;
                    }
                    int desiredVx = 0;
                    if (facingLeft) {
                        if (vx < -3584)
                            accelX = 0;
                        else
                            accelX = -256;
                    } else if (vx > 3584)
                        accelX = 0;
                    else
                        accelX = 256;
                    switch (Game.player.state) {
                        case 125:
                            if (Game.player.isFinished())
                                Game.player.setState(126);
                            break;
                        case 126:
                            if (child == null) {
                                int mountEffectKind = 14;
                                int mountEffectIndex = 13;
                                int mountEffectFrames = 7;
                                int mountEffectFacing = 302;
                                addUnit(mountEffectKind, mountEffectIndex, mountEffectFrames,
                                        mountEffectFacing);
                            }
                            child.y = bounds[1] - 20;
                            child.x = x;
                            child.facingLeft = false;
                            child.flags &= -129;
                            if (Game.isKeyDown(16388)) {
                                Game.player.setState(127);
                            }
                            break;
                        case 127:
                            if (child != null)
                                child.flags |= 128;
                            if (Game.player.isFinished())
                                Game.player.setState(29);
                            break;
                        case 128:
                            if (Game.player.isFinished())
                                Game.player.setState(126);
                            break;
                        default:
                            Game.player.setState(29);
                            break;
                    }
                }
                break;
            case 3:
                vx /= 2;
                if (isFinished()) {
                    setState(0);
                }
                break;
            case 4:
                vx = facingLeft ? -4608 : 4608;
                if (grounded) {
                    Game.player.setState(129);
                }
                if (isFinished()) {
                    setState(1);
                }
                break;
        }
        if (grounded && Game.player.target == this) {
            updateHud();
        }
        if (target != null)
            updateTargetLink();
    }

    /*
     * Reacts to contact with the player or with other objects, depending on the current state.
     */
    private void checkInteractions() {
        switch (state) {

            case 0:
                if ((Game.player.mode & 16) != 0
                        && overlaps(bounds, Game.player.target.bounds)) {
                    dismountY = Game.player.y;
                    Game.player.vx = Game.player.facingLeft ? -3584 : 3584;
                    Game.player.vy = -5120;
                    Game.player.mode &= -17;
                    Game.player.setState(25);
                    Game.player.target.setState(3);
                    if (Game.player.target.child != null)
                        Game.player.target.child.flags |= 128;
                    Game.player.setTarget(null);
                    return;
                }
                break;
            case 1:
                if ((Game.player.mode & 128) != 0
                        && overlaps(bounds, Game.player.target.bounds)
                        && (Game.isKeyDown(16388) || Game.wasKeyPressed(16388)
                                || (Game.player.facingLeft ? Game.isKeyDown(2) : Game.isKeyDown(8)))) {
                    Game.player.param = 1;
                    dismountY = Game.player.y;
                    return;
                }
                break;
            case 4:
                if (overlaps(bounds, Game.player.bounds)) {
                    Game.overlay = Game.createOverlay(2 + Game.phaseIndex, param);
                    Game.overlayTimer = -1;
                    return;
                }
                if (Game.overlayTimer <= 0) {
                    Game.overlay = null;
                    return;
                }
                break;
            case 5:
                if (overlaps(bounds, Game.player.bounds)
                        && (Game.isKeyDown(16388) || Game.wasKeyPressed(16388)
                                || (Game.player.facingLeft ? Game.isKeyDown(2) : Game.isKeyDown(8)))) {
                    Game.player.setState(25);
                    return;
                }
                break;
            case 6:
                if (overlaps(bounds, Game.player.bounds)) {
                    overheadHudDirty = true;
                    return;
                }
                break;
            case 7:
                if (overlaps(bounds, Game.player.bounds)) {
                    overheadHudDirty = false;
                    return;
                }
                break;
            case 9:
                if (Game.player.state != 125
                        && Game.player.state != 58
                        && overlaps(bounds, Game.player.bounds)) {
                    Game.player.setState(125);
                    checkReady();
                    return;
                }
                break;
            case 10:
                if (target == null && linkField != -1)
                    target = Game.findUnit(linkField);
                if (overlaps(bounds, Game.player.bounds) && target != null) {
                    if (target.state != 0)
                        target.setState(28);
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 11:
                if (overlaps(bounds, Game.player.bounds)) {
                    if (linkField != -1) {
                        Unit linked = Game.findUnit(linkField);
                        if (linked != null && linked.status == 27 && linked.state == 0) {
                            linked.flags &= -33;
                        }
                    }
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 12:
                if (overlaps(bounds, Game.player.bounds)) {
                    Game.dropItem(param);
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 13:
            case 14:
                if (overlaps(bounds, Game.player.bounds)) {
                    if (linkField != -1) {
                        Unit linked = Game.findUnit(linkField);
                        if (linked != null && linked.status == 22) {
                            linked.flags |= 16;
                            if (state == 14)
                                linked.setState(10);
                            else
                                linked.setState(9);
                        }
                    }
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 15:
                if (linkField != -1) {
                    Unit linked = Game.findUnit(linkField);
                    if (linked != null && linked.state == 0) {
                        setTarget(linked);
                        linkField = -1;
                    }
                }
                /*
                 * The player attaches to this object on contact while attached to nothing
                 * else, and detaches again when the contact ends.
                 */
                if (target != null) {
                    if (target.state == 0) {
                        if (Game.player.target == null) {
                            if (overlaps(bounds, Game.player.bounds)) {
                                Game.player.setTarget(this);
                                return;
                            }
                        } else if (Game.player.target == this
                                && !overlaps(bounds, Game.player.bounds)) {
                            Game.player.setTarget(null);
                            return;
                        }
                    } else {
                        target = null;
                        Game.player.setTarget(null);
                        Game.markArea(bounds, true);
                        return;
                    }
                }
                break;
            case 16:
                if (!fadeOut && !bossDefeated) {
                    if (Game.followUnit == null)
                        return;
                    if (Game.phases[Game.phaseIndex] == 3) {
                        if (!triggered) {
                            if (bossStage == 2) {
                                warpDelay = 230;
                            } else {
                                warpDelay = 110;
                            }
                            triggered = true;
                            flags |= 16;
                        } else {
                            vy = Game.baseSpeed;
                            if (warpDelay-- > 0)
                                vy += 2048;
                        }
                    }
                    if (linkField != -1 && target == null) {
                        target = Game.findUnit(linkField);
                    }
                    if (param2 == 1 && bossStage == 2
                            && overlaps(Game.followUnit.bounds, bounds)
                            && Game.followUnit.target == this) {
                        Game.followUnit.setState(12);
                        Game.followUnit.target = Game.followUnit.target.target;
                        return;
                    }
                    break;
                }
                Game.removeUnit(this);
                return;
            case 17:
                if (overlaps(Game.followUnit.bounds, bounds)) {
                    fadeOut = true;
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 19:
                return;
            case 20:
                if (overlaps(Game.player.bounds, bounds)) {
                    if (Game.tryLoad(0, 2 + Game.phaseIndex, param, -1)) {
                        Game.setScript(21);
                    }
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 21:
                if (overlaps(Game.player.bounds, bounds)) {
                    if (Game.tryLoad(2, 2 + Game.phaseIndex, param, param2)) {
                        Game.setScript(21);
                    }
                    Game.lastTargetedEnemy = linkField;
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 22:
                if (overlaps(bounds, Game.player.bounds)) {
                    if (param < 0)
                        Game.stopSound();
                    else if (param == 5)
                        Game.playMusic(param, -1);
                    else {
                        Game.playSound(param);
                    }
                    Game.removeUnit(this);
                    return;
                }
                break;
            case 23:
                for (int i = 0; i < Game.entityCount; i++) {
                    if (Game.entities[i].status == 11
                            && overlaps(Game.entities[i].bounds, bounds))
                        Game.entities[i].triggered = true;
                }
                break;
            case 24:
                setRectOccupied(bounds, false);
                for (int i = 0; i < Game.entityCount; i++) {
                    if (Game.entities[i].status == 9
                            && overlaps(bounds, Game.entities[i].bounds)) {
                        Game.entities[i].vx = 0;
                        Game.entities[i].applySpeed(0, 8);
                        setRectOccupied(bounds, true);
                        Game.removeUnit(this);
                    }
                }
                break;
            case 25:
                if (overlaps(Game.player.bounds, bounds)) {
                    if (linkField != -1) {
                        Unit linked = Game.findUnit(linkField);
                        if (linked != null && linked.status == 37 && linked.param != 1) {
                            if (linked.param == 10
                                    && linked.bounds[0] == Game.matchA) {
                                Game.matchA = 0;
                            }
                            if (linked.param == 11
                                    && linked.bounds[2] == Game.matchB) {
                                Game.matchB = 0;
                            }
                            if (linked.param == 12
                                    && linked.bounds[1] == Game.matchC) {
                                Game.matchC = 0;
                            }
                            if (linked.param == 13
                                    && linked.bounds[3] == Game.matchD) {
                                Game.matchD = 0;
                            }
                            if (Game.heldItem != null) {
                                Game.heldItem = null;
                            }
                            Game.removeUnit(linked);
                        }
                    }
                    Game.removeUnit(this);
                }
                break;
            case 26:
                if (Game.player.state == 15
                        || Game.player.state == 16) {
                    if (overlaps(bounds, Game.player.bounds) && Game.sceneState < 2) {
                        Game.scriptLoadTarget = param;
                        Game.setScript(28);
                        Game.removeUnit(this);
                        return;
                    }
                }
                break;
        }
    }

    /*
     * Applies this object's hit to every object overlapping it; returns whether anything was hit.
     */
    private boolean checkHits() {
        boolean hit = false;
        for (int i = 0; i < Game.entityCount; i++) {
            Unit other = Game.entities[i];
            if (other != null && other.bounds != null && bounds != null
                    && overlaps(other.bounds, bounds)) {
                if (other.status == 3 && other.state == 30) {
                    Game.playSound(9);
                    other.setState(37);
                    setRectOccupied(other.bounds, true);
                    hit = true;
                } else if (other.status == 4 && other.state == 50) {
                    Game.playSound(9);
                    other.setState(54);
                    hit = true;
                } else if (status == 4 && other.status == 7) {
                    if (other.state != 28 && other.state != 29 && other.state != 23) {
                        other.setState(28);
                    }
                    hit = true;
                } else if (status == 4 && other.status == 11) {
                    if (other.variant == 1) {
                        other.setState(30);
                        other.param = 20;
                    } else {
                        other.setState(57);
                    }
                    hit = true;
                    other.timer = 0;
                } else if (other.status == 12 && other.state == 1) {
                    Game.playSound(9);
                    other.setState(0);
                    Game.markArea(other.bounds, false);
                    hit = true;
                } else if (status == 12 && state == 0 || status == 4 && state == 54) {
                    if (other.status == 22 && other.state == 18) {
                        other.setState(13);
                        hit = true;
                    }
                    if (other.status == 22 && other.state == 4) {
                        other.setState(14);
                        hit = true;
                    }
                }
            }
        }
        return hit;
    }

    /*
     * Region code of a point against a rectangle: 1 below maxY, 2 above minY,
     * 4 right of maxX, 8 left of minX.
     */
    public static final int outCode(int px, int py, int minX, int minY, int maxX, int maxY) {
        int code = 0;
        if (py > maxY) {
            code = 1;
        }
        if (py < minY) {
            code |= 2;
        }
        if (px > maxX) {
            code |= 4;
        }
        if (px < minX) {
            code |= 8;
        }
        return code;
    }

    /*
     * Returns whether the segment (x1, y1)-(x2, y2) touches the rectangle, clipping it step by step.
     */
    public static final boolean lineIntersectsRect(int x1, int y1, int x2, int y2, int minX, int minY, int maxX,
            int maxY) {
        int clipX = 0;
        int clipY = 0;
        int code1 = outCode(x1, y1, minX, minY, maxX, maxY);
        int code2 = outCode(x2, y2, minX, minY, maxX, maxY);
        while ((code1 | code2) != 0) {
            if ((code1 & code2) != 0) {
                return false;
            }
            int code = code1 != 0 ? code1 : code2;
            if ((code & 1) != 0) {
                clipX = x1 + (x2 - x1) * (maxY - y1) / (y2 - y1);
                clipY = maxY;
            } else if ((code & 2) != 0) {
                clipX = x1 + (x2 - x1) * (minY - y1) / (y2 - y1);
                clipY = minY;
            } else if ((code & 4) != 0) {
                clipY = y1 + (y2 - y1) * (maxX - x1) / (x2 - x1);
                clipX = maxX;
            } else if ((code & 8) != 0) {
                clipY = y1 + (y2 - y1) * (minX - x1) / (x2 - x1);
                clipX = minX;
            }
            if (code == code1) {
                x1 = clipX;
                y1 = clipY;
                code1 = outCode(x1, y1, minX, minY, maxX, maxY);
                continue;
            }
            x2 = clipX;
            y2 = clipY;
            code2 = outCode(x2, y2, minX, minY, maxX, maxY);
        }
        return true;
    }

    private void recharge() {
        if (overlaps(bounds, Game.player.bounds)) {
            energy += 6;
            if (energy > Game.maxEnergy) {
                energy = Game.maxEnergy;
            }
        }
    }
}
