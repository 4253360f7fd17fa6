/*
 * Runnable form of the fragment's clear, so a clear can be queued and run later.
 */
package com.zenvavik.apmanager.fragment;

class VoucherSeqInputClearTask implements Runnable {
  final VoucherSeqInputFragment fragment;

  VoucherSeqInputClearTask(VoucherSeqInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.clear();
  }
}
