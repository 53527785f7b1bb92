/*
 * Checks two things from the activity package: the description popup and the fallback of
 * UserData's saved task and menu classes. windows counts the views that Robolectric's window
 * manager holds, which shows whether a popup was added or removed.
 */
package com.belvimex.s5experience.activity;

import static com.belvimex.s5experience.Flow.description;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.belvimex.s5experience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private static int windows(Context context) {
		// Each popup window shows up as one view in this list, so the size changes by one when a
		// popup opens or closes.
		return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews().size();
	}

	@Test
	public void descriptionPopupShowsItsTextReplacesItAndGoes() {
		MainMenuActivity screen = start(MainMenuActivity.class);
		int before = windows(screen);
		screen.showDescription(R.string.desc_dat_boo01);
		shows(screen, R.string.desc_dat_boo01);
		screen.showDescription(R.string.desc_dat_boo02);
		shows(screen, R.string.desc_dat_boo02);
		// Two showDescription calls added only one window, so the second call reused the popup and
		// changed its text.
		assertEquals(before + 1, windows(screen));
		screen.hideDescription();
		assertNull(description(screen));
		// hideDescription removes the popup window, so the count is back to where it started.
		assertEquals(before, windows(screen));
	}

	@Test
	public void taskAndMenuActivityFallBackToTheMainMenu() {
		Context context = RuntimeEnvironment.getApplication();
		// With nothing saved yet, both getters return MainMenuActivity.
		assertEquals(MainMenuActivity.class, UserData.getTaskActivity(context));
		assertEquals(MainMenuActivity.class, UserData.getMenuActivity(context));
		// Stored class names that do not exist still make the getters fall back to
		// MainMenuActivity.
		UserData.setValue(context, "taskActivity", "com.belvimex.s5experience.activity.Gone");
		UserData.setValue(context, "menuActivity", "com.belvimex.s5experience.activity.Gone");
		assertEquals(MainMenuActivity.class, UserData.getTaskActivity(context));
		assertEquals(MainMenuActivity.class, UserData.getMenuActivity(context));
	}
}
