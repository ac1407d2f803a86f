/*
 * Drives a unit whose var_1ce is 7 through a scripted sub-kind. act places effects and a particle
 * burst for sub-kinds 0 to 2, and sends every other sub-kind to move after printing an error line.
 * prepare runs a side effect chosen by sub-kind, resets the unit to kind 0 with sub-kind -1, and
 * writes the Class_s message fields once per Class_bs flag. move derives a point and two
 * orientation flags from the target, the unit and route data, then hands the unit to one of two
 * Class_ca routines. All vector work goes through 23 static scratch points shared by every call,
 * so each result lasts only until the next call overwrites it.
 */
package unnamed;

public final class Class_t
{

	/**
	 * act uses scratch points 0 and 1, and move uses 2 to 22; a second call must not start while
	 * an earlier result in the same point is still needed.
	 */
	private static Class_ap scratchPoint0 = new Class_ap();
	private static Class_ap scratchPoint1 = new Class_ap();
	private static Class_ap scratchPoint2 = new Class_ap();
	private static Class_ap scratchPoint3 = new Class_ap();
	private static Class_ap scratchPoint4 = new Class_ap();
	private static Class_ap scratchPoint5 = new Class_ap();
	private static Class_ap scratchPoint6 = new Class_ap();
	private static Class_ap scratchPoint7 = new Class_ap();
	private static Class_ap scratchPoint8 = new Class_ap();
	private static Class_ap scratchPoint9 = new Class_ap();
	private static Class_ap scratchPoint10 = new Class_ap();
	private static Class_ap scratchPoint11 = new Class_ap();
	private static Class_ap scratchPoint12 = new Class_ap();
	private static Class_ap scratchPoint13 = new Class_ap();
	private static Class_ap scratchPoint14 = new Class_ap();
	private static Class_ap scratchPoint15 = new Class_ap();
	private static Class_ap scratchPoint16 = new Class_ap();
	private static Class_ap scratchPoint17 = new Class_ap();
	private static Class_ap scratchPoint18 = new Class_ap();
	private static Class_ap scratchPoint19 = new Class_ap();
	private static Class_ap scratchPoint20 = new Class_ap();
	private static Class_ap scratchPoint21 = new Class_ap();
	private static Class_ap scratchPoint22 = new Class_ap();

	/**
	 * Writing kind 0 and sub-kind -1 is how prepare ends a unit's kind-7 script, so act and
	 * prepare no longer match it.
	 */
	public static void setKind(Class_bv unit, int kind, int subKind)
	{
		unit.var_1ce = kind;
		unit.var_1d6 = subKind;
	}

