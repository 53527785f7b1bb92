/*
 * Plays a scripted camera walkthrough. One second after creation it shows the first description
 * and pulses pointImg1; tapping that point runs the focus animation and switches the HDR button
 * on. A green focus frame and a background blink then lead to the second description and a pulse
 * on pointImg3. Tapping pointImg3 plays the shutter animation, whose end opens CameraHdr2 and
 * closes this screen. The three animations are chained through their listeners, which post each UI
 * step to the shared handler, and each sound is started from the SoundPool's load-complete
 * callback.
 */
package com.belvimex.s5experience.activity.camera;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class CameraHdr1 extends BaseActivity {
	private ImageView btnHdr;
	private ImageView pointImg1;
	private ImageView pointImg2;
	private ImageView pointImg3;
	private ImageView imgFocus;
	private ImageView imgFocusGreen;
	private ImageView imgBg;
	private ImageView  shutterAnim;
	
	/**
	 * Each animation's listener triggers the next step of the sequence, so they must all be built
	 * before any tap point can be clicked.
	 */
	private Animation focusAnimation;
	private Animation blinkAnimation;
	private Animation shutterAnimation;
	
	private SoundPool mSoundPool;
	
	private int step = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_hdr1);

		/*****************************
		* XML Layout init
		*****************************/
		pointImg1 = (ImageView) findViewById(R.id.pointImg1);
		pointImg2 = (ImageView) findViewById(R.id.pointImg2);
		pointImg3 = (ImageView) findViewById(R.id.pointImg3);
		imgFocus = (ImageView) findViewById(R.id.imgFocus);
		imgFocusGreen = (ImageView) findViewById(R.id.imgFocusGreen);
		imgBg = (ImageView) findViewById(R.id.imgBg);
		btnHdr = (ImageView) findViewById(R.id.btnHdr);
		shutterAnim = (ImageView) findViewById(R.id.shutterAnim);
		
		// Every overlay starts hidden so nothing from the sequence shows before its step is
		// reached.
		pointImg1.setVisibility(View.INVISIBLE);
		pointImg2.setVisibility(View.INVISIBLE);
		pointImg3.setVisibility(View.INVISIBLE);
		imgBg.setVisibility(View.INVISIBLE);
		imgFocus.setVisibility(View.INVISIBLE);
		imgFocusGreen.setVisibility(View.INVISIBLE);
		shutterAnim.setVisibility(View.INVISIBLE);
		
		/*****************************
		* disable sound effects
		*****************************/
		pointImg3.setSoundEffectsEnabled(false);
		
		/*****************************
		 * animation settings
		 *****************************/
		focusAnimation = AnimationUtils.loadAnimation(this, R.anim.camera_focus_animation);
		focusAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The green frame appears as soon as the focus animation ends and is hidden 500 ms
				// later, at the moment the background blink starts, so the blink always follows
				// focus by half a second.
				handler.post(new Runnable() {
					public void run() {
						imgFocusGreen.setVisibility(View.VISIBLE);
					}
				});
				
				handler.postDelayed(new Runnable() {
					public void run() {
						imgFocusGreen.setVisibility(View.INVISIBLE);
						imgBg.startAnimation(blinkAnimation);
					}
				}, 500);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationStart(Animation animation) {
				handler.post(new Runnable() {
					public void run() {
						soundFocus();
					}
				});
			}
		});
		
		blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_second);
		// Fill-after keeps the background at the blink's final state once it ends, and the 500 ms
		// duration replaces whatever the resource defines.
		blinkAnimation.setFillAfter(true);
		blinkAnimation.setDuration(500);
		blinkAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The end of the blink opens the second step: the next description and a pulse on
				// pointImg3, the only other point clickPoint reacts to.
				handler.post(new Runnable() {
					public void run() {
						showDescription(R.string.desc_cam_hdr02);
						startClickAnimation(pointImg3);
					}
				});
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationStart(Animation animation) {}
		});
		
		shutterAnimation = AnimationUtils.loadAnimation(this, R.anim.camera_shutter_animation);
		shutterAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// CameraHdr2 is started only after the shutter animation ends so it plays out on
				// screen, and finish() keeps Back from returning into the half-played demo.
				handler.post(new Runnable() {
					public void run() {
						Intent intent = new Intent(CameraHdr1.this, CameraHdr2.class);
						startActivity(intent);
						finish();
					}
				});
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationStart(Animation animation) {
				handler.post(new Runnable() {
					public void run() {
						soundCamera();
					}
				});
			}
		});
		
		/*****************************
		 * sound settings
		 *****************************/
		mSoundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
		mSoundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
				// load() returns before the sample is ready, so playback has to start here; loop 0
				// plays it once, at normal rate 1f and priority 1.
				soundPool.play(soundId, 100, 100, 1, 0, 1f);
			}
		});
		
		/*****************************
		* show description and start click-animation
		******************************/
		handler.postDelayed(new Runnable() {
			public void run() {
				showDescription(R.string.desc_cam_hdr01);
				startClickAnimation(pointImg1);
			}
		}, 1000);
	}

	/**
	 * Dispatches taps by view id, and any id other than the two cases does nothing. pointImg1
	 * starts the focus chain and swaps the HDR button artwork; pointImg3 starts the shutter chain.
	 */
	public void clickPoint(View v) {
		switch (v.getId()) {
		case R.id.pointImg1:
			stopClickAnimation(pointImg1);
			hideDescription();
			imgFocus.startAnimation(focusAnimation);
			
			/*****************************
			* switch the HDR button to on
			******************************/
			recycle(btnHdr);
			btnHdr.setBackgroundResource(R.drawable.cam_hdr_btn_hdron);
			break;
		case R.id.pointImg3:
			stopClickAnimation(pointImg3);
			shutterAnim.startAnimation(shutterAnimation);
		}
	}

	/**
	 * Each call loads the focus sample again; the listener set in onCreate plays it once loading
	 * finishes.
	 */
	public void soundFocus() {
		mSoundPool.load(this, R.raw.auto_focus, 1);
	}

	public void soundCamera() {
		mSoundPool.load(this, R.raw.shutter, 1);
	}

	@Override
	protected void onDestroy() {
		// Releases the pool that holds the samples loaded by soundFocus and soundCamera, before
		// the base class tears down.
		mSoundPool.release();
		super.onDestroy();
	}
}
