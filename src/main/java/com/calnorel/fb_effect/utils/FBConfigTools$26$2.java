/*
 * Gson TypeToken subclass whose getType() gives FBBeautyFilterConfig as the target type when the
 * style filter JSON is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBBeautyFilterConfig;

class FBConfigTools$26$2 extends TypeToken<FBBeautyFilterConfig> {
    final FBConfigTools$26 outer;

    public FBConfigTools$26$2(FBConfigTools$26 outer) {
        super();
        this.outer = outer;
    }
}
