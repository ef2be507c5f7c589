/*
 * Holds one cover cell's root view and its EglSurfaceBinding; binding stays null until
 * AnchorLiveCoverAdapter.onCreateViewHolder assigns it right after construction.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.EglSurfaceBinding;

public final class LiveCoverViewHolder extends RecyclerView.ViewHolder {
    public EglSurfaceBinding binding;

    public LiveCoverViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
