package unnamed;
import java.util.Vector;

public final class fc_ap {
	private short[] var_2b67;
	private static int[] var_2b7f;
	private static int var_2b87;
	public static int var_2bcf;
	public static int var_2c5f;
	public static int var_2c9f;
	public static int var_2ca7;
	public static int var_2d8f;
	public static int var_2dc7;
	public static int var_30f7;
	public static int var_310f;
	public static int var_3197;
	private boolean var_31f7;
	private int[] var_3207;
	private fc_aa var_320f;
	private char[][] var_3257;
	private char[][] var_3267;
	private int[] var_327f;
	private boolean var_32bf;
	private boolean var_32cf;
	private boolean var_32df;
	private int var_32e7;
	private int var_32ff;
	private int var_3307;
	private int var_330f;
	private int var_3317;
	private int var_331f;
	private int var_3327;
	private int var_332f;
	private int var_3337;
	private int var_333f;
	private int var_3347;
	private int var_334f;
	private fc_ai var_3357;
	private int var_335f;
	private fc_aa var_3367;
	private fc_aa var_336f;
	private int var_3377;
	private int[] var_337f;
	private int[] var_3387;
	private int var_338f;
	public boolean var_33a7;
	public int var_33b7;
	public int var_33bf;
	public fc_aa var_33cf;
	public fc_aa[][] var_33e7;
	public fc_aa var_33ef;
	public int var_33ff;
	public boolean var_3407;
	public int var_341f;
	public char[][] var_3437;
	public int var_343f;
	public boolean var_3447;
	public Vector var_3497;
	public int var_34a7;
	public fc_aa[] var_34c7;
	public fc_aa var_34cf;
	public int var_3507;
	public int var_350f;
	public boolean var_3527;
	public Vector var_352f;
	public int var_3537;
	public boolean var_3547;
	public fc_ap var_354f;

