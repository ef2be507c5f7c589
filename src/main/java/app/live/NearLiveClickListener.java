/*
 * Handles a cover click for a nearby room row through onMultiClick. It takes the room at the
 * position captured at bind time from the adapter's current list and passes both to the adapter's
 * listener.
 */
package app.live;

import android.view.View;

import app.media.DebouncedClickListener;
import app.home.NearbyLiveFragment;

import com.cynoria.live.entity.LiveRoom;

import java.util.ArrayList;

public final class NearLiveClickListener extends DebouncedClickListener {
    public final NearLiveAdapter adapter;
    public final int position;

    public NearLiveClickListener(NearLiveAdapter nearLiveAdapter, int position) {
        this.adapter = nearLiveAdapter;
        this.position = position;
    }

    @Override
    public final void onMultiClick(View view) {
        NearLiveAdapter nearLiveAdapter = this.adapter;
        NearbyLiveFragment nearbyLiveFragment = nearLiveAdapter.listener;
        // With no listener set, the click does nothing.
        if (nearbyLiveFragment != null) {
            // The list is read at click time, not bind time, so position must still be in range
            // for the current list.
            ArrayList rooms = nearLiveAdapter.rooms;
            int position = this.position;
            nearbyLiveFragment.onItemClick((LiveRoom) rooms.get(position), position);
        }
    }
}
