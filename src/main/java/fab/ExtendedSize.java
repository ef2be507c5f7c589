package fab;

import android.view.ViewGroup;

/**
 * A size an extended floating action button can take: its width and height, the horizontal
 * padding that goes with it, and the layout params that give that size.
 */
public interface ExtendedSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
