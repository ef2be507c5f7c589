/*
 * Shows each BeautyBody as an icon-and-title tab in a MultiType RecyclerView list and handles
 * choosing one. Binding reads the selected position from UiCacheLookup under
 * BEAUTY_BODY_SELECT_POSITION, picks dark or light icons and text colors from FBState.isDark, and
 * shows a dot when FBUICacheUtils reports a nonzero value for the item. A click stores the new
 * position through SharedPreferencesUtil, redraws rows, sets FBState.currentBeautyBody and posts
 * "ACTION_SYNC_PROGRESS" on RxBus.
 */
package com.calnorel.fb_effect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.BeautyBody;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import me.drakeet.multitype.ItemViewBinder;

public class BeautyBodyItemViewBinder extends ItemViewBinder<BeautyBody, BeautyBodyItemViewBinder.ViewHolder> {

    /**
     * Holds the title, icon and dot views, looked up once from item_drawable_top_button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final AppCompatTextView text;

        @NonNull
        private final AppCompatImageView image;
        @NonNull
        private final View point;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.fbTextTV);
            image = view.findViewById(R.id.fbImageIV);
            point = view.findViewById(R.id.point);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(
            LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_drawable_top_button, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NonNull final ViewHolder holder, final @NonNull BeautyBody beautyBody) {
        beautyBody.name();
        int position = getPosition(holder);
        // The cache must hold an Integer here, since it is unboxed; only the row equal to it is
        // marked selected, which drives the selector colors.
        int selectedPosition = (Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_BODY_SELECT_POSITION, FBUICacheKey.BEAUTY_BODY_SELECT_POSITION.name());
        holder.itemView.setSelected(position == selectedPosition);
        holder.text.setText(beautyBody.getTitle(holder.itemView.getContext()));
        if (FBState.isDark) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), beautyBody.getDarkIcon()));
            holder.text.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.color_selector_tab_dark));
        } else {
            holder.image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), beautyBody.getLightIcon()));
            holder.text.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.color_selector_tab_light));
        }
        // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when the
        // value leaves 0.
        holder.point.setVisibility(FBUICacheUtils.getBeautyBodyValue(beautyBody) == 0 ? View.INVISIBLE : View.VISIBLE);
        // Posted on every bind, so each redraw of a row also asks subscribers to sync progress.
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        holder.itemView.setOnClickListener(v -> {
            // Marks this row at once, before the adapter redraws it.
            holder.itemView.setSelected(true);
            // Uses the position read before the write below, so the previously selected row is
            // redrawn and loses its selection.
            getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_BODY_SELECT_POSITION, FBUICacheKey.BEAUTY_BODY_SELECT_POSITION.name()));
            int app_style_position = getPosition(holder);
            SharedPreferencesUtil.putInt(FBUICacheKey.BEAUTY_BODY_SELECT_POSITION.name(), app_style_position);
            // Read again after the write, so the newly chosen row is redrawn when the lookup
            // reflects the stored position.
            getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_BODY_SELECT_POSITION, FBUICacheKey.BEAUTY_BODY_SELECT_POSITION.name()));
            // Set before the event is posted, so subscribers reading FBState see the tapped item.
            FBState.currentBeautyBody = beautyBody;
            RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        });
    }
}
