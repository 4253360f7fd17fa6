/*
 * Response whose getResult unwraps the voucher bean from the nested data object without a null
 * check, so the result must be present before calling it.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.VoucherB;

import java.io.Serializable;

public class GetVoucherDetailResponse extends CommonResponse{

    private Data result;

    public VoucherB getResult() {
        return result.voucher;
    }

    public class Data implements Serializable {
        public VoucherB voucher;
    }
}
