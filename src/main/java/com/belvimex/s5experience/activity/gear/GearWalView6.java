/*
 * Final GearWal page. It inflates a layout with no listeners and calls onBackTimer on the host
 * activity as soon as its view is created, so reaching this page starts that timer.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearWalView6 extends BaseGearFragment {
  
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gear_wal_view6, container, false);		
		mActivity.onBackTimer();
		return mView;
    }
}
