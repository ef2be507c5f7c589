package gateway;

public class GatewayStrategy {
}
