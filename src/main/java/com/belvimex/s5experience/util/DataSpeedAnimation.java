/*
 * Animation that grows a view's layout width from zero up to a given bar width.
 */
package com.belvimex.s5experience.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 속도 막대의 너비를 0 에서 주어진 너비까지 늘리는 애니메이션
 *
 */
public class DataSpeedAnimation extends Animation {

	private View view;
	private int barWidth;

	/**
	 * Must be called before the animation runs, or applyTransformation finds no view.
	 */
	public void setView(View v, int barWidth) {
		this.view = v;
		this.barWidth = barWidth;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// For example, a barWidth of 200 at interpolatedTime 0.25 gives a width of 50 px.
		view.getLayoutParams().width = (int) (barWidth * interpolatedTime);
		// Changing the layout params alone does not redraw the view, so a new layout pass is
		// requested.
		view.requestLayout();
	}
}
