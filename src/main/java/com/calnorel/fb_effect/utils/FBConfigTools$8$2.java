/*
 * Gson TypeToken subclass whose getType() gives EyelashConfig as the target when the eyelash JSON
 * is parsed.
 */
package com.calnorel.fb_effect.utils;

import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.EyelashConfig;

class FBConfigTools$8$2 extends TypeToken<EyelashConfig> {
    final FBConfigTools$8 outer;

    public FBConfigTools$8$2(FBConfigTools$8 outer) {
        super();
        this.outer = outer;
    }
}
