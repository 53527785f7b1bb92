/*
 * Base for the app's plain screens: it owns a main-thread Handler that drives an automatic back
 * timer, sends back presses to BackActivity and acts on the code it returns, plays frame-animation
 * highlights on views, and shows a description banner as a separate window over the activity.
 * onCreate must run before onBackTimer, because it creates the handler. The isAutoBack flag is
 * cleared on the first back press and is never set again in this class, so from then on the timer
 * neither posts nor fires. The banner window is removed by hideDescription, by the next
 * showDescription and by onDestroy.
 */
package com.belvimex.s5experience.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.util.Util;

public class BaseActivity extends Activity {

	protected Context context;
	public Handler handler;
	private AnimationDrawable clickAnimation;
	private View descPopup;
	/**
	 * Cleared for good by onBackPressed, so a callback that is already queued finds it false and
	 * does nothing.
	 */
	private boolean isAutoBack = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new Handler();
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
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		System.gc();
	}
	
    protected void openVideo(String url) {

		Uri uri;

		if (Util.isAppInstalled("com.google.android.youtube", this)) {
			uri = Uri.parse("vnd.youtube://" + url);
		} else {
			// Youtube 어플이 설치되어 있지 않을 경우에
			// 예외처리 하여 Youtube 링크가 걸린 페이지를 호출하도록 한다.
			uri = Uri.parse("http://m.youtube.com/watch?v=" + url);
		}

		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
	}
	
	/**
	 * Opening the options menu starts the main menu screen each time instead of showing menu
	 * items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
		
		return true;
	}
	
	public void startClickAnimation(View v) {
		startClickAnimation(v, R.anim.click_animation);
	}
	
	/**
	 * animR must be an animation-list drawable, since the background is cast to AnimationDrawable;
	 * only the most recently started animation is kept in the field.
	 */
	public void startClickAnimation(View v, int animR) {
		v.setBackgroundResource(animR);
		clickAnimation = (AnimationDrawable) v.getBackground();
	    v.setVisibility(View.VISIBLE);
	    clickAnimation.start();
	}
	
	public void stopClickAnimation(View v) {
		stopClickAnimation(v, R.anim.click_animation);
	}
	
	public void stopClickAnimation(View v, int animR) {
	    // The type check means that stopping a view whose animation was never started only leaves
	    // it as it is.
	    if (v.getBackground() instanceof AnimationDrawable) {
	    	clickAnimation = (AnimationDrawable) v.getBackground();
			v.setVisibility(View.INVISIBLE);	    	
	    	clickAnimation.stop();
	    }
	}
	
	public void onBackTimer() {
		onBackTimer(4000);
	}
	
	public void onBackTimer(int delay) {
		// Removing first makes repeated calls restart the countdown instead of stacking callbacks:
		// calls at 0 ms and 3000 ms with 4000 ms give a single back press at 7000 ms.
		handler.removeCallbacks(backCallback);
		
		if(isAutoBack) {
			handler.postDelayed(backCallback, delay);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Clearing the flag before opening the back screen stops any pending timer callback from
		// opening a second one.
		isAutoBack = false;
		Intent intent = new Intent(this, BackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 999);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Result codes from BackActivity: 999 finish, 888 home, 777 retry, 666 sub menu; any other
		// code leaves this screen open.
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
		// When this activity is already the stored task activity, nothing happens and the screen
		// stays as it is.
		if(getClass() != UserData.getTaskActivity(context)) {
			Intent intent = new Intent(this, UserData.getTaskActivity(context));
			startActivity(intent);
			finish();	
		}
	}


    public void recycle(View view) {

        Drawable drawable = view.getBackground();
        // Only bitmap backgrounds are recycled; any other drawable is left untouched.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            if(bd.getBitmap() != null){
                Bitmap bitmap = bd.getBitmap();
                bitmap.recycle();
            }
        }
    }
	
	public void hideDescription() {
		
		// A null descPopup means no banner is shown; setting it to null after removal makes a
		// second call do nothing.
		if(descPopup != null) {
			WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			mWindowManager.removeView(descPopup);
			descPopup = null;
		}
	}
	
	public void changeDescription(String desc) {
		if(descPopup != null) {
			TextView textView = (TextView) descPopup.findViewById(R.id.textDesc);
			textView.setText(desc);
		}			
	}
	
	public void showDescription(int stringResourceID) {
		// Direction 0 anchors the banner 86.5 dp above the bottom; direction 1 places it that far
		// below the top.
		showDescription(getResources().getString(stringResourceID), 86.5f, 0);
	}
	
	public void showDescriptionTop(int stringResourceID) {
		showDescription(getResources().getString(stringResourceID), 86.5f, 1);
	}
	
	public void showDescriptionTop(int stringResourceID, float marginTopDP) {
		showDescription(getResources().getString(stringResourceID), marginTopDP, 1);
	}
	
	public void showDescription(int stringResourceID, float marginBottomDP) {
		showDescription(getResources().getString(stringResourceID), marginBottomDP, 0);
	}
	
	@SuppressLint("InlinedApi")
	public void showDescription(String desc, float marginHeightDP, int direction) {
		hideDescription();
		
		float marginSideDP = 16.6f;
		
		// smaller margins on hdpi screens
		if(getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_HIGH) {
			marginHeightDP *= 0.83f;
			marginSideDP *= 0.88f;
		}
		int marginHeight = (int) Util.convertDpToPixel(marginHeightDP, context);
		int marginSide = (int) Util.convertDpToPixel(marginSideDP, context);

		WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
		mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
		mWindowParams.x = 0;
		mWindowParams.y = 0;
		mWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Because the window is not touchable and not focusable, touches and keys reach the
		// activity underneath; the screen also stays on while the banner shows.
		mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
				| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		mWindowParams.format = PixelFormat.TRANSLUCENT;
		mWindowParams.windowAnimations = android.R.style.Animation_Dialog;

		Rect r = new Rect();
		View contentView = findViewById(android.R.id.content);
		contentView.getGlobalVisibleRect(r);

		LinearLayout ll = new LinearLayout(this);
		// Copy the main layout xml into a temporary view
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// The throwaway LinearLayout only lets the inflater build layout params for the root; the
		// view is not attached to it.
		descPopup = inflater.inflate(R.layout.descrition, ll, false);
		
		TextView textView = (TextView) descPopup.findViewById(R.id.textDesc);
		textView.setText(desc);
		
		// Add the inflated view to the window manager (x=0, y=0 is top corner of the required zone).
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		
		RelativeLayout descBox = (RelativeLayout) descPopup.findViewById(R.id.layoutDesc);
        // The cast assumes layoutDesc sits inside a RelativeLayout in the layout file.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) descBox.getLayoutParams();
        
 	    // Any direction other than 0 adds no alignment rule, so the box stays at the top and only
 	    // the top margin applies.
 	    if(direction == 0) {
 	    	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
 	    	params.setMargins(marginSide, 0, marginSide, marginHeight);
 	    } else {
 	    	params.setMargins(marginSide, marginHeight, marginSide, 0);
 	    }
		
 		descBox.setLayoutParams(params);
		
		mWindowManager.addView(descPopup, mWindowParams);
	}
	
	@Override
	protected void onDestroy() {
		// The banner window is removed before the activity goes away, and queued callbacks are
		// dropped so backCallback cannot run on a destroyed activity.
		hideDescription();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
