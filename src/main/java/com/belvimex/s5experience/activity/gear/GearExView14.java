/*
 * Blocks manual scrolling of the page's ScrollView and starts a swipe hint on point1 after one
 * second. A downward drag on point1 of more than 100 pixels stops the hint and scrolls to the
 * bottom. It then gives touch control back to the ScrollView and calls onBackTimer on the
 * activity. startY and endY carry the press position over to the release event.
 */
package com.belvimex.s5experience.activity.gear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearExView14 extends BaseGearFragment {
	
	private float startY;
	private float endY;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mView = inflater.inflate(R.layout.gear_exe_view14, container, false);
		
		
		final View point1 = mView.findViewById(R.id.point1);
		final ScrollView scroll = (ScrollView)mView.findViewById(R.id.scrollView);
		
		point1.setVisibility(View.INVISIBLE);
		// Consuming every touch keeps the user from scrolling by hand until the swipe on point1
		// succeeds.
		scroll.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startSwipeAnimation(R.id.point1);
			}
		}, 1000);
		
		point1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only press and release matter; move events are consumed but ignored, and getY is
				// relative to point1. For example, pressing at y=20 and releasing at y=150 gives
				// 130, which triggers. Releasing at y=90 gives 70, and nothing happens.
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					
					float move = endY - startY;
					
					if(move > 100) {
						stopClickAnimation(R.id.point1);
						// 9999 overshoots any content height; ScrollView clamps the target to its
						// maximum scroll, which lands at the bottom.
						scroll.smoothScrollTo(0, 9999);
						// Removing the blocking listener lets the ScrollView handle touches
						// normally again.
						scroll.setOnTouchListener(null);
						mActivity.onBackTimer();
						
						return true;
					}
				}
				return true;
			}
		});
		
		return mView;
	}
}
