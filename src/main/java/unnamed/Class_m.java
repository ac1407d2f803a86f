/*
 * Drives a static game-phase state machine: update is called once per tick with a timing object
 * whose var_68 is the elapsed time, and each state waits, counts timer by that amount or polls
 * other classes until it can call setState. setState runs exit work for the old state, stores the
 * new one, then enterState runs entry work that mostly resets timer, itemIndex and attempts.
 * pendingEvent carries an event code for the caller to forward after update returns, with -1
 * meaning none. Any state without a case in update, including the starting 0 and the state 9 set
 * here, moves to 1 on the next tick.
 */
package unnamed;

public final class Class_m
{
	/**
	 * Per-state timer advanced by delta.var_68: a countdown in states 4, 8, 10 and 11, an
	 * accumulator in state 7.
	 */
	private static int timer;
	/**
	 * Index into Class_bu.var_56f, from 0 to 5, while state 8 walks the five items.
	 */
	private static int itemIndex;
	/**
	 * Count of effect steps emitted for the current item in state 8; set back to 0 when the walk
	 * moves on.
	 */
	private static int attempts;
	public static int state;
	public static int pendingEvent = -1;
	/**
	 * One shared output object filled by Class_ce.sub_1709 on each state 8 step.
	 */
	private static Class_ap slot = new Class_ap();

	public static int sub_620()
	{
		return state;
	}

	public static void setState(int newState)
	{
		// Re-entering the current state is ignored, so neither exit nor entry work runs twice.
		if (state == newState) {
			return;
		}
		// Exit work for the state being left; it runs before the assignment so the switch still
		// sees the old value.
		switch (state)
		{
			case 7:
				if (Class_s.var_467 != 3) {
					Class_ae.sub_92e(Class_cb.var_3f8 < Class_cb.sub_90c() ? 1000 : 500);
				}
				break;
			case 8:
				if (Class_s.var_467 != 3) {
					pendingEvent = 184549676;
				}
				break;
			case 12:
				pendingEvent = 184549675;
				break;
		}
		// enterState switches on state, so it must run after the assignment.
		state = newState;
		enterState();
	}

	public static void enterState()
	{
		int i;
		switch (state)
		{
		case 1:
		case 2:
			return;
		case 3:
			Class_ae.sub_d9d();
			return;
		case 4:
			Class_bh.sub_20fa();
			timer = 300;
			return;
		case 5:
			pendingEvent = 0;
			return;
		case 6:
			if (!Class_bs.flag10) {
				Class_bs.flag10 = true;
				Class_s.var_477 = Class_bg.text_a2e;
				Class_s.var_47f = Class_bg.text_99e;
				Class_s.var_487 = null;
			}
			return;
		case 7:
			if (Class_s.var_467 != 3)
			{
				for (i = 0; i < 5; i++) {
					Class_ce.sub_bb1(Class_bu.var_56f[i]);
				}
				pendingEvent = 0;
			}
			timer = 0;
			itemIndex = 0;
			attempts = 0;
			return;
		// No return here: state 10 falls through into 11, so it also sets timer to 500 and clears
		// both counters.
		case 10:
			Class_bh.sub_2e2b();
		case 11:
			timer = 500;
			itemIndex = 0;
			attempts = 0;
			return;
		case 12:
			Class_bx.sub_2e3(2);
			Class_cd.sub_1ee();
			for (i = 0; i < 5; i++) {
				Class_ce.sub_b89(Class_bu.var_56f[i]);
			}
			Class_bi.sub_54f(2000);
			return;
		// i becomes 2 instead of 1 when var_467 is not 3 and var_3f8 does not exceed sub_90c(); it
		// goes to sub_b29 unless the var_fcd/var_fd5 check sends message 36 instead.
		case 8:
			if (Class_s.var_467 != -1)
			{
				i = 1;
				if ((Class_s.var_467 != 3) &&
						(Class_cb.var_3f8 <= Class_cb.sub_90c())) {
					i = 2;
				}
				if ((Class_az.var_fcd != 0) && (Class_az.var_fd5 > 0) && (Class_ay.var_f05 >= Class_az.var_fd5 - 1)) {
					Class_as.sub_11f6(36);
				} else {
					Class_bs.sub_b29(Class_ay.var_f05, i);
				}
			}
			timer = 0;
			itemIndex = 0;
			attempts = 0;
			Class_cd.sub_1ee();
		}
	}

	public static void sub_91e()
	{
		pendingEvent = 0;
	}

