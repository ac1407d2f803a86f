package unnamed;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable
{

	public static int var_3b64;

	public static er_d$3[] var_3ec4;

	public static int[] var_3ecc;
	public static int[] var_3ed4;
	public static int[] var_3f0c;

	public static int[] var_3f14;

	// updates the three sensors of the current object along its predicted movement
	private static void sub_1a3f3(er_d$4 bodyRef, int deltaTime) 
	{
		int futureX = bodyRef.var_167 + bodyRef.var_157 + bodyRef.var_197 * deltaTime / 1024;
		int futureY = bodyRef.var_16f + bodyRef.var_15f + bodyRef.var_19f * deltaTime / 1024;

		if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 8) == 0)
		{
			int hitboxWidth = bodyRef.var_147 + bodyRef.var_137;
			int hitboxHeight = bodyRef.var_14f + bodyRef.var_13f;
			int longEdgeX = hitboxWidth / 2;
			int longEdgeY = hitboxHeight / 2;
			boolean applySideSensors = true;
			if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 0x80) == 0)
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 2], bodyRef.var_167, bodyRef.var_16f, 
							futureX, futureY, 
							!bodyRef.var_1d7, true, 
							false, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3 + 1].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 1], bodyRef.var_167 + bodyRef.var_147 / 2, bodyRef.var_16f + bodyRef.var_14f / 2, 
							futureX + longEdgeX, futureY + longEdgeY, 
							false, false, 
							true, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3].var_93 = !bodyRef.var_12f && 
					sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
							futureX + hitboxWidth, futureY + hitboxHeight, 
							bodyRef.var_1d7, false, 
							false, bodyRef.var_1cf);
			}
			else if(bodyRef.var_1d7)
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = false;
				var_3ec4[var_3b64 * 3 + 1].var_93 = false;
				var_3ec4[var_3b64 * 3].var_93 = !bodyRef.var_12f && 
					sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
							futureX + hitboxWidth, futureY + hitboxHeight, 
							true, false, 
							false, bodyRef.var_1cf);
			}
			else
			{
				var_3ec4[var_3b64 * 3 + 2].var_93 = 
					sub_1a914(var_3ec4[var_3b64 * 3 + 2], bodyRef.var_167, bodyRef.var_16f, 
							futureX, futureY, 
							true, true, 
							false, bodyRef.var_1cf);
				
				var_3ec4[var_3b64 * 3 + 1].var_93 = false;
				var_3ec4[var_3b64 * 3].var_93 = false;
				applySideSensors = false;
			}
			if((var_3f0c[ var_3f14[var_3b64] * 14 + 8] & 0x100) != 0 && 
					!var_3ec4[var_3b64 * 3].var_93 && !bodyRef.var_12f && applySideSensors)
			{
				// probe a little further ahead in the facing direction
				var_3ec4[var_3b64 * 3].var_93 = 
						sub_1a914(var_3ec4[var_3b64 * 3], bodyRef.var_167 + bodyRef.var_147, bodyRef.var_16f + bodyRef.var_14f, 
						futureX + hitboxWidth + (bodyRef.var_1cf ? 32 : -32), futureY + hitboxHeight, 
						bodyRef.var_1d7, false, 
						false, bodyRef.var_1cf);

				if(var_3ec4[var_3b64 * 3].var_93 && var_3ec4[var_3b64 * 3].var_f3 != 11 &&
						var_3ec4[var_3b64 * 3].var_f3 != 12 || 
						var_3ec4[var_3b64 * 3].var_db == 1)
				{
					var_3ec4[var_3b64 * 3].var_93 = false;
				}
			}
		}
		else  
		{
			var_3ec4[var_3b64 * 3 + 2].var_93 = false;
			var_3ec4[var_3b64 * 3 + 1].var_93 = false;
			var_3ec4[var_3b64 * 3].var_93 = false;
		}

		if(var_3ec4[var_3b64 * 3 + 2].var_93)
		{
			int dx = bodyRef.var_167 - var_3ec4[var_3b64 * 3 + 2].var_a3;
			int dy = bodyRef.var_16f - var_3ec4[var_3b64 * 3 + 2].var_ab;
			var_3ec4[var_3b64 * 3 + 2].var_d3 = dx * dx + dy * dy;
		}
		if(var_3ec4[var_3b64 * 3 + 1].var_93)
		{
			int dx = bodyRef.var_167 + bodyRef.var_147 / 2 - var_3ec4[var_3b64 * 3 + 1].var_a3;
			int dy = bodyRef.var_16f + bodyRef.var_14f / 2 - var_3ec4[var_3b64 * 3 + 1].var_ab;
			var_3ec4[var_3b64 * 3 + 1].var_d3 = dx * dx + dy * dy;
		}
		if(var_3ec4[var_3b64 * 3].var_93)
		{
			int dx = bodyRef.var_167 + bodyRef.var_147 - var_3ec4[var_3b64 * 3].var_a3;
			int dy = bodyRef.var_16f + bodyRef.var_14f - var_3ec4[var_3b64 * 3].var_ab;
			var_3ec4[var_3b64 * 3].var_d3 = dx * dx + dy * dy;
		}
	}

	// walks the line tile by tile and stops at the first collision
	private static boolean sub_1a914(er_d$3 sensorRef, int startX, int startY, int endX, int endY, boolean persevere, boolean persevereRooves, boolean isPushing, boolean facingRight) 
	{
		int currentX = startX, currentY = startY;
		int lastX = currentX, lastY = currentY;
		// next crossing of a horizontal tile boundary
		int nextX = currentX, nextY = currentY;
		// next crossing of a vertical tile boundary
		int hitX = currentX, hitY = currentY;
		int stepX, stepY;
		stepX = endX - startX;
		stepY = endY - startY;
		int stepDirX = stepX >= 0 ? 1024 : -1024;
		int stepDirY = stepY >= 0 ? 1024 : -1024;

		int travelDirX = 0;
		if(stepX > 0) { travelDirX = 1; }
		int lastTileX = sub_1cc3d(currentX, 10, travelDirX > 0);

		if(stepY != 0)
		{
			int travelDirY = 0;
			if(stepY > 0) { travelDirY = 1; }
			nextY = sub_1cbfe(startY, 10, travelDirY > 0);
			nextX = stepX * (nextY - startY) / stepY + startX;
		}

		if(stepX != 0)
		{
			int travelDirX2 = 0;
			if(stepX > 0) { travelDirX2 = 1; }
			hitX = sub_1cbfe(startX, 10, travelDirX2 > 0);
			hitY = stepY * (hitX - startX) / stepX + startY;
		}
		while((currentX != endX || currentY != endY)) 
		{
			boolean ysame = false;
			boolean xsame = false;

			lastX = currentX;
			lastY = currentY;

			if(stepX == 0 || (stepY != 0 && sub_bf07(startX - nextX) <= sub_bf07(startX - hitX) && sub_bf07(startY - nextY) <= sub_bf07(startY - hitY))) 
			{
				currentX = nextX;
				currentY = nextY;
				ysame = true;
			}
			if(stepY == 0 || (stepX != 0 && sub_bf07(startX - nextX) >= sub_bf07(startX - hitX) && sub_bf07(startY - nextY) >= sub_bf07(startY - hitY))) 
			{
				currentX = hitX;
				currentY = hitY;
				xsame = true;
			}

			nextY = ysame ? nextY + stepDirY : nextY;
			nextX = ysame ? (stepX * (nextY - startY) / stepY + startX) : nextX; 
			hitX = xsame ? hitX + stepDirX : hitX;
			hitY = xsame ? (stepY * (hitX - startX) / stepX + startY) : hitY; 

			if(sub_bf07(currentX - startX) > sub_bf07(endX - startX) || sub_bf07(currentY - startY) > sub_bf07(endY - startY)) 
			{
				currentX = endX;
				currentY = endY;
			}

			// on a diagonal corner step, test the previous row first
			int probeY = (ysame && xsame) ? lastY : currentY;
			boolean found = false;
			boolean skipClamp = false;
			int travelDirX3 = 0;
			if(stepX > 0) { travelDirX3 = 1; }
			int tileX = sub_1cc3d(currentX, 10, travelDirX3 > 0);
			int travelDirY2 = 0;
			if(stepY > 0) { travelDirY2 = 1; }
			int tileY = sub_1cc3d(currentY, 10, travelDirY2 > 0);
			int tileWorldX = tileX << 10;
			if(persevere && (persevereRooves && (tileX != lastTileX || sensorRef.var_db == 13 || sensorRef.var_db == 14) || !persevereRooves) &&
					sensorRef.var_f3 != 0) 
			{
				skipClamp = sub_1b242(sensorRef, currentX - tileWorldX, tileX, tileY, stepX, persevereRooves, facingRight);
			}

			if(!skipClamp || sensorRef.var_f3 == 0) 
			{
				while(true) 
				{
					int travelDirX4 = 0;
					if(stepX > 0) { travelDirX4 = 1; }
					tileX = sub_1cc3d(currentX, 10, travelDirX4 > 0);
					int travelDirY3 = 0;
					if(stepY > 0) { travelDirY3 = 1; }
					int probeTileY = sub_1cc3d(probeY, 10, travelDirY3 > 0);

					tileWorldX = tileX << 10;

					int tileWorldY = probeTileY << 10;

					int nextType = sub_1ebbc(tileX, probeTileY);
					if(sub_1b95b(sensorRef, tileWorldX, tileWorldY, lastX - tileWorldX, lastY - tileWorldY, currentX - tileWorldX, probeY - tileWorldY, nextType, persevere, persevereRooves, isPushing)) 
					{
						sensorRef.var_db = nextType;
						sensorRef.var_e3 = tileX;
						sensorRef.var_eb = probeTileY;
						found = true;
					}
					if(found || probeY == currentY) 
					{
						break;
					}

					probeY = currentY;
				}
			}

			if(found || skipClamp) 
			{
				return true;
			}

			lastTileX = tileX;
		}
		return false;
	}

	private static boolean sub_1b242(er_d$3 sensorRef, int clampX, int tileX, int tileY, int speedX, boolean persevere, boolean facingRight) 
	{
		if(persevere) 
		{
			// offset into the tile data for the current sensor state
			int currentStateOffset = 0;

			if(sensorRef.var_f3 != 0 && sensorRef.var_f3 != 17 && sensorRef.var_f3 != 11 &&
					sensorRef.var_f3 != 12 && sensorRef.var_f3 != 13 &&
					sensorRef.var_f3 != 14 && sensorRef.var_f3 != 15 &&
					sensorRef.var_f3 != 16) 
			{
				currentStateOffset = 22 * sensorRef.var_f3;
			}

			int tileType0 = sub_1ebbc(tileX, tileY);
			int tileType1 = sub_1ebbc(tileX, tileY + 1);

			// negative tile types are treated as type 0
			int tType0 = 0;
			if(tileType0 >= 0){tType0 = tileType0;}
			int tType1 = 0;
			if(tileType1 >= 0){tType1 = tileType1;}
			// collision data of the upper and the lower tile
			int oneWay0 = var_3ed4[currentStateOffset + var_3ecc[tType0]];
			int oneWay1 = var_3ed4[currentStateOffset + var_3ecc[tType1]];

			int edge0 = 0;
			if((oneWay0 & (speedX > 0 ? 1 : 4)) != 0) edge0 = var_3ed4[currentStateOffset + var_3ecc[tType0] + 1];
			int edge1 = 0;
			if((oneWay1 & (speedX > 0 ? 2 : 8)) != 0) edge1 = var_3ed4[currentStateOffset + var_3ecc[tType1] + 1];

			int oneWayType, chosenTile;

			// choose between the upper and the lower tile
			if(( speedX > 0 && edge0 == 8 || speedX < 0 && edge0 == 9) || edge1 == 0) 
			{
				oneWayType = edge0;
				chosenTile = tType0;
			}
			else 
			{
				oneWayType = edge1;
				chosenTile = tType1;
				tileY++;
			}
			if((chosenTile == 14 || chosenTile == 26) && 
					clampX > 768 || ((chosenTile == 13 || chosenTile == 26) && clampX < 256))	
			{
				sensorRef.var_a3 = (tileX << 10) + clampX;
				sensorRef.var_ab = (tileY << 10) + 1024;
				sensorRef.var_b3 = 0;
				sensorRef.var_bb = -1;
				sensorRef.var_c3 = 0;
				sensorRef.var_cb = -1024;
				sensorRef.var_f3 = 1;
				sensorRef.var_db = chosenTile;
				sensorRef.var_e3 = tileX;
				sensorRef.var_eb = tileY;
				return true;
			}
			if(sensorRef.var_f3 != oneWayType || oneWay0 != 0 && oneWay1 != 0) 
			{
				// clamp to the tile because we have some sort of collision
				int top = tileY << 10;
				int left = tileX << 10;
				// small nudge in the direction of travel
				int flipMask = speedX > 0 ? 4 : -4;

				switch(oneWayType) 
				{

				case 0:
				{
					sensorRef.var_f3 = 0;
					break;
				}
				case 1:
				{
					sub_1c16d(sensorRef, left, top, clampX, 0, 1024, 0, true);
					break;

				}
				case 6:
				{
					sub_1c36b(sensorRef, left, top, clampX + flipMask, 0, clampX + flipMask, 1024, 1024, false);
					break;
				}
				case 7:
				{
					sub_1c36b(sensorRef, left, top, clampX + flipMask, 0, clampX + flipMask, 1024, 1024, true);
					break;
				}
				case 10:
				{
					sub_1c16d(sensorRef, left, top, clampX, 0, 1024, 512, true);
					break;
				}
				default:
					break;
				}

				if(oneWayType != 8 && oneWayType != 9) 
				{
					sensorRef.var_db = chosenTile;
					sensorRef.var_e3 = tileX;
					sensorRef.var_eb = tileY;
					return true;
				}
			}
		}
		else 
		{
			int fType0 = 0, fType1 = 0;
			if(sensorRef.var_f3 == 8 || sensorRef.var_f3 == 9) 
			{
				fType0 = sub_1ebbc(tileX + (facingRight ? 1 : -1), tileY);
				fType1 = sub_1ebbc(tileX + (facingRight ? 1 : -1), tileY + 1);
			}
			else if(sensorRef.var_f3 == 17) 
			{
				fType0 = sub_1ebbc(tileX, tileY);
			}

			if(!((fType0 == 5 && fType1 == 17 || fType0 == 17) && sensorRef.var_f3 == 8
				  || ((fType0 == 6 && fType1 == 18) || fType0 == 18) && sensorRef.var_f3 == 9 
					|| fType0 == 19 && sensorRef.var_f3 == 17)) 
			{
				sensorRef.var_f3 = 0;
				return true;
			}
		}
		return false;
	}

	// tests the movement inside one tile against that tile's shape
	private static boolean sub_1b95b(er_d$3 sensorRef, int left, int top, int x0, int y0, int x1, int y1, int tileType, boolean persevere, boolean persevereRooves, boolean isPushing) 
	{

		switch(tileType) 
		{
		case 1:
		{
			if(sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					sub_1c16d(sensorRef, left, top, x0, y0, y1, 1024, false) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;

		}
		case 2:
		{
			if((persevere || isPushing) && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 3:
		{
			if((persevere || persevereRooves) && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 4:
		{
			if((persevere || isPushing) && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 5:
		{
			if(persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					!persevereRooves && !isPushing && sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 512, 511, false) ||
					persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 6:
		{
			if(persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					!persevereRooves && !isPushing && sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 512, 511, true) ||
					persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 7:
		{
			if(persevere && sub_1c36b(sensorRef, left, top, x0, y0, x1, y1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 8:
		{
			if(persevere && sub_1c36b(sensorRef, left, top, x0, y0, x1, y1, 1024, true)) 
			{
				return true;
			}
			break;
		}
		case 13:
		{
			if(!persevereRooves && !isPushing && (sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 256, 511, false) ||
					sub_1c936(sensorRef, left, top, x0, y0, x1, y1, 256, 511, 768, true))) 
			{
				return true;
			}
			if(sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 256, false) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 0, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 0, false)) 
			{
				return true;
			}
			break;
		}
		case 14:
		{
			if(!persevereRooves && !isPushing && (sub_1c496(sensorRef, left, top, x0, y0, x1, y1, 256, 511, true) ||
					sub_1c936(sensorRef, left, top, x0, y0, x1, y1, 256, 511, 768, false))) 
			{
				return true;
			}
			if(sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false) ||
					sub_1c2b3(sensorRef, left, top, x0, y0, x1, 768, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 768, true) ||
					sub_1c746(sensorRef, left, top, x0, y0, y1, 256, 768, false)) 
			{
				return true;
			}
			break;
		}
		case 17:
		{
			if(persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 18:
		{
			if(persevere && sub_1c2b3(sensorRef, left, top, x0, y0, x1, 1024, false)) 
			{
				return true;
			}
			break;
		}
		case 19:
		{
			if(!persevereRooves && !isPushing && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, false) ||
					!persevereRooves && !isPushing && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					persevere && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 20:
		{
			if(persevere && persevereRooves && sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true)) 
			{
				return true;
			}
			break;
		}
		case 21:
		{
			if(sub_1c16d(sensorRef, left, top, x0, y0, y1, 256, false) ||
					sub_1c16d(sensorRef, left, top, x0, y0, y1, 0, true) ||
					sub_1c845(sensorRef, left, top, x0, y0, x1, 256, true) ||
					sub_1c845(sensorRef, left, top, x0, y0, x1, 256, false)) 
			{
				return true;
			}
			break;
		}
		case 22:
		{
			if(!persevereRooves && !isPushing && sub_1c67e(sensorRef, left, top, x0, y0, x1, y1)) 
			{
				return true;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}

	// horizontal surface at height floor
	private static boolean sub_1c16d(er_d$3 sensorRef, int left, int top, int cX, int cY, int cV, int floor, boolean solid) 
	{
		int sign = solid ? 1 : - 1;
		if(cY == cV && cV == floor && floor == 0 && solid)
			return false; 
		if(cY != cV && (sign * cY) <= (sign * floor) && (sign * cV) >= (sign * floor)) 
		{
			sensorRef.var_a3 = left + cX;
			sensorRef.var_ab = top + floor;
			sensorRef.var_b3 = 0;
			sensorRef.var_bb = - sign;
			sensorRef.var_c3 = 0;
			sensorRef.var_cb = - sign * 1024;
			sensorRef.var_f3 = solid ? (floor == 0 ? 1 : 10) : 17;
			return true;
		}
		return false;
	}

	// vertical surface at x position wall
	private static boolean sub_1c2b3(er_d$3 sensorRef, int left, int top, int cY, int x0, int cV, int wall, boolean solid) 
	{
		int sign = solid ? 1 : - 1;
		if(cY != cV && (sign * cY) <= (sign * wall)	&& (sign * cV) >= (sign * wall))
		{
			sensorRef.var_a3 = left + wall;
			sensorRef.var_ab = top + x0;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = - sign * 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 9 - (solid ? 1 : 0);
			return true;
		}
		return false;
	}

	// 45 degree slope
	private static boolean sub_1c36b(er_d$3 sensorRef, int left, int top, int topX, int topY, int startX, int startY, int face, boolean solid) 
	{

		int sign = solid ? -1 : 1;
		int b = solid ? 1024 : 0;
		if(topY <= face
				&& (sign * topX) <= (sign * b + (face - topY))
				&& (startY >= face || (sign * startX) >= (sign * b + (face - startY)))) 
		{
			sensorRef.var_a3 = left + (startX + topX) / 2;
			sensorRef.var_ab = top - (startX + topX) / 2 * sign + - (b - face);
			sensorRef.var_b3 = 0;
			sensorRef.var_bb = -2;
			sensorRef.var_c3 = - 102400 * sign / 141;
			sensorRef.var_cb = -726;
			sensorRef.var_f3 = (solid ? 1 : 0) + 6; 
			return true;
		}
		return false;
	}

	private static boolean sub_1c496(er_d$3 sensorRef, int left, int top, int clampYStart, int clampXStart, int clampY, int clampX, int face, int maxY, boolean solid) 
	{

		int sign = solid ? -1 : 1;
		int clampMax = maxY;

		if(clampXStart < clampMax && clampYStart != clampY && (!solid && clampYStart == 0 || solid && clampYStart == 1024)) 
		{
			sensorRef.var_a3 = left + (solid ? 1024 : 0);
			sensorRef.var_ab = top + clampXStart;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = -1;
			sensorRef.var_c3 = - sign * 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = (solid ? 1 : 0) + 11;
			return true;
		}
		if(clampXStart == 0 && clampXStart != clampX && (!solid && clampYStart < face || solid && clampYStart > 1024 - face))
		{
			sensorRef.var_a3 = left + (solid ? 1024 : 0);
			sensorRef.var_ab = top;
			sensorRef.var_b3 = - sign;
			sensorRef.var_bb = -1;
			sensorRef.var_c3 = 0;
			sensorRef.var_cb = - 1024;
			sensorRef.var_f3 = (solid ? 1 : 0) + 11;
			return true;
		}
		return false;
	}

	// ledge in the middle of the tile
	private static boolean sub_1c67e(er_d$3 sensorRef, int left, int top, int sX, int sY, int eX, int eY) 
	{

		if(sX <= 512 && eX >= 512) 
		{
			sensorRef.var_a3 = left + 512;
			sensorRef.var_ab = top + (sY + eY) / 2;
			sensorRef.var_b3 = 1;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = -1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 15;
			return true;
		}
		else if(sX >= 512 && eX <= 512) 
		{
			sensorRef.var_a3 = left + 512;
			sensorRef.var_ab = top + (sY + eY) / 2;
			sensorRef.var_b3 = -1;
			sensorRef.var_bb = 0;
			sensorRef.var_c3 = 1024;
			sensorRef.var_cb = 0;
			sensorRef.var_f3 = 16;
			return true;
		}
		return false;
	}

}
