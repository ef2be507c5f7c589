package probe;

/**
 * The host of the device probes (sensor list, hardware features).
 */
public class ProbeHost {
}
