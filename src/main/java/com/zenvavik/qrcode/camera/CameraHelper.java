/*
 * Manages the one camera the scan screens use: openDriver configures and binds it, startPreview
 * and stopPreview toggle frames, and requestPreviewFrame arms a one-shot callback that sends the
 * next frame to a handler. State is guarded by the instance lock because the camera's preview
 * callback runs on another thread. The expected order is openDriver, startPreview, any number of
 * requestPreviewFrame calls, then stopPreview and closeDriver.
 */
package com.zenvavik.qrcode.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of a QR scan screen: opens it onto the preview surface and hands single preview
 * frames (NV21, the preview size in arg1 and arg2) to a decoding handler. One instance serves the
 * app: init once, then get.
 */
public final class CameraHelper {

    /**
     * Null until init runs; get returns whatever is held, so calling get before init gives null.
     */
    private static CameraHelper cameraHelper;

    private Camera camera;
    /**
     * Tracks preview state so startPreview and stopPreview are safe to call twice.
     */
    private boolean previewing;
    /**
     * Read from the camera after configuration and passed with each frame, so decoders know the
     * frame's layout.
     */
    private int previewWidth;
    private int previewHeight;
    /** Where the next preview frame goes; cleared once it is delivered. */
    private Handler frameHandler;
    /**
     * The message code sent to frameHandler; it is read along with frameHandler in the callback.
     */
    private int frameMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Handler handler;
            int message;
            // Reads and clears the target under the lock, so a frame goes to one request only and
            // a stopPreview in between drops it.
            synchronized (CameraHelper.this) {
                handler = frameHandler;
                message = frameMessage;
                frameHandler = null;
            }
            if (handler != null) {
                // Sent outside the lock so a slow handler queue never holds up camera calls.
                handler.obtainMessage(message, previewWidth, previewHeight, data).sendToTarget();
            }
        }
    };

    private CameraHelper() {
    }

    public static void init(Context context) {
        // Creates the instance once; later calls keep it.
        if (cameraHelper == null) {
            cameraHelper = new CameraHelper();
        }
    }

    public static CameraHelper get() {
        return cameraHelper;
    }

    /**
     * Opens the camera and shows its preview on the surface. Throws when there is no camera or it
     * may not be used.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Does nothing when already open, so a second call keeps the first surface.
        if (camera == null) {
            // Camera.open with no argument opens the first back camera and returns null when there
            // is none.
            Camera opened = Camera.open();
            if (opened == null) {
                throw new IOException("no back camera");
            }
            try {
                opened.setPreviewDisplay(holder);
                Camera.Parameters parameters = opened.getParameters();
                parameters.setPreviewFormat(ImageFormat.NV21);
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                opened.setParameters(parameters);
                // the screens are portrait, the sensor landscape
                opened.setDisplayOrientation(90);
                // Read after setParameters, because the size actually in force is what frames use.
                Camera.Size size = opened.getParameters().getPreviewSize();
                previewWidth = size.width;
                previewHeight = size.height;
            } catch (IOException | RuntimeException e) {
                opened.release();
                throw e;
            }
            // Stored only after every step has succeeded, so camera is either null or fully set
            // up.
            camera = opened;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Preview is stopped before release, clearing any pending frame request.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        // Cleared even when not previewing, so no stale request survives a stop.
        frameHandler = null;
        if (camera != null && previewing) {
            // Removes the one-shot callback so no frame arrives after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for the next preview frame; it arrives at the handler as the given message.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored unless the preview is running; the caller then gets no frame and must ask again
        // later.
        if (camera != null && previewing) {
            frameHandler = handler;
            frameMessage = message;
            // One-shot: each request gives at most one frame, so a decoder asks again after each
            // attempt.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }
}
