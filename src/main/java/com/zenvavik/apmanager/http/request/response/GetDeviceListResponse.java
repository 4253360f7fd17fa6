/*
 * Holds a Serializable device-list result with a total count and a list of Device. Both are
 * exposed through outer getters that tolerate a missing result.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.Device;

import java.io.Serializable;
import java.util.List;

public class GetDeviceListResponse extends CommonResponse {
    private DeviceList result;

    public List<Device> getDeviceList() {
        // A null result gives null, and callers must still check the list, since a present result
        // can carry a null deviceList.
        return null == result ? null : result.getDeviceList();
    }

    public int getTotalSize() {
        // 0 stands for both an empty list and a missing result.
        return null == result ? 0 : result.getTotalSize();
    }

    public DeviceList getResult() {
        return result;
    }

    /**
     * 单元:设备列表
     */
    public static class DeviceList implements Serializable {
        /**
         * 设备列表总数
         */
        private int totalSize;

        /**
         * 设备列表数据
         */
        private List<Device> deviceList;

        public List<Device> getDeviceList() {
            return deviceList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setDeviceList(List<Device> deviceList) {
            this.deviceList = deviceList;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }


    }
}
