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
 * constraintlayout's package (constraintlayout has no class of this name). a picks the job and b
 * is the screen or adapter it works on:
 * <ul>
 * <li>pull to refresh reloads the first page: 9 anchor data, 10 anchor gifts, 13 one sender's
 * gifts, 18 family wallet details, 19 fancy numbers, 22 mounts, 26 fans, 27 follows;</li>
 * <li>tab titles come from the InviteTabPagerAdapter: 11, 14, 15, 20, 21, 23, 24;</li>
 * <li>a picked image is uploaded: 12 a live cover, 16 a family icon;</li>
 * <li>after a gold coin exchange the balance is read again: 17 family income, 25 diamonds.</li>
 * </ul>
 */
public final class a_2 implements SwipeRefreshLayout.OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback, ExchangeCallback {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onRefresh() {
        switch (this.a) {
            case 9:
                ((AnchorDataActivity) b).refreshData();
                return;
            case 10:
                ((AnchorGiftsActivity) b).refreshData();
                return;
            case 13:
                ((AnchorSinglePersonGiftsActivity) b).refreshData();
                return;
            case 18:
                ((FamilyWalletDetailsActivity) b).refreshData();
                return;
            case 19:
                ((FancyNumberActivity) b).refreshData();
                return;
            case 22:
                ((MountActivity) b).refreshData();
                return;
            case 26:
                ((MyFansActivity) b).refreshData();
                return;
            default:
                ((MyFollowActivity) b).refreshData();
                return;
        }
    }

    /** Every tab kind (11, 14, 15, 20, 21, 23, 24) names its tab after the adapter's title. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((InviteTabPagerAdapter) b).titles[position]);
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
        switch (this.a) {
            case 12: {
                AnchorLiveCoverActivity activity = (AnchorLiveCoverActivity) b;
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
                FamilyEditActivity activity = (FamilyEditActivity) b;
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
        switch (this.a) {
            case 17: {
                FamilyIncomeActivity activity = (FamilyIncomeActivity) b;
                activity.loadIncome();
                // The same balance request the screen makes at start; FamilyIncomeCallback 1 shows it.
                ApiManager.getApiService(activity, FamilyApi.class).getFamilyBalance().enqueue(new FamilyIncomeCallback(activity, activity, 1));
                return;
            }
            default: {
                MyDiamondsActivity activity = (MyDiamondsActivity) b;
                // The same request onResume makes; CardUseCallback kind 8 shows the balance.
                TradeApi tradeApi = ApiManager.getApiService(activity, TradeApi.class);
                tradeApi.getDiamondBalance().enqueue(new CardUseCallback(activity, activity, 8));
                return;
            }
        }
    }
}
