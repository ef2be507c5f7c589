/*
 * Loads the funny filter configuration: run reads the file at the funny filter path, parses it
 * with Gson into an FBFunnyFilterConfig, stores it on the shared FBConfigTools and posts either
 * the filter list or the exception to uiHandler. callBack is invoked only from those posted
 * runnables, on the handler's thread rather than the reading one.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.FBFunnyFilterConfig;

import java.util.ArrayList;

class FBConfigTools$19 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getFunnyFilterPath(configTools));
            // A blank file counts as success: onSuccess is given a new empty list and nothing is
            // stored.
            if (TextUtils.isEmpty(configContent)) {
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                FBFunnyFilterConfig config =
                        (new Gson()).fromJson(configContent, (new TypeToken<FBFunnyFilterConfig>() {
                        }).getType());
                FBConfigTools.setFunnyFilterConfig(configTools, config);
                configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // The getter runs when the posted runnable executes, so it returns the
                        // config stored at that moment.
                        callBack.onSuccess(FBConfigTools.getFunnyFilterConfig(configTools).getFunnyFilters());
                    }
                });
            }
        } catch (Exception e) {
            // Read and Gson failures alike land in onError through uiHandler.
            configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$19(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
