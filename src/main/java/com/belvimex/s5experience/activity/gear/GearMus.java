/*
 * Runs an eight-page music-control walkthrough in which changePage picks each fragment and
 * description, and the fragments call onNextPage to advance. A service started with the action
 * "fitness.exercise.music" plays during the middle pages. This activity stops it on page 1, 2000
 * ms after page 8 opens, and on destroy.
 */
package com.belvimex.s5experience.activity.gear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearMus extends BaseGearActivity {
	/**
	 * Assigned on page 1 and reused on page 8, so page 8 relies on page 1 having run first.
	 */
	private View mainCover;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gear_mus);
        
        hideDescription();
        onNextPage();
    }
	
	@Override
	protected void changePage(int idx) {
		hideDescription();
		
		Fragment fragment = null;
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_up, 0);
        
		switch (idx) {
		case 1:  
			// The intent is limited to this app's package, because newer Android rejects implicit
			// service intents. Stopping here first clears any music left over from an earlier run.
			stopService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
			mainCover = this.findViewById(R.id.mainCover);
			mainCover.setVisibility(View.INVISIBLE);
			fragment = new GearMusView6();
			showDescription(R.string.desc_gea_mus01); 
			break;
		case 2:
			fragment = new GearMusView7();
			showDescription(R.string.desc_gea_mus01);
			// This later call replaces the default slide_in_up for this page's replace.
			ft.setCustomAnimations(R.anim.slide_right_in, 0);
			break;
		case 3:
			fragment = new GearMusView1();
			showDescription(R.string.desc_gea_mus02);
			ft.setCustomAnimations(R.anim.slide_right_in, 0);
			break;
		case 4:
			fragment = new GearMusView3();
			showDescription(R.string.desc_gea_mus04);
			break;
		case 5:
			fragment = new GearMusView2();
			showDescription(R.string.desc_gea_mus03);
			break;
		case 6:
			fragment = new GearMusView4();
			showDescription(R.string.desc_gea_mus05);
			break;
		case 7:
			fragment = new GearMusView5();
			showDescription(R.string.desc_gea_mus08);
			break;
		case 8:
			mainCover.setVisibility(View.VISIBLE);
			showDescription(R.string.desc_gea_mus10);
			fragment = new GearMusView1();
			onBackTimer();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					stopService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
				}
			}, 2000);
			break;
		}
		
		ft.replace(R.id.ll_fragment, fragment);
		ft.commit();
	}
	
	@Override
	public void onMainJob(int jobId) {}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the music when the activity is destroyed mid-walkthrough.
		stopService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
	}
}
