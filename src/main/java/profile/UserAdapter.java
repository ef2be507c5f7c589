/*
 * Feeds the users list to a RecyclerView as KickOutBanWordsItemBinding rows for
 * AnchorBanWordsFragment. Each bind fills one row from a User and attaches fresh click listeners
 * that carry that user and position, so a recycled row never acts on the user it showed before.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.R;
import com.cynoria.common.entity.User;

import java.util.ArrayList;

import app.kickout.KickOutBanWordsItemBinding;
import image.GlideHelper;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.activity.ClickActionListener;
import com.bumptech.glide.Glide;

public final class UserAdapter extends RecyclerView.Adapter {
    public final AnchorBanWordsFragment fragment;
    /**
     * Backs getItemCount and is read by position in onBindViewHolder, which casts each entry to
     * User.
     */
    public final ArrayList users = new ArrayList();

    public UserAdapter(AnchorBanWordsFragment giftFragment) {
        this.fragment = giftFragment;
    }

    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    /**
     * Fills one row from the user at position. The videoItem row shows only when getFancyNumber()
     * is non-null. ClickDispatcher with code 15 goes on matrixValues, and ClickActionListener with
     * code 22 goes on transform; both are rebuilt on every bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
        User user = (User) this.users.get(position);
        // Glide loads getAvatar() into transform and shows default_head when loading fails.
        GlideHelper.applyOptions(Glide.with(userViewHolder.itemView.getContext()).load(user.getAvatar()), true).error(R.mipmap.default_head).into((ImageView) userViewHolder.binding.transform);
        ((TextView) userViewHolder.binding.counter).setText(user.getNickName());
        // Gender 3 hides the icon, 1 shows the man icon, and any other value shows the woman icon.
        // The value is unboxed, so each user needs a non-null gender.
        if (user.getGender().intValue() == 3) {
            ((ImageView) userViewHolder.binding.pool).setVisibility(View.GONE);
        } else {
            ((ImageView) userViewHolder.binding.pool).setVisibility(View.VISIBLE);
            ((ImageView) userViewHolder.binding.pool).setImageResource(user.getGender().intValue() == 1 ? com.cynoria.user.R.mipmap.ic_sex_man : com.cynoria.user.R.mipmap.ic_sex_woman);
        }
        ((LinearLayout) userViewHolder.binding.videoItem).setVisibility(user.getFancyNumber() == null ? View.GONE : View.VISIBLE);
        ((TextView) userViewHolder.binding.pathCache).setText(user.getFancyNumber());
        ((TextView) userViewHolder.binding.drawers).setText(String.valueOf(user.getWealthLevel()));
        ((TextView) userViewHolder.binding.paintPool).setText(String.valueOf(user.getAnchorLevel()));
        ((TextView) userViewHolder.binding.owner).setText(user.getSignature());
        ((TextView) userViewHolder.binding.matrixValues).setOnClickListener(new ClickDispatcher(this, user, position, 15));
        ((ImageView) userViewHolder.binding.transform).setOnClickListener(new ClickActionListener(22, this, user));
    }

    /**
     * Each row is inflated from KickOutBanWordsItemBinding and wrapped in UserViewHolder, whose
     * binding onBindViewHolder then uses.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(KickOutBanWordsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
