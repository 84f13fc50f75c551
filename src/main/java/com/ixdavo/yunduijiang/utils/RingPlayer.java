/*
 * Plays looping ringtones from app assets on the ring stream, with vibration, through one shared
 * instance. Two players are kept: one for calls and one for alarms. Starting one pauses the other
 * if it is playing. Stopping one releases it, cancels vibration and resumes the other if it
 * exists. The vibrator is fetched lazily on play because closeShake drops it.
 */
package com.ixdavo.yunduijiang.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class RingPlayer {
    private static final RingPlayer ringPlayer = new RingPlayer();
    private MediaPlayer mediaPlayer = null, alarmPlayer = null;
    private Vibrator vibrator = null;
    private MyLogger log = new MyLogger("gui-rin");

    private RingPlayer() {
        log.info("RingPlayer()");
    }

    public static RingPlayer getInstance() {
        return ringPlayer;
    }

    /* Shakeing open-close */
    private void openShake() {
        if (vibrator == null) {
            log.severe("openShake err");
        } else {
            long pattern[] = {100, 400, 100, 400};//停止 开启 停止 开启 毫秒
            // Repeat index 2 loops from the third entry, so after the first 100 ms pause and 400
            // ms buzz, the 100/400 pair repeats until it is cancelled.
            vibrator.vibrate(pattern, 2);//表示循环第二个地方开始从数组中取震动毫秒数
        }
    }

    private void closeShake() {
        if (vibrator == null) {
            log.severe("closeShake err");
        } else {
            //停止震动
            vibrator.cancel();
            vibrator = null;
        }
    }

    // 视频响铃 声音
    public void playMedia(String File, Context context) {
        log.info("play:" + File);
        // While a call player exists, a new request is ignored, even one for a different file;
        // stopMedia must run first.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (alarmPlayer != null) {
                if (alarmPlayer.isPlaying()) {
                    alarmPlayer.pause();
                }
            }

            try {
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setLooping(true);
                AssetFileDescriptor afd = context.getAssets().openFd(File);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // The asset descriptor is closed once setDataSource has returned, before prepare.
                afd.close();

                mediaPlayer.prepare();
                mediaPlayer.start();
                openShake();
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure, such as a missing asset or a failed prepare, the player is
                // released and nulled so that the next playMedia starts fresh.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    // 报警响铃 声音
	 public void playAlarm(String File ,Context context) {
	 	log.info("play:"+File);
		// Follows the same flow as playMedia for the alarm player. Both players share one vibrator
		// and one pattern, so the two rings cannot vibrate independently.
		if (alarmPlayer == null) {
			alarmPlayer = new MediaPlayer();
			  if(vibrator == null){
                  vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
              }
			if(mediaPlayer !=null){
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
				}
			}

			try {
				alarmPlayer.reset();
				alarmPlayer.setAudioStreamType(AudioManager.STREAM_RING);
				alarmPlayer.setLooping(true);
                AssetFileDescriptor afd = context.getAssets().openFd(File);
				alarmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();

				alarmPlayer.prepare();
				alarmPlayer.start();
				openShake();
			} catch (Exception e) {
				e.printStackTrace();
				alarmPlayer.release();
				alarmPlayer = null;
			}
		}
	}

    // 视频响铃停止 声音
    public void stopMedia() {
        if (mediaPlayer == null) {
            log.severe("stop err");
        } else {
            // A paused player is released too; only a playing one is stopped first.
            if (mediaPlayer.isPlaying()) {
                log.info("stop()");
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            // Vibration is cancelled here even when the alarm player resumes just below.
            closeShake();
            if (alarmPlayer != null) {
                alarmPlayer.start();
            }
        }
    }
    
 // 报警响铃停止 声音
 	public void stopAlarm() {
 		if (alarmPlayer == null) {
 			log.severe("stop err");
 		} else {
 		    if (alarmPlayer.isPlaying()) {
				log.info("stop()");
	 			alarmPlayer.stop();
	 	     }
	 	 	alarmPlayer.reset();
	 	 	alarmPlayer.release();
	 	 	alarmPlayer = null;
	 	 	closeShake();
 		    // Resumes the call player paused by playAlarm; start() on a paused player continues
 		    // from the point where it paused.
 		    if (mediaPlayer != null) {
                mediaPlayer.start();
            }
 		}
 	}	
}
