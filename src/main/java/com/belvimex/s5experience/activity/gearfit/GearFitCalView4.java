/*
 * Passive page: it shows its layout and calls onNextPage on the host 2000 ms after the view is
 * created, with no input needed. In GearFitCal it is page 4 and leads to GearFitCalView3.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitCalView4 extends BaseGearFragment {
	  
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_cal_view4, container, false);

        mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mActivity.onNextPage();
			}
		}, 2000);
        
        return mView;
    }
}
