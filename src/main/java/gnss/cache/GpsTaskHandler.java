/*
 * Scene-event listener whose type selects both its window and the object it drives. Type 0 drives
 * a GpsLocationModule, type 1 a GnssSession, type 2 a GnssSignalCollector, and any other type a
 * ConfigManager. handleEvent reads SceneDetector's current mode or active flag and starts or stops
 * that target. target is cast on each event, so it must match the type given to the constructor.
 */
package gnss.cache;

import app.util2.CommonUtils;

import gnss.GnssSignalCollector;

import com.amap.ams.gnss.GnssSoftLocator;

import locator.Listener;

import scene.SceneListener;
import scene.SceneDetector;

import settings.ConfigManager;

public final class GpsTaskHandler implements SceneListener {
    public final int type;
    public final Object target;

    public GpsTaskHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final long getWindow() {
        switch (this.type) {
            case 0:
                return 2;
            case 1:
                return 32L;
            case 2:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public final void handleEvent(int event) {
        boolean enabled = true;
        switch (this.type) {
            case 0:
                if (event == 2) {
                    try {
                        GpsLocationModule gpsLocationModule = (GpsLocationModule) this.target;
                        int scene = SceneDetector.mode;
                        gpsLocationModule.getClass();
                        // The mode is wrapped in '#' before the lookup, so mode 5 is looked up as
                        // "#5#". A hit starts the RTK soft locator and a miss stops it.
                        String sceneKey = "#" + scene + "#";
                        boolean contains = gpsLocationModule.rtkSceneList.contains(sceneKey);
                        if (contains) {
                            GnssSoftLocator listener = ((GpsLocationModule) this.target).rtkSoftLocator;
                            if (listener != null) {
                                listener.start();
                            }
                        } else {
                            GnssSoftLocator listener = ((GpsLocationModule) this.target).rtkSoftLocator;
                            if (listener != null) {
                                listener.stop();
                            }
                        }
                        // Mode 5 starts the session. Any other mode tears it down, but only if it
                        // had matched a city: started is cleared, the provider is stopped, its
                        // scene listener is removed, and cityMatched is reset so a later start can
                        // match again.
                        if (SceneDetector.mode == 5) {
                            GnssSession gnssSession = ((GpsLocationModule) this.target).hmsLocator;
                            if (gnssSession != null) {
                                gnssSession.start();
                            }
                        } else {
                            GnssSession gnssSession = ((GpsLocationModule) this.target).hmsLocator;
                            if (gnssSession != null && gnssSession.cityMatched) {
                                gnssSession.started = false;
                                Listener hmsProvider = gnssSession.hmsProvider;
                                if (hmsProvider != null) {
                                    hmsProvider.stop();
                                }
                                SceneDetector.listeners.remove(gnssSession.timeoutListener);
                                gnssSession.cityMatched = false;
                            }
                        }
                        CommonUtils.logInfo("gpsloc", "rtk scene:" + SceneDetector.mode + "," + contains);
                        return;
                    } catch (Exception e) {
                        CommonUtils.logThrowable("gpsloc", e);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                // Reacts to every event: once the session has been started, each event calls start
                // again, which retries the city match until one succeeds.
                GnssSession gnssSession = (GnssSession) this.target;
                if (gnssSession.started) {
                    gnssSession.start();
                }
                return;
            case 2:
                // Event 4 starts collection when the detector is active and stops it otherwise,
                // but only in collectMode 1; other modes ignore the event.
                if (event == 4) {
                    if (SceneDetector.active) {
                        GnssSignalCollector gnssSignalCollector = (GnssSignalCollector) this.target;
                        if (gnssSignalCollector.collectMode != 1) {
                            enabled = false;
                        }
                        if (enabled) {
                            gnssSignalCollector.startCollecting();
                            return;
                        }
                        return;
                    }
                    GnssSignalCollector gnssSignalCollector = (GnssSignalCollector) this.target;
                    if (gnssSignalCollector.collectMode != 1) {
                        enabled = false;
                    }
                    if (enabled) {
                        gnssSignalCollector.stopCollecting();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Event 2 pushes the current scene mode to the config manager.
                if (event == 2) {
                    ((ConfigManager) this.target).manager.applyScene(SceneDetector.mode);
                    return;
                }
                return;
        }
    }
}
