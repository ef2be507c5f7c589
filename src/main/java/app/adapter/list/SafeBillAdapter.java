/*
 * Lists MyBill entries like BillAdapter, with the description, the time and a signed amount. It
 * also handles a null entry and null text fields during binding. Pages arrive through setDataList:
 * page 1 replaces the list, later pages append, and then the whole list is redrawn. The direction
 * fixed at construction picks the same sign for every row.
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

public final class SafeBillAdapter extends RecyclerView.Adapter {
    /**
     * A value of 1 prefixes amounts with "+", and any other value with "-".
     */
    public final int direction;
    public final ArrayList bills = new ArrayList();

    public SafeBillAdapter(int direction) {
        this.direction = direction;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bills.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SafeBillViewHolder safeBillViewHolder = (SafeBillViewHolder) viewHolder;
        MyBill myBill = (MyBill) this.bills.get(position);
        // A null entry clears every view, and a null description or time clears that view's
        // text. On a recycled row, no text from an earlier row stays.
        if (myBill != null) {
            if (myBill.getChangeWayDesc() != null) {
                safeBillViewHolder.binding.explainText.setText(myBill.getChangeWayDesc());
            } else {
                safeBillViewHolder.binding.explainText.setText("");
            }
            if (myBill.getChangeTime() != null) {
                safeBillViewHolder.binding.timeText.setText(myBill.getChangeTime());
            } else {
                safeBillViewHolder.binding.timeText.setText("");
            }
            // With F as the string formatBigAmount returns for the amount, direction 1 gives "+￥F"
            // and direction 0 gives "-￥F".
            safeBillViewHolder.binding.coinNumText.setText((this.direction == 1 ? "+" : "-") + "￥" + NumberFormatUtils.formatBigAmount(myBill.getAmount()));
        } else {
            safeBillViewHolder.binding.explainText.setText("");
            safeBillViewHolder.binding.timeText.setText("");
            safeBillViewHolder.binding.coinNumText.setText("");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BillItemBinding inflate = BillItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        SafeBillViewHolder safeBillViewHolder = new SafeBillViewHolder(inflate.rootLayout);
        safeBillViewHolder.binding = inflate;
        return safeBillViewHolder;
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
