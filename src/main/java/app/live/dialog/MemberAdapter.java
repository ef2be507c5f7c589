/*
 * Shows the users of a LiveMemberManageDialog, one row per entry of the users list. Each row has
 * an avatar, name, gender icon, optional fancy number, two levels and a signature, plus click
 * handlers for the revoke button and the avatar.
 */
package app.live.dialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.R$mipmap;
import com.cynoria.common.entity.User;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.live.databinding.ItemLiveMemberManageBinding;
import com.cynoria.user.activity.ClickActionListener;

import image.GlideHelper;

import java.util.ArrayList;

public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LiveMemberManageDialog dialog;
    /**
     * This list backs both getItemCount and binding; it starts empty, so rows appear only after
     * entries are added and the adapter is notified.
     */
    public final ArrayList<User> users = new ArrayList<>();

    public MemberAdapter(LiveMemberManageDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder memberHolder = (MemberViewHolder) holder;
        User item = users.get(position);
        ((RequestBuilder) ((RequestBuilder) GlideHelper.applyOptions(Glide.with(memberHolder.itemView.getContext()).
                        load(item.getAvatar()), true))
                .error(R$mipmap.default_head)).into(memberHolder.binding.ivAvatar);

        memberHolder.binding.tvName.setText(item.getNickName());
        // Gender 3 hides the icon; 1 shows the male icon and any other value the female one.
        if (item.getGender() == 3) {
            memberHolder.binding.ivSex.setVisibility(View.GONE);
        } else {
            memberHolder.binding.ivSex.setVisibility(View.VISIBLE);
            memberHolder.binding.ivSex.setImageResource(item.getGender() == 1 ? com.cynoria.user.R$mipmap.ic_sex_man : com.cynoria.user.R$mipmap.ic_sex_woman);
        }
        // The fancy-number row shows only when the user has one.
        memberHolder.binding.llBeautyId.setVisibility(item.getFancyNumber() != null ? View.VISIBLE : View.GONE);
        memberHolder.binding.tvId.setText(item.getFancyNumber());
        // Appending an empty string makes the level a string, so setText does not read the number
        // as a resource id; this concatenation is why SetTextI18n is suppressed.
        memberHolder.binding.tvLevel.setText(item.getWealthLevel() + "");
        memberHolder.binding.tvDiamond.setText(item.getAnchorLevel() + "");
        memberHolder.binding.tvSignature.setText(item.getSignature());
        // Each handler gets the user and position that were bound here.
        memberHolder.binding.tvRevoke.setOnClickListener(new ClickDispatcher(this, item, position, 4));
        memberHolder.binding.ivAvatar.setOnClickListener(new ClickActionListener(7, this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemLiveMemberManageBinding inflate = ItemLiveMemberManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MemberViewHolder holder = new MemberViewHolder(inflate.getRoot());
        holder.binding = inflate;
        return holder;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
