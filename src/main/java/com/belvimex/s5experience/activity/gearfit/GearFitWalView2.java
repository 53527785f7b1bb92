/*
 * Single-tap step of the wallpaper demo. point1 carries the click animation and is also the
 * button, so a tap on it moves to the next step. Touches elsewhere on the page do nothing.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearFitWalView2 extends BaseGearFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_wal_view2, container, false);
		
		startClickAnimation(R.id.point1);
		mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.onNextPage();
			}
		});
		
		mActivity.showDescription(R.string.desc_gfi_wal02);
		return mView;
	}
}
