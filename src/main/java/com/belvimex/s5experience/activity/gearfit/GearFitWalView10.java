/*
 * Seventh wallpaper preview. It reuses the gearfit_wal_view4 layout with image fit_w7 and
 * indicator 7 lit, and offers only the point2 choice button.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;
import com.belvimex.s5experience.activity.UserData;

public class GearFitWalView10 extends BaseGearFragment {
	
	private float startY;
	private float endY;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_wal_view4, container, false);

		mView.findViewById(R.id.img1).setBackgroundResource(R.drawable.fit_w7);
		mView.findViewById(R.id.indi7).setBackgroundResource(R.drawable.fit_indi_on);
		// point1 is the downward-swipe hint in this shared layout; hiding it leaves the point2
		// click as the only action.
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		
		startClickAnimation(R.id.point2);
		mView.findViewById(R.id.point2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stores the drawable id as a decimal string, which GearFitWalView12 parses back
				// with Integer.parseInt to show the chosen wallpaper.
				UserData.setValue(getActivity(), "wallpaper", String.valueOf(R.drawable.fit_wt_wallpaper_7));
				mActivity.onMainJob(1);
			}
		});
		
		mActivity.showDescription(R.string.desc_gfi_wal04);
		
		return mView;
	}
}
