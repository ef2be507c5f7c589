package engines;

public class Locator6 {
}
