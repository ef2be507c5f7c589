/*
 * Lays out mounts three to a row. Each item's width is derived from the parent's width, and its
 * image is made square at that width. onCreateViewHolder records the parent width in width, which
 * onBindViewHolder then reads, so binding depends on a holder having been created first. The
 * public mounts list is filled by callers. Each row's clickable area gets a ClickDispatcher
 * carrying the adapter, the mount and its position.
 */
package app.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dao.MultiBinder;
import app.media.ImageUtils;
import app.media.NumberFormatUtils;
import com.cynoria.live.adapter.ClickDispatcher;
import com.cynoria.user.R;
import com.cynoria.user.activity.MountActivity;
import com.cynoria.user.entity.Mount;

import java.util.ArrayList;

public final class MountAdapter extends RecyclerView.Adapter {
    public final ArrayList mounts = new ArrayList();
    public MountActivity activity = null;
    /**
     * Parent width in pixels, last recorded by onCreateViewHolder. It is 0 until the first holder
     * is created.
     */
    public int width;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.mounts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MountViewHolder mountViewHolder = (MountViewHolder) viewHolder;
        Mount mount = (Mount) this.mounts.get(position);
        ViewGroup.LayoutParams itemParams = mountViewHolder.itemView.getLayoutParams();
        // Three items per row
        itemParams.width = (this.width - ImageUtils.dpToPx(16.0f)) / 3;
        mountViewHolder.itemView.setLayoutParams(itemParams);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) ((ImageView) mountViewHolder.binding.data).getLayoutParams();
        // The image's width and height both equal the item width, so it is square and fills the
        // item across.
        imageParams.width = itemParams.width;
        imageParams.height = itemParams.width;
        ImageUtils.loadImage((ImageView) mountViewHolder.binding.data, mount.getAppearanceImage(), ImageUtils.dpToPx(16.0f), 1, 1);
        ((TextView) mountViewHolder.binding.value).setText(mount.getMountName());
        ((TextView) mountViewHolder.binding.extra).setText(NumberFormatUtils.formatCount(mount.getPrice()));
        ((LinearLayout) mountViewHolder.binding.file).setOnClickListener(new ClickDispatcher(this, mount, position, 9));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Overwritten on every holder creation, so later binds use the parent's width at the most
        // recent creation.
        this.width = viewGroup.getWidth();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mount_list, viewGroup, false);
        // The root must be a LinearLayout. It serves both as the binding's root and, through
        // MountViewHolder, as the item view.
        LinearLayout linearLayout = (LinearLayout) inflate;
        int id = R.id.iv_mount;
        ImageView ivMount = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (ivMount != null) {
            id = R.id.tv_mount_name;
            TextView tvMountName = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (tvMountName != null) {
                id = R.id.tv_mount_price;
                TextView tvMountPrice = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (tvMountPrice != null) {
                    // The root is passed twice. MountViewHolder later reads it back from the
                    // binding's context field as its item view.
                    return new MountViewHolder(new MultiBinder(linearLayout, linearLayout, ivMount, tvMountName, tvMountPrice, 5));
                }
            }
        }
        // Reached only when a lookup returned null. The message names the ID still held in id.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
