/*
 * Static helpers for running work off the caller's thread, reading resources, handling errors,
 * ranking connections, logging and encoding GNSS data for upload. A lazily created background
 * handler and two lazily created executors take posted work, and every dispatch through postToMain
 * or execute first re-arms a ten-minute flushRunnable. The report methods build one binary table
 * per call, compress and base64 it, and record it as an event; they build all nested strings,
 * vectors and tables with the encode helpers before opening the outer table. The remaining methods
 * are independent conversions: resource lookups with context fallback, byte escaping, POI-to-JSON,
 * element appending and a bitmap decode through an abstract hook.
 */
package app.common2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import app.facecapture.ConfigManager;
import app.location.signal.TaskRunnable;
import app.util2.CommonUtils;

import binary.BinaryBuilder;

import bytestring.ByteSequence;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;
import com.dtf.face.log.RecordService;

import connection.ConnectionStrategy;

import encoding.ByteEncoder;

import errors.CompletionFailedException;
import errors.ErrorHandlerFailedException;
import errors.ErrorValues;
import errors.MultipleErrorsException;
import errors.UnhandledErrorException;

import kotlin.jvm.functions.Function1;

import gnss3.AgnssReporter;
import gnss3.GnssMeasurementsEvent;
import gnss3.ActivityClickListener;

import gnssschema.GnssTables;

import gnssupload.GnssUploadConfig;
import gnss.algo.AlgoTask;

import lifecycle.ActivityTracker;

import location.ExtLocation;

import util.LocationUtil;

import measurement.GnssMeasurement;
import measurement.GnssSignal;

import observer.EventObserver;

import poi.FloorPoiEntry;
import poi.FloorPoiRecord;
import poi.PoiEntry;
import poi.PoiRecord;

import ranking.StrategyRanking;
import ranking.StrategyScore;

import satellite.SignalInfo;

import store.EntryStore;
import store.StoreEntry;

import logging.LogConfig;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract only for the decodeBitmap/decode pair; every other member is static and
 * works without a subclass.
 */
public abstract class AppHelper {
    /**
     * Fixed pool of three threads for non-log work, created on the first execute call and null
     * until then.
     */
    public static ExecutorService executor;
    /**
     * Bound to handlerThread's looper, so posted work runs on that background thread, not on the
     * thread that posted it.
     */
    public static Handler mainHandler;
    public static BackgroundThread handlerThread;
    /**
     * Single-thread pool that only runs runnables typed as log tasks; created on first use in
     * execute.
     */
    public static ThreadPoolExecutor logExecutor;
    /**
     * Re-posted by tryReset on every postToMain and execute, so it runs only after ten minutes
     * with neither call.
     */
    public static final TaskRunnable flushRunnable = new TaskRunnable(2);

    /**
     * When true, tryReset still cancels a pending flushRunnable but no longer schedules a new one.
     */
    public static boolean stopped = false;

    /**
     * Double-checked locking: the thread and its handler are created once, under the class lock,
     * by whichever caller gets there first; later calls return the cached handler without locking.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (AppHelper.class) {
                if (mainHandler == null) {
                    handlerThread = BackgroundThreads.create();
                    mainHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * A null context falls back to getCurrentContext; if that is also null, or the lookup throws
     * (for example an unknown resource id), the result is the empty string.
     */
    public static String getStringSafe(Context context, int resId) {
        if (context == null) {
            context = getCurrentContext();
        }

        if (context != null) {
            try {
                return context.getResources().getString(resId);
            } catch (Throwable error) {
                // The failure is recorded with the stack trace, and control falls through to the
                // empty-string return.
                RecordService.getInstance().recordEvent(4, "ResourceError", "exception", RecordService.getStackTraceString(error));
            }
        }

        return "";
    }

    /**
     * Prefers the tracked activity while it is neither finishing nor destroyed, so resources come
     * from a live activity; otherwise the ConfigManager context is used, which may itself be null.
     */
    public static Context getCurrentContext() {
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() ? activity : ConfigManager.getInstance().getContext();
    }

    /**
     * Same fallback as getStringSafe; a missing context or a failed lookup yields 0, which is the
     * same int as fully transparent black.
     */
    public static int getColorSafe(Context context, int resId) {
        if (context == null) {
            context = getCurrentContext();
        }

        if (context != null) {
            try {
                return context.getResources().getColor(resId);
            } catch (Throwable error) {
                RecordService.getInstance().recordEvent(4, "ResourceError", "exception", RecordService.getStackTraceString(error));
            }
        }

        return 0;
    }

    /**
     * Same fallback as getStringSafe; a missing context or a failed lookup yields 0.0.
     */
    public static float getDimensionSafe(Context context, int resId) {
        if (context == null) {
            context = getCurrentContext();
        }

        if (context != null) {
            try {
                return context.getResources().getDimension(resId);
            } catch (Throwable error) {
                RecordService.getInstance().recordEvent(4, "ResourceError", "exception", RecordService.getStackTraceString(error));
            }
        }

        return 0.0F;
    }

    /**
     * A non-null color string is parsed first, for example "#FF0000" gives opaque red; a null
     * string or one Color.parseColor rejects falls back to the color resource, and so to 0 if that
     * lookup also fails.
     */
    public static int parseColorSafe(int fallbackResId, String color, Context context) {
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (Throwable error) {
                RecordService.getInstance().recordEvent(4, "ResourceError", "exception", RecordService.getStackTraceString(error));
            }
        }

