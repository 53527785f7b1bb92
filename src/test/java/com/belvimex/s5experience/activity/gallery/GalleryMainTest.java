/*
 * Robolectric tests for GalleryMain, reached from the main menu through mainMenu6 then mainMenu62,
 * which finishes the main menu. The tests check that the pager holds the three gallery pictures in
 * order. The back key must first return to the first picture and only from there go home. The main
 * menu button must go home from any page.
 */
package com.belvimex.s5experience.activity.gallery;

import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryMainTest {

	private GalleryMain open() {
		MainMenuActivity menu = start(MainMenuActivity.class);
		tap(menu, R.id.mainMenu6);
		tap(menu, R.id.mainMenu62);
		// Opening the gallery must finish the main menu.
		assertTrue(menu.isFinishing());
		return next(menu, GalleryMain.class);
	}

	@Test
	public void picturesTurnWithThePagerAndTheBackKeyGoesToTheFirstThenHome() {
		GalleryMain gallery = open();
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewpager);
		int[] pictures = {R.drawable.gal_main_01, R.drawable.gal_main_02, R.drawable.gal_main_03};
		assertEquals(pictures.length, pager.getAdapter().getCount());
		for (int page = 0; page < pictures.length; page++) {
			pager.setCurrentItem(page);
			idle(1000);
			assertEquals(page, pager.getCurrentItem());
			// instantiateItem returns the fragment the adapter holds for that position; its view
			// is descended through first children to a leaf, which must be that picture's
			// ImageView.
			View picture = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
			while (picture instanceof ViewGroup) {
				picture = ((ViewGroup) picture).getChildAt(0);
			}
			assertEquals(pictures[page], shadowOf(((ImageView) picture).getDrawable()).getCreatedFromResId());
		}

		// From the last page, back turns to page 0 and keeps the gallery open; a second back
		// starts the main menu and finishes the gallery.
		gallery.onBackPressed();
		idle(1000);
		assertEquals(0, pager.getCurrentItem());
		assertFalse(gallery.isFinishing());
		gallery.onBackPressed();
		next(gallery, MainMenuActivity.class);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void mainMenuButtonGoesHome() {
		GalleryMain gallery = open();
		((ViewPager) gallery.findViewById(R.id.viewpager)).setCurrentItem(2);
		// Page 2 is the last picture, so the button is tried away from the first page.
		idle(1000);
		tap(gallery, R.id.btn_main_menu);
		next(gallery, MainMenuActivity.class);
		assertTrue(gallery.isFinishing());
	}
}
