/*
 * Lists the PropCombo entries in items as square tiles, three per row, and marks the tile at
 * selectedPosition with its own background and darker price text. Sizes come from containerWidth,
 * which starts at 0 and must be set before binding for the tiles to get a positive size. Tile
 * clicks go to a ClickDispatcher with code 13, and each new holder registers a
 * GlobalLayoutDispatcher with code 8 on the parent.
 */
package app.ui.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.entity.PropCard;

import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import app.ui.binding2.ItemPropBinding;

import java.util.ArrayList;

public final class PropCardComboAdapter extends RecyclerView.Adapter<PropCardComboViewHolder> {
    public final ArrayList<PropCard.PropCombo> items = new ArrayList<>();
    public androidx.navigation.ui.MultiDialogCallback appBarConfig;
    /**
     * Read only while binding, so a change shows only after the affected items are rebound.
     */
    public int selectedPosition = 0;
    public int containerWidth = 0;

    @Override
    public @NonNull PropCardComboViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new listener is added for every holder created, not once per parent.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutDispatcher(8, this, parent)
        );
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPropBinding binding = ItemPropBinding.inflate(inflater, parent);
        PropCardComboViewHolder holder = new PropCardComboViewHolder(binding.root);
        holder.binding = binding;
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull PropCardComboViewHolder holder, int position) {
        PropCard.PropCombo combo = items.get(position);
        int innerMargin = ImageUtils.dpToPx(12.0F);
        // three square items per row
        int itemSize = (containerWidth - 2 * innerMargin) / 3;
        // If innerMargin comes out as 36 px and containerWidth is 1080, itemSize is (1080 - 72) /
        // 3 = 336 px, which is used for both width and height.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        holder.itemView.setLayoutParams(params);
        ItemPropBinding binding = holder.binding;
        binding.priceView.setText(NumberFormatUtils.formatAmountWan(combo.getPrice()));
        binding.validityView.setText(combo.getName());
        if (selectedPosition == position) {
            binding.innerLayout.setBackgroundResource(R.drawable.select_purchase_duration_bg1);
            binding.priceView.setTextColor(Color.parseColor("#000000"));
        } else {
            binding.innerLayout.setBackgroundResource(R.drawable.select_purchase_duration_bg2);
            binding.priceView.setTextColor(Color.parseColor("#666666"));
        }

        // The listener captures this bind's position and combo, so it is replaced on every rebind.
        holder.binding.innerLayout.setOnClickListener(
                new ClickDispatcher(this, position, combo, 13)
        );

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
