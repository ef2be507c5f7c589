/*
 * Shows anchor entries in a RecyclerView, one row per element of the public anchors list, which
 * callers fill and must report changes for, because the adapter never adds to it.
 * onCreateViewHolder inflates the row layout, finds eleven required child views and packs them
 * into an AnchorItemBinding held by a LinearItemViewHolder. onBindViewHolder reads one Anchor and
 * fills the avatar, name, join time, state, stop-live days and either the fancy number block or a
 * plain UID. It also attaches click handlers that carry that anchor. The mode given at
 * construction decides whether the manage entry appears on every row.
 */
package app.adapter.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.ScreenClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import image.GlideHelper;
import app.map.AnchorItemBinding;
import app.media.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.user.R;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.activity.FamilyMemberActivity;
import com.cynoria.user.activity.FamilyMemberRefreshListener;
import com.cynoria.user.entity.Anchor;

import java.util.ArrayList;

public final class AnchorListAdapter extends RecyclerView.Adapter {
    public final FamilyMemberActivity activity;
    /**
     * Raw list whose elements onBindViewHolder casts to Anchor, so an element of any other type
     * throws ClassCastException when its row is bound.
     */
    public final ArrayList anchors = new ArrayList();
    public final FamilyMemberRefreshListener callback;
    /**
     * A value of -1 shows tvToManage on every row, and any other value hides it on every row.
     */
    public final int mode;

