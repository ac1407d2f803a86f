package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class ac_d extends Canvas implements Runnable{
	// font
	static Sprite var_2986;
	public static Sprite[] var_29a6;
	private static Graphics var_29c6;
	// loading stage
	public static int var_29ee;
	// camera position
	public static int var_2a0e;
	public static int var_2a16;
	// camera target
	public static int var_2a1e;
	public static int var_2a26;
	// camera step
	public static int var_2a2e;
	public static int var_2a36;
	// pending camera target
	public static int var_2a3e;
	public static int var_2a46;
	public static int var_2a4e;
	// camera bounds, 0 means unused
	public static int var_2a56;
	public static int var_2a5e;
	public static int var_2a66;
	public static int var_2a6e;
	public static int var_2a7e;
	// camera speed
	public static int var_2a86;
	public static int var_2a8e;
	public static int var_2a96;
	public static boolean var_2a9e;
	// viewport coordinates [left,top,right,bottom]
	public static int[] var_2aa6 = new int[4];
	// camera flags
	public static int var_2ab6 = 2;
	public static int var_2abe = 4;
	public static boolean var_2ac6 = false;
	// camera focus
	public static Actor var_2ace;
	public static int var_2ad6;
	public static int var_2ade = 77;
	public static int var_2ae6 = 287;
	// active region
	public static Actor var_2aee;
	// pairs of (old tile value, tile index)
	static int[] var_2af6 = new int[500];
	static int var_2afe = -1;
	// shake amount and direction
	static int var_2b06;
	static boolean var_2b0e;
	private static Image var_2b1e;
	public static int var_2b5e;
	public static int var_2bae = 0;
	public static int var_2cf6 = -1;
	public static int var_2d0e = -1;
	public static int var_2d16;
	// player
	public static Actor var_2d1e;
	// map width in tiles
	private static int var_2db6;
	// map size in pixels
	private static int var_2dc6;
	private static int var_2dce;
	// tiles
	private static byte[] var_2dee;
	static byte[] var_2eae = new byte[512];
	public static int var_2eb6;

	public static final void sub_3ad2(int flags){
        if((flags&var_2ab6)!=0){
            var_2d1e.reset();
            var_2ace=var_2d1e;
            Actor.lastAnchor=null;
            var_2aee=null;
            var_2a46=0;
            var_2a3e=0;
        }
        if(var_2ace==var_2d1e&&var_2d1e.parent!=null&&var_2d1e.parent.category==4&&(var_2d1e.parent.typeId==38||var_2d1e.parent.typeId==39||var_2d1e.parent.typeId==40||var_2d1e.parent.typeId==41))
            var_2ace=var_2d1e.parent;
        if(!var_2a9e){
            boolean flag=false;
            if(var_2ace.category==27)
                switch(var_2ace.typeId){
                    case 1: // '\001'
                        var_2a1e=var_2ace.flipped?var_2ace.x-10:var_2ace.x-230;
                        flag=true;
                        break;

                    case 2: // '\002'
                        var_2a1e=var_2ace.flipped?var_2ace.x-80:var_2ace.x-160;
                        var_2a26=var_2ace.y-257;
                        flag=true;
                        break;
                }
            else
            if(var_2ace.category==4&&var_2ace.typeId==5){
                var_2a1e=var_2ace.x-120;
                flag=true;
            }else{
                boolean flag3=false;
                boolean flag5=false;
                flag=var_2ace==var_2d1e&&(var_2ace.typeId==95||var_2ace.typeId==92||var_2ace.typeId==94||var_2ace.typeId==54||var_2ace.typeId==55||var_2ace.typeId==80||var_2ace.typeId==96||var_2ace.typeId==99||var_2ace.typeId==100||var_2ace.typeId==118||var_2ace.typeId==117||var_2ace.typeId==69||var_2ace.typeId==70||var_2ace.typeId==71||var_2ace.typeId==83||var_2ace.typeId==4||(var_2ace.typeId==46||var_2ace.typeId==47||var_2ace.typeId==49)&&var_2ace.parent!=null&&var_2ace.parent.category==22);
                if(var_2aee!=null&&var_2aee.regionBounds!=null)
                    switch(var_2aee.regionType){
                        case 2: // '\002'
                            int i=var_2aee.regionBounds[2]-var_2aee.x;
                            int j=var_2aee.regionBounds[3]-var_2aee.y;
                            if(i==1)
                                flag3=true;
                            else
                            if(i>1){
                                var_2a1e=var_2ace.x-i;
                                flag3=true;
                            }
                            if(j==1)
                                flag5=true;
                            else
                            if(j>1){
                                var_2a26=var_2ace.y-j;
                                flag5=true;
                            }
                            break;
                        case 0: // '\0'
                            var_2a1e=var_2ace.x-(var_2aee.regionBounds[2]-var_2aee.x);
                            var_2a26=var_2ace.y-(var_2aee.regionBounds[3]-var_2aee.y);
                            flag=true;
                            flag5=true;
                            flag3=true;
                            break;
                    }
                if(var_2a3e!=0){
                    var_2a1e=var_2a3e;
                    var_2a3e=0;
                }else
                if(flag3==false){
                    if(Actor.lastAnchor!=null&&(Math.abs(Actor.lastAnchor.x-var_2ace.x)<120||Actor.lastAnchor==Actor.anchorMain&&Math.abs(Actor.lastAnchor.x-var_2ace.x)<240))
                        var_2a1e=(Actor.lastAnchor.x+var_2ace.x)/2-120;
                    else
                    if(var_2ace.typeId==95||var_2ace.typeId==92||var_2ace.typeId==94)
                        var_2a1e=(var_2ace.x-120)-(var_2ace.flipped?-40:40);
                    else
                    if(var_2ace==var_2d1e&&(var_2ace.typeId==54||var_2ace.typeId==55||var_2ace.typeId==80||var_2ace.typeId==118||var_2ace.typeId==117||var_2ace.typeId==96||var_2ace.typeId==99||var_2ace.typeId==100||var_2ace.typeId==69||var_2ace.typeId==70||var_2ace.typeId==71||var_2ace.typeId==39||var_2ace.typeId==83||var_2ace.typeId==4||(var_2ace.typeId==46||var_2ace.typeId==47||var_2ace.typeId==49)&&var_2ace.parent!=null&&var_2ace.parent.category==22))
                        var_2a1e=var_2ace.x-120;
                    else
                        var_2a1e=var_2ace.flipped?var_2ace.x-180:var_2ace.x-60;
                }
                if(var_2a46!=0){
                    var_2a26=var_2a46;
                    var_2a46=0;
                }else
                if(flag5==false){
                    if(!Actor.locked&&(flags&var_2ab6)==0){
                        if(var_2ace.typeId==36||var_2ace.typeId==37)
                            var_2a26=var_2ace.y-148;
                        else
                        if(var_2ace.typeId==60||var_2ace.typeId==96||var_2ace.typeId==99||var_2ace.typeId==100||var_2ace.typeId==52||var_2ace.typeId==53||var_2ace.typeId==54||var_2ace.typeId==55||var_2ace.typeId==56||var_2ace.typeId==80||var_2ace.typeId==81||((var_2ace.typeId==46)&&var_2ace.parent!=null&&var_2ace.parent.category==22)||(Actor.blocker!=null&&Actor.blocker.category==4&&Actor.blocker.typeId==90))
                            var_2a26=var_2ace.y-148;
                        else
                        if(var_2ace.typeId==59)
                            var_2a26=var_2ace.y-198;
                    }else
                    {
                        var_2a26=var_2ace.y-207;
                    }
                    if(var_2ace.bounds[1]<var_2a26+48)
                        var_2a26=var_2ace.bounds[1]-48;
                    else
                    if(var_2ace.bounds[3]>(var_2a26+297)-48)
                        var_2a26=(var_2ace.bounds[3]+48)-297;
                }
                if(var_2aee!=null&&var_2aee.limits!=null&&var_2aee.regionType==1){
                    int k=var_2aee.limits[0];
                    int l=var_2aee.limits[1];
                    int i1=var_2aee.limits[2];
                    int j1=var_2aee.limits[3];
                    if(var_2a1e<k)
                        var_2a1e=k;
                    else
                    if(var_2a1e+240>i1)
                        var_2a1e=i1-240;
                    if(var_2a26<l)
                        var_2a26=l;
                    else
                    if(var_2a26+297>j1)
                        var_2a26=j1-297;
                }
                if(var_2ac6&&var_2a96!=var_2ace.stamp&&var_2ace.stamp<var_2a0e&&var_2ace.stamp>var_2a0e+240){
                    var_2ac6=false;
                }
                if(var_2ac6)
                	var_2a86=(28);
                else
                if(var_2a96!=var_2ace.stamp){
                    if(var_2a86<28)
                        var_2a86++;
                }else{
                    var_2a86=(14);
                }
                var_2a96=(var_2ace.stamp);
            }
            if((flags&var_2ab6)!=0){
            	var_2a0e=(var_2a1e);
            	var_2a16=(var_2a26);
            	var_2a2e=(0);
            	var_2a36=(0);
            	var_2a6e=0;
            	var_2a5e=0;
            	var_2a66=0;
            	var_2a56=0;
            }else{
                if(var_2ace.idleTicks==0&&(flags&var_2abe)==0&&Actor.lastAnchor==null&&!flag&&!var_2ac6)
                    var_2a2e=0;
                else
                    var_2a2e=sub_4942(var_2a1e-var_2a0e,var_2a86);
                var_2a36=sub_4942(var_2a26-var_2a16,28);
                var_2a0e+=var_2a2e;
                var_2a16+=var_2a36;
            }
        }
        if(Actor.fastCam&&Actor.followSet){
        	var_2a0e=(var_2ace.x-120);
        	var_2a16=(var_2ace.y-148);
        }
        if(var_2a0e<0)
            var_2a0e=0;
        else
        if(var_2a0e>var_2dc6-240)
            var_2a0e=(var_2dc6-240);
        if(var_2a16<0)
            var_2a16=0;
        else
        if(var_2a16>var_2dce-297)
            var_2a16=(var_2dce-297);
        if(var_2a56>0&&var_2a0e<var_2a56)
            var_2a0e=var_2a56;
        else
        if(var_2a5e>0&&var_2a0e>var_2a5e-240)
            var_2a0e=var_2a5e-240;
        if(var_2a66>0&&var_2a16<var_2a66)
            var_2a16=var_2a66;
        else
        if(var_2a6e>0&&var_2a16>var_2a6e-297)
            var_2a16 = (var_2a6e-297);
        if (var_2b06>0) {
        	// alternate the offset sign each frame while the shake decays
        	int shake = var_2b06;
			if ((var_2b06 & 1) != 0) shake = -shake;
			if (var_2b0e) {
				var_2a16 += shake;
			} else var_2a16 += shake;
			var_2b06--;
		}
        var_2aa6[0]=(var_2a0e);
        var_2aa6[1]=(var_2a16);
        var_2aa6[2]=(var_2a0e+240);
        var_2aa6[3]=(var_2a16+297);
	}

	private static int sub_4942(int delta, int limit){
    	int step=delta/2;
    	if(step>limit)
    		step=limit;
    	else
    	if(step<-limit)
    		step=-limit;
    	return step;
    }

	public static final void sub_473c(Actor focus){
        int wsx=var_2a0e/24,
        wex=(var_2a0e+240)/24,
        wy=(focus.y-67)/24;

        int hx=wsx<<1;
        boolean center=false;
        for(int x=wsx;x<=wex;x++){
            if(sub_a7db(x,wy)<10){
                center=true;
                hx++;
            }else
            if(center==true)break;
            else
                hx+=2;
        }
        var_2ad6=(hx*24/2);
    }

public final static void sub_480d(){
	var_2ace=var_2d1e;
	if(var_2a7e!=0){
		var_2a86=(var_2a7e);
		var_2a7e=0;
	}
	var_2a8e=(var_2a86<<8);
	sub_473c(var_2ace);
	var_2a1e=(var_2ad6-120);
	var_2a26+=var_2a86;
	var_2a4e=(var_2ace.y-var_2a26);
	if(var_2a4e<=var_2ade){
		var_2a4e=(var_2ade);
		if(var_2ace.zoomRate<var_2a8e)
			var_2ace.zoomRate=(var_2a8e);
	}else
	if(var_2a4e>=var_2ae6){
		var_2a4e=(var_2ae6);
		if(var_2ace.zoomRate>var_2a8e)
			var_2ace.zoomRate=(var_2a8e);
	}
	var_2a0e+=sub_4942(var_2a1e-var_2a0e,4);
	var_2a16=(var_2a26);
	if(var_2a0e<0)
		var_2a0e=0;
	else
	if(var_2a0e>var_2dc6-240)
		var_2a0e=(var_2dc6-240);
	var_2aa6[0]=(var_2a0e);
	var_2aa6[1]=(var_2a16);
	var_2aa6[2]=(var_2a0e+240);
	var_2aa6[3]=(var_2a16+297);
}
public final static void sub_46e1(){
	int dy=var_2d16*24*20;
	var_2a16=var_2a26+=dy;
	var_2d1e.y+=dy;
	var_2d1e.refresh(true);
	var_2d0e+=var_2d16*20;
	var_2d16=0;
	var_2cf6=-1;
	var_2b5e=0;
}
	public final static void sub_498d(Actor r){
        var_2aee=r;
        int rx1,ry1,rx2,ry2;
        if(var_2aee.regionType==1){
        	rx1=var_2aee.limits[0]/24;
        	ry1=var_2aee.limits[1]/24;
        	rx2=var_2aee.limits[2]/24;
        	ry2=var_2aee.limits[3]/24;
            // wall off the region borders with solid tiles
            if(rx1!=0&&rx2!=0)
                for(int y=ry1;y<ry2;y++){
                    sub_4ad5(rx1,y,20);
                    sub_4ad5(rx1-1,y,20);
                    sub_4ad5(rx2,y,20);
                    sub_4ad5(rx2+1,y,20);
                }
            if(ry1!=0&&ry2!=0)
                for(int x=rx1;x<rx2;x++){
                    sub_4ad5(x,ry1,20);
                    sub_4ad5(x,ry1-1,20);
                    sub_4ad5(x,ry2,20);
                    sub_4ad5(x,ry2+1,20);
                }
        }
    }
    public final static void sub_4a9b(){
        if(var_2aee.regionType==1)
            sub_4b3a();
        var_2aee=null;
    }
    static final void sub_4ad5(int x,int y,int val){
        int a=x+y*var_2db6;

        if(a>=var_2dee.length)return;

        var_2af6[(++var_2afe)]=(var_2dee[a]);
        var_2af6[(++var_2afe)]=(a);

        var_2dee[a]=(byte)val;
    }
    static final void sub_4b3a(){
        while(var_2afe>0){
            int addr=var_2af6[var_2afe--];
            var_2dee[addr]=(byte)var_2af6[var_2afe--];
        }
    }

	static final void sub_4b93(int shake){
        if(shake>0){
            var_2b06=shake;
            var_2b0e=true;
        }else{
            var_2b06=-shake;
            var_2b0e=false;
        }
    }
	private static void sub_4bd3(String rightLabel, String leftLabel){
			var_29c6.setClip(0,279,240,18);
			var_29c6.setColor(16777215);
			var_2986.textPos = 0;
			if (leftLabel != null && leftLabel != "")
			{
				var_29c6.fillRect(0,279,55,18);
				var_29a6[18].drawFrame(var_29c6,44,0,55,279,1,0,0);
				var_2986.drawText(var_29c6,leftLabel,29,282,17);
			}
			if (rightLabel != null && rightLabel != "")
			{
				var_29c6.fillRect(185,279,55,18);
				var_29a6[18].drawFrame(var_29c6,44,0,185,279,0,0,0);
				var_2986.drawText(var_29c6,rightLabel,211,282,17);
			}
	}
	private static void sub_4cbf(){
		var_29c6.setClip(0,118,240,60);
		var_29c6.setColor(0);
		var_29c6.fillRect(0,118,240-1,60-1);
		var_29c6.setColor(16777215);
		var_29c6.drawRect(0,118,240-1,60-1);
		String text = sub_adaf(0,13);
		var_2986.drawText(var_29c6,text,120,148,3);

		sub_4bd3(sub_adaf(0,15),sub_adaf(0,14));
	}
	private static void sub_4d3a() throws Exception {
		var_29c6.setClip(0,0,240,297);
		var_29c6.setColor(0);
		var_29c6.fillRect(0,0,240,297);
		try {
			if (var_2b1e == null) var_2b1e = Image.createImage("/AC_Res/logo.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		var_29c6.setColor(0);
		var_29c6.fillRect(0,0,240,297);
		var_29c6.drawImage(var_2b1e,120,148,3);
		sub_68cb(var_29ee,50);
		if (var_29ee == 1)
		{
			sub_cde0(false);
			var_2bae = sub_ae81(var_2eae,8);
			var_2eb6 = sub_ae81(var_2eae,10);
			sub_a8d8();
			sub_ac7c(1);
			sub_ac7c(0);
		}
		else if (var_29ee == 16)
		{
			sub_af1c("/AC_Res/2");
		}

			else if (var_29ee == 31) var_29a6[18] = sub_ac23(18);
			else if (var_29ee == 33) var_29a6[17] = sub_ac23(17);

			else if (var_29ee == 35) var_29a6[33] = sub_ac23(33);

			else if (var_29ee == 36) var_29a6[34] = sub_ac23(34);

			else if (var_29ee == 37) var_29a6[35] = sub_ac23(35);

			else if (var_29ee == 38)
			{
				var_29a6[32] = sub_ac23(32);
				sub_b060();
			}

			else if (var_29ee == 41)
				{
					sub_6cad();
				}
			else if (var_29ee == 43) sub_dc92();

			else if (var_29ee == 45)
			{
				long ms = System.currentTimeMillis();
				sub_e296();
				System.out.println("shine....."+(System.currentTimeMillis()-ms));
			}

			/* finish loading */
			else if (var_29ee >= 50) {
				var_2b1e = null;
				sub_3525(26);
			}

		System.gc();
	}

}
