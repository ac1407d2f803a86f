package unnamed;

public final class ac_b {
    public int flags;
    public int action = -1;
    public int[] bounds;
    public ac_b attached;
    public ac_b platform;
    public ac_b partner;
    public int speedX;
    public int speedY;
    public int offsetX;
    public int offsetY;
    public int posX;
    public int posY;
    public boolean facingLeft;
    public int kind;
    public int owner;
    public int statusFlags;
    public int idleTime;
    public static int[] hits;
    public static ac_b target;
    public static ac_b opponent;
    private static int comboStep;
    private static int airTime;
    private static int leftRange;
    private static int rightRange;
    private static int leftHits;
    private static int rightHits;
    public static boolean active;
    private static boolean leftBlocked;
    private static boolean rightBlocked;
    public static int cooldown;
    private static int comboCount;
    private static boolean stepReady;
    private static boolean guardUp;
    private static boolean canAttack;
    public static int chargeTime;
    public static boolean chargeDone;
    private ac_b lastVictim = null;
    public static int moveFlags;

    private void updateOnPlatform() {
        if(this.platform.action == 2) {
            if(this.facingLeft && ac_d.sub_d2cf(8)) {
                this.setPlatform(null);
                this.facingLeft = false;
                this.setAction(25);
            }
            else if(!this.facingLeft && ac_d.sub_d2cf(2)) {
                this.setPlatform(null);
                this.facingLeft = true;
                this.setAction(25);
            }

        }

        if(this.platform != null) {
            this.offsetY = 0;
            this.offsetX = 0;
            this.speedX = 0;
            int t1;
            int t2;
            boolean lean_right = (this.platform.bounds[0] + this.platform.bounds[2]) >> 1 > this.platform.posX;
            if(this.platform.bounds[0] == this.platform.bounds[2]) {
                t2 = t1 = this.platform.bounds[0];
            } else if(lean_right) {
                t2 = this.platform.bounds[0];
                t1 = this.platform.bounds[2];
            } else {
                t2 = this.platform.bounds[2];
                t1 = this.platform.bounds[0];
            }
            int s1 = this.platform.bounds[1];
            int s2 = this.platform.bounds[3];
            this.facingLeft = !lean_right;
            this.posX += this.speedX >> 8;
            boolean aligned = false;
            if(this.platform.action == 3 || this.platform.action == 21 || this.platform.action == 2 && this.platform.groundFlag == 1) {
                this.speedX = 0;
                this.posX = t1;
                aligned = true;
            } else if(lean_right) {
                if(this.posX >= t1) {
                    aligned = true;
                    this.posX = t1;
                } else if(this.posX < t2) {
                    this.stopMoving(0);
                    this.setPlatform(null);
                    return;
                }
            } else if(this.posX <= t1) {
                aligned = true;
                this.posX = t1;
            } else if(this.posX > t2) {
                this.stopMoving(0);
                this.setPlatform(null);
                return;
            }
            if(this.action == 94 || this.action == 95 || this.action == 92) {
                if(!aligned) {
                    this.speedX = this.facingLeft ? -1024 : 1024;
                    this.setAction(94);
                } else {
                    this.speedX = 0;
                    if(this.platform.action == 3) {
                        this.setAction(92);
                    }
                    else if(this.platform.action == 2) {
                        this.setAction(95);
                    }
                }
            }
            if(this.platform.action == 3 || this.platform.action == 21 || this.platform.action == 2 && this.platform.groundFlag == 1) {
                this.posY = s1;
            }
            else {
                int cur_x;
                if(lean_right)
                    cur_x = this.posX - t2;
                else
                    cur_x = t2 - this.posX;

                // height along the slope, interpolated in 8.8 fixed point
                this.posY = (s2 -
                        ((s2 - s1) * (cur_x << 8) / (lean_right ? t1 - t2 : t2 - t1) >> 8));
            }
            if(this.action == 92 && this.platform.action == 3) {
                if(this.platform.groundLevel > 4 && this.platform.groundLevel < 6) {
                    if(this.attached == null)
                        this.spawnPartner(14, 13, this.facingLeft ? 9 : 10, 302);

                    this.attached.posY = this.bounds[1] - 20;
                    this.attached.posX = this.posX + (this.facingLeft ? 40 : -40);
                    this.attached.facingLeft = false;
                    this.attached.flags &= ~0x80;
                    if(this.facingLeft ? ac_d.sub_d2cf(24652) : ac_d.sub_d2cf(20502)) {
                        if(this.attached != null)
                            this.removePartner();
                        this.setAction(93);
                        this.platform.flags |= 64;
                    }
                }
                else if(this.attached != null)
                    this.attached.flags |= 0x80;
            }
            else if(aligned && this.action != 35 && this.action != 92)
            {
                if(ac_d.sub_d2cf(65568)) {
                    this.setAction(35);
                }
            }
            else if(this.action == 35 && this.isOnGround()) {
                this.setAction(92);
                this.platform.setAction(3);
            }
        }
    }

