/*
 * Handles the results of many unrelated network requests in one callback class, where the kind
 * chosen at construction names both the request and the runtime type that target must have. Each
 * success branch casts target to that type and updates its screen: storing login tokens and
 * requesting the profile, removing list rows, closing pages, filling level pages, banners, city
 * tags, agreement HTML and notification rows. Most error branches just show the error message
 * through the same target. Pairing a kind with a target of another type throws ClassCastException
 * in every branch that casts it.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import image.GlideHelper;
import com.google.android.flexbox.FlexboxLayout;
import com.cynoria.common.AgreementActivity;
import com.cynoria.common.ReportActivity;
import com.cynoria.common.entity.Agreement;
import com.cynoria.common.entity.HomeBanner;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.R;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.main.activity.LoginPhoneActivity;
import com.cynoria.main.entity.CityModel;
import com.cynoria.main.entity.LoginData;
import com.cynoria.message.activity.NotificationActivity;
import com.cynoria.message.entity.ProbablyNotification;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.entity.LevelInfo;

import app.live.dialog.TabOrCityClickListener;
import app.map.ActionCallback;
import app.home.LiveFragment;
import app.home.NearbyLiveFragment;
import app.live.LiveRoomAdapter;
import app.message.MessageFragment;
import app.message.NotificationTabFragment;
import app.moments.adapter.DeleteConfirmListener;
import app.media.WrapperCallback;
import app.ui.dialogs.CommonTipDialogFragment;
import app.ui.dispatch.DispatchRunnable;
import app.callback.MultiListener;
import app.map.TaggedWrapper;
import app.utils.MiscUtils;
import app.mapengine.MapEngineUtils;
import app.webview.WebViewHandler;
import prefs.SpUtils;
import util.DensityUtil;
import v2.PayResultCallback;
import profile.FamilyAdapter;
import profile.LevelAdapter;
import profile.WealthLevelAdapter;
import profile.LevelFragment;
import profile.UserAdapter;
import profile.KickOutUserAdapter;
import profile.WealthLevelFragment;

import java.util.ArrayList;
import java.util.List;

/**
* 统一处理登录、撤销、等级信息、Banner、城市列表、协议、举报、消息通知及动态等网络请求的结果
* 
* 该回调类封装了各类异步操作的结果处理逻辑，
* 包括网络请求成功/失败回调、UI更新、页面关闭等
*/
@SuppressWarnings("SpellCheckingInspection")
public final class RequestResultCallback extends RetrofitCallback {

    /**
     * Receiver of the result, whose type depends on kind: for example, LoginActivity for 0,
     * PayResultCallback for 2 and 3, LevelFragment for 5, and DeleteConfirmListener for the
     * default.
     */
    public final Object target;
    /**
     * Selects the branch in both onSuccess and onError; every value above 14 falls into the
     * delete-moment default.
     */
    public final int kind;

    public RequestResultCallback(Object target, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = target;
    }

