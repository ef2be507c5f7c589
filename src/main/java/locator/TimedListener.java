package locator;

public abstract class TimedListener {
}
