package support;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** Texts of the face verification screens: the app's own text for a key, else the resource. */
public final class PageParams {
    public static final ConcurrentHashMap<String, String> customTexts = new ConcurrentHashMap<>();

    private PageParams() {
    }

    /** customTexts[key] when set; otherwise the string resource resId; "" for -1 or no context. */
    public static String resolveString(int resId, String key, Context context) {
        if (key != null) {
            String custom = customTexts.get(key);
            if (custom != null) {
                return custom;
            }
        }
        if (resId == -1 || context == null) {
            return "";
        }
        return context.getString(resId);
    }
}
