package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.util.JadProperties;

/** 5 Card Slingo's jobs, through fc_ai as the launcher starts it; cards are 0..51, rank i % 13 (0 = ace), suit i / 13. */
public class FiveCardSlingoIT {
    static final String G = "unnamed.fc_ai";
    static final int PLAY = 0, QUICK = 1, TUTORIAL = 3, SOUND = 5, HIGH_SCORES = 6, EXIT = 7;
    Emulator e;
    Object ai;
    Process server;

    /** From the launcher into the game's menu; with a server URL, the JAD's online properties point at it. */
    void start(String url) throws Exception {
        e = LauncherIT.toTrial(0);
        e.set("unnamed.Menu", "TimeLimit", Integer.valueOf(600));
        e.set(e.current(), "UsageOver", Boolean.FALSE); // the launches counted by the other tests in this JVM
        for (String f : new String[] {"jad", "manifest"}) { // MicroEmulator reads the JAD's, then the jar's properties
            JadProperties jad = (JadProperties) Emulator.field(Common.class, f).get(MIDletBridge.getMicroEmulator());
            for (String[] p : new String[][] {{"UNITYENTRYPOINT", url}, {"UNITYUSERID", "tester"}, {"UNITYDEVICEID", "1"}}) {
                if (url == null) {
                    jad.getMainAttributes().remove(new java.util.jar.Attributes.Name(p[0]));
                } else {
                    jad.getMainAttributes().putValue(p[0], p[1]);
                }
            }
        }
        Thread.sleep(500); // the trial screen takes keys once it is drawn
        LauncherIT.launch(e);
        e.waitScreen(url == null ? G : TextBox.class.getName(), 15000); // the server knows no nickname: the game asks for one
        ai = e.get(G, "var_39b5");
        e.set(ai, "var_3d8d", Boolean.FALSE); // no sound in the tests: the host has no MIDI line
    }

    @After
    public void stop() throws Exception {
        if (e != null) {
            MIDletBridge.getMIDletAccess(e.midlet).destroyApp(true);
            e.midlet.notifyDestroyed();
        }
        if (server != null) {
            server.destroy();
        }
    }

    void menu(int item) throws Exception {
        while (i(ai, "var_3e75") != item) {
            e.key(Emulator.DOWN);
        }
        e.key(Emulator.FIRE);
    }

    Object g() throws Exception {
        return e.get(ai, "var_3c1d");
    }

    int i(Object owner, String field) throws Exception {
        return ((Number) e.get(owner, field)).intValue();
    }

    void until(Callable<Boolean> c) throws Exception {
        Emulator.waitFor(c, 15000);
    }

