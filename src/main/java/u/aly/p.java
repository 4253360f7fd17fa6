/*
 * Keeps a map from each name to a k record: the first call for a name stores a new k with the
 * current time and 1L, and later calls replace it with ref.a(), then notify the listener.
 */
package u.aly;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class p implements Serializable {
    private static final long a = 1l;
    private Map<String, k> b = new HashMap<String, k>();

    private void a(String name) {
        long startTime = System.currentTimeMillis();
        k record = new k(name, startTime, 1L);
        b.put(name, record);
    }

    /**
     * Called only when the name is already a key, so ref is never null here.
     */
    private void b(String name) {
        k ref = b.get(name);
        k record = ref.a();
        b.put(name, record);
    }

    public Map<String, k> a() {
        return b;
    }

    public void a(eb listener, String name) {
        if (b.containsKey(name)) {
            b(name);
        } else {
            a(name);
        }

        // Runs after both the insert and the replace paths.
        listener.a(this, false);
    }

    public void b() {
        b.clear();
    }
}
