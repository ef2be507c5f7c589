package app.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.activity.AnchorBlackNameListActivity;

import java.util.ArrayList;

import app.kickout.KickOutBanWordsItemBinding;
import image.GlideHelper;
import profile.UserViewHolder;

/**
 * Rows of the anchor's room blacklist, in the same row layout as the kick-out and ban-words lists.
 * The owner screen sets items and activity; "revoke" asks for confirmation (ClickDispatcher kind 5)
 * and a confirmed removal takes the row out of items.
 */
public final class BlackNameAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public AnchorBlackNameListActivity activity;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder holder = (UserViewHolder) viewHolder;
        User user = (User) items.get(position);
        GlideHelper.applyOptions(Glide.with(holder.itemView.getContext()).load(user.getAvatar()), true)
                .error(R.mipmap.default_head).into((ImageView) holder.binding.transform);
        ((TextView) holder.binding.counter).setText(user.getNickName());
        // Gender 3 hides the icon, 1 is male and any other value female, as in the other lists.
        if (user.getGender() == null || user.getGender() == 3) {
            ((ImageView) holder.binding.pool).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.binding.pool).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.pool).setImageResource(user.getGender() == 1 ? com.cynoria.user.R.mipmap.ic_sex_man : com.cynoria.user.R.mipmap.ic_sex_woman);
        }
        ((LinearLayout) holder.binding.videoItem).setVisibility(user.getFancyNumber() == null ? 8 : 0);
        ((TextView) holder.binding.pathCache).setText(user.getFancyNumber());
        ((TextView) holder.binding.drawers).setText(String.valueOf(user.getWealthLevel()));
        ((TextView) holder.binding.paintPool).setText(String.valueOf(user.getAnchorLevel()));
        ((TextView) holder.binding.owner).setText(user.getSignature());
        ((TextView) holder.binding.matrixValues).setOnClickListener(new ClickDispatcher(this, user, position, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UserViewHolder(KickOutBanWordsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
