package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.R;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.AnchorDataActivity;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.AnchorLiveCoverActivity;
import com.cynoria.user.activity.AnchorSinglePersonGiftsActivity;
import com.cynoria.user.activity.FamilyEditActivity;
import com.cynoria.user.activity.FamilyIncomeActivity;
import com.cynoria.user.activity.FamilyIncomeCallback;
import com.cynoria.user.activity.FamilyWalletDetailsActivity;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.MountActivity;
import com.cynoria.user.activity.MyDiamondsActivity;
import com.cynoria.user.activity.MyFansActivity;
import com.cynoria.user.activity.MyFollowActivity;

import java.io.File;

import api.FamilyApi;
import api.TradeApi;
import app.adapter.list.InviteTabPagerAdapter;
import app.bridge.CallbackHub;
import app.callback.MultiListener;
import app.map.TaggedWrapper;
import app.mapengine.MapEngineUtils;
import app.media.CardUseCallback;
import app.media.ImageUtils;
import app.ui.dialogs.ExchangeCallback;

/**
 * The project's own screen callbacks that the obfuscator merged into one class in
 * constraintlayout's package (constraintlayout has no class of this name). kind picks the job and target
 * is the screen or adapter it works on:
 * <ul>
 * <li>pull to refresh reloads the first page: 9 anchor data, 10 anchor gifts, 13 one sender's
 * gifts, 18 family wallet details, 19 fancy numbers, 22 mounts, 26 fans, 27 follows;</li>
 * <li>tab titles come from the InviteTabPagerAdapter: 11, 14, 15, 20, 21, 23, 24;</li>
 * <li>a picked image is uploaded: 12 a live cover, 16 a family icon;</li>
 * <li>after a gold coin exchange the balance is read again: 17 family income, 25 diamonds.</li>
 * </ul>
 */
public final class ScreenCallbacks implements SwipeRefreshLayout.OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, ExchangeCallback {
    public final int kind;
    public final Object target;

    public ScreenCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 9:
                ((AnchorDataActivity) target).refreshData();
                return;
            case 10:
                ((AnchorGiftsActivity) target).refreshData();
                return;
            case 13:
                ((AnchorSinglePersonGiftsActivity) target).refreshData();
                return;
            case 18:
                ((FamilyWalletDetailsActivity) target).refreshData();
                return;
            case 19:
                ((FancyNumberActivity) target).refreshData();
                return;
            case 22:
                ((MountActivity) target).refreshData();
                return;
            case 26:
                ((MyFansActivity) target).refreshData();
                return;
            default:
                ((MyFollowActivity) target).refreshData();
                return;
        }
    }

    /** Every tab kind (11, 14, 15, 20, 21, 23, 24) names its tab after the adapter's title. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((InviteTabPagerAdapter) target).titles[position]);
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // A cancelled pick, or one without data, changes nothing.
        if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) {
            return;
        }
        Intent data = activityResult.getData();
        Uri uri = data.getData();
        switch (this.kind) {
            case 12: {
                AnchorLiveCoverActivity activity = (AnchorLiveCoverActivity) target;
                if (uri == null) {
                    MapEngineUtils.showToast(activity, "无法获取图片，请重试");
                    return;
                }
                File file = new File(ImageUtils.getRealPathFromUri(activity, uri));
                // TaggedWrapper kind 7 adds the uploaded image as a cover, or reports the failure.
                activity.helper.uploadFile(activity, file, new MultiListener(2, new TaggedWrapper(7, activity)));
                return;
            }
            default: {
                FamilyEditActivity activity = (FamilyEditActivity) target;
                if (uri == null) {
                    MapEngineUtils.showToast(activity, "无法获取图片，请重试");
                    return;
                }
                File file = new File(ImageUtils.getRealPathFromUri(activity, uri));
                activity.showProgressDialog(activity, activity.getString(R.string.uploading));
                // CallbackHub kind 6 hides the dialog and shows the uploaded icon, or the error.
                activity.loadingHelper.uploadFile(activity, file, new MultiListener(2, new CallbackHub(6, activity)));
                return;
            }
        }
    }

    @Override
    public final void onExchangeSuccess() {
        switch (this.kind) {
            case 17: {
                FamilyIncomeActivity activity = (FamilyIncomeActivity) target;
                activity.loadIncome();
                // The same balance request the screen makes at start; FamilyIncomeCallback 1 shows it.
                ApiManager.getApiService(activity, FamilyApi.class).getFamilyBalance().enqueue(new FamilyIncomeCallback(activity, activity, 1));
                return;
            }
            default: {
                MyDiamondsActivity activity = (MyDiamondsActivity) target;
                // The same request onResume makes; CardUseCallback kind 8 shows the balance.
                TradeApi tradeApi = ApiManager.getApiService(activity, TradeApi.class);
                tradeApi.getDiamondBalance().enqueue(new CardUseCallback(activity, activity, 8));
                return;
            }
        }
    }
}
