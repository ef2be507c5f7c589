package metrics;

public class RegionMetrics {
}
