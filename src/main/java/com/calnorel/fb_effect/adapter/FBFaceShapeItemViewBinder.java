/*
 * Binds each face-shape option to a row with a title, an icon chosen by theme and a dot on the
 * selected row. Selection comes from comparing a row's adapter position with the cached
 * FACE_SHAPE_SELECT_POSITION value. A tap stores the new position and sets
 * FBState.currentFaceShape. It then looks for the FBFaceShapeValue whose enum name matches the
 * shape and passes it to FBBarView together with that shape's cached value. It ends by posting
 * ACTION_SYNC_PROGRESS on RxBus.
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
import com.calnorel.fb_effect.model.FBFaceShape;
import com.calnorel.fb_effect.model.FBFaceShapeValue;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.utils.FBUICacheUtils;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;
import com.calnorel.fb_effect.view.FBBarView;

import me.drakeet.multitype.ItemViewBinder;

public class FBFaceShapeItemViewBinder extends ItemViewBinder<FBFaceShape, FBFaceShapeItemViewBinder.ViewHolder> {
    private int selectedPosition;

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(com.calnorel.fb_effect.R.layout.item_drawable_top_button, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FBFaceShape item) {
        // Unboxing the cached Integer requires it to be non-null; only the row whose adapter
        // position equals it is marked selected.
        holder.itemView.setSelected(getPosition(holder) == (Integer) (UiCacheLookup.getCachedValue(FBUICacheKey.FACE_SHAPE_SELECT_POSITION, FBUICacheKey.FACE_SHAPE_SELECT_POSITION.name())));
        holder.text.setText(item.getTitle(holder.itemView.getContext()));
        // Dark mode swaps both the icon resource and the text colour selector, and the selector
        // lets the text colour follow the selected state set above.
        if (FBState.isDark) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), item.getDarkIcon()));
            holder.text.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.color_selector_tab_dark));
        } else {
            holder.image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), item.getLightIcon()));
            holder.text.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.color_selector_tab_light));
        }
        // INVISIBLE rather than GONE keeps the dot's space in the layout on unselected rows.
        holder.point.setVisibility(getPosition(holder) == (Integer) (UiCacheLookup.getCachedValue(FBUICacheKey.FACE_SHAPE_SELECT_POSITION, FBUICacheKey.FACE_SHAPE_SELECT_POSITION.name())) ? View.VISIBLE : View.INVISIBLE);
        // This event is posted on every bind, not only on taps, so scrolling or any
        // notifyItemChanged call also sends it.
        RxBus.get().post("ACTION_SYNC_PROGRESS", "");
        // There is no early return here, so tapping the selected row applies its shape again.
        holder.itemView.setOnClickListener(v -> {
            holder.itemView.setSelected(true);
            // This runs before the new position is saved, so it refreshes the row the lookup
            // reports at that moment.
            getAdapter().notifyItemChanged((Integer) (UiCacheLookup.getCachedValue(FBUICacheKey.FACE_SHAPE_SELECT_POSITION, FBUICacheKey.FACE_SHAPE_SELECT_POSITION.name())));
            int position = getPosition(holder);
            SharedPreferencesUtil.put(FBUICacheKey.FACE_SHAPE_SELECT_POSITION.name(), position);
            FBState.currentFaceShape = item;
            // Falls back to the classic shape when no value matches the selected shape
            FBFaceShapeValue faceShapeValueEnum = FBFaceShapeValue.CLASSIC_FACE_SHAPE;
            // Matching is by name: the first constant whose faceShapeEnum has the same name as the
            // tapped FBFaceShape is used.
            for (FBFaceShapeValue value : FBFaceShapeValue.values()) {
                if (value.faceShapeEnum.name().equals(item.name())) {
                    faceShapeValueEnum = value;
                    break;
                }
            }
            // Passes the matched value together with the amount that
            // FBUICacheUtils.getFaceShapeValue returns for this shape.
            FBBarView.setFaceShape(faceShapeValueEnum, FBUICacheUtils.getFaceShapeValue(item));
            RxBus.get().post("ACTION_SYNC_PROGRESS", "");
            // Only this holder's dot is updated directly, and it shows when the lookup now reports
            // this row's position.
            holder.point.setVisibility(getPosition(holder) == (Integer) (UiCacheLookup.getCachedValue(FBUICacheKey.FACE_SHAPE_SELECT_POSITION, FBUICacheKey.FACE_SHAPE_SELECT_POSITION.name())) ? View.VISIBLE : View.INVISIBLE);
        });
    }

    /**
     * Caches the title, icon and dot views of the item_drawable_top_button layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final AppCompatTextView text;
        @NonNull
        private final AppCompatImageView image;
        @NonNull
        private final View point;

        public ViewHolder(View root) {
            super(root);
            this.text = root.findViewById(R.id.fbTextTV);
            this.image = root.findViewById(R.id.fbImageIV);
            this.point = root.findViewById(R.id.point);
        }
    }
}
