/*
 * Loads the gesture configuration: run reads the file at the gesture path, parses it with Gson
 * into a GestureConfig, stores it on the shared FBConfigTools and posts the gesture list or the
 * error to uiHandler. Work happens on the caller's thread; callBack is only invoked from the
 * posted runnables.
 */
package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnorel.fb_effect.model.GestureConfig;

import java.util.ArrayList;

class FBConfigTools$16 implements Runnable {
    final FBConfigTools configTools;
    final FBConfigCallBack callBack;

    @Override
    public final void run() {
        try {
            String configContent = FBConfigTools.readConfigFile(configTools, FBConfigTools.getGesturePath(configTools));
            // Empty or null content yields onSuccess with a new empty list, skipping Gson
            // entirely.
            if (TextUtils.isEmpty(configContent)) {
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        callBack.onSuccess(new ArrayList());
                    }
                });
            } else {
                GestureConfig config =
                        (new Gson()).fromJson(configContent, (new TypeToken<GestureConfig>() {
                        }).getType());
                FBConfigTools.setGestureConfig(configTools, config);
                this.configTools.uiHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Unlike the sibling tasks, this reads the stored config through the
                        // instance method getGestureConfig, still at the moment the posted
                        // runnable executes.
                        callBack.onSuccess(configTools.getGestureConfig().getGestures());
                    }
                });
            }
        } catch (Exception e) {
            // Every exception, including parse failures, is passed to onError through uiHandler.
            this.configTools.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    callBack.onError(e);
                }
            });
        }

    }

    public FBConfigTools$16(FBConfigTools tools, FBConfigCallBack back) {
        configTools = tools;
        callBack = back;
    }
}
