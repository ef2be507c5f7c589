/*
 * Adapter that shows FamilyWalletRecord rows from records. onCreateViewHolder inflates
 * item_family_wallet_record and requires three child TextViews. It wraps the root and two of them
 * in a ResultHandler binding stored on the holder. onBindViewHolder reads that binding to show
 * each record's change time and its amount as a negative figure.
 */
package com.cynoria.user.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.map.ResultHandler;

import com.cynoria.user.R;
import com.cynoria.user.entity.FamilyWalletRecord;

import java.util.ArrayList;

public final class FamilyWalletRecordAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the RecyclerView asks for a count, since getItemCount calls size() on it
     * directly. Every element is cast to FamilyWalletRecord when bound.
     */
    public ArrayList records;

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamilyWalletRecordViewHolder familyWalletRecordViewHolder = (FamilyWalletRecordViewHolder) holder;
        // The amount is shown with a leading "-": an amount of 50 displays as "-50".
        FamilyWalletRecord record = (FamilyWalletRecord) this.records.get(position);
        ((TextView) familyWalletRecordViewHolder.binding.listener).setText(record.getChangeTime());
        ((TextView) familyWalletRecordViewHolder.binding.delegate).setText("-" + record.getAmount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_wallet_record, parent, false);
        LinearLayout rootLayout = (LinearLayout) view;
        // id always holds the view being looked up, so the exception names the first one missing.
        // Example: tv_coin_num found, tv_explain absent, and the message names tv_explain.
        int id = R.id.tv_coin_num;
        TextView coinNumView = ViewBindings.findChildViewById(view, id);
        if (coinNumView != null) {
            id = R.id.tv_explain;
            TextView explainView = ViewBindings.findChildViewById(view, id);
            if (explainView != null) {
                id = R.id.tv_time;
                TextView timeView = ViewBindings.findChildViewById(view, id);
                if (timeView != null) {
                    // explainView is required to exist but is not passed into the binding.
                    ResultHandler binding = new ResultHandler(rootLayout, coinNumView, timeView, 6, false);
                    FamilyWalletRecordViewHolder familyWalletRecordViewHolder = new FamilyWalletRecordViewHolder(rootLayout);
                    familyWalletRecordViewHolder.binding = binding;
                    return familyWalletRecordViewHolder;
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
