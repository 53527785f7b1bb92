/*
 * First wallpaper preview, with image fit_w1 and indicator 1 lit in the shared gearfit_wal_view4
 * layout. A downward swipe on point1 moves to the next preview.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitWalView4 extends BaseGearFragment {

	private float startY;
	private float endY;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_wal_view4, container, false);
		
		mView.findViewById(R.id.img1).setBackgroundResource(R.drawable.fit_w1);
		mView.findViewById(R.id.indi1).setBackgroundResource(R.drawable.fit_indi_on);
		// point2 is the choice button on later previews; it is hidden here, so this preview cannot
		// be picked.
		mView.findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		
		startSwipeAnimation(R.id.point1);
		mView.findViewById(R.id.point1).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) { 
					startY = event.getY(); 
				} else if (event.getAction() == MotionEvent.ACTION_UP) { 
					endY = event.getY();
					// Needs more than 100 pixels of downward travel between ACTION_DOWN and
					// ACTION_UP. Shorter or upward drags leave the page as it is.
					if (endY - startY > 100) {
						mActivity.onNextPage();
					}
				}
				return true;
			}
		});
		
		mActivity.showDescription(R.string.desc_gfi_wal04);
		
		return mView;
	}
}
