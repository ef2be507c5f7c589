package order;

/**
 * JSON body of the cashier's pay-url request.
 */
public class PayRequest {
}
