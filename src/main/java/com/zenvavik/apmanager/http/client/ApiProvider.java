/*
 * Builds the one RouterApi the app uses. An OkHttp client carries SignInterceptor and the
 * timeouts, and Retrofit wraps it with a Gson converter and ApiConfig's base URL. The JVM runs the
 * static block once, on first use of the class, so every getApi caller shares one client and its
 * connection pool. If the block throws, class initialization fails and every later use of
 * ApiProvider fails with it.
 */
package com.zenvavik.apmanager.http.client;

import com.zenvavik.apmanager.AppLocation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

    static RouterApi service;

    static {
        // The interceptor captures AppLocation.context at class load, so that context must be set
        // before ApiProvider is first touched.
        OkHttpClient client = new OkHttpClient.Builder().
                addInterceptor(new SignInterceptor(AppLocation.context)).
                connectTimeout(10000L, TimeUnit.MILLISECONDS).
                readTimeout(10000L, TimeUnit.MILLISECONDS).
                writeTimeout(10000L, TimeUnit.MILLISECONDS).build();
        // Built once in the static initializer, so the base URL, the signing interceptor and the
        // 10-second timeouts are fixed for the life of the process.
        Retrofit r = new Retrofit.Builder().
                baseUrl(ApiConfig.getBaseUrl()).
                addConverterFactory(GsonConverterFactory.create()).
                client(client).
                build();
        service = r.create(RouterApi.class);
    }

    /**
     * Calls that outlast a 10-second timeout fail with an IOException, given to Callback.onFailure
     * or thrown from execute.
     */
    public static RouterApi getApi() {
        return service;
    }
}
