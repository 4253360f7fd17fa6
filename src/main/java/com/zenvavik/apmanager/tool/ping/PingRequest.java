/*
 * Carries the host, echo count and timeout for one ping, along with the activity that issued it.
 */
package com.zenvavik.apmanager.tool.ping;

class PingRequest {
    final PingActivity activity;
    String host; // 需要查询的目标主机名或者IP地址
    int count; // ping次数
    int timeout; // 超时时间

    public PingRequest(PingActivity activity, String host, int count, int timeout) {
        this.activity = activity;
        this.host = host;
        this.count = count;
        this.timeout = timeout;
    }

}
