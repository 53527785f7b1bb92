package com.belvimex.s5experience.activity;

import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.camera.CameraMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void launcherStartsTheMainMenuWhoseFirstItemOpensTheCameraMenu() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());

		Activity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
		tap(menu, R.id.mainMenu1);

		next(menu, CameraMenu.class);
		assertTrue(menu.isFinishing());
	}
}
