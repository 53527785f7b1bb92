/*
 * Drives a three-step heart-rate screen on gearfit_exe_view7, starting with all three buttons and
 * points hidden. A click on point1 stops its animation, shows btn1, switches view7Bg to
 * fit_heart_check2 and animates point2. A click on point2 gives btn2 the fit_heart_coaching_active
 * background, shows btn2 and btn3, shows desc_gfi_exe11 and animates point3. A click on btn3 calls
 * onNextPage.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Main / 심장박동수 모니터링
 */
public class GearFitExView7 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view7, container, false);
		
		final View btn1 = mView.findViewById(R.id.btn1);
		final View btn2 = mView.findViewById(R.id.btn2);
		final View btn3 = mView.findViewById(R.id.btn3);
		final View point1 = mView.findViewById(R.id.point1);
		final View point2 = mView.findViewById(R.id.point2);
		final View point3 = mView.findViewById(R.id.point3);
		final View view7Bg = mView.findViewById(R.id.view7Bg);
		
		btn1.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		point3.setVisibility(View.INVISIBLE);
		
		// point1 is animated while it is still set INVISIBLE; each later point is passed to
		// startClickAnimation only after the step before it is clicked.
		startClickAnimation(R.id.point1);
		point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				stopClickAnimation(R.id.point1);
				btn1.setVisibility(View.VISIBLE);
				view7Bg.setBackgroundResource(R.drawable.fit_heart_check2);
				// Keeps btn2 hidden at this step; it only appears once point2 is clicked.
				btn2.setVisibility(View.INVISIBLE);
				startClickAnimation(R.id.point2);
			}
		});
		
		point2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				stopClickAnimation(R.id.point2);
				btn2.setBackgroundResource(R.drawable.fit_heart_coaching_active);
				btn2.setVisibility(View.VISIBLE);
				btn3.setVisibility(View.VISIBLE);
				mActivity.showDescription(R.string.desc_gfi_exe11);
				startClickAnimation(R.id.point3);
			}
		});
		
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				mActivity.onNextPage();
			}
		});
		return mView;
	}
	
}
