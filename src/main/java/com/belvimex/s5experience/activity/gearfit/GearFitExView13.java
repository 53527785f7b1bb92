/*
 * Inflates gearfit_exe_view13, gives a single 1000 ms vibration, and posts onNextPage to mHandler
 * for 2000 ms later, so the page advances without a tap one second after the buzz ends.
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
 * Signal / Premium
 */
public class GearFitExView13 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view13, container, false);
		
		// 진동
		Vibrator vib = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// Runs alongside the 2000 ms delay below, not before it, because both start here.
		vib.vibrate(1000);
		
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
