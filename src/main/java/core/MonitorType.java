package core;

/**
 * The monitoring components, by the names the console knows them.
 */
public enum MonitorType {
    apm,
    crashreporter,
    tlog,
    ut,
    watch,
    networkmonitor,
    olympic
}
