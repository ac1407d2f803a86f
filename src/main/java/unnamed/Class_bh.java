/*
 * Holds the shared state for one level of play: fixed pools of tasks, particles, slots, objects
 * and lasers, three linked lists of objects, per-category counters, and the record tables read
 * from a level's binary data. sub_18ee builds the pools on its first call, rereads the tables
 * whenever the level number changes, then resets lists, particles and both waves and has the other
 * classes rebuild the level. sub_31f6 advances one frame using the step values in a Class_ba, and
 * sub_45f2 then draws that frame over a cached background image. Pool entries are claimed by
 * scanning for the first entry whose in-use flag is clear, so every claim can return -1.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * All members are static, so only one level's state exists at a time, and sub_18ee must run before
 * any other method reads the pools or lists.
 */
final class Class_bh {
    /**
     * Eight task entries; var_13b.var_ae marks one in use and var_113 selects its behaviour, of
     * which sub_31f6 handles 0, 1 and 3.
     */
    private static Class_bk[] tasks;
    /**
     * Twenty particle list nodes, each paired with a Class_aw through var_78 and var_e9; the
     * Class_aw's var_f1 holds the node's index here.
     */
    private static Class_ad[] particles;
    /**
     * Sentinel head of the circular list of unused particles; the list is empty when the head's
     * var_68 points back at the head.
     */
    private static Class_ad freeParticles;
    /**
     * Forty slots; var_195 marks a slot in use and var_1ad holds its index.
     */
    private static Class_u[] slots;
    /**
     * Ninety list nodes, each linked both ways to a Class_bv whose var_1e6 holds the node's index
     * here.
     */
    private static Class_b[] objects;
    /**
     * Sentinel head for the ball shoot keeps ready at a unit; when its var_62 is the head itself,
     * nothing is held.
     */
    private static Class_b lockedList;
    /**
     * Sentinel head for fired objects, which sub_31f6 tests against walls, units and other targets
     * every frame.
     */
    private static Class_b pendingList;
    /**
     * Sentinel head for objects not in use; sub_224d hands them out and addLive and sub_235b take
     * them back.
     */
    private static Class_b liveList;
    private static Class_cf[] lasers;
    /**
     * Six categories; sub_2443 and sub_2491 count into these and sub_45f2 zeroes them at every
     * draw.
     */
    private static int[] hitCounts;
    private static int[] killCounts;
    /**
     * totalCount rises only for an in-range sub_2443 call; missCount rises for an out-of-range
     * sub_2443 call and for every sub_2491 call.
     */
    private static int totalCount;
    private static int missCount;
    private static int phase;
    /**
     * Value of totalCount taken when wave A starts; tickWaveA compares it with timerA.
     */
    private static int startCount;
    /**
     * timerA counts tickWaveA calls; timerB and timerC count down wave A and timerD counts down
     * wave B, each by the frame's var_68 in sub_31f6.
     */
    private static int timerA;
    private static int timerB;
    private static int timerC;
    private static int timerD;
    /**
     * flagA is true while wave A runs and flagB while wave B runs.
     */
    private static boolean flagA;
    private static boolean flagB;
    /**
     * Number of records read so far into each table; readStructure writes at the current count and
     * then raises it.
     */
    private static int afCount;
    private static int eCount;
    private static int ajCount;
    private static int abCount;
    private static int fCount;
    private static int bnCount;
    private static int kCount;
    private static int gCount;
    private static int qCount;
    private static int bcCount;
    private static int bfCount;
    private static int boCount;
    private static Class_af[] afRecords;
    public static Class_e[] eRecords;
    private static Class_aj[] ajRecords;
    public static Class_ab[] abRecords;
    public static Class_f[] fRecords;
    public static Class_bn[] bnRecords;
    public static Class_k[] kRecords;
    public static Settings[] gRecords;
    public static Class_q[] qRecords;
    public static Class_bc[] bcRecords;
    public static Class_bf[] bfRecords;
    public static Class_bo[] boRecords;
    /**
     * boCount as it stood at the last f or bn record with a positive count; later bo records add
     * it to their stored link.
     */
    private static int baseIndex;
    /**
     * Starts at -1 so that the first sub_18ee call always reads level data.
     */
    private static int loadedLevel = -1;
    /**
     * Scratch vectors reused every frame so the collision code allocates none; rayStart and rayEnd
     * are filled by the Class_am intersection tests.
     */
    private static Class_ap bestStartVec = new Class_ap();
    private static Class_ap bestEndVec = new Class_ap();
    private static Class_ap rayStart = new Class_ap();
    private static Class_ap rayEnd = new Class_ap();
    private static Class_ap segStart = new Class_ap();
    private static Class_ap segEnd = new Class_ap();
    private static Class_ap diffVec = new Class_ap();
    private static Class_ap tmpVecA = new Class_ap();
    private static Class_ap tmpVecB = new Class_ap();
    private static Class_ap tmpVecC = new Class_ap();
    static {
        new Class_ap();
    }

    /**
     * Returns the slot at the given index with no range or in-use check.
     */
    public static Class_u sub_1738(int i) {
        return slots[i];
    }

    /**
     * Claims the first slot whose var_195 is clear, marks it, and returns its index, or -1 when
     * all 40 are taken.
     */
    public static int sub_1758() {
        for (int i = 0; i < 40; i++) {
            if (!slots[i].var_195) {
                slots[i].var_195 = true;
                return i;
            }
        }

        return -1;
    }

    public static Class_bk sub_17cc(int i) {
        return tasks[i];
    }

    /**
     * Gives the Class_aw paired with the particle node at the index, such as the one
     * popFreeParticle returns.
     */
    public static Class_aw getParticleNode(int i) {
        return particles[i].var_78;
    }

    public static Class_cf sub_180f(int i) {
        return lasers[i];
    }

    /**
     * Gives the Class_bv paired with the object node at the index that sub_224d returns.
     */
    public static Class_bv sub_182f(int i) {
        return objects[i].var_72;
    }

    public static int getPhase() {
        return phase;
    }

    /**
     * Moves on to the next phase; sub_18ee and sub_20fa set it back to 0.
     */
    public static void sub_1893() {
        phase++;
    }

    public static void resetPhase() {
        phase = 0;
    }

    public static boolean isFlagA() {
        return flagA;
    }

    public static int getTimerC() {
        return timerC;
    }

