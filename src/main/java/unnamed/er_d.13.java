package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable {
	private static final int FP_ONE = 1024;
	private static final int TICK_MS = 30;
	private static final int BASE_MAX_SPEED = 3400;
	private static final int RAIL_BOOST_SPEED = 5250;
	private static final int VERTICAL_SPEED_CAP = 17300;

	public static int currentIndex;

	// Boards, and three collision slots per board.
	public static er_d$4[] tracks;
	public static er_d$3[] slots;
	public static int[] kindTable;
	public static int[] speedTable;
	public static int[] curveTable;
	public static int[] decayTable;
	public static int[] slopeTable;
	// Animation rows of 14 ints each, indexed by the current frame of each board.
	public static int[] animData;
	public static int[] animFrame;
	public static int[] tickBudget;
	public static int flagMask;
	// Ground height per column, in units of 1024.
	public static short[] groundHeights;

	// Advances the current board by dt; positions and velocities are fixed point with 1024 as one.
	private static int stepTrack(int dt) {
		int requested = dt;
		boolean manualGravityAccel = false;
		boolean doPhysicsTick = false;
		boolean finishedTrack = false;
		tracks[currentIndex].flags |= flagMask;
		tracks[currentIndex].prevVelX = tracks[currentIndex].velX;
		tracks[currentIndex].prevVelY = tracks[currentIndex].velY;
		tracks[currentIndex].tickRemainder += dt;
		int dt0 = 0 + tracks[currentIndex].tickRemainder;
		if(tracks[currentIndex].tickRemainder >= TICK_MS) {
			dt0 = TICK_MS;
			tracks[currentIndex].tickRemainder -= TICK_MS;
			doPhysicsTick = true;
		}

		advanceMotion(tracks[currentIndex], dt0);
		int prevPosX = tracks[currentIndex].posX;
		int prevPosY = tracks[currentIndex].posY;
		if(!slots[currentIndex * 3].active && !slots[currentIndex * 3 + 1].active && !slots[currentIndex * 3 + 2].active) {
			if(doPhysicsTick && !tracks[currentIndex].pinned && isOnSurface(tracks[currentIndex])) {
				int slope = slopeTable[tracks[currentIndex].forward ? slots[currentIndex * 3].kind : slots[currentIndex * 3 + 2].kind];
				int expectedX = tracks[currentIndex].forward ? slots[currentIndex * 3].left + slots[currentIndex * 3].width - tracks[currentIndex].offsetX - tracks[currentIndex].offsetStepX : slots[currentIndex * 3 + 2].left + slots[currentIndex * 3 + 2].width;
				int expectedY = tracks[currentIndex].forward ? slots[currentIndex * 3].top + slots[currentIndex * 3].height - tracks[currentIndex].offsetY - tracks[currentIndex].offsetStepY : slots[currentIndex * 3 + 2].top + slots[currentIndex * 3 + 2].height;
				if(tracks[currentIndex].forward && (slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind == 11 || slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind == 12 || slots[currentIndex * 3].kind == 8 || slots[currentIndex * 3].kind == 9)) {
					tracks[currentIndex].posY += tracks[currentIndex].stepY + tracks[currentIndex].velY * dt0 / FP_ONE;
					tracks[currentIndex].posX = expectedX;
				} else {
					tracks[currentIndex].posX += tracks[currentIndex].stepX + tracks[currentIndex].velX * dt0 / FP_ONE;
					tracks[currentIndex].posY = slope * (tracks[currentIndex].posX - expectedX) / FP_ONE + expectedY;
				}

				tracks[currentIndex].offsetX += tracks[currentIndex].offsetStepX;
				tracks[currentIndex].offsetY += tracks[currentIndex].offsetStepY;
				tracks[currentIndex].activeIndex = tracks[currentIndex].forward ? 0 : 2;
			} else if(doPhysicsTick) {
				manualGravityAccel = true;
			}
		} else {
			boolean canMove = true;
			if(slots[currentIndex * 3].active && (!slots[currentIndex * 3 + 2].active || slots[currentIndex * 3].order < slots[currentIndex * 3 + 2].order || !tracks[currentIndex].forward && slots[currentIndex * 3].order == slots[currentIndex * 3 + 2].order)) {
				if(slots[currentIndex * 3].kind != 0) {
					if(slots[currentIndex * 3].kind != 15 && slots[currentIndex * 3].kind != 16) {
						tracks[currentIndex].activeIndex = 0;
						tracks[currentIndex].posX = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].left + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].width - tracks[currentIndex].offsetX;
						tracks[currentIndex].posY = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].top + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].height - tracks[currentIndex].offsetY;
						slots[currentIndex * 3 + 2].kind = 0;
					} else {
						tracks[currentIndex].posX = slots[currentIndex * 3].left + slots[currentIndex * 3].width - tracks[currentIndex].offsetX;
						tracks[currentIndex].posY = slots[currentIndex * 3].top + slots[currentIndex * 3].height - tracks[currentIndex].offsetY;
						canMove = false;
					}
				} else {
					manualGravityAccel = true;
					canMove = false;
				}
			} else if(slots[currentIndex * 3 + 2].active && (isOnSurface(tracks[currentIndex]) && (!slots[currentIndex * 3 + 1].active || slots[currentIndex * 3 + 2].order < slots[currentIndex * 3 + 1].order) || !isOnSurface(tracks[currentIndex]))) {
				if(slots[currentIndex * 3 + 2].kind != 0) {
					tracks[currentIndex].activeIndex = 2;
					tracks[currentIndex].posX = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].left + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].width;
					tracks[currentIndex].posY = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].top + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].height;
					slots[currentIndex * 3].kind = 0;
				} else {
					manualGravityAccel = true;
					canMove = false;
				}
			} else {
				tracks[currentIndex].activeIndex = 1;
				tracks[currentIndex].posX = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].left + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].width - tracks[currentIndex].offsetX / 2;
				tracks[currentIndex].posY = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].top + slots[currentIndex * 3 + tracks[currentIndex].activeIndex].height - tracks[currentIndex].offsetY / 2;
				slots[currentIndex * 3 + 2].kind = 0;
				slots[currentIndex * 3].kind = 0;
			}

			if(canMove) {
				if(slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 17 && slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 14 && slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 9 && slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 8 && slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 12 && slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind != 11) {
					tracks[currentIndex].velX = (tracks[currentIndex].baseVelX * -slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeX + 0) / FP_ONE;
					tracks[currentIndex].velY = (0 + tracks[currentIndex].baseVelX * slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeY) / FP_ONE;
				} else {
					// Project the velocity onto the slot's slope and reverse the base speed.
					int d = (tracks[currentIndex].velX * -slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeX + tracks[currentIndex].velY * slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeY) / FP_ONE;
					tracks[currentIndex].velX = -d * slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeX / FP_ONE;
					tracks[currentIndex].velY = d * slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeY / FP_ONE;
					tracks[currentIndex].baseVelX = -tracks[currentIndex].baseVelX;
				}
			}

			doPhysicsTick = true;
		}

		if(manualGravityAccel) {
			tracks[currentIndex].posX += tracks[currentIndex].stepX + tracks[currentIndex].velX * dt0 / FP_ONE;
			tracks[currentIndex].posY += tracks[currentIndex].stepY + tracks[currentIndex].velY * dt0 / FP_ONE;
			tracks[currentIndex].offsetX += tracks[currentIndex].offsetStepX;
			tracks[currentIndex].offsetY += tracks[currentIndex].offsetStepY;
		}

		if(doPhysicsTick) {
			if(tracks[currentIndex].pinned) {
				tracks[currentIndex].offsetX -= tracks[currentIndex].posX - prevPosX;
				tracks[currentIndex].offsetY -= tracks[currentIndex].posY - prevPosY;
			}

			tracks[currentIndex].stepX = 0;
			tracks[currentIndex].stepY = 0;
			tracks[currentIndex].offsetStepX = 0;
			tracks[currentIndex].offsetStepY = 0;
		}

		if(isOnSurface(tracks[currentIndex])) {
			tracks[currentIndex].blend = 65536;
		}

		int frameFlags = animData[animFrame[currentIndex] * 14 + 8];
		int remaining = tickBudget[currentIndex] > 0 && tickBudget[currentIndex] < dt ? tickBudget[currentIndex] : dt;

		do {
			if(consumeTick(remaining)) {
				frameFlags = animData[animFrame[currentIndex] * 14 + 8];
				if(tracks[currentIndex].holdDirection && (frameFlags & 2048) == 0) {
					tracks[currentIndex].flipped = !tracks[currentIndex].flipped;
				}

				tracks[currentIndex].holdDirection = (animData[animFrame[currentIndex] * 14 + 8] & 16) != 0;
				tracks[currentIndex].flags = (animData[animFrame[currentIndex] * 14 + 8] & 64) != 0 ? tracks[currentIndex].flags : 0;
				setFrame(tracks[currentIndex], animData[animFrame[currentIndex] * 14 + 9]);
				applyBounds(tracks[currentIndex], animData[animFrame[currentIndex] * 14 + 2], animData[animFrame[currentIndex] * 14 + 3], animData[animFrame[currentIndex] * 14 + 4], animData[animFrame[currentIndex] * 14 + 5], readCommand(animFrame[currentIndex]));
				tracks[currentIndex].forward = (animData[animFrame[currentIndex] * 14 + 8] & 1) != 0;
				doPhysicsTick = true;
			}

			tracks[currentIndex].ramp += 20 * dt;
			if(tracks[currentIndex].ramp > FP_ONE * 64) {
				tracks[currentIndex].ramp = FP_ONE * 64;
			}

			tracks[currentIndex].blend += 11 * dt;
			if(tracks[currentIndex].blend > FP_ONE * 64) {
				tracks[currentIndex].blend = FP_ONE * 64;
			}

			if(tickBudget[currentIndex] == 0 || doPhysicsTick) {
				clampExtentX(tracks[currentIndex], tracks[currentIndex].extentX, TICK_MS);
				clampExtentY(tracks[currentIndex], tracks[currentIndex].extentY, TICK_MS, TICK_MS);
				stepPhysics(tracks[currentIndex], TICK_MS);
				if((frameFlags & 2) != 0 || (frameFlags & 4) != 1 && !isOnSurface(tracks[currentIndex])) {
					slots[currentIndex * 3].kind = 0;
					slots[currentIndex * 3 + 2].kind = 0;
					finishedTrack = true;
				}

				int accelX = tracks[currentIndex].driftX + (finishedTrack ? tracks[currentIndex].impulseX * TICK_MS / FP_ONE : 0);
				int accelY = tracks[currentIndex].driftY + (finishedTrack ? tracks[currentIndex].impulseY * TICK_MS / FP_ONE : 0);
				if(isOnSurface(tracks[currentIndex])) {
					int d = magnitude(tracks[currentIndex].velX, tracks[currentIndex].velY);
					int speedLimit = BASE_MAX_SPEED * curveTable[kindTable[slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind] + (1 - (tracks[currentIndex].velY > 0 ? 1 : 0))] / FP_ONE;
					if((tracks[currentIndex].velX * tracks[currentIndex].driftX + tracks[currentIndex].velY * tracks[currentIndex].driftY) / FP_ONE > 0) {
						if(d > speedLimit) {
							int s = speedTable[kindTable[slots[currentIndex * 3 + tracks[currentIndex].activeIndex].kind] >> 1];
							accelX -= s * tracks[currentIndex].velX / d;
							accelY -= s * tracks[currentIndex].velY / d;
						} else {
							int deltaIndex = lookupDecay(d / (speedLimit / 12), 11);
							accelX = accelX * decayTable[deltaIndex] / FP_ONE;
							accelY = accelY * decayTable[deltaIndex] / FP_ONE;
						}
					}
				}

				tracks[currentIndex].velX += accelX;
				tracks[currentIndex].velY += accelY;
				if(isOnSurface(tracks[currentIndex])) {
					int maxSpeed = slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeX == -FP_ONE ? BASE_MAX_SPEED : normalizeSlope(slots[currentIndex * 3 + tracks[currentIndex].activeIndex].slopeY) == FP_ONE ? RAIL_BOOST_SPEED : 4000;
					int velMagSq;
					if((velMagSq = tracks[currentIndex].velX * tracks[currentIndex].velX + tracks[currentIndex].velY * tracks[currentIndex].velY) > maxSpeed * maxSpeed) {
						int dist = sqrtInt(velMagSq);
						tracks[currentIndex].velX = tracks[currentIndex].velX * maxSpeed / dist;
						tracks[currentIndex].velY = tracks[currentIndex].velY * maxSpeed / dist;
					}
				} else if(tracks[currentIndex].velY > VERTICAL_SPEED_CAP) {
					tracks[currentIndex].velY = VERTICAL_SPEED_CAP;
				}

				tracks[currentIndex].baseVelX = tracks[currentIndex].velX;
				if(!tracks[currentIndex].holdDirection) {
					tracks[currentIndex].flipped = tracks[currentIndex].pinned ? tracks[currentIndex].flipped : (tracks[currentIndex].velX > 0 ? true : (tracks[currentIndex].velX < 0 ? false : tracks[currentIndex].flipped));
				}

				if((frameFlags & 2048) != 0 && !tracks[currentIndex].holdDirection) {
					tracks[currentIndex].flipped = !tracks[currentIndex].flipped;
				}
			}

			if(doPhysicsTick) {
				tracks[currentIndex].drawOffsetX = tracks[currentIndex].offsetX;
				tracks[currentIndex].drawOffsetY = tracks[currentIndex].offsetY;
				tracks[currentIndex].drawX = tracks[currentIndex].posX;
				tracks[currentIndex].drawY = tracks[currentIndex].posY;
			} else {
				// Interpolate the drawn position within the unfinished tick.
				tracks[currentIndex].drawOffsetX = tracks[currentIndex].offsetX + tracks[currentIndex].offsetStepX * dt0 / TICK_MS;
				tracks[currentIndex].drawOffsetY = tracks[currentIndex].offsetY + tracks[currentIndex].offsetStepY * dt0 / TICK_MS;
				tracks[currentIndex].drawX = tracks[currentIndex].posX + tracks[currentIndex].stepX * dt0 / TICK_MS + tracks[currentIndex].velX * dt0 / FP_ONE;
				tracks[currentIndex].drawY = tracks[currentIndex].posY + tracks[currentIndex].stepY * dt0 / TICK_MS + tracks[currentIndex].velY * dt0 / FP_ONE;
			}

			int groundY = groundHeights[tracks[currentIndex].drawX >> 10] << 10;
			if(tracks[currentIndex].drawY + tracks[currentIndex].drawOffsetY > groundY + 2048) {
				tracks[currentIndex].posY = groundY - 2048;
				tracks[currentIndex].drawY = groundY - 2048;
				playEvent(11);
			}
		} while(readCommand(animFrame[currentIndex]) == 0 && animData[animFrame[currentIndex] * 14 + 1] != -1);

		return requested != 0 ? requested : 1;
	}
}
