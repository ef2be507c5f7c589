/*
 * Feeds a RecyclerView with a banner row at position 0 followed by one row per live room, so each
 * adapter position is the room index plus one. onCreateViewHolder inflates by view type and checks
 * the child views through ViewBindings, throwing a NullPointerException that names the first
 * missing id. onBindViewHolder fills the banner with bannerUrls, or fills a room row with cover,
 * title, watch count, level icon, hot badges and live state, and puts a RoomClickListener on the
 * cover. updateData replaces or appends rooms and rebinds every row.
 */
package app.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.widget.WlBannerLayout;
import com.cynoria.live.entity.LiveRoom;
import com.cynoria.main.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.home.LiveFragment;
import app.map.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public final class LiveRoomAdapter extends RecyclerView.Adapter {
    /**
     * Passed to the banner each time position 0 is bound.
     */
    public ArrayList bannerUrls;
    /**
     * Receives room clicks through RoomClickListener; when null, clicks do nothing.
     */
    public LiveFragment itemClickListener;
    public List items;
    /**
     * Room data; index i is shown at adapter position i + 1. It must be non-null before the
     * adapter is attached, since getItemCount dereferences it.
     */
    public ArrayList rooms;

    @Override
    public final int getItemCount() {
        // The extra row is the banner, so an empty room list still yields a count of 1, with only
        // the banner shown.
        return this.rooms.size() + 1;
    }

    // View type 0 is the banner at the top, 1 is a room item.
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The banner row is set up with the urls and a click callback built from this adapter and
        // the holder, then binding stops.
        if (position == 0) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) viewHolder;
            ((WlBannerLayout) bannerViewHolder.binding.child).setViewUrls(this.bannerUrls);
            ((WlBannerLayout) bannerViewHolder.binding.child).setOnBannerItemClickListener(new androidx.navigation.ui.MultiDialogCallback(9, this, viewHolder));
            return;
        }
        LiveRoomViewHolder liveRoomViewHolder = (LiveRoomViewHolder) viewHolder;
        // Offset for the banner: adapter position 3 reads rooms index 2.
        LiveRoom liveRoom = (LiveRoom) this.rooms.get(position - 1);
        ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(liveRoom.getThumb()).transform(new CenterCrop(), new RoundedCorners(8))).into((ImageView) liveRoomViewHolder.binding.slot5);
        // With a null nickname the title text is cleared.
        if (liveRoom.getNickName() != null) {
            ((TextView) liveRoomViewHolder.binding.slot7).setText(liveRoom.getNickName());
        } else {
            ((TextView) liveRoomViewHolder.binding.slot7).setText("");
        }
        ((TextView) liveRoomViewHolder.binding.slot8).setText(String.valueOf(liveRoom.getWatchNumber()));
        // The anchor level icon is loaded without a transform, unlike the rounded cover.
        Glide.with(viewHolder.itemView.getContext()).load(liveRoom.getAnchorLevelIcon()).into((ImageView) liveRoomViewHolder.binding.slot4);
        // Not hot hides slot3 and slot2. Hot with source 1 shows slot3 and hides slot2, and source 2 does the
        // reverse. Hot with any other source leaves both views as they were.
        if (liveRoom.getIsHot() == null || liveRoom.getIsHot().intValue() != 1) {
            ((ImageView) liveRoomViewHolder.binding.slot3).setVisibility(View.GONE);
            ((ImageView) liveRoomViewHolder.binding.slot2).setVisibility(View.GONE);
        } else if (liveRoom.getHotSource() != null && liveRoom.getHotSource().intValue() == 1) {
            ((ImageView) liveRoomViewHolder.binding.slot3).setVisibility(View.VISIBLE);
            ((ImageView) liveRoomViewHolder.binding.slot2).setVisibility(View.GONE);
        } else if (liveRoom.getHotSource() != null && liveRoom.getHotSource().intValue() == 2) {
            ((ImageView) liveRoomViewHolder.binding.slot3).setVisibility(View.GONE);
            ((ImageView) liveRoomViewHolder.binding.slot2).setVisibility(View.VISIBLE);
        }
        // isPk equal to 1 shows the PK label; null or any other value shows the broadcast label.
        if (liveRoom.getIsPk() == null || liveRoom.getIsPk().intValue() != 1) {
            ((TextView) liveRoomViewHolder.binding.slot6).setText(ContextCompat.getString(viewHolder.itemView.getContext(), R.string.live_broadcast));
        } else {
            ((TextView) liveRoomViewHolder.binding.slot6).setText(ContextCompat.getString(viewHolder.itemView.getContext(), R.string.live_pk));
        }
        ((ImageView) liveRoomViewHolder.binding.slot5).setOnClickListener(new RoomClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            // attachToRoot is false, so the parent only supplies layout params and the
            // RecyclerView adds the view itself.
            View bannerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner, viewGroup, false);
            int bannerId = R.id.banner_hot;
            WlBannerLayout wlBannerLayout = (WlBannerLayout) ViewBindings.findChildViewById(bannerView, bannerId);
            if (wlBannerLayout != null) {
                // The banner layout's root must be a ConstraintLayout, or this cast throws.
                ConstraintLayout constraintLayout = (ConstraintLayout) bannerView;
                BannerViewHolder bannerViewHolder = new BannerViewHolder(constraintLayout);
                // onBindViewHolder reads the banner back through this binding's child.
                ActionCallback actionCallback = new ActionCallback(16, constraintLayout, wlBannerLayout);
                bannerViewHolder.binding = actionCallback;
                return bannerViewHolder;
            }
            // The message names the missing banner view, for example its resource name, rather
            // than a bare id.
            throw new NullPointerException("Missing required view with ID: ".concat(bannerView.getResources().getResourceName(bannerId)));
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_live, viewGroup, false);
        // viewId always holds the id being checked, so when a lookup fails, the throw below names
        // that view. If iv_is_hot is missing, viewId is R.id.iv_is_hot when the chain falls
        // through.
        int viewId = R.id.cardView;
        // The card and info layout are only checked for presence and are not kept.
        if (((CardView) ViewBindings.findChildViewById(itemView, viewId)) != null) {
            viewId = R.id.infoLayout;
            if (((LinearLayout) ViewBindings.findChildViewById(itemView, viewId)) != null) {
                viewId = R.id.iv_is_fly;
                ImageView ivIsFly = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                if (ivIsFly != null) {
                    viewId = R.id.iv_is_hot;
                    ImageView ivIsHot = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                    if (ivIsHot != null) {
                        viewId = R.id.iv_live_anchor_level;
                        ImageView ivLiveAnchorLevel = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                        if (ivLiveAnchorLevel != null) {
                            viewId = R.id.iv_live_cover;
                            ImageView ivLiveCover = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
                            if (ivLiveCover != null) {
                                viewId = R.id.tv_live_state;
                                TextView tvLiveState = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                if (tvLiveState != null) {
                                    viewId = R.id.tv_live_title;
                                    TextView tvLiveTitle = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                    if (tvLiveTitle != null) {
                                        viewId = R.id.tv_watch_num;
                                        TextView tvWatchNum = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                                        if (tvWatchNum != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) itemView;
                                            LiveRoomViewHolder liveRoomViewHolder = new LiveRoomViewHolder(rootLayout);
                                            // Packs the root and the seven looked-up views into
                                            // the holder's binding, which the bind step reads
                                            // through its slots.
                                            com.google.android.material.datepicker.SlotBinding binding = new com.google.android.material.datepicker.SlotBinding(rootLayout, ivIsFly, ivIsHot, ivLiveAnchorLevel, ivLiveCover, tvLiveState, tvLiveTitle, tvWatchNum, 6);
                                            liveRoomViewHolder.binding = binding;
                                            return liveRoomViewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine required views is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    /**
     * A page value of 1 replaces the list and any other value appends. page is unboxed, so it must
     * be non-null.
     */
    public final void updateData(List list, Integer page) {
        if (page.intValue() == 1) {
            this.rooms.clear();
        }
        this.rooms.addAll(list);
        // Rebinds every row, including the banner. Loading page 2 with 10 rooms after 20 gives 30
        // rooms and a count of 31.
        notifyDataSetChanged();
    }
}
