/*
 * Runs the start-up sequence for a cached user. It restores the saved user, probes the session
 * with an unread-message request, and logs in again with the stored access token if that probe
 * fails. initializeApp requests the first page of the shop list only when that step succeeded, but
 * it loads shop types and locations every time, each skipped when its cache already holds data.
 * Data for later screens is handed over as sticky EventBus posts. The three loaders log their
 * failures instead of throwing, so the InitializeResult alone tells whether a usable session
 * exists.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.param.GetLocationParam;
import com.zenvavik.apmanager.http.request.param.GetSessionIdParam;
import com.zenvavik.apmanager.http.request.param.GetShopListParam;
import com.zenvavik.apmanager.http.request.param.GetShopTypeParam;
import com.zenvavik.apmanager.http.request.response.GetUnReadMsgStatResponse;
import com.zenvavik.apmanager.http.request.response.LocationResponse;
import com.zenvavik.apmanager.http.request.response.LoginResponse;
import com.zenvavik.apmanager.http.request.response.ShopListResponse;
import com.zenvavik.apmanager.http.request.response.ShopTypeResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.store.LocationCache;
import com.zenvavik.apmanager.store.ShopTypeCache;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.util.FieldAnnotationMapper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class InitializeApp extends ApiCall {

    private static final String logTag=InitializeApp.class.getSimpleName();

    /**
     * Outcome of initialize: success is true when either the session probe or the token login got
     * through; message is set only on failure, to a fixed text when no user is cached or to the
     * error text of the last failed login.
     */
    public static class InitializeResult{
        public boolean success;
        public String message;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return initializeApp(context,params);
    }

    /**
     * loadShopList runs only after initialize reports success, and it also checks
     * UserHolder.isLoggedIn itself; shop types and locations are requested whatever the result.
     */
    public InitializeResult initializeApp(Context context, Map<String, Object> params) throws Exception {
        InitializeResult result = initialize(context);

        if(result.success){
            loadShopList(context);
        }

        loadShopTypes(context);
        loadLocations(context);
        return result;
    }

    private InitializeResult initialize(Context context){
        InitializeResult result = new InitializeResult();
        // With no saved user there is nothing to restore, so failure is returned at once without
        // any network request.
        if(!UserHolder.hasSavedUser(context))
        {
            //没有缓存的用户
            AppLog.debug(logTag,"未缓存");
            result.success = false;
            result.message = "未缓存用户";
            return result;
        }

        // Restores the saved user into UserHolder; the getUser calls in the login branch below
        // read the user loaded here.
        UserHolder.loadUser(context);

        //检查是否能访问成功，访问失败时会抛异常
        boolean fail=false;
        // The unread-message request doubles as a session probe: any exception from the call, the
        // status check or the null check marks it failed, and on success its result is posted
        // sticky so subscribers that register later still receive it.
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            Response<GetUnReadMsgStatResponse> httpResponse = ApiProvider.getApi().getUnReadMsgStat(params).execute();
            GetUnReadMsgStatResponse response = httpResponse.body();
            ResponseChecker.checkResponse(httpResponse.code(),response);
            ResponseChecker.checkNotNull(response.getResult());
            EventBus.getDefault().postSticky(response.getResult());
        }catch (Exception ex){
            fail = true;
        }

        // A working session needs no login, so success is returned without touching the stored
        // access token.
        if(!fail){
            result.success = true;
            return result;
        }

        //开始自动登录
        try {
            AppLog.debug(logTag,"开始自动登录");
            // The decrement comes before the request, so a failing attempt still uses up one try.
            // Trace from 3: 3→2 fails and recurses, 2→1 fails and recurses, 1→0 fails and returns
            // failure, which makes three token logins in all.
            retryCount--;
            long t1 = System.currentTimeMillis();
            // The session id is blanked first, and only the access token from the saved user is
            // copied into the login parameters.
            UserHolder.getUser(context).setSessionId("");
            GetSessionIdParam param = new GetSessionIdParam();
            param.setAccessToken(UserHolder.getUser(context).getAccessToken());//设置access token
            Response<LoginResponse> loginHttpResponse = ApiProvider.getApi().loginByToken(FieldAnnotationMapper.toFieldMap(param)).execute();
            LoginResponse loginResponse = loginHttpResponse.body();
            // The login result replaces the user in UserHolder without a status check; a null body
            // or result makes a later dereference throw, and the catch below counts that as a
            // failed attempt.
            UserHolder.setUser(loginResponse.getResult());
            long t2 = System.currentTimeMillis();
            AppLog.debug(logTag,"自动登录耗时:"+(t2-t1));
            result.success = true;
            User user =loginResponse.getResult();
            Map<String,String>map = new HashMap<>();
            // Maps the role to the analytics value: user, agent and merchant pass through and any
            // other role is sent as an empty string; a null role throws here and is handled as a
            // failed login.
            if(user.getRole().equals("user")){
                map.put("role","user");
            }else if(user.getRole().equals("agent")){
                map.put("role","agent");
            }else if(user.getRole().equals("merchant")){
                map.put("role","merchant");
            }else{
                map.put("role","");
            }
            // Sends the account_type event to Umeng analytics with the role map built above.
            MobclickAgent.onEvent(context,"account_type",map);
        }catch (Exception ex){
            AppLog.error(logTag,"自动登录失败:"+ ErrorMessages.getErrorMessage(ex));
            // Retries by re-entering initialize from the top, which repeats the saved-user check,
            // the user load and the session probe before the next token login.
            if(retryCount>0){
                result = initialize(context);
            }else{
                result.success = false;
                result.message = ErrorMessages.getErrorMessage(ex);
            }
        }
        return result;
    }

    /**
     * Remaining token-login attempts for this object; nothing here resets it, so the limit spans
     * every initialize call on the same instance.
     */
    private int retryCount=3;

    private void loadShopTypes(Context context){
        // Cached shop types mean no request is made at all.
        if(ShopTypeCache.getInstance().hasCache()){
            AppLog.debug(logTag,"店铺数据已缓存");
            return;
        }

        try
        {
            AppLog.debug(logTag,"开始获取店铺数据");
            long t1 = System.currentTimeMillis();
            Response<ShopTypeResponse> loginHttpResponse = ApiProvider.getApi().getShopType(FieldAnnotationMapper.toFieldMap(new GetShopTypeParam())).execute();
            ShopTypeResponse loginResponse = loginHttpResponse.body();
            // The list is set in memory first and then persisted to preferences; the reply is not
            // status-checked, and any exception, such as one from a null body, is only logged as a
            // warning.
            ShopTypeCache.getInstance().setItems(loginResponse.getBaseDataList());
            ShopTypeCache.getInstance().saveToPrefs();
            long t2 = System.currentTimeMillis();
            AppLog.debug(logTag,"获取店铺数据耗时:"+(t2-t1));
        }
        catch (Exception ex){
            AppLog.warn(logTag,"获取店铺数据失败",ex);
        }
    }

    private void loadLocations(Context context){
        // Same cache-first rule as for shop types: cached locations skip the request.
        if(LocationCache.getInstance().hasCache()){
            AppLog.debug(logTag,"地区数据已缓存");
            return;
        }

        try{
            AppLog.debug(logTag,"开始获取地区数据");
            long t1 = System.currentTimeMillis();
            Response<LocationResponse> loginHttpResponse = ApiProvider.getApi().getLocationCategory(FieldAnnotationMapper.toFieldMap(new GetLocationParam())).execute();
            LocationResponse loginResponse = loginHttpResponse.body();
            LocationCache.getInstance().setItems(loginResponse.getBaseDataList());
            LocationCache.getInstance().saveToPrefs();
            long t2 = System.currentTimeMillis();
            AppLog.debug(logTag,"获取地区数据耗时:"+(t2-t1));
        }
        catch (Exception ex){
            AppLog.warn(logTag,"获取地区数据失败",ex);
        }
    }

    private void loadShopList(Context context){
        // Without a logged-in user no request is sent and nothing is posted.
        if(UserHolder.isLoggedIn()){
            try
            {
                AppLog.debug(logTag,"开始获取店铺列表数据");
                long t1 = System.currentTimeMillis();

                GetShopListParam param = new GetShopListParam();
                // Asks only for the first page: 20 shops starting at number 1.
                param.setPageSize(20);
                param.setStartNo(1);

                Response<ShopListResponse> loginHttpResponse = ApiProvider.getApi().searchShop(FieldAnnotationMapper.toFieldMap(param)).execute();
                ShopListResponse loginResponse = loginHttpResponse.body();
                // Only a successful reply is posted, and sticky, so a subscriber registered later
                // still gets the first page; an unsuccessful reply is dropped apart from the
                // timing log.
                if(loginResponse.isSuccess()){
                    EventBus.getDefault().postSticky(loginResponse);
                }
                long t2 = System.currentTimeMillis();
                AppLog.debug(logTag,"获取店铺列表数据耗时:"+(t2-t1));
            }
            catch (Exception ex){
                AppLog.warn(logTag,"获取店铺列表失败",ex);
            }
        }
    }
}
