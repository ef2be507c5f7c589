package fps;

public class FpsConfig {
}
