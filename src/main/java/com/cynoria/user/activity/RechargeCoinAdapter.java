/*
 * Shows recharge coin packages three to a row. Each bind sets the item width from itemWidth, shows
 * the formatted coin amount and the price with a fixed suffix, highlights the position equal to
 * selectedIndex, and attaches a ClickDispatcher holding the adapter, position and coin with code
 * 3. Creating a holder registers a GlobalLayoutDispatcher for this adapter on the parent and binds
 * the item's children by hand, failing fast if one is missing.
 */
package com.cynoria.user.activity;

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
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.entity.RechargeCoin;

import java.util.ArrayList;

import app.ui.AppBindingHolder;
import app.common2.AppLog;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;

public final class RechargeCoinAdapter extends RecyclerView.Adapter {
    public MyGoldCoinsActivity activity;
    /**
     * A raw list of RechargeCoin objects; onBindViewHolder casts each element, so any other type
     * throws ClassCastException.
     */
    public ArrayList coins;
    public int itemWidth;
    public int selectedIndex;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.coins.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RechargeCoinViewHolder rechargeCoinViewHolder = (RechargeCoinViewHolder) viewHolder;
        AppLog.logError(String.valueOf(this.itemWidth));
        RechargeCoin rechargeCoin = (RechargeCoin) this.coins.get(position);
        View view = rechargeCoinViewHolder.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Three items per row
        layoutParams.width = (this.itemWidth - ImageUtils.dpToPx(26.0f)) / 3;
        view.setLayoutParams(layoutParams);
        AppBindingHolder appBindingHolder = rechargeCoinViewHolder.binding;
        ((TextView) appBindingHolder.slot3).setText(NumberFormatUtils.formatAmount(rechargeCoin.getCoin()));
        ((TextView) appBindingHolder.slot4).setText(rechargeCoin.getMoney() + "\u5143");
        LinearLayout ll = (LinearLayout) appBindingHolder.slot2;
        // Only the selected position gets bg1, and every other item is set back to bg2 explicitly,
        // because a recycled view keeps the background from its previous bind.
        if (this.selectedIndex == position) {
            ll.setBackgroundResource(R.drawable.choose_recharge_coin_item_bg1);
        } else {
            ll.setBackgroundResource(R.drawable.choose_recharge_coin_item_bg2);
        }
        // A new listener is set on each bind, so the captured position and coin match the item
        // this recycled view now shows.
        rechargeCoinViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, position, rechargeCoin, 3));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(3, this, viewGroup));
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recharge_gold_coin_list, viewGroup, false);
        int viewId = R.id.container;
        // viewId is set before each lookup, so the exception below names the first missing child;
        // the ImageView and ll_charge_num are checked for presence but not kept.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
        if (linearLayout != null) {
            viewId = R.id.iv_initial_charge;
            if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                viewId = R.id.ll_charge_num;
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                    viewId = R.id.tv_coin_num;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        viewId = R.id.tv_spend;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (textView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            AppBindingHolder appBindingHolder = new AppBindingHolder(constraintLayout, linearLayout, textView, textView2, 15);
                            RechargeCoinViewHolder rechargeCoinViewHolder = new RechargeCoinViewHolder(constraintLayout);
                            rechargeCoinViewHolder.binding = appBindingHolder;
                            return rechargeCoinViewHolder;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
