/*
 * Plays a scripted speed comparison. Tapping btnStart animates two bars, bar1 over 8 seconds and
 * bar2 over 4, while a Timer ticks every 666 ms and writes the next value from the fixed sample
 * tables into the text views. The tick index step is shared by the timer runnable and the click
 * handler, which resets it. When bar1 ends, the timer is cancelled and msg1 fades to its complete
 * image; a second later the button is re-enabled so the run can be repeated. bar2's end only
 * updates msg2.
 */
package com.belvimex.s5experience.activity.dataspeed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;
import com.belvimex.s5experience.util.DataSpeedAnimation;

import java.util.Timer;
import java.util.TimerTask;

public class DataSpeedBooster5 extends BaseActivity {

	/**
	 * Eleven samples for the first bar. At one per 666 ms the last, index 10, appears at 6660 ms,
	 * before bar1's 8000 ms end.
	 */
	float[] dmb1 = {20.0f, 48.0f, 89.0f, 139.0f, 184.0f, 239.0f, 277.0f, 326.0f, 372.0f, 424.0f, 474.0f};
	int[] dper1 = {4, 10, 19, 29, 39, 50, 58, 69, 78, 89, 100};
	/**
	 * Six samples each for the second bar and the three rate labels. Index 5 appears at 3330 ms,
	 * within bar2's 4000 ms.
	 */
	float[] dmb2 = {45.0f, 105.0f,172.0f, 276.0f, 362.0f, 474.0f};
	int[] dper2 = {9, 22, 36, 58, 76, 100};
	int[] dmbps =  {45, 60, 67, 104, 86, 112};
	int[] dwifi = {20, 28, 41, 50, 45, 55};
	int[] dlte = {25, 32, 26, 54, 41, 57};
	
	int step;
	
	/**
	 * Zero until the first tap, then bar1's measured width, used for both bars.
	 */
	private int barWidth;
	
	private ImageView btnStart;
	private ImageView pointImg;
	private Timer timer;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dataspeed_booster5);
		final View bar1 = findViewById(R.id.bar1);
        final View bar2 = findViewById(R.id.bar2);
        final TextView mb1 = (TextView) findViewById(R.id.mb1);
        final TextView gb1 = (TextView) findViewById(R.id.gb1);
        final TextView per1 = (TextView) findViewById(R.id.per1);
        final TextView mb2 = (TextView) findViewById(R.id.mb2);
        final TextView gb2 = (TextView) findViewById(R.id.gb2);
        final TextView per2 = (TextView) findViewById(R.id.per2);
        final TextView mbps = (TextView) findViewById(R.id.mbps);
        final TextView wifi = (TextView) findViewById(R.id.wifi);
        final TextView lte = (TextView) findViewById(R.id.lte);
        final View msg1 = findViewById(R.id.msg1);
        final View msg2 = findViewById(R.id.msg2);
        
        bar1.setVisibility(View.INVISIBLE);
        bar2.setVisibility(View.INVISIBLE);
        msg1.setVisibility(View.INVISIBLE);
        msg2.setVisibility(View.INVISIBLE);
        
        // Created up front so onDestroy can cancel it even if start is never tapped.
        timer = new Timer();
        
        showDescriptionTop(R.string.desc_dat_boo05);

        
        pointImg = (ImageView)findViewById(R.id.pointImg);
        startClickAnimation(pointImg);
        
        btnStart = (ImageView)findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				// Blocks a second start while running; it is re-enabled one second after bar1
				// ends.
				btnStart.setClickable(false);
				handler.removeCallbacks(backCallback);
				hideDescription();
				
				msg1.setBackgroundResource(R.drawable.data_boo_05_start);
				msg2.setBackgroundResource(R.drawable.data_boo_05_start);
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_inout);
				msg1.startAnimation(anim);
				msg2.startAnimation(anim);
				step = 0;
	            // Read on tap rather than in onCreate, where layout has not run yet and getWidth
	            // would return 0.
	            if (barWidth == 0) {
	                barWidth = bar1.getWidth();
	            }
	            
	            // steps through the sample values every 666 ms on the UI thread
	            timer.cancel();
	            timer = new Timer();
	            timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						// TimerTask.run executes on the timer's own thread, so the view updates
						// are posted to handler instead of touching the TextViews here.
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								
								// Each table is bounded by its own length. Shorter tables keep
								// their last value while step keeps growing until the timer is
								// cancelled.
								if(step < dmb1.length){
									mb1.setText(String.format("%1.0f", dmb1[step]));
									per1.setText(String.format("%d", dper1[step]));
								}
								
								if(step < dmb2.length){
									mb2.setText(String.format("%1.0f", dmb2[step]));
									per2.setText(String.format("%d", dper2[step]));
								}
								
								if(step < dmbps.length)
									mbps.setText(String.format("%d", dmbps[step]));
								
								if(step < dwifi.length)
									wifi.setText(String.format("%d", dwifi[step]));

								if(step < dlte.length)
									lte.setText(String.format("%d", dlte[step]));
								
								step++;
							}
						});
						
					}
				}, 0, 666);
	            
	            startAnim(bar1, 8000)
	            	.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
							
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
							
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									msg1.setBackgroundResource(R.drawable.data_boo_05_complete);
									Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
									anim.setDuration(1000);
									anim.setFillAfter(true);
									msg1.startAnimation(anim);
						            // By 8000 ms the timer has ticked 13 times (0 to 7992 ms), so
						            // every sample has been shown before it stops.
						            timer.cancel();
								}
							});
							
							// The one-second delay matches the fade-in duration set above.
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									showDescriptionTop(R.string.desc_dat_boo06);
									btnStart.setClickable(true);
									onBackTimer();
								}
							}, 1000);
						}
					});
	            
	            startAnim(bar2, 4000)
            		.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
							
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
							
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							handler.post(new Runnable() {
								
								@Override
								public void run() {
									msg2.setBackgroundResource(R.drawable.data_boo_05_complete);
									Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
									anim.setDuration(1000);
									anim.setFillAfter(true);
									msg2.startAnimation(anim);
								}
							});
							
							
						}
					});
	            
			}
		});
	}
	
	private Animation startAnim(View v, int duration) {
        DataSpeedAnimation anim = new DataSpeedAnimation();
        anim.setDuration(duration);
        anim.setView(v, barWidth);
        anim.setFillAfter(true);
        v.startAnimation(anim);
        
        return anim;
    }

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
