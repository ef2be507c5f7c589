/*
 * Binds Family entries from a plain list into rounded white cards for JoinFamilyFragment. Each
 * card shows logo, name, ID, president and creation time, and has two clickable views that both go
 * to FamilyClickListener. onCreateViewHolder inflates the row layout and looks up every required
 * child by hand, failing at once if one is absent. onBindViewHolder then fills that holder for the
 * given position.
 */
package profile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.ImageUtils;

import image.GlideHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cynoria.user.R;
import com.cynoria.user.entity.Family;

import java.util.ArrayList;

/* 列表 */
public final class FamilyAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list whose entries are cast to Family on bind. The reference is final, so callers
     * change its contents in place, and its size drives getItemCount.
     */
    public final ArrayList items;

    /**
     * Its activity is the Glide lifecycle owner when logos load.
     */
    public final JoinFamilyFragment fragment;
    /* 构造函数 */
    public FamilyAdapter(JoinFamilyFragment fragment) {
        super();
        this.items = new ArrayList();
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateViewHolder holder = (DateViewHolder) viewHolder;
        Family group = (Family) items.get(position);

        // A new drawable on each bind gives the card 10dp rounded corners on white.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ImageUtils.dpToPx(10.0F));
        background.setColor(Color.parseColor("#FFFFFF"));
        holder.itemView.setBackground(background);

        // If the logo URL fails to load, Glide shows default_image instead.
        RequestBuilder builder = GlideHelper.applyOptions(
                (RequestBuilder) Glide.with(fragment.requireActivity()).load(group.getFamilyIcon()).error(R.mipmap.default_image), true);
        builder.into((ImageView) holder.binding.slot3);

        // 设置文本内容
        ((TextView) holder.binding.slot7).setText(group.getFamilyName());
        String idText = "ID：" + group.getId();
        ((TextView) holder.binding.slot5).setText(idText);
        String presidentText = "公会长：" + group.getNickName();
        ((TextView) holder.binding.slot8).setText(presidentText);
        String createTimeText = "创建时间：" + group.getCreateTime();
        ((TextView) holder.binding.slot4).setText(createTimeText);

        // Both views get a FamilyClickListener for the same Family, told apart only by the index 0
        // or 1.
        int index = 0;
        View.OnClickListener copyListener = new FamilyClickListener(this, group, index);
        ((ImageView) holder.binding.slot2).setOnClickListener(copyListener);

        index = 1;
        View.OnClickListener joinListener = new FamilyClickListener(this, group, index);
        ((TextView) holder.binding.slot6).setOnClickListener(joinListener);
    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_family_list, parent, false);
        LinearLayout rootLayout = (LinearLayout) view;
        // id always holds the ID last looked up, so when a lookup returns null the exception below
        // names that view. For example, a layout without tv_family_id fails with that resource
        // name after the first three views are found.
        int id = R.id.iv_copy;
        ImageView copyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (copyIcon != null) {
            id = R.id.iv_family_logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logo != null) {
                id = R.id.tv_create_time;
                TextView createTimeView = (TextView) ViewBindings.findChildViewById(view, id);
                if (createTimeView != null) {
                    id = R.id.tv_family_id;
                    TextView familyIdView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (familyIdView != null) {
                        id = R.id.tv_join_family;
                        TextView joinButton = (TextView) ViewBindings.findChildViewById(view, id);
                        if (joinButton != null) {
                            id = R.id.tv_name;
                            TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (nameView != null) {
                                id = R.id.tv_president;
                                TextView presidentView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (presidentView != null) {
                                    // All seven children exist at this point; the binding gathers
                                    // them together with the root.
                                    com.google.android.material.datepicker.SlotBinding binding = new com.google.android.material.datepicker.SlotBinding(rootLayout,
                                            copyIcon, logo, createTimeView, familyIdView, joinButton, nameView, presidentView, 4);
                                    return new DateViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
