/*
 * Last exercise screen. A vertical swipe of more than 50 pixels on the scroll view stops the swipe
 * animation on pointImg and then calls onBackTimer.
 */
package com.belvimex.s5experience.activity.fitness;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class FitnessExe10 extends BaseActivity {
	/**
	 * startY is recorded on ACTION_DOWN and endY on the ACTION_UP that follows, and the two are
	 * compared for that gesture.
	 */
	private float startY,endY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fitness_exe10);
		
		startClickAnimation(findViewById(R.id.pointImg),R.anim.swipe_animation);
		
		findViewById(R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					startY = event.getY();
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					endY = event.getY();
					
					// Either direction counts. Down at y=300 and up at y=220 gives 80, which is
					// over 50 and triggers. A 30-pixel drag gives 30 and is ignored.
					if(startY - endY < -50 || startY - endY > 50){
						stopClickAnimation(findViewById(R.id.pointImg),R.anim.swipe_animation);
						
						onBackTimer();
					}
				}
				
				// Returning false leaves the event unconsumed, so the ScrollView still handles it
				// and keeps scrolling.
				return false;
			}
		});
		
		showDescription(R.string.desc_fit_exe13,200f);
	}
}
