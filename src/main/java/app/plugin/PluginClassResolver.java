package app.plugin;

import android.text.TextUtils;

import app.media.SimpleDialogConfig;

/**
 * Finds the entry class of a locator plugin: the plugin's mainClass, when the application's
 * class loader has it.
 */
public final class PluginClassResolver {
    private PluginClassResolver() {
    }

    /**
     * null when the descriptor names no main class or the class is not present.
     */
    public static Class<?> resolve(SimpleDialogConfig descriptor) {
        if (descriptor == null || TextUtils.isEmpty(descriptor.mainClass)) {
            return null;
        }
        try {
            return Class.forName(descriptor.mainClass, true, PluginClassResolver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
