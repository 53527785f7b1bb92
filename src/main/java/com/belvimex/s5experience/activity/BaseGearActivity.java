/*
 * Base for paged screens: mIndex holds the current page, and onPrePage and onNextPage move it by
 * one and pass it to changePage, which subclasses override. The back timer, isAutoBack flag and
 * BackActivity result handling work as in the other base activity. Retry, however, restarts in
 * place at page 1 and turns the timer back on. The description here is a view in the activity's
 * own layout that is only shown or hidden.
 */
package com.belvimex.s5experience.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belvimex.s5experience.R;

public class BaseGearActivity extends FragmentActivity {

	protected Handler mHandler;
	/**
	 * Nothing here bounds mIndex; changePage gets whatever value results.
	 */
	protected int mIndex;
	protected Context context;
	private boolean isAutoBack = true;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		context = this;
		mHandler = new Handler();
	}
	
	public void onPrePage() {
		mIndex--;
		changePage(mIndex);
	}

	public void onNextPage() {
		mIndex++;
		changePage(mIndex);
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public void onMainJob(int jobId) {
		
	}

	/**
	 * Does nothing here; subclasses draw the page for the given index.
	 */
	protected void changePage(int index) {}

	public void startSwipeAnimation(int resId) {
		startClickAnimation(resId, R.anim.swipe_animation);
	}

	public void startClickAnimation(int resId) {
		startClickAnimation(resId, R.anim.click_animation);
	}

	public void startClickAnimation(int resId, int animR) {
		View view = findViewById(resId);
		view.setBackgroundResource(animR);
		AnimationDrawable clickAnimation = (AnimationDrawable) view.getBackground();
		view.setVisibility(View.VISIBLE);
		clickAnimation.start();
	}

	public void stopClickAnimation(int resId) {
		View view = findViewById(resId);
		
		if (view.getBackground() instanceof AnimationDrawable) {
			AnimationDrawable clickAnimation = (AnimationDrawable) view.getBackground();
			view.setVisibility(View.INVISIBLE);
			clickAnimation.stop();
		}
	}

	public void onBackTimer() {
		onBackTimer(4000);
	}
	
	public void onBackTimer(int delay) {
		mHandler.removeCallbacks(backCallback);
		
		if(isAutoBack) {
			mHandler.postDelayed(backCallback, delay);
		}
	}
	
	public Runnable backCallback = new Runnable() {

		@Override
		public void run() {
			if(isAutoBack) {
				onBackPressed();
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		isAutoBack = false;
		Intent intent = new Intent(this, BackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 999);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 999) {
			if(resultCode == 999) {
				finish();
			} else if(resultCode == 888) {
				goHome();
			} else if(resultCode == 777) {
				goRetry();
			} else if(resultCode == 666) {
				goSubMenu();
			}
		}
	}
	
	public void goHome() {
		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void goSubMenu() {
		Intent intent = new Intent(this, UserData.getMenuActivity(context));
		startActivity(intent);
		finish();
	}
	
	public void goRetry() {
		// Retry restarts in place: the timer is turned back on, queued callbacks are dropped, and
		// mIndex goes 0 → 1 through onNextPage, so changePage(1) runs.
		isAutoBack = true;
		mHandler.removeCallbacksAndMessages(null);
		mIndex = 0;
		onNextPage();
	}
	

	/**
	 * Nothing is written to outState and super is not called, so this activity saves no state for
	 * itself or its fragments.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * The layout must contain the textDesc and description views.
	 */
	public void showDescription(int stringResourceID) {
		((TextView) findViewById(R.id.textDesc)).setText(stringResourceID);
		findViewById(R.id.description).setVisibility(View.VISIBLE);
	}

	public void hideDescription() {
		findViewById(R.id.description).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
