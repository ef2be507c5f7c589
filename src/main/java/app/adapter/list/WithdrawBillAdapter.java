package app.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import app.media.NumberFormatUtils;
import app.ui.binding2.BillItemBinding;

/**
 * Withdrawal records of MyWithdrawBillActivity, one bill row each: the state text, the time and
 * the amount taken out. The records come as JSON objects (withdrawAmount, stateDesc, createTime),
 * so dataList holds maps.
 */
public final class WithdrawBillAdapter extends RecyclerView.Adapter {
    public final ArrayList dataList = new ArrayList();

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BillViewHolder holder = (BillViewHolder) viewHolder;
        Map record = (Map) dataList.get(position);
        Object state = record.get("stateDesc");
        Object time = record.get("createTime");
        Object amount = record.get("withdrawAmount");
        holder.binding.explainText.setText(state == null ? "" : String.valueOf(state));
        holder.binding.timeText.setText(time == null ? "" : String.valueOf(time));
        holder.binding.coinNumText.setText("-￥" + (amount == null ? "0"
                : NumberFormatUtils.formatBigAmount(new BigDecimal(String.valueOf(amount)))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BillItemBinding binding = BillItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        BillViewHolder holder = new BillViewHolder(binding.rootLayout);
        holder.binding = binding;
        return holder;
    }
}
