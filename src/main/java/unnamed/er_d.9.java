package unnamed;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class er_d extends GameCanvas implements Runnable
{

public static int var_37c4;
public static int var_37cc;
public static short[] var_3834;
public static String[] var_3864 = new String[203];
public static Graphics var_3894;
public static er_d var_3914;
public static int var_3a1c;
public static int var_3abc;
public static int var_3ac4;
public static int var_3ad4;
public static int var_3adc;
public static int var_3b64;
public static int var_3b6c;
public static int var_3c44;
public static int var_3c8c;
public static boolean var_3c94;
public static int var_3c9c;
public static short[] var_3d44;
public static er_d$6[] var_3d4c;
public static boolean var_3d54;
public static int var_3d5c;
public static short[] var_3d64;
public static short[] var_3d6c;
public static int var_3d74;
public static int var_3d7c;
public static int var_3d84;
public static int var_3d8c;
public static int var_3d94;
public static boolean var_3d9c;
public static int[] var_3e74;
public static int var_3e7c;
public static int[] var_3e94;
public static er_d$4[] var_3ebc;
public static int[] var_3f0c;
public static int[] var_3f14;
public static int var_3f34;
public static int var_3f3c;
public static int var_3fd4;
public static int var_3fdc;
public static int var_404c;
public static int var_405c;

// Advances the animation of the current actor by the given time step
private static void sub_11c47( int deltaTime )
{
    int oldFrame = var_3d4c[ var_3b64 ].var_a7;

    if ( var_3d4c[ var_3b64 ].var_b7 != 0 && var_3d4c[ var_3b64 ].var_b7 != 1 &&
         var_3d4c[ var_3b64 ].var_b7 != 9 && var_3d4c[ var_3b64 ].var_b7 != 2 &&
         var_3d4c[ var_3b64 ].var_b7 != 10 )
    {
        if ( var_3d4c[ var_3b64 ].var_b7 == 6 )
            var_3d4c[ var_3b64 ].var_107 -= deltaTime;
        else if ( var_3d4c[ var_3b64 ].var_b7 == 8 && var_3ebc != null )
            var_3d4c[ var_3b64 ].var_107 += ( 1700 + sub_bf07( 500 * var_3ebc[ var_3b64 ].var_197 >> 10 ) ) * deltaTime / 3400;
        else
            var_3d4c[ var_3b64 ].var_107 += deltaTime;
    }
    if ( var_3d4c[ var_3b64 ].var_b7 == 4 || var_3d4c[ var_3b64 ].var_b7 == 7 )
    {
        var_3d4c[ var_3b64 ].var_a7 = ( var_3d4c[ var_3b64 ].var_107 * var_3d4c[ var_3b64 ].var_9f ) / var_3d4c[ var_3b64 ].var_10f >> 10;
        if ( var_3d4c[ var_3b64 ].var_b7 == 7 )
            var_3d4c[ var_3b64 ].var_a7 = var_3d4c[ var_3b64 ].var_9f - var_3d4c[ var_3b64 ].var_a7 - 1;
        var_3d4c[ var_3b64 ].var_ef = ( ( var_3d4c[ var_3b64 ].var_107 * var_3d4c[ var_3b64 ].var_9f ) / var_3d4c[ var_3b64 ].var_10f >> 2 ) & 0xff;
    } 
    else
    {
        if ( var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 5 || var_3d4c[ var_3b64 ].var_b7 == 6 || var_3d4c[ var_3b64 ].var_b7 == 8 )
        {
            int animLength = 13;
            if ( var_3d4c[ var_3b64 ].var_af == 229 )
                animLength = 4;
            else if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x200 ) != 0 )
                animLength = 15;
            else if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x400 ) != 0 )
                animLength = 10;
            var_3d4c[ var_3b64 ].var_a7 = ( ( ( var_3d4c[ var_3b64 ].var_107 * animLength ) / 1000 ) >> 10 );
            var_3d4c[ var_3b64 ].var_ef = ( ( ( var_3d4c[ var_3b64 ].var_107 * animLength ) / 1000 ) >> 2 ) & 0xff;
            if ( var_3d4c[ var_3b64 ].var_b7 == 6 )
                var_3d4c[ var_3b64 ].var_ef = 255 - var_3d4c[ var_3b64 ].var_ef;
        } 
        else if ( var_3d4c[ var_3b64 ].var_b7 == 1 || var_3d4c[ var_3b64 ].var_b7 == 2 || var_3d4c[ var_3b64 ].var_b7 == 9 || var_3d4c[ var_3b64 ].var_b7 == 0 || var_3d4c[ var_3b64 ].var_b7 == 10 )
        {
            var_3d4c[ var_3b64 ].var_ef += deltaTime >> 10;
            if ( var_3d4c[ var_3b64 ].var_ef > 255 )
                var_3d4c[ var_3b64 ].var_c7 = -1;
        }
    }
    if ( var_3d4c[ var_3b64 ].var_b7 == 4 && var_3d4c[ var_3b64 ].var_a7 >= var_3d4c[ var_3b64 ].var_9f )
    {
        var_3d4c[ var_3b64 ].var_a7 = var_3d4c[ var_3b64 ].var_9f - 1;
        var_3d4c[ var_3b64 ].var_c7 = var_3d4c[ var_3b64 ].var_a7;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 8 )
    {
        if ( var_3d4c[ var_3b64 ].var_9f > 0 )
            var_3d4c[ var_3b64 ].var_a7 %= var_3d4c[ var_3b64 ].var_9f;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 5 || var_3d4c[ var_3b64 ].var_b7 == 6 )
    {
        for ( ; var_3d4c[ var_3b64 ].var_a7 < 0; var_3d4c[ var_3b64 ].var_a7 += var_3d4c[ var_3b64 ].var_9f );
        if ( var_3d4c[ var_3b64 ].var_9f > 0 )
            var_3d4c[ var_3b64 ].var_a7 %= var_3d4c[ var_3b64 ].var_9f;
    } 
    else if ( var_3d4c[ var_3b64 ].var_b7 == 7 && var_3d4c[ var_3b64 ].var_a7 < 0 )
    {
        var_3d4c[ var_3b64 ].var_a7 = 0;
        var_3d4c[ var_3b64 ].var_c7 = 0;
    }
    sub_11aca();
    
    if ( var_3d4c[ var_3b64 ].var_a7 != oldFrame )
    {
        sub_11b76();
        var_3d4c[ var_3b64 ].var_c7 = oldFrame;
        var_3d4c[ var_3b64 ].var_cf = var_3d4c[ var_3b64 ].var_af;
        var_3d4c[ var_3b64 ].var_bf = var_3d4c[ var_3b64 ].var_9f;

        if ( var_3d4c[ var_3b64 ].var_b7 == 4 || var_3d4c[ var_3b64 ].var_b7 == 7 || var_3d4c[ var_3b64 ].var_b7 == 3 || var_3d4c[ var_3b64 ].var_b7 == 8 )
        {
            var_3d4c[ var_3b64 ].var_df = var_3ebc[ var_3b64 ].var_187 + ( var_3d4c[ var_3b64 ].var_ff ? var_3ebc[ var_3b64 ].var_177 : 0 );
            var_3d4c[ var_3b64 ].var_e7 = var_3ebc[ var_3b64 ].var_18f + ( var_3d4c[ var_3b64 ].var_ff ? var_3ebc[ var_3b64 ].var_17f : 0 );
        }
        
        var_3d4c[ var_3b64 ].var_f7 = var_3d4c[ var_3b64 ].var_ff;
        var_3d4c[ var_3b64 ].var_ff = var_3ebc[ var_3b64 ].var_1d7;
    }

    // Facing changed: switch to the turn animation of the current set
    if ( var_3ebc[ var_3b64 ].var_1cf == var_3d4c[ var_3b64 ].var_d7 )
    {
    	if ( var_3d4c[ var_3b64 ].var_cf == 459 )
    		var_3d4c[ var_3b64 ].var_cf = 470;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 472 )
    		var_3d4c[ var_3b64 ].var_cf = 482;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 287)
        	var_3d4c[ var_3b64 ].var_cf = 296;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 539 )
    		var_3d4c[ var_3b64 ].var_cf = 550;
    	else if ( var_3d4c[ var_3b64 ].var_cf == 144 )
        	var_3d4c[ var_3b64 ].var_cf = 158;
    	else if( var_3d4c[ var_3b64 ].var_cf == 331 )
    		var_3d4c[ var_3b64 ].var_cf = 331;
    	else if( var_3d4c[ var_3b64 ].var_cf == 103 )
    		var_3d4c[ var_3b64 ].var_cf = 482;
        
        if ( var_3d4c[ var_3b64 ].var_cf != 310 )
        {
            var_3d4c[ var_3b64 ].var_c7 = 0;
            var_3d4c[ var_3b64 ].var_bf = 1;
            var_3d4c[ var_3b64 ].var_d7 = !var_3ebc[ var_3b64 ].var_1cf;
        }
    }
    if ( var_3d4c[ var_3b64 ].var_107 < 0 )
        var_3d4c[ var_3b64 ].var_107 = 0;
}

