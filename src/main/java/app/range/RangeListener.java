package app.range;

public interface RangeListener {
}
