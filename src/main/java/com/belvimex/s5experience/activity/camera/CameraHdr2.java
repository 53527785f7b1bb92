/*
 * Shows a picture whose HDR version fades in and out. On start it prompts a tap on pointImg1,
 * which switches HDR off and pulses pointImg2. Tapping pointImg2 switches HDR back on, shows the
 * closing description, calls onBackTimer and raises step, which unlocks clickHdr. From then on the
 * two HDR buttons toggle through hdrOn and hdrOff, which keep the picture fade, the button artwork
 * and the hdrOn flag matched.
 */
package com.belvimex.s5experience.activity.camera;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class CameraHdr2 extends BaseActivity{
	private ImageView pointImg1;
	private ImageView pointImg2;
	private ImageView imgPicture;
	private ImageView imgHdrOn;
	private ImageView imgHdrOff;
	
	private Animation fadeOutAnimation;
	private Animation fadeInAnimation;
	
	/**
	 * Starts at 0 and rises only when pointImg2 is tapped; until then clickHdr ignores every tap.
	 */
	private int step;
	/**
	 * Records which HDR button is shown as active. It starts true, the state before pointImg1
	 * switches HDR off.
	 */
	private Boolean hdrOn = true; 
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_hdr2);
        
        /*****************************
        * XML Layout init
        *****************************/
        pointImg1 = (ImageView)findViewById(R.id.pointImg1);
        pointImg2 = (ImageView)findViewById(R.id.pointImg2);
        imgPicture = (ImageView)findViewById(R.id.imgPicture);
        imgHdrOn = (ImageView)findViewById(R.id.imgHdrOn);
        imgHdrOff = (ImageView)findViewById(R.id.imgHdrOff);
        
        /*****************************
         * animation settings
         *****************************/
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // Fill-after holds the picture at each fade's final state instead of letting it return to
        // its unanimated look.
        fadeOutAnimation.setFillAfter(true);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeInAnimation.setFillAfter(true);
        
        pointImg1.setVisibility(View.INVISIBLE);
        pointImg2.setVisibility(View.INVISIBLE);
        
        /*****************************
        * show description and start click-animation
        *****************************/
        startClickAnimation(pointImg1);
        showDescription(R.string.desc_cam_hdr03);
        
        /*****************************
         * camera effect
         *****************************/
        pointImg1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopClickAnimation(pointImg1);
				hdrOff();
		        showDescription(R.string.desc_cam_hdr05);
				startClickAnimation(pointImg2);
			}
		});
        pointImg2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This handler can run again on later taps, and each run raises step further,
				// which keeps clickHdr enabled.
				stopClickAnimation(pointImg2);
				hdrOn();
				showDescription(R.string.desc_cam_hdr04);
				onBackTimer();
				step++;
			}
		});
    }
	
	/**
	 * Only a tap on the button opposite the current state acts. With HDR on, only imgHdrOff
	 * switches it off; with HDR off, only imgHdrOn switches it on. Repeated taps on the active
	 * button therefore do nothing.
	 */
	public void clickHdr(View view) {
		if(step > 0)
		{
			if(hdrOn && view.getId() == R.id.imgHdrOff) { hdrOff(); }
			if(!hdrOn && view.getId() == R.id.imgHdrOn) { hdrOn(); }
		}
	}
	
	private void hdrOn() {
		/*****************************
        * fade the HDR picture in
        ******************************/
		imgPicture.clearAnimation();
		imgPicture.startAnimation(fadeInAnimation);

		imgHdrOn.setBackgroundResource(R.drawable.cam_hdr_test_hdron_on);
		imgHdrOff.setBackgroundResource(R.drawable.cam_hdr_test_hdroff_default);
		
		/*****************************
        * hdr flag
        ******************************/
		hdrOn = true;
	}
	
	private void hdrOff() {
		/*****************************
        * fade the HDR picture out
        ******************************/
		imgPicture.clearAnimation();
		imgPicture.startAnimation(fadeOutAnimation);

		imgHdrOn.setBackgroundResource(R.drawable.cam_hdr_test_hdron_default);
		imgHdrOff.setBackgroundResource(R.drawable.cam_hdr_test_hdroff_on);
		
		/*****************************
        * hdr flag
        ******************************/
		hdrOn = false;
	}
}
