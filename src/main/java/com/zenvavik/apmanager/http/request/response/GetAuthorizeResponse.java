/*
 * Holds a result carrying a nullable Integer authType and reduces it to a plain int for callers.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetAuthorizeResponse extends CommonResponse {
    private AuthorizeType result;

    public int getOauthType() {
        // Returns 0 when result or authType is null, otherwise the unboxed authType; e.g. 2 gives
        // 2.
        return getResult() != null && result.getAuthType() != null ? result.getAuthType() : 0;
    }

    public AuthorizeType getResult() {
        return result;
    }

    public void setResult(AuthorizeType result) {
        this.result = result;
    }

    public static class AuthorizeType {
        private Integer authType;

        public Integer getAuthType() {
            return authType;
        }

        public void setAuthType(Integer authType) {
            this.authType = authType;
        }
    }
}
