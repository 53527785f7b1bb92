/*
 * Shows the main menu: five menu images slide down into place one after another, and taps on them
 * either open a feature screen, closing this menu, or toggle one of two sub-menu panels. onCreate
 * sets the layout, keeps the scroll view for later scrolling and starts the animations. onMenu
 * dispatches on the clicked view's id, and the back key opens BackActivity instead of leaving.
 */
package com.belvimex.s5experience.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.accessory.AccessoryMain;
import com.belvimex.s5experience.activity.camera.CameraMenu;
import com.belvimex.s5experience.activity.dataspeed.DataSpeedMenu;
import com.belvimex.s5experience.activity.emergency.EmergencyMenu;
import com.belvimex.s5experience.activity.fitness.FitnessMenu;
import com.belvimex.s5experience.activity.gallery.GalleryMain;
import com.belvimex.s5experience.activity.gear.GearMenu;
import com.belvimex.s5experience.activity.gearfit.GearFitMenu;
import com.belvimex.s5experience.activity.water.WaterMenu;

/**
 * 메인 메뉴 액티비티
 *
 */
public class MainMenuActivity extends BaseActivity {

	/**
	 * The scroll container around the menu. The sub-menu toggles scroll it after showing a panel,
	 * so it must be assigned in onCreate before any tap arrives.
	 */
	private ScrollView mainLayout;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_up_out);

		setContentView(R.layout.activity_main_menu);

        mainLayout = (ScrollView) findViewById(R.id.scrollLayout);

		startMenuAnimation();
	}


	/**
	 * 메뉴 초기화
	 */
	private void startMenuAnimation() {
		// All five slides start together, but each later one gets another 300 ms of start offset,
		// with the bottom entry first. mainMenu5 begins at 0 ms and mainMenu1 at 1200 ms, so with
		// the 1000 ms duration the last one lands at 2200 ms.
		final ImageView mainMenu5 = (ImageView) findViewById(R.id.mainMenu5);
		final ImageView mainMenu4 = (ImageView) findViewById(R.id.mainMenu4);
		final ImageView mainMenu3 = (ImageView) findViewById(R.id.mainMenu3);
		final ImageView mainMenu2 = (ImageView) findViewById(R.id.mainMenu2);
		final ImageView mainMenu1 = (ImageView) findViewById(R.id.mainMenu1);

		menuAnimation(mainMenu5, 0);
		menuAnimation(mainMenu4, 300);
		menuAnimation(mainMenu3, 600);
		menuAnimation(mainMenu2, 900);
		menuAnimation(mainMenu1, 1200);
	}

	/**
	 * 메뉴 애니메이션
	 */
	private TranslateAnimation menuAnimation(ImageView menu, long time) {
		// Moves the view from one parent height above (y = -1.0 of the parent) down to its own
		// laid-out position (0 relative to itself), and x stays fixed.
		TranslateAnimation slide = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, 
				TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, 
				TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, 
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(1000);
        // Keeps the view at the end position once the animation is over. The overshoot
        // interpolator carries it slightly past that spot before it settles, and the start offset
        // delays the begin by time milliseconds.
        slide.setFillAfter(true);
        slide.setStartOffset(time);
        slide.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.overshoot_interpolator));
        menu.startAnimation(slide);
        return slide;
	}
	
	public void onMenu(View v) {
		Intent intent = null;
		// Each leaf entry starts its screen and then finishes this one, so going back from there
		// does not return to this menu instance. mainMenu5 and mainMenu6 only toggle panels.
		switch (v.getId()) {
		case R.id.mainMenu1:
			intent = new Intent(this, CameraMenu.class);

			startActivity(intent);
			finish();
			break;
			
		case R.id.mainMenu2:
			intent = new Intent(this, DataSpeedMenu.class);
			startActivity(intent);
			finish();
			break;
			
		case R.id.mainMenu3:
			intent = new Intent(this, FitnessMenu.class);
			startActivity(intent);
			finish();
			break;		
		case R.id.mainMenu4:
			intent = new Intent(this, WaterMenu.class);
			startActivity(intent);
			finish();
			break;			
		case R.id.mainMenu5:
			final LinearLayout lh2 = (LinearLayout)findViewById(R.id.ll_menu5);
			if(lh2.getVisibility() == View.VISIBLE) {
				lh2.setVisibility(View.GONE);
			}else{
				// Hides the other panel first, so after a tap that opens a panel at most one of
				// ll_menu5 and ll_menu6 is shown.
				findViewById(R.id.ll_menu6).setVisibility(View.GONE);
				lh2.setVisibility(View.VISIBLE);
                // The work goes to a new thread that at once posts it back to the UI thread, so
                // the scroll runs after this click handler returns. smoothScrollTo clamps its
                // target, so passing the view's own height scrolls as far down as the content
                // allows.
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mainLayout.invalidate();
                                mainLayout.requestLayout();
                                mainLayout.smoothScrollTo(0 , mainLayout.getHeight());
                            }
                        });
                    }
                }).start();
			}
			break;
			
		case R.id.mainMenu51:
			intent = new Intent(this, GearFitMenu.class);
			startActivity(intent);
			finish();
			break;
		case R.id.mainMenu52:
			intent = new Intent(this, GearMenu.class);
			startActivity(intent);
			finish();
			break;
		case R.id.mainMenu6:
			final LinearLayout lh = (LinearLayout)findViewById(R.id.ll_menu6);
			if(lh.getVisibility() == View.VISIBLE) {
				lh.setVisibility(View.GONE);
			}else{
				// Same toggle as mainMenu5, with the roles of the two panels swapped.
				findViewById(R.id.ll_menu5).setVisibility(View.GONE);
				lh.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mainLayout.invalidate();
                                mainLayout.requestLayout();
                                mainLayout.smoothScrollTo(0 , mainLayout.getHeight());
                            }
                        });
                    }
                }).start();
			}
			break;
		case R.id.mainMenu61:
			intent = new Intent(this, EmergencyMenu.class);
			startActivity(intent);
			finish();
			break;
		case R.id.mainMenu62:
			intent = new Intent(this, GalleryMain.class);
			startActivity(intent);
			finish();
			break;
		case R.id.mainMenu63:
			intent = new Intent(this, AccessoryMain.class);
			startActivity(intent);
			finish();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super, so back never finishes this activity directly. It opens
		// BackActivity with type "finish" and request code 999, and SINGLE_TOP reuses that
		// activity if it is already on top.
		Intent intent = new Intent(this, BackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("type", "finish");
		startActivityForResult(intent, 999);
	}
}
