/*
 * Checks the BackActivity dialog that screens open at a task's end, on the back key and for video
 * buttons. menu starts a sub-menu, turns to a page and taps a button there. reply then checks the
 * names the dialog shows, taps its button, hands the result back to the task with Flow.answer and
 * follows any screen the task starts. Each end-dialog test loops over BUTTONS and its own targets
 * array, which match by index: Home to the main menu, Retry to the task's start, Menu to the
 * sub-menu.
 */
package com.belvimex.s5experience.activity;

import static com.belvimex.s5experience.Flow.answer;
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
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.camera.CameraFast1;
import com.belvimex.s5experience.activity.camera.CameraMenu;
import com.belvimex.s5experience.activity.dataspeed.DataSpeedBooster1;
import com.belvimex.s5experience.activity.dataspeed.DataSpeedBooster2;
import com.belvimex.s5experience.activity.dataspeed.DataSpeedMenu;
import com.belvimex.s5experience.activity.gear.GearExe;
import com.belvimex.s5experience.activity.gear.GearMenu;
import com.belvimex.s5experience.activity.water.WaterMenu;
import com.belvimex.s5experience.activity.water.WaterResistance1;
import com.belvimex.s5experience.activity.water.WaterResistance2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test builds its screens from scratch, so every loop pass starts a new menu rather than
 * reusing one.
 */
