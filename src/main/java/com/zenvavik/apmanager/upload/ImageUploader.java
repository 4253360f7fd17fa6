/*
 * Uploads one image as a multipart POST, with the form field primary=true and the file under the
 * part name fileItem. The host depends on whether ApiConfig.getApiEnv() returns 0. The JSON reply
 * is parsed into UploadResult, and IOException from reading or posting propagates to the caller.
 */
package com.zenvavik.apmanager.upload;

import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.util.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageUploader {

    public static UploadResult upload(File image) throws IOException {
        String url = ApiConfig.getApiEnv() == 0 ? "http://www.imagehost.example/common/image/upload.htm" : "http://staging.imagehost.example/common/image/upload.htm";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("primary", "true");
        ImageFile fileItem = new ImageFile(image);
        Map<String, ImageFile> fileItems = new HashMap<>();
        fileItems.put("fileItem", fileItem);
        String response = MultipartClient.post(ApiConfig.resolveUrl(url), parameters, fileItems, 10000, 10000, "");
        return JsonUtil.fromJson(response, UploadResult.class);
    }

}
