/*
 * Holds a single accessToken value with a getter and setter, and is Serializable so it can be
 * written with Java serialization.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

/**
 * Token login: trades the saved access token for a new session.
 */
public class GetSessionIdParam implements Serializable {

    /**
     * Stays null until setAccessToken is called.
     */
    @MapField(key = "accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
