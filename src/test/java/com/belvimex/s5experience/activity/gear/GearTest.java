/*
 * Robolectric tests for the Gear section. Each task screen shows its steps as fragments in
 * ll_fragment, and the tests walk the exercise, music, call and wallpaper tasks from the main menu
 * to the back dialog, checking page class and description after each step. Other tests cover the
 * measuring cover, the music task's last page and the menu pager. task, page, shown, swipeDown and
 * steps are the shared helpers; page calls idle(0) first so pending fragment work has run before
 * it looks.
 */
package com.belvimex.s5experience.activity.gear;

import static com.belvimex.s5experience.Flow.description;
import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.swipe;
import static com.belvimex.s5experience.Flow.tap;
import static com.belvimex.s5experience.Flow.touch;
import static com.belvimex.s5experience.Flow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvimex.s5experience.Flow;
import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.activity.MainMenuActivity;
import com.belvimex.s5experience.activity.UserData;
import com.belvimex.s5experience.activity.gearfit.GearFitCal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class GearTest {

	@Test
	public void exerciseRunsPages1To14ThenBackDialogAndRetry() throws InterruptedException {
		// The exercise task stores its name in UserData as it starts.
		GearExe exe = task(R.id.btn_menu1, R.id.btn_menu1_ex, GearExe.class);
		assertEquals(exe.getString(R.string.menu_gea_exe), UserData.getTaskName(exe));
		page(exe, GearExView1.class, R.string.desc_gea_exe01);
		tap(exe, R.id.point1);
		page(exe, GearExView2.class, R.string.desc_gea_exe02);
		tap(exe, R.id.point1);
		page(exe, GearExView3.class, R.string.desc_gea_exe03);
		tap(exe, R.id.point1);
		page(exe, GearExView4.class, R.string.desc_gea_exe04);
		tap(exe, R.id.btn1);
		page(exe, GearExView5.class, R.string.desc_gea_exe05);
		// Page 5 takes a swipe, two taps 500 ms apart and a last swipe; desc_gea_exe06 shows after
		// the third step, and the last swipe turns to page 6.
		swipeDown(exe, R.id.point1);
		idle(500);
		tap(exe, R.id.point2);
		idle(500);
		tap(exe, R.id.point3);
		shows(exe, R.string.desc_gea_exe06);
		swipeDown(exe, R.id.point4);
		page(exe, GearExView6.class, R.string.desc_gea_exe07);
		tap(exe, R.id.btn1);
		// Page 7 has no description, which page expresses as 0.
		page(exe, GearExView7.class, 0);
		tap(exe, R.id.btn1);
		page(exe, GearExView8.class, R.string.desc_gea_exe08);
		// measuring: coverBG and mainAnim1 for 3 s, the next page at 5 s
		assertTrue(shown(exe, R.id.coverBG) && shown(exe, R.id.mainAnim1));
		idle(3000);
		// After 3 s both are hidden; the page turns 2 s later, at 5 s.
		assertFalse(shown(exe, R.id.coverBG) || shown(exe, R.id.mainAnim1));
		idle(2000);
		page(exe, GearExView9.class, R.string.desc_gea_exe09);
		idle(3000);
		page(exe, GearExView10.class, R.string.desc_gea_exe09);
		// Each row is heart rate, time, distance and pace as page 10 counts up; steps adds the
		// unit to the last two.
		steps(exe, "0 00:00 0.00 0'00''", "65 00:59 0.06 5'27''", "68 02:01 0.13 5'42''",
				"70 03:04 0.19 5'34''", "68 03:58 0.24 5'28''", "65 05:02 0.30 5'13''");
		page(exe, GearExView11.class, R.string.desc_gea_exe10);
		idle(2000);
		page(exe, GearExView12.class, R.string.desc_gea_exe10);
		steps(exe, "73 09:15 0.60 5'24''", "68 10:08 0.73 5'35''", "71 11:16 0.81 6'21''",
				"77 12:08 0.95 6'15''", "81 13:04 1.02 6'22''");
		tap(exe, R.id.point1);
		idle(1000);
		shows(exe, R.string.desc_gea_exe11);
		tap(exe, R.id.btn1);
		page(exe, GearExView13.class, R.string.desc_gea_exe12);
		tap(exe, R.id.btn1);
		page(exe, GearExView14.class, R.string.desc_gea_exe13);
		idle(1000);
		swipeDown(exe, R.id.point1);
		idle(4000);
		BackActivity back = next(exe, BackActivity.class);
		// Retry on the back dialog is handed back to GearExe with Flow.answer, after which page 1
		// shows again.
		tap(back, R.id.btnRetry);
		Flow.answer(exe, back);
		page(exe, GearExView1.class, R.string.desc_gea_exe01);
	}

	@Test
	public void musicRunsPages1To8ThenBackDialogAndStops() {
		GearMus mus = task(R.id.btn_menu2, R.id.btn_menu2_ex, GearMus.class);
		assertEquals(mus.getString(R.string.menu_gea_mus), UserData.getTaskName(mus));
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The music task starts on GearMusView6; the page classes run 6, 7, 1, 3, 2, 4, 5 and then
		// 1 again for the last page.
		page(mus, GearMusView6.class, R.string.desc_gea_mus01);
		swipeDown(mus, R.id.point1);
		page(mus, GearMusView7.class, R.string.desc_gea_mus01);
		swipeDown(mus, R.id.point1);
		page(mus, GearMusView1.class, R.string.desc_gea_mus02);
		tap(mus, R.id.point1);
		page(mus, GearMusView3.class, R.string.desc_gea_mus04);
		tap(mus, R.id.btn1);
		page(mus, GearMusView2.class, R.string.desc_gea_mus03);
		tap(mus, R.id.btn1);
		// btn1 on GearMusView2 starts the music service with the fitness action.
		assertEquals("fitness.exercise.music", app.getNextStartedService().getAction());
		page(mus, GearMusView4.class, R.string.desc_gea_mus05);
		tap(mus, R.id.btn2);
		shows(mus, R.string.desc_gea_mus06);
		tap(mus, R.id.btn3);
		// btn3 sets the volume text to 11.
		assertEquals("11", ((TextView) mus.findViewById(R.id.volumeText)).getText().toString());
		shows(mus, R.string.desc_gea_mus07);
		tap(mus, R.id.btn4);
		page(mus, GearMusView5.class, R.string.desc_gea_mus08);
		idle(3000);
		shows(mus, R.string.desc_gea_mus09);
		tap(mus, R.id.point1);
		idle(3000);
		page(mus, GearMusView1.class, R.string.desc_gea_mus10);
		assertTrue(shown(mus, R.id.mainCover));
		// Drains every stop recorded so far, so the check after the 4 s wait sees only the stop
		// made then.
		while (app.getNextStoppedService() != null) { } // the stop on page 1
		idle(4000);
		assertEquals("fitness.exercise.music", app.getNextStoppedService().getAction());
		next(mus, BackActivity.class);
	}

	@Test
	public void callStoresItsTaskAndRunsGearFitCalToBackDialog() {
		GearFitCal cal = task(R.id.btn_menu3, R.id.btn_menu3_ex, GearFitCal.class);
		assertEquals(cal.getString(R.string.menu_gea_cal), UserData.getTaskName(cal));
		assertEquals(GearFitCal.class, UserData.getTaskActivity(cal));
		// This walk checks no page or description; it only asserts that the timed taps and swipes
		// end in the back dialog.
		idle(5000);
		swipeDown(cal, R.id.point1);
		idle(500);
		swipeDown(cal, R.id.point1);
		tap(cal, R.id.point2);
		idle(1500);
		idle(2000); // page 4 lasts 2 s
		tap(cal, R.id.point1);
		swipeDown(cal, R.id.point2);
		idle(4000);
		next(cal, BackActivity.class);
	}

	@Test
	public void wallpaperRunsPages1To5ThenBackDialog() {
		GearWal wal = task(R.id.btn_menu4, R.id.btn_menu4_ex, GearWal.class);
		assertEquals(wal.getString(R.string.menu_gea_wal), UserData.getTaskName(wal));
		page(wal, GearWalView1.class, R.string.desc_gea_wal01);
		tap(wal, R.id.point1);
		page(wal, GearWalView2.class, R.string.desc_gea_wal02);
		tap(wal, R.id.point1);
		page(wal, GearWalView3.class, R.string.desc_gea_wal03);
		tap(wal, R.id.point1);
		page(wal, GearWalView4.class, R.string.desc_gea_wal04);
		tap(wal, R.id.point1);
		idle(1000);
		shows(wal, R.string.desc_gea_wal05);
		tap(wal, R.id.btn2);
		idle(3000);
		// After btn2, img1 shows at 3 s and pointImg1 one second later.
		assertTrue(shown(wal, R.id.img1));
		idle(1000);
		assertTrue(shown(wal, R.id.pointImg1));
		shows(wal, R.string.desc_gea_wal06);
		tap(wal, R.id.pointImg1);
		page(wal, GearWalView6.class, R.string.desc_gea_wal07);
		idle(4000);
		next(wal, BackActivity.class);
	}

	@Test
	public void measuringCoverTakesTheTapsOfThePageUnderIt() {
		GearExe exe = Flow.start(GearExe.class);
		// idle(0) runs pending work so page 1 is in place before onMainJob.
		idle(0);
		exe.onMainJob(1); // what page 8 does, here over page 1
		// While the cover is up, a touch on point1 leaves page 1 showing; after 3 s the cover is
		// gone and the same touch turns to page 2.
		touch(exe, R.id.point1, 0);
		page(exe, GearExView1.class, R.string.desc_gea_exe01);
		idle(3000);
		touch(exe, R.id.point1, 0);
		page(exe, GearExView2.class, R.string.desc_gea_exe02);
	}

	@Test
	public void musicLastPageCannotBeTappedPastPageEight() {
		GearMus mus = Flow.start(GearMus.class);
		// Seven onNextPage calls move from the first page to the eighth, which reuses GearMusView1
		// with desc_gea_mus10.
		for (int i = 1; i < 8; i++) {
			mus.onNextPage();
		}
		page(mus, GearMusView1.class, R.string.desc_gea_mus10);
		// A touch on the last page does not turn further; only the 4 s timer leads to the back
		// dialog.
		touch(mus, R.id.point1, 0);
		page(mus, GearMusView1.class, R.string.desc_gea_mus10);
		idle(4000);
		next(mus, BackActivity.class);
	}

	@Test
	public void eachMenuButtonTurnsToThePageHoldingItsTask() {
		// Each row holds a menu button, the pager item it must turn to and an ex button that lies
		// on that page; the items are not in button order.
		int[][] buttons = { { R.id.btn_menu1, 1, R.id.btn_menu1_ex }, { R.id.btn_menu2, 4, R.id.btn_menu2_ex },
				{ R.id.btn_menu3, 2, R.id.btn_menu3_ex }, { R.id.btn_menu4, 3, R.id.btn_menu4_ex } };
		for (int k = 0; k < 4; k++) {
			GearMenu menu = Flow.start(GearMenu.class);
			tap(menu, buttons[k][0]);
			idle(1000);
			ViewPager pager = menu.findViewById(R.id.viewpager);
			assertEquals(buttons[k][1], pager.getCurrentItem());
			View page = menu.findViewById(buttons[k][2]);
			// Walks up from the ex button to the pager's direct child, the page that holds it.
			while (page.getParent() != pager) {
				page = (View) page.getParent();
			}
			// Pages lie side by side, so page k starts at k times the pager width, e.g. item 4 at
			// 4 * width.
			assertEquals(buttons[k][1] * pager.getWidth(), page.getLeft());
		}
	}

	/** From the main menu, turns GearMenu to the task's page with btn_menuK and taps btn_menuK_ex there. */
	private static <T extends Activity> T task(int menuK, int exK, Class<T> type) {
		// mainMenu5 then mainMenu52 open GearMenu; the 1 s idle lets the pager turn before exK is
		// tapped.
		Activity main = Flow.start(MainMenuActivity.class);
		tap(main, R.id.mainMenu5);
		tap(main, R.id.mainMenu52);
		GearMenu menu = next(main, GearMenu.class);
		tap(menu, menuK);
		idle(1000);
		tap(menu, exK);
		return next(menu, type);
	}

	/** Asserts the page shown: its fragment class and its description (0: none). */
	private static void page(FragmentActivity a, Class<?> view, int desc) {
		idle(0);
		// Fails if ll_fragment holds no fragment; the class is compared exactly, so a subclass
		// does not match.
		assertEquals(view, a.getSupportFragmentManager().findFragmentById(R.id.ll_fragment).getClass());
		assertEquals(desc == 0 ? null : a.getString(desc), description(a));
	}


	private static boolean shown(Activity a, int id) {
		// Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void swipeDown(Activity a, int id) {
		// A fixed 150 px downward drag from the view.
		swipe(a.findViewById(id), 0, 150);
	}

	/** Waits in real time (the pages run a java.util.Timer) until tv1..tv4 read each row ("heart time km pace") in turn. */
	private static void steps(Activity a, String... rows) throws InterruptedException {
		TextView[] tv = { a.findViewById(R.id.tv1), a.findViewById(R.id.tv2), a.findViewById(R.id.tv3), a.findViewById(R.id.tv4) };
		String km = a.getString(R.string.etc_gear_unit);
		for (String row : rows) {
			// The last two fields get the unit: "65 00:59 0.06 5'27''" becomes "65 00:59
			// 0.06<unit> 5'27''/<unit>".
			String want = row.replaceFirst(" (\\S+) (\\S+)$", " $1" + km + " $2/" + km);
			// Rows are awaited in order, so each must be seen on the four texts joined by spaces
			// before the next one is awaited.
			until(0, () -> want.equals(tv[0].getText() + " " + tv[1].getText() + " " + tv[2].getText() + " " + tv[3].getText()));
		}
	}

}
