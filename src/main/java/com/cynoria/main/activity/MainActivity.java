/*
 * Runs the main screen: a fragment container driven by four navigation tab views, plus start-up
 * work for permissions, a one-time dialog, an update check and instant-messaging login. The
 * overrides getViewBinding, getInitData and onCreateNew are the entry points from BaseActivity.
 * getViewBinding must set the binding field before onCreateNew or resetTabColors run, since both
 * dereference it. getInitData starts a permission chain that continues in
 * onRequestPermissionsResult: storage (1001), then fine and coarse location (1002), then the
 * system write-settings screen (1003) when needed, and only then LocationUploader.startLocation.
 * switchTab swaps the container's fragment for one built by createFragment, and a ForcedLogoutMsg
 * posted on EventBus closes the activity.
 */
package com.cynoria.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DialogBindRelationshipBinding;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.user.activity.BackPressHandler;
import com.cynoria.user.activity.PermissionDialogClickListener;
import com.cynoria.user.activity.UpdateCheckCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.common2.AppHelper;

import prefs.SpUtils;

import app.ui.dialogs.WalletDetailAdapter;

import app.login.ui.MainTabClickListener;
import app.login.ui.PermissionDialogListener;

import profile.ProfileFragment;

import app.download.ActionDispatcher;

import app.bridge.MultiTypeHolder;

import app.home.HomeFragment;

import app.moments.ui.MomentsFragment;

import app.message.MessageFragment;

import app.mapengine.MapEngineUtils;

import map.util.MapUtils;

import app.location3.LocationUploader;

import app.network.api.AppApi;

