package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Actor {
  public int posX;
  public int posY;
  private int chainLength = 1;
  private Actor partner;
  public int state = -1;
  public int timer;
  public ac_c renderer;
  public int cellX;
  public int cellY;
  public int animTimer;
  public boolean facingLeft;
  public int[] box;
  public int[] attackBox;
  public int flags;
  public int velX;
  public int velY;
  public int offX;
  public int offY;
  public int linkState;
  public static int standTime = 90;
  private int maxChain = 10;
  private int swingVel;
  private int swingAngle;
  public int hitCount;
  public int startCellX;
  public int startCellY;
  private boolean initialized;
  public int groundOffset;
  public int dir;
  public int kind;
  public static int timeoutStart;
  public static int timeout;
  public static boolean timeoutArmed;
  public static int mode;

  private void updateState() {
    getBounds();

    switch (state) {
      case 0:
        if (ac_d.var_2d36 != null && (ac_d.var_2d36.flags & 0x80) == 0
                && rectsIntersect((ac_d.var_2d36.posX + ac_d.var_2d36.velX) >> 8,
                (ac_d.var_2d36.posY + ac_d.var_2d36.velY) >> 8,
                ac_d.var_2d36.cellX, ac_d.var_2d36.cellY,
                attackBox[0], attackBox[1], attackBox[2], attackBox[3])) {
          ac_d.var_2d36.setState(12);
          ac_d.var_2d36.timer = (standTime - 30 + 10) / 20;
        }

        checkLanding();
        // Fallthrough
      case 2:
      case 3:
        updateAttached();

        if (state == 3 && ac_d.var_2d1e.state != 58
                && overlaps(attackBox, ac_d.var_2d1e.box)) {
          releaseGrip();
          ac_d.var_2d1e.sub_6433(4, 0, 0, this);
        }

        if (state == 3 && ac_d.var_2d1e.var_169f != null
                && ac_d.var_2d1e.var_169f.var_171f == 22
                && ac_d.var_2d1e.var_169f.state == 7
                && overlaps(attackBox, ac_d.var_2d1e.var_169f.box)) {
          setState(8);
        }
        break;
      case 1:
        ac_d.sub_9813(box, true);
        break;
      case 4:
        if (isAttached() && overlaps(ac_d.var_2d1e.attackBox, box)) {
          ac_d.sub_9813(attackBox, true);
          velY = 10 << 8;
          offY = 512;
          flags |= 0x10;
          setState(5);

          if (hitCount > 0) {
            ac_d.sub_bf61(ac_d.sub_c002(hitCount));
            ac_d.var_2d1e.setState(0);
          }
        }
        break;
      case 5:
        if (checkLanding()) {
          ac_d.sub_9a0a(this);
        } else if (ac_d.sub_a7db(cellX / 24, cellY / 24) >= 20) {
          velY = 0;
          cellY = cellY / 24 * 24;
          ac_d.sub_9a0a(this);
        }
        break;
      case 8:
        if (reachedTarget()) {
          setState(9);
        }
        break;
      case 9:
        break;
      case 10:
        velY = ac_d.var_2a8e + (48 << 8);

        if (cellY >= ac_d.var_2a16 + groundOffset) {
          velY = ac_d.var_2a8e;
          setState(11);
        }
        break;
      case 11:
        if (attackBox[0] != attackBox[2] && overlaps(ac_d.var_2d1e.box, attackBox)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }

        velY = ac_d.var_2a8e;

        if (reachedTarget()) {
          setState(12);
        }
        break;
      case 12:
        if (attackBox[0] != attackBox[2] && overlaps(ac_d.var_2d1e.box, attackBox)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }

        velY = 0;
        velX = 0;

        if (!isMoving()) {
          ac_d.sub_9a0a(this);
        }
        break;
      case 13:
        if (isMoving()) {
          cellY = ac_d.var_2a16 + groundOffset;
        }

        if (reachedTarget()) {
          cellY = ac_d.var_2a16;
          setState(10);
        }
        break;
      case 14:
        if (ac_d.var_2d26 == null) {
          break;
        }

        if (ac_d.var_2d26.box[1] > ac_d.var_2d1e.cellY && mode == 1) {
          velY = ac_d.var_2a8e - (10 << 8);
        } else {
          velY = ac_d.var_2a8e + (10 << 8);
        }

        if ((cellY >= ac_d.var_2a16 + groundOffset && mode == 0)
                || (((cellY > startCellY - 7)
                && (cellY < startCellY + 7)
                || (cellX > startCellX - 7)
                && (cellX < startCellX + 7))
                && mode == 1)) {
          velX = 0;
          velY = ac_d.var_2a8e;
          setState(11);
        }
        break;
      case 15:
        animTimer = 301;

        if (mode == 1) {
          if (!initialized) {
            startCellX = cellX = ac_d.var_2d1e.box[0] + ac_d.var_2d1e.box[2] >> 1;
            startCellY = cellY = ac_d.var_2d1e.box[1] + ac_d.var_2d1e.box[3] >> 1;
            initialized = true;
          } else {
            startCellY -= ac_d.var_2a8e;
            velY = ac_d.var_2a8e;
          }
        } else if (isMoving() || mode == 0) {
          cellY = ac_d.var_2a16 + groundOffset;
        }

        if (!reachedTarget()) {
          break;
        }

        if (ac_d.var_2d26 != null && (ac_d.var_2d26.box[1] - cellY) != 0) {
          if (mode == 0) {
            velX = (10 << 8) * (ac_d.var_2d26.box[2] - cellX) / (ac_d.var_2d26.box[1] - cellY);
          } else {
            velX = (10 << 8) * (ac_d.var_2d26.box[2] - startCellX) / (ac_d.var_2d26.box[1] - cellY);
          }
        }

        if (mode == 1) {
          velX = ac_d.var_2d26.box[2] < ac_d.var_2d1e.cellX ? Math.abs(velX) : -Math.abs(velX);
        }

        cellX = ac_d.var_2d26.box[2];
        cellY = ac_d.var_2d26.box[1];

        if (mode == 1) {
          ac_d.var_2d26.setState(5);
        } else {
          ac_d.var_2d26.setState(2);
        }

        setState(14);
        break;
      case 16:
        if (overlaps(ac_d.var_2d1e.box, box)) {
          ac_d.var_2d1e.sub_6433(38, 0, 0, this);
        }
        if (!isMoving()) {
          ac_d.sub_9a0a(this);
        }
        break;
      default:
        break;
    }
  }

  private void updateSwing() {
    int swp;

    // Pendulum motion of the chain
    if (this.swingVel != 0 || this.swingAngle != 0) {
      swp = this.swingVel;

      this.swingAngle += this.swingVel << 1;
      this.swingVel -= ac_d.sub_a98f(this.swingAngle >> 8) << 1;

      if (this.linkState == 1 && this.partner == ac_d.var_2d1e
              && this.kind == 1 && (swp * this.swingVel) < 0) {
        this.facingLeft = this.swingAngle < 0;
        ac_d.var_2d1e.release();
      }

      swp = this.dir;

      this.dir = this.swingAngle > 0 ? 1 : -1;

      if (swp != this.dir) {
        this.swingVel -= this.swingVel >> 3;
      }
    }

    if (this.linkState == 1) {
      if (this.partner == ac_d.var_2d1e) {
        ac_d.var_2d1e.handleInput();
      }

      if (this.linkState == 1) {
        attachTo(this.partner);

        if (this.kind == 2) {
          if (ac_d.var_2d1e.var_1697 == null) {
            ac_d.var_2d1e.sub_6fb7(14, 13, 11, 302);
          }

          ac_d.var_2d1e.var_1697.cellY = (ac_d.var_2d1e.box[1] + ac_d.var_2d1e.box[3]) / 2;
          ac_d.var_2d1e.var_1697.cellX = ac_d.var_2d1e.cellX;
          ac_d.var_2d1e.var_1697.facingLeft = false;
        }
      }
    }

    if (isPlayerState(ac_d.var_2d1e.state)
            && ac_d.var_2d1e.partner != this
            && (ac_d.var_2d1e.linkState & 0x40) == 0
            && this.linkState == 0 && (swp = findLinkSlot(ac_d.var_2d1e)) >= 0) {
      isActionAllowed(0);
      ac_d.sub_d3e5();
      this.chainLength = swp;
      this.linkState = 1;
      this.partner = ac_d.var_2d1e;
      ac_d.var_2d1e.partner = this;
      ac_d.var_2d1e.animTimer = 101;

      if (ac_d.var_2d1e.facingLeft) {
        this.swingAngle -= 1 << 8;
        this.swingVel -= 2 << 8;
      } else {
        this.swingAngle += 1 << 8;
        this.swingVel += 2 << 8;
      }

      if (this.kind == 1) {
        this.swingAngle *= 4;
        this.swingVel *= 4;
      }

      attachTo(ac_d.var_2d1e);

      ac_d.var_2d1e.linkState |= 0x40;
      ac_d.var_2d1e.setState(96);
    }

    if (this.swingAngle < -(80 << 8)) {
      this.swingAngle = -(80 << 8);
      this.swingVel = 0;
    }

    if (this.swingAngle > 80 << 8) {
      this.swingAngle = 80 << 8;
      this.swingVel = 0;
    }

    if ((this.swingAngle & ~0x7f) == 0 && (this.swingVel & ~0x7f) == 0) {
      this.swingVel = 0;
      this.swingAngle = 0;
    }
  }

  private void attachTo(Actor var) {
    int tl;
    int ang;
    int dx;
    int dy;

    tl = this.chainLength * 12 << 8;
    ang = this.swingAngle >> 8;
    dx = tl * ac_d.sub_a98f(ang) >> 8;
    dy = tl * ac_d.sub_a940(ang) >> 8;

    var.posX = this.posX + dx;
    var.posY = this.posY + dy + (var.box[3] - var.box[1] << 8);
    var.cellX = var.posX >> 8;
    var.cellY = var.posY >> 8;
    var.offY = 0;
    var.offX = 0;
    var.velY = 0;
    var.velX = 0;
  }

  private void release() {
    if (this.partner.kind == 1) {
      setState(26);
      this.velX = this.facingLeft ? -(9 << 8) : 9 << 8;
      this.velY = -(10 << 8);
    } else {
      setState(51);
      this.velX = this.facingLeft ? -(12 << 8) : 12 << 8;
      this.velY = -(15 << 8);
      if (isBlocked()) {
        this.velX = 0;
      }
    }

    if (this.partner.kind == 2) {
      ac_d.var_2d1e.clearHold();
    }

    this.partner.linkState = 0;
    this.partner.partner = null;
    this.linkState &= ~0x40;
  }

  private void handleInput() {
    Actor v1;

    if (this.partner.kind == 1) {
      return;
    }

    v1 = this.partner;

    if (ac_d.sub_d2cf(65568)) {
      setState(101);
    } else if (ac_d.sub_d36e(4112)) {
      this.facingLeft = true;
    } else if (ac_d.sub_d36e(8256)) {
      this.facingLeft = false;
    } else if (ac_d.sub_d2cf(2)) {
      this.facingLeft = true;
      release();
    } else if (ac_d.sub_d2cf(8)) {
      this.facingLeft = false;
      release();
    } else if (ac_d.sub_d2cf(8256)) {
      if (v1.swingAngle <= 0 && v1.swingVel >= 0) {
        if (v1.swingAngle <= 0 && v1.swingAngle > -(5 << 8)) {
          v1.swingAngle = -(5 << 8);
        } else {
          v1.swingAngle += 2 << 8;
        }
        v1.swingVel += ((80 << 8) + v1.swingAngle) / 80;
      }

      setState(!this.facingLeft ? 99 : 100);
    } else if (ac_d.sub_d2cf(4112)) {
      if (v1.swingAngle >= 0 && v1.swingVel <= 0) {
        if (v1.swingAngle >= 0 && v1.swingAngle < (5 << 8)) {
          v1.swingAngle = 5 << 8;
        } else {
          v1.swingAngle -= 2 << 8;
        }
        v1.swingVel -= ((80 << 8) - v1.swingAngle) / 80;
      }

      setState(this.facingLeft ? 99 : 100);
    } else if (ac_d.sub_d2cf(16388)) {
      if (v1.swingVel != 0 || v1.swingAngle != 0) {
        v1.swingAngle = v1.swingVel = 0;
      } else if (this.state == 96 || this.state == 98
              || (this.state == 97 && this.timer == 0)) {
        if (v1.chainLength - 2 >= 0) {
          v1.chainLength--;
          setState(97);
        } else {
          setState(96);
        }
      } else if (this.state != 97 && reachedTarget()) {
        setState(96);
      }
    } else {
      if (ac_d.sub_d2cf(33024)) {
        if (v1.swingVel != 0 || v1.swingAngle != 0) {
          v1.swingAngle = v1.swingVel = 0;
        } else if (v1.chainLength + 2 <= v1.maxChain - 2) {
          v1.chainLength++;
          setState(60);
        } else {
          setState(51);
          this.velX = 0;
          this.velY = 10 << 8;

          if (this.partner.kind == 2) {
            ac_d.var_2d1e.clearHold();
          }

          this.partner.linkState = 0;
          this.partner.partner = null;
          this.linkState &= ~0x40;
        }
      } else if (this.state != 96 && (reachedTarget() || this.timer == 0)) {
        setState(96);
      }
    }
  }

  // Returns the even chain slot the actor can grab, or -1 if out of reach
  private int findLinkSlot(Actor var) {
    int maxdst;
    int tl;
    int ang;
    int dx;
    int dy;
    int slot;
    int[] bx;

    if (var.posY < this.posY) {
      return -1;
    }

    maxdst = 12 * this.maxChain << 8;

    if (var.posX > (this.posX + maxdst)) {
      return -1;
    }

    if (var.posX < (this.posX - maxdst)) {
      return -1;
    }

    if (var.posY > (this.posY + maxdst + (64 << 8))) {
      return -1;
    }

    bx = var.getBounds();

    if (this.facingLeft) {
      bx[0] = (var.posX >> 8) - 24;
      bx[2] = var.posX >> 8;
    } else {
      bx[0] = var.posX >> 8;
      bx[2] = (var.posX >> 8) + 24;
    }

    tl = 12 * this.chainLength << 8;
    ang = this.swingAngle >> 8;
    dx = tl * ac_d.sub_a98f(ang) >> 8;
    dy = tl * ac_d.sub_a940(ang) >> 8;

    if (dx > 0) {
      this.box[0] = (this.posX >> 8) - 4;
      this.box[2] = (this.posX + dx >> 8) + 4;
    } else {
      this.box[0] = (this.posX + dx >> 8) - 4;
      this.box[2] = (this.posX >> 8) + 4;
    }

    this.box[1] = this.posY >> 8;
    this.box[3] = (this.posY + dy + maxdst - tl) >> 8;

    if (!overlaps(bx, this.box)) {
      return -1;
    }

    slot = (var.posY - this.posY - (24 << 8)) / (12 << 8);

    if (slot < 0) {
      slot = 0;
    }

    if (slot > this.maxChain - 2) {
      slot = this.maxChain - 2;
    }

    if (slot < 0) {
      return -1;
    }

    slot &= 0xfffe;

    return slot;
  }

  private void paint(Graphics g) {
    int x;
    int y;
    int cx, cy, ltx, lty;
    int dx;
    int dy;
    int cv;
    int segs;
    int j;
    int k;
    int ang;

    x = 0;
    y = 0;

    x += (this.posX >> 8) - ac_d.var_2a0e;
    y += (this.posY >> 8) - ac_d.var_2a16;

    ang = this.swingAngle;

    dx = 12 * ac_d.sub_a98f(ang >> 8) << 8 >> 8;
    dy = 12 * ac_d.sub_a940(ang >> 8) << 8 >> 8;

    ang += 90 << 8;
    cv = (ang + (5760 / 2)) / 5760;

    segs = this.chainLength;
    j = this.maxChain;
    ltx = x << 8;
    lty = y << 8;

    if (dx == 0) {
      segs = 1;
    }

    this.renderer.sub_1c74(g, 9, x, y, this.flags, 0, 0);

    y = lty + (12 << 8);

    for (k = 1; k <= segs; k++) {
      this.renderer.sub_1c74(g, cv, ltx >> 8, y >> 8, 0, 0, 0);
      ltx += dx;
      y += dy;
    }

    cx = ltx >> 8;
    cy = y >> 8;

    for (k = segs + 1; k <= j; k++) {
      this.renderer.sub_1c74(g, 4, cx, cy, 0, 0, 0);
      cy += 12;
    }
  }

  private void updateHit() {
    if (this.state == 32) {
      if (this.cellY >= ac_d.var_2a16 + this.groundOffset) {
        if (!timeoutArmed && timeout < 0) {
          timeout = 0;
          timeoutStart = ac_d.var_2a76 + 15;
        }

        this.cellY = ac_d.var_2a16 + this.groundOffset;

        if (ac_d.var_2d1e.state == 6 || reachedTarget()) {
          ac_d.sub_9a0a(this);
        }
      }
      return;
    }

    if (this.box == null) {
      return;
    }

    if (overlaps(ac_d.var_2d1e.box, this.box)) {
      this.hitCount = 1;
    }

    if (this.hitCount == 1 && !overlaps(ac_d.var_2d1e.box, this.box)) {
      ac_d.sub_9a0a(this);
    }
  }
}
