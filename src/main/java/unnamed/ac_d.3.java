package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ac_d extends Canvas implements Runnable {

    static SpriteSet var_2986;
    public static SpriteSet[] var_29a6;
    private static Image var_29ae;
    private static Image var_29b6;
    private static Graphics var_29c6;
    public static int var_29de;
    public static int var_29e6;
    public static int var_29ee;
    public static int var_2a0e;
    public static int var_2a16;
    public static int var_2a76;
    public static int var_2a86;
    public static int var_2aae = 1;
    private static boolean var_2b16;
    private static Image var_2b1e;
    private static SpriteSet var_2b26;
    private static int var_2b36 = 0;
    static final int[] var_2b3e = {
            0, 0, 0, 3, 1, 1, 1, 3, 2, 2, 2, 3, 2
    };
    public static int var_2b4e;
    public static int var_2b5e;
    public static int[] var_2b6e = new int[5];
    private static int var_2bb6 = 0;
    public static int var_2bbe;
    private static int[][] var_2bc6 = {
            {1, 3, 45, 23, 5, 6, 7, 8},
            {11, 12, 23, 6, 0, 8},
            {10},
            {1, 2, 3, 45, 23, 5, 6, 7, 8},
            {47, 48, 49}
    };
    public static byte var_2c2e = 60;
    public static byte var_2c36 = 60;
    public static int var_2c6e;
    public static int var_2cf6 = -1;
    public static int var_2cfe = -1;
    public static int var_2d16;
    public static Actor var_2d1e;
    public static Actor[] var_2d46 = new Actor[ac_d.var_2d3e];
    public static int var_2d4e;
    public static Actor[] var_2d56 = new Actor[ac_d.var_2d3e];
    public static int var_2d5e;
    public static Actor[] var_2d7e = new Actor[ac_d.var_2d76];
    public static int var_2d86;
    private static int var_2db6;
    private static int var_2dbe;
    private static int var_2e06;
    private static int var_2e0e;
    public static boolean var_2e9e;
    static byte[] var_2eae = new byte[512];
    static int var_2ec6;
    public static boolean var_2f6e = true;

    private static void sub_4f59() {
        var_29c6.setClip(0, 0, 240, 297);
        try {
            if (var_2b1e == null) {
                var_2b1e = Image.createImage("/AC_Res/u.png");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        if (var_29ee < 50) {
            var_29c6.drawImage(var_2b1e, 120, 148, 3);
            var_2986.drawMenuText(var_29c6, sub_adaf(0, 70), 120, 222, 3);
        } else if (var_29ee < 100) {
            var_2986.drawMenuText(var_29c6, sub_adaf(0, 75), 120, 148, 3);
        } else if (var_29ee < 150) {
            var_2986.drawMenuText(var_29c6, sub_adaf(0, 77), 120, 148, 3);
        } else {
            sub_3525(23);
            var_2b1e = null;
        }
    }

    private static void sub_505b(int index) {
        try {
            sub_af1c("/AC_Res/1");
            var_2b26 = sub_ac23(1);
            var_2b26.load(index, 0, -1, -1);
            var_29ae = var_2b26.frames[index][0];
            var_2b26 = sub_ac23(2);
            var_2b26.load(0, 0, -1, -1);
            var_29b6 = var_2b26.frames[0][0];
            var_2b26.frames[0][0] = null;
            var_2b26 = null;
            sub_b060();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void sub_50ea() {
        var_29c6.setClip(0, 0, 240, 297);
        if (var_29ae == null) {
            sub_505b(0);
        }

        var_29c6.drawImage(var_29ae, 0, 0, 0);
        var_29c6.drawImage(var_29b6, 120, 115, Graphics.HCENTER | Graphics.TOP);
        var_2986.fontStyle = 0;
        if (var_29ee % 10 > 5) {
            var_2986.drawText(var_29c6, sub_adaf(0, 9), 120, 277, Graphics.HCENTER | Graphics.TOP);
        }

        if (sub_d304(65568)) {
            sub_3525(2);
            sub_505b(1);
        }

    }

    private static void sub_518a() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.drawText(var_29c6, sub_adaf(0, 20), 120, 148, Graphics.HCENTER | Graphics.VCENTER);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            var_2f6e = false;
            sub_3525(18);
        } else if (sub_d304(327712)) {
            var_2f6e = true;
            sub_3525(18);
            sub_daef(0);
        }

    }

    private static void sub_5229() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].drawSprite(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.drawMenuText(var_29c6, sub_adaf(0, 85), 120, 148, 3);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            sub_3525(2);
        } else if (sub_d304(262144)) {
            sub_3525(2);
            var_2b4e = 0;
            sub_add1(var_2eae, 14, var_2b4e);
            sub_cde0(true);
            var_2c2e = 60;
            var_2c36 = 60;
            var_2c6e = 0;
            var_2bb6 = 4;
        }

    }

    private static void sub_52e1() {
        var_29a6[32].drawSprite(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.fontStyle = 1;
        if (var_29de == 12) {
            var_2986.drawText(var_29c6, sub_adaf(0, 71), 120, 148, 3);
        } else {
            var_2986.drawMenuText(var_29c6, sub_adaf(0, 67 + var_2bbe), 120, 148, 3);
        }

        var_2986.fontStyle = 0;
        var_2986.drawMenuText(var_29c6, sub_adaf(0, 26), 120, 222, 3);
        sub_4bd3(sub_adaf(0, 15), sub_adaf(0, 14));
        if (sub_d304(131072)) {
            sub_a2a4();
            sub_3525(2);
        } else if (sub_d304(262144)) {
            sub_a410(true);
        }

    }

    private static void sub_53bc() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].drawSprite(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.fontStyle = 1;
        var_2986.drawText(var_29c6, sub_adaf(0, 5), 120, 40, Graphics.HCENTER | Graphics.TOP);
        var_2986.fontStyle = 0;
        var_2986.drawText(var_29c6, sub_adaf(0, 47 + var_2b36), 120, 74, 3);
        var_29a6[18].drawFrame(var_29c6, 38, var_29ee % 2, 80, 74, 0, 0, 0);
        var_29a6[18].drawFrame(var_29c6, 38, var_29ee % 2, 160, 74, 1, 0, 0);
        int total = 0;

        int row;
        for (row = 0; row < 8; ++row) {
            var_2986.drawText(var_29c6, (new StringBuffer()).append(sub_b4b2(2, 0)).append(" ").append(var_2bbe + row + 1).toString(), 30, 115 + row * 17, Graphics.LEFT | Graphics.TOP);
            var_2986.drawText(var_29c6, (new StringBuffer()).append("").append(sub_ae9f(var_2eae, 46 + var_2b36 * 26 + (var_2bbe + row) * 2)).toString(), 210, 115 + row * 17, Graphics.RIGHT | Graphics.TOP);
        }

        for (row = 0; row < 12; ++row) {
            total += sub_ae9f(var_2eae, 46 + var_2b36 * 26 + row * 2);
        }

        if (var_2bbe > 0) {
            var_29a6[18].drawFrame(var_29c6, 42, var_29ee % var_29a6[18].frameCount(42), 120, 111, 0, 0, 0);
        }

        if (var_2bbe < 4) {
            var_29a6[18].drawFrame(var_29c6, 43, var_29ee % var_29a6[18].frameCount(43), 120, 251, 0, 0, 0);
        }

        var_2986.drawText(var_29c6, sub_adaf(0, 24), 30, 268, Graphics.LEFT | Graphics.TOP);
        var_2986.drawText(var_29c6, (new StringBuffer()).append("").append(total).toString(), 210, 268, Graphics.RIGHT | Graphics.TOP);
        sub_4bd3(sub_adaf(0, 17), "");
        if (sub_d304(16388)) {
            if (var_2bbe > 0) {
                --var_2bbe;
            }
        } else if (sub_d304(33024)) {
            if (var_2bbe < 4) {
                ++var_2bbe;
            }
        } else if (sub_d304(8256)) {
            ++var_2b36;
            var_2b36 %= 3;
        } else if (sub_d304(4112)) {
            --var_2b36;
            if (var_2b36 < 0) {
                var_2b36 = 2;
            }
        } else if (sub_d304(131072)) {
            sub_3525(2);
        }

    }

    private static void sub_5681() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29a6[32].drawSprite(var_29c6, 0, 120, 148, 0, 0, 0);
        var_2986.fontStyle = 1;
        var_2986.drawText(var_29c6, sub_adaf(0, 6), 120, 30, Graphics.HCENTER | Graphics.TOP);
        var_2986.fontStyle = 0;
        var_2986.drawMenuText(var_29c6, sub_adaf(0, 60 + var_2bbe), 120, 148, 3);
        var_2986.drawMenuText(var_29c6, (new StringBuffer()).append(var_2bbe + 1).append(" / ").append(3).toString(), 120, 282, Graphics.HCENTER | Graphics.TOP);
        sub_4bd3(sub_adaf(0, 17), sub_adaf(0, 16));
        if (sub_d304(327712)) {
            var_2bbe = ++var_2bbe % 3;
        }

        if (sub_d304(131072)) {
            sub_3525(var_29e6);
            var_2bbe = 0;
        }

    }

    public static final void sub_5776() {
        var_29c6.setClip(0, 0, 240, 297);
        var_29c6.setColor(0);
        var_29c6.fillRect(0, 0, 240, 297);
        var_2986.drawMenuText(var_29c6, sub_adaf(0, 81), 120, 148, 3);
        sub_4bd3("", sub_adaf(0, 16));
        if (sub_d304(327712)) {
            if (Engine.hasSave) {
                sub_3525(7);
                Engine.showMessage((new StringBuffer()).append(sub_adaf(0, 25)).append("...").toString(), 0);
            } else {
                sub_3525(2);
            }
        }

    }

    private static void sub_5822() {
        Engine.drawLayer(var_29c6);
        int action = 0;
        if (sub_d304(16388)) {
            action = 21;
        } else if (sub_d304(33024)) {
            action = 32;
        } else if (sub_d304(4112)) {
            action = 23;
        } else if (sub_d304(8256)) {
            action = 24;
        } else if (sub_d304(131072)) {
            action = 26;
        } else if (sub_d304(327712)) {
            action = 25;
        } else if (sub_d304(1024)) {
            action = 11;
        } else if (sub_d304(1023)) {
            action = 1 + (sub_ab58(var_2ec6) - sub_ab58(1));
        }

        boolean handled;
        if (handled = Engine.handleAction(action)) {
            sub_3525(2);
        }

    }

    private static void sub_591a() {
        if (sub_d14d()) {
            Actor.inverted = !Actor.inverted;
        }

        if (var_29ee == 1) {
            var_29a6[32].drawSprite(var_29c6, 0, 120, 148, 0, 0, 0);
            var_2986.fontStyle = 0;
            sub_b4d8(1, 120, 88);
            if (var_2b16) {
                sub_4cbf();
            }
        }

        if (sub_d3b3()) {
            var_29ee = 0;
        }

        if (!var_2b16) {
            sub_b9c3(var_2bc6[1].length);
        }

        sub_6efc(1);
    }

    private static void sub_59c7() {
        sub_39cc(0, 0, 240, 297);
        var_2d5e = 0;

        for (int i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null) {
                Actor actor;
                if (!(actor = var_2d46[i]).isActive() && (actor.flags & 16) == 0 && (actor.flags & 256) == 0) {
                    if (actor == Actor.selected) {
                        Actor.selected.release();
                        Actor.selected = null;
                        Actor.selectX = 0;
                        Actor.selectY = 0;
                    }
                } else if (var_2b3e[var_2b4e] != 3 || var_2d46[i].group == -1) {
                    sub_5b9c(actor);
                }
            }
        }

        if (sub_c059()) {
            for (int i = 0; i < var_2d86; ++i) {
                if (var_2d7e[i] != null) {
                    Actor foe;
                    if ((foe = var_2d7e[i]).isActive() && (foe.flags & 128) == 0) {
                        sub_5b9c(foe);
                    }
                }
            }
        }

        if ((var_2d1e.flags & 128) == 0) {
            sub_5b9c(var_2d1e);
        }

        for (int i = 0; i < var_2d5e; ++i) {
            Actor actor;
            if ((actor = var_2d56[i]).rider != null) {
                actor.rider.tick();
            }

            actor.tick();
            if (actor.linked != null && actor.linked.isActive() && (actor.linked.flags & 128) == 0) {
                actor.linked.tick();
            }

            sub_8078(actor);
        }

    }

    // Inserts the actor into the draw queue, kept sorted by draw order.
    private static void sub_5b9c(Actor actor) {
        int pos;
        for (pos = 0; pos < var_2d5e && var_2d56[pos].order < actor.order; ++pos) {
        }

        for (int j = var_2d5e; j > pos; --j) {
            var_2d56[j] = var_2d56[j - 1];
        }

        var_2d56[pos] = actor;
        ++var_2d5e;
    }

    private static void sub_5c30() {
        var_2d1e.move();
        if (var_2d1e.attached != null) {
            var_2d1e.attached.move();
        }

        if (var_2d1e.linked != null) {
            var_2d1e.linked.move();
        }

        if (var_2b3e[var_2b4e] == 3) {
            int moved = 0;

            int i;
            for (i = 0; i < var_2d4e; ++i) {
                if (var_2d46[i] != null && (var_2d46[i].flags & 256) == 0 && (var_2d46[i].state < 2
                        && (var_2d46[i].flags & 32) == 0 || (var_2d46[i].flags & 16) != 0)) {
                    if (var_2b5e == 0 && var_2d46[i].state < 1 && var_2d46[i].group > 0) {
                        sub_5f63(var_2d46[i].group);
                    }

                    if (var_2d46[i].group == var_2b5e) {
                        if (var_2d46[i].kind == 28) {
                            if (var_2d46[i].subKind == 5 && var_2d46[i].spawnPoint != 0) {
                                var_2a76 = var_2a86 = var_2d46[i].spawnPoint;
                            }
                        } else if ((var_2d46[i].kind == 26 || var_2d46[i].kind == 31 || var_2d46[i].kind == 30) && var_2d46[i].group == 0) {
                            sub_6137(var_2d46[i]);
                        }

                        var_2d46[i].group = -1;
                    }

                    if (var_2d46[i].group == -1) {
                        ++moved;
                        var_2d46[i].move();
                        if (var_2d46[i] != null && var_2d46[i].attached != null && var_2d46[i].attached.kind != 10) {
                            var_2d46[i].attached.move();
                        }

                        if (var_2d46[i] != null && var_2d46[i].linked != null) {
                            var_2d46[i].linked.move();
                        }
                    }
                }
            }

            if (moved == 0 && var_2d16 != 0) {
                sub_46e1();
            }

            if (var_2cfe == var_2e0e / 20) {
                if (sub_db76(3, 1, var_2b46[var_2b4e * 4 + 2], var_2b46[var_2b4e * 4 + 3])) {
                    sub_3525(21);
                } else {
                    sub_3525(15);
                }

                return;
            }
        } else {
            for (int i = 0; i < var_2d4e; ++i) {
                if (var_2d46[i] != null && (var_2d46[i].flags & 256) == 0 && (var_2d46[i].state < 2
                        && (var_2d46[i].flags & 32) == 0 || (var_2d46[i].flags & 16) != 0)) {
                    var_2d46[i].move();
                    if (var_2d46[i] != null && var_2d46[i].attached != null) {
                        var_2d46[i].attached.move();
                    }

                    if (var_2d46[i] != null && var_2d46[i].linked != null) {
                        var_2d46[i].linked.move();
                    }
                }
            }
        }

    }

    private static void sub_5f63(int lane) {
        var_2b5e = lane;
        int maxLeft = 0;
        int minRight = Integer.MAX_VALUE;

        int i;
        for (i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null && var_2d46[i].group == var_2b5e) {
                if ((var_2d46[i].kind == 26 || var_2d46[i].kind == 30 || var_2d46[i].kind == 31) && var_2d46[i].side == 2) {
                    if (minRight > var_2d46[i].posX) {
                        minRight = var_2d46[i].posX;
                    }
                } else if (var_2d46[i].side == -2 && maxLeft < var_2d46[i].posX) {
                    maxLeft = var_2d46[i].posX;
                }
            }
        }

        for (i = 0; i < var_2d4e; ++i) {
            if (var_2d46[i] != null && var_2d46[i].group == var_2b5e) {
                var_2cf6 = var_2d46[i].row;
                if (var_2d46[i].kind == 26 || var_2d46[i].kind == 30 || var_2d46[i].kind == 31) {
                    if (var_2d46[i].side == 2) {
                        var_2d46[i].posX += var_2a16 - minRight + 297 + 67;
                    } else if (var_2d46[i].side == -2) {
                        var_2d46[i].posX += var_2a16 - maxLeft;
                    }
                }

                var_2d46[i].isActive();
            }
        }

    }

    private static void sub_6137(Actor actor) {
        if (actor.side == 2) {
            actor.posX += var_2a16 - actor.posX + 240 + 67;
        } else if (actor.side == -2) {
            actor.posX += var_2a16 - actor.posX;
        }

        actor.isActive();
    }

    private static void sub_61ae() {
        if (sub_d304(2048)) {
            Actor.mirror = !Actor.mirror;
        }

        if (sub_c059()) {
            sub_c0c0();
        } else {
            sub_5c30();
        }

        if (var_2e9e) {
            while (sub_c059()) {
                sub_c0c0();
            }

            var_2e9e = false;
        }

        sub_6274();
        if (sub_d304(262144)) {
            var_2bbe = 0;
            sub_3525(14);
        }

        if (var_2b3e[var_2b4e] == 3) {
            sub_480d();
        } else {
            sub_3ad2(var_2aae);
        }

    }

    private static void sub_6274() {
        sub_8f2b(var_2a0e * (var_2e06 - 11) / (var_2db6 - 11), var_2a16 * (var_2e0e - 14) / (var_2dbe - 14));
        sub_9377(var_2a0e, var_2a16);
        sub_59c7();
        sub_d418();
        if (var_2b4e < 3) {
            sub_e1ff();
        }

        if (!sub_c059()) {
            sub_78c1();
        }

        sub_76e4(var_29ee < 45 ? 0 + var_2b4e : -1);
        if (sub_c059()) {
            sub_4bd3(sub_adaf(0, 19), "");
        }

    }

    public static final void sub_6323(int i) {
        ++var_2b6e[i];
    }
}
