/*
 * Second step of the walkthrough: a swipe hint plays on a pointer image, and dragging down on it
 * by more than 100 pixels opens EmergencySet3. It uses the dataspeed_booster1 layout with the
 * no-battery image made visible. The Y position is stored on press and compared on release.
 */
package com.belvimex.s5experience.activity.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급 통화 설정 02
 *
 */
public class EmergencySet2 extends BaseActivity {

	/**
	 * Y positions of the press and release, measured relative to the touched view.
	 */
	private float startY, endY;
	private ImageView pointImg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dataspeed_booster1);

		pointImg = (ImageView) findViewById(R.id.pointImg);

		findViewById(R.id.imgNoBattery).setVisibility(View.VISIBLE);

		startClickAnimation(pointImg, R.anim.swipe_animation);
		pointImg.setOnTouchListener(touchListener);

		showDescription(R.string.desc_eme_set01);
	}

	/**
	 * 터치 이벤트
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				startY = event.getY();

			} else if(event.getAction() == MotionEvent.ACTION_UP) {
				endY = event.getY();
				float swipeY = endY - startY;

				// Only a downward drag counts. For example, press at 40 and release at 160 gives
				// 120 and moves on. A drag upward gives a negative value and is ignored.
				if(swipeY > 100) {

					stopClickAnimation(pointImg, R.anim.swipe_animation);

					Intent intent = new Intent(context , EmergencySet3.class);
					startActivity(intent);
					finish();
				}
			}
			// Returning true consumes ACTION_DOWN, so the view keeps getting the matching
			// ACTION_UP.
			return true;
		}
	};
}
