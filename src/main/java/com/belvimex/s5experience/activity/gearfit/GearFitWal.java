/*
 * Runs the wallpaper-change demo as twelve fragments that changePage swaps into ll_fragment. Each
 * fragment sets its own description. onMainJob(1) is the jump taken once a wallpaper has been
 * picked.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearFitWal extends BaseGearActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gearfit_wal);
		hideDescription();
		onNextPage();
	}
	
	@Override
	protected void changePage(int idx) {
		// Clears the old step's text; the new fragment shows its own text in onCreateView.
		hideDescription();
		Fragment fragment = null;
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		switch (idx) {
			case 1:
				fragment = new GearFitWalView1();
				break;
			case 2:
				fragment = new GearFitWalView2();
				break;
			case 3:
				fragment = new GearFitWalView3();
				break;
			case 4:
				fragment = new GearFitWalView4();
				break;
			case 5:
				fragment = new GearFitWalView5();
				break;
			case 6:
				fragment = new GearFitWalView6();
				break;
			case 7:
				fragment = new GearFitWalView7();
				break;
			case 8:
				fragment = new GearFitWalView8();
				break;
			case 9:
				fragment = new GearFitWalView9();
				break;
			case 10:
				fragment = new GearFitWalView10();
				break;
			case 11:
				fragment = new GearFitWalView11();
				break;
			case 12:
				fragment = new GearFitWalView12();
				break;
		}
		
		ft.replace(R.id.ll_fragment, fragment);
		ft.commit();
	}

	@Override
	public void onMainJob(int jobId) {
		switch (jobId) {
			case 1:
				// Setting the position to 10 before advancing means the step after a choice is the
				// same whichever wallpaper page (index 5, 6 or 10) called onMainJob.
				mIndex = 10;
				onNextPage();
				break;
		}
		
	}
}
