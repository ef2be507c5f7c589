/*
 * Looks up a named service's settings in a ConfigStore cache and, on a miss, fills the cache from
 * an encrypted JSON array file in the loader's config directory. The file is read only when a
 * context, directory, file name and cipher key all exist. It is decrypted with ConfigDecryptor,
 * each item goes through ServiceConfig.parse, and only the item whose service matches the
 * requested scope is kept. The found entry is checked for a config object and TTL expiry. It is
 * then returned as a fastjson-mapped object or, for String, Integer and Long, as the value of its
 * single key. Read, parse and conversion failures yield null.
 */
package settings;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.ConfigDecryptor;
import app.loader.ConfigFileLoader;
import app.log.Logger;
import app.log.LogLevel;
import app.store.ConfigStore;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.SharedUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingService extends com.bumptech.glide.SharedBase {
    public static final Logger logger = SharedUtils.logger("EmasSettingService");

    /**
     * Owns the configs map keyed by service name, plus the loader and context used on a miss;
     * merges lock on this object.
     */
    public final ConfigStore configStore;

    public SettingService(String serviceName, String identifier) {
        this.configStore = new ConfigStore(serviceName, identifier);
    }

    /**
     * Returns the scope's settings as targetClass, or null when none are found, expired or
     * convertible. Example: config {"limit":5} with Integer.class returns 5.
     */
    public final Object getConfig(Class targetClass, String scope) {
        ConfigStore cacheManager = this.configStore;
        ServiceConfig serviceConfig = (ServiceConfig) cacheManager.configs.get(scope);
        if (serviceConfig == null) {
            HashMap loadedConfigs = null;
            ConfigFileLoader configLoader = cacheManager.loader;
            Context context = cacheManager.context;
            String[] serviceNames = new String[]{scope};
            configLoader.getClass();
            // The filter set holds only the scope, so it is never empty and the loop below keeps
            // just the items whose service equals scope.
            Set set = new HashSet();
            Collections.addAll(set, serviceNames);
            // With no context nothing is loaded, loadedConfigs stays null and the method returns
            // null.
            if (context != null) {
                File configDirectory = configLoader.getConfigDir(context);
                if (configDirectory.exists() && !TextUtils.isEmpty((String) configLoader.fileName)) {
                    File configFile = new File(configDirectory, (String) configLoader.fileName);
                    if (configFile.exists()) {
                        if (!TextUtils.isEmpty((String) configLoader.cipherKey)) {
                            BufferedReader reader = null;
                            try {
                                reader = new BufferedReader(new FileReader(configFile));
                                // Reads the whole file in 4096-char chunks until read reports end
                                // of stream with -1.
                                char[] charBuffer = new char[4096];
                                StringBuilder contentBuilder = new StringBuilder();
                                while (true) {
                                    int cnt = reader.read(charBuffer);
                                    if (cnt <= 0) {
                                        break;
                                    }
                                    contentBuilder.append(charBuffer, 0, cnt);
                                }
                                String cipherKey = (String) configLoader.cipherKey;
                                String encryptedContent = contentBuilder.toString();
                                String result = ConfigDecryptor.decrypt(cipherKey, encryptedContent);
                                // An empty decrypt result or an empty array leaves loadedConfigs null.
                                // Nothing is cached then, so the next call reads the file again.
                                if (!TextUtils.isEmpty(result)) {
                                    JSONArray jsonArray = new JSONArray(result);
                                    if (jsonArray.length() > 0) {
                                        loadedConfigs = new HashMap();
                                        for (int jsonCounter = 0; jsonCounter < jsonArray.length(); jsonCounter++) {
                                            // optJSONObject gives null for non-object items, and
                                            // parse returns null for them, so such items are
                                            // skipped.
                                            JSONObject jsonItem = jsonArray.optJSONObject(jsonCounter);
                                            ServiceConfig svcConfig = ServiceConfig.parse(jsonItem);
                                            if (svcConfig != null) {
                                                String svcNameValue = svcConfig.serviceName;
                                                if (set.isEmpty() || set.contains(svcNameValue)) {
                                                    loadedConfigs.put(svcNameValue, svcConfig);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                // Any failure throws away entries already parsed, so a partly
                                // valid file caches nothing.
                                loadedConfigs = null;
                            } catch (IOException e) {
                                loadedConfigs = null;
                            } catch (JSONException e) {
                                // Also covers a decrypted result that is not a valid JSON array.
                                loadedConfigs = null;
                            } finally {
                                // The reader is closed on every path, including after an
                                // exception.
                                if (reader != null) {
                                    try {
                                        reader.close();
                                    } catch (IOException e) {
                                        // close failures are ignored
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (loadedConfigs != null && !loadedConfigs.isEmpty()) {
                ConfigStore store = cacheManager;
                synchronized (store) {
                    Iterator it = loadedConfigs.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // An entry is written when its key is absent or its mode is not 2. Parsed
                        // entries always have mode 1, so here they replace any cached entry for
                        // the same service.
                        if (!store.configs.containsKey(entry.getKey()) || ((ServiceConfig) entry.getValue()).mode != 2) {
                            store.configs.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            // Still null if the file had no item for this scope, and each later call reads the
            // file again.
            serviceConfig = (ServiceConfig) cacheManager.configs.get(scope);
        }
        if (serviceConfig == null) {
            return null;
        }
        if (serviceConfig.config == null) {
            return null;
        }
        // Example: ttl 60000, startTime 1000 and current time 61000 give a difference of 60000,
        // which is at least ttl, so null is returned. Math.abs makes a start time in the future
        // expire the same way.
        if (serviceConfig.ttl > 0 && Math.abs(System.currentTimeMillis() - serviceConfig.startTime) >= serviceConfig.ttl) {
            return null;
        }
        // Any other class is mapped from the config's JSON text by fastjson; a failure is logged
        // and yields null.
        if (!(targetClass == String.class || targetClass == Integer.class || targetClass == Long.class)) {
            try {
                return JSON.parseObject(serviceConfig.config.toString(), targetClass);
            } catch (Throwable error) {
                logger.error("service: " + scope + "get " + targetClass.getSimpleName() + "error. ", error);
                return null;
            }
        } else if (serviceConfig.config.length() != 1) {
            Logger warnLogger = logger;
            String serviceTag = "service: " + scope + " get ";
            String message = serviceTag
                .concat(targetClass.getSimpleName())
                .concat(" error. excepted one ")
                .concat(targetClass.getSimpleName())
                .concat(" config, but actually ").concat(serviceConfig.config.toString());

            warnLogger.printer.print(-1, LogLevel.WARN, warnLogger.tag, new Object[]{message});

            return null;
        } else {
            // With one key, the iterator's first key is the only one.
            String key = serviceConfig.config.keys().next();
            try {
                if (targetClass == String.class) {
                    return serviceConfig.config.getString(key);
                }
                if (targetClass == Integer.class) {
                    // getInt and getLong throw JSONException when the value cannot be read as that
                    // number; the error is logged below.
                    return Integer.valueOf(serviceConfig.config.getInt(key));
                }
                if (targetClass == Long.class) {
                    return Long.valueOf(serviceConfig.config.getLong(key));
                }
            } catch (JSONException e) {
                logger.error("service: " + scope + "get " + targetClass.getSimpleName() + "error. ", e);
            }
        }
        // Reached after a caught JSONException.
        return null;
    }
}
