package app.fab;

import android.view.ViewGroup;

/** The size and horizontal padding a button is laid out with. */
public interface ButtonSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
