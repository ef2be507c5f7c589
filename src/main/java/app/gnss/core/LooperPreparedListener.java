package app.gnss.core;

public interface LooperPreparedListener {
}
