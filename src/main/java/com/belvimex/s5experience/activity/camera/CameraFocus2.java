/*
 * Scripts a focus-mode demo: the user picks far focus and then pan focus, waits through a spinner
 * and sees the matching background fade in, then finishes with Done. The step counter tells the
 * shared fade listener which fade just ended. At step 1 it handles the far-focus result and
 * schedules changeDesc to unlock pan focus; at any later value it handles pan focus and schedules
 * the Done button. A Done tap leads to step4, which restores the top menu and starts the back
 * timer. Clickability is toggled so each mode button responds only at its turn.
 */
package com.belvimex.s5experience.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class CameraFocus2 extends BaseActivity {
	private ImageView pointImg1, pointImg2, pointImg3, pointImg4, imgBg1,
			imgBg2,  imgTopBtn, btnFocusNext, btnNearFocus,
			btnFarFocus, btnPanFocus, btnDone, btnGallary, spinner;
	private Animation anim, blinkAnimation;

	/**
	 * Holds 1 while the far-focus fade is pending; the first fade end raises it to 2, so the
	 * shared listener takes the pan-focus branch next time.
	 */
	private int step = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_focus2);

		imgBg1 = (ImageView) findViewById(R.id.imgBg1);
		imgBg2 = (ImageView) findViewById(R.id.imgBg2);
		imgTopBtn = (ImageView) findViewById(R.id.imgTopBtn);
		btnFocusNext = (ImageView) findViewById(R.id.btnFocusNext);
		btnNearFocus = (ImageView) findViewById(R.id.btnNearFocus);
		btnFarFocus = (ImageView) findViewById(R.id.btnFarFocus);
		btnPanFocus = (ImageView) findViewById(R.id.btnPanFocus);
		btnDone = (ImageView) findViewById(R.id.btnDone);
		btnGallary = (ImageView) findViewById(R.id.btnGallary);
		pointImg1 = (ImageView) findViewById(R.id.pointImg1);
		pointImg2 = (ImageView) findViewById(R.id.pointImg2);
		pointImg3 = (ImageView) findViewById(R.id.pointImg3);
		pointImg4 = (ImageView) findViewById(R.id.pointImg4);
		spinner = (ImageView) findViewById(R.id.spinner);

		pointImg2.setVisibility(View.INVISIBLE);
		pointImg3.setVisibility(View.INVISIBLE);
		pointImg4.setVisibility(View.INVISIBLE);
		spinner.setVisibility(View.INVISIBLE);
		btnNearFocus.setVisibility(View.INVISIBLE);
		btnFarFocus.setVisibility(View.INVISIBLE);
		btnPanFocus.setVisibility(View.INVISIBLE);
		btnDone.setVisibility(View.GONE);
		btnGallary.setVisibility(View.INVISIBLE);
		imgBg1.setVisibility(View.INVISIBLE);
		imgBg2.setVisibility(View.INVISIBLE);

		// Near focus starts out selected, and none of the mode buttons respond until clickPoint or
		// changeDesc enables them one at a time.
		btnNearFocus.setSelected(true);
		btnNearFocus.setClickable(false);
		btnFarFocus.setClickable(false);
		btnPanFocus.setClickable(false);

		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Removing its own listener makes Done work once, so a second tap cannot schedule
				// step4 twice.
				btnDone.setOnClickListener(null);
				btnDone.setVisibility(View.GONE);
				stopClickAnimation(pointImg4);
				hideDescription();
				spinner.startAnimation(anim);
				handler.postDelayed(step4, 2500);
			}
		});

		anim = AnimationUtils.loadAnimation(context, R.anim.spinner_animation);

		blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		// fillAfter keeps each background at its faded-in state, and the duration overrides the
		// resource's value with 500 ms.
		blinkAnimation.setFillAfter(true);
		blinkAnimation.setDuration(500);
		blinkAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (step == 1) {
							btnNearFocus.setSelected(false);
							btnFarFocus.setSelected(true);
							btnFarFocus.setClickable(false);
							showDescription(R.string.desc_cam_sel09);
							handler.postDelayed(changeDesc, 5000);
							imgBg1.setVisibility(View.VISIBLE);
							// imgBg1 is made visible before its animation is cleared, so it stays
							// shown once the fill-after state is gone.
							imgBg1.clearAnimation();
							step++;
						} else {
							btnFarFocus.setSelected(false);
							btnPanFocus.setSelected(true);
							showDescription(R.string.desc_cam_sel11);

						}
					}

				});
				// step is read before the posted runnable above raises it, so the first fade end
				// still sees 1. Only the pan-focus fade schedules Done, three seconds later.
				if (step != 1) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							btnDone.setVisibility(View.VISIBLE);
							showDescription(R.string.desc_cam_sel12);
							startClickAnimation(pointImg4);
						}
					}, 3000);
				}

			}
		});

		startClickAnimation(pointImg1);
		showDescription(R.string.desc_cam_sel07);

	}

	private Runnable step2 = new Runnable() {
		@Override
		public void run() {
			spinner.clearAnimation();
			imgBg1.startAnimation(blinkAnimation);
		}
	};

	private Runnable step3 = new Runnable() {
		@Override
		public void run() {
			spinner.clearAnimation();
			imgBg2.startAnimation(blinkAnimation);
		}
	};

	/**
	 * Runs 2.5 s after Done: it stops the spinner, restores the top menu, next button and gallery,
	 * and hides the mode buttons before the back timer starts.
	 */
	private Runnable step4 = new Runnable() {
		@Override
		public void run() {
			spinner.clearAnimation();

			imgTopBtn.setBackgroundResource(R.drawable.cam_sel_topmenu);
			btnFocusNext.setVisibility(View.VISIBLE);
			btnNearFocus.setVisibility(View.INVISIBLE);
			btnFarFocus.setVisibility(View.INVISIBLE);
			btnPanFocus.setVisibility(View.INVISIBLE);
			btnGallary.setVisibility(View.VISIBLE);
			
			onBackTimer();
		}
	};

	/**
	 * Runs 5 s after the far-focus fade ends; it unlocks pan focus and points the user to it.
	 */
	private Runnable changeDesc = new Runnable() { 
		@Override
		public void run() {
			btnPanFocus.setClickable(true);
			showDescription(R.string.desc_cam_sel10);
			startClickAnimation(pointImg3);
		}
	};

	/**
	 * Each mode case disables its button before scheduling its step 2.5 s later, so a repeat tap
	 * cannot queue a second fade.
	 */
	public void clickPoint(View v) {
		switch (v.getId()) {
		case R.id.pointImg1:
			stopClickAnimation(pointImg1);
			showDescription(R.string.desc_cam_sel08);
			imgTopBtn.setBackgroundResource(R.drawable.cam_sel_topmenu02);
			btnFocusNext.setVisibility(View.INVISIBLE);
			btnNearFocus.setVisibility(View.VISIBLE);
			btnFarFocus.setVisibility(View.VISIBLE);
			btnPanFocus.setVisibility(View.VISIBLE);
			startClickAnimation(pointImg2);
			btnFarFocus.setClickable(true);
			break;
		case R.id.btnFarFocus:
			stopClickAnimation(pointImg2);
			btnFarFocus.setClickable(false);
			spinner.startAnimation(anim);
			handler.postDelayed(step2, 2500);
			break;
		case R.id.btnPanFocus:
			stopClickAnimation(pointImg3);
			btnPanFocus.setClickable(false);
			spinner.startAnimation(anim);
			handler.postDelayed(step3, 2500);
			break;
		}
	}
}
