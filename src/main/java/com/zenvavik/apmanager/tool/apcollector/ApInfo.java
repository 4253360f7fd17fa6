/*
 * One collected access point: its MAC and optional coordinates as strings.
 */
package com.zenvavik.apmanager.tool.apcollector;

class ApInfo {
    String mac;
    String latitude;
    String longitude;

    ApInfo(String mac){
        this.mac = mac;
    }
}
