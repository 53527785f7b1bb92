/*
 * Walks the user through a scripted tap-to-focus and capture demo: pulsing point markers are
 * tapped in order, and each tap or animation end reveals the next marker and its description.
 * clickPoint handles marker taps by view id. Markers 3 and 4 start the focus and shutter
 * animations, whose listeners play sounds, swap the focus frame, show the message image and, two
 * seconds after the shutter, run the progress bar. The end of the progress bar enables marker 5,
 * which opens CameraFocus2. Each animation listener removes itself once its step is done.
 */
package com.belvimex.s5experience.activity.camera;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class CameraFocus1 extends BaseActivity {
	private ImageView pointImg1, pointImg2, pointImg3, pointImg4, pointImg5;
	private ImageView imgTopBtn, btnGallary, imgFocus1, imgFocusGreen1, imgBg;
	private Animation shutterAnimation, focusAnimation, progressAnimation;
	private SoundPool mSoundPool;
	private ImageView shutterAnim, message, processBar;
	private LinearLayout popup;
	private RelativeLayout processLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_focus1);

		pointImg1 = (ImageView) findViewById(R.id.pointImg1);
		pointImg2 = (ImageView) findViewById(R.id.pointImg2);
		pointImg3 = (ImageView) findViewById(R.id.pointImg3);
		pointImg4 = (ImageView) findViewById(R.id.pointImg4);
		pointImg5 = (ImageView) findViewById(R.id.pointImg5);
		imgTopBtn = (ImageView) findViewById(R.id.imgTopBtn);
		btnGallary = (ImageView) findViewById(R.id.btnGallary);
		imgFocus1 = (ImageView) findViewById(R.id.imgFocus1);
		imgFocusGreen1 = (ImageView) findViewById(R.id.imgFocusGreen1);
		shutterAnim = (ImageView) findViewById(R.id.shutterAnim);
		popup = (LinearLayout) findViewById(R.id.popup);
		message = (ImageView) findViewById(R.id.message);
		processBar = (ImageView) findViewById(R.id.processBar);
		processLayout = (RelativeLayout) findViewById(R.id.processLayout);
		
		// All of these start hidden except the first marker and the static screen; later steps
		// reveal them in order.
		shutterAnim.setVisibility(View.INVISIBLE);
		popup.setVisibility(View.INVISIBLE);
		message.setVisibility(View.INVISIBLE);
		processLayout.setVisibility(View.INVISIBLE);
		
		pointImg2.setVisibility(View.INVISIBLE);
		pointImg3.setVisibility(View.INVISIBLE);
		pointImg4.setVisibility(View.INVISIBLE);
		pointImg5.setVisibility(View.INVISIBLE);
		imgFocus1.setVisibility(View.INVISIBLE);
		imgFocusGreen1.setVisibility(View.INVISIBLE);

		imgBg = (ImageView) findViewById(R.id.imgBg);
		shutterAnimation = AnimationUtils.loadAnimation(this,
				R.anim.camera_shutter_animation);
		shutterAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						soundCamera();
					}
				});
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						imgFocusGreen1.setVisibility(View.INVISIBLE);
						stopClickAnimation(pointImg4);
						message.setVisibility(View.VISIBLE);
						// Dropping the listener after its first end keeps a later replay of the
						// shutter animation from running this step again.
						shutterAnimation.setAnimationListener(null);
					}
				});

				// Two seconds after the shutter ends, the message image gives way to the progress
				// layout, and the progress bar's own listener carries on from there.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {						
						message.setVisibility(View.INVISIBLE);
						// 카메라 프로그래스 바
						processLayout.setVisibility(View.VISIBLE);
						processBar.startAnimation(progressAnimation);
					}
				}, 2000);

			}
		});

		focusAnimation = AnimationUtils.loadAnimation(this,
				R.anim.camera_focus_animation);
		focusAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						soundFocus();
					}
				});
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The finished focus animation is detached before the white frame is
						// hidden and the green frame is shown in its place.
						imgFocus1.setAnimation(null);
						imgFocus1.setVisibility(View.INVISIBLE);
						imgFocusGreen1.setVisibility(View.VISIBLE);

						startClickAnimation(pointImg4);
						showDescription(R.string.desc_cam_sel03);
						focusAnimation.setAnimationListener(null);
					}
				});
			}
		});

		progressAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_right);
		progressAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The description is hidden when the bar starts, and the next one appears
						// only when the bar ends.
						hideDescription();
					}
				});
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						processBar.clearAnimation();
						processLayout.setVisibility(View.INVISIBLE);
						
						recycle(btnGallary);
						btnGallary.setBackgroundResource(R.drawable.cam_sel_gall_2);
						progressAnimation.setAnimationListener(null);

						startClickAnimation(pointImg5);
						showDescription(R.string.desc_cam_sel06);
					}
				});
			}
		});

		mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
		mSoundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						// Plays each sample once at normal rate as soon as it loads; soundFocus
						// and soundCamera only trigger the load.
						soundPool.play(sampleId, 100, 100, 1, 0, 1);
					}
				});

		startClickAnimation(pointImg1);
		showDescription(R.string.desc_cam_sel01);
	}

	/**
	 * Each case stops its own marker. Only markers 1 and 2 start the next marker directly: marker
	 * 4 is started by the end of the focus animation, and marker 5 by the end of the progress bar
	 * that follows the shutter.
	 */
	public void clickPoint(View v) {
		switch (v.getId()) {
		case R.id.pointImg1:
			stopClickAnimation(pointImg1);
			recycle(imgTopBtn);
			imgTopBtn.setBackgroundResource(R.drawable.cam_sel_icon_02);
			popup.setVisibility(View.VISIBLE);

			startClickAnimation(pointImg2);
			hideDescription();
			break;
		case R.id.pointImg2:
			stopClickAnimation(pointImg2);
			popup.setVisibility(View.INVISIBLE);

			startClickAnimation(pointImg3);
			showDescription(R.string.desc_cam_sel02);
			break;
		case R.id.pointImg3:
			stopClickAnimation(pointImg3);
			imgFocus1.startAnimation(focusAnimation);
			break;
		case R.id.pointImg4:
			stopClickAnimation(pointImg4);
			shutterAnim.startAnimation(shutterAnimation);
			break;
		case R.id.pointImg5:
			stopClickAnimation(pointImg5);
			// Finishing after starting the next screen means Back does not return to this one.
			Intent intent = new Intent(this, CameraFocus2.class);
			startActivity(intent);
			finish();
		}
	}

	public void soundFocus() {
		mSoundPool.load(this, R.raw.auto_focus, 1);
	}

	public void soundCamera() {
		mSoundPool.load(this, R.raw.shutter, 1);
	}

	@Override
	protected void onDestroy() {
		// Releases the sound pool's audio resources when the activity is destroyed.
		mSoundPool.release();
		super.onDestroy();
	}
}
