package unnamed;

public final class Actor {

   public int flags;

   public int state = -1;

   public int stateFrames;

   /**
    * @see #computeBounds()
    */
   public int[] bounds;
   /**
    * @see #computeBounds()
    */
   public int[] targetBounds;

   public boolean touched;

   /**
    * The actor this one is attached to
    */
   public Actor owner;

   /**
    * The x velocity
    */
   public int velX;
   /**
    * The y velocity
    */
   public int velY;
   /**
    * The x acceleration
    */
   public int accX;
   /**
    * The y acceleration
    */
   public int accY;

   /**
    * The actor's x position
    */
   public int x;
   /**
    * The actor's y position
    */
   public int y;

   /**
    * Whether the actor faces left
    */
   public boolean facingLeft;

   public int kind;

   public int id;

   /**
    * A general purpose timer
    */
   public int timer;
   /**
    * The angle of this actor if it's in orbit around something
    */
   public int angle;
   /**
    * The delta angle of this actor if it's in orbit around something
    */
   public int angleStep;
   /**
    * The radius of this actor if it's in orbit around something
    */
   public int radius;
   /**
    * The game id of an actor to orbit around
    */
   public int pendingId;

   public static int[] score;

   public static boolean holding;
   public static int lockedTarget;
   public static Actor selected;
   public static boolean locked;

   /**
    * The most recently spawned actor
    */
   public static Actor scratch;


   static final int[] SCORE_GAIN = {40, 30, 20};
   public static final int[] ATTACK_COUNT = {15, 10, 5};
   public static final int[] ATTACK_DELAY = {15, 10, 5};

   public static int cooldown;
   public static int burst;
   public static int lastDelay;

   private void updateAi() {
      switch (state) {
         case 0:
            if (!isActiveState(Game.player.state) || !overlaps(Game.player.bounds, bounds) ||
                  state == 21 && stateFrames <= 4) return;
            Game.player.x = x;
            Game.player.y = y;
            Game.player.velX =
                  Game.player.velY = 0;
            Game.player.setState(65);
            return;
         case 1:
            if (isActiveState(Game.player.state) && overlaps(Game.player.bounds, bounds) &&
                  (state != 21 || stateFrames > 4)) {
               Game.player.x = x;
               Game.player.y = y;
               Game.player.velX =
                     Game.player.velY = 0;
               Game.player.setState(65);
               timer = 60;
            }
            if (Game.player.state == 21) timer = 0;
            if (timer > 1) timer--;
            if (timer == 1 && (Game.player.state == 68 || Game.player.state == 66 ||
                  Game.player.state == 74 && Game.player.isAnimDone())) {
               Game.playSound(11);
               setState(2);
               Game.player.setState(51);
               Game.player.y += 50;
               timer = 0;
            }
            break;
         case 2:
            if (!isAnimDone()) break;
            setState(3);
            break;
         case 4:
         case 5:
            if ((holding || selected != null) && overlaps(Game.player.targetBounds, bounds))
               Game.player.setState(10);
            resetState();
            break;
         case 7:
            velY = 0x1000;
            if (Game.tileAt(x / 24, y / 24 + 1) == 2 || Game.tileAt(x / 24, y / 24 + 1) >= 12) {
               velY = 0;
               setState(8);
            }
            if (overlaps(bounds, Game.player.bounds) && y < Game.player.bounds[1])
               Game.player.sendMessage(0x4, 0, 0, this);
            break;
         case 8:
            velY = 0;
            if (isAnimDone())
               Game.removeActor(this);
            break;
         case 9:
            if (isAnimDone())
               setState(11);
            break;
         case 10:
            if (isAnimDone())
               setState(7);
            break;
         case 11:
            velY = 0x1000;
            if (overlaps(bounds, Game.player.bounds) && y < Game.player.bounds[1])
               Game.player.sendMessage(0x4, 0, 0, this);
            if (Game.tileAt(x / 24, y / 24 + 1) != 2 && Game.tileAt(x / 24, y / 24 + 1) < 12)
               return;
            velY = 0;
            setState(12);
            break;
         case 12:
            velY = 0;
            if (isAnimDone())
               Game.removeActor(this);
            break;
         case 13:
            if (isAnimDone())
               setState(15);
            break;
         case 14:
            if (isAnimDone())
               setState(16);
            break;
         case 18:
            resetState();
            break;
         case 20:
         case 21:
         case 22:
         case 23:
         case 24:
         case 25:
            y = y / 24 * 24 + 12;
            velY = 0;
            if (Game.tileAt(x / 24, y / 24) != 5) {
               velX = 0;
               setState(26);
            }
            if (state == 20)
               resetState();
            if (overlaps(Game.player.bounds, targetBounds)) {
               velX = 0;
               Game.player.sendMessage(0x4, 0, 0, this);
               if (state != 20)
                  setState(26);
               break;
            } else if (overlaps(Game.player.bounds, bounds) && velX * (x - Game.player.x) <= 0 &&
                  cooldown == 0 &&
                  Game.isEnabled(0x10020)) Game.player.setState(47);
            if (isBusy() && overlaps(Game.player.targetBounds, bounds) &&
                  velX * (x - Game.player.x) <= 0) {
               if (state == 20) {
                  velX = Game.player.facingLeft ? -0x600 : 0x600;
               } else {
                  velX += velX >> 2;
                  velX = -velX;
               }
               setState(state + 1);
               Game.player.setOwner(this);
               Game.player.playSound(2);
            }
            break;
         case 26:
            if (isAnimDone()) {
               Game.player.setOwner(null);
               Game.removeActor(this);
            }
            break;
         case 28:
            if (Game.player.state == 58)
               Game.player.setOwner(null);
            flags |= 0x10;
            if (pendingId != -1) {
               setOwner(Game.actorAt(pendingId));
               if (owner != null) {
                  radius = Game.distance((Math.abs(x - owner.x) << 8), (Math.abs(y - owner.y) << 8));
                  radius >>= 8;
                  pendingId = -1;
               }
            }
            if (owner == null) break;
            x = owner.x + (Game.cos(angle) * radius >> 8);
            y = owner.y + (Game.sin(angle) * radius >> 8);
            angle += angleStep;
            if (isActiveState(Game.player.state))
               if (overlaps(Game.player.bounds, bounds)) {
                  if (Game.player.owner != this)
                     if ((flags & 0x100) == 0) {
                        Game.player.setOwner(this);
                        Game.player.setState(46);
                        Game.clearSelection();
                     }
               } else if (Game.player.owner == this)
                  Game.player.setOwner(null);
            if (Game.player.owner != this) return;
            if (Game.player.state == 49 || Game.player.state == 50 || Game.player.state == 46 ||
                  Game.player.state == 47) {
               Game.player.accY = Game.player.accX =
                     Game.player.velY = Game.player.velX = 0;
               Game.player.x = x;
               Game.player.y = y;
            }
            break;
      }
   }

