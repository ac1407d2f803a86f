package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas implements Runnable {
    public static int currentIndex;
    public static int playerIndex;
    public static Contact probe;
    public static Actor[] sprites;
    public static Contact[] parts;
    public static int[] tileFlags;
    public static int[] stateTable;
    public static int[] states;
    public static int[] stateTimers;
    public static int flagLock;
    public static int eventFlags;
    public static int cameraX;
    public static int cameraY;
    public static int targetX;
    public static int targetY;
    public static int cameraVelX;
    public static int cameraVelY;
    public static boolean pathMode;
    public static int pathSegment;
    public static int pathTime;
    public static int pathDuration;
    public static int mapWidth;
    public static int mapHeight;
    public static int pathStartX;
    public static int pathStartY;
    public static int pathEndX;
    public static int pathEndY;
    public static int[] pathPoints;
    public static int pathPointCount;

    private static void enterState(int state) {
        if (playerIndex == currentIndex) {
            switch (stateTable[states[currentIndex] * 14 + 12]) {
                case 1:
                case 3:
                    int id = stateTable[states[currentIndex] * 14 + 13];
                    boolean loop = false;
                    if (stateTable[states[currentIndex] * 14 + 12] == 3){
                        loop = true;
                    }
                    playTrack(id, loop);
                    break;
            }
        }

        switch (state) {
            case 20:
                eventFlags |= 1;
                break;
            case 82:
            case 41:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 62:
                eventFlags |= 8;
                break;
            case 76:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 89:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 29:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 24:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 25:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 67:
                eventFlags |= 4;
                break;
            case 48:
                eventFlags |= 2;
                break;
            case 54:
                spawnEffect(1, sprites[currentIndex].x, sprites[currentIndex].y, 0);
                break;
            case 69:
                eventFlags |= 0x10;
                break;
            case 123:
                eventFlags |= 0x20;
                break;
            case 125:
                eventFlags |= 0x40;
                break;
        }

        states[currentIndex] = state;
        stateTimers[currentIndex] = initialTimer(state);
        if ((stateTable[states[currentIndex] * 14 + 8] & 0x8000) != 0)
            sprites[currentIndex].charge = sprites[currentIndex].maxCharge;

        if (stateTable[states[currentIndex] * 14 + 6] != -1) {
            applyLink(
                stateTable[states[currentIndex] * 14 + 6], 
                stateTimers[currentIndex], 
                stateTable[states[currentIndex] * 14 + 7]
            );
        }

        if (currentIndex != playerIndex || stateTable[states[currentIndex] * 14 + 12] == -1) return;

        switch (stateTable[states[currentIndex] * 14 + 12]) {
            default:
                break;

            case 0:
                queueSound(60);
                clearMessage();
                break;

            case 2:
            case 5:
                showMessage(stateTable[states[currentIndex] * 14 + 13], states[currentIndex]);
                resetView();
                break;

            case 4:
                resetView();
                break;
        }
    }

    private static int initialTimer(int state) {
        int timer = stateTable[state * 14];
        if (timer >= 0)
            return timer;
        else
            return 100 + (sprites[currentIndex].charge >> 3);
    }

    private static boolean updateState(int elapsed) {
        int state = states[currentIndex];
        int next;
        for (; state != -1; state = next) {
            next = stateTable[state * 14 + 10];
            int transitions = stateTable[state * 14 + 11];
            if (transitions != -1) {
                int count = stateTable[transitions];
                for (int t = 0; t < count; t++) {
                    // up to four condition codes, one per byte; every nonzero one must hold
                    int cond0 = stateTable[transitions + t * 2 + 1];
                    int cond1 = cond0 >> 8;
                    int cond2 = cond1 >> 8;
                    int cond3 = cond2 >> 8;
                    if (checkCondition(cond0 & 0xff) && (cond1 == 0 || checkCondition(cond1 & 0xff)
                            && (cond2 == 0
                            || checkCondition(cond2 & 0xff) && (cond3 == 0 || checkCondition(cond3 & 0xff))))) {
                        enterState(stateTable[transitions + t * 2 + 2]);
                        return true;
                    }
                }
            }
        }
        if (stateTimers[currentIndex] != -1) {
            stateTimers[currentIndex] = stateTimers[currentIndex] - elapsed >= 0 ? stateTimers[currentIndex] - elapsed : -2;
            if (stateTimers[currentIndex] == -2 && stateTable[states[currentIndex] * 14 + 1] != -1) {
                enterState(stateTable[states[currentIndex] * 14 + 1]);
                return true;
            }
        }
        return false;
    }

    private static void allocState() {
        states = new int[10];
        stateTimers = new int[10];
        resetState();
    }

    private static void resetState() {
        for (int entityInd = 0; entityInd < 10; entityInd++) {
            states[entityInd] = 0;
            stateTimers[entityInd] = 0;
        }

        flagLock = 0;
        eventFlags = 0;
    }

    private static void releaseState() {
        states = null;
        stateTimers = null;
        stateTable = null;
    }

    private static void loadStateTable() {
        stateTable = loadIntArray(1, 0, 9464, null);
    }

    private static int alignUp(int pos, int lowBits, boolean flag) {
        if (flag)
            return ((pos - 1 >> lowBits) + 1) << lowBits;
        else
            return (pos >> lowBits) << lowBits;
    }

    private static int toCell(int pos, int shift, boolean flag) {
        if (flag)
            return pos - 1 >> shift;
        else
            return pos >> shift;
    }

    private static int resolveTargetCell(int keyMask) {
        int px, py;

        boolean skipOffset = (keyMask & 0x10) != 0,
            forceOffset = (keyMask & 0x20) != 0,
            useProbe = (keyMask & 0x40) != 0,
            flip = sprites[currentIndex].facingRight;

        px = sprites[currentIndex].x;
        if (sprites[currentIndex].attached && !skipOffset || forceOffset) {
            px += sprites[currentIndex].offsetX;
        }

        py = sprites[currentIndex].y;
        if (sprites[currentIndex].attached && !skipOffset || forceOffset) {
            py += sprites[currentIndex].offsetY;
        }

        if ((keyMask & 0x200) != 0) {
            px += 5 * (flip ? 1 : -1);
        }

        if ((keyMask & 0x400) != 0) {
            px += 512 * (flip ? 1 : -1);
        }

        int yDir,
            xSign = (keyMask & 1) == 0
                ? (keyMask & 2) == 0 ? 0 : -1
                : 1,
            ySign = (keyMask & 4) == 0
                ? (keyMask & 8) == 0 ? 0 : -1
                : 1;

        if (sprites[currentIndex].velY > 0) {
            yDir = ySign;
        } else {
            yDir = -ySign;
        }

        if ((keyMask & 0x80) != 0) {
            yDir = -1;
        } else if ((keyMask & 0x100) != 0) {
            yDir = 1;
        } else if ((keyMask & 0x800) != 0) {
            yDir -= 2;
        }

        if (useProbe) {
            return cellIndex(probe.cellX + xSign, probe.cellY + yDir);
        } else {
            if ((sprites[currentIndex].attached ? parts[3*currentIndex].type : parts[3*currentIndex+2].type) != 0) {
                px-=(sprites[currentIndex].attached ? parts[3*currentIndex].normalX : parts[3*currentIndex+2].normalX);
                py-=(sprites[currentIndex].attached ? parts[3*currentIndex].normalY : parts[3*currentIndex+2].normalY);
            }
            int x, y;

            x = toCell(px, 10, !flip) + (flip ? xSign : -xSign);

            y = toCell(py, 10, sprites[currentIndex].velY > 0);
            y += yDir;
            if (x < 0 || x > mapWidth || y < 0 || y > mapHeight) return -1;
            return cellAt(x, y);
        }
    }

    private static boolean tryMoveSprite(Actor actor, int dy, int vel) {
        probe.type = 0;
        int fromX = actor.x;
        int fromY = actor.y;
        int toX = fromX + (actor.velX * vel) / 1024;
        int toY = fromY + dy;
        if (actor.attached) {
            fromX += actor.offsetX;
            fromY += actor.offsetY;
            toX += actor.offsetX;
            toY += actor.offsetY;
        }
        return (tryMoveBlocked(probe, fromX, fromY, toX, toY, true, actor.attached, false, actor.facingRight));
    }

    private static boolean hasFlag(int mask) {
        return (sprites[currentIndex].abilityMask & mask) != 0 && flagLock == 0;
    }

    private static void placeVerticalSnap(boolean flip, int x, int y) {
        if (flip) {
            snapVertical(parts[3*currentIndex], x, y, 0, 0, 1024, 0, true);
        } else {
            snapVertical(parts[3*currentIndex], x, y, 1024, 0, 0, 1024, false);
        }

        parts[3*currentIndex+2].type = 0;
    }

    private static void placeHorizontalSnap(boolean flip, int x, int y) {
        if (flip) {
            snapHorizontal(parts[3*currentIndex], x, y, 0, 0, 1024, 0, true);
        } else {
            snapHorizontal(parts[3*currentIndex], x, y, 0, 1024, 0, 0, false);
        }

        parts[3*currentIndex+2].type = 0;
    }

    // contact with the top or bottom edge of a cell
    private static boolean contactHorizontalEdge(Contact contact, int cellX, int cellY, int x, int y0, int y1, int width, int offset, boolean top) {
        int dir = top ? 1 : -1;
        int edge = top ? 0 : 1024;
        if (y0 != y1 && dir * y0 <= dir * edge && dir * y1 >= dir * edge && x >= offset && x <= width + offset) {
            contact.x = cellX + x;
            contact.y = cellY + edge;
            contact.normalX = 0;
            contact.normalY = -dir;
            contact.edgeX = 0;
            contact.edgeY = -dir * 1024;
            contact.type = 14 - (top ? 1 : 0);
            return true;
        } else {
            return false;
        }
    }

    // approximate length of the vector (x, y)
    private static int approxDistance(int x, int y) {
        if (x<0) x=-x;
        if (y<0) y=-y;
        int m,M;
        if (x<y){m=x;M=y;}
        else {m=y;M=x;}
        int res=(441*m+1007*M);
        if (M<(m<<4)) res-=40*M;
        return res>>10;
    }

    // contact with the left or right edge of a cell
    private static boolean contactVerticalEdge(Contact contact, int cellX, int cellY, int x0, int y0, int x1, int y1, boolean left) {
        int dir = left ? 1 : -1;
        int edge = left ? 0 : 1024;
        if (y0 <= y1 && x0 != x1 && dir * x0 <= dir * edge && dir * x1 >= dir * edge) {
            contact.x = cellX + edge;
            contact.y = cellY + y0;
            contact.normalX = -dir;
            contact.normalY = 0;
            contact.edgeX = -dir * 1024;
            contact.edgeY = 0;
            contact.type = 9 - (left ? 1 : 0);
            return true;
        } else {
            return false;
        }
    }

    // integer square root
    private static int isqrtFixed(int x) {
        int y=0;
        for (int i=1<<28;i>0;i>>=2){
            int m=y+i;
            y>>=1;
            if (m<=x){x-=m;y+=i;}
        }
        return y;
    }

    private static boolean isMovingDirection(int mode, int dir) {
        switch (dir) {
            case 2: case 17: case 5:
                return mode > 0;
            case 4: case 18: case 6:
                return mode < 0;
            case 14: case 13:
                return mode != 0;
            default:
                return false;
        }
    }

    private static boolean contactLedge(Contact contact, int cellX, int cellY, int x0, int y0, int x1, int y1, int width, int maxY, int offset, boolean flip) {
        int dir = flip ? -1 : 1;
        if (y0 == 0 && (!flip && x0 >= offset && x0 < width + offset || flip && x0 > 1024 - width - offset && x0 <= 1024 - offset)) {
            contact.x = cellX + (flip ? 1024 - offset : offset);
            contact.y = cellY + 1;
            contact.normalX = -dir;
            contact.normalY = 0;
            contact.edgeX = 0;
            contact.edgeY = -1024;
            contact.type = (flip ? 1 : 0) + 11;
            return true;
        } else if ((!flip && x0 <= offset && x1 >= offset || flip && x0 >= 1024 - offset && x1 <= 1024 - offset) && (x0 == x1 ? y0 : (y1 - y0) / (x1 - x0) * (flip ? 1024 - offset - x0 : offset - x0) + y0) < maxY) {
            contact.x = cellX + (flip ? 1024 - offset : offset);
            contact.y = cellY + y0 + (y0 < 1024 ? 1 : 0);
            contact.normalX = -dir;
            contact.normalY = 0;
            contact.edgeX = -dir * 1024;
            contact.edgeY = 0;
            contact.type = (flip ? 1 : 0) + 11;
            return true;
        } else {
            return false;
        }
    }

    private static boolean hasBitAt(int index, int bit) {
        int cell = (index >= 0 && index < tileFlags.length)
            ? tileFlags[index]
            : 1;
        return (cell & bit) != 0;
    }

    private static boolean isBitSet(int bit, int mask) {
        return (mask & (1 << bit)) != 0;
    }

    private static void updateCamera(Actor actor) {
        pathMode = false;
        int l1 = (actor.velX * 3840) / 4143;
        int j2 = (actor.velY * 5120) / 4143;
        int k2 = (actor.centerY * 10240) / (mapHeight << 10);
        k2 = ((k2 - 5120) * 256) >> 10;
        k2 = 5888 + k2;
        l1 = clamp(l1, -3840, 3840);
        j2 = clamp(j2, -k2, k2);
        int i3 = actor.velX > 0
            ? 1
            : -1;
        for (int k3 = 0; k3 < 4; k3++) {
            if (isMovingDirection(actor.velX, cellAt((actor.centerX >> 10) + k3 * i3, actor.centerY >> 10))
                    && isMovingDirection(actor.velX, cellAt((actor.centerX >> 10) + k3 * i3, (actor.centerY >> 10) - 1))) {
                l1 = 0;
            }
        }

        setTargetPosition(actor.centerX - 3840 + l1, actor.centerY - k2 + j2);
    }

    // CAMERA //

    private static void setCameraPosition(int x, int y) {
        pathMode = false;
        targetX = x;
        cameraX = x;
        targetY = y;
        cameraY = y;
        cameraVelY = 0;
        cameraVelX = 0;
        cameraX = clamp(cameraX, 0, (mapWidth << 10) - 7680);
        cameraY = cameraY > (mapHeight << 10) - 10240 ? (mapHeight << 10) - 10240 : cameraY;
    }

    private static void setTargetPosition(int x, int y) {
        pathMode = false;
        targetX = clamp(x, 0, (mapWidth << 10) - 7680);
        targetY = y > (mapHeight << 10) - 10240 ? (mapHeight << 10) - 10240 : y;
    }

    private static void setTargetSegment(int segment) {
        pathMode = false;
        targetX = clamp((pathPoints[segment << 1] << 10) - 3840, 0, (mapWidth << 10) - 7680);
        targetY = (pathPoints[(segment << 1) + 1] << 10) - 5120 > (mapHeight << 10) - 10240
            ? (mapHeight << 10) - 10240
            : (pathPoints[(segment << 1) + 1] << 10) - 5120;
    }

    private static void startCameraPath() {
        pathMode = true;
        pathSegment = 1;
        setSegment(pathSegment);
    }

    private static void setSegment(int segment) {
        pathSegment = segment;
        pathTime = 0;
        int x, y;

        if (segment == 0) {
            x = (pathStartX << 10) - 3840;
            y = (pathStartY << 10) - 5120;
        } else if (segment == pathPointCount + 1) {
            x = (pathEndX << 10) - 3840;
            y = (pathEndY << 10) - 5120;
        } else {
            x = (pathPoints[pathSegment - 1 << 1] << 10) + 512 - 3840;
            y = (pathPoints[(pathSegment - 1 << 1) + 1] << 10) + 512 - 5120;
        }

        targetX = cameraX;
        targetY = cameraY;
        x >>= 8;
        y >>= 8;
        x -= cameraX >> 8;
        y -= cameraY >> 8;
        pathDuration = (isqrt(x * x + y * y) + 1) << 5;
        pathDuration = (pathDuration + 20000) >> 1;
    }

    private static int easeAmount(int from, int to, int value, int duration) {
        int t = ((value - from) << 14) / (to - from);
        if (t < 0)
            t = 0;
        if (t > 32768)
            t = 32768;
        int t2 = (24576 - t) * t >> 13;
        int t3 = (t2 * t) >> 14;
        return (t3 * duration) >> 14;
    }

    private static int easeInterpolate(int from, int to, int value, int duration) {
        int eased = easeAmount(0, duration, value, duration);
        return lerpFixed(from, to, eased, duration);
    }

    private static void updateCameraMotion(int tick, boolean cap) {
        if (pathMode) {
            pathTime += tick >> 6;
            if (pathTime > pathDuration) {
                setSegment((pathSegment + 1) % (pathPointCount + 2));
            }

            int x, y;

            if (pathSegment == 0) {
                x = (pathStartX << 10) - 3840;
                y = (pathStartY << 10) - 5120;
            } else if (pathSegment == pathPointCount + 1) {
                x = (pathEndX << 10) - 3840;
                y = (pathEndY << 10) - 5120;
            } else {
                x = (pathPoints[pathSegment - 1 << 1] << 10) + 512 - 3840;
                y = (pathPoints[(pathSegment - 1 << 1) + 1] << 10) + 512 - 5120;
            }

            cameraX = easeInterpolate(targetX, x, pathTime >> 4, pathDuration >> 4);
            cameraY = easeInterpolate(targetY, y, pathTime >> 4, pathDuration >> 4);
            cameraX = clamp(cameraX, 0, (mapWidth << 10) - 7680);
            cameraY = cameraY > (mapHeight << 10) - 10240 ? (mapHeight << 10) - 10240 : cameraY;
            return;
        }

        int xDiff = targetX - cameraX,
            yDiff = targetY - cameraY;
        int xMaxSpeed = ((xDiff >> 3) * tick) >> 15,
            yMaxSpeed = ((yDiff >> 3) * tick) >> 15;
        int xSign = xDiff < 0 ? -1 : 1,
            ySign = yDiff < 0 ? -1 : 1;

        cameraVelX += (xDiff * 200) >> 16;
        cameraVelX = clamp(cameraVelX, -xMaxSpeed * xSign, xMaxSpeed * xSign);
        cameraVelY += (yDiff * 240) >> 16;
        cameraVelY = clamp(cameraVelY, (-yMaxSpeed * ySign) >> 1, (yMaxSpeed * ySign) >> 1);
        cameraX += cameraVelX;
        cameraY += cameraVelY;
        if (cap) {
            cameraX = clamp(
                cameraX,
                sprites[playerIndex].x - 3840 - 1920,
                sprites[playerIndex].x - 3840 + 1920
            );
            cameraY = clamp(
                cameraY,
                sprites[playerIndex].y - 5120 - 512 - 2560,
                sprites[playerIndex].y - 5120 - 512 + 2560
            );
        }

        cameraX = clamp(cameraX, 0, (mapWidth << 10) - 7680);
        cameraY = cameraY > (mapHeight << 10) - 10240 ? (mapHeight << 10) - 10240 : cameraY;
    }
}
