/*
 * Base for fragments shown by a BaseGearActivity. onAttach keeps the host cast to that type, so
 * any other host throws ClassCastException, and it creates a handler. The animation helpers look
 * up views in mView, which a subclass must set before calling them. onDestroy drops the host
 * reference and any queued callbacks.
 */
package com.belvimex.s5experience.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belvimex.s5experience.R;

public class BaseGearFragment extends Fragment {
	
	protected View mView;
	protected BaseGearActivity mActivity;
	protected Handler mHandler;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mHandler = new Handler();
		mActivity = (BaseGearActivity) activity;
	}
	
	public void startSwipeAnimation(int resId) {
		startClickAnimation(resId, R.anim.swipe_animation);
	}

	public void startClickAnimation(int resId) {
		startClickAnimation(resId, R.anim.click_animation);
	}

	public void startClickAnimation(int resId, int animR) {
		// A null mView at this point throws here.
		View view = mView.findViewById(resId);
		view.setBackgroundResource(animR);
		AnimationDrawable clickAnimation = (AnimationDrawable) view.getBackground();
		view.setVisibility(View.VISIBLE);
		clickAnimation.start();
	}

	public void stopClickAnimation(int resId) {
		View view = mView.findViewById(resId);
		if (view.getBackground() instanceof AnimationDrawable) {
			AnimationDrawable clickAnimation = (AnimationDrawable) view.getBackground();
			view.setVisibility(View.INVISIBLE);
			clickAnimation.stop();
		}
	}
	
	@Override
	public void onDestroy() {
		mActivity = null;
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
