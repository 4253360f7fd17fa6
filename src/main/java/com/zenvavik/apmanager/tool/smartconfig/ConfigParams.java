/*
 * Mutable holder for one configuration's serial, BSSID, password, SSID and protocol type.
 */
package com.zenvavik.apmanager.tool.smartconfig;

public class ConfigParams {
    public String serial;
    public String bssid;
    public String password;
    public String ssid;
    public int smartType;
}
