package com.telroto.driverhelper.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameter maps.
 */
public class MapUtils {

    public static HashMap<String, String> newParamMap() {
        return new HashMap<>();
    }

    /**
     * Stores the value as text. A null value is not stored, since form requests reject nulls.
     */
    @SuppressWarnings("unchecked")
    public static void putParam(Map map, String key, Object value) {
        if (value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    /**
     * Stores the value as it is, for JSON requests.
     */
    public static void put(Map<String, Object> map, String key, Object value) {
        map.put(key, value);
    }

    public static String toQueryString(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
