package pay;

import java.io.Serializable;

/**
 * One cashier payment: payInfo is the order's pay info, sdkInfo what the cashier answered for it
 * (sent to the cashier page), production picks the cashier host, timeout the request timeout in
 * ms (-1: none), debug extra reporting. ZSP_StartPay_Ac receives it in the "DATA_ZSPPAY" extra:
 * with autoFinish it closes itself when it leaves the screen or, for a delay in (0, 300] ms, that
 * long after it opened.
 */
public class PayParams implements Serializable {
    public boolean production;
    public boolean debug;
    public long timeout;
    public String payInfo;
    public String sdkInfo;
    public boolean autoFinish;
    public long delay;
}
