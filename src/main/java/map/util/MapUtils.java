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
     * Synchronized so that the contains check and the enqueue cannot interleave with another call
     * to this method.
     */
    public static synchronized void scheduleTask(com.google.android.flexbox.c_2 requester, ByteEncoder byteEncoder, ResultHandler resultHandler) {
        // Throws NullPointerException here if the holder is null, before any flag is read.
        AppContext.appContext.getClass();
        if (!FeatureFlags.settings.enabled) {
            return;
        }
        // The payload is the job id, so blank ids are never queued.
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
        taskQueue.enqueue(new Job(workTask, listId, 0));
    }

    /**
     * Before an upload (CardUseCallback): queues, once per access key and bucket of the upload
     * token, a check of the upload zone's cached region reply for them. The check drops a reply
     * that lists no usable host, so the next region query asks the server again.
     */
    public static synchronized void scheduleCheck(com.google.android.flexbox.c_2 config, final ResponseCache zone, ResultHandler token) {
        if (zone == null || token == null) {
            return;
        }
        // Region replies are kept under "accessKey:bucket".
        final String key = token.delegate + ":" + token.listener;
        final TaskQueue taskQueue = TaskQueue.instance;
        if (taskQueue.contains(key)) {
            return;
        }
        taskQueue.enqueue(new Job(new Runnable() {
            @Override
            public void run() {
                CachedResponse cached = zone.entries.get(key);
                if (cached != null && !cached.isValid()) {
                    zone.entries.remove(key);
                }
            }
        }, key, 0));
    }

    /**
     * Returns j * 1000 / j2 with truncating division; for example (3, 1500) gives 2. Returns null
     * when j is negative or j2 is zero. A negative j2 is accepted, and a null argument throws when
     * unboxed.
     */
    public static Long computeRate(Long j, Long j2) {
        if (j < 0 || j2.longValue() == 0) {
            return null;
        }
        return Long.valueOf((j.longValue() * 1000) / j2.longValue());
    }

    public static long currentTimeSeconds() {
        return currentTimeMillis() / 1000;
    }

    public static long currentTimeMillis() {
        return (new Date()).getTime();
    }

    /**
     * Returns a negative value when date2 is earlier than date. Returns 0 when either date is
     * null.
     */
    public static long elapsedMillis(Date date, Date date2) {
        if (date == null || date2 == null) {
            return 0;
        }
        return date2.getTime() - date.getTime();
    }

    public static void unzip(InputStream inputStream, String str) throws IOException {
        CheckedInputStream checkedInputStream = new CheckedInputStream(inputStream, new CRC32());
        ZipInputStream zipInputStream2 = new ZipInputStream(checkedInputStream);
        try {
            File file = new File(str);
            while (true) {
                ZipEntry nextEntry = zipInputStream2.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // Stop at entry names that could escape the target directory.
                if (TextUtils.isEmpty(name) || name.contains("..") || name.contains("\\") || name.contains("%")) {
                    // Stops the whole extraction, not just this entry. Files already written are kept,
                    // and the streams are still closed.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(file.getPath());
                sb.append(File.separator);
                sb.append(name);
                File file2 = new File(sb.toString());
                // Parent directories are created first, because an entry can come before the entry for
                // its directory.
                ensureParentDir(file2);
                if (!nextEntry.isDirectory()) {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2));
                    try {
                        byte[] bArr = new byte[1024];
                        while (true) {
                            // Returns -1 at the end of the current entry, not at the end of the archive.
                            int read = zipInputStream2.read(bArr, 0, 1024);
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(bArr, 0, read);
                        }
                    } finally {
                        bufferedOutputStream.close();
                    }
                } else {
                    file2.mkdirs();
                }
                zipInputStream2.closeEntry();
            }
        } finally {
            zipInputStream2.close();
            checkedInputStream.close();
        }
    }

    /**
     * Returns false at the first file that cannot be deleted, leaving the remaining files in
     * place.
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
                        // The recursive call has already deleted this directory, so the result of
                        // this call is ignored.
                        listFiles[i].delete();
                    }
                }
            }
        }
        // The result of this delete is ignored, so true is returned even if this file or directory
        // remains.
        file.delete();
        return true;
    }

    // Returns null for generic chipset/platform vendor names or when the model already contains the vendor.
    public static String normalizeVendor(String str, String str2) {
        String lowerCase = str.toLowerCase(Locale.getDefault());
        // Prefixes and the contained-in-model test are checked after lowercasing with the default
        // locale. For example, vendor "abc" with model "ABC X1" returns null. A null vendor
        // throws.
        if (lowerCase.startsWith("unknown") || lowerCase.startsWith("alps") || lowerCase.startsWith("android") || lowerCase.startsWith("sprd") || lowerCase.startsWith("spreadtrum") || lowerCase.startsWith("rockchip") || lowerCase.startsWith("wondermedia") || lowerCase.startsWith("mtk") || lowerCase.startsWith("mt65") || lowerCase.startsWith("nvidia") || lowerCase.startsWith("brcm") || lowerCase.startsWith("marvell") || str2.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
            return null;
        }
        return str;
    }

    /**
     * Creates missing ancestors from the top down. The file must have a parent, or getParentFile
     * returns null and this throws.
     */
    public static void ensureParentDir(File file) {
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            ensureParentDir(parentFile);
            parentFile.mkdir();
        }
    }

    // Keeps only the first two octets of an IPv4 address.
    public static String formatIpv4(String str, String str2) {
        if (str2 == null) {
            str2 = "";
        }
        String[] split = str.split("\\.");
        return str2 + "-" + (split.length == 4 ? Integer.parseInt(split[0]) + "-" + Integer.parseInt(split[1]) : null);
    }

    // Expands an IPv6 address to zero-padded groups and keeps the first four.
    public static String formatIpv6(String str, String str2) {
        if (str2 == null) {
            str2 = "";
        }
        String[] split = str.split(":");
        String[] strArr = new String[8];
        String[] strArr2 = new String[8];
        strArr2[0] = "0000";
        strArr2[1] = "0000";
        strArr2[2] = "0000";
        strArr2[3] = "0000";
        strArr2[4] = "0000";
        strArr2[5] = "0000";
        strArr2[6] = "0000";
        strArr2[7] = "0000";
        // Indexed by group length, it pads each group to four digits. A group longer than four
        // characters throws.
        String[] strArr3 = {"0000", "000", "00", "0", ""};
        strArr[0] = strArr2[0];
        strArr[1] = strArr2[1];
        strArr[2] = strArr2[2];
        strArr[3] = strArr2[3];
        strArr[4] = strArr2[4];
        strArr[5] = strArr2[5];
        strArr[6] = strArr2[6];
        strArr[7] = strArr2[7];
        int i2 = 0;
        // Fills groups from the front up to the empty part that "::" leaves.
        while (i2 < split.length) {
            if (split[i2].length() <= 0) {
                break;
            }
            strArr[i2] = strArr3[split[i2].length()] + split[i2];
            i2++;
        }
        int length2 = split.length - 1;
        int i3 = 7;
        // Fills groups from the back, so the groups after "::" line up at the end. For
        // "2001:db8::1" the first four groups are 2001, 0db8, 0000, 0000.
        while (i2 < length2) {
            if (split[length2].length() <= 0) {
                break;
            }
            strArr[i3] = strArr3[split[length2].length()] + split[length2];
            length2--;
            i3--;
        }
        String[] copyOfRange = Arrays.copyOfRange(strArr, 0, 4);
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("-ipv6-");
        sb.append(TabStyleHelper.join(copyOfRange, "-"));
        str2 = sb.toString();
        return str2;
    }

    public static String formatIpAddress(String ip, String message) {
        if (ip != null && ip.length() != 0) {
            // The colon is tested first because an IPv6 address with an embedded IPv4 part also
            // contains dots. A null or empty ip returns message unchanged.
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
            // Returns 0 when the package cannot be found.
            return 0;
        }
    }

    public static String getBasePath(Context context) {
        String str = null;
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("base_path", 0);
        int latestVersion = ConfigConstants.logLevel;
        String string = sharedPreferences.getString("map_base_path_v44", "");
        StringBuilder sb = new StringBuilder();
        sb.append(context.getExternalFilesDir("").getAbsolutePath());
        sb.append(File.separatorChar);
        String externalPath = sb.toString();
        // A stored path that is not under the current external files directory is discarded and
        // chosen again.
        if (string != null && !string.contains(externalPath)) {
            string = null;
        }
        if (string != null && string.length() > 2) {
            File file = new File(string);
            if (!file.exists()) {
                file.mkdir();
            }
            if (file.isDirectory()) {
                try {
                    // Writability is tested by creating and then deleting a temporary file, not
                    // just by canWrite.
                    if (file.canWrite()) {
                        File file2 = new File(file, "amap.tmp");
                        file2.createNewFile();
                        if (file2.exists()) {
                            file2.delete();
                            return string;
                        }
                    }
                } catch (IOException unused) {
                    unused.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when the stored directory exists but the write test fails. The
                // cache path is returned, and the stored preference is left unchanged.
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context.getCacheDir().toString());
                sb2.append("/amap/");
                String sb3 = sb2.toString();
                if (sb3 != null && sb3.length() > 2) {
                    File file3 = new File(sb3);
                    if (!file3.exists()) {
                        file3.mkdir();
                    }
                    if (file3.isDirectory()) {
                        return sb3;
                    }
                }
            }
        }
        // This is the only branch that saves the path to the preferences, and only after it is
        // confirmed as a writable directory.
        StringBuilder sb4 = new StringBuilder();
        sb4.append(context.getExternalFilesDir("").getAbsolutePath());
        sb4.append(File.separatorChar);
        String sb5 = sb4.toString();
        StringBuilder sb6 = new StringBuilder();
        sb6.append(sb5);
        sb6.append("/amap/");
        String sb7 = sb6.toString();
        if (sb7 != null && sb7.length() > 2) {
            File file4 = new File(sb7);
            if (!file4.exists()) {
                file4.mkdir();
            }
            if (file4.isDirectory() && file4.canWrite()) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("map_base_path_v44", sb7);
                edit.commit();
                return sb7;
            }
        }
        // The last fallback returns the cache path even when it could not be made a directory.
        // Null is returned only for a null context.
        StringBuilder sb8 = new StringBuilder();
        sb8.append(context.getCacheDir().toString());
        sb8.append("/amap/");
        String sb9 = sb8.toString();
        if (sb9 != null) {
            if (sb9.length() <= 2) {
                str = sb9;
            } else {
                File file5 = new File(sb9);
                if (!file5.exists()) {
                    file5.mkdir();
                }
                if (file5.isDirectory()) {
                    return sb9;
                }
                str = sb9;
            }
        }
        return str;
    }

    // Returns true when the table is missing or its columns differ from the definition.
    public static boolean isSchemaOutdated(SQLiteDatabase sQLiteDatabase, MultiTypeHandler tableDef) {
        boolean z = false;
        boolean z2;
        String str = (String) tableDef.target;
        if (sQLiteDatabase == null || !sQLiteDatabase.isOpen()) {
            z2 = false;
        } else {
            Cursor cursor = null;
            try {
                cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", str});
                z2 = cursor.moveToFirst() ? cursor.getInt(0) > 0 : false;
            } catch (Exception e) {
                TabStyleHelper.report(e);
                z2 = false;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A missing table, or a null or closed database, counts as outdated. The method returns
        // here, so the second query never runs on such a database.
        if (!z2) {
            return true;
        }
        // The table name is concatenated into the query. With "select *", the column names are
        // available even when the table has no rows.
        Cursor rawQuery = sQLiteDatabase.rawQuery("select * from ".concat(str), null);
        if (rawQuery == null) {
            return false;
        }
        try {
            int size = ((ArrayList) tableDef.value).size();
            // The column counts must match, and each actual column name must appear somewhere in
            // the definition. Column order is ignored.
            if (size != rawQuery.getColumnCount()) {
                return true;
            }
            if (size > 0) {
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    String columnName = rawQuery.getColumnName(i);
                    int i2 = 0;
                    int i3 = -1;
                    while (true) {
                        if (i2 < size) {
                            if (((ColumnDef) ((ArrayList) tableDef.value).get(i2)).name.equals(columnName)) {
                                i3 = i2;
                                break;
                            }
                            i2++;
                        } else {
                            break;
                        }
                    }
                    if (i3 == -1) {
                        z = true;
                        break;
                    }
                    i++;
                }
            }
            return z;
        } finally {
            rawQuery.close();
        }
    }

    public static byte[] readAsset(Context context, String str) {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assets.open(str);
            // The buffer size comes from available(), which is taken as the whole asset length. An
            // empty asset returns null, not an empty array.
            int available = inputStream.available();
            if (available == 0) {
                return null;
            }
            byte[] bArr = new byte[available];
            int i = 0;
            while (i < available) {
                i += inputStream.read(bArr, i, available - i);
            }
            return bArr;
        } catch (IOException e) {
            MapLog.log("[map][function][res]", "read file from assets failed " + e.getMessage());
            return null;
        } catch (OutOfMemoryError e2) {
            MapLog.log("[map][function][res]", "read file from assets failed " + e2.getMessage());
            return null;
        } finally {
            MapUtils.closeStreamQuietly(inputStream);
        }
    }

    public static void closeStreamQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                // The current zip entry is closed before the stream. Every Throwable is swallowed,
                // including Errors.
                if (inputStream instanceof ZipInputStream) {
                    ((ZipInputStream) inputStream).closeEntry();
                }
                inputStream.close();
            } catch (Throwable unused) {
            }
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable th) {
            }
        }
    }

    public static String getCacheDirPath() {
        Context resolveContext = AppContext.resolveContext();
        // Returns null when no context can be resolved.
        if (resolveContext == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(resolveContext.getCacheDir().getAbsolutePath());
        sb.append("/qiniu");
        return sb.toString();
    }

    public static String getDeviceInfo() {
        String str = "-";
        try {
            String str2 = Build.MODEL != null ? Build.MODEL.trim() : "";
            // Uses the manufacturer, falls back to the brand, and produces "vendor/model/sdk". If
            // both are rejected, the vendor part becomes "null". Any exception gives "-".
            String vendor = MapUtils.normalizeVendor(Build.MANUFACTURER.trim(), str2);
            if (TextUtils.isEmpty(vendor)) {
                vendor = MapUtils.normalizeVendor(Build.BRAND.trim(), str2);
            }
            String sdk = "";
            if (Build.VERSION.SDK != null) {
                sdk = Build.VERSION.SDK;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(vendor);
            sb.append("/");
            sb.append(str2);
            sb.append("/");
            sb.append(sdk);
            return sb.toString();
        } catch (Throwable th) {
            return str;
        }
    }

    public static String getOsVersion() {
        String str = "-";
        try {
            if (Build.VERSION.RELEASE != null) {
                String trim = Build.VERSION.RELEASE.trim();
                StringBuilder sb = new StringBuilder();
                // Keep printable ASCII only.
                for (int i = 0; i < trim.length(); i++) {
                    char charAt = trim.charAt(i);
                    // Keeps characters 32 to 126 only.
                    if (charAt > 31 && charAt < 127) {
                        sb.append(charAt);
                    }
                }
                str = sb.toString();
            }
        } catch (Throwable th) {
        }
        return str;
    }

    /**
     * Any other throwable returns normally, so the caller can carry on after handling it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * No-op by default.
     */
    public void onIdle() {
    }

    public void onButtonAttached(FloatingActionButton btn) {
    }

    public static ExtLocation resolveLocation(NetworkState networkState, ByteArrayPool fastArrayList, int i) {
        String str;
        String str2;
        ExtLocation dLocation = null;
        ExtLocation wifiLocation = null;
        // The native file lookup runs only when connected and the signal level is above 60.
        // Otherwise the file result stays null.
        if (!networkState.connected || networkState.signalLevel <= 60) {
            dLocation = null;
        } else {
            try {
                IodEngine iodEngine = ContextUtils.resolver;
                int i2 = networkState.frequency;
                int i3 = networkState.rssi;
                int i4 = networkState.linkSpeed;
                String str3 = null;
                iodEngine.getClass();
                try {
                    str3 = NativeCore.gcl(i2, i3, i4);
                } catch (Throwable th) {
                    CommonUtils.logThrowable("a", th);
                }
                if (str3 != null) {
                    // The native result is "longitude,latitude,accuracy". A missing or unparsable
                    // field lands in the catch and yields null.
                    String[] split = str3.split(",");
                    ExtLocation dLocation2 = new ExtLocation();
                    ContextUtils.monitor.getClass();
                    dLocation2.d = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    sb.append(0);
                    dLocation2.setAdcode(sb.toString());
                    dLocation2.a = "file";
                    dLocation2.setLongitude(Double.parseDouble(split[0]));
                    dLocation2.setLatitude(Double.parseDouble(split[1]));
                    dLocation2.k = Integer.parseInt(split[2]);
                    dLocation = dLocation2;
                }
            } catch (Throwable th2) {
                dLocation = null;
            }
        }
        int i5 = networkState.linkSpeed;
        // The second lookup runs only when the buffer has content. It passes the file result as a
        // "longitude,latitude" hint, or null.
        if (((StringBuilder) fastArrayList.buffer).length() > 0) {
            String sb2 = ((StringBuilder) fastArrayList.buffer).toString();
            try {
                if (dLocation == null) {
                    str = null;
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(dLocation.g);
                    sb3.append(",");
                    sb3.append(dLocation.f);
                    str = sb3.toString();
                }
                IodEngine iodEngine2 = ContextUtils.resolver;
                int i6 = fastArrayList.level;
                iodEngine2.getClass();
                try {
                    str2 = NativeCore.gwl(sb2, i6, i, str, i5);
                } catch (Throwable th3) {
                    CommonUtils.logThrowable("a", th3);
                    str2 = null;
                }
                if (str2 != null) {
                    String[] split2 = str2.split(",");
                    ExtLocation dLocation3 = new ExtLocation();
                    ContextUtils.monitor.getClass();
                    dLocation3.d = System.currentTimeMillis();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(0);
                    dLocation3.setAdcode(sb4.toString());
                    dLocation3.a = "wifioff";
                    dLocation3.setLongitude(Double.parseDouble(split2[0]));
                    dLocation3.setLatitude(Double.parseDouble(split2[1]));
                    dLocation3.k = Integer.parseInt(split2[2]);
                    wifiLocation = dLocation3;
                } else {
                    wifiLocation = null;
                }
            } catch (Throwable th4) {
                wifiLocation = null;
            }
        }
        // Both results are stored before the counters below run, because those checks read these
        // fields.
        networkState.location = dLocation;
        fastArrayList.location = wifiLocation;
        // The wifi result takes precedence over the file result.
        ExtLocation dLocation4 = wifiLocation != null ? wifiLocation : dLocation != null ? dLocation : null;
        if (!LocationUtil.isEmpty(networkState.ssid)) {
            com.bumptech.glide.e.b(100501);
            if (networkState.connected) {
                com.bumptech.glide.e.b(100503);
                if (networkState.location != null) {
                    com.bumptech.glide.e.b(100505);
                }
            }
        }
        if (fastArrayList.count > 0) {
            com.bumptech.glide.e.b(100502);
            if (fastArrayList.level > 0) {
                if (fastArrayList.level >= i) {
                    com.bumptech.glide.e.b(100504);
                } else {
                    com.bumptech.glide.e.b(100514);
                }
                if (((ExtLocation) fastArrayList.location) != null) {
                    com.bumptech.glide.e.b(100506);
                }
            }
        }
        // The returned object is the same instance stored on networkState or fastArrayList, so
        // these fields also change there.
        if (dLocation4 != null) {
            dLocation4.coordType = "1";
            try {
                dLocation4.locType = Integer.parseInt("1");
            } catch (Exception e) {
            }
        }
        return dLocation4;
    }
}
