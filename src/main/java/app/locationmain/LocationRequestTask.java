/*
 * Applies a location update request to the service's shared LocationRequest. It maps the caller's
 * type to a request mode, then, under the request's lock, marks the request as requested, asks for
 * updates with the given interval and distance, and notifies the sensor provider when withSensor
 * is set.
 */
package app.locationmain;

import app.callback.BlackListScrollListener;

import app.request.LocationRequest;

import app.util2.CommonUtils;

public final class LocationRequestTask implements Runnable {
    public final LocationService service;
    public final int type;
    public final long interval;
    public final float distance;
    public final boolean withSensor;

    public LocationRequestTask(LocationService service, int type, long interval, float distance, boolean withSensor) {
        super();
        this.service = service;
        this.type = type;
        this.interval = interval;
        this.distance = distance;
        this.withSensor = withSensor;
    }

    @Override
    public final void run() {
        LocationRequest request = this.service.request;
        int type = this.type;
        int mode;
        // Type 1 gives mode 2 and type 2 gives mode 1. Types 3 and 4 share mode 7, and any other
        // type, such as 0 or a negative value, falls back to mode 0.
        switch (type) {
            case 1:
                mode = 2;
                break;
            case 2:
                mode = 1;
                break;
            case 3:
            case 4:
                mode = 7;
                break;
            default:
                mode = 0;
                break;
        }

        long interval = this.interval;
        float distance = this.distance;
        boolean withSensor = this.withSensor;
        // Holding the request lock keeps the flag, the update call and the sensor notification
        // together. service.request must already be set, because it is dereferenced here without a
        // check.
        synchronized (request) {
            request.requested = true;
            request.requestUpdates(mode, interval, distance);
            if (withSensor) {
                BlackListScrollListener.provider.onRequest(2);
            }

            CommonUtils.logMessage("locprovider", "requestFromMain:" + request.requested + ",false");
        }
    }
}
