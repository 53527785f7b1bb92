package com.belvimex.s5experience;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.belvimex.s5experience.activity.BaseGearActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Drives the app the way a user does: taps, swipes, waiting, and following the screens it starts. */
public final class Flow {

	/**
	 * Static helpers only; never instantiated.
	 */
	private Flow() {}

	/** Lets the delays and animations that the code posted run for that long. */
	public static void idle(long millis) {
		// Moves the paused main looper's clock forward and runs what falls due within millis.
		// idle(0) runs only what is due now.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/** A finger put down on the view, moved by (dx, dy) pixels and lifted. */
	public static void swipe(View view, float dx, float dy) {
		long now = SystemClock.uptimeMillis();
		// The gesture starts at (10, 10) in the view's own coordinates, and the up comes 100 ms
		// after the down.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
		// The events come from MotionEvent's pool, so they go back to it once dispatched.
		down.recycle();
		up.recycle();
	}

	/** The description that the screen shows now (its popup window, or a Gear screen's panel), or null when none is shown. */
	public static String description(Activity activity) {
		// A Gear screen keeps its description in its own layout, not in a separate window.
		if (activity instanceof BaseGearActivity) {
			boolean shown = activity.findViewById(R.id.description).getVisibility() == View.VISIBLE;
			return shown ? ((TextView) activity.findViewById(R.id.textDesc)).getText().toString() : null;
		}
		String text = null;
		WindowManagerImpl windows = (WindowManagerImpl) activity.getSystemService(Context.WINDOW_SERVICE);
		// Scans every window the window manager holds. When several belong to this activity and
		// have layoutDesc, the last one wins.
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
			if (window.getContext() == activity && window.findViewById(R.id.layoutDesc) != null) {
				text = ((TextView) window.findViewById(R.id.textDesc)).getText().toString();
			}
		}
		return text;
	}

	/** Asserts that the screen shows that string as its description now. */
	public static void shows(Activity activity, int text) {
		assertEquals(activity.getString(text), description(activity));
	}

	/** Taps the view with that id. */
	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Starts an activity of that class, as its launcher would. */
	public static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Follows the screen that the activity started last: checks its class and starts it. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so each started screen can be
		// followed once. No start at all fails here too.
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		// The new screen is built from the started intent, so it gets that intent's extras.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands a finished dialog's result back to the screen that opened it, as Android does. */
	public static void answer(Activity from, Activity dialog) {
		// The dialog's own starting intent is what lets the shadow match the result to the
		// screen's request.
		shadowOf(from).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
	}

	/** A finger through the window at the middle of the view, even one under a cover: down, moved by dy pixels, up. */
	public static void touch(Activity activity, int id, float dy) {
		View view = activity.findViewById(id);
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		// The middle of the view on screen. For example, a 100×40 view at (20, 300) gives (70,
		// 320).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0);
		// Sent to the decor view, so whatever lies topmost at that point gets the touch, not
		// necessarily the view.
		activity.getWindow().getDecorView().dispatchTouchEvent(down);
		activity.getWindow().getDecorView().dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		// Runs the click handlers that the touch posted.
		idle(0);
	}

	/** Waits in real time until done (a java.util.Timer ticks in real time), running the main looper and moving its clock by step ms a turn; fails after 60 s. */
	public static void until(long step, BooleanSupplier done) throws InterruptedException {
		// The 60 s limit is wall-clock time. Each turn sleeps 20 ms so timer threads can tick, and
		// moves the looper clock step ms.
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(20);
			idle(step);
		}
	}
}