    private boolean decideAction() {
        this.lastVictim = null;
        this.idleTime = 0;
        stepReady = true;
        guardUp = true;
        canAttack = true;
        if(this.action == 89) {
            if(ac_d.sub_d2cf(4112)) {
                if(this.facingLeft) {
                    if(ac_d.var_2ee6 < 4 && !ac_d.sub_d36e(4112))
                        this.setAction(40);
                    else
                        this.setAction(38);
                    this.speedX = this.isBlocked() ? 0 : (ac_d.var_2ee6 < 4 ? -1280 : -4608);
                }
                else
                    this.facingLeft = true;
            }
            else if(ac_d.sub_d2cf(8256)) {
                if(!this.facingLeft) {
                    if(ac_d.var_2ee6 < 4 && !ac_d.sub_d36e(8256))
                        this.setAction(40);
                    else
                        this.setAction(38);
                    this.speedX = this.isBlocked() ? 0 : (ac_d.var_2ee6 < 4 ? 1280 : 4608);
                }
                else
                    this.facingLeft = false;
            }
            if(!ac_d.sub_d2cf(16388)) {
                if(!active && target == null)
                    return false;
                else
                    return true;
            }
        }
        if((this.statusFlags & 8) == 0 && (moveFlags & 1) != 0) {
            if(this.facingLeft ? ac_d.sub_d2cf(4112) && ac_d.sub_d36e(4112) : ac_d.sub_d2cf(8256) && ac_d.sub_d36e(8256)) {
                this.setAction(15);
                if(this.facingLeft)
                    this.speedX = leftRange >= 18 && leftRange <= 23 ? -512 : -3328;
                else
                    this.speedX = rightRange >= 18 && rightRange <= 23 ? 512 : 3328;
                return true;
            }
        }
        if(ac_d.sub_d2cf(4112)) {
            if(this.facingLeft)
                return this.chaseAction();
            if(this.statusFlags == 0) {
                this.setAction(12);
                this.speedX = -4096;
                this.speedX = this.isBlocked() ? 0 : this.speedX;
                return true;
            }
            else
                this.facingLeft = true;
        }
        else if(ac_d.sub_d2cf(8256)) {
            if(!this.facingLeft)
                return this.chaseAction();
            if(this.statusFlags == 0) {
                this.setAction(12);
                this.speedX = 4096;
                this.speedX = this.isBlocked() ? 0 : this.speedX;
                return true;
            }
            else
                this.facingLeft = false;
        }
        else if((this.action == 14 && comboCount >= 8 || this.action == 13) && (this.action != 13 || !this.isOnGround())) {
            this.setAction(13);
            this.speedX = 0;
            return true;
        }
        return this.idleAction();
    }

