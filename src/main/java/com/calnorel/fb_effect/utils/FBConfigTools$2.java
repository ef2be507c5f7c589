/*
 * Loads the effect filter configuration: run reads the file at the effect filter path, parses it
 * with Gson into an FBEffectFilterConfig, stores it on the shared FBConfigTools and posts the
 * effect filter list or the failure to uiHandler. callBack only runs from those posted runnables,
 * never directly on the thread doing the reading and parsing.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBEffectFilterConfig;

import java.util.ArrayList;

class FBConfigTools$2 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getEffectFilterPath(configTools));
            // Empty or null content means success with no filters: a new empty list, with no
            // config stored.
            if (TextUtils.isEmpty(configContent)) {
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                FBEffectFilterConfig config =
                        (new Gson()).fromJson(configContent, (new TypeToken<FBEffectFilterConfig>() {
                        }).getType());
                FBConfigTools.setEffectFilterConfig(configTools, config);
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The list is fetched from whatever config is stored when this runnable
                        // executes.
                        callBack.onSuccess(FBConfigTools.getEffectFilterConfig(configTools).getEffectFilters());
                    }
                });
            }
        } catch (Exception e) {
            // Every exception, checked or unchecked, is reported through onError on the handler
            // instead of propagating out of run.
            configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$2(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
