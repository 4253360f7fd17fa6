/*
 * Serializable holder for a shop's probe data, voucher data and the shop itself.
 * ProbeLakeDataFragment reads it from its arguments or saved state, and any of the three may be
 * null.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.bean.LakeData;
import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.bean.VoucherData;

import java.io.Serializable;

public class ProbeLakeDataFragment$LakeVoucherData implements Serializable{
        public LakeData lakeData;
        public VoucherData voucherData;
        public Shop shop;
        public ProbeLakeDataFragment$LakeVoucherData(LakeData lakeData, VoucherData voucherData,Shop shop) {
            this.lakeData = lakeData;
            this.voucherData = voucherData;
            this.shop = shop;
        }
    }
