/*
 * Inflates gearfit_exe_view11 and runs the fit_count animation on img1. It then buzzes and
 * advances on a fixed timeline posted to mHandler: 400 ms vibrations at 0, 1000 and 2000 ms, and
 * onNextPage at 3000 ms, so the last buzz ends at 2400 ms, before the page changes. onDestroyView
 * stops the img1 animation.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Exercise / Program - 9:19
 */
public class GearFitExView11 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view11, container, false);
		startClickAnimation(R.id.img1, R.anim.fit_count);
		
		// 자동으로 이동
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mActivity.onNextPage();
			}
		}, 3000);
		
		// 진동
		Vibrator vib = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(400);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each delayed Runnable looks up the Vibrator through getActivity when it runs,
				// instead of reusing the local from onCreateView.
				Vibrator vib = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(400);
			}
		}, 1000);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Vibrator vib = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(400);
			}
		}, 2000);
		return mView;
	}
	
	/* (non-Javadoc)
	 * @see com.belvimex.s5experience.activity.BaseGearFragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super.onDestroyView, with the same id that was passed to startClickAnimation.
		stopClickAnimation(R.id.img1);
	}
}
