package com.bumptech.glide;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;

import settings.SettingService;

/**
 * The project's own code that the obfuscator merged into one class in Glide's package (Glide has
 * no class of this name): the base type of encoded location bundles and of the EMAS settings
 * service and app monitor, the "age" upload limits the cloud config sets, the settings-service
 * registry, a map distance helper and the reader of the SafeParcelable wire format
 * (ParcelCreator).
 */
public abstract class SharedBase {
    /** Wifi upload limits of the "age" config: time (wlt) and size (wls). */
    public static int wifiTimeLimit;
    public static int wifiSizeLimit;
    /** Cell upload limits of the "age" config: time (clt) and size (cls). */
    public static int cellTimeLimit;
    public static int cellSizeLimit;
    /** "fresh" of the "age" config. */
    public static boolean fresh;

    private static final HashMap<String, SettingService> SETTING_SERVICES = new HashMap<>();

    /**
     * One settings service per service name and app key, created on first use and shared after
     * that.
     */
    public static synchronized SettingService settingService(String appKey, String serviceName) {
        String key = serviceName + "|" + appKey;
        SettingService service = SETTING_SERVICES.get(key);
        if (service == null) {
            service = new SettingService(serviceName, appKey);
            SETTING_SERVICES.put(key, service);
        }
        return service;
    }

    /** Great-circle distance in metres between two map points (mean earth radius 6371 km). */
    public static float distance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }

    // ---- SafeParcelable wire format: every field is an int header whose low 16 bits are the
    // field id and whose high 16 bits are the size, 0xFFFF meaning the size follows as an int.

    private static final int OBJECT_HEADER = 20293;

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Fails unless the object was read up to exactly its end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    /** Checks that the field has the given size. */
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** Skips a field the reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkFieldSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static String createString(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * The mini-pay SDK's JSON reader: json parsed into an object of type, or null for empty or
     * unreadable text.
     */
    public static <T> T parseJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return com.alibaba.fastjson.JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
