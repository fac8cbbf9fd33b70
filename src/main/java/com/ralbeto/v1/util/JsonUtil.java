/*
 * Parses a JSON string into an instance of the given class with fastjson.
 */
package com.ralbeto.v1.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON解析工具
 */

public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
