package app.download;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Map;

/**
 * An R8-merged class with three roles, told apart by kind:
 * <ul>
 * <li>the array pool image decoding borrows buffers from (Glide's ArrayPool). Nothing is kept:
 * get() allocates a fresh array and put() lets the array go;</li>
 * <li>(kind 0) the answer of a network request: the body as bytes or as a stream, the headers,
 * the status code and sub code, and the error, if any;</li>
 * <li>the state a network location is resolved from: the scan text collected so far (buffer),
 * its signal level and count, and the location found.</li>
 * </ul>
 */
public final class ByteArrayPool implements ArrayPool {
    public final byte kind;
    public final int size;

    public byte[] bytes;
    public InputStream stream;
    public Map headers;
    public int code;
    public int subCode;
    public Object error;

    public Object buffer = new StringBuilder();
    public int level;
    public int count;
    public Object location;

    public ByteArrayPool(byte kind, int size) {
        this.kind = kind;
        this.size = size;
    }

    /**
     * The first value of the named header (names compared ignoring case); null when absent.
     */
    public String header(String name) {
        if (headers == null || name == null) {
            return null;
        }
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getKey() != null && name.equalsIgnoreCase(String.valueOf(entry.getKey()))) {
                Object value = entry.getValue();
                if (value instanceof java.util.List) {
                    java.util.List list = (java.util.List) value;
                    return list.isEmpty() ? null : String.valueOf(list.get(0));
                }
                return value == null ? null : String.valueOf(value);
            }
        }
        return null;
    }

    /**
     * Reads the stream to its end; null for a null stream or a read failure.
     */
    public byte[] readBytes(InputStream in) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    @Deprecated
    public <T> void put(T array, Class<T> arrayClass) {
    }

    @Override
    public <T> void put(T array) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(int size, Class<T> arrayClass) {
        return (T) Array.newInstance(arrayClass.getComponentType(), size);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return get(size, arrayClass);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
