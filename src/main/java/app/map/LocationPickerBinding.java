package app.map;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * R8-merged holder; kind picks the role.
 * Kind 2: the view binding of the location picker screen (root layout, childView the list).
 * Kind 0: a named preferences file (first the SharedPreferences; see PrefsFactory.open).
 * Kind 29: the EGL config spec the config chooser found (first the attribute list, second the
 * match count array); flag says whether the search is finished.
 */
public final class LocationPickerBinding implements ViewBinding {
    public final int kind;
    public View root;
    public View childView;
    public Object first;
    public Object second;
    public boolean flag;

    /** Kind 2: binding of root with its list view. */
    public LocationPickerBinding(int kind, View root, View childView) {
        this.kind = kind;
        this.root = root;
        this.childView = childView;
    }

    /** Kind 29: an empty pair, filled in by the caller. */
    public LocationPickerBinding(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
