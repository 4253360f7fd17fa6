/*
 * Serializable OAuth user keyed by MAC address and user type. Authentication details are filled in
 * through setters. OAUTHUSER is the text key "OauthUser".
 */
package com.zenvavik.apmanager.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OauthUser implements Serializable {
  public static final String OAUTHUSER = "OauthUser";

  private String userMac;
  private String userType;
  private String deviceSeq;
  private String authInfo;
  private long authTime;
  private long consumedTime;
  private Long expiredTime;
  private String oauth;
  private String oauthStr;
  private String token;

  /**
   * Only the MAC and the user type are set here. The other fields stay null, or 0 for the two
   * primitive times, until their setters run.
   */
  public OauthUser(String userMac, String userType) {
    this.userMac = userMac;
    this.userType = userType;
  }

  public String getAuthInfo() {
    // Returns "" for both null and empty, so callers never get null.
    return TextUtils.isEmpty(authInfo) ? "" : authInfo;
  }

  /**
   * authTime and consumedTime are primitive longs boxed on return, so these getters never return
   * null, unlike getExpiredTime, whose field is a Long and may be null.
   */
  public Long getAuthTime() {
    return authTime;
  }

  public Long getConsumedTime() {
    return consumedTime;
  }

  public String getDeviceSeq() {
    return deviceSeq;
  }

  public Long getExpiredTime() {
    return expiredTime;
  }

  public String getOauth() {
    return oauth;
  }

  public String getOauthStr() {
    return oauthStr;
  }

  public String getToken() {
    return token;
  }

  public String getUserMac() {
    return userMac;
  }

  public String getUserType() {
    return userType;
  }

  public void setAuthInfo(String authInfo) {
    this.authInfo = authInfo;
  }

  /**
   * The Long is unboxed into a primitive field, so passing null throws NullPointerException. The
   * same applies to setConsumedTime.
   */
  public void setAuthTime(Long authTime) {
    this.authTime = authTime;
  }

  public void setConsumedTime(Long consumedTime) {
    this.consumedTime = consumedTime;
  }

  public void setDeviceSeq(String deviceSeq) {
    this.deviceSeq = deviceSeq;
  }

  public void setExpiredTime(Long expiredTime) {
    this.expiredTime = expiredTime;
  }

  public void setOauth(String oauth) {
    this.oauth = oauth;
  }

  public void setOauthStr(String oauthStr) {
    this.oauthStr = oauthStr;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUserMac(String userMac) {
    this.userMac = userMac;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }
}