    private boolean idleAction() {
        this.speedX = 0;
        this.speedY = 0;
        if(!active && target == null) {
            this.stopMoving(0);
            guardUp = false;
            canAttack = false;
            return false;
        }
        if(this.action == 89) {
            if(ac_d.sub_a7db((this.bounds[0] + this.bounds[2]) / 2 / 24, this.bounds[1] / 24 - 1) <= 12 && ac_d.sub_d2cf(16388)) {
                this.setAction(90);
                ac_d.sub_d3e5();
            }
        }
        else if(this.action == 3 && ac_d.sub_d2cf(49412)) {
            this.setAction(8);
            guardUp = false;
        }
        else if(this.action != 3 && ac_d.sub_d2cf(33024)) {
            if(ac_d.sub_d5c5())
                this.attached = null;
            this.setAction(88);
        }
        else if(ac_d.sub_d2cf(16388) && comboStep == 7) {
            this.moveTo(53, 40);
            this.speedX = 0;
            this.speedY = 0;
        }
        else if(ac_d.var_2c3e > 0)
            this.setAction(3);
        else if(ac_d.var_29ee % 100 == 0)
            this.setAction(1);
        else if(this.action == 1 && !this.isOnGround())
            return true;
        else if ((this.statusFlags & 8) != 0) {
            setAction(142);
        }
        else {
            if(this.action == 91) {
                this.setAction(89);
            }
            else
                this.setAction(0);
        }
        if(this.action == 3)
            guardUp = false;
        return true;
    }

    private boolean chaseAction() {
        if(ac_d.sub_d5c5())
            this.attached = null;
        this.speedY = 0;

        if(!active && target == null) {
            guardUp = false;
            canAttack = false;
            return false;
        }
        if((this.statusFlags & 8) != 0) {
            setAction(141);
            this.speedX = this.facingLeft ? -1280 : 1280;
        }
        else if(airTime > 18 && (this.facingLeft && leftHits < 12 && !leftBlocked || !this.facingLeft && rightHits < 12 && !rightBlocked)) {
            this.setAction(31);
            this.speedX = this.facingLeft ? -1280 : 1280;
        }
        else {
            if(this.action != 14)
                comboCount = 0;
            this.setAction(14);
            if(this.facingLeft)
                this.speedX = leftRange >= 18 && leftRange <= 23 ? -512 : -2560;
            else
                this.speedX = rightRange >= 18 && rightRange <= 23 ? 512 : 2560;
        }
        if(airTime == 14 || airTime == 15)
            this.speedY = this.speedX >> 1;
        else if(airTime == 17 || airTime == 16)
            this.speedY = -this.speedX >> 1;
        if(this.speedY < 0)
            this.speedY = 0;
        return true;
    }

