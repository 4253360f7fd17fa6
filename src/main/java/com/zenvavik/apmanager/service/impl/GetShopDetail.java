/*
 * Loads the shop detail, auth-net data, today's market info and the operator's permissions with
 * four blocking Retrofit requests that run at the same time on TaskExecutor. getShopDetail resets
 * the shared latch and error field, starts the four loaders and waits on the latch. It then
 * rethrows any captured exception, passes each HTTP status and body to ResponseChecker, and copies
 * each body's result into one GetShopDetailData. Each loader writes its Response and parsed body
 * into instance fields, which the calling thread reads only after the latch opens.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.Operator;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.task.TaskExecutor;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.http.request.response.GetOperatorPermissionResponse;
import com.zenvavik.apmanager.http.request.response.GetTodayMarketInfoResponse;
import com.zenvavik.apmanager.http.request.response.ShopDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.store.UserHolder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Response;

public class GetShopDetail extends ApiCall
{
    /**
     * Obtained once in the constructor and shared by all four loader tasks.
     */
    RouterApi apiService;
    /**
     * A new latch is made by every getShopDetail call; each loader counts it down exactly once,
     * whether its request returned or threw an Exception.
     */
    CountDownLatch loadLatch;
    /**
     * Set by any loader whose request throws an Exception; getShopDetail clears it before starting
     * the loaders and rethrows it after the wait.
     */
    Exception loadError;

    /**
     * Each Response/body pair below is written by one worker thread and read by the calling thread
     * only after loadLatch.await returns; the countDown/await pairing makes those writes visible
     * to the reader.
     */
    Response<ShopDetailResponse> shopCall;
    ShopDetailResponse shopResponse;
    Response<GetAuthNetResponse> authNetCall;
    GetAuthNetResponse authNetResponse;
    Response<GetTodayMarketInfoResponse> marketInfoCall;
    GetTodayMarketInfoResponse marketInfoResponse;
    Response<GetOperatorPermissionResponse> permissionCall;
    GetOperatorPermissionResponse permissionResponse;

    public GetShopDetail()
    {
        apiService = ApiProvider.getApi();
    }

    /**
     * Sends the reduced map built in getShopDetail; the method only queues the task and returns at
     * once.
     */
    private void loadOperatorPermission(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    permissionCall = apiService.getOperatorPermission(params).execute();
                    permissionResponse = permissionCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                // This sits outside the try so the latch still reaches zero when the request
                // fails; without that, await would block forever.
                loadLatch.countDown();
            }
        });
    }

    /**
     * Sends the caller's params unchanged; same capture-then-count-down pattern as
     * loadOperatorPermission.
     */
    private void loadShopDetail(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    shopCall = apiService.getShopDetail(params).execute();
                    shopResponse = shopCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * Sends the caller's params unchanged to getAuthNet.
     */
    private void loadAuthNet(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    authNetCall = apiService.getAuthNet(params).execute();
                    authNetResponse = authNetCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * Sends the caller's params unchanged to getTodayMarketInfo.
     */
    private void loadMarketInfo(final Map<String, Object> params)
    {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    marketInfoCall = apiService.getTodayMarketInfo(params).execute();
                    marketInfoResponse = marketInfoCall.body();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    loadError = ex;
                }
                loadLatch.countDown();
            }
        });
    }

    /**
     * Untyped entry point from ApiCall; forwards the raw Map to getShopDetail.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getShopDetail(context, params);
    }

    public GetShopDetailData getShopDetail(Context context, Map<String, Object> params) throws Exception
    {
        // the four requests run in parallel; wait until all of them have finished
        loadLatch = new CountDownLatch(4);
        // The latch count above must equal the number of loaders started below, four: fewer would
        // let await return before every field is set, more would block forever. Clearing the error
        // keeps a failure from an earlier call on this instance from being rethrown now.
        loadError = null;

        // The permission request carries only merchantId taken from the caller plus the stored
        // user's name; any other keys in params are not sent with it.
        Map<String, Object> permissionParams = new HashMap<>();
        permissionParams.put("merchantId", params.get("merchantId"));
        permissionParams.put("userName", UserHolder.getUser(context).getUsername());
        loadOperatorPermission(permissionParams);

        loadShopDetail(params);
        loadAuthNet(params);
        loadMarketInfo(params);

        // Blocks the calling thread until all four tasks have counted down.
        loadLatch.await();
        // The captured exception is rethrown as is, not wrapped; if several requests failed, only
        // the one written last into loadError is seen.
        if (loadError != null) {
            throw loadError;
        }

        // Reached only when no loader threw, so every call field is assigned. Statuses and bodies
        // are checked in the order shop, auth net, market info, permission.
        ResponseChecker.checkResponse(shopCall.code(), shopResponse);
        ResponseChecker.checkResponse(authNetCall.code(), authNetResponse);
        ResponseChecker.checkResponse(marketInfoCall.code(), marketInfoResponse);
        ResponseChecker.checkResponse(permissionCall.code(), permissionResponse);

        // Only each body's result is kept; the response wrappers are dropped.
        GetShopDetailData data = new GetShopDetailData();
        data.shop = shopResponse.getResult();
        data.authInfo = authNetResponse.getResult();
        data.marketInfo = marketInfoResponse.getResult();
        data.operator = permissionResponse.getResult();
        return data;
    }

    public static class GetShopDetailData implements Serializable
    {
        public GetAuthNetResponse.Result authInfo;
        public GetTodayMarketInfoResponse.Result marketInfo;
        public Shop shop;
        public Operator operator;
    }
}
