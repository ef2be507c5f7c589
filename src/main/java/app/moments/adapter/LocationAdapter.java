/*
 * Lists location candidates as rows with a title and a display address. The holders it creates
 * keep a reference back to it, so a tapped row can read the current items and the picker that
 * finishes the screen.
 */
package app.moments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;
import com.cynoria.moments.entity.LocationItem;

import java.util.ArrayList;

import profile.DispatchCallback;

public final class LocationAdapter extends RecyclerView.Adapter {

    /**
     * LocationItem elements; set before attaching, since getItemCount reads its size.
     */
    public ArrayList items;
    public DispatchCallback picker;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationItemViewHolder locationItemViewHolder = (LocationItemViewHolder) viewHolder;
        LocationItem item = (LocationItem) this.items.get(position);
        locationItemViewHolder.getClass();
        String title = item.getTitle();
        locationItemViewHolder.location.setText(title);
        locationItemViewHolder.address.setText(item.getShowAddress());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing this lets the holder read items and picker at tap time rather than at creation.
        return new LocationItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location, viewGroup, false));
    }
}
