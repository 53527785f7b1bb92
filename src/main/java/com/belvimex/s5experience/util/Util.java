/*
 * Static helpers that check whether a package is installed and convert dp values to pixels.
 */
package com.belvimex.s5experience.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 공통 유틸리티
 *
 */
public class Util {

	/**
	 * 패키지가 설치되어 있는지 확인
	 */
	public static boolean isAppInstalled(String packageName, Context context) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, so reaching
			// the next line means it is installed.
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * dp 값을 픽셀 값으로 변환
	 */
	public static float convertDpToPixel(float dp, Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// densityDpi is the screen's density bucket and 160 dpi is the baseline; for example, 10
		// dp at 480 dpi gives 30 px.
		return dp * metrics.densityDpi / 160f;
	}
}
