/*
 * Builds a key/value map from an object's fields that are marked with MapField, using each
 * annotation's key. A Map argument is passed through unchanged, and null gives an empty map.
 */
package com.zenvavik.apmanager.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FieldAnnotationMapper {
    public static Map<String, Object> toFieldMap(Object o) {
        Map<String, Object> map = new HashMap<>();
        if (o instanceof Map) {
            // The same Map instance is returned, not a copy, so a caller that modifies the result
            // also modifies the argument.
            map = (Map<String, Object>) o;
        } else if (o != null) {
            // getDeclaredFields covers only fields declared on the runtime class itself, not
            // inherited ones. If two fields share a key, the one read last is kept.
            Field[] fields = o.getClass().getDeclaredFields();
            for (Field f : fields) {
                MapField annotation = f.getAnnotation(MapField.class);
                if (annotation != null) {
                    try {
                        f.setAccessible(true);
                        Object value = f.get(o);
                        // Null-valued fields are left out, and a field that cannot be read is
                        // silently skipped.
                        if (value != null) {
                            map.put(annotation.key(), value);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return map;
    }
}
