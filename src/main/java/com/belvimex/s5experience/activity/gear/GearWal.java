/*
 * Shows the GearWal demo as a series of fragment pages in R.id.ll_fragment. changePage picks one
 * fragment per index from 1 to 5 and sets the matching description. Page 5 is GearWalView6. The
 * fragments call back into this activity: GearWalView4 calls onMainJob(1), and point1 then turns
 * the activity's own pointImg1 into a tappable hotspot whose tap calls onNextPage.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearWal extends BaseGearActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before anything else, because changePage and point1 look up
		// pointImg1 and ll_fragment in it.
		setContentView(R.layout.gear_wal);
		hideDescription();
		onNextPage();
	}

	@Override
	protected void changePage(int idx) {
        hideDescription();
		Fragment fragment = null;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only an enter animation is given; the exit animation is 0, so the outgoing fragment
        // leaves without one.
        ft.setCustomAnimations(R.anim.slide_in_up, 0);
		switch (idx) {
		case 1:
	    	// pointImg1 is hidden on page 1. It becomes the hotspot again only through
	    	// onMainJob(1).
	    	findViewById(R.id.pointImg1).setVisibility(View.INVISIBLE);
			fragment = new GearWalView1();
			break;
		case 2:
			fragment = new GearWalView2();
			showDescription(R.string.desc_gea_wal02);
			break;
		case 3:
			fragment = new GearWalView3();
			showDescription(R.string.desc_gea_wal03);
			break;
		case 4:
			fragment = new GearWalView4();
			showDescription(R.string.desc_gea_wal04);
			break;
		case 5:
			fragment = new GearWalView6();
			showDescription(R.string.desc_gea_wal07);
			break;
		}
        ft.replace(R.id.ll_fragment, fragment);
        ft.commit();
	}

	@Override
	public void onMainJob(int jobId) {
		switch (jobId) {
		case 1:
			point1();
			break;
		}
	}
	
	/**
	 * setOnClickListener replaces any earlier listener, so calling onMainJob(1) again rebinds the
	 * same hotspot rather than adding a second one.
	 */
	private void point1() {
		startClickAnimation(R.id.pointImg1);
    	findViewById(R.id.pointImg1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(R.id.pointImg1);
				onNextPage();
			}
		});
    }
}
