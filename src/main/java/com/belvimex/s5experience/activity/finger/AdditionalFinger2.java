/*
 * Runs the second demo step: a pointer animation points at the settings button, and tapping that
 * button stops the pointer and moves on to AdditionalFinger3.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger2 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout, so this screen enters by sliding down while the previous one
		// fades out.
		overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out);
        setContentView(R.layout.additional_finger2);

        final ImageView point1 = (ImageView) findViewById(R.id.pointImg1);
        final ImageView btnSetting = (ImageView) findViewById(R.id.btnSetting);
        
        
        point1.setVisibility(View.INVISIBLE);
        
        startClickAnimation(point1);
        
        btnSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(point1);
				
				Intent intent = new Intent(context, AdditionalFinger3.class);
        		startActivity(intent);
        		// finish() removes this step from the back stack, so pressing back does not return
        		// here.
        		finish();
			}
		});
        
		// description
        showDescription(R.string.desc_fin_sca02);
	}
}
