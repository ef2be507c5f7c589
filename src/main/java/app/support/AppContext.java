/*
 * Finds the application Context without being handed one, by calling ActivityThread methods
 * through reflection. The result is cached in a static field. Class initialisation fills that
 * field by calling the resolver once, and later calls return the cached value.
 */
package app.support;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

import app.text.StringTable;

public abstract class AppContext {
    public static Context appContext = resolveContext();

    public static Context resolveContext() {
        // Once a context has been found, no further reflection is done.
        if (appContext != null) return appContext;

        // Reading the table makes sure its class is initialised first.
        final String[] strings = StringTable.values;
        Context result = null;
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");

            Method currentAppMethod = atClass.getMethod("currentApplication");
            result = (Application) currentAppMethod.invoke(null);
            // currentApplication can return null, so the application is fetched from the current
            // ActivityThread instance as a second try.
            if (result == null) {
                Method currentMethod = atClass.getMethod("currentActivityThread");
                Object at = currentMethod.invoke(null);
                Method getAppMethod = atClass.getMethod("getApplication");
                result = (Application) getAppMethod.invoke(at);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reflection failures are only printed; when nothing was found, the cached field keeps its
        // earlier value, which may be null.
        if (result != null) {
            appContext = result.getApplicationContext();
        }
        return appContext;
    }
}
