/*
 * Shows invite reward entries with avatar, nickname, UID, an optional commission and a
 * registration date. rewards has no initializer and there is no constructor, so it must be
 * assigned before RecyclerView calls getItemCount; a null list throws there. hideCommission stops
 * the commission text from being written. onCreateViewHolder finds five child views and wraps them
 * with the root in an EglSurfaceBinding, and each bind attaches separate row and avatar click
 * listeners that carry the reward.
 */
package app.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.ScreenClickListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import image.GlideHelper;
import app.ui.binding2.EglSurfaceBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.user.R;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.entity.InviteReward;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class InviteRewardAdapter extends RecyclerView.Adapter {
    /**
     * When true, bind leaves the commission view untouched, so it shows whatever the layout or an
     * earlier bind put there.
     */
    public boolean hideCommission;
    /**
     * Raw list whose elements are cast to InviteReward on bind. It stays null until a caller
     * assigns it.
     */
    public ArrayList rewards;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.rewards.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InviteRewardViewHolder inviteRewardViewHolder = (InviteRewardViewHolder) viewHolder;
        InviteReward inviteReward = (InviteReward) this.rewards.get(position);
        ((RequestBuilder) GlideHelper.applyOptions(Glide.with(inviteRewardViewHolder.itemView.getContext()).load(inviteReward.getAvatar()), true)).into((ImageView) inviteRewardViewHolder.binding.egl);
        ((TextView) inviteRewardViewHolder.binding.display).setText(inviteReward.getNickName());
        ((TextView) inviteRewardViewHolder.binding.context).setText("UID：" + inviteReward.getCurrentUseIdNo());
        if (!this.hideCommission) {
            ((TextView) inviteRewardViewHolder.binding.config).setText("+" + inviteReward.getCommission());
        }
        // createTime is read as epoch milliseconds, and a null value throws on longValue().
        // Calendar.getInstance uses the device's default time zone, so 0 ms shows as 1970-01-01 in
        // UTC+8 and 1969-12-31 in UTC-5.
        Long createTime = inviteReward.getCreateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(createTime.longValue());
        ((TextView) inviteRewardViewHolder.binding.surface).setText("注册时间：" + new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
        // The whole row and the avatar get separate listeners, so a tap on the avatar goes to the
        // avatar's handler.
        inviteRewardViewHolder.itemView.setOnClickListener(new ScreenClickListener(this, inviteReward, position, 21));
        ((ImageView) inviteRewardViewHolder.binding.egl).setOnClickListener(new ClickActionListener(12, inviteReward, inviteRewardViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_reward_list, viewGroup, false);
        // The root is cast to LinearLayout only after the avatar view is found, and a
        // non-LinearLayout root throws ClassCastException there.
        int id = R.id.iv_head;
        ImageView ivHead = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (ivHead != null) {
            LinearLayout rootLayout = (LinearLayout) inflate;
            id = R.id.tv_id;
            TextView tvId = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (tvId != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (tvName != null) {
                    id = R.id.tv_recharge_time;
                    TextView tvRechargeTime = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (tvRechargeTime != null) {
                        id = R.id.tv_reward_amount;
                        TextView tvRewardAmount = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvRewardAmount != null) {
                            EglSurfaceBinding binding = new EglSurfaceBinding(rootLayout, ivHead, tvId, tvName, tvRechargeTime, tvRewardAmount);
                            InviteRewardViewHolder inviteRewardViewHolder = new InviteRewardViewHolder(rootLayout);
                            inviteRewardViewHolder.binding = binding;
                            return inviteRewardViewHolder;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message names the ID still held in id.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