    /**
     * 处理请求成功回调
     * 
     * 根据kind区分不同类型的业务处理：
     * - kind=0: 登录成功，保存Token、获取用户资料
     * - kind=1: 手机号登录成功，保存Token、获取用户资料
     * - kind=2: 撤销成功，移除对应列表项
     * - kind=3: 撤销成功，移除对应列表项
     * - kind=4: 申请加入工会成功，关闭页面
     * - kind=5: 获取等级信息成功，刷新等级页面
     * - kind=6: 获取等级信息成功，刷新等级页面
     * - kind=7: 获取Banner成功，刷新Banner
     * - kind=8: 获取城市列表成功，填充城市标签
     * - kind=9: 获取协议成功，加载协议内容
     * - kind=10: 举报成功，关闭页面
     * - kind=11: 不做处理
     * - kind=12: 一键已读成功，触发列表刷新
     * - kind=13: 获取通知概要成功，更新各类通知
     * - kind=14: 发布动态成功，关闭页面
     * - 其他: 删除成功，移除对应列表项
     * 
     * @param data 返回的数据对象
     */
    @Override
    public void onSuccess(Object data) {
        switch (kind) {
        case 0: { // login
            LoginData loginData = (LoginData) data;
            String accessToken = loginData.getAccessToken();
            // The token is stored before the profile request, and requestUserProfile receives the
            // activity together with a MultiListener of code 10.
            SpUtils.saveAccessToken(((LoginActivity) target), accessToken);
            // 显示登录成功提示
            MapEngineUtils.showToast(((LoginActivity) target), "登录成功");

            // 获取用户资料
            MiscUtils.requestUserProfile(
                    ((LoginActivity) target),
                    loginData.getAccessToken(),
                    loginData.getImUserToken(),
                    new MultiListener(10, ((LoginActivity) target))
            );
            break;
        }
        case 1: { // phoneLogin
            LoginData result = (LoginData) data;
            String accessToken = result.getAccessToken();
            // Same steps as kind 0; only the activity type and the follow-up object (a
            // TaggedWrapper of code 15) differ.
            SpUtils.saveAccessToken(((LoginPhoneActivity) target), accessToken);
            // 显示登录成功提示
            MapEngineUtils.showToast(((LoginPhoneActivity) target), "登录成功");

            // 获取用户资料
            MiscUtils.requestUserProfile(
                    ((LoginPhoneActivity) target),
                    result.getAccessToken(),
                    result.getImUserToken(),
                    new TaggedWrapper(15, ((LoginPhoneActivity) target))
            );
            break;
        }
        case 2: { // revoke
            String msg = (String) data;
            // 使用target字段获取position
            UserAdapter adapter = (UserAdapter) ((PayResultCallback) target).adapter;
            // requireActivity throws if the adapter's fragment is no longer attached when the
            // result arrives.
            MapEngineUtils.showToast(adapter.fragment.requireActivity(), "撤销成功");
            // 删除指定位置的项目
            adapter.users.remove(((PayResultCallback) target).position);
            adapter.notifyItemRemoved(((PayResultCallback) target).position);
            break;
        }
        case 3: { // revoke
            String msg = (String) data;
            // 使用target字段获取position
            KickOutUserAdapter adapter = (KickOutUserAdapter) ((PayResultCallback) target).adapter;
            MapEngineUtils.showToast(adapter.fragment.requireActivity(), "撤销成功");
            // 删除指定位置的项目
            adapter.items.remove(((PayResultCallback) target).position);
            adapter.notifyItemRemoved(((PayResultCallback) target).position);
            break;
        }
        case 4: { // applyJoinClub
            String responseMsg = (String) data;
            ActionCallback callback = (ActionCallback) target;
            MapEngineUtils.showToast(((FamilyAdapter) callback.host).fragment.requireActivity(), "申请成功！");
            // 关闭页面
            ((FamilyAdapter) callback.host).fragment.requireActivity().finish();
            break;
        }
        case 5: { // getLevelInfo
            LevelInfo levelInfo = (LevelInfo) data;
            LevelFragment levelFragment = (LevelFragment) target;
            // Skips all UI work once the fragment is detached, because the requireContext calls
            // below would otherwise throw.
            if (levelFragment.isAdded() && levelFragment.getContext() != null) {
                levelFragment.levelInfo = levelInfo;
                if (levelFragment.levelInfo != null) {
                    // 加载用户头像
                    if (!TextUtils.isEmpty(levelFragment.levelInfo.getAvatar())) {
                        RequestBuilder<Drawable> glideRequest = Glide.with(levelFragment.requireContext())
                                .load(levelFragment.levelInfo.getAvatar());
                        ((RequestBuilder) GlideHelper.applyOptions(glideRequest, true))
                                .into((ImageView) levelFragment.binding.transform);
                    }

                    // 加载等级图标
                    if (!TextUtils.isEmpty(levelFragment.levelInfo.getLevelIcon())) {
                        Glide.with(levelFragment.requireContext())
                                .load(levelFragment.levelInfo.getLevelIcon())
                                .into((ImageView) levelFragment.binding.pool);
                    }

                    // 设置用户名
                    if (!TextUtils.isEmpty(levelFragment.levelInfo.getNickName())) {
                        ((TextView) levelFragment.binding.matrixValues).setText(levelFragment.levelInfo.getNickName());
                    }

                    // 处理经验信息
                    String currentExpStr = TextUtils.isEmpty(levelFragment.levelInfo.getCurrentLevelExp()) ? "0" : levelFragment.levelInfo.getCurrentLevelExp();
                    // Missing values default to 0 and 1, so the division stays defined; with both
                    // empty, the label reads 0/1 and the progress is 0.
                    String nextExpStr = TextUtils.isEmpty(levelFragment.levelInfo.getNextLevelExp()) ? "1" : levelFragment.levelInfo.getNextLevelExp();

                    try {
                        long currentExp = Long.parseLong(currentExpStr);
                        long nextExp = Long.parseLong(nextExpStr);
                        // Progress is current over next as a percent, truncated and capped at 100.
                        // For example, 1500/5000 gives 30, and 6000/5000 gives 120, which is shown
                        // as 100. A next value of 0 or less leaves the bar untouched.
                        if (nextExp > 0) {
                            ((ProgressBar) levelFragment.binding.pathCache).setMax(100);
                            int calculatedProgress = (int) ((float) currentExp / nextExp * 100);
                            ((ProgressBar) levelFragment.binding.pathCache).setProgress(Math.min(calculatedProgress, 100));
                        }
                    } catch (NumberFormatException e) {
                        ((ProgressBar) levelFragment.binding.pathCache).setProgress(0);
                    }
                    ((TextView) levelFragment.binding.counter).setText(currentExpStr + "/" + nextExpStr);

                    // 设置RecyclerView
                    ((RecyclerView) levelFragment.binding.drawers).setLayoutManager(new LinearLayoutManager(levelFragment.requireContext(), RecyclerView.VERTICAL, false));
                    LevelAdapter adapter = new LevelAdapter();
                    List<LevelInfo.LevelItem> levels = levelFragment.levelInfo.getLevelList();
                    if (levels == null) {
                        // A null level list becomes an empty one, so the adapter always receives a
                        // list.
                        levels = new ArrayList<>();
                    }
                    adapter.levels = levels;

                    ((RecyclerView) levelFragment.binding.drawers).setAdapter(adapter);
                    ((RecyclerView) levelFragment.binding.drawers).setClipToPadding(false);

                    // 布局完成后再执行
                    ((RecyclerView) levelFragment.binding.drawers).post(new DispatchRunnable(16, levelFragment));
                }
            }
            break;
        }
        case 6: { // getLevelInfo
            // 该回调在API请求成功后执行，用于更新UI显示用户信息
            // 包括：头像、昵称、等级图标、经验值进度、各等级列表

            LevelInfo levelInfo = (LevelInfo) data;
            WealthLevelFragment wealthLevelFragment = (WealthLevelFragment) target;
            // There is no attachment check here, unlike kind 5, so the requireContext calls below
            // need the fragment attached when the result arrives.
            wealthLevelFragment.levelInfo = levelInfo;

            // LevelInfo 可能为空，做空安全处理
            if (wealthLevelFragment.levelInfo == null) {
                return;
            }

            // ----- 设置头像（使用Glide加载网络图片）-----
            if (!TextUtils.isEmpty(wealthLevelFragment.levelInfo.getAvatar())) {
                // Glide.with(fragment) ties the avatar load to the fragment's lifecycle, rather
                // than to a context as in kind 5.
                RequestBuilder<Drawable> glideRequest = Glide.with(wealthLevelFragment)
                        .load(wealthLevelFragment.levelInfo.getAvatar());
                ((RequestBuilder) GlideHelper.applyOptions(glideRequest, true))
                        .into((ImageView) wealthLevelFragment.binding.confirmButton);
            }

            // ----- 设置等级图标 -----
            Glide.with(wealthLevelFragment)
                    .load(wealthLevelFragment.levelInfo.getLevelIcon())
                    .into((ImageView) wealthLevelFragment.binding.cancelButton);

            // ----- 设置用户昵称 -----
            wealthLevelFragment.binding.subtitleText.setText(wealthLevelFragment.levelInfo.getNickName());

            // ----- 设置容器背景（圆角 + 半透明灰色）-----
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(DensityUtil.dp2px(wealthLevelFragment.requireContext(), 12.0F)); // 12dp圆角
            // Alpha 80 out of 255 makes the gray fill about 31 percent opaque.
            drawable.setColor(Color.argb(80, 102, 102, 102)); // 半透明灰色背景
            ((ConstraintLayout) wealthLevelFragment.binding.searchInput).setBackground(drawable);

            // ----- 设置经验值进度条 -----
            String currentExpStr = wealthLevelFragment.levelInfo.getCurrentLevelExp();
            String nextExpStr = wealthLevelFragment.levelInfo.getNextLevelExp();
            // 显示当前经验/下一等级所需经验（如：1500/5000）
            wealthLevelFragment.binding.titleText.setText(currentExpStr + "/" + nextExpStr);

            // 计算进度百分比（currentExp/nextExp * 100）
            long currentExp;
            try {
                currentExp = !TextUtils.isEmpty(currentExpStr) ? Long.parseLong(currentExpStr) : 0;
            } catch (NumberFormatException e) {
                // 解析失败，使用默认值0
                currentExp = 0;
            }
            long nextExp;
            try {
                // An empty or non-numeric value becomes 0; a next value of 0 then skips the
                // progress update below.
                nextExp = !TextUtils.isEmpty(nextExpStr) ? Long.parseLong(nextExpStr) : 0;
            } catch (NumberFormatException e) {
                // 解析失败，使用默认值0
                nextExp = 0;
            }
            if (nextExp > 0) {
                ((ProgressBar) wealthLevelFragment.binding.priceText).setMax(100);
                ((ProgressBar) wealthLevelFragment.binding.priceText).setProgress((int) ((float) currentExp / nextExp * 100));
            }

            // ----- 设置等级列表 RecyclerView -----
            // 使用 WealthLevelAdapter 展示等级列表
            wealthLevelFragment.binding.listView.setLayoutManager(new LinearLayoutManager(wealthLevelFragment.requireContext(), RecyclerView.VERTICAL, false));
            WealthLevelAdapter adapter = new WealthLevelAdapter();
            // Assigned as returned, with no empty-list substitute for null.
            adapter.levels = wealthLevelFragment.levelInfo.getLevelList();
            wealthLevelFragment.binding.listView.setAdapter(adapter);
            wealthLevelFragment.binding.listView.setClipToPadding(false);

            // 布局完成后再执行
            wealthLevelFragment.binding.listView.post(new DispatchRunnable(17, wealthLevelFragment));
            break;
        }

        case 7: { // getBannerList
            List<HomeBanner> bannerList = (List<HomeBanner>) data;
            // A null list leaves the banner as it is.
            if (bannerList == null) {
                break;
            }
            // Banner数据加载成功，收集图片地址
            ArrayList<String> bannerUrls = new ArrayList<>();
            // One URL per banner, in list order, so index i of bannerUrls corresponds to index i
            // of items.
            for (HomeBanner item : bannerList) {
                bannerUrls.add(item.getBannerImg());
            }
            // 更新列表的 Banner
            LiveFragment liveFragment = (LiveFragment) target;
            LiveRoomAdapter adapter = liveFragment.adapter;
            adapter.bannerUrls = bannerUrls;
            adapter.items = bannerList;
            // A full refresh is used because both banner lists are replaced at once.
            adapter.notifyDataSetChanged();
            break;
        }
        case 8: { // getCityLists
            List<CityModel> cityList = (List<CityModel>) data;
            if (cityList == null || cityList.isEmpty()) {
                // A null or empty list returns early and keeps whatever city tags are already
                // shown.
                return;
            }
            NearbyLiveFragment nearbyLiveFragment = (NearbyLiveFragment) target;

            FlexboxLayout flexbox = (FlexboxLayout) nearbyLiveFragment.cityChooser.slot3;
            // Clearing first means a repeated result replaces the tags instead of appending
            // duplicates.
            flexbox.removeAllViews();

            for (int i = 0; i < cityList.size(); i++) {
                CityModel cityModel = cityList.get(i);
                TextView textView = (TextView) LayoutInflater.from(nearbyLiveFragment.requireContext())
                        .inflate(R.layout.item_city, flexbox, false);

                textView.setText(cityModel.getName());

                // Each listener gets its own tag's index, the flexbox and the city, so a tap knows
                // which of the tags was chosen.
                final int index = i;
                textView.setOnClickListener(new TabOrCityClickListener(nearbyLiveFragment, flexbox, textView, cityModel, index));

                flexbox.addView(textView);
            }
            break;
        }
        case 9: { // getAgreementContent
            Agreement agreement = (Agreement) data;
            if (agreement != null) {
                String content = agreement.getContent();
                AgreementActivity agreementActivity = (AgreementActivity) target;
                // The WebViewHandler of code 1 is attached before loading, so it is in place for
                // this page.
                agreementActivity.binding.webView.setWebViewClient(new WebViewHandler(agreementActivity, 1));
                // 使用 loadDataWithBaseURL 加载 HTML 内容
                agreementActivity.binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
            break;
        }
        case 10: { // reportUser
            String msg = (String) data;
            ReportActivity activity = ((ReportActivity) target);
            // The dialog is hidden before finish, while the activity is still alive.
            activity.hideProgressDialog();
            MapEngineUtils.showToast(activity, "举报成功");
            activity.finish();
            break;
        }
        case 11: { // notification
            String msg = (String) data;
            // Success for kind 11 does nothing; only its error branch shows a message.
            break;
        }
        case 12: { // setEveryStateReadMessage
            String msg = (String) data;
            MessageFragment messageFragment = (MessageFragment) target;
            // 操作成功，刷新对话列表
            MapEngineUtils.showToast(messageFragment.requireContext(), "一键已读成功");
            // 触发列表刷新
            messageFragment.viewModel.refreshTrigger.setValue(Math.random());
            break;
        }
        case 13: { // getProbablyNotificationHasRead
            List<ProbablyNotification> notifications = (List<ProbablyNotification>) ((List<?>) data);

            // Types 1, 2 and 3 each fill their own row, and other types are ignored. A later item
            // of the same type overwrites the earlier one. An unread count of 0 hides that row's
            // badge; any other count shows it as text.
            for (ProbablyNotification item : notifications) {
                if (item.getType() == 1) {
                    NotificationTabFragment fragment = (NotificationTabFragment) target;
                    fragment.binding.contentText1.setText(item.getContent());
                    fragment.binding.timeText1.setText(item.getCreateTime());
                    if (item.getUnreadNum() == 0) {
                        fragment.binding.unreadBadge1.setVisibility(View.GONE);
                    } else {
                        fragment.binding.unreadBadge1.setVisibility(View.VISIBLE);
                        fragment.binding.unreadBadge1.setText(String.valueOf(item.getUnreadNum()));
                    }
                } else if (item.getType() == 2) {
                    NotificationTabFragment fragment = (NotificationTabFragment) target;
                    fragment.binding.contentText2.setText(item.getContent());
                    fragment.binding.timeText2.setText(item.getCreateTime());
                    if (item.getUnreadNum() == 0) {
                        fragment.binding.unreadBadge2.setVisibility(View.GONE);
                    } else {
                        fragment.binding.unreadBadge2.setVisibility(View.VISIBLE);
                        fragment.binding.unreadBadge2.setText(String.valueOf(item.getUnreadNum()));
                    }
                } else if (item.getType() == 3) {
                    NotificationTabFragment fragment = (NotificationTabFragment) target;
                    fragment.binding.contentText3.setText(item.getContent());
                    fragment.binding.timeText3.setText(item.getCreateTime());
                    if (item.getUnreadNum() == 0) {
                        fragment.binding.unreadBadge3.setVisibility(View.GONE);
                    } else {
                        fragment.binding.unreadBadge3.setVisibility(View.VISIBLE);
                        fragment.binding.unreadBadge3.setText(String.valueOf(item.getUnreadNum()));
                    }
                }
            }
            break;
        }
        case 14: { // createMoment
            String result = (String) data;
            MomentPostActivity activity = (MomentPostActivity) target;
            // The dialog is hidden and the toast shown before finish closes the post screen.
            activity.hideProgressDialog();
            MapEngineUtils.showToast(activity, activity.getString(com.cynoria.moments.R.string.moments_post_success));
            activity.finish();
            break;
        }
        default: { // deleteMoment
            String result = (String) data;
            DeleteConfirmListener delegate = (DeleteConfirmListener) target;
            // Removes by the listener's stored position, then refreshes the whole list rather than
            // a single row.
            delegate.adapter.moments.remove(delegate.position);
            delegate.adapter.notifyDataSetChanged();
            MapEngineUtils.showToast(delegate.context, delegate.context.getString(com.cynoria.common.R.string.delete_success));
            break;
        }
        }
    }

    /**
     * 处理请求失败回调
     * 
     * 统一处理业务失败情况，
     * 显示错误提示信息
     * 
     * @param errorCode 错误码
     * @param data 原始数据
     * @param errorMessage 错误信息
     */
    @Override
    public void onError(int errorCode, Object data, String errorMessage) {
        switch (kind) {
            case 0: { // login
                LoginData result = (LoginData) data;
                // Only kind 0 checks whether the activity is finishing or destroyed, so a late
                // error does nothing to a closed login page.
                if (!((LoginActivity) target).isFinishing() && !((LoginActivity) target).isDestroyed()) {
                    ((LoginActivity) target).hideProgressDialog();
                    MapEngineUtils.showToast(((LoginActivity) target), errorMessage);
                }
                break;
            }
            case 1: { // phoneLogin
                LoginData result = (LoginData) data;
                ((LoginPhoneActivity) target).hideProgressDialog();
                MapEngineUtils.showToast(((LoginPhoneActivity) target), errorMessage);
                break;
            }
            case 2: { // revoke
                String msg = (String) data;
                MapEngineUtils.showToast(((UserAdapter) ((PayResultCallback) target).adapter).fragment.requireActivity(), errorMessage);
                break;
            }
            case 3: { // revoke
                String msg = (String) data;
                MapEngineUtils.showToast(((KickOutUserAdapter) ((PayResultCallback) target).adapter).fragment.requireActivity(), errorMessage);
                break;
            }
            case 4: { // applyJoinClub
                String responseMsg = (String) data;
                // Only this exact server message opens the certification tip dialog, which
                // receives a WrapperCallback of code 16 built around this callback; every other
                // message is shown as a toast.
                if (errorMessage.equals("您还未认证，无法申请加入工会")) {
                    // 显示提示对话框
                    new CommonTipDialogFragment(((FamilyAdapter) ((ActionCallback) target).host).fragment.requireActivity(),
                            "提示",
                            "您还未通过主播认证，请先认证！",
                            "去认证", 
                            new WrapperCallback(16, this))
                            .showTip();
                } else {
                    MapEngineUtils.showToast(((FamilyAdapter) ((ActionCallback) target).host).fragment.requireActivity(), errorMessage);
                }
                break;
            }
            case 5: { // getLevelInfo
                LevelInfo info = (LevelInfo) data;
                LevelFragment fragment = (LevelFragment) target;
                // Uses the same attachment guard as the success branch, so a detached fragment
                // shows nothing.
                if (fragment.isAdded() && fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.requireContext(), errorMessage);
                }
                break;
            }
            case 6: { // getLevelInfo
                LevelInfo result = (LevelInfo) data;
                WealthLevelFragment fragment = (WealthLevelFragment) target;
                MapEngineUtils.showToast(fragment.requireContext(), errorMessage);
                break;
            }
            case 7: { // getBannerList
                List<HomeBanner> result = (List<HomeBanner>) data;
                MapEngineUtils.showToast(((LiveFragment) target).requireContext(), errorMessage);
                break;
            }
            case 8: { // getCityLists
                List<CityModel> cityList = (List<CityModel>) data;
                // A city-list failure is ignored silently, keeping the existing tags.
                break;
            }
            case 9: { // getAgreementContent
                Agreement agreement = (Agreement) data;
                // The toast uses the application context rather than the activity.
                MapEngineUtils.showToast(((AgreementActivity) target).getApplicationContext(), errorMessage);
                break;
            }
            case 10: { // reportUser
                String msg = (String) data;
                ReportActivity activity = (ReportActivity) target;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            case 11: { // notification
                String msg = (String) data;
                // The error branch for kind 11 expects a NotificationActivity target, although its
                // success branch never reads target.
                MapEngineUtils.showToast(((NotificationActivity) target).getApplicationContext(), errorMessage);
                break;
            }
            case 12: { // setEveryStateReadMessage
                String msg = (String) data;
                MapEngineUtils.showToast(((MessageFragment) target).requireContext(), errorMessage);
                break;
            }
            case 13: { // getProbablyNotificationHasRead
                List<ProbablyNotification> notifications = (List<ProbablyNotification>) data;
                // Uses getContext, which returns null instead of throwing when the fragment is
                // detached.
                MapEngineUtils.showToast(((NotificationTabFragment) target).getContext(), errorMessage);
                break;
            }
            case 14: { // createMoment
                String result = (String) data;
                MomentPostActivity activity = (MomentPostActivity) target;
                activity.hideProgressDialog();
                MapEngineUtils.showToast(activity, errorMessage);
                break;
            }
            default: { // deleteMoment
                String result = (String) data;
                // The toast uses the context stored in the DeleteConfirmListener, and the list is
                // left unchanged on failure.
                MapEngineUtils.showToast(((DeleteConfirmListener) target).context, errorMessage);
                break;
            }
        }
    }
}
