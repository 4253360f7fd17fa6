/*
 * Fetches the permission menu from the server with the caller's params and returns the full
 * response body. The status code and body go through ResponseChecker.checkResponse first, but
 * nothing nested inside the body is checked here; execute2 is the untyped entry and forwards the
 * raw Map.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetPermissionMenuResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetPermissionMenu extends ApiCall{
    public GetPermissionMenuResponse  getPermissionMenu(Context context, Map<String, Object> params) throws Exception {
        Response<GetPermissionMenuResponse> permissionMenuRes = ApiProvider.getApi().getPermissionMenu(params).execute();
        GetPermissionMenuResponse permissionMenu = permissionMenuRes.body();
        ResponseChecker.checkResponse(permissionMenuRes.code(),permissionMenu);
        return permissionMenu;
    }
    @Override
    public Object execute2(Context mContext, Map mParams) throws Exception {
        return getPermissionMenu(mContext,mParams);
    }
}
