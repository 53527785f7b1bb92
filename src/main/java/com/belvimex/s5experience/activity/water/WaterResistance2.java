/*
 * Water and dust demonstration on a three-page ViewPager, with a floating text popup. Pages 0 and
 * 1 fill the main layout with 50 randomly placed and scaled drops, and page 2 loops a dust
 * animation. Each page change tears down the earlier effects first. The popup is its own
 * WindowManager window, tracked in descPopup, which is null while no popup is shown. Handler
 * callbacks hide the popup 10 s after each page change. Ten seconds after creation they close it
 * and run the overridden back action, which opens BackActivity.
 */
package com.belvimex.s5experience.activity.water;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BackActivity;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;
import com.belvimex.s5experience.util.Util;

import java.util.ArrayList;

public class WaterResistance2 extends BasePagerActivity {
	private RelativeLayout layout;
	private ArrayList<View> waters;
	private View descPopup;
	
	/**
	 * Posted once in onCreate and never removed by a page change, so it fires 10 s after creation
	 * on whatever page is showing. It removes autoHideCallback first so no later hide is left
	 * queued.
	 */
	private Runnable autoCloseCallback = new Runnable() {
		@Override
		public void run() {
			handler.removeCallbacks(autoHideCallback);
			hideDescription();
			onBackPressed();
		}
	};
	
	private Runnable autoHideCallback = new Runnable() {
		@Override
		public void run() {
			hideDescription();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		setContentView(R.layout.water_resistance2);
		
		UserData.setMenuActivity(context, WaterMenu.class);
		
		layout = (RelativeLayout)findViewById(R.id.mainLayout);
		waters = new ArrayList<View>();
		findViewById(R.id.dust).setVisibility(View.INVISIBLE);
		
		views = new int[] {
				R.layout.water_resistance2_1,
				R.layout.water_resistance2_2,
				R.layout.water_resistance2_3
		};
		
		viewPager = (ViewPager)findViewById(R.id.viewpager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
		
		//Page change
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int arg0,float arg1,int arg2){}
			@Override public void onPageScrollStateChanged(int arg0){}
			@Override
			public void onPageSelected(int pageIndex) {
				onPaging(pageIndex);
			}
		});
		
		// ViewPager does not call onPageSelected for the first page, so page 0 is set up directly,
		// which also posts the first autoHideCallback.
		onPaging(0);
		
