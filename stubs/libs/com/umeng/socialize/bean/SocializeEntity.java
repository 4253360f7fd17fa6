/* Stand-in for umeng social's SocializeEntity (4.x API), which Maven Central does not serve: the
 * share service (by its descriptor) a result is reported for. */
package com.umeng.socialize.bean;

public class SocializeEntity {

    private final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
