package com.caldemex.sdk.minipay.fastjson;

/**
 * The JSON entry point the mini-pay SDK names under its own package; the work is done by
 * fastjson (com.alibaba.fastjson), which the app carries.
 */
public final class JSON {

    private JSON() {
    }

    public static String toJSONString(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
