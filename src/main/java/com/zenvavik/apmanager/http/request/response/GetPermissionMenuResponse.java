/*
 * Wraps a list of ShopMenu in a PermissionMenuList holder that can be read whole or unwrapped.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.ShopMenu;

import java.util.List;

public class GetPermissionMenuResponse extends CommonResponse {
    private PermissionMenuList result;

    public List<ShopMenu> getMenuList() {
        // Returns null when result is missing, and also when the holder's menuList is null.
        return null == result?null:result.getMenuList();
    }

    public PermissionMenuList getResult() {
        return result;
    }

    public void setResult(PermissionMenuList result) {
        this.result = result;
    }

    /**
     * 商户默认可使用的操作权限列表
     */
    public static class PermissionMenuList {
        private List<ShopMenu> menuList;

        public List<ShopMenu> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<ShopMenu> menuList) {
            this.menuList = menuList;
        }
    }
}
