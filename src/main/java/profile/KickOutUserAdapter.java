/*
 * Binds User entries from a plain list into rows for AnchorKickOutFragment. Each row shows avatar,
 * name, gender icon, an optional fancy number, wealth and anchor levels and signature, and gets
 * two click listeners.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.kickout.KickOutBanWordsItemBinding;

import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.activity.ClickActionListener;

import java.util.ArrayList;

/* 列表 */
public final class KickOutUserAdapter extends RecyclerView.Adapter {
    /**
     * Untyped list whose entries are cast to User on bind; callers change its contents in place.
     */
    public final ArrayList items = new ArrayList();
    public final AnchorKickOutFragment fragment;
    /* 构造函数 */
    public KickOutUserAdapter(AnchorKickOutFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KickOutUserViewHolder holder = (KickOutUserViewHolder) viewHolder;
        // The ClickDispatcher below captures the position as it is at bind time.
        User user = (User) items.get(position);

        // The default head image is shown if the avatar fails to load.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) GlideHelper.applyOptions(
                Glide.with(holder.itemView.getContext()).load(user.getAvatar()), true))
                .error(R.mipmap.default_head);
        builder.into((ImageView) holder.binding.transform);

        ((TextView) holder.binding.counter).setText(user.getNickName());

        // Gender 3 hides the icon; 1 shows the male icon and any other value the female one. Both
        // branches set visibility because rows are recycled. Likewise, the fancy-number container
        // is hidden when getFancyNumber is null, while its text is set either way.
        if (user.getGender() == 3){//无
            ((ImageView) holder.binding.pool).setVisibility(View.GONE);
        }else {//有
            ((ImageView) holder.binding.pool).setVisibility(View.VISIBLE);
            ((ImageView) holder.binding.pool).setImageResource(user.getGender() == 1 ? com.cynoria.user.R.mipmap.ic_sex_man : com.cynoria.user.R.mipmap.ic_sex_woman);
        }

        ((LinearLayout) holder.binding.videoItem).setVisibility(user.getFancyNumber() == null?View.GONE:View.VISIBLE);
        ((TextView) holder.binding.pathCache).setText(user.getFancyNumber());

        ((TextView) holder.binding.drawers).setText(String.valueOf(user.getWealthLevel()));
        ((TextView) holder.binding.paintPool).setText(String.valueOf(user.getAnchorLevel()));
        ((TextView) holder.binding.owner).setText(user.getSignature());

        ((TextView) holder.binding.matrixValues).setOnClickListener(new ClickDispatcher(this, user, position, 16));
        ((ImageView) holder.binding.transform).setOnClickListener(new ClickActionListener(23, this, user));
    }

    /**
     * Wraps each newly inflated row binding in a KickOutUserViewHolder, which onBindViewHolder
     * casts back.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KickOutUserViewHolder(KickOutBanWordsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

}
