package com.elnedor.tellingtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.Supplier;

/** Shared steps of the screen tests: the host's media, sounds, drags and the background music. */
final class TestHelper {

	static final int SOUND_MS = 500;

	private TestHelper() {
	}

	/** Robolectric's MediaPlayer opens a source only once the host knows it. */
	static void registerSounds() {
		for (int raw : new int[] {R.raw.time_bg, R.raw.good_job, R.raw.wrong_click}) {
			ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
		}
	}

	static DataSource sound(int raw) {
		return DataSource.toDataSource("android.resource://com.elnedor.tellingtime/" + raw);
	}

	static void assertPlaying(int raw, MediaPlayer player) {
		assertEquals(sound(raw), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	/** Lets a sound started by the screen play to its end. */
	static void finishSound() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MS + 100));
	}

	/** Drags on a needle view to the given angle, in degrees clockwise from twelve. */
	static void drag(View needle, double degrees) {
		int cx = needle.getWidth() / 2, cy = needle.getHeight() / 2;
		float r = Math.min(cx, cy) * 0.8f;
		double a = Math.toRadians(degrees);
		float x = (float) (cx + r * Math.sin(a)), y = (float) (cy - r * Math.cos(a));
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
			needle.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/** time_bg loops while the screen shows; home leaves it, and the pause releases the player. */
	static void assertMusicUntilHome(ActivityController<? extends Activity> controller,
			Supplier<MediaPlayer> music, int homeId) {
		MediaPlayer player = music.get();
		assertPlaying(R.raw.time_bg, player);
		assertTrue(player.isLooping());
		controller.get().findViewById(homeId).performClick();
		assertTrue(controller.get().isFinishing());
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
