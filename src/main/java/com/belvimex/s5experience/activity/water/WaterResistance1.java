/*
 * Intro screen for the water feature. img2, btn1 and point1 start hidden. After 3000 ms img1 fades
 * out while img2 fades in, btn1 appears and point1 starts its click animation. Tapping btn1 then
 * opens WaterResistance2 and finishes this activity.
 */
package com.belvimex.s5experience.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class WaterResistance1 extends BaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_resistance1);
		
		//Find Layouts
		final View img1 = findViewById(R.id.img1);
		final View img2 = findViewById(R.id.img2);
		final View btn1 = findViewById(R.id.btn1);
		final View point1 = findViewById(R.id.pointImg1);
		
		//Hide until the animation starts
		img2.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);
		point1.setVisibility(View.INVISIBLE);
		
		//Animate
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				img1.setVisibility(View.INVISIBLE);
				
				Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.fade_out);
				anim1.setDuration(1000);
				img1.startAnimation(anim1);
				
				Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.fade_in);
				anim2.setDuration(1000);
				// img2 is never set VISIBLE, so fill-after is what keeps the end state of the 1000
				// ms fade-in applied once it finishes.
				anim2.setFillAfter(true);
				img2.startAnimation(anim2);
				
				btn1.setVisibility(View.VISIBLE);
				startClickAnimation(point1);
			}
		}, 3000);
		
		//Next page
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WaterResistance2.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
