/*
 * pointImg only carries the hint animation, and imgWorkout is the real tap target. Tapping
 * imgWorkout stops the animation, opens FitnessExe3 and closes this screen.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe2 extends BaseActivity {
	/**
	 * Kept as a field so the click listener can stop its animation.
	 */
	private ImageView pointImg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe2);
		
		pointImg = (ImageView)findViewById(R.id.pointImg);
		ImageView btnWorkout  = (ImageView)findViewById(R.id.imgWorkout);
		
		startClickAnimation(pointImg);
		
		btnWorkout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				Intent intent = new Intent(FitnessExe2.this,FitnessExe3.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
