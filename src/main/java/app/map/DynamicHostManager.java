/*
 * Loads a table of integer-keyed host strings from a bundled asset into a static concurrent map
 * and answers lookups from it. getInstance fills the map under a class lock the first time it
 * runs, and getHost reads it. Before any load, or when nothing was parsed, lookups return null.
 */
package app.map;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class DynamicHostManager {
    public static final ConcurrentHashMap<Integer, String> hostMap = new ConcurrentHashMap<>();
    public static DynamicHostManager instance = null;
    public static volatile boolean loaded = false;

    public static String getHost(int hostType) {
        return hostMap.isEmpty() ? null : hostMap.get(Integer.valueOf(hostType));
    }

    public DynamicHostManager() {
    }

    public static void loadConfig(Context context) {
        if (context != null) {
            try {
                String content = null;
                // The whole asset is read into one buffer sized by available(). If opening or
                // reading fails, content stays null, the split below throws, and the outer catch
                // logs it without adding entries.
                try (InputStream input = context.getAssets().open("Localizable/servers/Localizable.url")) {
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    content = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    ErrorLog.log("DynamicHostManager", "readAssetsFile error)", e);
                }
                // Entries look like "key"="value"; so splitting on the closing quote and semicolon
                // leaves pieces such as "3"="host3. That gives key 3 (between the first quote and
                // the "=" marker) and value host3 (everything after the marker).
                for (String itemText : content.split("\";")) {
                    if (itemText.length() > 0) {
                        int keyStart = itemText.indexOf("\"");
                        int keyEnd = itemText.indexOf("\"=\"");
                        if (keyStart >= 0 && keyEnd >= 0) {
                            String keyText = itemText.substring(keyStart + 1, keyEnd);
                            String valueText = itemText.substring(keyEnd + 3);
                            if (!(TextUtils.isEmpty(keyText) || TextUtils.isEmpty(valueText))) {
                                // A key that is not an integer throws here and ends parsing, but
                                // entries already put stay in the map.
                                hostMap.put(Integer.valueOf(Integer.parseInt(keyText)), valueText);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLog.log("DynamicHostManager", "preloadConfigData error)", e);
            }
        }
    }

    public static DynamicHostManager getInstance(Context context) {
        if (instance == null) {
            DynamicHostManager manager = new DynamicHostManager();
            if (!loaded) {
                synchronized (DynamicHostManager.class) {
                    if (!loaded) {
                        // Clearing first means a load never mixes old and new entries. loaded
                        // becomes true even when the asset yields nothing, because loadConfig
                        // catches its own failures.
                        hostMap.clear();
                        try {
                            loadConfig(context);
                            loaded = true;
                        } catch (Exception e) {
                            ErrorLog.log("DynamicHostManager", "Init error)", e);
                        }
                    }
                }
                loadConfig(context);
            }
            instance = manager;
        }
        return instance;
    }
}
