/*
 * Holds a card view and its ConstraintItemBinding; TeenageAdapter creates the holder, assigns
 * binding right after and reads it back on every bind, so binding is null only in between.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ConstraintItemBinding;

// 持有 ViewBinding 的 ViewHolder
public final class TeenageItemViewHolder extends RecyclerView.ViewHolder{
    public ConstraintItemBinding binding;
    public TeenageItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
