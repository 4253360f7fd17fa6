/* Stand-in for umeng social's SocializeEntity (4.x API), which Maven Central does not serve: the
 * share service a result is reported for. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
