/*
 * Holds many kinds of game objects in one class, each kind defined by which constructor filled its
 * Object[] slots. The kinds are a game step record (slot 0 an int array), an animated sprite
 * instance pointing at a loaded sheet, a sprite sheet packed into one short array, an image
 * wrapper and a bitmap font. Static loaders parse sheet binaries and font metrics into a shared
 * cache, patch palette colours into PNG bytes, and read whole resources. sub_15fb runs a step
 * record against a parent fc_ap and chains further records built by sub_2cb2. sub_3cee picks an
 * animation track and sub_3a7b advances it on a timer.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class fc_aa {
    /**
     * Parallel arrays filled by sub_34eb; entry i of ids, names, values and texts belongs to the
     * same record, and only the first size entries are current.
     */
    public int[] ids;
    public String[] names;
    public String[] texts;
    public int[] values;
    public int size,version;
    /**
     * Passes the result of fc_ap.sub_3cec to the single-slot image constructor; flags is not read.
     */
    public fc_aa(String name, int flags) { this(fc_ap.sub_3cec(name));}
    /**
     * Unless mode (element 1) is -3, element 7 gets the number of text rows before this frame;
     * with frames of 2, 3 and 1 rows, frame 2 gives 5.
     */
    public void setFrame(int frame) {int[] array = (int[])getSlot(0);array[2] = frame; if(array[1] != -3)array[7] = framesBefore(array[2]);}
    /**
     * Writes element 2, the same element getIndex returns and sub_2c33 tests for 1.
     */
    private void setIndexFlag(boolean v) {int[] array = (int[])getSlot(0);array[2] = v?1:0;}
    /**
     * Matches by reference against the objects stored by setTimerRef (slot 4) and setFlagRef (slot
     * 5), returning the int each stored with it; slot 4 wins if both are the same object.
     */
    public int findIndex(Object key) {int[] array = (int[])getSlot(0);Object slot4 = getSlot(4);Object slot5 = getSlot(5);if(slot4 == key) return array[3];else if(slot5 == key)return array[4];else return -1;}
    /**
     * Returns whether this step finished on this call. Cases 6, 7, 10 and 11 can return false so
     * the caller runs the step again, and case 8 returns false until its timer passes 1000.
     */
    public boolean sub_15fb(fc_ap parent, int delta) {
        // Time only accumulates after the first call, so a fresh record from sub_2cb2 still reads
        // a timer of 0 during its first update; deltas 50 then 60 on later calls give 110.
        if(!isFirstUpdate()) { int time = getTimer() + delta;int[] array = (int[])getSlot(0);array[3] = time;}
        fc_aa child;
        boolean result = true;
        int action;
        int param4;
        // The type in element 0 is set by sub_2cb2 and chooses the branch.
        switch(getType()) {
            case 0: fc_ai.sub_136dc();
                    // Runs only when var_3be5 is set and countAt returns zero for the current
                    // var_3d9d; a type 1 step is queued in every case.
                    if(fc_ap.sub_35e7().var_3be5&&fc_ap.sub_35e7().countAt(fc_ap.sub_35e7().var_3d9d)==0) { parent.sub_4ed2(); parent.var_3457 = true; parent.sub_3809(15);
                        // The sub_12d7b then sub_fdfc(n, 1) pair repeats across the cases whenever
                        // var_3d8d is set; here n is 11 plus the value sub_11b75 returns for the
                        // current id.
                        if(fc_ap.sub_35e7().var_3d8d) { int roomId = fc_ap.sub_35e7().var_3d9d; int scriptStart= 11+ fc_ap.sub_35e7().sub_11b75(roomId); fc_ap.sub_35e7().sub_12d7b(); fc_ap.sub_35e7().sub_fdfc(scriptStart, 1); }}
                    result = true; child = sub_2cb2(1); parent.sub_700e(child); break;
            // var_3457 guards sub_4ed2 so it runs once until case 2 clears the flag again.
            case 1: fc_ai.sub_136dc();if(!parent.var_3457){parent.sub_4ed2();parent.var_3457 = true;}
                    if(fc_ap.sub_35e7().var_3be5){ fc_ap.sub_35e7().sub_bf08(); fc_ap.sub_35e7().sub_10aa6(); parent.sub_3809(12);}
                    else parent.sub_3809(11);
                    if(fc_ap.sub_35e7().var_3d8d){ fc_ap.sub_35e7().sub_12d7b();fc_ap.sub_35e7().sub_fdfc(10, 1);}
                    // Calls sub_57c7 and sub_9692(1) only when var_3be5 is set, sub_125a1 is below
                    // 7 and sub_11d41(1) is false.
                    if (fc_ap.sub_35e7().var_3be5 && fc_ap.sub_35e7().sub_125a1() < 7 && !fc_ap.sub_35e7().sub_11d41(1)) {parent.sub_57c7(16,259,258,null); fc_ap.sub_35e7().sub_9692(1);}
                    result = true; child = sub_2cb2(2);parent.sub_700e(child); break;
            case 2: if(!parent.var_3457){fc_ai.sub_136dc();parent.sub_4ed2();parent.var_3457 = true;}
                    // Clearing var_3457 after queueing type 6 lets the next case 0, 1 or 2 call
                    // sub_4ed2 again.
                    result = true; child = sub_2cb2(6);parent.sub_700e(child); parent.var_3457 = false; break;
            // The action comes from element 5 (sub_2919 or setActionCode) and the param from
            // element 6 (sub_29e7 or setParamCopy), as case 11 sets them before queueing this
            // type.
            case 3: parent.sub_472b(); action = getAction(); param4 = getParam();
                    if(fc_ap.sub_35e7().var_3be5){
                        // Ids 26 and 27 skip the sub_10984 path; id 27 instead resets with
                        // sub_bf08 and then restores var_3c8d.
                        if(fc_ap.sub_35e7().var_3d9d != 26 && fc_ap.sub_35e7().var_3d9d != 27){
                            fc_ap.sub_35e7().sub_10984();
                            fc_ap.sub_35e7().sub_fb20(-1);
                        }
                        else if(fc_ap.sub_35e7().var_3d9d == 27){
                            // Keeps the higher of the old and reset var_3c8d: 500 before and 0
                            // after sub_bf08 leaves 500.
                            int score = fc_ap.sub_35e7().var_3c8d;
                            fc_ap.sub_35e7().sub_bf08();
                            // Copies column 0 of the first nine var_3915 rows back through
                            // sub_135f2.
                            for(int i = 0 ; i < 9; i++){
                                fc_ap.sub_35e7().sub_135f2(i,fc_ap.sub_35e7().var_3915[i][0]);
                            }
                            if(score > fc_ap.sub_35e7().var_3c8d)
                                fc_ap.sub_35e7().var_3c8d = score;
                            fc_ap.sub_35e7().sub_fb20(-1);
                        }
                    }
                    // Action -1 ends the chain, clears parent.var_354f and calls sub_12324(4).
                    if (action != -1) {
                        switch (action) {
                        // Actions 0 and 12 only set var_3d9d and call sub_12324(10), queueing
                        // nothing; case 11 sends 12 with param 27 here, so var_3d9d becomes 27.
                        case 0: 
                        case 12:
                            fc_ap.sub_35e7().var_3d9d = param4;
                            fc_ap.sub_35e7().sub_12324(10);
                            break;
                        default:
                            // Any other action sets both ids to the param and queues a step whose
                            // type is the action value itself.
                            fc_ap.sub_35e7().var_3d9d = param4;
                            fc_ap.sub_35e7().var_3dd5 = param4;
                            fc_ap.sub_35e7().sub_12324(-1);
                            child = sub_2cb2(action);
                            parent.sub_700e(child);
                            break;
                        }
                    }
                    else {
                        fc_ap.sub_35e7().sub_12d7b();
                        parent.var_354f = null;
                        fc_ap.sub_35e7().sub_12324(4);
                    }
                    result = true; break;
            // 0x3f is the value compared against and stored as an empty marker throughout this
            // case; actions below 0x19 (25) take the first branch.
            case 4: action = getAction(); param4 = getParam(); int unk1 = parent.sub_420a(param4);
                if(action < 0x19){
                    if(unk1 != 0x3f){
                        parent.sub_95c7(action,false);
                        parent.sub_375a(action,unk1);
                        // If the param already maps to a slot (unk2 is not 0x3f), that slot is
                        // emptied and unk3 is true; otherwise unk2 falls back to the action and
                        // unk3 is false.
                        int unk2 = parent.sub_36f0(param4);
                        boolean unk3;
                        if(unk2 != 0x3f){
                            parent.sub_375a(unk2,0x3f);
                            unk3 = true;
                            parent.sub_4991(unk2);
                        }
                        else {
                            unk2 = action;
                            unk3 = false;
                            parent.sub_49b9(param4);
                        }
                        parent.sub_95c7(unk2,unk3);
                        parent.sub_4991(action);
                        parent.sub_378f(action,param4);
                        parent.sub_39fd(unk1);
                    }
                }
                else{
                    // Actions of 25 or more skip the action-slot updates and only release unk1 and
                    // the param's current slot.
                    parent.sub_39d6(unk1);
                    parent.sub_49b9(param4);
                    int unk2 = parent.sub_36f0(param4);
                    if(unk2 != 0x3f){
                        parent.sub_375a(unk2,0x3f);
                        parent.sub_378f(0x3f,param4);
                        parent.sub_4991(unk2);
                        parent.sub_95c7(unk2,true);
                    }
                }
                // Only for id 26: sub_93e9 decides whether var_3d4d gets fc_ai.sub_13b49(34) or
                // null; sub_4286(4) runs only when sub_5b46(4) is not -1.
                if(fc_ap.sub_35e7().var_3d9d == 26){
                     if (action < 0x19 && parent.sub_9338(action))
                         parent.sub_42c3(false,3);

                    if (parent.sub_93e9()) {
                        fc_ap.sub_35e7().var_3d4d = fc_ai.sub_13b49(34);
                        // var_34a7 - 1 is the same turn index case 6 uses, compared with the
                        // length of fc_ap.var_2baf.
                        if ((parent.var_34a7 - 1) < fc_ap.var_2baf.length) parent.sub_382c(4, 0);
                    } else {
                        fc_ap.sub_35e7().var_3d4d = null;
                        if(parent.sub_5b46(4) != -1)parent.sub_4286(4);
                    }
                }

                if(fc_ap.sub_35e7().var_3d8d){fc_ap.sub_35e7().sub_12d7b(); fc_ap.sub_35e7().sub_fdfc(3,1); }
                result = true; break;
            // For id 26, sub_4286(4) runs and var_3d4d is cleared while var_34a7 does not exceed
            // var_2baf's length.
            case 5: if (fc_ap.sub_35e7().var_3d9d == 26) {if (parent.var_34a7 <= fc_ap.var_2baf.length) {parent.sub_4286(4); fc_ap.sub_35e7().var_3d4d = null;}}
                // var_34b7 becomes true once var_34a7 reaches var_34af; cases 7 and 11 read it.
                parent.sub_3eba(0); if (parent.var_34a7 >= parent.var_34af) parent.var_34b7 = true; result = true; parent.var_33a7 = false;
                parent.sub_9824(parent.var_33af, false); parent.sub_6aa9(); parent.sub_3e69();break;

            // After the first call, this case returns false until parent.sub_3c8f is true, then
            // places the texts once and returns true; turnn is var_34a7 minus 1.
            case 6: if(!isFirstUpdate()){if(parent.sub_3c8f()){ int roomId = fc_ap.sub_35e7().var_3d9d;int turnn = parent.var_34a7 - 1;
                if (roomId == 26) {int doorId;
                    // Places text 280 at a position derived from the id sub_3dac returns; the
                    // turn-0 branch adds texts 291 and 279 and sets var_33f7.
                    if (turnn >= fc_ap.var_2baf.length) fc_ap.sub_35e7().var_3d4d = fc_ai.sub_13b49(34);
                    doorId = parent.sub_3dac();
                    parent.sub_389e(6, parent.sub_3ff1(fc_ap.sub_470d(doorId)), parent.sub_3fcc(fc_ap.sub_46ef(doorId)), 0, 3, fc_ap.sub_38f0(280));
                    if (!parent.sub_3bf1(doorId) || !parent.sub_9338(doorId) || turnn == 0) parent.sub_42c3(false,3);
                    if (turnn == 0) {char[] text = fc_ap.sub_38f0(291);parent.sub_389e(8,fc_ap.var_31b7/2, fc_ap.var_2d57, 0, 5, text);parent.sub_42c3(false,5);parent.sub_389e(5,parent.sub_3e46(),parent.sub_3e23(),0,2,fc_ap.sub_38f0(279));parent.var_33f7 = true;}
                    }
                if (roomId == 0) {
                    int[] arr = new int[4];
                    // From the third turn on, text 290 is formatted through sub_4cf9 with turnn +
                    // 1 as its only argument and a width of twice var_31b7; turnn 2 passes "3" and
                    // the first resulting line is shown.
                    if(turnn > 1){char[][] nb = {Integer.toString(turnn+1).toCharArray()};nb = fc_ap.sub_35e7().sub_4cf9(fc_ai.var_3995,fc_ap.sub_38f0(290),fc_ap.var_31b7<<1,nb);
                                parent.sub_389e(2,fc_ap.var_2d17+fc_ap.var_2d27/2,fc_ap.var_2d67,4000,0,nb[0]);}
                    // sub_36c4 fills arr with x, y, width and height of frame 49 (or 48 for turn
                    // 0), so the text is centred on half the width and placed below by the height.
                    if (turnn == 1) {fc_ai.var_3945.sub_36c4(49, arr);parent.sub_389e(1, fc_ap.var_2fd7+arr[2]/2, fc_ap.var_2eef+arr[3], 4000, 0, fc_ap.sub_38f0(282));}
                    else if (turnn == 0){fc_ai.var_3945.sub_36c4(48, arr);parent.sub_389e(1, fc_ap.var_2edf+arr[2]/2, fc_ap.var_30c7+arr[3], 4000, 0, fc_ap.sub_38f0(281));}
                    }
               
                // Id 26 calls sub_37d3 for turns 1 to length-1 and sub_57c7 at exactly the last
                // turn; other ids call sub_3f42(0).
                if(roomId == 26){
                    if(turnn > 0 && turnn < fc_ap.var_2baf.length) parent.sub_37d3();
                    else if(turnn == fc_ap.var_2baf.length){
                        parent.sub_57c7(16,293,294,null);
                    }
                }
                else
                    parent.sub_3f42(0);
                parent.var_3447 = true;
                parent.var_33a7 = true;

                result = true;
                break;}}
                else {if (!parent.sub_4c44()) {if (parent.var_34b7) {parent.sub_3eba(0); if (!fc_ap.sub_35e7().var_3be5) parent.sub_3809(1);}
                        result = true;
                        break;}
                    parent.sub_5701();parent.sub_6af5();
                    if(fc_ap.sub_35e7().var_3d8d){fc_ap.sub_35e7().sub_12d7b();fc_ap.sub_35e7().sub_fdfc(1,1);}
                }result = false; break;
            // Later calls wait until the timer passes 200, or 700 when sub_120de is true, and keep
            // waiting while parent.sub_5692 is true.
            case 7: action = getAction(); if (!isFirstUpdate()) {boolean flag = fc_ap.sub_35e7().sub_120de();
                    if (!(!flag && getTimer() > 200 || flag && getTimer() > 700) || parent.sub_5692()) {
                        result = false;
                        break;
                    }
                    // The i != 3 test limits the loop to indices 0 to 2.
                    for (int i = 0; i < 4; i++) if (i != 3 && parent.sub_3bb4(i)) {parent.sub_723f(i, false);parent.sub_3e94(i);}
                    int bb = parent.var_341f;
                    // Proceeds only for the pairs var_341f 2 with action 7 or 8, and var_341f 1
                    // with action 9 or 10; any other pair just finishes the step.
                    if (( bb == 2 && action == 7) || (bb == 2 && action == 8) || (bb == 1 && action == 9) || (bb == 1 && action == 10)) {
                        parent.var_33a7 = false;
                        if (fc_ap.sub_35e7().var_3be5) {boolean flag1 = false;
                            parent.var_34b7 = true;
                            if (parent.var_34b7 && fc_ap.sub_35e7().var_3d9d != 26&& fc_ap.sub_35e7().var_3d9d != 27) {
                                // With sub_11eb7 true, this needs var_3537 <= 0 or var_350f at
                                // least sub_125ca(); with it false, it needs var_347f and var_3537
                                // <= 0.
                                if (fc_ap.sub_35e7().sub_11eb7() && (parent.var_3537 <= 0 || parent.var_350f >= fc_ap.sub_35e7().sub_125ca()) || !fc_ap.sub_35e7().sub_11eb7() && parent.var_347f && parent.var_3537 <= 0) {
                                    flag1 = (parent.sub_6f71(4, 94));
                                    fc_ap.sub_35e7().sub_9669(4, fc_ap.sub_35e7().var_3d9d);
                                }
                            }
                            // The non-short-circuit | makes sub_7334 run even when flag1 is
                            // already true.
                            parent.sub_59bc((flag1) | (parent.sub_7334()), true);
                        } else {parent.sub_3809(1); if(fc_ap.sub_35e7().var_3d8d){fc_ap.sub_35e7().sub_12d7b();fc_ap.sub_35e7().sub_fdfc(5, 1);}}
                    }
                    result = true; break;}
                // First call: activates indices 0 to 2 reported by sub_3b77, then action 19 goes
                // to sub_487d and any other action to sub_e4f3 with the char array from slot 1
                // (set by sub_3103).
                for(int i = 0; i < 4;i++){ if (i != 3 && parent.sub_3b77(i)) {parent.sub_723f(i, true);parent.sub_3eba(i);} }
                if (action != 19) parent.sub_e4f3(action,getParam(),getGlobalFrame(),getNameChars());
                else parent.sub_487d(getParam(),getGlobalFrame()); result = false; break;
            // Everything runs on the first call only; result is true once the timer exceeds 1000,
            // so 1000 still returns false and 1001 returns true.
            case 8: if (isFirstUpdate()) { action = getAction(); param4 = getParam(); parent.sub_5866(action, param4, getNameChars());parent.sub_6840(param4);
                    if(fc_ap.sub_35e7().var_3be5)parent.sub_476b();
                    if(fc_ap.sub_35e7().var_3d8d) { fc_ap.sub_35e7().sub_12d7b();  fc_ap.sub_35e7().sub_fdfc(7,1);}
                }
                result = !(getTimer() <= 1000);break;
            // Action -1 skips the sub_711d calls and the messages; 524288 is 0x80000, the value
            // case 10 passes with false.
            case 9: action = getAction(); if (action != -1) { parent.sub_711d(action,524288,true,false); parent.sub_711d(action,1024,true,true); parent.sub_478b();
                    if(fc_ap.sub_35e7().var_3be5) {if (fc_ap.sub_35e7().var_3d9d <= 1) {
                            // Each of the three messages shows at most once, guarded by its own
                            // flag: 284 for actions of 10 or more, 285 below 5, and 283 from 5 to
                            // 9.
                            if (!parent.var_346f && action >= 10) {parent.sub_74cc(7, fc_ap.var_31b7 / 2, fc_ap.var_2d57,4000, 0, fc_ap.sub_38f0(284), action);parent.var_346f = true;}
                            if (!parent.var_345f && action < 5){parent.sub_74cc(7, fc_ap.var_31b7 / 2, fc_ap.var_2d57,4000, 0, fc_ap.sub_38f0(285), action);parent.var_345f = true;}
                            if (!parent.var_3467 & action >= 5 & action < 10) {parent.sub_74cc(7, fc_ap.var_31b7 / 2, fc_ap.var_2d57,4000, 0, fc_ap.sub_38f0(283), action);
                                parent.var_3467 = true;
                            }

                        }
                    }
                }
                    if(fc_ap.sub_35e7().var_3d8d) {
                        fc_ap.sub_35e7().sub_12d7b();
                        fc_ap.sub_35e7().sub_fdfc(4,1);
                    }

                    result = true; break;

            // A record from sub_2cb2 still has timer 0 on its first call, so this case can only
            // finish on a later call, and only while fc_ap.sub_357f() is true.
            case 10: action = getAction(); if (fc_ap.sub_357f() && getTimer() > 0) { if (action != -1) parent.sub_711d(action,0x80000,false,false);
                    parent.sub_474b(); parent.sub_5ad1(7); result = true; break;} result = false; break;
            case 11: action = getAction(); param4 = getParam();
                    // Action 0 proceeds at once; any other action waits until the timer passes 0,
                    // i.e. until a later call.
                    if ((getTimer() > 0 && action != 0)|| action == 0 ) {
                        // A param of 0 skips outcome selection and only queues type 6 when
                        // var_34b7 is false.
                        if(param4 != 0){ parent.sub_693b();
                              int doorId;
                        if((fc_ap.sub_35e7().sub_11eb7())){
                              // 14 when var_350f is below sub_125ca() and sub_3d4a() is below
                              // sub_124e6(), otherwise 13.
                              doorId = parent.var_350f < fc_ap.sub_35e7().sub_125ca() && parent.sub_3d4a() < fc_ap.sub_35e7().sub_124e6() ? 14 :13;
                        }
                        else if(fc_ap.sub_35e7().var_3d9d == 26){
                            parent.sub_57c7(16,297,298,null);
                            // Queues a type 3 step with action 12 and param 27 when var_3bed is
                            // not -1, else action 0 and param 0; case 3 then sets var_3d9d to that
                            // param, and this path returns without queueing type 6.
                            fc_aa ss = sub_2cb2(3);
                            doorId = 0;
                            if(fc_ap.sub_35e7().var_3bed != -1){
                                ss.sub_2919(12);
                                doorId = 27;
                            }
                            else
                                ss.sub_2919(0);
                            ss.sub_29e7(doorId);
                            parent.sub_700e(ss);
                            result = true; break;
                        }
                        else if (fc_ap.sub_35e7().var_3d9d == 27){
                            // Stores sub_3d4a() as the new var_3c8d only when larger, setting
                            // var_3557; this path also returns before queueing type 6.
                            int score = parent.sub_3d4a();
                            if(fc_ap.sub_35e7().var_3c8d < score){
                                fc_ap.sub_35e7().var_3c8d = score;
                                parent.var_3557 = true;
                            }
                            parent.sub_3809(20);
                            if(fc_ap.sub_35e7().var_3d8d){
                                fc_ap.sub_35e7().sub_12d7b();
                                fc_ap.sub_35e7().sub_fdfc(5,1);
                            }
                            result = true;
                            break;
                        }
                        else{
                            // This path calls sub_693b a second time, then picks sub_3809(2) when
                            // var_3537 <= 0 and sub_3809(3) otherwise.
                            parent.sub_693b();
                            doorId = ((parent.var_3537 <= 0) ? 2 : 3);
                        }
                        parent.sub_3809(doorId);}
                        if (!parent.var_34b7) parent.sub_700e(sub_2cb2(6));result = true;break;}
                        result = false; break;
            case 12:
                    // Unlike case 1, sub_4ed2 runs here without checking var_3457.
                    fc_ai.sub_136dc();
                    parent.sub_4ed2();
                    parent.var_3457 = true;
                    if(fc_ap.sub_35e7().var_3d9d == 26){
                        parent.sub_57c7(16,296,295,null);
                    }
                    if(fc_ap.sub_35e7().var_3d9d == 27){
                        parent.sub_57c7(16,299,300,null);
                    }
                    child = sub_2cb2(2);
                    parent.sub_700e(child);

                    if(fc_ap.sub_35e7().var_3d8d) {fc_ap.sub_35e7().sub_12d7b();fc_ap.sub_35e7().sub_fdfc(10,1);}
                    result = true; break;
        }
        // Marking element 4 only after the switch keeps isFirstUpdate constant for the whole call;
        // the early breaks still reach this.
        if (isFirstUpdate()){
            int[] array = (int[])getSlot(0) ;array[4] = 1;} return result;
    }
    /**
     * Builds a sprite instance with three slots: state int[15] in the layout described above
     * sub_3a7b, flags boolean[4] and the sheet sp. When b is true, track i starts at once with
     * method 1 (loop) from step 0; otherwise i is a fixed frame and the track is -1.
     */
    public fc_aa(fc_aa sp, int i, boolean b){
        this(3); setSlot(0, new int[15]); setSlot(1, new boolean[4]);setSlot(2, sp);
        getFlags()[0] = b;getFlags()[1] = true;
        if(!b) {getState()[9] = -1; setCurrentIndex(i); }
        else sub_3cee(i,1,0,true);
            // Zero offsets make the bounds in elements 3 to 6 equal the frame's own rectangle.
            if (sp != null) {
                getState()[0] = 0;
                getState()[1] = 0;
                updatePosition(); 
                        }
             getFlags()[2] = true;
    }
    /**
     * Sums the row counts of frames 0 to frame-1; frame 0 gives 0 and frame may be at most the
     * table length.
     */
    private int framesBefore(int frame) {
        char[][][] table = getFrames();
        int count = 0;
        for (int i=0; i < frame; i++) count += table[i].length;
        return count;
    }

    /**
     * Runs the table-driven CRC-32 (start all ones, final inversion) over the bytes from crcStart,
     * the chunk type, to bufferPos, then appends it big-endian; the length field before crcStart
     * is not covered.
     */
    private static void writeCrc() {byte[] b = fc_aa.buffer; int p = crcStart, c = 0xFFFFFFFF; int l = bufferPos - crcStart; while(l-- != 0) c = crcTable[ (c ^ b[p++]) & 255] ^ (c >>> 8); writeInt(~c);}

    private void setCurrentIndex(int index) {
        if(index == -1)index = -1;
        // Element 2 is the frame that sub_3145 returns and sub_328d draws.
        getState()[2] = index;
    }
    /**
     * sub_2919 and setActionCode both write element 5, which getAction reads in sub_15fb.
     */
    public void sub_2919(int a) {int[] array = (int[])getSlot(0); array[5] = a;}
    public void setActionCode(int a) {int[] array = (int[])getSlot(0); array[5] = a;}
    /**
     * Mode in element 1 is 64 for most step types; nextFrame and previousFrame treat -3, -8 and -9
     * specially.
     */
    private void setModeInternal(int a) {int[] array = (int[])getSlot(0); array[1] = a;}
    public void setMode(int a) {int[] array = (int[])getSlot(0); array[1] = a;}
    /**
     * Element 9 limits how far nextFrame advances in modes -8 and -9; a step record's int[8] has
     * no element 9.
     */
    public void setTrack(int a) {int[] array = (int[])getSlot(0); array[9] = a;}
    /**
     * sub_29e7 and setParamCopy both write element 6, read by getParam.
     */
    public void sub_29e7(int a) {int[] array = (int[])getSlot(0); array[6] = a;}
    public void setParamCopy(int a) {int[] array = (int[])getSlot(0); array[6] = a;}
    public void sub_2a3b(int a) {int[] array = (int[])getSlot(0); array[7] = a;}
    /**
     * Resets both the frame index and its row offset in element 7.
     */
    public void resetFrame() {int[] array = (int[])getSlot(0); array[2] = 0; array[7] = 0;}
    private int getGlobalFrame() {int[] array = (int[])getSlot(0); return array[7];}
    public int getGlobalFrameCopy() {int[] array = (int[])getSlot(0); return array[7];}
    private int getParam() {int[] array = (int[])getSlot(0); return array[6];}
    private int getTimer() {int[] array = (int[])getSlot(0); return array[3];}
    private int getAction() {int[] array = (int[])getSlot(0); return array[5];}
    public int getIndex() {int[] array = (int[])getSlot(0); return array[2];}
    public int getMode() {int[] array = (int[])getSlot(0); return array[1];}
    public int getModeCopy() {int[] array = (int[])getSlot(0); return array[1];}
    public int getType() {int[] array = (int[])getSlot(0); return array[0];}
    /**
     * Reads the per-frame count stored by setFrameData for the current index.
     */
    public int getCountAtIndex(){return ((int[])getSlot(2))[getIndex()];}
    public boolean sub_2c33() {int[] array = (int[])getSlot(0);return array[2] == 1;}
    /**
     * Element 4 stays 0 until sub_15fb finishes its first call; setFlagRef also writes it, so a
     * nonzero flag makes the record skip its first-update branches.
     */
    private boolean isFirstUpdate() {int[] array = (int[])getSlot(0); return array[4] == 0;}
    /**
     * Builds a step record through the two-slot constructor. Mode is 64 except type 4 (0x10) and 5
     * (0x20); the index flag is 1 for most listed types, 0 for type 9, and left 0 for type 4 and
     * unlisted types.
     */
    public static fc_aa sub_2cb2(int type) {fc_aa sp = new fc_aa(false,false); int[] array = (int[])sp.getSlot(0); array[0] = (type);sp.setModeInternal(64);
        switch(type) {
            case 1:case 2:case 6:case 7:case 8:case 10:case 11:case 12:sp.setModeInternal(64);sp.setIndexFlag(true);break;case 9:sp.setModeInternal(64);sp.setIndexFlag(false);break;
            case 3:sp.setModeInternal(64);sp.setIndexFlag(true);break;case 4: sp.setModeInternal(0x10);break;case 5: sp.setModeInternal(0x20);sp.setIndexFlag(true);break;
        } return sp;
    }
    /**
     * The accessors below cast the same slots differently by kind: slot 1 is the header for a
     * sheet, flags for a sprite instance, frames for a text layout or chars for a step record; the
     * wrong kind throws ClassCastException.
     */
    private int[] getState() {int[] array = (int[])getSlot(0); return array;}
    public int[] getHeader(){return (int[])getSlot(1);}
    public char[][][] getFrames() {char[][][] array = (char[][][])getSlot(1); return array;}
    private boolean[] getFlags(){boolean[] array = (boolean[])getSlot(1); return array;}
    private char[] getNameChars() {char[] array = (char[])getSlot(1); return array;}
    public short[] getShorts() {short[] array = (short[])getSlot(0); return array;}
    /**
     * For a sprite instance, slot 2 holds the sheet passed to its constructor.
     */
    public fc_aa sub_2e99() {fc_aa sp = (fc_aa)getSlot(2); return sp;}
    public char[][] getCharRows() {char[][] array = (char[][])getSlot(6); return array;}
    /**
     * Needs allocate to have created slots 1 and 2 with at least index + 1 entries.
     */
    public void setFrameData(int index, char[][] chars, int count) { char[][][] array = (char[][][])getSlot(1);array[index] = chars; int[] array2 = (int[])getSlot(2); array2[index] = (count);}
     /**
      * Pairs the object with element 3; findIndex returns that int for this object.
      */
     public void setTimerRef(Object o, int time) {int[] array = (int[])getSlot(0); array[3] = time; setSlot(4, o); }
     /**
      * Pairs the object with element 4, which isFirstUpdate also reads.
      */
     public void setFlagRef(Object o, int flag) {int[] array = (int[])getSlot(0); array[4] = flag; setSlot(5, o); }
     public void setLookup(int index, int mapped){int[] array = (int[])getSlot(3); array[index] =  mapped;}
    /**
     * Step record: two slots, int[8] state; both arguments are unused.
     */
    public fc_aa(boolean allocate, boolean canceled) {this(2); setSlot(0, new int[8]);}
    /**
     * Eight slots with int[10] state, leaving room for element 9 and slots 4 to 7 used by
     * setTimerRef, setFlagRef, setCharRows and setExtra.
     */
    public fc_aa(boolean allocate) {this(8); setSlot(0, new int[10]);}
    private fc_aa(Image bitmap) { this(1); setSlot(0, bitmap); }
    /**
     * Sprite sheet: packed shorts, header, image names, per-image flag masks and images, in the
     * order load builds them.
     */
    private fc_aa(short[] params, int[] header, String[] names, int[] values, fc_aa[] children) { this(5); setSlot(0, params); setSlot(1, header);setSlot(2, names);setSlot(3, values);setSlot(4, children);}
    /**
     * Slots 6 and 7 exist only on instances built with eight slots.
     */
    public void setCharRows(char[][] rows) {setSlot(6, rows);}
    public void setExtra(Object obj) {setSlot(7, obj);}
    private void setFinished(boolean yes) { getFlags()[2] = yes;}
    public void setSlot(int index, Object obj) { slots[index] = obj;}
    public Object getSlot(int index) { return slots[index];}
    public void sub_3103(char[] chars) { setSlot(1, chars); }
    public boolean sub_3124() { return getFlags()[2]; }
    public int sub_3145() { return getState()[2]; }
    /**
     * header[3] is the frame count load stores.
     */
    private int getFrameCount() { return getHeader()[3]; }
    /**
     * Total rows across all frames, since framesBefore at the table length sums every frame.
     */
    public int getTotalFrames() {return framesBefore(getFrames().length);}
    /**
     * For a font instance, slot 0 is the cached entry whose first element holds lineHeight,
     * baseline, spacing and spaceWidth, so this returns line height.
     */
    public int sub_31ab() {return (((int[])((Object[])slots[0])[0]))[0];}
    /**
     * Returns the baseline from the font metrics, used by drawText for vertical anchoring.
     */
    public int getAnchorY() {return (((int[])((Object[])slots[0])[0]))[1];}
    /**
     * Resolves the name through java.lang.String's class, so a name without a leading slash is
     * looked up relative to that package.
     */
    public static DataInputStream sub_320d(String name) { return new DataInputStream(name.getClass().getResourceAsStream(name)); }
    /**
     * Arguments pass through in order, so xstart, xend, flag, ypos and wrapwidth become drawText's
     * offset, length, x, y and anchor.
     */
    public void sub_3238(Graphics g, char[] chars, int xstart, int xend, int flag, int ypos, int wrapwidth) {drawText(g,chars,xstart,xend,flag,ypos,wrapwidth);}
    /**
     * Draws the whole array; xstart, xend and flag become x, y and anchor.
     */
    public void sub_3263(Graphics g, char[] chars,int xstart, int xend, int flag) {drawText(g, chars, 0, chars.length, xstart, xend, flag);}
    /**
     * The -1 root makes sub_5091 use the frame itself as root.
     */
    public void sub_328d(Graphics g, int x, int y) {if (sub_2e99() != null && !sub_3124()) sub_2e99().sub_5091(g, sub_3145(), -1, x, y); }
    // size: 0 unsigned byte, 1 unsigned short, 2 signed byte, 3 signed short
    public static short readValue(DataInputStream stream, int size) throws IOException {switch(size) {  case 0: return (short) stream.readUnsignedByte();case 1: return (short) stream.readUnsignedShort();case 2: return stream.readByte();case 3: return (short) stream.readShort(); } return 0;}
    /**
     * Returns null when Image.createImage throws.
     */
    public static Image sub_3369(String filename) { try { return Image.createImage(filename); } catch(Exception ex) {} return null; }
    public fc_aa() {}
    public fc_aa(int size) { slots = new Object[size];}
    /**
     * A null Graphics makes drawText only measure and return the width.
     */
    public int measureText(char[] chars, int begin, int end) {return drawText(null, chars, begin, end, 0, 0, 0);}
    public int sub_33ed(char[] chars) {return drawText(null, chars, 0, chars.length, 0, 0, 0);}
    public static byte[] buffer;
    /**
     * Writes n big-endian at bufferPos and advances it by 4.
     */
    private static void writeInt(int n) { buffer[bufferPos++] = (byte) ((n >> 24) & 255); buffer[bufferPos++] = (byte) ((n >> 16) & 255); buffer[bufferPos++] = (byte) ((n >> 8) & 255); buffer[bufferPos++] = (byte) ((n) & 255); }
    /**
     * Position of the current chunk's type field, where writeCrc starts.
     */
    public static int crcStart;
    public static int bufferPos;

    public static byte[][] chunkTypes;

    /**
     * Writes the length and then the type of chunkTypes[chunk]; crcStart is set after the length
     * because the chunk CRC excludes it.
     */
    private static void writeChunkHeader(int chunk, int size) {
        writeInt(size); crcStart = bufferPos; byte[] v = chunkTypes[chunk];
        System.arraycopy(v, 0, buffer, bufferPos, v.length); bufferPos += v.length;
    }
    public Object[] slots;
    public static int[] crcTable;
    private static Vector cache;

    /**
     * Searches each cached entry's id list (element 3) for fontId and shares that entry as slot 0,
     * or stores null when absent; cacheImage must have created the cache first.
     */
    public fc_aa(int fontId, boolean unused) { this(1); int size = cache.size(); Object[] fontData = null; int i = 0; while(i < size) { fontData = (Object[])cache.elementAt(i); int[] known = (int[])fontData[3]; for(int m = 0; m < known.length; m++) if (known[m] == fontId){setSlot(0,fontData);return; } ++i; } setSlot(0,null); }

    // Patches the PLTE (and tRNS) chunks of the PNG template with the given 4-bit ARGB colours.
    public fc_aa(String filename, short[] palette) {
        // Loads the template bytes and builds the CRC table on first use; it is dropped at the
        // end, so each call rebuilds it.
        this(1); byte[] data = fc_ap.sub_410b(filename);
        // The loop builds the standard reflected CRC-32 table with polynomial 0xedb88320, one
        // entry per byte value.
        if (crcTable == null) { chunkTypes = new byte[][] { new byte[] { 73, 72, 68, 82 }, new byte[] { 80, 76, 84, 69 }, new byte[] { 116, 82, 78, 83 }, new byte[] { 73, 68, 65, 84 }, new byte[] { 73, 69, 78, 68 }, new byte[] { 8, 3, 0, 0, 0 }, new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 } }; crcTable = new int[256]; int n = 0; do { int c = n; for (int k = 8; k > 0; k--) { if ((c & 1) == 1) c = 0xedb88320 ^ (c >>> 1); else c >>>= 1; } crcTable[n] = c; } while (++n < 256); }
        // Finds the first occurrence of chunkTypes[1]; starting 4 bytes earlier makes writing
        // begin at that chunk's length field. Bytes are overwritten in place, so the template must
        // already hold chunks of these exact sizes there.
        int n = -1; for (int i = 0; i < data.length - 4; i++) { if (chunkTypes[1][0] == data[i] && chunkTypes[1][1] == data[i + 1] && chunkTypes[1][2] == data[i + 2] && chunkTypes[1][3] == data[i + 3]) { n = i - 4; break; } } bufferPos = n; buffer = data;
        int i = 0; boolean transparent = false; byte[] alpha = new byte[palette.length]; writeChunkHeader(1, palette.length * 3); //PLTE

        // Each 4-bit channel is scaled by 17 so 0xF gives 255; 0xF80F gives alpha 255, red 136,
        // green 0 and blue 255.
        for (; i < palette.length; i++) {short color = palette[i]; buffer[bufferPos++] = (byte) (((color & 0xf00) >>> 8) * 17); buffer[bufferPos++] = (byte) (((color & 0xf0) >>> 4) * 17); buffer[bufferPos++] = (byte) ((color & 0xf) * 17); alpha[i] = (byte) (((color & 0xf000) >> 12) * 17); if (alpha[i] != 0) transparent = true; } writeCrc();
        // The chunk from chunkTypes[2] is written only when at least one colour has a nonzero
        // alpha nibble.
        if (!transparent) alpha = null;
        if (alpha != null) { writeChunkHeader(2, alpha.length); /* tRNS */ System.arraycopy(alpha, 0, buffer, bufferPos, alpha.length); bufferPos += alpha.length; writeCrc(); }
        // Frees the static buffer and table, then makes the image from the patched bytes through
        // fc_ap.sub_3711.
        crcTable = null; data = buffer; buffer = null; setSlot(0,fc_ap.sub_3711(data, 0, data.length)); }

    /**
     * Skips the leading UTF and ints except version, then reads n records. Arrays are reallocated
     * only when n exceeds size, so a smaller load reuses them and leaves older entries past the
     * new size. Returns n, or -1 on IOException, and closes the stream either way.
     */
    public final int sub_34eb(DataInputStream s) {
        int n;
        try {
            s.readUTF();
            s.readInt();
            this.version = s.readInt();
            s.readInt();
            n = s.readInt();
            if (n > this.size) {
                this.ids = new int[n];
                this.names = new String[n];
                this.values = new int[n];
                this.texts = new String[n];
            }
            // Size is set before the loop, so an exception part way through leaves later entries
            // of the current size holding older data.
            this.size = n;
            for (int i = 0; i < this.size; i++) {
                this.ids[i] = s.readInt();
                this.names[i] = s.readUTF();
                this.values[i] = s.readInt();
                this.texts[i] = null;
                this.texts[i] = s.readUTF();
            }
        }
        catch (IOException ex) {
            n = -1;
        } finally {
            try { s.close();} catch(IOException e2){}   
        }
        return n;
    }
    /**
     * Creates empty frames, zero counts and a lookup with every entry -1 until setLookup writes
     * it; needs at least four slots.
     */
    public void allocate(int frameCount) {
        setSlot(1, new char[frameCount][0][0]);
        setSlot(2, new int[frameCount]);
        int[] selectedArray = new int[frameCount];
        for(int i = 0; i < frameCount;i++)
            selectedArray[i] = -1;

        setSlot(3, selectedArray);
    }
    /**
     * Frame records are seven shorts starting at header[2]; with header[2] 50, frame 3 reads from
     * index 71. Out of range returns a new zero rectangle from sub_359b, not the passed one.
     */
    public int[] sub_36c4(int frame, int[] rect) {if (rect == null) rect = fc_ap.sub_35c9(); if (frame < 0||frame >= getFrameCount()) return fc_ap.sub_359b(0, 0, 0, 0); short[] a = getShorts(); int[] b = getHeader(); int index = b[2] + frame * 7; rect[0] = a[index + 0]; rect[1] = a[index + 1]; rect[2] = a[index + 2]; rect[3] = a[index + 3]; return rect; }
    /**
     * Returns the part's x and y offset and the width and height of its rect record (five shorts
     * at h[0]); the rect argument is not used, and part is not checked against the frame's part
     * count.
     */
    public int[] sub_374f(int part, int frame, int[] rect) { int[] output = fc_ap.sub_35c9(); if (frame < 0 || frame >= getFrameCount() || part < 0) return fc_ap.sub_359b(0, 0, 0, 0); short[] a = getShorts(); int[] h = getHeader(); int index = h[2] + frame * 7 + 5; int positions = h[0]; int entry = a[index] + part * 4; output[0] = a[entry + 1]; output[1] = a[entry + 2]; int b = positions + a[entry + 0] * 5; output[2] = a[b + 3]; output[3] = a[b + 4]; return output; }
    /**
     * Bounds are the instance offset plus the frame's x and y, with the frame's width and height
     * copied as they are.
     */
    private void updatePosition() {
        short[] a = sub_2e99().getShorts();
        if (sub_2e99() == null) {
            (getState())[3] = (getState())[0];
            (getState())[4] = (getState())[1];
            return;
        }
        int[] h = sub_2e99().getHeader();
        int i = h[2] + sub_3145() * 7;
        (getState())[3] = (getState())[0] + a[i + 0];
        (getState())[4] = (getState())[1] + a[i + 1];
        (getState())[5] = a[i + 2];
        (getState())[6] = a[i + 3];
    }
    /**
     * Modes -8 and -9 stop at frame count minus element 9; mode -3 treats the index as a row
     * counter clamped to the last row without changing element 2; other modes wrap, so index 2 of
     * 3 frames becomes 0 with row offset 0.
     */
    public void nextFrame() {
        char[][][] a = getFrames();
        int[] s = getState();
        int i = s[2], r;
        switch(s[1]) {
            case -8: case -9: r = ((int[])getSlot(0))[9]; s[2] = Math.min(i + 1, a.length - r); r = framesBefore(s[2]); break;
            case -3: r = Math.min(getTotalFrames() - 1, i + 1); break;
            default: if ((i + 1) < a.length) i++; else i = 0; s[2] = i; r = framesBefore(s[2]); break;
        } s[7] = r;
    }
    /**
     * Mirrors nextFrame: -8 and -9 stop at 0, -3 clamps the row counter at 0, and other modes wrap
     * index 0 to the last frame.
     */
    public void previousFrame() {
        char[][][] a = getFrames();
        int[] s = getState();
        int i = s[2], r;
        switch(s[1]) {
            case -8: case -9: s[2] = Math.max(i - 1, 0); r = framesBefore(s[2]); break;
            case -3: r = Math.max(0, i - 1); break;
            default: if ((i - 1) < 0)i = a.length; s[2] = --i; r = framesBefore(s[2]); break;
        }
        s[7] = r;
    }
    /*
     * State: +0,+1 offset +2 frame +3..+6 bounds +7 play mode +8 queued mode +9 track
     * +10 queued track +11 position +12 queued start +13 last tick +14 step
     */
    public void sub_3a7b() {
        // Compares each step's due time (duration plus last tick) with the current timer and
        // advances as long as it has passed, so a long gap skips several steps. With last tick
        // 1000, duration 100 and timer 1250, steps due at 1100 and 1200 pass and 1300 stops the
        // loop.
        int[] s = getState();
        // Only instances built as animated step through tracks.
        if (getFlags()[0]) {
            int delay;
            int timer = fc_ai.var_39b5.sub_134d5();
            int tracks = sub_2e99().getHeader()[4];
            // Track records are two shorts from header[4]: the position of the first step and the
            // step count; steps are three shorts: frame, duration and transform.
            int tt = tracks + s[9] * 2;
            short[] arr = sub_2e99().getShorts();
            int count = arr[tt + 1];
            int index = arr[tt + 0];
            int pos = s[11];
            do {
                delay = arr[index + pos * 3 + 1] + s[13];
                if ((delay - timer) > 0) break;
                boolean stop = false;
                pos += s[14];
                // Mode 0 plays forward once and marks finished, 1 loops, 2 bounces by flipping the
                // step direction, 3 plays backward once and finishes, 4 loops backward from the
                // last step; other modes stop at once.
                switch(s[7]) {
                    case 0: if (pos >= count) { pos = count - 1; stop = true;  setFinished(true); } break;
                    case 1: if(pos >= count) { pos = 0; stop = true; } break;
                    case 2: if(pos <= 0) { pos = 0; s[14] = 1; stop = true; } else if(pos >= (count - 1)) { s[14] = -1; pos = count - 1; stop = true; } break;
                    case 3: if (pos < 0) { pos = 0;stop = true; setFinished(true); } break;
                    case 4: if (pos < 0) { pos = count - 1;stop = true; } break;
                    default: stop = true; break;
                }
                // At a track end with a queued track, sub_3cee switches now and sets the new
                // frame, so the rest of this method is skipped.
                if (stop && s[10]!=-1) { sub_3cee(s[10], s[8], s[12],true); return; }
                // Moving the last tick to the due time rather than the timer carries leftover time
                // into the next step so timing does not drift.
                s[13] = delay;
            } while (true);
            s[11] = pos;
            setCurrentIndex(arr [arr[tracks + s[9] * 2 + 0] + pos * 3 + 0]);
            updatePosition();
        }
    }
    public void sub_3cee(int track, int method, int start, boolean now) {
        // header[5] is the track count; an invalid track changes nothing, not even the finished
        // flag.
        if (track < 0 || track >= sub_2e99().getHeader()[5]) return;
        setFinished(false);
        int[] s = getState();
        // Playing now resets the step direction and takes the timer as start tick; otherwise
        // track, method and start are queued for sub_3a7b to apply at the current track's next
        // end.
        if (now) {
            s[10] = -1;
            s[9] = track;
            s[11] = start;
            s[13] = fc_ai.var_39b5.sub_134d5();
            short[] arr = sub_2e99().getShorts();
            s[7] = method;
            switch(method) {
                case 0: case 1: case 2: s[14] = 1; break;
                case 3: case 4: s[14] = -1; break;
                default: s[14] = 0; break;
            }
            int tt = sub_2e99().getHeader()[4] + (s[9] << 1);
            setCurrentIndex(arr [arr[tt + 0] + start * 3 + 0]);
        } else { s[10] = track; s[8] = method; s[12] = start; }
    }
    /**
     * Adds one font to the shared cache unless an entry's first id already equals fontIds[0]. The
     * entry holds metrics (lineHeight, baseline, spacing, spaceWidth), the glyph string,
     * cumulative glyph offsets, the id list, the strip image and the per-row padding.
     */
    public static void cacheImage(int[] fontIds, String metricsFile, String imageFile) {
        if(cache == null) cache = new Vector();
        for(int j = 0; j < cache.size(); j++) {
            Object[] data = (Object[])cache.elementAt(j);
            int[] known = (int[])data[3];
            if(known[0] == fontIds[0]) return;
        }
        System.gc();
        Object[] fontData = null;
        Image newImage = fc_ap.sub_3cec(imageFile);
        try {
            DataInputStream s = fc_ap.sub_414b(metricsFile);
            int lineHeight, baseline, spaceWidth;
            byte spacing;
            String glyphs;
            short[] rowGaps, offsets;
            try {
                s.readUnsignedByte();
                lineHeight = s.readUnsignedByte();
                baseline = s.readUnsignedByte();
                spaceWidth = s.readUnsignedByte();
                spacing = s.readByte();
                glyphs = s.readUTF();
                // offsets[i] is where glyph i starts along the image read row after row, and
                // offsets[i + 1] is where it ends.
                offsets = new short[glyphs.length() + 1];
                // One padding entry per text row of the image.
                rowGaps = new short[newImage.getHeight() / lineHeight];
                int w = newImage.getWidth();
                // With width 100, a previous end of 95 and an 8-pixel glyph, 103 overshoots: gap 5
                // is stored for row 0, and both ends move to 100 and 108 so the glyph starts at x
                // 0 of row 1.
                for (int i = 1; i < offsets.length; i++) {
                    offsets[i] = (short) (s.readUnsignedByte() + offsets[i - 1]);
                    if (offsets[i] > w) {
                        // the glyph does not fit in this row and continues at the start of the next one
                        short gap = (short) (w - offsets[i - 1]);
                        rowGaps[(w - 1) / newImage.getWidth()] = gap;
                        // w tracks the end of the current row as offsets grow.
                        w += newImage.getWidth();
                        offsets[i] += gap;
                        offsets[i - 1] += gap;
                    }
                }
            } finally {
                s.close();
            }
            fontData = new Object[] { new int[] { lineHeight, baseline, spacing, spaceWidth }, glyphs, offsets, null, newImage, rowGaps };
        } catch(Exception ex) {}
        fontData[3] = fontIds;
        cache.addElement(fontData);
    }
    /**
     * Parses a packed sprite sheet into one short array plus a header. imageList is a
     * comma-separated list of image names; with variantMask -1 each is loaded at once, and
     * otherwise loading is left to the palette section or to sub_5091 on first draw. Returns null
     * when the list or the stream cannot be opened, or when parsing throws.
     */
    public static fc_aa load(String cmp, String imageList, int[] unused1, int[] unused2, boolean noImages, boolean keepNames, int variantMask) {
        DataInputStream stream;
        int count;
        fc_aa[] images;
        String[] names;
        try {
            count = 0;
            if (imageList != null && imageList.length() != 0) {
                int comma = -1;
                count = 1;
                while ((comma = imageList.indexOf(',', comma + 1)) != -1) count++;
            }
            if (count != 0) images = new fc_aa[count]; else images = null;
            int start = 0;
            names = new String[count];
            for (int n = 0; n < count; n++) {
                int comma = imageList.indexOf(',', start);
                if (comma == -1) comma = imageList.length();
                String name = imageList.substring(start, comma).trim();
                names[n] = name;
                start = comma + 1;
                if (!noImages) {
                    try {
                        if (variantMask == -1) {
                            System.gc();
                            images[n] = new fc_aa(name, 255);
                        }
                    } catch (Exception ex) {}
                }
            }
            stream = fc_ap.sub_414b(cmp);
        } catch (Exception ex) {
            return null;
        }
        fc_aa loaded;
        try {
            // The first value is the total shorts the sheet needs.
            short[] data = new short[readValue(stream, 1)];
            // sizes packs 2-bit size codes for readValue: bits 0-1 indexes, 2-3 rect positions,
            // 4-5 rect sizes, 6-7 frame numbers, 8-9 frame positions, 10-11 frame sizes, 12-13
            // part counts, 14-15 part offsets.
            short sizes = readValue(stream, 1);
            readValue(stream, 0);
            int pos = 0;
            int[] masks;
            if (count == 0) masks = null; else masks = new int[count];
            int frameSize = sizes >>> 6 & 3;
            int rectSize = sizes >>> 2 & 3;
            int dimSize = sizes >>> 4 & 3;
            int indexSize = sizes >>> 0 & 3;
            short rectCount = readValue(stream, indexSize);
            short frameCount = readValue(stream, frameSize);
            int trackCount = stream.readUnsignedShort();
            // rects: image, x, y, width, height
            for (int n = 0; n < rectCount; n++) {
                data[pos++] = readValue(stream, 0);
                data[pos++] = readValue(stream, rectSize);
                data[pos++] = readValue(stream, rectSize);
                data[pos++] = readValue(stream, dimSize);
                data[pos++] = readValue(stream, dimSize);
            }
            int partSize = sizes >>> 10 & 3;
            int offsetSize = sizes >>> 14 & 3;
            int coordSize = sizes >>> 8 & 3;
            int countSize = sizes >>> 12 & 3;
            // frames: x, y, width, height, base frame, first part, part count
            int partPos = pos + 7 * frameCount;
            int framePos = pos;
            for (int n = 0; n < frameCount; n++) {
                short partCount = readValue(stream, countSize);
                data[framePos++] = readValue(stream, coordSize);
                data[framePos++] = readValue(stream, coordSize);
                data[framePos++] = readValue(stream, partSize);
                data[framePos++] = readValue(stream, partSize);
                data[framePos++] = readValue(stream, frameSize);
                data[framePos++] = (short) partPos;
                data[framePos++] = partCount;
                // parts: rect, x, y, transform
                for (short p = 0; p < partCount; p++) {
                    // Rect records begin at index 0, so the stored rect number times 5 is its
                    // position.
                    int rect = 0 + (data[partPos++] = readValue(stream, indexSize)) * 5;
                    data[partPos++] = readValue(stream, offsetSize);
                    data[partPos++] = readValue(stream, offsetSize);
                    short flags = readValue(stream, 0);
                    short image = data[rect];
                    // Collects each image's part flags into its mask, later passed to the loading
                    // constructor when sub_5091 loads lazily.
                    if (masks != null && image < count) masks[image] |= flags;
                    // Flags are turned by fc_ap.sub_451f into the transform stored for drawRegion.
                    data[partPos++] = (short) fc_ap.sub_451f(flags);
                }
            }
            // tracks: first step, step count; steps: frame, duration, transform
            int stepPos = partPos + 2 * trackCount;
            int trackPos = partPos;
            for (int n = 0; n < trackCount; n++) {
                short steps = readValue(stream, 1);
                data[trackPos++] = (short) stepPos;
                data[trackPos++] = steps;
                for (short p = 0; p < steps; p++) {
                    data[stepPos++] = readValue(stream, frameSize);
                    data[stepPos++] = readValue(stream, 1);
                    data[stepPos++] = (short) fc_ap.sub_451f(readValue(stream, 0));
                }
            }
            short paletteCount = 0;
            int paletteEnd = 0;
            short variantCount = 0;
            // The palette section is present only when the next signed byte equals 2.
            if (readValue(stream, 2) == 2) {
                paletteCount = readValue(stream, 2);
                variantCount = readValue(stream, 0);
                // Each entry is a palette number plus one for one image and variant; 0 or less
                // means that variant keeps the base image.
                byte[][] variants = new byte[count][variantCount];
                for (int n = 0; n < count; n++) {
                    for (int v = 0; v < variantCount; v++) {
                        variants[n][v] = (byte) readValue(stream, 2);
                    }
                }
                short[][] palettes = new short[paletteCount][];
                for (int p = 0; p < paletteCount; p++) {
                    short colors = readValue(stream, 0);
                    palettes[p] = new short[colors];
                    for (int c = 0; c < colors; c++) {
                        palettes[p][c] = readValue(stream, 1);
                    }
                }
                if (!noImages) {
                    // variants[0] requires at least one image name; all stores variant v of image
                    // n at v * imageCount + n, so variant 0 uses the base positions.
                    int variantTotal = variants[0].length;
                    int imageCount = images.length;
                    fc_aa[] all = new fc_aa[imageCount * variantTotal];
                    for (int n = 0; n < imageCount; n++) all[n] = images[n];
                    for (int n = 0; n < imageCount; n++) {
                        boolean plain = true;
                        for (int v = 0; v < variantTotal; v++) {
                            // Only variants whose bit is set are built; mask 5 builds variants 0
                            // and 2.
                            if ((variantMask & 1 << v) != 0) {
                                int palette = variants[n][v] - 1;
                                if (palette >= 0) {
                                    all[v * imageCount + n] = new fc_aa(names[n], palettes[palette]);
                                    plain = false;
                                }
                            }
                        }
                        // When no selected variant had a palette, the base image is loaded now.
                        if (plain) {
                            try {
                                all[n] = new fc_aa(names[n], 255);
                            } catch (Exception ex) {}
                        }
                    }
                    // paletteEnd is the end of the step data, and stays 0 when no palette section
                    // exists.
                    paletteEnd = stepPos;
                    images = all;
                } else {
                    paletteEnd = stepPos;
                }
            }
            // Without names and masks, sub_5091 cannot load an image that is missing.
            if (!keepNames && !noImages) {
                masks = null;
                names = null;
            }
            // Header: rect start 0, rect count, frame start, frame count, track start, track
            // count, image count, paletteEnd, palette count, variant count and current variant 0.
            loaded = new fc_aa(data, new int[] { 0, rectCount, pos, frameCount, partPos, trackCount, count, paletteEnd, paletteCount, variantCount, 0 }, names, masks, images);
        } catch (Exception e) {
            loaded = null;
        } finally {
            try { stream.close();} catch(Exception e2){}
        }
        return loaded;
    }
    /**
     * Draws a frame's parts at x and y anchored top-left, after drawing its base frame beneath
     * them recursively. Returns an OR of 1 for parts drawn and 2 for images missing; 0 for an
     * out-of-range frame. With a null Graphics it still loads images and reports status.
     */
    public int sub_5091(Graphics g, int frame, int root, int x, int y) {
        short[] a = getShorts();
        int result = 0;
        if (frame < 0 || frame >= getFrameCount()) return 0;
        if (root == -1) root = frame;
        int[] h = getHeader();
        int index = h[2] + frame * 7;
        short base = a[index + 4];
        if (base != -1) result = 0 | sub_5091(g, base, root, x, y);
        short firstPart = a[index + 5];
        short partCount = a[index + 6];
        fc_aa[] images = (fc_aa[]) getSlot(4);
        String[] imageNames = (String[]) getSlot(2);
        int rects = h[0];
        for (int p = 0; p < partCount; p++) {
            int part = firstPart + p * 4;
            short transform = a[part + 3];
            int rect = rects + a[part + 0] * 5;
            short rx = a[rect + 1];
            short ry = a[rect + 2];
            short rw = a[rect + 3];
            short rh = a[rect + 4];
            short image = a[rect + 0];
            // Picks the current variant (h[10]) of the image, falls back to the base, then loads
            // it by name with its mask and keeps it in the base position.
            fc_aa img = images[image + h[10] * h[6]];
            if (img == null) img = images[image];
            if (img == null && imageNames != null) {
                int flags = ((int[]) getSlot(3))[image];
                try {
                    img = images[image] = new fc_aa(imageNames[image], flags);
                } catch (Exception ex) {}
            }
            // 1: part drawn, 2: image missing
            int status = img == null ? 2 : 1;
            int px = a[part + 1] + x;
            int py = a[part + 2] + y;
            result |= status;
            if (g != null && img != null) g.drawRegion((Image) img.getSlot(0), rx, ry, rw, rh, transform, px, py, 20);
        }
        return result;
    }
    /**
     * Draws or measures text with the cached font. Bit 0x80 adds an underline and 0x100 a shadow
     * under it; the remaining bits use the MIDP anchor values. Returns the width in pixels.
     */
    private int drawText(Graphics g, char[] chars, int offset, int length, int x, int y, int anchor) {
        boolean underline = (anchor & 0x80) != 0;
        boolean shadow = (anchor & 0x100) != 0;
        Object[] font = (Object[]) slots[0];
        int[] metrics = (int[]) font[0];
        int spacing = metrics[2];
        int spaceWidth = metrics[3];
        String glyphs = (String) font[1];
        int clipX = 0;
        short[] offsets = (short[]) font[2];
        Image image = (Image) font[4];
        int width = image.getWidth();
        int height = 0;
        int align = anchor & ~0x180;
        int advance = 0;
        int clipY = 0;
        int clipW = 0;
        int clipH = 0;
        if (g != null) {
            clipX = g.getClipX();
            clipY = g.getClipY();
            clipW = g.getClipWidth();
            clipH = g.getClipHeight();
            height = metrics[0];
            switch (align & 0x72) {
                // VCENTER centres the line on its baseline: line height 12 and baseline 9 move y
                // up by (12 - 9) / 2 + 9 = 10.
                case 2: y -= (height - getAnchorY()) / 2 + getAnchorY(); break;
                case 32: y -= height; break;
                case 64: y -= getAnchorY(); break;
                default: break;
            }
            switch (align & 0xd) {
                // Centred and right anchors first measure the text with a null Graphics and shift
                // x by half or all of its width.
                case 1: x -= drawText(null, chars, offset, length, x, y, align) / 2; break;
                case 8: x -= drawText(null, chars, offset, length, x, y, align); break;
                default: break;
            }
        }
        int end = offset + length;
        for (; offset < end; offset++) {
            // Characters missing from the glyph string advance by spaceWidth and draw nothing.
            int glyph = glyphs.indexOf(chars[offset], 0);
            int w;
            if (glyph >= 0) {
                int next = offsets[glyph + 1];
                // A glyph ending exactly at a row edge is trimmed by that row's padding: start 88
                // and stored end 100 with padding 5 give width 7.
                if (next % width == 0) next -= ((short[]) font[5])[(next - 1) / width];
                w = next - offsets[glyph] & 0xffff;
            } else {
                w = spaceWidth;
            }
            int step;
            if (w != 0) {
                step = w;
                if (g != null && glyph >= 0) {
                    g.setClip(clipX, clipY, clipW, clipH);
                    int gx = x + advance;
                    g.clipRect(gx, y, w, height);
                    // The whole strip is drawn shifted so the glyph's row and column land at gx,
                    // and the clip keeps only its cell.
                    g.drawImage(image, gx - offsets[glyph] % width, y - offsets[glyph] / width * height, 20);
                }
            } else {
                step = spaceWidth;
            }
            advance += step + spacing;
        }
        // Removes the spacing added after the last character.
        if (length > 0) advance -= spacing;
        if (g != null) {
            // Restores the caller's clip, which the glyph loop narrowed.
            g.setClip(clipX, clipY, clipW, clipH);
            if (underline) {
                int color = g.getColor();
                if (shadow) {
                    g.setColor(color ^ 0xffffff);
                    // The shadow line uses the inverted colour one pixel right and down, under the
                    // main line.
                    g.fillRect(x + 1, y + height + 1, advance, 1);
                    g.setColor(color);
                }
                g.fillRect(x, y + height, advance, 1);
            }
        }
        return advance;
    }
    /**
     * Reads a whole resource into an exactly sized array through 1024-byte blocks; any exception
     * while opening or reading gives null. A 2500-byte resource fills two blocks plus 452 bytes.
     */
    public static byte[] sub_5ee6(String name) {
        InputStream stream;
        try {
            stream = sub_320d(name);
        } catch (Exception ex) {
            return null;
        }
        byte[] result;
        try {
            int read = 0;
            int used = 0;
            Vector blocks = new Vector();
            byte[] block = new byte[1024];
            do {
                used += read;
                // A full block is stored before the next read, so each read fills at most the rest
                // of the current block.
                if (used == 1024) {
                    blocks.addElement(block);
                    block = new byte[1024];
                    used = 0;
                }
                read = stream.read(block, used, 1024 - used);
            } while (read > 0);
            int count = blocks.size();
            // Full blocks plus the partly used last block give the exact length.
            result = new byte[count * 1024 + used];
            for (int n = 0; n < count; n++) {
                System.arraycopy((byte[]) blocks.elementAt(n), 0, result, n * 1024, 1024);
            }
            if (used > 0) System.arraycopy(block, 0, result, count * 1024, used);
        } catch (Exception ex) {
            result = null;
        } finally {
            try { stream.close(); } catch (Exception ex) {}
        }
        return result;
    }
}
