package unnamed;

public final class Actor {
  public int posX;
  public int posY;
  public int velocityX;
  public int velocityY;
  public int accelX;
  public int accelY;
  public int type;
  public int state = -1;
  public int timer;
  public int mode;
  public int linkedId;
  public int maxTimer;
  public boolean facingLeft;
  public int flags;
  public Actor linked;
  public int[] shape;
  public int[] bounds;
  private int pendingLinkId;

  public static int[] levelValues;

  public static Actor spawned;

  public static final int[] DELAYS_BY_DIFFICULTY = {50, 40, 30};
  static final int[] STEP_BY_DIFFICULTY = {40, 30, 20};

  private static int phase = 0;
  public static int flagsSet;

  private boolean checkCollisions() {
    boolean anyHit = false;
    for (int i = 0; i < World.actorCount; ++i) {
      Actor other;
      if ((other = World.actors[i]) != null && other.shape != null && bounds != null) {
        if (!overlaps(other.shape, bounds)) continue;


        if (other.type == 4) {
          anyHit = true;
          if (other.state == 59) other.setState(60);
          else if (other.state == 60) other.setState(61);
          else if (other.state == 61) {
            other.setState(62);

            Actor linkedActor;

            if (other.linkedId != -1 && (linkedActor = World.findActor(other.linkedId)) != null && linkedActor.type == 37) {


              if (linkedActor.linkedId == 10) World.slot10Timer = 0;
              if (linkedActor.linkedId == 11) World.slot11Timer = 0;
              if (linkedActor.linkedId == 12) World.slot12Timer = 0;
              if (linkedActor.linkedId == 13) World.slot13Timer = 0;

              World.removeActor(linkedActor);
            }
          } else if (other.state == 56) other.setState(57);
          else if (other.state == 64 || other.state == 65 || other.state == 66 || other.state == 67) other.setState(68);
          else if (other.state == 101) other.setState(102);
          else anyHit = false;
        }


        if (other.type == 19) {
          if (other.state == 2) {
            other.setState(3);
            anyHit = true;
          }
        }


        if (other.type == 3) {
          if (other.state == 30) {
            other.refreshBounds();
            other.applyShape(other.shape, true);
            other.setState(31);
            anyHit = true;
          }

          if (other.state == 18) {
            other.setState(19);
            anyHit = true;
          }
        }


        if (other.type == 11 && other.state != 0 && other.state != 43 && other.state != 54 && other.state != 55) {
          if (other.state != 30 && other.state != 57) {
            if (other.maxTimer == 1) {
              other.setState(30);
              other.linkedId = 20;
            } else if (other.state != 32 && other.state != 33 && other.state != 34 && other.state != 36 && other.state != 25) {
              other.setState(57);
            } else {
              other.setState(36);
              other.setLinked(null);
            }

            anyHit = true;
            other.timer = 0;
          }
        }


        if (other.type == 7) {
          if (other.state != 28 && other.state != 29) {
            if (other.state != 23) {
              other.setState(28);
              anyHit = true;
            }
          }
        }


        if (state == 16 && (other.type == 17 && other.state != 61 && other.state != 65 || other.type == 21 && (other.mode == 0 && other.state != 16 || other.mode == 1 && other.state != 27) || other.type == 33 && other.state != 17 || other.type == 32 && other.state != 44 || other.type == 23 && other.state != 80)) {
          other.timer -= DELAYS_BY_DIFFICULTY[World.difficulty];

          if (other.timer > 0) {
            if (other.type == 17) {
              other.setState(59);
            } else if (other.type == 21) {
              if (other.mode == 0) {
                other.setState(3);
              } else if (other.maxTimer - other.timer > (DELAYS_BY_DIFFICULTY[World.difficulty] * 4)) {
                other.facingLeft = !other.facingLeft;
                other.setState(25);
              } else {
                if (other.state != 25) other.setState(26);
              }
            } else if (other.type == 33) {
              other.setState(10);
            } else if (other.type == 32) {
              if (other.state >= 45 && other.state <= 51) other.setState(55);
              else other.setState(42);
            } else if (other.type == 23) {
              other.setState(74);
            }
          } else if (other.type == 17 && other.state != 61) {
            other.setState(60);
          } else if (other.type == 21) {
            if (other.mode == 0) other.setState(16);
            else other.setState(27);
          } else if (other.type == 33) {
            other.setState(17);
          } else if (other.type == 32) {
            if (other.state >= 45 && other.state <= 51) other.setState(55);
            else other.setState(42);
          } else if (other.type == 23) {
            other.setState(79);
          }


          World.playSound(14);
          anyHit = true;
        }
      }
    }

    return anyHit;
  }

