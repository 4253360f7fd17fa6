/*
 * Scans a QR code with the camera and posts the decoded text on EventBus as a NameHolder. onResume
 * opens the camera as soon as the preview surface exists, either at once or from surfaceCreated,
 * and onPause releases it; both hand tasks to TaskExecutor. A CacheKey event runs
 * updateCameraState, which starts scanning through a lazily built QRCodeScanHandler when
 * cameraAvailable is set, or stops decoding otherwise. Each decode beeps and vibrates. Empty text
 * then shows an error dialog and resets the viewfinder; other text stops decoding and is
 * published. The menu item with id 1 stops decoding and posts PageIndex(1).
 */
package com.zenvavik.apmanager.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.activity.WebViewActivity;
import com.zenvavik.apmanager.event.CacheKey;
import com.zenvavik.apmanager.event.NameHolder;
import com.zenvavik.apmanager.event.PageIndex;
import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.StringUtil;
import com.zenvavik.qrcode.camera.CameraHelper;
import com.zenvavik.qrcode.decoding.CaptureCallback;
import com.zenvavik.qrcode.decoding.InactivityTimer;
import com.zenvavik.qrcode.decoding.QRCodeScanHandler;
import com.zenvavik.qrcode.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoucherSeqScanFragment extends BaseFragment implements SurfaceHolder.Callback, CaptureCallback {
    private static final String TAG = VoucherSeqScanFragment.class.getSimpleName();

    @Bind(R.id.previewView)
    SurfaceView previewView;
    @Bind(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @Bind(R.id.layout_loading)
    LinearLayout layoutLoading;
    @Bind(R.id.tv_loading)
    TextView tvLoading;
    @Bind(R.id.tv_hint1)
    TextView tvHint1;
    @Bind(R.id.tv_hint2)
    TextView tvHint2;
    @Bind(R.id.tv_problem)
    TextView tvProblem;

    /**
     * This field is package-visible and is not assigned in this class; updateCameraState branches
     * on it.
     */
    boolean cameraAvailable;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume reads it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private boolean surfaceReady;
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;
    private InactivityTimer inactivityTimer;
    private String characterSet;
    private Vector<BarcodeFormat> decodeFormats;
    /**
     * Created on the first startScanning call and reused after that; stopDecoding calls quit on it
     * but keeps the reference.
     */
    QRCodeScanHandler scanHandler;
    Handler handler = new Handler();

    private void openCamera(SurfaceHolder holder) {
        // Returns early once the fragment is leaving its activity, so no open task is queued for
        // it.
        if (isDetached() || isRemoving()) {
            return;
        }
        AppLog.debug(TAG, "openCamera");
        // The loading views are null after unbind, so they are touched only while the view is
        // bound; tvLoading is nulled together with layoutLoading.
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("正在加载...");
        }
        // The camera open itself goes to VoucherCameraOpenTask through TaskExecutor, with this
        // fragment and the surface holder.
        TaskExecutor.execute(new VoucherCameraOpenTask(this, holder));
    }

    private void showErrorDialog(String message) {
        // cancelable(false) leaves the positive button as the way to close the dialog, and that
        // button reports to VoucherDialogCallback with this fragment.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity()).title("添加失败").content(message)
                .positiveText("确定").contentGravity(GravityEnum.CENTER).callback(new VoucherDialogCallback(this)).cancelable(false).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this the host never calls onCreateOptionsMenu, so the item with id 1 would not
        // exist.
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so CacheKey events can arrive while no
        // view is bound, which is why updateCameraState null-checks viewfinderView.
        EventBus.getDefault().register(this);
        surfaceReady = false;
        // One timer per fragment: it is told of activity on each decode and cancelled in
        // onDestroy.
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Item id 1 is the value onOptionsItemSelected matches.
        menu.add(0, 1, 0, "手动输入").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflateView = layoutInflater.inflate(R.layout.fragment_qrcode_scan, viewGroup, false);
        // Binding has to come before the setText calls below, which use the bound views.
        ButterKnife.bind(this, inflateView);
        tvHint1.setText("请扫描顾客出示的二维码");
        tvProblem.setText("扫描时遇到问题？");
        tvHint2.setVisibility(View.INVISIBLE);
        // CameraHelper is initialised with the activity each time the view is created, before
        // onResume can open the camera.
        CameraHelper.init(getActivity());
        return inflateView;
    }

    @Override
    public void onDestroy() {
        inactivityTimer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls the view fields, so camera callbacks arriving
        // later must check them.
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CacheKey cacheKey) {
        // The event's contents are not used; it only makes the fragment re-check cameraAvailable.
        updateCameraState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            // Decoding stops before PageIndex(1) is posted, and returning true marks the item as
            // handled.
            stopDecoding();
            EventBus.getDefault().post(new PageIndex(1));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on every pause pairs with the open that onResume triggers.
        exitCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        // If the surface survived the pause, the camera opens at once. Otherwise this fragment
        // registers for surfaceCreated, which opens it when the surface is ready.
        if (surfaceReady) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
            // This type matters only on old Android versions, where camera preview surfaces needed
            // push buffers; later versions set it on their own.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both are cleared on every resume, but QRCodeScanHandler receives them only when
        // startScanning first builds it.
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        // The beep plays only in normal ringer mode; silent and vibrate modes both turn playBeep
        // off before initBeepSound checks it.
        if (((AudioManager) getActivity().getSystemService("audio")).getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i1, int i2, int i3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The guard keeps a second surfaceCreated from queueing another open while the flag is
        // still set.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening on
        // one that no longer exists.
        surfaceReady = false;
    }

    final void stopDecoding() {
        if (scanHandler != null) {
            scanHandler.quit();
        }
    }

    private void exitCamera() {
        AppLog.debug(TAG, "exitCamera");
        TaskExecutor.execute(new VoucherCameraReleaseTask(this));
    }

    private void initBeepSound() {
        // The player is built once and kept. If the first resume had playBeep false, a later
        // resume in normal ringer mode builds it then.
        if (playBeep && mediaPlayer == null) {
            // Points the hardware volume keys at the music stream, which is the stream the beep
            // plays on.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        // Both checks are needed, because a player kept from an earlier resume can outlive a later
        // resume that set playBeep false.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // vibrate is set true on every resume, so each decode vibrates for 200 ms.
        if (vibrate) {
            ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(200);
        }
    }

    private void resetViewfinder() {
        viewfinderView.reset();
    }

    /**
     * Completion listener for the beep player; initBeepSound attaches it.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new VoucherSeqScanCompletionListener(this);

    @TargetApi(17)
    final void startScanning() {
        // Skips startup when there is no activity or it is going away, because the handler and the
        // finish call below both need a live activity.
        if (getActivity() == null || isDetached() || isRemoving() || getActivity().isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, hence this version check and the TargetApi
        // annotation.
        if (17 <= Build.VERSION.SDK_INT && getActivity().isDestroyed()) {
            return;
        }
        boolean success = false;
        try {
            // The handler is built once with the formats and charset current at that moment; later
            // calls only restart the preview.
            if (scanHandler == null) {
                scanHandler = new QRCodeScanHandler(getActivity(), viewfinderView, decodeFormats, characterSet);
                scanHandler.setCaptureCallback(this);
            }
            scanHandler.restartPreview();
            success = true;
        } catch (Exception ignored) {
        }
        // An exception while building the handler or restarting the preview, or views already
        // unbound, ends the activity after a toast; otherwise the loading overlay is hidden.
        if (!success || layoutLoading == null) {
            showToast("相机发生异常而退出");
            getActivity().finish();
        } else {
            layoutLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleDecode(Result result, Bitmap bitmap) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String keyCode = result.getText();
        // Empty text keeps the scan going: an error dialog opens and the viewfinder resets.
        // Non-empty text stops decoding before it is posted as a NameHolder.
        if (TextUtils.isEmpty(keyCode)) {
            showErrorDialog(StringUtil.format("扫描失败"));
            resetViewfinder();
        } else {
            stopDecoding();
            EventBus.getDefault().post(new NameHolder(keyCode));
        }
    }

    void updateCameraState() {
        // With the camera available the viewfinder is shown and scanning starts; otherwise
        // decoding stops and the loading text shows a fixed hint.
        if (cameraAvailable) {
            if (viewfinderView != null) {
                viewfinderView.showViewfinder();
            }
            startScanning();
        } else {
            stopDecoding();
            // tvLoading is updated only inside this check because unbind nulls it together with
            // viewfinderView.
            if (viewfinderView != null) {
                viewfinderView.reset();
                tvLoading.setText("请检查相机权限或退出重试");
            }
        }
    }

    @OnClick(R.id.tv_problem)
    void gotoHelpActivity() {
        // Opens WebViewActivity with title and url extras for the help page.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "http://help.portal.example/app4b/index.htm");
        startActivity(intent);
    }
}
