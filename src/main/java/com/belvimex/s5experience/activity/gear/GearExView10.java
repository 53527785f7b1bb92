/*
 * Vibrates the device for 400 ms on entry, then plays back a scripted workout readout on four
 * TextViews. A Timer ticks once a second, and each tick is posted to mHandler, which writes the
 * next entry of the heart, time, distance and speed arrays. The shared step counter indexes all
 * four arrays. Once step reaches the length of tHeart, the timer is cancelled and the activity is
 * asked for the next page. onDestroyView cancels the same timer so no further ticks run after the
 * view is gone.
 */
package com.belvimex.s5experience.activity.gear;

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

public class GearExView10 extends BaseGearFragment {
	
	/**
	 * Created in onCreateView and cancelled either after the last frame or in onDestroyView, so
	 * onDestroyView relies on onCreateView having run first.
	 */
	private Timer timer;
	/**
	 * Frame index shared by all four arrays; it is only read and incremented inside the runnable
	 * posted to mHandler.
	 */
	private int step;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gear_exe_view10, container, false);
		
		// 진동 연출
		((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
		
		
		// 연출 시작
		final TextView tv1 = (TextView)mView.findViewById(R.id.tv1);
		final TextView tv2 = (TextView)mView.findViewById(R.id.tv2);
		final TextView tv3 = (TextView)mView.findViewById(R.id.tv3);
		final TextView tv4 = (TextView)mView.findViewById(R.id.tv4);
		
		// Hidden for the whole page; nothing in this class shows these views again.
		mView.findViewById(R.id.img1).setVisibility(View.INVISIBLE);
		mView.findViewById(R.id.btn1).setVisibility(View.INVISIBLE);
		
		mView.findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		mView.findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		
		step = 0;
		
		timer = new Timer();
		
		class timerTask extends TimerTask {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's own thread, so the view updates are handed
				// to mHandler instead of touching the TextViews there.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Each array has its own bounds check. All four arrays hold 6 entries, so
						// ticks at 0 to 5 s show frames 0 to 5. After the sixth tick step becomes
						// 6, and the page advances about five seconds after start.
						if(step < tHeart.length) tv1.setText(tHeart[step]);
						if(step < tTime.length) tv2.setText(tTime[step]);
						if(step < tDistance.length) tv3.setText(tDistance[step] + getString(R.string.etc_gear_unit));
						if(step < tSpeed.length) tv4.setText(tSpeed[step] + "/" + getString(R.string.etc_gear_unit));
						
						
						step++;
						
						if(step >= tHeart.length) {
							timer.cancel();
							mActivity.onNextPage();
						}
						
					}
				});
			}
		}
		
		// A delay of 0 shows the first frame at once, and later frames follow every 1000 ms.
		timer.schedule(new timerTask(), 0, 1000);

		return mView;
	}
	
	/**
	 * Parallel arrays in which index i of each is one displayed frame; the length of tHeart
	 * decides when the readout stops.
	 */
	private String[] tHeart = { "0", "65", "68", "70", "68", "65" };
	private String[] tTime = { "00:00", "00:59", "02:01", "03:04", "03:58", "05:02" };
	private String[] tDistance = { "0.00", "0.06", "0.13", "0.19", "0.24", "0.30" };
	private String[] tSpeed = { "0'00''", "5'27''", "5'42''", "5'34''", "5'28''", "5'13''" };
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Stops any remaining ticks when the page is left before the readout finishes.
		timer.cancel();
	}
	
}
