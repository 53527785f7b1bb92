/*
 * Robolectric tests for the data speed booster walk. One test runs the screens from the menu
 * through Booster1, 2, 4 and 5 to the back dialog, checking each screen's description and its
 * hand-off to the next. A second checks that weak or upward swipes keep Booster1 in place. A third
 * drives DataSpeedAnimation directly at chosen times. The walk mixes the simulated clock with real
 * waits for Booster5's counters, so frame pausing must be switched on before the start tap and off
 * again before the final idle.
 */
package com.belvimex.s5experience.activity.dataspeed;

import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.swipe;
import static com.belvimex.s5experience.Flow.tap;
import static com.belvimex.s5experience.Flow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.util.DataSpeedAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSpeedTest {

	@Test
	public void boosterRunsFromTheMenuThroughTheSpeedTestToTheBackDialog() throws InterruptedException {
		Activity menu = start(DataSpeedMenu.class);
		tap(menu, R.id.btn_menu2);
		idle(1000);
		tap(menu, R.id.btn_menu2_ex);

		Activity boo1 = next(menu, DataSpeedBooster1.class);
		shows(boo1, R.string.desc_dat_boo01);
		// A 101 px downward drag is just past the 100 px that aShortOrUpwardSwipeStaysOnBooster1
		// shows Booster1 ignoring, so this swipe moves on to Booster2.
		swipe(boo1.findViewById(R.id.pointImg), 0, 101);

		Activity boo2 = next(boo1, DataSpeedBooster2.class);
		shows(boo2, R.string.desc_dat_boo02);
		// btn1 opens a second step on the same screen; desc_dat_boo03 can only be seen after the
		// idle that follows.
		tap(boo2, R.id.btn1);
		idle(600); // the panel slides out
		shows(boo2, R.string.desc_dat_boo03);
		tap(boo2, R.id.pointImg2);

		Activity boo4 = next(boo2, DataSpeedBooster4.class);
		shows(boo4, R.string.desc_dat_boo04);
		tap(boo4, R.id.pointImg1);

		Activity boo5 = next(boo4, DataSpeedBooster5.class);
		shows(boo5, R.string.desc_dat_boo05);
		View bar1 = boo5.findViewById(R.id.bar1), btnStart = boo5.findViewById(R.id.btnStart);
		// The laid-out width is the full-length target: mid-run both bars must be narrower than
		// it, and after the run both must equal it exactly.
		int width = bar1.getWidth();
		assertTrue(width > 0);
		// the counters step on a Timer thread every 666 ms of real time: wait for the last sample;
		// frames are paused meanwhile (else Robolectric runs animations to their end at once); the clock moves 1 ms a turn to let them run
		ShadowChoreographer.setPaused(true);
		tap(boo5, R.id.btnStart);
		// The start button stays unclickable for the whole run and only becomes clickable again
		// once desc_dat_boo06 shows.
		assertFalse(btnStart.isClickable());
		// Waits for mb1 to read its last value; the list below then pins every counter to that
		// final sample, e.g. both percentages at 100.
		until(1, () -> texts(boo5, R.id.mb1).equals(Arrays.asList("474")));
		assertEquals(Arrays.asList("474", "100", "474", "100", "112", "55", "57"),
				texts(boo5, R.id.mb1, R.id.per1, R.id.mb2, R.id.per2, R.id.mbps, R.id.wifi, R.id.lte));

		// With frames paused the bars are still growing even though the counters have finished.
		assertTrue(bar1.getLayoutParams().width < width && boo5.findViewById(R.id.bar2).getLayoutParams().width < width);
		assertFalse(btnStart.isClickable());

		ShadowChoreographer.setPaused(false);
		idle(13000); // bars end (bar1 after 8 s), desc_dat_boo06 1 s later, then the 4 s back timer
		assertEquals(width, bar1.getLayoutParams().width);
		assertEquals(width, boo5.findViewById(R.id.bar2).getLayoutParams().width);
		shows(boo5, R.string.desc_dat_boo06);
		assertTrue(btnStart.isClickable());
		// No tap is needed here: the back timer alone opens BackActivity.
		next(boo5, BackActivity.class);
	}

	/**
	 * Reads each TextView's current text in argument order, so the expected list must follow the
	 * id order; an id that is not a TextView fails the cast.
	 */
	private static List<String> texts(Activity activity, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (int id : ids) {
			texts.add(((TextView) activity.findViewById(id)).getText().toString());
		}
		return texts;
	}

	@Test
	public void aShortOrUpwardSwipeStaysOnBooster1() {
		Activity boo1 = start(DataSpeedBooster1.class);
		// 100 px down is exactly the amount that is not enough, and -300 is an upward drag;
		// neither may start an activity or finish the screen.
		swipe(boo1.findViewById(R.id.pointImg), 0, 100);
		swipe(boo1.findViewById(R.id.pointImg), 0, -300);
		assertNull(shadowOf(boo1).getNextStartedActivity());
		assertFalse(boo1.isFinishing());
	}

	@Test
	public void dataSpeedAnimationGrowsTheWidthToTheGivenOneAlongItsInterpolator() {
		// A bare View with a 0-width layout param lets the test read the width the animation
		// writes, with no layout pass.
		View bar = new View(RuntimeEnvironment.getApplication());
		bar.setLayoutParams(new ViewGroup.LayoutParams(0, 20));
		DataSpeedAnimation anim = new DataSpeedAnimation();
		anim.setDuration(1000);
		anim.setView(bar, 300);
		// With start time 0 the time passed to getTransformation is the elapsed ms, so 250 of a
		// 1000 ms duration is a quarter of the way.
		anim.setStartTime(0);
		Transformation t = new Transformation();

		anim.getTransformation(250, t);
		// Expected width is the target times the interpolated fraction, truncated to int; the
		// second check needs the curve at 0.25 to sit above zero and below linear (300 * 0.25 =
		// 75).
		assertEquals((int) (300 * anim.getInterpolator().getInterpolation(0.25f)), bar.getLayoutParams().width);
		assertTrue(bar.getLayoutParams().width > 0 && bar.getLayoutParams().width < 75);
		// At the end time the width lands exactly on the 300 target.
		anim.getTransformation(1000, t);
		assertEquals(300, bar.getLayoutParams().width);
	}
}
