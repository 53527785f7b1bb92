/*
 * Advances when the user drags down on point1 by more than 100 pixels. startY is taken on
 * ACTION_DOWN and compared with endY on ACTION_UP, and each new press overwrites startY.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearMusView6 extends BaseGearFragment {
	private float startY;
	private float endY;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gear_mus_view6, container, false);
		
		startSwipeAnimation(R.id.point1);
		mView.findViewById(R.id.point1).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					// For example, down at 40 and up at 160 gives 120 and advances, while up at
					// 130 gives 90 and does not. Upward drags give a negative value.
					if (endY - startY > 100) {
						mActivity.onNextPage();
					}
	            }
				// Returning true claims the gesture at ACTION_DOWN. Without it, the view would not
				// receive the later ACTION_UP.
				return true;
			}
		});
		return mView;
	}
}
