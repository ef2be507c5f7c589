package androidx.constraintlayout.helper.widget;

import com.cynoria.user.activity.AnchorDataActivity;
import com.cynoria.user.activity.AnchorDataRefreshRunnable;
import com.cynoria.user.activity.AnchorDataScrollListener;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.AnchorGiftsRunnable;
import com.cynoria.user.activity.AnchorGiftsScrollListener;
import com.cynoria.user.activity.AnchorSinglePersonGiftsActivity;
import com.cynoria.user.activity.AnchorSinglePersonGiftsRunnable;
import com.cynoria.user.activity.AnchorSinglePersonGiftsScrollListener;
import com.cynoria.user.activity.FamilyMemberActivity;
import com.cynoria.user.activity.FamilyMemberRefreshRunnable;
import com.cynoria.user.activity.FamilyMemberScrollListener;
import com.cynoria.user.activity.FamilyWalletDetailsActivity;
import com.cynoria.user.activity.FamilyWalletDetailsScrollListener;
import com.cynoria.user.activity.InviteRewardScrollListener;
import com.cynoria.user.activity.MyInviteRewardActivity;
import com.cynoria.user.activity.MyInviteRewardRunnable;
import com.cynoria.user.activity.MyWithdrawBillActivity;
import com.cynoria.user.activity.MyWithdrawBillRunnable;
import com.cynoria.user.activity.MyWithdrawBillScrollListener;
import com.cynoria.user.activity.WalletDetailsRefresher;

import app.common2.AppHelper;

/**
 * Tasks posted by several screens; kind picks the screen and what obj is. The list screens' scroll
 * listeners post the load of the next page once the list reaches its end: 12 anchor data, 13
 * anchor gifts, 15 one anchor's gifts, 16 family members, 17 family wallet details, 21 invite
 * records, 22 withdrawal records. The page number advances and the page loads on the UI thread.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object obj;

    public a_2(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                AnchorDataActivity activity = ((AnchorDataScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.currPage = activity.currPage + 1;
                activity.runOnUiThread(new AnchorDataRefreshRunnable(activity, 1));
                break;
            }
            case 13: {
                AnchorGiftsActivity activity = ((AnchorGiftsScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.currPage = activity.currPage + 1;
                activity.runOnUiThread(new AnchorGiftsRunnable(activity, 1));
                break;
            }
            case 15: {
                AnchorSinglePersonGiftsActivity activity = ((AnchorSinglePersonGiftsScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.currPage = activity.currPage + 1;
                activity.runOnUiThread(new AnchorSinglePersonGiftsRunnable(activity, 1));
                break;
            }
            case 16: {
                FamilyMemberActivity activity = ((FamilyMemberScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currentPage=" + activity.currentPage);
                activity.currentPage = activity.currentPage + 1;
                activity.runOnUiThread(new FamilyMemberRefreshRunnable(activity, 1));
                break;
            }
            case 17: {
                FamilyWalletDetailsActivity activity = ((FamilyWalletDetailsScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.currPage = activity.currPage + 1;
                activity.runOnUiThread(new WalletDetailsRefresher(activity, 1));
                break;
            }
            case 21: {
                MyInviteRewardActivity activity = ((InviteRewardScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currentPage=" + activity.currentPage);
                activity.currentPage = activity.currentPage + 1;
                activity.runOnUiThread(new MyInviteRewardRunnable(activity, 1));
                break;
            }
            case 22: {
                MyWithdrawBillActivity activity = ((MyWithdrawBillScrollListener) obj).activity;
                AppHelper.logInfo("loadMoreData,currentPage=" + activity.currentPage);
                activity.currentPage = activity.currentPage + 1;
                activity.runOnUiThread(new MyWithdrawBillRunnable(activity, 1));
                break;
            }
            default:
                // The other kinds (10, 11, 14, 19, 20, 25, 27, 29) serve screens outside the
                // wallet and family areas.
                break;
        }
    }
}
