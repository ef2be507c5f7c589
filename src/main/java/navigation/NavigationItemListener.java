package navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members of its own, so implementers only have to satisfy NavigationBarView.OnItemSelectedListener.
 */
public interface NavigationItemListener extends NavigationBarView.OnItemSelectedListener {
}
