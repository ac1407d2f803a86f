package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * MIDI/MP3/WAV playback with throttling and vibration.
 *
 */
public final class SoundPlayer {

	public static boolean soundEnabled = true;
	public static boolean vibrationEnabled = true;
	private static Player player = null;
	private static long lastPlayTime;

	private static Player createPlayer(int resource) {
		Player player = null;
		String type;
		int marker = resource & 31 << 24;
		if (marker == 11 << 24) {
			type = "audio/midi";
		} else if (marker == 10 << 24) {
			type = "audio/mpeg";
		} else {
			type = "audio/x-wav";
		}
		try {
			InputStream stream = Class_y.sub_bd5(resource);
			player = Manager.createPlayer(stream, type);
		} catch (Exception e) {}
		return player;
	}

	public static void play(int resource) {
		if (!soundEnabled || resource == 0) {
			return;
		}
		long now = System.currentTimeMillis();
		if (now - lastPlayTime < 750L) {
			return;
		}
		lastPlayTime = now;
		if (soundEnabled && resource != 0) {
			SoundPlayer.stop();
			Player soundPlayer = null;
			player = soundPlayer = SoundPlayer.createPlayer(resource);
			try {
				soundPlayer.start();
			} catch (Exception e) {}
		}
	}

	public static void stop() {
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

	public static void vibrate(int durationMs) {
		if (!vibrationEnabled) {
			return;
		}
		Class_az.a_disp.vibrate(durationMs);
	}

} // end class SoundPlayer
