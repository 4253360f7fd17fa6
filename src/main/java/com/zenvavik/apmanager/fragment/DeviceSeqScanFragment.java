/*
 * Scans a QR code with the camera and binds the device it names to a merchant. onResume opens the
 * camera through a task once a preview surface exists, onPause releases it, and a CacheKey event
 * drives refreshCameraState, which starts the lazily built QRCodeScanHandler or shows a permission
 * hint. Each decode beeps and vibrates, splits the text into a serial number and an add code, and
 * sends a bind request. The reply comes back as an EventBus event and is re-posted as a sticky
 * bound or failed event, while the menu item switches to manual entry by posting PageIndex 1.
 */
package com.zenvavik.apmanager.fragment;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.zenvavik.apmanager.event.DeviceBindFailedEvent;
import com.zenvavik.apmanager.event.DeviceBoundEvent;
import com.zenvavik.apmanager.event.PageIndex;
import com.zenvavik.apmanager.http.request.response.BindDeviceResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.ErrorMessages;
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

public class DeviceSeqScanFragment extends BaseFragment implements SurfaceHolder.Callback,CaptureCallback {
    
    private static final String LOG_TAG = DeviceSeqScanFragment.class.getSimpleName();
    
    /**
     * Created in onCreate, told of activity on each decode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Recomputed on every resume from the ringer mode; vibrate is set back to true on every
	 * resume.
	 */
	private boolean playBeep;
	private boolean vibrate;
    
	/**
	 * Kept in a field so the same listener instance is set on each player that initBeepSound
	 * builds.
	 */
	private final MediaPlayer.OnCompletionListener beepCompletionListener = new DeviceSeqScanBeepCompletionListener(this);
    
	/**
	 * True between surfaceCreated and surfaceDestroyed; onResume reads it to choose between
	 * opening the camera at once and waiting for the surface callback.
	 */
	private boolean hasSurface;
	
	/**
	 * Both are reset to null on every resume and reach QRCodeScanHandler only when that handler is
	 * first built.
	 */
	private Vector<BarcodeFormat> formats;
	private String characterSet;
	
    @Bind(R.id.previewView) SurfaceView previewView;
    @Bind(R.id.viewfinderView) ViewfinderView viewfinderView;
    @Bind(R.id.layout_loading) LinearLayout layoutLoading;
    @Bind(R.id.tv_loading)TextView tvLoading;
    
    /**
     * Built lazily in initCamera and reused afterwards, so it is null until the first start
     * attempt; stopScanning checks for that.
     */
    QRCodeScanHandler scanHandler;

    /**
     * Start empty and are overwritten by each non-empty decode; the failed-bind event carries
     * these values.
     */
    private String serialNumber = "";
    private String devicePassword = "";
    /**
     * Read from the "merchant_id" argument in onCreateView.
     */
    private String merchantId;

    Handler handler = new Handler();
    
    public DeviceSeqScanFragment() {}
    
    /**
     * Does nothing once the fragment is leaving; otherwise it shows the loading panel and hands
     * the camera opening, with this holder, to TaskExecutor.
     */
    private void openCamera(SurfaceHolder holder){
    	
    	if(isDetached()||isRemoving()){
    		
    		return;
    	}
    	
    	AppLog.debug(LOG_TAG, "openCamera");
    	
    	// Views exist only between onCreateView and onDestroyView, hence the null check.
    	if(layoutLoading!=null){
    		 
    		layoutLoading.setVisibility(View.VISIBLE);
    		tvLoading.setText("正在加载...");
    	}
    	
    	TaskExecutor.execute(new DeviceSeqScanCameraOpenTask(this,holder));
    }
    
	/**
	 * Checks merchant id, serial number and add code in that order; the first empty one shows a
	 * toast and stops the viewfinder drawing, and no request goes out. Otherwise a loading state
	 * is shown and the request is sent, its result arriving as a BindDeviceResponse or ApiError
	 * event.
	 */
	private void bindDevice(String merchantId ,String serialNumber,String devicePwd) {
		
		if (TextUtils.isEmpty(merchantId)) {
			
			showToast("参数错误");
			resetViewfinder();

			return;
		}

		if (TextUtils.isEmpty(serialNumber)) {
			
			showToast("序列号不能为空");
			resetViewfinder();
			
			return;
		}

		if (TextUtils.isEmpty(devicePwd)) {
			
			showToast("添加码不能为空");
			resetViewfinder();
			
			return;
		}
		
		showLoading("正在绑定设备");
		ApiService.create(this).bindDevice(merchantId ,serialNumber, devicePwd);
	}
	