	public static void update(Class_ba delta)
	{
		boolean canStart;
		switch (state)
		{
		case 1:
			setState(2);
			return;
		case 2:
			setState(4);
			return;
		case 3:
			Class_bh.sub_20fa();
			setState(4);
			return;
		case 4:
			// Labeled block: each flag lets its message show only once, and break messages skips
			// the later checks once a message has been set this tick.
			messages:
			if (3 == Class_s.var_467)
			{
				if (!Class_bs.flag17)
				{
					Class_bs.flag17 = true;
					Class_s.var_477 = Class_bg.text_a5e;
					Class_s.var_47f = Class_bg.text_9ce;
					Class_s.var_487 = null;
				}

			}
			else if (!Class_bs.flag0)
			{
				Class_bs.flag0 = true;
				Class_s.var_477 = Class_bg.text_9d6;
				Class_s.var_47f = Class_bg.text_94e;
				Class_s.var_487 = null;
			}
			else
			{
				boolean found = false;
				if (!Class_bs.flag4)
				{
					Segment[] items = Class_bu.var_577;
					for (int i = 0; i < items.length; i++)
					{
						if ((items[i].active))
						{
							found = true;
							break;
						}
					}

					if (found)
					{
						Class_bs.flag4 = true;
						Class_s.var_477 = Class_bg.text_9f6;
						Class_s.var_47f = Class_bg.text_966;
						Class_s.var_487 = null;
						break messages;
					}

				}
				if (!Class_bs.flag14)
				{
					Class_x[] items = Class_bu.var_56f;
					for (int i = 0; i < items.length; i++)
					{
						if ((!items[i].var_254) || (items[i].var_21c != 31)) continue;
						found = true;
						break;
					}

					if (found)
					{
						Class_bs.flag14 = true;
						Class_s.var_477 = Class_bg.text_a56;
						Class_s.var_47f = Class_bg.text_9c6;
						Class_s.var_487 = null;
						break messages;
					}

				}
				if ((!Class_bs.flag6) && (Class_cb.sub_477(2)))
				{
					Class_bs.flag6 = true;
					Class_s.var_477 = Class_bg.text_a36;
					Class_s.var_47f = Class_bg.text_9a6;
					Class_s.var_487 = Class_l.extras[0];
				}
				else if ((!Class_bs.flag8) && (Class_ay.var_f05 == 3))
				{
					Class_bs.flag8 = true;
					Class_s.var_477 = Class_bg.text_a0e;
					Class_s.var_47f = Class_bg.text_97e;
					Class_s.var_487 = null;
				}
				else if ((!Class_bs.flag2) && (Class_ay.var_f05 == 6))
				{
					Class_bs.flag2 = true;
					Class_s.var_477 = Class_bg.text_9e6;
					Class_s.var_47f = Class_bg.var_996;
					Class_s.var_487 = Class_l.var_711;
				}
				else if ((!Class_bs.flag12) && (Class_ay.var_f05 == 7))
				{
					Class_bs.flag12 = true;
					Class_s.var_477 = Class_bg.text_a16;
					Class_s.var_47f = Class_bg.text_986;
					Class_s.var_487 = null;
				}
			}
			// Example: timer 300 with var_68 of 50 counts 250, 200, ..., 0 and switches on the
			// seventh tick, to 6 when no player is active and to 5 otherwise.
			if (timer <= 0)
			{
				if (0 == Class_bh.countActivePlayers())
				{
					setState(6);
				}
				else
				{
					setState(5);
				}
			}
			else {
				timer -= delta.var_68;
			}
			return;
		case 5:
			// Update never leaves state 5 on its own; only a setState call moves it on.
			return;
		case 6:
			boolean allPlayersOut = true;
			Class_ak[] lords = Class_bu.var_57f;
			// Any of the 16 entries with sub_601() true and sub_5c3() of 2 or 3 keeps
			// allPlayersOut false.
			for (int i1 = 0; i1 < 16; i1++) {
				if ((lords[i1].sub_601()) && ((2 == lords[i1].sub_5c3()) || (3 == lords[i1].sub_5c3())))
				{
					allPlayersOut = false;
					break;
				}
			}
			canStart = (Class_ae.sub_ddd() <= 0) || (allPlayersOut);
			// Settles only when no pool entry is busy; otherwise the check repeats next tick.
			if ((canStart) && (Class_r.countBusy() == 0))
			{
				Class_bs.sub_a82(Class_ay.var_f05, Class_ae.sub_8f1());
				Class_bs.sub_ab1(Class_ay.var_f05, Class_cb.var_3f8);
				int battleType = 1;
				int messageType = 53;
				if (allPlayersOut)
				{
					battleType = 2;
					messageType = 52;
				}
				if ((Class_az.var_fcd != 0) && (Class_az.var_fd5 > 0) && (Class_ay.var_f05 >= Class_az.var_fd5 - 1))
				{
					messageType = 36;
				}
				else {
					Class_bs.sub_b29(Class_ay.var_f05, battleType);
				}
				Class_as.sub_11f6(messageType);
				Class_r.releaseAll();
				Class_bs.sub_c04();
				setState(9);
				if (Class_s.var_467 != 3) {
					pendingEvent = 184549676;
				}
			}
			return;
		case 7:
			// While itemIndex is below 5, timer adds each delta and wraps to 0 on reaching 200.
			if ((itemIndex < 5) && ((timer += delta.var_68) >= 200))
			{
				timer = 0;
			}
			canStart = allUnitsReady();

			if (canStart)
			{
				if (Class_s.var_467 != 3)
					setState(8);
				else {
					setState(12);
				}
			}
			return;
		case 8:
			Class_cd.sub_1ee();
			int distCoeff = Class_bl.sub_695(Class_l.itemSize);
			// One step every 100 time units: each step ends by setting timer to 100, which then
			// counts down.
			if (timer <= 0)
			{
				Class_x[] items = Class_bu.var_56f;
				int itemRand = Class_bl.sub_695(100);
				int dist = Class_bl.sub_64d(Class_bl.sub_695(200), itemRand);
				dist = Class_bl.sub_671(distCoeff, dist);
				// Skips items that are inactive or have var_21c 31, the same ones allUnitsReady
				// ignores.
				while ((itemIndex < 5) && ((!items[itemIndex].var_254) || (items[itemIndex].var_21c == 31))) {
					itemIndex += 1;
				}
				if ((itemIndex < 5) && (items[itemIndex].var_254) && (items[itemIndex].var_21c != 31))
				{
					int pos = Class_ce.sub_16e5(items[itemIndex].speed, items[itemIndex]) + Class_bl.sub_671(dist, Class_bl.sub_695(attempts));
					int threshold = Class_ce.totalLength(items[itemIndex]);
					// Below the item's totalLength an effect is spawned at the slot position and
					// attempts grows; at or above it the walk moves to the next item with attempts
					// back at 0.
					if (pos < threshold)
					{
						Class_ce.sub_1709(slot, pos, items[itemIndex]);
						Class_ae.sub_9de(slot.var_b7, slot.var_bf, Class_bl.sub_695(30), 6, Class_bg.var_91e, 0, 25, 0);
						Class_ae.sub_92e(25);
						attempts += 1;
					}
					else
					{
						itemIndex += 1;
						attempts = 0;
					}
				}
				else if (Class_r.countBusy() == 0)
				{
					Class_bs.sub_a82(Class_ay.var_f05, Class_ae.sub_8f1());
					Class_bs.sub_ab1(Class_ay.var_f05, Class_cb.var_3f8);
					Class_bs.sub_c04();
					setState(9);
					Class_as.sub_11f6(51);
				}
				timer = 100;
			}
			else
			{
				timer -= delta.var_68;
			}
			return;
		case 10:
			Class_cd.sub_1ee();
			if (timer <= 0)
				setState(11);
			else {
				timer -= delta.var_68;
			}
			return;
		case 11:
			Class_cd.sub_1ee();
			if (timer <= 0)
				setState(2);
			else {
				timer -= delta.var_68;
			}
			return;
		case 12:
			if (allUnitsReady())
			{
				Class_bh.sub_2e2b();
				Class_bi.sub_4e3();
				if (Class_s.var_467 != 3)
				{
					setState(3);
					if (Class_az.var_fcd != 0) {
						Class_as.sub_11f6(36);
					} else {
						Class_as.sub_11f6(56);
					}
				}
				else
				{
					int lordIndex = Class_ay.var_f05;
					int money = Class_bs.entries[lordIndex].var_6a;
					Class_bs.sub_a82(lordIndex, Class_ae.sub_8f1());
					Class_bs.sub_ab1(lordIndex, Class_cb.var_3f8);
					// money was read before sub_a82 and sub_ab1 ran; a larger sub_8f1() leads to
					// state 9 with message 54, otherwise state 10 with message 55.
					if (Class_ae.sub_8f1() > money)
					{
						Class_bs.sub_c04();
						Class_as.sub_11f6(54);
						setState(9);
					}
					else
					{
						Class_as.sub_11f6(55);
						setState(10);
					}
				}
			}
			return;
		default:
			setState(1);
			return;
		}
	}

	/**
	 * True when each of the first five items is inactive, has var_21c 31, or passes
	 * Class_be.sub_191 on its var_224; the loop stops at the first that fails.
	 */
	private static boolean allUnitsReady()
	{

		Class_x[] items = Class_bu.var_56f;
		boolean canStart = true;
		for (int i = 0; (i < 5) && (canStart); i++) {
			if ((items[i].var_254) && (items[i].var_21c != 31) && (!Class_be.sub_191(items[i].var_224))) {
				canStart = false;
			}
		}
		return canStart;
	}
}
