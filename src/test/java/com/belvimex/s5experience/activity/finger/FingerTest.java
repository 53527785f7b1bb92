/*
 * Robolectric test for the finger scanner walk. It reaches the emergency menu's second page
 * through EmergencyTest.page, starts at AdditionalFinger6, which plays a raw video, and then runs
 * Finger1 to 5 and Finger9 in order to the back dialog titled menu_eme_edi. Each idle sits on a
 * timing boundary, with the state checked on both sides of it.
 */
package com.belvimex.s5experience.activity.finger;

import static com.belvimex.s5experience.Flow.description;
import static com.belvimex.s5experience.Flow.idle;
import static com.belvimex.s5experience.Flow.next;
import static com.belvimex.s5experience.Flow.shows;
import static com.belvimex.s5experience.Flow.swipe;
import static com.belvimex.s5experience.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.emergency.EmergencyMenu;
import com.belvimex.s5experience.activity.emergency.EmergencyTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class FingerTest {

	@Test
	public void fingerScannerRunsToTheBackDialog() throws Exception {
		EmergencyMenu menu = EmergencyTest.page(R.id.btn_menu2);
		tap(menu, R.id.btn_menu2_ex);
		AdditionalFinger6 af6 = next(menu, AdditionalFinger6.class);

		// the video is the raw finger video, and it loads
		ShadowVideoView video = shadowOf((VideoView) af6.findViewById(R.id.videoview));
		// The video is set as a resource URI whose last path segment is the numeric resource id;
		// mapping that id back to type and entry name proves it is raw/finger_scan, and the
		// authority must be the app's package.
		Uri uri = Uri.parse(video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(af6.getPackageName(), uri.getAuthority());
		assertEquals("raw/finger_scan", af6.getResources().getResourceTypeName(Integer.parseInt(uri.getLastPathSegment()))
				+ "/" + af6.getResources().getResourceEntryName(Integer.parseInt(uri.getLastPathSegment())));
		// Reading one byte through the content resolver shows the URI really opens.
		assertTrue(af6.getContentResolver().openInputStream(uri).read() >= 0);
		shows(af6, R.string.desc_fin_sca05);

		View btn = af6.findViewById(R.id.btn1);
		// At 8.3 s no description shows and btn1 is still hidden; the next 100 ms passes the
		// moment the fade ends and btn1 appears.
		idle(8300);
		assertNull(description(af6));
		assertEquals(View.INVISIBLE, btn.getVisibility());
		idle(100); // nextBG fades in over the video, then btn1 shows
		assertEquals(View.INVISIBLE, af6.findViewById(R.id.videoview).getVisibility());
		assertTrue(af6.findViewById(R.id.nextBG).getAnimation().hasEnded());
		assertEquals(View.VISIBLE, btn.getVisibility());
		btn.performClick();

		AdditionalFinger1 af1 = next(af6, AdditionalFinger1.class);
		shows(af1, R.string.desc_fin_sca01);
		// 150 px down, past the 100 px limit checked in EmergencyTest, moves on to Finger2.
		swipe(af1.findViewById(R.id.pointImg), 0, 150);

		AdditionalFinger2 af2 = next(af1, AdditionalFinger2.class);
		shows(af2, R.string.desc_fin_sca02);
		tap(af2, R.id.btnSetting);

		AdditionalFinger3 af3 = next(af2, AdditionalFinger3.class);
		shows(af3, R.string.desc_fin_sca03);
		tap(af3, R.id.pointImg);

		AdditionalFinger4 af4 = next(af3, AdditionalFinger4.class);
		// Each row holds the point that should be blinking and the description shown with it; the
		// three come 4 s apart.
		int[][] blinks = {{R.id.point1, R.string.desc_fin_sca04_1}, {R.id.point2, R.string.desc_fin_sca04_2},
				{R.id.point3, R.string.desc_fin_sca04_3}};
		for (int[] blink : blinks) {
			assertNotNull(af4.findViewById(blink[0]).getAnimation());
			shows(af4, blink[1]);
			tap(af4, R.id.btn1); // not yet
			// A btn1 tap during a blink must start nothing; only after the third 4 s wait does the
			// tap lead to Finger5.
			assertNull(shadowOf(af4).getNextStartedActivity());
			idle(4000);
		}
		shows(af4, R.string.desc_fin_sca04_4);
		tap(af4, R.id.btn1);

		AdditionalFinger5 af5 = next(af4, AdditionalFinger5.class);
		shows(af5, R.string.desc_fin_sca09);
		tap(af5, R.id.pointImg1);
		idle(2000); // lock animation, then the pop-up
		assertEquals(View.VISIBLE, af5.findViewById(R.id.img2).getVisibility());
		shows(af5, R.string.desc_fin_sca10);
		// After 3 s more, Finger5 moves on to Finger9 with no tap.
		idle(3000);

		AdditionalFinger9 af9 = next(af5, AdditionalFinger9.class);
		EmergencyTest.endsInBackDialog(af9, R.string.menu_eme_edi);
	}
}
