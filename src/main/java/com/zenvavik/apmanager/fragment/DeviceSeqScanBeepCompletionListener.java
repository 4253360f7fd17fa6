package com.zenvavik.apmanager.fragment;

import android.media.MediaPlayer;

/**
 * Rewinds the beep after playback so the same MediaPlayer can play it again.
 */
class DeviceSeqScanBeepCompletionListener implements MediaPlayer.OnCompletionListener {

    final DeviceSeqScanFragment fragment;

    DeviceSeqScanBeepCompletionListener(DeviceSeqScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // When the beep has finished playing, rewind to queue up another one.
        mediaPlayer.seekTo(0);
    }
}
