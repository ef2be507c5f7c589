// Stand-in for ARouter (com.alibaba.android.arouter.facade.Postcard): a built route; navigation()
// starts the activity whose @Route path matches.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    /**
     * Starts the activity registered for the path, from the application context (so in a new
     * task). Returns null; a path no activity declares is logged and nothing starts.
     */
    public Object navigation() {
        Context context = ARouter.getInstance().getContext();
        Class<?> target = context == null ? null : ARouter.getInstance().findActivity(context, path);
        if (target == null) {
            Log.w("ARouter", "There is no route matched the path [" + path + "]");
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }
}