// Draws the current actor, blending between the previous and the current frame
private static void sub_1240a() {
	int x = var_3ebc[ var_3b64 ].var_187;
	int y = var_3ebc[ var_3b64 ].var_18f;
	
	if ( var_3ebc[ var_3b64 ].var_1d7 )
	{
	    x += var_3ebc[ var_3b64 ].var_177;
	    y += var_3ebc[ var_3b64 ].var_17f;
	}
	
	boolean flipped = var_3ebc[ var_3b64 ].var_1cf;
	
	if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x1000 ) != 0 && var_3ebc[ var_3b64 ].var_1cf != var_3d4c[ var_3b64 ].var_d7 )
	    flipped = !flipped;
	
	boolean transitioning = false;
	
	if ( var_3d4c[ var_3b64 ].var_c7 != -1 )
	{
	    if ( ( var_3f0c[ var_3f14[ var_3b64 ] * 14 + 8 ] & 0x20 ) != 0 )
	        transitioning = false;
	    else
	        transitioning = true;
	}
	short oldFrameOffset = var_3d44[ ( var_3d4c[ var_3b64 ].var_c7 % var_3d4c[ var_3b64 ].var_bf ) + var_3d4c[ var_3b64 ].var_cf ];
	short newFrameOffset = var_3d44[ ( var_3d4c[ var_3b64 ].var_a7 % var_3d4c[ var_3b64 ].var_9f ) + var_3d4c[ var_3b64 ].var_af ];
	
	if ( transitioning && var_3d4c[ var_3b64 ].var_ff != var_3d4c[ var_3b64 ].var_f7 )
	{
	    x = ( x * var_3d4c[ var_3b64 ].var_ef + var_3d4c[ var_3b64 ].var_df * ( 256 - var_3d4c[ var_3b64 ].var_ef ) ) >> 8;
	    y = ( y * var_3d4c[ var_3b64 ].var_ef + var_3d4c[ var_3b64 ].var_e7 * ( 256 - var_3d4c[ var_3b64 ].var_ef ) ) >> 8;
	}
	sub_b1cc( 0, oldFrameOffset, newFrameOffset, transitioning ? var_3d4c[ var_3b64 ].var_ef << 8 : 0xffff, ( x - var_3f34 << 5 ) >> 10, ( y - var_3f3c << 5 ) >> 10, 1024, flipped ? 0 : 4 );
}

