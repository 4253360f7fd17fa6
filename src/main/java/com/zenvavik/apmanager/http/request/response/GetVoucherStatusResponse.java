/*
 * Response carrying a plain list of strings, which getList returns as it is.
 */
package com.zenvavik.apmanager.http.request.response;

import java.util.List;

public class GetVoucherStatusResponse extends CommonResponse{
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
