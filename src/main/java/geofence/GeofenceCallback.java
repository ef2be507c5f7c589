package geofence;

public class GeofenceCallback {
}
