/*
 * Rebuilds the body of each outgoing request and adds the signature before OkHttp sends it.
 * ApiProvider installs it as an application interceptor, so it runs once per call with the Context
 * it was built with. intercept gathers the form fields and appends the session, device and time
 * fields. The same list then feeds both the new body and sign, so the fields signed are exactly
 * the fields sent, apart from sign itself.
 */
package com.zenvavik.apmanager.http.client;

import android.content.Context;
import android.text.TextUtils;

import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.Encrypter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request. The body is rebuilt as a form (a request without a form body gets one) that
 * carries the original fields in their order, then:
 * <ul>
 * <li>sessionId - the held user's session, only when a user with a non-empty session is held;</li>
 * <li>deviceInfo - DeviceInfo.buildDeviceInfo(context);</li>
 * <li>timestamp - System.currentTimeMillis(), in decimal;</li>
 * <li>sign - lower-case hex MD5 of the UTF-8 bytes of every other field (decoded name and value),
 * sorted by name (String order, equal names keep their order), joined as name=value with "&amp;".
 * No secret takes part.</li>
 * </ul>
 * The server checks sign the same way from the fields it receives.
 */
public class SignInterceptor implements Interceptor {

    /**
     * Given once by ApiProvider. It is used on every request to look up the user and to build
     * deviceInfo.
     */
    private final Context context;

    public SignInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Name-value pairs kept in sending order in a List rather than a Map, so repeated names
        // survive into both the body and the signature.
        List<String[]> fields = new ArrayList<>();
        // Only FormBody fields are carried over. Any other body, such as the empty body of a call
        // without fields, is replaced by the new form.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                // name(i) and value(i) return decoded text, so sign sees the plain values and
                // form.add encodes them again.
                fields.add(new String[]{body.name(i), body.value(i)});
            }
        }
        // The user is read on every request, so a login or logout takes effect on the next call
        // without rebuilding the client.
        User user = UserHolder.getUser(context);
        if (user != null && !TextUtils.isEmpty(user.getSessionId())) {
            fields.add(new String[]{"sessionId", user.getSessionId()});
        }
        fields.add(new String[]{"deviceInfo", DeviceInfo.buildDeviceInfo(context)});
        // The timestamp is taken per request, so two identical calls carry different timestamps
        // and therefore different signs.
        fields.add(new String[]{"timestamp", String.valueOf(System.currentTimeMillis())});

        FormBody.Builder form = new FormBody.Builder();
        for (String[] field : fields) {
            form.add(field[0], field[1]);
        }
        // The signature is computed before sign is added and is appended last, so it never covers
        // itself.
        form.add("sign", sign(fields));
        // post() also makes the request a POST, whatever its method was.
        return chain.proceed(request.newBuilder().post(form.build()).build());
    }

    /**
     * Takes a copy so the sending order in fields is left unchanged. Collections.sort is stable,
     * so equal names keep their order. compareTo compares UTF-16 code units, which puts upper case
     * before lower case. For example, timestamp=5, deviceInfo=d and sessionId=s join as
     * "deviceInfo=d&sessionId=s&timestamp=5". Values are not escaped, so an "&" or "=" inside a
     * value enters the string as is.
     */
    static String sign(List<String[]> fields) {
        List<String[]> sorted = new ArrayList<>(fields);
        Collections.sort(sorted, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[0].compareTo(b[0]);
            }
        });
        StringBuilder builder = new StringBuilder();
        for (String[] field : sorted) {
            if (builder.length() > 0) {
                builder.append("&");
            }
            builder.append(field[0]).append("=").append(field[1]);
        }
        return Encrypter.encrypt(builder.toString());
    }
}
