/*
 * Routes the result of many network requests back to the screen or dialog that made them.
 * onSuccess and onError switch on the action code, cast target and extra to that action's types,
 * and write straight into the target's public fields and views. Most actions are paged lists that
 * share one flow: hide the progress view, clear the loading flag, copy the finish flag, then fill
 * or extend the adapter or show an empty view. On failure the page counter steps back. Other
 * actions fill a profile dialog, place a payment order, retry a login, show a splash image or fill
 * a binding card.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.cynoria.common.R;
import com.cynoria.live.entity.LivePkAnchor;
import com.cynoria.common.entity.OpenScreen;
import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.main.dto.LoginUserDTO;
import com.cynoria.main.entity.LoginData;
import com.cynoria.message.activity.NotificationActivity;

import app.adapter.list.AnchorDataAdapter;
import app.adapter.list.AnchorRoomAdapter;
import app.adapter.list.BlackNameAdapter;
import app.adapter.list.PropCardAdapter;
import app.adapter.list.WithdrawBillAdapter;
import app.bridge.CallbackHub;
import app.common2.AppHelper;
import image.GlideHelper;
import app.home.NearbyLiveFragment;
import app.live.NearLiveAdapter;
import app.live.dialog.AnchorPkOptDialog;
import app.live.dialog.InviteMoreUsersDialog;
import app.live.dialog.LiveMemberManageDialog;
import app.live.dialog.MemberAdapter;
import app.live.dialog.ModalDialogFragment;
import app.live.dialog.PkActionListener;
import app.live.dialog.TeamFormationDialog;
import app.live.dialog.UserDialogActionListener;
import app.live.dialog.UserDialogButtonListener;
import app.live.dialog.UserInfoDialog;
import app.api.LoginApi;
import app.login.ui.LoginCallback;
import app.login.ui.LoginSmsCodeCallback;
import app.login.ui.SearchUserAdapter;
import app.map.DeviceVerifier;
import app.map.TaggedWrapper;
import app.mapengine.MapEngineUtils;
import app.media.ImageUtils;
import prefs.SpUtils;
import app.ui.binding.DialogBindRelationshipBinding;
import app.ui.dialogs.AddAdminDialog;
import app.utils.MiscUtils;
import api.TradeApi;
import profile.AnchorBanWordsFragment;
import profile.AnchorKickOutFragment;
import profile.BalanceFlowFragment;
import profile.BillTabFragment;
import profile.FlowRecordFragment;
import profile.FlowRecordListFragment;
import profile.UserAdapter;
import profile.KickOutUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Shared Retrofit callback; {@code action} selects which screen handles the response,
 * {@code target} is that screen and {@code extra} carries the request's extra value (usually the page number).
 */
public final class ResponseDispatchCallback extends RetrofitCallback {
    /**
     * Picks the switch case in both onSuccess and onError. Values 0 to 26 have their own cases,
     * and any other value falls into the default case, which treats target as a
     * NotificationActivity. The same code must mean the same screen in both methods, because each
     * method casts target on its own.
     */
    public final int action;
    /**
     * Cast to a different concrete class in each case, so it must match the action code. A wrong
     * pairing throws ClassCastException at the first cast, before any view is touched.
     */
    public final Object target;
    /**
     * The type depends on the action. It is an Integer page for the list actions, a String for 5,
     * a TradeApi for 6 and a Long for 9. It is a View for 12, an ImageView for 14, a
     * DialogBindRelationshipBinding for 15 and 16, and a LoginUserDTO for 17 and 18. List actions
     * cast it with (int) or (Integer), so a null or non-Integer value throws.
     */
    public final Object extra;

