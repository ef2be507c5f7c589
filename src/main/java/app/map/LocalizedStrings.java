package app.map;

public class LocalizedStrings {
    /** The app's string with the resource id, empty when there is no context or no such string. */
    public static String getString(int resId) {
        android.content.Context context = AppConstants.getContext();
        try {
            return context == null ? "" : context.getString(resId);
        } catch (Exception e) {
            return "";
        }
    }
}
