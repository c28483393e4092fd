/*
 * Static holder for one background MediaPlayer.
 */
package yc.soundmanager;

import android.media.MediaPlayer;

/**
 * 背景音乐.
 */
public class SoundManage {

	// 当前载入的背景音乐，未载入时为 null
	public static MediaPlayer bgMusic;

	// 继续播放暂停的背景音乐
	public static void resumeMusic() {
		// Null means no music is loaded; the isPlaying check makes a call during playback do
		// nothing.
		if (bgMusic != null && !bgMusic.isPlaying()) {
			bgMusic.start();
		}
	}
}