   private boolean isPathClear(boolean left) {
      int step = left ? -1 : 1;
      int startCol = left ? bounds[0] / 24 : bounds[2] / 24;
      int i = startCol;
      int rowTop = bounds[3] / 24 - 1;
      int rowBottom = bounds[1] / 24 + 1;
      for (; (i <= startCol + 2) && (i >= startCol - 2); i += step) {
         if (Game.tileAt(i, rowTop) > 12)
            return false;
         if (Game.tileAt(i, rowBottom) > 12)
            return false;
      }
      return true;
   }

   private void checkInteractions() {
      touched = true;
      switch (state) {
         case 0:
         case 1:
            if (isReadyState(Game.player.state) && overlaps(Game.player.bounds, bounds)) {
               if (Game.hasCharge(2)) {
                  Game.useCharge(2);
                  if (Game.rollChance(0,0,57,-1))
                     Game.showMessage(21);
               }
               score[1] += SCORE_GAIN[Game.difficulty];
               if (Game.player.kind == 25) {
                  if (score[1] > 90) score[1] = 90;
               } else if (score[1] > Game.maxScore) score[1] = Game.maxScore;
               setState(10);
               Game.playSound(8);
            }
            return;
         case 2:
            if (overlaps(Game.player.bounds, targetBounds)) {
               Game.player.sendMessage(0x4, 0, 0, this);
               break;
            }
            if (overlaps(Game.player.targetBounds, bounds))
               setState(3);
            facingLeft = x < Game.player.x;
            break;
         case 3:
            if (isAnimDone())
               setState(4);
            break;
         case 4:
            if (isAnimDone()) flags &= ~0x10;
            return;
         case 5:
            steer(true);
            if (shouldTurn()) {
               facingLeft = !facingLeft;
               velX = facingLeft ? -0x800 : 0x800;
            }
            if (Math.abs(Game.player.x - x) <= 120) return;
            velX = 0;
            setState(6);
            break;
         case 6:
            if (Math.abs(Game.player.x - x) < 120) {
               facingLeft = x < Game.player.x;
               velX = facingLeft ? -0x800 : 0x800;
               setState(5);
            }
            break;
         case 7:
            if (isAnimDone())
               Game.removeActor(this);
            break;
         case 10:
            if (isAnimDone())
               Game.removeActor(this);
            break;
         case 11:
            if (isReadyState(Game.player.state) && overlaps(bounds, Game.player.bounds)) {
               if (Game.partner.state == 18)
                  Game.partner.setState(19);
               setState(12);
               Game.playSound(8);
               if (Game.rollChance(0,0,31,-1))
                  Game.showMessage(21);
               Game.player.setState(112);
               Game.clearSelection();
               Game.player.accY = Game.player.accX =
                     Game.player.velY = Game.player.velX = 0;
            }
            break;
         case 12:
            if (isAnimDone())
               Game.removeActor(this);
            break;
         case 13:
            if (isReadyState(Game.player.state) && overlaps(bounds, Game.player.bounds)) {
               setState(14);
               Game.player.setState(112);
               Game.playSound(8);
               Game.clearSelection();
               Game.player.accY = Game.player.accX =
                     Game.player.velY = Game.player.velX = 0;
            }
            break;
         case 14:
            Game.clearSelection();
            if (isAnimDone()) {
               Game.showMessage(17);
               Game.removeActor(this);
               Game.rival.setState(21);
            }
            break;
         case 15:
            if (!isReadyState(Game.player.state)) return;
            if (lastDelay != ATTACK_DELAY[Game.difficulty] || burst != ATTACK_COUNT[Game.difficulty])
               if (overlaps(Game.player.bounds, bounds)) {
                  lastDelay = ATTACK_DELAY[Game.difficulty];
                  burst = ATTACK_COUNT[Game.difficulty];
                  Game.player.setState(112);
                  Game.player.accY = Game.player.accX =
                        Game.player.velY = Game.player.velX = 0;
                  Game.playSound(8);
                  setState(16);
               }
            break;
         case 16:
            if (isAnimDone()) {
               setState(15);
               if (Game.rollChance(0,0,76,-1))
                  Game.showMessage(21);
            }
      }
   }

