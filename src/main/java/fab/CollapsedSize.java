package fab;

import android.view.ViewGroup;

/** Size and padding of an extended FAB in one of its states. */
public interface CollapsedSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
