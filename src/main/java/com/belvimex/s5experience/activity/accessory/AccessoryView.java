/*
 * Pages through the images of one accessory product, chosen by the goodsNo extra, in a ViewPager
 * of fragments. onCreate picks the image row and title, attaches the adapter, hides the surplus
 * indicator dots and marks page 0. After that, every page change, whether swiped or jumped to
 * through a numbered button, runs pageNavi to move the visible dot and the selected button to the
 * current page.
 */
package com.belvimex.s5experience.activity.accessory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvimex.s5experience.R;

/**
 * 사진 뷰어 액티비티
 *
 */
public class AccessoryView extends FragmentActivity {
	private ViewPager viewPager;
	private int goodsNo;
	/**
	 * The image set for the chosen product, taken from allImages in onCreate. The pager adapter
	 * reads it for both the page count and each page's content.
	 */
	private int[] images;
	private int[] titles = {
			R.drawable.acc_01sview_title,
			R.drawable.acc_02flip_title,
			R.drawable.acc_03overear_title,
			R.drawable.acc_04onear_title,
			R.drawable.acc_05inear_title,
			R.drawable.acc_06activity_title
	};
	/**
	 * One row per goodsNo, each holding one to five images. The five indicator dots and five
	 * buttons in pageNavi cover at most five pages.
	 */
	private int[][] allImages = {
			{
				R.drawable.acc_01sview_01,
				R.drawable.acc_01sview_02,
				R.drawable.acc_01sview_03,
				R.drawable.acc_01sview_04,
				R.drawable.acc_01sview_05
			}, {
				R.drawable.acc_02flip_01,
				R.drawable.acc_02flip_02,
				R.drawable.acc_02flip_03,
				R.drawable.acc_02flip_04,
				R.drawable.acc_02flip_05
			}, {
				R.drawable.acc_03overear_01,
				R.drawable.acc_03overear_02
			}, {
				R.drawable.acc_04onear_01,
				R.drawable.acc_04onear_02
			}, {
				R.drawable.acc_05inear_01,
				R.drawable.acc_05inear_02
			}, {
				R.drawable.acc_06activity_01
			}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accessory_view);
		
		// Defaults to 0 when the extra is absent. The value must be 0 to 5, because it indexes
		// allImages here and titles below.
		goodsNo = getIntent().getIntExtra("goodsNo", 0);
		images = allImages[goodsNo];
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// images must be set before the adapter is attached, because the adapter reads it for the
		// page count.
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(adapter);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int index) {
				pageNavi(index);
			}
		});
		
		findViewById(R.id.title).setBackgroundResource(titles[goodsNo]);
		// Sets with goodsNo 2 and above get different images on the first two buttons.
		if (goodsNo > 1) {
			((ImageView)findViewById(R.id.btnMenu1)).setImageResource(R.drawable.selector_gal_03_color_gal_01);
			((ImageView)findViewById(R.id.btnMenu2)).setImageResource(R.drawable.selector_gal_03_color_gal_03);
		}
		
		// Hide the page indicators beyond the number of images (cases fall through)
		switch (images.length) {
		// For example, two images enter at case 2 and hide points 3 to 5, while five images match
		// no case and keep all dots.
		case 1: findViewById(R.id.ll_point1).setVisibility(View.GONE);
			findViewById(R.id.ll_point2).setVisibility(View.GONE);
		case 2: findViewById(R.id.ll_point3).setVisibility(View.GONE);
		case 3: findViewById(R.id.ll_point4).setVisibility(View.GONE);
		case 4: findViewById(R.id.ll_point5).setVisibility(View.GONE);
			break;
		}

		// Marks page 0 explicitly, so the indicator matches the first page shown when the screen
		// opens.
		pageNavi(0);
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnClose:
			finish(); break;
		// ViewPager clamps an index past the last page, so on a two-image set btnMenu3 to btnMenu5
		// all land on page 1.
		case R.id.btnMenu1: viewPager.setCurrentItem(0); break;
		case R.id.btnMenu2: viewPager.setCurrentItem(1); break;
		case R.id.btnMenu3: viewPager.setCurrentItem(2); break;
		case R.id.btnMenu4: viewPager.setCurrentItem(3); break;
		case R.id.btnMenu5: viewPager.setCurrentItem(4); break;
		}
	}
	
	/**
	 * Resets all five dots to invisible and all five buttons to unselected, then marks only the
	 * pair for index. An index above 4 leaves everything cleared.
	 */
	private void pageNavi(int index) {
		findViewById(R.id.point1).setVisibility(View.INVISIBLE);
		findViewById(R.id.point2).setVisibility(View.INVISIBLE);
		findViewById(R.id.point3).setVisibility(View.INVISIBLE);
		findViewById(R.id.point4).setVisibility(View.INVISIBLE);
		findViewById(R.id.point5).setVisibility(View.INVISIBLE);
		
		findViewById(R.id.btnMenu1).setSelected(false);
		findViewById(R.id.btnMenu2).setSelected(false);
		findViewById(R.id.btnMenu3).setSelected(false);
		findViewById(R.id.btnMenu4).setSelected(false);
		findViewById(R.id.btnMenu5).setSelected(false);
		
		switch (index) {
		case 0:
			findViewById(R.id.btnMenu1).setSelected(true);
			findViewById(R.id.point1).setVisibility(View.VISIBLE); break;
		case 1:
			findViewById(R.id.btnMenu2).setSelected(true);
			findViewById(R.id.point2).setVisibility(View.VISIBLE); break;
		case 2:
			findViewById(R.id.btnMenu3).setSelected(true);
			findViewById(R.id.point3).setVisibility(View.VISIBLE); break;
		case 3:
			findViewById(R.id.btnMenu4).setSelected(true);
			findViewById(R.id.point4).setVisibility(View.VISIBLE); break;
		case 4:
			findViewById(R.id.btnMenu5).setSelected(true);
			findViewById(R.id.point5).setVisibility(View.VISIBLE); break;
		}
	}
	
	/**
	 * Shows one drawable. The id travels in the arguments bundle, so a copy rebuilt through the
	 * no-argument constructor still finds it in onCreateView.
	 */
	public static class PageFragment extends Fragment {
		private int resId;
		public PageFragment() {
		}
		public PageFragment(int resId) {
			Bundle args = new Bundle();
			args.putInt("resId", resId);
			setArguments(args);
		}
		
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        resId = getArguments().getInt("resId");
	        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.gallery_view_page, container, false);
            final ImageView imageView = (ImageView)rootView.findViewById(R.id.imageView);

            imageView.setImageResource(resId);
	        return rootView;
	    }
	}
	/**
	 * Inner rather than static, so it can read the activity's images array.
	 * FragmentStatePagerAdapter builds a fresh PageFragment for each position it needs and drops
	 * the ones that move out of the kept window.
	 */
	protected class PagerAdapter extends FragmentStatePagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
	    public Fragment getItem(int position) {
	    	return new PageFragment(images[position]);
	    }
	    
	    @Override
	    public int getCount() {
	        return images.length;
	    }
	}
}
