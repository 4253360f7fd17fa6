/*
 * Record of one authentication: the user's MAC, the device sequence, the OAuth method and the
 * auth, expiry and consumption times. getOauthString turns the method into Chinese display text.
 */
package com.zenvavik.apmanager.bean;

import android.text.TextUtils;

public class OauthRecord {
  private String oauth;
  private String userMac;
  private long authTime;
  private String deviceSeq;
  private long expiredTime;
  private long consumedTime;
  private String authInfo;

  public String getAuthInfo() {
    return authInfo;
  }

  public long getAuthTime() {
    return authTime;
  }

  public long getConsumedTime() {
    return consumedTime;
  }

  public String getDeviceSeq() {
    return deviceSeq;
  }

  public long getExpiredTime() {
    return expiredTime;
  }

  public String getOauth() {
    return oauth;
  }

  public String getOauthString() {
    // Matches without regard to case, so "WeiXin" gives "微信认证". Null or empty input gives "--",
    // and so does an unknown value such as "email", through the final return.
    if (TextUtils.isEmpty(oauth)) return "--";
    else if (oauth.equalsIgnoreCase("mobile")) return "手机认证";
    else if (oauth.equalsIgnoreCase("weixin")) return "微信认证";
    else if (oauth.equalsIgnoreCase("qq")) return "QQ认证";
    else if (oauth.equalsIgnoreCase("weibo")) return "微博认证";
    else if (oauth.equalsIgnoreCase("alipay")) return "支付宝认证";
    return "--";
  }

  public String getUserMac() {
    return userMac;
  }

  public void setAuthInfo(String authInfo) {
    this.authInfo = authInfo;
  }

  public void setAuthTime(long authTime) {
    this.authTime = authTime;
  }

  public void setConsumedTime(long consumedTime) {
    this.consumedTime = consumedTime;
  }

  public void setDeviceSeq(String deviceSeq) {
    this.deviceSeq = deviceSeq;
  }

  public void setExpiredTime(long expiredTime) {
    this.expiredTime = expiredTime;
  }

  public void setOauth(String oauth) {
    this.oauth = oauth;
  }

  public void setUserMac(String userMac) {
    this.userMac = userMac;
  }
}
