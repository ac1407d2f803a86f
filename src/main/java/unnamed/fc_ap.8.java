package unnamed;

public final class fc_ap
{
	public static int var_2ce7;

	public static int var_2cef;

	public static int var_2cf7;

	public static int var_2cff;

	private boolean[] var_321f;

	private fc_aa[] var_322f;

	private int[] var_323f;

	private int var_32f7;

	public int var_341f;

	public int var_3427;

	public int var_342f;

	public char[][] var_3437;

	public char[][][] var_34e7;

	public boolean var_34ef;

	public int var_34f7;

	public boolean var_34ff;

	public int var_3507;

	public int var_350f;

	public int var_3537;

	public fc_ap var_354f;

	public int var_355f;

	public final void sub_e4f3(int type, int titleId, int bodyId, char[] label)
	{
		this.var_34ef = true;
		this.var_34f7 = 2;
		this.var_34ff = true;
		this.var_3437 = null;

		this.var_34e7 = new char[10][1][];
		this.var_322f = new fc_aa[10];
		this.var_321f = new boolean[10];
		this.var_323f = new int[10];

		this.sub_47b0();
		char[] text;

		switch (type)
		{
			case 1:
				this.sub_f08b(true, 39, 22);
				break;
			case 2:
				this.sub_f08b(true, 24, 39);
				if (fc_ai.instance.dirty)
				{
					fc_ai.instance.refresh();
					fc_ai.instance.setMode(5, 1);
				}
				break;
			case 3:
				this.sub_f08b(false, 39, 22);
				if (fc_ai.instance.dirty)
				{
					fc_ai.instance.refresh();
					fc_ai.instance.setMode(6, 1);
				}
				break;
			case 6:
				this.var_322f[0] = fc_ai.fontSmall;
				this.var_34e7[0] = fc_ai.instance.layoutText(this.var_322f[0], sub_38f0(265), var_2ce7 - 2 * var_2cf7, null);
				this.sub_5bb7();
				fc_ai.instance.labelA = fc_ai.getString(11);
				fc_ai.instance.labelB = fc_ai.getString(12);
				break;
			case 8:
				this.sub_7e15(7, fc_ai.instance.valueB(), fc_ai.getString(35), fc_ai.getString(36));
				break;
			case 7:
				this.sub_7e15(6, fc_ai.instance.valueA(), fc_ai.getString(35), fc_ai.getString(36));
				break;
			case 9:
				this.sub_7e15(6, 0, fc_ai.getString(13), null);
				break;
			case 10:
				this.sub_7e15(7, 0, fc_ai.getString(13), null);
				break;
			case 11:
				this.sub_7fe0(false);
				break;
			case 13:
				this.sub_ed49(true);
				if (fc_ai.instance.dirty)
				{
					fc_ai.instance.refresh();
					fc_ai.instance.setMode(5, 1);
				}
				break;
			case 12:
			{
				char[][] rows = new char[2][];
				text = null;

				final int index;

				char[][] grid = null;

				if (fc_ai.instance.isSpecial())
				{
					text = sub_38f0(277);
					int max = fc_ai.instance.totalCount();
					int a = fc_ai.instance.currentCount();
					rows[0] = ("" + a).toCharArray();
					rows[1] = ("" + max).toCharArray();
					index = 41;
				}
				else
				{
					rows = null;
					int count = fc_ai.instance.countAt(fc_ai.instance.selected);
					grid = new char[1][];
					grid[0] = Integer.toString(count + 1).toCharArray();
					text = sub_38f0(264);
					index = 37;
				}

				char[] string = fc_ai.getString(43 + fc_ai.instance.widthOf(fc_ai.instance.selected));
				this.var_3437 = fc_ai.instance.layoutText(fc_ai.fontSmall, string, var_2ce7 - 1, null);

				final int scon = 0;

				this.var_322f[scon] = fc_ai.fontLarge;
				this.var_323f[scon] = var_2cff;
				this.var_34e7[scon] = fc_ai.instance.layoutText(fc_ai.fontLarge, fc_ai.getString(index), var_2ce7 - 1, grid);

				final int scon_a = scon + 1;

				// Display text label:

				this.var_322f[scon_a] = fc_ai.fontLarge;
				this.var_323f[scon_a] = var_2cff;
				final char[][] label_lines = fc_ai.instance.isSpecial() ? rows : null;
				final int width = (var_2ce7 - 2 * var_2cf7);
				this.var_34e7[scon_a] = fc_ai.instance.layoutText(this.var_322f[scon_a], text, width, label_lines);

				if (!fc_ai.instance.isSpecial())
				{
					final String wave_index = Integer.toString(this.var_3537);
					this.var_322f[scon + 2] = fc_ai.fontSmall;
					this.var_34e7[scon + 2][0] = wave_index.toCharArray();
				}

				int offsetAmount = 0;

				if (this.var_354f.var_33c7 != null) { offsetAmount += fc_ai.fontMedium.getWidth(); }

				this.sub_5bb7();

				this.var_342f += offsetAmount;
				this.var_3427 -= offsetAmount;

				fc_ai.instance.labelA = fc_ai.getString(38);
				fc_ai.instance.labelB = null;
				break;
			}
			case 14:
				this.sub_ed49(false);
				if (fc_ai.instance.dirty)
				{
					fc_ai.instance.refresh();
					fc_ai.instance.setMode(6, 1);
				}
				break;
			case 15:
				this.sub_7fe0(true);
				break;
			case 16:
				this.var_34ff = false;
				char[][] lines = null;

				if (label != null)
				{
					lines = new char[1][];
					lines[0] = label;
				}

				char[] row_a = null;
				char[] row_b = null;

				// Ids that are not in the local text table are looked up as strings
				if (titleId != -1)
				{
					try
					{
						row_a = sub_38f0(titleId);
					}
					catch (Exception ex)
					{
						row_a = fc_ai.getString(titleId);
					}
				}

				try
				{
					row_b = sub_38f0(bodyId);
				}
				catch (Exception ex)
				{
					row_b = fc_ai.getString(bodyId);
				}

				if (titleId != -1)
				{
					this.var_3437 = fc_ai.instance.layoutText(fc_ai.fontSmall, row_a, var_2ce7 - 1, null);
					this.var_323f[0] = var_2cff;
				}
				else
				{
					this.var_3437 = null;
				}

				this.var_322f[0] = fc_ai.fontLarge;
				this.var_34e7[0] = fc_ai.instance.layoutText(this.var_322f[0], row_b, var_2ce7 - 2 * var_2cf7, lines);
				this.sub_5bb7();

				fc_ai.instance.labelA = fc_ai.getString(13);
				fc_ai.instance.labelB = null;
				break;
			case 20:
				this.var_3437 = fc_ai.instance.layoutText(fc_ai.fontSmall, sub_38f0(299), var_2ce7 - 1, null);
				this.var_322f[0] = fc_ai.fontMedium;
				this.var_323f[0] = var_2cff;

				char[][] lines_a = new char[1][0];
				lines_a[0] = Integer.toString(this.var_355f).toCharArray();
				this.var_34e7[0] = fc_ai.instance.layoutText(this.var_322f[0], sub_38f0(301), var_2ce7 - 2 * var_2cf7, lines_a);
				this.var_322f[1] = fc_ai.fontMedium;
				lines_a[0] = Integer.toString(sub_3d4a()).toCharArray();

				this.var_34e7[1] = fc_ai.instance.layoutText(this.var_322f[1], sub_38f0(303), var_2ce7 - 2 * var_2cf7, lines_a);

				this.sub_5bb7();

				fc_ai.instance.labelA = fc_ai.getString(39);
				fc_ai.instance.labelB = fc_ai.getString(22);
				break;
			default:
				break;
		}

		this.var_3507 = type;

		this.var_341f = 0;
	}

