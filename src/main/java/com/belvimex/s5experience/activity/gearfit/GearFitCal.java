/*
 * Runs the GearFit demo through five fragment pages in R.id.ll_fragment, each with its own
 * description. Every page change hides the description and resets mainCover to fit_measuring_bg1.
 * Page 1 shows mainCover as a timed splash: at 2.5 s its image changes, and at 5 s it hides and
 * calls onNextPage, so page 2 needs no input. onMainJob does nothing in this activity.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearFitCal extends BaseGearActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gearfit_cal);
		onNextPage();
	}

	@Override
	public void onMainJob(int jobId) {
	}

	@Override
	protected void changePage(int idx) {
		hideDescription();
		// The reset runs on every page, so page 1 always starts from the first image even if bg2
		// was left in place.
		findViewById(R.id.mainCover).setBackgroundResource(R.drawable.fit_measuring_bg1);
		Fragment fragment = null;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		switch (idx) {
		case 1:
			findViewById(R.id.mainCover).setVisibility(View.VISIBLE);
			showDescription(R.string.desc_gfi_not01);
			// Both delays count from this call: 2500 ms for the image swap, 5000 ms to hide the
			// cover and advance.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.mainCover).setBackgroundResource(R.drawable.fit_measuring_bg2);
				}
			}, 2500);			
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					findViewById(R.id.mainCover).setVisibility(View.INVISIBLE);
					onNextPage();
				}
			}, 5000);
			// Page 1 already builds GearFitCalView1 behind the cover. Page 2 creates a fresh copy
			// of the same fragment with its own description.
			fragment = new GearFitCalView1();
			break;
		case 2:
			fragment = new GearFitCalView1();
			showDescription(R.string.desc_gfi_not02);
			break;
		case 3:
			fragment = new GearFitCalView2();
			showDescription(R.string.desc_gfi_not03);
			break;
		// Page 4 uses GearFitCalView4, which advances by itself after 2 s, and page 5 uses
		// GearFitCalView3. The class numbers do not follow page order.
		case 4:
			fragment = new GearFitCalView4();
			showDescription(R.string.desc_gfi_not06);
			break;
		case 5:
			fragment = new GearFitCalView3();
			showDescription(R.string.desc_gfi_not07);
			break;
		}
		ft.replace(R.id.ll_fragment, fragment);
		ft.commit();
	}
}
