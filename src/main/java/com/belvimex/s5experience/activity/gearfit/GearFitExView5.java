/*
 * Walks through a two-tap measuring screen on gearfit_exe_view5, with btn2 and both points hidden
 * at first. The step field counts taps on btn1: the first swaps the main background to
 * fit_check4_bg. The second swaps it to fit_check5_bg, hides btn1, shows btn2, moves the click
 * animation from point1 to point2 and shows desc_gfi_exe08. A click on btn2 then calls onNextPage.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Main / 기어Fit 측정
 */
public class GearFitExView5 extends BaseGearFragment {
	
	/**
	 * This is 0 before the first btn1 tap and 1 after it. It is never raised past 1, so the second
	 * tap takes the else branch.
	 */
	private int step = 0;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view5, container, false);
		final View btn1 = mView.findViewById(R.id.btn1);
		final View btn2 = mView.findViewById(R.id.btn2);
		View point1 = mView.findViewById(R.id.point1);
		View point2 = mView.findViewById(R.id.point2);
		
		btn2.setVisibility(View.INVISIBLE);
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		
		startClickAnimation(R.id.point1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				if (step == 0){
					mView.findViewById(R.id.mainLayout).setBackgroundResource(R.drawable.fit_check4_bg);
					step++;
				}
				else{
					mView.findViewById(R.id.mainLayout).setBackgroundResource(R.drawable.fit_check5_bg);
					btn1.setVisibility(View.INVISIBLE);
					btn2.setVisibility(View.VISIBLE);
					stopClickAnimation(R.id.point1);
					mActivity.showDescription(R.string.desc_gfi_exe08);
					startClickAnimation(R.id.point2);
				}
			}
		});
		
		mView.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				mActivity.onNextPage();
			}
		});
		return mView;
	}
	
}
