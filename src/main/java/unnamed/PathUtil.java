package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class PathUtil {

	private static Vec	tmpStart		= new Vec();
	private static Vec	tmpAngleVec		= new Vec();
	private static Vec	tmpOffset		= new Vec();

	private static int	segmentLen;
	public static int	segmentAngle;

	private static Vec	tmpAngleVec2	= new Vec();
	private static Vec	tmpOffset2		= new Vec();

	public static int	segIndex;
	public static int	segOffset;
	private static int	movedDist;
	public static int	backSegIndex;

	public static int	backOffset;
	private static int	backMoved;

	private static Vec	base			= new Vec();
	private static Vec	rot				= new Vec();
	private static Vec	tmpA			= new Vec();
	private static Vec	tmpB			= new Vec();
	private static Vec	tmpC			= new Vec();
	private static Vec	tmpD			= new Vec();
	private static int	pointOffset;
	private static int	pointIndex;

	public static int lastIndex(Route paramRoute) {
		return paramRoute.pointCount - 1;
	}

	public static void attachRoute(Stage paramStage, Route paramRoute) {
		Link localLink1 = paramStage.links;
		Link localLink2 = paramRoute.links;
		ListOps.sub_1d0(localLink2, localLink1);
	}

	public static void update(Context paramContext, Route paramRoute) {
		switch(paramRoute.kind) {
		case 31 :
			updateLinks(paramContext, paramRoute);
			break;
		default :
			updateLinks(paramContext, paramRoute);
		}
	}

	public static void load(int paramInt1, int paramInt2, DataInputStream paramDataInputStream, Route paramRoute) throws IOException {
		unlinkAll(paramRoute);
		setSegment(0, paramRoute);
		paramRoute.pointCount = paramInt2;
		if(paramInt1 == 31) {
			paramRoute.start.x = paramDataInputStream.readInt();
			paramRoute.start.y = paramDataInputStream.readInt();
			paramRoute.end.x = paramDataInputStream.readInt();
			paramRoute.end.y = paramDataInputStream.readInt();
			paramRoute.mid.x = paramDataInputStream.readInt();
			paramRoute.mid.y = paramDataInputStream.readInt();
		}
		for(int i = 0;i < paramRoute.pointCount;++i) {
			RoutePoint localRoutePoint = paramRoute.points[i];
			localRoutePoint.x = paramDataInputStream.readShort();
			localRoutePoint.y = paramDataInputStream.readShort();
			localRoutePoint.dist = paramDataInputStream.readShort();
			localRoutePoint.angle = paramDataInputStream.readShort();
		}
		Route localRoute = paramRoute;
		localRoute.kind = paramInt1;
		switch(localRoute.kind) {
		case 31 :
			localRoute.mover.mode = 3;
		}
		paramRoute.active = true;
		paramRoute.speed = 0;
		paramRoute.level = 0;
		paramRoute.flag1 = false;
		paramRoute.flag2 = false;
		paramRoute.timer = 0;
	}

	public static void setStep(Step paramStep, Route paramRoute) {
		setSegment(0, paramRoute);
		paramRoute.step = paramStep;
		Behavior localBehavior = Behaviors.behaviors[paramRoute.step.behaviorIndex];
		if(paramRoute.step.hasCounter > 0) {
			paramRoute.counter.sub_127(paramRoute.step.counterArg);
			localBehavior = Behaviors.behaviors[paramRoute.counter.sub_14c()];
		} else {
			paramRoute.counter.sub_127(-1);
		}
		paramRoute.mover.sub_d94(localBehavior);
		paramRoute.speed = 0;
		paramRoute.level = 0;
		paramRoute.flag1 = false;
		paramRoute.timer = 0;
	}

	public static void clear(Route paramRoute) {
		unlinkAll(paramRoute);
		paramRoute.active = false;
		paramRoute.pointCount = 0;
		paramRoute.tracker.sub_1a1();
		paramRoute.linkedTracker = null;
	}

	public static void setSegment(int paramInt, Route paramRoute) {
		int i = paramInt;
		int j = i;
		paramRoute.segment = j;
		paramRoute.timer = Table.steps[paramRoute.segment][0];
	}

	public static void startSegment(Route paramRoute) {
		paramRoute.mover.mode = 3;
		setSegment(3, paramRoute);
	}

	public static void markMover(Route paramRoute) {
		paramRoute.mover.mode = 3;
	}

	public static void unlinkAll(Route paramRoute) {
		Link localLink1 = paramRoute.links.next;
		while(true) {
			Link localLink2;
			if((localLink1 != null) && (localLink1 != paramRoute.links)) {
				localLink2 = localLink1.next;
				Entities.sub_4144(localLink1.entity);
			} else {
				ListOps.sub_16c(paramRoute.links);
				return;
			}
			localLink1 = localLink2;
		}
	}

	private static void updateLinks(Context paramContext, Route paramRoute) {
		if(!paramRoute.active) {
			return;
		}
		paramContext.route = paramRoute;
		int i = 0;
		Link localLink = paramRoute.links.next;
		while((localLink != null) && (localLink != paramRoute.links)) {
			Link localLink1 = localLink;
			localLink = Entities.sub_21d1(localLink.entity, paramContext);
			if(localLink1.entity.state == 14) {
				Entities.sub_4062(localLink1.entity);
			} else {
				if(localLink1.entity.index < paramRoute.pointCount - 1)
					continue;
				if(12 != Phases.sub_620()) {
					lastPoint(tmpStart, paramRoute);
					Placer.sub_2b1(localLink1.entity, tmpStart.x, tmpStart.y);
					paramRoute.speed = 1024;
					++i;
					continue;
				}
				Entities.sub_115e(localLink1.entity, 14);
				Entities.sub_4062(localLink1.entity);
				while((localLink != null) && (localLink != paramRoute.links)) {
					Link localLink2 = localLink.next;
					Entities.sub_115e(localLink.entity, 14);
					Entities.sub_4062(localLink.entity);
					localLink = localLink2;
				}
				break;
			}
		}
		if(12 != Phases.sub_620())
			if(i > 0) {
				paramRoute.pushed += paramContext.delta;
				if((paramRoute.pushed > 1500) || (i > 4)) {
					localLink = paramRoute.links.prev;
					while((localLink != null) && (localLink != paramRoute.links)) {
						Link localLink1 = localLink;
						localLink = localLink.prev;
						if(localLink1.entity.index < paramRoute.pointCount - 1)
							break;
						Entities.sub_115e(localLink1.entity, 14);
						Entities.sub_4062(localLink1.entity);
					}
					Phases.sub_63e(12);
				}
			} else
				paramRoute.pushed = 0;
		if((!ListOps.sub_191(paramRoute.links)) && (paramRoute.linkedTracker != null)) {
			Tracker localTracker = paramRoute.linkedTracker;
			localTracker.limit = Math.max(paramRoute.speed, localTracker.limit);
		}
		paramContext.route = null;
	}

	public static void step(Context paramContext, Route paramRoute) {
		switch(paramRoute.kind) {
		case 31 :
			paramContext.route = paramRoute;
			Entities.sub_176d(paramRoute.links, paramContext);
			break;
		default :
			if((!paramRoute.active) || (paramRoute.points == null))
				return;
			if(paramRoute.pushed > 0)
				paramRoute.speed = 1024;
			if(paramRoute.timer != -1) {
				if(paramRoute.timer == 0) {
					paramRoute.segment = 0;
				} else {
					paramRoute.timer -= paramContext.delta;
					if(paramRoute.timer < 0)
						paramRoute.timer = 0;
				}
			}
			Effects.sub_36b(1);
			paramContext.route = paramRoute;
			if(paramRoute.tracker.sub_16b()) {
				Tracker localTracker = paramRoute.tracker;
				if(localTracker.effect != null) {
					localTracker.effect.sub_225(paramContext.delta);
				}
				if(localTracker.limit > 716) {
					if(localTracker.boost <= 0) {
						localTracker.boost += 2000;
					}
					localTracker.boost -= paramContext.delta;
				}
			}
			Entities.sub_176d(paramRoute.links, paramContext);
			if(paramRoute.pushed > 0)
				paramRoute.speed = 1024;
			if((paramRoute.step != null) && (paramRoute.step.hasCounter > 0)) {
				paramRoute.counter.sub_1be(paramContext.delta);
				boolean swap;
				switch(paramRoute.counter.sub_172()) {
				case 1 : {
					int i2 = Rolls.sub_8f1();
					int n = paramRoute.counter.sub_198();
					swap = n < i2;
					break;
				}
				case 2 : {
					int i2 = paramRoute.counter.limit;
					int n = paramRoute.counter.sub_198();
					swap = n < i2;
					break;
				}
				default :
					swap = false;
				}
				if(swap) {
					Behavior localBehavior = Behaviors.behaviors[paramRoute.counter.sub_1e3()];
					paramRoute.mover.sub_d94(localBehavior);
				}
			}
			Mover localMover = paramRoute.mover;
			switch(localMover.mode) {
			case 1 :
				localMover.timer -= paramContext.delta;
				if(localMover.sub_539(paramContext.route)) {
					localMover.sub_79f(paramContext.route, 1);
				}
				localMover.sub_e3e(paramContext);
				break;
			case 2 :
				Route localRoute = paramContext.route;
				if(localMover.sub_539(localRoute)) {
					if(localRoute.flag1) {
						if(localRoute.flag2) {
							if(localRoute.speed > MathUtil.sub_671(localRoute.mover.sub_4fb(), 614)) {
								localRoute.flag2 = false;
								localMover.sub_79f(localRoute, 0);
							} else {
								localMover.sub_79f(localRoute, 2);
							}
						} else {
							localMover.sub_79f(localRoute, 0);
							if(MathUtil.sub_671(localRoute.speed, MathUtil.sub_695(100)) < 10) {
								localRoute.flag2 = true;
							}
						}
					} else {
						localMover.sub_79f(localRoute, 1);
					}
				}
				if(localRoute.speed > localMover.config.threshold) {
					localRoute.flag1 = true;
				}
				localMover.sub_e3e(paramContext);
				break;
			case 3 :
				break;
			default :
				localMover.timer -= paramContext.delta;
				if(localMover.sub_539(paramContext.route)) {
					localMover.sub_79f(paramContext.route, 0);
				}
				localMover.sub_e3e(paramContext);
				break;
			}
			// find the curve band that contains the current speed
			int i6 = paramRoute.speed;
			int i = 0;
			if((Curves.curve != null) && (i6 >= Curves.curve.points[0])) {
				for(int i1 = 0;i1 < 14;i1 += 2) {
					if(Curves.curve.points[i1] > Curves.curve.points[i1 + 2]) {
						if((Curves.curve.points[i1] <= i6) && (i6 < 1024)) {
							i = i1;
						}
						break;
					}
					if((Curves.curve.points[i1] <= i6) && (i6 < Curves.curve.points[i1 + 2])) {
						i = i1 + 1;
						break;
					}
				}
			}
			if((i == 0) && (paramRoute.level != 0)) {
				paramRoute.level = 0;
				break;
			}
			if((i > 0) && (i > paramRoute.level)) {
				paramRoute.level = i;
				boolean trigger = false;
				if(Curves.curve != null) {
					// chance out of 1024 stored next to the band threshold
					int i7 = 0;
					for(int i8 = 0;i8 < 14;i8 += 2) {
						if(Curves.curve.points[i8] > Curves.curve.points[(i8 + 2)]) {
							if((Curves.curve.points[i8] <= i6) && (i6 < 1024)) {
								i7 = Curves.curve.points[(i8 + 1)];
							}
							break;
						}
						if((Curves.curve.points[i8] <= i6) && (i6 < Curves.curve.points[(i8 + 2)])) {
							i7 = Curves.curve.points[(i8 + 1)];
							break;
						}
					}
					if(RandomUtil.sub_1d7(0, 1024) < i7) {
						trigger = true;
					}
				}
				if(trigger)
					Curves.sub_9ab();
			}
			break;
		}
		paramContext.route = null;
	}

	public static int totalLength(Route paramRoute) {
		return paramRoute.points[(paramRoute.pointCount - 1)].dist << 6;
	}

	public static void startPoint(Vec paramVec, Route paramRoute) {
		paramVec.x = (paramRoute.points[0].x << 6);
		paramVec.y = (paramRoute.points[0].y << 6);
	}
	
	public static void lastPoint(Vec vec, Route paramRoute) {
		vec.x = (paramRoute.points[(paramRoute.pointCount - 1)].x << 6);
		vec.y = (paramRoute.points[(paramRoute.pointCount - 1)].y << 6);
	}

	public static int clampDistance(int paramInt, Route paramRoute) {
		return MathUtil.sub_6f3(0, totalLength(paramRoute), paramInt);
	}

	public static void locate(Vec vec, int distance, Route route) {
		Route localRoute = route;
		int i = distance;
		short j = MathUtil.sub_6d3(i);
		RoutePoint[] pts = localRoute.points;
		int count = localRoute.pointCount;
		short value = j;
		int i1 = -1;
		int i2 = (count - 1) / 2;
		// binary search for the point at the given distance
		while(i1 + 1 < count ) {
			i2 = (i1 + count) / 2;
			if(pts[i2].dist < value) {
				i1 = i2;
			} else {
				count = i2;
			}
		}
		int k;
		if((pts[count].dist > value) ) {
			k = i2;
		} else {
			k = count;
		}
		if(k != -1) {
			if(k >= 0) {
				if(k < localRoute.pointCount - 1) {
					if(localRoute.points[k].dist > j) {
						--k;
					} else if(localRoute.points[k].dist < j) {
						++k;
					}
					int m = localRoute.points[k].dist << 6;
					pointIndex = k;
					pointOffset = i - m;
				} else if(i < localRoute.points[(localRoute.pointCount - 1)].dist << 6) {
					if(i >= localRoute.points[(localRoute.pointCount - 2)].dist << 6 ) {
						k = localRoute.pointCount - 2;
						int n = localRoute.points[k].dist << 6;
						pointIndex = k;
						pointOffset = i - n;
					} else if(i >= localRoute.points[(localRoute.pointCount - 3)].dist << 6 ) {
						k = localRoute.pointCount - 3;
						int n = localRoute.points[k].dist << 6;
						pointIndex = k;
						pointOffset = i - n;
					} else {
						pointIndex = localRoute.pointCount - 2;
						pointOffset = (short) (localRoute.points[(localRoute.pointCount - 1)].dist - localRoute.points[(localRoute.pointCount - 2)].dist) << 6;
					}
				} else {
					pointIndex = localRoute.pointCount - 2;
					pointOffset = (short) (localRoute.points[(localRoute.pointCount - 1)].dist - localRoute.points[(localRoute.pointCount - 2)].dist) << 6;
				}
			} else {
				pointIndex = 0;
				pointOffset = 0;
			}
		} else {
			pointIndex = localRoute.pointCount - 2;
			pointOffset = (short) (localRoute.points[(localRoute.pointCount - 1)].dist - localRoute.points[(localRoute.pointCount - 2)].dist) << 6;
		}
		positionAt(vec, pointOffset, pointIndex, route);
	}

	static void pointPair(Vec vec1, Vec vec2, int paramInt, Route route) {
		Route localRoute = route;
		int i = paramInt;
		if(i >= localRoute.pointCount) {
			vec1.x = (localRoute.points[(localRoute.pointCount - 2)].x << 6);
			vec1.y = (localRoute.points[(localRoute.pointCount - 2)].y << 6);
			vec2.x = (localRoute.points[(localRoute.pointCount - 1)].x << 6);
			vec2.y = (localRoute.points[(localRoute.pointCount - 1)].y << 6);
		} else if (i < 0) {
			int j = localRoute.points[0].angle << 6;
			int k = MathUtil.sub_695(1000);
			tmpAngleVec.sub_129(MathUtil.sub_480(j - 184320));
			tmpOffset.sub_154(MathUtil.sub_671(tmpAngleVec.x, k),
					MathUtil.sub_671(tmpAngleVec.y, k));
			vec2.x = (localRoute.points[0].x << 6);
			vec2.y = (localRoute.points[0].y << 6);
			vec1.x = (vec2.x + tmpOffset.x);
			vec1.y = (vec2.y + tmpOffset.y);
		} else {
			vec1.x = (localRoute.points[i].x << 6);
			vec1.y = (localRoute.points[i].y << 6);
			vec2.x = (localRoute.points[(i + 1)].x << 6);
			vec2.y = (localRoute.points[(i + 1)].y << 6);
		}
	}

	static void segmentVectors(Vec vec1, Vec vec2, Vec vec3, Vec vec4, int i, Route route) {
		Route localRoute = route;
		int segi = i;
		int j = segi;
		if(j >= localRoute.pointCount) {
			vec1.x = ((localRoute.points[(localRoute.pointCount - 2)].x) << 6);
			vec1.y = ((localRoute.points[(localRoute.pointCount - 2)].y) << 6);
			vec2.x = ((localRoute.points[(localRoute.pointCount - 1)].x) << 6);
			vec2.y = ((localRoute.points[(localRoute.pointCount - 1)].y) << 6);
			segmentLen = (short) (localRoute.points[(localRoute.pointCount - 1)].dist - localRoute.points[(localRoute.pointCount - 2)].dist) << 6;
			segmentAngle = (localRoute.points[(localRoute.pointCount - 1)].angle << 6);
		} else {
			if(j < 0) {
				segmentAngle = (localRoute.points[0].angle << 6);
				segmentLen = MathUtil.sub_695(1000);
				tmpAngleVec2.sub_129(MathUtil.sub_480(segmentAngle - 184320));
				tmpOffset2.sub_154(MathUtil.sub_671(tmpAngleVec2.x, segmentLen),
						MathUtil.sub_671(tmpAngleVec2.y, segmentLen));
				vec2.x = ((localRoute.points[0].x) << 6);
				vec2.y = ((localRoute.points[0].y) << 6);
				vec1.x = (vec2.x + tmpOffset2.x);
				vec1.y = (vec2.y + tmpOffset2.y);
			} else {
				vec1.x = ((localRoute.points[j].x) << 6);
				vec1.y = ((localRoute.points[j].y) << 6);
				vec2.x = ((localRoute.points[(j + 1)].x) << 6);
				vec2.y = ((localRoute.points[(j + 1)].y) << 6);
				segmentLen = (short) (localRoute.points[(j + 1)].dist - localRoute.points[j].dist) << 6;
				segmentAngle = (localRoute.points[j].angle << 6);
			}
		}
		vec3.x = (vec2.x - vec1.x);
		vec3.y = (vec2.y - vec1.y);
		vec4.sub_129(segmentAngle);
	}
	
	static int distanceAt(int segi, Route route) {
		if (segi >= route.pointCount) {
			return route.points[(route.pointCount - 1)].dist << 6;
		}
		if (segi < 0) {
			return 0;
		}
		return route.points[segi].dist << 6;
	}

	static int segmentLength(int segi, Route route) {
		if (segi >= route.pointCount) {
			return (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
		}
		if (segi < 0) {
			return MathUtil.sub_695(1000);
		}
		return (short) (route.points[(segi + 1)].dist - route.points[segi].dist) << 6;
	}

	static int angleAt(int paramInt, Route paramRoute) {
		Route localRoute = paramRoute;
		int i = paramInt;
		if(i >= localRoute.pointCount) {
			return localRoute.points[(localRoute.pointCount - 1)].angle << 6 ;
		}
		if(i < 0) {
			return localRoute.points[0].angle << 6;
		}
		return localRoute.points[i].angle << 6;
	}

	public static void advance(int index, int offset, int dist, Route route) {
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
				i1 = (short) (route.points[(index + 1)].dist - route.points[index].dist) << 6;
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
		segIndex = route.pointCount - 1;
		segOffset = (short) (route.points[(route.pointCount - 1)].dist - route.points[(route.pointCount - 2)].dist) << 6;
		movedDist = 0;
	}

	static void retreat(int segi, int paramInt2, int paramInt3, Route paramRoute) {
		Route localRoute = paramRoute;
		int i = segi;
		int j = paramInt2;
		int k = paramInt3;
		if (k <= 0) {
			return;
		}
		if ((i < -1) || (i >= localRoute.pointCount)) {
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

	static void positionAt(Vec paramVec1, int paramInt1, int paramInt2, Route paramRoute) {
		Route localRoute = paramRoute;
		int i = paramInt1;
		int segi = paramInt2;
		int j = segi;
		if(j >= localRoute.pointCount) {
			base.x = (localRoute.points[(localRoute.pointCount - 2)].x << 6);
			base.y = (localRoute.points[(localRoute.pointCount - 2)].y << 6);
			rot.sub_129(localRoute.points[(localRoute.pointCount - 1)].angle << 6);
		} else 	if(j < 0) {
			int k = localRoute.points[0].angle << 6;
			int m = MathUtil.sub_695(1000);
			tmpA.sub_129(MathUtil.sub_480(k - 184320));
			tmpB.sub_154(MathUtil.sub_671(tmpA.x, m),
					MathUtil.sub_671(tmpA.y, m));
			tmpC.x = (localRoute.points[0].x << 6);
			tmpC.y = (localRoute.points[0].y << 6);
			base.x = (tmpC.x + tmpB.x);
			base.y = (tmpC.y + tmpB.y);
			rot.sub_129(k);
		} else 	{
			base.x = (localRoute.points[j].x << 6);
			base.y = (localRoute.points[j].y << 6);
			rot.sub_129(localRoute.points[j].angle << 6);
		}
		tmpD.sub_154(MathUtil.sub_671(rot.x, i),
				MathUtil.sub_671(rot.y, i));
		paramVec1.x = (base.x + tmpD.x);
		paramVec1.y = (base.y + tmpD.y);
	}

	static int wrapDistance(int paramInt1, int paramInt2, Route paramRoute) {
		int j = distanceAt(paramInt2, paramRoute) + paramInt1;
		return MathUtil.sub_717(0, totalLength(paramRoute), j);
	}

	public static int distanceBetween(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Route paramRoute) {
		int i = distanceAt(paramInt2, paramRoute) + paramInt1;
		return distanceAt(paramInt4, paramRoute) + paramInt3 - i;
	}
}
