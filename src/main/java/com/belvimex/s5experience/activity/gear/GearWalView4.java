/*
 * Runs a two-step demo timed by mHandler delays. A tap on point1 changes the background after 1 s,
 * reveals btn1 and btn2, starts the point2 hint and sets a description. A tap on btn2 runs a
 * spinner under a cover, shows alert at 3 s, and at 4 s slides alert out. It then calls
 * onMainJob(1) so the host activity takes over the next step.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearWalView4 extends BaseGearFragment {
  
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	mView = inflater.inflate(R.layout.gear_wal_view4, container, false);

    	// Views are held as finals so the listeners and delayed Runnables below can reach them
    	// without looking them up again.
    	final ImageView walBg = (ImageView) mView.findViewById(R.id.wal_bg);
		final View btn1 = mView.findViewById(R.id.btn1);
		final View btn2 = mView.findViewById(R.id.btn2);
		final View alert = mView.findViewById(R.id.img1);
		final View cover = mView.findViewById(R.id.coverBG);
		final View spinner = mView.findViewById(R.id.img2);
		final View point1 = mView.findViewById(R.id.point1);
		final View point2 = mView.findViewById(R.id.point2);

    	btn1.setVisibility(View.INVISIBLE);
    	btn2.setVisibility(View.INVISIBLE);
    	alert.setVisibility(View.INVISIBLE);
    	cover.setVisibility(View.INVISIBLE);
    	spinner.setVisibility(View.INVISIBLE);
    	point1.setVisibility(View.INVISIBLE);
    	point2.setVisibility(View.INVISIBLE);
		
		startClickAnimation(R.id.point1);

    	point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(R.id.point1);
				// The 1000 ms delay is counted from the point1 tap. The background swap, both
				// buttons and the point2 hint all appear together when it fires.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						walBg.setBackgroundResource(R.drawable.gear_wall04_bg);
						btn1.setVisibility(View.VISIBLE);
						btn2.setVisibility(View.VISIBLE);
						startClickAnimation(R.id.point2);
						mActivity.showDescription(R.string.desc_gea_wal05);
					}
				}, 1000);
			}
		});
     
        // btn2 carries the listener while point2 only marks it, so the tap on btn2 stops point2's
        // animation. btn2 hides itself at once when tapped.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				stopClickAnimation(R.id.point2);
				mActivity.hideDescription();
    		    	btn2.setVisibility(View.INVISIBLE);
	    	    	cover.setVisibility(View.VISIBLE);	    
			walBg.setBackgroundResource(R.drawable.gear_wall03_bg);
            		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.spinner_animation2);
    	        	spinner.startAnimation(anim);		

	    			btn1.setVisibility(View.INVISIBLE);
	    			// Both delayed runs are posted from this same tap, so their times count from
	    			// it. At 3 s the spinner stops, alert shows and the cover hides; at 4 s alert
	    			// leaves. alert is on screen for about 1 s.
	    			mHandler.postDelayed(new Runnable() {
	    				
	    				@Override
	    				public void run() {
			            spinner.clearAnimation();
					alert.setVisibility(View.VISIBLE);
					cover.setVisibility(View.INVISIBLE);	    			
	    				}
	    			}, 3000);
	    			
	    			mHandler.postDelayed(new Runnable() {
	    				
	    				@Override
	    				public void run() {
	    					Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_down);
	    			    	// alert is set INVISIBLE right after slide_out_down starts. A view
	    			    	// with a running animation is still drawn, so it slides out and then
	    			    	// stays hidden.
	    			    	alert.startAnimation(anim);
	    					alert.setVisibility(View.INVISIBLE);	    					

	    					// In GearWal, onMainJob(1) animates the activity's pointImg1, and a
	    					// tap on it moves to the last page.
	    					mActivity.onMainJob(1);
	    					mActivity.showDescription(R.string.desc_gea_wal06);
	    				}
	    			}, 4000);
            }
        }); 

        return mView;
    }
}
