/*
 * Outcome of one ping: host, concatenated output, and status, set to 1 only when the command
 * exited with 0.
 */
package com.zenvavik.apmanager.tool.ping;

class PingResult {
    final PingActivity activity;

    String host; // 需要查询的目标主机名或者IP地址
    String output; // ping命令执行完后的输出
    int status; // ping的状态，1表示成功

    public PingResult(PingActivity activity, String host) {
        this.activity = activity;
        this.host = host;
    }

}