import event.ForcedLogoutMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity{

    public static final int DEFAULT_INDEX = 0;
    public final String TAG = "MainActivity";

    /**
     * Set as a side effect of getViewBinding; onCreateNew and resetTabColors read it and throw a
     * NullPointerException if getViewBinding has not run first.
     */
    public DialogBindRelationshipBinding binding;
    public boolean initialized = false;

    /**
     * Starts at the home tab's view id, matching the HomeFragment that onCreateNew places on a
     * fresh start.
     */
    public int currentTabId = R.id.navigation_home;

    @Override
    public final ViewBinding getViewBinding() {
        // Inflated without a parent; the nested checks below then look up each required child in
        // turn.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id always holds the id of the view being checked, so a failed lookup falls through to
        // the throw with that exact id. For example, if iv_create_live_room is absent, the message
        // names it and none of the later ids are tried.
        int id = R.id.bottom_navigation;
        // bottom_navigation and fragment_container only have to exist; neither view is passed into
        // the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.fragment_container;
            if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.iv_create_live_room;
                ImageView createLiveRoomButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (createLiveRoomButton != null) {
                    // The layout root is cast directly, so activity_main must have a
                    // ConstraintLayout at its top or this throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.main_tab_home_selected;
                    ImageView homeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (homeIcon != null) {
                        id = R.id.main_tab_home_selected_text;
                        TextView homeText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (homeText != null) {
                            id = R.id.main_tab_mine_selected;
                            ImageView mineIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (mineIcon != null) {
                                id = R.id.main_tab_mine_selected_text;
                                TextView mineText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (mineText != null) {
                                    id = R.id.main_tab_moments_selected;
                                    ImageView momentsIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (momentsIcon != null) {
                                        id = R.id.main_tab_moments_selected_text;
                                        TextView momentsText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (momentsText != null) {
                                            id = R.id.main_tab_notifications_selected;
                                            ImageView notificationsIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (notificationsIcon != null) {
                                                id = R.id.main_tab_notifications_selected_text;
                                                TextView notificationsText = (TextView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (notificationsText != null) {
                                                    id = R.id.navigation_home;
                                                    LinearLayout navigationHome = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (navigationHome != null) {
                                                        id = R.id.navigation_mine;
                                                        LinearLayout navigationMine = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (navigationMine != null) {
                                                            id = R.id.navigation_moments;
                                                            LinearLayout navigationMoments = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    id);
                                                            if (navigationMoments != null) {
                                                                id = R.id.navigation_notifications;
                                                                LinearLayout navigationNotifications = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                        id);
                                                                if (navigationNotifications != null) {
                                                                    // Reached only when every lookup above succeeded;
                                                                    // the binding is stored in the field and also
                                                                    // returned.
                                                                    return binding = new DialogBindRelationshipBinding(root,
                                                                            createLiveRoomButton, homeIcon, homeText,
                                                                            mineIcon, mineText, momentsIcon, momentsText,
                                                                            notificationsIcon, notificationsText,
                                                                            navigationHome, navigationMine,
                                                                            navigationMoments, navigationNotifications);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns the last id tried into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * On Android 13+ there is no granted check first. When READ_MEDIA_IMAGES is already held, the
     * rationale check is false, so the request path runs and the answer still arrives as 1001,
     * which moves on to location. On older versions, a held READ_EXTERNAL_STORAGE ends this method
     * without a request, so the location step is not started from here.
     */
    @Override
    public final void getInitData() {
        // 申请存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 需要单独的图片权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_MEDIA_IMAGES)) {
                // 用户之前拒绝过，检查是否是第一次看到说明
                if (shouldExplainPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                    // Marked before the dialog is shown, so the explanation appears at most once
                    // per permission. The next time the system asks for a rationale, the denied
                    // dialog is shown instead.
                    markPermissionExplained(Manifest.permission.READ_MEDIA_IMAGES);
                    showPermissionRequestDialog(new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES
                    });
                } else {
                    // 已经说明过且被拒绝，引导去设置
                    showPermissionDeniedDialog();
                }
            } else {
                // 首次申请或选择了"不再询问"
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES
                }, 1001);
            }
        }
        // Android 12 及以下使用传统存储权限
        else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // 没有权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // 用户之前拒绝过，检查是否是第一次看到说明
                if (shouldExplainPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Same once-only rule as the Android 13+ branch, keyed on the storage
                    // permission name.
                    markPermissionExplained(Manifest.permission.READ_EXTERNAL_STORAGE);
                    showPermissionRequestDialog(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    });
                } else {
                    // 已经说明过且被拒绝，引导去设置
                    showPermissionDeniedDialog();
                }
            } else {
                // 可能用户选择了"不再询问"，或者是首次申请
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 1001);
            }
        }
    }

    /**
     * The positive button leads toward settings through PermissionDialogClickListener with mode 3;
     * the negative button only dismisses.
     */
    public final void showPermissionDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setMessage("存储权限已被拒绝，请在设置中手动开启权限以使用相关功能")
                .setPositiveButton("去设置", new PermissionDialogClickListener(this, 3))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Not cancelable, so the user must pick a button. Both buttons share one
     * PermissionDialogListener type, told apart by 0 for confirm and 1 for refuse, and both
     * receive the permission array.
     */
    public final void showPermissionRequestDialog(String[] permissions) {
        new AlertDialog.Builder(this)
                .setTitle("存储权限申请")
                .setMessage("应用需要访问您的图片和媒体文件，用于保存和分享内容\n\n如果您拒绝授权，将无法使用相关功能")
                .setPositiveButton("确定", new PermissionDialogListener(MainActivity.this, permissions, 0))
                .setNegativeButton("拒绝", new PermissionDialogListener(MainActivity.this, permissions, 1))
                .setCancelable(false)
                .show();
    }

    /**
     * Reads a per-permission flag from the PermissionPrefs file, keyed as the full permission
     * string followed by _permission_explained. A missing key reads as false, so this returns true
     * until markPermissionExplained has run for that same string.
     */
    public final boolean shouldExplainPermission(String permission) {
        SharedPreferences prefs = getSharedPreferences("PermissionPrefs", MODE_PRIVATE);
        return !prefs.getBoolean(permission + "_permission_explained", false);
    }

    /**
     * apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
     * once, so shouldExplainPermission sees the flag immediately in this process.
     */
    public final void markPermissionExplained(String permission) {
        getSharedPreferences("PermissionPrefs", MODE_PRIVATE)
                .edit()
                .putBoolean(permission + "_permission_explained", true)
                .apply();
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {

        // The listener returns insets unchanged, so no padding is applied to the root here.
        // binding.rootView must already exist, which requires getViewBinding to have run.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, (v, insets) -> {
            return insets;
        });

        // The EventBus registration that follows must stay paired with the unregister in
        // onDestroy, because EventBus keeps a reference to each registered subscriber until it is
        // unregistered.
        EdgeToEdge.enable(this);
        //注册bus语法
        EventBus.getDefault().register(this);
        // 默认加载第一个Fragment
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation, the FragmentManager restores whatever
            // fragment was showing, and replacing it again would discard that state.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new HomeFragment())
                    .commit();
        }

        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // A missing key reads as false, so the dialog appears only until the flag below is first
        // written.
        boolean youthDialogShown = prefs.getBoolean("youth_mode_dialog_shown", false);
        if (!youthDialogShown) {
            WalletDetailAdapter dialog = new WalletDetailAdapter();
            dialog.dispatcher = new ActionDispatcher(13, this);
            dialog.show(getSupportFragmentManager(), "YouthModeDialog");
            // The flag is written right after show rather than from the dialog's buttons, so a
            // dismissed or interrupted dialog still counts as shown.
            getSharedPreferences("AppPrefs", MODE_PRIVATE)
                    .edit()
                    .putBoolean("youth_mode_dialog_shown", true)
                    .apply();
        }



        // 设置导航监听器
        binding.rootLayout.setOnClickListener(new MainTabClickListener(this, 0));
        // Together with the listener on rootLayout just above, five binding views get
        // MainTabClickListener indices 0 to 4; each index is handled inside that listener.
        binding.sureText.setOnClickListener(new MainTabClickListener(this, 1));
        binding.tipsText.setOnClickListener(new MainTabClickListener(this, 2));
        binding.titleText.setOnClickListener(new MainTabClickListener(this, 3));
        binding.avatarImage.setOnClickListener(new MainTabClickListener(this, 4));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(MainActivity.this, 3));
        int currentVersionCode = MapUtils.getVersionCode(MainActivity.this);
        AppHelper.logInfo("当前版本号：" + currentVersionCode);
        AppApi appApi = ApiManager.getApiService(this, AppApi.class);
        // Enqueued asynchronously; UpdateCheckCallback receives the server response later,
        // together with the installed version code read just above.
        appApi.getAppVersion().enqueue(new UpdateCheckCallback(MainActivity.this, this, currentVersionCode, 2));


        User currentUser = SpUtils.getUser(MainActivity.this);
        // Logs in to the IM SDK only when it is not already logged in. It uses the stored user's
        // IM id and the value saved under userSig, which falls back to an empty string when
        // nothing is stored. MultiTypeHolder receives the login outcome.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMManager.getInstance().login(currentUser.getImUserId(), (String) SpUtils.get(MainActivity.this, "userSig", ""), new MultiTypeHolder(MainActivity.this));
        }

    }

    @Override
    public final void onDestroy() {
        AppHelper.logInfo("onDestroy() --");
        super.onDestroy();
        //解绑bus语法
        EventBus.getDefault().unregister(this);
    }

    //接收bus的时候模式是订阅式的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForcedLogoutMsg forcedLogoutMsg) {
        AppHelper.logInfo("onEvent() --");
        // ThreadMode.MAIN delivers on the UI thread, so finish is called there whichever thread
        // posted the message.
        finish();
    }

    /**
     * Maps one of the four navigation view ids to a new fragment. Any other value logs a warning
     * and returns null, which switchTab treats as a no-op. A fresh instance is built on every
     * call, so a tab's earlier fragment is never reused.
     */
    public final Fragment createFragment(int tabId) {
        try {
            Fragment fragment = null;

            if (tabId == R.id.navigation_home) {
                fragment = new HomeFragment();
            } else if (tabId == R.id.navigation_moments) {
                fragment = new MomentsFragment();
            } else if (tabId == R.id.navigation_notifications) {
                fragment = new MessageFragment();
            } else if (tabId == R.id.navigation_mine) {
                fragment = new ProfileFragment();
            } else {
                AppHelper.logWarn("无效的 Tab ID: " + tabId);
            }

            return fragment;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * 切换 Tab - 安全版本
     */
    public final void switchTab(int tabIndex) {
        try {
            // The argument is compared against view ids such as R.id.navigation_moments, not list
            // positions; for example, 0 matches none of them, so nothing happens.
            Fragment fragment = createFragment(tabIndex);
            if (fragment != null) {
                // Once state is saved, the switch is dropped instead of committed with state loss,
                // so a tab change arriving after onSaveInstanceState has no effect.
                if (getSupportFragmentManager().isStateSaved()) {
                    AppHelper.logDebug("FragmentManager 状态已保存，跳过本次切换");
                    return;
                }
                // commitNow performs the replace synchronously, so the new fragment is attached
                // when this method returns.
                getSupportFragmentManager()
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragment_container, fragment)
                        .commitNowAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // Failures are only logged, never rethrown, so a failed switch leaves the previous
            // fragment in place.
            AppHelper.logWarn("切换 Fragment 失败 - IllegalStateException: " + e.getMessage());
        } catch (Exception e) {
            AppHelper.logWarn("切换 Fragment 失败：" + e.getMessage());
        }
    }

    /**
     * 重置所有 Tab 的颜色
     */
    public final void resetTabColors() {
        ((ImageView) binding.closeButton).setImageDrawable(
                ContextCompat.getDrawable(MainActivity.this, R.mipmap.main_tab_home));
        // Each of the four tabs gets its unselected icon and the grey color_ADAAAA text. The four
        // binding fields used here are cast to ImageView, so they must be image views in the
        // layout.
        binding.idText.setTextColor(
                ContextCompat.getColor(MainActivity.this, com.cynoria.common.R.color.color_ADAAAA));

        ((ImageView) binding.bindButtonLayout).setImageDrawable(
                ContextCompat.getDrawable(MainActivity.this, R.mipmap.main_tab_moments));
        binding.nextText.setTextColor(
                ContextCompat.getColor(MainActivity.this, com.cynoria.common.R.color.color_ADAAAA));

        ((ImageView) binding.inviteCodeLayout).setImageDrawable(
                ContextCompat.getDrawable(MainActivity.this, R.mipmap.main_tab_notifications));
        binding.previousText.setTextColor(
                ContextCompat.getColor(MainActivity.this, com.cynoria.common.R.color.color_ADAAAA));

        ((ImageView) binding.inviteCodeInput).setImageDrawable(
                ContextCompat.getDrawable(MainActivity.this, R.mipmap.main_tab_mine));
        binding.nameText.setTextColor(
                ContextCompat.getColor(MainActivity.this, com.cynoria.common.R.color.color_ADAAAA));
    }

    /**
     * 设置单个 Tab 的选中状态
     */
    public final void setTabSelected(ImageView iconView, TextView textView, int selectedIconRes) {

        // A null icon or text view leaves the tab untouched instead of throwing.
        if (iconView == null || textView == null) {
            return;
        }
        try {
            // If the drawable lookup throws, nothing changes. If the color lookup throws, the icon
            // has already been swapped but the text keeps its old color.
            Drawable selectIcon = ContextCompat.getDrawable(
                    MainActivity.this, selectedIconRes);
            iconView.setImageDrawable(selectIcon);
            textView.setTextColor(ContextCompat.getColor(
                    MainActivity.this, com.cynoria.common.R.color.green_00FF94));
        } catch (Exception e) {
            AppHelper.logWarn("设置 Tab 选中状态失败：" + e.getMessage());
        }
    }

    /** The write-settings screen (1003) answers here, not with a permission result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            // Empty arrays are enough, because the 1003 branch ignores them and rechecks
            // Settings.System.canWrite.
            onRequestPermissionsResult(requestCode, new String[0], new int[0]);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            // An empty result array, which the system returns when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被拒绝
                MapEngineUtils.showToast(MainActivity.this, getString(com.cynoria.user.R.string.location_reject_tip));
            } else {
                // Storage granted: the location grants come next (1002), then the position upload.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                }, 1002);
            }
        }

        // 处理写入设置权限请求
        else if (requestCode == 1002) {
            // Both entries must be granted; they answer fine and coarse location, in the order
            // requested.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // 检查写入设置权限
                if (!Settings.System.canWrite(this)) {
                    // Opens the system write-settings page for this package. Its answer comes back
                    // through onActivityResult as 1003, which forwards here.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1003);
                } else {
                    // Reached when write access is already held; startLocation ends the chain.
                    LocationUploader.getInstance(this).startLocation();
                }
            } else {
                MapEngineUtils.showToast(MainActivity.this, "文件访问权限被拒绝");
            }
        }
        // 处理从设置页返回的权限
        else if (requestCode == 1003) {
            // Only canWrite is checked, since the settings screen returns no permission result.
            if (Settings.System.canWrite(this)) {
                LocationUploader.getInstance(this).startLocation();
            } else {
                MapEngineUtils.showToast(MainActivity.this, "修改系统设置权限被拒绝");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.logInfo("onResume");
    }

}
