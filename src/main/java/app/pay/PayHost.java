package app.pay;

/**
 * The party a cashier payment reports to (MultiTypeHolder around the recharge callback). The pay
 * pieces keep it in PayContextHolder and cast it back to report a failure code.
 */
public interface PayHost {
}
