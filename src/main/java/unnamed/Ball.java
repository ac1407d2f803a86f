/*
 * Moves a ball in 8.8 fixed-point playfield units, so a pixel coordinate is the value >> 8. The
 * ball keeps a position, a velocity (dx, dy) and a scalar speed that the velocity is rescaled to.
 * The constructors pick a starting speed from shared bb_g state and count every ball that is not
 * kind 1 in bb_g.var_3e43. Each frame, update() picks an animation and then either glues the ball
 * to paddle var_3ab3[0] or moves it freely, steering it toward the paddle while paddle flag 8 is
 * set and bouncing it off the walls through onWallBounce(). reflect(), kick() and serve() turn the
 * ball on contact, and each direction change ends in normalizeSpeed(), which bounds the speed and
 * the dx/dy ratio.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Ball {
    public int x, y;
    public int dx, dy;
    public int diameter;
    public int radius;
    public int speed;
    public bb_c sprite;
    public boolean inPlay = false;
    public boolean scored;
    public int bounces;
    public int animTimer = 0;
    public boolean stuckToPaddle;
    public int startX, startY;
    public byte kind;
    public boolean launched;
    /**
     * Set to 5 by kick() and counted down in update(); steering toward the paddle runs only while
     * this is zero.
     */
    public int hitCooldown = 0;
    /**
     * launch() sets this to 10; while it is above zero, update() caps speed at 1280 and
     * renormalizes.
     */
    public int magnetTimer = 0;
    public boolean alternate;
    public boolean followPaddle;

    public Ball(int l, int t, int dx, int dy, byte type) {
        this.kind = type;
        x = l;
        startX = l;
        y = t;
        startY = t;
        this.dx = dx;
        this.dy = dy;
        // 3072 is 12 pixels in fixed point, which gives a radius of 1536.
        diameter = 3072;
        radius = diameter / 2;

        if (bb_g.var_3a43 || bb_g.var_3f03) {
            speed = 1920;
        } else if (bb_g.var_3ef3) {
            // Example: with var_3a8b = 35, speed = 1408 + 256*35/70 = 1536. The flag is cleared so
            // this formula applies to one ball only.
            speed = 1408 + 256 * bb_g.var_3a8b / 70;
            bb_g.var_3ef3 = false;
        } else {
            speed = bb_g.sub_5e47();
        }

        launched = false;
        stuckToPaddle = false;
        alternate = false;
        followPaddle = false;

        // A zero vector is left alone here; normalizeSpeed would otherwise force dy to 1408.
        if (this.dx != 0 || this.dy != 0) {
            normalizeSpeed();
        }

        if (kind == 0) {
            sprite = new bb_c((byte) 1, 0, 0, new int[]{0, 0, 1}, (byte) 39);
        } else if (kind == 1) {
            sprite = new bb_c((byte) 1, 0, 0, new int[]{0, 0, 1}, (byte) 63);
        }

        // Kind 1 balls are left out of the var_3e43 count, in both constructors.
        if (kind != 1) {
            bb_g.var_3e43++;
        }
    }

    /**
     * Copies the motion state and makes the copy's current position its start point. The sprite
     * always uses frame set 39 whatever the kind, and launched, followPaddle and the timers start
     * at their defaults.
     */
    public Ball(Ball original) {
        kind = original.kind;
        x = original.x;
        y = original.y;
        startX = x;
        startY = y;
        dx = original.dx;
        dy = original.dy;
        diameter = original.diameter;
        radius = original.radius;
        speed = original.speed;

        sprite = new bb_c((byte) 1, 0, 0, new int[]{0, 0, 1}, (byte) 39);

        if (kind != 1) {
            bb_g.var_3e43++;
        }
    }

    private int getLeft() {
        return x - radius;
    }

    private int getRight() {
        return x + radius;
    }

    private int getTop() {
        return y - radius;
    }

    private int getBottom() {
        return y + radius;
    }

    /**
     * Returns a direction bit: 1 for right-down, 4 for right-up, 2 for left-down, 8 for left-up.
     * dx == 0 counts as left and dy == 0 counts as up.
     */
    private byte getQuadrant() {
        if (dx > 0) {
            return (byte) (dy > 0 ? 1 : 4);
        }

        return (byte) (dy > 0 ? 2 : 8);
    }

    /**
     * direction is a bit set built from the same bits as getQuadrant. A single bit means one side
     * was hit; a pair of adjacent bits means two sides; the remaining values reverse both axes. A
     * ball whose diameter is 4097 ignores reflections unless force is true.
     */
    public final void reflect(int direction, int stripeWidth, int stripeHeight, boolean force) {
        if (diameter == 4097 && !force) {
            return;
        }

        byte quadrant = getQuadrant();

        // Work in playfield-relative coordinates while deciding the bounce
        x -= 4096;
        y -= 8192;

        // animTimer = 4 makes update() show animation 3 for four frames.
        bounces = 0;
        animTimer = 4;
        // Each block bounce adds speed; for example, var_3a8b = 30 adds 13 + 10 = 23.
        speed += 13 + (bb_g.var_3a8b / 3);

        switch (direction) {
            case 1:
                switch (quadrant) {
                    case 1:
                        // When the ball hits the corner it is moving toward, the wrapped offsets
                        // of its edges inside the stripe cell decide whether to flip vertically or
                        // horizontally.
                        if ((getLeft() % stripeWidth) < (getTop() % stripeHeight)) {
                            dy = -dy;
                        } else {
                            dx = -dx;
                        }
                        break;
                    case 2:
                        dy = -dy;
                        break;
                    case 4:
                        dx = -dx;
                        break;
                }
                break;

            case 2:
                switch (quadrant) {
                    case 1:
                        dy = -dy;
                        break;
                    case 2:
                        if ((getRight() % stripeWidth) < (getTop() % stripeHeight)) {
                            dy = -dy;
                        } else {
                            dx = -dx;
                        }
                        break;
                    case 8:
                        dx = -dx;
                        break;
                }
                break;

            case 8:
                switch (quadrant) {
                    case 2:
                        dx = -dx;
                        break;
                    case 4:
                        dy = -dy;
                        break;
                    case 8:
                        if ((getRight() % stripeWidth) < (getBottom() % stripeHeight)) {
                            dy = -dy;
                        } else {
                            dx = -dx;
                        }
                        break;
                }
                break;

            case 4:
                switch (quadrant) {
                    case 1:
                        dx = -dx;
                        break;
                    case 4:
                        if ((getLeft() % stripeWidth) < (getBottom() % stripeHeight)) {
                            dy = -dy;
                        } else {
                            dx = -dx;
                        }
                        break;
                    case 8:
                        dy = -dy;
                        break;
                }
                break;

            case 3:
                switch (quadrant) {
                    case 1:
                    case 2:
                        dy = -dy;
                        break;
                    case 4:
                    case 8:
                        dx = -dx;
                        break;
                }
                break;

            case 5:
                switch (quadrant) {
                    case 1:
                    case 4:
                        dx = -dx;
                        break;
                    case 2:
                    case 8:
                        dy = -dy;
                        break;
                }
                break;

            case 12:
                switch (quadrant) {
                    case 1:
                    case 2:
                        dx = -dx;
                        break;
                    case 4:
                    case 8:
                        dy = -dy;
                        break;
                }
                break;

            case 10:
                switch (quadrant) {
                    case 1:
                    case 4:
                        dy = -dy;
                        break;
                    case 2:
                    case 8:
                        dx = -dx;
                        break;
                }
                break;

            // Opposite or three-or-more side combinations send the ball straight back.
            case 6:
            case 7:
            case 9:
            case 11:
            case 13:
            case 14:
            case 15:
                dx = -dx;
                dy = -dy;
                break;
        }

        // Rescales while still in relative coordinates; the offsets removed above are then
        // restored.
        normalizeSpeed();
        x += 4096;
        y += 8192;
    }

    public final boolean kick(int kickDirection, boolean kickUp) {
        // The cooldown is armed even when the kick is rejected below.
        if (hitCooldown == 0 && launched) {
            hitCooldown = 5;
        }

        // An upward kick needs the ball to be moving down, and a downward kick needs it moving up;
        // dy == 0 passes both checks.
        if (dy < 0 && kickUp) {
            return false;
        }

        if (dy > 0 && !kickUp) {
            return false;
        }

        // Example: kickDirection 800 gives dx = 1000. normalizeSpeed then rescales the new vector
        // to the raised speed.
        dx = 5 * kickDirection / 4;
        dy = -dy;
        speed += 10 + (bb_g.var_3a8b / 3);
        normalizeSpeed();
        bb_g.var_3e23++;

        return true;
    }

    /**
     * Tests the ball box against the paddle box, whose top is p.y and whose bottom is 2560 below
     * it. On overlap it calls sub_6b76(9, 1) and lowers the shared static Paddle.lives, stopping
     * at zero.
     */
    public final boolean hitsPaddle(Paddle p) {
        int l = Math.max(getLeft(), p.getLeft());
        int t = Math.max(getTop(), p.y);
        int r = Math.min(getRight(), p.getRight());
        int b = Math.min(getBottom(), p.getBottom());

        if (l > r) {
            return false;
        }

        if (t > b) {
            return false;
        }

        bb_g.sub_6b76(9, 1);

        if (Paddle.lives > 0) {
            Paddle.lives--;
        }

        return true;
    }

    private void onWallBounce() {
        animTimer = 4;
        speed += 10 + (bb_g.var_3a8b / 3);

        if (!stuckToPaddle) {
            // A stuck ball does not refresh var_4093 from the var_40ab table.
            bb_g.var_4093 = bb_g.var_40ab[bb_g.var_3a83];
        }

        normalizeSpeed();
    }

    public final void normalizeSpeed() {
        // Speed has a floor of 1024 except in state 18 of var_421b.
        if (speed < 1024 && bb_g.var_421b != 18) {
            speed = 1024;
        }

        if (dy == 0) {
            // Forcing a nonzero dy also keeps the ratio division below from dividing by zero.
            dy = 1408;
        }

        // Keep the horizontal component from getting too steep
        if (Math.abs((dx << 8) / dy) > 1024) {
            // (dx << 8) / dy > 1024 means |dx| > 4|dy|, and largestValue is 4|dy|. Example: dy =
            // 256 with dx = 2000 gives a ratio of 2000, so largestValue is 1024, which is
            // multiplied by sub_6e5f(dx).
            int largestValue = Math.abs(dy) * 1024 >> 8;
            dx = bb_g.sub_6e5f(dx) * largestValue;
        }

        int sum = dx * dx + dy * dy;
        int b = bb_g.sub_6c60(sum);

        // A zero divisor leaves dx and dy unscaled.
        if (b == 0) {
            return;
        }

        // Balls with diameter 4096 or 4097 travel 128 units faster than their speed.
        if ((diameter == 4096 || diameter == 4097) && bb_g.var_421b != 18) {
            dx = (speed + 128) * dx / b;
            dy = (speed + 128) * dy / b; 
            return;
        }

        dx = speed * dx / b;
        dy = speed * dy / b;
    }

    private void setAnim(byte animType) {
        if (kind == 1) {
            return;
        }

        sprite.sub_b23(animType);
    }

    /**
     * Animation priority, highest first: paddle flag 16 (7 or 8), paddle flag 8 (4 if launched,
     * else 1), diameter 4096 (2) or 4097 (5), stuck (6), idle (0), and otherwise the bounce
     * animation 3 while animTimer counts down.
     */
    public final void update() {
        sprite.sub_959();

        if ((bb_g.var_3ab3[0].flags & 16) != 0) {
            if (alternate) {
                setAnim((byte) 7);
            } else {
                setAnim((byte) 8);
            }

            animTimer = 0;
        } else if ((bb_g.var_3ab3[0].flags & 8) != 0) {
            if (launched) {
                setAnim((byte) 4);
            } else {
                setAnim((byte) 1);
            }

            animTimer = 0;
        } else if (diameter == 4096 || diameter == 4097) {
            if (diameter == 4096) {
                setAnim((byte) 2);
            } else {
                setAnim((byte) 5);
            }

            animTimer = 0;
        } else if (stuckToPaddle) {
            setAnim((byte) 6);
            animTimer = 0;
        } else if (animTimer == 0) {
            setAnim((byte) 0);
        } else {
            // Calls sprite.sub_b23 directly, so kind 1 balls also get animation 3.
            sprite.sub_b23((byte) 3);
            animTimer--;
        }

        if (followPaddle) {
            // While the ball follows the paddle, dx holds its offset from the paddle centre and is
            // clamped to keep the ball inside 4096..57600. Example: paddle x 56000, dx 2000 and
            // radius 1536 reach 59536, so dx becomes 57600 - 56000 - 1536 - 256 = -192.
            if ((bb_g.var_3ab3[0].x + dx + radius) >= 57600) {
                dx = 57600 - bb_g.var_3ab3[0].x - radius - 256;
            }

            if ((bb_g.var_3ab3[0].x + dx - radius) < 4096) {
                dx = 4096 - bb_g.var_3ab3[0].x + radius;
            }

            x = bb_g.var_3ab3[0].x + dx;
            y = bb_g.var_3ab3[0].y - radius;
        } else {
            if (!bb_g.var_3a43 && bb_g.var_421b != 18) {
                // An axis-aligned ball is nudged off the axis, and the move is skipped for that
                // frame.
                if (dy == 0) {
                    dy += 10;
                    return;
                } else if (dx == 0) {
                    dx += 10;
                    return;
                }
            }

            if ((bb_g.var_3ab3[0].flags & 8) != 0) {
                // The condition reduces to hitCooldown == 0, launched and magnetTimer != 10. Right
                // after launch() the else branch runs once, which drops magnetTimer to 9; steering
                // starts on the next frame.
                if (hitCooldown == 0 && launched && (!launched || magnetTimer != 10)) {
                    // Steer the ball towards the paddle, keeping its speed
                    long dist = bb_g.var_3ab3[0].x - x;
                    long dy2 = bb_g.var_3ab3[0].y - y;
                    long realDist = (long) Math.sqrt(dist * dist + dy2 * dy2);
                    long speed = (long) Math.sqrt(dx * dx + dy * dy);

                    if (realDist == 0L) {
                        return;
                    }

                    // The velocity is aimed at the paddle centre while its length is kept.
                    long newDx = dist * speed / realDist;
                    long newDy = dy2 * speed / realDist;
                    dx = (int) newDx;
                    dy = (int) newDy;

                } else {
                    if (magnetTimer > 0) {
                        magnetTimer--;
                    }

                    if (hitCooldown > 0) {
                        hitCooldown--;
                    }
                }
            }

            // && binds tighter than ||: speed is capped at 1280 whenever it is higher, and set to
            // 1280 outright while the magnet is active on a launched ball.
            if (speed > 1280 || magnetTimer > 0 && launched) {
                speed = 1280;
            }

            if (magnetTimer > 0 || launched) {
                normalizeSpeed();
            }

            y += dy;
            x += dx;

            // Only one wall is handled per frame. The top wall counts only while var_3ab3[2] is
            // null, and the bottom wall only for kind 1.
            if ((x - radius) <= 4096) {
                x = 4096 + radius;
                dx = -dx;
                onWallBounce();
            } else if ((x + radius) >= 57600) {
                x = 57600 - radius;
                dx = -dx;
                onWallBounce();
            } else if ((y - radius) <= 8192 && bb_g.var_3ab3[2] == null) {
                y = 8192 + radius;
                dy = -dy;
                onWallBounce();
            } else if ((y + radius) >= 72192 && kind == 1) {
                y = 72192 - radius;
                dy = -dy;
                onWallBounce();
            }

            if (bb_g.var_41a3 || bb_g.var_4123) {
                // var_419b is a pixel row, shifted here into fixed point.
                if ((y - radius) <= (bb_g.var_419b << 8)) {
                    y = (bb_g.var_419b << 8) + radius;
                    dy = -dy;
                }
            } else if (bb_g.var_40bb && bb_g.sub_730f(this, 13824, 0, 25600, (bb_g.var_419b << 8) - 8192 + radius, true)) {
                // When the sub_730f check succeeds, the first set flag in var_40cb is cleared.
                for (int i = 0; i < 3; i++) {
                    if (bb_g.var_40cb[i]) {
                        bb_g.var_40cb[i] = false;
                        break;
                    }
                }
            }

        }
    }

    public final void draw(Graphics g) {
        // While paddle flag 8 is set, kind 0 balls draw a line from the paddle centre to the ball.
        if ((bb_g.var_3ab3[0].flags & 8) != 0 && kind == 0) {
            g.setColor(0xFFFFFF);
            g.setStrokeStyle(1);
            g.drawLine(bb_g.var_3ab3[0].x >> 8, bb_g.var_3ab3[0].y >> 8, x >> 8, y >> 8);
            g.setStrokeStyle(0);
        }

        // Clips to the playfield in pixels; the clip is left set after drawing.
        g.setClip(16, 32, 209, 250);
        sprite.sub_c24(x, y);
        sprite.sub_a34(g);
    }

    public final void launch() {
        // Kind 1 balls never become launched, so the magnet steering skips them.
        if (kind == 1) {
            launched = false;
        } else {
            launched = true;
        }

        hitCooldown = 0;
        magnetTimer = 10;
    }

    public final void serve() {
        // Setting dy to speed (positive) lets the upward kick pass. The kick grows with distance
        // from the paddle centre: an offset of width/4 gives speed/2, then 5/4 of that after
        // kick().
        dy = speed;
        kick(2 * (x - bb_g.var_3ab3[0].x) * speed / bb_g.var_3ab3[0].width, true);
        followPaddle = false;
        bb_g.var_3b53--;
    }
}
