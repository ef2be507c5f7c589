package app.loader;

import android.content.Context;

import java.io.File;

/**
 * Where a settings service's config file lives (files/emas_settings/fileName) and the key it is
 * encrypted with.
 */
public class ConfigFileLoader {
    public final Object fileName;
    public final Object cipherKey;

    public ConfigFileLoader(String fileName, String cipherKey) {
        this.fileName = fileName;
        this.cipherKey = cipherKey;
    }

    public File getConfigDir(Context context) {
        return new File(context.getFilesDir(), "emas_settings");
    }
}
