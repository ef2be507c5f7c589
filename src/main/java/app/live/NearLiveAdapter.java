/*
 * Feeds a RecyclerView with one row per nearby live room, with no header, so adapter positions
 * equal room indices. Each row is a NearLiveViewHolder that finds its own views. Binding loads the
 * cover with rounded corners, fills title, location and live state, and routes cover clicks
 * through NearLiveClickListener to listener. updateData replaces the list on page 1 or appends
 * otherwise.
 */
package app.live;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.main.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.home.NearbyLiveFragment;
import image.transform.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public final class NearLiveAdapter extends RecyclerView.Adapter {
    /**
     * Receives cover clicks; when null, clicks are ignored.
     */
    public NearbyLiveFragment listener;
    /**
     * Must be non-null before the adapter is attached, since getItemCount and bind read it
     * directly.
     */
    public ArrayList rooms;

    @Override
    public final int getItemCount() {
        // An empty list shows no rows.
        return this.rooms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NearLiveViewHolder nearLiveViewHolder = (NearLiveViewHolder) viewHolder;
        // No header offset here, so position 2 reads rooms index 2.
        LiveRoom liveRoom = (LiveRoom) this.rooms.get(position);
        ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(liveRoom.getThumb()).transform(new CenterCrop(), new RoundedCornersTransform())).into(nearLiveViewHolder.cover);
        // With a null nickname the title text is cleared.
        if (liveRoom.getNickName() != null) {
            nearLiveViewHolder.title.setText(liveRoom.getNickName());
        } else {
            nearLiveViewHolder.title.setText("");
        }
        // The location string is shown as is, with no fallback.
        nearLiveViewHolder.location.setText(liveRoom.getLocation());
        // isPk equal to 1 shows the PK label; null or any other value shows the broadcast label.
        if (liveRoom.getIsPk() == null || liveRoom.getIsPk().intValue() != 1) {
            nearLiveViewHolder.state.setText(ContextCompat.getString(viewHolder.itemView.getContext(), R.string.live_broadcast));
        } else {
            nearLiveViewHolder.state.setText(ContextCompat.getString(viewHolder.itemView.getContext(), R.string.live_pk));
        }
        // The listener captures the position at bind time.
        nearLiveViewHolder.cover.setOnClickListener(new NearLiveClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A single view type, so viewType is ignored.
        return new NearLiveViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_near_live, viewGroup, false));
    }

    /**
     * Page 1 clears the list before appending; other pages only append. page is unboxed, so it must
     * be non-null.
     */
    public final void updateData(List list, Integer page) {
        if (page.intValue() == 1) {
            this.rooms.clear();
        }
        this.rooms.addAll(list);
        // Rebinds every row and discards item animations. Page 1 with 20 rooms leaves exactly
        // those 20.
        notifyDataSetChanged();
    }
}
