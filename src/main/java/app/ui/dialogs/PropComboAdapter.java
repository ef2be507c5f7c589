/*
 * Grid adapter that shows each prop combo as a square cell with its price and name, and highlights
 * the one at selectedIndex. items holds FancyNumber.PropComBo objects filled by the caller, and
 * cell size is derived from containerWidth on each bind. Each cell gets a ClickDispatcher carrying
 * the adapter, position and combo.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.R$drawable;
import com.cynoria.user.entity.FancyNumber;

import java.util.ArrayList;

import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import app.ui.binding2.ItemPropBinding;

public final class PropComboAdapter extends RecyclerView.Adapter {
    /**
     * Raw list; onBindViewHolder casts each entry to FancyNumber.PropComBo, so entries of other
     * types fail on bind.
     */
    public final ArrayList items = new ArrayList();
    public int selectedIndex = 0;  // 当前选中项，默认选中第一个
    /**
     * Width in pixels used to size cells; it starts at 0 and is read on every bind.
     */
    public int containerWidth = 0;
    public androidx.navigation.ui.MultiDialogCallback selectListener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PropComboViewHolder comboHolder = (PropComboViewHolder) holder;
        FancyNumber.PropComBo item = ((FancyNumber.PropComBo) this.items.get(position));
        int spacing = 12;  // 列间水平间距
        // Three columns share the width left after two 12 dp gaps: with containerWidth 1080 and
        // dpToPx(12) returning 36, (1080 - 72) / 3 = 336 px, which is used for both width and
        // height.
        int targetSize = (this.containerWidth - ImageUtils.dpToPx(spacing) * 2) / 3;  // 每个子项的宽度
        ViewGroup.LayoutParams layoutParams = comboHolder.itemView.getLayoutParams();
        layoutParams.width = targetSize;
        layoutParams.height = targetSize;
        comboHolder.itemView.setLayoutParams(layoutParams);
        ItemPropBinding binding = comboHolder.binding;
        binding.priceView.setText(NumberFormatUtils.formatCount(item.getPrice().longValue()));
        binding.validityView.setText(item.getName());
        // Only the cell whose position equals selectedIndex gets the first background and its own
        // price colour; the highlight only updates when a cell is bound again.
        if (this.selectedIndex == position) {
            binding.innerLayout.setBackgroundResource(R$drawable.select_purchase_duration_bg1);
            TextView priceView = binding.priceView;
            int color = Color.parseColor("#000000");
            priceView.setTextColor(color);
        } else {
            binding.innerLayout.setBackgroundResource(R$drawable.select_purchase_duration_bg2);
            TextView priceView = binding.priceView;
            int color = Color.parseColor("#666666");
            priceView.setTextColor(color);
        }
        binding.innerLayout.setOnClickListener(new ClickDispatcher(this, position, item, 11));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Registers a GlobalLayoutDispatcher holding the adapter and parent on the parent's view
        // tree observer each time a holder is created.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(6, this, parent));
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Obtain the current context and instantiate the ItemPropBinding
        ItemPropBinding binding = ItemPropBinding.inflate(inflater, parent);
        PropComboViewHolder propComboViewHolder = new PropComboViewHolder(binding.root);
        propComboViewHolder.binding = binding;
        return propComboViewHolder;
    }
}
