/*
 * Creates or updates a voucher, uploading a new logo image first when the params hold a local file
 * path under newLogo. The uploaded URL is written into the params as logo, newLogo is dropped, and
 * the map is then sent to the voucher endpoint. Its response goes through ResponseChecker before
 * being returned.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenvavik.apmanager.exception.BizException;
import com.zenvavik.apmanager.exception.NullDataException;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetVoucherResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.upload.ImageUploader;
import com.zenvavik.apmanager.upload.UploadResult;

import java.io.File;
import java.util.Map;

import retrofit2.Response;

public class CreateOrUpdateVoucher extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return createOrUpdateVoucher(context, params);
    }

    public SetVoucherResponse createOrUpdateVoucher(Context context, Map<String, Object> params) throws Exception {
        String path = "";
        Object newLogo = params.get("newLogo");
        if (newLogo != null) {
            path = newLogo.toString();
        }
        if (!TextUtils.isEmpty(path)) {
            UploadResult result = null;
            // Any upload exception is printed and swallowed, leaving result null so the check
            // below catches it.
            try {
                result = ImageUploader.upload(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the shop flow, a null upload result raises NullDataException, while an empty
            // URL raises BizException.
            if (result == null) {
                throw new NullDataException("this upload is null");
            }
            if(TextUtils.isEmpty(result.fullImgUrl)){
                throw new BizException("图片上传失败");
            }
            // This changes the caller's map in place; any logo value already present is replaced.
            params.put("logo",result.fullImgUrl);
        }
        // The removal runs whether or not an upload happened, so the endpoint never receives
        // newLogo.
        params.remove("newLogo");
        Response<SetVoucherResponse> response = ApiProvider.getApi().setVoucher(params).execute();
        SetVoucherResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
