package app.live;

import android.view.View;

import app.media.DebouncedClickListener;
import app.home.LiveFragment;

import com.cynoria.live.entity.LiveRoom;

import java.util.ArrayList;

/**
 * Debounced click on a room cover; it reports the room only when the adapter has a click listener
 * set.
 */
public final class RoomClickListener extends DebouncedClickListener {
    public final LiveRoomAdapter adapter;
    public final int position;

    /**
     * The position is the adapter position captured at bind time, so position 3 maps to rooms
     * index 2.
     */
    public RoomClickListener(LiveRoomAdapter liveRoomAdapter, int i) {
        this.adapter = liveRoomAdapter;
        this.position = i;
    }

    @Override
    public final void onMultiClick(View view) {
        LiveRoomAdapter liveRoomAdapter = this.adapter;
        LiveFragment liveFragment = liveRoomAdapter.itemClickListener;
        if (liveFragment != null) {
            ArrayList arrayList = liveRoomAdapter.rooms;
            // Adapter position 0 is the banner, so rooms are offset by one.
            int i = this.position;
            liveFragment.onItemClick((LiveRoom) arrayList.get(i - 1), i - 1);
        }
    }
}
