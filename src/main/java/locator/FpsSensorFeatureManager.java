package locator;

public class FpsSensorFeatureManager {
}