private static void sub_12639() {
	if ( var_3fd4 == -1 || ( var_3c9c == 0 && var_3c8c != 11 ) )
		return;

	short total = var_3d44[ 483 ];
	int progress = var_37c4 % 5000 << 10;

	if ( var_3c44 == -1 || var_37cc < var_3c44 )
	    progress = 0;
	int frameNum = ( progress * total ) / 5000 >> 10;
	int alpha = ( ( progress * total ) / 5000 >> 2 ) & 0xff;
	short f1 = var_3d44[ 484 + ( frameNum % total ) ];
	short f2 = var_3d44[ 484 + ( ( frameNum + 1 ) % total ) ];
	int drawX = var_3fd4 + 512;
	int drawY = var_3fdc + 1024;
	var_3d54 = true;
	sub_b1cc( 0, f1, f2, alpha << 8, ( ( drawX - var_3f34 ) * 32 ) >> 10, ( ( drawY - var_3f3c ) * 32 ) >> 10, 1024, 0 );
	var_3d54 = false;
}

// Replaces team-specific sprite indices in a tile record
private static void sub_12739( int key, int[] data )
{
	int teamIndex;
    if ( ( key >> 8 ) == 1 )
    {
        int spriteIndex = ( teamIndex = data[ 8 ] ) >> 3;
        
        int aliveFlag = teamIndex & 7;
        
        if ( var_3e74[ var_3b6c ] == 0 && spriteIndex == 25 && var_3d4c[ var_3b64 ].var_11f > var_404c &&
        		( aliveFlag == 0 || aliveFlag == 4 ) )
        {
            data[ 8 ] = ( var_3d4c[ var_3b64 ].var_117 << 3 ) | aliveFlag;
        }
        teamIndex = 1 - var_3e7c;
        
        if ( var_3c8c == 11 )
        {
        	if ( var_3d54 )
        		teamIndex = 0;
        	else
        		teamIndex = 1;
        }
        else if ( var_3c94 )
        {
        	teamIndex = var_3e74[ var_3b6c ];
        } 
        else if ( var_3b64 != var_3b6c || var_3d54 )
        {
        	teamIndex = var_3e94[ var_405c * 28 + 12 ];
        }
        if ( teamIndex > 0 )
        {
        	teamIndex--;
            if ( spriteIndex >= 25 && spriteIndex <= 29 )
            	data[ 8 ] = ( 82 + teamIndex * 5 + ( spriteIndex - 25 ) ) << 3 | aliveFlag;
            
            if ( teamIndex == 0 || teamIndex == 1 || teamIndex == 3 || teamIndex == 6 || teamIndex == 8 )
            {
                if ( spriteIndex >= 34 && spriteIndex <= 38 )
                	data[ 8 ] = ( ( 127 + ( spriteIndex - 34 ) ) << 3 ) | aliveFlag;
                if ( spriteIndex >= 57 && spriteIndex <= 61 )
                	data[ 8 ] = ( ( 132 + ( spriteIndex - 57 ) ) << 3 ) | aliveFlag;
            }
            
            if ( spriteIndex >= 13 && spriteIndex <= 16 )
            	data[ 8 ] = -1;
        }
    }
}

