/*
 * Wraps an array of menu code strings. getResult unwraps it to the array, or to null when result
 * is missing, while setResult takes the wrapper.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetPermissionResponse extends CommonResponse {
    private GetPermissionResult result;

    public String[] getResult() {
        return null==result?null:result.getMenuCodes();
    }

    public void setResult(GetPermissionResult result) {
        this.result = result;
    }

    public static class GetPermissionResult {
        private String[] menuCodes;

        public String[] getMenuCodes() {
            return menuCodes;
        }

        public void setMenuCodes(String[] menuCodes) {
            this.menuCodes = menuCodes;
        }
    }

}
