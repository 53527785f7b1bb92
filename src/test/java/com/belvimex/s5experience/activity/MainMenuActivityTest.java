/*
 * Checks the main menu: the launcher points at it, each of its items opens its sub-menu, the two
 * sub-lists show one at a time, and the back key asks before finishing. opens starts a new main
 * menu each time, opens a sub-list when one is given, taps the item and follows the started
 * screen. The main menu must finish itself whenever it opens a sub-menu.
 */
package com.belvimex.s5experience.activity;

import static com.belvimex.s5experience.Flow.answer;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.start;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.accessory.AccessoryMain;
import com.belvimex.s5experience.activity.camera.CameraMenu;
import com.belvimex.s5experience.activity.dataspeed.DataSpeedMenu;
import com.belvimex.s5experience.activity.emergency.EmergencyMenu;
import com.belvimex.s5experience.activity.fitness.FitnessMenu;
import com.belvimex.s5experience.activity.gallery.GalleryMain;
import com.belvimex.s5experience.activity.gear.GearMenu;
import com.belvimex.s5experience.activity.gearfit.GearFitMenu;
import com.belvimex.s5experience.activity.water.WaterMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	/** On a fresh main menu, opens the sub-list (if any), taps the item and follows the menu it starts. */
	private static void opens(int list, int item, Class<? extends Activity> menuClass) {
		Activity menu = start(MainMenuActivity.class);
		// A list id of 0 means the item sits directly on the main menu, with no sub-list to open
		// first.
		if (list != 0) {
			tap(menu, list);
		}
		tap(menu, item);
		next(menu, menuClass);
		// The main menu finishes itself once a sub-menu starts.
		assertTrue(menu.isFinishing());
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void launcherStartsTheMainMenuWhoseItemsOneToFourOpenTheirMenus() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());

		opens(0, R.id.mainMenu1, CameraMenu.class);
		opens(0, R.id.mainMenu2, DataSpeedMenu.class);
		opens(0, R.id.mainMenu3, FitnessMenu.class);
		opens(0, R.id.mainMenu4, WaterMenu.class);
	}

	@Test
	public void mainMenu5And6ShowTheirListsOneAtATime() {
		Activity menu = start(MainMenuActivity.class);
		// Here is the sequence. Tapping 6 then 5 leaves only list 5 open. Tapping 6 swaps to list
		// 6. Tapping 5 opens list 5 and closes 6, and tapping 5 again closes it, so a second tap
		// on the open item hides its list.
		tap(menu, R.id.mainMenu6);
		tap(menu, R.id.mainMenu5);
		assertTrue(shown(menu, R.id.ll_menu5));
		assertFalse(shown(menu, R.id.ll_menu6));
		tap(menu, R.id.mainMenu6);
		assertTrue(shown(menu, R.id.ll_menu6));
		assertFalse(shown(menu, R.id.ll_menu5));
		tap(menu, R.id.mainMenu5);
		tap(menu, R.id.mainMenu5);
		assertFalse(shown(menu, R.id.ll_menu5));

		opens(R.id.mainMenu5, R.id.mainMenu51, GearFitMenu.class);
		opens(R.id.mainMenu5, R.id.mainMenu52, GearMenu.class);
		opens(R.id.mainMenu6, R.id.mainMenu61, EmergencyMenu.class);
		opens(R.id.mainMenu6, R.id.mainMenu62, GalleryMain.class);
		opens(R.id.mainMenu6, R.id.mainMenu63, AccessoryMain.class);
	}

	@Test
	public void backKeyAsksToFinishAndOnlyYesFinishesTheMainMenu() {
		// No comes first and must leave the menu open, then Yes must finish it. Each pass starts a
		// new menu.
		for (int button : new int[] {R.id.btnNo, R.id.btnYes}) {
			Activity menu = start(MainMenuActivity.class);
			menu.onBackPressed();
			BackActivity dialog = next(menu, BackActivity.class);
			// The back key opens the shared BackActivity with type finish.
			assertEquals("finish", dialog.getIntent().getStringExtra("type"));
			tap(dialog, button);
			answer(menu, dialog);
			assertEquals(button == R.id.btnYes, menu.isFinishing());
		}
	}
}
