/*
 * Makes the user tap a point image to move from this booster step to DataSpeedBooster5. The point
 * and button images start hidden, and the point gets the base class's click animation. One tap
 * shows the button, stops the animation and opens the next step in place of this one.
 */
package com.belvimex.s5experience.activity.dataspeed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 다운로드 부스터 04
 *
 */
public class DataSpeedBooster4 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dataspeed_booster4);

		final ImageView point1 = (ImageView)findViewById(R.id.pointImg1);
		final ImageView btn1 = (ImageView)findViewById(R.id.btn1);

		// Both images start invisible; the button appears only once the point is tapped.
		point1.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);

		startClickAnimation(point1);
		point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn1.setVisibility(View.VISIBLE);
				stopClickAnimation(point1);

				Intent intent = new Intent(context , DataSpeedBooster5.class);
				startActivity(intent);
				// Closing this screen keeps it off the back stack, so Back from the next step
				// skips it.
				finish();
			}
		});

		// The step's description is shown once the tap listener is in place.
		showDescription(R.string.desc_dat_boo04);
	}
}
