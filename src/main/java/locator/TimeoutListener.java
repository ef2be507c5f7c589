package locator;

public class TimeoutListener {
}
