/* Stand-in for umeng social's CircleShareContent (4.x API), which Maven Central does not serve: a
 * share to the WeChat circle of friends. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