    /**
     * Prepares a level: allocates the pools the first time, reads the level tables when the level
     * differs from the last one loaded, then resets every list, pool and wave and calls the other
     * classes' setup in a fixed order, ending with Class_m in state 0.
     */
    public static void sub_18ee() {
        // A null pendingList means this is the first call; the pools and lists built here are kept
        // and reused for every later level.
        if (pendingList == null) {
            // Four rows of eight values for Class_i; column 0 holds raw values, -1 in rows 0 and
            // 3, and every other entry goes through Class_bl.sub_695. Columns 3 to 7 are the same
            // in all four rows; only the first three columns differ.
            Class_i.var_f3 = new int[4][8];
            Class_i.var_f3[0][0] = -1;
            Class_i.var_f3[0][1] = Class_bl.sub_695(12);
            Class_i.var_f3[0][2] = Class_bl.sub_695(2750);
            Class_i.var_f3[0][3] = Class_bl.sub_695(200);
            Class_i.var_f3[0][4] = Class_bl.sub_695(2000);
            Class_i.var_f3[0][5] = Class_bl.sub_695(950);
            Class_i.var_f3[0][6] = Class_bl.sub_695(225);
            Class_i.var_f3[0][7] = Class_bl.sub_695(0);
            Class_i.var_f3[1][0] = 3500;
            Class_i.var_f3[1][1] = 0;
            Class_i.var_f3[1][2] = 0;
            Class_i.var_f3[1][3] = Class_bl.sub_695(200);
            Class_i.var_f3[1][4] = Class_bl.sub_695(2000);
            Class_i.var_f3[1][5] = Class_bl.sub_695(950);
            Class_i.var_f3[1][6] = Class_bl.sub_695(225);
            Class_i.var_f3[1][7] = Class_bl.sub_695(0);
            Class_i.var_f3[2][0] = 3750;
            Class_i.var_f3[2][1] = -(Class_bl.sub_695(12) << 1);
            Class_i.var_f3[2][2] = -Class_bl.sub_695(2750);
            Class_i.var_f3[2][3] = Class_bl.sub_695(200);
            Class_i.var_f3[2][4] = Class_bl.sub_695(2000);
            Class_i.var_f3[2][5] = Class_bl.sub_695(950);
            Class_i.var_f3[2][6] = Class_bl.sub_695(225);
            Class_i.var_f3[2][7] = Class_bl.sub_695(0);
            Class_i.var_f3[3][0] = -1;
            Class_i.var_f3[3][1] = Class_bl.sub_695(800);
            Class_i.var_f3[3][2] = Class_bl.sub_695(5500);
            Class_i.var_f3[3][3] = Class_bl.sub_695(200);
            Class_i.var_f3[3][4] = Class_bl.sub_695(2000);
            Class_i.var_f3[3][5] = Class_bl.sub_695(950);
            Class_i.var_f3[3][6] = Class_bl.sub_695(225);
            Class_i.var_f3[3][7] = Class_bl.sub_695(0);
            // Sixteen Class_bz entries; sub_31f6 reads only the first Class_a.var_5d of them.
            Class_a.var_65 = new Class_bz[16];
            for (int i = 0; i < Class_a.var_65.length; i++) {
                Class_a.var_65[i] = new Class_bz();
            }

            // Wave state starts cleared, matching what resetWaveA and resetWaveB leave.
            phase = 0;
            flagB = false;
            flagA = false;
            timerA = 0;
            startCount = 0;
            timerB = 0;
            timerC = 0;
            lockedList = new Class_b();
            pendingList = new Class_b();
            liveList = new Class_b();
            freeParticles = new Class_ad();
            tasks = new Class_bk[8];
            particles = new Class_ad[20];
            slots = new Class_u[40];
            objects = new Class_b[90];
            lasers = new Class_cf[4];
            hitCounts = new int[6];
            killCounts = new int[6];
            // Thirty-two labels; sub_45f2 draws each one whose var_12c.var_ae is set.
            Class_r.var_b3 = new Class_v[32];
            for (int i = 0; i < Class_r.var_b3.length; i++) {
                Class_r.var_b3[i] = new Class_v();
            }

            for (int ix = 0; ix < tasks.length; ix++) {
                tasks[ix] = new Class_bk();
            }

            for (int ix = 0; ix < slots.length; ix++) {
                slots[ix] = new Class_u();
                slots[ix].var_1ad = ix;
            }

            for (int ix = 0; ix < objects.length; ix++) {
                // Each object node and its body point at each other, so code holding either one
                // can reach the other and the body knows its index.
                Class_bv class_bv = new Class_bv();
                Class_b class_b = new Class_b();
                class_b.var_72 = class_bv;
                class_bv.var_1de = class_b;
                class_bv.var_1e6 = ix;
                objects[ix] = class_b;
            }

            // The same two-way pairing as for objects, between a particle list node and its
            // Class_aw.
            for (int ixx = 0; ixx < particles.length; ixx++) {
                Class_aw class_aw = new Class_aw();
                Class_ad class_ad = new Class_ad();
                class_ad.var_78 = class_aw;
                class_aw.var_e9 = class_ad;
                class_aw.var_f1 = ixx;
                particles[ixx] = class_ad;
            }

            for (int ix = 0; ix < lasers.length; ix++) {
                lasers[ix] = new Class_cf();
            }
        }

        // Yields here and between later steps let other threads run during a long level load.
        Thread.yield();
        // Tables are reread only when Class_s.var_45f changes, so replaying the same level reuses
        // them.
        if (loadedLevel != Class_s.var_45f) {
            loadedLevel = Class_s.var_45f;
            ByteArrayInputStream byteArrayInputStream = null;
            DataInputStream dataInputStream = null;
            // baseIndex and all counts go back to zero so the new records start at index 0 of each
            // table.
            baseIndex = 0;
            afCount = eCount = ajCount = abCount = fCount = bnCount = kCount = gCount = qCount = bcCount = bfCount = boCount = 0;

            try {
                // The first two ints of the level data are read and ignored.
                byte[] array = Class_y.sub_a59(loadedLevel);
                byteArrayInputStream = new ByteArrayInputStream(array);
                dataInputStream = new DataInputStream(byteArrayInputStream);
                dataInputStream.readInt();
                dataInputStream.readInt();
                // table sizes come first, then the records until every table is filled
                afRecords = new Class_af[dataInputStream.readInt()];
                eRecords = new Class_e[dataInputStream.readInt()];
                ajRecords = new Class_aj[dataInputStream.readInt()];
                abRecords = new Class_ab[dataInputStream.readInt()];
                fRecords = new Class_f[dataInputStream.readInt()];
                bnRecords = new Class_bn[dataInputStream.readInt()];
                kRecords = new Class_k[dataInputStream.readInt()];
                gRecords = new Settings[dataInputStream.readInt()];
                qRecords = new Class_q[dataInputStream.readInt()];
                bcRecords = new Class_bc[dataInputStream.readInt()];
                bfRecords = new Class_bf[dataInputStream.readInt()];
                boRecords = new Class_bo[40];

                // The non-short-circuit | evaluates every comparison; reading goes on until each
                // of the eleven sized tables is full, while bo records, which this test ignores,
                // are read whenever they appear between them.
                while (afCount < afRecords.length | eCount < eRecords.length | ajCount < ajRecords.length | abCount < abRecords.length | fCount < fRecords.length | bnCount < bnRecords.length | kCount < kRecords.length | gCount < gRecords.length | qCount < qRecords.length | bcCount < bcRecords.length | bfCount < bfRecords.length) {
                    readStructure(dataInputStream);
                }
            } catch (IOException e) {
                // A read error, including an unknown record id, is printed and setup goes on with
                // whatever was read.
                System.out.println(e);
            } finally {
                // Both streams are passed to Class_bm.sub_43a in finally, so this runs after an
                // error too.
                Class_bm.sub_43a(dataInputStream);
                Class_bm.sub_43a(byteArrayInputStream);
            }
        }

        Thread.yield();
        // Lists must be reset before particles and waves, and the wave resets need the task pool
        // built above.
        Class_bu.sub_5de();
        Class_ae.sub_682();
        Class_cd.sub_1ee();
        resetLists();
        Thread.yield();
        resetParticles();
        Class_cd.sub_294(-1);
        Class_cb.sub_507(0);
        resetWaveB();
        resetWaveA();
        Thread.yield();
        Class_l.var_621 = null;
        // The e record at index Class_ay.var_f05 gives, through var_75, the aj record whose var_5e
        // is used as a base for j and k.
        int i = ajRecords[eRecords[Class_ay.var_f05].var_75].var_5e;
        // For level number 50331943 both values use different literal offsets, each less one;
        // every other level uses the second pair. j goes to Class_bu.sub_71d and k to
        // Class_av.sub_505.
        int j = Class_s.var_45f == 50331943
                ? i + 50331949 - 1
                : i + 50331934;
        int k = Class_s.var_45f == 50331943
                ? i + 50331981 - 1
                : i + 50331904;
        // Passes the aj record's var_66 less one and Class_s.var_467 % 3, which lies between 0 and
        // 2 when var_467 is not negative.
        Class_av.sub_437(ajRecords[eRecords[Class_ay.var_f05].var_75].var_66 - 1, Class_s.var_467 % 3);
        Class_av.sub_505(k);
        Thread.yield();
        Class_bu.sub_71d(j);
        Class_bu.sub_9af();
        Class_aq.sub_66e();
        Class_aq.sub_72e();
        // phase is set to 0 once more after the other classes' setup, before sub_20fa resets the
        // round.
        phase = 0;
        Thread.yield();
        sub_20fa();
        Class_m.state = 0;
        Class_m.enterState();
        // Class_cb.sub_507 is called with 0 earlier and now with the selected index, after Class_m
        // has entered state 0.
        Class_cb.sub_507(Class_ay.var_f05);
        Class_cb.sub_7cf();
        Thread.yield();
    }

