/*
 * Shows purchasable fancy numbers and tracks a single selected position. setDataList loads pages
 * and preselects the first entry whose buy status is 0. onBindViewHolder highlights the row at
 * selectedPosition, greys out entries with status 1, and attaches a ClickDispatcher that carries
 * the adapter, the entry and its position. onCreateViewHolder finds eight child views and wraps
 * them with the root in an UploadQuotaBinding. The list comes from the constructor, and
 * setDataList changes that same object in place.
 */
package app.adapter.list;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.NumberFormatUtils;
import app.tasks.UploadQuotaBinding;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.entity.FancyNumber;

import java.util.ArrayList;
import java.util.List;

public final class FancyNumberAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list object, so the clears and appends from setDataList are visible
     * to whoever passed it in.
     */
    public final ArrayList numbers;
    /**
     * A value of -1 means nothing is selected: no position equals -1, so every row shows the
     * unchecked look.
     */
    public int selectedPosition = -1;
    public FancyNumberActivity activity = null;

    public FancyNumberAdapter(ArrayList numbers) {
        this.numbers = numbers;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FancyNumberViewHolder fancyNumberViewHolder = (FancyNumberViewHolder) viewHolder;
        // A null number or a null price throws below, from length() and longValue(). The length
        // label counts characters, for example "888888" gives "6位靓号".
        FancyNumber fancyNumber = (FancyNumber) this.numbers.get(position);
        ((TextView) fancyNumberViewHolder.binding.lastView).setText(fancyNumber.getFancyNumber());
        ((TextView) fancyNumberViewHolder.binding.secondText).setText(NumberFormatUtils.formatCount(fancyNumber.getPrice().longValue()));
        ((TextView) fancyNumberViewHolder.binding.firstText).setText(fancyNumber.getFancyNumber().length() + "位靓号");
        // Only the row at selectedPosition shows the check image and the checked background. Every
        // other row is reset to unchecked, so a recycled row does not keep an older highlight.
        if (position == this.selectedPosition) {
            ((ImageView) fancyNumberViewHolder.binding.prefs).setVisibility(View.VISIBLE);
            ((LinearLayout) fancyNumberViewHolder.binding.uploadTrigger).setBackgroundResource(R.drawable.fancy_number_item_checked_bg);
        } else {
            ((ImageView) fancyNumberViewHolder.binding.prefs).setVisibility(View.GONE);
            ((LinearLayout) fancyNumberViewHolder.binding.uploadTrigger).setBackgroundResource(R.drawable.fancy_number_item_unchecked_bg);
        }
        // One filter is built per bind and applied to both images. Saturation 0 removes all
        // colour, and saturation 1 leaves colours unchanged.
        ColorMatrixColorFilter colorMatrixColorFilter;
        ColorMatrix colorMatrix = new ColorMatrix();
        // Sold-out numbers are shown in grayscale
        if (fancyNumber.getBuyStatus() == 1) {
            colorMatrix.setSaturation(0.0f);
            colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ((TextView) fancyNumberViewHolder.binding.thirdText).setVisibility(View.VISIBLE);
        } else {
            // Any status other than 1, not only 0, gets full colour and hides the sold-out text.
            colorMatrix.setSaturation(1.0f);
            colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            ((TextView) fancyNumberViewHolder.binding.thirdText).setVisibility(View.GONE);
        }
        ((ImageView) fancyNumberViewHolder.binding.uploadState).setColorFilter(colorMatrixColorFilter);
        ((ImageView) fancyNumberViewHolder.binding.middleView).setColorFilter(colorMatrixColorFilter);
        ((LinearLayout) fancyNumberViewHolder.binding.uploadTrigger).setOnClickListener(new ClickDispatcher(this, fancyNumber, position, 8));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fancy_number_list, viewGroup, false);
        // id tracks the lookup in progress, so a failed lookup reports the first missing child
        // view.
        int id = R.id.iv_fancy_number_bg;
        ImageView ivFancyNumberBg = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (ivFancyNumberBg != null) {
            id = R.id.iv_fancy_number_checked;
            ImageView ivFancyNumberChecked = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (ivFancyNumberChecked != null) {
                id = R.id.iv_fancy_number_coin;
                ImageView ivFancyNumberCoin = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (ivFancyNumberCoin != null) {
                    id = R.id.ll_fancy_number;
                    LinearLayout llFancyNumber = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
                    if (llFancyNumber != null) {
                        id = R.id.tv_fancy_number;
                        TextView tvFancyNumber = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvFancyNumber != null) {
                            id = R.id.tv_fancy_number_length;
                            TextView tvFancyNumberLength = (TextView) ViewBindings.findChildViewById(inflate, id);
                            if (tvFancyNumberLength != null) {
                                id = R.id.tv_fancy_number_price;
                                TextView tvFancyNumberPrice = (TextView) ViewBindings.findChildViewById(inflate, id);
                                if (tvFancyNumberPrice != null) {
                                    id = R.id.tv_fancy_number_sold_out;
                                    TextView tvFancyNumberSoldOut = (TextView) ViewBindings.findChildViewById(inflate, id);
                                    if (tvFancyNumberSoldOut != null) {
                                        // The root must be a ConstraintLayout, and it is used both
                                        // for the binding and as the holder's item view.
                                        ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                        UploadQuotaBinding a = new UploadQuotaBinding(rootLayout, ivFancyNumberBg, ivFancyNumberChecked,
                                                ivFancyNumberCoin, llFancyNumber, tvFancyNumber, tvFancyNumberLength, tvFancyNumberPrice,
                                                tvFancyNumberSoldOut, 5);
                                        FancyNumberViewHolder fancyNumberViewHolder = new FancyNumberViewHolder(rootLayout);
                                        fancyNumberViewHolder.binding = a;
                                        return fancyNumberViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // the ID held in id.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Page 1 replaces the list. Any other value appends to it. A null page
     * throws when unboxed. The selection scan covers the whole list, pages loaded earlier
     * included. For example, buy statuses [1, 1, 0] select position 2. If no entry has status 0,
     * selectedPosition keeps its previous value, or is -1 after a first page.
     */
    public final void setDataList(List list, Integer page) {
        if (page.intValue() == 1) {
            this.numbers.clear();
            this.selectedPosition = -1;
        }
        // A null list throws NullPointerException here, after page 1 has already emptied the list.
        this.numbers.addAll(list);
        // Preselect the first number that is still available
        for (int i = 0; i < this.numbers.size(); i++) {
            // The scan restarts at index 0 on every call. Loading any page therefore moves
            // selectedPosition to the earliest available entry in the whole list, whatever value
            // it held before.
            if (((FancyNumber) this.numbers.get(i)).getBuyStatus() == 0) {
                this.selectedPosition = i;
                // The early return skips the later call, so the change is announced here.
                notifyDataSetChanged();
                return;
            }
        }
        notifyDataSetChanged();
    }
}
