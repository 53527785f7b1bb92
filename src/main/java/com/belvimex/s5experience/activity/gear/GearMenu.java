/*
 * Shows a swipeable menu of five pages with four indicator dots, and from it launches one of four
 * guided Gear activities or a video. Buttons on the pages jump the pager. Every page change,
 * whether from a swipe or a button, reaches pageNavi through the page listener to update the dots.
 * Exercise buttons record the menu and task through UserData, then start the activity and finish
 * this one, so the menu is not left on the back stack.
 */
package com.belvimex.s5experience.activity.gear;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;
import com.belvimex.s5experience.activity.gearfit.GearFitCal;

public class GearMenu extends BasePagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gear_menu);
        
		// Pager position is the index in this array, so the layouts are out of numeric order:
		// position 2 shows gear_menu_view_3 and position 4 shows gear_menu_view_2. Each btn_menuN
		// below jumps to the position that holds gear_menu_view_N.
		views = new int[] { R.layout.gear_menu_view_0, R.layout.gear_menu_view_1, 
				R.layout.gear_menu_view_3, R.layout.gear_menu_view_4, R.layout.gear_menu_view_2};

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageSelected(int position) {
				pageNavi(position);
			}
		});
        
        // ViewPager does not call onPageSelected for the initial page, so the dots for position 0
        // are set here directly.
        pageNavi(0);
    }
    
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_main_menu : goHome(); break;
        case R.id.btn_menu1 : viewPager.setCurrentItem(1, true); break;
        case R.id.btn_menu2 : viewPager.setCurrentItem(4, true); break;
        case R.id.btn_menu3 : viewPager.setCurrentItem(2, true); break;
        case R.id.btn_menu4 : viewPager.setCurrentItem(3, true); break;
		}
		
		// This runs after the first switch for every click, including the home button, so setMenu
		// is called whatever was tapped.
		Resources r = getResources();
		UserData.setMenu(context, r.getString(R.string.menu_gea), getClass());
		switch (v.getId()) {
		case R.id.btn_menu1_ex : 
			UserData.setTask(context, r.getString(R.string.menu_gea_exe), GearExe.class);
			Intent gear_exe = new Intent(this, GearExe.class);
			startActivity(gear_exe);
			finish(); break;
		case R.id.btn_menu1_video : onVideo(R.string.video_gea_exe); break;
		case R.id.btn_menu2_ex :
			UserData.setTask(context, r.getString(R.string.menu_gea_mus), GearMus.class);
			Intent gear_mus = new Intent(this, GearMus.class);
			startActivity(gear_mus);
			finish(); break;
		case R.id.btn_menu2_video : onVideo(R.string.video_gea_mus); break;
		case R.id.btn_menu3_ex :
			UserData.setTask(context, r.getString(R.string.menu_gea_cal), GearFitCal.class);
			Intent gear_cal = new Intent(this, GearFitCal.class);
			startActivity(gear_cal);
			finish(); break;
		case R.id.btn_menu3_video : onVideo(R.string.video_gea_cal); break;
		case R.id.btn_menu4_ex :
			UserData.setTask(context, r.getString(R.string.menu_gea_wal), GearWal.class);
			Intent gear_wal = new Intent(this, GearWal.class);
			startActivity(gear_wal);
			finish(); break;
		case R.id.btn_menu4_video : onVideo(R.string.video_gea_wal); break;
		}
	}
	
	/**
	 * Position 0 hides all four dots. Any other position shows all four as off and then turns on
	 * the dot with the same number as the position. For example, position 4, reached by btn_menu2,
	 * lights ic_menu4.
	 */
	private void pageNavi(int menuIdx) {
		ImageView menu1 = (ImageView) findViewById(R.id.ic_menu1);
		ImageView menu2 = (ImageView) findViewById(R.id.ic_menu2);
		ImageView menu3 = (ImageView) findViewById(R.id.ic_menu3);
		ImageView menu4 = (ImageView) findViewById(R.id.ic_menu4);
		if (menuIdx==0) {
			menu1.setVisibility(View.INVISIBLE);
			menu2.setVisibility(View.INVISIBLE);
			menu3.setVisibility(View.INVISIBLE);
			menu4.setVisibility(View.INVISIBLE);
		} else {
			menu1.setVisibility(View.VISIBLE);
			menu2.setVisibility(View.VISIBLE);
			menu3.setVisibility(View.VISIBLE);
			menu4.setVisibility(View.VISIBLE);
			
			menu1.setImageResource(R.drawable.usp_01_page_off);
			menu2.setImageResource(R.drawable.usp_01_page_off);
			menu3.setImageResource(R.drawable.usp_01_page_off);
			menu4.setImageResource(R.drawable.usp_01_page_off);
		}
		
		switch (menuIdx) {
		case 1 : menu1.setImageResource(R.drawable.usp_01_page_on); break;
		case 2 : menu2.setImageResource(R.drawable.usp_01_page_on); break;
		case 3 : menu3.setImageResource(R.drawable.usp_01_page_on); break;
		case 4 : menu4.setImageResource(R.drawable.usp_01_page_on); break;
		}
	}
}
