package order;

/**
 * JSON body of the cashier's pay-url request: the paying app's package and the order's pay info.
 */
public class PayRequest {
    public String appId;
    public String payInfo;
}
