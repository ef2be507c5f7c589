/*
 * Reads a stored UI value under the given name, falling back to the key's default; the key
 * supplies only that default, never the name.
 */
package com.calnorel.fb_effect.adapter;

import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

public abstract class UiCacheLookup {
    public static Object getCachedValue(
            FBUICacheKey key,
            String str
    )  {
        return SharedPreferencesUtil.get(
                str,
                key
                        .getDefaultValue()
        );
    }
}
