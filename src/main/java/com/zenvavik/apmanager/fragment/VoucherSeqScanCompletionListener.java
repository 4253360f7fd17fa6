/*
 * Completion callback that moves a finished MediaPlayer back to position 0 instead of stopping or
 * releasing it.
 */
package com.zenvavik.apmanager.fragment;

import android.media.MediaPlayer;

class VoucherSeqScanCompletionListener implements MediaPlayer.OnCompletionListener {
  final VoucherSeqScanFragment fragment;

  VoucherSeqScanCompletionListener(VoucherSeqScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    // Rewind so the sound can be played again
    player.seekTo(0);
  }
}
