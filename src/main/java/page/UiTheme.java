package page;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colours of the face-verification permission toast. The current theme takes them from the colour
 * resources it is given.
 */
public class UiTheme {
    public static UiTheme current = new UiTheme();

    public int getPermissionToastBgColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getPermissionToastTitleColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getPermissionToastMsgColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
