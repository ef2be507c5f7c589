/*
 * Routes messages to one of several targets chosen by the constructor, which fixes a mode in type
 * and keeps the target only through a weak reference so a pending message never keeps it alive.
 * handleMessage switches on that mode: mode 0 reads a payment result map and either submits the
 * recharge on MyGoldCoinsActivity or shows a failure toast, mode 1 finishes an MNInitActivity,
 * mode 2 hands a LogEntry to a CacheManager, and mode 3 writes a setting into an IdStore. A
 * collected target makes the message a no-op in every mode.
 */
package com.cynoria.user.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.caldemex.sdk.minipay.funtion.MNInitActivity;
import app.cache.CacheLevel;
import app.cache.CacheManager;
import app.cache.LogEntry;
import app.cache.LogBatchUploader;
import app.location3.LocationUploader;
import app.map.IdStore;
import app.mapengine.MapEngineUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActivityMessageHandler extends Handler {
    public final int type;
    /**
     * Weak link to the target; handleMessage casts what it returns to the class that matches type.
     */
    public WeakReference ref;
    public ActivityMessageHandler(){
        this.type=1;
    }
    public ActivityMessageHandler(MyGoldCoinsActivity activity) {
        super();
        this.type=0;
        ref=new WeakReference<>(activity);
    }

    /**
     * Runs on the given looper, so log entries are handled on that looper's thread rather than the
     * creating thread.
     */
    public ActivityMessageHandler(Looper looper, CacheManager manager) {
        super(looper);
        this.type=2;
        ref=new WeakReference<>(manager);
    }

    public ActivityMessageHandler(IdStore idStore) {
        super();
        this.type=3;
        ref=new WeakReference<>(idStore);
    }

    /**
     * Same as the IdStore constructor above, but bound to the given looper.
     */
    public ActivityMessageHandler(Looper looper, IdStore idStore) {
        super(looper);
        this.type=3;
        ref=new WeakReference<>(idStore);
    }

    @Override
    public final void handleMessage(Message msg) {
        String str1,str2,str3;
        switch (type){
            case 0:
                MyGoldCoinsActivity activity= (MyGoldCoinsActivity) ref.get();
                // A collected or finishing activity drops the message, so a late payment result
                // never touches a closing screen.
                if (activity != null && !activity.isFinishing()) {
                    str1=null;
                    str2=null;
                    str3=null;
                    // Only what == 1 carries a payment result; other codes are ignored in this
                    // mode. Keys other than the three below are skipped, and a missing
                    // resultStatus leaves str1 null, which fails the check below and leads to the
                    // failure toast.
                    if (msg.what==1) {
                        // resultStatus == 9000 支付成功
                        Map<String, String> payResult = (Map<String, String>) msg.obj;
                        if (payResult != null) {
                            for (String key : payResult.keySet()) {
                                if (TextUtils.equals(key, "resultStatus")) {
                                    str1 = payResult.get(key);
                                }else if (TextUtils.equals(key, "result")) {
                                    str2 = payResult.get(key);
                                }else if (TextUtils.equals(key, "memo")) {
                                    str3 = payResult.get(key);
                                }
                            }
                        }
                        // 支付成功
                        if (TextUtils.equals(str1, "9000")) {
                            activity.submitRecharge();
                            return;
                        }
                        MapEngineUtils.showToast(activity.getApplicationContext(),"支付失败");
                    }
                }
                break;
            case 1:
                super.handleMessage(msg);
                // Only an activity that is still alive is finished; an exception from finish() is
                // printed and swallowed.
                MNInitActivity act = (MNInitActivity) ref.get();
                if (act != null && !act.isFinishing()) {
                    try {
                        act.finish();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                super.handleMessage(msg);
                if (msg.what==1) {
                    try {
                        LogEntry logEntry=(LogEntry) msg.obj;
                        if (logEntry!=null) {
                            CacheManager manager=(CacheManager) ref.get();
                            if (manager!=null) {
                                // When the manager has a store, the entry goes straight to it and
                                // nothing is queued; otherwise it is wrapped alone in a
                                // one-element list and enqueued on manager.cache at
                                // CacheLevel.MEM_CACHE.
                                if (manager.store!=null) {
                                    manager.store.onResult(logEntry);
                                    return;
                                }
                                LogBatchUploader uploader = manager.cache;
                                List<LogEntry> list=new ArrayList<>();
                                list.add(logEntry);
                                uploader.enqueue(new LocationUploader(false, list, CacheLevel.MEM_CACHE, null));
                                return;
                            }
                        }
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            default:
                // Reached for mode 3 and for any other type value. The message is dropped when the
                // store is collected, the message is null or obj is null; otherwise obj must be a
                // String, and it is written together with what.
                IdStore idStore=(IdStore) ref.get();
                if (idStore==null || msg==null || msg.obj==null) return;
                idStore.writeSetting((String) msg.obj,msg.what);
        }
    }
}
