package app.util.collect;

/**
 * Carries a message only; fillInStackTrace records no stack trace.
 */
public final class LightweightException extends Throwable {
  // Skips capturing the stack trace.
  @Override
  public final Throwable fillInStackTrace() {
    return this;
  }

  private static final long serialVersionUID = -4649703670690200604L;

  /**
   * Cheap to create because no stack trace is captured.
   */
  public LightweightException(String message) {
    super(message);
  }
}
