/*
 * A RecyclerView holder whose binding field FamilyWalletRecordAdapter sets right after
 * construction and reads in onBindViewHolder.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.map.ResultHandler;

public final class FamilyWalletRecordViewHolder extends RecyclerView.ViewHolder {

    public ResultHandler binding;

    public FamilyWalletRecordViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
