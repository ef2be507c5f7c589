package engines;

public class Locator5 {
}
