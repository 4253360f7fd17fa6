/*
 * Reuses the shop-name input screen with the introduction's key and title.
 */
package com.zenvavik.apmanager.activity;

/**
 * 输入店铺简介, returned under "content".
 */
public class InputIntroductionActivity extends InputShopNameActivity {

    public InputIntroductionActivity() {
        super("content", "店铺简介");
    }
}
