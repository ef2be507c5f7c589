package gateway;

public class GatewayConfig {
    public Object domain;
    public Object domainPairs;
    public Object enabled;
    public boolean initialized;
    public boolean limit;
    public Object strategies;
}
