package app.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.NumberFormatUtils;
import app.ui.binding2.BillItemBinding;
import com.cynoria.user.entity.MyBill;

import java.util.ArrayList;
import java.util.List;

/**
 * Same layout and sign rule as BillAdapter, except that this one tolerates null entries and null
 * text fields.
 */
public final class SafeBillAdapter extends RecyclerView.Adapter {
    public final int direction;
    public final ArrayList bills = new ArrayList();

    public SafeBillAdapter(int i) {
        this.direction = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bills.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SafeBillViewHolder safeBillViewHolder = (SafeBillViewHolder) viewHolder;
        MyBill myBill = (MyBill) this.bills.get(i);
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
            safeBillViewHolder.binding.coinNumText.setText((this.direction == 1 ? "+" : "-") + "￥" + NumberFormatUtils.formatBigAmount(myBill.getAmount()));
        } else {
            safeBillViewHolder.binding.explainText.setText("");
            safeBillViewHolder.binding.timeText.setText("");
            safeBillViewHolder.binding.coinNumText.setText("");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BillItemBinding inflate = BillItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        SafeBillViewHolder safeBillViewHolder = new SafeBillViewHolder(inflate.rootLayout);
        safeBillViewHolder.binding = inflate;
        return safeBillViewHolder;
    }

    /**
     * A num of 1 clears the list as a first page. Any other value appends. A null num throws when
     * unboxed.
     */
    public final void setDataList(List list, Integer num) {
        if (num.intValue() == 1) {
            this.bills.clear();
        }
        this.bills.addAll(list);
        notifyDataSetChanged();
    }
}
