/*
 * Fourth step of the walkthrough: two taps on pointer images in turn, each revealing a button
 * image, lead to EmergencySet5. The first tap moves the hint from point1 to point2 and shows the
 * next description, passing 136.6f to showDescription. The second tap opens the next step and
 * finishes this one.
 */
package com.belvimex.s5experience.activity.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급 통화 설정 04
 *
 */
public class EmergencySet4 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the previous screen's slide-down: this screen fades in while the screen it
		// replaces slides out upward.
		overridePendingTransition(R.anim.fade_in, R.anim.slide_out_up);
		setContentView(R.layout.emergency_setup4);

		final ImageView point1 = (ImageView)findViewById(R.id.pointImg1);
		final ImageView point2 = (ImageView)findViewById(R.id.pointImg2);
		final ImageView btn1 = (ImageView)findViewById(R.id.btn1);
		final ImageView btn2 = (ImageView)findViewById(R.id.btn2);

		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);

		showDescription(R.string.desc_eme_set04);

		startClickAnimation(point1);
		point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// btn1 appears as soon as the first pointer is tapped. btn2 waits for the second
				// tap.
				btn1.setVisibility(View.VISIBLE);
				stopClickAnimation(point1);
				startClickAnimation(point2);
				showDescription(R.string.desc_eme_set05, 136.6f);
			}
		});

		point2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn2.setVisibility(View.VISIBLE);
				stopClickAnimation(point2);

				Intent intent = new Intent(context , EmergencySet5.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