	public static void act(Class_bv unit, Class_bv other, Class_x state, Class_ba info, int lvl)
	{
		// Only kind 7 is handled here. Any other kind, or a sub-kind outside 0 to 2, reaches the
		// println and move below with the same arguments, info becoming dataInst and lvl becoming
		// routeTime.
		if (unit.var_1ce == 7)
			switch (unit.var_1d6)
			{
			case 0:
				// The effect and Class_m.sub_91e run only when Class_m.sub_620 is not 12, but
				// sub_40bd on the unit runs in both cases.
				if (Class_m.sub_620() != 12)
				{
					int idx;
					// sub_2188 returns -1 when no slot is free; then no effect is placed, but
					// sub_91e still runs.
					if ((idx = Class_bh.sub_2188()) != -1)
					{
						Class_br.sub_257(other, scratchPoint0);
						Class_cf effect = Class_bh.sub_180f(idx);
						effect.sub_239(0);
						Class_br.sub_282(effect.var_1b0, scratchPoint0.var_b7, scratchPoint0.var_bf);
						// The first argument uses integer division: a sub_395 result of 10 gives
						// 130 / 4 = 32 before sub_695 converts it.
						effect.sub_278(Class_bl.sub_695(Class_l.frames[0].sub_395() * 13 / 4), 700);
					}
					Class_m.sub_91e();
				}
				Class_ca.sub_40bd(unit);
				return;

			case 1:
				// Unlike sub-kind 0, the unit goes to sub_4118 when the check passes and to
				// sub_40bd only when it fails.
				if (Class_m.sub_620() != 12)
				{
					int effectIdx;
					if ((effectIdx = Class_bh.sub_2188()) != -1)
					{
						Class_br.sub_257(other, scratchPoint0);
						Class_cf effect = Class_bh.sub_180f(effectIdx);
						effect.sub_239(1);
						Class_br.sub_282(effect.var_1b0, scratchPoint0.var_b7, scratchPoint0.var_bf);
						effect.sub_278(-1, 2000);
						effect.sub_219(other.var_156);
					}
					Class_ca.sub_4118(unit);
					Class_m.sub_91e();
					int burstIdx;
					// A -1 from acquireTask skips the whole burst, although the effect and the
					// unit calls above have already run.
					if ((burstIdx = Class_bh.acquireTask()) != -1)
					{
						Class_bk burst = Class_bh.sub_17cc(burstIdx);
						Class_br.sub_257(unit, scratchPoint1);
						Class_ap origin = scratchPoint1;
						int zero = 0;
						Class_ap originRef = origin;
						Class_bk burstRef = burst;
						int unusedZero = 0;
						// The burst sits at the unit's point read into scratchPoint1, with its two
						// counters zeroed and var_133 set to 3000 before particles are linked into
						// var_11b.
						burst.var_113 = 3;
						Class_br.sub_282(burstRef.var_13b, originRef.var_b7, originRef.var_bf);
						burstRef.var_13b.var_ae = true;
						Class_be.sub_35a(burstRef.var_11b);
						burstRef.var_123 = zero;
						burstRef.var_12b = zero;
						burstRef.var_133 = 3000;
						// spawn 20 particles at the burst position with random direction and speed
						for (int n = 0; n < 20; n++)
						{
							Class_ad particleList = burstRef.var_11b;
							int burstX = burstRef.var_13b.var_76;
							int burstY = burstRef.var_13b.var_7e;
							int spawnX = burstX;
							Class_ad listRef = particleList;
							// Each particle draws its own angle and speed and converts them with
							// sub_695 before Class_br.sub_2e0 applies them to its var_e1.
							int angle = Class_bl.sub_695(Class_ax.sub_1d7(0, 360));
							int speed = Class_bl.sub_695(Class_ax.sub_1d7(55, 75));
							int particleIdx;
							// Each particle needs a free pool node; when popFreeParticle returns
							// -1 that particle is skipped, so a burst can hold fewer than 20.
							if ((particleIdx = Class_bh.popFreeParticle()) != -1)
							{
								Class_aw particle = Class_bh.getParticleNode(particleIdx);
								particle.var_e1.var_ae = true;
								// var_d9 takes a random entry of Class_l.altB, indexed from 0 up
								// to the array's length.
								particle.var_d9 = Class_l.altB[Class_ax.sub_1d7(0, Class_l.altB.length)];
								Class_br.sub_282(particle.var_e1, spawnX, burstY);
								Class_br.sub_2e0(particle.var_e1, angle, speed);
								Object unused = null;
								Class_be.sub_37f(listRef, particle.var_e9);
							}
						}

					}
				} else
				{
					Class_ca.sub_40bd(unit);
				}
				return;

			case 2:
				if (Class_m.sub_620() != 12)
				{
					// Sub-kind 2 places no effect: it passes the other unit to sub_3ed2 with 11
					// and false, then calls sub_1893 before the unit goes to sub_4118.
					Class_ca.sub_3ed2(other, state, 11, false);
					Class_bh.sub_1893();
					Class_ca.sub_4118(unit);
					Class_m.sub_91e();
				} else
				{
					Class_ca.sub_40bd(unit);
				}
				return;

			default:
				break;
			}
		System.out.println("ERROR probably shouldn't get here");
		move(unit, other, state, info, lvl);
	}

