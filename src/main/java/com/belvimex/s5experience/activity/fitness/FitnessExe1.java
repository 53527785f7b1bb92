/*
 * First screen of the exercise walk-through. It starts the click animation on pointImg, and
 * tapping that image opens FitnessExe3 and finishes this activity.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe1 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe1);
		
		ImageView pointImg = (ImageView)findViewById(R.id.pointImg);
		
		startClickAnimation(pointImg);
		
		pointImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FitnessExe1.this,FitnessExe3.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so pressing back in
				// FitnessExe3 does not return here.
				finish();
			}
		});
		
		showDescription(R.string.desc_fit_exe01,123.3f);
	}

}
