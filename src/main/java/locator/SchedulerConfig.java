package locator;

import fps.FpsConfig;

/**
 * The network-location scheduler's configuration: the FPS request switch.
 */
public class SchedulerConfig {
    public FpsConfig fpsConfig;
}
