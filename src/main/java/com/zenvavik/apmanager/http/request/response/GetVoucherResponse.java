/*
 * Response carrying only a sequence string, read through getSeq.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetVoucherResponse extends CommonResponse{
    private String seq;

    public String getSeq() {
        return seq;
    }
}