	public static void prepare(Class_bv unit)
	{
		// Does nothing unless the unit is kind 7 and Class_m.sub_620 is not 12; sub-kinds above 6
		// leave the unit's kind unchanged.
		if (unit.var_1ce == 7 && Class_m.sub_620() != 12)
			switch (unit.var_1d6)
			{
			case 0:
				// Sub-kinds 0 to 3 each pass a different value to Class_bx.sub_2e3 (3, 5, 4, 1),
				// while 4 to 6 call Class_bh routines instead.
				Class_bx.sub_2e3(3);
				setKind(unit, 0, -1);
				// The flag lets the message fields be written only the first time this sub-kind
				// finishes; nothing here clears it again.
				if (!Class_bs.flag11 && Class_m.sub_620() != 12)
				{
					Class_bs.flag11 = true;
					Class_s.var_477 = Class_bg.text_a3e;
					Class_s.var_47f = Class_bg.text_9ae;
					// The var_7d1 index equals the sub-kind, so each sub-kind pairs with its own
					// entry.
					Class_s.var_487 = Class_l.var_7d1[0];
				}
				break;

			case 1:
				Class_bx.sub_2e3(5);
				setKind(unit, 0, -1);
				if (!Class_bs.flag16 && Class_m.sub_620() != 12)
				{
					Class_bs.flag16 = true;
					Class_s.var_477 = Class_bg.text_a46;
					Class_s.var_47f = Class_bg.text_9b6;
					Class_s.var_487 = Class_l.var_7d1[1];
				}
				break;

			case 2:
				Class_bx.sub_2e3(4);
				setKind(unit, 0, -1);
				if (!Class_bs.flag9 && Class_m.sub_620() != 12)
				{
					Class_bs.flag9 = true;
					Class_s.var_477 = Class_bg.text_a4e;
					Class_s.var_47f = Class_bg.text_9be;
					Class_s.var_487 = Class_l.var_7d1[2];
				}
				break;

			case 3:
				Class_bx.sub_2e3(1);
				setKind(unit, 0, -1);
				if (!Class_bs.flag5 && Class_m.sub_620() != 12)
				{
					Class_bs.flag5 = true;
					Class_s.var_477 = Class_bg.text_9fe;
					Class_s.var_47f = Class_bg.text_96e;
					Class_s.var_487 = Class_l.var_7d1[3];
				}
				break;

			case 4:
				// Sub-kinds 4 and 6 also call Class_m.sub_91e after their Class_bh calls, as act
				// does.
				Class_bh.sub_2f39(1);
				Class_m.sub_91e();
				setKind(unit, 0, -1);
				if (!Class_bs.flag3 && Class_m.sub_620() != 12)
				{
					Class_bs.flag3 = true;
					Class_s.var_477 = Class_bg.text_9ee;
					Class_s.var_47f = Class_bg.text_95e;
					Class_s.var_487 = Class_l.var_7d1[4];
				}
				break;

			case 5:
				Class_bh.sub_307d();
				setKind(unit, 0, -1);
				if (!Class_bs.flag13 && Class_m.sub_620() != 12)
				{
					Class_bs.flag13 = true;
					Class_s.var_477 = Class_bg.text_a1e;
					Class_s.var_47f = Class_bg.text_98e;
					Class_s.var_487 = Class_l.var_7d1[5];
				}
				break;

			case 6:
				Class_bh.sub_2f39(2);
				Class_bh.sub_2fa2();
				Class_m.sub_91e();
				setKind(unit, 0, -1);
				if (!Class_bs.flag7 && Class_m.sub_620() != 12)
				{
					Class_bs.flag7 = true;
					Class_s.var_477 = Class_bg.text_a06;
					Class_s.var_47f = Class_bg.text_976;
					Class_s.var_487 = Class_l.var_7d1[6];
				}
				break;

			default:
				break;
			}
	}

