// Stand-in for the AMap SDK (com.amap.api.maps.offlinemap): the progress bar of an offline map
// item. It keeps the progress it is given; the SDK's own drawing is not reproduced.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DownloadProgressView extends View {
    private int progress;

    public DownloadProgressView(Context context) {
        super(context);
    }

    public DownloadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
