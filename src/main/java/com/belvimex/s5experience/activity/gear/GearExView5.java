/*
 * Leads the user through four steps on one layout. A downward swipe on point1 scrolls to the end
 * and highlights point2 500 ms later. Tapping point2 reveals btn1 and btn2, with btn1 checked, and
 * highlights point3 500 ms later. Tapping point3 checks btn2, starts a swipe hint on point4 and
 * shows a description. A downward swipe on point4 advances the page. The scroll view consumes
 * direct touches, so it moves only through code.
 */
package com.belvimex.s5experience.activity.gear;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearExView5 extends BaseGearFragment {
	
	/**
	 * Written on press and read on release by whichever of the point1 or point4 listeners is
	 * receiving the gesture.
	 */
	private float startY;
	private float endY;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mView = inflater.inflate(R.layout.gear_exe_view5, container, false);
		
		final View point1 = mView.findViewById(R.id.point1);
		final View point2 = mView.findViewById(R.id.point2);
		final View point3 = mView.findViewById(R.id.point3);
		final View point4 = mView.findViewById(R.id.point4);
		final View btn1 = mView.findViewById(R.id.btn1);
		final View btn2 = mView.findViewById(R.id.btn2);
		
		// All four hint points and both buttons start hidden; btn1 and btn2 become visible in
		// point2's click handler.
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		point3.setVisibility(View.INVISIBLE);
		point4.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		
		// Swallows every touch so the user cannot scroll by hand; scrolling happens only after the
		// point1 swipe.
		mView.findViewById(R.id.scrollView).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		
		startSwipeAnimation(R.id.point1);
		
		point1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					
					float move = endY - startY;
					
					// Only a downward drag of more than 100 pixels counts: pressing at y=10 and
					// releasing at y=120 gives 110 and scrolls. Upward drags give a negative value
					// and are ignored.
					if(move > 100) {
						stopClickAnimation(R.id.point1);
						ScrollView scroll = (ScrollView)mView.findViewById(R.id.scrollView);
						scroll.invalidate();
						scroll.requestLayout();
						// Passes the view's own height as the target; ScrollView clamps it to its
						// maximum scroll.
						scroll.smoothScrollTo(0, scroll.getHeight());
						
						// The 500 ms delay before point2 is highlighted runs on mHandler.
						mHandler.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								startClickAnimation(R.id.point2);
							}
						}, 500);
					}
				}
				return true;
			}
		});
		
		point2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stopClickAnimation(R.id.point2);
				// btn1 gets its checked background before it is shown, so it never appears
				// unchecked.
				btn1.setBackgroundResource(R.drawable.gear_exe01_05_heart_check_on);
				btn1.setVisibility(View.VISIBLE);
				btn2.setVisibility(View.VISIBLE);
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						startClickAnimation(R.id.point3);
					}
				}, 500);
				
			}
		});
		
		point3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				stopClickAnimation(R.id.point3);
				// btn2 was shown with its layout background in the previous step and switches to
				// the checked one here.
				btn2.setBackgroundResource(R.drawable.gear_exe01_05_coach_check_on);
				
				startSwipeAnimation(R.id.point4);
				
				mActivity.showDescription(R.string.desc_gea_exe06);
			}
		});
		
		point4.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					startY = event.getY();
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					endY = event.getY();
					
					float move = endY - startY;
					
					// Uses the same 100-pixel downward threshold as point1; this swipe ends the
					// page.
					if(move > 100) {
						mActivity.onNextPage();
						
						return true;
					}
				}
				return true;
			}
		});
		
		return mView;
	}
}
