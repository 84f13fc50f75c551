/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.model.HttpParams (not served on Maven Central): the form
 * fields of a request, in insertion order. Only the members the app calls.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /** field name -> value, in the order put */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
