// Stand-in for the AMap location SDK (com.amap.api.location): the SDK's location service. The
// stand-in runs no location engine and offers no binder.
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
