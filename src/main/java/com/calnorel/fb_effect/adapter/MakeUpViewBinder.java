/*
 * Binds each MakeUpEnum item to a row with an icon, a title and a selection dot, and turns a tap
 * on a row into a makeup-part selection. A row counts as selected when its position equals the
 * position stored under BEAUTY_MAKEUP_SELECT_POSITION, which UiCacheLookup reads again on every
 * bind. A tap stores the new position, sets FBState.currentMakeUp, refreshes the affected rows and
 * posts an ACTION_CHANGE_PANEL event over RxBus naming the panel for that position.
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
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBUICacheKey;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.model.MakeUpEnum;
import com.calnorel.fb_effect.utils.SharedPreferencesUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MakeUpViewBinder extends ItemViewBinder<MakeUpEnum, MakeUpViewBinder.ViewHolder> {

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(R.layout.item_drawable_top_button, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MakeUpEnum item) {
        // The int from getPosition is compared with the cached value after unboxing it as an
        // Integer, so this is a numeric comparison rather than a reference check.
        holder.itemView.setSelected(getPosition(holder) == (Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION,FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION.name()));
        holder.getText().setText(item.getTitle(holder.itemView.getContext()));

        // The theme is chosen from FBState.isDark on each bind, so a theme change only shows once
        // the row is rebound.
        if (FBState.isDark) {
            holder.getImage().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),item.getDarkIcon()));
            holder.getText().setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(),R.color.color_selector_tab_dark));
        }else {
            holder.getImage().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),item.getLightIcon()));
            holder.getText().setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(),R.color.color_selector_tab_light));
        }

        // The dot follows the same test as the selected state; INVISIBLE keeps its layout space so
        // rows do not shift when the selection moves.
        holder.getPoint().setVisibility(getPosition(holder) == (Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION,FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION.name()) ? View.VISIBLE : View.INVISIBLE);

        // This is posted on every bind, including the rebinds caused by the notifyItemChanged
        // calls in the click handler.
        RxBus.get().post("ACTION_SYNC_PROGRESS","");

        // The listener is set again on each bind and reads the position at click time, so it
        // follows the holder if the row has moved.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.name();
                holder.itemView.setSelected(true);
                // This read happens before the put below, so it refreshes the row that the stored
                // position pointed to before this click.
                getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION,FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION.name()));
                int position = getPosition(holder);
                SharedPreferencesUtil.put(FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION.name(), position);
                FBState.currentMakeUp = item;
                // This read comes after the put, so it refreshes the row just chosen, which then
                // shows as selected and gets its dot.
                getAdapter().notifyItemChanged((Integer) UiCacheLookup.getCachedValue(FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION,FBUICacheKey.BEAUTY_MAKEUP_SELECT_POSITION.name()));

                // open the panel of the chosen makeup part
                switch (getPosition(holder)) {
                    // The panel is picked by row position, not by item, so this mapping holds only
                    // while the rows keep this order; tapping the third row (position 2) posts
                    // MAKEUP_BLUSH, and positions above 6 post no panel change.
                    case 0:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_LIPSTICK);

                        break;
                    case 1:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_EYEBROW);

                        break;
                    case 2:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_BLUSH);
                        break;
                    case 3:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_EYESHADOW);
                        break;
                    case 4:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_EYELINE);
                        break;
                    case 5:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_EYELASH);
                        break;
                    case 6:
                        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.MAKEUP_BEAUTYPUPILS);
                        break;
                }

            }
        });

    }

    /**
     * Looks up the three child views once, so that binding a row does not call findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final AppCompatTextView text;
        @NonNull
        private final AppCompatImageView image;
        @NonNull
        private final View point;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.fbTextTV);
            image = itemView.findViewById(R.id.fbImageIV);
            point = itemView.findViewById(R.id.point);
        }

        @NonNull
        public AppCompatTextView getText() {
            return text;
        }

        @NonNull
        public AppCompatImageView getImage() {
            return image;
        }

        @NonNull
        public View getPoint() {
            return point;
        }
    }

}
