/*
 * Handles a cover click for a room row in the banner-headed list through onMultiClick. It maps the
 * position captured at bind time to a room index and passes the room from the adapter's current
 * list to its itemClickListener.
 */
package app.live;

import android.view.View;

import app.media.DebouncedClickListener;
import app.home.LiveFragment;

import com.cynoria.live.entity.LiveRoom;

import java.util.ArrayList;

public final class RoomClickListener extends DebouncedClickListener {
    public final LiveRoomAdapter adapter;
    public final int position;

    public RoomClickListener(LiveRoomAdapter liveRoomAdapter, int position) {
        this.adapter = liveRoomAdapter;
        this.position = position;
    }

    @Override
    public final void onMultiClick(View view) {
        LiveRoomAdapter liveRoomAdapter = this.adapter;
        LiveFragment liveFragment = liveRoomAdapter.itemClickListener;
        // With no listener set, the click does nothing.
        if (liveFragment != null) {
            ArrayList rooms = liveRoomAdapter.rooms;
            // Adapter position 0 is the banner, so rooms are offset by one.
            int position = this.position;
            // Position 1, the first room row, gives rooms index 0 and reports index 0 to the
            // listener as well.
            liveFragment.onItemClick((LiveRoom) rooms.get(position - 1), position - 1);
        }
    }
}
