/*
 * Result callback with separate success and failure methods, each taking a String-keyed map.
 */
package com.ixdavo.yunduijiang.model;

import java.util.Map;

public interface CallBacks {
    void onSuccess(Map<String, Object> result);

    void onFailure(Map<String, Object> result);
}
