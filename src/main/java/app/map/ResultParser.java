package app.map;

import android.content.Context;

import amapcore.PrivacyManager;
import amapcore.ResultPair;

/** Checks whether the host app has done what the map SDK requires before it may be used. */
public final class ResultParser {
    private ResultParser() {
    }

    /** The privacy-compliance result: SuccessCode (first) and its message (second) when complete. */
    public static ResultPair parse(Context context, Object flag) {
        return PrivacyManager.checkPrivacy(context, null);
    }
}
