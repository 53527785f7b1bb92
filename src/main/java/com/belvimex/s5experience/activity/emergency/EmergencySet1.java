/*
 * Plays the first step of the emergency setup walkthrough as a timed animation sequence, then lets
 * the user go on to the second step. After a 3000 ms delay, the title shrinks to 80%, img1 fades
 * out while img2 slides in, and the four text images fade in one second apart through showText.
 * The button is shown and its pointer animated only when the last text animation ends. Clicking
 * the button opens EmergencySet2 and finishes this screen.
 */
package com.belvimex.s5experience.activity.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급통화 설정 01
 *
 */
public class EmergencySet1 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_setup1);

		final View btn = findViewById(R.id.btn1);
		final View img1 = findViewById(R.id.img1);
		final View img2 = findViewById(R.id.img2);
		final View title = findViewById(R.id.tvTitle);
		final View text1 = findViewById(R.id.ivText1);
		final View text2 = findViewById(R.id.ivText2);
		final View text3 = findViewById(R.id.ivText3);
		final View text4 = findViewById(R.id.ivText4);
		final View point1 = findViewById(R.id.pointImg1);

		// These stay hidden until the sequence reveals them. img1 and the title are visible from
		// the start.
		btn.setVisibility(View.INVISIBLE);
		img2.setVisibility(View.INVISIBLE);
		text1.setVisibility(View.INVISIBLE);
		text2.setVisibility(View.INVISIBLE);
		text3.setVisibility(View.INVISIBLE);
		text4.setVisibility(View.INVISIBLE);
		point1.setVisibility(View.INVISIBLE);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// ScaleAnimation without pivot arguments scales around the view's top-left corner,
				// so the title shrinks toward that corner.
				Animation scaleAnim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f);
				scaleAnim.setDuration(1000);
				scaleAnim.setFillAfter(true);

				Animation fadeoutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
				fadeoutAnim.setDuration(1000);
				fadeoutAnim.setFillAfter(true);

				Animation slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
				slideInAnim.setDuration(1000);
				slideInAnim.setFillAfter(true);

				title.startAnimation(scaleAnim);
				img1.startAnimation(fadeoutAnim);
				img2.startAnimation(slideInAnim);

				// Offsets count from when this runnable fires. text1 fades from 1000 to 2000 ms,
				// and text4 fades from 4000 to 5000 ms, which ends about 8 seconds after onCreate.
				showText(R.id.ivText1, 1000);
				showText(R.id.ivText2, 2000);
				showText(R.id.ivText3, 3000);
				// The returned Animation lets the button appear only after the last text has
				// finished.
				showText(R.id.ivText4, 4000).setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Posting to the handler makes the view changes run in a later message,
						// outside the animation callback.
						handler.post(new Runnable() {
							@Override
							public void run() {
								btn.setVisibility(View.VISIBLE);
								startClickAnimation(point1);
							}
						});
					}
				});
			}
		}, 3000);

		// The listener is attached at once, but an invisible view gets no clicks, so the button
		// can only be used after the sequence ends.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context , EmergencySet2.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * 텍스트 애니메이션
	 * @param resourceID
	 * @param startTime
	 */
	private Animation showText(int resourceID, int startTime) {
		// Each call loads a new Animation, so each text gets its own start offset. fillAfter keeps
		// the end state applied after the animation finishes.
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		animation.setDuration(1000);
		animation.setStartOffset(startTime);
		animation.setFillAfter(true);
		View view = findViewById(resourceID);
		view.startAnimation(animation);
		return animation;
	}
}
