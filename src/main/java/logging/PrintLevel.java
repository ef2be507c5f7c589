package logging;

/**
 * How much of each HTTP exchange LoggingInterceptor writes: nothing, the request and status
 * lines, those plus the headers, or everything including the bodies.
 */
public enum PrintLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
