/*
 * Response whose result is the voucher push rule bean itself, with no wrapper.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.VoucherPushRule;

public class GetVoucherPushRuleResponse extends CommonResponse{
    private VoucherPushRule result;

    public VoucherPushRule getResult() {
        return result;
    }
}
