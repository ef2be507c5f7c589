package app.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.user.R;
import com.cynoria.user.entity.AnchorData;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.media.NumberFormatUtils;

/**
 * Rows of the family's anchor data table: name, id (the fancy number when there is one), live
 * time, turnover and income of the chosen period.
 */
public final class AnchorDataAdapter extends RecyclerView.Adapter<AnchorDataAdapter.Holder> {
    public final ArrayList dataList = new ArrayList();

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anchor_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnchorData data = (AnchorData) dataList.get(position);
        holder.name.setText(data.getNickName());
        holder.id.setText(data.getFancyNumber() != null ? data.getFancyNumber() : data.getUniqueNo());
        long seconds = data.getLiveTime() == null ? 0 : data.getLiveTime();
        holder.liveTime.setText(seconds / 3600 + "h" + seconds % 3600 / 60 + "m");
        holder.turnover.setText(NumberFormatUtils.formatBigAmount(data.getTotalTurnover() == null ? BigDecimal.ZERO : data.getTotalTurnover()));
        holder.income.setText(NumberFormatUtils.formatBigAmount(data.getTotalIncome() == null ? BigDecimal.ZERO : data.getTotalIncome()));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView id;
        public final TextView liveTime;
        public final TextView turnover;
        public final TextView income;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            id = itemView.findViewById(R.id.tv_id);
            liveTime = itemView.findViewById(R.id.tv_live_time);
            turnover = itemView.findViewById(R.id.tv_turnover);
            income = itemView.findViewById(R.id.tv_income);
        }
    }
}
