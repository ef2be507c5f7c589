package app.location.signal;

/**
 * The Wi-Fi side of the cell collector's caches (the collector keeps one per process).
 */
public class AgreementCallback {
}