	// Per-frame update: input, timers, HUD text and effects.
	public final void sub_d01b(int frameDelta) {
		sub_8589();
		sub_437d();

		if (var_335f == 0) {
			var_335f = fc_ai.var_39b5.sub_134d5();
		}
		int deltaTime = fc_ai.var_39b5.sub_134d5() - var_335f;
		var_335f = fc_ai.var_39b5.sub_134d5();

		try {
			// Start moving the piece along its path once it is allowed to.
			if (!fc_ai.var_39b5.sub_120de() && var_336f != null && var_334f == 0 && var_343f == 3) {
				int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
				if (!fc_ai.var_39b5.sub_11dc1() && pathIndex >= 0) {
					int startXVal = var_337f[pathIndex * 4] << 12;
					int startYVal = var_337f[pathIndex * 4 + 1] << 12;
					int endXVal = var_3387[pathIndex * 2] << 12;
					int endYVal = var_3387[pathIndex * 2 + 1] << 12;
					var_3327 = startXVal;
					var_332f = startYVal;
					var_3337 = endXVal;
					var_333f = endYVal;
					int stepIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					int divisor = 10 << 12;
					var_338f = sub_39af(var_3387[stepIndex * 2] - var_337f[stepIndex * 4] << 12, divisor);
					var_331f = sub_39af(var_3387[stepIndex * 2 + 1] - var_337f[stepIndex * 4 + 1] << 12, divisor);
					var_3347 = fc_ai.var_39b5.sub_134d5();
					var_336f.sub_3cee(2, 0, 0, true);
					var_334f = 1;
					if (fc_ai.var_39b5.var_3d8d) {
						fc_ai.var_39b5.sub_12d7b();
						fc_ai.var_39b5.sub_fdfc(9, 1);
					}
				}
			}

			if (var_343f != 3) {
				if (var_343f != 4) {
					int timerVal = sub_3fa7(0);
					if (timerVal == 0 && !var_3527 && var_3447) {
						var_3447 = false;
						sub_5748();
					}
					if (sub_3b77(0) && fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) == 0 && timerVal < 8000
							&& timerVal > 500 && sub_5b46(1) == -1) {
						int[] bufferRef = fc_ai.var_3945.sub_36c4(63, null);
						bufferRef[3] = var_2d8f - var_3197;
						int[] buf = bufferRef;
						sub_389e(2, var_30f7 + buf[2] / 2, var_3197 + buf[3] / 2, 8000, 1, sub_38f0(287));
					}
					sub_5a42(var_354f, deltaTime);

					if (!sub_5692()) {
						if (var_3357.sub_100c1(22)) {
							fc_ai.sub_13709();
						}
						if (var_343f == 1) {
							if (var_3357.sub_100c1(1)) {
								var_2b87 = (--var_2b87 + 5) % 5;
							} else if (var_3357.sub_100c1(3)) {
								var_2b87 = ++var_2b87 % 5;
							} else if (var_3357.sub_100c1(4)) {
								int cardVal = sub_420a(var_2b87);
								// Previous card within the same suit, wrapping around.
								sub_419b(var_2b87, cardVal - cardVal % 13 + (cardVal - 1 + 13) % 13);
							} else if (var_3357.sub_100c1(6)) {
								int cardVal = sub_420a(var_2b87);
								sub_419b(var_2b87, cardVal - cardVal % 13 + (cardVal + 1) % 13);
							} else if (var_3357.sub_100c1(7)) {
								sub_419b(var_2b87, (sub_420a(var_2b87) - 13 + 52) % 52);
							} else if (var_3357.sub_100c1(9)) {
								sub_419b(var_2b87, (sub_420a(var_2b87) + 13) % 52);
							} else if (var_3357.sub_100c1(21)) {
								sub_3e94(0);
								sub_80b0(0);
							}
						} else if (var_343f == 0) {
							if ((var_3357.sub_100c1(21) || (!var_33a7 && var_3357.sub_100c1(14)))
									&& (fc_ai.var_39b5.var_3d9d != 26 || sub_93e9()) && sub_3c8f()
									&& var_33a7) {
								sub_5748();
							}

							if (var_3357.sub_100c1(14)) {
								int selectedIdx = sub_3dac();
								if (var_33a7) {
									int columnVal = selectedIdx % 5;
									if ((selectedIdx >= 25 && sub_36f0(columnVal) != 63)
											|| (selectedIdx < 25 && sub_3bf1(selectedIdx))) {
										fc_aa effectRef = fc_aa.sub_2cb2(4);
										effectRef.sub_2919(selectedIdx);
										effectRef.sub_29e7(columnVal);
										sub_700e(effectRef);
									}
								}
							}

							if (var_3357.sub_100c1(15)) {
								sub_49e1(0);
							}
							if (var_3357.sub_100c1(16)) {
								sub_49e1(1);
							}
							if (var_3357.sub_100c1(17)) {
								sub_49e1(2);
							}
							if (var_3357.sub_100c1(18)) {
								sub_49e1(3);
							}
						}
					} else {
						if (var_3357.sub_100c1(21) || var_3357.sub_100c1(14)) {
							fc_ai gameRef = fc_ai.var_39b5;
							sub_47df();
							var_341f = 1;
							switch (var_3507) {
							case 1:
							case 3:
							case 14:
							case 20: {
								var_3507 = 0;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								effectRef.sub_2919(2);
								effectRef.sub_29e7(fc_ai.var_39b5.var_3d9d);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							}
							case 7:
								var_3507 = 0;
								if (fc_ai.var_39b5.var_3be5) {
									sub_68a7(sub_3d4a() - fc_ai.var_39b5.sub_1249f());
									var_354f.var_3487 = sub_3d4a();
									var_354f.var_3477 = sub_3d4a();
									var_354f.var_32bf = true;
								}
								sub_700e(fc_aa.sub_2cb2(6));
								break;
							case 8:
								var_3507 = 0;
								sub_68a7(sub_3d4a() - fc_ai.var_39b5.sub_1252d());
								var_354f.var_3487 = sub_3d4a();
								var_354f.var_3477 = sub_3d4a();
								var_354f.var_32bf = true;
								sub_700e(fc_aa.sub_2cb2(6));
								break;
							case 11:
							case 12:
							case 15:
							case 16:
								if (fc_ai.var_39b5.var_3d8d) {
									fc_ai.var_39b5.sub_12d7b();
								}
								sub_47df();
								var_3507 = 0;
								break;
							case 2:
							case 13: {
								if (fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d) != fc_ai.var_39b5
										.sub_11b75(fc_ai.var_39b5.var_3d9d + 1)) {
									sub_80b0(3);
									fc_ai.var_39b5.sub_12324(-1);
								}
								var_3507 = 0;
								int cursorPosVal = gameRef.var_3d9d;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								int val = 1;
								if (gameRef.var_3be5 && gameRef.sub_11d7d(cursorPosVal)) {
									val = 0;
								}
								effectRef.sub_2919(val);
								effectRef.sub_29e7(cursorPosVal + 1);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							}
							case 9:
							case 10:
								var_3507 = 0;
								break;
							case 6: {
								var_3507 = 0;
								fc_aa effect1 = fc_aa.sub_2cb2(3);
								effect1.sub_2919(2);
								sub_700e(effect1);
								var_354f.sub_6a4f();
								break;
							}
							default:
								break;
							}
						}

						if (var_3357.sub_100c1(22)) {
							var_341f = 2;
							switch (var_3507) {
							case 1:
							case 3:
							case 14:
								sub_47df();
								var_3507 = 0;
								fc_aa effectRef = fc_aa.sub_2cb2(3);
								effectRef.sub_2919(-1);
								sub_700e(effectRef);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							case 20:
								fc_ai.var_39b5.var_3bed = -1;
								sub_47df();
								var_3507 = 0;
								fc_aa effect1 = fc_aa.sub_2cb2(3);
								effect1.sub_2919(-1);
								sub_700e(effect1);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							case 8:
							case 7:
								sub_47df();
								var_3507 = 0;
								break;
							case 2:
							case 13:
								sub_47df();
								var_3507 = 0;
								fc_aa effect = fc_aa.sub_2cb2(3);
								effect.sub_2919(2);
								effect.sub_29e7(fc_ai.var_39b5.var_3d9d);
								sub_700e(effect);
								var_354f.sub_6a4f();
								sub_6e55();
								break;
							default:
								break;
							}
						}
					}

					if (var_3507 == 19) {
						if (var_310f / 8 > var_33ff) {
							var_33ff += 16;
							if (var_33ff == 16) {
								var_354f.sub_69aa();
							}
						} else {
							var_3407 = true;
						}
						fc_ai.var_39b5.var_3d4d = null;
						fc_ai.var_39b5.var_3d55 = null;
						if (sub_3fa7(3) <= 0) {
							sub_3f42(3);
							sub_3eba(3);
							sub_47df();
							var_3507 = 0;
							var_3407 = false;
							var_33ff = 0;
							var_354f.sub_69aa();
						}
					}

					if (var_33bf != 0) {
						int pulseElapsed = fc_ai.var_39b5.sub_134d5() - var_33bf;
						if (pulseElapsed < 700) {
							if (pulseElapsed > var_33b7 * var_2bcf) {
								++var_33b7;
								if (var_33b7 >= var_2b7f.length) {
									var_33b7 = 1;
								}
							}
						} else {
							var_33b7 = 0;
							var_33bf = 0;
						}
					}

					// Rebuild the HUD text when it has been marked dirty.
					if (fc_ai.var_39b5.var_3be5) {
						fc_ai gameRef = fc_ai.var_39b5;
						if (gameRef.sub_11eb7()) {
							if (var_32bf) {
								var_32cf = true;
								int countVal = var_3537;
								int timeVal = fc_ai.var_39b5.sub_125ca() - var_350f;
								char[][] altLines;
								if (countVal > 0 && timeVal > 0) {
									char[][] msgLines = new char[1][];
									msgLines[0] = (new StringBuffer()).append("").append(countVal).toString()
											.toCharArray();
									var_3257 = gameRef.sub_4cf9(var_33cf, sub_38f0(231),
											var_2ca7 - var_2c9f, msgLines);
									msgLines[0] = (new StringBuffer()).append("").append(timeVal)
											.toString().toCharArray();
									altLines = gameRef.sub_4cf9(var_33cf, sub_38f0(275),
											var_2ca7 - var_2c9f, msgLines);
								} else {
									var_3257 = gameRef.sub_4cf9(var_33cf, sub_38f0(233),
											var_2ca7 - var_2c9f, (char[][]) null);
									altLines = (char[][]) null;
								}
								var_3267 = altLines;
								var_32bf = false;
							}
						} else if (var_32bf) {
							var_32cf = true;
							int countVal = var_3537;
							char[][] msgLines;
							char[] label;
							if (fc_ai.var_39b5.var_3d9d == 27) {
								msgLines = new char[1][];
								msgLines[0] = Integer.toString(fc_ai.var_39b5.var_3c8d).toCharArray();
								label = sub_38f0(302);
							} else if (countVal > 0) {
								msgLines = new char[1][];
								msgLines[0] = (new StringBuffer()).append("").append(countVal).toString()
										.toCharArray();
								label = sub_38f0(231);
							} else {
								label = sub_38f0(233);
								msgLines = (char[][]) null;
							}
							var_3257 = gameRef.sub_4cf9(var_33cf, label, var_2ca7 - var_2c9f, msgLines);
							var_32bf = false;
						}
					}

					int moveY = 0;
					while (moveY < 5) {
						int moveX = 0;
						while (true) {
							if (moveX >= 5) {
								++moveY;
								break;
							}

							var_33e7[moveY][moveX].sub_3a7b();
							++moveX;
						}
					}

					if (fc_ai.var_39b5.var_3d9d == 26) {
						var_33ef.sub_3a7b();
					}

					int pulseTime = sub_3f77(2);
					if (var_32e7 != -1) {
						if (pulseTime >= var_32e7 * 150) {
							sub_6782(false);
							if (var_32e7 < 13) {
								++var_32e7;
								sub_6782(true);
							} else {
								var_32e7 = -1;
							}
						}
					} else if (sub_3f77(2) >= 12000) {
						sub_3f42(2);
						var_32e7 = 0;
					}

					// Transfer the stock counts into the collected total in steps.
					if (var_32df) {
						++var_3307;
						if (var_3307 % 1 == 0) {
							int takeVal;
							if (var_327f[var_3317] < 30) {
								takeVal = var_327f[var_3317] < 3 ? var_327f[var_3317] : 3;
							} else {
								takeVal = (var_327f[var_3317] & 1) + (var_327f[var_3317] >> 1);
								if (takeVal > 4000) {
									takeVal = 4000;
								}
							}
							var_32ff += takeVal;
							var_327f[var_3317] -= takeVal;
						}
						var_3547 = true;
					}

					if (var_32df && var_327f[var_3317] == 0) {
						if (var_3317 < var_330f - 1) {
							++var_3317;
						} else {
							var_330f = 0;
							var_3317 = 0;
							var_3307 = 0;
							var_32df = false;
						}
					}

					// Each effect takes three slots: data array, unused slot, sprite.
					if (sub_56c8()) {
						int effectIdx = 0;
						while (effectIdx < var_3497.size() / 3) {
							int[] effectData = (int[]) var_3497.elementAt(effectIdx * 3);
							int startTime = effectData[4];
							int currentTime = fc_ai.var_39b5.sub_134d5();
							int effectType = effectData[5];
							boolean removed = false;
							if (effectType == 0) {
								if (effectData[3] < var_2b67.length) {
									effectData[1] -= var_2b67[effectData[3]];
									int height = var_320f.sub_31ab() + var_320f.sub_31ab() + 2;
									if (effectData[1] - height / 2 < 0) {
										effectData[1] = height / 2 + 1;
									}
									if (currentTime - startTime >= var_2c5f * effectData[3]) {
										++effectData[3];
									}
								} else {
									removed = true;
									sub_740f(effectIdx);
								}
							} else {
								int lifetime = effectData[6];
								if (lifetime != 0 && currentTime - startTime >= lifetime) {
									removed = true;
									sub_740f(effectIdx);
								} else if (effectType != 7 && effectType != 8) {
									((fc_aa) var_3497.elementAt(effectIdx * 3 + 2)).sub_3a7b();
								}
							}
							if (removed) {
								--effectIdx;
							}
							++effectIdx;
						}
					}

					var_34cf.sub_3a7b();
					if (var_34a7 != 0) {
						int shieldIdx = 0;
						while (shieldIdx < 5) {
							if (var_3207[shieldIdx] >= 0) {
								var_3207[shieldIdx] -= fc_ai.var_39b5.sub_13b03();
								if (var_3207[shieldIdx] < 0) {
									if (shieldIdx == 0) {
										var_31f7 = false;
									}
									var_34c7[shieldIdx].sub_3cee(0, 0, 0, true);
								}
							} else {
								var_34c7[shieldIdx].sub_3a7b();
							}
							++shieldIdx;
						}
						if (var_34c7[0].sub_3124() && !var_31f7) {
							var_31f7 = true;
							if (fc_ai.var_39b5.var_3d8d) {
								fc_ai.var_39b5.sub_12d7b();
								fc_ai.var_39b5.sub_fdfc(2, 1);
							}
						}
					}

					for (int timerIdx = 0; timerIdx < 4; ++timerIdx) {
						if (sub_3b77(timerIdx)) {
							if (sub_3fa7(timerIdx) - frameDelta > 0) {
								sub_3ee0(timerIdx, sub_3fa7(timerIdx) - frameDelta);
							} else {
								sub_3ee0(timerIdx, 0);
								sub_3eba(timerIdx);
							}
						}
					}
				} else if (var_3357.sub_100c1(21)) {
					fc_ai.var_39b5.sub_1359b(4);
					fc_ai.var_39b5.var_3c1d = null;
					return;
				}
			} else {
				if (var_3377 == 0) {
					fc_ai.var_39b5.sub_91bd(var_2dc7, var_3437.length, fc_ai.var_3995.sub_31ab(), 0, false);
					var_3377 = fc_ai.var_39b5.sub_134d5() + 1500;
					sub_47b0();
					if (!fc_ai.var_39b5.sub_11f3e()) {
						fc_ai.var_39b5.var_3d4d = null;
					} else {
						fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
					}
					fc_ai.var_39b5.var_3d55 = null;
				}

				int cellVal = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1);
				fc_ai.var_39b5.sub_8f63();
				var_3367.sub_3a7b();
				if (var_334f != -1 && var_334f != 0) {
					int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					if (var_334f == 1) {
						if (var_336f.sub_3124()) {
							var_334f = 2;
							if (pathIndex < 3) {
								var_336f.sub_3cee(1, 1, 0, true);
							} else {
								var_336f.sub_3cee(0, 1, 0, true);
							}
						}
					} else if (var_334f == 2) {
						int currentTime = fc_ai.var_39b5.sub_134d5();
						if (currentTime - var_3347 >= 100) {
							var_3347 = currentTime;
							var_3327 += var_338f;
							var_332f += var_331f;
							if (Math.abs((var_3327 >> 12) - (var_3337 >> 12)) <= Math.abs(var_338f >> 12)) {
								var_3327 = var_3337;
							}
							if (Math.abs((var_332f >> 12) - (var_333f >> 12)) <= Math.abs(var_331f >> 12)) {
								var_332f = var_333f;
							}
							if (var_3327 == var_3337 && var_332f == var_333f) {
								var_334f = 3;
								var_336f.sub_3cee(3, 0, 0, true);
								fc_ai.var_39b5.sub_96bb(1 << pathIndex);
							}
						}
					} else if (var_334f == 3 && var_336f.sub_3124()) {
						var_334f = -1;
					}
					var_336f.sub_3a7b();
				}

