/*
 * Loads two device lists concurrently and merges them: one query with the caller's params and one
 * with a reduced copy that sets state to 2. Each query runs as a Runnable on TaskExecutor and
 * stores its response, body or exception in instance fields. The calling thread blocks on a
 * two-count latch until both workers finish. It then rethrows the first recorded exception, checks
 * both responses, and concatenates the lists with the state-2 results first.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetDeviceListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.task.TaskExecutor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

public class GetDeviceAllProbeList extends ApiCall {
    
    /**
     * Reset to a new two-count latch at the start of every call; each worker counts it down once.
     */
    CountDownLatch latch;
    /**
     * These fields are written by the worker threads and read by the caller after await, and
     * CountDownLatch guarantees that writes made before countDown are visible once await returns.
     */
    Response<GetDeviceListResponse> allResponse;
    GetDeviceListResponse allDevices;
    Response<GetDeviceListResponse> probeResponse;
    GetDeviceListResponse probeDevices;
    Exception allError;
    Exception probeError;
    /**
     * Resolved once when the instance is created and shared by both workers.
     */
    RouterApi api = ApiProvider.getApi();

    /**
     * Uses the caller's unmodified params, so this list is filtered only by what the caller
     * passed.
     */
    private void queryAllDevices(final Map<String, Object> params) {
        TaskExecutor.execute(new Runnable(){

            @Override
            public void run() {
                try {
                    allResponse = api.getDeviceList(params).execute();
                    allDevices = allResponse.body();
                } catch (Exception e) {
                    e.printStackTrace();
                    allError = e;
                }
                // countDown runs even after an exception, so await never hangs; the failed side's
                // exception is recorded and rethrown after the wait.
                latch.countDown();
            }
        });
    }
    
    /**
     * Receives the reduced params2 map; its worker mirrors the other one, recording any exception
     * and always counting down.
     */
    private void queryProbeDevices(final Map<String, Object> params) {
        TaskExecutor.execute(new Runnable(){

            @Override
            public void run() {
                try {
                    probeResponse = api.getDeviceList(params).execute();
                    probeDevices = probeResponse.body();
                } catch (Exception e) {
                    e.printStackTrace();
                    probeError = e;
                }
                latch.countDown();
            }
        });
    }    

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getAllProbeDevices(context, params);
    }
    
    public GetDeviceAllProbeListData getAllProbeDevices(Context context, Map<String, Object> params) throws Exception {
        // The latch and both error fields are reset here so an exception recorded by an earlier
        // call on this instance cannot be rethrown by this one.
        latch = new CountDownLatch(2);
        allError = null;
        probeError = null;
        // Only merchantId, product, pageSize and startNo are copied; any other caller keys are
        // left out of the second query, and missing keys become null values.
        Map<String, Object> params2 = new HashMap();
        params2.put("merchantId", params.get("merchantId"));
        params2.put("product", params.get("product"));
        params2.put("pageSize", params.get("pageSize"));
        params2.put("startNo", params.get("startNo"));
        params2.put("state", 2);
        
        // Both lists are requested in parallel; wait until both requests have finished.
        queryAllDevices(params);
        queryProbeDevices(params2);
        latch.await();
        // The all-devices error is checked first, so when both requests fail, only allError is
        // thrown.
        if (allError != null) {
            throw allError;
        }
        if (probeError != null) {
            throw probeError;
        }
        
        // A request that threw has its exception rethrown above, before the checker runs.
        ResponseChecker.checkResponse(allResponse.code(), allDevices);
        ResponseChecker.checkResponse(probeResponse.code(), probeDevices);
        GetDeviceAllProbeListData data = new GetDeviceAllProbeListData();
        data.list = new ArrayList<Device>();
        // A null or empty list from either query is skipped rather than failing the merge.
        if (probeDevices.getDeviceList() != null && probeDevices.getDeviceList().size() > 0) {
            data.list.addAll(probeDevices.getDeviceList());
        }
        // No deduplication happens: a device returned by both queries appears twice. For example,
        // 2 state-2 devices and 5 others give a list of 7, with the 2 at indices 0 and 1.
        if (allDevices.getDeviceList() != null && allDevices.getDeviceList().size() > 0) {
            data.list.addAll(allDevices.getDeviceList());
        }
        return data;
    }
    
    /**
     * Serializable wrapper so the merged list can be passed around as one object.
     */
    public static class GetDeviceAllProbeListData implements Serializable {
        public List<Device> list;
    }
}