    public AnchorListAdapter(FamilyMemberActivity familyMemberActivity, int mode, FamilyMemberRefreshListener familyMemberRefreshListener) {
        this.activity = familyMemberActivity;
        this.mode = mode;
        this.callback = familyMemberRefreshListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.anchors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a LinearItemViewHolder.
        LinearItemViewHolder linearItemViewHolder = (LinearItemViewHolder) viewHolder;
        // The avatar loads through Glide with the options GlideHelper.applyOptions adds, using the
        // avatar view's own context. The join time and state texts get fixed label prefixes before
        // the values.
        Anchor anchor = (Anchor) this.anchors.get(position);
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(((ImageView) linearItemViewHolder.binding.ivHead).getContext()).load(anchor.getAvatar()), true)).into((ImageView) linearItemViewHolder.binding.ivHead);
        ((TextView) linearItemViewHolder.binding.tvName).setText(anchor.getNickName());
        ((TextView) linearItemViewHolder.binding.tvJoinTime).setText("加入时间：" + anchor.getJoinTime());
        ((TextView) linearItemViewHolder.binding.tvState).setText("状态：" + anchor.getStateDesc());
        // This holds the visibility for tvToManage. It starts VISIBLE and becomes GONE below when a
        // mode is set.
        int manageVisibility = View.VISIBLE;
        // A positive count shows the stop-live text, for example 3 gives "已停播3天". Zero or a
        // negative count hides the view, so a recycled row does not keep an older count.
        if (anchor.getStopLiveDay() > 0) {
            ((TextView) linearItemViewHolder.binding.tvStopLive).setVisibility(View.VISIBLE);
            ((TextView) linearItemViewHolder.binding.tvStopLive).setText("已停播" + anchor.getStopLiveDay() + "天");
        } else {
            ((TextView) linearItemViewHolder.binding.tvStopLive).setVisibility(View.GONE);
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setText(anchor.getFancyNumber());
        }
        // Exactly one of llFancyNumber and tvId is visible after this block, and isFancyNumber
        // chooses which. The plain branch shows "UID:" followed by the current ID number.
        if (anchor.isFancyNumber()) {
            ((LinearLayout) linearItemViewHolder.binding.llFancyNumber).setVisibility(View.VISIBLE);
            ((TextView) linearItemViewHolder.binding.tvId).setVisibility(View.GONE);
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setText(anchor.getFancyNumber());
        } else {
            ((TextView) linearItemViewHolder.binding.tvId).setVisibility(View.VISIBLE);
            ((LinearLayout) linearItemViewHolder.binding.llFancyNumber).setVisibility(View.GONE);
            ((TextView) linearItemViewHolder.binding.tvId).setText("UID:" + anchor.getCurrentUseIdNo());
        }
        // This styling keys on whether getFancyNumber() is null, not on isFancyNumber. With null,
        // the block gets a transparent background, no icon, and the unique number in black at
        // ImageUtils.spToPx(3.5f). Otherwise it gets the fancy background, the icon, and the fancy
        // number in the other colour at spToPx(2.6f).
        if (anchor.getFancyNumber() == null) {
            ((LinearLayout) linearItemViewHolder.binding.llFancyNumber).setBackgroundResource(R.drawable.transparent_bg);
            ((ImageView) linearItemViewHolder.binding.ivFancyNumber).setVisibility(View.GONE);
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setText(anchor.getUniqueNo());
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setTextColor(Color.parseColor("#000000"));
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setTextSize(ImageUtils.spToPx(3.5f));
        } else {
            ((LinearLayout) linearItemViewHolder.binding.llFancyNumber).setBackgroundResource(R.drawable.fancy_number_id_bg);
            ((ImageView) linearItemViewHolder.binding.ivFancyNumber).setVisibility(View.VISIBLE);
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setText(anchor.getFancyNumber());
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setTextColor(Color.parseColor("#7D4E01"));
            ((TextView) linearItemViewHolder.binding.tvFancyNumber).setTextSize(ImageUtils.spToPx(2.6f));
        }
        ((ImageView) linearItemViewHolder.binding.ivCopy).setOnClickListener(new ScreenClickListener(20, anchor));
        // The manage entry is only shown when no mode is set
        if (this.mode != -1) {
            // tvToManage still receives its click listener below, but a view set to GONE takes no
            // taps, so the listener only matters when mode is -1.
            manageVisibility = View.GONE;
        }
        ((TextView) linearItemViewHolder.binding.tvToManage).setVisibility(manageVisibility);
        ((TextView) linearItemViewHolder.binding.tvToManage).setOnClickListener(new ClickActionListener(10, this, anchor));
        ((ImageView) linearItemViewHolder.binding.ivHead).setOnClickListener(new ClickActionListener(11, anchor, linearItemViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // the parent still lets the layout's params resolve against it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_anchor_list, viewGroup, false);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException before
        // any lookup runs.
        LinearLayout rootLayout = (LinearLayout) inflate;
        // id always holds the ID of the lookup in progress. When a lookup returns null the nesting
        // falls through, and the exception below names that first missing view.
        int id = R.id.iv_copy;
        ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (ivCopy != null) {
            id = R.id.iv_fancy_number;
            ImageView ivFancyNumber = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (ivFancyNumber != null) {
                id = R.id.iv_head;
                ImageView ivHead = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (ivHead != null) {
                    id = R.id.ll_fancy_number;
                    LinearLayout llFancyNumber = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (llFancyNumber != null) {
                        id = R.id.tv_fancy_number;
                        TextView tvFancyNumber = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvFancyNumber != null) {
                            id = R.id.tv_id;
                            TextView tvId = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (tvId != null) {
                                id = R.id.tv_join_time;
                                TextView tvJoinTime = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (tvJoinTime != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (tvName != null) {
                                        id = R.id.tv_state;
                                        TextView tvState = (TextView) ViewBindings.findChildViewById(inflate, id);
                                        if (tvState != null) {
                                            id = R.id.tv_stop_live;
                                            TextView tvStopLive = (TextView) ViewBindings.findChildViewById(inflate, id);
                                            if (tvStopLive != null) {
                                                id = R.id.tv_to_manage;
                                                TextView tvToManage = (TextView) ViewBindings.findChildViewById(inflate, id);
                                                if (tvToManage != null) {
                                                    // Reached only when all eleven child views were
                                                    // found. They are passed with the root into the
                                                    // binding in this fixed order.
                                                    AnchorItemBinding binding = new AnchorItemBinding(rootLayout, ivCopy, ivFancyNumber, ivHead,
                                                            llFancyNumber, tvFancyNumber, tvId, tvJoinTime, tvName, tvState, tvStopLive,
                                                            tvToManage, 4);
                                                    return new LinearItemViewHolder(binding);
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
        // getResourceName gives the full name of the failed ID, for example one ending in
        // "id/tv_state" when the state view is missing. The message then ends with that name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