				if ((!var_3357.sub_100c1(21) && !var_3357.sub_100c1(14)) || !fc_ai.var_39b5.sub_11f3e()) {
					if (var_3357.sub_100c1(16) || var_3357.sub_100c1(15) || var_3357.sub_100c1(17)
							|| var_3357.sub_100c1(18) || var_3357.sub_100c1(4) || var_3357.sub_100c1(6)
							|| var_3357.sub_100c1(2) || var_3357.sub_100c1(8)) {
						if (!fc_ai.var_39b5.sub_11f3e()) {
							fc_ai.var_39b5.var_3d4d = null;
						} else {
							fc_ai.var_39b5.var_3d4d = fc_ai.sub_13b49(13);
						}
						return;
					}
				} else {
					var_337f = null;
					var_3367 = null;
					sub_47df();
					fc_ai.var_39b5.sub_1342a();
					if (cellVal < 5) {
						if (fc_ai.var_39b5.var_3d9d != 0) {
							int handIdx = sub_70b1(7);
							if (handIdx != -1) {
								var_352f.removeElementAt(handIdx);
							}
							sub_5a42(var_354f, 0);
						} else {
							fc_ai.var_39b5.sub_12324(-1);
							sub_80b0(0);
						}
					} else {
						sub_80b0(4);
					}

					var_334f = -1;
					int pathIndex = fc_ai.var_39b5.sub_11b75(fc_ai.var_39b5.var_3d9d + 1) - 1;
					if (fc_ai.var_39b5.var_3d9d != 26) {
						if (pathIndex >= 0) {
							fc_ai.var_39b5.sub_96bb(1 << pathIndex);
						}
						fc_ai.var_39b5.sub_fb20(-1);
					}
				}
			}
			return;
		} catch (Throwable ignored) {
			return;
		}
	}
}
