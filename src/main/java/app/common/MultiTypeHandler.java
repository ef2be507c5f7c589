/*
 * Bundles many unrelated roles into one class: the int type picks the role, and two untyped slots,
 * target and value, hold that role's collaborators. Each method casts those slots to the types its
 * role needs, so calling a method on an instance built for another role can fail with a
 * ClassCastException or NullPointerException. The roles shown include a worker-thread message
 * poster, a grouped linked map keyed by Poolable, an HPROF record walker, a cached query service,
 * location commands, face-API delegation, floating-button sizing, a map message queue, an SQL
 * table builder and reply-message encoding. Static helpers record privacy consent and build signed
 * query strings. The constructor used fixes the role, so each method must be paired with the
 * constructor that fills its slots.
 */
package app.common;

import app.map.AgreementStatus;
import amapcore.ContainStatus;
import amapcore.ErrorHandler;
import amapcore.FaceApiClient;
import amapcore.LocationManager;
import amapcore.MapEngineObserver;
import amapcore.PrivacyManager;
import app.map.ResultCode;
import amapcore.ResultPair;
import amapcore.SdkInfo;
import amapcore.ShowStatus;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cache.CachedQueryResult;
import cache.QueryCache;

import callbacks.ErrorListener;
import callbacks.ResponseListener;

import collections.ListUtils;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMResponse;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;
import com.dtf.face.network.APICallback;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import constants.Constants;

import dispatch.ResponseDispatcher;

import encoding.Encoder;

import engine.DataCacheKey;
import engine.SourceGenerator;

import executor.QueryExecutor;

import fab.ExtendedSize;

import fabsize.WrapSize;

import headers.HeaderBuilder;

import app.mapengine.MapEngineUtils;

import hprof.ExtraField;
import hprof.HeapField;
import hprof.HeapValue;
import hprof.HprofFile;
import hprof.HprofHeader;
import hprof.HprofReader;
import hprof.HprofRecordTag;
import hprof.ObjectReference;
import hprof.PrimitiveType;
import hprof.RecordListener;

import http.Request;

import indicator.OnItemSelectListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;



import looper.LooperHolder;

import mapctl.MapController;

import mapmsg.GestureMessage;
import mapmsg.MapMessage;

import messages.RequestMessage;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import owner.QueueOwner;

import pool.LinkedEntry;
import pool.Poolable;

import query.QueryResult;
import query.QueryResultCallback;
import query.QueryService;

import receivers.DataReceiver;

import registry.Registry;

import remote.RemoteQueryService;

import request.QueryRequest;

import responses.ErrorInfo;
import responses.Response;

import results.ResultData;
import results.ResultListener;

import sdkutil.SdkUtils;

import okio.BufferedSource;
import okio.RealBufferedSource;

import sqlite.Column;

import sync.LatchHolder;
import sync.SyncReceiver;

import tasks.QueryServiceTask;

import threads.WorkerThread;

import tokenauth.TokenReceiver;

import tokens.TokenInfo;

import api.UserApiService;

import user.secure.listeners.RealNameAuthCallback;

import util.AppUtils;

import workers.MessageContext;
import workers.WorkerHandler;

import app.facecapture.OfflineMapBinding;
import http.ResponseInfo;
import metrics.RegionMetrics;

import upload.RegionCompleteHandler;

/**
 * One object serves whichever callback interface its role needs. Because every interface is
 * implemented at once, any instance can be passed anywhere, but only the methods that match the
 * constructor that built it have their slots filled.
 */
