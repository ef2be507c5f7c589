/*
 * Glide target that places a loaded image over the first character of a TextView's text.
 * onResourceReady scales the bitmap to 30 x 15 dp, wraps it in a CenteredImageSpan and sets it on
 * the stored spannable and, when possible, on the text the view currently shows. onLoadCleared
 * puts any non-null placeholder drawable, at its own size, in a plain ImageSpan.
 */
package com.cynoria.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import util.DensityUtil;

public final class SpanImageTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final TextView textView;
    public final SpannableString spannable;
    public final int spanEnd ;

    public SpanImageTarget(Context context, TextView textView, SpannableString spannable) {
        this.context = context;
        this.textView = textView;
        this.spannable = spannable;
        // spanEnd is fixed at 1, so the spannable must hold at least one character or setSpan
        // throws.
        this.spanEnd = 1;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        if (drawable != null){
            // The intrinsic size is used here, so the placeholder is not scaled to the 30 x 15 dp
            // of the loaded image.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannable.setSpan(imageSpan, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }

    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

        Drawable bitmapDrawable = new BitmapDrawable(context.getResources(), resource);
        // A fixed 2:1 size is applied regardless of the bitmap's own aspect ratio, so images with
        // other proportions are stretched.
        bitmapDrawable.setBounds(
                0,
                0,
                DensityUtil.dp2px(context, 30), // 目标宽度
                DensityUtil.dp2px(context, 15) // 目标高度
        );
        CenteredImageSpan imageSpan = new CenteredImageSpan(bitmapDrawable);
        spannable.setSpan(imageSpan, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence current = textView.getText();
        // Setting the span on the text already shown keeps other spans present in the view; text
        // that is not Spannable is replaced by the stored spannable.
        if (current instanceof Spannable) {
            ((Spannable) current).setSpan(imageSpan, 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(current);
        } else {
            textView.setText(spannable);
        }
    }
}
