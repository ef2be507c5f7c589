/*
 * Gson TypeToken subclass whose getType() gives BlushConfig as the target when the blush JSON is
 * parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.BlushConfig;

class FBConfigTools$5$2 extends TypeToken<BlushConfig> {
    final FBConfigTools$5 outer;

    public FBConfigTools$5$2(FBConfigTools$5 outer) {
        super();
        this.outer = outer;
    }
}
