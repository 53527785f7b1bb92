/*
 * Entry to the heart-rate demo. pointImg animates until it is tapped; then the animation is
 * stopped, FitnessHea2 is opened, and this activity finishes so back does not return to it.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessHea1 extends BaseActivity {

	private ImageView pointImg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_hea1);
		
		pointImg = (ImageView)findViewById(R.id.pointImg);
		
		startClickAnimation(pointImg);
		
		pointImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				Intent intent = new Intent(FitnessHea1.this,FitnessHea2.class);
				startActivity(intent);
				finish();
			}
		});
		
		showDescription(R.string.desc_fit_hea01,123.3f);
	}
}
