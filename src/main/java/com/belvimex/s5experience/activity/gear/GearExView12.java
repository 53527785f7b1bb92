/*
 * Continues the workout readout on the same layout as GearExView10. A one-second Timer, forwarded
 * through mHandler, steps through five frames, then cancels itself and starts the click animation
 * on point1. Tapping point1 slides btn1 up with an animation. One second later it highlights
 * point2 and shows a description. Tapping btn1 advances the page. The timer and step counter are
 * shared between onCreateView's tasks and onDestroyView.
 */
package com.belvimex.s5experience.activity.gear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

import java.util.Timer;
import java.util.TimerTask;

public class GearExView12 extends BaseGearFragment {
	
	private Timer timer;
	private int step;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates gear_exe_view10, so this page uses the same tv1 to tv4, btn1 and point ids as
		// GearExView10.
		mView = inflater.inflate(R.layout.gear_exe_view10, container, false);
		
		// 연출 시작
		final TextView tv1 = (TextView)mView.findViewById(R.id.tv1);
		final TextView tv2 = (TextView)mView.findViewById(R.id.tv2);
		final TextView tv3 = (TextView)mView.findViewById(R.id.tv3);
		final TextView tv4 = (TextView)mView.findViewById(R.id.tv4);
		
		// Unlike GearExView10, img1 keeps the visibility set in the layout here.
		mView.findViewById(R.id.btn1).setVisibility(View.INVISIBLE);
		
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		mView.findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		
		step = 0;
		
		timer = new Timer();
		
		class timerTask extends TimerTask {
			@Override
			public void run() {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// With five frames, ticks at 0 to 4 s fill the views. After the fifth tick
						// step is 5, the timer stops, and point1 starts pulsing about four seconds
						// after start.
						if(step < tHeart.length) tv1.setText(tHeart[step]);
						if(step < tTime.length) tv2.setText(tTime[step]);
						if(step < tDistance.length) tv3.setText(tDistance[step] + getString(R.string.etc_gear_unit));
						if(step < tSpeed.length) tv4.setText(tSpeed[step] + "/" + getString(R.string.etc_gear_unit));
						
						step++;
						
						if(step >= tHeart.length) {
							timer.cancel();
							
							// Only the animation waits for the readout. The point1 click listener
							// is attached below at creation time, so a tap reaches it at any
							// point.
							startClickAnimation(R.id.point1);
						}
					}
				});
			}
		}
		
		timer.schedule(new timerTask(), 0, 1000);
		
		mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Animation anim;
				
				stopClickAnimation(R.id.point1);
				
				// setFillAfter keeps btn1 at the animation's final position instead of returning
				// it to its start.
				anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
				anim.setFillAfter(true);
				mView.findViewById(R.id.btn1).startAnimation(anim);
				
				// Waits 1000 ms after the tap before highlighting point2 and showing the
				// description.
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startClickAnimation(R.id.point2);
						mActivity.showDescription(R.string.desc_gea_exe11);
						
					}
				}, 1000);
			}
		});
		
		mView.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				mActivity.onNextPage();
			}
		});
		
		return mView;
	}
	
	/**
	 * Five parallel frames; the length of tHeart sets how many ticks run before the timer stops.
	 */
	private String[] tHeart = { "73", "68", "71", "77", "81" };
	private String[] tTime = { "09:15", "10:08", "11:16", "12:08", "13:04" };
	private String[] tDistance = { "0.60", "0.73", "0.81", "0.95", "1.02" };
	private String[] tSpeed = { "5'24''", "5'35''", "6'21''", "6'15''", "6'22''" };

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Stops remaining ticks if the page is left mid-readout.
		timer.cancel();
	}
	
	
}
