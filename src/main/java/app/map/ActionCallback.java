package app.map;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.cynoria.user.entity.Family;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import api.FamilyApi;
import java.nio.ByteBuffer;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import parser.JsonContext;
import parser.JsonName;
import parser.JsonNode;
import app.facecapture.OfflineMapBinding;
import event.PendingEvent;
import http.ResponseInfo;
import metrics.RegionMetrics;
import org.json.JSONObject;
import tunnel.TunnelWorker;
import upload.RegionCompleteHandler;
import app.dao.MultiBinder;
import app.entity.ItemData;
import app.login.ui.RequestResultCallback;
import app.ui.dialogs.DialogCallback;
import profile.FamilyAdapter;

/**
 * One class serves many roles; kind records which one an instance plays, and the Object fields
 * hold what that role keeps (each caller casts them to its own types):
 * <ul>
 * <li>3 shared lock state: items and writeLock;</li>
 * <li>6 decoder registry: cipher and handlers;</li>
 * <li>9 switch-account confirmation: host the SwitchAccountActivity, extra the picked ItemData;</li>
 * <li>10 settings cache: registered is the once-per-process AtomicBoolean for its lifecycle
 * callbacks;</li>
 * <li>12 common-problem screen binding and 16 home banner row binding: root and child;</li>
 * <li>13 up-tunnel worker thread and 22 server user-config reply: host and extra;</li>
 * <li>15 family join confirmation: host the FamilyAdapter, extra the row's Family;</li>
 * <li>20 offline downloader output: buffer and writer;</li>
 * <li>26 MAC / BSSID text: value.</li>
 * </ul>
 * The host-data roles keep path (their file directory) and store (their SharedPreferences) too.
 */
public final class ActionCallback implements ViewBinding, DialogCallback, Runnable, RegionCompleteHandler {
    public final int kind;
    public Object host;
    public Object extra;
    public View root;
    public View child;
    public Object items;
    public Object writeLock;
    public Object cipher;
    public Object handlers;
    public Object registered;
    public Object buffer;
    public Object writer;
    public Object path;
    public Object store;
    public SharedPreferences.Editor editor;
    public String value;

    public ActionCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                // Registration of the cache's lifecycle callbacks happens once per process.
                this.registered = new AtomicBoolean(false);
                return;
            case 26:
                this.value = "";
                return;
            default:
                return;
        }
    }

    public ActionCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public ActionCallback(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ActionCallback(int kind, Object host, Object extra, boolean unused) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    public ActionCallback(int kind, View root, View child) {
        this.kind = kind;
        this.root = root;
        this.child = child;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getInt(String key, int defValue) {
        return ((SharedPreferences) this.store).getInt(key, defValue);
    }

    public long getLong(String key) {
        return ((SharedPreferences) this.store).getLong(key, 0L);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    /**
     * Writes what the put calls collected since the last apply.
     */
    public void apply() {
        if (this.editor != null) {
            this.editor.apply();
            this.editor = null;
        }
    }

    private SharedPreferences.Editor edit() {
        if (this.editor == null) {
            this.editor = ((SharedPreferences) this.store).edit();
        }
        return this.editor;
    }

    @Override // app.ui.dialogs.DialogCallback
    public void onSure() {
        switch (this.kind) {
            case 9:
                // The saved account is read off the main thread; run() hands it to the screen.
                Executors.newSingleThreadExecutor().execute(this);
                return;
            case 15: {
                FamilyAdapter familyAdapter = (FamilyAdapter) this.host;
                FragmentActivity activity = familyAdapter.fragment.requireActivity();
                HashMap<String, Object> params = new HashMap<>();
                params.put("familyId", ((Family) this.extra).getId());
                ApiManager.getApiService(activity, FamilyApi.class).applyJoinFamily(params)
                        .enqueue(new RequestResultCallback(this, activity, 4));
                return;
            }
            default:
                return;
        }
    }

    /**
     * The objects a heap-dump instance refers to: the non-null ids of its object fields, read from
     * its field bytes in declaration order, class first and then its superclasses.
     */
    public Sequence resolve(JsonNode node) {
        JsonName instance = (JsonName) node;
        int idSize = instance.source.format.idSize;
        ByteBuffer data = ByteBuffer.wrap(instance.data);
        ArrayList<Long> ids = new ArrayList<>();
        for (JsonContext context = instance.context; context != null; context = context.parent()) {
            for (JsonContext.Field field : context.fields()) {
                if (field.type == 2) {
                    long id = idSize == 8 ? data.getLong() : data.getInt() & 0xFFFFFFFFL;
                    if (id != 0) {
                        ids.add(id);
                    }
                    continue;
                }
                int size;
                switch (field.type) {
                    case 4:
                    case 8:
                        size = 1;
                        break;
                    case 5:
                    case 9:
                        size = 2;
                        break;
                    case 6:
                    case 10:
                        size = 4;
                        break;
                    default:
                        size = 8;
                        break;
                }
                data.position(data.position() + size);
            }
        }
        return CollectionsKt.asSequence(ids);
    }

    /** Kind 22: the server user-config reply finishes the request (host) for its handler (extra). */
    @Override // upload.RegionCompleteHandler
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        switch (this.kind) {
            case 22:
                ((OfflineMapBinding) this.host).finishWithCallback(responseInfo, metrics, response, (RegionCompleteHandler) this.extra);
                return;
            default:
                return;
        }
    }

    @Override // app.ui.dialogs.DialogCallback
    public void onCancel() {
    }

    /**
     * Kind 9: looks the picked account up among the saved ones (null once it was removed) and
     * switches to it on the UI thread (androidx.room.DeferredAction opcode 8).
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 13: {
                // The up-tunnel's work thread: its worker takes over the events queued so far.
                Looper.prepare();
                OfflineMapBinding tunnel = (OfflineMapBinding) this.host;
                TunnelWorker worker = new TunnelWorker(Looper.myLooper());
                synchronized ((byte[]) tunnel.owner) {
                    tunnel.target = worker;
                    for (Object item : (ArrayList) tunnel.request) {
                        PendingEvent event = (PendingEvent) item;
                        worker.sendEvent(event.type, (Integer) event.arg1, (Integer) event.arg2, event.payload);
                    }
                    ((ArrayList) tunnel.request).clear();
                }
                Looper.loop();
                return;
            }
            case 9: {
                SwitchAccountActivity activity = (SwitchAccountActivity) this.host;
                ItemData picked = (ItemData) this.extra;
                ItemData saved = ((MultiBinder) activity.accountManager.accountDao).findAccountById(picked.timestamp);
                activity.runOnUiThread(new androidx.room.DeferredAction(this, saved, picked, 8));
                return;
            }
            default:
                return;
        }
    }
}
