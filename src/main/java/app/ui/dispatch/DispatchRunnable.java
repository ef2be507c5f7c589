/*
 * Bundles many unrelated jobs into one Runnable, chosen by an integer kind and run against a
 * single untyped target that each case casts to its own class. Most cases are paging steps: log
 * the current page, then, if the owner's flag is false, add one to the page counter and post a
 * refresh task to the UI thread. Other cases re-sort saved accounts, leave the splash, refresh
 * carousel keylines, set list bottom padding, stop an SVGA player, persist a chosen account, or
 * load stored user info. A mismatched kind and target fails with ClassCastException.
 */
package app.ui.dispatch;

import account.UserAccountManager;
import app.ui2.AccountInfoConsumer;
import app.dao.Dispatcher;
import app.dao.AccountUserInsertAdapter;
import app.dao.MultiBinder;
import app.entity.AccountInfo;
import app.entity.ItemData;
import app.notification.ActivityClickListener;
import app.notification.NotificationRefreshTask;
import app.splash.SplashLoader;
import image.GlideHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.aliyun.emas.apm.crash.internal.persistence.c_2;
import com.aliyun.emas.apm.settings.SettingsController;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.cynoria.common.BaseApplication;
import com.cynoria.common.room.AppDatabase_Impl;
import com.cynoria.lvapp.WlAppApplication;
import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.lvapp.activity.SplashActivity;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.message.activity.NotificationActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.cynoria.user.utils.NetworkSvGaManager;
import com.opensource.svgaplayer.SVGAImageView;

import app.common2.AppHelper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;

import app.login.ui.SearchRefreshTask;
import app.login.ui.SearchScrollListener;

