/*
 * Shows one kind of notification list, fixed by the viewType given at construction: official
 * notices (1), system-secretary messages (2) or moment interactions. Outside code fills items.
 * onCreateViewHolder inflates the layout for that kind, checks its required child views and wraps
 * them in a binding and matching holder. onBindViewHolder casts the holder back to that same type
 * and fills it. For moment rows the content is SenderInfo JSON. The like icon and text call
 * toggleLike through ActionClickListener, and LikeCallback writes the updated JSON back and
 * refreshes the row.
 */
package app.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.cynoria.common.network.ApiManager;
import com.cynoria.message.R;
import com.cynoria.message.entity.Notification;
import com.cynoria.message.entity.SenderInfo;
import com.cynoria.user.activity.MultiActionClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.binding2.BillItemBinding;
import app.ui.binding2.ItemPropBinding;
import image.GlideHelper;
import prefs.SpUtils;
import app.api.MomentsApi;
import app.tasks.UploadQuotaBinding;

public final class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for count and bind. LikeCallback also edits entries here by position, so
     * changes made to it from outside must be followed by an adapter notify.
     */
    public final ArrayList<Notification> items = new ArrayList<>();
    // 1: official notifications, 2: system secretary, otherwise moment notifications
    public final int                     viewType;
    /**
     * Current user's avatar URL, shown in every moment row; reloaded from stored user data each
     * time a moment holder is created.
     */
    public       String avatarUrl = "";

    public NotificationAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Sends unlike when the info is already liked and like otherwise, each with a one-entry map
     * holding the sender's user id as momentId. The mode given to LikeCallback (0 unlike, 1 like)
     * decides which flag it writes on success. The info itself is unchanged until the reply
     * succeeds.
     */
    public void toggleLike(int pos, SenderInfo senderInfo,Context context) {
        if (senderInfo.isLike()) {
            MomentsApi apiService = ApiManager.getApiService(context, MomentsApi.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("momentId", String.valueOf(senderInfo.getUserId()));
            apiService.unlikeMoment(map)
                    .enqueue(new LikeCallback(this,context,context,senderInfo,pos,0));
        } else {
            MomentsApi apiService = ApiManager.getApiService(context, MomentsApi.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("momentId", String.valueOf(senderInfo.getUserId()));
            apiService.likeMoment(map)
                    .enqueue(new LikeCallback(this,context,context,senderInfo,pos,1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen by the same viewType field in onCreateViewHolder, so each
        // branch casts to the holder its matching create branch built.
        var bean = items.get(position);
        var context = holder.itemView.getContext();
        if (viewType == 1) {
            var mHolder = (OfficialNotificationViewHolder) holder;
            // Visibility is set both ways because holders are recycled; a null title hides the
            // view, so no row keeps an earlier row's title.
            if (bean.getMessageTitle() != null) {
                mHolder.views.timeText.setVisibility(View.VISIBLE);
                mHolder.views.timeText.setText(bean.getMessageTitle());
            } else {
                mHolder.views.timeText.setVisibility(View.GONE);
            }
            mHolder.views.coinNumText.setText(bean.getMessageContent());
            mHolder.views.explainText.setText(bean.getCreateTime());
        } else if (viewType == 2) {
            var mHolder = (SecretaryViewHolder) holder;
            mHolder.views.priceView.setText(bean.getMessageContent());
            mHolder.views.validityView.setText(bean.getCreateTime());
            // Read rows (isRead 1) are dimmed to 0.6; any other value, e.g. 0, gives 1.0. Alpha is
            // set on every bind so a recycled row resets.
            float alpha = bean.getIsRead() == 1 ? 0.6f : 1f;
            mHolder.views.innerLayout.setAlpha(alpha);
        } else {
            var mHolder = (MomentViewHolder) holder;
            var gson = new Gson();
            // Parsed on each bind from the JSON that LikeCallback rewrites, so the icon and colour
            // below show the last successful toggle.
            var info = gson.fromJson(bean.getMessageContent(), SenderInfo.class);
            ((RequestBuilder) GlideHelper.applyOptions(Glide.with(context).load(info.getAvatar()), true))
                    .into((ImageView) mHolder.views.uploadState);
            ((TextView) mHolder.views.secondText).setText(info.getNickName());
            ((TextView) mHolder.views.lastView).setText(info.getContent());
            ((TextView) mHolder.views.thirdText).setText(bean.getCreateTime());
            ((RequestBuilder) Glide.with(context)
                    .load(avatarUrl)
                    .error(R.mipmap.default_head))
                    .into((ImageView) mHolder.views.middleView);
            ((ImageView) mHolder.views.prefs).setImageResource(info.isLike() ? R.mipmap.main_tab_moments_selected : R.mipmap.main_tab_moments);
            ((TextView) mHolder.views.firstText).setTextColor(Color.parseColor(info.isLike() ? "#FF2E68" : "#999999"));
            ((ImageView) mHolder.views.uploadTrigger).setOnClickListener(new MultiActionClickListener(this,info,context,7));
            ((ImageView) mHolder.views.prefs).setOnClickListener(new ActionClickListener(this, position,info,context,0));
            ((TextView) mHolder.views.firstText).setOnClickListener(new ActionClickListener(this, position,info,context,1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The branch depends on the adapter's fixed viewType field; the viewType parameter is not
        // read.
        var inflater = LayoutInflater.from(parent.getContext());
        if (this.viewType == 1) {
            View view = inflater.inflate(R.layout.item_official_notification, parent, false);
            LinearLayout root = (LinearLayout) view;
            // id is updated before each lookup, so when a child is missing the exception names
            // that view. E.g. if tv_content is found but tv_create_time is not, id is
            // tv_create_time at the throw.
            int id = R.id.tv_content;
            TextView contentView = ViewBindings.findChildViewById(view, id);
            if (contentView != null) {
                id = R.id.tv_create_time;
                TextView createTimeView = ViewBindings.findChildViewById(view, id);
                if (createTimeView != null) {
                    id = R.id.tv_title;
                    TextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Bind later fills this binding with the title, content and creation time.
                        var views = new BillItemBinding(
                                root,
                                contentView,
                                createTimeView,
                                titleView,1);
                        var ho      = new OfficialNotificationViewHolder(root);
                        ho.views = views;
                        return ho;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));


        } else if (this.viewType == 2) {
            View view = inflater.inflate(R.layout.item_system_secretary, parent, false);
            LinearLayout root = (LinearLayout) view;
            int id = R.id.iv_avatar;
            // The avatar and explain views must exist but are not kept; the binding gets the root
            // in two slots plus the name and time views.
            if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tv_explain;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tv_name;
                    TextView nameView = ViewBindings.findChildViewById(view, id);
                    if (nameView != null) {
                        id = R.id.tv_time;
                        TextView timeView = ViewBindings.findChildViewById(view, id);
                        if (timeView != null) {
                            var views = new ItemPropBinding(
                                    root,
                                    root,
                                    nameView,
                                    timeView, 2);
                            var pho      = new SecretaryViewHolder(root);
                            pho.views = views;
                            return pho;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        } else {
            // Reads the stored user each time a moment holder is created, so avatarUrl follows the
            // current account; a null user keeps the earlier value.
            var user = SpUtils.getUser(parent.getContext());
            if (user != null) {
                avatarUrl = user.getAvatar();
            }
            View view = inflater.inflate(R.layout.item_dynamic_notification, parent, false);
            LinearLayout root = (LinearLayout) view;
            int id = R.id.iv_avatar;
            ImageView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.iv_like;
                ImageView likeView = ViewBindings.findChildViewById(view, id);
                if (likeView != null) {
                    id = R.id.iv_my_avatar;
                    ImageView myAvatarView = ViewBindings.findChildViewById(view, id);
                    if (myAvatarView != null) {
                        id = R.id.iv_reply;
                        ImageView replyView = ViewBindings.findChildViewById(view, id);
                        if (replyView != null) {
                            id = R.id.tv_content;
                            TextView contentView = ViewBindings.findChildViewById(view, id);
                            if (contentView != null) {
                                id = R.id.tv_like;
                                TextView likeTextView = ViewBindings.findChildViewById(view, id);
                                if (likeTextView != null) {
                                    id = R.id.tv_name;
                                    TextView nameView = ViewBindings.findChildViewById(view, id);
                                    if (nameView != null) {
                                        id = R.id.tv_reply;
                                        // The reply text view must exist but is not passed to the
                                        // binding.
                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_time;
                                            TextView timeView = ViewBindings.findChildViewById(view, id);
                                            if (timeView != null) {
                                                // Takes the root and the eight child views found
                                                // above; bind reaches them through its fields,
                                                // casting each to its widget type.
                                                var views = new UploadQuotaBinding(
                                                        root,
                                                        avatarView,
                                                        likeView,
                                                        myAvatarView,
                                                        replyView,
                                                        contentView,
                                                        likeTextView,
                                                        nameView,
                                                        timeView, 8);
                                                var ho      = new MomentViewHolder(root);
                                                ho.views = views;
                                                return ho;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
