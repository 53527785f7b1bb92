/*
 * Runs the fourth demo step: three markers are highlighted one after another, each with its own
 * top description, and then the pointer appears and a tap on btn1 opens AdditionalFinger5. The
 * timing comes from three handler posts that are all measured from onCreate, at 4, 8 and 12
 * seconds, rather than chained, so each delay is absolute and not relative to the step before it.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger4 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_finger4);

        final View point = findViewById(R.id.pointImg);
        final View point1 = findViewById(R.id.point1);
        final View point2 = findViewById(R.id.point2);
        final View point3 = findViewById(R.id.point3);

        point.setVisibility(View.INVISIBLE);
        point1.setVisibility(View.INVISIBLE);
        point2.setVisibility(View.INVISIBLE);
        point3.setVisibility(View.INVISIBLE);
        
        // One animation instance is shared, and each step clears it from the previous marker
        // before starting it on the next.
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
        
        showDescriptionTop(R.string.desc_fin_sca04_1);
        point1.startAnimation(anim);
        
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				point1.clearAnimation();
				point2.startAnimation(anim);
				
				showDescriptionTop(R.string.desc_fin_sca04_2);
			}
		}, 4000);
        
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				point2.clearAnimation();
				point3.startAnimation(anim);

				showDescriptionTop(R.string.desc_fin_sca04_3);
			}
		}, 8000);
        
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				point3.clearAnimation();
				startClickAnimation(point);

				showDescriptionTop(R.string.desc_fin_sca04_4);
				
				// The click listener is attached only in the 12-second step, so taps on btn1
				// before then do nothing here.
				findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						stopClickAnimation(point);
						
						Intent intent = new Intent(AdditionalFinger4.this, AdditionalFinger5.class);
		        		startActivity(intent);
		        		finish();
					}
				});
			}
		}, 12000);
	}
}
