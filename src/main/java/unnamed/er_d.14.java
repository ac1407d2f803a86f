package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas
  implements Runnable
{
  public static int var_3b64;
  public static er_d$4[] var_3ebc;
  public static er_d$3[] var_3ec4;
  public static short[] var_4074;

  // Positions are fixed point with 10 fractional bits (1024 = one tile).
  private static void sub_186b9(er_d$4 actor, int command)
  {
    actor.command = command;
    actor.savedY = 0;
    actor.bumpX = 0;
    actor.bumpY = 0;
    actor.offsetX = 0;
    actor.offsetY = 0;
    boolean attached = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].flag;
    int baseX = actor.x + (attached?actor.dx:0);
    int baseY = actor.y + (attached?actor.dy:0);
    if ((attached?var_3ec4[(3 * var_3b64)].state:var_3ec4[(3 * var_3b64 + 2)].state) != 0) {
      baseX -= (attached?var_3ec4[(3 * var_3b64)].offX:var_3ec4[(3 * var_3b64 + 2)].offX);
      baseY -= (attached?var_3ec4[(3 * var_3b64)].offY:var_3ec4[(3 * var_3b64 + 2)].offY);
    }
    if (command == 25) {
      baseX += actor.dx;
      baseY += actor.dy;
    }
    int cellX = sub_1cc3d(baseX, 10, !actor.facingRight);
    int cellY = baseY >> 10;
    if (command == 2) {
      cellX += (actor.facingRight?1:-1);
      cellY++;
    } else if (command == 23) {
      cellX += (actor.facingRight?1:-1);
    } else if (command == 27) {
      cellX += (actor.facingRight?1:0);
    } else if (command == 25) {
      cellY++;
    }
    int tileX = cellX << 10;
    int tileY = cellY << 10;
    switch (command)
    {
    case 0:
    case 4:
    case 25:
      actor.active = true;
      if (command == 0) {
        actor.dx = (actor.facingRight?tileX - 1 - actor.x:tileX + 1024 + 1 - actor.x);
        actor.dy = (tileY + 1 - actor.y);
      } else {
        actor.dx = 0;
        actor.dy = -1536;
        actor.x = (actor.facingRight?tileX - 1:tileX + 1024 + 1);
        actor.y = (tileY + 1536 + 1);
      }
      sub_1d1e7(actor.facingRight, tileX, tileY);
      return;
    case 1:
      actor.y += 3;
      var_3ec4[(3 * var_3b64 + 2)].state = 0;
      var_3ec4[(3 * var_3b64)].state = 0;
      return;
    case 2:
    case 5:
      actor.active = true;
      actor.dx = 0;
      actor.dy = -1536;
      actor.x = (actor.facingRight?tileX - 1:tileX + 1024 + 1);
      actor.y = (tileY + 1536 + 1);
      sub_1d1e7(actor.facingRight, tileX, tileY);
      return;
    case 3:
      actor.active = true;
      return;
    case 6:
      actor.x += actor.dx;
      actor.y += actor.dy;
      actor.dx = 0;
      actor.dy = -10;
      return;
    case 7:
      actor.dx = 0;
      actor.dy = -10;
      return;
    case 8:
      actor.savedY = actor.y;
      actor.active = true;
      return;
    case 9:
      actor.active = true;
      actor.dx = 0;
      actor.dy = -1536;
      actor.x = (actor.facingRight?tileX + 768 - 1:tileX + 256 + 1);
      actor.y = (tileY + 1536 + 1);
      return;
    case 10:
    case 16:
    case 17:
      return;
    case 11:
      actor.x += actor.dx;
      actor.y += actor.dy + 1536;
      actor.dx = 0;
      actor.dy = -1536;
      return;
    case 13:
      actor.y -= 384;
      actor.dy += 384;
      return;
    case 14:
      actor.bumpX = (actor.facingRight?192:-192);
      actor.bumpY = 96;
      actor.dx -= (actor.facingRight?192:-192);
      actor.dy -= 96;
      return;
    case 15:
      sub_1d1e7(actor.facingRight, tileX, tileY);
      return;
    case 18:
      actor.active = true;
      actor.dx = 0;
      actor.dy = -1536;
      actor.x = (actor.facingRight?tileX - 1:tileX + 1024 + 1);
      actor.y = (tileY + 1536);
      sub_1d1e7(actor.facingRight, tileX, tileY);
      return;
    case 19:
      actor.y -= 64;
      return;
    case 20:
    {
      actor.active = true;
      actor.dx = 0;
      int fraction;
      // Snap to the nearer half of the tile unless already close to an edge.
      if (((fraction = actor.x & 0x3FF) > 32) && (fraction < 992)) {
        int shift = 768;
        if (fraction >= 512) shift = 256;
        if ((fraction < 512) && (!actor.facingRight)) shift = -(1024 - shift);
        sub_1d1e7(actor.facingRight, tileX - shift, tileY);
      } else {
        sub_1d1e7(actor.facingRight, tileX, tileY);
      }
      return;
    }
    case 21:
    case 22:
    {
      actor.active = true;
      actor.dx = 0;
      if (command == 21) {
        actor.y += 512;
      } else if (command == 22) {
        actor.y = (tileY + 1536);
      }
      int direction = actor.facingRight?1:-1;
      var_3ec4[(3 * var_3b64)].originX = actor.x;
      var_3ec4[(3 * var_3b64)].originY = actor.dy;
      var_3ec4[(3 * var_3b64)].offX = 0;
      var_3ec4[(3 * var_3b64)].dirX = 1024 * direction;
      var_3ec4[(3 * var_3b64)].dirY = 0;
      var_3ec4[(3 * var_3b64)].state = 9 - (actor.facingRight?1:0);
      return;
    }
    case 23:
      actor.active = true;
      actor.dx = 0;
      actor.x = (actor.facingRight?tileX - 1:tileX + 1024 + 1);
      sub_1d1e7(actor.facingRight, tileX, tileY);
      return;
    case 24:
      actor.dy = -1536;
      actor.y = (tileY + 1536);
      if ((sub_bf07(actor.x - tileX) >= 1024) || (sub_bf07(actor.x - tileX) == 0)) {
        actor.x += (actor.facingRight?1:-1);
      }
      sub_1d260(false, tileX, tileY);
      return;
    case 26:
      break;
    case 27:
      actor.x = tileX;
      break;
    case 29:
      actor.dy = -1536;
      actor.y += 1536;
      actor.x += (actor.facingRight?1024:-1024);
      actor.active = false;
      var_3ec4[(3 * var_3b64 + 2)].state = 0;
      var_3ec4[(3 * var_3b64)].state = 0;
      return;
    case 30:
      actor.x = (tileX + (actor.facingRight?1:1023));
      actor.active = false;
      actor.y = (tileY - 2);
      sub_1c16d(var_3ec4[(3 * var_3b64 + 2)], actor.x, tileY - 2, 0, 0, 1024, 0, true);
      var_3ec4[(3 * var_3b64)].state = 0;
      return;
    default:
      actor.dx = 0;
      actor.dy = -1536;
      actor.active = false;
      return;
    }
    actor.active = false;
    actor.y = tileY;
    sub_1c16d(var_3ec4[(3 * var_3b64 + 2)], tileX, tileY, 0, 0, 1024, 0, true);
    var_3ec4[(3 * var_3b64)].state = 0;
  }

  private static void sub_19252(er_d$4 actor, int action, int step)
  {
    boolean crossedHalf = false;
    if ((actor.timer <= actor.duration / 2) && (actor.timer + step > actor.duration / 2)) crossedHalf = true;
    switch (action)
    {
    case 8:
      if (actor.timer == actor.duration) actor.y = (actor.savedY - 1536 - 1);
      return;
    case 12:
      if (crossedHalf) {
        actor.bumpY = -160;
        actor.dy += 160;
      }
      break;
    case 16:
    case 17:
      if (actor.timer < actor.duration) {
        int angle = action == 16?128 * actor.timer / actor.duration:128 + 128 * actor.timer / actor.duration;
        actor.offsetX = (-actor.dx + (actor.facingRight?1:-1) * (1536 * var_4074[(angle & 0x1FF)] >> 10));
        actor.offsetY = (-actor.dy - (1536 * var_4074[(angle + 128 & 0x1FF)] >> 10));
      }
      return;
    default:
      break;
    }
  }

  private static void sub_1940a(er_d$4 actor, int moveType, int speed, int accel, int phase, int duration)
  {
    actor.moveType = moveType;
    actor.speed = speed;
    actor.accel = accel;
    actor.phase = phase;
    actor.duration = duration;
    actor.timer = 0;
    actor.targetVel = 0;
    switch (moveType)
    {
    case 1:
      actor.targetVel = (actor.facingRight?100:-100);
      actor.velStep = ((actor.targetVel - actor.vx) * 1024 / actor.duration);
      actor.startVel = actor.vx;
      return;
    case 4:
    case 12:
      actor.accel = (actor.accel > 0?-actor.accel:0);
      return;
    case 5:
      actor.velStep = 1536;
      return;
    case 13:
      actor.velStep = actor.vx;
      actor.startVel = actor.vy;
      break;
    case 19:
      actor.duration = 1000;
      return;
    default:
      break;
    }
  }

  private static void sub_1959a(er_d$4 actor, int moveType, int frameStep, int timeStep)
  {
    boolean transformed = false;
    actor.targetDx = 0;
    actor.accelX = 0;
    actor.targetDy = 0;
    actor.accelY = 0;
    boolean trigger = false;
    switch (moveType)
    {
    case 4:
    case 9:
    case 10:
    case 20:
    case 21:
      trigger = actor.timer == 0;
      break;
    case 11:
    case 12:
    case 13:
      trigger = (actor.timer <= actor.phase) && (actor.timer + timeStep > actor.phase);
      break;
    default:
      break;
    }

    switch (moveType)
    {
    case 0:
    case 15:
      if (actor.timer == 0) {
        int speedSquared = moveType == 15?1505536:actor.vx * actor.vx + actor.vy * actor.vy;
        int minLaunch = actor.speed;
        int factor = actor.accel;
        int launch;
        if ((launch = sub_1d367(speedSquared) * factor >> 10) < minLaunch) launch = minLaunch;
        int scaled = moveType == 15?launch * actor.charge >> 16:launch * actor.drag >> 16;
        if (moveType == 15) actor.charge -= 9050;
        if ((moveType == 0) && (actor.drag < 35000)) actor.drag = 35000;
        if (actor.phase == 1) {
          actor.targetDx = (265 * scaled >> 10) * (actor.facingRight?1:-1);
          actor.targetDy = (-(989 * scaled >> 10));
        } else {
          actor.targetDx = (658 * scaled >> 10) * (actor.facingRight?1:-1);
          actor.targetDy = (-(784 * scaled >> 10));
        }
        if ((moveType == 15) && (actor.vy > 0)) {
          actor.targetDy += (actor.vy * 500 >> 10);
          actor.targetDy -= 100;
        }
        actor.vx = 0;
        actor.vy = 0;
      }
      break;
    case 1:
      if (actor.timer < actor.duration) {
        int current = actor.startVel + actor.velStep * actor.timer;
        actor.targetDx = ((actor.startVel + actor.velStep * sub_f47e(actor.timer + frameStep, actor.duration) - current) / 1024);
        break;
      }
      actor.accelX = (-actor.vx);
      actor.accelY = (-actor.vy);
      transformed = true;
      break;
    case 2:
      if (actor.timer == 0) {
        actor.vy = 0;
        actor.vx = 0;
        actor.targetDx = (actor.facingRight?actor.speed:-actor.speed);
      }
      break;
    case 3:
      if (actor.timer == 0) {
        actor.targetDx = (actor.dx * 1024 / actor.duration);
        actor.targetDy = ((actor.dy + 1536) * 1024 / actor.duration);
        break;
      }
      if (actor.timer == actor.duration) {
        actor.targetDx = (-actor.vx);
        actor.targetDy = (-actor.vy);
        actor.x += actor.dx;
        actor.y += 1536 + actor.dy;
        actor.dx = 0;
        actor.dy = -1536;
      }
      break;
    case 12:
      if (actor.timer < actor.phase) actor.targetDy = (-var_3ebc[var_3b64].gravity * frameStep / 1024);
      // falls through
    case 4:
      if (trigger) {
        int fallSpeed = actor.vy;
        int energy = actor.vy * actor.vy / 1024 + 17600 * actor.accel;
        actor.targetDx = (actor.facingRight?actor.speed:-actor.speed);
        actor.targetDy = (-fallSpeed - sub_1d367(fallSpeed * fallSpeed - energy));
      }
      break;
    case 5:
      if (actor.timer == 0) {
        actor.targetDx = ((actor.facingRight?1:-1) * actor.speed * 1024 / actor.duration);
        actor.targetDy = (-actor.velStep * 1024 / actor.duration);
        break;
      }
      if (actor.timer == actor.duration) {
        actor.targetDx = (-actor.vx);
        actor.targetDy = (-actor.vy);
      }
      break;
    case 6:
      if (actor.timer == 0) {
        actor.targetDx = (-actor.vx);
        actor.targetDy = (-actor.vy);
      }
      break;
    case 7:
      actor.targetDx = (-actor.vx + actor.vx * actor.speed / 1024);
      break;
    case 8:
      actor.targetDx = ((sub_bf07(actor.vx) - actor.speed) * (actor.facingRight?-1:1));
      break;
    case 9:
    case 20:
      if (trigger) {
        if (moveType == 9) actor.vy = 0;
        actor.targetDx = (actor.facingRight?actor.speed:-actor.speed);
        actor.targetDy = actor.accel;
      }
      break;
    case 10:
    case 11:
      if (trigger) {
        actor.targetDx = ((actor.facingRight?actor.speed:-actor.speed) - actor.vx);
        actor.targetDy = (actor.accel - actor.vy);
      }
      break;
    case 13:
      if ((actor.timer < actor.phase) && (!trigger)) {
        actor.targetDx = (-actor.vx);
        actor.targetDy = (-actor.vy - var_3ebc[var_3b64].gravity * frameStep / 1024);
        break;
      }
      if (trigger) {
        actor.targetDx = (actor.facingRight?actor.speed:-actor.speed);
        actor.targetDy = actor.accel;
      }
      break;
    case 14:
      if (actor.timer == 0) {
        actor.targetDx = ((sub_bf07(actor.vx) - (sub_bf07(actor.vx) + actor.speed >> 1)) * (actor.facingRight?-1:1));
        actor.targetDy = (sub_bf07(actor.vy) - (sub_bf07(actor.vy) + actor.accel >> 1));
      }
      break;
    case 16:
      if (actor.timer == 0) {
        actor.targetDx = ((actor.facingRight?1:-1) * 256);
        actor.targetDy = 0;
      }
      break;
    case 17:
      if (actor.timer == 0) actor.targetDx = (-actor.vx);
      if (actor.vy > actor.accel) {
        actor.targetDy = (actor.accel - actor.vy);
        if (actor.targetDy < -actor.speed) actor.targetDy = (-actor.speed);
      }
      break;
    case 18:
      if (actor.timer == 0) actor.targetDx = (-actor.vx);
      break;
    case 19:
      if (actor.timer > 100) {
        int steps = actor.timer / 100;
        actor.targetDx = (steps * (actor.facingRight?actor.speed:-actor.speed));
        actor.timer -= 100 * steps;
      }
      break;
    case 21:
      if (trigger) {
        actor.targetDx = (actor.facingRight?actor.speed:-actor.speed);
        actor.targetDy = actor.accel;
        // Rotate the target velocity into the frame of the current part.
        int xFromDx = -var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirY * actor.targetDx / 1024;
        int yFromDx = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirX * actor.targetDx / 1024;
        int xFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirX * actor.targetDy / 1024;
        int yFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirY * actor.targetDy / 1024;
        actor.accelX = (xFromDx + xFromDy - actor.vx);
        actor.accelY = (yFromDx + yFromDy - actor.vy);
        transformed = true;
      }
      break;
    default:
      break;
    }
    if (!transformed) {
      if ((var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].state != 0) && (moveType >= 19)) {
        int xFromDx = -var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirY * actor.targetDx / 1024;
        int yFromDx = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirX * actor.targetDx / 1024;
        int xFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirX * actor.targetDy / 1024;
        int yFromDy = var_3ec4[(3 * var_3b64 + var_3ebc[var_3b64].partIndex)].dirY * actor.targetDy / 1024;
        actor.accelX = (xFromDx + xFromDy);
        actor.accelY = (yFromDx + yFromDy);
        return;
      }
      if (moveType < 19) {
        actor.accelX = actor.targetDx;
        actor.accelY = actor.targetDy;
      }
    }
  }

  private static void sub_1a2a0(er_d$4 actor, int step)
  {
    actor.timer = (actor.timer + step > actor.duration?actor.duration:actor.timer + step);
  }

  private static boolean sub_1a2fc(er_d$4 actor)
  {
    if (actor.useFirstPart) {
      boolean result = false;
      if ((var_3ec4[(3 * var_3b64)].state == 12) || (var_3ec4[(3 * var_3b64)].state == 11) || (var_3ec4[(3 * var_3b64)].state == 9) || (var_3ec4[(3 * var_3b64)].state == 8) || (var_3ec4[(3 * var_3b64)].state == 17)) result = true;
      return result;
    }
    boolean result = false;
    if ((var_3ec4[(3 * var_3b64 + 2)].state != 0) && (var_3ec4[(3 * var_3b64 + 2)].state != 17) && (var_3ec4[(3 * var_3b64 + 2)].state != 9) && (var_3ec4[(3 * var_3b64 + 2)].state != 8)) result = true;
    return result;
  }
}
