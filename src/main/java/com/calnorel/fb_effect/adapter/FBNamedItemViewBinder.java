package com.calnorel.fb_effect.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.calnorel.fb_effect.R;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One row of an effect list (filters, light makeup, gifts, gestures, makeup items): icon, name
 * and a marker on the picked row. Picking another row stores its position, redraws the old and the
 * new row, applies the effect (onPicked) and posts ACTION_SYNC_PROGRESS for the strength bar.
 */
public abstract class FBNamedItemViewBinder<T> extends ItemViewBinder<T, FBBeautyHairItemViewBinder.ViewHolder> {
    private final String positionKey;
    private final int noSelection;

    /** positionKey: the cache key of the picked position; noSelection: its value before any pick. */
    protected FBNamedItemViewBinder(String positionKey, int noSelection) {
        this.positionKey = positionKey;
        this.noSelection = noSelection;
    }

    protected abstract String titleOf(T item);

    protected abstract String iconUrlOf(T item);

    /** Applies the picked item's effect. */
    protected abstract void onPicked(T item, int position);

    protected int selectedPosition() {
        return (Integer) SharedPreferencesUtil.get(positionKey, noSelection);
    }

    protected void storeSelected(int position) {
        SharedPreferencesUtil.put(positionKey, position);
    }

    @NonNull
    @Override
    public FBBeautyHairItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new FBBeautyHairItemViewBinder.ViewHolder(inflater.inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FBBeautyHairItemViewBinder.ViewHolder holder, @NonNull T item) {
        boolean selected = getPosition(holder) == selectedPosition();
        holder.itemView.setSelected(selected);
        holder.name.setText(titleOf(item));
        holder.name.setTextColor(FBState.isDark ? Color.WHITE : ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_black));
        String icon = iconUrlOf(item);
        if (TextUtils.isEmpty(icon)) {
            holder.thumbIV.setImageResource(FBState.isDark ? R.drawable.fb_ic_item_dark : R.drawable.fb_ic_item_light);
        } else {
            Glide.with(holder.thumbIV).load(icon).placeholder(FBState.isDark ? R.drawable.fb_ic_item_dark : R.drawable.fb_ic_item_light).into(holder.thumbIV);
        }
        holder.maker.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int position = getPosition(holder);
            int previous = selectedPosition();
            if (position == previous) {
                return;
            }
            storeSelected(position);
            if (previous >= 0) {
                getAdapter().notifyItemChanged(previous);
            }
            getAdapter().notifyItemChanged(position);
            onPicked(item, position);
            RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        });
    }
}
