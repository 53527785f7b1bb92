/*
 * Shows the accessory list. Each of the six item buttons opens AccessoryView for one product, and
 * the main button, the close button and the back key all call goHome.
 */
package com.belvimex.s5experience.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AccessoryMain extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.accessory_main);
	}
	
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()) {
		case R.id.btnMain: goHome(); break;
		case R.id.btnClose: goHome(); break;
		// goodsNo is the zero-based button index, from 0 for btnMenu1 up to 5 for btnMenu6.
		// AccessoryView uses it to index its title and image arrays, so it must stay within 0 to
		// 5.
		case R.id.btnMenu1: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 0);
			startActivity(intent);
			break;
		case R.id.btnMenu2: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 1);
			startActivity(intent);
			break;
		case R.id.btnMenu3: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 2);
			startActivity(intent);
			break;
		case R.id.btnMenu4: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 3);
			startActivity(intent);
			break;
		case R.id.btnMenu5: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 4);
			startActivity(intent);
			break;
		case R.id.btnMenu6: 
			intent = new Intent(context, AccessoryView.class);
			intent.putExtra("goodsNo", 5);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Back is routed to goHome instead of the default finish.
	 */
	@Override
	public void onBackPressed() {
		goHome();
	}

}