    /** A quick game from the game's menu: its opening dialog closed, the first deal on the board. */
    void quickGame() throws Exception {
        menu(QUICK);
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return g() != null && i(g(), "var_3507") == 11;
            }
        });
        e.key(Emulator.FIRE);
        dealt(1);
    }

    /** Waits for the condition, closing with fire each dialog (and the map) shown on the way, as a player reading them would. */
    void through(final Callable<Boolean> c) throws Exception {
        Emulator.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                if (c.call()) {
                    return true;
                }
                if (g() != null && (i(g(), "var_3507") != 0 || i(g(), "var_343f") == 3)) {
                    e.key(Emulator.FIRE);
                } else if (g() != null && Boolean.TRUE.equals(e.get(g(), "var_33a7"))) {
                    e.key(Emulator.LEFT_SOFT); // the next deal, nothing placed
                }
                return false;
            }
        }, 60000);
    }

    Callable<Boolean> dealing(final int room, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Object g = g();
                return g != null && i(ai, "var_3d9d") == room && i(g, "var_34a7") == n && Boolean.TRUE.equals(e.get(g, "var_33a7"))
                    && i(g, "var_3507") == 0 && ((Vector) e.get(g, "var_352f")).isEmpty();
            }
        };
    }

    /** Waits for deal n: the cards can be placed, the scores of the last turn are counted in. */
    void dealt(final int n) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Object g = g();
                return i(g, "var_34a7") == n && Boolean.TRUE.equals(e.get(g, "var_33a7"))
                    && ((Vector) e.get(g, "var_352f")).isEmpty() && Boolean.FALSE.equals(e.get(g, "var_32df"));
            }
        });
    }

    int score() throws Exception {
        return i(g(), "var_32ff");
    }

    /** The five dealt cards are made these, then each is placed with the keys on the given row of its column. */
    void place(int row, int... cards) throws Exception {
        int[] dealt = (int[]) e.get(g(), "var_349f");
        for (int c = 0; c < 5; c++) {
            dealt[c] = cards[c];
            while (i(g(), "var_32ef") != row) {
                e.key(Emulator.DOWN);
            }
            while (i(g(), "var_32b7") != c) {
                e.key(Emulator.RIGHT);
            }
            e.key(Emulator.FIRE);
        }
        Thread.sleep(800);
    }

    void endTurn() throws Exception {
        for (int t = 0; t < 30 && Boolean.TRUE.equals(e.get(g(), "var_33a7")); t++) {
            e.key(Emulator.LEFT_SOFT); // taken once the placed cards have settled
        }
    }

    /** Ends the turn (left soft key): the next deal comes. */
    void deal(int next) throws Exception {
        endTurn();
        dealt(next);
    }

    void dialog(final int id) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return i(g(), "var_3507") == id;
            }
        });
    }

    /** Plays the turns left of a quick game, placing nothing, up to the offer of a sixth deal. */
    void toLastDeal(int from) throws Exception {
        for (int n = from + 1; n <= 5; n++) {
            deal(n);
        }
        endTurn();
    }

    String lines() throws Exception {
        StringBuilder b = new StringBuilder();
        for (char[] l : (char[][]) e.get(ai, "var_3e9d")) {
            b.append(l).append('\n');
        }
        return b.toString();
    }

    @Test
    public void playGoesOnFromTheFifthRoomIntoTheNextWorld() throws Exception {
        start(null);
        e.set(ai, "var_3e2d", Integer.valueOf(4)); // the fifth room reached: Play starts there
        menu(PLAY);
        through(dealing(4, 1));
        place(0, 0, 13, 1, 2, 3); // a pair: the room's goal of 10 points
        endTurn();
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !"Goal: 10".equals(String.valueOf(((char[][]) e.get(g(), "var_3257"))[0]));
            }
        });
        char[][] label = (char[][]) e.get(g(), "var_3257");
        assertEquals("the HUD's label on one line", 1, label.length);
        assertEquals("Goal reached", String.valueOf(label[0]));
        through(dealing(5, 1)); // Next room, the map of the worlds, the next world's first room
        assertEquals(0, i(g(), "var_343f"));
    }

    @Test
    public void theTutorialRunsItsDealsToItsEnd() throws Exception {
        start(null);
        menu(TUTORIAL);
        through(dealing(26, 1));
        place(2, 0, 1, 2, 3, 4); // the tutorial's own deal, on the squares its hints point at
        place(5, 0, 1, 2, 3, 4); // taken back to the slots below the board
        through(dealing(26, 1)); // the next step's words
        place(4, 0, 1, 2, 3, 4);
        endTurn();
        through(dealing(26, 2));
        int[] dealt = (int[]) e.get(g(), "var_349f");
        place(1, dealt);
        endTurn();
        through(dealing(26, 3));
        place(3, (int[]) e.get(g(), "var_349f"));
        through(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                char[][] title = (char[][]) e.get(g(), "var_3437");
                return i(g(), "var_3507") == 16 && title != null && String.valueOf(title[0]).equals("Tutorial done");
            }
        });
    }

    @Test
    public void rowsColumnsAndDiagonalsScoreAsPokerHands() throws Exception {
        start(null);
        quickGame();
        int[] points = (int[]) e.get("unnamed.fc_ap", "var_2c4f");
        int[] lines = (int[]) e.get(g(), "var_3277");
        lines[0] = 5 << 5; // a x2 bonus row, as a career room draws them: a quick game pays no bonus
        place(0, 0, 13, 1, 2, 3); // A A 2 3 4: a pair
        deal(2);
        assertEquals("a pair", points[1], score());
        place(1, 4, 18, 6, 7, 8); // 5 6 7 8 9, suits mixed: a straight
        deal(3);
        assertEquals(points[1] + points[4], score());
        place(2, 27, 29, 35, 36, 38); // clubs 2 4 10 J K: a flush
        deal(4);
        assertEquals(points[1] + points[4] + points[5], score());
        place(3, 51, 11, 24, 25, 50); // K Q Q K Q: a full house
        deal(5);
        assertEquals(points[1] + points[4] + points[5] + points[6], score());
    }

    @Test
    public void aQuickGameEndsAfterFiveDealsUnlessASixthIsBought() throws Exception {
        start(null);
        e.set(ai, "var_3c8d", Integer.valueOf(0)); // no best score yet
        quickGame();
        place(0, 0, 13, 1, 2, 3);
        toLastDeal(1);
        dialog(9); // under 500 points: no sixth deal
        e.key(Emulator.FIRE);
        dialog(1); // the round is over
        assertEquals(5, i(g(), "var_34a7"));
        e.key(Emulator.FIRE); // play again: the round's score is the best so far, a new round starts
        dealt(1);
        assertEquals(10, i(ai, "var_3c8d"));
        assertEquals(0, score());
    }

    @Test
    public void withFiveHundredPointsASixthDealIsBought() throws Exception {
        start(null);
        quickGame();
        for (int n = 2; n <= 5; n++) {
            deal(n);
        }
        e.set(g(), "var_32ff", Integer.valueOf(600));
        endTurn();
        dialog(7);
        StringBuilder offer = new StringBuilder(); // the dialog's words, line by line
        for (char[] l : ((char[][][]) e.get(g(), "var_34e7"))[0]) {
            offer.append(l).append(' ');
        }
        assertEquals("Buy an extra deal for 500 points?", offer.toString().trim());
        e.key(Emulator.FIRE); // buy it
        dealt(6);
        assertEquals("the sixth deal costs 500", 100, score());
        endTurn();
        dialog(1);
    }

    @Test
    public void theBestScoreIsKeptInTheRecordStoreAndReadBack() throws Exception {
        start(null);
        e.set(ai, "var_3c8d", Integer.valueOf(0));
        menu(SOUND); // the option: sound on, then off again
        assertEquals(true, e.get(ai, "var_3d8d"));
        e.key(Emulator.FIRE);
        assertEquals(false, e.get(ai, "var_3d8d"));
        quickGame();
        place(0, 0, 13, 1, 2, 3);
        toLastDeal(1);
        dialog(9);
        e.key(Emulator.FIRE);
        dialog(1);
        e.key(Emulator.RIGHT_SOFT);
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return g() == null;
            }
        });
        menu(EXIT);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return e.destroyed();
            }
        });
        e = null;
        start(null);
        assertEquals("read back from the record store", 10, i(ai, "var_3c8d"));
        menu(HIGH_SCORES);
        assertEquals(2, i(ai, "var_3e55"));
        assertTrue(lines(), lines().startsWith("Best score: 10\n"));
        e.key(Emulator.RIGHT_SOFT);
        assertEquals("back to the game's menu", 0, i(ai, "var_3e55"));
    }

    @Test
    public void pauseMenuResumesTheRound() throws Exception {
        start(null);
        quickGame();
        e.key(Emulator.RIGHT_SOFT);
        assertEquals(true, e.get(ai, "var_3e8d"));
        e.key(Emulator.FIRE); // resume
        assertEquals(false, e.get(ai, "var_3e8d"));
        place(0, 0, 13, 1, 2, 3);
        deal(2);
        assertEquals(10, score());
    }

    @Test
    public void nicknameScoreAndHighScoreListGoThroughTheServer() throws Exception {
        File scores = File.createTempFile("slingo", ".txt");
        scores.delete();
        File stub = new File(System.getProperty("slingo.server", "stubs/SlingoScoreServer.java")); // from the project's root
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), stub.getAbsolutePath(), "0",
            scores.getPath()).redirectErrorStream(true).start();
        String url = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("the stand-in answers at " + url, url != null && url.startsWith("http://127.0.0.1:"));
        start(url);
        e.set(ai, "var_3c8d", Integer.valueOf(0));
        TextBox box = (TextBox) e.current();
        Command ok = new Command("OK", Command.OK, 1);
        ((CommandListener) ai).commandAction(ok, box);
        assertEquals("an empty nickname is asked again", "A nickname is needed", ((Alert) e.current()).getString());
        e.waitScreen(TextBox.class.getName(), 15000);
        box.setString("Ace");
        ((CommandListener) ai).commandAction(ok, box); // registered on the server
        e.waitScreen(G, 3000);
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Ace".equals(e.get(ai, "var_3ed5"));
            }
        });
        quickGame();
        place(0, 0, 13, 1, 2, 3);
        toLastDeal(1);
        dialog(9);
        e.key(Emulator.FIRE);
        dialog(1);
        e.key(Emulator.RIGHT_SOFT); // a new best score: sent to the server
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Score 10 kept".equals(String.valueOf((char[]) e.get(ai, "var_3ee5"))); // the server's own words
            }
        });
        assertEquals("10\tAce\n", new String(Files.readAllBytes(scores.toPath()), "UTF-8"));
        menu(HIGH_SCORES);
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return lines().contains("Online high scores\nAce 10\n");
            }
        });
        assertNull(e.get(ai, "var_3ee5"));
        e.key(Emulator.RIGHT_SOFT);
        server.destroy();
        server.waitFor();
        menu(HIGH_SCORES); // the server is gone: the list cannot come
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Online error".equals(String.valueOf((char[]) e.get(ai, "var_3ee5")));
            }
        });
        e.key(Emulator.RIGHT_SOFT);
        e.set(ai, "var_3c8d", Integer.valueOf(0));
        quickGame(); // a new best score that cannot be sent says so
        place(0, 0, 13, 1, 2, 3);
        toLastDeal(1);
        dialog(9);
        e.key(Emulator.FIRE);
        dialog(1);
        assertNull(e.get(ai, "var_3ee5"));
        e.key(Emulator.RIGHT_SOFT);
        until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Online error".equals(String.valueOf((char[]) e.get(ai, "var_3ee5")));
            }
        });
        scores.delete();
    }
}
