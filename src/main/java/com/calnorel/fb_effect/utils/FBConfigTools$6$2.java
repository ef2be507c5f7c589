/*
 * Gson TypeToken subclass whose getType() gives EyeshadowConfig as the target when the eyeshadow
 * JSON is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.EyeshadowConfig;

class FBConfigTools$6$2 extends TypeToken<EyeshadowConfig> {
    final FBConfigTools$6 outer;

    public FBConfigTools$6$2(FBConfigTools$6 outer) {
        super();
        this.outer = outer;
    }
}
