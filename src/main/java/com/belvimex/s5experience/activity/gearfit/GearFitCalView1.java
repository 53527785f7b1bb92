/*
 * Waits for a downward swipe on point1 while arrow hints animate on img1 and img2. When a touch
 * ends more than 100 px below where it started, all three animations stop, btn1 appears, and
 * onNextPage runs 500 ms later. Other moves leave the page as it is.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitCalView1 extends BaseGearFragment {
	
	/**
	 * These hold the Y of the last ACTION_DOWN and ACTION_UP on point1, measured in point1's own
	 * coordinates.
	 */
	private float startY, endY;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gearfit_cal_view1, container, false);
        
        mView.findViewById(R.id.btn1).setVisibility(View.INVISIBLE);

		startClickAnimation(R.id.img1, R.anim.fit_wt_alert_arrow_y_left);
		startClickAnimation(R.id.img2, R.anim.fit_wt_alert_arrow_r_right);
        startSwipeAnimation(R.id.point1);
        
        mView.findViewById(R.id.point1).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					// Example: down at y=20 and up at y=140 gives 120 > 100, so the page advances.
					// Upward swipes give a negative value and do nothing.
					if(endY - startY > 100) {
						stopClickAnimation(R.id.point1);
						stopClickAnimation(R.id.img1);
						stopClickAnimation(R.id.img2);
						
						mView.findViewById(R.id.btn1).setVisibility(View.VISIBLE);
						mHandler.postDelayed(new Runnable() {							
							@Override
							public void run() {
								mActivity.onNextPage();
							}
						}, 500);
					}
				}
				// Returning true consumes ACTION_DOWN, which is needed for the matching ACTION_UP
				// to reach this listener.
				return true;
			}
		});
            
        return mView;
    }
}
