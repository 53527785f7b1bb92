/*
 * Two-step page. A downward swipe on point1 scrolls the horizontal scrollView to x=190, starts the
 * point2 hint and sets a new description. A tap on point2 then sets a third description and calls
 * onNextPage 1.5 s later. The scroll view blocks finger scrolling, so only these hotspots move it.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitCalView2 extends BaseGearFragment {
	
	/**
	 * These hold the Y of the last down and up touch on point1; their difference decides whether
	 * it counts as a swipe.
	 */
	private float startY, endY;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gearfit_cal_view2, container, false);

        // point2 starts hidden. Its animation is only started once the swipe step is done.
        mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
        mView.findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		final HorizontalScrollView scroll = (HorizontalScrollView) mView.findViewById(R.id.scrollView);
        ImageView img2 = (ImageView) mView.findViewById(R.id.img2);
        img2.setVisibility(View.INVISIBLE);
        
        // Returning true for every event keeps the HorizontalScrollView from handling touches, so
        // finger scrolling is off while smoothScrollTo still moves it.
        scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)  {
				return true;
			}
		});
        
        startSwipeAnimation(R.id.point1);

        mView.findViewById(R.id.point1).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) { 
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					// The threshold here is 80 px. Down at y=10 and up at y=95 gives 85 and
					// scrolls; a difference of exactly 80 does not.
					if(endY - startY > 80) {
						stopClickAnimation(R.id.point1);
						
						scroll.smoothScrollTo(190, 0);
						
						startClickAnimation(R.id.point2);
						mActivity.showDescription(R.string.desc_gfi_not04);
					} 
				}
				// Consuming ACTION_DOWN is needed so that ACTION_UP reaches this listener.
				return true;
			}
		});
        
        mView.findViewById(R.id.point2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stopClickAnimation(R.id.point2);
				mActivity.showDescription(R.string.desc_gfi_not05);
				// onNextPage runs 1500 ms after the tap, while the second description stays shown.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mActivity.onNextPage();
					}
				}, 1500);
			}
		});
        
        return mView;
    }
}
