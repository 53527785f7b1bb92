/*
 * Heart-rate demo made of timed steps on handler. onCreate hides the measuring views and starts
 * the heart animation. phoneAnim waits 3000 ms, slides phoneBg up, and then shows cover, a
 * blinking phone image and the pointImg hint. Tapping pointImg slides the phone back down and
 * calls startAnimations at once. startAnimations runs the measuring animations for 8000 ms, then
 * shows the finished image and text and calls onBackTimer.
 */
package com.belvimex.s5experience.activity.fitness;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessHea2 extends BaseActivity {

	private ImageView beatBg;
	private ImageView beat;
	private ImageView heart;
	private ImageView dot;
	
	private ImageView pointImg;
	private TextView mainText;
	private TextView subText;
	
	private Animation spinnerAnimation; 
	private Animation blinkAnimation; 
	private ImageView phone;
	private RelativeLayout phoneBg;
	private View cover;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_hea2);
		
		mainText = (TextView)findViewById(R.id.mainText);
		subText = (TextView)findViewById(R.id.subText);
		beat = (ImageView)findViewById(R.id.ImgBeat);
		beatBg = (ImageView)findViewById(R.id.ImgBeatBg);
		heart = (ImageView)findViewById(R.id.ImgHeart);
		dot = (ImageView)findViewById(R.id.ImgDot);
		phone = (ImageView)findViewById(R.id.ImgPhone2);
		phoneBg = (RelativeLayout)findViewById(R.id.ImgPhoneBg);
		pointImg = (ImageView)findViewById(R.id.pointImg);
		cover = findViewById(R.id.cover);
		
		// Each of these is hidden until its own step: beat and dot until startAnimations, and
		// cover until the slide-up ends. phoneBg stays INVISIBLE throughout and is drawn only
		// while an animation is attached to it.
		beat.setVisibility(View.INVISIBLE);
		pointImg.setVisibility(View.INVISIBLE);
		heart.setVisibility(View.INVISIBLE);
		dot.setVisibility(View.INVISIBLE);
		phoneBg.setVisibility(View.INVISIBLE);
		cover.setVisibility(View.INVISIBLE);
		
		// Both animations are loaded once and reused. blinkAnimation plays when the phone is up,
		// and spinnerAnimation plays on each call of startAnimations.
		blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_second);
		spinnerAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_animation);
		startClickAnimation(heart,R.anim.fit_hea_beat_before_animation);
		phoneAnim();
	}

	/**
	 * Each call posts another delayed slide-up and replaces pointImg's click listener, so it is
	 * called once, from onCreate.
	 */
	public void phoneAnim(){
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopClickAnimation(heart);
				// Offsets are in pixels. phoneBg starts 1500 px below its layout position and ends
				// at it over 500 ms. fillAfter keeps it at that end position after the animation
				// stops.
				TranslateAnimation phoneUpAnimation = new TranslateAnimation(0, 0, 1500, 0);
				phoneUpAnimation.setDuration(500);
				phoneUpAnimation.setFillAfter(true);
				phoneUpAnimation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// Posting runs these view changes as a separate message after the
						// animation callback has returned.
						handler.post(new Runnable() {
							@Override
							public void run() {
								cover.setVisibility(View.VISIBLE);
								phone.setBackgroundResource(R.drawable.fit_ped_03_message_phone2);
								phone.startAnimation(blinkAnimation);
								
								startClickAnimation(pointImg);
								showDescription(R.string.desc_fit_hea02);
							}
						});
					}
				});
				
				phoneBg.startAnimation(phoneUpAnimation);
			}
		}, 3000);
		
		// The listener is set right away, before the 3000 ms slide-up delay has passed.
		pointImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				// Ends the blink so the phone image stops blinking while it slides away.
				phone.clearAnimation();
				TranslateAnimation phoneDownAnimation = new TranslateAnimation(0, 0, 0, 1500);
				phoneDownAnimation.setDuration(500);
				phoneDownAnimation.setFillAfter(true);
				phoneDownAnimation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// clearAnimation drops the fillAfter offset. Setting INVISIBLE in
								// the same message keeps phoneBg from reappearing at its layout
								// position.
								phoneBg.clearAnimation();
								phoneBg.setVisibility(View.INVISIBLE);
							}
						});
					}
				});
				
				phoneBg.startAnimation(phoneDownAnimation);
				cover.setVisibility(View.INVISIBLE);
				
				// This is not chained to the slide-down, so the measuring step begins while the
				// phone is still moving off screen.
				startAnimations();
			}
		});
	}
	
	private void startAnimations(){
		beat.setVisibility(View.VISIBLE);
		beat.startAnimation(spinnerAnimation);
		startClickAnimation(dot,R.anim.fit_hea_measure_beat_animation);
		mainText.setText(R.string.etc_hrm6);
		subText.setText(R.string.etc_hrm7);
		showDescription(R.string.desc_fit_hea03);
		
		// Measuring lasts 8000 ms from the tap. For example, a tap 5 s after the slide-up ends
		// shows the result 13 s after that point.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopClickAnimation(beat,R.anim.spinner_animation);
				stopClickAnimation(dot,R.anim.fit_hea_measure_beat_animation);
				subText.setVisibility(View.INVISIBLE);
				// After stopClickAnimation, clearAnimation also detaches spinnerAnimation, which
				// was started directly with beat.startAnimation.
				beat.clearAnimation();
				beat.setVisibility(View.INVISIBLE);
				
				beatBg.setBackgroundResource(R.drawable.fit_hea_05_finish);
				mainText.setText(R.string.etc_hrm5);
				// The value is a fully opaque ARGB colour for the finished text.
				mainText.setTextColor(0xff54B311);
				showDescription(R.string.desc_fit_hea04);
				
				onBackTimer();
			}
		}, 8000);
	}
}
