package app.response;

/** Format the service answers in. */
public enum ResponseType {
    XML,
    JSON
}
