package app.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.util2.CommonUtils;
import app.context.ContextUtils;
import app.location3.LocationUploader;
import crypto.CryptoUtil;
import data.IUserProfile;
import util.LocationUtil;
import logging.LogConfig;
import payload.PayloadBuilder;
import provider.PhoneProvider;
import upload.UploadSettings;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Binds up to nine views by position and also tracks a daily upload quota. The quota uses the
 * views passed as uploadState, prefs and uploadTrigger, cast to other types.
 */
public final class UploadQuotaBinding implements ViewBinding {
    /** The collection's upload peak hours and random delay, as the cloud config last set them. */
    public static String peakTime;
    public static int sequenceNo;

    public static int count;
    public static int[][] table;
    public Object root;
    public Object uploadState;
    public Object prefs;
    public Object middleView;
    public Object uploadTrigger;
    public Object lastView;
    public Object firstText;
    public Object secondText;
    public Object thirdText;
    public final int kind;

    public UploadQuotaBinding(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null when key or content encryption yields null, when there is no callback, when it
     * has no records, or on any exception. Callers must treat null as "nothing to upload".
     */
    public static byte[] withPayloadEncoded(PayloadBuilder payloadBuilder, BackPressCallback backPressCallback) {
        try {
            // The key is derived from the upload key and then encrypted itself, while the content
            // is encrypted with the raw upload key.
            byte[] encodedKey = CryptoUtil.encryptKey(CryptoUtil.generateKey(LogConfig.getKey()));
            byte[] encryptedContent = CryptoUtil.encrypt(LogConfig.getKey(), payloadBuilder.getContent());
            if (encodedKey != null && encryptedContent != null && backPressCallback != null) {
                // Assumes records is always an ArrayList; any other type throws and ends in the
                // catch below.
                ArrayList records = (ArrayList) backPressCallback.records;
                if (records.size() > 0) {
                    return LocationUtil.encode(payloadBuilder.build(encodedKey, encryptedContent, records));
                }
            }
        } catch (Exception e) {
            CommonUtils.logThrowable("UploadManager", e);
        }
        return null;
    }

    // Bytes still allowed today: 2 = wifi, 1 = mobile network.
    public synchronized long getRemainingQuota(int networkType) {
        // The wifi limit is 10485760 bytes (10 × 1024 × 1024) per day. With no profile the used
        // amount counts as 0, so the full limit is returned.
        if (networkType == 2) {
            if (!isSameDay()) {
                resetQuota();
            }
            Object settings = ((LocationUploader) this.uploadState).settings;
            IUserProfile profile = (IUserProfile) this.prefs;
            return 10485760 - (profile == null ? 0 : profile.getInt("uploaded_wifi_size", 0));
        } else if (networkType != 1) {
            // Any network type other than 1 or 2 gets no quota.
            return 0L;
        } else {
            if (!isSameDay()) {
                resetQuota();
            }
            Object settings = ((LocationUploader) this.uploadState).settings;
            IUserProfile profile = (IUserProfile) this.prefs;
            // The mobile limit is 307200 bytes (300 × 1024) per day. The result can fall below
            // zero, because addUploadedSize does not cap the stored total.
            return 307200 - (profile == null ? 0 : profile.getInt("uploaded_gprs_size", 0));
        }
    }

    public synchronized void addUploadedSize(int networkType, BackPressCallback backPressCallback) {
        if (backPressCallback == null) {
            return;
        }
        // The day check runs before adding, so the first upload of a new day starts from zero
        // instead of yesterday's total.
        if (!isSameDay()) {
            resetQuota();
        }
        // Other network types are ignored and nothing is recorded.
        if (networkType == 2) {
            IUserProfile profile = (IUserProfile) this.prefs;
            setInt("uploaded_wifi_size", (profile == null ? 0 : profile.getInt("uploaded_wifi_size", 0)) + backPressCallback.byteCount);
        } else if (networkType == 1) {
            IUserProfile profile = (IUserProfile) this.prefs;
            setInt("uploaded_gprs_size", (profile == null ? 0 : profile.getInt("uploaded_gprs_size", 0)) + backPressCallback.byteCount);
        }
    }

    /**
     * Commits on every write. Without a profile the write is dropped.
     */
    public void setInt(String key, int value) {
        IUserProfile profile = (IUserProfile) this.prefs;
        if (profile != null) {
            profile.putInt(key, value);
            profile.commit();
        }
    }

    public void triggerUpload() {
        try {
            ContextUtils.analyzer.getServiceHost().getClass();
            // On wifi an upload is always scheduled after 500. On other networks it is scheduled
            // only when autoUpload is set.
            if (PhoneProvider.instance.getNetworkType() == 2) {
                ((ActivityClickListener) this.uploadTrigger).schedule(500L);
            } else if (((UploadSettings) ((LocationUploader) this.uploadState).settings).autoUpload) {
                ((ActivityClickListener) this.uploadTrigger).schedule(500L);
            }
        } catch (Throwable th) {
            CommonUtils.logThrowable("UploadManager", th);
        }
    }

    /**
     * Stores today's day of year (Calendar field 6) first, so that isSameDay holds until the date
     * changes.
     */
    public void resetQuota() {
        setInt("today_value", Calendar.getInstance().get(6));
        setInt("uploaded_wifi_size", 0);
        setInt("uploaded_gprs_size", 0);
    }

    public boolean isSameDay() {
        Calendar instance = Calendar.getInstance();
        int dayOfYear = instance.get(6);
        IUserProfile profile = (IUserProfile) this.prefs;
        // Day of year is 1 to 366, so a missing profile (read as 0) never matches. With no
        // profile, every quota call resets.
        return dayOfYear == (profile == null ? 0 : profile.getInt("today_value", 0));
    }

    @Override
    public View getRoot() {
        // Kinds 4 and 5 expect root to be a ConstraintLayout. Every other kind expects a
        // LinearLayout, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 6:
            case 7:
                return (LinearLayout) this.root;
            case 4:
            case 5:
                return (ConstraintLayout) this.root;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Views are stored in argument order. The second and fourth are later read as the profile and
     * the upload trigger.
     */
    public UploadQuotaBinding(ViewGroup viewGroup, View firstView, View secondView, View thirdView, View fourthView, View fifthView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, int kind) {
        this.kind = kind;
        this.root = viewGroup;
        this.uploadState = firstView;
        this.prefs = secondView;
        this.middleView = thirdView;
        this.uploadTrigger = fourthView;
        this.lastView = fifthView;
        this.firstText = firstTextView;
        this.secondText = secondTextView;
        this.thirdText = thirdTextView;
    }
}