import profile.RefreshTask;
import profile.BillScrollListener;
import profile.PageScrollListener;
import profile.GoldIngotFragment;
import profile.AnchorBanWordsFragment;
import profile.DateRefreshTask;
import profile.UserRefreshTask;
import profile.FlowScrollListener;
import profile.JoinFamilyFragment;
import profile.BalanceFlowFragment;
import profile.TradeRefreshTask;
import profile.TradeScrollListener;
import profile.DailyRefreshTask;
import profile.AnchorKickOutFragment;
import profile.KickOutScrollListener;
import profile.RefreshTaskRunnable;
import profile.CoinExpendTabFragment;
import profile.BillTabFragment;
import profile.ReloadTaskRunnable;
import profile.UserFancyNumberScrollListener;
import profile.ExpendScrollListener;
import profile.FancyNumberFragment;
import profile.LevelFragment;
import profile.CoinIncomeFragment;
import profile.FlowRecordRefreshTask;
import profile.LoadMoreScrollListener;
import profile.WealthLevelFragment;
import profile.FlowRecordFragment;
import profile.RecordLoadMoreListener;
import profile.AnnouncementRunnable;
import profile.ListLoadRunnable;
import profile.TradeLoadMoreListener;
import profile.FlowRecordListFragment;
import profile.MeFragment;
import profile.RefreshRunnable;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); kinds 0 to 22 are explicit, and any other value, negative
     * included, goes to the SettingsController default.
     */
    public final int kind;
    /**
     * Must be an instance of the class the chosen case casts to; no case checks it for null before
     * casting or reading its fields.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SwitchAccountActivity switchAccountActivity = (SwitchAccountActivity) target;
                ArrayList accounts = switchAccountActivity.accountManager.getAccounts();
                // Reversing before sorting matters because List.sort is stable: accounts the
                // comparator ranks equal keep their reversed storage order.
                Collections.reverse(accounts);
                accounts.sort(new c_2(2));
                // The same list reference is stored on the activity and passed to the UI-thread
                // task, so both see the one sorted list.
                switchAccountActivity.accounts = accounts;
                switchAccountActivity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(15, switchAccountActivity, accounts));
                return;
            case 1:
                SplashLoader agreementCallback = (SplashLoader) target;
                agreementCallback.getClass();
                int i = AdvActivity.ZERO;
                SplashActivity splashActivity = agreementCallback.activity;
                // Starts AdvActivity and then finishes the splash, so back navigation from the ad
                // screen does not return to it.
                splashActivity.startActivity(new Intent(splashActivity, AdvActivity.class));
                splashActivity.finish();
                return;
            case 2:
                // C() is CarouselLayoutManager's private refreshKeylineState() (Material).
                try {
                    // getDeclaredMethod finds the private method only if the name matches the
                    // Material class present at run time; otherwise it throws, and that error is
                    // rethrown as IllegalStateException.
                    java.lang.reflect.Method refresh = CarouselLayoutManager.class.getDeclaredMethod("refreshKeylineState");
                    // Required because the method is private; without it invoke throws
                    // IllegalAccessException.
                    refresh.setAccessible(true);
                    refresh.invoke(target);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 3:
                SearchScrollListener searchScrollListener = (SearchScrollListener) target;
                searchScrollListener.getClass();
                int i2 = SearchActivity.INITIAL_VALUE;
                SearchActivity searchActivity = searchScrollListener.activity;
                AppHelper.logInfo("loadMoreData,currPage=" + searchActivity.currentPage);
                // Paging step: while isSearching is false, currentPage grows by one through
                // GlideHelper.add and SearchRefreshTask is posted with argument 1; otherwise the
                // page is left as is. Example: currentPage 2, not searching, becomes 3.
                if (!searchActivity.isSearching) {
                    searchActivity.currentPage = GlideHelper.add(searchActivity.currentPage, 1);
                    searchActivity.runOnUiThread(new SearchRefreshTask(searchActivity, 1));
                    return;
                }
                return;
            case 4:
                // Cases 4 to 15 repeat case 3's paging step for different fragments reached
                // through their scroll listeners, each gated by its own boolean flag and posting
                // through requireActivity(), which throws IllegalStateException if the fragment is
                // detached.
                AnchorBanWordsFragment anchorBanWordsFragment = ((profile.AnchorScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + anchorBanWordsFragment.currPage);
                if (!anchorBanWordsFragment.finished) {
                    anchorBanWordsFragment.currPage = GlideHelper.add(anchorBanWordsFragment.currPage, 1);
                    anchorBanWordsFragment.requireActivity().runOnUiThread(new profile.ListRefreshTask(anchorBanWordsFragment, 1));
                    return;
                }
                return;
            case 5:
                AnchorKickOutFragment anchorKickOutFragment = ((profile.UserScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + anchorKickOutFragment.currPage);
                if (!anchorKickOutFragment.isFinished) {
                    anchorKickOutFragment.currPage = GlideHelper.add(anchorKickOutFragment.currPage, 1);
                    anchorKickOutFragment.requireActivity().runOnUiThread(new UserRefreshTask(anchorKickOutFragment, 1));
                    return;
                }
                return;
            case 6:
                FancyNumberFragment fancyNumberFragment = ((UserFancyNumberScrollListener) target).owner;
                AppHelper.logInfo("loadMoreData,currPage=" + fancyNumberFragment.currPage);
                if (!fancyNumberFragment.finished) {
                    fancyNumberFragment.currPage = GlideHelper.add(fancyNumberFragment.currPage, 1);
                    fancyNumberFragment.requireActivity().runOnUiThread(new RefreshTaskRunnable(fancyNumberFragment, 1));
                    return;
                }
                return;
            case 7:
                MeFragment meFragment = ((RecordLoadMoreListener) target).owner;
                AppHelper.logInfo("loadMoreData,currPage=" + meFragment.currentPage);
                if (!meFragment.isLoadingMore) {
                    meFragment.currentPage = GlideHelper.add(meFragment.currentPage, 1);
                    meFragment.requireActivity().runOnUiThread(new AnnouncementRunnable(meFragment, 1));
                    return;
                }
                return;
            case 8:
                JoinFamilyFragment joinFamilyFragment = ((PageScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + joinFamilyFragment.currPage);
                if (!joinFamilyFragment.hasMore) {
                    joinFamilyFragment.currPage = GlideHelper.add(joinFamilyFragment.currPage, 1);
                    joinFamilyFragment.requireActivity().runOnUiThread(new RefreshTask(joinFamilyFragment, 1));
                    return;
                }
                return;
            case 9:
                CoinExpendTabFragment coinExpendTabFragment = ((TradeScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + coinExpendTabFragment.currPage);
                if (!coinExpendTabFragment.isFinished) {
                    coinExpendTabFragment.currPage = GlideHelper.add(coinExpendTabFragment.currPage, 1);
                    coinExpendTabFragment.requireActivity().runOnUiThread(new TradeRefreshTask(coinExpendTabFragment, 1));
                    return;
                }
                return;
            case 10:
                CoinIncomeFragment coinIncomeFragment = ((ExpendScrollListener) target).owner;
                AppHelper.logInfo("loadMoreData,currPage=" + coinIncomeFragment.currPage);
                if (!coinIncomeFragment.finished) {
                    coinIncomeFragment.currPage = GlideHelper.add(coinIncomeFragment.currPage, 1);
                    coinIncomeFragment.requireActivity().runOnUiThread(new ReloadTaskRunnable(coinIncomeFragment, 1));
                    return;
                }
                return;
            case 11:
                FlowRecordFragment flowRecordFragment = ((LoadMoreScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + flowRecordFragment.currentPage);
                if (!flowRecordFragment.noMoreData) {
                    flowRecordFragment.currentPage = GlideHelper.add(flowRecordFragment.currentPage, 1);
                    flowRecordFragment.requireActivity().runOnUiThread(new FlowRecordRefreshTask(flowRecordFragment, 1));
                    return;
                }
                return;
            case 12:
                FlowRecordListFragment flowRecordListFragment = ((TradeLoadMoreListener) target).owner;
                AppHelper.logInfo("loadMoreData,currPage=" + flowRecordListFragment.currentPage);
                if (!flowRecordListFragment.noMoreData) {
                    flowRecordListFragment.currentPage = GlideHelper.add(flowRecordListFragment.currentPage, 1);
                    flowRecordListFragment.requireActivity().runOnUiThread(new ListLoadRunnable(flowRecordListFragment, 1));
                    return;
                }
                return;
            case 13:
                GoldIngotFragment goldIngotFragment = ((BillScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + goldIngotFragment.currPage);
                if (!goldIngotFragment.finished) {
                    goldIngotFragment.currPage = GlideHelper.add(goldIngotFragment.currPage, 1);
                    goldIngotFragment.requireActivity().runOnUiThread(new RefreshRunnable(goldIngotFragment, 1));
                    return;
                }
                return;
            case 14:
                BalanceFlowFragment balanceFlowFragment = ((FlowScrollListener) target).fragment;
                AppHelper.logInfo("loadMoreData,currPage=" + balanceFlowFragment.currPage);
                if (!balanceFlowFragment.lastPage) {
                    balanceFlowFragment.currPage = GlideHelper.add(balanceFlowFragment.currPage, 1);
                    balanceFlowFragment.requireActivity().runOnUiThread(new DateRefreshTask(balanceFlowFragment, 1));
                    return;
                }
                return;
            case 15:
                BillTabFragment billTabFragment = ((KickOutScrollListener) target).owner;
                AppHelper.logInfo("loadMoreData,currPage=" + billTabFragment.currPage);
                if (!billTabFragment.isFinished) {
                    billTabFragment.currPage = GlideHelper.add(billTabFragment.currPage, 1);
                    billTabFragment.requireActivity().runOnUiThread(new DailyRefreshTask(billTabFragment, 1));
                    return;
                }
                return;
            case 16:
                LevelFragment levelFragment = (LevelFragment) target;
                // The height of the view in binding.owner becomes the list's bottom padding while
                // left, top and right stay the same; example, a height of 120 px gives 120 px
                // bottom padding, and an unmeasured view gives 0.
                int height = ((View) levelFragment.binding.owner).getHeight();
                RecyclerView recyclerView = (RecyclerView) levelFragment.binding.drawers;
                recyclerView.setPadding(recyclerView.getPaddingLeft(), ((RecyclerView) levelFragment.binding.drawers).getPaddingTop(), ((RecyclerView) levelFragment.binding.drawers).getPaddingRight(), height);
                return;
            case 17:
                WealthLevelFragment wealthLevelFragment = (WealthLevelFragment) target;
                // Same padding rule as case 16: the searchInput height becomes listView's bottom
                // padding so its last rows can scroll clear of that view.
                int footerHeight = wealthLevelFragment.binding.searchInput.getHeight();
                View listView = wealthLevelFragment.binding.listView;
                listView.setPadding(listView.getPaddingLeft(), wealthLevelFragment.binding.listView.getPaddingTop(), wealthLevelFragment.binding.listView.getPaddingRight(), footerHeight);
                return;
            case 18:
                Reference reference = ((NetworkSvGaManager) target).playerViewRef;
                // The player view is reached through a Reference that may be null or already
                // cleared; only a live view is stopped and has its video item reset to null.
                SVGAImageView sVGAImageView = reference != null ? (SVGAImageView) reference.get() : null;
                if (sVGAImageView != null) {
                    sVGAImageView.stopAnimation();
                    sVGAImageView.setVideoItem(null);
                    return;
                }
                return;
            case 19:
                UserAccountManager userAccountManager = BaseApplication.accountManager;
                userAccountManager.getClass();
                ItemData itemData = (ItemData) target;
                // ItemData.timestamp serves as the account id for the preference, the user_info
                // key and the stored-account lookup; a null value throws NullPointerException when
                // unboxed for putLong.
                Long accountId = itemData.timestamp;
                ((SharedPreferences) userAccountManager.prefs).edit().putLong("current_user_id", accountId).apply();
                MultiBinder userDatabase = (MultiBinder) userAccountManager.accountDao;
                // The account's display info goes to user_info, which the next start loads into
                // BaseApplication.users.
                AccountInfo displayInfo = new AccountInfo();
                // Row mapping here is key from the id, name from author, value from url.
                displayInfo.key = String.valueOf(accountId);
                displayInfo.name = itemData.author;
                displayInfo.value = itemData.url;
                ((AppDatabase_Impl) userDatabase.context).accountDao().insertUserInfo(displayInfo);
                // A stored account is updated through saveAccount; a new one is inserted only
                // while fewer than five exist. Example: five stored plus a new id means no insert,
                // though the current id and its user_info row were already written above.
                if (userDatabase.findAccountById(accountId) != null) {
                    userDatabase.saveAccount(itemData);
                    return;
                } else if (userAccountManager.getAccounts().size() >= 5) {
                    // at most five accounts are stored
                    return;
                } else {
                    RoomDatabase database = (AppDatabase_Impl) userDatabase.context;
                    database.assertNotSuspendingTransaction();
                    // The insert runs in a transaction; finally always ends it, and if insert
                    // throws, setTransactionSuccessful is skipped, so the insert is rolled back.
                    database.beginTransaction();
                    try {
                        ((AccountUserInsertAdapter) userDatabase.file).insert(itemData);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return;
                }
            case 20:
                app.map.ConversationStore conversationStore = ((WlAppApplication) target).conversationStore;
                // With no conversationStore nothing is queried and only a warning is logged.
                if (conversationStore != null) {
                    Dispatcher dispatcher = (Dispatcher) conversationStore.dispatcher;
                    dispatcher.getClass();
                    // Reads every user_info row with no bind arguments; getColumnIndexOrThrow
                    // fails if userId, avatar or nickname is missing from the table.
                    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_info", 0);
                    RoomDatabase roomDatabase = (AppDatabase_Impl) dispatcher.target;
                    roomDatabase.assertNotSuspendingTransaction();
                    Cursor cursor = DBUtil.query(roomDatabase, statement, false, null);
                    ArrayList users;
                    try {
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                        users = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A null column yields a null field rather than an empty string.
                            String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                            String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                            String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                            AccountInfo accountInfo = new AccountInfo();
                            // Row mapping here is key from userId, value from nickname, name from
                            // avatar.
                            accountInfo.key = userId;
                            accountInfo.value = nickname;
                            accountInfo.name = avatar;
                            users.add(accountInfo);
                        }
                    } finally {
                        // Closing the cursor and releasing the pooled query happen even when
                        // reading a row throws.
                        cursor.close();
                        statement.release();
                    }
                    // Each loaded AccountInfo goes to AccountInfoConsumer; the log then reports
                    // the size of BaseApplication.users, not the number of rows read here.
                    users.forEach(new AccountInfoConsumer());
                    AppHelper.logInfo("loadAllUsers: 加载了 " + BaseApplication.users.size() + " 个用户信息");
                    return;
                }
                AppHelper.logWarn("userRepository is null, cannot load all users.");
                return;
            case 21:
                ActivityClickListener activityClickListener = (ActivityClickListener) target;
                activityClickListener.getClass();
                int i3 = NotificationActivity.DEFAULT_VALUE;
                NotificationActivity notificationActivity = activityClickListener.activity;
                AppHelper.logInfo("loadMoreData,currPage=" + notificationActivity.currPage);
                // Same paging step as case 3, but the activity posts NotificationRefreshTask
                // itself via runOnUiThread, gated by isLoadingMore.
                if (!notificationActivity.isLoadingMore) {
                    notificationActivity.currPage = GlideHelper.add(notificationActivity.currPage, 1);
                    notificationActivity.runOnUiThread(new NotificationRefreshTask(notificationActivity, 1));
                    return;
                }
                return;
            case 22:
                com.aliyun.emas.apm.crash.lag.g_2.c((com.aliyun.emas.apm.crash.lag.g_2) target);
                return;
            default:
                // Any kind above 22 or below 0 hands the target to SettingsController.c.
                SettingsController.c((SettingsController) target);
                return;
        }
    }
}
