/*
 * Shows the paused player screen from gear_mus_view2, where tapping btn1 starts the music service
 * and advances. GearMusView4 reuses the same layout for the later volume steps, so the parts used
 * only there are hidden here.
 */
package com.belvimex.s5experience.activity.gear;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseGearFragment;

public class GearMusView2 extends BaseGearFragment {
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.gear_mus_view2, container, false);

		final View point1 = mView.findViewById(R.id.point1);
		final View point2 = mView.findViewById(R.id.point2);
		final View point3 = mView.findViewById(R.id.point3);
		final View point4 = mView.findViewById(R.id.point4);
		
		final View btn1 = mView.findViewById(R.id.btn1);
		final View btn2 = mView.findViewById(R.id.btn2);
		final View btn3 = mView.findViewById(R.id.btn3);
		final View btn4 = mView.findViewById(R.id.btn4);

		final View cover = mView.findViewById(R.id.nextBG);
		final View volume = mView.findViewById(R.id.img2);
		final View volumeText = mView.findViewById(R.id.volumeText);
		
		// The hints, buttons 2 to 4, the cover and the volume display are hidden, leaving btn1 as
		// the only button that is shown.
		point1.setVisibility(View.INVISIBLE);
		point2.setVisibility(View.INVISIBLE);
		point3.setVisibility(View.INVISIBLE);
		point4.setVisibility(View.INVISIBLE);
		
		btn2.setVisibility(View.INVISIBLE);
		btn3.setVisibility(View.INVISIBLE);
		btn4.setVisibility(View.INVISIBLE);
		
		cover.setVisibility(View.INVISIBLE);
		volume.setVisibility(View.INVISIBLE);
		volumeText.setVisibility(View.INVISIBLE);
		
		startClickAnimation(R.id.point1);
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The service keeps playing after this fragment is replaced. The host activity
				// stops it later.
				mActivity.startService(new Intent("fitness.exercise.music").setPackage(mActivity.getPackageName()));
				mActivity.onNextPage();
			}
		});
		
        return mView;
	}
}
