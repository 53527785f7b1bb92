/*
 * Inflates gearfit_exe_view2, passes point1 to startClickAnimation, and uses that same view as the
 * tap target, calling mActivity.onNextPage when it is clicked.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

/**
 * Main / S Health App
 */
public class GearFitExView2 extends BaseGearFragment {
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view2, container, false);
		startClickAnimation(R.id.point1);
		// Here the listener sits on point1 itself, not on a separate btn1 as on the other
		// single-tap pages.
		mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				mActivity.onNextPage();
			}
		});
		return mView;
	}
	
}
