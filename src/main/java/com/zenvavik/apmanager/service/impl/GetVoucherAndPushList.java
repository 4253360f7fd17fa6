/*
 * Loads a voucher's detail, its statistics list and the old-user push record with three blocking
 * Retrofit requests that run at the same time on TaskExecutor. getVoucherAndPushList resets the
 * shared latch and error field, starts the loaders and waits on the latch. It then rethrows any
 * captured exception, passes each HTTP status and body to ResponseChecker, and returns the three
 * whole response bodies in a ResponseData. Loaders write into instance fields that the calling
 * thread reads only after the latch opens.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetPushOldUserRecordResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherDetailResponse;
import com.zenvavik.apmanager.http.request.response.GetVoucherStatisListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

public class GetVoucherAndPushList extends ApiCall
{
    /**
     * Obtained once in the constructor and used by all three loader tasks.
     */
    RouterApi apiService;
    /**
     * A new latch is made on every call; each loader counts it down once, whether its request
     * returned or threw.
     */
    CountDownLatch loadLatch;
    /**
     * Set by any loader whose request throws an Exception; cleared before the loaders start and
     * rethrown after the wait.
     */
    Exception loadError;

    /**
     * Each Response/body pair is written by a worker thread and read only after loadLatch.await,
     * which makes those writes visible to the calling thread.
     */
    Response<GetVoucherStatisListResponse> statisListCall;
    GetVoucherStatisListResponse voucherStatisListResponse;
    Response<GetPushOldUserRecordResponse> oldUserCall;
    GetPushOldUserRecordResponse oldUserRecordResponse;
    Response<GetVoucherDetailResponse> voucherDetailCall;
    GetVoucherDetailResponse voucherDetailResponse;

    public GetVoucherAndPushList(){
        apiService = ApiProvider.getApi();
    }

    /**
     * Sends the reduced map holding only merchantId and voucherId; queues the task and returns at
     * once.
     */
    private void loadVoucherDetail(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    voucherDetailCall = apiService.getVoucherDetail(params).execute();
                    voucherDetailResponse = voucherDetailCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                // Kept outside the try so a failed request still releases the waiting caller.
                loadLatch.countDown();
            }
        });
    }

    /**
     * Sends the caller's params unchanged to getVoucherStatisList.
     */
    private void loadVoucherStatisList(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    statisListCall = apiService.getVoucherStatisList(params).execute();
                    voucherStatisListResponse = statisListCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * Sends the caller's params unchanged to getPushOldUserRecord.
     */
    private void loadOldUserRecord(final Map<String, Object> params) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    oldUserCall = apiService.getPushOldUserRecord(params).execute();
                    oldUserRecordResponse = oldUserCall.body();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    loadError = ex;
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * Untyped entry point from ApiCall; forwards the raw Map to getVoucherAndPushList.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVoucherAndPushList(context, params);
    }

    public ResponseData getVoucherAndPushList(Context context, Map<String, Object> params) throws Exception
    {
        // the three requests run in parallel; wait until all of them have finished
        loadLatch = new CountDownLatch(3);
        // The latch count above must equal the three loaders started below: fewer lets await
        // return early, more blocks forever. Clearing the error keeps an earlier call's failure
        // from being rethrown.
        loadError = null;

        // The detail request receives only merchantId and voucherId from the caller; the other two
        // requests get the full map.
        Map<String, Object> detailParams = new HashMap<>();
        detailParams.put("merchantId", params.get("merchantId"));
        detailParams.put("voucherId", params.get("voucherId"));
        loadVoucherDetail(detailParams);
        loadVoucherStatisList(params);
        loadOldUserRecord(params);

        loadLatch.await();
        // Rethrows the captured exception unwrapped; if several failed, only the last one stored
        // is seen.
        if (loadError != null) {
            throw loadError;
        }

        // Reached only when no loader threw, so every call field is set; checks run in the order
        // detail, old user, statistics list.
        ResponseChecker.checkResponse(voucherDetailCall.code(), voucherDetailResponse);
        ResponseChecker.checkResponse(oldUserCall.code(), oldUserRecordResponse);
        ResponseChecker.checkResponse(statisListCall.code(), voucherStatisListResponse);

        // Whole response bodies are kept here, not just their results.
        return new ResponseData(voucherStatisListResponse, oldUserRecordResponse, voucherDetailResponse);
    }

    public static class ResponseData implements Serializable {
        public ResponseData(GetVoucherStatisListResponse voucherStatisListResponse, GetPushOldUserRecordResponse oldUserRecordResponse, GetVoucherDetailResponse voucherDetailResponse)
        {
            this.voucherStatisListResponse = voucherStatisListResponse;
            this.oldUserRecordResponse = oldUserRecordResponse;
            this.voucherDetailResponse = voucherDetailResponse;
        }

        public GetVoucherStatisListResponse voucherStatisListResponse;
        public GetPushOldUserRecordResponse oldUserRecordResponse;
        public GetVoucherDetailResponse voucherDetailResponse;

    }
}
