/*
 * Runs the fitness menu as a three-page pager with two page dots, and turns taps into page turns,
 * task launches or video requests. onCreate puts the three page layouts in the inherited views
 * array, gives the pager a PagerAdapter and sends every page change to pageNavi, which keeps the
 * dots matched to the page. onClick first handles the home and page buttons. It then names this
 * menu through UserData.setMenu, and for a task button it records that task with UserData.setTask
 * before starting the task's first screen.
 */
package com.belvimex.s5experience.activity.fitness;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BasePagerActivity;
import com.belvimex.s5experience.activity.UserData;

/**
 * 피트니스 메뉴 화면
 *
 */
public class FitnessMenu extends BasePagerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fitness_menu);

        views = new int[] {
                R.layout.fitness_menu_view_0,
                R.layout.fitness_menu_view_1,
                R.layout.fitness_menu_view_2
        };

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }
            @Override
            public void onPageSelected(int position) {
                // This fires both for swipes and for setCurrentItem calls that change the page, so
                // the dots follow either way.
                pageNavi(position);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // ViewPager does not call onPageSelected for the page it opens on, so the dots are set for
        // page 0 here.
        pageNavi(0);
    }

    /**
     * 클릭 이벤트 처리
     * @param v
     */
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_main_menu:
                goHome();
                break;
            case R.id.btn_menu1:
                // The true argument animates the turn, and the page listener then updates the
                // dots.
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.btn_menu2:
                viewPager.setCurrentItem(2, true);
                break;
        }

        // Every click reaches this point, whichever button it came from, including Home and the
        // page buttons, so UserData.setMenu runs each time.
        Resources r = getResources();
        UserData.setMenu(context, r.getString(R.string.menu_fit), this.getClass());

        switch(v.getId()) {
            case R.id.btn_menu1_ex:
                UserData.setTask(context, r.getString(R.string.menu_fit_exe), FitnessExe1.class);
                Intent exerciseIntent = new Intent(FitnessMenu.this, FitnessExe1.class);
                startActivity(exerciseIntent);
                // finish() closes this menu once the exercise screen is started, so that screen
                // replaces the menu rather than stacking over it.
                finish();
                break;
            case R.id.btn_menu2_ex:
                UserData.setTask(context, r.getString(R.string.menu_fit_hea), FitnessHea1.class);
                Intent heartIntent = new Intent(FitnessMenu.this, FitnessHea1.class);
                startActivity(heartIntent);
                finish();
                break;
            case R.id.btn_menu1_video:
                onVideo(R.string.video_fit_exe);
                break;
            case R.id.btn_menu2_video:
                onVideo(R.string.video_fit_hea);
                break;
        }
    }

    /**
     * 페이지 네비게이션 세팅
     * @param menuIdx
     */
    private void pageNavi(int menuIdx) {
        ImageView menu1 = (ImageView)findViewById(R.id.ic_menu1);
        ImageView menu2 = (ImageView)findViewById(R.id.ic_menu2);

        // Page 0 shows no dots. Pages 1 and 2 first show both dots as off, and the switch below
        // then lights the matching one. For menuIdx 2, both become VISIBLE and usp_01_page_off,
        // then ic_menu2 turns to usp_01_page_on. Any other index above 0 would show both dots off.
        if (menuIdx == 0) {
            menu1.setVisibility(View.INVISIBLE);
            menu2.setVisibility(View.INVISIBLE);

        } else {
            menu1.setVisibility(View.VISIBLE);
            menu2.setVisibility(View.VISIBLE);

            menu1.setImageResource(R.drawable.usp_01_page_off);
            menu2.setImageResource(R.drawable.usp_01_page_off);
        }

        switch (menuIdx) {
            case 1:
                menu1.setImageResource(R.drawable.usp_01_page_on);
                break;
            case 2:
                menu2.setImageResource(R.drawable.usp_01_page_on);
                break;
        }
    }
}
