/*
 * Upload reply fields parsed from JSON by ImageUploader, on top of the shared CommonResponse
 * fields.
 */
package com.zenvavik.apmanager.upload;

import com.zenvavik.apmanager.http.request.response.CommonResponse;

public class UploadResult extends CommonResponse {
    public boolean isSuccess;
    public String imgUrl;      //远程图片url
    public String fullImgUrl;
    public int width;
    public int height;
    public int size;
}
