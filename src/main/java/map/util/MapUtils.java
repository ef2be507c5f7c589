/*
 * Static helpers grouped around a location and upload stack. Two synchronized methods queue jobs
 * on the shared TaskQueue, and each skips a key that is already queued. File helpers extract zips,
 * delete trees, create parent folders and choose a writable base directory. Formatting helpers
 * build device, OS and shortened IP strings, and other helpers compare a SQLite table with its
 * definition and read assets. resolveLocation turns two native calls into location fixes and
 * writes them back onto its argument objects. The only shared state is the static fields, several
 * of them volatile.
 */
package map.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import queue.Job;
import queue.TaskQueue;

import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.download.ByteArrayPool;
import app.flow.TabStyleHelper;
import app.map.MapLog;
import app.map.ResultHandler;
import app.cache.CachedResponse;
import app.cache.ResponseCache;
import app.support.AppContext;
import app.util2.CommonUtils;
import app.wifi.NetworkState;

import config.ConfigConstants;

import com.autonavi.jni.location.security.NativeCore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import location.ExtLocation;

import util.LocationUtil;

import iod.IodEngine;

import schema.ColumnDef;

import flags.FeatureFlags;

import codec.ByteEncoder;

import state.SharedState;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class MapUtils {

    public static boolean initialized;

    /** Set once the upload stack's DNS preload has been scheduled. */
    public static boolean enabled;

    public static Boolean cachedStatus;

    public static volatile SharedState sharedState;

    /** The host app's data report receiver; null while the app has not registered one. */
    public static volatile DataReportListener cacheInstance;

    /** The location service's hub, set once the service has finished its start-up. */
    public static volatile app.bridge.CallbackHub hub;

    /**
     * Queues a WorkTask keyed by resultHandler.payload unless the feature flag is off, the payload
     * is blank or a job with that key is already queued. Being static synchronized, it shares the
     * class lock with scheduleCheck, so no call to either method can slip in between the contains
     * check and the enqueue.
     */
    public static synchronized void scheduleTask(com.google.android.flexbox.UploadClientConfig requester, ByteEncoder byteEncoder, ResultHandler resultHandler) {
        // getClass() only dereferences appContext, so an unset context throws NullPointerException
        // before anything is checked or queued.
        AppContext.appContext.getClass();
        if (!FeatureFlags.settings.enabled) {
            return;
        }
        if (TabStyleHelper.isBlank((String) resultHandler.payload)) {
            return;
        }
        final TaskQueue taskQueue = TaskQueue.instance;
        // Skip ids that are already queued.
        if (taskQueue.contains((String) resultHandler.payload)) {
            return;
        }
        final String listId = (String) resultHandler.payload;
        WorkTask workTask = new WorkTask(requester, byteEncoder, resultHandler, 9, false);
        // The payload serves as both the WorkTask input and the job key checked above, so a second
        // call with the same id adds nothing while the first job is pending.
        taskQueue.enqueue(new Job(workTask, listId, 0));
    }

    /**
     * Before an upload (CardUseCallback): queues, once per access key and bucket of the upload
     * token, a check of the upload zone's cached region reply for them. The check drops a reply
     * that lists no usable host, so the next region query asks the server again.
     */
    public static synchronized void scheduleCheck(com.google.android.flexbox.UploadClientConfig config, final ResponseCache zone, ResultHandler token) {
        if (zone == null || token == null) {
            return;
        }
        // Region replies are kept under "accessKey:bucket".
        final String key = token.delegate + ":" + token.listener;
        final TaskQueue taskQueue = TaskQueue.instance;
        // An accessKey:bucket pair already waiting in the queue is not queued a second time.
        if (taskQueue.contains(key)) {
            return;
        }
        taskQueue.enqueue(new Job(new Runnable() {
            @Override
            public void run() {
                // The check runs later on the queue, so it sees the entry as it is at that moment.
                // An absent entry is left alone.
                CachedResponse cached = zone.entries.get(key);
                if (cached != null && !cached.isValid()) {
                    zone.entries.remove(key);
                }
            }
        }, key, 0));
    }

    /**
     * Returns size * 1000 / millis with truncating division; for example (3, 1500) gives 2. Returns
     * null when size is negative or millis is zero. A negative millis is accepted, and a null
     * argument throws when unboxed.
     */
    public static Long computeRate(Long size, Long millis) {
        if (size < 0 || millis.longValue() == 0) {
            return null;
        }
        // Multiplying before dividing keeps sub-second precision, but the product wraps for sizes
        // above Long.MAX_VALUE / 1000.
        return Long.valueOf((size.longValue() * 1000) / millis.longValue());
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms reads as 1 s.
        return currentTimeMillis() / 1000;
    }

    public static long currentTimeMillis() {
        return (new Date()).getTime();
    }

    /**
     * Returns a negative value when end is earlier than start. Returns 0 when either date is
     * null.
     */
    public static long elapsedMillis(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        return end.getTime() - start.getTime();
    }

    /**
     * Extracts each entry under targetPath, creating missing parent folders before writing and
     * copying file data in 1024-byte chunks. The caller's stream is closed through the wrapping
     * streams whether extraction succeeds or throws.
     */
    public static void unzip(InputStream inputStream, String targetPath) throws IOException {
        CheckedInputStream checkedInputStream = new CheckedInputStream(inputStream, new CRC32());
        ZipInputStream zipInputStream = new ZipInputStream(checkedInputStream);
        try {
            File file = new File(targetPath);
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // Stop at entry names that could escape the target directory.
                if (TextUtils.isEmpty(name) || name.contains("..") || name.contains("\\") || name.contains("%")) {
                    // This ends the whole extraction, not just this entry. Entries already written
                    // stay on disk, and later entries are never read.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(file.getPath());
                sb.append(File.separator);
                sb.append(name);
                File entryFile = new File(sb.toString());
                // Needed because a file entry such as a/b/c.txt can come before any directory
                // entry for a/b, or with none at all.
                ensureParentDir(entryFile);
                if (!nextEntry.isDirectory()) {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(entryFile));
                    try {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = zipInputStream.read(buffer, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, read);
                        }
                    } finally {
                        bufferedOutputStream.close();
                    }
                } else {
                    entryFile.mkdirs();
                }
                // closeEntry skips any unread data of this entry, so that getNextEntry starts at
                // the next header.
                zipInputStream.closeEntry();
            }
        } finally {
            zipInputStream.close();
            checkedInputStream.close();
        }
    }

    /**
     * Deletes depth first. It returns false for null or a missing path, and it stops at the first
     * child file that will not delete or the first subtree that reports false, leaving the
     * remaining children in place. The results of deleting emptied subfolders and the path itself
     * are not checked, so true means only that no earlier check failed.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isFile()) {
                        if (!listFiles[i].delete()) {
                            return false;
                        }
                    } else if (!deleteRecursively(listFiles[i])) {
                        return false;
                    } else {
                        listFiles[i].delete();
                    }
                }
            }
        }
        file.delete();
        return true;
    }

    // Returns null for generic chipset/platform vendor names or when the model already contains the vendor.
    public static String normalizeVendor(String vendor, String model) {
        // Both lowercasings use the default locale. For example, vendor "MTK" lowers to "mtk" and
        // gives null, and vendor "Foo" with model "foo x1" also gives null because the model
        // contains "foo". A null vendor or model throws.
        String lowerCase = vendor.toLowerCase(Locale.getDefault());
        if (lowerCase.startsWith("unknown") || lowerCase.startsWith("alps") || lowerCase.startsWith("android") || lowerCase.startsWith("sprd") || lowerCase.startsWith("spreadtrum") || lowerCase.startsWith("rockchip") || lowerCase.startsWith("wondermedia") || lowerCase.startsWith("mtk") || lowerCase.startsWith("mt65") || lowerCase.startsWith("nvidia") || lowerCase.startsWith("brcm") || lowerCase.startsWith("marvell") || model.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
            return null;
        }
        return vendor;
    }

    /**
     * Recurses up to the topmost missing ancestor, then calls mkdir on each level on the way back
     * down. The file itself is never created.
     */
    public static void ensureParentDir(File file) {
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            ensureParentDir(parentFile);
            parentFile.mkdir();
        }
    }

    // Keeps only the first two octets of an IPv4 address.
    public static String formatIpv4(String ip, String message) {
        if (message == null) {
            message = "";
        }
        String[] split = ip.split("\\.");
        return message + "-" + (split.length == 4 ? Integer.parseInt(split[0]) + "-" + Integer.parseInt(split[1]) : null);
    }

    // Expands an IPv6 address to zero-padded groups and keeps the first four.
    public static String formatIpv6(String ip, String message) {
        if (message == null) {
            message = "";
        }
        // split keeps leading empty strings but drops trailing ones, so a "::" gap shows up as an
        // empty element where the left-to-right scan stops.
        String[] split = ip.split(":");
        String[] groups = new String[8];
        String[] zeroGroups = new String[8];
        zeroGroups[0] = "0000";
        zeroGroups[1] = "0000";
        zeroGroups[2] = "0000";
        zeroGroups[3] = "0000";
        zeroGroups[4] = "0000";
        zeroGroups[5] = "0000";
        zeroGroups[6] = "0000";
        zeroGroups[7] = "0000";
        // Indexed by group length, so a group of length n gets 4 - n leading zeros. A group longer
        // than four characters throws ArrayIndexOutOfBoundsException.
        String[] padding = {"0000", "000", "00", "0", ""};
        groups[0] = zeroGroups[0];
        groups[1] = zeroGroups[1];
        groups[2] = zeroGroups[2];
        groups[3] = zeroGroups[3];
        groups[4] = zeroGroups[4];
        groups[5] = zeroGroups[5];
        groups[6] = zeroGroups[6];
        groups[7] = zeroGroups[7];
        // Fills groups from the left up to the first empty element, then from the right back
        // toward it. Any slots between the two passes keep "0000", which is how the compressed gap
        // is expanded.
        int front = 0;
        while (front < split.length) {
            if (split[front].length() <= 0) {
                break;
            }
            groups[front] = padding[split[front].length()] + split[front];
            front++;
        }
        int back = split.length - 1;
        int backSlot = 7;
        while (front < back) {
            if (split[back].length() <= 0) {
                break;
            }
            groups[backSlot] = padding[split[back].length()] + split[back];
            back--;
            backSlot--;
        }
        // Example: "fe80::1" splits into [fe80, "", 1]. The left pass sets groups[0] to fe80 and
        // stops at the empty element, and the right pass puts 0001 in groups[7]. The first four
        // groups (fe80, 0000, 0000, 0000) then go to TabStyleHelper.join with "-", after message
        // and "-ipv6-".
        String[] copyOfRange = Arrays.copyOfRange(groups, 0, 4);
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append("-ipv6-");
        sb.append(TabStyleHelper.join(copyOfRange, "-"));
        message = sb.toString();
        return message;
    }

    public static String formatIpAddress(String ip, String message) {
        if (ip != null && ip.length() != 0) {
            if (ip.contains(":")) {
                message = MapUtils.formatIpv6(ip, message);
            } else if (ip.contains(".")) {
                message = MapUtils.formatIpv4(ip, message);
            }
        }
        return message;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException unused) {
            unused.printStackTrace();
            return 0;
        }
    }

    /**
     * Tries, in order: the path saved in preferences, proven by a probe file; a subfolder of the
     * external files directory, which is saved to preferences once usable; and a subfolder of the
     * cache directory. Returns null only for a null context.
     */
    public static String getBasePath(Context context) {
        String result = null;
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("base_path", Context.MODE_PRIVATE);
        int latestVersion = ConfigConstants.logLevel;
        String storedPath = sharedPreferences.getString("map_base_path_v44", "");
        StringBuilder sb = new StringBuilder();
        sb.append(context.getExternalFilesDir("").getAbsolutePath());
        sb.append(File.separatorChar);
        String externalPath = sb.toString();
        // A saved path that is not under the current external files directory is discarded, and
        // the external subfolder is chosen again.
        if (storedPath != null && !storedPath.contains(externalPath)) {
            storedPath = null;
        }
        if (storedPath != null && storedPath.length() > 2) {
            File storedDir = new File(storedPath);
            if (!storedDir.exists()) {
                storedDir.mkdir();
            }
            if (storedDir.isDirectory()) {
                try {
                    if (storedDir.canWrite()) {
                        File probeFile = new File(storedDir, "amap.tmp");
                        probeFile.createNewFile();
                        // The saved path is returned only if the probe file actually appears after
                        // createNewFile; the probe is then removed.
                        if (probeFile.exists()) {
                            probeFile.delete();
                            return storedPath;
                        }
                    }
                } catch (IOException unused) {
                    unused.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the saved directory exists but the probe failed. The cache
                // subfolder is returned without touching preferences, so the saved path is tried
                // again on the next call.
                StringBuilder cacheBuilder = new StringBuilder();
                cacheBuilder.append(context.getCacheDir().toString());
                cacheBuilder.append("/amap/");
                String cachePath = cacheBuilder.toString();
                if (cachePath != null && cachePath.length() > 2) {
                    File cacheDir = new File(cachePath);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdir();
                    }
                    if (cacheDir.isDirectory()) {
                        return cachePath;
                    }
                }
            }
        }
        StringBuilder externalBuilder = new StringBuilder();
        externalBuilder.append(context.getExternalFilesDir("").getAbsolutePath());
        externalBuilder.append(File.separatorChar);
        String externalDir = externalBuilder.toString();
        StringBuilder basePathBuilder = new StringBuilder();
        basePathBuilder.append(externalDir);
        basePathBuilder.append("/amap/");
        String basePath = basePathBuilder.toString();
        if (basePath != null && basePath.length() > 2) {
            File baseDir = new File(basePath);
            if (!baseDir.exists()) {
                baseDir.mkdir();
            }
            if (baseDir.isDirectory() && baseDir.canWrite()) {
                // Only this branch writes preferences, so the saved value is always this external
                // subfolder path.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("map_base_path_v44", basePath);
                edit.commit();
                return basePath;
            }
        }
        StringBuilder fallbackBuilder = new StringBuilder();
        fallbackBuilder.append(context.getCacheDir().toString());
        fallbackBuilder.append("/amap/");
        String fallbackPath = fallbackBuilder.toString();
        // Final fallback: the cache subfolder path is returned even when its directory could not
        // be created, so a caller can receive a path that does not exist.
        if (fallbackPath != null) {
            if (fallbackPath.length() <= 2) {
                result = fallbackPath;
            } else {
                File fallbackDir = new File(fallbackPath);
                if (!fallbackDir.exists()) {
                    fallbackDir.mkdir();
                }
                if (fallbackDir.isDirectory()) {
                    return fallbackPath;
                }
                result = fallbackPath;
            }
        }
        return result;
    }

    // Returns true when the table is missing or its columns differ from the definition.
    public static boolean isSchemaOutdated(SQLiteDatabase database, MultiTypeHandler tableDef) {
        boolean outdated = false;
        boolean tableExists;
        String tableName = (String) tableDef.target;
        // A null or closed database counts as a missing table, so the method returns true without
        // running any query.
        if (database == null || !database.isOpen()) {
            tableExists = false;
        } else {
            Cursor cursor = null;
            try {
                // The table name is bound as a parameter here. A query that throws is reported,
                // and the table is treated as missing.
                cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
                tableExists = cursor.moveToFirst() ? cursor.getInt(0) > 0 : false;
            } catch (Exception e) {
                TabStyleHelper.report(e);
                tableExists = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (!tableExists) {
            return true;
        }
        // The column names of this cursor describe the current table even when it has no rows. The
        // table name is concatenated into the SQL because SQLite cannot bind identifiers.
        Cursor columnsCursor = database.rawQuery("select * from ".concat(tableName), null);
        if (columnsCursor == null) {
            return false;
        }
        try {
            int size = ((ArrayList) tableDef.value).size();
            // Column counts must match first, then every existing column name must match some
            // definition name, in any order. For example, definitions [id, name] against columns
            // (name, id) are current, but against (id, title) they are outdated.
            if (size != columnsCursor.getColumnCount()) {
                return true;
            }
            if (size > 0) {
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    String columnName = columnsCursor.getColumnName(i);
                    int defIndex = 0;
                    int matchIndex = -1;
                    while (true) {
                        if (defIndex < size) {
                            if (((ColumnDef) ((ArrayList) tableDef.value).get(defIndex)).name.equals(columnName)) {
                                matchIndex = defIndex;
                                break;
                            }
                            defIndex++;
                        } else {
                            break;
                        }
                    }
                    if (matchIndex == -1) {
                        outdated = true;
                        break;
                    }
                    i++;
                }
            }
            return outdated;
        } finally {
            columnsCursor.close();
        }
    }

    public static byte[] readAsset(Context context, String fileName) {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(fileName);
            // The buffer is sized from available(). A zero size returns null, and an IOException
            // or OutOfMemoryError is logged and also returns null. The stream is closed in every
            // case.
            int available = inputStream.available();
            if (available == 0) {
                return null;
            }
            byte[] data = new byte[available];
            int i = 0;
            while (i < available) {
                // read may return fewer bytes than asked for, so the offset advances by each count
                // until the buffer is full.
                i += inputStream.read(data, i, available - i);
            }
            return data;
        } catch (IOException e) {
            MapLog.log("[map][function][res]", "read file from assets failed " + e.getMessage());
            return null;
        } catch (OutOfMemoryError error) {
            MapLog.log("[map][function][res]", "read file from assets failed " + error.getMessage());
            return null;
        } finally {
            MapUtils.closeStreamQuietly(inputStream);
        }
    }

    public static void closeStreamQuietly(InputStream inputStream) {
        // For a ZipInputStream, the current entry is closed before the stream. Any Throwable,
        // Errors included, is swallowed.
        if (inputStream != null) {
            try {
                if (inputStream instanceof ZipInputStream) {
                    ((ZipInputStream) inputStream).closeEntry();
                }
                inputStream.close();
            } catch (Throwable unused) {
            }
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        // Swallowing any Throwable from close lets this run in finally blocks without replacing an
        // exception that is already in flight.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static String getCacheDirPath() {
        // Returns null when no context can be resolved. Otherwise it returns the absolute cache
        // directory with a fixed subfolder name appended, without creating that subfolder.
        Context resolveContext = AppContext.resolveContext();
        if (resolveContext == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(resolveContext.getCacheDir().getAbsolutePath());
        sb.append("/qiniu");
        return sb.toString();
    }

    public static String getDeviceInfo() {
        String fallback = "-";
        try {
            String model = Build.MODEL != null ? Build.MODEL.trim() : "";
            // Builds "vendor/model/sdk". The manufacturer is tried first, and the brand only when
            // normalizeVendor returns null or empty for it. Any Throwable, such as trim on a null
            // MANUFACTURER or BRAND, returns "-" instead.
            String vendor = MapUtils.normalizeVendor(Build.MANUFACTURER.trim(), model);
            if (TextUtils.isEmpty(vendor)) {
                vendor = MapUtils.normalizeVendor(Build.BRAND.trim(), model);
            }
            String sdk = "";
            if (Build.VERSION.SDK != null) {
                sdk = Build.VERSION.SDK;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(vendor);
            sb.append("/");
            sb.append(model);
            sb.append("/");
            sb.append(sdk);
            return sb.toString();
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    public static String getOsVersion() {
        String version = "-";
        try {
            if (Build.VERSION.RELEASE != null) {
                String release = Build.VERSION.RELEASE.trim();
                StringBuilder sb = new StringBuilder();
                // Keep printable ASCII only.
                for (int i = 0; i < release.length(); i++) {
                    char ch = release.charAt(i);
                    // Keeps character codes 32 to 126, so "12\tbeta" becomes "12beta" and
                    // non-ASCII letters are dropped. A null RELEASE, or any Throwable, leaves "-".
                    if (ch > 31 && ch < 127) {
                        sb.append(ch);
                    }
                }
                version = sb.toString();
            }
        } catch (Throwable ignored) {
        }
        return version;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError, and returns normally for
     * anything else. A catch-all handler can call it first and then handle whatever remains.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    public void onIdle() {
    }

    public void onButtonAttached(FloatingActionButton btn) {
    }

    /**
     * Computes up to two fixes from native calls: one from the connected network's readings and
     * one from the wifi scan text. Each fix is stored on its source object, statistics are
     * counted, and the method returns the wifi fix, else the network fix, else null. The second
     * call receives the first fix's g and f as a hint, so the two stages must run in this order.
     */
    public static ExtLocation resolveLocation(NetworkState networkState, ByteArrayPool wifiScan, int minLevel) {
        String fileHint;
        String wifiResult;
        ExtLocation fileLocation = null;
        ExtLocation wifiLocation = null;
        // The first stage runs only when the network is connected with a signalLevel above 60;
        // otherwise fileLocation stays null.
        if (!networkState.connected || networkState.signalLevel <= 60) {
            fileLocation = null;
        } else {
            try {
                IodEngine iodEngine = ContextUtils.resolver;
                int frequency = networkState.frequency;
                int rssi = networkState.rssi;
                int linkSpeed = networkState.linkSpeed;
                String fileResult = null;
                // getClass() only forces a NullPointerException when ContextUtils.resolver is
                // unset. The outer catch turns that into a missing fix.
                iodEngine.getClass();
                try {
                    fileResult = NativeCore.gcl(frequency, rssi, linkSpeed);
                } catch (Throwable error) {
                    CommonUtils.logThrowable("a", error);
                }
                if (fileResult != null) {
                    // The reply is read as comma-separated text: field 0 is longitude, field 1
                    // latitude, and field 2 is parsed as an int into k. For example, "1.5,2.5,30"
                    // gives 1.5, 2.5 and 30. A short or non-numeric reply throws, and the outer
                    // catch leaves no fix.
                    String[] split = fileResult.split(",");
                    ExtLocation fileFix = new ExtLocation();
                    ContextUtils.monitor.getClass();
                    fileFix.d = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    sb.append(0);
                    fileFix.setAdcode(sb.toString());
                    fileFix.a = "file";
                    fileFix.setLongitude(Double.parseDouble(split[0]));
                    fileFix.setLatitude(Double.parseDouble(split[1]));
                    fileFix.k = Integer.parseInt(split[2]);
                    fileLocation = fileFix;
                }
            } catch (Throwable ignored) {
                fileLocation = null;
            }
        }
        int currentLinkSpeed = networkState.linkSpeed;
        // The wifi stage runs whenever the scan buffer has text, whether or not the first stage
        // ran. The buffer must hold a StringBuilder, because this cast sits outside the try.
        if (((StringBuilder) wifiScan.buffer).length() > 0) {
            String scanText = ((StringBuilder) wifiScan.buffer).toString();
            try {
                if (fileLocation == null) {
                    // The hint is null without a first-stage fix; otherwise it is g, then f,
                    // joined by a comma.
                    fileHint = null;
                } else {
                    StringBuilder hintBuilder = new StringBuilder();
                    hintBuilder.append(fileLocation.g);
                    hintBuilder.append(",");
                    hintBuilder.append(fileLocation.f);
                    fileHint = hintBuilder.toString();
                }
                IodEngine wifiEngine = ContextUtils.resolver;
                int level = wifiScan.level;
                wifiEngine.getClass();
                try {
                    wifiResult = NativeCore.gwl(scanText, level, minLevel, fileHint, currentLinkSpeed);
                } catch (Throwable error) {
                    CommonUtils.logThrowable("a", error);
                    wifiResult = null;
                }
                // Parsed the same way as the first-stage reply, but the fix is tagged "wifioff"
                // instead of "file".
                if (wifiResult != null) {
                    String[] wifiFields = wifiResult.split(",");
                    ExtLocation wifiFix = new ExtLocation();
                    ContextUtils.monitor.getClass();
                    wifiFix.d = System.currentTimeMillis();
                    StringBuilder adcodeBuilder = new StringBuilder();
                    adcodeBuilder.append(0);
                    wifiFix.setAdcode(adcodeBuilder.toString());
                    wifiFix.a = "wifioff";
                    wifiFix.setLongitude(Double.parseDouble(wifiFields[0]));
                    wifiFix.setLatitude(Double.parseDouble(wifiFields[1]));
                    wifiFix.k = Integer.parseInt(wifiFields[2]);
                    wifiLocation = wifiFix;
                } else {
                    wifiLocation = null;
                }
            } catch (Throwable ignored) {
                wifiLocation = null;
            }
        }
        // Both fields are overwritten on every call, with null when a stage is skipped or fails.
        // This must happen before the counts below, which read these fields.
        networkState.location = fileLocation;
        wifiScan.location = wifiLocation;
        // The wifi result takes precedence over the file result.
        ExtLocation best = wifiLocation != null ? wifiLocation : fileLocation != null ? fileLocation : null;
        // Counts nest: one code for a non-empty ssid, another when the network is also connected,
        // and a third when a first-stage fix was stored as well.
        if (!LocationUtil.isEmpty(networkState.ssid)) {
            com.bumptech.glide.SharedUtils.countStat(100501);
            if (networkState.connected) {
                com.bumptech.glide.SharedUtils.countStat(100503);
                if (networkState.location != null) {
                    com.bumptech.glide.SharedUtils.countStat(100505);
                }
            }
        }
        // For a scan with results and a level above 0, one code is counted when the level reaches
        // minLevel and another when it falls short. A further code is counted when the wifi stage
        // produced a fix.
        if (wifiScan.count > 0) {
            com.bumptech.glide.SharedUtils.countStat(100502);
            if (wifiScan.level > 0) {
                if (wifiScan.level >= minLevel) {
                    com.bumptech.glide.SharedUtils.countStat(100504);
                } else {
                    com.bumptech.glide.SharedUtils.countStat(100514);
                }
                if (((ExtLocation) wifiScan.location) != null) {
                    com.bumptech.glide.SharedUtils.countStat(100506);
                }
            }
        }
        // The returned object is the same instance stored on networkState or wifiScan, so
        // these fields also change there.
        if (best != null) {
            best.coordType = "1";
            try {
                // parseInt("1") always yields 1, so locType becomes 1 and the catch is never
                // entered.
                best.locType = Integer.parseInt("1");
            } catch (Exception e) {
            }
        }
        return best;
    }
}
