package app.range;

/** Told the range (start, end) now looked at. */
public interface RangeListener {
    void onRangeChanged(long start, long end);
}
