/*
 * Plays one sound resource at a time through the MIDP media API and starts vibration. var_359
 * gates playback and var_361 gates vibration; var_361 is also the flag Class_az keeps in its
 * settings record.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * MIDI/MP3/WAV playback with throttling and vibration.
 *
 */
public final class Class_bi {

	public static boolean var_359 = true;
	public static boolean var_361 = true;
	private static Player player = null;
	private static long lastPlayTime;

	private static Player createPlayer(int resource) {
		Player player = null;
		String type;
		// << binds tighter than &, so this keeps bits 24 to 28 of the id. A value of 11 there
		// plays as MIDI, 10 as MPEG, and anything else as WAV.
		int marker = resource & 31 << 24;
		if (marker == 11 << 24) {
			type = "audio/midi";
		} else if (marker == 10 << 24) {
			type = "audio/mpeg";
		} else {
			type = "audio/x-wav";
		}
		try {
			InputStream stream = Class_y.openStream(resource);
			player = Manager.createPlayer(stream, type);
		} catch (Exception e) {}
		return player;
	}

	public static void sub_443(int resource) {
		if (!var_359 || resource == 0) {
			return;
		}
		long now = System.currentTimeMillis();
		// At most one sound starts per 750 ms; calls inside that window are dropped, not queued,
		// and each new sound first stops and closes the previous player.
		if (now - lastPlayTime < 750L) {
			return;
		}
		lastPlayTime = now;
		if (var_359 && resource != 0) {
			Class_bi.sub_4e3();
			Player soundPlayer = null;
			player = soundPlayer = Class_bi.createPlayer(resource);
			try {
				// If creating the player failed, soundPlayer is null and start throws, which this
				// catch absorbs.
				soundPlayer.start();
			} catch (Exception e) {}
		}
	}

	public static void sub_4e3() {
		Player soundPlayer = player;
		if (soundPlayer == null) {
			return;
		}
		try {
			soundPlayer.stop();
			soundPlayer.deallocate();
		} catch (Exception e) {}
		soundPlayer.close();
		player = null;
	}

	public static void sub_54f(int durationMs) {
		if (!var_361) {
			return;
		}
		Class_az.a_disp.vibrate(durationMs);
	}

} // end class Class_bi
