/*
 * Water menu screen built on a two-page ViewPager. Page changes drive pageNavi, which shows or
 * hides a single page bullet. Each click routed to onClick first records this screen as the
 * current menu. The second switch then acts on the click: the experience button records a task and
 * replaces this activity with WaterResistance1, and the video buttons call onUpdate.
 */
package com.belvimex.s5experience.activity.water;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;

public class WaterMenu extends BasePagerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_menu);
		
		views = new int[] {
				R.layout.water_menu_view_0,
				R.layout.water_menu_view_1
		};
		
		viewPager = (ViewPager)findViewById(R.id.viewpager);
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		    @Override
		    public void onPageScrolled(int arg0, float arg1, int arg2) {}
		    @Override
		    public void onPageSelected(int pageIndex) {
		        pageNavi(pageIndex);
		    }
		    @Override
		    public void onPageScrollStateChanged(int arg0) {}
		});
		
		// ViewPager does not report its initial page through onPageSelected, so the bullet for
		// page 0 is set here directly.
		pageNavi(0);
	}
	
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.btn_main_menu: goHome(); break;
			case R.id.btn_menu1: viewPager.setCurrentItem(1, true); break;
		}
		
		// This runs for every clicked view, including btn_main_menu after goHome has already been
		// called.
		Resources r = getResources();
		UserData.setMenu(context, r.getString(R.string.menu_wat), getClass());
		
		Intent intent;
		switch(view.getId()){
			case R.id.btn_menu1_ex:
				UserData.setTask(context, r.getString(R.string.menu_wat_ip67), WaterResistance1.class);
				intent = new Intent(this, WaterResistance1.class);
				startActivity(intent);
				finish();
				break;
			case R.id.btn_menu1_video:
			case R.id.btn_menu2_video:
			case R.id.btn_menu3_video:
			case R.id.btn_menu4_video:
				onUpdate();
				break;
		}
	}
	
	private void pageNavi(int menuIdx) {
		ImageView menu1 = (ImageView)findViewById(R.id.ic_menu1);

		//Menu Bullet.
		if(menuIdx==0) { menu1.setVisibility(View.INVISIBLE); }
		else { menu1.setVisibility(View.VISIBLE); menu1.setImageResource(R.drawable.usp_01_page_off); }
		
		// Page 0 hides the bullet. Page 1 first gets the off image from the else branch and then
		// the on image here. Any other index would be left showing the off image.
		switch (menuIdx) {
			case 1: menu1.setImageResource(R.drawable.usp_01_page_on); break;
		}
	}
}
