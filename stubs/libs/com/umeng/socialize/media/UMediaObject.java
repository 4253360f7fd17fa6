/* Stand-in for umeng social's UMediaObject (4.x API), which Maven Central does not serve: anything
 * a share service can share. */
package com.umeng.socialize.media;

public interface UMediaObject {
}
