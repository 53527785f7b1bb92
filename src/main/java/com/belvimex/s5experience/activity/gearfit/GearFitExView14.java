/*
 * Reuses the gearfit_exe_view12 layout with a different run_count_bg and steps through three
 * readout entries. A Timer ticks every 1000 ms from time zero and, through mHandler, writes entry
 * step of the parallel arrays into tv1, tv2 and tv3. After the last entry the timer stops, point1
 * is animated and desc_gfi_exe16 is shown, and then a tap on point1 moves on.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Exercise / 운동
 */
public class GearFitExView14 extends BaseGearFragment {
	
	private String[] tHeart = {"75", "78", "84"};
	private String[] tTime = {"11:56", "14:05", "20:11"};
	private String[] tDistance = {"2.54", "2.02", "1.12"};
	private String[] tSpeed = {"5'27''", "5'33''", "5'55''"};
	
	private int step;
	private Timer timer;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
	{
		mView = inflater.inflate(R.layout.gearfit_exe_view12, container, false);
		final TextView tv1 = (TextView)mView.findViewById(R.id.tv1);
		final TextView tv2 = (TextView)mView.findViewById(R.id.tv2);
		final TextView tv3 = (TextView)mView.findViewById(R.id.tv3);
		mView.findViewById(R.id.run_count_bg).setBackgroundResource(R.drawable.fit_run_count_bg);
		// point1 is hidden here and is only passed to startClickAnimation after the last entry.
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		
		step = 0;
		timer = new Timer();
		class timerTask extends TimerTask{
			public void run(){
				mHandler.post(new Runnable() {
					public void run() {
						if (step < tHeart.length) {
							tv1.setText(tHeart[step]);
						}
						if (step < tTime.length) {
							tv2.setText(tDistance[step]);
						}
						if (step < tDistance.length) {
							tv3.setText(tTime[step] + "  " + tSpeed[step]);
						}
						// step goes up before the end check, so the third tick, at 2000 ms, shows
						// index 2 and also stops the timer, with no extra empty tick.
						step++;
						if (step >= tHeart.length){
							timer.cancel();
							startClickAnimation(R.id.point1);
							mActivity.showDescription(R.string.desc_gfi_exe16);
						}
					}
				});
			}
		}

		timer.schedule(new timerTask(),0,1000);

		mView.findViewById(R.id.point1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
				mActivity.onNextPage();
			}
		});
		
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
