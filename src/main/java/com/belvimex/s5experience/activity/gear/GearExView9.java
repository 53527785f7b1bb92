/*
 * Plays the gear_exe02_05_count animation on anim1 for three seconds while vibrating for 400 ms at
 * 0, 1000 and 2000 ms. Afterwards it stops the animation and advances the page. All timing is
 * measured from view creation through mHandler delays.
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

public class GearExView9 extends BaseGearFragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gear_exe_view9, container, false);
		
		startClickAnimation(R.id.anim1, R.anim.gear_exe02_05_count);
		
		// At 3000 ms the last vibration, started at 2000 ms, has already ended at 2400 ms, so the
		// page changes after all three pulses.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				stopClickAnimation(R.id.anim1);
				mActivity.onNextPage();
			}
		}, 3000);
		
		((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
		
		// The second and third pulses are posted at 1000 ms and 2000 ms, so the three pulses are
		// one second apart.
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
			}
		}, 1000);
		
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
			}
		}, 2000);
		
		return mView;
	}

}
