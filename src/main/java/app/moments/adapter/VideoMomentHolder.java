/*
 * Holder for video moments. It adds the cover image, which the adapter fills through Glide, and a
 * listener on the video button area: a ClickDispatcher given code 4, this holder and the row view.
 */
package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynoria.moments.R;

import app.media.ClickDispatcher;

// 视频 视频封面
public final class VideoMomentHolder extends MomentHolder {
    public final ImageView coverImage;
    public final MomentsAdapter adapter;

    public VideoMomentHolder(MomentsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.coverImage = (ImageView) view.findViewById(R.id.iv_video_cover);
        ((RelativeLayout) view.findViewById(R.id.rl_video_btn)).setOnClickListener(new ClickDispatcher(4, this, view));
    }
}
