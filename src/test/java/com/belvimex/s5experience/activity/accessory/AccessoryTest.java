/*
 * Checks the accessory gallery, a list of six products whose viewer shows each product's pictures
 * in a pager. GOODS gives each product's drawable name prefix and PAGES its picture count, both
 * indexed by goodsNo. assertPage compares the pager's page with the drawable shown and with which
 * buttons and points are lit. Drawables are identified through the resource id they were built
 * from, turned back into an entry name.
 */
package com.belvimex.s5experience.activity.accessory;

import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AccessoryTest {

	private static final int[] MENUS = {R.id.btnMenu1, R.id.btnMenu2, R.id.btnMenu3, R.id.btnMenu4, R.id.btnMenu5, R.id.btnMenu6};
	private static final int[] POINTS = {R.id.point1, R.id.point2, R.id.point3, R.id.point4, R.id.point5};
	private static final int[] LL_POINTS = {R.id.ll_point1, R.id.ll_point2, R.id.ll_point3, R.id.ll_point4, R.id.ll_point5};
	private static final String[] GOODS = {"acc_01sview", "acc_02flip", "acc_03overear", "acc_04onear", "acc_05inear", "acc_06activity"};
	/**
	 * For example, product 2 (acc_03overear) has two pictures, acc_03overear_01 and
	 * acc_03overear_02.
	 */
	private static final int[] PAGES = {5, 5, 2, 2, 2, 1};

	private AccessoryMain open() {
		MainMenuActivity menu = start(MainMenuActivity.class);
		tap(menu, R.id.mainMenu6);
		tap(menu, R.id.mainMenu63);
		return next(menu, AccessoryMain.class);
	}

	private static String name(Activity activity, Drawable drawable) {
		// getCreatedFromResId gives the resource id the drawable came from, and the entry name
		// turns it back into a name such as acc_01sview_title.
		return activity.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
	}

	/** Checks that page `page` is shown, with its picture, its button selected and its point alone lit. */
	private static void assertPage(AccessoryView view, ViewPager pager, int goodsNo, int page) {
		assertEquals(page, pager.getCurrentItem());
		// instantiateItem returns the Fragment the adapter holds for that page, which gives the
		// page's view to read its picture from.
		View shown = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
		assertEquals(GOODS[goodsNo] + "_0" + (page + 1), name(view, ((ImageView) shown.findViewById(R.id.imageView)).getDrawable()));
		// Only the first five buttons are checked, since POINTS has five entries while MENUS has
		// six.
		for (int i = 0; i < POINTS.length; i++) {
			assertEquals(i == page, view.findViewById(MENUS[i]).isSelected());
			assertEquals(i == page ? View.VISIBLE : View.INVISIBLE, view.findViewById(POINTS[i]).getVisibility());
		}
	}

	@Test
	public void firstProductShowsItsPicturesTurnedByItsButtonsAndClosesBackToTheList() {
		AccessoryMain main = open();
		tap(main, R.id.btnMenu1);
		AccessoryView view = next(main, AccessoryView.class);
		ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
		assertEquals("acc_01sview_title", name(view, view.findViewById(R.id.title).getBackground()));
		assertPage(view, pager, 0, 0);
		// The pages are visited out of order, so each button must jump straight to its page and
		// not just step by one.
		for (int page : new int[] {3, 1, 4, 2, 0}) {
			tap(view, MENUS[page]);
			idle(1000);
			assertPage(view, pager, 0, page);
		}
		tap(view, R.id.btnClose);
		assertTrue(view.isFinishing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void everyProductShowsItsOwnTitleAndExactlyItsPagesWithNoIndicatorBeyond() {
		AccessoryMain main = open();
		for (int goodsNo = 0; goodsNo < GOODS.length; goodsNo++) {
			tap(main, MENUS[goodsNo]);
			AccessoryView view = next(main, AccessoryView.class);
			ViewPager pager = (ViewPager) view.findViewById(R.id.viewpager);
			assertEquals(goodsNo, view.getIntent().getIntExtra("goodsNo", -1));
			assertEquals(GOODS[goodsNo] + "_title", name(view, view.findViewById(R.id.title).getBackground()));
			assertEquals(PAGES[goodsNo], pager.getAdapter().getCount());
			// a single picture shows no indicator at all
			for (int i = 0; i < LL_POINTS.length; i++) {
				// For PAGES 2, ll_point1 and ll_point2 are VISIBLE and the other three are GONE.
				// For PAGES 1, all five are GONE.
				assertEquals(i < PAGES[goodsNo] && PAGES[goodsNo] > 1 ? View.VISIBLE : View.GONE, view.findViewById(LL_POINTS[i]).getVisibility());
			}
			if (goodsNo > 1) {
				// From the third product on, the first two buttons use the gal_03 color selector
				// images.
				assertEquals("selector_gal_03_color_gal_01", name(view, ((ImageView) view.findViewById(R.id.btnMenu1)).getDrawable()));
				assertEquals("selector_gal_03_color_gal_03", name(view, ((ImageView) view.findViewById(R.id.btnMenu2)).getDrawable()));
			}
			// The last page is the highest index, PAGES minus one.
			pager.setCurrentItem(PAGES[goodsNo] - 1);
			idle(1000);
			assertPage(view, pager, goodsNo, PAGES[goodsNo] - 1);
		}
	}

	@Test
	public void viewerRecreatedOnAPageStillShowsThatPicture() {
		AccessoryMain main = open();
		tap(main, R.id.btnMenu2);
		// The viewer is built by hand from the started intent to keep a controller that can
		// recreate it.
		ActivityController<AccessoryView> controller = Robolectric.buildActivity(AccessoryView.class, shadowOf(main).getNextStartedActivity()).setup();
		tap(controller.get(), R.id.btnMenu3);
		idle(1000);
		AccessoryView view = controller.recreate().get(); // as on rotation: the pages come back from the saved state
		// idle(0) runs what was posted during recreation before the page is checked.
		idle(0);
		assertPage(view, (ViewPager) view.findViewById(R.id.viewpager), 1, 2);
	}

	@Test
	public void theListsMainAndCloseButtonsAndTheBackKeyGoHome() {
		// 0 stands for the back key rather than a button id.
		for (int button : new int[] {R.id.btnMain, R.id.btnClose, 0}) {
			AccessoryMain main = open();
			if (button == 0) {
				main.onBackPressed();
			} else {
				tap(main, button);
			}
			// Each way out starts the main menu and finishes the list.
			next(main, MainMenuActivity.class);
			assertTrue(main.isFinishing());
		}
	}
}
