/*
 * Adapts a mount's price combos to a grid of square cells. The cell at selectedPosition gets the
 * highlighted background and black price text. containerWidth decides each cell's size. Each
 * cell's click goes to a ClickDispatcher built with this adapter, the cell's position and its
 * combo.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.navigation.ui.MultiDialogCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.entity.Mount;

import java.util.ArrayList;

import app.ui.binding2.ItemPropBinding;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;

public final class MountComboAdapter extends RecyclerView.Adapter<MountComboViewHolder> {
    public MultiDialogCallback listener;
    /**
     * Starts at 0. Cell sizes in onBindViewHolder are computed from whatever value is stored here
     * when a cell is bound.
     */
    public int containerWidth = 0;
    public final ArrayList<Mount.PropComBo> items = new ArrayList<>();
    /**
     * 0 highlights the first combo, which matches the dialog's default selectedCombo.
     */
    public int selectedPosition = 0;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MountComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new global layout listener is added to the parent on every holder creation. It is
        // given this adapter and the parent.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(7, this, parent));
        ItemPropBinding binding = ItemPropBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        MountComboViewHolder holder = new MountComboViewHolder(binding.root);
        holder.binding = binding;
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MountComboViewHolder holder, final int position) {
        final Mount.PropComBo item = this.items.get(position);
        // Two 12 dp gaps come off the width and the rest is split in three with integer division.
        // For example, 1080 px with 36 px gaps gives (1080 - 72) / 3 = 336 px.
        int totalSpacing = ImageUtils.dpToPx(12.0f) * 2;
        int itemWidth = (this.containerWidth - totalSpacing) / 3;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;
        // Height equals width, so every cell is square.
        params.height = itemWidth;
        holder.itemView.setLayoutParams(params);
        ItemPropBinding binding = holder.binding;
        binding.priceView.setText(NumberFormatUtils.formatCount(item.getPrice().longValue()));
        binding.validityView.setText(item.getName());
        if (this.selectedPosition == position) {
            binding.innerLayout.setBackgroundResource(R.drawable.select_purchase_duration_bg1);
            binding.priceView.setTextColor(Color.parseColor("#000000"));
        } else {
            binding.innerLayout.setBackgroundResource(R.drawable.select_purchase_duration_bg2);
            binding.priceView.setTextColor(Color.parseColor("#666666"));
        }
        // A new listener per bind carries the current position and item, so a recycled cell
        // reports the combo it shows now.
        binding.innerLayout.setOnClickListener(new ClickDispatcher(this, position, item, 12));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
