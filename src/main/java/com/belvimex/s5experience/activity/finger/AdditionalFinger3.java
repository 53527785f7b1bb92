/*
 * Runs the third demo step: the pointer itself is the target, and tapping it stops its animation
 * and opens AdditionalFinger4, closing this screen.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger3 extends BaseActivity {

	/**
	 * Kept as a field so the click listener can stop the animation on the same view it started on.
	 */
	private ImageView pointImg ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enters with a fade in while the previous screen slides out upward.
		overridePendingTransition(R.anim.fade_in, R.anim.slide_out_up);
        setContentView(R.layout.additional_finger3);
        
        pointImg = (ImageView) findViewById(R.id.pointImg);
        
        startClickAnimation(pointImg);
        
        pointImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg);
				
				Intent intent = new Intent(AdditionalFinger3.this, AdditionalFinger4.class);
        		startActivity(intent);
        		finish();
			}
		});
        
		// description
        showDescription(R.string.desc_fin_sca03, 146.6f);
	}
}
