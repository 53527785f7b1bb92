/*
 * Plays back a recorded-exercise readout. After a 400 ms vibration, a Timer ticks every 1000 ms
 * starting at 2000 ms, and each tick, handed to mHandler, writes entry step of the parallel arrays
 * into tv1, tv2 and tv3. When step reaches the length of tHeart, the timer is cancelled and
 * onNextPage is called; onDestroyView also cancels it.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Record
 */
public class GearFitExView12 extends BaseGearFragment {
	
	/**
	 * Parallel arrays read at the same step index; each holds four entries.
	 */
	private String[] tHeart = {"00", "69", "66", "65"};
	private String[] tTime = {"00:00", "03:05", "05:11", "08:31"};
	private String[] tDistance = {"5.00", "4.32", "4.02", "3.39"};
	private String[] tSpeed = {"0'00''", "5'33''", "5'24''", "5'13''"};
	
	private int step;
	private Timer timer;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view12, container, false);
		
		// 진동
		Vibrator vib = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(400);
		
		final TextView tv1 = (TextView)mView.findViewById(R.id.tv1);
		final TextView tv2 = (TextView)mView.findViewById(R.id.tv2);
		final TextView tv3 = (TextView)mView.findViewById(R.id.tv3);
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		
		step = 0;
		timer = new Timer();
		class timerTask extends TimerTask{
			public void run(){
				// This runs on the Timer thread, so view updates are handed to mHandler rather
				// than done here.
				mHandler.post(new Runnable() {
					public void run() {
						// With four entries, the ticks at 2000, 3000, 4000 and 5000 ms show
						// indices 0 to 3, and the tick at 6000 ms sees step 4, cancels the timer
						// and moves on.
						if (step >= tHeart.length){
							timer.cancel();
							mActivity.onNextPage();
						}
						else{
							if (step < tHeart.length) {
								tv1.setText(tHeart[step]);
							}
							if (step < tTime.length) {
								tv2.setText(tDistance[step]);
							}
							if (step < tDistance.length) {
								tv3.setText(tTime[step] + "  " + tSpeed[step]);
							}
						}
						step++;
					}
				});
			}
		}

		timer.schedule(new timerTask(),2000,1000);

		return mView;
	}
	
	/* (non-Javadoc)
	 * @see com.belvimex.s5experience.activity.BaseGearFragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		timer.cancel();
	}
	
}
