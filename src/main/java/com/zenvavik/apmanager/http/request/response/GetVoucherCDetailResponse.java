/*
 * Response unwrapping a consumed-voucher detail. getResult returns the inner VoucherC, or null
 * when the wrapper is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.VoucherC;

public class GetVoucherCDetailResponse extends CommonResponse{
    public GetVoucherCDetailEmpty result;

    public VoucherC getResult() {
        return result==null?null:result.voucherConsume;
    }

    public static class GetVoucherCDetailEmpty {
        VoucherC voucherConsume;
    }
}
