/*
 * Holds the image and delete-icon views of a media item row, looked up once at construction so
 * binding code can reuse them without searching the view tree again.
 */
package app.moments.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.moments.R;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView deleteIcon;

    public MediaItemHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.imageView);
        this.deleteIcon = (ImageView) view.findViewById(R.id.deleteIcon);
    }
}
