package engines;

public class Locator3 {
}