	private void sub_ed49(boolean mode)
	{
		char[] hint = sub_38f0(mode ? 238 : 237);
		this.var_3437 = fc_ai.instance.layoutText(fc_ai.fontSmall, hint, var_2ce7 - 1, (char[][]) null);

		int ix = 0;
		this.var_322f[ix] = fc_ai.fontLarge;
		this.var_323f[ix] = var_2cff;
		this.var_34e7[ix][0] = sub_38f0(273);

		ix++;
		this.var_322f[ix] = fc_ai.fontSmall;
		String s = "" + Math.min(var_350f, fc_ai.instance.totalCount()) + " " + new String(sub_38f0(274)) + " " + fc_ai.instance.totalCount();
		this.var_34e7[ix][0] = s.toCharArray();

		ix++;
		this.var_323f[ix] = var_2cff;
		this.var_322f[ix] = fc_ai.fontLarge;

		int difficultyInfo;

		int count = sub_3d4a();

		if (!fc_ai.instance.isReversed())
		{
			difficultyInfo = (fc_ai.instance.current < count) ? 278 : 242;
			fc_ai.instance.adjust(fc_ai.instance.target, count);
		}
		else
		{
			if (fc_ai.instance.current < count)
				difficultyInfo = 278;
			else
				difficultyInfo = 242;
		}
		if (difficultyInfo == 0)
			difficultyInfo = 242;
		this.var_34e7[ix] = fc_ai.instance.layoutText(fc_ai.fontLarge, sub_38f0(difficultyInfo), var_2ce7 - 2 * var_2cf7, (char[][]) null);

		ix++;
		s = "" + sub_3d4a();
		this.var_322f[ix] = fc_ai.fontSmall;
		this.var_34e7[ix][0] = s.toCharArray();

		// Blank rows as spacing
		for (int i = 0; i < 5; i++)
		{
			ix++;
			this.var_322f[ix] = fc_ai.fontLarge;
			this.var_34e7[ix][0] = " ".toCharArray();
		}

		if (fc_ai.instance.selected < 24 && mode && fc_ai.instance.selected == fc_ai.instance.getMaxSelectable())
		{
			++ix;
			this.var_322f[ix] = fc_ai.fontLarge;
			this.var_321f[ix] = true;
			this.var_323f[ix] = var_2cff;
			this.var_34e7[ix][0] = sub_38f0(239);
		}

		this.sub_5bb7();

		this.var_32f7 = this.var_342f + this.var_3427 - var_2cef - 5 * fc_ai.fontLarge.getWidth();

		if (mode)
		{
			fc_ai.instance.labelA = fc_ai.getString(24);
			fc_ai.instance.labelB = fc_ai.getString(39);
		}
		else
		{
			fc_ai.instance.labelA = fc_ai.getString(39);
			fc_ai.instance.labelB = fc_ai.getString(22);
		}
	}

