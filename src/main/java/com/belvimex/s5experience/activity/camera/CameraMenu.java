/*
 * Shows the camera menu as a four-page pager, keeps three page indicators matched to the selected
 * page, and routes taps to a page, one of three camera demos or a video. Page changes, whether by
 * swipe or by the numbered menu buttons, reach pageNavi through the page-change listener. Every
 * tap records the camera menu in UserData. Starting a demo also records it as the current task and
 * finishes this screen.
 */
package com.belvimex.s5experience.activity.camera;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;

public class CameraMenu extends BasePagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_menu);
		// Page 0 comes first; pages 1 to 3 match buttons btn_menu1 to btn_menu3 and indicators
		// ic_menu1 to ic_menu3.
		views = new int[] {
				R.layout.camera_menu_view_0,
				R.layout.camera_menu_view_1,
				R.layout.camera_menu_view_2,
				R.layout.camera_menu_view_3
		};
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int position) {
				pageNavi(position);
			}
		});
		// ViewPager does not report the initial page to the listener, so the indicators are set
		// once here for page 0.
		pageNavi(0);
    }

	/**
	 * Uses two independent switches on the same id: the first scrolls the pager with a smooth
	 * animation, and the second starts demos or videos. Any one id matches at most one case across
	 * both switches.
	 */
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.btn_main_menu: goHome(); break;
			case R.id.btn_menu1: viewPager.setCurrentItem(1, true); break;
			case R.id.btn_menu2: viewPager.setCurrentItem(2, true); break;
			case R.id.btn_menu3: viewPager.setCurrentItem(3, true); break;
		}
		
		/*****************************
		 * start activity
		 *****************************/
		Resources resources = getResources();
		// Runs for every click, including page and home buttons, before the second switch.
		UserData.setMenu(context,  resources.getString(R.string.menu_cam), getClass());

		switch (view.getId()) {
		case R.id.btn_menu1_ex:
			// Each demo button stores its task name and entry class, starts that activity and
			// finishes the menu.
			UserData.setTask(context, resources.getString(R.string.menu_cam_hdr), CameraHdr1.class);
			Intent cameraHdr1Intent = new Intent(CameraMenu.this, CameraHdr1.class);
			startActivity(cameraHdr1Intent);
			finish();
			break;
		case R.id.btn_menu1_video:
			onVideo(R.string.video_cam_hdr); 			
			break;
		case R.id.btn_menu2_ex:
			UserData.setTask(context, resources.getString(R.string.menu_cam_fas), CameraFast1.class);
			Intent cameraFast1Intent = new Intent(CameraMenu.this, CameraFast1.class);
			startActivity(cameraFast1Intent);
			finish();			
			break;
		case R.id.btn_menu2_video:
			onVideo(R.string.video_cam_fas); 			
			break;
		case R.id.btn_menu3_ex:
			UserData.setTask(context, resources.getString(R.string.menu_cam_sel), CameraFocus1.class);			
			Intent cameraSelfFocus1Intent = new Intent(CameraMenu.this, CameraFocus1.class);
			startActivity(cameraSelfFocus1Intent);
			finish();
			break;
		case R.id.btn_menu3_video:
			onVideo(R.string.video_cam_sel); 			
			break;
		}
	}

	/**
	 * Shows indicators only for pages 1 to 3. On page 0 all three are hidden; otherwise all are
	 * reset to off and the one matching the index is turned on. For example, index 2 leaves
	 * ic_menu1 and ic_menu3 off and ic_menu2 on. The views are looked up again on each call.
	 */
	private void pageNavi(int menuIdx) {
		ImageView menu1 = (ImageView) findViewById(R.id.ic_menu1);
		ImageView menu2 = (ImageView) findViewById(R.id.ic_menu2);
		ImageView menu3 = (ImageView) findViewById(R.id.ic_menu3);
		if (menuIdx == 0) {
			menu1.setVisibility(View.INVISIBLE);
			menu2.setVisibility(View.INVISIBLE);
			menu3.setVisibility(View.INVISIBLE);
		} else {
			menu1.setVisibility(View.VISIBLE);
			menu2.setVisibility(View.VISIBLE);
			menu3.setVisibility(View.VISIBLE);
			menu1.setImageResource(R.drawable.usp_01_page_off);
			menu2.setImageResource(R.drawable.usp_01_page_off);
			menu3.setImageResource(R.drawable.usp_01_page_off);
		}
		switch (menuIdx) {
		case 1: menu1.setImageResource(R.drawable.usp_01_page_on); break;
		case 2: menu2.setImageResource(R.drawable.usp_01_page_on); break;
		case 3: menu3.setImageResource(R.drawable.usp_01_page_on); break;
		}
	}
}
