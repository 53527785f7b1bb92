/*
 * Plays a bundled fast-focus video when the start button is tapped and lays focus-frame animations
 * over it, timed to the clip. onCreate sets up a sound pool that plays each sample as soon as it
 * has loaded. It also hooks the focus animation so that each run starts the focus sound and ends
 * by flashing the second frame for 300 ms. The start button calls playFocus, which schedules three
 * animation runs, and the end of the video shows the closing description and starts the back
 * timer.
 */
package com.belvimex.s5experience.activity.camera;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.VideoView;

import com.belvimex.s5experience.R;
import com.belvimex.s5experience.activity.BaseActivity;

public class CameraFast1 extends BaseActivity {
	private VideoView video;
	private SoundPool mSoundPool;
	private View focus1, focus2;
	private Animation focusAnim;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_fast1);

		String uri = "android.resource://" + getPackageName() + "/" + R.raw.cam_fast_focus;

		video = (VideoView) findViewById(R.id.videoview);
		video.setVideoURI(Uri.parse(uri));

		// Loading in SoundPool is asynchronous, so sounds are played from the load-complete
		// listener below rather than right after the call to load.
		mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
		mSoundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						soundPool.play(sampleId, 100, 100, 1, 0, 1);
					}
				});

		focus1 = findViewById(R.id.focus1);
		focus2 = findViewById(R.id.focus2);
		focus1.setVisibility(View.INVISIBLE);
		focus2.setVisibility(View.INVISIBLE);
		focusAnim = AnimationUtils.loadAnimation(this,
				R.anim.camera_focus_animation);

		focusAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						soundFocus();
					}
				});
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Detaching the finished animation lets the next scheduled run start it
						// afresh; focus2 is then shown and hidden again by the delayed runnable
						// 300 ms later.
						focus1.setAnimation(null);
						focus2.setVisibility(View.VISIBLE);
					}
				});
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						focus2.setVisibility(View.INVISIBLE);
					}
				}, 300);
			}
		});

		final View point1 = findViewById(R.id.pointImg);
		startClickAnimation(point1);
		showDescription(R.string.desc_cam_fas01);

		findViewById(R.id.btnStart).setOnClickListener(
			new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				stopClickAnimation(point1);
				hideDescription();
				video.setBackgroundResource(0);
				video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer arg0) {
						showDescription(R.string.desc_cam_fas02);	
						onBackTimer();
					}
				});
				
				playFocus();
			}
		});
	}
	
	private void playFocus() {
		// The guard stops repeat taps during playback from restarting the clip and stacking extra
		// schedules. The delays count from this call, so the three runs begin at 1.0 s, 2.5 s and
		// 4.5 s.
		if (!video.isPlaying()) {
			video.start();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					focus1.startAnimation(focusAnim);
				}
			}, 1000);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// clearAnimation cuts off a run still in progress so that startAnimation
					// restarts it from the beginning.
					focus1.clearAnimation();
					focus1.startAnimation(focusAnim);					
				}
			}, 2500);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					focus1.clearAnimation();
					focus1.startAnimation(focusAnim);	
				}
			}, 4500);
		}
	}
	
	public void soundFocus() {
		// Each call loads the sample again, and the load listener set in onCreate plays it.
		mSoundPool.load(this, R.raw.auto_focus, 1);
	}

	@Override
	protected void onDestroy() {
		mSoundPool.release();
		if (video != null) {
			video.stopPlayback();
			video = null;
		}
		super.onDestroy();
	}
}
