/*
 * Shows a static layout driven entirely by mHandler delays: a one-second vibration 500 ms after
 * creation, then the next page at 2000 ms.
 */
package com.belvimex.s5experience.activity.gear;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearExView11 extends BaseGearFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gear_exe_view11, container, false);
		
		// 진동 연출
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
			}
		}, 500);
		
		// Progress is purely time-based; this page sets no touch or click listeners.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mActivity.onNextPage();
			}
		}, 2000);
		
		return mView;
	}

}
