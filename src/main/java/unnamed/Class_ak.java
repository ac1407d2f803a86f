/*
 * A hittable object with two active modes. sub_824 places it and applies a setup code: code 12
 * enters mode 2, where hits shake it and the second hit unpauses its animation. When that
 * animation reports var_1a5, sub_b37 applies code 13, which enters mode 3 and shows one of the
 * extrasB prize images. A hit in mode 3 awards 300, 400 or 500 points through Class_ae and
 * deactivates the object. sub_a28 computes the shake offset, and sub_bbe and sub_c96 draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Class_ak {

	private Class_ap position;
	private boolean active = false;

	public int var_563;
	private Class_u anim;
	private int hits;
	private int prize;
	private int radius;
	private int shakeTimer;
	private Class_ap shakeOffset;
	private int shakeDirection;
	/**
	 * Static scratch vector shared by all instances; it is overwritten on each shake step.
	 */
	private static Class_ap direction = new Class_ap();

	public final int sub_5c3() {
		return var_563;
	}

	public final Class_ap sub_5e2() {
		return position;
	}

	public final boolean sub_601() {
		return active;
	}

	public final int sub_620() {
		return radius;
	}

	public Class_ak() {
		this.position = new Class_ap();
		this.anim = null;
		this.hits = 0;
		this.prize = 0;
		this.shakeTimer = 0;
		this.shakeOffset = new Class_ap();
	}

	/**
	 * Applies a setup code: 10 clears every field, while 12 and 13 set up modes 2 and 3. Any other
	 * code changes nothing.
	 */
	private void update(int arg2) {
		switch (arg2) {
		case 10: {
			this.var_563 = 0;
			this.anim = null;
			this.hits = 0;
			this.radius = 0;
			this.prize = 0;
			this.shakeTimer = 0;
			this.shakeOffset.sub_154(0, 0);
			break;
		}
		case 12: {
			this.var_563 = 2;
			this.hits = 0;
			this.radius = Class_bl.sub_695(Class_l.extras[0].sub_3b8() / 2);
			// arg2 is reused to hold the animation slot index. When sub_1758 returns -1 the object
			// has no animation and draws nothing in mode 2.
			if (this.anim == null && (arg2 = Class_bh.sub_1758()) != -1) {
				this.anim = Class_bh.sub_1738(arg2);
			}

			if (this.anim != null) {
				this.anim.sub_1ec(Class_l.extras, 125, false);
				// The animation stays paused until the second hit in sub_8bc.
				this.anim.var_19d = true;
				System.out.println("animation " + this.anim.var_1ad + " is paused");
			}

			this.shakeOffset.sub_154(0, 0);
			break;
		}
		case 13: {
			this.var_563 = 3;
			this.hits = 0;
			this.radius = Class_bl.sub_695(Class_l.extrasB[0].sub_395() / 2);
			// prize indexes extrasB and also selects the points awarded in sub_8bc.
			this.prize = Class_ax.sub_1d7(0, 3);
			break;
		}
		}

	}

	public final void sub_7d8(Class_ap target) {
		if (this.active) {
			target.var_b7 = this.position.var_b7;
			target.var_bf = this.position.var_bf;
		}

	}

	/**
	 * Clears the shake before update runs, then copies the coordinates of pos, so later changes to
	 * pos do not move this object.
	 */
	public final void sub_824(int newState, Class_ap pos) {
		this.shakeTimer = 0;
		this.shakeOffset.sub_154(0, 0);
		this.update(newState);
		this.position.var_b7 = pos.var_b7;
		this.position.var_bf = pos.var_bf;
		this.active = true;
	}

	public final void sub_86d() {
		this.active = false;
		this.hits = 0;
		this.radius = 0;
		// Clears var_195 on the animation before dropping the reference, as sub_8bc and sub_b37
		// also do.
		if (this.anim != null) {
			this.anim.var_195 = false;
			this.anim = null;
		}

	}

	public final void sub_8bc(Class_bv hit) {
		if (!this.active) {
			return;
		}

		int points;
		switch (this.var_563) {
		case 2:
			this.shakeDirection = hit.var_216;
			// Each hit restarts an 800-unit shake along the hit's var_216 direction.
			this.shakeTimer = 800;
			Class_ca.sub_40bd(hit);
			++this.hits;
			// Hits beyond the second set var_19d to false again, which changes nothing further.
			if (this.hits >= 2 && this.anim != null) {
				this.anim.var_19d = false;
				System.out.println("animation " + this.anim.var_1ad + " is unpaused");
			}
			break;
		case 3: {
			Class_ca.sub_40bd(hit);
			points = 0;
			// Example: prize 1 awards 400 points; a value outside 0 to 2 leaves points at 0.
			switch (this.prize) {
			case 0: {
				points = 300;
				break;
			}
			case 1: {
				points = 400;
				break;
			}
			case 2: {
				points = 500;
				break;
			}
			}

			// The popup appears at this object's position.
			Class_ae.sub_9de(position.var_b7, position.var_bf, Class_bl.sub_695(30), 6, Class_bg.var_91e, 0, points, 0);
			Class_ae.sub_92e(points);
			Class_m.sub_91e();
			this.active = false;
			if (this.anim != null) {
				this.anim.var_195 = false;
				this.anim = null;
			}
			break;
		}
		}

	}

	/**
	 * In mode 2, recomputes shakeOffset on each call and resets it to zero once shakeTimer has run
	 * out.
	 */
	public final void sub_a28(Class_ba d) {
		if (!this.active) {
			return;
		}

		if (this.var_563 == 2) {
			if (this.shakeTimer <= 0) {
				this.shakeOffset.sub_154(0, 0);
			} else {
				// damped oscillation along the direction of the last hit
				int duration = Class_bl.sub_695(800);
				int t = Class_bl.sub_695(this.shakeTimer);
				// t is the remaining shake time, passed through Class_bl.sub_717 together with 0
				// and the full 800 duration.
				t = Class_bl.sub_717(0, duration, t);
				int freq = Class_bl.sub_695(4);
				freq = Class_bl.sub_671(368640, freq);
				int amplitude = Class_bl.sub_695(2);
				int wave = Class_bl.sub_671(t, freq);
				wave = Class_j.sinFixed(wave);
				int s = Class_bl.sub_671(t, 512) + 512;
				int square = Class_bl.sub_671(s, s);
				int cube = Class_bl.sub_671(square, s);
				int three = Class_bl.sub_695(3);
				square = Class_bl.sub_671(three, square);
				// scale builds a cubic in s (-2s³ + 3s² minus 512), then doubles it and multiplies
				// it by the sine wave and the amplitude. The result scales both components of the
				// direction vector.
				int scale = -Class_bl.sub_671(Class_bl.sub_695(2), cube) + square - 512;
				int two = Class_bl.sub_695(2);
				scale = Class_bl.sub_671(scale, two);
				scale = Class_bl.sub_671(scale, wave);
				scale = Class_bl.sub_671(scale, amplitude);
				direction.sub_129(this.shakeDirection);
				this.shakeOffset.var_b7 = Class_bl.sub_671(direction.var_b7, scale);
				this.shakeOffset.var_bf = Class_bl.sub_671(direction.var_bf, scale);
				// Because the timer drops by d.var_68 each call, the shake ends after 800 units of
				// accumulated time.
				this.shakeTimer -= d.var_68;
			}
		}

	}

	public final void sub_b37(Class_ba dt) {
		if (!this.active) {
			return;
		}

		if (this.var_563 == 2 && this.anim != null) {
			// When the animation reports var_1a5, it is released and code 13 switches the object
			// to prize mode, recomputing radius and prize.
			if (this.anim.var_1a5) {
				this.anim.var_195 = false;
				this.anim = null;
				this.update(13);
			} else {
				this.anim.sub_225(dt.var_68);
			}
		}

	}

	public final void sub_bbe(Graphics g) {
		if (!this.active) {
			return;
		}

		switch (this.var_563) {
		case 2: {
			// Mode 2 draws at the position plus shakeOffset; mode 3 draws the prize image with no
			// shake.
			int x = Class_bl.sub_6b4(this.position.var_b7 + this.shakeOffset.var_b7);
			int y = Class_bl.sub_6b4(this.position.var_bf + this.shakeOffset.var_bf);
			if (this.anim != null) {
				this.anim.sub_2b9(g, x, y);
			}
			break;
		}
		case 3: {
			int x = Class_bl.sub_6b4(this.position.var_b7);
			int y = Class_bl.sub_6b4(this.position.var_bf);
			Class_l.extrasB[this.prize].sub_5a9(g, x, y, 3);
			break;
		}
		}

	}

	/**
	 * Draws the var_711 image at the position whenever the object is active, whatever its mode.
	 */
	public final void sub_c96(Graphics g) {
		if (!this.active) {
			return;
		}
		int x = Class_bl.sub_6b4(position.var_b7);
		int y = Class_bl.sub_6b4(position.var_bf);
		Class_l.var_711.sub_5a9(g, x, y, 3);
	}
}
