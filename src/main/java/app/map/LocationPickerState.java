/*
 * A plain holder pairing a LocationPickerActivity with a Dispatcher; both fields are null until
 * assigned.
 */
package app.map;

import com.cynoria.moments.activity.LocationPickerActivity;

import app.dao.Dispatcher;

public final class LocationPickerState {
    public LocationPickerActivity pickerActivity;
    public Dispatcher pickerModel;
}
