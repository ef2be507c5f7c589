package fabsize;

import android.view.View;

/**
 * The wrap-content size of an extended floating action button (target): as wide as its own
 * measurement.
 */
public class WrapSize {
    public final Object target;

    public WrapSize(Object target) {
        this.target = target;
    }

    public int getWidth() {
        return ((View) target).getMeasuredWidth();
    }
}
