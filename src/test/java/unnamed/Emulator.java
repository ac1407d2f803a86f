/*
 * Runs the built JAD in MicroEmulator's headless mode inside the test JVM and gives tests key
 * presses, screen checks and reflective access to the MIDlet's fields. The first start boots the
 * emulator on a daemon thread; later calls reopen the JAD and fire the launcher's launch command,
 * then poll until a new unnamed.Menu MIDlet is current. Every wait goes through waitFor's 50 ms
 * polling. Fields are looked up on classes from the MIDlet's own loader, walking up superclasses.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/** Starts the built JAD in MicroEmulator (headless, in this JVM) and drives it as a user would. */
class Emulator {
    /**
     * Negative key codes, handed as they are to DisplayAccess keyPressed and keyReleased.
     */
    static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * The jad system property overrides the default path; it is turned into an absolute file URI.
     */
    static final String JAD = new File(System.getProperty("jad", "target/menu.jad")).getAbsoluteFile().toURI().toString();
    private static boolean booted;

    final MIDlet midlet;

    private Emulator(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** A fresh start of the launcher MIDlet (a new class loader; record stores stay in memory for the JVM). */
    static synchronized Emulator start() throws Exception {
        // Kept so the wait below can tell the newly started Menu from the MIDlet already running.
        final MIDlet before = MIDletBridge.getCurrentMIDlet();
        if (booted) {
            Common.openMIDletUrlSafe(JAD); // the launcher of the host lists the new load of the suite
        }
        // Copied into a final local so the Runnable sees the value from before booted is set.
        final boolean restart = booted;
        booted = true;
        Thread t = new Thread(new Runnable() {
            public void run() {
                if (!restart) {
                    // The first start boots the emulator on this thread; being a daemon, it does
                    // not keep the JVM alive after the tests.
                    Headless.main(new String[] {"--device", "org/microemu/device/large/device.xml", JAD});
                    return;
                }
                try {
                    // Reads the launcher's private command and list through field and calls
                    // commandAction as if a user chose launch.
                    Launcher launcher = (Launcher) MIDletBridge.getCurrentMIDlet();
                    launcher.commandAction((Command) field(Launcher.class, "CMD_LAUNCH").get(null),
                        (Displayable) field(Launcher.class, "menuList").get(launcher));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        t.setDaemon(true);
        t.start();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                MIDlet m = MIDletBridge.getCurrentMIDlet();
                return m != null && m != before && m.getClass().getName().equals("unnamed.Menu");
            }
        }, 20000);
        // Reads the current MIDlet again, which the wait has just found to be the new Menu.
        return new Emulator(MIDletBridge.getCurrentMIDlet());
    }

    static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            // Time is checked only after a false result, so the condition runs at least once even
            // when millis is 0.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
        }
    }

    DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    Object current() {
        // Callers get null then.
        DisplayAccess d = display(); // none yet while the MIDlet is being built
        return d == null ? null : d.getCurrent();
    }

    String screen() {
        Object c = current();
        return c == null ? null : c.getClass().getName();
    }

    /** Waits until the current screen is the class named. */
    void waitScreen(final String name, long millis) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return name.equals(screen());
            }
        }, millis);
    }

    void key(int code) throws Exception {
        DisplayAccess d = display();
        d.keyPressed(code);
        d.keyReleased(code);
        // The pause after each press and release gives the MIDlet time to act on the key before
        // the next step.
        Thread.sleep(150);
    }

    boolean destroyed() {
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }

    void waitDestroyed(long millis) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return destroyed();
            }
        }, millis);
    }

    Class<?> type(String name) throws ClassNotFoundException {
        // Loaded and initialized by the MIDlet's loader; the same name in the test's loader would
        // be a different class.
        return Class.forName(name, true, midlet.getClass().getClassLoader());
    }

    /** A field of the MIDlet's own classes: a static one with owner a class name, else of the object. */
    Object get(Object owner, String field) throws Exception {
        Field f = field(owner, field);
        // A String owner means a static field, read with a null receiver.
        return f.get(owner instanceof String ? null : owner);
    }

    void set(Object owner, String field, Object value) throws Exception {
        Field f = field(owner, field);
        f.set(owner instanceof String ? null : owner, value);
    }

    private Field field(Object owner, String name) throws Exception {
        return field(owner instanceof String ? type((String) owner) : owner.getClass(), name);
    }

    static Field field(Class<?> type, String name) throws Exception {
        // Private fields declared in a superclass are found by walking up the chain; setAccessible
        // opens private ones.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name);
    }
}
