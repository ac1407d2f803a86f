package unnamed;

public final class ac_b {

	public int var_1627 ;
	public int var_162f ;
	public int var_1637 ;
	public int var_163f = -1 ;
	public int var_1647 = -1 ;
	public int var_164f = -1 ;
	public int var_1657 ;
	public int var_165f ;
	public int[] var_166f ;
	public ac_b var_1697 ;
	public ac_b var_169f ;
	public int var_16af ;
	public int var_16b7 ;
	public int var_16bf ;
	public int var_16c7 ;
	public int var_16cf ;
	public int var_16d7 ;
	public boolean var_170f ;
	public int var_171f ;
	public int var_172f ;
	public int var_1737 ;
	public int var_1757 ;
	public int var_1767 ;
	public int var_176f ;
	public int var_177f ;
	public static boolean var_17a7 ;
	public static int[] var_17cf ;
	public static ac_b var_17d7 ;
	public static ac_b var_17e7 ;
	public static ac_b var_17ef ;
	private static int var_1827 ;
	private static int var_182f ;
	private static int var_1837 ;
	private static int var_183f ;
	private static int var_1847 ;
	private static int var_184f ;
	private static int var_1857 ;
	private static int var_186f ;
	private static int var_1877 ;
	public static boolean var_187f ;
	private static boolean var_1887 ;
	public static int var_18cf ;
	private static int var_18df ;
	private static int var_18e7 ;
	private static boolean var_18ef ;
	private static boolean var_18f7 ;
	private static boolean var_18ff ;
	private static boolean var_1907 ;
	private static boolean var_190f ;
	private static boolean var_1917 ;
	private static boolean var_191f ;
	private static boolean var_1927 ;
	private static boolean var_192f ;
	public static int var_1937 ;
	public static boolean var_193f = false ;
	public static ac_b var_197f = null ;
	public static int var_198f = 90 ;
	public static int var_19b7 ;
	private ac_b var_1a4f = null ;
	public static int var_1a87 ;
	public static int var_1a8f ;
	public static int var_1a97 ;

