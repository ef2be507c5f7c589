package app.runtime;

public final class MaxCapacityProvider {
    public int maxCapacity() {
        // 1073741823 is 2^30 - 1, so doubling it still fits in an int.
        return 1073741823;
    }
}
