/*
 * Draws actors at screen positions that Positions.update writes into one shared scratch vector,
 * converting the 10-bit fixed-point result to pixels. Actors holding an item are drawn with their
 * own sprite or an item image; the rest use a tile chosen by typeIndex, and drawActor adds a
 * marker tile when an item is held. Four state-named entry points only delegate to drawActor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class EntityRenderer {
    /**
     * Reused by every draw call, so each call reads it straight after its own update.
     */
    private static Vec2 scratchPos = new Vec2();

    public static void drawSprite(final Graphics g, final Actor actor) {
        Positions.update(actor, scratchPos);
        // Without an item the actor falls back to its type tile; with one, only a visible sprite
        // is drawn and nothing appears otherwise.
        if (actor.itemIndex == -1) {
            drawActor(g, actor);
            return;
        }
        // Positions are fixed-point with 10 fractional bits
        if (actor.sprite != null && actor.sprite.visible) {
            actor.sprite.draw(g, scratchPos.x >> 10, scratchPos.y >> 10);
        }
    }

    public static void drawIdle(final Graphics g, final Actor actor) {
        drawActor(g, actor);
    }

    public static void drawMoving(final Graphics g, final Actor actor) {
        drawActor(g, actor);
    }

    public static void drawAttack(final Graphics g, final Actor actor) {
        drawActor(g, actor);
    }

    public static void drawDying(final Graphics g, final Actor actor) {
        drawActor(g, actor);
    }

    public static void drawSelected(final Graphics g, final Actor actor) {
        Positions.update(actor, scratchPos);
        if (actor.sprite != null) {
            actor.sprite.draw(g, scratchPos.x >> 10, scratchPos.y >> 10);
        } else {
            // Without a sprite, the first viewport draws a tile at the same pixel position.
            Assets.viewports[0].drawTile(g, scratchPos.x >> 10, scratchPos.y >> 10, 3);
        }
    }

    public static void drawOnly(final Graphics g, final Actor actor) {
        Positions.update(actor, scratchPos);
        if (actor.sprite != null) {
            actor.sprite.draw(g, scratchPos.x >> 10, scratchPos.y >> 10);
        }
    }

    public static void drawItem(final Graphics g, final Actor actor) {
        Positions.update(actor, scratchPos);
        final int itemSprite = actor.itemIndex;
        // typeIndex is used as an array index without a check, so it must be set, not the
        // constructor's -1, whenever no item is held.
        if (itemSprite == -1) {
            final int typeSprite = actor.typeIndex;
            Assets.fallbackSprites[typeSprite].drawTile(g, Fixed.toPixels(scratchPos.x), Fixed.toPixels(scratchPos.y), 3);
        } else {
            Assets.itemSprites[itemSprite].drawTile(g, Fixed.toPixels(scratchPos.x), Fixed.toPixels(scratchPos.y), 3);
        }
    }

    private static void drawActor(final Graphics g, final Actor actor) {
        Positions.update(actor, scratchPos);
        final int typeSprite = actor.typeIndex;
        final int itemSprite = actor.itemIndex;
        final int px = Fixed.toPixels(scratchPos.x);
        final int py = Fixed.toPixels(scratchPos.y);
        // Same requirement here: typeSprites is indexed directly by typeIndex.
        Assets.typeSprites[typeSprite].drawTile(g, px, py, 3);
        if (itemSprite != -1) {
            Assets.markerSprite.drawTile(g, px, py, 3);
        }
    }
}
