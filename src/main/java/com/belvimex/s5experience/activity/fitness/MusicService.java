/*
 * Plays the bundled raw music track on a loop while the service is started, and stops and releases
 * the player when the service is destroyed.
 */
package com.belvimex.s5experience.activity.fitness;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.belvimex.s5experience.R;

/**
 * 미니 음악 플레이어 (action "fitness.exercise.music")
 *
 */
public class MusicService extends Service {

	private MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it is only started and stopped.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start requests reuse the running player instead of starting a second track.
		if(player == null) {
			player = MediaPlayer.create(this, R.raw.music);
			player.setLooping(true);
			player.start();
		}
		// If the system kills the service, START_STICKY has it recreated, and the track then
		// starts over from the beginning.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if(player != null) {
			player.stop();
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
