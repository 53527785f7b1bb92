/*
 * Shows a four-page swipeable Gear Fit menu, where pages 1 to 3 each offer an exercise button and
 * a video button. Both the page-change listener and the btn_menu buttons move the ViewPager, and
 * pageNavi keeps three indicator icons in step with the current page. Picking an exercise records
 * the menu and the task in UserData, starts that activity and closes the menu.
 */
package com.belvimex.s5experience.activity.gearfit;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;

public class GearFitMenu extends BasePagerActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gearfit_menu);
		// Page layouts in ViewPager order: index 0 is the page with no indicators, and indices 1
		// to 3 are the pages btn_menu1 to btn_menu3 jump to.
		views =  new int[] {
			R.layout.gearfit_menu_view_0, R.layout.gearfit_menu_view_1, R.layout.gearfit_menu_view_2, R.layout.gearfit_menu_view_3,
		};
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageSelected(int pos) {
				pageNavi(pos);
			}
		});
		
		// onPageSelected does not fire for the starting page, so the indicators for page 0 are set
		// by hand.
		pageNavi(0);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_main_menu:
				goHome();
				break;
			case R.id.btn_menu1:
				viewPager.setCurrentItem(1, true);
				break;
			case R.id.btn_menu2:
				viewPager.setCurrentItem(2, true);
				break;
			case R.id.btn_menu3:
				viewPager.setCurrentItem(3, true);
				break;
		}
		
		// Runs for every click, including the home and page buttons, so the current menu is
		// recorded before any action in the second switch.
		Resources r = getResources();		
		UserData.setMenu(context, r.getString(R.string.menu_gfi), getClass());
		switch (view.getId()) {
			case R.id.btn_menu1_ex:
				UserData.setTask(context, r.getString(R.string.menu_gfi_exe), GearFitExe.class);
				// finish removes the menu from the back stack, so backing out of the exercise does
				// not return here.
				Intent intent = new Intent(this, GearFitExe.class);
				startActivity(intent);
				finish();
				break;
			case R.id.btn_menu1_video:
				onVideo(R.string.video_gfi_exe);
				break;
			case R.id.btn_menu2_ex:
				UserData.setTask(context, r.getString(R.string.menu_gfi_not), GearFitCal.class);
				Intent intent1 = new Intent(this, GearFitCal.class);
				startActivity(intent1);
				finish();
				break;
			case R.id.btn_menu2_video:
				onVideo(R.string.video_gfi_not);
				break;
			case R.id.btn_menu3_ex:
				UserData.setTask(context, r.getString(R.string.menu_gfi_wal), GearFitWal.class);
				Intent intent2 = new Intent(this, GearFitWal.class);
				startActivity(intent2);
				finish();
				break;
			case R.id.btn_menu3_video:
				onVideo(R.string.video_gfi_wal);
				break;
		}
	}
	
	/**
	 * Example: menuIdx 2 shows all three icons, resets them to the off image, then turns only
	 * menu2 on. menuIdx 0 hides all three, and the second switch matches no case.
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
			case 1:menu1.setImageResource(R.drawable.usp_01_page_on);break;
			case 2:menu2.setImageResource(R.drawable.usp_01_page_on);break;
			case 3:menu3.setImageResource(R.drawable.usp_01_page_on);break;
		}
	}
}
