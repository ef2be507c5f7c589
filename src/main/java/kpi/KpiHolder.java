package kpi;

/**
 * Holds the zone provider a map task reports on (a zone.ZoneProvider).
 */
public class KpiHolder {
    public Object provider;

    public KpiHolder(Object provider) {
        this.provider = provider;
    }
}
