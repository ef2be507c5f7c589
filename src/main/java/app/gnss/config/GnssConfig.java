package app.gnss.config;

import org.json.JSONObject;

import app.feature.FeatureFlags;
import gnss.algo.AlgoConfig;

/**
 * Applies the GNSS algorithm sections of the cloud config ("gnssrtk", "gnsssoft", "gnssdrift",
 * "gnss3dma") to the algorithm settings. A key missing from its section keeps the current value.
 */
public class GnssConfig {
    public static volatile boolean s3dmaEnable;
    public static volatile boolean driftEnable;

    /** RTK: whether the SDK algorithm runs, keeps RTK on, and takes the config command. */
    public static void applyRtk(JSONObject json) {
        FeatureFlags.algoEnabled = json.optBoolean("enable", FeatureFlags.algoEnabled);
        AlgoConfig.keepRtkByConfig = json.optBoolean("keep", AlgoConfig.keepRtkByConfig);
        FeatureFlags.configCommandEnabled = json.optBoolean("config", FeatureFlags.configCommandEnabled);
    }

    /** Software AGNSS: whether it runs when fixes stop, its solve and report modes. */
    public static void applySoft(JSONObject json) {
        AlgoConfig.softGnssEnabled = json.optBoolean("enable", AlgoConfig.softGnssEnabled);
        FeatureFlags.softAlgoEnabled = AlgoConfig.softGnssEnabled;
        AlgoConfig.solveMode = json.optInt("mode", AlgoConfig.solveMode);
        AlgoConfig.reportMode = json.optInt("report", AlgoConfig.reportMode);
    }

    /** Clock drift check of the GNSS fixes. */
    public static void applyDrift(JSONObject json) {
        driftEnable = json.optBoolean("enable", driftEnable);
    }

    /** 3DMA and the restricted-area model: on/off, model type, solve pacing and streak lengths. */
    public static void apply3dma(JSONObject json) {
        s3dmaEnable = json.optBoolean("enable", s3dmaEnable);
        AlgoConfig.modelType = json.optInt("model", AlgoConfig.modelType);
        AlgoConfig.intervalMs = json.optLong("interval", AlgoConfig.intervalMs);
        AlgoConfig.maxFailures = json.optInt("fail", AlgoConfig.maxFailures);
        AlgoConfig.enterCount = json.optInt("enter", AlgoConfig.enterCount);
        AlgoConfig.exitCount = json.optInt("exit", AlgoConfig.exitCount);
        FeatureFlags.restrictEnabled = json.optBoolean("restrict", FeatureFlags.restrictEnabled);
        FeatureFlags.fenceMode = json.optInt("fencemode", FeatureFlags.fenceMode);
        FeatureFlags.fenceUrlPrefix = json.optString("fenceurl", FeatureFlags.fenceUrlPrefix);
        FeatureFlags.fenceTimeout = json.optLong("fencetimeout", FeatureFlags.fenceTimeout);
    }
}