    /**
     * The argument order (target, context, extra, action) differs from the field order, so callers
     * must pass them in this order. The context goes only to the RetrofitCallback superclass and
     * is not kept in this class.
     */
    public ResponseDispatchCallback(Object target, Context context, Object extra, int action) {
        super(context);
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Undoes the loading state that the request set up, so the screen is not left showing a
     * spinner. For paged lists it also moves the page counter back, then shows the server's
     * message as a toast. Cases 12, 17 and 18 do more: they dismiss the dialog or retry the login
     * instead.
     */
    @Override
    public void onError(int code, Object data,String errorMessage) {
        // The data argument is cast in each case to the type that case's success path expects, but
        // the error paths here read only code, errorMessage, extra and target.
        switch (action) {
            case 0: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorBlackNameListActivity activity = (AnchorBlackNameListActivity) target;
                // Hides the load-more bar first, so the footer spinner is gone even if the toast
                // below cannot be shown.
                activity.loadMoreBar.setVisibility(View.GONE);
                activity.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    // Example: a request for page 3 fails while currPage is 3, so currPage becomes
                    // 2. If a newer request has already moved currPage to 4, equals fails and the
                    // counter is left alone. Page 1 is never rolled back, so the counter cannot
                    // fall below 1 here.
                    activity.currPage = (int) extra - 1;
                }
                // The activity itself is the toast context, and errorMessage is shown exactly as
                // the server or network layer sent it.
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            case 1: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorDataActivity activity = (AnchorDataActivity) target;
                activity.loadMoreProgressBar.setVisibility(View.GONE);
                activity.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    activity.currPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            case 2: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorRoomManageActivity activity = (AnchorRoomManageActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    activity.currPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            case 3: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FamilyWalletDetailsActivity activity = (FamilyWalletDetailsActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                // This screen uses isRefreshing as its in-flight flag rather than a field named
                // loading.
                activity.isRefreshing = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    activity.currPage = (int) extra - 1;
                }
                // Uses the application context, so the toast still shows if the activity is
                // finishing when the failure arrives.
                MapEngineUtils.showToast(activity.getApplicationContext(), errorMessage);
                break;
            }
            case 4: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FancyNumberActivity activity = (FancyNumberActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.isRefreshing = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    activity.currPage = (int) extra - 1;
                }
                // The server message is shown after a fixed list-failure prefix rather than on its
                // own.
                MapEngineUtils.showToast(activity.getApplicationContext(), "获取列表失败: " + errorMessage);
                break;
            }
            case 5: {
                String response = (String) data;
                MyFamilyActivity activity = (MyFamilyActivity) target;
                // A failed declaration edit only shows the message; the text shown on screen and
                // the family model stay as they were.
                MapEngineUtils.showToast(activity.getApplicationContext(), errorMessage);
                break;
            }
            case 6: {
                String response = (String) data;
                MyGoldCoinsActivity activity = (MyGoldCoinsActivity) target;
                // A failed order request only shows the message. No progress dialog was opened for
                // this step, so none is hidden.
                MapEngineUtils.showToast(activity.getApplicationContext(), errorMessage);
                break;
            }
            case 7: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                MyWithdrawBillActivity activity = (MyWithdrawBillActivity) target;
                activity.loadMoreBar.setVisibility(View.GONE);
                activity.isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currentPage)) {
                    activity.currentPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            case 8: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                PropCardActivity activity = (PropCardActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshing = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currentPage)) {
                    activity.currentPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(activity.getApplicationContext(), "获取列表失败: " + errorMessage);
                break;
            }
            case 9: {
                Boolean response = (Boolean) data;
                // Logs the failure before the context check, so the log entry is written even when
                // no toast can be shown.
                AppHelper.logInfo("invitePkAnchor,errorMessage=" + errorMessage);
                AnchorPkOptDialog dialog = (AnchorPkOptDialog) target;
                // getContext() returns null once the dialog fragment is detached, so the toast is
                // skipped then instead of crashing.
                if (dialog.getContext() != null) {
                    MapEngineUtils.showToast(dialog.getContext(), errorMessage);
                }
                break;
            }
            case 10: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                InviteMoreUsersDialog dialog = (InviteMoreUsersDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(dialog.page)) {
                    dialog.page = (int) extra - 1;
                }
                MapEngineUtils.showToast(dialog.requireContext(), errorMessage);
                break;
            }
            case 11: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                LiveMemberManageDialog dialog = (LiveMemberManageDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.loading = false;
                // Unlike the other list cases, the page counter is left unchanged here. The toast
                // uses the dialog's own activity field as its context.
                MapEngineUtils.showToast(dialog.activity, errorMessage);
                break;
            }
            case 12: {
                User response = (User) data;
                // Logs at warn level and closes the dialog, so it does not stay open without any
                // user data filled in.
                AppHelper.logWarn("getUserInfo Error: " + errorMessage);
                UserInfoDialog dialog = (UserInfoDialog) target;
                dialog.dismiss();
                break;
            }
            case 13: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                TeamFormationDialog dialog = (TeamFormationDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.isRefreshing = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(dialog.currentPage)) {
                    dialog.currentPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(dialog.requireContext(), errorMessage);
                break;
            }
            case 14: {
                OpenScreen response = (OpenScreen) data;
                // Only a toast is shown. No countdown is started and no routing happens on this
                // path.
                MapEngineUtils.showToast((AdvActivity) target, errorMessage);
                break;
            }
            case 15: {
                User user = (User) data;
                // requireActivity() throws IllegalStateException if the dialog is no longer
                // attached when the error arrives.
                MapEngineUtils.showToast(((ModalDialogFragment) target).requireActivity(), errorMessage);
                break;
            }
            case 16: {
                User user = (User) data;
                MapEngineUtils.showToast(((AddAdminDialog) target).requireActivity(), errorMessage);
                break;
            }
            case 17: {
                LoginData response = (LoginData) data;
                LoginSmsCodeActivity activity = (LoginSmsCodeActivity) target;
                // Error code 10001 is not shown to the user. Instead the same login DTO is sent
                // again through the login endpoint, after any stored share channel and inviter
                // code are added to it. Any other code ends the flow with a toast.
                if (code == 10001) {
                    // Both values come from preferences with an empty string as the default passed
                    // in. An empty result leaves the matching DTO field as it was.
                    String shareChannel = SpUtils.get(activity, "shareChanel", "").toString();
                    String shareInviterCode = SpUtils.get(activity, "shareInviterCode", "").toString();
                    // The DTO in extra is the one built for the first request. It is changed in
                    // place before it is sent again.
                    LoginUserDTO loginUserDTO = (LoginUserDTO) extra;
                    if (!shareChannel.isEmpty()) {
                        loginUserDTO.setShareChanel(shareChannel);
                    }
                    if (!shareInviterCode.isEmpty()) {
                        loginUserDTO.setShareInviterCode(shareInviterCode);
                    }
                    // The retried call is handled by a LoginSmsCodeCallback built with action 1,
                    // not by this class. Its result does not come back through this switch.
                    ApiManager.getApiService(activity, LoginApi.class).login(loginUserDTO).enqueue(new LoginSmsCodeCallback(activity, activity, 1));
                } else {
                    // The progress dialog opened for the login is hidden only on this non-retry
                    // path. On the retry path it stays up for the second call.
                    activity.hideProgressDialog();
                    MapEngineUtils.showToast(activity, errorMessage);
                }
                break;
            }
            case 18: {
                LoginData response = (LoginData) data;
                LoginSmsPassActivity activity = (LoginSmsPassActivity) target;
                // Same retry rule as action 17, for the password login screen: code 10001 resends
                // the DTO with the stored share values, and any other code hides the progress
                // dialog and shows a toast.
                if (code == 10001) {
                    String shareChannel = SpUtils.get(activity, "shareChanel", "").toString();
                    String shareInviterCode = SpUtils.get(activity, "shareInviterCode", "").toString();
                    LoginUserDTO loginUserDTO = (LoginUserDTO) extra;
                    if (!shareChannel.isEmpty()) {
                        loginUserDTO.setShareChanel(shareChannel);
                    }
                    if (!shareInviterCode.isEmpty()) {
                        loginUserDTO.setShareInviterCode(shareInviterCode);
                    }
                    // The retry goes to a LoginCallback built with action 2.
                    ApiManager.getApiService(activity, LoginApi.class).login(loginUserDTO).enqueue(new LoginCallback(activity, activity, 2));
                } else {
                    activity.hideProgressDialog();
                    MapEngineUtils.showToast(activity, errorMessage);
                }
                break;
            }
            case 19: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                SearchActivity activity = (SearchActivity) target;
                // The whole reset is skipped for a finishing or destroyed activity, so a late
                // failure touches no views of a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.loadMoreProgress.setVisibility(View.GONE);
                    activity.isRefreshing = false;
                    // The failed page goes back, so the next scroll asks for it again.
                    if ((int) extra > 1 && extra.equals(activity.currentPage)) {
                        activity.currentPage = (int) extra - 1;
                    }
                    MapEngineUtils.showToast(activity.getApplicationContext(), errorMessage);
                }
                break;
            }
            case 20: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorBanWordsFragment fragment = (AnchorBanWordsFragment) target;
                fragment.loadMoreBar.setVisibility(View.GONE);
                fragment.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currPage)) {
                    fragment.currPage = (int) extra - 1;
                }
                // requireActivity() throws if the fragment has been detached. Cases 22 and 24
                // guard against this, but this case does not.
                MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                break;
            }
            case 21: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorKickOutFragment fragment = (AnchorKickOutFragment) target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currPage)) {
                    fragment.currPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                break;
            }
            case 22: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FlowRecordFragment fragment = (FlowRecordFragment) target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currentPage)) {
                    fragment.currentPage = (int) extra - 1;
                }
                // The toast is shown only while the fragment is attached and has a context. The
                // progress and page reset above still run even when it is detached.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                }
                break;
            }
            case 23: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FlowRecordListFragment fragment = (FlowRecordListFragment) target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currentPage)) {
                    fragment.currentPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                break;
            }
            case 24: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                BalanceFlowFragment fragment = (BalanceFlowFragment) target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currPage)) {
                    fragment.currPage = (int) extra - 1;
                }
                if (fragment.isAdded() && fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                }
                break;
            }
            case 25: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                BillTabFragment fragment = (BillTabFragment) target;
                fragment.progressBar.setVisibility(View.GONE);
                fragment.isLoading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currPage)) {
                    fragment.currPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(fragment.requireActivity(), errorMessage);
                break;
            }
            case 26: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                NearbyLiveFragment fragment = (NearbyLiveFragment) target;
                fragment.loadMoreBar.setVisibility(View.GONE);
                fragment.loading = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(fragment.currentPage)) {
                    fragment.currentPage = (int) extra - 1;
                }
                // This case checks getActivity() instead of getContext() before it uses
                // requireContext() for the toast.
                if (fragment.isAdded() && fragment.getActivity() != null) {
                    MapEngineUtils.showToast(fragment.requireContext(), errorMessage);
                }
                break;
            }
            default: {
                // Any action code outside 0 to 26 lands here and is treated as the notification
                // list. A target of another type throws ClassCastException.
                ResponsePageEntity response = (ResponsePageEntity) data;
                NotificationActivity activity = (NotificationActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.isRefreshing = false;
                // The failed page goes back, so the next scroll asks for it again.
                if ((int) extra > 1 && extra.equals(activity.currPage)) {
                    activity.currPage = (int) extra - 1;
                }
                MapEngineUtils.showToast(activity.getApplicationContext(), errorMessage);
                break;
            }

        }
    }

    /**
     * Uses each response to update the matching screen. List actions read the page from extra and
     * choose between appending, replacing and showing an empty state. Actions 20 to 26 hand off to
     * the private handlers below, which read target and extra from the fields.
     */
    @Override
    public void onSuccess(Object data) {
        switch (action) {
            case 0: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorBlackNameListActivity activity = (AnchorBlackNameListActivity) target;
                activity.loadMoreBar.setVisibility(View.GONE);
                activity.loading = false;
                // The raw List from the page entity is used as-is. A null list would throw at the
                // isEmpty() check below.
                List rooms = response.getData();
                // hasMore takes the response's isFinish() value directly. The screen's scroll
                // logic reads this field to decide whether to load again.
                activity.hasMore = response.isFinish();

                // Three outcomes follow. A non-empty page above 1 is appended to the adapter's
                // items. Page 1 either fills the list or shows the empty view. An empty page above
                // 1 only shows the no-more-data toast, and rows already shown stay.
                if (!rooms.isEmpty() && ((Integer) extra) > 1) {
                    BlackNameAdapter adapter = activity.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.items;
                    // page 1 replaces the list, later pages are appended
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(rooms);
                    adapter.notifyDataSetChanged();
                } else {
                    // Example: page 1 with 0 rows hides the refresh layout and shows the empty
                    // view. Page 1 with 5 rows clears the old items, adds the 5 and shows the list
                    // again.
                    if (((Integer) extra) == 1) {
                        if (rooms.isEmpty()) {
                            activity.binding.refreshLayout.setVisibility(View.GONE);
                            activity.binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            BlackNameAdapter adapter = activity.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.items;
                            if (page == 1) {
                                // Clearing before addAll makes a pull-to-refresh of page 1 replace
                                // the earlier rows instead of duplicating them.
                                dataList.clear();
                            }
                            dataList.addAll(rooms);
                            adapter.notifyDataSetChanged();
                            activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                            activity.binding.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        // Reached only for an empty page above 1. The message comes from the
                        // shared no_more_data string resource.
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }

                break;
            }
            case 1: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorDataActivity activity = (AnchorDataActivity) target;
                activity.loadMoreProgressBar.setVisibility(View.GONE);
                activity.loading = false;
                List rooms = response.getData();
                // As in case 0, the response's isFinish() value is copied into the flag that
                // controls later loads.
                activity.hasMore = response.isFinish();

                if (!rooms.isEmpty() && ((Integer) extra) > 1) {
                    AnchorDataAdapter adapter = activity.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.dataList;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(rooms);
                    adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        // The views are reached through the generic binding slots slot12 and
                        // slot9, cast to SwipeRefreshLayout and LinearLayout. The casts fail if
                        // the layout puts other view types in those slots.
                        if (rooms.isEmpty()) {
                            ((SwipeRefreshLayout) activity.binding.slot12).setVisibility(View.GONE);
                            ((LinearLayout) activity.binding.slot9).setVisibility(View.VISIBLE);
                        } else {
                            AnchorDataAdapter adapter = activity.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.dataList;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(rooms);
                            adapter.notifyDataSetChanged();
                            ((SwipeRefreshLayout) activity.binding.slot12).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.binding.slot9).setVisibility(View.GONE);
                        }
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
            case 2: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                AnchorRoomManageActivity activity = (AnchorRoomManageActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.loading = false;
                List rooms = response.getData();
                // For this screen the finish value goes into noMoreData.
                activity.noMoreData = response.isFinish();

                if (!rooms.isEmpty() && ((Integer) extra) > 1) {
                    AnchorRoomAdapter adapter = activity.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.items;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(rooms);
                    adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        if (rooms.isEmpty()) {
                            activity.binding.refreshLayout.setVisibility(View.GONE);
                            activity.binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            AnchorRoomAdapter adapter = activity.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.items;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(rooms);
                            adapter.notifyDataSetChanged();
                            activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                            activity.binding.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
            case 3: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FamilyWalletDetailsActivity activity = (FamilyWalletDetailsActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.isRefreshing = false;
                List records = response.getData();
                // The finish value lands in isLoadingMore here. In this method, isRefreshing is
                // the field cleared as the in-flight flag.
                activity.isLoadingMore = response.isFinish();

                if (!records.isEmpty() && ((Integer) extra) > 1) {
                    FamilyWalletRecordAdapter adapter = activity.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.records;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(records);
                    adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        if (records.isEmpty()) {
                            ((SwipeRefreshLayout) activity.binding.handler).setVisibility(View.GONE);
                            ((LinearLayout) activity.binding.owner).setVisibility(View.VISIBLE);
                        } else {
                            FamilyWalletRecordAdapter adapter = activity.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.records;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(records);
                            adapter.notifyDataSetChanged();
                            ((SwipeRefreshLayout) activity.binding.handler).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.binding.owner).setVisibility(View.GONE);
                        }
                    } else {
                        // The toast uses the application context, as this screen's error path
                        // does.
                        MapEngineUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.no_more_data));
                    }
                }


                break;
            }
            case 4: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                FancyNumberActivity activity = (FancyNumberActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.isRefreshing = false;
                List records = response.getData();
                // The finish value is stored in isFlagH for this screen.
                activity.isFlagH = response.isFinish();

                if (!records.isEmpty() && ((Integer) extra) > 1) {
                    // The adapter gets the rows together with the page number and decides itself
                    // whether to replace or append. This case never clears a list directly.
                    activity.adapter.setDataList(records, (Integer) extra);
                } else {
                    if (((Integer) extra) == 1) {
                        if (records.isEmpty()) {
                            ((SwipeRefreshLayout) activity.binding.k).setVisibility(View.GONE);
                            ((LinearLayout) activity.binding.g).setVisibility(View.VISIBLE);
                        } else {
                            activity.adapter.setDataList(records, (Integer) extra);
                            ((SwipeRefreshLayout) activity.binding.k).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.binding.g).setVisibility(View.GONE);
                        }
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
            case 5: {
                String response = (String) data;
                MyFamilyActivity activity = (MyFamilyActivity) target;
                // The success toast is a fixed text. The server's String reply is not shown.
                MapEngineUtils.showToast(activity.getApplicationContext(), "修改成功");
                // extra carries the declaration text that was sent. Example: "abc" is stored on
                // the family model, and the label shows the fixed prefix followed by "abc".
                String pub_desc = (String) extra;
                String desc = "公会宣言：" + pub_desc;
                activity.family.setDescription(pub_desc);
                activity.binding.declarationView.setText(desc);
                break;
            }
            case 6: {
                String response = (String) data;
                MyGoldCoinsActivity activity = (MyGoldCoinsActivity) target;
                // The String response is the order number. It is kept on the activity and also
                // sent back as payNo in the payment request.
                activity.payNo = response;
                // Both keys are read by the payment endpoint. paymentMode carries the activity's
                // payMode unchanged.
                HashMap<String, Object> params = new HashMap();
                params.put("paymentMode", activity.payMode);
                params.put("payNo", response);
                // payMode 4 and 2 both call pay(), but with different follow-up callbacks, while 1
                // calls payWeChat(). Any other mode sends nothing and opens no progress dialog.
                // Each follow-up callback gets this instance, so it can reach the same target and
                // extra.
                if (activity.payMode == 4) {
                    activity.showProgressDialog(activity, "");
                    ((TradeApi) extra).pay(params).enqueue(new MyGoldCoinsPayCallback(this, activity.getApplicationContext()));
                } else if (activity.payMode == 1) {
                    activity.showProgressDialog(activity, "");
                    ((TradeApi) extra).payWeChat(params).enqueue(new WeChatAlipayOrderCallback(this, activity.getApplicationContext(), 0));
                } else if (activity.payMode == 2) {
                    activity.showProgressDialog(activity, "");
                    ((TradeApi) extra).pay(params).enqueue(new WeChatAlipayOrderCallback(this, activity.getApplicationContext(), 1));
                }

                break;
            }
            case 7: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                MyWithdrawBillActivity activity = (MyWithdrawBillActivity) target;
                activity.loadMoreBar.setVisibility(View.GONE);
                activity.isLoading = false;
                List rooms = response.getData();
                activity.hasMore = response.isFinish();

                // This case branches on emptiness alone, so a non-empty page 1 also takes this
                // path and clears the old rows first. The empty view is hidden whenever rows
                // arrive.
                if (!rooms.isEmpty()) {
                    ((LinearLayout) activity.binding.prefs).setVisibility(View.GONE);
                    WithdrawBillAdapter adapter = activity.billAdapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.dataList;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(rooms);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page 1 clears the list, adds nothing, refreshes the adapter and
                    // shows the empty view. An empty later page keeps the rows already shown and
                    // only shows the toast.
                    if (((Integer) extra) == 1) {
                        WithdrawBillAdapter adapter = activity.billAdapter;
                        int page = (Integer) extra;
                        ArrayList dataList = adapter.dataList;
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(rooms);
                        adapter.notifyDataSetChanged();
                        ((LinearLayout) activity.binding.prefs).setVisibility(View.VISIBLE);
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
            case 8: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                PropCardActivity activity = (PropCardActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.refreshing = false;
                List records = response.getData();
                // The finish value is stored in hasMore, as in cases 0 and 1.
                activity.hasMore = response.isFinish();

                if (!records.isEmpty() && ((Integer) extra) > 1) {
                    PropCardAdapter adapter = activity.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.dataList;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(records);
                    adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        if (records.isEmpty()) {
                            activity.binding.refreshLayout.setVisibility(View.GONE);
                            // leftLayout is the view this screen shows when page 1 has no cards.
                            activity.binding.leftLayout.setVisibility(View.VISIBLE);
                        } else {
                            PropCardAdapter adapter = activity.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.dataList;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(records);
                            adapter.notifyDataSetChanged();
                            activity.binding.refreshLayout.setVisibility(View.VISIBLE);
                            activity.binding.leftLayout.setVisibility(View.GONE);
                        }
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
            case 9: {
                Boolean response = (Boolean) data;
                // The Boolean reply is only logged. Success of the call alone starts the next
                // step.
                AppHelper.logInfo("invitePkAnchor,response=" + response);
                AnchorPkOptDialog dialog = (AnchorPkOptDialog) target;
                // The listener may be null when the dialog was opened without one. The dialog is
                // dismissed in both cases.
                PkActionListener listener = dialog.pkOptions;
                if (listener != null) {
                    // extra is unboxed as the Long id of the anchor that was invited, and is
                    // passed to startConnMicAnchor.
                    listener.startConnMicAnchor((Long) extra);
                }

                dialog.dismiss();
                break;
            }
            case 10: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                InviteMoreUsersDialog dialog = (InviteMoreUsersDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.loading = false;
                List<LivePkAnchor> users = response.getData();
                // noMoreData gets the response's finish value before the list is updated.
                dialog.noMoreData = response.isFinish();
                // An empty page 1 shows the no-data view and hides the list; an empty later page
                // leaves the rows already loaded. This branch never shows the no-more-data toast.
                if (!users.isEmpty()) {
                    dialog.binding.llNoData.setVisibility(View.GONE);
                    dialog.binding.rvInviteMoreUsers.setVisibility(View.VISIBLE);

                    Integer page = (Integer) extra;
                    if (page == 1) {
                        // submitList replaces the adapter contents with the first page. Later
                        // pages go through addAll, which runs only when the adapter exists.
                        dialog.adapter.submitList(users);
                    } else if (dialog.adapter != null) {
                        dialog.adapter.addAll(users);
                    }
                } else if (((Integer) extra) == 1) {
                    dialog.binding.llNoData.setVisibility(View.VISIBLE);
                    dialog.binding.rvInviteMoreUsers.setVisibility(View.GONE);
                }
                break;
            }
            case 11: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                LiveMemberManageDialog dialog = (LiveMemberManageDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.loading = false;
                List<User> members = response.getData();
                // isLastPage receives the finish value and governs further loads from this dialog.
                dialog.isLastPage = response.isFinish();

                if (!members.isEmpty() && ((Integer) extra) > 1) {
                    MemberAdapter adapter = dialog.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.users;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(members);
                    adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        if (members.isEmpty()) {
                            dialog.binding.swipeRefreshLayout.setVisibility(View.GONE);
                            dialog.binding.llNoData.setVisibility(View.VISIBLE);
                        } else {
                            MemberAdapter adapter = dialog.adapter;
                            int page = (Integer) extra;
                            ArrayList dataList = adapter.users;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(members);
                            adapter.notifyDataSetChanged();
                            dialog.binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            dialog.binding.llNoData.setVisibility(View.GONE);
                        }
                    } else {
                        // Both the toast context and the string lookup go through the dialog
                        // fragment, so they need it to be attached.
                        MapEngineUtils.showToast(dialog.requireActivity(), dialog.getString(R.string.no_more_data));
                    }
                }
                break;
            }
            case 12: {
                User response = (User) data;
                // Logs the whole User object through its string form.
                AppHelper.logInfo("User Info: " + response);
                ((View) extra).setVisibility(View.VISIBLE);
                UserInfoDialog dialog = (UserInfoDialog) target;
                // With a null user or a dialog whose view is not created yet, no view is touched,
                // but dialog.user is still set below.
                if (response != null) {
                    if (dialog.getView() != null) {
                        // The views are looked up by id from the live-module resources each time
                        // this runs. They are not cached, except the follow icon and text, which
                        // are kept on the dialog.
                        ImageView avatarView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_user_avatar);
                        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(dialog).load(response.getAvatar()), true)).into(avatarView);
                        TextView nickNameView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_nick_name);
                        ImageView genderView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_gender);
                        LinearLayout fancyNumberBgView = (LinearLayout) dialog.getView().findViewById(com.cynoria.live.R.id.ll_fancy_number);
                        TextView idValView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_id_val);
                        TextView fancyNumberView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_fancy_number);
                        TextView copyView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_copy_id);
                        TextView fansNumberView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_my_fans_number);
                        ImageView highLikeView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_high_quality_anchor);
                        ImageView stasLikeView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_official_anchor);
                        TextView tvSignature = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_signature);
                        ImageView wealthBgView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_wealth_level_bg);
                        ImageView wealthIconView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_wealth_level_icon);
                        TextView wealthLevelView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_wealth_level);
                        TextView wealthLevelValView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_wealth_level_val);
                        ImageView anchorLevelBgView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_anchor_level_bg);
                        ImageView anchorLevelIconView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_anchor_level_icon);
                        TextView anchorLevelView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_anchor_level);
                        TextView anchorLevelValView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_anchor_level_val);
                        // The follow icon and text are stored on the dialog, so its follow action
                        // can update them later without another lookup.
                        dialog.avatarView = (ImageView) dialog.getView().findViewById(com.cynoria.live.R.id.iv_follow_img);
                        dialog.followText = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_follow_text);
                        LinearLayout familyBgView = (LinearLayout) dialog.getView().findViewById(com.cynoria.live.R.id.ll_family);
                        TextView familyNameView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_family_mame);
                        TextView familyLevelView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_family_level);
                        LinearLayout bottomToolBgView = (LinearLayout) dialog.getView().findViewById(com.cynoria.live.R.id.ll_bottom_tool);
                        TextView reportBtnView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_report_btn);
                        TextView manageBtnView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_manage_btn);
                        LinearLayout llEnterLiveRoomView = (LinearLayout) dialog.getView().findViewById(com.cynoria.live.R.id.ll_enter_live_room);
                        LinearLayout followBtnView = (LinearLayout) dialog.getView().findViewById(com.cynoria.live.R.id.fl_follow_btn);
                        TextView sendMsgBtnView = (TextView) dialog.getView().findViewById(com.cynoria.live.R.id.tv_send_msg_btn);
                        FrameLayout alternateBtnView = (FrameLayout) dialog.getView().findViewById(com.cynoria.live.R.id.fl_alternate_btn);
                        nickNameView.setText(response.getNickName());
                        // Gender value 1 shows the male icon, and any other value shows the female
                        // icon.
                        genderView.setImageResource(response.getGender() == 1 ? R.mipmap.sex_male : R.mipmap.sex_female);
                        if (response.getIsFancyNumber()) {
                            // Fancy IDs of 4 characters or fewer use the short background.
                            // Example: "8888" has length 4 and gets fancy_number_id_bg_4, while
                            // "123456" gets ic_fancy_number_bg. Only one of the fancy badge and
                            // the plain ID text is visible.
                            if (response.getCurrentUseIdNo().length() <= 4) {
                                Drawable fnBg = ContextCompat.getDrawable(dialog.requireContext(), com.cynoria.user.R.mipmap.fancy_number_id_bg_4);
                                fancyNumberBgView.setBackground(fnBg);
                            } else {
                                Drawable fnBg = ContextCompat.getDrawable(dialog.requireContext(), com.cynoria.user.R.mipmap.ic_fancy_number_bg);
                                fancyNumberBgView.setBackground(fnBg);
                            }
                            fancyNumberView.setText(response.getCurrentUseIdNo());
                            fancyNumberBgView.setVisibility(View.VISIBLE);
                            idValView.setVisibility(View.GONE);
                        } else {
                            // Concatenating a String with a char gives text, so the label reads
                            // "ID", a full-width colon, then the ID number.
                            idValView.setText("ID" + '：' + response.getCurrentUseIdNo());
                            fancyNumberBgView.setVisibility(View.GONE);
                            idValView.setVisibility(View.VISIBLE);
                        }
                        if (response.getIsHighQualityAnchor()) {
                            highLikeView.setVisibility(View.VISIBLE);
                        } else {
                            highLikeView.setVisibility(View.GONE);
                        }
                        // The family row is shown only when a family name is present. The level is
                        // shown as the response gives it.
                        if (response.getFamilyName() != null) {
                            familyBgView.setVisibility(View.VISIBLE);
                            familyNameView.setText(response.getFamilyName());
                            familyLevelView.setText(response.getFamilyLevel());
                        } else {
                            familyBgView.setVisibility(View.GONE);
                        }
                        // The null check comes before the comparison, because unboxing a null
                        // Integer would throw NullPointerException.
                        if (response.getIsAnchor() != null && response.getIsAnchor() == 1) {
                            stasLikeView.setVisibility(View.VISIBLE);
                        } else {
                            stasLikeView.setVisibility(View.GONE);
                        }
                        // The fan count is turned into a String by concatenation before it is put
                        // into the format, so a null count becomes the text "null".
                        String fansNum = String.format(dialog.getString(R.string.fans_number_format), "" + response.getFansNum());
                        fansNumberView.setText(fansNum);
                        tvSignature.setText(response.getSignature());
                        // The level icons load only when a URL is present. Otherwise the image
                        // view keeps whatever it showed before.
                        if (response.getWealthLevelImg() != null) {
                            Glide.with(dialog).load(response.getWealthLevelImg()).into(wealthIconView);
                        }
                        if (response.getWealthLevelBgColor() != null) {
                            // Shape 0 is GradientDrawable.RECTANGLE. The corner radius of 14 is in
                            // pixels, because this call is given no dp conversion.
                            GradientDrawable wealthLevelTextViewBg = new GradientDrawable();
                            wealthLevelTextViewBg.setShape(0);
                            wealthLevelTextViewBg.setCornerRadius(14.0F);
                            // Color.parseColor throws IllegalArgumentException for text it cannot
                            // parse. trim() removes stray spaces from the server value first.
                            wealthLevelTextViewBg.setColor(Color.parseColor(response.getWealthLevelBgColor().trim()));
                            wealthBgView.setBackground(wealthLevelTextViewBg);
                        }
                        // The same font colour is applied to both wealth text views, so the level
                        // number and its name match.
                        if (response.getWealthLevelFontColor() != null) {
                            wealthLevelView.setTextColor(Color.parseColor(response.getWealthLevelFontColor().trim()));
                            wealthLevelValView.setTextColor(Color.parseColor(response.getWealthLevelFontColor().trim()));
                        }
                        // The level number is turned into a String by concatenation and placed in
                        // the wealth format resource. The level name goes in the second view.
                        String wealthLevel = String.format(dialog.getString(com.cynoria.user.R.string.wealth_level_val_format), "" + response.getWealthLevel());
                        wealthLevelView.setText(wealthLevel);
                        wealthLevelValView.setText(response.getWealthLevelName());
                        if (response.getAnchorLevelImg() != null) {
                            Glide.with(dialog).load(response.getAnchorLevelImg()).into(anchorLevelIconView);
                        }
                        if (response.getAnchorLevelBgColor() != null) {
                            GradientDrawable anchorLevelTextViewBg = new GradientDrawable();
                            anchorLevelTextViewBg.setShape(0);
                            anchorLevelTextViewBg.setCornerRadius(14.0F);
                            // The anchor level background is built the same way as the wealth one:
                            // a rectangle with a 14-pixel radius in the parsed colour.
                            anchorLevelTextViewBg.setColor(Color.parseColor(response.getAnchorLevelBgColor().trim()));
                            anchorLevelBgView.setBackground(anchorLevelTextViewBg);
                        }
                        if (response.getAnchorLevelFontColor() != null) {
                            anchorLevelView.setTextColor(Color.parseColor(response.getAnchorLevelFontColor().trim()));
                            anchorLevelValView.setTextColor(Color.parseColor(response.getAnchorLevelFontColor().trim()));
                        }
                        // The anchor level text uses the star_level_val_format resource with the
                        // level turned into a String.
                        String anchorLevelVal = String.format(dialog.getString(com.cynoria.user.R.string.star_level_val_format), "" + response.getAnchorLevel());
                        anchorLevelView.setText(anchorLevelVal);
                        anchorLevelValView.setText(response.getAnchorLevelName());
                        // The followed state shows a grey label with the followed icon. The
                        // not-followed state shows a pink label with the other icon.
                        if (response.isFollow()) {
                            dialog.avatarView.setImageResource(com.cynoria.user.R.mipmap.ic_followed);
                            dialog.followText.setText(dialog.getString(R.string.followed));
                            dialog.followText.setTextColor(Color.parseColor("#AAAAAA"));
                        } else {
                            dialog.avatarView.setImageResource(com.cynoria.user.R.mipmap.ic_not_followed);
                            dialog.followText.setText(dialog.getString(R.string.follow));
                            dialog.followText.setTextColor(Color.parseColor("#FF2E68"));
                        }
                        // Reads the signed-in user from preferences. With no stored user, none of
                        // the buttons below are wired and their visibility stays as the layout set
                        // it.
                        User currentUser = SpUtils.getUser(dialog.getContext());
                        if (currentUser != null) {
                            // Looking at your own profile hides the bottom tools and the report
                            // and manage buttons. Objects.equals compares the ids safely if either
                            // is null.
                            if (Objects.equals(currentUser.getId(), response.getId())) {
                                bottomToolBgView.setVisibility(View.GONE);
                                reportBtnView.setVisibility(View.GONE);
                                manageBtnView.setVisibility(View.GONE);
                            }

                            // showReport false hides the bottom tools even for another user's
                            // profile.
                            if (!dialog.showReport) {
                                bottomToolBgView.setVisibility(View.GONE);
                            }

                            // Each button gets a listener built with the dialog, the user and its
                            // own index (0 to 5). The listener picks its action by that index.
                            reportBtnView.setOnClickListener(new UserDialogActionListener(dialog, response, 0));
                            User selfUser = SpUtils.getUser(dialog.getContext());
                            // Example: if allowActions is true, roomId is 7, your id is 9 and
                            // liveId is 5, the manage button shows. If roomId equals your id or
                            // equals liveId, it is hidden.
                            if (dialog.allowActions || dialog.showFollow) {
                                // The user is read from preferences a second time here, and the
                                // result is used without a null check.
                                long selfId = selfUser.getId();
                                if (dialog.roomId != selfId && dialog.roomId != dialog.liveId) {
                                    manageBtnView.setVisibility(View.VISIBLE);
                                } else {
                                    manageBtnView.setVisibility(View.GONE);
                                }
                            } else {
                                manageBtnView.setVisibility(View.GONE);
                            }

                            // Manage and enter-room use UserDialogButtonListener with indexes 0
                            // and 1. They do not take the user.
                            manageBtnView.setOnClickListener(new UserDialogButtonListener(dialog, 0));
                            copyView.setOnClickListener(new UserDialogActionListener(dialog, response, 1));
                            followBtnView.setOnClickListener(new UserDialogActionListener(dialog, response, 2));
                            avatarView.setOnClickListener(new UserDialogActionListener(dialog, response, 3));
                            sendMsgBtnView.setOnClickListener(new UserDialogActionListener(dialog, response, 4));
                            alternateBtnView.setOnClickListener(new UserDialogActionListener(dialog, response, 5));
                            // The enter-live-room row shows only when showChat is set, and it gets
                            // its click listener only then.
                            if (dialog.showChat) {
                                llEnterLiveRoomView.setVisibility(View.VISIBLE);
                                llEnterLiveRoomView.setOnClickListener(new UserDialogButtonListener(dialog, 1));
                            } else {
                                llEnterLiveRoomView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // The reply is kept on the dialog even when it is null, so later actions read this
                // value and not the views.
                dialog.user = response;
                break;
            }
            case 13: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                TeamFormationDialog dialog = (TeamFormationDialog) target;
                dialog.loadMoreProgress.setVisibility(View.GONE);
                dialog.isRefreshing = false;
                List<LivePkAnchor> users = response.getData();
                // For this dialog the finish value lands in isPkEnabled.
                dialog.isPkEnabled = response.isFinish();
                // Rows hide the no-data view. An empty page 1 shows that view, and an empty later
                // page changes nothing and shows no toast.
                if (!users.isEmpty()) {
                    dialog.binding.llNoData.setVisibility(View.GONE);
                    dialog.binding.rvInviteAnchor.setVisibility(View.VISIBLE);

                    Integer page = (Integer) extra;
                    if (page == 1) {
                        // Page 1 replaces the adapter contents with submitList. Later pages are
                        // added only when the adapter exists.
                        dialog.inviteMoreUsersAdapter.submitList(users);
                    } else if (dialog.inviteMoreUsersAdapter != null) {
                        dialog.inviteMoreUsersAdapter.addAll(users);
                    }
                } else if (((Integer) extra) == 1) {
                    dialog.binding.llNoData.setVisibility(View.VISIBLE);
                    dialog.binding.rvInviteAnchor.setVisibility(View.GONE);
                }
                break;
            }
            case 14: {
                OpenScreen response = (OpenScreen) data;
                AdvActivity activity = (AdvActivity) target;
                // The countdown runs only after an image is requested. With no splash data or no
                // image URL the activity moves on at once.
                if (response != null && response.getOpenScreenImg() != null) {
                    RequestBuilder requestBuilder = Glide.with(activity).load(response.getOpenScreenImg());
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    // Cross-fade is turned off, so the new image is drawn over the placeholder
                    // without fading it out.
                    transitionOptions.transition(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build());
                    // extra is the ImageView that the splash image is loaded into.
                    requestBuilder.transition(transitionOptions).into((ImageView) extra);
                    // The timer is created with this callback, and the activity keeps the started
                    // timer so it can cancel it later.
                    activity.countDownTimer = (new VerifyCodeCountDownTimer(this)).start();
                } else {
                    activity.routeToNextScreen();
                }
                break;
            }
            case 15: {
                User user = (User) data;
                // extra is the binding of the dialog that made the lookup. Its input views are
                // hidden and the card showing the found user is revealed.
                DialogBindRelationshipBinding binding = (DialogBindRelationshipBinding) extra;
                TextView tipsText = (TextView) binding.tipsText;
                // Fixed warning text in the brand pink replaces the dialog's earlier tips.
                tipsText.setText("绑定成功后将无法解绑");
                tipsText.setTextColor(Color.parseColor("#FF2E68"));
                ((LinearLayout) binding.inviteCodeLayout).setVisibility(View.GONE);
                binding.nextText.setVisibility(View.GONE);
                View rootLayout = binding.rootLayout;
                // rootLayout is made visible here and then gets a rounded background further down.
                rootLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) binding.bindButtonLayout).setVisibility(View.VISIBLE);
                ModalDialogFragment dialog = (ModalDialogFragment) target;
                ((RequestBuilder) GlideHelper.applyOptions(Glide.with(dialog.requireActivity()).load(user.getAvatar()), true)).into(binding.avatarImage);

                binding.nameText.setText(user.getNickName());
                // Example: a user whose id is 42 shows "ID:42". There is no fancy-number handling
                // here, unlike action 12.
                String idStr = "ID:" + user.getId();
                binding.idText.setText(idStr);
                GradientDrawable bgColor = new GradientDrawable();
                bgColor.setColor(Color.parseColor("#FFF8FA"));
                // 7 dp is turned into pixels for the corner radius, so the card looks the same on
                // every screen density.
                bgColor.setCornerRadius(ImageUtils.dpToPx(7.0F));
                rootLayout.setBackground(bgColor);

                break;
            }
            case 16: {
                User user = (User) data;
                AddAdminDialog addAdminDialog = (AddAdminDialog) target;
                // The found user is stored on the dialog first, so its bind button can act on that
                // user. Action 15 does not keep the user anywhere.
                addAdminDialog.user = user;
                DialogBindRelationshipBinding binding = (DialogBindRelationshipBinding) extra;
                TextView tipsText = (TextView) binding.tipsText;
                tipsText.setText("绑定成功后将无法解绑");
                tipsText.setTextColor(Color.parseColor("#FF2E68"));
                ((LinearLayout) binding.inviteCodeLayout).setVisibility(View.GONE);
                binding.nextText.setVisibility(View.GONE);
                View rootLayout = binding.rootLayout;
                rootLayout.setVisibility(View.VISIBLE);
                ((LinearLayout) binding.bindButtonLayout).setVisibility(View.VISIBLE);
                ((RequestBuilder) GlideHelper.applyOptions(Glide.with(addAdminDialog.requireActivity()).load(user.getAvatar()), true)).into(binding.avatarImage);
                binding.nameText.setText(user.getNickName());
                String userIdStr = "ID:" + user.getId();
                binding.idText.setText(userIdStr);
                GradientDrawable bgColor = new GradientDrawable();
                bgColor.setColor(Color.parseColor("#FFF8FA"));
                bgColor.setCornerRadius(ImageUtils.dpToPx(7.0F));
                rootLayout.setBackground(bgColor);
                break;
            }
            case 17: {
                LoginData response = (LoginData) data;
                AppHelper.logInfo("Login Success");
                // The access token is saved before the profile request, which is sent with the
                // same token and the IM token from the reply.
                String token = response.getAccessToken();
                LoginSmsCodeActivity activity = (LoginSmsCodeActivity) target;
                SpUtils.saveAccessToken(activity, token);
                // The profile result goes to a DeviceVerifier built with 11 and the activity, not
                // back to this class.
                MiscUtils.requestUserProfile(activity, response.getAccessToken(), response.getImUserToken(), new DeviceVerifier(11, activity));
                break;
            }
            case 18: {
                LoginData response = (LoginData) data;
                AppHelper.logInfo("Login Success");
                String token = response.getAccessToken();
                LoginSmsPassActivity activity = (LoginSmsPassActivity) target;
                SpUtils.saveAccessToken(activity, token);
                // The password login sends its profile result to a CallbackHub built with 14 and
                // the activity.
                CallbackHub callback = new CallbackHub(14, activity);
                MiscUtils.requestUserProfile(activity, response.getAccessToken(), response.getImUserToken(), callback);
                break;
            }
            case 19: {
                ResponsePageEntity response = (ResponsePageEntity) data;
                SearchActivity activity = (SearchActivity) target;
                // A response that arrives after the screen starts closing is ignored, including
                // its flag updates.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.loadMoreProgress.setVisibility(View.GONE);
                    activity.isRefreshing = false;
                    List<User> users = response.getData();
                    // The finish value is stored in isSearching, which this screen checks before
                    // it loads more results.
                    activity.isSearching = response.isFinish();
                    if (!users.isEmpty() && ((Integer) extra) > 1) {
                        SearchUserAdapter adapter = activity.adapter;
                        int page = (Integer) extra;
                        ArrayList dataList = adapter.users;
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(users);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (((Integer) extra) == 1) {
                            if (users.isEmpty()) {
                                ((SwipeRefreshLayout) activity.binding.request).setVisibility(View.GONE);
                                ((LinearLayout) activity.binding.target).setVisibility(View.VISIBLE);
                            } else {
                                SearchUserAdapter adapter = activity.adapter;
                                int page = (Integer) extra;
                                ArrayList dataList = adapter.users;
                                if (page == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(users);
                                adapter.notifyDataSetChanged();
                                ((SwipeRefreshLayout) activity.binding.request).setVisibility(View.VISIBLE);
                                ((LinearLayout) activity.binding.target).setVisibility(View.GONE);
                            }
                        } else {
                            MapEngineUtils.showToast(activity, activity.getString(R.string.no_more_data));
                        }

                    }
                }
                break;
            }
            case 20: {
                // Actions 20 to 26 are handled in private methods. Each one reads target and extra
                // from the fields rather than from arguments.
                handleFansPage(data);
                break;
            }
            case 21: {
                handleFollowPage(data);
                break;
            }
            case 22: {
                handleGiftPage(data);
                break;
            }
            case 23: {
                handleWalletPage(data);
                break;
            }
            case 24: {
                handleOrderPage(data);
                break;
            }
            case 25: {
                handleMemberPage(data);
                break;
            }
            case 26: {
                handleRoomPage(data);
                break;
            }
            default: {
                // Any action code outside 0 to 26 is handled as the notification list, using the
                // same append, fill or empty flow as case 0.
                ResponsePageEntity response = (ResponsePageEntity) data;
                NotificationActivity activity = (NotificationActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.isRefreshing = false;
                List records = response.getData();
                activity.isLoadingMore = response.isFinish();

                if (!records.isEmpty() && ((Integer) extra) > 1) {
                    int page = (Integer) extra;
                    ArrayList dataList = activity.adapter.items;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(records);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    if (((Integer) extra) == 1) {
                        if (records.isEmpty()) {
                            ((SwipeRefreshLayout) activity.binding.context).setVisibility(View.GONE);
                            ((LinearLayout) activity.binding.display).setVisibility(View.VISIBLE);
                        } else {
                            int page = (Integer) extra;
                            ArrayList dataList = activity.adapter.items;
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(records);
                            activity.adapter.notifyDataSetChanged();
                            ((SwipeRefreshLayout) activity.binding.context).setVisibility(View.VISIBLE);
                            ((LinearLayout) activity.binding.display).setVisibility(View.GONE);
                        }
                    } else {
                        MapEngineUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.no_more_data));
                    }

                }
                break;
            }
        }

    }

    /**
     * Handles action 20. It follows case 0's flow, but for a fragment: rows above page 1 are
     * appended, page 1 fills the list or shows the empty view, and an empty later page shows the
     * toast.
     */
    private final void handleFansPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        AnchorBanWordsFragment fragment = (AnchorBanWordsFragment) target;
        fragment.loadMoreBar.setVisibility(View.GONE);
        fragment.loading = false;
        List<User> users = (List<User>) response.getData();
        // The finish value is stored in the fragment's finished field.
        fragment.finished = response.isFinish();

        // extra is unboxed with intValue(). A null page throws NullPointerException here, before
        // the adapter is touched.
        if (!users.isEmpty() && ((Integer) extra).intValue() > 1) {
            UserAdapter adapter = fragment.adapter;
            int page = (Integer) extra;
            ArrayList dataList = adapter.users;
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(users);
            adapter.notifyDataSetChanged();
        } else {
            if (((Integer) extra).intValue() == 1) {
                if (users.isEmpty()) {
                    fragment.binding.refreshLayout.setVisibility(View.GONE);
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    UserAdapter adapter = fragment.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.users;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(users);
                    adapter.notifyDataSetChanged();
                    fragment.binding.refreshLayout.setVisibility(View.VISIBLE);
                    fragment.binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                // getString and requireActivity both need the fragment to be attached when the
                // reply arrives.
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Handles action 21 with the same three outcomes as handleFansPage, using the kick-out
     * adapter's items list.
     */
    private final void handleFollowPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        AnchorKickOutFragment fragment = (AnchorKickOutFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.isLoading = false;
        List<User> followeds = (List<User>) response.getData();
        // The finish value goes into isFinished, which this fragment reads before it loads the
        // next page.
        fragment.isFinished = response.isFinish();

        if (!followeds.isEmpty() && ((Integer) extra).intValue() > 1) {
            KickOutUserAdapter adapter = fragment.adapter;
            int page = (Integer) extra;
            ArrayList dataList = adapter.items;
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(followeds);
            adapter.notifyDataSetChanged();
        } else {
            if (((Integer) extra).intValue() == 1) {
                if (followeds.isEmpty()) {
                    fragment.binding.refreshLayout.setVisibility(View.GONE);
                    fragment.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    KickOutUserAdapter adapter = fragment.adapter;
                    int page = (Integer) extra;
                    ArrayList dataList = adapter.items;
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(followeds);
                    adapter.notifyDataSetChanged();
                    fragment.binding.refreshLayout.setVisibility(View.VISIBLE);
                    fragment.binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Handles action 22. The adapter's setDataList receives the rows and the page and decides
     * whether to replace or append, so this method only toggles the empty layout.
     */
    private final void handleGiftPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        FlowRecordFragment fragment = (FlowRecordFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        List records = response.getData();
        fragment.noMoreData = response.isFinish();

        // Rows on any page hide the empty layout. An empty page 1 still goes through setDataList,
        // so the adapter receives the empty result before the empty layout is shown.
        if (!records.isEmpty()) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.setDataList(records, (Integer) extra);
        } else {
            if (((Integer) extra).intValue() == 1) {
                fragment.adapter.setDataList(records, (Integer) extra);
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // An empty page above 1 leaves the adapter untouched and only shows the toast.
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Handles action 23 in the same way as handleGiftPage: rows go to setDataList with the page,
     * and only an empty page 1 shows the empty layout.
     */
    private final void handleWalletPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        FlowRecordListFragment fragment = (FlowRecordListFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        List records = response.getData();
        fragment.noMoreData = response.isFinish();

        if (!records.isEmpty()) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.setDataList(records, (Integer) extra);
        } else {
            if (((Integer) extra).intValue() == 1) {
                fragment.adapter.setDataList(records, (Integer) extra);
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Handles action 24 with the same setDataList flow. The finish value is stored in lastPage.
     */
    private final void handleOrderPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        BalanceFlowFragment fragment = (BalanceFlowFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loading = false;
        List records = response.getData();
        fragment.lastPage = response.isFinish();

        if (!records.isEmpty()) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.setDataList(records, (Integer) extra);
        } else {
            if (((Integer) extra).intValue() == 1) {
                fragment.adapter.setDataList(records, (Integer) extra);
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Handles action 25 with the same setDataList flow. The finish value goes into isFinished.
     */
    private final void handleMemberPage(Object data) {
        ResponsePageEntity response = (ResponsePageEntity) data;
        BillTabFragment fragment = (BillTabFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.isLoading = false;
        List items = response.getData();
        fragment.isFinished = response.isFinish();

        if (!items.isEmpty()) {
            fragment.binding.emptyLayout.setVisibility(View.GONE);
            fragment.adapter.setDataList(items, (Integer) extra);
        } else {
            if (((Integer) extra).intValue() == 1) {
                fragment.adapter.setDataList(items, (Integer) extra);
                fragment.binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                MapEngineUtils.showToast(fragment.requireActivity(), fragment.getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Success handler for action 26: NearbyLiveFragment. This is the only list branch that accepts
     * a null data list. A null or empty list reaches the adapter as a new empty list with the
     * requested page, the load-more bar is hidden and the loading flag and finished state are updated.
     */
    private final void handleRoomPage(Object data) {
        ResponsePageEntity resp = (ResponsePageEntity) data;
        List rooms = resp.getData();
        Integer reqPage = (Integer) extra;
        NearbyLiveFragment fragment = (NearbyLiveFragment) target;
        // The null check must come first, because getData() may return null here. Only this branch
        // needs the list, so the reset of the bar and the loading flag is repeated in both
        // branches.
        if (rooms != null && !resp.getData().isEmpty()) {
            fragment.loadMoreBar.setVisibility(View.GONE);
            fragment.loading = false;
            List liveRooms = resp.getData();
            fragment.finished = resp.isFinish();

            // For pages above 1 the rows go both to the adapter and to the fragment's own
            // liveRooms list. Both steps are skipped when the adapter is null.
            if (!liveRooms.isEmpty() && reqPage.intValue() > 1) {
                NearLiveAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.updateData(liveRooms, reqPage);
                    fragment.liveRooms.addAll(liveRooms);
                }
            } else if (reqPage.intValue() == 1) {
                // Page 1 makes liveRooms refer to the response's list itself, so later appends on
                // page 2 and beyond add to that same list.
                fragment.adapter.updateData(liveRooms, reqPage);
                fragment.liveRooms = liveRooms;
            } else {
                // Since the list is non-empty here, this branch is reached only for a page of 0 or
                // below.
                MapEngineUtils.showToast(fragment.requireContext(), fragment.getString(R.string.no_more_data));
            }
        } else {
            // A null or empty reply gives the adapter a new empty list with the requested page, so
            // the adapter receives no null list.
            ArrayList emptyList = new ArrayList();
            fragment.adapter.updateData(emptyList, reqPage);
            fragment.loadMoreBar.setVisibility(View.GONE);
            fragment.loading = false;
            fragment.finished = resp.isFinish();
        }
    }
}