private static void sub_12935() {
	var_3d64 = sub_6aed( 0, 62, 120, null );
	var_3d6c = sub_6aed( 0, 182, 3704, null );
	var_3d5c = 0;
	sub_12971();
}

// Computes the bounds of the current page and lays out its text
private static void sub_12971()
{
    var_3d7c = 715517;
    var_3d74 = 715517;
    var_3d8c = 0;
    var_3d84 = 0;
    
    for ( int i = 1; i <= var_3d64[var_3d5c * 3 + 1]; i++ )
    {
        short n = var_3d44[var_3d64[var_3d5c * 3] + i];
        
        if ( var_3d6c[n * 4] < var_3d74 )
            var_3d74 = var_3d6c[n * 4];
        
        if ( var_3d6c[n * 4 + 1] < var_3d7c )
            var_3d7c = var_3d6c[n * 4 + 1];
        
        if ( var_3d6c[n * 4 + 2] > var_3d84 )
            var_3d84 = var_3d6c[n * 4 + 2];
        
        if ( var_3d6c[n * 4 + 3] > var_3d8c )
            var_3d8c = var_3d6c[n * 4 + 3];
    }
    int top = sub_f000() + sub_f339();
    int number = var_3d5c + 1;
    String text = "\u001B24:\u0015" + number + "/20\n";
    text += var_3864[var_3d64[var_3d5c * 3 + 2]];
    sub_a24e( 0, text, 0, top, 240, 320 - top - sub_5bb8( 1024 ), 4, 4, 8, true );
    sub_f08d( true, true );
}

private static void sub_12ac6( int mask )
{
    if ( sub_6f9a( mask, 43 ) )
    {
        var_3d64 = null;
        var_3d6c = null;
        sub_7ef0();
        return;
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) + 6 ) )
    {
        if ( ++var_3d5c >= 20 )
            var_3d5c = 0;
        sub_12971();
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) + 4 ) )
    {
        if ( --var_3d5c < 0 )
            var_3d5c = 19;
        sub_12971();
    } 
    if ( sub_6f9a( mask, ( 1 << 17 ) ) )
        sub_a461( 4 );
    if ( sub_6f9a( mask, ( 1 << 17 ) + 2 ) )
        sub_a461( 2 );
}

private static void sub_12b8a()
{
	var_3894.setColor( 0xb8aaa3 );
    var_3894.fillRect( 0, 0, 240, 320 );
    
    int h1;
    int height;
    h1 = height = sub_ef9c( var_3864[88] );
    height += sub_f0b0( h1, var_3864[34 + var_3d5c], false, false, true );
    sub_5c4b( 0, height, 240, 320 - height );
    
    sub_9fd5( var_3ad4, var_3abc, var_3ac4, var_3adc );
    sub_5c4b( 0, 0, 240, 320 );
    
    boolean up = false;
    if ( var_3adc > 0 )
        up = true;
    
    boolean down = false;
    if ( var_3adc < var_3a1c - 1 )
        down = true;
    
    sub_7f20( up, down );
    
    sub_8027( -1, 6 );
}

private static void sub_12c3a()
{
    sub_5066( 2 );
    var_3d94 = -1;
    sub_576f( 0, 0x80, 1 );
    var_3d9c = false;
}

private static void sub_12c69() {
	if ( var_37c4 - var_3d94 >= 13000 && var_3d9c )
		sub_590c();

	if ( var_3d94 != -1 && var_37c4 - var_3d94 > 7000 && !var_3d9c )
		var_3d9c = true;
}

