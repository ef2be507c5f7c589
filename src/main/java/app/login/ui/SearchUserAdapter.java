/*
 * Displays the users found by SearchActivity as rows of the item_search_user layout.
 * onCreateViewHolder inflates a row and checks that each required child view exists.
 * onBindViewHolder paints one User into the row: avatar, nickname, gender badge, wealth and anchor
 * level icons, live badge, and a follow button that is hidden for the signed-in user. The follow
 * button and the whole row get click listeners that carry this adapter and the User; the button's
 * listener also carries the row position, which the follow callback later uses to index users and
 * call notifyItemChanged.
 */
package app.login.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.entity.User;
import com.cynoria.main.R;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.live.adapter.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.tasks.UploadQuotaBinding;
import image.GlideHelper;

/**
 * 搜索结果用户列表适配器。
 */
public final class SearchUserAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list shared with the follow callback, which indexes into it by position. Its size is
     * the item count, and every element is cast to User when bound.
     */
    public final ArrayList users = new ArrayList();
    public final SearchActivity activity;

    public SearchUserAdapter(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userHolder = (UserViewHolder) holder;
        User user = (User) this.users.get(position);

        // The avatar request goes through GlideHelper.applyOptions with the flag true before
        // loading into the binding's prefs view. Using the application context ties these Glide
        // loads to the app's lifetime rather than the activity's. Further down, gender code 3
        // hides the badge, 1 picks the male icon and background, and any other value picks the
        // female ones.
        SearchActivity self = this.activity;
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(self.getApplicationContext())
                .load(user.getAvatar()), true))
                .into((ImageView) userHolder.binding.prefs);

        ((TextView) userHolder.binding.thirdText).setText(user.getNickName());

        // 性别
        if (user.getGender() == 3) {
            ((ImageView) userHolder.binding.middleView).setVisibility(View.GONE);
        } else {
            ((ImageView) userHolder.binding.middleView).setVisibility(View.VISIBLE);
            ((ImageView) userHolder.binding.middleView).setImageResource(
                    user.getGender() == 1 ? com.cynoria.user.R.mipmap.ic_sex_man : com.cynoria.user.R.mipmap.ic_sex_woman);
            ((ImageView) userHolder.binding.middleView).setBackgroundResource(
                    user.getGender() == 1 ? com.cynoria.user.R.drawable.sex_man_bg : com.cynoria.user.R.drawable.sex_woman_bg);
        }

        // The wealth and anchor level icons load with Glide's default options, unlike the avatar.
        Glide.with(self.getApplicationContext())
                .load(user.getWealthLevelIcon())
                .into((ImageView) userHolder.binding.uploadTrigger);

        Glide.with(self.getApplicationContext())
                .load(user.getAnchorLevelIcon())
                .into((ImageView) userHolder.binding.uploadState);

        // 是否是自己
        User currentUser = self.currentUser;
        // A null currentUser counts as someone else, so the follow button shows; otherwise
        // currentUser.getId() must be non-null for equals. Further down, getLiveState is
        // null-checked before unboxing, so only a value of exactly 1 shows the live badge.
        boolean isSelf = currentUser != null && currentUser.getId().equals(user.getId());
        ((TextView) userHolder.binding.firstText).setVisibility(isSelf ? View.GONE : View.VISIBLE);

        // 直播状态
        if (user.getLiveState() != null && user.getLiveState() == 1) {
            ((TextView) userHolder.binding.secondText).setVisibility(View.VISIBLE);
        } else {
            ((TextView) userHolder.binding.secondText).setVisibility(View.GONE);
        }

        // 关注/取消关注按钮样式
        ((TextView) userHolder.binding.firstText).setBackgroundResource(
                user.isFollow() ? com.cynoria.user.R.drawable.gray_stroke_round_bg : com.cynoria.user.R.drawable.sure_btn_bg);
        ((TextView) userHolder.binding.firstText).setText(
                user.isFollow() ? "取消关注" : "关注");
        ((TextView) userHolder.binding.firstText).setTextColor(
                Color.parseColor(user.isFollow() ? "#AAAAAA" : "#FFFFFF"));

        // 关注按钮点击
        ((TextView) userHolder.binding.firstText).setOnClickListener(
                new ClickDispatcher(this, user, position, 14));

        // 整行点击
        ((LinearLayout) userHolder.binding.lastView).setOnClickListener(
                new ClickActionListener(20, this, user));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The root must be a
        // LinearLayout, since it is cast and then used both as the holder's item view and twice in
        // the binding.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_user, parent, false);
        // The required children are looked up one at a time, and viewId is updated before each
        // lookup, so when one is absent the exception at the end names exactly that id.
        int viewId = R.id.iv_anchor_level;
        ImageView ivAnchorLevel = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (ivAnchorLevel != null) {
            viewId = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (ivAvatar != null) {
                viewId = R.id.iv_sex;
                ImageView ivSex = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (ivSex != null) {
                    viewId = R.id.iv_wealth_level;
                    ImageView ivWealthLevel = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (ivWealthLevel != null) {
                        LinearLayout llLayout = (LinearLayout) view;
                        viewId = R.id.ll_layout;
                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                        if (ll != null) {
                            viewId = R.id.ll_sex_level_diamond;
                            LinearLayout llSexLevelDiamond = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                            if (llSexLevelDiamond != null) {
                                viewId = R.id.tv_do_follow;
                                TextView tvDoFollow = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (tvDoFollow != null) {
                                    viewId = R.id.tv_live_state;
                                    TextView tvLiveState = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (tvLiveState != null) {
                                        viewId = R.id.tv_nick_name;
                                        TextView tvNickName = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (tvNickName != null) {
                                            // The root LinearLayout fills two of the binding's
                                            // slots, and 7 is passed through as given.
                                            UploadQuotaBinding binding = new UploadQuotaBinding(
                                                    llLayout, ivAnchorLevel, ivAvatar, ivSex,
                                                    ivWealthLevel, llLayout, tvDoFollow,
                                                    tvLiveState, tvNickName, 7);
                                            // binding is assigned right after the holder is built;
                                            // onBindViewHolder reads every row view through it, so
                                            // it must not stay null.
                                            UserViewHolder viewHolder = new UserViewHolder(llLayout);
                                            viewHolder.binding = binding;
                                            return viewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing viewId into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
