/*
 * Gson TypeToken subclass whose getType() gives EyelineConfig as the target when the eyeline JSON
 * is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.EyelineConfig;

class FBConfigTools$7$2 extends TypeToken<EyelineConfig> {
    final FBConfigTools$7 outer;

    public FBConfigTools$7$2(FBConfigTools$7 outer) {
        super();
        this.outer = outer;
    }
}
