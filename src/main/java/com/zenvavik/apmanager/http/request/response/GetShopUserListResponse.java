/*
 * Response for a page of consuming members. The nested entity holds the total count, today's new
 * count, the start number and the member list. Each getter returns null when the whole result is
 * absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.ShopUser;

import java.io.Serializable;
import java.util.List;

public class GetShopUserListResponse extends CommonResponse{
    public ShopUserEntity result;

    public static class ShopUserEntity implements Serializable {

        //消费会员总数
        Integer totalSize;
        //消费会员今日新增
        Integer todaySize;
        /**
         * Returned unchanged by getStartNo, and null when the data does not supply it.
         */
        Integer startNo;
        //会员列表
        List<ShopUser> merchantMembers;
    }

    public List<ShopUser> getShopUserList(){
        return result==null?null:result.merchantMembers;
    }

    public Integer getTotalSize() {
        return result==null?null:result.totalSize;
    }

    public Integer getTodaySize() {
        return result==null?null:result.todaySize;
    }

    public Integer getStartNo() {
        return result==null?null:result.startNo;
    }
}
