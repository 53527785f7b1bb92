/*
 * Drives the Gear Fit demo end to end under Robolectric. Each test opens a task from the main menu
 * and walks its fragment pages by tapping, swiping and advancing the clock. On the way it checks
 * the page class, the description text and view states. The helper at lets pending work run before
 * it checks the fragment in ll_fragment and the description, and go adds a tap to that. backTimer
 * checks that no activity starts before the fourth second, then expects a BackActivity titled with
 * the task. Backgrounds are compared by the resource id each drawable was created from.
 */
package com.belvimex.s5experience.activity.gearfit;

import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.swipe;
import static com.belvimex.s5experience.Flow.tap;
import static com.belvimex.s5experience.Flow.touch;
import static com.belvimex.s5experience.Flow.until;
import static com.belvimex.s5experience.R.id.*;
import static com.belvimex.s5experience.R.string.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.activity.MainMenuActivity;
import com.belvimex.s5experience.activity.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GearFitTest {

	@Test
	public void exerciseRunsPages1To17ThenTheBackTimerOpensBackActivity() throws Exception {
		// With k = 1, open taps btn_menu1 and then btn_menu1_ex, so the exercise task sits at
		// pager item 1.
		GearFitExe a = open(1, GearFitExe.class, menu_gfi_exe);
		toMeasuring(a);
		tap(a, btn1);
		// measuring: the cover and the animation show, the page moves on at 4.5 s
		assertEquals(View.VISIBLE, a.findViewById(mainCover).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(mainImg1).getVisibility());
		assertTrue(((AnimationDrawable) a.findViewById(mainImg1).getBackground()).isRunning());
		// At 4400 ms page 8 is still on screen; the extra 100 ms reaches 4.5 s and brings page 10,
		// which pins the switch to that moment.
		idle(4400);
		at(a, GearFitExView8.class, desc_gfi_exe13);
		idle(100);
		at(a, GearFitExView10.class, desc_gfi_exe13);
		idle(2500);
		at(a, GearFitExView11.class, desc_gfi_exe14);
		assertTrue(((AnimationDrawable) a.findViewById(img1).getBackground()).isRunning());
		idle(3000);
		at(a, GearFitExView12.class, desc_gfi_exe15);
		// the timers are java.util.Timers: they tick in real time
		List<String> run = ticks(a);
		// The ticks run on their own until page 13 replaces page 12; at that point the list holds
		// exactly the four readings page 12 set.
		until(0, () -> page(a) == GearFitExView13.class);
		assertEquals(Arrays.asList("00|5.00|00:00  0'00''", "69|4.32|03:05  5'33''", "66|4.02|05:11  5'24''", "65|3.39|08:31  5'13''"), run);
		at(a, GearFitExView13.class, desc_gfi_exe15);
		idle(2000);
		at(a, GearFitExView14.class, desc_gfi_exe15);
		// A fresh list is read from page 14's views, and the wait ends after its third reading.
		List<String> end = ticks(a);
		until(0, () -> end.size() == 3);
		assertEquals(Arrays.asList("75|2.54|11:56  5'27''", "78|2.02|14:05  5'33''", "84|1.12|20:11  5'55''"), end);
		go(a, GearFitExView14.class, desc_gfi_exe16, point1);
		go(a, GearFitExView15.class, desc_gfi_exe17, btn1);
		at(a, GearFitExView16.class, desc_gfi_exe18);
		swipe(a.findViewById(point1), 0, 80);
		backTimer(a, menu_gfi_exe);
	}

	@Test
	public void notificationShowsTheCallThenTheMessagesThenTheBackTimerOpensBackActivity() {
		GearFitCal a = open(2, GearFitCal.class, menu_gfi_not);
		View cover = a.findViewById(mainCover);
		at(a, GearFitCalView1.class, desc_gfi_not01);
		assertEquals(View.VISIBLE, cover.getVisibility());
		assertEquals(R.drawable.fit_measuring_bg1, background(a, mainCover));
		idle(2500);
		assertEquals(R.drawable.fit_measuring_bg2, background(a, mainCover));
		idle(2500);
		assertEquals(View.INVISIBLE, cover.getVisibility());
		at(a, GearFitCalView1.class, desc_gfi_not02);
		swipe(a.findViewById(point1), 0, 110);
		assertEquals(View.VISIBLE, a.findViewById(btn1).getVisibility());
		idle(500);
		at(a, GearFitCalView2.class, desc_gfi_not03);
		swipe(a.findViewById(point1), 0, 90);
		// The scroll to 190 px only advances while frames are drawn, so frames, not idle, drives
		// it for one second.
		frames(a, 1000);
		assertEquals(190, a.findViewById(scrollView).getScrollX());
		go(a, GearFitCalView2.class, desc_gfi_not04, point2);
		at(a, GearFitCalView2.class, desc_gfi_not05);
		idle(1500);
		at(a, GearFitCalView4.class, desc_gfi_not06);
		idle(2000);
		go(a, GearFitCalView3.class, desc_gfi_not07, point1);
		at(a, GearFitCalView3.class, desc_gfi_not08);
		swipe(a.findViewById(point2), 0, 80);
		backTimer(a, menu_gfi_not);
		// Once the back timer has fired, the scroll view has also moved vertically.
		assertTrue(a.findViewById(scrollView).getScrollY() > 0);
	}

	@Test
	public void wallpaperBrowsesTheSevenWallpapersAndSetsTheOneChosen() {
		GearFitWal a = open(3, GearFitWal.class, menu_gfi_wal);
		toWallpapers(a);
		// Index i matches page GearFitWalView(i + 4): page 4 shows fit_w1 and page 10 shows
		// fit_w7, and only dots[i] uses fit_indi_on.
		int[] walls = {R.drawable.fit_w1, R.drawable.fit_w2, R.drawable.fit_w3, R.drawable.fit_w4, R.drawable.fit_w5, R.drawable.fit_w6, R.drawable.fit_w7};
		int[] dots = {indi1, indi2, indi3, indi4, indi5, indi6, indi7};
		for (int i = 0; i < 7; i++) {
			at(a, null, desc_gfi_wal04);
			assertEquals("GearFitWalView" + (i + 4), page(a).getSimpleName());
			assertEquals(walls[i], background(a, img1));
			for (int k = 0; k < 7; k++) assertEquals(k == i, background(a, dots[k]) == R.drawable.fit_indi_on);
			// The first wallpaper is left by the vertical swipe on point1, and the next five by a
			// 110 px left swipe on img1. The seventh is left in place so that tapping point2
			// chooses it.
			if (i == 0) {
				swipe(a.findViewById(point1), 0, 110);
			} else if (i < 6) {
				// the choice button shows after 2 s
				assertEquals(View.INVISIBLE, a.findViewById(point2).getVisibility());
				idle(2000);
				assertEquals(View.VISIBLE, a.findViewById(point2).getVisibility());
				swipe(a.findViewById(img1), -110, 0);
			}
		}
		tap(a, point2);
		// The choice is stored at once, as the string form of the matching fit_wt_wallpaper
		// resource id.
		assertEquals(String.valueOf(R.drawable.fit_wt_wallpaper_7), UserData.getValue(a, "wallpaper"));
		// Pending work brings page 11, and 2 s more brings page 12, which shows the chosen
		// wallpaper.
		idle(0);
		assertEquals(GearFitWalView11.class, page(a));
		idle(2000);
		at(a, GearFitWalView12.class, desc_gfi_wal05);
		assertEquals(R.drawable.fit_wt_wallpaper_7, background(a, img1));
		backTimer(a, menu_gfi_wal);
	}

	@Test
	public void theWallpaperStoredIsTheOneOnScreenWhenChosen() {
		GearFitWal a = open(3, GearFitWal.class, menu_gfi_wal);
		toWallpapers(a);
		swipe(a.findViewById(point1), 0, 110);
		// to page 5, 6, 7 and back to 6
		for (int dx : new int[] {-110, -110, 110}) {
			idle(0);
			swipe(a.findViewById(img1), dx, 0);
		}
		at(a, GearFitWalView6.class, desc_gfi_wal04);
		assertEquals(R.drawable.fit_w3, background(a, img1));
		// A swipe with no movement on img1 acts as the choice. It stores fit_wt_wallpaper_3
		// because page 6 shows fit_w3.
		swipe(a.findViewById(img1), 0, 0);
		assertEquals(String.valueOf(R.drawable.fit_wt_wallpaper_3), UserData.getValue(a, "wallpaper"));
		idle(0);
		idle(2000);
		at(a, GearFitWalView12.class, desc_gfi_wal05);
		assertEquals(R.drawable.fit_wt_wallpaper_3, background(a, img1));
	}

	@Test
	public void whileTheCoverShowsTapsDoNotReachThePageUnderIt() {
		GearFitExe exe = open(1, GearFitExe.class, menu_gfi_exe);
		toMeasuring(exe);
		// The first touch starts measuring and raises the cover; the two later touches land while
		// the cover is up.
		touch(exe, btn1, 0);
		assertEquals(View.VISIBLE, exe.findViewById(mainCover).getVisibility());
		touch(exe, btn1, 0);
		touch(exe, btn1, 0);
		idle(4500);
		at(exe, GearFitExView10.class, desc_gfi_exe13);
		// One more second keeps page 10, so the touches under the cover neither advanced nor
		// queued a page change.
		idle(1000);
		assertEquals(GearFitExView10.class, page(exe));

		GearFitCal cal = open(2, GearFitCal.class, menu_gfi_not);
		// The touch on point1 comes while the notification cover is up. The description still
		// follows the timed path to not02 and stays there, so the touch made no swipe.
		touch(cal, point1, 150);
		idle(1000);
		at(cal, GearFitCalView1.class, desc_gfi_not01);
		idle(4000);
		at(cal, GearFitCalView1.class, desc_gfi_not02);
		idle(1000);
		at(cal, GearFitCalView1.class, desc_gfi_not02);
	}

	/** From the main menu: Gear Fit, btn_menuK turns to page k, then btn_menuK_ex starts the task. */
	private static <T extends Activity> T open(int k, Class<T> task, int title) {
		MainMenuActivity main = start(MainMenuActivity.class);
		tap(main, mainMenu5);
		tap(main, mainMenu51);
		GearFitMenu menu = next(main, GearFitMenu.class);
		// Ids are looked up by name because k varies; getIdentifier returns 0 for a name that has
		// no id.
		tap(menu, menu.getResources().getIdentifier("btn_menu" + k, "id", menu.getPackageName()));
		idle(1000);
		// The one-second wait lets the pager finish turning to item k before its position is
		// checked.
		assertEquals(k, ((ViewPager) menu.findViewById(viewpager)).getCurrentItem());
		tap(menu, menu.getResources().getIdentifier("btn_menu" + k + "_ex", "id", menu.getPackageName()));
		// The task name is already stored in UserData before the task's activity is taken.
		assertEquals(menu.getString(title), UserData.getTaskName(menu));
		T a = next(menu, task);
		// Running queued work lets the first fragment page attach before any test looks for it.
		idle(0);
		return a;
	}

	/** GearFitExe pages 1 to 10, up to the measuring button. */
	private static void toMeasuring(GearFitExe a) {
		at(a, GearFitExView01.class, desc_gfi_exe01);
		swipe(a.findViewById(point1), 0, 90);
		go(a, GearFitExView02.class, desc_gfi_exe02, point1);
		go(a, GearFitExView1.class, desc_gfi_exe03, btn1);
		go(a, GearFitExView2.class, desc_gfi_exe04, point1);
		go(a, GearFitExView3.class, desc_gfi_exe05, btn1);
		go(a, GearFitExView4.class, desc_gfi_exe06, btn1);
		go(a, GearFitExView5.class, desc_gfi_exe07, btn1);
		// This tap keeps the same fragment and only moves the description on to exe08.
		tap(a, btn1);
		go(a, GearFitExView5.class, desc_gfi_exe08, btn2);
		go(a, GearFitExView6.class, desc_gfi_exe09, btn1);
		go(a, GearFitExView7.class, desc_gfi_exe10, point1);
		// As with btn1 above, this tap changes the text but leaves page 7 in place.
		tap(a, point2);
		go(a, GearFitExView7.class, desc_gfi_exe11, btn3);
		at(a, GearFitExView8.class, desc_gfi_exe12);
	}

	/** GearFitWal pages 1 to 3, up to the first wallpaper. */
	private static void toWallpapers(GearFitWal a) {
		at(a, GearFitWalView1.class, desc_gfi_wal01);
		swipe(a.findViewById(point1), 0, 110);
		go(a, GearFitWalView2.class, desc_gfi_wal02, point1);
		go(a, GearFitWalView3.class, desc_gfi_wal03, btn1);
		at(a, GearFitWalView4.class, desc_gfi_wal04);
	}

	/** On that page with that description, taps that view. */
	private static void go(FragmentActivity a, Class<?> page, int desc, int id) {
		at(a, page, desc);
		tap(a, id);
	}

	/** The fragment page on screen (null: any) and its description. */
	private static void at(FragmentActivity a, Class<?> page, int desc) {
		// Running pending work first makes sure fragment transactions and posted changes are
		// applied before the page is read.
		idle(0);
		if (page != null) assertEquals(page, page(a));
		shows(a, desc);
	}

	private static Class<?> page(FragmentActivity a) {
		// This fails with a NullPointerException if ll_fragment holds no fragment.
		return a.getSupportFragmentManager().findFragmentById(ll_fragment).getClass();
	}

	private static int background(Activity a, int id) {
		Drawable d = a.findViewById(id).getBackground();
		// A view with no background gives 0, which matches no drawable id.
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	/** The back timer fires 4 s later and opens BackActivity titled with the task. */
	private static void backTimer(Activity a, int title) {
		// After 3900 ms of frames nothing has started; the 100 ms that follows crosses the 4 s
		// mark.
		frames(a, 3900);
		assertNull(shadowOf(a).peekNextStartedActivity());
		idle(100);
		BackActivity back = next(a, BackActivity.class);
		assertEquals(a.getString(title), ((TextView) back.findViewById(tvTitle)).getText().toString());
	}

	/** Draws the screen's frames for that long, as the display does (Robolectric draws none, and each frame moves its clock). */
	private static void frames(Activity a, int ms) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		// With ms = 1000, the loop runs 62 steps of 16 ms and one of 8 ms, and draws after each
		// step.
		long end = SystemClock.uptimeMillis() + ms;
		for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
			idle(Math.min(16, end - now));
			a.getWindow().getDecorView().draw(canvas);
		}
	}

	/** tv1|tv2|tv3 each time the page's timer sets them. */
	private static List<String> ticks(Activity a) {
		List<String> seen = new ArrayList<>();
		TextView last = (TextView) a.findViewById(tv3);
		// A value set before the listener is attached would otherwise be lost.
		if (last.length() > 0) seen.add(texts(a, last.getText()));
		last.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int i, int j, int k) {}
			public void onTextChanged(CharSequence s, int i, int j, int k) {}
			// Each entry reads tv1 and tv2 at the moment tv3 changes, so it records them only as
			// they stand then.
			public void afterTextChanged(Editable s) { seen.add(texts(a, s)); }
		});
		return seen;
	}

	private static String texts(Activity a, CharSequence last) {
		// This produces entries such as 69|4.32|03:05  5'33'' from tv1, tv2 and tv3.
		return ((TextView) a.findViewById(tv1)).getText() + "|" + ((TextView) a.findViewById(tv2)).getText() + "|" + last;
	}
}
