/*
 * Two-step screen. Tapping pointImg1 stops its animation, swaps the running and walking button
 * backgrounds and calls openBaseWorkout. That method starts pointImg2's animation, changes the
 * description and arms btn1, which opens FitnessExe4 and finishes. btn1 has no listener until
 * pointImg1 has been tapped, so the steps can only happen in that order.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe3 extends BaseActivity {

	private ImageView pointImg1;
	private ImageView pointImg2;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe3);
		
		pointImg1 = (ImageView)findViewById(R.id.pointImg1);
		pointImg2 = (ImageView)findViewById(R.id.pointImg2);
		
		showDescription(R.string.desc_fit_exe02);
		
		startClickAnimation(pointImg1);
		
		pointImg1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg1);
				// Each button is passed to recycle before setBackgroundResource replaces its
				// background.
				recycle(findViewById(R.id.btnRunning));
				recycle(findViewById(R.id.btnWalking));
				findViewById(R.id.btnRunning).setBackgroundResource(R.drawable.fit_exe_03_lev1_on);
				findViewById(R.id.btnWalking).setBackgroundResource(R.drawable.fit_exe_03_lev2_default);
				openBaseWorkout();	
			}
		});
	}

	/**
	 * Runs again on every tap of pointImg1. setOnClickListener replaces any earlier btn1 listener
	 * rather than adding a second one.
	 */
	private void openBaseWorkout(){
		startClickAnimation(pointImg2);
		
		showDescription(R.string.desc_fit_exe03);
		
		findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg2);
				Intent intent = new Intent(FitnessExe3.this,FitnessExe4.class);
				startActivity(intent);
				finish();
			}
		});	
	}
}
