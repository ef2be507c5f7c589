package app.tasks;

import phone.PhoneStateCallback;

/**
 * A module's registration for device-state changes: the events it wants (see PhoneStateCallback)
 * and the module (owner) it was made for.
 */
public class ServiceHandle implements PhoneStateCallback {
    public final int eventMask;
    public final Object owner;

    public ServiceHandle(int eventMask, Object owner) {
        this.eventMask = eventMask;
        this.owner = owner;
    }

    /** The last change this handle wanted, and its details. */
    public volatile long lastEvent;
    public volatile org.json.JSONObject lastData;

    @Override
    public long getEventMask() {
        return eventMask;
    }

    /** Keeps a change the mask asks for and hands it on to an owner that listens to changes itself. */
    @Override
    public void dispatchEvent(org.json.JSONObject data, long event) {
        if ((eventMask & event) == 0) {
            return;
        }
        lastEvent = event;
        lastData = data;
        if (owner instanceof PhoneStateCallback) {
            ((PhoneStateCallback) owner).dispatchEvent(data, event);
        }
    }
}
