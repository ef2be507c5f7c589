package locator;

public class LocationFetcher {
}
