/*
 * Tapping btnStart stops the pointImg animation, opens FitnessExe9 and finishes this screen.
 * pointImg only carries the animation and gets no listener of its own.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe8 extends BaseActivity {
	private ImageView pointImg;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe8);
		
		pointImg = (ImageView)findViewById(R.id.pointImg);
		
		startClickAnimation(pointImg);
		
		ImageView btnStart = (ImageView)findViewById(R.id.btnStart);
		
		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				Intent intent = new Intent(FitnessExe8.this,FitnessExe9.class);
				startActivity(intent);
				finish();
			}
		});
		
		showDescription(R.string.desc_fit_exe09);
	}
}
