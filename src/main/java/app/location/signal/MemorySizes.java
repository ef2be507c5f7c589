/*
 * Holds three int sizes in two roles. For kind 1 or 2 the caller fills them and toString labels
 * them as type or sensor fields, while the MemorySizeCalculator constructor sets kind 3 and
 * derives a memory-cache, bitmap-pool and array-pool budget from the memory class and the screen
 * size.
 */
package app.location.signal;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import app.cache2.MemorySizeCalculator;

public final class MemorySizes {
    public final int kind;
    public int arrayPoolSize;
    public int bitmapPoolSize;
    public int memoryCacheSize;

    public MemorySizes(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Type{locType=" + this.bitmapPoolSize
                        + ", algType=" + this.memoryCacheSize + ", algSubType=" + this.arrayPoolSize + '}';
            case 2:
                return "SensorFeature{lux=" + this.bitmapPoolSize
                        + ", satelliteSnr0=" + this.memoryCacheSize + ", satelliteSnr20="
                        + this.arrayPoolSize + ", movingStatus=0}";
            default:
                return super.toString();
        }
    }

    public MemorySizes(MemorySizeCalculator memorySizeCalculator) {
        this.kind = 3;
        Context context = memorySizeCalculator.context;
        ActivityManager activityManager = memorySizeCalculator.activityManager;

        int arrayPool;
        if (activityManager.isLowRamDevice()) {
            arrayPool = 2097152;
        } else {
            arrayPool = 4194304;
        }
        this.arrayPoolSize = arrayPool;

        // Heap share in bytes is the memory class in MiB times 0.4, or times 0.33 on low-RAM
        // devices; a 256 MiB class gives 107374182.
        int memoryClass = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
        DisplayMetrics displayMetrics = (DisplayMetrics) memorySizeCalculator.screenMetrics.target;

        // Bytes for one full screen at 4 bytes per pixel: 1080x1920 gives 8294400, so with scale 4
        // the pool wants 33177600 and the cache, at two screens, wants 16588800.
        float height = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        float scale = memorySizeCalculator.memoryCacheScale;
        int bitmapSize = Math.round(height * scale);
        int cacheSize = Math.round(height * 2.0f);
        int available = memoryClass - arrayPool;

        if (cacheSize + bitmapSize <= available) {
            this.memoryCacheSize = cacheSize;
            this.bitmapPoolSize = bitmapSize;
        } else {
            // If both do not fit beside the array pool, the remainder is split in the ratio 2 :
            // scale, so with scale 4 the cache gets a third of it and the pool two thirds.
            float part = available / (scale + 2.0f);
            this.memoryCacheSize = Math.round(2.0f * part);
            this.bitmapPoolSize = Math.round(part * scale);
        }

        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, arrayPool);
            Formatter.formatFileSize(context, memoryClass);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
