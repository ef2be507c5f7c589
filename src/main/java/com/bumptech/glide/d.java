package com.bumptech.glide;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * JSON reading helper of the mini-pay SDK.
 */
public final class d {

    private d() {
    }

    /**
     * Parses json into an object of type; null for empty or unreadable text.
     */
    public static <T> T a(Class<T> type, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
