/*
 * Looks up the cover, title, location and state views once at construction so binds avoid repeated
 * searches; each field is null if the layout lacks that id.
 */
package app.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.main.R;

public final class NearLiveViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextView location;
    public final TextView state;
    public final TextView title;

    public NearLiveViewHolder(View view) {
        super(view);
        this.cover = (ImageView) view.findViewById(R.id.iv_live_cover);
        this.title = (TextView) view.findViewById(R.id.tv_live_title);
        this.location = (TextView) view.findViewById(R.id.tv_location);
        this.state = (TextView) view.findViewById(R.id.tv_live_state);
    }
}
