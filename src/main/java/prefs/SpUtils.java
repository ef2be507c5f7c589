package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynoria.common.entity.User;
import com.google.gson.Gson;

/**
 * The app's own key-value settings, kept in one SharedPreferences file: the login token
 * ("loginToken"), the signed-in user as Gson JSON ("userInfo"), the IM signature ("userSig"),
 * the server address ("localServerURL"), device id, youth-mode switch and the live-room sound
 * and effect switches. get/put pick the typed accessor from the value's class.
 */
public final class SpUtils {
    public static final String FILE_NAME = "share_data";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Opens the settings file ahead of the requests that read the token from it. */
    public static void init(Context context) {
        prefs(context);
    }

    /**
     * Stores value under key with the accessor its class calls for. A null value removes the
     * key; a class with no accessor of its own is stored as its string form.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Reads key with the accessor defaultValue's class calls for, or defaultValue when the key is
     * absent. With a null default the stored value is returned as it is (null when absent).
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue == null) {
            return sp.getAll().get(key);
        }
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getAll().get(key);
    }

    /** The signed-in user stored under "userInfo", or null when none is stored. */
    public static User getUser(Context context) {
        String json = prefs(context).getString("userInfo", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }

    /** Stores the user JSON the profile request returned. */
    public static void saveUserInfo(Context context, String userJson) {
        put(context, "userInfo", userJson);
    }

    /** Stores the token the requests send as X-Access-Token. */
    public static void saveAccessToken(Context context, String accessToken) {
        put(context, "loginToken", accessToken);
    }

    /** Makes a saved account current: its access token becomes the login token. */
    public static void saveAccount(Context context, String accessToken) {
        saveAccessToken(context, accessToken);
    }

    /** Reward-reminder sound in live rooms; on until switched off. */
    public static boolean isWinSoundEnabled(Context context) {
        return (Boolean) get(context, "liveGiftWinSoundState", Boolean.TRUE);
    }

    /** Gift effects in live rooms; on until switched off. */
    public static boolean isEffectEnabled(Context context) {
        return (Boolean) get(context, "liveGiftEffectState", Boolean.TRUE);
    }

    /**
     * Leaves the launch screens: with a stored user and token to the main screen (to teenage
     * mode with chooseState 4 while the youth-mode switch is on), otherwise to login. The
     * calling activity finishes either way.
     */
    public static void goToMain(Activity activity) {
        Intent intent = new Intent();
        String token = (String) get(activity, "loginToken", "");
        if (getUser(activity) != null && !token.isEmpty()) {
            if ((Boolean) get(activity, "youthModeSwitch", Boolean.FALSE)) {
                intent.setClass(activity, com.cynoria.user.activity.TeenageModeActivity.class);
                intent.putExtra("chooseState", 4);
            } else {
                intent.setClass(activity, com.cynoria.main.activity.MainActivity.class);
            }
        } else {
            intent.setClass(activity, com.cynoria.main.activity.LoginActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
