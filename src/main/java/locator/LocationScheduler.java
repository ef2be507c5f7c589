package locator;

public class LocationScheduler {
}
