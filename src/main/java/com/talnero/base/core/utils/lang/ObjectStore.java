package com.talnero.base.core.utils.lang;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the application context and hands objects between screens under a key.
 */
public class ObjectStore {
    public static Context sContext;
    public static final Map<String, Object> sObjects = new ConcurrentHashMap<>();

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    /**
     * Stores the object under a new key and returns the key.
     */
    public static String add(Object object) {
        String key = UUID.randomUUID().toString();
        put(key, object);
        return key;
    }

    public static void put(String key, Object object) {
        if (object == null) {
            sObjects.remove(key);
        } else {
            sObjects.put(key, object);
        }
    }

    public static Object get(String key) {
        return sObjects.get(key);
    }
}
