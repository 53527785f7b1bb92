/*
 * Third step of the walkthrough. Tapping btn1 slides panel1 away and reveals btn2. Tapping the
 * second pointer image then opens EmergencySet4 and finishes this screen. The screen enters with a
 * slide-down transition, and the description text changes as each stage starts.
 */
package com.belvimex.s5experience.activity.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급 통화 설정 03
 *
 */
public class EmergencySet3 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets the enter animation for this screen and the exit animation for the screen it
		// replaces.
		overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out);
		setContentView(R.layout.emergency_setup3);

		final ImageView point1 = (ImageView)findViewById(R.id.pointImg1);
		final ImageView point2 = (ImageView)findViewById(R.id.pointImg2);
		final ImageView btn1 = (ImageView)findViewById(R.id.btn1);
		final ImageView btn2 = (ImageView)findViewById(R.id.btn2);
		final ImageView btn3 = (ImageView)findViewById(R.id.btn3);
		final ImageView panel1 = (ImageView)findViewById(R.id.panel1);

		// At the start only btn1, panel1 and the first hint are in play. btn2 appears on the first
		// tap.
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);

		showDescription(R.string.desc_eme_set02);

		startClickAnimation(point1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(point1);
				btn2.setVisibility(View.VISIBLE);

				Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Once the panel has finished sliding out, the description changes to the
						// next stage text.
						handler.post(new Runnable() {
							@Override
							public void run() {
								startClickAnimation(point2);
								showDescription(R.string.desc_eme_set03);
							}
						});
					}
				});

				panel1.startAnimation(anim);
				// The panel is hidden right after its slide-out starts. No fillAfter is set, so
				// when the animation ends the view stays at this invisible state.
				panel1.setVisibility(View.INVISIBLE);
				startClickAnimation(point2);
			}
		});

		// The listener is on the pointer image itself, so the user taps point2 to go on.
		point2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn3.setVisibility(View.VISIBLE);
				stopClickAnimation(point2);

				Intent intent = new Intent(context , EmergencySet4.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
