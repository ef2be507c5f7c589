/*
 * Supplies ViewPager pages for a list of image URLs belonging to the photo viewer activity. Each
 * page is a new PhotoView that Glide fills and that is added to the container at full width and
 * height. The view is returned as its own page key, so isViewFromObject compares by identity and
 * destroyItem can cast the key back and remove it.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.cynoria.common.PhotoViewerActivity;

import java.util.ArrayList;

/**
 * 照片分页器适配器
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    public final PhotoViewerActivity activity;
    public final ArrayList imageUrls;

    public PhotoPagerAdapter(PhotoViewerActivity activity, ArrayList imageUrls) {
        super();
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return imageUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());

        // Glide loads asynchronously, so the view is added and returned before its image appears.
        Glide.with(container.getContext())
                .load((String) imageUrls.get(position))
                .into(photoView);

        // 把图片添加到容器
        container.addView(photoView, -1, -1);

        // Each page gets its own listener that keeps this adapter and the page index, for looking
        // up the URL later.
        photoView.setOnLongClickListener(new ImageLongClickListener(this, position));

        return photoView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
