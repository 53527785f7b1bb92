/*
 * Last GearFit calibration page. It vibrates for 1 s when its view is created. A tap on point1
 * hides img1, starts a swipe hint on point2 and sets a description. A downward swipe of more than
 * 70 px on point2 scrolls the vertical scrollView to the bottom, hands touch back to it and calls
 * onBackTimer. Until then the scroll view ignores finger scrolling.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitCalView3 extends BaseGearFragment {
	
	private float startY, endY;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    		mView = inflater.inflate(R.layout.gearfit_cal_view3, container, false);
        
        Vibrator vi = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration runs each time onCreateView builds the view, not only once per fragment.
        vi.vibrate(1000);
        
        View point2 = mView.findViewById(R.id.point2);
		final ScrollView scroll = (ScrollView) mView.findViewById(R.id.scrollView);

        point2.setVisibility(View.INVISIBLE);
        startClickAnimation(R.id.point1);
        
        // This consumes every touch so the list can't be scrolled by hand; it is removed after the
        // swipe step.
        scroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)  {
				return true;
			}
		});
        
        mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stopClickAnimation(R.id.point1);
				mView.findViewById(R.id.img1).setVisibility(View.INVISIBLE);
				
				startSwipeAnimation(R.id.point2);
				mActivity.showDescription(R.string.desc_gfi_not08);
			}
		});
        
        mView.findViewById(R.id.point2).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) { 
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					// Example: down at y=30 and up at y=110 gives 80 > 70, which completes the
					// step.
					if(endY - startY > 70) {
						stopClickAnimation(R.id.point2);
						// 9999 is just a large target. ScrollView clamps smoothScrollTo to its
						// maximum offset, so the list lands at the bottom.
						scroll.smoothScrollTo(0, 9999);
						// Clearing the blocking listener gives the user normal scrolling from here
						// on.
						scroll.setOnTouchListener(null);
						// This is page 5, the last case in GearFitCal.changePage, so the page ends
						// with onBackTimer rather than onNextPage.
						mActivity.onBackTimer();
					} 
				}
				return true;
			}
		});
        
        return mView;
    }
}
