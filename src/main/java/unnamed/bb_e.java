/*
 * Runs a background thread that plays music requested through bb_g's static fields. sub_6b76 sets
 * the index, the loop count and the request flag; this loop takes the request, clears the flag and
 * starts a MIDI player. When the same index is requested again and a player exists, the player is
 * rewound instead of rebuilt. Requests are consumed but nothing plays while the sound toggle
 * var_3c93 is off.
 */
package unnamed;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public final class bb_e implements Runnable {
    public static boolean running;

    public bb_e() {
        (new Thread(this)).start();
    }

    public final void run() {
        bb_e.running = true;

        while (running) {
            // Calls Thread.yield when idle instead of sleeping.
            if (bb_g.var_3c9b) {
                int v = bb_g.var_3ca3;
                int n = bb_g.var_3cab;

                bb_g.var_3c9b = false;

                if (bb_g.var_3c93 && v >= 0) {
                    if (!bb_g.var_3cc3 || bb_g.var_3cbb == null) {
                        bb_g.sub_6c12();
                    } else {
                        try {
                            bb_g.var_3cbb.stop();
                            bb_g.var_3cbb.setMediaTime(0L);
                        } catch (Exception e) {
                            System.out.println("exceptie stop()");
                        }
                    }

                    try {
                        if (!bb_g.var_3cc3 || bb_g.var_3cbb == null) {
                            // The stored stream may already have been read by an earlier player,
                            // so it is reset to the start first.
                            bb_g.var_3cb3[v].reset();
                            bb_g.var_3cbb = Manager.createPlayer(bb_g.var_3cb3[v], bb_g.var_3cd3[2]);
                            bb_g.var_3cbb.realize();
                            Thread.yield();
                            bb_g.var_3cbb.prefetch();
                            Thread.yield();
                        }

                        ((VolumeControl) ((Controllable) bb_g.var_3cbb).getControl("VolumeControl")).setLevel(60);
                        bb_g.var_3cbb.setLoopCount(n);
                        Thread.yield();
                        bb_g.var_3cbb.start();

                        // Clears the flag that sub_6b76 raised for index 0.
                        if (v == 0) {
                            bb_g.var_3e7b = false;
                        }
                    } catch (Exception e) {
                        ;
                    }
                }
            } else {
                Thread.yield();
            }
        }
    }
}