    /**
     * Resets one round: both waves, phase and the Class_ae state, then clears unit links and the
     * objects in flight. sub_18ee calls it at the end of every level load.
     */
    public static void sub_20fa() {
        resetWaveB();
        resetWaveA();
        Class_cb.sub_7cf();
        phase = 0;
        Class_ae.sub_d5e();
        // When Class_s.var_467 is 3, Class_ae.sub_90f runs once before sub_dbe as well as once
        // after, so twice in that case and once otherwise.
        if (Class_s.var_467 != 3) {
            Class_ae.sub_dbe(Class_cb.sub_8d3());
        } else {
            Class_ae.sub_90f();
            Class_ae.sub_dbe(Class_cb.sub_8d3());
        }

        Class_ae.sub_90f();
        Class_ae.sub_663();
        Class_bx.sub_2e3(0);
        Class_cd.sub_1ee();
        Class_ae.sub_dfb(Class_cb.sub_90c());
        // Passes true to sub_e1a only when no unit is counted by countActivePlayers.
        if (countActivePlayers() == 0) {
            Class_ae.sub_e1a(true);
        } else {
            Class_ae.sub_e1a(false);
        }

        sub_2e2b();
        Class_r.releaseAll();
    }

    /**
     * Claims the first of the four lasers whose var_1b0.var_ae is clear; -1 when all are in use.
     */
    public static int sub_2188() {
        for (int i = 0; i < 4; i++) {
            if (!lasers[i].var_1b0.var_ae) {
                lasers[i].var_1b0.var_ae = true;
                return i;
            }
        }

        return -1;
    }

    /**
     * Claims the first of the eight tasks whose var_13b.var_ae is clear; -1 when all are in use.
     */
    public static int acquireTask() {
        for (int i = 0; i < 8; i++) {
            if (!tasks[i].var_13b.var_ae) {
                tasks[i].var_13b.var_ae = true;
                return i;
            }
        }

        return -1;
    }

    /**
     * Takes the first object after the liveList head, unlinks it and returns its index. When
     * liveList is empty or its head is unlinked, it instead unlinks every object whose var_226 is
     * false and that still has both links, and returns -1, so the caller gets no object from that
     * call.
     */
    public static int sub_224d() {
        if (liveList.var_62 != null && liveList.var_62 != liveList) {
            Class_b class_b = liveList.var_62;
            Class_be.sub_29c(class_b);
            return class_b.var_72.var_1e6;
        } else {
            for (int i = 0; i < objects.length; i++) {
                if (!objects[i].var_72.var_226 && objects[i].var_62 != null && objects[i].var_6a != null) {
                    Class_be.sub_29c(objects[i]);
                }
            }

            return -1;
        }
    }

    /**
     * Unlinks the first node after the free-list head and returns its particle index, or -1 when
     * the list holds only the head.
     */
    public static int popFreeParticle() {
        if (freeParticles.var_68 != freeParticles) {
            Class_ad class_ad = freeParticles.var_68;
            Class_be.sub_3e5(class_ad);
            return class_ad.var_78.var_f1;
        } else {
            return -1;
        }
    }

    public static void addLive(Class_b class_b) {
        Class_be.sub_236(liveList, class_b);
    }

    /**
     * Puts the body's own list node back on liveList.
     */
    public static void sub_235b(Class_bv class_bv) {
        Class_b class_b = class_bv.var_1de;
        Class_be.sub_236(liveList, class_b);
    }

    /**
     * Hands a particle back by linking its node in by hand; the node's old links are overwritten
     * without being unlinked, so it must not still be on another list.
     */
    public static void sub_2382(Class_aw class_aw) {
        Class_ad class_ad = class_aw.var_e9;
        // link the node in just before the free list head
        class_ad.var_68 = freeParticles;
        class_ad.var_70 = freeParticles.var_70;
        // These null checks only matter for a head whose links have not been set yet.
        if (class_ad.var_68 != null) {
            class_ad.var_68.var_70 = class_ad;
        }

        if (class_ad.var_70 != null) {
            class_ad.var_70.var_68 = class_ad;
        }
    }

    /**
     * Puts the body's node on pendingList so sub_31f6 starts testing it for hits.
     */
    public static void addPending(Class_bv class_bv) {
        Class_b class_b = class_bv.var_1de;
        Class_be.sub_236(pendingList, class_b);
    }

    public static void addLocked(Class_bv class_bv) {
        Class_b class_b = class_bv.var_1de;
        Class_be.sub_236(lockedList, class_b);
    }

    // LEFT/RIGHT move the panda (a team-0 unit) and the ball it holds by dx pixels; FIRE: the held ball flies off
    // upwards; the next queued ball is held there
    public static void shoot(boolean fire, int dx) {
        // held is lockedList itself when no ball is held.
        Class_b held = lockedList.var_62;
        for (int i = 0; i < 16 && dx != 0; i++) {
            // Only Class_ak entries whose sub_601 is true and whose var_563 is 0 are moved.
            if (Class_bu.var_57f[i].sub_601() && Class_bu.var_57f[i].var_563 == 0) {
                Class_ap place = Class_bu.var_57f[i].sub_5e2();
                // x + dx is clamped to between 12 and width - 12 after sub_695. With a width of
                // 240 and dx of 8, a unit at 230 goes to min(228, 238) = 228, and max(12, 228)
                // keeps 228.
                place.var_b7 = Math.max(Class_bl.sub_695(12), Math.min(Class_bl.sub_695(Class_az.var_f5d - 12), place.var_b7 + Class_bl.sub_695(dx)));
                // With several matching units the held ball is moved to each in turn and ends at
                // the last one.
                if (held != lockedList) {
                    Class_br.sub_2b1(held.var_72, place.var_b7, place.var_bf);
                }
            }
        }
        // The fired ball leaves lockedList, gets a new velocity from Class_br.sub_2e0 and joins
        // pendingList, where sub_31f6 tests it.
        if (fire && held != lockedList) {
            Class_cb.shots++;
            Class_be.sub_29c(held);
            Class_br.sub_2e0(held.var_72, 276480, Class_bl.sub_695(300));
            addPending(held.var_72);
        }
        // Adding the ball to lockedList ends this loop, so at most one ball is loaded per call, at
        // the first matching unit.
        for (int i = 0; i < 16 && lockedList.var_62 == lockedList; i++) {
            if (Class_bu.var_57f[i].sub_601() && Class_bu.var_57f[i].var_563 == 0) {
                // Class_cd.spawnBack is asked for a new entry; if Class_cd.list is still empty
                // afterwards, nothing is loaded.
                Class_cd.spawnBack(-1);
                if (Class_cd.list.var_62 == Class_cd.list) {
                    return;
                }
                Class_bv bv = Class_cd.list.var_62.var_72;
                Class_be.sub_29c(bv.var_1de);
                // sub_7d8 writes the unit's spot into tmpVecA, which then sets the new ball's
                // position.
                Class_bu.var_57f[i].sub_7d8(tmpVecA);
                Class_br.sub_2b1(bv, tmpVecA.var_b7, tmpVecA.var_bf);
                Class_br.sub_2e0(bv, 276480, 0);
                bv.var_156 = bv.var_1ce;
                Class_t.setKind(bv, 0, -1);
                bv.var_15e = 0;
                bv.var_21e = Class_l.baseSize;
                // var_226 true marks the body as in play; sub_31f6 tests for hits only while it is
                // set.
                bv.var_226 = true;
                addLocked(bv);
            }
        }
    }

    /**
     * An index from 0 to 5 raises that hit count and totalCount; any other index raises missCount.
     */
    public static void sub_2443(int i) {
        if (i >= 0 && i < 6) {
            hitCounts[i]++;
            totalCount++;
        } else {
            missCount++;
        }
    }

