/*
 * Gson TypeToken subclass whose getType() gives EyebrowConfig as the target when the eyebrow JSON
 * is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.EyebrowConfig;

class FBConfigTools$4$2 extends TypeToken<EyebrowConfig> {
    final FBConfigTools$4 outer;

    public FBConfigTools$4$2(FBConfigTools$4 outer) {
        super();
        this.outer = outer;
    }
}
