/*
 * Shows a grid of square cover cells, three per row, where each cell is either an empty
 * placeholder or a loaded cover image with an audit-state label. onCreateViewHolder inflates a
 * cell, looks up its four required child views, saves the label's default text colors in its tag
 * and wraps the views in an EglSurfaceBinding held by a LiveCoverViewHolder. onBindViewHolder
 * sizes the cell from screenWidth and switches the views on whether the cover has an image URL.
 * The covers list and screenWidth are public fields read at bind time, so they must be set before
 * items are bound.
 */
package com.cynoria.user.activity;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.entity.LiveCover;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding2.EglSurfaceBinding;
import app.media.ImageUtils;

public final class AnchorLiveCoverAdapter extends RecyclerView.Adapter {
    public final AnchorLiveCoverActivity activity;
    public int screenWidth;
    /**
     * Each entry becomes one cell, and getItemCount reports its size, so the list should be
     * replaced or changed only together with a notify call.
     */
    public List<LiveCover> covers = new ArrayList<>();

    public AnchorLiveCoverAdapter(AnchorLiveCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return covers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LiveCoverViewHolder viewHolder = (LiveCoverViewHolder) holder;
        int padding = ImageUtils.dpToPx(10.0F);
        // Cells are square and one third of the screen less 10dp on each side; at 1080px wide with
        // 10dp = 30px, (1080 - 60) / 3 = 340px for both width and height.
        int width = (screenWidth - padding * 2) / 3;
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.height = layoutParams.width = width;
        viewHolder.itemView.setLayoutParams(layoutParams);
        LiveCover cover = covers.get(position);
        String imageUrl = cover.getImage();
        EglSurfaceBinding binding = viewHolder.binding;
        // An empty URL marks the placeholder cell, with the image and label hidden and the config
        // view shown on a gray rounded background. Both branches reset every view they use,
        // because a recycled holder still shows the previous cover's state.
        if (imageUrl.isEmpty()) {
            ((TextView) binding.context).setVisibility(View.GONE);
            ((ImageView) binding.egl).setVisibility(View.GONE);
            ((ImageView) binding.config).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.display).setBackgroundResource(R.drawable.gray_round_10dp_bg);
        } else {
            ((ImageView) binding.egl).setVisibility(View.VISIBLE);
            ((ImageView) binding.config).setVisibility(View.GONE);
            ((ConstraintLayout) binding.display).setBackground(null);
            // The computed cell width is passed as the last two arguments, so the image is
            // requested at the size the cell will have.
            ImageUtils.loadImage((ImageView) binding.egl, imageUrl, ImageUtils.dpToPx(10.0F), width, width);
            // State 0 shows the auditing label in its default color and -1 shows the rejection in
            // red. Other states hide the label.
            if (cover.getAuditState() == 0) {
                ((TextView) binding.context).setVisibility(View.VISIBLE);
                ((TextView) binding.context).setText(activity.getString(com.cynoria.common.R.string.auditing));
                ((TextView) binding.context).setTextColor((ColorStateList) ((TextView) binding.context).getTag());
            } else if (cover.getAuditState() == -1) {
                ((TextView) binding.context).setVisibility(View.VISIBLE);
                ((TextView) binding.context).setText(activity.getString(com.cynoria.common.R.string.audit_reject));
                ((TextView) binding.context).setTextColor(ContextCompat.getColor(activity, com.cynoria.common.R.color.red));
            } else {
                ((TextView) binding.context).setVisibility(View.GONE);
            }
        }
        ((ImageView) binding.surface).setVisibility(imageUrl.isEmpty() ? View.GONE : View.VISIBLE);
        ((ImageView) binding.surface).setOnClickListener(new androidx.navigation.PositionClickListener(position, 1, this));
        // Both listeners are rebuilt on every bind so they match the current position. The cell's
        // listener carries the image URL, which is empty for placeholders, while the surface
        // view's listener carries the position.
        viewHolder.itemView.setOnClickListener(new ClickActionListener(0, this, imageUrl));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTreeObserver viewTreeObserver = parent.getViewTreeObserver();
        // A new global-layout listener is added to the parent every time a holder is created, and
        // it is handed this adapter and the parent.
        viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutDispatcher(1, this, parent));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_cover_list, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id always holds the last ID that was looked up, so when a lookup returns null the
        // exception below names that exact view.
        int id = R.id.iv_cover;
        ImageView coverView = ViewBindings.findChildViewById(view, id);
        if (coverView != null) {
            id = R.id.iv_delete;
            ImageView deleteView = ViewBindings.findChildViewById(view, id);
            if (deleteView != null) {
                id = R.id.iv_plus;
                ImageView plusView = ViewBindings.findChildViewById(view, id);
                if (plusView != null) {
                    id = R.id.tv_audit_state;
                    TextView auditStateView = ViewBindings.findChildViewById(view, id);
                    if (auditStateView != null) {
                        // Saving the inflated default colors lets a bind for state 0 restore them
                        // after a recycled holder had its label turned red for state -1.
                        auditStateView.setTag(auditStateView.getTextColors());
                        EglSurfaceBinding binding = new EglSurfaceBinding(rootLayout, rootLayout, coverView, deleteView, plusView, auditStateView);
                        LiveCoverViewHolder viewHolder = new LiveCoverViewHolder(rootLayout);
                        viewHolder.binding = binding;
                        return viewHolder;
                    }
                }
            }
        }
        // Reached only when one of the required children is missing from the layout, so a broken
        // layout fails at once instead of at bind time.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