	/**
	 * The dialog cannot be cancelled and has one positive button, so it is left only through that
	 * button, handled by DeviceSeqScanDialogCallback.
	 */
	private void showAddFailedDialog(String msg){
		
		new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
		.title("添加失败")
		.content(msg)
		.positiveText("确定")
		.contentGravity(GravityEnum.CENTER)
		.callback(new DeviceSeqScanDialogCallback(this))
		.cancelable(false)
		.show();
	}

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        
        // Registration lasts from onCreate to onDestroy, outliving the view; refreshCameraState
        // checks for unbound views for that reason.
        EventBus.getDefault().register(this);
        
		hasSurface = false;
		inactivityTimer = new InactivityTimer(getActivity());
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 equals Menu.FIRST, which onOptionsItemSelected matches.
        menu.add(0, 1, 0, "手动输入").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode_scan, container, false);
        
        ButterKnife.bind(this, view);
        
        Bundle intent = getArguments();
        
        if(intent!=null){
        	
        	merchantId = intent.getString("merchant_id");
        }
        
        // Without a merchant id no bind can succeed, so the hosting activity is closed; the view
        // is still returned.
        if(TextUtils.isEmpty(merchantId)){
        	
        	showToast("获取数据失败");
        	getActivity().finish();
        }
        
        // Must run before any camera open, which happens later from onResume or surfaceCreated.
        CameraHelper.init(getActivity());

        return view;
    }
    
    @Override
	public void onDestroy() {
    	
        inactivityTimer.shutdown();
        EventBus.getDefault().unregister(this);
        
		super.onDestroy();
	}
    
    @Override
	public void onDestroyView() {
    	
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
    
    /**
     * The only trigger shown for refreshCameraState; whether the camera starts depends on
     * cameraAllowed at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CacheKey cacheKey) {

    	refreshCameraState();
    }
    
    /**
     * Code 0 posts a DeviceBoundEvent with the product; any other code posts a
     * DeviceBindFailedEvent with the scanned serial, add code and server message. Both are sticky,
     * so a subscriber that registers later still receives the latest one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindDeviceResponse response) {
        
    	hideLoading();
    	
    	int code = response.getResultCode();
    	
    	if(code==0){
    		
    		EventBus.getDefault().postSticky(new DeviceBoundEvent(merchantId, response.getProduct(), serialNumber));
    	}else{
    		
    		EventBus.getDefault().postSticky(new DeviceBindFailedEvent(merchantId, serialNumber, devicePassword, code,
    				response.getResultMessage()));
    	}
    }
    
    /**
     * Only hides the loading state and toasts the mapped message; scanning is not restarted here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error) {
        
        hideLoading();
        showToast(ErrorMessages.getErrorMessage(error));
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        // Scanning is stopped before PageIndex 1 is posted, so no decode fires while the page
        // changes.
        if (item.getItemId() == Menu.FIRST) {
        	
        	stopScanning();
        	EventBus.getDefault().post(new PageIndex(1));
            
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on every pause and reopened in onResume.
        closeCamera();
    }
    
    @Override
    public void onResume() {
        super.onResume();

        SurfaceHolder surfaceHolder = previewView.getHolder();
                
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            openCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        formats = null;
        characterSet = null;

        // The beep is kept only in normal ringer mode; silent or vibrate mode turns it off for
        // this resume, while vibration stays on in every mode.
        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Runs after playBeep is decided, because the player is built only when beeping is wanted.
        initBeepSound();
        vibrate = true;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume installs the callback instead of opening the camera on a
        // surface that is gone.
        hasSurface = false;
    }
    
    // camera methods
	private void closeCamera(){
    	
    	AppLog.debug(LOG_TAG, "exitCamera");
        
    	TaskExecutor.execute(new DeviceSeqScanCameraReleaseTask(this));
    }

    final void stopScanning(){
    	
		if (scanHandler != null) {
			
			scanHandler.stop();
		}
    }
    
    /**
     * Builds the player only while mediaPlayer is null; if the raw beep resource fails to load,
     * the player is set back to null and playBeepAndVibrate skips the sound.
     */
    private void initBeepSound() {
    	
        if (playBeep && mediaPlayer == null) {
            // Volume keys then control the music stream, the same stream the beep plays on.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(VOLUME, VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }
    
    /**
     * Applied to both the left and right channel on the player's 0.0 to 1.0 scale.
     */
    private static final float VOLUME = 0.1f;
    
    private void playBeepAndVibrate() {
    	
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
    
    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;
	
	/**
	 * Called on every rejected scan or invalid input.
	 */
	private void resetViewfinder(){
    	
		viewfinderView.stopDrawing();
    }
	
	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
    	
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		
		String resultString = rawResult.getText();
		
		// Empty text only toasts; the handler is not stopped, so scanning goes on.
		if (TextUtils.isEmpty(resultString)) {
			
			showToast("扫描失败");
			
		} else {
			
			// Stopped before parsing so no further decode arrives while this one is handled.
			stopScanning();
			
			// Example: "SN:A1&PWD:77" splits into "SN:A1" and "PWD:77", giving serial "A1" and add
			// code "77"; parts after the second are ignored, and replace strips every occurrence
			// of each label, not only a leading one.
			String[] values = resultString.split("&");
			
			// With fewer than two parts, neither value is taken from this scan.
			serialNumber = values.length >= 2 ? values[0].replace("SN:", "") : "";
			devicePassword = values.length >= 2 ? values[1].replace("PWD:", "") : "";
			
			// Example: "SN:&PWD:77" leaves an empty serial and ends in the failure dialog.
			if (TextUtils.isEmpty(serialNumber) || TextUtils.isEmpty(devicePassword)) {
				
				showAddFailedDialog(StringUtil.format("不支持的二维码"));
				
				resetViewfinder();
			} else {
				
				bindDevice(merchantId ,serialNumber, devicePassword);
			}
		}
    }
	
	/**
	 * Read by refreshCameraState to choose between starting and stopping the scanner.
	 */
	boolean cameraAllowed;
	
	void refreshCameraState(){
		
		// The views are unbound between onDestroyView and the next onCreateView.
		if(viewfinderView==null){
			
			return;
		}
		
		if(cameraAllowed){
			
			viewfinderView.startDrawing();
			initCamera();
		}else{
			
			stopScanning();
			viewfinderView.stopDrawing();
			tvLoading.setText("请检查相机权限或退出重试");
		}
	}
	
    /**
     * Returns early if the activity is gone, finishing or destroyed, or if the fragment is
     * detached or removing; isDestroyed exists only from API 17, hence the version check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final void initCamera(){
    	
    	if(getActivity()==null||isDetached()||isRemoving()||(getActivity().isFinishing())
    			||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed())){
    		
    		return;
    	}
    	
        boolean result = false;
        // Any exception while building or starting the handler leaves result false.
        try {
            // Initialize the scan handler;
            if (scanHandler == null) {
            	
                scanHandler = new QRCodeScanHandler(getActivity(), viewfinderView, formats, characterSet);
                scanHandler.setCallback(this);
            }
            
            // Start scanning;
            scanHandler.start();
            result = true;
            
        } catch (Exception e) {
            // a failed start is reported below
        }

        // Success hides the loading panel; a failed start toasts and closes the activity.
        if(result && layoutLoading!=null){
        	
        	layoutLoading.setVisibility(View.GONE);
        }else{
        	
        	showToast("相机发生异常而退出");
        	getActivity().finish();
        }
    }
	
	/**
	 * Opens WebViewActivity with a title and URL as extras; the view binder wires this to the help
	 * text.
	 */
	@OnClick(R.id.tv_problem)
	void gotoHelpActivity(){
		
		Intent intent = new Intent(getActivity(),WebViewActivity.class);
		intent.putExtra("title", "帮助中心");
		intent.putExtra("url", "http://help.example/app4b/index.htm");
		startActivity(intent);
	}
}
