/*
 * Runs the final finger step: it reuses the first step's layout with its pointer hidden and passes
 * 2000 to the base class's onBackTimer.
 */
package com.belvimex.s5experience.activity.finger;

import android.os.Bundle;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger9 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.dataspeed_booster1);
        
        findViewById(R.id.pointImg).setVisibility(View.INVISIBLE);
        
        onBackTimer(2000);
	}
}
