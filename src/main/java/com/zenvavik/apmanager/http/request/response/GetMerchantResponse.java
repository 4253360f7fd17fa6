/*
 * Wraps a Merchant inside a Result holder.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.Merchant;

public class GetMerchantResponse extends CommonResponse {
    private Result result;

    public static class Result {
        private Merchant operator;

        public Merchant getOperator() {
            return operator;
        }

        public void setOperator(Merchant operator) {
            this.operator = operator;
        }
    }

    /**
     * Unwraps to the Merchant, or null if result is missing. setResult takes the Result holder
     * instead, so get and set use different types.
     */
    public Merchant getResult() {
        return null == result ? null : result.getOperator();
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
