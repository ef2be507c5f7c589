package paytask;

import com.caldemex.zsppay_lib.common.ZSP_StartPay_Ac;

/**
 * Tasks of the cashier page: kind 0 gives the web page the focus once the page is up, kind 1
 * closes the page (the auto-finish delay).
 */
public final class PayRunnable implements Runnable {
    public final ZSP_StartPay_Ac activity;
    public final int kind;

    public PayRunnable(ZSP_StartPay_Ac activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (activity.webView != null) {
                    activity.webView.requestFocus();
                }
                break;
            default:
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                break;
        }
    }
}