    private void updateState() {
        boolean applyFrictionY = true;
        boolean applyFrictionX = true;
        this.updateTimers();
        if(cooldown > 0)
            cooldown--;
        if(hits[1] <= 0)
            this.setAction(2);
        switch(this.action) {
            default:
                break;

            case 1:
                if(this.isOnGround() && opponent.kind == 28 && opponent.action == 1) {
                    this.setAction(14);
                    break;
                }

            case 5:
            case 10:
                if(!this.isOnGround())
                    break;
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                if(ac_d.sub_d304(65568)) {
                    ac_b guy;
                    if(chargeTime >= 0 && !chargeDone) {
                        this.chargeTime++;
                        ac_d.var_2a7e = ac_d.var_2a76 - this.chargeTime;
                        if(ac_d.var_2a7e <= -15)
                            this.chargeDone = true;
                    }
                    else {
                        if((guy = this.findNearestTarget()) != null && this.posX <= guy.posX) {
                            this.setAction(5);
                            this.facingLeft = true;
                        } else {
                            this.setAction(5);
                            this.facingLeft = false;
                        }
                        this.partner.setAction(0);
                    }
                }
                else if(ac_d.sub_d2cf(4112)) {
                    if(!this.leftBlocked) {
                        if(this.speedX > -2048)
                            this.speedX -= 768;
                        if(this.speedX < -2048)
                            this.speedX = -2048;
                        applyFrictionX = false;
                        this.setAction(3);
                        this.facingLeft = false;
                        this.partner.setAction(2);
                        this.partner.facingLeft = false;
                    }
                }
                else if(ac_d.sub_d2cf(8256)) {
                    if(!this.rightBlocked) {
                        if(this.speedX < 2048)
                            this.speedX += 768;
                        if(this.speedX > 2048)
                            this.speedX = 2048;
                        applyFrictionX = false;
                        this.setAction(3);
                        this.facingLeft = true;
                        this.partner.setAction(2);
                        this.partner.facingLeft = true;
                    }
                }
                else if(ac_d.sub_d2cf(16388) && ac_d.var_2a4e > ac_d.var_2ade) {
                    if(this.speedY > -2048 + ac_d.var_2a8e)
                        this.speedY -= 768;
                    if(this.speedY < -2048 + ac_d.var_2a8e)
                        this.speedY = -2048 + ac_d.var_2a8e;
                    applyFrictionY = false;
                    this.facingLeft = false;
                    this.setAction(7);
                    this.partner.setAction(0);
                }
                else if(ac_d.sub_d2cf(33024) && ac_d.var_2a4e < ac_d.var_2ae6) {
                    if(this.speedY < 2048 + ac_d.var_2a8e)
                        this.speedY += 768;
                    if(this.speedY > 2048 + ac_d.var_2a8e)
                        this.speedY = 2048 + ac_d.var_2a8e;
                    applyFrictionY = false;
                    this.facingLeft = false;
                    this.setAction(8);
                    this.partner.setAction(0);
                }
                else {
                    this.facingLeft = false;
                    this.setAction(0);
                    this.partner.setAction(0);
                }
                break;
            case 6:
            case 12:
                if(this.isOnGround()) {
                    if(this.action == 6) {
                        this.chargeTime = -1;
                        this.chargeDone = false;
                    }
                    this.setAction(0);
                    this.partner.setAction(0);
                    ac_d.var_2a7e = ac_d.var_2a76;
                }
                break;

            case 2:
                this.speedX >>= 1;
                this.speedY >>= 1;
                applyFrictionX = false;
                applyFrictionY = false;
                if(this.isOnGround())
                    ac_d.sub_3525(12);
                break;

            case 13:
            case 14:
                if(this.isOnGround())
                    this.setAction(0);
                break;

            case 9:
                if(ac_d.sub_d2cf(4112)) {
                    this.posX--;
                    this.partner.setAction(2);
                    this.partner.facingLeft = false;
                }
                else if(ac_d.sub_d2cf(8256)) {
                    this.posX++;
                    this.partner.setAction(2);
                    this.partner.facingLeft = true;
                }
                break;
        }
        if(applyFrictionX)
        {
            if(this.speedX > 768)
                this.speedX -= 768;
            else if(this.speedX < -768)
                this.speedX += 768;
            else
                this.speedX = 0;
        }
        if(applyFrictionY)
        {
            if(this.speedY > 768 + ac_d.var_2a8e)
                this.speedY -= 768;
            else if(this.speedY < -768 + ac_d.var_2a8e)
                this.speedY += 768;
            else
                this.speedY = ac_d.var_2a8e;
        }
        this.syncPartner(true);
    }

    public final void syncPartner(boolean synch) {
        if (this.partner == null)
            return;

        if (this.partner.facingLeft)
            this.partner.flags |= 1;
        else
            this.partner.flags &= -1 ^ 1;
        if(synch) {
            this.partner.posX = this.posX;
            this.partner.posY = this.posY;
            this.partner.speedX = this.speedX;
            this.partner.speedY = this.speedY;
            this.partner.offsetX = this.offsetX;
            this.partner.offsetY = this.offsetY;
            return;
        }
        this.partner.speedY = this.partner.speedY * 4 / 5;
        this.partner.offsetY = this.partner.offsetX =
                this.partner.speedX = 0;
        if (this.partner.posY > ac_d.var_2a16 + 297 + 148) {
            this.partner.release();
            this.partner = null;
        }
    }

    private ac_b findNearestTarget() {
        ac_b candidate = null;
        int minDist = 200000;
        for (int i = 0; i < ac_d.var_2d5e; i++) {
            ac_b entity = ac_d.var_2d56[i];
            if (entity != null && entity.owner < 0)
                if (entity.kind == 26 || entity.kind == 30 || entity.kind == 31 || entity.kind == 28 && entity.action == 2 || entity.kind == 34) {
                    int dist = (entity.posX - this.posX) * (entity.posX - this.posX) + (entity.posY - this.posY) * (entity.posY - this.posY);
                    if (dist < minDist) {
                        candidate = entity;
                        minDist = dist;
                    }
                }
        }

        return candidate;
    }
}
