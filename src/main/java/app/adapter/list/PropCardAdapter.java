package app.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.activity.PropCardActivity;
import com.cynoria.user.entity.PropCard;

import java.util.ArrayList;

import app.dao.MultiBinder;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;

/**
 * The prop-card shop grid, three to a row in the same cell layout as the mount shop: icon, name
 * and price. The tapped card is highlighted (ClickDispatcher kind 10 sets selectedPosition and
 * tells the activity).
 */
public final class PropCardAdapter extends RecyclerView.Adapter {
    public final ArrayList dataList = new ArrayList();
    public int selectedPosition = -1;
    public PropCardActivity activity;
    public int width;

    @Override
    public final int getItemCount() {
        return dataList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MountViewHolder holder = (MountViewHolder) viewHolder;
        PropCard propCard = (PropCard) dataList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = (width - ImageUtils.dpToPx(16.0f)) / 3;
        holder.itemView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) ((ImageView) holder.binding.data).getLayoutParams();
        iconParams.width = layoutParams.width;
        iconParams.height = layoutParams.width;
        ImageUtils.loadImage((ImageView) holder.binding.data, propCard.getIcon(), ImageUtils.dpToPx(16.0f), 1, 1);
        ((TextView) holder.binding.value).setText(propCard.getName());
        ((TextView) holder.binding.extra).setText(NumberFormatUtils.formatCount(propCard.getPrice() == null ? 0L : propCard.getPrice()));
        ((View) holder.binding.file).setBackgroundResource(position == selectedPosition
                ? R.drawable.fancy_number_item_checked_bg : R.drawable.fancy_number_item_unchecked_bg);
        ((View) holder.binding.file).setOnClickListener(new ClickDispatcher(this, propCard, position, 10));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        width = viewGroup.getWidth();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mount_list, viewGroup, false);
        LinearLayout root = (LinearLayout) inflate;
        int id = R.id.iv_mount;
        ImageView icon = ViewBindings.findChildViewById(inflate, id);
        if (icon != null) {
            id = R.id.tv_mount_name;
            TextView name = ViewBindings.findChildViewById(inflate, id);
            if (name != null) {
                id = R.id.tv_mount_price;
                TextView price = ViewBindings.findChildViewById(inflate, id);
                if (price != null) {
                    return new MountViewHolder(new MultiBinder(root, root, icon, name, price, 5));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
