package app.map;

import android.widget.Toast;

import com.cynoria.user.R;

/**
 * Texts of the map SDK's own screens, looked up by the SDK's resource numbers.
 */
public class LocalizedStrings {
    /**
     * The text the SDK shows under the given resource number, from the app's strings (the SDK's
     * resource package is not in the app), or "" for a number with no text.
     */
    public static String getLocalized(int id) {
        int res;
        switch (id) {
            case 2131034140: res = R.string.offline_map_waiting; break;
            case 2131034141: res = R.string.offline_map_downloading; break;
            case 2131034142: res = R.string.offline_map_paused; break;
            case 2131034143: res = R.string.offline_map_downloaded; break;
            case 2131034187: res = R.string.offline_item_unzipping; break;
            case 2131034188: res = R.string.offline_item_title; break;
            case 2131034189: res = R.string.offline_item_size; break;
            case 2131034192: res = R.string.offline_item_update; break;
            case 2131034193: res = R.string.offline_map_failed; break;
            case 2131034401: res = R.string.offline_item_no_network; break;
            default: return "";
        }
        return app.support.AppContext.resolveContext().getString(res);
    }

    public static String getString(int id) {
        return getLocalized(id);
    }

    /** Shows the text as a short toast; nothing for a number with no text. */
    public static void show(int id) {
        String text = getLocalized(id);
        if (text.length() > 0) {
            Toast.makeText(app.support.AppContext.resolveContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
