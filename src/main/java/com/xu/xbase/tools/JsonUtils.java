/*
 * Converts JSON text to an object of a given class, and objects to JSON text, using one shared
 * Gson instance.
 */
package com.xu.xbase.tools;

import com.google.gson.Gson;

/**
 * json 与对象互转（gson）
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
