/*
 * Shows a screen that spins for 3000 ms and then reveals a result and a hint. Tapping the hint
 * shows a cover and advances after another 3000 ms. Both delays run through mHandler.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearMusView5 extends BaseGearFragment {
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gear_mus_view5, container, false);
        
        final View spinner = mView.findViewById(R.id.img2);
        final View btn1 = mView.findViewById(R.id.btn1);
        final View point1 = mView.findViewById(R.id.point1);
        final View cover = mView.findViewById(R.id.nextBG);
        
        // The button, hint and cover start hidden and are shown only by the timed steps below.
        spinner.setVisibility(View.INVISIBLE);
        btn1.setVisibility(View.INVISIBLE);
        point1.setVisibility(View.INVISIBLE);
        cover.setVisibility(View.INVISIBLE);
        
    	Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.spinner_animation2);
    	spinner.startAnimation(anim);
    	mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The spinner stops, img1 switches to the available text, and btn1, the point1
				// hint and the mus09 description appear.
				spinner.clearAnimation();
				mView.findViewById(R.id.img1).setBackgroundResource(R.drawable.gear_mus04_txt_avail);
				btn1.setVisibility(View.VISIBLE);
				
				startClickAnimation(R.id.point1);
				mActivity.showDescription(R.string.desc_gea_mus09);
			}
		}, 3000);

        mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(R.id.point1);
				// The cover stays up for the 3000 ms before onNextPage, so the earliest advance
				// comes about 6000 ms after the page opens.
				cover.setVisibility(View.VISIBLE);
				
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mActivity.onNextPage();
					}
				}, 3000);
			}
		});
		
		return mView;
    }
}
