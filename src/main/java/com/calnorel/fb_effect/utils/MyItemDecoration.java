package com.calnorel.fb_effect.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the items of a beauty list: 8dp each side, the first item 16dp from the edge. */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 2 * gap : gap;
        outRect.right = gap;
    }
}
