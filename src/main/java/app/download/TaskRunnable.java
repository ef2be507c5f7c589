package app.download;

import com.alipay.sdk.app.PayTask;
import com.amap.location.support.bean.location.AmapLocation;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.WeChatAlipayOrderCallback;

import java.util.HashMap;
import java.util.Map;

import app.map.LocationServiceManager;
import app.support.DiskCache;
import app.util2.CommonUtils;
import json.JsonWrapper;

/**
 * A background task whose work is its kind: kind 1 writes a DiskCache's snapshot (payload) to its
 * file and lets the cache write again; kind 4 pays an Alipay order string (payload) for the
 * recharge screen behind a WeChatAlipayOrderCallback (target) and hands the SDK's result to that
 * screen's pay handler; kind 24 is the location client's timeout, run when no fix
 * was delivered for the listeners' shortest interval: it delivers a timeout error (code 11). Made
 * without a kind, it is a command of the on-site data module (command, a JsonWrapper) taken under
 * the module's lock; the module acts on none of them here, so the command is only logged.
 */
public class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public Object lock;
    public Object command;

    public TaskRunnable() {
        this(-1, null, null, false);
    }

    public TaskRunnable(int kind, Object target) {
        this(kind, target, null, false);
    }

    public TaskRunnable(int kind, Object target, Object payload, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                DiskCache cache = (DiskCache) target;
                try {
                    cache.writeToFile((HashMap) payload);
                } finally {
                    synchronized (cache) {
                        cache.dirty = false;
                    }
                }
                return;
            }
            case 4: {
                // The SDK blocks until it has an answer, so this runs on a thread of its own; the
                // result map (resultStatus, result, memo) goes to the main thread as message 1.
                MyGoldCoinsActivity activity = (MyGoldCoinsActivity) ((WeChatAlipayOrderCallback) target).holder.target;
                Map<String, String> result = new PayTask(activity).payV2((String) payload, true);
                activity.payHandler.obtainMessage(1, result).sendToTarget();
                return;
            }
            case 24: {
                AmapLocation none = new AmapLocation("NULL", -1, -999);
                ((LocationServiceManager) target).dispatchLocation(none, 11L, "timeout", "location request timed out#1101");
                return;
            }
            case -1: {
                Object guard = lock != null ? lock : this;
                synchronized (guard) {
                    if (command instanceof JsonWrapper) {
                        CommonUtils.logInfo("osd", "command " + ((JsonWrapper) command).json);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
