/*
 * Three-page menu for the data-speed section. A ViewPager shows the pages listed in views, and
 * page changes update two page indicators. Button clicks either switch pages or, for the booster
 * entries, record the menu and task in UserData before launching the exercise or a video.
 */
package com.belvimex.s5experience.activity.dataspeed;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;

public class DataSpeedMenu extends BasePagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dataspeed_menu);

		// These indices are the ones pageNavi and setCurrentItem use; page 0 shows no indicator.
		views = new int[] { R.layout.dataspeed_menu_view_0,
							R.layout.dataspeed_menu_view_1,
							R.layout.dataspeed_menu_view_2 };
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
				pageNavi(position);
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The listener is not called for the initial page, so the indicators are set once here.
		pageNavi(0);
	}
	
	public void onClick(View view){
		switch(view.getId()){
		case R.id.btn_main_menu:
			goHome();
			break;
		case R.id.btn_menu1:
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.btn_menu2:
			viewPager.setCurrentItem(2, true);
			break;
		}

		// Runs for every click, btn_main_menu included after goHome, because the first switch does
		// not return.
		Resources r = getResources();
		UserData.setMenu(context, r.getString(R.string.menu_dat), getClass());
		switch(view.getId()){
		case R.id.btn_menu2_ex:
			UserData.setTask(context, r.getString(R.string.menu_dat_boo), DataSpeedBooster1.class);
			Intent intent = new Intent(this, DataSpeedBooster1.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_menu2_video:
			onVideo(R.string.video_dat_boo);
			break;
		}
	}
	
	/**
	 * Page 0 hides both indicators. Pages 1 and 2 show both with the off image, then switch the
	 * matching one on, so position 2 gives menu1 off and menu2 on.
	 */
	private void pageNavi(int menuIdx) {
		final ImageView menu1 = (ImageView) findViewById(R.id.ic_menu1);
		final ImageView menu2 = (ImageView) findViewById(R.id.ic_menu2);
		
		if(menuIdx == 0){
			menu1.setVisibility(View.INVISIBLE);
			menu2.setVisibility(View.INVISIBLE);
		}
		else {
			menu1.setVisibility(View.VISIBLE);
			menu2.setVisibility(View.VISIBLE);
			
			menu1.setImageResource(R.drawable.usp_01_page_off);
			menu2.setImageResource(R.drawable.usp_01_page_off);
		}
		switch(menuIdx){
		case 1:
			menu1.setImageResource(R.drawable.usp_01_page_on);
			break;
		case 2:
			menu2.setImageResource(R.drawable.usp_01_page_on);
			break;
		}
	}
}
