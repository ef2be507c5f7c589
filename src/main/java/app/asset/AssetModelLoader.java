package app.asset;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import appcontext.AppContextHolder;

/**
 * Loads the SDK's models out of the app's assets (kind tells the model apart).
 */
public class AssetModelLoader {
    public final int kind;

    public AssetModelLoader(int kind) {
        this.kind = kind;
    }

    /** Copies an asset to path; false when the asset is missing or cannot be written. */
    public static boolean copyAsset(String assetName, String path) {
        Context context = AppContextHolder.INSTANCE.context;
        if (context == null) {
            return false;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
