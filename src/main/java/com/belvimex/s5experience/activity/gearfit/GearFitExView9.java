/*
 * Inflates gearfit_exe_view9, runs the fit_heart animation on img1, and posts mActivity.onNextPage
 * to mHandler for 2000 ms later, so the page advances with no tap.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Exercise / Program - 2:42
 */
public class GearFitExView9 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view9, container, false);
		// Uses the two-argument startClickAnimation, which names the animation resource, rather
		// than the one-argument form used with point1 on other pages.
		startClickAnimation(R.id.img1, R.anim.fit_heart);
		
		// 자동으로 이동
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mActivity.onNextPage();
			}
		}, 2000);
		
		return mView;
	}
	
}
