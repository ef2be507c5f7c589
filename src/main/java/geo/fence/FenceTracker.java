package geo.fence;

public class FenceTracker {
}
