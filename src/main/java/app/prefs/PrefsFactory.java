package app.prefs;

import android.content.Context;

import app.map.LocationPickerBinding;
import app.support.AppContext;

/** Opens the app's named preferences files. */
public class PrefsFactory {
    /**
     * A holder (LocationPickerBinding kind 0) whose first is the SharedPreferences file of that
     * name in private mode.
     */
    public static LocationPickerBinding open(String name) {
        LocationPickerBinding holder = new LocationPickerBinding(0, false);
        holder.first = AppContext.resolveContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        return holder;
    }
}
