/*
 * Places the social library's callback activity in this package and adds nothing to it.
 */
package com.zenvavik.apmanager.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
