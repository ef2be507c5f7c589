package androidx.constraintlayout.core.state;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.AnchorDataActivity;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.AnchorLiveCoverActivity;
import com.cynoria.user.activity.AnchorSinglePersonGiftsActivity;
import com.cynoria.user.activity.FamilyEditActivity;
import com.cynoria.user.activity.FamilyIncomeActivity;
import com.cynoria.user.activity.FamilyWalletDetailsActivity;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.MountActivity;
import com.cynoria.user.activity.MyDiamondsActivity;
import com.cynoria.user.activity.MyFansActivity;
import com.cynoria.user.activity.MyFollowActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import api.TradeApi;
import app.adapter.list.InviteTabPagerAdapter;
import app.bridge.CallbackHub;
import app.callback.MultiListener;
import app.mapengine.MapEngineUtils;
import app.media.CardUseCallback;
import app.media.ImageUtils;

/**
 * One small callback serving several screens; kind picks the screen and what obj is.
 * <ul>
 * <li>pull to refresh (obj the screen): 9 anchor data, 10 anchor gifts, 13 one anchor's gifts,
 * 18 family wallet details, 19 fancy numbers, 22 mounts, 26 fans, 27 follows — the load-more bar
 * is hidden and the list reloads from page 1;</li>
 * <li>tab titles (obj the screen's InviteTabPagerAdapter): 11, 14, 15, 20, 21, 23, 24;</li>
 * <li>image picker results: 12 live covers (a new cover: reload the list), 16 family edit (the
 * picked image is uploaded and becomes the family icon);</li>
 * <li>exchange succeeded: 17 family income (reload the income), 25 diamonds (reload the
 * balance).</li>
 * </ul>
 */
public final class a_2 implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback<ActivityResult>, app.ui.dialogs.ExchangeCallback {
    public final int kind;
    public final Object obj;

    public a_2(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 9: {
                AnchorDataActivity activity = (AnchorDataActivity) obj;
                activity.loadMoreProgressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 10: {
                AnchorGiftsActivity activity = (AnchorGiftsActivity) obj;
                activity.loadMoreProgressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 13: {
                AnchorSinglePersonGiftsActivity activity = (AnchorSinglePersonGiftsActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 18: {
                FamilyWalletDetailsActivity activity = (FamilyWalletDetailsActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 19: {
                FancyNumberActivity activity = (FancyNumberActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 22: {
                MountActivity activity = (MountActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            case 26: {
                MyFansActivity activity = (MyFansActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
            default: {
                MyFollowActivity activity = (MyFollowActivity) obj;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshData();
                break;
            }
        }
    }

    /**
     * Every tab kind titles the tab at position with the adapter's title for that page.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(((InviteTabPagerAdapter) obj).titles[position]);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 12: {
                // A cover was added on the screen this result comes from: show the new list.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((AnchorLiveCoverActivity) obj).loadCovers();
                }
                break;
            }
            default: {
                FamilyEditActivity activity = (FamilyEditActivity) obj;
                Intent data = result.getData();
                Uri uri = data == null ? null : data.getData();
                if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
                    return;
                }
                activity.showProgressDialog(activity, "");
                try {
                    // The uploader takes a File, so the picked image is copied to the cache first;
                    // CallbackHub (6) stores the uploaded address as the family icon.
                    File imageFile = ImageUtils.saveUriToCache(activity, uri);
                    activity.loadingHelper.uploadFile(activity, imageFile, new MultiListener(2, new CallbackHub(6, activity)));
                } catch (Exception e) {
                    activity.hideProgressDialog();
                    MapEngineUtils.showToast(activity, e.getMessage());
                }
                break;
            }
        }
    }

    @Override
    public void onExchangeSuccess() {
        switch (kind) {
            case 17:
                ((FamilyIncomeActivity) obj).loadIncome();
                break;
            default: {
                MyDiamondsActivity activity = (MyDiamondsActivity) obj;
                ApiManager.getApiService(activity, TradeApi.class).getDiamondBalance()
                        .enqueue(new CardUseCallback(activity, activity, 8));
                break;
            }
        }
    }
}