    /**
     * missCount rises on every call; killCounts rises too when the index is between 0 and 5.
     */
    public static void sub_2491(int i) {
        if (i >= 0 && i < 6) {
            killCounts[i]++;
        }

        missCount++;
    }

    /**
     * These getters do no range check, so the index must lie between 0 and 5.
     */
    public static int getHitCount(int i) {
        return hitCounts[i];
    }

    public static int getKillCount(int i) {
        return killCounts[i];
    }

    public static int getTotalCount() {
        return totalCount;
    }

    public static int getMissCount() {
        return missCount;
    }

    /**
     * Empties the three lists, then clears each object's links, marks it not in play and puts it
     * back on liveList, so after this call all 90 objects are on liveList.
     */
    private static void resetLists() {
        Class_be.sub_16c(lockedList);
        Class_be.sub_16c(pendingList);
        Class_be.sub_16c(liveList);

        for (int i = 0; i < objects.length; i++) {
            objects[i].var_72.var_226 = false;
            Class_be.clear(objects[i]);
            Class_be.sub_1d0(liveList, objects[i]);
        }
    }

    /**
     * Empties the free list and each task's particle list, then marks every particle unused,
     * clears its links and adds it to the free list.
     */
    private static void resetParticles() {
        Class_be.sub_35a(freeParticles);

        for (int i = 0; i < tasks.length; i++) {
            Class_be.sub_35a(tasks[i].var_11b);
        }

        for (int ix = 0; ix < particles.length; ix++) {
            particles[ix].var_78.var_e1.var_ae = false;
            Class_be.clear(particles[ix]);
            Class_be.sub_37f(freeParticles, particles[ix]);
        }

        Class_bm.sub_379("free particles", freeParticles);
    }

    /**
     * Reads one record: an int id, then the fields for that id, stored at the current count of its
     * table. Any unknown id throws, which ends the whole load.
     */
    private static void readStructure(DataInputStream dataInputStream) throws IOException {
        int i;
        switch (i = dataInputStream.readInt()) {
            case 160:
                // A bo record: the first int after the id is skipped; the link in var_76 is stored
                // either as -1 or offset by baseIndex.
                boRecords[boCount] = new Class_bo();
                dataInputStream.readInt();
                boRecords[boCount].var_66 = dataInputStream.readInt();
                boRecords[boCount].var_6e = dataInputStream.readInt();
                int j;
                if ((j = dataInputStream.readInt()) != -1) {
                    // With baseIndex 5, a stored link of 2 becomes 7, while -1 stays -1.
                    j += baseIndex;
                }

                boRecords[boCount].var_76 = j;
                boRecords[boCount].var_7e = dataInputStream.readInt();
                boCount++;
                return;
            case 170:
            case 171:
            case 172:
                // A k record keeps its id in var_6a, then reads var_72, var_7a and var_82.
                kRecords[kCount] = new Class_k();
                kRecords[kCount].var_6a = i;
                kRecords[kCount].var_72 = dataInputStream.readInt();
                kRecords[kCount].var_7a = dataInputStream.readInt();
                kRecords[kCount].var_82 = dataInputStream.readInt();
                // Id 170 reads raw bytes and then skips padding.
                if (i == 170) {
                    kRecords[kCount].var_8a = new byte[kRecords[kCount].var_7a];

                    for (int k = 0; k < kRecords[kCount].var_82; k++) {
                        kRecords[kCount].var_8a[k] = dataInputStream.readByte();
                    }

                    // skip padding up to a 4-byte boundary
                    for (int l = 0; l < (4 - kRecords[kCount].var_7a % 4) % 4; l++) {
                        dataInputStream.readByte();
                    }
                } else {
                    // Ids 171 and 172 read var_82 bytes; each byte other than -125 raises i1 and
                    // sets the type to 171 when non-negative, or to 172 when negative, so the last
                    // such byte decides the type.
                    int i1 = 0;
                    byte[] array2 = new byte[kRecords[kCount].var_82];

                    for (int i2 = 0; i2 < array2.length; i2++) {
                        array2[i2] = dataInputStream.readByte();
                        if (array2[i2] != -125) {
                            i1++;
                            if (array2[i2] >= 0) {
                                kRecords[kCount].var_6a = 171;
                            } else {
                                kRecords[kCount].var_6a = 172;
                                // A negative byte is stored as -b - 1: -1 becomes 0 and -3 becomes
                                // 2.
                                array2[i2] = (byte)(-array2[i2] - 1);
                            }
                        }

                        // var_8a is rebuilt on every pass and ends as a copy of the first i1 bytes
                        // of array2.
                        kRecords[kCount].var_8a = new byte[i1];
                        System.arraycopy(array2, 0, kRecords[kCount].var_8a, 0, i1);
                    }
                }

                kCount++;
                return;
            case 180:
                // An af record: both ints are read and discarded, so the record keeps no data.
                afRecords[afCount] = new Class_af();
                dataInputStream.readInt();
                dataInputStream.readInt();
                afCount++;
                return;
            case 110:
                eRecords[eCount] = new Class_e();
                // var_75 selects an aj record; sub_18ee reads it through the e record at index
                // Class_ay.var_f05.
                eRecords[eCount].var_75 = dataInputStream.readInt();
                eRecords[eCount].var_7d = dataInputStream.readInt();
                eRecords[eCount].var_85 = dataInputStream.readInt();
                eRecords[eCount].var_8d = dataInputStream.readInt();
                eRecords[eCount].var_95 = dataInputStream.readInt();
                eRecords[eCount].var_9d = dataInputStream.readInt();
                eRecords[eCount].var_a5 = dataInputStream.readInt();
                eRecords[eCount].var_ad = dataInputStream.readInt();
                eRecords[eCount].var_b5 = dataInputStream.readInt();
                eCount++;
                return;
            case 120:
                // An aj record keeps its first two ints and skips the next two.
                ajRecords[ajCount] = new Class_aj();
                ajRecords[ajCount].var_5e = dataInputStream.readInt();
                ajRecords[ajCount].var_66 = dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                ajCount++;
                return;
            case 130:
                abRecords[abCount] = new Class_ab();
                abRecords[abCount].var_6a = dataInputStream.readInt();
                abRecords[abCount].var_72 = dataInputStream.readInt();
                // var_62 counts from var_6a to var_72 inclusive: 3 to 7 gives 5.
                abRecords[abCount].var_62 = abRecords[abCount].var_72 - abRecords[abCount].var_6a + 1;
                abCount++;
                return;
            case 140:
                fRecords[fCount] = new Class_f();
                fRecords[fCount].var_61 = dataInputStream.readInt();
                fRecords[fCount].var_69 = dataInputStream.readInt();
                // A positive count records the current boCount as this record's first bo index and
                // makes it the new baseIndex, so the bo links that follow are relative to it;
                // otherwise var_71 is -1.
                if (fRecords[fCount].var_69 > 0) {
                    fRecords[fCount].var_71 = boCount;
                    baseIndex = fRecords[fCount].var_71;
                } else {
                    fRecords[fCount].var_71 = -1;
                }

                fCount++;
                return;
            case 150:
                bnRecords[bnCount] = new Class_bn();
                bnRecords[bnCount].var_77 = dataInputStream.readInt();
                byte[] array = new byte[6];
                j = 0;

                // keep only the positive bytes, shifted down by one
                for (int ixx = 0; ixx < array.length; ixx++) {
                    byte b;
                    if ((b = dataInputStream.readByte()) > 0) {
                        array[j] = (byte)(b - 1);
                        j++;
                    }
                }

                bnRecords[bnCount].var_7f = new byte[j];
                System.arraycopy(array, 0, bnRecords[bnCount].var_7f, 0, j);
                // Two more bytes are skipped before the five ints.
                dataInputStream.readByte();
                dataInputStream.readByte();
                bnRecords[bnCount].var_87 = dataInputStream.readInt();
                bnRecords[bnCount].var_8f = dataInputStream.readInt();
                bnRecords[bnCount].var_97 = dataInputStream.readInt();
                bnRecords[bnCount].var_9f = dataInputStream.readInt();
                bnRecords[bnCount].var_a7 = dataInputStream.readInt();
                // Same rule as for f records: a positive var_a7 sets var_af and baseIndex to the
                // current boCount, otherwise var_af is -1.
                if (bnRecords[bnCount].var_a7 > 0) {
                    bnRecords[bnCount].var_af = boCount;
                    baseIndex = bnRecords[bnCount].var_af;
                } else {
                    bnRecords[bnCount].var_af = -1;
                }

                bnCount++;
                return;
            case 300:
                // Ten ints follow the id; the first, fifth and last are skipped.
                gRecords[gCount] = new Settings();
                dataInputStream.readInt();
                gRecords[gCount].top = dataInputStream.readInt();
                gRecords[gCount].upper = dataInputStream.readInt();
                gRecords[gCount].upperMid = dataInputStream.readInt();
                dataInputStream.readInt();
                gRecords[gCount].mid = dataInputStream.readInt();
                gRecords[gCount].lowerMid = dataInputStream.readInt();
                gRecords[gCount].lower = dataInputStream.readInt();
                gRecords[gCount].bottom = dataInputStream.readInt();
                dataInputStream.readInt();
                gCount++;
                return;
            case 310:
                qRecords[qCount] = new Class_q();
                qRecords[qCount].var_61 = dataInputStream.readInt();
                qRecords[qCount].var_69 = dataInputStream.readInt();
                qRecords[qCount].var_71 = dataInputStream.readInt();
                qCount++;
                return;
            case 320:
                bcRecords[bcCount] = new Class_bc();
                bcRecords[bcCount].var_6e = dataInputStream.readInt();
                bcRecords[bcCount].var_76 = dataInputStream.readInt();
                bcRecords[bcCount].var_7e = dataInputStream.readInt();
                bcRecords[bcCount].var_86 = dataInputStream.readInt();
                bcRecords[bcCount].var_8e = dataInputStream.readInt();
                bcRecords[bcCount].var_96 = dataInputStream.readInt();
                bcCount++;
                return;
            case 330:
                bfRecords[bfCount] = new Class_bf();
                // Sixteen ints are read into a fresh array, replacing the one the new record
                // already held.
                bfRecords[bfCount].var_65 = new int[16];

                for (int ixx = 0; ixx < bfRecords[bfCount].var_65.length; ixx++) {
                    bfRecords[bfCount].var_65[ixx] = dataInputStream.readInt();
                }

                bfCount++;
                return;
            default:
                // Thrown for any id not listed above; the load's catch prints it.
                throw new IOException("invalid structure id: " + i);
        }
    }