public final class MultiTypeHandler implements FaceApiHandler, ViewBinding, OnItemSelectListener, ZIMCallback,
        QueryService, ResponseListener, ResultListener, ExtendedSize, ErrorListener,
        DataFetcher.DataCallback, RegionCompleteHandler {
    /**
     * Created lazily by getInstance with type 0 and both slots null.
     */
    public static MultiTypeHandler instance;
    /**
     * Role selector fixed at construction. onResponse, getRoot and toString branch on it; other
     * methods rely on the caller having built the matching role.
     */
    public final int type;
    /**
     * Role-dependent slot, depending on type: for example the WorkerHandler, the list head
     * sentinel, the QueryCache, the message list or the table name. parseConfig may replace it
     * with a new list.
     */
    public Object value;
    /**
     * Role-dependent partner of value: for example the WorkerThread, the key-to-entry HashMap, the
     * RemoteQueryService or the location manager. parseConfig may replace it with a new list.
     */
    public Object target;

    /**
     * This constructor takes target before value; the four-argument constructor takes them the
     * other way round, so the argument order must match the constructor chosen.
     */
    public MultiTypeHandler(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    /**
     * Marks privacy consent as given for the current SDK. Under the PrivacyManager class lock it
     * loads stored state once, then writes the agree status, SDK version, SDK name and one
     * timestamp, and saves. If the stored status is already DidAgree nothing is written, so
     * repeated calls keep the first agreement time. A null context or missing SDK info makes the
     * call do nothing.
     */
    public static void updatePrivacyAgree(Context context) {
        SdkInfo sdkInfo = SdkUtils.getSdkInfo();
        ContainStatus previousContain = PrivacyManager.containStatus;
        AgreementStatus agreeStatus = AgreementStatus.DidAgree;
        synchronized (PrivacyManager.class) {
            if (context != null && sdkInfo != null) {
                // The loaded flag is checked and set inside the class lock, so concurrent callers
                // of the two update methods never both run load.
                if (!PrivacyManager.loaded) {
                    PrivacyManager.load(context);
                    PrivacyManager.loaded = true;
                }
                if (agreeStatus != PrivacyManager.agreeStatus) {
                    PrivacyManager.agreeStatus = agreeStatus;
                    PrivacyManager.agreeVersion = sdkInfo.getVersion();
                    PrivacyManager.agreeSdkName = sdkInfo.sdkName;
                    // A single currentTimeMillis reading feeds both fields, so updateTime equals
                    // agreeTime after this call.
                    PrivacyManager.updateTime = PrivacyManager.agreeTime = System.currentTimeMillis();
                    PrivacyManager.save(context);
                }
            }
        }
    }

    /**
     * Records that the privacy notice was shown and is contained, loading stored state once in the
     * same way as updatePrivacyAgree. If either status differs from the stored state, one save
     * follows with the SDK version, the name and a shared showTime/updateTime stamp. If both
     * already match, nothing is saved.
     */
    public static void updatePrivacyShow(Context context) {
        SdkInfo sdkInfo = SdkUtils.getSdkInfo();
        ContainStatus previousContain = PrivacyManager.containStatus;
        ShowStatus showStatus = ShowStatus.DidShow;
        ContainStatus containStatus = ContainStatus.DidContain;
        synchronized (PrivacyManager.class) {
            if (context != null && sdkInfo != null) {
                if (!PrivacyManager.loaded) {
                    PrivacyManager.load(context);
                    PrivacyManager.loaded = true;
                }
                // Tracks whether either status changed, so the save below runs once even when both
                // fields are updated.
                Boolean changed = Boolean.FALSE;
                if (showStatus != PrivacyManager.showStatus) {
                    changed = Boolean.TRUE;
                    PrivacyManager.showStatus = showStatus;
                }
                if (containStatus != PrivacyManager.containStatus) {
                    changed = Boolean.TRUE;
                    PrivacyManager.containStatus = containStatus;
                }
                if (changed) {
                    PrivacyManager.showVersion = sdkInfo.getVersion();
                    PrivacyManager.showSdkName = sdkInfo.sdkName;
                    PrivacyManager.updateTime = PrivacyManager.showTime = System.currentTimeMillis();
                    PrivacyManager.save(context);
                }
            }
        }
    }

    // Builds "appId=..&timestamp=..&sign=.." where sign is MD5(query + "&" + MD5(secret))
    public static String buildSignedQuery(String appId, String secret) {
        // Both hex encodings index this table with a nibble from 0 to 15, so it must hold at least
        // 16 characters; the letter case of the sign follows its contents.
        char[] hexDigits = AppUtils.HEX_DIGITS;
        StringBuilder builder = new StringBuilder();
        builder.append("appId=");
        builder.append(appId);
        builder.append("&timestamp=");
        // The timestamp is read once and becomes part of the signed text, so the returned sign
        // matches only this exact query string.
        builder.append(System.currentTimeMillis());
        // The sign input is the query built so far plus '&', with the hex of the secret's MD5
        // appended below. Example: appId=a&timestamp=5 becomes appId=a&timestamp=5& followed by 32
        // hex characters before it is hashed.
        StringBuilder signSource = new StringBuilder().append(builder.toString()).append("&");
        // getBytes() without a charset uses the platform default, so a non-ASCII secret hashes to
        // whatever bytes that charset yields.
        byte[] secretBytes = secret.getBytes();
        byte[] digest = null;
        int index = 0;
        String secretHash;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(secretBytes);
            byte[] secretDigest = md5.digest();
            int length = secretDigest.length;
            char[] chars = new char[length * 2];
            int charIndex = 0;
            // Each byte becomes two characters, high nibble first, then low. Masking with & 0xf
            // after >>> 4 drops the sign extension of negative bytes. Example: byte 0xA3 (-93)
            // gives indices 10 and 3. A 16-byte MD5 digest gives 32 characters.
            for (int byteIndex = 0; byteIndex < length; byteIndex++) {
                byte current = secretDigest[byteIndex];
                // next is captured before charIndex advances by two, so it addresses the
                // low-nibble slot of the same pair.
                int next = charIndex + 1;
                chars[charIndex] = hexDigits[current >>> 4 & 0xf];
                charIndex += 2;
                chars[next] = hexDigits[current & 0xf];
            }
            secretHash = new String(chars);
        } catch (Exception e1) {
            e1.printStackTrace();
            secretHash = null;
        }
        byte[] signBytes = signSource.append(secretHash).toString().getBytes();
        if (signBytes != null) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(signBytes);
                digest = md5.digest();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            }
        }
        String sign;
        // The second hex pass uses the same table. Here (b & 0xf0) >>> 4 masks before shifting,
        // which gives the same high nibble as the first loop.
        if (digest != null) {
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (; index < digest.length; index++) {
                hex.append(hexDigits[(digest[index] & 0xf0) >>> 4]);
                hex.append(hexDigits[digest[index] & 0xf]);
            }
            sign = hex.toString();
        } else {
            // When no MD5 digest could be made, this fixed placeholder keeps the sign parameter
            // present in the output.
            sign = "0000000000000000";
        }
        // The sign is appended to builder only now. signSource was copied from builder earlier, so
        // the sign is not part of its own input.
        builder.append("&sign=");
        builder.append(sign);
        return builder.toString();
    }

    /**
     * Lazily creates a shared type-0 instance with both slots null. The second null check, made
     * under the class lock, stops two racing callers from each creating one.
     */
    public static MultiTypeHandler getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHandler.class) {
                if (instance == null) {
                    instance = new MultiTypeHandler(0, false);
                }
            }
        }
        return instance;
    }

    /**
     * WorkerThread role: target is the thread and value is its WorkerHandler. Posting is skipped
     * once the thread has quitted, so a late caller's runnable is dropped without error.
     */
    public void postDelayed(Runnable runnable, long delay) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            ((WorkerHandler) value).postDelayed(runnable, delay);
        }
    }

    /**
     * Grouped map role (type 28): target maps each key to its LinkedEntry, and value is the
     * sentinel head of a circular doubly linked list. A new key's entry is linked just before the
     * head, at the tail end that removeLast scans first; an existing key keeps its place. The item
     * is appended to that key's list, so several items can share one key.
     */
    public void put(Poolable key, Object item) {
        HashMap entries = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            // Move the new entry to the tail of the list
            LinkedEntry head = (LinkedEntry) this.value;
            // The splice order matters. The new entry takes the old tail as prev and head as next,
            // then head and the old tail point back to it. Example: head <-> A becomes head <-> A
            // <-> B <-> head.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            entries.put(key, entry);
        } else {
            // The map already holds an entry with an equal key, so the caller's key object is
            // passed to offer() rather than stored.
            key.offer();
        }
        // The item list is created lazily, when a key receives its first item.
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(item);
    }

    // Walks the HPROF records, handing requested tags to the listener and skipping all others
    public long readHprofRecords(AbstractSet set, RecordListener listener) throws FileNotFoundException {
        HprofHeader header = (HprofHeader) target;
        BufferedSource source = ((HprofFile) value).source.openBuffer();
        long position;
        try {
            HprofReader reader = new HprofReader(header, source);
            int[] typeSizes = reader.typeSizes;
            int identifierSize = reader.identifierSize;
            // The header is skipped by its recorded size, so the first tag read comes right after
            // it.
            reader.skip(header.headerSize);
            int intSize = PrimitiveType.INT.byteSize;
            // The size entry at index 2 of the reader's type-size table serves as the reference
            // size for every root sub-record skipped below.
            int referenceSize = typeSizes[2];
            records: while (!((RealBufferedSource) source).exhausted()) {
                int tag = reader.readUnsignedByte();
                reader.skip(intSize);
                // Masking keeps the length unsigned: a stored 0xFFFFFFFF becomes 4294967295 rather
                // than -1, so skipBytes never receives a negative count.
                long length = reader.readInt() & 0xffffffffL;
                HprofRecordTag stringTag = HprofRecordTag.STRING_IN_UTF8;
                // Each simple top-level tag follows the same pattern: the record is handed over
                // when requested and skipped by its length otherwise. Either way, continue moves
                // on to the next record.
                if (tag == stringTag.tag) {
                    if (set.contains(stringTag)) {
                        listener.onRecord(stringTag, length, reader);
                        continue;
                    }
                    reader.skipBytes(length);
                    continue;
                }
                HprofRecordTag loadClassTag = HprofRecordTag.LOAD_CLASS;
                if (tag == loadClassTag.tag) {
                    if (set.contains(loadClassTag)) {
                        listener.onRecord(loadClassTag, length, reader);
                        continue;
                    }
                    reader.skipBytes(length);
                    continue;
                }
                HprofRecordTag stackFrameTag = HprofRecordTag.STACK_FRAME;
                if (tag == stackFrameTag.tag) {
                    if (set.contains(stackFrameTag)) {
                        listener.onRecord(stackFrameTag, length, reader);
                        continue;
                    }
                    reader.skipBytes(length);
                    continue;
                }
                HprofRecordTag stackTraceTag = HprofRecordTag.STACK_TRACE;
                if (tag == stackTraceTag.tag) {
                    if (set.contains(stackTraceTag)) {
                        listener.onRecord(stackTraceTag, length, reader);
                        continue;
                    }
                    reader.skipBytes(length);
                    continue;
                }
                // Heap dump records are not skipped whole. Their sub-records are walked one by
                // one, so single root and dump kinds can be selected. A sub-record is a tag byte
                // with no length field, so each unrequested kind is skipped by its known field
                // sizes. A requested kind goes to the listener with length -1, and the listener
                // must read its full body.
                if (tag == HprofRecordTag.HEAP_DUMP.tag || tag == HprofRecordTag.HEAP_DUMP_SEGMENT.tag) {
                    // start marks the first sub-record byte. lastTag and lastPosition remember the
                    // previous sub-record, and are used only in the unknown-tag message.
                    long start = reader.position;
                    int lastTag = 0;
                    long lastPosition = 0L;
                    while (true) {
                        long subPosition = reader.position;
                        // The segment ends when the bytes consumed since start reach its length.
                        // This is the only exit from the inner loop, and it resumes the outer loop
                        // at the next top-level tag. Example: with length 10, the walk stops after
                        // a 9-byte sub-record and a 1-byte one.
                        if (subPosition - start >= length) {
                            continue records;
                        }
                        int subTag = reader.readUnsignedByte();
                        HprofRecordTag rootUnknown = HprofRecordTag.ROOT_UNKNOWN;
                        if (subTag == rootUnknown.tag) {
                            if (set.contains(rootUnknown)) {
                                listener.onRecord(rootUnknown, -1L, reader);
                            } else {
                                reader.skip(referenceSize);
                            }
                        } else {
                            HprofRecordTag rootJniGlobal = HprofRecordTag.ROOT_JNI_GLOBAL;
                            if (subTag == rootJniGlobal.tag) {
                                if (set.contains(rootJniGlobal)) {
                                    listener.onRecord(rootJniGlobal, -1L, reader);
                                } else {
                                    // Skips two reference-sized fields when this root kind is not
                                    // requested.
                                    reader.skip(referenceSize + referenceSize);
                                }
                            } else {
                                HprofRecordTag rootJniLocal = HprofRecordTag.ROOT_JNI_LOCAL;
                                if (subTag == rootJniLocal.tag) {
                                    if (set.contains(rootJniLocal)) {
                                        listener.onRecord(rootJniLocal, -1L, reader);
                                    } else {
                                        // Skips one reference plus two int-sized fields.
                                        reader.skip(referenceSize + intSize + intSize);
                                    }
                                } else {
                                    HprofRecordTag rootJavaFrame = HprofRecordTag.ROOT_JAVA_FRAME;
                                    if (subTag == rootJavaFrame.tag) {
                                        if (set.contains(rootJavaFrame)) {
                                            listener.onRecord(rootJavaFrame, -1L, reader);
                                        } else {
                                            reader.skip(referenceSize + intSize + intSize);
                                        }
                                    } else {
                                        HprofRecordTag rootNativeStack = HprofRecordTag.ROOT_NATIVE_STACK;
                                        if (subTag == rootNativeStack.tag) {
                                            if (set.contains(rootNativeStack)) {
                                                listener.onRecord(rootNativeStack, -1L, reader);
                                            } else {
                                                reader.skip(referenceSize + intSize);
                                            }
                                        } else {
                                            HprofRecordTag rootStickyClass = HprofRecordTag.ROOT_STICKY_CLASS;
                                            if (subTag == rootStickyClass.tag) {
                                                if (set.contains(rootStickyClass)) {
                                                    listener.onRecord(rootStickyClass, -1L, reader);
                                                } else {
                                                    reader.skip(referenceSize);
                                                }
                                            } else {
                                                HprofRecordTag rootThreadBlock = HprofRecordTag.ROOT_THREAD_BLOCK;
                                                if (subTag == rootThreadBlock.tag) {
                                                    if (set.contains(rootThreadBlock)) {
                                                        listener.onRecord(rootThreadBlock, -1L, reader);
                                                    } else {
                                                        reader.skip(referenceSize + intSize);
                                                    }
                                                } else {
                                                    HprofRecordTag rootMonitorUsed = HprofRecordTag.ROOT_MONITOR_USED;
                                                    if (subTag == rootMonitorUsed.tag) {
                                                        if (set.contains(rootMonitorUsed)) {
                                                            listener.onRecord(rootMonitorUsed, -1L, reader);
                                                        } else {
                                                            reader.skip(referenceSize);
                                                        }
                                                    } else {
                                                        HprofRecordTag rootThreadObject = HprofRecordTag.ROOT_THREAD_OBJECT;
                                                        if (subTag == rootThreadObject.tag) {
                                                            if (set.contains(rootThreadObject)) {
                                                                listener.onRecord(rootThreadObject, -1L, reader);
                                                            } else {
                                                                reader.skip(referenceSize + intSize + intSize);
                                                            }
                                                        } else {
                                                            HprofRecordTag rootInternedString = HprofRecordTag.ROOT_INTERNED_STRING;
                                                            if (subTag == rootInternedString.tag) {
                                                                if (set.contains(rootInternedString)) {
                                                                    listener.onRecord(rootInternedString, -1L, reader);
                                                                } else {
                                                                    reader.skip(referenceSize);
                                                                }
                                                            } else {
                                                                HprofRecordTag rootFinalizing = HprofRecordTag.ROOT_FINALIZING;
                                                                if (subTag == rootFinalizing.tag) {
                                                                    if (set.contains(rootFinalizing)) {
                                                                        listener.onRecord(rootFinalizing, -1L, reader);
                                                                    } else {
                                                                        reader.skip(referenceSize);
                                                                    }
                                                                } else {
                                                                    HprofRecordTag rootDebugger = HprofRecordTag.ROOT_DEBUGGER;
                                                                    if (subTag == rootDebugger.tag) {
                                                                        if (set.contains(rootDebugger)) {
                                                                            listener.onRecord(rootDebugger, -1L, reader);
                                                                        } else {
                                                                            reader.skip(referenceSize);
                                                                        }
                                                                    } else {
                                                                        HprofRecordTag rootReferenceCleanup = HprofRecordTag.ROOT_REFERENCE_CLEANUP;
                                                                        if (subTag == rootReferenceCleanup.tag) {
                                                                            if (set.contains(rootReferenceCleanup)) {
                                                                                listener.onRecord(rootReferenceCleanup, -1L, reader);
                                                                            } else {
                                                                                reader.skip(referenceSize);
                                                                            }
                                                                        } else {
                                                                            HprofRecordTag rootVmInternal = HprofRecordTag.ROOT_VM_INTERNAL;
                                                                            if (subTag == rootVmInternal.tag) {
                                                                                if (set.contains(rootVmInternal)) {
                                                                                    listener.onRecord(rootVmInternal, -1L, reader);
                                                                                } else {
                                                                                    reader.skip(referenceSize);
                                                                                }
                                                                            } else {
                                                                                HprofRecordTag rootJniMonitor = HprofRecordTag.ROOT_JNI_MONITOR;
                                                                                if (subTag == rootJniMonitor.tag) {
                                                                                    if (set.contains(rootJniMonitor)) {
                                                                                        listener.onRecord(rootJniMonitor, -1L, reader);
                                                                                    } else {
                                                                                        reader.skip(referenceSize + intSize + intSize);
                                                                                    }
                                                                                } else {
                                                                                    HprofRecordTag rootUnreachable = HprofRecordTag.ROOT_UNREACHABLE;
                                                                                    if (subTag == rootUnreachable.tag) {
                                                                                        if (set.contains(rootUnreachable)) {
                                                                                            listener.onRecord(rootUnreachable, -1L, reader);
                                                                                        } else {
                                                                                            reader.skip(referenceSize);
                                                                                        }
                                                                                    } else {
                                                                                        HprofRecordTag classDump = HprofRecordTag.CLASS_DUMP;
                                                                                        if (subTag == classDump.tag) {
                                                                                            if (set.contains(classDump)) {
                                                                                                listener.onRecord(classDump, -1L, reader);
                                                                                            } else {
                                                                                                // Class dumps have variable-length tables, so the
                                                                                                // reader's own skipClassDump walks past them.
                                                                                                reader.skipClassDump();
                                                                                            }
                                                                                        } else {
                                                                                            HprofRecordTag instanceDump = HprofRecordTag.INSTANCE_DUMP;
                                                                                            if (subTag == instanceDump.tag) {
                                                                                                if (set.contains(instanceDump)) {
                                                                                                listener.onRecord(instanceDump, -1L, reader);
                                                                                                } else {
                                                                                                // The fixed part is one int-sized field and two
                                                                                                // identifiers. The int read next is the byte count
                                                                                                // of the field data, which is then skipped.
                                                                                                reader.skip(HprofReader.INT_SIZE + identifierSize + identifierSize);
                                                                                                reader.skip(reader.readInt());
                                                                                                }
                                                                                            } else {
                                                                                                HprofRecordTag objectArrayDump = HprofRecordTag.OBJECT_ARRAY_DUMP;
                                                                                                if (subTag == objectArrayDump.tag) {
                                                                                                if (set.contains(objectArrayDump)) {
                                                                                                listener.onRecord(objectArrayDump, -1L, reader);
                                                                                                } else {
                                                                                                reader.skip(HprofReader.INT_SIZE + identifierSize);
                                                                                                // After one identifier and one int, the int read is
                                                                                                // the element count. The skip covers that many
                                                                                                // identifiers plus one more. Example: 3 elements
                                                                                                // with 4-byte identifiers skip 3*4+4 = 16 bytes.
                                                                                                reader.skip(reader.readInt() * identifierSize + identifierSize);
                                                                                                }
                                                                                                } else {
                                                                                                HprofRecordTag primitiveArrayDump = HprofRecordTag.PRIMITIVE_ARRAY_DUMP;
                                                                                                if (subTag == primitiveArrayDump.tag) {
                                                                                                if (set.contains(primitiveArrayDump)) {
                                                                                                listener.onRecord(primitiveArrayDump, -1L, reader);
                                                                                                } else {
                                                                                                reader.skip(HprofReader.INT_SIZE + identifierSize);
                                                                                                // Java evaluates the left operand first, so the
                                                                                                // element count is read before the element-type
                                                                                                // byte, matching their order in the data. The type
                                                                                                // byte then indexes typeSizes. Example: 5 elements
                                                                                                // of an 8-byte type skip 40 bytes.
                                                                                                reader.skip(reader.readInt() * typeSizes[reader.readUnsignedByte()]);
                                                                                                }
                                                                                                } else {
                                                                                                HprofRecordTag primitiveArrayNodata = HprofRecordTag.PRIMITIVE_ARRAY_NODATA;
                                                                                                if (subTag == primitiveArrayNodata.tag) {
                                                                                                // This kind is not supported, so parsing stops with
                                                                                                // an exception rather than carrying on from an
                                                                                                // unknown position.
                                                                                                throw new UnsupportedOperationException(primitiveArrayNodata
                                                                                                        + " cannot be parsed");
                                                                                                }
                                                                                                HprofRecordTag heapDumpInfo = HprofRecordTag.HEAP_DUMP_INFO;
                                                                                                // Any tag not matched by now is unknown. The message
                                                                                                // names it and the preceding sub-record in two-digit
                                                                                                // hex, with their positions, to show where reading
                                                                                                // went out of step.
                                                                                                if (subTag != heapDumpInfo.tag) {
                                                                                                throw new IllegalStateException("Unknown tag "
                                                                                                        + String.format("0x%02x",
                                                                                                        Arrays.copyOf(new Object[]{Integer.valueOf(subTag)},
                                                                                                        1)) + " at " + subPosition + " after "
                                                                                                        + String.format("0x%02x",
                                                                                                        Arrays.copyOf(new Object[]{Integer.valueOf(lastTag)},
                                                                                                        1)) + " at " + lastPosition);
                                                                                                }
                                                                                                if (set.contains(heapDumpInfo)) {
                                                                                                listener.onRecord(heapDumpInfo, -1L, reader);
                                                                                                } else {
                                                                                                // When not requested, heap dump info is skipped as
                                                                                                // two identifier-sized fields.
                                                                                                reader.skip(identifierSize + identifierSize);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // These are updated only after a sub-record has been fully handled, so the
                        // error message always names the last one read successfully.
                        lastTag = subTag;
                        lastPosition = subPosition;
                    }
                }
                // Reached only for tags not handled above, because the heap dump branch leaves
                // only through continue records.
                HprofRecordTag heapDumpEnd = HprofRecordTag.HEAP_DUMP_END;
                if (tag == heapDumpEnd.tag) {
                    if (set.contains(heapDumpEnd)) {
                        listener.onRecord(heapDumpEnd, length, reader);
                    }
                    continue;
                }
                // Any other top-level tag is skipped by its length, so unknown top-level records
                // do not stop the walk, unlike unknown sub-records.
                reader.skipBytes(length);
            }
            position = reader.position;
        } catch (Throwable e1) {
            try {
                throw e1;
            } finally {
                kotlin.io.CloseableKt.closeFinally(source, e1);
            }
        }
        // On the normal path the buffer is closed after the loop, before the reader's final
        // position is returned.
        kotlin.io.CloseableKt.closeFinally(source, null);
        return position;
    }

    /**
     * Uses the same quitted guard as postDelayed and cancels only the given runnable's pending
     * posts.
     */
    public void removeCallbacks(Runnable runnable) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            ((WorkerHandler) value).removeCallbacks(runnable);
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages clears every pending callback and message on the
     * handler.
     */
    public void removeAll() {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            ((WorkerHandler) value).removeCallbacksAndMessages(null);
        }
    }

    /**
     * Scans from the tail (head.prev) toward the head and pops the last item of the first entry
     * that still has one. Entries found empty on the way are unlinked, dropped from the map and
     * their keys offered, so the scan prunes as it goes. Returns null once it reaches the
     * sentinel. Example: an empty tail entry followed by one holding [x, y] returns y and removes
     * the empty entry.
     */
    public Object removeLast() {
        LinkedEntry head = (LinkedEntry) this.value;
        LinkedEntry last = head.prev;
        while (true) {
            boolean atHead = last.equals(head);
            Object removed = null;
            if (atHead) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                ArrayList lastValues = last.values;
                size--;
                removed = lastValues.remove(size);
            }
            if (removed != null) {
                return removed;
            }
            // Entry is empty: unlink it and drop its key
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            HashMap entries = (HashMap) target;
            Poolable key = last.key;
            entries.remove(key);
            key.offer();
            // last.prev can still be read after unlinking, because only the neighbours' links were
            // changed. The scan therefore continues from the removed entry's predecessor.
            last = last.prev;
        }
    }

    /**
     * Removes pending messages with this what code, but only while the thread has not quitted.
     */
    public void removeMessages(int what) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            ((WorkerHandler) value).removeMessages(what);
        }
    }

    /**
     * Message.obtain reuses a pooled Message. Only what is set, so arg1, arg2 and obj keep the
     * values obtain gives them.
     */
    public void sendEmptyDelayed(int what, long delay) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            Message message = Message.obtain();
            message.what = what;
            ((WorkerHandler) value).sendMessageDelayed(message, delay);
        }
    }

    public void sendEmpty(int what) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            Message message = Message.obtain();
            message.what = what;
            ((WorkerHandler) value).sendMessage(message);
        }
    }

    /**
     * Same quitted guard as the other senders. All four fields are set, and the message is sent at
     * once rather than delayed.
     */
    public void sendMessage(int what, int arg1, int arg2, Object obj) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = obj;
            ((WorkerHandler) value).sendMessage(message);
        }
    }

    public void sendObject(int what, Object obj) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            ((WorkerHandler) value).sendMessage(message);
        }
    }

    /**
     * Delayed location message: arg2 is always 0, the location travels in obj, and the delay is in
     * milliseconds, as for sendMessageDelayed.
     */
    public void sendLocationDelayed(int what, int arg1, AmapLocation obj, long delay) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = arg1;
            message.arg2 = 0;
            message.obj = obj;
            ((WorkerHandler) value).sendMessageDelayed(message, delay);
        }
    }

    /**
     * Location role (type 1): target is the location manager. A null listener throws inside the
     * outer try, so it is only logged and never reaches the caller. Errors from sending the
     * command are logged under a separate tag.
     */
    public void setLocationListener(AMapLocationListener listener) {
        try {
            if (listener == null) {
                throw new IllegalArgumentException("listener\u53c2\u6570\u4e0d\u80fd\u4e3anull");
            }
            LocationManager manager = (LocationManager) target;
            if (manager != null) {
                try {
                    manager.sendCommand(listener, 1002, 0L);
                } catch (Throwable e1) {
                    SdkUtils.logError("ALManager", "setLocationListener", e1);
                }
            }
        } catch (Throwable e1) {
            SdkUtils.logError("AMClt", "sLocL", e1);
        }
    }

    /**
     * Stores one clone on the manager and sends another with the command, so neither copy changes
     * if the caller edits option afterwards. A null option fails at clone(), and the error is
     * logged, not thrown.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        try {
            LocationManager manager = (LocationManager) target;
            if (manager != null) {
                try {
                    manager.option = option.clone();
                    manager.sendCommand(option.clone(), 1018, 0L);
                } catch (Throwable e1) {
                    SdkUtils.logError("ALManager", "setLocationOption", e1);
                }
            }
        } catch (Throwable e1) {
            SdkUtils.logError("AMClt", "sLocnO", e1);
        }
    }

    public void startLocation() {
        LocationManager manager;
        Throwable error;
        try {
            // value holds the application context here. Location starts only when the privacy
            // check on that context returns SuccessCode; otherwise the check's second element
            // becomes the exception message, which is logged before returning.
            ResultPair result = PrivacyManager.checkPrivacy(((Context) value).getApplicationContext(), SdkUtils.getSdkInfo());
            if ((ResultCode) result.first != ResultCode.SuccessCode) {
                throw new Exception((String) result.second);
            }
            manager = (LocationManager) target;
            // The manager is null when the context constructor failed; the call then does nothing.
            if (manager == null) {
                return;
            }
        } catch (Throwable e2) {
            error = e2;
            SdkUtils.logError("AMClt", "stl", error);
            return;
        }
        try {
            manager.option.getClass();
        } catch (Throwable e2) {}
        try {
            // A failure of the send is logged under the manager tag. Only an error raised while
            // logging that failure falls through to the outer tag.
            manager.sendCommand(null, 1003, 0L);
            return;
        } catch (Throwable e2) {
            try {
                SdkUtils.logError("ALManager", "startLocation", e2);
                return;
            } catch (Throwable e3) {
                error = e3;
            }
        }
        SdkUtils.logError("AMClt", "stl", error);
    }

    @Override
    public QueryResult query(QueryRequest request) {
        QueryCache cache = (QueryCache) this.value;
        if (cache.enabled) {
            CachedQueryResult cached = cache.get(request);
            if (cached != null) {
                return cached;
            }
        }
        QueryResult result = ((RemoteQueryService) target).query(request);
        if (cache.enabled) {
            cache.put(result, request);
        }
        return result;
    }

    @Override
    public void onResponse(Request request, Response response, JSONObject object) {
        // The cast picks which dispatch overload runs at compile time: type 22 sends to a
        // SyncReceiver, type 23 to a TokenReceiver, and any other type to a DataReceiver. value
        // must therefore hold the matching receiver type.
        switch (type) {
            case 22:
                ((ResponseDispatcher) target).dispatch(request, response, object, (SyncReceiver) value);
                return;
            case 23:
                ((ResponseDispatcher) target).dispatch(request, response, object, (TokenReceiver) value);
                return;
            default:
                ((ResponseDispatcher) target).dispatch(request, response, object, (DataReceiver) value);
                return;
        }
    }

    @Override
    public void onLoadFailed(Exception e1) {
        SourceGenerator generator = (SourceGenerator) target;
        LoadData loadData = (LoadData) this.value;
        LoadData loadingData = generator.loadingData;
        if (loadingData != null && loadingData == loadData) {
            DataCacheKey originalKey = generator.originalKey;
            DataFetcher fetcher = loadData.fetcher;
            DataSource dataSource = fetcher.getDataSource();
            generator.callback.onDataFetcherFailed(originalKey, e1, fetcher, dataSource);
        }
    }

    @Override
    public void onItemSelected(int position, View view, int previousPosition) {
        ScrollIndicatorView indicatorView = (ScrollIndicatorView) target;
        if (indicatorView.f == 0) {
            indicatorView.b(position);
        }
        OnItemSelectListener listener = (OnItemSelectListener) this.value;
        if (listener != null) {
            listener.onItemSelected(position, view, previousPosition);
        }
    }

    @Override
    public void init(Context context, HashMap map) {
        FaceApiHandler handler = (FaceApiHandler) this.value;
        if (handler != null) {
            handler.init(context, map);
        }
        FaceApiClient client = (FaceApiClient) target;
        if (client != null) {
            client.init(context, map);
        }
    }

    @Override
    public boolean request(Map map, APICallback callback) {
        FaceApiClient client = (FaceApiClient) target;
        if (client != null) {
            client.request(map, callback);
            return true;
        }
        FaceApiHandler handler = (FaceApiHandler) this.value;
        if (handler != null) {
            handler.request(map, callback);
        }
        return false;
    }

    @Override
    public QueryResult queryDirect(QueryRequest request) {
        QueryCache cache = (QueryCache) this.value;
        if (cache.enabled) {
            CachedQueryResult cached = cache.get(request);
            if (cached != null) {
                return cached;
            }
        }
        QueryResult result = ((RemoteQueryService) target).queryDirect(request);
        if (cache.enabled) {
            cache.put(result, request);
        }
        return result;
    }

    @Override
    public int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) target;
        // Missing layout params count as height 0, which ends in the measured height.
        int height = button.getLayoutParams() != null ? button.getLayoutParams().height : 0;
        View wrapped = (ExtendedFloatingActionButton) ((WrapSize) this.value).target;
        if (height == -1) {
            if (!(button.getParent() instanceof View)) {
                return wrapped.getMeasuredHeight();
            }
            View parent = (View) button.getParent();
            ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return wrapped.getMeasuredHeight();
            }
            int paddingTop = parent.getPaddingTop();
            int verticalPadding = parent.getPaddingBottom() + paddingTop;
            ViewGroup.MarginLayoutParams marginParams;
            int verticalMargin;
            if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
                verticalMargin = marginParams.topMargin + marginParams.bottomMargin;
            } else {
                verticalMargin = 0;
            }
            // Example: a parent 200 px tall, with padding 10 and 10 and button margins 4 and 6,
            // gives 200 - 10 - 20 = 170.
            return parent.getHeight() - verticalMargin - verticalPadding;
        }
        if (height != 0 && height != -2) {
            return height;
        }
        return wrapped.getMeasuredHeight();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) target).getPaddingEnd();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) target).getPaddingStart();
    }

    @Override
    public View getRoot() {
        switch (type) {
            case 3:
                return (ConstraintLayout) value;
            case 13:
                return (LinearLayout) value;
            default:
                return (ConstraintLayout) value;
        }
    }

    @Override
    public int getWidth() {
        View button = (ExtendedFloatingActionButton) target;
        boolean hasParentView = button.getParent() instanceof View;
        WrapSize wrapSize = (WrapSize) this.value;
        if (!hasParentView) {
            return wrapSize.getWidth();
        }
        View parent = (View) button.getParent();
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return wrapSize.getWidth();
        }
        int paddingLeft = parent.getPaddingLeft();
        int horizontalPadding = parent.getPaddingRight() + paddingLeft;
        ViewGroup.MarginLayoutParams marginParams;
        int horizontalMargin;
        if (button.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && (marginParams = (ViewGroup.MarginLayoutParams) button.getLayoutParams()) != null) {
            horizontalMargin = marginParams.leftMargin + marginParams.rightMargin;
        } else {
            horizontalMargin = 0;
        }
        return parent.getWidth() - horizontalMargin - horizontalPadding;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        int height;
        ViewGroup.LayoutParams buttonParams = ((ExtendedFloatingActionButton) target).getLayoutParams();
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height = buttonParams != null ? buttonParams.height : 0) == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }

    @Override
    public void onError(Request request, ErrorInfo errorInfo, JSONObject object) {
        // Only the first error is reported
        synchronized (this) {
            boolean[] reported = (boolean[]) this.value;
            if (reported[0]) {
                return;
            }
            // The flag is set inside the lock before reporting, so a second error on this instance
            // returns early even while the first report is still running.
            reported[0] = true;
        }
        Objects.toString(request);
        ((ErrorHandler) target).onFailure(errorInfo);
    }

    @Override
    public boolean verify(HashMap map, APICallback callback) {
        FaceApiHandler handler = (FaceApiHandler) this.value;
        if (handler != null && handler.verify(map, callback)) {
            return true;
        }
        FaceApiClient client = (FaceApiClient) target;
        return client != null && client.verify(map, callback);
    }

    @Override
    public void prepare(QueryRequest request) {
        ((RemoteQueryService) target).getClass();
    }

    @Override
    public void onResult(Request request, Response response, ResultData result) {
        ((ResultData[]) value)[0] = result;
        ((CountDownLatch) ((LatchHolder) target).latch).countDown();
    }

    @Override
    public void onDataReady(Object data) {
        SourceGenerator generator = (SourceGenerator) target;
        LoadData loadData = (LoadData) this.value;
        LoadData loadingData = generator.loadingData;
        if (loadingData != null && loadingData == loadData) {
            DiskCacheStrategy diskCacheStrategy = generator.helper.diskCacheStrategy;
            if (data != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data;
                generator.callback.reschedule();
            } else {
                Key sourceKey = loadData.sourceKey;
                DataFetcher fetcher = loadData.fetcher;
                DataSource dataSource = fetcher.getDataSource();
                DataCacheKey originalKey = generator.originalKey;
                generator.callback.onDataFetcherReady(sourceKey, data, fetcher, dataSource, originalKey);
            }
        }
    }

    @Override
    public boolean upload(HashMap map, APICallback callback) {
        FaceApiHandler handler = (FaceApiHandler) this.value;
        if (handler != null && handler.upload(map, callback)) {
            return true;
        }
        FaceApiClient client = (FaceApiClient) target;
        return client != null && client.upload(map, callback);
    }

    @Override
    public void queryAsync(QueryRequest request, QueryResultCallback callback) {
        if (request != null && callback != null) {
            QueryCache cache = (QueryCache) this.value;
            if (cache.enabled) {
                CachedQueryResult cached = cache.get(request);
                if (cached != null) {
                    callback.onResult(cached, request);
                    return;
                }
            }
            QueryResult result = QueryExecutor.getInstance(((RemoteQueryService) target).context).query(request);
            callback.onResult(result, request);
            if (result != null && result.errorCode == 0 && cache.enabled) {
                cache.put(result, request);
            }
        }
    }

    @Override
    public boolean submit(Map map, APICallback callback) {
        FaceApiHandler handler = (FaceApiHandler) this.value;
        if (handler != null && handler.submit(map, callback)) {
            return true;
        }
        FaceApiClient client = (FaceApiClient) target;
        if (client != null) {
            client.submit(map, callback);
            return true;
        }
        return false;
    }

    /**
     * Map message queue role: value is the list that processMessage also locks, so adding never
     * interleaves with processing. An unfinished gesture replaces the last queued message when
     * both are gestures with equal kind, state, step and consumed flag and the new one is not
     * consumed. Repeated identical gesture steps therefore collapse into one queued entry.
     */
    public void addMessage(MapMessage message) {
        synchronized ((List) this.value) {
            // Replace the previous gesture message when it describes the same gesture
            if (!message.finished && ((List) this.value).size() > 0) {
                List messages = (List) this.value;
                MapMessage last = (MapMessage) messages.get(messages.size() - 1);
                if (last != null && message instanceof GestureMessage && last instanceof GestureMessage) {
                    GestureMessage gesture = (GestureMessage) message;
                    GestureMessage lastGesture = (GestureMessage) last;
                    if (gesture.kind == lastGesture.kind && gesture.state == lastGesture.state
                            && gesture.step == lastGesture.step && gesture.consumed == lastGesture.consumed
                            && !((GestureMessage) message).consumed) {
                        ((List) this.value).remove(last);
                    }
                }
            }
            ((List) this.value).add(message);
        }
    }

    @Override
    public boolean response(ZIMResponse response) {
        RealNameAuthActivity activity = (RealNameAuthActivity) target;
        if (response != null && 1000 == response.code) {
            ApiManager.getApiService(activity, UserApiService.class).verifyRealName((String) value, 1)
                    .enqueue(new RealNameAuthCallback(activity, activity, 1));
        } else {
            MapEngineUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.real_name_authentication_failed));
        }
        return true;
    }

    /**
     * Table builder role (type 29): buildCreateTableSql writes the columns in the order they were
     * added.
     */
    public void addColumn(Column column) {
        ((ArrayList) target).add(column);
    }

    /**
     * Builds a REPLY message with version 1, headers built from the request and context, and data
     * holding tokenType (value) and tokenInfo (target) when they are set. Forward bytes, if
     * present, are decoded as UTF-8 into forward.content. The JSON text is encoded together with
     * its byte length. An IOException from the encoder yields null, and an empty byte array yields
     * an empty string.
     */
    public String buildReplyMessage(RequestMessage request, MessageContext context) throws UnsupportedEncodingException {
        LinkedHashMap headers = HeaderBuilder.build(request, context);
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        String tokenType = (String) this.value;
        if (tokenType != null) {
            data.put("tokenType", tokenType);
        }
        TokenInfo tokenInfo = (TokenInfo) target;
        if (tokenInfo != null) {
            data.put("tokenInfo", tokenInfo);
        }
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        if (request.forward != null) {
            Map forward = new LinkedHashMap<>();
            // The charset is named by string, which is why UnsupportedEncodingException is
            // declared.
            forward.put("content", new String(request.forward, "utf-8"));
            message.put("forward", forward);
        }
        message.put("version", Integer.valueOf(1));
        message.put("type", "REPLY");
        message.put("headers", headers);
        message.put("data", data);
        byte[] bytes = message.toString().getBytes();
        String encoded;
        if (bytes != null && bytes.length > 0) {
            encoded = null;
            try {
                if (false) {
                    throw (IOException) null;
                }
                encoded = Encoder.encode(bytes.length, bytes);
            } catch (IOException e1) {}
        } else {
            encoded = "";
        }
        return encoded;
    }

    @Override
    public String toString() {
        // Type 28 lists each entry from head.next to the tail as {key:itemCount}; other types use
        // Object.toString. Example: key a with two items and key b with none print
        // GroupedLinkedMap( {a:2}, {b:0} ).
        switch (type) {
            case 28:
                {
                    StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                    LinkedEntry head = (LinkedEntry) this.value;
                    LinkedEntry current = head.next;
                    int hasEntries = 0;
                    while (!current.equals(head)) {
                        builder.append('{');
                        builder.append(current.key);
                        builder.append(':');
                        ArrayList values = current.values;
                        builder.append(values != null ? values.size() : 0);
                        builder.append("}, ");
                        current = current.next;
                        hasEntries = 1;
                    }
                    if (hasEntries != 0) {
                        // Drops the trailing comma and space left by the last entry. With no
                        // entries the output is GroupedLinkedMap( followed by two spaces and ).
                        builder.delete(builder.length() - 2, builder.length());
                    }
                    return builder.append(" )").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Produces CREATE TABLE IF NOT EXISTS for the table name in value, using the columns in
     * target. Example: name TEXT, not null and primary key, followed by age INTEGER, yields CREATE
     * TABLE IF NOT EXISTS t(name TEXT NOT NULL PRIMARY KEY,age INTEGER).
     */
    public String buildCreateTableSql() {
        StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        builder.append((String) value);
        builder.append('(');
        for (Column column : (ArrayList<Column>) target) {
            // A column carrying primaryKeys contributes only a composite key clause, and its own
            // name and type are not written. Example: keys a and b give PRIMARY KEY (a,b).
            if (column.primaryKeys != null) {
                builder.append("PRIMARY KEY (");
                String[] primaryKeys = column.primaryKeys;
                for (String key : primaryKeys) {
                    builder.append(key);
                    builder.append(",");
                }
                builder.deleteCharAt(builder.length() - 1);
                builder.append(")");
                continue;
            }
            builder.append(column.name);
            builder.append(" ");
            builder.append(column.type);
            if (column.notNull) {
                builder.append(" NOT NULL");
            }
            if (column.primaryKey) {
                builder.append(" PRIMARY KEY");
            }
            builder.append(",");
        }
        // Removes the comma left after the last ordinary column before the list is closed.
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.append(')').toString();
    }

    /**
     * Parses a config reply. Empty text, or success=false, reports failure and returns false; a
     * missing success field throws JSONException. whiteList and traceIdList are read from data as
     * string lists into value and target. Each list is replaced only when its array is present and
     * non-empty, so a missing or empty array keeps the previous contents.
     */
    public boolean parseConfig(String responseText) throws JSONException {
        boolean empty = TextUtils.isEmpty(responseText);
        int index = 0;
        if (empty) {
            AppUtils.reportFailure();
            return false;
        }
        JSONObject object = new JSONObject(responseText);
        if (!object.getBoolean("success")) {
            object.optString("errorCode");
            object.optString("errorMsg");
            AppUtils.reportFailure();
            return false;
        }
        JSONObject jsonObject = object.getJSONObject("data");
        JSONArray whiteListArray = jsonObject.optJSONArray("whiteList");
        ArrayList traceIds = null;
        ArrayList whiteList;
        if (whiteListArray != null) {
            whiteList = new ArrayList<>();
            for (int i = 0; i != whiteListArray.length(); i++) {
                whiteList.add(whiteListArray.getString(i));
            }
        } else {
            whiteList = null;
        }
        JSONArray traceIdArray = jsonObject.optJSONArray("traceIdList");
        if (traceIdArray != null) {
            traceIds = new ArrayList<>();
            for (; index != traceIdArray.length(); index++) {
                traceIds.add(traceIdArray.getString(index));
            }
        }
        if (whiteList != null && !whiteList.isEmpty()) {
            CopyOnWriteArrayList currentWhiteList = (CopyOnWriteArrayList) this.value;
            // An existing CopyOnWriteArrayList is cleared and refilled rather than replaced, so
            // anyone holding that list reference sees the new contents.
            if (currentWhiteList == null) {
                this.value = new CopyOnWriteArrayList<>();
            } else {
                currentWhiteList.clear();
            }
            ((CopyOnWriteArrayList) this.value).addAll(whiteList);
        }
        if (traceIds != null && !traceIds.isEmpty()) {
            CopyOnWriteArrayList currentTraceIds = (CopyOnWriteArrayList) target;
            if (currentTraceIds == null) {
                target = new CopyOnWriteArrayList<>();
            } else {
                currentTraceIds.clear();
            }
            ((CopyOnWriteArrayList) target).addAll(traceIds);
        }
        return true;
    }

    public synchronized void processMessage(GLMapState state) {
        // Handles only the message at the head of the queue on each call. A finished message tells
        // the engine observer that an animation ended and is then removed. An unfinished one is
        // applied to the map state and stays at the head, so the next call applies it again until
        // its finished flag is set.
        synchronized ((List) value) {
            if (((List) value).size() <= 0) {
                return;
            }
            MapMessage message = (MapMessage) ((List) value).get(0);
            if (message == null) {
                return;
            }
            if (message.finished) {
                MapController controller = (MapController) target;
                if (controller != null) {
                    // The observer comes from the controller's engine field d_3. Either the
                    // controller or the observer may be absent; the message is still removed.
                    MapEngineObserver observer = (MapEngineObserver) ((GLMapEngine) controller.engine).d_3;
                    if (observer != null) {
                        observer.onAnimationEnd();
                    }
                }
                ((List) value).remove(message);
            } else {
                message.apply(state);
            }
        }
    }

    /**
     * Returns and removes the newest item stored under the key, or null when none remain. It also
     * moves the key's entry right after the head, so removeLast reaches it last. A missing key
     * gets a fresh entry with no items, so get registers the key too. Example: put(k, a), put(k,
     * b), then get(k) returns b, then a, then null.
     */
    public Object get(Poolable key) {
        HashMap entries = (HashMap) target;
        LinkedEntry entry = (LinkedEntry) entries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entries.put(key, entry);
        } else {
            key.offer();
        }
        // Move the entry to the head of the list
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        (entry.next = (entry.prev = (LinkedEntry) value).next).prev = entry;
        entry.prev.next = entry;
        ArrayList values = entry.values;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object removed;
        if (size > 0) {
            ArrayList entryValues = entry.values;
            size--;
            removed = entryValues.remove(size);
        } else {
            removed = null;
        }
        return removed;
    }

    /**
     * Immediate variant of postDelayed, with the same quitted guard.
     */
    public void post(Runnable runnable) {
        WorkerThread thread = (WorkerThread) target;
        if (thread != null && !thread.quitted) {
            ((WorkerHandler) value).post(runnable);
        }
    }

    /**
     * Type 23 (an upload-zone query's request): the query transaction in target finishes and its
     * result goes to the task in value.
     */
    @Override
    public void complete(ResponseInfo responseInfo, RegionMetrics metrics, JSONObject response) {
        ((OfflineMapBinding) target).finishWithCallback(responseInfo, metrics, response, (RegionCompleteHandler) value);
    }

    /**
     * Fills the same slots as the first constructor, but with value before target. The boolean
     * only selects this overload and is not stored.
     */
    public MultiTypeHandler(int type, Object value, Object target, boolean swapped) {
        this.type = type;
        this.value = value;
        this.target = target;
    }

    /**
     * Leaves both slots null; getInstance uses it with type 0. The boolean only selects this
     * overload.
     */
    public MultiTypeHandler(int type, boolean empty) {
        this.type = type;
    }

    /**
     * Location role (type 1): value becomes the application context, and target a new location
     * manager built on it. A null context throws inside the try and is only logged, leaving both
     * slots null.
     */
    public MultiTypeHandler(Context context) {
        type = 1;
        try {
            if (context == null) {
                throw new IllegalArgumentException("Context\u53c2\u6570\u4e0d\u80fd\u4e3anull");
            }
            Context applicationContext = context.getApplicationContext();
            value = applicationContext;
            target = new LocationManager(applicationContext);
        } catch (Throwable e1) {
            SdkUtils.logError("AMClt", "ne1", e1);
        }
    }

    /**
     * Query service role (type 11): wraps the remote service with a fresh QueryCache. During
     * construction it also registers a QueryServiceTask for this instance with the default config.
     */
    public MultiTypeHandler(RemoteQueryService service) {
        type = 11;
        target = service;
        value = new QueryCache();
        Registry.instance.register(new QueryServiceTask(this), Constants.DEFAULT_CONFIG);
    }

    /**
     * Queue owner role (type 27), with an empty LinkedList in value.
     */
    public MultiTypeHandler(QueueOwner owner) {
        type = 27;
        target = owner;
        value = new LinkedList<>();
    }

    /**
     * Type 28 builds the grouped map: a sentinel LinkedEntry with a null key as the list head, and
     * an empty key-to-entry map. Any other type gets an empty AtomicReference and an empty
     * ArrayMap instead.
     */
    public MultiTypeHandler(int type) {
        this.type = type;
        switch (type) {
            case 28:
                value = new LinkedEntry(null);
                target = new HashMap<>();
                return;
            default:
                value = new AtomicReference<>();
                target = new ArrayMap<>();
                return;
        }
    }

    /**
     * Heap field index (type 19): walks the given fields with extraField appended, and maps each
     * object id to the field whose value is an object reference; other fields are left out. A
     * repeated id keeps the last field seen, so extraField wins any clash, and the LinkedHashMap
     * keeps first-insertion order.
     */
    public MultiTypeHandler(List list, ExtraField extraField) {
        type = 19;
        target = extraField;
        Map fieldsById = new LinkedHashMap<>();
        for (HeapField field : (ArrayList<HeapField>) ListUtils.plus((List) (Iterable) list, extraField)) {
            HeapValue heapValue = field.getValue();
            if (heapValue instanceof ObjectReference) {
                fieldsById.put(((ObjectReference) heapValue).objectId, field);
            }
        }
        value = fieldsById;
    }

    /**
     * Table builder role: value is the table name, and target starts as an empty column list that
     * addColumn fills.
     */
    public MultiTypeHandler(String tableName) {
        type = 29;
        this.value = tableName;
        target = new ArrayList<>();
    }

    /**
     * Binding role (type 3): the root goes in value and the RecyclerView in target; the TextView
     * argument is not kept.
     */
    public MultiTypeHandler(ConstraintLayout root, RecyclerView recyclerView, TextView view) {
        type = 3;
        this.value = root;
        target = recyclerView;
    }

    public MultiTypeHandler(ScrollIndicatorView indicatorView) {
        type = 4;
        target = indicatorView;
    }

    /**
     * Error role (type 18): the flag array and the handler are stored; the string argument is not
     * kept.
     */
    public MultiTypeHandler(boolean[] reported, String s, ErrorHandler errorHandler) {
        type = 18;
        this.value = reported;
        target = errorHandler;
    }

    /**
     * Command-dispatcher form (type 10, built by LooperThreadFactory.createDispatcher): holder is
     * the looper the commands run on and target its MapHandler. Nothing is queued once that
     * looper is quitting.
     */
    public LooperHolder holder;

    /** Set on an algorithm's dispatcher once the algorithm reported its restriction triggered. */
    public boolean triggered;

    /**
     * True only when target is a Handler and its looper holder, if one is set, is not quitting. A
     * null holder counts as alive.
     */
    public boolean dispatcherAlive() {
        return target instanceof Handler && (holder == null || !holder.quitting);
    }

    public void post2(Runnable runnable) {
        if (dispatcherAlive()) {
            ((Handler) target).post(runnable);
        }
    }

    public void postDelayed2(Runnable runnable, long delay) {
        if (dispatcherAlive()) {
            ((Handler) target).postDelayed(runnable, delay);
        }
    }

    public void removeCallbacks2(Runnable runnable) {
        if (dispatcherAlive()) {
            ((Handler) target).removeCallbacks(runnable);
        }
    }

    public void removeMessages2(int what) {
        if (dispatcherAlive()) {
            ((Handler) target).removeMessages(what);
        }
    }

    public void removeAllCallbacks() {
        if (dispatcherAlive()) {
            ((Handler) target).removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends a message with only what set, after the same liveness check.
     */
    public void sendMessage2(int what) {
        if (dispatcherAlive()) {
            ((Handler) target).sendEmptyMessage(what);
        }
    }

    public void sendMessageWithObject(int what, Object obj) {
        if (dispatcherAlive()) {
            Handler handler = (Handler) target;
            // obtainMessage takes a Message from the pool, fills what and obj, and sets this
            // handler as its target.
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    public void sendMessageWithArgs(int what, int arg1, int arg2, Object obj) {
        if (dispatcherAlive()) {
            Handler handler = (Handler) target;
            handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
        }
    }

    public void sendMessageDelayed2(int what, long delay) {
        if (dispatcherAlive()) {
            ((Handler) target).sendEmptyMessageDelayed(what, delay);
        }
    }

    public void sendMessageDelayed2(int what, int arg1, Object obj, long delay) {
        if (dispatcherAlive()) {
            Handler handler = (Handler) target;
            // arg2 is always 0, and the delay is in milliseconds.
            handler.sendMessageDelayed(handler.obtainMessage(what, arg1, 0, obj), delay);
        }
    }
}
