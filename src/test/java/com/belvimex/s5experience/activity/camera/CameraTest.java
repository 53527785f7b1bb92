/*
 * Walks through the camera menu and its three tours, HDR, fast autofocus and selective focus, by
 * taps and by letting posted delays run. menu(k) opens CameraMenu turned to page k and checks that
 * dot k is lit. assertBack checks that nothing has started yet, then waits four seconds for the
 * dialog that names the camera task. The idle waits match the delays each screen posts, so a
 * changed delay in a screen means a changed wait here. Drawables are compared through the resource
 * id they were created from.
 */
package com.belvimex.s5experience.activity.camera;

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
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	/** CameraMenu turned to page k by btn_menuk; its dot k lights up. */
	private static CameraMenu menu(int k) {
		CameraMenu menu = start(CameraMenu.class);
		// The buttons and dots arrays are indexed by k minus one: page 1 uses btn_menu1 and
		// ic_menu1.
		int[] buttons = {R.id.btn_menu1, R.id.btn_menu2, R.id.btn_menu3};
		int[] dots = {R.id.ic_menu1, R.id.ic_menu2, R.id.ic_menu3};
		tap(menu, buttons[k - 1]);
		idle(1000);
		ImageView dot = (ImageView) menu.findViewById(dots[k - 1]);
		// The dot's drawable must come from usp_01_page_on once the turn has run.
		assertEquals(R.drawable.usp_01_page_on, shadowOf(dot.getDrawable()).getCreatedFromResId());
		return menu;
	}

	private static int bg(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static void assertDescription(Activity activity, int string) {
		shows(activity, string);
	}

	/** The back timer opens the back dialog that names the camera task. */
	private static void assertBack(Activity task, int taskName) {
		// peek checks that no screen has started yet without taking the intent off the queue.
		assertNull(shadowOf(task).peekNextStartedActivity());
		idle(4000);
		BackActivity back = next(task, BackActivity.class);
		assertEquals(back.getString(R.string.menu_cam), ((TextView) back.findViewById(R.id.tvMenu)).getText().toString());
		assertEquals(back.getString(taskName), ((TextView) back.findViewById(R.id.tvTitle)).getText().toString());
	}

	@Test
	public void hdrTakesARichTonePictureThenComparesItWithoutHdr() {
		CameraMenu menu = menu(1);
		tap(menu, R.id.btn_menu1_ex);
		CameraHdr1 hdr1 = next(menu, CameraHdr1.class);
		// Starting a tour finishes the camera menu.
		assertTrue(menu.isFinishing());

		// The first description appears only after one second has passed.
		assertNull(description(hdr1));
		idle(1000);
		assertDescription(hdr1, R.string.desc_cam_hdr01);
		assertTrue(shown(hdr1, R.id.pointImg1));
		tap(hdr1, R.id.pointImg1);
		// Tapping the first point turns the HDR button on and hides the description.
		assertEquals(R.drawable.cam_hdr_btn_hdron, bg(hdr1, R.id.btnHdr));
		assertNull(description(hdr1));
		idle(500); // focus
		assertTrue(shown(hdr1, R.id.imgFocusGreen));
		idle(500 + 1000); // green frame, then the blink
		assertFalse(shadowOf((View) hdr1.findViewById(R.id.imgBg)).getAnimations().isEmpty());
		assertDescription(hdr1, R.string.desc_cam_hdr02);
		tap(hdr1, R.id.pointImg3);
		// No screen starts at the tap. CameraHdr2 appears only once the 300 ms shutter delay has
		// run.
		assertNull(shadowOf(hdr1).peekNextStartedActivity());
		idle(300); // shutter
		CameraHdr2 hdr2 = next(hdr1, CameraHdr2.class);

		assertDescription(hdr2, R.string.desc_cam_hdr03);
		tap(hdr2, R.id.pointImg1);
		assertEquals(R.drawable.cam_hdr_test_hdroff_on, bg(hdr2, R.id.imgHdrOff));
		assertDescription(hdr2, R.string.desc_cam_hdr05);
		tap(hdr2, R.id.pointImg2);
		assertEquals(R.drawable.cam_hdr_test_hdron_on, bg(hdr2, R.id.imgHdrOn));
		assertDescription(hdr2, R.string.desc_cam_hdr04);
		assertBack(hdr2, R.string.menu_cam_hdr);
	}

	@Test
	public void menuRecreatedOnItsLastPageStillStartsThatPagesTask() {
		ActivityController<CameraMenu> controller = Robolectric.buildActivity(CameraMenu.class).setup();
		tap(controller.get(), R.id.btn_menu3);
		idle(1000);
		CameraMenu menu = controller.recreate().get(); // as on rotation: the pages come back from the saved state
		tap(menu, R.id.btn_menu3_ex);
		next(menu, CameraFocus1.class);
	}

	@Test
	public void hdrButtonsToggleThePictureOnlyOnceTheTourIsDone() {
		// CameraHdr2 is started directly, so the tour begins here.
		CameraHdr2 hdr2 = start(CameraHdr2.class);
		tap(hdr2, R.id.pointImg1);
		// Before the second point is reached, tapping imgHdrOn changes nothing and HDR off stays
		// lit.
		tap(hdr2, R.id.imgHdrOn);
		assertEquals(R.drawable.cam_hdr_test_hdroff_on, bg(hdr2, R.id.imgHdrOff));

		tap(hdr2, R.id.pointImg2);
		// Once the tour is past point 2, the two images toggle. Tapping off lights off and dims
		// on, and tapping on does the reverse.
		tap(hdr2, R.id.imgHdrOff);
		assertEquals(R.drawable.cam_hdr_test_hdroff_on, bg(hdr2, R.id.imgHdrOff));
		assertEquals(R.drawable.cam_hdr_test_hdron_default, bg(hdr2, R.id.imgHdrOn));
		tap(hdr2, R.id.imgHdrOn);
		assertEquals(R.drawable.cam_hdr_test_hdron_on, bg(hdr2, R.id.imgHdrOn));
		assertEquals(R.drawable.cam_hdr_test_hdroff_default, bg(hdr2, R.id.imgHdrOff));
	}

	@Test
	public void fastAutoFocusPlaysTheCameraVideoThenExplainsIt() {
		CameraMenu menu = menu(2);
		tap(menu, R.id.btn_menu2_ex);
		CameraFast1 fast = next(menu, CameraFast1.class);

		VideoView video = (VideoView) fast.findViewById(R.id.videoview);
		ShadowVideoView player = shadowOf(video);
		// The video is given as an android.resource URI whose last path segment is the raw
		// resource id, and that id is checked below.
		Uri uri = Uri.parse(player.getVideoURIString());
		assertEquals("android.resource", uri.getScheme());
		assertEquals(fast.getPackageName(), uri.getAuthority());
		int raw = Integer.parseInt(uri.getLastPathSegment());
		assertEquals(R.raw.cam_fast_focus, raw);
		assertEquals("raw/cam_fast_focus", fast.getResources().getResourceTypeName(raw) + "/" + fast.getResources().getResourceEntryName(raw));
		assertDescription(fast, R.string.desc_cam_fas01);

		tap(fast, R.id.btnStart);
		// btnStart starts playback, hides the description and hides pointImg.
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
		assertNull(description(fast));
		assertFalse(shown(fast, R.id.pointImg));
		idle(1000 + 500); // the first focus
		assertTrue(shown(fast, R.id.focus2));
		idle(300);
		assertFalse(shown(fast, R.id.focus2));
		idle(3000);
		// focus1 has three animations once all the focus steps have run.
		assertEquals(3, shadowOf((View) fast.findViewById(R.id.focus1)).getAnimations().size());

		// Robolectric's VideoView does not play media, so the test fires the completion callback
		// itself to reach the closing description.
		player.getOnCompletionListener().onCompletion(null);
		assertDescription(fast, R.string.desc_cam_fas02);
		assertBack(fast, R.string.menu_cam_fas);
	}

	@Test
	public void selectiveFocusTakesAPictureThenRefocusesItNearFarAndPan() {
		CameraMenu menu = menu(3);
		tap(menu, R.id.btn_menu3_ex);
		CameraFocus1 focus1 = next(menu, CameraFocus1.class);

		assertDescription(focus1, R.string.desc_cam_sel01);
		tap(focus1, R.id.pointImg1);
		// The first point opens the popup, and the second closes it again.
		assertTrue(shown(focus1, R.id.popup));
		assertEquals(R.drawable.cam_sel_icon_02, bg(focus1, R.id.imgTopBtn));
		tap(focus1, R.id.pointImg2);
		assertFalse(shown(focus1, R.id.popup));
		assertDescription(focus1, R.string.desc_cam_sel02);
		tap(focus1, R.id.pointImg3);
		idle(500); // focus
		assertTrue(shown(focus1, R.id.imgFocusGreen1));
		assertDescription(focus1, R.string.desc_cam_sel03);
		tap(focus1, R.id.pointImg4);
		idle(300); // shutter
		// The message appears after the 300 ms shutter delay and is gone after the next two
		// seconds.
		assertTrue(shown(focus1, R.id.message));
		// the progress bar runs to its end within this wait (Robolectric plays animation frames back to back)
		idle(2000);
		assertFalse(shown(focus1, R.id.message));
		assertFalse(shadowOf((View) focus1.findViewById(R.id.processBar)).getAnimations().isEmpty());
		assertFalse(shown(focus1, R.id.processLayout));
		assertEquals(R.drawable.cam_sel_gall_2, bg(focus1, R.id.btnGallary));
		assertDescription(focus1, R.string.desc_cam_sel06);
		tap(focus1, R.id.pointImg5);
		CameraFocus2 focus2 = next(focus1, CameraFocus2.class);
		// Moving on to CameraFocus2 finishes CameraFocus1.
		assertTrue(focus1.isFinishing());

		assertDescription(focus2, R.string.desc_cam_sel07);
		tap(focus2, R.id.pointImg1);
		assertDescription(focus2, R.string.desc_cam_sel08);
		assertTrue(focus2.findViewById(R.id.btnFarFocus).isClickable());
		tap(focus2, R.id.btnFarFocus);
		// After the 2500 ms spinner and the 500 ms blink, far focus is selected and desc_cam_sel09
		// shows. After a further five seconds, desc_cam_sel10 shows.
		idle(2500 + 500); // spinner, then the blink
		assertTrue(focus2.findViewById(R.id.btnFarFocus).isSelected());
		assertDescription(focus2, R.string.desc_cam_sel09);
		idle(5000);
		assertDescription(focus2, R.string.desc_cam_sel10);
		tap(focus2, R.id.btnPanFocus);
		// Pan focus takes the same 2500 ms plus 500 ms, and its next description comes three
		// seconds later.
		idle(2500 + 500);
		assertTrue(focus2.findViewById(R.id.btnPanFocus).isSelected());
		assertDescription(focus2, R.string.desc_cam_sel11);
		idle(3000);
		assertDescription(focus2, R.string.desc_cam_sel12);
		assertTrue(shown(focus2, R.id.btnDone));
		tap(focus2, R.id.btnDone);
		// Tapping Done hides the description, and btnGallary shows once the 2500 ms spinner has
		// run.
		assertNull(description(focus2));
		idle(2500); // spinner
		assertTrue(shown(focus2, R.id.btnGallary));
		assertBack(focus2, R.string.menu_cam_sel);
	}

	@Test
	public void videoButtonsOpenTheVideoDialogWithTheirOwnVideo() {
		int[] buttons = {R.id.btn_menu1_video, R.id.btn_menu2_video, R.id.btn_menu3_video};
		int[] videos = {R.string.video_cam_hdr, R.string.video_cam_fas, R.string.video_cam_sel};
		// Each page's video button is tried on a fresh menu turned to that page.
		for (int k = 1; k <= 3; k++) {
			CameraMenu menu = menu(k);
			tap(menu, buttons[k - 1]);
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(BackActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals("video", intent.getStringExtra("type"));
			// videoId carries the string resource of that page's video, for example video_cam_fas
			// for page 2.
			assertEquals(videos[k - 1], intent.getIntExtra("videoId", 0));
			// The menu stays open while the video dialog is showing.
			assertFalse(menu.isFinishing());
		}
	}
}