@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

	/**
	 * Index 0 is Home, 1 is Retry and 2 is Menu. Each test's targets array is indexed the same
	 * way.
	 */
	private static final int[] BUTTONS = {R.id.btnHome, R.id.btnRetry, R.id.btnMenu};

	/** Starts the menu, turns to the page and taps the button there. */
	private static Activity menu(Class<? extends Activity> type, int page, int button) {
		Activity menu = start(type);
		// The page is turned first because the task and video buttons sit on that page.
		tap(menu, page);
		// One second lets the page-turn animation finish before the button is tapped.
		idle(1000);
		tap(menu, button);
		return menu;
	}

	/** The end dialog the task opened: checks the names shown, taps the button, hands the answer back and follows it (null: stays). */
	private static void reply(Activity task, int button, int menuName, int taskName, Class<?> target) {
		BackActivity dialog = next(task, BackActivity.class);
		assertEquals(task.getString(menuName), ((TextView) dialog.findViewById(R.id.tvMenu)).getText().toString());
		assertEquals(task.getString(taskName), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
		tap(dialog, button);
		// Without answer, the task never gets the dialog's result, because Robolectric does not
		// route results back on its own.
		answer(task, dialog);
		idle(1000);
		if (target != null) {
			next(task, target.asSubclass(Activity.class));
		}
		// The task finishes exactly when it leaves for another screen. With a null target it must
		// stay open.
		assertEquals(target != null, task.isFinishing());
	}

	@Test
	public void endDialogOfABaseActivityTaskGoesHomeRetriesOrBackToTheMenu() {
		Class<?>[] targets = {MainMenuActivity.class, DataSpeedBooster1.class, DataSpeedMenu.class};
		for (int i = 0; i < 3; i++) {
			Activity booster1 = next(menu(DataSpeedMenu.class, R.id.btn_menu2, R.id.btn_menu2_ex), DataSpeedBooster1.class);
			// A downward swipe of 150 pixels on pointImg is what moves the booster from its first
			// screen to its second.
			swipe(booster1.findViewById(R.id.pointImg), 0, 150);
			Activity booster2 = next(booster1, DataSpeedBooster2.class);
			booster2.onBackPressed();
			reply(booster2, BUTTONS[i], R.string.menu_dat, R.string.menu_dat_boo, targets[i]);
		}
	}

	@Test
	public void endDialogOfABaseGearActivityTaskRetriesFromPageOne() {
		// A null target means Retry keeps the Gear task on screen. The test then expects it back
		// on its first description, desc_gea_exe01, instead of desc_gea_exe02.
		Class<?>[] targets = {MainMenuActivity.class, null, GearMenu.class};
		for (int i = 0; i < 3; i++) {
			GearExe gear = next(menu(GearMenu.class, R.id.btn_menu1, R.id.btn_menu1_ex), GearExe.class);
			idle(1000);
			tap(gear, R.id.point1);
			idle(1000);
			// The tap on point1 moves the tour to its second description, which lets the retry
			// case show that it went back.
			shows(gear, R.string.desc_gea_exe02);
			gear.onBackPressed();
			reply(gear, BUTTONS[i], R.string.menu_gea, R.string.menu_gea_exe, targets[i]);
			if (targets[i] == null) {
				shows(gear, R.string.desc_gea_exe01);
			}
		}
	}

	@Test
	public void waterResistance2OpensTheEndDialogAfterTenSecondsOrOnBack() {
		Class<?>[] targets = {MainMenuActivity.class, WaterResistance1.class, WaterMenu.class};
		for (int i = 0; i < 3; i++) {
			Activity water1 = next(menu(WaterMenu.class, R.id.btn_menu1, R.id.btn_menu1_ex), WaterResistance1.class);
			// Three seconds pass before btn1 is tapped.
			idle(3000);
			tap(water1, R.id.btn1);
			Activity water2 = next(water1, WaterResistance2.class);
			shows(water2, R.string.desc_wat_ip6701);
			// On the first pass, the dialog is opened by ten seconds passing with the description
			// gone. The other two passes open it with the back key.
			if (i == 0) {
				idle(10000);
				assertNull(description(water2));
			} else {
				water2.onBackPressed();
			}
			reply(water2, BUTTONS[i], R.string.menu_wat, R.string.menu_wat_ip67, targets[i]);
		}
	}

	@Test
	public void retryOnTheTasksOwnScreenStaysThere() {
		Activity fast = next(menu(CameraMenu.class, R.id.btn_menu2, R.id.btn_menu2_ex), CameraFast1.class);
		fast.onBackPressed();
		reply(fast, R.id.btnRetry, R.string.menu_cam, R.string.menu_cam_fas, null);
		// Retry on the task's own first screen starts nothing new.
		assertNull(shadowOf(fast).getNextStartedActivity());
	}

	@Test
	public void videoButtonOpensTheVideoInYouTubeOrElseInTheBrowser() {
		// The first pass has no YouTube package installed, and the second installs one before the
		// dialog's Yes is tapped.
		for (boolean youtube : new boolean[] {false, true}) {
			Activity menu = menu(CameraMenu.class, R.id.btn_menu1, R.id.btn_menu1_video);
			if (youtube) {
				PackageInfo app = new PackageInfo();
				app.packageName = "com.google.android.youtube";
				shadowOf(menu.getPackageManager()).installPackage(app);
			}
			BackActivity dialog = next(menu, BackActivity.class);
			assertEquals("video", dialog.getIntent().getStringExtra("type"));
			tap(dialog, R.id.btnYes);
			Intent view = shadowOf(dialog).getNextStartedActivity();
			String id = menu.getString(R.string.video_cam_hdr);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(youtube ? "vnd.youtube://" + id : "http://m.youtube.com/watch?v=" + id, view.getDataString());
			assertTrue(dialog.isFinishing());
		}
	}

	@Test
	public void waterVideoButtonOpensTheUpdateDialogWhoseMenuButtonOnlyClosesIt() {
		// The water menu's video button opens a dialog of type update rather than video.
		Activity menu = menu(WaterMenu.class, R.id.btn_menu1, R.id.btn_menu1_video);
		BackActivity dialog = next(menu, BackActivity.class);
		assertEquals("update", dialog.getIntent().getStringExtra("type"));
		tap(dialog, R.id.btnMenu);
		assertTrue(dialog.isFinishing());
		answer(menu, dialog);
		// After the answer is handed back, the menu starts nothing and stays open.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}
}
