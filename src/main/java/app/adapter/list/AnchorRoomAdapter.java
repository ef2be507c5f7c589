/*
 * Lists User rows, each with an avatar, name, gender icon, optional fancy number, two level
 * numbers and a tappable revoke text. onCreateViewHolder inflates item_anchor_room_list, checks
 * that every required child view exists and wraps them in an UploadQuotaBinding held by
 * AnchorRoomViewHolder. onBindViewHolder then fills that binding from the User at the position.
 * The rows live in the public items list, which this class only reads, so whoever fills it must
 * notify the adapter. Taps on the revoke text and the avatar are passed to ClickDispatcher and
 * ClickActionListener along with the user.
 */
package app.adapter.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.ImageUtils;
import app.tasks.UploadQuotaBinding;
import com.cynoria.common.entity.User;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorRoomManageActivity;
import com.cynoria.user.activity.ClickActionListener;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public final class AnchorRoomAdapter extends RecyclerView.Adapter {

    public final AnchorRoomManageActivity activity;
    public final ArrayList<User> items = new ArrayList<>();

    public AnchorRoomAdapter(AnchorRoomManageActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_anchor_room_list, parent, false);
        // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException before the missing-view check.
        ConstraintLayout rootView = (ConstraintLayout) view;
        // As each lookup succeeds, id moves on to the next ID, so the exception below names the
        // first view not found, e.g. R.id.tv_level if only that one is missing.
        int id = R.id.iv_avatar;
        ImageView avatarView = ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.iv_sex;
            ImageView sexView = ViewBindings.findChildViewById(view, id);
            if (sexView != null) {
                id = R.id.ll_beauty_id;
                LinearLayout beautyIdLayout = ViewBindings.findChildViewById(view, id);
                if (beautyIdLayout != null) {
                    id = R.id.ll_level;
                    // ll_level only has to exist; it is not passed into the binding.
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tv_diamond;
                        TextView diamondView = ViewBindings.findChildViewById(view, id);
                        if (diamondView != null) {
                            id = R.id.tv_id;
                            TextView idView = ViewBindings.findChildViewById(view, id);
                            if (idView != null) {
                                id = R.id.tv_level;
                                TextView levelView = ViewBindings.findChildViewById(view, id);
                                if (levelView != null) {
                                    id = R.id.tv_name;
                                    TextView nameView = ViewBindings.findChildViewById(view, id);
                                    if (nameView != null) {
                                        id = R.id.tv_revoke;
                                        TextView revokeView = ViewBindings.findChildViewById(view, id);
                                        if (revokeView != null) {
                                            // Built only when all nine checked views exist.
                                            UploadQuotaBinding binding = new UploadQuotaBinding(rootView, avatarView, sexView,
                                                    beautyIdLayout, diamondView, idView, levelView, nameView, revokeView, 4);
                                            return new AnchorRoomViewHolder(binding);
                                        }
                                    }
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnchorRoomViewHolder viewHolder = (AnchorRoomViewHolder) holder;
        User entity = items.get(position);
        // The binding's fields are used here by role: uploadState holds the avatar, secondText the
        // name, prefs the gender icon, middleView and lastView the fancy number, firstText and
        // uploadTrigger the two levels, and thirdText the revoke text.
        ImageUtils.loadImage((ImageView) viewHolder.binding.uploadState, entity.getAvatar(), ImageUtils.dpToPx(500f), 1, 1);
        ((TextView) viewHolder.binding.secondText).setText(entity.getNickName());
        // Gender 3 hides the icon; 1 shows the male icon and any other value shows the female
        // icon. Visibility is set in both branches, so a recycled row does not keep the previous
        // user's state.
        if (entity.getGender() == 3) {
            ((ImageView) viewHolder.binding.prefs).setVisibility(View.GONE);
        } else {
            ((ImageView) viewHolder.binding.prefs).setVisibility(View.VISIBLE);
            ((ImageView) viewHolder.binding.prefs).setImageResource(entity.getGender() == 1 ? R.mipmap.ic_sex_man : R.mipmap.ic_sex_woman);
        }
        // Without a fancy number its layout is hidden, but the text is still set, to null, so no
        // earlier number survives recycling.
        int fancyNumberState = entity.getFancyNumber() == null ? View.GONE : View.VISIBLE;
        ((LinearLayout) viewHolder.binding.middleView).setVisibility(fancyNumberState);
        ((TextView) viewHolder.binding.lastView).setText(entity.getFancyNumber());
        // Both levels are numbers turned into text with String.valueOf.
        String wealthLevel = String.valueOf(entity.getWealthLevel());
        ((TextView) viewHolder.binding.firstText).setText(wealthLevel);
        String anchorLevel = String.valueOf(entity.getAnchorLevel());
        ((TextView) viewHolder.binding.uploadTrigger).setText(anchorLevel);
        // Listeners are rebuilt on each bind, so they carry this row's user and position or
        // holder; codes 7 and 9 are passed on as given.
        ClickDispatcher revokeClickListener = new ClickDispatcher(this, entity, position, 7);
        ((TextView) viewHolder.binding.thirdText).setOnClickListener(revokeClickListener);
        ClickActionListener avatarClickListener = new ClickActionListener(9, entity, viewHolder);
        ((ImageView) viewHolder.binding.uploadState).setOnClickListener(avatarClickListener);
    }
}
