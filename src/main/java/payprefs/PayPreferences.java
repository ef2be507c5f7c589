package payprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bumptech.glide.SharedSettings;
import com.bumptech.glide.SharedBase;
import com.caldemex.sdk.minipay.api.MNRequestParams;

import appcontext.AppContextHolder;

/**
 * The mini-pay SDK's own preferences: "QFRequestParams" holds the encoded request of the payment
 * in progress and "transaction" the encoded WeChat transaction id it launched. They are opened
 * with the context MNApi.init saved, so MNApi.init must run first.
 */
public enum PayPreferences {
    INSTANCE;

    public final PreferencesUtil preferencesUtil =
            new PreferencesUtil(AppContextHolder.INSTANCE.context.getSharedPreferences("mn_pay_preferences", Context.MODE_PRIVATE));

    /**
     * The stored request, or null when none is stored or it cannot be decoded.
     */
    public MNRequestParams getRequestParams() {
        String stored = preferencesUtil.preferences.getString("QFRequestParams", "");
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            return SharedBase.parseJson(MNRequestParams.class, SharedSettings.decodeFromStorage(stored));
        } catch (Exception e) {
            return null;
        }
    }

    public static final class PreferencesUtil {
        public final SharedPreferences preferences;

        public PreferencesUtil(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
