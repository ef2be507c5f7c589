/*
 * Binds a user's fancy numbers into a three-column grid owned by FancyNumberFragment. Each cell
 * shows the number and a pill whose colours and label depend on the expiry and enable flags. A
 * cell also shows a check mark when its position equals checkedPosition. setDataList fills items
 * page by page, recomputes checkedPosition from the enable flags, then rebinds every cell. Cell
 * width comes from the parent width captured when holders are created.
 */
package profile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.entity.FancyNumber;

import java.util.ArrayList;
import java.util.List;

import app.common2.AppHelper;
import app.dao.MultiBinder;
import app.media.ImageUtils;

public final class FancyNumberAdapter extends RecyclerView.Adapter {
    public final FancyNumberFragment fragment;
    /**
     * Entries are cast to FancyNumber when read, so any other type placed here fails at bind time.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * -1 means no cell shows the check mark.
     */
    public int checkedPosition = -1;
    /**
     * Zero until the first onCreateViewHolder call records the parent width.
     */
    public int width;

    public FancyNumberAdapter(FancyNumberFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FancyNumberHolder fancyHolder = (FancyNumberHolder) holder;
        AppHelper.logInfo(String.valueOf(width));
        ViewGroup.LayoutParams layoutParams = fancyHolder.itemView.getLayoutParams();
        // Splits the parent width, less 12dp, into three equal cells using integer division; for
        // example, a 1080px parent and a dpToPx(12) of 36 gives (1080 - 36) / 3 = 348px.
        layoutParams.width = (width - ImageUtils.dpToPx(12.0F)) / 3;
        fancyHolder.itemView.setLayoutParams(layoutParams);
        FancyNumber number = (FancyNumber) this.items.get(position);
        MultiBinder binding = fancyHolder.binding;
        ((TextView) binding.value).setText(number.getFancyNumber());
        int isExpire = number.getIsExpire();
        TextView useView = (TextView) binding.extra;
        GradientDrawable background;
        String label;
        // Expiry is tested first, so an expired number shows the grey pill even if it is also
        // enabled.
        if (isExpire == 1) {
            background = new GradientDrawable();
            background.setColor(Color.parseColor("#A0A0A0"));
            background.setCornerRadius(ImageUtils.dpToPx(21.0F));
            useView.setTextColor(Color.parseColor("#FFFFFF"));
            label = "\u5df2\u8fc7\u671f";
        } else if (number.getIsEnable() == 1) {
            background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#FF2E68"), Color.parseColor("#FB6B65")});
            background.setCornerRadius(ImageUtils.dpToPx(21.0F));
            useView.setTextColor(Color.parseColor("#FFFFFF"));
            label = "\u5df2\u4f7f\u7528";
        } else {
            background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{Color.parseColor("#FFD600"), Color.parseColor("#FFEF24")});
            background.setCornerRadius(ImageUtils.dpToPx(21.0F));
            useView.setTextColor(Color.parseColor("#000000"));
            label = "\u70b9\u51fb\u4f7f\u7528";
        }
        useView.setBackground(background);
        useView.setText(label);
        // A new listener is created on every bind with the current item and position, so a
        // recycled holder never acts on the item it showed before.
        useView.setOnClickListener(new ClickDispatcher(this, number, position, 17));
        int checked = this.checkedPosition;
        View root = (LinearLayout) binding.data;
        ImageView checkIcon = (ImageView) binding.file;
        // Both branches set visibility and background because holders are recycled; setting only
        // the checked case would leave stale marks on reused cells.
        if (position == checked) {
            checkIcon.setVisibility(View.VISIBLE);
            root.setBackgroundResource(R$drawable.fancy_number_item_checked_bg1);
        } else {
            checkIcon.setVisibility(View.GONE);
            root.setBackgroundResource(R$drawable.fancy_number_item_unchecked_bg);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs the grid width to size each cell.
        width = parent.getWidth();
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.item_dress_fancy_number_list, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id tracks the ID being checked, so the exception below names the missing child view.
        int id = R$id.iv_checked_fancy_number;
        ImageView checkedIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (checkedIcon != null) {
            id = R$id.ll_fancy_number;
            LinearLayout numberLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (numberLayout != null) {
                id = R$id.tv_fancy_number;
                TextView numberText = (TextView) ViewBindings.findChildViewById(view, id);
                if (numberText != null) {
                    id = R$id.tv_use_fancy_number;
                    TextView useText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (useText != null) {
                        MultiBinder binding = new MultiBinder(rootLayout, checkedIcon, numberLayout, numberText, useText, 3);
                        return new FancyNumberHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Page 1 replaces the list and later pages append to it. checkedPosition becomes the last
     * enabled item across the whole list. If no item is enabled, page 1 resets it to -1 and later
     * pages keep its previous value.
     */
    public final void setDataList(List list, Integer page) {
        // Unboxing throws a NullPointerException if page is null.
        int pageNumber = page;
        ArrayList items = this.items;
        if (pageNumber == 1) {
            items.clear();
            this.checkedPosition = -1;
        }
        System.out.getClass();
        items.addAll(list);
        // Scans the whole list, not just the appended page; for example, with enabled items at
        // index 3 on page 1 and index 12 on page 2, checkedPosition ends at 12.
        for (int i = 0; i < items.size(); i++) {
            if (((FancyNumber) items.get(i)).getIsEnable() == 1) {
                this.checkedPosition = i;
            }
        }
        // Rebinds every cell, which moves the check mark and refreshes every pill.
        notifyDataSetChanged();
    }
}
