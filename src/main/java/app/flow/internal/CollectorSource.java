package app.flow.internal;

public interface CollectorSource {
}
