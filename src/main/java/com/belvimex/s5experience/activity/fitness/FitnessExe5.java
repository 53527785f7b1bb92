/*
 * Distance-goal screen driven by one gesture. A downward drag that starts on pointImg1 scrolls
 * distanceScroll to its right end and sets textDistance to 2.0 in a new colour. It also moves the
 * hint animation from pointImg1 to pointImg2 and changes the description. btnSave opens
 * FitnessExe6 whether or not the drag has happened.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe5 extends BaseActivity {
	/**
	 * Shared by successive touch events: startY comes from ACTION_DOWN and endY from the matching
	 * ACTION_UP.
	 */
	private float startY,endY;
	private ImageView pointImg1;
	private ImageView pointImg2;
	private HorizontalScrollView distanceScroll;
	private TextView textDistance;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe5);
		
		pointImg1 = (ImageView)findViewById(R.id.pointImg1);
		pointImg2 = (ImageView)findViewById(R.id.pointImg2);
		distanceScroll = (HorizontalScrollView)findViewById(R.id.distanceScroll);
		textDistance = (TextView)findViewById(R.id.textDistance);
		
		// pointImg2 starts hidden. It is only handed to startClickAnimation after a successful
		// drag.
		pointImg2.setVisibility(View.INVISIBLE);
		
		startClickAnimation(pointImg1,R.anim.swipe_animation);
		
		// touchListener is a field initializer, so it already exists when onCreate runs. The
		// listener reads pointImg2, distanceScroll and textDistance, which are assigned above
		// before any touch can arrive.
		pointImg1.setOnTouchListener(touchListener);
		
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg2);
				Intent intent = new Intent(context,FitnessExe6.class);
				startActivity(intent);
				finish();
			}
		});
		
		showDescription(R.string.desc_fit_exe05);
	}
	
	// A downward swipe of more than 100px sets the distance to 2.0
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				startY = event.getY();
			}else if(event.getAction() == MotionEvent.ACTION_UP){
				endY = event.getY();

				// Only downward movement counts, because y grows down the screen. Down at 40 and
				// up at 160 gives 120, which is over 100. An upward drag gives a negative value
				// and does nothing.
				if(endY - startY > 100){
					stopClickAnimation(pointImg1);
					startClickAnimation(pointImg2);
					distanceScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
					textDistance.setText("2.0");
					// The value is a fully opaque ARGB colour.
					textDistance.setTextColor(0xff3DAC00);
					showDescription(R.string.desc_fit_exe06);
				}
			}
			
			// Returning true consumes ACTION_DOWN, which is what makes the view deliver the later
			// ACTION_UP to this listener.
			return true;
		}
	};
}
