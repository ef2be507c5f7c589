/*
 * Shows the report screen's images in square cells sized from imageSize. A cell whose path is an
 * empty string is drawn as an add slot: the cover is hidden, the plus icon is shown, and a gray
 * rounded background is applied. A non-empty path shows the cover loaded from that path and hides
 * the plus icon. Every cell gets a delete icon listener bound to its position and an item click
 * listener bound to its path. The delete icon is visible only for non-empty paths.
 * onCreateViewHolder inflates the item layout and looks up its three child ImageViews before
 * building the binding.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dao.MultiBinder;
import app.media.ImageUtils;

import com.cynoria.common.R$drawable;
import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;
import com.cynoria.common.ReportActivity;
import com.cynoria.live.adapter.GlobalLayoutDispatcher;
import com.cynoria.user.activity.ClickActionListener;

import java.util.ArrayList;

/**
 * 举报图片适配器
 */
public final class ReportImageAdapter extends RecyclerView.Adapter {
    /**
     * Width in pixels from which the cell size is derived. It is only read in this code.
     */
    public int imageSize;

    public final ReportActivity activity;
    /** 图片路径集合 */
    public ArrayList imagePaths = new ArrayList();

    public ReportImageAdapter(ReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        // 图片尺寸
        int dimension = (imageSize - ImageUtils.dpToPx(10.0f) * 2) / 3;

        // Three cells share imageSize minus twice 10 dp. Example: imageSize 1080 with 10 dp = 30
        // px gives (1080 − 60) / 3 = 340 px per side. Both width and height are set, so cells are
        // square.
        ViewGroup.LayoutParams layoutParams =
                imageViewHolder.itemView.getLayoutParams();
        layoutParams.width = dimension;
        layoutParams.height = dimension;
        imageViewHolder.itemView.setLayoutParams(layoutParams);

        ArrayList imagePaths = this.imagePaths;

        // 图片路径
        String imagePath = (String) imagePaths.get(position);

        // Both branches set the cover, plus icon and background explicitly, because recycled
        // holders keep whatever state the last bind left.
        if (imagePath.isEmpty()) {
            ImageView ivCover = (ImageView) imageViewHolder.binding.data;
            ivCover.setVisibility(View.GONE);

            ImageView ivPlus = (ImageView) imageViewHolder.binding.extra;
            ivPlus.setVisibility(View.VISIBLE);

            ConstraintLayout rootView =
                    (ConstraintLayout) imageViewHolder.binding.file;
            rootView.setBackgroundResource(R$drawable.rounded_gray_bg);
        } else {
            ((ImageView) imageViewHolder.binding.data).setVisibility(View.VISIBLE);
            ((ImageView) imageViewHolder.binding.extra).setVisibility(View.GONE);
            ((ConstraintLayout) imageViewHolder.binding.file)
                    .setBackground(null);

            // 载入图片
            ImageUtils.loadImage((ImageView) imageViewHolder.binding.data, imagePath,
                    ImageUtils.dpToPx(10.0f), dimension, dimension);
        }

        ((ImageView) imageViewHolder.binding.value).setVisibility(imagePath.isEmpty() ? View.GONE : View.VISIBLE);

        ((ImageView) imageViewHolder.binding.value).setOnClickListener(new androidx.navigation.PositionClickListener(position, 3, this));

        // The item click action is built from the path, so an add slot passes an empty string.
        imageViewHolder.itemView.setOnClickListener(new ClickActionListener(25, this, imagePath));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call registers another global layout listener on the parent, built with this
        // adapter and the parent.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(
                new GlobalLayoutDispatcher(9, this, parent));

        // 媒体视图项视图
        View mediaItemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R$layout.item_report_img_list, parent, false);
        // id always holds the last ID looked up, so when a child is missing, the exception names
        // the first one not found.
        int id = R$id.iv_cover;
        ConstraintLayout rootView = (ConstraintLayout) mediaItemView;
        ImageView ivCover =
                ViewBindings.findChildViewById(mediaItemView, id);
        if (ivCover != null) {
            id = R$id.iv_delete;
            ImageView ivDelete =
                    ViewBindings.findChildViewById(mediaItemView, id);
            if (ivDelete != null) {
                id = R$id.iv_plus;
                ImageView ivPlus =
                        ViewBindings.findChildViewById(mediaItemView, id);
                if (ivPlus != null) {
                    MultiBinder binding = new MultiBinder(rootView, rootView, ivCover,
                            ivDelete,
                            ivPlus, 11);
                    ImageViewHolder viewHolder = new ImageViewHolder(rootView);
                    viewHolder.binding = binding;
                    return viewHolder;
                }
            }
        }

        // Reached only when a lookup returned null. The NullPointerException carries the missing
        // view's resource name.
        String resourceName = mediaItemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
