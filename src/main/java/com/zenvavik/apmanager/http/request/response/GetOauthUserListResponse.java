/*
 * Holds a result with a total count and a list of OauthUser. Outer getters unwrap both and fall
 * back to defaults when result is missing.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.OauthUser;

import java.util.List;

public class GetOauthUserListResponse extends CommonResponse {
    private DeviceUserList result;

    public List<OauthUser> getDeviceUserList() {
        // A null result yields null; the outer name getDeviceUserList reads authUserList.
        return null == result ? null : result.getAuthUserList();
    }

    public int getTotalSize() {
        // A missing result reports 0 rather than throwing.
        return null == result ? 0 : result.getTotalSize();
    }

    public DeviceUserList getResult() {
        return result;
    }

    /**
     * 单元: 设备下用户列表
     */
    public static class DeviceUserList {
        /**
         * 设备下用户总条数
         */
        private int totalSize;

        /**
         * 用户认证列表记录明细信息
         */
        private List<OauthUser> authUserList;

        public List<OauthUser> getAuthUserList() {
            return authUserList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

    }
}
