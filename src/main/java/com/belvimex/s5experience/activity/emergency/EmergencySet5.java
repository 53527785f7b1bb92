/*
 * Fifth step of the walkthrough. Tapping the pointer image reveals btn1, stops the hint animation,
 * opens EmergencySet6 and finishes this screen. The description is shown after the listener is
 * set, with 180f passed to showDescription.
 */
package com.belvimex.s5experience.activity.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급 통화 설정 05
 *
 */
public class EmergencySet5 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_setup5);

		final ImageView point1 = (ImageView)findViewById(R.id.pointImg1);
		final ImageView btn1 = (ImageView)findViewById(R.id.btn1);

		point1.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);

		startClickAnimation(point1);
		point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn1.setVisibility(View.VISIBLE);
				stopClickAnimation(point1);

				Intent intent = new Intent(context , EmergencySet6.class);
				startActivity(intent);
				finish();
			}
		});

		showDescription(R.string.desc_eme_set06, 180f);
	}
}
