/*
 * Simulated workout. The map animation runs at once, and 4000 ms later changeDesc swaps the
 * description and starts pointImg. Pause cancels changeDesc if it is still pending, freezes the
 * map on a still image, moves the animation to pointImg2, and shows the stop button and its
 * background. Stop ends the music service that FitnessExe7 started and opens FitnessExe10.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe9 extends BaseActivity {
	private ImageView pointImg;
	private ImageView pointImg2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe9);
		
		pointImg = (ImageView)findViewById(R.id.pointImg);
		pointImg2 = (ImageView)findViewById(R.id.pointImg2);
		ImageView btnPause = (ImageView)findViewById(R.id.btnPuase);
		final ImageView btnStop = (ImageView)findViewById(R.id.btnStop);
		final ImageView map = (ImageView)findViewById(R.id.map);
		
		startClickAnimation(map,R.anim.map_animation);
		
		pointImg.setVisibility(View.INVISIBLE);
		pointImg2.setVisibility(View.INVISIBLE);
		// An INVISIBLE view receives no touch events, so stop cannot be pressed until pause makes
		// it visible.
		btnStop.setVisibility(View.INVISIBLE);
		findViewById(R.id.stopBg).setVisibility(View.INVISIBLE);
		showDescription(R.string.desc_fit_exe10);
		
		handler.postDelayed(changeDesc, 4000);
		
		btnPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If pause comes before 4000 ms, this removes the pending changeDesc and pointImg
				// never starts. If pause comes later, changeDesc has already run, and pointImg is
				// stopped a few lines below.
				handler.removeCallbacks(changeDesc);
				stopClickAnimation(map,R.anim.map_animation);
				// map is passed to recycle before setBackgroundResource gives it the still image.
				recycle(map);
				map.setBackgroundResource(R.drawable.fit_exe_map_12);
				map.setVisibility(View.VISIBLE);
				
				stopClickAnimation(pointImg);
				startClickAnimation(pointImg2);
				findViewById(R.id.stopBg).setVisibility(View.VISIBLE);
				btnStop.setVisibility(View.VISIBLE);
				showDescription(R.string.desc_fit_exe12);
			}
		});
		
		btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg2);
				stopService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
				Intent intent = new Intent(FitnessExe9.this,FitnessExe10.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	/**
	 * Initialised with the activity object, so it exists before onCreate posts it. removeCallbacks
	 * matches this same instance.
	 */
	private Runnable changeDesc = new Runnable() {
		@Override
		public void run() {
			showDescription(R.string.desc_fit_exe11);
			startClickAnimation(pointImg);
		}
	};
}
