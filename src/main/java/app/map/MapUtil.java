/*
 * Static helpers and process-wide settings for the map and search code. copyWithProgress copies a
 * file or directory tree while reporting progress and completion to a download task reached
 * through a ResultHandler. toCameraUpdate and fromPoint build CameraUpdate objects in map pixel
 * coordinates. The other methods read and write SharedPreferences, parse a public key, map service
 * error codes to NetworkException, configure EGL on a map surface and build a MapSource. The
 * static fields are shared mutable state; in this class only the synchronized setConfig writes
 * several of them at once.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.col._3sl.h2_2;
import com.amap.api.maps.model.CameraPosition;
import com.autonavi.amap.mapcore.IPoint;

import geom.point.PooledPoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class MapUtil {
    public static boolean debugFlag = true;
    public static boolean sdkFlag = false;
    /**
     * timeoutMs, pageSize, batchSize, mode and sdkFlag are set together by setConfig.
     */
    public static int timeoutMs = 1000;
    public static int pageSize = 20;
    public static int count = 0;
    public static int batchSize = 10;
    public static int mode = 0;
    public static float scaleFactor = 0.9f;
    public static boolean enableCache = true;
    public static boolean strictMode = false;
    public static boolean logEnabled = false;
    /**
     * volatile, so a source published by one thread is seen by other threads without locking.
     */
    public static volatile EngineConfig mapSource;
    public static int retryCount = 0;

    /**
     * Copies source to out, recursing through directories, and returns the running byte count that
     * began at startSize. downloadSize is the total used for percentages. When downTaskIntenal is
     * not null, its listener is cast to h2_2: the j and A fields hold the last reported percent
     * and its time, and v and u supply the MapTask to finish or fail.
     */
    public static long copyWithProgress(File source, File out, long startSize, long downloadSize, ResultHandler downTaskIntenal) {
        long downSize = startSize;
        // A startSize of zero is reported to the task as a failure and returned at once, before
        // anything is copied.
        if (downSize == 0L) {
            if (downTaskIntenal != null) {
                h2_2 downTask = (h2_2) downTaskIntenal.listener;
                ((MapTask) downTask.v).fail(((MapTask) downTask.u).stateCode);
            }

            return downSize;
        }

        String sourcePath = source.getAbsolutePath();
        String outPath = out.getAbsolutePath();

        try {
            File parent;
            if (source.isDirectory()) {
                // If out cannot be created, the IOException lands in the catch below, which
                // reports failure.
                if (!out.exists() && !out.mkdirs()) {
                    throw new IOException("Cannot create dir " + out.getAbsolutePath());
                } else {
                    String[] names = source.list();
                    int length = names != null ? names.length : 0;

                    for (int index = 0; index < length; ++index) {
                        File entry = new File(source, names[index]);
                        File target = entry.isDirectory() ? new File(out, source.getName()) : new File(new File(out, source.getName()), names[index]);
                        // The running total is passed through each recursive call so progress
                        // spans the whole tree.
                        downSize = copyWithProgress(entry, target, downSize, downloadSize, downTaskIntenal);
                    }

                    return downSize;
                }
            } else {
                parent = out.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("Cannot create dir " + parent.getAbsolutePath());
                }

                try (InputStream in = new FileInputStream(source); OutputStream outStream = new FileOutputStream(out)) {
                    // Copies in 1 KB chunks; try-with-resources closes both streams even when a
                    // read or write fails.
                    byte[] buf = new byte[1024];

                    int len;
                    while ((len = in.read(buf)) > 0) {
                        outStream.write(buf, 0, len);
                        downSize += len;
                        if (downTaskIntenal != null) {
                            h2_2 downTask = (h2_2) downTaskIntenal.listener;
                            // copy progress is mapped onto the 60..99 percent range
                            int progress = (int) ((float) downSize / (float) downloadSize * 100.0F * 0.39D + 60.0D);
                            // Halfway through, 0.5 * 100 * 0.39 + 60 = 79.5, which is cast to 79.
                            // The stored percent only rises, and only when more than 1000 ms have
                            // passed since the last stored time.
                            int diff = progress - downTask.j;
                            if (diff > 0) {
                                long curr = System.currentTimeMillis();
                                if (curr - downTask.A > 1000L) {
                                    downTask.j = progress;
                                    downTask.A = System.currentTimeMillis();
                                }
                            }
                        }
                    }

                    outStream.flush();
                }
                // Completion is accepted one byte short of downloadSize. The file named by payload
                // must be deleted first; if delete returns false, the method returns without
                // finishing or failing the task.
                if (downTaskIntenal != null && downSize >= downloadSize - 1L) {
                    h2_2 downTask = (h2_2) downTaskIntenal.listener;

                    try {
                        parent = new File((String) downTaskIntenal.payload);
                        if (!parent.delete()) {
                            return downSize;
                        }

                        File fx = (File) downTaskIntenal.delegate;
                        // The delegate File goes to SharedPrefs.removeFile, then progress is
                        // forced to 100 before finish is called.
                        SharedPrefs.removeFile(fx);
                        downTask.j = 100;
                        ((MapTask) downTask.v).finish();
                    } catch (Exception e) {
                        ((MapTask) downTask.v).fail(((MapTask) downTask.u).stateCode);
                    }
                }

                return downSize;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (downTaskIntenal != null) {
                h2_2 downTask = (h2_2) downTaskIntenal.listener;
                ((MapTask) downTask.v).fail(((MapTask) downTask.u).stateCode);
            }

            return downSize;
        }
    }

    /**
     * Reads key from the amap_search preferences as a string, returning the default value when the
     * key is absent.
     */
    public static Object getPrefValue(Context context, String key) {
        Object result = null;
        String typeName = "".getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("amap_search", Context.MODE_PRIVATE);
        String defaultValue = "";
        if ("String".equals(typeName)) {
            result = sp.getString(key, defaultValue);
        } else if ("Integer".equals(typeName)) {
            result = sp.getInt(key, (Integer) (Object) defaultValue);
        } else if ("Boolean".equals(typeName)) {
            result = sp.getBoolean(key, (Boolean) (Object) defaultValue);
        } else if ("Float".equals(typeName)) {
            result = sp.getFloat(key, (Float) (Object) defaultValue);
        } else if ("Long".equals(typeName)) {
            result = sp.getLong(key, (Long) (Object) defaultValue);
        }

        return result;
    }

    /**
     * Decodes encodedKey with StatsUtil, then builds an X.509 public key with the algorithm named
     * by the decoded parameter. A missing algorithm, a bad key spec and a NullPointerException are
     * each rethrown as a plain Exception with its own message. Other exceptions pass through
     * unchanged.
     */
    public static PublicKey parsePublicKey(String encodedKey) throws Exception {
        try {
            byte[] keyBytes = StatsUtil.decodeBytes(encodedKey);
            KeyFactory keyFactory = KeyFactory.getInstance(ParamEncoder.decode("EUlNB"));
            return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * A null position or target yields an update with no pixelCenter and NaN zoom, bearing and
     * tilt. apply then keeps the current camera apart from its clamping.
     */
    public static CameraUpdate toCameraUpdate(CameraPosition position) {
        CameraUpdate result = new CameraUpdate(0);
        if (position != null && position.target != null) {
            // Web Mercator projection of the target into map pixel coordinates
            PooledPoint point = new PooledPoint();
            // Multiplying by pi / 180 gives radians, and multiplying by the WGS84 equatorial
            // radius of 6378137 m gives Mercator x in metres. Longitude is first clamped to [-360,
            // 360].
            double lonRad = 0.017453292519943295 * Math.min(Math.max(position.target.longitude, -360.0), 360.0);
            double mercatorX = 6378137.0 * lonRad;
            // Latitude is clamped to the Web Mercator limit so that (1 + sin) / (1 - sin) stays
            // finite; at 90 degrees the divisor would be zero.
            double latitude = Math.min(Math.max(position.target.latitude, -85.0511287798), 85.0511287798);
            double latRad = 0.017453292519943295 * latitude;
            double sin = Math.sin(latRad);
            double logRatio = Math.log((1.0 + sin) / (1.0 - sin));
            double mercatorY = 6378137.0 * logRatio / 2.0;
            // 20037508 is half the projected world width (pi * 6378137). Adding it moves the
            // origin to the west edge, and subtracting y from it makes y grow southward. Both are
            // then divided by the same scale. At latitude 0, longitude 0 both metre values are 0,
            // so x equals y.
            point.x = (mercatorX + 20037508.0) / 0.14929106831550598;
            point.y = (20037508.0 - mercatorY) / 0.14929106831550598;
            result.pixelCenter = new PooledPoint(point.x, point.y);
            result.zoom = position.zoom;
            result.bearing = position.bearing;
            result.tilt = position.tilt;
        }

        return result;
    }

    /**
     * Only pixelCenter is set, so apply keeps the current zoom, bearing and tilt and moves the
     * center there. A point of (0, 0) is the exception, because apply ignores it.
     */
    public static CameraUpdate fromPoint(IPoint iPoint) {
        CameraUpdate cu = new CameraUpdate(0);
        cu.pixelCenter = new PooledPoint(iPoint.x, iPoint.y);
        return cu;
    }

    /**
     * Sizes outside 10..100 fall back to 20. batchSize only grows: a size of 60 raises it to 12 if
     * it was smaller, while a size of 5 becomes 20, and 20 / 5 = 4 leaves it unchanged.
     */
    public static synchronized void setConfig(int timeout, int size, int modeValue, boolean flag) {
        timeoutMs = timeout;
        sdkFlag = flag;
        if (size < 10 || size > 100) {
            size = 20;
        }

        pageSize = size;
        if (size / 5 > batchSize) {
            batchSize = size / 5;
        }

        mode = modeValue;
    }

    /**
     * Zero and 10000 return normally. Each listed code in 10001..10013, 20000..20003 and
     * 30000..30003 throws its matching NetworkException constant, and any other code throws one
     * built from errDesc.
     */
    public static void checkErrorCode(int errCode, String errDesc) throws NetworkException {
        if (errCode != 0) {
            switch(errCode) {
                case 10000:
                    break;
                case 10001:
                    throw new NetworkException(NetworkException.ERROR_10001);
                case 10002:
                    throw new NetworkException(NetworkException.ERROR_10002);
                case 10003:
                    throw new NetworkException(NetworkException.ERROR_10003);
                case 10004:
                    throw new NetworkException(NetworkException.ERROR_10004);
                case 10005:
                    throw new NetworkException(NetworkException.ERROR_10005);
                case 10006:
                    throw new NetworkException(NetworkException.ERROR_10006);
                case 10007:
                    throw new NetworkException(NetworkException.ERROR_10007);
                case 10008:
                    throw new NetworkException(NetworkException.ERROR_10008);
                case 10009:
                    throw new NetworkException(NetworkException.ERROR_10009);
                case 10010:
                    throw new NetworkException(NetworkException.ERROR_10010);
                case 10011:
                    throw new NetworkException(NetworkException.ERROR_10011);
                case 10012:
                    throw new NetworkException(NetworkException.ERROR_10012);
                case 10013:
                    throw new NetworkException(NetworkException.ERROR_10013);
                default:
                    switch(errCode) {
                        case 20000:
                            throw new NetworkException(NetworkException.ERROR_20000);
                        case 20001:
                            throw new NetworkException(NetworkException.ERROR_20001);
                        case 20002:
                            throw new NetworkException(NetworkException.ERROR_20002);
                        case 20003:
                            throw new NetworkException(NetworkException.ERROR_20003);
                        default:
                            switch(errCode) {
                                case 30000:
                                    throw new NetworkException(NetworkException.ERROR_30000);
                                case 30001:
                                    throw new NetworkException(NetworkException.ERROR_30001);
                                case 30002:
                                    throw new NetworkException(NetworkException.ERROR_30002);
                                case 30003:
                                    throw new NetworkException(NetworkException.ERROR_30003);
                                default:
                                    throw new NetworkException(errDesc);
                            }
                    }
            }
        }
    }

    /**
     * Installs an EglContextFactory and a config chooser that asks for the given red, green and
     * blue bit sizes with a fixed 16-bit depth and 8-bit stencil buffer.
     */
    public static void setEglConfig(GlMapSurface gLSurfaceView, int redSize, int greenSize, int blueSize) {
        gLSurfaceView.setEGLContextFactory(new EglContextFactory());
        EglConfigChooser chooser = new EglConfigChooser();
        chooser.attribValue = new int[1];
        chooser.red = redSize;
        chooser.green = greenSize;
        chooser.blue = blueSize;
        chooser.depthSize = 16;
        chooser.stencilSize = 8;
        gLSurfaceView.setEGLConfigChooser(chooser);
    }

    /**
     * Sets value on a SourceConfigBuilder, builds the SourceConfig and returns a MapSource over
     * it.
     */
    public static MapSource createSource(String value) {
        com.google.android.material.textfield.SourceConfigBuilder builder = new com.google.android.material.textfield.SourceConfigBuilder();
        builder.value = value;
        SourceConfig config = builder.build();
        return new MapSource(config);
    }

    /**
     * Picks the typed put from the value's simple class name; a value of any other type is not
     * stored, though commit still runs. A null value throws from getClass. commit writes
     * synchronously and blocks the caller until the write is done.
     */
    public static void putPrefValueInFile(Context context, String filename, String key, Object value) {
        String name = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
        if ("String".equals(name)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(name)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(name)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(name)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(name)) {
            editor.putLong(key, (Long) value);
        }

        editor.commit();
    }

    /**
     * Stores value as a string under key in the amap_search preferences with a synchronous commit;
     * getPrefValue reads from the same file.
     */
    public static void putPrefValue(Context context, String key, String value) {
        String typeName = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences("amap_search", Context.MODE_PRIVATE).edit();
        if ("String".equals(typeName)) {
            editor.putString(key, value);
        } else if ("Integer".equals(typeName)) {
            editor.putInt(key, (Integer) (Object) value);
        } else if ("Boolean".equals(typeName)) {
            editor.putBoolean(key, (Boolean) (Object) value);
        } else if ("Float".equals(typeName)) {
            editor.putFloat(key, (Float) (Object) value);
        } else if ("Long".equals(typeName)) {
            editor.putLong(key, (Long) (Object) value);
        }

        editor.commit();
    }

    public static final String[] hashes = {"60d58490d516f5dea3e7f069e9a0c28f", "8a673059e28b992c7ba0aa03534ca033",
            "e4fd1a95709430b141b39d742fd2c7ef"};
}
