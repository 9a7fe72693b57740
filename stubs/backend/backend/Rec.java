// One stored JSON object of the backend stand-in (an ordered map in wire form: Long ids as strings).
package backend;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

public final class Rec extends LinkedHashMap<String, Object> {

    public Rec() {
    }

    /** Builds a record from key/value pairs; null values are left out. */
    static Rec of(Object... keyValues) {
        Rec rec = new Rec();
        for (int i = 0; i < keyValues.length; i += 2) {
            rec.with((String) keyValues[i], keyValues[i + 1]);
        }
        return rec;
    }

    Rec with(String key, Object value) {
        if (value != null) {
            put(key, value instanceof Long ? value.toString() : value);
        }
        return this;
    }

    String str(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** A Long field (sent as a JSON string, or as a number by a careless client); null if absent. */
    Long id(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? null : Long.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    int num(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** A price or coordinate as a double, null if absent. */
    Double dbl(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue()
                : value == null ? null : new BigDecimal(value.toString()).doubleValue();
    }

    boolean flag(String key) {
        return Boolean.TRUE.equals(get(key));
    }
}
