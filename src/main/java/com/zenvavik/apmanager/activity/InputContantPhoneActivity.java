/*
 * Reuses the shop-name input screen, changing only its result key and title.
 */
package com.zenvavik.apmanager.activity;

/**
 * 输入联系电话, returned under "phone".
 */
public class InputContantPhoneActivity extends InputShopNameActivity {

    public InputContantPhoneActivity() {
        super("phone", "联系电话");
    }
}
