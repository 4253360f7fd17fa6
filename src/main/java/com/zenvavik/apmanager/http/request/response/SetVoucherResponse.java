/*
 * Response returning the id of a saved voucher. getVoucherId reads it straight from the result,
 * which must be present.
 */
package com.zenvavik.apmanager.http.request.response;

public class SetVoucherResponse extends CommonResponse{

    public SetVoucherEntity result;

    public static class SetVoucherEntity {
        public long voucherId;
    }

    public long getVoucherId() {
        return result.voucherId;
    }
}