   public final void spawnBurst() {
      for (int i = 0; i < 4; i++) {
         spawn(28, 28, 9, 300);
         scratch.x = x + 10 * i;
         scratch.y = y;
         scratch.accY = scratch.accX =
               scratch.velY = scratch.velX = 0;
         scratch.computeBounds();
         Game.addActor(scratch);
      }
   }

   private void updateMovement() {
      switch (state) {
         case 0:
            if (Game.player.state != 6 && overlaps(bounds, Game.player.bounds)) {
               Game.player.velY = 0x300 + Game.scrollSpeed;
               Game.player.sendMessage(0x28, 0, 0, this);
               setState(1);
            }
            if (Game.secondary != null && overlaps(bounds, Game.secondary.bounds)) {
               Game.secondary.setState(4);
               setState(1);
            }
            break;
         case 2:
            if (overlaps(bounds, Game.player.bounds)) {
               setState(state + 3);
               Game.player.velY = 0x300 + Game.scrollSpeedAlt;
            }
            if (overlaps(bounds, Game.player.targetBounds))
               setState(state + 3);
            break;
         case 3:
            if (isAnimDone()) {
               if (state == 3)
                  spawnBurst();
               setState(state + 3);
            }
            break;
         case 7:
         case 12:
            if (locked && containsPoint(Game.player.x, Game.player.y, bounds)) {
               Game.player.setState(6);
               Game.player.companion.setState(1);
               locked = false;
               lockedTarget = -1;
               Game.removeActor(this);
            } else if (Game.player.y < y && Game.player.state != 6) {
               locked = false;
               lockedTarget = -1;
               if (state == 7) {
                  Game.showMessage(12);
               } else {
                  Game.removeActor(this);
               }
            }
            break;
         case 8:
            if (overlaps(targetBounds, Game.player.bounds)) {
               setState(9);
               Game.switchSlot(4);
               if (Game.slots[4] == 25) score[1] = 90;
            }
            break;
         case 9:
            velX = x < Game.player.x ? 0xA00 : -0xA00;
            if (velY > Game.player.velY)
               velY -= 0x600;
            if (bounds[1] < Game.player.bounds[1])
               velY = 0x200;
            else if (bounds[3] > Game.player.bounds[3])
               velY -= 0x200;
            if (overlaps(Game.player.bounds, bounds)) {
               accX =
                     velY = velX = 0;
               setState(16);
            }
            break;
         case 13: {
            velY = Game.scrollSpeed;
            velX = x < Game.player.x ? 0x500 : -0x500;
            if (y < Game.player.bounds[1])
               velY += 0x500;
            else if (y > Game.player.bounds[3])
               velY -= 0x500;
            computeBounds();
            if (overlaps(Game.player.bounds, bounds)) {
               setState(14);
               break;
            }
            break;
         }
         case 14:
            velY = Game.scrollSpeed;
            velX = 0;
            if (isAnimDone()) {
               Game.removeActor(this);
               if (Game.rollChance(5,0,46, -1))
                  Game.showMessage(21);
            }
            break;
         case 15:
            if (isAnimDone())
               setState(13);
            break;
         case 16:
            if (isAnimDone())
               Game.removeActor(this);
            break;
      }
      if (id == -1)
         if (y > Game.groundY + 297 + 148) Game.removeActor(this);
   }

   private void checkOffscreen() {
      if (id == -1)
         if (y > Game.groundY + 297 + 148)
            Game.removeActor(this);
   }

   private void copyToPlayer() {
      Game.player.accX = accX;
      Game.player.accY = accY;
      Game.player.velX = velX;
      Game.player.velY = velY;
      Game.player.x = x;
      Game.player.y = bounds[1];
      Game.player.facingLeft = facingLeft;
   }

   private void copyToOwner() {
      owner.accX = accX;
      owner.accY = accY;
      owner.velX = velX;
      owner.velY = velY;
      owner.x = x;
      owner.y = y;
      owner.facingLeft = facingLeft;
   }
}
