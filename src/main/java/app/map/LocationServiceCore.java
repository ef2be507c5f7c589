package app.map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Location service core answering its clients over Messenger (MapHandler mode 8): clients send a
 * request bundle, the core keeps their options and replies with the last fix it holds, under the
 * tag of the provider asked for.
 */
public class LocationServiceCore {
    /** Turns a reported position into the fix the core keeps. */
    public static class Locator {
        public Location convert(double latitude, double longitude, int locationType) {
            Location location = new Location("lbs");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            Bundle extras = new Bundle();
            extras.putInt("locationType", locationType);
            location.setExtras(extras);
            return location;
        }
    }

    public final ArrayList<Messenger> clients = new ArrayList<>();
    public Context context;
    public Location lastLocation;
    public final Locator locator = new Locator();
    public final HashMap<String, Boolean> objectStates = new HashMap<>();
    public ArrayList<Messenger> replyTargets = new ArrayList<>();
    public String sessionKey;
    /** The options of the last request. */
    public Bundle options;
    public boolean started;

    public LocationServiceCore(Context context) {
        this.context = context;
    }

    /** Keeps the request's options for the reply. */
    public void prepare(Bundle data) {
        if (data != null) {
            options = data;
        }
    }

    /** Registers the client and answers it with the current fix. */
    public static void onStart(LocationServiceCore core, Messenger messenger, Bundle data) {
        if (messenger != null && !core.clients.contains(messenger)) {
            core.clients.add(messenger);
        }
        core.started = true;
        handleRequest(core, messenger, data);
    }

    /** Answers a location request (what 1) with the fix held, reading the system's last fix first when none is held. */
    public static void handleRequest(LocationServiceCore core, Messenger messenger, Bundle data) {
        if (core.lastLocation == null) {
            core.lastLocation = core.lastKnownLocation();
        }
        Bundle reply = new Bundle();
        if (core.lastLocation != null) {
            reply.putParcelable("loc", core.lastLocation);
        }
        sendResult(1, reply, messenger);
    }

    /** Sends the fix held to the client under the tag of the provider it asked for. */
    public void sendLocation(Messenger messenger, Bundle data, String tag) {
        if (lastLocation == null) {
            lastLocation = lastKnownLocation();
        }
        Bundle reply = new Bundle();
        reply.putString("tag", tag);
        if (lastLocation != null) {
            reply.putParcelable("loc", lastLocation);
        }
        sendResult(1, reply, messenger);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Tells every reply target the current object states (objHash → active). */
    public void notifyStates() {
        Bundle states = new Bundle();
        for (Map.Entry<String, Boolean> entry : objectStates.entrySet()) {
            states.putBoolean(entry.getKey(), entry.getValue());
        }
        for (Messenger target : new ArrayList<>(replyTargets)) {
            sendResult(100, states, target);
        }
    }

    public static void sendResult(int what, Bundle data, Messenger messenger) {
        if (messenger == null) {
            return;
        }
        Message message = Message.obtain(null, what);
        message.setData(data);
        try {
            messenger.send(message);
        } catch (RemoteException e) {
            ErrorLog.log("LocationServiceCore", "sendResult", e);
        }
    }

    private Location lastKnownLocation() {
        if (context == null) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }
}
