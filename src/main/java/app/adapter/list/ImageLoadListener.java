package app.adapter.list;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.binding2.ImageTextItemBinding;

/**
 * Sizes the prop card's icon to the loaded picture (PropCardNumberDialog, kind 1): the icon keeps
 * its height and takes the width that keeps the picture's aspect ratio. The picture itself is put
 * into the view by a separate load.
 */
public final class ImageLoadListener extends CustomTarget<Bitmap> {
    public final ViewGroup.LayoutParams layoutParams;
    public final ImageTextItemBinding binding;
    public final int kind;

    public ImageLoadListener(ViewGroup.LayoutParams layoutParams, ImageTextItemBinding binding, int kind) {
        this.layoutParams = layoutParams;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (resource.getHeight() <= 0 || layoutParams.height <= 0) {
            return;
        }
        layoutParams.width = layoutParams.height * resource.getWidth() / resource.getHeight();
        binding.iconView.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
