/*
 * Loads a path into a grid cell through Glide: centre crop first, then 20-pixel rounded corners.
 * The path is cast to String, so any other object type throws ClassCastException.
 */
package app.moments.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import grid.ImageLoader;

public final class GlideImageLoader extends ImageLoader {
    @Override
    public final void displayImage(Context context, ImageView imageView, Object path) {
        ((RequestBuilder) Glide.with(context).load((String) path).transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
    }
}
