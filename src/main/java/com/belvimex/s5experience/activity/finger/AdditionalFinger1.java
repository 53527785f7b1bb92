/*
 * Runs the first demo step: a pointer animates and waits for a downward drag on it, and a long
 * enough drag stops the animation and opens AdditionalFinger2, closing this screen.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger1 extends BaseActivity {

	private ImageView pointImg ;
	private float startY ;
	private float endY ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.dataspeed_booster1);
        
        pointImg = (ImageView) findViewById(R.id.pointImg);

        startClickAnimation(pointImg, R.anim.swipe_animation);
        pointImg.setOnTouchListener(touchListener);
        
        // description
        showDescription(R.string.desc_fin_sca01);
	}
	
	private View.OnTouchListener touchListener = new View.OnTouchListener() { 
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
            	startY = event.getY();
            	
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
            	endY = event.getY();

            	// Only a downward drag of more than 100 pixels advances: down at 40 and up at 180
            	// gives 140 and moves on, while up at 120 gives 80 and is ignored.
            	if (endY - startY > 100) {
            		stopClickAnimation(pointImg, R.anim.swipe_animation);
                	
            		Intent intent = new Intent(context, AdditionalFinger2.class);
            		startActivity(intent);
            		finish();
            	}
            }
			
			// Returning true for ACTION_DOWN keeps the view receiving the rest of this gesture, so
			// the ACTION_UP tested above arrives.
			return true;
		}
	};	
}
