/*
 * Runs a step-by-step Gear Fit exercise demo. Each step swaps one fragment into ll_fragment and
 * shows that step's description. A hidden cover and image act as an overlay for a measuring
 * animation. Steps are loaded through changePage, and onMainJob(1) starts the measuring sequence
 * on the shared mHandler.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearActivity;

public class GearFitExe extends BaseGearActivity {

	private View mainCover;
	private View mainImg1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gearfit_exe);
		hideDescription();
		
		mainCover = findViewById(R.id.mainCover);
		mainImg1 = findViewById(R.id.mainImg1);
		
		// The overlay stays hidden until measuring runs, and measuring's 5000 ms callback hides it
		// again.
		mainCover.setVisibility(View.INVISIBLE);
		mainImg1.setVisibility(View.INVISIBLE);
		
		// The first step is loaded through the base class's onNextPage rather than by calling
		// changePage directly.
		onNextPage();
	}
	
	@Override
	protected void changePage(int idx) {
		hideDescription();
		Fragment fragment = null;
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		switch (idx) {
			case 1:
				fragment = new GearFitExView01();
				showDescription(R.string.desc_gfi_exe01);
				break;
			case 2:
				fragment = new GearFitExView02();
				showDescription(R.string.desc_gfi_exe02);
				break;
			case 3:
				fragment = new GearFitExView1();
				showDescription(R.string.desc_gfi_exe03);
				break;
			case 4:
				fragment = new GearFitExView2();
				showDescription(R.string.desc_gfi_exe04);
				break;
			case 5:
				fragment = new GearFitExView3();
				showDescription(R.string.desc_gfi_exe05);
				break;
			case 6:
				fragment = new GearFitExView4();
				showDescription(R.string.desc_gfi_exe06);
				break;
			case 7:
				fragment = new GearFitExView5();
				showDescription(R.string.desc_gfi_exe07);
				break;
			case 8:
				fragment = new GearFitExView6();
				showDescription(R.string.desc_gfi_exe09);
				break;
			case 9:
				fragment = new GearFitExView7();
				showDescription(R.string.desc_gfi_exe10);
				break;
			case 10:
				fragment = new GearFitExView8();
				showDescription(R.string.desc_gfi_exe12);
				break;
			case 11:
				fragment = new GearFitExView10();
				showDescription(R.string.desc_gfi_exe13);
				break;
			case 12:
				fragment = new GearFitExView11();
				showDescription(R.string.desc_gfi_exe14);
				break;
			case 13:
				fragment = new GearFitExView12();
				showDescription(R.string.desc_gfi_exe15);
				break;
			case 14:
				fragment = new GearFitExView13();
				showDescription(R.string.desc_gfi_exe15);
				break;
			case 15:
				fragment = new GearFitExView14();
				showDescription(R.string.desc_gfi_exe15);
				break;
			case 16:
				fragment = new GearFitExView15();
				showDescription(R.string.desc_gfi_exe17);
				break;
			case 17:
				fragment = new GearFitExView16();
				showDescription(R.string.desc_gfi_exe18);
				break;
		}
		
		// replace drops the previous step's fragment from ll_fragment, so only one step's fragment
		// is attached at a time.
		ft.replace(R.id.ll_fragment, fragment);
		ft.commit();
	}

	@Override
	public void onMainJob(int jobId) {
		switch (jobId) {
			case 1:
				measuring();
				break;
		}
		
	}
	
	/**
	 * Shows the cover, starts the measuring animation on mainImg1 and shows its text. At 4500 ms
	 * it advances to the next step, and at 5000 ms it stops the animation and hides the cover. The
	 * next step's fragment therefore sits under the overlay for the last 500 ms.
	 */
	private void measuring() {
		mainCover.setVisibility(View.VISIBLE);
		startClickAnimation(R.id.mainImg1, R.anim.fit_measuring);
		showDescription(R.string.desc_gfi_exe13);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onNextPage();
			}
		}, 4500);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopClickAnimation(R.id.mainImg1);
				mainCover.setVisibility(View.INVISIBLE);
			}
		}, 5000);
	}
}
