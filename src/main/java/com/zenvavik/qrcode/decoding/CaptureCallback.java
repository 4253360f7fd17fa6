/*
 * Declares the listener a scan screen implements to receive the ZXing result and its frame bitmap.
 */
package com.zenvavik.qrcode.decoding;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * Receives a decoded code on the main thread, with a greyscale picture of the frame it was read
 * from.
 */
public interface CaptureCallback {

    void handleDecode(Result result, Bitmap barcode);
}
