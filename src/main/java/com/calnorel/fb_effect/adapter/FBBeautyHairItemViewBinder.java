/*
 * Binds each hair-styling option in a RecyclerView list to a row that shows an icon, a name chosen
 * by locale and a marker on the selected row. A row counts as selected when its adapter position
 * equals the cached HAIR_SELECT_POSITION value from UiCacheLookup. Tapping an unselected row does
 * several things in turn: it applies the style through FBEffect at its saved strength, records the
 * choice in FBState and SharedPreferencesUtil, refreshes rows through the adapter and posts
 * ACTION_SYNC_PROGRESS on RxBus.
 */
package com.calnorel.fb_effect.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.FBHairConfig;
import com.calnorel.fb_effect.model.FBHairEnum;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class FBBeautyHairItemViewBinder extends ItemViewBinder<FBHairConfig.FBHair, FBBeautyHairItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FBHairConfig.FBHair item) {
        // The cached value is cast to Integer and unboxed for the comparison, so it must be
        // non-null; only the row whose adapter position equals it is marked selected.
        holder.itemView.setSelected(getPosition(holder) == (Integer) UiCacheLookup.getCachedValue(FBUICacheKey.HAIR_SELECT_POSITION, FBUICacheKey.HAIR_SELECT_POSITION.name()));
        // Only an English default locale shows the English name; every other language uses
        // getDisplayName.
        if ("en".equals(Locale.getDefault().getLanguage())) {
            holder.name.setText(item.getEnglishDisplayName());
        } else {
            holder.name.setText(item.getDisplayName());
        }
        // A colour of 0 is fully transparent, so the label has no background of its own.
        holder.name.setBackgroundColor(0);
        holder.name.setTextColor(FBState.isDark ? Color.WHITE : ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_black));
        // The icon is picked by adapter position, not by item, so the list must follow FBHairEnum
        // order; a position past the last constant throws ArrayIndexOutOfBoundsException.
        holder.thumbIV.setImageDrawable(FBHairEnum.values()[getPosition(holder)].getIcon(holder.itemView.getContext()));

        holder.maker.setVisibility(holder.itemView.isSelected() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // Tapping the row that is already selected does nothing, so the style is not applied
            // again.
            if (holder.itemView.isSelected()) {
                return;
            }
            // Strength comes from the preference keyed by TextPairUtil.combine of "hair_" and the
            // item name, defaulting to 50 when nothing is stored.
            FBEffect.shareInstance().setHairStyling(item.getType(), (Integer) SharedPreferencesUtil.get(TextPairUtil.combine("hair_", item.getName()), 50));
            FBState.currentHair = item;
            holder.itemView.setSelected(true);
            // This runs before the new position is stored, so it refreshes the row the lookup
            // reports at that point.
            getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.HAIR_SELECT_POSITION, FBUICacheKey.HAIR_SELECT_POSITION.name()));
            int position = getPosition(holder);
            SharedPreferencesUtil.put(FBUICacheKey.HAIR_SELECT_POSITION.name(), position);
            String name = item.getName();
            SharedPreferencesUtil.put(FBUICacheKey.HAIR_SELECT_NAME.name(), name);
            // Repeats the refresh after the position and name are saved, rebinding whichever row
            // the lookup reports now.
            getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.HAIR_SELECT_POSITION, FBUICacheKey.HAIR_SELECT_POSITION.name()));
            RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        });
    }

    /**
     * Holds the child views of the item_filter layout, each found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatTextView name;
        @NonNull
        public final AppCompatImageView thumbIV;
        @NonNull
        public final AppCompatImageView maker;

        @NonNull
        public final AppCompatImageView loadingIV;
        @NonNull
        public final AppCompatImageView downloadIV;

        public ViewHolder(View root) {
            super(root);

            this.name = root.findViewById(R.id.tv_name);
            this.thumbIV = root.findViewById(R.id.iv_icon);
            this.maker = root.findViewById(R.id.bg_maker);
            this.loadingIV = root.findViewById(R.id.loadingIV);
            this.downloadIV = root.findViewById(R.id.downloadIV);
        }

    }
}
