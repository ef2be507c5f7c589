package stats;

public class BaseMetrics {
}
