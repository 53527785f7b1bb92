/*
 * Base for swipeable menu screens. onCreate records the concrete class as the menu activity, so a
 * sub menu choice from another screen returns here. A subclass fills views with layout ids and
 * gives viewPager a PagerAdapter, which makes one PageFragment per id. Back returns to the first
 * page, or goes home from the first page. onVideo and onUpdate open BackActivity as a dialog, and
 * its result codes are handled here.
 */
package com.belvimex.s5experience.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BasePagerActivity extends FragmentActivity {

	protected ViewPager viewPager;
	protected Context context;
	protected Handler handler;
	
	/**
	 * Must be set before the adapter is used; getCount reads its length and getItem indexes it.
	 */
	protected int views[] = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		handler = new Handler();
		UserData.setMenuActivity(context, getClass());
	}

	public void onVideo(int value) {
			Intent intent = new Intent(this, BackActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type", "video");
			intent.putExtra("videoId", value);
			startActivityForResult(intent, 999);
	}
	
	public void onUpdate() {
			Intent intent = new Intent(this, BackActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type", "update");
			startActivityForResult(intent, 999);	
	}

	@Override
	public void onBackPressed() {
		// viewPager must be assigned by the subclass before back is pressed.
		if (viewPager.getCurrentItem() == 0) {
			goHome();
		} else {
			viewPager.setCurrentItem(0);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request 999 is handled; other codes, including cancel, leave the screen open.
		if(requestCode == 999 && resultCode == 999) {
			finish();
		} else if(requestCode == 999 && resultCode == 888) {
			goHome();
		} else if(requestCode == 999 && resultCode == 777) {
			goRetry();
		} else if(requestCode == 999 && resultCode == 666) {
			goSubMenu();
		}
	}
	
	public void goSubMenu() {
		Intent intent = new Intent(this, UserData.getMenuActivity(context));
		startActivity(intent);
		finish();
	}
	
	public void goRetry() {
		// Unlike the gear base, this always starts the stored task activity and closes the menu.
		Intent intent = new Intent(this, UserData.getTaskActivity(context));
		startActivity(intent);
		finish();
	}
	
	public void goHome() {
		Intent intent = new Intent(this, MainMenuActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	public class PagerAdapter extends FragmentStatePagerAdapter {

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// A new fragment is made for each position requested; FragmentStatePagerAdapter may
			// destroy pages and ask for them again.
			return new PageFragment(views[pos]);
		}

		@Override
		public int getCount() {
			return views.length;
		}
	}
	
	public static class PageFragment extends Fragment {
		private int layout;

		/**
		 * The empty constructor lets the system recreate the fragment; the layout then comes back
		 * from the arguments bundle.
		 */
		public PageFragment() {
		}

		public PageFragment(int layout) {
			Bundle args = new Bundle();
			args.putInt("layout", layout);
			setArguments(args);
		}

		@Override
		public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
			// The id is read from the arguments and not from the field, so a fragment recreated
			// through the empty constructor still gets its layout.
			layout = getArguments().getInt("layout");
			ViewGroup rootView = (ViewGroup) pInflater.inflate(layout, pContainer, false);
			return rootView;
		}

	}
}
