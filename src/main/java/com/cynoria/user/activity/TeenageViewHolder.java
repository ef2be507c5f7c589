/*
 * Row holder whose binding field TeenageListAdapter sets right after construction; the field is
 * null until then.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holder.EditTextHolder;

public final class TeenageViewHolder extends RecyclerView.ViewHolder {
    public EditTextHolder binding;

    public TeenageViewHolder(View view) {
        super(view);
    }
}
