/*
 * Shows the gallery as a swipeable pager of three page layouts. The layout ids go in the inherited
 * views array in page order, then an adapter built on the support fragment manager is attached to
 * the pager.
 */
package com.belvimex.s5experience.activity.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;

/**
 * 갤러리 화면
 *
 */
public class GalleryMain extends BasePagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_main);

        views = new int[] {
                R.layout.gallery_main_view_0,
                R.layout.gallery_main_view_1,
                R.layout.gallery_main_view_2
        };

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * Public, with one View argument, so a layout's onClick attribute can call it. Only the
     * main-menu button is handled; other ids do nothing.
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_main_menu:
                goHome();
                break;
        }
    }
}
