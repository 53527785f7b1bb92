/*
 * Runs the fingerprint-scan demo step on a timeline counted from onCreate: a raw video plays at
 * once, the finger and progress-bar animations start at 3 s, the description is hidden at 6 s, and
 * at 8.4 s the video is hidden while nextBG fades in over 1 s. Only after that fade ends are btn1
 * and its pointer shown, and a tap on btn1 returns to AdditionalFinger1. onDestroy stops the video
 * so playback does not outlive the screen.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.VideoView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger6 extends BaseActivity {

	private VideoView video ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_finger6);

        final View finger = findViewById(R.id.finger);
        final View progress = findViewById(R.id.progress);
        final View nextBG = findViewById(R.id.nextBG);
        final View btn1 = findViewById(R.id.btn1);
        final View point1 = findViewById(R.id.pointImg1);
        
        nextBG.setVisibility(View.INVISIBLE);
        btn1.setVisibility(View.INVISIBLE);
        point1.setVisibility(View.INVISIBLE);
        
        // raw video resource id
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.finger_scan;
		video = (VideoView) findViewById(R.id.videoview);
		video.setVideoURI(Uri.parse(uri));
		// Puts the video surface above the window, so it is drawn over the rest of the layout.
		video.setZOrderOnTop(true);
		video.start();
        
        showDescriptionTop(R.string.desc_fin_sca05, 390.0f);
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
		        startClickAnimation(finger, R.anim.finger_animation);
		        progress.setBackgroundResource(R.anim.finger_bar_animation);
				AnimationDrawable anim = (AnimationDrawable)progress.getBackground();
				anim.start();
			}
		}, 3000);
        
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				hideDescription();
			}
		}, 6000);
        
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
				anim.setDuration(1000);
				// fillAfter leaves nextBG in its faded-in end state instead of letting it snap
				// back.
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					
					@Override
					public void onAnimationRepeat(Animation animation) {}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								btn1.setVisibility(View.VISIBLE);
						        startClickAnimation(point1);
							}
						});
					}
				});
				video.setVisibility(View.INVISIBLE);
				nextBG.startAnimation(anim);
			}
		}, 8400);
        
        // The listener is set now, but btn1 stays invisible, and so cannot be tapped, until the
        // fade-in callback shows it.
        btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        		Intent intent = new Intent(context, AdditionalFinger1.class);
        		startActivity(intent);
        		finish();
			}
		});
	}
	
	@Override
    protected void onDestroy() {
		if (video != null) {
			video.stopPlayback();
			video = null;
		}
        super.onDestroy();
	}
}
