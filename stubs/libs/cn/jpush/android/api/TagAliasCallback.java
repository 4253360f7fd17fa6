/* Stand-in for JPush's TagAliasCallback (2.x Android API), which Maven Central does not serve: told
 * the result of setting tags (code 0 is success). */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