        return getColorSafe(context, fallbackResId);
    }

    /**
     * Mode 1 deletes the cached video even when keepVideo is set; any other mode deletes it only
     * when keepVideo is false. The files-dir zip and mp4 are deleted in every mode.
     */
    public static void deleteVideoCache(int mode) {
        Context context = getCurrentContext();
        if (context != null) {
            ArrayList names = new ArrayList();
            names.add("toyger_verify_video.mp4");
            // With keepVideo false both modes reach here; with keepVideo true only mode 1 does.
            if (!ConfigManager.getInstance().keepVideo || 1 == mode) {
                File videoFile = new File(context.getCacheDir() + "/Phontinus", "toyger_verify_video.mp4");
                String state;
                if (videoFile.exists()) {
                    if (videoFile.delete()) {
                        state = "success";
                    } else {
                        state = "fail";
                    }
                } else {
                    state = "notPresent";
                }

                // The deletion outcome (success, fail or notPresent) is recorded only for mode 0
                // with keepVideo off and reporting enabled, so mode 1 deletions are never
                // recorded.
                if (mode == 0 && !ConfigManager.getInstance().keepVideo && ConfigManager.getInstance().reportVideoDeletion) {
                    RecordService.getInstance().recordEvent(2, "deleteVideoFile", "state", state);
                }
            }

            // Runs even when the cache video was kept, and receives the list holding the video's
            // file name.
            CommonUtils.collectUndeletedFiles(new File(context.getCacheDir(), "Phontinus"), names);
            CommonUtils.deleteFileByPath(context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.zip");
            CommonUtils.deleteFileByPath(context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.mp4");
        }

    }

    /**
     * Re-arms the flush timer first; the fallback runs the runnable inline on the calling thread,
     * taken only if no handler exists.
     */
    public static void postToMain(Runnable runnable) {

        tryReset();
        Handler handler = getMainHandler();
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Log-typed runnables go to the single-thread log pool; everything else goes to the
     * three-thread pool, or to the background handler once that pool has been shut down.
     */
    public static void execute(Runnable runnable) {
        tryReset();
        // The type check ignores case, so any casing of TYPE_LOG counts as a log task.
        if (!(runnable instanceof TypedRunnable)
                || !TypedRunnable.TYPE_LOG.equalsIgnoreCase(((TypedRunnable) runnable).getRunnableType())) {
            if (executor == null) {
                synchronized (AppHelper.class) {
                    if (executor == null) {
                        executor = Executors.newFixedThreadPool(3);
                    }
                }
            }

            if (executor != null && !executor.isShutdown()) {
                executor.execute(runnable);
            } else {
                postToMain(runnable);
            }


        } else {
            if (logExecutor == null) {
                synchronized (AppHelper.class) {
                    if (logExecutor == null) {
                        // Zero core threads with a ten-second keep-alive lets the one worker exit
                        // when idle; at most 30 tasks wait in the queue.
                        logExecutor = new ThreadPoolExecutor(0, 1, 10L,
                                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(30), new ExecutorThreadFactory(0),
                                new ThreadPoolExecutor.DiscardOldestPolicy());
                        // Replaces the discard-oldest policy given in the constructor, so tasks
                        // arriving with the queue full go to LogRejectionHandler instead.
                        logExecutor.setRejectedExecutionHandler(new LogRejectionHandler(0));
                    }
                }
            }

            // Once the log pool is shut down, log runnables are dropped here without running
            // anywhere.
            if (!logExecutor.isShutdown()) {
                logExecutor.execute(runnable);
            }
        }

    }

    /**
     * Cancels any pending flushRunnable and posts it again ten minutes out, so a steady stream of
     * calls keeps pushing the flush back.
     */
    public static void tryReset() {
        Handler handler = getMainHandler();
        if (handler != null) {
            handler.removeCallbacks(flushRunnable);
            if (!stopped) {
                handler.postDelayed(flushRunnable, 600000L);
            }
        }

    }

    /**
     * Prefixed to the simple class name in the caller tag built by logCaller.
     */
    public static String logTagPrefix = "WolongApp_";
    /**
     * Rethrows the listed framework errors and JVM errors (VM errors, thread death, linkage
     * errors) unchanged; for any other throwable it returns normally so the caller can handle it.
     */
    public static void rethrowFatal(Throwable error) {
        if(error instanceof UnhandledErrorException) {
            throw (UnhandledErrorException)error;
        } else if(error instanceof ErrorHandlerFailedException) {
            throw (ErrorHandlerFailedException)error;
        } else if(error instanceof CompletionFailedException) {
            throw (CompletionFailedException)error;
        } else if(error instanceof VirtualMachineError) {
            throw (VirtualMachineError)error;
        } else if(error instanceof ThreadDeath) {
            throw (ThreadDeath)error;
        } else if(error instanceof LinkageError) {
            throw (LinkageError)error;
        }
    }

    /**
     * Does nothing for a null or empty list. A single error is thrown as is when unchecked and
     * wrapped in a RuntimeException when checked; two or more go out together in one
     * MultipleErrorsException.
     */
    public static void throwFirstError(ArrayList errors) {
        if(errors != null && !errors.isEmpty()) {
            if(errors.size() == 1) {
                Throwable e = (Throwable)errors.get(0);
                if(e instanceof RuntimeException) {
                    throw (RuntimeException)e;
                } else if(e instanceof Error) {
                    throw (Error)e;
                } else {
                    throw new RuntimeException(e);
                }
            } else {
                throw new MultipleErrorsException(errors);
            }
        }
    }

    /**
     * Fatal errors escape before anything else, so the source is attached and the observer
     * notified only for ordinary errors; a null observer would throw after the attach.
     */
    public static void handleError(Throwable error, EventObserver observer, Object source) {
        rethrowFatal(error);
        ErrorValues.attach(error, source);
        observer.onError(error);
    }

    /**
     * Returns true when strategy a should be preferred over b. Null and empty keys decide first: a
     * null or keyless a loses, a null or keyless b loses; otherwise the stored scores are
     * compared, with special thresholds when exactly one side uses http_version_3.
     */
    public static boolean isHigherPriority(ConnectionStrategy a, ConnectionStrategy b) {
        if(a == null) {
            return false;
        } else if(b == null) {
            return true;
        } else {
            String keyA = StrategyRanking.buildKey(a.protocol, a.host, a.port);
            String keyB = StrategyRanking.buildKey(b.protocol, b.host, b.port);
            // The key checks here make the later isEmpty checks always pass, so both scores are
            // always set.
            if(keyA != null && keyA.length() != 0) {
                if(keyB != null && keyB.length() != 0) {
                    StrategyRanking ranking = StrategyRanking.instance;
                    EntryStore store = ranking.store;
                    StrategyScore priorityA = null;
                    if (!keyA.isEmpty()) {
                        StoreEntry entryA = store.entries.get(keyA);
                        // A key with no stored entry, or an entry of another type, is scored by a
                        // fresh StrategyScore.
                        priorityA = entryA instanceof StrategyScore ? (StrategyScore) entryA : new StrategyScore();
                    }
                    StrategyScore priorityB = null;
                    if (!keyB.isEmpty()) {
                        StoreEntry entryB = store.entries.get(keyB);
                        priorityB = entryB instanceof StrategyScore ? (StrategyScore) entryB : new StrategyScore();
                    }
                    int priorityValueA = priorityA.score;
                    int priorityValueB = priorityB.score;
                    String strategyA = a.protocol == null?"":a.protocol;
                    String strategyB = b.protocol == null?"":b.protocol;
                    // Both or neither on http_version_3: a wins when scoreA >= scoreB, so ties
                    // favor a. Only a on it: a wins outright when scoreA < 200 and scoreB == 600,
                    // loses when scoreA > 600 and scoreB > 400, and otherwise compares. Example: a
                    // at 700 against b at 500 loses though its score is higher. Only b on it,
                    // mirrored: a at 600 against b at 150 loses; a at 500 against b at 700 wins.
                    return strategyA.equals("http_version_3")?(strategyA.equals(strategyB)?priorityValueB <= priorityValueA:(priorityValueA < 200 && priorityValueB == 600?true:(priorityValueA > 600 && priorityValueB > 400?false:priorityValueB <= priorityValueA))):(strategyB.equals("http_version_3")?(strategyA.equals(strategyB)?priorityValueB <= priorityValueA:(priorityValueB < 200 && priorityValueA == 600?false:(priorityValueB > 600 && priorityValueA > 400?true:priorityValueB <= priorityValueA))):priorityValueB <= priorityValueA);
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * All four log levels share one gate, debugEnabled; only logError also resolves the caller
     * frame.
     */
    public static void logInfo(String format, Object... args) {
        if(debugEnabled){
            formatLog(format, args);
        }
    }


    public static void logWarn(String format, Object... args) {
        if (debugEnabled) {
            formatLog(format, args);
        }
    }

    public static void logError(String format, Object... args) {
        if (debugEnabled) {
            logCaller();
            formatLog(format, args);
        }
    }

    public static void logDebug(String format, Object... args) {
        if (debugEnabled) {
            formatLog(format, args);
        }
    }

    /**
     * Formats only when arguments are given; an exception from String.format, such as a pattern
     * that does not match the arguments, is caught here, so the logging calls never throw it.
     */
    public static void formatLog(String format, Object... args) {
        if (args.length > 0) {
            try {
                String.format(format, args);

            } catch (Exception ex) {
            }
        }
    }

    public static void logCaller() {
        Object[] args = new Object[4];
        // index 4 is the frame of the code that called the logging method
        StackTraceElement s = Thread.currentThread().getStackTrace()[4];

        String classFullName = s.getClassName();
        // Strips the package: "a.b.Foo" becomes "Foo" and the tag "WolongApp_Foo"; with no dot,
        // lastIndexOf gives -1 and the whole name is kept.
        String className = classFullName.substring(classFullName.lastIndexOf(".") + 1);
        args[0] = logTagPrefix + className;
        args[1] = s.getMethodName();
        int lineNumber = s.getLineNumber();
        args[2] = s.getFileName();
        args[3] = lineNumber;
        // Produces text such as "WolongApp_Foo.bar(Foo.java:42)" from class tag, method, file and
        // line.
        String.format("%s.%s(%s:%d)", args);
    }

    /**
     * Defaults to on; setting it false turns every log method into a no-op.
     */
    public static boolean debugEnabled = true;

    /**
     * Encodes one GNSS sample as a nine-slot table: report time, solution state, the given GPS
     * location, raw measurement events not yet uploaded, status ticks, device name, the snapshot's
     * location stamped now, reportValue and the app key. The payload is compressed, base64-encoded
     * and recorded as event 100542.
     */
    public static void reportGnssSample(long reportTime, ActivityClickListener snapshot,
                                        List snFBGnssMeasurementsEvent, AmapLocation gpsLocation,
                                        long gpsTime, long gpsTick, double reportValue) {

        try {
            BinaryBuilder fb = new BinaryBuilder();
            int appIdIndex = fb.createString(LogConfig.getAppKey());

            // A null GPS location gives -1, and the field is then left out of the table.
            int gpsLocIndex = encodeLocation(fb, gpsLocation, gpsTime, gpsTick);
            // 新的卫星
            int[] svInfoList = encodeNewSvs(fb, snFBGnssMeasurementsEvent);
            int version = GnssTables.version;
            // Elements go in from the last index down, the pattern every vector in this file
            // follows.
            fb.startVector(4, svInfoList.length, 4);
            for (int i = svInfoList.length - 1; i >= 0; i--) {
                fb.addOffset(svInfoList[i]);
            }
            int rawDataIndex = fb.endVector();

            // An empty device name is sent as the literal text "null" so slot 6 is always present.
            int mDeviceIndex = fb.createString(LocationUtil.isEmpty(GnssUploadConfig.device) ?
                    "null" : GnssUploadConfig.device);

            // ticks
            int[] ticks = snapshot.status;

            fb.startVector(4, ticks.length, 4);
            for (int i = ticks.length - 1; i >= 0; i--) {
                fb.addInt(ticks[i]);
            }
            int ticksIndex = fb.endVector();

            // gnss location
            AmapLocation gnssLoc = snapshot.location;
            // The snapshot location is stamped with the current wall-clock time and
            // elapsed-realtime tick, not with a capture time.
            long gnssCt = System.currentTimeMillis();
            long gnssTick = SystemClock.elapsedRealtime();
            int gnssLocIndex = encodeLocation(fb, gnssLoc, gnssCt, gnssTick);
            // Everything nested is built above; between startTable and endTable only fields are
            // added.
            fb.startTable(9);
            // 上报时间
            fb.addLong(0, reportTime);

            // Offsets are added only when positive, so -1 from an encode helper leaves that slot
            // empty.
            if (gpsLocIndex > 0) {
                fb.addOffsetField(2, gpsLocIndex);
            }
            if (rawDataIndex > 0) {
                fb.addOffsetField(5, rawDataIndex);
            }
            fb.addOffsetField(6, mDeviceIndex);

            // The byte calls pass the slot as the second argument, unlike addLong and the offset
            // adds; here slot 1 gets the solution state.
            fb.addByte((byte) snapshot.solutionState, 1);

            if (ticksIndex > 0) {
                fb.addOffsetField(3, ticksIndex);
            }
            if (gnssLocIndex > 0) {
                fb.addOffsetField(4, gnssLocIndex);
            }
            fb.addDouble(7, reportValue);

            fb.addOffsetField(8, appIdIndex);
            fb.finish(fb.endTable());
            byte[] data = fb.toByteArray();

            // Only a non-empty encoding is recorded; the event carries the base64 text as bytes.
            String base64 = ByteEncoder.encode(LocationUtil.compress(data));
            if (!LocationUtil.isEmpty(base64)) {
                byte[] uploadPayload = base64.getBytes();
                com.bumptech.glide.SharedUtils.recordEvent(100542, uploadPayload);
            }
        } catch (Exception e) {
            CommonUtils.logException("gnss_fb", e);
        }

    }

    /**
     * Like reportGnssSample but with a sixteen-slot table recorded as event 100541: it also
     * carries protocol version, satellite counts, an optional best location, a fixed 6000 sampling
     * period and, in key mode 2, an empty key string.
     */
    public static void reportGnssSampleWithLocation(long reportTime, ActivityClickListener snapshot,
                                                    List snFBGnssMeasurementsEvent, AmapLocation gpsLocation,
                                                    long gpsTime, long gpsTick, AmapLocation bestPDRAmapLoc) {
        try {
            BinaryBuilder fb = new BinaryBuilder();
            int appIdIndex = fb.createString(LogConfig.getAppKey());
            int gpsLocIndex = encodeLocation(fb, gpsLocation, gpsTime, gpsTick);
            // 新的卫星
            int[] svInfoList = encodeNewSvs(fb, snFBGnssMeasurementsEvent);
            int version = GnssTables.version;
            fb.startVector(4, svInfoList.length, 4);
            for (int i = svInfoList.length - 1; i >= 0; i--) {
                fb.addOffset(svInfoList[i]);
            }
            int rawDataIndex = fb.endVector();

            // best location
            int bestLocIndex = -1;
            // Without a best location slot 3 stays empty; with one, the provider is always empty
            // and the address is the adcode only when the location is an ExtLocation with a
            // non-empty adcode.
            if (null != bestPDRAmapLoc) {
                int providerIndex = fb.createString("");
                String addr = "";
                if (bestPDRAmapLoc instanceof ExtLocation) {
                    String adcode = ((ExtLocation) bestPDRAmapLoc).adcode;
                    if (!LocationUtil.isEmpty(adcode)) {
                        addr = ((ExtLocation) bestPDRAmapLoc).adcode;
                    }
                }
                int addrIndex = fb.createString(addr);
                bestLocIndex = GnssTables.createBestLocation(fb,
                        bestPDRAmapLoc.d,
                        bestPDRAmapLoc.g,
                        bestPDRAmapLoc.f,
                        bestPDRAmapLoc.k,
                        bestPDRAmapLoc.i,
                        providerIndex,
                        addrIndex);
            }

            int mDeviceIndex = fb.createString(LocationUtil.isEmpty(GnssUploadConfig.device) ?
                    "null" : GnssUploadConfig.device);

            int locKeyIndex = -1;
            // The key string is created only in key mode 2; in any other mode slot 13 is left out.
            if (GnssUploadConfig.keyMode == 2) {
                locKeyIndex = fb.createString("");
            }

            // ticks
            int[] ticks = snapshot.status;
            fb.startVector(4, ticks.length, 4);
            for (int i = ticks.length - 1; i >= 0; i--) {
                fb.addInt(ticks[i]);
            }
            int ticksIndex = fb.endVector();

            // gnss location
            int gnssLocIndex = -1;
            AmapLocation gnssLoc = snapshot.location;
            long now = System.currentTimeMillis();
            {
                long gnssTick = SystemClock.elapsedRealtime();
                gnssLocIndex = encodeLocation(fb, gnssLoc, now, gnssTick);
            }
            // Sixteen slots, numbered 0 to 15, each filled at most once below.
            fb.startTable(16);
            // 上报时间
            fb.addLong(0, reportTime);
            // Slot 1 holds the protocol version here, while the solution state moves to slot 4
            // further down.
            fb.addByte((byte) GnssUploadConfig.protocolVersion, 1);

            if (gpsLocIndex > 0) {
                fb.addOffsetField(2, gpsLocIndex);
            }
            if (bestLocIndex > 0) {
                fb.addOffsetField(3, bestLocIndex);
            }

            // The counts are narrowed to short, so a value above 32767 would wrap.
            fb.addShort(5, (short) snapshot.measurementCount);
            fb.addShort(6, (short) snapshot.requiredSatellites);
            fb.addShort(7, (short) snapshot.usableSatellites);

            if (rawDataIndex > 0) {
                fb.addOffsetField(10, rawDataIndex);
            }
            fb.addOffsetField(11, mDeviceIndex);

            fb.addByte((byte) snapshot.solutionState, 4);

            if (ticksIndex > 0) {
                fb.addOffsetField(8, ticksIndex);
            }
            if (gnssLocIndex > 0) {
                fb.addOffsetField(9, gnssLocIndex);
            }

            // Slot 12 is always written with the constant 0.
            fb.addByte((byte) 0, 12);

            if (locKeyIndex > 0) {
                fb.addOffsetField(13, locKeyIndex);
            }
            AgnssReporter.getInstance();
            int SAMPLING_PERIOD = 6000;
            fb.addLong(14, SAMPLING_PERIOD);

            fb.addOffsetField(15, appIdIndex);
            fb.finish(fb.endTable());

            byte[] data = fb.toByteArray();
            String base64 = ByteEncoder.encode(LocationUtil.compress(data));
            if (!LocationUtil.isEmpty(base64)) {
                byte[] uploadPayload = base64.getBytes();
                com.bumptech.glide.SharedUtils.recordEvent(100541, uploadPayload);
            }
        } catch (Exception e) {
            CommonUtils.logException("gnss_fb", e);
        }
    }

    /**
     * Encodes a batch report recorded as event 100840: the upload snapshot's location at its own
     * times, the status snapshot's ticks and location stamped now, the request tag, device, app
     * key and, when includeMeasurements is set, the satellite signals and the last measurement
     * event.
     */
    public static void reportGnssBatch(long reportTime, ActivityClickListener gnssSnapshot, AlgoTask uploadSnapshot,
                                       boolean includeMeasurements) {

        try {
            BinaryBuilder fb = new BinaryBuilder();

            int appIdIndex = fb.createString(LogConfig.getAppKey());
            // The upload snapshot supplies both the location and its wall-clock and tick times.
            int gpsLocIndex = encodeLocation(fb, uploadSnapshot.location, uploadSnapshot.unixTime, uploadSnapshot.tickTime);

            int mDeviceIndex = fb.createString(LocationUtil.isEmpty(GnssUploadConfig.device) ?
                    "null" : GnssUploadConfig.device);

            // A missing tag is sent as the text "null", so slot 12 is always filled.
            int convertReqIndex = fb.createString(!LocationUtil.isEmpty(uploadSnapshot.tag) ?
                    uploadSnapshot.tag : "null");

            // ticks
            int[] ticks = gnssSnapshot.status;
            int version = GnssTables.version;
            fb.startVector(4, ticks.length, 4);
            for (int i = ticks.length - 1; i >= 0; i--) {
                fb.addInt(ticks[i]);
            }
            int ticksIndex = fb.endVector();

            // gnss location
            int gnssLocIndex = -1;
            AmapLocation gnssLoc = gnssSnapshot.location;
            long now = System.currentTimeMillis();
            {
                long gnssTick = SystemClock.elapsedRealtime();
                gnssLocIndex = encodeLocation(fb, gnssLoc, now, gnssTick);
            }

            int signalBatchIndex;
            // The signal table is built only with measurements requested and a non-null satellite
            // list; a failure inside it is logged and leaves slot 3 empty rather than dropping the
            // whole report.
            if (includeMeasurements) {
                List signals = uploadSnapshot.satelliteList;
                long firstTick = uploadSnapshot.satTickTime;
                long batchTime = uploadSnapshot.satClockTime;

                if (null != signals) {
                    try {
                        int signalsIndex = encodeSignals(fb, signals);
                        int signalVersion = GnssTables.version;
                        fb.startTable(3);
                        fb.addLong(0, batchTime);
                        fb.addLong(1, firstTick);
                        if (signalsIndex > 0) {
                            fb.addOffsetField(2, signalsIndex);
                        }
                        signalBatchIndex = fb.endTable();
                    } catch (Exception e) {
                        CommonUtils.logException("gnss_fb", e);
                        signalBatchIndex = -1;
                    }
                } else {
                    signalBatchIndex = -1;
                }
            } else {
                signalBatchIndex = -1;
            }

            int measurementEventIndex;
            if (includeMeasurements) {
                CopyOnWriteArrayList events = uploadSnapshot.measurements;
                GnssMeasurementsEvent lastEvent;
                // Only the newest event is sent; a null or empty list leaves slot 2 empty.
                if (events != null && events.size() != 0) {
                    lastEvent = (GnssMeasurementsEvent) events.get(events.size() - 1);
                } else {
                    lastEvent = null;
                }
                if (lastEvent != null) {
                    int measurementsIndex = encodeMeasurements(fb, lastEvent.measurementList);
                    int clockIndex = encodeClock(fb, lastEvent.clock);
                    int eventVersion = GnssTables.version;
                    fb.startTable(4);
                    fb.addLong(0, lastEvent.unixTimeMillis);
                    fb.addLong(1, lastEvent.tickTime);
                    if (clockIndex > 0) {
                        fb.addOffsetField(3, clockIndex);
                    }
                    if (measurementsIndex > 0) {
                        fb.addOffsetField(2, measurementsIndex);
                    }
                    measurementEventIndex = fb.endTable();
                } else {
                    measurementEventIndex = -1;
                }
            } else {
                measurementEventIndex = -1;
            }

            int tableVersion = GnssTables.version;
            // Thirteen slots: 0 report time, 1 GPS location, 2 event, 3 signals, 4 protocol
            // version, 5 solution state, 6 and 7 counts, 8 ticks, 9 status location, 10 device, 11
            // app key, 12 tag.
            fb.startTable(13);
            // 上报时间
            fb.addLong(0, reportTime);

            if (measurementEventIndex > 0) {
                fb.addOffsetField(2, measurementEventIndex);
            }

            if (signalBatchIndex > 0) {
                fb.addOffsetField(3, signalBatchIndex);
            }
            fb.addByte((byte) GnssUploadConfig.protocolVersion, 4);

            if (gpsLocIndex > 0) {
                fb.addOffsetField(1, gpsLocIndex);
            }
            fb.addShort(6, (short) gnssSnapshot.measurementCount);
            fb.addShort(7, (short) gnssSnapshot.requiredSatellites);
            fb.addOffsetField(10, mDeviceIndex);

            fb.addByte((byte) gnssSnapshot.solutionState, 5);


            if (ticksIndex > 0) {
                fb.addOffsetField(8, ticksIndex);
            }
            if (gnssLocIndex > 0) {
                fb.addOffsetField(9, gnssLocIndex);
            }

            fb.addOffsetField(11, appIdIndex);
            fb.addOffsetField(12, convertReqIndex);
            fb.finish(fb.endTable());

            byte[] data = fb.toByteArray();
            String base64 = ByteEncoder.encode(LocationUtil.compress(data));
            if (!LocationUtil.isEmpty(base64)) {
                com.bumptech.glide.SharedUtils.recordEvent(100840, base64.getBytes());
            }
        } catch (Exception e) {
            CommonUtils.logException("gnss_fb", e);
        }
    }


    /**
     * False for a null object, otherwise whether the key is present, even if it maps to JSON null.
     */
    public static boolean hasJsonKey(String key, JSONObject object) {
        return object != null && object.has(key);
    }

    /**
     * Builds a location table from the given times and fields; a null or empty provider is stored
     * as an empty string, and a null location returns -1 so callers omit the field.
     */
    public static int encodeLocation(BinaryBuilder fb, AmapLocation loc, long netReceiveTs, long gpsReceiveTick) {
        if (loc != null) {
            String provider = loc.a;
            int providerIndex = fb.createString(LocationUtil.isEmpty(provider) ? "" : provider);
            return GnssTables.createLocation(fb, netReceiveTs, gpsReceiveTick, loc.d, providerIndex, loc.g, loc.f, loc.h, loc.k, loc.i, loc.j, loc.e, loc.c);
        }
        return -1;
    }

    /**
     * Collects only events whose isUpLoad flag is false and sets the flag as it goes, before any
     * encoding, so later calls skip them whatever happens to this report. Returns one table offset
     * per collected event, in list order; an empty array when none are new.
     */
    public static int[] encodeNewSvs(BinaryBuilder fb, List measurements) {
        ArrayList<GnssMeasurementsEvent> newEvents = new ArrayList<>();
        for (GnssMeasurementsEvent item : (List<GnssMeasurementsEvent>) measurements) {
            if (!item.isUpLoad) {
                newEvents.add(item);
                item.isUpLoad = true;
            }
        }

        int totalCnt = newEvents.size();
        int[] rawDataList = new int[totalCnt];
        for (int i = 0; i < totalCnt; i++) {
            GnssMeasurementsEvent event = newEvents.get(i);
            int measurementsList = encodeMeasurements(fb, event.measurementList);
            int clockIndex = encodeClock(fb, event.clock);
            int version = GnssTables.version;
            // Same four-slot event layout as in reportGnssBatch: wall time, tick, measurements
            // vector, clock.
            fb.startTable(4);
            fb.addLong(0, event.unixTimeMillis);
            fb.addLong(1, event.tickTime);
            if (clockIndex > 0) {
                fb.addOffsetField(3, clockIndex);
            }
            if (measurementsList > 0) {
                fb.addOffsetField(2, measurementsList);
            }
            int rawData = fb.endTable();

            rawDataList[i] = rawData;
        }

        return rawDataList;
    }

    /**
     * Returns -1 below API level 26, for a null list, or when every entry is null; otherwise a
     * vector of measurement tables for the non-null entries in their original order.
     */
    public static int encodeMeasurements(BinaryBuilder fb, List measurements) {
        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O || measurements == null) {
            return -1;
        }
        ArrayList<GnssMeasurement> list = new ArrayList<>();
        for (GnssMeasurement m : (List<GnssMeasurement>) measurements) {
            if (m != null) {
                list.add(m);
            }
        }
        int cnt = list.size();
        if (cnt == 0) {
            return -1;
        }

        int measList[] = new int[cnt];
        for (int i = 0; i < cnt; i++) {
            GnssMeasurement m = list.get(i);

            // Code type is sent only from API level 29 on; earlier levels, or an empty value, send
            // the text "null".
            String codeType = LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q && !LocationUtil.isEmpty(m.codeType) ? m.codeType : "null";
            int codeTypeIndex = fb.createString(codeType);

            int stdadr = m.accumulatedDeltaRangeState;
            double adr = m.accumulatedDeltaRangeMeters;
            double adrErrMeters = m.accumulatedDeltaRangeUncertaintyMeters;
            double agc = m.automaticGainControlLevelDb;
            // Unavailable readings are mapped to -9999 so the payload has one marker: agc, carrier
            // phase, phase uncertainty and SNR use Double.MAX_VALUE, cycles Long.MAX_VALUE,
            // frequency -1. Example: an agc of Double.MAX_VALUE is stored as -9999.
            if (agc == Double.MAX_VALUE) {
                agc = -9999;
            }
            float cf = m.carrierFrequencyHz;
            if (cf == -1) {
                cf = -9999;
            }
            long cc = m.carrierCycles;
            if (cc == Long.MAX_VALUE) {
                cc = -9999;
            }
            double cp = m.carrierPhase;
            if (cp == Double.MAX_VALUE) {
                cp = -9999;
            }
            double cpu = m.carrierPhaseUncertainty;
            if (cpu == Double.MAX_VALUE) {
                cpu = -9999;
            }
            // The remaining fields are passed through without any sentinel mapping.
            double cn0 = m.cn0DbHz;
            int ct = m.constellationType;
            int mpi = m.multipathIndicator;
            double prr = m.pseudorangeRateMetersPerSecond;
            double prru = m.pseudorangeRateUncertaintyMetersPerSecond;
            long rt = m.receivedSvTimeNanos;
            long tst = m.receivedSvTimeUncertaintyNanos;
            double snr = m.snrInDb;
            if (snr == Double.MAX_VALUE) {
                snr = -9999;
            }

            int varra = m.state;
            int svid = m.svid;
            double timeo = m.timeOffsetNanos;

            measList[i] = GnssTables.createMeasurement(fb, stdadr, adr, adrErrMeters, agc, cf, cc, cp, cpu, cn0, codeTypeIndex, ct, mpi, prr, prru, rt, tst, snr, varra, svid, timeo);
        }
        int version = GnssTables.version;
        fb.startVector(4, cnt, 4);

        for (int i = cnt - 1; i >= 0; i--) {
            fb.addOffset(measList[i]);
        }
        int signalIndex = fb.endVector();
        return signalIndex;
    }

    /**
     * Returns a vector of signal tables for the non-null entries, or -1 for a null list, an
     * all-null list or any exception while encoding; flags are stored as bytes 1 and 0.
     */
    public static int encodeSignals(BinaryBuilder fb, List signals) {
        try {
            if (signals != null) {
                ArrayList<GnssSignal> list = new ArrayList<>();
                for (GnssSignal m : (List<GnssSignal>) signals) {
                    if (m != null) {
                        list.add(m);
                    }
                }
                if (list.size() == 0) {
                    return -1;
                }
                int cnt = list.size();

                int signalList[] = new int[cnt];
                for (int i = 0; i < list.size(); i++) {
                    SignalInfo m = list.get(i);

                    signalList[i] =
                            GnssTables.createSignal(fb,
                                    (byte) (m.usedInFix ? 1 : 0),
                                    m.constellation,
                                    m.cn0,
                                    m.elevation,
                                    m.azimuth,
                                    m.svid,
                                    (byte) (m.hasAlmanac ? 1 : 0),
                                    (byte) (m.hasEphemeris ? 1 : 0),
                                    m.carrierFrequency);
                }
                int version = GnssTables.version;
                fb.startVector(4, signalList.length, 4);
                for (int i = signalList.length - 1; i >= 0; i--) {
                    fb.addOffset(signalList[i]);
                }
                int signalIndex = fb.endVector();
                return signalIndex;
            }
        } catch (Exception e) {
            CommonUtils.logException("gnss_fb", e);
        }
        return -1;
    }

    /**
     * Returns -1 below API level 26 or for a null clock. Unavailable values become -9999: bias,
     * drift and full bias from their MAX_VALUE form, the uncertainties and leap second from -1.
     */
    public static int encodeClock(BinaryBuilder fb, AmapGnssClock clock) {
        if (LogConfig.getSdkVersion() < Build.VERSION_CODES.O || clock == null) {
            return -1;
        }
        double fbe = clock.biasNanos;
        if (fbe == Double.MAX_VALUE) {
            fbe = -9999;
        }

        double fbue = clock.biasUncertaintyNanos;
        if (fbue == -1) {
            fbue = -9999;
        }

        double fdd = clock.driftNanosPerSecond;
        if (fdd == Double.MAX_VALUE) {
            fdd = -9999;
        }

        double fdue = clock.driftUncertaintyNanosPerSecond;
        if (fdue == -1) {
            fdue = -9999;
        }

        long lfbnn = clock.fullBiasNanos;
        if (lfbnn == Long.MAX_VALUE) {
            lfbnn = -9999;
        }

        int leapSecond = clock.leapSecond;
        if (leapSecond == -1) {
            leapSecond = -9999;
        }

        double timeUncertainty = clock.timeUncertaintyNanos;
        if (timeUncertainty == -1) {
            timeUncertainty = -9999;
        }

        // The elapsed-realtime pair is sent only from API level 29 and only when clock.a returns
        // true for 128 and 256 respectively; otherwise each is -9999.
        long elapsedNanos = (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q && clock.a(128)) ? clock.elapsedRealtimeNanos : -9999L;
        double elapsedUncertainty = (LogConfig.getSdkVersion() >= Build.VERSION_CODES.Q && clock.a(256)) ? clock.elapsedRealtimeUncertaintyNanos : -9999.0;
        // Discontinuity count and timeNanos are passed through unmapped.
        return GnssTables.createClock(fb, fbe, fbue, fdd, fdue, lfbnn, clock.hardwareClockDiscontinuityCount, leapSecond, clock.timeNanos, timeUncertainty, elapsedNanos, elapsedUncertainty);
    }

    /**
     * Escapes each byte C-style: named escapes for bell, backspace, tab, newline, vertical tab,
     * form feed, carriage return, both quotes and backslash; other printable ASCII as is;
     * everything else as a three-digit octal escape.
     */
    public static String toEscapedString(ByteSequence sequence) {
        StringBuilder builder = new StringBuilder(sequence.size());

        for(int i = 0; i < sequence.size(); ++i) {
            byte value = sequence.byteAt(i);
            switch(value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (value >= 32 && value <= 126) {
                        builder.append((char)value);
                    } else {
                        // octal escape
                        builder.append('\\');
                        builder.append((char)('0' + (value >>> 6 & 3)));
                        builder.append((char)('0' + (value >>> 3 & 7)));
                        builder.append((char)('0' + (value & 7)));
                    }
            }
        }

        return builder.toString();
    }

    /**
     * Returns null for a null record or when put throws JSONException, which org.json does for a
     * NaN or infinite number, so callers never get a half-filled object.
     */
    public static JSONObject toPoiJson(PoiRecord poi) {
        if (poi == null) {
            return null;
        } else {
            JSONObject json = new JSONObject();

            try {
                json.put("id", poi.id);
                // org.json's put removes the key for a null value, so a null name is simply absent
                // from the output.
                json.put("name", poi.name);
                json.put("lon", poi.lon);
                json.put("lat", poi.lat);
                json.put("categoryIds", poi.categoryIds);
                json.put("extConfidence", poi.extConfidence);
                return json;
            } catch (JSONException error) {
                return null;
            }
        }
    }

    /**
     * Same fields and null rules as toPoiJson, for the entry type.
     */
    public static JSONObject toPoiEntryJson(PoiEntry poi) {
        if (poi == null) {
            return null;
        } else {
            JSONObject json = new JSONObject();

            try {
                json.put("id", poi.id);
                json.put("name", poi.name);
                json.put("lon", poi.lon);
                json.put("lat", poi.lat);
                json.put("categoryIds", poi.categoryIds);
                json.put("extConfidence", poi.extConfidence);
                return json;
            } catch (JSONException error) {
                return null;
            }
        }
    }

    /**
     * Same as toPoiJson with floor added first.
     */
    public static JSONObject toFloorPoiJson(FloorPoiRecord poi) {
        if (poi == null) {
            return null;
        } else {
            JSONObject json = new JSONObject();

            try {
                json.put("floor", poi.floor);
                json.put("id", poi.id);
                json.put("name", poi.name);
                json.put("lon", poi.lon);
                json.put("lat", poi.lat);
                json.put("categoryIds", poi.categoryIds);
                json.put("extConfidence", poi.extConfidence);
                return json;
            } catch (JSONException error) {
                return null;
            }
        }
    }

    /**
     * Same as toFloorPoiJson, for the floor entry type.
     */
    public static JSONObject toFloorPoiEntryJson(FloorPoiEntry poi) {
        if (poi == null) {
            return null;
        } else {
            JSONObject json = new JSONObject();

            try {
                json.put("floor", poi.floor);
                json.put("id", poi.id);
                json.put("name", poi.name);
                json.put("lon", poi.lon);
                json.put("lat", poi.lat);
                json.put("categoryIds", poi.categoryIds);
                json.put("extConfidence", poi.extConfidence);
                return json;
            } catch (JSONException error) {
                return null;
            }
        }
    }

    /**
     * Appends one element's text to the builder, preferring the transformer, then the element's
     * own kind.
     */
    public static void appendElement(StringBuilder app, Object element, Function1 transform) throws IOException {
        // A transformer is used even for a null element. Its result must be a CharSequence, or the
        // cast throws ClassCastException.
        if (transform != null) {
            app.append((CharSequence)transform.invoke(element));
        } else if (element != null) {
            if (element instanceof CharSequence) {
                app.append((CharSequence)element);
            } else if (element instanceof Character) {
                // A Character is appended as a single char; any other object goes through
                // toString, and a null toString result is appended by StringBuilder as "null".
                app.append(((Character)element).charValue());
            } else {
                app.append((CharSequence)element.toString());
            }
        } else {
            // A null element with no transformer appends the text "null".
            app.append("null");
        }

    }

    /**
     * Decodes at full size in RGB_565, two bytes per pixel, with no alpha channel.
     */
    public Bitmap decodeBitmap(Serializable source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = decode(source, options);
        // a bounds-only result is decoded once more at full size
        if (!options.inJustDecodeBounds) {
            return bitmap;
        }
        // Sample size 1 means no downsampling on the second pass.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        return decode(source, options);
    }

    /**
     * Implementations get the shared options object; whatever they leave in inJustDecodeBounds
     * decides whether decodeBitmap calls them a second time.
     */
    public abstract Bitmap decode(Serializable source, BitmapFactory.Options options);
}