    /**
     * Clears the links of all five units, then passes every object in pendingList and lockedList
     * to Class_ca.sub_40bd.
     */
    public static void sub_2e2b() {
        for (int i = 0; i < 5; i++) {
            Class_ce.unlinkAll(Class_bu.var_56f[i]);
        }

        Class_b class_b = pendingList.var_62;

        while (class_b != pendingList) {
            // The next node is read before the call, so the walk goes on even if the call moves
            // the current node to another list.
            Class_b class_b2 = class_b.var_62;
            Class_ca.sub_40bd(class_b.var_72);
            class_b = class_b2;
        }

        class_b = lockedList.var_62;

        while (class_b != lockedList) {
            Class_b class_b2 = class_b.var_62;
            Class_ca.sub_40bd(class_b.var_72);
            class_b = class_b2;
        }
    }

    /**
     * Counts the five units whose var_254 is set and whose var_21c is not 31.
     */
    public static int countActivePlayers() {
        int i = 0;

        for (int j = 0; j < 5; j++) {
            if (Class_bu.var_56f[j].var_254 && Class_bu.var_56f[j].var_21c != 31) {
                i++;
            }
        }

        return i;
    }

    /**
     * Passes the same segment value to each unit that countActivePlayers would count.
     */
    public static void sub_2f39(int i) {
        for (int j = 0; j < 5; j++) {
            if (Class_bu.var_56f[j].var_254 && Class_bu.var_56f[j].var_21c != 31) {
                Class_ce.setSegment(i, Class_bu.var_56f[j]);
            }
        }
    }

    /**
     * Starts wave B only when it is not already running; later calls do nothing until resetWaveB
     * clears flagB.
     */
    public static void sub_2fa2() {
        if (!flagB) {
            Class_m.sub_91e();
            flagB = true;
            // timerD gives the longest time wave B lasts; sub_31f6 can end it sooner.
            timerD = 7500;
            int i;
            // If no task is free, wave B still runs, just with no particles.
            if ((i = acquireTask()) != -1) {
                Class_bk class_bk = tasks[i];
                class_bk.var_113 = 1;
                class_bk.var_13b.var_ae = true;
                Class_be.sub_35a(class_bk.var_11b);
                // var_123 is the time gathered and var_12b the next spawn delay; a delay of 0
                // makes the first frame spawn at once.
                class_bk.var_123 = 0;
                class_bk.var_12b = 0;
            }
        }
    }

    /**
     * Stops wave B and releases each in-use task of type 1.
     */
    private static void resetWaveB() {
        flagB = false;
        timerD = 0;

        for (int i = 0; i < 8; i++) {
            if (tasks[i].var_13b.var_ae && 1 == tasks[i].var_113) {
                tasks[i].sub_1a1();
            }
        }
    }

    /**
     * Unlike wave B, this claims another type-0 task on every call, even while wave A is already
     * running; the timers are set only on the first call.
     */
    public static void sub_307d() {
        if (!flagA) {
            Class_m.sub_91e();
            flagA = true;
            timerA = 0;
            // startCount takes the current totalCount so tickWaveA can weigh it against elapsed
            // ticks.
            startCount = totalCount;
            timerB = 3000;
            timerC = 0;
        }

        int i;
        if ((i = acquireTask()) != -1) {
            Class_bk class_bk = tasks[i];
            class_bk.var_113 = 0;
            class_bk.var_13b.var_ae = true;
            Class_be.sub_35a(class_bk.var_11b);
            class_bk.var_123 = 0;
            class_bk.var_12b = 0;
        }
    }

    /**
     * Stops wave A and releases each in-use task of type 0.
     */
    private static void resetWaveA() {
        flagA = false;
        timerA = 0;
        startCount = 0;
        timerB = 0;
        timerC = 0;

        for (int i = 0; i < 8; i++) {
            if (tasks[i].var_13b.var_ae && 0 == tasks[i].var_113) {
                tasks[i].sub_1a1();
            }
        }
    }

    /**
     * Returns false only when wave A must hold for this tick. timerA rises by 1 and timerC by 100
     * on each call.
     */
    public static boolean tickWaveA() {
        boolean flag = true;
        timerA++;
        timerC += 100;
        if (startCount > 0) {
            // Class_bl.sub_717 combines startCount and timerA, both passed through sub_695; a
            // result below 307 keeps the wave going.
            int i = Class_bl.sub_717(0, Class_bl.sub_695(startCount), Class_bl.sub_695(timerA));
            if (i < 307) {
                return flag;
            }

            // While timerB still runs, the tick is taken back and false is returned; once it has
            // run out, the wave ends.
            if (timerB > 0) {
                flag = false;
                timerA--;
                return flag;
            }
        }

        // Reached when startCount is 0 or timerB has run out; the wave ends and true is returned.
        resetWaveA();
        return flag;
    }

