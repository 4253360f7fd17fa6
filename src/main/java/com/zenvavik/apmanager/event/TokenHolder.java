package com.zenvavik.apmanager.event;

/**
 * Holds a single token string fixed at construction.
 */
public class TokenHolder {
  private String token;

  public TokenHolder(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
