/*
 * Last step of the walkthrough: a chain of taps, each of which swaps the background of bgmain and
 * moves the hint to the next control. A spinner animation runs first. After 3000 ms the background
 * changes and point4 becomes the hint. The taps go in the order point4, btn4, btn1, btn2, btn3,
 * and each handler stops the previous hint and shows the next description. After btn3 the spinner
 * runs again, and 3000 ms later the end background and no-battery image are shown and onBackTimer
 * is called with 2000.
 */
package com.belvimex.s5experience.activity.emergency;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

/**
 * 긴급 통화 설정 06
 *
 */
public class EmergencySet6 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_setup6);

		final ImageView point1 = (ImageView)findViewById(R.id.pointImg1);
		final ImageView point2 = (ImageView)findViewById(R.id.pointImg2);
		final ImageView point3 = (ImageView)findViewById(R.id.pointImg3);
		final ImageView point4 = (ImageView)findViewById(R.id.pointImg4);
		final ImageView point5 = (ImageView)findViewById(R.id.pointImg5);
		final ImageView btn1 = (ImageView)findViewById(R.id.btn1);
		final ImageView btn2 = (ImageView)findViewById(R.id.btn2);
		final ImageView btn3 = (ImageView)findViewById(R.id.btn3);
		final ImageView btn4 = (ImageView)findViewById(R.id.btn4);
		final ImageView spinner = (ImageView)findViewById(R.id.spinner);

		// Each button starts hidden and is revealed only by the step before it, and hidden views
		// get no taps. This fixes the button order as btn4, btn1, btn2, btn3.
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		point3.setVisibility(View.INVISIBLE);
		point4.setVisibility(View.INVISIBLE);
		point5.setVisibility(View.INVISIBLE);
		btn1.setVisibility(View.INVISIBLE);
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);
		btn4.setVisibility(View.INVISIBLE);
		spinner.setVisibility(View.INVISIBLE);

		// One Animation instance is kept so the btn3 handler can restart the same spinner later.
		final Animation anim = AnimationUtils.loadAnimation(context, R.anim.spinner_animation);
		spinner.startAnimation(anim);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Stops the spinner before the first background swap.
				spinner.clearAnimation();
				// Each background swap in this class first calls recycle on the same view and then
				// sets the new resource. New steps should keep this pairing.
				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_set_07_bg);
				startClickAnimation(point4);
				showDescription(R.string.desc_eme_set07);
			}
		}, 3000);

		point4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				stopClickAnimation(point4);

				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_edi_02_bg);

				btn4.setVisibility(View.VISIBLE);

				startClickAnimation(point5);
				showDescription(R.string.desc_eme_set08);
			}
		});
		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				stopClickAnimation(point5);
				// btn4 is hidden as soon as it is used, so it cannot be tapped a second time.
				btn4.setVisibility(View.INVISIBLE);

				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_edi_03_bg);

				btn1.setVisibility(View.VISIBLE);
				showDescription(R.string.desc_eme_set09_1);

				// desc_eme_set09_1 shows first, and the btn1 hint and desc_eme_set09_2 follow 2000
				// ms later. btn1 is already visible during that wait.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						startClickAnimation(point1);
						showDescription(R.string.desc_eme_set09_2);
					}
				}, 2000);
			}
		});
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(point1);
				btn1.setVisibility(View.INVISIBLE);

				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_set_08_bg);

				btn2.setVisibility(View.VISIBLE);

				startClickAnimation(point2);
				showDescription(R.string.desc_eme_set10);
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				stopClickAnimation(point2);
				btn2.setVisibility(View.INVISIBLE);

				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_set_09_bg);

				btn3.setVisibility(View.VISIBLE);

				startClickAnimation(point3);
				showDescription(R.string.desc_eme_set11);
			}
		});
		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn3.setVisibility(View.INVISIBLE);
				stopClickAnimation(point3);

				recycle(findViewById(R.id.bgmain));
				findViewById(R.id.bgmain).setBackgroundResource(R.drawable.saf_set_10_bg);

				// Restarts the spinner loaded in onCreate, and hides the description while it
				// runs.
				spinner.startAnimation(anim);
				hideDescription();

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {

						// This final swap works on bgend, not on the bgmain view used by the
						// earlier steps.
						recycle(findViewById(R.id.bgend));

						findViewById(R.id.bgend).setBackgroundResource(R.drawable.data_boo_01_bg);
						findViewById(R.id.imgNoBattery).setVisibility(View.VISIBLE);

						onBackTimer(2000);
					}
				}, 3000);
			}
		});
	}
}
