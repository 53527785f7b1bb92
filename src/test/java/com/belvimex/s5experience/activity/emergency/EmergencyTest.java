/*
 * Robolectric tests for the emergency section: the emergency-mode setup walk from the main menu
 * through EmergencySet1 to Set6 and the back dialog, the rule that a swipe of 100 px or less
 * leaves a screen in place, and the per-page video buttons. page and endsInBackDialog are public
 * and also used by the finger scanner tests, so their paths and timings are shared. page always
 * starts from a fresh main menu. endsInBackDialog expects nothing started yet and the dialog only
 * after a further 2 s.
 */
package com.belvimex.s5experience.activity.emergency;

import static com.belvimex.s5experience.Flow.description;
import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.swipe;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.activity.MainMenuActivity;
import com.belvimex.s5experience.activity.UserData;
import com.belvimex.s5experience.activity.finger.AdditionalFinger1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

	/** Main menu: Safety, then the emergency menu, turned to the page of that button. */
	public static EmergencyMenu page(int button) {
		// mainMenu6 then mainMenu61 are both tapped on the main screen; the second leads to
		// EmergencyMenu.
		MainMenuActivity main = start(MainMenuActivity.class);
		tap(main, R.id.mainMenu6);
		tap(main, R.id.mainMenu61);
		EmergencyMenu menu = next(main, EmergencyMenu.class);
		tap(menu, button);
		// The 1 s idle lets the pager turn settle before the caller taps that page's buttons.
		idle(1000);
		return menu;
	}

	/** The back timer opens the back dialog, which names the task. */
	public static void endsInBackDialog(Activity last, int task) {
		// Peeking does not consume the intent and proves nothing started yet, so the dialog comes
		// from the timer and not from the last tap.
		assertNull(shadowOf(last).peekNextStartedActivity());
		idle(2000);
		BackActivity back = next(last, BackActivity.class);
		// The dialog title must be the task string, e.g. menu_eme_set for the setup walk.
		assertEquals(back.getString(task), ((TextView) back.findViewById(R.id.tvTitle)).getText().toString());
	}


	@Test
	public void emergencyModeSetupRunsToTheBackDialog() {
		EmergencyMenu menu = page(R.id.btn_menu1);
		tap(menu, R.id.btn_menu1_ex);
		EmergencySet1 set1 = next(menu, EmergencySet1.class);

		View btn = set1.findViewById(R.id.btn1);
		// At 2.9 s nothing has animated yet: the title has no animation and btn1 is still
		// invisible.
		idle(2900);
		assertNull(set1.findViewById(R.id.tvTitle).getAnimation());
		assertEquals(View.INVISIBLE, btn.getVisibility());
		idle(100); // the animations run to their end: btn1 shows after the fourth text
		assertTrue(set1.findViewById(R.id.tvTitle).getAnimation() instanceof ScaleAnimation);
		for (int text : new int[] {R.id.ivText1, R.id.ivText2, R.id.ivText3, R.id.ivText4}) {
			assertTrue(set1.findViewById(text).getAnimation().hasEnded());
		}
		assertEquals(View.VISIBLE, btn.getVisibility());
		btn.performClick();

		EmergencySet2 set2 = next(set1, EmergencySet2.class);
		assertEquals(View.VISIBLE, set2.findViewById(R.id.imgNoBattery).getVisibility());
		shows(set2, R.string.desc_eme_set01);
		// 150 px down is well past the 100 px limit, so Set2 moves on to Set3.
		swipe(set2.findViewById(R.id.pointImg), 0, 150);

		EmergencySet3 set3 = next(set2, EmergencySet3.class);
		shows(set3, R.string.desc_eme_set02);
		tap(set3, R.id.btn1);
		idle(1000); // the panel slides out
		shows(set3, R.string.desc_eme_set03);
		tap(set3, R.id.pointImg2);

		EmergencySet4 set4 = next(set3, EmergencySet4.class);
		shows(set4, R.string.desc_eme_set04);
		// On Set4 the first tap reveals btn1 and a second description without leaving the screen;
		// only pointImg2 moves on.
		tap(set4, R.id.pointImg1);
		assertEquals(View.VISIBLE, set4.findViewById(R.id.btn1).getVisibility());
		shows(set4, R.string.desc_eme_set05);
		tap(set4, R.id.pointImg2);

		EmergencySet5 set5 = next(set4, EmergencySet5.class);
		shows(set5, R.string.desc_eme_set06);
		tap(set5, R.id.pointImg1);

		EmergencySet6 set6 = next(set5, EmergencySet6.class);
		View bg = set6.findViewById(R.id.bgmain);
		idle(3000); // spinner
		// Set6 swaps its background at each step; the shadow's creating resource id tells which
		// drawable is set.
		assertEquals(R.drawable.saf_set_07_bg, shadowOf(bg.getBackground()).getCreatedFromResId());
		shows(set6, R.string.desc_eme_set07);
		// Each row holds the view to tap, the background it must set and the description it must
		// show, in tap order.
		int[][] steps = {
				{R.id.pointImg4, R.drawable.saf_edi_02_bg, R.string.desc_eme_set08},
				{R.id.btn4, R.drawable.saf_edi_03_bg, R.string.desc_eme_set09_1},
				{R.id.btn1, R.drawable.saf_set_08_bg, R.string.desc_eme_set10},
				{R.id.btn2, R.drawable.saf_set_09_bg, R.string.desc_eme_set11}};
		for (int[] step : steps) {
			tap(set6, step[0]);
			assertEquals(step[1], shadowOf(bg.getBackground()).getCreatedFromResId());
			shows(set6, step[2]);
			// btn4 shows a first description, then after 2 s a second one, before the next row's
			// tap.
			if (step[0] == R.id.btn4) {
				idle(2000);
				shows(set6, R.string.desc_eme_set09_2);
			}
		}
		tap(set6, R.id.btn3);
		assertEquals(R.drawable.saf_set_10_bg, shadowOf(bg.getBackground()).getCreatedFromResId());
		// After btn3 no description shows while the final spinner runs.
		assertNull(description(set6));
		idle(3000); // final spinner
		assertEquals(View.VISIBLE, set6.findViewById(R.id.imgNoBattery).getVisibility());
		endsInBackDialog(set6, R.string.menu_eme_set);
	}

	@Test
	public void swipeOfAtMost100pxLeavesSet2AndFinger1WhereTheyAre() {
		// Both screens take the same pointImg swipe, and exactly 100 px must not move either of
		// them on.
		for (Activity screen : new Activity[] {start(EmergencySet2.class), start(AdditionalFinger1.class)}) {
			swipe(screen.findViewById(R.id.pointImg), 0, 100);
			assertNull(shadowOf(screen).getNextStartedActivity());
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void videoButtonsOpenTheirOwnVideoIds() {
		EmergencyMenu menu = page(R.id.btn_menu1);
		// Each row holds the page button, that page's video button and the video string id
		// expected in the intent.
		int[][] buttons = {{R.id.btn_menu1, R.id.btn_menu1_video, R.string.video_eme_set},
				{R.id.btn_menu2, R.id.btn_menu2_video, R.string.video_eme_edi}};
		for (int[] button : buttons) {
			tap(menu, button[0]);
			idle(1000);
			tap(menu, button[1]);
			// The video opens in BackActivity, marked by the type extra "video" and the videoId
			// extra; a missing videoId reads as 0 and fails the check.
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(BackActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("video", intent.getStringExtra("type"));
			assertEquals(button[2], intent.getIntExtra("videoId", 0));
		}
	}
}