    /**
     * Advances one frame. var_68 is the frame's time step, and var_70 is derived from it and 1000
     * by Class_bl.sub_64d and used to move things. Order: lists and units move, then tasks spawn
     * and move particles, then pending objects are tested for hits, lasers hit units, and finally
     * counters and wave timers tick.
     */
    public static void sub_31f6(Class_ba class_ba) {
        class_ba.var_70 = Class_bl.sub_64d(Class_bl.sub_695(class_ba.var_68), Class_bl.sub_695(1000));
        Class_aq.sub_7c7(class_ba);
        Class_ca.sub_1712(lockedList, class_ba);
        Class_ca.sub_1712(pendingList, class_ba);

        for (int i = 0; i < 5; i++) {
            if (Class_bu.var_56f[i].var_254) {
                Class_ce.sub_8e3(class_ba, Class_bu.var_56f[i]);
            }
        }

        // Only Class_ak entries whose sub_601 is true and whose sub_5c3 is non-zero are updated.
        for (int ix = 0; ix < 16; ix++) {
            if (Class_bu.var_57f[ix].sub_601() && 0 != Class_bu.var_57f[ix].sub_5c3()) {
                Class_bu.var_57f[ix].sub_a28(class_ba);
            }
        }

        for (int ixx = 0; ixx < 4; ixx++) {
            if (lasers[ixx].var_1b0.var_ae) {
                lasers[ixx].sub_2af(class_ba);
            }
        }

        for (int ixxx = 0; ixxx < 8; ixxx++) {
            if (tasks[ixxx].var_13b.var_ae) {
                Class_bk task = tasks[ixxx];
                switch (task.var_113) {
                    // Type 0 gathers time until the spawn delay passes, then places one particle
                    // anywhere on screen with a random iconB image and a random downward speed,
                    // and draws a new delay between 10 and 40.
                    case 0: {
                        task.var_123 = task.var_123 + class_ba.var_68;
                        if (task.var_123 >= task.var_12b) {
                            Class_ad list = task.var_11b;
                            int dx = Class_bl.sub_695(130);
                            int dy = Class_bl.sub_695(Class_ax.sub_1d7(45, 70));
                            int x = Class_ax.sub_1d7(0, Class_az.var_f5d);
                            int y = Class_ax.sub_1d7(0, Class_az.var_f55);
                            int n;
                            // When the free list is empty no particle spawns, but the delay is
                            // still reset.
                            if ((n = popFreeParticle()) != -1) {
                                Class_aw class_aw = getParticleNode(n);
                                class_aw.var_e1.var_ae = true;
                                class_aw.var_d9 = Class_l.iconB[Class_ax.sub_1d7(0, Class_l.iconB.length)];
                                Class_br.sub_282(class_aw.var_e1, Class_bl.sub_695(x), Class_bl.sub_695(y));
                                Class_br.sub_2e0(class_aw.var_e1, dx, dy);
                                Class_be.sub_37f(list, class_aw.var_e9);
                            }

                            task.var_12b = Class_ax.sub_1d7(10, 40);
                            task.var_123 = 0;
                        }

                        // Each particle is moved; when Class_br.sub_462 reports it, the particle's
                        // sub_13b runs, otherwise sub_40c. The next node is read first so the walk
                        // goes on if the node leaves the list.
                        Class_ad node = task.var_11b.var_68;

                        while (node != null && node != task.var_11b) {
                            Class_ad next = node.var_68;
                            Class_br.sub_32a(node.var_78.var_e1, class_ba.var_70);
                            if (Class_br.sub_462(node.var_78.var_e1)) {
                                node.var_78.sub_13b();
                            } else {
                                Class_br.sub_40c(node.var_78.var_e1);
                            }

                            node = next;
                        }
                        break;
                    }
                    // Type 1 spawns at the right edge with a fixed dx and an altA image, draws
                    // delays between 20 and 75, and drops a particle once its x in pixels is below
                    // 0.
                    case 1: {
                        task.var_123 = task.var_123 + class_ba.var_68;
                        if (task.var_123 >= task.var_12b) {
                            Class_ad list = task.var_11b;
                            int dx = 184320;
                            int dy = Class_bl.sub_695(Class_ax.sub_1d7(35, 50));
                            int x = Class_az.var_f5d;
                            int y = Class_ax.sub_1d7(0, Class_az.var_f55);
                            int n;
                            if ((n = popFreeParticle()) != -1) {
                                Class_aw class_aw = getParticleNode(n);
                                class_aw.var_e1.var_ae = true;
                                class_aw.var_d9 = Class_l.altA[Class_ax.sub_1d7(0, Class_l.altA.length)];
                                Class_br.sub_282(class_aw.var_e1, Class_bl.sub_695(x), Class_bl.sub_695(y));
                                Class_br.sub_2e0(class_aw.var_e1, dx, dy);
                                Class_be.sub_37f(list, class_aw.var_e9);
                            }

                            task.var_12b = Class_ax.sub_1d7(20, 75);
                            task.var_123 = 0;
                        }

                        Class_ad node = task.var_11b.var_68;

                        while (node != null && node != task.var_11b) {
                            Class_ad next = node.var_68;
                            Class_br.sub_32a(node.var_78.var_e1, class_ba.var_70);
                            if (Class_bl.sub_6b4(node.var_78.var_e1.var_76) < 0) {
                                node.var_78.sub_13b();
                            } else {
                                Class_br.sub_40c(node.var_78.var_e1);
                            }

                            node = next;
                        }
                        break;
                    }
                    // Type 3 spawns nothing; it moves what it has and releases itself once var_133
                    // has counted down to 0 or below. No code here sets a task to type 3 or sets
                    // var_133.
                    case 3: {
                        Class_ad node = task.var_11b.var_68;

                        while (node != null && node != task.var_11b) {
                            Class_ad next = node.var_68;
                            Class_br.sub_32a(node.var_78.var_e1, class_ba.var_70);
                            if (Class_bl.sub_6b4(node.var_78.var_e1.var_76) < 0) {
                                node.var_78.sub_13b();
                            } else {
                                Class_br.sub_40c(node.var_78.var_e1);
                            }

                            node = next;
                        }

                        task.var_133 = task.var_133 - class_ba.var_68;
                        if (task.var_133 <= 0) {
                            task.sub_1a1();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        Class_ae.sub_be2(class_ba);
        // Each fired object is checked in turn; next is read first because the hit handlers may
        // move the object off pendingList.
        Class_b b = pendingList.var_62;

        while (b != pendingList) {
            Class_b next = b.var_62;
            boolean found = false;
            int nearest = 0;

            // find the closest wall the object crosses this frame
            for (int w = 0; w < 10; w++) {
                // segStart and segEnd are the object's two points from sub_22c and sub_257; a
                // crossing fills rayStart and rayEnd, and its distance to the object's sub_22c
                // point decides which wall is kept.
                if (Class_bu.var_577[w].active) {
                    Class_br.sub_22c(b.var_72, segStart);
                    Class_br.sub_257(b.var_72, segEnd);
                    Class_ap[] wall = {Class_bu.var_577[w].start, Class_bu.var_577[w].end};
                    if (Class_am.sub_523(rayStart, rayEnd, wall, 1, segStart, segEnd)) {
                        // The first crossing is always kept; a later one replaces it only when
                        // strictly nearer.
                        if (found) {
                            Class_br.sub_22c(b.var_72, tmpVecA);
                            Class_bl.sub_5b1(diffVec, rayStart, tmpVecA);
                            int distance;
                            if ((distance = Class_bl.sub_61b(diffVec)) < nearest) {
                                bestStartVec.sub_179(rayStart);
                                bestEndVec.sub_179(rayEnd);
                                nearest = distance;
                            }
                        } else {
                            found = true;
                            bestStartVec.sub_179(rayStart);
                            bestEndVec.sub_179(rayEnd);
                            Class_br.sub_22c(b.var_72, tmpVecA);
                            Class_bl.sub_5b1(diffVec, rayStart, tmpVecA);
                            nearest = Class_bl.sub_61b(diffVec);
                        }
                    }
                }
            }

            // When a wall was crossed, bestEndVec goes through Class_bl.sub_1bb before
            // Class_ca.sub_3b7e handles the hit.
            if (found) {
                Class_bl.sub_1bb(bestEndVec);
                Class_ca.sub_3b7e(b.var_72, bestStartVec, bestEndVec, class_ba);
            }

            // Hit tests run only while var_226 is still set, as wall handling may have cleared it.
            if (b.var_72.var_226) {
                Class_x hitPlayer = null;
                Class_b closest = null;
                Class_x closestOwner = null;
                int hits = 0;
                // minTime is replaced by the first hit found, so its start value is used only as a
                // bound.
                int minTime = class_ba.var_68;

                // This loop stops at the first unit whose var_254 is clear, so units after a gap
                // are not tested.
                for (int i = 0; i < 5 && Class_bu.var_56f[i].var_254; i++) {
                    // The unit is placed in class_ba.var_80 so the called code can see it, and
                    // var_80 is cleared again afterwards.
                    class_ba.var_80 = Class_bu.var_56f[i];
                    if (class_ba.var_80.var_21c != 31) {
                        int limit = Class_ce.sub_89a(class_ba.var_80);
                        Class_b head = class_ba.var_80.var_224;
                        Class_b node = head.var_62;

                        while (node != head) {
                            Class_b nextNode = node.var_62;
                            // Nodes whose var_15e is 14 or whose var_176 is at least the unit's
                            // limit from Class_ce.sub_89a are skipped.
                            if (14 != node.var_72.var_15e && node.var_72.var_176 < limit) {
                                Class_bv self = b.var_72;
                                Class_bv other = node.var_72;
                                // Collision.overlaps takes each side's var_1fe/var_206 and
                                // var_1ee/var_1f6 point pairs and sizes; after a true result
                                // Collision.depth holds the value used as time.
                                boolean flag = Collision.overlaps(new int[]{self.var_1fe, self.var_206},
                                        new int[]{self.var_1ee, self.var_1f6},
                                        new int[]{other.var_1fe, other.var_206},
                                        new int[]{other.var_1ee, other.var_1f6}, self.var_21e,
                                        other.var_21e, class_ba.var_68);
                                int time;
                                if ((time = flag ? Collision.depth : Integer.MIN_VALUE) != Integer.MIN_VALUE) {
                                    // The smallest time wins; on a tie the earlier node stays.
                                    if (++hits == 1) {
                                        closest = node;
                                        closestOwner = Class_bu.var_56f[i];
                                        minTime = time;
                                    } else if (time < minTime) {
                                        closest = node;
                                        closestOwner = Class_bu.var_56f[i];
                                        minTime = time;
                                    }
                                }
                            }

                            node = nextNode;
                        }
                    } else {
                        // A unit whose var_21c is 31 has no nodes to test; the object's segment is
                        // tested against the unit's start and end line instead.
                        Class_br.sub_22c(b.var_72, tmpVecA);
                        Class_br.sub_257(b.var_72, tmpVecB);
                        if (Class_am.sub_325(rayStart, class_ba.var_80.start, class_ba.var_80.end, tmpVecA, tmpVecB)) {
                            hitPlayer = class_ba.var_80;
                        }
                    }
                }

                class_ba.var_80 = null;
                // Only one kind of hit is handled per object: nearest node first, then a unit's
                // line, then the Class_a entries and Class_ak units.
                if (closest != null) {
                    Class_ca.sub_3c04(closest.var_72, b.var_72, closestOwner, class_ba, minTime);
                } else if (hitPlayer != null) {
                    Class_ca.sub_531d(b.var_72, hitPlayer);
                } else {
                    if (Class_a.var_5d != 0) {
                        for (int i = 0; i < Class_a.var_5d; i++) {
                            Class_bz class_bz = Class_a.var_65[i];
                            int id = class_bz.var_62.var_72.var_1e6;
                            // Entries already recorded for this object by sub_3a7b are skipped; a
                            // new hit is recorded so the same pair is not handled on later frames.
                            if (!Class_ca.sub_39ff(b.var_72, id)) {
                                class_ba.var_80 = class_bz.var_6a;
                                if (class_bz.var_62.var_72.var_166 == 1) {
                                    Class_br.sub_257(b.var_72, tmpVecB);
                                    Class_aq.sub_645(tmpVecC);
                                    if (Class_ca.sub_4256(class_bz.var_62.var_72, tmpVecC, tmpVecB, class_ba)) {
                                        Class_ca.sub_3a7b(b.var_72, id);
                                    }
                                }
                            }

                            class_ba.var_80 = null;
                        }
                    }

                    // Checked again because the Class_a handling may have taken the object out of
                    // play.
                    if (b.var_72.var_226) {
                        Class_ak class_ak = null;
                        int akHits = 0;

                        for (int q24 = 0; q24 < 16; q24++) {
                            // Only Class_ak units whose sub_5c3 is 2 or 3 are tested; both of a
                            // unit's points are its sub_5e2 position, so it is tested as standing
                            // still, with sub_620 as its size.
                            if (Class_bu.var_57f[q24].sub_601() && (2 == Class_bu.var_57f[q24].sub_5c3() || 3 == Class_bu.var_57f[q24].sub_5c3())) {
                                Class_ak candidate = Class_bu.var_57f[q24];
                                Class_bv bv = b.var_72;
                                boolean flag = Collision.overlaps(new int[]{candidate.sub_5e2().var_b7,
                                        candidate.sub_5e2().var_bf},
                                        new int[]{candidate.sub_5e2().var_b7, candidate.sub_5e2().var_bf},
                                        new int[]{bv.var_1fe, bv.var_206},
                                        new int[]{bv.var_1ee, bv.var_1f6}, candidate.sub_620(),
                                        bv.var_21e, class_ba.var_68);
                                int time;
                                if ((time = flag ? Collision.depth : Integer.MIN_VALUE) != Integer.MIN_VALUE) {
                                    if (++akHits == 1) {
                                        class_ak = Class_bu.var_57f[q24];
                                        minTime = time;
                                    } else if (time < minTime) {
                                        class_ak = Class_bu.var_57f[q24];
                                        minTime = time;
                                    }
                                }
                            }
                        }

                        // minTime is reused from above, and only the unit with the smallest time
                        // gets sub_8bc.
                        if (akHits > 0) {
                            Class_bl.sub_1bb(bestEndVec);
                            class_ak.sub_8bc(b.var_72);
                        }
                    }
                }
            }

            b = next;
        }

        for (int r = 0; r < 4; r++) {
            Class_cf class_cf = lasers[r];
            // Only in-use lasers with a positive var_a6 are tested; var_76 and var_7e give the
            // centre and var_a6 the reach for Class_am.sub_759.
            if (class_cf.var_1b0.var_ae && class_cf.var_1b0.var_a6 > 0) {
                for (int ts = 0; ts < 5 && Class_bu.var_56f[ts].var_254; ts++) {
                    class_ba.var_80 = Class_bu.var_56f[ts];
                    if (class_ba.var_80.var_21c != 31) {
                        Class_b head = class_ba.var_80.var_224;
                        Class_b node = head.var_62;

                        while (node != head) {
                            Class_b nextNode = node.var_62;
                            Class_bv body = node.var_72;
                            if (Class_am.sub_759(class_cf.var_1b0.var_76, class_cf.var_1b0.var_7e, class_cf.var_1b0.var_a6, body.var_1ee, body.var_1f6, body.var_21e)) {
                                // Class_ca.sub_44e7 returns the node to continue from, so the walk
                                // stays valid when the hit node leaves the unit's list.
                                nextNode = Class_ca.sub_44e7(node.var_72, class_cf, class_ba, 0);
                            }

                            node = nextNode;
                        }
                    }
                }

                class_ba.var_80 = null;
            }
        }

        Class_aq.sub_a1c(class_ba);

        for (int i = 0; i < 5; i++) {
            Class_ce.sub_e9b(class_ba, Class_bu.var_56f[i]);
        }

        Class_ca.sub_176d(lockedList, class_ba);
        Class_ca.sub_176d(pendingList, class_ba);
        Class_ak[] extras = Class_bu.var_57f;

        for (int hh = 0; hh < 16; hh++) {
            if (extras[hh].sub_601() && 0 != extras[hh].sub_5c3()) {
                extras[hh].sub_b37(class_ba);
            }
        }

        // Class_cb.var_3f8 gathers var_70 except while Class_m.sub_620 returns 12 or 8.
        if (12 != Class_m.sub_620() && 8 != Class_m.sub_620()) {
            Class_cb.var_3f8 += class_ba.var_70;
        }

        // In mode 3, each time the 30000 countdown runs out it restarts and extra rises by 12 *
        // scale / 10: a scale of 10 adds 12 and a scale of 15 adds 18. A countdown already at 0
        // pays out on the first frame.
        if (3 == Class_s.var_467) {
            if (Class_cb.var_430 <= 0) {
                Class_cb.var_430 = 30000;
                Class_cb.extra += 12 * Class_cb.getScale() / 10;
            } else {
                Class_cb.var_430 -= class_ba.var_68;
            }
        }

        // When the spawn countdown runs out, ticks may rise by one and a new delay comes from
        // Class_cb.pickSpawnDelay.
        if (Class_cb.var_3e8 <= 0) {
            int count = Class_cb.ticks;
            boolean bonus = false;
            if (Class_cb.timing != null) {
                // random roll out of 1024 against the configured chance
                int roll = Class_ax.sub_1d7(0, 1024);
                // A larger timing.var_71 makes the extra tick likelier; with timing null there is
                // none.
                bonus = roll < Class_cb.timing.var_71;
            }

            Class_cb.ticks = count + (bonus ? 1 : 0);
            Class_cb.var_3e8 = Class_cb.pickSpawnDelay();
        } else {
            Class_cb.var_3e8 -= class_ba.var_68;
        }

        if (flagA) {
            // Once timerB has run out, wave A ends on the next frame; timerC only counts down
            // while positive.
            if (timerB > 0) {
                timerB -= class_ba.var_68;
            } else {
                resetWaveA();
            }

            if (timerC > 0) {
                timerC -= class_ba.var_68;
            }
        }

        // Wave B ends early once no active unit has a positive speed, after sub_2f39(0) is applied
        // to the active units; otherwise it ends when timerD runs out.
        if (flagB) {
            Class_x[] players = Class_bu.var_56f;
            boolean allIdle = true;

            for (int p = 0; p < players.length; p++) {
                if (players[p].var_254 && players[p].speed > 0) {
                    allIdle = false;
                    break;
                }
            }

            if (allIdle) {
                sub_2f39(0);
                resetWaveB();
            } else if (timerD > 0) {
                timerD -= class_ba.var_68;
            } else {
                resetWaveB();
            }
        }

        Class_ae.sub_c89(class_ba);
    }

    /**
     * Draws one frame: the cached static background, then moving units and objects, task
     * particles, Class_ae output and floating labels. It also zeroes the hit, kill, total and miss
     * counters, so readers must read them before the next draw.
     */
    public static void sub_45f2(Graphics graphics) {
        // the static background is drawn once into a cached image
        if (Class_l.var_621 == null) {
            // The cache has the screen size; sub_18ee sets Class_l.var_621 to null, so each level
            // load rebuilds it with that level's walls, units and markers.
            Graphics background = (Class_l.var_621 = Image.createImage(Class_az.var_f5d, Class_az.var_f55)).getGraphics();
            background.setColor(0);
            background.fillRect(0, 0, Class_az.var_f5d, Class_az.var_f55);
            Class_av.sub_603(background);

            for (int q0 = 0; q0 < 10; q0++) {
                if (Class_bu.var_577[q0].active) {
                    Class_bu.var_577[q0].draw(background);
                }
            }

            for (int q2 = 0; q2 < 5; q2++) {
                if (Class_bu.var_56f[q2].var_254) {
                    Class_bp.sub_46f(Class_bu.var_56f[q2], background);
                }
            }

            // Class_ak units whose var_563 is 0 are drawn into the background; the frame loop
            // below draws those whose sub_5c3 is non-zero.
            for (int q4 = 0; q4 < 16; q4++) {
                if (Class_bu.var_57f[q4].var_563 == 0) {
                    Class_bu.var_57f[q4].sub_c96(background);
                }
            }

            for (int q5 = 0; q5 < 5; q5++) {
                Class_w marker;
                if (Class_bu.var_56f[q5].var_254 && (marker = Class_bu.var_56f[q5].var_1fc).sub_16b()) {
                    Class_l.labelC.sub_5a9(background, marker.var_ef, marker.var_f7, 3);
                }
            }
        }

        for (int q6 = 0; q6 < 6; q6++) {
            hitCounts[q6] = 0;
            killCounts[q6] = 0;
        }

        totalCount = 0;
        missCount = 0;
        // Anchor 20 is Graphics.TOP | Graphics.LEFT, so the cache fills the screen from its
        // corner.
        graphics.drawImage(Class_l.var_621, 0, 0, 20);

        for (int q7 = 0; q7 < 16; q7++) {
            if (Class_bu.var_57f[q7].sub_601() && 0 != Class_bu.var_57f[q7].sub_5c3()) {
                Class_bu.var_57f[q7].sub_bbe(graphics);
            }
        }

        for (int q9 = 0; q9 < 5; q9++) {
            if (Class_bu.var_56f[q9].var_254) {
                Class_bp.sub_4de(graphics, Class_bu.var_56f[q9]);
            }
        }

        // Fired objects are drawn before the held ball, so the held ball lies on top.
        Class_ca.sub_2172(pendingList, graphics);
        Class_ca.sub_2172(lockedList, graphics);
        Class_aq.sub_a42(graphics);

        for (int q10 = 0; q10 < 8; q10++) {
            if (tasks[q10].var_13b.var_ae) {
                Class_ad head = tasks[q10].var_11b;

                for (Class_ad node = head.var_68; node != null && node != head; node = node.var_68) {
                    Class_aw particle = node.var_78;
                    // Particle positions go through Class_bl.sub_6b4 to pixels; anchor 3 is
                    // HCENTER | VCENTER, so each image is centred on its particle.
                    particle.var_d9.sub_5a9(graphics, Class_bl.sub_6b4(particle.var_e1.var_76),
                            Class_bl.sub_6b4(particle.var_e1.var_7e), 3);
                }
            }
        }

        Class_ae.sub_6bd(graphics);

        for (int st = 0; st < Class_r.var_b3.length; st++) {
            if (Class_r.var_b3[st].var_12c.var_ae) {
                Class_v label = Class_r.var_b3[st];
                // Only labels with a non-negative var_f4 are drawn.
                if (label.var_f4 >= 0) {
                    int x = Class_bl.sub_6b4(label.var_12c.var_76);
                    int y = Class_bl.sub_6b4(label.var_12c.var_7e);
                    // var_ec 0 means text in the var_639 font chosen by var_fc, drawn in colour
                    // 15906560; any other value draws the var_104 image centred.
                    if (label.var_ec == 0) {
                        int halfHeight = Class_cc.sub_aed() >> 1;
                        Class_cc.sub_808(Class_l.var_639[label.var_fc], 15906560);
                        // With a positive var_11c two lines are drawn half a line height above and
                        // below the centre, otherwise one line at the centre; anchor 17 is TOP |
                        // HCENTER and the current clip is passed through.
                        if (label.var_11c > 0) {
                            Class_cc.sub_d3b(graphics, label.var_10c, 0, label.var_11c, x, y - halfHeight, graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight(), 17);
                            Class_cc.sub_d3b(graphics, label.var_114, 0, label.var_124, x, y + halfHeight, graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight(), 17);
                        } else {
                            Class_cc.sub_d3b(graphics, label.var_114, 0, label.var_124, x, y, graphics.getClipX(), graphics.getClipY(), graphics.getClipWidth(), graphics.getClipHeight(), 17);
                        }
                    } else {
                        label.var_104.sub_5a9(graphics, x, y, 3);
                    }
                }
            }
        }
    }
}
