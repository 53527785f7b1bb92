/*
 * Tapping btnList disables it. One second later the code stops the pointImg animation, starts this
 * package's service for the action fitness.exercise.music and moves on to FitnessExe8. FitnessExe9
 * stops that service with an intent built the same way, so the action string and package must stay
 * identical in both places.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe7 extends BaseActivity {

	private ImageView pointImg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe7);
		
		pointImg = (ImageView)findViewById(R.id.pointImg);
		
		startClickAnimation(pointImg);
		
		ImageView btnList = (ImageView)findViewById(R.id.btnList);
		
		btnList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabling the view stops repeat taps during the 1000 ms delay. Each extra tap
				// would post another runnable, and each runnable would start another FitnessExe8.
				v.setClickable(false);
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						stopClickAnimation(pointImg);
						startService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
						Intent intent = new Intent(FitnessExe7.this,FitnessExe8.class);
						startActivity(intent);
						finish();
					}
				}, 1000);
			}
		});
		
		showDescription(R.string.desc_fit_exe08);
	}
}