	public static void move(Class_bv unit, Class_bv targetUnit, Class_x state, Class_ba dataInst, int routeTime)
	{
		// sub_1bcd fills scratchPoint2 to scratchPoint5 and leaves its result in the static
		// Class_ce.segmentAngle, so that field must be read right after this call.
		Class_ce.sub_1bcd(scratchPoint2, scratchPoint3, scratchPoint4, scratchPoint5, targetUnit.var_176, state);
		int routeDistance = Class_ce.segmentAngle;
		Class_br.sub_22c(targetUnit, scratchPoint6);
		Class_br.sub_257(targetUnit, scratchPoint7);
		Class_bl.sub_5b1(scratchPoint8, scratchPoint6, scratchPoint7);
		int distance;
		// The length of scratchPoint8 comes from sub_61b and sub_608 and is shifted left by 5,
		// i.e. multiplied by 32, so a length of 3 becomes 96.
		if ((distance = Class_j.sub_608(Class_bl.sub_61b(scratchPoint8)) << 5) != 0)
		{
			// Each component is passed with that length through sub_64d; the scaled result is then
			// combined with scratchPoint6 by sub_57c to give scratchPoint9.
			scratchPoint10.sub_154(Class_bl.sub_64d(scratchPoint8.var_b7, distance), Class_bl.sub_64d(
					scratchPoint8.var_bf, distance));
			// value combines the length with dataInst.var_68 and routeTime, and the latter two are
			// converted by sub_695 first.
			int value = Class_bl.sub_671(Class_bl.sub_64d(distance, Class_bl.sub_695(dataInst.var_68)),
					Class_bl.sub_695(routeTime));
			scratchPoint11.sub_179(scratchPoint10);
			Class_bl.sub_5e6(scratchPoint11, scratchPoint11, value);
			Class_bl.sub_57c(scratchPoint9, scratchPoint6, scratchPoint11);
		} else
		{
			// With a zero length, the target's second point scratchPoint7 becomes scratchPoint9
			// unchanged.
			scratchPoint9.sub_179(scratchPoint7);
		}
		// The unit goes through the same steps into scratchPoint15, except that its scale is
		// applied to each component with sub_671 instead of through sub_5e6.
		Class_br.sub_22c(unit, scratchPoint12);
		Class_br.sub_257(unit, scratchPoint13);
		Class_bl.sub_5b1(scratchPoint14, scratchPoint12, scratchPoint13);
		int unitDistance;
		if ((unitDistance = Class_j.sub_608(Class_bl.sub_61b(scratchPoint14)) << 5) != 0)
		{
			scratchPoint16.sub_154(Class_bl.sub_64d(scratchPoint14.var_b7, unitDistance), Class_bl.sub_64d(scratchPoint14.var_bf,
					unitDistance));
			int unitScale = Class_bl.sub_671(Class_bl.sub_64d(unitDistance, Class_bl.sub_695(dataInst.var_68)),
					Class_bl.sub_695(routeTime));
			scratchPoint17.sub_179(scratchPoint16);
			scratchPoint17.var_b7 = Class_bl.sub_671(scratchPoint17.var_b7, unitScale);
			scratchPoint17.var_bf = Class_bl.sub_671(scratchPoint17.var_bf, unitScale);
			Class_bl.sub_57c(scratchPoint15, scratchPoint12, scratchPoint17);
		} else
		{
			scratchPoint15.sub_179(scratchPoint13);
		}
		Class_bl.sub_5b1(scratchPoint18, scratchPoint15, scratchPoint9);
		scratchPoint19.sub_179(scratchPoint18);
		// Both components of the difference pass through sub_64d with 2048 before sub_57c combines
		// them with scratchPoint9 into scratchPoint20, the point later handed to Class_ca.
		scratchPoint19.var_b7 = Class_bl.sub_64d(scratchPoint19.var_b7, 2048);
		scratchPoint19.var_bf = Class_bl.sub_64d(scratchPoint19.var_bf, 2048);
		Class_bl.sub_57c(scratchPoint20, scratchPoint9, scratchPoint19);
		int angle;
		// The angle is segmentAngle plus a fixed offset, wrapped by wrapAngle, and it builds
		// scratchPoint21 for the first sign test.
		scratchPoint21.sub_129(angle = Class_bl.wrapAngle(routeDistance + 92160));
		Class_bl.sub_5b1(scratchPoint22, scratchPoint9, scratchPoint20);
		// scratchPoint22 is the difference of scratchPoint9 and scratchPoint20, rescaled by its
		// own length and passed through sub_1bb before both tests.
		int offsetLength = Class_j.sub_608(Class_bl.sub_61b(scratchPoint22)) << 5;
		scratchPoint22.var_b7 = Class_bl.sub_64d(scratchPoint22.var_b7, offsetLength);
		scratchPoint22.var_bf = Class_bl.sub_64d(scratchPoint22.var_bf, offsetLength);
		Class_bl.sub_1bb(scratchPoint22);
		// wingflag is true when sub_189 with scratchPoint21 is zero or positive; updownflag is 1
		// only when sub_189 with scratchPoint5 from the route call is negative.
		boolean wingflag = Class_bl.sub_189(scratchPoint21, scratchPoint22) >= 0;
		int updownflag = Class_bl.sub_189(scratchPoint5, scratchPoint22) >= 0 ? 0 : 1;
		// The unit's var_1de is passed to sub_29c and var_21e is reset to baseSize before either
		// branch runs.
		Class_be.sub_29c(unit.var_1de);
		unit.var_21e = Class_l.baseSize;
		// The branches differ in the Class_be list call, the value given to sub_115e (6 or 5) and
		// the Class_ca routine; only this branch moves var_166 from the target to the unit, and
		// only when the target's value is 1.
		if (updownflag != 0)
		{
			Class_be.sub_1d0(targetUnit.var_1de, unit.var_1de);
			Class_ca.sub_115e(unit, 6);
			if (targetUnit.var_166 == 1)
			{
				targetUnit.var_166 = 0;
				unit.var_166 = 1;
			}
			Class_ca.sub_4f09(unit, wingflag, scratchPoint20, targetUnit, state);
		} else
		{
			Class_be.sub_236(targetUnit.var_1de, unit.var_1de);
			Class_ca.sub_115e(unit, 5);
			Class_ca.sub_4f86(unit, wingflag, scratchPoint20, targetUnit, state);
		}
	}

}
