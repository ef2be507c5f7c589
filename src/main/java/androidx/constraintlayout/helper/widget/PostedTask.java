package androidx.constraintlayout.helper.widget;

import com.alipay.face.api.ZIMFacade;
import com.cynoria.live.fragment.InviteConnMicAnchorListFragment;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.AnchorBlackNameListScrollListener;
import com.cynoria.user.activity.AnchorDataScrollListener;
import com.cynoria.user.activity.AnchorGiftsScrollListener;
import com.cynoria.user.activity.AnchorRoomScrollListener;
import com.cynoria.user.activity.AnchorSinglePersonGiftsScrollListener;
import com.cynoria.user.activity.FamilyMemberScrollListener;
import com.cynoria.user.activity.FamilyWalletDetailsScrollListener;
import com.cynoria.user.activity.InviteRewardScrollListener;
import com.cynoria.user.activity.MyFansScrollListener;
import com.cynoria.user.activity.MyFollowScrollListener;
import com.cynoria.user.activity.MyWithdrawBillScrollListener;
import com.cynoria.user.activity.AnchorBlackNameListActivity;
import com.cynoria.user.activity.AnchorDataActivity;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.AnchorRoomManageActivity;
import com.cynoria.user.activity.AnchorSinglePersonGiftsActivity;
import com.cynoria.user.activity.FamilyMemberActivity;
import com.cynoria.user.activity.FamilyWalletDetailsActivity;
import com.cynoria.user.activity.MyFansActivity;
import com.cynoria.user.activity.MyFollowActivity;
import com.cynoria.user.activity.MyInviteRewardActivity;
import com.cynoria.user.activity.MyWithdrawBillActivity;

import app.common2.AppHelper;
import app.live.dialog.ChatInputDialogFragment;
import app.live.dialog.InviteConnMicListener;
import app.live.dialog.TabSwitchListener;
import user.secure.listeners.RealNameAuthCallback;

/**
 * The project's own posted tasks that the obfuscator merged into one class in constraintlayout's
 * package (constraintlayout has no class of this name). kind picks the task and target is what it runs on:
 * <ul>
 * <li>10: installs the face-verification SDK for the anchor authentication screen (run on its own
 * thread);</li>
 * <li>11 to 22: a list scrolled to its end loads the next page (target is the list's scroll
 * listener);</li>
 * <li>25: once the PK dialog's connect-mic tab exists, its invite button is wired up;</li>
 * <li>27: focuses the chat input and opens the keyboard;</li>
 * <li>29: closes the real-name screen after a successful authentication.</li>
 * </ul>
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ZIMFacade.install((AnchorAuthActivity) target);
                return;
            case 11: {
                AnchorBlackNameListActivity activity = ((AnchorBlackNameListScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadPage(activity.currPage);
                return;
            }
            case 12: {
                AnchorDataActivity activity = ((AnchorDataScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadData(activity.currPage);
                return;
            }
            case 13: {
                AnchorGiftsActivity activity = ((AnchorGiftsScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadData(activity.currPage);
                return;
            }
            case 14: {
                AnchorRoomManageActivity activity = ((AnchorRoomScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadPage(activity.currPage);
                return;
            }
            case 15: {
                AnchorSinglePersonGiftsActivity activity = ((AnchorSinglePersonGiftsScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadGifts(activity.currPage);
                return;
            }
            case 16: {
                FamilyMemberActivity activity = ((FamilyMemberScrollListener) target).activity;
                activity.currentPage = activity.currentPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currentPage);
                activity.loadMembers(activity.currentPage);
                return;
            }
            case 17: {
                FamilyWalletDetailsActivity activity = ((FamilyWalletDetailsScrollListener) target).activity;
                activity.currPage = activity.currPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currPage);
                activity.loadData(activity.currPage);
                return;
            }
            case 19: {
                MyFansActivity activity = ((MyFansScrollListener) target).activity;
                activity.currentPage = activity.currentPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currentPage);
                activity.loadFans(activity.currentPage);
                return;
            }
            case 20: {
                MyFollowActivity activity = ((MyFollowScrollListener) target).activity;
                activity.currentPage = activity.currentPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currentPage);
                activity.loadFollows(activity.currentPage);
                return;
            }
            case 21: {
                MyInviteRewardActivity activity = ((InviteRewardScrollListener) target).activity;
                activity.currentPage = activity.currentPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currentPage);
                activity.loadPage(activity.currentPage);
                return;
            }
            case 22: {
                MyWithdrawBillActivity activity = ((MyWithdrawBillScrollListener) target).activity;
                activity.currentPage = activity.currentPage + 1;
                AppHelper.logInfo("loadMoreData,currPage=" + activity.currentPage);
                activity.loadPage(activity.currentPage);
                return;
            }
            case 25: {
                TabSwitchListener listener = (TabSwitchListener) target;
                // The connect-mic page is built lazily by the pager, so it may not exist yet.
                InviteConnMicAnchorListFragment page = listener.fragment.mPkTabAdapter.getConnMicFragment();
                if (page != null) {
                    page.setOnStartConnMicClickListener(new InviteConnMicListener(listener));
                }
                return;
            }
            case 27: {
                ChatInputDialogFragment dialog = (ChatInputDialogFragment) target;
                dialog.inputEdit.requestFocus();
                dialog.inputMethodManager.showSoftInput(dialog.inputEdit, 0);
                return;
            }
            default:
                ((RealNameAuthCallback) target).activity.finish();
                return;
        }
    }
}
