/*
 * Shows TeenageItem entries as cards two to a row, sized from itemWidth. onCreateViewHolder
 * inflates the card, checks that all four required child views exist and bundles them into a
 * ConstraintItemBinding on a TeenageItemViewHolder. onBindViewHolder then resizes each card, loads
 * the cover, sets title and visitor text, and lays a dark bottom-to-top gradient over the divider.
 */
package com.cynoria.user.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;
import com.cynoria.user.entity.TeenageItem;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import app.media.ImageUtils;
import app.ui.binding2.ConstraintItemBinding;

import java.util.List;

public final class TeenageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Width in pixels that each card's size comes from; it must be set before binding, since 0
     * gives a negative card width.
     */
    public int itemWidth;
    /**
     * Must be non-null once the adapter is attached; getItemCount reads its size directly.
     */
    public List<TeenageItem> items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 动态设置 ConstraintLayout 的宽高
        TeenageItemViewHolder viewHolder = (TeenageItemViewHolder) holder;
        // 设置宽度（减去间距后的一半）
        final int margin = ImageUtils.dpToPx(8.0F);
        // Example: itemWidth 1000 px and an 8 dp margin of 24 px give width 488 and height
        // (int)(488 * 1.2556) = 612.
        final int width = (itemWidth - margin) / 2;
        final int height = (int) (width * 1.2556); // 按照高宽比 1.2556

        // Reuses the view's own layout params, so the card is resized in place on each bind,
        // including reused holders.
        ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
        params.width = width;
        params.height = height;
        viewHolder.itemView.setLayoutParams(params);

        // 绑定数据逻辑
        TeenageItem item=items.get(position);
        ConstraintItemBinding binding = viewHolder.binding;

        // 加载图片
        ImageUtils.loadImage(
                binding.iconView, item.getCover(),
                ImageUtils.dpToPx(12.0F),
                ImageUtils.dpToPx(80.0F),
                ImageUtils.dpToPx(101.0F)
        );

        // 设置文本
        binding.titleText.setText(item.getTitle());
        // The raw visitor value gets a "w" suffix, so 12 reads "12w".
        binding.subtitleText.setText(item.getVisitors()+"w");

        final int startColor = Color.argb(230, 0, 0, 0);
        final int endColor = Color.argb(8, 0, 0, 0);
        // BOTTOM_TOP puts the nearly opaque black (alpha 230) at the bottom and fades to alpha 8
        // at the top; the divider also gets 12 dp rounded corners.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{startColor, endColor}
        );
        gradientDrawable.setCornerRadius(ImageUtils.dpToPx(12.0F));
        binding.divider.setBackground(gradientDrawable);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new global-layout listener built from this adapter and the parent is added on every
        // holder creation.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(4, this, parent));
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_teenage_item_list, parent, false);
        ConstraintLayout rootView = (ConstraintLayout) view;
        // id always holds the last id looked up, so when a lookup fails the exception below names
        // that missing view.
        int id = R.id.iv_teenage_item_cover;
        ImageView ivTeenageItemCover = ViewBindings.findChildViewById(view, id);
        if (ivTeenageItemCover != null) {
            id = R.id.teenage_item_cover;
            View teenageItemCover = ViewBindings.findChildViewById(view, id);
            if (teenageItemCover != null) {
                id = R.id.tv_teenage_item_title;
                TextView tvTeenageItemTitle = ViewBindings.findChildViewById(view, id);
                if (tvTeenageItemTitle != null) {
                    id = R.id.tv_teenage_item_visitors;
                    TextView tvTeenageItemVisitors = ViewBindings.findChildViewById(view, id);
                    if (tvTeenageItemVisitors != null) {
                        ConstraintItemBinding binding=new ConstraintItemBinding(
                                rootView, ivTeenageItemCover, teenageItemCover, tvTeenageItemTitle,
                                tvTeenageItemVisitors, 1);
                        TeenageItemViewHolder holder = new TeenageItemViewHolder(rootView);
                        holder.binding=binding;
                        return holder;
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
