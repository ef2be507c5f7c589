/*
 * Gson TypeToken subclass whose getType() gives LipstickConfig as the target when the lipstick
 * JSON is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.LipstickConfig;

class FBConfigTools$3$2 extends TypeToken<LipstickConfig> {
    final FBConfigTools$3 outer;

    public FBConfigTools$3$2(FBConfigTools$3 outer) {
        super();
        this.outer = outer;
    }
}
