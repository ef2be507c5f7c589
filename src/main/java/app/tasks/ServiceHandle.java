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

    @Override
    public long getEventMask() {
        return eventMask;
    }
}
