/*
 * Lists MyBill entries, one row each, showing the description, the time and a signed amount. Pages
 * arrive through setDataList: page 1 replaces the list, later pages append, and the whole list is
 * redrawn after each call. The direction fixed at construction picks the same sign for every row.
 */
package app.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.NumberFormatUtils;
import app.ui.binding2.BillItemBinding;
import com.cynoria.user.entity.MyBill;

import java.util.ArrayList;
import java.util.List;

public final class BillAdapter extends RecyclerView.Adapter {
    /**
     * A value of 1 prefixes amounts with "+", and any other value with "-".
     */
    public final int direction;
    public final ArrayList bills = new ArrayList();

    public BillAdapter(int direction) {
        this.direction = direction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bills.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
        MyBill myBill = (MyBill) this.bills.get(position);
        billViewHolder.binding.explainText.setText(myBill.getChangeWayDesc());
        billViewHolder.binding.timeText.setText(myBill.getChangeTime());
        // No null checks are made, so a null element throws here. With F as the string
        // formatBigAmount returns, direction 1 gives "+￥F" and direction 0 gives "-￥F".
        billViewHolder.binding.coinNumText.setText((this.direction == 1 ? "+" : "-") + "￥" + NumberFormatUtils.formatBigAmount(myBill.getAmount()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BillItemBinding inflate = BillItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        BillViewHolder billViewHolder = new BillViewHolder(inflate.rootLayout);
        billViewHolder.binding = inflate;
        return billViewHolder;
    }

    /**
     * Page 1 clears the list first. Any other value appends. A null page throws when
     * unboxed.
     */
    public final void setDataList(List list, Integer page) {
        if (page.intValue() == 1) {
            this.bills.clear();
        }
        // ArrayList.addAll throws NullPointerException for a null list. That happens after page 1
        // has already cleared the old rows.
        this.bills.addAll(list);
        notifyDataSetChanged();
    }
}