	private void sub_f08b(boolean mode, int label_a, int label_b)
	{
		int hintWithExtra = (fc_ai.instance.hasExtra && mode) ? 238 : 237;
		char[] hint = sub_38f0(hintWithExtra);
		this.var_3437 = fc_ai.instance.layoutText(fc_ai.fontSmall, hint, var_2ce7 - 1, (char[][]) null);

		this.var_322f[0] = fc_ai.fontLarge;
		int pos = 0;
		this.var_323f[0] = var_2cff;

		if (fc_ai.instance.hasExtra)
		{
			if (!mode)
			{
				if (!fc_ai.instance.isSpecial())
				{
					final int extra = Math.max(0, this.var_3537);
					this.var_34e7[pos][0] = sub_38f0(244);
					this.var_322f[pos + 1] = fc_ai.fontSmall;
					this.var_34e7[pos + 1][0] = (extra + "").toCharArray();
					pos += 2;
				}
			}
			else
			{
				if (fc_ai.instance.selected < 24 && fc_ai.instance.selected == fc_ai.instance.getMaxSelectable())
				{
					this.var_321f[pos] = true;
					this.var_34e7[pos][0] = sub_38f0(240);
					pos++;
				}
			}
		}

		final int difficultyInfo = pos;

		this.var_322f[difficultyInfo] = fc_ai.fontLarge;
		this.var_323f[difficultyInfo] = var_2cff;

		final int count = sub_3d4a();

		if (!fc_ai.instance.isReversed())
		{
			this.var_34e7[difficultyInfo][0] = sub_38f0(fc_ai.instance.current < count ? 278 : 242);
			fc_ai.instance.adjust(fc_ai.instance.target, count);
		}
		else
		{
			if (fc_ai.instance.current < count)
				this.var_34e7[difficultyInfo][0] = sub_38f0(278);
			else
				this.var_34e7[difficultyInfo][0] = sub_38f0(242);
		}

		this.var_322f[difficultyInfo + 1] = fc_ai.fontSmall;
		this.var_34e7[difficultyInfo + 1][0] = (sub_3d4a() + "").toCharArray();

		int offsetAmount = 0;

		if (fc_ai.instance.hasExtra)
		{ offsetAmount = 4 * fc_ai.fontMedium.getWidth(); }

		this.sub_5bb7();

		this.var_3427 -= offsetAmount;
		this.var_32f7 = this.var_342f + this.var_3427 - var_2cef;
		this.var_342f += offsetAmount;

		fc_ai.instance.labelA = fc_ai.getString(label_a);
		fc_ai.instance.labelB = fc_ai.getString(label_b);
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