  private boolean isPickupTarget() {
    if (linked == null) return false;

    switch (linked.type) {
      case 3:
        if (linked.state == 1 || linked.state == 18) return true;
        break;
      case 4:
        if (linked.state == 58 || linked.state == 68) return true;
        break;
      case 7:
        if (linked.state == 23) return true;
        break;
      case 11:
        if (linked.state == 0 || linked.state == 43) return true;
        break;
      case 12:
        if (linked.state == 5) return true;
        break;
      case 17:
        if (linked.state == 61) return true;
        break;
      case 21:
        if (linked.state == 28) return true;
        break;
      case 23:
        if (linked.state == 80) return true;
        break;
      case 32:
        if (linked.state == 44) return true;
    }

    return false;
  }

  private void updateAi() {
    if (pendingLinkId != -1 && linked == null) {
      setLinked(World.findActor(pendingLinkId));
      pendingLinkId = -1;
    }

    switch (state) {
      case 0:
        if (linked == null) return;
        posX = linked.posX;
        posY = linked.posY;

        if (!isPickupTarget()) return;
        flags &= ~0x80;
        flags |= 0x10;


        if (isNear()) {
          velocityX = posX < World.player.posX ? 1280 : -1280;
          setState(1);
        }
        break;

      case 1:
        if (velocityX > 5120) accelX = 0;
        else accelX = posX < World.player.posX ? 1280 : -1280;

        if (posY < World.player.shape[1] + 3) accelY = 7680;
        else if (posY > World.player.shape[3] - 5) accelY = -7680;
        else accelY = 0;

        if (overlaps(World.player.shape, shape)) {
          accelX = 0;
          accelY = 0;
          velocityX = 0;
          posX = World.player.posX;


          if (state == 1) {
            levelValues[1] += STEP_BY_DIFFICULTY[World.difficulty];

            if (levelValues[1] > World.levelCap) {
              levelValues[1] = World.levelCap;
            }
          }


          World.playSound(10);
          setState(2);
        }
        break;

      case 2:
        posX = World.player.posX;
        if (isNear()) {
          World.removeActor(this);
        }
    }
  }

  private void spawnCursor(int unusedArg) {
    setup(39, 21, 0, 300);
    Actor.spawned.posX = World.originX + 120;
    Actor.spawned.posY = World.originY + 74;
    Actor.spawned.facingLeft = false;
    Actor cursor = Actor.spawned;
    Actor cursorRef = Actor.spawned;
    Actor cursorRef2 = Actor.spawned;
    Actor.spawned.velocityY = 0;
    cursorRef2.accelX = 0;
    cursorRef.accelY = 0;
    cursor.velocityX = 0;
    Actor.spawned.refreshBounds();
    World.addActor(Actor.spawned);
    Actor.spawned.flags |= 128;
    Actor.spawned.flags |= 64;
  }

  private void updateSelected() {
    if (phase == 2) {
      flags &= ~0x80;
      flags &= ~0x40;
      posX = World.originX + 120;
      posY = World.originY + 74;
      switch (state) {
        case 0:
          if (isNear()) {
            World.removeActor(this);
            if (World.gameState == 2) {
              setGameFlag(16);
              if (World.checkCondition(0, 0, 79, -1)) {
                World.triggerEvent(21);
              }
            } else if (World.gameState == 8) {
              setGameFlag(32);
              if (World.checkCondition(0, 0, 80, -1)) {
                World.triggerEvent(21);
              }
            }

            Actor player = World.player;
            Actor playerRef = World.player;
            Actor playerRef2 = World.player;
            World.player.velocityY = 0;
            playerRef2.accelX = 0;
            playerRef.accelY = 0;
            player.velocityX = 0;
          }
      }
    } else {
      flags |= 128;
    }

  }

  public static final void addFlag(int flag) {
    flagsSet |= flag;
  }
}
