/*
 * Robolectric tests for the fitness section: the exercise walk from the main menu through
 * FitnessExe1 to Exe10 with background music, the heart rate walk, MusicService itself, the video
 * buttons and the short-swipe rule on Exe5. Music is checked only through the service starts and
 * stops that ShadowApplication records, each matched by the MUSIC action and the app's package.
 * That makes the order in which a walk starts and stops the service part of what these tests pin.
 */
package com.belvimex.s5experience.activity.fitness;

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
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.activity.MainMenuActivity;
import com.belvimex.s5experience.activity.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FitnessTest {

	/**
	 * The action that resolves to MusicService; GearTest checks the same literal.
	 */
	private static final String MUSIC = "fitness.exercise.music";

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Records service starts and stops; each getNext call consumes one, so a later check sees only
	 * what came after.
	 */
	private final ShadowApplication services = shadowOf(RuntimeEnvironment.getApplication());

	/** Starts FitnessMenu, turns to page (1 or 2) with btn_menuN and checks that dot is lit. */
	private FitnessMenu menuPage(int page) {
		FitnessMenu menu = start(FitnessMenu.class);
		// Page 1 uses btn_menu1 and any other value uses btn_menu2; the pager item index equals
		// the page number.
		tap(menu, page == 1 ? R.id.btn_menu1 : R.id.btn_menu2);
		idle(1000);
		assertEquals(page, ((ViewPager) menu.findViewById(R.id.viewpager)).getCurrentItem());
		ImageView dot = (ImageView) menu.findViewById(page == 1 ? R.id.ic_menu1 : R.id.ic_menu2);
		// The dot of the current page must show the on image.
		assertEquals(R.drawable.usp_01_page_on, shadowOf(dot.getDrawable()).getCreatedFromResId());
		return menu;
	}


	/**
	 * A music intent is matched by action and package, not by component.
	 */
	private void assertMusic(Intent intent) {
		assertEquals(MUSIC, intent.getAction());
		assertEquals(app.getPackageName(), intent.getPackage());
	}

	@Test
	public void exerciseRunsFromTheMainMenuWithMusicToTheBackDialog() {
		Activity main = start(MainMenuActivity.class);
		tap(main, R.id.mainMenu3);
		next(main, FitnessMenu.class);

		FitnessMenu menu = menuPage(1);
		tap(menu, R.id.btn_menu1_ex);
		// Tapping the task button records the menu name, the task name and the first task screen
		// in UserData before Exe1 starts.
		assertEquals(app.getString(R.string.menu_fit), UserData.getMenuName(app));
		assertEquals(app.getString(R.string.menu_fit_exe), UserData.getTaskName(app));
		assertEquals(FitnessExe1.class, UserData.getTaskActivity(app));
		Activity exe1 = next(menu, FitnessExe1.class);
		shows(exe1, R.string.desc_fit_exe01);

		tap(exe1, R.id.pointImg);
		Activity exe3 = next(exe1, FitnessExe3.class);
		shows(exe3, R.string.desc_fit_exe02);
		tap(exe3, R.id.pointImg1);
		View running = exe3.findViewById(R.id.btnRunning);
		// pointImg1 selects the running level, seen as its on background.
		assertEquals(R.drawable.fit_exe_03_lev1_on, shadowOf(running.getBackground()).getCreatedFromResId());
		shows(exe3, R.string.desc_fit_exe03);
		tap(exe3, R.id.btn1);

		Activity exe4 = next(exe3, FitnessExe4.class);
		shows(exe4, R.string.desc_fit_exe04);
		tap(exe4, R.id.btnWorkoutGoal);

		Activity exe5 = next(exe4, FitnessExe5.class);
		// A 101 px drag is past the 100 px that shortSwipeOnExe5LeavesTheDistance shows being
		// ignored, and it sets the distance to 2.0.
		swipe(exe5.findViewById(R.id.pointImg1), 0, 101);
		assertEquals("2.0", ((TextView) exe5.findViewById(R.id.textDistance)).getText().toString());
		shows(exe5, R.string.desc_fit_exe06);
		tap(exe5, R.id.btnSave);

		Activity exe6 = next(exe5, FitnessExe6.class);
		tap(exe6, R.id.pointImg);
		Activity exe7 = next(exe6, FitnessExe7.class);
		tap(exe7, R.id.btnList);
		// The music service starts exactly 1 s after btnList: nothing at 990 ms, started at 1000
		// ms.
		idle(990);
		assertNull(services.getNextStartedService());
		idle(10);
		assertMusic(services.getNextStartedService());

		Activity exe8 = next(exe7, FitnessExe8.class);
		tap(exe8, R.id.btnStart);
		Activity exe9 = next(exe8, FitnessExe9.class);
		// Pausing reveals the stop button, and stopping stops the music service.
		tap(exe9, R.id.btnPuase);
		assertEquals(View.VISIBLE, exe9.findViewById(R.id.btnStop).getVisibility());
		shows(exe9, R.string.desc_fit_exe12);
		tap(exe9, R.id.btnStop);
		assertMusic(services.getNextStoppedService());

		Activity exe10 = next(exe9, FitnessExe10.class);
		// A 51 px upward drag on the scroll view, then 4 s, brings the back dialog.
		swipe(exe10.findViewById(R.id.scrollView), 0, -51);
		idle(4000);
		next(exe10, BackActivity.class);
		// BackActivity stops the music once more for this task
		assertMusic(services.getNextStoppedService());
	}

	@Test
	public void heartRateMeasuresAfterThePhoneRisesAndEndsAtTheBackDialog() {
		FitnessMenu menu = menuPage(2);
		tap(menu, R.id.btn_menu2_ex);
		assertEquals(app.getString(R.string.menu_fit_hea), UserData.getTaskName(app));
		assertEquals(FitnessHea1.class, UserData.getTaskActivity(app));
		Activity hea1 = next(menu, FitnessHea1.class);
		shows(hea1, R.string.desc_fit_hea01);
		tap(hea1, R.id.pointImg);

		Activity hea2 = next(hea1, FitnessHea2.class);
		TextView main = (TextView) hea2.findViewById(R.id.mainText);
		// At 2.9 s there is no description yet; by 3.9 s desc_fit_hea02 shows.
		idle(2900);
		assertNull(description(hea2));
		idle(1000);
		shows(hea2, R.string.desc_fit_hea02);

		// The tap starts measuring: the main and sub texts change to etc_hrm6 and etc_hrm7, and
		// after 8 s the main text reads etc_hrm5.
		tap(hea2, R.id.pointImg);
		assertEquals(hea2.getString(R.string.etc_hrm6), main.getText().toString());
		assertEquals(hea2.getString(R.string.etc_hrm7), ((TextView) hea2.findViewById(R.id.subText)).getText().toString());
		shows(hea2, R.string.desc_fit_hea03);
		idle(8000);
		assertEquals(hea2.getString(R.string.etc_hrm5), main.getText().toString());
		shows(hea2, R.string.desc_fit_hea04);
		idle(4000);
		next(hea2, BackActivity.class);
	}

	@Test
	public void musicServiceResolvesByActionLoopsTheTrackAndReleasesItOnStop() {
		Intent intent = new Intent(MUSIC).setPackage(app.getPackageName());
		// Resolution goes through the package manager, so the manifest must map the MUSIC action
		// to MusicService.
		assertEquals(MusicService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);

		// MediaPlayer.create(context, R.raw.music) opens the track as android.resource://<package>/<id>
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.music),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		// A one-slot array lets the listener lambda hand out the player created inside the
		// service.
		final MediaPlayer[] player = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);

		// create then startCommand runs the service far enough that it should be playing.
		ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
		assertTrue(player[0].isLooping());
		assertTrue(player[0].isPlaying());
		ShadowMediaPlayer shadow = shadowOf(player[0]);

		// Destroying the service must stop the player and release it, leaving it in END.
		service.destroy();
		assertFalse(shadow.isReallyPlaying());
		assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
	}

	@Test
	public void videoButtonsOpenTheVideoDialogWithTheirVideo() {
		// Pages 1 and 2 each have their own video button and video id, both opened in BackActivity
		// with type "video".
		for (int page = 1; page <= 2; page++) {
			FitnessMenu menu = menuPage(page);
			tap(menu, page == 1 ? R.id.btn_menu1_video : R.id.btn_menu2_video);
			Intent video = shadowOf(menu).getNextStartedActivity();
			assertEquals(BackActivity.class.getName(), video.getComponent().getClassName());
			assertEquals("video", video.getStringExtra("type"));
			assertEquals(page == 1 ? R.string.video_fit_exe : R.string.video_fit_hea, video.getIntExtra("videoId", 0));
		}
	}

	@Test
	public void shortSwipeOnExe5LeavesTheDistance() {
		FitnessExe5 exe5 = start(FitnessExe5.class);
		TextView distance = (TextView) exe5.findViewById(R.id.textDistance);
		String before = distance.getText().toString();
		// Exactly 100 px leaves the distance unchanged and shows desc_fit_exe05 instead of moving
		// on.
		swipe(exe5.findViewById(R.id.pointImg1), 0, 100);
		assertEquals(before, distance.getText().toString());
		shows(exe5, R.string.desc_fit_exe05);
	}
}
