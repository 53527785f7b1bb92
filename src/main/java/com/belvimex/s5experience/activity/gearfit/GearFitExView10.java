/*
 * Inflates gearfit_exe_view10 and, with no user input, posts a Runnable on mHandler that calls
 * mActivity.onNextPage 2500 ms later.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Signal / Premium Preview
 */
public class GearFitExView10 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view10, container, false);
		
		// 자동으로 이동
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Fires once, 2500 ms after onCreateView posted it, so the page needs no tap to
				// move on.
				mActivity.onNextPage();
			}
		}, 2500);
		
		return mView;
	}
	
}
