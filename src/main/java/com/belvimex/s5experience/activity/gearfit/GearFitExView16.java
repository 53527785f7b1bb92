/*
 * Locks the ScrollView of gearfit_exe_view16 and then watches point1 for a downward drag. startY
 * and endY hold the y of ACTION_DOWN and ACTION_UP, and a drag of more than 70 stops point1's
 * animation, scrolls to the bottom, unlocks the list and calls mActivity.onBackTimer.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Preference 설정 - 0
 */
public class GearFitExView16 extends BaseGearFragment {
	private float startY;
	private float endY;
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view16, container, false);
		final ScrollView scroll = (ScrollView)mView.findViewById(R.id.scrollView);
		
		scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consumes every touch, so the list can't be scrolled by hand before the swipe.
				return true;
			}
		});
		
		startSwipeAnimation(R.id.point1);
		mView.findViewById(R.id.point1).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				}
				else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					// For example, startY 20 and endY 100 give 80, which passes; upward drags give
					// a negative value.
					if(endY - startY > 70)
					{
						stopClickAnimation(R.id.point1);
						scroll.smoothScrollTo(0, 9999);
						scroll.setOnTouchListener(null);
						mActivity.onBackTimer();
					}
				}
				return true;
			}
		});
		return mView;
	}
	
}
