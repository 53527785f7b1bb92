/*
 * Final step: shows the wallpaper picked earlier in the demo as img1's background, then starts the
 * activity's back timer.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;
import com.belvimex.s5experience.activity.UserData;

public class GearFitWalView12 extends BaseGearFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_wal_view12, container, false);
		
		mActivity.showDescription(R.string.desc_gfi_wal05);
		
		// Expects the decimal drawable id that GearFitWalView5, 6 or 10 wrote under "wallpaper". A
		// value that is not a number makes parseInt throw NumberFormatException.
		int resId = Integer.parseInt(UserData.getValue(getActivity(), "wallpaper"));
		mView.findViewById(R.id.img1).setBackgroundResource(resId);
		mActivity.onBackTimer();
		return mView;
	}
}
