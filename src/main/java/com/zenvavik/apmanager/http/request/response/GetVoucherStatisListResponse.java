/*
 * Response for a page of sent-voucher statistics: the list, the start number and the total size.
 * Each getter reads straight from the result without a null check, so the result must be present
 * before any getter is called.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.SendedVoucher;

import java.io.Serializable;
import java.util.List;

public class GetVoucherStatisListResponse extends CommonResponse{

    private VoucherStatisList result;

    public List<SendedVoucher> getSendedVoucherList(){
        return result.sendedVoucherList;
    }

    public int getStartNo(){
        return result.startNo;
    }

    public int getTotalSize(){
        return result.totalSize;
    }

    public static class VoucherStatisList implements Serializable {
        public List<SendedVoucher> sendedVoucherList;
        public int startNo;
        public int totalSize;
    }
}
