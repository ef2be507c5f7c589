package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.cynoria.user.R;
import com.cynoria.user.entity.PayType;

import app.animation.BaseListAdapter;
import app.animation.ChangeListener;
import holder.BaseViewHolder;

/**
 * Pay ways of the recharge screen: icon, name and a check mark on the chosen one. A tapped row
 * is reported to the listener with its position.
 */
public final class RechargeAdapter extends BaseListAdapter<PayType, BaseViewHolder> {
    private ChangeListener listener;

    public void setOnItemClickListener(ChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(R.layout.item_recharge_pay_way, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @Nullable PayType item) {
        if (item == null) {
            return;
        }
        ImageView icon = holder.getView(R.id.iv_pay_way_icon);
        Glide.with(icon).load(item.getIcon()).into(icon);
        holder.setText(R.id.tv_pay_way_name, item.getPayTypeName());
        ImageView check = holder.getView(R.id.iv_pay_way_check);
        check.setImageResource(item.isChecked() ? R.mipmap.ic_checked4 : R.mipmap.ic_unchecked4);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != -1) {
                listener.onEntranceChanged(this, at);
            }
        });
    }
}
