/*
 * Static routines drive a route object (Class_x). Each of its points carries x, y, cumulative dist
 * and angle as shorts, and these are scaled by << 6 (times 64) whenever they are read. load or
 * setStep prepare a route, sub_8e3 and sub_e9b update it on each call with a context, and clear or
 * unlinkAll release its linked entries. The geometry helpers map a segment index plus an offset to
 * distances and positions. They return results through shared static fields (segIndex/segOffset,
 * backSegIndex/backOffset, pointIndex/pointOffset) and scratch vectors, so each result must be
 * read before the next call overwrites it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class Class_ce {

	/**
	 * Scratch vectors reused on every call: tmpStart receives the last point in updateLinks, and
	 * tmpAngleVec and tmpOffset build the lead-in segment in sub_1a68.
	 */
	private static Class_ap	tmpStart		= new Class_ap();
	private static Class_ap	tmpAngleVec		= new Class_ap();
	private static Class_ap	tmpOffset		= new Class_ap();

	/**
	 * Written by sub_1bcd: segmentLen holds the scaled length of the chosen segment, and
	 * segmentAngle holds its scaled angle.
	 */
	private static int	segmentLen;
	public static int	segmentAngle;

	/**
	 * Scratch for the lead-in case of sub_1bcd, kept separate from the sub_1a68 scratch.
	 */
	private static Class_ap	tmpAngleVec2	= new Class_ap();
	private static Class_ap	tmpOffset2		= new Class_ap();

	/**
	 * Results of advance: segIndex and segOffset give the new position, and movedDist gives the
	 * distance actually consumed, which is less than requested when the route end clamps the move.
	 */
	public static int	segIndex;
	public static int	segOffset;
	private static int	movedDist;
	/**
	 * Results of retreat, in the same form as the results of advance.
	 */
	public static int	backSegIndex;

	public static int	backOffset;
	private static int	backMoved;

	/**
	 * Scratch for positionAt: base is the segment start, rot is the direction vector, and tmpA to
	 * tmpD hold intermediate vectors.
	 */
	private static Class_ap	base			= new Class_ap();
	private static Class_ap	rot				= new Class_ap();
	private static Class_ap	tmpA			= new Class_ap();
	private static Class_ap	tmpB			= new Class_ap();
	private static Class_ap	tmpC			= new Class_ap();
	private static Class_ap	tmpD			= new Class_ap();
	/**
	 * Results of sub_1709, passed straight on to positionAt.
	 */
	private static int	pointOffset;
	private static int	pointIndex;

	/**
	 * Index of the last point; an empty route gives -1.
	 */
	public static int sub_89a(Class_x paramRoute) {
		return paramRoute.pointCount - 1;
	}

	public static void sub_8bb(Class_bv paramStage, Class_x paramRoute) {
		Class_b localLink1 = paramStage.var_1de;
		Class_b localLink2 = paramRoute.var_224;
		Class_be.sub_1d0(localLink2, localLink1);
	}

	/**
	 * Both branches call updateLinks, so every value of var_21c gives the same result.
	 */
	public static void sub_8e3(Class_ba paramContext, Class_x paramRoute) {
		switch(paramRoute.var_21c) {
		case 31 :
			updateLinks(paramContext, paramRoute);
			break;
		default :
			updateLinks(paramContext, paramRoute);
		}
	}

	/**
	 * Order matters here. unlinkAll releases the previous entries before the point data is
	 * replaced, and pointCount must be set before the loop that uses it as its bound. Type 31
	 * reads three int pairs (start, end, mid; 24 bytes) ahead of the points. Each point then takes
	 * four big-endian shorts, so 10 points read 80 bytes. The points array must already hold
	 * paramInt2 entries. An IOException leaves the route half-filled, with var_254 still at its
	 * earlier value.
	 */
	public static void load(int paramInt1, int paramInt2, DataInputStream paramDataInputStream, Class_x paramRoute) throws IOException {
		unlinkAll(paramRoute);
		setSegment(0, paramRoute);
		paramRoute.pointCount = paramInt2;
		if(paramInt1 == 31) {
			paramRoute.start.var_b7 = paramDataInputStream.readInt();
			paramRoute.start.var_bf = paramDataInputStream.readInt();
			paramRoute.end.var_b7 = paramDataInputStream.readInt();
			paramRoute.end.var_bf = paramDataInputStream.readInt();
			paramRoute.mid.var_b7 = paramDataInputStream.readInt();
			paramRoute.mid.var_bf = paramDataInputStream.readInt();
		}
		for(int i = 0;i < paramRoute.pointCount;++i) {
			Class_d localRoutePoint = paramRoute.points[i];
			localRoutePoint.x = paramDataInputStream.readShort();
			localRoutePoint.y = paramDataInputStream.readShort();
			localRoutePoint.dist = paramDataInputStream.readShort();
			localRoutePoint.angle = paramDataInputStream.readShort();
		}
		// The type is stored only after all reads succeed. Type 31 puts the mover in mode 3, for
		// which the mover switch in sub_e9b does nothing.
		paramRoute.var_21c = paramInt1;
		switch(paramRoute.var_21c) {
		case 31 :
			paramRoute.mover.mode = 3;
		}
		// var_254 enables updateLinks and the default branch of sub_e9b; the lines after it reset
		// per-run state.
		paramRoute.var_254 = true;
		paramRoute.speed = 0;
		paramRoute.level = 0;
		paramRoute.var_25c = false;
		paramRoute.var_264 = false;
		paramRoute.timer = 0;
	}

	/**
	 * When the step's var_69 is positive, the counter is seeded with var_71 and the behavior index
	 * comes from counter.sub_14c instead of var_61; otherwise the counter gets -1. Unlike load,
	 * this leaves var_264 and var_254 at their current values.
	 */
	public static void setStep(Class_f paramStep, Class_x paramRoute) {
		setSegment(0, paramRoute);
		paramRoute.step = paramStep;
		Class_bn localBehavior = Class_bh.bnRecords[paramRoute.step.var_61];
		if(paramRoute.step.var_69 > 0) {
			paramRoute.counter.sub_127(paramRoute.step.var_71);
			localBehavior = Class_bh.bnRecords[paramRoute.counter.sub_14c()];
		} else {
			paramRoute.counter.sub_127(-1);
		}
		paramRoute.mover.sub_d94(localBehavior);
		paramRoute.speed = 0;
		paramRoute.level = 0;
		paramRoute.var_25c = false;
		paramRoute.timer = 0;
	}

	/**
	 * Setting var_254 false makes updateLinks and the default branch of sub_e9b return at once,
	 * and setting var_204 to null makes updateLinks skip the tracker update.
	 */
	public static void clear(Class_x paramRoute) {
		unlinkAll(paramRoute);
		paramRoute.var_254 = false;
		paramRoute.pointCount = 0;
		paramRoute.var_1fc.sub_1a1();
		paramRoute.var_204 = null;
	}

	/**
	 * Stores the index in var_274 and loads the countdown from column 0 of that row of
	 * Class_i.var_f3, so paramInt must be a valid row. sub_e9b counts this timer down and resets
	 * var_274 to 0 once it reaches 0.
	 */
	public static void setSegment(int paramInt, Class_x paramRoute) {
		int i = paramInt;
		int j = i;
		paramRoute.var_274 = j;
		paramRoute.timer = Class_i.var_f3[paramRoute.var_274][0];
	}

	public static void sub_b89(Class_x paramRoute) {
		paramRoute.mover.mode = 3;
		setSegment(3, paramRoute);
	}

	/**
	 * Mode 3 makes sub_e9b skip the mover update. Unlike sub_b89, this leaves the segment and
	 * timer unchanged.
	 */
	public static void sub_bb1(Class_x paramRoute) {
		paramRoute.mover.mode = 3;
	}

	/**
	 * Walks the ring from the sentinel var_224 along var_62 until it returns to the sentinel or
	 * meets null. The next link is read before Class_ca.sub_4144 runs on the current entry, so the
	 * walk does not depend on that entry's links afterwards. Class_be.sub_16c then runs on the
	 * sentinel, even when the ring is empty.
	 */
	public static void unlinkAll(Class_x paramRoute) {
		Class_b localLink1 = paramRoute.var_224.var_62;
		while(true) {
			Class_b localLink2;
			if((localLink1 != null) && (localLink1 != paramRoute.var_224)) {
				localLink2 = localLink1.var_62;
				Class_ca.sub_4144(localLink1.var_72);
			} else {
				Class_be.sub_16c(paramRoute.var_224);
				return;
			}
			localLink1 = localLink2;
		}
	}

	private static void updateLinks(Class_ba paramContext, Class_x paramRoute) {
		// A route with var_254 false, as after clear, is left untouched.
		if(!paramRoute.var_254) {
			return;
		}
		// Exposes the route to the Class_ca calls through the context; it is reset to null at the
		// end.
		paramContext.var_80 = paramRoute;
		int i = 0;
		// The next link comes from Class_ca.sub_21d1, so that call decides how the walk proceeds.
		// Entries whose var_15e is 14 only get sub_4062. The other entries matter only once their
		// var_176 has reached the last point index.
		Class_b localLink = paramRoute.var_224.var_62;
		while((localLink != null) && (localLink != paramRoute.var_224)) {
			Class_b localLink1 = localLink;
			localLink = Class_ca.sub_21d1(localLink.var_72, paramContext);
			if(localLink1.var_72.var_15e == 14) {
				Class_ca.sub_4062(localLink1.var_72);
			} else {
				if(localLink1.var_72.var_176 < paramRoute.pointCount - 1)
					continue;
				// Outside state 12, an entry at the end is pinned to the last point, speed goes to
				// 1024, and i counts such entries. In state 12, this entry and every later one are
				// set to 14 and passed to sub_4062, which ends the walk.
				if(12 != Class_m.sub_620()) {
					lastPoint(tmpStart, paramRoute);
					Class_br.sub_2b1(localLink1.var_72, tmpStart.var_b7, tmpStart.var_bf);
					paramRoute.speed = 1024;
					++i;
					continue;
				}
				Class_ca.sub_115e(localLink1.var_72, 14);
				Class_ca.sub_4062(localLink1.var_72);
				while((localLink != null) && (localLink != paramRoute.var_224)) {
					Class_b localLink2 = localLink.var_62;
					Class_ca.sub_115e(localLink.var_72, 14);
					Class_ca.sub_4062(localLink.var_72);
					localLink = localLink2;
				}
				break;
			}
		}
		// While entries stay at the end, pushed accumulates the context's var_68, and a call with
		// no such entry resets it to 0. With var_68 at 100, the 16th such call in a row makes
		// pushed 1600, which is above 1500. More than 4 end entries in one call acts at once. In
		// either case the ring is walked backward along var_6a, converting end entries to 14 until
		// the first entry short of the end, and then state 12 is set.
		if(12 != Class_m.sub_620())
			if(i > 0) {
				paramRoute.pushed += paramContext.var_68;
				if((paramRoute.pushed > 1500) || (i > 4)) {
					localLink = paramRoute.var_224.var_6a;
					while((localLink != null) && (localLink != paramRoute.var_224)) {
						Class_b localLink1 = localLink;
						localLink = localLink.var_6a;
						if(localLink1.var_72.var_176 < paramRoute.pointCount - 1)
							break;
						Class_ca.sub_115e(localLink1.var_72, 14);
						Class_ca.sub_4062(localLink1.var_72);
					}
					Class_m.setState(12);
				}
			} else
				paramRoute.pushed = 0;
		// The tracker's var_df only rises, because it keeps the larger of its own value and the
		// route speed.
		if((!Class_be.sub_191(paramRoute.var_224)) && (paramRoute.var_204 != null)) {
			Class_w localTracker = paramRoute.var_204;
			localTracker.var_df = Math.max(paramRoute.speed, localTracker.var_df);
		}
		paramContext.var_80 = null;
	}

	/**
	 * Type 31 only runs Class_ca.sub_176d on the ring. Other types also run the timer, tracker,
	 * step counter, mover and curve-band steps below.
	 */
	public static void sub_e9b(Class_ba paramContext, Class_x paramRoute) {
		switch(paramRoute.var_21c) {
		case 31 :
			paramContext.var_80 = paramRoute;
			Class_ca.sub_176d(paramRoute.var_224, paramContext);
			break;
		default :
			// This return leaves var_80 unchanged, because it comes before the assignment further
			// down.
			if((!paramRoute.var_254) || (paramRoute.points == null))
				return;
			// When pushed is above 0, speed is forced to 1024 both before and after sub_176d, so
			// that call cannot leave a lower speed while entries are pushed.
			if(paramRoute.pushed > 0)
				paramRoute.speed = 1024;
			// A timer of -1 disables the countdown. Otherwise the timer drops by var_68 and is
			// clamped at 0, so it never reaches -1; once it is 0, var_274 is reset on every call.
			// For example, timer 150 with var_68 100 gives 50, then 0, then the reset.
			if(paramRoute.timer != -1) {
				if(paramRoute.timer == 0) {
					paramRoute.var_274 = 0;
				} else {
					paramRoute.timer -= paramContext.var_68;
					if(paramRoute.timer < 0)
						paramRoute.timer = 0;
				}
			}
			Class_ar.sub_36b(1);
			paramContext.var_80 = paramRoute;
			// When var_df exceeds 716, var_e7 runs down by var_68. It is refilled by 2000 whenever
			// it is at or below 0 before the subtraction, so from 0 with var_68 at 100 it becomes
			// 1900.
			if(paramRoute.var_1fc.sub_16b()) {
				Class_w localTracker = paramRoute.var_1fc;
				if(localTracker.var_d7 != null) {
					localTracker.var_d7.sub_225(paramContext.var_68);
				}
				if(localTracker.var_df > 716) {
					if(localTracker.var_e7 <= 0) {
						localTracker.var_e7 += 2000;
					}
					localTracker.var_e7 -= paramContext.var_68;
				}
			}
			Class_ca.sub_176d(paramRoute.var_224, paramContext);
			if(paramRoute.pushed > 0)
				paramRoute.speed = 1024;
			// Uses the same var_69 > 0 condition under which setStep seeded the counter. Mode 1
			// compares counter.sub_198 with Class_ae.sub_8f1, and mode 2 compares it with
			// counter.var_e3. When the value is below, the mover takes the behavior record at
			// counter.sub_1e3; any other mode never swaps.
			if((paramRoute.step != null) && (paramRoute.step.var_69 > 0)) {
				paramRoute.counter.sub_1be(paramContext.var_68);
				boolean swap;
				switch(paramRoute.counter.sub_172()) {
				case 1 : {
					int i2 = Class_ae.sub_8f1();
					int n = paramRoute.counter.sub_198();
					swap = n < i2;
					break;
				}
				case 2 : {
					int i2 = paramRoute.counter.var_e3;
					int n = paramRoute.counter.sub_198();
					swap = n < i2;
					break;
				}
				default :
					swap = false;
				}
				if(swap) {
					Class_bn localBehavior = Class_bh.bnRecords[paramRoute.counter.sub_1e3()];
					paramRoute.mover.sub_d94(localBehavior);
				}
			}
			// Mode 1 and the default case decrement the mover's timer and pass 1 or 0 to sub_79f
			// when sub_539 holds. Mode 2 picks 0, 1 or 2 from the route flags and does not touch
			// the timer. Mode 3 does nothing, not even sub_e3e.
			Class_bb localMover = paramRoute.mover;
			switch(localMover.mode) {
			case 1 :
				localMover.timer -= paramContext.var_68;
				if(localMover.sub_539(paramContext.var_80)) {
					localMover.sub_79f(paramContext.var_80, 1);
				}
				localMover.sub_e3e(paramContext);
				break;
			case 2 :
				Class_x localRoute = paramContext.var_80;
				if(localMover.sub_539(localRoute)) {
					// When var_25c is false, 1 is passed. With var_25c set and var_264 clear, 0 is
					// passed, and var_264 is set once sub_671 of speed and sub_695(100) is below
					// 10. With var_264 set, 2 is passed until speed exceeds sub_671 of sub_4fb and
					// 614; at that point var_264 is cleared and 0 is passed.
					if(localRoute.var_25c) {
						if(localRoute.var_264) {
							if(localRoute.speed > Class_bl.sub_671(localRoute.mover.sub_4fb(), 614)) {
								localRoute.var_264 = false;
								localMover.sub_79f(localRoute, 0);
							} else {
								localMover.sub_79f(localRoute, 2);
							}
						} else {
							localMover.sub_79f(localRoute, 0);
							if(Class_bl.sub_671(localRoute.speed, Class_bl.sub_695(100)) < 10) {
								localRoute.var_264 = true;
							}
						}
					} else {
						localMover.sub_79f(localRoute, 1);
					}
				}
				// var_25c is set only here and cleared only by load and setStep, so once speed
				// exceeds config.var_8f the flag stays set.
				if(localRoute.speed > localMover.config.var_8f) {
					localRoute.var_25c = true;
				}
				localMover.sub_e3e(paramContext);
				break;
			case 3 :
				break;
			default :
				localMover.timer -= paramContext.var_68;
				if(localMover.sub_539(paramContext.var_80)) {
					localMover.sub_79f(paramContext.var_80, 0);
				}
				localMover.sub_e3e(paramContext);
				break;
			}
			// find the curve band that contains the current speed
			int i6 = paramRoute.speed;
			// var_65 holds (threshold, chance) pairs at even and odd indices. The thresholds rise
			// until a drop, which marks the last band; that band reaches up to 1024. A regular
			// band gives i = i1 + 1, and the last band gives i = i1. For thresholds 100, 300, 50
			// at indices 0, 2, 4, speed 200 gives 1, speed 400 gives 2, and speed below 100 gives
			// 0. The loop reads up to index 14.
			int i = 0;
			if((Class_cb.table != null) && (i6 >= Class_cb.table.var_65[0])) {
				for(int i1 = 0;i1 < 14;i1 += 2) {
					if(Class_cb.table.var_65[i1] > Class_cb.table.var_65[i1 + 2]) {
						if((Class_cb.table.var_65[i1] <= i6) && (i6 < 1024)) {
							i = i1;
						}
						break;
					}
					if((Class_cb.table.var_65[i1] <= i6) && (i6 < Class_cb.table.var_65[i1 + 2])) {
						i = i1 + 1;
						break;
					}
				}
			}
			// Band 0 drops the level to 0; the break leaves the outer switch, so no trigger is
			// tried.
			if((i == 0) && (paramRoute.level != 0)) {
				paramRoute.level = 0;
				break;
			}
			// The level only rises here, and a trigger is tried only when entering a higher band
			// than the stored one.
			if((i > 0) && (i > paramRoute.level)) {
				paramRoute.level = i;
				boolean trigger = false;
				if(Class_cb.table != null) {
					// chance out of 1024 stored next to the band threshold
					int i7 = 0;
					// Repeats the band search but reads the odd entry next to the matching
					// threshold; the last band also reads index i8 + 1. i7 stays 0 when no band
					// matches.
					for(int i8 = 0;i8 < 14;i8 += 2) {
						if(Class_cb.table.var_65[i8] > Class_cb.table.var_65[(i8 + 2)]) {
							if((Class_cb.table.var_65[i8] <= i6) && (i6 < 1024)) {
								i7 = Class_cb.table.var_65[(i8 + 1)];
							}
							break;
						}
						if((Class_cb.table.var_65[i8] <= i6) && (i6 < Class_cb.table.var_65[(i8 + 2)])) {
							i7 = Class_cb.table.var_65[(i8 + 1)];
							break;
						}
					}
					// trigger is set when Class_ax.sub_1d7(0, 1024) is below the chance i7.
					if(Class_ax.sub_1d7(0, 1024) < i7) {
						trigger = true;
					}
				}
				if(trigger)
					Class_cb.countTick();
			}
			break;
		}
		paramContext.var_80 = null;
	}

	/**
	 * Needs a pointCount of at least 1; a last dist of 50 gives 3200.
	 */
	public static int totalLength(Class_x paramRoute) {
		return paramRoute.points[(paramRoute.pointCount - 1)].dist << 6;
	}

	public static void sub_1665(Class_ap paramVec, Class_x paramRoute) {
		paramVec.var_b7 = (paramRoute.points[0].x << 6);
		paramVec.var_bf = (paramRoute.points[0].y << 6);
	}
	
	public static void lastPoint(Class_ap vec, Class_x paramRoute) {
		vec.var_b7 = (paramRoute.points[(paramRoute.pointCount - 1)].x << 6);
		vec.var_bf = (paramRoute.points[(paramRoute.pointCount - 1)].y << 6);
	}

	/**
	 * Calls Class_bl.sub_6f3 with 0 and the scaled route length as its bounds.
	 */
	public static int sub_16e5(int paramInt, Class_x paramRoute) {
		return Class_bl.sub_6f3(0, totalLength(paramRoute), paramInt);
	}

	/**
	 * j is the distance converted by Class_bl.sub_6d3 so it can be compared with the stored dist
	 * values. The search keeps pts[i1].dist < j and moves count down to the first index with dist
	 * >= j, and i2 is the last midpoint probed. With dists 0, 10, 20, 30 and j = 15, the search
	 * ends at count 2. There is no exact match, so k = i2 = 2; dist 20 > 15 then steps k to 1, and
	 * pointOffset = distance - 640.
	 */
	public static void sub_1709(Class_ap vec, int distance, Class_x route) {
		short j = Class_bl.sub_6d3(distance);
		Class_d[] pts = route.points;
		int count = route.pointCount;
		int i1 = -1;
		int i2 = (count - 1) / 2;
		// binary search for the point at the given distance
		while(i1 + 1 < count ) {
			i2 = (i1 + count) / 2;
			if(pts[i2].dist < j) {
				i1 = i2;
			} else {
				count = i2;
			}
		}
		int k;
		// An exact match takes count; otherwise k takes the last probed midpoint, which the checks
		// below move to a neighbor.
		if((count >= route.pointCount) || (pts[count].dist > j) ) {
			k = i2;
		} else {
			k = count;
		}
		if(k != -1) {
			if(k >= 0) {
				if(k < route.pointCount - 1) {
					if(route.points[k].dist > j) {
						--k;
					} else if(route.points[k].dist < j) {
						++k;
					}
					int m = route.points[k].dist << 6;
					pointIndex = k;
					pointOffset = distance - m;
				} else if(distance < route.points[(route.pointCount - 1)].dist << 6) {
					if(distance >= route.points[(route.pointCount - 2)].dist << 6 ) {
						k = route.pointCount - 2;
						int n = route.points[k].dist << 6;
						pointIndex = k;
						pointOffset = distance - n;
					} else if(distance >= route.points[(route.pointCount - 3)].dist << 6 ) {
						k = route.pointCount - 3;
						int n = route.points[k].dist << 6;
						pointIndex = k;
						pointOffset = distance - n;
					} else {
						pointIndex = route.pointCount - 2;
						pointOffset = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
					}
				} else {
					pointIndex = route.pointCount - 2;
					pointOffset = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
				}
			} else {
				pointIndex = 0;
				pointOffset = 0;
			}
		} else {
			pointIndex = route.pointCount - 2;
			pointOffset = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
		}
		// The static results just set are passed on, so pointIndex and pointOffset describe the
		// returned position.
		positionAt(vec, pointOffset, pointIndex, route);
	}

	/**
	 * An index past the end yields the last segment's endpoints. A negative index yields a lead-in
	 * segment ending at point 0. Its start is point 0 plus tmpOffset, which is built from
	 * sub_695(1000) and the direction at point 0's scaled angle minus 184320.
	 */
	static void sub_1a68(Class_ap vec1, Class_ap vec2, int paramInt, Class_x route) {
		int i = paramInt;
		if(i >= route.pointCount) {
			vec1.var_b7 = (route.points[(route.pointCount - 2)].x << 6);
			vec1.var_bf = (route.points[(route.pointCount - 2)].y << 6);
			vec2.var_b7 = (route.points[(route.pointCount - 1)].x << 6);
			vec2.var_bf = (route.points[(route.pointCount - 1)].y << 6);
		} else if (i < 0) {
			int j = route.points[0].angle << 6;
			int k = Class_bl.sub_695(1000);
			tmpAngleVec.sub_129(Class_bl.wrapAngle(j - 184320));
			tmpOffset.sub_154(Class_bl.sub_671(tmpAngleVec.var_b7, k),
					Class_bl.sub_671(tmpAngleVec.var_bf, k));
			vec2.var_b7 = (route.points[0].x << 6);
			vec2.var_bf = (route.points[0].y << 6);
			vec1.var_b7 = (vec2.var_b7 + tmpOffset.var_b7);
			vec1.var_bf = (vec2.var_bf + tmpOffset.var_bf);
		} else {
			vec1.var_b7 = (route.points[i].x << 6);
			vec1.var_bf = (route.points[i].y << 6);
			vec2.var_b7 = (route.points[(i + 1)].x << 6);
			vec2.var_bf = (route.points[(i + 1)].y << 6);
		}
	}

	/**
	 * Chooses the segment the same way as sub_1a68 and also fills segmentLen and segmentAngle. It
	 * sets vec3 to vec2 - vec1 and builds vec4 from segmentAngle. The lead-in uses sub_695(1000)
	 * as its length, as segmentLength(-1) does.
	 */
	static void sub_1bcd(Class_ap vec1, Class_ap vec2, Class_ap vec3, Class_ap vec4, int i, Class_x route) {
		int segi = i;
		int j = segi;
		if(j >= route.pointCount) {
			vec1.var_b7 = ((route.points[(route.pointCount - 2)].x) << 6);
			vec1.var_bf = ((route.points[(route.pointCount - 2)].y) << 6);
			vec2.var_b7 = ((route.points[(route.pointCount - 1)].x) << 6);
			vec2.var_bf = ((route.points[(route.pointCount - 1)].y) << 6);
			segmentLen = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
			segmentAngle = (route.points[(route.pointCount - 1)].angle << 6);
		} else {
			if(j < 0) {
				segmentAngle = (route.points[0].angle << 6);
				segmentLen = Class_bl.sub_695(1000);
				tmpAngleVec2.sub_129(Class_bl.wrapAngle(segmentAngle - 184320));
				tmpOffset2.sub_154(Class_bl.sub_671(tmpAngleVec2.var_b7, segmentLen),
						Class_bl.sub_671(tmpAngleVec2.var_bf, segmentLen));
				vec2.var_b7 = ((route.points[0].x) << 6);
				vec2.var_bf = ((route.points[0].y) << 6);
				vec1.var_b7 = (vec2.var_b7 + tmpOffset2.var_b7);
				vec1.var_bf = (vec2.var_bf + tmpOffset2.var_bf);
			} else {
				vec1.var_b7 = ((route.points[j].x) << 6);
				vec1.var_bf = ((route.points[j].y) << 6);
				vec2.var_b7 = ((route.points[(j + 1)].x) << 6);
				vec2.var_bf = ((route.points[(j + 1)].y) << 6);
				// The difference of two shorts is an int, and it is cast to short before shifting:
				// dists 25 and 40 give 15, then 960.
				segmentLen = (short) (route.points[(j + 1)].dist - route.points[j].dist) << 6;
				segmentAngle = (route.points[j].angle << 6);
			}
		}
		vec3.var_b7 = (vec2.var_b7 - vec1.var_b7);
		vec3.var_bf = (vec2.var_bf - vec1.var_bf);
		vec4.sub_129(segmentAngle);
	}
	
	/**
	 * Scaled cumulative distance at the start of segment segi: 0 before the route and the total
	 * past its end.
	 */
	static int distanceAt(int segi, Class_x route) {
		if (segi >= route.pointCount) {
			return route.points[(route.pointCount - 1)].dist << 6;
		}
		if (segi < 0) {
			return 0;
		}
		return route.points[segi].dist << 6;
	}

	/**
	 * Scaled length of segment segi: the last segment past the end, and sub_695(1000) for the
	 * lead-in.
	 */
	static int segmentLength(int segi, Class_x route) {
		if (segi >= route.pointCount) {
			return (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
		}
		if (segi < 0) {
			return Class_bl.sub_695(1000);
		}
		return (short) (route.points[(segi + 1)].dist - route.points[segi].dist) << 6;
	}

	/**
	 * Out-of-range indices clamp to the last or the first point's angle.
	 */
	static int angleAt(int paramInt, Class_x paramRoute) {
		int i = paramInt;
		if(i >= paramRoute.pointCount) {
			return paramRoute.points[(paramRoute.pointCount - 1)].angle << 6 ;
		}
		if(i < 0) {
			return paramRoute.points[0].angle << 6;
		}
		return paramRoute.points[i].angle << 6;
	}

	/**
	 * Moves dist forward from the given offset into segment index and writes segIndex, segOffset
	 * and movedDist. A non-positive dist, or an index outside -1 to pointCount - 1, returns
	 * without writing and leaves the previous results. Index -1 consumes the lead-in first.
	 */
	public static void advance(int index, int offset, int dist, Class_x route) {
		if(dist <= 0)
			return;
		if ((index < -1) || (index >= route.pointCount)) {
			return;
		}
		if (index < 0) {
			movedDist = 0;
			for (int i1 = segmentLength(index, route) - offset; dist >= i1; i1 = segmentLength(index, route)) {
				if (index >= route.pointCount - 1) {
					segIndex = route.pointCount - 1;
					segOffset = segmentLength(segIndex, route);
					movedDist += segOffset;
					return;
				}
				movedDist += i1;
				dist -= i1;
				++index;
				offset = 0;
			}
			segIndex = index;
			segOffset = (offset + dist);
			movedDist += dist;
			return;
		}
		// With dists 0, 10, 20 (scaled 0, 640, 1280), index 0, offset 100 and dist 700: 540
		// finishes segment 0, and the remaining 160 lands at segIndex 1, segOffset 160, movedDist
		// 700. Reaching the last index sets i1 to 0, so the loop clamps at segOffset 0 and
		// movedDist leaves out the remainder.
		if (index < route.pointCount - 1) {
			movedDist = 0;
			int i1 = ((short) (route.points[(index + 1)].dist - route.points[index].dist) << 6) - offset;
			while (dist >= i1) {
				if (index >= route.pointCount - 1) {
					segIndex = route.pointCount - 1;
					segOffset = 0;
					movedDist += segOffset;
					return;
				}
				movedDist += i1;
				dist -= i1;
				++index;
				offset = 0;
				i1 = (index >= route.pointCount - 1) ? 0 : (short) (route.points[(index + 1)].dist - route.points[index].dist) << 6;
			}
			segIndex = index;
			segOffset = (offset + dist);
			movedDist += dist;
			return;
		}
		if (index < route.pointCount - 1) {
			movedDist = 0;
			int i1 = ((short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6) - offset;
			segIndex = route.pointCount - 1;
			if (dist >= i1) {
				segOffset = (route.points[(route.pointCount - 1)].dist << 6);
				movedDist = i1;
				return;
			}
			segOffset = (offset + dist);
			movedDist = dist;
			return;
		}
		// Starting on the last index clamps there, with segOffset set to the last segment's scaled
		// length and movedDist 0.
		segIndex = route.pointCount - 1;
		segOffset = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
		movedDist = 0;
	}

	/**
	 * Moves k backward from offset j into segment i. Each step back consumes j and then sets j to
	 * the full length of the previous segment, so backOffset is measured from the segment start.
	 * With scaled dists 0, 640, 1280, i = 1, j = 200 and k = 300: 200 leaves segment 1, and the
	 * remaining 100 gives backSegIndex 0, backOffset 540, backMoved 300. Passing the lead-in
	 * clamps to -1 with offset 0.
	 */
	static void retreat(int segi, int paramInt2, int paramInt3, Class_x paramRoute) {
		int i = segi;
		int j = paramInt2;
		int k = paramInt3;
		// A non-positive k, or an index outside -1 to pointCount - 1, leaves the previous results
		// as they were.
		if (k <= 0) {
			return;
		}
		if ((i < -1) || (i >= paramRoute.pointCount)) {
			return;
		}
		backMoved = 0;
		for (; k >= j; j = segmentLength(i, paramRoute)) {
			backMoved += j;
			k -= j;
			if (i <= -1) {
				backSegIndex = -1;
				backOffset = 0;
				return;
			}
			--i;
		}
		backSegIndex = i;
		backOffset = (j - k);
		backMoved += k;
	}

	/**
	 * Starts from the segment's first point and adds the vector built by Class_bl.sub_671 from the
	 * angle's vector and the offset. Past the end, it starts at the second-to-last point with the
	 * last point's angle. A negative index starts at the lead-in start with point 0's angle.
	 */
	static void positionAt(Class_ap paramVec1, int paramInt1, int paramInt2, Class_x paramRoute) {
		int i = paramInt1;
		int segi = paramInt2;
		int j = segi;
		if(j >= paramRoute.pointCount) {
			base.var_b7 = (paramRoute.points[(paramRoute.pointCount - 2)].x << 6);
			base.var_bf = (paramRoute.points[(paramRoute.pointCount - 2)].y << 6);
			rot.sub_129(paramRoute.points[(paramRoute.pointCount - 1)].angle << 6);
		} else 	if(j < 0) {
			int k = paramRoute.points[0].angle << 6;
			int m = Class_bl.sub_695(1000);
			tmpA.sub_129(Class_bl.wrapAngle(k - 184320));
			tmpB.sub_154(Class_bl.sub_671(tmpA.var_b7, m),
					Class_bl.sub_671(tmpA.var_bf, m));
			tmpC.var_b7 = (paramRoute.points[0].x << 6);
			tmpC.var_bf = (paramRoute.points[0].y << 6);
			base.var_b7 = (tmpC.var_b7 + tmpB.var_b7);
			base.var_bf = (tmpC.var_bf + tmpB.var_bf);
			rot.sub_129(k);
		} else 	{
			base.var_b7 = (paramRoute.points[j].x << 6);
			base.var_bf = (paramRoute.points[j].y << 6);
			rot.sub_129(paramRoute.points[j].angle << 6);
		}
		tmpD.sub_154(Class_bl.sub_671(rot.var_b7, i),
				Class_bl.sub_671(rot.var_bf, i));
		paramVec1.var_b7 = (base.var_b7 + tmpD.var_b7);
		paramVec1.var_bf = (base.var_bf + tmpD.var_bf);
	}

	/**
	 * Takes the absolute scaled distance of offset paramInt1 in segment paramInt2 and passes it to
	 * Class_bl.sub_717 with the bounds 0 and the total length.
	 */
	static int wrapDistance(int paramInt1, int paramInt2, Class_x paramRoute) {
		int j = distanceAt(paramInt2, paramRoute) + paramInt1;
		return Class_bl.sub_717(0, totalLength(paramRoute), j);
	}

	/**
	 * Absolute position of the second pair minus that of the first, which is negative when the
	 * second lies behind. Offsets 100 in segment 1 and 50 in segment 2, with starts 640 and 1280,
	 * give 1330 - 740 = 590.
	 */
	public static int distanceBetween(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Class_x paramRoute) {
		int i = distanceAt(paramInt2, paramRoute) + paramInt1;
		return distanceAt(paramInt4, paramRoute) + paramInt3 - i;
	}
}
