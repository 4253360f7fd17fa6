/*
 * Runs a scan loop across two threads. start asks CameraHelper for one preview frame, which
 * arrives as a DECODE message on a handler bound to a private HandlerThread. That thread decodes
 * the frame with ZXing and posts DECODE_SUCCEEDED or DECODE_FAILED back to this main-thread
 * handler. A failure asks for the next frame, so each start keeps a single frame request
 * outstanding. A success ends the loop, stops the viewfinder's scan line and passes the result and
 * a thumbnail to the callback. The scanning flag is the shared switch: while it is false,
 * handleMessage drops every result.
 */
package com.zenvavik.qrcode.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenvavik.qrcode.camera.CameraHelper;
import com.zenvavik.qrcode.view.ViewfinderView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs a scan on the main thread: asks the camera for a preview frame, decodes it on its own
 * thread and asks for the next frame until a code is read, which goes to the callback. Without
 * formats it reads QR codes.
 */
public final class QRCodeScanHandler extends Handler {

    /**
     * DECODE travels to decodeHandler with the frame in obj and its width and height in arg1 and
     * arg2; the other two codes come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final ViewfinderView viewfinderView;
    /**
     * After construction it is used only from the decoding thread; its hints are set once below,
     * and decodeWithState reuses them for every frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("QRCodeDecode");
    private final Handler decodeHandler;
    private CaptureCallback callback;
    /**
     * False makes handleMessage ignore everything; start sets it, while stop and the first success
     * clear it.
     */
    private volatile boolean scanning;

    public QRCodeScanHandler(Activity activity, ViewfinderView viewfinderView, Vector<BarcodeFormat> formats,
                             String characterSet) {
        // Bound to the main looper whatever thread builds the handler, so results and the callback
        // always run on the UI thread.
        super(Looper.getMainLooper());
        this.viewfinderView = viewfinderView;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty list falls back to QR only; for example, null formats gives
        // POSSIBLE_FORMATS = {QR_CODE}.
        if (formats == null || formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        // With no CHARACTER_SET hint, the reader's default text decoding applies.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // Started before getLooper, which returns null for a thread that has not started.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
                // Returning true marks every message as handled; codes other than DECODE are
                // simply ignored.
                return true;
            }
        });
    }

    public void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    public void setCaptureCallback(CaptureCallback callback) {
        setCallback(callback);
    }

    /**
     * Starts the preview, if it is not running, and scans until a code is read or stop is called.
     */
    public void start() {
        // Set before the frame request, so a fast result is not dropped by handleMessage.
        scanning = true;
        CameraHelper.get().startPreview();
        // Only one frame is asked for here; every later frame is requested from the DECODE_FAILED
        // branch.
        CameraHelper.get().requestPreviewFrame(decodeHandler, DECODE);
    }

    public void restartPreview() {
        start();
    }

    /**
     * Stops scanning; frames still being decoded are dropped. The preview stays on.
     */
    public void stop() {
        scanning = false;
        // Removes results already queued; a decode still running will post later, and the cleared
        // flag makes handleMessage drop that message too.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    public void quit() {
        stop();
    }

    /**
     * Stops scanning and the preview and ends the decoding thread; the handler is done after this.
     */
    public void quitSynchronously() {
        stop();
        // Scanning is stopped first so any late result is ignored, then the preview, then the
        // decoding thread.
        CameraHelper.get().stopPreview();
        // quit discards DECODE messages not yet handled, and join waits at most 500 ms for a
        // decode in progress.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // the thread ends on its own
        }
        // Removed again after the join, because a decode that finished during the wait may have
        // posted a result.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    @Override
    public void handleMessage(Message message) {
        // Drops results that arrive after stop or after a first success.
        if (!scanning) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // Cleared before the callback, so a second result already queued is ignored and the
            // callback runs once per start.
            scanning = false;
            viewfinderView.stopScanAnimation();
            Object[] decoded = (Object[]) message.obj;
            if (callback != null) {
                callback.handleDecode((Result) decoded[0], (Bitmap) decoded[1]);
            }
        } else if (message.what == DECODE_FAILED) {
            CameraHelper.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /** On the decoding thread: the whole frame is searched for a code. */
    private void decode(byte[] data, int width, int height) {
        // The crop is the whole frame (offset 0,0 at full size) and is not mirrored; only the
        // first width*height bytes are read as luminance, the Y plane at the start of an NV21
        // frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // Runs in finally, so the reader's state is cleared whether decoding returned or
            // threw.
            reader.reset();
        }
        if (result == null) {
            // obtainMessage belongs to this main-looper handler, so the outcome crosses back to
            // the UI thread.
            obtainMessage(DECODE_FAILED).sendToTarget();
        } else {
            // The stride passed to createBitmap equals the thumbnail width because the rendered
            // rows are packed with no padding.
            int[] pixels = source.renderThumbnail();
            int thumbnailWidth = source.getThumbnailWidth();
            Bitmap barcode = Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth, source.getThumbnailHeight(),
                    Bitmap.Config.ARGB_8888);
            obtainMessage(DECODE_SUCCEEDED, new Object[]{result, barcode}).sendToTarget();
        }
    }
}
