// Stand-in for NineGridImageView's NineGridImageViewAdapter as the app's code names it
// (grid.ImageLoader): puts one item of the grid's data into one cell's ImageView.
package grid;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, ImageView imageView, Object item);
}
