/*
 * Row holder for fancy-number items. The constructor leaves binding null, and
 * FancyNumberAdapter.onCreateViewHolder assigns it.
 */
package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UploadQuotaBinding;

public final class FancyNumberViewHolder extends RecyclerView.ViewHolder {
    public UploadQuotaBinding binding;

    public FancyNumberViewHolder(View view) {
        super(view);
    }
}
