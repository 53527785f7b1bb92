/*
 * Runs the finger-lock demo step: tapping the pointer plays a frame animation on the finger view,
 * and 1.5 seconds later img2 grows from nothing to full size. When that scale ends, the finger is
 * hidden, both images and a new description are shown, and 3 seconds later the screen opens
 * AdditionalFinger9 and closes itself.
 */
package com.belvimex.s5experience.activity.finger;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class AdditionalFinger5 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_finger5);

        final View point1 = findViewById(R.id.pointImg1);
        final View finger = findViewById(R.id.finger);
        final View img1 = findViewById(R.id.img1);
        final View img2 = findViewById(R.id.img2);
        
        point1.setVisibility(View.INVISIBLE);
        img1.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);

        // Scales both axes from 0 to 1 around the view's centre (0.5 of its own width and height)
        // over 300 ms, and fillAfter keeps the full-size result after it ends.
        final ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(300);
		scale.setFillAfter(true);
		scale.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The view changes are posted rather than run inside the callback, so they happen
				// on a later pass of the handler.
				handler.post(new Runnable() {
					@Override
					public void run() {
						finger.setVisibility(View.INVISIBLE);

						img1.setVisibility(View.VISIBLE);
						img2.setVisibility(View.VISIBLE);

				        showDescriptionTop(R.string.desc_fin_sca10);
					}
				});
				
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(context, AdditionalFinger9.class);
				        startActivity(intent);
				        finish();
				}
				}, 3000);
			}
		});

        showDescriptionTop(R.string.desc_fin_sca09);
        startClickAnimation(point1, R.anim.swipe_animation);
        
        point1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(point1);
				
		        finger.setVisibility(View.VISIBLE);
				finger.setBackgroundResource(R.anim.finger_lock_animation);
				// The cast holds only while finger_lock_animation is a frame animation list,
				// because that resource is the background set on the line above.
				AnimationDrawable anim = (AnimationDrawable)finger.getBackground();
				anim.start();

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						img2.startAnimation(scale);
					}
				}, 1500);
			}
		});
	}
}
