/*
 * Runs a fourteen-page guided walkthrough. Each page is a fragment slid into ll_fragment and
 * usually has its own description text. The base activity drives the paging: onCreate calls
 * onNextPage to show the first page, and changePage receives the index of the page to build. Job 1
 * from onMainJob plays a timed measuring overlay and then moves on by itself, so that page needs
 * no tap to advance.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearExe extends BaseGearActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gear_exe1);
		
		hideDescription();
		// The cover and the animated icon start hidden and appear only while measuring runs.
		findViewById(R.id.coverBG).setVisibility(View.INVISIBLE);
		findViewById(R.id.mainAnim1).setVisibility(View.INVISIBLE);
        onNextPage();
	}

	@Override
	protected void changePage(int idx) {
		hideDescription();
		
		Fragment fragment = null;
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // This is the default enter animation. Cases 2 and 6 call setCustomAnimations again, and
        // that later call replaces it for the replace below.
        ft.setCustomAnimations(R.anim.slide_in_up, 0);
        
		switch (idx) {
		case 1:
			fragment = new GearExView1(); showDescription(R.string.desc_gea_exe01); break;
		case 2:
			fragment = new GearExView2(); showDescription(R.string.desc_gea_exe02); ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out); break;
		case 3:
			fragment = new GearExView3(); showDescription(R.string.desc_gea_exe03); break;
		case 4:
			fragment = new GearExView4(); showDescription(R.string.desc_gea_exe04); break;
		case 5:
			fragment = new GearExView5(); showDescription(R.string.desc_gea_exe05); break;
		case 6:
			fragment = new GearExView6(); showDescription(R.string.desc_gea_exe07); ft.setCustomAnimations(R.anim.slide_in_down, 0); break;
		case 7:
			// Page 7 sets no description, so the one hidden at the top of this method stays
			// hidden.
			fragment = new GearExView7(); break;
		case 8:
			fragment = new GearExView8(); showDescription(R.string.desc_gea_exe08); break;
		case 9:
			fragment = new GearExView9(); showDescription(R.string.desc_gea_exe09); break;
		case 10:
			fragment = new GearExView10(); showDescription(R.string.desc_gea_exe09); break;
		case 11:
			fragment = new GearExView11(); showDescription(R.string.desc_gea_exe10); break;
		case 12:
			fragment = new GearExView12(); showDescription(R.string.desc_gea_exe10); break;
		case 13:
			fragment = new GearExView13(); showDescription(R.string.desc_gea_exe12); break;
		case 14:
			fragment = new GearExView14(); showDescription(R.string.desc_gea_exe13); break;
		}
		
		ft.replace(R.id.ll_fragment, fragment);
		ft.commit();
	}
	
	@Override
	public void onMainJob(int jobId) {
		switch (jobId) {
		case 1: measuring(); break;
		}
	}
	private void measuring() {
		findViewById(R.id.coverBG).setBackgroundResource(R.drawable.gear_exe02_04_bg);
		findViewById(R.id.coverBG).setVisibility(View.VISIBLE);
		
		startClickAnimation(R.id.mainAnim1, R.anim.gear_exe02_04_icon);
		// At 3000 ms the icon animation stops and the cover and icon are hidden. At 5000 ms the
		// next page loads, which leaves a 2000 ms gap with the overlay gone.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopClickAnimation(R.id.mainAnim1);
				findViewById(R.id.mainAnim1).setVisibility(View.INVISIBLE);
				findViewById(R.id.coverBG).setVisibility(View.INVISIBLE);
			}
		}, 3000);
		
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
		        onNextPage();
			}
		}, 5000);
	}
}