	private void sub_76ff() {
		// free-move mode: the direction keys shift the object directly
		if( var_17a7 && var_193f ) {
			var_16b7 = 0 ;
			var_16af = 0 ;
			if( !ac_d.sub_d304( 4112 ) && !ac_d.sub_d2cf( 4112 ) ) {
				if( !ac_d.sub_d304( 8256 ) && !ac_d.sub_d2cf( 8256 ) ) {
					if( !ac_d.sub_d304( 16388 ) && !ac_d.sub_d2cf( 16388 ) ) {
						if( ac_d.sub_d304( 33024 ) || ac_d.sub_d2cf( 33024 ) ) {
							var_16d7 += 20 ;
						}
						return ;
					}
					var_16d7 -= 20 ;
					return ;
				}
				var_16cf += 20 ;
				return ;
			}
			var_16cf -= 20 ;
			return ;
		}
		if( var_18cf > 0 ) {
			-- var_18cf ;
		}
		if( var_17cf[ 1 ] <= 0 ) {
			sub_1b95( 58 ) ;
		}
		if( ( var_1737 & 0x10 ) != 0 && var_164f != 58 || ( var_1737 & 0x80 ) != 0 ) {
			var_187f = false ;
			sub_1f77() ;
			return ;
		}
		// clamp the fall speed and count the frames spent at the limit
		if( var_16b7 > 5120 ) {
			var_16b7 = 5120 ;
			++ var_18df ;
		} else {
			var_18df = 0 ;
		}
		if( ac_d.sub_d5c5() ) {
			if( var_1937 == 0 ) {
				sub_279e() ;
			} else {
				if( ac_d.var_2c76 != null && ac_d.var_2c76.var_164f != 19 && ac_d.var_29ee % ( 3 - ac_d.var_2bae ) == 0 ) {
					-- var_1937 ;
				}
				if( var_1937 < 0 ) {
					var_1937 = 0 ;
				}
			}
		}
		if( ac_d.var_2c3e > 0 ) {
			if( var_1737 > 1 ) {
				var_1737 = 1 ;
			}
		} else if( var_1737 <= 1 ) {
			var_1737 = 2 ;
		}
		sub_3197( var_164f <= 51 ) ;
		var_18ef = false ;
		var_18f7 = false ;
		var_18ff = false ;
		var_1907 = false ;
		var_190f = false ;
		var_1917 = false ;
		var_191f = false ;
		var_1927 = false ;
		var_192f = false ;
		handled : {
			resume : {
				standing : {
					airborne : {
						switch( var_164f ) {
						case 0 :
							break standing ;
						case 1 :
						case 3 :
						case 9 :
						case 13 :
						case 31 :
						case 89 :
						case 141 :
							break resume ;
						case 2 :
							if( sub_1d74() ) {
								sub_7007( 16, 15, 16, 200 ) ;
								ac_b.var_17e7.var_170f = var_170f ;
								ac_b.var_17e7.var_16cf = var_170f ? var_166f[ 0 ] : var_166f[ 2 ] ;
								ac_b.var_17e7.var_16d7 = var_166f[ 1 ] ;
								ac_b.var_17e7.var_16af = var_170f ? -3840 : 3840 ;
								ac_b.var_17e7.var_16b7 = -1024 ;
								ac_b.var_17e7.var_16bf = var_170f ? 85 : -85 ;
								ac_b.var_17e7.var_16c7 = 512 ;
								ac_b.var_17e7.sub_1f77() ;
								ac_b.var_17e7.var_1637 |= 0x10 ;
								ac_d.sub_999e( ac_b.var_17e7 ) ;
								sub_1b95( var_163f ) ;
							}
							break handled ;
						case 4 :
							ac_d.var_2a3e = ac_d.var_2a0e ;
							ac_d.var_2a46 = ac_d.var_2a16 ;
							if( sub_1d74() ) {
								var_16af = 0 ;
								var_1637 |= 0x40 ;
							}
							if( ac_d.sub_d304( 45392 ) ) {
								var_1637 &= ~ 0x40 ;
								var_1637 &= ~ 0x80 ;
								var_172f = 100 ;
								ac_d.var_2ace = this ;
								ac_d.sub_d3e5() ;
								sub_d11c() ;
							}
							break handled ;
						case 5 :
						case 6 :
							ac_d.sub_3ad2( ac_d.var_2abe ) ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								if( var_164f == 5 ) {
									if( var_169f != null ) {
										if( var_169f.var_176f != 1 || ac_d.var_2c06 == ac_d.var_2c0e ) {
											var_170f = ( var_169f.var_1767 & 1 ) != 0 ;
											var_16cf = var_169f.var_166f[ 0 ] + var_169f.var_166f[ 2 ] >> 1 ;
											var_16d7 = var_169f.var_166f[ 3 ] ;
											sub_1f77() ;
											if( var_169f.var_176f == 1 ) {
												ac_d.sub_3ad2( ac_d.var_2ab6 ) ;
												ac_d.var_2c06 = 0 ;
											}
											sub_1b95( 6 ) ;
											sub_1b2a( null ) ;
										}
									} else {
										sub_1b95( 146 ) ;
									}
								} else {
									sub_1b95( 0 ) ;
								}
								var_16af = 0 ;
							}
							break handled ;
						case 7 :
							sub_141cb() ;
							var_1a4f = null ;
							var_16af = 0 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( ac_d.sub_d5c5() ) {
								sub_107cf( 6, var_170f, var_16cf, var_16d7 ) ;
							}
							if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
									&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
								if( !var_170f && ac_d.sub_d304( 2 ) || var_170f && ac_d.sub_d304( 8 ) ) {
									var_1697 = null ;
									sub_1b95( 23 ) ;
								}
							} else {
								sub_1b95( 25 ) ;
								var_1697 = null ;
							}
							if( ac_d.sub_d2cf( 94324 ) ) {
								var_1697 = null ;
								sub_d11c() ;
								break handled ;
							}
							if( sub_1d74() ) {
								var_1697 = null ;
								sub_1b95( var_1827 > 12 ? 89 : 0 ) ;
								break handled ;
							}
							if( !var_170f && ( var_183f == 14 || var_183f == 15 )
									|| var_170f && ( var_183f == 17 || var_183f == 16 ) ) {
								sub_b3fd() ;
							}
							break handled ;
						case 8 :
							var_16c7 = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( !ac_d.sub_d2cf( 16388 ) ) {
								sub_d11c() ;
								var_1637 &= ~ 0x40 ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								sub_707f() ;
							}
							break handled ;
						case 10 :
							if( var_1657 == 1 && var_165f == 0 ) {
								ac_d.sub_daef( 13 ) ;
							}
							var_16c7 = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							var_16af = var_170f ? 768 : -768 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								if( !sub_d11c() ) {
									sub_d517() ;
								}
							}
							break handled ;
						case 11 :
						case 12 : {
							var_16af /= 2 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( var_1697 != null ) {
								var_1697.var_170f = var_170f ;
								var_1697.var_16cf = var_16cf ;
								var_1697.var_16d7 = var_16d7 ;
							}
							if( !var_187f && var_17d7 == null ) {
								sub_2764( 0 ) ;
							}
							int wallHeight = var_170f ? var_1857 : var_184f ;
							if( wallHeight >= 19 ) {
								var_16af = 0 ;
							}
							if( sub_1d74() ) {
								var_1697 = null ;
								sub_d11c() ;
							}
							break handled ;
						}
						case 14 :
							++ var_18e7 ;
							if( var_16af != 0 ) {
								int stepHeight = var_170f ? var_186f : var_1877 ;
								int wallHeight = var_170f ? var_184f : var_1857 ;
								if( wallHeight >= 19 ) {
									if( stepHeight == 1 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 159 ) ;
										break handled ;
									}
									if( stepHeight == 2 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 160 ) ;
										break handled ;
									}
									if( stepHeight == 3 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 161 ) ;
										break handled ;
									}
									if( var_18e7 > 2 && sub_35f3() ) {
										if( sub_2a8c() ) {
											var_16c7 = 0 ;
											var_16b7 = 0 ;
											var_16af = 0 ;
											break handled ;
										}
										sub_1b95( 41 ) ;
										var_16af = 0 ;
										var_16b7 = -3072 ;
										break handled ;
									}
								}
							}
							break standing ;
						case 15 :
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							++ var_18e7 ;
							if( var_16af != 0 ) {
								int stepHeight = var_170f ? var_186f : var_1877 ;
								int wallHeight = var_170f ? var_184f : var_1857 ;
								if( wallHeight >= 19 ) {
									if( stepHeight == 1 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 159 ) ;
										break handled ;
									}
									if( stepHeight == 2 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 160 ) ;
										break handled ;
									}
									if( stepHeight == 3 && var_17d7 == null ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										sub_1b95( 161 ) ;
										break handled ;
									}
									if( var_18e7 > 2 && sub_35f3() ) {
										if( sub_2a8c() ) {
											var_16c7 = 0 ;
											var_16b7 = 0 ;
											var_16af = 0 ;
											break handled ;
										}
										sub_1b95( 41 ) ;
										var_16af = 0 ;
										var_16b7 = -3072 ;
										break handled ;
									}
								}
							}
							var_18f7 = true ;
							if( ac_d.var_301e != 1 && ac_d.var_301e != 7 ) {
								if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
									var_16af = var_170f ? -3328 : 3328 ;
									break handled ;
								}
								if( sub_3591() ) {
									sub_d11c() ;
									break handled ;
								}
								sub_1b95( 16 ) ;
								break handled ;
							}
							if( ac_d.var_3026 ) {
								sub_1b95( 17 ) ;
								ac_d.sub_d3e5() ;
								sub_141a3( 4 ) ;
								var_16b7 = -7680 ;
								ac_d.var_3026 = false ;
								ac_d.var_301e = -1 ;
							}
							break handled ;
						case 16 : {
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							var_18e7 = 0 ;
							var_18f7 = true ;
							if( ac_d.var_301e != 1 && ac_d.var_301e != 7 ) {
								var_16bf = var_170f ? 208 : -208 ;
							} else if( ac_d.var_3026 ) {
								sub_1b95( 17 ) ;
								ac_d.sub_d3e5() ;
								sub_141a3( 4 ) ;
								var_16b7 = -7680 ;
								ac_d.var_3026 = false ;
								ac_d.var_301e = -1 ;
							}
							if( !sub_1d74() && !ac_d.sub_d304( 12368 ) && !sub_3591() ) {
								break handled ;
							}
							sub_d11c() ;
							break handled ;
						}
						case 17 :
						case 20 :
						case 21 :
						case 25 :
						case 26 :
						case 44 :
							var_1927 = true ;
							break airborne ;
						case 18 :
						case 43 :
						case 51 :
							var_1927 = true ;
							var_18ef = true ;
							var_1917 = true ;
							var_192f = true ;
							if( var_1a87 == 2 ) {
								var_190f = true ;
							}
							if( var_163f != 144 && var_183f >= 12 && var_1837 >= 12 && var_1837 != 23
									|| var_183f >= 12 || var_1847 >= 12 || var_183f == 3 || var_1847 == 3 ) {
								sub_c969( var_183f == 3 || var_1847 == 3 ) ;
								break handled ;
							}
							if( var_1827 == 7 && var_183f == 7 ) {
								sub_2516( 53, 40 ) ;
								var_16af = 0 ;
								var_16b7 = 0 ;
								break handled ;
							}
							var_16c7 = 1536 ;
							if( sub_36a2() ) {
								sub_2516( 37, 32 ) ;
								var_16af = 1 ;
								sub_3197( true ) ;
								var_16af = 0 ;
								var_16b7 = 1536 ;
								var_16c7 = 0 ;
							} else if( sub_3591() ) {
								if( var_1927 && var_163f != 144 && var_177f != 0 && !var_1887
										&& ( !var_170f ? var_1857 == 20 : var_184f == 20 ) ) {
									var_177f = 0 ;
									var_16c7 = 0 ;
									var_16bf = 0 ;
									var_16b7 = 0 ;
									var_16af = 0 ;
									if( var_170f ) {
										var_16cf = var_166f[ 0 ] / 24 * 24 + 1 ;
									} else {
										var_16cf = var_166f[ 2 ] / 24 * 24 + 24 - 1 ;
									}
									sub_7007( 8, 7, 17, 201 ) ;
									ac_b.var_17e7.var_170f = var_170f ;
									ac_b.var_17e7.var_1627 = var_16cf << 8 ;
									ac_b.var_17e7.var_162f = var_16d7 << 8 ;
									ac_b.var_17e7.var_16cf = var_16cf ;
									ac_b.var_17e7.var_16d7 = var_16d7 ;
									ac_b.var_17e7.var_16c7 = 0 ;
									ac_b.var_17e7.var_16bf = 0 ;
									ac_b.var_17e7.var_16b7 = 0 ;
									ac_b.var_17e7.var_16af = 0 ;
									ac_b.var_17e7.sub_1f77() ;
									ac_d.sub_999e( ac_b.var_17e7 ) ;
									sub_1b95( 145 ) ;
									break handled ;
								}
								if( var_16af != 0 ) {
									var_16af = var_16af > 0 ? 512 : -512 ;
								}
							}
							if( var_164f != 43 && sub_1d74() ) {
								sub_1b95( 43 ) ;
							}
							break handled ;
						case 19 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 20 ) ;
								var_16af = var_170f ? -2304 : 2304 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 22 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 23 ) ;
								var_16af = var_170f ? 2560 : -2560 ;
								var_16b7 = -6144 ;
							}
							break handled ;
						case 23 :
						case 27 :
						case 30 :
						case 123 :
						case 124 :
							break airborne ;
						case 24 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d5c5() ) {
									sub_707f() ;
								}
								sub_1b95( 25 ) ;
								var_16af = var_170f ? -2304 : 2304 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 33 :
							var_18f7 = true ;
							if( ac_d.sub_d5c5() ) {
								if( var_1697 == null ) {
									sub_6fb7( 8, 7, 5, var_172f - 1 ) ;
								}
								var_1697.var_170f = var_170f ;
								var_1697.var_16cf = var_16cf ;
								var_1697.var_16d7 = var_16d7 ;
							}
							if( var_183f != 13 && var_183f != 12 && var_183f != 24 && var_183f != 25
									&& var_183f != 26 && var_183f != 27 && var_183f != 14 && var_183f != 15
									&& var_183f != 16 && var_183f != 17 ) {
								if( ac_d.sub_d5c5() ) {
									sub_707f() ;
								}
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 35 :
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						case 36 :
							if( ac_d.sub_d304( 33024 ) ) {
								sub_2764( var_16b7 ) ;
							}
							break handled ;
						case 37 :
							// snap to the tile grid
							if( var_170f ) {
								if( var_166f[ 2 ] % 24 != 0 ) {
									var_16cf += 24 - var_166f[ 2 ] % 24 ;
								}
							} else if( var_166f[ 0 ] % 24 != 0 ) {
								var_16cf -= var_166f[ 0 ] % 24 ;
							}
							if( !sub_36a2() ) {
								sub_1b95( 36 ) ;
								var_16b7 = 0 ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 38 :
						case 40 :
							if( !var_187f && var_17d7 == null ) {
								var_18f7 = false ;
								sub_2764( 0 ) ;
								break handled ;
							}
							if( var_164f == 38 ) {
								var_16af = var_170f ? -4608 : 4608 ;
							}
							if( sub_3591() && var_16af != 0 ) {
								var_16af = 0 ;
								sub_2516( var_164f, 4 ) ;
							}
							if( sub_1d74() ) {
								var_16af = 0 ;
								sub_1b95( var_163f == 89 ? 89 : 0 ) ;
								if( var_164f == 0 ) {
									sub_2e70() ;
									if( var_1827 > 12 ) {
										sub_1b95( 89 ) ;
									}
								}
							}
							break handled ;
						case 39 :
						case 85 :
						case 86 :
							if( var_169f == null ) {
								sub_d11c() ;
							}
							var_18f7 = true ;
							break handled ;
						case 41 :
							var_18ef = true ;
							var_16c7 = 512 ;
							if( ( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) && var_16b7 < 0 ) {
								var_1917 = true ;
								if( sub_1d74() ) {
									int found = 0 ;
									int row = ( var_166f[ 1 ] + 12 ) / 24 ;
									int col ;
									int sideCol ;
									if( var_170f ) {
										col = ( var_166f[ 0 ] - 6 ) / 24 ;
										sideCol = col + 1 ;
									} else {
										col = ( var_166f[ 2 ] + 6 ) / 24 ;
										sideCol = col - 1 ;
									}
									// look for a ledge with free space above it
									for( int step = 0 ; step < 2 ; step ++ ) {
										row -= step ;
										if( ac_d.sub_a7db( col, row ) >= 19
												&& ac_d.sub_a7db( col, row - 1 ) <= 0 && ac_d.sub_a7db( sideCol, row ) <= 0
												&& ac_d.sub_a7db( sideCol, row - 1 ) <= 0 ) {
											found = 1 ;
											break ;
										}
									}
									if( found != 0 && sub_2a8c() ) {
										var_16c7 = 0 ;
										var_16b7 = 0 ;
										var_16af = 0 ;
									}
								}
								break handled ;
							}
							var_1917 = false ;
							var_16af = 0 ;
							var_16b7 = 1536 ;
							sub_2516( 42, 36 ) ;
							break handled ;
						case 42 :
							if( ac_d.sub_d2cf( 16388 ) || var_170f && ac_d.sub_d2cf( 8264 )
									|| !var_170f && ac_d.sub_d2cf( 4114 ) ) {
								sub_1b95( 113 ) ;
								sub_7007( 8, 7, 17, 201 ) ;
								ac_b.var_17e7.var_170f = var_170f ;
								ac_b.var_17e7.var_1627 = var_16cf << 8 ;
								ac_b.var_17e7.var_162f = var_16d7 << 8 ;
								ac_b.var_17e7.var_16cf = var_16cf ;
								ac_b.var_17e7.var_16d7 = var_16d7 ;
								ac_b.var_17e7.var_16c7 = 0 ;
								ac_b.var_17e7.var_16bf = 0 ;
								ac_b.var_17e7.var_16b7 = 0 ;
								ac_b.var_17e7.var_16af = 0 ;
								ac_b.var_17e7.sub_1f77() ;
								ac_d.sub_999e( ac_b.var_17e7 ) ;
							}
							if( ( var_170f ? var_184f : var_1857 ) != 20 ) {
								sub_2764( 0 ) ;
							}
							if( var_183f >= 19 ) {
								sub_d11c() ;
							}
							break handled ;
						case 45 :
							if( var_1827 != 5 ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
							var_16af = 0 ;
							if( var_1a87 == 1 && ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 49 ) ;
								sub_1f77() ;
								sub_c644() ;
							} else if( ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 47 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
								sub_1b95( 45 ) ;
								var_16af = var_170f ? -1536 : 1536 ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
								var_170f = !var_170f ;
								break handled ;
							}
							if( sub_1d74() ) {
								sub_1b95( 46 ) ;
							}
							break handled ;
						case 46 :
						case 49 :
							if( var_1a87 == 1 ) {
								sub_1b95( 49 ) ;
							} else {
								sub_1fd37( 0 ) ;
								sub_1b95( 46 ) ;
							}
							if( var_169f != null && var_169f.var_171f == 22 && var_169f.var_164f == 28 ) {
								if( ac_d.sub_d304( 1 ) ) {
									ac_d.sub_3525( 16 ) ;
									ac_d.var_2c56.sub_1b95( 2 ) ;
								}
								if( var_164f == 49 ) {
									sub_c644() ;
								}
								if( var_164f != 49 && var_164f != 50 && ac_d.sub_d304( 65568 ) ) {
									sub_1b95( 47 ) ;
									break handled ;
								}
								if( ac_d.sub_d2cf( 33024 ) ) {
									sub_1b95( 51 ) ;
									break handled ;
								}
								if( !ac_d.sub_d2cf( 16388 ) && ( var_170f ? !ac_d.sub_d2cf( 2 ) : !ac_d.sub_d2cf( 8 ) ) ) {
									if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
										var_170f = !var_170f ;
									}
									break handled ;
								}
								sub_1b95( 26 ) ;
								break handled ;
							}
							if( var_1827 != 5 ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
							var_16af = 0 ;
							if( ac_d.sub_d304( 1 ) ) {
								ac_d.sub_3525( 16 ) ;
								ac_d.var_2c56.sub_1b95( 2 ) ;
							}
							if( var_164f == 49 ) {
								sub_c644() ;
							}
							if( var_164f != 49 && var_164f != 50 && ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 47 ) ;
								break handled ;
							}
							if( ac_d.sub_d2cf( 33024 ) ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d2cf( 4112 ) : ac_d.sub_d2cf( 8256 ) ) {
								sub_1b95( 45 ) ;
								break handled ;
							}
							if( var_170f ? ac_d.sub_d304( 8256 ) : ac_d.sub_d2cf( 4112 ) ) {
								var_170f = !var_170f ;
							}
							break handled ;
						case 47 :
						case 48 :
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 46 ) ;
							}
							break handled ;
						case 50 :
							if( sub_1d74() ) {
								sub_1b95( 49 ) ;
							}
							break handled ;
						case 52 :
						case 53 :
						case 55 :
						case 56 :
						case 81 :
						case 82 :
							if( !sub_1d74() ) {
								break handled ;
							}
							if( var_164f == 52 ) {
								var_170f = !var_170f ;
								ac_d.sub_d3e5() ;
								break ;
							}
							if( var_164f == 56 ) {
								int transition = var_170f ? 2048 : 4096 ;
								var_170f = !var_170f ;
								var_16cf = var_170f ? var_166f[ 0 ] : var_166f[ 2 ] ;
								var_16af = var_170f ? -2048 : 2048 ;
								var_16b7 = -512 ;
								if( !ac_d.sub_d2cf( 10 ) && !ac_d.sub_d2cf( 10 ) && !ac_d.sub_d304( 10 )
										&& !ac_d.sub_d304( 10 ) ) {
									sub_2516( 51, transition ) ;
									break handled ;
								}
								sub_2516( 25, transition ) ;
								break handled ;
							}
							break ;
						case 54 :
						case 80 :
							break ;
						case 58 :
							if( var_1657 == 1 && var_165f == 0 ) {
								var_17cf[ 1 ] = 0 ;
								var_1697 = null ;
								ac_d.sub_daef( 12 ) ;
							}
							var_16af >>= 2 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							if( sub_1d74() ) {
								ac_d.sub_3525( 12 ) ;
							}
							return ;
						case 59 :
						case 60 :
						case 61 :
						case 62 :
						case 83 :
						case 96 :
						case 97 :
						case 98 :
						case 99 :
						case 100 :
						case 133 :
						case 137 :
						case 151 :
							break handled ;
						case 64 :
							if( sub_1d74() ) {
								sub_1b95( 68 ) ;
							}
							break handled ;
						case 144 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_16d7 = var_166f[ 3 ] ;
								sub_1b95( 51 ) ;
							}
							// fall through
						case 65 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d2cf( 127999 ) ) {
									sub_1b95( 74 ) ;
								} else {
									sub_1b95( 68 ) ;
								}
							}
							break handled ;
						case 66 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( ac_d.sub_d2cf( 127999 ) ) {
									sub_1b95( 74 ) ;
								} else {
									sub_1b95( 68 ) ;
								}
							}
							break handled ;
						case 68 :
							if( !ac_d.sub_d304( 127999 ) && !ac_d.sub_d2cf( 127999 ) ) {
								break handled ;
							}
							sub_1b95( 66 ) ;
							break handled ;
						case 69 :
							if( var_163f != 72 || ac_d.sub_d2cf( 16388 ) || var_170f && ac_d.sub_d2cf( 4114 )
									|| !var_170f && ac_d.sub_d2cf( 8264 ) ) {
								sub_1b95( 71 ) ;
							}
							var_191f = true ;
							break handled ;
						case 70 :
							if( -- var_1757 == 0 || ac_d.sub_a7db( ( var_16cf + ( var_170f ? -12 : 12 ) ) / 24,
									( var_16d7 + 12 ) / 24 ) < 12 ) {
								sub_707f() ;
								var_16d7 += var_166f[ 3 ] - var_166f[ 1 ] ;
								sub_2764( 0 ) ;
							}
							if( !ac_d.sub_d2cf( 16388 ) && ( !var_170f || !ac_d.sub_d2cf( 4114 ) )
									&& ( var_170f || !ac_d.sub_d2cf( 8264 ) ) ) {
								break handled ;
							}
							sub_707f() ;
							sub_1b95( 71 ) ;
							break handled ;
						case 71 :
							if( sub_1d74() ) {
								var_16cf += var_170f ? -12 : 12 ;
								sub_2516( var_1827 > 12 ? 89 : 0, 9 ) ;
							}
							break handled ;
						case 72 :
							if( sub_1d74() ) {
								sub_1b95( 69 ) ;
							}
							break handled ;
						case 74 :
							if( ac_d.sub_d339( 127999 ) ) {
								if( var_1657 <= 3 ) {
									var_16cf += var_170f ? -20 : 20 ;
									var_16d7 -= 20 ;
									var_16af = var_170f ? -2304 : 2304 ;
									var_16b7 = -3840 ;
								} else if( var_1657 <= 8 ) {
									var_16cf += var_170f ? -20 : 20 ;
									var_16d7 -= 10 ;
									var_16af = var_170f ? -1792 : 1792 ;
									var_16b7 = -2560 ;
								} else {
									var_16cf += var_170f ? -30 : 30 ;
									var_16d7 += 0 ;
									var_16af = var_170f ? -3328 : 3328 ;
									var_16b7 = -3840 ;
								}
								sub_1b95( 21 ) ;
								ac_d.sub_d3e5() ;
							}
							break handled ;
						case 76 :
							if( sub_1d74() ) {
								sub_2516( 51, 32 ) ;
							}
							break handled ;
						case 77 :
						case 78 :
						case 79 :
						case 163 :
						case 164 :
						case 166 :
						case 167 :
							var_190f = false ;
							sub_27fb() ;
							if( sub_1d74() ) {
								if( var_1647 != -1 ) {
									sub_1b95( var_1647 ) ;
									var_1647 = -1 ;
								} else {
									sub_d11c() ;
								}
							}
							break handled ;
						case 87 :
							var_18f7 = true ;
							break handled ;
						case 88 :
						case 90 :
							if( sub_1d74() ) {
								if( var_164f == 88 ) {
									sub_1b95( 89 ) ;
								} else {
									sub_1b95( 1 ) ;
								}
							}
							break handled ;
						case 92 :
						case 94 :
						case 95 :
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						case 93 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( var_169f == null ) {
								sub_2764( 0 ) ;
							}
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								var_16af = var_170f ? -3328 : 3328 ;
								var_16b7 = var_1827 == 20 ? 0 : -4352 ;
								sub_2516( 44, 36 ) ;
								var_169f.sub_1b95( 21 ) ;
								sub_1b2a( null ) ;
							}
							break handled ;
						case 101 :
							if( sub_1d74() ) {
								sub_1b95( 96 ) ;
							}
							break handled ;
						case 102 :
							if( sub_1d74() ) {
								var_16cf += var_170f ? -36 : 36 ;
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 103 :
							var_16b7 = 0 ;
							if( ac_d.sub_d304( 65568 ) ) {
								sub_1b95( 104 ) ;
							}
							break handled ;
						case 104 :
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 103 ) ;
							}
							break handled ;
						case 105 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 106 ) ;
							}
							break handled ;
						case 106 :
							var_16af = var_170f ? -1280 : 1280 ;
							var_16b7 = 0 ;
							var_16c7 = 0 ;
							var_16bf = 0 ;
							if( sub_1d74() ) {
								var_16cf += var_170f ? -45 : 45 ;
								var_16d7 += 72 ;
								sub_1b95( 51 ) ;
							}
							break handled ;
						case 107 :
							if( ( ac_d.var_2d36.var_1637 & 0x80 ) != 0 ) {
								if( var_1a87 == 1 && var_1a8f <= 0 ) {
									sub_1fd37( 0 ) ;
									sub_d11c() ;
								} else {
									sub_1b95( 0 ) ;
									sub_d11c() ;
									ac_d.sub_d3e5() ;
								}
							}
							break handled ;
						case 108 :
							if( ac_d.sub_d2cf( 12368 ) ) {
								sub_1b95( 0 ) ;
								sub_d11c() ;
								break handled ;
							}
							sub_c644() ;
							break handled ;
						case 109 :
							if( var_1657 % 2 == 0 ) {
								sub_1b95( 107 ) ;
							}
							break handled ;
						case 110 :
							sub_18ad1( 8, var_16cf, var_166f[ 1 ] - 40 ) ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 111 :
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								ac_d.sub_d3e5() ;
								sub_2764( 0 ) ;
							}
							break handled ;
						case 113 :
						case 145 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								var_16af = var_170f ? -3328 : 3328 ;
								var_16b7 = var_1827 == 20 ? 0 : -4352 ;
								if( var_16b7 == 0 ) {
									sub_2764( 0 ) ;
								} else {
									sub_2516( 44, 36 ) ;
								}
							}
							break handled ;
						case 116 :
							var_16c7 = 1536 ;
							// fall through
						case 114 :
						case 115 :
						case 152 :
							if( var_164f == 152 && var_169f == null ) {
								if( var_183f == 20 ) {
									var_16c7 = 0 ;
									var_16b7 = 0 ;
								}
								break handled ;
							}
							if( var_164f == 116 ) {
								sub_b4de() ;
								break handled ;
							}
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
								sub_b4de() ;
							}
							break handled ;
						case 117 :
						case 118 :
							var_17ef = null ;
							sub_b958() ;
							break handled ;
						case 119 :
							var_16af = 0 ;
							var_16b7 = 0 ;
							if( sub_1d74() ) {
								sub_1b95( 121 ) ;
							}
							break handled ;
						case 121 :
							var_16af = var_170f ? 2304 : -2304 ;
							if( sub_1d74() ) {
								sub_d11c() ;
							}
							break handled ;
						case 122 :
							if( var_1657 == 1 && var_165f == 0 ) {
								if( var_169f.var_1697 != null ) {
									var_169f.sub_707f() ;
								}
								var_16af = ( var_169f.var_1627 + var_169f.var_16af * 9 - var_1627 ) / 8 ;
								var_16b7 = ( var_169f.var_162f + var_169f.var_16b7 * 9 - var_162f ) / 8 ;
							}
							if( sub_1d74() ) {
								var_17ef = null ;
								sub_1b2a( null ) ;
								sub_1b95( 123 ) ;
								var_16af = var_170f ? -4608 : 4608 ;
								var_16b7 = -5120 ;
							}
							break handled ;
						case 131 :
						case 132 :
							if( var_1697 == null && var_1657 >= 6 ) {
								sub_16b35( 17, 45 ) ;
							}
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 135 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								var_170f = !var_170f ;
								sub_1b95( 133 ) ;
							}
							break handled ;
						case 136 :
							if( sub_1d74() ) {
								var_1637 |= 0x40 ;
							}
							break handled ;
						case 143 :
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( sub_1d74() ) {
								if( var_169f != null ) {
									var_169f.var_172f = var_172f - 1 ;
								}
								sub_1b95( 144 ) ;
							}
							break handled ;
						case 146 :
							var_172f = 99 ;
							if( ac_d.sub_d2cf( 33024 ) ) {
								sub_1b95( 147 ) ;
							}
							break handled ;
						case 147 :
							if( sub_1d74() ) {
								sub_1b95( 0 ) ;
							}
							break handled ;
						case 148 :
							if( var_187f ) {
								sub_d11c() ;
								break handled ;
							}
							if( var_1757 -- > 0 && var_183f == 3 ) {
								if( ac_d.sub_d2cf( 4112 ) ) {
									var_170f = true ;
									sub_1b95( 149 ) ;
									break handled ;
								}
								if( ac_d.sub_d2cf( 8256 ) ) {
									var_170f = false ;
									sub_1b95( 149 ) ;
									break handled ;
								}
								if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
										&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
									break handled ;
								}
								sub_1b95( 19 ) ;
								break handled ;
							}
							sub_2764( 0 ) ;
							var_16d7 += 25 ;
							break handled ;
						case 149 :
							var_16af = var_170f ? -2560 : 2560 ;
							if( var_184f >= 12 && var_16af < 0 ) {
								var_16af = 0 ;
							}
							if( var_1857 >= 12 && var_16af > 0 ) {
								var_16af = 0 ;
							}
							if( var_187f ) {
								sub_d11c() ;
								break handled ;
							}
							if( var_183f != 3 ) {
								sub_2764( 0 ) ;
								break handled ;
							}
							if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
									&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
								if( ac_d.sub_d2cf( 4112 ) ) {
									var_170f = true ;
									sub_1b95( 149 ) ;
								} else if( ac_d.sub_d2cf( 8256 ) ) {
									var_170f = false ;
									sub_1b95( 149 ) ;
								}
								if( sub_1d74() ) {
									var_16c7 = 0 ;
									var_16bf = 0 ;
									var_16b7 = 0 ;
									var_16af = 0 ;
									var_1757 = 18 ;
									sub_1b95( 148 ) ;
								}
								break handled ;
							}
							sub_1b95( 19 ) ;
							break handled ;
						case 153 :
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							// fall through
						case 154 :
						case 155 :
							if( sub_1d74() ) {
								sub_d11c() ;
							}
							break handled ;
						case 159 :
						case 160 :
						case 161 :
							// climb up one, two or three tiles
							if( sub_1d74() ) {
								if( var_17d7 == null ) {
									var_16d7 -= ( var_164f - 159 + 1 ) * 24 ;
								} else {
									var_16d7 = var_17d7.var_166f[ 1 ] + 1 ;
								}
								var_16cf += !var_170f ? ( var_166f[ 2 ] - var_166f[ 0 ] ) / 2
										: -( var_166f[ 2 ] - var_166f[ 0 ] ) / 2 ;
								sub_2516( 0, 9 ) ;
							}
							break handled ;
						default :
							if( sub_1d74() && !sub_d11c() ) {
								sub_2764( 0 ) ;
							}
							break handled ;
						}
						if( ac_d.sub_d2cf( 12378 ) ) {
							var_16b7 = 0 ;
							if( !var_170f && ac_d.sub_d2cf( 4114 ) || var_170f && ac_d.sub_d2cf( 8264 ) ) {
								sub_1b95( 56 ) ;
								break handled ;
							}
							sub_1b95( 52 ) ;
							break handled ;
						}
						if( var_1827 == 7 && ac_d.sub_d2cf( 16388 ) ) {
							sub_1b95( 80 ) ;
							var_16b7 = -1536 ;
							break handled ;
						}
						if( ac_d.sub_d2cf( 33024 ) ) {
							if( var_187f ) {
								sub_2516( 0, 8193 ) ;
								var_170f = !var_170f ;
								var_16b7 = 0 ;
								ac_d.sub_d3e5() ;
								break handled ;
							}
							if( var_183f != 7 && var_1847 != 7 ) {
								sub_2764( 2560 ) ;
								break handled ;
							}
							sub_1b95( 55 ) ;
							var_16b7 = 2048 ;
							break handled ;
						}
						if( ac_d.sub_d304( 65568 ) ) {
							sub_1b95( 81 ) ;
							var_16b7 = 0 ;
							break handled ;
						}
						sub_1b95( 54 ) ;
						var_16b7 = 0 ;
						break handled ;
					}
					var_18ef = true ;
					var_1917 = true ;
					var_192f = true ;
					if( var_1a87 == 2 ) {
						var_190f = true ;
					}
					var_16c7 = 1536 ;
					// initial jump velocity on the first frame
					if( var_1657 == 1 && var_165f == 0 && var_164f != 21 ) {
						if( var_164f == 23 ) {
							var_16af = var_170f ? 2560 : -2560 ;
						} else if( var_164f == 30 ) {
							var_16af = var_170f ? 1152 : -1152 ;
						} else if( var_164f == 17 ) {
							var_16af = var_170f ? -4864 : 4864 ;
						} else if( var_164f == 44 ) {
							var_16af = var_170f ? -3328 : 3328 ;
						} else if( var_164f == 27 ) {
							var_16af = 0 ;
						} else {
							var_16af = var_170f ? -2304 : 2304 ;
						}
						if( var_164f == 23 ) {
							var_16b7 = -6144 ;
						} else if( var_164f == 124 ) {
							var_16b7 = -5888 ;
						} else if( var_164f == 44 ) {
							var_16b7 = -4352 ;
						} else if( var_164f == 17 ) {
							var_16b7 = -7680 ;
						} else {
							var_16b7 = -5120 ;
						}
					}
					if( sub_3591() ) {
						if( var_1927 && var_163f != 144 && var_177f != 0 && !var_1887
								&& ( !var_170f ? var_1857 == 20 : var_184f == 20 ) ) {
							var_177f = 0 ;
							var_16c7 = 0 ;
							var_16bf = 0 ;
							var_16b7 = 0 ;
							var_16af = 0 ;
							if( var_170f ) {
								var_16cf = var_166f[ 0 ] / 24 * 24 + 1 ;
							} else {
								var_16cf = var_166f[ 2 ] / 24 * 24 + 24 - 1 ;
							}
							sub_7007( 8, 7, 17, 201 ) ;
							ac_b.var_17e7.var_170f = var_170f ;
							ac_b.var_17e7.var_1627 = var_16cf << 8 ;
							ac_b.var_17e7.var_162f = var_16d7 << 8 ;
							ac_b.var_17e7.var_16cf = var_16cf ;
							ac_b.var_17e7.var_16d7 = var_16d7 ;
							ac_b.var_17e7.var_16c7 = 0 ;
							ac_b.var_17e7.var_16bf = 0 ;
							ac_b.var_17e7.var_16b7 = 0 ;
							ac_b.var_17e7.var_16af = 0 ;
							ac_b.var_17e7.sub_1f77() ;
							ac_d.sub_999e( ac_b.var_17e7 ) ;
							sub_1b95( 145 ) ;
							break handled ;
						}
						if( var_164f == 25 || var_164f == 30 || var_164f == 17 || var_164f == 21 ) {
							var_16af = var_16af > 0 ? 512 : -512 ;
						}
					}
					if( var_1827 >= 20 && var_16b7 < 0 ) {
						sub_2764( 0 ) ;
					}
					if( var_164f == 123 ) {
						ac_d.sub_d3e5() ;
					}
					if( var_164f == 123 ) {
						var_1917 = false ;
					}
					if( var_16b7 > 0
							&& ( var_183f >= 12 && var_1837 >= 12 && var_1837 != 23 || var_183f >= 12 || var_1847 >= 12 ) ) {
						sub_c969( false ) ;
					}
					if( var_1827 == 7 && var_183f == 7 ) {
						sub_2516( 53, 40 ) ;
						var_16af = 0 ;
						var_16b7 = 0 ;
						break handled ;
					}
					if( sub_1d74() ) {
						if( var_164f == 17 ) {
							sub_2516( 18, 36 ) ;
						} else {
							sub_2516( 51, 36 ) ;
						}
						sub_3197( true ) ;
					}
					break handled ;
				}
				sub_141cb() ;
				if( ac_d.sub_d5c5() ) {
					sub_107cf( 7, var_170f, var_16cf, var_16d7 ) ;
				}
			}
			if( var_164f == 89 ) {
				var_16af = 0 ;
			}
			if( ac_d.sub_d2cf( 33024 ) && sub_2d3b() ) {
				var_1697 = null ;
			} else if( !sub_d11c() ) {
				var_1697 = null ;
				var_18f7 = false ;
				sub_2764( 0 ) ;
			}
		}
		if( var_164f != 11 && var_1697 != null && var_1697.var_164f == 14 ) {
			var_1697 = null ;
		}
		if( var_183f != 2 && var_1827 != 2 && !sub_1335f() || var_164f == 131 || var_164f == 132 ) {
			if( var_1827 == 6 || var_183f == 6 ) {
				sub_6433( 18, 0, 0, this ) ;
			}
			if( ( var_1737 & 8 ) != 0 ) {
				var_190f = false ;
				var_1737 &= ~ 8 ;
			} else if( var_1737 == 0 ) {
				var_1737 = 1 ;
			}
			if( ( var_1737 & 4 ) != 0 ) {
				var_1737 &= ~ 4 ;
			} else if( var_190f ) {
				if( var_1a87 == 2 ) {
					if( var_197f != null ) {
						var_197f.sub_707f() ;
					}
					var_197f = null ;
					if( var_1737 < 2 ) {
						sub_1fd37( 0 ) ;
					} else {
						sub_be80( var_166f[ 0 ] + var_166f[ 2 ] << 7, var_166f[ 1 ] + var_166f[ 3 ] << 7 ) ;
						if( var_197f != null ) {
							if( var_197f.var_1697 == null ) {
								var_197f.sub_6fb7( 16, 15, 8, var_197f.var_172f + 1 ) ;
								var_197f.var_1697.var_170f = false ;
							}
							var_197f.var_1697.var_16cf = ( var_197f.var_166f[ 0 ] + var_197f.var_166f[ 2 ] ) / 2 ;
							var_197f.var_1697.var_16d7 = ( var_197f.var_166f[ 1 ] + var_197f.var_166f[ 3 ] ) / 2 ;
						}
					}
				}
				if( ac_d.sub_d304( 65568 ) && ( var_169f == null || var_169f.var_171f != 10 || var_169f.var_164f != 3 ) ) {
					if( var_1a87 == 0 ) {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
						sub_1b95( var_164f == 89 ? 91 : 77 ) ;
					} else if( var_1a87 != 8 && ( var_1a87 != 1 || var_1a8f <= 0 ) || var_164f == 108 ) {
						if( var_1a87 == 2 ) {
							if( var_197f != null ) {
								if( var_197f.sub_23ae() ) {
									if( var_187f ) {
										var_16af = 0 ;
										var_16b7 = 0 ;
										var_16c7 = 0 ;
										sub_1b95( 114 ) ;
									} else {
										sub_1b95( 116 ) ;
									}
								} else {
									var_197f.sub_707f() ;
									var_197f = null ;
								}
							} else if( var_187f ) {
								var_16af = 0 ;
								var_16b7 = 0 ;
								var_16c7 = 0 ;
								sub_1b95( 115 ) ;
							}
							var_19b7 = 8 ;
						} else if( var_1a87 == 4 && var_1a97 > 0 ) {
							sub_1b95( 2 ) ;
							-- var_1a97 ;
							if( var_1a97 <= 0 ) {
								sub_1fd37( 0 ) ;
							}
							ac_d.sub_d3e5() ;
						}
					} else {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
						sub_1b95( 108 ) ;
						ac_d.sub_d3e5() ;
						var_198f = 90 ;
						var_1657 = ( var_198f - 30 + 10 ) / 20 ;
						sub_1f77() ;
						sub_c644() ;
					}
				} else if( ac_d.sub_d304( 1 ) ) {
					ac_d.sub_3525( 16 ) ;
					ac_d.var_2c56.sub_1b95( 2 ) ;
				}
			}
			if( var_1827 == 7 || var_1827 == 9 ) {
				var_18f7 = false ;
			}
			if( var_18f7 ) {
				if( ac_d.sub_d304( 16398 ) ) {
					if( var_17ef != null && var_17ef.var_171f == 21 && ac_d.sub_d304( 16388 )
							&& ( var_187f || var_17d7 != null ) ) {
						sub_1b95( 27 ) ;
						var_16b7 = 0 ;
					} else if( !ac_d.sub_d304( 16388 ) && ( !var_170f || !ac_d.sub_d304( 2 ) )
							&& ( var_170f || !ac_d.sub_d304( 8 ) ) ) {
						if( !var_170f && ac_d.sub_d304( 2 ) || var_170f && ac_d.sub_d304( 8 ) ) {
							if( !var_187f && var_17d7 == null ) {
								sub_1b95( 23 ) ;
							} else if( var_164f != 89 && var_164f != 40 && var_164f != 38 ) {
								sub_1b95( 22 ) ;
							} else if( ac_d.sub_a7db( ( var_166f[ 0 ] + var_166f[ 2 ] ) / 2 / 24, var_166f[ 1 ] / 24 - 1 ) <= 12 ) {
								sub_1b95( 22 ) ;
							}
							var_16b7 = 0 ;
						}
					} else {
						var_16b7 = 0 ;
						if( ac_d.var_2c3e > 0 ) {
							sub_1b95( 3 ) ;
						} else if( var_164f != 15 && var_164f != 16 ) {
							if( var_164f != 89 && var_164f != 40 && var_164f != 38 ) {
								if( !var_187f && var_17d7 == null ) {
									sub_1b95( 25 ) ;
								} else {
									sub_1b95( 24 ) ;
								}
							} else if( ac_d.sub_a7db( ( var_166f[ 0 ] + var_166f[ 2 ] ) / 2 / 24, var_166f[ 1 ] / 24 - 1 ) <= 12 ) {
								sub_1b95( 24 ) ;
							}
						} else {
							sub_1b95( 17 ) ;
							ac_d.sub_d3e5() ;
						}
					}
					var_16af = 0 ;
					ac_d.sub_d3e5() ;
				} else if( ( var_170f && ac_d.sub_d36e( 8256 ) || !var_170f && ac_d.sub_d36e( 4112 ) ) && ac_d.var_2c3e > 0 ) {
					sub_1b95( 30 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
				}
			}
			if( var_18ef ) {
				if( var_183f == 10 ) {
					sub_2516( 61, 137 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
					var_16c7 = 0 ;
				} else if( var_1827 != 9 && var_182f != 9 || var_1837 != 9 ) {
					if( var_1917 && ( sub_2a8c() || sub_2bcc() ) ) {
						var_16af = 0 ;
						var_16b7 = 0 ;
						var_16c7 = 0 ;
					}
				} else if( ac_d.sub_d304( 16388 ) || var_164f == 51 ) {
					sub_2516( 61, 40 ) ;
					var_16af = 0 ;
					var_16b7 = 0 ;
					var_16c7 = 0 ;
				}
			}
			if( var_191f && ac_d.sub_d304( 33024 ) ) {
				sub_2764( 2560 ) ;
				if( var_1697 != null && var_1697.var_171f == 14 ) {
					sub_707f() ;
				}
			}
			if( var_18ff && ac_d.sub_d2cf( 4112 ) || var_1907 && ac_d.sub_d2cf( 8256 ) ) {
				sub_2516( 51, 32 ) ;
				var_16cf += var_170f ? -24 : 24 ;
				var_16af = var_170f ? -1536 : 1536 ;
				var_16b7 = -512 ;
			}
			if( var_1927 && ( ac_d.sub_d2cf( 16388 ) || ac_d.sub_d304( 16388 )
					|| var_170f && ( ac_d.sub_d2cf( 8264 ) || ac_d.sub_d304( 8264 ) )
					|| !var_170f && ( ac_d.sub_d2cf( 4114 ) || ac_d.sub_d304( 4114 ) ) ) ) {
				var_177f = 1 ;
				ac_d.sub_d3e5() ;
			}
			if( var_192f && var_1827 == 5 ) {
				sub_1b95( 46 ) ;
				var_16c7 = 0 ;
				var_16bf = 0 ;
				var_16b7 = 0 ;
				var_16af = 0 ;
				var_16d7 = var_166f[ 1 ] / 24 * 24 + 12 ;
			}
			if( ( var_183f == 13 || var_183f == 12 || var_183f == 24 || var_183f == 25 || var_183f == 26
					|| var_183f == 27 || var_183f >= 14 && var_183f <= 17 && ac_d.sub_d304( 33024 ) ) && var_164f != 33
					&& var_164f != 24 && var_164f != 25 ) {
				sub_b3fd() ;
			}
			return ;
		}
		var_16b7 = 0 ;
		var_16c7 = 0 ;
		sub_1b95( 58 ) ;
	}

}