		//Show Descriptions
		showDescriptionTop(R.string.desc_wat_ip6701, 10f);
		// The popup appears 10 dp from the top. Unless the page changes, the autoHideCallback
		// posted just before in onPaging is due first and hides the popup, so autoCloseCallback
		// then only triggers the back action.
		handler.postDelayed(autoCloseCallback, 10000);
	}
	
	private void onPaging(int page) {
		findViewById(R.id.point1).setSelected(false);
		findViewById(R.id.point2).setSelected(false);
		findViewById(R.id.point3).setSelected(false);
		switch(page) {
			case 0:
				// Stopping before starting keeps the drop count at 50; otherwise each visit to
				// page 0 or 1 would add another 50 views to layout.
				stopDustAnim();
				stopWatersAnim();
				startWatersAnim(R.drawable.water_drop);
				findViewById(R.id.point1).setSelected(true);
				autoHideDescription();
				break;
			case 1:
				stopDustAnim();
				stopWatersAnim();
				startWatersAnim(R.drawable.water_drop);
				findViewById(R.id.point2).setSelected(true);
				autoHideDescription();
				break;
			case 2:
				stopWatersAnim();
				stopDustAnim();
				startDustAnim();
				findViewById(R.id.point3).setSelected(true);
				autoHideDescription();
				break;
		}
	}
	
	private void autoHideDescription() {
		// Replacing the pending hide means the popup disappears 10 s after the latest page change,
		// not the first.
		handler.removeCallbacks(autoHideCallback);
		handler.postDelayed(autoHideCallback, 10000);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, BackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivityForResult(intent, 999);
	}
	
	private void startDustAnim() {
		final Animation anim = AnimationUtils.loadAnimation(this, R.anim.dust);
		final View view = findViewById(R.id.dust);
		
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The restart is posted to the handler instead of running inside the end callback,
				// and it only happens while page 2 is current, so leaving that page ends the loop.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (viewPager.getCurrentItem() == 2) {
							view.clearAnimation();
							view.startAnimation(anim);
						}
					}
				});
			}
		});
		
		view.startAnimation(anim);
	}
	
	private void stopDustAnim() {
		findViewById(R.id.dust).clearAnimation();
	}
	
	private void startWatersAnim(int resourceID) {
		for(int i=0;i<50;i++) {
			getWater(resourceID);
		}
	}
	
	private void stopWatersAnim() {
		for(View v : waters) {
			v.clearAnimation();
			// Each drop is a child of layout and has to be removed there. Clearing the list
			// afterwards stops a later call from removing the same views again.
			layout.removeView(v);
		}
		waters.clear();
	}
	
	public void waterAnim(View v) {
		// The delay falls between 0 and just under 3000 ms, and the fall lasts 1000 to just under
		// 5000 ms. The cast drops any fractional milliseconds.
		long startOffset = (long)getRandom(0,3000);
		long duration = (long)getRandom(1000,5000);
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.water_drop);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setStartOffset(startOffset);
		anim.setDuration(duration);
		v.startAnimation(anim);
	}
	
	public void getWater(int resourceID) {
		float maxX = Util.convertDpToPixel(359.64f,this);
		float maxY = Util.convertDpToPixel(639.36f,this);
		
		// Scale lies between 0.1 and 1 and is applied about the view's default center pivot. The
		// margins place the unscaled box anywhere from 0 up to the converted width and height.
		float scale = getRandom(0.1f,1f);
		int marginLeft = (int)getRandom(0,maxX);
		int marginTop = (int)getRandom(0,maxY);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(marginLeft, marginTop, 0, 0);
		
		ImageView view = new ImageView(this);
		view.setBackgroundResource(resourceID);
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setLayoutParams(params);
		
		layout.addView(view);
		waters.add(view);
		waterAnim(view);
	}
	
	public float getRandom(float min, float max) {
		// Math.random is in [0, 1), so the result is in [min, max). With min 1000 and max 5000, a
		// draw of 0.25 gives 0.25 × 4000 + 1000 = 2000.
		return (float)Math.random() * (max - min) + min;
	}
	
	@Override
	protected void onDestroy() {
		// The popup is a separate WindowManager window, not a child of this layout, so it has to
		// be removed explicitly before the activity goes away.
		hideDescription();
		stopWatersAnim();
		stopDustAnim();
		super.onDestroy();
	}
	
	public void hideDescription(){
		if(descPopup != null) {
			WindowManager mWindowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
			mWindowManager.removeView(descPopup);
			descPopup = null;
		}
	}
	
	public void changeDescription(String desc) {
		if(descPopup != null) {
			TextView textView = (TextView)descPopup.findViewById(R.id.textDesc);
			textView.setText(desc);
		}
	}
	
	public void showDescription(int stringResourceID){
		// The default placement is 86.5 dp above the bottom (direction 0); the Top variants pass
		// direction 1 to measure from the top instead.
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
	
	public void showDescription(String desc, float marginHeightDP, int direction){
		// Removing any existing popup first keeps at most one popup window on screen.
		hideDescription();
		
		int marginHeight = (int)Util.convertDpToPixel(marginHeightDP, context);
		int marginSide = (int)Util.convertDpToPixel(16.6f, context);
		
		WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
		mWindowParams.gravity           = Gravity.LEFT | Gravity.TOP;
		mWindowParams.x                 = 0;
		mWindowParams.y                 = 0;
		mWindowParams.height            = WindowManager.LayoutParams.MATCH_PARENT;
		mWindowParams.width             = WindowManager.LayoutParams.MATCH_PARENT;
		// Not focusable and not touchable, so the window takes no input and touches fall through
		// to the activity beneath. It still keeps the screen on and lays out over the full screen.
		mWindowParams.flags             = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
										| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
										| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
										| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
										| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
										| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
										| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		mWindowParams.format            = PixelFormat.TRANSLUCENT;
		mWindowParams.windowAnimations  = android.R.style.Animation_Dialog;

		Rect r = new Rect();
		findViewById(android.R.id.content).getGlobalVisibleRect(r);
		
		LinearLayout ll = new LinearLayout(this);
		descPopup = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.descrition,
				ll,
				false);
		
		TextView textView = (TextView)descPopup.findViewById(R.id.textDesc);
		textView.setText(desc);
		
		WindowManager mWindowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
		RelativeLayout descBox = (RelativeLayout)descPopup.findViewById(R.id.layoutDesc);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)descBox.getLayoutParams();
		// Direction 0 pins the box to the bottom and uses the margin as a bottom gap. Any other
		// value leaves the box at the top with the margin as a top gap. For example,
		// showDescriptionTop(id, 10f) gives a 10 dp top margin and 16.6 dp sides.
		if (direction == 0) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.setMargins(marginSide, 0, marginSide, marginHeight);
		} else {
			params.setMargins(marginSide, marginHeight, marginSide, 0);
		}
		descBox.setLayoutParams(params);
		mWindowManager.addView(descPopup, mWindowParams);
	}
}
