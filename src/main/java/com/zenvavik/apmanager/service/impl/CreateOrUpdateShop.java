/*
 * Saves a shop, first uploading a new logo image when the params name a local file path. The
 * uploaded image's full URL replaces the logo field in the same params map, and the path key is
 * removed before the map is sent to the save endpoint. The response then goes through
 * ResponseChecker and is returned.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenvavik.apmanager.exception.BizException;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetShopResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.upload.ImageUploader;
import com.zenvavik.apmanager.upload.UploadResult;

import java.io.File;
import java.util.Map;

import retrofit2.Response;

public class CreateOrUpdateShop extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return createOrUpdateShop(context, params);
    }

    public SetShopResponse createOrUpdateShop(Context context, Map<String, Object> params) throws Exception {
        // A missing newLogo leaves path empty, so the upload step is skipped and any logo value
        // already in params is sent unchanged.
        String path = "";
        Object newLogo = params.get("newLogo");
        if (newLogo != null) {
            path = newLogo.toString();
        }
        if (!TextUtils.isEmpty(path)) {
            UploadResult result = null;
            // Upload exceptions are printed and swallowed here, leaving result null, so every
            // upload failure ends in the BizException below.
            try {
                result = ImageUploader.upload(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == null) {
                throw new BizException("图片上传失败，请重试");
            }
            // An upload that returns a result with an empty fullImgUrl is treated the same as a
            // failed upload.
            if(TextUtils.isEmpty(result.fullImgUrl)){
                throw new BizException("图片上传失败，请重试");
            }
            // The caller's own map is modified in place: logo is overwritten with the uploaded
            // URL.
            params.put("logo",result.fullImgUrl);
        }
        // newLogo is removed on both paths so the local file path is never sent to the save
        // endpoint.
        params.remove("newLogo");
        Response<SetShopResponse> response = ApiProvider.getApi().saveShop(params).execute();
        SetShopResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
