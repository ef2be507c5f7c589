/*
 * Shows a paged list of gift rows in a RecyclerView, one row per AnchorGiftsItem. setDataList
 * fills the shared items list and notifies the adapter. onCreateViewHolder inflates a row and
 * wraps its views in an InfoRowBinding held by GiftViewHolder. onBindViewHolder fills that binding
 * from the item at the position. The spendMode flag, fixed at construction, decides whether a row
 * shows spend amounts (totalAmount, premiumAmount) with a plain black name, or income amounts
 * (totalIncome, premiumIncome) with a green link-styled name.
 */
package app.adapter.list;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import app.ui.binding2.InfoRowBinding;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.entity.AnchorGifts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 赠送礼物给主播
 */
@SuppressLint("NotifyDataSetChanged")
public final class AnchorGiftsAdapter extends RecyclerView.Adapter {

    public AnchorGiftsActivity activity;
    /**
     * Backing rows for the list: getItemCount and onBindViewHolder read it, and in this class only
     * setDataList changes it, so any other change needs its own notify call.
     */
    public final ArrayList<AnchorGifts.AnchorGiftsItem> items = new ArrayList<>();
    public final boolean spendMode;

    public AnchorGiftsAdapter(boolean spendMode) {
        this.spendMode = spendMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_anchor_gifts_list, parent, false);
        // id always holds the ID just looked up, so when a lookup returns null the nested checks
        // fall through and the exception names that view; for example a missing tv_content3 leaves
        // id at R.id.tv_content3.
        int id = R.id.iv_fancy_number;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.ll_fancy_number;
            LinearLayout detailLayout = ViewBindings.findChildViewById(view, id);
            if (detailLayout != null) {
                // The layout root must be a LinearLayout, otherwise this cast throws
                // ClassCastException.
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.tv_content1;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.tv_content3;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.tv_content4;
                        TextView valueText = ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = R.id.tv_content5;
                            TextView statusText = ViewBindings.findChildViewById(view, id);
                            if (statusText != null) {
                                id = R.id.tv_fancy_number;
                                TextView timeText = ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    // Reached only when all six child views were found.
                                    InfoRowBinding binding = new InfoRowBinding(rootLayout, iconView, detailLayout,
                                            titleText, subtitleText, valueText, statusText, timeText, 1);
                                    return new GiftViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name makes the crash message point at
        // the missing view in item_anchor_gifts_list.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        AnchorGifts.AnchorGiftsItem entity = items.get(position);
        if (spendMode) {
            viewHolder.binding.titleText.setText(entity.getNickName());
            viewHolder.binding.titleText.setTextColor(Color.parseColor("#000000"));
            // A null amount is shown as a formatted zero; every amount below uses the same
            // default.
            BigDecimal totalAmount = entity.getTotalAmount() == null ? new BigDecimal(0) : entity.getTotalAmount();
            String totalValue = NumberFormatUtils.formatBigAmount(totalAmount);
            viewHolder.binding.valueText.setText(totalValue);
            BigDecimal premiumAmount = entity.getPremiumAmount() == null ? new BigDecimal(0) : entity.getPremiumAmount();
            String premiumValue = NumberFormatUtils.formatBigAmount(premiumAmount);
            viewHolder.binding.statusText.setText(premiumValue);
        } else {
            // The nickname must be non-null here, since its length sets the span end; the span
            // covers the whole name, so all of it is drawn in LinkColorSpan's green.
            SpannableString spannableString = new SpannableString(entity.getNickName());
            spannableString.setSpan(new LinkColorSpan(), 0, entity.getNickName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.binding.titleText.setText(spannableString);
            BigDecimal totalIncome = entity.getTotalIncome() == null ? new BigDecimal(0) : entity.getTotalIncome();
            String totalValue = NumberFormatUtils.formatBigAmount(totalIncome);
            viewHolder.binding.valueText.setText(totalValue);
            BigDecimal premiumIncome = entity.getPremiumIncome() == null ? new BigDecimal(0) : entity.getPremiumIncome();
            String premiumValue = NumberFormatUtils.formatBigAmount(premiumIncome);
            viewHolder.binding.statusText.setText(premiumValue);
        }
        // A null fancy number shows the unique number in black on a transparent background with
        // the icon hidden; otherwise the fancy number is shown in brown, at a smaller size, on the
        // fancy background with the icon visible. Both branches set every one of these properties,
        // so a recycled row never keeps the other case's look.
        if (entity.getFancyNumber() == null) {
            viewHolder.binding.detailLayout.setBackgroundResource(R.drawable.transparent_bg);
            viewHolder.binding.iconView.setVisibility(View.GONE);
            String uniqueNo = entity.getUniqueNo();
            viewHolder.binding.timeText.setText(uniqueNo);
            viewHolder.binding.timeText.setTextColor(Color.parseColor("#000000"));
            viewHolder.binding.timeText.setTextSize(ImageUtils.spToPx(3.5f));
        } else {
            viewHolder.binding.detailLayout.setBackgroundResource(R.drawable.fancy_number_id_bg);
            viewHolder.binding.iconView.setVisibility(View.VISIBLE);
            String fancyNumber = entity.getFancyNumber();
            viewHolder.binding.timeText.setText(fancyNumber);
            viewHolder.binding.timeText.setTextColor(Color.parseColor("#7D4E01"));
            viewHolder.binding.timeText.setTextSize(ImageUtils.spToPx(2.6f));
        }
        // Turnover is shown in both modes, with the same zero default.
        BigDecimal totalTurnover = entity.getTotalTurnover() == null ? new BigDecimal(0) : entity.getTotalTurnover();
        String subTitle = NumberFormatUtils.formatBigAmount(totalTurnover);
        viewHolder.binding.subtitleText.setText(subTitle);
        // A new listener is set on every bind, so it always carries this row's item and position
        // along with this adapter and the code 6.
        viewHolder.binding.titleText.setOnClickListener(new ClickDispatcher(this, entity, position, 6));
    }

    /**
     * Page 1 replaces the list and any other page appends; page must be non-null, because
     * comparing the Integer to 1 unboxes it. Example: page 1 with 20 items, then page 2 with 20,
     * gives 40 rows. The whole list is redrawn on each call.
     */
    public void setDataList(List<AnchorGifts.AnchorGiftsItem> list, Integer page) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
}
