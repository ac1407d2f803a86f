/*
 * Static operations on chain balls (Class_bv) that travel along a route (Class_x) made of
 * segments. Each ball's place on the route is a segment index var_176, with -1 meaning the segment
 * before the start, plus an offset var_16e. Balls sit in a circular list whose head is
 * route.var_224; var_62 steps one way and var_6a the other. The class moves balls forward or back
 * along that list, handles shot hits, inserts shots into the chain, pops same-colour runs and
 * draws the balls. A table of up to 32 packed (ball, id) pairs and one scratch point are shared by
 * every call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_ca {
	private static Class_ap var_65 = new Class_ap();
	/**
	 * Each entry packs a ball's var_1e6 into the high 16 bits and an id into the low bits, so
	 * var_1e6 3 with id 5 is stored as 196613; var_75 counts the entries in use.
	 */
	private static int[] var_6d = new int[32];
	private static int var_75;

	public static void sub_115e(Class_bv bv, int state) {
		bv.var_15e = state;
	}

	// a ball of the chain pops: it scores 10 (a ball drained into the hole is set to 14 through sub_115e, unscored)
	private static void pop(Class_bv bv, int state) {
		// Scoring happens only when a ball first becomes 14, so popping the same ball again adds
		// nothing.
		if (state == 14 && bv.var_15e != 14) {
			Class_bh.sub_2491(bv.var_156);
			Class_ae.sub_92e(10);
		}
		sub_115e(bv, state);
	}

	public static void sub_1712(Class_b list, Class_ba ctx) {
		// next is read before the body runs, so the walk goes on even if releasing n changes its
		// links.
		for (Class_b n = list.var_62, next; n != list; n = next) {
			next = n.var_62;
			Class_br.sub_40c(n.var_72);
			Class_br.sub_32a(n.var_72, ctx.var_70);
			// Each ball for which Class_br.sub_462 holds raises the penalty counter and is
			// released.
			if (Class_br.sub_462(n.var_72)) {
				Class_cb.penalty++;
				sub_40bd(n.var_72);
			}
		}
	}

	public static void sub_176d(Class_b list, Class_ba ctx) {
		for (Class_b n = list.var_62; n != list; n = n.var_62) {
			Class_bv bv = n.var_72;
			if (bv.var_1b6 != null) {
				bv.var_1b6.sub_225(ctx.var_68);
			}
			// States 5 and 6 last a single pass and fall back to 0 here.
			if (bv.var_15e == 5 || bv.var_15e == 6) {
				bv.var_15e = 0;
			}
		}
	}

	public static void sub_2172(Class_b list, Graphics g) {
		for (Class_b n = list.var_62; n != list; n = n.var_62) {
			sub_381e(n.var_72, g);
		}
	}

	// moves one ball of the chain: the rear ball is driven, the others are pushed by the ball behind
	public static Class_b sub_21d1(Class_bv bv, Class_ba ctx) {
		Class_b next = bv.var_1de.var_62;
		Class_x route = ctx.var_80;
		// A ball in state 11 is popped with scoring, and from then on, like every ball in state
		// 14, it is skipped and not moved.
		if (bv.var_15e == 11) {
			pop(bv, 14);
		}
		if (bv.var_15e == 14) {
			return next;
		}
		Class_b prev = bv.var_1de.var_6a;
		// Only the ball whose var_6a is the head moves by its own scaled speed, forward or back
		// depending on the sign.
		if (prev == route.var_224) {
			Class_ar.sub_267(bv, ctx);
			int amount = Class_bl.sub_671(bv.var_20e, ctx.var_70);
			if (amount >= 0) {
				sub_46e6(bv, route, bv.var_176, bv.var_16e, amount);
			} else {
				sub_4806(bv, route, bv.var_176, bv.var_16e, -amount);
			}
		} else {
			// With the ball at distance 90, the one behind at 80 and radius 8, the gap is 90 - 80
			// - 16 = -6, so the ball is pushed forward 6 until the balls just touch; a positive
			// gap leaves it where it is.
			int gap = sub_5a0(bv, route) - sub_5a0(prev.var_72, route) - (bv.var_21e << 1);
			if (gap < 0) {
				sub_46e6(bv, route, bv.var_176, bv.var_16e, -gap);
			}
		}
		sub_4644(bv, route);
		if (next == route.var_224) {
			// The ball whose var_62 is the head sets route.speed: 0 while it is at or before the
			// route start, otherwise Class_ce.wrapDistance of its place.
			route.speed = sub_5a0(bv, route) <= 0 ? 0 : Class_ce.wrapDistance(bv.var_16e, bv.var_176, route);
		}
		return next;
	}

	// distance of a ball along its route (negative before the start)
	private static int sub_5a0(Class_bv bv, Class_x route) {
		// For segment -1 the distance counts back from the end of that segment, so offset 10 in a
		// 40-long start segment gives -30.
		return bv.var_176 < 0 ? bv.var_16e - Class_ce.segmentLength(-1, route) : Class_ce.distanceAt(bv.var_176, route) + bv.var_16e;
	}

	public static void sub_381e(Class_bv bv, Graphics g) {
		// Balls of kind 7 cycle through var_7d1 by var_1d6; other balls use the sprite for their
		// colour, with indexes above 6 capped at 6.
		Class_p p = bv.var_1ce == 7 ? Class_l.var_7d1[bv.var_1d6 % Class_l.var_7d1.length] : Class_l.sprites[Math.min(bv.var_156, 6)];
		p.sub_5a9(g, Class_bl.sub_6b4(bv.var_1ee), Class_bl.sub_6b4(bv.var_1f6), 3);
	}

	public static boolean sub_39ff(Class_bv bv, int id) {
		for (int i = 0; i < var_75; i++) {
			if (var_6d[i] == (bv.var_1e6 << 16 | id)) {
				return true;
			}
		}
		return false;
	}

	public static void sub_3a7b(Class_bv bv, int id) {
		// Once all 32 slots are used, new pairs are dropped.
		if (var_75 < var_6d.length) {
			var_6d[var_75++] = bv.var_1e6 << 16 | id;
		}
	}

	// the shot bounces off a wall at point p with normal n
	public static void sub_3b7e(Class_bv bv, Class_ap p, Class_ap n, Class_ba ctx) {
		Class_br.sub_2b1(bv, p.var_b7, p.var_bf);
		// The shot's direction var_216 is reflected about the angle of the wall normal.
		bv.var_216 = Class_bl.reflectAngle(Class_bl.vectorAngle(n), bv.var_216);
	}

	// a shot hits a ball of the chain
	public static void sub_3c04(Class_bv hit, Class_bv shot, Class_x route, Class_ba ctx, int time) {
		// The route is reachable through ctx only for the Class_t call and is cleared afterwards.
		ctx.var_80 = route;
		if (shot.var_1ce == 7) {
			Class_t.act(shot, hit, route, ctx, time);
		} else {
			Class_t.move(shot, hit, route, ctx, time);
		}
		ctx.var_80 = null;
	}

	// a new ball enters the route at its start (the caller links it)
	public static void sub_3cc0(Class_bv bv, Class_x route, int colour, int state) {
		bv.var_156 = colour;
		bv.var_15e = state;
		bv.var_1ce = 0;
		bv.var_1d6 = -1;
		bv.var_166 = 0;
		bv.var_176 = -1;
		// With var_21e equal to baseSize, this offset makes the distance from sub_5a0 one diameter
		// below zero, so the new ball begins fully before the route start.
		bv.var_16e = Class_ce.segmentLength(-1, route) - (Class_l.baseSize << 1);
		bv.var_1ae = false;
		bv.var_20e = 0;
		bv.var_21e = Class_l.baseSize;
		bv.var_226 = true;
		sub_4644(bv, route);
	}

	// pops the group around bv: same colour runs of three or more, or the neighbours when !same
	public static void sub_3ed2(Class_bv bv, Class_x route, int state, boolean same) {
		Class_b head = route.var_224;
		Class_b a = bv.var_1de, b = bv.var_1de;
		int count = 1;
		// Without same the scan takes at most one ball on the var_6a side and then fills to three
		// on the var_62 side; with same it extends over adjacent balls of bv's colour that are not
		// already in state 14.
		while (a.var_6a != head && (!same ? count < 2 : a.var_6a.var_72.var_156 == bv.var_156 && a.var_6a.var_72.var_15e != 14)) {
			a = a.var_6a;
			count++;
		}
		while (b.var_62 != head && (!same ? count < 3 : b.var_62.var_72.var_156 == bv.var_156 && b.var_62.var_72.var_15e != 14)) {
			b = b.var_62;
			count++;
		}
		// A colour run pops only with at least three balls counting bv: R R bv(R) G pops three,
		// while R bv(R) G pops none.
		if (same && count < 3) {
			return;
		}
		if (same) {
			Class_cb.bonus++;
		}
		// Balls from a to b inclusive are prepared and popped in list order; a and b are always
		// set, so the walk ends at b.
		for (Class_b n = a; ; n = n.var_62) {
			Class_t.prepare(n.var_72);
			pop(n.var_72, state);
			if (n == b) {
				break;
			}
		}
	}

	public static void sub_4062(Class_bv bv) {
		sub_40bd(bv);
	}

	public static void sub_40bd(Class_bv bv) {
		if (bv.var_1b6 != null) {
			bv.var_1b6.var_195 = false;
			bv.var_1b6 = null;
		}
		bv.var_226 = false;
		// Every pair belonging to this ball is removed by moving the last entry into its slot;
		// walking downward means the moved entry has already been checked.
		for (int i = var_75 - 1; i >= 0; i--) {
			if (var_6d[i] >> 16 == bv.var_1e6) {
				var_6d[i] = var_6d[--var_75];
			}
		}
		Class_be.sub_29c(bv.var_1de);
		Class_bh.addLive(bv.var_1de);
	}

	public static void sub_4118(Class_bv bv) {
		sub_40bd(bv);
	}

	public static void sub_4144(Class_bv bv) {
		sub_40bd(bv);
	}

	public static boolean sub_4256(Class_bv bv, Class_ap a, Class_ap b, Class_ba ctx) {
		// Both circles use the ball's own radius.
		return Class_am.sub_759(a.var_b7, a.var_bf, bv.var_21e, b.var_b7, b.var_bf, bv.var_21e);
	}

	// a laser burns a ball
	public static Class_b sub_44e7(Class_bv bv, Class_cf laser, Class_ba ctx, int n) {
		Class_b next = bv.var_1de.var_62;
		pop(bv, 14);
		return next;
	}

	public static void sub_4644(Class_bv bv, Class_x route) {
		// The position goes through the shared point var_65, so it is valid only until the next
		// placement.
		sub_46be(bv, var_65, route);
		Class_br.sub_2b1(bv, var_65.var_b7, var_65.var_bf);
	}

	public static void sub_46be(Class_bv bv, Class_ap v, Class_x route) {
		Class_ce.positionAt(v, bv.var_16e, bv.var_176, route);
	}

	public static void sub_46e6(Class_bv bv, Class_x route, int seg, int off, int amount) {
		off += amount;
		int len;
		// Offset 30 plus 20 on 40-long segments gives offset 10 in the next segment; past the last
		// segment the index equals Class_ce.sub_89a and the remainder stays in the offset.
		while (seg < Class_ce.sub_89a(route) && off >= (len = Class_ce.segmentLength(seg, route))) {
			off -= len;
			seg++;
		}
		bv.var_176 = seg;
		bv.var_16e = off;
	}

	public static void sub_4806(Class_bv bv, Class_x route, int seg, int off, int amount) {
		// Class_ce.retreat reports the result through its static backSegIndex and backOffset
		// fields, which are read straight after the call.
		Class_ce.retreat(seg, off, amount, route);
		bv.var_176 = Class_ce.backSegIndex;
		bv.var_16e = Class_ce.backOffset;
	}

	// the inserted shot takes its place ahead of (4f09) or behind (4f86) the ball it hit
	public static void sub_4f09(Class_bv bv, boolean wing, Class_ap p, Class_bv target, Class_x route) {
		sub_46e6(bv, route, target.var_176, target.var_16e, bv.var_21e << 1);
		sub_5100(bv, route);
	}

	public static void sub_4f86(Class_bv bv, boolean wing, Class_ap p, Class_bv target, Class_x route) {
		// The shot takes the target's exact segment and offset.
		bv.var_176 = target.var_176;
		bv.var_16e = target.var_16e;
		sub_5100(bv, route);
	}

	private static void sub_5100(Class_bv bv, Class_x route) {
		// An inserted shot starts with zero speed, and is placed before a same-colour pop is tried
		// around it.
		bv.var_20e = 0;
		sub_4644(bv, route);
		sub_3ed2(bv, route, 14, true);
	}

	// a shot reaches a special route (kind 31)
	public static void sub_531d(Class_bv shot, Class_x route) {
		sub_40bd(shot);
	}
}
