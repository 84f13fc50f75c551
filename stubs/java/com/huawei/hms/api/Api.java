package com.huawei.hms.api;

/**
 * Stand-in for com.huawei.hms.api.Api (Huawei HMS 2.x agent SDK, not served on Maven Central):
 * names an API that a HuaweiApiClient is built with.
 */
public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
