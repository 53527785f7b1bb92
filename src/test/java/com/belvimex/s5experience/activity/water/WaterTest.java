/*
 * Covers the water-resistance demo. It follows the IP67 flow from WaterMenu through
 * WaterResistance1 and 2 to the BackActivity dialog, whose menu button leads back to WaterMenu. It
 * also checks that destroying WaterResistance2 early removes its description popup, and that the
 * menu's video button opens an update dialog. Frames are paused in the first test, so the fall and
 * dust animations advance only with the clock steps it takes.
 */
package com.belvimex.s5experience.activity.water;

import static com.belvimex.s5experience.Flow.answer;
import static com.belvimex.s5experience.Flow.description;
import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class WaterTest {

	@Test
	public void ip67RunsFromTheMenuThroughThePagesToTheEndDialogWhoseMenuButtonReturnsToWaterMenu() {
		Activity menu = start(WaterMenu.class);
		tap(menu, R.id.btn_menu1);
		idle(1000);
		tap(menu, R.id.btn_menu1_ex);

		Activity water1 = next(menu, WaterResistance1.class);
		// btn1 starts hidden; after 3 s img1 is hidden while btn1 and pointImg1 are shown.
		assertEquals(View.INVISIBLE, water1.findViewById(R.id.btn1).getVisibility());
		idle(3000);
		assertEquals(View.INVISIBLE, water1.findViewById(R.id.img1).getVisibility());
		assertEquals(View.VISIBLE, water1.findViewById(R.id.btn1).getVisibility());
		assertEquals(View.VISIBLE, water1.findViewById(R.id.pointImg1).getVisibility());
		tap(water1, R.id.btn1);
		// frames paused: Robolectric would otherwise run each fall (up to 8 s) and the endless dust loop at once
		ShadowChoreographer.setPaused(true);

		Activity water2 = next(water1, WaterResistance2.class);
		shows(water2, R.string.desc_wat_ip6701);
		ViewPager pager = (ViewPager) water2.findViewById(R.id.viewpager);
		ViewGroup drops = (ViewGroup) water2.findViewById(R.id.mainLayout);
		int[] points = { R.id.point1, R.id.point2, R.id.point3 };
		for (int page = 0; page < 3; page++) {
			// On each page only the matching indicator point is selected. Pages 0 and 1 each hold
			// 50 animated ImageView drops and page 2 holds none.
			pager.setCurrentItem(page);
			for (int p = 0; p < 3; p++) {
				assertEquals(p == page, water2.findViewById(points[p]).isSelected());
			}
			assertEquals(page < 2 ? 50 : 0, drops.getChildCount()); // replaced on each page, never added up
			for (int i = 0; i < drops.getChildCount(); i++) {
				assertTrue(drops.getChildAt(i) instanceof ImageView && drops.getChildAt(i).getAnimation() != null);
			}
		}
		for (int i = 0; i < 200; i++) {
			idle(16); // a frame each: 3.2 s of the 2 s dust animation, which starts again
		}
		View dust = water2.findViewById(R.id.dust);
		assertTrue(dust.getAnimation() != null && !dust.getAnimation().hasEnded());
		shows(water2, R.string.desc_wat_ip6701);
		// Nothing has been started yet at this point.
		assertNull(shadowOf(water2).getNextStartedActivity());

		idle(7000); // 10 s after the start
		// The description popup is gone before the dialog is taken.
		assertNull(description(water2));
		Activity dialog = next(water2, BackActivity.class);
		tap(dialog, R.id.btnMenu);
		// The dialog's result is passed back to water2, which then opens WaterMenu.
		answer(water2, dialog);
		next(water2, WaterMenu.class);
	}

	@Test
	public void leavingIp67BeforeTheDescriptionClosesTakesItsPopupAway() {
		// setup carries the activity through create, start and resume, so its description shows as
		// in the normal flow.
		ActivityController<WaterResistance2> controller = Robolectric.buildActivity(WaterResistance2.class).setup();
		WaterResistance2 water2 = controller.get();
		shows(water2, R.string.desc_wat_ip6701);
		// The activity is destroyed while the description is still on screen.
		controller.pause().stop().destroy();
		assertNull(description(water2));
	}

	@Test
	public void waterMenuVideoButtonOpensTheUpdateDialogNotAVideo() {
		Activity menu = start(WaterMenu.class);
		tap(menu, R.id.btn_menu1);
		idle(1000);
		tap(menu, R.id.btn_menu1_video);
		Activity dialog = next(menu, BackActivity.class);
		// The dialog is told to show the update type and receives no videoId extra.
		assertEquals("update", dialog.getIntent().getStringExtra("type"));
		assertFalse(dialog.getIntent().hasExtra("videoId"));
	}
}
