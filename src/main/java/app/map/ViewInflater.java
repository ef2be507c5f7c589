package app.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.DownloadProgressView;

/**
 * Builds the map SDK's own views, named by the SDK's layout numbers, with the view ids the SDK's
 * code looks them up by (the SDK's resource package is not in the app, so the views are made in
 * code). Layout 2130903042 is the offline map city row: title, size, status, action button and
 * progress bar.
 */
public final class ViewInflater {
    public static final int LAYOUT_OFFLINE_CITY_ITEM = 2130903042;
    public static final int ID_TITLE = 2147479566;
    public static final int ID_STATUS = 2147479568;
    public static final int ID_ACTION = 2147479569;
    public static final int ID_SIZE = 2147479570;
    public static final int ID_PROGRESS = 2147479571;

    private ViewInflater() {
    }

    public static View inflate(Context context, int layout) {
        if (layout != LAYOUT_OFFLINE_CITY_ITEM) {
            throw new IllegalArgumentException("no map SDK layout " + layout);
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        title.setId(ID_TITLE);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        TextView size = new TextView(context);
        size.setId(ID_SIZE);
        row.addView(size, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView status = new TextView(context);
        status.setId(ID_STATUS);
        row.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView action = new ImageView(context);
        action.setId(ID_ACTION);
        row.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DownloadProgressView progress = new DownloadProgressView(context);
        progress.setId(ID_PROGRESS);
        progress.setVisibility(View.GONE);
        column.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        return column;
    }
}
