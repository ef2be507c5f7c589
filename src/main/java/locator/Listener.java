package locator;

public abstract class Listener {
}
