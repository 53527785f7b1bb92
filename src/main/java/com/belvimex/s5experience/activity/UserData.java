/*
 * Stores menu and task selections in the app-private preferences file "s5". Each selection is a
 * display name plus an activity class name, saved together by setMenu or setTask and read back one
 * at a time, with classes resolved from their stored names.
 */
package com.belvimex.s5experience.activity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * 사용자 설정을 위한 데이터 모델 객체(Shared Preferences를 이용)
 *
 *
 */
public class UserData {
	public static ArrayList<String> items = new ArrayList<String>();

	public static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences("s5", Context.MODE_PRIVATE);
	}
	
	/**
	 * commit writes synchronously on the calling thread before it returns.
	 */
	public static void setValue(Context context, String key, String value) {
		SharedPreferences preferences = getSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getValue(Context context, String key) {
		SharedPreferences preferences = getSharedPreferences(context);
		// A missing key reads as an empty string, never as null.
		return preferences.getString(key, "");
	}

	public static void setMenuName(Context context, String name) {
		setValue(context, "menuName", name);
	}

	public static String getMenuName(Context context) {
		return getValue(context, "menuName");
	}

	public static void setMenuActivity(Context context, Class activity) {
		String className = "";
		// A null class is stored as an empty string rather than by removing the key.
		if (activity != null) className = activity.getName();
		
		setValue(context, "menuActivity", className);
	}

	public static Class getMenuActivity(Context context) {
		String className = getValue(context, "menuActivity");
		Class activity = MainMenuActivity.class;
		// Falls back to MainMenuActivity whenever the stored name can't be loaded, including when
		// nothing was saved, and the exception is swallowed.
		try {
			activity = Class.forName(className);
		} catch (Exception e) {}
		
		return activity; 
	}
	

	public static void setTaskName(Context context, String name) {
		setValue(context, "taskName", name);
	}

	public static String getTaskName(Context context) {
		return getValue(context, "taskName");
	}

	public static void setTaskActivity(Context context, Class activity) {
		String className = "";
		if (activity != null) className = activity.getName();
		
		setValue(context, "taskActivity", className);
	}

	/**
	 * Same fallback as getMenuActivity, but it reads the taskActivity key.
	 */
	public static Class getTaskActivity(Context context) {
		String className = getValue(context, "taskActivity");
		Class activity = MainMenuActivity.class;
		try {
			activity = Class.forName(className);
		} catch (Exception e) {}
		
		return activity; 
	}

	public static void setMenu(Context context, String name, Class activity) {
		setMenuName(context, name);
		setMenuActivity(context, activity);
	}
	
	public static void setTask(Context context, String name, Class activity) {
		setTaskName(context, name);
		setTaskActivity(context, activity);
	}
}
