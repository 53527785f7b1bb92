/*
 * First gear example page: it inflates its layout, animates point1 and, when point1 is tapped,
 * asks the host activity to move to the next page.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearExView1 extends BaseGearFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With false, the inflated view is not attached to container; the fragment manager adds it
		// later.
		mView = inflater.inflate(R.layout.gear_exe_view1, container, false);
		
		startClickAnimation(R.id.point1);
		
		mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mActivity.onNextPage();
			}
		});
		
		return mView;
	}

}
