package com.cynoria.user.activity;

import databinding.ItemCommonQuestionBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.offline.OfflineTask;

/**
 * task starts null. The constructor only stores the root view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public OfflineTask task;
    /**
     * Row views of a common question; set by CommonQuestionAdapter right after construction.
     */
    public ItemCommonQuestionBinding binding;

    public ItemViewHolder(View rootView) {
        super(rootView);
    }
}
