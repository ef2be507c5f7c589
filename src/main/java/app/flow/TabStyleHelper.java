package app.flow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynoria.main.activity.UserHomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.core.ParamSet;
import app.dao.MultiBinder;
import app.tlog.RequestInfo;

import java.util.LinkedHashMap;

/**
 * Small shared helpers: the selected/unselected look of tab titles, blank checks and joins for
 * strings, log lines, and the decision-tree model the GNSS mode detector walks (model, modelName,
 * modelSize; classify for a tree given as parallel arrays).
 */
public final class TabStyleHelper {
    private static final String TAG = "TabStyleHelper";
    private static final float SELECTED_SP = 17f;
    private static final float NORMAL_SP = 15f;

    /** The loaded decision tree; null until one is loaded or the built-in one is made. */
    public static MultiBinder model;
    public static String modelName;
    /** Number of features the loaded model reads. */
    public static int modelSize;

    private TabStyleHelper() {
    }

    /** Selected tabs show their title bold and larger, unselected ones plain. */
    public static void updateTabStyle(Context context, TabLayout tabLayout, TabLayout.Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }
        View root = tab.getCustomView() != null ? tab.getCustomView() : tab.view;
        TextView title = findTextView(root);
        if (title == null) {
            return;
        }
        title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? SELECTED_SP : NORMAL_SP);
    }

    public static void setTabStyle(Context context, TabLayout tabLayout, TabLayout.Tab tab, boolean selected) {
        updateTabStyle(context, tabLayout, tab, selected);
    }

    public static void setActivityTabStyle(Activity activity, TabLayout tabLayout, TabLayout.Tab tab, boolean selected) {
        updateTabStyle(activity, tabLayout, tab, selected);
    }

    public static void applyStyle(Activity activity, TabLayout tabLayout, TabLayout.Tab tab, boolean selected) {
        updateTabStyle(activity, tabLayout, tab, selected);
    }

    public static void applyHomeStyle(UserHomeActivity activity, TabLayout tabLayout, TabLayout.Tab tab, boolean selected) {
        updateTabStyle(activity, tabLayout, tab, selected);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String join(Object[] parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }

    /** The value a caller is about to use; a missing one is an error. */
    public static String prepare(String value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        return value;
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void report(Throwable error) {
        Log.e(TAG, "error", error);
    }

    public static void logThrowable(Throwable error) {
        Log.w(TAG, "throwable", error);
    }

    /**
     * Walks a decision tree given as parallel arrays from node 0: at an inner node the feature at
     * indices[node] of the comma-separated features goes left when at most thresholds[node]; a
     * node with left child -1 is a leaf and its class is returned. Unreadable features give -1.
     */
    public static int classify(String features, int[] left, int[] right, double[] thresholds, int[] indices, int[] classes) {
        if (features == null) {
            return -1;
        }
        String[] parts = features.split(",");
        double[] values = new double[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                values[i] = Double.parseDouble(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        int node = 0;
        while (left[node] != -1) {
            int feature = indices[node];
            if (feature < 0 || feature >= values.length) {
                return -1;
            }
            node = values[feature] <= thresholds[node] ? left[node] : right[node];
        }
        return classes[node];
    }

    /**
     * Headers of a remote-log reply: the request and session it answers and the param set's
     * name, type, key and tag.
     */
    public static LinkedHashMap<String, Object> buildHeaders(RequestInfo request, ParamSet params) {
        LinkedHashMap<String, Object> headers = new LinkedHashMap<>();
        if (request != null) {
            headers.put("requestId", request.requestId);
            headers.put("sessionId", request.sessionId);
        }
        if (params != null) {
            headers.put("name", params.name);
            headers.put("type", params.type);
            headers.put("key", params.key);
            headers.put("tag", params.tag);
        }
        return headers;
    }
}
