/* Stand-in for umeng social's WeiXinShareContent (4.x API), which Maven Central does not serve: a
 * share to a WeChat friend. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