private static void sub_12ccc()
{
	
	if ( var_3d94 < 0 )
	    var_3d94 = var_37c4;

	int progress = var_37c4 - var_3d94;
	
	int textColor = 0xFF410E;
	
	if ( progress >= 13000 )
	    var_3914.keyPressed( var_3834[17] - 50 );
	if ( progress >= 7000 && progress < 7512 )
	    textColor = sub_c1bc( 16777215, textColor, ( progress - 7000 ) / 2 );
	
	var_3894.setColor( textColor );
	var_3894.fillRect( 0, 0, 240, 320 );
    
    int logoY = 320;
    if ( progress < 250 )
    {
        logoY = 320 + 115;
    }
    else if ( progress < 750 )
    {
        logoY = 320 + ( 115 * ( 250000 - ( progress - 250 ) * ( progress - 250 ) ) ) / 250000;
    }
    sub_5340( 154, 240, logoY, 40, 0 );
    
    if ( progress >= 1000 && progress < 2500 )
    {
        int pos = 120;
        if ( progress >= 2000 )
        {
            int spring = progress - 2000;
            int offset = 0;
            pos = 120 + ( ( ( 173 * spring / 3 ) * ( -5 * spring + 1000 ) / 500 ) / 500 );
        }
        sub_5340( 152, pos, 160, 3, 0 );
    }
    if ( progress >= 3500 && progress < 5000 )
    {
        int pos = 120;
        if ( progress >= 4500 )
        {
            int spring = progress - 4500;
            pos = 120 + ( ( ( 173 * spring / 3 ) * ( -5 * spring + 1000 ) / 500 ) / 500 );
        }
        sub_5340( 151, pos, 160, 3, 0 );
    }
    if ( progress >= 2500 && progress < 12512 )
    {
        int flakeX5 = 0;
        int flakeY5 = 0;
        int flakeX6 = 0;
        int flakeY6 = 0;
        int flakeX7 = 0;
        int flakeY7 = 0;
        int showFlake5 = 1;
        int showFlake6 = 1;
        int showFlake7 = 1;
        
        // Jitter that calms down as the intro approaches 7 seconds
        if ( progress <= 7000 )
        {
            int chaos = ( 7000 - progress ) / 300;
            flakeX5 = sub_c0cf( ( var_37c4 >> 6 ) + 53 ) % ( 30 * ( chaos + 1 ) ) - 30 * ( chaos + 1 ) / 2;
            flakeY5 = sub_c0cf( ( var_37c4 >> 6 ) + 121 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            flakeX6 = sub_c0cf( ( var_37c4 >> 6 ) + 43 ) % ( 60 * ( chaos + 1 ) ) - 60 * ( chaos + 1 ) / 2;
            flakeY6 = sub_c0cf( ( var_37c4 >> 6 ) + 194 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            flakeX7 = sub_c0cf( ( var_37c4 >> 6 ) + 75 ) % ( 60 * ( chaos + 1 ) ) - 60 * ( chaos + 1 ) / 2;
            flakeY7 = sub_c0cf( ( var_37c4 >> 6 ) + 23 ) % ( 20 * ( chaos + 1 ) ) - 20 * ( chaos + 1 ) / 2;
            showFlake5 = ( sub_c0cf( ( var_37c4 >> 7 ) + 73 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
            showFlake6 = ( sub_c0cf( ( var_37c4 >> 7 ) + 33 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
            showFlake7 = ( sub_c0cf( ( var_37c4 >> 7 ) + 23 ) / 2 ) % ( chaos + 5 ) == 0 ? 1 : 0;
        }
        
        int finalFlakeOffset = 0;
        // Pieces fly apart during the last half second
        if ( progress >= 12000 )
        {
            int t = progress - 12000;
            int quadLike = ( t * t ) / 512;
            flakeX5 -= ( quadLike * 240 ) / 512;
            flakeX6 += ( quadLike * 240 ) / 512;
            flakeY7 -= ( quadLike * 320 ) / 512;
            finalFlakeOffset = 0 + ( quadLike * 320 ) / 512;
        }
        
        
        if ( showFlake5 != 0 )
        	sub_5340( 157, flakeX5 + 59, flakeY5 + 160 - 23 + 4, 33, 0 );
        if ( showFlake6 != 0 )
        	sub_5340( 155, flakeX6 + 88, flakeY6 + 160, 3, 0 );
        if ( showFlake7 != 0 )
        	sub_5340( 156, flakeX7 + 147, ( flakeY7 + 160 ) + 23 - 7, 17, 0 );
        
        if ( progress >= 7000 )
        	sub_5340( 159, ( 120 + flakeX5 ) - 37 - 24, 248, 33, 0 );
        
        if ( progress >= 7000 )
        	sub_5340( 158, 169, ( 160 + finalFlakeOffset ) + 23 - 2, 33, 0 );
    }
}

}
