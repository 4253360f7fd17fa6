/* Stand-in for umeng social's WXCallbackActivity (4.x API), which Maven Central does not serve: the
 * activity WeChat calls back after a share. No WeChat can call back here, so it just finishes. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
