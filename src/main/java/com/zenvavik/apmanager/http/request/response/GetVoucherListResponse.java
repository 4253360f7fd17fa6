/*
 * Response for a voucher list. The entity holds the total size and the vouchers, and both getters
 * return null when the result is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.VoucherB;

import java.io.Serializable;
import java.util.List;

public class GetVoucherListResponse extends CommonResponse{

    public VoucherListEntity result;

    public static class VoucherListEntity implements Serializable {
        public Integer totalSize;
        public List<VoucherB> voucherList;
    }

    public Integer getTotalSize() {
        return result==null?null:result.totalSize;
    }

    public List<VoucherB> getVoucherList() {
        return result==null?null:result.voucherList;
    }
}
