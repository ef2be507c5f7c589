package com.calnorel.fb_effect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calnorel.fb_effect.model.EyelashConfig;

/**
 * Reads the eyelash config on a worker thread and posts every outcome to uiHandler.
 */
class FBConfigTools$8 implements Runnable {
    final FBConfigTools tools;
    final FBConfigCallBack callBack;

    public FBConfigTools$8(FBConfigTools tools, FBConfigCallBack back) {
        this.tools = tools;
        callBack = back;
    }

    @Override
    public final void run() {
        try {
            FBConfigTools tools = this.tools;
            String text = FBConfigTools.readFile(tools, FBConfigTools.getEyelashPath(tools));
            // Both a null and an empty read count as no config, not as an error.
            if (TextUtils.isEmpty(text)) {
                this.tools.uiHandler.post(new FBConfigTools$8$1(this));
            } else {
                FBConfigTools.setConfig(this.tools, (EyelashConfig) new Gson().fromJson(text, new FBConfigTools$8$2(this).getType()));
                // This is posted only after setConfig, so the success task runs after the config
                // is set.
                this.tools.uiHandler.post(new FBConfigTools$8$3(this));
            }
        } catch (Exception e) {
            this.tools.uiHandler.post(new FBConfigTools$8$4(this, e));
        }
    }
}
