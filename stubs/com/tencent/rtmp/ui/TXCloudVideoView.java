// Stand-in for the Tencent LiteAV renderer view (com.tencent.rtmp.ui.TXCloudVideoView): a plain
// FrameLayout that TRTCCloud is handed for local and remote video; the stand-in draws no video.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
