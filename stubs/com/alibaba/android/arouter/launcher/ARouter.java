// Stand-in for ARouter (com.alibaba.android.arouter.launcher.ARouter): a working path -> activity
// router without code generation. At the first navigation it reads the app's activities from the
// package manifest (PackageManager.GET_ACTIVITIES) and the @Route path each class carries.
package com.alibaba.android.arouter.launcher;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private HashMap<String, Class<?>> routes;

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** No init call is made by the app: the running application is taken from the framework. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.w("ARouter", "no application context", e);
            return null;
        }
    }

    public synchronized Class<?> findActivity(Context context, String path) {
        if (routes == null) {
            routes = new HashMap<>();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        try {
                            Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                            Route route = cls.getAnnotation(Route.class);
                            if (route != null) {
                                routes.put(route.path(), cls);
                            }
                        } catch (ClassNotFoundException | LinkageError e) {
                            Log.w("ARouter", "activity class not loadable: " + activity.name, e);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("ARouter", "package not found", e);
            }
        }
        return routes.get(path);
    }
}
