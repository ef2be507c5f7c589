package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_splash: only the root, the splash screen looks up no child view.
 */
public final class SplashBinding implements ViewBinding {
    public LinearLayout root;

    @Override
    public View getRoot() {
        return root;
    }
}
