/*
 * Collects the BSSIDs of access points that share one SSID and uploads them with their last known
 * locations. A START broadcast seeds the static CollectState with the connected AP and its SSID.
 * Each later connectivity change on that SSID adds any new BSSID, and STOP uploads the list as
 * comma-joined columns, then clears it. Every addition is echoed as a RECEIVE broadcast for the
 * screen, while EventBus handlers update the shared seq and report a successful upload.
 */
package com.zenvavik.apmanager.tool.apcollector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.http.request.param.UploadApMacParam;
import com.zenvavik.apmanager.http.request.response.GetDeviceIdResponse;
import com.zenvavik.apmanager.http.request.response.UploadApMacResponse;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.ToastUtil;
import com.zenvavik.apmanager.util.WifiUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiChangeReceiver extends BroadcastReceiver {
    private static final String tag = WifiChangeReceiver.class.getSimpleName();
    /**
     * Static so the session survives across the receiver objects that handle separate broadcasts;
     * seq stays null until a START extra or a GetDeviceIdResponse sets it.
     */
    private static CollectState state = new CollectState();
    /**
     * Context from the latest onReceive, used by the upload-success handler for its toast; null
     * before any broadcast arrives.
     */
    private Context context;

    /**
     * Latitude and longitude stay null when neither provider has a last location.
     */
    private static ApInfo buildApInfo(Context context, String mac) {
        ApInfo apInfo = new ApInfo(mac);
        Location location = getLastLocation(context);
        if(location != null){
            apInfo.latitude = String.valueOf(location.getLatitude());
            apInfo.longitude = String.valueOf(location.getLongitude());
        }
        return apInfo;
    }
    private void resetState() {
        state.apInfos.clear();
        state.ssid = null;
        state.seq = null;
    }

    private void uploadCollected(Context context) {
        // Returning early also keeps the substring calls below off empty builders, where
        // length()-1 would be -1 and throw.
        if(state.apInfos.isEmpty()){
            Log.w(tag, "Cann't find any ap macs");
            return;
        }

        StringBuilder macs      = new StringBuilder();
        StringBuilder latitudes = new StringBuilder();
        StringBuilder longitudes= new StringBuilder();
        StringBuilder seqs      = new StringBuilder();

        // Builds four parallel columns so that index i in each belongs to the same AP; for AP A
        // with latitude 1.5 and AP B with none, latitudes becomes "1.5, ," and trims to "1.5, ".
        for(ApInfo apInfo : state.apInfos){
            macs.append(apInfo.mac              + ",");
            if(TextUtils.isEmpty(apInfo.latitude)){
                // The blank placeholder keeps this column aligned with macs when no location was
                // found.
                latitudes.append(" ,");
            }else {
                latitudes.append(apInfo.latitude + ",");
            }
            if(TextUtils.isEmpty(apInfo.longitude)){
                longitudes.append(" ,");
            }else {
                longitudes.append(apInfo.longitude + ",");
            }
            // The same seq repeats for every entry; a null seq is appended as the text "null" by
            // string concatenation.
            seqs.append(state.seq               + ",");
        }
        UploadApMacParam param = new UploadApMacParam();
        // Each substring drops the trailing comma left by the loop.
        param.setLatitude(latitudes.substring(0, latitudes.length() -1));
        param.setLongitude(longitudes.substring(0, longitudes.length() -1));
        param.setRouterMac(macs.substring(0, macs.length() -1));
        param.setRouterSeq(seqs.substring(0, seqs.length() -1));
        // The area code is sent only when AppLocation holds a location.
        if(AppLocation.lastLocation != null){
            param.setAreaCode(AppLocation.lastLocation.getCityCode());
        }

        ApiService.create(this).uploadApMac(param);
    }

    private void broadcastResult(Context context, String ssid, String bssid) {
        Intent intent = new Intent("action.zenvavik.collect.bssid.RECEIVE");
        intent.putExtra("ssid", ssid);
        intent.putExtra("bssid", bssid);
        context.sendBroadcast(intent);
    }

    private void finishUpload(Context context) {
        ApiService.create(this).uploadApMacDefault();
    }

    private static Location getLastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is tried first and GPS only when it has nothing; the result can
        // still be null.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location lastLocation = location;
        if(lastLocation == null){
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        return lastLocation;
    }

    // Whether an access point with this MAC has already been collected
    private static boolean isCollected(String mac) {
        for(ApInfo apInfo : state.apInfos){
            // Linear scan; TextUtils.equals treats two nulls as equal, so a null BSSID matches a
            // stored null.
            if(TextUtils.equals(apInfo.mac, mac)){
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDeviceIdResponse resp) {
        GetDeviceIdResponse.Device device = resp.getResult();
        if(device != null){
            state.seq = device.routerSeq;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadApMacResponse resp){
        Log.d(tag, "upload ap macs successfully");
        ToastUtil.showToast(context, "收集成功");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApiError error){
        // Any API error clears seq, so a later STOP uploads every entry with seq "null".
        state.seq = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored for the EventBus toast handler, which has no context of its own.
        this.context = context;
        String intentAction = intent.getAction();
        Log.d(tag, "action="+intentAction);

        if("action.zenvavik.collect.bssid.START".equals(intentAction)){
            String ssid = intent.getStringExtra("ssid");
            String bssid= intent.getStringExtra("bssid");
            // The activity's START intent carries no seq extra, so this is null unless another
            // sender supplies one.
            String seq  = intent.getStringExtra("seq");
            Log.d(tag, "start to collect ap mac address with ssid="+ssid+"  bssid=" + bssid);
            // Clearing before adding drops any list left by a START that was never followed by a
            // STOP.
            state.apInfos.clear();
            state.apInfos.add(buildApInfo(context, bssid));
            state.ssid = ssid;
            state.seq = seq;
            finishUpload(context);
            broadcastResult(context, ssid, bssid);
        }else     if("action.zenvavik.collect.bssid.STOP".equals(intentAction)){
            Log.d(tag, "stop collecting ap macs");
            uploadCollected(context);
            resetState();
        }else     if ("android.net.conn.CONNECTIVITY_CHANGE_IMMEDIATE".equals(intentAction)) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // Acts only once connectivity is present, when the newly joined AP can be read.
            if (!noConnectivity) {
                String ssid = WifiUtil.getSsid(context);
                String bssid = WifiUtil.getBssid(context);
                Log.d(tag, "collect ap mac:" + ssid+","+bssid);
                // Before START and after STOP, state.ssid is null, so nothing is added; during
                // collection, joining another AP with the same SSID adds its BSSID once and echoes
                // it to the screen.
                if (ssid.equals(state.ssid) && !isCollected(bssid)) {
                    state.apInfos.add(buildApInfo(context, bssid));
                    broadcastResult(context, ssid, bssid);
                }
            }
        }
    }
}
