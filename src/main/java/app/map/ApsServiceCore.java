package app.map;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

import com.amap.api.location.AMapLocationClientOption;

import java.util.HashMap;

/**
 * State of the location service process: whether it runs and is bound, the client it answers,
 * its worker thread and handler, and the clients and options it serves.
 */
public class ApsServiceCore {
    public boolean isStarted;
    public boolean isBound;
    public Messenger clientMessenger;
    public long startTime;
    public Object locationManager;
    public HandlerThread handlerThread;
    public Handler handler;
    public Context context;
    public Object cacheManager;
    public Object netManager;
    public HashMap<String, Object> clientMap;
    public Object lastLocation;
    public long lastRequestTime;
    public long lastResponseTime;
    public long lastCheckTime;
    public HashMap<String, Object> optionMap;
    public Object receiver;
    public boolean firstLocate;
    public String clientPackage;
    public Object statistics;
    public AMapLocationClientOption locationOption;
}
