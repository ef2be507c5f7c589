/*
 * Binds a list of Mount entries into square grid cells, three per row, each showing the mount's
 * image, its name and a state badge. onCreateViewHolder records the parent's width and builds an
 * ImageTextItemBinding from three required child views. onBindViewHolder derives the cell size
 * from that width and styles the badge and icon from the mount's expiry and enabled flags. Clicks
 * go to a ClickDispatcher built with the adapter, the mount and its position.
 */
package profile;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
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
import com.cynoria.user.entity.Mount;

import app.ui.binding2.ImageTextItemBinding;
import app.common2.AppHelper;
import app.media.ImageUtils;

import java.util.ArrayList;

public final class MountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in onBindViewHolder; getItemCount reports its size.
     */
    public final ArrayList items = new ArrayList<Mount>();
    public final MeFragment fragment;
    /**
     * Parent width in pixels, captured each time a holder is created and read on every bind.
     */
    public int parentWidth;

    public MountListAdapter(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        AppHelper.logInfo(String.valueOf(this.parentWidth));
        ViewGroup.LayoutParams itemParams = viewHolder.itemView.getLayoutParams();
        // three items per row
        int itemSize = (this.parentWidth - ImageUtils.dpToPx(24.0f)) / 3;
        itemParams.width = itemSize;
        viewHolder.itemView.setLayoutParams(itemParams);
        Mount mount = (Mount) this.items.get(position);
        ImageTextItemBinding binding = viewHolder.image;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.iconView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        ImageView iconView = binding.iconView;
        iconView.setLayoutParams(layoutParams);
        ImageUtils.loadImage(iconView, mount.getAppearanceImage(), ImageUtils.dpToPx(16.0f), 1, 1);
        binding.titleText.setText(mount.getMountName());
        GradientDrawable gradientDrawable;
        String stateText;
        String textColor;
        // Expiry is checked first, so an expired mount gets the grey badge and greyscale icon
        // whatever its enabled flag; otherwise enabled 1 picks the green gradient and any other
        // value picks the red one.
        if (mount.getIsExpire() == 1) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor("#EEEEEE"));
            gradientDrawable.setCornerRadius(ImageUtils.dpToPx(5.0f));
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0f);
            iconView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            stateText = "\u5df2\u5230\u671f";
            textColor = "#999999";
        } else {
            if (mount.getIsEnable() == 1) {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#0FB455"), Color.parseColor("#49E311")});
                gradientDrawable.setCornerRadius(ImageUtils.dpToPx(5.0f));
                stateText = "\u6b63\u5728\u4f7f\u7528";
            } else {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                        new int[]{Color.parseColor("#FF2E68"), Color.parseColor("#FB6B65")});
                gradientDrawable.setCornerRadius(ImageUtils.dpToPx(5.0f));
                stateText = "\u672a\u4f7f\u7528";
            }
            // Saturation 1 restores full colour, and it has to be set explicitly because a
            // recycled holder may still carry the greyscale filter from an expired mount it showed
            // earlier.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(1.0f);
            iconView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            textColor = "#FFFFFF";
        }
        TextView stateView = binding.subtitleText;
        stateView.setBackground(gradientDrawable);
        stateView.setText(stateText);
        stateView.setTextColor(Color.parseColor(textColor));
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, mount, position, 18));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parentWidth = parent.getWidth();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dress_mount_list, parent, false);
        LinearLayout linearLayout = (LinearLayout) view;
        // viewId always holds the last ID looked up, so when a lookup returns null the exception
        // below names the first missing view.
        int viewId = R.id.iv_mount_main;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R.id.tv_mount_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = R.id.tv_mount_state;
                TextView stateView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (stateView != null) {
                    ImageTextItemBinding binding = new ImageTextItemBinding(linearLayout, imageView, textView, stateView, 2);
                    return new ItemViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
