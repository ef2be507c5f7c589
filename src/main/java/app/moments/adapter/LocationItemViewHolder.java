/*
 * Turns a tap on a location row into the picker screen's result. It looks up the item at the row's
 * current adapter position and packs its title, province, city, address and coordinates into an
 * Intent. It then returns that Intent with RESULT_OK and closes the activity.
 */
package app.moments.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;
import com.cynoria.moments.activity.LocationPickerActivity;
import com.cynoria.moments.entity.LocationItem;

import profile.DispatchCallback;

public final class LocationItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final LocationAdapter adapter;
    public final TextView address;
    public final TextView location;

    public LocationItemViewHolder(LocationAdapter locationAdapter, View view) {
        super(view);
        this.adapter = locationAdapter;
        this.location = (TextView) view.findViewById(R.id.tv_location);
        this.address = (TextView) view.findViewById(R.id.tv_address);
        // The whole row is the click target, registered once here rather than on each bind.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationAdapter locationAdapter = this.adapter;
        DispatchCallback locationPicker = locationAdapter.picker;
        // The position is read at tap time, so it follows any changes made to the list since
        // binding.
        LocationItem item = (LocationItem) locationAdapter.items.get(getAdapterPosition());
        locationPicker.getClass();
        int defaultValue = LocationPickerActivity.defaultValue;
        // picker.owner must be the LocationPickerActivity hosting this list, or the cast throws.
        LocationPickerActivity locationPickerActivity = (LocationPickerActivity) locationPicker.owner;
        locationPickerActivity.getClass();
        Intent intent = new Intent();
        intent.putExtra("selectedLocation", item.getTitle());
        intent.putExtra("selectedProvince", item.getProvince());
        intent.putExtra("selectedCity", item.getCity());
        intent.putExtra("selectedAddress", item.getAddress());
        intent.putExtra("selectedLongitude", item.getPoiLongitude());
        intent.putExtra("selectedLatitude", item.getPoiLatitude());
        // The "selected*" extra keys must match what the receiving side reads.
        locationPickerActivity.setResult(Activity.RESULT_OK, intent);
        // Finishing right after setResult delivers the Intent to the screen that started the
        // picker.
        locationPickerActivity.finish();
    }
}
