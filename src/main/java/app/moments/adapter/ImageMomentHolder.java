/*
 * Holder for image-and-text moments: adds the nine-grid view to the shared MomentHolder views and
 * gives it a GlideImageLoader, so each cell loads with crop and rounded corners.
 */
package app.moments.adapter;

import android.view.View;

import com.cynoria.moments.R;
import com.jaeger.ninegridimageview.NineGridImageView;

// 图文
public final class ImageMomentHolder extends MomentHolder {
    public final NineGridImageView imageGrid;

    public ImageMomentHolder(View view) {
        super(view);
        this.imageGrid = (NineGridImageView) view.findViewById(R.id.ngiv_dynamic_image);
        this.imageGrid.setAdapter(new GlideImageLoader());
    }
}
