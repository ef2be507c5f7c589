/*
 * Holder for one report image cell. Its binding is filled in by
 * ReportImageAdapter.onCreateViewHolder after construction.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.MultiBinder;

/**
 * 图片视图持有者
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public MultiBinder binding;

    public ImageViewHolder(View view) {
        super(view);
    }
}
