package gateway;

import java.util.HashMap;

/**
 * The local gateway of the location SDK's requests: whether it is on, whether hosts are proxied
 * (domainPairs maps a host to its proxy) and whether per-tag request limits apply (strategies,
 * loaded once: initialized).
 */
public class GatewayConfig {
    public boolean enabled;
    public boolean domain;
    public boolean limit;
    public boolean initialized;
    public final HashMap<String, String> domainPairs = new HashMap<>();
    public final HashMap<String, GatewayStrategy> strategies = new HashMap<>();
}
