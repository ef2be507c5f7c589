package app.sink;

/** Takes each item handed to it. */
public interface ResponseSink {
    void accept(Object item);
}
