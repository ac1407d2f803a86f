/*
 * Holds the player's paddle in the same 8.8 fixed-point units as Ball: a centre position, a
 * horizontal velocity, a width chosen by indexing bb_g.var_39c3, and a bit set of flags. move()
 * applies the velocity and clamps the paddle to the playfield. draw() handles blinking and a
 * vertical offset and renders the bar, arrows and caps. applyFlags() starts the effect tied to
 * each flag bit. The static lives count is shared with Ball.hitsPaddle.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Paddle {
    public int width;
    public int x, y;
    public int yOffset;
    public int vx;
    public int widthIndex;
    public int flags;
    public bb_c arrowSprite;
    public bb_c capSprite;
    public int animCounter;
    public boolean hitPending = false;
    public int shift = 0;
    public int shiftStep = 0;
    /**
     * Shared by all paddles; hitsPaddle lowers it, and move() ends blinking when it reaches 1.
     */
    public static byte lives = 0;

    public Paddle() {
        // Starts at pixel (120, 266), with width index 2 in the middle of 0..4.
        x = 30720;
        y = 68096;
        yOffset = 0;
        widthIndex = 2;
        width = bb_g.var_39c3[widthIndex] << 8;
        arrowSprite = new bb_c((byte) 1, 0, 0, new int[]{
            0, 0, 1
        }, (byte) 51);
        capSprite = new bb_c((byte) 1, 0, 0, new int[]{
            0, 0, 1
        }, (byte) 52);
        animCounter = 0;
    }

    public final void addFlag(int i) {
        if ((i & flags) != 0) {
            return;
        }

        flags |= i;
    }

    public final int getBottom() {
        // The paddle is 10 pixels tall.
        return y + 2560;
    }

    public final int getLeft() {
        return x - width / 2;
    }

    public final int getRight() {
        return x + width / 2;
    }

    public final void increaseWidth() {
        // Only the index changes here; width is recomputed in move().
        if (widthIndex < 4) {
            widthIndex++;
        }
    }

    public final void decreaseWidth() {
        if (widthIndex > 0) {
            widthIndex--;
        }
    }

    public final void draw(Graphics g, boolean hitHigh) {
        int crushAmount = 0;
        int drawOffset = 0;
        int flip = 0;

        // Blink while flag 64 is set
        if ((flags & 64) != 0) {
            // The blink counter advances only in state 14 of var_421b. Over a 104-frame cycle:
            // steps 0-11 flicker (hidden when counter % 6 < 3), 12-51 are hidden, 52-63 flicker
            // and 64-103 are shown.
            if (bb_g.var_421b == 14) {
                animCounter++;
            }

            if (animCounter % 104 < 12) {
                if (animCounter % 6 < 3) {
                    return;
                }
            } else if (animCounter % 104 < 52) {
                return;
            } else if (animCounter % 104 < 64 && animCounter % 6 < 3) {
                return;
            }
        }

        if (hitPending) {
            bb_g.var_3abb[50].sub_37e8(1);
            hitPending = false;
            // shift grows by shiftStep on each draw while nonzero; its fixed-point value is
            // subtracted from y.
            shift += shiftStep;
            crushAmount = shift << 8;
        } else {
            bb_g.var_3abb[50].sub_37e8(0);

            if (shift != 0) {
                shift += shiftStep;
                crushAmount = shift << 8;
            }
        }

        // The top position draws at y 8704 with flip bit 2 and a 10-pixel offset.
        if (hitHigh) {
            drawOffset = 10;
            flip = 2;
            y = 8704 + yOffset - crushAmount;
        } else if (bb_g.var_421b != 17) {
            y = 68096 + yOffset - crushAmount;
        }

        bb_b.var_9a1 = g;
        int x1 = (x >> 8) - bb_g.var_39c3[widthIndex] / 2;
        int x2 = (x >> 8) + bb_g.var_39c3[widthIndex] / 2;
        int y1 = y >> 8;

        if ((flags & 2) != 0) {
            bb_g.var_3abb[50].sub_37e8(2);
        }

        bb_g.var_3abb[50].sub_1d99(widthIndex, x >> 8, (y >> 8) + drawOffset, flip);

        if (vx != 0) {
            // The flip bit is added only for this draw and removed afterwards. A rightward arrow
            // sits near the left end of the bar, and a leftward one near the right end.
            arrowSprite.var_4e5 |= flip;

            if (vx > 0) {
                arrowSprite.sub_b23((byte) 1);
                arrowSprite.sub_c24(x1 + 9 << 8, y1 + 6 << 8);
            } else if (vx < 0) {
                arrowSprite.sub_b23((byte) 0);
                arrowSprite.sub_c24(x2 - 9 << 8, y1 + 6 << 8);
            }

            arrowSprite.sub_959();
            arrowSprite.sub_a34(g);
            arrowSprite.var_4e5 &= ~flip;
        }

        if ((flags & 4) != 0) {
            capSprite.sub_959();
            capSprite.sub_c24(x1 << 8, y1 << 8);
            capSprite.sub_a34(g);
            capSprite.sub_c24(x2 << 8, y1 << 8);
            // Only the right-end cap is drawn with bit 1 of var_4e5 set; the bit is cleared again
            // so it does not persist.
            capSprite.var_4e5 |= 1;
            capSprite.sub_a34(g);
            capSprite.var_4e5 &= ~1;
        }
    }

    public final void createBarImage() {
        int w = bb_g.var_39c3[widthIndex];
        int height = 10;
        Image sprite = Image.createImage(w, height);
        Graphics barGfx = sprite.getGraphics();
        barGfx.setColor(16711935);
        barGfx.fillRect(0, 0, w, height);
    }

    public final void applyFlags() {
        if ((flags & 4) != 0) {
            bb_g.sub_c66c();
        }

        if ((flags & 8) != 0) {
            // With flag 2 also set, launching waits until var_3b53 reaches zero; otherwise all
            // var_3aeb balls are launched.
            if ((flags & 2) != 0 && bb_g.var_3b53 > 0) {
                return;
            }

            for (int i = 0; i < bb_g.var_3aeb; i++) {
                bb_g.var_3ae3[i].launch();
            }
        }

        if ((flags & 16) != 0) {
            bb_g.sub_d180();
        }
    }

    public final void accelerate(boolean right) {
        if (right) {
            // Repeated presses go 512, 1024, 1536, 2048, and the next press clamps to 1536.
            // Reversing direction restarts at ±512.
            if (vx > 1536) {
                vx = 1536;
            } else if (vx <= 0) {
                vx = 512;
            } else {
                vx += 512;
            }
        } else if (vx < -1536) {
            vx = -1536;
        } else if (vx >= 0) {
            vx = -512;
        } else {
            vx -= 512;
        }
    }

    public final void move() {
        width = bb_g.var_39c3[widthIndex] << 8;
        x += vx;

        // Hitting either wall stops the paddle.
        if (x - (width >> 1) < 4096) {
            x = (width >> 1) + 4096;
            vx = 0;
        }

        if (x + (width >> 1) > 57600) {
            x = 57600 - (width >> 1);
            vx = 0;
        }

        // If var_3bbb has none of the bits in 1028 or 4104, velocity drops to zero after this
        // step.
        if ((bb_g.var_3bbb & 1028) == 0 && (bb_g.var_3bbb & 4104) == 0 && vx != 0) {
            vx = 0;
        }

        if (lives == 1) {
            // -65 is ~64, so this clears the blink flag.
            flags &= -65;
        }

        // Adds the whole pixels moved this frame to var_3e2b.
        bb_g.var_3e2b += Math.abs(vx >> 8);
    }
}
