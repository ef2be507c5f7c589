package app.map;

import android.content.Context;
import android.widget.Toast;

import location.LocationUtils;

/** Texts of the map SDK looked up by resource id in the SDK's context; "" when one is missing. */
public class LocalizedStrings {

    public static String getString(int id) {
        Context context = LocationUtils.getContext();
        if (context == null) {
            return "";
        }
        try {
            return context.getString(id);
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getLocalized(int id) {
        return getString(id);
    }

    /** Shows the text as a short toast. */
    public static void show(int id) {
        Context context = LocationUtils.getContext();
        String text = getString(id);
        if (context != null && text.length() > 0) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
