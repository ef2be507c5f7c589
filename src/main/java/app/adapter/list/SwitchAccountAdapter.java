/*
 * Binds one account per row: the check box marks the account whose id equals the logged-in user
 * id, and the row shows an avatar, a name, either a fancy number or a plain id, a wealth-level
 * image and a login time. Rows come from BaseListAdapter as plain objects and are cast to
 * ItemData. A null item leaves the recycled row as it was.
 */
package app.adapter.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.BaseListAdapter;
import app.entity.ItemData;
import holder.BaseViewHolder;
import image.GlideHelper;
import chat.ImageLoadListener;
import com.bumptech.glide.Glide;
import com.cynoria.common.BaseApplication;
import com.cynoria.user.R;

/**
 * Description: 切换账号
 */
public final class SwitchAccountAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(R.layout.item_switch_account, parent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        ItemData entity = (ItemData) item;
        if (entity != null) {
            // The box only displays state: it is checked when entity.timestamp equals
            // BaseApplication's user id, and it is made non-clickable and non-focusable so the
            // user cannot toggle it.
            CheckBox rbAgree = viewHolder.getView(R.id.rb_agree);
            Long userId = BaseApplication.Companion.getUserId();
            rbAgree.setChecked(entity.timestamp.equals(userId));
            rbAgree.setClickable(false);
            rbAgree.setFocusable(false);
            ImageView ivUserAvatar = viewHolder.getView(R.id.iv_user_avatar);
            // entity.author is loaded as the avatar, with default_head shown while it loads and
            // default_avatar if loading fails; ImageLoadListener gets the code 2 as given.
            GlideHelper.applyOptions(Glide.with(getContext())
                .load(entity.author)
                .placeholder(com.cynoria.common.R.mipmap.default_head)
                .error(com.cynoria.common.R.mipmap.default_avatar), true)
                .listener(new ImageLoadListener(2))
                .into(ivUserAvatar);
            viewHolder.setText(R.id.tv_my_name, entity.url);
            LinearLayout llFancyNumber = viewHolder.getView(R.id.ll_fancy_number);
            TextView tvMyId = viewHolder.getView(R.id.tv_my_id);
            // With text, the fancy-number layout shows and the id hides; otherwise the id line is
            // built from the account_id format with the same fallback text. Both branches set both
            // visibilities, so a recycled row never shows both.
            if (entity.hasText()) {
                viewHolder.setText(R.id.tv_fancy_number, entity.getTextOrFallback());
                llFancyNumber.setVisibility(View.VISIBLE);
                tvMyId.setVisibility(View.GONE);
            } else {
                viewHolder.setText(R.id.tv_my_id, String.format(getContext().getString(R.string.account_id), entity.getTextOrFallback()));
                llFancyNumber.setVisibility(View.GONE);
                tvMyId.setVisibility(View.VISIBLE);
            }
            ImageView ivMyWealthLevel = viewHolder.getView(R.id.iv_my_wealth_level);
            // entity.note is loaded as the wealth-level image.
            Glide.with(getContext()).load(entity.note).into(ivMyWealthLevel);
            viewHolder.setText(R.id.tv_login_time, String.format(getContext().getString(R.string.login_time), entity.summary));
        }
    }
}
