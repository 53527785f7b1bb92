/*
 * Third wallpaper preview, with fit_w3 and indicator 3 lit. Unlike the second preview it can also
 * go back: a horizontal gesture on img1 moves forward, moves back or picks this wallpaper. After
 * 2000 ms, choiceCallback adds point2 as an animated choice button. Picking stores the drawable id
 * under "wallpaper" and calls onMainJob(1).
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;
import com.belvimex.s5experience.activity.UserData;

public class GearFitWalView6 extends BaseGearFragment {

	private float startX;
	private float endX;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gearfit_wal_view4, container, false);
		
		mView.findViewById(R.id.img1).setBackgroundResource(R.drawable.fit_w3);
		mView.findViewById(R.id.indi3).setBackgroundResource(R.drawable.fit_indi_on);
		
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		mView.findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		
		mView.findViewById(R.id.img1).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) { 
					startX = event.getX(); 
				} else if (event.getAction() == MotionEvent.ACTION_UP) { 
					endX = event.getX();
					// move is positive for leftward travel, with a 100-pixel dead zone. For
					// example, 300 to 150 (move 150) goes forward and 150 to 300 (move -150) goes
					// back. Anything within 100 pixels either way, including a tap, picks this
					// wallpaper.
					float move = startX - endX;
					if (move > 100) {
						mActivity.onNextPage();
					} else if (move < -100) {
						mActivity.onPrePage();
					} else {
						UserData.setValue(getActivity(), "wallpaper", String.valueOf(R.drawable.fit_wt_wallpaper_3));
						mActivity.onMainJob(1);
					}
				}
				return true;
			}
		});
		
		mActivity.showDescription(R.string.desc_gfi_wal04);
		onChoiceTimer();
		return mView;
	}
	
	/**
	 * Runs once on mHandler and attaches the point2 listener only then, so point2 does nothing
	 * before the 2000 ms delay.
	 */
	public Runnable choiceCallback = new Runnable() {
		@Override
		public void run() {
			startClickAnimation(R.id.point2);
			mView.findViewById(R.id.point2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserData.setValue(getActivity(), "wallpaper", String.valueOf(R.drawable.fit_wt_wallpaper_3));
					mActivity.onMainJob(1);
				}
			});
		}
	};
	
	public void onChoiceTimer() {
		mHandler.removeCallbacks(choiceCallback);
		mHandler.postDelayed(choiceCallback, 2000);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels a choiceCallback still pending when the view goes away.
		mHandler.removeCallbacks(choiceCallback);
	}
}
