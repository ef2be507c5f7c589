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
 * A direction of 1 prefixes amounts with "+". Every other value uses "-".
 */
public final class BillAdapter extends RecyclerView.Adapter {
    public final int direction;
    public final ArrayList bills = new ArrayList();

    public BillAdapter(int i) {
        this.direction = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.bills.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BillViewHolder billViewHolder = (BillViewHolder) viewHolder;
        MyBill myBill = (MyBill) this.bills.get(i);
        billViewHolder.binding.explainText.setText(myBill.getChangeWayDesc());
        billViewHolder.binding.timeText.setText(myBill.getChangeTime());
        // For example, direction 1 gives "+￥" followed by the formatted amount.
        billViewHolder.binding.coinNumText.setText((this.direction == 1 ? "+" : "-") + "￥" + NumberFormatUtils.formatBigAmount(myBill.getAmount()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BillItemBinding inflate = BillItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        BillViewHolder billViewHolder = new BillViewHolder(inflate.rootLayout);
        billViewHolder.binding = inflate;
        return billViewHolder;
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
