/*
 * Shows one of four small screens picked by the "type" extra (finish, update, video, or a default
 * home/retry/menu screen) and reports the user's choice to the calling activity as a result code
 * before closing. The base activities in this document act on 999 (finish), 888 (home), 777
 * (retry) and 666 (sub menu). The back key's 111, and a close with no result set, match none of
 * those codes, so the caller stays where it is. The video screen turns a string resource into a
 * YouTube app link or a mobile web link.
 */
package com.belvimex.s5experience.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.fitness.FitnessExe1;
import com.belvimex.s5experience.util.Util;

public class BackActivity extends Activity {

	private String type = "";
	private int videoId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 미니 음악 플레이어
		if(UserData.getTaskActivity(this) == FitnessExe1.class) {
			// Only when the stored task is the fitness exercise does the mini music player service
			// get stopped, so its music does not keep playing behind this screen.
			stopService(new Intent("fitness.exercise.music").setPackage(getPackageName()));
		}
		
		// A missing extra gives null, and every equals check below then fails, so the default home
		// screen is shown.
		type = getIntent().getStringExtra("type");
		
		if("finish".equals(type)) {
			setContentView(R.layout.back_finish);
		} else if("update".equals(type)) {
			setContentView(R.layout.back_update);
		} else if("video".equals(type)) {
			videoId = getIntent().getIntExtra("videoId", 0);
			setContentView(R.layout.back_video);
		} else {
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,       
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			setContentView(R.layout.back_home);
			((TextView)findViewById(R.id.tvMenu)).setText(UserData.getMenuName(this));
			((TextView)findViewById(R.id.tvTitle)).setText(UserData.getTaskName(this));
		}
	}
	
	 public void onBackHome(View v){
		setResult(888);
		finish();
	}
	 
	public void onBackRetry(View v){
		setResult(777);
		finish();
	}
	 
	public void onBackMenu(View v){
		// On the update screen no result is set, so the caller gets the default cancelled result
		// and no navigation happens.
		if("update".equals(type)) {
			finish();
		} else {
			setResult(666);
			finish();	
		}
	}
	 
	 public void onFinishYes(View v){
		setResult(999);
		finish();
	}
	
	public void onFinishNo(View v){
		finish();
	}
	
	public void onVideoYes(View v) {

		String url = getResources().getString(videoId); 
		Uri uri;

		if (Util.isAppInstalled("com.google.android.youtube", this)) {
			uri = Uri.parse("vnd.youtube://" + url);
		} else {
			// Youtube 어플이 설치되어 있지 않을 경우에
			// 예외처리 하여 Youtube 링크가 걸린 페이지를 호출하도록 한다.
			uri = Uri.parse("http://m.youtube.com/watch?v=" + url);
		}

		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(i);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		setResult(111);
		finish();
	}
}
