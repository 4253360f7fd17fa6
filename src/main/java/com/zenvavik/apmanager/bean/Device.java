/*
 * Serializable record for one network device. It holds identity, type, online and authentication
 * counts, versions, probe counters and a checked flag for list selection. Count getters turn their
 * nullable Integer fields into display strings, with "--" meaning no value. The string constants
 * are text keys, and GATEWAY, AP and PROBE hold the same words that DeviceType turns into 0, 1 and
 * 2.
 */
package com.zenvavik.apmanager.bean;

import java.io.Serializable;

/**
 * 设备信息
 */

public class Device implements Serializable {
  /**
   * deviceSeq uses the same text as the field of that name.
   */
  public static final String DEVICE_SEQ = "deviceSeq";
  public static final String WIFI = "wifi";
  public static final String PROBE = "probe";
  public static final String AP_PROBE = "ap_probe";
  public static final String GATEWAY = "router";
  public static final String DEVICE_STATUS = "device_status";
  public static final String DEVICE_ROLE = "device_role";
  public static final String FACTORY_ID = "factory_id";
  public static final String PRODUCT = "product";
  public static final String AP = "ap";


  private String deviceMac;
  private String deviceName;
  private String deviceBrand;
  private String deviceSeq;
  private String deviceType;//设备类型名称
  private String deviceTypeAliasName;//设备类型别名

  /**
   * bindTime and lastAuthTime are primitive longs, so a device that never had them set reports 0,
   * not null.
   */
  private long bindTime;
  private long lastAuthTime;
  /**
   * The counts below are nullable Integers so a missing value can be told apart from 0, which the
   * string getters show as "--".
   */
  private Integer onlineCount;//当前在线人数
  private Integer onlineAuthCount;//当前在线认证人数
  private Integer todayAuthCount;//当日认证数
  private int authStatus;//认证状态
  private String publicIp;
  private String merchantId;
  private String factoryId;
  private String role;
  private String product;

  private String firmwareVersion;//固件版本
  private String hardwareVersion;//硬件版本
  /**
   * Boolean rather than boolean, so null, true and false are all possible.
   */
  private Boolean hasNewVersion;//是否有新版本
  /**
   * DeviceCheckListener sets this when its list checkbox changes.
   */
  private boolean isCheck;
  private Integer deviceStatus;
  private Integer probeTodayUserCount;//探针今日终端数
  private Integer probeYesterdayUserCount;//探针昨日终端数
  private Integer probeTotalUserCount;//探针累计终端数
  private Integer probeCurrUserCount;
  private int probeStatus;
  /**
   * Boxes the primitive field, so it returns 0 when no status has been set, never null.
   */
  public Integer getAuthStatus() {
    return authStatus;
  }

  public long getBindTime() {
    return bindTime;
  }

  public String getDeviceBrand() {
    return deviceBrand;
  }

  public String getDeviceMac() {
    return deviceMac;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getDeviceSeq() {
    return deviceSeq;
  }

  public Integer getDeviceStatus() {
    return deviceStatus;
  }

  public String getDeviceType() {
    // Returns "" for null and strips surrounding blanks, so " ap " becomes "ap" and can be
    // compared with a constant such as AP.
    return deviceType == null ? "" : deviceType.trim();
  }

  public String getDeviceTypeAliasName() {
    return deviceTypeAliasName;
  }

  public String getFactoryId() {
    return factoryId;
  }

  public String getFirmwareVersion() {
    return firmwareVersion;
  }

  public String getHardwareVersion() {
    return hardwareVersion;
  }

  public Boolean getHasNewVersion() {
    return hasNewVersion;
  }

  public long getLastAuthTime() {
    return lastAuthTime;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public String getOnlineAuthCount() {
    // null gives "--", and 7 gives "7".
    return onlineAuthCount == null ? "--" : String.valueOf(onlineAuthCount);
  }

  public String getOnlineCount() {
    return onlineCount == null ? "--" : String.valueOf(onlineCount);
  }

  public String getProbeCurrUserCount() {
    return probeCurrUserCount == null ? "--" : String.valueOf(probeCurrUserCount);
  }

  /**
   * Reads the probeStatus field, which stays 0 until set.
   */
  public int getProbeStatues() {
    return probeStatus;
  }

  public String getProbeTodayUserCount() {
    return probeTodayUserCount == null ? "--" : String.valueOf(probeTodayUserCount);
  }

  public String getProbeTotalUserCount() {
    return probeTotalUserCount == null ? "--" : String.valueOf(probeTotalUserCount);
  }

  public String getProbeYesterdayUserCount() {
    return probeYesterdayUserCount == null ? "--" : String.valueOf(probeYesterdayUserCount);
  }

  public String getProduct() {
    return product;
  }

  public String getPublicIp() {
    return publicIp;
  }

  public String getRole() {
    return role;
  }

  public String getTodayAuthCount() {
    return todayAuthCount == null ? "--" : String.valueOf(todayAuthCount);
  }

  public boolean isCheck() {
    return isCheck;
  }

  /**
   * The argument is unboxed into an int field, so it must not be null.
   */
  public void setAuthStatus(Integer authStatus) {
    this.authStatus = authStatus;
  }

  public void setBindTime(long bindTime) {
    this.bindTime = bindTime;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  public void setDeviceBrand(String deviceBrand) {
    this.deviceBrand = deviceBrand;
  }

  public void setDeviceMac(String deviceMac) {
    this.deviceMac = deviceMac;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setDeviceSeq(String deviceSeq) {
    this.deviceSeq = deviceSeq;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public void setDeviceTypeAliasName(String deviceTypeAliasName) {
    this.deviceTypeAliasName = deviceTypeAliasName;
  }

  public void setFactoryId(String factoryId) {
    this.factoryId = factoryId;
  }

  public void setFirmwareVersion(String firmwareVersion) {
    this.firmwareVersion = firmwareVersion;
  }

  public void setHardwareVersion(String hardwareVersion) {
    this.hardwareVersion = hardwareVersion;
  }

  public void setHasNewVersion(Boolean hasNewVersion) {
    this.hasNewVersion = hasNewVersion;
  }

  public void setLastAuthTime(long lastAuthTime) {
    this.lastAuthTime = lastAuthTime;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public void setOnlineAuthCount(Integer onlineAuthCount) {
    this.onlineAuthCount = onlineAuthCount;
  }

  public void setOnlineCount(Integer onlineCount) {
    this.onlineCount = onlineCount;
  }

  public void setProbeCurrUserCount(Integer probeCurrUserCount) {
    this.probeCurrUserCount = probeCurrUserCount;
  }

  public void setProbeStatues(int probeStatus) {
    this.probeStatus = probeStatus;
  }

  public void setProbeTodayUserCount(Integer probeTodayUserCount) {
    this.probeTodayUserCount = probeTodayUserCount;
  }

  public void setProbeTotalUserCount(Integer probeTotalUserCount) {
    this.probeTotalUserCount = probeTotalUserCount;
  }

  public void setProbeYesterdayUserCount(Integer probeYesterdayUserCount) {
    this.probeYesterdayUserCount = probeYesterdayUserCount;
  }

  public void setProduct(String product) {
    this.product = product;
  }

  public void setPublicIp(String publicIp) {
    this.publicIp = publicIp;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public void setTodayAuthCount(Integer todayAuthCount) {
    this.todayAuthCount = todayAuthCount;
  }
}
