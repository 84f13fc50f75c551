/*
 * Decides whether audio can really be recorded at 44.1 kHz mono 16-bit PCM, returning false at the
 * first step that fails or throws. The recorder is opened and released within the one call, so the
 * microphone is not held afterwards.
 */
package com.ixdavo.yunduijiang.utils.hipermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;

/**
 * 录音权限检测：先查运行时权限，再实际打开麦克风录一段，能读到数据才算有权限
 */
public class AudioRecordUtils {

    private static final int SAMPLE_RATE = 44100;

    private AudioRecordUtils() {
    }

    public static boolean isHasPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize reports unsupported parameters or query failures as negative values,
        // and these count as no permission.
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // A recorder that failed to initialize would throw on startRecording, so it is
            // rejected here first.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            byte[] buffer = new byte[bufferSize];
            int read = audioRecord.read(buffer, 0, bufferSize);
            // A read of zero bytes counts as failure, as do negative error codes.
            return read > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // This also runs on the early returns. stop() can throw when recording never started,
            // so it is guarded, and release() still runs.
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                }
                audioRecord.release();
            }
        }
    }
}
